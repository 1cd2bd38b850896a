/*
 * An Application base class that keeps a static reference to itself and runs AppStarter setup
 * through initialize. It tracks the most recently created, started or resumed activity through
 * lifecycle callbacks.
 */
package com.drabera.dj.libs.base.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.drabera.dj.libs.base.utils.Logger;

public class BaseApp extends Application{
	private static String appName;
	private static BaseApp instance;

	/**
	 * Subclasses can override this. The default starts the app with debug off, so logging is
	 * disabled and toasts are not initialized.
	 */
	public void initialize() {
		AppStarter.startApp(this, false);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Logger.debug("********************* App onConfigurationChanged *********************");
	}
	@Override
	public void onCreate() {
		super.onCreate();
		appName = this.getClass().getSimpleName();
		// These static fields are set before initialize runs, so they are already filled when an
		// override executes.
		instance = this;
		initialize();
		registerActivityLifecycleCallbacks(activityCallbacks);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		Logger.debug("********************* App onLowMemory *********************");
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		Logger.debug("********************* App onTerminate *********************");
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		Logger.debug("********************* App onTrimMemory *********************",level);
	}

	/** 当前的Activity */
	private Context currentActivity;

	/**
	 * This initializer runs when the object is built, so the callbacks exist before onCreate
	 * registers them.
	 */
	private ActivityLifecycleCallbacks activityCallbacks = new ActivityLifecycleCallbacks() {
		@Override
		public void onActivityStopped(Activity activity) {
			//不可见
		}

		@Override
		public void onActivityStarted(Activity activity) {
			currentActivity = activity;
			//可见
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity,
				Bundle outState) {

		}

		@Override
		public void onActivityResumed(Activity activity) {
			//在堆栈的最上面。
			currentActivity = activity;
		}

		@Override
		public void onActivityPaused(Activity activity) {

		}

		@Override
		public void onActivityDestroyed(Activity activity) {
			// Clears the reference only when the destroyed activity is the tracked one. Destroying
			// a background activity leaves the current one in place.
			if(activity == currentActivity){
				currentActivity = null;
			}
			//执行了onDestory()
		}

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			//执行了onCreated()
			currentActivity = activity;
		}
	};
}
