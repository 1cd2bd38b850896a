/*
 * Binds each product in a merchant's product list to a grid cell showing its image, name and
 * formatted price. The image is loaded through Glide from a full URL with a placeholder. Tapping
 * the cell's detail area opens the product page for that product's number.
 */
package cn.com.pritatec.b2c.m.merchantexchange;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.libs.b2c.data.response.MerchantExchangeData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;

import java.util.List;

/**
 * Description: MerchantExchangeProductAdapter
 */

public class MerchantExchangeProductAdapter extends CommonAdapter<MerchantExchangeData.ProductListBean>{

    private Context context;

    public MerchantExchangeProductAdapter(Context context, List<MerchantExchangeData.ProductListBean> datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, final MerchantExchangeData.ProductListBean item) {
        // The image URL is made absolute first, and the placeholder fills the cell until the image
        // loads or if it fails.
        Glide.with(mContext).
                load(AppUtils.toFullUrl(item.getImgUrl())).
                placeholder(R.drawable.product_default).
                diskCacheStrategy(DiskCacheStrategy.SOURCE).
                into((ImageView)holder.getView(R.id.adPicView));

        holder.setText(R.id.titleView, item.getProductName());
        holder.setText(R.id.pcsPriceView, AppUtils.formatMoney(item.getPrice()));
        // The listener captures this row's item, so a reused cell gets a listener for its new
        // product on the next bind.
        holder.setOnClickListener(R.id.toProductDetail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(IntentUtils.mainProductIntent(context, item.getProdNo()));
            }
        });
    }

    @Override
    public int getLayoutId(int position, MerchantExchangeData.ProductListBean myProductItem) {
        // Every product cell uses the same layout, whatever its position.
        return R.layout.view_merchant_exchange_grid_item;
    }

}
