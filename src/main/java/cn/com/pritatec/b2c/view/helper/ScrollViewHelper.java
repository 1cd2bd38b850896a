package cn.com.pritatec.b2c.view.helper;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

/**
 * Elastic over-scroll: dragging past an edge pulls the whole view along at half the finger's
 * distance, and releasing springs it back.
 */
public class ScrollViewHelper {
    private static final long SPRING_BACK_DURATION = 300;

    public static void setup(ScrollView scrollView) {
        attachBounce(scrollView, false);
    }

    /**
     * ListView and GridView.
     */
    public static void setup(AbsListView listView) {
        attachBounce(listView, false);
    }

    public static void setup(HorizontalScrollView scrollView) {
        attachBounce(scrollView, true);
    }

    private static void attachBounce(View view, final boolean horizontal) {
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        view.setOnTouchListener(new View.OnTouchListener() {
            private float lastPos;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Raw coordinates, because the view itself moves while it is pulled.
                float pos = horizontal ? event.getRawX() : event.getRawY();
                float offset = horizontal ? v.getTranslationX() : v.getTranslationY();
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        v.animate().cancel();
                        lastPos = pos;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float delta = pos - lastPos;
                        lastPos = pos;
                        // A finger moving down/right scrolls toward the start.
                        int direction = delta > 0 ? -1 : 1;
                        boolean atEdge = horizontal ? !v.canScrollHorizontally(direction) : !v.canScrollVertically(direction);
                        if (offset != 0 || (atEdge && delta != 0)) {
                            float newOffset = offset + delta / 2;
                            // Pushing back past the rest position ends the pull.
                            if (offset * newOffset < 0) {
                                newOffset = 0;
                            }
                            if (horizontal) {
                                v.setTranslationX(newOffset);
                            } else {
                                v.setTranslationY(newOffset);
                            }
                            return newOffset != 0;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (offset != 0) {
                            if (horizontal) {
                                v.animate().translationX(0).setDuration(SPRING_BACK_DURATION).start();
                            } else {
                                v.animate().translationY(0).setDuration(SPRING_BACK_DURATION).start();
                            }
                            // The view gets a cancel instead of the up, so a pull is never a click.
                            MotionEvent cancel = MotionEvent.obtain(event);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            v.onTouchEvent(cancel);
                            cancel.recycle();
                            return true;
                        }
                        break;
                }
                return false;
            }
        });
    }
}
