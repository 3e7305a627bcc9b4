// Stand-in for Android-RecyclerViewWithFooter (com.cjj.loadmore): a RecyclerView (vertical list by
// default) whose adapter gets one footer row. setLoad() shows "loading" and calls the load-more
// listener once the footer scrolls into view; setEnd() shows "no more" instead; with neither called
// there is no footer. The footer spans a whole row in a grid.
package com.cjj.loadmore;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

public class RecyclerViewWithFooter extends RecyclerView {

    private static final int STATE_NONE = 0;
    private static final int STATE_LOAD = 1;
    private static final int STATE_END = 2;
    private static final int FOOTER_TYPE = Integer.MIN_VALUE + 4021;

    private int state = STATE_NONE;
    private CharSequence footerText;
    private boolean loading;
    private int countAtLoad;
    private OnLoadMoreListener onLoadMoreListener;
    private FooterAdapter footerAdapter;

    public RecyclerViewWithFooter(Context context) {
        this(context, null);
    }

    public RecyclerViewWithFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewWithFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
        loading = false;
    }

    /** More pages follow: show "loading" and ask for the next page when the footer shows. */
    public void setLoad() {
        setState(STATE_LOAD, "正在加载...");
    }

    /** No more pages: the footer shows "no more". */
    public void setEnd() {
        setState(STATE_END, "没有更多了");
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (footerAdapter != null && footerAdapter.inner != adapter) {
            footerAdapter.inner.unregisterAdapterDataObserver(footerAdapter.observer);
            footerAdapter = null;
        }
        if (adapter != null && footerAdapter == null) {
            footerAdapter = new FooterAdapter(adapter);
        }
        loading = false;
        super.setAdapter(footerAdapter);
        spanFooter();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        spanFooter();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        checkLoadMore();
    }

    private void setState(int newState, CharSequence text) {
        state = newState;
        footerText = text;
        loading = false;
        if (footerAdapter == null) {
            return;
        }
        Runnable notify = new Runnable() {
            @Override
            public void run() {
                // A whole-set change: right after setAdapter an item change would start a predictive
                // layout that still counts the old adapter's rows (a crash when a reload has fewer).
                footerAdapter.notifyDataSetChanged();
                checkLoadMore();
            }
        };
        if (isComputingLayout()) {
            post(notify);
        } else {
            notify.run();
        }
    }

    private void checkLoadMore() {
        if (state != STATE_LOAD || loading || onLoadMoreListener == null || footerAdapter == null) {
            return;
        }
        if (findViewHolderForAdapterPosition(footerAdapter.getItemCount() - 1) == null) {
            return;
        }
        loading = true;
        countAtLoad = footerAdapter.inner.getItemCount();
        post(new Runnable() {
            @Override
            public void run() {
                onLoadMoreListener.onLoadMore();
            }
        });
    }

    private void spanFooter() {
        if (!(getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
        final GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
        if (previous instanceof FooterSpan) {
            return;
        }
        grid.setSpanSizeLookup(new FooterSpan() {
            @Override
            public int getSpanSize(int position) {
                boolean footer = footerAdapter != null && footerAdapter.getItemViewType(position) == FOOTER_TYPE;
                return footer ? grid.getSpanCount() : previous.getSpanSize(position);
            }
        });
    }

    private abstract static class FooterSpan extends GridLayoutManager.SpanSizeLookup {
    }

    private static class FooterHolder extends ViewHolder {
        final ProgressBar progress;
        final TextView text;

        FooterHolder(LinearLayout view, ProgressBar progress, TextView text) {
            super(view);
            this.progress = progress;
            this.text = text;
        }
    }

    /** The caller's adapter plus the footer row at the end (when a footer state is set). */
    private class FooterAdapter extends Adapter<ViewHolder> {

        final Adapter inner;
        final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                pageArrived();
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start, count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start, count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                pageArrived();
                notifyItemRangeInserted(start, count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start, count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        };

        FooterAdapter(Adapter inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(observer);
        }

        /** A load-more answer has come once the list size changed. */
        void pageArrived() {
            if (inner.getItemCount() != countAtLoad) {
                loading = false;
            }
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + (state == STATE_NONE ? 0 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            return position < inner.getItemCount() ? inner.getItemViewType(position) : FOOTER_TYPE;
        }

        @Override
        public long getItemId(int position) {
            return position < inner.getItemCount() ? inner.getItemId(position) : Long.MIN_VALUE;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType != FOOTER_TYPE) {
                return inner.onCreateViewHolder(parent, viewType);
            }
            Context context = parent.getContext();
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            LinearLayout view = new LinearLayout(context);
            view.setGravity(Gravity.CENTER);
            view.setPadding(pad, pad, pad, pad);
            view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setPadding(pad, 0, pad, 0);
            view.addView(progress);
            view.addView(text);
            return new FooterHolder(view, progress, text);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (holder instanceof FooterHolder) {
                FooterHolder footer = (FooterHolder) holder;
                footer.progress.setVisibility(state == STATE_LOAD ? VISIBLE : GONE);
                footer.text.setText(footerText);
            } else {
                inner.onBindViewHolder(holder, position);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (holder instanceof FooterHolder || payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                inner.onBindViewHolder(holder, position, payloads);
            }
        }
    }
}
