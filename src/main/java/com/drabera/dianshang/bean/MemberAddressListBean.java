/*
 * Carries a list of MemberAddressList entries on top of the BaseData fields; the list starts empty
 * rather than null until a setter replaces it.
 */
package com.drabera.dianshang.bean;

import java.util.ArrayList;
import java.util.List;

public class MemberAddressListBean extends BaseData{
	private static final long serialVersionUID = 1L;
	private List<MemberAddressList> memberAddressList = new ArrayList<MemberAddressList>();

	public List<MemberAddressList> getMemberAddressList() {
		return memberAddressList;
	}

	public void setMemberAddressList(List<MemberAddressList> memberAddressList) {
		this.memberAddressList = memberAddressList;
	}
	
	
}
