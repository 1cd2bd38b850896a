/*
 * Assigns CollectionActivity's list view and refresh layout from the bound layout and sets both to
 * null on unbind.
 */
package cn.com.pritatec.b2c.m.user;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.drabera.dianshang.R;

public class CollectionActivity_ViewBinding<T extends CollectionActivity> implements Unbinder {
  protected T target;

  public CollectionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required, so a missing id or a wrong view type fails here, before initView
    // uses them.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
