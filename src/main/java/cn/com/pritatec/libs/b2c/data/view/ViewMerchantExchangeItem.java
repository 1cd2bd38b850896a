/*
 * Represents one row of the merchant list. Its floorStyle decides which fields are set: ShopInfo
 * rows carry the location, product count, shop ID, logo and name; ProductInfo rows carry only
 * productList; HomePageHint rows carry nothing else. Mapping.toListViewMerchantExchangeItem builds
 * these rows, and every setter returns this so the calls can be chained.
 */
package cn.com.pritatec.libs.b2c.data.view;

import cn.com.pritatec.libs.b2c.data.code.CodeMap;
import cn.com.pritatec.libs.b2c.data.response.MerchantExchangeData;

import java.util.List;

public class ViewMerchantExchangeItem {

    /**
     * 商家地址
     */
    private String locationStr;
    /**
     * 楼层样式，设置不同楼层样式
     */
    private CodeMap.MerchantExchangeFloorStyle floorStyle;
    /**
     * 商品信息列表，最多3个
     */
    private List<MerchantExchangeData.ProductListBean> productList;
    /**
     * 商品数量
     */
    private int productNum;
    /**
     * 店铺Id
     */
    private String shopId;
    /**
     * 店铺logo
     */
    private String shopLogo;
    /**
     * 店铺名称
     */
    private String shopName;

    public CodeMap.MerchantExchangeFloorStyle getFloorStyle() {
        return floorStyle;
    }

    public String getLocationStr() {
        return locationStr;
    }

    public List<MerchantExchangeData.ProductListBean> getProductList() {
        return productList;
    }

    public int getProductNum() {
        return productNum;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public ViewMerchantExchangeItem setFloorStyle(CodeMap.MerchantExchangeFloorStyle floorStyle) {
        this.floorStyle = floorStyle;
        return this;
    }

    public ViewMerchantExchangeItem setLocationStr(String locationStr) {
        this.locationStr = locationStr;
        return this;
    }

    public ViewMerchantExchangeItem setProductList(List<MerchantExchangeData.ProductListBean> productList) {
        this.productList = productList;
        return this;
    }

    public ViewMerchantExchangeItem setProductNum(int productNum) {
        this.productNum = productNum;
        return this;
    }

    public ViewMerchantExchangeItem setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    public ViewMerchantExchangeItem setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
        return this;
    }

    public ViewMerchantExchangeItem setShopName(String shopName) {
        this.shopName = shopName;
        return this;
    }
}
