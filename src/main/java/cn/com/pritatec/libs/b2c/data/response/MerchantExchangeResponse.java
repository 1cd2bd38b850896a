/*
 * Response whose obj carries a MerchantExchangeBean payload; setObj returns this so calls can be
 * chained.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

public class MerchantExchangeResponse extends ResponseModel {
    private MerchantExchangeBean obj;

    public MerchantExchangeBean getObj() {
        return obj;
    }

    public MerchantExchangeResponse setObj(MerchantExchangeBean obj) {
        this.obj = obj;
        return this;
    }
}
