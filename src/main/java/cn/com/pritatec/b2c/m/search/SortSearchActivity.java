/*
 * Shows the products of one operating category in a grid, with pull-to-refresh and load-more. The
 * category number comes from the launching intent. queryData sends it with the current page
 * through ShopApi, and the callback replaces or extends mDataList, which the grid adapter reads.
 * Refresh resets page to 1, while load-more advances it from the server's paging info in
 * pageFinder. Tapping a cell opens that product by its default product number.
 */
package cn.com.pritatec.b2c.m.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.com.pritatec.b2c.adapter.SearchResultAdapter;
import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.libs.b2c.api.ShopApi;
import cn.com.pritatec.libs.b2c.data.base.Page;
import cn.com.pritatec.libs.b2c.data.request.CategorySearchParam;
import cn.com.pritatec.libs.b2c.data.response.DocsBean;
import cn.com.pritatec.libs.b2c.data.response.ProductSearchResultBean;
import cn.com.pritatec.libs.b2c.data.response.SearchResult;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

import java.util.List;

/**
 * 按类目搜索商品列表
 */
public class SortSearchActivity extends BaseActivity
    implements AdapterView.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
  @BindView(R.id.gridView) GridView gridView;
  @BindView(R.id.refreshLayout) BGARefreshLayout refreshLayout;

  /**
   * Category number sent with every query; only fetchIntentData sets it, and onNavbarCreate calls
   * that, so it is null until then.
   */
  private String oprtCatNo;

  /**
   * 1-based page requested by the next queryData call; page 1 replaces the list instead of
   * appending.
   */
  private int page = 1;

  private SearchResultAdapter mAdapter;

  /**
   * Paging info from the latest response; load-more reads it to decide whether another page
   * exists.
   */
  private Page pageFinder;

  public static String KEY_CAT_NO = "catNo";

  public static String KEY_CAT_NAME = "catName";
  private String catName;

  private void fetchIntentData() {
    Intent intent = getIntent();
    if (intent != null) {
      oprtCatNo = intent.getStringExtra(KEY_CAT_NO);
    }
  }

  private final List<DocsBean> mDataList = CollectionUtils.newArrayList();

  private void initData() {
    queryData();
  }

  private void initListView() {
    refreshLayout.setDelegate(this);
    refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
    gridView.setOnItemClickListener(this);
    mAdapter = new SearchResultAdapter(this, mDataList);
    gridView.setAdapter(mAdapter);
  }

  private void initView() {
    initListView();
  }

  /**
   * showProgress is matched by hideProgress in both callbacks. Both callbacks also end the refresh
   * and load-more indicators, whichever of them started the request.
   */
  private void queryData() {
    showProgress();
    CategorySearchParam categorySearchParam = new CategorySearchParam();
    categorySearchParam.setPage(page);
    categorySearchParam.setOprtCatNo(oprtCatNo);
    // Sort order is fixed to ascending and the sales tag filter is set to an empty value.
    categorySearchParam.setSortType("asc");
    categorySearchParam.setSalesTagNos("");
    ShopApi.querySortSearchList(this, categorySearchParam, new CommonCallback<SearchResult>() {
      @Override public boolean onHandleFailure(Exception ex, String errorMsg) {
        hideProgress();
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        return super.onHandleFailure(ex, errorMsg);
      }

      @Override public void onHandleResponse(SearchResult response) {
        hideProgress();
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        ProductSearchResultBean bean = response.getProductSearchResult();
        pageFinder = response.getPageFinder();
        // A null product result leaves the list as it was, though pageFinder has already been
        // updated above.
        if (bean != null) { //商品列表
          // Page 1, from the first load or a pull-to-refresh, discards old rows; later pages
          // append, e.g. page 3's docs go after those of pages 1 and 2.
          if (Integer.valueOf(page) == 1) {
            mDataList.clear();
            mDataList.addAll(bean.getDocs());
            gridView.setAdapter(mAdapter);
          } else {
            mDataList.addAll(bean.getDocs());
            mAdapter.notifyDataSetChanged();
          }
          // The category name from the response becomes the title only when the intent supplied no
          // catName.
          if (StringUtils.isBlank(catName)&&response.getOperatingCategory() != null) {
            getNavbar().setCenterText(response.getOperatingCategory().getOprtCatName());
          }
        }
      }
    });
  }

  @Override
  public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout rl) {
    // Example: if the last response reported page 2 with more pages, page becomes 3 and true tells
    // the layout a load is running. Without next-page info a no-more-data toast shows and false is
    // returned.
    if (pageFinder != null && pageFinder.isHasNext()) {
      page = pageFinder.getPageNo() + 1;
      queryData();
      return true;
    } else {
      ToastUtils.show("没有更多数据了");
      return false;
    }
  }

  @Override
  public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout rl) {
    page = 1;
    initData();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sort_search);
    ButterKnife.bind(this);

    initView();
    initData();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * i indexes mDataList directly, because the adapter is built on that same list.
   */
  @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    DocsBean docsBean = mDataList.get(i);
    if (docsBean != null) {
      startActivity(IntentUtils.mainProductIntent(this, docsBean.getDefProdNo()));
    }
  }

  @Override protected void onNavbarCreate(final NavbarHelper util) {
    super.onNavbarCreate(util);

    // catName sets the first title; queryData replaces it only when it is blank.
    catName = getIntent().getStringExtra(KEY_CAT_NAME);
    getNavbar().setCenterText(catName);
    fetchIntentData();
  }
}
