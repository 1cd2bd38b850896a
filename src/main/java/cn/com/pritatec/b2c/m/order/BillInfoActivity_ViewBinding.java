/*
 * Binds BillInfoActivity's seven view fields from a root view and wires its two click handlers
 * through ButterKnife helpers. The notBillings and billings views are each found once, cast into
 * their fields and given a DebouncingOnClickListener. The remaining views are found with a type
 * check. unbind nulls every field, detaches both listeners and clears the target, throwing if it
 * is called again.
 */
package cn.com.pritatec.b2c.m.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class BillInfoActivity_ViewBinding<T extends BillInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can detach the listeners from these two radio buttons.
     */
    private View view2131558530;
    private View view2131558531;

    public BillInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from source, naming the field and method
        // in its message.
        view = Utils.findRequiredView(source, R.id.notBillings,
                "field 'notBillings' and method 'notBillings'");
        target.notBillings = Utils.castView(view, R.id.notBillings, "field 'notBillings'", RadioButton.class);
        view2131558530 = view;
        // A repeat click that arrives before the previous one is handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.notBillings();
            }
        });
        view = Utils.findRequiredView(source, R.id.billings,
                "field 'billings' and method 'openBillings'");
        target.billings = Utils.castView(view, R.id.billings, "field 'billings'", RadioButton.class);
        view2131558531 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openBillings();
            }
        });
        // The type check throws if the view found under the id is not of the requested class.
        target.employer = Utils.findRequiredViewAsType(source, R.id.employer,
                "field 'employer'", RadioButton.class);
        target.person = Utils.findRequiredViewAsType(source, R.id.person,
                "field 'person'", RadioButton.class);
        target.companyTitle = Utils.findRequiredViewAsType(source, R.id.companyTitle,
                "field 'companyTitle'", EditText.class);
        target.billDetail = Utils.findRequiredViewAsType(source, R.id.billDetail,
                "field 'billDetail'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView,
                "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of touching cleared references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.notBillings = null;
        target.billings = null;
        target.employer = null;
        target.person = null;
        target.companyTitle = null;
        target.billDetail = null;
        target.scrollView = null;

        // Removing the listeners stops the radio buttons from keeping the activity reachable
        // through the binding.
        view2131558530.setOnClickListener(null);
        view2131558530 = null;
        view2131558531.setOnClickListener(null);
        view2131558531 = null;

        this.target = null;
    }
}
