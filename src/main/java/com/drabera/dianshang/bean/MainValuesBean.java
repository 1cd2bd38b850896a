/*
 * Wraps one MainValues object on top of the BaseData fields, starting as an empty instance rather
 * than null.
 */
package com.drabera.dianshang.bean;

public class MainValuesBean extends BaseData{
	private static final long serialVersionUID = 1L;
	private MainValues mainValues = new MainValues();
	
	public MainValues getMainValues() {
		return mainValues;
	}
	public void setMainValues(MainValues mainValues) {
		this.mainValues = mainValues;
	}
}
