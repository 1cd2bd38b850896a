/*
 * Order confirmation screen. onCreate reads the product string, single-product flag and quantity
 * from the intent, then loads settlement data from either the single-product call or the cart
 * call; both feed initDataView and keep the pickup address list. The pay/shipping screen and the
 * invoice screen answer through onActivityResult under request codes 2 and 4, which rewrite
 * payWay, shippingWay, the consignee area, fees and invoice fields held on this activity.
 * Per-seller messages typed in showInputMessage are folded into buyerMessage, and submitOrder
 * sends orderData's order number with that text and then opens the result screen.
 */
package cn.com.pritatec.b2c.m.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pritatec.b2c.adapter.OrderDetailGoodsAdapter;
import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.common.ErrorCode;
import cn.com.pritatec.b2c.data.DefaultAddress;
import cn.com.pritatec.b2c.m.user.PayExpressStyleActivity;
import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.b2c.view.DListView;
import cn.com.pritatec.b2c.view.InPutMessageDialog;
import cn.com.pritatec.b2c.view.SalesPromotionDialog;
import cn.com.pritatec.b2c.view.helper.ScrollViewHelper;
import cn.com.pritatec.libs.b2c.api.OrderApi;
import cn.com.pritatec.libs.b2c.data.code.CodeMap;
import cn.com.pritatec.libs.b2c.data.request.OrderConfirmParam;
import cn.com.pritatec.libs.b2c.data.request.SingleProductSettlementInfoParam;
import cn.com.pritatec.libs.b2c.data.request.SubmitOrderParam;
import cn.com.pritatec.libs.b2c.data.response.OrderAddress;
import cn.com.pritatec.libs.b2c.data.response.OrderConfirmData;
import cn.com.pritatec.libs.b2c.data.response.OrderItemsBean;
import cn.com.pritatec.libs.b2c.data.response.SubmitOrderData;
import cn.com.pritatec.libs.b2c.data.response.SubmitOrderResultData;
import cn.com.pritatec.libs.b2c.data.response.TakeAddressListData;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

import java.util.List;

public class OrderConfirmActivity extends BaseActivity {

    /**
     * Intent extra keys: KEY_SINGLE_PRODUCT picks the single-product settlement call, and
     * KEY_SINGLE_PRODUCT_NUM supplies its quantity, which defaults to 1 when absent.
     */
    public static String KEY_SINGLE_PRODUCT = "key_single_product", KEY_SINGLE_PRODUCT_NUM = "key_single_product_num";
    /**
     * Key for the product string, which goes as prods to confirmOrder or as the product number in
     * single-product mode.
     */
    public static String KEY_PRODS = "prods";
    public static String KEY_IS_FRESH = "isFresh";

    /**
     * Goods rows shared with goodsListAdapter and refilled in place by updateCommodity. The items
     * also carry the per-seller messages that buildMessage reads.
     */
    private List<OrderItemsBean> mDataList = CollectionUtils.newArrayList();
    private DefaultAddress defaultAddress = new DefaultAddress();
    /**
     * Invoice state that is handed to the bill-info screen and rewritten from its result. "1" in
     * useInvoice means an invoice was chosen; the no-invoice paths reset the title to empty and
     * the title type to "1".
     */
    public String useInvoice = "2";
    public String invoiceTitle = "";
    public String invoiceTitleType = "1";
    private CodeMap.PayWay payWay = CodeMap.PayWay.Online; //Set PayWay.Online as default
    private CodeMap.ShippingWay shippingWay = CodeMap.ShippingWay.Seller; //Set ShippingWay.Seller as default

    @BindView(R.id.orderProductList) DListView orderProductList;
    @BindView(R.id.consigneeName) TextView consigneeName;
    @BindView(R.id.consigneeMobile) TextView consigneeMobile;
    @BindView(R.id.consigneeAddress) TextView consigneeAddress;
    @BindView(R.id.payStyle) TextView payStyle;
    @BindView(R.id.expressStyle) TextView expressStyle;
    @BindView(R.id.bill) TextView bill;
    @BindView(R.id.billType) TextView billType;
    @BindView(R.id.billDetail) TextView billDetail;
    @BindView(R.id.feeTotal) TextView feeTotal;
    @BindView(R.id.orderCoupon) TextView orderCoupon;
    @BindView(R.id.expressMoney) TextView expressMoney;
    @BindView(R.id.orderPriceTotal) TextView orderPriceTotal;
    @BindView(R.id.submitOrder) TextView submitOrder;
    @BindView(R.id.scrollView) ScrollView scrollView;

