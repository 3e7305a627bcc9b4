/*
 * Stand-in for the app's remote backend: accounts (register, log in, SMS codes, WeChat binding, passwords,
 * pay password), profile, real-name check, "my" page data, sign-in, tasks, integral and messages; also the
 * stand-in SMS gateway, which prints every code on the console (see Backend for the transport).
 */
package wbstub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import static wbstub.backend.Backend.*;

final class UserApi {
    /** How long an SMS code and a time stamp stay valid, and the least time between two codes. */
    static final long CODE_TTL = 10 * 60 * 1000L;
    static final long STAMP_TTL = 30 * 60 * 1000L;
    static final long RESEND = 60 * 1000L;

    private UserApi() {
    }

    static void register() {
        guest("createTimeStamp", r -> {
            String stamp = String.valueOf(System.currentTimeMillis());
            obj(db, "stamps").addProperty(stamp, System.currentTimeMillis());
            return ok(stamp);
        });
        guest("isExsistMobile", r -> byPhone(r.p("phone")) == null
                ? env("1001", "该号码还未注册", null, IMG) : env("1002", "该用户已存在", null, IMG));
        guest("sendCode", r -> {
            checkStamp(r.p("stamp"));
            if (r.p("phoneVilidateCode").isEmpty()) {
                throw fail("验证码请求错误");
            }
            sendSms(r.p("phone"), "key:" + r.p("phoneVilidateCode"));
            return ok("验证码已发送", "验证码已发送");
        });
        guest("appRegister", r -> {
            String phone = r.p("phone");
            if (!phone.matches("1\\d{10}")) {
                throw fail("手机号码格式错误");
            }
            if (byPhone(phone) != null) {
                throw fail("该用户已存在");
            }
            if (r.p("password").isEmpty()) {
                throw fail("注册密码不能为空");
            }
            JsonObject inviter = null;
            if (!r.p("referralCode").isEmpty()) {
                inviter = need(find(db, "users", "personalCode", r.p("referralCode").toUpperCase()), "推荐码不存在");
            }
            useCode(phone, "key:" + r.p("phoneVilidateCode"), r.p("vilidateCode"));
            JsonObject u = o("userId", id("u"), "phone", phone, "loginName", r.p("loginName").isEmpty() ? phone
                    : r.p("loginName"), "password", r.p("password"));
            if (inviter != null) {
                u.addProperty("inviter", s(inviter, "userId"));
                OrderApi.grant(inviter, "invite");
                message(inviter, "邀请成功", "您邀请的好友 " + mask(phone) + " 已注册，邀请奖励已发放到您的优惠券中。");
            }
            arr(db, "users").add(u);
            initUser(u);
            u.addProperty("pendingRegisterCoupon", true);
            message(u, "注册成功", "欢迎加入，新人优惠券请在首页领取。");
            return ok("注册成功", login(u));
        });
        guest("fastLogin", r -> {
            JsonObject u = need(byPhone(r.p("phone")), "该号码还未注册");
            useCode(r.p("phone"), "key:" + r.p("phoneVilidateCode"), r.p("vilidateCode"));
            return ok("登录成功", login(u));
        });
        guest("appLogin", r -> {
            JsonObject u = byPhone(r.p("loginName"));
            if (u == null) {
                u = find(db, "users", "loginName", r.p("loginName"));
            }
            if (u == null || r.p("password").isEmpty() || !s(u, "password").equalsIgnoreCase(r.p("password"))) {
                throw fail("用户名或密码错误");
            }
            return ok("登录成功", login(u));
        });
        guest("wxLogin", r -> {
            String wx = r.p("unionId").isEmpty() ? r.p("openId") : r.p("unionId");
            if (wx.isEmpty()) {
                throw fail("微信授权失败");
            }
            JsonObject u = find(db, "users", "wx", wx);
            if (u == null) {
                u = o("userId", id("u"), "wx", wx, "loginName", "wx_" + digits(6), "password", "");
                arr(db, "users").add(u);
                initUser(u);
            }
            JsonObject view = login(u);
            return s(u, "phone").isEmpty() ? env("3001", "请绑定手机号", view, IMG) : ok("登录成功", view);
        });
        user("isPhoneValidate", r -> ok(o("isBoundPhone", !s(r.u, "phone").isEmpty(),
                "isBoundWeiXin", !s(r.u, "wx").isEmpty())));
        user("wxLoginValidate", r -> {
            String phone = r.p("phone");
            useCode(phone, "key:" + r.p("phoneVilidateCode"), r.p("vilidateCode"));
            JsonObject owner = byPhone(phone);
            JsonObject u = r.u;
            if (owner != null && owner != u) {
                if (!s(owner, "wx").isEmpty()) {
                    throw fail("该手机号已绑定其他微信");
                }
                owner.addProperty("wx", s(u, "wx"));
                remove(arr(db, "users"), u);
                String gone = s(u, "userId");
                tokens.values().removeIf(id -> id.equals(gone));
                u = owner;
            } else {
                u.addProperty("phone", phone);
                u.addProperty("loginName", phone);
            }
            return ok("绑定成功", login(u));
        });
        user("showUserData", r -> {
            JsonObject u = r.u;
            int growth = n(u, "growth");
            JsonObject level = level(growth);
            JsonObject next = nextLevel(growth);
            int noPay = 0, yesPay = 0;
            for (JsonObject ord : OrderApi.ordersOf(u)) {
                if ("1001".equals(s(ord, "source")) && "1001".equals(s(ord, "status"))) {
                    noPay++;
                } else if ("1001".equals(s(ord, "source")) && s(ord, "status").matches("100[23]")) {
                    yesPay++;
                }
            }
            return ok(o("userName", displayName(u), "money", money(d(u, "money")), "integral", s(u, "integral"),
                    "membershipGrade", IMG + s(level, "img"), "growthValue", String.valueOf(growth),
                    "upgradeGrowthValue", String.valueOf(next == null ? 0 : n(next, "from") - growth),
                    "photoPath", s(u, "photoPath"), "sex", s(u, "sex"),
                    "realName", "1001".equals(s(u, "realState")) ? "1" : "0",
                    "sign", signedToday(u) ? "1" : "0", "noPayNum", String.valueOf(noPay),
                    "yesPayNum", String.valueOf(yesPay), "adv", db.get("myAdv"),
                    "recentExpressList", OrderApi.recentExpress(u)));
        });
        user("showUserInformation", r -> ok(o("phone", s(r.u, "phone"), "pathName",
                s(level(n(r.u, "growth")), "name"), "createTime", s(r.u, "createTime"),
                "userName", displayName(r.u))));
        user("personalMoney", r -> ok(money(d(r.u, "money"))));

        user("sendCodeForChangePwd", r -> {
            if (!r.p("phone").equals(s(r.u, "phone"))) {
                throw fail("手机号与账号不符");
            }
            sendSms(r.p("phone"), "pwd");
            return ok("验证码已发送", "验证码已发送");
        });
        guest("sendCodeForUpdateChangePwd", r -> {
            checkStamp(r.p("stamp"));
            need(byPhone(r.p("phone")), "该号码未注册");
            sendSms(r.p("phone"), "pwd");
            return ok("验证码已发送", "验证码已发送");
        });
        guest("changePwd", r -> {
            JsonObject u = need(byPhone(r.p("phone")), "该号码未注册");
            if (r.u != null && r.u != u) {
                throw fail("手机号与账号不符");
            }
            if (r.p("password").isEmpty()) {
                throw fail("新密码不能为空");
            }
            useCode(r.p("phone"), "pwd", r.p("phoneVilidateCode"));
            u.addProperty("password", r.p("password"));
            message(u, "密码已修改", "您的登录密码已于 " + now() + " 修改。");
            return ok("密码修改成功", s(login(u), "token"));
        });
        user("existPayPwd", r -> ok(s(r.u, "payPwd").isEmpty() ? "1002" : "1001"));
        user("setPayPwd", r -> {
            if (!s(r.u, "payPwd").isEmpty()) {
                throw fail("您已设置过支付密码");
            }
            if (r.p("payPwd").isEmpty()) {
                throw fail("请输入支付密码");
            }
            r.u.addProperty("payPwd", r.p("payPwd"));
            return ok("设置支付密码成功", "设置支付密码成功");
        });
        user("sendCodeForUserChangePwd", r -> {
            if (r.p("phone").isEmpty() || !r.p("phone").equals(s(r.u, "phone"))) {
                throw fail("请先绑定手机号");
            }
            sendSms(r.p("phone"), r.p("type").isEmpty() ? "1004" : r.p("type"));
            return ok("验证码已发送", "验证码已发送");
        });
        user("changePayPwd", r -> {
            if (r.p("payPwd").isEmpty()) {
                throw fail("请输入新密码");
            }
            useCode(s(r.u, "phone"), r.p("verifyType").isEmpty() ? "1004" : r.p("verifyType"),
                    r.p("phoneVilidateCode"));
            r.u.addProperty("payPwd", r.p("payPwd"));
            return ok("修改支付密码成功", "修改支付密码成功");
        });
        user("verifyPayPwd", r -> {
            checkPayPwd(r.u, r.p("payPwd"));
            r.u.addProperty("balanceAgreement", "Y".equals(r.p("balanceAgreement")) ? "Y" : "N");
            return ok("Y".equals(r.p("balanceAgreement")) ? "已开启当面付款" : "验证成功");
        });

        user("isCompleteInfo", r -> ok(o("photoPath", s(r.u, "photoPath"), "userName", displayName(r.u),
                "sex", s(r.u, "sex"))));
        guest("fileUpload", r -> {
            if (r.file == null || r.file.length == 0) {
                throw fail("上传文件为空");
            }
            String path = "upload/" + id("f") + ".png";
            uploads.put(path, r.file);
            return ok("上传成功", path);
        });
        user("completeInfo", r -> {
            if (r.p("userName").length() < 2) {
                throw fail("昵称长度错误");
            }
            r.u.addProperty("userName", r.p("userName"));
            r.u.addProperty("photoPath", r.p("photoPath"));
            return ok("保存成功", "保存成功");
        });
        user("isRealName", r -> {
            JsonObject rec = r.u.has("realInfo") ? r.u.getAsJsonObject("realInfo") : null;
            return env("1001", "成功", rec, s(r.u, "realState"));
        });
        user("verifyCardInfo", r -> {
            String path = r.p("imgPath");
            if (!uploads.containsKey(path)) {
                throw new Fail("1002", "身份证照片无法识别，请重新上传");
            }
            JsonObject card = db.getAsJsonObject("idCardReader");
            obj(r.u, "cardRead").addProperty(path, s(card, "idCard"));
            return ok(o("name", s(card, "name"), "sex", s(card, "sex")));
        });
        user("realName", r -> {
            if ("1001".equals(s(r.u, "realState"))) {
                throw fail("您已完成实名认证");
            }
            if (r.p("name").isEmpty() || !uploads.containsKey(r.p("idCardPathA"))
                    || !uploads.containsKey(r.p("idCardPathB"))) {
                r.u.addProperty("realState", "1002");
                r.u.add("realInfo", o("name", r.p("name"), "remark", "身份证照片不完整", "idCardStatus", "1002"));
                throw fail("身份证照片不完整");
            }
            String idCard = s(obj(r.u, "cardRead"), r.p("idCardPathA"));
            r.u.add("realInfo", o("name", r.p("name"), "idCard", idCard, "sex", r.p("sex"), "remark", "",
                    "idCardPathA", r.p("idCardPathA"), "idCardPathB", r.p("idCardPathB"), "photo", r.p("photo"),
                    "idCardStatus", "1001"));
            r.u.addProperty("realState", "1001");
            r.u.addProperty("sex", r.p("sex"));
            points(r.u, "4", taskPoints("1002"));
            message(r.u, "实名认证成功", "您已完成实名认证，获得" + taskPoints("1002") + "积分。");
            return ok("实名认证成功", o("validateAge", adult(idCard)));
        });

        user("toSign", r -> {
            if (signedToday(r.u)) {
                throw fail("今日已签到");
            }
            int streak = 1;
            Calendar c = Calendar.getInstance();
            List<String> days = new ArrayList<>();
            for (JsonElement e : arr(r.u, "signDays")) {
                days.add(e.getAsString());
            }
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            while (true) {
                c.add(Calendar.DAY_OF_MONTH, -1);
                if (!days.contains(f.format(c.getTime()))) {
                    break;
                }
                streak++;
            }
            int gained = taskPoints("1001") + Math.min(streak - 1, 5);
            arr(r.u, "signDays").add(today());
            points(r.u, "3", gained);
            return ok("签到成功", String.valueOf(gained));
        });
        user("queryTaskConfigList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : list(db, "tasks")) {
                rows.add(o("NAME", s(t, "NAME"), "TYPE", s(t, "TYPE"), "INTEGRAL", s(t, "INTEGRAL"),
                        "STATUS", taskDone(r.u, s(t, "TYPE")) ? "1" : "0"));
            }
            return ok(o("total", rows.size(), "rows", page(rows, r.i("currentPage", 1), r.i("pageSize", 16))));
        });
        user("queryUserRebateInfoList", r -> {
            List<JsonObject> rows = list(r.u, "rebates");
            Collections.reverse(rows);
            return ok(o("total", rows.size(), "rows", page(rows, r.i("currentPage", 1), r.i("pageSize", 10))));
        });
        user("app/getAssetsInformation", r -> ok(o("integral", s(r.u, "integral"), "login_name",
                s(r.u, "loginName"), "payPwdFalg", s(r.u, "payPwd").isEmpty() ? "N" : "Y", "phone", s(r.u, "phone"),
                "profit", money(d(r.u, "profit")), "valueTotal", money(d(r.u, "money")))));
        user("selectIsmMessageList", r -> {
            List<JsonObject> rows = list(r.u, "messages");
            Collections.reverse(rows);
            return ok(o("total", String.valueOf(rows.size()),
                    "rows", page(rows, r.i("currentPage", 1), r.i("pageSize", 8))));
        });
    }

    // ------------------------------------------------------------------------------------ helpers

    /** Fills in the members every user has. */
    static void initUser(JsonObject u) {
        String[][] defaults = {{"money", "0.00"}, {"integral", "0"}, {"growth", "0"}, {"sex", "0"},
                {"photoPath", ""}, {"userName", ""}, {"realState", "1000"}, {"payPwd", ""}, {"wx", ""},
                {"phone", ""}, {"balanceAgreement", "N"}, {"profit", "0.00"}, {"createTime", now()}};
        for (String[] kv : defaults) {
            if (!u.has(kv[0])) {
                u.addProperty(kv[0], kv[1]);
            }
        }
        if (!u.has("personalCode")) {
            String code;
            do {
                code = Long.toString(100000000L + RND.nextInt(800000000), 36).toUpperCase().substring(0, 6);
            } while (find(db, "users", "personalCode", code) != null);
            u.addProperty("personalCode", code);
        }
        for (String k : new String[]{"cart", "collect", "coupons", "addresses", "messages", "rebates", "signDays"}) {
            arr(u, k);
        }
    }

    static JsonObject byPhone(String phone) {
        return phone.isEmpty() ? null : find(db, "users", "phone", phone);
    }

    static String displayName(JsonObject u) {
        return !s(u, "userName").isEmpty() ? s(u, "userName") : !s(u, "phone").isEmpty() ? mask(s(u, "phone"))
                : s(u, "loginName");
    }

    static String mask(String phone) {
        return phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    /** Issues a fresh token (older tokens of the user stop working) and returns the User payload. */
    static JsonObject login(JsonObject u) {
        String uid = s(u, "userId");
        tokens.values().removeIf(id -> id.equals(uid));
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, uid);
        u.addProperty("token", token);
        return o("userId", uid, "token", token, "phone", s(u, "phone"), "loginName", s(u, "loginName"),
                "userName", displayName(u), "photoPath", s(u, "photoPath"), "sex", s(u, "sex"));
    }

    static void checkStamp(String stamp) {
        String t = stamp.replace('a', '1');
        t = t.length() > 4 ? t.substring(4) : "";
        JsonObject stamps = obj(db, "stamps");
        if (!stamps.has(t) || System.currentTimeMillis() - stamps.get(t).getAsLong() > STAMP_TTL) {
            throw fail("请求已失效，请重新打开页面");
        }
    }

    /** The stand-in SMS gateway: a 6-digit code for (phone, purpose), printed on the console; one a minute. */
    static void sendSms(String phone, String purpose) {
        if (!phone.matches("1\\d{10}")) {
            throw fail("手机号码格式错误");
        }
        JsonObject sms = obj(db, "sms");
        String lastKey = "last:" + purpose + ":" + phone;
        JsonObject last = sms.has(lastKey) ? sms.getAsJsonObject(lastKey) : null;
        if (last != null && System.currentTimeMillis() - last.get("time").getAsLong() < RESEND) {
            throw fail("验证码已发送，请60秒后再试");
        }
        String code = String.format("%06d", RND.nextInt(1000000));
        JsonObject rec = o("code", code, "time", System.currentTimeMillis());
        sms.add(purpose + ":" + phone, rec);
        sms.add(lastKey, rec);
        System.out.println("SMS to " + phone + ": " + code);
    }

    /** Checks and consumes the code sent to the phone for the purpose. */
    static void useCode(String phone, String purpose, String typed) {
        JsonObject sms = obj(db, "sms");
        String key = purpose + ":" + phone;
        JsonObject rec = sms.has(key) ? sms.getAsJsonObject(key) : null;
        if (rec == null || typed.isEmpty()) {
            throw fail("请先获取验证码");
        }
        if (System.currentTimeMillis() - rec.get("time").getAsLong() > CODE_TTL) {
            sms.remove(key);
            throw fail("验证码已过期");
        }
        if (!s(rec, "code").equals(typed)) {
            throw fail("验证码错误");
        }
        sms.remove(key);
    }

    static void checkPayPwd(JsonObject u, String md5) {
        if (s(u, "payPwd").isEmpty()) {
            throw fail("您还未设置支付密码");
        }
        if (!s(u, "payPwd").equalsIgnoreCase(md5)) {
            throw fail("支付密码错误");
        }
    }

    static boolean signedToday(JsonObject u) {
        for (JsonElement e : arr(u, "signDays")) {
            if (today().equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    static int taskPoints(String type) {
        return n(find(db, "tasks", "TYPE", type), "INTEGRAL");
    }

    static boolean taskDone(JsonObject u, String type) {
        switch (type) {
            case "1001":
                return signedToday(u);
            case "1002":
                return "1001".equals(s(u, "realState"));
            case "1003":
                return find(u, "rebates", "TYPE", "7") != null;
            case "1004":
                for (JsonObject rb : list(u, "rebates")) {
                    if ("8".equals(s(rb, "TYPE")) && s(rb, "createTime").startsWith(today())) {
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }

    /** Adds (or, negative, takes) integral and records it in the history with its type. */
    static void points(JsonObject u, String type, int value) {
        if (value == 0) {
            return;
        }
        u.addProperty("integral", String.valueOf(n(u, "integral") + value));
        if (value > 0) {
            u.addProperty("growth", String.valueOf(n(u, "growth") + value));
        }
        arr(u, "rebates").add(o("TYPE", type, "RB_VALUE", String.valueOf(value), "createTime", now()));
    }

    static void message(JsonObject u, String title, String content) {
        arr(u, "messages").add(o("title", title, "messagecontent", content, "createTime", now()));
    }

    static JsonObject level(int growth) {
        JsonObject best = null;
        for (JsonObject l : list(db, "levels")) {
            if (growth >= n(l, "from")) {
                best = l;
            }
        }
        return best;
    }

    static JsonObject nextLevel(int growth) {
        for (JsonObject l : list(db, "levels")) {
            if (growth < n(l, "from")) {
                return l;
            }
        }
        return null;
    }

    /** 18 or older by the birth date inside an 18-digit ID number. */
    static boolean adult(String idCard) {
        if (idCard.length() != 18) {
            return false;
        }
        Calendar limit = Calendar.getInstance();
        limit.add(Calendar.YEAR, -18);
        return idCard.substring(6, 14).compareTo(new SimpleDateFormat("yyyyMMdd").format(limit.getTime())) <= 0;
    }
}
