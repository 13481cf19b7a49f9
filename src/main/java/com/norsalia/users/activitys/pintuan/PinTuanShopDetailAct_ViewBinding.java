/*
 * Fills the view fields of a PinTuanShopDetailAct from an inflated view tree, and later clears
 * them again. The constructor searches the source root for each id, checks the widget type, and
 * writes the result straight into the target's field. unbind nulls the same fields and drops the
 * target, which is the only state it shares with the constructor. One construction is followed by
 * at most one unbind, since a second unbind throws.
 */
package com.norsalia.users.activitys.pintuan;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;

/**
 * Because the binding writes the fields directly, the bound fields on PinTuanShopDetailAct cannot
 * be private. The type parameter allows a subclass to be bound the same way.
 */
public class PinTuanShopDetailAct_ViewBinding<T extends PinTuanShopDetailAct> implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeat unbind is detected.
   */
  protected T target;

  /**
   * Lookups run in order, and the first id missing under source, or found with the wrong widget
   * type, throws an IllegalStateException whose message names the field. Fields bound before it
   * stay set, and later ones are never filled.
   */
  public PinTuanShopDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.collectIv = Utils.findRequiredViewAsType(source, R.id.collect_iv, "field 'collectIv'", ImageView.class);
    target.operateIv = Utils.findRequiredViewAsType(source, R.id.operate_iv, "field 'operateIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.shopIv = Utils.findRequiredViewAsType(source, R.id.shop_iv, "field 'shopIv'", ImageView.class);
    target.shopnameTv = Utils.findRequiredViewAsType(source, R.id.shopname_tv, "field 'shopnameTv'", TextView.class);
    target.salerNumberTv = Utils.findRequiredViewAsType(source, R.id.saler_number_tv, "field 'salerNumberTv'", TextView.class);
    target.focusNumberTv = Utils.findRequiredViewAsType(source, R.id.focus_number_tv, "field 'focusNumberTv'", TextView.class);
    // zzpRv and recommendRv are typed as the support-library RecyclerView, so the layout must
    // place that class, or a subclass of it, at these ids.
    target.zzpRv = Utils.findRequiredViewAsType(source, R.id.zzp_rv, "field 'zzpRv'", RecyclerView.class);
    // tabLl is typed as the flyco CommonTabLayout, not a LinearLayout like the other Ll fields, so
    // the widget at tab_ll must be that tab layout.
    target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", CommonTabLayout.class);
    target.recommendVp = Utils.findRequiredViewAsType(source, R.id.recommend_vp, "field 'recommendVp'", ViewPager.class);
    target.shopRecommendLl = Utils.findRequiredViewAsType(source, R.id.shop_recommend_ll, "field 'shopRecommendLl'", LinearLayout.class);
    target.recommendRv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'recommendRv'", RecyclerView.class);
    target.shopAddressTv = Utils.findRequiredViewAsType(source, R.id.shop_address_tv, "field 'shopAddressTv'", TextView.class);
    target.callIv = Utils.findRequiredViewAsType(source, R.id.call_iv, "field 'callIv'", ImageView.class);
    // refreshView must be a SmartRefreshLayout at refresh_view; any other refresh container fails
    // the type check on this line.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.seeAllZzpTv = Utils.findRequiredViewAsType(source, R.id.see_all_zzp_tv, "field 'seeAllZzpTv'", TextView.class);
    target.tvSort0 = Utils.findRequiredViewAsType(source, R.id.tv_sort0, "field 'tvSort0'", TextView.class);
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);
    target.linPrice = Utils.findRequiredViewAsType(source, R.id.lin_price, "field 'linPrice'", LinearLayout.class);
    target.tvSort1 = Utils.findRequiredViewAsType(source, R.id.tv_sort1, "field 'tvSort1'", TextView.class);
    target.tvSort2 = Utils.findRequiredViewAsType(source, R.id.tv_sort2, "field 'tvSort2'", TextView.class);
    target.zzpLl = Utils.findRequiredViewAsType(source, R.id.zzp_ll, "field 'zzpLl'", LinearLayout.class);
    // entranceFg is the only view in this binding fetched without a type check, so any widget at
    // entrance_fg is accepted as a plain View.
    target.entranceFg = Utils.findRequiredView(source, R.id.entrance_fg, "field 'entranceFg'");
    target.wmActIv = Utils.findRequiredViewAsType(source, R.id.wm_act_iv, "field 'wmActIv'", ImageView.class);
    target.wmLl = Utils.findRequiredViewAsType(source, R.id.wm_ll, "field 'wmLl'", LinearLayout.class);
    target.tgActIv = Utils.findRequiredViewAsType(source, R.id.tg_act_iv, "field 'tgActIv'", ImageView.class);
    target.tgLl = Utils.findRequiredViewAsType(source, R.id.tg_ll, "field 'tgLl'", LinearLayout.class);
    target.entranceLl = Utils.findRequiredViewAsType(source, R.id.entrance_ll, "field 'entranceLl'", LinearLayout.class);
    target.wmActIvLl = Utils.findRequiredViewAsType(source, R.id.wm_act_iv_ll, "field 'wmActIvLl'", LinearLayout.class);
    target.wmSalenumTv = Utils.findRequiredViewAsType(source, R.id.wm_salenum_tv, "field 'wmSalenumTv'", TextView.class);
    target.wmLl1 = Utils.findRequiredViewAsType(source, R.id.wm_ll1, "field 'wmLl1'", LinearLayout.class);
    target.tgActIvLl = Utils.findRequiredViewAsType(source, R.id.tg_act_iv_ll, "field 'tgActIvLl'", LinearLayout.class);
    target.tgSalenumTv = Utils.findRequiredViewAsType(source, R.id.tg_salenum_tv, "field 'tgSalenumTv'", TextView.class);
    target.tgLl1 = Utils.findRequiredViewAsType(source, R.id.tg_ll1, "field 'tgLl1'", LinearLayout.class);
  }

  /**
   * Clears every field the constructor bound, in the same order. A field added above without a
   * matching null here would keep its view after unbind.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // this.target is set to null at the end of a successful unbind, so a second call throws here
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.collectIv = null;
    target.operateIv = null;
    target.titleTv = null;
    target.shopIv = null;
    target.shopnameTv = null;
    target.salerNumberTv = null;
    target.focusNumberTv = null;
    target.zzpRv = null;
    target.tabLl = null;
    target.recommendVp = null;
    target.shopRecommendLl = null;
    target.recommendRv = null;
    target.shopAddressTv = null;
    target.callIv = null;
    target.refreshView = null;
    target.seeAllZzpTv = null;
    target.tvSort0 = null;
    target.imgPrice = null;
    target.linPrice = null;
    target.tvSort1 = null;
    target.tvSort2 = null;
    target.zzpLl = null;
    target.entranceFg = null;
    target.wmActIv = null;
    target.wmLl = null;
    target.tgActIv = null;
    target.tgLl = null;
    target.entranceLl = null;
    target.wmActIvLl = null;
    target.wmSalenumTv = null;
    target.wmLl1 = null;
    target.tgActIvLl = null;
    target.tgSalenumTv = null;
    target.tgLl1 = null;

    // Done last, after every field is cleared, so the guard above only trips once a full unbind
    // has completed.
    this.target = null;
  }
}
