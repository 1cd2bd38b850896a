/*
 * ButterKnife binding for ProductNumEditDialog: it looks up editNum and wires the cancel and
 * confirm buttons to mCancel and confirm. unbind reverses each step and clears the target, and it
 * throws if it is called a second time.
 */
package cn.com.pritatec.b2c.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class ProductNumEditDialog_ViewBinding<T extends ProductNumEditDialog> implements Unbinder {
    protected T target;

    private View cancelView;

    private View confirmView;

    public ProductNumEditDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if the view is missing or is not an EditText; the message names the field.
        target.editNum = Utils.findRequiredViewAsType(source, R.id.editNum, "field 'editNum'", EditText.class);

        cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'mCancel'");
        // DebouncingOnClickListener drops rapid repeated taps, so one burst of taps reaches
        // mCancel once.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.mCancel();
            }
        });

        confirmView = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.confirm();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.editNum = null;

        // Removing the listeners stops the buttons from keeping the dialog reachable after
        // unbinding.
        cancelView.setOnClickListener(null);
        cancelView = null;

        confirmView.setOnClickListener(null);
        confirmView = null;

        this.target = null;
    }
}
