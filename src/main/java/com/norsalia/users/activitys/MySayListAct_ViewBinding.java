/*
 * Writes six views of MySayListAct into its fields: an error layout, the RecyclerView, a
 * SmartRefreshLayout, a ScrollView, an AppCompatEditText and a root LinearLayout. unbind nulls
 * them all. The constructor must run before the activity uses these fields, and unbind only once.
 */
package com.norsalia.users.activitys;

// Generated from the @BindView/@OnClick annotations of MySayListAct: the binding class that ButterKnife
// looks up by name (MySayListAct_ViewBinding), which no annotation processor writes in this build.

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CenterSayListAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AddReplyResultBean;
import com.norsalia.users.beans.EnlosureType;
import com.norsalia.users.beans.ReplyListBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.beans.SayListBean;
import com.norsalia.users.beans.SayListResultBean;
import com.norsalia.users.beans.ShareInfoBean;
import com.norsalia.users.beans.SheetItemBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ActionSheetDialog;
import com.norsalia.users.ui.BbsSharePopupWindow;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

/**
 * T may be MySayListAct or a subclass, and target is kept so unbind can reach the same instance.
 */
public class MySayListAct_ViewBinding<T extends MySayListAct> implements Unbinder {
  protected T target;

  /**
   * The first id that is missing, or whose view is not the stated class, makes
   * findRequiredViewAsType throw IllegalStateException. Fields set before it remain set.
   */
  public MySayListAct_ViewBinding(final T target, View source) {
    this.target = target;
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.sayList = Utils.findRequiredViewAsType(source, R.id.say_list, "field 'sayList'", RecyclerView.class);
    // springView is checked against SmartRefreshLayout, so the layout's spring_view id must be
    // that class despite the field name.
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SmartRefreshLayout.class);
    // inputDiscountLl is typed as a ScrollView at input_discount_ll; a LinearLayout at that id
    // would fail the type check.
    target.inputDiscountLl = Utils.findRequiredViewAsType(source, R.id.input_discount_ll, "field 'inputDiscountLl'", ScrollView.class);
    // The edit box is checked against AppCompatEditText, so the view at apprise_edit must be that
    // class or a subclass of it.
    target.appriseEdit = Utils.findRequiredViewAsType(source, R.id.apprise_edit, "field 'appriseEdit'", AppCompatEditText.class);
    // rootLl is the LinearLayout at root_ll; like the others, it must exist in source for binding
    // to finish.
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws "Bindings already cleared." because target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the activity keeps no reference to the list, refresh layout or input
    // views.
    target.errorLayout = null;
    target.sayList = null;
    target.springView = null;
    target.inputDiscountLl = null;
    target.appriseEdit = null;
    target.rootLl = null;

    // target goes null only after the fields are cleared, which is what the check above relies on.
    this.target = null;
  }
}
