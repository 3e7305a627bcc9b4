/*
 * Search entry screen with a text box, a grid of hot keywords and a list of past keywords kept
 * through searchDao. Typed, hot and history searches all go through search, which stores a keyword
 * that is not yet in the list and opens the results screen with it. searchHistory reloads the list
 * from storage in onResume and after each deletion, so searchlist holds what loadAll last
 * returned. Deleting a single row is reported back through OnClick.
 */
package wb.welfarebuy.com.wb.wbnet.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.utils.DBSearchHistory;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.InputMonitor;
import wb.welfarebuy.com.wb.wbmethods.widget.gridview.NoScrollGridView;
import wb.welfarebuy.com.wb.wbmethods.widget.listview.NoScrollListview;
import wb.welfarebuy.com.wb.wbnet.adapter.HistorySearchAdapter;
import wb.welfarebuy.com.wb.wbnet.adapter.HotSearchAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.config.Model;
import wb.welfarebuy.com.wb.wbnet.entity.user.Search;
import wb.welfarebuy.com.wb.wbnet.entity.user.SearchDao;

/**
 * 商城搜索入口
 * Hot keywords (Model.hotSearch) and the local search history. A typed or tapped keyword opens
 * SearchDisplayActivity with "goodsName".
 */
public class SearchGoodsActivity extends WBBaseActivity implements ListItemClickHelp, View.OnClickListener {

    View view = null;
    private EditText searchEntryEdittext;
    private TextView searchEntryBtn;
    private NoScrollListview searchEntryHistoryListview;
    private TextView searchEntryHistoryClear;
    /**
     * In-memory copy of the stored history in loadAll's order. Row positions in the history list
     * index into it.
     */
    private List<Search> searchlist = new ArrayList<>();
    SearchDao searchDao = DBSearchHistory.getInstance(mContext);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.activity_search_goods_entry, null);
        setContentView(view);
        searchEntryEdittext = (EditText) view.findViewById(R.id.search_entry_edittext);
        searchEntryBtn = (TextView) view.findViewById(R.id.search_entry_btn);
        searchEntryHistoryListview = (NoScrollListview) view.findViewById(R.id.search_entry_history_listview);
        searchEntryHistoryClear = (TextView) view.findViewById(R.id.search_entry_history_clear);
        view.findViewById(R.id.search_entry_back).setOnClickListener(this);
        searchEntryBtn.setOnClickListener(this);
        searchEntryHistoryClear.setOnClickListener(this);
        inView();
    }

    private void inView() {
        // The button background switches between two drawables depending on whether the box holds
        // any text, each time InputMonitor calls inMonitor.
        InputMonitor input = new InputMonitor() {
            @Override
            protected void inMonitor() {
                if (searchEntryEdittext.length() < 1) {
                    searchEntryBtn.setBackgroundResource(R.drawable.yuanjiao_hui_yuan);
                } else {
                    searchEntryBtn.setBackgroundResource(R.drawable.yuanjiao_huang_yuan);
                }
            }
        };
        input.in(searchEntryEdittext);

        NoScrollGridView hotGridview = (NoScrollGridView) view.findViewById(R.id.search_entry_hot_gridview);
        hotGridview.setAdapter(new HotSearchAdapter(mContext, R.layout.hot_search_item, Model.hotSearch));
        hotGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes Model.hotSearch directly, the same array the adapter
                // shows.
                search(Model.hotSearch[position]);
            }
        });
        searchEntryHistoryListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps to searchlist because the adapter is built over that list.
                search(searchlist.get(position).getName());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Searches made from here add entries, so the list is read again on every return.
        searchHistory();
    }

    private void searchHistory() {
        try {
            // A null from loadAll counts as no history. Any storage exception leaves the screen as
            // it was and is only printed.
            List<Search> list = searchDao.loadAll();
            searchlist.clear();
            if (list != null) {
                searchlist.addAll(list);
            }
            // A new adapter is set on each reload instead of notifying the old one.
            searchEntryHistoryListview.setAdapter(new HistorySearchAdapter(mContext, R.layout.history_search_item, searchlist, this));
            // The clear-all link is shown only while there is history to clear.
            searchEntryHistoryClear.setVisibility(searchlist.isEmpty() ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录关键字并打开搜索结果
     */
    private void search(String keyWord) {
        try {
            boolean exists = false;
            // Duplicates are checked against the in-memory list with an exact string match. A
            // keyword that differs only in case counts as new.
            for (Search s : searchlist) {
                if (keyWord.equals(s.getName())) {
                    exists = true;
                }
            }
            if (!exists) {
                Search search = new Search();
                search.setName(keyWord);
                // Each new entry starts with num 1. A keyword already in the list is neither
                // stored again nor updated.
                search.setNum(1);
                searchDao.insertOrReplace(search);
            }
        } catch (Exception e) {
            // A storage failure does not stop the search.
            e.printStackTrace();
        }
        // The results screen opens even when storing the keyword failed.
        Intent intent = new Intent(mContext, SearchDisplayActivity.class);
        intent.putExtra("goodsName", keyWord);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_entry_back:
                finish();
                break;
            case R.id.search_entry_btn:
                // The text is trimmed, so a box holding only spaces is rejected by the empty
                // check.
                String keyWord = searchEntryEdittext.getText().toString().trim();
                if (StringUtils.isEmpty(keyWord)) {
                    Toast.makeText(getApplicationContext(), "请输入搜索内容", Toast.LENGTH_SHORT).show();
                } else {
                    search(keyWord);
                }
                break;
            case R.id.search_entry_history_clear://清空搜索历史
                try {
                    searchDao.deleteAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reloading after the delete empties the list and hides the clear-all link.
                searchHistory();
                break;
        }
    }

    /**
     * HistorySearchAdapter reports the tap on a row's clear icon here.
     */
    @Override
    public void OnClick(View convertView, int position, int which, String itemData) {
        // Taps at a position beyond the current list are ignored, as are ids other than the clear
        // icon.
        if (which == R.id.history_search_item_clear && position < searchlist.size()) {
            try {
                searchDao.delete(searchlist.get(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
            searchHistory();
        }
    }
}
