/*
 * Pages through the guide with a ViewPager whose adapter inflates one page per entry of
 * GUIDE_TITLE, filling the title and text from both arrays at the same index. The start button on
 * the final page runs goMain, which stores the flag before opening MainActivity and closing this
 * screen.
 */
package wb.welfarebuy.com.wb.wbnet.activity.launcher;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import wb.welfarebuy.com.wb.MainActivity;
import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;

/**
 * 首次启动引导页
 * LauncherActivity opens it while "first_pref"/"isFirstIn" is still true. The last page's button
 * clears that flag, so later starts go straight to MainActivity.
 */
public class GuideFragmentActivity extends WBBaseActivity {

    /**
     * Both arrays are read at the same index, so they must keep the same length; getCount uses
     * only GUIDE_TITLE.
     */
    private static final String[] GUIDE_TITLE = {"线上商城", "扫码支付", "积分好礼"};
    private static final String[] GUIDE_TEXT = {"品类齐全，送货到家", "到店扫码，快捷买单", "签到赚积分，积分换优惠券"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_fragment);
        ViewPager guideViewpager = (ViewPager) findViewById(R.id.guide_viewpager);
        guideViewpager.setAdapter(new GuidePagerAdapter());
    }

    /**
     * 进入首页：写入已引导标记
     */
    private void goMain() {
        SharedPreferences preferences = getSharedPreferences("first_pref", MODE_PRIVATE);
        // commit writes the flag to storage synchronously, before MainActivity is started.
        preferences.edit().putBoolean("isFirstIn", false).commit();
        Intent intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
        // Finishing removes the guide from the back stack, so pressing back in MainActivity does
        // not return here.
        finish();
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return GUIDE_TITLE.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = LayoutInflater.from(mContext).inflate(R.layout.guide_page_item, container, false);
            ((TextView) page.findViewById(R.id.guide_page_title)).setText(GUIDE_TITLE[position]);
            ((TextView) page.findViewById(R.id.guide_page_text)).setText(GUIDE_TEXT[position]);
            TextView start = (TextView) page.findViewById(R.id.guide_page_start);
            // Only the last page carries the button.
            if (position == GUIDE_TITLE.length - 1) {
                start.setVisibility(View.VISIBLE);
                start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goMain();
                    }
                });
            } else {
                // Hiding it explicitly keeps the button off the earlier pages whatever visibility
                // the layout gives it.
                start.setVisibility(View.GONE);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, so ViewPager can drop pages far
            // from the current one.
            container.removeView((View) object);
        }
    }
}
