/*
 * Sets up app-wide state at startup. onCreate stores this instance in the static application field
 * and creates a shared HttpUtils. It registers a network receiver whose observer toasts the
 * connection type, installs the crash handler and starts a background fetch of the image path
 * prefix. It then loads the saved cookie and the last login phone number from preferences into
 * static fields. The image path prefix is written to preferences only when that fetch completes,
 * after onCreate has returned.
 */
package com.drabera.dianshang.base;

import android.app.Application;
import android.os.AsyncTask;
import android.widget.Toast;

import com.drabera.dianshang.netstate.NetChangeObserver;
import com.drabera.dianshang.netstate.NetWorkUtil;
import com.drabera.dianshang.netstate.NetworkStateReceiver;
import com.drabera.dianshang.utils.CrashHandler;
import com.drabera.dianshang.utils.DialogUtils;
import com.drabera.dianshang.utils.JsonHelper;
import com.drabera.dianshang.utils.ProjectUtils;
import com.drabera.dianshang.utils.SharedPreferencesUtils;
import com.lidroid.xutils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseApplication extends Application {
    public static BaseApplication  application;

	/**
	 * Returns the instance stored by onCreate; if it is called before onCreate, it constructs a
	 * new object instead.
	 */
	public static BaseApplication getInstance(){
		if(null == application){
			application = new BaseApplication ();  
		}
		return application;
	}
	
	public HttpUtils httpUtils;
	
	//网络请求保存在内存中的cookie
    public static String cookie = null;
    //是否设置cookie到preference
    public static boolean setCookie = true;
    //存储viewstate
    public static String JSESSIONID = null;
    //首页购物车数量
    public static String ecosJsonCart = null;
    public static String cartNum = null;
    
    //存储最后保存在本地的手机号
    public static String logon_moblie = "";
	
	@Override
	public void onCreate() {
		super.onCreate();
		// The instance is stored before anything else so that getInstance returns this running
		// instance.
		application = this;
		httpUtils = new HttpUtils();
		// 网络监听
		judgeNet();
		// 全局异常拦截
		initCrashHander();
		// 网络获取图片路径头部
		initGetImgPathHead();
        // 初始化内存中的cookie
		initCookie();
		// 初始化保存上一次登录时的手机号
		initMoblie();
	}

	private void initMoblie() {
		logon_moblie = SharedPreferencesUtils.getStringPreference(getApplicationContext(), SharedPreferencesUtils.SHARE_MOBLIE_TAG);
		
	}

	// 在内存中保存cookie
	private void initCookie() {
		cookie = SharedPreferencesUtils.getStringPreference(getApplicationContext(), SharedPreferencesUtils.SHARE_COOKIE_TAG);
	}

	// 监听当前App网络状态
	private void judgeNet() {
		// 注册网络状态监听
        NetworkStateReceiver.registerNetworkStateReceiver(this);
        // 添加网络观察者
        NetworkStateReceiver.registerObserver(new NetworkStateObserver());
	}

	// 网络变化监听
    private class NetworkStateObserver extends NetChangeObserver {
        @Override
        public void onConnect(NetWorkUtil.NetType type) {
            super.onConnect(type);
            
            // Each listed carrier network type gets its own toast; any other type shows a generic
            // connected message.
            switch(type){
            	case WIFI:
            		showToast("WIFI连接!");
            		break;
            	case CMNET://中国移动2/3/4G网络
            		showToast("中国移动2/3/4G网络!");
            		break;
            	case CMWAP://中国移动GPRS网络
            		showToast("中国移动GPRS网络!");
            		break;
            	case GWAP_3://中国联通GPRS网络
            		showToast("中国联通GPRS网络!");
            		break;
            	case GNET_3://中国联通2/3/4G网络
            		showToast("中国联通2/3/4G网络!");
            		break;
            	case CTWAP://中国电信GPRS网络
            		showToast("中国电信GPRS网络!");
            		break;
            	case CTNET://中国电信 2/3/4G网络
            		showToast("中国电信 2/3/4G网络!");
            		break;
            	default:
            		showToast("网络已连接!");
            		break;
            }
        }

        @Override
        public void onDisConnect() {
            super.onDisConnect();
        }
    }
	
	// 吐司
	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_LONG).show();
	}
	
	private void initCrashHander() {
		
		CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(this);
	}

	/*
	 * 网络获取图片路径头部
	 */
	private void initGetImgPathHead() {
		String url = String.format("https://www.shop.example/%s", "mall/main/mobileGetProperty.ihtml?jsonpCallback=0");
		System.out.println(url);
		// The task runs asynchronously, so onCreate goes on to load the cookie and phone number
		// without waiting, and the result is handled later on the main thread.
		new TestTask("1").execute(url);
	}
	
	class TestTask extends AsyncTask<String, Void, String> {
        public String type ;
        private TestTask(String type) {
			super();
			this.type = type;
		}
		@Override
        protected String doInBackground(String... params) {
            // Only the first argument is used, since execute is given a single URL.
            String arg = params[0];
            return JsonHelper.getJson(arg);
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Dismisses any dialog shown through DialogUtils, whether or not the request
            // succeeded.
            DialogUtils.getInstance().dialogDismiss();
            // A null or empty response is ignored without any message.
            if(null == result || "".equals(result)){
            	
            } else {
            	// A response that does not contain the text result anywhere is treated as a
            	// network error.
            	if(!result.contains("result")){
            		Toast.makeText(getApplicationContext(), "网络异常,请稍后重试", Toast.LENGTH_SHORT).show();
            		return;
            	}
            	// The response passes through ProjectUtils.getJson before it is parsed as a JSON
            	// object.
            	String json = ProjectUtils.getJson(result);
            	
            	try {
					JSONObject jsonObject = new JSONObject(json);
					String result2 = jsonObject.getString("result");
					
					// Only a result of true, in any letter case, saves CommodityImgPath from
					// propertiesConstant under SHARE_IMG_PATH_HEAD; false or any other value
					// leaves the saved value unchanged. A missing key throws JSONException, which
					// is caught and printed.
					if("false".equalsIgnoreCase(result2)){
					}else if("true".equalsIgnoreCase(result2)){
						JSONObject json2 = jsonObject.getJSONObject("propertiesConstant");
						String CommodityImgPath = json2.getString("CommodityImgPath");
						System.out.println("图片ip："+json);
						SharedPreferencesUtils.saveStringPreference(getApplicationContext(), SharedPreferencesUtils.SHARE_IMG_PATH_HEAD, CommodityImgPath);
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
            }
        }
    }
}
