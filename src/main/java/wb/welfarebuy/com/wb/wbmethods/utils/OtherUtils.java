/*
 * Collects stateless helpers used across screens. They cover login checks that open LoginActivity
 * when no user is present, and text formatting for distances, prices, discounts, express status
 * and payment codes. They also cover a runtime-permission flow for phone calls and URL escaping of
 * characters above 255. The code lookups return an empty string for unknown codes. MToKm parses
 * with Integer.parseInt and throws on non-digit input.
 */
package wb.welfarebuy.com.wb.wbmethods.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

import wb.welfarebuy.com.wb.wbnet.activity.user.LoginActivity;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;

/**
 * 零星工具方法
 */

public class OtherUtils {
    /**
     * 是否登录 未登陆则进入登陆界面
     *
     * @param mUser
     * @return
     */
    public static Boolean JudgeLogin(Context context, User mUser) {
        // A null user counts as not logged in: LoginActivity is started from the given context and
        // false is returned, so the caller should abandon its action.
        if (mUser == null) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * 是否登录 未登陆则进入登陆界面 -多次判断使用
     *
     * @return
     */
    public static Boolean JudgeLogin(Context context) {
        // The user is fetched from the application object on every call, so repeated checks see
        // login changes made in between.
        WBApplication mApplication = WBApplication.getInstance();
        User mUser = mApplication.getLoginUser(context, null);
        if (mUser == null) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            return false;
        }
        return true;
    }


    /**
     * 距离单位转换：m转换km
     * 例：1230m ---->1km
     * 500000m---->500km
     *
     * @param distance
     * @return
     */
    public static String MToKm(String distance) {
        String zdKm = "";
        // When StringUtils.isEmpty is true the result is the literal text "null m".
        if (StringUtils.isEmpty(distance)) {
            zdKm = "null" + " m";
        } else {
            //去除小数点后的数值
            if (distance.contains(".")) {
                // Truncates rather than rounds: "1234.9" becomes "1234".
                distance = distance.substring(0, distance.indexOf("."));
            }

            // Ten or more digits could overflow int in parseInt, so a fixed cap string is returned
            // instead; nine digits, at most 999999999, always fit.
            if (distance.length() > 9) {//数字过大返回
                return "999999999m";
            } else if (Integer.parseInt(distance) < 100) {
                zdKm = "< 100m";
            } else if (100 <= Integer.parseInt(distance)
                    && Integer.parseInt(distance) < 1000) {

                zdKm = distance + "m";
            } else {
                // Integer division drops the remainder: 1999 gives "1km".
                zdKm = Integer.parseInt(distance) / 1000 + "km";
            }
        }

        return zdKm;
    }

    /**
     * 加小数点 保留2位小数
     *
     * @param price 30.1 / 30 5.8  / 10.12
     * @return 30.10  30.00  5.80   10.12
     */
    public static String addDecimalPoint(String price) {
        String nprice = "";
        // A null price throws here.
        if (price.contains(".")) {
            int num = price.indexOf(".");
            // dianAfter is the integer part plus the dot; removing it leaves the decimals. For
            // example, "10.5" leaves "5", padded to "50", giving "10.50", while "1.239" is cut,
            // not rounded, to "1.23".
            String dianAfter = price.substring(0, num + 1);
            String afterData = price.replace(dianAfter, "");
            if (afterData.length() < 2) {
                afterData = afterData + "0";
            }

            nprice = price.substring(0, num) + "." + afterData.substring(0, 2);
        } else {
            nprice = price + ".00";
        }

        return nprice;
    }

    /**
     * 活动价格设置，无活动价时隐藏原价
     *
     * @param activityPric
     * @param priceSell
     * @param price
     */
    public static void activePrice(String activityPric, String priceSell, TextView price, TextView price2) {
        // A null or "0" activity price shows only the sell price, with the yen sign, in price and
        // hides price2. Otherwise price shows the activity price without the sign and price2 shows
        // the sell price with it.
        if (activityPric == null) {
            price2.setVisibility(View.GONE);
            price.setText("￥ " + addDecimalPoint(priceSell));
        } else {
            if ("0".equals(activityPric)) {
                price2.setVisibility(View.GONE);
                price.setText("￥ " + addDecimalPoint(priceSell));
            } else {
                price2.setVisibility(View.VISIBLE);
                price.setText("" + addDecimalPoint(activityPric));
                price2.setText("￥ " + addDecimalPoint(priceSell));
            }
        }
    }

