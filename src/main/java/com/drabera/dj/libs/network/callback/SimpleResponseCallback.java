/*
 * Subtype of ResponseCallback with no methods of its own, which RequestBuilder takes.
 */
package com.drabera.dj.libs.network.callback;

public interface SimpleResponseCallback<T> extends ResponseCallback<T> {
}
