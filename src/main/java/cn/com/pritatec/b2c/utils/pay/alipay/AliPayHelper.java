/*
 * Runs a payment call off the main thread and reports its outcome through AliPayCallback. pay
 * starts a new thread that creates b with the activity, calls its b method with the order string,
 * and posts the returned map as a what=1 Message to handler. handler parses that map with
 * AliPayResult, maps its status string through fromCode and passes the resulting enum constant to
 * the callback on the handler's thread.
 */
package cn.com.pritatec.b2c.utils.pay.alipay;

import android.os.Handler;
import android.os.Message;

import cn.com.pritatec.b2c.common.BaseActivity;

import com.alipay.sdk.app.b;
import com.drabera.dj.libs.base.utils.Logger;
import com.drabera.dj.libs.base.utils.ToastUtils;

import java.util.Map;

/**
 * 支付宝支付
 */
public class AliPayHelper {

    public interface AliPayCallback {
        void onPayCallback(AliPayResultStatus status);
    }

    public enum AliPayResultStatus {

        /** 支付成功 */
        Success("9000"),

        /** 正在处理中 */
        Conforming("8000"),

        /** 订单支付失败 */
        Failure("4000"),

        /** 重复请求 */
        RepeatRequest("5000"),

        /** 用户取消 */
        Cancel("6001"),

        /** 网络连接出错 */
        NetError("6002"),

        /** 支付结果未知 */
        UnknowPayResult("6004"),

        OtherError("_Other_Error_"),
        ;

        /**
         * Linear scan over all constants; an unknown or null code falls through to OtherError, so
         * "1234" gives OtherError.
         */
        public static AliPayResultStatus fromCode(String code) {
            for (AliPayResultStatus each : AliPayResultStatus.values()) {
                if (each.getCode().equals(code)) {
                    return each;
                }
            }
            return OtherError;
        }

        private String code;

        AliPayResultStatus(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * 支付宝支付callback
     */
    private AliPayCallback callback;

    private BaseActivity activity;

    public AliPayHelper(BaseActivity activity, AliPayCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Returns at once; the result arrives later through the callback, and each call starts its own
     * thread.
     */
    public void pay(final String orderInfo) {
        Logger.warn("orderInfo=", orderInfo);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                b alipay = new b(activity);
                Map<String, String> result = alipay.b(orderInfo, true);
                // The map travels in msg.obj, and what=1 selects the handleMessage branch that
                // reads it.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the helper, so the
     * helper must be created on such a thread, normally the main one, where the callback then
     * runs.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultInfo();
                    String resultStatus = payResult.getResultStatus();

                    Logger.error("resultStatus=", resultStatus, AliPayResultStatus.fromCode(resultStatus));
                    Logger.error("resultInfo=", resultInfo);
                    // A null callback is allowed; the status is then only logged.
                    if (callback != null) {
                        callback.onPayCallback(AliPayResultStatus.fromCode(resultStatus));
                    }
                    break;
                }
                case 2: {
                    ToastUtils.showToast("检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };
}
