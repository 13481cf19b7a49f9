/*
 * Connects the view fields of a PresaleGoodsBuyAct to its layout and clears them later. The
 * constructor receives the activity and its root view, finds seven views by id and assigns each
 * one to the matching target field. unbind sets the same seven fields to null and forgets the
 * target. The binding is built once and unbound once, and a second unbind throws. Any field added
 * to one method must also be added to the other.
 */
package com.norsalia.users.activitys.youxuan;

// Generated from the @BindView/@OnClick annotations of PresaleGoodsBuyAct: the binding class that ButterKnife
// looks up by name (PresaleGoodsBuyAct_ViewBinding), which no annotation processor writes in this build.

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.activitys.ShequYouXuanAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.YxGoodsListBean;
import com.norsalia.users.beans.YxGoodsSaveBean;
import com.norsalia.users.event.ChangeYouXuanTabEvent;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

public class PresaleGoodsBuyAct_ViewBinding<T extends PresaleGoodsBuyAct> implements Unbinder {
  protected T target;

  public PresaleGoodsBuyAct_ViewBinding(final T target, View source) {
    this.target = target;
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // source or the view is of another class. The layout therefore has to contain all seven ids.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.noneLl = Utils.findRequiredViewAsType(source, R.id.none_ll, "field 'noneLl'", LinearLayout.class);
    target.commitTv = Utils.findRequiredViewAsType(source, R.id.commit_tv, "field 'commitTv'", TextView.class);
    target.hjPriceTv = Utils.findRequiredViewAsType(source, R.id.hj_price_tv, "field 'hjPriceTv'", TextView.class);
    target.jsPriceTv = Utils.findRequiredViewAsType(source, R.id.js_price_tv, "field 'jsPriceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. Throwing here makes a double unbind visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.rv = null;
    target.noneLl = null;
    target.commitTv = null;
    target.hjPriceTv = null;
    target.jsPriceTv = null;

    // Dropping the reference lets the activity be garbage-collected even if this binding object is
    // kept.
    this.target = null;
  }
}
