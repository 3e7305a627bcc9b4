/*
 * Shows the user's top-up history as a paged list of sixteen rows per page. onResume asks the
 * server for page 1. Success appends the returned rows to list and hands paging to ShareListUtil,
 * whose getUpLoad override requests the page number it is given through the same HttpRequest call
 * without a progress dialog. Every page therefore comes back through Success, and page is shared
 * between these steps: Success clears list only when page is 1.
 */
package wb.welfarebuy.com.wb.wbnet.activity.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.cjj.loadmore.RecyclerViewWithFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.method.topdown.ShareListUtil;
import wb.welfarebuy.com.wb.wbnet.adapter.RechargeDetailsAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.RechargeDetails;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**
 * 充值明细
 */
public class RechargeDetailsActivity extends WBBaseActivity implements SuccessAndFailed {
    View view = null;

    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.list_recyclerview)
    RecyclerViewWithFooter listRecyclerview;
    @Bind(R.id.list_materialLayout)
    MaterialRefreshLayout listMaterialLayout;
    @Bind(R.id.recharge_details_recylerview_ly)
    RelativeLayout rechargeDetailsRecylerviewLy;
    @Bind(R.id.recharge_details_null)
    RelativeLayout rechargeDetailsNull;

    /**
     * Current page, counted from 1. It is set to 1 on resume and to the requested number in
     * getUpLoad before each further request.
     */
    private int page = 1;
    /**
     * Holds all rows loaded since the last page-1 reply; the adapter is built on this same list.
     */
    List<RechargeDetails> list = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.activity_recharge_details_ly, null);
        setContentView(view);
        setTitle.updateTitlebar(this, view, true, "充值明细", "", false, 0, null);
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts again from page 1, which replaces the list.
        page = 1;
        HashMap<String, Object> info = new HashMap<>();
        info.put("currentPage", "" +page);//	是	String	当前页
        info.put("pageSize", "16");//	是	String	每页条数
        HttpRequest.requestHttpFailed("URL_BALANCETOPUPDETAILS", mContext, this, "https://m.shop.example/balanceTopUpDetails?", info);

    }

    @OnClick(R.id.tv_titlebar_back_icon)
    public void onClick() {
        finish();
    }

    @Override
    public void Success(Object dataBase, String flag) {
        RechargeDetails bean = (RechargeDetails)dataBase;
        // A null reply, null rows or zero rows on any page shows the empty view and hides the
        // list.
        if(bean!=null&&bean.getRows()!=null&&bean.getRows().size()>0) {
            rechargeDetailsNull.setVisibility(View.GONE);
            rechargeDetailsRecylerviewLy.setVisibility(View.VISIBLE);
            if(page==1){
                list.clear();
            }
            list.addAll(bean.getRows());
            // A new ShareListUtil and a new adapter are made on every non-empty reply.
            ShareListUtil listdata= new ShareListUtil() {
                @Override
                protected void getUpLoad(int pageNum) {
                    RechargeDetailsActivity.this.page=pageNum;
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("currentPage", "" +RechargeDetailsActivity.this.page);//	是	String	当前页
                    info.put("pageSize", "16");//	是	String	每页条数
                    HttpRequest.requestHttpFailedNoDialog("URL_BALANCETOPUPDETAILS",RechargeDetailsActivity.this.mContext, RechargeDetailsActivity.this, "https://m.shop.example/balanceTopUpDetails?", info);
                }
            };
            // The reply's total is parsed with Integer.parseInt, which throws
            // NumberFormatException if it is not a plain integer. page and 16 match the request
            // that produced these rows.
            listdata.getData(page,16,Integer.parseInt(bean.getTotal()),list,bean.getRows(),new RechargeDetailsAdapter(mContext,list,R.layout.item_recharge_details,null),mContext,listRecyclerview,listMaterialLayout);
        }else{
            rechargeDetailsNull.setVisibility(View.VISIBLE);
            rechargeDetailsRecylerviewLy.setVisibility(View.GONE);
        }
    }

    @Override
    public void Failed(String errorMessage) {

    }
}
