/*
 * Binds the twenty views of a ShopRightRecyclerAdapter.ItemHolder goods row and clears them again.
 * The constructor finds each view by id in the row's view tree and stores it in the holder field
 * with the declared type. Most are TextViews, together with a RoundedImageView, two ImageViews, a
 * FrameLayout, two LinearLayouts and a RelativeLayout. unbind nulls all twenty fields and then the
 * binding's reference to the holder. The binding is built once per holder and unbound at most
 * once, because a second unbind throws.
 */
package com.norsalia.users.adapters;

// Generated from the @BindView/@OnClick annotations of ShopRightRecyclerAdapter.ItemHolder: the binding class that ButterKnife
// looks up by name (ShopRightRecyclerAdapter$ItemHolder_ViewBinding), which no annotation processor writes in this build.

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.beans.GoodsBean;
import com.norsalia.users.beans.QueryGoodsListResult;
import com.norsalia.users.beans.WaimaiShopInfoResult;
import com.norsalia.users.event.AddGoodsAnimEvent;
import com.norsalia.users.interfaces.OnGoodsClickListener;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.zakariya.stickyheaders.SectioningAdapter;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

/**
 * T may be ItemHolder or any subclass of it. target holds the holder until unbind.
 */
public class ShopRightRecyclerAdapter$ItemHolder_ViewBinding<T extends ShopRightRecyclerAdapter.ItemHolder> implements Unbinder {
  protected T target;

  /**
   * Lookups run in order and stop at the first id that is missing or of the wrong class. Fields
   * bound before that point stay set.
   */
  public ShopRightRecyclerAdapter$ItemHolder_ViewBinding(final T target, View source) {
    this.target = target;
    // The view at goods_icon_iv must be the roundedimageview library's RoundedImageView or a
    // subclass. A plain ImageView there would fail this cast.
    target.goodsIconIv = Utils.findRequiredViewAsType(source, R.id.goods_icon_iv, "field 'goodsIconIv'", RoundedImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.sellOutTv = Utils.findRequiredViewAsType(source, R.id.sell_out_tv, "field 'sellOutTv'", TextView.class);
    target.goodsSkuTv = Utils.findRequiredViewAsType(source, R.id.goods_sku_tv, "field 'goodsSkuTv'", TextView.class);
    target.goodsSalesTv = Utils.findRequiredViewAsType(source, R.id.goods_sales_tv, "field 'goodsSalesTv'", TextView.class);
    target.goodsZanTv = Utils.findRequiredViewAsType(source, R.id.goods_zan_tv, "field 'goodsZanTv'", TextView.class);
    target.goodsCommentTv = Utils.findRequiredViewAsType(source, R.id.goods_comment_tv, "field 'goodsCommentTv'", TextView.class);
    target.goodsDiscountInfoTv = Utils.findRequiredViewAsType(source, R.id.goods_discount_info_tv, "field 'goodsDiscountInfoTv'", TextView.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goodsPriceTv'", TextView.class);
    // Each quoted field name is used in the error message when its lookup fails.
    target.goodsOldPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_old_price_tv, "field 'goodsOldPriceTv'", TextView.class);
    target.chooseSpecTv = Utils.findRequiredViewAsType(source, R.id.choose_spec_tv, "field 'chooseSpecTv'", TextView.class);
    target.chooseSpecNumberTv = Utils.findRequiredViewAsType(source, R.id.choose_spec_number_tv, "field 'chooseSpecNumberTv'", TextView.class);
    // chooseSpecLayout is bound as a FrameLayout, so the layout element at choose_spec_layout must
    // be that class or a subclass.
    target.chooseSpecLayout = Utils.findRequiredViewAsType(source, R.id.choose_spec_layout, "field 'chooseSpecLayout'", FrameLayout.class);
    // addIv and minusIv are plain ImageViews; the lookups require only the ImageView class.
    target.addIv = Utils.findRequiredViewAsType(source, R.id.add_iv, "field 'addIv'", ImageView.class);
    target.goodsNumberTv = Utils.findRequiredViewAsType(source, R.id.goods_number_tv, "field 'goodsNumberTv'", TextView.class);
    target.minusIv = Utils.findRequiredViewAsType(source, R.id.minus_iv, "field 'minusIv'", ImageView.class);
    // goodsNumberLayout must be a LinearLayout or a subclass, and itemLayout below a
    // RelativeLayout.
    target.goodsNumberLayout = Utils.findRequiredViewAsType(source, R.id.goods_number_layout, "field 'goodsNumberLayout'", LinearLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    target.goodsUnitTv = Utils.findRequiredViewAsType(source, R.id.goods_unit_tv, "field 'goodsUnitTv'", TextView.class);
    // The field and id are both spelled lable_ll. Renaming either one means editing this line.
    target.lable_ll = Utils.findRequiredViewAsType(source, R.id.lable_ll, "field 'lable_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so this call throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here in the same order. A view added to the
    // constructor needs a matching line in this block.
    target.goodsIconIv = null;
    target.goodsNameTv = null;
    target.sellOutTv = null;
    target.goodsSkuTv = null;
    target.goodsSalesTv = null;
    target.goodsZanTv = null;
    target.goodsCommentTv = null;
    target.goodsDiscountInfoTv = null;
    target.goodsPriceTv = null;
    target.goodsOldPriceTv = null;
    target.chooseSpecTv = null;
    target.chooseSpecNumberTv = null;
    target.chooseSpecLayout = null;
    target.addIv = null;
    target.goodsNumberTv = null;
    target.minusIv = null;
    target.goodsNumberLayout = null;
    target.itemLayout = null;
    target.goodsUnitTv = null;
    target.lable_ll = null;

    // Clearing the holder reference is what makes a later unbind fail the check above.
    this.target = null;
  }
}
