/*
 * Shows a paged list of the user's water tickets for one query type, with pull-to-refresh and
 * load-more both going through getTicketList. Each page that loads records a payment deadline per
 * bean on the elapsed-realtime clock. Binding a row with status "1" then starts a per-order
 * CountDownTimer from that deadline. The timer is kept in countDownMap and also tagged on the pay
 * button, so either a rebind of the order or a reuse of the row can find and stop it. A finished
 * countdown reloads the list from page 1, rows with status "2" open a gift dialog that posts a
 * phone number, and onDestroyView cancels the timers still in the map.
 */
package com.norsalia.users.activitys.songshui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.WOrderPayAct;
import com.norsalia.users.activitys.songshui.bean.MyWaterTicketBean;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.PageBean;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.tools.EmptyUtils;
import com.norsalia.users.tools.TimeTools;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CommonItemDecoration;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.OneAdapter;
import com.norsalia.users.ui.OneTemplate;
import com.norsalia.users.ui.OneViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 水票列表Fragment
 */
public class WaterTicketListFragment extends BaseFragment {

    /**
     * The three view fields are assigned by WaterTicketListFragment_ViewBinding and set back to
     * null by its unbind, so network callbacks that arrive later must check them before use.
     */
    RecyclerView rvTicket;

    SmartRefreshLayout refreshLayout;
    DefineErrorLayout errorLayout;

    /**
     * Created in initTicketList, which initData runs before the first request, because onSuccess
     * calls it without a null check.
     */
    private OneAdapter oneAdapter;
    /**
     * Backing list handed to the adapter; it is cleared only when a page-1 response succeeds, so a
     * failed refresh keeps the old rows on screen.
     */
    private final List<MyWaterTicketBean> datas = new ArrayList<>();
    /**
     * Next page to request, starting at 1; reset to 1 on refresh and increased after every
     * successful response.
     */
    private int pageIndex = 1;

    /**
     * 查询类型
     */
    private int queryType;

    /**
     * key: orderId
     */
    private final Map<String, CountDownTimer> countDownMap = new HashMap<>();

