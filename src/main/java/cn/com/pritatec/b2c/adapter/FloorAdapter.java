/*
 * Builds the home page as a list of floors. Each ViewFloorItem carries a FloorStyle that picks
 * both the row layout and the custom view its data is pushed into. getLayoutId maps the style to a
 * layout, convert finds the matching view by id in that layout and hands it the floor's head or
 * cell data, and getItemViewType groups rows by style so a recycled row comes back with a layout
 * of the same kind. A null style falls back to the mismatch layout and gets a view type of its
 * own. When a style is added, all three methods must be kept in step.
 */
package cn.com.pritatec.b2c.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.pritatec.b2c.view.FloorChannelLayout;
import cn.com.pritatec.b2c.view.FloorHeadView;
import cn.com.pritatec.b2c.view.FloorRecommendLayout;
import cn.com.pritatec.b2c.view.FourGridAverageLayout1;
import cn.com.pritatec.b2c.view.FourGridAverageLayout2;
import cn.com.pritatec.b2c.view.FourIrregularGridLayout;
import cn.com.pritatec.b2c.view.GridAverageMove;
import cn.com.pritatec.b2c.view.OtherBannerView;
import cn.com.pritatec.b2c.view.TopBannerView;
import cn.com.pritatec.b2c.view.TwoGridAverageLayout1;
import cn.com.pritatec.b2c.view.TwoGridAverageLayout2;
import cn.com.pritatec.libs.b2c.data.code.CodeMap;
import cn.com.pritatec.libs.b2c.data.view.ViewFloorItem;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;

import java.util.List;

public class FloorAdapter extends CommonAdapter<ViewFloorItem> {

    public FloorAdapter(Context context, List<ViewFloorItem> data) {
        super(context, data);
    }

    /**
     * Chosen per item, so a row's layout depends only on its item's style and never on its
     * position.
     */
    @Override
    public int getLayoutId(int position, ViewFloorItem viewFloorItem) {

        // Every branch assigns layout before the return. Constants without a case of their own,
        // and a null style, both get the mismatch layout.
        int layout;
        CodeMap.FloorStyle floorStyle = viewFloorItem.getFloorStyle();
        if (floorStyle != null) {
            switch (floorStyle) {
                case FloorHead:
                    layout = R.layout.view_floor_head;
                    break;
                case TopBanner:

                    layout = R.layout.view_floor_top_banner;
                    break;
                case OtherBanner:

                    layout = R.layout.view_floor_other_banner;
                    break;
                case Channel:

                    layout = R.layout.view_floor_channel;
                    break;
                case GridAverageMove:

                    layout = R.layout.view_floor_grid_average_move;
                    break;
                case FourGridIrregular:

                    layout = R.layout.view_floor_four_irregular_grid;
                    break;
                case FourGridAverage1:

                    layout = R.layout.view_floor_four_grid_average1;
                    break;
                case FourGridAverage2:

                    layout = R.layout.view_floor_four_grid_average2;
                    break;
                case TwoGridAverage1:

                    layout = R.layout.view_floor_two_grid_average_1;
                    break;
                case TwoGridAverage2:

                    layout = R.layout.view_floor_two_grid_average_2;
                    break;
                case Recommend:

                    layout = R.layout.view_floor_recommend;
                    break;
                case HomePageHint:

                    layout = R.layout.view_home_page_bottom_hint;
                    break;
                // SpiltColumn and MarginBottom share the split-column layout. convert resizes it
                // only for MarginBottom, so a SpiltColumn row keeps the height given in the
                // layout.
                case SpiltColumn:
                case MarginBottom:

                    layout = R.layout.view_floor_split_column;
                    break;
                default:
                    layout = R.layout.view_mis_matching_layout;
                    break;
            }
        } else {
            layout = R.layout.view_mis_matching_layout;
        }

        return layout;
    }

