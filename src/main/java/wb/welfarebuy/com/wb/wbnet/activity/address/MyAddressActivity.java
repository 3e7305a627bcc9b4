/*
 * Lists the logged-in user's delivery addresses and lets them be added, edited, deleted, set as
 * default or, when opened for order confirmation, picked. onResume reloads the login user and
 * requests the list. Success, dispatched on the request key, fills the recycler, and after a
 * delete or default-set reply it requests the list again. Row actions arrive through OnClick with
 * the id of the tapped subview, and a pick is returned to the caller as result 800.
 */
package wb.welfarebuy.com.wb.wbnet.activity.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.loadmore.RecyclerViewWithFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.click.AntiShake;
import wb.welfarebuy.com.wb.wbnet.activity.order.ConfirmOrderActivity;
import wb.welfarebuy.com.wb.wbnet.adapter.MyAddressAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.Address;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**
 * 我的收货地址
 */

public class MyAddressActivity extends WBBaseActivity implements SuccessAndFailed, ListItemClickHelp {
    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.frgment_my_myaddress_add)
    RelativeLayout frgmentMyMyaddressAdd;
    @Bind(R.id.frgment_my_myaddress_recycler)
    RecyclerViewWithFooter frgmentMyMyaddressRecycler;
    View view = null;
    private List<Address> list = new ArrayList<>();
    private User mUser = null;
    private String confirmOrder = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.activity_my_myaddress, null);
        setContentView(view);
        setTitle.updateTitlebar(this, view, true, "我的地址", "", false, 0, null);
        // ButterKnife.bind must follow setContentView, since the bound views are looked up in the
        // content view.
        ButterKnife.bind(this);

        // A non-null confirmOrder extra marks the screen as opened to choose an address; only then
        // does tapping a row return a result.
        confirmOrder = getIntent().getStringExtra("confirmOrder");

    }


    @Override
    public void Success(Object dataBase, String flag) {
        // flag is the request key passed to requestHttpFailed, so each branch handles the response
        // of the matching call.
        if ("URL_APPQUERYDELIVERYADDRESSLIST".equals(flag)) {
            List<Address> bean = (List<Address>) dataBase;
            if (bean.size() > 0) {
                // list is filled from the same reply the adapter shows, so a row position from
                // OnClick indexes the matching Address.
                list.clear();
                list.addAll(bean);
                frgmentMyMyaddressRecycler.setVisibility(View.VISIBLE);
                frgmentMyMyaddressRecycler.setAdapter(new MyAddressAdapter(
                        mContext, bean, R.layout.my_address_item, this));
            } else
                frgmentMyMyaddressRecycler.setVisibility(View.INVISIBLE);

        } else if ("URL_APPDEFAULTADDRESSSET".equals(flag)) {
            // A successful default-set or delete changes server data, so the list is fetched again
            // to show it; with no logged-in user a login prompt is toasted instead.
            if (mUser == null) {
                ToastUtils.show(mContext,"请登录");
            } else HttpRequest.requestHttpFailed("URL_APPQUERYDELIVERYADDRESSLIST", mContext, this, "https://m.shop.example/queryDeliveryAddressList?", null);

        } else if ("URL_APPDELETEDELIVERTADDRESS".equals(flag)) {
            if (mUser == null) {
                ToastUtils.show(mContext,"请登录");
            } else HttpRequest.requestHttpFailed("URL_APPQUERYDELIVERYADDRESSLIST", mContext, this, "https://m.shop.example/queryDeliveryAddressList?", null);
        }

    }


    @Override
    public void Failed(String errorMessage) {
    }

    @OnClick({R.id.tv_titlebar_back_icon, R.id.frgment_my_myaddress_add})
    public void onClick(View view) {
        if (AntiShake.check(view.getId()))    //判断是否多次点击
            return;
        // Back closes the screen; the add row opens AddAddressActivity with no extras, unlike the
        // edit path in OnClick.
        switch (view.getId()) {
            case R.id.tv_titlebar_back_icon:
                finish();
                break;
            case R.id.frgment_my_myaddress_add:
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, so coming back from adding or editing an address
        // shows the new list; the user is re-read each time rather than once in onCreate.
        mUser = WBApplication.getInstance().getLoginUser(mContext, null);
        if (mUser == null) {
            ToastUtils.show(mContext,"请登录");
        } else
            HttpRequest.requestHttpFailed("URL_APPQUERYDELIVERYADDRESSLIST", mContext, this, "https://m.shop.example/queryDeliveryAddressList?", null);

    }

    @Override
    public void OnClick(View v, int position, int which, String addressId) {
        HashMap<String, Object> info;
        // which is the id of the tapped subview in a row, addressId the row's address id, and
        // position its index in list.
        switch (which) {
            case R.id.my_address_item_delete:
                if (mUser == null) {
                    ToastUtils.show(mContext,"请登录");
                } else {
                    info = new HashMap<>();
                    info.put("id", addressId);
                    // The list is refreshed from Success once the delete reply arrives, not here.
                    HttpRequest.requestHttpFailed("URL_APPDELETEDELIVERTADDRESS", mContext, this, "https://m.shop.example/deleteDeliveryAddress?", info);
                }
                break;

            case R.id.my_address_item_chage:

                // The extras copy the address at position field by field under addressType
                // chageAddress.
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                intent.putExtra("addressType" , "chageAddress");
                // position must be valid for list, which holds the last non-empty reply.
                intent.putExtra("addressId" ,list.get(position).getId());
                intent.putExtra("addressCityCode" , list.get(position).getCityCode());
                intent.putExtra("addressName" ,list.get(position).getLinkman());
                intent.putExtra("addressSex" ,list.get(position).getSex());
                intent.putExtra("addressPhone" ,list.get(position).getPhone());
                intent.putExtra("addressAddress" ,list.get(position).getAddress());
                intent.putExtra("addressAddressDetails" ,list.get(position).getAddressDetails());
                intent.putExtra("addressAddressTag" ,list.get(position).getAddressTag());
                intent.putExtra("addresslat" ,list.get(position).getLat());
                intent.putExtra("addresslng" ,list.get(position).getLng());

                startActivity(intent);


                break;
            case R.id.my_address_item_default_ly:
                if (mUser == null) {
                    ToastUtils.show(mContext,"请登录");
                } else {
                    HashMap<String, Object> info1 = new HashMap<>();
                    info1.put("id", addressId);
                    HttpRequest.requestHttpFailed("URL_APPDEFAULTADDRESSSET", mContext, this, "https://m.shop.example/defaultAddressSet?", info1);
                }
                break;
            case R.id.my_address_item_ly:
                // Without confirmOrder a row tap does nothing.
                if(confirmOrder!=null){
                    Intent intent2 =new Intent(this, ConfirmOrderActivity.class);

                    // Prefixing with an empty string turns each value into text, so a null field
                    // arrives as the string null.
                    intent2.putExtra("addressId" , ""+addressId);
                    intent2.putExtra("addressflag" , ""+list.get(position).getMain());

                    intent2.putExtra("addressName" , ""+list.get(position).getLinkman());

                    intent2.putExtra("addressPhone" , ""+list.get(position).getPhone());
                    //合并详细地址+详细门牌号
                    intent2.putExtra("addressAddress" , list.get(position).getAddress()+list.get(position).getAddressDetails());
                    intent2.putExtra("addressAddressTag" ,""+ list.get(position).getAddressTag());

                    // The intent names ConfirmOrderActivity but serves only as result data; the
                    // caller receives it under result code 800 once finish runs.
                    setResult(800,intent2);
                    finish();
                }
                break;
        }
    }
}
