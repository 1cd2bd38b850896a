/*
 * Connects ActivateCouponActivity to its layout. The code field and the scroll view are stored in
 * its fields, and taps on the activate button call activateCoupon. unbind clears these and throws
 * IllegalStateException on a second call.
 */
package cn.com.pritatec.b2c.m.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class ActivateCouponActivity_ViewBinding<T extends ActivateCouponActivity> implements Unbinder {
  protected T target;

  private View activateView;

  /**
   * target is final because the anonymous click listener captures it.
   */
  public ActivateCouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etConponno = Utils.findRequiredViewAsType(source, R.id.et_conponno, "field 'etConponno'", EditText.class);
    target.overScroll = Utils.findRequiredViewAsType(source, R.id.overScroll, "field 'overScroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_activate, "method 'activateCoupon'");
    activateView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the first one has
    // been handled, so a quick double tap runs activateCoupon once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.activateCoupon();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of the first unbind, and this check catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etConponno = null;
    target.overScroll = null;

    activateView.setOnClickListener(null);
    activateView = null;

    this.target = null;
  }
}
