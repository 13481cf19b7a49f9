/*
 * Connects a shop-list row holder's view fields to the child views of its row layout, and later
 * releases them. The constructor finds each required view by resource id under the given source
 * view, checks it against the expected widget type, and stores it on the target holder. unbind
 * nulls the same seventeen fields and then drops the target. unbind works once per instance; a
 * second call finds no target and throws.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.library.ExpandableLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

/**
 * T is bounded by the holder type so the constructor and unbind can assign its fields directly,
 * without casts.
 */
public class WaimaiSearchListOneAdapter$ShopListViewHolder_ViewBinding<T extends com.norsalia.users.adapters.WaimaiSearchListOneAdapter.ShopListViewHolder> implements Unbinder {
    /**
     * Set by the constructor; it becomes null after unbind, which marks the bindings as cleared.
     */
    protected T target;

    /**
     * Every id looked up below must exist under source with the stated type, or construction fails
     * with an exception whose message names the field.
     */
    public WaimaiSearchListOneAdapter$ShopListViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        //找到shoplistview控件中对应的控件id      商家头像
        target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.roundedImageView, "field 'roundedImageView'", RoundedImageView.class);
        //商品栏中 商家忙，待配送
        target.businessStateTv = Utils.findRequiredViewAsType(source, R.id.business_state_tv, "field 'businessStateTv'", TextView.class);
        //商家名字
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        // Dine-in indicator text.
        target.tvIsDineIn = Utils.findRequiredViewAsType(source, R.id.tvIsDineIn, "field 'tvIsDineIn'", TextView.class);
        //商家背景星级评分
        target.scoreRb = Utils.findRequiredViewAsType(source, R.id.score_rb, "field 'scoreRb'", RatingBar.class);
        //评分描述
        target.ratingTv = Utils.findRequiredViewAsType(source, R.id.rating_tv, "field 'ratingTv'", TextView.class);
        //月销量
        target.saleNumTv = Utils.findRequiredViewAsType(source, R.id.sale_num_tv, "field 'saleNumTv'", TextView.class);
        //红包描述（满30减10/准时达）  人均
        target.serviceDescTv = Utils.findRequiredViewAsType(source, R.id.service_desc_tv, "field 'serviceDescTv'", TextView.class);
        //配送时间及商家距离
        target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
        //商家红包优惠的列表（满5减3，每满收5送1）
        target.activityContentLl = Utils.findRequiredViewAsType(source, R.id.activity_content_ll, "field 'activityContentLl'", ExpandableLinearLayout.class);
        //（↓/〉）更多优惠活动
        target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrowImg'", ImageView.class);
        //个商家现在优惠的数量
        target.activityNumTv = Utils.findRequiredViewAsType(source, R.id.activity_num_tv, "field 'activityNumTv'", TextView.class);
        //更多优惠活动
        target.moreLayout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
        // Container for the promotion activity section.
        target.activityLl = Utils.findRequiredViewAsType(source, R.id.activity_ll, "field 'activityLl'", LinearLayout.class);
        //商家标签头位置右下角的购物车
        target.shopcartNumTv = Utils.findRequiredViewAsType(source, R.id.shopcart_num_tv, "field 'shopcartNumTv'", TextView.class);
        //商家新店标签
        target.newShopTv = Utils.findRequiredViewAsType(source, R.id.newshop_tv, "field 'newShopTv'", TextView.class);
        // Shop slogan text.
        target.sloganTv = Utils.findRequiredViewAsType(source, R.id.slogan_tv, "field 'sloganTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Stops a repeated unbind, because the first call already set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Nulling each view reference keeps the holder from holding onto the row's views after
        // unbinding.
        target.roundedImageView = null;
        target.businessStateTv = null;
        target.nameTv = null;
        target.tvIsDineIn = null;
        target.scoreRb = null;
        target.ratingTv = null;
        target.saleNumTv = null;
        target.serviceDescTv = null;
        target.distanceTv = null;
        target.activityContentLl = null;
        target.arrowImg = null;
        target.activityNumTv = null;
        target.moreLayout = null;
        target.activityLl = null;
        target.shopcartNumTv = null;
        target.newShopTv = null;
        target.sloganTv = null;

        // Clearing the target here makes any later unbind call hit the guard above.
        this.target = null;
    }
}
