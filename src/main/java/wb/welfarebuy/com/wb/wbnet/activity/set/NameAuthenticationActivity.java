/*
 * Runs the real-name verification screen: on creation it asks the server for the logged-in user's
 * status and shows the input form, the completed summary or the pending-review panel. Picking a
 * photo shows a local preview and uploads it; the server path returned for the front ID image
 * triggers a card check whose reply supplies the name and sex sent on submit. Every HTTP reply
 * returns through Success, told apart by a flag string, or through Failed, which has no flag.
 * photoType records which of three image slots a pick is for and uploadType which slot an upload
 * reply belongs to, so popup, gallery callback and HTTP callbacks share that state in sequence.
 */
package wb.welfarebuy.com.wb.wbnet.activity.set;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.CacheUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ImgUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.click.AntiShake;
import wb.welfarebuy.com.wb.wbmethods.utils.http.ExtendRstHelp;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.CurrencyStyleDialog;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.NameAuthenticationDialog;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.InputTypeEditText;
import wb.welfarebuy.com.wb.wbmethods.widget.popwindow.BottomItemPopuwindows;
import wb.welfarebuy.com.wb.wbmethods.widget.radiogrops.IdeaRadioGroup;
import wb.welfarebuy.com.wb.wbnet.activity.pay.ScanCodePayWayActivity;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.config.Config;
import wb.welfarebuy.com.wb.wbnet.entity.BaseEntity;
import wb.welfarebuy.com.wb.wbnet.entity.MyInfo;
import wb.welfarebuy.com.wb.wbnet.entity.NameAuthen;
import wb.welfarebuy.com.wb.wbnet.entity.NameAuthentication;
import wb.welfarebuy.com.wb.wbnet.entity.ValidateAge;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**实名认证界面
 */
public class NameAuthenticationActivity extends WBBaseActivity implements SuccessAndFailed,ExtendRstHelp {

    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;

    /** 根视图
     */
    View view=null;

    /** 图片类型
     */
    private int photoType=0;

    /** 正面证件url
     */
    private String photoUrlId="";
    /** 反面证件url
     */
    private String photoUrlId2="";
    /** 手持身份证url
     */
    private String photoUrlOneself="";
    /** 正在上传的图片类型
     */
    private int uploadType=0;

    /**
     * Null when nobody is logged in; onCreate then skips the status request, and submit only shows
     * a login prompt.
     */
    private User mUser=null;

    /** 是否可点击进行拍照或者选择图片
     */
    private Boolean authentication=true;

    /** 性别
     */
    private String sex="";
    /** 姓名
     */
    private String name="";

    @Bind(R.id.my_set_nameauthentication_name)
    InputTypeEditText mySetNameauthenticationName;
    @Bind(R.id.my_set_nameauthentication_sex_man)
    RadioButton mySetNameauthenticationSexMan;
    @Bind(R.id.my_set_nameauthentication_sex_woman)
    RadioButton mySetNameauthenticationSexWoman;
    @Bind(R.id.my_set_nameauthentication_genderGroup)
    IdeaRadioGroup mySetNameauthenticationGenderGroup;
    @Bind(R.id.my_set_nameauthentication_photo_id)
    LinearLayout mySetNameauthenticationPhotoId;
    @Bind(R.id.my_set_nameauthentication_photo_id2)
    LinearLayout mySetNameauthenticationPhotoId2;
    @Bind(R.id.my_set_nameauthentication_photo_oneself)
    SimpleDraweeView mySetNameauthenticationPhotoOneself;
    @Bind(R.id.frgment_my_nameauthentication_btn_tx)
    TextView frgmentMyNameauthenticationBtnTx;

    @Bind(R.id.my_set_nameauthentication_photo_id_img)
    SimpleDraweeView mySetNameauthenticationPhotoIdImg;
    @Bind(R.id.my_set_nameauthentication_photo_id2_img)
    SimpleDraweeView mySetNameauthenticationPhotoId2Img;
    @Bind(R.id.nameauthentication_finsh_name)
    TextView nameauthenticationFinshName;
    @Bind(R.id.nameauthentication_finsh_idcard)
    TextView nameauthenticationFinshIdcard;
    @Bind(R.id.nameauthentication_finsh_img)
    SimpleDraweeView nameauthenticationFinshImg;
    @Bind(R.id.nameauthentication_finsh)
    RelativeLayout nameauthenticationFinsh;
    @Bind(R.id.nameauthentication_loading_back)
    TextView nameauthenticationLoadingBack;
    @Bind(R.id.nameauthentication_loading)
    RelativeLayout nameauthenticationLoading;
    @Bind(R.id.my_set_nameauthentication_input)
    ScrollView mySetNameauthenticationInput;
    @Bind(R.id.my_set_nameauthentication_photo_error)
    TextView mySetNameauthenticationPhotoError;
    @Bind(R.id.nameauthentication_user_phone)
    TextView nameauthenticationUserPhone;
    @Bind(R.id.nameauthentication_user_level)
    TextView nameauthenticationUserLevel;
    @Bind(R.id.nameauthentication_user_time)
    TextView nameauthenticationUserTime;
    @Bind(R.id.nameauthentication_user_info)
    LinearLayout nameauthenticationUserInfo;

