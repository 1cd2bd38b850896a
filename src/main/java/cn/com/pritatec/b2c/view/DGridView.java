/*
 * A GridView that measures tall enough to show every row, for use inside a scrolling parent, and
 * that lifts any block on its parent intercepting touches.
 */
package cn.com.pritatec.b2c.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class DGridView extends GridView {

    public DGridView(Context context) {
        super(context);
    }

    public DGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        // This re-allows interception on every event, so a scrolling parent can take over drags
        // that start on the grid.
        getParent().requestDisallowInterceptTouchEvent(false);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large size, which still fits the spec's size bits, lets the grid
        // measure all of its rows instead of one.
        int expandSpec = MeasureSpec
                .makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
