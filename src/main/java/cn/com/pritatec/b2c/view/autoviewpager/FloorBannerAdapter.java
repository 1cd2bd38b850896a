/*
 * Supplies banner pages for FloorCellDataBean items. Each page is an inflated image view that
 * Glide loads from the item's image URL, and a tap reports the item's real index to a listener. In
 * infinite mode the adapter claims 200000 pages and maps each page back to a list index by modulo,
 * which lets the pager keep scrolling.
 */
package cn.com.pritatec.b2c.view.autoviewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;

import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.libs.b2c.data.response.FloorCellDataBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.ViewUtils;

import java.util.List;

public class FloorBannerAdapter extends BannerBaseAdapter {
    private Context context;
    private List<FloorCellDataBean> items;
    private boolean infinite;
    private OnItemClickListener itemClickListener;
    private int itemCount;

    /**
     * Maps a virtual page to a list index. With 4 items in infinite mode, page 100003 gives 3;
     * without infinite mode the position is returned unchanged, and an empty or null list gives 0.
     */
    private int toRealPosition(int position) {
        int realPosition = position;
        int realItemCount = CollectionUtils.size(items);
        if (realItemCount > 0) {
            if (infinite) {
                realPosition = realPosition % realItemCount;
            }
        } else {
            realPosition = 0;
        }
        return realPosition;
    }

    public FloorBannerAdapter(Context context, List<FloorCellDataBean> items) {
        this.context = context;
        this.items = items;
        itemCount = CollectionUtils.size(items);
        infinite = false;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A new view gets its ImageView cached in a holder stored as the view's tag; a recycled
        // view reuses that holder.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.view_floor_banner_item, viewGroup, false);
            viewHolder.imageView = (ImageView) ViewUtils.findView(view, R.id.imageView);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        FloorCellDataBean bannerBean = items.get(toRealPosition(position));
        Glide.with(context).load(AppUtils.resolveLocalPath(bannerBean.getImgUrl())).placeholder(R.drawable.product_default).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.imageView);
        // The listener is replaced on every bind so that it reports this page's position. The real
        // index is sent as both position and id, with no parent view.
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(null, v, toRealPosition(position), toRealPosition(position));
                }
            }
        });
        return view;
    }

    public FloorBannerAdapter setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public FloorBannerAdapter setInfinite(boolean infinite) {
        this.infinite = infinite;
        return this;
    }

    @Override
    public int getCount() {
        // An empty list gives 0 pages even in infinite mode, so the pager has no pages to bind.
        return CollectionUtils.size(items) == 0 ? 0 : (infinite ? 200000 : CollectionUtils.size(items));
    }

    private static class ViewHolder {
        ImageView imageView;
    }
}
