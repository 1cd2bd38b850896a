/*
 * Order-confirmation data grouped by shop: each ShoppingListBean holds one shop's products, count,
 * fees and buyer note. The outer object carries the totals, the delivery address, the coupons on
 * offer with the chosen one, and the marketing activities on offer with the chosen one. Of the
 * fields declared here, only the per-shop message has a setter. The outer class is not
 * Serializable, while AvailableCouponsBean is, and OrderAddressBean is through OrderAddress.
 */
package cn.com.pritatec.libs.b2c.data.response;

import java.io.Serializable;
import java.util.List;

/**
 * 订单确认数据（按店铺分组的商品、金额、可用优惠券、营销活动、收货地址）。
 * Not the same as OrderConfirmData.OrderDataBean, which the older confirm screen reads.
 */
public class OrderDataBean {
    private String orderNo;
    private double priceTotal;//商品金额
    private double totalDiscountFee;//优惠金额
    private double deliveryFeeTotal;//运费
    /**
     * feeTotal is read as given, not computed here from priceTotal, totalDiscountFee and
     * deliveryFeeTotal.
     */
    private double feeTotal;//应付金额
    private OrderAddressBean orderAddress;
    private List<ShoppingListBean> shoppingList;
    /**
     * Coupons the order may use; selectOrderCouponVo, the chosen one, has the same type.
     */
    private List<AvailableCouponsBean> availableCoupons;
    private AvailableCouponsBean selectOrderCouponVo;//已选中的优惠券
    private ActivityBean activity;//已选中的营销活动
    private List<ActivityDoListBean> activityDoList;//可选的营销活动

    public String getOrderNo() {
        return orderNo;
    }

    public double getPriceTotal() {
        return priceTotal;
    }

    public double getTotalDiscountFee() {
        return totalDiscountFee;
    }

    public double getDeliveryFeeTotal() {
        return deliveryFeeTotal;
    }

    public double getFeeTotal() {
        return feeTotal;
    }

    public OrderAddressBean getOrderAddress() {
        return orderAddress;
    }

    public List<ShoppingListBean> getShoppingList() {
        return shoppingList;
    }

    public List<AvailableCouponsBean> getAvailableCoupons() {
        return availableCoupons;
    }

    public AvailableCouponsBean getSelectOrderCouponVo() {
        return selectOrderCouponVo;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public List<ActivityDoListBean> getActivityDoList() {
        return activityDoList;
    }

    /**
     * The order address plus sellerNames: the sellers that cannot deliver to it (blank when all
     * can).
     */
    public static class OrderAddressBean extends OrderAddress {
        /**
         * Sits beside the inherited address fields; as a subclass it keeps OrderAddress's setters
         * and Serializable.
         */
        private String sellerNames;

        public String getSellerNames() {
            return sellerNames;
        }
    }

    /**
     * Serializable, unlike the other nested types here, so a coupon can be put in an intent extra
     * or a bundle.
     */
    public static class AvailableCouponsBean implements Serializable {
        private String couponsNo;
        private String couponsName;
        private double faceValue; //面值
        private double lowestConsume; // 最低消费
        /**
         * startTime and endTime stay strings as parsed; nothing here turns them into dates.
         */
        private String startTime;
        private String endTime;

        public String getCouponsNo() {
            return couponsNo;
        }

        public String getCouponsName() {
            return couponsName;
        }

        public double getFaceValue() {
            return faceValue;
        }

        public double getLowestConsume() {
            return lowestConsume;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }

    /**
     * The chosen activity carries only a name, while the options in activityDoList also carry
     * activityNo.
     */
    public static class ActivityBean {
        private String activityName;

        public String getActivityName() {
            return activityName;
        }
    }

    public static class ActivityDoListBean {
        private String activityNo;
        private String activityName;

        public String getActivityNo() {
            return activityNo;
        }

        public String getActivityName() {
            return activityName;
        }
    }

    /**
     * One shop's part of the order. message is the buyer's note to this shop, edited on the
     * confirmation screen.
     */
    public static class ShoppingListBean {
        private String shopId;
        private String shopName;
        /**
         * productNum is held as given, not counted from productList.
         */
        private int productNum;
        private double deliveryFeeTotal;
        private double feeTotal;
        /**
         * Replaced through setMessage; getShoppingList hands out the list itself, so a note set on
         * an element is seen by anyone holding this OrderDataBean.
         */
        private String message;
        private List<ProductListBean> productList;

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public int getProductNum() {
            return productNum;
        }

        public double getDeliveryFeeTotal() {
            return deliveryFeeTotal;
        }

        public double getFeeTotal() {
            return feeTotal;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        /**
         * A single product line; price and quantity are kept separately and no line total is
         * stored.
         */
        public static class ProductListBean {
            private String prodNo;
            private String prodName;
            private String prodPic;
            private String specText;
            private double price;
            private int quantity;
            private double weight;

            public String getProdNo() {
                return prodNo;
            }

            public String getProdName() {
                return prodName;
            }

            public String getProdPic() {
                return prodPic;
            }

            public String getSpecText() {
                return specText;
            }

            public double getPrice() {
                return price;
            }

            public int getQuantity() {
                return quantity;
            }

            public double getWeight() {
                return weight;
            }
        }
    }
}
