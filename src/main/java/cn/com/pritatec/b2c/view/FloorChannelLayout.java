/*
 * A LinearLayout holding a grid of channel cells; tapping a cell opens that cell's jump target.
 * The grid's adapter is built over this view's own list. setData refills that same list in place
 * rather than replacing it, then notifies the adapter. onItemClick reads tapped positions from the
 * same list.
 */
package cn.com.pritatec.b2c.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pritatec.b2c.adapter.ChannelAdapter;
import cn.com.pritatec.b2c.utils.JumpUtils;
import cn.com.pritatec.libs.b2c.data.response.FloorCellDataBean;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;

import java.util.List;

public class FloorChannelLayout extends LinearLayout implements AdapterView.OnItemClickListener {

    @BindView(R.id.channelInnerLayout) GridView channelInnerLayout;
    private ChannelAdapter      channelAdapter;
    private List<FloorCellDataBean> channelData = CollectionUtils.newArrayList();
    private Context          context;

    public FloorChannelLayout(Context context) {
        super(context);
        this.context = context;
        initView(context, null, 0);
    }

    public FloorChannelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs, 0);
    }

    public FloorChannelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(context, attrs, defStyle);
    }

    private void initView(final Context context, AttributeSet attrs, int defStyle) {
        // The inner layout must be inflated into this view before ButterKnife.bind looks up
        // channelInnerLayout.
        inflate(context, R.layout.view_floor_channel_inner, this);
        ButterKnife.bind(this);
        channelInnerLayout.setOnItemClickListener(this);
        channelAdapter = new ChannelAdapter(context, channelData);
        channelInnerLayout.setAdapter(channelAdapter);
    }

    @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The grid position is used as a direct index into channelData.
        FloorCellDataBean item = channelData.get(position);
        if (item != null && item.getJump() != null) {
            // Only cells with a jump whose state is the string "0" navigate; taps on any other
            // cell do nothing.
            if (StringUtils.equals("0", item.getState())) {
                JumpUtils.jumpFromCell(context, item);
            }
        }
    }

    public void setData(List<FloorCellDataBean> jsonArray) {
        // An empty list leaves the current cells unchanged, so this method cannot empty the grid.
        if (CollectionUtils.isNotEmpty(jsonArray)) {
            channelData.clear();
            channelData.addAll(jsonArray);
            channelAdapter.notifyDataSetChanged();
        }
    }
}
