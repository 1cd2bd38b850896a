/*
 * Holds one named floor and its list of ShopHomeFloorsDataBean items; setData returns this for
 * chaining, while setFloorName returns nothing.
 */
package cn.com.pritatec.libs.b2c.data.response;

import java.util.List;

public class ShopHomeFloorsBean {
    /**
     * The setter keeps the caller's list reference.
     */
    private List<ShopHomeFloorsDataBean> data;
    private String floorName;

    public List<ShopHomeFloorsDataBean> getData() {
        return data;
    }

    public String getFloorName() {
        return floorName;
    }

    public ShopHomeFloorsBean setData(List<ShopHomeFloorsDataBean> data) {
        this.data = data;
        return this;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }
}
