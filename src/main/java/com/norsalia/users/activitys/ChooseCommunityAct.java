/*
 * Lets the user pick a residential community near their position and hands the pick back to the
 * caller. Startup sets up the map unless running on an emulator, wires the search box, then checks
 * location permission. A successful fix sets the shared latitude, longitude, area code and area
 * name fields; a denial or failed fix sets them to fixed defaults instead. Every position change
 * or keystroke posts a nearby-community query, whose JSON reply is parsed off the main thread into
 * CommunityItem rows, stored in allCommunities and drawn as a divided list. Tapping a row stores
 * it in CommunityGlobal, sets a result Intent and finishes.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.CommonApplication;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.interfaces.PermissionListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.CommunityDistanceFormatter;
import com.norsalia.users.tools.EmulatorDetector;
import com.norsalia.users.tools.LocationUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.PermissionNoticeDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ChooseCommunityAct extends BaseActivity{

    /**
     * Boolean extra read in initParms; it only decides which result code chooseCommunity reports.
     */
    public static final String EXTRA_FROM_HOME = "extra_from_home";
    /**
     * Key under which the chosen community's id goes into the result Intent, next to the name
     * under EXTRA_COMMUNITY_NAME.
     */
    public static final String EXTRA_COMMUNITY_ID = "extra_community_id";
    public static final String EXTRA_COMMUNITY_NAME = "extra_community_name";

    @BindView(R.id.back_iv)ImageView backIv;
    @BindView(R.id.back_tv)TextView backTv;
    @BindView(R.id.title_tv)TextView titleTv;
    @BindView(R.id.right_iv)ImageView rightIv;
    @BindView(R.id.right_tv)TextView rightTv;
    @BindView(R.id.title_fg)View titleFg;

    @BindView(R.id.current_community_tv)TextView currentCommunityTv;
    @BindView(R.id.location_permission_tip_tv)TextView locationPermissionTipTv;
    @BindView(R.id.community_map)TextureMapView communityMap;
    @BindView(R.id.relocate_layout)LinearLayout relocateLayout;
    @BindView(R.id.community_search_et)EditText communitySearchEt;
    @BindView(R.id.community_list_layout)LinearLayout communityListLayout;
    @BindView(R.id.community_empty_tv)TextView communityEmptyTv;

    /**
     * True gives RESULT_OK in chooseCommunity, false gives result code 7; a null start Bundle
     * leaves it false.
     */
    private boolean fromHome;
    /**
     * Rows of the most recent accepted query reply, replaced as a whole on the main thread and
     * read only by renderCommunities.
     */
    private final List<CommunityItem> allCommunities = new ArrayList<>();
    private AMap aMap;
    /**
     * Set only after communityMap.onCreate ran, so on an emulator, where the map is hidden and
     * never created, every lifecycle override skips the map.
     */
    private boolean mapInitialized;
    /**
     * Position used for the marker, the query body and as fallback coordinates for a chosen row;
     * it starts at the same fixed default that applyDefaultLocationAndQuery restores.
     */
    private double currentLatitude = 25.558163;
    private double currentLongitude = 103.256559;
    /**
     * Filled only from a successful location fix; the default path sets it empty, so a pick made
     * without a fix carries an empty area code.
     */
    private String currentAdCode = "";
    private String currentAreaName = "";

    @Override
    public int getLayout() {
        return R.layout.act_choose_community;
    }

    @Override
    public void initParms(Bundle parms) {
        fromHome = parms != null && parms.getBoolean(EXTRA_FROM_HOME, false);
    }

    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        // Hides the title fragment and right-side controls, leaving the back icon and title; back
        // icon and relocate row clicks reach widgetClick.
        titleFg.setVisibility(View.GONE);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        backTv.setVisibility(View.INVISIBLE);
        rightIv.setVisibility(View.INVISIBLE);
        rightTv.setVisibility(View.GONE);
        titleTv.setText("选择小区");
        relocateLayout.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Map privacy setup runs before the map view's onCreate and before any location client is
        // made.
        initMapPrivacy();
        // On an emulator aMap stays null, so moveMapToCurrentLocation does nothing and the list
        // still works without a map.
        if(EmulatorDetector.isEmulator()){
            communityMap.setVisibility(View.INVISIBLE);
        }else{
            communityMap.onCreate(null);
            mapInitialized = true;
            initMap();
        }
        // Search is wired before the location flow, so typing before a fix arrives queries with
        // the default coordinates that are already set.
        bindSearch();
        checkLocationPermissionAndLoad();
    }

    /**
     * Wraps the application-level privacy setup so an exception is only logged and startup
     * continues.
     */
    private void initMapPrivacy(){
        try{
            CommonApplication.initMapPrivacy(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initMap(){
        if(communityMap == null){
            return;
        }
        aMap = communityMap.getMap();
        if(aMap == null){
            return;
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setCompassEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.getUiSettings().setLogoPosition(2);
        // Centers on whatever coordinates are current, which at this point are still the defaults.
        moveMapToCurrentLocation();
    }

    private void moveMapToCurrentLocation(){
        if(aMap == null){
            return;
        }
        LatLng latLng = new LatLng(currentLatitude, currentLongitude);
        // Clearing first keeps exactly one marker, since each call adds one at the current
        // coordinates; the zoom level is fixed at 16.
        aMap.clear();
        aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
    }

    private void initCurrentCommunityText(){
        if(!TextUtils.isEmpty("寻甸回族彝族自治县")){
            currentCommunityTv.setText("寻甸回族彝族自治县");
        }else{
            currentCommunityTv.setText("正在定位...");
        }
    }

    private void bindSearch(){
        communitySearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke sends a new request with the raw text; a reply is shown only
                // while its text is still the one in the box.
                queryNearbyCommunities(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Rebuilds the list from allCommunities, keeping rows whose name contains the trimmed keyword;
     * a null or empty keyword keeps every row. Example: rows A1 and B2 with keyword " A " add only
     * A1. With no rows kept, the empty-state text replaces the list.
     */
    private void renderCommunities(String keyword){
        communityListLayout.removeAllViews();
        String word = keyword == null ? "" : keyword.trim();
        int visibleCount = 0;
        for(CommunityItem item : allCommunities){
            if(!TextUtils.isEmpty(word) && !item.name.contains(word)){
                continue;
            }
            visibleCount++;
            addCommunityView(item);
        }
        // Overwrites any loading or error text that queryNearbyCommunities left in the empty-state
        // view.
        if(visibleCount == 0){
            communityEmptyTv.setText("暂无数据");
        }
        communityEmptyTv.setVisibility(visibleCount == 0 ? View.VISIBLE : View.GONE);
        communityListLayout.setVisibility(visibleCount == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Inflates one row without attaching it, fills name, formatted distance and status tag, then
     * appends it followed by a divider.
     */
    private void addCommunityView(final CommunityItem item){
        View itemView = mInflater.inflate(R.layout.item_choose_community, communityListLayout, false);
        TextView nameTv = itemView.findViewById(R.id.community_name_tv);
        TextView statusTv = itemView.findViewById(R.id.community_status_tv);
        TextView distanceTv = itemView.findViewById(R.id.community_distance_tv);
        nameTv.setText(item.name);
        distanceTv.setText(CommunityDistanceFormatter.formatMeters(item.distance));
        // An empty status hides the tag; otherwise colour and background follow the authenticated
        // flag, and an authenticated status not already starting with the prefix it checks for
        // gets that prefix prepended.
        if(TextUtils.isEmpty(item.status)){
            statusTv.setVisibility(View.GONE);
        }else{
            statusTv.setVisibility(View.VISIBLE);
            statusTv.setText(item.authenticated && !item.status.startsWith("已认证") ? "已认证" + item.status : item.status);
            statusTv.setTextColor(Color.parseColor(item.authenticated ? "#53B36B" : "#FF6B6B"));
            statusTv.setBackgroundResource(item.authenticated ? R.drawable.shape_community_auth_tag_bg : R.drawable.shape_community_no_auth_tag_bg);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseCommunity(item);
            }
        });
        communityListLayout.addView(itemView);
        addDivider();
    }

    /**
     * One-pixel, full-width line; one follows every row, the last included.
     */
    private void addDivider(){
        View divider = new View(this);
        divider.setBackgroundColor(getResources().getColor(R.color.color_e0e0e0));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        communityListLayout.addView(divider, params);
    }

    /**
     * Publishes the pick to CommunityGlobal, then returns it in the result Intent both as an
     * AddressItemBean under "addressModel" and as plain id and name extras.
     */
    private void chooseCommunity(CommunityItem item){
        // A coordinate of exactly 0.0 means the reply had none or it was unparsable (see
        // parseDouble), so the current position is used; an empty area name falls back to the
        // fixed default area name.
        double latitude = item.latitude == 0.0 ? currentLatitude : item.latitude;
        double longitude = item.longitude == 0.0 ? currentLongitude : item.longitude;
        String areaName = TextUtils.isEmpty(currentAreaName) ? "寻甸回族彝族自治县" : currentAreaName;

        // The community name fills both name-like slots, since a reply row carries no separate
        // address.
        CommunityGlobal.setCurrentCommunity(new CommunityGlobal.Community(
                item.id,
                item.name,
                item.name,
                currentAdCode,
                areaName,
                latitude,
                longitude));

        AddressItemBean addressItemBean = new AddressItemBean();
        addressItemBean.setLbsName(item.name);
        addressItemBean.setAddress(item.name);
        addressItemBean.setLatitude(latitude);
        addressItemBean.setLongitude(longitude);
        addressItemBean.setAreaCode(currentAdCode);
        addressItemBean.setAreaName(areaName);
        Bundle bundle = new Bundle();
        bundle.putSerializable("addressModel", addressItemBean);
        bundle.putString(EXTRA_COMMUNITY_ID, item.id);
        bundle.putString(EXTRA_COMMUNITY_NAME, item.name);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // Callers must test for the code that matches how they started this screen: RESULT_OK from
        // home, otherwise 7.
        setResult(fromHome ? RESULT_OK : 7, intent);
        finish();
    }

    private void relocate(){
        // Reruns the whole flow, including the label reset and the permission check, rather than
        // only asking for a new fix.
        checkLocationPermissionAndLoad();
    }

    /**
     * Resets the label, then locates at once if either fine or coarse location is granted.
     * Otherwise it shows the tip and an explanatory dialog and requests both permissions; on grant
     * it locates, on denial it uses the default position, and both callbacks close the dialog
     * first.
     */
    private void checkLocationPermissionAndLoad(){
        initCurrentCommunityText();
        if(isPermissionGraned(Manifest.permission.ACCESS_FINE_LOCATION) || isPermissionGraned(Manifest.permission.ACCESS_COARSE_LOCATION)){
            locationPermissionTipTv.setVisibility(View.GONE);
            locateAndQuery();
            return;
        }
        locationPermissionTipTv.setVisibility(View.VISIBLE);
        final PermissionNoticeDialog nd = showPermissionNoticeDialog("权限说明","需要获取您的定位权限，以便查询并展示您附近的小区");
        Tools.requestPermission(this, new PermissionListener() {
            @Override
            public void onGranted() {
                locationPermissionTipTv.setVisibility(View.GONE);
                if(nd != null){
                    nd.dismiss();
                }
                locateAndQuery();
            }

            @Override
            public void onDenied() {
                if(nd != null){
                    nd.dismiss();
                }
                applyDefaultLocationAndQuery(false);
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Uses the shared application location client, or the default position if none can be made. A
     * fix with error code 0 updates the current fields, saves it through ContactUtils, labels it
     * with the POI name, else the address, else a generic text, recenters the map and queries with
     * the box's current text so an active search is kept.
     */
    private void locateAndQuery(){
        currentCommunityTv.setText("正在定位...");
        if(!ensureLocationClient()){
            applyDefaultLocationAndQuery(false);
            return;
        }
        LocationUtils.getInstance().startLocation(true, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if(aMapLocation != null && aMapLocation.getErrorCode() == 0){
                    ContactUtils.setUserLocInfo(aMapLocation);
                    currentLatitude = aMapLocation.getLatitude();
                    currentLongitude = aMapLocation.getLongitude();
                    currentAdCode = aMapLocation.getAdCode();
                    currentAreaName = aMapLocation.getDistrict();
                    if(!TextUtils.isEmpty(aMapLocation.getPoiName())){
                        currentCommunityTv.setText(aMapLocation.getPoiName());
                    }else if(!TextUtils.isEmpty(aMapLocation.getAddress())){
                        currentCommunityTv.setText(aMapLocation.getAddress());
                    }else{
                        currentCommunityTv.setText("当前位置");
                    }
                    moveMapToCurrentLocation();
                    queryNearbyCommunities(communitySearchEt.getText().toString());
                }else{
                    toast("定位失败，请稍后重试");
                    applyDefaultLocationAndQuery(false);
                }
            }
        });
    }

    /**
     * Restores the fixed default coordinates and area name with an empty area code, then recenters
     * and queries. Every caller shown passes false, and showLoading only presets the loading text
     * that queryNearbyCommunities sets anyway.
     */
    private void applyDefaultLocationAndQuery(boolean showLoading){
        currentLatitude = 25.558163;
        currentLongitude = 103.256559;
        currentAdCode = "";
        currentAreaName = "寻甸回族彝族自治县";
        if(!TextUtils.isEmpty("寻甸回族彝族自治县")){
            currentCommunityTv.setText("寻甸回族彝族自治县");
        }else{
            currentCommunityTv.setText("默认位置");
        }
        moveMapToCurrentLocation();
        if(showLoading){
            communityEmptyTv.setText("正在查询附近小区...");
            communityEmptyTv.setVisibility(View.VISIBLE);
        }
        queryNearbyCommunities(communitySearchEt.getText().toString());
    }

    private boolean ensureLocationClient(){
        // The client lives on the application and is shared; CommonApplication makes it at the
        // start, and only if that failed is it made here.
        if(CommonApplication.mLocationClient != null){
            return true;
        }
        // Privacy setup runs again before constructing the client; any exception during
        // construction makes the caller fall back to the default position.
        try{
            initMapPrivacy();
            CommonApplication.mLocationClient = new AMapLocationClient(getApplicationContext());
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Posts page 1 with up to 50 rows for the current coordinates, adding the trimmed keyword as
     * communityName when it is non-empty. No request is sent if either coordinate is exactly 0.
     * Replies arrive on OkHttp's thread, and views change only inside runOnUiThread.
     */
    private void queryNearbyCommunities(String keyword){
        if(currentLatitude == 0 || currentLongitude == 0){
            return;
        }
        communityEmptyTv.setText("正在查询附近小区...");
        communityEmptyTv.setVisibility(View.VISIBLE);
        Map<String, String> bodyMap = new HashMap<String, String>();
        bodyMap.put("latitude", String.valueOf(currentLatitude));
        bodyMap.put("longitude", String.valueOf(currentLongitude));
        bodyMap.put("page", "1");
        bodyMap.put("size", "50");
        if(!TextUtils.isEmpty(keyword)){
            bodyMap.put("communityName", keyword.trim());
        }
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "readProperty", "queryNearbyPropertyCommunityList", bodyMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure shows the error text no matter which keyword the request carried.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        communityEmptyTv.setText("附近小区查询失败，请稍后重试");
                        communityEmptyTv.setVisibility(View.VISIBLE);
                        communityListLayout.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read and parsed on the network thread; a missing body is treated as
                // empty text and yields no rows.
                String body = response.body() == null ? "" : response.body().string();
                final List<CommunityItem> result = parseCommunityList(body);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(!TextUtils.equals(keyword, communitySearchEt.getText().toString())){
                            return;
                        }
                        // The server already filtered by name, so the stored rows are drawn
                        // unfiltered.
                        allCommunities.clear();
                        allCommunities.addAll(result);
                        renderCommunities("");
                    }
                });
            }
        });
    }

    /**
     * Returns an empty list for unparsable JSON, a resultcode other than "0", or no array found
     * under result. Each field takes the first usable value among several candidate keys, and rows
     * without a name are dropped.
     */
    private List<CommunityItem> parseCommunityList(String body){
        List<CommunityItem> result = new ArrayList<CommunityItem>();
        JSONObject json;
        try{
            json = JSON.parseObject(body);
        }catch (Exception e){
            return result;
        }
        if(json == null || !"0".equals(json.getString("resultcode"))){
            return result;
        }
        JSONArray array = findList(json.get("result"));
        if(array == null){
            return result;
        }
        for(int i = 0; i < array.size(); i++){
            JSONObject item = array.getJSONObject(i);
            if(item == null){
                continue;
            }
            // Authenticated holds if the first of authenticated, isAuth, isAuthenticated is "1",
            // authStatus is "2", or authStatusName is the authenticated label. Example:
            // {"communityName":"X","isAuth":"0","authStatus":"2"} gives true through authStatus.
            CommunityItem communityItem = new CommunityItem(
                    first(item, "communityConfigId", "propertyCommunityConfigId", "communityId", "id"),
                    first(item, "communityName", "propertyCommunityName", "name", "areaName"),
                    first(item, "authIdentityName", "authStatusName", "statusName", "identityName", "status"),
                    first(item, "distanceDesc", "distanceText", "distance"),
                    "1".equals(first(item, "authenticated", "isAuth", "isAuthenticated"))
                            || "2".equals(first(item, "authStatus"))
                            || "已认证".equals(first(item, "authStatusName")));
            // Missing or non-numeric coordinates become 0, which chooseCommunity replaces with the
            // current position.
            communityItem.latitude = parseDouble(first(item, "latitude", "lat"));
            communityItem.longitude = parseDouble(first(item, "longitude", "lng", "lon"));
            if(!TextUtils.isEmpty(communityItem.name)){
                if(TextUtils.isEmpty(communityItem.distance)){
                    communityItem.distance = "";
                }
                result.add(communityItem);
            }
        }
        return result;
    }

    /**
     * Depth-first search for the row array: the value itself if it is an array, otherwise the keys
     * list, rows, records, data and communityList in that order, descending into each before
     * trying the next. Example: {"data":{"records":[...]}} returns the records array. Any other
     * value, null included, gives null.
     */
    private JSONArray findList(Object object){
        if(object instanceof JSONArray){
            return (JSONArray)object;
        }
        if(!(object instanceof JSONObject)){
            return null;
        }
        JSONObject json = (JSONObject)object;
        String[] keys = new String[]{"list", "rows", "records", "data", "communityList"};
        for(String key : keys){
            Object value = json.get(key);
            if(value instanceof JSONArray){
                return (JSONArray)value;
            }
            JSONArray nestedResult = findList(value);
            if(nestedResult != null){
                return nestedResult;
            }
        }
        return null;
    }

    /**
     * Returns the first value that is non-empty and not the text "null" in any letter case, else
     * "". fastjson's getString turns numbers into text, so {"id":12,"communityId":""} queried with
     * communityId then id gives "12".
     */
    private String first(JSONObject jsonObject, String... keys){
        for(String key : keys){
            String value = jsonObject.getString(key);
            if(!TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value)){
                return value;
            }
        }
        return "";
    }

    /**
     * Empty or unparsable text gives 0 instead of throwing.
     */
    private double parseDouble(String value){
        try{
            return TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
        }catch (Exception e){
            return 0;
        }
    }

    @Override
    public void widgetClick(View v) {
        // Only the back icon and relocate row register this activity as their click listener, in
        // initView.
        switch (v.getId()){
            case R.id.back_iv:
                finish();
                break;
            case R.id.relocate_layout:
                relocate();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mapInitialized && communityMap != null){
            communityMap.onResume();
        }
    }

    @Override
    protected void onPause() {
        // The map pauses before the activity does, the reverse of the order in onResume.
        if(mapInitialized && communityMap != null){
            communityMap.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard still attached to the search box before the window is torn down.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(communitySearchEt.getWindowToken(), 0);
        }
        if(mapInitialized && communityMap != null){
            communityMap.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map writes its state into the same Bundle after the activity's own state.
        if(mapInitialized && communityMap != null){
            communityMap.onSaveInstanceState(outState);
        }
    }

    /**
     * One parsed reply row: every string is non-null because first returns "" when no key matches,
     * and a latitude or longitude of 0 means it was absent.
     */
    private static class CommunityItem{

        String id;
        String name;
        String status;
        String distance;
        boolean authenticated;
        double latitude;
        double longitude;

        CommunityItem(String id, String name, String status, String distance, boolean authenticated){
            this.id = id;
            this.name = name;
            this.status = status;
            this.distance = distance;
            this.authenticated = authenticated;
        }
    }
}
