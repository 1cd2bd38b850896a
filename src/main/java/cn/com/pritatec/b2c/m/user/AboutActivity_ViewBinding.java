/*
 * Assigns AboutActivity's two annotated view fields from an inflated layout, and clears them again
 * on unbind.
 */
package cn.com.pritatec.b2c.m.user;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  public AboutActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails if the layout lacks the id or the view has a different type, so
    // both ids must exist in the bound layout.
    target.versionInfoView = Utils.findRequiredViewAsType(source, R.id.versionInfoView, "field 'versionInfoView'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.versionInfoView = null;
    target.scrollView = null;

    this.target = null;
  }
}
