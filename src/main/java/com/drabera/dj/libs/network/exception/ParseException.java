/*
 * Wraps a response parse failure and copies its message from the cause, so the cause must not be
 * null.
 */
package com.drabera.dj.libs.network.exception;

/**
 * 数据解析异常
 */
public class ParseException extends BaseException {

    public ParseException(String code, Throwable cause) {
        super(code, cause.getMessage(), cause);
    }
}
