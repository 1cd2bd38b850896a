/*
 * A banner frame that pages through floor cells in an auto-scrolling, looping pager, with a dot
 * indicator and a placeholder image for the empty case. setDataList switches between two states:
 * an empty or null list hides the pager and shows the placeholder, while a new non-empty list
 * rebuilds the adapter and restarts scrolling. The page listener maps the pager's large page
 * numbers back to dot positions by remainder. Taps on a cell come through the adapter to
 * onItemClick, which hands cells that carry jump data to JumpUtils.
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

public class OtherBannerView extends FrameLayout implements AdapterView.OnItemClickListener {

    @BindView(R.id.autoScrollViewPager)
    AutoScrollViewPager autoScrollViewPager;

    @BindView(R.id.indicatorView)
    IndicatorView indicatorView;

    @BindView(R.id.defaultView)
    ImageView defaultView;

    private FloorBannerAdapter bannerAdapter;

    private List<FloorCellDataBean> dataList;

    /**
     * Kept from initView so that onItemClick can launch jumps.
     */
    private Context context;

    public OtherBannerView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public OtherBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public OtherBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {

        inflate(context, R.layout.banner_view_pager, this);
        ButterKnife.bind(this);
        this.context = context;

        // Registered once here, so the indicator follows pages across every later setDataList
        // call.
        autoScrollViewPager.addOnPageChangeListener(new PageChangeListener());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Cells that are null or carry no jump data are ignored.
        FloorCellDataBean floorCellDataBean = dataList.get(position);
        if (floorCellDataBean != null && floorCellDataBean.getJump() != null) {
            JumpUtils.jumpFromCell(context, floorCellDataBean);
        }
    }


    public void setDataList(List<FloorCellDataBean> dataList) {

        // The empty or null list is stored too, so the next non-empty list always differs by
        // reference and is shown.
        if (CollectionUtils.isEmpty(dataList)) {
            this.dataList = dataList;
            autoScrollViewPager.stopAutoScroll();
            autoScrollViewPager.setVisibility(INVISIBLE);
            defaultView.setVisibility(VISIBLE);
            indicatorView.setVisibility(GONE);
        } else if (CollectionUtils.isNotEmpty(dataList) && OtherBannerView.this.dataList != dataList) {
            OtherBannerView.this.dataList = dataList;
            // Scrolling is stopped before the new adapter goes in, and it is restarted below only
            // when there is more than one item.
            autoScrollViewPager.stopAutoScroll();
            defaultView.setVisibility(INVISIBLE);
            autoScrollViewPager.setVisibility(VISIBLE);


            bannerAdapter = new FloorBannerAdapter(getContext(), OtherBannerView.this.dataList)
                    .setInfinite(true);
            bannerAdapter.setOnItemClickListener(this);
            // The pager advances every 3000 ms while auto-scroll runs.
            autoScrollViewPager.setInterval(3000);
            autoScrollViewPager.setSlideBorderMode(1);
            autoScrollViewPager.setAdapter(bannerAdapter);
            // Example: with 3 items, size is 3 and the start page is 100000 - 100000 % 3 = 99999,
            // which is 0 mod 3.
            int size = CollectionUtils.size(OtherBannerView.this.dataList);
            // start far into the infinite pager, on a page that maps to the first item
            autoScrollViewPager.setCurrentItem(100000 - (100000 % size));
            indicatorView.setDots(size, R.drawable.indicator_dot_selector);
            bannerAdapter.notifyDataSetChanged();
            // A single item shows no dots and can be neither swiped nor auto-scrolled; two or more
            // items show dots and start auto-scroll.
            if (size <= 1) {
                indicatorView.setVisibility(GONE);
                autoScrollViewPager.stopAutoScroll();
                autoScrollViewPager.setScrollable(false);
            } else {
                indicatorView.setVisibility(VISIBLE);
                indicatorView.setDots(size, R.drawable.indicator_dot_selector);
                autoScrollViewPager.startAutoScroll();
                autoScrollViewPager.setScrollable(true);
            }
        }

    }

    // keeps the indicator in step with the selected page
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // The update is skipped when the indicator is unbound or no data is stored.
            if (indicatorView == null || CollectionUtils.size(dataList) <= 0) {
                return;
            }
            // Example: with 4 items, page 100002 selects dot 2.
            indicatorView.setItemSelected(position % CollectionUtils.size(dataList));
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }


}
