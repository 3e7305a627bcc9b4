// Stand-in for Android-RecyclerViewWithFooter (com.cjj.loadmore): asked for the next page.
package com.cjj.loadmore;

public interface OnLoadMoreListener {
    void onLoadMore();
}
