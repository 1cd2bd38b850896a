/*
 * Describes one floor's layout and content: its title text, icon, alignment and colour, the header
 * and floor type, a bottom margin, a "more" entry with its own name, colour, icon and JumpBean
 * target, and a ContentBean body. Every field is stored as given. Colours and alignment are plain
 * strings, and marginBottom is an int with no unit or range applied here. Most setters return the
 * object for chaining, but setContent and setFloorType return void, so they must be called outside
 * a chain or at its end.
 */
package cn.com.pritatec.libs.b2c.data.response;

public class FloorsData {

    private String floorTitleAlign;
    private String moreName;
    private String moreNameColor;
    /**
     * This defaults to 0 when absent, and a negative value is not rejected.
     */
    private int marginBottom;
    private String floorName;
    private String moreIcon;
    private ContentBean content;
    /**
     * The target of the "more" entry is null when not set and is independent of moreName, so a
     * name can exist without any target.
     */
    private JumpBean moreJump;
    private String floorType;
    private String headType;
    private String floorIcon;
    private String floorNameColor;

    public ContentBean getContent() {
        return content;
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

    public String getHeadType() {
        return headType;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public String getMoreIcon() {
        return moreIcon;
    }

    public JumpBean getMoreJump() {
        return moreJump;
    }

    public String getMoreName() {
        return moreName;
    }

    public String getMoreNameColor() {
        return moreNameColor;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public FloorsData setFloorIcon(String floorIcon) {
        this.floorIcon = floorIcon;
        return this;
    }

    public FloorsData setFloorName(String floorName) {
        this.floorName = floorName;
        return this;
    }

    public FloorsData setFloorNameColor(String floorNameColor) {
        this.floorNameColor = floorNameColor;
        return this;
    }

    public FloorsData setFloorTitleAlign(String floorTitleAlign) {
        this.floorTitleAlign = floorTitleAlign;
        return this;
    }

    public void setFloorType(String floorType) {
        this.floorType = floorType;
    }

    public FloorsData setHeadType(String headType) {
        this.headType = headType;
        return this;
    }

    public FloorsData setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
        return this;
    }

    public FloorsData setMoreIcon(String moreIcon) {
        this.moreIcon = moreIcon;
        return this;
    }

    public FloorsData setMoreJump(JumpBean moreJump) {
        this.moreJump = moreJump;
        return this;
    }

    public FloorsData setMoreName(String moreName) {
        this.moreName = moreName;
        return this;
    }

    public FloorsData setMoreNameColor(String moreNameColor) {
        this.moreNameColor = moreNameColor;
        return this;
    }
}
