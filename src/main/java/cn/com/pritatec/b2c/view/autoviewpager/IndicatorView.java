/*
 * Row of dot image views, one per banner item, in which at most one dot is marked selected.
 * setDots stores the dot background and rebuilds the row, and setItemSelected moves the selection.
 */
package cn.com.pritatec.b2c.view.autoviewpager;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class IndicatorView extends LinearLayout {
    /**
     * -1 means no dot is selected.
     */
    private int selectedIndex = -1;
    private int backgroundRes;

    public static int dpToPx(Context context, float dp) {
        Resources r = context.getResources();
        // Adding 0.5 before truncating rounds the result: 5 dp at density 2.75 is 13.75, which
        // gives 14 px.
        return (int) (dp * r.getDisplayMetrics().density + 0.5f);
    }

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void createDots(int num) {
        this.removeAllViews();
        selectedIndex = -1;
        for (int i = 0; i < num; i++) {
            ImageView indicatorView = new ImageView(getContext());
            indicatorView.setBackgroundResource(backgroundRes);
            LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = IndicatorView.dpToPx(getContext(), 5);
            params.rightMargin = IndicatorView.dpToPx(getContext(), 5);
            this.addView(indicatorView, params);
            // Only the first pass changes anything, since selectedIndex is already 0 afterwards.
            if (num > 0) {
                this.setItemSelected(0);
            }
        }
    }

    public void setItemSelected(int pos) {
        // Indexes past the last dot, and a repeat of the current index, are ignored.
        if (pos < this.getChildCount() && selectedIndex != pos) {
            if (selectedIndex > -1) {
                this.getChildAt(selectedIndex).setSelected(false);
            }
            this.selectedIndex = pos;
            this.getChildAt(selectedIndex).setSelected(true);
        }
    }


    public void setDots(int num, int backgroundRes) {
        // Must be stored before createDots, which reads it for each new dot.
        this.backgroundRes = backgroundRes;
        createDots(num);
    }
}
