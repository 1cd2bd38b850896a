/*
 * Wraps any other request failure and copies its message from the cause, so the cause must not be
 * null.
 */
package com.drabera.dj.libs.network.exception;

/**
 * 未知错误
 */
public class UnknownException extends BaseException {

    public UnknownException(String code, Throwable cause) {
        super(code, cause.getMessage(), cause);
    }
}
