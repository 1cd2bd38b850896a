/*
 * Raised for any unsuccessful response that is not a login failure. It keeps the code and message
 * and also exposes the whole ResponseModel for its other fields.
 */
package com.drabera.dj.libs.network.exception;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

/**
 * 服务器返回 result 为 false 的响应
 */
public class UnknownResponseException extends BaseException {

    public final ResponseModel responseModel;

    public UnknownResponseException(ResponseModel responseModel) {
        super(responseModel.getCode(), responseModel.getMessage(), null);
        this.responseModel = responseModel;
    }
}
