/*
 * Fills FeedbackActivity's text field and scroll view and routes taps on the submit view to its
 * onClick method; unbind clears the fields and the listener.
 */
package cn.com.pritatec.b2c.m.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the submit view.
   */
  private View view2131558518;

  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.feedbackView = Utils.findRequiredViewAsType(source, R.id.feedbackView, "field 'feedbackView'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    View view;
    // The description names the target method and goes into the failure message if submitView is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.submitView, "method 'onClick'");
    view2131558518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.feedbackView = null;
    target.scrollView = null;

    view2131558518.setOnClickListener(null);
    view2131558518 = null;

    this.target = null;
  }
}
