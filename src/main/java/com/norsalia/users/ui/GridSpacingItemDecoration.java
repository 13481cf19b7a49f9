package com.norsalia.users.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing (in pixels) between the cells of a grid of spanCount columns. With includeEdge the
 * same spacing also runs around the outside of the grid; without it only between cells.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // The column comes straight from the position, so every item must take one span.
        int column = position % spanCount;
        // Each cell gives up part of the spacing on each side so that all cells keep one width.
        if (includeEdge) {
            // With spacing 12 and 3 columns, the left/right offsets are 12/4, 8/8 and 4/12. Each
            // cell loses 16, each inner gap is 12, and each outer edge is 12.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets space above. Every row gets space below, which is also the
            // gap to the next row.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
