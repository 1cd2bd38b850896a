/*
 * Scroller that multiplies the duration of scrolls started through the five-argument startScroll
 * by a settable factor; the default of 1.0 leaves durations unchanged.
 */
package cn.com.pritatec.b2c.view.autoviewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class BannerScroller extends Scroller {
    private double scaleFactor = 1.0;

    public BannerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScaleFactor(double scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // With a factor of 2.5, a duration of 400 becomes 1000; the int cast drops any fraction.
        super.startScroll(startX, startY, dx, dy, (int) (duration * scaleFactor));
    }
}
