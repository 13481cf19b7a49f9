/*
 * Lists a community's property service offices and lets the user call an office, navigate to it or
 * send a correction about it. initView shows the current community name and doBusiness starts
 * queryOfficeList, whose network callback parses the reply off the UI thread. showLoadResult then
 * moves to the UI thread, splits the entries into the shared communityItems and convenienceItems
 * lists and rebuilds both sections. Picking another community returns through onActivityResult,
 * which repeats the label and load steps. Parsing accepts several field-name aliases and nested
 * wrappers, trying aliases through first.
 */
package com.norsalia.users.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * desction:物业办事窗口列表页面
 */
public class PropertyOfficeListAct extends BaseActivity {

    /**
     * Links the community picker started in widgetClick to the reload in onActivityResult.
     */
    private static final int REQUEST_CHOOSE_COMMUNITY = 7103;

    /**
     * Filled by PropertyOfficeListAct_ViewBinding from the layout; initView and the render methods
     * use these without null checks.
     */
    ImageView backIv;
    LinearLayout communityClickLl;
    TextView communityTv;
    TextView cardTitleTv;
    LinearLayout topGridLl;
    LinearLayout convenienceLl;
    TextView emptyTv;

    /**
     * Cleared and refilled on the UI thread by splitOfficeItems on each load; communityItems feeds
     * the two-column grid and convenienceItems the single-column list.
     */
    private final List<OfficeItem> communityItems = new ArrayList<>();
    private final List<OfficeItem> convenienceItems = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.act_property_office_list;
    }

    @Override
    public void initView(View view) {
        setTransBar(false);
        backIv.setOnClickListener(this);
        communityClickLl.setOnClickListener(this);
        // Runs before the first load, so the community label shows while the request is pending.
        bindCommunityName();
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void doBusiness(Context mContext) {
        queryOfficeList();
    }

    private void bindCommunityName() {
        // With no current name an all-communities label is used, and the card title adds its
        // suffix to whichever name is used, that fallback included.
        String communityName = CommunityGlobal.getCurrentCommunityName();
        if (TextUtils.isEmpty(communityName)) {
            communityName = "所有小区";
        }
        communityTv.setText(communityName);
        cardTitleTv.setText(communityName + "小区");
    }

    private void queryOfficeList() {
        // showLoadResult later replaces this loading text, and hides the view when items arrive.
        emptyTv.setText("加载中...");
        emptyTv.setVisibility(View.VISIBLE);

        Map<String, String> params = new HashMap<>();
        // Only the first page of at most 50 offices is requested; no later pages are fetched.
        params.put("page", "1");
        params.put("size", "50");
        // With no current community id the filter is left out, matching the all-communities label.
        if (!TextUtils.isEmpty(CommunityGlobal.getCurrentCommunityId())) {
            params.put("communityConfigId", CommunityGlobal.getCurrentCommunityId());
        }

        OkHttpUtils.getInstance().doPost("https://read.app.example/xtwl_read_interface/cmd/", "readProperty", "queryAppPropertyOfficeList", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // An empty list clears both sections, so the failure text shows in place of stale
                // entries.
                showLoadResult("加载失败，请稍后重试", new ArrayList<OfficeItem>());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx reply is shown the same way as a network failure.
                if (!response.isSuccessful()) {
                    showLoadResult("加载失败，请稍后重试", new ArrayList<OfficeItem>());
                    return;
                }
                // Runs on OkHttp's callback thread, so parsing happens off the UI thread; a
                // missing body ends in an empty list and the no-data text.
                String json = response.body() == null ? "" : response.body().string();
                showLoadResult("", parseOfficeList(json));
            }
        });
    }

    /**
     * An empty message means the load worked, and the no-data text is shown only if the list is
     * empty; the views and both lists are touched only inside the posted Runnable.
     */
    private void showLoadResult(final String message, final List<OfficeItem> list) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                splitOfficeItems(list);
                renderOfficeItems();
                emptyTv.setText(TextUtils.isEmpty(message) ? "暂无数据" : message);
                // The empty view is hidden whenever items exist, so a failure message appears only
                // because failures pass an empty list.
                emptyTv.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void splitOfficeItems(List<OfficeItem> list) {
        // Both lists are cleared first, so a null list leaves both sections empty rather than
        // stale.
        communityItems.clear();
        convenienceItems.clear();
        if (list == null) {
            return;
        }
        for (OfficeItem item : list) {
            if (isCommunityOffice(item)) {
                communityItems.add(item);
            } else {
                convenienceItems.add(item);
            }
        }
    }

    /**
     * The flag comes from which response array the entry was found under, not from a field of the
     * entry.
     */
    private boolean isCommunityOffice(OfficeItem item) {
        return item.communityOffice;
    }

    private void renderOfficeItems() {
        // Old views are removed so that repeated loads do not append duplicates.
        topGridLl.removeAllViews();
        convenienceLl.removeAllViews();

        // Community offices are laid out two per row; an odd last item gets an empty filler cell
        for (int i = 0; i < communityItems.size(); i += 2) {
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            topGridLl.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Example: three items give row one with items 0 and 1, and row two with item 2 and a
            // filler cell.
            addTopItem(row, communityItems.get(i), true);
            if (i + 1 < communityItems.size()) {
                addTopItem(row, communityItems.get(i + 1), false);
            } else {
                // Zero width with weight 1, like the cards in addTopItem, so a lone last card
                // still takes only half the row.
                row.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1));
            }
        }

        for (OfficeItem item : convenienceItems) {
            // Inflated against the list for its layout params but not attached; addView attaches
            // it.
            View view = getLayoutInflater().inflate(R.layout.item_property_office_list, convenienceLl, false);
            bindOfficeView(view, item);
            convenienceLl.addView(view);
        }
    }

    private void addTopItem(LinearLayout row, OfficeItem item, boolean left) {
        View view = getLayoutInflater().inflate(R.layout.item_property_office_grid, row, false);
        bindOfficeView(view, item);
        // Zero width with weight 1 splits the row evenly; the 11dp gap is halved with integer
        // division, so 33px gives 16px on each inner side.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        int gap = Tools.dip2px(this, 11f);
        if (left) {
            params.setMargins(0, 0, gap / 2, 0);
        } else {
            params.setMargins(gap / 2, 0, 0, 0);
        }
        row.addView(view, params);
    }

    private void bindOfficeView(View content, final OfficeItem item) {
        // Both the grid and list item layouts must carry every one of these ids, since the results
        // are used without null checks.
        TextView titleTv = content.findViewById(R.id.office_item_title_tv);
        TextView correctTv = content.findViewById(R.id.office_item_correct_tv);
        TextView phoneTv = content.findViewById(R.id.office_item_phone_tv);
        View phoneIv = content.findViewById(R.id.office_item_phone_iv);
        TextView timeTv = content.findViewById(R.id.office_item_time_tv);
        TextView addressTv = content.findViewById(R.id.office_item_address_tv);
        View addressLl = content.findViewById(R.id.office_item_address_ll);

        // Empty fields show placeholder text; dialPhone and openNavigation test the item fields,
        // not the shown text.
        titleTv.setText(TextUtils.isEmpty(item.name) ? "办事窗口" : item.name);
        phoneTv.setText(TextUtils.isEmpty(item.phone) ? "电话：暂无" : item.phone);
        timeTv.setText(TextUtils.isEmpty(item.workTime) ? "服务时间：暂无" : item.workTime);
        addressTv.setText(TextUtils.isEmpty(item.address) ? "地址：暂无" : item.address);

        // A correction needs a logged-in user with loaded user info, because submitCorrection
        // reads the name from ContactUtils.baseUserInfoBean directly.
        correctTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Tools.isUserLogined()) {
                    toast("请先登录");
                    startActivity(LoginByCodeAct.class);
                    return;
                }
                if (ContactUtils.baseUserInfoBean == null) {
                    toast("用户信息获取失败，请重新登录");
                    startActivity(LoginByCodeAct.class);
                    return;
                }
                showCorrectDialog(item);
            }
        });

        phoneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialPhone(item);
            }
        });

        addressLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNavigation(item);
            }
        });
    }

    private void dialPhone(OfficeItem item) {
        if (item == null || TextUtils.isEmpty(item.phone)) {
            toast("暂无联系电话");
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.phone));
        startActivity(intent);
    }

    private void openNavigation(OfficeItem item) {
        // Navigation needs an address or both coordinates; one coordinate with no address stops
        // here.
        if (item == null || (TextUtils.isEmpty(item.address) && (TextUtils.isEmpty(item.longitude) || TextUtils.isEmpty(item.latitude)))) {
            toast("暂无办事窗口地址");
            return;
        }
        // The destination label is the address, or the name when no address is given.
        String officeName = TextUtils.isEmpty(item.address) ? item.name : item.address;
        // Without both coordinates a web map search by address opens in WebViewAct; the check
        // above ensures the address is non-empty here.
        if (TextUtils.isEmpty(item.longitude) || TextUtils.isEmpty(item.latitude)) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "导航");
            bundle.putBoolean("isShowShare", false);
            bundle.putString("url", "http://uri.amap.com/search?keyword=" + Uri.encode(item.address) + "&view=map");
            startActivity(WebViewAct.class, bundle);
            return;
        }

        // Start point used when no location is known; the pair is passed as "longitude,latitude".
        String startLng = String.valueOf(103.256559);
        String startLat = String.valueOf(25.558163);
        // A known device location replaces the default start point.
        if (ContactUtils.baseLocation != null) {
            startLng = String.valueOf(ContactUtils.baseLocation.getLongitude());
            startLat = String.valueOf(ContactUtils.baseLocation.getLatitude());
        }
        // Both points are passed as text pairs; the office coordinates come unchanged from the
        // response.
        Tools.wapNavigation(this, startLng + "," + startLat, "我的位置", item.longitude + "," + item.latitude, officeName);
    }

    /**
     * Static, and returns an empty list rather than null on any failure. Expected shape: an object
     * with resultcode "0" and a result object holding communityOfficeList and publicOfficeList.
     */
    static List<OfficeItem> parseOfficeList(String json) {
        List<OfficeItem> list = new ArrayList<>();
        try {
            JSONObject root = JSON.parseObject(json);
            // Only resultcode "0" counts as success; any other code, or text that does not parse
            // as an object, gives an empty list.
            if (root == null || !"0".equals(root.getString("resultcode"))) {
                return list;
            }
            JSONObject result = root.getJSONObject("result");
            if (result == null) {
                return list;
            }

            // Community entries are collected before public ones; the flag decides which section
            // each one lands in.
            collectOfficeItems(result.get("communityOfficeList"), list, true);
            collectOfficeItems(result.get("publicOfficeList"), list, false);
        } catch (Exception ignored) {
        }
        return list;
    }

    // Walks nested arrays and objects, taking every object that carries office data as one entry
    private static void collectOfficeItems(Object value, List<OfficeItem> list, boolean communityOffice) {
        // Arrays are walked element by element, at any depth.
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.size(); i++) {
                collectOfficeItems(array.get(i), list, communityOffice);
            }
            return;
        }
        // Strings, numbers and nulls carry no office, so they are skipped.
        if (!(value instanceof JSONObject)) {
            return;
        }

        JSONObject object = (JSONObject) value;
        // Once an object qualifies, its children are not searched, so an office nested inside
        // another office is not collected on its own.
        if (hasOfficeData(object)) {
            list.add(OfficeItem.from(object, communityOffice));
            return;
        }
        // Every value of a non-office object is searched, so a wrapper such as {"records":[...]}
        // works whatever its key is called.
        for (String key : object.keySet()) {
            collectOfficeItems(object.get(key), list, communityOffice);
        }
    }

    private static boolean hasOfficeData(JSONObject object) {
        // An object counts as an office if it has a non-empty name, phone or address under any
        // alias that OfficeItem.from also reads; coordinates alone do not qualify.
        return first(object, "officeName", "windowName", "name", "title").length() > 0
                || first(object, "phone", "telephone", "contactPhone", "tel").length() > 0
                || first(object, "address", "officeAddress", "detailAddress", "location").length() > 0;
    }

    private void showCorrectDialog(final OfficeItem item) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_property_office_correct);

        TextView closeTv = dialog.findViewById(R.id.office_correct_close_tv);
        final EditText contentEt = dialog.findViewById(R.id.office_correct_content_et);
        TextView submitTv = dialog.findViewById(R.id.office_correct_submit_tv);

        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so text of only spaces is turned away by submitCorrection's empty
                // check.
                submitCorrection(dialog, item, contentEt.getText().toString().trim());
            }
        });

        // The window is styled after show(): a transparent background behind the layout, pinned to
        // the bottom and stretched to full width.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void submitCorrection(final Dialog dialog, OfficeItem item, String content) {
        // Empty text only raises a toast; the dialog stays open.
        if (TextUtils.isEmpty(content)) {
            toast("请填写纠错内容");
            return;
        }

        Map<String, String> params = new HashMap<>();
        // The text is sent under two keys, and the office id likewise under two keys.
        params.put("content", content);
        params.put("correctContent", content);
        // Relies on the click listener in bindOfficeView having seen non-null user info before the
        // dialog opened.
        String correctUserName = ContactUtils.baseUserInfoBean.getName();
        params.put("correctUserName", TextUtils.isEmpty(correctUserName) ? "" : correctUserName);
        if (!TextUtils.isEmpty(item.id)) {
            params.put("officeId", item.id);
            params.put("id", item.id);
        }
        if (!TextUtils.isEmpty(item.name)) {
            params.put("officeName", item.name);
        }
        if (!TextUtils.isEmpty(CommunityGlobal.getCurrentCommunityId())) {
            params.put("communityConfigId", CommunityGlobal.getCurrentCommunityId());
        }

        // The dialog closes only on success, so after a failure the user can retry without typing
        // again.
        OkHttpUtils.getInstance().doPost("https://write.app.example/xtwl_write_interface/cmd/", "writeProperty", "saveAppPropertyOfficeCorrect", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showSubmitResult(false, "提交失败，请稍后重试", dialog);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body() == null ? "" : response.body().string();
                // Success needs both a 2xx status and resultcode "0"; otherwise the message comes
                // from resultdesc.
                boolean success = response.isSuccessful() && isSuccess(json);
                String message = success ? "纠错已提交" : parseMessage(json);
                showSubmitResult(success, message, dialog);
            }
        });
    }

    private boolean isSuccess(String json) {
        try {
            JSONObject root = JSON.parseObject(json);
            // Text that does not parse counts as failure.
            return root != null && "0".equals(root.getString("resultcode"));
        } catch (Exception e) {
            return false;
        }
    }

    private String parseMessage(String json) {
        try {
            JSONObject root = JSON.parseObject(json);
            // A missing or empty resultdesc, or text that does not parse, gives the generic
            // failure text.
            String message = root == null ? "" : root.getString("resultdesc");
            return TextUtils.isEmpty(message) ? "提交失败，请稍后重试" : message;
        } catch (Exception e) {
            return "提交失败，请稍后重试";
        }
    }

    private void showSubmitResult(final boolean success, final String message, final Dialog dialog) {
        // Called from OkHttp's callback thread, so the toast and dismiss are posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast(message);
                if (success) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Returns the first alias with a non-empty value, in argument order, else "". Example:
     * {"name":"","title":"A"} with aliases name, title gives "A"; getString also turns a numeric
     * value such as 123 into "123".
     */
    private static String first(JSONObject object, String... names) {
        for (String name : names) {
            String value = object.getString(name);
            if (value != null && value.length() > 0) {
                return value;
            }
        }
        return "";
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.office_back_iv) {
            finish();
        } else if (v.getId() == R.id.office_community_click_ll) {
            // The picker's result is not read; onActivityResult reads the new name and id from
            // CommunityGlobal.
            Intent intent = new Intent(this, ChooseCommunityAct.class);
            intent.putExtra("extra_from_home", true);
            startActivityForResult(intent, REQUEST_CHOOSE_COMMUNITY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result intent reloads, whatever resultCode is.
        if (requestCode == REQUEST_CHOOSE_COMMUNITY && data != null) {
            bindCommunityName();
            queryOfficeList();
        }
    }

    /**
     * String fields start as "", and from stores "" when no alias matches, so code only ever tests
     * emptiness.
     */
    static class OfficeItem {
        boolean communityOffice;
        String id = "";
        String name = "";
        String phone = "";
        String workTime = "";
        String address = "";
        String longitude = "";
        String latitude = "";
        String type = "";
        String typeName = "";

        static OfficeItem from(JSONObject object, boolean communityOffice) {
            OfficeItem item = new OfficeItem();
            // Each field takes the first non-empty alias in the order listed, so officeId wins
            // over id.
            item.id = first(object, "officeId", "windowId", "id", "propertyOfficeId");
            item.name = first(object, "officeName", "windowName", "name", "title");
            item.phone = first(object, "phone", "telephone", "contactPhone", "tel");
            item.workTime = first(object, "workTime", "serviceTime", "businessHours", "officeHours", "time");
            item.address = first(object, "address", "officeAddress", "detailAddress", "location");
            item.longitude = first(object, "longitude", "lng", "officeLongitude");
            item.latitude = first(object, "latitude", "lat", "officeLatitude");
            item.type = first(object, "officeType", "type", "category");
            item.typeName = first(object, "officeTypeName", "typeName", "categoryName");
            item.communityOffice = communityOffice;
            return item;
        }
    }
}
