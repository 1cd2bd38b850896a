/*
 * Address record for an order: codes and names for province and district, a city name, contact
 * numbers and the street address. Every field has a getter, but setters exist only for the
 * recipient, both phone numbers, the three region names and the street address. addressNo, email,
 * zipcode and the province and district codes therefore change only through whatever fills the
 * object in.
 */
package cn.com.pritatec.libs.b2c.data.response;

import java.io.Serializable;

/**
 * 订单收货地址。Serializable, so it can travel as an intent extra between the order screens.
 */
public class OrderAddress implements Serializable {
    private String addressNo;//地址编码
    private String realName;//收件人名称
    private String telephone;//收件人电话
    private String cellphone;//收件人手机
    private String email;//邮箱
    /**
     * Only province and district carry a code; the city has a name alone.
     */
    private String province;//省：代码
    private String provinceName;//省：名称
    private String cityName;//市：名称
    private String district;//区：代码
    private String districtName;//区：名称
    private String address;//详细地址
    private String zipcode;//邮编

    public String getAddressNo() {
        return addressNo;
    }

    public String getRealName() {
        return realName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getEmail() {
        return email;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getAddress() {
        return address;
    }

    public String getZipcode() {
        return zipcode;
    }

    /**
     * Setting a name such as provinceName leaves its code field unchanged, so the name and code
     * can disagree after an edit.
     */
    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
