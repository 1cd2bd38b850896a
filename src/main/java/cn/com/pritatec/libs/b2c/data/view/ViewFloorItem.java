/*
 * Describes one row of a floor list. floorStyle picks the layout, and the other fields hold
 * whatever that layout needs: cell data for content rows, a header for FloorHead and SpiltColumn
 * rows, and a margin for MarginBottom rows. The setters return this for chaining, and the class
 * inherits oldObj from BaseViewModel.
 */
package cn.com.pritatec.libs.b2c.data.view;

import cn.com.pritatec.libs.b2c.data.code.CodeMap;
import cn.com.pritatec.libs.b2c.data.response.FloorCellDataBean;

import java.util.List;

public class ViewFloorItem extends BaseViewModel {

    /**
     * 楼层中的商品数据
     */
    private List<FloorCellDataBean> floorCellData;
    /**
     * 楼层头部数据
     */
    private FloorHeadViewItem floorHead;
    /**
     * 楼层样式
     */
    private CodeMap.FloorStyle floorStyle;
    /**
     * 楼层类型
     */
    private CodeMap.FloorType floorType;
    /**
     * 底部空出距离
     */
    private int MarginBottom;

    public List<FloorCellDataBean> getFloorCellData() {
        return floorCellData;
    }

    public FloorHeadViewItem getFloorHead() {
        return floorHead;
    }

    public CodeMap.FloorStyle getFloorStyle() {
        return floorStyle;
    }

    public CodeMap.FloorType getFloorType() {
        return floorType;
    }

    public int getMarginBottom() {
        return MarginBottom;
    }

    public ViewFloorItem setFloorCellData(List<FloorCellDataBean> floorCellData) {
        this.floorCellData = floorCellData;
        return this;
    }

    public ViewFloorItem setFloorHead(FloorHeadViewItem floorHead) {
        this.floorHead = floorHead;
        return this;
    }

    public ViewFloorItem setFloorStyle(CodeMap.FloorStyle floorStyle) {
        this.floorStyle = floorStyle;
        return this;
    }

    public ViewFloorItem setFloorType(CodeMap.FloorType floorType) {
        this.floorType = floorType;
        return this;
    }

    public ViewFloorItem setMarginBottom(int marginBottom) {
        MarginBottom = marginBottom;
        return this;
    }
}
