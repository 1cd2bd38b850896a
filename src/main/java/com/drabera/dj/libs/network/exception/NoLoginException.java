/*
 * Built from a failed response whose code means the user is not logged in; the code and message
 * come from that response, and there is no cause.
 */
package com.drabera.dj.libs.network.exception;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

/**
 * 服务器返回 201：尚未登录
 */
public class NoLoginException extends BaseException {

    public NoLoginException(ResponseModel responseModel) {
        super(responseModel.getCode(), responseModel.getMessage(), null);
    }
}
