/*
 * Logout logs a warning, empties the stored cookie and clears the current user; clearCookie can
 * also be called alone.
 */
package cn.com.pritatec.libs.b2c.api;

import cn.com.pritatec.libs.b2c.data.utils.CookieUtils;

import com.drabera.dj.libs.base.utils.Logger;

/**
 * Desc: 保存登录过期或用户的重复登录处理
 */
public class SessionUtils {

  public static void logout() {
    Logger.warn("用户未登录，清空数据");
    clearCookie();
    UserApi.setCurrentUser(null);
  }

  public static void clearCookie() {
    Logger.warn("清空Cookie");
    CookieUtils.save("");
  }
}
