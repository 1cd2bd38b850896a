/*
 * ButterKnife binding for FourIrregularGridLayout. It finds the four ImageViews, stores them in
 * the target's fields, and installs on each a click listener that calls the matching onClickItem
 * method. It keeps references to those views in itemView1 to itemView4 so unbind can detach the
 * listeners as well as clear the fields. After one unbind the binding holds nothing, and a further
 * unbind throws.
 */
package cn.com.pritatec.b2c.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class FourIrregularGridLayout_ViewBinding<T extends FourIrregularGridLayout>
    implements Unbinder {
  protected T target;
  /**
   * Kept only so unbind can remove the listener set on this view. The same holds for the next
   * three fields.
   */
  private View itemView1;
  private View itemView2;
  private View itemView3;
  private View itemView4;

  public FourIrregularGridLayout_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. Its message names both the field and the click
    // method that depend on the view. The view is then cast and checked to be an ImageView.
    itemView1 = view = Utils.findRequiredView(source, R.id.imageView1, "field 'imageView1' and method 'onClickItem1'");
    target.imageView1 = Utils.castView(view, R.id.imageView1, "field 'imageView1'", ImageView.class);
    // ButterKnife's debouncing listener routes the tap to doClick. target is final so the
    // anonymous class can call into it.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClickItem1();
          }
        });
    // Same steps for the second view, wired to onClickItem2. Each view gets its own listener
    // instance.
    itemView2 = view = Utils.findRequiredView(source, R.id.imageView2, "field 'imageView2' and method 'onClickItem2'");
    target.imageView2 = Utils.castView(view, R.id.imageView2, "field 'imageView2'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClickItem2();
          }
        });
    itemView3 = view = Utils.findRequiredView(source, R.id.imageView3, "field 'imageView3' and method 'onClickItem3'");
    target.imageView3 = Utils.castView(view, R.id.imageView3, "field 'imageView3'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClickItem3();
          }
        });
    itemView4 = view = Utils.findRequiredView(source, R.id.imageView4, "field 'imageView4' and method 'onClickItem4'");
    target.imageView4 = Utils.castView(view, R.id.imageView4, "field 'imageView4'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClickItem4();
          }
        });
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.imageView4 = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the layout after unbinding.
    itemView1.setOnClickListener(null);
    itemView1 = null;
    itemView2.setOnClickListener(null);
    itemView2 = null;
    itemView3.setOnClickListener(null);
    itemView3 = null;
    itemView4.setOnClickListener(null);
    itemView4 = null;

    this.target = null;
  }
}
