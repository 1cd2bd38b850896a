/*
 * Shows up to four floor cells as images in four fixed ImageViews and opens the matching cell when
 * one is tapped. Construction inflates the layout and, through ButterKnife, binds the views and
 * their click handlers. setData stores the list and loads the image URLs of the first min(size, 4)
 * cells with Glide. Each onClickItem handler maps its view to list index 0 to 3 and passes the
 * cell to openItem only when the list is long enough. setData must run before any click, since the
 * handlers read cellData directly.
 */
package cn.com.pritatec.b2c.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pritatec.b2c.utils.JumpUtils;
import cn.com.pritatec.libs.b2c.data.response.FloorCellDataBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabera.dianshang.R;

import java.util.List;

public class FourIrregularGridLayout extends LinearLayout {
  @BindView(R.id.imageView1) ImageView imageView1;
  @BindView(R.id.imageView2) ImageView imageView2;
  @BindView(R.id.imageView3) ImageView imageView3;
  @BindView(R.id.imageView4) ImageView imageView4;
  /**
   * Null until setData is called. The four click handlers read it by index.
   */
  private List<FloorCellDataBean> cellData;
  /**
   * Held for Glide.with in setData.
   */
  private Context context;

  public FourIrregularGridLayout(Context context) {
    super(context);
    this.context = context;
    init(context, null, 0);
  }

  public FourIrregularGridLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    init(context, attrs, 0);
  }

  public FourIrregularGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    init(context, attrs, defStyleAttr);
  }

  private void init(Context context, AttributeSet attrs, int defStyleAttr) {
    inflate(context, R.layout.view_floor_four_irregular_grid_inner, this);
    ButterKnife.bind(this);
  }

  /**
   * Shared end point of all four handlers. A null cell at the index is ignored.
   */
  private void openItem(FloorCellDataBean cell) {
    if (cell == null) return;
    JumpUtils.jumpFromCell(getContext(), cell);
  }

  @OnClick(R.id.imageView1) void onClickItem1() {
    // The size check keeps index 0 in range, so a tap on an empty list has no effect.
    if (cellData.size() > 0) {
      FloorCellDataBean cell = cellData.get(0);
      openItem(cell);
    }
  }

  @OnClick(R.id.imageView2) void onClickItem2() {
    // Needs at least two cells. For example, a list of 2 opens index 1.
    if (cellData.size() > 1) {
      FloorCellDataBean cell = cellData.get(1);
      openItem(cell);
    }
  }

  @OnClick(R.id.imageView3) void onClickItem3() {
    // Needs at least three cells to read index 2.
    if (cellData.size() > 2) {
      FloorCellDataBean cell = cellData.get(2);
      openItem(cell);
    }
  }

  @OnClick(R.id.imageView4) void onClickItem4() {
    // Needs four or more cells, so with a list of 3 this tap does nothing.
    if (cellData.size() > 3) {
      FloorCellDataBean cell = cellData.get(3);
      openItem(cell);
    }
  }

  public void setData(List<FloorCellDataBean> cellData) {
    this.cellData = cellData;
    // The branches fill views from the first one down, by size. With 4 or more cells all four
    // views load, and items past index 3 are not shown. With 3 cells views 1 to 3 load, with 2
    // cells views 1 and 2, with 1 cell only view 1, and with 0 cells none.
    if (cellData.size() > 3) {
      // SOURCE caches the downloaded original data on disk. The placeholder drawable shows until
      // the image arrives.
      Glide.with(context)
          .load(cellData.get(0).getImgUrl())
          .diskCacheStrategy(DiskCacheStrategy.SOURCE)
          .placeholder(R.drawable.product_default)
          .into(imageView1);
      Glide.with(context)
          .load(cellData.get(1).getImgUrl())
          .diskCacheStrategy(DiskCacheStrategy.SOURCE)
          .placeholder(R.drawable.product_default)
          .into(imageView2);
      Glide.with(context)
          .load(cellData.get(2).getImgUrl())
          .diskCacheStrategy(DiskCacheStrategy.SOURCE)
          .placeholder(R.drawable.product_default)
          .into(imageView3);
      Glide.with(context)
          .load(cellData.get(3).getImgUrl())
          .diskCacheStrategy(DiskCacheStrategy.SOURCE)
          .placeholder(R.drawable.product_default)
          .into(imageView4);
    } else if (cellData.size() > 2) {
      // Three cells: imageView4 is not touched in this branch.
      Glide.with(context)
          .load(cellData.get(0).getImgUrl())
          .diskCacheStrategy(DiskCacheStrategy.SOURCE)
          .placeholder(R.drawable.product_default)
          .into(imageView1);
      Glide.with(context)
          .load(cellData.get(1).getImgUrl())
          .diskCacheStrategy(DiskCacheStrategy.SOURCE)
          .placeholder(R.drawable.product_default)
          .into(imageView2);
      Glide.with(context)
          .load(cellData.get(2).getImgUrl())
          .diskCacheStrategy(DiskCacheStrategy.SOURCE)
          .placeholder(R.drawable.product_default)
          .into(imageView3);
    } else if (cellData.size() > 1) {
      // Two cells: only the first two views are loaded.
      Glide.with(context)
          .load(cellData.get(0).getImgUrl())
          .diskCacheStrategy(DiskCacheStrategy.SOURCE)
          .placeholder(R.drawable.product_default)
          .into(imageView1);
      Glide.with(context)
          .load(cellData.get(1).getImgUrl())
          .diskCacheStrategy(DiskCacheStrategy.SOURCE)
          .placeholder(R.drawable.product_default)
          .into(imageView2);
    } else if (cellData.size() > 0) {
      // One cell: only imageView1 is loaded.
      Glide.with(context)
          .load(cellData.get(0).getImgUrl())
          .diskCacheStrategy(DiskCacheStrategy.SOURCE)
          .placeholder(R.drawable.product_default)
          .into(imageView1);
    }
  }
}
