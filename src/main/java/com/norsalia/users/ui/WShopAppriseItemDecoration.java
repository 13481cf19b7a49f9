/*
 * Adds bottom spacing under RecyclerView rows: none under the last row, one pixel under the first
 * row, and 10dp from Tools.dp2px under every other row.
 */
package com.norsalia.users.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norsalia.users.tools.Tools;

public class WShopAppriseItemDecoration extends RecyclerView.ItemDecoration
{
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // Index of the last item. With a single item, position 0 matches this test first and gets
        // no gap.
        int itemCount = state.getItemCount() - 1;
        int pos = parent.getChildLayoutPosition(view);
        // A view without a layout position reports -1, and its offsets are left untouched.
        if (pos < 0)
        {
            return;
        }
        if (pos == itemCount)
        {
            outRect.set(0, 0, 0, 0);
        }
        else if (pos == 0)
        {
            outRect.set(0, 0, 0, 1);
        }
        else
        {
            outRect.set(0, 0, 0, Tools.dp2px(parent.getContext() ,10.0F));
        }
    }
}
