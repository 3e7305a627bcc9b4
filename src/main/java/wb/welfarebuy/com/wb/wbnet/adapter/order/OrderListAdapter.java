/*
 * Binds a user's orders into a RecyclerView list. Each row shows the order time, a status label or
 * shop name, a product count with the paid total, and a nested list of the order's products. The
 * order source picks the path: online orders ("1001") choose a status panel by order status
 * through setShow, while offline orders ("1002") fill the line2 panel with pay type, order code
 * and summary. setShow writes to two LinearLayout fields that bindData points at the current row
 * just before calling it, so those assignments must stay ahead of every setShow call. Row buttons
 * report through the base class's clickBtn with the order ID. The re-buy button instead builds
 * comma-joined product IDs and quantities for the ButtonClick callback, which must be registered
 * through onImageButtonClick first.
 */
package wb.welfarebuy.com.wb.wbnet.adapter.order;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseRecyclerViewAdapter;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbmethods.widget.listview.NoScrollListview;
import wb.welfarebuy.com.wb.wbnet.activity.order.OrderDetailsActivity;
import wb.welfarebuy.com.wb.wbnet.activity.order.OrderUnderLineDetailsActivity;
import wb.welfarebuy.com.wb.wbnet.entity.OrderList;

/**
 * 功能描述:我的订单 列表
 */

