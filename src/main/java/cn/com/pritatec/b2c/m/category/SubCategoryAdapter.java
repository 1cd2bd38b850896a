/*
 * Renders each sub category as a grid cell with an image and a name. The image address is built
 * from the item's parent number and its own number, written to the debug log and loaded with
 * Glide, which shows a placeholder until the image is ready.
 */
package cn.com.pritatec.b2c.m.category;

import android.content.Context;
import android.widget.ImageView;

import cn.com.pritatec.libs.b2c.data.response.CategoryNode2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.Logger;

import java.util.List;

public class SubCategoryAdapter extends CommonAdapter<CategoryNode2> {

    public SubCategoryAdapter(Context context, List<CategoryNode2> datas) {
        super(context, datas);
    }

    @Override
    public void convert(ViewHolder holder, CategoryNode2 item) {
        // The parent number and the item number go into the path in that order. For example,
        // parent "10" and item "1005" end the path with 10/con_category_c_1005.png.
        String uri = String.format("http://cdn.res.mall.example/res/base/images/category_app/%s/con_category_c_%s.png", item.getOprtCatPno(), item.getOprtCatNo());
        Logger.debug(uri);
        // The downloaded source is cached on disk, and the image is center-cropped to fill the
        // cell.
        Glide.with(mContext).load(uri)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .centerCrop()
                .crossFade()
                .placeholder(R.drawable.img_bg)
                .into((ImageView) holder.getView(R.id.imageView));

        holder.setText(R.id.nodeNameView, item.getOprtCatName());
    }

    @Override
    public int getLayoutId(int position, CategoryNode2 item) {
        return R.layout.view_category_node2;
    }
}
