/*
 * Invoice information in a response, made of an InvoiceVo and an integer flag. The setters return
 * this for chaining.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

public class BillData extends ResponseModel {

    private InvoiceVo invoiceVo;
    /**
     * Defaults to 0 until it is set. The class gives no meaning to its values.
     */
    private int useInvoice;

    public InvoiceVo getInvoiceVo() {
        return invoiceVo;
    }

    public int getUseInvoice() {
        return useInvoice;
    }

    public BillData setInvoiceVo(InvoiceVo invoiceVo) {
        this.invoiceVo = invoiceVo;
        return this;
    }

    public BillData setUseInvoice(int useInvoice) {
        this.useInvoice = useInvoice;
        return this;
    }
}
