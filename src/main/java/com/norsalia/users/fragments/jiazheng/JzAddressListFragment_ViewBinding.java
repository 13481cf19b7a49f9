/*
 * Ties eight views of JzAddressListFragment's layout to the fragment's fields and lets go of them
 * again. The constructor finds each id under the view it is given and writes the typed view
 * straight into the fragment, so those fields cannot be private. unbind() clears the same eight
 * fields and then the target, and may run only once for each binding. Only fields are set here, no
 * listeners.
 */
package com.norsalia.users.fragments.jiazheng;

// Generated from the @BindView/@OnClick annotations of JzAddressListFragment: the binding class that ButterKnife
// looks up by name (JzAddressListFragment_ViewBinding), which no annotation processor writes in this build.

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.norsalia.users.R;
import com.norsalia.users.activitys.AddAddressAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.adapters.PoisListAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.AddressListResultBean;
import com.norsalia.users.beans.ChooseAddressAreaEvent;
import com.norsalia.users.beans.ChooseCurrentLocEvent;
import com.norsalia.users.beans.ChoosePoiEvent;
import com.norsalia.users.beans.LocationSuccessEvent;
import com.norsalia.users.interfaces.PermissionListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.LocationUtils;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import org.greenrobot.eventbus.EventBus;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

/**
 * T lets a subclass of JzAddressListFragment be bound by this same class, since only the inherited
 * fields are touched.
 */
public class JzAddressListFragment_ViewBinding<T extends JzAddressListFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind(); a null here marks a binding that is
   * already released.
   */
  protected T target;

  /**
   * source is the view tree holding the layout. Each lookup below throws at once if its id is
   * missing there, so a layout without one of these ids stops the bind instead of leaving a null
   * field.
   */
  public JzAddressListFragment_ViewBinding(final T target, View source) {
    this.target = target;
    // findRequiredViewAsType also casts. A view under current_loc_tv that is not a TextView
    // throws, and the quoted field text in the message names the field that failed.
    target.currentLocTv = Utils.findRequiredViewAsType(source, R.id.current_loc_tv, "field 'currentLocTv'", TextView.class);
    target.restartLocTv = Utils.findRequiredViewAsType(source, R.id.restart_loc_tv, "field 'restartLocTv'", TextView.class);
    target.currentLocLl = Utils.findRequiredViewAsType(source, R.id.current_loc_ll, "field 'currentLocLl'", LinearLayout.class);
    // Field and id are not spelled alike here (nearAddressRv against near_addresslist_rv), so
    // renaming either side means editing this line by hand.
    target.nearAddressRv = Utils.findRequiredViewAsType(source, R.id.near_addresslist_rv, "field 'nearAddressRv'", RecyclerView.class);
    target.nearAddresslistLl = Utils.findRequiredViewAsType(source, R.id.near_addresslist_ll, "field 'nearAddresslistLl'", LinearLayout.class);
    target.myAddressRv = Utils.findRequiredViewAsType(source, R.id.my_addresslist_rv, "field 'myAddressRv'", RecyclerView.class);
    target.myAddresslistLl = Utils.findRequiredViewAsType(source, R.id.my_addresslist_ll, "field 'myAddresslistLl'", LinearLayout.class);
    target.addAddressTv = Utils.findRequiredViewAsType(source, R.id.add_address_tv, "field 'addAddressTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds no target left and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the fragment's old views be collected while the fragment itself
    // lives on. This list must match the constructor's, or a view is kept.
    target.currentLocTv = null;
    target.restartLocTv = null;
    target.currentLocLl = null;
    target.nearAddressRv = null;
    target.nearAddresslistLl = null;
    target.myAddressRv = null;
    target.myAddresslistLl = null;
    target.addAddressTv = null;

    this.target = null;
  }
}
