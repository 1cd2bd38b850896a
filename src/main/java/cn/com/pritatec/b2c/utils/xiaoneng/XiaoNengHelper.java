/*
 * Static helpers that forward to c.a() to initialize with company and entry ids, open a chat
 * window and register a user, treating a returned code of 0 as success. Both chat methods fill a
 * cn.xiaoneng.e.c parameter object with the user name and id, leave c null and put "b2c" in b,
 * then differ only in the nested param.a values. On a nonzero code they show a long toast and
 * return false, while initChat only logs its code.
 */
package cn.com.pritatec.b2c.utils.xiaoneng;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.com.pritatec.libs.b2c.data.response.UserInfo;
import cn.xiaoneng.m.c;

import com.drabera.dj.libs.base.utils.Logger;

/**
 * 小能客服的工具类
 */

public class XiaoNengHelper {

    /**
     * 初始化小能
     *
     * @param appContext application
     * @param comId      公司ID
     * @param enterId    入口ID
     */
    public static void initChat(Context appContext, String comId, String enterId) {
        // The result is only logged, so callers cannot see whether initialization failed.
        int code = c.a().a(appContext, comId, enterId);
        Log.d("xiaoneng", code == 0 ? "初始化小能客服成功" : "初始化失败 code=" + code);
    }

    /**
     * 打开客服聊天窗口
     *
     * @param settingId 小能settingId
     */
    public static boolean startChat(Context context, String userName, String userId, String settingId) {
        // 创建聊天参数实例
        cn.xiaoneng.e.c param = new cn.xiaoneng.e.c();
        Logger.debug("settingId--------", settingId);
        param.d = userName;///用户显示名称
        param.e = userId;// 用户id
        param.c = null;// 没有用户头像url
        param.b = "b2c";//设定用户来源
        // 指定分组类型
        param.a.b = 0;
        // Both nested fields are 0 here, where startChatForCompany sets them to 1 and also fills
        // c, d and l.
        param.a.a = 0;
        int code = c.a().a(context, settingId, null, null, null, param);
        Log.d("xiaonengStartChat",
                code == 0 ? "打开窗口成功" : "打开窗口失败 startChat="
                        + code);
        if (code == 0) {
            return true;
        } else {
            // Toast.makeText needs a thread with a Looper, so this path must run on such a thread,
            // normally the main one.
            Toast.makeText(context, "链接客服超时！", Toast.LENGTH_LONG).show();
            Logger.debug("小能客服error=" + code);
            return false;
        }
    }

    /**
     * 打开指定公司的客服聊天窗口
     *
     * @param activity  Activity
     * @param userName  用户名
     * @param userId    用户id
     * @param comId     公司ID
     * @param settingId 小能settingId
     */
    public static boolean startChatForCompany(Context activity, String userName, String userId, String comId, String settingId) {

        // 创建聊天参数实例
        cn.xiaoneng.e.c param = new cn.xiaoneng.e.c();
        Logger.debug("comId:" + comId + "---->>>>> xnSettingId:" + settingId);
        param.d = userName;///用户显示名称
        param.e = userId;// 用户id
        param.c = null;// 没有用户头像url
        param.b = "b2c";//设定用户来源
        // 指定分组类型
        param.a.b = 1;
        param.a.a = 1;
        param.a.c = 1;
        // Besides the debug log, comId is used only here, in param.a.d.
        param.a.d = comId;
        param.a.l = "b2c";

        int code = c.a().a(activity, settingId, null, null, null, param);
        Log.d("xiaonengStartChat", code == 0 ? "打开窗口成功" : "打开窗口失败 startChat=" + code);
        if (code == 0) {
            return true;
        } else {
            Toast.makeText(activity, "链接客服超时！", Toast.LENGTH_LONG).show();
            Logger.debug("error=" + code);
            return false;
        }
    }

    /**
     * 以用户id和手机号登录小能
     *
     * @param userInfo 当前用户
     * @return 是否成功
     */
    public static boolean registerUser(UserInfo userInfo) {
        // userInfo must be non-null, since its getters are called directly; only code 0 yields
        // true.
        int code = c.a().a(userInfo.getUserId(), userInfo.getMobile(), 0);
        Logger.debug("code", code);
        if (code == 0) {
            return true;
        }
        return false;
    }


}
