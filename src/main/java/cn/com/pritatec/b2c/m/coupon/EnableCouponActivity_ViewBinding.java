/*
 * Connects EnableCouponActivity to its layout: the constructor looks up the required listView,
 * stores it on the activity and forwards each item click's position to onclickListView. unbind
 * undoes both steps and can run only once.
 */
package cn.com.pritatec.b2c.m.coupon;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class EnableCouponActivity_ViewBinding<T extends EnableCouponActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the item click listener after the activity's field has been cleared.
   */
  private View view2131558520;

  public EnableCouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.castView(view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onclickListView'"), R.id.listView, "field 'listView'", ListView.class);
    view2131558520 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onclickListView(p2);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    ((AdapterView<?>) view2131558520).setOnItemClickListener(null);
    view2131558520 = null;

    this.target = null;
  }
}
