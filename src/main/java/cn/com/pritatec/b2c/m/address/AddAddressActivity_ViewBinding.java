/*
 * Connects an AddAddressActivity to its layout. The constructor looks up each required view in the
 * source view, assigns it to the activity's field, and attaches debouncing click listeners that
 * forward to the province, city, district and submit handlers. The clicked views are kept in their
 * own fields so that unbind can detach those listeners later. unbind sets every bound view field
 * on the activity to null, removes the four listeners and drops the target, so a second call
 * throws IllegalStateException.
 */
package cn.com.pritatec.b2c.m.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
    protected T target;

    private View provinceClickView;
    private View cityClickView;
    private View districtClickView;
    private View submitClickView;

    public AddAddressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each findRequired lookup fails when the id is not in source, and the quoted description
        // names the field in the error.
        target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", EditText.class);
        target.phoneView = Utils.findRequiredViewAsType(source, R.id.phoneView, "field 'phoneView'", EditText.class);
        View view;
        // provinceView is both a bound field and a click target, so the view is found once, cast
        // for the field and kept for its listener, and the city and district views below follow
        // the same pattern.
        view = Utils.findRequiredView(source, R.id.provinceView, "field 'provinceView' and method 'onClickProvinceView'");
        target.provinceView = Utils.castView(view, R.id.provinceView, "field 'provinceView'", TextView.class);
        provinceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickProvinceView();
            }
        });
        view = Utils.findRequiredView(source, R.id.cityView, "field 'cityView' and method 'onClickCityView'");
        target.cityView = Utils.castView(view, R.id.cityView, "field 'cityView'", TextView.class);
        cityClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCityView();
            }
        });
        view = Utils.findRequiredView(source, R.id.districtView, "field 'districtView' and method 'onClickDistrictView'");
        target.districtView = Utils.castView(view, R.id.districtView, "field 'districtView'", TextView.class);
        districtClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDistrictView();
            }
        });
        target.detailAddressView = Utils.findRequiredViewAsType(source, R.id.detailAddressView, "field 'detailAddressView'", EditText.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // The submit view has no field on the activity and is kept only in submitClickView so its
        // listener can be removed.
        view = Utils.findRequiredView(source, R.id.submitView, "method 'onClick'");
        submitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.nameView = null;
        target.phoneView = null;
        target.provinceView = null;
        target.cityView = null;
        target.districtView = null;
        target.detailAddressView = null;
        target.scrollView = null;

        // Clearing the listeners stops these views from holding references back to the activity
        // through the anonymous listener classes.
        provinceClickView.setOnClickListener(null);
        provinceClickView = null;
        cityClickView.setOnClickListener(null);
        cityClickView = null;
        districtClickView.setOnClickListener(null);
        districtClickView = null;
        submitClickView.setOnClickListener(null);
        submitClickView = null;

        this.target = null;
    }
}
