/*
 * Groups three parts, a Banner, a SaleItem and a LocalProduct, each created up front, so the
 * getters return non-null objects unless a setter stores null. The getter and setter names use
 * lowercase saleitem and localproduct, so name-based property lookup sees those exact spellings.
 */
package com.drabera.dianshang.bean;

import java.io.Serializable;

public class MainValues implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Banner banner = new Banner();
	
	private SaleItem saleitem = new SaleItem();
	
	private LocalProduct localproduct = new LocalProduct();

	public Banner getBanner() {
		return banner;
	}

	public void setBanner(Banner banner) {
		this.banner = banner;
	}

	public SaleItem getSaleitem() {
		return saleitem;
	}

	public void setSaleitem(SaleItem saleitem) {
		this.saleitem = saleitem;
	}

	public LocalProduct getLocalproduct() {
		return localproduct;
	}

	public void setLocalproduct(LocalProduct localproduct) {
		this.localproduct = localproduct;
	}
	
	
}