    /**
     * key: loaded bean, value: elapsedRealtime at which its payment time runs out
     */
    private final Map<MyWaterTicketBean, Long> payDeadlineMap = new IdentityHashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_water_ticket_list;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        errorLayout.bindView(rvTicket);
    }

    @Override
    protected void initData() {
        // The fragment must be created with arguments, or the next line throws; a missing
        // queryType key reads as 0 and is sent as the type parameter.
        Bundle bundle = getArguments();
        queryType = bundle.getInt("queryType");

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getTicketList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTicketList(true);
            }
        });

        // Order matters: the adapter must exist before getTicketList can deliver data to it.
        initTicketList();
        getTicketList(true);
    }

    private void initTicketList() {
        rvTicket.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvTicket.addItemDecoration(new CommonItemDecoration(
                dip2px(0), dip2px(8), dip2px(8), dip2px(8), dip2px(8), dip2px(8)));
        oneAdapter = new OneAdapter()
                .register(new OneTemplate() {
                    @Override
                    public boolean isMatch(int position, Object data) {
                        // The single template accepts every item, so every row uses
                        // item_water_ticket.
                        return true;
                    }

                    @Override
                    public OneViewHolder<MyWaterTicketBean> getViewHolder(ViewGroup root) {
                        return new OneViewHolder<MyWaterTicketBean>(root, R.layout.item_water_ticket) {
                            @Override
                            protected void bindViewCasted(int position, final MyWaterTicketBean bean) {
                                AppCompatTextView tvShopName = itemView.findViewById(R.id.tvShopName);
                                AppCompatTextView tvStatus = itemView.findViewById(R.id.tvStatus);

                                AppCompatImageView ivGoodsLogo = itemView.findViewById(R.id.ivGoodsLogo);
                                AppCompatTextView tvTicketName = itemView.findViewById(R.id.tvTicketName);
                                AppCompatTextView tvGiftTag = itemView.findViewById(R.id.tvGiftTag);
                                AppCompatTextView tvRemaining = itemView.findViewById(R.id.tvRemaining);
                                AppCompatTextView tvPrice = itemView.findViewById(R.id.tvPrice);
                                AppCompatTextView tvGiftBtn = itemView.findViewById(R.id.tvGiftBtn);

                                LinearLayout llPayArea = itemView.findViewById(R.id.llPayArea);
                                AppCompatTextView tvPayBtn = itemView.findViewById(R.id.tvPayBtn);

                                // 店铺名称
                                tvShopName.setText(EmptyUtils.filterNull(bean.getShopName()));

                                // 商品
                                Tools.loadImgWithRoundCorners(_mActivity, EmptyUtils.filterNull(bean.getPicture()),
                                        ivGoodsLogo, Tools.dip2px(_mActivity, 5));
                                tvTicketName.setText(EmptyUtils.filterNull(bean.getTicketName()));

                                tvRemaining.setText("剩余兑换次数: " + EmptyUtils.filterNull(bean.getReadyUseQty()));
                                tvPrice.setText("¥ " + EmptyUtils.filterNull(bean.getTotalAmount()));

                                // 订单状态
                                String status = EmptyUtils.filterNull(bean.getStatus());
                                tvStatus.setText(getStatusText(status));

                                // The gift tag is shown whenever the bean carries a non-empty
                                // recipient user id, whatever the status.
                                tvGiftTag.setVisibility(
                                        EmptyUtils.isNotEmpty(bean.getToGiveUserId())
                                                ? View.VISIBLE : View.GONE);

                                // Only status "1" shows the pay area and starts a countdown; "2"
                                // shows the gift button; any other value, including an unknown
                                // one, hides both.
                                if ("1".equals(status)) { // 待支付
                                    tvGiftBtn.setVisibility(View.GONE);
                                    llPayArea.setVisibility(View.VISIBLE);

                                    bindPayCountDown(bean, tvPayBtn);
                                } else if ("2".equals(status)) { // 使用中
                                    tvGiftBtn.setVisibility(View.VISIBLE);
                                    llPayArea.setVisibility(View.GONE);
                                } else {
                                    tvGiftBtn.setVisibility(View.GONE);
                                    llPayArea.setVisibility(View.GONE);
                                }

                                tvGiftBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showGiftFriendDialog(bean);
                                    }
                                });

                                tvPayBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orderId", bean.getOrderId());
                                        // The pay screen gets the order id plus a fixed order type
                                        // string.
                                        bundle.putString("orderType", "15");
                                        startActivity(WOrderPayAct.class, bundle);
                                    }
                                });

                                // Tapping the row opens the detail screen with buying disabled and
                                // passes the ticket, shop and order identifiers along with the
                                // current status.
                                itemView.setOnClickListener(v -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isBuyEnable", false);
                                    bundle.putString("ticketId", bean.getTicketId());
                                    bundle.putString("shopId", bean.getShopId());
                                    bundle.putString("ticketOrderId", bean.getOrderId());
                                    bundle.putString("ticketOrderCode", bean.getOrderCode());
                                    bundle.putString("ticketStatus", bean.getStatus());
                                    startActivity(WaterTicketDetailAct.class, bundle);
                                });

                                tvShopName.setOnClickListener(v -> {
                                    // Navigation happens only when a shop id is present; otherwise
                                    // a toast is shown and nothing opens.
                                    if (EmptyUtils.isNotEmpty(bean.getShopId())) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("shopId", bean.getShopId());
                                        startActivity(WaterShopAct.class, bundle);
                                    } else {
                                        toast("店铺信息获取失败");
                                    }
                                });
                            }

                            // Status codes outside "1" to "3" give an empty label.
                            private String getStatusText(String status) {
                                switch (status) {
                                    case "1":
                                        return "待支付";
                                    case "2":
                                        return "使用中";
                                    case "3":
                                        return "已用完";
                                    default:
                                        return "";
                                }
                            }
                        };
                    }
                });
        rvTicket.setAdapter(oneAdapter);
    }

    /**
     * 绑定“待支付”水票的支付倒计时。每次绑定时按获取列表时的 remainPayTime(秒) 扣除已过去的时间重新计时。
     */
    private void bindPayCountDown(final MyWaterTicketBean bean, final AppCompatTextView tvPayBtn) {
        final String orderId = EmptyUtils.filterNull(bean.getOrderId());
        // A rebind of the same order would otherwise start a second timer writing to the button.
        CountDownTimer oldTimer = countDownMap.get(orderId);
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        // A recycled button may still be driven by the timer of the order it showed before.
        Object viewTimer = tvPayBtn.getTag(R.id.tvPayBtn);
        // values().remove drops the map entry holding this exact timer, which can be stored under
        // a different order id than the bean being bound now.
        if (viewTimer instanceof CountDownTimer) {
            ((CountDownTimer) viewTimer).cancel();
            countDownMap.values().remove(viewTimer);
        }
        // Clearing the tag means a row that returns early below holds no timer from the row it
        // showed before.
        tvPayBtn.setTag(R.id.tvPayBtn, null);

        // Beans loaded through getTicketList always have an entry here. Only a bean without one
        // falls back to remainPayTime in seconds counted from now. Example: remainPayTime "120"
        // loaded at elapsed time 50000 ms gives a deadline of 170000, so a rebind at 100000
        // restarts the countdown with 70000 ms left instead of 120000.
        Long deadline = payDeadlineMap.get(bean);
        long remainMillis = deadline != null
                ? deadline - SystemClock.elapsedRealtime()
                : parseRemainPayTime(bean.getRemainPayTime()) * 1000L;
        // An expired deadline, or an empty or unparsable remainPayTime, shows the plain label and
        // starts no timer.
        if (remainMillis <= 0) {
            tvPayBtn.setText("去支付");
            return;
        }

        // Ticks every second; for example 90000 ms remaining gives about 90 ticks, then
        // onFinish.
        CountDownTimer timer = new CountDownTimer(remainMillis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The label is rebuilt on each tick from the milliseconds left, through
                // getRemainPayText.
                tvPayBtn.setText("去支付(剩余时间" + getRemainPayText(millisUntilFinished) + ")");
            }

            @Override
            public void onFinish() {
                // Expiry removes this order's map entry and reloads from page 1, so the list shows
                // the status the server reports after payment time runs out.
                countDownMap.remove(orderId);
                tvPayBtn.setText("去支付");
                getTicketList(true);
            }
        };
        timer.start();
        // The timer is stored both by order id and on the view, so the next bind can cancel it
        // from either side.
        countDownMap.put(orderId, timer);
        tvPayBtn.setTag(R.id.tvPayBtn, timer);
    }

    /**
     * Reads a count of seconds. Null, blank or non-numeric input returns 0 rather than throwing,
     * and surrounding spaces are trimmed, so " 90 " gives 90.
     */
    private long parseRemainPayTime(String value) {
        String time = EmptyUtils.filterNull(value).trim();
        if (TextUtils.isEmpty(time)) {
            return 0L;
        }

        try {
            return Long.parseLong(time);
        } catch (NumberFormatException ignored) {
            return 0L;
        }
    }

    /**
     * Splits the formatted time on colons and needs at least three parts. An hour part of "0" or
     * "00" is dropped: parts 00, 05 and 30 give 05分30秒, while 01, 05 and 30 also include 01小时.
     */
    private String getRemainPayText(long millisUntilFinished) {
        String time = TimeTools.getCountTimeByLong(millisUntilFinished);
        String[] array = time.split(":");
        if ("0".equals(array[0]) || "00".equals(array[0])) {
            return array[1] + "分" + array[2] + "秒";
        }

        return array[0] + "小时" + array[1] + "分" + array[2] + "秒";
    }

    @Override
    public void onDestroyView() {
        // Cancelling every timer here stops onTick from writing to released views and stops
        // onFinish from issuing a reload after the view is gone.
        for (CountDownTimer countDownTimer : countDownMap.values()) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        countDownMap.clear();
        super.onDestroyView();
    }

    /**
     * Builds a new dialog on each tap; the dialog is 85% of the screen width and keeps its content
     * height.
     */
    private void showGiftFriendDialog(MyWaterTicketBean bean) {
        Dialog dialog = new Dialog(_mActivity);
        View view = _mActivity.getLayoutInflater().inflate(R.layout.dialog_gift_friend, null);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);

            // 宽度取屏幕宽度的 85%
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        // Touching outside does not close it, so it closes only through the cancel button or a
        // successful gift.
        dialog.setCanceledOnTouchOutside(false);

        EditText etFriendAccount = view.findViewById(R.id.et_friend_account);
        View tvDialogConfirm = view.findViewById(R.id.tvDialogConfirm);
        View tvDialogCancel = view.findViewById(R.id.tvDialogCancel);

        tvDialogCancel.setOnClickListener(v -> dialog.dismiss());

        tvDialogConfirm.setOnClickListener(v -> {
            String phone = etFriendAccount.getText().toString().trim();
            // An empty entry and a malformed entry get separate messages, and neither sends a
            // request.
            if (TextUtils.isEmpty(phone)) {
                toast("请输入被赠送亲友注册手机号");
                return;
            }
            // Accepts exactly 11 digits starting with 1 and then 3 to 9: "13912345678" passes,
            // while "12912345678" and "1391234567" fail.
            if (!phone.matches("^1[3-9]\\d{9}$")) {
                toast("请输入正确的手机号");
                return;
            }

            Map<String, Object> param = new HashMap<>();
            param.put("orderId", EmptyUtils.filterNull(bean.getOrderId()));
            param.put("toGiveUserPhone", phone);

            // Sends the order id and the recipient's phone. The dialog closes only in onSuccess,
            // so after a failure the entered number stays and the user can try again.
            HttpRequestUtils.getInstance()
                    .postWithObject("https://write.shop.example/xtwl_write_interface/cmd/", "writeWater",
                            "giveOther", param, new HttpRequestUtils.HttpCallback<Object>() {
                                @Override
                                public void onStart() {
                                    showLoading();
                                }

                                @Override
                                public void onEnd() {
                                    hideLoading();
                                }

                                @Override
                                public void onSuccess(Object object) {
                                    dialog.dismiss();
                                    toast("赠送成功");
                                }

                                @Override
                                public void onFail(String result_code, String result_msg) {
                                    toast(result_msg);
                                }

                                @Override
                                public void onError(String failMessage) {
                                    toast(failMessage);
                                }
                            });
        });

        dialog.show();
    }

    /**
     * A refresh restarts at page 1 and clears the no-more-data state. Load-more requests whatever
     * page pageIndex points to now.
     */
    private void getTicketList(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
            refreshLayout.resetNoMoreData();
        }

        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(queryType));
        map.put("page", String.valueOf(pageIndex));
        // Pages hold 20 items.
        map.put("size", String.valueOf(20));

        HttpRequestUtils.getInstance()
                .post("https://read.shop.example/xtwl_read_interface/cmd/", "readWater",
                        "queryMyTicket", map, new HttpRequestUtils.HttpCallback<PageBean<MyWaterTicketBean>>() {
                            @Override
                            public void onStart() {
                                showLoading();
                            }

                            @Override
                            public void onEnd() {
                                hideLoading();
                                // The response can arrive after the view binding was released, so
                                // the refresh layout may already be null.
                                if (refreshLayout == null) {
                                    return;
                                }
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadmore();
                            }

                            @Override
                            public void onSuccess(PageBean<MyWaterTicketBean> pageBean) {
                                // Clearing depends on the page actually loaded, not on isRefresh,
                                // so the old rows and deadlines are replaced only once page 1
                                // succeeds. Clearing the deadlines with the rows keeps
                                // payDeadlineMap from holding beans that are no longer in the
                                // list.
                                if (pageIndex == 1) {
                                    datas.clear();
                                    payDeadlineMap.clear();
                                }

                                if (pageBean.getList() != null) {
                                    // One timestamp is used for the whole page. Each deadline is
                                    // that time plus remainPayTime seconds times 1000; "300" read
                                    // at 20000 ms gives 320000, and unparsable values give a
                                    // deadline equal to now.
                                    long now = SystemClock.elapsedRealtime();
                                    for (MyWaterTicketBean item : pageBean.getList()) {
                                        payDeadlineMap.put(item, now
                                                + parseRemainPayTime(item.getRemainPayTime()) * 1000L);
                                    }
                                    datas.addAll(pageBean.getList());
                                }

                                // Load-more is marked finished with no more data only when the
                                // loaded count exactly equals the server's total count.
                                if (refreshLayout != null && datas.size() == pageBean.getCount()) {
                                    refreshLayout.finishLoadmore(0, true, true);
                                }
                                // The page index advances on every success, even when the page
                                // came back with no list.
                                pageIndex += 1;

                                if (errorLayout != null) {
                                    if (datas.size() > 0) {
                                        errorLayout.showSuccess();
                                    } else {
                                        errorLayout.showEmpty();
                                    }
                                }

                                // The same list instance is handed over again with a full change
                                // notice. Rows rebinding here restart their countdowns from the
                                // stored deadlines.
                                oneAdapter.setData(datas);
                                oneAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFail(String result_code, String result_msg) {
                                // On failure, pageIndex is unchanged, so the next load-more asks
                                // for the same page again.
                                toast(result_msg);
                            }

                            @Override
                            public void onError(String failMessage) {
                                toast(failMessage);
                            }
                        });
    }

    @Override
    public void widgetClick(View v) {

    }
}
