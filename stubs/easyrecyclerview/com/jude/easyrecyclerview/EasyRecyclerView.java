// Stand-in for EasyRecyclerView (com.jude:easyrecyclerview): a RecyclerView inside a pull-to-refresh
// frame, with a progress spinner shown over it until the adapter first reports its data.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class EasyRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final ProgressBar progressView;

    /** Any change of the adapter's data ends a refresh and replaces the progress spinner by the list. */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            showList();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            showList();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            showList();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            showList();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            showList();
        }
    };

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        // The attributes EasyRecyclerView reads from the layout, such as its empty, progress and
        // error layouts, are ignored here.
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        // Pulling does nothing until a refresh listener is set.
        refreshLayout.setEnabled(false);
        recyclerView = new RecyclerView(context);
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressView = new ProgressBar(context);
        progressView.setVisibility(GONE);
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(dataObserver);
        showList();
    }

    /** Shows the progress spinner instead of the list until the adapter's data first changes. */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        setAdapter(adapter);
        recyclerView.setVisibility(INVISIBLE);
        progressView.setVisibility(VISIBLE);
    }

    public void setRefreshingColorResources(int... colorRes) {
        refreshLayout.setColorSchemeResources(colorRes);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setEnabled(true);
        refreshLayout.setOnRefreshListener(listener);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.addItemDecoration(itemDecoration);
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    /**
     * The list shows even when the adapter has no rows; EasyRecyclerView shows its empty view
     * instead when one is set.
     */
    private void showList() {
        refreshLayout.setRefreshing(false);
        progressView.setVisibility(GONE);
        recyclerView.setVisibility(VISIBLE);
    }
}
