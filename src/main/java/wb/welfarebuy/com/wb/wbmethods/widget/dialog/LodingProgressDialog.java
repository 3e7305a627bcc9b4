/*
 * Loading indicator in a frameless dialog that neither back nor outside taps can close, so the
 * caller must dismiss it. Each time it is shown, its image fades from full to 30% opacity in an
 * endless loop.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import wb.welfarebuy.com.wb.R;

public class LodingProgressDialog extends Dialog {

    public LodingProgressDialog(Context context) {
        super(context, R.style.DialogNoFrameBackground);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    /**
     * Assigned in onCreate, which Dialog runs before onStart, so the animation below has its view.
     */
    ImageView dialog_loding_img_view;

    @Override
    protected void onStart() {
        super.onStart();
        //透明度变化
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f,0.3f);
        alphaAnimation.setDuration(1000);//设置动画持续时间
        alphaAnimation.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        alphaAnimation.setFillBefore(true);//执行前是否应用上一个动画转换中的状态
        // RESTART jumps back to full opacity after each 1000 ms fade to 0.3, rather than fading
        // back up.
        alphaAnimation.setRepeatMode(Animation.RESTART);//重复模式
        alphaAnimation.setRepeatCount(Animation.INFINITE);//重复次数
        dialog_loding_img_view.startAnimation(alphaAnimation);
    }

    private void initView(){
        setContentView(R.layout.loding_dialog);
         dialog_loding_img_view = (ImageView) findViewById(R.id.dialog_loding_img);


    }
}
