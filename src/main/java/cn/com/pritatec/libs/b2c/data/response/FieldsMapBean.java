/*
 * Groups a list of OprtCatNoBean and a list of SellOprtCatNoBean, each with a plain getter and a
 * void setter. Either list is null until set, and each getter hands back the stored list itself
 * rather than a copy.
 */
package cn.com.pritatec.libs.b2c.data.response;

import java.util.List;

public class FieldsMapBean {
    private List<OprtCatNoBean> oprtCatNo;
    private List<SellOprtCatNoBean> sellOprtCatNo;

    public List<OprtCatNoBean> getOprtCatNo() {
        return oprtCatNo;
    }

    public List<SellOprtCatNoBean> getSellOprtCatNo() {
        return sellOprtCatNo;
    }

    public void setOprtCatNo(List<OprtCatNoBean> oprtCatNo) {
        this.oprtCatNo = oprtCatNo;
    }

    public void setSellOprtCatNo(List<SellOprtCatNoBean> sellOprtCatNo) {
        this.sellOprtCatNo = sellOprtCatNo;
    }
}
