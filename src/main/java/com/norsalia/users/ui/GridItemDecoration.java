/*
 * Works out each cell's offsets from its adapter position and the grid's span count, so the layout
 * manager reserves the gaps when it measures each child.
 */
package com.norsalia.users.ui;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gap of space pixels between the cells of a GridLayoutManager grid, none on its outer edges.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public GridItemDecoration(Context context, int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // A view being removed has no adapter position, and without a GridLayoutManager there is
        // no span count, so neither gets a gap.
        if (position == RecyclerView.NO_POSITION || !(layoutManager instanceof GridLayoutManager)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        int column = position % spanCount;
        // With space 12 and 3 spans, the columns get left/right offsets of 0/8, 4/4 and 8/0, so
        // each cell gives up 8 pixels and neighbours add up to 12.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.top = position >= spanCount ? space : 0;
        outRect.bottom = 0;
    }
}
