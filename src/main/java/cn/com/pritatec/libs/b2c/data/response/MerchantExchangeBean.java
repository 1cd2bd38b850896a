/*
 * Adds a province code and name and a list of MerchantExchangeData to the Page base type. Only
 * setData returns the bean for chaining, while the province setters return void, and no check ties
 * provinceCode to provinceName.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.Page;

import java.util.List;

public class MerchantExchangeBean extends Page {

    private String provinceCode;
    private String provinceName;
    private List<MerchantExchangeData> data;

    public List<MerchantExchangeData> getData() {
        return data;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public MerchantExchangeBean setData(List<MerchantExchangeData> data) {
        this.data = data;
        return this;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
