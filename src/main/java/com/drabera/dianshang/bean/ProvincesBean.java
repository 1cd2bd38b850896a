/*
 * Carries a list of LogesticPriceVo entries for provinces on top of the BaseData fields, starting
 * as an empty list.
 */
package com.drabera.dianshang.bean;

import java.util.ArrayList;
import java.util.List;

public class ProvincesBean extends BaseData{
	private static final long serialVersionUID = 1L;
	private List<LogesticPriceVo> provinces = new ArrayList<LogesticPriceVo>();
	public List<LogesticPriceVo> getProvinces() {
		return provinces;
	}
	public void setProvinces(List<LogesticPriceVo> provinces) {
		this.provinces = provinces;
	}
}
