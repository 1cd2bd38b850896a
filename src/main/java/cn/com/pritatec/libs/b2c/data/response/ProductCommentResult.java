/*
 * Wraps a ProductCommentList page inside a ResponseModel; getComments returns null until
 * setComments has been called.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

public class ProductCommentResult extends ResponseModel {

    private ProductCommentList comments;

    public ProductCommentList getComments() {
        return comments;
    }

    public void setComments(ProductCommentList comments) {
        this.comments = comments;
    }
}
