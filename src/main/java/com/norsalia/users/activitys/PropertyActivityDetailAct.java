/*
 * Shows one property activity's details and lets the user sign up for it, cancel a sign-up or call
 * its contact number. initParms reads the ID, title and cover from the extras, initView shows the
 * title and cover at once, and doBusiness calls queryDetail. The OkHttp callback in queryDetail
 * parses the response on its own thread and passes the item to bindDetail on the UI thread. The
 * activity field holds the last bound item and stays null until a load succeeds, which is why the
 * click paths check it. A successful cancel runs queryDetail again, so the buttons and quota are
 * redrawn from fresh server data.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.beans.PropertyActivityItem;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.NoticeDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PropertyActivityDetailAct extends BaseActivity {

    /**
     * These extra keys are read in initParms and reused when openSignPage hands the activity to
     * the sign-up screen.
     */
    public static final String EXTRA_ACTIVITY_ID = "activity_id";
    public static final String EXTRA_ACTIVITY_TITLE = "activity_title";
    public static final String EXTRA_ACTIVITY_COVER = "activity_cover";

    @BindView(R.id.activity_detail_back_iv)
    ImageView backIv;
    @BindView(R.id.activity_detail_title_tv)
    TextView titleTv;
    @BindView(R.id.activity_detail_cover_iv)
    ImageView coverIv;
    @BindView(R.id.activity_detail_place_tv)
    TextView placeTv;
    @BindView(R.id.activity_detail_time_tv)
    TextView timeTv;
    @BindView(R.id.activity_detail_organizer_tv)
    TextView organizerTv;
    @BindView(R.id.activity_detail_phone_tv)
    TextView phoneTv;
    @BindView(R.id.activity_detail_quota_tv)
    TextView quotaTv;
    @BindView(R.id.activity_detail_percent_tv)
    TextView percentTv;
    @BindView(R.id.activity_detail_progress)
    ProgressBar quotaProgress;
    @BindView(R.id.activity_detail_content_tv)
    TextView contentTv;
    @BindView(R.id.activity_detail_phone_iv)
    ImageView phoneIv;
    @BindView(R.id.activity_sign_tv)
    TextView signTv;
    @BindView(R.id.activity_cancel_tv)
    TextView cancelTv;

    private String activityId = "";
    private String initialTitle = "";
    private String initialCover = "";
    private PropertyActivityItem activity;

    @Override
    public void initParms(Bundle parms) {
        // With no bundle every field keeps its empty default; value() turns missing strings into
        // "", so the later isEmpty checks never see null. "sketch_id" is read only when the
        // activity ID extra is missing or empty.
        if (parms != null) {
            activityId = value(parms.getString(EXTRA_ACTIVITY_ID));
            if (TextUtils.isEmpty(activityId)) {
                activityId = value(parms.getString("sketch_id"));
            }
            initialTitle = value(parms.getString(EXTRA_ACTIVITY_TITLE));
            initialCover = value(parms.getString(EXTRA_ACTIVITY_COVER));
        }
    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        backIv.setOnClickListener(this);
        signTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        phoneTv.setOnClickListener(this);
        phoneIv.setOnClickListener(this);
        // The title passed in is shown until the detail arrives; bindDetail later overwrites it
        // with the server's title.
        titleTv.setText(TextUtils.isEmpty(initialTitle) ? "活动详情" : initialTitle);
        if (!TextUtils.isEmpty(initialCover)) {
            Tools.loadImg(this, initialCover, coverIv);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        queryDetail();
    }

    private void queryDetail() {
        // Without an ID no request is sent and only a toast is shown, so the screen keeps its
        // placeholder content.
        if (TextUtils.isEmpty(activityId)) {
            toast("缺少活动ID");
            return;
        }
        Map<String, String> values = new HashMap<>();
        values.put("id", activityId);
        values.put("communityConfigId", CommunityGlobal.getCurrentCommunityId());
        OkHttpUtils.getInstance().doPost("https://read.example/xtwl_read_interface/cmd/",
                "readProperty",
                "queryAppPropertyActivityDetail",
                values,
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        showLoadFail();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A non-success HTTP status is reported as a load failure; the body is
                        // read and parsed on the callback thread, and only the view update is
                        // posted to the UI thread.
                        if (!response.isSuccessful()) {
                            showLoadFail();
                            return;
                        }
                        String responseValue = response.body() == null ? "" : response.body().string();
                        PropertyActivityItem item = parseDetail(responseValue);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (item == null) {
                                    toast("暂无活动详情");
                                } else {
                                    bindDetail(item);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Returns an item only when the JSON parses and resultcode is "0". Any other code, or any
     * exception while parsing, gives null, which the caller shows as an empty-detail toast.
     */
    private PropertyActivityItem parseDetail(String responseValue) {
        try {
            JSONObject root = JSON.parseObject(responseValue);
            if (root != null && "0".equals(root.getString("resultcode"))) {
                return PropertyActivityItem.parseDetail(root);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private void bindDetail(PropertyActivityItem item) {
        activity = item;
        // Keeps the ID from the extras when the server omits one, so the sign-up page and the
        // cancel request still receive an ID.
        if (TextUtils.isEmpty(activity.activityId)) {
            activity.activityId = activityId;
        }
        titleTv.setText(activity.title);
        placeTv.setText(TextUtils.isEmpty(activity.place) ? "暂无地点" : activity.place);
        timeTv.setText(TextUtils.isEmpty(activity.displayTime()) ? "暂无时间" : activity.displayTime());
        organizerTv.setText(TextUtils.isEmpty(activity.organizerName) ? "暂无物业中心" : activity.organizerName);
        phoneTv.setText(TextUtils.isEmpty(activity.contactPhone) ? "暂无联系电话" : activity.contactPhone);

        // number() turns missing, unparsable or negative values into 0. When remaining is not sent
        // it is derived from the limit, e.g. limit 50 and 12 signed gives 38 left, and the bar
        // shows the remaining share, round(38 * 100 / 50) = 76%. A limit of 0 always shows 0%.
        int limit = number(activity.peopleLimit);
        int remaining = number(activity.remainingCount);
        if (TextUtils.isEmpty(activity.remainingCount)) {
            remaining = Math.max(0, limit - number(activity.signedCount));
        }
        int percent = limit <= 0 ? 0 : Math.max(0, Math.min(100, Math.round(remaining * 100f / limit)));
        quotaTv.setText("剩余名额：" + remaining + "/" + limit);
        percentTv.setText(percent + "%");
        quotaProgress.setProgress(percent);
        // The content may hold a literal backslash followed by n, which is turned into a real line
        // break before it is displayed.
        contentTv.setText(TextUtils.isEmpty(activity.content) ? "暂无活动说明" : activity.content.replace("\\n", "\n"));

        if (!TextUtils.isEmpty(activity.coverUrl)) {
            Tools.loadImg(this, activity.coverUrl, coverIv);
        } else {
            coverIv.setImageResource(R.drawable.list_default_img);
        }

        // Cancel is offered only when the user is signed up and the item allows cancelling. The
        // sign button's alpha is kept at full, so only the grey background shows that it is
        // disabled.
        cancelTv.setVisibility(activity.isSigned() && activity.canCancel() ? View.VISIBLE : View.GONE);
        boolean enabled = activity.canSignUp();
        signTv.setText(signActionText(activity));
        signTv.setEnabled(enabled);
        signTv.setAlpha(1.0f);
        signTv.setBackgroundResource(enabled ? R.drawable.shape_vote_submit_bg : R.drawable.shape_round4_cccccc_bg);
    }

    private void openSignPage() {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(PropertyActivityDetailAct.this, PropertyActivitySignAct.class);
        intent.putExtra(EXTRA_ACTIVITY_ID, activity.activityId);
        intent.putExtra(EXTRA_ACTIVITY_TITLE, activity.title);
        // The reward points are passed under a key with no public constant, which the sign-up
        // screen must read by the same literal.
        intent.putExtra("reward_point", activity.rewardPoint);
        startActivity(intent);
    }

    private void confirmCancel() {
        showNoticeDialog("取消报名",
                "确定取消该活动报名吗？",
                new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
                        cancelSign();
                    }

                    @Override
                    public void cancelBtn() {
                    }
                });
    }

    private void cancelSign() {
        if (activity == null) {
            return;
        }
        Map<String, String> values = new HashMap<>();
        // The sign ID is sent only when the detail carried one; the activity ID is always sent.
        values.put("activityId", activity.activityId);
        if (!TextUtils.isEmpty(activity.signId)) {
            values.put("signId", activity.signId);
        }
        OkHttpUtils.getInstance().doPost("https://write.example/xtwl_write_interface/cmd/",
                "writeProperty",
                "cancelAppPropertyActivitySign",
                values,
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                toast("取消失败，请稍后重试");
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The HTTP status is not checked here; success depends only on isSuccess
                        // finding resultcode "0" in the body, and an unreadable body counts as
                        // failure.
                        String responseValue = response.body() == null ? "" : response.body().string();
                        boolean success = isSuccess(responseValue);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                toast(success ? "取消成功" : "取消失败，请稍后重试");
                                if (success) {
                                    // Reloading the detail after a cancel is what hides the cancel
                                    // button and re-enables sign-up, since nothing in the bound
                                    // item is changed locally.
                                    queryDetail();
                                }
                            }
                        });
                    }
                });
    }

    private boolean isSuccess(String responseValue) {
        try {
            JSONObject root = JSON.parseObject(responseValue);
            return root != null && "0".equals(root.getString("resultcode"));
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Runs the toast on the UI thread because it is called from OkHttp callback threads.
     */
    private void showLoadFail() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast("加载失败，请稍后重试");
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.act_property_activity_detail;
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.activity_detail_back_iv) {
            finish();
        } else if (v.getId() == R.id.activity_sign_tv) {
            // Sign-up is checked against canSignUp again here, so a click does nothing before the
            // detail loads or when sign-up is closed.
            if (activity != null && activity.canSignUp()) {
                openSignPage();
            }
        } else if (v.getId() == R.id.activity_cancel_tv) {
            confirmCancel();
        } else if (v.getId() == R.id.activity_detail_phone_tv || v.getId() == R.id.activity_detail_phone_iv) {
            if (activity == null || TextUtils.isEmpty(activity.contactPhone)) {
                toast("暂无联系电话");
                return;
            }
            Tools.callPhone(PropertyActivityDetailAct.this, activity.contactPhone);
        }
    }

    private int number(String value) {
        try {
            // Examples: "12" gives 12, "-3" is clamped to 0, and null or "abc" throws and gives 0.
            return Math.max(0, Integer.parseInt(value));
        } catch (Exception ignored) {
            return 0;
        }
    }

    private String signActionText(PropertyActivityItem item) {
        // Checks run in a fixed order: signed up first, then ended, cancelled or delisted status
        // names, then already started, and last an open or full quota. A signed-up user therefore
        // sees the signed label even after the activity ends. contains is called on statusName, so
        // it is expected to be non-null.
        if (item.isSigned()) {
            return "已报名";
        }
        if (item.isEnded() || item.statusName.contains("取消") || item.statusName.contains("下架")) {
            return "已结束";
        }
        if (item.hasStarted()) {
            return "活动已开始，无法报名";
        }
        return item.canSignUp() ? "立即报名" : "名额已满";
    }

    private String value(String text) {
        return text == null ? "" : text;
    }
}
