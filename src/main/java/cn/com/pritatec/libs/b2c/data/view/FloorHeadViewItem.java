/*
 * Holds the display fields for a floor's header row, including its title, colours, alignment, the
 * "more" link text and icon, and its jump target. Mapping.getFloorHead fills it from a FloorsData
 * and then sets a background colour derived from the floor type.
 */
package cn.com.pritatec.libs.b2c.data.view;

import cn.com.pritatec.libs.b2c.data.response.JumpBean;

public class FloorHeadViewItem {

    /**
     * 背景色
     */
    private String backgroundColor;
    /**
     * 楼层图标
     */
    private String floorIcon;
    /**
     * 楼层名称
     */
    private String floorName;
    /**
     * 楼层名称色
     */
    private String floorNameColor;
    /**
     * 楼层名称方向
     */
    private String floorTitleAlign;
    /**
     * 楼层类型
     */
    private String floorType;
    /**
     * 更多图标
     */
    private String moreIcon;
    /**
     * 更多跳转
     */
    private JumpBean moreJump;
    /**
     * 更多名称
     */
    private String moreName;
    /**
     * 更多名称色
     */
    private String moreNameColor;

    /**
     * Mapping sets this to "#F3F3F3" for floors whose type maps to Recommend and to "#ffffff" for
     * every other floor.
     */
    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getFloorIcon() {
        return floorIcon;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getFloorNameColor() {
        return floorNameColor;
    }

    public String getFloorTitleAlign() {
        return floorTitleAlign;
    }

    public String getFloorType() {
        return floorType;
    }

    public String getMoreIcon() {
        return moreIcon;
    }

    /**
     * Holds the same JumpBean reference taken from FloorsData, not a copy, so changes to one show
     * in the other.
     */
    public JumpBean getMoreJump() {
        return moreJump;
    }

    public String getMoreName() {
        return moreName;
    }

    public String getMoreNameColor() {
        return moreNameColor;
    }

    /**
     * Unlike the other setters here, this one returns this, so it is the only one that can be
     * chained.
     */
    public FloorHeadViewItem setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public void setFloorIcon(String floorIcon) {
        this.floorIcon = floorIcon;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setFloorNameColor(String floorNameColor) {
        this.floorNameColor = floorNameColor;
    }

    public void setFloorTitleAlign(String floorTitleAlign) {
        this.floorTitleAlign = floorTitleAlign;
    }

    public void setFloorType(String floorType) {
        this.floorType = floorType;
    }

    public void setMoreIcon(String moreIcon) {
        this.moreIcon = moreIcon;
    }

    public void setMoreJump(JumpBean moreJump) {
        this.moreJump = moreJump;
    }

    public void setMoreName(String moreName) {
        this.moreName = moreName;
    }

    public void setMoreNameColor(String moreNameColor) {
        this.moreNameColor = moreNameColor;
    }
}
