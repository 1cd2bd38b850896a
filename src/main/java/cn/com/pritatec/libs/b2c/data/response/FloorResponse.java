/*
 * A response type whose own field is one Floor, which stays null until set; setObj returns this
 * for chaining.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

public class FloorResponse extends ResponseModel {
    private Floor obj;

    public Floor getObj() {
        return obj;
    }

    public FloorResponse setObj(Floor obj) {
        this.obj = obj;
        return this;
    }
}
