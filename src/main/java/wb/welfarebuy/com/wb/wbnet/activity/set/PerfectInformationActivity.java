/*
 * Runs the screen where a logged-in user sets a nickname and avatar before continuing. On creation
 * it loads the user and asks the server for the current profile; Success fills the form from that
 * reply. Choosing an avatar opens a bottom menu whose camera option passes through the
 * camera-permission dispatcher and whose gallery option does not. Both routes end in one callback
 * that previews the file and uploads it. The upload reply is the only value, besides the loaded
 * profile, that sets photoImg, and the submit button refuses to send until photoImg and a nickname
 * of two or more characters are present. Every request sends a type string that Success receives
 * back to pick its branch.
 */
package wb.welfarebuy.com.wb.wbnet.activity.set;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.ImgUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.InPutUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.click.AntiShake;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.InputTypeEditText;
import wb.welfarebuy.com.wb.wbmethods.widget.popwindow.BottomItemPopuwindows;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.config.Config;
import wb.welfarebuy.com.wb.wbnet.entity.UserInfo;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**
 * 个人资料
 */
@RuntimePermissions
public class PerfectInformationActivity extends WBBaseActivity implements SuccessAndFailed {

    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.my_set_perfectinformation1_img)
    SimpleDraweeView mySetPerfectinformationImg;
    @Bind(R.id.my_set_perfectinformation_nickname)
    InputTypeEditText mySetPerfectinformationNickname;
    @Bind(R.id.frgment_my_perfectinformation_btn)
    RelativeLayout frgmentMyPerfectinformationBtn;
    @Bind(R.id.my_set_perfectinformation_img_ly)
    RelativeLayout mySetPerfectinformationImgLy;

    /**
     * Root of the inflated layout, kept so the same view can be given to the title bar updater.
     */
    View view = null;
    /**
     * Server-side avatar path sent on submit; null until the profile reply or an upload reply
     * supplies one.
     */
    String photoImg = null;
    /**
     * Null when no one is logged in; the submit branch checks it again before sending.
     */
    private User mUser = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated by hand rather than by layout id so the root can be passed to updateTitlebar on
        // the next lines.
        view = LayoutInflater.from(this).inflate(R.layout.activity_perfectinform, null);
        setContentView(view);
        setTitle.updateTitlebar(PerfectInformationActivity.this, view, true, "完善资料", "", false, 0, null);

        // Must follow setContentView, since binding looks the views up in the content just set;
        // the fields are null before this.
        ButterKnife.bind(this);

        mUser = WBApplication.getInstance().getLoginUser(mContext, null);
        if (mUser == null) {
            ToastUtils.show(mContext, "请登录！");
        } else {
            // The first argument comes back to Success as its type, which selects the branch that
            // fills the form.
            HttpRequest.requestHttpFailed("URL_APPISCOMPLETEINFO", mContext, this, "https://m.shop.example/isCompleteInfo?", null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_titlebar_back_icon, R.id.my_set_perfectinformation_img_ly, R.id.frgment_my_perfectinformation_btn})
    public void onClick(View view) {
        // AntiShake.check returns true for a repeated click on the same id, and that click is
        // ignored.
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.tv_titlebar_back_icon://返回
                finish();
                break;
            case R.id.my_set_perfectinformation_img_ly:
                // Passes the tag field, which the menu listener switches on; only the "TX" value
                // is handled there.
                initPop(tag, R.id.my_set_perfectinformation_img_ly);
                break;
            case R.id.frgment_my_perfectinformation_btn:
                // Checks run in order: login, empty nickname, missing avatar, then length. An
                // empty nickname therefore gets the "enter nickname" message, while "a" with an
                // avatar set fails only the length check.
                if (mUser == null) {
                    ToastUtils.show(mContext, "请登录！");
                } else if (StringUtils.isEmpty(mySetPerfectinformationNickname.getText().toString())) {
                    ToastUtils.show(mContext, "请输入昵称！");
                } else if (StringUtils.isEmpty(photoImg)) {
                    ToastUtils.show(mContext, "请选择用户头像！");
                } else if (mySetPerfectinformationNickname.getText().toString().length() < 2) {
                    ToastUtils.show(mContext, "昵称长度错误！");
                } else {
                    // The body carries the nickname as userName and the uploaded path as
                    // photoPath; a successful reply closes the screen in Success.
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("userName", mySetPerfectinformationNickname.getText().toString());
                    info.put("photoPath", photoImg);
                    HttpRequest.requestHttpFailed("URL_APPCOMPLETEINFO", mContext, this, "https://m.shop.example/completeInfo?", info);
                }
                break;
        }
    }


    /**
     * Kept in a field so the menu listener can dismiss the popup after handling a choice.
     */
    private BottomItemPopuwindows uPop;

    private void initPop(String tag, int id) {
        uPop = new BottomItemPopuwindows(mContext, itemclicklistener, tag);
        // Anchors the menu to the clicked layout's window at the bottom with no offset.
        uPop.showAtLocation((View) this.findViewById(id), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void Success(Object dataBase, String type) {
        if ("URL_APPFILEUPLOAD".equals(type)) {
            // The upload reply is the stored path string, which the submit check then accepts.
            photoImg = (String) dataBase;
        } else if ("URL_APPISCOMPLETEINFO".equals(type)) {
            UserInfo bean = (UserInfo) dataBase;

            // The form is only overwritten when the server has a value; empty fields stay as the
            // layout left them.
            if (!StringUtils.isEmpty(bean.getPhotoPath())) {
                mySetPerfectinformationImg.setBackgroundDrawable(null);
                // The preview URL is the base image URL plus the path, but photoImg keeps the path
                // alone, the same form sent back on submit.
                ImgUtils.set(WBApplication.homepageImgUrl + bean.getPhotoPath(), mySetPerfectinformationImg);
                photoImg = bean.getPhotoPath();
            }
            if (!StringUtils.isEmpty(bean.getUserName())) {
                mySetPerfectinformationNickname.setText(bean.getUserName());
                InPutUtils input = new InPutUtils();
                input.setInPut(mySetPerfectinformationNickname);
            }
        } else if ("URL_APPCOMPLETEINFO".equals(type)) {
            // Profile saved, so the screen closes.
            finish();
        }
    }

    /**
     * Errors take no action here (the processor already shows them). After a failed upload the
     * preview still shows the new picture while photoImg stays empty, so submitting asks for a
     * picture again.
     */
    @Override
    public void Failed(String msg) {

    }

    /**
     * Shared by initPop and the menu listener; both must use the same value for the menu choices
     * to be acted on.
     */
    private String tag = "TX";
    /**
     * Shared by the camera and the gallery, so both pickers report to the same success and failure
     * handlers.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only the first entry is used, matching the single-photo gallery and camera calls.
            if (resultList.get(0).getPhotoPath() != null) {
                // A file-scheme URI lets the image view show the local picture at once, before any
                // upload finishes.
                Uri mUri = new Uri.Builder()
                        .scheme("file")
                        .path(resultList.get(0).getPhotoPath())
                        .build();
                mySetPerfectinformationImg.setBackgroundDrawable(null);
                mySetPerfectinformationImg.setImageURI(mUri);
                // Cleared so a submit made while the upload is pending is rejected with the
                // "choose avatar" message instead of sending an old path.
                photoImg = null;

                // Uploads the local file; its reply reaches Success with type URL_APPFILEUPLOAD
                // and sets photoImg.
                HttpRequest.requestHttpUpLoad("URL_APPFILEUPLOAD", mContext, PerfectInformationActivity.this, "https://m.shop.example/fileUpload?", resultList.get(0).getPhotoPath());

            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // The picker's own error text is shown as is.
            Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    //开启监听弹出相机相册事件
    private View.OnClickListener itemclicklistener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (tag) {
                case "TX":
                    switch (v.getId()) {
                        case R.id.tv_take_photo://相机
                            // The camera goes through the dispatcher, which opens it only once the
                            // camera permission is held or granted.
                            PerfectInformationActivityPermissionsDispatcher.openCameraWithCheck(PerfectInformationActivity.this);
                            uPop.dismiss();
                            break;
                        case R.id.tv_gallery://相册
                            // The gallery needs no runtime check here and uses the same request
                            // code and callback as the camera.
                            GalleryFinal.openGallerySingle(Config.REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
                            uPop.dismiss();
                            break;
                        case R.id.tv_cancel://取消
                            uPop.dismiss();
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Called by the dispatcher only when the permission is already held or has just been granted.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    public void openCamera() {
        //打开相机
        GalleryFinal.openCamera(Config.REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
    }

    /**
     * Proceeding at once requests the permission again without showing any explanation first.
     */
    @OnShowRationale(Manifest.permission.CAMERA)
    void showOpenCameraForRecord(final PermissionRequest request) {
        //权限申请之前不做提示，直接继续申请
        request.proceed();
    }

    /**
     * Reached when the permission is denied and the system will no longer ask, so the only
     * remaining route is the app's settings page.
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void onOpenCameraAskAgain() {
        //选择了不再提醒后的dialog，可跳转到本app的设置权限界面
        Log.e("aaaaaa", "111111111");
        new AlertDialog.Builder(mContext).setPositiveButton("好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Opens this app's own details page in system settings, identified by a package
                // URI built from the package name.
                Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", PerfectInformationActivity.this.mContext.getPackageName(), null);
                i.setData(uri);
                startActivity(i);
            }
        })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage("拒绝相机权限将无法进行拍照功能,是否现在去开启")
                .show();
    }

    /**
     * Reached when the user denies the request but may still be asked again later.
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showOpenCameraDenied() {
        //拒绝后的提示
        Log.e("aaaaaa", "111111111");
        ToastUtils.show(mContext, "拒绝相机权限将无法进行拍照功能");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is required; without it a grant never reaches openCamera and a denial never
        // reaches the handlers above.
        PerfectInformationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
