/*
 * Binds the products of a recommend floor to rows showing an image, a title and a formatted price.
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

public class RecommendAdapter extends CommonAdapter<FloorCellDataBean> {

    public RecommendAdapter(Context context, List<FloorCellDataBean> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId(int i, FloorCellDataBean floorCellDataBean) {
        return R.layout.view_floor_recommend_list_view_item;
    }

    @Override
    public void convert(final ViewHolder holder, FloorCellDataBean item) {
        // The image path goes through AppUtils.resolveLocalPath, shows the default product picture
        // while loading, and is cached by Glide on disk as source data.
        Glide.with(mContext).load(AppUtils.resolveLocalPath(item.getImgUrl())).placeholder(R.drawable.product_default).diskCacheStrategy(DiskCacheStrategy.SOURCE).into((ImageView) holder.getView(R.id.adPicView));

        holder.setText(R.id.titleView, item.getTitle());
        // The price goes through AppUtils.formatMoney, the same formatter the collection list
        // uses, so both lists show prices the same way.
        holder.setText(R.id.pcsPriceView, AppUtils.formatMoney(item.getPrice()));
    }

}
