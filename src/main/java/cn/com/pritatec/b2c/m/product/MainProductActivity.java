/*
 * Hosts a product page with three tabs (商品, 详情, 评价) on a ViewPager, plus a bottom bar for
 * customer-service chat, shop home, cart, add-to-cart and checkout. The product key comes in as
 * the productId extra built by open or openIntent. It is kept in description and passed only to
 * the detail fragment. The click handlers reach into that ProductDetailFragment for shop info,
 * stock, the quantity field and spec selection, so they only act once that fragment has loaded its
 * data. commodityNo is assigned only through setCommodityNo and read by the comment tab, while
 * updateCartButton switches the two purchase buttons on or off.
 */
package cn.com.pritatec.b2c.m.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pritatec.b2c.adapter.TitledFragmentPagerAdapter;
import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.m.main.MainTabController;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.b2c.utils.LoginNavigator;
import cn.com.pritatec.b2c.utils.xiaoneng.XiaoNengHelper;
import cn.com.pritatec.b2c.view.MoreDialog;
import cn.com.pritatec.libs.b2c.api.CartApi;
import cn.com.pritatec.libs.b2c.api.UserApi;
import cn.com.pritatec.libs.b2c.data.base.ResponseModel;
import cn.com.pritatec.libs.b2c.data.request.AddCartParam;
import cn.com.pritatec.libs.b2c.data.request.RecordXNChart;
import cn.com.pritatec.libs.b2c.data.response.UserInfo;

import com.gxz.PagerSlidingTabStrip;
import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.ActivityStarter;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.base.utils.text.number.NumberUtils;

import java.util.ArrayList;

/**
 * 商品展示
 *
 */
public class MainProductActivity extends BaseActivity {

    @BindView(R.id.tabs) PagerSlidingTabStrip tabs;
    @BindView(R.id.pager) ViewPager           pager;

    @BindView(R.id.connectionShop) TextView connectionShop;
    @BindView(R.id.addCartView) TextView addCartView;
    @BindView(R.id.toSettlementView) TextView toSettlementView;

    /**
     * Holds the ProductDetailFragment built in initTab, typed as Fragment, so every handler casts
     * it before reading shop info, stock or the product id.
     */
    private Fragment mProductDetailFragment;

    private MoreDialog mMoreDialog;
    /**
     * Re-read from the detail fragment's view on each purchase click; it is the quantity field
     * whose text becomes the buy count.
     */
    private TextView inputView;

    /**
     * 商品编号
     */
    public static final String KEY_PRODUCT_ID = "productId";

    /**
     * 商品编号
     */
    private String description;

    /**
     * 公共商品ID
     */
    private String commodityNo;

    /**
     * Returns false so the base class adds no navbar; this layout has its own back and more
     * buttons.
     */
    @Override protected boolean needCreateNavbar() {
        return false;
    }

