/*
 * Builds explicit Intents for the app's screens without starting them; callers pass the result to
 * startActivity, as JumpUtils does. Each method targets one activity class and copies its
 * arguments into extras. Most keys are constants declared by the receiving activity. A few methods
 * use literal keys instead ("KEY_TAB_FLAG", "list", "couponsNo", "key_order_no", "key_pay_name"),
 * and the receiving activity must read exactly those strings. Lists are cast to Serializable,
 * which throws ClassCastException at runtime if the list implementation does not implement
 * Serializable.
 */
package cn.com.pritatec.b2c.utils;

import android.content.Context;
import android.content.Intent;

import cn.com.pritatec.b2c.data.DefaultAddress;
import cn.com.pritatec.b2c.m.address.AddressListActivity;
import cn.com.pritatec.b2c.m.coupon.ActivateCouponActivity;
import cn.com.pritatec.b2c.m.coupon.EnableCouponActivity;
import cn.com.pritatec.b2c.m.coupon.UseCouponActivity;
import cn.com.pritatec.b2c.m.main.MainActivity;
import cn.com.pritatec.b2c.m.main.MainTabController;
import cn.com.pritatec.b2c.m.merchantexchange.MerchantExchangeActivity;
import cn.com.pritatec.b2c.m.order.ApplicationForAfterSalesActivity;
import cn.com.pritatec.b2c.m.order.BillInfoActivity;
import cn.com.pritatec.b2c.m.order.LogisticStatusActivity;
import cn.com.pritatec.b2c.m.order.OrderConfirmationActivity;
import cn.com.pritatec.b2c.m.order.OrderDetailActivity;
import cn.com.pritatec.b2c.m.order.OrderListActivity;
import cn.com.pritatec.b2c.m.order.PayResultActivity;
import cn.com.pritatec.b2c.m.order.PayWayActivity;
import cn.com.pritatec.b2c.m.order.SubmitOrderResultActivity;
import cn.com.pritatec.b2c.m.product.MainProductActivity;
import cn.com.pritatec.b2c.m.search.SearchActivity;
import cn.com.pritatec.b2c.m.search.SortSearchActivity;
import cn.com.pritatec.b2c.m.shop.ShopHomeActivity;
import cn.com.pritatec.b2c.m.shop.ShopHomeProductCategoryActivity;
import cn.com.pritatec.b2c.m.shop.ShopSearchProductActivity;
import cn.com.pritatec.b2c.m.user.PayExpressStyleActivity;
import cn.com.pritatec.libs.b2c.data.request.SearchShopProductParam;
import cn.com.pritatec.libs.b2c.data.response.OrderConfirmData;
import cn.com.pritatec.libs.b2c.data.response.OrderDataBean;
import cn.com.pritatec.libs.b2c.data.response.SubmitOrderResultData;
import cn.com.pritatec.libs.b2c.data.response.TakeAddressListData;

import com.drabera.dj.libs.base.utils.text.StringUtils;

import java.io.Serializable;
import java.util.List;

public class IntentUtils {

	public static Intent activateCouponIntent(Context context) {
		Intent intent = new Intent(context, ActivateCouponActivity.class);
		return intent;
	}

	/**
	 * The tab tag is stored under a literal key, so MainActivity has to read "KEY_TAB_FLAG" to
	 * pick the tab.
	 */
	public static Intent mainTabIntent(Context context,MainTabController.TabTag value){
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra("KEY_TAB_FLAG", value);
		return intent;
	}
	/**
	 * The whole search parameter object travels as a single extra under the activity's KEY_PARAM.
	 */
	public static Intent shopSearchIntent(Context context,SearchShopProductParam params){
		Intent intent = new Intent(context, ShopSearchProductActivity.class);
		intent.putExtra(ShopSearchProductActivity.KEY_PARAM, params);
		return intent;
	}
	
	/**
	 * order must be non-null, because its order number and available coupons are read here. The
	 * coupon list travels as a Serializable extra.
	 */
	public static Intent useCouponIntent(Context context,OrderConfirmData.OrderDataBean order){
		Intent intent = new Intent(context, UseCouponActivity.class);
		intent.putExtra(UseCouponActivity.KEYORDERNO, order.getOrderNo());
		intent.putExtra(UseCouponActivity.KEYAVAILABLECOUPON,(Serializable) order.getAvailableCoupons());
		return intent;
	}

