/*
 * Shows the detail page for one house listing: it takes a house id from the launching intent,
 * posts it to a remote query, and fills the banner, price summary, info rows, support tags,
 * description and a static map preview from the returned JSON object. The server may name the same
 * field in several ways, so values are read through first(), which returns the value of the first
 * non-empty key in a list of alternatives. The business type starts as "1", which is treated as
 * rental. The launch bundle can replace it, and so can the response. It decides the price unit,
 * the pay-rule text and the map tip. Tapping the location, the map tip or the map opens a
 * nearby-map screen, and asks for location permission first when no location is cached.
 */
package com.norsalia.users.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.interfaces.PermissionListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.LocationUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.PermissionNoticeDialog;
import com.norsalia.users.ui.ViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class NewHouseDetailAct extends BaseActivity {
    public static final String EXTRA_HOUSE_ID = "house_id";
    /**
     * This key is read from the launch bundle and also written into the bundle passed to the
     * nearby-map screen.
     */
    public static final String EXTRA_HOUSE_BUSINESS_TYPE = "houseBusinessType";
    /**
     * The module and command names are passed to doPost together with the id parameter.
     */
    private static final String MODULE = "readHouse";
    private static final String QUERY_DETAIL = "queryHouseInfoDetail";
    private String houseId;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.contentView)
    ScrollView contentView;
    @BindView(R.id.emptyTv)
    TextView emptyTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.bottomBar)
    View bottomBar;

    @BindView(R.id.house_detail_image_count_tv)
    TextView imageCountTv;
    @BindView(R.id.house_detail_name_tv)
    TextView nameTv;
    @BindView(R.id.house_detail_update_tv)
    TextView updateTv;
    @BindView(R.id.house_detail_price_tv)
    TextView priceTv;
    @BindView(R.id.house_detail_price_unit_tv)
    TextView priceUnitTv;
    @BindView(R.id.house_detail_pay_rule_tv)
    TextView payRuleTv;
    @BindView(R.id.house_detail_transfer_tv)
    TextView transferTv;
    @BindView(R.id.house_detail_square_tv)
    TextView squareTv;
    @BindView(R.id.house_detail_location_tv)
    TextView locationTv;
    @BindView(R.id.house_detail_map_tip_tv)
    TextView mapTipTv;
    @BindView(R.id.house_detail_map_container)
    View mapContainer;
    @BindView(R.id.house_detail_map_view)
    MapView mapView;
    @BindView(R.id.house_detail_publisher_avatar_iv)
    RoundedImageView publisherAvatarIv;
    @BindView(R.id.house_detail_publisher_tv)
    TextView publisherTv;
    @BindView(R.id.house_detail_publish_count_tv)
    TextView publishCountTv;
    @BindView(R.id.house_detail_contact_tv)
    TextView contactTv;
    @BindView(R.id.house_detail_info_rv)
    RecyclerView infoRecyclerView;
    @BindView(R.id.house_detail_desc_tv)
    TextView descTv;
    @BindView(R.id.house_detail_desc_expand_tv)
    TextView descExpandTv;
    @BindView(R.id.house_detail_support_flexbox)
    FlexboxLayout supportFlexbox;
    private CommonAdapter<InfoRow> infoAdapter;
    private final List<InfoRow> infoRows = new ArrayList<>();
    private String contactPhone;
    /**
     * Coordinates are kept as raw strings from the response. bindMap parses them, and
     * openNearbyMap needs both to be non-empty.
     */
    private String latitude;
    private String longitude;
    /**
     * The default "1" counts as rental in bindDetail. Any other normalized value gets sale
     * wording.
     */
    private String businessType = "1";
    /**
     * bindDescription resets this to false on every bind, and each tap on the expand toggle flips
     * it.
     */
    private boolean descExpanded;
    /**
     * This stays null when the map view supplies no map. bindMap then hides the map container.
     */
    private AMap detailMap;

    @Override
    public int getLayout() {
        return R.layout.act_new_house_detail;
    }

    @Override
    public void initParms(Bundle bundle) {
        // The id comes from the intent extras, while the business type comes from the bundle
        // argument.
        houseId = getIntent().getStringExtra(EXTRA_HOUSE_ID);
        // Only a non-empty value replaces the default. It is normalized the same way as the
        // response value, so both compare with "1" alike.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString(EXTRA_HOUSE_BUSINESS_TYPE))) {
            businessType = NewHouseAct.normalizeBusinessType(bundle.getString(EXTRA_HOUSE_BUSINESS_TYPE));
        }
    }

    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        titleTv.setText("房产详情");
        backIv.setOnClickListener(this);
        contactTv.setOnClickListener(this);
        locationTv.setOnClickListener(this);
        mapTipTv.setOnClickListener(this);
        mapContainer.setOnClickListener(this);
        descExpandTv.setOnClickListener(this);
        // The MapView needs onCreate before getMap. No saved state is passed, and the lifecycle
        // forwarding in onResume, onPause and onDestroy completes the pairing.
        mapView.onCreate(null);
        detailMap = mapView.getMap();
        // All controls and gestures are turned off so the embedded map acts as a static preview.
        // Any tap on the map or marker goes to openNearbyMap instead.
        if (detailMap != null) {
            detailMap.getUiSettings().setZoomControlsEnabled(false);
            detailMap.getUiSettings().setScaleControlsEnabled(false);
            detailMap.getUiSettings().setScrollGesturesEnabled(false);
            detailMap.getUiSettings().setZoomGesturesEnabled(false);
            detailMap.getUiSettings().setRotateGesturesEnabled(false);
            detailMap.getUiSettings().setTiltGesturesEnabled(false);
            detailMap.getUiSettings().setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
            detailMap.setOnMapClickListener(latLng -> openNearbyMap());
            detailMap.setOnMarkerClickListener(marker -> {
                openNearbyMap();
                // Returning true consumes the marker click, so the map's own marker handling does
                // not run.
                return true;
            });
        }
        // The adapter is created here over the still-empty infoRows list and filled later by
        // bindInfo.
        initInfoList();
    }

    @Override
    public void doBusiness(Context mContext) {
        // Without an id, no request is sent and the empty state is shown at once.
        if (TextUtils.isEmpty(houseId)) {
            showEmpty("房源信息不存在");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", houseId);
        // start shows the loading indicator and end hides it. Every outcome ends in either
        // bindDetail, which shows the content, or showEmpty, which hides it.
        OkHttpUtils.getInstance().doPost("https://read.example/xtwl_read_interface/cmd/", MODULE, QUERY_DETAIL, params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                // The payload sits under "result". A missing or empty object counts as having no
                // detail.
                JSONObject root = JSON.parseObject(result);
                JSONObject detail = root.getJSONObject("result");
                if (detail == null || detail.isEmpty()) {
                    showEmpty("暂无房源详情");
                    return;
                }
                bindDetail(detail);
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                // An empty errorMsg falls back to the default text in showEmpty.
                showEmpty(errorMsg);
            }

            @Override
            public void connectFail(String result) {
                showEmpty(getString(R.string.bad_network));
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {
            }
        });
    }

    private void initInfoList() {
        infoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row binds its label and value into two text views of the item layout.
        infoAdapter = new CommonAdapter<InfoRow>(this, R.layout.item_new_house_detail_info, infoRows) {
            @Override
            public void convert(ViewHolder holder, InfoRow item) {
                holder.setText(R.id.house_detail_info_label_tv, item.label);
                holder.setText(R.id.house_detail_info_value_tv, item.value);
            }
        };
        infoRecyclerView.setAdapter(infoAdapter);
    }

    /**
     * The content view is made visible first, then every section is filled. businessType is
     * updated before the price and map-tip text because rentalType is derived from it.
     */
    private void bindDetail(JSONObject detail) {
        contentView.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        emptyTv.setVisibility(View.GONE);
        nameTv.setText(first(detail, "title", "houseTitle"));
        // prefix leaves the update line blank, rather than showing a bare label, when no time
        // field exists.
        updateTv.setText(prefix("更新于 ", first(detail, "releaseAt", "updateTime", "addTime")));
        String houseBusinessType = first(detail, "houseBusinessType");
        if (!TextUtils.isEmpty(houseBusinessType)) {
            businessType = NewHouseAct.normalizeBusinessType(houseBusinessType);
        }
        // summaryValue strips currency and unit marks so the separate unit view is not doubled.
        // For example, "￥3000元/月" becomes "3000". An empty price shows the fallback text.
        priceTv.setText(summaryValue(price(detail), "面议"));
        boolean rentalType = "1".equals(businessType);
        priceUnitTv.setText(rentalType ? "元/月" : "元");
        payRuleTv.setVisibility(View.VISIBLE);
        // For rentals the text comes from payRule, otherwise from months(). If both are empty, the
        // view stays visible with empty text.
        payRuleTv.setText(rentalType ? defaultValue(first(detail, "payRule"), months(detail)) : "售价");
        // A missing transfer fee shows "0" rather than a dash.
        transferTv.setText(summaryValue(first(detail, "transFee", "transferFee", "transferPrice", "transferFeeAmount"), "0"));
        squareTv.setText(summaryValue(first(detail, "square", "buildingArea"), "--"));
        locationTv.setText(first(detail, "location", "address", "area"));
        // These assignments must come before bindMap, which reads the fields.
        longitude = first(detail, "longitude", "lng", "lon", "houseLongitude");
        latitude = first(detail, "latitude", "lat", "houseLatitude");
        mapTipTv.setVisibility(View.VISIBLE);
        mapTipTv.setText(rentalType ? "叮，发现热租好铺！去看看 >" : "叮，发现附近出售房源！去看看 >");
        bindMap();
        // The first non-empty of these keys becomes the number used by the dial intent in
        // widgetClick.
        contactPhone = first(detail, "contactPhone", "phone", "releaseAccount");
        contactTv.setText("打电话");
        publisherTv.setText(defaultValue(first(detail, "releaseBy", "publisherName", "userName"), "发布人"));
        String publisherAvatar = first(detail, "headPortrait", "headPic", "avatar", "userHeadUrl");
        if (TextUtils.isEmpty(publisherAvatar)) {
            publisherAvatarIv.setImageResource(R.drawable.list_default_img);
        } else {
            Tools.loadRoundImg(this, publisherAvatar, publisherAvatarIv);
        }
        String publishCount = first(detail, "releaseNum", "publishCount", "releaseCount");
        publishCountTv.setText(TextUtils.isEmpty(publishCount) ? "已发布信息" : "已发布 " + publishCount + " 条信息");
        bindBanner(detail);
        bindInfo(detail);
        bindSupports(detail);
        // Highlights and nearby customer flow are joined with a blank line between them. If both
        // are empty, fallback text is shown.
        String description = joinText(first(detail, "houseHighLightDesc"), first(detail, "nearbyCustFlow"));
        bindDescription(TextUtils.isEmpty(description) ? "暂无房源描述" : description);
    }

    /**
     * Image sources are tried in order: housePicList, then a comma-separated housePics or headImg
     * string, then a bundled placeholder. The list mixes String URLs and Integer resource ids, and
     * the loader below tells them apart.
     */
    private void bindBanner(JSONObject detail) {
        List<Object> images = new ArrayList<>();
        JSONArray picList = detail.getJSONArray("housePicList");
        if (picList != null) {
            for (int i = 0; i < picList.size(); i++) {
                Object value = picList.get(i);
                // List elements may be objects carrying a URL under one of three keys, or plain
                // values that are used in their string form.
                String url = value instanceof JSONObject ? first((JSONObject) value, "picture", "picUrl", "url") : String.valueOf(value);
                if (!TextUtils.isEmpty(url)) {
                    images.add(url);
                }
            }
        }
        if (images.isEmpty()) {
            String housePics = first(detail, "housePics", "headImg");
            if (!TextUtils.isEmpty(housePics)) {
                // For example, "a.jpg,,b.jpg" gives two images, because the empty piece between
                // the commas is skipped.
                for (String pic : housePics.split(",")) {
                    if (!TextUtils.isEmpty(pic)) {
                        images.add(pic);
                    }
                }
            }
        }
        if (images.isEmpty()) {
            // The placeholder keeps the banner from ever receiving an empty list.
            images.add(R.drawable.house_banner_default);
        }
        imageCountTv.setText("图片(" + images.size() + "/" + images.size() + ")");
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // An Integer is a drawable resource id. Anything else is loaded as a URL string.
                if (path instanceof Integer) {
                    imageView.setImageResource((Integer) path);
                } else {
                    Tools.loadImg(context, String.valueOf(path), imageView);
                }
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        });
        banner.setImages(images);
        // start must come after setImages and setImageLoader so the pages render with the loader.
        banner.start();
    }

    /**
     * Rows are rebuilt from scratch on each bind. addInfo drops any row whose value is empty, so
     * the list holds between zero and seven rows.
     */
    private void bindInfo(JSONObject detail) {
        infoRows.clear();
        addInfo("位置", first(detail, "location", "address", "area"));
        addInfo("类型", first(detail, "shopType", "houseBusinessTypeName", "houseType"));
        addInfo("行业", first(detail, "industryType", "industryName"));
        addInfo("状态", status(detail));
        addInfo("转让费", first(detail, "transFee", "transferFee", "transferPrice", "transferFeeAmount"));
        addInfo("费用", fee(detail));
        addInfo("备注", first(detail, "remark", "notes", "note"));
        // The adapter is handed the same list it already holds, then told to redraw.
        infoAdapter.setDatas(infoRows);
        infoAdapter.notifyDataSetChanged();
    }

    private void bindSupports(JSONObject detail) {
        // Clearing first keeps tags from piling up if the detail is bound again.
        supportFlexbox.removeAllViews();
        JSONArray supportList = detail.getJSONArray("houseSupportList");
        if (supportList != null) {
            for (int i = 0; i < supportList.size(); i++) {
                JSONObject support = supportList.getJSONObject(i);
                // When an element yields no object, its string form becomes the tag name.
                // Otherwise supportName or name is used.
                String supportName = support == null ? String.valueOf(supportList.get(i)) : first(support, "supportName", "name");
                if (!TextUtils.isEmpty(supportName)) {
                    addSupportTag(supportName);
                }
            }
        }
        // The tag area is hidden when no tag was added.
        supportFlexbox.setVisibility(supportFlexbox.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }

    private void addSupportTag(String supportName) {
        // Inflating with the parent but without attaching lets the layout resolve against the
        // flexbox, and the view is added explicitly below.
        TextView tagView = (TextView) getLayoutInflater().inflate(R.layout.item_new_house_support, supportFlexbox, false);
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT);
        // An 8dp right and bottom margin spaces tags both across and between wrapped lines.
        params.setMargins(0, 0, Tools.dip2px(this, 8), Tools.dip2px(this, 8));
        tagView.setLayoutParams(params);
        tagView.setText(supportName);
        supportFlexbox.addView(tagView);
    }

    private void addInfo(String label, String value) {
        if (!TextUtils.isEmpty(label) && !TextUtils.isEmpty(value)) {
            infoRows.add(new InfoRow(label, value));
        }
    }

    /**
     * first already yields "" for a missing key, so this returns either the raw price or an empty
     * string.
     */
    private String price(JSONObject detail) {
        String price = first(detail, "price");
        return TextUtils.isEmpty(price) ? "" : price;
    }

    /**
     * operateStatus wins: "0" and "1" map to fixed labels and any other code is shown raw. Next
     * comes statusName, then status, and finally houseStatus.
     */
    private String status(JSONObject detail) {
        String operateStatus = first(detail, "operateStatus");
        if (!TextUtils.isEmpty(operateStatus)) {
            if ("0".equals(operateStatus)) {
                return "经营中";
            }
            if ("1".equals(operateStatus)) {
                return "空置中";
            }
            return operateStatus;
        }
        String statusName = first(detail, "statusName");
        if (!TextUtils.isEmpty(statusName)) {
            return statusName;
        }
        return defaultValue(first(detail, "status"), first(detail, "houseStatus"));
    }

    /**
     * The fee is looked up in this order: the attrMap entry, then the value of the first
     * attrMapList item whose name equals the fee label and whose value is non-empty, then the
     * top-level fee fields.
     */
    private String fee(JSONObject detail) {
        JSONObject attrMap = detail.getJSONObject("attrMap");
        String fee = attrMap == null ? "" : attrMap.getString("费用");
        if (!TextUtils.isEmpty(fee)) {
            return fee;
        }
        JSONArray attrMapList = detail.getJSONArray("attrMapList");
        if (attrMapList != null) {
            for (int i = 0; i < attrMapList.size(); i++) {
                // A null item is harmless here because first returns "" for a null object.
                JSONObject item = attrMapList.getJSONObject(i);
                String label = first(item, "attrName", "name", "key");
                if ("费用".equals(label)) {
                    String value = first(item, "attrValue", "value", "attrDefaultValue");
                    if (!TextUtils.isEmpty(value)) {
                        return value;
                    }
                }
            }
        }
        return first(detail, "fee", "cost", "propertyFee");
    }

    /**
     * For example, depositMonths "1" and payMonths "3" give 押1付3. A missing side becomes 0, and if
     * both are missing the result is an empty string.
     */
    private String months(JSONObject detail) {
        String depositMonths = first(detail, "depositMonths");
        String payMonths = first(detail, "payMonths");
        if (TextUtils.isEmpty(depositMonths) && TextUtils.isEmpty(payMonths)) {
            return "";
        }
        return "押" + (TextUtils.isEmpty(depositMonths) ? "0" : depositMonths) + "付" + (TextUtils.isEmpty(payMonths) ? "0" : payMonths);
    }

    /**
     * This mirrors the start of bindDetail, swapping the content and bottom bar for the message
     * view.
     */
    private void showEmpty(String message) {
        contentView.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        emptyTv.setVisibility(View.VISIBLE);
        emptyTv.setText(TextUtils.isEmpty(message) ? "暂无房源详情" : message);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.house_detail_contact_tv) {
            if (TextUtils.isEmpty(contactPhone)) {
                toast("暂无联系电话");
                return;
            }
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactPhone));
            startActivity(intent);
        } else if (v.getId() == R.id.house_detail_location_tv
                || v.getId() == R.id.house_detail_map_tip_tv
                || v.getId() == R.id.house_detail_map_container) {
            openNearbyMap();
        } else if (v.getId() == R.id.house_detail_desc_expand_tv) {
            // Expanding lifts the line cap and removes the ellipsis. Collapsing restores the
            // 5-line cap with an end ellipsis.
            descExpanded = !descExpanded;
            descTv.setMaxLines(descExpanded ? Integer.MAX_VALUE : 5);
            descTv.setEllipsize(descExpanded ? null : TextUtils.TruncateAt.END);
            descExpandTv.setText(descExpanded ? "收起" : "展开");
        }
    }

    /**
     * Every bind starts collapsed with the toggle hidden, so a shorter new text never keeps a
     * stale expanded state.
     */
    private void bindDescription(String description) {
        descExpanded = false;
        descTv.setText(description);
        descTv.setMaxLines(5);
        descTv.setEllipsize(TextUtils.TruncateAt.END);
        descExpandTv.setText("展开");
        descExpandTv.setVisibility(View.GONE);
        // Show the toggle only after Android measures an overflowing 5-line description.
        descTv.post(new Runnable() {
            @Override
            public void run() {
                // getLayout is null before the first layout pass. Index 4 is the fifth line, and
                // an ellipsis count above zero there means text was cut off.
                boolean overflow = descTv.getLayout() != null
                        && descTv.getLineCount() == 5
                        && descTv.getLayout().getEllipsisCount(4) > 0;
                descExpandTv.setVisibility(overflow ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Both coordinate strings are required. A cached location in ContactUtils.baseLocation skips
     * the permission flow.
     */
    private void openNearbyMap() {
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            toast("暂无位置信息");
            return;
        }
        if (ContactUtils.baseLocation != null) {
            startNearbyMap();
        } else {
            requestLocationAndOpenMap();
        }
    }

    private void requestLocationAndOpenMap() {
        // The notice dialog is shown before the permission request and dismissed in both outcomes.
        PermissionNoticeDialog dialog = showPermissionNoticeDialog("权限说明", "为了能够在地图上显示您当前与各房产的距离，我们需要获取您当前的位置信息");
        Tools.requestPermission(this, new PermissionListener() {
            @Override
            public void onGranted() {
                dialog.dismiss();
                // The map screen opens whether locating succeeds or fails. Only error code 0
                // updates the cached location.
                LocationUtils.getInstance().startLocation(true, aMapLocation -> {
                    if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                        ContactUtils.setUserLocInfo(aMapLocation);
                    }
                    startNearbyMap();
                });
            }

            @Override
            public void onDenied() {
                dialog.dismiss();
                // A denied permission still opens the map screen, just without refreshing the
                // user's location.
                startNearbyMap();
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * The raw coordinate strings and the current businessType are passed under fixed bundle keys.
     */
    private void startNearbyMap() {
        Bundle bundle = new Bundle();
        bundle.putString("longitude", longitude);
        bundle.putString("latitude", latitude);
        bundle.putString(EXTRA_HOUSE_BUSINESS_TYPE, businessType);
        startActivity(NewHouseMapAct.class, bundle);
    }

    /**
     * Missing or non-numeric coordinates, or a missing map, hide the preview. Otherwise old
     * markers are cleared so a rebind shows a single marker, and the camera jumps to zoom 15
     * without animation.
     */
    private void bindMap() {
        Double lat = parseCoordinate(latitude);
        Double lng = parseCoordinate(longitude);
        if (lat == null || lng == null || detailMap == null) {
            mapContainer.setVisibility(View.GONE);
            return;
        }
        LatLng position = new LatLng(lat.doubleValue(), lng.doubleValue());
        mapContainer.setVisibility(View.VISIBLE);
        detailMap.clear();
        detailMap.addMarker(new MarkerOptions().position(position));
        detailMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15));
    }

    /**
     * Returns null instead of throwing. For example, "121.5" gives 121.5, while "" or "abc" gives
     * null.
     */
    private static Double parseCoordinate(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity's own onPause, mirroring onResume, where it
        // resumes after super.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is released before the activity finishes its own teardown.
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Values are stringified, so {"price":0} yields "0". A null object or no matching key yields
     * "", so callers never get null.
     */
    private static String first(JSONObject json, String... keys) {
        if (json == null) {
            return "";
        }
        for (String key : keys) {
            Object value = json.get(key);
            if (value != null && !TextUtils.isEmpty(String.valueOf(value))) {
                return String.valueOf(value);
            }
        }
        return "";
    }

    private static String prefix(String prefix, String value) {
        return TextUtils.isEmpty(value) ? "" : prefix + value;
    }

    /**
     * Only null or empty counts as missing. A value made only of spaces is kept.
     */
    private static String defaultValue(String value, String defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /**
     * The marks are removed wherever they appear and the result is trimmed. For example, "45㎡"
     * becomes "45". Only empty input gets the default, so a value made only of marks ends up as an
     * empty string.
     */
    private static String summaryValue(String value, String defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        return value.replace("¥", "")
                .replace("￥", "")
                .replace("元/月", "")
                .replace("元", "")
                .replace("㎡", "")
                .replace("/月", "")
                .replace("/天", "")
                .trim();
    }

    /**
     * Empty parts are skipped and separators go only between kept parts. For example, ("", "b")
     * gives "b", and ("a", "b") gives a and b separated by a blank line.
     */
    private static String joinText(String... values) {
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                if (builder.length() > 0) {
                    builder.append("\n\n");
                }
                builder.append(value);
            }
        }
        return builder.toString();
    }

    /**
     * An immutable label and value pair shown as one row of the info list.
     */
    private static final class InfoRow {
        final String label;
        final String value;

        InfoRow(String label, String value) {
            this.label = label;
            this.value = value;
        }
    }
}
