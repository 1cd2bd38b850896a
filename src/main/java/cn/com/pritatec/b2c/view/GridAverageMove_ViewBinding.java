/*
 * ButterKnife binding that fills GridAverageMove's groupView and horizontalScrollView from the
 * inflated views, checking each view's type, and clears both fields on unbind.
 */
package cn.com.pritatec.b2c.view;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class GridAverageMove_ViewBinding<T extends GridAverageMove> implements Unbinder {
  protected T target;

  public GridAverageMove_ViewBinding(T target, View source) {
    this.target = target;

    // Both fields are assigned here during ButterKnife.bind, before init passes
    // horizontalScrollView to ScrollViewHelper. A missing id or a view of the wrong type throws.
    target.groupView = Utils
        .findRequiredViewAsType(source, R.id.groupView, "field 'groupView'", LinearLayout.class);
    target.horizontalScrollView = Utils
        .findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'",
            HorizontalScrollView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupView = null;
    target.horizontalScrollView = null;

    this.target = null;
  }
}
