/*
 * Describes one floor: its position, title, icon and style marker, a target given by the to string
 * with FloorParams, and the list of FloorCellData cells it shows. Every setter returns void and no
 * field is checked, so index stays 0 and the other fields stay null until set.
 */
package cn.com.pritatec.libs.b2c.data.response;

import java.util.List;

public class FloorData {
    private int index; //位置
    private String floorTitle; //标题
    private String floorIcon; //左侧标签
    private String to; //跳转参考jumpTo
    private FloorParams params;
    /**
     * getFloorCellData returns this same list, so adding to the returned list changes this floor's
     * cells directly.
     */
    private List<FloorCellData> floorCellData; //模块集合
    private String floorStyle; //模板标示

    public List<FloorCellData> getFloorCellData() {
        return floorCellData;
    }

    public String getFloorIcon() {
        return floorIcon;
    }

    public String getFloorStyle() {
        return floorStyle;
    }

    public String getFloorTitle() {
        return floorTitle;
    }

    public int getIndex() {
        return index;
    }

    public FloorParams getParams() {
        return params;
    }

    public String getTo() {
        return to;
    }

    public void setFloorCellData(List<FloorCellData> floorCellData) {
        this.floorCellData = floorCellData;
    }

    public void setFloorIcon(String floorIcon) {
        this.floorIcon = floorIcon;
    }

    public void setFloorStyle(String floorStyle) {
        this.floorStyle = floorStyle;
    }

    public void setFloorTitle(String floorTitle) {
        this.floorTitle = floorTitle;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setParams(FloorParams params) {
        this.params = params;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
