/*
 * Keeps one lazily created instance that shows at most one non-cancelable progress dialog, and
 * dialogShow does nothing while one exists.
 */
package com.drabera.dianshang.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.drabera.dianshang.R;

public class DialogUtils {
	
	private static DialogUtils dialogUtils;
	
	private AlertDialog alertDialog = null;//这里直接在这个对话框显示一个进度条样式
	
	
	public static DialogUtils getInstance(){
		if (dialogUtils == null) {
			dialogUtils = new DialogUtils();
		}
		return dialogUtils;
	}
	

	/** 
	 * 弹出进度条对话框
	 */
	
	public void dialogShow(Context cxt) {
		if (alertDialog == null) {
			alertDialog=new AlertDialog.Builder(cxt).create();
			// show() must run before setContentView because AlertDialog installs its own layout
			// when first shown, which would replace a custom view set earlier.
			alertDialog.show();
			alertDialog.getWindow().setContentView(R.layout.progress_bar);
			alertDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
			alertDialog.setCanceledOnTouchOutside(false);// 设置在点击Dialog外是否取消Dialog进度条
		}
	
	}
	
	public void dialogDismiss(){
		if (alertDialog != null) {
			alertDialog.dismiss();
			alertDialog = null;
		}
		
	}
	
}
