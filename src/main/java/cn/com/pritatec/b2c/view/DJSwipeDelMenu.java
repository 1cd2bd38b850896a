/*
 * A row container whose first child is laid out one screen wide, with the other children placed to
 * its right as a menu that is revealed by scrolling the container horizontally. Touches are
 * handled in dispatchTouchEvent. A drag scrolls within 0 to maxScrollX. On release, a fast fling
 * or an offset past 40% of the menu width opens the menu, and otherwise it closes. Two static
 * fields, shared by all instances, allow only one row to swipe at a time and track the single open
 * menu. That menu is closed when another row is touched or when it is detached. maxScrollX and
 * scrollThreshold come from the last onMeasure.
 */
package cn.com.pritatec.b2c.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;

/**
 * 列表项滑动删除菜单控件
 */
public class DJSwipeDelMenu extends ViewGroup {

    //触发删除手势的最大X轴滑动速度
    private int maxFlingVelocity;
    /**
     * System touch slop in pixels. An offset above it counts as the menu being open, both for long
     * clicks and for intercepting the release of a tap.
     */
    private int touchSlop;
    /**
     * The display width, read once at construction. It is used as this view's measured width and
     * as the first child's width, whatever the width spec says.
     */
    private int screenWidth;

    //记录最大横向滑动距离
    private int  maxScrollX;
    /**
     * The tallest visible child including its vertical margins. It becomes this view's measured
     * height.
     */
    private int  maxChildHeight;  //非精准模式高度默认取子控件最大高度
    /**
     * 40% of maxScrollX using integer division: a 250-pixel menu gives 100.
     */
    private int  scrollThreshold; //拖动超过此值，自动打开右侧拉线菜单
    private int  pointerId;       //记录第一个触点id
    /**
     * Set when a down lands on this row while another row's menu is open in iOS style. For the
     * rest of that gesture the row does not scroll and intercepts touches from its children.
     */
    private boolean ignoreTouch = false;
    /**
     * This field is static, so one active gesture on any row makes a down on every other row
     * return false until its up or cancel.
     */
    private static boolean swiping   = false;
    /**
     * Static reference to the one menu left open. It is cleared on close and on detach, so it does
     * not keep a stale view.
     */
    private static DJSwipeDelMenu openedMenu;

    private ValueAnimator openAnimator;
    private ValueAnimator closeAnimator;
    private VelocityTracker velocityTracker;
    /**
     * Raw screen position of the previous event. Each move scrolls by the distance since that
     * event, not since the down.
     */
    private PointF lastTouch    = new PointF();
    private boolean swipeEnabled = true;  //是否可滑动开关
    private boolean iosStyle     = true;

    public DJSwipeDelMenu(Context context) {
        this(context, null);
    }

