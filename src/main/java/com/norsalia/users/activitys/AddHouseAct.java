/*
 * Collects a property-house application (community, building unit, room, applicant identity,
 * applicant name and phone) and posts it to the write interface. The community comes from the
 * global current community or from a picker activity. Building and room come from bottom-sheet
 * dialogs filled by posts to the read interface, and each choice clears the levels below it. The
 * id fields communityId, buildingId and roomId are the state shared by every step, and the labels
 * in the row value TextViews are reused when a local draft is saved. In rejected-edit mode the
 * form is pre-filled from the bundle, and a missing building id is recovered by name before
 * submitting.
 */
package com.norsalia.users.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.beans.MyPropertyHouseItem;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.MyPropertyHouseDraftStore;
import com.norsalia.users.tools.MyPropertyHouseParser;
import com.norsalia.users.ui.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AddHouseAct extends BaseActivity {

    /**
     * Request code matched in onActivityResult for the community picker.
     */
    private static final int REQ_COMMUNITY = 1001;
    /**
     * Bundle keys read in initParms; EXTRA_EDIT_REJECTED switches the title, the submit text and
     * the pre-fill path.
     */
    public static final String EXTRA_COMMUNITY_ID = "extra_community_id";
    public static final String EXTRA_COMMUNITY_NAME = "extra_community_name";
    public static final String EXTRA_BUILDING_ID = "extra_building_id";
    public static final String EXTRA_BUILDING_NAME = "extra_building_name";
    public static final String EXTRA_ROOM_ID = "extra_room_id";
    public static final String EXTRA_ROOM_NO = "extra_room_no";
    public static final String EXTRA_IDENTITY = "extra_identity";
    public static final String EXTRA_APPLY_NAME = "extra_apply_name";
    public static final String EXTRA_APPLY_PHONE = "extra_apply_phone";
    public static final String EXTRA_EDIT_REJECTED = "extra_edit_rejected";

    TextView titleTv;
    ImageView addHouseBackIv;
    View communityRow;
    View unitRow;
    View roomRow;
    View nameRow;
    View phoneRow;
    TextView addHouseOwnerTv;
    TextView addHouseFamilyTv;
    TextView addHouseTenantTv;
    TextView addHouseSubmitTv;

    private TextView communityTv;
    private TextView unitTv;
    private TextView roomTv;
    private TextView nameTv;
    private TextView phoneTv;

    /**
     * Selected ids sent with each request; an empty string means nothing chosen yet, which
     * queryBuildings, queryRooms and submitHouse test for.
     */
    private String communityId = "";
    private String buildingId = "";
    private String roomId = "";
    /**
     * Identity code sent as applyIdentity: "1" owner, "2" tenant, "3" family, as set by
     * updateIdentity.
     */
    private String identity = "1";
    /**
     * Values from the bundle, used only to pre-fill a rejected application and to match its
     * building by name.
     */
    private String initialCommunityName = "";
    private String initialBuildingName = "";
    private String initialRoomNo = "";
    private String initialApplyName = "";
    private String initialApplyPhone = "";
    private boolean editRejected;
    /**
     * True while an option request is in flight; requestOptions ignores further calls until
     * finishOptions resets it on the UI thread.
     */
    private boolean loading;

    @Override
    public void initParms(Bundle parms) {
        // Every string goes through safeValue, so null or a literal "null" becomes "" and later
        // isEmpty checks hold. A missing identity becomes "", which identityViewId later maps to
        // owner.
        editRejected = parms.getBoolean(EXTRA_EDIT_REJECTED, false);
        communityId = safeValue(parms.getString(EXTRA_COMMUNITY_ID));
        initialCommunityName = safeValue(parms.getString(EXTRA_COMMUNITY_NAME));
        buildingId = safeValue(parms.getString(EXTRA_BUILDING_ID));
        initialBuildingName = safeValue(parms.getString(EXTRA_BUILDING_NAME));
        roomId = safeValue(parms.getString(EXTRA_ROOM_ID));
        initialRoomNo = safeValue(parms.getString(EXTRA_ROOM_NO));
        identity = safeValue(parms.getString(EXTRA_IDENTITY));
        initialApplyName = safeValue(parms.getString(EXTRA_APPLY_NAME));
        initialApplyPhone = safeValue(parms.getString(EXTRA_APPLY_PHONE));
    }

    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        setTransBar(true);
        titleTv.setText(editRejected ? "编辑房产" : "添加房产");
        // Caches each row's value TextView; doBusiness and the selection callbacks write into
        // these.
        communityTv = valueText(communityRow);
        unitTv = valueText(unitRow);
        roomTv = valueText(roomRow);
        nameTv = valueText(nameRow);
        phoneTv = valueText(phoneRow);

        addHouseBackIv.setOnClickListener(this);
        addHouseSubmitTv.setOnClickListener(this);
        addHouseOwnerTv.setOnClickListener(this);
        addHouseFamilyTv.setOnClickListener(this);
        addHouseTenantTv.setOnClickListener(this);
        communityRow.setOnClickListener(this);
        unitRow.setOnClickListener(this);
        roomRow.setOnClickListener(this);
        // Selects the tab for the incoming identity, which also rewrites identity to its code,
        // e.g. "" → owner tab → "1".
        updateIdentity(identityViewId(identity));

        addHouseSubmitTv.setText(editRejected ? "重新提交" : "提交认证");
    }

    @Override
    public void doBusiness(Context mContext) {
        CommunityGlobal.Community currentCommunity = CommunityGlobal.getCurrentCommunity();
        // Shows the rejected application as it was. communityId is taken from the global current
        // community only when it was missing and the names match exactly; otherwise it stays empty
        // and building lookups stop with a toast.
        if (editRejected) {
            if (TextUtils.isEmpty(communityId) && currentCommunity != null
                    && TextUtils.equals(initialCommunityName, currentCommunity.name)) {
                communityId = currentCommunity.id;
            }
            communityTv.setText(displaySelection(initialCommunityName));
            unitTv.setText(displaySelection(initialBuildingName));
            roomTv.setText(displaySelection(initialRoomNo));
            nameTv.setText(initialApplyName);
            phoneTv.setText(initialApplyPhone);
            return;
        }
        // New application: defaults to the current global community, or leaves communityId empty
        // with the prompt label when there is none.
        if (currentCommunity != null && !TextUtils.isEmpty(currentCommunity.name)) {
            communityId = currentCommunity.id;
            communityTv.setText(currentCommunity.name + " 〉");
        } else {
            communityId = "";
            communityTv.setText("请选择 〉");
        }
        if (!editRejected) {
            unitTv.setText("请选择 〉");
            roomTv.setText("请选择 〉");
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.add_house_community_row:
                startActivityForResult(new Intent(this, ChooseCommunityAct.class), REQ_COMMUNITY);
                break;
            case R.id.add_house_unit_row:
                queryBuildings();
                break;
            case R.id.add_house_room_row:
                queryRooms();
                break;
            case R.id.add_house_owner_tv:
            case R.id.add_house_family_tv:
            case R.id.add_house_tenant_tv:
                updateIdentity(v.getId());
                break;
            case R.id.add_house_submit_tv:
                submitHouse();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new community invalidates any building and room, so both ids and both labels are
        // reset.
        if (requestCode == REQ_COMMUNITY && data != null) {
            communityId = data.getStringExtra("extra_community_id");
            String name = data.getStringExtra("extra_community_name");
            communityTv.setText((TextUtils.isEmpty(name) ? "请选择" : name) + " 〉");
            buildingId = "";
            roomId = "";
            unitTv.setText("请选择 〉");
            roomTv.setText("请选择 〉");
        }
    }

    /**
     * Each row must be a ViewGroup whose second child is the value TextView; any other layout
     * throws ClassCastException or yields null.
     */
    private TextView valueText(View row) {
        return (TextView) ((ViewGroup) row).getChildAt(1);
    }

    /**
     * Exactly one tab ends up selected. Any id other than owner or tenant, family included, maps
     * identity to "3".
     */
    private void updateIdentity(int viewId) {
        addHouseOwnerTv.setSelected(viewId == R.id.add_house_owner_tv);
        addHouseFamilyTv.setSelected(viewId == R.id.add_house_family_tv);
        addHouseTenantTv.setSelected(viewId == R.id.add_house_tenant_tv);
        if (viewId == R.id.add_house_owner_tv) {
            identity = "1";
        } else if (viewId == R.id.add_house_tenant_tv) {
            identity = "2";
        } else {
            identity = "3";
        }
    }

    /**
     * Inverse of updateIdentity: "2" gives tenant, "3" gives family, anything else gives owner.
     */
    private int identityViewId(String authIdentity) {
        if ("2".equals(authIdentity)) {
            return R.id.add_house_tenant_tv;
        }
        if ("3".equals(authIdentity)) {
            return R.id.add_house_family_tv;
        }
        return R.id.add_house_owner_tv;
    }

    /**
     * e.g. "" → prompt text + " 〉", and "B2" → "B2 〉"; cleanSelection strips the chevron again.
     */
    private String displaySelection(String value) {
        return (TextUtils.isEmpty(value) ? "请选择" : value) + " 〉";
    }

    /**
     * Loads up to 100 buildings of the chosen community into a list dialog. Picking one stores its
     * id and clears the room, since rooms belong to a building.
     */
    private void queryBuildings() {
        if (TextUtils.isEmpty(communityId)) {
            toast("请先选择小区");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("communityConfigId", communityId);
        params.put("page", "1");
        params.put("size", "100");
        requestOptions("queryAppPropertyBuildingList", params, "暂无楼栋", new OptionCallback() {
            @Override
            public void onLoaded(List<OptionItem> options) {
                showOptionDialog("选择楼栋单元", options, false, new OptionSelectCallback() {
                    @Override
                    public void onSelected(OptionItem option) {
                        buildingId = option.id;
                        unitTv.setText(option.name + " 〉");
                        roomId = "";
                        roomTv.setText("请选择 〉");
                    }
                });
            }
        });
    }

    /**
     * Needs both community and building ids; loads up to 200 rooms into the four-column grid
     * dialog.
     */
    private void queryRooms() {
        if (TextUtils.isEmpty(communityId)) {
            toast("请先选择小区");
            return;
        }
        if (TextUtils.isEmpty(buildingId)) {
            toast("请先选择楼栋单元");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("communityConfigId", communityId);
        params.put("buildingId", buildingId);
        params.put("page", "1");
        params.put("size", "200");
        requestOptions("queryAppPropertyRoomList", params, "暂无房号", new OptionCallback() {
            @Override
            public void onLoaded(List<OptionItem> options) {
                showOptionDialog("选择房号", options, true, new OptionSelectCallback() {
                    @Override
                    public void onSelected(OptionItem option) {
                        roomId = option.id;
                        roomTv.setText(option.name + " 〉");
                    }
                });
            }
        });
    }

    /**
     * Posts cmd to the read interface and reports every outcome through finishOptions. Network
     * failures, responses outside 200–299 and unreadable bodies pass null with the load-failed
     * toast; a parsed empty list passes emptyText. While loading is set, calls return without any
     * feedback.
     */
    private void requestOptions(String cmd, Map<String, String> params, String emptyText, final OptionCallback callback) {
        if (loading) {
            return;
        }
        loading = true;
        OkHttpUtils.getInstance().doPost("https://read.server.example/xtwl_read_interface/cmd/",
                "readProperty", cmd, params, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        finishOptions(null, "加载失败", callback);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (!response.isSuccessful()) {
                            finishOptions(null, "加载失败", callback);
                            return;
                        }
                        String body;
                        // The body read can throw; it is routed through finishOptions so loading
                        // is still reset.
                        try {
                            body = response.body() == null ? "" : response.body().string();
                        } catch (IOException e) {
                            finishOptions(null, "加载失败", callback);
                            return;
                        }
                        List<OptionItem> options = parseOptions(body);
                        finishOptions(options, options.isEmpty() ? emptyText : "", callback);
                    }
                });
    }

    /**
     * Posted to the UI thread because it touches views and loading. callback runs only for a
     * non-empty list; otherwise emptyText is toasted.
     */
    private void finishOptions(final List<OptionItem> options, final String emptyText, final OptionCallback callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (options == null || options.isEmpty()) {
                    toast(emptyText);
                    return;
                }
                callback.onLoaded(options);
            }
        });
    }

    /**
     * Only responses with resultcode "0" and a result.list yield options. Anything else, including
     * malformed JSON caught below, returns an empty list instead of throwing.
     */
    private List<OptionItem> parseOptions(String body) {
        List<OptionItem> options = new ArrayList<>();
        try {
            JSONObject root = JSON.parseObject(body);
            if (root == null || !"0".equals(root.getString("resultcode"))) {
                return options;
            }
            JSONObject result = root.getJSONObject("result");
            JSONArray list = result == null ? null : result.getJSONArray("list");
            if (list == null) {
                return options;
            }
            for (int i = 0; i < list.size(); i++) {
                JSONObject item = list.getJSONObject(i);
                if (item == null) {
                    continue;
                }
                // A row carrying both roomIdList and roomNoList expands into one option per
                // comma-separated pair, e.g. "7,8,9" with "101,102" gives (7,101) and (8,102). The
                // loop stops at the shorter list and skips empty pieces.
                String roomIdList = value(item, "roomIdList");
                String roomNoList = value(item, "roomNoList");
                if (!TextUtils.isEmpty(roomIdList) && !TextUtils.isEmpty(roomNoList)) {
                    String[] ids = roomIdList.split(",");
                    String[] names = roomNoList.split(",");
                    for (int j = 0; j < ids.length && j < names.length; j++) {
                        if (!TextUtils.isEmpty(ids[j]) && !TextUtils.isEmpty(names[j])) {
                            options.add(new OptionItem(ids[j].trim(), names[j].trim()));
                        }
                    }
                    continue;
                }
                // Otherwise each row gives one option, named by the first non-empty of
                // buildingUnitName, roomNo and buildingName; rows missing an id or a name are
                // dropped.
                String id = value(item, "id");
                String name = firstNotEmpty(value(item, "buildingUnitName"), value(item, "roomNo"), value(item, "buildingName"));
                if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(name)) {
                    options.add(new OptionItem(id, name));
                }
            }
        } catch (Exception ignored) {
        }
        return options;
    }

    /**
     * roomOption selects a padded four-column grid with the room item layout; otherwise a plain
     * list is used. Tapping an item dismisses the dialog first, then reports the choice.
     */
    private void showOptionDialog(String title, List<OptionItem> options, boolean roomOption, final OptionSelectCallback callback) {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_add_house_option, null);
        TextView titleText = contentView.findViewById(R.id.add_house_option_title_tv);
        TextView closeText = contentView.findViewById(R.id.add_house_option_close_tv);
        RecyclerView recyclerView = contentView.findViewById(R.id.add_house_option_rv);
        titleText.setText(title);
        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        recyclerView.setPadding(roomOption ? dp(16) : 0, roomOption ? dp(12) : 0, roomOption ? dp(16) : 0, roomOption ? dp(20) : 0);
        recyclerView.setLayoutManager(roomOption ? new GridLayoutManager(this, 4) : new LinearLayoutManager(this));
        CommonAdapter<OptionItem> adapter = new CommonAdapter<OptionItem>(this,
                roomOption ? R.layout.item_add_house_room_option : R.layout.item_add_house_unit_option, options) {
            @Override
            public void convert(ViewHolder h, final OptionItem t) {
                h.setText(R.id.add_house_option_name_tv, t.name);
                h.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        callback.onSelected(t);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

        // The list height follows its content within 300–360dp, and for rooms count becomes grid
        // rows. At density 1, 10 rooms → ceil(10/4)=3 rows → 32+3·55=197dp → raised to 300dp. 7
        // units → 7·60=420dp → capped at 360dp.
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        int count = options.size();
        if (roomOption) {
            count = (int) Math.ceil(count / 4f);
        }
        int itemHeight = dp(roomOption ? 55 : 60);
        int titleHeight = roomOption ? dp(32) : 0;
        int minHeight = dp(300);
        int maxHeight = dp(360);
        int dialogHeight = Math.min(Math.max(titleHeight + count * itemHeight, minHeight), maxHeight);
        layoutParams.height = dialogHeight;
        recyclerView.setLayoutParams(layoutParams);
        dialog.setContentView(contentView);
        dialog.show();

        // Anchors the sheet to the bottom edge at full width.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Rounds to the nearest pixel, e.g. 16dp at density 2.75 → 44+0.5 → 44.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A rejected edit that kept a building name but lost its id resolves the id first. That path
     * calls submitHouse again with buildingId set, so this branch is not taken twice.
     */
    private void submitHouse() {
        if (editRejected && TextUtils.isEmpty(buildingId) && !TextUtils.isEmpty(initialBuildingName)) {
            resolveRejectedBuildingAndSubmit();
            return;
        }
        if (TextUtils.isEmpty(buildingId) || TextUtils.isEmpty(roomId)) {
            toast("请选择楼栋和房号");
            return;
        }
        // isInputEmpty also treats the unchanged prompt text as empty.
        if (isInputEmpty(nameTv) || isInputEmpty(phoneTv)) {
            toast("请完善申请人信息");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("communityConfigId", communityId);
        params.put("buildingId", buildingId);
        params.put("roomId", roomId);
        params.put("applyIdentity", identity);
        params.put("applyName", nameTv.getText().toString().trim());
        params.put("applyPhone", phoneTv.getText().toString().trim());
        // The draft is stored before the request is sent, so it is kept whatever the server
        // answers.
        saveApplicationDraft();
        OkHttpUtils.getInstance().doPost("https://write.server.example/xtwl_write_interface/cmd/",
                "writeProperty", "addMyPropertyHouse", params, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(() -> toast("提交失败"));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String body = response.body() == null ? "" : response.body().string();
                        ResultBean parsed;
                        try {
                            parsed = JSON.parseObject(body, ResultBean.class);
                        } catch (Exception e) {
                            parsed = null;
                        }
                        // Copied into effectively final locals because parsed is reassigned and
                        // the lambda cannot capture it.
                        ResultBean resultBean = parsed;
                        // Success means resultcode "0". Otherwise the server's resultdesc is
                        // toasted, or the generic failure text if the body did not parse. Only
                        // success closes the screen.
                        boolean success = resultBean != null && "0".equals(resultBean.getResultcode());
                        runOnUiThread(() -> {
                            toast(success ? "提交成功" : resultBean == null ? "提交失败" : resultBean.getResultdesc());
                            if (success) {
                                finish();
                            }
                        });
                    }
                });
    }

    /**
     * Snapshots the form for MyPropertyHouseDraftStore. The names come from the row labels with
     * the chevron removed, and propertyId reuses the room id.
     */
    private void saveApplicationDraft() {
        MyPropertyHouseItem item = new MyPropertyHouseItem();
        item.propertyId = roomId;
        item.roomId = roomId;
        item.communityConfigId = communityId;
        item.communityName = cleanSelection(communityTv.getText().toString());
        item.buildingId = buildingId;
        item.buildingName = cleanSelection(unitTv.getText().toString());
        item.roomNo = cleanSelection(roomTv.getText().toString());
        item.authIdentity = identity;
        item.applyName = nameTv.getText().toString().trim();
        item.applyPhone = phoneTv.getText().toString().trim();
        MyPropertyHouseDraftStore.save(this, item);
    }

    /**
     * e.g. "B2 〉" → "B2", and null → "".
     */
    private String cleanSelection(String value) {
        return value == null ? "" : value.replace("〉", "").trim();
    }

    /**
     * Fetches the community's buildings and matches initialBuildingName against their ids and
     * names via MyPropertyHouseParser. An empty result asks the user to pick again; a match
     * resubmits. Does nothing while another option request is loading.
     */
    private void resolveRejectedBuildingAndSubmit() {
        if (TextUtils.isEmpty(communityId)) {
            toast("原小区信息不完整，请重新选择小区");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("communityConfigId", communityId);
        params.put("page", "1");
        params.put("size", "100");
        requestOptions("queryAppPropertyBuildingList", params, "暂无楼栋", new OptionCallback() {
            @Override
            public void onLoaded(List<OptionItem> options) {
                List<String> ids = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (OptionItem option : options) {
                    ids.add(option.id);
                    names.add(option.name);
                }
                buildingId = MyPropertyHouseParser.findMatchingOptionId(initialBuildingName, ids, names);
                if (TextUtils.isEmpty(buildingId)) {
                    toast("未匹配到原楼栋，请重新选择楼栋单元");
                    return;
                }
                submitHouse();
            }
        });
    }

    /**
     * True when the text is blank after trimming or still equals "请输入".
     */
    private boolean isInputEmpty(TextView textView) {
        String text = textView.getText().toString().trim();
        return TextUtils.isEmpty(text) || "请输入".equals(text);
    }

    /**
     * A missing key or a literal "null" in any case becomes ""; other values are trimmed.
     */
    private String value(JSONObject item, String key) {
        String value = item.getString(key);
        return value == null || "null".equalsIgnoreCase(value) ? "" : value.trim();
    }

    /**
     * Same normalisation as value, applied to bundle strings.
     */
    private String safeValue(String value) {
        return value == null || "null".equalsIgnoreCase(value) ? "" : value.trim();
    }

    /**
     * Returns the first non-empty argument in order, or "" if there is none.
     */
    private String firstNotEmpty(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    @Override
    public int getLayout() {
        return R.layout.act_add_house;
    }

    /**
     * Continuation for a non-empty option list, invoked on the UI thread by finishOptions.
     */
    private interface OptionCallback {
        void onLoaded(List<OptionItem> options);
    }

    /**
     * Continuation for the item the user tapped, called after the dialog is dismissed.
     */
    private interface OptionSelectCallback {
        void onSelected(OptionItem option);
    }

    /**
     * Immutable id/name pair used for both buildings and rooms.
     */
    private static class OptionItem {
        final String id;
        final String name;

        OptionItem(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
