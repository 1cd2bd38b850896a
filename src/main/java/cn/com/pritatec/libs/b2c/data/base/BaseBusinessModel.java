/*
 * An empty base type with no fields or methods.
 */
package cn.com.pritatec.libs.b2c.data.base;

public class BaseBusinessModel {
}
