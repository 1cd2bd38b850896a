/*
 * Shows the coupons usable on an order. Each coupon gets a background colour band chosen from its
 * face value, and the coupon whose number equals the stored selected number gets a check mark. The
 * selection is held in the adapter and set through a chaining setter, and rows reflect it only
 * when they are next bound.
 */
package cn.com.pritatec.b2c.adapter;

import android.content.Context;

import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.libs.b2c.data.response.OrderDataBean;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.text.StringUtils;

import java.util.List;

public class AvailableCouponAdapter extends CommonAdapter<OrderDataBean.AvailableCouponsBean> {

    private String selectedCouponNo;

    public AvailableCouponAdapter(Context context, List<OrderDataBean.AvailableCouponsBean> datalist) {
        super(context, datalist);
    }

    @Override
    public int getLayoutId(int position, OrderDataBean.AvailableCouponsBean data) {
        return R.layout.list_coupon_item_refactor;
    }

    /**
     * Returns this, so the call can be chained onto construction. A null or blank value leaves
     * every row unmarked.
     */
    public AvailableCouponAdapter setSelectedCouponNo(String selectedCouponNo) {
        this.selectedCouponNo = selectedCouponNo;
        return this;
    }

    @Override
    public void convert(final ViewHolder holder, OrderDataBean.AvailableCouponsBean item) {
        double faceValue = item.getFaceValue();
        // Face value bands are: up to 5 inclusive is green, above 5 up to 100 inclusive is orange,
        // and above 100 is purple. For example, 5 gives green and 100.5 gives purple.
        if (faceValue <= 5) {
            holder.setBackgroundRes(R.id.couponBg, R.drawable.small_green);
        } else if (faceValue > 5 && faceValue <= 100) {
            holder.setBackgroundRes(R.id.couponBg, R.drawable.middle_orange);
        } else if (faceValue > 100) {
            holder.setBackgroundRes(R.id.couponBg, R.drawable.big_purple);
        }
        holder.setText(R.id.couponFaceValue, String.valueOf(item.getFaceValue()));
        holder.setText(R.id.fullCut, String.format("满%s元可用", item.getLowestConsume()));
        holder.setText(R.id.couponName, item.getCouponsName());
        holder.setText(R.id.couponNo, String.format("券号:%s", item.getCouponsNo()));
        holder.setText(R.id.CouponUseDate, String.format("有效期:\b%s\b至\b%s", AppUtils.formatDate(item.getStartTime()), AppUtils.formatDate(item.getEndTime())));

        // The match uses equals on the coupon number, so the numbers must be identical, case
        // included, for the row to show the selected image.
        if (StringUtils.noneBlank(selectedCouponNo) && selectedCouponNo.equals(item.getCouponsNo())) {
            holder.setBackgroundRes(R.id.checkImg, R.drawable.select);
        } else {
            holder.setBackgroundRes(R.id.checkImg, R.drawable.select_coupon);
        }

    }
}
