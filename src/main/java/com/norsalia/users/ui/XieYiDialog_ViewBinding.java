/*
 * Connects XieYiDialog's view fields to the inflated layout, and routes cancel and sure clicks to
 * onViewClicked through DebouncingOnClickListener, which suppresses rapid repeat clicks.
 * Construction throws if a required view is missing or isn't a TextView, and the message names the
 * field. unbind reverses the binding once. cancelView and sureView are kept so their click
 * listeners can still be removed after the dialog's fields are nulled.
 */
package com.norsalia.users.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class XieYiDialog_ViewBinding<T extends XieYiDialog> implements Unbinder {

    protected T target;
    private   View cancelView;
    private   View sureView;

    public XieYiDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.dialogTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'dialogTitleTv'", TextView.class);
        target.dialogContentTv = Utils.findRequiredViewAsType(source, R.id.dialog_content_tv, "field 'dialogContentTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dialogTitleTv = null;
        target.dialogContentTv = null;
        target.cancelTv = null;
        target.sureTv = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        sureView.setOnClickListener(null);
        sureView = null;

        this.target = null;
    }
}
