/*
 * Binds ShopHomeActivity to its layout as a ButterKnife Unbinder. Six views go into the activity's
 * fields, and seven views get debouncing click listeners that call the activity's handlers.
 * selectSearch and alpha are both a field and a click target, so each is looked up once and used
 * for both roles. Each clicked view is kept in a private field so unbind can detach its listener.
 * unbind then clears the activity's fields and target, and throws if called again.
 */
package cn.com.pritatec.b2c.m.shop;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.com.pritatec.b2c.view.DEditText;

import com.drabera.dianshang.R;

public class ShopHomeActivity_ViewBinding<T extends ShopHomeActivity> implements Unbinder {
  protected T target;

  private View viewSelectSearch;

  private View viewAlpha;

  private View viewNormalSearch;

  private View viewCancel;

  private View viewBack;

  private View viewMore;

  private View viewCategory;

  public ShopHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from source or the view has another class,
    // so the layout must provide every id used here.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.normalBar = Utils.findRequiredViewAsType(source, R.id.normalBar, "field 'normalBar'", RelativeLayout.class);
    target.selectBar = Utils.findRequiredViewAsType(source, R.id.selectBar, "field 'selectBar'", RelativeLayout.class);
    // One lookup serves both uses; castView then checks that the view is a DEditText before
    // storing it in the field.
    view = Utils.findRequiredView(source, R.id.selectSearch, "field 'selectSearch' and method 'selectSearch'");
    target.selectSearch = Utils.castView(view, R.id.selectSearch, "field 'selectSearch'", DEditText.class);
    viewSelectSearch = view;
    // Debouncing drops rapid repeat taps, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.alpha, "field 'alpha' and method 'alpha'");
    // alpha is declared as a plain View, so no cast is needed.
    target.alpha = view;
    viewAlpha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.alpha();
      }
    });
    // normalSearch has no field in the activity; it is only a click target that opens the search
    // bar.
    view = Utils.findRequiredView(source, R.id.normalSearch, "method 'normalBar'");
    viewNormalSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.normalBar();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'more'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.more();
      }
    });
    view = Utils.findRequiredView(source, R.id.category, "method 'toCategory'");
    viewCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCategory();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check makes a second unbind throw instead of working on view fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.refreshLayout = null;
    target.normalBar = null;
    target.selectBar = null;
    target.selectSearch = null;
    target.alpha = null;

    // Removing the listeners releases the anonymous classes, which hold target, before the
    // references are dropped.
    viewSelectSearch.setOnClickListener(null);
    viewSelectSearch = null;
    viewAlpha.setOnClickListener(null);
    viewAlpha = null;
    viewNormalSearch.setOnClickListener(null);
    viewNormalSearch = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewCategory.setOnClickListener(null);
    viewCategory = null;

    this.target = null;
  }
}
