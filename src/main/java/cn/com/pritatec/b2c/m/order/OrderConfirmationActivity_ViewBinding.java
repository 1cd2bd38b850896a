/*
 * Binds the order confirmation screen's views into fields of the target activity and routes taps
 * on eight of those views to the activity's handler methods. The constructor looks up every view
 * once in the given source view. Each lookup is required, so a missing id or a view of the wrong
 * type makes construction fail, with the quoted string naming the field or method involved. unbind
 * reverses all of this: it clears the fields, detaches the click listeners kept in the private
 * view fields, and drops the target, so it can run only once per binding.
 */
package cn.com.pritatec.b2c.m.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pritatec.b2c.view.DListView;

import com.drabera.dianshang.R;

/**
 * The type parameter lets the same binder serve OrderConfirmationActivity or any subclass, since
 * it only writes fields and calls methods the subclass inherits.
 */
public class OrderConfirmationActivity_ViewBinding<T extends OrderConfirmationActivity> implements Unbinder {
  /**
   * This is set for the whole life of the binding, and unbind sets it back to null to mark the
   * binding as cleared.
   */
  protected T target;

  /**
   * The eight private view fields are kept only so unbind can remove their listeners; toBillInfo
   * and the four below it have no matching field on the activity.
   */
  private View submitOrderView;

  private View cancelCouponView;

  private View cancelActivityView;

  private View toBillInfoView;

  private View toCouponInfoView;

  private View payAndShippingView;

  private View shippingAddressView;

  private View salesPromotionView;

  public OrderConfirmationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The view local is reused by each lookup that needs both a field cast and a listener, so the
    // view is found once per id.
    View view;
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
    target.shipping = Utils.findRequiredViewAsType(source, R.id.shipping, "field 'shipping'", TextView.class);
    target.nameAndPhone = Utils.findRequiredViewAsType(source, R.id.nameAndPhone, "field 'nameAndPhone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.isSupportShipping = Utils.findRequiredViewAsType(source, R.id.isSupportShipping, "field 'isSupportShipping'", TextView.class);
    target.orderProductList = Utils.findRequiredViewAsType(source, R.id.orderProductList, "field 'orderProductList'", DListView.class);
    target.couponName = Utils.findRequiredViewAsType(source, R.id.couponName, "field 'couponName'", TextView.class);
    target.couponInfo = Utils.findRequiredViewAsType(source, R.id.couponInfo, "field 'couponInfo'", TextView.class);
    target.bill = Utils.findRequiredViewAsType(source, R.id.bill, "field 'bill'", TextView.class);
    target.billType = Utils.findRequiredViewAsType(source, R.id.billType, "field 'billType'", TextView.class);
    target.billDetail = Utils.findRequiredViewAsType(source, R.id.billDetail, "field 'billDetail'", TextView.class);
    target.orderPriceTotal = Utils.findRequiredViewAsType(source, R.id.orderPriceTotal, "field 'orderPriceTotal'", TextView.class);
    target.discountAmount = Utils.findRequiredViewAsType(source, R.id.discountAmount, "field 'discountAmount'", TextView.class);
    target.expressMoney = Utils.findRequiredViewAsType(source, R.id.expressMoney, "field 'expressMoney'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.feeTotal = Utils.findRequiredViewAsType(source, R.id.feeTotal, "field 'feeTotal'", TextView.class);
    // submitOrder is both a field and a click target, so the raw view is found once, cast for the
    // field, and kept uncast for listener removal.
    view = Utils.findRequiredView(source, R.id.submitOrder, "field 'submitOrder' and method 'submitOrder'");
    target.submitOrder = Utils.castView(view, R.id.submitOrder, "field 'submitOrder'", TextView.class);
    submitOrderView = view;
    // The debouncing listener drops a rapid repeat tap while one click is still being handled, so
    // a double tap does not call submitOrder twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitOrder();
      }
    });
    target.noAddress = Utils.findRequiredViewAsType(source, R.id.noAddress, "field 'noAddress'", TextView.class);
    target.activityName = Utils.findRequiredViewAsType(source, R.id.activityName, "field 'activityName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancelCoupon, "field 'cancelCoupon' and method 'cancelCoupon'");
    target.cancelCoupon = Utils.castView(view, R.id.cancelCoupon, "field 'cancelCoupon'", LinearLayout.class);
    cancelCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelActivity, "field 'cancelActivity' and method 'cancelActivity'");
    target.cancelActivity = Utils.castView(view, R.id.cancelActivity, "field 'cancelActivity'", LinearLayout.class);
    cancelActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelActivity();
      }
    });
    // From here on the ids only carry handlers, so the view is stored without a cast and no
    // activity field is written.
    view = Utils.findRequiredView(source, R.id.toBillInfo, "method 'toBillInfo'");
    toBillInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBillInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.toCouponInfo, "method 'toCouponInfo'");
    toCouponInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCouponInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.payAndShipping, "method 'payAndShipping'");
    payAndShippingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payAndShipping();
      }
    });
    // The id is shippingAddress but the handler is toShippingAddress, which is why the description
    // string names the method rather than the id.
    view = Utils.findRequiredView(source, R.id.shippingAddress, "method 'toShippingAddress'");
    shippingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toShippingAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.salesPromotion, "method 'salesPromotion'");
    salesPromotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.salesPromotion();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the rest of unbind works on one reference while
    // this.target is cleared at the end.
    T target = this.target;
    // A second unbind, or one after clearing, finds target null and throws instead of failing on
    // the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field means the activity no longer holds views from this layout after
    // unbinding.
    target.pay = null;
    target.shipping = null;
    target.nameAndPhone = null;
    target.address = null;
    target.isSupportShipping = null;
    target.orderProductList = null;
    target.couponName = null;
    target.couponInfo = null;
    target.bill = null;
    target.billType = null;
    target.billDetail = null;
    target.orderPriceTotal = null;
    target.discountAmount = null;
    target.expressMoney = null;
    target.scrollView = null;
    target.feeTotal = null;
    target.submitOrder = null;
    target.noAddress = null;
    target.activityName = null;
    target.cancelCoupon = null;
    target.cancelActivity = null;

    // Each anonymous listener captures target, so detaching it stops the views from keeping the
    // activity reachable. The view fields are then nulled.
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;
    cancelCouponView.setOnClickListener(null);
    cancelCouponView = null;
    cancelActivityView.setOnClickListener(null);
    cancelActivityView = null;
    toBillInfoView.setOnClickListener(null);
    toBillInfoView = null;
    toCouponInfoView.setOnClickListener(null);
    toCouponInfoView = null;
    payAndShippingView.setOnClickListener(null);
    payAndShippingView = null;
    shippingAddressView.setOnClickListener(null);
    shippingAddressView = null;
    salesPromotionView.setOnClickListener(null);
    salesPromotionView = null;

    // Clearing target last is what makes any further unbind call hit the guard above.
    this.target = null;
  }
}
