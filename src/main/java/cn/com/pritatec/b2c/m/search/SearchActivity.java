/*
 * Runs a product keyword search and shows the results in a grid with pull-to-refresh and
 * load-more, plus a separate search mode that shows the stored search history. Each query is built
 * from three fields: keyWord, sortType and page. Callers set these and then call queryData(). A
 * response for page 1 replaces the result list, and any later page appends to it. pageFinder, kept
 * from the last response, decides whether load-more may request the next page.
 */
package cn.com.pritatec.b2c.m.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.com.pritatec.b2c.adapter.SearchHistoryAdapter;
import cn.com.pritatec.b2c.adapter.SearchResultAdapter;
import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.common.ErrorCode;
import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.b2c.utils.SearchHistoryStore;
import cn.com.pritatec.b2c.view.SearchClearWatcher;
import cn.com.pritatec.b2c.view.helper.ScrollViewHelper;
import cn.com.pritatec.libs.b2c.api.ShopApi;
import cn.com.pritatec.libs.b2c.data.request.SearchParam;
import cn.com.pritatec.libs.b2c.data.response.DocsBean;
import cn.com.pritatec.libs.b2c.data.base.Page;
import cn.com.pritatec.libs.b2c.data.response.ProductSearchResultBean;
import cn.com.pritatec.libs.b2c.data.response.SearchResult;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.KeyboardUtils;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 搜索主页
 */
