/*
 * Generic RecyclerView adapter that inflates one fixed layout for every row and passes each row's
 * holder, item and position to a subclass's bindData. clickBtn wires a view so that taps go to the
 * ListItemClickHelp callback given at construction, together with the caller's index, id and item
 * string.
 */
package wb.welfarebuy.com.wb.wbmethods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;

public abstract class BaseRecyclerViewAdapter2<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private List<T> datas;
    private int layoutId;
    private LayoutInflater inflater;
    public Context mcontext;
    public ListItemClickHelp listItemClickHelp;

    public BaseRecyclerViewAdapter2(Context context, List<T> datas, int layoutId, ListItemClickHelp listItemClickhelp) {
        mcontext = context;
        this.datas = datas;
        this.layoutId = layoutId;
        inflater = LayoutInflater.from(context);
        this.listItemClickHelp = listItemClickhelp;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView adds the row itself, while the layout params
        // still come from parent.
        return new BaseViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindData(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : (datas.size() / 2);
    }

    protected abstract void bindData(BaseViewHolder holder, T data, int positon);

    /**
     * The listener captures the values passed now, so a recycled holder must call this again
     * during binding to replace stale index, id and item data.
     */
    public void clickBtn(View btn, final int index, final int id, final String itemData) {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listItemClickHelp.OnClick(v, index, id, itemData);
            }
        });
    }
}
