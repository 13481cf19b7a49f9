/*
 * Lets the user pick an address on an AMap map and hands it back to the calling screen as an
 * AddressItemBean. The starting point is tried in this order: the passed-in bean's coordinates,
 * the cached fix in ContactUtils.baseLocation, a fresh fix after a location permission request,
 * and finally a fixed default point. Map taps, search-screen results and location callbacks all
 * write into the shared baseAddressBean and the two text fields. On confirm, if a shop id and
 * freight were passed in, the coordinates are first sent to the server to recompute freight.
 * Otherwise, or once that check passes, updateLocation returns the bean with result code 9 and
 * finishes.
 */
package com.norsalia.users.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.norsalia.users.beans.ChangeFreightResult;
import com.norsalia.users.beans.GeneralResultBean;
import com.norsalia.users.exception.InterfaceFailException;
import com.norsalia.users.interfaces.PermissionListener;
import com.norsalia.users.net.GeneralOnSubscribe;
import com.norsalia.users.tools.LocationUtils;
import com.norsalia.users.tools.MoneyUtils;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.NoticeDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

/**
 * 商家用户的地址,获取地理名称，地理位置
 */

public class ConfirmAddressAct extends BaseActivity implements LocationSource,
        AMapLocationListener, AMap.OnMapClickListener, AMap.OnMapLongClickListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * View references filled in by initView. The map view is looked up later, in doBusiness.
     */
    TextView titleTv;
    ImageView rightIv;
    ImageView backIv;
    MapView mMapView;
    TextView locationAddressTv;
    EditText detailAddressEt;
    Button sureBtn;
    LinearLayout chooseAddressLayout;
    ImageView myLocation;

    /**
     * initParms always replaces this with the passed bean or a new empty one. After that it is
     * non-null, and every path that picks a location writes into it.
     */
    private AddressItemBean baseAddressBean;            //客户收货地址，如果是修改要带过来的
    /**
     * When this extra is true and no cached fix exists, initMap goes straight to the default point
     * without asking for location permission.
     */
    public final static String EXTRA_SKIP_LOCATION = "skip_location";
    /**
     * Zoom level used for every camera move in this screen.
     */
    private final static int ZOOM_LEAVEL = 18;//地图缩放比
    private String detailAddressStr = "";                   //详细地址
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the incoming parameter bundle, or an empty Bundle, and is what mMapView.onCreate
     * receives in doBusiness.
     */
    private Bundle savedInstanceState;
    private LayoutInflater mInflater;

    @Override
    public void initParms(Bundle parms) {
        if (parms == null) {
            parms = new Bundle();
        }
        // Kept so doBusiness can pass a non-null bundle to the map view's onCreate.
        savedInstanceState = parms;
        if (parms.getSerializable("addressItemBean") != null) {
            baseAddressBean = (AddressItemBean) parms.getSerializable("addressItemBean");
        } else {
            baseAddressBean = new AddressItemBean();
        }
        // shopId and freight together decide whether confirming triggers the server freight check.
        // If either is empty, the check is skipped.
        shopId = parms.getString("shopId");
        freight = parms.getString("freight");
        isFreightFree = parms.getBoolean("isFreightFree");
        // Bundle.getInt returns 0 when the key is absent, so the field's default of 1 is
        // overwritten. A caller that sends no flag gets the choose-address title.
        flag = parms.getInt("flag");
        // Defaults to false, so locating is attempted unless the caller opts out.
        skipLocation = parms.getBoolean(EXTRA_SKIP_LOCATION, false);
    }

    @Override
    public void initView(View view) {
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        rightIv = (ImageView) view.findViewById(R.id.right_iv);
        backIv = (ImageView) view.findViewById(R.id.back_iv);
        locationAddressTv = (TextView) view.findViewById(R.id.location_address_tv);
        detailAddressEt = (EditText) view.findViewById(R.id.detail_address_et);
        sureBtn = (Button) view.findViewById(R.id.sure_btn);
        chooseAddressLayout = (LinearLayout) view.findViewById(R.id.choose_address_layout);
        myLocation = (ImageView) view.findViewById(R.id.my_location);
        setTransBar();
    }

    @Override
    public void doBusiness(Context mContext) {
        // The map view is bound here rather than in initView. It must receive onCreate before
        // getMap is used.
        mMapView = (MapView) findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        // The null guard means map listeners are attached and initMap runs only once per aMap
        // instance.
        if (aMap == null) {
            aMap = mMapView.getMap();
            setUpMap();
        }
        if (flag == 0) {//填写收货地址的
            titleTv.setText("选择地址");
        } else {
            titleTv.setText(R.string.confirm_receive_address);
        }
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.drawable.ic_search);
        rightIv.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        backIv.setOnClickListener(this);
        chooseAddressLayout.setOnClickListener(this);
        myLocation.setOnClickListener(this);
        initEditText();
        // Sets the initial button state after initMap may already have filled the detail field.
        isBtnEnable();
    }

    /**
     * Each edit of the detail field re-evaluates the confirm button. This also fires when code
     * calls setText on the field.
     */
    private void initEditText() {
        detailAddressEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                isBtnEnable();
            }
        });
    }

    /**
     * The button is enabled only while the detail text is non-empty. For example, clearing the
     * field greys out and disables the button. A null bean also disables it.
     */
    private void isBtnEnable() {
        if (baseAddressBean == null || TextUtils.isEmpty(detailAddressEt.getText().toString())) {
            sureBtn.setBackgroundResource(R.drawable.shape_btn_noclick_bg);
            sureBtn.setEnabled(false);
        } else {
            sureBtn.setBackgroundResource(R.drawable.shape_btn_focus_bg);
            sureBtn.setEnabled(true);
        }
    }

    @Override
    public void widgetClick(View v) {
        Bundle b = new Bundle();
        switch (v.getId()) {
            case R.id.sure_btn:
                // With both shopId and freight present, the address goes through the server
                // freight check first. Otherwise it is returned at once.
                if (!TextUtils.isEmpty(shopId) && !TextUtils.isEmpty(freight)) {
                    checkAddress();
                } else {
                    updateLocation();
                }
                break;
            case R.id.back_iv:
                finish();
                break;
            // The search icon and the address row both open SearchAddressAct with request code 16,
            // which onActivityResult matches. Only this branch also passes flag.
            case R.id.right_iv:
                Intent intent3 = new Intent(ConfirmAddressAct.this, SearchAddressAct.class);
                b = new Bundle();
                b.putSerializable("addressItemBean", baseAddressBean);
                b.putInt("flag", flag);
                intent3.putExtras(b);
                startActivityForResult(intent3, 16);
                break;
            case R.id.choose_address_layout:
                Intent intent = new Intent(ConfirmAddressAct.this, SearchAddressAct.class);
                b = new Bundle();
                b.putSerializable("addressItemBean", baseAddressBean);
                intent.putExtras(b);
                startActivityForResult(intent, 16);
                break;
            case R.id.my_location://获取当前位置
                setCurrentLocation();
                break;
        }
    }

    /**
     * 获取当前位置
     */
    private void setCurrentLocation() {
        // When Tools.getNetWorkState returns -1, placeholder text is written and the cached fix is
        // not used. Otherwise the last cached fix is applied without starting a new request. Only
        // the name, address and coordinates are copied, so province, city and district keep their
        // earlier values.
        if (Tools.getNetWorkState(mContext) == -1) {
            toast(R.string.network_tip);
            locationAddressTv.setText("定位失败，请在网络良好的时候重试");
            detailAddressEt.setText("详细地址");
        } else {
            if (ContactUtils.baseLocation != null) {
                LatLng location1 = new LatLng(ContactUtils.baseLocation.getLatitude(), ContactUtils.baseLocation.getLongitude());
                if (aMap != null) {
                    addMarkersToMap(location1);// 往地图上添加marker
                }
                baseAddressBean.setLbsName(ContactUtils.baseLocation.getPoiName());
                baseAddressBean.setAddress(ContactUtils.baseLocation.getAddress());
                baseAddressBean.setLatitude(ContactUtils.baseLocation.getLatitude());
                baseAddressBean.setLongitude(ContactUtils.baseLocation.getLongitude());
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location1, ZOOM_LEAVEL));
                locationAddressTv.setText(ContactUtils.baseLocation.getPoiName());
                detailAddressEt.setText(ContactUtils.baseLocation.getDescription());
            } else {
                toast("无法获取定位,请检查权限");
            }
        }
    }

    /**
     * 获取定位
     */
    private void getLocation() {
        // Location runs only after both location permissions are handled. Denial, a null fix or a
        // non-zero error code all end at the default point.
        Tools.requestPermission(this, new PermissionListener() {
            @Override
            public void onGranted() {
                locationAddressTv.setText("正在获取地理位置...");
                LocationUtils.getInstance().startLocation(true, new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                            moveToDefaultLocation();
                            return;
                        }
                        // The fix is stored in ContactUtils first, and the rest of this callback
                        // reads it back from ContactUtils.baseLocation. That shared cache is also
                        // what initMap and setCurrentLocation use on later visits.
                        ContactUtils.setUserLocInfo(aMapLocation);
                        if (baseAddressBean == null) {
                            baseAddressBean = new AddressItemBean();
                        }
                        // A failed fix is handled above, so only a successful fix is copied into
                        // the bean.
                        LatLng location = new LatLng(ContactUtils.baseLocation.getLatitude(), ContactUtils.baseLocation.getLongitude());
                        if (aMap != null) {
                            addMarkersToMap(location);// 往地图上添加marker
                        }
                        baseAddressBean.setLbsName(ContactUtils.baseLocation.getPoiName());
                        baseAddressBean.setAddress(ContactUtils.baseLocation.getAddress());
                        baseAddressBean.setLatitude(ContactUtils.baseLocation.getLatitude());
                        baseAddressBean.setLongitude(ContactUtils.baseLocation.getLongitude());
                        baseAddressBean.setProvinceName(ContactUtils.baseLocation.getProvince());
                        baseAddressBean.setCity(ContactUtils.baseLocation.getCity());
                        baseAddressBean.setAreaName(ContactUtils.baseLocation.getDistrict());
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, ZOOM_LEAVEL));
                        locationAddressTv.setText(ContactUtils.baseLocation.getPoiName());
                        detailAddressEt.setText(ContactUtils.baseLocation.getDescription());
                    }
                });
            }

            @Override
            public void onDenied() {
                moveToDefaultLocation();
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void moveToDefaultLocation() {
        // Fixed fallback coordinates. The address label shows the click-to-choose prompt instead
        // of a place name, and the bean is left unchanged.
        LatLng location = new LatLng(25.558163, 103.256559);
        if (aMap != null) {
            addMarkersToMap(location);// 往地图上添加marker
            aMap.animateCamera(CameraUpdateFactory
                    .newLatLngZoom(location, ZOOM_LEAVEL));
        }
        locationAddressTv.setText(R.string.clickto_choose_location);
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Taps and long taps both lead to reverse geocoding through onMapClick and onMapLongClick.
        aMap.setOnMapClickListener(this);
        aMap.setOnMapLongClickListener(this);
        //地图显示定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示，非必需设置。
        // Because initParms always assigns the bean, this branch is taken only if setUpMap runs
        // before initParms. In the usual case the built-in location layer is turned off.
        if (baseAddressBean == null) {
            aMap.setLocationSource(this);// 设置定位监听
            aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false。
            aMap.setLocationSource(this);// 设置定位监听
        } else {
            aMap.setMyLocationEnabled(false);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false。
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        setupLocationStyle();
        // initMap runs after the listeners and style are set, so any marker it adds uses the
        // configured map.
        initMap();
    }

    /**
     * 初始化地图位置
     */
    private void initMap() {
        //如果传过来的地址不为空，移动地图到此位置
        if (baseAddressBean != null && (baseAddressBean.getLatitude() != 0 && baseAddressBean.getLongitude() != 0)) {
            // A bean whose latitude or longitude is exactly 0 counts as having no position. For
            // example, a new empty bean falls through to the locating branch.
            LatLng location = new LatLng(baseAddressBean.getLatitude(), baseAddressBean.getLongitude());
            locationAddressTv.setText("正在获取地理位置...");
            if (aMap != null) {
                addMarkersToMap(location);// 往地图上添加marker
            }
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, ZOOM_LEAVEL));
            locationAddressTv.setText(baseAddressBean.getLbsName());
            detailAddressEt.setText(baseAddressBean.getAddress());
        } else {//去获取定位信息
            // A cached fix is preferred over a new request, so the screen fills in immediately
            // without waiting for location.
            if (ContactUtils.baseLocation != null) {
                if (baseAddressBean == null) {
                    baseAddressBean = new AddressItemBean();
                }
                LatLng location = new LatLng(ContactUtils.baseLocation.getLatitude(), ContactUtils.baseLocation.getLongitude());
                if (aMap != null) {
                    addMarkersToMap(location);// 往地图上添加marker
                }
                baseAddressBean.setLbsName(ContactUtils.baseLocation.getPoiName());
                baseAddressBean.setAddress(ContactUtils.baseLocation.getAddress());
                baseAddressBean.setLatitude(ContactUtils.baseLocation.getLatitude());
                baseAddressBean.setLongitude(ContactUtils.baseLocation.getLongitude());
                baseAddressBean.setProvinceName(ContactUtils.baseLocation.getProvince());
                baseAddressBean.setCity(ContactUtils.baseLocation.getCity());
                baseAddressBean.setAreaName(ContactUtils.baseLocation.getDistrict());
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, ZOOM_LEAVEL));
                locationAddressTv.setText(ContactUtils.baseLocation.getPoiName());
                detailAddressEt.setText(ContactUtils.baseLocation.getDescription());
            } else {
                // With no cache, skipLocation picks between the default point and a permission
                // request followed by a live fix.
                if (skipLocation) {
                    moveToDefaultLocation();
                } else {
                    getLocation();
                }
            }
        }
    }

    /**
     * Alpha 180 of 255 gives a mostly opaque blue ring. The fill's alpha of 10 leaves the accuracy
     * circle nearly transparent.
     */
    private final static int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private final static int FILL_COLOR = Color.argb(10, 0, 0, 180);

    /**
     * 设置自定义的定位小蓝点
     */
    private void setupLocationStyle() {
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_gps_point));// 设置小蓝点的图标
        myLocationStyle.strokeColor(STROKE_COLOR);// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(5);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(FILL_COLOR);// 设置圆形的填充颜色
        // The style applies to the map's own location layer, which setUpMap enables only when
        // there is no bean.
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // This callback belongs to the map's location source. It does nothing unless activate has
        // set mListener and deactivate has not cleared it.
        if (mListener != null && amapLocation != null) {
            // A fix counts only if its error code is 0 and its address text is non-empty. Anything
            // else falls back to the cached location and logs the error.
            if (amapLocation.getErrorCode() == 0 && !TextUtils.isEmpty(amapLocation.getAddress())) {
                // Only the zoom is set here. The marker is moved to the fix, but the camera is not
                // recentered.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(ZOOM_LEAVEL));
                addMarkersToMap(amapLocation);// 往地图上添加marker
                chooseLatLng = new LatLng(amapLocation.getLatitude(),
                        amapLocation.getLongitude());
                // The fix's description fills both the house number and the name, alongside the
                // address and region fields.
                baseAddressBean.setHouseNum(amapLocation.getDescription());
                baseAddressBean.setAddress(amapLocation.getAddress());
                baseAddressBean.setName(amapLocation.getDescription());
                baseAddressBean.setLatitude(amapLocation.getLatitude());
                baseAddressBean.setLongitude(amapLocation.getLongitude());
                baseAddressBean.setProvinceName(amapLocation.getProvince());
                baseAddressBean.setCity(amapLocation.getCity());
                baseAddressBean.setAreaName(amapLocation.getDistrict());
                locationAddressTv.setText(amapLocation.getDescription());
                detailAddressEt.setText(amapLocation.getDescription());
                // This runs after setText has already triggered isBtnEnable through the watcher.
                // It then re-applies the state with its own disabled background.
                setSureBtnState();
            } else {
                setCurrentLocation();
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("Err", errText);
            }
        }
    }

    /**
     * Same rule as isBtnEnable but with a different disabled background, and it does not check the
     * bean for null.
     */
    private void setSureBtnState() {
        if (!TextUtils.isEmpty(detailAddressEt.getText().toString())) {
            sureBtn.setBackgroundResource(R.drawable.shape_btn_focus_bg);
            sureBtn.setEnabled(true);
        } else {
            sureBtn.setBackgroundResource(R.drawable.shape_address_btn_bg);
            sureBtn.setEnabled(false);
        }
    }

    MarkerOptions markerOption;
    /**
     * Always the most recent marker. onRegeocodeSearched moves it to the geocoded point.
     */
    Marker marker;// 有全局的marker信息

    /**
     * Convenience overload that takes the fix's latitude and longitude.
     */
    private void addMarkersToMap(AMapLocation amapLocation) {
        addMarkersToMap(new LatLng(amapLocation.getLatitude(), //获取纬度
                amapLocation.getLongitude()));
    }

    private void addMarkersToMap(LatLng location) {
        // Clearing first removes every overlay, so at most one marker is shown. Any marker added
        // earlier by other code is also removed.
        aMap.clear();
        markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mj))
                .position(location)
                .draggable(true);
        // The marker is draggable, but no drag listener is attached here, so dragging does not
        // update the bean.
        marker = aMap.addMarker(markerOption);
        marker.showInfoWindow();// 设置默认显示一个infowinfow
    }

    AMap aMap;
    /**
     * Set by activate and cleared by deactivate. onLocationChanged uses it as its on/off switch.
     */
    private OnLocationChangedListener mListener;
    /**
     * Created lazily in activate and released in deactivate and onDestroy.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The client is built only if none exists. A second activate call just swaps the listener.
        mListener = listener;
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                // Each activation requests a single fix, so the client stops on its own after
                // delivering one result to onLocationChanged.
                mLocationOption.setOnceLocation(true);// 设置为单次定位
                mLocationOption.setOnceLocationLatest(true);// 单次定位时获取最新的定位结果
                //设置定位监听
                mlocationClient.setLocationListener(this);
                // 设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // 设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
                // 启动定位
                mlocationClient.startLocation();
            } catch (Exception e) {
                // If construction or start fails, the error is only printed. mListener stays set,
                // but no fix will arrive.
                e.printStackTrace();
            }
        }
    }

    /**
     * 关闭定位
     */
    @Override
    public void deactivate() {
        // Clearing the listener first makes any late fix a no-op in onLocationChanged.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Reset to null so the next activate builds a fresh client.
        mlocationClient = null;
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        // The map view must get the resume signal whenever the activity resumes.
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
            // Location is stopped on every pause, together with the map view's own pause.
            deactivate();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        // The client is destroyed here as well, in case no pause released it.
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        // Clearing the disposables cancels a pending freight check, so its callbacks cannot touch
        // views after destruction.
        disposables.clear();
    }

    /**
     * Filled from EXTRA_SKIP_LOCATION in initParms.
     */
    private boolean skipLocation;

    /**
     * While registered as the camera listener, every camera move replaces both text fields with
     * the CameraPosition's string form.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        locationAddressTv.setText(cameraPosition.toString());
        detailAddressEt.setText(cameraPosition.toString());
    }

    /**
     * Intentionally empty: nothing happens when a camera move ends.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    /**
     * The point most recently chosen by a tap, a location fix or a search result.
     */
    private LatLng chooseLatLng;

    /**
     * A tap replaces the marker, recenters at ZOOM_LEAVEL and starts a reverse lookup. The label
     * shows a loading message until onRegeocodeSearched fills it in.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        chooseLatLng = latLng;
        locationAddressTv.setText("正在获取地理位置...");
        if (aMap != null) {
            aMap.clear();
            addMarkersToMap(latLng);
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_LEAVEL));
        getGeocodeSearch(latLng);
    }

    /**
     * Behaves exactly like a normal tap.
     */
    @Override
    public void onMapLongClick(LatLng latLng) {
        chooseLatLng = latLng;
        locationAddressTv.setText("正在获取地理位置...");
        if (aMap != null) {
            aMap.clear();
            addMarkersToMap(latLng);
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_LEAVEL));
        getGeocodeSearch(latLng);
    }

    /**
     * Replaced on each lookup, so only the newest instance has this activity as its listener.
     */
    private GeocodeSearch geocoderSearch;

    /**
     * 根据坐标发起逆地理编码查询
     *
     * @param latLng
     */
    private void getGeocodeSearch(LatLng latLng) {
        // Each call sends an asynchronous reverse-geocode query within 200 meters of the point.
        // The result arrives in onRegeocodeSearched.
        try {
            geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(this);
            LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
            RegeocodeQuery query = new  RegeocodeQuery(latLonPoint, 200F, "autonavi");// 三个参数（第一个：坐标点，第二：范围（米），第三：坐标系）
            //调用搜索引擎
            geocoderSearch.getFromLocationAsyn(query);
        } catch (AMapException e) {
            // A construction or query failure is only printed. The label keeps its loading text.
            e.printStackTrace();
        }
    }

    /**
     * Left empty because only reverse queries are sent from this screen.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * A failed query shows the raw numeric result code and leaves the bean unchanged.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode != AMapException.CODE_AMAP_SUCCESS) {
            ToastUtils.getInstance(this).showMessage(String.valueOf(rCode));
        } else {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // The coordinates come from the original query point, not a POI, so the bean
                // stores exactly where the user tapped.
                LatLng locLatLng = new LatLng(result.getRegeocodeQuery().getPoint().getLatitude(), result.getRegeocodeQuery().getPoint().getLongitude());
                // Uses the marker field, which is non-null once addMarkersToMap has run before the
                // query.
                marker.setPosition(locLatLng);
                List<PoiItem> poiList = result.getRegeocodeAddress().getPois();
                // The nearest POI supplies a title and snippet when present. Otherwise the
                // formatted address goes into both fields. For example, with no POIs, the name and
                // address both become that formatted string.
                if (poiList.size() > 0) {
                    PoiItem poi = poiList.get(0);
                    locationAddressTv.setText(poi.getTitle());
                    detailAddressEt.setText(poi.getSnippet());
                } else {
                    locationAddressTv.setText(result.getRegeocodeAddress().getFormatAddress());
                    detailAddressEt.setText(result.getRegeocodeAddress().getFormatAddress());
                }
                // The bean copies what the text views now show, so the displayed text and the
                // stored name and address stay identical.
                baseAddressBean.setLbsName(locationAddressTv.getText().toString());
                baseAddressBean.setAddress(detailAddressEt.getText().toString());
                baseAddressBean.setLatitude(result.getRegeocodeQuery().getPoint().getLatitude());
                baseAddressBean.setLongitude(result.getRegeocodeQuery().getPoint().getLongitude());
                baseAddressBean.setProvinceName(result.getRegeocodeAddress().getProvince());
                baseAddressBean.setCity(result.getRegeocodeAddress().getCity());
                baseAddressBean.setAreaName(result.getRegeocodeAddress().getDistrict());
            }
        }
    }

    private String shopId;
    private String freight;
    private boolean isFreightFree;
    /**
     * Chooses the title in doBusiness: 0 shows the choose-address title, any other value shows the
     * confirm-address title.
     */
    private int flag = 1;//0:选择地址  1：确认收货地址

    /**
     * The result code is not checked. Any returned data for request 16 is applied.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requests with code 16 are handled, and a cancelled search returns no data. City and
        // district are copied from the result along with the province.
        if (requestCode == 16 && data != null) {
            Bundle extra = data.getExtras();
            AddressItemBean addItem = (AddressItemBean) extra.getSerializable("addressItemBean");
            // The search result's name becomes the label shown above the detail field.
            baseAddressBean.setLbsName(addItem.getName());
            baseAddressBean.setAddress(addItem.getAddress());
            baseAddressBean.setLatitude(addItem.getLatitude());
            baseAddressBean.setProvinceName(addItem.getProvinceName());
            baseAddressBean.setCity(addItem.getCity());
            baseAddressBean.setAreaName(addItem.getAreaName());
            baseAddressBean.setLongitude(addItem.getLongitude());
            // The coordinates just copied into the bean become the new marker and camera center.
            LatLng latLng = new LatLng(baseAddressBean.getLatitude(), baseAddressBean.getLongitude());
            chooseLatLng = latLng;
            if (aMap != null) {
                aMap.clear();
                addMarkersToMap(latLng);// 往地图上添加marker
            }
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_LEAVEL));
            locationAddressTv.setText(baseAddressBean.getLbsName());
            detailAddressEt.setText(baseAddressBean.getAddress());
            // The confirm state is re-applied after the detail text is replaced.
            setSureBtnState();
        }
    }

    /**
     * 更新地址
     */
    private void updateLocation() {
        // The detail field's current text replaces the bean's address, so the user's edits take
        // priority over geocoded text.
        detailAddressStr = detailAddressEt.getText().toString();
        if (!TextUtils.isEmpty(detailAddressStr)) {
            Intent intent = new Intent();
            Bundle b = new Bundle();
            baseAddressBean.setAddress(detailAddressStr);
            b.putSerializable("addressItemBean", baseAddressBean);
            intent.putExtras(b);
            // Result code 9 tells the caller the bean extra holds the chosen address. An empty
            // detail field never reaches this point.
            setResult(9, intent);
            finish();
        } else {
            ToastUtils.getInstance(this).showMessage(R.string.detail_address_cannot_empty);
        }
    }

    /**
     * 需要去检查是否超出配送范围
     */
    private void checkAddress() {
        // Only shopId and the bean's current coordinates are sent. The detail text is not part of
        // the check.
        HashMap<String, Object> params = new HashMap<>(20);
        params.put("shopId", shopId);
        params.put("longitude", baseAddressBean.getLongitude());
        params.put("latitude", baseAddressBean.getLatitude());
        Observable.create(new GeneralOnSubscribe<ChangeFreightResult>("https://read.example/read_interface/cmd/", "apporder", "calculateAfterChange", params, ChangeFreightResult.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GeneralResultBean<ChangeFreightResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is tracked so onDestroy can cancel it. The loading
                        // indicator stays up until onComplete or onError.
                        disposables.add(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(GeneralResultBean<ChangeFreightResult> bean) {
                        // Freight values are compared as BigDecimal with compareTo, which ignores
                        // scale. For example, "5.00" and "5" compare equal, so no dialog is shown.
                        BigDecimal newfreight = MoneyUtils.getBigDecimal(bean.getResult().getFreight());
                        BigDecimal oldFreight = MoneyUtils.getBigDecimal(freight);
                        if (oldFreight.compareTo(newfreight) != 0) {
                            // When the fee changes on a free-delivery order, no dialog appears and
                            // the address is returned directly.
                            if (!isFreightFree) {
                                String title = String.format("配送费从%s变成%s", MoneyUtils.formatMoneyWithSymbol(oldFreight), MoneyUtils.formatMoneyWithSymbol(newfreight));
                                String content = "使用该地址，配送费将发生变化，确定使用该地址下单吗？";
                                // Confirming returns the address. Cancelling leaves the user on
                                // this screen to pick another point.
                                showNoticeDialog(R.string.cancel_str, 0, R.string.use_this_address, 0, title, 0, content, 0, new NoticeDialog.DialogBtnClickListener() {
                                    @Override
                                    public void sureBtn() {
                                        updateLocation();
                                    }

                                    @Override
                                    public void cancelBtn() {
                                    }
                                });
                            } else {
                                updateLocation();
                            }
                        } else {
                            updateLocation();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // IOExceptions show a network message. Interface failures either open a
                        // dialog or show their message. Any other error only hides the loading
                        // indicator.
                        hideLoading();
                        if (e instanceof IOException) {
                            toast(R.string.bad_network);
                        } else if (e instanceof InterfaceFailException) {
                            // Error code 2001 opens an out-of-delivery-range dialog that offers to
                            // save anyway.
                            if ("2001".equals(((InterfaceFailException) e).getErrorCode())) {
                                NoticeDialog noticeDialog = new NoticeDialog(ConfirmAddressAct.this, R.style.CommonDialogStyle);
                                noticeDialog.setBtnTv(R.string.save_anyway, R.color.color_34AEFF, R.string.cancel_str, R.color.color_34AEFF);
                                noticeDialog.setTitleContent("超出商家配送范围", 0, "商家将无法配送到此地址，是否仍然保存？", 0);
                                noticeDialog.setBtnVisiable(true, true);
                                noticeDialog.setDialogBtnClick(new NoticeDialog.DialogBtnClickListener() {
                                    @Override
                                    public void sureBtn() {

                                    }

                                    @Override
                                    public void cancelBtn() {
                                        updateLocation();
                                    }
                                });
                                noticeDialog.show();
                            } else {
                                // Any other interface failure shows its own message text.
                                toast(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Called after onNext, so the loading indicator stays visible while the
                        // freight comparison and dialog are prepared.
                        hideLoading();
                    }
                });
    }

    /**
     * The layout must contain the map view, the button and all the ids used in initView and
     * doBusiness.
     */
    @Override
    public int getLayout() {
        return R.layout.act_confirm_address;
    }
}
