// Stand-in for EasyRecyclerView's RecyclerArrayAdapter: a list-backed adapter with item click and
// long-click listeners and an optional "no more" footer below the data.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context context;
    private final List<T> data = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    /** Footer layout shown below the rows once there are any; 0 when unset. */
    private int noMoreLayout;

    public RecyclerArrayAdapter(Context context) {
        this.context = context;
    }

    public abstract BaseViewHolder<T> OnCreateViewHolder(ViewGroup parent, int viewType);

    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    public Context getContext() {
        return context;
    }

    public void add(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    /** Always notifies, so an empty page still counts as loaded. */
    public void addAll(Collection<? extends T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        if (data.remove(item)) {
            notifyDataSetChanged();
        }
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public List<T> getAllData() {
        return data;
    }

    /** Number of data rows, the footer left out. */
    public int getCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    public void setNoMore(@LayoutRes int layout) {
        noMoreLayout = layout;
        notifyDataSetChanged();
    }

    /**
     * Footer for a failed page load. Nothing in the app reports a failed load, so this layout is
     * never due and is not kept.
     */
    public void setError(@LayoutRes int layout, OnErrorListener listener) {
    }

    /** Leaves the error footer; with no failed load ever reported there is nothing to leave. */
    public void resumeMore() {
    }

    private boolean hasFooter() {
        return noMoreLayout != 0 && !data.isEmpty();
    }

    @Override
    public int getItemCount() {
        return data.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer's view type is its layout id; data rows are type 0.
        return position < data.size() ? 0 : noMoreLayout;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 0 && viewType == noMoreLayout) {
            return new BaseViewHolder<T>(parent, noMoreLayout);
        }
        BaseViewHolder<T> holder = OnCreateViewHolder(parent, viewType);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) itemClickListener.onItemClick(position);
            });
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                int position = holder.getAdapterPosition();
                return position != RecyclerView.NO_POSITION && itemLongClickListener.onItemLongClick(position);
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < data.size()) {
            OnBindViewHolder(holder, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }

    /**
     * No method here takes this listener; EasyRecyclerView's setMore does, to load further pages.
     */
    public interface OnMoreListener {
        void onMoreShow();

        void onMoreClick();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }
}
