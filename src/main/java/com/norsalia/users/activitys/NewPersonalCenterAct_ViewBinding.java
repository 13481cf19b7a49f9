/*
 * Binds the personal-center screen's fields to views under a source view: image views, text
 * labels, two plain container views and a section list. The constructor finds each by id, and
 * unbind sets each back to null; unbind must follow the constructor and may run only once.
 */
package com.norsalia.users.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class NewPersonalCenterAct_ViewBinding<T extends NewPersonalCenterAct> implements Unbinder {
  protected T target;

  public NewPersonalCenterAct_ViewBinding(T target, View source) {
    this.target = target;

    // Here the back button is looked up under personal_back_iv rather than back_iv, so this layout
    // needs that id. Any missing or wrongly typed view makes construction throw an
    // IllegalStateException naming the field.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.personal_back_iv, "field 'backIv'", ImageView.class);
    target.settingIv = Utils.findRequiredViewAsType(source, R.id.personal_setting_iv, "field 'settingIv'", ImageView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.personal_avatar_iv, "field 'avatarIv'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.personal_name_tv, "field 'nameTv'", TextView.class);
    target.elderBadgeTv = Utils.findRequiredViewAsType(source, R.id.personal_elder_badge_tv, "field 'elderBadgeTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.personal_level_tv, "field 'levelTv'", TextView.class);
    target.memberDescTv = Utils.findRequiredViewAsType(source, R.id.personal_member_desc_tv, "field 'memberDescTv'", TextView.class);
    // levelView and memberView are plain View lookups with no cast, so their class in the layout
    // may change freely.
    target.levelView = Utils.findRequiredView(source, R.id.personal_level_ll, "field 'levelView'");
    target.memberView = Utils.findRequiredView(source, R.id.personal_member_ll, "field 'memberView'");
    target.sectionRv = Utils.findRequiredViewAsType(source, R.id.personal_section_rv, "field 'sectionRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.settingIv = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.elderBadgeTv = null;
    target.levelTv = null;
    target.memberDescTv = null;
    target.levelView = null;
    target.memberView = null;
    target.sectionRv = null;

    // Clearing the reference here releases the activity from this binding and arms the check
    // above.
    this.target = null;
  }
}
