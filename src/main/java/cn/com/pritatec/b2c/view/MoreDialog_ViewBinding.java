/*
 * Wires the four menu items of MoreDialog to their handler methods. The constructor finds each
 * item by id, keeps a reference to it and gives it a debounced click listener that calls the
 * matching method on the dialog. unbind removes all four listeners and drops the references. No
 * fields are cleared on the dialog, because it declares no bound views.
 */
package cn.com.pritatec.b2c.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class MoreDialog_ViewBinding<T extends MoreDialog> implements Unbinder {
  protected T target;

  private View toHomeView;

  private View shopCartView;

  private View orderView;

  private View meView;

  /**
   * target is final so the anonymous listeners can capture it. Because they call through this
   * parameter rather than the field, clearing the field would not stop them, which is why unbind
   * removes each listener explicitly.
   */
  public MoreDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, naming the handler in the message.
    view = Utils.findRequiredView(source, R.id.toHome, "method 'toHome'");
    toHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.shopCart, "method 'toShopCart'");
    shopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toShopCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.order, "method 'order'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.order();
      }
    });
    view = Utils.findRequiredView(source, R.id.me, "method 'me'");
    meView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.me();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, after which every reference held here is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    toHomeView.setOnClickListener(null);
    toHomeView = null;
    shopCartView.setOnClickListener(null);
    shopCartView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    meView.setOnClickListener(null);
    meView = null;

    this.target = null;
  }
}
