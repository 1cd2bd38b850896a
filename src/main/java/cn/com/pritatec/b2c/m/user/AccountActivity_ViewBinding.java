/*
 * Fills AccountActivity's scrollView field and sends clicks on the change-password view to
 * onClickChangePasswordView; unbind undoes both.
 */
package cn.com.pritatec.b2c.m.user;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class AccountActivity_ViewBinding<T extends AccountActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the activity's fields are
   * cleared.
   */
  private View view2131558508;

  public AccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.changePasswordView, "method 'onClickChangePasswordView'");
    view2131558508 = view;
    // Each click that passes the debouncing listener goes to the target; target is final so this
    // anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangePasswordView();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollView = null;

    // Removing the listener also releases the anonymous class and, with it, the captured target.
    view2131558508.setOnClickListener(null);
    view2131558508 = null;

    this.target = null;
  }
}
