/*
 * Links the confirm button in a dialog's view tree to its clickConfirm method, and removes that
 * link on unbind. The button is required, so the constructor fails if it is missing. unbind clears
 * the listener and both references, and calling it a second time throws.
 */
package cn.com.pritatec.b2c.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class ChoosePayShippingDialog_ViewBinding<T extends ChoosePayShippingDialog> implements Unbinder {
  protected T target;

  private View clickView;

  public ChoosePayShippingDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    clickView = Utils.findRequiredView(source, R.id.confirmBtn, "method 'clickConfirm'");
    view = clickView;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
