/*
 * Holds a set of configuration values: a series of path strings, food category settings and three
 * detail-page flags. They are filled from JSON through objectFromData or set one by one through
 * void setters. Gson matches JSON keys to field names exactly, so capitalised fields such as
 * ApiPath need capitalised keys and the lower-case fields need lower-case keys. Keys missing from
 * the JSON leave the Strings null, foodCatLevel 0 and the two boolean flags false.
 */
package cn.com.pritatec.libs.b2c.data.response;

import com.google.gson.Gson;

public class PropertyConstant {
    /**
     * The field names are the JSON keys, so changing the case of a field changes which key Gson
     * reads into it.
     */
    private String ApiPath;
    private String WapPath;
    private String AppPath;
    private String MallPath;
    private String SsoPath;
    private String HomePath;
    private String SearchPath;
    private String CartPath;
    private String PayPath;
    private String TradePath;
    private String CommodityImgPath;
    private String ItemPath;
    private String ShopPath;
    private String TuanPath;
    private String CouponPath;
    private String RedPath;
    private String GiftPath;
    /**
     * foodCatNoLevel is a String and foodCatLevel an int; Gson parses a JSON number into
     * foodCatLevel and throws on a non-numeric value there.
     */
    private String foodCatNoLevel;
    private int foodCatLevel;
    private String freshFoodCat;
    /**
     * The two boolean flags use isX getters, while commodityDetailHtmlFlag below is a String and
     * keeps whatever text the JSON supplies.
     */
    private boolean groupBuyDetailHtmlFlag;
    private boolean secKillDetailHtmlFlag;
    private String commodityDetailHtmlFlag;

    /**
     * Parses a JSON object string into a new instance with a freshly built default Gson; malformed
     * JSON makes Gson throw JsonSyntaxException, and keys that match no field are ignored.
     */
    public static PropertyConstant objectFromData(String str) {

        return new Gson().fromJson(str, PropertyConstant.class);
    }

    public String getApiPath() {
        return ApiPath;
    }

    public String getAppPath() {
        return AppPath;
    }

    public String getCartPath() {
        return CartPath;
    }

    public String getCommodityDetailHtmlFlag() {
        return commodityDetailHtmlFlag;
    }

    public String getCommodityImgPath() {
        return CommodityImgPath;
    }

    public String getCouponPath() {
        return CouponPath;
    }

    public int getFoodCatLevel() {
        return foodCatLevel;
    }

    public String getFoodCatNoLevel() {
        return foodCatNoLevel;
    }

    public String getFreshFoodCat() {
        return freshFoodCat;
    }

    public String getGiftPath() {
        return GiftPath;
    }

    public String getHomePath() {
        return HomePath;
    }

    public String getItemPath() {
        return ItemPath;
    }

    public String getMallPath() {
        return MallPath;
    }

    public String getPayPath() {
        return PayPath;
    }

    public String getRedPath() {
        return RedPath;
    }

    public String getSearchPath() {
        return SearchPath;
    }

    public String getShopPath() {
        return ShopPath;
    }

    public String getSsoPath() {
        return SsoPath;
    }

    public String getTradePath() {
        return TradePath;
    }

    public String getTuanPath() {
        return TuanPath;
    }

    public String getWapPath() {
        return WapPath;
    }

    /**
     * Returns the primitive flag, which is false unless it was set or was present in parsed JSON.
     */
    public boolean isGroupBuyDetailHtmlFlag() {
        return groupBuyDetailHtmlFlag;
    }

    public boolean isSecKillDetailHtmlFlag() {
        return secKillDetailHtmlFlag;
    }

    /**
     * Each setter returns nothing and stores its value as given, with no check on format or
     * emptiness.
     */
    public void setApiPath(String ApiPath) {
        this.ApiPath = ApiPath;
    }

    public void setAppPath(String AppPath) {
        this.AppPath = AppPath;
    }

    public void setCartPath(String CartPath) {
        this.CartPath = CartPath;
    }

    /**
     * Accepts any string; no conversion to boolean is done here.
     */
    public void setCommodityDetailHtmlFlag(String commodityDetailHtmlFlag) {
        this.commodityDetailHtmlFlag = commodityDetailHtmlFlag;
    }

    public void setCommodityImgPath(String CommodityImgPath) {
        this.CommodityImgPath = CommodityImgPath;
    }

    public void setCouponPath(String CouponPath) {
        this.CouponPath = CouponPath;
    }

    public void setFoodCatLevel(int foodCatLevel) {
        this.foodCatLevel = foodCatLevel;
    }

    public void setFoodCatNoLevel(String foodCatNoLevel) {
        this.foodCatNoLevel = foodCatNoLevel;
    }

    public void setFreshFoodCat(String freshFoodCat) {
        this.freshFoodCat = freshFoodCat;
    }

    public void setGiftPath(String GiftPath) {
        this.GiftPath = GiftPath;
    }

    public void setGroupBuyDetailHtmlFlag(boolean groupBuyDetailHtmlFlag) {
        this.groupBuyDetailHtmlFlag = groupBuyDetailHtmlFlag;
    }

    public void setHomePath(String HomePath) {
        this.HomePath = HomePath;
    }

    public void setItemPath(String ItemPath) {
        this.ItemPath = ItemPath;
    }

    public void setMallPath(String MallPath) {
        this.MallPath = MallPath;
    }

    public void setPayPath(String PayPath) {
        this.PayPath = PayPath;
    }

    public void setRedPath(String RedPath) {
        this.RedPath = RedPath;
    }

    public void setSearchPath(String SearchPath) {
        this.SearchPath = SearchPath;
    }

    public void setSecKillDetailHtmlFlag(boolean secKillDetailHtmlFlag) {
        this.secKillDetailHtmlFlag = secKillDetailHtmlFlag;
    }

    public void setShopPath(String ShopPath) {
        this.ShopPath = ShopPath;
    }

    public void setSsoPath(String SsoPath) {
        this.SsoPath = SsoPath;
    }

    public void setTradePath(String TradePath) {
        this.TradePath = TradePath;
    }

    public void setTuanPath(String TuanPath) {
        this.TuanPath = TuanPath;
    }

    public void setWapPath(String WapPath) {
        this.WapPath = WapPath;
    }
}
