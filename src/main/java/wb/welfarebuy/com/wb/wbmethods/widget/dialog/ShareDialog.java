/*
 * Presents a frameless share sheet in which each platform option points a caller-supplied Umeng
 * ShareAction at one platform and starts the share. The save-screenshot option instead calls the
 * subclass's saveScreenshot and closes. The constructor installs a callback on the action that
 * logs each outcome, forwards it to an optional listener, and resets the isClickFirst flag. Each
 * platform click clears that flag before sharing, which keeps a second share from starting until
 * an outcome arrives. A non-empty weixin string limits the sheet to the two WeChat options.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.Logg;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;

/**
 * 分享
 */
public abstract class ShareDialog extends Dialog {
    private Context mContext;
    /**
     * One action is reused for every platform, and each click overwrites its platform before any
     * share starts.
     */
    private ShareAction myShareAction;
    /**
     * Gate shared by all five platform buttons: true lets a share start, and false means a share
     * was started and no result, error or cancel has come back yet.
     */
    private boolean isClickFirst = true;
    /**
     * Any non-empty value switches the sheet to WeChat only; null or empty keeps every option
     * visible.
     */
    private String weixin;

    public ShareDialog(Context context, ShareAction shareAction, final UMShareListener shareListener, String weiXin) {
        super(context, R.style.allDialogNoFrame);
        mContext = context;
        myShareAction = shareAction;
        this.weixin = weiXin;

        isClickFirst = true;
        // Outside touches do not close the sheet, so in this code the cancel text and the
        // screenshot option are what close it.
        this.setCanceledOnTouchOutside(false);
        // This replaces any callback already on the action; each outcome logs, sets
        // isClickFirst back to true and passes the outcome on to shareListener when one is given.
        myShareAction.setCallback(new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Logg.url("分享成功啦");
                isClickFirst = true;
                if (shareListener != null) shareListener.onResult(share_media);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Logg.url("分享失败啦");
                isClickFirst = true;
                if (shareListener != null) shareListener.onError(share_media, throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Logg.url("分享取消了");
                isClickFirst = true;
                if (shareListener != null) shareListener.onCancel(share_media);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inView();
    }

    private void inView() {
        this.setContentView(R.layout.dialog_share_ly);
        LinearLayout dialog_share_weixin = (LinearLayout) findViewById(R.id.dialog_share_weixin);//微信好友
        LinearLayout dialog_share_weixin_zone = (LinearLayout) findViewById(R.id.dialog_share_weixin_zone);//微信朋友圈
        LinearLayout dialog_share_qq_zone = (LinearLayout) findViewById(R.id.dialog_share_qq_zone);//QQ空间
        LinearLayout dialog_share_qq = (LinearLayout) findViewById(R.id.dialog_share_qq);//QQ
        LinearLayout dialog_share_xinlang = (LinearLayout) findViewById(R.id.dialog_share_xinlang);//新浪
        LinearLayout dialog_share_photo = (LinearLayout) findViewById(R.id.dialog_share_photo);//保存截图
        TextView dialog_share_cancel = (TextView) findViewById(R.id.dialog_share_cancel);//取消

        // Hides QQ Zone, QQ, Sina Weibo and the screenshot option, leaving the WeChat friend and
        // Moments entries plus cancel.
        if(!StringUtils.isEmpty(weixin)){
            dialog_share_qq_zone.setVisibility(View.GONE);
            dialog_share_qq.setVisibility(View.GONE);
            dialog_share_xinlang.setVisibility(View.GONE);
            dialog_share_photo.setVisibility(View.GONE);
        }

        dialog_share_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 微信好友
        dialog_share_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setPlatform runs on every click, even when the gate below blocks sharing.
                // Tapping WeChat and then Moments before any callback therefore leaves
                // WEIXIN_CIRCLE stored on the action but starts no second share.
                myShareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                // The flag is cleared before share(), so taps arriving before a callback resets it
                // are ignored.
                if (isClickFirst) {
                    isClickFirst = false;
                    myShareAction.share();
                }
            }
        });
        // 微信朋友圈
        dialog_share_weixin_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate as the WeChat friend option; only the platform differs, and the QQ
                // Zone, QQ and Sina options below follow the same pattern.
                myShareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                if (isClickFirst) {
                    isClickFirst = false;
                    myShareAction.share();
                }
            }
        });
        // QQ空间
        dialog_share_qq_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myShareAction.setPlatform(SHARE_MEDIA.QZONE);
                if (isClickFirst) {
                    isClickFirst = false;
                    myShareAction.share();
                }
            }
        });
        // QQ
        dialog_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myShareAction.setPlatform(SHARE_MEDIA.QQ);
                if (isClickFirst) {
                    isClickFirst = false;
                    myShareAction.share();
                }
            }
        });
        // 新浪微博
        dialog_share_xinlang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myShareAction.setPlatform(SHARE_MEDIA.SINA);
                if (isClickFirst) {
                    isClickFirst = false;
                    myShareAction.share();
                }
            }
        });
        // 保存截图
        dialog_share_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves isClickFirst and the share action untouched; the subclass does the
                // saving, and the dialog closes right after it returns.
                saveScreenshot();
                dismiss();
            }
        });
    }

    //保存截图为图片
    protected abstract void saveScreenshot();
}
