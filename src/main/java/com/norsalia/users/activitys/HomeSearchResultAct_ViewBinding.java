/*
 * Connects HomeSearchResultAct's search bar, tab strip, pager, content area and error layout
 * fields to its layout and later clears them. The constructor looks up seven views by id under the
 * given root, checks each one's type and writes it into the matching field of the activity, which
 * must therefore be reachable from this package. unbind() nulls the same seven fields and then its
 * own target, so it may run only once.
 */
package com.norsalia.users.activitys;

// Generated from the @BindView/@OnClick annotations of HomeSearchResultAct: the binding class that ButterKnife
// looks up by name (HomeSearchResultAct_ViewBinding), which no annotation processor writes in this build.

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.HomeSearchType;
import com.norsalia.users.beans.SetTabBean;
import com.norsalia.users.beans.TabEntity;
import com.norsalia.users.beans.TabsListResult;
import com.norsalia.users.fragments.PddSearchFragment;
import com.norsalia.users.fragments.PinHaoFanSearchResultFragment;
import com.norsalia.users.fragments.SearchResultFragment;
import com.norsalia.users.fragments.SearchResultFragment1;
import com.norsalia.users.fragments.TaobaoSearchResultFragment;
import com.norsalia.users.fragments.WaterSearchResultFragment;
import com.norsalia.users.fragments.YouxuanSearchFragment;
import com.norsalia.users.fragments.jiazheng.JiazhengSearchResultFragment;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

/**
 * Typed on HomeSearchResultAct or a subclass, so the same binding fills fields a subclass
 * inherits.
 */
public class HomeSearchResultAct_ViewBinding<T extends HomeSearchResultAct> implements Unbinder {
  protected T target;

  /**
   * Binding happens eagerly in the constructor; findRequiredViewAsType throws
   * IllegalStateException with the quoted field name as soon as one id is missing or has a
   * different view type.
   */
  public HomeSearchResultAct_ViewBinding(final T target, View source) {
    this.target = target;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    // Ids here mix camelCase (orderTab, errorLayout) with snake_case (order_pager), and each must
    // match the layout exactly as written.
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.orderTab, "field 'orderTab'", SlidingTabLayout.class);
    target.orderPager = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'orderPager'", ViewPager.class);
    // Checked as the project's DefineErrorLayout, so the layout must use that class for this id.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", DefineErrorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() has already run; the exception reports that instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.searchEt = null;
    target.searchTv = null;
    target.contentLl = null;
    target.orderTab = null;
    target.orderPager = null;
    target.errorLayout = null;

    // Dropping the target last is what arms the guard above for any later call.
    this.target = null;
  }
}
