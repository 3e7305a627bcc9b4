/*
 * Shows an order's shipment tracking: the product image and title, the carrier label, the tracking
 * number and a list of tracking steps. onCreate reads orderId from the intent and requests the
 * order details. onResume requests the express list for the same orderId, so this request runs
 * after onCreate and again each time the screen returns to the foreground. Both responses arrive
 * through Success, which tells them apart by the flag string sent with each request. The
 * order-details branch fills the product views through setViewGoods, and the express branch fills
 * the carrier, number and step list.
 */
package wb.welfarebuy.com.wb.wbnet.activity.logistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.ImgUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.Logg;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbnet.adapter.MyLogisticsAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.Logistics;
import wb.welfarebuy.com.wb.wbnet.entity.OrderDetails;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**
 * @desc : 我的订单->物流详情 ;
 */
public class MyLogisticsActivity extends WBBaseActivity implements SuccessAndFailed {
    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.my_logistics_img)
    SimpleDraweeView myLogisticsImg;
    @Bind(R.id.my_logistics_list)
    ListView myLogisticsList;
    @Bind(R.id.goods_name)
    TextView goodsName;
    @Bind(R.id.logistics_company)
    TextView logisticsCompany;
    @Bind(R.id.logistics_number)
    TextView logisticsNumber;

    /**
     * Holds the inflated root so the title-bar helper is given the same layout that setContentView
     * installed.
     */
    View view = null;

    /**
     * Read once in onCreate and sent unchanged in both requests; it is null when the intent
     * carries no such extra.
     */
    private String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.activity_my_logistics, null);
        setContentView(view);
        setTitle.updateTitlebar(this, view, true, "物流详情", "", false, 0, null);
        // Binding has to follow setContentView, because the views are looked up in the activity's
        // content.
        ButterKnife.bind(this);

        orderId = getIntent().getStringExtra("orderId");
        /*获取数据*/
        HashMap<String, Object> info = new HashMap<>();

        info.put("orderId", orderId);

        // The flag string is handed back to Success with the response and selects the
        // order-details branch there; this activity is passed as the callback.
        HttpRequest.requestHttpFailed(
                "URL_APPORDERDETAILS",
                mContext,
                MyLogisticsActivity.this,
                "http://m.shop.example/order/orderDetail?",
                info
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        HashMap<String, Object> info = new HashMap<>();

        info.put("orderId", orderId);

        // Repeating this request on every resume refreshes the tracking steps whenever the user
        // comes back to the screen.
        HttpRequest.requestHttpFailed(
                "URL_QUERYEXPRESSLIST",
                mContext,
                MyLogisticsActivity.this,
                "http://m.shop.example/app/queryExpressList?",
                info
        );
    }

    @OnClick(R.id.tv_titlebar_back_icon)
    public void onClick() {
        // Closes this screen and returns to the previous one.
        finish();
    }
    /*
    * 从api接口中取到商品信息放入页面
    * */
    public void setViewGoods(List<OrderDetails> viewGoods) {
        // Only the first product is shown; a null or empty list leaves the image and title
        // untouched.
        if (viewGoods != null && viewGoods.size() > 0) {
            // An empty image path falls back to a placeholder drawable, set as the view's
            // background rather than loaded as an image.
            if (!StringUtils.isEmpty(viewGoods.get(0).getImgPath())) {
                ImgUtils.set(viewGoods.get(0).getImgPath(), myLogisticsImg);
            } else {
                myLogisticsImg.setBackgroundResource(R.drawable.goods_no_img);
            }
            goodsName.setText(viewGoods.get(0).getTitle());
        }
    }


    /**
     * Dispatches on the request flag; a flag matching neither branch is ignored.
     */
    @Override
    public void Success(Object dataBase, String flag) {
        if ("URL_QUERYEXPRESSLIST".equals(flag)) {
            // Any exception in the express branch, such as a failed cast or a null view, is only
            // logged and never reaches the user.
            try {
                Logistics logistics = (Logistics)dataBase;
                /*承运来源logistics.getCOMNAME()*/
                if (!StringUtils.isEmpty(logistics.getCOMNAME())) {
                    // Maps the carrier code to a display label; a code not listed here, for
                    // example "xyz", leaves the label as it was.
                    switch (logistics.getCOMNAME()) {
                        case "shentong":
                            logisticsCompany.setText("承运来源：申通快递");
                            break;
                        case "ems":
                            logisticsCompany.setText("承运来源：EMS");
                            break;
                        case "shunfeng":
                            logisticsCompany.setText("承运来源：顺丰快递");
                            break;
                        case "yuantong":
                            logisticsCompany.setText("承运来源：圆通快递");
                            break;
                        case "zhongtong":
                            logisticsCompany.setText("承运来源：中通快递");
                            break;
                        case "yunda":
                            logisticsCompany.setText("承运来源：韵达快递");
                            break;
                        case "tiantian":
                            logisticsCompany.setText("承运来源：天天快递");
                            break;
                        case "huitongkuaidi":
                            logisticsCompany.setText("承运来源：汇通快递");
                            break;
                        case "quanfengkuaidi":
                            logisticsCompany.setText("承运来源：全峰快递");
                            break;
                        case "debangwuliu":
                            logisticsCompany.setText("承运来源：德邦物流");
                            break;
                        case "zhaijisong":
                            logisticsCompany.setText("承运来源：宅急送");
                            break;
                    }
                }

                /*运单编号*/
                if (!StringUtils.isEmpty(logistics.getNUCODE())) {
                    logisticsNumber.setText("快递号码：" + logistics.getNUCODE());
                }
                /*物流流程*/
                List<Logistics.LogisticsDetail> listBaseEntity;
                // getISREADDB carries the tracking steps as a JSON array string; a parse failure
                // shows a toast and returns before any adapter is set, so the list stays as it
                // was.
                try{
                    Gson gson=new Gson();
                    listBaseEntity = gson.fromJson(logistics.getISREADDB(),
                            new TypeToken<List<Logistics.LogisticsDetail>>(){}.getType());
                }catch (Exception e){
                    ToastUtils.show(mContext, "服务器数据解析失败！");
                    return;
                }

                // The adapter also receives getSTATE(), so the rows have the shipment state as
                // well as the parsed steps.
                myLogisticsList.setAdapter(new MyLogisticsAdapter(
                        mContext,
                        R.layout.item_my_logistics,
                        listBaseEntity,
                        logistics.getSTATE()));
            } catch (Exception e){
                Logg.url("MyLogisticsActivity Exception:" + e.getMessage());
            }
        } else if ("URL_APPORDERDETAILS".equals(flag)) {
            // A missing order-info object shows an error toast instead of filling the product
            // views.
            OrderDetails bean = (OrderDetails) dataBase;
            if (bean.getOrderInfo() != null) {
                setViewGoods(bean.getOrderInfo().getProductInfolist());
            } else {
                ToastUtils.show(mContext, "订单信息错误！");
            }
        }

    }

    @Override
    public void Failed(String errorMessage) {

    }

}
