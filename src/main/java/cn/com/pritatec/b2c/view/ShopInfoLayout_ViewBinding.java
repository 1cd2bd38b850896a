/*
 * Binds ShopInfoLayout's four view fields and routes taps on the business and connectionShop views
 * to its business() and connectionShop() methods through debouncing listeners. The two clickable
 * views are kept in fields so that unbind can detach their listeners before everything is nulled.
 * A second unbind throws.
 */
package cn.com.pritatec.b2c.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class ShopInfoLayout_ViewBinding<T extends ShopInfoLayout> implements Unbinder {
  protected T target;

  private View businessClickListener;
  private View connectionClickListener;

  public ShopInfoLayout_ViewBinding(final T target, View source) {
    this.target = target;

    target.shopLogo = Utils.findRequiredViewAsType(source, R.id.shopLogo, "field 'shopLogo'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    // alpha is looked up as a plain View, since ShopInfoLayout only toggles its visibility.
    target.alpha = Utils.findRequiredView(source, R.id.alpha, "field 'alpha'");

    businessClickListener = Utils.findRequiredView(source, R.id.business, "method 'business'");

    // DebouncingOnClickListener drops taps that arrive before it re-enables itself after a click,
    // so quick repeated taps reach business() once.
    businessClickListener.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.business();
      }
    });

    connectionClickListener = Utils.findRequiredView(source, R.id.connectionShop, "method 'connectionShop'");

    // The same debouncing applies to the chat button, so one rapid double tap does not start two
    // user-info requests.
    connectionClickListener.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectionShop();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopLogo = null;
    target.shopName = null;
    target.background = null;
    target.alpha = null;

    // Listeners are removed before the references are dropped, so a later tap on these views no
    // longer calls into the unbound target.
    businessClickListener.setOnClickListener(null);
    businessClickListener = null;
    connectionClickListener.setOnClickListener(null);
    connectionClickListener = null;

    this.target = null;
  }
}
