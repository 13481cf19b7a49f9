/*
 * Tracks one order's delivery on an AMap map, with one marker each for the shop, the buyer and the
 * runner, and refreshes the runner's position every 30 seconds. initParms takes the order id, shop
 * logo, order status and service phone from the launch bundle. initView sets up the map and an
 * info window that renders HTML snippets, and doBusiness starts the first request and the
 * repeating poll. Each OkHttp response is parsed on the callback thread and passed to mHandler,
 * which calls initMap on the main thread. onDestroy sets mDestroyed and clears the handler queue
 * so polling stops and late results are dropped.
 */
package com.norsalia.users.activitys;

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
import com.alibaba.fastjson.JSONException;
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

public class DispatchLocationActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.kf_iv)
    ImageView kfIv;
    @BindView(R.id.mapView)
    MapView mMapView;
    private AMap aMap;
    /**
     * The shop and buyer markers are created once and then kept; the runner marker is removed and
     * re-added on every successful poll.
     */
    private Marker mShopMarker, mBuyerMarker, mRunnerMarker;
    /**
     * Built lazily on the first runner update and reused afterwards, so only its position and
     * snippet change between polls.
     */
    private MarkerOptions mRunnerMarkerOptions;
    /**
     * Holds the animation frames for the runner marker; it is filled only while empty, so the
     * frames are never added twice.
     */
    private ArrayList<BitmapDescriptor> mRunnerIconList = new ArrayList<>();
    private String mShopLogo;
    private String mServiceTel;
    private static final int GET_LATLNG_SUCCESS = 0;
    private static final int GET_LATLNG_FAIL = 1;

    /**
     * Order status codes compared against mOrderStatus in addPsyMarker to pick the runner's label;
     * any other status gives an empty snippet.
     */
    private static final String ORDER_STATUS_PSY_QUHUO = "11";
    private static final String ORDER_STATUS_PSY_START_PEISONG = "12";
    private static final String ORDER_STATUS_PSY_YIDAODIAN = "13";

    private String mOrderStatus;
    /**
     * Set in onDestroy so that messages already queued, or sent later by an in-flight request, are
     * ignored instead of touching a destroyed map.
     */
    private boolean mDestroyed;

    @Override
    public void initParms(Bundle parms) {
        mOrderId = parms.getString("orderId");
        mShopLogo = parms.getString("shopLogo");
        mOrderStatus = parms.getString("orderStatus");
        mServiceTel = parms.getString("serviceTel");
    }

    @Override
    public int getLayout() {
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        return R.layout.act_dispatch_location;
    }

    @Override
    public void initView(View mainView) {
        backIv.setOnClickListener(this);
        kfIv.setOnClickListener(this);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // A single info-window view is inflated on first use and re-rendered for each marker.
        // Because getInfoWindow never returns null, getInfoContents is not used for the window.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            View infoWindow = null;

            public View getInfoWindow(Marker marker) {
                if (infoWindow == null) {
                    infoWindow = LayoutInflater.from(DispatchLocationActivity.this).inflate(
                            R.layout.dispatch_info_window, null);
                }
                render(marker, infoWindow);
                return infoWindow;
            }

            /**
             * 自定义infowinfow窗口
             */
            public void render(Marker marker, View view) {
                TextView tv = view.findViewById(R.id.infowindow_tv);
                // Snippets are HTML font markup built in addPsyMarker and converted by
                // Tools.getHtmlStr, so the label and the distance can have different colours.
                tv.setText(Tools.getHtmlStr(marker.getSnippet()));
            }

            public View getInfoContents(Marker marker) {
                return null;
            }
        });
    }


    @Override
    public void doBusiness(Context mContext) {
        // Fetches once immediately, then the runnable repeats the fetch every TIME milliseconds.
        getRunnerLocation(mOrderId);
        mHandler.postDelayed(runnable, TIME);
    }

    private String mOrderId;
    /**
     * Poll interval in milliseconds, so 30 * 1000 is 30 seconds.
     */
    private int TIME = 30 * 1000;


    /**
     * Builds options that show a bitmap as the marker icon. The fixed title and snippet are
     * attached only when showText is true, and none of the calls shown pass true.
     */
    private MarkerOptions initMrarker(LatLng latLng, Bitmap mbitmap, boolean showText) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        if (showText) {
            markerOptions.title("西安市").snippet("西安市：34.341568, 108.940174");
        }
        markerOptions.draggable(true);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mbitmap));
        return markerOptions;
    }

    private void addShopViewMarker(String shopLogo, LatLng latLng) {
        // The shop marker uses a rendered layout instead of a drawable. The logo is loaded into
        // the inflated view, and the whole view is then converted to a bitmap for the icon.
        View view = View.inflate(DispatchLocationActivity.this, R.layout.view_marker, null);
        ImageView shopLogoIv = view.findViewById(R.id.shoplogo_iv);
        String url = Tools.getPngUrl(shopLogo);
        Tools.loadCircelImage(DispatchLocationActivity.this, url, shopLogoIv);
        Bitmap bitmap = Tools.convertViewToBitmap(view);
        mShopMarker = aMap.addMarker(initMrarker(latLng, bitmap, false));
    }

    private void addPsyMarker(LatLng latlng, String distance) {
        // The old runner marker is removed first so that each poll leaves only one runner marker
        // on the map.
        if (mRunnerMarker != null) {
            mRunnerMarker.remove();
        }
        if (mRunnerMarkerOptions == null) {
            mRunnerMarkerOptions = new MarkerOptions();
            if (mRunnerIconList.size() == 0) {
                mRunnerIconList.add(BitmapDescriptorFactory.fromResource(R.drawable.psy1));
                mRunnerIconList.add(BitmapDescriptorFactory.fromResource(R.drawable.psy2));
                mRunnerIconList.add(BitmapDescriptorFactory.fromResource(R.drawable.psy3));
                mRunnerIconList.add(BitmapDescriptorFactory.fromResource(R.drawable.psy4));
                mRunnerIconList.add(BitmapDescriptorFactory.fromResource(R.drawable.psy5));
                mRunnerIconList.add(BitmapDescriptorFactory.fromResource(R.drawable.psy6));
                mRunnerIconList.add(BitmapDescriptorFactory.fromResource(R.drawable.psy7));
                mRunnerIconList.add(BitmapDescriptorFactory.fromResource(R.drawable.psy8));
                mRunnerIconList.add(BitmapDescriptorFactory.fromResource(R.drawable.psy9));
                mRunnerIconList.add(BitmapDescriptorFactory.fromResource(R.drawable.psy10));
            }
            mRunnerMarkerOptions.draggable(false);
            mRunnerMarkerOptions.icons(mRunnerIconList);
            // With ten icons and a period of 1, AMap cycles through the frames to animate the
            // runner marker.
            mRunnerMarkerOptions.period(1);
        }
        mRunnerMarkerOptions.position(latlng);

        // Converts the distance string (read as metres) to a short label. "850.7" is not over
        // 1000, so the cast truncates it to "850m", and exactly "1000" gives "1000m". "1234" is
        // over 1000 and 1.234 is not over 9.9, so the division by 1000 goes to DecimalUtil with
        // RoundingMode.UP and scale 1 and unit "km". "12000" gives 12 > 9.9, so the label becomes
        // "9.9+km". An empty value gives "0m".
        String dis = null;
        String unit = "m";
        if (!TextUtils.isEmpty(distance)) {
            if (Double.parseDouble(distance) > 1000) {
                if ((Double.parseDouble(distance) / 1000) > 9.9) {
                    dis = "9.9+";
                } else {
                    dis = DecimalUtil.divideWithRoundingModeAndScale(distance, "1000", RoundingMode.UP, 1);
                }
                unit = "km";
            } else {
                dis = String.valueOf((int) Double.parseDouble(distance));
            }
        } else {
            dis = "0";
        }

        String snippet = "";
        // The status decides which grey label goes before the red distance. Statuses outside the
        // three constants leave the snippet empty.
        if (ORDER_STATUS_PSY_QUHUO.equals(mOrderStatus)) {
            snippet = "<font color='#999999'>距离商家</font><font color='#ff2422'>" + dis + unit + "</font>";
        } else if (ORDER_STATUS_PSY_START_PEISONG.equals(mOrderStatus) || ORDER_STATUS_PSY_YIDAODIAN.equals(mOrderStatus)) {
            snippet = "<font color='#999999'>距离你</font><font color='#ff2422'>" + dis + unit + "</font>";
        }
        mRunnerMarkerOptions.title("").snippet(snippet);
        mRunnerMarker = aMap.addMarker(mRunnerMarkerOptions);
        // The info window is shown as soon as the marker is added, so the distance label stays
        // visible without a tap.
        mRunnerMarker.showInfoWindow();
        // Every poll re-centres the camera on the runner at zoom level 20.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latlng, 20);
        aMap.animateCamera(cameraUpdate);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.kf_iv:
                // The call is only started when the bundle supplied a non-empty service phone
                // number.
                if (!TextUtils.isEmpty(mServiceTel)) {
                    Tools.callPhone(DispatchLocationActivity.this, mServiceTel);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AMap's MapView needs the activity's lifecycle calls forwarded to it, including the saved
        // state here and in onSaveInstanceState.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The flag is set and the queue is cleared before the map is destroyed. This stops both
        // the self-rescheduling runnable and any pending result from reaching initMap afterwards.
        mDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    private void getRunnerLocation(String orderId) {
        Map<String, String> param = new HashMap<>();
        param.put("orderId", orderId);
        // Posts the order id to the getOrderDetailCoordinate command. The callback runs on an
        // OkHttp thread, so results reach the UI only through mHandler messages.
        OkHttpUtils.getInstance().doPost("https://api.example/xtwl_read_interface/cmd/", "apporder", "getOrderDetailCoordinate", param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_LATLNG_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Every outcome other than a non-empty successful body that parses is reported as
                // GET_LATLNG_FAIL, which the handler ignores, so the map keeps its last state
                // until the next poll.
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    if (!TextUtils.isEmpty(json)) {
                        Message msg = mHandler.obtainMessage();
                        msg.what = GET_LATLNG_SUCCESS;
                        RunnerLocationResult runnerLocationResult;
                        try {
                            // Parsing happens on the callback thread, so the main thread only
                            // receives a ready RunnerLocationResult object.
                            runnerLocationResult = JSON.parseObject(json, RunnerLocationResult.class);
                        } catch (JSONException e) {
                            mHandler.sendEmptyMessage(GET_LATLNG_FAIL);
                            return;
                        }
                        msg.obj = runnerLocationResult;
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(GET_LATLNG_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(GET_LATLNG_FAIL);
                }
            }
        });
    }

    /**
     * The Handler is created when the activity is constructed, so it is tied to the main looper,
     * and handleMessage can safely change map markers.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mDestroyed) {
                return;
            }
            switch (msg.what) {
                case GET_LATLNG_SUCCESS:
                    RunnerLocationResult result = (RunnerLocationResult) msg.obj;
                    // The map is updated only when resultcode is "0" and a result body is present.
                    // Any other reply leaves the existing markers unchanged.
                    if ("0".equals(result.getResultcode())) {
                        RunnerLocationResult.RunnerLocationBean resultBean = result.getResult();
                        if (resultBean != null) {
                            initMap(resultBean);
                        }
                    }
                    break;
                case GET_LATLNG_FAIL:
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Each coordinate string is treated as "longitude,latitude". For example, "120.5,30.2" becomes
     * LatLng(30.2, 120.5). Strings that are empty or have no comma are skipped, so a partial
     * response only updates the markers it contains.
     */
    private void initMap(RunnerLocationResult.RunnerLocationBean resultBean) {
        if (!TextUtils.isEmpty(resultBean.getShopCoordinate())) {
            if (resultBean.getShopCoordinate().contains(",")) {
                String[] shop = resultBean.getShopCoordinate().split(",");
                LatLng shopLng = new LatLng(Double.parseDouble(shop[1]), Double.parseDouble(shop[0]));
                // The shop is drawn only once. Later polls with a different shop coordinate do not
                // move the existing marker.
                if (mShopMarker == null) {
                    addShopViewMarker(mShopLogo, shopLng);
                }
            }
        }

        if (!TextUtils.isEmpty(resultBean.getUserCoordinate())) {
            if (resultBean.getUserCoordinate().contains(",")) {
                String[] user = resultBean.getUserCoordinate().split(",");
                LatLng userLng = new LatLng(Double.parseDouble(user[1]), Double.parseDouble(user[0]));
                // The buyer marker, like the shop marker, is added only on the first response that
                // has a usable user coordinate.
                if (mBuyerMarker == null) {
                    Bitmap buyer = BitmapFactory.decodeResource(getResources(), R.drawable.mj);
                    Bitmap bitmap = buyer;
                    mBuyerMarker = aMap.addMarker(initMrarker(userLng, bitmap, false));
                }
            }
        }

        if (!TextUtils.isEmpty(resultBean.getRiderCoordinate())) {
            if (resultBean.getRiderCoordinate().contains(",")) {
                String[] runner = resultBean.getRiderCoordinate().split(",");
                LatLng runnerLng = new LatLng(Double.parseDouble(runner[1]), Double.parseDouble(runner[0]));
                // Unlike the shop and buyer markers, the runner marker is rebuilt on every
                // response, along with its distance label.
                addPsyMarker(runnerLng, resultBean.getDistance());
            }
        }
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // The next run is scheduled before fetching, so the 30-second cycle keeps going
                // even if the request throws. Only handler.removeCallbacksAndMessages in onDestroy
                // ends the cycle.
                mHandler.postDelayed(this, TIME);
                getRunnerLocation(mOrderId);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("exception...");
            }
        }

    };

}
