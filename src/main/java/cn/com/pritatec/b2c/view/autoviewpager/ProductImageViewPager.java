/*
 * Product image carousel. setDataList either shows a default image for an empty list, or builds an
 * infinite ProductBannerAdapter over the URL list, starts it near the middle of the virtual pages
 * and auto-scrolls it. The page listener turns each selected virtual page into a dot index by
 * taking it modulo the list size. Fields are bound by ButterKnife in init, so they are ready once
 * a constructor returns.
 */
package cn.com.pritatec.b2c.view.autoviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;

import java.util.List;

/**
 * 商品图片轮播图
 */
public class ProductImageViewPager extends FrameLayout implements AdapterView.OnItemClickListener {

    @BindView(R.id.autoScrollViewPager)
    AutoScrollViewPager autoScrollViewPager;
    @BindView(R.id.indicatorView)
    IndicatorView indicatorView;
    @BindView(R.id.defaultView)
    ImageView defaultView;

    private ProductBannerAdapter adapter;
    /**
     * Current list. Its reference is compared to skip rebuilds, and its size drives the dot
     * mapping.
     */
    private List<String> dataList;

    public ProductImageViewPager(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ProductImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ProductImageViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.product_image_view_pager_inner, this);
        ButterKnife.bind(this);
        // The listener is added once and reads dataList at call time, so it follows lists set
        // later.
        autoScrollViewPager.addOnPageChangeListener(new IndicatorPageListener());
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    private class IndicatorPageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i2) {

        }

        @Override
        public void onPageSelected(int i) {
            // Checking the size first keeps the modulo below from dividing by zero.
            if (indicatorView != null && CollectionUtils.size(dataList) > 0) {
                indicatorView.setItemSelected(i % CollectionUtils.size(dataList));
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    public void setDataList(List<String> dataList) {
        // For null or empty input the list is still stored, the pager stops and hides, the default
        // image shows and the dots are hidden.
        if (CollectionUtils.isEmpty(dataList)) {
            this.dataList = dataList;
            autoScrollViewPager.stopAutoScroll();
            autoScrollViewPager.setVisibility(INVISIBLE);
            defaultView.setVisibility(VISIBLE);
            indicatorView.setVisibility(GONE);
        } else if (CollectionUtils.isNotEmpty(dataList)) {
            // The same list object passed twice returns early, so changes made to it in place are
            // not shown.
            if (this.dataList == dataList) return;
            this.dataList = dataList;
            autoScrollViewPager.stopAutoScroll();
            defaultView.setVisibility(INVISIBLE);
            autoScrollViewPager.setVisibility(VISIBLE);
            adapter = new ProductBannerAdapter(getContext(), this.dataList).setInfinite(true);
            adapter.setOnItemClickListener(this);
            autoScrollViewPager.setInterval(3000);
            autoScrollViewPager.setSlideBorderMode(1);
            autoScrollViewPager.setAdapter(adapter);
            final int size = CollectionUtils.size(this.dataList);
            // 从虚拟页数的中间、第一张图处开始，便于向两侧滑动
            autoScrollViewPager.setCurrentItem(100000 - 100000 % size);
            indicatorView.setDots(size, R.drawable.indicator_dot_selector);
            adapter.notifyDataSetChanged();
            // One image means no indicator, no cycling and no auto-scroll.
            if (size <= 1) {
                indicatorView.setVisibility(GONE);
                autoScrollViewPager.stopAutoScroll();
                autoScrollViewPager.setCycleEnabled(false);
            } else {
                indicatorView.setVisibility(VISIBLE);
                indicatorView.setDots(size, R.drawable.indicator_dot_selector);
                autoScrollViewPager.startAutoScroll();
                autoScrollViewPager.setCycleEnabled(true);
            }
        }
    }

}
