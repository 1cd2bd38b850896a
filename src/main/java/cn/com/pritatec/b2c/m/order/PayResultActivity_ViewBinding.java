/*
 * Binds PayResultActivity's four TextView fields to the views under source and routes clicks on
 * confirmBtn to the activity's confirmBtn method. It throws if any id is absent or has the wrong
 * type. unbind clears the fields, removes the click listener and marks the binding cleared, so a
 * second call throws IllegalStateException.
 */
package cn.com.pritatec.b2c.m.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class PayResultActivity_ViewBinding<T extends PayResultActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener, because the activity has no field for the
     * confirm button.
     */
    private View confirmBtnView;

    public PayResultActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.resultInfoView = Utils.findRequiredViewAsType(source, R.id.resultInfoView, "field 'resultInfoView'", TextView.class);
        target.orderNoView = Utils.findRequiredViewAsType(source, R.id.orderNoView, "field 'orderNoView'", TextView.class);
        target.amountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'amountView'", TextView.class);
        target.payWayView = Utils.findRequiredViewAsType(source, R.id.payWayView, "field 'payWayView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'confirmBtn'");
        confirmBtnView = view;
        // The debouncing listener filters rapid repeat taps before calling the activity's
        // confirmBtn.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirmBtn();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.resultInfoView = null;
        target.orderNoView = null;
        target.amountView = null;
        target.payWayView = null;

        // Removing the listener drops its captured reference to the target before the binding
        // itself lets go of target.
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;

        this.target = null;
    }
}
