/*
 * Binds the 21 view fields of SettingAct by looking up each id in the source view, and sets them
 * back to null in unbind. Each lookup uses ButterKnife's required-view helpers, which fail when
 * the id is absent or the view has another type; the quoted field name is used in that error
 * message. The fields are package-private, so this class must stay in the same package as
 * SettingAct.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

/**
 * The generic bound lets the same binding serve SettingAct subclasses. The target is held only
 * until unbind.
 */
public class SettingAct_ViewBinding<T extends SettingAct> implements Unbinder {
  protected T target;

  /**
   * Constructs and binds in one step: every field is assigned before the constructor returns.
   */
  public SettingAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.myinfoTv = Utils.findRequiredViewAsType(source, R.id.myinfo_tv, "field 'myinfoTv'", TextView.class);
    target.xieyiTv = Utils.findRequiredViewAsType(source, R.id.xieyi_tv, "field 'xieyiTv'", TextView.class);
    target.cacheTv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'cacheTv'", TextView.class);
    target.logoutTv = Utils.findRequiredViewAsType(source, R.id.logout_tv, "field 'logoutTv'", TextView.class);
    // userFg and titleFg are declared as plain View, so the untyped lookup is used and no cast is
    // checked.
    target.userFg = Utils.findRequiredView(source, R.id.user_fg, "field 'userFg'");
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    // The field name lin_Top and the id lin_top differ only in case; a new field must be matched
    // to its id by hand.
    target.lin_Top = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'lin_Top'", LinearLayout.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.ysszTv = Utils.findRequiredViewAsType(source, R.id.yssz_tv, "field 'ysszTv'", TextView.class);
    target.personalInformationCollectionTv = Utils.findRequiredViewAsType(source, R.id.personal_information_collection_tv, "field 'personalInformationCollectionTv'", TextView.class);
    target.authorizationRevokeTv = Utils.findRequiredViewAsType(source, R.id.authorization_revoke_tv, "field 'authorizationRevokeTv'", TextView.class);
    target.otherXieyiTv = Utils.findRequiredViewAsType(source, R.id.other_xieyi_tv, "field 'otherXieyiTv'", TextView.class);
    target.cancelAccountTv = Utils.findRequiredViewAsType(source, R.id.cancel_account_tv, "field 'cancelAccountTv'", TextView.class);
    target.tuisongStatusTv = Utils.findRequiredViewAsType(source, R.id.tuisong_status_tv, "field 'tuisongStatusTv'", TextView.class);
    target.tuisongLl = Utils.findRequiredViewAsType(source, R.id.tuisong_ll, "field 'tuisongLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of silently nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each reference lets the activity's views be collected once the activity is gone.
    target.backIv = null;
    target.titleTv = null;
    target.myinfoTv = null;
    target.xieyiTv = null;
    target.cacheTv = null;
    target.logoutTv = null;
    target.userFg = null;
    target.versionTv = null;
    target.lin_Top = null;
    target.backTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleFg = null;
    target.linTitle = null;
    target.ysszTv = null;
    target.personalInformationCollectionTv = null;
    target.authorizationRevokeTv = null;
    target.otherXieyiTv = null;
    target.cancelAccountTv = null;
    target.tuisongStatusTv = null;
    target.tuisongLl = null;

    // Dropping the target is what makes a repeated unbind throw, and it stops the binding from
    // keeping the activity alive.
    this.target = null;
  }
}
