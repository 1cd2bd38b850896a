/*
 * Response that wraps one CollectionList page under pageFinder. The page is null until it is set,
 * and setPageFinder returns this for chaining.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

public class CollectionResult extends ResponseModel {

    private CollectionList pageFinder;

    public CollectionList getPageFinder() {
        return pageFinder;
    }

    public CollectionResult setPageFinder(CollectionList pageFinder) {
        this.pageFinder = pageFinder;
        return this;
    }
}
