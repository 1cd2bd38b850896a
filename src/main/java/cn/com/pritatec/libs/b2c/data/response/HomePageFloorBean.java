/*
 * Holds a list of FloorsData and a showRecommend flag with void setters. It has the same fields as
 * Floor but no base type, and showRecommend reads false until set.
 */
package cn.com.pritatec.libs.b2c.data.response;

import java.util.List;

public class HomePageFloorBean {
    private List<FloorsData> floors;
    private boolean showRecommend;

    public List<FloorsData> getFloors() {
        return floors;
    }

    public boolean isShowRecommend() {
        return showRecommend;
    }

    public void setFloors(List<FloorsData> floors) {
        this.floors = floors;
    }

    public void setShowRecommend(boolean showRecommend) {
        this.showRecommend = showRecommend;
    }
}
