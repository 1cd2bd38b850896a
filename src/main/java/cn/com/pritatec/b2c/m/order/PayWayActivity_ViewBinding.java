/*
 * Connects PayWayActivity to its layout. The constructor finds the two order text views and the
 * two payment rows in source, stores the text views in the activity's fields and sends row clicks
 * to aliPayLayout and wechatPayLayout. Every lookup is required, so a layout missing any of these
 * ids fails when binding. unbind undoes this once by clearing the fields and listeners; a second
 * call throws IllegalStateException.
 */
package cn.com.pritatec.b2c.m.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class PayWayActivity_ViewBinding<T extends PayWayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the Alipay row's listener.
   */
  private View view2131558615;

  /**
   * Kept so unbind can remove the WeChat row's listener.
   */
  private View view2131558616;

  public PayWayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.orderNoView = Utils.findRequiredViewAsType(source, R.id.orderNoView, "field 'orderNoView'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'amountView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aliPayLayout, "method 'aliPayLayout'");
    view2131558615 = view;
    // The debouncing listener drops clicks that follow in quick succession, so a double tap does
    // not send two pay requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aliPayLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.wechatPayLayout, "method 'wechatPayLayout'");
    view2131558616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wechatPayLayout();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderNoView = null;
    target.amountView = null;

    view2131558615.setOnClickListener(null);
    view2131558615 = null;
    view2131558616.setOnClickListener(null);
    view2131558616 = null;

    this.target = null;
  }
}
