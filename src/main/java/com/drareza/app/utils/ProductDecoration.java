/*
 * Adds a 15dp gap above every RecyclerView item except the first three adapter positions.
 */
package com.drareza.app.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ProductDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // Positions 0 to 2 get no offset, and neither does a view with NO_POSITION (-1).
        if (childAdapterPosition > 2) {
            outRect.top = ScreenUtils.dp2px(view.getContext(), 15f);
        }
    }
}
