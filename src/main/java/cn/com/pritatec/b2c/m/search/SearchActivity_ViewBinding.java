/*
 * Connects a SearchActivity to its layout as a ButterKnife Unbinder. The constructor looks up nine
 * views by id and stores them in the activity's fields. It also attaches debouncing click
 * listeners to eight more views, each forwarding to one activity handler, and keeps each of those
 * views in a private field. unbind reverses both steps and can run only once per binding.
 */
package cn.com.pritatec.b2c.m.search;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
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
 * T lets a subclass of SearchActivity reuse this binding; target is the activity whose fields are
 * filled here and cleared in unbind.
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener; the other private view fields below follow the
   * same pattern.
   */
  private View viewClear;

  private View viewSalesVolume;

  private View viewPrefrence;

  private View viewPrice;

  private View viewListTime;

  private View viewToSearchBar;

  private View viewBack;

  private View viewCancel;

  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, so the layout must contain all of these ids.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", LinearLayout.class);
    target.mainPage = Utils.findRequiredViewAsType(source, R.id.mainPage, "field 'mainPage'", LinearLayout.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.searchListView, "field 'searchListView'", ListView.class);
    // The field name and the id differ here: editText is filled from the keyWord view.
    target.editText = Utils.findRequiredViewAsType(source, R.id.keyWord, "field 'editText'", EditText.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.searchText, "field 'searchText'", TextView.class);
    // searchClear is the ImageView with id searchClear, while the searchClear() handler below is
    // wired to a separate view with id clear.
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.searchClear, "field 'searchClear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clear, "method 'searchClear'");
    viewClear = view;
    // The debouncing listener drops rapid repeat taps before doClick, so a quick double tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.salesVolume, "method 'querySalesVolumeData'");
    viewSalesVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.querySalesVolumeData();
      }
    });
    view = Utils.findRequiredView(source, R.id.prefrence, "method 'queryPreferenceVolumeData'");
    viewPrefrence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.queryPreferenceVolumeData();
      }
    });
    view = Utils.findRequiredView(source, R.id.price, "method 'queryPriceData'");
    viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.queryPriceData();
      }
    });
    view = Utils.findRequiredView(source, R.id.listTime, "method 'queryListTime'");
    viewListTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.queryListTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.toSearchBar, "method 'toSearchBar'");
    viewToSearchBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSearchBar();
      }
    });
    view = Utils.findRequiredView(source, R.id.backView, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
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
  }

  @Override
  public void unbind() {
    // Checking a local copy makes a second unbind throw instead of working on fields that are
    // already cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's view fields drops its references to the layout; activity code that
    // touches them after unbind sees null.
    target.gridView = null;
    target.refreshLayout = null;
    target.linearLayout = null;
    target.searchBar = null;
    target.mainPage = null;
    target.searchListView = null;
    target.editText = null;
    target.searchText = null;
    target.searchClear = null;

    // Listeners are removed before the fields are dropped, so the views no longer hold the
    // anonymous classes that capture target.
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewSalesVolume.setOnClickListener(null);
    viewSalesVolume = null;
    viewPrefrence.setOnClickListener(null);
    viewPrefrence = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
    viewListTime.setOnClickListener(null);
    viewListTime = null;
    viewToSearchBar.setOnClickListener(null);
    viewToSearchBar = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    // Nulling target last marks this binding as spent for the check at the top.
    this.target = null;
  }
}
