/*
 * Requires two back presses within about two seconds to exit. The first press shows a toast and
 * sets mBackKeyPressedTimes to 1, and a background thread resets it to 0 after a two-second sleep,
 * even if that sleep is interrupted. A press while the count is still 1 exits through AppManager.
 */
package com.drabera.dianshang.base;

import android.widget.Toast;

import com.drabera.dianshang.utils.AppManager;

/**
 * 基类(拦截返回键，双击退出)
 * 
 */
public abstract class BaseMainActivity extends BaseActivity {
	// 返回键按下的次数
	private volatile int mBackKeyPressedTimes;
	@Override
	public void onBackPressed() {
		if (mBackKeyPressedTimes == 0) {
			Toast.makeText(this, "再按一次返回键退出软件 ", Toast.LENGTH_SHORT).show();
			mBackKeyPressedTimes = 1;
			// 开启一个线程，2秒钟之后重置返回键按下的次数
			new Thread() {
				public void run() {
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}finally {
						// 重置
						mBackKeyPressedTimes = 0;
					}
					
				};
			}.start();

		} else {
			// 退出整个软件
			AppManager.getAppManager().appExit(this);
		}
	}
}
