// Stand-in (stubs/) for the mall's back end: sign-in pages (SSO), user info, settings, feedback, update check, images.
package stubserver;

import static stubserver.StubServer.ROUTES;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.m;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.store;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store.Address;
import stubserver.Store.Region;
import stubserver.Store.User;

class Account {

    /** A 1x1 grey PNG: every image of the catalogue. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGO4BwAA5wDm3sWTnQAAAABJRU5ErkJggg==");

    static void register() {
        ROUTES.put("/mobi/sso-login.do", Account::login);
        ROUTES.put("/mobi/ssoReg.do", Account::registerUser);
        ROUTES.put("/mobi/ssoResetPwd.do", Account::resetPwd);
        ROUTES.put("/mobi/sso-v1/logout.do", Account::logout);
        ROUTES.put("/mobi.html", r -> page("完成", "<p>code=" + r.p("code") + "</p>"));
        ROUTES.put("/mall/main/mobileGetProperty.ihtml", r -> {
            Map<String, Object> c = new LinkedHashMap<>(store.property);
            c.put("CommodityImgPath", store.base() + "/img/");
            return ok("propertiesConstant", c);
        });
        ROUTES.put("/mall/member/mobileLoginMemberInfo.ihtml", r -> ok("userId", r.user().userId, "mobile", r.user().mobile));
        ROUTES.put("/mall/main/mobileGetVersionInfo.ihtml", r -> ok("versionInfo",
                m("androidVersion", store.version.get("versionName"), "androidUrl", store.base() + "/download/app.apk")));
        ROUTES.put("/DJ_AppVersion/system/appUpgradedVersion/checkVersion.do", Account::checkVersion);
        ROUTES.put("/download/app.apk", r -> {
            r.contentType = "application/vnd.android.package-archive";
            return new byte[1024];
        });
        ROUTES.put("/mall/myOpinion/mobileSaveFeedback.ihtml", r -> {
            if (r.p("feedbackContent").trim().isEmpty()) return fail("请输入反馈内容");
            store.feedback.add(m("userId", r.user == null ? r.p("userId") : r.user.userId,
                    "content", r.p("feedbackContent"), "device", r.p("deviceType") + " " + r.p("deviceVersion")));
            return ok("message", "感谢您的反馈");
        });
        registerMember();
    }

    // ---- addresses and regions

    private static void registerMember() {
        ROUTES.put("/mall/member/memberAddress/mobileMyAddress.ihtml", r -> {
            List<Object> list = new ArrayList<>();
            for (Address a : r.user().addresses) list.add(Trade.addressBean(a));
            return ok("memberAddressList", list);
        });
        ROUTES.put("/mall/member/memberAddress/mobileSaveAddress.ihtml", r -> {
            User u = r.user();
            Address a = new Address();
            a.addressNo = store.next("A");
            String error = fill(a, r);
            if (error != null) return fail(error);
            u.addresses.add(a);
            if (u.addresses.size() == 1 || "1".equals(a.isdefault)) makeDefault(u, a);
            return ok("message", "地址已保存", "memberAddress", Trade.addressBean(a));
        });
        ROUTES.put("/mall/member/memberAddress/mobileUpdateAddress.ihtml", r -> {
            User u = r.user();
            Address a = address(u, r.p("addressNo"));
            String error = a == null ? "地址不存在" : fill(a, r);
            if (error != null) return fail(error);
            if ("1".equals(a.isdefault)) makeDefault(u, a);
            return ok("message", "地址已修改", "memberAddress", Trade.addressBean(a));
        });
        ROUTES.put("/mall/member/memberAddress/mobileDelAddress.ihtml", r -> {
            User u = r.user();
            Address a = address(u, r.p("addressNo"));
            if (a == null) return fail("地址不存在");
            u.addresses.remove(a);
            if ("1".equals(a.isdefault) && !u.addresses.isEmpty()) makeDefault(u, u.addresses.get(0));
            return ok("message", "地址已删除");
        });
        ROUTES.put("/mall/member/memberAddress/mobileSetDefaultAddress.ihtml", r -> {
            Address a = address(r.user(), r.p("addressNo"));
            if (a == null) return fail("地址不存在");
            makeDefault(r.user(), a);
            return ok("message", "已设为默认地址");
        });
        ROUTES.put("/mall/commonarea/mobileGetProvinces.ihtml", r -> ok("provinces", codes(store.regions, 1)));
        ROUTES.put("/mall/commonarea/mobileGetCities.ihtml", r -> {
            Region p = store.regionMap.get(r.p("parentNo"));
            return p == null ? fail("请先选择省份") : ok("cities", codes(p.children, 2));
        });
        ROUTES.put("/mall/commonarea/mobileGetDistricts.ihtml", r -> {
            Region c = store.regionMap.get(r.p("parentNo"));
            return c == null ? fail("请先选择城市") : ok("districts", codes(c.children, 3));
        });
        // coupons
        ROUTES.put("/mall/myCoupons/mobileQueryCoupones.ihtml", r -> {
            String state = r.p("menuIndex", "0");
            List<Object> rows = new ArrayList<>();
            for (Store.UserCoupon c : r.user().coupons) {
                Map<String, Object> b = Trade.couponBean(c);
                if (String.valueOf(b.get("couponsState")).equals(state)) rows.add(b);
            }
            Map<String, Object> data = m();
            Map<String, Object> reply = ok("pageData", data);
            data.put("rows", StubServer.page(rows, r.i("pageNo", 1), 10, data, reply));
            return reply;
        });
        ROUTES.put("/mall/myCoupons/mobileRegisterNewCoupon.ihtml", r -> {
            User u = r.user();
            String code = r.p("couponNo", r.p("couponsNo")).trim().toUpperCase();
            if (code.isEmpty()) return fail("请输入优惠券激活码");
            String scheme = store.couponCodes.remove(code);
            if (scheme == null) return fail("激活码无效或已被使用");
            Trade.grantCoupon(u, scheme);
            return ok("message", "激活成功，" + store.scheme(scheme).couponsName + "已放入您的账户");
        });
        // favourites
        ROUTES.put("/mall/member/mobileAddCommodityCollect.ihtml", r -> {
            User u = r.user();
            Store.Product p = store.products.get(r.p("prodNo"));
            if (p == null) return fail("商品不存在");
            Store.Favorite f = Trade.favorite(u, p.prodNo);
            if (f == null) {
                f = new Store.Favorite();
                f.id = store.next("F");
                f.prodNo = p.prodNo;
                f.createTime = Store.now();
                u.favorites.add(0, f);
            }
            return ok("message", "收藏成功", "commodityCollect", favoriteBean(u, f));
        });
        ROUTES.put("/mall/member/mobileMyCollect.ihtml", r -> {
            User u = r.user();
            List<Object> rows = new ArrayList<>();
            for (Store.Favorite f : u.favorites) rows.add(favoriteBean(u, f));
            Map<String, Object> finder = m();
            Map<String, Object> reply = ok("pageFinder", finder);
            finder.put("rows", StubServer.page(rows, r.i("pageNo", 1), 10, finder, reply));
            return reply;
        });
        ROUTES.put("/mall/member/mobileDeleteMyCollect.ihtml", r -> r.user().favorites.removeIf(f -> f.id.equals(r.p("collectId")))
                ? ok("message", "已取消收藏") : fail("收藏不存在"));
        // chat records (messages)
        ROUTES.put("/xn/record/addRecord.ihtml", r -> {
            User u = r.user();
            Store.Shop s = store.shopMap.get(r.p("shopId"));
            if (s == null) return fail("店铺不存在");
            u.messages.removeIf(x -> x.shopId.equals(s.shopId));
            Store.Message msg = new Store.Message();
            msg.id = store.next("M");
            msg.shopId = s.shopId;
            msg.createDate = Store.now();
            u.messages.add(0, msg);
            return ok("message", "记录成功");
        });
        ROUTES.put("/xn/record/getRecord.ihtml", r -> {
            List<Object> rows = new ArrayList<>();
            for (Store.Message x : r.user().messages) {
                Store.Shop s = store.shopMap.get(x.shopId);
                rows.add(m("id", x.id, "title", s.shopName, "type", "1", "xnSettingId", s.xnSettingId, "createDate", x.createDate,
                        "outletId", s.shopId, "imgUrl", "shop/" + s.shopId + "_logo.png", "clearable", true));
            }
            Map<String, Object> obj = m();
            Map<String, Object> reply = ok("obj", obj);
            obj.put("rows", StubServer.page(rows, r.i("pageNo", 1), r.i("pageSize", 10), obj, reply));
            return reply;
        });
        ROUTES.put("/xn/record/delRecord.ihtml", r -> r.user().messages.removeIf(x -> x.id.equals(r.p("id")))
                ? ok("message", "已删除") : fail("记录不存在"));
    }

    private static Map<String, Object> favoriteBean(User u, Store.Favorite f) {
        Store.Product p = store.products.get(f.prodNo);
        return m("id", f.id, "memberId", u.userId, "productNo", p.prodNo, "commodityNo", p.c.commoNo, "commoName", p.c.name, "commoPrice", p.price,
                "defaultPic", Catalog.pic(p.c), "sellerName", store.shopMap.get(p.c.shopId).shopName, "publishStatus", 1, "createTime", f.createTime);
    }

    private static Address address(User u, String no) {
        for (Address a : u.addresses) if (a.addressNo.equals(no)) return a;
        return null;
    }

    private static void makeDefault(User u, Address a) {
        for (Address x : u.addresses) x.isdefault = x == a ? "1" : "0";
    }

    /** Copies the form into the address; the region codes must form a chain of the region tree. */
    private static String fill(Address a, StubServer.Req r) {
        if (r.p("realName").trim().isEmpty()) return "请填写收货人姓名";
        if (!r.p("cellphone").matches("1\\d{10}")) return "请填写正确的手机号码";
        Region p = store.regionMap.get(r.p("province")), c = store.regionMap.get(r.p("city")), d = store.regionMap.get(r.p("district"));
        if (p == null || c == null || d == null || !p.children.contains(c) || !c.children.contains(d)) return "请选择所在地区";
        if (r.p("address").trim().isEmpty()) return "请填写详细地址";
        a.realName = r.p("realName").trim();
        a.cellphone = r.p("cellphone");
        a.telephone = r.p("telephone");
        a.email = r.p("email");
        a.zipcode = r.p("zipcode");
        a.province = p.code;
        a.city = c.code;
        a.district = d.code;
        a.address = r.p("address").trim();
        a.isdefault = r.p("isdefault", "0");
        return null;
    }

