/*
 * Result popup that reads a PaymentCoupon's status and fills the layout for it: a shortfall
 * message, a list of won coupons, or a no-win message. Back and outside taps cannot close it, so
 * the button passed to the subclass through setData is the only way out. setData runs after every
 * branch, including an unmatched status, which leaves the layout defaults. HTML snippets show
 * numbers in red bold and are parsed with FROM_HTML_MODE_LEGACY on API 24 and above.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.widget.listview.ConstraintHeightListView;
import wb.welfarebuy.com.wb.wbnet.adapter.PaymentCouponAdapter;
import wb.welfarebuy.com.wb.wbnet.entity.PaymentCoupon;

public abstract class PaymentCouponDialog extends Dialog {

    public PaymentCouponDialog(Context context,PaymentCoupon paymentCoupon) {
        super(context, R.style.allDialogNoFrame);
        mContext = context;
        bean = paymentCoupon;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
    /**
     * Read only in initView, which runs from onCreate, so it must be set before the dialog is
     * shown.
     */
    PaymentCoupon bean;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView(){
        setContentView(R.layout.dialog_payment_coupon);

        TextView payment_coupon_title = (TextView) findViewById(R.id.payment_coupon_title);
        TextView payment_coupon_info = (TextView) findViewById(R.id.payment_coupon_info);
        TextView payment_coupon_info2 = (TextView) findViewById(R.id.payment_coupon_info2);
        TextView payment_coupon_price = (TextView) findViewById(R.id.payment_coupon_price);
        TextView payment_coupon_type = (TextView) findViewById(R.id.payment_coupon_type);
        TextView payment_coupon_time = (TextView) findViewById(R.id.payment_coupon_time);

        TextView payment_coupon_price2 = (TextView) findViewById(R.id.payment_coupon_price2);
        TextView payment_coupon_type2 = (TextView) findViewById(R.id.payment_coupon_type2);
        TextView payment_coupon_time2 = (TextView) findViewById(R.id.payment_coupon_time2);

        ImageView payment_coupon_null = (ImageView) findViewById(R.id.payment_coupon_null);

        RelativeLayout payment_coupon_ly1 = (RelativeLayout) findViewById(R.id.payment_coupon_ly1);
        RelativeLayout payment_coupon_ly2 = (RelativeLayout) findViewById(R.id.payment_coupon_ly2);

        ConstraintHeightListView payment_coupon_list = (ConstraintHeightListView) findViewById(R.id.payment_coupon_list);
        TextView payment_coupon_btn = (TextView) findViewById(R.id.payment_coupon_btn);

        // info1 and info2 hold HTML text. Only the branches that build them parse them; other
        // branches set plain text.
        String info1 = "";
        String info2 = "";
        // Example: notEnoughMoney "5" shows that 5 more yuan are needed to join the draw, along
        // with the empty-coupon image.
        if("1004".equals(bean.getStatus())){//金额不足

              info1 = "还差<font color = #DA0B0B><b><tt>" + bean.getNotEnoughMoney() + "</tt></b></font>元即可参与抽奖哟~";

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {

                payment_coupon_info2.setText(Html.fromHtml(info1,Html.FROM_HTML_MODE_LEGACY));

            }else {

                payment_coupon_info2.setText(Html.fromHtml(info1));
            }

            payment_coupon_null.setBackgroundResource(R.drawable.payment_coupon_null);
            payment_coupon_btn.setText("知道了");

        }else if("1001".equals(bean.getStatus())){
            payment_coupon_btn.setText("知道了");

        }else if("1002".equals(bean.getStatus())){//中奖

            // The title and summary are made visible only for this status.
            payment_coupon_title.setVisibility(View.VISIBLE);
            payment_coupon_info.setVisibility(View.VISIBLE);


            // surplusFrequency must be a numeric string, or Integer.valueOf throws
            // NumberFormatException. Its value picks the wording: 0 gives only the coupon count; a
            // positive value adds the remaining tries (3 gives "还可参与3次"); a negative value says
            // the user can keep joining, without a number.
            if(Integer.valueOf(bean.getSurplusFrequency()) == 0){
                info1 = "获得<font color = #DA0B0B><b><tt>" + bean.getDetails().size() + "</tt></b></font>张优惠券!<br></br>可在 我的-优惠券中查看";

            }else if(Integer.valueOf(bean.getSurplusFrequency()) > 0){
                info1 = "获得<font color = #DA0B0B><b><tt>" + bean.getDetails().size() + "</tt></b></font>张优惠券!还可参与<font color = #DA0B0B><b><tt>"+bean.getSurplusFrequency()+"</tt></b></font>次活动哟<br></br>可在 我的-优惠券中查看";
            }else {
                info1 = "获得<font color = #DA0B0B><b><tt>" + bean.getDetails().size() + "</tt></b></font>张优惠券!还可继续参与活动哟~<br></br>可在 我的-优惠券中查看";
            }

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {

                payment_coupon_info.setText(Html.fromHtml(info1,Html.FROM_HTML_MODE_LEGACY));

            }else {

                payment_coupon_info.setText(Html.fromHtml(info1));
            }

            // Hides the shortfall text and empty image and shows the coupon list in their place.
            payment_coupon_info2.setVisibility(View.GONE);
            payment_coupon_null.setVisibility(View.GONE);
            payment_coupon_list.setVisibility(View.VISIBLE);

            // The rows come from getDetails(), the same list whose size appears in the summary.
            payment_coupon_list.setAdapter(new PaymentCouponAdapter(mContext,R.layout.item_payment_coupon,bean.getDetails(),2));


        }else if("1005".equals(bean.getStatus())){//未中奖
            // Same three-way split on remaining tries as the winning case. A positive value shows
            // the count as HTML with the empty image; zero shows a plain regret message without
            // the image; a negative value shows plain text with a \n break.
            if(Integer.valueOf(bean.getSurplusFrequency()) > 0) {
                payment_coupon_null.setBackgroundResource(R.drawable.payment_coupon_null);

                info2 = "再接再厉~<br></br>还可参与<font color = #DA0B0B><b><tt>" + bean.getSurplusFrequency() + "</tt></b></font>次活动哟~";

             if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {

                    payment_coupon_info2.setText(Html.fromHtml(info2,Html.FROM_HTML_MODE_LEGACY));

                }else {

                    payment_coupon_info2.setText(Html.fromHtml(info2));
                }


                payment_coupon_btn.setText("知道了");

            }else if( Integer.valueOf(bean.getSurplusFrequency()) == 0){

                    payment_coupon_info2.setText("很遗憾没有中奖~");
                    payment_coupon_btn.setText("知道了");

            }else {
                payment_coupon_null.setBackgroundResource(R.drawable.payment_coupon_null);
                payment_coupon_info2.setText("再接再厉~\n还可继续参与活动哟~");
                payment_coupon_btn.setText("知道了");
            }
        }



        // Runs for every status. Because cancelling is switched off, the subclass has to make this
        // button close the dialog, or the dialog stays open.
        setData(payment_coupon_btn);


    }


    protected abstract void setData(TextView payment_coupon_btn);




    }
