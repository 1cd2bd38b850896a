/*
 * Turns response beans into flat lists of view items, where each item carries a style or type that
 * tells a list view which row layout to use. The home page mapper expands each floor into head,
 * divider, main, sub-floor and margin rows in a fixed order. The recommend mapper splits products
 * into rows of three. The merchant mapper pairs a shop row with at most one product row. The shop
 * home mapper wraps each part in a ShopHomeData. Most mappers return null on null or empty input,
 * but the merchant mapper always returns a list.
 */
package cn.com.pritatec.libs.b2c.data.view;

import cn.com.pritatec.libs.b2c.data.code.CodeMap;
import cn.com.pritatec.libs.b2c.data.response.FloorCellDataBean;
import cn.com.pritatec.libs.b2c.data.response.FloorsData;
import cn.com.pritatec.libs.b2c.data.response.MerchantExchangeData;
import cn.com.pritatec.libs.b2c.data.response.Recommend;
import cn.com.pritatec.libs.b2c.data.response.ShopHomeBean;
import cn.com.pritatec.libs.b2c.data.response.ShopHomeFloorsBean;
import cn.com.pritatec.libs.b2c.data.response.SubFloorsBean;

import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class Mapping {

    /**
     * Returns null when floorsData is null; otherwise copies the header fields and picks the
     * background colour.
     */
    private static FloorHeadViewItem getFloorHead(FloorsData floorsData) {
        FloorHeadViewItem floorHead = null;
        if (floorsData != null) {
            floorHead = new FloorHeadViewItem();
            floorHead.setFloorName(floorsData.getFloorName());
            floorHead.setFloorIcon(floorsData.getFloorIcon());
            floorHead.setFloorNameColor(floorsData.getFloorNameColor());
            floorHead.setFloorTitleAlign(floorsData.getFloorTitleAlign());
            floorHead.setMoreIcon(floorsData.getMoreIcon());
            floorHead.setMoreName(floorsData.getMoreName());
            floorHead.setMoreNameColor(floorsData.getMoreNameColor());
            floorHead.setMoreJump(floorsData.getMoreJump());
            // 推荐楼层为灰色背景色，其他楼层白色背景色
            if (floorsData.getFloorType() != null &&
                    CodeMap.FloorType.Recommend == CodeMap.FloorType.get(floorsData.getFloorType())) {
                // Reached only for a non-null floor type that CodeMap.FloorType.get resolves to
                // Recommend; a null type skips the lookup and takes the white branch.
                floorHead.setBackgroundColor("#F3F3F3");
            } else {
                floorHead.setBackgroundColor("#ffffff");
            }
        }
        return floorHead;
    }

    /**
     * 底部提示
     *
     * @return 视图集合
     */
    public static List<ViewFloorItem> getHomePageHint() {
        // Always returns a list of one item whose only content is the HomePageHint style.
        ArrayList<ViewFloorItem> viewFloorItemList = CollectionUtils.newArrayList();
        ViewFloorItem viewFloorItem = new ViewFloorItem();
        viewFloorItem.setFloorStyle(CodeMap.FloorStyle.HomePageHint);
        viewFloorItemList.add(viewFloorItem);
        return viewFloorItemList;
    }

    /**
     * Recommend 推荐视图模型
     *
     * @param recommend 响应数据
     * @return 推荐视图模型列表
     */
    public static ArrayList<ViewFloorItem> toListViewFloorItem(Recommend recommend) {
        // Stays null, not empty, when recommend is null or has no cell data, so callers must check
        // for null.
        ArrayList<ViewFloorItem> viewFloorItemList = null;
        if (recommend != null && !CollectionUtils.isEmpty(recommend.getFloorCellData())) {
            viewFloorItemList = CollectionUtils.newArrayList();

            // For example 7 products give countTotal 2 and countRemainder 1, so the result is rows
            // [0,3), [3,6) and [6,7).
            int size = recommend.getFloorCellData().size();
            int countTotal = size / 3;
            int countRemainder = size % 3;

            // 推荐数据少于3个为一组
            if (countTotal == 0) {
                // With fewer than three products the whole list becomes one row; for 2 products
                // this yields a single item holding both.
                ViewFloorItem viewFloorItem = new ViewFloorItem();
                viewFloorItem.setFloorStyle(CodeMap.FloorStyle.Recommend);
                viewFloorItem.setFloorCellData(recommend.getFloorCellData());
                viewFloorItemList.add(viewFloorItem);
            }

            // 为商品分组，每组分3个，
            if (countTotal > 0) {
                for (int i = 0; i < countTotal; i++) {
                    ViewFloorItem viewFloorItem = new ViewFloorItem();
                    viewFloorItem.setFloorStyle(CodeMap.FloorStyle.Recommend);
                    // subList returns a view backed by the response list, so structural changes to
                    // that list later can break these rows.
                    viewFloorItem.setFloorCellData(recommend.getFloorCellData().subList(i * 3, (i + 1) * 3));
                    viewFloorItemList.add(viewFloorItem);
                }
            }

            // 添加商品数与3的余数
            if (countRemainder > 0 && countTotal > 0) {
                // Requires countTotal greater than 0 because the short case above already placed
                // every product; 6 products give two full rows and no extra row.
                ViewFloorItem viewFloorItem = new ViewFloorItem();
                viewFloorItem.setFloorStyle(CodeMap.FloorStyle.Recommend);
                viewFloorItem.setFloorCellData(recommend.getFloorCellData().subList(size - countRemainder, size));
                viewFloorItemList.add(viewFloorItem);
            }
        }
        return viewFloorItemList;
    }

    /**
     * 首页楼层接口数据之视图模型
     *
     * @param floors 相应数据
     * @return 视图模型集合
     */
    public static ArrayList<ViewFloorItem> toListViewFloorItem(List<FloorsData> floors) {
        // Returns null when floors is null or empty, mirroring the recommend mapper.
        ArrayList<ViewFloorItem> viewFloorItemList = null;
        if (!CollectionUtils.isEmpty(floors)) {
            viewFloorItemList = CollectionUtils.newArrayList();
            int len = floors.size();
            for (int i = 0; i < len; i++) {
                FloorsData fd = floors.get(i);
                // Null floors are skipped and add no rows at all, not even a margin row.
                if (fd != null) {
                    // 头部
                    if (StringUtils.equals("1", fd.getHeadType())) {
                        // A head type of "1" adds two rows, a FloorHead row and then a SpiltColumn
                        // divider.
                        ViewFloorItem viewFloorItem = new ViewFloorItem();
                        viewFloorItem.setFloorHead(getFloorHead(fd));
                        viewFloorItem.setFloorStyle(CodeMap.FloorStyle.FloorHead);
                        viewFloorItemList.add(viewFloorItem);

                        // 分割条
                        ViewFloorItem viewFloorItemDiv = new ViewFloorItem();
                        // Builds a second, separate FloorHeadViewItem so the divider row does not
                        // share the header row's instance.
                        viewFloorItemDiv.setFloorHead(getFloorHead(fd));
                        viewFloorItemDiv.setFloorStyle(CodeMap.FloorStyle.SpiltColumn);
                        viewFloorItemList.add(viewFloorItemDiv);
                    }
                    // 内容
                    if (fd.getContent() != null) {
                        // 主楼层
                        if (CollectionUtils.isNotEmpty(fd.getContent().getFloorCellData())) {
                            List<FloorCellDataBean> floorCellDataList = fd.getContent().getFloorCellData();
                            ViewFloorItem viewFloorItem = new ViewFloorItem();
                            // The main row is added only when the content has cell data, and its
                            // style depends on the floor type.
                            viewFloorItem.setFloorCellData(floorCellDataList);
                            // 顶部广告整合
                            if (fd.getFloorType() != null &&
                                    CodeMap.FloorType.Banner == CodeMap.FloorType.get(fd.getFloorType())) {
                                // Banner and Channel floor types override the style named in the
                                // content; any other type uses the content's own style string.
                                viewFloorItem.setFloorStyle(CodeMap.FloorStyle.TopBanner);
                            }
                            // 首页栏目整合
                            else if (fd.getFloorType() != null && CodeMap.FloorType.Channel == CodeMap.FloorType.get(fd.getFloorType())) {
                                viewFloorItem.setFloorStyle(CodeMap.FloorStyle.Channel);
                            }
                            // 其他
                            else {
                                // Uses the style string from the content, resolved through
                                // CodeMap.FloorStyle.get.
                                viewFloorItem.setFloorStyle(CodeMap.FloorStyle.get(fd.getContent().getFloorStyle()));
                            }

                            viewFloorItemList.add(viewFloorItem);
                        }

                        // 子楼层
                        if (CollectionUtils.isNotEmpty(fd.getContent().getSubFloors())) {
                            // Each sub-floor becomes its own row after the main row, keeping its
                            // own cell data and style.
                            for (SubFloorsBean sfd : fd.getContent().getSubFloors()) {
                                ViewFloorItem viewFloorItem = new ViewFloorItem();
                                viewFloorItem.setFloorCellData(sfd.getFloorCellData());
                                viewFloorItem.setFloorStyle(CodeMap.FloorStyle.get(sfd.getFloorStyle()));
                                viewFloorItemList.add(viewFloorItem);
                            }
                        }

                        // 底部留白
                        ViewFloorItem viewFloorItemMargin = new ViewFloorItem();
                        // Added for every floor whose content is non-null, even if it had no cell
                        // data and no sub-floors. A floor with a header, cell data and two
                        // sub-floors therefore gives six rows: head, divider, main, two sub-floors
                        // and margin.
                        viewFloorItemMargin.setFloorStyle(CodeMap.FloorStyle.MarginBottom);
                        viewFloorItemMargin.setMarginBottom(fd.getMarginBottom());
                        viewFloorItemList.add(viewFloorItemMargin);
                    }
                }
            }
        }
        // Rows appear in the same order as the input floors.
        return viewFloorItemList;
    }

    /**
     * 可赋：MerchantExchangeData 视图模型
     *
     * @param merchantExchangeDataList 响应数据
     * @param isMyPostIdMapping        查询表示 true 我赋的码：商铺信息 + 当前用户赋的码商品信息
     * @return 可赋码商家列表视图模型
     */
    public static List<ViewMerchantExchangeItem> toListViewMerchantExchangeItem(List<MerchantExchangeData> merchantExchangeDataList, boolean isMyPostIdMapping) {
        // Created up front, so the result is never null; empty input with isMyPostIdMapping false
        // gives a list holding only the hint row.
        List<ViewMerchantExchangeItem> items = CollectionUtils.newArrayList();

        // 映射公用部分
        if (CollectionUtils.isNotEmpty(merchantExchangeDataList)) {
            for (MerchantExchangeData m : merchantExchangeDataList) {
                ViewMerchantExchangeItem shopInfoItem = new ViewMerchantExchangeItem();
                shopInfoItem.setFloorStyle(CodeMap.MerchantExchangeFloorStyle.ShopInfo);
                shopInfoItem.setLocationStr(m.getLocationStr());
                shopInfoItem.setProductNum(m.getProductNum());
                shopInfoItem.setShopId(m.getShopId());
                shopInfoItem.setShopLogo(m.getShopLogo());
                shopInfoItem.setShopName(m.getShopName());
                items.add(shopInfoItem);

                // A merchant with no products gets only its shop row and no product row.
                if (CollectionUtils.isNotEmpty(m.getProductList())) {
                    ViewMerchantExchangeItem productItem = new ViewMerchantExchangeItem();
                    productItem.setFloorStyle(CodeMap.MerchantExchangeFloorStyle.ProductInfo);
                    // 最多显示3件商品
                    if (m.getProductList().size() > 3) {
                        // For 5 products, only indexes 0 to 2 are kept, as a view of the response
                        // list.
                        productItem.setProductList(m.getProductList().subList(0, 3));
                    } else {
                        productItem.setProductList(m.getProductList());
                    }
                    items.add(productItem);
                }
            }
        }

        // 非个人身份用户底部赋商品id提示，个人身份隐藏
        if (!isMyPostIdMapping) {
            // Appended once, after all merchants, and only when isMyPostIdMapping is false.
            ViewMerchantExchangeItem viewMerchantExchangeItem = new ViewMerchantExchangeItem();
            viewMerchantExchangeItem.setFloorStyle(CodeMap.MerchantExchangeFloorStyle.HomePageHint);
            items.add(viewMerchantExchangeItem);
        }

        // With isMyPostIdMapping true and empty input, this returns an empty list.
        return items;
    }

    public static ArrayList<ShopHomeItem> toListViewShopHomeItem(ShopHomeBean shopHomeBean) {

        // Stays null when shopHomeBean is null; otherwise the list always starts with a background
        // row and ends with a hint row.
        ArrayList<ShopHomeItem> shopHomeItemList = null;
        if (shopHomeBean != null) {
            shopHomeItemList = CollectionUtils.newArrayList();
            // 背景
            ShopHomeItem shopHomeItem = new ShopHomeItem();
            // The background row is added even when getShopInfo returns null.
            ShopHomeData shopHomeData = new ShopHomeData();
            shopHomeData.setShopInfoBean(shopHomeBean.getShopInfo());
            shopHomeItem.setShopHomeData(shopHomeData);
            shopHomeItem.setFloorType(CodeMap.FloorType.BackGround);
            shopHomeItemList.add(shopHomeItem);

            // Adds the banner row only when the banner list is non-null; an empty banner list
            // still adds a row.
            if (shopHomeBean.getBanner() != null) {
                // Banner
                ShopHomeItem shopHomeBannerItem = new ShopHomeItem();
                ShopHomeData shopHomeBannerData = new ShopHomeData();
                shopHomeBannerData.setBannerBean(shopHomeBean.getBanner());
                shopHomeBannerItem.setShopHomeData(shopHomeBannerData);
                shopHomeBannerItem.setFloorType(CodeMap.FloorType.Banner);
                shopHomeItemList.add(shopHomeBannerItem);
            }

            // One Floors row per floor bean, in order; a banner plus two floors gives five rows in
            // total.
            if (CollectionUtils.isNotEmpty(shopHomeBean.getFloors())) {
                for (ShopHomeFloorsBean shopHomeFloorsBean : shopHomeBean.getFloors()) {
                    // 楼层
                    ShopHomeItem shopHomeFloorsItem = new ShopHomeItem();
                    ShopHomeData shopHomeFloorsData = new ShopHomeData();
                    shopHomeFloorsData.setShopHomeFloorsBean(shopHomeFloorsBean);
                    shopHomeFloorsItem.setFloorType(CodeMap.FloorType.Floors);
                    shopHomeFloorsItem.setShopHomeData(shopHomeFloorsData);
                    shopHomeItemList.add(shopHomeFloorsItem);
                }
            }
            // 底部提示
            ShopHomeItem shopHomeBottomItem = new ShopHomeItem();
            // The hint row carries no ShopHomeData, so getShopHomeData returns null for it.
            shopHomeBottomItem.setFloorType(CodeMap.FloorType.HomePageHint);
            shopHomeItemList.add(shopHomeBottomItem);
        }
        return shopHomeItemList;
    }
}
