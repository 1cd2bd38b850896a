/*
 * Builds each fragment's root view as a PageContainer wrapper, with an optional navbar and with
 * content taken from onCreateViewNavbar. The wrapper, not the subclass view, is returned as the
 * fragment view. It offers the same launch helpers and navbar rules as the activity base class.
 */
package com.drabera.dj.libs.base.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabera.dj.libs.base.utils.ActivityStarter;
import com.drabera.dj.libs.base.utils.Logger;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.base.view.PageContainer;

public abstract class AbsBaseFragment extends BaseFragment{
	/** 布局 */
	protected PageContainer mContentViewHelper;
	/** 标题栏 */
	private NavbarHelper mNavbar;

	private void initDefContentView(boolean needNavBar) {
		// A new container is created on every onCreateView call, and mNavbar is overwritten with
		// its navbar. Any navbar set earlier through setNavbar is therefore replaced.
		mContentViewHelper = new PageContainer(this, needNavBar);
		mNavbar = mContentViewHelper.getNavbarHelper();
	}

	/**
	 * 获取导航栏，
	 * @return NavbarHelper 无导航栏返回null
	 */
	public NavbarHelper getNavbar() {
		if (mNavbar == null) {
			Logger.warn("mNavbar is null");
		}
		return mNavbar;
	}


	public void launch(Intent intent){
		ActivityStarter.startActivity(this, intent);
	}

	public void launch(Class<?> cls) {
		ActivityStarter.startActivity(this, cls);
	}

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
	 * 创建导航栏
	 */
	protected void onNavbarCreate(NavbarHelper navbar){}

	/**生成自定义界面**/
	public View onCreateViewNavbar(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		return null;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		boolean needCreateNavbar = needCreateNavbar();
		initDefContentView(needCreateNavbar);
		
		if(needCreateNavbar){
			// Passes on the container's navbar as it is returned; that value is not checked for
			// null here.
			onNavbarCreate(mNavbar);
		}

		// Subclasses supply their content here. Returning null leaves the wrapper without content.
		View contentView = onCreateViewNavbar(inflater, container, savedInstanceState);
		if(contentView!=null)
			mContentViewHelper.setContent(contentView);

		return mContentViewHelper.getWrapper();
	}

	public void setNavbar(NavbarHelper navbar){
		// The same rule as the activity applies: only the first non-null navbar is accepted, and
		// later calls only log an error.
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
