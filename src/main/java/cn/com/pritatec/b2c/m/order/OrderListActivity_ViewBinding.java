/*
 * Binds OrderListActivity's listView and refreshLayout fields to the views with those ids under
 * source, throwing if either is absent or of the wrong type. unbind clears both fields and marks
 * the binding cleared, so a second call throws IllegalStateException.
 */
package cn.com.pritatec.b2c.m.order;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.drabera.dianshang.R;

public class OrderListActivity_ViewBinding<T extends OrderListActivity> implements Unbinder {
    protected T target;

    public OrderListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listView = null;
        target.refreshLayout = null;

        this.target = null;
    }
}
