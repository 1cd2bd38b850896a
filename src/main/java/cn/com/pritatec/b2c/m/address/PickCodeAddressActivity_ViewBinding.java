/*
 * Connects PickCodeAddressActivity's listView field and its row-click handler to the layout and
 * releases them in unbind. The constructor requires the listView id, casts the view to ListView
 * and forwards the position of each click to target.onItemClick. unbind nulls the field, the
 * stored listener view and the target, and throws IllegalStateException if it is called again.
 */
package cn.com.pritatec.b2c.m.address;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class PickCodeAddressActivity_ViewBinding<T extends PickCodeAddressActivity> implements Unbinder {
  protected T target;

  private View listViewItem;

  public PickCodeAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
    listViewItem = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p2);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    ((AdapterView<?>) listViewItem).setOnItemClickListener(null);
    listViewItem = null;

    this.target = null;
  }
}