public class OrderListAdapter extends BaseRecyclerViewAdapter<OrderList> {
    /**
     * Holds the same list reference passed to the base constructor.
     */
    List<OrderList> list = new ArrayList<>();
    /**
     * Kept so it can be handed to each nested OrderListGoodsAdapter created in bindData.
     */
    ListItemClickHelp listItemclickhelp;
    public OrderListAdapter(Context context, List<OrderList> datas, int layoutId, ListItemClickHelp listItemcliCkhelp) {
        super(context, datas, layoutId, listItemcliCkhelp);
        this.list = datas;
        this.listItemclickhelp = listItemcliCkhelp;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final OrderList data, int position) {
        LinearLayout item_order_ly = (LinearLayout) holder.getView(R.id.item_order_ly);

        // These two go into fields rather than locals because setShow reads them; they point at
        // the row being bound only until the next bindData call.
        item_order_type_line = (LinearLayout) holder.getView(R.id.item_order_type_line);
        item_order_type_line2 = (LinearLayout) holder.getView(R.id.item_order_type_line2);
        LinearLayout item_order_type_pendingpayment = (LinearLayout) holder.getView(R.id.item_order_type_pendingpayment);
        LinearLayout item_order_type_goodstobereceived = (LinearLayout) holder.getView(R.id.item_order_type_goodstobereceived);
        LinearLayout item_order_type_completed_and_canceled = (LinearLayout) holder.getView(R.id.item_order_type_completed_and_canceled);

        RelativeLayout item_order_goods_clearbtn = (RelativeLayout) holder.getView(R.id.item_order_goods_clearbtn);
        NoScrollListview item_order_goods_list = (NoScrollListview) holder.getView(R.id.item_order_goods_list);
        TextView item_order_goods_name = (TextView) holder.getView(R.id.item_order_goods_name);
        TextView item_order_goods_time = (TextView) holder.getView(R.id.item_order_goods_time);

        TextView item_order_goods_line_data = (TextView) holder.getView(R.id.item_order_goods_line_data);
        TextView item_order_goods_pendingpayment_data = (TextView) holder.getView(R.id.item_order_goods_pendingpayment_data);
        TextView item_order_goods_goodstobereceived_data = (TextView) holder.getView(R.id.item_order_goods_goodstobereceived_data);
        TextView item_order_goods_completedandcanceled_data = (TextView) holder.getView(R.id.item_order_goods_completedandcanceled_data);
        TextView item_order_goods_pay = (TextView) holder.getView(R.id.item_order_goods_pay);
        TextView item_order_goods_clear = (TextView) holder.getView(R.id.item_order_goods_clear);
        TextView item_order_goods_buy = (TextView) holder.getView(R.id.item_order_goods_buy);
        TextView item_order_goods_logistics = (TextView) holder.getView(R.id.item_order_goods_logistics);
        TextView item_order_goods_goodsreceipt = (TextView) holder.getView(R.id.item_order_goods_goodsreceipt);
        TextView item_order_goods_buyagain = (TextView) holder.getView(R.id.item_order_goods_buyagain);

        TextView item_order_goods_line_orderid = (TextView) holder.getView(R.id.item_order_goods_line_orderid);
        TextView item_order_goods_pay2 = (TextView) holder.getView(R.id.item_order_goods_pay2);
        TextView item_order_goods_line_data2 = (TextView) holder.getView(R.id.item_order_goods_line_data2);

        // Concatenating with an empty string turns whatever getCreateTime returns into text.
        item_order_goods_time.setText(""+data.getCreateTime());//下单时间
        /**
         * 1001线上；1002线下
         */
        if("1001".equals(data.getOrderSource())) {// 线上
            // An online order whose status matches none of these branches skips setShow, so a
            // recycled row keeps the panels and texts from its previous binding.
            if ("1001".equals(data.getOrderStatus())) {//待付款
                setShow(data,item_order_goods_pendingpayment_data,item_order_goods_name,"等待付款",item_order_goods_clearbtn,1,item_order_type_pendingpayment,item_order_type_goodstobereceived,item_order_type_completed_and_canceled);

            } else if ("1002".equals(data.getOrderStatus()) || "1003".equals(data.getOrderStatus())) {//待收货1002;待发送1003
                // Statuses 1002 and 1003 share one panel and one label, both with statusType 1,
                // which hides the clear button.
                setShow(data,item_order_goods_goodstobereceived_data,item_order_goods_name,"等待收货",item_order_goods_clearbtn,1,item_order_type_goodstobereceived,item_order_type_pendingpayment,item_order_type_completed_and_canceled);

            } else if ("1005".equals(data.getOrderStatus())) {//交易完成
                // Completed and cancelled orders share a panel and use statusType 2, the only type
                // that shows the clear button.
                setShow(data,item_order_goods_completedandcanceled_data,item_order_goods_name,"交易完成",item_order_goods_clearbtn,2,item_order_type_completed_and_canceled,item_order_type_goodstobereceived,item_order_type_pendingpayment);

            } else if ("1009".equals(data.getOrderStatus())) {//交易取消
                setShow(data,item_order_goods_completedandcanceled_data,item_order_goods_name,"交易取消",item_order_goods_clearbtn,2,item_order_type_completed_and_canceled,item_order_type_goodstobereceived,item_order_type_pendingpayment);

            }

        }else if("1002".equals(data.getOrderSource())){// 线下

            // The pay-type text comes from OtherUtils.getPayWay applied to the order's payType.
            item_order_goods_pay2.setText(OtherUtils.getPayWay(data.getPayType()));
            // Offline orders use statusType 3. This hides all three status panels, shows line2 and
            // hides the clear button. The shop name stands in for the status text.
            setShow(data,item_order_goods_line_data,item_order_goods_name,""+data.getShopName(),item_order_goods_clearbtn,3,item_order_type_completed_and_canceled,item_order_type_goodstobereceived,item_order_type_pendingpayment);

            // The order code appears only on offline rows; online rows never set this view.
            item_order_goods_line_orderid.setText("订单号: "+data.getOrderCode());

            // The summary is built as HTML so the amount renders in bold. For example, an order
            // with 3 products reads "共3件商品 实付款: ￥" followed by what addDecimalPoint returns for
            // payPrice.
            String content = "共"+data.getProductInfolist().size()+"件商品 实付款: <b>￥" +OtherUtils.addDecimalPoint(data.getPayPrice())+"</b>";
            CharSequence charSequence;
            // Html.fromHtml(String) is deprecated from API 24 (N), so newer devices use the flag
            // form with FROM_HTML_MODE_LEGACY, which keeps the older parsing.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                charSequence = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
            }else {
                charSequence = Html.fromHtml(content);
            }

            item_order_goods_line_data2.setText(charSequence);
        }

