/*
 * Lists the tracking entries of a shipment, each with its description and time, and marks the
 * first row with a current-status dot.
 */
package cn.com.pritatec.b2c.adapter;

import android.content.Context;

import cn.com.pritatec.libs.b2c.data.response.LogisticData;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;

import java.util.List;

public class LogisticAdapter extends CommonAdapter<LogisticData.ExpressDetailVo>{
    public LogisticAdapter(Context context, List<LogisticData.ExpressDetailVo> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId(int position, LogisticData.ExpressDetailVo data) {
        return R.layout.list_logistic_status;
    }

    @Override
    public void convert(ViewHolder holder, LogisticData.ExpressDetailVo item) {
        // Only the entry at position 0 gets the current-status dot; the background is cleared for
        // every other row here.
        if(holder.getPosition()==0){
            holder.setBackgroundRes(R.id.logisticdot_img,R.drawable.logistic_dotnow);
        } else {
            // Passing 0 as the resource removes any background. This matters because a row view
            // that once showed position 0 can be reused for a later position.
            holder.setBackgroundRes(R.id.logisticdot_img,0);
        }
        holder.setText(R.id.logistic_detail,item.getExpressContext());
        holder.setText(R.id.logistic_time,item.getExpressFtime());
    }
}
