/*
 * Shows houses of one business type as tappable markers on an AMap map, with a title search and a
 * filter dialog. On start it requests the filter options and the house list in parallel. House
 * responses are parsed, stripped of entries without usable coordinates, and stored in houses,
 * which renderMarkers draws and fitAllHouses frames. Each house request takes a number from
 * requestGeneration, and its callbacks drop their result if a newer request or onDestroy has since
 * moved the counter. Filter choices are edited in pendingFilters inside the dialog and copied to
 * appliedFilters on confirm, which then drive the request parameters of the next query.
 */
package com.norsalia.users.activitys;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.OnItemClickListener;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Activity whose views are bound by field name through BaseActivity; the map view needs its
 * lifecycle forwarded by the overrides near the end of the class.
 */
public class NewHouseMapAct extends BaseActivity {
    /**
     * Keys read from the launch bundle; EXTRA_HOUSE_BUSINESS_TYPE is also reused as the request
     * parameter name in both server calls.
     */
    public static final String EXTRA_HOUSE_BUSINESS_TYPE = "houseBusinessType";
    public static final String EXTRA_LATITUDE = "latitude";
    public static final String EXTRA_LONGITUDE = "longitude";

    /**
     * Module and command names passed with every request to OkHttpUtils; QUERY_FILTER feeds the
     * dialog options, QUERY_LIST the markers.
     */
    private static final String MODULE = "readHouse";
    private static final String QUERY_FILTER = "queryHouseFilterSettingWX";
    private static final String QUERY_LIST = "queryHouseInfoWX";
    /**
     * INITIAL_ZOOM frames the launch coordinates; SEARCH_ZOOM is used whenever the camera centres
     * on a single house.
     */
    private static final float INITIAL_ZOOM = 12f;
    private static final float SEARCH_ZOOM = 16f;

    /**
     * One selectable filter chip. group is one of price, shop, square, source or feature and is
     * the key used in appliedFilters and pendingFilters; the empty-string defaults keep the
     * TextUtils comparisons working for fields that are not overwritten.
     */
    private static final class MapFilterOption {
        String group = "";
        String id = "";
        String name = "";
        String min = "";
        String max = "";
    }

    ImageView backIv;
    TextView titleTv;
    TextView searchTv;
    TextView filterTv;
    EditText searchEt;
    RecyclerView searchResultRv;
    TextView loadingTv;
    MapView mapView;

    private AMap aMap;
    private CommonAdapter<NewHouseAct.HouseItem> searchAdapter;
    /**
     * Houses currently drawn on the map; replaced wholesale by each successful query and cleared
     * by showEmpty.
     */
    private final List<NewHouseAct.HouseItem> houses = new ArrayList<>();
    /**
     * Backing list of the search adapter; it must be mutated in place and followed by
     * notifyDataSetChanged, because the adapter was built around this exact list.
     */
    private final List<NewHouseAct.HouseItem> searchResults = new ArrayList<>();
    /**
     * Maps an AMap marker id to its house; rebuilt on every renderMarkers call so marker clicks
     * resolve only against the markers currently drawn.
     */
    private final Map<String, NewHouseAct.HouseItem> markerItems = new HashMap<>();
    /**
     * House drawn with the selected card background and used as the navigation target.
     */
    private NewHouseAct.HouseItem selectedHouse;
    private String businessType = "1";
    private String longitude = "";
    private String latitude = "";
    private boolean houseLoading;
    /**
     * Incremented by each house query and by onDestroy; a callback whose captured value differs is
     * stale and returns early.
     */
    private int requestGeneration;
    private Dialog filterDialog;
    /**
     * Set after the filter request finishes either way, so the dialog can tell loading apart from
     * an empty option list.
     */
    private boolean filtersLoaded;
    private final List<MapFilterOption> filterOptions = new ArrayList<>();
    /**
     * Confirmed selections, one option per group; appendFilterParams reads these when building
     * each query.
     */
    private final Map<String, MapFilterOption> appliedFilters = new HashMap<>();
    /**
     * Working copy edited while the dialog is open; discarded on cancel and copied into
     * appliedFilters on confirm.
     */
    private final Map<String, MapFilterOption> pendingFilters = new HashMap<>();

