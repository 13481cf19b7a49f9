/*
 * RecyclerView holder that finds child views by id on first request and caches them in a
 * SparseArray, so later getView calls skip findViewById. Each result is cast unchecked to the type
 * the caller expects.
 */
package com.norsalia.users.adapters;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class SuperViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views = new SparseArray<View>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if(view == null) {
            view = itemView.findViewById(viewId);

            views.put(viewId, view);
        }
        return (T) view;
    }

}
