/*
 * Connects SubmitOrderResultActivity to its layout. The constructor finds the three order text
 * views and the pay button in source, fills the activity's fields and sends button clicks to toPay
 * through a debouncing listener. Every lookup is required, so a missing id fails when binding.
 * unbind clears the fields and the button listener once; a second call throws
 * IllegalStateException.
 */
package cn.com.pritatec.b2c.m.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class SubmitOrderResultActivity_ViewBinding<T extends SubmitOrderResultActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the pay button's listener.
   */
  private View view2131558639;

  public SubmitOrderResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.orderNoView = Utils.findRequiredViewAsType(source, R.id.orderNoView, "field 'orderNoView'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'amountView'", TextView.class);
    target.payWayView = Utils.findRequiredViewAsType(source, R.id.payWayView, "field 'payWayView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toPayBtn, "method 'toPay'");
    view2131558639 = view;
    // Debouncing drops clicks that follow in quick succession, so a double tap opens the pay way
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPay();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderNoView = null;
    target.amountView = null;
    target.payWayView = null;

    view2131558639.setOnClickListener(null);
    view2131558639 = null;

    this.target = null;
  }
}
