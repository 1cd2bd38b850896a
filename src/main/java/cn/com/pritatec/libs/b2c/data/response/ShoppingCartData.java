/*
 * Carries one shopping cart: cart-wide totals and flags, plus two item lists of CartItems. The
 * totals (quantity, volume, weight, price, discount, cash back, score and fee) are stored fields
 * and are never computed from the lists, so editing items through the list getters leaves the
 * totals unchanged. Each CartItems entry carries its own prices, quantity and spec list, and a
 * whole cart reaches callers inside ShoppingCartResponse. There is no constructor or validation:
 * strings and lists stay null, and numbers and booleans stay zero or false, until a setter fills
 * them.
 */
package cn.com.pritatec.libs.b2c.data.response;

import java.util.List;

public class ShoppingCartData {

    /**
     * cart No
     */
    private String cartNo;
    /**
     * user No
     */
    private String userNo;
    /**
     * 商品总件数,
     */
    private int prodQuantity;
    /**
     * 商品总体积,
     */
    private int volumeTotal;
    /**
     * 商品总重量,
     */
    private double weightTotal;
    /**
     * 商品总优惠
     */
    private double discountTotal;
    /**
     * 生鲜配送费用，非生鲜不显示
     */
    private double paymentFee;
    /**
     * 总获得返现
     */
    private int cashBackTotal;
    /**
     * 总获得积分
     */
    private int scoreTotal;
    /**
     * 1:非生鲜，2：生鲜
     */
    private int foodType;
    /**
     * 更新时间,
     */
    private String updateTime;
    /**
     * These three booleans default to false. isInitialPage is read with isIsInitialPage and
     * written with setIsInitialPage, which keep the whole field name after the is or set prefix.
     */
    private boolean isInitialPage;
    private boolean hasDB;
    private boolean hasDelivery;
    /**
     * 商品列表-生鲜
     */
    private List<CartItems> freshSeafoodItems;
    /**
     * 商品列表-非生鲜
     */
    private List<CartItems> nonSeafoodItems;
    /**
     * 商品总价,
     */
    private double priceTotal;

    public String getCartNo() {
        return cartNo;
    }

    public int getCashBackTotal() {
        return cashBackTotal;
    }

    public double getDiscountTotal() {
        return discountTotal;
    }