    public DJSwipeDelMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DJSwipeDelMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initConfig(context);
    }

    /**
     * 父控件设为wrap_content时,子控件设为match_parent，重新measure
     */
    private void remeasureMatchParent(int num, int widthMeasureSpec) {
        //重新调一次measure,这次提供widthSize==maxWidth,mode==EXACTLY
        int heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        // Children with match_parent height are measured again with an exact height equal to this
        // view's measured height, which is maxChildHeight by now, so they fill the row.
        for (int i = 0; i < num; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            } //无视隐藏控件

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (lp.height == MarginLayoutParams.MATCH_PARENT) {
                // lp.width is swapped for the child's measured width so that
                // measureChildWithMargins builds an exact width spec of the same size. It is
                // restored afterwards so the layout params are left unchanged.
                int backUp = lp.width;
                lp.width = child.getMeasuredWidth();
                measureChildWithMargins(child, widthMeasureSpec, 0, heightSpec, 0);
                lp.width = backUp;
            }
        }
    }

    private void initConfig(Context context) {
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels; //设置contenView的宽度为屏幕宽
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
    }

    /*追踪手指滑动速度，以判断手势为菜单展示或隐藏*/
    private void trackVelocity(MotionEvent e) {
        // The tracker is obtained lazily on the first event of a gesture and kept until release.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
    }

    /**
     * Returns the tracker to the pool; the next gesture obtains a new one.
     */
    private void resetVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public void openMenu() {
        // Animates from the current offset, so a half-open row finishes opening from where the
        // finger left it. The overshoot interpolator briefly scrolls past maxScrollX. This method
        // does not set openedMenu; its callers do.
        openAnimator = ValueAnimator.ofInt(getScrollX(), maxScrollX);
        openAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        openAnimator.setInterpolator(new OvershootInterpolator());
        openAnimator.setDuration(300)
                .start();
    }

    public void closeMenu() {
        // The anticipate interpolator first moves slightly further open before returning to 0.
        // openedMenu is cleared right away, not when the animation ends.
        closeAnimator = ValueAnimator.ofInt(getScrollX(), 0);
        closeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        closeAnimator.setInterpolator(new AnticipateInterpolator());
        closeAnimator.setDuration(300)
                .start();
        if (openedMenu == this) {
            openedMenu = null;
        }
    }

    /**
     * Closes without animation. A running open animation is cancelled first so it cannot scroll
     * the row back open, then the row jumps to offset 0.
     */
    public void closeMenuIfOpened() {
        if (this == openedMenu) {
            if (openAnimator != null && openAnimator.isRunning()) {
                openAnimator.cancel();
            }
            openedMenu.scrollTo(0, 0);
            openedMenu = null;
        }
    }

    /**
     * Children inflated from XML get MarginLayoutParams, which the casts in onMeasure and
     * remeasureMatchParent depend on.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_UP:
                // On release, when the menu is more than touch slop open and the finger is over
                // the visible part of the content (left of width minus scrollX), the up is taken
                // from the children. The child receives a cancel instead, so the content does not
                // get a click.
                if (getScrollX() > touchSlop && e.getX() < getWidth() - getScrollX()) {
                    return true;
                }
            // There is no break here: the up case falls through to default, so ignoreTouch also
            // makes the up be intercepted.
            default:
                if (ignoreTouch) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean performLongClick() {
        // A long press is refused while the row is open past touch slop.
        if (getScrollX() > touchSlop) {
            return false;
        }
        return super.performLongClick();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (swipeEnabled) {
            // Every event of the gesture is tracked, including the down.
            trackVelocity(e);
            VelocityTracker vt = velocityTracker;
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    ignoreTouch = false;
                    // Another row is mid-gesture, so returning false for the down makes this row
                    // skip the whole gesture.
                    if (swiping) {
                        return false;
                    }
                    swiping = true;

                    //记录手指第一次触碰屏幕的位置
                    lastTouch.set(e.getRawX(), e.getRawY());
                    //限制菜单只能同时出现一个
                    if (openedMenu != null) {
                        // Touching a different row while one is open closes that row. In iOS style
                        // the rest of this gesture is then ignored, so it cannot also open this
                        // row.
                        if (openedMenu != this) {
                            openedMenu.closeMenu();
                            openedMenu = null;
                            ignoreTouch = iosStyle;
                        }
                        // Whenever any menu was open, the parent is stopped from intercepting for
                        // the rest of this gesture.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // The first finger's pointer id, used to read its velocity on release.
                    pointerId = e.getPointerId(0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (ignoreTouch) {
                        break;
                    }
                    // delta is positive when the finger moves left, which increases scrollX and
                    // reveals the menu. For example, moving from raw x 500 to 470 scrolls by 30.
                    float delta = lastTouch.x - e.getRawX();
                    int scaledTouchSlop = ViewConfiguration.get(getContext())
                            .getScaledTouchSlop();
                    // Only a leftward move past touch slop blocks the parent from intercepting.
                    // Small or rightward moves leave the parent free to take over.
                    if (delta > scaledTouchSlop) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // The cast truncates fractional deltas, and lastTouch is updated anyway, so
                    // sub-pixel motion is dropped on each event rather than accumulated.
                    scrollBy((int) delta, 0);            //滑动使用scrollBy
                    // Clamps the offset to 0..maxScrollX, so the row cannot be dragged right of
                    // its rest position or past the menu's total width.
                    if (getScrollX() < 0) {
                        scrollTo(0, 0);  //边界值处理
                    }
                    if (getScrollX() > maxScrollX) {
                        scrollTo(maxScrollX, 0);
                    }
                    //再次记录触碰位置, 用于计算手指滑动距离
                    lastTouch.set(e.getRawX(), e.getRawY());
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // An ignored gesture only releases the tracker and the swiping lock; the row's
                    // offset is left as it is.
                    if (ignoreTouch) {
                        resetVelocityTracker();
                        swiping = false;
                        break;
                    }
                    // Velocity is in pixels per second, capped at the system's maximum fling
                    // speed.
                    vt.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocityX = vt.getXVelocity(pointerId);
                    // Faster than 1000 px/s, a leftward (negative) fling opens and a rightward one
                    // closes, whatever the offset. Slower releases use the threshold: with
                    // maxScrollX 250, an offset of 101 opens and 100 closes.
                    if (Math.abs(velocityX) > 1000) { //左滑或右滑的速度较快，则根据速度偏移方向来开关菜单
                        if (velocityX < -1000) {
                            openMenu();
                            openedMenu = this;
                        } else {
                            closeMenu();
                        }
                    } else if (this.getScrollX() > scrollThreshold) {
                        openMenu();
                        openedMenu = this;
                    } else {
                        closeMenu();
                    }
                    resetVelocityTracker();
                    swiping = false;
                    break;
            }
        }
        // Apart from a refused down, every event is passed on to the children after the swipe
        // handling.
        return super.dispatchTouchEvent(e);
    }

    /**
     * 设置是否支持滑动switch开关
     */
    public void setSwipeEnable(boolean enable) {
        this.swipeEnabled = enable;
    }

    public void setIos(boolean ios) {
        this.iosStyle = ios;
    }

    @Override
    protected void onDetachedFromWindow() {
        // A removed or recycled row that is open is closed here, so openedMenu does not keep a
        // detached view.
        if (this == openedMenu) {
            openedMenu.closeMenu();
            openedMenu = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = this.getChildCount();
        for (int i = 0, left = 0; i < childCount; i++) {
            View view = getChildAt(i);
            if (view.getVisibility() != View.GONE) {
                // The test is on index 0, not on the first visible child. Child 0 gets screenWidth
                // instead of its measured width, and later children keep their own widths. With a
                // 1080-pixel screen and menu children 150 and 100 wide, the menu children span
                // 1080–1230 and 1230–1330, off screen until scrolled. Margins are not applied
                // here.
                if (i == 0) {
                    view.layout(left, getPaddingTop(), left + screenWidth,
                                getPaddingTop() + view.getMeasuredHeight());//绑定contenView左边的位置
                    left += screenWidth;
                } else {
                    view.layout(left, getPaddingTop(), left + view.getMeasuredWidth(),
                                getPaddingTop() + view.getMeasuredHeight());//绑定contenView左边的位置
                    left += view.getMeasuredWidth();  //计算下一个child的左边的位置
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call sets a provisional size. setMeasuredDimension below replaces it before
        // remeasureMatchParent reads getMeasuredHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Reset on every pass so that children removed or hidden since the last pass no longer
        // count.
        maxScrollX = 0;
        maxChildHeight = 0;
        int childCount = getChildCount();
        // With a non-exact height, a match_parent child cannot know the row height until the
        // tallest child is found, so such children are measured a second time.
        boolean needsMeasure = (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY);

        //否则每种测量模式MeasureSpec.AT_MOST下，onLayout的l, t, r, b都会无视padding和margin
        //而每种测量模式MeasureSpec.EXACTLY下,onLayout的l, t, r, b则正常显示
        boolean shouldMeasureAgain = false;

        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == View.GONE) {
                continue;
            }

            //先测一次
            measureChildWithMargins(view, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
            maxChildHeight = Math.max(maxChildHeight,
                                      view.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            if (needsMeasure) {
                if (lp.height == MarginLayoutParams.MATCH_PARENT) {
                    shouldMeasureAgain = true;
                }
            }

            // The widths of visible children after index 0 add up to maxScrollX, e.g. 150 + 100 =
            // 250.
            if (i > 0) { //第一个布局是contentView
                //累计长度
                maxScrollX = maxScrollX + view.getMeasuredWidth();
            }
        }

        //使用精准模式否则的同一属性view，父控件篇与wrap，子控件偏偏设成match_parent无效
        setMeasuredDimension(screenWidth, maxChildHeight);
        // Computed after maxScrollX is final: 250 gives 1000 / 10 = 100.
        scrollThreshold = maxScrollX * 4 / 10;
        if (shouldMeasureAgain) {
            remeasureMatchParent(childCount, widthMeasureSpec);
        }
    }
}
