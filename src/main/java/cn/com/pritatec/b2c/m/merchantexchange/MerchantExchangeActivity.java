/*
 * Shows a pull-to-refresh, paged list of merchant shops and their products, with a drop-down panel
 * of regions for filtering by province. On creation and on reload it requests page one of the
 * merchant data and the full region tree. The responses fill mDataList and geoRegionDataList in
 * place, and the two adapters read those lists. Picking a province in the panel calls back into
 * queryDataWithProvinceCode, which stores that province as the filter for every later page
 * request. A response for page one replaces the list, and later pages are appended to it.
 */
package cn.com.pritatec.b2c.m.merchantexchange;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.common.ErrorCode;
import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.b2c.view.MoreDialog;
import cn.com.pritatec.b2c.view.helper.ScrollViewHelper;
import cn.com.pritatec.libs.b2c.api.ShopApi;
import cn.com.pritatec.libs.b2c.data.request.MerchantExchangeParam;
import cn.com.pritatec.libs.b2c.data.response.GeoRegionResponse;
import cn.com.pritatec.libs.b2c.data.response.MerchantExchangeBean;
import cn.com.pritatec.libs.b2c.data.response.MerchantExchangeResponse;
import cn.com.pritatec.libs.b2c.data.view.Mapping;
import cn.com.pritatec.libs.b2c.data.view.ViewMerchantExchangeItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

import java.util.List;

/**
 * 商家汇
 */

