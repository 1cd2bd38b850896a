/*
 * Connects MerchantExchangeActivity's bound fields and click methods to views found in a source
 * view. The constructor looks up each required view by id, casts it where the field needs a typed
 * view, and attaches debounced click listeners that call the activity's overlay and location
 * handlers. unbind undoes this by nulling every field, detaching both listeners and dropping the
 * target; calling it a second time throws. Each lookup passes a label naming the field or method,
 * which is used for the error when a view is missing.
 */
package cn.com.pritatec.b2c.m.merchantexchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.drabera.dianshang.R;

/**
 * A setter class to setup binding views.
 */

public class MerchantExchangeActivity_ViewBinding<T extends MerchantExchangeActivity> implements Unbinder {

    protected T target;

    /**
     * These references are kept only so unbind can remove the click listeners it attached.
     */
    private View alphaView;
    private View clickLocationView;

    public MerchantExchangeActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'",
                ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field " +
                        "'refreshLayout'",
                BGARefreshLayout.class);
        target.currentLocation = Utils.findRequiredViewAsType(source, R.id.currentLocation,
                "field 'currentLocation'", TextView.class);
        target.geoRegionListView = Utils.findRequiredViewAsType(source, R.id.geoRegionListView,
                "field 'geoRegionListView'", ListView.class);
        View view;
        // alpha is looked up without a cast because its field is a plain View; the same view fills
        // the field and receives the click handler.
        view = Utils.findRequiredView(source, R.id.alpha, "field 'alpha' and method 'onClickAlpha'");
        target.alpha = view;
        alphaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAlpha();
            }
        });
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'",
                ImageView.class);
        target.geoRegionView = Utils.findRequiredViewAsType(source, R.id.geoRegionView, "field " +
                        "'geoRegionView'",
                LinearLayout.class);
        // clickLocationView has no field in the activity, so it is found only to attach the
        // listener that calls currentLocation.
        view = Utils.findRequiredView(source, R.id.clickLocationView, "method 'currentLocation'");
        clickLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.currentLocation();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listView = null;
        target.refreshLayout = null;
        target.currentLocation = null;
        target.geoRegionListView = null;
        target.alpha = null;
        target.arrow = null;
        target.geoRegionView = null;

        // Listeners are detached before the references are dropped, so taps on these views no
        // longer reach the released activity.
        alphaView.setOnClickListener(null);
        alphaView = null;
        clickLocationView.setOnClickListener(null);
        clickLocationView = null;

        this.target = null;
    }
}
