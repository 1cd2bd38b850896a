/*
 * Shows a grid of floor cells inside a linear layout and opens the tapped cell's jump through
 * JumpUtils. Each constructor stores the context and inflates the second inner grid layout. After
 * that, setData registers this view as the grid's click listener and gives the grid a new
 * TwoGridAverage2Adapter over the list.
 */
package cn.com.pritatec.b2c.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pritatec.b2c.adapter.TwoGridAverage2Adapter;
import cn.com.pritatec.b2c.utils.JumpUtils;
import cn.com.pritatec.libs.b2c.data.response.FloorCellDataBean;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;

import java.util.List;

public class TwoGridAverageLayout2 extends LinearLayout implements AdapterView.OnItemClickListener {

    @BindView(R.id.fourGridAverage)
    DGridView fourGridAverage;
    private TwoGridAverage2Adapter gridAdapter;
    private List<FloorCellDataBean> dataList;

    private Context context;
    public TwoGridAverageLayout2(Context context) {
        super(context);
        // Saved for setData, which builds the adapter with it.
        this.context = context;
        initView(context, null, 0);
    }

    public TwoGridAverageLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs, 0);
    }

    public TwoGridAverageLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.view_floor_two_grid_average_inner2, this);
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Skips the jump when the list is empty or the tapped cell is null; position indexes
        // dataList directly.
        if (CollectionUtils.isNotEmpty(dataList) && dataList.get(position) != null) {
            JumpUtils.jumpFromCell(getContext(), dataList.get(position));
        }
    }

    /**
     * Each call replaces the adapter, so the grid shows the new list in full; the list is kept for
     * onItemClick.
     */
    public void setData(List<FloorCellDataBean> dataList) {
        this.dataList = dataList;
        fourGridAverage.setOnItemClickListener(this);
        gridAdapter = new TwoGridAverage2Adapter(context, dataList);
        fourGridAverage.setAdapter(gridAdapter);
    }
}
