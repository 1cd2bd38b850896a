/*
 * Holds one string, oprtCatNo, which stays null until set; nothing else is stored or derived.
 */
package com.drabera.dianshang.bean;

import java.io.Serializable;

public class FieldsMap implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String oprtCatNo;

	public String getOprtCatNo() {
		return oprtCatNo;
	}

	public void setOprtCatNo(String oprtCatNo) {
		this.oprtCatNo = oprtCatNo;
	}
	
}
