/*
 * Binds the five header views and the floorHead click target of a FloorHeadView from its view
 * tree, and releases them on unbind. Every lookup is required, so a missing id or a view of the
 * wrong type fails in the constructor. unbind nulls the target's fields, detaches the click
 * listener and clears the target, and calling it twice throws IllegalStateException.
 */
package cn.com.pritatec.b2c.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class FloorHeadView_ViewBinding<T extends FloorHeadView> implements Unbinder {
  protected T target;

  private View floorClickView;

  public FloorHeadView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These assignments write the target's package-private fields directly, so those fields must
    // not be made private.
    target.titleImageView = Utils.findRequiredViewAsType(source, R.id.titleImageView, "field 'titleImageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.floorTitleAlign = Utils.findRequiredViewAsType(source, R.id.floorTitleAlign, "field 'floorTitleAlign'", LinearLayout.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    target.moreIcon = Utils.findRequiredViewAsType(source, R.id.moreIcon, "field 'moreIcon'", ImageView.class);
    floorClickView = Utils.findRequiredView(source, R.id.floorHead, "method 'onclickFloorHead'");
    view = floorClickView;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap triggers one jump.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickFloorHead();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImageView = null;
    target.title = null;
    target.floorTitleAlign = null;
    target.more = null;
    target.moreIcon = null;

    // The listener is removed through the kept view reference, because the click view is not a
    // field of the target.
    floorClickView.setOnClickListener(null);
    floorClickView = null;

    this.target = null;
  }
}
