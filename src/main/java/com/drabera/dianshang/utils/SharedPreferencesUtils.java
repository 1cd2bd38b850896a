/*
 * Static helpers that read and write string and int values in one private SharedPreferences file
 * named by SHARE_DIANSHANG_TAG, plus a helper that empties any named file. Each call fetches the
 * file again and stores it in the static preferences field. Writes use commit, which saves
 * synchronously before returning.
 */
package com.drabera.dianshang.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
	
	/**
	 * Not final, so reassigning it would send later reads and writes to a different file.
	 */
	public static  String SHARE_DIANSHANG_TAG = "SHARE_DIANSHANG_TAG";
	
	public static  String SHARE_COOKIE_TAG = "SHARE_COOKIE_TAG";
	
	public static  String SHARE_MOBLIE_TAG = "SHARE_MOBLIE_TAG";
	
	public static  String SHARE_IMG_PATH_HEAD = "SHARE_IMG_PATH_HEAD";
	
	public static final String SEARCH_HISTORY = "search_history";
	
	public static SharedPreferences preferences;
	
	public static SharedPreferencesUtils preferencesUtils;
	
	public static SharedPreferencesUtils getInstance() {
		if (preferencesUtils == null) {
			preferencesUtils = new SharedPreferencesUtils();
		}
		return preferencesUtils;
	}
	
	public static void saveStringPreference(Context context,String key,String value){
		preferences = context.getSharedPreferences(SHARE_DIANSHANG_TAG,Context.MODE_PRIVATE);
		preferences.edit().putString(key, value).commit();
	}
	
	
	/**
	 * A key that was never saved returns the empty default instead of null.
	 */
	public static String getStringPreference(Context context,String key){
		preferences = context.getSharedPreferences(SHARE_DIANSHANG_TAG,Context.MODE_PRIVATE);
		return preferences.getString(key, "");
	}
	
	
	public static void saveIntPreference(Context context,String key,int value){
		preferences = context.getSharedPreferences(SHARE_DIANSHANG_TAG,Context.MODE_PRIVATE);
		preferences.edit().putInt(key, value).commit();
	}
	
	
	//清除sharedpreferences数据
	public static void clearSharedPreferences(Context context , String Tag) {   
        // Passing SHARE_DIANSHANG_TAG erases every value the other helpers stored.
        SharedPreferences sp = context.getSharedPreferences(Tag,   
                Context.MODE_PRIVATE);   
        SharedPreferences.Editor editor = sp.edit();   
        editor.clear();   
        editor.commit();   
    }
	
}
