/*
 * Stand-in for the app's remote backend: app versions and the update download, crash reports, news and
 * notices, invitations, franchise applications, feedback, balance recharge and the store entrance
 * monitor (see Backend for the transport).
 */
package wbstub.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static wbstub.backend.Backend.*;

final class MiscApi {
    private MiscApi() {
    }

    static void register() {
        guest("app/queryVersionAppList", r -> {
            JsonObject newest = null;
            for (JsonObject v : list(db, "versions")) {
                if (s(v, "appType").equals(r.p("appType")) && (newest == null
                        || n(v, "VERSION_NUMBER") > n(newest, "VERSION_NUMBER"))) {
                    newest = v;
                }
            }
            if (newest == null || n(newest, "VERSION_NUMBER") <= (int) num(r.p("numberCode"))) {
                return env("1002", "已是最新版本", null, DL);
            }
            return env("1001", "发现新版本", o("VERSION", s(newest, "VERSION"), "VERSION_NUMBER",
                    s(newest, "VERSION_NUMBER"), "UPDATE_TYPE", s(newest, "UPDATE_TYPE"), "FILE_PATH",
                    s(newest, "FILE_PATH"), "NOTE", s(newest, "NOTE"), "CTTIME", s(newest, "CTTIME")), DL);
        });
        guest("app/addErrorLogInfo", r -> {
            JsonObject log = o("time", now());
            for (String k : new String[]{"appType", "terminalType", "softwareType", "phoneBrand", "phoneModel",
                    "errorLog", "version", "mobileLabel"}) {
                log.addProperty(k, r.p(k));
            }
            arr(db, "errorLogs").add(log);
            System.out.println("backend: error log from " + r.p("phoneBrand") + ": "
                    + firstLine(r.p("errorLog")));
            return ok("提交成功", String.valueOf(arr(db, "errorLogs").size()));
        });
        guest("infoListByType", r -> ok(o("rows", articles(r.p("type"), 100))));
        guest("infoData", r -> {
            JsonObject a = need(find(db, "articles", "aiId", r.p("aiId")), "资讯不存在");
            a.addProperty("pageViews", String.valueOf(n(a, "pageViews") + 1));
            List<JsonObject> related = new ArrayList<>();
            for (JsonObject x : articles(s(a, "type"), 100)) {
                if (!s(x, "aiId").equals(s(a, "aiId")) && related.size() < 3) {
                    related.add(x);
                }
            }
            return ok(o("infoData", o("aiId", s(a, "aiId"), "title", s(a, "title"), "subTitle", s(a, "subTitle"),
                    "createTime", s(a, "createTime"), "wapContent", s(a, "wapContent"),
                    "pageViews", s(a, "pageViews")), "infoList", related));
        });
        user("toInvitedUser", r -> {
            int got = 0;
            for (JsonObject cu : list(r.u, "coupons")) {
                if ("invite".equals(s(cu, "kind"))) {
                    got++;
                }
            }
            int left = Math.max(0, n(db, "inviteMax") - got);
            double each = 0;
            for (JsonObject t : OrderApi.templates("invite")) {
                each += d(t, "amount");
            }
            return ok(o("personalCode", s(r.u, "personalCode"),
                    "invitedUrl", HOST + "view/register.html?recommendCode=" + s(r.u, "personalCode"),
                    "getatableCoupon", money(left * each), "canGetCoupon", String.valueOf(left),
                    "getCoupon", String.valueOf(got)));
        });
        guest("app/addRecommend", r -> {
            if (r.p("name").isEmpty() || r.p("phone").isEmpty()) {
                throw fail("请填写姓名和联系方式");
            }
            JsonObject a = o("time", now());
            for (String k : new String[]{"name", "phone", "location", "storeRent", "intention", "type", "status"}) {
                a.addProperty(k, r.p(k));
            }
            arr(db, "recommends").add(a);
            return ok("在线申请提交成功", String.valueOf(arr(db, "recommends").size()));
        });
        user("feedBack", r -> {
            if (r.p("content").isEmpty()) {
                throw fail("请输入意见反馈内容");
            }
            arr(db, "feedback").add(o("userId", s(r.u, "userId"), "content", r.p("content"), "imgUrl",
                    r.p("imgUrl"), "time", now()));
            return ok("意见反馈提交成功", "意见反馈提交成功");
        });
        guest("order/querAmountConfiguration", r -> {
            List<JsonObject> amounts = new ArrayList<>();
            for (JsonObject a : list(db, "rechargeAmounts")) {
                amounts.add(o("amount", s(a, "amount")));
            }
            return ok(o("amountList", amounts, "ratioList", db.get("rechargeRatios")));
        });
        user("balanceTopUp", r -> {
            double amount = num(r.p("rechargeAmount"));
            if (amount <= 0 || amount > 5000 || amount != Math.floor(amount)) {
                throw fail("充值金额错误");
            }
            JsonObject rec = o("orderCode", "CZ" + System.currentTimeMillis() + digits(3), "userId",
                    s(r.u, "userId"), "amount", money(amount), "bonus", money(amount * rate(amount)),
                    "status", "1001", "createTime", now());
            arr(db, "recharges").add(rec);
            return ok(o("orderCode", s(rec, "orderCode")));
        });
        user("balanceTopUpDetails", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rec : list(db, "recharges")) {
                if (s(rec, "userId").equals(s(r.u, "userId")) && "1002".equals(s(rec, "status"))) {
                    rows.add(o("payPrice", s(rec, "amount"), "createTime", s(rec, "payTime"), "payType",
                            s(rec, "payType"), "bonus", s(rec, "bonus")));
                }
            }
            Collections.reverse(rows);
            return ok(o("total", String.valueOf(rows.size()),
                    "rows", page(rows, r.i("currentPage", 1), r.i("pageSize", 16))));
        });
    }

    /** Articles of a type ("1002" news, "1001" notices), newest first. */
    static List<JsonObject> articles(String type, int max) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : list(db, "articles")) {
            if (s(a, "type").equals(type)) {
                l.add(o("aiId", s(a, "aiId"), "title", s(a, "title"), "subTitle", s(a, "subTitle"),
                        "createTime", s(a, "createTime"), "imgTitle", s(a, "imgTitle"), "pageViews",
                        s(a, "pageViews")));
            }
        }
        l.sort((x, y) -> s(y, "createTime").compareTo(s(x, "createTime")));
        return l.subList(0, Math.min(max, l.size()));
    }

    /** Bonus rate of the last tier whose condition the amount meets. */
    static double rate(double amount) {
        double rate = 0;
        for (JsonObject t : list(db, "rechargeRatios")) {
            if (amount >= d(t, "conditions")) {
                rate = d(t, "rate");
            }
        }
        return rate;
    }

    /** The update package of a listed version: a small file made in code (null for other names). */
    static byte[] updateFile(String name) {
        synchronized (LOCK) {
            for (JsonObject v : list(db, "versions")) {
                if (s(v, "FILE_PATH").equals(name)) {
                    StringBuilder b = new StringBuilder();
                    for (int i = 0; b.length() < 32 * 1024; i++) {
                        b.append("stand-in update package ").append(s(v, "VERSION")).append(" block ").append(i)
                                .append('\n');
                    }
                    return b.toString().getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    static String firstLine(String s) {
        int i = s.indexOf('\n');
        return i < 0 ? s : s.substring(0, i);
    }
}