        // A new nested adapter is created on every bind, fed with this order's product list and
        // the shared click helper.
        item_order_goods_list.setAdapter(new OrderListGoodsAdapter(mcontext,R.layout.item_order_list_goods, data.getProductInfolist(),listItemclickhelp));
        item_order_goods_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
                // Any source other than "1002", including null or an unknown value, opens the
                // online order detail screen.
                if(!"1002".equals(data.getOrderSource())) {
                    Intent orderdetails = new Intent(mcontext, OrderDetailsActivity.class);
                    orderdetails.putExtra("orderId", data.getOrderId());
                    mcontext.startActivity(orderdetails);
                }else{
                    Intent orderdetails = new Intent(mcontext, OrderUnderLineDetailsActivity.class);
                    orderdetails.putExtra("orderId", data.getOrderId());
                    mcontext.startActivity(orderdetails);
                }
            }
        });
        // Offline orders pass the ID with an "underline:" prefix, e.g. order 88 is sent as
        // "underline:88", while online orders pass the bare ID.
        if("1002".equals(data.getOrderSource())) {
            clickBtn(item_order_ly, position, item_order_ly.getId(), "underline:" + data.getOrderId());
        }else{
            clickBtn(item_order_ly, position, item_order_ly.getId(), data.getOrderId());
        }
        // The remaining buttons all pass the bare order ID, whatever the order source.
        clickBtn(item_order_goods_clearbtn, position, item_order_goods_clearbtn.getId(), data.getOrderId());
        clickBtn(item_order_goods_clear, position, item_order_goods_clear.getId(), data.getOrderId());
        clickBtn(item_order_goods_buy, position, item_order_goods_buy.getId(), data.getOrderId());
        clickBtn(item_order_goods_logistics, position, item_order_goods_logistics.getId(), data.getOrderId());
        clickBtn(item_order_goods_goodsreceipt, position, item_order_goods_goodsreceipt.getId(), data.getOrderId());
        //再次购买
        item_order_goods_buyagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins product IDs and quantities in matching order. For example, products A×2
                // and B×1 give "A,B" and "2,1", and an empty product list leaves both strings
                // empty.
                String goodsIdReBuy = "";
                String numReBuy = "";
                for (int i = 0; i < data.getProductInfolist().size(); i++) {
                    if (i == 0) {
                        goodsIdReBuy = data.getProductInfolist().get(i).getProductId();
                        numReBuy = data.getProductInfolist().get(i).getBuyNum();
                    } else {
                        goodsIdReBuy = goodsIdReBuy + "," + data.getProductInfolist().get(i).getProductId();
                        numReBuy = numReBuy + "," + data.getProductInfolist().get(i).getBuyNum();
                    }
                }
                // The position passed is the one captured at bind time, not the holder's current
                // position.
                buttonClick.onButtonClick(position,goodsIdReBuy,numReBuy);

            }
        });

    }

    /**
     * Receives re-buy clicks; it must be set before any re-buy button is tapped.
     */
    private ButtonClick buttonClick;
    public void onImageButtonClick(ButtonClick buttonClick) {
        this.buttonClick = buttonClick;
    }
    /**
     * These fields are shared across rows and reassigned in each bindData before setShow runs.
     */
    LinearLayout item_order_type_line;
    LinearLayout item_order_type_line2;
    public interface ButtonClick{
        public void onButtonClick(int posi,String productId,String buyNum);
    }
    /**
     * 1001 待付款   1002 待收货  1003 待发货  1005 交易完成  1009 交易取消
     * @param data
     * @param statusType
     */
    private void setShow(OrderList data,TextView showTx,TextView type,String typeTx,RelativeLayout clearbtn,int statusType,LinearLayout ly1,LinearLayout ly2,LinearLayout ly3) {
        // Rule: ly1 is shown and ly2/ly3 are hidden. Types 1 and 3 hide the clear button, type 2 shows
        // it, and type 3 also hides ly1 and shows line2. Any other type leaves the clear button
        // unchanged.
        String content = "共"+data.getProductInfolist().size()+"件商品 实付款: <b>￥" +OtherUtils.addDecimalPoint(data.getPayPrice())+"</b>";
        CharSequence charSequence;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            charSequence = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
        }else {
            charSequence = Html.fromHtml(content);
        }
        showTx.setText(charSequence);
        type.setText(typeTx);

        // Both line panels are hidden first so a recycled row never keeps them. Only statusType 3
        // shows line2 again, and line stays hidden.
        item_order_type_line.setVisibility(View.GONE);
        item_order_type_line2.setVisibility(View.GONE);

        // ly1 is made visible before the statusType check, so type 3 can hide it again afterwards.
        // Swapping this order would leave ly1 showing on offline rows.
        ly1.setVisibility(View.VISIBLE);
        ly2.setVisibility(View.GONE);
        ly3.setVisibility(View.GONE);

        if(statusType==1) {
            clearbtn.setVisibility(View.GONE);
        }else if(statusType==2){
            clearbtn.setVisibility(View.VISIBLE);
        }else if(statusType==3){
            clearbtn.setVisibility(View.GONE);
            item_order_type_line2.setVisibility(View.VISIBLE);

            ly1.setVisibility(View.GONE);
        }

    }
}
