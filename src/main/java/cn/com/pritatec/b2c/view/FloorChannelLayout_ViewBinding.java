/*
 * Binds the required channelInnerLayout GridView from the view tree into the layout's field, and
 * fails if it is missing or of another type. unbind nulls the field and the target, and a second
 * call throws.
 */
package cn.com.pritatec.b2c.view;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class FloorChannelLayout_ViewBinding<T extends FloorChannelLayout> implements Unbinder {
  protected T target;

  public FloorChannelLayout_ViewBinding(T target, View source) {
    this.target = target;

    target.channelInnerLayout = Utils.findRequiredViewAsType(source, R.id.channelInnerLayout, "field 'channelInnerLayout'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.channelInnerLayout = null;

    this.target = null;
  }
}