public class SearchActivity extends BaseActivity implements AdapterView.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Intent extra key that fetchIntentData reads for the initial keyword.
     */
    public static String KEY_QUERY_WORD = "keyQueryWord";
    /**
     * The adapter is built over this same list, so the code changes it in place and then notifies
     * the adapter.
     */
    private final List<DocsBean> mDataList = CollectionUtils.newArrayList();
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    private SearchResultAdapter mAdapter;
    @BindView(R.id.keyWord)
    EditText editText;
    @BindView(R.id.searchText)
    TextView searchText;
    @BindView(R.id.searchListView)
    ListView searchListView;
    @BindView(R.id.mainPage)
    LinearLayout mainPage;
    @BindView(R.id.searchBar)
    LinearLayout searchBar;
    @BindView(R.id.searchClear)
    ImageView searchClear;
    /**
     * Sent as the sort field on every query; the four sort buttons overwrite it.
     */
    private String sortType = "SALESVOLUME";
    /**
     * One-based page to request; every new search or sort resets it to 1, and load-more sets it
     * from pageFinder.
     */
    private int page = 1;
    /**
     * Paging info from the last response; null until a response carries one, and load-more refuses
     * to run while it is null.
     */
    private Page pageFinder;
    private String keyWord = null;
    private SearchHistoryAdapter searchHistoryListAdapter;
    private List<String> searchHistoryList = CollectionUtils.newArrayList();
    /**
     * The clear-history footer, shown only while showSearchHistory finds at least one entry.
     */
    private View footerView;

    /**
     * Does nothing if the adapter has not been created yet.
     */
    private void clearData() {
        if (this.mDataList != null && this.mAdapter != null) {
            this.mDataList.clear();
            this.mAdapter.notifyDataSetInvalidated();
        }
    }

    private void clearSearchHistory() {
        SearchHistoryStore.clearHistory();
        showSearchHistory();
    }

    private void fetchIntentData() {
        keyWord = getIntent().getStringExtra(KEY_QUERY_WORD);
        if (StringUtils.isNotBlank(keyWord)) {
            searchText.setText(keyWord);
        }
    }

    private void initData() {
        showProgress();
        queryData();
    }

    private void initListView() {
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        gridView.setOnItemClickListener(this);
        mAdapter = new SearchResultAdapter(this, mDataList);
        gridView.setAdapter(mAdapter);
    }

    private void initQueryView() {
        // Only the keyboard's search action starts a query; returning false leaves the default
        // editor handling in place.
        this.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = SearchActivity.this.editText.getText().toString().trim();
                    AppUtils.recordSearch(keyWord);
                    searchText.setText(keyWord);
                    // The old results are cleared and page reset to 1 before initData, so the
                    // response takes the page-1 path and replaces the list.
                    clearData();
                    searchStyle(false);
                    page = 1;
                    initData();
                }
                return false;
            }
        });
        searchText.addTextChangedListener(new SearchClearWatcher(searchClear));
    }

    private void initSearchListView() {
        ScrollViewHelper.setup(searchListView);
        // Search History ListView Setting
        View headerView = getLayoutInflater().inflate(R.layout.view_search_history_header, null);
        searchListView.addHeaderView(headerView);
        footerView = getLayoutInflater().inflate(R.layout.view_search_history_bottom, null);
        // Stays hidden until showSearchHistory finds entries.
        footerView.setVisibility(View.GONE);
        searchListView.addFooterView(footerView);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSearchHistory();
            }
        });
        searchHistoryListAdapter = new SearchHistoryAdapter(this, this, searchHistoryList);
        searchListView.setAdapter(searchHistoryListAdapter);
        // Touching the history list closes the keyboard; returning false lets the list still
        // scroll and handle clicks.
        searchListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                KeyboardUtils.hideKeyboard(SearchActivity.this);
                return false;
            }
        });
    }

    private void initView() {
        initQueryView();
        // GridView Init
        initListView();
        // Search History ListView Init
        initSearchListView();
    }

    /**
     * Reads page, keyWord and sortType at call time, so callers must set them before calling.
     */
    private void queryData() {
        KeyboardUtils.hideKeyboard(this);
        final SearchParam searchParam = new SearchParam();
        searchParam.setPage(this.page);
        searchParam.setQueryWord(this.keyWord);
        searchParam.setProdSortField(this.sortType);
        ShopApi.querySearchList(this, searchParam, new CommonCallback<SearchResult>() {
            @Override
            public boolean onHandleFailure(Exception e, String msg) {
                // Both paths call endRefreshing() and endLoadingMore() first, so the layout is reset even when the result
                // is null.
                hideProgress();
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                showReloadLayout(msg);
                return super.onHandleFailure(e, msg);
            }

            @Override
            public void onHandleResponse(SearchResult result) {
                hideProgress();
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                // A null result or null product list only ends the spinner and the refresh state;
                // the shown results stay as they were.
                if (result != null) {
                    pageFinder = result.getPageFinder();
                    ProductSearchResultBean productSearchResultBean = result.getProductSearchResult();
                    if (productSearchResultBean != null) {
                        // On page 1 the list is replaced and the adapter is set again, which makes
                        // the grid redraw from the new list.
                        if (Integer.valueOf(page).intValue() == 1) {
                            SearchActivity.this.mDataList.clear();
                            SearchActivity.this.mDataList.addAll(productSearchResultBean.getDocs());
                            SearchActivity.this.gridView.setAdapter(SearchActivity.this.mAdapter);
                            return;
                        }
                        // Later pages append, e.g. twenty items on page 1 and twenty on page 2
                        // give forty in the grid.
                        SearchActivity.this.mDataList.addAll(productSearchResultBean.getDocs());
                        SearchActivity.this.mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * true switches to search mode, with history showing, the main page hidden and the keyboard
     * open; false does the reverse and hides the keyboard.
     */
    private void searchStyle(boolean z) {
        if (z) {
            showSearchHistory();
            searchBar.setVisibility(View.VISIBLE);
            mainPage.setVisibility(View.GONE);
            KeyboardUtils.showKeyboard(this, editText);
            return;
        }
        searchBar.setVisibility(View.GONE);
        mainPage.setVisibility(View.VISIBLE);
        KeyboardUtils.hideKeyboard(this);
    }

    /**
     * Rebuilds the history list from the store in descending key order.
     */
    private void showSearchHistory() {
        searchHistoryList.clear();
        Map<String, String> map = SearchHistoryStore.getHistory();
        Object[] key = map.keySet().toArray();
        Arrays.sort(key);
        // Walks the sorted keys from last to first: keys [a, b, c] add the values of c, b, a; an
        // empty map adds nothing and hides the footer.
        for (int i = 1; i <= key.length; i++) {
            searchHistoryList.add(map.get(key[key.length - i]));
        }
        footerView.setVisibility(CollectionUtils.isEmpty(searchHistoryList) ? View.GONE : View.VISIBLE);
        searchHistoryListAdapter.notifyDataSetInvalidated();
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.cancel)
    void cancel() {
        searchStyle(false);
    }

    @Override
    protected boolean needCreateNavbar() {
        return false;
    }

    /**
     * With a next page, e.g. pageNo 2, page becomes 3 and returning true keeps the loading
     * indicator until the query callback ends it.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (pageFinder != null && pageFinder.isHasNext()) {
            page = pageFinder.getPageNo() + 1;
            queryData();
            return true;
        }
        ToastUtils.show("没有更多数据了");
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Keeps the current keyword and sort order and starts again from page 1.
        this.page = 1;
        queryData();
    }

    /**
     * Back leaves search mode first; only from the result page does it close the activity.
     */
    public void onBackPressed() {
        if (searchBar.getVisibility() == View.VISIBLE) {
            searchStyle(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Clears the grid and queries again with the current page, keyword and sort order.
     */
    @Override
    public void onCallReload(ErrorCode code) {
        super.onCallReload(code);
        clearData();
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_tab);
        ButterKnife.bind(this);
        initView();
        // Runs after initView so searchText is bound, and before initData so the first query uses
        // the keyword from the intent.
        fetchIntentData();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The grid has no header views, so the position indexes mDataList directly.
        DocsBean product = mDataList.get(position);
        if (product != null) {
            startActivity(IntentUtils.mainProductIntent(SearchActivity.this, product.getDefProdNo()));
        }
    }

    /**
     * Runs a search for the given word: it leaves search mode, starts at page 1 and lets the
     * page-1 response replace the list, but does not record the word in history.
     */
    public void queryData(String keyWord) {
        searchStyle(false);
        searchText.setText(keyWord);
        showProgress();
        this.keyWord = keyWord;
        this.page = 1;
        queryData();
    }

    @OnClick(R.id.queryListTime)
    void queryListTime() {
        // Each sort button sets the sort field, resets to page 1, clears the grid and queries
        // again with the current keyword.
        sortType = "LISTTIME";
        page = 1;
        clearData();
        initData();
    }

    @OnClick(R.id.queryPrefrenceVolume)
    void queryPreferenceVolumeData() {
        sortType = "PREFRENCE";
        page = 1;
        clearData();
        initData();
    }

    @OnClick(R.id.queryPrice)
    void queryPriceData() {
        sortType = "PRICE";
        page = 1;
        clearData();
        initData();
    }

    @OnClick(R.id.querySalesVolume)
    void querySalesVolumeData() {
        sortType = "SALESVOLUME";
        page = 1;
        clearData();
        initData();
    }

    @OnClick(R.id.searchClear)
    void searchClear() {
        // Clears keyWord as well, so the next query runs without a keyword.
        searchText.setText(null);
        keyWord = null;
    }

    @OnClick(R.id.toSearchBar)
    void toSearchBar() {
        searchStyle(true);
    }
}
