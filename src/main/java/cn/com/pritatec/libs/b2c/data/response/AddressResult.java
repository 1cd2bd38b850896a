/*
 * Response wrapping the member's address list; the getter returns the stored list itself, not a
 * copy.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

import java.util.List;

/**
 * 会员收货地址列表。
 */
public class AddressResult extends ResponseModel {
    private List<Address> memberAddressList;

    public List<Address> getMemberAddressList() {
        return memberAddressList;
    }
}
