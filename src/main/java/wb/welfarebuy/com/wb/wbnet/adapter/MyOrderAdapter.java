/*
 * Binds one order summary row in a RecyclerView, in a layout chosen by a type that is fixed for
 * the whole adapter: 1 is pending payment, 2 is completed and 3 is canceled. For pending rows,
 * compTime first checks whether the order time is later than the reference date. Both strings are
 * then parsed, and their difference is split into days, hours, minutes and seconds for a
 * CountdownText, or a fixed "payment time has ended" text is shown instead. Every row then shows
 * the total plus shipping, the product count, a payment method label and a nested goods list built
 * with MyOrderGoodsAdapter. Tapping the header or any goods line opens OrderDetailsActivity with
 * the orderId.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseRecyclerViewAdapter;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.utils.DecimalUtil;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.widget.listview.NoScrollListview;
import wb.welfarebuy.com.wb.wbmethods.widget.textview.CountdownText;
import wb.welfarebuy.com.wb.wbnet.activity.order.OrderDetailsActivity;
import wb.welfarebuy.com.wb.wbnet.entity.OrderList;

public class MyOrderAdapter extends BaseRecyclerViewAdapter<OrderList> {

    /**
     * Set only in the constructor, so every row in this adapter takes the same status branch in
     * bindData.
     */
    private int type;
    /**
     * Used to start activities and to build the nested goods adapter.
     */
    private Context mcontext;

    public MyOrderAdapter(Context context, List<OrderList> datas, int layoutResId, ListItemClickHelp listItemClickhelp, int Type) {
        super(context, datas, layoutResId, listItemClickhelp);
        this.type = Type;
        this.mcontext = context;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final OrderList data, final int position) {

        LinearLayout myorder_item_title_ly = (LinearLayout) holder.getView(R.id.myorder_item_title_ly);
        RelativeLayout myorder_type_1 = (RelativeLayout) holder.getView(R.id.myorder_type_1);//待付款
        CountdownText myorder_item_title_time = (CountdownText) holder.getView(R.id.myorder_item_title_time);

        RelativeLayout myorder_type_2 = (RelativeLayout) holder.getView(R.id.myorder_type_2);//已取消
        RelativeLayout myorder_type_3 = (RelativeLayout) holder.getView(R.id.myorder_type_3);//已完成
        NoScrollListview myorder_item_listview = (NoScrollListview) holder.getView(R.id.myorder_item_listview);

        TextView myorder_item_title = (TextView) holder.getView(R.id.myorder_item_title);//标题
        TextView myorder_item_type = (TextView) holder.getView(R.id.myorder_item_type);//订单类型
        TextView myorder_item_num = (TextView) holder.getView(R.id.myorder_item_num);//件数
        TextView myorder_item_price = (TextView) holder.getView(R.id.myorder_item_price);//价格
        TextView myorder_type_1_btn = (TextView) holder.getView(R.id.myorder_type_1_btn);
        TextView myorder_type_3_payway = (TextView) holder.getView(R.id.myorder_type_3_payway);//支付方式

        if (type == 1) {
            myorder_item_title.setVisibility(View.GONE);
            myorder_item_title_time.setVisibility(View.VISIBLE);
            // Slots are days, hours, minutes and seconds, in the order the parsed span fills them
            // below.
            long[] time = {0, 0, 15, 0};

            // The countdown needs both timestamps. The type label and myorder_type_1 are set
            // either way.
            if (!StringUtils.isEmpty(data.getOrderTime())
                    && !StringUtils.isEmpty(data.getOrderdate())) {
                // For two bare times such as "10:15:00" and "10:00:00", compTime compares 36900
                // with 36000 and returns true. Full date-time strings make compTime throw
                // NumberFormatException internally, which also returns true, so for them the l < 0
                // test below decides expiry.
                if (compTime(data.getOrderTime(), data.getOrderdate())) {
                    myorder_item_title.setVisibility(View.GONE);
                    myorder_item_title_time.setVisibility(View.VISIBLE);
                    // Both strings are parsed with this pattern, or as a bare time of day, which
                    // compTime also reads. The span is getOrderTime minus getOrderdate.
                    SimpleDateFormat df = new SimpleDateFormat(data.getOrderTime().indexOf("-") < 0
                            ? "HH:mm:ss" : "yyyy-MM-dd HH:mm:ss");// 设置日期格式
                    Date now = null;
                    Date newdate = null;
                    try {
                        now = df.parse(data.getOrderTime());
                        newdate = df.parse(data.getOrderdate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    long l = now.getTime() - newdate.getTime();
                    // Continuing the example, l = 900000 ms gives day = 0, hour = 0, min = 15 and
                    // s = 0; each unit subtracts the larger units already taken out.
                    long day = l / (24 * 60 * 60 * 1000);
                    long hour = (l / (60 * 60 * 1000) - day * 24);
                    long min = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);
                    long s = (l / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
                    time[0] = day;
                    time[1] = hour;
                    time[2] = min;
                    time[3] = s;
                    // A negative span means the window has passed, so the fixed text
                    // replaces the countdown.
                    if (l < 0) {
                        // The pay button is wired through the base-class clickBtn with the expiry
                        // text; the running-countdown branch passes null instead.
                        clickBtn(myorder_type_1_btn, position, myorder_type_1_btn.getId(), "支付时间已结束！");
                        myorder_item_title.setVisibility(View.VISIBLE);
                        myorder_item_title.setText("支付时间已结束！");
                        myorder_item_title_time.setVisibility(View.GONE);
                    } else {
                        // The countdown gets the expiry text, an end type of 1 and the span array;
                        // what these do is decided inside CountdownText.
                        myorder_item_title_time.settx("支付时间已结束！");
                        myorder_item_title_time.setendType(1);
                        myorder_item_title_time.setTimes(time);
                        clickBtn(myorder_type_1_btn, position, myorder_type_1_btn.getId(), null);
                    }
                } else {
                    // Reached when compTime returns false, meaning the order time is not later or
                    // either string lacks ':'. In this branch clickBtn is not called for the pay
                    // button.
                    myorder_item_title.setVisibility(View.VISIBLE);
                    myorder_item_title.setText("支付时间已结束！");
                    myorder_item_title_time.setVisibility(View.GONE);
                }
                // Starts the countdown only once per view; it is started even when the countdown
                // view is hidden.
                if (!myorder_item_title_time.isRun()) {
                    myorder_item_title_time.run();
                }
            } else {
                // With either timestamp empty, no countdown is set up and the pay button is wired
                // with null.
                clickBtn(myorder_type_1_btn, position, myorder_type_1_btn.getId(), null);
            }

            // orderSource "1001" labels the order as online and "1002" as offline; any other
            // value, including null, gives the plain status text.
            if ("1001".equals(data.getOrderSource())) {
                //线上
                myorder_item_type.setText("线上订单 待付款");
            } else if ("1002".equals(data.getOrderSource())) {
                //线下
                myorder_item_type.setText("线下订单 待付款");
            } else {
                myorder_item_type.setText("待付款");
            }

            // Only the panel for this adapter's type is made visible. Because the type never
            // changes, reused rows never need another panel hidden.
            myorder_type_1.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            myorder_item_title.setVisibility(View.VISIBLE);
            myorder_item_title_time.setVisibility(View.GONE);
            // Completed and canceled rows show an empty title instead of a countdown.
            myorder_item_title.setText("");
            if ("1001".equals(data.getOrderSource())) {
                //线上
                myorder_item_type.setText("线上订单 已完成");
            } else if ("1002".equals(data.getOrderSource())) {
                //线下
                myorder_item_type.setText("线下订单 已完成");
            } else {
                myorder_item_type.setText("已完成");
            }

            // The completed type shows myorder_type_3, which the layout comments mark as
            // completed.
            myorder_type_3.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            myorder_item_title.setVisibility(View.VISIBLE);
            myorder_item_title_time.setVisibility(View.GONE);
            myorder_item_title.setText("");
            if ("1001".equals(data.getOrderSource())) {
                //线上
                myorder_item_type.setText("线上订单 已取消");
            } else if ("1002".equals(data.getOrderSource())) {
                //线下
                myorder_item_type.setText("线下订单 已取消");
            } else {
                myorder_item_type.setText("已取消");
            }
            // The canceled type shows myorder_type_2, which the layout comments mark as canceled.
            myorder_type_2.setVisibility(View.VISIBLE);
        }

        // The amount due is the goods total plus the transport price, summed by DecimalUtil.add.
        myorder_item_price.setText("￥ " + DecimalUtil.add(data.getTotalPrice(), data.getTransportPrice()));//价格
        // Counts product entries in the order, not the sum of their quantities.
        myorder_item_num.setText("总 " + data.getProductInfolist().size() + " 件商品 应付: ");//件数
        //"1000"--支付宝，
        // "1001"--微信
        String pay = "";
        // An unknown or null payType leaves pay empty, so the label shows only its prefix.
        if ("1000".equals(data.getPayType())) {
            pay = "支付宝支付";
        } else if ("1001".equals(data.getPayType())) {
            pay = "微信支付";
        }
        myorder_type_3_payway.setText("支付方式: " + pay);

        // A new nested adapter is built on every bind from this order's product list, so reused
        // rows always show the current order's goods.
        myorder_item_listview.setAdapter(new MyOrderGoodsAdapter(mcontext, R.layout.activity_myorder_item_item, data.getProductInfolist()));

        // All three types open the same details screen with orderId; any other type value ignores
        // the tap.
        myorder_item_title_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    Intent intent = new Intent(mcontext, OrderDetailsActivity.class);
                    intent.putExtra("orderId", data.getOrderId());
                    mcontext.startActivity(intent);
                } else if (type == 2) {
                    Intent intent = new Intent(mcontext, OrderDetailsActivity.class);
                    intent.putExtra("orderId", data.getOrderId());
                    mcontext.startActivity(intent);
                } else if (type == 3) {
                    Intent intent = new Intent(mcontext, OrderDetailsActivity.class);
                    intent.putExtra("orderId", data.getOrderId());
                    mcontext.startActivity(intent);
                }
            }
        });
        // Tapping any goods line opens the order, not the product. The listener's own position
        // parameter hides the outer one but is not used.
        myorder_item_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type == 1) {
                    Intent intent = new Intent(mcontext, OrderDetailsActivity.class);
                    intent.putExtra("orderId", data.getOrderId());
                    mcontext.startActivity(intent);
                } else if (type == 2) {
                    Intent intent = new Intent(mcontext, OrderDetailsActivity.class);
                    intent.putExtra("orderId", data.getOrderId());
                    mcontext.startActivity(intent);
                } else if (type == 3) {
                    Intent intent = new Intent(mcontext, OrderDetailsActivity.class);
                    intent.putExtra("orderId", data.getOrderId());
                    mcontext.startActivity(intent);
                }
            }
        });
    }

    /**
     * 计算s1-s2的时间差是否大于0
     *
     * @param s1
     * @param s2
     * @return s1-s2>0，数字格式错误时为true
     */
    private boolean compTime(String s1, String s2) {
        try {
            // Both strings need ':' to be read as times; otherwise this prints a message and
            // returns false.
            if (s1.indexOf(":") >= 0 && s2.indexOf(":") >= 0) {
                String[] array1 = s1.split(":");
                // The first three ':' fields become seconds of the day, for example "10:15:00"
                // gives 10*3600 + 15*60 + 0 = 36900.
                int total1 = Integer.valueOf(array1[0]) * 3600 + Integer.valueOf(array1[1]) * 60 + Integer.valueOf(array1[2]);
                String[] array2 = s2.split(":");
                int total2 = Integer.valueOf(array2[0]) * 3600 + Integer.valueOf(array2[1]) * 60 + Integer.valueOf(array2[2]);
                // Equal times give false, so the caller shows the ended text.
                return total1 - total2 > 0;
            } else {
                System.out.println("格式不正确");
                return false;
            }
        } catch (NumberFormatException e) {
            // Strings like "yyyy-MM-dd HH:mm:ss" end up here, because their first ':' field holds
            // the date and hour together and cannot be parsed as an int.
            return true;
        }
    }
}
