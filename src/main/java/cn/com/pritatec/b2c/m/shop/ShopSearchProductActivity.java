/*
 * Shows a shop's product search results in a paged grid, with a search bar and sort buttons that
 * rewrite one shared request object, mParam, and then fetch again. onCreate reads mParam from the
 * intent, wires the views, then makes the first request. Each later action changes mParam's page
 * number, keyword, category or sort key before calling queryData: the search key, a sort button,
 * pull-to-refresh, load-more or reload. The response callback either replaces mDataList for page 1
 * or appends later pages to it, and the grid's adapter reads that same list. mParam is null when
 * the intent carried no parameter, and several handlers check for this and toast paramMsg instead.
 */
package cn.com.pritatec.b2c.m.shop;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.com.pritatec.b2c.adapter.ShopSearchAdapter;
import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.common.ErrorCode;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.b2c.view.DEditText;
import cn.com.pritatec.b2c.view.MoreDialog;
import cn.com.pritatec.libs.b2c.api.ShopApi;
import cn.com.pritatec.libs.b2c.data.request.SearchShopProductParam;
import cn.com.pritatec.libs.b2c.data.response.SearchShopProductItem;
import cn.com.pritatec.libs.b2c.data.response.SearchShopProductResponse;
import cn.com.pritatec.libs.b2c.data.response.ShopHomeFloorsDataBean;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.KeyboardUtils;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;

import java.util.List;

/**
 * The activity itself receives grid item clicks, refresh and load-more events, and the edit box's
 * clear-text and keyboard-hidden events, so all of these land on methods of this class.
 */
