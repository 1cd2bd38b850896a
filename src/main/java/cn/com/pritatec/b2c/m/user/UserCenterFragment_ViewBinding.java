/*
 * Connects UserCenterFragment's layout to its four view fields and its two click handlers. The
 * constructor assigns the fields, then finds fourteen clickable views. Each of those views is kept
 * in a field of its own and given a debouncing listener. Thirteen of them forward to
 * onClickNeedLogin, and serviceLayout alone forwards to onClickNoNeedLogin. unbind reverses all of
 * this, nulling the fields, detaching every listener and finally clearing target so that a second
 * call throws.
 */
package cn.com.pritatec.b2c.m.user;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class UserCenterFragment_ViewBinding<T extends UserCenterFragment> implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats null as the already-cleared
   * marker.
   */
  protected T target;

  private View view2131558704;

  private View view2131558708;

  private View view2131558710;

  private View view2131558711;

  private View view2131558712;

  private View view2131558713;

  private View view2131558715;

  private View view2131558717;

  private View view2131558719;

  private View view2131558721;

  private View view2131558714;

  private View view2131558723;

  private View view2131558703;

  private View view2131558725;

  /**
   * The four field lookups run before any listener is attached, so a missing id or wrong view
   * class fails before any click wiring is done.
   */
  public UserCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.infoView = Utils.findRequiredViewAsType(source, R.id.infoView, "field 'infoView'", TextView.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.personView = Utils.findRequiredViewAsType(source, R.id.personView, "field 'personView'", TextView.class);
    // The local view is reused for every clickable id. Its value is stored in a dedicated field at
    // once, so unbind can still reach each view after the local is overwritten.
    view = Utils.findRequiredView(source, R.id.myInfoLayout, "method 'onClickNeedLogin'");
    view2131558704 = view;
    // Each listener forwards the clicked view itself, which lets onClickNeedLogin switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNeedLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderLayout, "method 'onClickNeedLogin'");
    view2131558708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNeedLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderUnpayView, "method 'onClickNeedLogin'");
    view2131558710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNeedLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderUndeliveryView, "method 'onClickNeedLogin'");
    view2131558711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNeedLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderUnreceiveView, "method 'onClickNeedLogin'");
    view2131558712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNeedLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderDoneView, "method 'onClickNeedLogin'");
    view2131558713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNeedLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.couponLayout, "method 'onClickNeedLogin'");
    view2131558715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNeedLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collectLayout, "method 'onClickNeedLogin'");
    view2131558717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNeedLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressLayout, "method 'onClickNeedLogin'");
    view2131558719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNeedLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedbackLayout, "method 'onClickNeedLogin'");
    view2131558721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNeedLogin(p0);
      }
    });
    // afterSaleView is wired after feedbackLayout, although its field is declared earlier; only
    // each field's pairing with its view matters to unbind.
    view = Utils.findRequiredView(source, R.id.afterSaleView, "method 'onClickNeedLogin'");
    view2131558714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNeedLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.onlineRobotLayout, "method 'onClickNeedLogin'");
    view2131558723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNeedLogin(p0);
      }
    });
    // The setting entry also goes through the login check, so SettingActivity opens only when
    // requireLogin lets the tap through.
    view = Utils.findRequiredView(source, R.id.setting, "method 'onClickNeedLogin'");
    view2131558703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNeedLogin(p0);
      }
    });
    // This is the only view routed to onClickNoNeedLogin; pointing it at the other handler would
    // put the support dialog behind the login check.
    view = Utils.findRequiredView(source, R.id.serviceLayout, "method 'onClickNoNeedLogin'");
    view2131558725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNoNeedLogin(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the view fields already
    // set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's view fields are nulled first, so the fragment stops holding references to the
    // views.
    target.infoView = null;
    target.horizontalScrollView = null;
    target.scrollView = null;
    target.personView = null;

    // Each listener is detached before its field is dropped, mirroring every view stored in the
    // constructor; a view added there needs a matching pair of lines here.
    view2131558704.setOnClickListener(null);
    view2131558704 = null;
    view2131558708.setOnClickListener(null);
    view2131558708 = null;
    view2131558710.setOnClickListener(null);
    view2131558710 = null;
    view2131558711.setOnClickListener(null);
    view2131558711 = null;
    view2131558712.setOnClickListener(null);
    view2131558712 = null;
    view2131558713.setOnClickListener(null);
    view2131558713 = null;
    view2131558715.setOnClickListener(null);
    view2131558715 = null;
    view2131558717.setOnClickListener(null);
    view2131558717 = null;
    view2131558719.setOnClickListener(null);
    view2131558719 = null;
    view2131558721.setOnClickListener(null);
    view2131558721 = null;
    view2131558714.setOnClickListener(null);
    view2131558714 = null;
    view2131558723.setOnClickListener(null);
    view2131558723 = null;
    view2131558703.setOnClickListener(null);
    view2131558703 = null;
    view2131558725.setOnClickListener(null);
    view2131558725 = null;

    // Cleared last, so the guard at the top rejects any later unbind call.
    this.target = null;
  }
}
