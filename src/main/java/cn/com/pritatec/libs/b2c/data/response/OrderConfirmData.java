/*
 * Holds an order-confirmation response as a ResponseModel subclass carrying a nowTime string and
 * one nested OrderDataBean. That bean owns the totals, payment, invoice and delivery fields, the
 * coupon, channel, item and take-address lists, and a MapBean bound to two fixed JSON keys.
 * Nothing is computed or checked anywhere: every getter returns its field as stored and every
 * setter assigns it. The SerializedName annotation shows the tree is bound by Gson, which fills
 * fields by name and leaves absent keys at their Java defaults.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderConfirmData extends ResponseModel{
    /**
     * Independent of OrderDataBean's own nowTime: the two are separate fields, and setting one
     * never updates the other.
     */
    private String nowTime;
    /**
     * Null when the response has no orderData key, so a caller must check it before reading any
     * total from it.
     */
    private OrderDataBean orderData;


    public String getNowTime() {
        return nowTime;
    }

    public OrderDataBean getOrderData() {
        return orderData;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public void setOrderData(OrderDataBean orderData) {
        this.orderData = orderData;
    }

    /**
     * The money fields here are doubles, so sums follow binary floating point. For example, 0.1
     * plus 0.2 gives 0.30000000000000004, which matters when adding or comparing priceTotal,
     * feeTotal, discountTotal and the other amounts.
     */
    public static class OrderDataBean {
        /**
         * Primitive int, double and boolean fields stay at 0 or false when Gson finds no matching
         * key, so a zero here cannot be told apart from a missing value.
         */
        private int activityTotal;
        private List<CouponBean> availableCoupons;
        private String buyerNo;
        private boolean chkfirstInstock;
        private double couponsFee;
        private double deliveryFeeTotal;
        private String deliveryId;
        private String deliveryType;
        private double discountTotal;
        private double feeTotal;
        /**
         * isFresh is a String while the neighbouring flags are booleans, so it has to be compared
         * as text rather than tested directly in a condition.
         */
        private String isFresh;
        private boolean isSuperFull;
        /**
         * Only the two keys declared in MapBean are captured; Gson drops any other key inside the
         * map object.
         */
        private MapBean map;
        private boolean needInvoice;
        /**
         * Filled from its own key inside orderData and kept apart from the outer nowTime.
         */
        private String nowTime;
        private OrderAddress orderAddress;
        private String orderNo;
        /**
         * orderScore, payByScore, scoreTotal and validScore are ints, so Gson rejects a fractional
         * JSON value such as 1.5 for them with an exception instead of rounding it.
         */
        private int orderScore;
        private int payByScore;
        private String payType;
        private String paymentType;
        private double priceTotal;
        private int prodQuantity;
        private int scoreTotal;
        private String sellerName;
        /**
         * Held as one String, not a list; nothing here splits it into separate names.
         */
        private String sellerNameList;
        private String sellerNo;
        private boolean supportInvoice;
        private double userDisFee;
        private int validScore;
        private double weightTotal;
        private List<ChannelsBean> channels;
        /**
         * Elements are the package-level OrderItemsBean class, which keeps its own per-item
         * amounts separately from the totals above.
         */
        private List<OrderItemsBean> orderItems;
        private List<TakeAddressListData> takeAddressList;

        public int getActivityTotal() {
            return activityTotal;
        }

        /**
         * List getters return the stored reference, not a copy, so a caller that edits the list
         * edits this bean. Null is returned when the key was absent.
         */
        public List<CouponBean> getAvailableCoupons() {
            return availableCoupons;
        }

        public String getBuyerNo() {
            return buyerNo;
        }

        public List<ChannelsBean> getChannels() {
            return channels;
        }

        public double getCouponsFee() {
            return couponsFee;
        }

        public double getDeliveryFeeTotal() {
            return deliveryFeeTotal;
        }

        public String getDeliveryId() {
            return deliveryId;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public double getDiscountTotal() {
            return discountTotal;
        }

        public double getFeeTotal() {
            return feeTotal;
        }

        public String getIsFresh() {
            return isFresh;
        }

        public MapBean getMap() {
            return map;
        }

        public String getNowTime() {
            return nowTime;
        }

        public OrderAddress getOrderAddress() {
            return orderAddress;
        }

        public List<OrderItemsBean> getOrderItems() {
            return orderItems;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderScore() {
            return orderScore;
        }

        public int getPayByScore() {
            return payByScore;
        }

        public String getPayType() {
            return payType;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public double getPriceTotal() {
            return priceTotal;
        }

        public int getProdQuantity() {
            return prodQuantity;
        }

        public int getScoreTotal() {
            return scoreTotal;
        }

        public String getSellerName() {
            return sellerName;
        }

        public String getSellerNameList() {
            return sellerNameList;
        }

        public String getSellerNo() {
            return sellerNo;
        }

        public List<TakeAddressListData> getTakeAddressList() {
            return takeAddressList;
        }

        public double getUserDisFee() {
            return userDisFee;
        }

        public int getValidScore() {
            return validScore;
        }

        public double getWeightTotal() {
            return weightTotal;
        }

        public boolean isChkfirstInstock() {
            return chkfirstInstock;
        }

        /**
         * Under the JavaBeans rule of is plus the capitalised property name, the boolean property
         * isSuperFull gets the getter isIsSuperFull. Renaming this method changes the property
         * name that introspection reports.
         */
        public boolean isIsSuperFull() {
            return isSuperFull;
        }

        public boolean isNeedInvoice() {
            return needInvoice;
        }

        public boolean isSupportInvoice() {
            return supportInvoice;
        }

        public void setActivityTotal(int activityTotal) {
            this.activityTotal = activityTotal;
        }

        /**
         * This is one of only three setters in OrderDataBean that return this, the others being
         * setOrderAddress and setTakeAddressList. A chain such as
         * bean.setAvailableCoupons(c).setOrderAddress(a).setTakeAddressList(t) therefore works,
         * while any void setter ends a chain.
         */
        public OrderDataBean setAvailableCoupons(List<CouponBean> availableCoupons) {
            this.availableCoupons = availableCoupons;
            return this;
        }

        public void setBuyerNo(String buyerNo) {
            this.buyerNo = buyerNo;
        }

        public void setChannels(List<ChannelsBean> channels) {
            this.channels = channels;
        }

        public void setChkfirstInstock(boolean chkfirstInstock) {
            this.chkfirstInstock = chkfirstInstock;
        }

        public void setCouponsFee(double couponsFee) {
            this.couponsFee = couponsFee;
        }

        public void setDeliveryFeeTotal(double deliveryFeeTotal) {
            this.deliveryFeeTotal = deliveryFeeTotal;
        }

        public void setDeliveryId(String deliveryId) {
            this.deliveryId = deliveryId;
        }

        public void setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
        }

        public void setDiscountTotal(double discountTotal) {
            this.discountTotal = discountTotal;
        }

        public void setFeeTotal(double feeTotal) {
            this.feeTotal = feeTotal;
        }

        public void setIsFresh(String isFresh) {
            this.isFresh = isFresh;
        }

        public void setIsSuperFull(boolean isSuperFull) {
            this.isSuperFull = isSuperFull;
        }

        public void setMap(MapBean map) {
            this.map = map;
        }

        public void setNeedInvoice(boolean needInvoice) {
            this.needInvoice = needInvoice;
        }

        public void setNowTime(String nowTime) {
            this.nowTime = nowTime;
        }

        /**
         * Returns this like setAvailableCoupons, so it can sit in the middle of a chain.
         */
        public OrderDataBean setOrderAddress(OrderAddress orderAddress) {
            this.orderAddress = orderAddress;
            return this;
        }

        public void setOrderItems(List<OrderItemsBean> orderItems) {
            this.orderItems = orderItems;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderScore(int orderScore) {
            this.orderScore = orderScore;
        }

        public void setPayByScore(int payByScore) {
            this.payByScore = payByScore;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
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

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public void setSellerNameList(String sellerNameList) {
            this.sellerNameList = sellerNameList;
        }

        public void setSellerNo(String sellerNo) {
            this.sellerNo = sellerNo;
        }

        public void setSupportInvoice(boolean supportInvoice) {
            this.supportInvoice = supportInvoice;
        }

        /**
         * Returns this, so it may close or continue a chain begun with either of the other two
         * fluent setters.
         */
        public OrderDataBean setTakeAddressList(List<TakeAddressListData> takeAddressList) {
            this.takeAddressList = takeAddressList;
            return this;
        }

        public void setUserDisFee(double userDisFee) {
            this.userDisFee = userDisFee;
        }

        public void setValidScore(int validScore) {
            this.validScore = validScore;
        }

        public void setWeightTotal(double weightTotal) {
            this.weightTotal = weightTotal;
        }

        /**
         * Binds two JSON keys that begin with digits to fields prefixed with value, since a Java
         * identifier cannot start with a digit. The SerializedName string alone links each field
         * to its key, so renaming a field is harmless but editing the annotation changes what is
         * read.
         */
        public static class MapBean {
            @SerializedName("000000004ecf49a3014ed24555bf000c")
            private List<?> value000000004ecf49a3014ed24555bf000c;
            @SerializedName("8ac8d2fd4fab940c014fabaa89260037")
            private List<?> value8ac8d2fd4fab940c014fabaa89260037;

            public List<?> getValue000000004ecf49a3014ed24555bf000c() {
                return value000000004ecf49a3014ed24555bf000c;
            }

            public List<?> getValue8ac8d2fd4fab940c014fabaa89260037() {
                return value8ac8d2fd4fab940c014fabaa89260037;
            }

            public void setValue000000004ecf49a3014ed24555bf000c(List<?> value000000004ecf49a3014ed24555bf000c) {
                this.value000000004ecf49a3014ed24555bf000c = value000000004ecf49a3014ed24555bf000c;
            }

            public void setValue8ac8d2fd4fab940c014fabaa89260037(List<?> value8ac8d2fd4fab940c014fabaa89260037) {
                this.value8ac8d2fd4fab940c014fabaa89260037 = value8ac8d2fd4fab940c014fabaa89260037;
            }
        }

        /**
         * One entry of the channels list. The int codes channelShowSeq, channelState, channelType
         * and priorityLevel are kept raw, with no constants or range checks, so any int is
         * accepted and nothing here sorts by them.
         */
        public static class ChannelsBean {
            private String channelCode;
            private String channelDesc;
            private String channelMethod;
            private String channelName;
            private int channelShowSeq;
            private int channelState;
            private int channelType;
            /**
             * Kept as the raw string and never parsed into a date.
             */
            private String createTime;
            private String id;
            private String interactType;
            private String logourl;
            private String opId;
            private int priorityLevel;

            public String getChannelCode() {
                return channelCode;
            }

            public String getChannelDesc() {
                return channelDesc;
            }

            public String getChannelMethod() {
                return channelMethod;
            }

            public String getChannelName() {
                return channelName;
            }

            public int getChannelShowSeq() {
                return channelShowSeq;
            }

            public int getChannelState() {
                return channelState;
            }

            public int getChannelType() {
                return channelType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public String getInteractType() {
                return interactType;
            }

            public String getLogourl() {
                return logourl;
            }

            public String getOpId() {
                return opId;
            }

            public int getPriorityLevel() {
                return priorityLevel;
            }

            public void setChannelCode(String channelCode) {
                this.channelCode = channelCode;
            }

            public void setChannelDesc(String channelDesc) {
                this.channelDesc = channelDesc;
            }

            public void setChannelMethod(String channelMethod) {
                this.channelMethod = channelMethod;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public void setChannelShowSeq(int channelShowSeq) {
                this.channelShowSeq = channelShowSeq;
            }

            public void setChannelState(int channelState) {
                this.channelState = channelState;
            }

            public void setChannelType(int channelType) {
                this.channelType = channelType;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInteractType(String interactType) {
                this.interactType = interactType;
            }

            public void setLogourl(String logourl) {
                this.logourl = logourl;
            }

            public void setOpId(String opId) {
                this.opId = opId;
            }

            public void setPriorityLevel(int priorityLevel) {
                this.priorityLevel = priorityLevel;
            }
        }

    }
}
