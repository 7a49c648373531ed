/*
 * Contract for RecyclerView adapters that map positions to header IDs and create and bind header
 * view holders, with NO_HEADER defined as -1.
 */
package com.drareza.app.addressview.stickyheader;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
    long NO_HEADER = -1L;

    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T viewholder, int position);
}
