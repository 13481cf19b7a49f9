/*
 * Connects MineFragment to its inflated layout: the constructor looks up each view by resource id
 * inside a given root view and stores it in a matching field of the fragment, and unbind later
 * sets those same fields back to null. Binding must happen after the layout exists, and unbind may
 * run only once per binding object, since a second call throws. The only state is the target
 * reference, which is set by the constructor and cleared at the end of unbind to mark the binding
 * as used up.
 */
package com.norsalia.users.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

/**
 * The type parameter lets a subclass of MineFragment be bound too, because every field is reached
 * through T. The fields are assigned directly rather than through setters, so none of them can be
 * private in MineFragment.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Holds the fragment whose fields are filled; it is non-null from construction until unbind
   * finishes, and null afterwards.
   */
  protected T target;

  /**
   * The source is the root of the inflated layout, and every id below must exist somewhere in its
   * tree. If any lookup fails, the constructor throws before returning, so the fields assigned
   * before that point stay set and no binding object exists to unbind them.
   */
  public MineFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view with the given id under source and casts it to the given class.
    // The quoted "field '...'" text is only used in the exception message when the view is missing
    // or has another type, so it should be kept in step with the field name.
    target.settingIv = Utils.findRequiredViewAsType(source, R.id.setting_iv, "field 'settingIv'", ImageView.class);
    target.messageIv = Utils.findRequiredViewAsType(source, R.id.message_iv, "field 'messageIv'", ImageView.class);
    target.noReadTv = Utils.findRequiredViewAsType(source, R.id.no_read_tv, "field 'noReadTv'", TextView.class);
    // RoundedImageView comes from the imported rounded-image library, so the layout element with
    // this id must be that class or a subclass of it, or the cast check fails.
    target.userHeadIv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'userHeadIv'", RoundedImageView.class);
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.user_info_layout, "field 'userInfoLayout'", LinearLayout.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    target.loginNameLayout = Utils.findRequiredViewAsType(source, R.id.login_name_layout, "field 'loginNameLayout'", LinearLayout.class);
    target.loginTv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'loginTv'", TextView.class);
    target.pointsNumTv = Utils.findRequiredViewAsType(source, R.id.points_num_tv, "field 'pointsNumTv'", TextView.class);
    target.shoucangLl = Utils.findRequiredViewAsType(source, R.id.shoucang_ll, "field 'shoucangLl'", LinearLayout.class);
    target.pingjiaLl = Utils.findRequiredViewAsType(source, R.id.pingjia_ll, "field 'pingjiaLl'", LinearLayout.class);
    target.shuoshuoLl = Utils.findRequiredViewAsType(source, R.id.shuoshuo_ll, "field 'shuoshuoLl'", LinearLayout.class);
    target.remainLl = Utils.findRequiredViewAsType(source, R.id.remain_ll, "field 'remainLl'", LinearLayout.class);
    target.youhuiLl = Utils.findRequiredViewAsType(source, R.id.youhui_ll, "field 'youhuiLl'", LinearLayout.class);
    target.receiveAddressLl = Utils.findRequiredViewAsType(source, R.id.receive_address_ll, "field 'receiveAddressLl'", LinearLayout.class);
    target.myRecommendLl = Utils.findRequiredViewAsType(source, R.id.my_recommend_ll, "field 'myRecommendLl'", LinearLayout.class);
    target.feedbackLl = Utils.findRequiredViewAsType(source, R.id.feedback_ll, "field 'feedbackLl'", LinearLayout.class);
    target.shopJoinLl = Utils.findRequiredViewAsType(source, R.id.shop_join_ll, "field 'shopJoinLl'", LinearLayout.class);
    target.lxkfLl = Utils.findRequiredViewAsType(source, R.id.lxkf_ll, "field 'lxkfLl'", LinearLayout.class);
    target.valueNumTv = Utils.findRequiredViewAsType(source, R.id.value_num_tv, "field 'valueNumTv'", TextView.class);
    target.jifenExchangeLl = Utils.findRequiredViewAsType(source, R.id.jifen_exchange_ll, "field 'jifenExchangeLl'", LinearLayout.class);
    target.riderJoinLl = Utils.findRequiredViewAsType(source, R.id.rider_join_ll, "field 'riderJoinLl'", LinearLayout.class);
    target.xzdlLl = Utils.findRequiredViewAsType(source, R.id.xzdl_ll, "field 'xzdlLl'", LinearLayout.class);
    target.llcWdjf = Utils.findRequiredViewAsType(source, R.id.llc_wdjf, "field 'llcWdjf'", LinearLayout.class);
    target.llcWdzc = Utils.findRequiredViewAsType(source, R.id.llc_wdzc, "field 'llcWdzc'", LinearLayout.class);
    target.fensiNumTv = Utils.findRequiredViewAsType(source, R.id.fensi_num_tv, "field 'fensiNumTv'", TextView.class);
    // The id ends in "1" while the field name does not. Only the R.id value decides which view is
    // bound, so renaming either the field or the id does not keep them in step.
    target.yeNumNewTv = Utils.findRequiredViewAsType(source, R.id.ye_num_new_tv1, "field 'yeNumNewTv'", TextView.class);
    // This row is bound as a RelativeLayout, unlike most other rows here, which are LinearLayouts.
    // Changing its tag in the layout XML therefore also needs the class argument here changed.
    target.zhyeLl = Utils.findRequiredViewAsType(source, R.id.zhye_ll1, "field 'zhyeLl'", RelativeLayout.class);
    target.weichatTv = Utils.findRequiredViewAsType(source, R.id.weichat_tv, "field 'weichatTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.level_img = Utils.findRequiredViewAsType(source, R.id.level_img, "field 'level_img'", ImageView.class);
    // The fans_ll id is bound to fansLayout, while fensiLl below uses the separate fensi_ll id.
    // They are two distinct views even though both names refer to fans.
    target.fansLayout = Utils.findRequiredViewAsType(source, R.id.fans_ll, "field 'fansLayout'", LinearLayout.class);
    target.recommendCodeLayout = Utils.findRequiredViewAsType(source, R.id.recommend_code_ll, "field 'recommendCodeLayout'", LinearLayout.class);
    // This is the only lookup that has no type check, so the view is stored as a plain View. Any
    // layout element with this id is accepted, and the field must be declared as View or a
    // supertype of it.
    target.promoter_ll = Utils.findRequiredView(source, R.id.promoter_ll, "field 'promoter_ll'");
    target.yue_no_read_iv = Utils.findRequiredViewAsType(source, R.id.yue_no_read_iv, "field 'yue_no_read_iv'", ImageView.class);
    target.mine_bg = Utils.findRequiredViewAsType(source, R.id.mine_bg, "field 'mine_bg'", ImageView.class);
    target.fensi_layout1 = Utils.findRequiredViewAsType(source, R.id.fensi_layout1, "field 'fensi_layout1'", LinearLayout.class);
    target.code_ll = Utils.findRequiredViewAsType(source, R.id.code_ll, "field 'code_ll'", LinearLayout.class);
    target.jifenLl = Utils.findRequiredViewAsType(source, R.id.jifen_ll, "field 'jifenLl'", LinearLayout.class);
    // The field name ends in "Tv" but the id is view_detail, without a suffix. The XML id must
    // stay exactly view_detail for this lookup to succeed.
    target.viewDetailTv = Utils.findRequiredViewAsType(source, R.id.view_detail, "field 'viewDetailTv'", TextView.class);
    target.yueTv2 = Utils.findRequiredViewAsType(source, R.id.yue_tv2, "field 'yueTv2'", TextView.class);
    target.yeNumTv2 = Utils.findRequiredViewAsType(source, R.id.ye_num_tv2, "field 'yeNumTv2'", TextView.class);
    target.singleAmountTv = Utils.findRequiredViewAsType(source, R.id.single_amount_tv, "field 'singleAmountTv'", TextView.class);
    target.fensi_layout = Utils.findRequiredViewAsType(source, R.id.fensi_layout, "field 'fensi_layout'", LinearLayout.class);
    // A FrameLayout is bound here, which fits its use as a container that other content can be
    // placed into. It must remain a FrameLayout or a subclass in the layout.
    target.fensi_fragment = Utils.findRequiredViewAsType(source, R.id.fensi_fragment, "field 'fensi_fragment'", FrameLayout.class);
    target.inviteCodeTv = Utils.findRequiredViewAsType(source, R.id.invite_code_tv, "field 'inviteCodeTv'", TextView.class);
    target.copyCodeTv = Utils.findRequiredViewAsType(source, R.id.copy_code_tv, "field 'copyCodeTv'", TextView.class);
    target.editCodeTv = Utils.findRequiredViewAsType(source, R.id.edit_code_tv, "field 'editCodeTv'", TextView.class);
    target.mineLl1 = Utils.findRequiredViewAsType(source, R.id.mine_ll1, "field 'mineLl1'", LinearLayout.class);
    target.boshiIv = Utils.findRequiredViewAsType(source, R.id.boshi_iv, "field 'boshiIv'", ImageView.class);
    target.viewReceive = Utils.findRequiredViewAsType(source, R.id.view_receive, "field 'viewReceive'", TextView.class);
    target.levelLl = Utils.findRequiredViewAsType(source, R.id.level_ll, "field 'levelLl'", LinearLayout.class);
    target.viewDetail1 = Utils.findRequiredViewAsType(source, R.id.view_detail1, "field 'viewDetail1'", TextView.class);
    // Although named like a line, this view is checked as an ImageView, so the layout must declare
    // it as one.
    target.fensiLine = Utils.findRequiredViewAsType(source, R.id.fensi_line, "field 'fensiLine'", ImageView.class);
    target.xfqbLl = Utils.findRequiredViewAsType(source, R.id.xfqb_ll, "field 'xfqbLl'", LinearLayout.class);
    target.xfqbTv = Utils.findRequiredViewAsType(source, R.id.xfqb_tv, "field 'xfqbTv'", TextView.class);
    target.sharePostIv = Utils.findRequiredViewAsType(source, R.id.share_post_iv, "field 'sharePostIv'", ImageView.class);
    // The field name adds "New" that the id zhanghuyue_ll lacks. Searching for the field name will
    // not find the id in the layout files.
    target.zhanghuyueNewLl = Utils.findRequiredViewAsType(source, R.id.zhanghuyue_ll, "field 'zhanghuyueNewLl'", LinearLayout.class);
    target.fensiLl = Utils.findRequiredViewAsType(source, R.id.fensi_ll, "field 'fensiLl'", LinearLayout.class);
    target.youhuiquanLl = Utils.findRequiredViewAsType(source, R.id.youhuiquan_ll, "field 'youhuiquanLl'", LinearLayout.class);
    target.youhuiquanNumTv = Utils.findRequiredViewAsType(source, R.id.youhuiquan_num_tv, "field 'youhuiquanNumTv'", TextView.class);
    target.youhuiquan1Ll = Utils.findRequiredViewAsType(source, R.id.youhuiquan1_ll, "field 'youhuiquan1Ll'", LinearLayout.class);
    target.youhuiquan1NumTv = Utils.findRequiredViewAsType(source, R.id.youhuiquan1_num_tv, "field 'youhuiquan1NumTv'", TextView.class);
    target.waterTicketLl = Utils.findRequiredViewAsType(source, R.id.water_ticket_ll, "field 'waterTicketLl'", LinearLayout.class);
    target.waterTicketNumTv = Utils.findRequiredViewAsType(source, R.id.water_ticket_num_tv, "field 'waterTicketNumTv'", TextView.class);
    target.waterBucketLl = Utils.findRequiredViewAsType(source, R.id.water_bucket_ll, "field 'waterBucketLl'", LinearLayout.class);
    target.waterBucketNumTv = Utils.findRequiredViewAsType(source, R.id.water_bucket_num_tv, "field 'waterBucketNumTv'", TextView.class);
    target.waterTicket1Ll = Utils.findRequiredViewAsType(source, R.id.water_ticket1_ll, "field 'waterTicket1Ll'", LinearLayout.class);
    target.waterTicket1NumTv = Utils.findRequiredViewAsType(source, R.id.water_ticket1_num_tv, "field 'waterTicket1NumTv'", TextView.class);
    target.waterBucket1Ll = Utils.findRequiredViewAsType(source, R.id.water_bucket1_ll, "field 'waterBucket1Ll'", LinearLayout.class);
    target.waterBucket1NumTv = Utils.findRequiredViewAsType(source, R.id.water_bucket1_num_tv, "field 'waterBucket1NumTv'", TextView.class);
    target.gonghuiPurseLl = Utils.findRequiredViewAsType(source, R.id.gonghui_purse_ll, "field 'gonghuiPurseLl'", LinearLayout.class);
    target.gonghuiPurseNumTv = Utils.findRequiredViewAsType(source, R.id.gonghui_purse_num_tv, "field 'gonghuiPurseNumTv'", TextView.class);
    // This id is written in camelCase, unlike the snake_case ids above. R.id keeps the name
    // exactly as written in the XML.
    target.tvWalletTitle = Utils.findRequiredViewAsType(source, R.id.tvWalletTitle, "field 'tvWalletTitle'", TextView.class);
  }

  /**
   * Releases the fragment's references to the views that were bound, so that the fragment no
   * longer holds on to an old view tree after its view is gone. It can succeed only once per
   * binding object.
   */
  @Override
  public void unbind() {
    // Copies target into a local variable so the null check and all the clearing below act on one
    // reference. Its field is only cleared after every view field has been reset.
    T target = this.target;
    // A second call finds target already null and throws, rather than silently doing nothing.
    // Callers must call this method no more than once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The null assignments follow the constructor's list field for field and in the same order.
    // Adding a binding above needs a matching line here, or that view stays referenced after
    // unbind.
    target.settingIv = null;
    target.messageIv = null;
    target.noReadTv = null;
    target.userHeadIv = null;
    target.userInfoLayout = null;
    target.nicknameTv = null;
    target.loginNameLayout = null;
    target.loginTv = null;
    target.pointsNumTv = null;
    target.shoucangLl = null;
    target.pingjiaLl = null;
    target.shuoshuoLl = null;
    target.remainLl = null;
    target.youhuiLl = null;
    target.receiveAddressLl = null;
    target.myRecommendLl = null;
    target.feedbackLl = null;
    target.shopJoinLl = null;
    target.lxkfLl = null;
    target.valueNumTv = null;
    target.jifenExchangeLl = null;
    target.riderJoinLl = null;
    target.xzdlLl = null;
    target.llcWdjf = null;
    target.llcWdzc = null;
    target.fensiNumTv = null;
    target.yeNumNewTv = null;
    target.zhyeLl = null;
    target.weichatTv = null;
    target.levelTv = null;
    target.level_img = null;
    target.fansLayout = null;
    target.recommendCodeLayout = null;
    // This clears the untyped View field in the same way as the typed ones, since null fits any
    // reference type.
    target.promoter_ll = null;
    target.yue_no_read_iv = null;
    target.mine_bg = null;
    target.fensi_layout1 = null;
    target.code_ll = null;
    target.jifenLl = null;
    target.viewDetailTv = null;
    target.yueTv2 = null;
    target.yeNumTv2 = null;
    target.singleAmountTv = null;
    target.fensi_layout = null;
    target.fensi_fragment = null;
    target.inviteCodeTv = null;
    target.copyCodeTv = null;
    target.editCodeTv = null;
    target.mineLl1 = null;
    target.boshiIv = null;
    target.viewReceive = null;
    target.levelLl = null;
    target.viewDetail1 = null;
    target.fensiLine = null;
    target.xfqbLl = null;
    target.xfqbTv = null;
    target.sharePostIv = null;
    target.zhanghuyueNewLl = null;
    target.fensiLl = null;
    target.youhuiquanLl = null;
    target.youhuiquanNumTv = null;
    target.youhuiquan1Ll = null;
    target.youhuiquan1NumTv = null;
    target.waterTicketLl = null;
    target.waterTicketNumTv = null;
    target.waterBucketLl = null;
    target.waterBucketNumTv = null;
    target.waterTicket1Ll = null;
    target.waterTicket1NumTv = null;
    target.waterBucket1Ll = null;
    target.waterBucket1NumTv = null;
    target.gonghuiPurseLl = null;
    target.gonghuiPurseNumTv = null;
    target.tvWalletTitle = null;

    // Clearing target last is what makes the check at the top of this method throw on any later
    // call.
    this.target = null;
  }
}
