/*
 * Application entry point that works only outside the LeakCanary analysis process. There it
 * installs leak detection, starts the shared base app, points the network layer at hosts read from
 * string resources, and starts the chat helper with ids from manifest meta-data. It then records
 * whether the start guide should show and requests mobile properties from the server. The guide
 * flag compares the stored version info with the running one before the new version is saved.
 */
package cn.com.pritatec.b2c.common;

import cn.com.pritatec.b2c.utils.xiaoneng.XiaoNengHelper;
import cn.com.pritatec.libs.b2c.api.MiscApi;
import cn.com.pritatec.libs.b2c.data.response.Property;
import cn.com.pritatec.libs.b2c.data.response.PropertyConstant;
import cn.com.pritatec.libs.b2c.data.utils.SPUtils;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.common.AppStarter;
import com.drabera.dj.libs.base.common.BaseApp;
import com.drabera.dj.libs.base.utils.Logger;
import com.drabera.dj.libs.base.utils.PackageInfoUtils;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.network.config.NetworkConfig;
import com.squareup.leakcanary.LeakCanary;

public class B2CApp extends BaseApp {
	
	@Override
	public void onCreate() {
		super.onCreate();

		// The LeakCanary heap analysis process must not init the app.
		if (!LeakCanary.isInAnalyzerProcess(this)) {
			LeakCanary.install(this);
			AppStarter.startApp(this, false);
			// Hosts and app id are assigned before loadProperty issues its request at the end of
			// this block.
			NetworkConfig.host = ToastUtils.getString(R.string.dj_network_base_api_host);
			NetworkConfig.ssoHost = ToastUtils.getString(R.string.dj_network_base_api_host_sso);
			NetworkConfig.appId = ToastUtils.getString(R.string.one_login_appid);
			Logger.info("BuildConfig:yingyongbao", "release");
			XiaoNengHelper.initChat(getApplicationContext(), PackageInfoUtils.getMetaDataString("XIAONENG_SITEID"), PackageInfoUtils
					.getMetaDataString("XIAONENG_APPKEY"));
			// The comparison reads the stored value before the next line overwrites it with the
			// current version; swapping the two lines would make the guide flag false on every
			// start.
			SPUtils.saveNeedStartGuide(
					!StringUtils.equals(SPUtils.getVersionInfo(), PackageInfoUtils.getVersionName() + "-" + PackageInfoUtils.getVersionCode()));
			SPUtils.saveVersionInfo(PackageInfoUtils.getVersionName(), PackageInfoUtils.getVersionCode());
			
			loadProperty();
		}
	}
	
	private void loadProperty() {
		MiscApi.getMobileProperty(this, new CommonCallback() {
			@Override
			public void onHandleResponse(Object o) {
				// The cast assumes this request's response object is a Property; any other type
				// throws ClassCastException here.
				handleProperty((Property) o);
			}
			
			public void handleProperty(Property serverResponse) {
				PropertyConstant constant = serverResponse.getPropertyConstant();
				// A response without a property constant is ignored.
				if (constant == null) {
					return;
				}
				constant.getCommodityImgPath();
			}
		});
	}
}
