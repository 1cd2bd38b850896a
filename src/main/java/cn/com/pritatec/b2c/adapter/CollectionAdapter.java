/*
 * Lists the user's saved products with a thumbnail, a name and a formatted price, each inside a
 * swipe-to-delete row. Deleting an entry and opening its product detail are both handed to the
 * hosting CollectionActivity. The adapter keeps its own reference to the context so it can check
 * for that activity type.
 */
package cn.com.pritatec.b2c.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.com.pritatec.b2c.m.user.CollectionActivity;
import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.b2c.view.DJSwipeDelMenu;
import cn.com.pritatec.libs.b2c.data.response.CollectionItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;

import java.util.List;

public class CollectionAdapter extends CommonAdapter<CollectionItem> {

    /**
     * Separate from the inherited mContext that Glide uses. The two actions below use this one to
     * reach CollectionActivity.
     */
    private Context context;

    public CollectionAdapter(Context context, List<CollectionItem> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    public int getLayoutId(int position, CollectionItem data) {
        return R.layout.view_collection_item;
    }

    @Override
    public void convert(final ViewHolder holder, final CollectionItem item) {
        Glide.with(mContext).load(AppUtils.toThumbnailUrl(item.getDefaultPic())).placeholder(R.drawable.product_default_line).diskCacheStrategy(DiskCacheStrategy.SOURCE).into((ImageView) holder.getView(R.id.iconView));
        holder.setText(R.id.titleView, item.getCommoName());
        holder.setText(R.id.priceView, AppUtils.formatMoney(item.getCommoPrice()));
        holder.setOnClickListener(R.id.cancelView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the activity to delete the item first, then closes this row's swipe menu if
                // it is open.
                deleteItem(item);
                ((DJSwipeDelMenu) holder.getView(R.id.item)).closeMenuIfOpened();
            }
        });

        holder.setOnClickListener(R.id.iconView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProductDetail(item.getProductNo());
            }
        });
    }

    /**
     * With any host other than CollectionActivity, both the delete tap and the open-detail tap are
     * silently ignored.
     */
    private void deleteItem(CollectionItem item) {
        if (context instanceof CollectionActivity) {
            ((CollectionActivity) context).deleteCollection(item);
        }
    }

    private void openProductDetail(String id) {
        if (context instanceof CollectionActivity) {
            ((CollectionActivity) context).toProductDetail(id);
        }
    }
}
