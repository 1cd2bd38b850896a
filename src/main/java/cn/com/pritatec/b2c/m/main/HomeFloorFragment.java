/*
 * Builds the home page: a pull-to-refresh list of floors fetched from the server, optionally
 * followed by recommended items and a closing hint, plus a search overlay with stored history.
 * queryHomeFloor rebuilds mDataList from the floors, then either chains to queryRecommend or
 * appends the hint, and whichever request finishes last ends the progress and refresh animations.
 * The search overlay swaps visibility with mainPage. The fragment registers with MainActivity for
 * key events, and onKeyDown returns true only when it closed that overlay.
 */
package cn.com.pritatec.b2c.m.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.com.pritatec.b2c.adapter.FloorAdapter;
import cn.com.pritatec.b2c.adapter.SearchHistoryAdapter;
import cn.com.pritatec.b2c.common.BaseFragment;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.common.ErrorCode;
import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.b2c.utils.ScrollHeaderHelper;
import cn.com.pritatec.b2c.utils.SearchHistoryStore;
import cn.com.pritatec.b2c.view.helper.ScrollViewHelper;
import cn.com.pritatec.libs.b2c.api.HomeApi;
import cn.com.pritatec.libs.b2c.data.response.FloorResponse;
import cn.com.pritatec.libs.b2c.data.response.RecommendResponse;
import cn.com.pritatec.libs.b2c.data.view.Mapping;
import cn.com.pritatec.libs.b2c.data.view.ViewFloorItem;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.KeyboardUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 *  首页楼层
 */
