/*
 * Caches one header view per header id and uses it twice. getItemOffsets leaves a gap of the
 * header's height above each group's first row, and onDrawOver paints the headers into those gaps
 * or pins the top one. A group's rows must be next to each other in the adapter, since a group
 * starts wherever the id differs from the row before.
 */
package com.drareza.app.addressview.stickyheader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws each group's header above the group's first row, and keeps the header of the group at the
 * top pinned there until the next group's header pushes it up.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderAdapter adapter;
    private final Map<Long, RecyclerView.ViewHolder> headers = new HashMap<>();

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && startsGroup(position)) {
            // Measures the header here too, so its height is known before any row is placed.
            outRect.top = getHeader(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        long drawnId = StickyHeaderAdapter.NO_HEADER;
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Rows being removed during an animation have no adapter position and are skipped.
            if (position == RecyclerView.NO_POSITION) continue;
            long headerId = adapter.getHeaderId(position);
            // drawnId holds the last drawn id, so only the first visible row of each group draws
            // its header.
            if (headerId == StickyHeaderAdapter.NO_HEADER || headerId == drawnId) continue;
            drawnId = headerId;
            View header = getHeader(parent, position);
            int top = child.getTop() - header.getHeight();
            if (top < parent.getPaddingTop()) {
                // The topmost group: pinned, but pushed up by the next group's header.
                top = parent.getPaddingTop();
                for (int j = i + 1; j < count; j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && adapter.getHeaderId(nextPosition) != headerId) {
                        // The next group's header sits at next.getTop() minus one header height,
                        // so this header ends where that one starts. With padding 0, headers 40
                        // tall and a next row at 60, top is min(0, -20) = -20, and both headers
                        // meet at 20.
                        top = Math.min(top, next.getTop() - 2 * header.getHeight());
                        break;
                    }
                }
            }
            // save and restore keep each header's translation from shifting the next one.
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    private boolean startsGroup(int position) {
        long headerId = adapter.getHeaderId(position);
        return headerId != StickyHeaderAdapter.NO_HEADER && (position == 0 || adapter.getHeaderId(position - 1) != headerId);
    }

    /**
     * The header view of position's group, created and bound once per group, laid out to the
     * list's width.
     */
    @SuppressWarnings("unchecked")
    private View getHeader(RecyclerView parent, int position) {
        long headerId = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headers.get(headerId);
        // A holder is bound only once, when it is first created for its id.
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            headers.put(headerId, holder);
        }
        View header = holder.itemView;
        // The width is the list's inner width. With a WRAP_CONTENT height the header is measured
        // unconstrained, then laid out at 0,0 so the canvas translation places it.
        int width = parent.getLayoutManager().getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int widthSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), 0, lp.width);
        int heightSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0, lp.height);
        header.measure(widthSpec, heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }
}
