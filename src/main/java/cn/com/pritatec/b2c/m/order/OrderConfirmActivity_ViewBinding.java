/*
 * Connects the order confirmation screen's views to fields on the activity, and routes taps on
 * five views to activity methods. The constructor looks up each required view under the given
 * root. It casts the text views to TextView, the product list to DListView and the scroll
 * container to ScrollView. It keeps its own references to the clickable views so that unbind can
 * later detach their listeners. unbind reverses all of this and throws if it is called a second
 * time.
 */
package cn.com.pritatec.b2c.m.order;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pritatec.b2c.view.DListView;

import com.drabera.dianshang.R;

public class OrderConfirmActivity_ViewBinding<T extends OrderConfirmActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as the sign that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Held here, not only on target, because unbind nulls the target fields before it detaches
   * listeners.
   */
  private View submitOrderView;

  private View toBillInfoView;

  private View payExpressStyleView;

  private View useCouponView;

  private View salesPromotionView;

  public OrderConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view. The description string passed with each
    // lookup names the field or method in the error Butter Knife raises when that id is missing
    // from the layout.
    View view;
    target.consigneeName = Utils.findRequiredViewAsType(source, R.id.consigneeName, "field 'consigneeName'", TextView.class);
    target.consigneeMobile = Utils.findRequiredViewAsType(source, R.id.consigneeMobile, "field 'consigneeMobile'", TextView.class);
    target.consigneeAddress = Utils.findRequiredViewAsType(source, R.id.consigneeAddress, "field 'consigneeAddress'", TextView.class);
    target.feeTotal = Utils.findRequiredViewAsType(source, R.id.feeTotal, "field 'feeTotal'", TextView.class);
    target.orderProductList = Utils.findRequiredViewAsType(source, R.id.orderProductList, "field 'orderProductList'", DListView.class);
    target.orderPriceTotal = Utils.findRequiredViewAsType(source, R.id.orderPriceTotal, "field 'orderPriceTotal'", TextView.class);
    target.orderCoupon = Utils.findRequiredViewAsType(source, R.id.orderCoupon, "field 'orderCoupon'", TextView.class);
    target.expressMoney = Utils.findRequiredViewAsType(source, R.id.expressMoney, "field 'expressMoney'", TextView.class);
    target.billType = Utils.findRequiredViewAsType(source, R.id.billType, "field 'billType'", TextView.class);
    target.billDetail = Utils.findRequiredViewAsType(source, R.id.billDetail, "field 'billDetail'", TextView.class);
    target.bill = Utils.findRequiredViewAsType(source, R.id.bill, "field 'bill'", TextView.class);
    target.payStyle = Utils.findRequiredViewAsType(source, R.id.payStyle, "field 'payStyle'", TextView.class);
    target.expressStyle = Utils.findRequiredViewAsType(source, R.id.expressStyle, "field 'expressStyle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // submitOrder is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.submitOrder, "field 'submitOrder' and method 'submitOrder'");
    target.submitOrder = Utils.castView(view, R.id.submitOrder, "field 'submitOrder'", TextView.class);
    submitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submitOrder();
      }
    });
    // This view and the next three are bound only for clicks. They are never stored on target, so
    // these private fields are the sole references unbind can use.
    view = Utils.findRequiredView(source, R.id.toBillInfo, "method 'toBillInfo'");
    toBillInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toBillInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_express_style_lay, "method 'payExpressStyle'");
    payExpressStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.payExpressStyle();
      }
    });
    // The view id is useCoupon, but the handler called is toUseCoupon.
    view = Utils.findRequiredView(source, R.id.useCoupon, "method 'toUseCoupon'");
    useCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toUseCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.salesPromotion, "method 'salesPromotion'");
    salesPromotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.salesPromotion();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the listener fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.consigneeName = null;
    target.consigneeMobile = null;
    target.consigneeAddress = null;
    target.feeTotal = null;
    target.orderProductList = null;
    target.orderPriceTotal = null;
    target.orderCoupon = null;
    target.expressMoney = null;
    target.billType = null;
    target.billDetail = null;
    target.bill = null;
    target.payStyle = null;
    target.expressStyle = null;
    target.scrollView = null;
    target.submitOrder = null;

    // Each anonymous listener captures target, so clearing them stops the views from keeping the
    // activity reachable.
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;
    toBillInfoView.setOnClickListener(null);
    toBillInfoView = null;
    payExpressStyleView.setOnClickListener(null);
    payExpressStyleView = null;
    useCouponView.setOnClickListener(null);
    useCouponView = null;
    salesPromotionView.setOnClickListener(null);
    salesPromotionView = null;

    // Cleared last, so a repeat call hits the guard above.
    this.target = null;
  }
}
