/*
 * Connects ZhyeAct's header, tab bar, pager, amount texts, action buttons and help icons to its
 * fields. The constructor looks up each view by resource id in the inflated root and assigns it,
 * type-checked, to the activity field of the same name. ZhyeAct's initView and doBusiness use
 * these fields, so binding must happen first. unbind() nulls every field bound here and then drops
 * the target, so the activity's views can be released and a second call is rejected.
 */
package com.norsalia.users.activitys;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.norsalia.users.R;

public class ZhyeAct_ViewBinding<T extends ZhyeAct> implements Unbinder {
  /**
   * Holds the activity being bound. It is nulled at the end of unbind, so null marks the bindings
   * as already cleared.
   */
  protected T target;

  /**
   * source must hold every id listed below. A missing id or a view of a different class makes the
   * required lookup throw, naming the quoted field.
   */
  public ZhyeAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // Bound as a plain View, so no type check is made for this one.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    // The tab bar and pager bound here are the pair that ZhyeAct keeps in sync by position.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // These five texts receive the balance, total earned, pending, total withdrawn and
    // minimum-withdrawal values in setAccountInfo.
    target.yeTv = Utils.findRequiredViewAsType(source, R.id.ye_tv, "field 'yeTv'", TextView.class);
    target.tqzTv = Utils.findRequiredViewAsType(source, R.id.tqz_tv, "field 'tqzTv'", TextView.class);
    target.djsTv = Utils.findRequiredViewAsType(source, R.id.djs_tv, "field 'djsTv'", TextView.class);
    target.ljtqTv = Utils.findRequiredViewAsType(source, R.id.ljtq_tv, "field 'ljtqTv'", TextView.class);
    target.tqedTv = Utils.findRequiredViewAsType(source, R.id.tqed_tv, "field 'tqedTv'", TextView.class);
    // The top-up text and the two withdraw texts bound below are the views that setButtonEnable
    // toggles.
    target.chongzhi = Utils.findRequiredViewAsType(source, R.id.chongzhi, "field 'chongzhi'", TextView.class);
    target.ljyzTitleTv = Utils.findRequiredViewAsType(source, R.id.ljyz_title_tv, "field 'ljyzTitleTv'", TextView.class);
    target.djsTitleTv = Utils.findRequiredViewAsType(source, R.id.djs_title_tv, "field 'djsTitleTv'", TextView.class);
    target.ljtqTitleTv = Utils.findRequiredViewAsType(source, R.id.ljtq_title_tv, "field 'ljtqTitleTv'", TextView.class);
    target.fyjeTv = Utils.findRequiredViewAsType(source, R.id.fyje_tv, "field 'fyjeTv'", TextView.class);
    target.fanyongtiquTv = Utils.findRequiredViewAsType(source, R.id.fanyongtiqu_tv, "field 'fanyongtiquTv'", TextView.class);
    target.fljeTv = Utils.findRequiredViewAsType(source, R.id.flje_tv, "field 'fljeTv'", TextView.class);
    target.fanlitiquTv = Utils.findRequiredViewAsType(source, R.id.fanlitiqu_tv, "field 'fanlitiquTv'", TextView.class);
    // The three help icons open explanation dialogs in ZhyeAct.widgetClick.
    target.fywhIv = Utils.findRequiredViewAsType(source, R.id.fywh_iv, "field 'fywhIv'", ImageView.class);
    target.flwhIv = Utils.findRequiredViewAsType(source, R.id.flwh_iv, "field 'flwhIv'", ImageView.class);
    target.yewhIv = Utils.findRequiredViewAsType(source, R.id.yewh_iv, "field 'yewhIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, since the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears exactly the fields assigned in the constructor, so any view added there needs a
    // matching line here.
    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleFg = null;
    target.linTitle = null;
    target.tab = null;
    target.vp = null;
    target.yeTv = null;
    target.tqzTv = null;
    target.djsTv = null;
    target.ljtqTv = null;
    target.tqedTv = null;
    target.chongzhi = null;
    target.ljyzTitleTv = null;
    target.djsTitleTv = null;
    target.ljtqTitleTv = null;
    target.fyjeTv = null;
    target.fanyongtiquTv = null;
    target.fljeTv = null;
    target.fanlitiquTv = null;
    target.fywhIv = null;
    target.flwhIv = null;
    target.yewhIv = null;

    // Dropping the target lets the activity be collected, and the guard above then treats any
    // later unbind as an error.
    this.target = null;
  }
}
