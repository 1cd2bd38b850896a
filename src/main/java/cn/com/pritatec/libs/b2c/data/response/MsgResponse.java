/*
 * Response whose obj holds one MsgPageWrapper page; obj has package access, not private.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

/**
 * 分页
 */
public class MsgResponse extends ResponseModel {

    MsgPageWrapper obj;

    public MsgPageWrapper getObj() {
        return obj;
    }

    public void setObj(MsgPageWrapper obj) {
        this.obj = obj;
    }
}
