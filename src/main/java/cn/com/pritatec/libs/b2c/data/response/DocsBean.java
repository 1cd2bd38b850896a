/*
 * Holds one product entry as fourteen String fields, each with a getter and a setter that returns
 * the bean, so several fields can be set in one chained expression. Every value, including price,
 * market price, discount and sales volume, stays text. Nothing here parses, validates or compares
 * them, so any numeric use needs a conversion by the caller.
 */
package cn.com.pritatec.libs.b2c.data.response;

public class DocsBean {

    //商品品牌
    private String brand;
    //店铺编号
    private String shopNo;
    //商品价格
    private String price;
    //商品图片
    private String prodPicUrl;
    //商品编号
    private String defProdNo;
    //折扣
    private String discount;
    //上架时间
    private String listTime;
    //商品类型编号
    private String commoCatNo;
    //商品品牌编号
    private String brandNo;
    //商品编号
    private String id;
    //商品标题
    private String title;
    //市场价
    private String markprice;
    //商品销量
    private String salesVolume;
    //商品编号
    private String commoNo;

    public String getBrand() {
        return brand;
    }

    public String getBrandNo() {
        return brandNo;
    }

    public String getCommoCatNo() {
        return commoCatNo;
    }

    /**
     * commoNo, id and defProdNo are three separate fields even though each is described as a
     * product number, so setting one does not fill the others.
     */
    public String getCommoNo() {
        return commoNo;
    }

    public String getDefProdNo() {
        return defProdNo;
    }

    /**
     * The discount is returned as the text it was set to, with no conversion to a rate or an
     * amount.
     */
    public String getDiscount() {
        return discount;
    }

    public String getId() {
        return id;
    }

    public String getListTime() {
        return listTime;
    }

    /**
     * The market price is independent of getPrice, and nothing here rejects a market price that is
     * lower than the price.
     */
    public String getMarkprice() {
        return markprice;
    }

    /**
     * The price is held as a String, so comparing it directly orders it as text rather than as a
     * number; for example "12.50" sorts before "9.00".
     */
    public String getPrice() {
        return price;
    }

    public String getProdPicUrl() {
        return prodPicUrl;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public String getShopNo() {
        return shopNo;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each setter returns this, so new DocsBean().setId(a).setTitle(b) builds a bean in one
     * expression.
     */
    public DocsBean setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public DocsBean setBrandNo(String brandNo) {
        this.brandNo = brandNo;
        return this;
    }

    public DocsBean setCommoCatNo(String commoCatNo) {
        this.commoCatNo = commoCatNo;
        return this;
    }

    public DocsBean setCommoNo(String commoNo) {
        this.commoNo = commoNo;
        return this;
    }

    public DocsBean setDefProdNo(String defProdNo) {
        this.defProdNo = defProdNo;
        return this;
    }

    public DocsBean setDiscount(String discount) {
        this.discount = discount;
        return this;
    }

    public DocsBean setId(String id) {
        this.id = id;
        return this;
    }

    public DocsBean setListTime(String listTime) {
        this.listTime = listTime;
        return this;
    }

    public DocsBean setMarkprice(String markprice) {
        this.markprice = markprice;
        return this;
    }

    public DocsBean setPrice(String price) {
        this.price = price;
        return this;
    }

    public DocsBean setProdPicUrl(String prodPicUrl) {
        this.prodPicUrl = prodPicUrl;
        return this;
    }

    public DocsBean setSalesVolume(String salesVolume) {
        this.salesVolume = salesVolume;
        return this;
    }

    public DocsBean setShopNo(String shopNo) {
        this.shopNo = shopNo;
        return this;
    }

    public DocsBean setTitle(String title) {
        this.title = title;
        return this;
    }
}
