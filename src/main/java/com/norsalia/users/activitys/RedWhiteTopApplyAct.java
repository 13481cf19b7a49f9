/*
 * Shows one RedWhite post and lets the user pay to pin it to the top of its channel. Once the
 * screen starts, it requests the top-placement setting (price and days) and the post detail
 * without waiting on either; any detail failure binds RedWhiteMockData.createDetail() instead. The
 * submit button opens a bottom pay dialog only when both a post with an id and a setting are held.
 * Without a setting it reloads the setting and reopens the dialog when it arrives. Confirming
 * posts a top order, and a ready order goes to PropertyDirectPayController, whose success callback
 * opens PropertyPaySuccessAct.
 */
package com.norsalia.users.activitys;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.RedWhitePostBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertyBusinessOrderParser;
import com.norsalia.users.tools.PropertyDirectPayController;
import com.norsalia.users.tools.RedWhiteSettingParser;
import com.norsalia.users.tools.Tools;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class RedWhiteTopApplyAct extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.lin_title)
    View titleBar;
    @BindView(R.id.red_white_top_app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.red_white_top_cover_iv)
    ImageView coverIv;
    @BindView(R.id.red_white_top_badge_iv)
    ImageView badgeIv;
    @BindView(R.id.red_white_top_type_tv)
    TextView typeTv;
    @BindView(R.id.red_white_top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.red_white_top_avatar_tv)
    TextView avatarTv;
    @BindView(R.id.red_white_top_author_tv)
    TextView authorTv;
    @BindView(R.id.red_white_top_date_tv)
    TextView dateTv;
    @BindView(R.id.red_white_top_meta_address_tv)
    TextView metaAddressTv;
    @BindView(R.id.red_white_top_view_count_tv)
    TextView viewCountTv;
    @BindView(R.id.red_white_top_content_tv)
    TextView topContentTv;
    @BindView(R.id.red_white_top_address_tv)
    TextView addressTv;
    @BindView(R.id.red_white_top_activity_date_tv)
    TextView activityDateTv;
    @BindView(R.id.red_white_top_favorite_count_tv)
    TextView favoriteCountTv;
    @BindView(R.id.red_white_top_submit_tv)
    LinearLayout submitTv;

    /**
     * Post currently shown. Only bindBean sets it, and showPayDialog and applyTop read its id.
     */
    private RedWhitePostBean bean;
    /**
     * Price and duration from the setting request. It is null until a response parses, and becomes
     * null again when a later reload fails to parse.
     */
    private RedWhiteSettingParser.Setting topSetting;
    private String eventId;
    /**
     * Last state drawn by updateTitleBar, so repeated scroll offsets in the same state do no work.
     */
    private boolean titleBarCollapsed;
    /**
     * Created on the first payment, reused for later ones, and released in onDestroy.
     */
    private PropertyDirectPayController directPayController;

    @Override
    public void initView(View view) {
        setTransBar(false);
        titleTv.setText("置顶申请");
        backIv.setOnClickListener(this);
        submitTv.setOnClickListener(this);
        updateTitleBar(false);
        // The bar counts as collapsed once scrolled by its full range. With a range of 300 px, an
        // offset of -300 gives 300 ≥ 300 and collapses it; -299 stays expanded.
        appBarLayout.addOnOffsetChangedListener((appBarLayout1, verticalOffset) ->
                updateTitleBar(Math.abs(verticalOffset) >= appBarLayout1.getTotalScrollRange()));
    }

    @Override
    public void initParms(Bundle parms) {
        eventId = getIntent().getStringExtra("extra_event_id");
    }

    @Override
    public void doBusiness(Context mContext) {
        // The setting is preloaded with the dialog flag off, so a failure here stays silent and
        // the submit tap retries it.
        queryTopSetting(false);
        queryDetail();
    }

    @Override
    public int getLayout() {
        return R.layout.act_red_white_top_apply;
    }

    private void updateTitleBar(boolean collapsed) {
        // Skips only when the state matches and a background has already been applied. The
        // background check makes the first call from initView draw, even though false equals the
        // field's default.
        if (titleBarCollapsed == collapsed && titleBar.getBackground() != null) {
            return;
        }
        titleBarCollapsed = collapsed;
        titleBar.setBackgroundColor(collapsed ? Color.WHITE : Color.TRANSPARENT);
        backIv.setImageResource(collapsed ? R.drawable.ic_back : R.drawable.ic_back_white);
        // Resource id 0 removes the round back-button background when the bar is white.
        backIv.setBackgroundResource(collapsed ? 0 : R.drawable.shape_red_white_detail_back_bg);
        titleTv.setVisibility(collapsed ? View.VISIBLE : View.INVISIBLE);
        titleTv.setTextColor(Color.parseColor(collapsed ? "#333333" : "#FFFFFF"));
        setTransBar(collapsed);
    }

    private void bindBean(RedWhitePostBean item) {
        bean = item;
        Tools.loadImg(mContext, item.coverPicUrl, coverIv);
        badgeIv.setVisibility(View.VISIBLE);
        // eventType "2" selects the gray tag; any other value, null included, selects the red one.
        typeTv.setText(RedWhiteMockData.first(item.eventTypeName, "红事"));
        typeTv.setBackgroundResource("2".equals(item.eventType)
                ? R.drawable.shape_red_white_mine_gray_tag_bg
                : R.drawable.shape_red_white_mine_red_tag_bg);
        topTitleTv.setText(item.title);
        // The avatar shows only the first character of the publisher text.
        avatarTv.setText(RedWhiteMockData.first(item.publisher, "张").substring(0, 1));
        authorTv.setText(RedWhiteMockData.first(item.publisher, "张伟家"));
        // dateOnly trims a date-time to its date part; see that method.
        dateTv.setText(dateOnly(item.activityDate));
        metaAddressTv.setText(RedWhiteMockData.first(item.activityAddress, ""));
        viewCountTv.setText(RedWhiteMockData.first(item.viewCount, "0"));
        topContentTv.setText(item.content);
        addressTv.setText(RedWhiteMockData.first(item.activityAddress, "暂无活动地点"));
        activityDateTv.setText("活动日期：" + dateOnly(item.activityDate));
        favoriteCountTv.setText(RedWhiteMockData.first(item.favoriteCount, "0"));
    }

    private void queryDetail() {
        // Without an event id no request is made, and mock detail is bound at once.
        if (TextUtils.isEmpty(eventId)) {
            bindBean(RedWhiteMockData.createDetail());
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", eventId);
        OkHttpUtils.getInstance().doPost("https://read.service.example/read_interface/cmd/", "readProperty",
                "queryAppPropertyRedWhiteDetail", params, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(() -> bindBean(RedWhiteMockData.createDetail()));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Non-2xx or bodiless responses fall back to mock detail, the same as
                        // network failures do.
                        if (!response.isSuccessful() || response.body() == null) {
                            runOnUiThread(() -> bindBean(RedWhiteMockData.createDetail()));
                            return;
                        }
                        // The body is read on the OkHttp callback thread; only parsing and binding
                        // move to the UI thread.
                        String result = response.body().string();
                        runOnUiThread(() -> applyDetailResult(result));
                    }
                });
    }

    /**
     * Binds the server post only when the JSON parses, resultcode is the string "0", and the
     * result converts to a bean with a non-empty id. Every other path, including a thrown parse
     * error, binds mock detail.
     */
    private void applyDetailResult(String result) {
        try {
            JSONObject json = JSON.parseObject(result);
            if (json == null || !"0".equals(json.getString("resultcode"))) {
                bindBean(RedWhiteMockData.createDetail());
                return;
            }
            RedWhitePostBean item = RedWhiteMockData.fromJson(json.getJSONObject("result"));
            if (item == null || TextUtils.isEmpty(item.id)) {
                bindBean(RedWhiteMockData.createDetail());
                return;
            }
            bindBean(item);
        } catch (Exception e) {
            bindBean(RedWhiteMockData.createDetail());
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                this.finish();
                break;
            case R.id.red_white_top_submit_tv:
                showPayDialog();
                break;
            default:
                break;
        }
    }

    private void showPayDialog() {
        // A post without an id cannot be ordered, because applyTop sends bean.id as eventId.
        if (bean == null || TextUtils.isEmpty(bean.id)) {
            toast("详情数据尚未加载");
            return;
        }
        // Without a setting the dialog is deferred. queryTopSetting(true) calls this method again
        // once a setting parses, or toasts on failure.
        if (topSetting == null) {
            queryTopSetting(true);
            return;
        }
        Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(R.layout.dialog_red_white_pay);
        String amount = topSetting.displayPrice();
        // A one-element array lets the click lambdas change the chosen way. "2" goes with the row
        // red_white_pay_wechat_ll, which starts selected, and "1" goes with
        // red_white_pay_alipay_ll.
        final String[] payWay = {"2"};
        TextView noticeTv = dialog.findViewById(R.id.red_white_pay_notice_tv);
        TextView typeTv = dialog.findViewById(R.id.red_white_pay_type_tv);
        TextView durationTv = dialog.findViewById(R.id.red_white_pay_duration_tv);
        TextView feeTv = dialog.findViewById(R.id.red_white_pay_fee_tv);
        TextView confirmTv = dialog.findViewById(R.id.red_white_pay_confirm_tv);
        LinearLayout wechatLl = dialog.findViewById(R.id.red_white_pay_wechat_ll);
        LinearLayout alipayLl = dialog.findViewById(R.id.red_white_pay_alipay_ll);
        noticeTv.setText("排在频道最前方，有效期" + topSetting.topDays + "天");
        typeTv.setText(RedWhiteMockData.first(bean.eventTypeName, "红事") + "置顶");
        durationTv.setText(topSetting.topDays + "天");
        feeTv.setText("¥" + amount);
        confirmTv.setText("确认支付 ¥" + amount);
        wechatLl.setSelected(true);
        alipayLl.setSelected(false);
        wechatLl.setOnClickListener(v -> {
            payWay[0] = "2";
            wechatLl.setSelected(true);
            alipayLl.setSelected(false);
        });
        alipayLl.setOnClickListener(v -> {
            payWay[0] = "1";
            wechatLl.setSelected(false);
            alipayLl.setSelected(true);
        });
        // Anchors the sheet to the bottom at full width and content height. A null window keeps
        // the dialog style's defaults.
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
        dialog.findViewById(R.id.red_white_pay_cancel_tv).setOnClickListener(v -> dialog.dismiss());
        // Dismisses the dialog first, then sends the order with the way picked at tap time.
        confirmTv.setOnClickListener(v -> {
            dialog.dismiss();
            applyTop(payWay[0]);
        });
        dialog.show();
    }

    private void queryTopSetting(boolean showDialogAfterLoad) {
        OkHttpUtils.getInstance().doPost("https://read.service.example/read_interface/cmd/", "readProperty",
                "queryAppPropertyRedWhiteSetting", new HashMap<>(), new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Only a load started by the submit tap reports failure; the startup
                        // preload fails quietly.
                        if (showDialogAfterLoad) {
                            runOnUiThread(() -> toast("置顶配置加载失败，请稍后重试"));
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A failed status or missing body is parsed as an empty string, and a null
                        // parse result is treated below as a load failure.
                        String result = response.isSuccessful() && response.body() != null
                                ? response.body().string() : "";
                        final RedWhiteSettingParser.Setting setting = RedWhiteSettingParser.parse(result);
                        runOnUiThread(() -> {
                            // topSetting is replaced even with null, so a failed reload clears a
                            // stale setting; a screen already finishing shows nothing.
                            topSetting = setting;
                            if (!showDialogAfterLoad || isFinishing()) {
                                return;
                            }
                            if (topSetting == null) {
                                toast("置顶配置加载失败，请稍后重试");
                            } else {
                                showPayDialog();
                            }
                        });
                    }
                });
    }

    private void applyTop(String payWay) {
        // Both callbacks clear the loading state before showing anything else.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("eventId", bean.id);
        params.put("payWay", payWay);
        OkHttpUtils.getInstance().doPost("https://write.service.example/write_interface/cmd/", "writeProperty",
                "topAppMyPropertyRedWhite", params, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(() -> {
                            hideLoading();
                            toast("置顶失败，请检查网络");
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is parsed regardless of HTTP status, so the parser's result
                        // alone decides success.
                        String result = response.body() == null ? "" : response.body().string();
                        final PropertyBusinessOrderParser.Result parsed = PropertyBusinessOrderParser.parse(result);
                        runOnUiThread(() -> {
                            hideLoading();
                            if (!parsed.isReadyForPayment()) {
                                // The fallback text passed to errorMessage depends on
                                // parsed.success: an accepted order without usable payment data
                                // gets one message, an outright failure the other.
                                toast(parsed.errorMessage(parsed.success ? "置顶申请成功，但支付订单信息不完整" : "置顶失败"));
                                return;
                            }
                            startTopPayment(parsed.orderId, payWay, bean.id);
                        });
                    }
                });
    }

    private void startTopPayment(String orderId, String payWay, String businessDetailId) {
        if (directPayController == null) {
            // The controller calls back with the cashier business type, order id and detail id,
            // and these are forwarded as extras to PropertyPaySuccessAct.
            directPayController = new PropertyDirectPayController(this,
                    (cashierBusinessType, payOrderId, payBusinessDetailId) -> {
                        Bundle data = new Bundle();
                        data.putString("propertyCashierBusinessType", cashierBusinessType);
                        data.putString("orderId", payOrderId);
                        data.putString("propertyBusinessDetailId", payBusinessDetailId);
                        startActivity(PropertyPaySuccessAct.class, data);
                    });
        }
        // Maps the dialog's way to the controller's code. "1" becomes 2, and "2" (or any other
        // value) becomes 1, so the two numberings are swapped.
        directPayController.start("red_white_top", orderId,
                "1".equals(payWay) ? 2 : 1, businessDetailId);
    }

    /**
     * Keeps the first 10 characters of a longer value, so a 19-character date-time becomes its
     * 10-character date. Shorter values pass through unchanged, and null or empty gives an empty
     * string.
     */
    private String dateOnly(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        return date.length() > 10 ? date.substring(0, 10) : date;
    }

    @Override
    protected void onDestroy() {
        // The controller exists only if a payment was started on this screen.
        if (directPayController != null) {
            directPayController.release();
        }
        super.onDestroy();
    }
}
