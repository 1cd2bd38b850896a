/*
 * Connects a product-detail fragment to its inflated layout: the constructor finds each required
 * view by id, stores it in the fragment's field and attaches a click listener that forwards to one
 * of the fragment's handler methods. Nine clickable views are also kept in this object's own
 * fields, so unbind() can detach their listeners later, including the five views that the fragment
 * holds no field for. The constructor must run before the fragment reads its view fields. unbind()
 * may be called only once: it nulls the fragment's fields, removes the listeners and then drops
 * the target.
 */
package cn.com.pritatec.b2c.m.product;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pritatec.b2c.view.DListView;
import cn.com.pritatec.b2c.view.autoviewpager.ProductImageViewPager;

import com.drabera.dianshang.R;

public class ProductDetailFragment_ViewBinding<T extends ProductDetailFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() checks it to detect a second call.
     */
    protected T target;

    /**
     * These nine fields keep their views reachable after construction only so that unbind() can
     * remove the listeners from them.
     */
    private View viewAddFavorite;

    private View viewCommentLayout;

    private View viewShopName;

    private View viewSelect;

    private View viewShopLayout;

    private View viewMoreDetail;

    private View viewConnectionShop;

    private View viewMinus;

    private View viewPlus;

    /**
     * Each required lookup throws an IllegalStateException if the id is missing from source, and
     * the cast throws if the view has another type, so a layout that lacks any of these views
     * fails here rather than later.
     */
    public ProductDetailFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.productImageViewPager = Utils.findRequiredViewAsType(source, R.id.productImageViewPager, "field 'productImageViewPager'", ProductImageViewPager.class);
        target.productTitleView = Utils.findRequiredViewAsType(source, R.id.productTitleView, "field 'productTitleView'", TextView.class);
        target.productSubTitleView = Utils.findRequiredViewAsType(source, R.id.productSubTitleView, "field 'productSubTitleView'", TextView.class);
        target.priceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'priceView'", TextView.class);
        target.marketPriceView = Utils.findRequiredViewAsType(source, R.id.marketPriceView, "field 'marketPriceView'", TextView.class);
        target.stockView = Utils.findRequiredViewAsType(source, R.id.stockView, "field 'stockView'", TextView.class);
        target.salesVolumeView = Utils.findRequiredViewAsType(source, R.id.salesVolumeView, "field 'salesVolumeView'", TextView.class);
        // Lookup and cast are separate steps here because the same view both fills a fragment
        // field and gets a listener; the description names both, so a missing id reports the field
        // and the method together.
        view = Utils.findRequiredView(source, R.id.addFavoriteView, "field 'addFavoriteView' and method 'productFavorite'");
        target.addFavoriteView = Utils.castView(view, R.id.addFavoriteView, "field 'addFavoriteView'", TextView.class);
        viewAddFavorite = view;
        // ButterKnife's debouncing listener ignores a repeated click that arrives before the
        // previous one has been re-enabled, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures the constructor's final target parameter, not this.target,
                // so it keeps the fragment reachable until it is removed from the view in
                // unbind().
                target.productFavorite();
            }
        });
        target.rateView = Utils.findRequiredViewAsType(source, R.id.rateView, "field 'rateView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commentLayout, "field 'commentLayout' and method 'openProductComment'");
        target.commentLayout = Utils.castView(view, R.id.commentLayout, "field 'commentLayout'", RelativeLayout.class);
        viewCommentLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openProductComment();
            }
        });
        target.commentListView = Utils.findRequiredViewAsType(source, R.id.commentListView, "field 'commentListView'", DListView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
        target.groupView = Utils.findRequiredViewAsType(source, R.id.groupView, "field 'groupView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.shopName, "field 'shopName' and method 'shopName'");
        target.shopName = Utils.castView(view, R.id.shopName, "field 'shopName'", TextView.class);
        viewShopName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shopName();
            }
        });
        target.prodSpec = Utils.findRequiredViewAsType(source, R.id.prodSpec, "field 'prodSpec'", LinearLayout.class);
        target.specKind = Utils.findRequiredViewAsType(source, R.id.specKind, "field 'specKind'", LinearLayout.class);
        target.selectText = Utils.findRequiredViewAsType(source, R.id.selectText, "field 'selectText'", TextView.class);
        target.inputView = Utils.findRequiredViewAsType(source, R.id.inputView, "field 'inputView'", EditText.class);
        view = Utils.findRequiredView(source, R.id.selectView, "field 'selectView' and method 'toggleProdSpec'");
        target.selectView = Utils.castView(view, R.id.selectView, "field 'selectView'", RelativeLayout.class);
        viewSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toggleProdSpec();
            }
        });
        // From here on the views only get listeners; the fragment has no field for them, so this
        // binding's own field is the only reference kept.
        view = Utils.findRequiredView(source, R.id.shopLayout, "method 'shopLayout'");
        viewShopLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shopLayout();
            }
        });
        view = Utils.findRequiredView(source, R.id.moreDetailLayout, "method 'openProductMoreDetail'");
        viewMoreDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openProductMoreDetail();
            }
        });
        view = Utils.findRequiredView(source, R.id.connectionShop, "method 'connectionShop'");
        viewConnectionShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.connectionShop();
            }
        });
        view = Utils.findRequiredView(source, R.id.minusView, "method 'onClickMinusView'");
        viewMinus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the other handlers, the quantity buttons receive the clicked view as an
                // argument.
                target.onClickMinusView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.plusView, "method 'onClickPlusView'");
        viewPlus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPlusView(v);
            }
        });
    }

    /**
     * Must come after the constructor and only once; a second call finds target null and throws.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fragment's view fields stops it from holding views of a layout that has
        // gone away.
        target.productImageViewPager = null;
        target.productTitleView = null;
        target.productSubTitleView = null;
        target.priceView = null;
        target.marketPriceView = null;
        target.stockView = null;
        target.salesVolumeView = null;
        target.addFavoriteView = null;
        target.rateView = null;
        target.commentLayout = null;
        target.commentListView = null;
        target.scrollView = null;
        target.horizontalScrollView = null;
        target.groupView = null;
        target.shopName = null;
        target.prodSpec = null;
        target.specKind = null;
        target.selectText = null;
        target.inputView = null;
        target.selectView = null;

        // Each listener captures the fragment, so detaching them stops the views from keeping it
        // reachable.
        viewAddFavorite.setOnClickListener(null);
        viewAddFavorite = null;
        viewCommentLayout.setOnClickListener(null);
        viewCommentLayout = null;
        viewShopName.setOnClickListener(null);
        viewShopName = null;
        viewSelect.setOnClickListener(null);
        viewSelect = null;
        viewShopLayout.setOnClickListener(null);
        viewShopLayout = null;
        viewMoreDetail.setOnClickListener(null);
        viewMoreDetail = null;
        viewConnectionShop.setOnClickListener(null);
        viewConnectionShop = null;
        viewMinus.setOnClickListener(null);
        viewMinus = null;
        viewPlus.setOnClickListener(null);
        viewPlus = null;

        // Cleared last, after every other reference, so that any later unbind() call hits the
        // check above.
        this.target = null;
    }
}
