/*
 * Finds the list view and the refresh layout by id in the source view and stores them in the
 * activity's fields. unbind nulls those fields and clears target, so calling unbind a second time
 * throws IllegalStateException.
 */
package cn.com.pritatec.b2c.m.user;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.drabera.dianshang.R;

public class MsgListSwipeActivity_ViewBinding<T extends MsgListSwipeActivity> implements Unbinder {
  protected T target;

  public MsgListSwipeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The description string only labels the error that Butter Knife raises when the id is missing
    // or has the wrong type.
    target.lvView = Utils.findRequiredViewAsType(source, R.id.xlv_view, "field 'lvView'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvView = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
