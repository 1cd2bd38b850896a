/*
 * Shows a paged list of the user's coupons for one status, which is passed as menuIndex in the
 * arguments. Each request sends pageNo and menuIndex. A returned page 1 replaces the list and any
 * later page is appended. Pull-to-refresh asks for page 1, and load-more asks for the page after
 * the last one received. pageData holds the page info from the last response, and load-more reads
 * it to decide whether another page exists. Every resume reads the arguments again and asks for
 * page 1.
 */
package cn.com.pritatec.b2c.m.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.com.pritatec.b2c.adapter.CouponAdapter;
import cn.com.pritatec.b2c.common.BaseFragment;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.libs.b2c.api.CouponApi;
import cn.com.pritatec.libs.b2c.data.request.CouponParam;
import cn.com.pritatec.libs.b2c.data.response.CouponBean;
import cn.com.pritatec.libs.b2c.data.response.CouponData;
import cn.com.pritatec.libs.b2c.data.response.CouponListData;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;

import java.util.List;

/**
 * Purpose: 我的优惠券列表
 */

public class CouponFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;


    /**
     * Status code taken from the arguments. While it is blank, fetchCoupon sends nothing.
     */
    private String menuIndex;

    /**
     * Argument key written by newInstance and read by fetchIntentData.
     */
    public static final String KRY_MENUINDEX = "menuIndex";

    /**
     * Page to request next. It is 1 on pull-to-refresh and on resume, and is raised by load-more.
     */
    private int pageNo = 1;

    /**
     * 数据集合
     */
    private List<CouponBean> mDataList = CollectionUtils.newArrayList();

    private CouponAdapter adapter;

    /**
     * Page info from the latest successful response. It is null until a response arrives, and
     * while it is null load-more reports that there is nothing more.
     */
    private CouponData pageData;


    @Override
    protected boolean needCreateNavbar() {
        // Returns false, so this fragment builds no navbar of its own; CouponActivity places it in
        // a tab page.
        return false;
    }

    /**
     * Creates one tab. The status code is stored in the arguments, which Android keeps when it
     * recreates the fragment.
     */
    public static CouponFragment newInstance(String index) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putString(KRY_MENUINDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取传入的值
     */
    private void fetchIntentData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            menuIndex = bundle.getString(KRY_MENUINDEX);
        }

    }

    /**
     * 请求服务器数据
     */
    private void fetchCoupon() {
        // With a blank menuIndex no progress is shown and no request is sent.
        if (StringUtils.noneBlank(menuIndex)) {
            showProgress();

            CouponParam param = new CouponParam();
            param.setPageNo(pageNo);
            param.setMenuIndex(menuIndex);
            CouponApi.queryCoupons(this, param, new CommonCallback<CouponListData>() {

                @Override
                public boolean onHandleFailure(Exception e, String errorMsg) {
                    // Both loading states are ended because the failed request may have come from
                    // pull-to-refresh or from load-more.
                    refreshLayout.endRefreshing();
                    refreshLayout.endLoadingMore();
                    hideProgress();
                    return super.onHandleFailure(e, errorMsg);
                }

                @Override
                public void onHandleResponse(CouponListData data) {
                    pageData = data.getPageData();

                    // A missing page leaves the list unchanged and an empty first page empties it;
                    // the refresh views are ended either way.
                    if (pageData != null && CollectionUtils.isNotEmpty(pageData.getRows())) {
                        // The page number in the response, not the one requested, decides between
                        // replacing and appending. For example, a response for page 3 adds its
                        // rows after those of pages 1 and 2.
                        int pageNo = Integer.valueOf(pageData.getPageNo());
                        if (pageNo == 1) {
                            mDataList.clear();
                            mDataList.addAll(pageData.getRows());
                            // Setting the adapter again redraws the list from its top for a fresh
                            // first page.
                            listView.setAdapter(adapter);
                        } else {
                            mDataList.addAll(pageData.getRows());
                            adapter.notifyDataSetChanged();
                        }
                    } else if (pageData != null && pageNo == 1) {
                        mDataList.clear();
                        adapter.notifyDataSetChanged();
                    }

                    refreshLayout.endLoadingMore();
                    refreshLayout.endRefreshing();
                    hideProgress();
                }

            });
        }

    }

    private void initData() {
        fetchCoupon();
    }

    private void initListView() {
        refreshLayout.setDelegate(this);
        // The true argument turns on the load-more footer of the refresh layout.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // The adapter gets mDataList, which the response handler later changes in place.
        adapter = new CouponAdapter(getActivity(), mDataList);
        listView.setAdapter(adapter);
    }

    private void initView() {
        initListView();
    }

    @Override
    public View onCreateViewNavbar(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        // Binding must come before initView, which uses refreshLayout and listView.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The arguments are read and the first page is fetched again on every resume.
        fetchIntentData();
        // Reset so that the request sent on resume asks for the first page.
        pageNo = 1;
        initData();
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Pull-to-refresh restarts at page 1, and the response then replaces the list.
        pageNo = 1;
        fetchCoupon();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning true tells the refresh layout that loading is under way until endLoadingMore
        // is called. Returning false leaves it idle, and a toast says there is no more data. For
        // example, after page 2 with hasNext true, the next request asks for page 3.
        boolean hasMore = false;
        if (pageData != null && pageData.isHasNext()) {
            int pageNo = pageData.getPageNo() + 1;
            this.pageNo = pageNo;
            fetchCoupon();
            hasMore = true;
        } else {
            ToastUtils.show("没有更多数据了");
        }
        return hasMore;
    }
}
