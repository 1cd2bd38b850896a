/*
 * Connects an InPutMessageDialog to its inflated views. The constructor looks up the message field
 * and the confirm and cancel buttons, and routes each button's clicks to the dialog's
 * package-private confirm and toCancel methods. unbind reverses all of this once, clearing the
 * field, both listeners and its own references.
 */
package cn.com.pritatec.b2c.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class InPutMessageDialog_ViewBinding<T extends InPutMessageDialog> implements Unbinder {
  protected T target;

  private View confirmView;

  private View cancelView;

  public InPutMessageDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception thrown when the view is absent or has
    // another type.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
    confirmView = view;
    // The debounced listener ignores a second click that arrives before the first one has been
    // handled, so a double tap reports only one confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'toCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCancel();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.message = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
