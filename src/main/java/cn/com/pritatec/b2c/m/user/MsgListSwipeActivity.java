/*
 * Shows a paged message list in a pull-to-refresh layout, where pulling down reloads page 1 and
 * pulling up asks for the next page while total is still above currentSize. Both paths go through
 * baseGetData, which sends page number and size to UserApi.getMsgList. Its callback either clears
 * and refills mDataList or appends to it, then notifies the adapter and ends both loading
 * indicators. onCreate binds the views and builds the adapter, and onStart then loads page 1 each
 * time the screen becomes visible. Tapping a row opens a chat through XiaoNengHelper, using that
 * item's title and setting id, once the user is logged in.
 */
package cn.com.pritatec.b2c.m.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.com.pritatec.b2c.adapter.MsgListAdapter;
import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.utils.LoginNavigator;
import cn.com.pritatec.b2c.utils.xiaoneng.XiaoNengHelper;
import cn.com.pritatec.libs.b2c.api.UserApi;
import cn.com.pritatec.libs.b2c.data.request.OutMsgList;
import cn.com.pritatec.libs.b2c.data.response.MsgItem;
import cn.com.pritatec.libs.b2c.data.response.MsgResponse;
import cn.com.pritatec.libs.b2c.data.response.UserInfo;

import com.daimajia.swipe.util.Attributes;
import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.Logger;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

import java.util.List;

public class MsgListSwipeActivity extends BaseActivity implements AdapterView.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.xlv_view)
    ListView lvView;

    @BindView(R.id.refreshLayout)
    BGARefreshLayout mRefreshLayout;

    /**
     * Page last requested. It is bumped before a load-more request, rolled back if that request
     * fails, and replaced by the page number the server reports on success.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Grows by pageSize for each successful page, not by the rows received, and is compared with
     * total to decide whether another page exists.
     */
    private int currentSize = 0;
    /**
     * Starts above currentSize, so a pull-up is allowed even before any server total has arrived.
     */
    private int total = 10;

    private MsgListAdapter msgAdapter;

    private List<MsgItem> mDataList = CollectionUtils.newArrayList();

    /**
     * isRefresh chooses between replacing the list (page 1) and appending to it (next page).
     */
    private void baseGetData(final int pageNumber, int size, final boolean isRefresh) {
        showProgress();
        OutMsgList msgList = new OutMsgList();
        msgList.setPageNo(pageNumber);
        msgList.setPageSize(size);
        UserApi.getMsgList(this, msgList, new CommonCallback<MsgResponse>() {
            @Override
            public boolean onHandleFailure(Exception error, String message) {
                // Only load-more rolls back. If asking for page 3 fails, pageNo goes back to 2, so
                // the next pull asks for page 3 again.
                if (!isRefresh) {
                    pageNo = pageNumber - 1;
                }
                // Both indicators are ended because this one callback serves both pull-down
                // refresh and pull-up loading.
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                hideProgress();
                return true;
            }

            @Override
            public void onHandleResponse(MsgResponse response) {
                Logger.debug(response);
                List<MsgItem> result = response.getObj().getRows();
                // A refresh drops the old rows and counters before the new page is added, so rows
                // are not duplicated.
                if (isRefresh){
                    pageNo = 1;
                    currentSize = 0;
                    mDataList.clear();
                }
                total = response.getTotal();
                pageNo = response.getPageNo();
                // Example: with total 25 and pageSize 10, currentSize becomes 10, 20 and then 30
                // after three pages, and 25 > 30 fails, so loading more stops.
                currentSize += pageSize;
                if (CollectionUtils.isNotEmpty(result)){
                    mDataList.addAll(result);
                }
                // The adapter was built on mDataList itself, so a notify is all that is needed to
                // show the changed rows.
                msgAdapter.notifyDataSetChanged();
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                hideProgress();
            }
        });
    }

    /**
     * Runs from onStart, so each time the screen becomes visible the list is reloaded from page 1
     * and replaced.
     */
    private void initDate() {
        pageNo = 1;
        baseGetData(1, pageSize, true);
    }

    private void initView() {
        mRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder bgaRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(bgaRefreshViewHolder);
        msgAdapter = new MsgListAdapter(this, mDataList);
        msgAdapter.setMode(Attributes.Mode.Single);
        lvView.setAdapter(msgAdapter);
        lvView.setOnItemClickListener(this);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returns true only when a request was actually sent. Otherwise no page is loaded and a
        // toast says there is no more data.
        boolean loadingResult = false;
        if (total > currentSize) {
            pageNo += 1;
            baseGetData(pageNo, pageSize, false);
            loadingResult = true;
        } else {
            ToastUtils.show("没有更多数据了");
        }
        return loadingResult;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        pageNo = 1;
        baseGetData(1, pageSize, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_msg_list);
        ButterKnife.bind(this);

        initView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // When login is required, the screen closes instead of opening a chat.
        if (LoginNavigator.requireLogin(mContext)) {
            finish();
        } else {
            // 注册用户
            UserInfo user = UserApi.getCurrentUser();
            if (user != null) {
                XiaoNengHelper.registerUser(user);
            }
            // position indexes straight into mDataList, which is the list the adapter displays.
            MsgItem msgItem = mDataList.get(position);
            XiaoNengHelper.startChat(mContext, msgItem.getTitle(), null, msgItem.getXnSettingId());
        }
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("消息");
    }

    @Override
    protected void onStart() {
        super.onStart();

        initDate();
    }
}
