// Stand-in (stubs/) for the mall's back end: home floors, categories, search, product pages, shops and the shop directory.
package stubserver;

import static stubserver.StubServer.GSON;
import static stubserver.StubServer.ROUTES;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.m;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;
import static stubserver.StubServer.store;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stubserver.Store.Cat;
import stubserver.Store.Commodity;
import stubserver.Store.Comment;
import stubserver.Store.Product;
import stubserver.Store.Shop;

class Catalog {

    static void register() {
        ROUTES.put("/index/home.ihtml", r -> {
            List<?> floors = GSON.fromJson(GSON.toJson(store.floors).replace("{base}", store.base()), List.class);
            fillCells(floors);
            return ok("obj", m("floors", floors, "showRecommend", store.showRecommend));
        });
        ROUTES.put("/index/recommend.ihtml", r -> {
            List<Object> cells = new ArrayList<>();
            for (String no : store.recommend) cells.add(productCell(store.commos.get(no).products.get(0)));
            return ok("obj", m("floorName", "为你推荐", "floorIcon", "floor/icon_like.png", "floorCellData", cells,
                    "hasNext", false, "hasPrevious", false, "pageNo", 1, "total", cells.size()));
        });
        ROUTES.put("/mall/main/mobileGetTopCat.ihtml", r -> {
            List<Object> roots = new ArrayList<>();
            int sort = 0;
            for (Cat c : store.categories) {
                List<Object> subs = new ArrayList<>();
                for (Cat s : c.children) subs.add(node2(s, c.catNo, ++sort));
                roots.add(m("id", c.catNo, "catNo", c.catNo, "catName", c.catName, "catPno", "0", "catPath", "0," + c.catNo, "categoryList", subs));
            }
            return ok("categoryList", roots);
        });
        ROUTES.put("/mall/commodity/mobileSearchCommoByOrder.ihtml", r -> search(r, matching(r.p("queryWord").trim(), null)));
        ROUTES.put("/mall/commodity/mobileSearchCommoByAttr.ihtml", r -> {
            Map<String, Object> reply = search(r, matching("", r.p("oprtCatNo")));
            Cat cat = cat(store.categories, r.p("oprtCatNo"));
            if (cat != null) reply.put("operatingCategory", node2(cat, parentOf(r.p("oprtCatNo")), 1));
            return reply;
        });
        ROUTES.put("/mall/commodity/mobileGetCommodityDetail.ihtml", Catalog::detail);
        ROUTES.put("/mall/commodity/mobileGetProductStock.ihtml", r -> {
            Product p = store.products.get(r.p("productNo", r.p("prodNo")));
            return p == null ? fail("商品不存在") : ok("productStock", p.stock);
        });
        ROUTES.put("/mall/commodity/mobileGetCommoRecommend.ihtml", Catalog::recommendFor);
        ROUTES.put("/mall/commodity/mobileGetComments.ihtml", r -> {
            List<Object> rows = new ArrayList<>();
            for (Comment c : comments(r.p("commoNo"), r.p("state", "0")))
                rows.add(m("commoNo", c.commoNo, "prodNo", c.prodNo, "commoName", store.commos.get(c.commoNo).name, "memberName", c.memberName,
                        "commentScore", c.score, "commentTitle", c.title, "commentContent", c.content, "createTime", c.createTime, "isReturn", 0));
            Map<String, Object> list = m();
            Map<String, Object> reply = ok("comments", list);
            list.put("rows", page(rows, r.i("pageNo", 1), 10, list, reply));
            return reply;
        });
        ROUTES.put("/mall/commodity/mobileGetCommentsCountNum.ihtml", r -> ok("commentsCountNum", m(
                "total", comments(r.p("commoNo"), "0").size(), "goodNum", comments(r.p("commoNo"), "1").size(),
                "generalNum", comments(r.p("commoNo"), "2").size(), "inferiorNum", comments(r.p("commoNo"), "3").size())));
        ROUTES.put("/mall/shop/api/shopHome.ihtml", r -> {
            Shop s = store.shopMap.get(r.p("shopId"));
            if (s == null) return fail("店铺不存在");
            List<Object> floors = new ArrayList<>();
            for (Store.ShopFloor f : s.floors) {
                List<Object> data = new ArrayList<>();
                for (String no : f.commos) data.add(shopProduct(store.commos.get(no).products.get(0)));
                floors.add(m("floorName", f.floorName, "data", data));
            }
            return ok("obj", m("shopInfo", shopInfo(s), "banner", s.banners, "floors", floors));
        });
        ROUTES.put("/mall/shop/api/shopProductCategories.ihtml", r -> {
            Shop s = store.shopMap.get(r.p("shopId"));
            return s == null ? fail("店铺不存在") : ok("obj", m("productCategories", shopCats(s.categories)));
        });
        ROUTES.put("/mall/CommodityList/api/searchShopProduct.ihtml", Catalog::searchShop);
        ROUTES.put("/mall/ShopList/api/shopList.ihtml", Catalog::shopList);
        ROUTES.put("/mall/CommodityList/api/geoRegion.ihtml", r -> {
            List<Object> geo = new ArrayList<>();
            for (Store.GeoRegion g : store.geoRegions) {
                List<Object> provinces = new ArrayList<>();
                for (String code : g.provinces) provinces.add(m("provinceCode", code, "provinceName", store.regionName(code)));
                geo.add(m("geoRegionCode", g.geoRegionCode, "geoRegionName", g.geoRegionName, "provinces", provinces));
            }
            return ok("obj", m("geoRegions", geo));
        });
        ROUTES.put("/page/fresh.html", r -> html(r, "生鲜专场", commoLinks(store.commos.values(), "0")));
        ROUTES.put("/page/o2o.html", r -> html(r, "到家服务", "<p>门店自提 · 极速送达</p>" + commoLinks(store.commos.values(), null)));
        ROUTES.put("/page/product.html", r -> {
            Product p = store.products.get(r.p("prodNo"));
            return html(r, p == null ? "商品不存在" : p.c.name, p == null ? "" : "<p>" + p.c.title + "</p><p>¥" + p.price + "</p><img src=\"" + img(pic(p.c)) + "\">");
        });
        ROUTES.put("/page/license.html", r -> {
            Shop s = store.shopMap.get(r.p("shopId"));
            return html(r, "营业执照", s == null ? "" : "<p>" + s.shopName + "</p><p>" + s.address + "</p><img src=\"" + img(s.shopId + "_license.png") + "\">");
        });
    }

