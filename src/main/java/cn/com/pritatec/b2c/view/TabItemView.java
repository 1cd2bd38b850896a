/*
 * A vertically stacked, centred tab with an icon and a title, both read from the TabItemView
 * styleable attributes. Enabling or disabling the tab passes the same state to the icon and title.
 * Tabbar and Tabbar1 rely on this to show the selected tab as disabled.
 */
package cn.com.pritatec.b2c.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.ViewUtils;

public class TabItemView extends LinearLayout {

    ImageView iconView;
    TextView titleView;

    public TabItemView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TabItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.view_tab_item, this);

        iconView = ViewUtils.findView(this, R.id.iconView);
        titleView = ViewUtils.findView(this, R.id.titleView);

        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);

        // With the one-argument constructor, attrs is null. The title then resolves to null, which
        // shows as empty, and no icon is set.
        TypedArray a =
                getContext().obtainStyledAttributes(attrs, R.styleable.TabItemView, defStyle, 0);

        // 索引 0 为标题，索引 1 为图标
        String title = a.getString(0);
        titleView.setText(title);

        // Without an icon attribute, the image from the inflated layout is kept.
        if (a.hasValue(1)) {
            Drawable icon = a.getDrawable(1);
            iconView.setImageDrawable(icon);
        }

        // The TypedArray must be recycled once the last value has been read.
        a.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // This ignores the enabled state, so even a disabled, selected tab calls its click
        // listener. Returning false leaves the down event unconsumed, so the rest of the gesture
        // is not delivered here and the click fires once, on touch down rather than on release.
        super.performClick();
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The state is passed on to the children so that their own enabled and disabled looks
        // follow the tab.
        super.setEnabled(enabled);
        iconView.setEnabled(enabled);
        titleView.setEnabled(enabled);
    }
}
