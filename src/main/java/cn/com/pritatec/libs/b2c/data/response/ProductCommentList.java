/*
 * Extends Page with a list of ProductComment rows; the setter stores the given list reference
 * without copying it.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.Page;

import java.util.List;

public class ProductCommentList extends Page {
    private List<ProductComment> rows;

    public List<ProductComment> getRows() {
        return rows;
    }

    public void setRows(List<ProductComment> rows) {
        this.rows = rows;
    }
}
