/*
 * A response type whose only own field is one CouponData page, which stays null until set;
 * setPageData returns this for chaining.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

public class CouponListData extends ResponseModel {
    private CouponData pageData;

    public CouponData getPageData() {
        return pageData;
    }

    public CouponListData setPageData(CouponData pageData) {
        this.pageData = pageData;
    return this;
    }
}
