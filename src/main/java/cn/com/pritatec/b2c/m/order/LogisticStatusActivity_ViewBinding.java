/*
 * Binds the four views of LogisticStatusActivity from a source view and clears them again. The
 * constructor looks each view up by id with a required, type-checked lookup and stores it in the
 * target's field, and unbind nulls the same fields.
 */
package cn.com.pritatec.b2c.m.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pritatec.b2c.view.DListView;

import com.drabera.dianshang.R;

public class LogisticStatusActivity_ViewBinding<T extends LogisticStatusActivity> implements Unbinder {
    protected T target;

    public LogisticStatusActivity_ViewBinding(T target, View source) {
        this.target = target;

        // A missing view or a wrong view type makes ButterKnife throw; the quoted field name is
        // used in that error message.
        target.expressStatus = Utils.findRequiredViewAsType(source, R.id.expressStatus, "field 'expressStatus'", TextView.class);
        target.expressNo = Utils.findRequiredViewAsType(source, R.id.expressNo, "field 'expressNo'", TextView.class);
        target.expressCompany = Utils.findRequiredViewAsType(source, R.id.expressCompany, "field 'expressCompany'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", DListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.expressStatus = null;
        target.expressNo = null;
        target.expressCompany = null;
        target.listView = null;

        this.target = null;
    }
}
