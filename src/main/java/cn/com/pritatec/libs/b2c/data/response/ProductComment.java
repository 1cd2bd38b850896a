/*
 * Holds one product comment: content and title, a numeric score, commodity and product
 * identifiers, an order number, a member name and number, a creation time and an isReturn code.
 * All accessors are plain getters and void setters, with no validation or derived values.
 */
package cn.com.pritatec.libs.b2c.data.response;

public class ProductComment {
    private String commentContent;
    /**
     * commentScore and isReturn are primitive ints, so an unset value reads as 0. No range is
     * checked, so any int is stored as given.
     */
    private int commentScore;
    private String commentTitle;
    private String commoName;
    /**
     * commoNo, commodityid and prodNo are three separate identifiers; setting one never fills the
     * others.
     */
    private String commoNo;
    private String commodityid;
    /**
     * Stored as the raw string and never parsed, so any ordering by time is left to the caller.
     */
    private String createTime;
    private int isReturn;
    private String memberName;
    private String memberNo;
    private String orderNo;
    private String prodNo;

    public String getCommentContent() {
        return commentContent;
    }

    public int getCommentScore() {
        return commentScore;
    }

    public String getCommentTitle() {
        return commentTitle;
    }

    public String getCommoName() {
        return commoName;
    }

    public String getCommoNo() {
        return commoNo;
    }

    public String getCommodityid() {
        return commodityid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsReturn() {
        return isReturn;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getProdNo() {
        return prodNo;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentScore(int commentScore) {
        this.commentScore = commentScore;
    }

    public void setCommentTitle(String commentTitle) {
        this.commentTitle = commentTitle;
    }

    public void setCommoName(String commoName) {
        this.commoName = commoName;
    }

    public void setCommoNo(String commoNo) {
        this.commoNo = commoNo;
    }

    public void setCommodityid(String commodityid) {
        this.commodityid = commodityid;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIsReturn(int isReturn) {
        this.isReturn = isReturn;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setProdNo(String prodNo) {
        this.prodNo = prodNo;
    }
}
