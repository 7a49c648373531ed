/*
 * Wraps a toolbar activity around a pull-to-refresh list that subclasses fill by supplying a row
 * view holder and a getData loader. When a subclass calls setContentView, the views are bound and
 * init runs. init installs the layout manager and builds the single adapter through getAdapter,
 * which asks getViewHolder for rows. Pull-to-refresh, load-more and tapping the error footer all
 * end in getData, so the subclass alone decides whether to replace or append rows.
 */
package com.drareza.app.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareza.app.R;
import com.drareza.app.utils.ProductDecoration;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public abstract class BaseToolBarListActivity<T> extends BaseToolBarActivity implements
        RecyclerArrayAdapter.OnMoreListener, SwipeRefreshLayout.OnRefreshListener {

    public int page = 1;
    /**
     * Holds the one adapter built lazily by getAdapter. It is non-null only after setContentView
     * has run init.
     */
    public RecyclerArrayAdapter<T> recyclerArrayAdapter;

    @BindView(R.id.rv_main)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.loading)
    ImageView loading;
    /**
     * Bound optionally, so it stays null when the layout has no noData view.
     */
    @Nullable
    @BindView(R.id.noData)
    TextView prompt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binding and init happen here rather than in onCreate so they run as soon as a subclass sets
     * its layout. The layout must contain rv_main, or init fails on a null view.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        easyRecyclerView = findViewById(R.id.rv_main);
        init();
    }

    /**
     * Subclasses may override this. init calls it twice, and each call returns a fresh instance.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    private void init() {
        //初始化EasyRecyclerView
        easyRecyclerView.setRefreshingColorResources(R.color.pink4);
        easyRecyclerView.setLayoutManager(getLayoutManager());
        // getAdapter stores what it creates in the field, so this local and recyclerArrayAdapter
        // are the same object.
        RecyclerArrayAdapter<T> recyclerArrayAdapter = getAdapter();
        easyRecyclerView.setAdapterWithProgress(recyclerArrayAdapter);
        // Tests the type of a second, fresh manager, so the decoration is added only when the
        // override returns a GridLayoutManager.
        if (getLayoutManager() instanceof GridLayoutManager) {
            easyRecyclerView.addItemDecoration(new ProductDecoration());
        }
        recyclerArrayAdapter.setNoMore(R.layout.view_nomore);
        // When the error footer appears, resumeMore is called on the adapter. Tapping the footer
        // goes through onMoreShow to getData and retries the load.
        recyclerArrayAdapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                recyclerArrayAdapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                onMoreShow();
            }
        });
        easyRecyclerView.setRefreshListener(this);
    }

    /**
     * Creates the adapter on the first call and returns the same instance on later calls. Row view
     * holders come from the subclass's getViewHolder.
     */
    RecyclerArrayAdapter<T> getAdapter() {
        if (recyclerArrayAdapter == null) {
            recyclerArrayAdapter = new RecyclerArrayAdapter<T>(this) {
                @Override
                public BaseViewHolder<T> OnCreateViewHolder(ViewGroup parent, int viewType) {
                    return getViewHolder(parent);
                }

                @Override
                public void onAttachedToRecyclerView(RecyclerView recyclerView) {
                    super.onAttachedToRecyclerView(recyclerView);
                    if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                        ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                // Only the position equal to the item count takes 3 spans; every
                                // other position takes 1. With 10 items, position 10 spans 3
                                // columns and positions 0 to 9 span 1 each.
                                if (position == getCount()) {
                                    return 3;
                                } else {
                                    return 1;
                                }
                            }
                        });
                    }
                }
            };
        }
        return recyclerArrayAdapter;
    }

    abstract BaseViewHolder<T> getViewHolder(ViewGroup parent);

    @Override
    public void onRefresh() {
        // Refresh and load-more both reload through getData, so a subclass that replaces its list
        // on each load shows one page only.
        getData();
    }

    @Override
    public void onMoreShow() {
        getData();
    }

    @Override
    public void onMoreClick() {

    }

    abstract void getData();
}
