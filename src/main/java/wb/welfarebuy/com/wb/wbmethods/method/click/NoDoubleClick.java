/*
 * Supplies a click listener base class that drops clicks arriving within one second of the last
 * accepted click.
 */
package wb.welfarebuy.com.wb.wbmethods.method.click;

import android.view.View;

/**
 * 防止重复点击
 */
public final class NoDoubleClick {

    private NoDoubleClick() {
    }

    /**
     * 两次被接受的点击至少相隔MIN_CLICK_DELAY_TIME毫秒，间隔内的点击被忽略
     */
    public static abstract class noDoubleClickListener implements View.OnClickListener {
        public static final int MIN_CLICK_DELAY_TIME = 1000;
        /**
         * Tracked per listener instance. Starting at 0 lets the first click pass.
         */
        private long lastClickTime = 0;

        @Override
        public final void onClick(View v) {
            long currentTime = System.currentTimeMillis();
            // The comparison is strictly greater, so a click exactly 1000 ms later is still
            // dropped.
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                onNoDoubleClick(v);
            }
        }

        protected abstract void onNoDoubleClick(View v);
    }
}
