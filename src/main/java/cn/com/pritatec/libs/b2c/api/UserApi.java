/*
 * User-related requests plus a process-wide cache of the current user. fetchUserInfo wraps the
 * caller's callback so that a parsed UserInfo is stored through setCurrentUser before the caller
 * receives it. getCurrentUser returns whatever was stored last, which is null until a fetch
 * succeeds or setCurrentUser is called. Login state does not come from the cached user but from
 * whether CookieUtils holds a non-blank cookie.
 */
package cn.com.pritatec.libs.b2c.api;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;
import cn.com.pritatec.libs.b2c.data.request.DelXNChart;
import cn.com.pritatec.libs.b2c.data.request.OutMsgList;
import cn.com.pritatec.libs.b2c.data.request.RecordXNChart;
import cn.com.pritatec.libs.b2c.data.response.MsgResponse;
import cn.com.pritatec.libs.b2c.data.response.UserInfo;
import cn.com.pritatec.libs.b2c.data.utils.CookieUtils;

import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.network.callback.RequestBuilder;
import com.drabera.dj.libs.network.callback.SimpleResponseCallback;
import com.drabera.dj.libs.network.config.Api;

/**
 * 与用户相关的接口
 */
public class UserApi {

	/**
	 * Shared static cache, written only through setCurrentUser; a failed fetch leaves the previous
	 * value in place.
	 */
	private static UserInfo currentUser;

	public static UserInfo getCurrentUser() {
		return currentUser;
	}

	/**
	 * The raw callback type means the reply is parsed as a plain ResponseModel with no typed
	 * payload.
	 */
	public static RequestBuilder deleteXNChat(Object tag, DelXNChart delXNChart, SimpleResponseCallback callback) {
		return new RequestBuilder<ResponseModel>(tag, Api.DeleteXNChat, delXNChart, ResponseModel.class, callback).send();
	}

	public static RequestBuilder getMsgList(Object tag, OutMsgList outMsgList, SimpleResponseCallback<MsgResponse> callBack) {
		return new RequestBuilder<MsgResponse>(tag, Api.GetMsgList, outMsgList, MsgResponse.class, callBack).send();
	}

	public static RequestBuilder recordXNChat(Object tag, RecordXNChart recordXNChart, SimpleResponseCallback callback) {
		return new RequestBuilder<ResponseModel>(tag, Api.RecordXNChat, recordXNChart, ResponseModel.class, callback).send();
	}

	/**
	 * Sends a null request body, whereas ShopApi.geoRegion sends an empty RequestModel.
	 */
	public static RequestBuilder fetchUserInfo(Object tag, final SimpleResponseCallback<UserInfo> callback) {
		return new RequestBuilder<UserInfo>(tag, Api.UserInfo, null, UserInfo.class, new SimpleResponseCallback() {

			// 缓存用户信息后再转交给调用方
			public void onUserInfo(UserInfo userInfo) {
				setCurrentUser(userInfo);
				if (callback != null) {
					callback.onResponse(userInfo);
				}
			}

			@Override
			public void onFailure(Exception e) {
				// Failures skip setCurrentUser, so the cache keeps its prior value.
				if (callback != null) {
					callback.onFailure(e);
				}
			}

			@Override
			public void onResponse(Object response) {
				// The cast matches UserInfo.class passed to the builder above, and onUserInfo
				// caches the user before forwarding it.
				onUserInfo((UserInfo) response);
			}
		}).send();
	}

	public static void setCurrentUser(UserInfo userInfo) {
		currentUser = userInfo;
	}

	public static boolean isCookieBlank() {
		return StringUtils.isBlank(CookieUtils.getCookie());
	}

	/**
	 * True whenever a cookie is present; it ignores currentUser, so it can be true while
	 * getCurrentUser is still null.
	 */
	public static boolean isLoggedIn() {
		return !isCookieBlank();
	}


}
