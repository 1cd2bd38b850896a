/*
 * Holds the invoice details for one order: the order number, title type, title, detail text and
 * invoice type. All five fields are Strings with plain getters and void setters, so nothing
 * validates how they combine; for example, a title type can be set without a title.
 */
package cn.com.pritatec.libs.b2c.data.response;

public class InvoiceVo {

    private String orderNo;
    private String invoiceTitleType;
    private String invoiceTitle;
    private String detail;
    /**
     * The invoice type is stored as text, and the class defines no set of allowed values.
     */
    private String invoiceType;

    public String getDetail() {
        return detail;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getInvoiceTitleType() {
        return invoiceTitleType;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setInvoiceTitleType(String invoiceTitleType) {
        this.invoiceTitleType = invoiceTitleType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
