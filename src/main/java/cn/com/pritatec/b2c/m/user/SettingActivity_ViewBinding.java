/*
 * Connects SettingActivity's layout to its fields and click handler. The constructor looks up each
 * required view, assigns the three annotated fields, and attaches debouncing listeners that
 * forward clicks on four views to target.onClick. Those four views are kept in their own fields so
 * that unbind can detach the listeners later. unbind clears everything once and throws if it is
 * called again.
 */
package cn.com.pritatec.b2c.m.user;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View view2131558633;

  private View view2131558629;

  private View view2131558630;

  private View view2131558632;

  /**
   * A lookup fails with the given description if its id is missing or, for typed lookups, of the
   * wrong class. exitView serves as both a field and a click source, so it is found once and
   * reused for both.
   */
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.exitView, "field 'exitView' and method 'onClick'");
    target.exitView = Utils.castView(view, R.id.exitView, "field 'exitView'", Button.class);
    view2131558633 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.versionInfoView = Utils.findRequiredViewAsType(source, R.id.versionInfoView, "field 'versionInfoView'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.clearCacheLayout, "method 'onClick'");
    view2131558629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkVersionLayout, "method 'onClick'");
    view2131558630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutLayout, "method 'onClick'");
    view2131558632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks an earlier unbind, so a second call throws instead of running the
    // cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.exitView = null;
    target.versionInfoView = null;
    target.scrollView = null;

    // Removing each listener stops the retained views from calling back into the target after it
    // has been cleared.
    view2131558633.setOnClickListener(null);
    view2131558633 = null;
    view2131558629.setOnClickListener(null);
    view2131558629 = null;
    view2131558630.setOnClickListener(null);
    view2131558630 = null;
    view2131558632.setOnClickListener(null);
    view2131558632 = null;

    this.target = null;
  }
}
