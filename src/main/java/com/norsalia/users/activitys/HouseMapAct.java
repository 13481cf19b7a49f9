/*
 * Shows a map centred on one house, given by latitude, longitude and name in the start parameters.
 * It also searches nearby places by category around that point. After a one second delay a marker
 * made from an inflated view shows the house name. Tapping one of seven category rows greys out
 * all rows, highlights the tapped one and starts an asynchronous AMap POI search. The callback
 * then replaces the earlier category markers with the new results and fits the camera to them. The
 * right-hand text starts navigation from the last stored device location to the house. The MapView
 * receives each of the activity's lifecycle calls that are overridden here.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class HouseMapAct extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    //下面参数全局可用
    MapView mMapView;

    /**
     * Fetched from the MapView in initView the first time it is needed; initLoc and the search
     * callback use it, so initView must run first.
     */
    AMap aMap;
    ImageView backIv;
    TextView titleTv;
    TextView backTv;
    ImageView rightIv;
    TextView rightTv;
    ImageView bus_img;
    TextView bus_tv;
    LinearLayout bus_ll;
    ImageView subway_img;
    TextView subway_tv;
    LinearLayout subway_ll;
    ImageView hospital_img;
    TextView hospital_tv;
    LinearLayout hospital_ll;
    ImageView food_img;
    TextView food_tv;
    LinearLayout food_ll;
    ImageView shop_img;
    TextView shop_tv;
    LinearLayout shop_ll;
    ImageView teach_img;
    TextView teach_tv;
    LinearLayout teach_ll;
    ImageView bank_img;
    TextView bank_tv;
    LinearLayout bank_ll;
    /**
     * Read only by search; when it is set and the search type is empty, it replaces the
     * house-centred bound with a 5000 metre bound.
     */
    private LatLonPoint lp;//当前位置的坐标
    private PoiSearch poiSearch;
    /**
     * The most recent query; onPoiSearched compares results against it so that a late answer to an
     * older category tap is ignored.
     */
    private PoiSearch.Query query;
    private PoiResult poiResult; // poi返回的结果
    private List<PoiItem> poiItems;// poi数据
    private Marker mMarker;
    /**
     * Markers from the last category search, kept so the next result can remove them before adding
     * its own; the house marker is not in this list.
     */
    private List<Marker> markerList = new ArrayList<>();
    private ArrayList<AddressItemBean> addressModels;
    private int currentPage = 0;// 当前页面，从0开始计数

    private String mLng;
    private String mLat;
    private String name;
    /**
     * Drawable used as the icon for each result marker; widgetClick sets it for the tapped
     * category.
     */
    private int imgId;

    @Override
    public int getLayout() {
        return R.layout.act_house_map;
    }

    @Override
    public void initParms(Bundle parms) {
        // These strings must be present and numeric, because initLoc and search parse them with
        // Double.parseDouble, which throws on null or non-numeric text.
        mLat = parms.getString("Lat");
        mLng = parms.getString("Lng");
        name = parms.getString("name");
    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        titleTv.setText(name);
        rightTv.setText("导航");
        rightTv.setVisibility(View.VISIBLE);
        bus_ll.setOnClickListener(this);
        subway_ll.setOnClickListener(this);
        hospital_ll.setOnClickListener(this);
        food_ll.setOnClickListener(this);
        shop_ll.setOnClickListener(this);
        teach_ll.setOnClickListener(this);
        bank_ll.setOnClickListener(this);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HouseMapAct.this.finish();
            }
        });
        // Navigation needs a stored device location and a non-empty house longitude; if either is
        // missing, the tap does nothing.
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContactUtils.baseLocation == null)
                    return;
                if (!TextUtils.isEmpty(mLng)) {
                    String mLongitude = String.valueOf(ContactUtils.baseLocation.getLongitude());
                    String mlatitude = String.valueOf(ContactUtils.baseLocation.getLatitude());
                    if (!TextUtils.isEmpty(mLongitude) && !TextUtils.isEmpty(mlatitude)) {
                        // Points are formatted with longitude first, for example longitude 102.4
                        // and latitude 25.5 become "102.4,25.5".
                        String start = String.format("%s,%s", mLongitude, mlatitude);
                        String startname = "我的位置";
                        String end = String.format("%s,%s", mLng, mLat);
                        String endname = name;
                        Tools.wapNavigation(HouseMapAct.this, start, startname, end, endname);
                    }
                }
            }
        });
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        /********** 隐藏缩放控件 **********/
        aMap.getUiSettings().setZoomControlsEnabled(false);
        /********** 配置信息窗口自定义view **********/
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            // Inflated once, on the first marker tapped, and reused for every later marker; render
            // rewrites its text each time.
            View infoWindow = null;

            @Override
            public View getInfoContents(Marker marker) {
                // Returning null here leaves getInfoWindow's full custom view in use.
                return null;
            }

            @Override
            public View getInfoWindow(Marker marker) {
                if (infoWindow == null) {
                    infoWindow = LayoutInflater.from(HouseMapAct.this).inflate(R.layout.dispatch_info_window, null);
                }
                render(marker, infoWindow);
                return infoWindow;
            }


            public void render(Marker marker, View view) {
                TextView textView = (TextView) view.findViewById(R.id.infowindow_tv);
                // The marker's snippet is passed through Tools.getHtmlStr before being shown;
                // markers built with isClusterItem false carry no snippet.
                CharSequence str = Tools.getHtmlStr(marker.getSnippet());
                textView.setText(str);
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        //初始化定位
        initLoc();
    }

    private void initLoc() {
        // Latitude comes first in LatLng, which is the reverse of the navigation string order.
        final LatLng latLng = new LatLng(Double.parseDouble(mLat), Double.parseDouble(mLng));
        // mMarker is assigned only when the delayed task runs, so it stays null for that second; a
        // repeat call during the delay would post a second marker.
        if (mMarker == null) {
            final View cluster_item = View.inflate(this, R.layout.view_house_marker, null);
            TextView name_tv = (TextView) cluster_item.findViewById(R.id.name_tv);
            name_tv.setText(name);
            // The Handler is created on the calling thread, and the marker is added one second
            // later on that thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mMarker = aMap.addMarker(initMrarker(latLng, Tools.convertViewToBitmap(cluster_item), false));   //初始化当前位置的锚点
                }
            }, 1000);

        }
        // Moves the camera to zoom level 20 on the house straight away, without waiting for the
        // delayed marker.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20));
    }

    /**
     * 初始化锚点
     */
    private MarkerOptions initMrarker(LatLng latLng, Bitmap bitmap, boolean isClusterItem) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        // Every call in this class passes false, so the title and snippet are never set here.
        if (isClusterItem) {
            markerOption.title("西安市").snippet("西安市：34.341568, 108.940174");
        }
        markerOption.draggable(false);//设置Marker不可拖动
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));// 将Bitmap设置为锚点
        return markerOption;
    }

    /**
     * Resets all seven category icons and labels to their normal drawable and grey colour, so that
     * widgetClick can then highlight just one.
     */
    private void setColor(View view) {
        bus_img.setImageResource(R.drawable.ic_bus);
        subway_img.setImageResource(R.drawable.ic_subway);
        hospital_img.setImageResource(R.drawable.ic_hospital);
        food_img.setImageResource(R.drawable.ic_food);
        shop_img.setImageResource(R.drawable.ic_shop);
        teach_img.setImageResource(R.drawable.ic_teach);
        bank_img.setImageResource(R.drawable.ic_bank);
        bus_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        subway_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        hospital_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        food_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        shop_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        bank_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        teach_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
    }

    /**
     * Fetches only page 0, with up to 100 items; results come back in onPoiSearched.
     */
    private void search(String type) {
        currentPage = 0;
        // The third argument is the city that limits the search, and the type doubles as the
        // keyword.
        query = new PoiSearch.Query(type, "", "寻甸回族彝族自治县");// 第一个参数表示搜索字符串，第三个参数表示搜索城市
        query.setPageSize(100);
        query.setPageNum(currentPage);// 设置查第一页
        try {
            poiSearch = new PoiSearch(this, query);
            // Limits results to 3000 metres around the house coordinates; this is the bound used
            // for every non-empty type.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(Double.parseDouble(mLat), Double.parseDouble(mLng)), 3000));
            //设置周边搜索的中心点以及区域
            poiSearch.setOnPoiSearchListener(this);
            if (TextUtils.isEmpty(type) && lp != null) {
                poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));
            }
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mMapView must already be set once super.onCreate returns; otherwise this forwarding call
        // throws.
        mMapView.onCreate(savedInstanceState); //此方法必须重写
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // 1000 is AMap's success code; any other code is shown to the user as a bare number in a
        // toast.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Drops results for any query other than the latest one, such as a slower answer
                // from an earlier category tap.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    addressModels = new ArrayList<>();
                    // Old category markers are removed from the map before the list is cleared, so
                    // only the current category's markers remain.
                    for (Marker marker : markerList) {
                        marker.remove();
                    }
                    markerList.clear();
                    for (int i = 0; i < poiItems.size(); i++) {
                        AddressItemBean addressModel = new AddressItemBean();
                        addressModel.setName(poiItems.get(i).getTitle());
                        addressModel.setAddress(poiItems.get(i).getSnippet());
                        addressModel.setLatitude(poiItems.get(i).getLatLonPoint().getLatitude());
                        addressModel.setLongitude(poiItems.get(i).getLatLonPoint().getLongitude());
                        addressModels.add(addressModel);
                        // The icon is decoded from imgId, which widgetClick assigns right after
                        // starting the search, so the callback sees the tapped category's icon.
                        Marker marker = aMap.addMarker(initMrarker(new LatLng(poiItems.get(i).getLatLonPoint().getLatitude(), poiItems.get(i).getLatLonPoint().getLongitude()), BitmapFactory.decodeResource(getResources(), imgId), false));
                        markerList.add(marker);
                    }
                    //展示全部marker
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (int i = 0; i < markerList.size(); i++) {
                        builder.include(markerList.get(i).getPosition());
                    }
                    // With no results the bounds are not built and the camera stays where it was;
                    // otherwise it fits all markers with 15 pixels of padding.
                    if (!markerList.isEmpty()) {
                        LatLngBounds bounds = builder.build();
                        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 15));
                    }
                }
            }
        } else {
            ToastUtils.getInstance(this).showMessage(String.valueOf(rCode));
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void widgetClick(View v) {
        // Resets every category first, so only the tapped row ends up highlighted; a click from
        // any other view id resets them all and starts no search.
        setColor(v);
        switch (v.getId()) {
            case R.id.bus_ll:
                bus_img.setImageResource(R.drawable.ic_red_bus);
                bus_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
                // For example, tapping the bus row highlights the red bus icon and label. It then
                // searches for bus stops within 3000 metres of the house and draws each result
                // with the marker_bus icon.
                search("公交");
                imgId = R.drawable.marker_bus;
                break;
            case R.id.subway_ll:
                subway_img.setImageResource(R.drawable.ic_red_subway);
                subway_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
                search("地铁");
                imgId = R.drawable.marker_subway;
                break;
            case R.id.hospital_ll:
                hospital_img.setImageResource(R.drawable.ic_red_hospital);
                hospital_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
                search("医院");
                imgId = R.drawable.marker_hospital;
                break;
            case R.id.food_ll:
                food_img.setImageResource(R.drawable.ic_red_food);
                food_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
                search("美食");
                imgId = R.drawable.marker_food;
                break;
            case R.id.shop_ll:
                shop_img.setImageResource(R.drawable.ic_red_shop);
                shop_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
                search("商场");
                imgId = R.drawable.marker_shop;
                break;
            case R.id.teach_ll:
                teach_img.setImageResource(R.drawable.ic_red_teach);
                teach_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
                search("教育");
                imgId = R.drawable.marker_teach;
                break;
            case R.id.bank_ll:
                bank_img.setImageResource(R.drawable.ic_red_bank);
                bank_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
                search("银行");
                imgId = R.drawable.marker_bank;
                break;
        }
    }
}
