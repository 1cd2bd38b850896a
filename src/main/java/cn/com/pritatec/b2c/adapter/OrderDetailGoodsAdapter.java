/*
 * Binds one product line per order item for two hosts, the order detail screen and the order
 * confirm screen. On the confirm screen, items are grouped by seller: the seller header shows on a
 * group's first row and the message field on its last row. This grouping relies on items of one
 * seller being next to each other in the list. Each row also loads the product picture and shows
 * either after-sale buttons or a state label. Taps on the row, the after-sale buttons and the
 * message are handed back to whichever order activity the context is.
 */
package cn.com.pritatec.b2c.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.com.pritatec.b2c.m.order.OrderConfirmActivity;
import cn.com.pritatec.b2c.m.order.OrderDetailActivity;
import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.libs.b2c.data.response.OrderItemsBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.network.config.NetworkConfig;

import java.util.List;

public class OrderDetailGoodsAdapter extends CommonAdapter {
    private Context context;
    /**
     * The same list the base adapter holds, kept typed so that neighbouring rows can be compared
     * by seller name.
     */
    private List<OrderItemsBean> items;
    /**
     * Fixed at construction from the context type, so inside the OrderConfirmActivity branch below
     * it is always true.
     */
    private boolean isConfirmMode;

    public OrderDetailGoodsAdapter(Context context, List datas) {
        super(context, datas);
        this.context = context;
        this.items = datas;
        if (this.context instanceof OrderConfirmActivity) {
            this.isConfirmMode = true;
        } else {
            this.isConfirmMode = false;
        }
    }

    public int getLayoutRes(int position, OrderItemsBean orderItemsBean) {
        return R.layout.list_order_detail_goods_item;
    }

    @Override
    public int getLayoutId(int position, Object item) {
        return getLayoutRes(position, (OrderItemsBean) item);
    }

    @Override
    public void convert(ViewHolder holder, Object item) {
        bindGoodsItem(holder, (OrderItemsBean) item);
    }

