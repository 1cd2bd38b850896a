/*
 * Shipping address of an order: recipient name, two phone numbers, province, city, district,
 * street detail and postcode, plus orderNo, buyerNo and addressNo. Every field is a String with a
 * plain getter and setter and stays null until set. Nothing here validates or formats the values.
 */
package cn.com.pritatec.libs.b2c.data.response;

public class OrderAddressBean {
    /**
     * Holds only the detail line. Province, city and district sit in their own fields, so a caller
     * who needs the full address must combine them.
     */
    private String address;//地址详情
    private String addressNo;
    private String buyerNo;
    private String cellphone;//联系电话
    private String city;//所在市
    private String district;//所在区
    private String orderNo;
    private String province;//所在省
    private String realName;//收货人名称
    /**
     * Kept apart from cellphone; the class requires neither one.
     */
    private String telephone;
    /**
     * Stored as a String, so a postcode with leading zeros keeps them.
     */
    private String zipcode;//邮编

    public String getAddress() {
        return address;
    }

    public String getAddressNo() {
        return addressNo;
    }

    public String getBuyerNo() {
        return buyerNo;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getProvince() {
        return province;
    }

    public String getRealName() {
        return realName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressNo(String addressNo) {
        this.addressNo = addressNo;
    }

    public void setBuyerNo(String buyerNo) {
        this.buyerNo = buyerNo;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
