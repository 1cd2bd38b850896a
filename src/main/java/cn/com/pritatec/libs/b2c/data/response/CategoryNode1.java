/*
 * First-level category node. It holds its number, name, path and other identifiers, plus a list of
 * CategoryNode2 entries below it, and its void setters store values unchanged.
 */
package cn.com.pritatec.libs.b2c.data.response;

import java.util.List;

public class CategoryNode1 {

    private String catName;
    private String catNo;
    private String catPath;
    private String catPno;
    /**
     * Child nodes of this category. CategoryNode2 has no list of its own, so the tree ends at that
     * level. The list is null if it is never set, so callers need to check before iterating.
     */
    private List<CategoryNode2> categoryList;
    private String id;

    public String getCatName() {
        return catName;
    }

    public String getCatNo() {
        return catNo;
    }

    public String getCatPath() {
        return catPath;
    }

    public String getCatPno() {
        return catPno;
    }

    public List<CategoryNode2> getCategoryList() {
        return categoryList;
    }

    public String getId() {
        return id;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setCatNo(String catNo) {
        this.catNo = catNo;
    }

    public void setCatPath(String catPath) {
        this.catPath = catPath;
    }

    public void setCatPno(String catPno) {
        this.catPno = catPno;
    }

    public void setCategoryList(List<CategoryNode2> categoryList) {
        this.categoryList = categoryList;
    }

    public void setId(String id) {
        this.id = id;
    }
}
