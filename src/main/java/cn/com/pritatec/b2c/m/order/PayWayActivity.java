/*
 * Lets the user pay a submitted order by Alipay or WeChat. The order arrives as a serialized
 * SubmitOrderResultData in the launching intent, and its number and formatted total are shown on
 * each resume. Each payment tap asks PayApi for channel-specific pay info for that order number,
 * then hands the reply to the matching helper. Both requests share one failure rule: if
 * showLoginViewIfNeed returns true, the failure counts as handled and the progress indicator is
 * left alone; otherwise progress is hidden and the base callback handles the error. Alipay
 * outcomes become toasts and, for some, a result screen, while the WeChat flow only sends the
 * request and records the order number.
 */
package cn.com.pritatec.b2c.m.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.b2c.utils.pay.alipay.AliPayHelper;
import cn.com.pritatec.b2c.utils.pay.wechat.WeChatPayHelper;
import cn.com.pritatec.b2c.utils.pay.wechat.WeChatPayOrder;
import cn.com.pritatec.libs.b2c.api.PayApi;
import cn.com.pritatec.libs.b2c.data.request.PayParam;
import cn.com.pritatec.libs.b2c.data.response.AliPayData;
import cn.com.pritatec.libs.b2c.data.response.SubmitOrderResultData;
import cn.com.pritatec.libs.b2c.data.response.WechatPayData;
import cn.com.pritatec.libs.b2c.data.utils.SPUtils;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

/**
 * 支付方式
 */
public class PayWayActivity extends BaseActivity {

    /**
     * Intent extra key that fetchIntentData reads the serialized order result from.
     */
    public static String KEY_RESULT_DATA = "resultData";

    /**
     * Order being paid; it stays null if the intent lacked the extra, and then initDataView shows
     * nothing.
     */
    private SubmitOrderResultData resultData;

    @BindView(R.id.orderNoView) TextView orderNoView;
    @BindView(R.id.amountView) TextView amountView;

    /**
     * Alipay tap: shows progress, requests pay info with channel id "2" and the order number as
     * the orders value, then passes the returned order string to AliPayHelper.pay.
     */
    @OnClick(R.id.aliPayLayout)
    void aliPayLayout() {
        showProgress();

        PayParam payParam = new PayParam();
        payParam.setChannelId("2");
        payParam.setOrders(resultData.getOrderNo());

        PayApi.getAliPayInfo(this, payParam, new CommonCallback<AliPayData>() {

            @Override
            public boolean onHandleFailure(Exception error, String errorMessage) {
                // A true result from showLoginViewIfNeed short-circuits: progress stays up, and
                // returning true keeps the base failure handling from running.
                if (!showLoginViewIfNeed()) {
                    hideProgress();
                    return super.onHandleFailure(error, errorMessage);
                }
                return true;
            }

            @Override
            public void onHandleResponse(AliPayData aliPayData) {
                // Progress is hidden before the helper starts, so the Alipay screen never opens
                // over the indicator.
                hideProgress();
                AliPayHelper helper = new AliPayHelper(PayWayActivity.this, new AliPayHelper.AliPayCallback() {

                    @Override
                    public void onPayCallback(AliPayHelper.AliPayResultStatus status) {
                        // Success, Conforming, UnknowPayResult, OtherError and RepeatRequest each
                        // show a toast asking the user to check the order and then open the result
                        // screen; Failure, Cancel and NetError only show a toast and leave the
                        // user here to try again.
                        switch (status) {
                            case Success:
                                ToastUtils.show("支付成功，请查看订单");
                                jumpToAliPayResult();
                                break;
                            case Conforming:
                                ToastUtils.show("正在处理中，请查看订单");
                                jumpToAliPayResult();
                                break;
                            case UnknowPayResult:
                                ToastUtils.show("正在处理中，请查看订单");
                                jumpToAliPayResult();
                                break;
                            case Failure:
                                ToastUtils.show("支付失败");
                                break;
                            case Cancel:
                                ToastUtils.show("取消支付");
                                break;
                            case NetError:
                                ToastUtils.show("网络异常，请重试");
                                break;

                            case OtherError:
                                ToastUtils.show("出现错误，请查看订单");
                                jumpToAliPayResult();
                                break;

                            case RepeatRequest:
                                ToastUtils.show("您已经支付，请查看订单");
                                jumpToAliPayResult();
                                break;
                        }
                    }
                });

                helper.pay(aliPayData.getOrderInfo());

            }
        });
    }

    /**
     * Opens the pay result screen for this order with the Alipay label; the five outcomes that ask
     * the user to check the order all come here.
     */
    private void jumpToAliPayResult() {
        launch(IntentUtils.payResultIntent(mContext, resultData.getOrderNo(), "支付宝"));
    }

    /**
     * WeChat tap: when WeChat is not installed it stops with a toast before showing progress or
     * sending a request; otherwise it requests pay info with channel id "7".
     */
    @OnClick(R.id.wechatPayLayout)
    void wechatPayLayout() {
        if (!WeChatPayHelper.isWeChatInstalled(this)) {
            ToastUtils.show("抱歉，尚未安装微信");
            return;
        }

        showProgress();
        PayParam payParam = new PayParam();
        payParam.setChannelId("7");
        payParam.setOrders(resultData.getOrderNo());
        PayApi.getWechatPayInfo(this, payParam, new CommonCallback<WechatPayData>() {

            @Override
            public boolean onHandleFailure(Exception error, String errorMessage) {
                if (!showLoginViewIfNeed()) {
                    hideProgress();
                    return super.onHandleFailure(error, errorMessage);
                }
                return true;
            }

            @Override
            public void onHandleResponse(WechatPayData wechatPayRequest) {
                // Copies the seven fields of the server reply one to one into the order that the
                // WeChat helper sends.
                WeChatPayOrder weChatPayOrder = new WeChatPayOrder();
                weChatPayOrder.setAppId(wechatPayRequest.getAppId());
                weChatPayOrder.setPartnerId(wechatPayRequest.getPartnerId());
                weChatPayOrder.setPrepayId(wechatPayRequest.getPrepayId());
                weChatPayOrder.setPackageValue(wechatPayRequest.getPackageValue());
                weChatPayOrder.setNonceStr(wechatPayRequest.getNonceStr());
                weChatPayOrder.setTimeStamp(wechatPayRequest.getTimeStamp());
                weChatPayOrder.setSign(wechatPayRequest.getSign());

                WeChatPayHelper helper = new WeChatPayHelper(PayWayActivity.this, weChatPayOrder);
                helper.sendPayRequest();

                // The order number is saved only after the pay request is sent; unlike the Alipay
                // flow, nothing here opens a result screen.
                SPUtils.saveWeChatOrderNo(resultData.getOrderNo());

                hideProgress();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_way);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the labels on every resume, but only while showLoginViewIfNeed returns false.
        if (!showLoginViewIfNeed()) {
            initDataView();
        }
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);

        navbar.setCenterText("支付方式");

        // The order result is read in this navbar callback rather than in onCreate.
        fetchIntentData();
    }

    private void fetchIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            resultData = (SubmitOrderResultData) intent.getSerializableExtra(KEY_RESULT_DATA);
        }
    }

    /**
     * Shows the order number and the total formatted by AppUtils.formatMoney; a null resultData
     * leaves both views as the layout set them.
     */
    private void initDataView() {
        if (resultData != null) {
            orderNoView.setText(resultData.getOrderNo());
            amountView.setText(AppUtils.formatMoney(resultData.getFeeTotal()));
        }
    }
}
