/*
 * Shows the user's orders for one status as a paged list with pull-to-refresh and load-more. The
 * status and the screen title come from intent extras. Every fetch goes through QueryOrderList,
 * which sends the current page number and status to OrderApi and merges the returned rows into
 * mDataList, the list the adapter was built over. Refreshing, reloading after an error and each
 * resume reset page to 1, while load-more takes the next page from the last pageFinder. Public
 * methods open a QR code dialog or start the logistics or detail screen for an order number.
 */
package cn.com.pritatec.b2c.m.order;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.com.pritatec.b2c.adapter.OrderListAdapter;
import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.common.ErrorCode;
import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.b2c.view.QRCodeDialog;
import cn.com.pritatec.libs.b2c.api.OrderApi;
import cn.com.pritatec.libs.b2c.data.request.OrderListParam;
import cn.com.pritatec.libs.b2c.data.response.OrderBean;
import cn.com.pritatec.libs.b2c.data.response.OrderListData;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;

import java.util.List;

public class OrderListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Intent extra key for the status that is sent as orderStatue in each query. A missing extra
     * leaves orderStatue null.
     */
    public static String KEY_ORDER_STATUS = "orderStatus";

    /**
     * Intent extra key for the navbar's center text.
     */
    public static String KEY_TITTLE = "tittle";

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;

    /**
     * Built once in initListView over mDataList. Updates must therefore change mDataList in place
     * and then notify the adapter, never replace the list.
     */
    private OrderListAdapter adapter;

    private String orderStatue;

    private List<OrderBean> mDataList = CollectionUtils.newArrayList();

    /**
     * 1-based page for the next request. initData resets it to 1, and load-more sets it to
     * pageFinder.getPageNo() + 1.
     */
    private int page = 1;

    /**
     * Paging info from the last successful response. It is null until the first reply arrives, and
     * while null, load-more refuses.
     */
    private OrderListData.PageFinder pageFinder;

    /**
     * The result arrives later in the callback. page and orderStatue are read when the request is
     * built, so callers must set page first.
     */
    private void QueryOrderList() {
        OrderListParam listParam = new OrderListParam();
        listParam.setPageNo(page);
        listParam.setOrderStatue(orderStatue);

        OrderApi.queryOrderList(this, listParam, new CommonCallback<OrderListData>() {
            @Override
            public void onHandleResponse(OrderListData response) {
                // Both indicators are ended whichever gesture started the request, because the
                // same call serves refresh and load-more.
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();

                hideProgress();
                // Page 1 replaces the list and later pages append. An empty first page notifies the
                // adapter, shows the reload layout and returns. An empty later page
                // leaves the list unchanged. A null pageFinder changes nothing, but the adapter is
                // still notified.
                pageFinder = response.getPageFinder();
                if (pageFinder != null) {
                    List<OrderBean> rows = pageFinder.getRows();
                    if (Integer.valueOf(page) == 1) {
                        mDataList.clear();
                        if (CollectionUtils.isNotEmpty(rows)) {
                            mDataList.addAll(rows);
                        } else {
                            adapter.notifyDataSetChanged();
                            showReloadLayout("无订单信息!");
                            return;
                        }
                    } else {
                        if (CollectionUtils.isNotEmpty(rows)) {
                            mDataList.addAll(rows);
                        }
                    }
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public boolean onHandleFailure(Exception e, String message) {
                // When the base class shows the login view, this early return skips hiding
                // progress, ending the refresh indicators and the base failure handling.
                if (showLoginViewIfNeed()) {
                    return true;
                }
                hideProgress();
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                return super.onHandleFailure(e, message);
            }

        });
    }

    private void fetchIntentData() {
        orderStatue = getIntent().getStringExtra(KEY_ORDER_STATUS);
        getNavbar().setCenterText(getIntent().getStringExtra(KEY_TITTLE));
    }

    private void initData() {
        page = 1;
        QueryOrderList();
    }

    /**
     * setDelegate routes pull-to-refresh and load-more gestures to the two onBGARefreshLayout
     * methods below. The holder's true argument enables load-more.
     */
    private void initListView() {
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));

        adapter = new OrderListAdapter(this, mDataList);
        listView.setAdapter(adapter);
    }

    private void initView() {
        initListView();
    }

    /**
     * A blank url does nothing. Otherwise the url is rendered as a QR bitmap and shown in a dialog
     * that closes on back or on a tap outside.
     */
    public void createQCodeImage(String url) {
        if (StringUtils.noneBlank(url)) {
            QRCodeDialog dialog = new QRCodeDialog(this);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Bitmap bmap = AppUtils.createQrCode(url);
            dialog.setBitmap(bmap);
            dialog.show();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        boolean canLoadMore = false;
        // Example: with pageNo 2 and hasNext true, page becomes 3, a request is sent and true is
        // returned. With no pageFinder or no next page, a toast is shown and false is returned.
        if (pageFinder != null && pageFinder.isHasNext()) {
            canLoadMore = true;
            page = pageFinder.getPageNo() + 1;
            QueryOrderList();
        } else {
            ToastUtils.show("没有更多数据了");
        }
        return canLoadMore;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        initData();
    }

    /**
     * Invoked from the reload layout. It refetches page 1 with progress shown.
     */
    @Override
    public void onCallReload(ErrorCode errorCode) {
        super.onCallReload(errorCode);
        showProgress();
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        // Binding must come before initView, which uses listView and refreshLayout.
        ButterKnife.bind(this);
        fetchIntentData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume refetches page 1, so returning from another screen reloads the list. While
        // the login view is shown, nothing is fetched.
        if (!showLoginViewIfNeed()) {
            showProgress();
            initData();
        }
    }

    /**
     * Blank order numbers are ignored. Otherwise the logistics screen starts for that order.
     */
    public void toLogisticalView(String orderNo) {
        if (StringUtils.noneBlank(orderNo)) {
            startActivity(IntentUtils.logisticStatusIntent(this, orderNo));
        }
    }

    /**
     * Blank order numbers are ignored, as in toLogisticalView.
     */
    public void toOrderDetail(String orderNo) {
        if (StringUtils.noneBlank(orderNo)) {
            startActivity(IntentUtils.orderDetailIntent(this, orderNo));
        }
    }
}
