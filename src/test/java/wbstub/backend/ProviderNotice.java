package wbstub.backend;

import com.google.gson.JsonObject;

import static wbstub.backend.Backend.*;

/** For tests alone: the payment provider's notice that a recharge is paid (the app's payment SDKs' stand-ins never pay). */
public final class ProviderNotice {

    private ProviderNotice() {
    }

    /** Pays every open recharge by Alipay, as the provider's notices would; how many. */
    public static int payOpenRecharges() {
        synchronized (LOCK) {
            int paid = 0;
            for (JsonObject rec : list(db, "recharges")) {
                if ("1001".equals(s(rec, "status"))) {
                    JsonObject u = userById(s(rec, "userId"));
                    boolean first = !UserApi.taskDone(u, "1003");
                    rec.addProperty("status", "1002");
                    rec.addProperty("payType", "1002");
                    rec.addProperty("payTime", now());
                    u.addProperty("money", money(d(u, "money") + d(rec, "amount") + d(rec, "bonus")));
                    if (first) {
                        UserApi.points(u, "7", UserApi.taskPoints("1003"));
                    }
                    UserApi.message(u, "充值成功", "充值 " + s(rec, "amount") + " 元，赠送 " + s(rec, "bonus") + " 元，已到账。");
                    paid++;
                }
            }
            return paid;
        }
    }
}
