/*
 * Decides whether it handles an item and supplies its holder.
 */
package com.norsalia.users.ui;

import android.view.ViewGroup;

public interface OneTemplate {

    boolean isMatch(int position, Object data);

    OneViewHolder getViewHolder(ViewGroup parent);
 
}
