/*
 * Binds ApplyRefundAct's view fields to views found by id under the given root, and clears them
 * again on unbind. The constructor fills every field at once, and unbind sets the same fields back
 * to null. The activity's fields must be reachable from this package and typed as shown, because
 * they are assigned directly. A second unbind is an error.
 */
package com.norsalia.users.activitys;

// Generated from the @BindView/@OnClick annotations of ApplyRefundAct: the binding class that ButterKnife
// looks up by name (ApplyRefundAct_ViewBinding), which no annotation processor writes in this build.

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.norsalia.users.R;
import com.norsalia.users.adapters.GridImageAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.ApplyRefundResultBean;
import com.norsalia.users.beans.ChooseGoodBean;
import com.norsalia.users.beans.CustomerServiceResultBean;
import com.norsalia.users.beans.LocalMedia;
import com.norsalia.users.beans.RefundBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.AbstractPriorityRunnable;
import com.norsalia.users.net.MyThreadPoolExecutor;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.GridSpacingItemDecoration;
import com.norsalia.users.ui.RefundDialog;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

public class ApplyRefundAct_ViewBinding<T extends ApplyRefundAct> implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, and that null is what makes a repeated unbind
   * fail.
   */
  protected T target;

  /**
   * Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which throws if the id is
   * absent from source or the view is not of the given class. The quoted field names only label
   * that error.
   */
  public ApplyRefundAct_ViewBinding(final T target, View source) {
    this.target = target;
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    // Bound as a plain View, so any widget type in the layout is accepted for title_fg.
    target.titleFg = Utils.findRequiredViewAsType(source, R.id.title_fg, "field 'titleFg'", View.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.priceDescTv = Utils.findRequiredViewAsType(source, R.id.price_desc_tv, "field 'priceDescTv'", TextView.class);
    // Both all_goods_cb and part_goods_cb must be RadioButtons in the layout, despite the field
    // names. They sit in the RadioGroup bound as rg.
    target.allGoodsCb = Utils.findRequiredViewAsType(source, R.id.all_goods_cb, "field 'allGoodsCb'", RadioButton.class);
    target.partGoodsCb = Utils.findRequiredViewAsType(source, R.id.part_goods_cb, "field 'partGoodsCb'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.returnGoodLl = Utils.findRequiredViewAsType(source, R.id.return_good_ll, "field 'returnGoodLl'", LinearLayout.class);
    target.rewardAmountTv = Utils.findRequiredViewAsType(source, R.id.reward_amount_tv, "field 'rewardAmountTv'", TextView.class);
    target.tipLl = Utils.findRequiredViewAsType(source, R.id.tip_ll, "field 'tipLl'", LinearLayout.class);
    target.refundReasonTv = Utils.findRequiredViewAsType(source, R.id.refund_reason_tv, "field 'refundReasonTv'", TextView.class);
    // The one editable text field here, for the refund reason detail.
    target.refundReasonDetailEt = Utils.findRequiredViewAsType(source, R.id.refund_reason_detail_et, "field 'refundReasonDetailEt'", EditText.class);
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commitBtn'", Button.class);
    // A RecyclerView. Its layout manager and adapter are left to the activity.
    target.appriseImgRv = Utils.findRequiredViewAsType(source, R.id.apprise_img_rv, "field 'appriseImgRv'", RecyclerView.class);
    target.imageLl = Utils.findRequiredViewAsType(source, R.id.image_ll, "field 'imageLl'", LinearLayout.class);
  }

  /**
   * Nulls every field set by the constructor so that the activity no longer holds the views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.backIv = null;
    target.rightTv = null;
    target.rightIv = null;
    target.titleTv = null;
    target.linTitle = null;
    target.titleFg = null;
    target.totalPriceTv = null;
    target.priceDescTv = null;
    target.allGoodsCb = null;
    target.partGoodsCb = null;
    target.rg = null;
    target.returnGoodLl = null;
    target.rewardAmountTv = null;
    target.tipLl = null;
    target.refundReasonTv = null;
    target.refundReasonDetailEt = null;
    target.commitBtn = null;
    target.appriseImgRv = null;
    target.imageLl = null;

    // Dropping the reference marks this binding as used up.
    this.target = null;
  }
}
