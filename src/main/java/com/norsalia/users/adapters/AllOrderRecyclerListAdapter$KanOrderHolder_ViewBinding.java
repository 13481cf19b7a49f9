/*
 * Looks up each child view that a KanOrderHolder needs in its item view, by resource id, and
 * stores it in the holder's matching field. unbind later sets those fields back to null. All
 * lookups happen in the constructor. If any listed id is missing from the layout, or has an
 * incompatible type, construction fails at once rather than later when the holder is filled. The
 * target reference records whether the binding is still live, so unbind can run only once per
 * instance.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class AllOrderRecyclerListAdapter$KanOrderHolder_ViewBinding<T extends AllOrderRecyclerListAdapter.KanOrderHolder>
        implements Unbinder {
    /**
     * Holder whose fields are filled. It becomes null once unbind has run, which is how a second
     * unbind is detected.
     */
    protected T target;

    public AllOrderRecyclerListAdapter$KanOrderHolder_ViewBinding(T target, View source) {
        this.target = target;
        // The quoted label names the holder field, not the id. It is what Utils puts in the error
        // when the lookup or cast fails.
        target.shopnameTv = Utils.findRequiredViewAsType(source, R.id.shopname_tv, "field 'shopnameTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.layoutShop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layoutShop'", LinearLayout.class);
        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", RoundedImageView.class);
        target.goodsnameTv = Utils.findRequiredViewAsType(source, R.id.goodsname_tv, "field 'goodsnameTv'", TextView.class);
        target.goodsmoneyTv = Utils.findRequiredViewAsType(source, R.id.goodsmoney_tv, "field 'goodsmoneyTv'", TextView.class);
        // btnLine is fetched as a plain View, so any view type with this id is accepted.
        target.btnLine = Utils.findRequiredView(source, R.id.btn_line, "field 'btnLine'");
        target.greyBtn = Utils.findRequiredViewAsType(source, R.id.grey_btn, "field 'greyBtn'", TextView.class);
        target.blueBtn = Utils.findRequiredViewAsType(source, R.id.blue_btn, "field 'blueBtn'", TextView.class);
        target.layoutBtn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layoutBtn'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling this.target before the fields makes any later unbind call throw above.
            this.target = null;
            target.shopnameTv = null;
            target.statusTv = null;
            target.layoutShop = null;
            target.goodsImg = null;
            target.goodsnameTv = null;
            target.goodsmoneyTv = null;
            target.btnLine = null;
            target.greyBtn = null;
            target.blueBtn = null;
            target.layoutBtn = null;
        }
    }
}
