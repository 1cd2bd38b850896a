/*
 * Builds a horizontally scrolling row of product cards, one per floor cell. Each card shows an
 * image, a title and a formatted price, and opens the cell's jump target when tapped. init
 * inflates the frame, binds the scroll view and the row, hands the scroll view to
 * ScrollViewHelper, and stores the context. setData rebuilds the row from each list that passes
 * the non-empty check, so repeated calls replace the old cards.
 */
package cn.com.pritatec.b2c.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.b2c.utils.JumpUtils;
import cn.com.pritatec.b2c.view.helper.ScrollViewHelper;
import cn.com.pritatec.libs.b2c.data.response.FloorCellDataBean;

import com.bumptech.glide.Glide;
import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;

import java.util.List;

public class GridAverageMove extends FrameLayout {
  @BindView(R.id.groupView) LinearLayout groupView;
  @BindView(R.id.horizontalScrollView) HorizontalScrollView horizontalScrollView;
  /**
   * Set in init after binding. setData uses it for the inflater and for Glide.
   */
  private Context context;

  public GridAverageMove(Context context) {
    super(context);
    init(context, null, 0);
  }

  public GridAverageMove(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs, 0);
  }

  public GridAverageMove(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs, defStyleAttr);
  }

  private void init(Context context, AttributeSet attrs, int defStyleAttr) {
    inflate(context, R.layout.view_floor_grid_average_move_inner, this);
    ButterKnife.bind(this);
    ScrollViewHelper.setup(horizontalScrollView);
    this.context = context;
  }

  public void setData(List<FloorCellDataBean> list) {
    // Only a list that CollectionUtils.isNotEmpty accepts rebuilds the row. Otherwise the current
    // cards stay as they are.
    if (CollectionUtils.isNotEmpty(list)) {
      LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
      // Old cards are removed so a second call does not append to the first set.
      groupView.removeAllViews();
      final int size = list.size();
      for (int i = 0; i < size; i++) {
        final FloorCellDataBean cell = list.get(i);
        // Inflated with no parent, so the layout_ attributes on the item's root are not applied.
        // The card takes the row's default layout params when it is added.
        View view = inflater.inflate(R.layout.view_floor_recommend_product_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.productImageView);
        // The image URL goes through AppUtils.resolveLocalPath before loading. The placeholder
        // shows until then.
        Glide.with(context)
            .load(AppUtils.resolveLocalPath(cell.getImgUrl()))
            .placeholder(R.drawable.product_default)
            .into(imageView);
        TextView titleView = (TextView) view.findViewById(R.id.productTitleView);
        titleView.setText(cell.getTitle());
        TextView priceView = (TextView) view.findViewById(R.id.priceView);
        priceView.setText(AppUtils.formatMoney(cell.getPrice()));
        // Only the last card, at index size - 1 (index 2 for three cells), has its padding set to
        // zero on every side. Earlier cards keep the padding from the item layout.
        if (i == size - 1) {
          view.setPadding(0, 0, 0, 0);
        }
        // cell is final in each iteration, so each listener opens its own card's cell.
        view.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            JumpUtils.jumpFromCell(getContext(), cell);
          }
        });
        groupView.addView(view);
      }
    }
  }
}
