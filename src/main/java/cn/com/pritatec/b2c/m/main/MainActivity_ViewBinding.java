/*
 * Binds the tabbar field of a MainActivity to the view with id tabbar under the source view and
 * clears it on unbind.
 */
package cn.com.pritatec.b2c.m.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pritatec.b2c.view.Tabbar;

import com.drabera.dianshang.R;

/**
 * Provides unbinding for {@linkplain MainActivity} view fields.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tabbar = Utils.findRequiredViewAsType(source, R.id.tabbar, "field 'tabbar'", Tabbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is set to null after the first unbind, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabbar = null;

    this.target = null;
  }
}