    @Override
    public void convert(final ViewHolder holder, ViewFloorItem item) {
        // Each case casts the view with the id that getLayoutId's layout provides. If that layout
        // lacks the id or holds a different view class, binding the row fails with a cast error or
        // a null dereference.
        CodeMap.FloorStyle floorStyle = item.getFloorStyle();
        if (floorStyle != null) {
            switch (floorStyle) {
                case FloorHead:
                    FloorHeadView floorHeadView = (FloorHeadView) holder.getView(R.id.floorHead);
                    floorHeadView.setData(item.getFloorHead());
                    break;
                case TopBanner:
                    TopBannerView topBannerView = (TopBannerView) holder.getView(R.id.topBannerViewPager);
                    topBannerView.setDataList(item.getFloorCellData());
                    break;
                case OtherBanner:
                    OtherBannerView otherBannerView = (OtherBannerView) holder.getView(R.id.otherBannerViewPager);
                    otherBannerView.setDataList(item.getFloorCellData());
                    break;
                case Channel:
                    FloorChannelLayout channelLayout = (FloorChannelLayout) holder.getView(R.id.channelLayout);
                    channelLayout.setData(item.getFloorCellData());
                    break;
                case GridAverageMove:
                    GridAverageMove gridAverageMove = (GridAverageMove) holder.getView(R.id.gridAverageMove);
                    gridAverageMove.setData(item.getFloorCellData());
                    break;
                case FourGridIrregular:
                    FourIrregularGridLayout fourIrregularGridLayout = (FourIrregularGridLayout) holder.getView(R.id.fourIrregularGridLayout);
                    fourIrregularGridLayout.setData(item.getFloorCellData());
                    break;
                case FourGridAverage1:
                    FourGridAverageLayout1 fourGridAverageLayout1 = (FourGridAverageLayout1) holder.getView(R.id.fourGridAverageLayout1);
                    fourGridAverageLayout1.setData(item.getFloorCellData());
                    break;
                case FourGridAverage2:
                    FourGridAverageLayout2 fourGridAverageLayout2 = (FourGridAverageLayout2) holder.getView(R.id.fourGridAverageLayout2);
                    fourGridAverageLayout2.setData(item.getFloorCellData());
                    break;
                case TwoGridAverage1:
                    TwoGridAverageLayout1 twoGridAverageLayout1 = (TwoGridAverageLayout1) holder.getView(R.id.twoGridAverageLayout1);
                    twoGridAverageLayout1.setData(item.getFloorCellData());
                    break;
                case TwoGridAverage2:
                    TwoGridAverageLayout2 twoGridAverageLayout2 = (TwoGridAverageLayout2) holder.getView(R.id.twoGridAverageLayout2);
                    twoGridAverageLayout2.setData(item.getFloorCellData());
                    break;
                case Recommend:
                    FloorRecommendLayout recommendLayout = (FloorRecommendLayout) holder.getView(R.id.recommendLayout);
                    recommendLayout.setData(item.getFloorCellData());
                    break;
                // HomePageHint and SpiltColumn rows show their layout unchanged and take no data.
                // Styles without a case here, and a null style, bind nothing either.
                case HomePageHint:
                    break;
                case SpiltColumn:
                    break;
                case MarginBottom:
                    // The view's existing LayoutParams are reused, so only the height changes and
                    // the other parameters stay as inflated.
                    LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.splitColumn);
                    ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                    // The value from getMarginBottom is used directly as the LayoutParams height,
                    // which Android reads in pixels. setLayoutParams is called again so the new
                    // height takes effect and a relayout is requested.
                    layoutParams.height = item.getMarginBottom();
                    linearLayout.setLayoutParams(layoutParams);
                    break;
            }
        }
    }

    /**
     * There is one view type per enum constant, so each style's getViewType must lie in 0 to
     * values().length - 1 for the list to recycle rows. One more type, values().length, is kept
     * for rows with a null style.
     */
    @Override
    public int getViewTypeCount() {
        return CodeMap.FloorStyle.values().length + 1;
    }

    @Override
    public int getItemViewType(int i, ViewFloorItem item) {
        // A null style returns values().length, the one spare type that getViewTypeCount reserves.
        // If the enum had 14 constants, for example, a null-style row would get type 14.
        CodeMap.FloorStyle floorStyle = item.getFloorStyle();
        if (floorStyle == null) {
            return CodeMap.FloorStyle.values().length;
        }
        // Non-null rows use the number the style itself reports, so two styles reporting the same
        // number would share recycled rows.
        return floorStyle.getViewType();
    }
}
