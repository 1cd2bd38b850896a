/*
 * Content of one floor, made of a style, its cell data and any sub-floors. The class has only
 * plain getters and void setters.
 */
package cn.com.pritatec.libs.b2c.data.response;

import java.util.List;

/**
 * 楼层内容
 */
public class ContentBean {

    private List<FloorCellDataBean> floorCellData;
    private String floorStyle;
    /**
     * Stored independently of subFloors, and nothing here keeps it equal to subFloors.size(). It
     * reads 0 when unset, while the lists read null.
     */
    private int subFloorNum;
    private List<SubFloorsBean> subFloors;

    public List<FloorCellDataBean> getFloorCellData() {
        return floorCellData;
    }

    public String getFloorStyle() {
        return floorStyle;
    }

    public int getSubFloorNum() {
        return subFloorNum;
    }

    public List<SubFloorsBean> getSubFloors() {
        return subFloors;
    }

    public void setFloorCellData(List<FloorCellDataBean> floorCellData) {
        this.floorCellData = floorCellData;
    }

    public void setFloorStyle(String floorStyle) {
        this.floorStyle = floorStyle;
    }

    public void setSubFloorNum(int subFloorNum) {
        this.subFloorNum = subFloorNum;
    }

    public void setSubFloors(List<SubFloorsBean> subFloors) {
        this.subFloors = subFloors;
    }
}
