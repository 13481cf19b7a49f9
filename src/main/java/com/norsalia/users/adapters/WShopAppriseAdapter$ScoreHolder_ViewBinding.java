/*
 * Fills the rating header holder's fields: the score block, the shop score text, two rating bars
 * with their score labels, five filter buttons and the group that holds them. Every lookup is
 * required, so a layout that lacks any of these ids, or holds a different view type under one,
 * fails at construction. unbind clears every field and the target, and after that a second unbind
 * throws IllegalStateException.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.norsalia.users.R;

public class WShopAppriseAdapter$ScoreHolder_ViewBinding<T extends WShopAppriseAdapter.ScoreHolder> implements Unbinder {
  protected T target;

  public WShopAppriseAdapter$ScoreHolder_ViewBinding(T target, View source) {
    this.target = target;

    // score_layout is the block the adapter hides when hideScoreBlock is set.
    target.scoreLayout = Utils.findRequiredViewAsType(source, R.id.score_layout, "field 'scoreLayout'", LinearLayout.class);
    target.shopScoreTv = Utils.findRequiredViewAsType(source, R.id.shop_score_tv, "field 'shopScoreTv'", TextView.class);
    target.kwRatingbar = Utils.findRequiredViewAsType(source, R.id.kw_ratingbar, "field 'kwRatingbar'", RatingBar.class);
    target.kwScoreTv = Utils.findRequiredViewAsType(source, R.id.kw_score_tv, "field 'kwScoreTv'", TextView.class);
    target.bzRatingbar = Utils.findRequiredViewAsType(source, R.id.bz_ratingbar, "field 'bzRatingbar'", RatingBar.class);
    target.bzScoreTv = Utils.findRequiredViewAsType(source, R.id.bz_score_tv, "field 'bzScoreTv'", TextView.class);
    // These five buttons are the choices inside filter_rg. The adapter checks one of them from its
    // filter code and maps the group's checked id back to a code.
    target.qbRb = Utils.findRequiredViewAsType(source, R.id.qb_rb, "field 'qbRb'", RadioButton.class);
    target.hpRb = Utils.findRequiredViewAsType(source, R.id.hp_rb, "field 'hpRb'", RadioButton.class);
    target.zpRb = Utils.findRequiredViewAsType(source, R.id.zp_rb, "field 'zpRb'", RadioButton.class);
    target.cpRb = Utils.findRequiredViewAsType(source, R.id.cp_rb, "field 'cpRb'", RadioButton.class);
    target.ytRb = Utils.findRequiredViewAsType(source, R.id.yt_rb, "field 'ytRb'", RadioButton.class);
    target.filterRg = Utils.findRequiredViewAsType(source, R.id.filter_rg, "field 'filterRg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the holder's references to its views so they can be released along
    // with the layout.
    target.scoreLayout = null;
    target.shopScoreTv = null;
    target.kwRatingbar = null;
    target.kwScoreTv = null;
    target.bzRatingbar = null;
    target.bzScoreTv = null;
    target.qbRb = null;
    target.hpRb = null;
    target.zpRb = null;
    target.cpRb = null;
    target.ytRb = null;
    target.filterRg = null;

    this.target = null;
  }
}
