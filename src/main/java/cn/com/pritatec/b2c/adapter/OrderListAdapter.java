/*
 * Binds each order in the order list: its number, formatted total, creation time and a status
 * label. The QR-code button and the bottom bar are shown or hidden by the order state name. Taps
 * on the detail link, the logistics link and the QR button go to OrderListActivity when that is
 * the context; with any other context they do nothing.
 */
package cn.com.pritatec.b2c.adapter;

import android.content.Context;
import android.view.View;

import cn.com.pritatec.b2c.m.order.OrderListActivity;
import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.libs.b2c.data.response.OrderBean;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.text.StringUtils;

import java.util.List;

public class OrderListAdapter extends CommonAdapter {

    private Context context;

    public OrderListAdapter(Context context, List datas) {
        super(context, datas);
        this.context = context;
    }

    public int getLayoutRes(int position, OrderBean order) {
        return R.layout.list_order_item_refactor;
    }

    @Override
    public int getLayoutId(int position, Object item) {
        return getLayoutRes(position, (OrderBean) item);
    }

    @Override
    public void convert(ViewHolder holder, Object item) {
        bindOrderItem(holder, (OrderBean) item);
    }

    public void bindOrderItem(ViewHolder holder, final OrderBean order) {
        holder.setText(R.id.orderNo, order.getOrderNo());
        holder.setText(R.id.orderPrice, String.format(AppUtils.formatMoney(order.getFeeTotal())));
        holder.setText(R.id.orderDate, order.getCreateTime());
        // A non-blank after-sale state name takes precedence over the order state name in the
        // status label.
        if (StringUtils.isNotBlank(order.getAftersalStateName())) {
            holder.setText(R.id.orderStatus, order.getAftersalStateName());
        } else {
            holder.setText(R.id.orderStatus, order.getOrderStateName());
        }

        // The QR-code button appears only when the state name equals "待发货". Comparing against the
        // literal also gives false for a null name.
        if ("待发货".equals(order.getOrderStateName())) {
            holder.setVisible(R.id.qrCode, true);
        } else {
            holder.setVisible(R.id.qrCode, false);
        }
        //待收货和已完成才显示底部栏
        if ((order.getOrderStateName() != null) && "待收货".equals(order.getOrderStateName()) || (order.getOrderStateName() != null) && (order.getOrderStateName().equals("已完成"))) {
            // Reached when the condition above holds. Because && binds tighter than ||, it reads
            // as (non-null and "待收货") or (non-null and "已完成").
            holder.setVisible(R.id.itemBottomView, true);
        } else {
            holder.setVisible(R.id.itemBottomView, false);
        }

        holder.setOnClickListener(R.id.toOrderDetail, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openOrderDetail(order.getOrderNo());
            }
        });

        holder.setOnClickListener(R.id.logisticalStatus, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLogistics(order.getOrderNo());
            }
        });

        holder.setOnClickListener(R.id.qrCode, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The QR content is the order number and the address cellphone joined by "#". For
                // example, order "A100" with cellphone "555" gives "A100#555". With no address, no
                // QR code is requested.
                if (null != order && null != order.getOrderAddress()) {
                    showQrCode(String.format("%s#%s", order.getOrderNo(), order.getOrderAddress().getCellphone()));
                }
            }
        });
    }

    private void openOrderDetail(String orderNo) {
        // Each helper below acts only when the host is OrderListActivity and its argument is
        // non-blank.
        if (this.context instanceof OrderListActivity) {
            if (StringUtils.noneBlank(orderNo)) {
                ((OrderListActivity) this.context).toOrderDetail(orderNo);
            }
        }
    }

    private void openLogistics(String orderNo) {
        if (this.context instanceof OrderListActivity) {
            if (StringUtils.noneBlank(orderNo)) {
                ((OrderListActivity) this.context).toLogisticalView(orderNo);
            }
        }
    }

    private void showQrCode(String qrInfo) {
        if (this.context instanceof OrderListActivity) {
            if (StringUtils.noneBlank(qrInfo)) {
                ((OrderListActivity) this.context).createQCodeImage(qrInfo);
            }
        }
    }

}
