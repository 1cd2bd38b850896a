/*
 * Server address constants: COMMON_URL takes a suffix through its %s format placeholder with
 * String.format, COMMON_URL_ADD takes one by concatenation, and the SSO links are built from
 * SSO_IP.
 */
package com.drabera.dianshang.utils;

public class Urlutils {

	public static final  String COMMON_URL = "https://www.shop.example/%s";  //反馈形式使用这个标准url输入后缀
	
	public static final String COMMON_URL_ADD = "https://www.shop.example/"; //统一使用一个http地址 后边跟上后缀即可
	
	public static final String SSO_IP = "https://account.sso.example/"; // 后边跟上后缀即可
	
	public static final String LOGON_URL = SSO_IP +"mobi/sso-login.do?appId=YOUR_SSO_APP_ID";   //这里是sso登录请求链接
	
	public static final String LOGON_OUT_URL = "https://www.shop.example/mobi/sso-v1/logout.do";   //退出客户端
	
	public static final String REGIST_URL = SSO_IP +"mobi/ssoReg.do?appId=YOUR_SSO_APP_ID";
	
	public static final String RESETPWD = SSO_IP +"mobi/ssoResetPwd.do?appId=YOUR_SSO_APP_ID";
	
}
