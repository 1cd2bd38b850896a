/*
 * Binds the grid field of MerchantExchangeProductInfoLayout by id when constructed and clears it
 * on unbind; it sets up no click handlers. A second unbind throws, because the first one clears
 * the target reference.
 */
package cn.com.pritatec.b2c.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class MerchantExchangeProductInfoLayout_ViewBinding<T extends MerchantExchangeProductInfoLayout> implements Unbinder {
  protected T target;

  public MerchantExchangeProductInfoLayout_ViewBinding(T target, View source) {
    this.target = target;

    target.productInfo = Utils.findRequiredViewAsType(source, R.id.productInfo, "field 'productInfo'", DGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productInfo = null;

    this.target = null;
  }
}
