// Stand-in (stubs/) for the mall's back end: the state in memory, seeded from data.json.
package stubserver;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class Store {

    static class User {
        String userId, mobile, password;
        boolean firstLogin;
        List<Address> addresses = new ArrayList<>();
        List<UserCoupon> coupons = new ArrayList<>();
        List<Favorite> favorites = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<CartItem> cart = new ArrayList<>();
    }

    static class Address {
        String addressNo, realName, cellphone, telephone, email, zipcode, province, city, district, address, isdefault;
    }

    static class UserCoupon {
        String couponsNo, schemeNo, orderNo;
        int couponsState;
    }

    static class Favorite {
        String id, prodNo, createTime;
    }

    static class Message {
        String id, shopId, createDate;
    }

    static class CartItem {
        String prodNo;
        int quantity;
        boolean checked = true;
    }

    static class Item {
        String prodNo;
        int quantity;
        double price;
    }

    static class Order {
        String orderNo, status, createTime, express, addressNo, buyerMessage, couponsNo, activityNo, payTime;
        List<Item> items = new ArrayList<>();
        Map<String, String> aftersale, invoice;
        int deliveryId = 3;
        String takeAddress, takeName, takePhone;
        boolean submitted = true, fromCart;
        Address address;
        Map<String, String> messages = new HashMap<>();
    }

    static class Commodity {
        String commoNo, name, title, catNo, shopId, shopCatNo, brand, foodType, listTime;
        int salesVolume;
        List<Product> products;
    }

    static class Product {
        String prodNo;
        Map<String, String> spec;
        double price, marketPrice, weight;
        int stock;
        transient Commodity c;
    }

    static class Cat {
        String catNo, catName;
        List<Cat> children = new ArrayList<>();
    }

    static class Shop {
        String shopId, shopName, xnSettingId, provinceCode, provinceName, locationStr, phone, address;
        List<String> deliverTo, takeAddresses;
        double deliveryFee, freeOver;
        List<Map<String, Object>> banners;
        List<ShopFloor> floors;
        List<Cat> categories;
    }

    static class ShopFloor {
        String floorName;
        List<String> commos;
    }

    static class Comment {
        String commoNo, prodNo, memberName, title, content, createTime;
        int score;
    }

    static class Region {
        String code, name;
        List<Region> children = new ArrayList<>();
    }

    static class GeoRegion {
        String geoRegionCode, geoRegionName;
        List<String> provinces;
    }

    static class Scheme {
        String schemeNo, couponsName, couponsType, startTime, endTime;
        double faceValue, lowestConsume;
    }

    static class Activity {
        String activityNo, shopId, activityName, activityType, activityTypeName;
        double over, minus;
    }

    static class Express {
        String company, number;
        List<List<String>> steps;
    }

    transient int port;
    transient Map<String, User> sessions = new HashMap<>();
    transient Map<String, Product> products = new LinkedHashMap<>();
    transient Map<String, Commodity> commos = new LinkedHashMap<>();
    transient Map<String, Shop> shopMap = new LinkedHashMap<>();
    transient Map<String, Region> regionMap = new HashMap<>();
    transient Map<String, Object> uploads = new HashMap<>();
    transient List<Map<String, Object>> feedback = new ArrayList<>();
    transient int seq = 1000;

    List<User> users;
    Map<String, Object> property, version;
    String welcomeCoupon, servicePhone;
    List<Cat> categories;
    List<Shop> shops;
    List<Commodity> commodities;
    List<Comment> comments;
    List<String> recommend;
    List<Map<String, Object>> floors, payChannels;
    boolean showRecommend;
    List<Region> regions;
    List<GeoRegion> geoRegions;
    List<Scheme> couponSchemes;
    Map<String, String> couponCodes;
    List<Activity> activities;
    Map<String, Express> express;

    static Store load(int port) {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/stubserver/data.json"), StandardCharsets.UTF_8)) {
            Store s = StubServer.GSON.fromJson(in, Store.class);
            s.port = port;
            for (Commodity c : s.commodities) {
                s.commos.put(c.commoNo, c);
                for (Product p : c.products) {
                    p.c = c;
                    s.products.put(p.prodNo, p);
                }
            }
            for (Shop sh : s.shops) s.shopMap.put(sh.shopId, sh);
            s.indexRegions(s.regions);
            for (User u : s.users) for (Order o : u.orders) {
                if (o.address == null) o.address = Trade.copy(Trade.defaultAddress(u));
                for (Item i : o.items) i.price = s.products.get(i.prodNo).price;
            }
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/data.json", e);
        }
    }

    private void indexRegions(List<Region> list) {
        for (Region r : list) {
            regionMap.put(r.code, r);
            indexRegions(r.children);
        }
    }

    String base() {
        return "http://localhost:" + port;
    }

    String regionName(String code) {
        Region r = code == null ? null : regionMap.get(code);
        return r == null ? "" : r.name;
    }

    User userByMobile(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    String newSession(User u) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, u);
        return sid;
    }

    String next(String prefix) {
        return prefix + (++seq);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    Scheme scheme(String no) {
        for (Scheme s : couponSchemes) if (s.schemeNo.equals(no)) return s;
        return null;
    }
}