    /**
     * Holds the key "isNameAuthentication" with the token of the last login that saw the
     * status-1002 dialog or submitted successfully, so that dialog appears once per login token.
     */
    private CacheUtils aCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root view is kept because the title-bar helper needs it to find and fill its
        // widgets.
        view=View.inflate(this, R.layout.activity_nameauthentication,null);
        setContentView(view);
        setTitle.updateTitlebar(this,view,true,"实名认证","",false,0,null);
        // Binding has to follow setContentView; before this line every @Bind field is null.
        ButterKnife.bind(this);

        WBApplication.getInstance();
        mUser= WBApplication.getLoginUser(mContext,null);
        aCache = CacheUtils.get(mContext);

        if (mUser==null){
            ToastUtils.show(mContext,"请登录！");
        }else{
            // A non-empty isScanCode marks a scan-code entry: the status reply then also requests
            // user information, and a verified user gets a dialog that closes the screen.
            isScanCode=getIntent().getStringExtra("isScanCode");
            // The reply comes back in Success under the flag "URL_APPISREALNAME", which decides
            // which panel is shown.
            HttpRequest.requestHttpFailed("URL_APPISREALNAME", mContext, this, "http://m.shop.example/isRealName?", null);

        }
    }

    /**
     * Fills the form from an earlier record: sex "0" checks the man button and any other value the
     * woman button, and the stored paths let submit proceed without new uploads.
     */
    private void setNameAuthentication(NameAuthentication rst){
        if (rst!=null){
            mySetNameauthenticationName.setText(""+rst.getName());
            if ("0".equals(rst.getSex())){
                mySetNameauthenticationSexMan.setChecked(true);
            }else{
                mySetNameauthenticationSexWoman.setChecked(true);
            }
            photoUrlId=""+rst.getIdCardPathA();
            photoUrlId2=""+rst.getIdCardPathB();
            // The background is cleared so only the image loaded by ImgUtils shows in the view.
            mySetNameauthenticationPhotoIdImg.setBackgroundDrawable(null);
            ImgUtils.set(rst.getIdCardStatus()+rst.getIdCardPathA(),mySetNameauthenticationPhotoIdImg);

            mySetNameauthenticationPhotoId2Img.setBackgroundDrawable(null);
            ImgUtils.set(rst.getIdCardStatus()+rst.getIdCardPathB(),mySetNameauthenticationPhotoId2Img);

        }else{
            ToastUtils.show(mContext,"数据错误！");
        }

    }


    @OnClick({R.id.tv_titlebar_back_icon,R.id.my_set_nameauthentication_sex_man,R.id.my_set_nameauthentication_sex_woman,
            R.id.my_set_nameauthentication_photo_id_img,R.id.my_set_nameauthentication_photo_id2_img,R.id.my_set_nameauthentication_photo_oneself,
            R.id.frgment_my_nameauthentication_btn_tx,R.id.nameauthentication_loading_back})
    public void onClick(View view){
        // Clicks for which AntiShake.check returns true are ignored entirely.
        if(!AntiShake.check(view.getId())){
            switch (view.getId()) {
                case R.id.tv_titlebar_back_icon:
                    finish();
                    break;
                case R.id.nameauthentication_loading_back:
                    finish();
                    break;

                // Checking a button only updates the screen; submit sends the sex from the
                // card-check reply, not from these buttons.
                case R.id.my_set_nameauthentication_sex_man:
                    mySetNameauthenticationSexMan.setChecked(true);
                    break;
                case R.id.my_set_nameauthentication_sex_woman:
                    mySetNameauthenticationSexWoman.setChecked(true);
                    break;

                // photoType is set before the popup opens because the gallery callback reads it to
                // choose the slot; all three cases anchor the popup on the front-ID layout, which
                // only positions it at the bottom.
                case R.id.my_set_nameauthentication_photo_id_img:
                    photoType=1;
                    if (authentication){
                        initPop(tag,R.id.my_set_nameauthentication_photo_id);
                    }
                    break;
                case R.id.my_set_nameauthentication_photo_id2_img:
                    photoType=2;
                    if (authentication){
                        initPop(tag,R.id.my_set_nameauthentication_photo_id);
                    }
                    break;
                case R.id.my_set_nameauthentication_photo_oneself:
                    photoType=3;
                    if (authentication){
                        initPop(tag,R.id.my_set_nameauthentication_photo_id);
                    }
                    break;
                // Submit needs front and back paths, while the hand-held photo path may be empty;
                // name and sex stay empty strings unless a card check has succeeded.
                case R.id.frgment_my_nameauthentication_btn_tx:
                    if (authentication){
                        if (mUser==null){
                            ToastUtils.show(mContext,"请登录！");
                        }else {
                            if (StringUtils.isEmpty(photoUrlId)){
                                ToastUtils.show(mContext,"请上传身份证正面照片！");
                            }else if (StringUtils.isEmpty(photoUrlId2)){
                                ToastUtils.show(mContext,"请上传身份证反面照片！");
                            }
                            else {
                                    HashMap<String, Object> info = new HashMap<>();
                                    info.put("name", name);
                                    info.put("sex", sex);
                                    info.put("idCardPathA", photoUrlId);
                                    info.put("idCardPathB", photoUrlId2);
                                    info.put("photo", photoUrlOneself);
                                    // On success the reply arrives in Success under
                                    // "URL_APPREALNAME"; on failure Failed runs with uploadType
                                    // normally 0, so nothing on screen changes.
                                    HttpRequest.requestHttpFailed("URL_APPREALNAME", mContext, this, "http://m.shop.example/realName?", info);
                            }
                        }
                    }
                    break;

                default:break;
            }
        }
    }


    /**
     * The tag is passed to the popup and checked in its item listener, where only "TX" is handled.
     */
    private String tag = "TX";
    private BottomItemPopuwindows uPop;//PopupWindow

    /**
     * Each call builds a new popup and replaces uPop, so the item listener always dismisses the
     * one most recently shown.
     */
    private void initPop(String tag, int layoutId) {
        //实例化弹出窗口
        uPop = new BottomItemPopuwindows(mContext, itemclicklistener, tag);
        //显示窗口
        uPop.showAtLocation((View) findViewById(layoutId), Gravity.BOTTOM, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    // 为弹出窗口实现监听类
    private View.OnClickListener itemclicklistener = new View.OnClickListener() {

        public void onClick(View v) {
            // Switches on the activity's tag field, which is always "TX", not on the tag handed to
            // the popup.
            switch (tag) {

                /**
                 * 图片选取方式
                 * **/
                case "TX":
                    switch (v.getId()) {
                        case R.id.tv_take_photo:

                            // Camera and gallery use the same request code and callback; the
                            // callback ignores the code and relies on photoType for the slot.
                            GalleryFinal.openCamera(Config.REQUEST_CODE_CAMERA, mOnHanlderResultCallback);

                            uPop.dismiss();
                            break;

                        case R.id.tv_gallery:

                            GalleryFinal.openGallerySingle(Config.REQUEST_CODE_CAMERA, mOnHanlderResultCallback);

                            uPop.dismiss();

                            break;
                        // Cancel only dismisses; photoType stays set, but with no pick there is no
                        // upload.
                        case R.id.tv_cancel:
                            uPop.dismiss();
                            break;
                        default:
                            break;
                    }
                    break;

                default:
                    break;
            }
        }
    };

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only the first picked photo is used.
            if (resultList.get(0).getPhotoPath()!=null){
                // A file Uri built from the local path lets MediaStore decode the image for the
                // preview.
                Uri uri = new Uri.Builder().scheme("file").path(resultList.get(0).getPhotoPath()).build();

                // Slots 1 and 2 get a local preview; a decode failure shows a toast, yet the
                // placeholder is hidden and the upload still runs.
                if (photoType==1){
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                        // setBackground exists from API 16; older versions fall back to
                        // setBackgroundDrawable.
                        if(Build.VERSION.SDK_INT >= 16) {
                            mySetNameauthenticationPhotoIdImg.setBackground(drawable);
                        }else{
                            mySetNameauthenticationPhotoIdImg.setBackgroundDrawable(drawable);
                        }
                    } catch (Exception e) {
                        ToastUtils.show(mContext, "图片选取错误!");
                        e.printStackTrace();
                    }
                    mySetNameauthenticationPhotoId.setVisibility(View.GONE);
                }else if (photoType==2){
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                        if(Build.VERSION.SDK_INT >= 16) {
                            mySetNameauthenticationPhotoId2Img.setBackground(drawable);
                        }else{
                            mySetNameauthenticationPhotoId2Img.setBackgroundDrawable(drawable);
                        }
                    } catch (Exception e) {
                        ToastUtils.show(mContext, "图片选取错误!");
                        e.printStackTrace();
                    }
                    mySetNameauthenticationPhotoId2.setVisibility(View.GONE);
                }else if (photoType==3){

                }

                // uploadType is copied from photoType so a new pick before the reply does not
                // change which slot the reply fills, and Failed uses it to know which slot to
                // reset.
                uploadType=photoType;
                // The server path of the uploaded file returns in Success as a String under
                // "URL_APPFILEUPLOAD".
                HttpRequest.requestHttpUpLoad("URL_APPFILEUPLOAD", mContext, NameAuthenticationActivity.this, "http://m.shop.example/fileUpload?", resultList.get(0).getPhotoPath());
            }

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Shows the gallery library's own error text.
            Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Empty means the screen was not opened from a scan; onCreate replaces it with the intent
     * extra.
     */
    private String isScanCode="";

    @Override
    public void Success(Object dataBase, String flag) {
        if ("URL_APPFILEUPLOAD".equals(flag)){
            String bean=(String)dataBase;
            // For the front image uploadType stays 1 until the card-check reply, so a failed check
            // still goes through Failed as a front-image failure and clears photoUrlId.
            if (uploadType==1){
                photoUrlId=bean;

                HashMap<String, Object> info = new HashMap<>();
                info.put("imgPath", photoUrlId);
                HttpRequest.requestHttpFailed("URL_VERIFYCARDINFO", mContext, this, "http://m.shop.example//verifyCardInfo?", info);
            }else if (uploadType==2){
                photoUrlId2=bean;
                uploadType=0;
            }else if (uploadType==3){
                photoUrlOneself=bean;
                uploadType=0;
            }
        }else if ("URL_APPISREALNAME".equals(flag)){
            // The status code lives in extendRst and the user's record in rst.
            BaseEntity<NameAuthentication> bean = (BaseEntity<NameAuthentication>)dataBase;
            if(!StringUtils.isEmpty(isScanCode)){
                HashMap<String, Object> info = new HashMap<>();
                HttpRequest.requestHttpFailed("URL_APPSHOWUSERINFORMATION", mContext, this, "http://m.shop.example/showUserInformation?", info);
            }else{
                nameauthenticationUserInfo.setVisibility(View.GONE);
            }
            // 1000 shows the empty input form and hides the completed panel.
            if ("1000".equals(bean.getExtendRst())){//未实名认证
                mySetNameauthenticationInput.setVisibility(View.VISIBLE);
                nameauthenticationFinsh.setVisibility(View.GONE);
            }else if ("1001".equals(bean.getExtendRst())){//已实名认证
                if (!StringUtils.isEmpty(isScanCode)){
                    CurrencyStyleDialog currencyStyleDialog=new CurrencyStyleDialog(mContext,"您已完成实名认证\n祝您购物愉快","确定",null) {
                        @Override
                        protected void btnOnclick() {
                            NameAuthenticationActivity.this.finish();
                        }

                        @Override
                        protected void btn2Onclick() {

                        }
                    };
                    currencyStyleDialog.show();
                }
                nameauthenticationFinsh.setVisibility(View.VISIBLE);
                mySetNameauthenticationInput.setVisibility(View.GONE);
                ImgUtils.set(WBApplication.myHeadportrait, nameauthenticationFinshImg);
                nameauthenticationFinshName.setText(""+bean.getRst().getName());
                if (!StringUtils.isEmpty(bean.getRst().getIdCard())){
                    // Masking keeps the first and last characters: a 15-character number becomes 1
                    // + 13 stars + 1 = 15 characters, an 18-character one 1 + 16 + 1 = 18; other
                    // lengths leave the text unchanged.
                    if (bean.getRst().getIdCard().length()==15){
                        nameauthenticationFinshIdcard.setText(
                                bean.getRst().getIdCard().substring(0,1)+"*************"+
                                bean.getRst().getIdCard().substring(bean.getRst().getIdCard().length()-1,bean.getRst().getIdCard().length())
                        );
                    }
                    if (bean.getRst().getIdCard().length()==18){
                        nameauthenticationFinshIdcard.setText(
                                bean.getRst().getIdCard().substring(0,1)+"****************"+
                                bean.getRst().getIdCard().substring(bean.getRst().getIdCard().length()-1,bean.getRst().getIdCard().length())
                        );
                    }
                }
            }else if ("1002".equals(bean.getExtendRst())){
                // With 1002 the remark dialog shows only if no token is cached or the cached token
                // differs from the current login's, and the token is stored first so the same
                // login sees it once; the form is shown either way.
                WBApplication.getInstance();
                mUser= WBApplication.getLoginUser(mContext,null);
                if(StringUtils.isEmpty(aCache.getAsString("isNameAuthentication"))){

                    aCache.put("isNameAuthentication",mUser.getToken());

                    NameAuthenticationDialog nameAuthenticationDialog=new NameAuthenticationDialog(mContext,
                            ""+bean.getRst().getRemark());
                    nameAuthenticationDialog.show();
                }else{
                    if (!aCache.getAsString("isNameAuthentication").equals(mUser.getToken())){

                        aCache.put("isNameAuthentication",mUser.getToken());

                        NameAuthenticationDialog nameAuthenticationDialog=new NameAuthenticationDialog(mContext,
                                ""+bean.getRst().getRemark());
                        nameAuthenticationDialog.show();
                    }
                }
                mySetNameauthenticationInput.setVisibility(View.VISIBLE);
            }else if ("1003".equals(bean.getExtendRst())){//正在审核
                nameauthenticationLoading.setVisibility(View.VISIBLE);
            }
        }else if ("URL_APPREALNAME".equals(flag)){
            ValidateAge bean = (ValidateAge)dataBase;
            // Caching the token here keeps the 1002 dialog from appearing later for this login.
            aCache.put("isNameAuthentication",mUser.getToken());
            CurrencyStyleDialog currencyStyleDialog=new CurrencyStyleDialog(mContext,"实名认证成功","确定",null) {
                @Override
                protected void btnOnclick() {
                    Intent intent=new Intent(NameAuthenticationActivity.this.mContext,ScanCodePayWayActivity.class);
                    // Result code 3 goes back to the caller when the user confirms; the intent
                    // carries a target class but is not started here.
                    NameAuthenticationActivity.this.setResult(3,intent);
                    NameAuthenticationActivity.this.finish();

                }
                @Override
                protected void btn2Onclick() {

                }
            };
            currencyStyleDialog.show();

        }else if ("URL_VERIFYCARDINFO".equals(flag)){
            // The card check returns sex in Chinese and it is mapped to "0" or "1", the same codes
            // setNameAuthentication reads; any other value keeps the previous sex.
            NameAuthen bean=(NameAuthen)dataBase;
            if ("男".equals(bean.getSex())){
                sex="0";
            }else if("女".equals(bean.getSex())){
                sex="1";
            }
            name=bean.getName();

            mySetNameauthenticationPhotoError.setVisibility(View.GONE);
            // Clearing uploadType here ends the front-image upload cycle begun in the file-upload
            // branch.
            uploadType=0;
        }else if ("URL_APPSHOWUSERINFORMATION".equals(flag)){
            // Shown only on the scan-code path, which is the only one that requests it.
            MyInfo bean = (MyInfo)dataBase;
            nameauthenticationUserInfo.setVisibility(View.VISIBLE);
            nameauthenticationUserPhone.setText("" + bean.getPhone());
            nameauthenticationUserLevel.setText("" + bean.getPathName());
            nameauthenticationUserTime.setText("" + bean.getCreateTime());
        }
    }

    @Override
    public void Failed(String errorMessage) {
        if (uploadType==1){
            // Restoring the placeholder and clearing the path makes submit refuse until a new
            // image uploads.
            mySetNameauthenticationPhotoIdImg.setBackgroundResource(R.drawable.yuanjiao_huang5);
            mySetNameauthenticationPhotoId.setVisibility(View.VISIBLE);

            mySetNameauthenticationPhotoError.setText(""+errorMessage);
            mySetNameauthenticationPhotoError.setVisibility(View.VISIBLE);

            photoUrlId="";
        }else if (uploadType==2){
            mySetNameauthenticationPhotoId2Img.setBackgroundResource(R.drawable.yuanjiao_huang5);
            mySetNameauthenticationPhotoId2.setVisibility(View.VISIBLE);

            photoUrlId2="";
        }else if (uploadType==3){

        }
        // Always reset so a later unrelated failure is not charged to this slot.
        uploadType=0;
    }

    @Override
    public void getImgUrl(String tag, String imgUrl) {

    }
}
