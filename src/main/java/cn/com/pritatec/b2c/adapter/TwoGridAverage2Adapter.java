/*
 * Fills grid cells from floor cell data with the view_two_grid_average2_item layout, binding only
 * an image per cell. The overridden getLayoutId and convert delegate to getLayoutRes and
 * bindFloorItem, which subclasses can override.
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

public class TwoGridAverage2Adapter extends CommonAdapter<FloorCellDataBean> {
    public TwoGridAverage2Adapter(Context context, List<FloorCellDataBean> datas) {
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
        return R.layout.view_two_grid_average2_item;
    }

    public void bindFloorItem(ViewHolder holder, FloorCellDataBean item) {
        // The path goes through AppUtils.resolveLocalPath rather than toFullUrl, and Glide's
        // default disk caching is used because no strategy is set. product_default fills the view
        // until the image loads.
        Glide.with(mContext)
                .load(AppUtils.resolveLocalPath(item.getImgUrl()))
                .placeholder(R.drawable.product_default)
                .into((ImageView) holder.getView(R.id.adPicView));
    }
}
