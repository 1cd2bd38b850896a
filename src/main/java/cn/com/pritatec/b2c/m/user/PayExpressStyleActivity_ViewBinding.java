/*
 * Finds the seven views of the activity by id and stores them in its fields. Three of them,
 * logistics, pickUp and consigneeInfo, are wired to the logistics, pickUp and toConsigneeInfo
 * methods through Butter Knife's debouncing click listener. unbind nulls every field, detaches the
 * three listeners and clears target, and a second call throws IllegalStateException. Bindings must
 * be created from a laid-out source view that contains every one of these ids, or the constructor
 * fails.
 */
package cn.com.pritatec.b2c.m.user;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class PayExpressStyleActivity_ViewBinding<T extends PayExpressStyleActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity fields are nulled.
   */
  private View logisticsClickView;

  private View pickUpClickView;

  private View consigneeInfoClickView;

  public PayExpressStyleActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.consigneeName = Utils.findRequiredViewAsType(source, R.id.consigneeName, "field 'consigneeName'", TextView.class);
    target.consigneeMobile = Utils.findRequiredViewAsType(source, R.id.consigneeMobile, "field 'consigneeMobile'", TextView.class);
    target.consigneeAddress = Utils.findRequiredViewAsType(source, R.id.consigneeAddress, "field 'consigneeAddress'", TextView.class);
    // Looked up once as a plain View, so the same instance serves both as the typed field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.logistics, "field 'logistics' and method 'logistics'");
    target.logistics = Utils.castView(view, R.id.logistics, "field 'logistics'", TextView.class);
    logisticsClickView = view;
    // The debouncing wrapper drops a repeat click that arrives before the previous one has been
    // handled, so one tap cannot run logistics twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logistics();
      }
    });
    // Same pattern as logistics, and a click runs pickUp, which opens the pickup picker.
    view = Utils.findRequiredView(source, R.id.pickUp, "field 'pickUp' and method 'pickUp'");
    target.pickUp = Utils.castView(view, R.id.pickUp, "field 'pickUp'", TextView.class);
    pickUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickUp();
      }
    });
    // Same pattern again, and a click runs toConsigneeInfo, which starts the address list.
    view = Utils.findRequiredView(source, R.id.consigneeInfo, "field 'consigneeInfo' and method 'toConsigneeInfo'");
    target.consigneeInfo = Utils.castView(view, R.id.consigneeInfo, "field 'consigneeInfo'", TextView.class);
    consigneeInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toConsigneeInfo();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target marks bindings that are already released, so a second unbind fails at once
    // instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.consigneeName = null;
    target.consigneeMobile = null;
    target.consigneeAddress = null;
    target.logistics = null;
    target.pickUp = null;
    target.consigneeInfo = null;
    target.scrollView = null;

    // Listeners are detached so the views no longer call back into the released activity.
    logisticsClickView.setOnClickListener(null);
    logisticsClickView = null;
    pickUpClickView.setOnClickListener(null);
    pickUpClickView = null;
    consigneeInfoClickView.setOnClickListener(null);
    consigneeInfoClickView = null;

    this.target = null;
  }
}
