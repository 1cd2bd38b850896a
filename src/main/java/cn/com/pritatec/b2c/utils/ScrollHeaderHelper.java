/*
 * Fades a fake title bar and search box over a ListView as it scrolls, and shows or hides an extra
 * view by scroll direction. bindScrollHeader makes one ScrollBinder per list, and bindViews stores
 * the views and installs its listener. Each onScroll caches the first visible row's height, turns
 * the cached heights into an estimated scroll distance through computeOffset, and picks
 * transparent, faded or opaque styling from it. The scrolling flag, set in onScrollStateChanged,
 * limits direction-based toggling of the extra view to touch scrolls and flings.
 */
package cn.com.pritatec.b2c.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于处理上滑版头部如何随着滑动渐变逻辑
 *
 */
public class ScrollHeaderHelper {

    /**
     * 使搜索头部可以动态渐变
     * @param supportScrollHeader 要支持动态渐变的ListView
     * @param customFakeTitleBar 要支持动态渐变的头部视图
     * @param customSearchBox 要支持动态渐变的搜索框
     * @param ivBack 滑动离开顶部时显示的视图
     * @param tvSearch 要支持动态渐变的文本搜索框
     */
    public static void bindScrollHeader(ListView supportScrollHeader, View customFakeTitleBar, View customSearchBox, View ivBack, TextView tvSearch) {
        // Each call builds a fresh binder with an empty height cache, and the list's listener
        // keeps it reachable.
        ScrollBinder scrollBinder = new ScrollBinder();
        scrollBinder.bindViews(supportScrollHeader, customFakeTitleBar, customSearchBox, ivBack, tvSearch);
    }

    private static class ScrollBinder {
        private boolean scrolling = false;
        /**
         * First visible position seen at the previous user-driven onScroll, compared with the new
         * one to tell the scroll direction.
         */
        private int lastFirstVisible = 0;
        private View headerBar;
        /** heights of the items seen so far, used to estimate the scroll offset */
        private Map<Integer, Integer> itemHeights = new HashMap<>();
        private View searchBox;
        private View stickyView;
        private ListView listView;
        private TextView searchText;

        AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Touch and fling mark a user-driven scroll, while idle clears the flag and
                // settles the extra view once motion stops.
                switch (i) {
                    case SCROLL_STATE_TOUCH_SCROLL:
                        scrolling = true;
                        break;
                    case SCROLL_STATE_IDLE:
                        scrolling = false;
                        if(listView.getLastVisiblePosition() == listView.getCount() -1){
                            stickyView.setVisibility(View.VISIBLE);
                        }
                        // Runs after the last-item check, so a short list showing its first and
                        // last rows together ends with the view hidden.
                        if(listView.getFirstVisiblePosition() == 0){
                            stickyView.setVisibility(View.GONE);
                        }
                        break;
                    case SCROLL_STATE_FLING:
                        scrolling = true;
                        break;
                }
            }

