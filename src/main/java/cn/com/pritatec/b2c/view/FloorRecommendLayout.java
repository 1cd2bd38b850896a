/*
 * Shows floor recommendation cells in an inflated GridView and opens a cell's jump target when it
 * is tapped. Every constructor runs init. init inflates the inner layout, binds the grid through
 * ButterKnife, and attaches a RecommendAdapter built over the cellData list. setData refills that
 * list in place instead of replacing it, then notifies the adapter, so onItemClick reads the same
 * list the adapter was given.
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

import cn.com.pritatec.b2c.adapter.RecommendAdapter;
import cn.com.pritatec.b2c.utils.JumpUtils;
import cn.com.pritatec.libs.b2c.data.response.FloorCellDataBean;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;

import java.util.List;

public class FloorRecommendLayout extends LinearLayout implements AdapterView.OnItemClickListener {
  @BindView(R.id.recommendInnerLayout) GridView recommendInnerLayout;
  /**
   * Created once and never reassigned. init hands this instance to the adapter, so updates must
   * change its contents rather than swap the field.
   */
  private List<FloorCellDataBean> cellData = CollectionUtils.newArrayList();
  private RecommendAdapter adapter;

  public FloorRecommendLayout(Context context) {
    super(context);
    init(context, null, 0);
  }

  public FloorRecommendLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs, 0);
  }

  public FloorRecommendLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs, defStyleAttr);
  }

  private void init(Context context, AttributeSet attrs, int defStyleAttr) {
    inflate(context, R.layout.view_floor_recommend_inner, this);
    // Must run after inflate so the grid exists to be bound, and before the grid is used on the
    // next line.
    ButterKnife.bind(this);
    recommendInnerLayout.setOnItemClickListener(this);
    adapter = new RecommendAdapter(context, cellData);
    recommendInnerLayout.setAdapter(adapter);
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    FloorCellDataBean bean = cellData.get(position);
    // Cells with no jump target are ignored rather than passed to JumpUtils.
    if (bean == null || bean.getJump() == null) return;
    JumpUtils.jumpFromCell(getContext(), bean);
  }

  public void setData(List<FloorCellDataBean> list) {
    // list must be non-null, because addAll throws on null. An empty list simply empties the grid.
    this.cellData.clear();
    this.cellData.addAll(list);
    adapter.notifyDataSetChanged();
  }
}
