/*
 * A response type that carries a list of FloorsData floors and a showRecommend flag, both set
 * through void setters. Its own fields match those of HomePageFloorBean, but here they sit on the
 * ResponseModel base type.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

import java.util.List;

public class Floor extends ResponseModel {
    //楼层数据
    private List<FloorsData> floors;

    //是否显示推荐
    private boolean showRecommend;

    public List<FloorsData> getFloors() {
        return floors;
    }

    /**
     * This reads false when the flag was never set.
     */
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
