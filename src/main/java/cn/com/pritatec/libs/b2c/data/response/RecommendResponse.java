/*
 * Wraps a single Recommend floor as obj inside a ResponseModel; setObj returns this for chaining.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

public class RecommendResponse extends ResponseModel {
    private Recommend obj;

    public Recommend getObj() {
        return obj;
    }

    public RecommendResponse setObj(Recommend obj) {
        this.obj = obj;
        return this;
    }
}
