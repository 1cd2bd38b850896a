/*
 * Holds one recommended item: its name and number, two double prices, a default picture, a series
 * of String flags and quantity fields, and a nested list of ProductsModel entries. Each setter
 * stores its value and returns this, so an instance can be filled in one chained expression, and
 * the nested ProductsModel follows the same pattern. Flag fields such as isGift and isSell are
 * Strings rather than booleans, so callers compare text; the class does not interpret them.
 */
package cn.com.pritatec.libs.b2c.data.response;

import java.util.List;

public class RecommendProduct {
    private String commoName;
    private String commoNo;
    /**
     * A primitive double, so a price that was never set reads as 0.0 rather than null.
     */
    private double costPrice;
    private String defaultPic;
    private String deleteFlag;
    private String isForbidAirCargo;
    private String isGift;
    private String isRedeption;
    private String isSell;
    private String isUnionSell;
    /**
     * Kept as text, not a number; a caller that needs arithmetic parses it first, for example with
     * Integer.parseInt, which throws NumberFormatException on non-digits.
     */
    private String limitQuantity;
    private double marketPrice;
    private String popularizeFlag;
    /**
     * Null until set; the setter keeps the given list reference, so changes to that list show
     * here.
     */
    private List<ProductsModel> products;
    private String quantityPeriod;
    private String sellMode;
    /**
     * Volume and weight are Strings here and again on each ProductsModel; the class does not
     * relate the item's values to those of its products.
     */
    private String volume;
    private String weight;

    public String getCommoName() {
        return commoName;
    }

    public String getCommoNo() {
        return commoNo;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public String getDefaultPic() {
        return defaultPic;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public String getIsForbidAirCargo() {
        return isForbidAirCargo;
    }

    public String getIsGift() {
        return isGift;
    }

    public String getIsRedeption() {
        return isRedeption;
    }

    public String getIsSell() {
        return isSell;
    }

    public String getIsUnionSell() {
        return isUnionSell;
    }

    public String getLimitQuantity() {
        return limitQuantity;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public String getPopularizeFlag() {
        return popularizeFlag;
    }

    public List<ProductsModel> getProducts() {
        return products;
    }

    public String getQuantityPeriod() {
        return quantityPeriod;
    }

    public String getSellMode() {
        return sellMode;
    }

    public String getVolume() {
        return volume;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Returns this, so for example new RecommendProduct().setCommoNo(a).setCostPrice(9.5) sets two
     * fields in one expression.
     */
    public RecommendProduct setCommoName(String commoName) {
        this.commoName = commoName;
        return this;
    }

    public RecommendProduct setCommoNo(String commoNo) {
        this.commoNo = commoNo;
        return this;
    }

    public RecommendProduct setCostPrice(double costPrice) {
        this.costPrice = costPrice;
        return this;
    }

    public RecommendProduct setDefaultPic(String defaultPic) {
        this.defaultPic = defaultPic;
        return this;
    }

    public RecommendProduct setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
        return this;
    }

    public RecommendProduct setIsForbidAirCargo(String isForbidAirCargo) {
        this.isForbidAirCargo = isForbidAirCargo;
        return this;
    }

    public RecommendProduct setIsGift(String isGift) {
        this.isGift = isGift;
        return this;
    }

    public RecommendProduct setIsRedeption(String isRedeption) {
        this.isRedeption = isRedeption;
        return this;
    }

    public RecommendProduct setIsSell(String isSell) {
        this.isSell = isSell;
        return this;
    }

    public RecommendProduct setIsUnionSell(String isUnionSell) {
        this.isUnionSell = isUnionSell;
        return this;
    }

    public RecommendProduct setLimitQuantity(String limitQuantity) {
        this.limitQuantity = limitQuantity;
        return this;
    }

    public RecommendProduct setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
        return this;
    }

    public RecommendProduct setPopularizeFlag(String popularizeFlag) {
        this.popularizeFlag = popularizeFlag;
        return this;
    }

    public RecommendProduct setProducts(List<ProductsModel> products) {
        this.products = products;
        return this;
    }

    public RecommendProduct setQuantityPeriod(String quantityPeriod) {
        this.quantityPeriod = quantityPeriod;
        return this;
    }

    public RecommendProduct setSellMode(String sellMode) {
        this.sellMode = sellMode;
        return this;
    }

    public RecommendProduct setVolume(String volume) {
        this.volume = volume;
        return this;
    }

    public RecommendProduct setWeight(String weight) {
        this.weight = weight;
        return this;
    }

    /**
     * A static nested class, so it needs no enclosing RecommendProduct instance; each entry holds
     * a prodNo, a sell price as a String, stock and delete flags, and volume and weight, all set
     * through chaining setters.
     */
    public static class ProductsModel {
        private String deleteFlag;
        private String isVirtualStock;
        private String prodNo;
        /**
         * Unlike the outer prices, this price is a String; a caller must parse it, and
         * Double.parseDouble("12.50"), for example, gives 12.5.
         */
        private String sellPrice;
        private String volume;
        private String weight;

        public String getDeleteFlag() {
            return deleteFlag;
        }

        public String getIsVirtualStock() {
            return isVirtualStock;
        }

        public String getProdNo() {
            return prodNo;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public String getVolume() {
            return volume;
        }

        public String getWeight() {
            return weight;
        }

        /**
         * Returns this ProductsModel, not the outer RecommendProduct, so a chain stays on the
         * entry.
         */
        public ProductsModel setDeleteFlag(String deleteFlag) {
            this.deleteFlag = deleteFlag;
            return this;
        }

        public ProductsModel setIsVirtualStock(String isVirtualStock) {
            this.isVirtualStock = isVirtualStock;
            return this;
        }

        public ProductsModel setProdNo(String prodNo) {
            this.prodNo = prodNo;
            return this;
        }

        public ProductsModel setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
            return this;
        }

        public ProductsModel setVolume(String volume) {
            this.volume = volume;
            return this;
        }

        public ProductsModel setWeight(String weight) {
            this.weight = weight;
            return this;
        }
    }
}
