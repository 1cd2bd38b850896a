/*
 * Performs blocking HTTP GET and form POST requests with Apache HttpClient and returns the
 * response body as a string. Each call builds its own DefaultHttpClient and shuts it down
 * afterwards, so session state carries between calls only through the static BaseApplication
 * fields cookie, setCookie and ecosJsonCart. getJson both sends and harvests these cookies, while
 * postRequest only sends JSESSIONID.
 */
package com.drabera.dianshang.utils;

import android.util.Log;

import com.drabera.dianshang.base.BaseApplication;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class JsonHelper {

	
	/**
	 * Returns the body only for status 200. Any other status, a missing entity, or an I/O or
	 * protocol error yields null, because exceptions are printed and swallowed.
	 */
	public static String getJson(String uri) {

		HttpResponse httpResponse;
		HttpClient httpClient = new DefaultHttpClient();
		HttpParams params = httpClient.getParams();
		HttpEntity entity;
		String temp = null;
		params.setParameter("http.protocol.content-charset", Charset.forName("UTF-8"));
		HttpConnectionParams.setConnectionTimeout(params, 20000);
		try {
			
			HttpGet httpGet = new HttpGet(uri);
			String charset = "UTF-8";
			httpGet.setHeader("Charset", charset);
			httpGet.setHeader("contentType","application/octet-stream;charset="+ charset);
			
			// The second setHeader call replaces the first, so the header carries the cart cookie
			// alone unless setCookie is false and a session id is held, in which case both go in
			// one header.
			if(BaseApplication.ecosJsonCart!=null){
				System.out.println("传服务器的ecosJsonCart:::"+BaseApplication.ecosJsonCart);
				httpGet.setHeader("Cookie", "ecosJsonCart="+BaseApplication.ecosJsonCart);
				if(!BaseApplication.setCookie&&BaseApplication.cookie!=null){  //设置cookie的方式有别   下同
					System.out.println("Cookie11:::");
					 httpGet.setHeader("Cookie", "ecosJsonCart="+BaseApplication.ecosJsonCart+"; JSESSIONID=" + BaseApplication.cookie);
				}
			}else{
				if (BaseApplication.cookie != null) {
					System.out.println("Cookie22:::");
					httpGet.setHeader("Cookie", "JSESSIONID=" + BaseApplication.cookie);
				}
			}
			httpResponse = httpClient.execute(httpGet);
			Log.e("服务器请求响应",httpResponse.getStatusLine().getStatusCode()+"");
			
			if (httpResponse != null	&& httpResponse.getStatusLine().getStatusCode() == 200) {
				
				// The cast holds because DefaultHttpClient extends AbstractHttpClient, whose
				// cookie store keeps the cookies set by this response.
				AbstractHttpClient   httpClientn = (AbstractHttpClient) httpClient;
		        CookieStore   mCookieStore = httpClientn.getCookieStore (); // 获取当前使用的CookieStore对象
		        
               List<Cookie> lscookie = mCookieStore.getCookies ();
		        for(int i=0;i<lscookie.size ();i++){//遍历找到Name为JSESSIONID和ecosJsonCart的Cookie
		         Log.e ("Cookie", "Cookie  Name：：："+lscookie.get(i).getName());
		          if("JSESSIONID".equals(lscookie.get(i).getName())){
		        	  uri = lscookie.get(i).getValue();
		        	  System.out.println("SESSIONID22：：：");
		        	  // A JSESSIONID is stored only while setCookie is true, and the flag is then
		        	  // cleared, so later responses cannot replace the held session id until the
		        	  // flag is set again.
		        	  if(BaseApplication.setCookie){
		        		  BaseApplication.cookie = uri;
		        		  BaseApplication.setCookie = false;
		        	  }
		         }
		          // Unlike the session id, a returned cart cookie always overwrites
		          // BaseApplication.ecosJsonCart.
		          if ("ecosJsonCart".equals(lscookie.get(i).getName())) {
		        	  uri = lscookie.get(i).getValue();
			          System.out.println("服务器返回的ecosJsonCart：：："+uri);
			          String ecosJsonCarts = uri;
			          BaseApplication.ecosJsonCart = ecosJsonCarts;
				}
		         
		        
		        }
				entity = httpResponse.getEntity();
				if (entity != null) {

					temp = EntityUtils.toString(entity);
					Log.e("请求服务器：", temp);
				}
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs on every path and releases the connections of this per-call client.
			httpClient.getConnectionManager().shutdown();
		}

		return temp;
	}

	
	/**
	 * Unlike getJson, errors propagate to the caller. A non-200 status returns null, and response
	 * cookies are neither read nor stored.
	 */
	public static String postRequest(String uri, HashMap<String, String> params) throws Exception {

		HttpClient httpClient = new DefaultHttpClient();
		try {
		HttpPost httpPost = new HttpPost(uri);
		List<NameValuePair> para = new ArrayList<NameValuePair>();// 设置请求参数
		Set<String> set = params.keySet();
		// Parameters are sent in HashMap iteration order, which is unspecified, and a null params
		// map throws here.
		for (String key : set) {
			String value = params.get(key);
			para.add(new BasicNameValuePair(key, value));
		}
		httpPost.setEntity(new UrlEncodedFormEntity(para, "UTF-8"));
		if (BaseApplication.cookie != null) {
        	 // Cookie参数在HEAD里附加
        	 httpPost.setHeader("Cookie", "JSESSIONID=" + BaseApplication.cookie);
		}
		HttpResponse httpResponse = httpClient.execute(httpPost);
		if (httpResponse.getStatusLine().getStatusCode() == 200) {
			// 取出响应字符串
			String strResult = EntityUtils.toString(httpResponse.getEntity());
			Log.e("请求服务器：", strResult);
			return strResult;
		}
		return null;
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}
}
