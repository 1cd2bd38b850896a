/*
 * Wraps a shop's list of product categories; the list is kept by reference exactly as given and
 * stays null until set.
 */
package cn.com.pritatec.libs.b2c.data.response;

import java.util.List;

public class ShopProductCategoriesBean {

    private List<ProductCategoriesBean> productCategories;

    public List<ProductCategoriesBean> getProductCategories() {
        return productCategories;
    }

    public void setProductCategories(List<ProductCategoriesBean> productCategories) {
        this.productCategories = productCategories;
    }
}