    private OrderDetailGoodsAdapter goodsListAdapter;
    private OrderAddress orderAddress;
    private OrderConfirmData.OrderDataBean orderData;
    private SalesPromotionDialog salesPromotionDialog;
    /**
     * Pickup addresses from the latest load. The field is replaced only by a non-empty list, so a
     * response without one keeps the earlier list.
     */
    private List<TakeAddressListData> takeAddressList;

    /**
     * Accumulated "seller_message," text; deleteLastComma trims the trailing comma before submit.
     */
    private String buyerMessage = "";
    private String prods;
    private boolean isSingleProduct = false;
    private int singleProductNum = 1;
    /*
     * Set when the user chooses a custom address in PayExpressStyleActivity,
     * so that reloaded order data does not overwrite it
     * */
    private boolean activityResultFlag;

    /**
     * Skips the call if prods is blank. Success re-enables submit even when data is null. Both
     * query paths refresh takeAddressList.
     */
    private void QueryOrderConfirm() {
        if (StringUtils.isBlank(prods)) {
            return;
        }
        showProgress();
        OrderConfirmParam param = new OrderConfirmParam();
        param.setProds(prods);
        OrderApi.confirmOrder(this, param, new CommonCallback<OrderConfirmData>() {
            @Override
            public void onHandleResponse(OrderConfirmData data) {
                hideProgress();
                submitStatus(true);
                if (data == null) {
                    return;
                }
                initDataView(data);
                updateTakeAddressList(data);
            }

            @Override public boolean onHandleFailure(Exception e, String errorMsg) {
                // The login check runs first. If it shows the login view, the failure counts as
                // handled and the submit button keeps its state; otherwise submit is disabled and
                // the base handler decides.
                boolean showLoginViewIfNeed = showLoginViewIfNeed();
                hideProgress();
                if (!showLoginViewIfNeed) {
                    submitStatus(false);
                    return super.onHandleFailure(e, errorMsg);
                }
                return true;
            }
        });
    }

    /**
     * Each entry is appended as "sellerNo_message,". For example, S1/"hi" then S2/"ok" gives
     * "S1_hi,S2_ok,". Every confirmed edit rebuilds the text from the items' current messages.
     */
    private void buildMessage() {
        buyerMessage = "";
        for (OrderItemsBean item : mDataList) {
            if (StringUtils.isNotBlank(item.getMessage())) {
                buyerMessage = String.format("%s%s_%s,", buyerMessage, item.getSellerNo(), item.getMessage());
            }
        }
    }

