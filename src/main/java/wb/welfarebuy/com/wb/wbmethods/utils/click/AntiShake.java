/*
 * Keeps a static map from each id to the time of its last accepted click. A new click within one
 * second of that time is rejected.
 */
package wb.welfarebuy.com.wb.wbmethods.utils.click;

import java.util.HashMap;
import java.util.Map;

/**
 * 防抖：同一个id在短时间内的重复点击返回true，调用方丢弃这次点击
 */
public class AntiShake {

    private static final long DIFF = 1000;
    private static final Map<Object, Long> lastClickTimes = new HashMap<>();

    /**
     * @param id 一般是被点击控件的id
     * @return true表示距上次被接受的点击不足DIFF毫秒，应忽略
     */
    public static boolean check(Object id) {
        long now = System.currentTimeMillis();
        Long last = lastClickTimes.get(id);
        if (last != null && now - last < DIFF) {
            return true;
        }
        // Only accepted clicks update the time. Taps 600 ms apart are therefore accepted at 0,
        // 1200 and 2400 ms and rejected at 600 and 1800 ms.
        lastClickTimes.put(id, now);
        return false;
    }
}
