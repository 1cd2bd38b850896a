/*
 * A ListView that draws one extra header view over its rows and moves it as the list scrolls.
 * onMeasure measures the header with the list's own specs, onLayout pins it to the top and
 * recomputes its state for the first visible position, and dispatchDraw paints it after the rows
 * so it stays on top. The adapter given to setAdapter must also implement PinnedHeaderAdapter,
 * whose getHeaderState picks for each position whether the header is hidden (0), fixed at the top
 * (1) or being pushed up by the next section (2). updatePinnedHeader is public, so a caller can
 * also run it with a new first visible position.
 */
package cn.com.pritatec.b2c.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 列表悬浮头部
 */
public class PinnedHeaderListView extends ListView {

    //悬浮头部
    private View pinnedHeader;

    //悬浮头部可见
    private boolean pinnedHeaderVisible = true;

    //悬浮头部高度
    private int pinnedHeaderHeight;

    //悬浮头部宽度
    private int pinnedHeaderWidth;

    /**
     * The same adapter the list holds, seen through the PinnedHeaderAdapter contract; it is
     * assigned only in setAdapter.
     */
    private PinnedHeaderAdapter adapter;

    /**
     * getHeaderState must return 0, 1 or 2; the switch in updatePinnedHeader has no default, so
     * any other value leaves visibility and position as they were. This list always passes 0 as
     * the alpha to configureHeader.
     */
    public interface PinnedHeaderAdapter {
        //设置头部视图
        void configureHeader(View header, int position, int alpha);

        //获取头部状态
        int getHeaderState(int position);
    }

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //更新悬浮头部位置
    public void updatePinnedHeader(int firstVisibleItem) {
        // Without a header there is nothing to configure or lay out, and the adapter is not
        // consulted.
        if (pinnedHeader == null) {
            return;
        }
        switch (adapter.getHeaderState(firstVisibleItem)) {
            case 0:
                //不显示悬浮头部
                pinnedHeaderVisible = false;
                break;
            case 1:
                //悬浮头部固定在顶部
                adapter.configureHeader(pinnedHeader, firstVisibleItem, 0);
                pinnedHeaderVisible = true;
                pinnedHeader.layout(0, 0, pinnedHeaderWidth, pinnedHeaderHeight);
                break;
            case 2:
                //悬浮头部被下一个section顶上去
                adapter.configureHeader(pinnedHeader, firstVisibleItem, 0);
                pinnedHeaderVisible = true;
                //获取列表第一个子元素（section视图）
                View firstView = getChildAt(0);
                if (firstView != null) {
                    //第一项底部与悬浮视图高度距离，对悬浮头进行顶上去
                    int bottom = firstView.getBottom();
                    int headerHeight = pinnedHeader.getHeight();
                    int y;
                    if (bottom < headerHeight) {
                        // Shifts the header up by the amount it overlaps the first row's bottom
                        // edge: with a 60 px header and a first child whose bottom is at 40, y =
                        // -20, so the header spans -20 to 40 and its bottom meets the row's
                        // bottom. Once that bottom is at or below the header height, the header
                        // sits at 0.
                        y = (bottom - headerHeight);
                    } else {
                        y = 0;
                    }
                    // The header is laid out again only when its top actually changes.
                    if (pinnedHeader.getTop() != y) {
                        pinnedHeader.layout(0, y, pinnedHeaderWidth,
                                pinnedHeaderHeight + y);
                    }
                }
                break;
        }
    }

    //画悬浮头部视图
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Rows are drawn first so the header drawn afterwards covers them.
        super.dispatchDraw(canvas);
        if (pinnedHeader != null && pinnedHeaderVisible) {
            drawChild(canvas, pinnedHeader, getDrawingTime());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pinnedHeader != null) {
            // The header is reset to the top before the state is recomputed, and state 2 may then
            // shift it upward.
            pinnedHeader.layout(0, 0, pinnedHeaderWidth, pinnedHeaderHeight);
            updatePinnedHeader(getFirstVisiblePosition());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pinnedHeader != null) {
            // Measured with the list's own specs; the cached width and height are reused by every
            // later layout call on the header.
            measureChild(pinnedHeader, widthMeasureSpec, heightMeasureSpec);
            pinnedHeaderWidth = pinnedHeader.getMeasuredWidth();
            pinnedHeaderHeight = pinnedHeader.getMeasuredHeight();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The cast throws ClassCastException for an adapter that does not implement
        // PinnedHeaderAdapter.
        this.adapter = (PinnedHeaderAdapter) adapter;
    }

    //设置悬浮头部
    public void setPinnedHeader(View view) {
        pinnedHeader = view;
        // Requesting layout makes onMeasure and onLayout measure and place the new header.
        requestLayout();
    }
}
