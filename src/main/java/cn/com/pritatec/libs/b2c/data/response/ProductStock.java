/*
 * Carries a single int stock count on top of ResponseModel; the count reads as 0 until set, and
 * its setter returns this for chaining.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

public class ProductStock extends ResponseModel {

    private int productStock;

    public int getProductStock() {
        return productStock;
    }

    public ProductStock setProductStock(int productStock) {
        this.productStock = productStock;
        return this;
    }
}
