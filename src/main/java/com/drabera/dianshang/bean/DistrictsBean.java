package com.drabera.dianshang.bean;

import java.util.ArrayList;
import java.util.List;

public class DistrictsBean extends BaseData {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Starts empty and holds the same element type as CitiesBean's list.
	 */
	private List<LogesticPriceVo> districts = new ArrayList<LogesticPriceVo>();

	public List<LogesticPriceVo> getDistricts() {
		return districts;
	}

	public void setDistricts(List<LogesticPriceVo> districts) {
		this.districts = districts;
	}

}
