/*
 * Connects three views of a PreSaleGoodsAct to its fields and clears them again. The constructor
 * looks up each id in the given root view and writes the back button, title and list into the
 * target. unbind nulls the same three fields and then drops the target, so a second unbind throws.
 * A field added to the activity needs a line in both places.
 */
package com.norsalia.users.activitys;

// Generated from the @BindView/@OnClick annotations of PreSaleGoodsAct: the binding class that ButterKnife
// looks up by name (PreSaleGoodsAct_ViewBinding), which no annotation processor writes in this build.

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.activitys.youxuan.PresaleGoodsBuyAct;
import com.norsalia.users.activitys.youxuan.YouXuanCommitOrderAct;
import com.norsalia.users.activitys.youxuan.YouXuanGoodsDetailAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.NewUserGoodsListResult;
import com.norsalia.users.beans.YxGoodsListBean;
import com.norsalia.users.beans.YxGoodsSaveBean;
import com.norsalia.users.event.ChangeYouXuanTabEvent;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import butterknife.BindView;
import org.greenrobot.eventbus.EventBus;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

/**
 * Generic over the target type, so a subclass of PreSaleGoodsAct binds through the same class.
 */
public class PreSaleGoodsAct_ViewBinding<T extends PreSaleGoodsAct> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws, naming the field, when an id is missing or holds a view of
   * another class, so a layout without back_iv, title_tv or rv fails here instead of at first use.
   */
  public PreSaleGoodsAct_ViewBinding(final T target, View source) {
    this.target = target;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.rv = null;

    // Dropping the target marks the binding as used up and lets the activity be freed even if this
    // object is kept.
    this.target = null;
  }
}
