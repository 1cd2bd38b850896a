/*
 * Binds a TipInfoHelper's layout views to its fields and routes taps on the reload button to
 * clickReLoadBtn; unbind undoes all of it. The constructor looks up each view by id in the source
 * view and fails if one is missing. It keeps the reload button so unbind can detach the listener.
 * After construction, unbind may run once; a second call throws because target has been cleared.
 */
package cn.com.pritatec.b2c.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class TipInfoHelper_ViewBinding<T extends TipInfoHelper> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.mReLoadBtn so unbind can still remove the click listener after the
     * target's fields are nulled.
     */
    private View reLoadBtnView;

    public TipInfoHelper_ViewBinding(final T target, View source) {
        this.target = target;

        target.tipImageView = Utils.findRequiredViewAsType(source, R.id.tipImageView, "field 'tipImageView'", ImageView.class);
        target.mTipView = Utils.findRequiredViewAsType(source, R.id.tipView, "field 'mTipView'", TextView.class);
        // Looked up as a plain View because the same view fills mReLoadBtn and also gets the click
        // listener; the description names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.reLoadBtn, "field 'mReLoadBtn' and method 'clickReLoadBtn'");
        target.mReLoadBtn = Utils.castView(view, R.id.reLoadBtn, "field 'mReLoadBtn'", TextView.class);
        reLoadBtnView = view;
        // The debouncing listener filters rapid repeat taps, so a quick double tap does not call
        // clickReLoadBtn twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickReLoadBtn();
            }
        });
        target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'mProgressLayout'", ViewGroup.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mProgressMsgView = Utils.findRequiredViewAsType(source, R.id.progressMsgView, "field 'mProgressMsgView'", TextView.class);
        target.reloadLayout = Utils.findRequiredViewAsType(source, R.id.reLoadLayout, "field 'reloadLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tipImageView = null;
        target.mTipView = null;
        target.mReLoadBtn = null;
        target.mProgressLayout = null;
        target.mProgressBar = null;
        target.mProgressMsgView = null;
        target.reloadLayout = null;

        reLoadBtnView.setOnClickListener(null);
        reLoadBtnView = null;

        this.target = null;
    }
}
