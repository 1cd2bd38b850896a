/*
 * Binds the grid and title fields of a ShopHomeFloorLayout from the given source view and nulls
 * them on unbind. ShopHomeFloorLayout's ButterKnife.bind(this) call reaches this class, with the
 * layout itself as the source.
 */
package cn.com.pritatec.b2c.view;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class ShopHomeFloorLayout_ViewBinding<T extends ShopHomeFloorLayout> implements Unbinder {
  protected T target;

  public ShopHomeFloorLayout_ViewBinding(T target, View source) {
    this.target = target;

    target.shopHomeGridView = Utils.findRequiredViewAsType(source, R.id.shopHomeGridView, "field 'shopHomeGridView'", GridView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopHomeGridView = null;
    target.title = null;

    this.target = null;
  }
}
