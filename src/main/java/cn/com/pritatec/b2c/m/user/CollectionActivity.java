/*
 * Lists the user's saved items page by page, with pull-to-refresh and load-more. onResume and a
 * pull refresh both restart at page 1, and load-more moves to the next page. Every request goes
 * through fetchCollectionList, whose callback merges the returned rows into collectionData, the
 * list the adapter shows. mPageNo and collectionList, the most recent page info, are shared by
 * these paths and decide what the next request asks for. deleteCollection removes an item on the
 * server and then from the local list.
 */
package cn.com.pritatec.b2c.m.user;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.com.pritatec.b2c.adapter.CollectionAdapter;
import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.m.product.MainProductActivity;
import cn.com.pritatec.libs.b2c.api.CollectionApi;
import cn.com.pritatec.libs.b2c.data.base.ResponseModel;
import cn.com.pritatec.libs.b2c.data.request.CollectionParam;
import cn.com.pritatec.libs.b2c.data.response.CollectionItem;
import cn.com.pritatec.libs.b2c.data.response.CollectionList;
import cn.com.pritatec.libs.b2c.data.response.CollectionResult;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

import java.util.List;

public class CollectionActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen comes back to the foreground the list reloads from page 1, unless
        // showLoginViewIfNeed reports true.
        if (!showLoginViewIfNeed()) {
            showProgress();
            mPageNo = 1;
            fetchCollectionList();
        }
    }

    private void initView() {
        refreshLayout.setDelegate(this);
        // The refresh layout calls back into this activity through the two delegate methods below.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(CollectionActivity.this, true));
        mCollectionAdapter = new CollectionAdapter(this, collectionData);
        listView.setAdapter(mCollectionAdapter);
    }

    private void fetchCollectionList() {
        showProgress();
        CollectionParam param = new CollectionParam();
        param.setPageNo(mPageNo);
        CollectionApi.queryCollectionList(this, param, new CommonCallback<CollectionResult>() {
            @Override
            public boolean onHandleFailure(Exception e, String errorMsg) {
                // This undoes the increment made by load-more, so a retry asks for the same page.
                // For example, a failed request for page 3 leaves mPageNo at 2. Page 1 is never
                // lowered.
                if (mPageNo > 1) {
                    mPageNo--;
                }
                // When this reports true, the failure counts as handled and the refresh indicators
                // and progress are left as they are.
                if (showLoginViewIfNeed()) {
                    return true;
                } else {
                    refreshLayout.endRefreshing();
                    refreshLayout.endLoadingMore();
                    hideProgress();
                    return super.onHandleFailure(e, errorMsg);
                }
            }

            @Override
            public void onHandleResponse(CollectionResult response) {
                collectionList = response.getPageFinder();
                // A page with no previous page is the first one, so the old rows are cleared
                // before its rows are added; later pages append to the list.
                if (!collectionList.isHasPrevious()) {
                    collectionData.clear();
                }
                List<CollectionItem> rows = collectionList.getRows();
                if (CollectionUtils.isNotEmpty(rows)) {
                    collectionData.addAll(rows);
                }
                // Both end calls run whichever gesture started the request, because this callback
                // cannot tell which one it was.
                mCollectionAdapter.notifyDataSetChanged();
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                hideProgress();
            }
        });
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbarHelper) {
        super.onNavbarCreate(navbarHelper);
        navbarHelper.setCenterText("我的收藏");
    }

    public void toProductDetail(String productId) {
        if (StringUtils.noneBlank(productId)) {
            MainProductActivity.open(mContext, productId);
        } else {
            ToastUtils.show("商品ID为空,请联系管理员!");
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // collectionList is null until the first page arrives, so load-more is refused before then
        // and after the last page. The return value tells the layout whether a request was
        // started.
        if (collectionList != null && collectionList.isHasNext()) {
            mPageNo++;
            fetchCollectionList();
            return true;
        }
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        mPageNo = 1;
        fetchCollectionList();
    }

    public void deleteCollection(final CollectionItem item) {
        showProgress();
        // Only the item's id goes to the server; on success List.remove takes the first element
        // equal to item out of collectionData.
        CollectionApi.deleteCollection(mContext, item.getId(), new CommonCallback<ResponseModel>() {
            @Override
            public boolean onHandleFailure(Exception e, String errorMsg) {
                if (showLoginViewIfNeed()) {
                    return true;
                } else {
                    refreshLayout.endRefreshing();
                    refreshLayout.endLoadingMore();
                    hideProgress();
                    return super.onHandleFailure(e, errorMsg);
                }
            }

            @Override
            public void onHandleResponse(ResponseModel response) {
                collectionData.remove(item);
                mCollectionAdapter.notifyDataSetChanged();
                hideProgress();
            }
        });
    }

    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.listView)
    ListView listView;
    private CollectionAdapter mCollectionAdapter;
    private CollectionList collectionList;
    private List<CollectionItem> collectionData = CollectionUtils.newArrayList();
    private int mPageNo = 1;
}
