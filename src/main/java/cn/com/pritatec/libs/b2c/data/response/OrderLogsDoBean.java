/*
 * Holds one order log entry: operation type, remark and time, operator number and order number.
 * All five are plain strings with ordinary getters and void setters.
 */
package cn.com.pritatec.libs.b2c.data.response;

public class OrderLogsDoBean {
    private String operationRemark;
    /**
     * Kept as the raw string; nothing here parses it or orders entries by it.
     */
    private String operationTime;
    private String operationType;
    private String operatorNo;
    private String orderNo;

    public String getOperationRemark() {
        return operationRemark;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public String getOperationType() {
        return operationType;
    }

    public String getOperatorNo() {
        return operatorNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOperationRemark(String operationRemark) {
        this.operationRemark = operationRemark;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setOperatorNo(String operatorNo) {
        this.operatorNo = operatorNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
