/*
 * Connects ShopSearchProductActivity's annotated fields and click methods to the views of an
 * inflated layout. The constructor looks up each view by id in source, stores it in the target's
 * field or in a private reference, and attaches a DebouncingOnClickListener that forwards clicks
 * to the matching activity method. unbind reverses this: it clears the target's fields, removes
 * every listener and drops every reference. A second call to unbind throws because target is
 * already null.
 */
package cn.com.pritatec.b2c.m.shop;

import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.com.pritatec.b2c.view.DEditText;

import com.drabera.dianshang.R;

/**
 * T accepts the activity or any subclass, so the same binding serves both.
 */
public class ShopSearchProductActivity_ViewBinding<T extends ShopSearchProductActivity> implements Unbinder {
    protected T target;

    /**
     * Private references kept only so unbind can remove the listeners set here.
     */
    private View selectSearchView;
    private View alphaTouchView;
    private View priceView;
    private View normalSearchView;
    private View cancelView;
    private View togetherView;
    private View salesView;
    private View listTimeView;
    private View moreView;
    private View categoryView;
    private View backView;

    public ShopSearchProductActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The lookup fails with an error if the id is missing from the layout; the description
        // string names the members for that message.
        view = Utils.findRequiredView(source, R.id.selectSearch, "field 'selectSearch', method 'selectSearch', and method 'queryOnclick'");
        target.selectSearch = Utils.castView(view, R.id.selectSearch, "field 'selectSearch'", DEditText.class);
        selectSearchView = view;
        // One click runs selectSearch() and then queryOnclick(), in that order.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectSearch();
                target.queryOnclick();
            }
        });
        target.normalBar = Utils.findRequiredViewAsType(source, R.id.normalBar, "field 'normalBar'", RelativeLayout.class);
        target.selectBar = Utils.findRequiredViewAsType(source, R.id.selectBar, "field 'selectBar'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
        // The alpha view is kept as a plain View, so no cast is needed.
        view = Utils.findRequiredView(source, R.id.alpha, "field 'alpha' and method 'alpha'");
        target.alpha = view;
        alphaTouchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.alpha();
            }
        });
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
        view = Utils.findRequiredView(source, R.id.price, "field 'price' and method 'queryPriceData'");
        target.price = Utils.castView(view, R.id.price, "field 'price'", RadioButton.class);
        priceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.queryPriceData();
            }
        });
        // Views bound only to methods are not stored on the target; only the private reference is
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.normalSearch, "method 'normalBar'");
        normalSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.normalBar();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.together, "method 'querySalesVolumeData'");
        togetherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.querySalesVolumeData();
            }
        });
        view = Utils.findRequiredView(source, R.id.sales, "method 'queryPreferenceVolumeData'");
        salesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.queryPreferenceVolumeData();
            }
        });
        view = Utils.findRequiredView(source, R.id.listTime, "method 'queryListTime'");
        listTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.queryListTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.more, "method 'more'");
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.more();
            }
        });
        view = Utils.findRequiredView(source, R.id.category, "method 'toCategory'");
        categoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toCategory();
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }


    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, since target is set to null at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.selectSearch = null;
        target.normalBar = null;
        target.selectBar = null;
        target.refreshLayout = null;
        target.alpha = null;
        target.gridView = null;
        target.price = null;

        // Removing each listener drops the anonymous listeners, which hold the target activity.
        selectSearchView.setOnClickListener(null);
        selectSearchView = null;
        alphaTouchView.setOnClickListener(null);
        alphaTouchView = null;
        priceView.setOnClickListener(null);
        priceView = null;
        normalSearchView.setOnClickListener(null);
        normalSearchView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        togetherView.setOnClickListener(null);
        togetherView = null;
        salesView.setOnClickListener(null);
        salesView = null;
        listTimeView.setOnClickListener(null);
        listTimeView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        categoryView.setOnClickListener(null);
        categoryView = null;
        backView.setOnClickListener(null);
        backView = null;

        // A null target marks this binding as used; a later unbind hits the guard above.
        this.target = null;
    }
}
