/*
 * Binds the product lines nested inside each shop row of the order confirmation screen;
 * OrderConfirmationAdapter creates one instance per shop. Each line loads the product picture with
 * Glide and shows the name, formatted price, quantity, weight and spec. A tap on a row opens the
 * product detail, but only when the context is OrderConfirmationActivity.
 */
package cn.com.pritatec.b2c.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.com.pritatec.b2c.m.order.OrderConfirmationActivity;
import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.libs.b2c.data.response.OrderDataBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.network.config.NetworkConfig;

import java.util.List;

public class OrderProductAdapter extends CommonAdapter {

    private Context context;

    public OrderProductAdapter(Context context, List datas) {
        super(context, datas);
        this.context = context;
    }

    public int getLayoutRes(int position, OrderDataBean.ShoppingListBean.ProductListBean productItem) {
        return R.layout.list_order_product_item;
    }

    @Override
    public int getLayoutId(int position, Object item) {
        return getLayoutRes(position, (OrderDataBean.ShoppingListBean.ProductListBean) item);
    }

    @Override
    public void convert(ViewHolder holder, Object item) {
        bindProductItem(holder, (OrderDataBean.ShoppingListBean.ProductListBean) item);
    }

    public void bindProductItem(final ViewHolder holder, final OrderDataBean.ShoppingListBean.ProductListBean productItem) {
        String prodPic;
        // A picture value containing "http" is loaded as is. Any other value gets the configured
        // image prefix in front, so "p/1.jpg" becomes the prefix followed by "p/1.jpg".
        if (StringUtils.isNotEmpty(productItem.getProdPic()) && productItem.getProdPic().contains("http")) {
            prodPic = productItem.getProdPic();
        } else {
            prodPic = NetworkConfig.loadImagePrefix() + productItem.getProdPic();
        }
        RequestManager glide = Glide.with(context);
        // SOURCE caches the original download on disk, so binding a recycled row again can reuse
        // it.
        glide.load(AppUtils.resolveLocalPath(prodPic))
                .placeholder(R.drawable.product_default_line)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into((ImageView) holder.getView(R.id.goods_img));
        holder.setText(R.id.goodsTitle, productItem.getProdName());
        holder.setText(R.id.price, AppUtils.formatMoney(productItem.getPrice()));
        holder.setText(R.id.quantity, String.valueOf(productItem.getQuantity()));
        // Weight gets a " kg" suffix by string concatenation.
        holder.setText(R.id.weight, productItem.getWeight() + " kg");
        holder.setText(R.id.prodSpec, productItem.getSpecText());
        holder.setOnClickListener(R.id.root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProductDetail(productItem.getProdNo());
            }
        });
    }

    private void openProductDetail(String productId) {
        // A blank product number shows a toast instead of navigating. A non-blank one navigates
        // only when the host is OrderConfirmationActivity.
        if (StringUtils.noneBlank(productId)) {
            if (this.context instanceof OrderConfirmationActivity) {
                OrderConfirmationActivity activity = (OrderConfirmationActivity) this.context;
                activity.toProductDetail(productId);
            }
        } else {
            ToastUtils.show("商品ID,请联系管理员");
        }
    }

}
