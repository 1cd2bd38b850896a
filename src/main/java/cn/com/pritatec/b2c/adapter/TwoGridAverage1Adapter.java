/*
 * Fills grid cells from floor cell data using the view_two_grid_average1_item layout, where each
 * cell shows only an image. getLayoutId and convert forward to getLayoutRes and bindFloorItem,
 * which are the points to override.
 */
package cn.com.pritatec.b2c.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.libs.b2c.data.response.FloorCellDataBean;

import com.bumptech.glide.Glide;
import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;

import java.util.List;

public class TwoGridAverage1Adapter extends CommonAdapter<FloorCellDataBean> {
    public TwoGridAverage1Adapter(Context context, List<FloorCellDataBean> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId(int i, FloorCellDataBean item) {
        return getLayoutRes(i, item);
    }

    @Override
    public void convert(ViewHolder holder, FloorCellDataBean t) {
        bindFloorItem(holder, t);
    }

    public int getLayoutRes(int i, FloorCellDataBean item) {
        return R.layout.view_two_grid_average1_item;
    }

    public void bindFloorItem(ViewHolder holder, FloorCellDataBean item) {
        // Unlike the product list adapters, this one resolves the path with
        // AppUtils.resolveLocalPath and sets no disk cache strategy, so Glide's default caching
        // applies. product_default shows until loading completes.
        Glide.with(mContext)
                .load(AppUtils.resolveLocalPath(item.getImgUrl()))
                .placeholder(R.drawable.product_default)
                .into((ImageView) holder.getView(R.id.adPicView));
    }
}
