/*
 * Holds one coupon record as plain fields, each with a getter and a setter, and no method computes
 * or checks anything, so every value reads back exactly as it was set. Amounts are doubles, the
 * time bounds are unparsed strings, and the several state fields are raw ints or strings whose
 * meaning the class does not fix. It implements Serializable, and every field is a String or a
 * primitive, so an instance can be written out whole by Java serialization.
 */
package cn.com.pritatec.libs.b2c.data.response;

import java.io.Serializable;

public class CouponBean implements Serializable {

    // couponsState :: 优惠券状态（1-矫正状态，无使用期限；2-在使用期内；3-未开始使用也未到期；4-使用过期）
    private String id;
    private String schemeNo;
    private String couponsNo;
    private double faceValue; //面值
    private String couponsName;
    private double lowestConsume; // 最低消费
    private String couponsType; // 优惠券种类 1和2差不多，1面向全场商品，2面向自营商品
    /**
     * fetchState and obtainState are raw ints with no mapping in this class; either one reads 0
     * when it was never set.
     */
    private int fetchState;
    /**
     * startTime and endTime are kept as text, and no parsing or ordering check ties the start to
     * the end.
     */
    private String startTime;
    private String endTime;
    private String delState;
    private String createUser;
    private String userNo;
    /**
     * No check limits this to the four values listed above the fields, and a bean that was never
     * set keeps the int default 0, which is outside that list.
     */
    private int couponsState;
    private int obtainState;
    private int checkedCoupon;

    public int getCheckedCoupon() {
        return checkedCoupon;
    }

    /**
     * This is the only setter here that returns the bean, so it allows a chain such as
     * bean.setCheckedCoupon(1).getCouponsName(); every other setter returns void.
     */
    public CouponBean setCheckedCoupon(int checkedCoupon) {
        this.checkedCoupon = checkedCoupon;
        return this;
    }

    public String getCouponsName() {
        return couponsName;
    }

    public String getCouponsNo() {
        return couponsNo;
    }

    public int getCouponsState() {
        return couponsState;
    }

    public String getCouponsType() {
        return couponsType;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDelState() {
        return delState;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getFaceValue() {
        return faceValue;
    }

    public int getFetchState() {
        return fetchState;
    }

    public String getId() {
        return id;
    }

    public double getLowestConsume() {
        return lowestConsume;
    }

    public int getObtainState() {
        return obtainState;
    }

    public String getSchemeNo() {
        return schemeNo;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setCouponsName(String couponsName) {
        this.couponsName = couponsName;
    }

    public void setCouponsNo(String couponsNo) {
        this.couponsNo = couponsNo;
    }

    public void setCouponsState(int couponsState) {
        this.couponsState = couponsState;
    }

    public void setCouponsType(String couponsType) {
        this.couponsType = couponsType;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDelState(String delState) {
        this.delState = delState;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFaceValue(double faceValue) {
        this.faceValue = faceValue;
    }

    public void setFetchState(int fetchState) {
        this.fetchState = fetchState;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLowestConsume(double lowestConsume) {
        this.lowestConsume = lowestConsume;
    }

    public void setObtainState(int obtainState) {
        this.obtainState = obtainState;
    }

    public void setSchemeNo(String schemeNo) {
        this.schemeNo = schemeNo;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
