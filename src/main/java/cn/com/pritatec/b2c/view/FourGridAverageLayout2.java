/*
 * Shows floor cells in an inflated DGridView through a FourGridAverage2Adapter and opens a tapped
 * cell's jump target with JumpUtils. The constructors only inflate the second inner layout and
 * bind the grid. setData stores the list, wires this class as the click listener and installs a
 * new adapter over that list, so clicks are handled only after the first setData. onItemClick maps
 * the tapped position back into the stored list.
 */
package cn.com.pritatec.b2c.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pritatec.b2c.adapter.FourGridAverage2Adapter;
import cn.com.pritatec.b2c.utils.JumpUtils;
import cn.com.pritatec.libs.b2c.data.response.FloorCellDataBean;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;

import java.util.List;

public class FourGridAverageLayout2 extends LinearLayout implements AdapterView.OnItemClickListener {
  @BindView(R.id.fourGridAverage) DGridView fourGridAverage;
  private FourGridAverage2Adapter adapter;
  private List<FloorCellDataBean> cellData;
  /**
   * Held so setData can create the adapter after construction.
   */
  private Context context;

  public FourGridAverageLayout2(Context context) {
    super(context);
    this.context = context;
    init(context, null, 0);
  }

  public FourGridAverageLayout2(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    init(context, attrs, 0);
  }

  public FourGridAverageLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    init(context, attrs, defStyleAttr);
  }

  private void init(Context context, AttributeSet attrs, int defStyleAttr) {
    inflate(context, R.layout.view_floor_four_grid_average_inner2, this);
    ButterKnife.bind(this);
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // No data set or an empty list means the tap is ignored.
    if (!CollectionUtils.isNotEmpty(cellData)) return;
    // Null entries are skipped instead of being handed to JumpUtils.
    if (cellData.get(position) == null) return;
    JumpUtils.jumpFromCell(getContext(), cellData.get(position));
  }

  public void setData(List<FloorCellDataBean> cellData) {
    // The same list object is used for the adapter and for click lookups. It is not copied.
    this.cellData = cellData;
    fourGridAverage.setOnItemClickListener(this);
    // Each call replaces the previous adapter with a fresh one.
    adapter = new FourGridAverage2Adapter(this.context, this.cellData);
    fourGridAverage.setAdapter(adapter);
  }
}
