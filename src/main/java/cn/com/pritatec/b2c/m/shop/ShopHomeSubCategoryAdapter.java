/*
 * Renders the children of one sub-category section as grid cells using
 * view_shop_home_category_node2. A tap on a cell's name sends that cell's category number to the
 * activity's toShopSearchProduct, reached through the stored Context.
 */
package cn.com.pritatec.b2c.m.shop;

import android.content.Context;
import android.view.View;

import cn.com.pritatec.libs.b2c.data.response.SubCategoriesBean;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;

import java.util.List;

/**
 * 类描述：商品分类
 */
public class ShopHomeSubCategoryAdapter extends CommonAdapter<SubCategoriesBean> {
    /**
     * Kept so that a tap can reach the hosting activity.
     */
    private Context context;

    public ShopHomeSubCategoryAdapter(Context context, List<SubCategoriesBean> datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, final SubCategoriesBean node) {
        holder.setText(R.id.nodeNameView, node.getCatName());
        holder.setOnClickListener(R.id.nodeNameView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each cell's listener captures its own node, so a tap searches by that node's
                // number.
                toShopSearchProduct(node.getCatNo());
            }
        });
    }

    @Override
    public int getLayoutId(int i, SubCategoriesBean node) {
        return R.layout.view_shop_home_category_node2;
    }

    private void toShopSearchProduct(String catNo) {
        // The search runs only when the adapter was built with this activity as its context;
        // otherwise a tap does nothing.
        if (context instanceof ShopHomeProductCategoryActivity) {
            ((ShopHomeProductCategoryActivity) context).toShopSearchProduct(catNo);
        }
    }
}
