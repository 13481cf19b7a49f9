/*
 * Shows one property policy notice fetched by id and, when the server allows it, runs a ten-second
 * viewing countdown that ends in a point-reward request. initParms reads the id, doBusiness calls
 * queryDetail, and its network callback parses the reply off the UI thread before handing the item
 * to bindDetail on the UI thread. bindDetail fills the text views and the WebView, then bindReward
 * resets the reward state and starts the countdown. onResume and onPause start and pause the
 * countdown while keeping the remaining time. When the countdown reaches zero, gainViewNoticePoint
 * sends the claim, and postRewardResult either marks the reward complete or turns the badge into a
 * tap-to-retry.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.PropertyNoticeItem;
import com.norsalia.users.net.OkHttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PolicyNoticeDetailAct extends BaseActivity{

    /**
     * Bundle key read first by initParms; a second key is checked only when this one is absent or
     * empty.
     */
    public static final String EXTRA_NOTICE_ID = "notice_id";

    /**
     * Total viewing time before the claim is sent, in milliseconds; the interval below is both the
     * tick period and the rounding unit in updateRewardCountdownText.
     */
    private static final long REWARD_COUNTDOWN_MILLIS = 10000;
    private static final long REWARD_COUNTDOWN_INTERVAL = 1000;

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.policy_detail_title_tv)
    TextView detailTitleTv;
    @BindView(R.id.policy_detail_time_tv)
    TextView timeTv;
    @BindView(R.id.policy_detail_source_tv)
    TextView sourceTv;
    @BindView(R.id.policy_detail_view_tv)
    TextView viewTv;
    @BindView(R.id.policy_detail_content_web)
    WebView contentWebView;
    @BindView(R.id.policy_reward_tv)
    TextView rewardTv;

    /**
     * Stays empty if neither bundle key yields a value; the detail query is still sent with it,
     * but gainViewNoticePoint sends no claim.
     */
    private String noticeId = "";
    private CountDownTimer rewardCountDownTimer;
    /**
     * Time left on the countdown. It is kept across pause and resume, so a resumed timer continues
     * instead of restarting, and bindReward resets it to the full period.
     */
    private long rewardRemainingMillis = REWARD_COUNTDOWN_MILLIS;
    /**
     * Elapsed-realtime instant at which the running timer should end; pauseRewardCountdown derives
     * the exact remainder from it, since onTick updates rewardRemainingMillis only once per
     * interval.
     */
    private long rewardDeadlineElapsed;
    /**
     * rewardEnabled means the server offers the reward and it is not yet granted; rewardCompleted
     * means it is granted; rewardClaiming blocks duplicate requests while one is in flight;
     * rewardRetryEnabled lets a tap resend after a failure; pageVisible is true between onResume
     * and onPause.
     */
    private boolean rewardEnabled;
    private boolean rewardCompleted;
    private boolean rewardClaiming;
    private boolean rewardRetryEnabled;
    private boolean pageVisible;

    @Override
    public int getLayout() {
        return R.layout.act_policy_notice_detail;
    }

    @Override
    public void initParms(Bundle bundle) {
        if (bundle != null) {
            noticeId = bundle.getString(EXTRA_NOTICE_ID, "");
            // With no bundle at all, or both keys missing, noticeId keeps its empty default.
            if (TextUtils.isEmpty(noticeId)) {
                noticeId = bundle.getString("sketch_id", "");
            }
        }
    }

    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        titleTv.setText("公告详情");
        backIv.setOnClickListener(this);
        rewardTv.setOnClickListener(this);
        initContentWebView();
    }

    @Override
    public void doBusiness(Context mContext) {
        queryDetail();
    }

    /**
     * Sends the id under key "id". OkHttp runs its callbacks on a background thread, so both
     * outcomes switch to the UI thread before showing a toast or touching views.
     */
    private void queryDetail() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", noticeId);
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "readProperty",
                "queryAppPropertyPolicyNoticeDetail", paramsMap, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                toast("加载失败，请稍后重试");
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read and parsed here on the network thread; only the
                        // finished item crosses to the UI thread.
                        final String json = response.body() == null ? "" : response.body().string();
                        final PropertyNoticeItem item = parseDetail(json);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null item covers an empty body, malformed JSON and a non-zero
                                // resultcode alike, all reported with the same toast.
                                if (item == null) {
                                    toast("暂无公告详情");
                                } else {
                                    bindDetail(item);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Returns a parsed notice only when the JSON has resultcode "0"; any parse exception or other
     * code yields null, so the caller needs just a null check.
     */
    private PropertyNoticeItem parseDetail(String json) {
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            if (jsonObject != null && "0".equals(jsonObject.getString("resultcode"))) {
                return PropertyNoticeItem.parseDetail(jsonObject);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private void bindDetail(PropertyNoticeItem item) {
        detailTitleTv.setText(item.title);
        timeTv.setText("◷ " + item.publishTime);
        // An empty source leaves the line blank instead of showing the symbol alone.
        sourceTv.setText(TextUtils.isEmpty(item.source) ? "" : "♧ " + item.source);
        viewTv.setText("◎ " + item.viewCount);
        contentWebView.loadDataWithBaseURL(null, buildContentHtml(item.content), "text/html", "UTF-8", null);
        // Reward binding runs last, so each new detail resets any countdown left from an earlier
        // bind.
        bindReward(item);
    }

    /**
     * isPointGained "1" wins over canGainPoint: an already granted reward shows the completed
     * badge and never counts down, while any other canGainPoint value hides the badge. The old
     * timer is cancelled first so a re-bind cannot leave two timers. If the page is hidden when
     * the reply arrives, startRewardCountdown returns at once and onResume starts it later.
     */
    private void bindReward(PropertyNoticeItem item) {
        cancelRewardCountdown();
        rewardClaiming = false;
        rewardRetryEnabled = false;
        rewardCompleted = "1".equals(item.isPointGained);
        rewardEnabled = "1".equals(item.canGainPoint) && !rewardCompleted;
        rewardRemainingMillis = REWARD_COUNTDOWN_MILLIS;
        if (rewardCompleted) {
            showRewardCompleted();
        } else if (rewardEnabled) {
            rewardTv.setVisibility(View.VISIBLE);
            rewardTv.setBackgroundResource(R.drawable.shape_policy_reward_bg);
            startRewardCountdown();
        } else {
            rewardTv.setVisibility(View.GONE);
        }
    }

    private void startRewardCountdown() {
        // Guards against a disabled or finished reward, a claim in flight, an already running
        // timer (so repeated onResume calls do not double it), a hidden page, and a finishing
        // activity.
        if (!rewardEnabled || rewardCompleted || rewardClaiming || rewardCountDownTimer != null || !pageVisible || isFinishing()) {
            return;
        }
        // A pause taken with no time left means the full period was watched, so resuming goes
        // straight to the claim instead of starting a zero-length timer.
        if (rewardRemainingMillis <= 0) {
            gainViewNoticePoint();
            return;
        }
        rewardTv.setVisibility(View.VISIBLE);
        rewardTv.setBackgroundResource(R.drawable.shape_policy_reward_bg);
        updateRewardCountdownText(rewardRemainingMillis);
        // elapsedRealtime keeps counting through device sleep, so a deadline measured against it
        // stays correct for pauseRewardCountdown.
        rewardDeadlineElapsed = SystemClock.elapsedRealtime() + rewardRemainingMillis;
        // CountDownTimer posts onTick and onFinish to the thread that created it, here the UI
        // thread, so both callbacks can update rewardTv directly.
        rewardCountDownTimer = new CountDownTimer(rewardRemainingMillis, REWARD_COUNTDOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                rewardRemainingMillis = millisUntilFinished;
                updateRewardCountdownText(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Cleared before claiming so a later onResume is not blocked by a finished timer;
                // with zero time left, that onResume calls gainViewNoticePoint, whose own flags
                // stop a duplicate.
                rewardCountDownTimer = null;
                rewardRemainingMillis = 0;
                gainViewNoticePoint();
            }
        }.start();
    }

    private void updateRewardCountdownText(long millisUntilFinished) {
        // Ceiling division keeps the label from dropping a second early: 9001 ms gives (9001 +
        // 999) / 1000 = 10 s, 1000 ms gives 1 s, and max(1, …) keeps the label at 1 s even for 0.
        long seconds = Math.max(1, (millisUntilFinished + REWARD_COUNTDOWN_INTERVAL - 1) / REWARD_COUNTDOWN_INTERVAL);
        rewardTv.setText("浏览奖励 · " + seconds + "s");
    }

    private void pauseRewardCountdown() {
        if (rewardCountDownTimer == null) {
            return;
        }
        // Example: a deadline of 50000 and a clock of 46200 leave 3800 ms, which the next start
        // uses as its full duration; max(0, …) keeps a late pause from going negative.
        rewardRemainingMillis = Math.max(0, rewardDeadlineElapsed - SystemClock.elapsedRealtime());
        cancelRewardCountdown();
    }

    private void cancelRewardCountdown() {
        if (rewardCountDownTimer != null) {
            rewardCountDownTimer.cancel();
            rewardCountDownTimer = null;
        }
    }

    /**
     * Reached when the countdown ends, from startRewardCountdown with no time left, and from a
     * retry tap. It sends nothing while a claim is pending or done, or when there is no id.
     */
    private void gainViewNoticePoint() {
        if (rewardClaiming || rewardCompleted || TextUtils.isEmpty(noticeId)) {
            return;
        }
        rewardClaiming = true;
        rewardRetryEnabled = false;
        rewardTv.setText("奖励领取中…");
        rewardTv.setBackgroundResource(R.drawable.shape_policy_reward_bg);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("noticeId", noticeId);
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "writeProperty",
                "gainAppUserViewNoticePoint", paramsMap, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Both network failure and the server reply go through postRewardResult,
                        // so the reward state is updated in one place on the UI thread.
                        postRewardResult(false, "奖励领取失败，点击重试");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String json = response.body() == null ? "" : response.body().string();
                        boolean success = false;
                        // Starts as the generic failure text; a non-empty resultdesc replaces it
                        // even on success, but postRewardResult shows the message only on failure.
                        String message = "奖励领取失败，点击重试";
                        try {
                            JSONObject jsonObject = JSON.parseObject(json);
                            success = jsonObject != null && "0".equals(jsonObject.getString("resultcode"));
                            if (jsonObject != null && !TextUtils.isEmpty(jsonObject.getString("resultdesc"))) {
                                message = jsonObject.getString("resultdesc");
                            }
                        } catch (Exception ignored) {
                        }
                        postRewardResult(success, message);
                    }
                });
    }

    /**
     * rewardClaiming is cleared in both outcomes, so a failed claim can be retried.
     */
    private void postRewardResult(final boolean success, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardClaiming = false;
                if (success) {
                    rewardCompleted = true;
                    rewardEnabled = false;
                    showRewardCompleted();
                    toast("已获得奖励");
                } else {
                    rewardRetryEnabled = true;
                    rewardTv.setVisibility(View.VISIBLE);
                    rewardTv.setText("奖励领取失败，点击重试");
                    rewardTv.setBackgroundResource(R.drawable.shape_policy_reward_bg);
                    // A toast appears only when the server supplied its own text; the generic text
                    // is already on the badge.
                    if (!TextUtils.isEmpty(message) && !"奖励领取失败，点击重试".equals(message)) {
                        toast(message);
                    }
                }
            }
        });
    }

    private void showRewardCompleted() {
        rewardTv.setVisibility(View.VISIBLE);
        rewardTv.setText("已获得奖励");
        rewardTv.setBackgroundResource(R.drawable.shape_policy_reward_success_bg);
    }

    private void initContentWebView() {
        WebSettings settings = contentWebView.getSettings();
        // JavaScript, DOM storage, and file and content access are all turned off, so the notice
        // renders as static HTML.
        settings.setJavaScriptEnabled(false);
        settings.setDomStorageEnabled(false);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        // Overview mode together with a wide viewport lets the viewport meta tag from
        // buildContentHtml set the page width.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("UTF-8");
        contentWebView.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
        // A plain WebViewClient makes link taps load inside this WebView instead of opening
        // another app.
        contentWebView.setWebViewClient(new WebViewClient());
    }

    private String buildContentHtml(String content) {
        // Empty content becomes a placeholder, and literal backslash-n pairs in the text become
        // real newlines before the HTML check.
        String safeContent = TextUtils.isEmpty(content) ? "暂无公告内容" : content.replace("\\n", "\n");
        // Text with no recognised tag is escaped and its newlines become <br>; text with a tag is
        // inserted unchanged. Example: "a<b", a newline, then "c" has no complete tag, so it
        // renders as a&lt;b<br>c.
        if (!looksLikeHtml(safeContent)) {
            safeContent = TextUtils.htmlEncode(safeContent).replace("\n", "<br>");
        }
        // The inline styles cap images, tables, video and iframes at the page width and give the
        // body fixed padding and line height.
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0\">"
                + "<style>"
                + "html,body{margin:0;padding:0;background:#fff;color:#333;font-size:14px;line-height:1.8;word-break:break-word;}"
                + "body{box-sizing:border-box;padding:18px 12px 40px;}"
                + "img{max-width:100%!important;height:auto!important;display:block;margin:10px auto;}"
                + "table{max-width:100%!important;width:100%!important;border-collapse:collapse;}"
                + "video,iframe{max-width:100%!important;}"
                + "p{margin:0 0 12px;}"
                + "</style></head><body>"
                + safeContent
                + "</body></html>";
    }

    private boolean looksLikeHtml(String content) {
        // (?is) ignores case and lets . cross newlines. The text must hold an opening or closing
        // tag from the listed names, with optional attributes, so "<P class=x>" counts while
        // "<custom>" and "a < b" do not.
        return content.matches("(?is).*<\\s*/?\\s*(html|body|p|div|span|br|img|table|thead|tbody|tr|td|th|ul|ol|li|h[1-6]|strong|b|em|i|u|blockquote|a)(?:\\s+[^>]*)?/?>.*");
    }

    @Override
    public void widgetClick(View v) {
        // A tap on the badge sends a claim only after a failed one; during the countdown or after
        // success it does nothing.
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.policy_reward_tv && rewardRetryEnabled) {
            gainViewNoticePoint();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set before the call so the visibility guard in startRewardCountdown passes.
        pageVisible = true;
        startRewardCountdown();
    }

    @Override
    protected void onPause() {
        // The flag is cleared and the remainder saved before super.onPause, so the countdown stays
        // frozen while the page is hidden.
        pageVisible = false;
        pauseRewardCountdown();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first so no tick or claim fires from it once the activity is
        // going away; the WebView is then emptied, stopped, detached from its client and
        // destroyed.
        cancelRewardCountdown();
        if (contentWebView != null) {
            contentWebView.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
            contentWebView.stopLoading();
            contentWebView.setWebViewClient(null);
            contentWebView.destroy();
        }
        super.onDestroy();
    }
}
