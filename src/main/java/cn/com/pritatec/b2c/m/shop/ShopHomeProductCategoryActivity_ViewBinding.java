/*
 * Connects the activity's fields and click handlers to its layout. The constructor finds the list,
 * root and scroll views under the source view and stores them in the target. It forwards list item
 * clicks to onItemClickNode and button clicks to getAllWithcatNo and getAllProduct. unbind undoes
 * all of this, and a second call throws.
 */
package cn.com.pritatec.b2c.m.shop;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class ShopHomeProductCategoryActivity_ViewBinding<T extends ShopHomeProductCategoryActivity> implements Unbinder {
    protected T target;

    /**
     * Views that received listeners, kept so that unbind can detach those listeners.
     */
    private View view2131558520;
    private View view2131558635;
    private View view2131558634;


    public ShopHomeProductCategoryActivity_ViewBinding(final T target, View source) {
        this.target = target;


        View view;
        // findRequiredView fails when the id is absent; the text names the field and method for
        // that error.
        view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClickNode'");
        target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
        view2131558520 = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the clicked position is forwarded; the view and row id are dropped.
                target.onItemClickNode(p2);
            }
        });
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);

        view = Utils.findRequiredView(source, R.id.getAllWithcatNo, "method 'getAllWithcatNo'");
        view2131558635 = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap starts one
        // search screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getAllWithcatNo();
            }
        });
        view = Utils.findRequiredView(source, R.id.allProduct, "method 'getAllProduct'");
        view2131558634 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getAllProduct();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listView = null;

        target.root = null;
        target.scrollView = null;

        ((AdapterView<?>) view2131558520).setOnItemClickListener(null);
        view2131558520 = null;
        view2131558635.setOnClickListener(null);
        view2131558635 = null;
        view2131558634.setOnClickListener(null);
        view2131558634 = null;

        // Clearing the target is what makes a later unbind throw.
        this.target = null;
    }
}
