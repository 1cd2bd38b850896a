/*
 * Binds a list of order activity entries to rows. Every row uses the same layout and shows only
 * the activity's name.
 */
package cn.com.pritatec.b2c.adapter;

import android.content.Context;

import cn.com.pritatec.libs.b2c.data.response.OrderDataBean;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;

import java.util.List;

public class ActivityItemAdapter extends CommonAdapter<OrderDataBean.ActivityDoListBean> {

    public ActivityItemAdapter(Context context, List<OrderDataBean.ActivityDoListBean> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId(int position, OrderDataBean.ActivityDoListBean data) {
        return R.layout.list_activity_item;
    }

    @Override
    public void convert(final ViewHolder holder, OrderDataBean.ActivityDoListBean data) {
        // Only the name is bound, so the row layout needs nothing beyond the activityName text
        // view.
        holder.setText(R.id.activityName, data.getActivityName());
    }

}
