/*
 * Connects a JzShopPingjiaAdapter.MyViewHolder to its item view. The constructor looks up the
 * required nickname_tv and icon_iv views and sends taps on either one to target.onUserClick
 * through debounced listeners. unbind undoes this once, removing both listeners and dropping the
 * view and target references. A second unbind call throws IllegalStateException because target is
 * then null.
 */
package com.norsalia.users.adapters.Jiazheng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class JzShopPingjiaAdapter$MyViewHolder_ViewBinding<T extends JzShopPingjiaAdapter.MyViewHolder> implements Unbinder {
    protected T target;
    private View viewIconIv;
    private View viewNicknameTv;

    @UiThread
    public JzShopPingjiaAdapter$MyViewHolder_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredView raises an error when the id is absent, and the description string names
        // the method that needed the view.
        View view = Utils.findRequiredView(source, R.id.nickname_tv, "method 'onUserClick'");
        this.viewNicknameTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onUserClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_iv, "method 'onUserClick'");
        this.viewIconIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onUserClick(v);
            }
        });
    }

    @CallSuper
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.viewNicknameTv.setOnClickListener(null);
        this.viewNicknameTv = null;
        this.viewIconIv.setOnClickListener(null);
        this.viewIconIv = null;
        this.target = null;
    }
}
