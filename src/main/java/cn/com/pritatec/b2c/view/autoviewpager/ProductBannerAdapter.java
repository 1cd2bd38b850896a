/*
 * Supplies pages of product images from a list of URL strings. Each image is loaded center-cropped
 * by Glide into an inflated image view, and a tap reports the real list index to a listener. In
 * infinite mode the adapter claims 200000 pages and maps each one back to a list index by modulo,
 * so the pager can keep scrolling.
 */
package cn.com.pritatec.b2c.view.autoviewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;

import cn.com.pritatec.b2c.utils.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.ViewUtils;

import java.util.List;

public class ProductBannerAdapter extends BannerBaseAdapter {
    private Context context;
    private List<String> items;
    private boolean infinite;
    private OnItemClickListener itemClickListener;

    /**
     * Example: 5 images in infinite mode turn page 100002 into index 2. With infinite mode off the
     * position passes through unchanged, and an empty or null list gives 0.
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

    public ProductBannerAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        infinite = false;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // Views are recycled through a holder kept in the view's tag, so the image view lookup
        // runs only once per inflated view.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.view_product_banner_item, viewGroup, false);
            viewHolder.imageView = (ImageView) ViewUtils.findView(view, R.id.imageView);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        String bannerBean = items.get(toRealPosition(position));
        Glide.with(context).load(AppUtils.resolveLocalPath(bannerBean)).centerCrop().placeholder(R.drawable.commodity_bg).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.imageView);
        // Set anew on each bind so the click reports this page. The real index is passed as both
        // position and id, with a null parent.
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

    public ProductBannerAdapter setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public ProductBannerAdapter setInfinite(boolean infinite) {
        this.infinite = infinite;
        return this;
    }

    @Override
    public int getCount() {
        // No items means no pages, whether or not infinite mode is on.
        return CollectionUtils.size(items) == 0 ? 0 : (infinite ? 200000 : CollectionUtils.size(items));
    }

    private static class ViewHolder {
        ImageView imageView;
    }
}