    private static List<Object> codes(List<Region> list, int level) {
        List<Object> out = new ArrayList<>();
        int sort = 0;
        for (Region x : list) out.add(m("id", x.code, "tNo", x.code, "name", x.name, "tLevel", level, "isleaf", level == 3 ? "1" : "0",
                "child", x.children.size(), "sort", ++sort, "post", "", "region", ""));
        return out;
    }

    static Object image(StubServer.Req r) {
        r.contentType = "image/png";
        Object up = store.uploads.get(r.path.substring(5));
        return up != null ? up : PNG;
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    private static String form(StubServer.Req r, String title, String error, String button) {
        r.contentType = "text/html;charset=UTF-8";
        return page(title, (error == null ? "" : "<p>" + error + "</p>") + "<form method=\"post\" action=\"" + r.path + "\">"
                + "<input name=\"mobile\" placeholder=\"手机号\"><input name=\"password\" type=\"password\" placeholder=\"密码\">"
                + "<button type=\"submit\">" + button + "</button></form>");
    }

    private static String done(StubServer.Req r, String extra) {
        return r.redirect(store.base() + "/mobi.html?code=1" + extra);
    }

    /** Sign-in page: without a mobile number it shows the form; a known user with the right password gets a session. */
    private static Object login(StubServer.Req r) {
        if (r.p("mobile").isEmpty()) return form(r, "登录", null, "登录");
        Store.User u = store.userByMobile(r.p("mobile"));
        if (u == null || !u.password.equals(r.p("password"))) return form(r, "登录", "手机号或密码错误", "登录");
        String sid = store.newSession(u);
        r.header("Set-Cookie", StubServer.COOKIE + "=" + sid + "; Path=/");
        String extra = u.firstLogin ? "&firstLogin=1" : "";
        if (u.firstLogin) {
            u.firstLogin = false;
            Trade.grantCoupon(u, store.welcomeCoupon);
        }
        return done(r, extra);
    }

    private static Object registerUser(StubServer.Req r) {
        if (r.p("mobile").isEmpty()) return form(r, "注册", null, "注册");
        if (!r.p("mobile").matches("1\\d{10}") || r.p("password").length() < 6) return form(r, "注册", "请输入11位手机号和至少6位密码", "注册");
        if (store.userByMobile(r.p("mobile")) != null) return form(r, "注册", "该手机号已注册", "注册");
        Store.User u = new Store.User();
        u.userId = store.next("U");
        u.mobile = r.p("mobile");
        u.password = r.p("password");
        u.firstLogin = true;
        store.users.add(u);
        return done(r, "");
    }

    private static Object resetPwd(StubServer.Req r) {
        if (r.p("mobile").isEmpty()) return form(r, "重置密码", null, "重置密码");
        Store.User u = store.userByMobile(r.p("mobile"));
        if (u == null || r.p("password").length() < 6) return form(r, "重置密码", "手机号未注册或新密码不足6位", "重置密码");
        u.password = r.p("password");
        return done(r, "");
    }

    private static Object logout(StubServer.Req r) {
        if (r.sid != null) store.sessions.remove(r.sid);
        r.header("Set-Cookie", StubServer.COOKIE + "=; Path=/; Max-Age=0");
        return done(r, "");
    }

    /** Compares the app's build with the latest release of the data file. */
    private static Object checkVersion(StubServer.Req r) {
        Map<String, Object> v = store.version;
        if (r.p("appKey").isEmpty()) return m("code", "1", "message", "appKey不能为空");
        int build = r.i("build", 0);
        int latest = ((Number) v.get("buildNumber")).intValue(), minimum = ((Number) v.get("minBuildNumber")).intValue();
        String type = build >= latest ? "0" : build < minimum ? "2" : "1";
        Map<String, Object> obj = m("updateType", type, "versionName", v.get("versionName"), "buildNumber", latest,
                "releaseNotes", v.get("releaseNotes"), "fileName", v.get("fileName"), "md5", v.get("md5"));
        // by address: the downloader refuses a URL whose host has no dot, such as localhost
        if (!type.equals("0")) obj.put("downloadUrl", "http://127.0.0.1:" + StubServer.port + "/download/app.apk");
        return m("code", "0", "message", "", "obj", obj);
    }
}
