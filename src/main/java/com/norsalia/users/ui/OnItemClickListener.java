/*
 * A callback contract for taps and long presses on a typed list item at a position.
 */
package com.norsalia.users.ui;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T o, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T o, int position);
}
