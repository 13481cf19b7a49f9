/*
 * Fills the nine view fields of a ViewHolder5 from its inflated row and clears them on unbind.
 * MyPublicAdapter builds ViewHolder5 from item_all_list for flags 2, 5 and 6, and ButterKnife.bind
 * in its constructor reaches this class by name. setPTGoods5 can then use iconIv, titleTv, priceTv
 * and the edit bar without further lookups.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class MyPublicAdapter$ViewHolder5_ViewBinding<T extends MyPublicAdapter.ViewHolder5> implements Unbinder {
  protected T target;

  public MyPublicAdapter$ViewHolder5_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or wrong view class stops construction with IllegalStateException, so
    // item_all_list must define every one of these ids.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", RoundedImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.checkTv = Utils.findRequiredViewAsType(source, R.id.check_tv, "field 'checkTv'", TextView.class);
    target.refreshTv = Utils.findRequiredViewAsType(source, R.id.refresh_tv, "field 'refreshTv'", TextView.class);
    target.editTv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'editTv'", TextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    target.editLl = Utils.findRequiredViewAsType(source, R.id.edit_ll, "field 'editLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null after the first unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconIv = null;
    target.titleTv = null;
    target.priceTv = null;
    target.line = null;
    target.checkTv = null;
    target.refreshTv = null;
    target.editTv = null;
    target.deleteTv = null;
    target.editLl = null;

    this.target = null;
  }
}