public class MerchantExchangeActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;

    @BindView(R.id.currentLocation)
    TextView currentLocation;

    @BindView(R.id.geoRegionListView)
    ListView geoRegionListView;

    @BindView(R.id.alpha)
    View alpha;

    @BindView(R.id.arrow)
    ImageView arrow;

    @BindView(R.id.geoRegionView)
    LinearLayout geoRegionView;


    private MerchantExchangeAdapter adapter;
    private GeoRegionsAdapter geoRegionsAdapter;
    /**
     * Holds the last successful merchant response; load-more reads its page number and hasNext
     * flag to decide whether to continue and which page to ask for.
     */
    private MerchantExchangeBean MExchangeBean;
    private MoreDialog moreDialog;

    /**
     * Both stay null until a province is picked, and are sent with every merchant request from
     * then on, including refreshes.
     */
    private String mProvinceCode; // 省份编码
    private String mProvinceName; // 省份名称

    /**
     * Page number of the next merchant request; it is reset to 1 by every fresh load and by a
     * province change.
     */
    private int mPageNo = 1;
    /**
     * Backing list shared with MerchantExchangeAdapter. It is only cleared and refilled, never
     * reassigned, so the adapter keeps seeing the current rows.
     */
    private List<ViewMerchantExchangeItem> mDataList = CollectionUtils.newArrayList();
    /**
     * Backing list shared with GeoRegionsAdapter and changed in place in the same way.
     */
    private List<GeoRegionResponse.Region.GeoRegionsBean> geoRegionDataList = CollectionUtils.newArrayList();


    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("商家汇");
        navbar.setRightDrawables(R.drawable.ic_more);
        navbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreDialog == null) {
                    moreDialog = new MoreDialog(mContext);
                }
                moreDialog.show();
            }
        });
    }

    @OnClick(R.id.clickLocationView)
    void currentLocation() {
        // Toggles the panel: if it is visible it is hidden, otherwise it is shown.
        if (geoRegionView.getVisibility() == View.VISIBLE) {
            setVisibilityStyle(true);
        } else {
            setVisibilityStyle(false);
        }
    }

    @OnClick(R.id.alpha)
    void onClickAlpha() {
        setVisibilityStyle(true);
    }


    /**
     * Despite the parameter name, true hides the region panel and the dim overlay and loads the
     * down arrow; false shows both and loads the up arrow.
     */
    private void setVisibilityStyle(boolean show) {
        if (show) {
            geoRegionView.setVisibility(View.GONE);
            alpha.setVisibility(View.GONE);
            Glide.with(mContext).
                    load(R.drawable.arrow_down).
                    diskCacheStrategy(DiskCacheStrategy.SOURCE).
                    into(arrow);
        } else {
            geoRegionView.setVisibility(View.VISIBLE);
            alpha.setVisibility(View.VISIBLE);
            Glide.with(mContext).
                    load(R.drawable.arrow_up).
                    diskCacheStrategy(DiskCacheStrategy.SOURCE).
                    into(arrow);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open region panel; only when the panel is already closed does it
        // fall through to the default back handling.
        if (geoRegionView.getVisibility() == View.VISIBLE) {
            setVisibilityStyle(true);
        } else {
            super.onBackPressed();
        }
    }

    private void setGeoRegionName(String name){
        // A null or blank province name is shown as 全国, for example when the response carries no
        // province.
        String region = StringUtils.isBlank(name) ? "全国" : name;
        currentLocation.setText(String.format("当前位置: %s", region));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_exchange);
        ButterKnife.bind(this);
        initView();
        firstInitData();
    }


    private void initView() {
        initListView();
    }

    @Override
    public void onCallReload(ErrorCode refer) {
        super.onCallReload(refer);
        firstInitData();
    }

    /**
     * Unlike initData, this shows the full-screen progress first. It is used on creation and
     * reload, where no refresh header is visible.
     */
    private void firstInitData() {
        showProgress();
        // The reset must come before the query, because queryMerchantExchange reads mPageNo when
        // it builds its request.
        mPageNo = 1;
        queryMerchantExchange();
        queryGeoRegion();
    }

    private void initData() {
        mPageNo = 1;
        queryMerchantExchange();
        queryGeoRegion();
    }

    /**
     * 关闭进度及刷新状态
     */
    private void closeRequestLayout() {
        hideProgress();
        // Ends both the load-more and the refresh state regardless of which one started the
        // request, so one call finishes any of the initial load, refresh or load-more.
        refreshLayout.endLoadingMore();
        refreshLayout.endRefreshing();
    }


    private void initListView() {
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        // The adapter is created once over mDataList; later responses change that list rather than
        // creating a new adapter.
        adapter = new MerchantExchangeAdapter(this, mDataList);
        listView.setAdapter(adapter);

        ScrollViewHelper.setup(geoRegionListView);
        geoRegionsAdapter = new GeoRegionsAdapter(this, geoRegionDataList);
        geoRegionListView.setAdapter(geoRegionsAdapter);
    }

    private void queryMerchantExchange() {
        MerchantExchangeParam param = new MerchantExchangeParam();
        param.setPageNo(mPageNo);
        // Pages are a fixed 10 items each.
        param.setPageSize(10);
        param.setProvinceCode(mProvinceCode);
        param.setProvinceName(mProvinceName);
        ShopApi.merchantExchange(this, param, new CommonCallback<MerchantExchangeResponse>() {
            @Override
            public boolean onHandleFailure(Exception e, String ad) {
                closeRequestLayout();
                // If no bracketed content can be extracted from the failure message, the message
                // is only toasted and the failure is reported as handled. Otherwise the reload
                // layout is shown and the base callback also handles it.
                String extract = AppUtils.extractBracketContent(ad);
                if (StringUtils.isBlank(extract)) {
                    ToastUtils.show(ad);
                    return true;
                } else {
                    showReloadLayout(ad);
                    return super.onHandleFailure(e, ad);
                }
            }

            @Override
            public void onHandleResponse(MerchantExchangeResponse rs) {
                closeRequestLayout();
                // A null response or body changes nothing, so MExchangeBean and the list keep the
                // state of the previous page.
                if (rs != null && rs.getObj() != null) {
                    MExchangeBean = rs.getObj();
                    initDataView(MExchangeBean);
                }
            }

        });
    }

    private void queryGeoRegion() {
        // The region request never touches the progress or refresh state; only the merchant
        // request closes them.
        ShopApi.geoRegion(this, new CommonCallback<GeoRegionResponse>() {

            @Override
            public boolean onHandleFailure(Exception e, String ad) {
                return super.onHandleFailure(e, ad);
            }

            @Override
            public void onHandleResponse(GeoRegionResponse rs) {
                if (rs != null && rs.getObj() != null) {
                    initGeoRegionData(rs.getObj());
                }
            }
        });
    }

    private void initGeoRegionData(GeoRegionResponse.Region data) {
        if (data != null && data.getGeoRegions() != null) {
            geoRegionDataList.clear();
            geoRegionDataList.addAll(data.getGeoRegions());
            // The region rows are rebuilt from the refilled list, which makes each row bind again
            // and create fresh province grids.
            geoRegionsAdapter.notifyDataSetInvalidated();
        }
    }

    /**
     * 初始化 主界面
     */
    private void initDataView(MerchantExchangeBean data) {
        if (data != null) {
            setGeoRegionName(data.getProvinceName());
            initAdapterView(data);
        }
    }

    private void initAdapterView(MerchantExchangeBean data) {
        if (data != null) {
            // The page number comes from the response rather than mPageNo. Page 1 replaces the
            // rows, for example after a refresh or a province change; any other page is appended.
            if (1 == data.getPageNo()) {
                mDataList.clear();
                mDataList.addAll(Mapping.toListViewMerchantExchangeItem(data.getData(), data.isHasNext()));
                // Setting the adapter again makes the ListView rebuild from the first row instead
                // of only refreshing the rows it already shows.
                listView.setAdapter(adapter);
            } else {
                mDataList.addAll(Mapping.toListViewMerchantExchangeItem(data.getData(), data.isHasNext()));
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void queryDataWithProvinceCode(String provinceCode, String provinceName) {
        // A null code or name is ignored. Otherwise the panel closes, the old rows disappear at
        // once, and the label shows the new province before any response arrives.
        if (provinceCode != null && provinceName != null) {
            setVisibilityStyle(true);
            mDataList.clear();
            adapter.notifyDataSetInvalidated();
            setGeoRegionName(provinceName);
            // The new province becomes the filter for this request and for every later refresh and
            // load-more, until another province is picked.
            mPageNo = 1;
            mProvinceCode = provinceCode;
            mProvinceName = provinceName;
            queryMerchantExchange();
        }
    }

    /**
     * Pull-to-refresh reloads page one and the region tree, without the full-screen progress, and
     * keeps the chosen province.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        mPageNo = 1;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // More is loaded only when the last response reported hasNext; returning false means no
        // load was started. If page 2 arrived with hasNext, this requests page 3.
        if (MExchangeBean != null && MExchangeBean.isHasNext()) {
            mPageNo = MExchangeBean.getPageNo() + 1;
            queryMerchantExchange();
            return true;
        }
        return false;
    }
}
