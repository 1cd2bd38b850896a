/*
 * Banner carousel. setDataList either shows a default image for an empty list, or builds an
 * infinite FloorBannerAdapter over the items, starts it near the middle of the virtual pages,
 * auto-scrolls it and shows one dot per item. Virtual page numbers are reduced modulo the list
 * size in two places: by the adapter when it binds pages and reports clicks, and by the page
 * listener here when it picks the dot. A click arrives in onItemClick with the real list index and
 * opens a web page when the item's jump target maps to Web.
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

import cn.com.pritatec.b2c.common.CommonWebViewActivity;
import cn.com.pritatec.libs.b2c.data.code.CodeMap;
import cn.com.pritatec.libs.b2c.data.response.FloorCellDataBean;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.ToastUtils;

import java.util.List;

/**
 * banner轮播图
 */

public class DJBannerView extends FrameLayout implements AdapterView.OnItemClickListener {

    private Context context;

    @BindView(R.id.autoScrollViewPager)
    AutoScrollViewPager autoScrollViewPager;
    @BindView(R.id.indicatorView)
    IndicatorView indicatorView;
    @BindView(R.id.defaultView)
    ImageView defaultView;

    private FloorBannerAdapter adapter;
    /**
     * Last list passed to setDataList. It is compared by reference to skip a rebuild, and the page
     * listener reads its size for the dot index.
     */
    private List<FloorCellDataBean> dataList;

    public DJBannerView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public DJBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DJBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.banner_view_pager, this);
        ButterKnife.bind(this);
        this.context = context;
        autoScrollViewPager.addOnPageChangeListener(new IndicatorPageListener());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is already the real list index, because the adapter maps it through
        // toRealPosition before calling back.
        FloorCellDataBean bean = dataList.get(position);
        if (bean != null && bean.getJump() != null) {
            final CodeMap.ToEnum toEnum = CodeMap.ToEnum.get(bean.getJump().getTo());
            if (toEnum != null) {
                // Only Web is handled, so any other known target does nothing, while an
                // unrecognised target shows a failure toast instead.
                switch (toEnum) {
                    case Web:
                        CommonWebViewActivity.launch(context, bean.getJump().getParams().getUrl(), bean.getTitle(), true);
                        break;
                }
            } else {
                ToastUtils.show("跳转失败");
            }
        }
    }

    private class IndicatorPageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i2) {

        }

        @Override
        public void onPageSelected(int i) {
            // The size check keeps the modulo from dividing by zero; with 3 items, page 100001
            // selects dot 2.
            if (indicatorView != null && CollectionUtils.size(dataList) > 0) {
                indicatorView.setItemSelected(i % CollectionUtils.size(dataList));
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    public void setDataList(List<FloorCellDataBean> dataList) {
        // For null or empty input the list is still stored, the pager is stopped and hidden, the
        // default image is shown and the dots are hidden.
        if (CollectionUtils.isEmpty(dataList)) {
            this.dataList = dataList;
            autoScrollViewPager.stopAutoScroll();
            autoScrollViewPager.setVisibility(INVISIBLE);
            defaultView.setVisibility(VISIBLE);
            indicatorView.setVisibility(GONE);
        } else if (CollectionUtils.isNotEmpty(dataList)) {
            // Passing the same list object again returns early, so changes made to it in place are
            // not shown.
            if (this.dataList == dataList) return;
            this.dataList = dataList;
            autoScrollViewPager.stopAutoScroll();
            defaultView.setVisibility(INVISIBLE);
            autoScrollViewPager.setVisibility(VISIBLE);
            adapter = new FloorBannerAdapter(getContext(), this.dataList).setInfinite(true);
            adapter.setOnItemClickListener(this);
            autoScrollViewPager.setInterval(3000);
            autoScrollViewPager.setSlideBorderMode(1);
            autoScrollViewPager.setAdapter(adapter);
            final int size = CollectionUtils.size(this.dataList);
            // 从虚拟页数的中间、第一张图处开始，便于向两侧滑动
            autoScrollViewPager.setCurrentItem(100000 - 100000 % size);
            indicatorView.setDots(size, R.drawable.indicator_dot_selector);
            adapter.notifyDataSetChanged();
            // A single image gets no dots, no auto-scroll and no cycling.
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
