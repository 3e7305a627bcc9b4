/*
 * Shows a list of tasks and reacts to taps on them. Each onResume requests the first page of
 * sixteen rows, and Success either fills the RecyclerView with a new SignTaskAdapter or shows the
 * empty-state layout. A tap on a row goes through adapterItemClick, which uses the item code and
 * the row's STATUS to either send a sign request or open another screen. A successful sign shows a
 * custom toast over the tapped row, which is kept in adapterConvertView, and then requests the
 * list again.
 */
package wb.welfarebuy.com.wb.wbnet.activity.task;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.loadmore.RecyclerViewWithFooter;

import java.util.HashMap;
import java.util.List;

import wb.welfarebuy.com.wb.MainActivity;
import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.utils.AdaptationUtils;
import wb.welfarebuy.com.wb.wbmethods.widget.layout.InTypeLayout;
import wb.welfarebuy.com.wb.wbnet.activity.my.VoucherCenterActivity;
import wb.welfarebuy.com.wb.wbnet.activity.myintegral.MyIntegralActivity;
import wb.welfarebuy.com.wb.wbnet.activity.set.NameAuthenticationActivity;
import wb.welfarebuy.com.wb.wbnet.adapter.SignTaskAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.task.TaskList;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

public class SignActivity extends WBBaseActivity implements SuccessAndFailed {
    @Bind(R.id.order_list_null)
    InTypeLayout orderListNull;//空数据展示
    @Bind(R.id.list_recyclerview)
    RecyclerViewWithFooter listRecyclerview;
    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;//返回按钮
    /**
     * Root of activity_sign, inflated in onCreate and passed to setContentView.
     */
    View layoutView = null;
    @Bind(R.id.rl_hasnotchscreen)
    View rlHasnotchscreen;
    private SignTaskAdapter signTaskAdapter;//适配器
    /**
     * Nothing changes this value, so every list request asks for page 1.
     */
    private int page=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(SignActivity.this);
        layoutView = LayoutInflater.from(this).inflate(R.layout.activity_sign, null);
        setContentView(layoutView);
        // Binding has to follow setContentView because the binder finds the views in the
        // activity's content, and the notch check below reads a bound field.
        ButterKnife.bind(this);
        // On a notched screen the spacer view is made visible; otherwise it keeps the visibility
        // set in the layout.
        if (AdaptationUtils.hasNotchScreen(this)){
            rlHasnotchscreen.setVisibility(View.VISIBLE);
        }
    }

    /**************************************************************
     * func:页面生命周期
     *************************************************************/
    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate reloads the list whenever the user returns
        // from a screen opened by adapterItemClick; the response comes back to Success under the
        // same flag string.
        HashMap<String, Object> info = new HashMap<>();
        info.put("currentPage", page + "");
        info.put("pageSize", "16");//16，默认数据量
        HttpRequest.requestHttpFailed(
                "URL_QUERYTASKCONFIGLIST",
                mContext, SignActivity.this,
                "http://m.shop.example//queryTaskConfigList?",
                info);
    }

    /**************************************************************
     * func:沉浸式状态栏
     *************************************************************/
    private void fullScreen(Activity activity) {
        // Below API 19 the window is left as it is; API 19 and 20 only get a translucent status
        // bar; API 21 and up lay content out behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                View decorView = activity.getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                // setStatusBarColor only takes effect while this flag is set.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }

    /**************************************************************
     * func:toast的显示
     *************************************************************/
    private void toastShow(View baseView, String s) {
        // measure(0, 0) passes UNSPECIFIED specs, so this gives the view's natural size rather
        // than its laid-out size.
        baseView.measure(0, 0);
        int height = baseView.getMeasuredHeight();
        int width = baseView.getMeasuredWidth();
        int[] viewLocation = new int[2];
        baseView.getLocationInWindow(viewLocation);
        int viewX = viewLocation[0];
        int viewY = viewLocation[1];

        View view = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.toast_sign_custom, null);
        TextView textView = (TextView) view.findViewById(R.id.sign_toast_tv);
        textView.setText(s);

        //设置Toast
        Toast toast = new Toast(getApplicationContext());
        // The offsets are measured from the top-left corner. The toast starts one fifth of the
        // row's width in from its left edge and one row height above its top; for example, a row
        // at (0, 800) measuring 1000 by 120 places it at (200, 680).
        toast.setGravity(Gravity.LEFT | Gravity.TOP, viewX + width/5, viewY - height);
        toast.setView(view);
        toast.show();
    }

    /**************************************************************
     * func:网络请求成功回调
     *************************************************************/
    @Override
    public void Success(final Object dataBase, String flag) {
        // The flag chooses the branch: dataBase is a TaskList for the list request and a String
        // for the sign request.
        if (flag.equals("URL_QUERYTASKCONFIGLIST")) {
            final TaskList taskList = (TaskList) dataBase;
            try {
                // A null or empty row list and any exception while building the adapter both fall
                // back to the empty-state view.
                if (taskList.getRows() != null && taskList.getRows().size() > 0) {
                    orderListNull.clearShow();
                    // Each load builds a new adapter. The click callback captures this response's
                    // rows, so the position it receives indexes the same list the adapter shows.
                    signTaskAdapter = new SignTaskAdapter(mContext,
                            taskList.getRows(),
                            R.layout.item_sign_list_task,
                            new ListItemClickHelp() {
                                @Override
                                public void OnClick(View convertView, int position, int which, String item) {
                                    adapterItemClick(convertView, position, which, item, taskList.getRows());
                                }
                            });
                    listRecyclerview.setAdapter(signTaskAdapter);
                } else {
                    orderListNull.showIntegralNull();
                }
            } catch (Exception e) {
                orderListNull.showIntegralNull();
            }
        } else if (flag.equals("URL_TOSIGN")) {
            // Runs only after a row has been tapped. The result string gets a leading plus, so "5"
            // becomes "+5", and then the list is requested again with the same paging values as
            // onResume.
            if (adapterConvertView != null) {
                toastShow(adapterConvertView, "+" + (String) dataBase);
                HashMap<String, Object> info = new HashMap<>();
                info.put("currentPage", page + "");
                info.put("pageSize", "16");//16，默认数据量
                HttpRequest.requestHttpFailed(
                        "URL_QUERYTASKCONFIGLIST",
                        mContext, SignActivity.this,
                        "http://m.shop.example//queryTaskConfigList?",
                        info);
            }
        }
    }

    /**************************************************************
     * func:网络请求失败回调
     *
     * @pamars:errorMessage:错误原因
     *************************************************************/
    @Override
    public void Failed(String errorMessage) {
        // A failed request of either kind only shows the error text; the current list or empty
        // state stays as it is.
        showToastMsgShort(errorMessage);
    }

    /**************************************************************
     * func:返回按钮
     *************************************************************/
    @OnClick(R.id.tv_titlebar_back_icon)
    public void onViewClicked() {
        finish();
    }

    /**
     * Row view of the last tapped sign task. It is set just before the sign request so Success can
     * anchor the toast to it, and it is never reset.
     */
    private View adapterConvertView;

    /**************************************************************
     * func:适配器内部点击
     *************************************************************/
    private void adapterItemClick(View convertView, int position, int which, String item, List<TaskList.RowsBean> taskRows) {
        // item is a task code, and codes other than these four are ignored. For each code, STATUS
        // "0" starts the task and any other status opens MyIntegralActivity.
        switch (item) {
            case "1001":
                if (taskRows.get(position).getSTATUS().equals("0")) {
                    adapterConvertView = convertView;
                    // The sign request sends no parameters, and its result arrives in Success
                    // under URL_TOSIGN.
                    HttpRequest.requestHttpFailed(
                            "URL_TOSIGN",
                            mContext, SignActivity.this,
                            "http://m.shop.example//toSign?",
                            null);
                } else {
                    Intent intent = new Intent(mContext, MyIntegralActivity.class);
                    startActivity(intent);
                }
                break;
            case "1002":
                if (taskRows.get(position).getSTATUS().equals("0")) {
                    Intent intent = new Intent(mContext, NameAuthenticationActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, MyIntegralActivity.class);
                    startActivity(intent);
                }
                break;
            case "1003":
                if (taskRows.get(position).getSTATUS().equals("0")) {
                    Intent intent = new Intent(mContext, VoucherCenterActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, MyIntegralActivity.class);
                    startActivity(intent);
                }
                break;
            case "1004":
                if (taskRows.get(position).getSTATUS().equals("0")) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("id",1);
                    // CLEAR_TOP removes the activities above an existing MainActivity, which then
                    // receives id 1. This activity also finishes itself, so it is gone either way.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(mContext, MyIntegralActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
