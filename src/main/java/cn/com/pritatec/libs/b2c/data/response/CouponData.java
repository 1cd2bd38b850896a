/*
 * Adds a list of CouponBean rows to the Page base type, and setRows returns this so that calls can
 * be chained.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.Page;

import java.util.List;

public class CouponData extends Page {

    private List<CouponBean> rows;

    public List<CouponBean> getRows() {
        return rows;
    }

    public CouponData setRows(List<CouponBean> rows) {
        this.rows = rows;
        return this;
    }
}
