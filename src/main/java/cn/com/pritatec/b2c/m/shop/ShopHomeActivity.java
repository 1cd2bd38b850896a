/*
 * Shows one shop's home page as a list and lets the user search that shop's products. onCreate
 * binds the views, sets up the bars and the list, reads the shop id, and then loads the page.
 * Pull-to-refresh repeats the same request, and each successful response replaces the whole list.
 * The title area switches between a normal bar and a search bar. The alpha overlay is shown while
 * the keyboard is up and hidden on tap, cancel, keyboard dismissal or resume.
 */
package cn.com.pritatec.b2c.m.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.com.pritatec.b2c.adapter.ShopHomeAdapter;
import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.b2c.view.DEditText;
import cn.com.pritatec.b2c.view.MoreDialog;
import cn.com.pritatec.libs.b2c.api.ShopApi;
import cn.com.pritatec.libs.b2c.data.request.SearchShopProductParam;
import cn.com.pritatec.libs.b2c.data.request.ShopHomeParam;
import cn.com.pritatec.libs.b2c.data.response.ShopHomeResponse;
import cn.com.pritatec.libs.b2c.data.view.Mapping;
import cn.com.pritatec.libs.b2c.data.view.ShopHomeItem;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.KeyboardUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

import java.util.List;

public class ShopHomeActivity extends BaseActivity
    implements BGARefreshLayout.BGARefreshLayoutDelegate, DEditText.OnHideSoftInputListener {
  @BindView(R.id.listView) ListView listView;
  @BindView(R.id.refreshLayout) BGARefreshLayout refreshLayout;
  @BindView(R.id.normalBar) RelativeLayout normalBar;
  @BindView(R.id.selectBar) RelativeLayout selectBar;
  @BindView(R.id.selectSearch) DEditText selectSearch;
  @BindView(R.id.alpha) View alpha;

  /**
   * Backing list for shopHomeAdapter; it is cleared and refilled in place so the adapter sees each
   * new response.
   */
  private List<ShopHomeItem> mDataList = CollectionUtils.newArrayList();

  private ShopHomeAdapter shopHomeAdapter;

  // 店铺ID
  private String shopHomeId;

  public static String KEY_SHOP_ID = "keyShopId";

  /**
   * Ends the progress overlay and both refresh indicators together, because the same request
   * serves the first load and pull-to-refresh.
   */
  private void closeRequestLayout() {
    hideProgress();
    refreshLayout.endLoadingMore();
    refreshLayout.endRefreshing();
  }

  private void fetchIntentData() {
    Intent intent = getIntent();
    // getStringExtra returns null when the extra is absent, and fetchShopHomeData treats that as
    // blank.
    shopHomeId = intent.getStringExtra(KEY_SHOP_ID);
  }

  private void fetchShopHomeData() {
    // Without a shop id no request is sent, but the indicators are still closed so the screen does
    // not stay busy.
    if (StringUtils.isNotBlank(shopHomeId)) {
      ShopHomeParam shopHomeParam = new ShopHomeParam();
      shopHomeParam.setShopId(shopHomeId);

      ShopApi.shopHome(this, shopHomeParam, new CommonCallback<ShopHomeResponse>() {
        @Override public boolean onHandleFailure(Exception ex, String errorMsg) {
          closeRequestLayout();
          return super.onHandleFailure(ex, errorMsg);
        }

        @Override public void onHandleResponse(ShopHomeResponse response) {
          closeRequestLayout();
          // A null response or body leaves the previous rows on screen.
          if (response != null && response.getObj() != null) {
            mDataList.clear();
            // The old rows are discarded first, so a refresh does not duplicate them.
            mDataList.addAll(Mapping.toListViewShopHomeItem(response.getObj()));
            shopHomeAdapter.notifyDataSetChanged();
          }
        }
      });
    } else {
      closeRequestLayout();
    }
  }

  private void hideSoftInputStyle() {
    alpha.setVisibility(View.GONE);
    KeyboardUtils.hideKeyboard(this);
  }

  private void initBar() {
    // The bars start in the normal state; this listener lets a keyboard dismissal from the edit
    // text hide the overlay through onHideSoftInput.
    selectSearch.setOnHideSoftInputListener(this);
    normalBar.setVisibility(View.VISIBLE);
    selectBar.setVisibility(View.GONE);
    selectSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a search. The keyword is sent as typed, even
        // when empty.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          SearchShopProductParam searchShopProductParam = new SearchShopProductParam();
          searchShopProductParam.setShopId(shopHomeId);
          String key = selectSearch.getText().toString();
          searchShopProductParam.setKeyWord(key);
          hideSoftInputStyle();
          startActivity(IntentUtils.shopSearchIntent(getBaseContext(), searchShopProductParam));
          // Cleared after the intent is built, so the next search starts empty; returning false
          // still reports the action as not consumed.
          selectSearch.setText(null);
        }
        return false;
      }
    });
  }

  private void initData() {
    showProgress();
    fetchShopHomeData();
  }

  private void initListView() {
    refreshLayout.setDelegate(this);
    refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
    shopHomeAdapter = new ShopHomeAdapter(this, mDataList);
    listView.setAdapter(shopHomeAdapter);
  }

  private void initView() {
    initBar();
    initListView();
  }

  private void showSoftInput() {
    alpha.setVisibility(View.VISIBLE);
    KeyboardUtils.showKeyboard(this, selectSearch);
  }

  @OnClick(R.id.alpha) void alpha() {
    hideSoftInputStyle();
  }

  @OnClick(R.id.back) void back() {
    finish();
  }

  @OnClick(R.id.cancel) void cancel() {
    normalBar.setVisibility(View.VISIBLE);
    selectBar.setVisibility(View.GONE);
    hideSoftInputStyle();
  }

  @OnClick(R.id.category) void toCategory() {
    startActivity(IntentUtils.shopHomeCategoryIntent(this, shopHomeId));
  }

  @OnClick(R.id.more) void more() {
    if (moreDialog == null) {
      moreDialog = new MoreDialog(mContext);
    }
    moreDialog.show();
  }

  /**
   * Swaps the normal bar for the search bar, clears old text, and shows the keyboard along with
   * the overlay.
   */
  @OnClick(R.id.normalSearch) void normalBar() {
    normalBar.setVisibility(View.GONE);
    selectBar.setVisibility(View.VISIBLE);
    selectSearch.setText(null);
    showSoftInput();
  }

  @Override public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
    // 不分页，不加载更多
    return false;
  }

  @Override public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
    // Unlike initData this skips showProgress, since the refresh header already shows activity.
    fetchShopHomeData();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_shop_home);
    ButterKnife.bind(this);
    initView();
    // Must run before initData, because the request reads shopHomeId.
    fetchIntentData();
    initData();
  }

  @Override public void onHideSoftInput() {
    alpha.setVisibility(View.GONE);
  }

  @Override protected void onNavbarCreate(NavbarHelper util) {
    super.onNavbarCreate(util);
    util.setCenterText("商家店铺");
  }

  @Override protected void onResume() {
    super.onResume();
    // Resets the overlay each time the screen comes back to the foreground.
    alpha.setVisibility(View.GONE);
  }

  @OnClick(R.id.selectSearch) void selectSearch() {
    alpha.setVisibility(View.VISIBLE);
  }

  @Override protected boolean needCreateNavbar() {
    return false;
  }

  /**
   * Created on the first tap of more and reused afterwards.
   */
  private MoreDialog moreDialog;
}
