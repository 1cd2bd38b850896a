package cn.com.pritatec.b2c.view.autoviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import java.lang.reflect.Field;

/**
 * ViewPager that moves to the next page every interval while auto-scroll is on. Touching it
 * pauses the timer until the finger is lifted.
 */
public class AutoScrollViewPager extends ViewPager {
    /** A swipe past the first or last page is left to the pager. */
    public static final int SLIDE_BORDER_MODE_NONE = 0;
    /** A swipe past the first or last page jumps to the other end. */
    public static final int SLIDE_BORDER_MODE_CYCLE = 1;

    private long interval = 1500;
    private int slideBorderMode = SLIDE_BORDER_MODE_NONE;
    private boolean cycleEnabled = true;
    private boolean scrollable = true;
    private boolean autoScroll;
    private float downX;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            if (autoScroll) {
                postDelayed(this, interval);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
        setBannerScroller();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBannerScroller();
    }

    /**
     * ViewPager keeps its Scroller private; BannerScroller takes its place.
     */
    private void setBannerScroller() {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new BannerScroller(getContext(), new DecelerateInterpolator()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setSlideBorderMode(int slideBorderMode) {
        this.slideBorderMode = slideBorderMode;
    }

    /**
     * Whether auto-scroll goes on from the last page to the first; when off it stops there.
     */
    public void setCycleEnabled(boolean cycleEnabled) {
        this.cycleEnabled = cycleEnabled;
    }

    /**
     * Whether the user may swipe the pages.
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void startAutoScroll() {
        autoScroll = true;
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(scrollTask);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next < count) {
            setCurrentItem(next, true);
        } else if (cycleEnabled) {
            setCurrentItem(0, true);
        } else {
            stopAutoScroll();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (autoScroll) {
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(scrollTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(scrollTask);
                postDelayed(scrollTask, interval);
            }
        }
        int current = getCurrentItem();
        boolean handled = super.dispatchTouchEvent(ev);
        if (scrollable && slideBorderMode == SLIDE_BORDER_MODE_CYCLE && getAdapter() != null) {
            if (action == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
            } else if (action == MotionEvent.ACTION_UP) {
                int count = getAdapter().getCount();
                float dx = ev.getX() - downX;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Pulled right on the first page or left on the last one.
                if (count > 1 && ((current == 0 && dx > slop) || (current == count - 1 && dx < -slop))) {
                    setCurrentItem(count - 1 - current, true);
                }
            }
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
