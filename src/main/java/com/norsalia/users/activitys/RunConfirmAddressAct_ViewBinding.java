/*
 * Connects a RunConfirmAddressAct to its layout: the constructor finds nine required views in the
 * root view, including the AMap MapView and a ClearEditText, and writes each into the activity
 * field of the same name, and unbind sets those nine fields and the held activity to null. The
 * fields are valid only between construction and unbind, and unbind may be called once. It binds
 * the same ids and fields as RunConfirmAddressAct1_ViewBinding in a different order, which changes
 * nothing since every lookup is independent.
 */
package com.norsalia.users.activitys;

// Generated from the @BindView/@OnClick annotations of RunConfirmAddressAct: the binding class that ButterKnife
// looks up by name (RunConfirmAddressAct_ViewBinding), which no annotation processor writes in this build.

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.CheckAddressBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ClearEditText;
import com.norsalia.users.ui.NoticeDialog;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

public class RunConfirmAddressAct_ViewBinding<T extends RunConfirmAddressAct> implements Unbinder {
  /**
   * The activity whose fields are written; unbind needs it to clear them and sets it to null once
   * done.
   */
  protected T target;

  /**
   * A missing or wrongly typed view stops the constructor with IllegalStateException at that line;
   * fields assigned before it keep their views.
   */
  public RunConfirmAddressAct_ViewBinding(final T target, View source) {
    this.target = target;
    // mMapView receives the MapView with id map; a layout that uses another view class for that id
    // fails the type check.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.myLocation = Utils.findRequiredViewAsType(source, R.id.my_location, "field 'myLocation'", ImageView.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.locationAddressTv = Utils.findRequiredViewAsType(source, R.id.location_address_tv, "field 'locationAddressTv'", TextView.class);
    target.detailAddressEt = Utils.findRequiredViewAsType(source, R.id.detail_address_et, "field 'detailAddressEt'", EditText.class);
    // searchEt is looked up as a ClearEditText, so a plain EditText at search_et would throw.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", ClearEditText.class);
    target.chooseAddressLayout = Utils.findRequiredViewAsType(source, R.id.choose_address_layout, "field 'chooseAddressLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here rather than clearing fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.myLocation = null;
    target.searchTv = null;
    target.sureBtn = null;
    target.backIv = null;
    target.locationAddressTv = null;
    target.detailAddressEt = null;
    target.searchEt = null;
    target.chooseAddressLayout = null;

    // After this the binding holds no reference to the activity, and any further unbind call
    // fails.
    this.target = null;
  }
}
