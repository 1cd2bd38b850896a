/*
 * Response that holds the top level of a category tree as a list of CategoryNode1 entries, each of
 * which carries its own list of CategoryNode2 children.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

import java.util.List;

public class Category extends ResponseModel {

    private List<CategoryNode1> categoryList;

    public List<CategoryNode1> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryNode1> categoryList) {
        this.categoryList = categoryList;
    }
}
