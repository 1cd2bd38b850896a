/*
 * Renders the merchant list as mixed rows, each chosen by the item's floor style. Shop rows show a
 * logo, name, location and product count, and tapping the logo or the shop link opens the shop
 * home page. Product rows pass their product list to a MerchantExchangeProductInfoLayout, and hint
 * rows show a fixed bottom hint. getLayoutId, getItemViewType and convert each switch on the same
 * style, so a new style has to be handled in all three together.
 */
package cn.com.pritatec.b2c.m.merchantexchange;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.b2c.view.MerchantExchangeProductInfoLayout;
import cn.com.pritatec.libs.b2c.data.code.CodeMap;
import cn.com.pritatec.libs.b2c.data.view.ViewMerchantExchangeItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;

import java.util.List;

/**
 * Description: 商家汇MerchantExchangeAdapter
 */

public class MerchantExchangeAdapter extends CommonAdapter<ViewMerchantExchangeItem> {

    private Context context;

    public MerchantExchangeAdapter(Context context, List<ViewMerchantExchangeItem> datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    public int getViewTypeCount() {
        // There is one view type per enum constant. Android requires getItemViewType to return
        // values from 0 to count-1, so every style's getViewType must stay within that range.
        return CodeMap.MerchantExchangeFloorStyle.values().length;
    }

    @Override
    public int getItemViewType(int position, ViewMerchantExchangeItem item) {
        CodeMap.MerchantExchangeFloorStyle style = item.getFloorStyle();
        // A null style maps to ITEM_VIEW_TYPE_IGNORE, so that row's view is kept out of the typed
        // recycling pools.
        return style != null ? style.getViewType() : AdapterView.ITEM_VIEW_TYPE_IGNORE;
    }

    @Override
    public void convert(ViewHolder holder, final ViewMerchantExchangeItem item) {
        CodeMap.MerchantExchangeFloorStyle style = item.getFloorStyle();
        if(style != null){
            switch (style){
                case ShopInfo:
                    // The logo URL is turned into a full URL first, and a placeholder is shown
                    // while it loads or when it cannot be loaded.
                    Glide.with(context).
                            load(AppUtils.toFullUrl(item.getShopLogo())).
                            placeholder(R.drawable.product_default_line).
                            diskCacheStrategy(DiskCacheStrategy.SOURCE).
                            into((ImageView)holder.getView(R.id.logo));
                    holder.setText(R.id.shopName, item.getShopName());
                    // A null or empty location is shown as empty text.
                    holder.setText(R.id.region, StringUtils.isEmpty(item.getLocationStr()) ? "" : item.getLocationStr());
                    // The count is converted to a string before it is set as the label text.
                    holder.setText(R.id.locationSum, String.valueOf(item.getProductNum()));
                    // The shop link and the logo both open the same shop page for this row's shop
                    // id.
                    holder.setOnClickListener(R.id.toShopHome, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toShopHome(item.getShopId());
                        }
                    });
                    holder.setOnClickListener(R.id.logo, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toShopHome(item.getShopId());
                        }
                    });
                    break;
                case ProductInfo:
                    ((MerchantExchangeProductInfoLayout) holder.getView(R.id.productInfoLayout)).setData(item.getProductList());
                    break;
                // Hint rows bind nothing; their layout is static.
                case HomePageHint:
                    break;
                default:
            }
        }

    }

    private void toShopHome(String sid){
        // A blank shop id shows a toast asking the user to contact the administrator instead of
        // opening the page.
        if(StringUtils.isNotBlank(sid)){
            context.startActivity(IntentUtils.shopHomeIntent(context, sid));
        }else{
            ToastUtils.show("店铺ID为空,请联系管理员!");
        }
    }

    @Override
    public int getLayoutId(int position, ViewMerchantExchangeItem item) {
        // This fallback layout is used for a null style and for any style not listed below.
        int layoutId = R.layout.view_mis_matching_layout;
        CodeMap.MerchantExchangeFloorStyle style = item.getFloorStyle();
        if(style != null){
            switch (style){
                case ShopInfo:
                    layoutId = R.layout.list_merchant_exchange_shop_info_item;
                    break;
                case ProductInfo:
                    layoutId = R.layout.list_merchant_exchange_product_info_item;
                    break;
                case HomePageHint:
                    layoutId = R.layout.view_home_page_bottom_hint;
                    break;
                default:
            }
        }
        return layoutId;
    }
}
