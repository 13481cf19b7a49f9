/*
 * Shows the user's own red/white event posts in a list, with four summary stats above it, and lets
 * the user open, delete or pin a post. doBusiness builds the adapter over mineList and fills the
 * stats from the starting list. It then prefetches the pin settings and requests the server list,
 * whose reply replaces mineList and redraws both the rows and the stats. Network callbacks run off
 * the main thread, so each one reads the body there and posts all list, adapter and toast work
 * back through runOnUiThread. Pinning runs in order: a pay dialog that needs topSetting, then
 * applyTop, which creates an order, then startTopPayment, whose controller is released in
 * onDestroy.
 */
package com.norsalia.users.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.RedWhitePostBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertyBusinessOrderParser;
import com.norsalia.users.tools.PropertyDirectPayController;
import com.norsalia.users.tools.RedWhiteSettingParser;
import com.norsalia.users.tools.RedWhiteTopStatus;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.OnItemClickListener;
import com.norsalia.users.ui.ViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class RedWhiteMineAct extends BaseActivity {
    /**
     * Starts with the posts from RedWhiteMockData.createPosts(), so rows and stats show before the
     * server answers; a failed or rejected query leaves these in place.
     */
    private final List<RedWhitePostBean> mineList = RedWhiteMockData.createPosts();
    private CommonAdapter<RedWhitePostBean> adapter;
    /**
     * Created on the first payment and reused for later ones; null until then, which is why
     * onDestroy checks it before release.
     */
    private PropertyDirectPayController directPayController;

    @BindView(R.id.title_tv) TextView titleTv;
    @BindView(R.id.red_white_mine_rv) RecyclerView mineRv;
    @BindView(R.id.red_white_mine_count_tv) TextView countTv;
    @BindView(R.id.red_white_mine_top_count_tv) TextView topCountTv;
    @BindView(R.id.red_white_mine_cost_tv) TextView costTv;
    @BindView(R.id.red_white_mine_view_tv) TextView viewTv;
    /**
     * Null until queryTopSetting gets a parsable reply; showPayDialog refetches while it is still
     * null.
     */
    private RedWhiteSettingParser.Setting topSetting;

    @Override public int getLayout() { return R.layout.act_red_white_mine; }

    @Override public void initParms(Bundle parms) {}

    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        titleTv.setText("我的发布");
        // Clicks on the title reach widgetClick, which finishes the screen for this id.
        titleTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        mineRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter must exist before the queries below start, because applyMineResult calls
        // notifyDataSetChanged on it when the reply arrives.
        adapter = new CommonAdapter<RedWhitePostBean>(mContext, R.layout.item_red_white_mine, mineList) {
            @Override
            public void convert(ViewHolder holder, RedWhitePostBean bean) {
                bindMine(holder, bean);
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener<RedWhitePostBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, RedWhitePostBean bean, int position) {
                Intent intent = new Intent(RedWhiteMineAct.this, RedWhiteDetailAct.class);
                intent.putExtra("extra_event_id", bean.id);
                startActivity(intent);
            }
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, RedWhitePostBean bean, int position) { return false; }
        });
        mineRv.setAdapter(adapter);
        bindSummaryFromList();
        // Passing null only caches the setting; no dialog opens and a failure stays silent.
        queryTopSetting(null);
        queryMineList();
    }

    /**
     * Fills one row; the click listeners capture this row's bean, so a rebound row always acts on
     * the post it currently shows.
     */
    private void bindMine(ViewHolder holder, final RedWhitePostBean bean) {
        TextView typeTv = (TextView) holder.getView(R.id.red_white_mine_type_tv);
        ImageView topIv = (ImageView) holder.getView(R.id.red_white_mine_top_iv);
        ImageView topAction = (ImageView) holder.getView(R.id.red_white_mine_top_action_iv);
        ImageView deleteIv = (ImageView) holder.getView(R.id.red_white_mine_delete_iv);

        typeTv.setText(bean.eventTypeName);
        typeTv.setTextColor(Color.WHITE);
        // Only eventType "2" gets the gray tag; any other value, null included, gets the red one.
        typeTv.setBackgroundResource("2".equals(bean.eventType) ? R.drawable.shape_red_white_mine_gray_tag_bg : R.drawable.shape_red_white_mine_red_tag_bg);
        // Pinned state depends on the expiry time checked against the current clock, not on isTop
        // alone, so a row can turn unpinned on a later rebind; the badge and the pin button are
        // never shown together.
        boolean top = RedWhiteTopStatus.isActive(bean.isTop, bean.topExpireTime, System.currentTimeMillis());
        topIv.setVisibility(top ? View.VISIBLE : View.GONE);
        topAction.setVisibility(top ? View.GONE : View.VISIBLE);

        holder.setText(R.id.red_white_mine_title_tv, bean.title);
        holder.setText(R.id.red_white_mine_address_tv, bean.activityAddress);
        holder.setText(R.id.red_white_mine_date_tv, dateOnly(bean.activityDate));
        // Missing counts and amounts show as "0" instead of blank.
        holder.setText(R.id.red_white_mine_item_view_count_tv, RedWhiteMockData.first(bean.viewCount, "0"));
        holder.setText(R.id.red_white_mine_item_favorite_count_tv, RedWhiteMockData.first(bean.favoriteCount, "0"));
        holder.setText(R.id.red_white_mine_item_spend_tv, "花费 ¥" + RedWhiteMockData.first(bean.spendAmount, "0"));
        ImageView cover = (ImageView) holder.getView(R.id.red_white_mine_cover_iv);
        Tools.loadImgDefineRoundCorners(this, bean.coverPicUrl, cover, 12, 12, 0, 0);

        topAction.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                Intent intent = new Intent(RedWhiteMineAct.this, RedWhiteTopApplyAct.class);
                intent.putExtra("extra_event_id", bean.id);
                startActivity(intent);
            }
        });
        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) { confirmDelete(bean); }
        });
    }

    /**
     * Always asks for page 1 with 20 items; the reply replaces the whole list, so any further
     * items are never loaded.
     */
    private void queryMineList() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("size", "20");
        OkHttpUtils.getInstance().doPost("https://read.api.example/xtwl_read_interface/cmd/", "readProperty", "queryAppMyPropertyRedWhiteList", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {}

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A failed call or a non-2xx reply is ignored, and the current list and stats stay
                // as they are.
                if (!response.isSuccessful() || response.body() == null) return;
                // The body is read here on the callback thread, because reading it blocks; only
                // the parsed result is handed to the main thread.
                final String body = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override public void run() { applyMineResult(body); }
                });
            }
        });
    }

    /**
     * Malformed JSON or any resultcode other than "0" returns before mineList is touched. Once the
     * code is accepted, the list is cleared even when "list" is missing, which leaves an empty
     * list with a locally computed summary.
     */
    private void applyMineResult(String json) {
        JSONObject result;
        try {
            result = JSON.parseObject(json);
        } catch (RuntimeException e) {
            return;
        }
        if (result == null || !"0".equals(result.getString("resultcode"))) return;
        JSONObject data = result.getJSONObject("result");
        JSONArray list = data == null ? null : data.getJSONArray("list");
        JSONObject info = data == null ? null : data.getJSONObject("info");
        mineList.clear();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                RedWhitePostBean bean = RedWhiteMockData.fromJson(list.getJSONObject(i));
                // Entries that RedWhiteMockData.fromJson cannot turn into a bean are skipped
                // instead of leaving a null row.
                if (bean != null) mineList.add(bean);
            }
        }
        adapter.notifyDataSetChanged();
        bindSummary(data, info);
    }

    private void bindSummary(JSONObject data, JSONObject info) {
        RedWhiteMockData.Summary summary = RedWhiteMockData.summarize(mineList);
        // Values in "info" take precedence over "result", which take precedence over the locally computed summary
        String publish = first(info, first(data, String.valueOf(summary.publishCount), "publishCount", "totalPublishCount", "count"), "publishCount", "totalPublishCount", "count");
        // Each stat tries several key names in turn, so the first non-empty one wins; for example,
        // with no "topCount" but "totalTopCount":"3" in info, the result is "3".
        String top = first(info, first(data, String.valueOf(summary.topCount), "topCount", "totalTopCount"), "topCount", "totalTopCount");
        String spend = first(info, first(data, formatNumber(summary.spendAmount), "totalSpendAmount", "spendAmount", "totalCostAmount", "costAmount"), "totalSpendAmount", "spendAmount", "totalCostAmount", "costAmount");
        String views = first(info, first(data, formatCompact(summary.viewCount), "totalViewCount", "viewCount", "browseCount", "totalBrowseCount"), "totalViewCount", "viewCount", "browseCount", "totalBrowseCount");
        // The view total shown is the larger of the server value and the local sum; for example,
        // "1.2k" parses to 1200, a local sum of 800 loses, and formatCompact shows "1.2k" again.
        double viewCount = Math.max(parseNumber(views), summary.viewCount);
        setStat(countTv, publish, "已发布");
        setStat(topCountTv, top, "已置顶");
        // The currency sign is added here, so a server value that already has one would show it
        // twice; parseNumber strips it only for the view count.
        setStat(costTv, "¥" + spend, "累计花费");
        setStat(viewTv, formatCompact(viewCount), "总浏览");
    }

    /**
     * Returns the value of the first key whose string is non-empty, and falls back when the object
     * is null or every key is missing or empty; a value of "0" still counts as present.
     */
    private String first(JSONObject object, String fallback, String... keys) {
        if (object == null) return fallback;
        for (String key : keys) {
            String value = object.getString(key);
            if (!TextUtils.isEmpty(value)) return value;
        }
        return fallback;
    }

    private void showPayDialog(final RedWhitePostBean bean) {
        // Without a cached setting, the dialog is deferred: queryTopSetting fetches it and calls
        // this method again with the same bean once it arrives.
        if (topSetting == null) { queryTopSetting(bean); return; }
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(R.layout.dialog_red_white_pay);
        final String price = topSetting.displayPrice();
        // The choice is kept in a one-element array so the click listeners below can change it
        // while the variable itself stays final; "2" is the default and matches the preselected
        // wechat row.
        final String[] payWay = new String[]{"2"};
        final TextView notice = (TextView) dialog.findViewById(R.id.red_white_pay_notice_tv);
        TextView title = (TextView) dialog.findViewById(R.id.red_white_pay_type_tv);
        TextView duration = (TextView) dialog.findViewById(R.id.red_white_pay_duration_tv);
        TextView fee = (TextView) dialog.findViewById(R.id.red_white_pay_fee_tv);
        TextView confirm = (TextView) dialog.findViewById(R.id.red_white_pay_confirm_tv);
        final LinearLayout wechat = (LinearLayout) dialog.findViewById(R.id.red_white_pay_wechat_ll);
        final LinearLayout alipay = (LinearLayout) dialog.findViewById(R.id.red_white_pay_alipay_ll);
        notice.setText("排在频道最前方，有效期" + topSetting.topDays + "天");
        title.setText(RedWhiteMockData.first(bean.eventTypeName, "红事") + "置顶");
        duration.setText(topSetting.topDays + "天");
        fee.setText("¥" + price);
        confirm.setText("确认支付 ¥" + price);
        wechat.setSelected(true);
        alipay.setSelected(false);
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) { payWay[0] = "2"; wechat.setSelected(true); alipay.setSelected(false); }
        });
        alipay.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) { payWay[0] = "1"; wechat.setSelected(false); alipay.setSelected(true); }
        });
        // Resizes the dialog into a full-width sheet at the bottom of the screen; the null check
        // skips this when the dialog has no window.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        dialog.findViewById(R.id.red_white_pay_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) { dialog.dismiss(); }
        });
        dialog.findViewById(R.id.red_white_pay_confirm_tv).setOnClickListener(new View.OnClickListener() {
            // The dialog closes before the order request starts, so a second tap cannot submit it
            // twice.
            @Override public void onClick(View view) { dialog.dismiss(); applyTop(bean, payWay[0]); }
        });
        dialog.show();
    }

    private void queryTopSetting(final RedWhitePostBean pendingBean) {
        OkHttpUtils.getInstance().doPost("https://read.api.example/xtwl_read_interface/cmd/", "readProperty", "queryAppPropertyRedWhiteSetting", new HashMap<String, String>(), new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The error toast appears only for a user-triggered fetch; the silent prefetch
                // from doBusiness fails quietly.
                if (pendingBean != null) runOnUiThread(() -> toast("置顶配置加载失败，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-success replies are passed on as an empty body, so the parser decides the
                // outcome on one path.
                final String body = response.isSuccessful() && response.body() != null ? response.body().string() : "";
                final RedWhiteSettingParser.Setting setting = RedWhiteSettingParser.parse(body);
                runOnUiThread(() -> {
                    // A failed parse overwrites any earlier setting with null, so the next pay
                    // attempt fetches again.
                    topSetting = setting;
                    if (pendingBean != null) {
                        if (topSetting == null) toast("置顶配置加载失败，请稍后重试");
                        else showPayDialog(pendingBean);
                    }
                });
            }
        });
    }

    private void confirmDelete(final RedWhitePostBean bean) {
        showNoticeDialog("确定删除这条红白事公告吗？", new NoticeDialog.DialogBtnClickListener() {
            @Override public void sureBtn() { deleteMine(bean); }
            @Override public void cancelBtn() { }
        });
    }

    private void deleteMine(final RedWhitePostBean bean) {
        Map<String, String> params = new HashMap<>();
        // The same id goes under both keys; a null id is sent as an empty string instead of
        // failing on the map.
        params.put("id", RedWhiteMockData.first(bean.id, ""));
        params.put("redWhiteId", RedWhiteMockData.first(bean.id, ""));
        OkHttpUtils.getInstance().doPost("https://write.api.example/xtwl_write_interface/cmd/", "writeProperty", "deleteAppMyPropertyRedWhite", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() { @Override public void run() { toast("删除失败，请检查网络"); } });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only a successful status with result code "0" counts as success. The row is then
                // removed locally and the list is reloaded from the server.
                boolean ok = false;
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        // Reading or parsing the body can throw on this thread; either failure is
                        // caught and counts as a failed delete.
                        JSONObject result = JSON.parseObject(response.body().string());
                        ok = result != null && "0".equals(result.getString("resultcode"));
                    } catch (IOException | RuntimeException e) {
                        ok = false;
                    }
                }
                final boolean deleted = ok;
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        if (!deleted) { toast("删除失败，请稍后重试"); return; }
                        toast("删除成功");
                        // The row disappears at once, before the reload below replaces the list
                        // with the server's version.
                        mineList.remove(bean);
                        adapter.notifyDataSetChanged();
                        queryMineList();
                    }
                });
            }
        });
    }

    private void applyTop(RedWhitePostBean bean, String payWay) {
        // Every path through the callbacks below calls hideLoading before any toast, so the
        // spinner never stays on.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("eventId", RedWhiteMockData.first(bean.id, ""));
        params.put("payWay", payWay);
        OkHttpUtils.getInstance().doPost("https://write.api.example/xtwl_write_interface/cmd/", "writeProperty", "topAppMyPropertyRedWhite", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() { @Override public void run() { hideLoading(); toast("置顶失败，请检查网络"); } });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A missing body is parsed as an empty string; whether the result is usable is
                // left to isReadyForPayment.
                final PropertyBusinessOrderParser.Result businessOrder = PropertyBusinessOrderParser.parse(response.body() == null ? "" : response.body().string());
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        hideLoading();
                        if (!businessOrder.isReadyForPayment()) {
                            // The fallback text passed to errorMessage depends on whether the
                            // request itself succeeded but the order data is incomplete, or the
                            // request failed.
                            toast(businessOrder.errorMessage(businessOrder.success ? "置顶申请成功，但支付订单信息不完整" : "置顶申请失败"));
                            return;
                        }
                        startTopPayment(businessOrder.orderId, payWay, bean.id);
                    }
                });
            }
        });
    }

    private void startTopPayment(String orderId, String payWay, String eventId) {
        if (directPayController == null) {
            // The success callback opens the pay-success screen with the business type, order id
            // and detail id that the controller resolved.
            directPayController = new PropertyDirectPayController(this, (businessType, resolvedOrderId, detailId) -> {
                android.os.Bundle bundle = new android.os.Bundle();
                bundle.putString("propertyCashierBusinessType", businessType);
                bundle.putString("orderId", resolvedOrderId);
                bundle.putString("propertyBusinessDetailId", detailId);
                RedWhiteMineAct.this.startActivity(PropertyPaySuccessAct.class, bundle);
            });
        }
        // payWay "1" (Alipay) maps to pay type 2, anything else (WeChat) to pay type 1
        directPayController.start("red_white_top", orderId, "1".equals(payWay) ? 2 : 1, eventId);
    }

    /**
     * Fills the stats from the local list only; bindSummary repeats this later with server values
     * layered on top.
     */
    private void bindSummaryFromList() {
        RedWhiteMockData.Summary summary = RedWhiteMockData.summarize(mineList);
        setStat(countTv, String.valueOf(summary.publishCount), "已发布");
        setStat(topCountTv, String.valueOf(summary.topCount), "已置顶");
        setStat(costTv, "¥" + formatNumber(summary.spendAmount), "累计花费");
        setStat(viewTv, formatCompact(summary.viewCount), "总浏览");
    }

    private void setStat(TextView view, String value, String label) {
        // An empty value shows as "0"; the span covers exactly that value, so the number shows at
        // 1.27 times the label size.
        String full = RedWhiteMockData.first(value, "0") + "\n" + label;
        SpannableString spannableString = new SpannableString(full);
        spannableString.setSpan(new RelativeSizeSpan(1.27f), 0, RedWhiteMockData.first(value, "0").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannableString);
    }

    /**
     * Keeps at most the first 10 characters, so a longer value is cut to that prefix and null or
     * empty gives "".
     */
    private String dateOnly(String value) { return TextUtils.isEmpty(value) ? "" : (value.length() > 10 ? value.substring(0, 10) : value); }

    private double parseNumber(String value) {
        if (TextUtils.isEmpty(value)) return 0;
        // Strips the currency sign and thousands commas first; for example, "1,500" gives 1500 and
        // "2.5k" gives 2500, while anything unparsable gives 0.
        String clean = value.trim().replace("¥", "").replace(",", "");
        try {
            if (clean.endsWith("k") || clean.endsWith("K")) return Double.parseDouble(clean.substring(0, clean.length() - 1)) * 1000;
            return Double.parseDouble(clean);
        } catch (NumberFormatException ignored) { return 0; }
    }

    /**
     * Values from 1000 up are divided by 1000 and given a "k"; for example, 1530 becomes 1.53,
     * formatted as "1.5k", and 999 stays "999".
     */
    private String formatCompact(double value) { return value >= 1000 ? formatNumber(value / 1000) + "k" : formatNumber(value); }

    /**
     * Whole values print without decimals, for example 12.0 as "12", and others with one decimal,
     * for example 12.34 as "12.3"; the fixed locale keeps the decimal point a dot.
     */
    private String formatNumber(double value) { return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.CHINA, "%.1f", value); }

    @Override public void widgetClick(View v) { if (v.getId() == R.id.title_tv) finish(); }

    /**
     * Releases the payment controller before the activity finishes tearing down, if a payment was
     * ever started.
     */
    @Override protected void onDestroy() { if (directPayController != null) directPayController.release(); super.onDestroy(); }
}
