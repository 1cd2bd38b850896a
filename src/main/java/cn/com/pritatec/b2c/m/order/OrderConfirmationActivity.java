/*
 * Drives the order confirmation screen: it loads a priced order for either one product or a list
 * of products, then fills the address, amounts, coupons, promotions and item list from the
 * response. The user can change the address, coupon, promotion and invoice before submitting. Each
 * load or change request routes its result through the same success and failure handlers, so every
 * change redraws the whole screen from fresh server data. Each change request made after loading
 * sends the orderNo kept from the last response. The submit button is enabled or disabled by the
 * address state and by failures, and submission sends only the orderNo and the buyer messages
 * collected per shop.
 */
package cn.com.pritatec.b2c.m.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pritatec.b2c.adapter.OrderConfirmationAdapter;
import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.b2c.view.ChoosePayShippingDialog;
import cn.com.pritatec.b2c.view.DListView;
import cn.com.pritatec.b2c.view.InPutMessageDialog;
import cn.com.pritatec.b2c.view.MoreDialog;
import cn.com.pritatec.b2c.view.SalesPromotionDialog;
import cn.com.pritatec.b2c.view.helper.ScrollViewHelper;
import cn.com.pritatec.libs.b2c.api.ActivityApi;
import cn.com.pritatec.libs.b2c.api.CouponApi;
import cn.com.pritatec.libs.b2c.api.OrderApi;
import cn.com.pritatec.libs.b2c.data.code.CodeMap;
import cn.com.pritatec.libs.b2c.data.request.ActivityParam;
import cn.com.pritatec.libs.b2c.data.request.OrderConfirmParam;
import cn.com.pritatec.libs.b2c.data.request.SingleProductSettlementInfoParam;
import cn.com.pritatec.libs.b2c.data.request.SubmitOrderParam;
import cn.com.pritatec.libs.b2c.data.response.OrderConfirmDataResponse;
import cn.com.pritatec.libs.b2c.data.response.OrderDataBean;
import cn.com.pritatec.libs.b2c.data.response.SubmitOrderData;
import cn.com.pritatec.libs.b2c.data.response.SubmitOrderResultData;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:订单确认页
 */
public class OrderConfirmationActivity extends BaseActivity implements SalesPromotionDialog.ActivitySelectListener {
    /**
     * Views injected by ButterKnife.bind in onCreate; they stay null until that call, so nothing
     * may touch them before it.
     */
    @BindView(R.id.noAddress)
    TextView noAddress;

