/*
 * Binds SortSearchActivity's grid and refresh layout by id, throwing if either is missing or of
 * another class; unbind clears both fields and throws on a repeated call.
 */
package cn.com.pritatec.b2c.m.search;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.drabera.dianshang.R;

public class SortSearchActivity_ViewBinding<T extends SortSearchActivity> implements Unbinder {
  protected T target;

  public SortSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // No click listeners are attached here, so unbind only has fields to clear.
    target.gridView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
