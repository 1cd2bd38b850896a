/*
 * Wires the three banner child views of a ShopHomeBannerView to its fields by looking each one up
 * by id in the source view, and clears them again on unbind. The constructor must run before those
 * fields are used. unbind may run only once: a second call finds target null and throws.
 */
package cn.com.pritatec.b2c.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pritatec.b2c.view.autoviewpager.AutoScrollViewPager;
import cn.com.pritatec.b2c.view.autoviewpager.IndicatorView;

import com.drabera.dianshang.R;

public class ShopHomeBannerView_ViewBinding<T extends ShopHomeBannerView> implements Unbinder {
  protected T target;

  public ShopHomeBannerView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view is not of
    // the given type.
    target.autoScrollViewPager = Utils.findRequiredViewAsType (source, R.id.autoScrollViewPager, "field 'autoScrollViewPager'", AutoScrollViewPager.class);
    target.indicatorView = Utils.findRequiredViewAsType (source, R.id.indicatorView, "field 'indicatorView'", IndicatorView.class);
    target.defaultView = Utils.findRequiredViewAsType (source, R.id.defaultView, "field 'defaultView'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.autoScrollViewPager = null;
    target.indicatorView = null;
    target.defaultView = null;


    this.target = null;
  }
}
