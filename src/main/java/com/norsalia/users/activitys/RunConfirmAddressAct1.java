/*
 * Lets the user pick an address on an AMap map and returns it to the caller as an AddressItemBean
 * under result code 9. The shared baseAddressBean is seeded from the launch bundle and then
 * overwritten by whichever source the user used last: the cached location in ContactUtils, a map
 * tap followed by reverse geocoding, the search screen's result, or a one-shot location fix. The
 * title text and the editable detail field mirror that bean, and the confirm button follows
 * whether the detail field has text. For type 1 the coordinates are first posted to the server,
 * and the reply comes back through mHandler on the main thread before the activity finishes. Other
 * types return at once.
 */
package com.norsalia.users.activitys;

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

/**
 * The activity registers itself as the map's location source, map click listener and geocode
 * listener, so all of those callbacks arrive on this instance.
 */
public class RunConfirmAddressAct1 extends BaseActivity implements LocationSource, AMapLocationListener, AMap.OnMapClickListener, AMap.OnMapLongClickListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.search_et)
    ClearEditText searchEt;
    @BindView(R.id.my_location)
    ImageView myLocation;
    @BindView(R.id.location_address_tv)
    TextView locationAddressTv;
    @BindView(R.id.choose_address_layout)
    LinearLayout chooseAddressLayout;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    @BindView(R.id.detail_address_et)
    EditText detailAddressEt;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.search_tv)
    TextView searchTv;

    /**
     * Obtained from mMapView only once, in doBusiness. The null checks further down guard calls
     * that could run before that.
     */
    AMap aMap;
    private LayoutInflater mInflater;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Last marker added by addMarkersToMap. onRegeocodeSearched moves it, so a marker must already
     * exist when a reverse-geocode result arrives; onMapClick adds it before starting the query.
     */
    Marker marker;
    MarkerOptions markerOption;
    /**
     * The address being edited and finally returned. Launch, location fix, map tap, search result
     * and the my-location button all write into this one object.
     */
    private AddressItemBean baseAddressBean;
    /**
     * Used for every camera move, so each path shows the chosen point at the same scale.
     */
    private final static int ZOOM_LEAVEL = 18;// 缩放级别
    /**
     * Alpha 180 of 255 makes the accuracy-circle border mostly opaque, while FILL_COLOR's alpha of
     * 10 leaves the fill nearly transparent.
     */
    private final static int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private final static int FILL_COLOR = Color.argb(10, 0, 0, 180);
    private GeocodeSearch geocoderSearch;
    /**
     * Last point picked by a location fix, tap or search result.
     */
    private LatLng chooseLatLng;
    /**
     * Snapshot of the detail field taken when confirm is pressed. The handler returns this value
     * rather than re-reading the field, so edits made while the range check is in flight do not
     * change the returned address.
     */
    private String detailAddressStr = "";
    /**
     * Read from the launch bundle, defaulting to 1. Only type 1 runs the server range check before
     * returning.
     */
    private int type;// 地址类型
    private int flag = 0;
    // 是否在配送范围内
    // 0：不在配送范围
    // 1：在配送范围
    private int isOutRange = 1;
    /**
     * Holds the launch parameter bundle, which doBusiness hands to MapView.onCreate.
     */
    private Bundle savedInstanceState;
    /**
     * The two message codes mHandler understands. The OkHttp callback posts one of them for each
     * range-check request.
     */
    private final static int CHECK_ADDR_SUCCESS = 0;
    private final static int CHECK_ADDR_FAIL = 1;
    @Override
    public int getLayout() {
        return R.layout.act_new_confirm_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views. They are null until this call.
        ButterKnife.bind(this);
    }

    @Override
    public void initParms(Bundle parms) {
        // Kept so doBusiness can pass the same bundle to the map view later.
        savedInstanceState = parms;
        // A missing bean is replaced by an empty one, so later setters always have an object to
        // write into.
        if (null != parms.getSerializable("addressItemBean"))
            baseAddressBean = (AddressItemBean) parms.getSerializable("addressItemBean");
        else
            baseAddressBean = new AddressItemBean();
        // With no "type" key the range check is on.
        type = parms.getInt("type", 1);
    }

    @Override
    public void initView(View view) {
        //设置状态栏背景状态
        setSheetStatusBar();
    }

    @Override
    public void doBusiness(Context mContext) {
        // MapView needs onCreate before getMap is used. The lifecycle overrides below forward
        // onResume, onPause and onDestroy in the same way.
        mMapView = (MapView) findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        // Guards against configuring the map a second time if doBusiness runs again.
        if (aMap == null) {
            aMap = mMapView.getMap();
            setUpMap();
        }
        // These views' ids are the ones handled in widgetClick.
        searchTv.setOnClickListener(this);
        searchEt.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        backIv.setOnClickListener(this);
        chooseAddressLayout.setOnClickListener(this);
        myLocation.setOnClickListener(this);
        // The watcher is attached after the map has prefilled the detail field, and isBtnEnable
        // then sets the initial button state explicitly.
        initEditText();
        isBtnEnable();
    }

    /**
     * Re-evaluates the confirm button after every edit, including programmatic setText calls from
     * the map callbacks.
     */
    private void initEditText(){
        detailAddressEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isBtnEnable();
            }
        });
    }

    /**
     * Enables confirm only when a bean exists and the detail field is non-empty, and swaps
     * background and text colour to match. setSureBtnState does the same without the bean check
     * and with a different disabled drawable.
     */
    private void isBtnEnable(){
        if (baseAddressBean != null && !TextUtils.isEmpty(detailAddressEt.getText().toString())) {
            sureBtn.setBackgroundResource(R.drawable.shape_btn_focus_bg);
            sureBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
            sureBtn.setEnabled(true);
        } else {
            sureBtn.setBackgroundResource(R.drawable.shape_btn_noclick_bg);
            sureBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            sureBtn.setEnabled(false);
        }
    }

    @Override
    public void widgetClick(View v) {
        Intent intent;
        Bundle bundle;
        switch (v.getId()) {
            // All three entries open the search screen with the current bean. Its answer comes
            // back in onActivityResult under request code 16.
            case R.id.search_et://搜索地址
            case R.id.search_tv:
            case R.id.choose_address_layout://搜索地址
                intent = new Intent(this, RunSearchAddressAct.class);
                bundle = new Bundle();
                bundle.putSerializable("addressItemBean", baseAddressBean);
                intent.putExtras(bundle);
                startActivityForResult(intent, 16);
                break;
            case R.id.back_iv://返回
                finish();
                break;
            case R.id.my_location:
                // A network state of -1 leaves the current marker and bean untouched and only
                // rewrites the two text fields.
                if (Tools.getNetWorkState(mContext) == -1) {
                    // 如果没网络
                    toast(R.string.network_tip);
                    locationAddressTv.setText("定位失败，请在网络良好的时候重试");
                    detailAddressEt.setText("详细地址");
                } else if (ContactUtils.baseLocation != null) {
                    LatLng latlng = new LatLng(ContactUtils.baseLocation.getLatitude(), ContactUtils.baseLocation.getLongitude());
                    // 设置中心点和地图级别
                    if (aMap != null)
                        addMarkersToMap(latlng);
                    // The cached POI name becomes lbsName and the cached street address fills the
                    // detail field, so confirm returns what is shown.
                    baseAddressBean.setLbsName(ContactUtils.baseLocation.getPoiName());
                    baseAddressBean.setAddress(ContactUtils.baseLocation.getAddress());
                    baseAddressBean.setLatitude(ContactUtils.baseLocation.getLatitude());
                    baseAddressBean.setLongitude(ContactUtils.baseLocation.getLongitude());
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, ZOOM_LEAVEL));
                    locationAddressTv.setText(ContactUtils.baseLocation.getPoiName());
                    detailAddressEt.setText(ContactUtils.baseLocation.getAddress());
                }
                break;
            case R.id.sure_btn://确定
                // Confirm is refused while offline before anything is read or sent.
                if (Tools.getNetWorkState(mContext) == -1) {
                    // 如果没网络
                    toast(R.string.network_tip);
                    break;
                }
                // Snapshot taken here is what every later exit writes into the bean's address.
                detailAddressStr = detailAddressEt.getText().toString();
                if (!TextUtils.isEmpty(detailAddressStr)) {
                    // Type 1 defers finishing to mHandler after the server answers. Any other type
                    // stores the detail text and returns with result 9 immediately.
                    if (type == 1){
                        checkIsOutRange();
                    }else{
                        intent = new Intent();
                        bundle = new Bundle();
                        baseAddressBean.setAddress(detailAddressStr);
                        bundle.putSerializable("addressItemBean", baseAddressBean);
                        intent.putExtras(bundle);
                        setResult(9, intent);
                        finish();
                    }
                } else {
                    // Reached only if the field is empty at click time, which normally also leaves
                    // the button disabled.
                    ToastUtils.getInstance(RunConfirmAddressAct1.this).showMessage(R.string.detail_address_cannot_empty);
                }
                break;
        }
    }

    /**
     * Posts the bean's coordinates to the server. The OkHttp callbacks run off the main thread, so
     * they only hand results to mHandler, which updates UI and finishes. showLoading here is
     * matched by hideLoading in both handler branches.
     */
    private void checkIsOutRange() {
        HashMap<String, String> map = new HashMap<>();
        // Coordinates travel as decimal strings, e.g. 25.558163 becomes "25.558163".
        map.put("longitude", String.valueOf(baseAddressBean.getLongitude()));
        map.put("latitude", String.valueOf(baseAddressBean.getLatitude()));
        showLoading();
        OkHttpUtils.getInstance().doPost("https://write.example/interface/cmd/", "address", "addErrandAddress", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure only hides the loading indicator; the user stays on this
                // screen.
                mHandler.sendEmptyMessage(CHECK_ADDR_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx response is treated like a transport failure. A 2xx body is parsed
                // into CheckAddressBean on the background thread.
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    CheckAddressBean checkAddressBean = JSON.parseObject(json, CheckAddressBean.class);
                    // obtainMessage takes a pooled Message bound to mHandler, carrying the parsed
                    // bean in obj.
                    Message msg = mHandler.obtainMessage();
                    msg.what = CHECK_ADDR_SUCCESS;
                    msg.obj = checkAddressBean;
                    mHandler.sendMessage(msg);
                } else {
                    mHandler.sendEmptyMessage(CHECK_ADDR_FAIL);
                }
            }
        });


    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // 设置地图点击事件
        aMap.setOnMapClickListener(this);
        //设置地图长按事件
        aMap.setOnMapLongClickListener(this);
        // 显示定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // With no bean, the activity becomes the location source and enables the location layer,
        // which lets AMap call activate for a fix. Otherwise the layer stays off and initMap
        // positions the map from stored data.
        if (baseAddressBean == null) {
            aMap.setLocationSource(this);
            aMap.setMyLocationEnabled(true);
            aMap.setLocationSource(this);
        } else {
            aMap.setMyLocationEnabled(false);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);// 设置是否显示缩放按钮
        // The custom dot style is applied before initMap moves the camera.
        setupLocationStyle();
        initMap();
    }

    /**
     * Chooses a start point in three tiers: the bean's own coordinates, then ContactUtils' cached
     * location, then a fixed coordinate with a "click to choose" prompt. A fresh empty bean with
     * zero coordinates falls through to the cached location.
     */
    private void initMap() {
        // Zero counts as unset, so a bean with latitude set but longitude 0 is treated as having
        // no position.
        if (baseAddressBean != null && baseAddressBean.getLatitude() != 0 && baseAddressBean.getLongitude() != 0) {
            LatLng latlng = new LatLng(baseAddressBean.getLatitude(), baseAddressBean.getLongitude());
            // 设置中心点和地图级别
            locationAddressTv.setText("正在获取地理位置...");
            if (aMap != null)
                addMarkersToMap(latlng);
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, ZOOM_LEAVEL));
            locationAddressTv.setText(baseAddressBean.getLbsName());
            detailAddressEt.setText(baseAddressBean.getAddress());
        } else if (ContactUtils.baseLocation != null) {
            LatLng latlng = new LatLng(ContactUtils.baseLocation.getLatitude(), ContactUtils.baseLocation.getLongitude());
            // 设置中心点和地图级别
            if (aMap != null)
                addMarkersToMap(latlng);
            // Copies the cached location into the bean so that confirming without touching the map
            // returns it.
            baseAddressBean.setLbsName(ContactUtils.baseLocation.getPoiName());
            baseAddressBean.setAddress(ContactUtils.baseLocation.getAddress());
            baseAddressBean.setLatitude(ContactUtils.baseLocation.getLatitude());
            baseAddressBean.setLongitude(ContactUtils.baseLocation.getLongitude());
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, ZOOM_LEAVEL));
            locationAddressTv.setText(ContactUtils.baseLocation.getPoiName());
            detailAddressEt.setText(ContactUtils.baseLocation.getAddress());
        } else {
            // 设置中心点和地图级别
            LatLng latlng = new LatLng(25.558163, 103.256559);
            // Only the camera moves here. No marker is added and the bean keeps its empty
            // coordinates.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, ZOOM_LEAVEL));
            locationAddressTv.setText(R.string.clickto_choose_location);
        }
    }

    /**
     * 设置自定义定位蓝点
     */
    private void setupLocationStyle() {
        // The dot uses a drawable icon, a 5 px border and the two colour constants above.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_gps_point));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(STROKE_COLOR);
        // 自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(5);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(FILL_COLOR);
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The listener is stored first, because onLocationChanged ignores fixes while it is null.
        // The client is created lazily, and deactivate nulls it, so the next activate builds a
        // fresh one.
        mListener = listener;
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(this);
                // A single high-accuracy fix that prefers the newest cached result. After one
                // callback the client stops on its own.
                mLocationOption = new AMapLocationClientOption();
                //设置为单次定位
                mLocationOption.setOnceLocation(true);
                //获取最近的高精度定位结果
                mLocationOption.setOnceLocationLatest(true);
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
                // 启动定位
                mlocationClient.startLocation();
            } catch (Exception e) {
                // If creating or starting the client throws, the trace is printed and no fix is
                // delivered.
                e.printStackTrace();
            }
        }
    }

    /**
     * 停止定位
     * deactivate(这个用来停止定位
     * onDestroy用来销毁activity销毁地图这样进行比较好一点，防止出错)
     */
    @Override
    public void deactivate() {
        // Also called from onPause, so a pending fix is dropped when the screen leaves the
        // foreground.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 定位结果回调
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes arriving after deactivate are ignored. An error code of 0 means success.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                // Zooms first, then drops the marker at the fix.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(ZOOM_LEAVEL));
                addMarkersToMap(amapLocation);// 添加定位图标
                chooseLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // The location description fills both houseNum and name, and the street address
                // fills the bean's address and the detail field.
                baseAddressBean.setHouseNum(amapLocation.getDescription());
                baseAddressBean.setAddress(amapLocation.getAddress());
                baseAddressBean.setName(amapLocation.getDescription());
                baseAddressBean.setLatitude(amapLocation.getLatitude());
                baseAddressBean.setLongitude(amapLocation.getLongitude());
                locationAddressTv.setText(amapLocation.getDescription());
                detailAddressEt.setText(amapLocation.getAddress());
                // Updates the button from the detail text now set.
                setSureBtnState();
            } else {
                // Failures are only logged, with the error code and info; the user sees nothing.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("Err", errText);
            }
        }
    }

    /**
     * Button state driven only by the detail field's text.
     */
    private void setSureBtnState() {
        if (!TextUtils.isEmpty(detailAddressEt.getText().toString())) {
            sureBtn.setBackgroundResource(R.drawable.shape_btn_focus_bg);
            sureBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
            sureBtn.setEnabled(true);
        } else {
            sureBtn.setBackgroundResource(R.drawable.shape_address_btn_bg);
            sureBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            sureBtn.setEnabled(false);
        }
    }


    /**
     * 添加自定义图标
     *
     * @param amapLocation
     */
    private void addMarkersToMap(AMapLocation amapLocation) {
        // Converts the fix to a LatLng and delegates.
        addMarkersToMap(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
    }

    /**
     * 添加自定义图标
     *
     * @param latLng
     */
    private void addMarkersToMap(LatLng latLng) {
        // Clearing first keeps at most one marker on the map, so marker always refers to the
        // visible one.
        aMap.clear();
        markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.mj))
                .position(latLng)
                .draggable(true);//是否拖动
        marker = aMap.addMarker(markerOption);
        // Shows the marker's info window immediately after adding it.
        marker.showInfoWindow();
    }

    /**
     * 必须重写以下方法
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the map view resumes rendering with the activity.
        mMapView.onResume();
    }

    /**
     * 必须重写以下方法
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Pausing also stops location updates and discards the client.
        deactivate();
    }

    /**
     * 必须重写以下方法
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // After onPause the client is already null, so this only acts if the activity is destroyed
        // without passing through onPause's deactivate.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Writes CameraPosition's string form into both the title and the detail field.
        locationAddressTv.setText(cameraPosition.toString());
        detailAddressEt.setText(cameraPosition.toString());
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Override
    public void onMapClick(LatLng latLng) {
        // The marker moves at once, but the text fields and bean change only when the asynchronous
        // reverse-geocode answer reaches onRegeocodeSearched.
        chooseLatLng = latLng;
        locationAddressTv.setText("正在获取地理位置...");
        if (aMap != null) {
            aMap.clear();
            addMarkersToMap(latLng);
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_LEAVEL));
        getGeocodeSearch(latLng);
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        // Same behaviour as a short tap.
        chooseLatLng = latLng;
        locationAddressTv.setText("正在获取地理位置...");
        if (aMap != null) {
            aMap.clear();
            addMarkersToMap(latLng);
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_LEAVEL));
        getGeocodeSearch(latLng);
    }

    // 实现逆地理编码
    private void getGeocodeSearch(LatLng latLng) {
        try {
            // A new GeocodeSearch is built for each query with this activity as listener. The
            // query asks for results within 200 m of the point, in AMap coordinates.
            geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(this);
            // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
        } catch (AMapException e) {
            // If the search cannot be created or started, only a trace is printed and the
            // placeholder text stays.
            e.printStackTrace();
        }
    }

    /**
     * 地址编码结果回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    /**
     * 逆地址编码结果回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // 1000 is the success code. Any other code is shown in a toast, e.g. "...,1802".
        if (rCode == 1000) {
            // 返回1000搜索成功
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                // The marker goes to the queried point itself, so it stays exactly where the user
                // tapped.
                LatLng latLng = new LatLng(regeocodeResult.getRegeocodeQuery().getPoint().getLatitude(), regeocodeResult.getRegeocodeQuery().getPoint().getLongitude());
                marker.setPosition(latLng);
                List<PoiItem> poiItemList = regeocodeResult.getRegeocodeAddress().getPois();
                // The nearest POI is preferred, giving its title as the header and its snippet as
                // detail. Without POIs the formatted address fills both fields.
                if (poiItemList.size() > 0) {
                    PoiItem poiItem = poiItemList.get(0);
                    locationAddressTv.setText(poiItem.getTitle());
                    detailAddressEt.setText(poiItem.getSnippet());
                } else {
                    locationAddressTv.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                    detailAddressEt.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                }
                // The bean is read back from the views so that it matches what is displayed.
                // Setting the detail text has already re-run the button check through the watcher.
                baseAddressBean.setLbsName(locationAddressTv.getText().toString());
                baseAddressBean.setAddress(detailAddressEt.getText().toString());
                baseAddressBean.setLatitude(regeocodeResult.getRegeocodeQuery().getPoint().getLatitude());
                baseAddressBean.setLongitude(regeocodeResult.getRegeocodeQuery().getPoint().getLongitude());
            }
        } else {
            ToastUtils.getInstance(RunConfirmAddressAct1.this).showMessage("获取地理位置失败," + rCode);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search screen's request code 16 is handled, and only when it returned data. The
        // search result's name becomes lbsName.
        if (requestCode == 16 && data != null) {
            Bundle bundle = data.getExtras();
            AddressItemBean itemBean = (AddressItemBean) bundle.getSerializable("addressItemBean");
            baseAddressBean.setLbsName(itemBean.getName());
            baseAddressBean.setAddress(itemBean.getAddress());
            baseAddressBean.setLatitude(itemBean.getLatitude());
            baseAddressBean.setLongitude(itemBean.getLongitude());
            chooseLatLng = new LatLng(baseAddressBean.getLatitude(), baseAddressBean.getLongitude());
            if (aMap != null) {
                aMap.clear();
                addMarkersToMap(chooseLatLng);
            }
            // Moves the map and fields to the chosen place, then refreshes the confirm button.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(chooseLatLng, ZOOM_LEAVEL));
            locationAddressTv.setText(baseAddressBean.getLbsName());
            detailAddressEt.setText(baseAddressBean.getAddress());
            setSureBtnState();
        }
    }

    /**
     * Created on the main thread, so handleMessage runs there and may touch views and finish the
     * activity.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ResultBean bean = (ResultBean) msg.obj;
            switch (msg.what) {
                case CHECK_ADDR_SUCCESS:
                    hideLoading();
                    CheckAddressBean checkAddressBean = (CheckAddressBean) msg.obj;
                    // Anything other than resultcode "0" just hides the loading indicator and
                    // keeps the user on this screen.
                    if (checkAddressBean != null && "0".equals(checkAddressBean.getResultcode())) {
                        isOutRange = checkAddressBean.getResult().getIsOutScope();
                        // An isOutScope value of 0 opens a notice. Its cancel button still returns
                        // the address with result 9, while its confirm button does nothing and
                        // leaves the user here to choose again.
                        if (isOutRange == 0) {
                            showAddressOutNoticeDialog("该地址不在配送范围内", new NoticeDialog.DialogBtnClickListener() {
                                @Override
                                public void cancelBtn() {
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    baseAddressBean.setAddress(detailAddressStr);
                                    bundle.putSerializable("addressItemBean", baseAddressBean);
                                    intent.putExtras(bundle);
                                    setResult(9, intent);
                                    finish();
                                }

                                @Override
                                public void sureBtn() {

                                }
                            });
                        } else {//在配送范围内，直接返回地址
                            // An in-range address is returned straight away with the detail
                            // snapshot as its address.
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            baseAddressBean.setAddress(detailAddressStr);
                            bundle.putSerializable("addressItemBean", baseAddressBean);
                            intent.putExtras(bundle);
                            setResult(9, intent);
                            finish();
                        }
                    }
                    break;
                // A failed request only hides the loading indicator, without any message.
                case CHECK_ADDR_FAIL:
                    hideLoading();
            }
        }
    };


}
