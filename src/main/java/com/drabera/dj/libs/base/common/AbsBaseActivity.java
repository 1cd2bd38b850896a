/*
 * Wraps each subclass screen in a PageContainer that can add a top navbar, and routes both the
 * navbar's left button and the system back key through onBackEvent, so canBackFinish decides
 * whether the screen closes. Subclasses shape this with needDefLayout, needCreateNavbar and
 * onNavbarCreate. onCreate must build the container before any setContentView call, because both
 * setContentView overrides forward content into that container.
 */
package com.drabera.dj.libs.base.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drabera.dj.libs.base.utils.ActivityStarter;
import com.drabera.dj.libs.base.utils.Logger;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.base.view.PageContainer;

public abstract class AbsBaseActivity extends BaseActivity {

	/** 布局 */
	private PageContainer mContentViewHelper;
	/** 顶部导航  */
	private NavbarHelper mNavbar;
	/** 上下文对象 */
	protected Context mContext;

	/**
	 * 初始化页面布局
	 */
	private void initDefContentView() {
		// needCreateNavbar decides whether the container also builds a navbar.
		mContentViewHelper = new PageContainer(this, needCreateNavbar());
		// Calls super.setContentView because the overridden setContentView would try to put the
		// wrapper inside the container itself.
		super.setContentView(mContentViewHelper.getWrapper());

		// Binding the left button to onBackEvent makes it obey canBackFinish, just as the back key
		// does.
		mNavbar = mContentViewHelper.getNavbarHelper();
		if(mNavbar != null){
			mNavbar.setLeftClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackEvent();
				}
			});
		}
	}

	/**
	 * 是否可以返回，选择性实现，动态判断
	 */
	public boolean canBackFinish(){
		return true;
	}

	/**
	 * 获取导航栏，
	 * @return NavbarHelper 无导航栏返回null
	 */
	public NavbarHelper getNavbar(){
		if(mNavbar == null){
			Logger.warn("mNavbar is null");
		}
		return mNavbar;
	}



	/**
	 * 跳转Activity
	 * @param intent
     */
	public void launch(Intent intent){
		ActivityStarter.startActivity(this, intent);
	}

	/**
	 * 跳转Activity
	 * @param cls
	 */
	public void launch(Class<?> cls) {
		ActivityStarter.startActivity(this, cls);
	}

	/**
	 * 带参数跳转Activity
	 * @param cls
	 * @param bundle
	 */
	public void launch(Class<?> cls, Bundle bundle) {
		ActivityStarter.startActivity(this, cls, bundle);
	}

	/**
	 * 是否需要顶部导航
	 * @return true则生成，false则无
	 */
	protected boolean needCreateNavbar(){
		return true;
	}

	/**
	 * 是否需要自动初始顶部导航和内容视图
	 *
	 * @return true则自动创建
	 */
	protected boolean needDefLayout(){
		return true;
	}

	/**
	 * 创建导航栏
	 * @param navbar
	 */
	protected void onNavbarCreate(NavbarHelper navbar){}

	protected void onBackEvent(){
		// Calls super.onBackPressed, because this class's onBackPressed calls onBackEvent and
		// would recurse.
		if (canBackFinish()){
			super.onBackPressed();
		}
	}

	@Override
	public void onBackPressed() {
		onBackEvent();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// If needDefLayout returns false, mContentViewHelper and mNavbar stay null, and
		// onNavbarCreate can then only run through setNavbar.
		if(needDefLayout()){
			initDefContentView();
		}

		if(needCreateNavbar()){
			if(mNavbar != null){
				onNavbarCreate(mNavbar);
			}
		}
	}

	/**
	 * 设置Activity内容视图
	 * @param contentView
     */
	@Override
	public void setContentView(View contentView) {
		// Must run after onCreate, because mContentViewHelper is only created there.
		if (needDefLayout()) {
			mContentViewHelper.setContent(contentView);
		} else {
			super.setContentView(contentView);
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		if (needDefLayout()) {
			mContentViewHelper.setContent(layoutResID);
		} else {
			super.setContentView(layoutResID);
		}
	}

	public void setNavbar(NavbarHelper navbar){
		// Only the first non-null navbar is kept. Passing null while none is set does nothing.
		if(mNavbar != null){
			Logger.error("Error: 不能重复添加导航栏");
		}else{
			mNavbar = navbar;
			if(mNavbar != null){
				onNavbarCreate(mNavbar);
			}
		}
	}

	public void setShowNavibar(boolean isShow) {
		if (mNavbar != null) {
			mNavbar.setNavbarVisible(isShow);
		}
	}
}
