/*
 * Wraps a single FieldsMap. Unlike the list beans, the field starts null, so getFieldsMap returns
 * null until it is set.
 */
package com.drabera.dianshang.bean;

import java.io.Serializable;

public class FacetResult implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private FieldsMap fieldsMap;

	public FieldsMap getFieldsMap() {
		return fieldsMap;
	}

	public void setFieldsMap(FieldsMap fieldsMap) {
		this.fieldsMap = fieldsMap;
	}
	
}
