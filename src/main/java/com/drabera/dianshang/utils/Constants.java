/*
 * Groups app-wide constants: result codes, request codes for screens started for a result, the
 * APP_ID that AppRegister registers, and an enum mapping order status codes to display labels.
 */
package com.drabera.dianshang.utils;

public class Constants {
	
	public static final int CORRECT_RESULT = 200;
	public static final int ERROR_RESULT = 201;
	public static final int OTHER_RESULT = 202;
	
	//intent -->forreuslt 
	public static final int CONSIGNEE_INFO_FORRESULT = 1;
	public static final int PAYEXPRESSSTYLE_FORRESULT = 2;
	public static final int COUPON_FORRESULT = 3;
	public static final int BILLINFO_FORRESULT = 4;
	
	
	public static final String APP_ID="YOUR_WX_APP_ID";
	public static final String MCH_ID="YOUR_MCH_ID";
	public static final String API_KEY="YOUR_API_KEY";
	
	public static enum OrderStatu{
		OBLIGATION(1, "待付款"),
		DELIVERGOODS(3, "待发货"),
		RECEIPT(4, "待收货"),
		COMPLETED(5, "已完成");
		
		private int type;
		private String value;
		
		private OrderStatu(int type, String value) {
			this.type = type;
			this.value = value;
		}
		
		/**
		 * Does a linear scan over the constants, so getOrderStatu(3) returns DELIVERGOODS, while 2
		 * or any other unlisted code returns null, which callers must handle.
		 */
		public static OrderStatu getOrderStatu(int type) {
			OrderStatu[] values = OrderStatu.values();
			OrderStatu result = null;
			for (OrderStatu orderStatu : values) {
				if (orderStatu.getType() == type) {
					result = orderStatu;
					break;
				}
			}
			return result;
		}

		public int getType() {
			return type;
		}
		
		/**
		 * The setters change the single shared constant, so a change is seen across the app and
		 * alters what getOrderStatu matches.
		 */
		public void setType(int type) {
			this.type = type;
		}
		
		public String getValue() {
			return value;
		}
		
		public void setValue(String value) {
			this.value = value;
		}
		
		
	}
	
	public static enum OrderPayStyle{
		
	}
}