	/**
	 * Combines values read from order (number, fee total, delivery fee total) with the caller's
	 * shipping code, selected pickup address number, pickup address list, default address and
	 * single-shop flag. order must be non-null.
	 */
	public static Intent payExpressIntent(
			Context context,
			OrderConfirmData.OrderDataBean order,
			int shippingCode,
			String takeAddressNo,
			List<TakeAddressListData> takeAddressList,
			DefaultAddress defaultAddress,
			boolean singleShop
	) {
		Intent intent = new Intent(context, PayExpressStyleActivity.class);
		intent.putExtra(PayExpressStyleActivity.KEY_ADDRESS, defaultAddress);
		intent.putExtra(PayExpressStyleActivity.KEY_SINGLE_SHOP, singleShop);
		intent.putExtra(PayExpressStyleActivity.KEY_ORDER_NO, order.getOrderNo());
		intent.putExtra(PayExpressStyleActivity.KEY_FEE_TOTAL, order.getFeeTotal());
		intent.putExtra(PayExpressStyleActivity.KEY_DELIVERY_FEE_TOTAL, order.getDeliveryFeeTotal());
		intent.putExtra(PayExpressStyleActivity.KEY_SHIPPING_CODE, shippingCode);
		intent.putExtra(PayExpressStyleActivity.KEY_TAKE_ADDRESS, takeAddressNo);
		intent.putExtra(PayExpressStyleActivity.KEY_TAKE_ADDRESS_LIST,(Serializable)takeAddressList);
		return intent;
	}
	/**
	 * The submit result travels whole under SubmitOrderResultActivity's KEY_RESULT_DATA.
	 * payWayIntent sends the same data type under PayWayActivity's own key.
	 */
	public static Intent submitOrderResultIntent(Context context,SubmitOrderResultData result) {
		Intent intent = new Intent(context, SubmitOrderResultActivity.class);
		intent.putExtra(SubmitOrderResultActivity.KEY_RESULT_DATA,result);
		return intent;
	}
	/**
	 * Delegates to MainProductActivity.openIntent, so the product screen defines its own extras.
	 */
	public static Intent mainProductIntent(Context context,String prodNo){
		return MainProductActivity.openIntent(context,prodNo);
	}

	/**
	 * Marks the confirmation screen as a single-product purchase with a quantity.
	 * orderConfirmationFreshIntent targets the same screen with a product string and an isFresh
	 * flag, and sends no quantity.
	 */
	public static Intent singleProductOrderIntent(Context context, String prodNo, int num) {
		Intent intent = new Intent(context, OrderConfirmationActivity.class);
		intent.putExtra(OrderConfirmationActivity.KEY_PRODS, prodNo);
		intent.putExtra(OrderConfirmationActivity.KEY_SINGLE_PRODUCT, true);
		intent.putExtra(OrderConfirmationActivity.KEY_SINGLE_PRODUCT_NUM, num);
		return intent;
	}

	/**
	 * JumpUtils calls this for category jumps and passes an empty category name.
	 */
	public static Intent sortSearchIntent(Context context, String catNo, String catName) {
		Intent intent = new Intent(context, SortSearchActivity.class);
		intent.putExtra(SortSearchActivity.KEY_CAT_NO, catNo);
		intent.putExtra(SortSearchActivity.KEY_CAT_NAME, catName);
		return intent;
	}

	/**
	 * The invoice type is always sent. The title and title type are added only when type equals
	 * "1", so for other types the receiver finds no title extras.
	 */
	public static Intent billInfoIntent(Context context, String orderNo, String type, String header,
										String productType) {
		Intent intent = new Intent(context, BillInfoActivity.class);
		intent.putExtra(BillInfoActivity.KEY_ORDER_NO, orderNo);
		intent.putExtra(BillInfoActivity.KEY_USE_INVOICE, type);
		if (StringUtils.equals(type, "1")) {
			intent.putExtra(BillInfoActivity.KEY_INVOICE_TITLE, header);
			intent.putExtra(BillInfoActivity.KEY_INVOICE_TITLE_TYPE, productType);
		}
		return intent;
	}

	public static Intent afterSalesIntent(Context context, String returnFlag, String orderNo, String prodNo, String
			shopMobile,
										  String shopName) {
		// Passes the return flag, the order and product numbers, and the two shop strings to the
		// after-sales form.
		Intent intent = new Intent(context, ApplicationForAfterSalesActivity.class);
		intent.putExtra(ApplicationForAfterSalesActivity.KEYRETURNFLAG, returnFlag);
		intent.putExtra(ApplicationForAfterSalesActivity.KEYORDERNO, orderNo);
		intent.putExtra(ApplicationForAfterSalesActivity.KEYPRODNO, prodNo);
		intent.putExtra(ApplicationForAfterSalesActivity.KEYADDRESS, shopMobile);
		intent.putExtra(ApplicationForAfterSalesActivity.KEYMOBILE, shopName);
		return intent;
	}

