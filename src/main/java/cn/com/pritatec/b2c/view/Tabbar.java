/*
 * A horizontal bar of TabItemView children that keeps one tab selected by id. When built from XML,
 * onFinishInflate registers the bar as click listener on each TabItemView child. A click selects
 * the tapped tab through setCurrentId, which disables the new tab, re-enables the previous one and
 * reports both to the TabChangeListener. Re-selecting the current tab still reports a change, but
 * with null views, so callers can react to a repeated tap.
 */
package cn.com.pritatec.b2c.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.Logger;
import com.drabera.dj.libs.base.utils.ViewUtils;

public class Tabbar extends LinearLayout implements View.OnClickListener {

    /**
     * -1 means no tab has been selected yet, so there is no previous view to re-enable.
     */
    private int currentId = -1;
    private TabChangeListener tabChangeListener;

    /**
     * This constructor inflates nothing and leaves orientation and gravity at their defaults.
     */
    public Tabbar(Context context) {
        super(context);
    }

    public Tabbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_tabbar, this);

        ButterKnife.bind(this);

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        setCurrentId(id);
        Logger.debug(id);
    }

    @Override
    protected void onFinishInflate() {
        // This runs after the XML children are added, so the loop sees both the tabs inflated in
        // the constructor and any tabs declared inside the bar. Only TabItemView children get the
        // listener.
        super.onFinishInflate();

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            if (childView instanceof TabItemView) {
                childView.setOnClickListener(this);
            }
        }

        Logger.debug("注册监听器：count", count);
    }

    public void setCurrentId(int newId) {
        // For the same id, nothing is enabled or disabled. For example, with currentId 3, a tap on
        // 3 calls onTabChange(3, null, 3, null).
        if (currentId == newId) {
            if (tabChangeListener != null) {
                tabChangeListener.onTabChange(newId, null, currentId, null);
            }
        } else {
            final int oldCurrent = currentId;
            // newId must be the id of a view inside this bar, because the result is used directly.
            final View newView = ViewUtils.findView(this, newId);
            // A disabled tab marks the selection. TabItemView passes that state on to its icon and
            // title.
            newView.setEnabled(false);

            View oldView = null;
            if (currentId != -1) {
                oldView = ViewUtils.findView(this, currentId);
                oldView.setEnabled(true);
            }

            // currentId is updated before the listener runs, so a listener that calls setCurrentId
            // with the same id takes the same-id branch.
            currentId = newId;
            if (tabChangeListener != null) {
                tabChangeListener.onTabChange(newId, newView, oldCurrent, oldView);
            }
        }
    }

    public void setTabChangeListener(TabChangeListener listener) {
        this.tabChangeListener = listener;
    }

    /**
     * TabChangeListener
     */
    public interface TabChangeListener {
        void onTabChange(int newId, View newView, int oldId, View oldView);
    }
}
