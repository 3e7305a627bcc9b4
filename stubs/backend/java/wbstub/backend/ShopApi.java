/*
 * Stand-in for the app's remote backend: home page, offline shops, catalog, search, cart and collection
 * endpoints (see Backend for the transport).
 */
package wbstub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static wbstub.backend.Backend.*;

final class ShopApi {
    private ShopApi() {
    }

    static void register() {
        guest("appHome", r -> {
            List<JsonObject> shops = shopsByDistance(r.p("locationX"), r.p("locationY"));
            JsonObject home = o("loginName", r.u == null ? "" : UserApi.displayName(r.u),
                    "adList", db.get("homeBanners"), "infoList", MiscApi.articles("1002", 5),
                    "onlineShopData", db.get("onlineShop"));
            if (!r.p("locationX").isEmpty() && !shops.isEmpty()) {
                home.add("shopMenagementData", shops.get(0));
            }
            return ok(home);
        });
        guest("shopManagementList", r -> ok(o("row", page(shopsByDistance(r.p("locationX"), r.p("locationY")),
                r.i("currentPage", 1), r.i("pageSize", 10)))));
        guest("app/home/dailyProductList", r -> {
            boolean home = "1000".equals(r.p("type"));
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject p : list(db, "products")) {
                if (onSale(p) && (!home || p.has("featured") && p.get("featured").getAsBoolean())) {
                    all.add(p);
                }
            }
            if (!home) {
                all.sort(Comparator.comparingInt((JsonObject p) -> -n(p, "sales")));
            }
            JsonObject rst = o("productFile", IMG, "productlist", items(page(all, r.i("page", 1), r.i("number", 8))));
            if (home) {
                JsonArray classify = new JsonArray();
                for (JsonObject c : list(db, "categories")) {
                    classify.add(o("code", s(c, "code"), "value", s(c, "value"), "image", IMG + s(c, "image")));
                }
                rst.add("classify", classify);
                rst.add("advertisingMap", db.get("shopAds"));
                rst.add("advert", db.get("shopAdvert"));
            }
            return ok(rst);
        });
        guest("app/queryProductInventoryDetails", r -> {
            JsonObject p = need(product(r.p("productId")), "商品不存在");
            JsonArray photos = new JsonArray();
            for (JsonElement e : arr(p, "photos")) {
                photos.add(o("img_path", e.getAsString()));
            }
            JsonObject cat = category(s(p, "code"));
            return ok(o("product", o("id", s(p, "id"), "templet_id", s(p, "id"), "name", s(p, "name"),
                            "weight", s(p, "weight"), "sales", s(p, "sales"), "price_sell", s(p, "price"),
                            "activityPric", act(p), "img_path", s(p, "img"), "product_attr", s(p, "attr"),
                            "inventory", s(p, "stock")),
                    "photoList", photos,
                    "collection", r.u == null ? "" : collected(r.u, s(p, "id")) != null ? "Y" : "N",
                    "productParameter", o("value", cat == null ? "" : s(cat, "value"), "product_attr", s(p, "attr"),
                            "weight", s(p, "weight") + "g", "brand", s(p, "brand"), "address", s(p, "origin")),
                    "attrList", one(s(p, "attr"))));
        });
        guest("app/queryClifss", r -> {
            JsonArray subs = new JsonArray();
            JsonObject banner = null;
            for (JsonObject c : list(db, "categories")) {
                if (r.p("code").isEmpty() || s(c, "code").equals(r.p("code"))) {
                    for (JsonObject sc : list(c, "subs")) {
                        subs.add(o("code", s(sc, "code"), "value", s(sc, "value"), "PHOTO", s(sc, "PHOTO")));
                    }
                    if (banner == null || !r.p("code").isEmpty()) {
                        banner = o("imgUrl", s(c, "adv"));
                    }
                }
            }
            return env("1001", "成功", subs, o("path", IMG, "advPath", IMG, "adv", banner));
        });
        guest("app/queryScreeningList", r -> {
            Set<String> cls = new LinkedHashSet<>();
            Set<String> addr = new LinkedHashSet<>();
            Set<String> brand = new LinkedHashSet<>();
            for (JsonObject p : search(r.p("productName"), r.p("code"), "", "", "")) {
                cls.add(s(p, "code"));
                addr.add(s(p, "origin"));
                brand.add(s(p, "brand"));
            }
            JsonArray c = new JsonArray();
            for (String code : cls) {
                c.add(o("code", code, "value", s(subCategory(code), "value")));
            }
            JsonArray a = new JsonArray();
            addr.forEach(x -> a.add(o("city_name", x)));
            JsonArray b = new JsonArray();
            brand.forEach(x -> b.add(o("brand", x)));
            return ok(o("classify", c, "address", a, "brand", b));
        });
        guest("app/queryProductInventoryList", r -> {
            List<JsonObject> all = search(r.p("productName"), r.p("code"), r.p("classified"), r.p("brand"),
                    r.p("address"));
            if (!r.p("productId").isEmpty()) {
                all.removeIf(p -> !s(p, "id").equals(r.p("productId")));
            }
            // sorting by the price_sell the results show: 1 ascending, 2 descending; otherwise best sellers first
            if ("1".equals(r.p("sorting"))) {
                all.sort(Comparator.comparingDouble((JsonObject p) -> d(p, "price")));
            } else if ("2".equals(r.p("sorting"))) {
                all.sort(Comparator.comparingDouble((JsonObject p) -> -d(p, "price")));
            } else {
                all.sort(Comparator.comparingInt((JsonObject p) -> -n(p, "sales")));
            }
            return env("1001", "成功", o("total", String.valueOf(all.size()), "productFile", IMG,
                    "productList", items(page(all, r.i("currentPage", 1), r.i("pageSize", 10)))), IMG);
        });
        guest("selectProductByGroup", r -> {
            List<JsonObject> all = new ArrayList<>();
            Set<String> inCart = new LinkedHashSet<>();
            if (r.u != null) {
                for (JsonObject c : list(r.u, "cart")) {
                    inCart.add(s(subCategory(s(product(s(c, "productId")), "code")), "code"));
                }
            }
            for (JsonObject p : list(db, "products")) {
                if (onSale(p)) {
                    all.add(p);
                }
            }
            // "guess you like": products of the categories already in the cart first, then by sales
            all.sort(Comparator.comparingInt((JsonObject p) -> inCart.contains(s(p, "code")) ? 0 : 1)
                    .thenComparingInt(p -> -n(p, "sales")));
            return ok(o("total", String.valueOf(all.size()),
                    "productList", items(page(all, r.i("page", 1), r.i("pageSize", 16)))));
        });
        guest("productList", r -> {
            List<JsonObject> found = search(r.p("productName"), r.p("code"), "", "", "");
            JsonObject rst = o("advertisingMap", db.get("shopAds"));
            if (r.p("productName").isEmpty()) {
                JsonArray groups = new JsonArray();
                for (JsonObject sc : subCategories()) {
                    JsonArray g = new JsonArray();
                    for (JsonObject p : found) {
                        if (s(p, "code").equals(s(sc, "code"))) {
                            g.add(productView(p, r.u));
                        }
                    }
                    if (g.size() > 0) {
                        groups.add(o("name", s(sc, "value"), "total", String.valueOf(g.size()), "productList", g,
                                "businessGivePrice", s(db, "minOrder")));
                    }
                }
                rst.add("productlist", groups);
            } else {
                JsonArray l = new JsonArray();
                for (JsonObject p : page(found, r.i("page", 1), r.i("count", 10))) {
                    l.add(productView(p, r.u));
                }
                rst.add("productlist", l);
            }
            return ok(rst);
        });
        guest("productListID", r -> {
            JsonObject parent = need(product(r.p("pProductId")), "商品不存在");
            JsonArray l = new JsonArray();
            for (JsonElement id : arr(parent, "variants")) {
                JsonObject v = product(id.getAsString());
                if (v != null && onSale(v)) {
                    l.add(productView(v, r.u));
                }
            }
            return ok(l);
        });

