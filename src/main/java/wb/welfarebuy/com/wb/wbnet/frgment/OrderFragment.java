/*
 * Shows a user's orders under three tabs, moving the highlight and an animated underline and
 * tracking the current tab and page. It receives an order request's outcome through Success and
 * Failed. A non-empty result is appended to list, replacing it when page is 1, and handed to
 * ShareListUtil with a fresh MyOrderAdapter; an empty or failed result shows the empty-state image
 * instead. A row's pay button opens PayWayActivity for that order. Views are bound in onCreateView
 * and unbound in onDestroyView, so any callback that touches views must arrive between those two.
 */
package wb.welfarebuy.com.wb.wbnet.frgment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.cjj.loadmore.RecyclerViewWithFooter;

import java.util.ArrayList;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.method.topdown.ShareListUtil;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.click.AntiShake;
import wb.welfarebuy.com.wb.wbnet.activity.pay.PayWayActivity;
import wb.welfarebuy.com.wb.wbnet.adapter.MyOrderAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseFragment;
import wb.welfarebuy.com.wb.wbnet.entity.OrderList;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

public class OrderFragment extends WBBaseFragment implements SuccessAndFailed,ListItemClickHelp {
    @Bind(R.id.fragment_order_item1)
    TextView fragmentOrderItem1;
    @Bind(R.id.fragment_order_item2)
    TextView fragmentOrderItem2;
    @Bind(R.id.fragment_order_item3)
    TextView fragmentOrderItem3;
    @Bind(R.id.fragment_order_recycler)
    RecyclerViewWithFooter fragmentOrderRecycler;
    @Bind(R.id.fragment_order_ly_view)
    LinearLayout fragmentOrderLyView;
    @Bind(R.id.fragment_order_view_hotunderline)
    View fragmentOrderViewHotunderline;
    /**
     * Holds three status-code strings; the second joins four codes with commas, so one string
     * stands for several codes.
     */
    public String[] ordercode = {"1001", "1002,1003,1005,1008", "1009"};
    /**
     * Tab number from 1 to 3, set by onClick and handed to each new MyOrderAdapter.
     */
    private int orderFlag = 1;
    @Bind(R.id.fragment_order_null)
    ImageView fragmentOrderNull;
    /**
     * One-based page number; while it is 1 the next Success replaces the rows instead of
     * appending.
     */
    private int page = 1;
    @Bind(R.id.fragment_order_materialLayout)
    MaterialRefreshLayout fragmentOrderMaterialLayout;
    /**
     * Rows gathered across pages; it is the list given to each MyOrderAdapter and the one OnClick
     * indexes by position.
     */
    private List<OrderList> list=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View main_layout = getActivity().getLayoutInflater().inflate(R.layout.fragment_order, container, false);
        /***** 初始化布局组件 *****/
        ButterKnife.bind(this, main_layout);
        return main_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no logged-in user only a toast is shown; otherwise page goes back to 1 so the next
        // result replaces the list.
        User mUser = WBApplication.getInstance().getLoginUser(mContext, null);
        if (mUser == null) {
            ToastUtils.show(mContext, "请登录！");
        } else {
            page=1;
        }
    }

    /**
     * The first argument gets the highlight color and the other two get gray, so callers pass the
     * selected tab first.
     */
    private void setTitle(TextView tx, TextView tx2, TextView tx3) {
        tx.setTextColor(0xff289ff3);
        tx2.setTextColor(0xff666666);
        tx3.setTextColor(0xff666666);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.fragment_order_item1, R.id.fragment_order_item2, R.id.fragment_order_item3})
    public void onClick(View view) {
        // AntiShake flags a repeated click on the same id, and such a click is dropped.
        if (AntiShake.check(view.getId())) { //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.fragment_order_item1:
                orderFlag = 1;
                page=1;
                setTitle(fragmentOrderItem1, fragmentOrderItem2, fragmentOrderItem3);
                // The underline moves by whole multiples of its own width: with a width of 120px,
                // tabs 1, 2 and 3 land at 0, 120 and 240, and scaleX 0.6 narrows it to 60% around
                // its center.
                fragmentOrderViewHotunderline.animate().setDuration(350)
                        .translationX(0)
                        .scaleX(0.6f);
                break;
            case R.id.fragment_order_item2:
                orderFlag = 2;
                page=1;
                setTitle(fragmentOrderItem2, fragmentOrderItem1, fragmentOrderItem3);
                fragmentOrderViewHotunderline.animate().setDuration(350)
                        .translationX(fragmentOrderViewHotunderline.getWidth())
                        .scaleX(0.6f);
                break;
            case R.id.fragment_order_item3:
                orderFlag = 3;
                page=1;
                setTitle(fragmentOrderItem3, fragmentOrderItem1, fragmentOrderItem2);
                fragmentOrderViewHotunderline.animate().setDuration(350)
                        .translationX(fragmentOrderViewHotunderline.getWidth() * 2)
                        .scaleX(0.6f);
                break;

        }
    }

    @Override
    public void OnClick(View convertView, int position, int which, String itemData) {
        switch (which) {
            case R.id.myorder_type_1_btn://付款
                Intent intent=new Intent(getActivity(), PayWayActivity.class);
                intent.putExtra("orderId",list.get(position).getOrderId());
                // This extra tells PayWayActivity the payment starts from the order list.
                intent.putExtra("orderListPay","orderListPay");
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void Success(Object dataBase, String flag) {
        // A non-OrderList object throws ClassCastException here, while null passes the cast and
        // ends in the empty branch.
        OrderList bean = (OrderList) dataBase;
        if (bean != null && bean.getOrderInfoList()!=null&& bean.getOrderInfoList().size() > 0) {
            fragmentOrderNull.setVisibility(View.GONE);
            fragmentOrderRecycler.setVisibility(View.VISIBLE);
            // The first page clears earlier rows so a tab switch or refresh does not mix old and
            // new orders.
            if (page==1) {
                list.clear();
            }
            list.addAll(bean.getOrderInfoList());
            // ShareListUtil reports the page it wants next through getUpLoad; storing it makes the
            // following Success append rather than replace.
            ShareListUtil listdata= new ShareListUtil() {
                @Override
                protected void getUpLoad(int pageNum) {
                    page=pageNum;
                }
            };
            // bean.getNum() is parsed as an int, so a non-numeric count throws
            // NumberFormatException; a new adapter is built over the whole list on every page.
            listdata.getData(page,8,Integer.parseInt(bean.getNum()),list,bean.getOrderInfoList(),new MyOrderAdapter(mContext,list, R.layout.activity_myorder_item,OrderFragment.this,orderFlag),mContext,fragmentOrderRecycler,fragmentOrderMaterialLayout);
        } else {
            fragmentOrderNull.setVisibility(View.VISIBLE);
            fragmentOrderRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void Failed(String errorMessage) {
        // A failure hides the list even when earlier pages were shown, but list keeps its rows.
        fragmentOrderNull.setVisibility(View.VISIBLE);
        fragmentOrderRecycler.setVisibility(View.GONE);
        ToastUtils.show(mContext,errorMessage);
    }
}
