/*
 * Looks up the pager, the dot indicator and the placeholder image of an OtherBannerView by id and
 * assigns them to its fields. Each lookup throws, naming the field, if the view is missing or has
 * another type. unbind nulls all three fields and its own target, and it throws on a second call.
 * After unbind, the banner's page listener sees a null indicator and returns early whenever it
 * runs.
 */
package cn.com.pritatec.b2c.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pritatec.b2c.view.autoviewpager.AutoScrollViewPager;
import cn.com.pritatec.b2c.view.autoviewpager.IndicatorView;

import com.drabera.dianshang.R;

public class OtherBannerView_ViewBinding<T extends OtherBannerView> implements Unbinder {
  protected T target;

  public OtherBannerView_ViewBinding(T target, View source) {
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

    this.target = null;
  }
}
