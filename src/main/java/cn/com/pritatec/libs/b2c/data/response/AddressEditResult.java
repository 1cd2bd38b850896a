/*
 * Response that holds a single member Address, which stays null until setMemberAddress stores one.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

@SuppressWarnings("unused")
public class AddressEditResult extends ResponseModel {

    private Address memberAddress;

    public Address getMemberAddress() {
        return memberAddress;
    }

    public void setMemberAddress(Address memberAddress) {
        this.memberAddress = memberAddress;
    }
}
