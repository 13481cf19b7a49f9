/*
 * Connects seventeen views of a RecycleOrderDetailAct to its fields and clears them again. The
 * constructor looks up each id in the given root view and writes the view into the target's field
 * of the same purpose. unbind nulls the same seventeen fields in the same order and then drops the
 * target. Adding or removing a view means changing both lists.
 */
package com.norsalia.users.activitys;

// Generated from the @BindView/@OnClick annotations of RecycleOrderDetailAct: the binding class that ButterKnife
// looks up by name (RecycleOrderDetailAct_ViewBinding), which no annotation processor writes in this build.

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.RecycleOrderDetailResultBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.NoticeDialog;
import java.util.HashMap;
import java.util.Map;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

/**
 * Holds the target until unbind; generic so a subclass of RecycleOrderDetailAct binds the same
 * way.
 */
public class RecycleOrderDetailAct_ViewBinding<T extends RecycleOrderDetailAct> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws with the field
   * named in the message, before the activity touches any of these views.
   */
  public RecycleOrderDetailAct_ViewBinding(final T target, View source) {
    this.target = target;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // titleFg is bound as a plain View, so any view class at that id passes the type check.
    target.titleFg = Utils.findRequiredViewAsType(source, R.id.title_fg, "field 'titleFg'", View.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    // goodsImg needs a RoundedImageView at that id; a plain ImageView fails the type check.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", RoundedImageView.class);
    target.goodNameTv = Utils.findRequiredViewAsType(source, R.id.goodName_tv, "field 'goodNameTv'", TextView.class);
    target.doorTimeTv = Utils.findRequiredViewAsType(source, R.id.door_time_tv, "field 'doorTimeTv'", TextView.class);
    target.doorAddressTv = Utils.findRequiredViewAsType(source, R.id.door_address_tv, "field 'doorAddressTv'", TextView.class);
    target.orderCodeTv = Utils.findRequiredViewAsType(source, R.id.orderCode_tv, "field 'orderCodeTv'", TextView.class);
    target.commitTimeTv = Utils.findRequiredViewAsType(source, R.id.commitTime_tv, "field 'commitTimeTv'", TextView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.orderStatus_tv, "field 'orderStatusTv'", TextView.class);
    target.freeTv = Utils.findRequiredViewAsType(source, R.id.free_tv, "field 'freeTv'", TextView.class);
    target.sendTv = Utils.findRequiredViewAsType(source, R.id.send_tv, "field 'sendTv'", TextView.class);
    // btn is typed as TextView, so a Button at that id also binds, Button being a TextView
    // subclass.
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these lines the activity's view fields are null, so any later use of them fails.
    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleFg = null;
    target.linTitle = null;
    target.goodsImg = null;
    target.goodNameTv = null;
    target.doorTimeTv = null;
    target.doorAddressTv = null;
    target.orderCodeTv = null;
    target.commitTimeTv = null;
    target.orderStatusTv = null;
    target.freeTv = null;
    target.sendTv = null;
    target.btn = null;

    // Clearing the target marks the binding as used up and lets the activity be freed even if this
    // object is kept.
    this.target = null;
  }
}