        user("queryMyShoppingCar", r -> ok(cart(r.u, r.p("productId"))));
        user("addProductToShoppingCar", r -> {
            JsonObject p = need(product(r.p("productId")), "商品不存在");
            int n = r.i("buyNum", 1);
            if (n < 1) {
                throw fail("购买数量错误");
            }
            if (!onSale(p)) {
                throw fail("商品已经下架");
            }
            JsonObject row = cartRow(r.u, s(p, "id"));
            int qty = "1".equals(r.p("nowBuy")) || row == null ? n : n(row, "buyNum") + n;
            if (qty > n(p, "stock")) {
                throw fail("商品库存不足");
            }
            if (row == null) {
                row = o("carId", id("c"), "productId", s(p, "id"), "addTime", now());
                arr(r.u, "cart").add(row);
            }
            row.addProperty("buyNum", String.valueOf(qty));
            return ok("加入购物车成功", "加入购物车成功");
        });
        user("delShoppingCar", r -> {
            JsonArray cart = arr(r.u, "cart");
            if ("1".equals(r.p("clearFlag"))) {
                if (r.p("id").isEmpty()) {
                    r.u.add("cart", new JsonArray());
                } else {
                    for (String pid : r.p("id").split(",")) {
                        JsonObject row = cartRow(r.u, pid.trim());
                        if (row != null) {
                            remove(cart, row);
                        }
                    }
                }
            } else {
                JsonObject row = need(cartRow(r.u, r.p("id")), "购物车中没有此商品");
                int qty = n(row, "buyNum") - 1;
                if (qty <= 0) {
                    remove(cart, row);
                } else {
                    row.addProperty("buyNum", String.valueOf(qty));
                }
            }
            return ok("删除成功", "删除成功");
        });
        user("addProductToShoppingCarReBuy", r -> {
            String[] ids = r.p("productId").split(",");
            String[] nums = r.p("buyNum").split(",");
            List<String> added = new ArrayList<>();
            for (int i = 0; i < ids.length; i++) {
                JsonObject p = product(ids[i].trim());
                if (p == null || !onSale(p)) {
                    continue;
                }
                int n = i < nums.length ? (int) num(nums[i]) : 1;
                JsonObject row = cartRow(r.u, s(p, "id"));
                if (row == null) {
                    row = o("carId", id("c"), "productId", s(p, "id"), "addTime", now(), "buyNum", "0");
                    arr(r.u, "cart").add(row);
                }
                row.addProperty("buyNum", String.valueOf(Math.min(n(p, "stock"), Math.max(n, n(row, "buyNum")))));
                added.add(s(p, "id"));
            }
            if (added.isEmpty()) {
                throw fail("商品已经下架");
            }
            return ok(added);
        });

