/*
 * Renders the left-hand list of top-level categories. Each row comes from view_category_node1 and
 * shows the category name. A row is styled as selected when its position equals selectedPosition.
 * The activity changes that value and then calls notifyDataSetChanged to restyle the rows.
 */
package cn.com.pritatec.b2c.m.shop;

import android.content.Context;

import cn.com.pritatec.libs.b2c.data.response.ProductCategoriesBean;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.ToastUtils;

import java.util.List;

public class ShopHomeProductRootCategoryAdapter extends CommonAdapter<ProductCategoriesBean> {

    /**
     * With -1 no row matches, so none is styled as selected; the activity sets 0 right after
     * construction.
     */
    private int selectedPosition = -1;

    public ShopHomeProductRootCategoryAdapter(Context context, List<ProductCategoriesBean> datas) {
        super(context, datas);
    }

    @Override
    public void convert(ViewHolder holder, final ProductCategoriesBean node) {

        // The selected row shows the left line and hides the right one, and every other row does
        // the reverse. Both branches set every property, so reused row views never keep stale
        // styling.
        if (selectedPosition == holder.getPosition()) {

            holder.setBackgroundColor(R.id.rootCatView, ToastUtils.getColor(R.color.root_cat_selected));
            holder.setBackgroundColor(R.id.nodeNameView, ToastUtils.getColor(R.color.white));
            holder.setTextColor(R.id.nodeNameView, R.color.red);

            holder.setVisible(R.id.leftLine, true);
            holder.setVisible(R.id.rightLine, false);

        } else {

            holder.setBackgroundColor(R.id.rootCatView, ToastUtils.getColor(R.color.root_cat_normal));
            holder.setBackgroundColor(R.id.nodeNameView, ToastUtils.getColor(R.color.view_bg));
            holder.setTextColor(R.id.nodeNameView, R.color.text_color);

            holder.setVisible(R.id.leftLine, false);
            holder.setVisible(R.id.rightLine, true);

        }

        // The name is set on every row whatever its selection state.
        holder.setText(R.id.nodeNameView, node.getCatName());

    }

    @Override
    public int getLayoutId(int position, ProductCategoriesBean node) {
        return R.layout.view_category_node1;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Returns this so the call can be chained with notifyDataSetChanged; it does not redraw on its
     * own.
     */
    public ShopHomeProductRootCategoryAdapter setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        return this;
    }

}
