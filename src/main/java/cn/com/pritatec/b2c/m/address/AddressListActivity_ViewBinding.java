/*
 * Connects AddressListActivity's view fields and its row-click handler to the inflated layout, and
 * undoes that in unbind. The constructor looks up listView and refreshLayout and fails if either
 * is missing. It forwards the position of each list item click to target.onItemClick and keeps the
 * ListView so that unbind can remove its listener. unbind nulls the fields and the target, so a
 * second call throws IllegalStateException.
 */
package cn.com.pritatec.b2c.m.address;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.drabera.dianshang.R;

public class AddressListActivity_ViewBinding<T extends AddressListActivity> implements Unbinder {
  protected T target;

  private View listViewItem;

  public AddressListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
    listViewItem = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position is passed on; the clicked view and the row id are dropped.
        target.onItemClick(p2);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.refreshLayout = null;

    ((AdapterView<?>) listViewItem).setOnItemClickListener(null);
    listViewItem = null;

    this.target = null;
  }
}
