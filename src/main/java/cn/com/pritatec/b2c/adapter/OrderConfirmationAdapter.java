/*
 * Binds the shop rows of the order confirmation screen, showing each shop's name, delivery fee,
 * product count and total, with a nested product list. Taps on the shop's message field go to
 * OrderConfirmationActivity when that is the context. Taps on the seller area open the shop's home
 * page.
 */
package cn.com.pritatec.b2c.adapter;

import android.content.Context;
import android.view.View;

import cn.com.pritatec.b2c.m.order.OrderConfirmationActivity;
import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.b2c.view.DListView;
import cn.com.pritatec.libs.b2c.data.response.OrderDataBean;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.text.StringUtils;

import java.util.List;

public class OrderConfirmationAdapter extends CommonAdapter {

    /**
     * Kept for the nested adapter, the cast to the host activity and startActivity.
     */
    private Context context;

    public OrderConfirmationAdapter(Context context, List datas) {
        super(context, datas);
        this.context = context;
    }

    public int getLayoutRes(int position, OrderDataBean.ShoppingListBean shopItem) {
        return R.layout.list_order_confirmation_item;
    }

    @Override
    public int getLayoutId(int position, Object item) {
        return getLayoutRes(position, (OrderDataBean.ShoppingListBean) item);
    }

    @Override
    public void convert(ViewHolder holder, Object item) {
        bindShopItem(holder, (OrderDataBean.ShoppingListBean) item);
    }

    public void bindShopItem(final ViewHolder holder, final OrderDataBean.ShoppingListBean shopItem) {
        holder.setText(R.id.shopName, shopItem.getShopName());
        holder.setText(R.id.deliveryFeeTotal, AppUtils.formatMoney(shopItem.getDeliveryFeeTotal()));
        // The count is inserted through %s, so a count of 3 gives "共3件商品".
        holder.setText(R.id.amount, String.format("共%s件商品", shopItem.getProductNum()));
        holder.setText(R.id.feeTotal, AppUtils.formatMoney(shopItem.getFeeTotal()));
        // A new nested adapter is built on every bind, so a recycled row always lists the current
        // shop's products.
        OrderProductAdapter productAdapter = new OrderProductAdapter(this.context, shopItem.getProductList());
        ((DListView) holder.getView(R.id.productList)).setAdapter(productAdapter);
        holder.setText(R.id.message, shopItem.getMessage());
        holder.setOnClickListener(R.id.message, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInputMessage(shopItem);
            }
        });
        holder.setOnClickListener(R.id.sellerView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openShop(shopItem.getShopId());
            }
        });
    }

    private void showInputMessage(OrderDataBean.ShoppingListBean shopItem) {
        // Only an OrderConfirmationActivity host takes message input; with any other context the
        // tap does nothing.
        if (this.context instanceof OrderConfirmationActivity) {
            OrderConfirmationActivity activity = (OrderConfirmationActivity) this.context;
            activity.showInputMessage(shopItem);
        }
    }

    private void openShop(String shopId) {
        // A blank shop id skips navigation.
        if (StringUtils.isNotBlank(shopId)) {
            context.startActivity(IntentUtils.shopHomeIntent(context, shopId));
        }
    }

}
