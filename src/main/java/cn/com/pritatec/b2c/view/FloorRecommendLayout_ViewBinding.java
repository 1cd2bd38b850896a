/*
 * ButterKnife binding that finds the GridView among a FloorRecommendLayout's inflated views and
 * stores it in recommendInnerLayout. unbind clears that field and drops the held target.
 */
package cn.com.pritatec.b2c.view;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class FloorRecommendLayout_ViewBinding<T extends FloorRecommendLayout> implements Unbinder {
  protected T target;

  public FloorRecommendLayout_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a GridView. The message
    // names the field.
    target.recommendInnerLayout = Utils
        .findRequiredViewAsType(source, R.id.recommendInnerLayout, "field 'recommendInnerLayout'",
            GridView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recommendInnerLayout = null;

    this.target = null;
  }
}
