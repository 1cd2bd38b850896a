/*
 * Fills each cell of the second four-grid floor with one image, using its own item layout.
 */
package cn.com.pritatec.b2c.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.libs.b2c.data.response.FloorCellDataBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;

import java.util.List;

public class FourGridAverage2Adapter extends CommonAdapter<FloorCellDataBean> {

    public FourGridAverage2Adapter(Context context, List<FloorCellDataBean> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId(int i, FloorCellDataBean floorCellDataBean) {
        return R.layout.view_four_grid_average2_item;
    }

    @Override
    public void convert(ViewHolder holder, FloorCellDataBean item) {
        // Same loading path as the first four-grid adapter, except that DiskCacheStrategy.SOURCE
        // makes Glide cache the original downloaded data on disk instead of the transformed
        // result.
        Glide.with(mContext).load(AppUtils.resolveLocalPath(item.getImgUrl())).placeholder(R.drawable.product_default).diskCacheStrategy(DiskCacheStrategy.SOURCE).into((ImageView) holder.getView(R.id.adPicView));
    }

}
