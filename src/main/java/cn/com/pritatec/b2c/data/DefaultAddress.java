/*
 * Flattens a response Address or OrderAddress into one serializable value that holds the
 * recipient's contact details, the region codes and names, and the street address. Both copy
 * constructors read the same getters field by field, so the two sources map the same way, while
 * the no-argument constructor leaves every field null. The getters expose only the recipient name,
 * the phone numbers, the region names and the street address.
 */
package cn.com.pritatec.b2c.data;

import cn.com.pritatec.libs.b2c.data.response.Address;
import cn.com.pritatec.libs.b2c.data.response.OrderAddress;

import java.io.Serializable;

public class DefaultAddress implements Serializable{
    private String addressNo;//地址编码
    private String realName;//收件人名称
    private String telephone;//收件人电话
    private String cellphone;//收件人手机
    private String email;//邮箱
    private String province;//省：代码
    private String provinceName;//省：名称
    private String cityName;
    /**
     * Both constructors fill this from the same getCityName() call as cityName, and getCityName()
     * returns this copy, not cityName.
     */
    private String cityNameAlt;
    private String district;//区：代码
    private String districtName;//区：名称
    private String address;//详细地址
    private String zipcode;//邮编
    public DefaultAddress(){
    }
    /**
     * Copies every field from the given address, so a null argument throws NullPointerException at
     * the first getter call.
     */
    public DefaultAddress(Address address){
        addressNo=address.getAddressNo();
        realName=address.getRealName();
        telephone=address.getTelephone();
        cellphone=address.getCellphone();
        email=address.getEmail();
        province=address.getProvince();
        provinceName=address.getProvinceName();
        cityName=address.getCityName();
        cityNameAlt=address.getCityName();
        district=address.getDistrict();
        districtName=address.getDistrictName();
        this.address=address.getAddress();
        zipcode=address.getZipcode();
    }
    /**
     * Does the same field-by-field copy as the Address constructor, but reads from an order's
     * address.
     */
    public DefaultAddress(OrderAddress address){
        addressNo=address.getAddressNo();
        realName=address.getRealName();
        telephone=address.getTelephone();
        cellphone=address.getCellphone();
        email=address.getEmail();
        province=address.getProvince();
        provinceName=address.getProvinceName();
        cityName=address.getCityName();
        cityNameAlt=address.getCityName();
        district=address.getDistrict();
        districtName=address.getDistrictName();
        this.address=address.getAddress();
        zipcode=address.getZipcode();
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

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityNameAlt;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getAddress() {
        return address;
    }
}