    @Override
    public void initParms(Bundle parms) {
        // A null bundle yields empty coordinate strings, which point() rejects, so the camera then
        // keeps its default position.
        longitude = parms == null ? "" : parms.getString(EXTRA_LONGITUDE, "");
        latitude = parms == null ? "" : parms.getString(EXTRA_LATITUDE, "");
        businessType = NewHouseAct.normalizeBusinessType(parms == null ? "" : parms.getString(EXTRA_HOUSE_BUSINESS_TYPE));
    }

    @Override
    public int getLayout() {
        return R.layout.act_new_house_map;
    }

    /**
     * Wires the title bar, search box and filter button, then starts the map and moves it to the
     * launch coordinates when they are valid.
     */
    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        String label = businessLabel();
        titleTv.setText("附近" + label + "房源");
        searchEt.setHint("请输入区域名称");
        loadingTv.setText("正在加载房源...");
        backIv.setOnClickListener(this);
        searchTv.setOnClickListener(this);
        filterTv.setOnClickListener(v -> showFilterDialog());
        // Only the keyboard search action triggers a query; other editor actions return false and
        // keep their default handling.
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchHouses();
                return true;
            }
            return false;
        });
        initSearchResults();

        // No saved state is passed to the map view, so map state is rebuilt from the launch extras
        // each time.
        mapView.onCreate(null);
        aMap = mapView.getMap();
        // getMap may return null; every later map use checks aMap for null for the same reason.
        if (aMap != null) {
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.getUiSettings().setScaleControlsEnabled(false);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.getUiSettings().setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
            // Marker taps start navigation straight away rather than selecting the house.
            aMap.setOnMarkerClickListener(this::navigateFromMarker);
            LatLng center = point(latitude, longitude);
            if (center != null) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, INITIAL_ZOOM));
            }
        }
    }

    /**
     * Builds the list shown when a title search returns several houses; tapping a row closes the
     * list and centres the map on that house.
     */
    private void initSearchResults() {
        searchResultRv.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new CommonAdapter<NewHouseAct.HouseItem>(this, R.layout.item_new_house_map_search_result, searchResults) {
            @Override
            public void convert(ViewHolder holder, NewHouseAct.HouseItem item) {
                // A house without a title falls back to a generic label built from the business
                // type.
                holder.setText(R.id.house_map_result_title_tv, TextUtils.isEmpty(item.title) ? "房产" + businessLabel() : item.title);
                // The second line shows the address when present, otherwise the formatted distance
                // from distanceText.
                holder.setText(R.id.house_map_result_meta_tv, TextUtils.isEmpty(item.location) ? distanceText(item) : item.location);
            }
        };
        searchAdapter.setOnItemClickListener(new OnItemClickListener<NewHouseAct.HouseItem>() {
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, NewHouseAct.HouseItem item, int position) {
                return false;
            }

            @Override
            public void onItemClick(ViewGroup parent, View view, NewHouseAct.HouseItem item, int position) {
                hideSearchResults();
                focusHouse(item);
            }
        });
        searchResultRv.setAdapter(searchAdapter);
    }

    /**
     * Both requests run concurrently; the first house query therefore carries no filters, since
     * appliedFilters is still empty at that point.
     */
    @Override
    public void doBusiness(Context context) {
        queryFilterSettings();
        queryHouses();
    }

    private void queryHouses() {
        queryHouses("", false);
    }

    /**
     * Loads the filter option lists for the current business type; the result is only stored, and
     * is used when the dialog is opened.
     */
    private void queryFilterSettings() {
        Map<String, String> params = new HashMap<>();
        params.put(EXTRA_HOUSE_BUSINESS_TYPE, businessType);
        OkHttpUtils.getInstance().doPost("https://house-api.example/xtwl_read_interface/cmd/", MODULE, QUERY_FILTER, params, new OkHttpListener() {
            @Override
            public void start() {
            }

            @Override
            public void success(String response) {
                // The payload is expected under a result object; a missing or unparsable root
                // leaves result null, and parseFilterSettings then keeps the earlier options.
                JSONObject root = JSON.parseObject(response);
                JSONObject result = root == null ? null : root.getJSONObject("result");
                parseFilterSettings(result);
                filtersLoaded = true;
            }

            @Override
            public void fail(String code, String msg) {
                // Marked loaded even on failure, so opening the dialog reports that no options
                // exist instead of claiming they are still loading.
                filtersLoaded = true;
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                filtersLoaded = true;
                toast(R.string.bad_network);
            }

            @Override
            public void end() {
            }

            @Override
            public void logout() {
            }
        });
    }

    /**
     * Accepts two payload shapes. Shop types are always read from their own list; if any dedicated
     * list key is present, the price, square, source and feature options come from those keys,
     * otherwise from the combined houseFilterSettingList, whose entries are routed to a group by
     * their type code.
     */
    private void parseFilterSettings(JSONObject result) {
        if (result == null) return;
        filterOptions.clear();
        appendFilterOptions(result.getJSONArray("houseShopTypeList"), "shop");
        // Key presence alone decides the shape, so a payload that has only sortList still takes
        // the dedicated-list branch and skips the combined list.
        boolean hasEndpointFilters = result.containsKey("priceFilterList") || result.containsKey("sortList")
                || result.containsKey("squareFilterList") || result.containsKey("sourceFilterList")
                || result.containsKey("specialFilterList");
        if (hasEndpointFilters) {
            appendFilterOptions(result.getJSONArray("priceFilterList"), "price");
            appendFilterOptions(result.getJSONArray("squareFilterList"), "square");
            appendFilterOptions(result.getJSONArray("sourceFilterList"), "source");
            appendFilterOptions(result.getJSONArray("specialFilterList"), "feature");
        } else {
            JSONArray filters = result.getJSONArray("houseFilterSettingList");
            if (filters == null) return;
            for (int i = 0; i < filters.size(); i++) {
                JSONObject item = filters.getJSONObject(i);
                String group = filterGroup(NewHouseAct.value(item, "type"));
                // Entries whose type maps to no group, such as an unknown code, are dropped.
                if (!TextUtils.isEmpty(group)) appendFilterOption(item, group);
            }
        }
    }

    private void appendFilterOptions(JSONArray list, String group) {
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) appendFilterOption(list.getJSONObject(i), group);
    }

    /**
     * Copies one JSON entry into an option. The display name falls back to typeName, and an entry
     * with no name at all is skipped because it could not be shown as a chip.
     */
    private void appendFilterOption(JSONObject item, String group) {
        MapFilterOption option = new MapFilterOption();
        option.group = group;
        option.id = NewHouseAct.value(item, "id");
        option.name = NewHouseAct.value(item, "name");
        if (TextUtils.isEmpty(option.name)) option.name = NewHouseAct.value(item, "typeName");
        option.min = NewHouseAct.value(item, "minValue");
        option.max = NewHouseAct.value(item, "maxValue");
        if (!TextUtils.isEmpty(option.name)) filterOptions.add(option);
    }

    /**
     * Maps combined-list type codes to group keys, for example "3" to "source"; any other code
     * returns an empty string.
     */
    private static String filterGroup(String type) {
        if ("1".equals(type)) return "price";
        if ("2".equals(type)) return "square";
        if ("3".equals(type)) return "source";
        if ("4".equals(type)) return "feature";
        return "";
    }

    /**
     * Turns each applied option into request parameters. Price and square send their min and max
     * bounds, shop sends its id, and source and feature send their min value; empty values are
     * omitted. For example, an applied price option with min "100" and empty max adds only
     * startPrice=100.
     */
    private void appendFilterParams(Map<String, Object> params) {
        MapFilterOption price = appliedFilters.get("price");
        MapFilterOption shop = appliedFilters.get("shop");
        MapFilterOption square = appliedFilters.get("square");
        MapFilterOption source = appliedFilters.get("source");
        MapFilterOption feature = appliedFilters.get("feature");
        putIfNotEmpty(params, "startPrice", price == null ? "" : price.min);
        putIfNotEmpty(params, "endPrice", price == null ? "" : price.max);
        putIfNotEmpty(params, "shopTypeId", shop == null ? "" : shop.id);
        putIfNotEmpty(params, "startSquare", square == null ? "" : square.min);
        putIfNotEmpty(params, "endSquare", square == null ? "" : square.max);
        // A source option whose min is "2" adds no surce parameter, the same as having no source
        // filter.
        putIfNotEmpty(params, "surce", source == null || "2".equals(source.min) ? "" : source.min);
        putIfNotEmpty(params, "special", feature == null ? "" : feature.min);
    }

    private static void putIfNotEmpty(Map<String, Object> params, String key, String value) {
        if (!TextUtils.isEmpty(value)) params.put(key, value);
    }

    /**
     * Redraws every house as a bitmap marker anchored at its bottom centre, so the card's lower
     * edge sits on the coordinate. markerItems is cleared before the null check, so no stale ids
     * survive even without a map.
     */
    private void renderMarkers() {
        markerItems.clear();
        if (aMap == null) return;

        // Removes all previous overlays from the map before redrawing, so the selected state is
        // shown by rebuilding every marker.
        aMap.clear();
        for (NewHouseAct.HouseItem item : houses) {
            LatLng point = point(item.latitude, item.longitude);
            if (point == null) continue;
            boolean selected = sameHouse(item, selectedHouse);
            Bitmap bitmap = createMarkerBitmap(item, selected);
            Marker marker = aMap.addMarker(new MarkerOptions()
                .position(point)
                .anchor(0.5f, 1f)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
            markerItems.put(marker.getId(), item);
        }
    }

    /**
     * Moves the camera to cover every house with valid coordinates. One point gets a fixed zoom,
     * since bounds around a single point have no extent; two or more use bounds with 60dp padding.
     * With no valid points the camera does not move.
     */
    private void fitAllHouses() {
        if (aMap == null) return;
        LatLngBounds.Builder builder = LatLngBounds.builder();
        int count = 0;
        LatLng single = null;
        for (NewHouseAct.HouseItem item : houses) {
            LatLng point = point(item.latitude, item.longitude);
            if (point == null) continue;
            builder.include(point);
            single = point;
            count++;
        }
        if (count == 0) return;
        LatLngBounds bounds = builder.build();
        // Effectively final copies for the posted lambda, which cannot capture the loop variables
        // count and single.
        int pointCount = count;
        LatLng onlyPoint = single;
        // The move is posted to the map view's message queue, so it runs after the current UI work
        // and re-checks aMap when it does.
        mapView.post(() -> {
            if (aMap == null) return;
            if (pointCount == 1) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(onlyPoint, SEARCH_ZOOM));
            } else {
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, Tools.dip2px(this, 60)));
            }
        });
    }

    /**
     * Marks the house as selected, redraws so its card shows the selected background, then zooms
     * to it; a house without valid coordinates is only redrawn.
     */
    private void focusHouse(NewHouseAct.HouseItem item) {
        selectedHouse = item;
        renderMarkers();
        LatLng point = point(item.latitude, item.longitude);
        if (aMap != null && point != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, SEARCH_ZOOM));
        }
    }

    /**
     * Inflates a fresh marker layout for each house and converts it to a bitmap, so the text and
     * background are fixed when the marker is created.
     */
    private Bitmap createMarkerBitmap(NewHouseAct.HouseItem item, boolean selected) {
        View markerView = LayoutInflater.from(this).inflate(R.layout.view_new_house_map_marker, null, false);
        TextView title = markerView.findViewById(R.id.house_map_marker_title_tv);
        TextView distance = markerView.findViewById(R.id.house_map_marker_distance_tv);
        View card = markerView.findViewById(R.id.house_map_marker_card);

        title.setText(TextUtils.isEmpty(item.title) ? "房产" + businessLabel() : item.title);
        distance.setText(distanceText(item));
        card.setBackgroundResource(selected ? R.drawable.bg_house_map_marker_card_selected : R.drawable.bg_house_map_marker_card);
        return Tools.convertViewToBitmap(markerView);
    }

    /**
     * Looks the marker up by id; an unknown marker returns false and leaves AMap's default click
     * handling, while a known one becomes the selection and starts navigation.
     */
    private boolean navigateFromMarker(Marker marker) {
        NewHouseAct.HouseItem item = markerItems.get(marker.getId());
        if (item == null) return false;
        selectedHouse = item;
        navigate();
        return true;
    }

    /**
     * Hides the keyboard and reads the trimmed text; empty text closes the result list and reloads
     * all houses, anything else runs a title search that focuses its results.
     */
    private void searchHouses() {
        Tools.hideInput(searchEt);
        String title = searchEt.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            hideSearchResults();
            queryHouses();
            return;
        }
        queryHouses(title, true);
    }

    /**
     * Queries page one with up to 100 houses near the device's current location, which comes from
     * Tools rather than from the launch extras. The optional title and the applied filters are
     * added to the same parameter map.
     */
    private void queryHouses(String title, boolean focusSearchResult) {
        // Only searches close the result list up front, so an older list does not stay open over
        // the new markers.
        if (focusSearchResult) hideSearchResults();
        // Taking the new generation before sending makes any still-running earlier request stale
        // from this point on.
        final int generation = ++requestGeneration;
        Map<String, Object> params = new HashMap<>();
        params.put(EXTRA_HOUSE_BUSINESS_TYPE, businessType);
        params.put("longitude", Tools.currentLongitude());
        params.put("latitude", Tools.currentLatitude());
        params.put("page", "1");
        params.put("size", "100");
        if (!TextUtils.isEmpty(title)) params.put("title", title);
        appendFilterParams(params);

        OkHttpUtils.getInstance().doPostWithObject("https://house-api.example/xtwl_read_interface/cmd/", MODULE, QUERY_LIST, params, new OkHttpListener() {
            @Override
            public void start() {
                // Stale callbacks must not touch the loading indicator, or they would hide or show
                // it for the current request.
                if (generation != requestGeneration) return;
                houseLoading = true;
                updateLoadingState();
            }

            @Override
            public void success(String response) {
                if (generation != requestGeneration) return;
                JSONObject root = JSON.parseObject(response);
                JSONObject result = root == null ? null : root.getJSONObject("result");
                JSONArray array = result == null ? null : result.getJSONArray("list");
                List<NewHouseAct.HouseItem> loaded = new ArrayList<>();
                if (array != null) {
                    for (int i = 0; i < array.size(); i++) {
                        NewHouseAct.HouseItem item = NewHouseAct.HouseItem.from(array.getJSONObject(i));
                        // Houses without valid coordinates are dropped here, so the markers, the
                        // result list and focusHouse only ever see mappable items.
                        if (point(item.latitude, item.longitude) != null) {
                            loaded.add(item);
                        }
                    }
                }

                // A search with no hits leaves the previous houses and markers in place and only
                // shows a toast; end() still hides the loading text.
                if (focusSearchResult && loaded.isEmpty()) {
                    toast("未找到相关房源");
                    return;
                }

                houses.clear();
                houses.addAll(loaded);
                if (focusSearchResult) {
                    // One hit is focused directly; several hits are drawn, framed and listed, so
                    // the user can pick one from the list.
                    if (loaded.size() == 1) {
                        focusHouse(loaded.get(0));
                    } else {
                        selectedHouse = null;
                        renderMarkers();
                        fitAllHouses();
                        searchResults.clear();
                        searchResults.addAll(loaded);
                        searchAdapter.notifyDataSetChanged();
                        searchResultRv.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A plain reload clears the selection before redrawing, so no card stays
                    // highlighted from an earlier search.
                    selectedHouse = null;
                    renderMarkers();
                    fitAllHouses();
                }
            }

            @Override
            public void fail(String code, String msg) {
                // Server errors clear the map through showEmpty and show the server message.
                if (generation != requestGeneration) return;
                showEmpty(msg);
            }

            @Override
            public void connectFail(String msg) {
                if (generation != requestGeneration) return;
                showEmpty(getString(R.string.bad_network));
            }

            // Runs after success or failure of the current request and turns the loading text off.
            @Override
            public void end() {
                if (generation != requestGeneration) return;
                houseLoading = false;
                updateLoadingState();
            }

            @Override
            public void logout() {
            }
        });
    }

    /**
     * The text is reset every time, then visibility follows houseLoading.
     */
    private void updateLoadingState() {
        loadingTv.setText("正在加载房源...");
        loadingTv.setVisibility(houseLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Empties the adapter's list as well as hiding it, so a later search does not show old rows.
     */
    private void hideSearchResults() {
        searchResultRv.setVisibility(View.GONE);
        searchResults.clear();
        if (searchAdapter != null) searchAdapter.notifyDataSetChanged();
    }

    /**
     * Clears houses and the selection and redraws, leaving an empty map; the toast is skipped for
     * an empty message.
     */
    private void showEmpty(String msg) {
        houses.clear();
        selectedHouse = null;
        renderMarkers();
        if (!TextUtils.isEmpty(msg)) toast(msg);
    }

    /**
     * Prefers the server's distance field, formatted as metres. Otherwise it measures a straight
     * line from ContactUtils.baseLocation to the house, and returns the unknown-distance text when
     * either end is missing or invalid.
     */
    private String distanceText(NewHouseAct.HouseItem item) {
        Double meters = parseDistance(item.distance);
        if (meters != null) return formatDistance(meters);
        if (ContactUtils.baseLocation == null
                || !isValidLocation(ContactUtils.baseLocation.getLatitude(), ContactUtils.baseLocation.getLongitude())) {
            return "距离未知";
        }
        LatLng center = new LatLng(ContactUtils.baseLocation.getLatitude(), ContactUtils.baseLocation.getLongitude());
        LatLng point = point(item.latitude, item.longitude);
        if (point == null) return "距离未知";
        float result = AMapUtils.calculateLineDistance(center, point);
        if (result < 1) return formatDistance(result);
        return formatDistance(result);
    }

    /**
     * Returns null for empty or non-numeric text, so distanceText falls back to computing the
     * distance itself.
     */
    private static Double parseDistance(String value) {
        if (TextUtils.isEmpty(value)) return null;
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    /**
     * Values of 1000 or more are shown in kilometres with two decimals, others in metres with one;
     * for example 1534 gives 1.53km and 850 gives 850.0m. Locale.CHINA fixes the decimal separator
     * to a dot.
     */
    private static String formatDistance(double meters) {
        if (meters >= 1000d) return String.format(Locale.CHINA, "%.2fkm", meters / 1000d);
        return String.format(Locale.CHINA, "%.1fm", meters);
    }

    /**
     * Opens the bottom filter sheet. It refuses while the filter request is pending or when there
     * are no options, and seeds pendingFilters from appliedFilters so the sheet opens with the
     * current choices.
     */
    private void showFilterDialog() {
        if (!filtersLoaded) {
            toast("筛选条件加载中，请稍后再试");
            return;
        }
        if (filterOptions.isEmpty()) {
            toast("暂无筛选条件");
            return;
        }

        pendingFilters.clear();
        pendingFilters.putAll(appliedFilters);
        Dialog dialog = new Dialog(this);
        View content = LayoutInflater.from(this).inflate(R.layout.dialog_new_house_map_filter, null, false);
        LinearLayout sections = content.findViewById(R.id.house_map_filter_sections);
        renderFilterSections(sections);
        content.findViewById(R.id.house_map_filter_close_tv).setOnClickListener(v -> dialog.dismiss());
        // Reset clears only the working copy; the applied filters stay unchanged until confirm.
        content.findViewById(R.id.house_map_filter_reset_tv).setOnClickListener(v -> {
            pendingFilters.clear();
            renderFilterSections(sections);
        });
        // Confirm commits the working copy, updates the button label and re-runs the search with
        // whatever text is in the search box, so an empty box reloads everything with the new
        // filters.
        content.findViewById(R.id.house_map_filter_confirm_tv).setOnClickListener(v -> {
            appliedFilters.clear();
            appliedFilters.putAll(pendingFilters);
            updateFilterCount();
            dialog.dismiss();
            searchOrRefreshHouses();
        });

        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(true);
        // Cancelling by back or an outside tap discards the working copy; the close button
        // dismisses without cancelling, but the next open re-seeds pendingFilters anyway.
        dialog.setOnCancelListener(d -> pendingFilters.clear());
        // Kept so onDestroy can dismiss a sheet that is still showing.
        filterDialog = dialog;
        dialog.show();
        Window window = dialog.getWindow();
        if (window == null) return;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The sheet is capped at two thirds of the screen height. The content is measured at full
        // width with unbounded height; if it is taller than the cap, the scroll area is shrunk by
        // a fixed dp allowance so the whole sheet fits.
        int maxHeight = metrics.heightPixels * 2 / 3;
        content.measure(
            View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = Math.min(content.getMeasuredHeight(), maxHeight);
        if (content.getMeasuredHeight() > maxHeight) {
            ScrollView scrollView = content.findViewById(R.id.house_map_filter_scroll);
            scrollView.getLayoutParams().height = maxHeight - Tools.dip2px(this, 117);
        }
        // The window is laid out after show(), stretched across the screen width and pinned to the
        // bottom edge.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    /**
     * Counts applied groups that actually restrict results; a group set to an unlimited option
     * does not count, so the label drops back to plain text at zero.
     */
    private void updateFilterCount() {
        int count = 0;
        for (MapFilterOption option : appliedFilters.values()) {
            if (!isUnlimitedFilter(option)) count++;
        }
        filterTv.setText(count == 0 ? "筛选" : "筛选(" + count + ")");
    }

    private void searchOrRefreshHouses() {
        searchHouses();
    }

    /**
     * An option counts as unlimited when it is absent, carries the unlimited label, or has no id,
     * min or max to send.
     */
    private static boolean isUnlimitedFilter(MapFilterOption option) {
        return option == null || "不限".equals(option.name)
            || (TextUtils.isEmpty(option.id) && TextUtils.isEmpty(option.min) && TextUtils.isEmpty(option.max));
    }

    /**
     * Rebuilds every section in a fixed order; it is called again after each chip tap so the
     * selected styling follows pendingFilters.
     */
    private void renderFilterSections(LinearLayout container) {
        container.removeAllViews();
        addFilterSection(container, "价格", "price");
        addFilterSection(container, "类型", "shop");
        addFilterSection(container, "面积", "square");
        addFilterSection(container, "来源", "source");
        addFilterSection(container, "特色", "feature");
    }

    /**
     * Adds a title and a four-column chip grid for one group; a group without options adds
     * nothing.
     */
    private void addFilterSection(LinearLayout container, String title, String group) {
        List<MapFilterOption> options = optionsFor(group);
        if (options.isEmpty()) return;

        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setTextColor(Color.parseColor("#222222"));
        titleView.setTextSize(15);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        container.addView(titleView, new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, Tools.dip2px(this, 28)));

        GridLayout grid = new GridLayout(this);
        grid.setColumnCount(4);
        LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gridParams.topMargin = Tools.dip2px(this, 8);
        gridParams.bottomMargin = Tools.dip2px(this, 12);
        grid.setLayoutParams(gridParams);

        for (int i = 0; i < options.size(); i++) {
            MapFilterOption option = options.get(i);
            TextView item = new TextView(this);
            item.setText(option.name);
            // Longer names get smaller text so they fit on one line: more than 9 characters gives
            // 9sp, 7 to 9 gives 10sp, otherwise 12sp.
            item.setTextSize(option.name.length() > 9 ? 9 : option.name.length() > 6 ? 10 : 12);
            item.setSingleLine(true);
            item.setGravity(Gravity.CENTER);
            // Selection is matched by value rather than identity through sameOption.
            boolean selected = sameOption(option, pendingFilters.get(group));
            item.setTextColor(Color.parseColor(selected ? "#FFFFFF" : "#444444"));
            item.setBackgroundResource(selected ? R.drawable.bg_house_map_filter_option_selected : R.drawable.bg_house_map_filter_option);
            item.setOnClickListener(v -> {
                // Storing by group replaces any earlier choice, so each group holds at most one
                // selection.
                pendingFilters.put(group, option);
                renderFilterSections(container);
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // Zero width with a column weight of 1 shares the row equally among the four columns.
            params.width = 0;
            params.height = Tools.dip2px(this, 36);
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            // Chips in the fourth column get no right margin so the row lines up with the
            // container edge.
            params.setMargins(0, 0, Tools.dip2px(this, i % 4 == 3 ? 0 : 8), Tools.dip2px(this, 8));
            item.setLayoutParams(params);
            grid.addView(item);
        }
        // Pads the last row to four cells so its chips keep the same width; for example, 6 options
        // give (4 - 2) % 4 = 2 placeholders and 8 options give 0.
        int placeholders = (4 - options.size() % 4) % 4;
        for (int i = 0; i < placeholders; i++) {
            View placeholder = new View(this);
            placeholder.setVisibility(View.INVISIBLE);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = 0;
            params.height = Tools.dip2px(this, 36);
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            params.setMargins(0, 0, Tools.dip2px(this, 8), Tools.dip2px(this, 8));
            placeholder.setLayoutParams(params);
            grid.addView(placeholder);
        }
        container.addView(grid);
    }

    /**
     * Keeps the parse order of filterOptions within a group.
     */
    private List<MapFilterOption> optionsFor(String group) {
        List<MapFilterOption> result = new ArrayList<>();
        for (MapFilterOption option : filterOptions) {
            if (TextUtils.equals(group, option.group)) result.add(option);
        }
        return result;
    }

    /**
     * Compares every field, so an option re-parsed from a later response still matches the stored
     * selection.
     */
    private static boolean sameOption(MapFilterOption first, MapFilterOption second) {
        return first != null && second != null
            && TextUtils.equals(first.group, second.group) && TextUtils.equals(first.id, second.id)
            && TextUtils.equals(first.name, second.name)
            && TextUtils.equals(first.min, second.min) && TextUtils.equals(first.max, second.max);
    }

    /**
     * Passes the origin and destination as "longitude,latitude" strings; the destination label is
     * the address, or the title when there is no address.
     */
    private void navigate() {
        if (selectedHouse == null) return;
        Tools.wapNavigation(this,
            Tools.currentLongitude() + "," + Tools.currentLatitude(), "我的位置",
            selectedHouse.longitude + "," + selectedHouse.latitude,
            TextUtils.isEmpty(selectedHouse.location) ? selectedHouse.title : selectedHouse.location);
    }

    /**
     * Ids decide when both are present; otherwise only the same object matches, so items without
     * ids are never matched to copies of themselves.
     */
    private static boolean sameHouse(NewHouseAct.HouseItem first, NewHouseAct.HouseItem second) {
        if (first == null || second == null) return false;
        if (!TextUtils.isEmpty(first.id) && !TextUtils.isEmpty(second.id)) {
            return TextUtils.equals(first.id, second.id);
        }
        return first == second;
    }

    /**
     * Only business type "2" counts as sale; every other value gets the rental label.
     */
    private boolean isSale() {
        return "2".equals(businessType);
    }

    private String businessLabel() {
        return isSale() ? "出售" : "出租";
    }

    /**
     * Returns null unless both strings parse and form a valid location, so callers can treat null
     * as "do not map".
     */
    private static LatLng point(String latitudeValue, String longitudeValue) {
        Double latitude = coordinate(latitudeValue);
        Double longitude = coordinate(longitudeValue);
        if (latitude == null || longitude == null || !isValidLocation(latitude, longitude)) return null;
        return new LatLng(latitude, longitude);
    }

    private static Double coordinate(String value) {
        if (TextUtils.isEmpty(value)) return null;
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    /**
     * Back closes the screen; the search button runs the same search as the keyboard action.
     */
    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.house_map_search_tv) {
            searchHouses();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AMap's MapView must receive the activity lifecycle calls to render and release resources
        // correctly.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Bumping the generation makes any in-flight house callbacks stale, so they do not touch
        // views after destruction.
        requestGeneration++;
        if (filterDialog != null && filterDialog.isShowing()) filterDialog.dismiss();
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Accepts standard latitude and longitude ranges but rejects exactly 0,0, so a house sent with
     * zero coordinates is not drawn; for example, 30.5,0 passes while 0,0 does not.
     */
    private static boolean isValidLocation(double latitude, double longitude) {
        return latitude >= -90d && latitude <= 90d && longitude >= -180d && longitude <= 180d
            && !(latitude == 0d && longitude == 0d);
    }
}
