/*
 * Stand-in for the app's remote backend: delivery addresses, online and in-store orders, payment
 * (balance, points, payment code and the payment-provider stand-ins), coupons, logistics and after-sale;
 * also the few calls that other systems make to the backend (payment notification, store POS, warehouse,
 * refund audit), so that a test or a person can play those parts (see Backend for the transport).
 */
package wbstub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static wbstub.backend.Backend.*;

final class OrderApi {
    static final long PAY_WINDOW = 30 * 60 * 1000L;
    static final long DAY = 24 * 3600 * 1000L;

    private OrderApi() {
    }

    static void register() {
        // ---------------------------------------------------------------- addresses
        user("queryDeliveryAddressList", r -> ok(list(r.u, "addresses")));
        user("addDeliveryAddress", r -> {
            JsonObject a = o("id", id("a"), "main", list(r.u, "addresses").isEmpty() ? "1" : "0");
            fillAddress(a, r);
            arr(r.u, "addresses").add(a);
            return ok("添加地址成功", s(a, "id"));
        });
        user("updateDeliveryAddress", r -> {
            fillAddress(need(find(r.u, "addresses", "id", r.p("id")), "地址不存在"), r);
            return ok("修改地址成功", r.p("id"));
        });
        user("defaultAddressSet", r -> {
            need(find(r.u, "addresses", "id", r.p("id")), "地址不存在");
            for (JsonObject a : list(r.u, "addresses")) {
                a.addProperty("main", s(a, "id").equals(r.p("id")) ? "1" : "0");
            }
            return ok("设置默认地址成功", r.p("id"));
        });
        user("deleteDeliveryAddress", r -> {
            remove(arr(r.u, "addresses"), need(find(r.u, "addresses", "id", r.p("id")), "地址不存在"));
            return ok("删除地址成功", r.p("id"));
        });

        // ---------------------------------------------------------------- confirm and create an online order
        user("order/getTransportPrice", r -> {
            need(find(r.u, "addresses", "id", r.p("deliveryAddressId")), "请设置收货地址");
            double goods = r.p("buySell").isEmpty() ? cartTotal(cartRows(r.u, r.p("carIds"))) : num(r.p("buySell"));
            int pts = usablePoints(r.u, goods);
            return ok(o("transportPrice", money(freight(goods)), "integral", String.valueOf(pts),
                    "deductible", money(pts / (double) n(db, "pointsPerYuan"))));
        });
        user("queryConfirmOrderUserCouponInfoList", r -> ok(couponsFor(r.u, cartTotal(cartRows(r.u, r.p("carIds"))),
                r.p("status"), r.i("currentPage", 1), r.i("pageSize", 10))));
        user("order/cancelOrderInfoUseCoupon", r -> {
            double total = cartTotal(cartRows(r.u, r.p("carIds")));
            return ok(money(total - reduction(usableCoupon(r.u, r.p("userCouponId"), total), total)));
        });
        user("orders/createOrderInfo", r -> {
            JsonObject addr = need(find(r.u, "addresses", "id", r.p("deliveryAddressId")), "请设置默认地址");
            List<JsonObject> rows = cartRows(r.u, r.p("carIds"));
            if (rows.isEmpty()) {
                throw fail("购物车中没有选中的商品");
            }
            JsonArray items = new JsonArray();
            double total = 0;
            for (JsonObject c : rows) {
                JsonObject p = product(s(c, "productId"));
                if (p == null || !ShopApi.onSale(p)) {
                    throw fail("商品已经下架");
                }
                if (n(p, "stock") < n(c, "buyNum")) {
                    throw fail(s(p, "name") + " 库存不足");
                }
                total += n(c, "buyNum") * ShopApi.price(p);
                items.add(item(p, n(c, "buyNum")));
            }
            JsonObject ord = o("orderId", id("o"), "orderCode", "WB" + System.currentTimeMillis() + digits(3),
                    "userId", s(r.u, "userId"), "source", "1001", "status", "1001", "createTime", now(),
                    "endPay", System.currentTimeMillis() + PAY_WINDOW, "items", items, "totalPrice", money(total),
                    "discountPrice", "", "recrivedName", s(addr, "linkman"), "recrivedPhone", s(addr, "phone"),
                    "recrivedAddress", s(addr, "address") + s(addr, "addressDetails"), "payType", "", "payTime", "",
                    "confirmationTime", "", "auto", o("identification", "1", "totalNum", "2", "frequency", "0",
                            "number", "7"));
            double off;
            if (!r.p("userCouponId").isEmpty()) {
                JsonObject cu = usableCoupon(r.u, r.p("userCouponId"), total);
                off = reduction(cu, total);
                cu.addProperty("cuStatus", "1003");
                cu.addProperty("orderId", s(ord, "orderId"));
                ord.addProperty("couponId", s(cu, "id"));
            } else {
                off = ShopApi.discount(total);
                ord.add("couponId", JsonNull.INSTANCE);
                ord.addProperty("actTitle", off > 0 ? "满减优惠" : "");
            }
            ord.addProperty("couponPrice", off > 0 ? money(off) : "0");
            double goods = total - off;
            ord.addProperty("transportPrice", money(freight(goods)));
            int pts = "1001".equals(r.p("identification")) ? usablePoints(r.u, goods) : 0;
            ord.addProperty("integralType", pts > 0 ? "1" : "0");
            ord.addProperty("deductibleIntegral", String.valueOf(pts));
            ord.addProperty("deductibleAmount", pts > 0 ? money(pts / (double) n(db, "pointsPerYuan")) : "");
            UserApi.points(r.u, "11", -pts);
            reprice(ord);
            for (JsonObject c : rows) {
                JsonObject p = product(s(c, "productId"));
                p.addProperty("stock", n(p, "stock") - n(c, "buyNum"));
                remove(arr(r.u, "cart"), c);
            }
            arr(db, "orders").add(ord);
            return ok("下单成功", o("orderId", s(ord, "orderId"), "orderCode", s(ord, "orderCode"),
                    "payPrice", s(ord, "payPrice")));
        });

        // ---------------------------------------------------------------- order lists and details
        user("orderInfolist", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject ord : ordersOf(r.u)) {
                if (matches(r.p("orderSource"), s(ord, "source")) && matches(r.p("orderStatus"), s(ord, "status"))) {
                    l.add(ord);
                }
            }
            JsonArray rows = new JsonArray();
            for (JsonObject ord : page(l, r.i("currentPage", 1), r.i("pageSize", 8))) {
                JsonObject v = orderInfo(ord, r.u);
                v.addProperty("num", String.valueOf(l.size()));
                rows.add(v);
            }
            return ok(o("num", String.valueOf(l.size()), "orderInfoList", rows));
        });
        user("order/orderDetail", r -> {
            JsonObject ord = own(r.u, r.p("orderId"));
            return ok(o("orderInfo", orderInfo(ord, r.u), "actomaticOrder", ord.get("auto")));
        });
        user("order/queryOrderDetail", r -> {
            JsonObject ord = need(order(r.p("orderId")), "订单不存在");
            if (s(ord, "userId").isEmpty() && "1001".equals(s(ord, "status"))) {
                ord.addProperty("userId", s(r.u, "userId"));
            } else if (!s(ord, "userId").equals(s(r.u, "userId"))) {
                if (!"1001".equals(s(ord, "status"))) {
                    throw fail("订单不存在");
                }
                return env("1003", "该订单已被其他用户扫描，是否由您支付？", null, IMG);
            }
            return ok(o("orderInfo", orderInfo(ord, r.u), "actomaticOrder", ord.get("auto"),
                    "realName", "1001".equals(s(r.u, "realState")) ? "1" : "0",
                    "validateAge", r.u.has("realInfo")
                            && UserApi.adult(s(r.u.getAsJsonObject("realInfo"), "idCard")) ? "1" : "0"));
        });
        user("order/differentUserConfirmPay", r -> {
            JsonObject ord = need(order(r.p("orderId")), "订单不存在");
            if (!"1001".equals(s(ord, "status"))) {
                throw fail("订单已支付");
            }
            JsonObject before = userById(s(ord, "userId"));
            if (before != null && before != r.u) {
                dropCoupon(before, ord);
                dropPoints(before, ord);
            }
            ord.addProperty("userId", s(r.u, "userId"));
            reprice(ord);
            return ok(s(ord, "orderId"));
        });
        user("order/queryOrderInfoData", r -> {
            JsonObject ord = own(r.u, r.p("orderId"));
            if ("1002".equals(s(ord, "checkStatus"))) {
                // the store's face check stand-in: passes a few seconds after the app starts waiting for it
                if (!ord.has("faceStart")) {
                    ord.addProperty("faceStart", System.currentTimeMillis());
                } else if (System.currentTimeMillis() - ord.get("faceStart").getAsLong() >= 3000) {
                    ord.addProperty("checkStatus", "1003");
                }
            }
            return ok(o("OID", s(ord, "orderId"), "checkStatus", s(ord, "checkStatus")));
        });
        user("order/cancelProductOrder", r -> {
            JsonObject ord = own(r.u, r.p("orderId"));
            if (!"1001".equals(s(ord, "status"))) {
                throw fail("订单不可取消");
            }
            cancel(ord);
            return ok("订单取消成功", true);
        });
        user("order/deleteProductOrder", r -> {
            JsonObject ord = own(r.u, r.p("orderId"));
            if (!s(ord, "status").matches("1005|1009")) {
                throw fail("订单不可删除");
            }
            ord.addProperty("deleted", true);
            return ok("订单删除成功", true);
        });
        user("updeteOrderInfo", r -> {
            JsonObject ord = own(r.u, r.p("orderId"));
            if (!s(ord, "status").matches("1002|1003")) {
                throw fail("订单不可确认收货");
            }
            ord.addProperty("status", "1005");
            ord.addProperty("confirmationTime", now());
            return ok("确认收货成功", o("orderInfoList", new JsonArray()));
        });
        user("order/confirmationReceipt", r -> {
            JsonObject ord = own(r.u, r.p("orderId"));
            JsonObject auto = ord.getAsJsonObject("auto");
            if (!s(ord, "status").matches("1002|1003") || n(auto, "frequency") >= n(auto, "totalNum")) {
                throw fail("延长收货次数已用完");
            }
            auto.addProperty("frequency", String.valueOf(n(auto, "frequency") + 1));
            auto.addProperty("identification", n(auto, "frequency") < n(auto, "totalNum") ? "1" : "0");
            return ok("延长收货时间成功", "延长收货时间成功");
        });
        user("app/queryExpressList", r -> {
            JsonObject ord = own(r.u, r.p("orderId"));
            if (!ord.has("express")) {
                throw fail("暂无物流信息");
            }
            List<JsonObject> ev = events(ord);
            return ok(o("COMNAME", s(ord.getAsJsonObject("express"), "COMNAME"),
                    "NUCODE", s(ord.getAsJsonObject("express"), "NUCODE"),
                    "STATE", s(ev.get(0), "type"), "ISREADDB", GSON.toJson(ev)));
        });

        // ---------------------------------------------------------------- payment
        user("pay/balancePay", r -> {
            JsonObject ord = payable(r.u, r.p("orderCode"));
            UserApi.checkPayPwd(r.u, r.p("payPwd"));
            if (!payFromBalance(r.u, ord)) {
                throw fail("您的余额不足");
            }
            return ok("余额支付成功", "余额支付成功");
        });
        user("pay/disposeDeductiblePay", r -> {
            JsonObject ord = payable(r.u, r.p("orderCode"));
            if (d(ord, "payPrice") > 0) {
                throw fail("订单还需支付" + s(ord, "payPrice") + "元");
            }
            paid(ord, "1002");
            return ok("支付成功", "支付成功");
        });
        user("pay/getAPPAliPay", r -> {
            JsonObject bill = bill(r.u, r.p("orderCode"));
            // The order string here carries a fixed app_id, no sign_type, timestamp or version,
            // and a random run of digits as its sign. Alipay's app payment needs an order string
            // signed with the merchant's RSA key over these parameters, so this string only serves
            // as a placeholder and would not start a real Alipay payment.
            return ok("app_id=stub&method=alipay.trade.app.pay&charset=utf-8&biz_content={\"out_trade_no\":\""
                    + s(bill, "orderCode") + "\",\"total_amount\":\"" + s(bill, "amount") + "\"}&sign=" + digits(16));
        });
        user("pay/getAPPWxPay", r -> {
            JsonObject bill = bill(r.u, r.p("orderCode"));
            // The prepayid is made from the order code and the sign is random digits. WeChat Pay's
            // app payment needs a prepay id returned by WeChat's unified order call and a sign
            // computed over these fields with the merchant key, so these values would not open a
            // real WeChat payment.
            return ok(o("appid", "wxstub", "partnerid", "1900000109", "prepayid", "wx" + s(bill, "orderCode"),
                    "noncestr", digits(16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "packages", "Sign=WXPay", "package", "Sign=WXPay", "sign", digits(32)));
        });
        user("pay/hebao/createOrderPay.htm", r -> {
            JsonObject bill = bill(r.u, r.p("orderCode"));
            return ok(o("returnCode", "000000", "payUrl", HOST + "pay/hebao/cashier?orderCode=" + s(bill, "orderCode"),
                    "userToken", digits(20)));
        });
        user("app/queryCouponDelivery", r -> {
            JsonObject ord = find(db, "orders", "orderCode", r.p("orderCode"));
            if (ord == null) {
                ord = own(r.u, r.p("orderId"));
            }
            if (!s(ord, "userId").equals(s(r.u, "userId")) || "1001".equals(s(ord, "status"))) {
                throw fail("订单未支付");
            }
            return ok(gift(r.u, ord));
        });

        // ---------------------------------------------------------------- in-store orders
        user("queryUserOrderCouponInfoList", r -> {
            JsonObject ord = own(r.u, r.p("orderId"));
            return ok(couponsFor(r.u, d(ord, "totalPrice") - d(ord, "discountPrice"), r.p("status"),
                    r.i("currentPage", 1), r.i("pageSize", 10)));
        });
        user("pay/useCoupon", r -> {
            JsonObject ord = payable(r.u, r.p("orderCode"));
            if (d(ord, "fullCut") > 0) {
                throw new Fail("1002", "店铺优惠与优惠券无法同时使用！");
            }
            dropCoupon(r.u, ord);
            double base = d(ord, "totalPrice") - d(ord, "discountPrice");
            JsonObject cu;
            try {
                cu = usableCoupon(r.u, r.p("couponId"), base);
            } catch (Fail f) {
                throw new Fail("1002", f.getMessage());
            }
            cu.addProperty("cuStatus", "1003");
            cu.addProperty("orderId", s(ord, "orderId"));
            ord.addProperty("couponId", s(cu, "id"));
            ord.addProperty("couponPrice", money(reduction(cu, base)));
            reprice(ord);
            return ok(o("orderId", s(ord, "orderId"), "orderCode", s(ord, "orderCode"), "payPrice",
                    s(ord, "payPrice"), "couponPrice", s(ord, "couponPrice")));
        });
        user("pay/userCancelUsingCoupon", r -> {
            JsonObject ord = payable(r.u, r.p("orderCode"));
            dropCoupon(r.u, ord);
            reprice(ord);
            return ok(o("orderId", s(ord, "orderId"), "orderCode", s(ord, "orderCode")));
        });
        user("pay/userIntegral", r -> {
            JsonObject ord = payable(r.u, r.p("orderCode"));
            dropPoints(r.u, ord);
            if ("1".equals(r.p("flag"))) {
                int pts = usablePoints(r.u, d(ord, "totalPrice") - d(ord, "couponPrice") - d(ord, "discountPrice"));
                ord.addProperty("integralType", pts > 0 ? "1" : "0");
                ord.addProperty("deductibleIntegral", String.valueOf(pts));
                ord.addProperty("deductibleAmount", money(pts / (double) n(db, "pointsPerYuan")));
                UserApi.points(r.u, "11", -pts);
            }
            reprice(ord);
            JsonObject v = orderInfo(ord, r.u);
            return ok(o("payPrice", s(ord, "payPrice"), "orderId", s(ord, "orderId"), "orderCode",
                    s(ord, "orderCode"), "deductibleIntegral", s(v, "deductibleIntegral"),
                    "deductibleAmount", s(v, "deductibleAmount")));
        });
        user("pay/confirmPayButton", r -> {
            JsonObject ord = payable(r.u, r.p("orderCode"));
            if ("1".equals(r.p("flag")) && !"1".equals(s(ord, "integralType"))
                    && usablePoints(r.u, d(ord, "payPrice")) < (int) num(r.p("integral"))) {
                throw new Fail("1003", "您的积分发生变动，请重新确认订单");
            }
            return ok(s(ord, "payPrice"));
        });

        // ---------------------------------------------------------------- payment code
        user("balanceAgreement", r -> ok(o("balanceAgreement", s(r.u, "balanceAgreement"))));
        user("retrunPayNum", r -> {
            JsonObject codes = obj(db, "payCodes");
            for (java.util.Map.Entry<String, JsonElement> e : codes.entrySet()) {
                JsonObject c = e.getValue().getAsJsonObject();
                if (s(c, "userId").equals(s(r.u, "userId")) && "1001".equals(s(c, "state"))) {
                    c.addProperty("state", "1002");
                }
            }
            String payNum = "28" + digits(16);
            codes.add(payNum, o("userId", s(r.u, "userId"), "time", System.currentTimeMillis(), "state", "1001"));
            return ok(o("payNum", payNum, "valueTotal", money(d(r.u, "money"))));
        });
        user("isInvalid", r -> {
            JsonObject c = obj(db, "payCodes").getAsJsonObject(r.p("payNum"));
            if (c == null || !s(c, "userId").equals(s(r.u, "userId"))) {
                return env("1002", "付款码已失效", o("payNum", r.p("payNum")), IMG);
            }
            String st = codeState(c);
            String m = "1001".equals(st) ? "付款码有效" : "1002".equals(st) ? "付款码已失效" : "1003".equals(st)
                    ? "付款余额不足" : "支付成功";
            return env(st, m, o("payNum", r.p("payNum"), "orderId", s(c, "orderId")), IMG);
        });
        // what the store's till calls when it charges a shown payment code for one of its orders
        guest("pos/payByCode", r -> {
            JsonObject c = need(obj(db, "payCodes").getAsJsonObject(r.p("payNum")), "付款码不存在");
            JsonObject ord = need(find(db, "orders", "orderCode", r.p("orderCode")), "订单不存在");
            JsonObject u = userById(s(c, "userId"));
            if (!"1001".equals(codeState(c))) {
                throw fail("付款码已失效");
            }
            if (!"1002".equals(s(ord, "source")) || !"1001".equals(s(ord, "status"))
                    || !s(ord, "userId").isEmpty() && !s(ord, "userId").equals(s(u, "userId"))) {
                throw fail("订单非支付状态");
            }
            ord.addProperty("userId", s(u, "userId"));
            reprice(ord);
            if (!payFromBalance(u, ord)) {
                c.addProperty("state", "1003");
                throw fail("付款余额不足");
            }
            c.addProperty("state", "1004");
            c.addProperty("orderId", s(ord, "orderId"));
            return ok("支付成功", o("orderCode", s(ord, "orderCode"), "payPrice", s(ord, "payPrice")));
        });

        // ---------------------------------------------------------------- coupons
        user("queryUserCouponInfoList", r -> ok(couponsFor(r.u, -1, r.p("status"), r.i("currentPage", 1),
                r.i("pageSize", 10))));
        user("queryShopCouponInfoList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : templates("centre")) {
                JsonObject v = templateView(t);
                v.addProperty("CU_COUPON_ID_STATUS", find(r.u, "coupons", "cuCouponId", s(t, "id")) == null
                        ? "yes" : "no");
                rows.add(v);
            }
            return ok(o("total", rows.size(), "rows", page(rows, r.i("currentPage", 1), r.i("pageSize", 8))));
        });
        user("receiveShopCouponInfo", r -> {
            JsonObject t = need(find(db, "coupons", "id", r.p("cuCouponId")), "优惠券不存在");
            if (!"centre".equals(s(t, "kind")) || !active(t)) {
                throw fail("优惠券不可领取");
            }
            if (find(r.u, "coupons", "cuCouponId", s(t, "id")) != null) {
                throw fail("您已领取过该优惠券");
            }
            give(r.u, t);
            return ok("领取优惠券成功", "领取优惠券成功");
        });
        user("queryExchangeCouponInfoList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : templates("exchange")) {
                JsonObject v = templateView(t);
                v.addProperty("CP_EXCHANGE", s(t, "exchange"));
                rows.add(v);
            }
            return ok(o("total", rows.size(), "rows", page(rows, r.i("currentPage", 1), r.i("pageSize", 8))));
        });
        user("exchangeShoppingCouponInfo", r -> {
            JsonObject t = need(find(db, "coupons", "id", r.p("actId")), "优惠券不存在");
            if (!"exchange".equals(s(t, "kind")) || !active(t)) {
                throw fail("优惠券不可兑换");
            }
            if (n(r.u, "integral") < n(t, "exchange")) {
                throw fail("积分不足");
            }
            UserApi.points(r.u, "2", -n(t, "exchange"));
            give(r.u, t);
            return ok("兑换成功", "兑换成功");
        });
        guest("coupon/isExistsRegisterCoupon", r -> {
            List<JsonObject> t = templates("register");
            double amount = 0;
            for (JsonObject x : t) {
                amount += d(x, "amount");
            }
            return ok(o("isExists", !t.isEmpty(), "amount", money(amount)));
        });
        user("coupon/appFreeCoupon", r -> {
            JsonArray got = new JsonArray();
            List<JsonObject> due = new ArrayList<>(templates("free"));
            if (r.u.has("pendingRegisterCoupon")) {
                due.addAll(templates("register"));
                r.u.remove("pendingRegisterCoupon");
            }
            for (JsonObject t : due) {
                if (find(r.u, "coupons", "cuCouponId", s(t, "id")) == null) {
                    JsonObject cu = give(r.u, t);
                    JsonObject v = templateView(t);
                    v.addProperty("ID", s(cu, "id"));
                    v.addProperty("CP_BEHAVIOR_TYPE", s(t, "behavior"));
                    v.addProperty("DISCOUNT", s(t, "discount"));
                    v.addProperty("CU_CREATE_TIME", s(cu, "cuCreateTime"));
                    v.addProperty("CU_EXPIRY_DATE", s(cu, "cuExpiryDate"));
                    got.add(v);
                }
            }
            return ok(got);
        });

        // ---------------------------------------------------------------- after-sale
        user("quertStatusOrderList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject ord : ordersOf(r.u)) {
                if ("1001".equals(s(ord, "source")) && s(ord, "status").matches("1002|1003|1005")) {
                    l.add(ord);
                }
            }
            JsonArray rows = new JsonArray();
            for (JsonObject ord : page(l, r.i("currentPage", 1), r.i("pageSize", 8))) {
                JsonObject v = orderInfo(ord, r.u);
                boolean open = s(ord, "confirmationTime").isEmpty() || System.currentTimeMillis()
                        - parse(s(ord, "confirmationTime")) < n(db, "returnDays") * DAY;
                v.addProperty("AFTER_TIME", open ? "1001" : "1002");
                v.addProperty("totalSize", String.valueOf(l.size()));
                rows.add(v);
            }
            return ok(o("orderInfoList", rows));
        });
        user("app/addLineReturnGoods", r -> {
            JsonObject ord = need(find(db, "orders", "orderCode", r.p("orderCode")), "订单不存在");
            if (!s(ord, "userId").equals(s(r.u, "userId")) || !s(ord, "status").matches("1002|1003|1005")) {
                throw fail("订单不可退货");
            }
            if (r.p("returnOpinion").isEmpty()) {
                throw fail("请填写问题描述");
            }
            JsonArray prods = new JsonArray();
            double amount = 0;
            for (String lineId : r.p("product_Id").split(",")) {
                JsonObject it = find(ord, "items", "id", lineId.trim());
                if (it == null || !"1000".equals(s(it, "status"))) {
                    throw fail("商品不可退货");
                }
                it.addProperty("status", "1001");
                amount += n(it, "buyNum") * d(it, "buyPrice");
                prods.add(o("imgPath", IMG + s(it, "img"), "priceSell", s(it, "buyPrice"), "productId",
                        s(it, "productId"), "productName", s(it, "title"), "property", s(it, "property"),
                        "returnNum", s(it, "buyNum"), "lineId", s(it, "id")));
            }
            JsonArray imgs = new JsonArray();
            for (String k : new String[]{"ImgPathOne", "ImgPathTWO", "ImgPathThree"}) {
                if (!r.p(k).isEmpty()) {
                    imgs.add(r.p(k));
                }
            }
            // the refund cannot exceed what was paid for the order
            amount = Math.min(amount, d(ord, "payPrice"));
            arr(db, "returns").add(o("serviceCode", "SH" + System.currentTimeMillis(), "userId", s(r.u, "userId"),
                    "orderId", s(ord, "orderId"), "applyTime", now(), "auditStatus", "2001",
                    "returnOpinion", r.p("returnOpinion"), "returnRemarks", "", "images", imgs,
                    "retreatingAmount", money(amount), "refundsMessage", "", "productInfolist", prods));
            return ok("申请提交成功", "申请提交成功");
        });
        user("app/queryLineReturnGoods", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : list(db, "returns")) {
                if (s(x, "userId").equals(s(r.u, "userId"))) {
                    l.add(x);
                }
            }
            Collections.reverse(l);
            JsonArray rows = new JsonArray();
            for (JsonObject x : page(l, r.i("currentPage", 1), r.i("pageSize", 8))) {
                JsonObject v = x.deepCopy();
                v.addProperty("totalSize", String.valueOf(l.size()));
                rows.add(v);
            }
            return ok(o("orderInfoList", rows));
        });
    }

    // ------------------------------------------------------------------------------------ orders

    /** Runs before every call: unpaid online orders past their pay window are cancelled. */
    static void tick() {
        long t = System.currentTimeMillis();
        for (JsonObject ord : list(db, "orders")) {
            if ("1001".equals(s(ord, "status")) && ord.has("endPay") && ord.get("endPay").getAsLong() < t) {
                cancel(ord);
            }
        }
    }

    /** The warehouse ships a paid online order: carrier, tracking number, a message; the number. */
    static String ship(String orderId) {
        JsonObject ord = need(order(orderId), "订单不存在");
        if (!"1001".equals(s(ord, "source")) || !"1002".equals(s(ord, "status")) || ord.has("express")) {
            throw fail("订单不可发货");
        }
        ord.add("express", o("COMNAME", "shunfeng", "NUCODE", "SF" + digits(12), "shipTime",
                System.currentTimeMillis()));
        ord.getAsJsonObject("auto").addProperty("shipTime", System.currentTimeMillis());
        UserApi.message(userById(s(ord, "userId")), "订单已发货", "您的订单 " + s(ord, "orderCode") + " 已发货。");
        return s(ord.getAsJsonObject("express"), "NUCODE");
    }

    static void seedStoreOrders() {
        for (JsonObject so : list(db, "storeOrders")) {
            JsonObject shop = find(db, "shops", "id", s(so, "shopId"));
            JsonArray items = new JsonArray();
            double total = 0;
            boolean restricted = false;
            for (JsonObject it : list(so, "items")) {
                JsonObject p = product(s(it, "productId"));
                items.add(item(p, n(it, "buyNum")));
                total += n(it, "buyNum") * ShopApi.price(p);
                restricted |= p.has("ageRestricted") && p.get("ageRestricted").getAsBoolean();
            }
            JsonObject ord = o("orderId", s(so, "orderId"), "orderCode", s(so, "orderCode"), "userId", "",
                    "source", "1002", "status", "1001", "createTime", now(), "items", items,
                    "totalPrice", money(total), "shopName", s(shop, "shopName"), "shopId", s(so, "shopId"),
                    "fullCut", s(so, "fullCut"), "couponPrice", s(so, "fullCut").isEmpty() ? "0" : s(so, "fullCut"),
                    "couponId", null, "actTitle", d(so, "fullCut") > 0 ? "门店满减" : "", "discountPrice", "",
                    "transportPrice", "0.00", "integralType", "0", "deductibleIntegral", "0",
                    "deductibleAmount", "", "checkStatus", restricted ? "1002" : "1001", "payType", "",
                    "payTime", "", "confirmationTime", "", "recrivedName", "", "recrivedPhone", "",
                    "recrivedAddress", s(shop, "shopAddr"), "auto", o("identification", "0", "totalNum", "0",
                            "frequency", "0", "number", "0"));
            reprice(ord);
            arr(db, "orders").add(ord);
        }
    }

    static JsonObject item(JsonObject p, int qty) {
        return o("id", id("l"), "productId", s(p, "id"), "title", s(p, "name"), "img", s(p, "img"),
                "property", s(p, "attr"), "buyNum", String.valueOf(qty), "buyPrice", money(ShopApi.price(p)),
                "status", "1000");
    }

    static JsonObject order(String id) {
        return find(db, "orders", "orderId", id);
    }

    /** The user's visible orders, newest first. */
    static List<JsonObject> ordersOf(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject ord : list(db, "orders")) {
            if (s(ord, "userId").equals(s(u, "userId")) && !ord.has("deleted")) {
                l.add(ord);
            }
        }
        Collections.reverse(l);
        return l;
    }

    static JsonObject own(JsonObject u, String orderId) {
        JsonObject ord = order(orderId);
        if (ord == null || !s(ord, "userId").equals(s(u, "userId"))) {
            throw fail("订单不存在");
        }
        return ord;
    }

    /** The user's unpaid order with that code. */
    static JsonObject payable(JsonObject u, String orderCode) {
        JsonObject ord = find(db, "orders", "orderCode", orderCode);
        if (ord == null || !s(ord, "userId").equals(s(u, "userId"))) {
            throw fail("订单不存在");
        }
        if (!"1001".equals(s(ord, "status"))) {
            throw fail("该订单非支付状态");
        }
        return ord;
    }

    /** What a payment provider is asked to collect: an unpaid order or a pending recharge of the user. */
    static JsonObject bill(JsonObject u, String orderCode) {
        JsonObject rec = find(db, "recharges", "orderCode", orderCode);
        if (rec != null && s(rec, "userId").equals(s(u, "userId")) && "1001".equals(s(rec, "status"))) {
            return o("orderCode", orderCode, "amount", s(rec, "amount"));
        }
        JsonObject ord = payable(u, orderCode);
        return o("orderCode", orderCode, "amount", s(ord, "payPrice"));
    }

    static boolean matches(String filter, String value) {
        if (filter.isEmpty()) {
            return true;
        }
        for (String f : filter.split(",")) {
            if (f.trim().equals(value)) {
                return true;
            }
        }
        return false;
    }

    static void reprice(JsonObject ord) {
        double pay = d(ord, "totalPrice") - d(ord, "couponPrice") - d(ord, "discountPrice") + d(ord, "transportPrice")
                - ("1".equals(s(ord, "integralType")) ? d(ord, "deductibleAmount") : 0);
        ord.addProperty("payPrice", money(Math.max(0, pay)));
    }

    /** The order as the app reads it (OrderDetails / OrderList keys). */
    static JsonObject orderInfo(JsonObject ord, JsonObject u) {
        JsonArray prods = new JsonArray();
        for (JsonObject it : list(ord, "items")) {
            prods.add(o("id", s(it, "id"), "productId", s(it, "productId"), "status", s(it, "status"),
                    "imgPath", IMG + s(it, "img"), "title", s(it, "title"), "property", s(it, "property"),
                    "buyNum", s(it, "buyNum"), "buyPrice", s(it, "buyPrice")));
        }
        String remain = "";
        if ("1001".equals(s(ord, "status")) && ord.has("endPay")) {
            long sec = Math.max(0, (ord.get("endPay").getAsLong() - System.currentTimeMillis()) / 1000);
            remain = (sec / 3600) + ":" + (sec / 60 % 60) + ":" + (sec % 60);
        }
        String dedI = s(ord, "deductibleIntegral"), dedA = s(ord, "deductibleAmount");
        if ("1002".equals(s(ord, "source")) && "1001".equals(s(ord, "status")) && !"1".equals(s(ord, "integralType"))
                && u != null) {
            int pts = usablePoints(u, d(ord, "payPrice"));
            dedI = String.valueOf(pts);
            dedA = money(pts / (double) n(db, "pointsPerYuan"));
        }
        return o("orderId", s(ord, "orderId"), "orderCode", s(ord, "orderCode"), "orderSource", s(ord, "source"),
                "orderStaus", s(ord, "status"), "orderStatus", s(ord, "status"), "createTime", s(ord, "createTime"),
                "payTime", s(ord, "payTime"), "confirmationTime", s(ord, "confirmationTime"),
                "payType", s(ord, "payType"), "transportPrice", s(ord, "transportPrice"),
                "payPrice", s(ord, "payPrice"), "totalPrice", s(ord, "totalPrice"),
                "couponPrice", s(ord, "couponPrice"), "couponId", ord.get("couponId"),
                "actTitle", s(ord, "actTitle"), "integralType", s(ord, "integralType"),
                "deductibleAmount", dedA, "deductibleIntegral", dedI, "discountPrice", s(ord, "discountPrice"),
                "endPayTime", remain, "expCode", ord.has("express")
                        ? s(ord.getAsJsonObject("express"), "NUCODE") : "",
                "recrivedName", s(ord, "recrivedName"), "recrivedPhone", s(ord, "recrivedPhone"),
                "recrivedAddress", s(ord, "recrivedAddress"), "shopName", s(ord, "shopName"),
                "checkStatus", s(ord, "checkStatus"), "productInfolist", prods);
    }

    static void cancel(JsonObject ord) {
        ord.addProperty("status", "1009");
        JsonObject u = userById(s(ord, "userId"));
        if ("1001".equals(s(ord, "source"))) {
            for (JsonObject it : list(ord, "items")) {
                JsonObject p = product(s(it, "productId"));
                if (p != null) {
                    p.addProperty("stock", n(p, "stock") + n(it, "buyNum"));
                }
            }
        }
        if (u != null) {
            dropCoupon(u, ord);
            dropPoints(u, ord);
        }
    }

    /** Gives back a coupon an unpaid order holds. */
    static void dropCoupon(JsonObject u, JsonObject ord) {
        String cid = s(ord, "couponId");
        JsonObject cu = cid.isEmpty() ? null : find(u, "coupons", "id", cid);
        if (cu != null && "1003".equals(s(cu, "cuStatus"))) {
            cu.addProperty("cuStatus", "1001");
            cu.remove("orderId");
        }
        if ("1002".equals(s(ord, "source"))) {
            ord.add("couponId", JsonNull.INSTANCE);
            ord.addProperty("couponPrice", d(ord, "fullCut") > 0 ? s(ord, "fullCut") : "0");
        }
    }

    /** Gives back points an unpaid order holds. */
    static void dropPoints(JsonObject u, JsonObject ord) {
        if ("1".equals(s(ord, "integralType"))) {
            UserApi.points(u, "12", n(ord, "deductibleIntegral"));
        }
        ord.addProperty("integralType", "0");
        ord.addProperty("deductibleIntegral", "0");
        ord.addProperty("deductibleAmount", "");
    }

    /** Settles a paid order: status, coupon, sales, earned integral, daily first order, message. */
    /** A payment code's state, an open code turning 1002 (expired) once its time is up. */
    static String codeState(JsonObject c) {
        if ("1001".equals(s(c, "state")) && System.currentTimeMillis() - c.get("time").getAsLong()
                > n(db, "payCodeSeconds") * 1000L) {
            c.addProperty("state", "1002");
        }
        return s(c, "state");
    }

    /** Pays the order from the user's balance; false, with nothing changed, when the balance is short. */
    static boolean payFromBalance(JsonObject u, JsonObject ord) {
        if (d(u, "money") < d(ord, "payPrice")) {
            return false;
        }
        u.addProperty("money", money(d(u, "money") - d(ord, "payPrice")));
        paid(ord, "1002");
        return true;
    }

    static void paid(JsonObject ord, String payType) {
        JsonObject u = userById(s(ord, "userId"));
        ord.addProperty("status", "1002");
        ord.addProperty("payType", payType);
        ord.addProperty("payTime", now());
        ord.remove("endPay");
        String cid = s(ord, "couponId");
        JsonObject cu = cid.isEmpty() ? null : find(u, "coupons", "id", cid);
        if (cu != null) {
            cu.addProperty("cuStatus", "1002");
        }
        for (JsonObject it : list(ord, "items")) {
            JsonObject p = product(s(it, "productId"));
            if (p != null) {
                p.addProperty("sales", n(p, "sales") + n(it, "buyNum"));
            }
        }
        boolean first = !UserApi.taskDone(u, "1004");
        UserApi.points(u, "1", (int) Math.floor(d(ord, "payPrice")));
        if (first) {
            UserApi.points(u, "8", UserApi.taskPoints("1004"));
        }
        UserApi.message(u, "支付成功", "订单 " + s(ord, "orderCode") + " 已支付 " + s(ord, "payPrice") + " 元。");
    }

    /** Tracking events, newest first, from the time the order was shipped. */
    static List<JsonObject> events(JsonObject ord) {
        long ship = ord.getAsJsonObject("express").get("shipTime").getAsLong();
        long t = System.currentTimeMillis();
        List<JsonObject> ev = new ArrayList<>();
        ev.add(o("context", "顺丰速运已收取快件", "time", time(ship), "type", "1"));
        if (t - ship > 30 * 60 * 1000L) {
            ev.add(o("context", "快件已到达长沙转运中心", "time", time(ship + 30 * 60 * 1000L), "type", "0"));
        }
        if (t - ship > 2 * 3600 * 1000L) {
            ev.add(o("context", "快件正在派送中", "time", time(ship + 2 * 3600 * 1000L), "type", "5"));
        }
        if ("1005".equals(s(ord, "status"))) {
            ev.add(o("context", "快件已签收", "time", s(ord, "confirmationTime"), "type", "3"));
        }
        Collections.reverse(ev);
        return ev;
    }

    static List<JsonObject> recentExpress(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject ord : ordersOf(u)) {
            if (ord.has("express")) {
                l.add(ord);
            }
        }
        l.sort(Comparator.comparingLong((JsonObject x) -> -x.getAsJsonObject("express").get("shipTime").getAsLong()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ord : l.subList(0, Math.min(3, l.size()))) {
            JsonObject last = events(ord).get(0);
            out.add(o("IMG_URL", IMG + s(list(ord, "items").get(0), "img"), "TIME", s(last, "time"),
                    "TYPE", s(last, "type"), "CONTENT", s(last, "context"), "ORDER_ID", s(ord, "orderId")));
        }
        return out;
    }

    /** The post-payment gift: one coupon per paid order above the threshold, a few per user. */
    static JsonObject gift(JsonObject u, JsonObject ord) {
        JsonObject g = db.getAsJsonObject("payGift");
        List<JsonObject> t = templates("gift");
        if (g == null || t.isEmpty() || ord.has("giftDone")) {
            return o("status", "1006");
        }
        ord.addProperty("giftDone", true);
        int got = 0;
        for (JsonObject cu : list(u, "coupons")) {
            if (s(cu, "kind").equals("gift")) {
                got++;
            }
        }
        int left = n(g, "perUser") - got;
        if (left <= 0) {
            return o("status", "1005", "surplusFrequency", "0");
        }
        if (d(ord, "payPrice") < d(g, "full")) {
            return o("status", "1004", "notEnoughMoney", money(d(g, "full") - d(ord, "payPrice")),
                    "surplusFrequency", String.valueOf(left));
        }
        JsonObject cu = give(u, t.get(0));
        JsonObject v = templateView(t.get(0));
        v.addProperty("CP_BEHAVIOR_TYPE", s(t.get(0), "behavior"));
        v.addProperty("DISCOUNT", s(t.get(0), "discount"));
        v.addProperty("CP_ENDTIME", s(cu, "cuExpiryDate"));
        JsonArray details = new JsonArray();
        details.add(v);
        return o("status", "1002", "surplusFrequency", String.valueOf(left - 1), "details", details);
    }

    // ------------------------------------------------------------------------------------ money rules

    static List<JsonObject> cartRows(JsonObject u, String carIds) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : carIds.split(",")) {
            JsonObject c = find(u, "cart", "carId", id.trim());
            if (c != null) {
                l.add(c);
            }
        }
        return l;
    }

    static double cartTotal(List<JsonObject> rows) {
        double t = 0;
        for (JsonObject c : rows) {
            JsonObject p = product(s(c, "productId"));
            if (p != null) {
                t += n(c, "buyNum") * ShopApi.price(p);
            }
        }
        return t;
    }

    static double freight(double goods) {
        JsonObject t = db.getAsJsonObject("transport");
        return goods >= d(t, "freeFrom") ? 0 : d(t, "fee");
    }

    /** Points the user may spend on this amount, taken in cents (at most the share the data file allows). */
    static int usablePoints(JsonObject u, double amount) {
        int per = n(db, "pointsPerYuan");
        int cap = (int) Math.floor(Math.round(Math.max(0, amount) * 100) * d(db, "pointsMaxShare") * per / 100);
        return Math.max(0, Math.min(n(u, "integral"), cap));
    }

    static void fillAddress(JsonObject a, Backend.Req r) {
        for (String k : new String[]{"linkman", "phone", "sex", "address", "addressDetails", "addressTag", "lat", "lng"}) {
            a.addProperty(k, r.p(k));
        }
        if (!r.p("cityName").isEmpty()) {
            a.addProperty("cityName", r.p("cityName"));
            a.addProperty("cityCode", s(obj(db, "cityCodes"), r.p("cityName")));
        } else if (!r.p("cityCode").isEmpty()) {
            a.addProperty("cityCode", r.p("cityCode"));
        }
        if (s(a, "linkman").isEmpty() || !s(a, "phone").matches("1\\d{10}") || s(a, "addressDetails").isEmpty()) {
            throw fail("收货地址信息不完整");
        }
        if (!a.has("cityCode")) {
            a.addProperty("cityCode", "");
        }
    }

    // ------------------------------------------------------------------------------------ coupons

    static List<JsonObject> templates(String kind) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : list(db, "coupons")) {
            if (kind.equals(s(t, "kind")) && active(t)) {
                l.add(t);
            }
        }
        return l;
    }

    static boolean active(JsonObject t) {
        return today().compareTo(s(t, "start")) >= 0 && today().compareTo(s(t, "end")) <= 0;
    }

    static JsonObject templateView(JsonObject t) {
        return o("ID", s(t, "id"), "CP_NAME", s(t, "name"), "cpBehaviorType", s(t, "behavior"),
                "discount", s(t, "discount"), "CP_DENOMINATION_AMOUNT", s(t, "amount"),
                "CP_FULL_AMOUNT", s(t, "full"), "CP_STARTTIME", s(t, "start"), "CP_ENDTIME", s(t, "end"),
                "CP_TYPE", s(t, "type"), "USABLE_RANGE", "0");
    }

    /** A coupon of the template into the user's wallet. */
    static JsonObject give(JsonObject u, JsonObject t) {
        long exp = System.currentTimeMillis() + n(t, "days") * DAY;
        JsonObject cu = o("id", id("cu"), "cuCouponId", s(t, "id"), "kind", s(t, "kind"), "cuCreateTime", now(),
                "cuExpiryDate", time(exp).substring(0, 10) + " 23:59:59", "cuStatus", "1001",
                "cuUserId", s(u, "userId"));
        arr(u, "coupons").add(cu);
        return cu;
    }

    static void grant(JsonObject u, String kind) {
        for (JsonObject t : templates(kind)) {
            give(u, t);
        }
    }

    static boolean expired(JsonObject cu) {
        return now().compareTo(s(cu, "cuExpiryDate")) > 0;
    }

    static JsonObject usableCoupon(JsonObject u, String id, double total) {
        JsonObject cu = need(find(u, "coupons", "id", id), "优惠券不存在");
        JsonObject t = find(db, "coupons", "id", s(cu, "cuCouponId"));
        if (!"1001".equals(s(cu, "cuStatus")) || expired(cu) || t == null) {
            throw fail("优惠券不可用");
        }
        if (total < d(t, "full")) {
            throw fail("未满" + s(t, "full") + "元，不可使用该优惠券");
        }
        return cu;
    }

    static double reduction(JsonObject cu, double total) {
        JsonObject t = find(db, "coupons", "id", s(cu, "cuCouponId"));
        double off = "1001".equals(s(t, "behavior")) ? total * (1 - d(t, "discount")) : d(t, "amount");
        return Math.round(Math.min(off, total) * 100) / 100.0;
    }

    /**
     * The user's coupons as CouponInfoList. With total &lt; 0 the wallet tabs: 1001 unused, 1002 used or in use,
     * 1003 expired; with a goods total: 1001 usable for it, 1002 not usable (or held by an unpaid order).
     */
    static JsonObject couponsFor(JsonObject u, double total, String status, int page, int size) {
        List<List<JsonObject>> tabs = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            tabs.add(new ArrayList<>());
        }
        for (JsonObject cu : list(u, "coupons")) {
            JsonObject t = find(db, "coupons", "id", s(cu, "cuCouponId"));
            if (t == null) {
                continue;
            }
            String st = s(cu, "cuStatus");
            boolean old = "1001".equals(st) && expired(cu);
            JsonObject v = o("id", s(cu, "id"), "cuCouponId", s(cu, "cuCouponId"), "cuCreateTime",
                    s(cu, "cuCreateTime"), "cuExpiryDate", s(cu, "cuExpiryDate"), "cuStatus", old ? "1004" : st,
                    "cuUserId", s(u, "userId"), "cpName", s(t, "name"), "cpDenominationAmount", s(t, "amount"),
                    "cpType", s(t, "type"), "cpFullAmount", s(t, "full"), "cpBehaviorType", s(t, "behavior"),
                    "discount", s(t, "discount"));
            if (total < 0) {
                tabs.get(old ? 2 : "1001".equals(st) ? 0 : 1).add(v);
            } else if ("1001".equals(st) && !old) {
                tabs.get(total >= d(t, "full") ? 0 : 1).add(v);
            } else if ("1003".equals(st)) {
                tabs.get(1).add(v);
            }
        }
        int tab = "1002".equals(status) ? 1 : "1003".equals(status) ? 2 : 0;
        List<JsonObject> all = tabs.get(tab);
        JsonObject counts = o("1001", tabs.get(0).size(), "1002", tabs.get(1).size());
        if (total < 0) {
            counts.addProperty("1003", tabs.get(2).size());
        }
        return o("currentPage", page, "pageSize", size, "total", all.size(),
                "totalPage", (all.size() + Math.max(size, 1) - 1) / Math.max(size, 1),
                "rows", page(all, page, size), "extParamMap", counts);
    }

    static long parse(String t) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
