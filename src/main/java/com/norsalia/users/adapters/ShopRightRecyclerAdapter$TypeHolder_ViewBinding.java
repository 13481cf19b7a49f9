/*
 * Wires a TypeHolder's two view fields to the views inside its item view, then clears them again
 * on request. The constructor looks up each view by id in the given source view and stores it
 * directly in the holder's field. unbind nulls those same fields and drops the holder, so the two
 * calls must run in that order and unbind only once.
 */
package com.norsalia.users.adapters;

// Generated from the @BindView/@OnClick annotations of ShopRightRecyclerAdapter.TypeHolder: the binding class that ButterKnife
// looks up by name (ShopRightRecyclerAdapter$TypeHolder_ViewBinding), which no annotation processor writes in this build.

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.beans.GoodsBean;
import com.norsalia.users.beans.QueryGoodsListResult;
import com.norsalia.users.beans.WaimaiShopInfoResult;
import com.norsalia.users.event.AddGoodsAnimEvent;
import com.norsalia.users.interfaces.OnGoodsClickListener;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.zakariya.stickyheaders.SectioningAdapter;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

public class ShopRightRecyclerAdapter$TypeHolder_ViewBinding<T extends ShopRightRecyclerAdapter.TypeHolder> implements Unbinder {
  /**
   * The holder whose fields this binding fills; it is null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Expects source to be the holder's item view. findRequiredViewAsType throws if the id is absent
   * or the view is not of the given class, and its message names the quoted field, so a layout
   * lacking recycler_view or goods_type_tv fails when the holder is bound, not at first use.
   */
  public ShopRightRecyclerAdapter$TypeHolder_ViewBinding(final T target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.goodsTypeTv = Utils.findRequiredViewAsType(source, R.id.goods_type_tv, "field 'goodsTypeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected even if the holder object is kept.
    target.recyclerView = null;
    target.goodsTypeTv = null;

    this.target = null;
  }
}
