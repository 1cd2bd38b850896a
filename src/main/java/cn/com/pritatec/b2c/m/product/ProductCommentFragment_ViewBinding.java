/*
 * Binds ProductCommentFragment's commentListView to the R.id.listView view found in source, and
 * unbind sets that field back to null.
 */
package cn.com.pritatec.b2c.m.product;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class ProductCommentFragment_ViewBinding<T extends ProductCommentFragment> implements Unbinder {
  protected T target;

  public ProductCommentFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.commentListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'commentListView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once: it nulls target at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commentListView = null;

    this.target = null;
  }
}