            @Override
            public void onScroll(
                    AbsListView view, int firstVisibleItem,
                    int visibleItemCount, int totalItemCount) {
                // Moving down to a new first row shows the extra view, and moving up hides it only
                // once row 0 is first again.
                if (scrolling) {
                    if (firstVisibleItem > lastFirstVisible) {
                        stickyView.setVisibility(View.VISIBLE);
                    } else if(firstVisibleItem < lastFirstVisible){
                        if(firstVisibleItem < 1){
                            stickyView.setVisibility(View.GONE);
                        }
                    }
                    lastFirstVisible = firstVisibleItem;
                }
                if (listView == null || listView.getAdapter() == null) return;
                View child = listView.getChildAt(0);
                if (child == null) return;
                if (!itemHeights.containsKey(firstVisibleItem)) {
                    itemHeights.put(firstVisibleItem, child.getHeight());
                }
                int offset = computeOffset(firstVisibleItem, child);
                // Offsets under 10 count as being at the top: the header hides while the list sits
                // more than 10 px down in its parent, otherwise it is fully opaque over a
                // transparent background with the light theme.
                if (offset < 10) {
                    if (listView.getTop() > 10) {
                        headerBar.setVisibility(View.GONE);
                    } else {
                        headerBar.setBackgroundColor(ToastUtils.getColor(R.color.view_transparent));
                        searchBox.setBackgroundResource(R.drawable.ic_search_bg_white);
                        applySearchTheme(true);
                        headerBar.setAlpha(1f);
                        headerBar.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Offsets 10 to 50 give alpha 0.2 to 1.0; above 50 alpha exceeds 1 and the bar
                    // takes the gray, fully opaque style.
                    float alpha = 0.02f * offset;
                    if (alpha > 1) {
                        searchBox.setBackgroundResource(R.drawable.ic_search_bg_gray);
                        headerBar.setBackgroundResource(R.drawable.bg_under_line);
                        headerBar.setAlpha(1f);
                        headerBar.setVisibility(View.VISIBLE);
                        applySearchTheme(false);
                    } else {
                        searchBox.setBackgroundResource(R.drawable.ic_search_bg_white);
                        headerBar.setBackgroundResource(R.drawable.bg_under_line);
                        headerBar.setAlpha(alpha > 1 ? 1f : alpha);
                        // Text stays white while the bar is faint: offset 30 gives alpha 0.6 and
                        // the light theme, offset 40 gives 0.8 and the gray one.
                        applySearchTheme(alpha <= 0.7f);
                        headerBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        };

        /**
         * 估算列表已滑动的距离：未记录高度的条目按已记录条目的平均高度计算
         */
        private int computeOffset(int firstVisibleItem, View firstVisibleChild) {
            int totalHeights = 0;
            int visitedCount = 0;
            // For example, firstVisibleItem 3 with cached heights 200 for row 0 and 100 for row 3
            // sums to 300 over 2 rows, so the average is 150 and two missing rows add 300, giving
            // 600.
            for (int i = 0; i <= firstVisibleItem; i++) {
                Integer height = itemHeights.get(i);
                if (height != null) {
                    totalHeights += height;
                    visitedCount++;
                }
            }
            // Returns 0 before any height up to this row is known, which also keeps the division
            // below from dividing by zero.
            if (visitedCount == 0) {
                return 0;
            }
            int averageHeight = totalHeights / visitedCount;
            int totalUnvisitedCount = firstVisibleItem + 1 - visitedCount;
            totalHeights += totalUnvisitedCount * averageHeight;
            // Subtracting the first child's bottom leaves how far the content has moved up; with
            // bottom 40 the example gives 560, and low estimates can go negative, which onScroll
            // treats as the top.
            totalHeights -= firstVisibleChild.getBottom();
            return totalHeights;
        }

        private void applySearchTheme(boolean light) {
            if (light) {
                searchText.setTextColor(ToastUtils.getColor(R.color.white));
                Drawable drawable = ToastUtils.getResources().getDrawable(R.drawable.ic_search_bar_white);
                // setCompoundDrawables draws with the drawable's current bounds, so they are set
                // to its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                searchText.setCompoundDrawables(drawable,null,null,null);
            } else {
                searchText.setTextColor(ToastUtils.getColor(R.color.text_color2));
                Drawable drawable = ToastUtils.getResources().getDrawable(R.drawable.ic_search_bar_gray);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                searchText.setCompoundDrawables(drawable,null,null,null);
            }
        }

        /**
         * Must run before the list scrolls, because the listener uses these fields without null
         * checks; setOnScrollListener replaces any listener already set.
         */
        public void bindViews(ListView supportScrollHeader, View customFakeTitleBar, View customSearchBox, View ivBack, TextView tvSearch) {
            listView = supportScrollHeader;
            headerBar = customFakeTitleBar;
            searchBox = customSearchBox;
            stickyView = ivBack;
            searchText = tvSearch;
            supportScrollHeader.setOnScrollListener(scrollListener);
        }
    }
}
