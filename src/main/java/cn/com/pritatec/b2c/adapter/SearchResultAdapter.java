/*
 * Binds product search results, filling each row with the title, sold count, formatted price and a
 * picture loaded with Glide.
 */
package cn.com.pritatec.b2c.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.libs.b2c.data.response.DocsBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.network.config.NetworkConfig;

import java.util.List;

public class SearchResultAdapter extends CommonAdapter {

    public SearchResultAdapter(Context context, List datas) {
        super(context, datas);
    }

    public int getLayoutRes(int position, DocsBean searchResultItem) {
        return R.layout.list_search_item;
    }

    @Override
    public int getLayoutId(int position, Object item) {
        return getLayoutRes(position, (DocsBean) item);
    }

    @Override
    public void convert(ViewHolder holder, Object item) {
        bindSearchItem(holder, (DocsBean) item);
    }

    public void bindSearchItem(final ViewHolder holder, final DocsBean searchResultItem) {
        holder.setText(R.id.titleView, searchResultItem.getTitle());
        // A blank sales volume is shown as "0", so the sold text always has a number.
        holder.setText(R.id.sold, String.format("已售%s", StringUtils.isBlank(searchResultItem.getSalesVolume()) ? "0" : searchResultItem.getSalesVolume()));
        holder.setText(R.id.pcsPriceView, AppUtils.formatMoney(searchResultItem.getPrice()));
        // The image prefix is always put in front here, with no check for a value that already
        // contains "http".
        String prodPic = NetworkConfig.loadImagePrefix() + searchResultItem.getProdPicUrl();
        // mContext is the context held by CommonAdapter, since this class keeps no context field
        // of its own.
        RequestManager glide = Glide.with(mContext);
        glide.load(AppUtils.resolveLocalPath(prodPic))
                .placeholder(R.drawable.product_default_line)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into((ImageView) holder.getView(R.id.adPicView));
    }
}
