/*
 * Request parameters that name one product and a quantity for a settlement query. Each setter
 * returns this so that calls can chain.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

public class SingleProductSettlementInfoParam extends RequestModel {

    /**
     * A plain int that reads 0 until setNum is called, unlike the cart parameters, which keep the
     * quantity as text.
     */
    private int num;
    private String prodNo;

    public int getNum() {
        return num;
    }

    public String getProdNo() {
        return prodNo;
    }

    public SingleProductSettlementInfoParam setNum(int num) {
        this.num = num;
        return this;
    }

    public SingleProductSettlementInfoParam setProdNo(String prodNo) {
        this.prodNo = prodNo;
        return this;
    }
}