	/**
	 * Uses the literal keys "list" for the coupon list and "couponsNo" for the requested coupon
	 * number.
	 */
	public static Intent enableCouponIntent(Context context, List<OrderDataBean.AvailableCouponsBean> coupons, String requestCouponNo) {
		Intent intent = new Intent(context, EnableCouponActivity.class);
		intent.putExtra("list", (Serializable) coupons);
		intent.putExtra("couponsNo", requestCouponNo);
		return intent;
	}

	public static Intent merchantExchangeIntent(Context context){
		return new Intent(context, MerchantExchangeActivity.class);
	}

	public static Intent payWayIntent(Context context, SubmitOrderResultData data) {
		Intent intent = new Intent(context, PayWayActivity.class);
		intent.putExtra(PayWayActivity.KEY_RESULT_DATA, data);
		return intent;
	}

	/**
	 * Only the order number is passed; the detail screen receives nothing else from here.
	 */
	public static Intent orderDetailIntent(Context context, String orderNo) {
		Intent intent = new Intent(context, OrderDetailActivity.class);
		intent.putExtra(OrderDetailActivity.KEY_ORDER_NO, orderNo);
		return intent;
	}

	public static Intent orderConfirmationFreshIntent(Context context, String prods, String isFresh) {
		Intent intent = new Intent(context, OrderConfirmationActivity.class);
		intent.putExtra(OrderConfirmationActivity.KEY_PRODS, prods);
		intent.putExtra(OrderConfirmationActivity.KEY_IS_FRESH, isFresh);
		return intent;
	}

	public static Intent logisticStatusIntent(Context context, String orderNo) {
		Intent intent = new Intent(context, LogisticStatusActivity.class);
		intent.putExtra(LogisticStatusActivity.KEY_ORDER_NO, orderNo);
		return intent;
	}

	public static Intent addressListIntent(Context context, String addressNo, String saveFlag) {
		Intent intent = new Intent(context, AddressListActivity.class);
		intent.putExtra(AddressListActivity.KEY_ORDER_NO, addressNo);
		intent.putExtra(AddressListActivity.KEY_SAVE_FLAG, saveFlag);
		return intent;
	}

	/**
	 * The shop id goes under ShopHomeActivity's KEY_SHOP_ID. JumpUtils uses this for Shop jumps.
	 */
	public static Intent shopHomeIntent(Context context,String shopId){
		Intent intent = new Intent(context, ShopHomeActivity.class);
		intent.putExtra(ShopHomeActivity.KEY_SHOP_ID,shopId);
		return intent;
	}


	/**
	 * The literal keys "key_order_no" and "key_pay_name" carry the paid order number and the
	 * payment method name.
	 */
	public static Intent payResultIntent(Context context, String orderNo, String payName) {
		Intent intent = new Intent(context, PayResultActivity.class);
		intent.putExtra("key_order_no", orderNo);
		intent.putExtra("key_pay_name", payName);
		return intent;
	}

	/**
	 * Same shop id extra as shopHomeIntent, but under ShopHomeProductCategoryActivity's own
	 * KEY_SHOP_ID.
	 */
	public static Intent shopHomeCategoryIntent(Context context,String shopId){
		Intent intent = new Intent(context, ShopHomeProductCategoryActivity.class);
		intent.putExtra(ShopHomeProductCategoryActivity.KEY_SHOP_ID,shopId);
		return intent;
	}

	/**
	 * The status and title strings are passed through unchanged.
	 */
	public static Intent orderListIntent(Context context, String status, String tittle) {
		Intent intent = new Intent(context, OrderListActivity.class);
		intent.putExtra(OrderListActivity.KEY_ORDER_STATUS, status);
		intent.putExtra(OrderListActivity.KEY_TITTLE, tittle);
		return intent;
	}

	/**
	 * JumpUtils uses this for Search jumps, passing the jump's keyword.
	 */
	public static Intent searchIntent(Context context,String input) {
		Intent intent = new Intent(context, SearchActivity.class);
		intent.putExtra(SearchActivity.KEY_QUERY_WORD, input);
		return intent;
	}
}
