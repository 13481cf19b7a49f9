/*
 * Looks up the views of a ViewHolder4 row, the item_jianli layout that MyPublicAdapter inflates
 * for flag 4, and assigns them to the holder's fields; unbind clears them again. ButterKnife.bind
 * in the ViewHolder4 constructor finds this class by name, so these assignments run before
 * setPTGoods4 touches iconIv, titleTv, typeTv or the edit bar.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class MyPublicAdapter$ViewHolder4_ViewBinding<T extends MyPublicAdapter.ViewHolder4> implements Unbinder {
  protected T target;

  public MyPublicAdapter$ViewHolder4_ViewBinding(T target, View source) {
    this.target = target;

    // iconIv must be a RoundedImageView, because setPTGoods4 loads rounded avatars into it. Any
    // missing id or class mismatch among these eleven lookups throws IllegalStateException that
    // names the quoted field.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", RoundedImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    // line is taken as a plain View, so its class is not checked.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.checkTv = Utils.findRequiredViewAsType(source, R.id.check_tv, "field 'checkTv'", TextView.class);
    target.refreshTv = Utils.findRequiredViewAsType(source, R.id.refresh_tv, "field 'refreshTv'", TextView.class);
    target.editTv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'editTv'", TextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.editLl = Utils.findRequiredViewAsType(source, R.id.edit_ll, "field 'editLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconIv = null;
    target.titleTv = null;
    target.typeTv = null;
    target.line = null;
    target.checkTv = null;
    target.refreshTv = null;
    target.editTv = null;
    target.deleteTv = null;
    target.lin = null;
    target.moneyTv = null;
    target.editLl = null;

    this.target = null;
  }
}
