/*
 * Binds shop search results, which use the same floor data bean, into rows built from
 * view_shop_search_list_view_item. Each row shows the product image, name and formatted price. The
 * overridden getLayoutId and convert just delegate to getLayoutRes and bindFloorItem, which are
 * the points to override.
 */
package cn.com.pritatec.b2c.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.libs.b2c.data.response.ShopHomeFloorsDataBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;

import java.util.List;

public class ShopSearchAdapter extends CommonAdapter<ShopHomeFloorsDataBean> {

    public ShopSearchAdapter(Context context, List<ShopHomeFloorsDataBean> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId(int i, ShopHomeFloorsDataBean item) {
        return getLayoutRes(i, item);
    }

    @Override
    public void convert(ViewHolder holder, ShopHomeFloorsDataBean t) {
        bindFloorItem(holder, t);
    }

    public int getLayoutRes(int i, ShopHomeFloorsDataBean item) {
        return R.layout.view_shop_search_list_view_item;
    }

    public void bindFloorItem(ViewHolder holder, ShopHomeFloorsDataBean item) {
        // The relative image path goes through AppUtils.toFullUrl. The product_default placeholder
        // covers the load, and the SOURCE disk strategy caches the original download.
        Glide.with(mContext)
                .load(AppUtils.toFullUrl(item.getImgUrl()))
                .placeholder(R.drawable.product_default)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into((ImageView) holder.getView(R.id.adPicView));
        holder.setText(R.id.titleView, item.getProductName());
        holder.setText(R.id.pcsPriceView, AppUtils.formatMoney(item.getPrice()));
    }
}
