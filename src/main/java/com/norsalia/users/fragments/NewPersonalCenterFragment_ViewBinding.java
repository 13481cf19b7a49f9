/*
 * Fills NewPersonalCenterFragment's header and section views from the inflated layout, each
 * through a required lookup that throws when the id is missing. Most fields are checked against
 * the type named in the call, such as RoundedImageView for avatarIv and RecyclerView for
 * sectionRv. unbind then nulls every field it set and the target, so after unbinding the fragment
 * must not reach these views.
 */
package com.norsalia.users.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class NewPersonalCenterFragment_ViewBinding<T extends NewPersonalCenterFragment> implements Unbinder {
  protected T target;

  public NewPersonalCenterFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.personal_back_iv, "field 'backIv'", ImageView.class);
    target.settingIv = Utils.findRequiredViewAsType(source, R.id.personal_setting_iv, "field 'settingIv'", ImageView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.personal_avatar_iv, "field 'avatarIv'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.personal_name_tv, "field 'nameTv'", TextView.class);
    target.elderBadgeTv = Utils.findRequiredViewAsType(source, R.id.personal_elder_badge_tv, "field 'elderBadgeTv'", TextView.class);
    target.sharePosterIv = Utils.findRequiredViewAsType(source, R.id.personal_share_poster_iv, "field 'sharePosterIv'", ImageView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.personal_level_tv, "field 'levelTv'", TextView.class);
    target.memberDescTv = Utils.findRequiredViewAsType(source, R.id.personal_member_desc_tv, "field 'memberDescTv'", TextView.class);
    // levelView and memberView use findRequiredView without a type, so the elements at
    // personal_level_ll and personal_member_ll are held as plain View and any view class in the
    // layout is accepted.
    target.levelView = Utils.findRequiredView(source, R.id.personal_level_ll, "field 'levelView'");
    target.memberView = Utils.findRequiredView(source, R.id.personal_member_ll, "field 'memberView'");
    target.sectionRv = Utils.findRequiredViewAsType(source, R.id.personal_section_rv, "field 'sectionRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind again after target was cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.settingIv = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.elderBadgeTv = null;
    target.sharePosterIv = null;
    target.levelTv = null;
    target.memberDescTv = null;
    target.levelView = null;
    target.memberView = null;
    target.sectionRv = null;

    this.target = null;
  }
}
