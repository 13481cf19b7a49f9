/*
 * Connects MemberOpenAct to its layout. The constructor finds seventeen views in the given root
 * and writes each one straight into one of the activity's fields. unbind sets those same fields
 * back to null. The calls must come in that order: construct once, then unbind at most once,
 * because a second unbind throws. Nothing here sets text, images or listeners; the activity fills
 * the views once the fields hold them.
 */
package com.norsalia.users.activitys;

// Generated from the @BindView/@OnClick annotations of MemberOpenAct: the binding class that ButterKnife
// looks up by name (MemberOpenAct_ViewBinding), which no annotation processor writes in this build.

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.jiazheng.JiazhengXieyiAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.CommitMemberResultBean;
import com.norsalia.users.beans.MemberBean;
import com.norsalia.users.beans.MemberConfigResultBean;
import com.norsalia.users.beans.purses.MemberPaySuccess;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.GridSpacingItemDecoration;
import com.norsalia.users.ui.OrderPointDeductionController;
import com.norsalia.users.ui.SharePopupWindow;
import com.norsalia.users.ui.ViewHolder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

/**
 * T is bounded by MemberOpenAct, so the same binding can fill the fields of a subclass of that
 * activity. target is kept only so that unbind knows whose fields to clear.
 */
public class MemberOpenAct_ViewBinding<T extends MemberOpenAct> implements Unbinder {
  protected T target;

  /**
   * Every lookup is a required one. ButterKnife's findRequiredViewAsType throws
   * IllegalStateException when source has no view with the id or the view is not of the named
   * class, and the message quotes the "field '...'" text. Fields are set one by one, so a failure
   * partway leaves the earlier fields assigned and the later ones untouched.
   */
  public MemberOpenAct_ViewBinding(final T target, View source) {
    this.target = target;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.shareIv = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'shareIv'", ImageView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", RoundedImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    target.isMemberTv = Utils.findRequiredViewAsType(source, R.id.is_member_tv, "field 'isMemberTv'", TextView.class);
    // bannerIv is a RoundedImageView like headIv, so the layout must declare that class at both
    // ids or the type check fails.
    target.bannerIv = Utils.findRequiredViewAsType(source, R.id.banner_iv, "field 'bannerIv'", RoundedImageView.class);
    target.waitOpenLl = Utils.findRequiredViewAsType(source, R.id.waitOpen_ll, "field 'waitOpenLl'", LinearLayout.class);
    // Field and id names differ here and below: dateTip reads to_use_tv, tipTv reads to_use_tip,
    // cashRecycleView reads innerRead_recyleView and countTv reads months_description_tv. Renaming
    // an id in the layout means editing the id here, not the field.
    target.dateTip = Utils.findRequiredViewAsType(source, R.id.to_use_tv, "field 'dateTip'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.to_use_tip, "field 'tipTv'", TextView.class);
    target.cashRecycleView = Utils.findRequiredViewAsType(source, R.id.innerRead_recyleView, "field 'cashRecycleView'", RecyclerView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.months_description_tv, "field 'countTv'", TextView.class);
    target.openBtn = Utils.findRequiredViewAsType(source, R.id.open_btn, "field 'openBtn'", Button.class);
    target.alreadyOpenLl = Utils.findRequiredViewAsType(source, R.id.alreadyOpen_ll, "field 'alreadyOpenLl'", LinearLayout.class);
    target.memberTypeLl = Utils.findRequiredViewAsType(source, R.id.member_type_ll, "field 'memberTypeLl'", LinearLayout.class);
    // memberTypeLl1 and cashRecycleView1 come from their own ids, member_type_ll1 and
    // innerRead_recyleView1, so they are separate views from memberTypeLl and cashRecycleView.
    target.memberTypeLl1 = Utils.findRequiredViewAsType(source, R.id.member_type_ll1, "field 'memberTypeLl1'", LinearLayout.class);
    target.huiyuanTv = Utils.findRequiredViewAsType(source, R.id.huiyuantitle_tv, "field 'huiyuanTv'", TextView.class);
    target.cashRecycleView1 = Utils.findRequiredViewAsType(source, R.id.innerRead_recyleView1, "field 'cashRecycleView1'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and checked for null. A second unbind then fails with
    // "Bindings already cleared." instead of a NullPointerException on the first field.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor set is nulled, so the activity holds no views from this layout
    // after unbinding, and any later use of these fields sees null.
    target.backIv = null;
    target.shareIv = null;
    target.headIv = null;
    target.nicknameTv = null;
    target.isMemberTv = null;
    target.bannerIv = null;
    target.waitOpenLl = null;
    target.dateTip = null;
    target.tipTv = null;
    target.cashRecycleView = null;
    target.countTv = null;
    target.openBtn = null;
    target.alreadyOpenLl = null;
    target.memberTypeLl = null;
    target.memberTypeLl1 = null;
    target.huiyuanTv = null;
    target.cashRecycleView1 = null;

    // target is cleared only after the fields. That is what makes the null check above catch the
    // next call.
    this.target = null;
  }
}
