/*
 * Shows the user's point summary (balance, today's and total gain, exchanged points and amount,
 * nearest expiry), a sign-in reward grid and a task list, and lets the user claim today's sign-in
 * points. initData, pull-to-refresh and the public refresh() all call queryPointInfo, which posts
 * to the read service, parses the body with PropertyPointParser on the network callback thread and
 * hands the result through mainHandler to postResult, which binds it on the UI thread. Tapping the
 * sign button opens a confirm dialog; confirming calls gainSignPoint, whose outcome goes through
 * postSignResult and, on success, triggers a fresh queryPointInfo. bindPointInfo sets signedToday,
 * which gates further sign taps. Task taps go to openTask, which maps a type code, or a code
 * derived from the task name, to a screen.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.AddOldManAct;
import com.norsalia.users.activitys.CommunityVoteListAct;
import com.norsalia.users.activitys.HelpPickUpAct;
import com.norsalia.users.activitys.MyHouseListAct;
import com.norsalia.users.activitys.PointExchangeDetailAct;
import com.norsalia.users.activitys.PointIncomeDetailAct;
import com.norsalia.users.activitys.PolicyNoticeListAct;
import com.norsalia.users.activitys.PropertyActivityListAct;
import com.norsalia.users.activitys.PropertyOrderListAct;
import com.norsalia.users.activitys.RepairSubmitAct;
import com.norsalia.users.activitys.RunHomePageAct;
import com.norsalia.users.activitys.ShequYouXuanAct;
import com.norsalia.users.activitys.SuggestionSubmitAct;
import com.norsalia.users.activitys.WaimaiMainTabAct;
import com.norsalia.users.activitys.YaoQingNewAct;
import com.norsalia.users.activitys.jiazheng.JiaZhengMainTabAct;
import com.norsalia.users.activitys.pinhaofan.PinHaoFanMainTabAct;
import com.norsalia.users.activitys.pintuan.PinTuanMainAct;
import com.norsalia.users.activitys.purses.WalletAct;
import com.norsalia.users.activitys.songshui.WaterMainTabAct;
import com.norsalia.users.activitys.tuangou.TMainAct;
import com.norsalia.users.adapters.PointSignRewardAdapter;
import com.norsalia.users.adapters.PointTaskAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.ChangeTabEvent;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertyPointParser;
import com.norsalia.users.ui.NoticeDialog;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class JiFenFragment extends BaseFragment {

    /**
     * Command names passed to doPost for the read and write calls.
     */
    private static final String QUERY_POINT_INFO = "queryAppUserPointInfo";
    private static final String GAIN_SIGN_POINT = "gainAppUserSignPoint";

    View backView;
    SmartRefreshLayout refreshLayout;
    NestedScrollView contentScroll;
    TextView balanceTv;
    TextView signBtn;
    TextView exchangeBtn;
    TextView detailBtn;
    TextView todayGainTv;
    TextView totalGainTv;
    TextView exchangedTv;
    TextView exchangedAmountTv;
    TextView expireTv;
    RecyclerView signRecyclerView;
    RecyclerView taskRecyclerView;
    ProgressBar loadingProgress;

    View totalGainLayout;
    View exchangedLayout;
    View signSection;

    private final PointSignRewardAdapter signAdapter = new PointSignRewardAdapter();
    private final PointTaskAdapter taskAdapter = new PointTaskAdapter();
    /**
     * False until a successful bind reports the day as signed; while true, widgetClick ignores
     * sign taps.
     */
    private boolean signedToday;
    /** Network callbacks hand their results to the main thread through this handler. */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_point_home;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        backView.setOnClickListener(this);
        exchangeBtn.setOnClickListener(this);
        detailBtn.setOnClickListener(this);
        totalGainLayout.setOnClickListener(this);
        exchangedLayout.setOnClickListener(this);
        signBtn.setOnClickListener(this);

        // Sign-in rewards are laid out five per row.
        signRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        signRecyclerView.setAdapter(signAdapter);
        // Nested scrolling is off for both lists so they scroll with the outer content scroll view
        // rather than on their own.
        signRecyclerView.setNestedScrollingEnabled(false);

        taskRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        taskRecyclerView.setAdapter(taskAdapter);
        taskRecyclerView.setNestedScrollingEnabled(false);
        taskAdapter.setOnTaskClickListener(new PointTaskAdapter.OnTaskClickListener() {
            @Override
            public void onTaskClick(PropertyPointParser.PointTask task) {
                openTask(task);
            }
        });

        // Only pull-down refresh is used, because a single response carries the whole page.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // No extra spinner here, since the pull header already shows progress.
                queryPointInfo(false);
            }
        });
    }

    @Override
    protected void initData() {
        queryPointInfo(true);
    }

    @Override
    public void widgetClick(View view) {
        // Back posts ChangeTabEvent(0) on EventBus so the host switches tabs.
        if (view.getId() == R.id.point_back_iv) {
            EventBus.getDefault().post(new ChangeTabEvent(0));
        } else if (view.getId() == R.id.point_detail_btn) {
            startActivity(PointIncomeDetailAct.class);
        } else if (view.getId() == R.id.point_total_gain_ll) {
            startActivity(PointIncomeDetailAct.class);
        } else if (view.getId() == R.id.point_exchanged_ll || view.getId() == R.id.point_exchange_btn) {
            startActivity(PointExchangeDetailAct.class);
        } else if (view.getId() == R.id.point_sign_btn && !signedToday) {
            showNoticeDialog("确认领取今日签到积分吗？", new NoticeDialog.DialogBtnClickListener() {
                @Override
                public void sureBtn() {
                    gainSignPoint();
                }

                @Override
                public void cancelBtn() {
                }
            });
        }
    }

    /**
     * Public reload hook; the rootView check skips it when the fragment has no view.
     */
    public void refresh() {
        if (rootView != null) {
            queryPointInfo(false);
        }
    }

    /**
     * The spinner is shown only when showLoading is true, which is the initial load from initData.
     */
    private void queryPointInfo(boolean showLoading) {
        if (showLoading) {
            loadingProgress.setVisibility(View.VISIBLE);
        }
        OkHttpUtils.getInstance().doPost("https://read.service.example/xtwl_read_interface/cmd/", "readProperty",
                QUERY_POINT_INFO, new HashMap<String, String>(), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        postResult(null, "积分数据加载失败");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A non-successful status or a missing body becomes a null result with the
                        // generic load-failure message.
                        if (response.isSuccessful() && response.body() != null) {
                            PropertyPointParser.HomeResult result = PropertyPointParser.parseHome(response.body().string());
                            // Passes the parser's message along so a server-side error text can be
                            // shown.
                            postResult(result, result.message);
                        } else {
                            postResult(null, "积分数据加载失败");
                        }
                    }
                });
    }

    /**
     * Hops to the UI thread through mainHandler; returns early there once the view is gone.
     */
    private void postResult(final PropertyPointParser.HomeResult result, final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (rootView == null) {
                    return;
                }
                loadingProgress.setVisibility(View.GONE);
                // The refresh header is told it succeeded only when a result came back with
                // success set.
                refreshLayout.finishRefresh(result != null && result.success);
                // A null result, a failed result or missing info all end in a toast, falling back
                // to the generic text when message is empty.
                if (result == null || !result.success || result.info == null) {
                    toast(TextUtils.isEmpty(message) ? "积分数据加载失败" : message);
                    return;
                }
                bindPointInfo(result.info);
            }
        });
    }

    private void bindPointInfo(PropertyPointParser.PointInfo info) {
        balanceTv.setText(defaultNumber(info.pointBalance));
        todayGainTv.setText(defaultNumber(info.todayGainPoint));
        totalGainTv.setText(defaultNumber(info.totalGainPoint));
        exchangedTv.setText(defaultNumber(info.exchangedPoint));
        exchangedAmountTv.setText("折合￥" + defaultNumber(info.exchangedAmount));
        expireTv.setText(expireText(info));

        // Only the string "1" counts as signed; null or any other value leaves the button active.
        signedToday = "1".equals(info.todaySignStatus);
        signBtn.setText(signedToday ? "已签到" : "签到");
        signBtn.setEnabled(!signedToday);
        signBtn.setBackgroundResource(signedToday ? R.drawable.bg_point_gray_button : R.drawable.bg_point_green_button);
        signBtn.setTextColor(getResources().getColor(signedToday ? R.color.color_999999 : R.color.color_ffffff));
        // The reward grid also gets signedToday, so it renders from the same state as the button.
        signAdapter.setData(info.signRewards, signedToday);
        taskAdapter.setData(info.tasks);
    }

    /**
     * With no expiring points a placeholder is returned; otherwise the text is the formatted date
     * (if any) plus the point count.
     */
    private String expireText(PropertyPointParser.PointInfo info) {
        if (TextUtils.isEmpty(info.nearestExpirePoint)) {
            return "暂无即将到期积分";
        }
        String date = formatDate(info.nearestExpireDate());
        // An empty formatted date drops the date prefix and its trailing space.
        return (TextUtils.isEmpty(date) ? "" : date + " ") + "有" + info.nearestExpirePoint + "积分过期";
    }

    /**
     * Splits on "-"; exactly three parts are joined with the year, month and day characters, so
     * "a-b-c" becomes "a年b月c日", while any other shape, such as "a-b", is returned unchanged.
     */
    private String formatDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        String[] parts = date.split("-");
        if (parts.length != 3) {
            return date;
        }
        return parts[0] + "年" + parts[1] + "月" + parts[2] + "日";
    }

    private String defaultNumber(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    /**
     * Shows the spinner; postSignResult hides it again on the UI thread whatever the outcome.
     */
    private void gainSignPoint() {
        loadingProgress.setVisibility(View.VISIBLE);
        OkHttpUtils.getInstance().doPost("https://write.service.example/xtwl_write_interface/cmd/", "writeProperty",
                GAIN_SIGN_POINT, new HashMap<String, String>(), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        postSignResult(false, "签到失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful() && response.body() != null) {
                            JSONObject object;
                            // A body that is not valid JSON is reported with its own parse-failure
                            // message instead of throwing on the callback thread.
                            try {
                                object = JSON.parseObject(response.body().string());
                            } catch (Exception e) {
                                postSignResult(false, "签到结果解析失败");
                                return;
                            }
                            // Success only when resultcode is "0"; resultdesc is passed on as the
                            // message in both cases.
                            boolean success = object != null && "0".equals(object.getString("resultcode"));
                            postSignResult(success, object != null ? object.getString("resultdesc") : "签到失败，请稍后重试");
                        } else {
                            postSignResult(false, "签到失败，请稍后重试");
                        }
                    }
                });
    }

    private void postSignResult(final boolean success, final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (rootView == null) {
                    return;
                }
                loadingProgress.setVisibility(View.GONE);
                // The server's text wins; an empty message falls back to a plain success or
                // failure text.
                toast(TextUtils.isEmpty(message) ? (success ? "签到成功" : "签到失败") : message);
                if (success) {
                    // Reloads the summary after a successful claim so the balance, button state
                    // and reward grid reflect the server.
                    queryPointInfo(false);
                }
            }
        });
    }

    /**
     * Does nothing for a null task. A name containing the express-pickup phrase opens
     * HelpPickUpAct whatever its type code.
     */
    private void openTask(PropertyPointParser.PointTask task) {
        if (task == null) {
            return;
        }
        if (!TextUtils.isEmpty(task.taskName) && task.taskName.contains("帮取快递")) {
            startActivity(HelpPickUpAct.class);
            return;
        }
        String taskType = task.taskType;
        // A null or empty type is replaced from the name, so taskType is never null in the switch
        // below.
        if (TextUtils.isEmpty(taskType)) {
            taskType = taskTypeForName(task.taskName);
        }
        switch (taskType) {
            case "1":
                startActivity(MyHouseListAct.class);
                break;
            case "2":
                startActivity(PolicyNoticeListAct.class);
                break;
            case "3":
                startActivity(WaimaiMainTabAct.class);
                break;
            case "4":
                startActivity(TMainAct.class);
                break;
            case "5":
                startActivity(WaterMainTabAct.class);
                break;
            case "6":
                startActivity(PinTuanMainAct.class);
                break;
            case "7":
                startActivity(PinHaoFanMainTabAct.class);
                break;
            case "8":
                startActivity(JiaZhengMainTabAct.class);
                break;
            case "9":
                startActivity(ShequYouXuanAct.class);
                break;
            case "10":
                startActivity(RunHomePageAct.class);
                break;
            case "11":
                startActivity(WalletAct.class);
                break;
            case "12":
                // Code "12" stays on this screen and scrolls to the sign-in section.
                scrollToSignSection();
                break;
            case "13":
                startActivity(AddOldManAct.class);
                break;
            case "14":
                startActivity(PropertyOrderListAct.class);
                break;
            case "17":
                startActivity(YaoQingNewAct.class);
                break;
            case "18":
                startActivity(CommunityVoteListAct.class);
                break;
            case "19":
                startActivity(PropertyActivityListAct.class);
                break;
            case "20":
                startActivity(RepairSubmitAct.class);
                break;
            case "21":
                startActivity(SuggestionSubmitAct.class);
                break;
            // Codes with no case, such as "15", "16" or the empty string from an unmatched name,
            // show a toast instead of navigating.
            default:
                toast("请从对应业务入口完成该任务");
                break;
        }
    }

    private void scrollToSignSection() {
        // Posting defers the scroll until after layout, when signSection.getTop() holds its real
        // position.
        contentScroll.post(new Runnable() {
            @Override
            public void run() {
                contentScroll.smoothScrollTo(0, signSection.getTop());
            }
        });
    }

    /**
     * Returns the first match in this order, so order decides overlapping names: a name containing
     * "社区团购" returns "9" before the plain "团购" check can return "4". An empty or null name, or one
     * that matches nothing, returns "".
     */
    private String taskTypeForName(String taskName) {
        if (TextUtils.isEmpty(taskName)) {
            return "";
        }
        if (taskName.contains("社区团购")) {
            return "9";
        }
        if (taskName.contains("外卖")) {
            return "3";
        }
        if (taskName.contains("拼好饭")) {
            return "7";
        }
        if (taskName.contains("拼团")) {
            return "6";
        }
        if (taskName.contains("团购")) {
            return "4";
        }
        if (taskName.contains("送水") || taskName.contains("订水")) {
            return "5";
        }
        if (taskName.contains("家政")) {
            return "8";
        }
        if (taskName.contains("跑腿")) {
            return "10";
        }
        if (taskName.contains("钱包") || taskName.contains("充值")) {
            return "11";
        }
        if (taskName.contains("签到")) {
            return "12";
        }
        if (taskName.contains("老人")) {
            return "13";
        }
        if (taskName.contains("物业费")) {
            return "14";
        }
        if (taskName.contains("邀请")) {
            return "17";
        }
        if (taskName.contains("投票")) {
            return "18";
        }
        if (taskName.contains("活动") || taskName.contains("报名")) {
            return "19";
        }
        if (taskName.contains("报修")) {
            return "20";
        }
        if (taskName.contains("投诉") || taskName.contains("建议")) {
            return "21";
        }
        // These broad keywords are checked last so names that also contain an earlier keyword map
        // to that earlier code.
        if (taskName.contains("公告")) {
            return "2";
        }
        if (taskName.contains("业主") || taskName.contains("认证")) {
            return "1";
        }
        return "";
    }
}
