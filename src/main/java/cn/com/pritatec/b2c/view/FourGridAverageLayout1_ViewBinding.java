/*
 * ButterKnife binding that finds FourGridAverageLayout1's fourGridAverage view by id, checks that
 * it is a DGridView, and stores it. unbind clears the field and drops the target.
 */
package cn.com.pritatec.b2c.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class FourGridAverageLayout1_ViewBinding<T extends FourGridAverageLayout1>
    implements Unbinder {
  protected T target;

  public FourGridAverageLayout1_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from the inflated layout or the view has the wrong type.
    target.fourGridAverage = Utils
        .findRequiredViewAsType(source, R.id.fourGridAverage, "field 'fourGridAverage'",
            DGridView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fourGridAverage = null;

    this.target = null;
  }
}