    @BindView(R.id.nameAndPhone)
    TextView nameAndPhone;

    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.isSupportShipping)
    TextView isSupportShipping;

    @BindView(R.id.activityName)
    TextView activityName;

    @BindView(R.id.feeTotal)
    TextView feeTotal;

    @BindView(R.id.orderPriceTotal)
    TextView orderPriceTotal;

    @BindView(R.id.discountAmount)
    TextView discountAmount;

    @BindView(R.id.expressMoney)
    TextView expressMoney;

    @BindView(R.id.pay)
    TextView pay;

    @BindView(R.id.shipping)
    TextView shipping;

    @BindView(R.id.couponInfo)
    TextView couponInfo;

    @BindView(R.id.bill)
    TextView bill;

    @BindView(R.id.orderProductList)
    DListView orderProductList;

    @BindView(R.id.couponName)
    TextView couponName;

    @BindView(R.id.billType)
    TextView billType;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.billDetail)
    TextView billDetail;

    @BindView(R.id.submitOrder)
    TextView submitOrder;

    @BindView(R.id.cancelCoupon)
    LinearLayout cancelCoupon;

    @BindView(R.id.cancelActivity)
    LinearLayout cancelActivity;

    //订单列表
    private List<OrderDataBean.ShoppingListBean> mDataList = CollectionUtils.newArrayList();
    /**
     * Created in initProductListView over mDataList. updateShopList mutates that same list in
     * place and then notifies this adapter, so the list reference must not be replaced.
     */
    private OrderConfirmationAdapter adapter;
    /**
     * Value read under KEY_PRODS. It is sent as the product string for a multi-product confirm, or
     * as the product number for a single-product settlement; when blank, neither load request is
     * made and the screen stays empty.
     */
    private String prods;
    /**
     * Request codes given to startActivityForResult and matched in onActivityResult; the three
     * must stay distinct, and zero is still a valid request code.
     */
    public static final int SELECT_ADDRESS_RESULT = 0;
    public static final int BILL_FOR_RESULT = 1;
    public static final int SELECT_COUPON = 0x02;
    /**
     * Extra key for the flag that selects the single-product settlement request instead of the
     * multi-product confirm request.
     */
    public static String KEY_SINGLE_PRODUCT = "key_single_product";
    private boolean isSingleProduct = false;
    public static String KEY_PRODS = "prods";
    /**
     * Extra key for the quantity sent with a single-product settlement; fetchIntentData falls back
     * to 1 when it is absent.
     */
    public static String KEY_SINGLE_PRODUCT_NUM = "key_single_product_num";
    private int singleProductNum;
    public static String KEY_IS_FRESH = "isFresh";
    /**
     * Last non-empty list of usable coupons. An empty response leaves the old list here but sets
     * couponTotal to 0, which is what toCouponInfo checks before passing this list on.
     */
    private List<OrderDataBean.AvailableCouponsBean> orderCoupons;
    /**
     * Number of the selected coupon. It is set to an empty string when a response has no selected
     * coupon, and overwritten by the coupon picker result just before the enable request.
     */
    private String couponsNo;
    private int couponTotal = 0;
    /**
     * Server order number from the latest response, sent by every follow-up request and by submit;
     * null until the first load succeeds.
     */
    private String orderNo;
    /**
     * Needed before a promotion can be chosen; selectActivity refuses while it is blank.
     */
    private String districtNo;
    private MoreDialog moreDialog;

    /**
     * Pay and shipping ways keep these values in this class; their titles fill the pay and
     * shipping labels on each refresh, and payWay is handed to the result screen.
     */
    private CodeMap.PayWay payWay = CodeMap.PayWay.Online;
    private CodeMap.ShippingWay shippingWay = CodeMap.ShippingWay.Seller;
    /**
     * Invoice state sent to and returned from the invoice screen. Only "1" means an invoice is
     * wanted; any other returned value resets the title to empty and the type to "1".
     */
    private String useInvoice = "2";
    private String invoiceTitle = "";
    private String invoiceTitleType = "1";
    /**
     * Comma-terminated text rebuilt by buildMessage from shopMessages and trimmed by
     * deleteLastComma on submit.
     */
    private String buyerMessage = "";
    /**
     * Insertion order keeps shops in the order their first message was confirmed, so the joined
     * buyer message has a stable order.
     */
    private final Map<String, String> shopMessages = new LinkedHashMap<>();

    //选择支付方式和送货方式的dialog
    private ChoosePayShippingDialog choosePayShippingDialog;
    //选择优惠的dialog
    private SalesPromotionDialog salesPromotionDialog;
    /**
     * Selectable promotions; only replaced by a non-empty list, so a response without options
     * keeps the previous ones for the dialog.
     */
    private List<OrderDataBean.ActivityDoListBean> activityDoList;
    /**
     * True when no promotion is currently applied; passed to the promotion dialog together with
     * the options.
     */
    private boolean isRemoveActivity = false;
    /**
     * Fee total from the latest response, kept unformatted so the result screen receives the
     * number itself.
     */
    private double amountPayable;

    /**
     * Order matters: views must be bound before initView uses them, and fetchIntentData must fill
     * prods and isSingleProduct before initData chooses a request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirmation);
        ButterKnife.bind(this);
        //初始化
        initView();
        //获取Intent内容
        fetchIntentData();
        //请求网络数据
        initData();
    }

    /**
     * Sets the title and a right-side icon; the more dialog is created on the first tap, and the
     * same instance is shown on later taps.
     */
    @Override
    protected void onNavbarCreate(NavbarHelper navbarHelper) {
        super.onNavbarCreate(navbarHelper);
        navbarHelper.setCenterText("订单确认");
        navbarHelper.setRightDrawables(R.drawable.ic_more);
        navbarHelper.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreDialog == null)
                    moreDialog = new MoreDialog(mContext);
                moreDialog.show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取Intent内容
     */
    private void fetchIntentData() {
        // Missing extras give a null prods, false and 1 respectively; a null prods makes both load
        // methods skip their request.
        prods = getIntent().getStringExtra(KEY_PRODS);
        isSingleProduct = getIntent().getBooleanExtra(KEY_SINGLE_PRODUCT, false);
        singleProductNum = getIntent().getIntExtra(KEY_SINGLE_PRODUCT_NUM, 1);
    }

    /**
     * Besides onCreate, this reruns from onActivityResult when the address screen reports an empty
     * list, reloading from prods rather than switching the address of orderNo.
     */
    private void initData() {
        if (isSingleProduct) {
            querySingleProductSettlementInfo();
        } else {
            QueryOrderConfirm();
        }
    }

    /**
     * 初始化
     */
    private void initView() {
        initScrollView();
        initProductListView();
    }

    private void initProductListView() {
        adapter = new OrderConfirmationAdapter(this, mDataList);
        orderProductList.setAdapter(adapter);
    }

    private void initScrollView() {
        ScrollViewHelper.setup(scrollView);
    }

    /**
     * Loads confirmation data for the product string; the progress shown here is hidden by
     * mOnHandleResponse or mOnHandleFailure.
     */
    private void QueryOrderConfirm() {
        if (!StringUtils.isBlank(prods)) {
            showProgress();
            OrderConfirmParam param = new OrderConfirmParam();
            param.setProds(prods);
            OrderApi.confirmOrderResult(this, param, new CommonCallback<OrderConfirmDataResponse>() {
                @Override
                public boolean onHandleFailure(Exception e, String message) {
                    return mOnHandleFailure(message);
                }

                @Override
                public void onHandleResponse(OrderConfirmDataResponse data) {
                    mOnHandleResponse(data);
                }
            });
        }
    }

    /**
     * 获取单个商品信息
     */
    private void querySingleProductSettlementInfo() {
        // Works like QueryOrderConfirm but sends prods as one product number with a quantity, e.g.
        // 3 when the caller put 3 under KEY_SINGLE_PRODUCT_NUM.
        if (!StringUtils.isBlank(prods)) {
            showProgress();
            SingleProductSettlementInfoParam param = new SingleProductSettlementInfoParam();
            param.setProdNo(prods);
            param.setNum(singleProductNum);

            OrderApi.getSettlementResult(this, param, new CommonCallback<OrderConfirmDataResponse>() {
                @Override
                public boolean onHandleFailure(Exception e, String message) {
                    return mOnHandleFailure(message);
                }

                @Override
                public void onHandleResponse(OrderConfirmDataResponse data) {
                    mOnHandleResponse(data);
                }
            });
        }
    }

    /**
     * Shared success path for every load and change request. A null response disables submit and
     * leaves the previous values on screen; a response without order data changes nothing but the
     * progress.
     */
    private void mOnHandleResponse(OrderConfirmDataResponse data) {
        hideProgress();
        if (data != null) {
            if (data != null) {
                initDataView(data.getOrderData());
            }
        } else {
            submitStatus(false);
        }
    }

    /**
     * Shared failure path. showLoginViewIfNeed runs before the progress is hidden; when it returns
     * true, the submit state and message are left alone, otherwise submit is disabled and the
     * server message is toasted. It returns true in both cases.
     */
    private boolean mOnHandleFailure(String message) {
        boolean showLoginViewIfNeed = showLoginViewIfNeed();
        hideProgress();
        if (!showLoginViewIfNeed) {
            submitStatus(false);
            ToastUtils.show(message);
        }
        return true;
    }

    /**
     * The address is applied first because it alone decides whether submit is enabled. orderNo and
     * districtNo are kept for every later request; districtNo keeps its previous value when the
     * response has no address.
     */
    private void initDataView(OrderDataBean data) {
        // Pay and shipping labels are reset from the fields rather than from the data, and the
        // selected coupon is applied last, so couponsNo ends up matching this response.
        if (data != null) {
            //送货至
            updateShippingAddress(data.getOrderAddress());
            // Overwritten on every response, so a response without an order number also clears the
            // number that later requests send.
            orderNo = data.getOrderNo();
            if (data.getOrderAddress() != null) {
                districtNo = data.getOrderAddress().getDistrict();
            }
            //更新金额的数据
            updateMoney(data);
            //更新可用优惠券的信息
            updateOrderCoupons(data.getAvailableCoupons());
            //支付与送货方式
            updatePayAndShipping(payWay.getTitle(), shippingWay.getTitle());
            //订单列表
            updateShopList(data.getShoppingList());
            //更新营销活动
            updateActivity(data.getActivity(), data.getActivityDoList());
            //更新已选中的优惠券信息
            updateCouponView(data.getSelectOrderCouponVo());
        }
    }

    /**
     * 订单列表
     *
     * @param shoppingListBeanList
     */
    private void updateShopList(List<OrderDataBean.ShoppingListBean> shoppingListBeanList) {
        // A null or empty list leaves the previous items displayed; otherwise the shared list is
        // refilled so the adapter sees the new items.
        if (CollectionUtils.isNotEmpty(shoppingListBeanList)) {
            mDataList.clear();
            mDataList.addAll(shoppingListBeanList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 送货至
     *
     * @param orderAddress
     */
    private void updateShippingAddress(OrderDataBean.OrderAddressBean orderAddress) {
        if (orderAddress != null) {
            noAddress.setVisibility(View.GONE);
            nameAndPhone.setVisibility(View.VISIBLE);
            address.setVisibility(View.VISIBLE);
            nameAndPhone.setText(String.format("%s\b\b%s", orderAddress.getRealName(), orderAddress.getCellphone()));
            // Parts are concatenated with no separators, e.g. "A", "B", "C" and "12 Road" give
            // "ABC12 Road".
            address.setText(String.format("%s%s%s%s", orderAddress.getProvinceName(), orderAddress.getCityName(),
                    orderAddress.getDistrictName(), orderAddress.getAddress()));
            // Non-blank seller names are shown as a notice and disable submit; only an address
            // with blank seller names enables submit.
            if (StringUtils.isBlank(orderAddress.getSellerNames())) {
                isSupportShipping.setVisibility(View.GONE);
                submitStatus(true);
            } else {
                submitStatus(false);
                isSupportShipping.setText(orderAddress.getSellerNames());
                isSupportShipping.setVisibility(View.VISIBLE);
            }
        } else {
            noAddress.setVisibility(View.VISIBLE);
            nameAndPhone.setVisibility(View.GONE);
            address.setVisibility(View.GONE);
            isSupportShipping.setVisibility(View.GONE);
            submitStatus(false);
        }
    }

    /**
     * 现在金额 -- 订单金额
     *
     * @param data
     */
    private void updateMoney(OrderDataBean data) {
        //应付款项
        amountPayable = data.getFeeTotal();
        // The label gets AppUtils.formatMoney text, while amountPayable keeps the raw number for
        // the result screen.
        feeTotal.setText(AppUtils.formatMoney(amountPayable));
        //商品金额
        orderPriceTotal.setText(AppUtils.formatMoney(data.getPriceTotal()));
        //优惠金额
        discountAmount.setText(AppUtils.formatMoney(data.getTotalDiscountFee()));
        //运费金额
        expressMoney.setText(AppUtils.formatMoney(data.getDeliveryFeeTotal()));
    }

    /**
     * 更新当前营销活动信息
     *
     * @param activity
     * @param activityDoList
     */
    private void updateActivity(OrderDataBean.ActivityBean activity, List<OrderDataBean.ActivityDoListBean> activityDoList) {
        // A blank activity name counts as no promotion: the label is cleared, the cancel control
        // hidden and isRemoveActivity set to true.
        if (activity != null && StringUtils.noneBlank(activity.getActivityName())) {
            activityName.setText(activity.getActivityName());
            cancelActivity.setVisibility(View.VISIBLE);
            isRemoveActivity = false;
        } else {
            activityName.setText("");
            cancelActivity.setVisibility(View.GONE);
            isRemoveActivity = true;
        }
        if (CollectionUtils.isNotEmpty(activityDoList)) {
            this.activityDoList = activityDoList;
        }
    }

    /**
     * 更新当前优惠券信息
     *
     * @param couponsVo
     */
    private void updateCouponView(OrderDataBean.AvailableCouponsBean couponsVo) {
        // The empty couponsNo set below is what the coupon picker and queryDelCouActivity receive
        // when no coupon is selected.
        if (couponsVo != null) {
            couponName.setText(couponsVo.getCouponsName());
            couponsNo = couponsVo.getCouponsNo();
            cancelCoupon.setVisibility(View.VISIBLE);
        } else {
            couponName.setText("");
            couponsNo = "";
            cancelCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * 更新可用优惠券的信息
     *
     * @param orderCoupons
     */
    private void updateOrderCoupons(List<OrderDataBean.AvailableCouponsBean> orderCoupons) {
        // For example, three coupons set couponTotal to 3 and put 3 into the label; null or empty
        // sets 0, which toCouponInfo treats as having none.
        if (CollectionUtils.isEmpty(orderCoupons)) {
            couponTotal = 0;
        } else {
            couponTotal = orderCoupons.size();
            this.orderCoupons = orderCoupons;
        }
        couponInfo.setText(String.format("优惠券(%s张可用)", couponTotal));
    }

    /**
     * 支付与送货方式
     *
     * @param payMode
     * @param deliveryMode
     */
    private void updatePayAndShipping(String payMode,
                                      String deliveryMode) {
        pay.setText(payMode);
        shipping.setText(deliveryMode);
    }

    /**
     * Sends only orderNo after an address has been picked; the chosen address comes back in the
     * response and is drawn by initDataView.
     */
    private void switchAddress() {
        showProgress();
        OrderConfirmParam param = new OrderConfirmParam();
        param.setOrderNo(orderNo);
        OrderApi.switchAddress(this, param, new CommonCallback<OrderConfirmDataResponse>() {
            @Override
            public boolean onHandleFailure(Exception e, String message) {
                return mOnHandleFailure(message);
            }

            @Override
            public void onHandleResponse(OrderConfirmDataResponse data) {
                mOnHandleResponse(data);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without data are ignored, so backing out of any sub-screen
        // leaves the order untouched.
        if (RESULT_OK != resultCode || data == null) {
            return;
        }
        switch (requestCode) {
            case SELECT_ADDRESS_RESULT:
                // When the address screen reports an empty list, the order is reloaded from the
                // intent data instead of switching the address of the existing order.
                boolean listIsEmpty = data.getBooleanExtra("listIsEmpty", false);
                if (listIsEmpty) {
                    initData();
                } else {
                    //切换送货地址
                    switchAddress();
                }
                break;
            case BILL_FOR_RESULT:
                // A missing extra leaves useInvoice null; only an exact "1" counts as wanting an
                // invoice, so null takes the no-invoice branch and is then passed as-is by the
                // next toBillInfo.
                useInvoice = data.getStringExtra("useInvoice");
                if ("1".equals(useInvoice)) {
                    billType.setVisibility(View.VISIBLE);
                    billDetail.setVisibility(View.VISIBLE);
                    invoiceTitle = data.getStringExtra("invoiceTitle");
                    invoiceTitleType = data.getStringExtra("invoiceTitleType");
                    bill.setText(data.getStringExtra("invoiceType"));
                    billType.setText(invoiceTitle);
                    billDetail.setText("发票明细--" + data.getStringExtra("detail"));
                } else {
                    billType.setVisibility(View.GONE);
                    billDetail.setVisibility(View.GONE);
                    bill.setText("不开发票");
                    invoiceTitle = "";
                    invoiceTitleType = "1";
                }
                break;
            case SELECT_COUPON:  //选中优惠券
                // The picked coupon number is stored before the request so
                // queryEnableCouponActivity sends it; the response then sets couponsNo again
                // through updateCouponView.
                couponsNo = data.getStringExtra("couponsNo");
                //请求服务器
                queryEnableCouponActivity();
                break;
        }

    }

    /**
     * 去订单提交结果页面
     *
     * @param order
     */
    private void toSubmitOrderResultActivity(String order) {
        // The result screen gets the server order number, the fee total from the last refresh and
        // the current payWay.
        SubmitOrderResultData resultData = new SubmitOrderResultData();
        resultData.setOrderNo(order);
        resultData.setFeeTotal(amountPayable);
        resultData.setPayWay(payWay);
        startActivity(IntentUtils.submitOrderResultIntent(this, resultData));
    }

    //==================================================点击事件===================================================

    /**
     * 营销活动
     */
    @OnClick(R.id.salesPromotion)
    void salesPromotion() {
        // The dialog is created once and reused; options and the removal flag are set on every
        // open, so it reflects the latest response.
        if (CollectionUtils.isEmpty(activityDoList)) {
            ToastUtils.show("当前无促销活动!");
        } else {
            if (salesPromotionDialog == null) {
                salesPromotionDialog = new SalesPromotionDialog(this);
            }
            salesPromotionDialog.setActivities(activityDoList, isRemoveActivity);
            salesPromotionDialog.setListener(this);
            salesPromotionDialog.show();
        }

    }

    /**
     * Callback from SalesPromotionDialog. districtNo is only set after a response that carries an
     * address, so without one the user is told to add an address first.
     */
    @Override
    public void selectActivity(OrderDataBean.ActivityDoListBean activity) {
        if (activity != null) {
            if (StringUtils.noneBlank(districtNo)) {
                //添加营销活动
                querySelectActivity(activity);
            } else {
                ToastUtils.show("您还没有添加地址,不能读取活动信息!");
            }
        }
    }

    /**
     * 选择营销活动
     *
     * @param activity
     */
    private void querySelectActivity(OrderDataBean.ActivityDoListBean activity) {
        // Sends the activity number, orderNo and districtNo; as with the other changes, the
        // response redraws the whole screen.
        if (activity == null) {
            ToastUtils.show("选择活动失败");
        } else {
            showProgress();
            ActivityParam param = new ActivityParam();
            param.setActivityNo(activity.getActivityNo());
            param.setOrderNo(orderNo);
            param.setDistrictNo(districtNo);
            ActivityApi.selectActivity(this, param, new CommonCallback<OrderConfirmDataResponse>() {
                @Override
                public boolean onHandleFailure(Exception e, String message) {
                    return mOnHandleFailure(message);
                }

                @Override
                public void onHandleResponse(OrderConfirmDataResponse data) {
                    mOnHandleResponse(data);
                }
            });
        }
    }

    /**
     * 删除营销活动
     */
    private void queryRemoveActivity() {
        // Sends only orderNo; when the response carries no activity name, updateActivity hides the
        // cancel control and marks the promotion as removed.
        showProgress();
        ActivityParam param = new ActivityParam();
        param.setOrderNo(orderNo);
        ActivityApi.removeActivity(this, param, new CommonCallback<OrderConfirmDataResponse>() {
            @Override
            public boolean onHandleFailure(Exception e, String message) {
                return mOnHandleFailure(message);
            }

            @Override
            public void onHandleResponse(OrderConfirmDataResponse data) {
                mOnHandleResponse(data);
            }
        });
    }

    /**
     * 去往优惠券的选择界面
     */
    @OnClick(R.id.toCouponInfo)
    void toCouponInfo() {
        // Guarded by couponTotal rather than orderCoupons, because orderCoupons may still hold an
        // old list after a response with no coupons.
        if (couponTotal == 0) {
            ToastUtils.show("您没有可用的优惠券");
        } else {
            startActivityForResult(IntentUtils.enableCouponIntent(this, orderCoupons, couponsNo), SELECT_COUPON);
        }
    }

    @OnClick(R.id.cancelCoupon)
    void cancelCoupon() {
        //删除优惠券
        queryDelCouActivity();
    }

    @OnClick(R.id.cancelActivity)
    void cancelActivity() {
        queryRemoveActivity();
    }


    /**
     * 删除优惠券
     */
    private void queryDelCouActivity() {
        // Sends the current couponsNo with orderNo; the selected coupon in the response then
        // redraws the coupon row through updateCouponView.
        showProgress();
        OrderConfirmParam param = new OrderConfirmParam();
        param.setCouponsNo(couponsNo);
        param.setOrderNo(orderNo);
        CouponApi.deleteCoupons(this, param, new CommonCallback<OrderConfirmDataResponse>() {
            @Override
            public boolean onHandleFailure(Exception e, String message) {
                return mOnHandleFailure(message);
            }

            @Override
            public void onHandleResponse(OrderConfirmDataResponse data) {
                mOnHandleResponse(data);
            }
        });
    }


    /**
     * 优惠券
     */
    private void queryEnableCouponActivity() {
        // Applies the couponsNo just stored from the picker result; the response redraws the
        // amounts and the coupon row.
        showProgress();
        OrderConfirmParam param = new OrderConfirmParam();
        param.setCouponsNo(couponsNo);
        param.setOrderNo(orderNo);
        CouponApi.enableCouActivity(this, param, new CommonCallback<OrderConfirmDataResponse>() {
            @Override
            public boolean onHandleFailure(Exception e, String message) {
                return mOnHandleFailure(message);
            }

            @Override
            public void onHandleResponse(OrderConfirmDataResponse data) {
                mOnHandleResponse(data);
            }
        });
    }

    /**
     * The dialog is created on the first tap and reused after that.
     */
    @OnClick(R.id.payAndShipping)
    void payAndShipping() {
        if (choosePayShippingDialog == null) {
            choosePayShippingDialog = new ChoosePayShippingDialog(this);
        }
        choosePayShippingDialog.show();
    }

    /**
     * 送货地址
     */
    @OnClick(R.id.toshippingAddress)
    void toShippingAddress() {
        // The result comes back under SELECT_ADDRESS_RESULT, where it either reloads or switches
        // the address of orderNo.
        startActivityForResult(IntentUtils.addressListIntent(this, orderNo, "saveFlag"), SELECT_ADDRESS_RESULT);
    }

    /**
     * 发票信息
     */
    @OnClick(R.id.toBillInfo)
    void toBillInfo() {
        // Passes the current invoice state so the invoice screen starts from it; the answer is
        // handled in the BILL_FOR_RESULT branch.
        startActivityForResult(IntentUtils.billInfoIntent(this, orderNo, useInvoice, invoiceTitle, invoiceTitleType), BILL_FOR_RESULT);
    }

    /**
     * 提交订单
     */
    @OnClick(R.id.submitOrder)
    void submitOrder() {
        // The trailing comma is cut before sending, e.g. "A_hi,B_ok," becomes "A_hi,B_ok".
        if (checkInfo()) {
            showProgress();
            SubmitOrderParam param = new SubmitOrderParam();
            param.setOrderNo(orderNo);
            param.setBuyerMessage(deleteLastComma(buyerMessage));
            OrderApi.submitOrder(this, param, new CommonCallback<SubmitOrderData>() {

                @Override
                public boolean onHandleFailure(Exception e, String message) {
                    // Unlike the shared failure path, this keeps submit enabled. When
                    // showLoginViewIfNeed returns false, it hides the progress and returns the
                    // base callback's result; otherwise it returns true without hiding the
                    // progress.
                    boolean b;
                    if (!showLoginViewIfNeed()) {
                        hideProgress();
                        b = super.onHandleFailure(e, message);
                    } else {
                        b = true;
                    }
                    return b;
                }

                @Override
                public void onHandleResponse(SubmitOrderData data) {
                    hideProgress();
                    // Navigates only when an order number comes back; otherwise the progress is
                    // hidden and the screen stays as it is.
                    if (data != null && data.getOrder() != null) {
                        toSubmitOrderResultActivity(data.getOrder());
                    }
                }
            });
        }
    }

    /**
     * 检测提交订单之前的数据--地址/联系方式/
     */
    private boolean checkInfo() {
        // Checks the text currently in the views, not the order data, so it relies on
        // updateShippingAddress having written them; it toasts the first missing item and returns
        // false.
        if (StringUtils.isBlank(nameAndPhone.getText().toString())) {
            ToastUtils.show("请填写收货人名称/联系电话");
        } else if (StringUtils.isBlank(address.getText().toString())) {
            ToastUtils.show("请填写收货人地址");
        } else {
            return true;
        }
        return false;
    }

    /**
     * 点击商品详情进入商品详情界面
     *
     * @param prodNo
     */
    public void toProductDetail(String prodNo) {
        if (StringUtils.noneBlank(prodNo)) {
            startActivity(IntentUtils.mainProductIntent(this, prodNo));
        }
    }

    /**
     * Confirming stores the text on the item, redraws the list and records it under the item's
     * shop name, so items of the same shop share one entry and the last confirm wins.
     */
    public void showInputMessage(final OrderDataBean.ShoppingListBean orderItemsBean) {
        if (orderItemsBean != null) {
            final InPutMessageDialog editDialog = new InPutMessageDialog(this);
            editDialog.setMessage(orderItemsBean.getMessage());
            editDialog.show();
            editDialog.setListener(new InPutMessageDialog.InputCallback() {
                @Override
                public void doCancel() {
                    editDialog.dismiss();
                }

                @Override
                public void doConfirm(String message) {
                    editDialog.dismiss();
                    if (adapter != null) {
                        orderItemsBean.setMessage(message);
                        adapter.notifyDataSetChanged();
                        buildMessage(orderItemsBean.getShopName(), message);
                    }
                }
            });
        }
    }

    private void buildMessage(String shopName, String message) {
        // Putting an existing shop again replaces its text without moving it, e.g. A, then B, then
        // A again still joins in the order A, B.
        shopMessages.put(shopName, message);
        // Each shop keeps its latest confirmed message as "shopName_message," so the string always ends in a comma.
        // For example, shop "A" with "hi" and then shop "B" with "ok" give "A_hi,B_ok,".
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : shopMessages.entrySet()) {
            sb.append(String.format("%s_%s", entry.getKey(), entry.getValue())).append(",");
        }
        buyerMessage = sb.toString();
    }

    private String deleteLastComma(String str) {
        // Drops the last character, which buildMessage always makes a comma; blank input, such as
        // the initial empty buyerMessage, gives an empty string.
        return StringUtils.isNotBlank(str) ? str.substring(0, str.length() - 1) : "";
    }

    /**
     * Only a valid address in updateShippingAddress turns submit on; failures, null responses and
     * address problems turn it off, changing the colour together with the enabled state.
     */
    private void submitStatus(boolean status) {
        if (status) {
            submitOrder.setBackgroundColor(ToastUtils.getColor(R.color.red));
            submitOrder.setEnabled(true);
        } else {
            submitOrder.setBackgroundColor(ToastUtils.getColor(R.color.text_gray));
            submitOrder.setEnabled(false);
        }
    }
}
