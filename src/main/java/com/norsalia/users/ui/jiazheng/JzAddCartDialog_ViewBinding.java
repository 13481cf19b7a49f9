/*
 * ButterKnife binding for JzAddCartDialog. The constructor looks up each annotated view in the
 * source view, assigns it to the target's fields, and routes taps on the add and buy views to the
 * target's onViewClicked. unbind reverses this by clearing every field and both click listeners,
 * so the views no longer reference the target.
 */
package com.norsalia.users.ui.jiazheng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class JzAddCartDialog_ViewBinding<T extends JzAddCartDialog> implements Unbinder {

    protected T target;

    private View addTvView;
    private View buyTvView;


    @UiThread
    public JzAddCartDialog_ViewBinding(final T target, View source) {
        // Kept so unbind can clear the same target; null afterwards marks the binding as released.
        this.target = target;


        // Each lookup throws an exception naming the field if the view is missing from the layout
        // or has a different type.
        target.llClose = Utils.findRequiredViewAsType(source, R.id.cloase_ll, "field 'llClose'", LinearLayout.class);
        target.imgJian = Utils.findRequiredViewAsType(source, R.id.jian_img, "field 'imgJian'", ImageView.class);
        target.imgJia = Utils.findRequiredViewAsType(source, R.id.jia_img, "field 'imgJia'", ImageView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'tvNumber'", TextView.class);
        target.productRv = Utils.findRequiredViewAsType(source, R.id.product_rv, "field 'productRv'", RecyclerView.class);
        target.specRv = Utils.findRequiredViewAsType(source, R.id.spec_rv, "field 'specRv'", RecyclerView.class);
        target.timeRv = Utils.findRequiredViewAsType(source, R.id.time_rv, "field 'timeRv'", RecyclerView.class);
        target.selectSevTv = Utils.findRequiredViewAsType(source, R.id.select_sev_tv, "field 'selectSevTv'", TextView.class);
        target.unitTv = Utils.findRequiredViewAsType(source, R.id.unti_tv, "field 'unitTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onViewClicked'");
        target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
        // The raw view is kept so unbind can detach its listener.
        addTvView = view;
        // DebouncingOnClickListener drops a second click that arrives in quick succession, so a
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view1 = Utils.findRequiredView(source, R.id.buy_tv, "field 'buyTv' and method 'onViewClicked'");
        target.buyTv = Utils.castView(view1, R.id.buy_tv, "field 'buyTv'", TextView.class);
        buyTvView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llClose = null;
        target.imgJian = null;
        target.imgJia = null;
        target.tvNumber = null;
        target.productRv = null;
        target.specRv = null;
        target.timeRv = null;
        target.selectSevTv = null;
        target.unitTv = null;
        target.priceTv = null;
        target.addTv = null;
        target.buyTv = null;
        target.goodsImg = null;


        // Removing the listeners drops their reference to target, so the dialog can be collected
        // even if the views outlive it.
        addTvView.setOnClickListener(null);
        addTvView = null;
        buyTvView.setOnClickListener(null);
        buyTvView = null;
        this.target = null;
    }
}
