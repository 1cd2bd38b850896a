/*
 * Builds a shop's home page as a list with several row types, where each ShopHomeItem's floor type
 * picks the row layout, the view type and how the row is filled. Background rows get the shop
 * info, and banner rows turn banner beans into cells for the banner pager. Floor rows pass their
 * floor data to a ShopHomeFloorLayout. getLayoutId, getItemViewType and convert must agree on each
 * item's type, because a recycled view is only reused for rows of the same view type.
 */
package cn.com.pritatec.b2c.adapter;

import android.content.Context;

import cn.com.pritatec.b2c.view.ShopHomeBannerView;
import cn.com.pritatec.b2c.view.ShopHomeFloorLayout;
import cn.com.pritatec.b2c.view.ShopInfoLayout;
import cn.com.pritatec.libs.b2c.data.code.CodeMap;
import cn.com.pritatec.libs.b2c.data.response.BannerBean;
import cn.com.pritatec.libs.b2c.data.response.FloorCellDataBean;
import cn.com.pritatec.libs.b2c.data.view.ShopHomeItem;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.CollectionUtils;

import java.util.List;

public class ShopHomeAdapter extends CommonAdapter {

    public ShopHomeAdapter(Context context, List datas) {
        super(context, datas);
    }

    public int getFloorLayout(int position, ShopHomeItem shopHomeItem) {
        // A null floor type, or any type not listed below, falls back to the mismatch layout.
        int layoutId = R.layout.view_mis_matching_layout;
        CodeMap.FloorType floorType = shopHomeItem.getFloorType();
        if (null != floorType) {
            switch (floorType) {
                case BackGround:
                    layoutId = R.layout.view_shop_home_background;
                    break;
                case Banner:
                    layoutId = R.layout.view_shop_home_banner;
                    break;
                case Floors:
                    layoutId = R.layout.view_shop_home_floor;
                    break;
                case HomePageHint:
                    // HomePageHint gets a layout here, but bindFloor has no case for it, so the
                    // hint row is shown as inflated.
                    layoutId = R.layout.view_home_page_bottom_hint;
                    break;
            }
        }
        return layoutId;
    }

    @Override
    public int getLayoutId(int position, Object item) {
        return getFloorLayout(position, (ShopHomeItem) item);
    }

    @Override
    public void convert(ViewHolder holder, Object item) {
        bindFloor(holder, (ShopHomeItem) item);
    }

    /**
     * A null floor type gets its own view type after those of the FloorType constants. Every view
     * type must lie between 0 and getViewTypeCount() - 1, as the list view requires.
     */
    public int getViewType(int position, ShopHomeItem shopHomeItem) {
        if (null == shopHomeItem.getFloorType()) {
            return CodeMap.FloorType.values().length;
        }
        return shopHomeItem.getFloorType().getViewType();
    }

    public void bindFloor(ViewHolder holder, ShopHomeItem shopHomeItem) {
        // A null floor type binds nothing, leaving the mismatch layout as inflated.
        if (null != shopHomeItem.getFloorType()) {
            switch (shopHomeItem.getFloorType()) {
                case BackGround:
                    ShopInfoLayout infoLayout = (ShopInfoLayout) holder.getView(R.id.shopInfo);
                    // Shop info is set only when both the home data and its shop info are present.
                    if (null != shopHomeItem.getShopHomeData() && null != shopHomeItem.getShopHomeData().getShopInfoBean()) {
                        infoLayout.setData(shopHomeItem.getShopHomeData().getShopInfoBean());
                    }
                    break;
                case Banner:
                    ShopHomeBannerView bannerView = (ShopHomeBannerView) holder.getView(R.id.bannerViewPager);
                    if (null != shopHomeItem.getShopHomeData()) {
                        if (CollectionUtils.isNotEmpty(shopHomeItem.getShopHomeData().getBannerBean())) {
                            // Each banner is copied into a new cell with only its image URL and
                            // jump, so three banners give a three-cell list. An empty or missing
                            // banner list skips setDataList.
                            List<FloorCellDataBean> floorCellDataBeanList = CollectionUtils.newArrayList();
                            for (BannerBean bannerBean : shopHomeItem.getShopHomeData().getBannerBean()) {
                                FloorCellDataBean floorCellDataBean = new FloorCellDataBean();
                                floorCellDataBean.setImgUrl(bannerBean.getImgUrl());
                                floorCellDataBean.setJump(bannerBean.getJump());
                                floorCellDataBeanList.add(floorCellDataBean);
                            }
                            bannerView.setDataList(floorCellDataBeanList);
                        }
                    }
                    break;
                case Floors:
                    ShopHomeFloorLayout floorLayout = (ShopHomeFloorLayout) holder.getView(R.id.shopHomeFloor);
                    // Floor data is passed on unchanged, and only when it is present.
                    if (null != shopHomeItem.getShopHomeData() && null != shopHomeItem.getShopHomeData().getShopHomeFloorsBean()) {
                        floorLayout.setData(shopHomeItem.getShopHomeData().getShopHomeFloorsBean());
                    }
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position, Object item) {
        return getViewType(position, (ShopHomeItem) item);
    }

    @Override
    public int getViewTypeCount() {
        // There is one view type per FloorType constant plus one for a null floor type, so adding
        // a constant raises the count automatically.
        return CodeMap.FloorType.values().length + 1;
    }
}
