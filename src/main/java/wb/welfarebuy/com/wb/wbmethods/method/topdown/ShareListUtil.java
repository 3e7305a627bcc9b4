package wb.welfarebuy.com.wb.wbmethods.method.topdown;

import android.content.Context;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.cjj.loadmore.OnLoadMoreListener;
import com.cjj.loadmore.RecyclerViewWithFooter;

import java.util.List;

/**
 * 分页列表：下拉刷新请求第1页，滑到底部请求下一页，没有更多时底部显示结束
 */
public abstract class ShareListUtil {

    /**
     * 请求第page页的数据
     */
    protected abstract void getUpLoad(int page);

    /**
     * 一页数据返回后调用（调用前allList已按页码清空或追加了本页数据）
     *
     * @param page          当前页码
     * @param pageSize      每页条数
     * @param total         总条数
     * @param allList       已加载的全部数据
     * @param newPage       本页数据
     * @param adapter       基于allList的Adapter
     * @param recyclerView  列表
     * @param refreshLayout 下拉刷新布局，可为null
     */
    public void getData(final int page, int pageSize, int total, List allList, List newPage, RecyclerView.Adapter adapter,
                        Context context, RecyclerViewWithFooter recyclerView, MaterialRefreshLayout refreshLayout) {
        // Later pages keep the scroll position while the adapter over the grown list is attached.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        Parcelable scrollState = page > 1 && layoutManager != null ? layoutManager.onSaveInstanceState() : null;
        recyclerView.setAdapter(adapter);
        if (scrollState != null) {
            layoutManager.onRestoreInstanceState(scrollState);
        }

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getUpLoad(page + 1);
            }
        });
        if (allList.size() < total && newPage != null && newPage.size() >= pageSize) {
            recyclerView.setLoad();
        } else {
            recyclerView.setEnd();
        }

        if (refreshLayout != null) {
            refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
                @Override
                public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                    getUpLoad(1);
                }
            });
            refreshLayout.finishRefresh();
        }
    }
}
