/*
 * Connects the many view fields of WRefundDetailAct to the views of its inflated layout, and
 * clears them again later. The constructor fills each text, button, row, scroll and error view by
 * id from the source view. unbind sets the same fields to null in the same order, then drops the
 * target, so each binding can be cleared only once. The bound list and the cleared list must stay
 * the same: a field added to one but not the other is either never set or keeps its view after
 * unbind.
 */
package com.norsalia.users.activitys;

// Generated from the @BindView/@OnClick annotations of WRefundDetailAct: the binding class that ButterKnife
// looks up by name (WRefundDetailAct_ViewBinding), which no annotation processor writes in this build.

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.RefundDetailResult;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.NoticeDialog;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

public class WRefundDetailAct_ViewBinding<T extends WRefundDetailAct> implements Unbinder {
  protected T target;

  /**
   * Twenty-five required lookups run in order; the first missing id or wrong type throws and stops
   * the binding, leaving the later fields unset.
   */
  public WRefundDetailAct_ViewBinding(final T target, View source) {
    this.target = target;
    // Each lookup casts to the given class and names the field in its error message.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.refundMoneyTv = Utils.findRequiredViewAsType(source, R.id.refund_money_tv, "field 'refundMoneyTv'", TextView.class);
    target.refundLiyouTv = Utils.findRequiredViewAsType(source, R.id.refund_liyou_tv, "field 'refundLiyouTv'", TextView.class);
    target.refundShuomingTv = Utils.findRequiredViewAsType(source, R.id.refund_shuoming_tv, "field 'refundShuomingTv'", TextView.class);
    target.applyRefundTimeTv = Utils.findRequiredViewAsType(source, R.id.apply_refund_time_tv, "field 'applyRefundTimeTv'", TextView.class);
    target.refundTimeTv = Utils.findRequiredViewAsType(source, R.id.refund_time_tv, "field 'refundTimeTv'", TextView.class);
    target.refuseTimeTv = Utils.findRequiredViewAsType(source, R.id.refuse_time_tv, "field 'refuseTimeTv'", TextView.class);
    target.refuseLiyouTv = Utils.findRequiredViewAsType(source, R.id.refuse_liyou_tv, "field 'refuseLiyouTv'", TextView.class);
    target.sureRefundTimeTv = Utils.findRequiredViewAsType(source, R.id.sure_refund_time_tv, "field 'sureRefundTimeTv'", TextView.class);
    target.contactShopTv = Utils.findRequiredViewAsType(source, R.id.contact_shop_tv, "field 'contactShopTv'", TextView.class);
    // Both refund buttons are bound only as fields here; no click listener is set in this class.
    target.cancelRefundBtn = Utils.findRequiredViewAsType(source, R.id.cancel_refund_btn, "field 'cancelRefundBtn'", Button.class);
    target.applyCancelRefundBtn = Utils.findRequiredViewAsType(source, R.id.apply_cancel_refund_btn, "field 'applyCancelRefundBtn'", Button.class);
    // The rows are bound as LinearLayouts, so changing one of them in the layout to another
    // container type breaks this cast.
    target.refundTimeLl = Utils.findRequiredViewAsType(source, R.id.refund_time_ll, "field 'refundTimeLl'", LinearLayout.class);
    target.applyRefundTimeLl = Utils.findRequiredViewAsType(source, R.id.apply_refund_time_ll, "field 'applyRefundTimeLl'", LinearLayout.class);
    target.refuseRefundLl = Utils.findRequiredViewAsType(source, R.id.refuse_refund_ll, "field 'refuseRefundLl'", LinearLayout.class);
    target.refuseLiyouLl = Utils.findRequiredViewAsType(source, R.id.refuse_liyou_ll, "field 'refuseLiyouLl'", LinearLayout.class);
    target.sureRefundTimeLl = Utils.findRequiredViewAsType(source, R.id.sure_refund_time_ll, "field 'sureRefundTimeLl'", LinearLayout.class);
    target.contactShopLl = Utils.findRequiredViewAsType(source, R.id.contact_shop_ll, "field 'contactShopLl'", LinearLayout.class);
    // The scroll view and the error layout are both bound, each under its own id.
    target.contentSv = Utils.findRequiredViewAsType(source, R.id.content_sv, "field 'contentSv'", ScrollView.class);
    // The error view is the app's own type, so its id must point to that class in the layout.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.refundDetailLl = Utils.findRequiredViewAsType(source, R.id.refund_detail_ll, "field 'refundDetailLl'", LinearLayout.class);
    target.tipReturnTv = Utils.findRequiredViewAsType(source, R.id.tip_return_tv, "field 'tipReturnTv'", TextView.class);
    target.tipAutoTv = Utils.findRequiredViewAsType(source, R.id.tip_auto_tv, "field 'tipAutoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here, so the activity holds no views after
    // unbind.
    target.backIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.refundMoneyTv = null;
    target.refundLiyouTv = null;
    target.refundShuomingTv = null;
    target.applyRefundTimeTv = null;
    target.refundTimeTv = null;
    target.refuseTimeTv = null;
    target.refuseLiyouTv = null;
    target.sureRefundTimeTv = null;
    target.contactShopTv = null;
    target.cancelRefundBtn = null;
    target.applyCancelRefundBtn = null;
    target.refundTimeLl = null;
    target.applyRefundTimeLl = null;
    target.refuseRefundLl = null;
    target.refuseLiyouLl = null;
    target.sureRefundTimeLl = null;
    target.contactShopLl = null;
    target.contentSv = null;
    target.errorLayout = null;
    target.refundDetailLl = null;
    target.tipReturnTv = null;
    target.tipAutoTv = null;

    // Dropping the target makes any later unbind fail the null check above.
    this.target = null;
  }
}
