/*
 * Base checked exception for request failures; it carries a response code as text, which
 * subclasses may leave null.
 */
package com.drabera.dj.libs.network.exception;

/**
 * 网络请求异常的基类，带有响应代码
 */
public class BaseException extends Exception {

    private final String code;

    public BaseException(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
