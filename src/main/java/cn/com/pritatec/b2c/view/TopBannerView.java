/*
 * Shows an auto-scrolling banner of floor cells with a dot indicator, or a fallback image when the
 * list is empty. Each constructor inflates the layout and binds it through initView. setDataList
 * then either shows the fallback or builds an infinite FloorBannerAdapter and positions the pager.
 * Taps come back through onItemClick, which hands the cell to JumpUtils. IndicatorPageListener
 * maps the pager's large page index onto a dot.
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

public class TopBannerView extends FrameLayout implements AdapterView.OnItemClickListener {
    private Context context;
    @BindView(R.id.autoScrollViewPager)
    AutoScrollViewPager autoScrollViewPager;
    @BindView(R.id.indicatorView)
    IndicatorView indicatorView;
    @BindView(R.id.defaultView)
    ImageView defaultView;

    private FloorBannerAdapter bannerAdapter;

    /**
     * The list on show; setDataList compares it by reference so it can skip rebuilding for the
     * same instance.
     */
    private List<FloorCellDataBean> dataList;
    public TopBannerView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public TopBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public TopBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.banner_view_pager, this);
        // Must follow inflate, since the bound views exist only once the layout has been inflated
        // into this frame.
        ButterKnife.bind(this);
        this.context = context;
        autoScrollViewPager.addOnPageChangeListener(new IndicatorPageListener());
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into dataList; a null cell or one without a jump
        // is ignored.
        FloorCellDataBean bean = dataList.get(position);
        if (null != bean && null != bean.getJump()) {
            JumpUtils.jumpFromCell(context,bean);
        }
    }

    public void setDataList(List<FloorCellDataBean> dataList) {
        // Empty input stops scrolling and shows defaultView; INVISIBLE keeps the pager's layout
        // space.
        if (CollectionUtils.isEmpty(dataList)) {
            this.dataList = dataList;
            autoScrollViewPager.stopAutoScroll();
            autoScrollViewPager.setVisibility(INVISIBLE);
            defaultView.setVisibility(VISIBLE);
            indicatorView.setVisibility(GONE);
        } else if (CollectionUtils.isNotEmpty(dataList) && this.dataList != dataList) {
            this.dataList = dataList;
            autoScrollViewPager.stopAutoScroll();

            defaultView.setVisibility(INVISIBLE);
            autoScrollViewPager.setVisibility(VISIBLE);

            bannerAdapter = new FloorBannerAdapter(getContext(), this.dataList).setInfinite(true);
            bannerAdapter.setOnItemClickListener(this);
            autoScrollViewPager.setInterval(3000);
            autoScrollViewPager.setSlideBorderMode(1);
            autoScrollViewPager.setAdapter(bannerAdapter);

            // 起始位置固定在整数
            int count = CollectionUtils.size(this.dataList);
            // For count 3, 100000 % 3 is 1, so the start is 99999. That is a multiple of 3, which
            // onPageSelected reduces to dot 0, and it leaves many pages to swipe back through.
            autoScrollViewPager.setCurrentItem(100000 - 100000 % count);
            indicatorView.setDots(count, R.drawable.indicator_dot_selector);
            bannerAdapter.notifyDataSetChanged();
            // A single cell neither auto-scrolls nor accepts swipes, and its indicator is hidden.
            if (count <= 1) {
                indicatorView.setVisibility(GONE);
                autoScrollViewPager.stopAutoScroll();
                autoScrollViewPager.setScrollable(false);
            } else {
                indicatorView.setVisibility(VISIBLE);
                indicatorView.setDots(count, R.drawable.indicator_dot_selector);
                autoScrollViewPager.startAutoScroll();
                autoScrollViewPager.setScrollable(true);
            }
        }
    }

    private class IndicatorPageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The size check avoids a modulo by zero before any list is set or after an empty one;
            // for example, page 100001 with 3 cells selects dot 2.
            if (null != indicatorView && CollectionUtils.size(dataList) > 0) {
                indicatorView.setItemSelected(position % CollectionUtils.size(dataList));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
