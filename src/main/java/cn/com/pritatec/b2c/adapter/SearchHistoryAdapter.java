/*
 * Lists past search keywords. Tapping one runs the search through the activity or fragment that
 * owns the adapter, then records the keyword in the search history again.
 */
package cn.com.pritatec.b2c.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.com.pritatec.b2c.m.main.HomeFloorFragment;
import cn.com.pritatec.b2c.m.search.SearchActivity;
import cn.com.pritatec.b2c.utils.AppUtils;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;

import java.util.List;

public class SearchHistoryAdapter extends CommonAdapter {

    /**
     * Each constructor sets only one of these two fields, and the other stays null. The instanceof
     * checks in searchKeyword are false for null, so only the set host is used.
     */
    private Activity activity;
    private Fragment fragment;

    public SearchHistoryAdapter(Context context, Activity activity, List<String> datas) {
        super(context, datas);
        this.activity = activity;
    }

    public SearchHistoryAdapter(Context context, Fragment fragment, List<String> datas) {
        super(context, datas);
        this.fragment = fragment;
    }

    public int getLayoutRes(int position, String searchHistoryItem) {
        return R.layout.list_search_history_item;
    }

    @Override
    public int getLayoutId(int position, Object item) {
        return getLayoutRes(position, (String) item);
    }

    @Override
    public void convert(ViewHolder holder, Object item) {
        bindHistoryItem(holder, (String) item);
    }

    public void bindHistoryItem(ViewHolder holder, final String searchHistoryItem) {
        holder.setText(R.id.historyData, searchHistoryItem);
        holder.setOnClickListener(R.id.historyData, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search runs before the keyword is recorded.
                searchKeyword(searchHistoryItem);
                saveHistory(searchHistoryItem);
            }
        });
    }

    //(可以判断是 activity,也可以判断fragment)
    private void searchKeyword(String searchHistoryItem) {
        // A HomeFloorFragment host opens the search screen with the keyword, and a SearchActivity
        // host queries directly. Any other host gets no search, but the keyword is still recorded.
        if (this.fragment instanceof HomeFloorFragment) {
            ((HomeFloorFragment) this.fragment).toSearchActivity(searchHistoryItem);
        }
        if (this.activity instanceof SearchActivity) {
            SearchActivity searchActivity = (SearchActivity) this.activity;
            searchActivity.queryData(searchHistoryItem);
        }
    }

    private void saveHistory(String searchHistoryItem) {
        AppUtils.recordSearch(searchHistoryItem);
    }
}
