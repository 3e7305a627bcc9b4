/*
 * Lists shops near the user's stored location and lets the user start navigation to one of them in
 * a chosen map app. onCreate inflates the layout, binds the views and requests the shop list, and
 * pull-to-refresh sends the same request. Success copies the returned rows into list and builds a
 * new adapter, passing this activity as the row click handler. A row tap reaches OnClick, which
 * records the position and address, sets tag to MAP and opens a bottom popup. The popup's buttons
 * go to itemclicklistener, which reads list at the recorded position.
 */
package wb.welfarebuy.com.wb.wbnet.activity.shop;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.cjj.loadmore.RecyclerViewWithFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.widget.popwindow.BottomItemPopuwindows;
import wb.welfarebuy.com.wb.wbnet.adapter.OtherShopAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.shop.LineShop;
import wb.welfarebuy.com.wb.wbnet.map.MapNavigation;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**
 * 其他门店
 */
public class OtherShopActivity extends WBBaseActivity implements SuccessAndFailed,ListItemClickHelp {

    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.tv_titlebar_title_bill)
    TextView tvTitlebarTitleBill;
    @Bind(R.id.list_recyclerview)
    RecyclerViewWithFooter listRecyclerview;
    @Bind(R.id.list_materialLayout)
    MaterialRefreshLayout listMaterialLayout;

    /**
     * Root of the inflated layout, which is also passed to the title bar helper so it can find its
     * views inside it.
     */
    View view = null;
    /**
     * Holds the rows from the latest non-empty response. The popup handlers index into it with
     * itemOnclick, so its order must match what the adapter shows.
     */
    List<LineShop> list = new ArrayList<>();

    /**
     * Chooses what the popup buttons do. It stays empty until a row is tapped, and while it is
     * empty the popup listener ignores clicks.
     */
    private String tag = "";
    private final String MAP = "MAP";//导航

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.activity_other_shop,null);
        setContentView(view);
        setTitle.updateTitlebar(OtherShopActivity.this,view,true,"示例便利店","",false,0,null);
        // Binding has to come after setContentView, because the views are looked up in the
        // activity's content. Without it, listMaterialLayout would still be null on the next line.
        ButterKnife.bind(this);

        listMaterialLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                HashMap<String, Object> info = new HashMap<>();
                info.put("locationX", WBApplication.locationLonX);
                info.put("locationY", WBApplication.locationLatY);
                // Page 1 with a page size of 10000 asks for every shop in a single response, so
                // this screen has no paging.
                info.put("currentPage", "1");
                info.put("pageSize", "10000");
                HttpRequest.requestHttpFailed("URL_APPSHOPMANAGEMENTLIST", mContext,OtherShopActivity.this, "http://m.shop.example/shopManagementList?", info);
                // The refresh indicator stops as soon as the request is sent, not when Success or
                // Failed arrives.
                listMaterialLayout.finishRefresh();
            }
        });
        // The same query is sent once at creation, so the list fills without a pull.
        HashMap<String, Object> info = new HashMap<>();
        info.put("locationX", WBApplication.locationLonX);
        info.put("locationY", WBApplication.locationLatY);
        info.put("currentPage", "1");
        info.put("pageSize", "10000");
        HttpRequest.requestHttpFailed("URL_APPSHOPMANAGEMENTLIST", mContext,this, "http://m.shop.example/shopManagementList?", info);
    }

    @OnClick({R.id.tv_titlebar_back_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_titlebar_back_icon:
                finish();
                break;
        }
    }
    /**底部pop*/
    private BottomItemPopuwindows uPop;
    /**
     * The anchor view only supplies the window to attach to. Gravity.BOTTOM with zero offsets puts
     * the popup at the bottom of the screen, and str passes the current tag to the popup.
     */
    private void initPop(String str, int id) {
        uPop = new BottomItemPopuwindows(mContext, itemclicklistener,str);
        uPop.showAtLocation((View) findViewById(id),
                Gravity.BOTTOM, 0, 0);
    }
    /**pop响应*/
    private int itemOnclick = 0;
    private String itemAddress = "";
    private View.OnClickListener itemclicklistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks are routed by tag first, so any value other than MAP ignores the click and
            // leaves the popup open.
            switch (tag){
                case MAP:
                    MapNavigation mapNavigation = new MapNavigation();
                    switch (v.getId()) {
                        /* 百度*/
                        case R.id.tv_take_photo:
                            // Coordinates are stored as strings and parsed here, with Y passed
                            // first and X second. If either is null, an error toast is shown
                            // instead of navigating, and the popup closes in both branches.
                            if (list.get(itemOnclick).getShopLocationX()!=null && list.get(itemOnclick).getShopLocationY()!=null) {
                                mapNavigation.IntentBaiduMap(mContext,
                                        Double.parseDouble(list.get(itemOnclick).getShopLocationY()),
                                        Double.parseDouble(list.get(itemOnclick).getShopLocationX()), itemAddress);
                            }else{
                                ToastUtils.show(mContext,"定位信息错误，无法导航！");
                            }
                            uPop.dismiss();
                            break;
                        /* 高德*/
                        case R.id.tv_gallery:
                            if (list.get(itemOnclick).getShopLocationX()!=null && list.get(itemOnclick).getShopLocationY()!=null) {
                                // Arguments are the shop's Y then X, followed by the current
                                // position as Y then X.
                                mapNavigation.IntentGaodeMap(mContext,
                                        Double.parseDouble(list.get(itemOnclick).getShopLocationY()),
                                        Double.parseDouble(list.get(itemOnclick).getShopLocationX()),
                                        Double.parseDouble(WBApplication.locationLatY),
                                        Double.parseDouble(WBApplication.locationLonX));
                            }else{
                                ToastUtils.show(mContext,"定位信息错误，无法导航！");
                            }
                            uPop.dismiss();
                            break;
                        /* 腾讯*/
                        case R.id.tv_trhee:
                            // As in the Gaode case, the user's current position from WBApplication
                            // is parsed from its strings and passed after the shop's coordinates.
                            if (list.get(itemOnclick).getShopLocationX()!=null && list.get(itemOnclick).getShopLocationY()!=null) {
                                mapNavigation.IntentTencentMap(mContext,
                                        Double.parseDouble(list.get(itemOnclick).getShopLocationY()),
                                        Double.parseDouble(list.get(itemOnclick).getShopLocationX()),
                                        Double.parseDouble(WBApplication.locationLatY),
                                        Double.parseDouble(WBApplication.locationLonX));
                            }else{
                                ToastUtils.show(mContext,"定位信息错误，无法导航！");
                            }
                            uPop.dismiss();
                            break;
                        case R.id.tv_cancel:
                            uPop.dismiss();
                            break;
                    }
                    break;
                default:
                    break;
            }

        }
    };
    @Override
    public void OnClick(View convertView, int position, int which, String itemData) {
        switch (which){
            case R.id.other_shop_item_ly:
                itemOnclick = position;
                itemAddress = itemData;
                tag = MAP;
                // In both cases the popup is anchored at the go button's id.
                initPop(tag,R.id.other_shop_item_go_ly);
                break;
            case R.id.other_shop_item_go_ly:
                itemOnclick = position;
                itemAddress = itemData;
                tag = MAP;
                initPop(tag,R.id.other_shop_item_go_ly);
                break;
        }
    }

    @Override
    public void Success(Object dataBase, String flag) {
        LineShop bean = (LineShop) dataBase;
        if (bean.getRow()!=null && bean.getRow().size()>0) {
            list.clear();
            list.addAll(bean.getRow());
            listMaterialLayout.setVisibility(View.VISIBLE);
            // A new adapter is built on each successful load and given the response's rows
            // directly, while list holds its own copy of the same rows in the same order.
            listRecyclerview.setAdapter(new OtherShopAdapter(mContext,bean.getRow(),R.layout.activity_other_shop_item,this));
        }else{
            listMaterialLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void Failed(String errorMessage) {

    }
}
