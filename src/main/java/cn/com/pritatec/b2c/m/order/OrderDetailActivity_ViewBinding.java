/*
 * Connects an OrderDetailActivity to its inflated layout. The constructor finds each required view
 * by id under the source view, stores it in a field of the target, and hooks five of the views to
 * click methods on the target. Lookups go through ButterKnife's Utils, which throw an exception
 * naming the field or method when an id is absent or the view has the wrong type, so the layout
 * and the activity's fields must stay in step. unbind reverses all of this and may succeed only
 * once, after the constructor has run.
 */
package cn.com.pritatec.b2c.m.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind. The null value marks the binding as cleared and is
     * checked at the top of unbind.
     */
    protected T target;

    /**
     * Views that carry click listeners are kept here so unbind can remove the listeners.
     * connectionShopView is the one with no matching field on the target.
     */
    private View cancelOrderView;

    private View submitOrderView;

    private View deleteOrderView;

    private View orderHandleView;

    private View connectionShopView;

    /**
     * target is final so the anonymous listeners can capture it. Each listener calls the matching
     * target method directly when its view is clicked.
     */
    public OrderDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Shared temporary for the views that need both a field and a listener. Each such view is
        // found once, cast into its field and then given its listener.
        View view;
        target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
        target.consigneeName = Utils.findRequiredViewAsType(source, R.id.consigneeName, "field 'consigneeName'", TextView.class);
        target.consigneeMobile = Utils.findRequiredViewAsType(source, R.id.consigneeMobile, "field 'consigneeMobile'", TextView.class);
        target.consigneeAddress = Utils.findRequiredViewAsType(source, R.id.consigneeAddress, "field 'consigneeAddress'", TextView.class);
        target.payStyle = Utils.findRequiredViewAsType(source, R.id.payStyle, "field 'payStyle'", TextView.class);
        target.expressStyle = Utils.findRequiredViewAsType(source, R.id.expressStyle, "field 'expressStyle'", TextView.class);
        target.billStyle = Utils.findRequiredViewAsType(source, R.id.billStyle, "field 'billStyle'", TextView.class);
        target.orderProductList = Utils.findRequiredViewAsType(source, R.id.orderProductList, "field 'orderProductList'", ListView.class);
        target.orderPriceTotal = Utils.findRequiredViewAsType(source, R.id.orderPriceTotal, "field 'orderPriceTotal'", TextView.class);
        target.orderCoupon = Utils.findRequiredViewAsType(source, R.id.orderCoupon, "field 'orderCoupon'", TextView.class);
        target.expressMoney = Utils.findRequiredViewAsType(source, R.id.expressMoney, "field 'expressMoney'", TextView.class);
        target.orderFeeTotal = Utils.findRequiredViewAsType(source, R.id.orderFeeTotal, "field 'orderFeeTotal'", TextView.class);
        target.orderCreate = Utils.findRequiredViewAsType(source, R.id.orderCreate, "field 'orderCreate'", TextView.class);
        // The description names both the field and the method, so a missing cancelOrder view is
        // reported against both. castView then requires the view to be a TextView.
        view = Utils.findRequiredView(source, R.id.cancelOrder, "field 'cancelOrder' and method 'toCancelOrder'");
        target.cancelOrder = Utils.castView(view, R.id.cancelOrder, "field 'cancelOrder'", TextView.class);
        cancelOrderView = view;
        // DebouncingOnClickListener filters rapid repeat taps before toCancelOrder is called. The
        // other four listeners below use it the same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toCancelOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.submitOrder, "field 'submitOrder' and method 'toSubmitOrder'");
        target.submitOrder = Utils.castView(view, R.id.submitOrder, "field 'submitOrder'", TextView.class);
        submitOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toSubmitOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.deleteOrder, "field 'deleteOrder' and method 'toDeleteOrder'");
        target.deleteOrder = Utils.castView(view, R.id.deleteOrder, "field 'deleteOrder'", TextView.class);
        deleteOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toDeleteOrder();
            }
        });
        target.orderDetailBottom = Utils.findRequiredViewAsType(source, R.id.orderDetailBottom, "field 'orderDetailBottom'", LinearLayout.class);
        target.billType = Utils.findRequiredViewAsType(source, R.id.billType, "field 'billType'", TextView.class);
        target.billDetail = Utils.findRequiredViewAsType(source, R.id.billDetail, "field 'billDetail'", TextView.class);
        // The field and the click method share the name orderHandle. The field receives the
        // TextView, and the listener calls the method.
        view = Utils.findRequiredView(source, R.id.orderHandle, "field 'orderHandle' and method 'orderHandle'");
        target.orderHandle = Utils.castView(view, R.id.orderHandle, "field 'orderHandle'", TextView.class);
        orderHandleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.orderHandle();
            }
        });
        target.buyerMessage = Utils.findRequiredViewAsType(source, R.id.buyerMessage, "field 'buyerMessage'", TextView.class);
        target.llBuyerMessage = Utils.findRequiredViewAsType(source, R.id.llBuyerMessage, "field 'llBuyerMessage'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.activityTypeName = Utils.findRequiredViewAsType(source, R.id.activityTypeName, "field 'activityTypeName'", TextView.class);
        target.activityTypeMonkey = Utils.findRequiredViewAsType(source, R.id.activityTypeMonkey, "field 'activityTypeMonkey'", TextView.class);
        target.couponView = Utils.findRequiredViewAsType(source, R.id.couponView, "field 'couponView'", LinearLayout.class);
        target.activityView = Utils.findRequiredViewAsType(source, R.id.activityView, "field 'activityView'", LinearLayout.class);
        // connectionShop is bound only for its click, so no target field is set. After this point
        // the view is reachable only through connectionShopView.
        view = Utils.findRequiredView(source, R.id.connectionShop, "method 'connectionShop'");
        connectionShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.connectionShop();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and checking for null makes a second unbind throw
        // IllegalStateException instead of silently doing nothing.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All 27 view fields set by the constructor are cleared, so the activity must not touch
        // them after unbinding.
        target.orderNo = null;
        target.consigneeName = null;
        target.consigneeMobile = null;
        target.consigneeAddress = null;
        target.payStyle = null;
        target.expressStyle = null;
        target.billStyle = null;
        target.orderProductList = null;
        target.orderPriceTotal = null;
        target.orderCoupon = null;
        target.expressMoney = null;
        target.orderFeeTotal = null;
        target.orderCreate = null;
        target.cancelOrder = null;
        target.submitOrder = null;
        target.deleteOrder = null;
        target.orderDetailBottom = null;
        target.billType = null;
        target.billDetail = null;
        target.orderHandle = null;
        target.buyerMessage = null;
        target.llBuyerMessage = null;
        target.scrollView = null;
        target.activityTypeName = null;
        target.activityTypeMonkey = null;
        target.couponView = null;
        target.activityView = null;

        // Removing each listener drops the view's link back to the target that the anonymous
        // listener captured. The stored view reference is then cleared as well.
        cancelOrderView.setOnClickListener(null);
        cancelOrderView = null;
        submitOrderView.setOnClickListener(null);
        submitOrderView = null;
        deleteOrderView.setOnClickListener(null);
        deleteOrderView = null;
        orderHandleView.setOnClickListener(null);
        orderHandleView = null;
        connectionShopView.setOnClickListener(null);
        connectionShopView = null;

        // Set last, so later calls fail the null check above.
        this.target = null;
    }
}
