/*
 * Splits the gap between grid columns so that every cell gets the same total horizontal inset and
 * neighbouring cells sit space apart. Rows after the first get space above them.
 */
package com.example.hegangresident.util.recyclerview;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格单元之间等宽的间距：列与列、行与行之间都是 space，四周不留。
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpacingItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A layout manager that is not a grid counts as one column, so left and right stay 0 and
        // only the top spacing applies.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int column = position % spanCount;
        // With 3 columns and space 30: column 0 gets 0 left and 20 right, column 1 gets 10 and 10,
        // and column 2 gets 20 and 0. Each gap is then 30 and each cell loses 20.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.top = position >= spanCount ? space : 0;
    }
}
