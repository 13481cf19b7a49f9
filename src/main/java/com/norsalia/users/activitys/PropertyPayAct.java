/*
 * Shows a single property-fee bill, lets the user choose points to deduct, and submits it as a pay
 * order that opens the cashier screen. doBusiness loads the bill either by id or from the
 * pending-bill list, and every network callback posts back to the UI thread before touching fields
 * or views. postPendingResult stores currentItem and binds it, then starts the point-config and
 * reward-rule queries, whose results re-render the detail rows and the total. The point dialog
 * writes selectedPointUseNum, and createFeePayOrder reads it together with currentItem, so a bill
 * must be bound before either one does anything.
 */
package com.norsalia.users.activitys;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.beans.PropertyOrderItem;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.MyPropertyHouseParser;
import com.norsalia.users.tools.OrderPointAvailability;
import com.norsalia.users.tools.PropertyFeePointRule;
import com.norsalia.users.tools.PropertyPendingFeeBillSelector;
import com.norsalia.users.tools.PropertyPointParser;
import com.norsalia.users.tools.Tools;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 物业缴费明细页。
 * 页面展示房产信息、费用名称、应缴金额、提示说明，并根据规则计算积分抵扣与合计。
 */
public class PropertyPayAct extends BaseActivity {

    /**
     * Command name for the point exchange config, which supplies the balance, the points-per-yuan
     * rate and the maximum deduction percent.
     */
    private static final String QUERY_POINT_EXCHANGE = "queryAppUserPointExchangeData";
    /**
     * A reward task counts as the property-fee task when its taskType equals this value or its
     * name is the property-fee label.
     */
    private static final String PROPERTY_FEE_TASK_TYPE = "14";
    private static final String QUERY_POINT_INFO = "queryAppUserPointInfo";

    @BindView(R.id.back_iv) ImageView backIv;
    @BindView(R.id.title_tv) TextView titleTv;
    @BindView(R.id.property_pay_content_scroll) View contentScroll;
    @BindView(R.id.property_pay_room_tv) TextView roomTv;
    @BindView(R.id.property_pay_identity_tv) TextView identityTv;
    @BindView(R.id.property_pay_fee_detail_ll) LinearLayout detailLl;
    @BindView(R.id.property_pay_amount_tv) TextView amountTv;
    @BindView(R.id.property_pay_coupon_tv) TextView couponTv;
    @BindView(R.id.property_pay_remark_tv) TextView remarkTv;
    @BindView(R.id.property_pay_notice_section) View noticeSection;
    @BindView(R.id.property_pay_notice_ll) LinearLayout noticeLl;
    @BindView(R.id.property_pay_bottom_layout) View bottomLayout;
    @BindView(R.id.property_pay_total_tv) TextView totalTv;
    @BindView(R.id.property_pay_point_tv) TextView pointTv;
    @BindView(R.id.property_pay_confirm_tv) TextView confirmTv;
    @BindView(R.id.property_pay_empty_tv) TextView emptyTv;

    /**
     * Trimmed, non-empty notice image URLs, rebuilt on every renderNotices call; click handlers
     * pass a copy of this list to the viewer.
     */
    private final ArrayList<String> noticeUrls = new ArrayList<>();
    /**
     * The launch fields below default to "" and never hold null, because initParms passes each one
     * through value().
     */
    private String orderId = "";
    private String roomId = "";
    private String communityConfigId = "";
    private String orderTitle = "";
    /**
     * Point settings are kept as the raw strings from the server. bindBill fills them from the
     * bill, and the exchange config query overwrites them.
     */
    private String pointBalance = "";
    private String pointPerYuan = "";
    private String pointPayMaxPercent = "";
    /**
     * Set only in postPendingResult; stays null until a bill has loaded, and updateTotalAmount and
     * createFeePayOrder treat null as nothing to show or pay.
     */
    private PropertyOrderItem currentItem;
    /**
     * Reward rate used for the expected-points line; if the bill supplies it, queryRewardPointRule
     * skips its request.
     */
    private String rewardPointPerYuan = "";
    /**
     * Fallback for the expected-points line when no reward can be computed from the rate.
     */
    private String billExpectedPoint = "";
    /**
     * Once true, defaultPointUseNum is told the user picked a value, so re-renders keep the user's
     * choice.
     */
    private boolean pointUseManuallyChanged;
    /**
     * True when all three point settings are known, either from the bill fields or from a
     * successful config response.
     */
    private boolean pointConfigLoaded;
    /**
     * Volatile because OkHttp callback threads clear it while the UI thread reads it; it stops a
     * second config request from starting while one is pending.
     */
    private volatile boolean pointConfigRequestInFlight;
    /**
     * Points the user chose to deduct; 0 means no deduction and leaves pointUseNum out of the pay
     * request.
     */
    private long selectedPointUseNum;
    /**
     * Upper bound from PropertyFeePointRule, recomputed on every renderFeeDetails call and used to
     * check the dialog input.
     */
    private long maxUsablePointNum;