    /**
     * Checks the on-screen name, phone and address in that order. Only the first blank field gets
     * a toast, and true is returned only when all three hold text.
     */
    private boolean checkInfo() {
        if (StringUtils.isBlank(consigneeName.getText().toString())) {
            ToastUtils.show("请填写收货人名称");
        } else if (StringUtils.isBlank(consigneeMobile.getText().toString())) {
            ToastUtils.show("请填写收货人联系电话");
        } else if (StringUtils.isBlank(consigneeAddress.getText().toString())) {
            ToastUtils.show("请填写收货人地址");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Drops the last character unconditionally, relying on buildMessage's trailing comma:
     * "S1_hi,S2_ok," becomes "S1_hi,S2_ok". Blank input, including the initial "", gives "".
     */
    private String deleteLastComma(String msg) {
        return StringUtils.isNotBlank(msg) ? msg.substring(0, msg.length() - 1) : "";
    }

    /**
     * Defaults are not single product and quantity 1. prods may be null, and then both query
     * methods return without a request.
     */
    private void fetchIntentData() {
        prods = getIntent().getStringExtra(KEY_PRODS);
        isSingleProduct = getIntent().getBooleanExtra(KEY_SINGLE_PRODUCT, false);
        singleProductNum = getIntent().getIntExtra(KEY_SINGLE_PRODUCT_NUM, 1);
    }

    private void initData() {
        // In single-product mode prods is sent as one product number with singleProductNum;
        // otherwise it goes to confirmOrder unchanged.
        if (isSingleProduct) {
            querySingleProductSettlementInfo();
        } else {
            QueryOrderConfirm();
        }
    }

    private void initDataView(OrderConfirmData data) {
        orderData = data.getOrderData();
        if (orderData != null) {
            if (null != orderData.getOrderAddress()) {
                // Once a custom address has come back from the pay/shipping screen, reloads such
                // as onCallReload keep that address instead of the server one.
                if (!activityResultFlag) {
                    updateConsigneeInfo(orderData.getOrderAddress());
                }
            }
            updateCommodity(orderData);
            updateBillInfo(orderData);
            // Labels come from the locally held payWay and shippingWay, not from the response, so
            // a user's choice survives a reload.
            updatePayAndShipping(payWay.getTitle(), shippingWay.getTitle());
        }
    }

    private void initListView() {
        goodsListAdapter = new OrderDetailGoodsAdapter(this, mDataList);
    }

    private void initView() {
        initListView();
    }

    /**
     * Same flow as QueryOrderConfirm, but sends prods as the product number and singleProductNum
     * as the quantity.
     */
    private void querySingleProductSettlementInfo() {
        if (StringUtils.isBlank(prods)) {
            return;
        }
        showProgress();
        SingleProductSettlementInfoParam param = new SingleProductSettlementInfoParam();
        param.setProdNo(prods);
        param.setNum(singleProductNum);
        OrderApi.getSingleProductSettlementInfo(this, param, new CommonCallback<OrderConfirmData>() {
            @Override
            public void onHandleResponse(OrderConfirmData data) {
                hideProgress();
                submitStatus(true);
                if (data == null) {
                    return;
                }
                initDataView(data);
                updateTakeAddressList(data);
            }

            @Override public boolean onHandleFailure(Exception e, String errorMsg) {
                boolean showLoginViewIfNeed = showLoginViewIfNeed();
                hideProgress();
                if (!showLoginViewIfNeed) {
                    submitStatus(false);
                    return super.onHandleFailure(e, errorMsg);
                }
                return true;
            }
        });
    }

    /**
     * 提交订单状态
     *
     * @param enable 是否可点击
     */
    private void submitStatus(boolean enable) {
        if (enable) {
            submitOrder.setBackgroundColor(ToastUtils.getColor(R.color.red));
            submitOrder.setEnabled(true);
        } else {
            submitOrder.setBackgroundColor(ToastUtils.getColor(R.color.text_gray));
            submitOrder.setEnabled(false);
        }
    }

    /**
     * orderData must be non-null, which submitOrder checks before sending. The fee total passed on
     * may already have been overwritten by updateFeeTotalAndExpressMoney.
     */
    private void toSubmitOrderResultActivity(String orderNo) {
        SubmitOrderResultData resultData = new SubmitOrderResultData();
        resultData.setOrderNo(orderNo);
        resultData.setFeeTotal(orderData.getFeeTotal());
        resultData.setPayWay(payWay);
        Intent intent = IntentUtils.submitOrderResultIntent(this, resultData);
        startActivity(intent);
    }

    /**
     * Only the no-invoice case changes the view. When an invoice is needed, the bill section stays
     * as laid out or as last set from the invoice screen's result.
     */
    private void updateBillInfo(OrderConfirmData.OrderDataBean data) {
        if (data == null) {
            return;
        }
        if (!data.isNeedInvoice()) {
            billType.setVisibility(View.GONE);
            billDetail.setVisibility(View.GONE);
            bill.setText("不开发票");
            invoiceTitle = "";
            invoiceTitleType = "1";
        }
    }

    private void updateCommodity(OrderConfirmData.OrderDataBean data) {
        if (data == null) {
            return;
        }
        feeTotal.setText(AppUtils.formatMoney(data.getFeeTotal()));
        orderCoupon.setText(AppUtils.formatMoney(data.getDiscountTotal()));
        expressMoney.setText(AppUtils.formatMoney(data.getDeliveryFeeTotal()));
        orderPriceTotal.setText(AppUtils.formatMoney(data.getPriceTotal()));
        // Clearing first makes a reload replace the rows instead of appending to them.
        mDataList.clear();
        mDataList.addAll(data.getOrderItems());
        orderProductList.setAdapter(goodsListAdapter);
    }

    private void updateConsigneeInfo(OrderAddress orderAddress) {
        if (orderAddress == null) {
            return;
        }
        this.orderAddress = orderAddress;
        consigneeName.setText(orderAddress.getRealName());
        // Prefers the cellphone, then the telephone, then an empty string; a blank cellphone with
        // a telephone set shows the telephone.
        String mobile = StringUtils.isNotBlank(orderAddress.getCellphone()) ? orderAddress.getCellphone() :
            (StringUtils.isNotBlank(orderAddress.getTelephone()) ? orderAddress.getTelephone() : "");
        consigneeMobile.setText(mobile);
        // Province, city, district and street are joined with no separator.
        consigneeAddress.setText(String.format("%s%s%s%s", orderAddress.getProvinceName(), orderAddress.getCityName(),
            orderAddress.getDistrictName(), orderAddress.getAddress()));
    }

    /**
     * The amounts are also written into orderData, so the result screen and later pay/shipping
     * launches see the new totals.
     */
    private void updateFeeTotalAndExpressMoney(double feeTotal, double deliveryFeeTotal) {
        this.feeTotal.setText(AppUtils.formatMoney(feeTotal));
        expressMoney.setText(AppUtils.formatMoney(deliveryFeeTotal));

        if (orderData != null) {
            orderData.setFeeTotal(feeTotal);
            orderData.setDeliveryFeeTotal(deliveryFeeTotal);
        }
    }

    private void updatePayAndShipping(String payStyle, String expressStyle) {
        this.payStyle.setText(payStyle);
        this.expressStyle.setText(expressStyle);
    }

    private void updateTakeAddressList(OrderConfirmData data) {
        if (data.getOrderData() != null && CollectionUtils.isNotEmpty(data.getOrderData().getTakeAddressList())) {
            takeAddressList = data.getOrderData().getTakeAddressList();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without data are ignored, so the current selections stay.
        if (RESULT_OK != resultCode) {
            return;
        }
        if (null == data) {
            return;
        }
        // Code 2 is the pay/shipping screen launched by payExpressStyle, and code 4 is the
        // bill-info screen from toBillInfo; any other code is ignored.
        switch (requestCode) {
            case 2:
                // When the extras are missing, shipping code 3 and pay code 0 are used, and
                // CodeMap turns them into enum values.
                int selectShippingWayCode = data.getIntExtra(PayExpressStyleActivity.KEY_SHIPPING_WAY_CODE, 3);
                int selectPayWayCode = data.getIntExtra(PayExpressStyleActivity.KEY_PAY_WAY_CODE, 0);
                shippingWay = CodeMap.ShippingWay.get(selectShippingWayCode);
                payWay = CodeMap.PayWay.get(selectPayWayCode);

                // Seller delivery: the fees are always taken from the result, defaulting to 0.0.
                // The address, labels and activityResultFlag change only when an address came
                // back.
                if (shippingWay == CodeMap.ShippingWay.Seller) {
                    OrderAddress address = (OrderAddress) data.getSerializableExtra(PayExpressStyleActivity.KEY_ORDER_ADDRESS);
                    double feeTotal = data.getDoubleExtra(PayExpressStyleActivity.KEY_FEE_TOTAL, 0.0);
                    double deliveryFeeTotal = data.getDoubleExtra(PayExpressStyleActivity.KEY_DELIVERY_FEE_TOTAL, 0.0);
                    updateFeeTotalAndExpressMoney(feeTotal, deliveryFeeTotal);
                    if (address != null) {
                        activityResultFlag = true;
                        orderAddress = address;
                        updatePayAndShipping(CodeMap.PayWay.get(selectPayWayCode).getTitle(), shippingWay.getTitle());
                        updateConsigneeInfo(address);
                    }
                } else if (shippingWay == CodeMap.ShippingWay.SelfPick) {
                    String address = data.getStringExtra(PayExpressStyleActivity.KEY_SELF_PICK_ADDRESS);
                    updatePayAndShipping(CodeMap.PayWay.get(selectPayWayCode).getTitle(), shippingWay.getTitle());
                    consigneeAddress.setText(String.format("自提信息:%s", address));
                }
                break;
            case 4:
                useInvoice = data.getStringExtra("useInvoice");
                // Only the exact string "1" turns invoicing on. A null or any other value takes
                // the reset branch, which mirrors updateBillInfo.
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
            default:
                break;
        }
    }

    /**
     * After an error page asks for a reload, the same endpoint that onCreate chose is queried
     * again.
     */
    @Override public void onCallReload(ErrorCode errorCode) {
        super.onCallReload(errorCode);
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        ButterKnife.bind(this);
        initView();
        ScrollViewHelper.setup(scrollView);
        fetchIntentData();
        initData();
    }

    @Override
    protected void onNavbarCreate(NavbarHelper helper) {
        super.onNavbarCreate(helper);
        helper.setCenterText("订单确认");
    }

    @Override
    protected void onResume() {
        // Unlike the logistics screen, nothing is reloaded on resume; data loads once in onCreate
        // and again only through onCallReload.
        super.onResume();
        showLoginViewIfNeed();
    }

    @OnClick(R.id.payExpressStyleLayout) void payExpressStyle() {
        // Wraps the current consignee, or an empty DefaultAddress when none has loaded, as the
        // default address for the pay/shipping screen.
        if (null != orderAddress) {
            defaultAddress = new DefaultAddress(orderAddress);
        } else {
            defaultAddress = new DefaultAddress();
        }
        String selfPickAddress = consigneeAddress.getText().toString();

        // The last argument is true when fewer than two goods rows exist; the screen's answer
        // returns as request code 2.
        startActivityForResult(
            IntentUtils.payExpressIntent(this, orderData, shippingWay.getCode(), selfPickAddress, takeAddressList,
                defaultAddress, mDataList.size() < 2), 2);
    }

    @OnClick(R.id.salesPromotionLayout) void salesPromotion() {
        // The dialog is created on the first tap and reused for later taps.
        if (salesPromotionDialog == null) {
            salesPromotionDialog = new SalesPromotionDialog(this);
        }
        salesPromotionDialog.show();
    }

    public void showInputMessage(final OrderItemsBean data) {
        if (null == data) {
            return;
        }
        // A fresh dialog is made on each call, prefilled with the item's current message.
        final InPutMessageDialog dialog = new InPutMessageDialog(this);
        dialog.setMessage(data.getMessage());
        dialog.show();

        dialog.setListener(new InPutMessageDialog.InputCallback() {
            @Override public void doCancel() {
                dialog.dismiss();
            }

            @Override public void doConfirm(String msg) {
                dialog.dismiss();
                // The message is stored on the item only when the adapter exists, which onCreate
                // ensures through initView. buildMessage then rebuilds the whole text from every
                // item.
                if (goodsListAdapter != null) {
                    data.setMessage(msg);
                    goodsListAdapter.notifyDataSetChanged();
                    buildMessage();
                }
            }
        });
    }

    @OnClick(R.id.submitOrder) void submitOrder() {
        // The consignee fields are checked before orderData, and either failing returns before
        // progress is shown.
        if (!checkInfo()) {
            return;
        }
        if (null == orderData) {
            return;
        }
        showProgress();
        SubmitOrderParam param = new SubmitOrderParam();
        // Sends orderData's order number, not prods, so a confirmation load must have succeeded
        // before an order can be submitted.
        param.setOrderNo(orderData.getOrderNo());
        param.setBuyerMessage(deleteLastComma(buyerMessage));
        OrderApi.submitOrder(this, param, new CommonCallback<SubmitOrderData>() {
                @Override
                public void onHandleResponse(SubmitOrderData data) {
                    hideProgress();
                    // A response without an order number hides progress and leaves the user on
                    // this screen.
                    if (data == null || data.getOrder() == null) {
                        return;
                    }
                    toSubmitOrderResultActivity(data.getOrder());
                }

                @Override public boolean onHandleFailure(Exception e, String errorMsg) {
                    // Progress is hidden whether or not the login view took over the failure.
                    boolean showLoginViewIfNeed = showLoginViewIfNeed();
                    hideProgress();
                    if (!showLoginViewIfNeed) {
                        return super.onHandleFailure(e, errorMsg);
                    }
                    return true;
                }
            }
        );
    }

    @OnClick(R.id.billInfoLayout) void toBillInfo() {
        if (null == orderData) {
            return;
        }
        // Passes the current invoice state so the bill screen starts from it; its result returns
        // as request code 4.
        Intent intent = IntentUtils.billInfoIntent(this, orderData.getOrderNo(), useInvoice, invoiceTitle,
            invoiceTitleType);
        startActivityForResult(intent, 4);
    }

    public void toProductDetail(String productNo) {
        // A blank product number opens nothing.
        if (StringUtils.noneBlank(productNo)) {
            Intent intent = IntentUtils.mainProductIntent(this, productNo);
            startActivity(intent);
        }
    }

    @OnClick(R.id.orderCouponLayout) void toUseCoupon() {
        // Missing order data, a null coupon list or an empty one each show the no-coupon toast
        // instead of opening the coupon screen.
        if (orderData == null || orderData.getAvailableCoupons() == null || orderData.getAvailableCoupons().size() == 0) {
            ToastUtils.show("您没有可用的优惠券");
            return;
        }
        startActivityForResult(IntentUtils.useCouponIntent(this, orderData), 3);
    }
}
