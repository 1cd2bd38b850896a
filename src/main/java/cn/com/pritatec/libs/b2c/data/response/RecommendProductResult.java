/*
 * Wraps a list of RecommendProduct items inside a ResponseModel; the fluent setter returns this
 * and keeps the given list reference.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

import java.util.List;

public class RecommendProductResult extends ResponseModel {

    private List<RecommendProduct> commoList;

    public List<RecommendProduct> getCommoList() {
        return commoList;
    }

    public RecommendProductResult setCommoList(List<RecommendProduct> commoList) {
        this.commoList = commoList;
        return this;
    }
}
