/*
 * Postal address of a member that can be passed between Android components as a Parcelable.
 * Setters return the same instance, so an address can be built in one chain. writeToParcel
 * flattens all seventeen string fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The two sequences must stay aligned,
 * because a Parcel stores values by position and not by name.
 */
package cn.com.pritatec.libs.b2c.data.response;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class Address implements Parcelable {

    private String address;
    private String addressNo;
    private String cellphone;
    private String city;// 城市code
    private String cityName;// 城市名称
    private String district;// 县/区/镇 code
    private String districtName;// 县/区/镇名称
    private String email;
    /**
     * Stored as a string rather than a boolean, and the class neither checks nor converts its
     * value.
     */
    private String isdefault;
    private String memberNo;
    private String province;// 省份code
    private String provinceName;// 省份名称
    private String realName;
    private String sellerNames;
    private String superSellerNo;
    private String telephone;
    private String zipcode;

    /**
     * Empty constructor for building an address field by field. Every field starts as null.
     */
    public Address() {
    }

    /**
     * Reads values strictly in the order writeToParcel wrote them, from addressNo first to
     * sellerNames last. A new field must be added at the same position in both methods, or every
     * later field is read into the wrong place. Null strings survive the round trip, because
     * readString returns null where writeString wrote null.
     */
    protected Address(Parcel in) {
        addressNo = in.readString();
        realName = in.readString();
        telephone = in.readString();
        cellphone = in.readString();
        email = in.readString();
        province = in.readString();
        provinceName = in.readString();
        city = in.readString();
        cityName = in.readString();
        district = in.readString();
        districtName = in.readString();
        address = in.readString();
        zipcode = in.readString();
        memberNo = in.readString();
        isdefault = in.readString();
        superSellerNo = in.readString();
        sellerNames = in.readString();
    }

    /**
     * Android looks up this field to rebuild instances from a Parcel, so it must stay public,
     * static and final and keep the name CREATOR.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            // Returns an array of the given size in which every slot is null.
            return new Address[size];
        }
    };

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

    public String getProvince() {
        return province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getRealName() {
        return realName;
    }

    public String getSellerNames() {
        return sellerNames;
    }

    public String getSuperSellerNo() {
        return superSellerNo;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getZipcode() {
        return zipcode;
    }

    /**
     * Each setter stores its value unchanged, null included, and returns this.
     */
    public Address setAddress(String address) {
        this.address = address;
        return this;
    }

    public Address setAddressNo(String addressNo) {
        this.addressNo = addressNo;
        return this;
    }

    public Address setCellphone(String cellphone) {
        this.cellphone = cellphone;
        return this;
    }

    public Address setCity(String city) {
        this.city = city;
        return this;
    }

    public Address setCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public Address setDistrict(String district) {
        this.district = district;
        return this;
    }

    public Address setDistrictName(String districtName) {
        this.districtName = districtName;
        return this;
    }

    public Address setEmail(String email) {
        this.email = email;
        return this;
    }

    public Address setIsdefault(String isdefault) {
        this.isdefault = isdefault;
        return this;
    }

    public Address setMemberNo(String memberNo) {
        this.memberNo = memberNo;
        return this;
    }

    public Address setProvince(String province) {
        this.province = province;
        return this;
    }

    public Address setProvinceName(String provinceName) {
        this.provinceName = provinceName;
        return this;
    }

    public Address setRealName(String realName) {
        this.realName = realName;
        return this;
    }

    public Address setSellerNames(String sellerNames) {
        this.sellerNames = sellerNames;
        return this;
    }

    public Address setSuperSellerNo(String superSellerNo) {
        this.superSellerNo = superSellerNo;
        return this;
    }

    public Address setTelephone(String telephone) {
        this.telephone = telephone;
        return this;
    }

    public Address setZipcode(String zipcode) {
        this.zipcode = zipcode;
        return this;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the flattened form holds no file descriptors; only strings are
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout. It does not follow the field declaration order,
        // and it must match the Parcel constructor exactly. flags is unused because no field needs
        // special handling.
        dest.writeString(addressNo);
        dest.writeString(realName);
        dest.writeString(telephone);
        dest.writeString(cellphone);
        dest.writeString(email);
        dest.writeString(province);
        dest.writeString(provinceName);
        dest.writeString(city);
        dest.writeString(cityName);
        dest.writeString(district);
        dest.writeString(districtName);
        dest.writeString(address);
        dest.writeString(zipcode);
        dest.writeString(memberNo);
        dest.writeString(isdefault);
        dest.writeString(superSellerNo);
        dest.writeString(sellerNames);
    }
}
