/*
 * Runs the feedback screen, where the user types a message and may attach one image before
 * submitting. Tapping the image opens a bottom popup with camera, gallery and cancel choices. A
 * picked photo is shown in place and uploaded straight away. The upload's result arrives in
 * Success and is kept in photoUrl, which the submit request later sends with the text. Success
 * tells the two requests apart by their flag strings and closes the screen only after the feedback
 * request succeeds.
 */
package wb.welfarebuy.com.wb.wbnet.activity.my;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.click.AntiShake;
import wb.welfarebuy.com.wb.wbmethods.widget.popwindow.BottomItemPopuwindows;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.config.Config;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/************************************
 * 意见反馈action
 ***********************************/
public class FeedBackActivity extends WBBaseActivity implements SuccessAndFailed {
    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.tv_titlebar_title_bill)
    TextView tvTitlebarTitleBill;
    @Bind(R.id.my_feedback_text)
    EditText myFeedbackText;
    @Bind(R.id.my_feedback_img)
    SimpleDraweeView myFeedbackImg;
    ProgressDialog dialog = null;
    private BottomItemPopuwindows uPop;
    User mUser = null;
    //拍照地址
    String photoUrl = "";
    /**
     * 回调对象，接受例返回的图片数据
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only the first entry of the result list is read, and a null path skips both the
            // preview and the upload.
            if (resultList.get(0).getPhotoPath() != null) {
                Uri uri = new Uri.Builder()
                        .scheme(UriUtil.LOCAL_FILE_SCHEME)
                        .path(resultList.get(0).getPhotoPath())
                        .build();
                // Clearing the background leaves only the picked image visible in the view.
                myFeedbackImg.setBackgroundDrawable(null);
                //文件Uri
                myFeedbackImg.setImageURI(uri);
                // The upload starts as soon as the photo is picked, and its reply reaches Success
                // under the flag "URL_APPFILEUPLOAD", which fills photoUrl.
                HttpRequest.requestHttpUpLoad("URL_APPFILEUPLOAD", mContext, FeedBackActivity.this, "http://m.shop.example/fileUpload?",
                        resultList.get(0).getPhotoPath());
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // The picker's own error text is shown unchanged.
            Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * This value is passed to the popup and matched in itemclicklistener, whose only handled case
     * is "TX".
     */
    private String tag = "TX";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated view is kept so the same instance can be given to both setContentView and
        // updateTitlebar.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_my_feedback, null);
        setContentView(view);
        mUser = WBApplication.getInstance().getLoginUser(mContext, null);
        // A missing login only shows a toast: the screen stays open and mUser stays null.
        if (mUser == null) {
            ToastUtils.show(mContext, "请登录！");
        }
        setTitle.updateTitlebar(FeedBackActivity.this, view,
                true, "意见反馈",
                "提交", true,
                0, null);
        // Binding must follow setContentView, because the binder finds the views in the layout
        // just set, and the fields are null before this line.
        ButterKnife.bind(this);
    }

    @Override
    public void Success(Object dataBase, String flag) {
        // dataBase is cast to String only for the upload reply; the feedback reply's data is
        // ignored.
        if ("URL_APPFILEUPLOAD".equals(flag)) {
            photoUrl = (String) dataBase;
        } else if ("URL_APPFEEDBACK".equals(flag)) {
            ToastUtils.show(mContext, "意见反馈提交成功,感谢您的建议！");
            // The screen closes only once the server has confirmed the submission.
            finish();
        }
    }

    @Override
    public void Failed(String errorMessage) {

    }

    /**
     * 弹框
     *
     * @param tag
     */
    private void initPop(String tag, int id) {
        // The popup is kept in a field so the item listener can dismiss it after a choice.
        uPop = new BottomItemPopuwindows(mContext, itemclicklistener, tag);
        // The popup is anchored to the given view's window and pinned to the bottom edge.
        uPop.showAtLocation((View) FeedBackActivity.this.findViewById(id), Gravity.BOTTOM, 0, 0);
    }

    private View.OnClickListener itemclicklistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (tag) {
                case "TX":
                    switch (v.getId()) {
                        case R.id.tv_take_photo:
                            // Camera and gallery share one request code and one callback, so both
                            // kinds of result go through onHanlderSuccess.
                            GalleryFinal.openCamera(Config.REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
                            uPop.dismiss();
                            break;
                        case R.id.tv_gallery:
                            GalleryFinal.openGallerySingle(Config.REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
                            uPop.dismiss();
                            break;
                        case R.id.tv_cancel:
                            uPop.dismiss();
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }
    };

    @OnClick({R.id.tv_titlebar_back_icon, R.id.my_feedback_img, R.id.tv_titlebar_title_bill})
    public void onClick(View view) {
        // A true result from AntiShake.check means this click is dropped. This check is in
        // addition to the binder's own debouncing.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_titlebar_back_icon:
                finish();
                break;
            case R.id.my_feedback_img:
                initPop(tag,R.id.my_feedback_img);
                break;
            case R.id.tv_titlebar_title_bill:
                // An empty message shows a toast and breaks out of the switch without sending
                // anything.
                if (StringUtils.isEmpty(myFeedbackText.getText().toString())){
                    ToastUtils.show(mContext, "请输入意见反馈内容！");
                    break;
                }
                HashMap<String, Object> info = new HashMap<>();
                info.put("content", myFeedbackText.getText().toString());
                // Stays empty when no image was chosen or the upload has not returned yet.
                info.put("imgUrl", photoUrl);
                // A successful reply arrives in Success with flag "URL_APPFEEDBACK", which closes
                // the activity.
                HttpRequest.requestHttpFailed("URL_APPFEEDBACK", mContext, this,
                        "http://m.shop.example/feedBack?", info);
                break;
        }
    }
}
