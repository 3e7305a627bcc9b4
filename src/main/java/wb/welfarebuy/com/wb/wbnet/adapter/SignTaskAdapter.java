/*
 * Binds one sign-in or points-task row in a RecyclerView list. Each TaskList.RowsBean sets the
 * title, the action button's label and background, and the reward text. The button's background
 * layout is then passed to the base adapter's clickBtn with the row position and task type, so a
 * tap reports which row and which kind of task it was.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseRecyclerViewAdapter;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbnet.entity.task.TaskList;

/**
 * Description: 签到、积分任务适配器
 */
public class SignTaskAdapter extends BaseRecyclerViewAdapter {

    public SignTaskAdapter(Context context, List mDatas, int layoutID, ListItemClickHelp listItemClickhelp) {
        super(context, mDatas, layoutID, listItemClickhelp);
    }

    @Override
    protected void bindData(BaseViewHolder holder, Object data, final int position) {
        final TaskList.RowsBean taskList = (TaskList.RowsBean) data;
        TextView taskTitle = (TextView) holder.getView(R.id.item_sign_task_title);
        TextView taskDetail = (TextView) holder.getView(R.id.item_sign_task_detail);
        TextView taskSign = (TextView) holder.getView(R.id.item_sign_task_sign);
        RelativeLayout taskSign_Bg = (RelativeLayout) holder.getView(R.id.item_sign_task_sign_bg);


        if (taskList.getNAME() != null){
            taskTitle.setText(taskList.getNAME());
        }
        // Type "1001" is the daily sign-in; every other type is treated as an ordinary task. In
        // both branches STATUS "0" means not yet done and shows the action label. Any other status
        // shows the view-points label on the already-signed background.
        if (taskList.getTYPE().equals("1001")){
            if (taskList.getSTATUS().equals("0")) {
                taskSign.setText("签到");
                taskSign.setBackgroundResource(R.drawable.biankuang_ju_yuanjiao);
            } else {
                taskSign.setText("查看积分");
                taskSign.setBackgroundResource(R.drawable.biankuang_lan_yuanjiao_already_sign);
            }

            // When INTEGRAL is null the detail text is not set, so the detail view keeps whatever
            // text it had.
            if (taskList.getINTEGRAL() != null){
                taskDetail.setText("今日签到可获得" + taskList.getINTEGRAL() + "积分");
            }
        }else {
            if (taskList.getSTATUS().equals("0")) {
                taskSign.setText("做任务");
                taskSign.setBackgroundResource(R.drawable.biankuang_ju_yuanjiao);
            } else {
                taskSign.setText("查看积分");
                taskSign.setBackgroundResource(R.drawable.biankuang_lan_yuanjiao_already_sign);
            }
            if (taskList.getINTEGRAL() != null){
                taskDetail.setText("任务可获得" + taskList.getINTEGRAL() + "积分");
            }
        }

        // Click wiring goes through the base adapter's clickBtn on the background layout, not on
        // taskSign itself. It passes the position, that layout's view id and the task type.
        clickBtn(taskSign_Bg, position, taskSign_Bg.getId(), taskList.getTYPE());

    }
}
