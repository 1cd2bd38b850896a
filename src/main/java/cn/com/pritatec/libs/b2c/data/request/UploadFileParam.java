/*
 * Request parameter that carries only a product number for an upload. setProdNo returns this for
 * chaining.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

public class UploadFileParam extends RequestModel {
    private String prodNo;

    public String getProdNo() {
        return prodNo;
    }

    public UploadFileParam setProdNo(String prodNo) {
        this.prodNo = prodNo;
        return this;
    }
}
