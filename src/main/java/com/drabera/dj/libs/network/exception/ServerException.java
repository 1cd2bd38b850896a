/*
 * Wraps a server-side failure and copies its message from the cause, so the cause must not be
 * null.
 */
package com.drabera.dj.libs.network.exception;

/**
 * 服务器错误
 */
public class ServerException extends BaseException {

    public ServerException(String code, Throwable cause) {
        super(code, cause.getMessage(), cause);
    }
}
