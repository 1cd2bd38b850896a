/*
 * Extends BaseData with one list of LogesticPriceVo entries named cities, which starts empty and
 * is replaced by reference through the setter.
 */
package com.drabera.dianshang.bean;

import java.util.ArrayList;
import java.util.List;

public class CitiesBean extends BaseData {

	private static final long serialVersionUID = 1L;
	
	private List<LogesticPriceVo> cities = new ArrayList<LogesticPriceVo>();

	public List<LogesticPriceVo> getCities() {
		return cities;
	}

	public void setCities(List<LogesticPriceVo> cities) {
		this.cities = cities;
	}
	

}
