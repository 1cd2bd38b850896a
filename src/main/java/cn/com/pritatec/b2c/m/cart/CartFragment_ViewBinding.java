/*
 * Connects CartFragment's fields and click handlers to the views of its inflated layout, and
 * removes them again on unbind. The constructor looks up each required view by id, stores the cast
 * view in the fragment's field and keeps a reference to each view that gets a listener. It then
 * attaches listeners that call the fragment's handler methods. unbind clears those fields and
 * listeners and can succeed only once.
 */
package cn.com.pritatec.b2c.m.cart;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.drabera.dianshang.R;

/**
 * Holds the fragment until unbind sets the reference to null.
 */
public class CartFragment_ViewBinding<T extends CartFragment> implements Unbinder {
  protected T target;

  /**
   * These view references exist only so that unbind can detach the listeners set on them.
   */
  private View viewListView;

  private View viewAllCheck;

  private View viewSettle;

  private View viewDelete;

  private View viewSeafood;

  private View viewNonSeafood;

  private View viewShopping;

  public CartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'toProductDetail'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
    viewListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // The item position goes straight to toProductDetail, which uses it as an index into
        // mDataList.
        target.toProductDetail(position);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.cartNull = Utils.findRequiredViewAsType(source, R.id.cartNull, "field 'cartNull'", LinearLayout.class);
    target.shoppingCartSettle = Utils.findRequiredViewAsType(source, R.id.shopping_cart_settle, "field 'shoppingCartSettle'", LinearLayout.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_check, "field 'allCheck' and method 'allCheck'");
    target.allCheck = Utils.castView(view, R.id.all_check, "field 'allCheck'", CheckBox.class);
    viewAllCheck = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double tap
    // runs allCheck only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.allCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.settle, "field 'settle' and method 'toSettleView'");
    target.settle = Utils.castView(view, R.id.settle, "field 'settle'", Button.class);
    viewSettle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toSettleView();
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'deleteProduct'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deleteProduct();
      }
    });
    // seafood, nonSeafood and shopping get no field on the fragment, only a click handler.
    view = Utils.findRequiredView(source, R.id.seafood, "method 'toSeafoodView'");
    viewSeafood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toSeafoodView();
      }
    });
    view = Utils.findRequiredView(source, R.id.nonSeafood, "method 'toNonSeafoodView'");
    viewNonSeafood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toNonSeafoodView();
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping, "method 'toShopping'");
    viewShopping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toShopping();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the views from the fragment after its view is gone.
    target.listView = null;
    target.refreshLayout = null;
    target.cartNull = null;
    target.shoppingCartSettle = null;
    target.totalPrice = null;
    target.allCheck = null;
    target.settle = null;
    target.radioGroup = null;
    target.delete = null;

    ((AdapterView<?>) viewListView).setOnItemClickListener(null);
    viewListView = null;
    // Each listener is cleared before its reference is dropped, so the views no longer hold
    // handlers that point back at the fragment.
    viewAllCheck.setOnClickListener(null);
    viewAllCheck = null;
    viewSettle.setOnClickListener(null);
    viewSettle = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewSeafood.setOnClickListener(null);
    viewSeafood = null;
    viewNonSeafood.setOnClickListener(null);
    viewNonSeafood = null;
    viewShopping.setOnClickListener(null);
    viewShopping = null;

    this.target = null;
  }
}