    public void bindGoodsItem(final ViewHolder holder, final OrderItemsBean item) {
        //商铺信息
        if (this.context instanceof OrderConfirmActivity) {
            int position = holder.getPosition();
            if (position == 0) {
                holder.setVisible(R.id.sellerView, true);
            } else {
                // A header is shown when this item's seller differs from the previous row's
                // seller. With sellers A, A, B the header appears on rows 0 and 2. The current
                // item's seller name is dereferenced here, so it must be non-null on every row
                // after the first.
                if (item.getSellerName().equals(this.items.get(position - 1).getSellerName())) {
                    holder.setVisible(R.id.sellerView, false);
                } else {
                    holder.setVisible(R.id.sellerView, true);
                }
            }
            if (isConfirmMode) {
                // The message field closes a seller group: it shows on the only row, on the last
                // row, or when the next row's seller differs. With sellers A, A, B it shows on
                // rows 1 and 2.
                if (1 == items.size()) {
                    holder.setVisible(R.id.llMessage, true);
                } else if (position + 1 == items.size()) {
                    holder.setVisible(R.id.llMessage, true);
                } else {
                    if (!item.getSellerName().equals(items.get(position + 1).getSellerName())) {
                        holder.setVisible(R.id.llMessage, true);
                    } else {
                        holder.setVisible(R.id.llMessage, false);
                    }
                }
            }

            holder.setText(R.id.fresh_seafood_txt, item.getSellerName());
        } else {
            // Outside the confirm screen no seller header is shown, and llMessage visibility is
            // not set.
            holder.setVisible(R.id.sellerView, false);
        }

        String prodPic;

        // A picture value containing "http" is used as is. Any other value, for example "p/1.jpg",
        // gets the configured image prefix in front of it.
        if (StringUtils.isNotEmpty(item.getProdPic()) && item.getProdPic().contains("http")) {
            prodPic = item.getProdPic();
        } else {
            prodPic = NetworkConfig.loadImagePrefix() + item.getProdPic();
        }

        RequestManager glide = Glide.with(context);
        // SOURCE caches the original download on disk, so binding a recycled row again can reuse
        // it.
        glide.load(AppUtils.resolveLocalPath(prodPic))
                .placeholder(R.drawable.product_default_line)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into((ImageView) holder.getView(R.id.goods_img));
        holder.setOnClickListener(R.id.root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProductDetail(item.getProdNo());
            }
        });
        //售后申请处理
        if (StringUtils.isNotBlank(item.getAftersaleState())) {
            // Only the codes "11", "7" and "8" change these views. "11" shows the exchange and
            // return buttons; "7" and "8" hide them and show the state name instead. Any other
            // non-blank code sets none of the three views.
            if (StringUtils.equals("11", item.getAftersaleState())) {
                holder.setVisible(R.id.change, true);
                holder.setVisible(R.id.returnGoods, true);
                holder.setVisible(R.id.returnText, false);
            }
            if (StringUtils.equals("7", item.getAftersaleState())) {
                holder.setVisible(R.id.change, false);
                holder.setVisible(R.id.returnGoods, false);
                holder.setVisible(R.id.returnText, true);
                holder.setText(R.id.returnText, item.getAftersaleStateName());
            }
            if (StringUtils.equals("8", item.getAftersaleState())) {
                holder.setVisible(R.id.change, false);
                holder.setVisible(R.id.returnGoods, false);
                holder.setVisible(R.id.returnText, true);
                holder.setText(R.id.returnText, item.getAftersaleStateName());
            }
        } else {
            // Without an after-sale state, all three after-sale views are hidden.
            holder.setVisible(R.id.change, false);
            holder.setVisible(R.id.returnGoods, false);
            holder.setVisible(R.id.returnText, false);
        }
        // The exchange button sends type "1" and the return button sends type "0". Both only go
        // through when the host is OrderDetailActivity.
        holder.setOnClickListener(R.id.change, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toAfterSales("1", item.getProdNo(), item.getSellerAddress(), item.getSellerMobile());
            }
        });
        holder.setOnClickListener(R.id.returnGoods, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toAfterSales("0", item.getProdNo(), item.getSellerAddress(), item.getSellerMobile());
            }
        });

        //商品信息
        holder.setText(R.id.goodsTitle, item.getProdName());
        holder.setText(R.id.price, AppUtils.formatMoney(item.getPrice()));
        holder.setText(R.id.quantity, String.valueOf(item.getQuantity()));
        // Weight gets a " kg" suffix by string concatenation, so 2 becomes "2 kg".
        holder.setText(R.id.weight, item.getWeight() + " kg");
        holder.setText(R.id.prodSpec, item.getSpecText());

        holder.setText(R.id.message, item.getMessage());
        holder.setOnClickListener(R.id.message, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInputMessage(item);
            }
        });
    }

    private void showInputMessage(OrderItemsBean item) {
        // Message input is handed only to an OrderConfirmActivity host.
        if (this.context instanceof OrderConfirmActivity) {
            OrderConfirmActivity activity = (OrderConfirmActivity) this.context;
            activity.showInputMessage(item);
        }
    }

    private void openProductDetail(String prodNo) {
        // A blank product number, or a host other than the two order activities, makes the tap do
        // nothing.
        if (StringUtils.noneBlank(prodNo)) {
            if (this.context instanceof OrderDetailActivity) {
                ((OrderDetailActivity) this.context).toProductDetail(prodNo);
            } else if (this.context instanceof OrderConfirmActivity) {
                ((OrderConfirmActivity) this.context).toProductDetail(prodNo);
            }
        }
    }

    private void toAfterSales(String type, String prodNo, String sellerAddress, String sellerMobile) {
        // The only callers pass "0" or "1", so the blank check on type always passes, and the host
        // type decides.
        if (StringUtils.isNotBlank(type) && this.context instanceof OrderDetailActivity) {
            ((OrderDetailActivity) this.context).toApplicationForAfterSalesActivity(type, prodNo, sellerAddress, sellerMobile);
        }
    }

}
