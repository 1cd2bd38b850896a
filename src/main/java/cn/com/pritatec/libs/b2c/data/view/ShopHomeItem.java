/*
 * Pairs a CodeMap.FloorType with its ShopHomeData payload; the HomePageHint item built by Mapping
 * has no payload, so its getShopHomeData returns null.
 */
package cn.com.pritatec.libs.b2c.data.view;

import cn.com.pritatec.libs.b2c.data.code.CodeMap;

public class ShopHomeItem {

    private CodeMap.FloorType floorType;
    private ShopHomeData shopHomeData;

    public CodeMap.FloorType getFloorType() {
        return floorType;
    }

    public ShopHomeData getShopHomeData() {
        return shopHomeData;
    }

    public ShopHomeItem setFloorType(CodeMap.FloorType floorType) {
        this.floorType = floorType;
        return this;
    }

    public ShopHomeItem setShopHomeData(ShopHomeData shopHomeData) {
        this.shopHomeData = shopHomeData;
        return this;
    }
}