    public int getFoodType() {
        return foodType;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this cart. It returns null if no list was set.
     */
    public List<CartItems> getFreshSeafoodItems() {
        return freshSeafoodItems;
    }

    /**
     * Also returns the live list or null, in the same way as getFreshSeafoodItems.
     */
    public List<CartItems> getNonSeafoodItems() {
        return nonSeafoodItems;
    }

    public double getPaymentFee() {
        return paymentFee;
    }

    /**
     * Returned as stored. Nothing here adds up the items' saleTotalPrice values, so this total
     * matches the items only when whoever filled the cart made it match.
     */
    public double getPriceTotal() {
        return priceTotal;
    }

    /**
     * Like the other totals, this is not recounted from the items' quantity fields when a list
     * changes.
     */
    public int getProdQuantity() {
        return prodQuantity;
    }

    public int getScoreTotal() {
        return scoreTotal;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserNo() {
        return userNo;
    }

    /**
     * Volume totals are whole numbers and weight totals are doubles, which matches the int volume
     * and double weight held by each CartItems.
     */
    public int getVolumeTotal() {
        return volumeTotal;
    }

    public double getWeightTotal() {
        return weightTotal;
    }

    public boolean isHasDB() {
        return hasDB;
    }

    public boolean isHasDelivery() {
        return hasDelivery;
    }

    public boolean isIsInitialPage() {
        return isInitialPage;
    }

    public void setCartNo(String cartNo) {
        this.cartNo = cartNo;
    }

    public void setCashBackTotal(int cashBackTotal) {
        this.cashBackTotal = cashBackTotal;
    }

    public void setDiscountTotal(double discountTotal) {
        this.discountTotal = discountTotal;
    }

    public void setFoodType(int foodType) {
        this.foodType = foodType;
    }

    /**
     * Unlike the other setters in this class, it returns this, so it can start or continue a call
     * chain. setNonSeafoodItems returns void.
     */
    public ShoppingCartData setFreshSeafoodItems(List<CartItems> freshSeafoodItems) {
        this.freshSeafoodItems = freshSeafoodItems;
        return this;
    }

    public void setHasDB(boolean hasDB) {
        this.hasDB = hasDB;
    }

    public void setHasDelivery(boolean hasDelivery) {
        this.hasDelivery = hasDelivery;
    }

    public void setIsInitialPage(boolean isInitialPage) {
        this.isInitialPage = isInitialPage;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes the caller makes to that
     * list also show up in this cart.
     */
    public void setNonSeafoodItems(List<CartItems> nonSeafoodItems) {
        this.nonSeafoodItems = nonSeafoodItems;
    }

    public void setPaymentFee(double paymentFee) {
        this.paymentFee = paymentFee;
    }

    public void setPriceTotal(double priceTotal) {
        this.priceTotal = priceTotal;
    }

    public void setProdQuantity(int prodQuantity) {
        this.prodQuantity = prodQuantity;
    }

    public void setScoreTotal(int scoreTotal) {
        this.scoreTotal = scoreTotal;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setVolumeTotal(int volumeTotal) {
        this.volumeTotal = volumeTotal;
    }

    public void setWeightTotal(double weightTotal) {
        this.weightTotal = weightTotal;
    }

    /**
     * One cart line, with its product and seller identifiers, several independent price fields,
     * quantity, per-item cash back and score, size, weight and a spec list. None of these values
     * is derived from another here, so the discounted and total prices must arrive already filled
     * in. Instances are plain mutable holders that live inside the cart's two lists.
     */
    public static class CartItems {
        /**
         * 商品品牌,
         */
        private String brand;
        /**
         * 购买状态：true购买,
         */
        private boolean buyState;
        /**
         * 单品返现,
         */
        private int cashBack;
        /**
         * 商品分类,
         */
        private String category;
        /**
         * Commodity no
         */
        private String commodityNo;
        /**
         * 商品现价,
         */
        private double currentPrice;
        /**
         * 商品优惠后总价,
         */
        private double disCountTotalFee;
        /**
         * 商品优惠金额,
         */
        private double discountFee;
        /**
         * 0购物车显示、1生鲜大礼包
         */
        private int itemType;
        /**
         * 商品市场价,
         */
        private double marketPrice;
        /**
         * 商品原价,
         */
        private double originalPrice;
        /**
         * 商品图,
         */
        private String picUrl;
        /**
         * 商品名,
         */
        private String prodName;
        /**
         * Sku no
         */
        private String prodNo;
        /**
         * 商品促销价,
         */
        private double promotionPrice;
        /**
         * Quantity
         */
        private int quantity;
        /**
         * 商品总价,
         */
        private double saleTotalPrice;
        /**
         * Score
         */
        private int score;
        /**
         * 商品商家,
         */
        private String sellerName;
        /**
         * Shop no
         */
        private String sellerNo;
        /**
         * 商品需要活动显示标识,
         */
        private double showPromotion;
        /**
         * 商品需要减预付标识,
         */
        private int showSubtractPre;
        /**
         * 规格
         */
        private List<SpecBean> spec;
        /**
         * Product Volume
         */
        private int volume;
        /**
         * Product Weight
         */
        private double weight;

        public String getBrand() {
            return brand;
        }

        public int getCashBack() {
            return cashBack;
        }

        public String getCategory() {
            return category;
        }

        public String getCommodityNo() {
            return commodityNo;
        }

        /**
         * currentPrice, marketPrice, originalPrice and promotionPrice are four separate stored
         * prices. This class never picks one of them or checks how they relate.
         */
        public double getCurrentPrice() {
            return currentPrice;
        }

        public double getDisCountTotalFee() {
            return disCountTotalFee;
        }

        public double getDiscountFee() {
            return discountFee;
        }

        public int getItemType() {
            return itemType;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getProdName() {
            return prodName;
        }

        public String getProdNo() {
            return prodNo;
        }

        public double getPromotionPrice() {
            return promotionPrice;
        }

        public int getQuantity() {
            return quantity;
        }

        public double getSaleTotalPrice() {
            return saleTotalPrice;
        }

        public int getScore() {
            return score;
        }

        public String getSellerName() {
            return sellerName;
        }

        public String getSellerNo() {
            return sellerNo;
        }

        public double getShowPromotion() {
            return showPromotion;
        }

        public int getShowSubtractPre() {
            return showSubtractPre;
        }

        /**
         * Returns the live spec list or null. SpecBean compares entries by name and value, so
         * specs can be matched by content rather than by identity.
         */
        public List<SpecBean> getSpec() {
            return spec;
        }

        public int getVolume() {
            return volume;
        }

        public double getWeight() {
            return weight;
        }

        /**
         * The boolean field is read with isBuyState, the usual bean form for a boolean getter.
         */
        public boolean isBuyState() {
            return buyState;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setBuyState(boolean buyState) {
            this.buyState = buyState;
        }

        public void setCashBack(int cashBack) {
            this.cashBack = cashBack;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCommodityNo(String commodityNo) {
            this.commodityNo = commodityNo;
        }

        public void setCurrentPrice(double currentPrice) {
            this.currentPrice = currentPrice;
        }

        public void setDisCountTotalFee(double disCountTotalFee) {
            this.disCountTotalFee = disCountTotalFee;
        }

        public void setDiscountFee(double discountFee) {
            this.discountFee = discountFee;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setProdName(String prodName) {
            this.prodName = prodName;
        }

        public void setProdNo(String prodNo) {
            this.prodNo = prodNo;
        }

        public void setPromotionPrice(double promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        /**
         * Changing the quantity does not touch saleTotalPrice or disCountTotalFee; those are
         * separate stored values and stay as they were.
         */
        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setSaleTotalPrice(double saleTotalPrice) {
            this.saleTotalPrice = saleTotalPrice;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public void setSellerNo(String sellerNo) {
            this.sellerNo = sellerNo;
        }

        public void setShowPromotion(double showPromotion) {
            this.showPromotion = showPromotion;
        }

        public void setShowSubtractPre(int showSubtractPre) {
            this.showSubtractPre = showSubtractPre;
        }

        /**
         * Returns this for chaining, unlike every other CartItems setter, which returns void.
         */
        public CartItems setSpec(List<SpecBean> spec) {
            this.spec = spec;
            return this;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }
    }
}
