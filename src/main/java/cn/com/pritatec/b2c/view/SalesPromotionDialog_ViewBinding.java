/*
 * ButterKnife binding for SalesPromotionDialog: it binds the listView field, routes its item
 * clicks to onClickListView and routes the finish button to finish. unbind detaches both
 * listeners, drops the references and throws if it is run twice.
 */
package cn.com.pritatec.b2c.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

/**
 * Description： <订单促销提示>
 */
public class SalesPromotionDialog_ViewBinding<T extends SalesPromotionDialog> implements Unbinder {
    protected T target;

    private View listViewView;

    private View finishView;

    public SalesPromotionDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // One lookup serves both the field and the item-click wiring, and the error message names
        // both.
        listViewView = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onClickListView'");
        // castView checks that the found view really is a ListView before it is assigned.
        target.listView = Utils.castView(listViewView, R.id.listView, "field 'listView'", ListView.class);
        ((AdapterView<?>) listViewView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the position is forwarded; the row view and id are not used.
                target.onClickListView(position);
            }
        });

        finishView = Utils.findRequiredView(source, R.id.finish, "method 'finish'");
        // Debounced, so a quick double tap calls finish once.
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The listeners are removed below so the views no longer hold the dialog after unbinding.
        target.listView = null;

        ((AdapterView<?>) listViewView).setOnItemClickListener(null);
        listViewView = null;

        finishView.setOnClickListener(null);
        finishView = null;

        this.target = null;
    }
}
