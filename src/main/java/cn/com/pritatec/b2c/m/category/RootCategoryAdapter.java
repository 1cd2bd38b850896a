/*
 * Renders the root category rows and highlights one of them. The selected index is stored here and
 * set by the owning screen. convert compares each row's position with that index, applies either
 * the selected or the normal styling, and then sets the name. The selection changes no row until
 * the caller calls notifyDataSetChanged.
 */
package cn.com.pritatec.b2c.m.category;

import android.content.Context;

import cn.com.pritatec.libs.b2c.data.response.CategoryNode1;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.ToastUtils;

import java.util.List;

public class RootCategoryAdapter extends CommonAdapter<CategoryNode1> {
    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    private int selectedPosition = -1;

    public RootCategoryAdapter(Context context, List<CategoryNode1> datas) {
        super(context, datas);
    }


    /**
     * Returns this so the call can be chained. It does not redraw any rows.
     */
    public RootCategoryAdapter setSelectedPosition(int position) {
        selectedPosition = position;
        return this;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void convert(ViewHolder holder, CategoryNode1 item) {
        // Both branches set the same properties, so a recycled row never keeps the look it had at
        // its previous position.
        if (selectedPosition == holder.getPosition()) {
            holder.setBackgroundColor(R.id.rootCatView, ToastUtils.getColor(R.color.root_cat_selected));
            holder.setBackgroundColor(R.id.nodeNameView, ToastUtils.getColor(R.color.white));
            holder.setVisible(R.id.leftLine, true);
            holder.setTextColor(R.id.nodeNameView, R.color.red);
            holder.setVisible(R.id.rightLine, false);
        } else {
            holder.setBackgroundColor(R.id.rootCatView, ToastUtils.getColor(R.color.root_cat_normal));
            holder.setBackgroundColor(R.id.nodeNameView, ToastUtils.getColor(R.color.view_bg));
            holder.setTextColor(R.id.nodeNameView, R.color.text_color);
            holder.setVisible(R.id.leftLine, false);
            holder.setVisible(R.id.rightLine, true);
        }
        holder.setText(R.id.nodeNameView, item.getCatName());
    }

    @Override
    public int getLayoutId(int position, CategoryNode1 item) {
        return R.layout.view_category_node1;
    }
}
