/*
 * Holds one floor cell with a state, a title, an image URL and image type, a price and a market
 * price, and a JumpBean target. The prices are primitive doubles, so an unset price reads 0.0.
 * setMarketPrice, setPrice and setTitle return the bean for chaining, and the other setters return
 * void.
 */
package cn.com.pritatec.libs.b2c.data.response;

public class FloorCellDataBean {

    private String state;
    private String title;
    private String imgUrl;
    private double marketPrice;
    private String imgType;
    private double price;
    /**
     * The navigation target is null when no jump was set, so a caller reading getJump().getTo()
     * must check it first.
     */
    private JumpBean jump;

    public String getImgType() {
        return imgType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public JumpBean getJump() {
        return jump;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public double getPrice() {
        return price;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setJump(JumpBean jump) {
        this.jump = jump;
    }

    public FloorCellDataBean setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
        return this;
    }

    public FloorCellDataBean setPrice(double price) {
        this.price = price;
        return this;
    }

    public void setState(String state) {
        this.state = state;
    }

    public FloorCellDataBean setTitle(String title) {
        this.title = title;
        return this;
    }
}