public class ShopSearchProductActivity extends BaseActivity implements AdapterView.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, DEditText.OnClearTextListener, DEditText.OnHideSoftInputListener {
    /**
     * Intent extra key under which the caller puts a Serializable SearchShopProductParam;
     * fetchIntentData casts it back.
     */
    public static String KEY_PARAM = "keyParam";
    /**
     * Toast text shown by the handlers that find mParam null.
     */
    public static String paramMsg = "传参错误,请联系管理员!";
    @BindView(R.id.normalBar)
    RelativeLayout normalBar;
    @BindView(R.id.selectBar)
    RelativeLayout selectBar;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    /**
     * Overlay made visible while the soft keyboard is up; tapping it hides both the overlay and
     * the keyboard.
     */
    @BindView(R.id.alpha)
    View alpha;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.price)
    RadioButton price;//价格排序
    @BindView(R.id.selectSearch)
    DEditText selectSearch;
    /**
     * The adapter is built on this exact instance, so rows are changed in place and the list is
     * never replaced.
     */
    private final List<ShopHomeFloorsDataBean> mDataList = CollectionUtils.newArrayList();
    private MoreDialog moreDialog;
    private ShopSearchAdapter mAdapter;
    private SearchShopProductParam mParam;//和请求搜索商品列表,有关的参数对象
    /**
     * Latest response page; load-more reads its page number and hasNext flag to decide what to
     * request.
     */
    private SearchShopProductItem searchData;
    /**
     * Copied from mParam so the category button can pass the shop id on.
     */
    private String shopHomeId;

    /**
     * The null check covers calls made before initGridView has created the adapter.
     */
    private void clearData() {
        if (mDataList != null && mAdapter != null) {
            mDataList.clear();
            mAdapter.notifyDataSetInvalidated();
        }
    }

    /**
     * 获取传递过来的参数对象
     */
    private void fetchIntentData() {
        // Stays null if the caller put no parameter under KEY_PARAM, and then none of the bar
        // set-up below runs.
        mParam = (SearchShopProductParam) getIntent().getSerializableExtra(KEY_PARAM);
        if (mParam != null) {
            if (StringUtils.isNotBlank(mParam.getKeyWord())) {
                selectSearch.setText(mParam.getKeyWord());
                // A keyword wins over a category: clearing catNo here makes the next check false.
                // For example, keyword "tea" with catNo "12" ends with catNo null and the search
                // bar shown.
                mParam.setCatNo(null);
                setBarStyle(true);
            }
            if (StringUtils.isNotBlank(mParam.getCatNo())) {
                setBarStyle(false);
            }
            // Neither keyword nor category was given, so the plain bar is shown.
            if (StringUtils.isBlank(mParam.getKeyWord()) && StringUtils.isBlank(mParam.getCatNo())) {
                selectBar.setVisibility(View.GONE);
                normalBar.setVisibility(View.VISIBLE);
            }
            shopHomeId = mParam.getShopId();
        }
    }

    private void hideSoftInputStyle() {
        alpha.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(ShopSearchProductActivity.this);
    }

    /**
     * 初始化标题的bar编辑
     */
    private void initBar() {
        selectSearch.setOnHideSoftInputListener(this);
        // On the keyboard's search action, the trimmed text becomes the keyword and the query
        // restarts at page 1 with no category. Old rows are cleared before fetching. Returning
        // false leaves the event unconsumed.
        selectSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mParam != null) {
                        mParam.setKeyWord(selectSearch.getText().toString().trim());
                        mParam.setPageNo(1);
                        mParam.setCatNo(null);
                        clearData();
                        queryData();
                    } else {
                        ToastUtils.show(paramMsg);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Shows the progress indicator and then fetches; both response callbacks hide it again.
     */
    private void initData() {
        showProgress();
        queryData();
    }

    private void initGridView() {
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        gridView.setOnItemClickListener(this);
        // The adapter reads mDataList directly, so changes to that list show after a notify.
        mAdapter = new ShopSearchAdapter(this, mDataList);
        gridView.setAdapter(mAdapter);
    }

    private void initView() {
        selectSearch.setOnHideSoftInputListener(this);
        selectSearch.setOnClearTextListener(this);
        initGridView();
        initBar();
    }

    /**
     * 请求商品列表数据接口
     */
    private void queryData() {
        // Sends mParam exactly as it stands, so callers must set page, sort key and keyword before
        // calling. Both callbacks stop the progress, refresh and load-more indicators, so they end
        // whichever way the call finishes.
        ShopApi.searchShopProduct(this, mParam, new CommonCallback<SearchShopProductResponse>() {
            @Override
            public boolean onHandleFailure(Exception exception, String message) {
                hideProgress();
                hideSoftInputStyle();
                alpha.setVisibility(View.GONE);
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                // After the UI reset, handling passes to the base callback and its result is
                // returned unchanged.
                return super.onHandleFailure(exception, message);
            }

            @Override
            public void onHandleResponse(SearchShopProductResponse response) {
                hideProgress();
                hideSoftInputStyle();
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                if (response != null && response.getObj() != null) {
                    searchData = response.getObj();
                    // Page 1 replaces the rows and sets the adapter again; other pages append. For
                    // example, page 2 with 10 items after 20 shown gives 30 rows.
                    if (searchData.getPageNo() == 1) {
                        mDataList.clear();
                        mDataList.addAll(response.getObj().getData());
                        gridView.setAdapter(mAdapter);
                    } else {
                        mDataList.addAll(response.getObj().getData());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * True shows the search bar and hides the plain bar; false does the opposite.
     */
    private void setBarStyle(boolean booleaned) {
        if (booleaned) {
            selectBar.setVisibility(View.VISIBLE);
            normalBar.setVisibility(View.GONE);
        } else {
            selectBar.setVisibility(View.GONE);
            normalBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts the neutral arrow back on the price button, so that after another sort is picked the
     * price button no longer shows a direction.
     */
    private void setDrawable(RadioButton price) {
        Drawable drawable = ToastUtils.getResources().getDrawable(R.drawable.bi_triangle_normal);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        price.setCompoundDrawables(null, null, drawable, null);
    }

    private void showSoftInput() {
        alpha.setVisibility(View.VISIBLE);
        KeyboardUtils.showKeyboard(ShopSearchProductActivity.this, selectSearch);
    }

    /**
     * Does nothing when mParam is null.
     */
    private void updateSortKey(String sortKey) {
        if (mParam != null) {
            mParam.setPageNo(1);
            mParam.setSortKey(sortKey);
        }
    }

    @Override
    protected boolean needCreateNavbar() {
        return false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Requests the next page only when the last response reported one. For example, if page 3
        // has a next page, page 4 is requested. The return value tells the refresh layout whether
        // a load was started; false comes with a toast.
        boolean rv = true;
        if (searchData != null && searchData.isHasNext()) {
            mParam.setPageNo(searchData.getPageNo() + 1);
            queryData();
        } else {
            rv = false;
            ToastUtils.show("没有更多数据了");
        }
        return rv;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Pull-to-refresh always restarts at page 1, so the response replaces the list.
        mParam.setPageNo(1);
        queryData();
    }

    @Override
    public void onCallReload(ErrorCode errorCode) {
        super.onCallReload(errorCode);
        if (mParam != null) {
            mParam.setPageNo(1);
        }
        clearData();
        initData();
    }

    @Override
    public void onClearTextListener() {
        if (mParam != null) {
            mParam.setKeyWord(null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_search_product);
        // Binding must come before fetchIntentData and initView, because both touch the bound
        // views.
        ButterKnife.bind(ShopSearchProductActivity.this);
        fetchIntentData();
        // initView creates the adapter before initData starts the request whose response fills it.
        initView();
        initData();
    }

    @Override
    public void onHideSoftInput() {
        alpha.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mDataList directly, since the adapter shows that same list in
        // order.
        ShopHomeFloorsDataBean bean = mDataList.get(position);
        if (bean != null && StringUtils.isNotBlank(bean.getProdNo())) {
            startActivity(IntentUtils.mainProductIntent(ShopSearchProductActivity.this, bean.getProdNo()));
        } else {
            ToastUtils.show("商品编号为空!");
        }
    }

    @OnClick(R.id.alpha)
    void alpha() {
        hideSoftInputStyle();
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.cancel)
    void cancel() {
        normalBar.setVisibility(View.VISIBLE);
        selectBar.setVisibility(View.GONE);
        hideSoftInputStyle();
    }

    @OnClick(R.id.category)
    void toCategory() {
        startActivity(IntentUtils.shopHomeCategoryIntent(ShopSearchProductActivity.this, shopHomeId));
    }

    @OnClick(R.id.listTime)
    void queryListTime() {
        // Resets the price arrow, then restarts the listing at page 1 with this sort key.
        setDrawable(price);
        if (mParam == null) {
            ToastUtils.show(paramMsg);
        } else {
            mParam.setSortKey("5");//上架时间
            mParam.setPageNo(1);
            clearData();
            initData();
        }
    }

    /**
     * Bound to the same view as selectSearch(); one click runs selectSearch() and then this
     * method, and both show the overlay.
     */
    @OnClick(R.id.selectSearch)
    void queryOnclick() {
        alpha.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.selectSearch)
    void selectSearch() {
        alpha.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.normalSearch)
    void normalBar() {
        // Switches to the search bar with an empty field and opens the keyboard on it.
        normalBar.setVisibility(View.GONE);
        selectBar.setVisibility(View.VISIBLE);
        selectSearch.setText(null);
        showSoftInput();
    }

    /**
     * 查询优惠量
     */
    @OnClick(R.id.sales)
    void queryPreferenceVolumeData() {
        setDrawable(price);
        if (mParam == null) {
            ToastUtils.show(paramMsg);
        } else {
            // Same page-1 restart as the other sort buttons, with this sort key.
            mParam.setSortKey("1");//优惠量
            mParam.setPageNo(1);
            clearData();
            initData();
        }
    }

    /**
     * 价格的排序
     */
    @OnClick(R.id.price)
    void queryPriceData() {
        if (mParam == null) {
            ToastUtils.show(paramMsg);
        } else {
            // Toggles between "3" and "4". Any other current key, including none, gives "3" first.
            // For example, taps give "3", "4", "3" in turn, each with its arrow icon.
            if (StringUtils.equals("3", mParam.getSortKey())) {
                mParam.setSortKey("4");//价格从低到高
                Drawable drawable = ToastUtils.getResources().getDrawable(R.drawable.bi_triangle_up_selected);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                price.setCompoundDrawables(null, null, drawable, null);
            } else {
                mParam.setSortKey("3");//价格从高到低
                Drawable drawable = ToastUtils.getResources().getDrawable(R.drawable.bi_triangle_down_selected);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                price.setCompoundDrawables(null, null, drawable, null);
            }
            // Every sort change restarts at page 1 with an empty list and a progress indicator.
            mParam.setPageNo(1);
            clearData();
            initData();
        }
    }

    /**
     * 查询销售量
     */
    @OnClick(R.id.together)
    void querySalesVolumeData() {
        //销售量
        setDrawable(price);
        if (mParam == null) {
            ToastUtils.show(paramMsg);
        } else {
            // The page is also reset inside updateSortKey; either call alone gives page 1.
            mParam.setPageNo(1);
            updateSortKey("0");
            clearData();
            initData();
        }
    }

    @OnClick(R.id.more)
    void more() {
        // The dialog is created once on first use and then reused.
        if (moreDialog == null) {
            moreDialog = new MoreDialog(mContext);
        }
        moreDialog.show();
    }
}
