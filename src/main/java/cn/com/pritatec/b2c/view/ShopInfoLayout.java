/*
 * Shows a shop's header (name, logo and background image) and handles two taps: opening the
 * business licence page and starting a customer-service chat. setData stores the ShopInfoBean that
 * both click handlers read, so taps before setData do nothing. The chat path runs in a fixed
 * order. It requires login, checks that the shop has a chat setting id and fetches the user's
 * info. It then registers the user with XiaoNengHelper and starts the chat, and only when the chat
 * has started does it record the session through UserApi.
 */
package cn.com.pritatec.b2c.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.common.CommonWebViewActivity;
import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.b2c.utils.LoginNavigator;
import cn.com.pritatec.b2c.utils.xiaoneng.XiaoNengHelper;
import cn.com.pritatec.libs.b2c.api.UserApi;
import cn.com.pritatec.libs.b2c.data.base.ResponseModel;
import cn.com.pritatec.libs.b2c.data.request.RecordXNChart;
import cn.com.pritatec.libs.b2c.data.response.ShopInfoBean;
import cn.com.pritatec.libs.b2c.data.response.UserInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;

public class ShopInfoLayout extends LinearLayout {
    /**
     * Set only by showShopInfo with a non-null bean. Until then it is null, which both click
     * handlers treat as nothing to do.
     */
    private ShopInfoBean shopInfo;
    private Context context;

    @BindView(R.id.shopLogo)
    ImageView shopLogo;
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.alpha)
    View alpha;


    public ShopInfoLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ShopInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ShopInfoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.view_shop_home_background_inner, this);

        ButterKnife.bind(this);

        this.context = context;
    }

    private void showShopInfo(ShopInfoBean bean) {
        if (bean != null) {
            // Stored before the images load, so the click handlers see the new shop at once.
            shopInfo = bean;

            shopName.setText(bean.getShopName());

            // 背景
            Glide.with(context)
                    .load(AppUtils.toFullUrl(bean.getBackgroup()))
                    .listener(new RequestListener<String, GlideDrawable>() {
                         @Override
                         public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                             // The alpha view is shown only once a background image has actually
                             // loaded. A failed load hides it instead.
                             alpha.setVisibility(View.VISIBLE);

                             // Returning false lets Glide go on to set the loaded drawable on the
                             // background view itself.
                             return false;
                         }

                         @Override
                         public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                             // Returning false here lets Glide carry on with its normal failure
                             // handling for the background view.
                             alpha.setVisibility(View.GONE);

                             return false;
                         }
                     })
                    .placeholder(R.drawable.ic_shop_home_bg)
                    .into(background);
            // logo
            Glide.with(context)
                    .load(AppUtils.toFullUrl(bean.getShopLogo()))
                    .placeholder(R.drawable.product_default_line)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(shopLogo);
        }
    }

    /**
     * 发送回话记录
     *
     * @param shopId
     * @param xnSettingId
     */
    public void sendChartRecord(String shopId, String xnSettingId) {
        // Called only after a chat has started successfully. It records which shop and chat
        // setting the session used.
        RecordXNChart recordXNChart = new RecordXNChart();
        recordXNChart.setShopId(shopId);
        recordXNChart.setXnSettingId(xnSettingId);
        UserApi.recordXNChat(this, recordXNChart, new CommonCallback() {
            @Override
            public void onHandleResponse(Object response) {
                // The response is cast to ResponseModel, so any other type would throw
                // ClassCastException here. Only its message is logged.
                handleRecordResponse((ResponseModel) response);
            }

            @Override
            public boolean onHandleFailure(Exception e, String msg) {
                // Returns true, unlike the user-info callback below, which defers to
                // CommonCallback's default.
                return true;
            }

            public void handleRecordResponse(ResponseModel response) {
                Log.d("response", String.valueOf(response.getMessage()));
            }
        });
    }

    @OnClick(R.id.business)
    void business() {
        if (shopInfo == null) {
            return;
        }
        // A non-null URL gets a from=app query parameter, joined with & when it already has a
        // query and with ? otherwise. For example, .../license?id=5 becomes
        // .../license?id=5&from=app, and .../license becomes .../license?from=app. A null URL is
        // passed on unchanged.
        String url = shopInfo.getBusinessLicenseUrl();
        if (url != null) {
            if (url.contains("?")) {
                url += "&from=app";
            } else {
                url += "?from=app";
            }
        }

        // 直接传一个web地址
        CommonWebViewActivity.launch(context, url, "营业执照", true);
    }

    @OnClick(R.id.connectionShop)
    void connectionShop() {
        if (shopInfo == null) {
            return;
        }
        // Everything below runs only when requireLogin returns false.
        if (!LoginNavigator.requireLogin(context)) {
            // noneBlank is false when the chat setting id is null or blank. That means the shop
            // has no customer service, and a toast says so.
            if (!StringUtils.noneBlank(shopInfo.getXnSettingId())) { // 设置为空不支持客服
                ToastUtils.show(R.string.custom_service);
            } else {
                // The user info is fetched on every tap, and startChat is tried only after
                // registerUser accepts the fetched user.
                UserApi.fetchUserInfo(this, new CommonCallback() {
                    @Override
                    public void onHandleResponse(Object response) {
                        // The response is cast to UserInfo, so any other type would throw
                        // ClassCastException here.
                        handleUserInfo((UserInfo) response);
                    }

                    @Override
                    public boolean onHandleFailure(Exception e, String msg) {
                        return super.onHandleFailure(e, msg);
                    }

                    public void handleUserInfo(UserInfo user) {
                        if (XiaoNengHelper.registerUser(user)) {
                            // shopInfo is read when the response arrives, not at tap time. If
                            // setData runs in between, the chat and its record use the newer shop.
                            if (XiaoNengHelper.startChat(context, "", null,
                                    shopInfo.getXnSettingId())) {
                                // 发送回话记录
                                sendChartRecord(shopInfo.getShopId(), shopInfo.getXnSettingId());
                            }
                        } else {
                            // A failed registration is reported to the user as a connection
                            // timeout.
                            Toast.makeText(context, "链接客服超时", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    }

    /**
     * 给当前View添加新的店铺数据
     *
     * @param bean 新的店铺数据
     */
    public void setData(ShopInfoBean bean) {
        showShopInfo(bean);
    }
}