    // ---- helpers shared with Trade

    static String img(String path) {
        return store.base() + "/img/" + path;
    }

    static String pic(Commodity c) {
        return "p/" + c.commoNo + ".png";
    }

    static String specText(Product p) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : p.spec.entrySet()) sb.append(sb.length() == 0 ? "" : " ").append(e.getKey()).append(":").append(e.getValue());
        return sb.toString();
    }

    static List<Object> specList(Product p) {
        List<Object> l = new ArrayList<>();
        for (Map.Entry<String, String> e : p.spec.entrySet()) l.add(m("specName", e.getKey(), "specValue", e.getValue()));
        return l;
    }

    static Map<String, Object> shopInfo(Shop s) {
        return m("shopId", s.shopId, "shopName", s.shopName, "shopLogo", "shop/" + s.shopId + "_logo.png", "backgroup", "shop/" + s.shopId + "_bg.png",
                "businessLicenseUrl", store.base() + "/page/license.html?shopId=" + s.shopId, "xnSettingId", s.xnSettingId);
    }

    static String html(StubServer.Req r, String title, String body) {
        r.contentType = "text/html;charset=UTF-8";
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    private static String commoLinks(Iterable<Commodity> list, String foodType) {
        StringBuilder sb = new StringBuilder();
        for (Commodity c : list) {
            if (foodType != null && !foodType.equals(c.foodType)) continue;
            Product p = c.products.get(0);
            sb.append("<p><a href=\"").append(store.base()).append("/page/product.html?prodNo=").append(p.prodNo).append("&commodityNo=").append(c.commoNo)
                    .append("#appwebproductlink\">").append(c.name).append(" ¥").append(p.price).append("</a></p>");
        }
        return sb.toString();
    }

    private static Map<String, Object> productCell(Product p) {
        return m("title", p.c.name, "imgUrl", img(pic(p.c)), "price", p.price, "marketPrice", p.marketPrice, "imgType", "1", "state", "1",
                "jump", m("to", "productDetail", "params", m("prodNo", p.prodNo, "commoNo", p.c.commoNo)));
    }

    /** Cells that open a product get its name, picture and prices from the catalogue; pictures and icons get full URLs. */
    @SuppressWarnings("unchecked")
    private static void fillCells(Object o) {
        if (o instanceof List) {
            for (Object x : (List<Object>) o) fillCells(x);
        } else if (o instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) o;
            Map<String, Object> jump = (Map<String, Object>) map.get("jump");
            if (jump != null && "productDetail".equals(jump.get("to"))) {
                Product p = store.products.get(((Map<String, Object>) jump.get("params")).get("prodNo"));
                for (Map.Entry<String, Object> e : productCell(p).entrySet()) map.putIfAbsent(e.getKey(), e.getValue());
            }
            for (String k : new String[] {"imgUrl", "floorIcon", "moreIcon"})
                if (map.get(k) instanceof String && !((String) map.get(k)).startsWith("http")) map.put(k, img((String) map.get(k)));
            for (Object v : map.values()) fillCells(v);
        }
    }

    private static Map<String, Object> node2(Cat c, String parent, int sort) {
        return m("id", c.catNo, "oprtCatNo", c.catNo, "oprtCatName", c.catName, "oprtCatPno", parent, "oprtCatPath", parent.equals("0") ? "0," + c.catNo : "0," + parent + "," + c.catNo,
                "oprtCatKey", c.catName, "level", parent.equals("0") ? 1 : 2, "isEnable", 1, "isRecommand", 0, "deleteFlag", 0, "sortNo", sort);
    }

    private static Cat cat(List<Cat> list, String no) {
        for (Cat c : list) {
            if (c.catNo.equals(no)) return c;
            Cat sub = cat(c.children, no);
            if (sub != null) return sub;
        }
        return null;
    }

    private static String parentOf(String catNo) {
        for (Cat c : store.categories) for (Cat s : c.children) if (s.catNo.equals(catNo)) return c.catNo;
        return "0";
    }

    /** Whether catNo is the category cat or lies under it. */
    private static boolean under(List<Cat> tree, String catNo, String cat) {
        if (catNo.equals(cat)) return true;
        Cat c = cat(tree, cat);
        return c != null && cat(c.children, catNo) != null;
    }

    private static List<Commodity> matching(String word, String catNo) {
        List<Commodity> list = new ArrayList<>();
        for (Commodity c : store.commodities) {
            if (catNo != null && !under(store.categories, c.catNo, catNo)) continue;
            Cat cat = cat(store.categories, c.catNo);
            if (word.isEmpty() || c.name.contains(word) || c.title.contains(word) || c.brand.contains(word) || cat.catName.contains(word)) list.add(c);
        }
        return list;
    }

    private static double discount(Commodity c) {
        return c.products.get(0).marketPrice - c.products.get(0).price;
    }

    private static Map<String, Object> search(StubServer.Req r, List<Commodity> found) {
        String field = r.p("prodSortField", "SALESVOLUME");
        Comparator<Commodity> order = field.equals("LISTTIME") ? Comparator.comparing((Commodity c) -> c.listTime).reversed()
                : field.equals("PREFRENCE") ? Comparator.comparingDouble(Catalog::discount).reversed()
                : field.equals("PRICE") ? Comparator.comparingDouble(c -> c.products.get(0).price)
                : Comparator.comparingInt((Commodity c) -> c.salesVolume).reversed();
        if (field.equals("PRICE") && r.p("sortType").equals("desc")) order = order.reversed();
        found.sort(order);
        List<Object> docs = new ArrayList<>();
        for (Commodity c : found) {
            Product p = c.products.get(0);
            docs.add(m("id", c.commoNo, "commoNo", c.commoNo, "defProdNo", p.prodNo, "title", c.name, "price", String.valueOf(p.price),
                    "markprice", String.valueOf(p.marketPrice), "discount", String.format("%.1f", p.price / p.marketPrice * 10), "prodPicUrl", pic(c),
                    "brand", c.brand, "brandNo", c.brand, "shopNo", c.shopId, "listTime", c.listTime, "commoCatNo", c.catNo, "salesVolume", String.valueOf(c.salesVolume)));
        }
        Map<String, Object> pageFinder = m(), result = m();
        Map<String, Object> reply = ok("pageFinder", pageFinder, "productSearchResult", result);
        int pageNo = r.i("page", 1);
        List<Object> rows = page(docs, pageNo, 10, pageFinder, reply);
        result.putAll(m("docs", rows, "total", docs.size(), "totalPage", pageFinder.get("totalPage"), "curPageNo", pageNo, "recsPerPage", 10,
                "costTime", 1, "searchNo", r.p("queryWord"), "productResult", new ArrayList<>(), "highlightedDocs", new ArrayList<>(), "prodPropInfoInResultVo", new ArrayList<>()));
        return reply;
    }

    private static Object detail(StubServer.Req r) {
        Product p = store.products.get(r.p("prodNo", r.p("productNo")));
        if (p == null) return fail("商品不存在或已下架");
        Commodity c = p.c;
        Shop s = store.shopMap.get(c.shopId);
        List<Object> pics = new ArrayList<>(), prods = new ArrayList<>(), specs = new ArrayList<>();
        for (int i = 1; i <= 3; i++) pics.add(m("id", c.commoNo + i, "commoNo", c.commoNo, "picUrl", img("p/" + c.commoNo + "_" + i + ".png"), "sortNo", i, "isDefault", i == 1 ? 1 : 0));
        for (Product x : c.products) {
            prods.add(prodData(x));
            specs.add(m("prodNo", x.prodNo, "spec", specList(x)));
        }
        Cat cat = cat(store.categories, c.catNo), root = cat(store.categories, parentOf(c.catNo));
        Store.Favorite fav = r.user == null ? null : Trade.favorite(r.user, p.prodNo);
        Map<String, Object> commodity = m("commoNo", c.commoNo, "id", c.commoNo, "commoName", c.name, "commoTitle", c.title, "catNo", c.catNo, "sellerNo", c.shopId,
                "brandNo", c.brand, "marketPrice", p.marketPrice, "costPrice", p.price, "defaultPic", pic(c), "unit", "件", "limitQuantity", 0, "isSell", 1,
                "weight", p.weight, "deliveryType", "1", "commoPics", pics, "products", prods,
                "description", "<h3>" + c.name + "</h3><p>" + c.title + "</p><p>" + specText(p) + "</p><img src=\"" + img("p/" + c.commoNo + "_desc.png") + "\">");
        Map<String, Object> productData = prodData(p);
        productData.remove("sellPrice");
        return ok("commodityData", commodity, "productData", productData, "prodPriceData", prodPrice(p),
                "shopInfo", shopInfo(s), "prodSpecInfo", specs, "productListData", prods, "salesVolume", c.salesVolume,
                "isFavorite", fav != null, "collectId", fav == null ? "" : fav.id, "isFresh", c.foodType.equals("0") ? "1" : "0",
                "commodityPicData", pics, "commodityStateData", "1", "deliveryData", s.locationStr + "发货",
                "operatingCategoryVo1Data", root == null ? null : node2(root, "0", 1), "operatingCategoryVo2Data", cat == null ? null : node2(cat, parentOf(c.catNo), 1));
    }

    private static Map<String, Object> prodPrice(Product x) {
        return m("id", x.prodNo, "prodNo", x.prodNo, "sellPrice", x.price, "marketPrice", x.marketPrice, "costPrice", x.price, "channelNo", "1");
    }

    private static Map<String, Object> prodData(Product x) {
        return m("id", x.prodNo, "prodNo", x.prodNo, "commoNo", x.c.commoNo, "prodName", x.c.name + " " + specText(x), "sellPrice", x.price,
                "weight", x.weight, "sellerNo", x.c.shopId, "defaultPic", pic(x.c), "isVirtualStock", 0, "deleteFlag", 0,
                "prodQuantities", List.of(m("id", x.prodNo, "prodNo", x.prodNo, "quantity", x.stock, "storageNo", x.c.shopId)), "prodPrices", List.of(prodPrice(x)));
    }

    /** Other goods of the same category first, then of the same shop. */
    private static Object recommendFor(StubServer.Req r) {
        Product p = store.products.get(r.p("productNo", r.p("prodNo")));
        if (p == null) return fail("商品不存在");
        List<Commodity> list = new ArrayList<>(store.commodities);
        list.remove(p.c);
        list.sort(Comparator.comparingInt((Commodity c) -> c.catNo.equals(p.c.catNo) ? 0 : c.shopId.equals(p.c.shopId) ? 1 : 2)
                .thenComparing(Comparator.comparingInt((Commodity c) -> c.salesVolume).reversed()));
        List<Object> out = new ArrayList<>();
        for (Commodity c : list.subList(0, Math.min(6, list.size()))) {
            List<Object> prods = new ArrayList<>();
            for (Product x : c.products) prods.add(m("prodNo", x.prodNo, "sellPrice", String.valueOf(x.price), "weight", String.valueOf(x.weight), "deleteFlag", "0"));
            out.add(m("commoNo", c.commoNo, "commoName", c.name, "costPrice", c.products.get(0).price, "marketPrice", c.products.get(0).marketPrice,
                    "defaultPic", pic(c), "isSell", "1", "deleteFlag", "0", "products", prods));
        }
        return ok("commoList", out);
    }

    /** state "0" all, "1" good (4-5), "2" middling (3), "3" poor (1-2); newest first. */
    private static List<Comment> comments(String commoNo, String state) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : store.comments) {
            if (!c.commoNo.equals(commoNo)) continue;
            String grade = c.score >= 4 ? "1" : c.score == 3 ? "2" : "3";
            if (state.equals("0") || state.equals(grade)) out.add(c);
        }
        out.sort(Comparator.comparing((Comment c) -> c.createTime).reversed());
        return out;
    }

    private static Map<String, Object> shopProduct(Product p) {
        return m("prodNo", p.prodNo, "commoNo", p.c.commoNo, "productName", p.c.name, "price", p.price, "imgUrl", pic(p.c));
    }

    private static List<Object> shopCats(List<Cat> cats) {
        List<Object> out = new ArrayList<>();
        for (Cat c : cats) out.add(m("catNo", c.catNo, "catName", c.catName, "subCategories", shopCats(c.children)));
        return out;
    }

    /** sortKey "1" most discount, "3" price high-low, "4" price low-high, "5" newest, else best sellers. */
    private static Object searchShop(StubServer.Req r) {
        Shop s = store.shopMap.get(r.p("shopId"));
        if (s == null) return fail("店铺不存在");
        String word = r.p("keyWord").trim(), catNo = r.p("catNo"), key = r.p("sortKey");
        List<Commodity> found = new ArrayList<>();
        for (Commodity c : store.commodities) {
            if (!c.shopId.equals(s.shopId) || !(word.isEmpty() || c.name.contains(word) || c.title.contains(word))) continue;
            if (!catNo.isEmpty() && !under(s.categories, c.shopCatNo, catNo)) continue;
            found.add(c);
        }
        found.sort(key.equals("1") ? Comparator.comparingDouble(Catalog::discount).reversed()
                : key.equals("3") ? Comparator.comparingDouble((Commodity c) -> c.products.get(0).price).reversed()
                : key.equals("4") ? Comparator.comparingDouble((Commodity c) -> c.products.get(0).price)
                : key.equals("5") ? Comparator.comparing((Commodity c) -> c.listTime).reversed()
                : Comparator.comparingInt((Commodity c) -> c.salesVolume).reversed());
        List<Object> data = new ArrayList<>();
        for (Commodity c : found) data.add(shopProduct(c.products.get(0)));
        Map<String, Object> obj = m();
        Map<String, Object> reply = ok("obj", obj);
        obj.put("data", page(data, r.i("pageNo", 1), r.i("pageSize", 10), obj, reply));
        return reply;
    }

    private static Object shopList(StubServer.Req r) {
        String province = r.p("provinceCode");
        List<Object> shops = new ArrayList<>();
        for (Shop s : store.shops) {
            if (!province.isEmpty() && !s.provinceCode.equals(province)) continue;
            List<Object> prods = new ArrayList<>();
            int n = 0;
            for (Commodity c : store.commodities) {
                if (!c.shopId.equals(s.shopId)) continue;
                n++;
                Product p = c.products.get(0);
                prods.add(m("commoNo", c.commoNo, "prodNo", p.prodNo, "productName", c.name, "price", p.price, "imgUrl", pic(c)));
            }
            Map<String, Object> shop = shopInfo(s);
            shop.putAll(m("locationStr", s.locationStr, "productNum", n, "productList", prods));
            shops.add(shop);
        }
        Map<String, Object> obj = m("provinceCode", province, "provinceName", province.isEmpty() ? "" : store.regionName(province));
        Map<String, Object> reply = ok("obj", obj);
        obj.put("data", page(shops, r.i("pageNo", 1), r.i("pageSize", 10), obj, reply));
        return reply;
    }
}
