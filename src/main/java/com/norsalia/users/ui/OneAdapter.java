/*
 * A multi-type RecyclerView adapter that holds untyped items and an ordered list of OneTemplate
 * objects. For each position, getItemViewType asks the templates in registration order which one
 * matches the item, and uses that template's index as the view type. onCreateViewHolder then asks
 * the same template for a holder. In the optional endless mode the reported count is
 * Integer.MAX_VALUE and positions wrap onto the data with a modulo.
 */
package com.norsalia.users.ui;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class OneAdapter extends RecyclerView.Adapter<OneViewHolder> {

    protected final List<Object> mData = new ArrayList<>();

    /**
     * Order matters: the first template whose isMatch returns true wins, and its index becomes the
     * view type.
     */
    protected final List<OneTemplate> mTemplates = new ArrayList<>();

    /**
     * When true, the list repeats endlessly.
     */
    private boolean isMaxInteger = false;

    public OneAdapter() {
    }

    public OneAdapter(boolean isMaxInteger) {
        this.isMaxInteger = isMaxInteger;
    }

    public OneAdapter register(OneTemplate template) {
        mTemplates.add(template);
        return this;
    }

    /**
     * The list is copied into mData; the caller must still call a notify method itself. Returns
     * this adapter, so the call can end a chain.
     */
    public OneAdapter setData(List<?> list) {
        mData.clear();
        mData.addAll(list);
        return this;
    }

    /**
     * Appends without clearing and without notifying, so the caller must notify the RecyclerView.
     */
    public void addData(List<?> list) {
        mData.addAll(list);
    }

    /**
     * Returns the live backing list, not a copy, so edits through it change what the adapter
     * shows.
     */
    public List<Object> getData() {
        return mData;
    }

    @Override
    public int getItemViewType(int position) {
        if (isMaxInteger) {
            // For example, with 3 items, position 7 maps to item 1. The wrapped position is also
            // what isMatch and bindView receive.
            position %= mData.size();
        }
        Object item = mData.get(position);
        for (int i = 0; i < mTemplates.size(); i++) {
            if (mTemplates.get(i).isMatch(position, item)) {
                return i;
            }
        }
        // Falls back to the first template when nothing matches, so at least one template must be
        // registered or onCreateViewHolder fails.
        return 0;
    }

    @Override
    public OneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the template index chosen above.
        return mTemplates.get(viewType).getViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(OneViewHolder viewHolder, int position) {
        if (isMaxInteger) {
            position %= mData.size();
        }
        viewHolder.bindView(position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        // endless mode only makes sense when there is data to repeat
        return isMaxInteger && !mData.isEmpty() ? Integer.MAX_VALUE : mData.size();
    }
}
