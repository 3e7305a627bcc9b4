package wb.welfarebuy.com.wb.wbnet.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.LodingProgressDialog;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.ShareDialog;

/**
 * 基类Activity: the fragment base with the title bar, loading dialog, toast and share helpers.
 */
public class WBBaseActivity extends WBFragmentBaseActivity {

    protected WBApplication mApplication;
    /**
     * 标题栏
     */
    protected TitleBar setTitle = new TitleBar();
    /**
     * 加载框
     */
    protected DialogFactory mDialogFactory = new DialogFactory(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApplication = WBApplication.getInstance();
    }

    @Override
    protected void onDestroy() {
        mDialogFactory.dissProgressDialog();
        super.onDestroy();
    }

    protected void showToastMsgShort(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    protected void setActionBar() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 分享弹窗；bitmap is what "保存截图" saves to the gallery.
     */
    protected void showShare(ShareAction shareAction, final Bitmap bitmap, String weiXin) {
        ShareDialog shareDialog = new ShareDialog(this, shareAction, null, weiXin) {
            @Override
            protected void saveScreenshot() {
                String uri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "share", "");
                showToastMsgShort(uri != null ? "截图已保存到相册" : "截图保存失败");
            }
        };
        shareDialog.show();
    }

    /**
     * Fills the title bar inside a screen's layout.
     */
    public static class TitleBar {

        /**
         * @param root       the inflated content view that holds the title bar
         * @param showBack   back icon visible
         * @param title      title text
         * @param rightText  right-hand text (tv_titlebar_title_bill)
         * @param showRight  right-hand text visible
         * @param rightIcon  drawable shown right of the right-hand text, 0 for none
         * @param rightClick click on the right-hand text, null to leave it to the screen
         */
        public void updateTitlebar(Activity activity, View root, boolean showBack, String title,
                                   String rightText, boolean showRight, int rightIcon,
                                   View.OnClickListener rightClick) {
            View source = root != null ? root : activity.getWindow().getDecorView();
            View back = source.findViewById(R.id.tv_titlebar_back_icon);
            if (back != null) {
                back.setVisibility(showBack ? View.VISIBLE : View.GONE);
            }
            View titleView = source.findViewById(R.id.tv_titlebar_title);
            if (titleView instanceof TextView) {
                ((TextView) titleView).setText(title);
            }
            View right = source.findViewById(R.id.tv_titlebar_title_bill);
            if (right != null) {
                right.setVisibility(showRight ? View.VISIBLE : View.GONE);
                if (right instanceof TextView) {
                    ((TextView) right).setText(rightText);
                    if (rightIcon != 0) {
                        ((TextView) right).setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIcon, 0);
                    }
                }
                if (rightClick != null) {
                    right.setOnClickListener(rightClick);
                }
            }
        }
    }

    /**
     * Shows and hides the loading dialog of one activity.
     */
    public static class DialogFactory {
        private final Activity activity;
        private LodingProgressDialog dialog;

        public DialogFactory(Activity activity) {
            this.activity = activity;
        }

        /**
         * The loading dialog has no text, so msg is not shown.
         */
        public void showProgressDialog(String msg, boolean cancelable) {
            if (activity.isFinishing()) {
                return;
            }
            if (dialog == null) {
                dialog = new LodingProgressDialog(activity);
            }
            dialog.setCancelable(cancelable);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

        public void dissProgressDialog() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
