/*
 * Opens LoginActivity in one of three modes. Each mode is a different string under the same
 * "LoginActivity_KEY_TYPE" bundle key. requireLogin sends logged-out users to the login mode.
 */
package cn.com.pritatec.b2c.utils;

import android.content.Context;
import android.os.Bundle;

import cn.com.pritatec.b2c.m.user.LoginActivity;
import cn.com.pritatec.libs.b2c.api.UserApi;

import com.drabera.dj.libs.base.utils.ActivityStarter;

public class LoginNavigator {

    public static void openLogin(Context context) {
        final Bundle bundle = new Bundle();
        bundle.putString("LoginActivity_KEY_TYPE", "LoginActivity_KEY_TYPE_LOGIN");
        ActivityStarter.startActivity(context, LoginActivity.class, bundle);
    }

    public static void openLogout(Context context) {
        final Bundle bundle = new Bundle();
        bundle.putString("LoginActivity_KEY_TYPE", "LoginActivity_TYPE_LOGOUT");
        ActivityStarter.startActivity(context, LoginActivity.class, bundle);
    }

    public static void openResetPassword(Context context) {
        final Bundle bundle = new Bundle();
        bundle.putString("LoginActivity_KEY_TYPE", "LoginActivity_TYPE_RESETPWD");
        ActivityStarter.startActivity(context, LoginActivity.class, bundle);
    }

    /**
     * Returns true when the user is not logged in, after starting the login screen, so callers can
     * stop the action they were about to take.
     */
    public static boolean requireLogin(Context context) {
        boolean needLogin = !UserApi.isLoggedIn();
        if (needLogin) openLogin(context);
        return needLogin;
    }
}