        user("app/userCollectListPage", r -> {
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> mine = list(r.u, "collect");
            mine.sort(Comparator.comparingInt((JsonObject c) -> -n(c, "top")).thenComparing(
                    (JsonObject c) -> s(c, "time"), Comparator.reverseOrder()));
            for (JsonObject c : mine) {
                JsonObject p = product(s(c, "productId"));
                if (p != null) {
                    rows.add(o("ID", s(p, "id"), "NAME", s(p, "name"), "PRICE_SELL", money(price(p)),
                            "IMG_PATH", s(p, "img"), "STATUS", onSale(p) && n(p, "stock") > 0 ? "1001" : "1002",
                            "SET_TOP", s(c, "top")));
                }
            }
            return ok(o("total", rows.size(), "rows", page(rows, r.i("currentPage", 1), r.i("pageSize", 8))));
        });
        user("app/saveOrUpdateUserCollect", r -> {
            JsonObject p = need(product(r.p("productId")), "商品不存在");
            if (collected(r.u, s(p, "id")) == null) {
                arr(r.u, "collect").add(o("productId", s(p, "id"), "top", "0", "time", now()));
            }
            return ok("收藏成功", "收藏成功");
        });
        user("app/deleteUserCollect", r -> {
            for (String pid : r.p("productId").split(",")) {
                JsonObject c = collected(r.u, pid.trim());
                if (c != null) {
                    remove(arr(r.u, "collect"), c);
                }
            }
            return ok("已取消收藏", "已取消收藏");
        });
        user("app/updateUserCollectList", r -> {
            need(collected(r.u, r.p("productId")), "未收藏此商品").addProperty("top", "1");
            return ok("置顶成功", "置顶成功");
        });
        user("app/deleteTopCollection", r -> {
            need(collected(r.u, r.p("productId")), "未收藏此商品").addProperty("top", "0");
            return ok("取消置顶成功", "取消置顶成功");
        });
    }

    // ------------------------------------------------------------------------------------ helpers

    static List<String> one(String v) {
        List<String> l = new ArrayList<>();
        if (!v.isEmpty()) {
            l.add(v);
        }
        return l;
    }

    static boolean onSale(JsonObject p) {
        return !p.has("onSale") || p.get("onSale").getAsBoolean();
    }

    /** The price a buyer pays: the offer price when there is one. */
    static double price(JsonObject p) {
        return d(p, "act") > 0 ? d(p, "act") : d(p, "price");
    }

    static String act(JsonObject p) {
        return d(p, "act") > 0 ? s(p, "act") : "0";
    }

    /** A product in the list shape (ShopHome / GoodsClassList / ProductInfo keys). */
    static JsonArray items(List<JsonObject> ps) {
        JsonArray a = new JsonArray();
        for (JsonObject p : ps) {
            a.add(o("templet_id", s(p, "id"), "productId", s(p, "id"), "name", s(p, "name"), "img_path", s(p, "img"),
                    "price_sell", s(p, "price"), "price_supply", s(p, "supply"), "activityPric", act(p),
                    "product_attr", s(p, "attr")));
        }
        return a;
    }

    /** A product in the quick-buy shape (Product keys), with the quantity already in the user's cart. */
    static JsonObject productView(JsonObject p, JsonObject u) {
        JsonObject row = u == null ? null : cartRow(u, s(p, "id"));
        return o("id", s(p, "id"), "title", s(p, "name"), "property", arr(p, "variants").size() > 0 ? "Y" : "N",
                "actPrice", d(p, "act") > 0 ? s(p, "act") : "", "priceSell", s(p, "price"), "imgPath", s(p, "img"),
                "imagePath", s(p, "img"), "inventory", s(p, "stock"),
                "shoppingBuyNum", row == null ? "0" : s(row, "buyNum"), "businessGivePrice", s(db, "minOrder"),
                "selectAttr", s(p, "attr"));
    }

    static List<JsonObject> subCategories() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : list(db, "categories")) {
            l.addAll(list(c, "subs"));
        }
        return l;
    }

    static JsonObject subCategory(String code) {
        for (JsonObject sc : subCategories()) {
            if (s(sc, "code").equals(code)) {
                return sc;
            }
        }
        return null;
    }

    /** The top category a sub-category code belongs to. */
    static JsonObject category(String subCode) {
        for (JsonObject c : list(db, "categories")) {
            for (JsonObject sc : list(c, "subs")) {
                if (s(sc, "code").equals(subCode)) {
                    return c;
                }
            }
        }
        return null;
    }

    /** Products on sale matching a keyword, a (sub-)category code and the filters (each may be empty). */
    static List<JsonObject> search(String keyword, String code, String classified, String brand, String origin) {
        List<JsonObject> l = new ArrayList<>();
        String k = keyword.toLowerCase();
        for (JsonObject p : list(db, "products")) {
            JsonObject c = category(s(p, "code"));
            boolean codeOk = code.isEmpty() || s(p, "code").equals(code) || c != null && s(c, "code").equals(code);
            boolean kOk = k.isEmpty() || (s(p, "name") + " " + s(p, "subTitle") + " " + s(p, "brand")).toLowerCase()
                    .contains(k) || c != null && s(c, "value").contains(keyword);
            if (onSale(p) && codeOk && kOk && (classified.isEmpty() || s(p, "code").equals(classified))
                    && (brand.isEmpty() || s(p, "brand").equals(brand))
                    && (origin.isEmpty() || s(p, "origin").equals(origin))) {
                l.add(p);
            }
        }
        return l;
    }

    static JsonObject cartRow(JsonObject u, String productId) {
        return find(u, "cart", "productId", productId);
    }

    static JsonObject collected(JsonObject u, String productId) {
        return find(u, "collect", "productId", productId);
    }

    /** The cart with live product data; ids (comma list, may be empty) restricts it to those products. */
    static JsonObject cart(JsonObject u, String ids) {
        Set<String> only = new LinkedHashSet<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                only.add(id.trim());
            }
        }
        JsonArray rows = new JsonArray();
        int count = 0;
        double total = 0;
        for (JsonObject c : list(u, "cart")) {
            JsonObject p = product(s(c, "productId"));
            if (p == null || !only.isEmpty() && !only.contains(s(p, "id"))) {
                continue;
            }
            int qty = n(c, "buyNum");
            double line = qty * price(p);
            boolean sellable = onSale(p);
            boolean inStock = n(p, "stock") >= qty && n(p, "stock") > 0;
            rows.add(o("id", s(c, "carId"), "carId", s(c, "carId"), "productId", s(p, "id"), "title", s(p, "name"),
                    "subTitle", s(p, "attr"), "imgPath", s(p, "img"), "buyNum", String.valueOf(qty),
                    "priceSell", s(p, "price"), "actPrice", d(p, "act") > 0 ? s(p, "act") : "",
                    "totalPrice", money(line), "sellStatus", sellable ? "0" : "1",
                    "kyStatus", inStock ? "1001" : "1002", "inventory", s(p, "stock"), "selectAttr", s(p, "attr"),
                    "addTime", s(c, "addTime"), "sales", s(p, "sales")));
            count += qty;
            if (sellable && inStock) {
                total += line;
            }
        }
        return o("allBuyNum", String.valueOf(count), "allPrice", money(total),
                "discount", discount(total) > 0 ? money(discount(total)) : "",
                "result", o("rows", rows));
    }

    /** Activity reduction on a goods total (the "full reduction" tiers of the data file). */
    static double discount(double total) {
        double off = 0;
        for (JsonObject t : list(db, "fullReduction")) {
            if (total >= d(t, "full")) {
                off = Math.max(off, d(t, "off"));
            }
        }
        return off;
    }

    /** Shops with distance (metres) from the point, nearest first; unsorted without a point. */
    static List<JsonObject> shopsByDistance(String lng, String lat) {
        List<JsonObject> l = new ArrayList<>();
        boolean has = !lng.isEmpty() && !lat.isEmpty();
        Calendar cal = Calendar.getInstance();
        String hm = String.format("%02d:%02d", cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
        for (JsonObject sh : list(db, "shops")) {
            boolean open = hm.compareTo(s(sh, "open")) >= 0 && hm.compareTo(s(sh, "close")) < 0;
            l.add(o("id", s(sh, "id"), "shopName", s(sh, "shopName"), "shopAddr", s(sh, "shopAddr"),
                    "shopImg", s(sh, "shopImg"), "shopLocationX", s(sh, "lng"), "shopLocationY", s(sh, "lat"),
                    "shopDistance", has ? String.valueOf(Math.round(metres(num(lat), num(lng), d(sh, "lat"),
                            d(sh, "lng")))) : "",
                    "businessStatus", open ? "1002" : "1001", "nextBusinessTime", open ? "" : s(sh, "open")));
        }
        if (has) {
            l.sort(Comparator.comparingDouble(x -> num(s(x, "shopDistance"))));
        }
        return l;
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
