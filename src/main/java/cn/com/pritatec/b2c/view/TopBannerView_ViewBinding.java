/*
 * Fills TopBannerView's pager, indicator and fallback image fields by id from the source view,
 * failing if any is missing, and nulls them again in unbind. unbind also clears target, so calling
 * it a second time throws IllegalStateException.
 */
package cn.com.pritatec.b2c.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pritatec.b2c.view.autoviewpager.AutoScrollViewPager;
import cn.com.pritatec.b2c.view.autoviewpager.IndicatorView;

import com.drabera.dianshang.R;

public class TopBannerView_ViewBinding<T extends TopBannerView> implements Unbinder {
    protected T target;

    public TopBannerView_ViewBinding(T target, View source) {
        this.target = target;

        target.autoScrollViewPager = Utils.findRequiredViewAsType(source, R.id.autoScrollViewPager, "field 'autoScrollViewPager'", AutoScrollViewPager.class);
        target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'indicatorView'", IndicatorView.class);
        target.defaultView = Utils.findRequiredViewAsType(source, R.id.defaultView, "field 'defaultView'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.autoScrollViewPager = null;
        target.indicatorView = null;
        target.defaultView = null;

        // Clearing target is what makes a repeated unbind fail at the null check above.
        this.target = null;
    }
}
