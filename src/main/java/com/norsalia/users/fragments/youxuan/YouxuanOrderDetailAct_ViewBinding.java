/*
 * Binds fifty-six views of YouxuanOrderDetailAct to its fields and releases them again. Most are
 * cast to TextView, LinearLayout, ImageView or RecyclerView, and one is a CountTimerTextView. Two
 * of them, titleFg and moreFg, are taken as plain Views with no cast. Unlike the other bindings,
 * unbind() drops its target first and then clears the fields through a local copy, with the same
 * result. Each field must be visible from this package and each id must be present under source,
 * or binding throws.
 */
package com.norsalia.users.fragments.youxuan;

// The binding class that ButterKnife looks up by name (YouxuanOrderDetailAct_ViewBinding) for the plain view
// fields of YouxuanOrderDetailAct; the first commit holds the class but not its binding. Ids follow the fields' names.

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.norsalia.users.ui.CountTimerTextView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norsalia.users.R;

/**
 * The target is an activity here, not a fragment; T may also be a subclass of it.
 */
public class YouxuanOrderDetailAct_ViewBinding<T extends YouxuanOrderDetailAct> implements Unbinder {
  protected T target;

  /**
   * source is the view tree searched for every id below, so it must hold all fifty-six of them,
   * title_fg and more_fg included.
   */
  public YouxuanOrderDetailAct_ViewBinding(T target, View source) {
    this.target = target;
    // findRequiredView does no cast, so titleFg must be a View-typed field. Whatever kind of view
    // title_fg is in the layout, the bind accepts it.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    // From here on each lookup casts. The field text in the message ties a missing or wrongly
    // typed id back to its field.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    // goodsRv is only found here; no layout manager or adapter is set on it in this class.
    target.goodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'goodsRv'", RecyclerView.class);
    target.moreGoodsNumTv = Utils.findRequiredViewAsType(source, R.id.more_goods_num_tv, "field 'moreGoodsNumTv'", TextView.class);
    // sysjTv must be a CountTimerTextView in the layout; a plain TextView at sysj_tv would fail
    // the cast when binding.
    target.sysjTv = Utils.findRequiredViewAsType(source, R.id.sysj_tv, "field 'sysjTv'", CountTimerTextView.class);
    target.orderstatusTv = Utils.findRequiredViewAsType(source, R.id.orderstatus_tv, "field 'orderstatusTv'", TextView.class);
    target.psLl = Utils.findRequiredViewAsType(source, R.id.ps_ll, "field 'psLl'", LinearLayout.class);
    target.cneePhoneTv = Utils.findRequiredViewAsType(source, R.id.cnee_phone_tv, "field 'cneePhoneTv'", TextView.class);
    target.cneeNameTv = Utils.findRequiredViewAsType(source, R.id.cnee_name_tv, "field 'cneeNameTv'", TextView.class);
    target.psfLl = Utils.findRequiredViewAsType(source, R.id.psf_ll, "field 'psfLl'", LinearLayout.class);
    target.psfTv = Utils.findRequiredViewAsType(source, R.id.psf_tv, "field 'psfTv'", TextView.class);
    target.cneeAddressTv = Utils.findRequiredViewAsType(source, R.id.cnee_address_tv, "field 'cneeAddressTv'", TextView.class);
    target.goodsnumTv = Utils.findRequiredViewAsType(source, R.id.goodsnum_tv, "field 'goodsnumTv'", TextView.class);
    target.moreLl = Utils.findRequiredViewAsType(source, R.id.more_ll, "field 'moreLl'", LinearLayout.class);
    // Several values come as a TextView plus a LinearLayout (spjeTv with spjeLl, yhjeTv with
    // yhjeLl, sfjeTv with sfjeLl). Both halves are bound separately, and nothing here links a text
    // to its row.
    target.spjeTv = Utils.findRequiredViewAsType(source, R.id.spje_tv, "field 'spjeTv'", TextView.class);
    target.spjeLl = Utils.findRequiredViewAsType(source, R.id.spje_ll, "field 'spjeLl'", LinearLayout.class);
    // qbyhTv has no LinearLayout bound beside it, unlike its neighbours.
    target.qbyhTv = Utils.findRequiredViewAsType(source, R.id.qbyh_tv, "field 'qbyhTv'", TextView.class);
    target.yhjeTv = Utils.findRequiredViewAsType(source, R.id.yhje_tv, "field 'yhjeTv'", TextView.class);
    target.yhjeLl = Utils.findRequiredViewAsType(source, R.id.yhje_ll, "field 'yhjeLl'", LinearLayout.class);
    target.sfjeTv = Utils.findRequiredViewAsType(source, R.id.sfje_tv, "field 'sfjeTv'", TextView.class);
    target.sfjeLl = Utils.findRequiredViewAsType(source, R.id.sfje_ll, "field 'sfjeLl'", LinearLayout.class);
    target.ddbhTv = Utils.findRequiredViewAsType(source, R.id.ddbh_tv, "field 'ddbhTv'", TextView.class);
    target.ddbhLl = Utils.findRequiredViewAsType(source, R.id.ddbh_ll, "field 'ddbhLl'", LinearLayout.class);
    target.xdsjTv = Utils.findRequiredViewAsType(source, R.id.xdsj_tv, "field 'xdsjTv'", TextView.class);
    target.xdsjLl = Utils.findRequiredViewAsType(source, R.id.xdsj_ll, "field 'xdsjLl'", LinearLayout.class);
    target.ddbzTv = Utils.findRequiredViewAsType(source, R.id.ddbz_tv, "field 'ddbzTv'", TextView.class);
    target.ddbzLl = Utils.findRequiredViewAsType(source, R.id.ddbz_ll, "field 'ddbzLl'", LinearLayout.class);
    target.zfssTv = Utils.findRequiredViewAsType(source, R.id.zfss_tv, "field 'zfssTv'", TextView.class);
    target.zfssLl = Utils.findRequiredViewAsType(source, R.id.zfss_ll, "field 'zfssLl'", LinearLayout.class);
    target.selectTimeTv = Utils.findRequiredViewAsType(source, R.id.select_time_tv, "field 'selectTimeTv'", TextView.class);
    target.payLl = Utils.findRequiredViewAsType(source, R.id.pay_ll, "field 'payLl'", LinearLayout.class);
    target.ztdTv = Utils.findRequiredViewAsType(source, R.id.ztd_tv, "field 'ztdTv'", TextView.class);
    target.ztdzTv = Utils.findRequiredViewAsType(source, R.id.ztdz_tv, "field 'ztdzTv'", TextView.class);
    target.ztLl = Utils.findRequiredViewAsType(source, R.id.zt_ll, "field 'ztLl'", LinearLayout.class);
    target.qhdhTv = Utils.findRequiredViewAsType(source, R.id.qhdh_tv, "field 'qhdhTv'", TextView.class);
    // codeIv is bound as a plain ImageView; nothing here puts an image into it.
    target.codeIv = Utils.findRequiredViewAsType(source, R.id.code_iv, "field 'codeIv'", ImageView.class);
    target.ztmTv = Utils.findRequiredViewAsType(source, R.id.ztm_tv, "field 'ztmTv'", TextView.class);
    target.ztsjTv = Utils.findRequiredViewAsType(source, R.id.ztsj_tv, "field 'ztsjTv'", TextView.class);
    target.ztmLl = Utils.findRequiredViewAsType(source, R.id.ztm_ll, "field 'ztmLl'", LinearLayout.class);
    target.ztsjLl = Utils.findRequiredViewAsType(source, R.id.ztsj_ll, "field 'ztsjLl'", LinearLayout.class);
    target.qhdhLl = Utils.findRequiredViewAsType(source, R.id.qhdh_ll, "field 'qhdhLl'", LinearLayout.class);
    target.tznameTv = Utils.findRequiredViewAsType(source, R.id.tzname_tv, "field 'tznameTv'", TextView.class);
    target.tzLl = Utils.findRequiredViewAsType(source, R.id.tz_ll, "field 'tzLl'", LinearLayout.class);
    // callLl, btnsLl and the TextViews qxddTv through pjTv are only found and stored; no click
    // listener is set on any of them here.
    target.callLl = Utils.findRequiredViewAsType(source, R.id.call_ll, "field 'callLl'", LinearLayout.class);
    target.btnsLl = Utils.findRequiredViewAsType(source, R.id.btns_ll, "field 'btnsLl'", LinearLayout.class);
    target.qxddTv = Utils.findRequiredViewAsType(source, R.id.qxdd_tv, "field 'qxddTv'", TextView.class);
    target.tkTv = Utils.findRequiredViewAsType(source, R.id.tk_tv, "field 'tkTv'", TextView.class);
    target.ljzfTv = Utils.findRequiredViewAsType(source, R.id.ljzf_tv, "field 'ljzfTv'", TextView.class);
    target.fxddTv = Utils.findRequiredViewAsType(source, R.id.fxdd_tv, "field 'fxddTv'", TextView.class);
    target.pjTv = Utils.findRequiredViewAsType(source, R.id.pj_tv, "field 'pjTv'", TextView.class);
    // moreFg, like titleFg, is taken without a cast and so is View-typed.
    target.moreFg = Utils.findRequiredView(source, R.id.more_fg, "field 'moreFg'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference before the fields works because the local target still
    // points at the activity for the lines below.
    this.target = null;
    // This list mirrors the constructor's one for one; a field added there but not here would keep
    // its view alive after unbind().
    target.titleFg = null;
    target.backIv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.rightIv = null;
    target.linTitle = null;
    target.backTv = null;
    target.goodsRv = null;
    target.moreGoodsNumTv = null;
    target.sysjTv = null;
    target.orderstatusTv = null;
    target.psLl = null;
    target.cneePhoneTv = null;
    target.cneeNameTv = null;
    target.psfLl = null;
    target.psfTv = null;
    target.cneeAddressTv = null;
    target.goodsnumTv = null;
    target.moreLl = null;
    target.spjeTv = null;
    target.spjeLl = null;
    target.qbyhTv = null;
    target.yhjeTv = null;
    target.yhjeLl = null;
    target.sfjeTv = null;
    target.sfjeLl = null;
    target.ddbhTv = null;
    target.ddbhLl = null;
    target.xdsjTv = null;
    target.xdsjLl = null;
    target.ddbzTv = null;
    target.ddbzLl = null;
    target.zfssTv = null;
    target.zfssLl = null;
    target.selectTimeTv = null;
    target.payLl = null;
    target.ztdTv = null;
    target.ztdzTv = null;
    target.ztLl = null;
    target.qhdhTv = null;
    target.codeIv = null;
    target.ztmTv = null;
    target.ztsjTv = null;
    target.ztmLl = null;
    target.ztsjLl = null;
    target.qhdhLl = null;
    target.tznameTv = null;
    target.tzLl = null;
    target.callLl = null;
    target.btnsLl = null;
    target.qxddTv = null;
    target.tkTv = null;
    target.ljzfTv = null;
    target.fxddTv = null;
    target.pjTv = null;
    target.moreFg = null;
  }
}