public class HomeFloorFragment extends BaseFragment implements
        BGARefreshLayout.BGARefreshLayoutDelegate,
        MainActivity.FragmentOnKeyDown
{

    @BindView(R.id.refreshLayout) BGARefreshLayout mRefreshLayout;
    @BindView(R.id.listView) ListView mListView;
    @BindView(R.id.navigation) LinearLayout navigation;
    @BindView(R.id.btn_search) TextView btnSearch;
    @BindView(R.id.toTop) ImageView toTop;
    @BindView(R.id.searchText) TextView searchText;
    @BindView(R.id.searchBar) LinearLayout searchBar;
    @BindView(R.id.keyWord) EditText keyWord;
    @BindView(R.id.mainPage) RelativeLayout mainPage;
    @BindView(R.id.searchListView) ListView searchListView;
    private FloorAdapter          mFloorAdapter;
    /**
     * Shared with FloorAdapter and refilled in place; it holds the floors, then any
     * recommendations, then the hint items, in that order.
     */
    private List<ViewFloorItem>   mDataList         = CollectionUtils.newArrayList();
    private SearchHistoryAdapter  searchHistoryListAdapter;
    /**
     * Rebuilt from SearchHistoryStore each time the overlay opens or the history is cleared.
     */
    private List<String>          searchHistoryList = CollectionUtils.newArrayList();
    /**
     * Last value from the floor response; it decides whether queryRecommend runs.
     */
    private boolean               isShowRecommend;
    /**
     * Footer of the history list; it is visible only when there is history, and tapping it clears
     * all of it.
     */
    private View                  footerView;


    @Override
    public View onCreateViewNavbar(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_home_floor, null);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views must be bound before initView and loadData touch them.
        ButterKnife.bind(this, view);
        initView();
        loadData();
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    protected boolean needCreateNavbar() {
        return false;
    }

    /**
     * 加载更多
     * @param refreshLayout
     * @return true。才可以加载
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout)
    {
        // Both branches return false, so the refresh layout never starts a load-more.
        if(!isShowRecommend){
            return false;
        }else {
            return false;
        }

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout)
    {
        // Reuses the initial floor query; its callbacks end the refresh animation.
        queryHomeFloor();
    }

    @OnClick(R.id.cancel) void cancel()
    {
        searchStyle(false);
    }

    @Override
    public void onCallReload(ErrorCode errorCode)
    {
        super.onCallReload(errorCode);
        loadData();
    }


    @Override
    public void onClickHome()
    {
        onClickHomeTab();
    }

    /**
     * Scrolls back only when the list is not already at the top: either the first visible row is
     * past index 0, or row 0 is shown but its top edge is above the list (negative top).
     * getChildAt(0) is null when no rows are laid out.
     */
    public void onClickHomeTab()
    {
        if (mListView.getFirstVisiblePosition() != 0
                || (mListView.getChildAt(0) != null && mListView.getChildAt(0).getTop() < 0)) {
            backToTop();
        }
    }

    @OnClick(R.id.toTop) void toTop()
    {
        backToTop();
    }

    @OnClick(R.id.btn_search) void toSearch()
    {
        searchStyle(true);
    }

    public void toSearchActivity(String keyword)
    {
        // Opens the search screen with the keyword, then hides the overlay so that returning shows
        // the home page.
        startActivity(IntentUtils.searchIntent(getActivity(), keyword));
        searchStyle(false);
    }

    private void initView()
    {
        ((MainActivity) getActivity()).setFragmentOnKeyDown(this);
        ScrollHeaderHelper.bindScrollHeader(mListView, navigation, btnSearch, toTop, searchText);
        initHomePageListView();
        initSearchBar();
        initSearchListView();
    }

    private void backToTop()
    {
        mListView.setSelection(0);
        // The to-top button is hidden right away because the list is now at row 0.
        toTop.setVisibility(View.GONE);
    }


    private void initHomePageListView()
    {
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mFloorAdapter = new FloorAdapter(getActivity(), mDataList);
        mListView.setAdapter(mFloorAdapter);
    }


    private void initSearchBar()
    {
        // Any editor action, whatever its id, searches the trimmed text and records it; returning
        // false lets the default handling of the action also run.
        keyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                toSearchActivity(keyWord.getText().toString().trim());
                AppUtils.recordSearch(keyWord.getText().toString().trim());
                return false;
            }
        });
    }


    private void initSearchListView()
    {
        ScrollViewHelper.setup(searchListView);
        // Header and footer are added before setAdapter, as older ListView versions require; the
        // footer starts hidden until showSearchHistory finds entries.
        View headView = getActivity().getLayoutInflater().inflate(R.layout.view_search_history_header, null);
        searchListView.addHeaderView(headView);
        footerView = getActivity().getLayoutInflater().inflate(R.layout.view_search_history_bottom, null);
        footerView.setVisibility(View.GONE);
        searchListView.addFooterView(footerView);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSearchHistory();
            }
        });
        searchHistoryListAdapter = new SearchHistoryAdapter(this.getActivity(), this, searchHistoryList);
        searchListView.setAdapter(searchHistoryListAdapter);
        // Any touch on the history list hides the keyboard, and returning false keeps scrolling
        // and item clicks working.
        searchListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideKeyboard(getActivity());
                return false;
            }
        });
    }


    private void clearSearchHistory()
    {
        SearchHistoryStore.clearHistory();
        showSearchHistory();
    }

    private void searchStyle(boolean show)
    {
        if (show) {
            // History is reloaded and the field emptied before the overlay is shown and the
            // keyboard is raised on keyWord.
            showSearchHistory();
            keyWord.setText(null);
            searchBar.setVisibility(View.VISIBLE);
            mainPage.setVisibility(View.GONE);
            KeyboardUtils.showKeyboard(getActivity(), keyWord);
        } else {
            mainPage.setVisibility(View.VISIBLE);
            searchBar.setVisibility(View.GONE);
            KeyboardUtils.hideKeyboard(getActivity());
        }
    }


    private void showSearchHistory()
    {
        searchHistoryList.clear();
        Map<String, String> searchHistory = SearchHistoryStore.getHistory();
        // Keys are sorted ascending and the loop walks them from the end: with sorted keys [k1,
        // k2, k3], i = 1, 2, 3 reads keys[2], keys[1], keys[0], so values are added in reverse key
        // order.
        Object[] keys = searchHistory.keySet().toArray();
        Arrays.sort(keys);
        // newest entries first
        for (int i = 1, length = keys.length; i <= length; i++) {
            searchHistoryList.add(searchHistory.get(keys[length - i]));
        }
        footerView.setVisibility(CollectionUtils.isEmpty(searchHistoryList) ? View.GONE : View.VISIBLE);
        searchHistoryListAdapter.notifyDataSetInvalidated();
    }

    @Override
    public boolean onKeyDown()
    {
        // Returns true when it used the key to close the search overlay; otherwise it reports the
        // key as not handled.
        if (searchBar.getVisibility() == View.VISIBLE) {
            searchStyle(false);
            return true;
        }
        return false;

    }

    private void loadData()
    {
        // Shows the progress indicator first; closeRequestLayout in the query callbacks hides it.
        showProgress();
        queryHomeFloor();
    }


    /**
     * 获取首页楼层信息
     */
   private void queryHomeFloor(){
       HomeApi.queryHomeFloor(this, new CommonCallback<FloorResponse>() {
           @Override
           public boolean onHandleFailure(Exception e, String handleId) {
               // On failure the current list is kept and a reload layout is shown for the
               // failure's handleId, and onCallReload then restarts loadData.
               closeRequestLayout();
               showReloadLayout(handleId);
               return super.onHandleFailure(e, handleId);
           }

           @Override
           public void onHandleResponse(FloorResponse response) {
               // The list is cleared only once a usable body arrives, so a null response or body
               // keeps the old floors and only ends the animations.
               if (response != null && response.getObj() != null) {
                   mDataList.clear();
                   List<ViewFloorItem> floorItemList = Mapping.toListViewFloorItem(response.getObj().getFloors());
                   if (CollectionUtils.isNotEmpty(floorItemList)) {
                       mDataList.addAll(floorItemList);
                   }
                   isShowRecommend = response.getObj().isShowRecommend();
                   // When recommendations follow, the animations keep running and queryRecommend
                   // closes them; otherwise the hint is appended and they close here.
                   if (isShowRecommend) {
                       queryRecommend();
                   } else {
                       mDataList.addAll(Mapping.getHomePageHint());
                       mFloorAdapter.notifyDataSetChanged();
                       closeRequestLayout();
                   }
               } else {
                   closeRequestLayout();
               }
           }
       });
   }

    /**
     * 关闭界面动画
     */
    private void closeRequestLayout(){
        // Called from every finishing path of the two queries, it ends the progress indicator and
        // both refresh-layout animations together.
        hideProgress();
        mRefreshLayout.endLoadingMore();
        mRefreshLayout.endRefreshing();
    }

    /**
     * 大家都在逛
     * 就是猜你喜欢
     */
