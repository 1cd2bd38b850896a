/*
 * Groups a list of FloorCellDataBean cells under one floorStyle string; the list is kept by
 * reference and stays null until set.
 */
package cn.com.pritatec.libs.b2c.data.response;

import java.util.List;

public class SubFloorsBean {
    private List<FloorCellDataBean> floorCellData;
    private String floorStyle;

    public List<FloorCellDataBean> getFloorCellData() {
        return floorCellData;
    }

    public String getFloorStyle() {
        return floorStyle;
    }

    public void setFloorCellData(List<FloorCellDataBean> floorCellData) {
        this.floorCellData = floorCellData;
    }

    public void setFloorStyle(String floorStyle) {
        this.floorStyle = floorStyle;
    }
}
