/*
 * Turns a list of image URLs into a paged banner inside a given container view, with one image
 * page and one indicator dot per URL, and highlights the dot for the shown page. Optional autoplay
 * runs a single-thread scheduler that every PlayTime seconds sends a message to a Handler, which
 * moves the pager one page on and wraps to the first. An attach-state listener starts the
 * scheduler on attach and shuts it down on detach. It is kept in the pager's tag so that building
 * another banner on the same view stops the earlier one's timer.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.viewpage;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.finalteam.galleryfinal.ImageLoader;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.ImgUtils;

public class IndexViewPager {

    private Context mContext;
    private ViewPager mViewPager;
    private LinearLayout mLl_dots;
    private View v_contain;
    private ViewPagerAdapter adapter;
    private List<String> _imgUrls = new ArrayList<>();
    ImageLoader imageLoader;
    private ArrayList<SimpleDraweeView> images = new ArrayList<>();
    private ArrayList<ImageView> dots = new ArrayList<>();
    private BackViewPager mPageCallBack;
    private int oldPosition = 0;//记录上一次点的位置
    private int currentItem; //当前位置
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * new Handler() binds to the looper of the thread that builds this object, so it must be built
     * on the main thread for setCurrentItem to run there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Wraps to the first page: with 3 URLs, (2 + 1) % 3 = 0. An empty URL list has no page
            // to move to.
            if (_imgUrls.isEmpty()) {
                return;
            }
            currentItem = (currentItem + 1) % _imgUrls.size();
            mViewPager.setCurrentItem(currentItem);
        }

        ;
    };
    /**
     * Autoplay period in seconds; 0 turns autoplay off, and a negative value makes
     * scheduleWithFixedDelay throw IllegalArgumentException.
     */
    int PlayTime = 0;


    public interface BackViewPager {
       public void getPagerIndex(int position);
    }

    public IndexViewPager(Context context, List<String> url, View view,int time, BackViewPager pageCallBack) {
        mContext = context;
        _imgUrls = url;
        v_contain = view;
        mPageCallBack = pageCallBack;
        PlayTime = time;
        initView();
        View.OnAttachStateChangeListener autoplay = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (PlayTime != 0 && scheduledExecutorService == null) {
                    scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
                    //time秒，循环发送消息
                    scheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(), PlayTime, PlayTime, TimeUnit.SECONDS);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (scheduledExecutorService != null) {
                    // shutdownNow stops the timer, and removing queued messages drops a page step
                    // already sent, so a detached pager gets no more moves.
                    scheduledExecutorService.shutdownNow();
                    scheduledExecutorService = null;
                }
                handler.removeCallbacksAndMessages(null);
            }
        };
        // A pager built again on the same view stops the autoplay of the one before it.
        Object previous = mViewPager.getTag(R.id.vp_index_top);
        if (previous instanceof View.OnAttachStateChangeListener) {
            ((View.OnAttachStateChangeListener) previous).onViewDetachedFromWindow(mViewPager);
            mViewPager.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) previous);
        }
        mViewPager.setTag(R.id.vp_index_top, autoplay);
        mViewPager.addOnAttachStateChangeListener(autoplay);
        // Started at once rather than waiting for the attach callback; the null check on the
        // scheduler keeps a later real attach from starting a second one.
        autoplay.onViewAttachedToWindow(mViewPager);
    }

    private void initView() {
        mViewPager = (ViewPager) v_contain.findViewById(R.id.vp_index_top);
        mLl_dots = (LinearLayout) v_contain.findViewById(R.id.ll_dots);
        // Clears dots from an earlier build on the same container so each URL has exactly one dot.
        mLl_dots.removeAllViews();
        for (int i = 0; i < _imgUrls.size(); i++) {
            SimpleDraweeView imageView = new SimpleDraweeView(mContext);
            GenericDraweeHierarchy hierarchy = imageView.getHierarchy();
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            ImgUtils.set(_imgUrls.get(i), imageView);
            images.add(imageView);

            ImageView iv_dot = new ImageView(mContext);
            // Dot size and margins are raw pixels, not density-scaled.
            LinearLayout.LayoutParams imglp = new LinearLayout.LayoutParams(15, 15);
            imglp.setMargins(5, 9, 5, 9);
            iv_dot.setLayoutParams(imglp);
            iv_dot.setBackgroundResource(i == 0 ? R.drawable.page_now : R.drawable.page);
            mLl_dots.addView(iv_dot);
            dots.add(iv_dot);

            // Copied into a final local so each click listener reports its own page index.
            final int index = i;
            if (mPageCallBack!=null){
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPageCallBack.getPagerIndex( index);

                    }
                });
            }

        }
        adapter = new ViewPagerAdapter();
        mViewPager.setAdapter(adapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // oldPosition starts at 0 to match the first dot being highlighted, so the first
                // switch clears the right dot.
                dots.get(oldPosition).setBackgroundResource(R.drawable.page);
                dots.get(position).setBackgroundResource(R.drawable.page_now);
                oldPosition = position;
                // Keeping currentItem in step with swipes makes the next autoplay step continue
                // from the page the user chose.
                currentItem = position;
            }
        });
    }

    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The count is read live from the URL list while the images were built once in
            // initView, so the list has to keep its size.
            return _imgUrls.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's own view is the key object returned from instantiateItem, so identity is
            // the test.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            view.removeView(images.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            view.addView(images.get(position));
            return images.get(position);
        }
    }

    private class ViewPagerTask implements Runnable {
        @Override
        public void run() {
            //更新界面
            handler.obtainMessage().sendToTarget();
        }

    }
}