private void queryRecommend(){
        HomeApi.queryRecommend(this, new CommonCallback<RecommendResponse>() {
            @Override
            public boolean onHandleFailure(Exception e, String handleId) {
                // A failed recommendation query still completes the page: the animations end and
                // the hint goes after the floors.
                closeRequestLayout();
                mDataList.addAll(Mapping.getHomePageHint());
                mFloorAdapter.notifyDataSetChanged();
                return super.onHandleFailure(e, handleId);
            }

            @Override
            public void onHandleResponse(RecommendResponse response) {
                closeRequestLayout();
                // Three outcomes: recommendations with more pages are appended without the hint,
                // recommendations on the last page get the hint after them, and no usable data
                // appends only the hint.
                if (response != null && response.getObj() != null && !CollectionUtils.isEmpty(response.getObj().getFloorCellData())) {
                    List<ViewFloorItem> recommendList = Mapping.toListViewFloorItem(response.getObj());
                    if (CollectionUtils.isNotEmpty(recommendList)) {
                        mDataList.addAll(recommendList);
                        if(!response.getObj().isHasNext()){
                            // Inserting at index size() appends the hint after the
                            // recommendations.
                            mDataList.addAll(mDataList.size(), Mapping.getHomePageHint());
                        }
                        mFloorAdapter.notifyDataSetChanged();
                    } else {
                        mDataList.addAll(Mapping.getHomePageHint());
                        mFloorAdapter.notifyDataSetChanged();
                    }
                } else {
                    mDataList.addAll(Mapping.getHomePageHint());
                    mFloorAdapter.notifyDataSetChanged();
                }
            }
        });
}

}
