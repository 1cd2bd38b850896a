/*
 * Renders the user's coupons with the same row layout and face-value colour bands as the order
 * coupon list, but without a selection mark. It also greys out coupons flagged by their delete
 * state.
 */
package cn.com.pritatec.b2c.adapter;

import android.content.Context;

import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.libs.b2c.data.response.CouponBean;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;

import java.util.List;

public class CouponAdapter extends CommonAdapter<CouponBean> {


        public CouponAdapter(Context context, List<CouponBean> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId(int position, CouponBean data) {
            return R.layout.list_coupon_item_refactor;
        }

        @Override
        public void convert(final ViewHolder holder, CouponBean item) {

            double faceValue = item.getFaceValue();
            // Up to 5 is green, above 5 up to 100 is orange, and above 100 is purple. A face value
            // of 50 therefore gets the orange background.
            if (faceValue <= 5) {
                holder.setBackgroundRes(R.id.couponBg, R.drawable.small_green);
            } else if (faceValue > 5 && faceValue <= 100) {
                holder.setBackgroundRes(R.id.couponBg, R.drawable.middle_orange);
            } else if (faceValue > 100) {
                holder.setBackgroundRes(R.id.couponBg, R.drawable.big_purple);
            }
            // Runs after the colour bands, so a delState of exactly "-5" replaces any face-value
            // colour with the grey background. A null state keeps the band colour.
            if (item.getDelState() != null && item.getDelState().equals("-5")) {
                holder.setBackgroundRes(R.id.couponBg, R.drawable.offdate_gray);
            }
            holder.setText(R.id.couponFaceValue, String.valueOf(item.getFaceValue()));
            holder.setText(R.id.fullCut, String.format("满%s元可用", item.getLowestConsume()));
            holder.setText(R.id.couponName, item.getCouponsName());
            holder.setText(R.id.couponNo, String.format("券号:%s", item.getCouponsNo()));
            holder.setText(R.id.CouponUseDate, String.format("有效期:\b%s\b至\b%s", AppUtils.formatDate(item.getStartTime()), AppUtils.formatDate(item.getEndTime())));
        }
    }