    @Override
    public int getLayout() {
        return R.layout.act_property_pay;
    }

    @Override
    public void initParms(Bundle parms) {
        // Without extras, all ids stay "" and doBusiness falls through to the pending-list query.
        if (parms == null) {
            return;
        }
        orderId = value(parms.getString("orderId"));
        roomId = value(parms.getString("roomId"));
        communityConfigId = value(parms.getString("communityConfigId"));
        orderTitle = value(parms.getString("orderTitle"));
    }

    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        titleTv.setText("物业缴费");
        backIv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // With a known bill id the detail is fetched directly; otherwise the bill is picked from
        // the pending list.
        if (!TextUtils.isEmpty(orderId)) {
            queryFeeOrderDetail();
        } else {
            queryPendingFeeBill();
        }
    }

    /**
     * 按传入的账单 id 查询物业费明细。
     */
    private void queryFeeOrderDetail() {
        showLoading();
        // Passing an empty message hides the content, the bottom bar and the empty text while the
        // request runs.
        showEmpty("");

        Map<String, String> params = new HashMap<>();
        params.put("id", orderId);
        OkHttpUtils.getInstance().doPost("https://read.property-app.example/xtwl_read_interface/cmd/", "readProperty",
                "queryAppPropertyFeeOrderDetail", params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        postPendingResult(null, "物业费明细加载失败");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read on the OkHttp thread; views are only touched later, in
                        // postPendingResult.
                        String json = response.body() == null ? "" : response.body().string();
                        PropertyOrderItem item = null;
                        String error = "";
                        try {
                            JSONObject root = JSON.parseObject(json);
                            // Only resultcode "0" counts as success. Another code shows
                            // resultdesc, and a null root leaves error empty, so postPendingResult
                            // shows the generic no-data text.
                            if (root != null && "0".equals(root.getString("resultcode"))) {
                                item = PropertyOrderItem.parseDetail(root, "fee");
                                if (item == null) {
                                    error = "暂无待缴费数据";
                                }
                            } else if (root != null) {
                                error = value(root.getString("resultdesc"));
                            }
                        } catch (Exception e) {
                            // Any parse failure, including from parseDetail, becomes one fixed
                            // message instead of crashing the callback thread.
                            error = "物业费明细解析失败";
                        }
                        postPendingResult(item, error);
                    }
                });
    }

    /**
     * 从物业待缴费账单列表中找到本次要支付的那一笔。
     */
    private void queryPendingFeeBill() {
        showLoading();
        showEmpty("");

        Map<String, String> params = new HashMap<>();
        // Only the first page of up to 50 pending bills is requested and searched.
        params.put("page", "1");
        params.put("size", "50");
        // If no community id was passed in, the current global community is used. Parameters that
        // are empty are left out of the request.
        String communityId = TextUtils.isEmpty(communityConfigId) ? CommunityGlobal.getCurrentCommunityId() : communityConfigId;
        if (!TextUtils.isEmpty(communityId)) {
            params.put("communityConfigId", communityId);
        }
        if (!TextUtils.isEmpty(roomId)) {
            params.put("roomId", roomId);
        }
        OkHttpUtils.getInstance().doPost("https://read.property-app.example/xtwl_read_interface/cmd/", "readProperty",
                "queryAppPropertyPendingFeeBillList", params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        postPendingResult(null, "物业费明细加载失败");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String json = response.body() == null ? "" : response.body().string();
                        PropertyOrderItem item = null;
                        String error = "";
                        try {
                            JSONObject root = JSON.parseObject(json);
                            if (root != null && "0".equals(root.getString("resultcode"))) {
                                // The selector receives both launch ids; on this path orderId is
                                // empty, because doBusiness only comes here when it is.
                                item = PropertyPendingFeeBillSelector.select(PropertyOrderItem.parseList(root, "fee"), orderId, roomId);
                                if (item == null) {
                                    error = "暂无待缴费数据";
                                }
                            } else if (root != null) {
                                error = value(root.getString("resultdesc"));
                            }
                        } catch (Exception e) {
                            error = "物业费明细解析失败";
                        }
                        postPendingResult(item, error);
                    }
                });
    }

    /**
     * 回调主线程展示待缴费账单。
     */
    private void postPendingResult(PropertyOrderItem item, String error) {
        // OkHttp delivers callbacks on background threads, so view and field updates are moved to
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                if (item == null) {
                    showEmpty(TextUtils.isEmpty(error) ? "暂无待缴费数据" : error);
                    return;
                }
                // currentItem must be set before bindBill, because bindBill calls
                // updateTotalAmount, which returns early while currentItem is null.
                currentItem = item;
                bindBill(item);
                // Runs after bindBill: the config response overwrites the point fields read from
                // the bill, and the reward query only runs if bindBill found no rate.
                queryPointDeductionConfig();
                queryRewardPointRule();
                contentScroll.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                emptyTv.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 绑定单张物业账单的明细、积分、备注和图片。
     */
    private void bindBill(PropertyOrderItem item) {
        // A bill without raw JSON is read as an empty object, so every first() lookup below yields
        // "".
        JSONObject raw = item.raw == null ? new JSONObject() : item.raw;
        roomTv.setText(buildRoomTitle(raw, item));
        // Identity is found by trying explicit name fields first, then a numeric code mapped by
        // identityName, and last a network lookup, with a loading placeholder shown meanwhile.
        String identityName = first(raw, "authIdentityName", "identityName", "houseIdentityName", "userIdentityName", "payerIdentityName");
        if (TextUtils.isEmpty(identityName)) {
            identityName = identityName(first(raw, "authIdentity", "identity", "houseIdentity"));
        }
        identityTv.setText(empty(identityName, "身份加载中"));
        if (TextUtils.isEmpty(identityName)) {
            // The room id from the bill wins over the launch roomId; the property id is passed as
            // found, which may be "".
            queryHouseIdentity(empty(first(raw, "roomId", "propertyRoomId", "houseRoomId"), roomId), first(raw, "propertyId", "propertyHouseId", "houseId"));
        }
        amountTv.setText(formatMoney(item.amount, true));
        billExpectedPoint = first(raw, "expectedPoint", "expectedGainPoint", "givePointNum", "rewardPointNum");
        rewardPointPerYuan = first(raw, "pointPerYuanGiveNum");
        String couponText = first(raw, "discountTips", "reduceTips", "couponTips");
        couponTv.setVisibility(TextUtils.isEmpty(couponText) ? View.GONE : View.VISIBLE);
        couponTv.setText(couponText);
        remarkTv.setVisibility(TextUtils.isEmpty(item.remark) ? View.GONE : View.VISIBLE);
        remarkTv.setText(item.remark);
        pointBalance = first(raw, "pointBalance");
        pointPerYuan = first(raw, "pointPerYuan");
        pointPayMaxPercent = first(raw, "pointPayMaxPercent");
        // Each of the three settings must be present in the bill for the deduction dialog to open
        // before the config query returns.
        pointConfigLoaded = !TextUtils.isEmpty(pointBalance) && !TextUtils.isEmpty(pointPerYuan) && !TextUtils.isEmpty(pointPayMaxPercent);
        // The selection is reset before renderFeeDetails, so a newly bound bill gets the rule's
        // default instead of a previous choice.
        selectedPointUseNum = 0L;
        pointUseManuallyChanged = false;
        renderFeeDetails(item, raw);
        updateTotalAmount();
        renderNotices(first(raw, "noticePicUrls"));
    }

    /**
     * 从我的房屋列表中查询该账单房屋的认证身份。
     */
    private void queryHouseIdentity(String targetRoomId, String targetPropertyId) {
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("size", "50");
        String communityId = TextUtils.isEmpty(communityConfigId) ? CommunityGlobal.getCurrentCommunityId() : communityConfigId;
        if (!TextUtils.isEmpty(communityId)) {
            params.put("communityConfigId", communityId);
        }
        OkHttpUtils.getInstance().doPost("https://read.property-app.example/xtwl_read_interface/cmd/", "readProperty",
                "queryMyPropertyHouseList", params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A failed request shows the unauthenticated label, because
                        // showHouseIdentity turns "" into it.
                        showHouseIdentity("");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String json = response.body() == null ? "" : response.body().string();
                        MyPropertyHouseParser.ParseResult result = MyPropertyHouseParser.parseList(json);
                        // A failed parse also gives "", with the same unauthenticated result.
                        String name = result.success ? MyPropertyHouseParser.findIdentityName(result.items, targetRoomId, targetPropertyId) : "";
                        showHouseIdentity(name);
                    }
                });
    }

    /**
     * 展示认证身份，为空时显示未认证。
     */
    private void showHouseIdentity(final String identityName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                identityTv.setText(empty(identityName, "未认证"));
            }
        });
    }

    /**
     * 身份码到文案映射：1 业主、2 租客、3 家属。
     */
    private String identityName(String code) {
        // Maps codes 1, 2 and 3 to owner, tenant and family member; any other code, such as "4",
        // returns "", which leaves bindBill with an empty name.
        if ("1".equals(code)) {
            return "业主";
        }
        if ("2".equals(code)) {
            return "租客";
        }
        if ("3".equals(code)) {
            return "家属";
        }
        return "";
    }

    /**
     * 查询物业费赠予积分规则。
     */
    private void queryRewardPointRule() {
        // A rate taken from the bill wins, so no request is made.
        if (!TextUtils.isEmpty(rewardPointPerYuan)) {
            return;
        }
        OkHttpUtils.getInstance().doPost("https://read.property-app.example/xtwl_read_interface/cmd/", "readProperty",
                QUERY_POINT_INFO, new HashMap<String, String>(), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (!response.isSuccessful() || response.body() == null) {
                            return;
                        }
                        PropertyPointParser.HomeResult result = PropertyPointParser.parseHome(response.body().string());
                        if (!result.success || result.info == null) {
                            return;
                        }
                        // Only the first matching task is used; the return after posting stops the
                        // loop.
                        for (PropertyPointParser.PointTask task : result.info.tasks) {
                            if (!PROPERTY_FEE_TASK_TYPE.equals(task.taskType) && !"物业缴费".equals(task.taskName)) {
                                continue;
                            }
                            // Prefers the per-yuan reward field and falls back to the task's fixed
                            // pointNum when it is empty.
                            final String rate = TextUtils.isEmpty(task.pointPerYuanGiveNum) ? task.pointNum : task.pointPerYuanGiveNum;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    rewardPointPerYuan = rate;
                                    updateTotalAmount();
                                }
                            });
                            return;
                        }
                    }
                });
    }

    /**
     * 查询积分抵扣配置，用于积分弹层换算和最大可用积分。
     */
    private void queryPointDeductionConfig() {
        // Stops duplicate requests, for example when the dialog is tapped again before the first
        // response comes back.
        if (pointConfigRequestInFlight) {
            return;
        }
        pointConfigRequestInFlight = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "1");
        // Only one record is requested; the settings are read from result.info.
        params.put("size", "1");
        OkHttpUtils.getInstance().doPost("https://read.property-app.example/xtwl_read_interface/cmd/", "readProperty",
                QUERY_POINT_EXCHANGE, params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        pointConfigRequestInFlight = false;
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (!response.isSuccessful() || response.body() == null) {
                            // Each early exit clears the in-flight flag, so a later dialog tap can
                            // retry.
                            pointConfigRequestInFlight = false;
                            return;
                        }
                        final PropertyPointParser.ExchangeResult result = PropertyPointParser.parseExchange(response.body().string());
                        if (!result.success || result.info == null) {
                            pointConfigRequestInFlight = false;
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pointConfigRequestInFlight = false;
                                // Missing numbers become "0" rather than "", and pointConfigLoaded
                                // is set even when values were defaulted.
                                pointBalance = defaultNumber(result.info.pointBalance);
                                pointPerYuan = defaultNumber(result.info.pointPerYuan);
                                pointPayMaxPercent = defaultNumber(result.info.pointPayMaxPercent);
                                pointConfigLoaded = true;
                                // The rows are rebuilt so the point row label, maxUsablePointNum
                                // and the default selection use the fresh balance; a manual choice
                                // survives through pointUseManuallyChanged.
                                if (currentItem != null) {
                                    renderFeeDetails(currentItem, currentItem.raw);
                                    updateTotalAmount();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * 渲染费用明细区域。
     * 每条拆分费用独立展示；无拆分时回退为一条物业费；抵扣积分作为费用项之后的一行。
     */
    private void renderFeeDetails(PropertyOrderItem item, JSONObject raw) {
        // Old rows are cleared first, because this method runs again after config loads and after
        // each dialog confirm.
        detailLl.removeAllViews();
        // A bill with no split rows shows one row for the full bill amount.
        if (item.rows.isEmpty()) {
            addFeeDetailRow("物业费", item.amount, false);
        } else {
            for (PropertyOrderItem.Row row : item.rows) {
                addFeeDetailRow(empty(row.name, "费用项目"), row.amount, false);
            }
        }
        // The maximum is based on the whole bill amount, not on single rows.
        maxUsablePointNum = PropertyFeePointRule.maxUsablePoints(pointBalance, pointPerYuan, pointPayMaxPercent, item.amount);
        selectedPointUseNum = PropertyFeePointRule.defaultPointUseNum(pointUseManuallyChanged, selectedPointUseNum, maxUsablePointNum);
        addPointDeductRow();
    }

    /**
     * 添加一个费用明细行（复用 item_property_pay_fee_detail）。
     */
    private View addFeeDetailRow(String name, String amount, boolean isPoint) {
        // Inflated with the parent but not attached, so layout params apply; the row is added
        // explicitly at the end.
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_property_pay_fee_detail, detailLl, false);
        TextView nameTv = itemView.findViewById(R.id.property_pay_fee_name_tv);
        TextView amountView = itemView.findViewById(R.id.property_pay_fee_amount_tv);
        nameTv.setText(name);
        amountView.setText(formatMoney(amount, false));
        // The selected state marks the point row, which lets the row layout style it apart from
        // fee rows.
        amountView.setSelected(isPoint);
        detailLl.addView(itemView);
        return itemView;
    }

    /**
     * 添加"积分抵扣"行，点击弹出积分输入弹层。
     */
    private void addPointDeductRow() {
        // The empty amount is formatted as "￥0" here, and the text set just below replaces it.
        View itemView = addFeeDetailRow("积分抵扣  你有" + pointBalance + "积分可用", "", true);
        TextView nameTv = itemView.findViewById(R.id.property_pay_fee_name_tv);
        nameTv.setTextColor(getResources().getColor(R.color.color_ff314a));
        TextView amountView = itemView.findViewById(R.id.property_pay_fee_amount_tv);
        if (selectedPointUseNum <= 0L) {
            amountView.setText("-0.00");
        } else {
            // The leading "-" is read by formatMoney as a sign: a deduction of "5.00" becomes
            // "-5.00", which is shown as "-￥5".
            amountView.setText(formatMoney("-" + PropertyFeePointRule.deductAmount(String.valueOf(selectedPointUseNum), pointPerYuan), false));
        }
        amountView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_r, 0);
        amountView.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.dp_5));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPointDeductDialog();
            }
        });
    }

    /**
     * 显示积分抵扣底部弹层。
     */
    private void showPointDeductDialog() {
        // A non-empty message means deduction is unavailable; with no bill, the amount is passed
        // as "0".
        String error = OrderPointAvailability.unavailableMessage(pointConfigLoaded, pointBalance, pointPerYuan,
                pointPayMaxPercent, currentItem == null ? "0" : currentItem.amount, maxUsablePointNum);
        if (!TextUtils.isEmpty(error)) {
            // When the config has not loaded yet, a new request starts, so a later tap may
            // succeed.
            if (!pointConfigLoaded) {
                queryPointDeductionConfig();
            }
            toast(error);
            return;
        }
        final Dialog dialog = createBottomDialog(R.layout.dialog_property_point_deduct);
        TextView balanceTv = dialog.findViewById(R.id.property_point_balance_tv);
        final EditText inputEt = dialog.findViewById(R.id.property_point_input_et);
        final TextView ruleTv = dialog.findViewById(R.id.property_point_rule_tv);
        TextView cancelTv = dialog.findViewById(R.id.property_point_cancel_tv);
        TextView confirmTv = dialog.findViewById(R.id.property_point_confirm_tv);
        ImageView closeIv = dialog.findViewById(R.id.property_point_close_iv);

        balanceTv.setText("当前积分：" + pointBalance);
        inputEt.setHint("使用积分（最高可用" + maxUsablePointNum + "）");
        // A previous choice is pre-filled and the cursor moved to its end; with nothing chosen,
        // the hint shows the maximum.
        if (selectedPointUseNum > 0L) {
            inputEt.setText(String.valueOf(selectedPointUseNum));
            inputEt.setSelection(inputEt.length());
        }
        // The rule text is filled once for the initial input and again on every edit.
        updatePointRuleText(ruleTv, inputEt.getText().toString());
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updatePointRuleText(ruleTv, charSequence == null ? "" : charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        View.OnClickListener dismissClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        closeIv.setOnClickListener(dismissClick);
        cancelTv.setOnClickListener(dismissClick);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputEt.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    toast("请输入使用积分");
                    return;
                }
                // Text that is not a whole number, such as "1.5" or "abc", gives -1; a typed
                // negative such as "-3" is also below zero, and both are rejected.
                long pointNum = parsePointUseNum(text);
                if (pointNum < 0L) {
                    toast("请输入正确的积分");
                    return;
                }
                // A value equal to the maximum is allowed. Zero is accepted too, and being marked
                // as manual keeps it from being replaced by the default.
                if (pointNum > maxUsablePointNum) {
                    toast("最多可使用" + maxUsablePointNum + "积分");
                    return;
                }
                selectedPointUseNum = pointNum;
                pointUseManuallyChanged = true;
                dialog.dismiss();
                // The rows are rebuilt so the point row shows the new deduction, then the total
                // follows.
                renderFeeDetails(currentItem, currentItem.raw);
                updateTotalAmount();
            }
        });
        dialog.show();
        inputEt.requestFocus();
        // The soft-input mode is set after show(), keeping the keyboard up and resizing the sheet
        // above it.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * 创建底部弹层。
     */
    private Dialog createBottomDialog(int layoutId) {
        // Builds a sheet pinned to the bottom at full screen width, with height set by its
        // content; touching outside closes it.
        Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(layoutId);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            android.view.WindowManager.LayoutParams params = window.getAttributes();
            params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        return dialog;
    }

    /**
     * 更新积分弹层换算规则。
     */
    private void updatePointRuleText(TextView ruleTv, String input) {
        // Empty input is treated as "0" points. The rate is shown through formatNumber, so
        // "100.00" appears as "100".
        String deductAmount = PropertyFeePointRule.deductAmount(TextUtils.isEmpty(input) ? "0" : input, pointPerYuan);
        ruleTv.setText(formatNumber(pointPerYuan) + "积分=￥1，当前使用积分=￥" + deductAmount);
    }

    /**
     * 根据积分抵扣和赠分规则更新合计。
     */
    private void updateTotalAmount() {
        if (currentItem == null) {
            return;
        }
        // The payable amount is the bill amount after the chosen points are turned into money at
        // pointPerYuan.
        String payAmount = PropertyFeePointRule.payableAmount(currentItem.amount, String.valueOf(selectedPointUseNum), pointPerYuan);
        totalTv.setText("合计：" + formatMoney(payAmount, true));
        // The reward is computed on the amount after deduction. If that gives nothing, the bill's
        // expected points are used, and if both are empty the line is hidden.
        String points = PropertyFeePointRule.expectedRewardPoints(payAmount, rewardPointPerYuan);
        if (TextUtils.isEmpty(points)) {
            points = billExpectedPoint;
        }
        pointTv.setVisibility(TextUtils.isEmpty(points) ? View.GONE : View.VISIBLE);
        pointTv.setText("预计可得积分：" + points);
    }

    /**
     * 解析积分输入；输入非法时返回负数，方便入口校验。
     */
    private long parsePointUseNum(String value) {
        // Long.parseLong accepts only whole numbers, so any invalid text comes back as -1 for the
        // caller to reject.
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return -1L;
        }
    }

    /**
     * 去除数字无意义小数。
     */
    private String formatNumber(String value) {
        try {
            // For example "100.00" becomes "100". Invalid or empty input gives "0", so an unknown
            // rate shows as 0 in the rule text.
            return new BigDecimal(value).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * 渲染温馨提示图片区域。
     * 逗号分隔的图片 URL，调用 PhotoSlideAct 全屏查看。
     */
    private void renderNotices(String rawUrls) {
        noticeUrls.clear();
        noticeLl.removeAllViews();
        if (!TextUtils.isEmpty(rawUrls)) {
            // The URLs are split on commas, and blank pieces are dropped after trimming: "a.jpg,
            // ,b.jpg" gives two URLs.
            String[] urls = rawUrls.split(",");
            for (String url : urls) {
                if (!TextUtils.isEmpty(url.trim())) {
                    noticeUrls.add(url.trim());
                }
            }
        }
        noticeSection.setVisibility(noticeUrls.isEmpty() ? View.GONE : View.VISIBLE);
        for (int i = 0; i < noticeUrls.size(); i++) {
            // The index is kept in a final local so each click opens the viewer at its own image.
            final int position = i;
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_property_pay_notice, noticeLl, false);
            ImageView noticeIv = itemView.findViewById(R.id.property_pay_notice_iv);
            Tools.loadImg(this, noticeUrls.get(i), noticeIv);
            noticeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putStringArrayList("urls", new ArrayList<>(noticeUrls));
                    startActivity(PhotoSlideAct.class, bundle);
                }
            });
            noticeLl.addView(itemView);
        }
    }

    /**
     * 创建物业费支付单，使用账单 id 一次支付一条账单。
     */
    private void createFeePayOrder() {
        // The bill is captured at click time, so the callbacks use that bill even if currentItem
        // changes later.
        final PropertyOrderItem item = currentItem;
        if (item == null || TextUtils.isEmpty(item.id)) {
            toast("收费单信息不完整");
            return;
        }
        showLoading();
        Map<String, Object> body = new HashMap<>();
        // One bill id per order, sent as a list, which is why the object-body post variant is
        // used.
        body.put("billIds", Collections.singletonList(item.id));
        // Points are sent only when positive; a zero deduction leaves the field out.
        if (selectedPointUseNum > 0L) {
            body.put("pointUseNum", String.valueOf(selectedPointUseNum));
        }

        OkHttpUtils.getInstance().doPostWithObject("https://write.property-app.example/xtwl_write_interface/cmd/", "writeProperty",
                "createAppPropertyFeePayOrder", body, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        postCreatePayResult(false, "创建支付单失败", null, item);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String json = response.body() == null ? "" : response.body().string();
                        JSONObject root = null;
                        boolean success = false;
                        String message = "创建支付单失败";
                        // A parse error is ignored, leaving success false and the default message.
                        try {
                            root = JSON.parseObject(json);
                            success = root != null && "0".equals(root.getString("resultcode"));
                            message = root == null ? "创建支付单失败" : value(root.getString("resultdesc"));
                        } catch (Exception e) {
                        }
                        postCreatePayResult(success, message, root, item);
                    }
                });
    }

    /**
     * 创建支付单后在主线程进入统一收银台。
     */
    private void postCreatePayResult(final boolean success, final String message, final JSONObject root, final PropertyOrderItem item) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                if (!success) {
                    toast(TextUtils.isEmpty(message) ? "创建支付单失败" : message);
                    return;
                }
                // Order fields are read from "result" when the response has it, otherwise from the
                // root object.
                JSONObject result = root == null ? null : root.getJSONObject("result");
                JSONObject source = result == null ? root : result;
                String payOrderId = first(source, "payOrderId", "orderId", "id", "mergePayOrderId");
                String payOrderCode = first(source, "payNo", "orderCode", "orderNo", "payOrderNo");
                String totalAmount = first(source, "actualAmount", "totalAmount");

                Bundle bundle = new Bundle();
                // Each cashier field falls back to the bill's own value when the response lacks
                // it: with no pay order id, item.id is sent.
                bundle.putString("orderId", empty(payOrderId, item.id));
                bundle.putString("orderCode", empty(payOrderCode, item.orderNo));
                bundle.putString("propertyCashierBusinessType", "property_fee");
                bundle.putString("totalAmount", empty(totalAmount, item.amount));
                bundle.putString("orderTitle", empty(item.title, orderTitle));
                startActivity(PropertyCashierAct.class, bundle);
            }
        });
    }

    /**
     * 展示空态或错误态。
     */
    private void showEmpty(String message) {
        // Content and bottom bar are always hidden. An empty message also hides the empty text,
        // which is the loading state; any other message shows it.
        contentScroll.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        if (TextUtils.isEmpty(message)) {
            emptyTv.setVisibility(View.GONE);
            return;
        }
        emptyTv.setText(message);
        emptyTv.setVisibility(View.VISIBLE);
    }

    /**
     * 构造房屋标题：小区名 · 楼栋房号。
     */
    private String buildRoomTitle(JSONObject raw, PropertyOrderItem item) {
        String community = first(raw, "communityName", "propertyName");
        // Building and room number are joined with no separator: "1栋" and "101" give "1栋101".
        String room = first(raw, "buildingName", "buildingUnitName") + first(raw, "roomNo", "houseNo");
        if (TextUtils.isEmpty(room)) {
            room = item.roomName;
        }
        // The community is added as a prefix only when room does not already contain it. For
        // example "A小区" and "1栋101" give "A小区 · 1栋101"; otherwise the bill title is used, then the
        // room, then a placeholder.
        if (!TextUtils.isEmpty(community) && !TextUtils.isEmpty(room) && !room.contains(community)) {
            return community + " · " + room;
        }
        return empty(item.title, empty(room, "物业收费单"));
    }

    /**
     * 格式化金额。
     * withDecimal=true 时固定两位小数，否则去掉多余的零。
     */
    private String formatMoney(String value, boolean withDecimal) {
        // Empty input shows zero money, with or without decimals.
        if (TextUtils.isEmpty(value)) {
            return withDecimal ? "￥0.00" : "￥0";
        }
        // Both currency signs are removed, and the sign is recorded before every "-" is stripped.
        // For example "¥-12.5" with decimals gives "-￥12.50".
        String cleaned = value.replace("￥", "").replace("¥", "").trim();
        boolean negative = cleaned.startsWith("-");
        cleaned = cleaned.replace("-", "").replace("〉", "").trim();
        // Text that is not numeric is kept as cleaned, without rounding, and still gets the
        // currency prefix.
        try {
            BigDecimal amount = new BigDecimal(cleaned);
            if (withDecimal) {
                cleaned = amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
            } else {
                cleaned = amount.stripTrailingZeros().toPlainString();
            }
        } catch (Exception e) {
        }
        // A "〉" marker in the input is removed before parsing and added back as a trailing " 〉".
        return (negative ? "-￥" : "￥") + cleaned + (value.contains("〉") ? " 〉" : "");
    }

    /**
     * 取第一个非空字段。
     */
    private String first(JSONObject raw, String... keys) {
        // Keys are tried in order and the first value that is neither empty nor the literal "null"
        // wins; with a null object the result is "".
        if (raw == null) {
            return "";
        }
        for (String key : keys) {
            String result = value(raw.getString(key));
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
        }
        return "";
    }

    /**
     * 过滤空值文本。
     */
    private String value(String value) {
        // Treats the literal text "null", in any case, the same as a missing value.
        return TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value) ? "" : value;
    }

    /**
     * 将空数字统一换成 0。
     */
    private String defaultNumber(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    /**
     * 空字符串兜底。
     */
    private String empty(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    @Override
    public void widgetClick(View v) {
        // Receives the clicks registered in initView; the confirm button starts creating the pay
        // order.
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.property_pay_confirm_tv) {
            createFeePayOrder();
        }
    }

}
