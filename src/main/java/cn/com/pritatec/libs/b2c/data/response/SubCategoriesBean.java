/*
 * Describes one category by name and number, with child categories of the same type, so a whole
 * category tree nests through subCategories.
 */
package cn.com.pritatec.libs.b2c.data.response;

import java.util.List;

public class SubCategoriesBean {
    private String catName;
    private String catNo;
    private List<SubCategoriesBean> subCategories;

    public String getCatName() {
        return catName;
    }

    public String getCatNo() {
        return catNo;
    }

    public List<SubCategoriesBean> getSubCategories() {
        return subCategories;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setCatNo(String catNo) {
        this.catNo = catNo;
    }

    /**
     * Stored by reference with no cycle check, so a recursive walk over the tree depends on the
     * data forming no cycles.
     */
    public void setSubCategories(List<SubCategoriesBean> subCategories) {
        this.subCategories = subCategories;
    }
}
