/*
 * Connects MainProductActivity's annotated fields and click methods to views under a given root.
 * The constructor finds each required view and fills the five view fields. It then attaches a
 * debouncing click listener to seven views, each calling the matching activity method. The
 * clickable views are kept in fields so unbind can later detach their listeners. unbind clears the
 * activity's fields, the listeners and finally the target, so a second call throws
 * IllegalStateException.
 */
package cn.com.pritatec.b2c.m.product;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gxz.PagerSlidingTabStrip;
import com.drabera.dianshang.R;

public class MainProductActivity_ViewBinding<T extends MainProductActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings have already been cleared.
   */
  protected T target;

  /**
   * Each of these view fields keeps one clickable view, only so that unbind can remove its
   * listener.
   */
  private View view2131558549;

  private View view2131558552;

  private View view2131558553;

  private View view2131558551;

  private View view2131558545;

  private View view2131558550;

  private View view2131558547;

  public MainProductActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // connectionShop is both a field and a click target, so the view is found once, cast for the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.connectionShop, "field 'connectionShop' and method 'connectShop'");
    target.connectionShop = Utils.castView(view, R.id.connectionShop, "field 'connectionShop'", TextView.class);
    view2131558549 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.connectShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.addCartView, "field 'addCartView' and method 'onClickAddCartView'");
    target.addCartView = Utils.castView(view, R.id.addCartView, "field 'addCartView'", TextView.class);
    view2131558552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddCartView();
      }
    });
    view = Utils.findRequiredView(source, R.id.toSettlementView, "field 'toSettlementView' and method 'onClickToSettlementView'");
    target.toSettlementView = Utils.castView(view, R.id.toSettlementView, "field 'toSettlementView'", TextView.class);
    view2131558553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickToSettlementView();
      }
    });
    // toCart, back, shopHome and more are only click targets with no activity field, so only the
    // listener view is kept.
    view = Utils.findRequiredView(source, R.id.toCart, "method 'toCart'");
    view2131558551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131558545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.shopHome, "method 'toShopHome'");
    view2131558550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toShopHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'more'");
    view2131558547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.more();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabs = null;
    target.pager = null;
    target.connectionShop = null;
    target.addCartView = null;
    target.toSettlementView = null;

    view2131558549.setOnClickListener(null);
    view2131558549 = null;
    view2131558552.setOnClickListener(null);
    view2131558552 = null;
    view2131558553.setOnClickListener(null);
    view2131558553 = null;
    view2131558551.setOnClickListener(null);
    view2131558551 = null;
    view2131558545.setOnClickListener(null);
    view2131558545 = null;
    view2131558550.setOnClickListener(null);
    view2131558550 = null;
    view2131558547.setOnClickListener(null);
    view2131558547 = null;

    // Cleared last, so the check above makes any later unbind throw.
    this.target = null;
  }
}
