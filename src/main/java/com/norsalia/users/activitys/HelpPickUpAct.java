/*
 * Lets a user order parcels picked up from one or more stations and brought to a chosen address at
 * a booked time, then hands the order to the property cashier screen for payment. queryInfo loads
 * the service settings (stations, addresses, fee, point rules, booking slots) off the UI thread,
 * and showInfo stores them in info; until then every choosing or submitting click is refused. Each
 * added station becomes a row whose code field drives updateFee, which recomputes parcel count,
 * fee, usable points and amount due. submit checks the picks and sends the stations with their
 * codes. showSubmitResult then opens the cashier or reports the error.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.beans.PickupStationBean;
import com.norsalia.users.beans.PropertyPickupInfo;
import com.norsalia.users.beans.SheetItemBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertyBusinessOrderParser;
import com.norsalia.users.tools.PropertyFeePointRule;
import com.norsalia.users.tools.PropertyPickupInfoParser;
import com.norsalia.users.ui.ActionSheetDialog;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 帮取快递下单：选驿站并填取件码、收件地址、上门时间和备注，按件数计费，可用积分抵扣；
 * 下单成功后进物业收银台支付。
 */
public class HelpPickUpAct extends BaseActivity {

    ImageView ivBack;
    TextView titleTv;
    TextView tvServiceCommentCount;
    LinearLayout helpPickCodeContainer;
    TextView helpPickAddStationTv;
    LinearLayout helpPickAddressLl;
    TextView helpPickAddressTv;
    TextView helpPickAddressDetailTv;
    TextView helpPickAuthStatusTv;
    TextView helpPickFeeCountTv;
    TextView helpPickFeeAmountTv;
    TextView helpPickPointRuleTv;
    TextView helpPickPointAmountTv;
    TextView helpPickTotalFeeTv;
    LinearLayout helpPickTimeLl;
    TextView helpPickTimeTv;
    EditText helpPickRemarkEt;
    LinearLayout helpPickQuickRemarkContainer;
    TextView helpPickSubmitTipsTv;
    TextView helpPickSubmitTv;

    /**
     * Service settings from the last successful load; null until then, so widgetClick and
     * updateFee test it before use.
     */
    private PropertyPickupInfo info;
    /**
     * Stations the user picked, each with the pickup codes typed for it.
     */
    private final List<PickupStationBean> chosenStations = new ArrayList<>();
    /**
     * Runs parallel to chosenStations: index i holds the code field of station i. Both lists are
     * therefore added to and removed from together, in addStationRow and in the delete click.
     */
    private final List<EditText> codeEditTexts = new ArrayList<>();
    private PropertyPickupInfo.Address address;
    private PropertyPickupInfo.ReserveDate reserveDate;
    private String reservePeriod;
    /**
     * Points to spend; recomputed by updateFee and sent as usePointNum.
     */
    private long usePoints;
    /**
     * Amount due after points, kept as text; the cashier gets it when the order reply carries no
     * amount.
     */
    private String payAmount = "0.00";
    /**
     * Set when the user leaves to add an address, so that onRestart reloads the settings and picks
     * up the new address list.
     */
    private boolean reloadOnReturn;

    @Override
    public int getLayout() {
        return R.layout.act_help_pick_up;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        titleTv.setText("帮取快递");
        ivBack.setOnClickListener(this);
        tvServiceCommentCount.setOnClickListener(this);
        helpPickAddStationTv.setOnClickListener(this);
        helpPickAddressLl.setOnClickListener(this);
        helpPickTimeLl.setOnClickListener(this);
        helpPickSubmitTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        queryInfo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Cleared before reloading, so later returns from other screens don't reload again.
        if (reloadOnReturn) {
            reloadOnReturn = false;
            queryInfo();
        }
    }

