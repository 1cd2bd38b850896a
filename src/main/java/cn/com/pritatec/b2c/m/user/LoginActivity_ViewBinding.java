/*
 * Binds LoginActivity's webView to the R.id.webView view under source and clears it again in
 * unbind.
 */
package cn.com.pritatec.b2c.m.user;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    // Dropping target marks the binding as cleared, which makes any later unbind call throw.
    this.target = null;
  }
}
