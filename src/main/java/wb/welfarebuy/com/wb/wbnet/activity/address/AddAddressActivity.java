/*
 * Lets the user create a delivery address or edit an existing one, then sends it to the server. An
 * "addressType" extra chooses edit mode: the form is filled from intent extras. Without it, a
 * location service is started and its first usable result fills the coordinates, the city and the
 * address text. The address text can also come from a map screen through onActivityResult. Tag
 * labels and the gender buttons set addressTag and the sex value. Save checks the fields in a
 * fixed order, then posts an add or an update request whose success callback closes the screen.
 */
package wb.welfarebuy.com.wb.wbnet.activity.address;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.util.HashMap;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.click.AntiShake;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.InputTypeEditText;
import wb.welfarebuy.com.wb.wbmethods.widget.radiogrops.IdeaRadioGroup;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.location.BaiduLocation;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;
import wb.welfarebuy.com.wb.wbnet.server.LocationService;

/**
 * Implements SuccessAndFailed so HttpRequest reports back through Success with the same flag
 * string that the request was sent with.
 */
public class AddAddressActivity extends WBBaseActivity implements SuccessAndFailed {

    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.tv_titlebar_title_bill)
    TextView tvTitlebarTitleBill;
    @Bind(R.id.my_addaddress_GoodsreceiptName)
    InputTypeEditText myAddaddressGoodsreceiptName;
    @Bind(R.id.my_addaddress_sex_man)
    RadioButton myAddaddressSexMan;
    @Bind(R.id.my_addaddress_sex_woman)
    RadioButton myAddaddressSexWoman;
    @Bind(R.id.my_addaddress_genderGroup)
    IdeaRadioGroup myAddaddressGenderGroup;
    @Bind(R.id.my_addaddress_GoodsreceiptPhone)
    InputTypeEditText myAddaddressGoodsreceiptPhone;
    @Bind(R.id.my_addaddress_GoodsreceiptProvincialcity)
    TextView myAddaddressGoodsreceiptProvincialcity;
    @Bind(R.id.my_addaddress_GoodsreceiptAddress)
    InputTypeEditText myAddaddressGoodsreceiptAddress;
    @Bind(R.id.my_addaddress_label_home)
    TextView myAddaddressLabelHome;
    @Bind(R.id.my_addaddress_label_company)
    TextView myAddaddressLabelCompany;
    @Bind(R.id.my_addaddress_label_other)
    TextView myAddaddressLabelOther;
    @Bind(R.id.my_addaddress_GoodsreceiptProvincialcity_location)
    RelativeLayout myAddaddressGoodsreceiptProvincialcityLocation;
    /**
     * Root of the inflated layout, kept so updateTitlebar can be applied to it again in edit mode.
     */
    View view = null;
    /**
     * Created only in add mode by getLocation; it stays null in edit mode, which is why onDestroy
     * checks it.
     */
    private LocationService locationService;
    // 定位地址为空的次数，仅第一次提示权限
    private int locationFlag = 0;
    /**
     * locationX holds latitude and locationY holds longitude, as the lat and lng keys at save time
     * show. Both are strings so they can go straight into the request map.
     */
    private String locationX = "";
    private String locationY = "";
    /**
     * Set by the location callback or the map result. In edit mode it stays empty unless the map
     * is used, and then the update request sends cityCode instead.
     */
    private String cityName = "";
    /**
     * Empty until a label is picked or prefilled; it is sent as-is, so an untouched tag goes up as
     * an empty string.
     */
    private String addressTag = "";
    private AlertDialog addressTagDialog;
    /**
     * A non-empty value means edit mode. It decides the title, whether fields are prefilled,
     * whether location starts and which request save sends.
     */
    String chageAddress = null;
    String addressId = null;
    /**
     * Used only by the update request, as a fallback when cityName is empty.
     */
    String addressCityCode = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated by hand rather than by layout id so the root view can be kept in the view
        // field.
        view = LayoutInflater.from(this).inflate(R.layout.activity_my_addaddress, null);
        setContentView(view);
        setTitle.updateTitlebar(this, view, true, "新增地址", "保存", true, 0, null);
        // Must follow setContentView; the binder's required lookups would fail on an activity with
        // no content yet.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        chageAddress = intent.getStringExtra("addressType");


        // Add mode starts device location; edit mode skips it and takes coordinates from the
        // extras instead.
        if (StringUtils.isEmpty(chageAddress)) {
            getLocation();
        } else {
            // Reapplies the title bar with the edit-mode title over the one set just above.
            setTitle.updateTitlebar(this, view, true, "修改地址", "保存", true, 0, null);
            String addressName = intent.getStringExtra("addressName");
            addressId = intent.getStringExtra("addressId");
            addressCityCode = intent.getStringExtra("addressCityCode");
            String addressSex = intent.getStringExtra("addressSex");
            String addressPhone = intent.getStringExtra("addressPhone");
            String addressAddress = intent.getStringExtra("addressAddress");
            String addressAddressDetails = intent.getStringExtra("addressAddressDetails");
            String addressAddressTag = intent.getStringExtra("addressAddressTag");
            String addresslat = intent.getStringExtra("addresslat");
            String addresslng = intent.getStringExtra("addresslng");

            // Only "1" selects the man button; any other value, null included, selects the woman
            // button. This matches the save step, which sends "1" or "0".
            if ("1".equals(addressSex)) {
                myAddaddressSexMan.setChecked(true);
            } else {
                myAddaddressSexWoman.setChecked(true);
            }
            myAddaddressGoodsreceiptName.setText("" + addressName);
            myAddaddressGoodsreceiptPhone.setText("" + addressPhone);
            myAddaddressGoodsreceiptProvincialcity.setText("" + addressAddress);
            myAddaddressGoodsreceiptAddress.setText("" + addressAddressDetails);

            // Prefilled coordinates are kept unless the map screen later returns new ones.
            locationY = addresslng;
            locationX = addresslat;

            // "家" and "公司" highlight their fixed labels. Any other tag is written into the third
            // label in white, the same way the custom-tag dialog does it.
            if (!StringUtils.isEmpty(addressAddressTag)) {
                if ("家".equals(addressAddressTag)) {
                    myAddaddressLabelHome.setBackgroundResource(R.drawable.yuanjiao_huang_yuan2);
                    myAddaddressLabelCompany.setBackgroundResource(R.drawable.yuanjiao_hui_yuan2);
                    myAddaddressLabelOther.setBackgroundResource(R.drawable.yuanjiao_hui_yuan2);
                    addressTag = "家";
                } else if ("公司".equals(addressAddressTag)) {
                    myAddaddressLabelHome.setBackgroundResource(R.drawable.yuanjiao_hui_yuan2);
                    myAddaddressLabelCompany.setBackgroundResource(R.drawable.yuanjiao_huang_yuan2);
                    myAddaddressLabelOther.setBackgroundResource(R.drawable.yuanjiao_hui_yuan2);
                    addressTag = "公司";
                } else {
                    addressTag = addressAddressTag;
                    myAddaddressLabelHome.setBackgroundResource(R.drawable.yuanjiao_hui_yuan2);
                    myAddaddressLabelCompany.setBackgroundResource(R.drawable.yuanjiao_hui_yuan2);
                    myAddaddressLabelOther.setBackgroundResource(R.drawable.yuanjiao_huang_yuan2);
                    myAddaddressLabelOther.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    myAddaddressLabelOther.setText("" + addressAddressTag);
                }
            }
        }

        // Attached in both modes, after any prefill, so a later click replaces the prefilled tag.
        addressTagOnclick();
    }

    /**
     * Registers the listener before start, so results delivered after start reach mListener; it is
     * unregistered again in the callback or in onDestroy.
     */
    private void getLocation() {
        // -----------location config ------------

        locationService = new LocationService(mContext);
        //注册监听
        locationService.registerListener(mListener);
        //通过LocationClientOption设置LocationClient相关参数
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        // 开始定位
        locationService.start();

    }

    /**
     * Each fixed label gets the highlight background and greys the other two. The third label
     * opens a dialog instead of setting the tag directly.
     */
    private void addressTagOnclick() {
        myAddaddressLabelHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAddaddressLabelHome.setBackgroundResource(R.drawable.yuanjiao_huang_yuan2);
                myAddaddressLabelCompany.setBackgroundResource(R.drawable.yuanjiao_hui_yuan2);
                myAddaddressLabelOther.setBackgroundResource(R.drawable.yuanjiao_hui_yuan2);
                addressTag = "家";
            }
        });

        myAddaddressLabelCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAddaddressLabelHome.setBackgroundResource(R.drawable.yuanjiao_hui_yuan2);
                myAddaddressLabelCompany.setBackgroundResource(R.drawable.yuanjiao_huang_yuan2);
                myAddaddressLabelOther.setBackgroundResource(R.drawable.yuanjiao_hui_yuan2);
                addressTag = "公司";

            }
        });

        myAddaddressLabelOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressTagDialogShow();

            }
        });
    }

    /**
     * Builds a new dialog on each click and replaces the addressTagDialog reference, so the
     * confirm and cancel buttons dismiss the dialog shown last.
     */
    private void addressTagDialogShow() {
        addressTagDialog = new AlertDialog.Builder(this).create();
        // 获取布局
        View customView = View.inflate(this, R.layout.dialog_edtx, null);
        // dialog设置布局
        addressTagDialog.setView(customView);
        // 获取布局中的控件
        TextView title = (TextView) customView.findViewById(R.id.dialog_edtx_title);
        final InputTypeEditText dialog_edtx_edtext = (InputTypeEditText) customView.findViewById(R.id.dialog_edtx_edtext);
        Button btnConfirm = (Button) customView.findViewById(R.id.dialog_edtx_confirm);
        Button btnCancel = (Button) customView.findViewById(R.id.dialog_edtx_cancel);
        // 设置标题
        title.setText("请输入地址标签");
        // 设置dialog是否可以取消
        addressTagDialog.setCancelable(true);
        addressTagDialog.show();
        // 给控件设置事件并且处理业务逻辑
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressTagDialog != null) {
                    addressTagDialog.dismiss();
                    // The dialog is dismissed before the check. Empty input only shows a toast and
                    // leaves the previous tag and label look unchanged.
                    if (StringUtils.isEmpty(dialog_edtx_edtext.getText().toString())) {
                        ToastUtils.show(mContext, "请输入地址标签！");
                    } else {
                        // The typed text becomes both the tag sent on save and the third label's
                        // visible text.
                        addressTag = dialog_edtx_edtext.getText().toString();
                        myAddaddressLabelHome.setBackgroundResource(R.drawable.yuanjiao_hui_yuan2);
                        myAddaddressLabelCompany.setBackgroundResource(R.drawable.yuanjiao_hui_yuan2);
                        myAddaddressLabelOther.setBackgroundResource(R.drawable.yuanjiao_huang_yuan2);
                        myAddaddressLabelOther.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        myAddaddressLabelOther.setText("" + dialog_edtx_edtext.getText().toString());

                    }
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressTagDialog != null) {
                    addressTagDialog.dismiss();
                }
            }
        });
    }

    /**
     * Handles each result from the location service; it only touches the form when a non-null
     * result arrives.
     */
    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {

            if (null != location) {

                // Type 167 stops the service and returns before any coordinates are stored. Types
                // 63 and 62 only show a toast and fall through, so their coordinates are still
                // recorded below.
                if (location.getLocType() == 167) {
                    // 服务端网络定位失败
                    ToastUtils.show(mContext, "服务端网络定位失败");
                    locationService.unregisterListener(mListener); // 注销掉监听
                    locationService.stop();
                    return;
                } else if (location.getLocType() == 63) {
                    // 网络连接失败时，查找本地离线定位时对应的返回结果
                    ToastUtils.show(mContext, "网络错误导致定位失败，请检查网络是否通畅");
                } else if (location.getLocType() == 62) {
                    // 无法获取有效定位依据时，查找本地离线定位时对应的返回结果
                    ToastUtils.show(mContext, "无法获取有效定位依据导致定位失败，请检查网络是否通畅");
                }

                new BaiduLocation(location.getLatitude(), location.getAddrStr(),
                        location.getLocationDescribe(), location.getStreet(),location.getDistrict(),
                        location.getCity(), location.getCountry(), location.getLongitude(), location.getCityCode());

                // A null address string counts toward locationFlag. Only the first such result
                // shows the permission toast and stops the service; a result with an address stops
                // it every time.
                if (location.getAddrStr() == null) {
                    locationFlag++;
                    if (locationFlag == 1) {
                        ToastUtils.show(mContext, "请检查应用定位权限是否开启！");
                        locationService.unregisterListener(mListener); // 注销掉监听
                        locationService.stop();
                    }
                } else {

                    // Stopping is wrapped so that an exception here is printed and the fields
                    // below are still filled.
                    try {
                        locationService.unregisterListener(mListener); // 注销掉监听
                        locationService.stop();
                    } catch (Exception e) {
                        System.out.println("home: " + e.getMessage());
                    }

                }

                // Runs whether or not the address string was null, so the coordinates and city
                // always reflect the latest result that got this far.
                locationX = String.valueOf(location.getLatitude());
                locationY = String.valueOf(location.getLongitude());
                cityName = location.getCity();
                // Fills the address text only when it is still empty, so a value from the map
                // screen or typed earlier is not overwritten.
                if (StringUtils.isEmpty(myAddaddressGoodsreceiptProvincialcity.getText().toString())) {
                    if (location.getAddrStr() != null) {
                        myAddaddressGoodsreceiptProvincialcity.setText("" + location.getAddrStr());
                    }
                }
            }
        }

    };


    /**
     * Both the add and the update flag close the screen; other flags are ignored.
     */
    @Override
    public void Success(Object dataBase, String flag) {

        if ("URL_APPADDDELIVERYADDRESS".equals(flag)) { // 新增或修改地址
            finish();
        } else if ("URL_APPUPDATEDELIVERYADDRESS".equals(flag)) {
            finish();
        }
    }

    @Override
    public void Failed(String errorMessage) {

    }

    @Override
    public void onDestroy() {
        // Null in edit mode because getLocation never ran.
        if (locationService != null) {
            locationService.unregisterListener(mListener); // 注销掉监听
            locationService.stop();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_titlebar_back_icon, R.id.my_addaddress_GoodsreceiptProvincialcity_location, R.id.tv_titlebar_title_bill})
    public void onClick(View view) {

        // AntiShake.check returns true for a repeated click on the same id, and the handler then
        // does nothing.
        if (AntiShake.check(view.getId()))     //判断是否多次点击
            return;
        switch (view.getId()) {
            case R.id.tv_titlebar_back_icon:
                finish();
                break;
            case R.id.my_addaddress_GoodsreceiptProvincialcity_location:
                // An empty address text means no location result has filled it, so the permission
                // toast is shown instead of opening the map.
                if (StringUtils.isEmpty(myAddaddressGoodsreceiptProvincialcity.getText().toString())) {
                    ToastUtils.show(mContext, "请检查应用定位权限是否开启！");
                } else {
                    Intent intent = new Intent(mContext, AddressMapActivity.class);
                    // Request code 0 is not checked in onActivityResult; any returned intent is
                    // handled the same way.
                    startActivityForResult(intent, 0);
                }


                break;
            case R.id.tv_titlebar_title_bill:   // 保存
                // Without a logged-in user nothing is checked or sent.
                User mUser = WBApplication.getInstance().getLoginUser(mContext, null);
                if (mUser == null) {
                    ToastUtils.show(mContext, "请登录");
                } else {

                    // Checks stop at the first failure, each with its own toast. For example, a
                    // filled name with an empty phone shows only the contact prompt. The phone
                    // format is checked only after all four fields are non-empty.
                    if (StringUtils.isEmpty(myAddaddressGoodsreceiptName.getText().toString())) {
                        ToastUtils.show(mContext, "请填写收货人信息！");
                    } else if (StringUtils.isEmpty(myAddaddressGoodsreceiptPhone.getText().toString())) {
                        ToastUtils.show(mContext, "请填写联系方式！");
                    } else if (StringUtils.isEmpty(myAddaddressGoodsreceiptProvincialcity.getText().toString())) {
                        ToastUtils.show(mContext, "请确认配送地址！");
                    } else if (StringUtils.isEmpty(myAddaddressGoodsreceiptAddress.getText().toString())) {
                        ToastUtils.show(mContext, "请填写详细地址！");
                    } else if (!StringUtils.isMobileNO(myAddaddressGoodsreceiptPhone.getText().toString())) {
                        ToastUtils.show(mContext, "联系方式有误！");
                    } else {
                        // Any state other than the man button checked is sent as "0".
                        String sex;
                        if (myAddaddressSexMan.isChecked()) {
                            sex = "1";
                        } else {
                            sex = "0";
                        }

                        if (StringUtils.isEmpty(chageAddress)) {
                            //添加
                            HashMap<String, Object> info = new HashMap<String, Object>();
                            info.put("linkman", myAddaddressGoodsreceiptName.getText().toString());
                            info.put("phone", myAddaddressGoodsreceiptPhone.getText().toString());
                            // Longitude comes from locationY and latitude from locationX.
                            info.put("lng", locationY);
                            info.put("lat", locationX);
                            info.put("addressTag", addressTag);
                            info.put("cityName", cityName);
                            info.put("sex", sex);
                            info.put("address", myAddaddressGoodsreceiptProvincialcity.getText().toString());
                            info.put("addressDetails", myAddaddressGoodsreceiptAddress.getText().toString());
                            // The add request always sends cityName, even when it is empty because
                            // no location result arrived.
                            HttpRequest.requestHttpFailed("URL_APPADDDELIVERYADDRESS", mContext, this, "http://m.shop.example/addDeliveryAddress?", info);
                        } else {
                            //修改
                            HashMap<String, Object> info = new HashMap<String, Object>();
                            info.put("id", addressId);
                            info.put("linkman", myAddaddressGoodsreceiptName.getText().toString());
                            info.put("phone", myAddaddressGoodsreceiptPhone.getText().toString());
                            info.put("lng", locationY);
                            info.put("lat", locationX);
                            info.put("addressTag", addressTag);
                            // Example: editing without using the map leaves cityName at "", so the
                            // request carries cityCode from the intent and no cityName key.
                            if (!StringUtils.isEmpty(cityName)) {
                                info.put("cityName", cityName);
                            } else {
                                info.put("cityCode", addressCityCode);
                            }
                            info.put("sex", sex);
                            info.put("address", myAddaddressGoodsreceiptProvincialcity.getText().toString());
                            info.put("addressDetails", myAddaddressGoodsreceiptAddress.getText().toString());
                            // Sent under the update flag, which Success also answers by closing
                            // the screen.
                            HttpRequest.requestHttpFailed("URL_APPUPDATEDELIVERYADDRESS", mContext, this, "http://m.shop.example/updateDeliveryAddress?", info);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when the map screen closes without one, leaves every field unchanged.
        if (data != null) {

            String result = data.getExtras().getString("address");
            String lat = data.getExtras().getString("lat");
            String lon = data.getExtras().getString("lon");
            String cityname = data.getExtras().getString("cityName");

            // Coordinates and city are replaced only together with a non-empty address, so the
            // text and the coordinates stay in step.
            if (!StringUtils.isEmpty(result)) {
                myAddaddressGoodsreceiptProvincialcity.setText("" + result);
                locationX = lat;
                locationY = lon;
                cityName = cityname;
            }

        }
    }
}
