/*
 * A RecyclerView holder base that OneAdapter binds through an unchecked cast to the item type D.
 * Subclasses do view setup in init and fill views in bindViewCasted.
 */
package com.norsalia.users.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class OneViewHolder<D> extends RecyclerView.ViewHolder {

    public OneViewHolder(View itemView) {
        super(itemView);
        // init runs inside the superclass constructor, before the subclass's own field
        // initializers, so values assigned there can be overwritten by those initializers.
        init();
    }

    public OneViewHolder(ViewGroup parent, int layoutId) {
        // Inflates against the parent for layout params without attaching, as RecyclerView
        // requires.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        init();
    }

    protected void init() {
    }

    void bindView(int position, Object data) {
        // The unchecked cast fails only when bindViewCasted uses data of the wrong type, so a
        // template must pair each holder with items of its D type.
        bindViewCasted(position, (D) data);
    }

    protected abstract void bindViewCasted(int position, D data);
    
}
