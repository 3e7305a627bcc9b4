/*
 * Starts a goods search from typed text, from a fixed set of hot keywords or from a stored history
 * of earlier searches. Every path opens SearchGoodsBuyActivity with the keyword in the "keyWord"
 * extra and then finishes this screen. Typed searches are first saved through the SearchDao. The
 * history list is filled from that same DAO when the screen is created, so saved entries appear on
 * the next visit.
 */
package wb.welfarebuy.com.wb.wbnet.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.utils.DBSearchHistory;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.InputMonitor;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.InputTypeEditText;
import wb.welfarebuy.com.wb.wbmethods.widget.gridview.NoScrollGridView;
import wb.welfarebuy.com.wb.wbmethods.widget.listview.NoScrollListview;
import wb.welfarebuy.com.wb.wbnet.adapter.HistorySearchAdapter;
import wb.welfarebuy.com.wb.wbnet.adapter.HotSearchAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.config.Model;
import wb.welfarebuy.com.wb.wbnet.entity.user.Search;
import wb.welfarebuy.com.wb.wbnet.entity.user.SearchDao;

public class GoodsHistorySearchActivity extends WBBaseActivity implements ListItemClickHelp {
@Bind(R.id.search_history_back)
TextView searchHistoryBack;
@Bind(R.id.search_history_btn)
TextView searchHistoryBtn;
@Bind(R.id.search_history_edittext)
InputTypeEditText searchHistoryEdittext;
@Bind(R.id.search_hot_history_gridview)
NoScrollGridView searchHotHistoryGridview;
@Bind(R.id.search_user_history_listview)
NoScrollListview searchUserHistoryListview;
@Bind(R.id.search_user_history_clear)
TextView searchUserHistoryClear;
View view = null;
List<Search> searchlist=new ArrayList<>();
    SearchDao searchDao = DBSearchHistory.getInstance(mContext);

@Override
public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    // ButterKnife.bind must follow setContentView, because it resolves the ids from the content
    // just set.
    view = LayoutInflater.from(this).inflate(R.layout.activity_search_history,null) ;
    setContentView(view);
    ButterKnife.bind(this);
    inView();
}

    private void inView() {
        searchEdittextMonitor();
        // Hot keywords come from the Model.hotSearch array, and a grid position indexes that same
        // array, so the tapped item and the keyword match.
        searchHotHistoryGridview.setAdapter(new HotSearchAdapter(mContext,R.layout.hot_search_item,Model.hotSearch));
        searchHotHistoryGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, SearchGoodsBuyActivity.class);
                intent.putExtra("keyWord", Model.hotSearch[position]);
                startActivity(intent);
                finish();
            }
        });
        searchHistory();
    }
    private void searchHistory() {


        // The listener reads searchlist, the same list object the adapter is given below, so row
        // position and stored entry agree.
        searchUserHistoryListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, SearchGoodsBuyActivity.class);
                intent.putExtra("keyWord", searchlist.get(position).getName());
                startActivity(intent);
                finish();
            }
        });
        try {
            // On a non-null result the list is refilled and made visible again, which also undoes
            // an earlier hide by the clear view. A database error is printed and leaves the list
            // without an adapter.
            List<Search> list=searchDao.loadAll();
            if(list!=null){
                searchlist.clear();
                searchlist.addAll(list);
                searchUserHistoryListview.setVisibility(View.VISIBLE);
                searchUserHistoryListview.setAdapter(new HistorySearchAdapter(mContext,R.layout.history_search_item,searchlist,this));
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void searchEdittextMonitor() {

        InputMonitor input = new InputMonitor() {

            @Override
            protected void inMonitor() {
                // The search button background follows the field: one drawable while it is empty
                // (length below 1), the other once it holds any character.
                if (searchHistoryEdittext.length() < 1) {
                    searchHistoryBtn.setBackgroundResource(R.drawable.yuanjiao_hui_yuan);
                } else {

                    searchHistoryBtn.setBackgroundResource(R.drawable.yuanjiao_huang_yuan);
                }

            }
        };
        input.in(searchHistoryEdittext);
    }

@OnClick({R.id.search_history_back, R.id.search_history_btn, R.id.search_user_history_clear})
public void onClick(View view) {
    switch (view.getId()) {
        case R.id.search_history_back://返回
            finish();
            break;
        case R.id.search_history_btn://搜索
            // Empty input only shows a toast and stays on this screen.
            if(StringUtils.isEmpty(searchHistoryEdittext.getText().toString())){
                Toast.makeText(getApplicationContext(),"请输入搜索内容",Toast.LENGTH_SHORT).show();
            }else{
                try {
                    Search search=new Search();
                    String searchName =searchHistoryEdittext.getText().toString();
                    search.setName(searchName);
                    // Each saved entry gets count 1; a save error is printed and the search still
                    // opens.
                    search.setNum(1);
                    searchDao.insertOrReplace(search);
                }catch (Exception e){
                    e.printStackTrace();
                }

                Intent intent = new Intent(mContext, SearchGoodsBuyActivity.class);
                intent.putExtra("keyWord", searchHistoryEdittext.getText().toString());
                startActivity(intent);
                finish();
            }
            break;
        case R.id.search_user_history_clear://隐藏搜索历史列表
            // This only hides the list; no stored search is deleted here, and the list reappears
            // the next time this screen is created.
            searchUserHistoryListview.setVisibility(View.GONE);
            break;
    }
}

/**
 * Callback from ListItemClickHelp, which this activity hands to HistorySearchAdapter. It does
 * nothing, so row taps are handled only by the list's item listener.
 */
@Override
public void OnClick(View convertView, int position, int which, String itemData) {
}
}
