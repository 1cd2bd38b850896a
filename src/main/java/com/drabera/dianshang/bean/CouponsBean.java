/*
 * Extends BaseData with a list of Coupons named rows, which starts empty and is replaced by
 * reference through the setter.
 */
package com.drabera.dianshang.bean;

import java.util.ArrayList;
import java.util.List;

public class CouponsBean extends BaseData {

	private static final long serialVersionUID = 1L;
	
    private List<Coupons> rows = new ArrayList<Coupons>();

	public List<Coupons> getRows() {
		return rows;
	}

	public void setRows(List<Coupons> rows) {
		this.rows = rows;
	}
    
}
