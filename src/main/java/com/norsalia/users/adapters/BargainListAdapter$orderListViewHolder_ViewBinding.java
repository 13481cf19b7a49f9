/*
 * Binds the ten views of a bargain-order row to the fields of orderListViewHolder and clears them
 * again on unbind. The constructor looks up each view by id in source. It throws if a view is
 * missing or has an unexpected type, so the item layout must hold every id listed. unbind nulls
 * each field and then the target, after which the holder's views must not be used.
 */
package com.norsalia.users.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class BargainListAdapter$orderListViewHolder_ViewBinding<T extends BargainListAdapter.orderListViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public BargainListAdapter$orderListViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The Java field names differ from some ids, for example goodsImg from goods_img and
        // shopLayout from layout_shop. The quoted description only feeds the error message.
        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", RoundedImageView.class);
        target.goodsnameTv = Utils.findRequiredViewAsType(source, R.id.goodsname_tv, "field 'goodsnameTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.goodsmoneyTv = Utils.findRequiredViewAsType(source, R.id.goodsmoney_tv, "field 'goodsmoneyTv'", TextView.class);
        target.shopnameTv = Utils.findRequiredViewAsType(source, R.id.shopname_tv, "field 'shopnameTv'", TextView.class);
        target.shopLayout = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'shopLayout'", LinearLayout.class);
        target.greyBtn = Utils.findRequiredViewAsType(source, R.id.grey_btn, "field 'greyBtn'", TextView.class);
        target.blueBtn = Utils.findRequiredViewAsType(source, R.id.blue_btn, "field 'blueBtn'", TextView.class);
        target.layout_btn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layout_btn'", LinearLayout.class);
        // btn_line is fetched with findRequiredView, which checks only that the view exists and
        // applies no type cast, matching its plain View field.
        target.btn_line = Utils.findRequiredView(source, R.id.btn_line, "field 'btn_line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeat call throws rather than clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.goodsImg = null;
        target.goodsnameTv = null;
        target.statusTv = null;
        target.goodsmoneyTv = null;
        target.shopnameTv = null;
        target.shopLayout = null;
        target.greyBtn = null;
        target.blueBtn = null;
        target.layout_btn = null;
        target.btn_line = null;

        this.target = null;
    }
}
