/*
 * Represents a product category with its name, number and list of SubCategoriesBean children, all
 * stored and returned as given.
 */
package cn.com.pritatec.libs.b2c.data.response;

import java.util.List;

public class ProductCategoriesBean {
    private String catName;
    private String catNo;
    private List<SubCategoriesBean> subCategories;

    public String getCatName() {
        return catName;
    }

    public String getCatNo() {
        return catNo;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so a caller's edits change this
     * bean.
     */
    public List<SubCategoriesBean> getSubCategories() {
        return subCategories;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setCatNo(String catNo) {
        this.catNo = catNo;
    }

    public void setSubCategories(List<SubCategoriesBean> subCategories) {
        this.subCategories = subCategories;
    }

}
