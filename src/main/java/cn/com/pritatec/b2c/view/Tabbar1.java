/*
 * The same horizontal TabItemView bar as Tabbar, except that a tap does not change the selection.
 * onClick only forwards the tapped id to the TabClickListener, and the owner decides whether to
 * call setCurrentId. setCurrentId does nothing when the id is already current, so the
 * TabChangeListener hears only real changes.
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

public class Tabbar1 extends LinearLayout implements View.OnClickListener {

    /**
     * Stays -1 until the first setCurrentId, and getCurrentId returns it as is.
     */
    private int currentId = -1;
    private TabChangeListener tabChangeListener;
    private TabClickListener tabClickListener;

    public Tabbar1(Context context) {
        super(context);
    }

    public Tabbar1(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_tabbar, this);

        ButterKnife.bind(this);

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public int getCurrentId() {
        return currentId;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Without a click listener, taps have no effect, since nothing here selects the tab.
        if (tabClickListener != null) {
            tabClickListener.onTabClick(id);
        }
        Logger.debug(id);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // This runs after the XML children exist, so both constructor-inflated and declared
        // TabItemView children get this bar as their click listener.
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

        // Selecting the current id again is ignored here, whereas Tabbar reports it with null
        // views.
        if (currentId != newId) {
            final int oldCurrent = currentId;
            final View newView = ViewUtils.findView(this, newId);
            // For example, when moving from current tab A to tab B, B is disabled, A is
            // re-enabled, and the listener gets (B, viewB, A, viewA). On the very first call,
            // oldId is -1 and oldView is null.
            newView.setEnabled(false);

            View oldView = null;
            if (currentId != -1) {
                oldView = ViewUtils.findView(this, currentId);
                oldView.setEnabled(true);
            }

            currentId = newId;
            if (tabChangeListener != null) {
                tabChangeListener.onTabChange(newId, newView, oldCurrent, oldView);
            }
        }
    }

    public void setTabOnClickListener(TabClickListener listener) {
        this.tabClickListener = listener;
    }

    public interface TabClickListener {
        void onTabClick(int newId);
    }


    /**
     * TabChangeListener
     */
    public interface TabChangeListener {
        void onTabChange(int newId, View newView, int oldId, View oldView);
    }
}
