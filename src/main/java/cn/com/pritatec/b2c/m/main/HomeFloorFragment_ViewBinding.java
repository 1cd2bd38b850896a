/*
 * Connects HomeFloorFragment to its layout. The constructor looks up each required view by id,
 * casts it to the field's type and assigns it. For btn_search, toTop and cancel it also attaches a
 * click listener that calls toSearch, toTop and cancel. The three clickable views are kept in
 * their own fields so unbind can remove the listeners after nulling the fragment's view fields;
 * unbind works once and throws if called again.
 */
package cn.com.pritatec.b2c.m.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.drabera.dianshang.R;

public class HomeFloorFragment_ViewBinding<T extends HomeFloorFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the cancel button, which has no field on the fragment and is kept only so its listener
   * can be removed.
   */
  private View view2131558729;

  private View view2131558792;

  private View view2131558671;

  public HomeFloorFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", LinearLayout.class);
    // For a view with both a field and a click method, the view is found once and reused for both
    // the cast and the listener.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'toSearch'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    view2131558792 = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been
    // handled on the main thread, so a quick double tap calls toSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.toTop, "field 'toTop' and method 'toTop'");
    target.toTop = Utils.castView(view, R.id.toTop, "field 'toTop'", ImageView.class);
    view2131558671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTop();
      }
    });
    target.searchText = Utils.findRequiredViewAsType(source, R.id.searchText, "field 'searchText'", TextView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", LinearLayout.class);
    target.keyWord = Utils.findRequiredViewAsType(source, R.id.keyWord, "field 'keyWord'", EditText.class);
    target.mainPage = Utils.findRequiredViewAsType(source, R.id.mainPage, "field 'mainPage'", RelativeLayout.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.searchListView, "field 'searchListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    view2131558729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mListView = null;
    target.navigation = null;
    target.btnSearch = null;
    target.toTop = null;
    target.searchText = null;
    target.searchBar = null;
    target.keyWord = null;
    target.mainPage = null;
    target.searchListView = null;

    view2131558792.setOnClickListener(null);
    view2131558792 = null;
    view2131558671.setOnClickListener(null);
    view2131558671 = null;
    view2131558729.setOnClickListener(null);
    view2131558729 = null;

    this.target = null;
  }
}
