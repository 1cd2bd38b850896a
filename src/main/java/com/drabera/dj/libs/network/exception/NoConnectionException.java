/*
 * Wraps a connection failure and takes its message from the cause, so the cause must not be null.
 */
package com.drabera.dj.libs.network.exception;

/**
 * 网络未连接
 */
public class NoConnectionException extends BaseException {

    public NoConnectionException(String code, Throwable cause) {
        super(code, cause.getMessage(), cause);
    }
}
