/*
 * Connects ApplicationForAfterSalesActivity's annotated fields and click handlers to views inside
 * a given root view, using ButterKnife helpers. The constructor looks up each required view and
 * casts it into the activity's field. For the four clickable views it also installs a
 * DebouncingOnClickListener that calls the matching handler. unbind reverses this: it nulls the
 * fields, removes the listeners and drops the target, and a second call throws.
 */
package cn.com.pritatec.b2c.m.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class ApplicationForAfterSalesActivity_ViewBinding<T extends ApplicationForAfterSalesActivity>
        implements Unbinder {
    protected T target;

    /**
     * Clickable views are kept only so unbind can remove their listeners.
     */
    private View view2131558522;
    private View view2131558524;
    private View view2131558528;
    private View view2131558529;

    public ApplicationForAfterSalesActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, so a layout mismatch surfaces at bind time.
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
        target.way = Utils.findRequiredViewAsType(source, R.id.way, "field 'way'", TextView.class);
        // Views that are both a field and a click target are found once, then cast and given a
        // listener through the same reference.
        view = Utils.findRequiredView(source, R.id.returnReason,
                "field 'returnReason' and method 'showReturnReason'");
        target.returnReason = Utils.castView(view, R.id.returnReason, "field 'returnReason'", TextView.class);
        view2131558522 = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showReturnReason();
            }
        });
        view = Utils.findRequiredView(source, R.id.returnWay,
                "field 'returnWay' and method 'returnWay'");
        target.returnWay = Utils.castView(view, R.id.returnWay, "field 'returnWay'", TextView.class);
        view2131558524 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.returnWay();
            }
        });
        target.problemDescription = Utils.findRequiredViewAsType(source, R.id.problemDescription,
                "field 'problemDescription'", EditText.class);
        view = Utils.findRequiredView(source, R.id.imgShow,
                "field 'imgShow' and method 'upLoadPicture'");
        target.imgShow = Utils.castView(view, R.id.imgShow, "field 'imgShow'", ImageView.class);
        view2131558528 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.upLoadPicture();
            }
        });
        target.sellerPhone = Utils.findRequiredViewAsType(source, R.id.sellerPhone,
                "field 'sellerPhone'", TextView.class);
        // submit has no field, so this view is only found and stored for its listener.
        view = Utils.findRequiredView(source, R.id.submit,
                "method 'submit'");
        view2131558529 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Makes a second unbind fail instead of dereferencing cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.address = null;
        target.reason = null;
        target.way = null;
        target.returnReason = null;
        target.returnWay = null;
        target.problemDescription = null;
        target.imgShow = null;
        target.sellerPhone = null;

        // Clearing the listeners stops these views from holding references to target.
        view2131558522.setOnClickListener(null);
        view2131558522 = null;
        view2131558524.setOnClickListener(null);
        view2131558524 = null;
        view2131558528.setOnClickListener(null);
        view2131558528 = null;
        view2131558529.setOnClickListener(null);
        view2131558529 = null;

        this.target = null;
    }
}
