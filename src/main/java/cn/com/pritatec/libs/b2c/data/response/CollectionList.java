/*
 * One page of collection entries, combining the page data inherited from Page with the rows on
 * that page. The setter is chainable.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.Page;

import java.util.List;

public class CollectionList extends Page {

    private List<CollectionItem> rows;

    public List<CollectionItem> getRows() {
        return rows;
    }

    public CollectionList setRows(List<CollectionItem> rows) {
        this.rows = rows;
        return this;
    }
}
