package com.norsalia.users.ui;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a list or grid, in pixels: horizontal between the cells of one row, vertical between
 * rows, and left, top, right, bottom around the whole list.
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public CommonItemDecoration(int horizontal, int vertical, int left, int top, int right, int bottom) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position gets no spacing.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int itemCount = state.getItemCount();
        // Layouts other than a grid count as one column, giving each cell just left and right.
        int spanCount = 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        // Taken from the position alone, so every item is assumed to fill exactly one span.
        int column = position % spanCount;
        int row = position / spanCount;
        // E.g. 7 items in 3 columns give rows 0 to 2, with row 2 last.
        int lastRow = (itemCount - 1) / spanCount;

        // The outer edges and the gaps between cells are shared out so that every cell of a row
        // keeps the same width.
        int cellShare = (left + right + (spanCount - 1) * horizontal) / spanCount;
        // E.g. 3 columns, left = right = 0, horizontal 30: share 20; cells get 0/20, 10/10, 20/0,
        // so each gap is 30.
        outRect.left = left + column * (horizontal - cellShare);
        outRect.right = cellShare - outRect.left;
        outRect.top = row == 0 ? top : vertical;
        outRect.bottom = row == lastRow ? bottom : 0;
    }
}
