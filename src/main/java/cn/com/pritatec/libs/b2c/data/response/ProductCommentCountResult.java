/*
 * Wraps a ProductCommentCount inside a ResponseModel; the getter returns null until a count is
 * set, and the setter returns this for chaining.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

public class ProductCommentCountResult extends ResponseModel {

    private ProductCommentCount commentsCountNum;

    public ProductCommentCount getCommentsCountNum() {
        return commentsCountNum;
    }

    public ProductCommentCountResult setCommentsCountNum(ProductCommentCount commentsCountNum) {
        this.commentsCountNum = commentsCountNum;
        return this;
    }

}
