/*
 * Connects DispatchLocationActivity's back button, customer-service icon and AMap MapView fields
 * to its layout and later clears them. The constructor finds each view by id under the given root,
 * checks its type and assigns it straight to the activity's field; unbind() sets the three fields
 * back to null and then drops the activity, so a second unbind() throws.
 */
package com.norsalia.users.activitys;

// Generated from the @BindView/@OnClick annotations of DispatchLocationActivity: the binding class that ButterKnife
// looks up by name (DispatchLocationActivity_ViewBinding), which no annotation processor writes in this build.

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.RunnerLocationResult;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.DecimalUtil;
import com.norsalia.users.tools.Tools;
import java.io.IOException;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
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
 * Accepts the activity or any subclass; the direct field writes need the three fields to be
 * visible in this package.
 */
public class DispatchLocationActivity_ViewBinding<T extends DispatchLocationActivity> implements Unbinder {
  protected T target;

  public DispatchLocationActivity_ViewBinding(final T target, View source) {
    this.target = target;
    // A missing id or a view of the wrong type makes findRequiredViewAsType throw
    // IllegalStateException naming the field in quotes, stopping before the later fields are set.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.kfIv = Utils.findRequiredViewAsType(source, R.id.kf_iv, "field 'kfIv'", ImageView.class);
    // The id here is written mapView, unlike the snake_case ids above, and the view must be an
    // AMap MapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind(), which is why a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.kfIv = null;
    target.mMapView = null;

    this.target = null;
  }
}