    /**
     * The order matters: views must be bound before initTab touches pager and tabs, and
     * fetchIntentData must run first because initTab copies description into the detail fragment's
     * arguments.
     */
    @Override protected void onCreate( Bundle bundle ) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main_product);
        ButterKnife.bind(this);
        fetchIntentData();
        initTab();
    }

    /**
     * 拿取跳转传入数据
     */
    private void fetchIntentData() {
        Intent intent = getIntent();
        // If the extra is absent, description stays null and the detail fragment receives a null
        // key.
        description = intent.getStringExtra(KEY_PRODUCT_ID);
    }

    private void initTab() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add("商品");
        titles.add("详情");
        titles.add("评价");
        ArrayList<Fragment> fragments = new ArrayList<>();
        Bundle arg = new Bundle();
        // Only the detail tab receives the product key. The comment tab has no arguments and reads
        // commodityNo from this activity when it becomes visible.
        arg.putString(KEY_PRODUCT_ID, description);
        fragments.clear();
        mProductDetailFragment = ProductDetailFragment.getInstance(arg);
        fragments.add(mProductDetailFragment);
        fragments.add(ProductImageTextDetailFragment.getInstance());
        fragments.add(ProductCommentFragment.getInstance());
        // All three pages stay added, so a tab shown straight from the first one is attached when it reads this activity.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabs.setViewPager(pager);
        // The page always opens on the first tab, 商品.
        pager.setCurrentItem(0);

    }

    /**
     * 商品实体页面
     *
     * @param context 调用者
     * @param descOrId 商品描述 or 商品ID
     */
    public static void open( Context context, String descOrId ) {
        // Same as openIntent followed by a start, for callers that don't need the Intent itself.
        Intent data = openIntent(context, descOrId);
        ActivityStarter.startActivity(context, data);
    }

    /**
     * 商品实体页面
     *
     * @param context 调用者
     * @param descOrId 商品描述 or 商品ID
     */
    public static Intent openIntent( Context context, String descOrId ) {
        Intent data = new Intent(context, MainProductActivity.class);
        data.putExtra(KEY_PRODUCT_ID, descOrId);
        return data;
    }

    /**
     * Back only leaves the page from the first tab; from 详情 or 评价 it returns to 商品 instead.
     */
    @OnClick(R.id.back) void back() {
        if (pager.getCurrentItem() == 0) {
            finish();
        } else {
            pager.setCurrentItem(0);
        }
    }

    /**
     * The dialog is created on the first click and the same instance is shown again on later
     * clicks.
     */
    @OnClick(R.id.more) void more() {
        if (mMoreDialog == null) {
            mMoreDialog = new MoreDialog(mContext);
        }
        mMoreDialog.show();
    }

    /**
     * Needs a logged-in user and shop info with a XiaoNeng setting id from the detail fragment. It
     * then fetches the user info, registers that user with XiaoNeng and opens a chat with the
     * shop, passing description as the product. The chat is recorded on the server only when it
     * actually starts. If registration fails, 链接客服超时 is shown instead.
     */
    @OnClick(R.id.connectionShop) void connectShop() {
        // requireLogin returns true when the user still has to log in, and the click stops there.
        if (LoginNavigator.requireLogin(mContext)) {
            return;
        }
        // Unlike toShopHome, this cast and the reads below have no null check; they rely on
        // initTab having set the field.
        ProductDetailFragment fragment = (ProductDetailFragment) mProductDetailFragment;
        if (fragment.shopInfo == null || StringUtils.isBlank(fragment.shopInfo.getXnSettingId())) {
            ToastUtils.showToast(R.string.custom_service);
            return;
        }
        UserApi.fetchUserInfo(this, new CommonCallback<UserInfo>() {
            @Override public void onHandleResponse( UserInfo response ) {
                        if (XiaoNengHelper.registerUser(response)) {
                            // shopInfo is read again inside the callback, so the values used are
                            // those the fragment holds when the user info arrives.
                            if (XiaoNengHelper.startChatForCompany(mContext, fragment.shopInfo.getShopName(), null, description, fragment.shopInfo.getXnSettingId())) {
                                recordXNChat(fragment.shopInfo.getShopId(), fragment.shopInfo.getXnSettingId());
                            }
                        } else {
                            Toast.makeText(mContext, "链接客服超时", Toast.LENGTH_SHORT).show();
                        }
            }

            @Override public boolean onHandleFailure( Exception error, String msg ) {
                return super.onHandleFailure(error, msg);
            }
        });
    }

    /**
     * Runs without waiting on the result: a reply's message is only logged, and a failure returns
     * true without calling the base failure handler.
     */
    public void recordXNChat( String shopId, String xnSettingId ) {
        RecordXNChart recordXNChart = new RecordXNChart();
        recordXNChart.setShopId(shopId);
        recordXNChart.setXnSettingId(xnSettingId);
        UserApi.recordXNChat(this, recordXNChart, new CommonCallback<ResponseModel>() {

            @Override public void onHandleResponse( ResponseModel response ) {
                Log.d("response", String.valueOf(response.getMessage()));
            }

            @Override public boolean onHandleFailure( Exception error, String msg ) {
                return true;
            }

        });

    }

    /**
     * Opens the main tab screen on its Cart tab instead of a separate cart page.
     */
    @OnClick(R.id.toCart) void toCart() {
        startActivity(IntentUtils.mainTabIntent(mContext, MainTabController.TabTag.Cart));
    }

    /**
     * Does nothing when the detail fragment has no shop info or the shop id is blank, for example
     * before its data has loaded.
     */
    @OnClick(R.id.shopHome) void toShopHome() {
        if (mProductDetailFragment == null) {
            return;
        }
        ProductDetailFragment fragment = (ProductDetailFragment) mProductDetailFragment;
        if (fragment == null || fragment.getShopInfo() == null || StringUtils.isBlank(fragment.getShopInfo().getShopId())) {
            return;
        }
        startActivity(IntentUtils.shopHomeIntent(this, fragment.getShopInfo().getShopId()));
    }

    /**
     * Checks run in order: quantity, then stock, then login. For example, with stock 3, input "5"
     * shows 库存不足! and input "0" shows 至少要购买一件哦. Only a count from 1 to stock reaches addCart, and
     * only when no login is required.
     */
    @OnClick(R.id.addCartView) public void onClickAddCartView() {
        // The click is ignored while the detail fragment has no view, so there is no quantity
        // field to read.
        if (mProductDetailFragment != null && mProductDetailFragment.getView() != null) {
            inputView = (TextView) mProductDetailFragment.getView().findViewById(R.id.inputView);
            if (inputView != null) {
                int num = NumberUtils.toInt(inputView.getText().toString());
                if (num < 1) {
                    ToastUtils.showToast("至少要购买一件哦");
                } else if (mProductDetailFragment instanceof ProductDetailFragment && num > ((ProductDetailFragment) mProductDetailFragment)
                        .stock) {
                    ToastUtils.showToast("库存不足!");
                } else if (!LoginNavigator.requireLogin(mContext)) {
                    addCart(num);
                }
            }
        }
    }

    /**
     * Returns before showing progress when specs are incomplete. Once progress is shown, both the
     * success and failure callbacks hide it. On success the server's message is shown if it has
     * one, otherwise 添加成功.
     */
    private void addCart( int num ) {
        if (mProductDetailFragment == null || !(mProductDetailFragment instanceof ProductDetailFragment)) {
            return;
        }
        if (!((ProductDetailFragment) mProductDetailFragment).checkSelectAllSpec()) {
            return;
        }
        showProgress();
        AddCartParam param = new AddCartParam();
        param.setProdNo(((ProductDetailFragment) mProductDetailFragment).getProductId());
        param.setNum(num);
        param.setSellType("1");
        CartApi.addCart(this, param, new CommonCallback<ResponseModel>() {

            @Override public boolean onHandleFailure( Exception e, String errMsg ) {
                hideProgress();
                return super.onHandleFailure(e, errMsg);
            }

            @Override public void onHandleResponse( ResponseModel response ) {
                hideProgress();
                String desc = response.getMessage();
                if (StringUtils.isNotBlank(desc)) {
                    ToastUtils.showToast(desc);
                } else {
                    ToastUtils.showToast("添加成功");
                }
            }
        });
    }

    /**
     * Uses the same quantity and stock checks as add-to-cart. It then needs login and all specs
     * selected, and opens the single-product order screen with the product id and count instead of
     * calling the cart API.
     */
    @OnClick(R.id.toSettlementView) public void onClickToSettlementView() {
        if (mProductDetailFragment != null && mProductDetailFragment.getView() != null) {
            inputView = (TextView) mProductDetailFragment.getView().findViewById(R.id.inputView);
            if (inputView != null) {
                int num = NumberUtils.toInt(inputView.getText().toString());
                if (num < 1) {
                    ToastUtils.showToast("至少要购买一件哦");
                } else if (mProductDetailFragment instanceof ProductDetailFragment && num > ((ProductDetailFragment) mProductDetailFragment)
                        .stock) {
                    ToastUtils.showToast("库存不足!");
                } else if (!LoginNavigator.requireLogin(mContext) && mProductDetailFragment != null && mProductDetailFragment instanceof
                        ProductDetailFragment) {
                    if (((ProductDetailFragment) mProductDetailFragment).checkSelectAllSpec()) {
                        startActivity(IntentUtils.singleProductOrderIntent(mContext, ((ProductDetailFragment) mProductDetailFragment)
                                .getProductId(), num));
                    }
                }
            }
        }
    }

    /**
     * Chainable setter. A later value does not reach the detail fragment's arguments, but
     * connectShop reads the current value when it opens a chat.
     */
    public MainProductActivity setDescription( String description ) {
        this.description = description;
        return this;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The comment tab reads this value each time it becomes visible, so a new value is picked up
     * the next time the tab is shown.
     */
    public MainProductActivity setCommodityNo( String commodityNo ) {
        this.commodityNo = commodityNo;
        return this;
    }

    public String getCommodityNo() {
        return commodityNo;
    }

    /**
     * When enabled, add-to-cart turns yellow and checkout red. When disabled, both turn gray and
     * stop taking clicks.
     */
    public void updateCartButton( boolean enable ) {
        if (enable) {
            addCartView.setEnabled(true);
            toSettlementView.setEnabled(true);
            addCartView.setBackgroundColor(ToastUtils.getColor(R.color.yellow));
            toSettlementView.setBackgroundColor(ToastUtils.getColor(R.color.red));
        } else {
            addCartView.setEnabled(false);
            toSettlementView.setEnabled(false);
            addCartView.setBackgroundColor(ToastUtils.getColor(R.color.text_gray));
            toSettlementView.setBackgroundColor(ToastUtils.getColor(R.color.text_gray));
        }
    }
}
