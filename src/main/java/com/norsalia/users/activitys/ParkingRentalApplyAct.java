/*
 * Lets a user apply to rent one parking space and posts the filled form to a server. The parking
 * id, title, price, community id and rent type arrive as Bundle extras through initParms. initView
 * routes clicks to widgetClick and preselects the owner identity, and doBusiness fills the summary
 * views and any missing community id. The server's reply comes back through an asynchronous
 * callback and is shown by showSubmitResult, which closes the screen only on success.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertyParkingRentFormatter;
import com.norsalia.users.tools.Tools;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ParkingRentalApplyAct extends BaseActivity {

    public static final String EXTRA_PARKING_ID = "extra_parking_id";
    public static final String EXTRA_PARKING_TITLE = "extra_parking_title";
    public static final String EXTRA_PARKING_PRICE = "extra_parking_price";
    public static final String EXTRA_COMMUNITY_ID = "extra_community_id";
    public static final String EXTRA_RENT_TYPE = "extra_rent_type";

    ImageView backIv;
    TextView titleTv;
    TextView communityTv;
    TextView parkingTv;
    TextView priceTv;
    TextView ownerTv;
    TextView familyTv;
    TextView tenantTv;
    EditText nameEt;
    EditText phoneEt;
    EditText roomEt;
    EditText durationEt;
    TextView durationUnitTv;
    EditText startDateEt;
    EditText remarkEt;
    TextView submitTv;

    private String parkingId = "";
    private String parkingTitle = "";
    private String parkingPrice = "";
    private String communityId = "";
    /**
     * rentType starts as "1", but a non-null Bundle overwrites it, and if that Bundle lacks the
     * extra the field becomes an empty string rather than keeping this default.
     */
    private String rentType = "1";
    /**
     * Holds the code sent as applyIdentity; updateIdentity keeps it in step with whichever
     * identity view is selected.
     */
    private String identity = "1";

    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            parkingId = value(parms.getString(EXTRA_PARKING_ID));
            parkingTitle = value(parms.getString(EXTRA_PARKING_TITLE));
            parkingPrice = value(parms.getString(EXTRA_PARKING_PRICE));
            communityId = value(parms.getString(EXTRA_COMMUNITY_ID));
            rentType = value(parms.getString(EXTRA_RENT_TYPE));
        }
    }

    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        setTransBar(true);
        titleTv.setText("申请租赁");
        backIv.setOnClickListener(this);
        ownerTv.setOnClickListener(this);
        familyTv.setOnClickListener(this);
        tenantTv.setOnClickListener(this);
        startDateEt.setOnClickListener(this);
        submitTv.setOnClickListener(this);
        // Preselecting the owner view makes the visible selection match identity's starting value
        // of "1".
        updateIdentity(R.id.parking_apply_owner_tv);
    }

    @Override
    public void doBusiness(Context mContext) {
        // An empty community id from the extras is replaced by the current global community, which
        // submitApply later requires to be non-empty.
        if (TextUtils.isEmpty(communityId)) {
            communityId = CommunityGlobal.getCurrentCommunityId();
        }
        communityTv.setText(TextUtils.isEmpty(CommunityGlobal.getCurrentCommunityName()) ? "天空花园" : CommunityGlobal.getCurrentCommunityName());
        parkingTv.setText(TextUtils.isEmpty(parkingTitle) ? "停车位" : parkingTitle);
        // A missing price falls back to a fixed amount before it is formatted together with the
        // rent type.
        priceTv.setText(PropertyParkingRentFormatter.price(TextUtils.isEmpty(parkingPrice) ? "300" : parkingPrice, rentType));
        durationUnitTv.setText(PropertyParkingRentFormatter.durationUnit(rentType));
    }

    @Override
    public int getLayout() {
        return R.layout.act_parking_rental_apply;
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.parking_apply_owner_tv || v.getId() == R.id.parking_apply_family_tv || v.getId() == R.id.parking_apply_tenant_tv) {
            updateIdentity(v.getId());
        } else if (v.getId() == R.id.parking_apply_start_date_et) {
            showStartDatePicker();
        } else if (v.getId() == R.id.parking_apply_submit_tv) {
            submitApply();
        }
    }

    private void showStartDatePicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        // The picker opens on today and accepts only dates from now up to five years ahead.
        maxDate.add(Calendar.YEAR, 5);
        // Only the year, month and day wheels are enabled. The chosen date is written into
        // startDateEt, and submitApply sends that text as startRentDate.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startDateEt.setText(Tools.getDateFormatText(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("选择起租日期")
                .setContentSize(18)
                .setTitleSize(16)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setDate(startDate)
                .setRangDate(minDate, maxDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();
    }

    /**
     * Selects only the view whose id matches. The code is "1" for owner, "2" for tenant and "3"
     * for any other id, which is how the family view gets "3".
     */
    private void updateIdentity(int id) {
        ownerTv.setSelected(id == R.id.parking_apply_owner_tv);
        familyTv.setSelected(id == R.id.parking_apply_family_tv);
        tenantTv.setSelected(id == R.id.parking_apply_tenant_tv);
        if (id == R.id.parking_apply_owner_tv) {
            identity = "1";
        } else if (id == R.id.parking_apply_tenant_tv) {
            identity = "2";
        } else {
            identity = "3";
        }
    }

    /**
     * Checks run in order, and the first failure shows its toast and returns without sending
     * anything. Trimmed, whitespace-only input counts as empty, and remark is the only form field
     * allowed to be blank.
     */
    private void submitApply() {
        if (TextUtils.isEmpty(parkingId)) {
            toast("停车位不存在");
            return;
        }
        if (TextUtils.isEmpty(communityId)) {
            toast("请先选择所在小区");
            return;
        }
        if (isEmpty(nameEt) || isEmpty(phoneEt) || isEmpty(roomEt) || isEmpty(durationEt) || isEmpty(startDateEt)) {
            toast("请完善申请信息");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("communityConfigId", communityId);
        params.put("parkingId", parkingId);
        params.put("applyIdentity", identity);
        params.put("applyName", text(nameEt));
        params.put("applyPhone", text(phoneEt));
        params.put("applyRoomNo", text(roomEt));
        params.put("rentDuration", text(durationEt));
        params.put("startRentDate", text(startDateEt));
        params.put("remark", text(remarkEt));
        // The request is asynchronous, so this method returns before any result arrives, and the
        // outcome reaches the user only through showSubmitResult.
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "writeProperty", "addAppPropertyParkingApply", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showSubmitResult(false, "提交失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any unsuccessful HTTP status is treated as a failure without reading the body.
                if (!response.isSuccessful()) {
                    showSubmitResult(false, "提交失败，请稍后重试");
                    return;
                }
                String json = response.body() == null ? "" : response.body().string();
                ResultBean result = null;
                // Parse errors are swallowed and leave result null, which then counts as a
                // failure.
                try {
                    result = JSON.parseObject(json, ResultBean.class);
                } catch (Exception ignored) {
                }
                // Only a result code of "0" counts as success. For example, a reply with
                // resultcode "2" and a non-empty resultdesc shows that description, while one with
                // an empty description shows the generic failure text.
                boolean success = result != null && "0".equals(result.getResultcode());
                String message = success ? "提交成功" : "提交失败，请稍后重试";
                if (!success && result != null && !TextUtils.isEmpty(result.getResultdesc())) {
                    message = result.getResultdesc();
                }
                showSubmitResult(success, message);
            }
        });
    }

    /**
     * Runs on the UI thread because toast and finish touch the activity, whatever thread the
     * network callback uses. On failure the screen stays open so the user can correct the form and
     * submit again.
     */
    private void showSubmitResult(boolean success, String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast(message);
                if (success) {
                    finish();
                }
            }
        });
    }

    private boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(text(editText));
    }

    /**
     * Trims surrounding whitespace, so sent values carry none and isEmpty treats "  " as empty.
     */
    private String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Turns a missing Bundle string into an empty string, so the later TextUtils.isEmpty checks
     * and params.put calls get non-null values.
     */
    private String value(String value) {
        return value == null ? "" : value;
    }
}
