/*
 * Shows one red/white event loaded by the id in the launching intent, and lets the user comment,
 * reply, favorite and pay to pin it. After doBusiness calls queryDetail, the response is posted to
 * the UI thread, parsed by applyDetailResult and bound by bindDetail, which stores detailBean.
 * Every user action first checks detailBean, and a successful comment or favorite reruns
 * queryDetail to refresh the counts. Pinning runs from openTopApply through showPayDialog (loading
 * topSetting on first use) and applyTop to startTopPayment, which hands the order to
 * PropertyDirectPayController. Scrolling the app bar restyles the title bar.
 */
package com.norsalia.users.activitys;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.RedWhitePostBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertyBusinessOrderParser;
import com.norsalia.users.tools.PropertyDirectPayController;
import com.norsalia.users.tools.RedWhiteActionParams;
import com.norsalia.users.tools.RedWhiteSettingParser;
import com.norsalia.users.tools.RedWhiteTopStatus;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.AddCommonDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class RedWhiteDetailAct extends BaseActivity {
    /**
     * Callers put the event id under this key; a missing or empty id shows the empty message and
     * sends no request.
     */
    public static final String EXTRA_EVENT_ID = "extra_event_id";

    @BindView(R.id.red_white_detail_title_tv)
    TextView detailTitleTv;

    @BindView(R.id.red_white_detail_avatar_tv)
    TextView avatarTv;

    @BindView(R.id.red_white_detail_author_tv)
    TextView authorTv;

    @BindView(R.id.red_white_detail_date_tv)
    TextView dateTv;

    @BindView(R.id.red_white_detail_meta_address_tv)
    TextView metaAddressTv;

    @BindView(R.id.red_white_detail_view_tv)
    TextView viewCountTv;

    @BindView(R.id.red_white_detail_favorite_tv)
    TextView favoriteTv;

    @BindView(R.id.red_white_detail_comment_tv)
    TextView commentCountTv;

    @BindView(R.id.red_white_detail_favorite_iv)
    ImageView favoriteIv;

    @BindView(R.id.red_white_detail_content_tv)
    TextView contentTv;

    @BindView(R.id.red_white_detail_address_tv)
    TextView addressTv;

    @BindView(R.id.red_white_detail_activity_date_tv)
    TextView activityDateTv;

    @BindView(R.id.red_white_detail_comment_title_tv)
    TextView commentTitleTv;

    @BindView(R.id.red_white_detail_comment_badge_tv)
    TextView commentBadgeTv;

    @BindView(R.id.red_white_detail_comment_layout)
    LinearLayout commentLayout;

    @BindView(R.id.red_white_detail_favorite_ll)
    LinearLayout favoriteLl;

    @BindView(R.id.red_white_detail_bottom_favorite_iv)
    ImageView bottomFavoriteIv;

    /**
     * Bound as a plain TextView: tapping it opens the comment dialog instead of taking input here.
     */
    @BindView(R.id.red_white_detail_comment_et)
    TextView commentEt;

    @BindView(R.id.red_white_detail_send_tv)
    ImageView sendTv;

    @BindView(R.id.red_white_detail_cover_iv)
    ImageView coverIv;

    /**
     * Badge shown only while the event's pin is still active; it is the opposite of the pin
     * button.
     */
    @BindView(R.id.red_white_detail_top_status_tv)
    ImageView topIv;

    @BindView(R.id.red_white_detail_type_tv)
    TextView typeTv;

    @BindView(R.id.red_white_detail_content_ll)
    View detailContentLl;

    @BindView(R.id.red_white_detail_appbar)
    AppBarLayout appBarLayout;

    @BindView(R.id.red_white_detail_title_bar)
    View titleBar;

    @BindView(R.id.red_white_detail_title_divider)
    View titleDivider;

    @BindView(R.id.red_white_detail_empty_tv)
    TextView emptyTv;

    @BindView(R.id.back_iv)
    ImageView backIv;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.right_tv)
    TextView rightTv;

    private String eventId;
    /**
     * Null until the first successful load; every action method checks it before sending a
     * request.
     */
    private RedWhitePostBean detailBean;
    /**
     * Cached after the first successful fetch. Null means it is not loaded yet or the last parse
     * failed, so the next pin attempt fetches it again.
     */
    private RedWhiteSettingParser.Setting topSetting;
    /**
     * Last style applied by updateTitleBar, so repeated scroll callbacks with the same state are
     * skipped.
     */
    private boolean titleBarCollapsed;
    /**
     * Created on the first payment and reused for later ones.
     */
    private PropertyDirectPayController directPayController;

    @Override
    public int getLayout() {
        return R.layout.act_red_white_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        eventId = getIntent().getStringExtra(EXTRA_EVENT_ID);
    }

    @Override
    public void initView(View view) {
        setTransBar(false);
        titleTv.setText("红白事详情");
        rightTv.setText("置顶");
        // Stays hidden until bindDetail finds that the event is not currently pinned.
        rightTv.setVisibility(View.GONE);
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        commentEt.setOnClickListener(this);
        favoriteLl.setOnClickListener(this);
        bottomFavoriteIv.setOnClickListener(this);
        sendTv.setOnClickListener(this);

        // Applies the expanded style at start. The null-background check in updateTitleBar lets
        // this call run even though false equals the field's default.
        updateTitleBar(false);
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            // Collapsed once the offset reaches the full range: with a range of 300, an offset of
            // -300 collapses and -299 does not. A range of 0 counts as collapsed at offset 0.
            updateTitleBar(Math.abs(verticalOffset) >= totalScrollRange);
        });
    }

    /**
     * Switches between a transparent bar with white icons over the cover and an opaque white bar
     * with dark text once collapsed.
     */
    private void updateTitleBar(boolean collapsed) {
        // The offset listener fires on every scroll step, so restyling happens only when the state
        // flips or no background has been set yet.
        if (titleBarCollapsed == collapsed && titleBar.getBackground() != null) {
            return;
        }
        titleBarCollapsed = collapsed;
        titleBar.setBackgroundColor(collapsed ? 0xFFFFFFFF : 0x00000000);
        titleDivider.setVisibility(collapsed ? View.VISIBLE : View.GONE);
        backIv.setImageResource(collapsed ? R.drawable.ic_back : R.drawable.ic_back_white);
        // 0 removes the round backdrop that keeps the white back icon visible over the cover
        // image.
        backIv.setBackgroundResource(collapsed ? 0 : R.drawable.shape_red_white_detail_back_bg);
        titleTv.setVisibility(collapsed ? View.VISIBLE : View.INVISIBLE);
        int color = Color.parseColor(collapsed ? "#333333" : "#FFFFFF");
        titleTv.setTextColor(color);
        rightTv.setTextColor(color);
        setTransBar(collapsed);
    }

    @Override
    public void doBusiness(Context mContext) {
        queryDetail();
    }

    /**
     * Fills every detail view from the bean and keeps it as detailBean for later actions. It is
     * called again after each refresh, so it must fully overwrite the earlier state.
     */
    private void bindDetail(RedWhitePostBean bean) {
        detailBean = bean;
        Tools.loadImg(mContext, bean.coverPicUrl, coverIv);
        typeTv.setText(bean.eventTypeName);
        // Event type "2" gets the gray tag and any other type gets the red tag.
        typeTv.setBackgroundResource("2".equals(bean.eventType)
                ? R.drawable.shape_red_white_mine_gray_tag_bg
                : R.drawable.shape_red_white_mine_red_tag_bg);
        typeTv.setTextColor(0xFFFFFFFF);
        // Pin status depends on the flag, the expiry time and the current time, so a lapsed pin
        // shows the pin button again instead of the badge.
        boolean top = RedWhiteTopStatus.isActive(bean.isTop, bean.topExpireTime, System.currentTimeMillis());
        topIv.setVisibility(top ? View.VISIBLE : View.GONE);
        rightTv.setVisibility(top ? View.GONE : View.VISIBLE);

        detailTitleTv.setText(bean.title);
        // The avatar shows the first character of the publisher value, with a default name when it
        // is absent.
        avatarTv.setText(RedWhiteMockData.first(bean.publisher, "张").substring(0, 1));
        authorTv.setText(RedWhiteMockData.first(bean.publisher, "张伟家"));
        dateTv.setText(dateOnly(bean.activityDate));
        metaAddressTv.setText(RedWhiteMockData.first(bean.activityAddress, ""));
        viewCountTv.setText(RedWhiteMockData.first(bean.viewCount, "0"));
        favoriteTv.setText(RedWhiteMockData.first(bean.favoriteCount, "0"));
        commentCountTv.setText(RedWhiteMockData.first(bean.commentCount, "0"));
        // Only "1" counts as favorited; any other value, including null, shows the unselected
        // icons.
        updateFavoriteViews("1".equals(bean.isFavorite));

        contentTv.setText(bean.content);
        addressTv.setText(RedWhiteMockData.first(bean.activityAddress, "暂无活动地点"));
        activityDateTv.setText("活动日期：" + dateOnly(bean.activityDate));

        commentTitleTv.setText("评论");
        // The badge prefers the server's comment count and falls back to the size of the returned
        // list, or 0 when there is no list.
        commentBadgeTv.setText(RedWhiteMockData.first(bean.commentCount, String.valueOf(bean.commentList == null ? 0 : bean.commentList.size())));
        renderComments(bean);
        // Hiding the empty text here clears an error that an earlier failed load may have left
        // shown.
        detailContentLl.setVisibility(View.VISIBLE);
        emptyTv.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the comment list from scratch, one inflated row per comment.
     */
    private void renderComments(RedWhitePostBean bean) {
        // Clearing is required because bindDetail runs again after each comment or favorite;
        // without it the rows would be duplicated.
        commentLayout.removeAllViews();
        if (bean.commentList == null) {
            return;
        }
        for (RedWhitePostBean.CommentBean comment : bean.commentList) {
            // Passing the parent with false applies its layout params without attaching yet;
            // addView attaches the row below.
            View item = LayoutInflater.from(this).inflate(R.layout.item_red_white_comment, commentLayout, false);
            TextView avatar = item.findViewById(R.id.red_white_comment_avatar_tv);
            TextView name = item.findViewById(R.id.red_white_comment_name_tv);
            TextView time = item.findViewById(R.id.red_white_comment_time_tv);
            TextView content = item.findViewById(R.id.red_white_comment_content_tv);
            avatar.setText(RedWhiteMockData.first(comment.commentUserName, "邻").substring(0, 1));
            // A reply shows as the commenter's name, then the reply marker, then the replied
            // user's name.
            String replyPrefix = TextUtils.isEmpty(comment.replyUserName) ? "" : " 回复 " + comment.replyUserName;
            name.setText(RedWhiteMockData.first(comment.commentUserName, "邻居") + replyPrefix);
            time.setText(RedWhiteMockData.first(comment.commentTime, ""));
            content.setText(RedWhiteMockData.first(comment.commentContent, ""));
            // Tapping a row opens the dialog in reply mode for that comment.
            item.setOnClickListener(v -> showCommentDialog(comment));
            commentLayout.addView(item);
        }
    }

    /**
     * Loads the detail asynchronously. Every outcome ends on the UI thread in either
     * applyDetailResult or showEmpty.
     */
    private void queryDetail() {
        if (TextUtils.isEmpty(eventId)) {
            showEmpty("暂无详情数据");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", eventId);
        OkHttpUtils.getInstance().doPost(
                "https://read.api.example/read_interface/cmd/",
                "readProperty",
                "queryAppPropertyRedWhiteDetail",
                map,
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(() -> showEmpty("加载失败，请稍后重试"));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A non-2xx status or missing body is treated like a network failure.
                        if (!response.isSuccessful() || response.body() == null) {
                            runOnUiThread(() -> showEmpty("加载失败，请稍后重试"));
                            return;
                        }
                        // The body is read on the OkHttp callback thread; only the view work is
                        // posted with runOnUiThread.
                        String result = response.body().string();
                        runOnUiThread(() -> applyDetailResult(result));
                    }
                }
        );
    }

    /**
     * Treats resultcode "0" as success. A missing result object or a bean without an id counts as
     * no data, other codes show the server's resultdesc, and any parse exception shows the generic
     * load-failure text.
     */
    private void applyDetailResult(String result) {
        try {
            JSONObject json = JSON.parseObject(result);
            if (json != null && "0".equals(json.getString("resultcode"))) {
                RedWhitePostBean bean = RedWhiteMockData.fromJson(json.getJSONObject("result"));
                if (bean == null || TextUtils.isEmpty(bean.id)) {
                    showEmpty("暂无详情数据");
                    return;
                }
                bindDetail(bean);
                return;
            }
            showEmpty(json == null ? "加载失败，请稍后重试" : json.getString("resultdesc"));
        } catch (Exception e) {
            showEmpty("加载失败，请稍后重试");
        }
    }

    /**
     * A blank message falls back to the default no-data text. detailBean is left as it was, so
     * after a failed refresh the actions still use the last loaded event.
     */
    private void showEmpty(String message) {
        detailContentLl.setVisibility(View.VISIBLE);
        emptyTv.setText(TextUtils.isEmpty(message) ? "暂无详情数据" : message);
        emptyTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void widgetClick(View view) {
        // Handles the views whose listener is this activity in initView; comment rows use their
        // own lambda.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.red_white_detail_comment_et:
            case R.id.red_white_detail_send_tv:
                // Null means a top-level comment rather than a reply.
                showCommentDialog(null);
                break;
            case R.id.red_white_detail_favorite_ll:
            case R.id.red_white_detail_bottom_favorite_iv:
                favorite();
                break;
            case R.id.right_tv:
                openTopApply();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the comment dialog. A non-null replyComment pre-fills the reply target and is sent
     * with the text.
     */
    private void showCommentDialog(RedWhitePostBean.CommentBean replyComment) {
        if (detailBean == null) {
            toast("详情数据尚未加载");
            return;
        }
        AddCommonDialog dialog = new AddCommonDialog(this, R.style.ActionSheetDialogStyle);
        // The id and user values the dialog passes back are ignored; the reply target comes from
        // the captured replyComment, and the text is trimmed before sending.
        dialog.setAddCommonListener((content, id, userId, userName) -> comment(content.trim(), replyComment));
        if (replyComment == null) {
            dialog.setData("", "", "");
        } else {
            dialog.setData(RedWhiteMockData.first(replyComment.id, ""),
                    RedWhiteMockData.first(replyComment.commentUserId, ""),
                    RedWhiteMockData.first(replyComment.commentUserName, ""));
        }
        dialog.show();
    }

    /**
     * The id guard stops a pin request for an event that has not loaded yet.
     */
    private void openTopApply() {
        if (detailBean == null || TextUtils.isEmpty(detailBean.id)) {
            toast("详情数据尚未加载");
            return;
        }
        showPayDialog();
    }

    /**
     * Builds the bottom pay sheet from topSetting. On first use it fetches the setting instead,
     * and the fetch callback calls this method again once the setting parses.
     */
    private void showPayDialog() {
        if (topSetting == null) {
            queryTopSetting(true);
            return;
        }
        Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(R.layout.dialog_red_white_pay);
        String displayPrice = topSetting.displayPrice();
        // One-element array so the click lambdas can change it. "2" is the default and matches the
        // wechat row being preselected; the alipay row sets "1".
        String[] selectedPayWay = new String[]{"2"};
        TextView noticeTv = dialog.findViewById(R.id.red_white_pay_notice_tv);
        TextView typeTv = dialog.findViewById(R.id.red_white_pay_type_tv);
        TextView durationTv = dialog.findViewById(R.id.red_white_pay_duration_tv);
        TextView feeTv = dialog.findViewById(R.id.red_white_pay_fee_tv);
        TextView confirmTv = dialog.findViewById(R.id.red_white_pay_confirm_tv);
        LinearLayout wechatLl = dialog.findViewById(R.id.red_white_pay_wechat_ll);
        LinearLayout alipayLl = dialog.findViewById(R.id.red_white_pay_alipay_ll);
        noticeTv.setText("排在频道最前方，有效期" + topSetting.topDays + "天");
        typeTv.setText(RedWhiteMockData.first(detailBean.eventTypeName, "红事") + "置顶");
        durationTv.setText(topSetting.topDays + "天");
        feeTv.setText("¥" + displayPrice);
        confirmTv.setText("确认支付 ¥" + displayPrice);
        wechatLl.setSelected(true);
        alipayLl.setSelected(false);
        wechatLl.setOnClickListener(v -> {
            selectedPayWay[0] = "2";
            wechatLl.setSelected(true);
            alipayLl.setSelected(false);
        });
        alipayLl.setOnClickListener(v -> {
            selectedPayWay[0] = "1";
            wechatLl.setSelected(false);
            alipayLl.setSelected(true);
        });
        // Docks the dialog at the bottom at full width, as an action sheet.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        dialog.findViewById(R.id.red_white_pay_cancel_tv).setOnClickListener(v -> dialog.dismiss());
        // Dismisses before sending, so a second tap cannot submit the same pin request twice.
        confirmTv.setOnClickListener(v -> {
            dialog.dismiss();
            applyTop(selectedPayWay[0]);
        });
        dialog.show();
    }

    /**
     * Fetches the pin price and duration. With showDialogAfterLoad false the result is only cached
     * quietly; with true, a failure shows a toast and success opens the pay dialog.
     */
    private void queryTopSetting(boolean showDialogAfterLoad) {
        OkHttpUtils.getInstance().doPost(
                "https://read.api.example/read_interface/cmd/",
                "readProperty",
                "queryAppPropertyRedWhiteSetting",
                new HashMap<>(),
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (showDialogAfterLoad) {
                            runOnUiThread(() -> toast("置顶配置加载失败，请稍后重试"));
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // An unsuccessful response or a missing body hands the parser an empty
                        // string; a null setting it returns is reported as a failure below.
                        String result = response.isSuccessful() && response.body() != null
                                ? response.body().string()
                                : "";
                        RedWhiteSettingParser.Setting setting = RedWhiteSettingParser.parse(result);
                        runOnUiThread(() -> {
                            // Assigned on the UI thread, the same thread on which showPayDialog
                            // reads it.
                            topSetting = setting;
                            if (showDialogAfterLoad) {
                                if (topSetting == null) {
                                    toast("置顶配置加载失败，请稍后重试");
                                } else {
                                    showPayDialog();
                                }
                            }
                        });
                    }
                }
        );
    }

    /**
     * Asks the server to create a pin order for the chosen pay way. Payment starts only when the
     * parsed reply is ready for payment.
     */
    private void applyTop(String payWay) {
        if (detailBean == null || TextUtils.isEmpty(detailBean.id)) {
            toast("详情数据尚未加载");
            return;
        }
        // Both callbacks call hideLoading, so the spinner clears on network failure as well as on
        // any response.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("eventId", detailBean.id);
        map.put("payWay", payWay);
        OkHttpUtils.getInstance().doPost(
                "https://write.api.example/write_interface/cmd/",
                "writeProperty",
                "topAppMyPropertyRedWhite",
                map,
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(() -> {
                            hideLoading();
                            toast("置顶失败，请检查网络");
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The HTTP status is not checked here; the body is always handed to
                        // PropertyBusinessOrderParser.
                        String result = response.body() == null ? "" : response.body().string();
                        PropertyBusinessOrderParser.Result parseResult = PropertyBusinessOrderParser.parse(result);
                        runOnUiThread(() -> {
                            hideLoading();
                            if (!parseResult.isReadyForPayment()) {
                                // A reply that succeeded but lacks order data gets its own
                                // fallback text, separate from an outright failure.
                                toast(parseResult.errorMessage(parseResult.success ? "置顶申请成功，但支付订单信息不完整" : "置顶失败"));
                                return;
                            }
                            // detailBean.id is read when the response arrives, not when the
                            // request was sent.
                            startTopPayment(parseResult.orderId, payWay, detailBean.id);
                        });
                    }
                }
        );
    }

    /**
     * Hands the order to the shared pay controller. Its completion callback opens
     * PropertyPaySuccessAct with the business type, order id and business detail id that it
     * reports.
     */
    private void startTopPayment(String orderId, String payWay, String eventId) {
        if (directPayController == null) {
            directPayController = new PropertyDirectPayController(this, (businessType, payedOrderId, businessDetailId) -> {
                Bundle bundle = new Bundle();
                bundle.putString("propertyCashierBusinessType", businessType);
                bundle.putString("orderId", payedOrderId);
                bundle.putString("propertyBusinessDetailId", businessDetailId);
                startActivity(PropertyPaySuccessAct.class, bundle);
            });
        }
        // payWay "1" (alipay) maps to pay type 2, anything else to 1
        directPayController.start(
                "red_white_top",
                orderId,
                "1".equals(payWay) ? 2 : 1,
                eventId
        );
    }

    /**
     * Keeps only the first 10 characters: a 19-character date-time string becomes its date part,
     * shorter strings pass through, and null or empty gives "".
     */
    private String dateOnly(String activityDate) {
        if (TextUtils.isEmpty(activityDate)) {
            return "";
        }
        return activityDate.length() > 10 ? activityDate.substring(0, 10) : activityDate;
    }

    /**
     * Posts a comment, or a reply when replyComment is set. On success it reloads the detail, so
     * the list and counts come from the server rather than from local state.
     */
    private void comment(String content, RedWhitePostBean.CommentBean replyComment) {
        if (detailBean == null || TextUtils.isEmpty(detailBean.id)) {
            toast("详情数据尚未加载");
            return;
        }
        // An empty reply id marks a top-level comment.
        String replyId = replyComment == null ? "" : replyComment.id;
        Map<String, String> map = RedWhiteActionParams.comment(detailBean.id, content, replyId);
        OkHttpUtils.getInstance().doPost(
                "https://write.api.example/write_interface/cmd/",
                "writeProperty",
                "commentAppPropertyRedWhite",
                map,
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(() -> toast("评论失败，请检查网络"));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String result = response.body() == null ? "" : response.body().string();
                        runOnUiThread(() -> {
                            boolean success = isSuccess(result);
                            toast(success ? "评论成功" : resultMessage(result, "评论失败"));
                            if (success) {
                                queryDetail();
                            }
                        });
                    }
                }
        );
    }

    /**
     * Sends the current favorite state, and the params helper builds the toggle request from it.
     * The icons are not changed until the refreshed detail comes back.
     */
    private void favorite() {
        if (detailBean == null || TextUtils.isEmpty(detailBean.id)) {
            toast("详情数据尚未加载");
            return;
        }
        boolean currentFavorite = "1".equals(detailBean.isFavorite);
        Map<String, String> map = RedWhiteActionParams.favorite(detailBean.id, currentFavorite);
        OkHttpUtils.getInstance().doPost(
                "https://write.api.example/write_interface/cmd/",
                "writeProperty",
                "favoriteAppPropertyRedWhite",
                map,
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(() -> toast("操作失败，请检查网络"));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String result = response.body() == null ? "" : response.body().string();
                        runOnUiThread(() -> {
                            boolean success = isSuccess(result);
                            toast(success ? "操作成功" : resultMessage(result, "操作失败"));
                            if (success) {
                                queryDetail();
                            }
                        });
                    }
                }
        );
    }

    /**
     * Keeps both favorite icons and the count color in step; bindDetail calls this from the loaded
     * isFavorite value.
     */
    private void updateFavoriteViews(boolean favorite) {
        int fullStar = favorite ? R.drawable.ic_star_full : R.drawable.ic_red_white_detail_favorite;
        favoriteIv.setImageResource(fullStar);
        bottomFavoriteIv.setImageResource(favorite
                ? R.drawable.ic_red_white_detail_bottom_favorite
                : R.drawable.ic_red_white_detail_bottom_favorite_unselected);
        favoriteTv.setTextColor(favorite ? getResources().getColor(R.color.color_f43031)
                : getResources().getColor(R.color.color_999999));
    }

    /**
     * True only for parsed JSON whose resultcode is "0"; a null result or a parse exception gives
     * false.
     */
    private boolean isSuccess(String result) {
        try {
            JSONObject json = JSON.parseObject(result);
            return json != null && "0".equals(json.getString("resultcode"));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the server's resultdesc, or the given default when the JSON is missing, cannot be
     * parsed or has an empty resultdesc.
     */
    private String resultMessage(String result, String defaultMessage) {
        try {
            JSONObject json = JSON.parseObject(result);
            if (json == null || TextUtils.isEmpty(json.getString("resultdesc"))) {
                return defaultMessage;
            }
            return json.getString("resultdesc");
        } catch (Exception e) {
            return defaultMessage;
        }
    }
}
