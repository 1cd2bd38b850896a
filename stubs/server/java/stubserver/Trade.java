// Stand-in (stubs/) for the mall's back end: cart, order confirmation (address, invoice, coupon, promotion, delivery), orders, after-sales, pay.
package stubserver;

import static stubserver.StubServer.ROUTES;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.m;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;
import static stubserver.StubServer.store;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.Store.Activity;
import stubserver.Store.Address;
import stubserver.Store.CartItem;
import stubserver.Store.Item;
import stubserver.Store.Order;
import stubserver.Store.Product;
import stubserver.Store.Scheme;
import stubserver.Store.Shop;
import stubserver.Store.User;
import stubserver.Store.UserCoupon;

class Trade {

    static final Map<String, String> STATE = Map.of("1", "待支付", "3", "待发货", "4", "待收货", "5", "已完成", "7", "退款中", "9", "已取消");
    static final Map<String, String> AFTERSALE = Map.of("1", "退货处理中", "0", "换货处理中", "3", "退款处理中");

    static void register() {
        // cart
        ROUTES.put("/mall/cart/mobileViewMyCart.ihtml", r -> cartReply(r.user(), r.p("foodType", "0")));
        ROUTES.put("/mall/cart/mobileAddProdToCart.ihtml", r -> {
            User u = r.user();
            Product p = store.products.get(r.p("prodNo"));
            int num = r.i("num", 1);
            if (p == null) return fail("商品不存在");
            if (num < 1) return fail("购买数量不能小于1");
            CartItem c = cartItem(u, p.prodNo);
            int have = c == null ? 0 : c.quantity;
            if (have + num > p.stock) return fail(p.stock == 0 ? "该商品已售罄" : "库存不足，最多还能加入" + Math.max(0, p.stock - have) + "件");
            if (c == null) {
                c = new CartItem();
                c.prodNo = p.prodNo;
                u.cart.add(c);
            }
            c.quantity += num;
            c.checked = true;
            return ok("message", "加入购物车成功");
        });
        ROUTES.put("/mall/cart/mobileUpdateCartProd.ihtml", Trade::updateCart);
        ROUTES.put("/mall/cart/mobileDelCartProd.ihtml", r -> {
            User u = r.user();
            Set<String> del = split(r.p("prodNos") + "," + r.p("prodNo"));
            if (del.isEmpty()) return fail("请先选择商品");
            String type = r.p("foodType", typeOf(del));
            u.cart.removeIf(c -> del.contains(c.prodNo));
            return cartReply(u, type);
        });
        // confirmation: a draft order the later calls refer to by orderNo
        ROUTES.put("/mall/order/trade/mobileToConfirmTrade.ihtml", r -> {
            User u = r.user();
            if (!r.p("orderNo").isEmpty()) return confirmReply(u, draft(u, r.p("orderNo")));
            List<Item> items = new ArrayList<>();
            for (String no : split(r.p("prods"))) {
                CartItem c = cartItem(u, no);
                if (c == null) return fail("购物车中没有该商品");
                items.add(item(store.products.get(no), c.quantity));
            }
            if (items.isEmpty()) return fail("请选择要结算的商品");
            return newDraft(u, items, true);
        });
        ROUTES.put("/mall/order/trade/mobileBuyNow.ihtml", r -> {
            User u = r.user();
            Product p = store.products.get(r.p("prodNo"));
            if (p == null) return fail("商品不存在");
            return newDraft(u, List.of(item(p, Math.max(1, r.i("num", 1)))), false);
        });
        ROUTES.put("/mall/order/trade/mobileConfirmOrderData.ihtml", r -> confirmReply(r.user(), draft(r.user(), r.p("orderNo"))));
        ROUTES.put("/mall/order/trade/mobileSaveAddress.ihtml", Trade::changeAddress);
        ROUTES.put("/mall/order/trade/mobileViewSaveInvoice.ihtml", r -> {
            Order o = draft(r.user(), r.p("orderNo"));
            if (r.p("useInvoice").equals("1")) {
                if (r.p("invoiceTitle").trim().isEmpty()) return fail("发票抬头不能为空");
                o.invoice = new LinkedHashMap<>(Map.of("orderNo", o.orderNo, "invoiceTitle", r.p("invoiceTitle").trim(), "invoiceTitleType", r.p("invoiceTitleType", "1"),
                        "invoiceType", r.p("invoiceType", "1"), "detail", r.p("detail", "明细")));
                return ok("message", "发票信息已保存", "useInvoice", 1, "invoiceVo", o.invoice);
            }
            o.invoice = null;
            return ok("message", "已选择不开发票", "useInvoice", 2, "invoiceVo", null);
        });
        ROUTES.put("/mall/order/trade/mobileUserCoupons.ihtml", r -> {
            User u = r.user();
            Order o = draft(u, r.p("orderNo"));
            String no = r.p("couponsNo", r.p("couponNo"));
            UserCoupon c = null;
            for (Map<String, Object> a : available(u, o)) if (a.get("couponsNo").equals(no)) c = coupon(u, no);
            if (c == null) return fail("该优惠券不可用于本订单");
            releaseCoupon(u, o);
            c.couponsState = 4;
            c.orderNo = o.orderNo;
            o.couponsNo = no;
            return confirmReply(u, o);
        });
        ROUTES.put("/mall/order/trade/mobileDelCoupons.ihtml", r -> {
            User u = r.user();
            Order o = draft(u, r.p("orderNo"));
            releaseCoupon(u, o);
            return confirmReply(u, o);
        });
        ROUTES.put("/mall/fullpreferentialMobile/selectActivity.ihtml", r -> {
            User u = r.user();
            Order o = draft(u, r.p("orderNo"));
            Activity a = activity(r.p("activityNo"));
            if (a == null || !shopsOf(o).containsKey(a.shopId)) return fail("该活动不适用于本订单");
            if (shopsOf(o).get(a.shopId) < a.over) return fail("未满" + money(a.over) + "元，不能参加" + a.activityName);
            o.activityNo = a.activityNo;
            Map<String, Object> reply = confirmReply(u, o);
            if (o.couponsNo != null && available(u, o).stream().noneMatch(x -> x.get("couponsNo").equals(o.couponsNo))) {
                releaseCoupon(u, o);
                reply = confirmReply(u, o);
            }
            return reply;
        });
        ROUTES.put("/mall/fullpreferentialMobile/removeActivity.ihtml", r -> {
            Order o = draft(r.user(), r.p("orderNo"));
            o.activityNo = null;
            return confirmReply(r.user(), o);
        });
        ROUTES.put("/mall/order/trade/mobileSaveOrderDelivery.ihtml", r -> {
            Order o = draft(r.user(), r.p("orderNo"));
            int id = r.i("deliveryId", 3);
            if (id == 1) {
                if (r.p("deliveryAddress").isEmpty()) return fail("请选择自提地址");
                o.takeAddress = r.p("deliveryAddress");
                o.takeName = r.p("realName");
                o.takePhone = r.p("cellphone");
            }
            o.deliveryId = id;
            return ok("message", "配送方式已保存", "deliveryFeeTotal", calc(o).delivery, "feeTotal", calc(o).fee);
        });
        ROUTES.put("/mall/order/trade/mobileSubmitTrade.ihtml", Trade::submit);
        // orders
        ROUTES.put("/mall/myorder/mobileSearchtradorder.ihtml", r -> {
            User u = r.user();
            String status = r.p("orderStatue", "0");
            List<Object> rows = new ArrayList<>();
            for (Order o : u.orders) {
                if (!o.submitted) continue;
                if (status.equals("0") || status.equals(o.status) || status.equals("6") && o.aftersale != null) rows.add(orderBean(o));
            }
            Map<String, Object> finder = m();
            Map<String, Object> reply = ok("pageFinder", finder);
            finder.put("rows", page(rows, r.i("pageNo", 1), 10, finder, reply));
            return reply;
        });
        ROUTES.put("/mall/myorder/mobileToOrderDetail.ihtml", r -> ok("order", orderBean(order(r.user(), r.p("orderNo")))));
        ROUTES.put("/mall/myorder/mobileCancelOrder.ihtml", r -> {
            User u = r.user();
            Order o = order(u, r.p("orderNo"));
            if (!o.status.equals("1")) return fail("订单" + STATE.get(o.status) + "，不能取消");
            o.status = "9";
            for (Item i : o.items) store.products.get(i.prodNo).stock += i.quantity;
            releaseCoupon(u, o);
            return ok("message", "订单已取消");
        });
        ROUTES.put("/mall/myorder/mobileDeleteOrder.ihtml", r -> {
            User u = r.user();
            Order o = order(u, r.p("orderNo"));
            if (!o.status.equals("9") && !o.status.equals("5")) return fail("订单" + STATE.get(o.status) + "，不能删除");
            u.orders.remove(o);
            return ok("message", "订单已删除");
        });
        ROUTES.put("/mall/myorder/mobileCompleteOrder.ihtml", r -> {
            Order o = order(r.user(), r.p("orderNo"));
            if (!o.status.equals("4")) return fail("订单" + STATE.get(o.status) + "，不能确认收货");
            o.status = "5";
            return ok("message", "确认收货成功");
        });
        ROUTES.put("/mall/express/mobileExpress.ihtml", r -> {
            Order o = order(r.user(), r.p("orderNo"));
            Store.Express e = o.express == null ? null : store.express.get(o.express);
            if (e == null) return fail("该订单暂无物流信息");
            List<Object> steps = new ArrayList<>();
            for (List<String> s : e.steps) steps.add(0, m("expressFtime", s.get(0), "expressContext", s.get(1)));
            return ok("express", m("expressCompany", e.company, "expressNumber", e.number, "expressState", o.status.equals("5") ? "已签收" : "运输中", "expressDetailVoList", steps));
        });
        ROUTES.put("/mall/exitGoods/mobileUploadImge.ihtml", r -> {
            r.user();
            if (r.files.isEmpty()) return fail("请选择图片");
            Map.Entry<String, byte[]> f = r.files.entrySet().iterator().next();
            String path = "upload/" + store.next("I") + f.getKey().replaceAll("^.*?(\\.\\w+)?$", "$1");
            store.uploads.put(path, f.getValue());
            return store.base() + "/img/" + path;
        });
        ROUTES.put("/mall/exitGoods/mobileCommitApply.ihtml", Trade::afterSale);
        ROUTES.put("/mall/mobpay/mobileSubmitPayV2.ihtml", Trade::pay);
    }

