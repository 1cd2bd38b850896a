/*
 * Holds the address fields sent when an address is edited: contact details, region fields, the
 * address number, a member number and an order number. Every setter stores one value and returns
 * this, so a form can be copied into the object in a single chain. Nothing is checked or
 * normalised here, and any field left unset stays null.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

public class AddressEditParam extends RequestModel
{
	private String address;
	private String addressNo;
	private String cellphone;
	private String city;
	/**
	 * Province, city and district each have a separate name field beside them. No setter fills one
	 * from the other, so a caller who changes one of these values must also set its matching name.
	 */
	private String cityName;
	private String district;
	private String districtName;
	private String email;
	/**
	 * isdefault is kept as a String, not a boolean, so whatever text the caller passes is stored
	 * unchanged.
	 */
	private String isdefault; // 是否设为默认地址
	private String memberNo; //会员编号
	private String orderNo;
	private String province;
	private String provinceName;
	private String realName; //真实姓名
	private String telephone; //电话
	private String zipcode;

	public String getAddress() {
		return address;
	}

	public String getAddressNo() {
		return addressNo;
	}

	public String getCellphone() {
		return cellphone;
	}

	public String getCity() {
		return city;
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

	public String getEmail() {
		return email;
	}

	public String getIsdefault() {
		return isdefault;
	}

	public String getMemberNo() {
		return memberNo;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getProvince() {
		return province;
	}

	public String getProvinceName() {
		return provinceName;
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

	/**
	 * Like every setter in this class, this returns this; for example new
	 * AddressEditParam().setRealName(n).setCellphone(p) yields one object with both fields set.
	 */
	public AddressEditParam setAddress(String address)
	{
		this.address = address;
		return this;
	}

	public AddressEditParam setAddressNo(String addressNo)
	{
		this.addressNo = addressNo;
		return this;
	}

	public AddressEditParam setCellphone(String cellphone)
	{
		this.cellphone = cellphone;
		return this;
	}

	public AddressEditParam setCity(String city)
	{
		this.city = city;
		return this;
	}

	public AddressEditParam setCityName(String cityName)
	{
		this.cityName = cityName;
		return this;
	}

	public AddressEditParam setDistrict(String district)
	{
		this.district = district;
		return this;
	}

	public AddressEditParam setDistrictName(String districtName)
	{
		this.districtName = districtName;
		return this;
	}

	public AddressEditParam setEmail(String email)
	{
		this.email = email;
		return this;
	}

	/**
	 * Stores the flag text as given, with no conversion or check.
	 */
	public AddressEditParam setIsdefault(String isdefault)
	{
		this.isdefault = isdefault;
		return this;
	}

	public AddressEditParam setMemberNo(String memberNo)
	{
		this.memberNo = memberNo;
		return this;
	}

	public AddressEditParam setOrderNo(String orderNo)
	{
		this.orderNo = orderNo;
		return this;
	}

	public AddressEditParam setProvince(String province)
	{
		this.province = province;
		return this;
	}

	public AddressEditParam setProvinceName(String provinceName)
	{
		this.provinceName = provinceName;
		return this;
	}

	public AddressEditParam setRealName(String realName)
	{
		this.realName = realName;
		return this;
	}

	public AddressEditParam setTelephone(String telephone)
	{
		this.telephone = telephone;
		return this;
	}

	public AddressEditParam setZipcode(String zipcode)
	{
		this.zipcode = zipcode;
		return this;
	}
	
	
}
