/*
 * Shows the user's invitation screen. On creation it binds the layout, reveals a spacer on notched
 * screens and requests the invitation data. Success then fills in the personal code, renders the
 * invitation URL as a QR code and keeps the coupon and URL in fields. The share button later reads
 * that stored URL, so sharing before the response arrives uses the field's initial value.
 */
package wb.welfarebuy.com.wb.wbnet.activity.invitation;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.xys.libzxing.zxing.encoding.EncodingUtils;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.AdaptationUtils;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.InvitingFriends;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**
 * 邀请朋友页
 */
public class InvitingFriendsActivity extends WBBaseActivity implements SuccessAndFailed {

    @Bind(R.id.inviting_friends_code_img)
    SimpleDraweeView invitingFriendsCodeImg;
    @Bind(R.id.inviting_friends_code)
    TextView invitingFriendsCode;

    @Bind(R.id.inviting_friends_back)
    TextView invitingFriendsBack;
    @Bind(R.id.inviting_friends_bill)
    TextView invitingFriendsBill;
    @Bind(R.id.rl_hasnotchscreen)
    View rlHasnotchscreen;

    private String getatableCoupon = "";

    /**
     * Set only in Success and read by the share action.
     */
    private String getInvitedUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layoutView = LayoutInflater.from(this).inflate(R.layout.activity_inviting_friends, null);
        setContentView(layoutView);
        setActionBar();
        // Binding follows setContentView because the views it looks up belong to the layout that
        // was just set.
        ButterKnife.bind(this);

        if (AdaptationUtils.hasNotchScreen(this)) {
            rlHasnotchscreen.setVisibility(View.VISIBLE);
        }

        // The response comes back through Success with this same flag, which is how Success tells
        // it apart from other requests.
        HttpRequest.requestHttpFailed("URL_TOINVITEDUSER", mContext, this, "http://m.shop.example//toInvitedUser?", null);
    }

    @Override
    public void Success(Object dataBase, String flag) {
        if (flag.equals("URL_TOINVITEDUSER")) {
            InvitingFriends bean = (InvitingFriends) dataBase;
            getatableCoupon = bean.getGetatableCoupon();
            getInvitedUrl = bean.getInvitedUrl();
            invitingFriendsCode.setText("推荐码:  " + bean.getPersonalCode());
            // The QR bitmap is sized to the image view's current laid-out width and height.
            Bitmap qrCodeBitmap = EncodingUtils.createQRCode ("" + bean.getInvitedUrl(), invitingFriendsCodeImg.getWidth(), invitingFriendsCodeImg.getHeight(), null);
            invitingFriendsCodeImg.setImageBitmap(qrCodeBitmap);
        }
    }

    @Override
    public void Failed(String errorMessage) {

    }

    @OnClick({R.id.inviting_friends_back, R.id.inviting_friends_bill})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.inviting_friends_back:
                finish();
                break;
            case R.id.inviting_friends_bill:
                ShareAction shareAction = new ShareAction(this);
                // The decor view covers the whole window, so its drawing cache below becomes a
                // screenshot of the current screen, with the QR code and personal code included.
                View dView = getWindow().getDecorView();
                // 设置分享标题和内容
                shareAction.withText("智慧潮店，优惠多多，快来注册会员一起嗨购吧！");
                //设置分享链接
                shareAction.withTargetUrl("" + getInvitedUrl);
                shareAction.withTitle("我一直使用7*24小时哇塔智慧店购物");
                UMImage image = new UMImage(mContext, "http://www.shop.example/view/images/bglogo.png");
                shareAction.withMedia(image);
                // The cache has to be enabled and built before getDrawingCache returns the
                // rendered pixels.
                dView.setDrawingCacheEnabled(true);
                dView.buildDrawingCache();
                Bitmap bitmap = Bitmap.createBitmap(dView.getDrawingCache());
                // showShare comes from the base class and receives both the prepared share action
                // and the screenshot.
                showShare(shareAction, bitmap, "");
                break;
        }
    }
}
