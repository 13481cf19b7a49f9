/*
 * Binds the BmhyDetailAct fields to views under a root view by id, and clears them again. The
 * constructor fills each field once, and unbind nulls the same set. The activity must declare each
 * field with a type that matches its view, because the values are assigned directly from this
 * package. Only views are bound here: no click listener is attached. A second call to unbind
 * throws.
 */
package com.norsalia.users.activitys;

// Generated from the @BindView/@OnClick annotations of BmhyDetailAct: the binding class that ButterKnife
// looks up by name (BmhyDetailAct_ViewBinding), which no annotation processor writes in this build.

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.CompanyDetailResult;
import com.norsalia.users.beans.EnlosureType;
import com.norsalia.users.beans.ReplyListBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.beans.SayReplyListResultBean;
import com.norsalia.users.beans.SheetItemBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ActionSheetDialog;
import com.norsalia.users.ui.AddCommonDialog;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.SharePopupWindow;
import com.norsalia.users.ui.TextViewWithClick;
import com.norsalia.users.ui.UserInfoClickSpan;
import com.norsalia.users.ui.ViewHolder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import butterknife.BindView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

public class BmhyDetailAct_ViewBinding<T extends BmhyDetailAct> implements Unbinder {
  /**
   * Held until unbind, and null afterwards. A null value means the bindings are already cleared.
   */
  protected T target;

  /**
   * Lookups use Utils.findRequiredViewAsType, which throws when the id is missing from source or
   * the view has another class. The 'field …' strings only name the field in that message. Any
   * change to the layout's ids or widget types has to be mirrored in these calls.
   */
  public BmhyDetailAct_ViewBinding(final T target, View source) {
    this.target = target;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // The following fields keep their underscore names exactly as the activity declares them,
    // since the assignments go by field name.
    target.company_img = Utils.findRequiredViewAsType(source, R.id.company_img, "field 'company_img'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.phone_ll = Utils.findRequiredViewAsType(source, R.id.phone_ll, "field 'phone_ll'", LinearLayout.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.address_ll = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'address_ll'", LinearLayout.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.desc_tv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'desc_tv'", TextView.class);
    // error_tv and error are two different ids, and both must be TextViews in the layout.
    target.error_tv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'error_tv'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    target.pl_count = Utils.findRequiredViewAsType(source, R.id.pl_count, "field 'pl_count'", TextView.class);
    target.pingjia_count_tv = Utils.findRequiredViewAsType(source, R.id.pingjia_count_tv, "field 'pingjia_count_tv'", TextView.class);
    // A RecyclerView. Its layout manager, adapter and decorations are set up by the activity.
    target.pingjia_rv = Utils.findRequiredViewAsType(source, R.id.pingjia_rv, "field 'pingjia_rv'", RecyclerView.class);
    // The layout must hold the custom DefineErrorLayout under reply_error_layout. A plain view
    // there makes the type check throw.
    target.replyErrorLayout = Utils.findRequiredViewAsType(source, R.id.reply_error_layout, "field 'replyErrorLayout'", DefineErrorLayout.class);
    // The refresh container must be a SmartRefreshLayout, so the activity can attach its refresh
    // and load-more listener to it.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    // sc_tv, sc_iv and collect_num_tv are a text view, an image view and a count text view.
    target.scTv = Utils.findRequiredViewAsType(source, R.id.sc_tv, "field 'scTv'", TextView.class);
    target.scIv = Utils.findRequiredViewAsType(source, R.id.sc_iv, "field 'scIv'", ImageView.class);
    target.collect_num_tv = Utils.findRequiredViewAsType(source, R.id.collect_num_tv, "field 'collect_num_tv'", TextView.class);
  }

  /**
   * Nulls each field set by the constructor so that the activity stops holding the view tree.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Fails fast on a repeated unbind rather than nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.company_img = null;
    target.name_tv = null;
    target.phone_ll = null;
    target.phone_tv = null;
    target.address_ll = null;
    target.address_tv = null;
    target.desc_tv = null;
    target.error_tv = null;
    target.error = null;
    target.pl_count = null;
    target.pingjia_count_tv = null;
    target.pingjia_rv = null;
    target.replyErrorLayout = null;
    target.refreshView = null;
    target.scTv = null;
    target.scIv = null;
    target.collect_num_tv = null;

    // Clearing target is what turns any later call into the error above.
    this.target = null;
  }
}
