/*
 * Holds one process-wide CookieStore in a static field, null until assigned.
 */
package com.drabera.dianshang.utils;

import org.apache.http.client.CookieStore;

public class MyCookieStore {

	public  static CookieStore cookieStore=null;
	
	
}
