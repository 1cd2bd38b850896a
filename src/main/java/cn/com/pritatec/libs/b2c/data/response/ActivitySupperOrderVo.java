/*
 * Plain holder for one promotional activity attached to an order. It keeps the activity's
 * identifiers, rule text, type, a price reduction and a postage flag, and it stores and returns
 * them without any checks.
 */
package cn.com.pritatec.libs.b2c.data.response;

public class ActivitySupperOrderVo {

    private String activityName;
    private String activityNo;
    private String activityRule;
    private String activityType;
    private String activityTypeName;
    /**
     * Defaults to 0.0 until it is set.
     */
    private double privilegePrice;
    /**
     * Defaults to false until it is set.
     */
    private boolean supperPostagePD;

    public String getActivityName() {
        return activityName;
    }

    public String getActivityNo() {
        return activityNo;
    }

    public String getActivityRule() {
        return activityRule;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public double getPrivilegePrice() {
        return privilegePrice;
    }

    public boolean isSupperPostagePD() {
        return supperPostagePD;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityNo(String activityNo) {
        this.activityNo = activityNo;
    }

    public void setActivityRule(String activityRule) {
        this.activityRule = activityRule;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    /**
     * Unlike the other setters in this class, this one returns the instance, so it can start or
     * join a call chain.
     */
    public ActivitySupperOrderVo setPrivilegePrice(double privilegePrice) {
        this.privilegePrice = privilegePrice;
        return this;
    }

    public void setSupperPostagePD(boolean supperPostagePD) {
        this.supperPostagePD = supperPostagePD;
    }
}