    /**
     * Without CALL_PHONE granted, this sends the user to the app's settings page when a rationale
     * is due, which happens after an earlier denial. Otherwise it requests the permission with
     * request code 1. In both cases the call itself happens only on a later invocation, once the
     * permission is granted.
     */
    public static void call(final Activity context) {

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.CALL_PHONE)) {
                Toast.makeText(context, "请授权！", Toast.LENGTH_LONG).show();
                //跳转到设置页面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                context.startActivity(intent);

            } else {
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
        } else {
            String phoneNumber = "400-123-4567";
            if (TextUtils.isEmpty(phoneNumber)) {
                Toast.makeText(context, "号码不能为空！", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent();
                // ACTION_CALL dials straight away without showing the dialer, which is why
                // CALL_PHONE must be granted first.
                intent.setAction(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phoneNumber);
                intent.setData(data);
                context.startActivity(intent);
            }
        }

    }


    /**
     * Returns true only when the permission is already granted. Otherwise it returns false and
     * requests the permission with code 1, unless a rationale is due or the permission is
     * READ_PHONE_STATE. The caller learns the final outcome from its own
     * onRequestPermissionsResult.
     */
    public static Boolean isPermission(Activity context, String permission) {
        boolean granted = false;
        if (ContextCompat.checkSelfPermission(context, permission)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
                granted = false;
            } else {
                if (!Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                    ActivityCompat.requestPermissions(context, new String[]{permission}, 1);
                }
                granted = false;
            }
        } else {
            granted = true;
        }

        return granted;
    }


    /**
     * 汉字转utf-8查询数据使用
     *
     * @param s
     * @return
     */
    public static String toUtf8String(String s) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Characters 0–255, including spaces and "%", are copied unchanged. Any other char is
            // encoded as UTF-8, with each byte written as upper-case %XX, so "中" becomes
            // "%E4%B8%AD".
            if (c >= 0 && c <= 255) {
                sb.append(c);
            } else {
                byte[] b;
                try {
                    b = String.valueOf(c).getBytes("utf-8");

                } catch (Exception ex) {
                    Log.e("toUtf8String", "toUtf8String:" + ex);
                    // On an encoding failure the character is dropped from the output.
                    b = new byte[0];
                }
                for (int j = 0; j < b.length; j++) {
                    // Java bytes are signed, so adding 256 maps -28 to 228 (hex E4). Every byte of
                    // a multi-byte UTF-8 sequence is at least 0x80, so the hex always has two
                    // digits.
                    int k = b[j];
                    if (k < 0)
                        k += 256;
                    sb.append("%" + Integer.toHexString(k).toUpperCase());
                }
            }
        }
        return sb.toString();
    }

    /**
     * 最近物流状态 0-运送中 1-已揽件 2-疑难 3-已签收 4-退签 5-派送中 6-退回
     *
     * @param type
     * @return
     */
    public static String getRecentExpress(String type) {
        // Unknown codes and null return an empty string.
        String status = "";
        if ("0".equals(type)) {
            status = "运送中";
        } else if ("1".equals(type)) {
            status = "已揽件";
        } else if ("2".equals(type)) {
            status = "疑难";
        } else if ("3".equals(type)) {
            status = "已签收";
        } else if ("4".equals(type)) {
            status = "退签";
        } else if ("5".equals(type)) {
            status = "派送中";
        } else if ("6".equals(type)) {
            status = "退回";
        }
        return status;
    }

    /**
     * Maps payment codes 1000 to 1004 to a labelled payment-method line; any other code, including
     * null, gives an empty string.
     */
    public static String getPayWay(String payWay) {
        String pay = "";
        if ("1000".equals(payWay)) {
            pay = "支付方式：支付宝支付";
        } else if ("1001".equals(payWay)) {
            pay = "支付方式：微信支付";
        } else if ("1002".equals(payWay)) {
            pay = "支付方式：余额支付";
        } else if ("1003".equals(payWay)) {
            pay = "支付方式：支付宝条码支付";
        } else if ("1004".equals(payWay)) {
            pay = "支付方式：微信条码支付";
        }
        return pay;
    }

    /**
     * 字符串 返回值处理 本地使用
     *
     * @param textView
     * @param setData
     */
    public static void isSetText(TextView textView, String setData) {
        // A null view is ignored, and empty data clears the text instead of keeping the old value.
        if (null != textView) {
            if (!StringUtils.isEmpty(setData)) {
                textView.setText(setData);
            } else {
                textView.setText("");
            }
        }
    }

    /**
     * 传递前在内容前加4位随机数字，并将 1 替换为 a
     * 1  ---  a
     *
     * @param content
     * @return
     */
    public static String encryptedTransmission(String content) {
        Random random = new Random();

        // nextInt(9) yields 0 to 8, so each of the four prefix digits lies in that range.
        String a1 = "" + (random.nextInt(9));
        String a2 = "" + (random.nextInt(9));
        String a3 = "" + (random.nextInt(9));
        String a4 = "" + (random.nextInt(9));

        String reStr = a1 + a2 + a3 + a4 + content;
        // The replacement runs after the prefix is added, so it changes every "1" in the prefix
        // and in the content: prefix "3807" with content "5120" gives "38075a20".
        reStr = reStr.replace('1', 'a');

        return reStr;
    }

    /**
     * 页面是否仍可用（未在关闭中）
     *
     * @param activity
     * @return
     */
    public static boolean isActivityAlive(Activity activity) {
        // A null activity counts as not alive.
        return activity != null && !activity.isFinishing();
    }

    /**
     * 折扣商品折扣显示，非正则操作，相除判断
     *
     * @param discount
     * @return
     */
    public static String setDiscount(String discount) {
        // The value is multiplied by ten and its decimal part is kept only when nonzero: a tenfold
        // value of 8.0 gives "8", and 8.5 gives "8.5".
        Double tenfold = Double.parseDouble(DecimalUtil.multiply(discount, "10"));
        //判断相除number有无小数位
        return (tenfold.intValue() - tenfold) == 0 ? (tenfold.intValue() + "") : (tenfold + "");

    }
}
