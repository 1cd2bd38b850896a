/*
 * Describes one recommendation floor as a ResponseModel: a floor name, an icon string and a list
 * of FloorCellDataBean cells, each with a plain getter and a void setter.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

import java.util.List;

public class Recommend extends ResponseModel {

    /**
     * Null until set; the setter keeps the caller's list reference.
     */
    private List<FloorCellDataBean> floorCellData;
    private String floorIcon;
    private String floorName;

    public List<FloorCellDataBean> getFloorCellData() {
        return floorCellData;
    }

    public String getFloorIcon() {
        return floorIcon;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorCellData(List<FloorCellDataBean> floorCellData) {
        this.floorCellData = floorCellData;
    }

    public void setFloorIcon(String floorIcon) {
        this.floorIcon = floorIcon;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }
}
