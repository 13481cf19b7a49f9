/*
 * Connects InviteShareAct's header, profile, invitation figures, share area, tab strip and pager
 * fields to its layout and later clears them. The constructor finds fourteen views by id under the
 * given root, checks each against the field's type and assigns it directly to the activity, so
 * those fields must be visible in this package. unbind() sets the same fourteen fields to null and
 * then drops the activity, after which another unbind() throws.
 */
package com.norsalia.users.activitys;

// Generated from the @BindView/@OnClick annotations of InviteShareAct: the binding class that ButterKnife
// looks up by name (InviteShareAct_ViewBinding), which no annotation processor writes in this build.

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.adapters.ShopFragmentViewPagerAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.NumberRecordResultBean;
import com.norsalia.users.beans.TabEntity;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.fragments.InviteShareListFragment;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.Tools;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

/**
 * Bound to InviteShareAct or a subclass, so inherited fields are filled the same way.
 */
public class InviteShareAct_ViewBinding<T extends InviteShareAct> implements Unbinder {
  protected T target;

  /**
   * Lookups run in field order; the first id that is missing or has the wrong view type makes
   * findRequiredViewAsType throw IllegalStateException with the quoted field name, and the
   * remaining fields stay unset.
   */
  public InviteShareAct_ViewBinding(final T target, View source) {
    this.target = target;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    // Checked only as View, so any widget can sit at title_fg in the layout.
    target.titleFg = Utils.findRequiredViewAsType(source, R.id.title_fg, "field 'titleFg'", View.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    // Must be a RoundedImageView from the makeramen library or a subclass.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", RoundedImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    target.inviteNumTv = Utils.findRequiredViewAsType(source, R.id.invite_num_tv, "field 'inviteNumTv'", TextView.class);
    target.yongjinTv = Utils.findRequiredViewAsType(source, R.id.yongjin_tv, "field 'yongjinTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.shareLl = Utils.findRequiredViewAsType(source, R.id.share_ll, "field 'shareLl'", LinearLayout.class);
    // The tab strip is a flyco CommonTabLayout and vp a support ViewPager; both type checks fail
    // if the layout uses other classes for these ids.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fires on a second unbind(), because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls exactly the fields set in the constructor; a field added there needs its line here
    // too.
    target.backIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.titleFg = null;
    target.linTitle = null;
    target.headIv = null;
    target.nicknameTv = null;
    target.inviteNumTv = null;
    target.yongjinTv = null;
    target.descTv = null;
    target.rightTv = null;
    target.shareLl = null;
    target.tab = null;
    target.vp = null;

    this.target = null;
  }
}