    // ---- cart

    static CartItem cartItem(User u, String prodNo) {
        for (CartItem c : u.cart) if (c.prodNo.equals(prodNo)) return c;
        return null;
    }

    private static Set<String> split(String s) {
        Set<String> out = new LinkedHashSet<>();
        for (String x : s.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    private static String typeOf(Set<String> prodNos) {
        for (String no : prodNos) if (store.products.containsKey(no)) return store.products.get(no).c.foodType;
        return "0";
    }

    /** checkProds: the checked items (besides prodNo); prodNo with num > 0: that item, checked, with the new quantity. Without foodType
     *  the items' food type decides which list the flags are for; naming no item at all unchecks every item. */
    private static Object updateCart(StubServer.Req r) {
        User u = r.user();
        String prodNo = r.p("prodNo");
        Set<String> checked = split(r.p("checkProds"));
        if (!prodNo.isEmpty()) checked.add(prodNo);
        String type = r.p("foodType", prodNo.isEmpty() ? typeOf(checked) : typeOf(Set.of(prodNo)));
        int num = r.i("num", 0);
        CartItem target = prodNo.isEmpty() ? null : cartItem(u, prodNo);
        if (!prodNo.isEmpty() && target == null) return fail("购物车中没有该商品");
        if (target != null && num > 0) {
            int stock = store.products.get(prodNo).stock;
            if (num > stock) return fail("库存不足，最多可购买" + stock + "件");
            target.quantity = num;
        }
        boolean all = checked.isEmpty() && r.p("foodType").isEmpty();
        for (CartItem c : u.cart) if (all || store.products.get(c.prodNo).c.foodType.equals(type)) c.checked = checked.contains(c.prodNo);
        return cartReply(u, type);
    }

    private static Map<String, Object> cartReply(User u, String foodType) {
        List<Object> fresh = new ArrayList<>(), other = new ArrayList<>();
        u.cart.sort(java.util.Comparator.comparing(c -> store.products.get(c.prodNo).c.shopId)); // grouped by shop, as the cart list draws it
        double price = 0, market = 0, weight = 0;
        int count = 0;
        for (CartItem c : u.cart) {
            Product p = store.products.get(c.prodNo);
            Shop s = store.shopMap.get(p.c.shopId);
            double total = p.price * c.quantity;
            (p.c.foodType.equals("0") ? fresh : other).add(m("prodNo", p.prodNo, "commodityNo", p.c.commoNo, "prodName", p.c.name, "picUrl", Catalog.pic(p.c),
                    "brand", p.c.brand, "category", p.c.catNo, "currentPrice", p.price, "originalPrice", p.marketPrice, "marketPrice", p.marketPrice,
                    "promotionPrice", p.price, "quantity", c.quantity, "buyState", c.checked, "saleTotalPrice", round(total),
                    "discountFee", round(p.marketPrice - p.price), "disCountTotalFee", round((p.marketPrice - p.price) * c.quantity),
                    "sellerNo", s.shopId, "sellerName", s.shopName, "spec", Catalog.specList(p), "weight", p.weight, "itemType", 1));
            if (c.checked && p.c.foodType.equals(foodType)) {
                price += total;
                market += p.marketPrice * c.quantity;
                weight += p.weight * c.quantity;
                count += c.quantity;
            }
        }
        return ok("cart", m("cartNo", "CART" + u.userId, "userNo", u.userId, "foodType", Integer.parseInt(foodType), "freshSeafoodItems", fresh, "nonSeafoodItems", other,
                "prodQuantity", count, "priceTotal", round(price), "paymentFee", round(price), "discountTotal", round(market - price), "weightTotal", round(weight),
                "hasDelivery", true, "updateTime", Store.now()));
    }

    // ---- orders

    static class Calc {
        double price, delivery, activity, coupon, fee;
        int quantity;
        double weight;
        Map<String, Double> shopFee = new LinkedHashMap<>();
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    private static Item item(Product p, int quantity) {
        Item i = new Item();
        i.prodNo = p.prodNo;
        i.quantity = quantity;
        i.price = p.price;
        return i;
    }

    private static Object newDraft(User u, List<Item> items, boolean fromCart) {
        for (Item i : items) {
            Product p = store.products.get(i.prodNo);
            if (i.quantity > p.stock) return fail(p.c.name + "库存不足，仅剩" + p.stock + "件");
        }
        for (Order old : u.orders) if (!old.submitted) releaseCoupon(u, old);
        u.orders.removeIf(old -> !old.submitted);
        Order o = new Order();
        o.orderNo = "O" + LocalDate.now().toString().replace("-", "") + store.next("");
        o.items = items;
        o.submitted = false;
        o.fromCart = fromCart;
        o.status = "1";
        o.address = copy(defaultAddress(u));
        u.orders.add(0, o);
        return confirmReply(u, o);
    }

    static Order order(User u, String orderNo) {
        for (Order o : u.orders) if (o.orderNo.equals(orderNo)) return o;
        throw new StubServer.Refused("订单不存在");
    }

    private static Order draft(User u, String orderNo) {
        Order o = order(u, orderNo);
        if (o.submitted) throw new StubServer.Refused("订单已提交");
        return o;
    }

    static Address defaultAddress(User u) {
        for (Address a : u.addresses) if ("1".equals(a.isdefault)) return a;
        return u.addresses.isEmpty() ? null : u.addresses.get(0);
    }

    static Address copy(Address a) {
        return a == null ? null : StubServer.GSON.fromJson(StubServer.GSON.toJson(a), Address.class);
    }

    /** Goods total per shop, in the order's item order. */
    private static Map<String, Double> shopsOf(Order o) {
        Map<String, Double> m = new LinkedHashMap<>();
        for (Item i : o.items) m.merge(store.products.get(i.prodNo).c.shopId, i.price * i.quantity, Double::sum);
        return m;
    }

    static Activity activity(String no) {
        for (Activity a : store.activities) if (a.activityNo.equals(no)) return a;
        return null;
    }

    /** Per shop: free delivery for self-pick, above the shop's threshold or under a free-delivery promotion; then promotion and coupon. */
    static Calc calc(Order o) {
        Calc c = new Calc();
        Activity a = o.activityNo == null ? null : activity(o.activityNo);
        for (Map.Entry<String, Double> e : shopsOf(o).entrySet()) {
            Shop s = store.shopMap.get(e.getKey());
            boolean free = o.deliveryId == 1 || e.getValue() >= s.freeOver || a != null && a.shopId.equals(s.shopId) && a.activityType.equals("2") && e.getValue() >= a.over;
            c.shopFee.put(s.shopId, free ? 0 : s.deliveryFee);
            c.price += e.getValue();
            c.delivery += free ? 0 : s.deliveryFee;
        }
        for (Item i : o.items) {
            c.quantity += i.quantity;
            c.weight += store.products.get(i.prodNo).weight * i.quantity;
        }
        if (a != null && a.activityType.equals("1")) c.activity = a.minus;
        Scheme sc = o.couponsNo == null ? null : store.scheme(couponScheme(o.couponsNo));
        if (sc != null) c.coupon = sc.faceValue;
        c.fee = round(Math.max(0, c.price - c.activity - c.coupon) + c.delivery);
        c.price = round(c.price);
        c.weight = round(c.weight);
        return c;
    }

    private static String couponScheme(String couponsNo) {
        for (User u : store.users) for (UserCoupon c : u.coupons) if (c.couponsNo.equals(couponsNo)) return c.schemeNo;
        return null;
    }

    static UserCoupon coupon(User u, String no) {
        for (UserCoupon c : u.coupons) if (c.couponsNo.equals(no)) return c;
        return null;
    }

    static boolean expired(Scheme s) {
        return s.endTime.compareTo(LocalDate.now().toString()) < 0;
    }

    static Map<String, Object> couponBean(UserCoupon c) {
        Scheme s = store.scheme(c.schemeNo);
        int state = c.couponsState == 0 && expired(s) ? 2 : c.couponsState;
        return m("id", c.couponsNo, "couponsNo", c.couponsNo, "schemeNo", s.schemeNo, "couponsName", s.couponsName, "faceValue", s.faceValue,
                "lowestConsume", s.lowestConsume, "couponsType", s.couponsType, "startTime", s.startTime + " 00:00:00", "endTime", s.endTime + " 23:59:59",
                "couponsState", state, "delState", "0", "fetchState", 1, "obtainState", 1, "checkedCoupon", 0);
    }

    /** Unused, unexpired coupons whose threshold the goods reach after the promotion, and the one already on this order. */
    private static List<Map<String, Object>> available(User u, Order o) {
        Calc c = calc(o);
        List<Map<String, Object>> out = new ArrayList<>();
        for (UserCoupon uc : u.coupons) {
            Scheme s = store.scheme(uc.schemeNo);
            boolean mine = uc.couponsState == 4 && o.orderNo.equals(uc.orderNo);
            if ((uc.couponsState == 0 || mine) && !expired(s) && c.price - c.activity >= s.lowestConsume) {
                Map<String, Object> b = couponBean(uc);
                b.put("checkedCoupon", mine ? 1 : 0);
                out.add(b);
            }
        }
        return out;
    }

    private static void releaseCoupon(User u, Order o) {
        UserCoupon c = o.couponsNo == null ? null : coupon(u, o.couponsNo);
        if (c != null && c.couponsState == 4) {
            c.couponsState = 0;
            c.orderNo = null;
        }
        o.couponsNo = null;
    }

    /** Shops of the order that do not deliver to the address's province. */
    static List<String> notDelivering(Order o, Address a) {
        List<String> names = new ArrayList<>();
        if (a != null) for (String shopId : shopsOf(o).keySet()) {
            Shop s = store.shopMap.get(shopId);
            if (!s.deliverTo.contains(a.province)) names.add(s.shopName);
        }
        return names;
    }

    static Map<String, Object> addressBean(Address a) {
        return m("addressNo", a.addressNo, "realName", a.realName, "cellphone", a.cellphone, "telephone", a.telephone, "email", a.email, "zipcode", a.zipcode,
                "province", a.province, "city", a.city, "district", a.district, "provinceName", store.regionName(a.province), "cityName", store.regionName(a.city),
                "districtName", store.regionName(a.district), "address", a.address, "isdefault", a.isdefault);
    }

    private static Map<String, Object> orderAddress(Order o) {
        if (o.address == null) return null;
        Map<String, Object> a = addressBean(o.address);
        List<String> no = notDelivering(o, o.address);
        a.put("orderNo", o.orderNo);
        a.put("sellerNames", no.isEmpty() ? "" : String.join("、", no) + "不支持配送至该地址");
        a.put("superSellerNo", no.isEmpty() ? "1" : "0");
        return a;
    }

    private static String fullAddress(Address a) {
        return a == null ? "" : store.regionName(a.province) + store.regionName(a.city) + store.regionName(a.district) + a.address;
    }

    private static Map<String, Object> itemBean(Order o, Item i) {
        Product p = store.products.get(i.prodNo);
        Shop s = store.shopMap.get(p.c.shopId);
        String after = null;
        if (o.status.equals("5") && o.submitted) after = o.aftersale != null && i.prodNo.equals(o.aftersale.get("prodNo")) ? (o.aftersale.get("afterSaleType").equals("1") ? "7" : "8") : "11";
        return m("orderNo", o.orderNo, "prodNo", p.prodNo, "commodityNo", p.c.commoNo, "prodName", p.c.name, "prodPic", Catalog.pic(p.c), "specText", Catalog.specText(p),
                "price", i.price, "oriPrice", p.marketPrice, "finalPrice", i.price, "quantity", i.quantity, "saleTotalFee", round(i.price * i.quantity),
                "weight", p.weight, "brand", p.c.brand, "category", p.c.catNo, "sellerNo", s.shopId, "sellerName", s.shopName, "sellerMobile", s.phone,
                "sellerAddress", s.address, "message", o.messages.getOrDefault(s.shopId, ""), "itemType", 1, "isComment", false,
                "aftersaleState", after, "aftersaleStateName", after == null || after.equals("11") ? null : AFTERSALE.get(o.aftersale.get("afterSaleType")));
    }

    private static Map<String, Object> activityBean(Activity a) {
        return m("activityNo", a.activityNo, "activityName", a.activityName, "activityType", a.activityType, "activityTypeName", a.activityTypeName,
                "activityRule", a.activityName, "privilegePrice", a.activityType.equals("1") ? a.minus : 0, "supperPostagePD", a.activityType.equals("2"));
    }

    /** The confirmation: both forms the app reads (shoppingList per shop, and the flat orderItems). */
    private static Map<String, Object> confirmReply(User u, Order o) {
        Calc c = calc(o);
        Map<String, Double> shops = shopsOf(o);
        List<Object> shopping = new ArrayList<>(), items = new ArrayList<>(), activities = new ArrayList<>(), take = new ArrayList<>();
        for (Map.Entry<String, Double> e : shops.entrySet()) {
            Shop s = store.shopMap.get(e.getKey());
            List<Object> prods = new ArrayList<>();
            int n = 0;
            for (Item i : o.items) {
                if (!store.products.get(i.prodNo).c.shopId.equals(s.shopId)) continue;
                Map<String, Object> b = itemBean(o, i);
                prods.add(b);
                items.add(b);
                n += i.quantity;
            }
            shopping.add(m("shopId", s.shopId, "shopName", s.shopName, "sellerNo", s.shopId, "productNum", n, "productList", prods,
                    "deliveryFeeTotal", c.shopFee.get(s.shopId), "feeTotal", round(e.getValue() + c.shopFee.get(s.shopId)), "message", o.messages.getOrDefault(s.shopId, "")));
            for (Activity a : store.activities) if (a.shopId.equals(s.shopId)) activities.add(activityBean(a));
            for (String t : s.takeAddresses) take.add(m("id", s.shopId + take.size(), "sellerNo", s.shopId, "takeAddress", t, "disableNo", 0));
        }
        Activity a = o.activityNo == null ? null : activity(o.activityNo);
        UserCoupon uc = o.couponsNo == null ? null : coupon(u, o.couponsNo);
        List<String> names = new ArrayList<>();
        for (String id : shops.keySet()) names.add(store.shopMap.get(id).shopName);
        Map<String, Object> data = m("orderNo", o.orderNo, "buyerNo", u.userId, "orderAddress", orderAddress(o), "shoppingList", shopping, "orderItems", items,
                "priceTotal", c.price, "deliveryFeeTotal", round(c.delivery), "discountTotal", round(c.activity + c.coupon), "totalDiscountFee", round(c.activity + c.coupon),
                "couponsFee", c.coupon, "userDisFee", 0, "feeTotal", c.fee, "prodQuantity", c.quantity, "weightTotal", c.weight,
                "availableCoupons", available(u, o), "selectOrderCouponVo", uc == null ? null : couponBean(uc),
                "activity", a == null ? null : activityBean(a), "activityDoList", activities, "activityTotal", a == null ? 0 : 1, "isSuperFull", a != null,
                "deliveryId", String.valueOf(o.deliveryId), "deliveryType", String.valueOf(o.deliveryId), "payType", "1", "paymentType", "1",
                "needInvoice", true, "supportInvoice", true, "invoiceVo", o.invoice, "takeAddressList", take, "channels", store.payChannels,
                "sellerNo", String.join(",", shops.keySet()), "sellerName", String.join(",", names), "sellerNameList", String.join(",", names), "nowTime", Store.now(), "isFresh", "0");
        return ok("orderData", data, "nowTime", Store.now());
    }

    private static Object changeAddress(StubServer.Req r) {
        User u = r.user();
        Order o = draft(u, r.p("orderNo"));
        Address a = null;
        for (Address x : u.addresses) if (x.addressNo.equals(r.p("addressNo"))) a = x;
        if (a == null) return fail("地址不存在");
        Address kept = o.address;
        o.address = copy(a);
        Calc c = calc(o);
        Object reply = ok("orderAddress", orderAddress(o), "feeTotal", c.fee, "deliveryFeeTotal", round(c.delivery));
        // where a seller does not deliver, the order keeps its address
        if (!notDelivering(o, a).isEmpty()) o.address = kept;
        return reply;
    }

    /** buyerMessage is "shop name_message" pairs joined by commas. */
    private static Object submit(StubServer.Req r) {
        User u = r.user();
        Order o = draft(u, r.p("orderNo"));
        if (o.address == null && o.deliveryId != 1) return fail("请填写收货地址");
        if (o.deliveryId != 1 && !notDelivering(o, o.address).isEmpty()) return fail(String.join("、", notDelivering(o, o.address)) + "不支持配送至该地址");
        for (Item i : o.items) {
            Product p = store.products.get(i.prodNo);
            if (i.quantity > p.stock) return fail(p.c.name + "库存不足，仅剩" + p.stock + "件");
        }
        for (String pair : r.p("buyerMessage").split(",")) {
            String[] kv = pair.split("_", 2);
            if (kv.length < 2) continue;
            for (Shop s : store.shops) if (s.shopName.equals(kv[0]) || s.shopId.equals(kv[0])) o.messages.put(s.shopId, kv[1]);
        }
        o.buyerMessage = r.p("buyerMessage");
        for (Item i : o.items) {
            store.products.get(i.prodNo).stock -= i.quantity;
            if (o.fromCart) u.cart.removeIf(c -> c.prodNo.equals(i.prodNo));
        }
        UserCoupon c = o.couponsNo == null ? null : coupon(u, o.couponsNo);
        if (c != null) c.couponsState = 1;
        o.submitted = true;
        o.status = "1";
        o.createTime = Store.now();
        return ok("order", o.orderNo, "message", "订单提交成功");
    }

    static Map<String, Object> orderBean(Order o) {
        Calc c = calc(o);
        List<Object> items = new ArrayList<>();
        for (Item i : o.items) items.add(itemBean(o, i));
        Shop first = store.shopMap.get(shopsOf(o).keySet().iterator().next());
        Activity a = o.activityNo == null ? null : activity(o.activityNo);
        String after = o.aftersale == null ? null : AFTERSALE.get(o.aftersale.get("afterSaleType"));
        return m("orderNo", o.orderNo, "orderStatus", o.status, "orderStateName", STATE.get(o.status), "aftersalStateName", after, "aftersaleStateName", after,
                "createTime", o.createTime, "orderAddress", orderAddress(o), "deliveryAddress", o.deliveryId == 1 ? o.takeAddress : fullAddress(o.address),
                "deliveryType", o.deliveryId, "payType", "1", "priceTotal", c.price, "deliveryFeeTotal", round(c.delivery), "couponsFee", c.coupon,
                "discountTotal", round(c.activity + c.coupon), "feeTotal", c.fee, "prodQuantity", c.quantity, "weightTotal", c.weight,
                "activitySupperOrderVo", a == null ? null : activityBean(a), "orderInvoice", o.invoice, "buyerMessage", o.buyerMessage,
                "sellerNo", first.shopId, "sellerName", first.shopName, "shopId", first.shopId, "xnSettingId", first.xnSettingId, "orderItems", items);
    }

    /** afterSaleType "3": refund of an order not yet shipped; "1" return (what the after-sales screen sends), "0" exchange: one item of a completed order. */
    private static Object afterSale(StubServer.Req r) {
        Order o = order(r.user(), r.p("orderNo"));
        String type = r.p("afterSaleType");
        if (o.aftersale != null) return fail("该订单已申请售后");
        if (type.equals("3")) {
            if (!o.status.equals("3")) return fail("订单" + STATE.get(o.status) + "，不能申请退款");
            o.status = "7";
        } else if (type.equals("0") || type.equals("1")) {
            if (!o.status.equals("5")) return fail("订单" + STATE.get(o.status) + "，不能申请退换货");
            if (o.items.stream().noneMatch(i -> i.prodNo.equals(r.p("prodNo")))) return fail("订单中没有该商品");
            if (r.p("problemType").isEmpty()) return fail("请选择问题类型");
        } else {
            return fail("售后类型不正确");
        }
        o.aftersale = new HashMap<>(Map.of("afterSaleType", type, "prodNo", r.p("prodNo"), "problemType", r.p("problemType"),
                "problemDescribe", r.p("problemDescribe"), "prodPic", r.p("prodPic"), "createTime", Store.now()));
        return ok("message", "申请已提交，请等待商家处理");
    }

    /** Pay info for an unpaid order; the order stays unpaid (no payment is ever confirmed). */
    private static Object pay(StubServer.Req r) throws Exception {
        Order o = order(r.user(), r.p("orders"));
        if (!o.submitted || !o.status.equals("1")) return fail("订单" + STATE.get(o.status) + "，无需支付");
        String fee = money(calc(o).fee);
        if (r.p("channelId").equals("2")) {
            String info = "partner=\"2088000000000000\"&seller_id=\"pay@mall.example\"&out_trade_no=\"" + o.orderNo + "\"&subject=\"订单" + o.orderNo
                    + "\"&body=\"" + o.items.size() + "件商品\"&total_fee=\"" + fee + "\"&notify_url=\"" + store.base() + "/mall/mobpay/notify.ihtml\""
                    + "&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
            return ok("orderInfo", info + "&sign=\"" + digest("SHA-256", info) + "\"&sign_type=\"RSA\"", "orderNo", o.orderNo, "feeTotal", calc(o).fee);
        }
        if (r.p("channelId").equals("7")) {
            String nonce = digest("MD5", o.orderNo + System.nanoTime()).substring(0, 16), time = String.valueOf(System.currentTimeMillis() / 1000);
            String prepay = "wx" + o.orderNo;
            String sign = digest("MD5", "appid=wx0000000000000000&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000000&prepayid=" + prepay + "&timestamp=" + time).toUpperCase();
            return ok("appId", "wx0000000000000000", "partnerId", "1900000000", "prepayId", prepay, "packageValue", "Sign=WXPay", "nonceStr", nonce,
                    "timeStamp", time, "sign", sign, "orderNo", o.orderNo, "feeTotal", calc(o).fee);
        }
        return fail("不支持的支付方式");
    }

    private static String digest(String alg, String s) throws Exception {
        byte[] d = MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%0" + d.length * 2 + "x", new BigInteger(1, d));
    }

    // ---- used by Account and Catalog

    static void grantCoupon(User u, String schemeNo) {
        UserCoupon c = new UserCoupon();
        c.couponsNo = store.next("CP");
        c.schemeNo = schemeNo;
        u.coupons.add(0, c);
    }

    static Store.Favorite favorite(User u, String prodNo) {
        for (Store.Favorite f : u.favorites) if (f.prodNo.equals(prodNo)) return f;
        return null;
    }
}
