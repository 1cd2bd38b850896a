/*
 * Binds TwoGridAverageLayout1's grid field to the fourGridAverage view in the source, failing if
 * it is absent, and clears it in unbind. A second unbind throws because target is then null.
 */
package cn.com.pritatec.b2c.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class TwoGridAverageLayout1_ViewBinding<T extends TwoGridAverageLayout1> implements Unbinder {
    protected T target;

    public TwoGridAverageLayout1_ViewBinding(T target, View source) {
        this.target = target;

        target.fourGridAverage = Utils.findRequiredViewAsType(source, R.id.fourGridAverage, "field 'fourGridAverage'", DGridView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.fourGridAverage = null;

        this.target = null;
    }
}
