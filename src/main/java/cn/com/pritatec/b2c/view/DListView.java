/*
 * A ListView that measures to the full height of all its items, so it can sit inside a scrolling
 * parent without scrolling itself.
 */
package cn.com.pritatec.b2c.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 按全部内容高度展开的ListView
 */
public class DListView extends ListView {

    public DListView(Context context) {
        super(context);
    }

    public DListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //让ListView重新测量大小，不然只会显示一行
        //ListView有多长就显示多长
        int expandSpec = MeasureSpec
                .makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // AT_MOST with a huge size makes ListView measure every item and sum their heights,
        // instead of showing a single row.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