    @Override
    public void widgetClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvServiceCommentCount) {
            startActivity(PickupEvaluateListAct.class);
        } else if (info == null) {
            // Nothing can be chosen before the service settings have loaded.
            toast("数据加载中，请稍后");
        } else if (id == R.id.help_pick_add_station_tv) {
            chooseStation();
        } else if (id == R.id.help_pick_address_ll) {
            chooseAddress();
        } else if (id == R.id.help_pick_time_ll) {
            chooseDate();
        } else if (id == R.id.help_pick_submit_tv) {
            submit();
        }
    }

    private void queryInfo() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        // The community id is sent only when one is set.
        if (!TextUtils.isEmpty(CommunityGlobal.getCurrentCommunityId())) {
            params.put("communityConfigId", CommunityGlobal.getCurrentCommunityId());
        }
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "readProperty", "queryAppPropertyPickupInfo", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showInfo(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A failed HTTP status or a missing body is handled like a network failure,
                // through showInfo(null).
                String body = response.isSuccessful() && response.body() != null ? response.body().string() : null;
                showInfo(body == null ? null : PropertyPickupInfoParser.parse(body));
            }
        });
    }

    private void showInfo(final PropertyPickupInfo result) {
        // OkHttp calls back off the main thread, so all view work is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                // The screen may have closed while loading; loading is still hidden, but the views
                // are then left alone.
                if (isFinishing()) {
                    return;
                }
                if (result == null) {
                    toast("帮取快递信息加载失败");
                    return;
                }
                info = result;
                // An empty count shows as "0".
                tvServiceCommentCount.setText((TextUtils.isEmpty(info.evaluateCount) ? "0" : info.evaluateCount) + "条评价");
                // authStatus "1" shows as certified, with the identity in brackets when one is
                // given; any other value shows as not certified.
                helpPickAuthStatusTv.setText("1".equals(info.authStatus)
                        ? "已认证" + (TextUtils.isEmpty(info.authIdentity) ? "" : "（" + info.authIdentity + "）")
                        : "未认证");
                helpPickPointRuleTv.setText(info.exchangeRule);
                helpPickSubmitTipsTv.setText(info.submitTips);
                // Reset so that a reload picks again: the first address with isDefault "1", else
                // the first in the list, else none.
                address = null;
                for (PropertyPickupInfo.Address a : info.addressList) {
                    if ("1".equals(a.isDefault)) {
                        address = a;
                        break;
                    }
                }
                if (address == null && !info.addressList.isEmpty()) {
                    address = info.addressList.get(0);
                }
                bindAddress();
                bindQuickRemarks();
                // Recalculates with the freshly loaded fee and point settings for any stations
                // already added.
                updateFee();
            }
        });
    }

    private void bindAddress() {
        if (address == null) {
            helpPickAddressTv.setText("请选择收件地址");
            helpPickAddressDetailTv.setText("");
            return;
        }
        // Shows the masked phone when the server gives one, otherwise the plain phone.
        helpPickAddressTv.setText(address.consignee + "  " + (TextUtils.isEmpty(address.hidePhone) ? address.phone : address.hidePhone));
        helpPickAddressDetailTv.setText(TextUtils.isEmpty(address.fullAddress) ? address.detailAddress : address.fullAddress);
    }

    private void bindQuickRemarks() {
        // Cleared first so a reload doesn't duplicate the chips.
        helpPickQuickRemarkContainer.removeAllViews();
        for (final String remark : info.quickRemarkList) {
            TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.item_help_pick_quick_remark, helpPickQuickRemarkContainer, false);
            tv.setText(remark);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String current = helpPickRemarkEt.getText().toString();
                    // A tapped chip is appended after a space and the cursor moves to the end;
                    // e.g. text "a" plus chip "b" gives "a b".
                    helpPickRemarkEt.setText(TextUtils.isEmpty(current) ? remark : current + " " + remark);
                    helpPickRemarkEt.setSelection(helpPickRemarkEt.getText().length());
                }
            });
            helpPickQuickRemarkContainer.addView(tv);
        }
    }

    private void chooseStation() {
        final List<PickupStationBean> candidates = new ArrayList<>();
        // Only stations not yet added are offered, so each stationId appears at most once in
        // chosenStations.
        for (PickupStationBean station : info.stationList) {
            if (!isChosen(station.stationId)) {
                candidates.add(station);
            }
        }
        if (candidates.isEmpty()) {
            // Tells a community with no stations apart from one whose stations have all been
            // added.
            toast(info.stationList.isEmpty() ? "当前小区暂无可代取的驿站" : "驿站已全部添加");
            return;
        }
        List<SheetItemBean> items = new ArrayList<>();
        for (PickupStationBean station : candidates) {
            items.add(new SheetItemBean(station.stationName));
        }
        showActionSheet("选择驿站", new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Sheet items are numbered from 1.
                if (which < 1 || which > candidates.size()) {
                    return;
                }
                // The sheet numbers its items from 1, so item 1 is candidates.get(0).
                PickupStationBean picked = candidates.get(which - 1);
                // A fresh bean built from id, name and address; collectCodes later fills its
                // codes.
                addStationRow(new PickupStationBean(picked.stationId, picked.stationName, picked.address));
            }
        }, items);
    }

    private boolean isChosen(String stationId) {
        for (PickupStationBean station : chosenStations) {
            // TextUtils.equals treats two nulls as equal.
            if (TextUtils.equals(station.stationId, stationId)) {
                return true;
            }
        }
        return false;
    }

    private void addStationRow(final PickupStationBean station) {
        // The station goes in here and its code field at the end; updateFee runs only after both
        // lists hold the new row, keeping the index pairing that collectCodes relies on.
        chosenStations.add(station);
        final View row = LayoutInflater.from(this).inflate(R.layout.item_help_pick_station, helpPickCodeContainer, false);
        TextView nameTv = (TextView) row.findViewById(R.id.help_pick_station_name_tv);
        final EditText codeEt = (EditText) row.findViewById(R.id.help_pick_station_code_et);
        TextView deleteTv = (TextView) row.findViewById(R.id.help_pick_station_delete_tv);
        nameTv.setText(station.stationName);
        codeEt.setHint("取件码，多个用空格分开");
        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit recounts the parcels and refreshes the fee lines.
                updateFee();
            }
        });
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at click time, because deleting earlier rows shifts it;
                // the same index is removed from both lists.
                int index = chosenStations.indexOf(station);
                if (index >= 0) {
                    chosenStations.remove(index);
                    codeEditTexts.remove(index);
                }
                helpPickCodeContainer.removeView(row);
                updateFee();
            }
        });
        codeEditTexts.add(codeEt);
        helpPickCodeContainer.addView(row);
        updateFee();
    }

    /**
     * Copies the typed codes into each chosen station and returns how many parcels that makes.
     */
    private int collectCodes() {
        int count = 0;
        for (int i = 0; i < chosenStations.size(); i++) {
            PickupStationBean station = chosenStations.get(i);
            // Codes are rebuilt from the text on each call, so edited or deleted codes never
            // linger.
            station.codes.clear();
            // Splits on runs of whitespace, ASCII commas or full-width commas; e.g. "A1 B2,,C3"
            // gives A1, B2 and C3, a count of 3. Empty pieces, such as from an empty field, are
            // skipped.
            for (String code : codeEditTexts.get(i).getText().toString().trim().split("[\\s,，]+")) {
                if (!TextUtils.isEmpty(code)) {
                    station.codes.add(new PickupStationBean.PickupCodeBean(code));
                }
            }
            count += station.codes.size();
        }
        return count;
    }

    /**
     * Fee = parcels x per-parcel fee; points cover at most the share the service allows.
     */
    private void updateFee() {
        // Before the settings load there is no fee to apply, and collectCodes does not run either.
        if (info == null) {
            return;
        }
        int count = collectCodes();
        BigDecimal fee;
        try {
            // A missing or unparsable fee counts as 0, so the total shows 0.00 instead of failing.
            fee = new BigDecimal(TextUtils.isEmpty(info.deliveryFee) ? "0" : info.deliveryFee);
        } catch (NumberFormatException e) {
            fee = BigDecimal.ZERO;
        }
        // e.g. fee "2.5" and 3 parcels: 7.5, rounded half-up to two places, gives "7.50".
        String total = fee.multiply(new BigDecimal(count)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        // The deduction and the payable amount below both derive from this one point count, so the
        // three figures shown agree.
        usePoints = PropertyFeePointRule.maxUsablePoints(info.pointBalance, info.pointPerYuan, info.pointPayMaxPercent, total);
        String deduct = PropertyFeePointRule.deductAmount(String.valueOf(usePoints), info.pointPerYuan);
        payAmount = PropertyFeePointRule.payableAmount(total, String.valueOf(usePoints), info.pointPerYuan);
        helpPickFeeCountTv.setText(count + "件");
        helpPickFeeAmountTv.setText("¥" + total);
        // When no points are used, the deduction line shows ¥0.00.
        helpPickPointAmountTv.setText(usePoints > 0 ? "-¥" + deduct + "（" + usePoints + "积分）" : "¥0.00");
        helpPickTotalFeeTv.setText("¥" + payAmount);
    }

    private void chooseAddress() {
        // With no address the user is sent to add one, and the reload flag makes onRestart fetch
        // the new list.
        if (info.addressList.isEmpty()) {
            toast("请先添加收货地址");
            reloadOnReturn = true;
            startActivity(AddAddressAct.class);
            return;
        }
        List<SheetItemBean> items = new ArrayList<>();
        for (PropertyPickupInfo.Address a : info.addressList) {
            items.add(new SheetItemBean(a.consignee + " " + (TextUtils.isEmpty(a.fullAddress) ? a.detailAddress : a.fullAddress)));
        }
        showActionSheet("选择收件地址", new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Sheet numbers start at 1; a number out of range is ignored and the current
                // address kept.
                if (which >= 1 && which <= info.addressList.size()) {
                    address = info.addressList.get(which - 1);
                    bindAddress();
                }
            }
        }, items);
    }

    private void chooseDate() {
        // Booking needs both a date and a period, so either list being empty blocks it.
        if (info.reserveDateList.isEmpty() || info.reservePeriodList.isEmpty()) {
            toast("暂无可预约的时间");
            return;
        }
        List<SheetItemBean> items = new ArrayList<>();
        for (PropertyPickupInfo.ReserveDate date : info.reserveDateList) {
            items.add(new SheetItemBean(TextUtils.isEmpty(date.dateText) ? date.date : date.dateText));
        }
        showActionSheet("选择日期", new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                if (which >= 1 && which <= info.reserveDateList.size()) {
                    // Picking a date only opens the period sheet; nothing is stored until a period
                    // is picked as well.
                    choosePeriod(info.reserveDateList.get(which - 1));
                }
            }
        }, items);
    }

    private void choosePeriod(final PropertyPickupInfo.ReserveDate date) {
        List<SheetItemBean> items = new ArrayList<>();
        for (String period : info.reservePeriodList) {
            items.add(new SheetItemBean(period));
        }
        showActionSheet("选择时间段", new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                if (which >= 1 && which <= info.reservePeriodList.size()) {
                    // Date and period are stored together, so the pair always comes from one
                    // complete pick.
                    reserveDate = date;
                    reservePeriod = info.reservePeriodList.get(which - 1);
                    helpPickTimeTv.setText((TextUtils.isEmpty(date.dateText) ? date.date : date.dateText) + " " + reservePeriod);
                }
            }
        }, items);
    }

    private void submit() {
        // Codes are collected first, so both the count check and the station list sent below
        // reflect the current text.
        int count = collectCodes();
        if (chosenStations.isEmpty()) {
            toast("请添加驿站");
            return;
        }
        if (count == 0) {
            toast("请填写取件码");
            return;
        }
        if (address == null) {
            toast("请选择收件地址");
            return;
        }
        if (reserveDate == null || TextUtils.isEmpty(reservePeriod)) {
            toast("请选择上门时间");
            return;
        }
        JSONArray stations = new JSONArray();
        for (PickupStationBean station : chosenStations) {
            // Stations with no codes are left out of the request; the count check has already
            // ensured at least one has codes.
            if (station.codes.isEmpty()) {
                continue;
            }
            JSONObject item = new JSONObject();
            item.put("stationId", station.stationId);
            JSONArray codes = new JSONArray();
            for (PickupStationBean.PickupCodeBean code : station.codes) {
                codes.add(code.code);
            }
            item.put("pickupCodes", codes);
            stations.add(item);
        }
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(CommunityGlobal.getCurrentCommunityId())) {
            params.put("communityConfigId", CommunityGlobal.getCurrentCommunityId());
        }
        // All stations go as one JSON string, e.g. [{"stationId":"7","pickupCodes":["A1","B2"]}].
        params.put("stationList", stations.toJSONString());
        params.put("addressId", address.id);
        params.put("reserveDate", reserveDate.date);
        params.put("reservePeriod", reservePeriod);
        params.put("remark", helpPickRemarkEt.getText().toString().trim());
        // This is the value from the last updateFee, which runs on every code change.
        params.put("usePointNum", String.valueOf(usePoints));
        showLoading();
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "writeProperty", "addAppPropertyPickupOrder", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showSubmitResult(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Unlike queryInfo, a non-success status still reaches the parser, and its result
                // decides what the user sees.
                showSubmitResult(PropertyBusinessOrderParser.parse(response.body() == null ? "" : response.body().string()));
            }
        });
    }

    private void showSubmitResult(final PropertyBusinessOrderParser.Result result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                // A null result is reported as a network failure. A reply that isn't ready for
                // payment shows result.errorMessage, with a default text passed in.
                if (result == null) {
                    toast("提交失败，请检查网络");
                    return;
                }
                if (!result.isReadyForPayment()) {
                    toast(result.errorMessage("提交失败"));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orderId", result.orderId);
                bundle.putString("orderCode", result.orderCode);
                bundle.putString("propertyCashierBusinessType", "property_pickup");
                // The server's amount is preferred; the locally computed payAmount is used only
                // when the reply carries none.
                bundle.putString("totalAmount", TextUtils.isEmpty(result.amount) ? payAmount : result.amount);
                bundle.putString("orderTitle", "帮取快递");
                startActivity(PropertyCashierAct.class, bundle);
                // The form closes once the cashier opens, so going back from payment doesn't
                // return to an already submitted form.
                finish();
            }
        });
    }
}
