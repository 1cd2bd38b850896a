/*
 * Connects CategoryFragment to its layout. The constructor looks up both list views, stores them
 * in the fragment's fields and forwards item clicks to onItemClickNode1 and onItemClickNode2 with
 * the clicked position. unbind reverses all of this and works only once; a second call throws
 * IllegalStateException.
 */
package cn.com.pritatec.b2c.m.category;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class CategoryFragment_ViewBinding<T extends CategoryFragment> implements Unbinder {
  protected T target;

  /**
   * Kept here so that unbind can remove the click listener after the fragment's field has been
   * nulled.
   */
  private View listView1View;

  private View listView2View;

  public CategoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not in the layout. The message names the field and the
    // method that need the view.
    view = Utils.findRequiredView(source, R.id.listView1, "field 'listView1' and method 'onItemClickNode1'");
    target.listView1 = Utils.castView(view, R.id.listView1, "field 'listView1'", ListView.class);
    listView1View = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClickNode1(position);
      }
    });
    view = Utils.findRequiredView(source, R.id.listView2, "field 'listView2' and method 'onItemClickNode2'");
    target.listView2 = Utils.castView(view, R.id.listView2, "field 'listView2'", GridView.class);
    listView2View = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClickNode2(position);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, and this check catches a repeated
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView1 = null;
    target.listView2 = null;

    ((AdapterView<?>) listView1View).setOnItemClickListener(null);
    listView1View = null;
    ((AdapterView<?>) listView2View).setOnItemClickListener(null);
    listView2View = null;

    this.target = null;
  }
}
