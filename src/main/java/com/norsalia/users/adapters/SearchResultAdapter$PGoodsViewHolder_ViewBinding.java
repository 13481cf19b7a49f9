/*
 * Connects the twenty-three views of a SearchResultAdapter.PGoodsViewHolder row, inflated from
 * item_pintuankanjia_recommend, to the holder's fields, and drops those references again on
 * unbind. The constructor runs inside the holder's ButterKnife.bind call, before setPGoods ever
 * reads the fields. setPGoods then reuses the fields across rebinds, including countdownLl, whose
 * tag carries the running countdown timer. unbind works once: it clears target first and then the
 * same fields the constructor set.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class SearchResultAdapter$PGoodsViewHolder_ViewBinding<T extends SearchResultAdapter.PGoodsViewHolder> implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  protected T target;

  public SearchResultAdapter$PGoodsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'goodsIv'", ImageView.class);
    // dayTv is bound only for this holder type. The countdown in setPGoods hides it when less than
    // one full day remains and writes the day count into it otherwise.
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.hourTv = Utils.findRequiredViewAsType(source, R.id.hour_tv, "field 'hourTv'", TextView.class);
    target.minuteTv = Utils.findRequiredViewAsType(source, R.id.minute_tv, "field 'minuteTv'", TextView.class);
    target.secondTv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'secondTv'", TextView.class);
    // setPGoods shows or hides countdownLl and also stores the running CountDownTimer in its tag.
    // This lookup must succeed for the timer to be found and cancelled when the holder is rebound.
    target.countdownLl = Utils.findRequiredViewAsType(source, R.id.countdown_ll, "field 'countdownLl'", LinearLayout.class);
    target.goodsnameTv = Utils.findRequiredViewAsType(source, R.id.goodsname_tv, "field 'goodsnameTv'", TextView.class);
    target.jingxuanTv = Utils.findRequiredViewAsType(source, R.id.jingxuan_tv, "field 'jingxuanTv'", TextView.class);
    target.jfFlagTv = Utils.findRequiredViewAsType(source, R.id.jf_flag_tv, "field 'jfFlagTv'", TextView.class);
    target.quanFlagTv = Utils.findRequiredViewAsType(source, R.id.quan_flag_tv, "field 'quanFlagTv'", TextView.class);
    target.zqTv = Utils.findRequiredViewAsType(source, R.id.zq_tv, "field 'zqTv'", TextView.class);
    target.kanjiaNumberTv = Utils.findRequiredViewAsType(source, R.id.kanjia_number_tv, "field 'kanjiaNumberTv'", TextView.class);
    target.kanjiaYuanjiaTitleTv = Utils.findRequiredViewAsType(source, R.id.kanjia_yuanjia_title_tv, "field 'kanjiaYuanjiaTitleTv'", TextView.class);
    target.kanjiaOldPriceTv = Utils.findRequiredViewAsType(source, R.id.kanjia_old_price_tv, "field 'kanjiaOldPriceTv'", TextView.class);
    target.pintuanNumTv = Utils.findRequiredViewAsType(source, R.id.pintuan_num_tv, "field 'pintuanNumTv'", TextView.class);
    target.saleNumTv = Utils.findRequiredViewAsType(source, R.id.sale_num_tv, "field 'saleNumTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.zdkkzTv = Utils.findRequiredViewAsType(source, R.id.zdkkz_tv, "field 'zdkkzTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.oldPriceTv = Utils.findRequiredViewAsType(source, R.id.old_price_tv, "field 'oldPriceTv'", TextView.class);
    target.fyTv = Utils.findRequiredViewAsType(source, R.id.fy_tv, "field 'fyTv'", TextView.class);
    target.fyIv = Utils.findRequiredViewAsType(source, R.id.fy_iv, "field 'fyIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws rather than returning silently, so a double release surfaces as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor assigned, in the same order, so a field added to one list
    // belongs in the other.
    target.goodsIv = null;
    target.dayTv = null;
    target.statusTv = null;
    target.hourTv = null;
    target.minuteTv = null;
    target.secondTv = null;
    target.countdownLl = null;
    target.goodsnameTv = null;
    target.jingxuanTv = null;
    target.jfFlagTv = null;
    target.quanFlagTv = null;
    target.zqTv = null;
    target.kanjiaNumberTv = null;
    target.kanjiaYuanjiaTitleTv = null;
    target.kanjiaOldPriceTv = null;
    target.pintuanNumTv = null;
    target.saleNumTv = null;
    target.distanceTv = null;
    target.zdkkzTv = null;
    target.priceTv = null;
    target.oldPriceTv = null;
    target.fyTv = null;
    target.fyIv = null;
  }
}
