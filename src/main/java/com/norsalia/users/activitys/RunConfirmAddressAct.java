/*
 * Lets the user pick and confirm a delivery address on an AMap map, then returns it to the caller.
 * The starting point comes from the AddressItemBean passed in, from the cached
 * ContactUtils.baseLocation, or from a fixed default point. Taps trigger reverse geocoding, the
 * search screen returns a chosen address, and the "my location" button reuses the cached fix. Each
 * path writes into the shared baseAddressBean and the two text views. Confirming either posts the
 * coordinates for a range check or returns the bean directly with result code 9; doBusiness
 * expects initParms to have set baseAddressBean first.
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
 * The activity registers itself for several SDK roles: location source and listener, map tap and
 * long-press listener, camera listener and geocode-search listener.
 */
public class RunConfirmAddressAct extends BaseActivity implements LocationSource, AMapLocationListener
        , AMap.OnMapClickListener, AMap.OnMapLongClickListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        locationAddressTv.setText(cameraPosition.toString());
        detailAddressEt.setText(cameraPosition.toString());
    }

    /**
     * Records the tapped point, shows a loading text and replaces the marker. It then centres the
     * camera at ZOOM_LEAVEL and starts reverse geocoding; the text views and bean are filled later
     * in onRegeocodeSearched.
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
        //进行逆地址编码查询
        getGeocodeSearch(latLng);
    }

    /**
     * A long press follows exactly the same steps as a single tap.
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
        //进行逆地址编码查询
        getGeocodeSearch(latLng);
    }

    /**
     * A new GeocodeSearch is built on each call, with this activity as its listener. The query
     * searches within 200 metres of the point in AMAP coordinates and runs asynchronously. If
     * construction throws AMapException, the stack trace is printed and no callback follows, so
     * the loading text stays in place.
     */
    private void getGeocodeSearch(LatLng chooseLatLng) {
        try {
            geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(this);
            LatLonPoint latLonPoint = new LatLonPoint(chooseLatLng.latitude, chooseLatLng.longitude);
            // 第一个参数表示一个Latlng(经纬度)，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GsP原生坐标系
            RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200F, GeocodeSearch.AMAP);
            // 异步查询（同步直接用geocoderSearch.getFromLocation）
            geocoderSearch.getFromLocationAsyn(regeocodeQuery);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * rCode 1000 is the success code checked here. Any other code is shown as a number in the
     * toast text.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        if (rCode == 1000) {
            // The result needs both a non-null address and a formatted address; otherwise nothing
            // changes, not even the loading text.
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                LatLng latLng = new LatLng(regeocodeResult.getRegeocodeQuery().getPoint().getLatitude(),
                        regeocodeResult.getRegeocodeQuery().getPoint().getLongitude());
                // Moves the marker that addMarkersToMap created for this point to the coordinates
                // the query was made with.
                marker.setPosition(latLng);
                List<PoiItem> list = regeocodeResult.getRegeocodeAddress().getPois();
                // The nearest POI is preferred: its title becomes the label and its snippet the
                // detail text. Without POIs, the formatted address fills both views.
                if (list.size() > 0) {
                    PoiItem item = list.get(0);
                    locationAddressTv.setText(item.getTitle());
                    detailAddressEt.setText(item.getSnippet());
                } else {
                    locationAddressTv.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                    detailAddressEt.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                }
                // The bean is copied from what the views now show. Its coordinates come from the
                // query point, not from the POI, so confirming sends the point the user tapped.
                baseAddressBean.setLbsName(locationAddressTv.getText().toString());
                baseAddressBean.setAddress(detailAddressEt.getText().toString());
                baseAddressBean.setLatitude(regeocodeResult.getRegeocodeQuery().getPoint().getLatitude());
                baseAddressBean.setLongitude(regeocodeResult.getRegeocodeQuery().getPoint().getLongitude());
            }
        } else {
            ToastUtils.getInstance(this).showMessage("获取地理位置失败," + rCode);
        }
    }

    /**
     * Obtained once from the MapView in doBusiness and configured by setUpMap.
     */
    AMap aMap;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.my_location)
    ImageView myLocation;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.location_address_tv)
    TextView locationAddressTv;
    @BindView(R.id.detail_address_et)
    EditText detailAddressEt;
    @BindView(R.id.search_et)
    ClearEditText searchEt;
    @BindView(R.id.choose_address_layout)
    LinearLayout chooseAddressLayout;
    /**
     * Zoom level for every camera move here; onLocationChanged passes the same value 18 as a
     * literal.
     */
    private static final int ZOOM_LEAVEL = 18;
    /**
     * 地图蓝色圆圈的边框颜色
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    /**
     * 地图蓝色圆圈的填充颜色
     */
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    /**
     * Snapshot of the detail text taken when confirm is pressed. The handler writes it into the
     * bean once the asynchronous range check answers.
     */
    private String detailAddressStr = "";

    /**
     * The parms bundle from initParms, later handed to MapView.onCreate.
     */
    private Bundle savedInstanceState;
    /**
     * Message codes sent from the OkHttp callback to mHandler.
     */
    private static final int CHECK_ADDR_SUCCESS = 0;
    private static final int CHECK_ADDR_FAIL = 1;
    /**
     * Last isOutScope value reported by the server; starts at 1.
     */
    private int isOutRange = 1;

    private LayoutInflater mInflater;
    private int flag = 0;

    private GeocodeSearch geocoderSearch;
    MarkerOptions markerOption;
    Marker marker;
    /**
     * The address being edited. initParms creates an empty one when none is passed, so it is
     * non-null afterwards. Every selection path writes into it, and it is the object returned with
     * result code 9.
     */
    private AddressItemBean baseAddressBean;
    /**
     * Read from the "type" extra, default 1. With 1, confirm goes through the server range check;
     * any other value returns the address at once.
     */
    private int type;
    /**
     * Last point chosen by tap, location fix or search result.
     */
    private LatLng chooseLatLng;

    @Override
    public void initParms(Bundle parms) {
        this.savedInstanceState = parms;
        // A serialized AddressItemBean under "addressItemBean" is used as the starting address;
        // parms itself must not be null.
        if (null != parms.getSerializable("addressItemBean")) {
            baseAddressBean = (AddressItemBean) parms.getSerializable("addressItemBean");
        } else {
            baseAddressBean = new AddressItemBean();
        }
        type = parms.getInt("type", 1);
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_new_confirm_address;
    }

    @Override
    public void doBusiness(Context mContext) {
        // The MapView is looked up again by id even though it is also bound. MapView.onCreate must
        // run before getMap and before the other lifecycle calls.
        mMapView = (MapView) findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        // The map is fetched and configured only when aMap is still null, so listeners and the
        // initial camera are set once.
        if (aMap == null) {
            aMap = mMapView.getMap();
            setUpMap();
        }

        // All six views share one click listener; the cases are told apart by id in widgetClick.
        searchTv.setOnClickListener(this);
        searchEt.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        backIv.setOnClickListener(this);
        chooseAddressLayout.setOnClickListener(this);
        myLocation.setOnClickListener(this);
        initEditText();
        // Sets the confirm button state for whatever initMap put into the detail field.
        isBtnEnable();
    }

    /**
     * Re-checks the button after every change to the detail field, including setText calls made by
     * the map callbacks.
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
     * The button is enabled only when baseAddressBean exists and the detail text is non-empty. For
     * example, the default-point branch of initMap leaves the field empty, so confirm starts
     * disabled.
     */
    private void isBtnEnable() {

        if (baseAddressBean == null || TextUtils.isEmpty(detailAddressEt.getText().toString())) {
            sureBtn.setBackgroundResource(R.drawable.shape_btn_noclick_bg);
            sureBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            sureBtn.setEnabled(false);
        } else {
            sureBtn.setBackgroundResource(R.drawable.shape_btn_focus_bg);
            sureBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            sureBtn.setEnabled(true);
        }
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            // The search bar, search field and address row all open RunSearchAddressAct with the
            // current bean under request code 16; onActivityResult handles the answer.
            case R.id.search_tv:
            case R.id.search_et:
            case R.id.choose_address_layout:
                Intent searchIntent = new Intent(this, RunSearchAddressAct.class);
                Bundle data = new Bundle();
                data.putSerializable("addressItemBean", baseAddressBean);
                searchIntent.putExtras(data);
                startActivityForResult(searchIntent, 16);
                break;
            //回到定位点
            case R.id.my_location:
                // A state of -1 is treated as no network: a toast appears and both fields are
                // reset to fixed texts.
                if(Tools.getNetWorkState(mContext) == -1){
                    toast(R.string.network_tip);
                    locationAddressTv.setText("定位失败，请在网络良好的时候重试");
                    detailAddressEt.setText("详细地址");
                    return;
                }
                // Reads the cached location directly. With none cached yet, the user is asked to
                // pick a point instead.
                if (ContactUtils.baseLocation == null) {
                    locationAddressTv.setText(R.string.clickto_choose_location);
                    return;
                }
                // Without reverse geocoding, the cached fix supplies the marker, the camera
                // target, the bean and both text views, using its POI name and address.
                LatLng locationLatLng = new LatLng(ContactUtils.baseLocation.getLatitude(), ContactUtils.baseLocation.getLongitude());
                if (aMap != null) {
                    addMarkersToMap(locationLatLng);
                }
                baseAddressBean.setLbsName(ContactUtils.baseLocation.getPoiName());
                baseAddressBean.setAddress(ContactUtils.baseLocation.getAddress());
                baseAddressBean.setLatitude(ContactUtils.baseLocation.getLatitude());
                baseAddressBean.setLongitude(ContactUtils.baseLocation.getLongitude());
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(locationLatLng, ZOOM_LEAVEL));
                locationAddressTv.setText(ContactUtils.baseLocation.getPoiName());
                detailAddressEt.setText(ContactUtils.baseLocation.getAddress());
                break;
            case R.id.sure_btn:
                // Confirm is refused offline before the detail text is read.
                if(Tools.getNetWorkState(mContext) == -1){
                    toast(R.string.network_tip);
                    return;
                }
                detailAddressStr = detailAddressEt.getText().toString();
                if(!TextUtils.isEmpty(detailAddressStr)){
                    // With type 1 the coordinates go to the server first; otherwise the edited
                    // detail text is stored in the bean and returned with result code 9.
                    if (type == 1) {
                        checkIsOutRange();
                    } else {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        baseAddressBean.setAddress(detailAddressStr);
                        bundle.putSerializable("addressItemBean", baseAddressBean);
                        intent.putExtras(bundle);
                        setResult(9, intent);
                        finish();
                    }
                }else{
                    // An empty detail field only shows a toast and keeps the screen open.
                    ToastUtils.getInstance(this).showMessage(R.string.detail_address_cannot_empty);
                }
                break;
        }
    }

    /**
     * Posts the bean's longitude and latitude as strings, for example 103.256559 becomes
     * "103.256559". OkHttp runs the callbacks on a background thread, so both outcomes are passed
     * to mHandler, which hides the loading view shown here.
     */
    private void checkIsOutRange() {
        HashMap<String, String> params = new HashMap<>();
        params.put("longitude", String.valueOf(baseAddressBean.getLongitude()));
        params.put("latitude", String.valueOf(baseAddressBean.getLatitude()));
        showLoading();
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "address", "addErrandAddress", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(CHECK_ADDR_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is parsed with fastjson into CheckAddressBean and passed as msg.obj
                    // with CHECK_ADDR_SUCCESS.
                    CheckAddressBean checkBean = JSON.parseObject(response.body().string(), CheckAddressBean.class);
                    Message msg = mHandler.obtainMessage();
                    msg.what = CHECK_ADDR_SUCCESS;
                    msg.obj = checkBean;
                    mHandler.sendMessage(msg);
                } else {
                    // A non-2xx response is handled the same way as a network failure.
                    mHandler.sendEmptyMessage(CHECK_ADDR_FAIL);
                }
            }
        });
    }

    /**
     * Created without a Looper argument during activity construction, so messages are handled on
     * the main thread, where views and setResult can be used.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ResultBean result = (ResultBean) msg.obj;
            switch (msg.what) {
                case CHECK_ADDR_SUCCESS:
                    hideLoading();
                    CheckAddressBean checkBean = (CheckAddressBean) msg.obj;
                    // Only resultcode "0" is acted on. A null bean or any other code just hides
                    // the loading view and leaves the user on the screen.
                    if (checkBean != null && "0".equals(checkBean.getResultcode())) {
                        isOutRange = checkBean.getResult().getIsOutScope();
                        // When isOutScope is 0, a notice dialog appears. Its cancel callback still
                        // returns the address with result code 9, and its sure callback does
                        // nothing here.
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
                        } else {
                            // Any other isOutScope value stores the detail text and returns the
                            // bean at once.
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
                // Failure only hides the loading view; no message is shown.
                case CHECK_ADDR_FAIL:
                    hideLoading();
                    break;
                default:
                    break;
            }

        }
    };

    private void setUpMap() {
        aMap.setOnMapClickListener(this);
        aMap.setOnMapLongClickListener(this);
        // Shows the SDK's own location button and hides the zoom controls.
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        if (baseAddressBean == null) {
            aMap.setLocationSource(this);// 设置定位监听
            aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            aMap.setLocationSource(this);
        } else {
            // With a bean present, the SDK location layer is switched off here, so this call does
            // not request activate.
            aMap.setMyLocationEnabled(false);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // The blue-dot style must be set before initMap places the first marker and moves the
        // camera.
        setupLocationStyle();
        initMap();
    }

    private void initMap() {
        // Three sources are tried in order: the bean, when both latitude and longitude are
        // non-zero; then the cached location; then a fixed default point. A bean with latitude 0
        // and a non-zero longitude is treated as having no address.
        if (baseAddressBean != null && baseAddressBean.getLatitude() != (0) && baseAddressBean.getLongitude() != (0)) {
            //地址详情不为空就显示原有的地址详情
            LatLng latLng = new LatLng(baseAddressBean.getLatitude(), baseAddressBean.getLongitude());
            locationAddressTv.setText("正在获取地理位置...");
            if (aMap != null) {
                addMarkersToMap(latLng);
            }
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_LEAVEL));
            locationAddressTv.setText(baseAddressBean.getLbsName());
            detailAddressEt.setText(baseAddressBean.getAddress());
        } else {
            // The cached fix fills the marker, bean, camera and both views, just as the "my
            // location" button does.
            if (ContactUtils.baseLocation != null) {
                LatLng latLng = new LatLng(ContactUtils.baseLocation.getLatitude(), ContactUtils.baseLocation.getLongitude());
                if (aMap != null) {
                    addMarkersToMap(latLng);
                }
                baseAddressBean.setLbsName(ContactUtils.baseLocation.getPoiName());
                baseAddressBean.setAddress(ContactUtils.baseLocation.getAddress());
                baseAddressBean.setLatitude(ContactUtils.baseLocation.getLatitude());
                baseAddressBean.setLongitude(ContactUtils.baseLocation.getLongitude());
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_LEAVEL));
                locationAddressTv.setText(ContactUtils.baseLocation.getPoiName());
                detailAddressEt.setText(ContactUtils.baseLocation.getAddress());
            } else {
                //设置马上选择作为默认的地址
                LatLng latLng = new LatLng(25.558163, 103.256559);
                // The default point only moves the camera. It adds no marker and leaves the bean
                // and detail field unchanged, so the user is asked to choose a location.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_LEAVEL));
                locationAddressTv.setText(R.string.clickto_choose_location);
            }
        }
    }

    /**
     * 设置定位蓝点的样式
     */
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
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

    //定位事件所需要的变量
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Created lazily in activate and released in deactivate and onDestroy.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Stores the SDK listener and, when no client exists, starts a single high-accuracy fix that
     * prefers the latest result. Exceptions while creating the client are printed, and no fix
     * follows.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                mLocationOption.setOnceLocation(true);
                mLocationOption.setOnceLocationLatest(true);
                mlocationClient.setLocationListener(this);
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                mlocationClient.setLocationOption(mLocationOption);
                mlocationClient.startLocation();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Also called from onPause, so a pending one-shot request is stopped when the screen pauses.
     * The null client lets the next activate build a new one.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;

    }

    /**
     * Results are used only while mListener is set, between activate and deactivate. An error code
     * of 0 means success; any other code is only logged.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
                addMarkersToMap(amapLocation);
                chooseLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // The location description fills the house number, the name and the label, while
                // the street address fills the detail field. No reverse geocoding is done for this
                // point.
                baseAddressBean.setHouseNum(amapLocation.getDescription());
                baseAddressBean.setAddress(amapLocation.getAddress());
                baseAddressBean.setName(amapLocation.getDescription());
                baseAddressBean.setLatitude(amapLocation.getLatitude());
                baseAddressBean.setLongitude(amapLocation.getLongitude());
                locationAddressTv.setText(amapLocation.getDescription());
                detailAddressEt.setText(amapLocation.getAddress());
                setSureBtnState();
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("Err", errText);
            }
        }
    }

    /**
     * Same enabled look as isBtnEnable, but it checks only the detail text and uses a different
     * disabled background.
     */
    private void setSureBtnState() {
        if (!TextUtils.isEmpty(detailAddressEt.getText().toString())) {
            sureBtn.setBackgroundResource(R.drawable.shape_btn_focus_bg);
            sureBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            sureBtn.setEnabled(true);
        } else {
            sureBtn.setBackgroundResource(R.drawable.shape_address_btn_bg);
            sureBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            sureBtn.setEnabled(false);
        }
    }

    /**
     * Converts the fix to a LatLng and uses the LatLng overload.
     */
    private void addMarkersToMap(AMapLocation location) {
        addMarkersToMap(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    /**
     * The whole map is cleared first, so at most one marker exists. Its reference is kept for
     * onRegeocodeSearched.
     */
    private void addMarkersToMap(LatLng latLng) {
        aMap.clear();
        markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.mj))
                .position(latLng)
                .draggable(true);
        marker = aMap.addMarker(markerOption);
        marker.showInfoWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must receive the activity lifecycle calls so the map resumes, pauses and
        // frees resources with the screen.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Stops any running location request while the screen is not visible.
        deactivate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Releases the location client if deactivate has not already cleared it.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 16 matches the request code used to open the search screen; data is null when that
            // screen closes without setting a result.
            case 16:
                if (data != null) {
                    AddressItemBean selectedAddressItemBean = (AddressItemBean) data.getExtras().getSerializable("addressItemBean");
                    // The search result's name becomes the label. Its address and coordinates
                    // overwrite the bean, and then the marker, camera and button are refreshed.
                    baseAddressBean.setLbsName(selectedAddressItemBean.getName());
                    baseAddressBean.setAddress(selectedAddressItemBean.getAddress());
                    baseAddressBean.setLatitude(selectedAddressItemBean.getLatitude());
                    baseAddressBean.setLongitude(selectedAddressItemBean.getLongitude());
                    chooseLatLng = new LatLng(baseAddressBean.getLatitude(),baseAddressBean.getLongitude());
                    if (aMap != null) {
                        aMap.clear();
                        addMarkersToMap(chooseLatLng);
                    }
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(chooseLatLng, ZOOM_LEAVEL));
                    locationAddressTv.setText(baseAddressBean.getLbsName());
                    detailAddressEt.setText(baseAddressBean.getAddress());
                    setSureBtnState();
                }
                break;
        }
    }
}
