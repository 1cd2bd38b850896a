/*
 * Fills each cell of the first four-grid floor with one image, using a single item layout for
 * every cell.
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

public class FourGridAverage1Adapter extends CommonAdapter<FloorCellDataBean> {

    public FourGridAverage1Adapter(Context context, List<FloorCellDataBean> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId(int position, FloorCellDataBean floorCellDataBean) {
        return R.layout.view_four_grid_average1_item;
    }

    @Override
    public void convert(ViewHolder holder, FloorCellDataBean item) {
        // The cell URL goes through AppUtils.resolveLocalPath before Glide loads it, and the
        // default product picture shows until it arrives. No disk cache strategy is set, so
        // Glide's default applies.
        Glide.with(mContext).load(AppUtils.resolveLocalPath(item.getImgUrl())).placeholder(R.drawable.product_default).into((ImageView) holder.getView(R.id.adPicView));
    }

}
