/*
 * A FrameLayout banner that shows a list of FloorCellDataBean in an auto-scrolling, infinitely
 * paged pager with a dot indicator, or a default image when the list is empty. init inflates and
 * binds the layout and registers a page listener that keeps the selected dot in step with the
 * page. setDataList switches between the two modes and rebuilds the adapter only when a different
 * list instance arrives. Taps on pager items come back through onItemClick, which opens the cell's
 * target with JumpUtils.
 */
package cn.com.pritatec.b2c.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pritatec.b2c.utils.JumpUtils;
import cn.com.pritatec.b2c.view.autoviewpager.AutoScrollViewPager;
import cn.com.pritatec.b2c.view.autoviewpager.FloorBannerAdapter;
import cn.com.pritatec.b2c.view.autoviewpager.IndicatorView;
import cn.com.pritatec.libs.b2c.data.response.FloorCellDataBean;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;

import java.util.List;

/**
 * Description：自定义banner view
 */

public class ShopHomeBannerView extends FrameLayout implements AdapterView.OnItemClickListener {

    //自动滚动ViewPager
    @BindView(R.id.autoScrollViewPager)
    AutoScrollViewPager autoScrollViewPager;

    //该view是一个ViewPager可滚动,需要配合圆点进行指示当前页，所以封装了一个IndicatorView
    @BindView(R.id.indicatorView)
    IndicatorView indicatorView;

    //数据源
    private List<FloorCellDataBean> dataList;

    //适配器
    private FloorBannerAdapter bannerAdapter;

    //数据为空时,不用ViewPager做显示,做显示的是一个Image
    @BindView(R.id.defaultView)
    ImageView defaultView;

    /**
     * Kept for JumpUtils in onItemClick.
     */
    private Context context;

    public ShopHomeBannerView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ShopHomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ShopHomeBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // inflate attaches the layout to this view, so the bind that follows finds the pager,
        // indicator and default image inside it.
        inflate(context, R.layout.banner_view_pager, this);
        ButterKnife.bind(this);
        this.context = context;
        //添加ViewPager监听
        autoScrollViewPager.addOnPageChangeListener(new PageChangeListener());
    }

    /**
     * ViewPager监听
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            //IndicatorView选中对应的点
            if (indicatorView != null && CollectionUtils.size(dataList) > 0) {
                // Pager positions run far past the list size in infinite mode, so the dot index is
                // taken modulo the size: page 100003 with 4 items selects dot 3.
                indicatorView.setItemSelected(position % CollectionUtils.size(dataList));
            }
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position from the adapter's click callback indexes dataList directly; a null cell or
        // a cell without a jump target does nothing.
        FloorCellDataBean cell = dataList.get(position);
        if (cell == null || cell.getJump() == null) return;
        JumpUtils.jumpFromCell(context, cell);
    }

    // 设置数据接口
    public void setDataList(List<FloorCellDataBean> dataList) {
        // For a null or empty list the pager stops and turns INVISIBLE (it keeps its space), the
        // default image appears and the dots are removed.
        if (CollectionUtils.isEmpty(dataList)) {
            //数据源为空,不出发ViewPager,使用ImageView进行显示默认数据
            this.dataList = dataList;
            autoScrollViewPager.stopAutoScroll();
            autoScrollViewPager.setVisibility(INVISIBLE);
            defaultView.setVisibility(VISIBLE);
            indicatorView.setVisibility(View.GONE);
        } else if (CollectionUtils.isNotEmpty(dataList) && this.dataList != dataList) {
            //更新数据源
            this.dataList = dataList;
            autoScrollViewPager.stopAutoScroll();
            defaultView.setVisibility(INVISIBLE);
            autoScrollViewPager.setVisibility(VISIBLE);
            // Each new list gets a fresh infinite adapter, with this view as its item-click
            // listener.
            bannerAdapter = new FloorBannerAdapter(getContext(), this.dataList).setInfinite(true);
            bannerAdapter.setOnItemClickListener(this);
            //设置滚动时间间隔
            autoScrollViewPager.setInterval(3000L);
            //设置滚动方式
            autoScrollViewPager.setSlideBorderMode(1);
            //将数据和逻辑交给适配器
            autoScrollViewPager.setAdapter(bannerAdapter);
            int value = CollectionUtils.size(this.dataList);
            // Starts near position 100000 at a multiple of the list size so the first page shows
            // item 0 and there is room to scroll backwards: with 3 items, 100000 % 3 = 1, giving
            // 99999, which maps to item 0.
            autoScrollViewPager.setCurrentItem(100000 - 100000 % value);
            //使用IndicatorView通知更新
            indicatorView.setDots(value, R.drawable.indicator_dot_selector);
            //更新自定义适配器
            bannerAdapter.notifyDataSetChanged();
            // A single item hides the dots and turns off both auto and manual scrolling; two or
            // more show the dots and start auto scrolling every 3000 ms.
            if (value <= 1) {
                //数据只有1个,不显示点,并且取消滚动功能
                indicatorView.setVisibility(View.GONE);
                autoScrollViewPager.stopAutoScroll();
                autoScrollViewPager.setScrollable(false);
            } else {
                //数据不只1个,显示点,并且开启滚动功能
                indicatorView.setVisibility(View.VISIBLE);
                indicatorView.setDots(value, R.drawable.indicator_dot_selector);
                autoScrollViewPager.startAutoScroll();
                autoScrollViewPager.setScrollable(true);
            }
        }
    }
}
