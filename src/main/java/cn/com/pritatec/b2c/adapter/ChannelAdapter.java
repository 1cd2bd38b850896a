/*
 * Binds home-page channel cells to rows showing a title and an image loaded with Glide. It toggles
 * a cover view from each cell's state string.
 */
package cn.com.pritatec.b2c.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.com.pritatec.libs.b2c.data.response.FloorCellDataBean;

import com.bumptech.glide.Glide;
import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.text.StringUtils;

import java.util.List;

public class ChannelAdapter extends CommonAdapter<FloorCellDataBean> {

    public ChannelAdapter(Context context, List<FloorCellDataBean> datalist) {
        super(context, datalist);
    }

    @Override
    public int getLayoutId(int position, FloorCellDataBean data) {
        return R.layout.view_channel_item;
    }

    @Override
    public void convert(final ViewHolder holder, FloorCellDataBean item) {
        holder.setText(R.id.titleView, item.getTitle());
        // The placeholder shows while the image loads, so a recycled row does not keep showing the
        // previous cell's picture.
        Glide.with(mContext).load(item.getImgUrl()).placeholder(R.drawable.home_channel_item_default).into((ImageView) holder.getView(R.id.imageView));
        String state = item.getState();
        // State "0" hides the cover and "1" shows it. Any other value, null included, leaves the
        // cover as the recycled view last had it.
        if (StringUtils.equals("0",state)) {
            holder.setVisible(R.id.coverView, false);
        } else if (StringUtils.equals("1",state)) {
            holder.setVisible(R.id.coverView, true);
        }
    }
}
