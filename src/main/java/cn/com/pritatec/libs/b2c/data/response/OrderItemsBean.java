/*
 * Describes one order line as a flat set of fields: product and seller identifiers, prices and
 * fees, quantity, weight and volume, after-sale status and a comment flag. Nothing is derived or
 * validated; each getter returns its field and each setter assigns it. Eight of the setters also
 * return this for chaining.
 */
package cn.com.pritatec.libs.b2c.data.response;

public class OrderItemsBean {
    /**
     * aftersaleState and aftersaleStateName are stored separately, and nothing keeps the name in
     * step with the state.
     */
    private String aftersaleState;
    private String aftersaleStateName;
    private String brand;
    private String buyerNo;
    /**
     * The amount fields are independent doubles, and no setter derives one from another. Changing
     * price or quantity therefore leaves saleTotalFee, finalPrice, cashBack and the discount and
     * coupon fields as they were.
     */
    private double cashBack;
    private String category;
    private String commodityNo;
    private double couponsFee;
    /**
     * disCountTotalFee and discountFee are distinct fields that differ only in wording and case.
     * Calling getDisCountTotalFee where getDiscountFee was meant compiles but returns the other
     * amount.
     */
    private double disCountTotalFee;
    private double discountFee;
    private double finalPrice;
    private int integral;
    /**
     * Defaults to false for an item built without setIsComment.
     */
    private boolean isComment;
    private int itemType;
    private String message;
    private String orderNo;
    private double oriPrice;
    private double price;
    private String prodName;
    private String prodNo;
    private String prodPic;
    /**
     * A primitive int, so an item built without setQuantity reports 0 rather than null.
     */
    private int quantity;
    private double saleTotalFee;
    private String sellerAddress;
    private String sellerMobile;
    private String sellerName;
    private String sellerNo;
    private String specText;
    private double volume;
    private double weight;

    public String getAftersaleState() {
        return aftersaleState;
    }

    public String getAftersaleStateName() {
        return aftersaleStateName;
    }

    public String getBrand() {
        return brand;
    }

    public String getBuyerNo() {
        return buyerNo;
    }

    public double getCashBack() {
        return cashBack;
    }

    public String getCategory() {
        return category;
    }

    public String getCommodityNo() {
        return commodityNo;
    }

    public double getCouponsFee() {
        return couponsFee;
    }

    public double getDisCountTotalFee() {
        return disCountTotalFee;
    }

    public double getDiscountFee() {
        return discountFee;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public int getIntegral() {
        return integral;
    }

    public int getItemType() {
        return itemType;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getOriPrice() {
        return oriPrice;
    }

    public double getPrice() {
        return price;
    }

    public String getProdName() {
        return prodName;
    }

    public String getProdNo() {
        return prodNo;
    }

    public String getProdPic() {
        return prodPic;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getSaleTotalFee() {
        return saleTotalFee;
    }

    public String getSellerAddress() {
        return sellerAddress;
    }

    public String getSellerMobile() {
        return sellerMobile;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerNo() {
        return sellerNo;
    }

    public String getSpecText() {
        return specText;
    }

    public double getVolume() {
        return volume;
    }

    public double getWeight() {
        return weight;
    }

    /**
     * Named isIsComment because the boolean property is isComment; JavaBeans introspection reports
     * it under that property name.
     */
    public boolean isIsComment() {
        return isComment;
    }

    /**
     * Setters returning this can be chained, for example
     * item.setSellerNo(n).setSellerName(s).setSpecText(t). setBrand, setPrice and the other void
     * setters cannot sit in the middle of such a chain.
     */
    public OrderItemsBean setAftersaleState(String aftersaleState) {
        this.aftersaleState = aftersaleState;
        return this;
    }

    public OrderItemsBean setAftersaleStateName(String aftersaleStateName) {
        this.aftersaleStateName = aftersaleStateName;
        return this;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBuyerNo(String buyerNo) {
        this.buyerNo = buyerNo;
    }

    public void setCashBack(double cashBack) {
        this.cashBack = cashBack;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCommodityNo(String commodityNo) {
        this.commodityNo = commodityNo;
    }

    public void setCouponsFee(double couponsFee) {
        this.couponsFee = couponsFee;
    }

    public void setDisCountTotalFee(double disCountTotalFee) {
        this.disCountTotalFee = disCountTotalFee;
    }

    public void setDiscountFee(double discountFee) {
        this.discountFee = discountFee;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setIsComment(boolean isComment) {
        this.isComment = isComment;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Returns this like the after-sale and seller setters; message is stored as given, with no
     * length or null check.
     */
    public OrderItemsBean setMessage(String message) {
        this.message = message;
        return this;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOriPrice(double oriPrice) {
        this.oriPrice = oriPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setProdNo(String prodNo) {
        this.prodNo = prodNo;
    }

    public void setProdPic(String prodPic) {
        this.prodPic = prodPic;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSaleTotalFee(double saleTotalFee) {
        this.saleTotalFee = saleTotalFee;
    }

    public OrderItemsBean setSellerAddress(String sellerAddress) {
        this.sellerAddress = sellerAddress;
        return this;
    }

    public OrderItemsBean setSellerMobile(String sellerMobile) {
        this.sellerMobile = sellerMobile;
        return this;
    }

    public OrderItemsBean setSellerName(String sellerName) {
        this.sellerName = sellerName;
        return this;
    }

    public OrderItemsBean setSellerNo(String sellerNo) {
        this.sellerNo = sellerNo;
        return this;
    }

    public OrderItemsBean setSpecText(String specText) {
        this.specText = specText;
        return this;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
