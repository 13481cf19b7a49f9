/*
 * Shows one parking-space application, chosen by an id passed in the launch bundle, by posting
 * that id to a remote read endpoint and filling a fixed set of text views from the parsed result.
 * initParms picks the id, doBusiness starts the request, and the OkHttp callback runs off the main
 * thread. That callback hands a parsed item to bindDetail, or any failure to showEmpty, and both
 * touch views only on the UI thread. errorLayout wraps the scroll view and switches between
 * loading, success and empty states; every failure path, including a missing id, ends in its empty
 * state.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.PropertyParkingApplyItem;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertyParkingParser;
import com.norsalia.users.ui.DefineErrorLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MyParkingApplyDetailAct extends BaseActivity {

    public static final String EXTRA_APPLY_ID = "extra_apply_id";

    ImageView backIv;
    TextView titleTv;
    TextView statusTv;
    TextView statusDescTv;
    TextView communityTv;
    TextView parkingTv;
    TextView priceTv;
    TextView roomTv;
    TextView nameTv;
    TextView phoneTv;
    TextView identityTv;
    TextView rentDurationTv;
    TextView startDateTv;
    TextView applyTimeTv;
    TextView remarkTv;
    ScrollView contentSv;
    DefineErrorLayout errorLayout;

    /**
     * Kept non-null because initParms stores only through value(), so an empty string means no id
     * was supplied.
     */
    private String applyId = "";

    @Override
    public int getLayout() {
        return R.layout.act_my_parking_apply_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        // The id is read from EXTRA_APPLY_ID first and, when that is absent or empty, from the
        // "sketch_id" key. With no bundle, or neither key set, applyId stays empty and queryDetail
        // later shows the empty state without a request.
        if (parms != null) {
            applyId = value(parms.getString(EXTRA_APPLY_ID));
            if (TextUtils.isEmpty(applyId)) {
                applyId = value(parms.getString("sketch_id"));
            }
        }
    }

    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        titleTv.setText("申请详情");
        backIv.setOnClickListener(this);
        // bindView links the error layout to the scroll view whose display it switches between
        // states.
        errorLayout.bindView(contentSv);
        errorLayout.hideEmptyButton();
        errorLayout.setEmptyTextView("暂无数据");
    }

    @Override
    public void doBusiness(Context mContext) {
        queryDetail();
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }

    private void queryDetail() {
        // With no id there is nothing to query, so the empty state is shown at once and no network
        // call is made.
        if (TextUtils.isEmpty(applyId)) {
            showEmpty();
            return;
        }
        errorLayout.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("id", applyId);
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "readProperty",
                "queryMyPropertyParkingApplyDetail", params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        showEmpty();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A non-2xx status is treated like a failure, and the body is not parsed.
                        if (!response.isSuccessful()) {
                            showEmpty();
                            return;
                        }
                        // The body is read and parsed on the callback thread so that only the view
                        // updates run on the UI thread; a null body becomes an empty string for
                        // the parser.
                        String responseString = response.body() == null ? "" : response.body().string();
                        final PropertyParkingApplyItem item = PropertyParkingParser.parseApplyDetail(responseString);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null result from the parser ends in the empty state rather
                                // than in a screen of dashes.
                                if (item == null) {
                                    showEmpty();
                                    return;
                                }
                                bindDetail(item);
                            }
                        });
                    }
                });
    }

    private void bindDetail(PropertyParkingApplyItem item) {
        errorLayout.showSuccess();
        // Falls back to a fixed accepted label when the server sends no status name; the
        // description line below is picked from the raw status code instead.
        statusTv.setText(TextUtils.isEmpty(item.statusName) ? "已受理" : item.statusName);
        statusDescTv.setText(statusDesc(item.status));
        communityTv.setText(emptyToLine(item.communityName));
        parkingTv.setText(emptyToLine(item.parkingTitle));
        priceTv.setText(emptyToLine(item.priceText));
        roomTv.setText(emptyToLine(item.applyRoomNo));
        nameTv.setText(emptyToLine(item.applyName));
        phoneTv.setText(emptyToLine(item.applyPhone));
        identityTv.setText(emptyToLine(identityName(item)));
        // A duration of "6" shows as "6" followed by the month unit; an empty or null duration
        // shows "-" without the unit.
        rentDurationTv.setText(TextUtils.isEmpty(item.rentDuration) ? "-" : item.rentDuration + "个月");
        startDateTv.setText(emptyToLine(item.startRentDate));
        applyTimeTv.setText(emptyToLine(item.applyTime));
        remarkTv.setText("申请备注：" + emptyToLine(item.remark));
    }

    /**
     * Statuses "3" and "2" each get their own message; any other value, including "1", null or an
     * unknown code, gets the received-and-waiting message.
     */
    private String statusDesc(String status) {
        if ("3".equals(status)) {
            return "该车位申请已取消";
        }
        if ("2".equals(status)) {
            return "物业中心已受理你的申请，采取线下的方式联系你";
        }
        return "物业中心已收到你的申请，请耐心等待处理";
    }

    /**
     * A non-empty identity name from the server wins. Otherwise the codes "1", "2" and "3" map to
     * fixed labels, and anything else returns an empty string, which emptyToLine then shows as
     * "-".
     */
    private String identityName(PropertyParkingApplyItem item) {
        if (!TextUtils.isEmpty(item.applyIdentityName)) {
            return item.applyIdentityName;
        }
        if ("1".equals(item.applyIdentity)) {
            return "业主";
        }
        if ("2".equals(item.applyIdentity)) {
            return "租户";
        }
        if ("3".equals(item.applyIdentity)) {
            return "家属";
        }
        return "";
    }

    /**
     * Both null and "" become "-", so every field shows a placeholder instead of a blank.
     */
    private String emptyToLine(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    private String value(String value) {
        return value == null ? "" : value;
    }

    /**
     * Posts to the UI thread because it is called both from the main thread and from OkHttp
     * callback threads.
     */
    private void showEmpty() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                errorLayout.showEmpty();
            }
        });
    }
}
