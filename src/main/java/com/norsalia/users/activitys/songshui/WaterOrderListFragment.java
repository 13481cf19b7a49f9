/*
 * Shows a paged list of water orders for the query type passed in the fragment arguments, with
 * pull-to-refresh and load-more. initData reads queryType, hooks the refresh layout to
 * getOrderList, builds the adapter once and then loads page 1. Each response fills the shared
 * datas list that the adapter shows, and pageIndex advances only while more items remain on the
 * server. Each row wires its own buttons, and unpaid rows run a payment countdown stored in
 * countDownMap by order id so that a later bind can cancel it. Cancelling an order posts a status
 * change and, on success, reloads the list from page 1.
 */
package com.norsalia.users.activitys.songshui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.WOrderPayAct;
import com.norsalia.users.activitys.WWriteAppriceAct;
import com.norsalia.users.activitys.songshui.bean.WaterOrderBean;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.PageBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.tools.EmptyUtils;
import com.norsalia.users.tools.TimeTools;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CommonItemDecoration;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.OneAdapter;
import com.norsalia.users.ui.OneTemplate;
import com.norsalia.users.ui.OneViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaterOrderListFragment extends BaseFragment {
    @BindView(R.id.rvOrder)
    RecyclerView rvOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.errorLayout)
    DefineErrorLayout errorLayout;

    /**
     * Holds every page loaded since the last refresh. The adapter is given this same list, so
     * clearing it for page 1 empties the view at the next notify.
     */
    private final List<WaterOrderBean> datas = new ArrayList<>();
    private OneAdapter oneAdapter;
    /**
     * Next page to request, starting at 1. Refresh resets it, and it moves forward only after a
     * page that leaves datas short of the server's total count.
     */
    private int pageIndex = 1;
    /**
     * Sent as the type parameter of every query. It is read from the arguments in initData.
     */
    private int queryType;
    /**
     * Live payment countdown for each order id. Binding a row cancels that order's earlier timer
     * before starting a new one, so the map holds the latest timer for each id.
     */
    final Map<String, CountDownTimer> countDownMap = new HashMap<String, CountDownTimer>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_water_order_page;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        errorLayout.bindView(rvOrder);
    }

    @Override
    protected void initData() {
        // getArguments must not be null here. If the key is absent, Bundle.getInt returns 0.
        queryType = getArguments().getInt("queryType");

        // A pull-down refresh restarts at page 1. Load-more requests the current pageIndex, which
        // the previous onSuccess has already advanced.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getOrderList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getOrderList(true);
            }
        });

        // The adapter must exist before the first request, because onSuccess calls
        // oneAdapter.setData.
        initOrderList();
        getOrderList(true);
    }

    @Override
    public void widgetClick(View v) {

    }

    private void initOrderList() {
        rvOrder.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvOrder.addItemDecoration(new CommonItemDecoration(dip2px(0), dip2px(8), dip2px(8), dip2px(8), dip2px(8), dip2px(8)));
        // A single template is registered, so every row uses item_water_order.
        oneAdapter = new OneAdapter()
                .register(new OneTemplate() {
                    @Override
                    public OneViewHolder<WaterOrderBean> getViewHolder(ViewGroup parent) {
                        return new OneViewHolder<WaterOrderBean>(parent, R.layout.item_water_order) {
                            @Override
                            protected void bindViewCasted(int position, WaterOrderBean bean) {
                                AppCompatTextView tvShopName = itemView.findViewById(R.id.tvShopName);
                                AppCompatTextView tvStatus = itemView.findViewById(R.id.tvStatus);
                                AppCompatImageView ivGoodsLogo = itemView.findViewById(R.id.ivGoodsLogo);
                                AppCompatTextView tvOrderType = itemView.findViewById(R.id.tvOrderType);
                                AppCompatTextView tvOrderContent = itemView.findViewById(R.id.tvOrderContent);
                                AppCompatTextView tvOrderAmount = itemView.findViewById(R.id.tvOrderAmount);
                                AppCompatTextView tvCancelOrder = itemView.findViewById(R.id.tvCancelOrder);
                                View fgView1 = itemView.findViewById(R.id.fgView1);
                                AppCompatTextView tvOrderPay = itemView.findViewById(R.id.tvOrderPay);
                                AppCompatTextView tvOrderApprise = itemView.findViewById(R.id.tvOrderApprise);
                                // Tags the pay button with the order bound to it. The countdown
                                // below compares this tag so that it skips ticks once the view is
                                // rebound to another order.
                                tvOrderPay.setTag(R.id.tvOrderPay, bean);

                                tvShopName.setText(EmptyUtils.filterNull(bean.getShopName()));
                                //待支付=1, 已支付=2, 已接单=3, 已发货=4, 完成=5, 取消=6
                                final boolean isHasApprise = bean.getIsEvaluate() == 1;
                                // A status code outside 1 to 6 leaves the status text empty.
                                tvStatus.setText(bean.getStatus() == 1 ? "待支付" : bean.getStatus() == 2 ? "已支付" : bean.getStatus() == 3 ? "已接单" : bean.getStatus() == 4 ? "已发货" : bean.getStatus() == 5 ? "交易成功" : bean.getStatus() == 6 ? "交易失败" : "");

                                // The cancel button shows only for a status 1 order that has not
                                // been evaluated.
                                tvCancelOrder.setVisibility(bean.getStatus() == 1 && !isHasApprise ? View.VISIBLE : View.GONE);
                                //加载商品logo
                                Tools.loadImgWithRoundCorners(_mActivity, EmptyUtils.filterNull(bean.getPicture()), ivGoodsLogo, Tools.dip2px(_mActivity, 5));
                                // Builds the first item's name followed by the goods count. For
                                // example, a name plus count 3 renders as name等3个商品.
                                tvOrderContent.setText(EmptyUtils.filterNull(bean.getName()) + "等" + EmptyUtils.filterNull(bean.getGoodsCount()) + "个商品");
                                tvOrderAmount.setText("¥" + EmptyUtils.filterNull(bean.getTotalAmount()));

                                //【评价相关的区域】
                                if (isHasApprise) {
                                    //显示评价按钮
                                    fgView1.setVisibility(View.VISIBLE);
                                    // An evaluated order shows only the evaluate button, whatever
                                    // its status.
                                    tvOrderPay.setVisibility(View.GONE);
                                    tvOrderApprise.setVisibility(View.VISIBLE);
                                } else {
                                    // An unpaid order gets the pay button. Every other unevaluated
                                    // order hides the whole button area.
                                    if (bean.getStatus() == 1) {
                                        fgView1.setVisibility(View.VISIBLE);
                                        tvOrderPay.setVisibility(View.VISIBLE);
                                        tvOrderApprise.setVisibility(View.GONE);

                                        String remainingTimeStr = bean.getRemainPayTime();
                                        //初始化支付倒计时
                                        if (!TextUtils.isEmpty(bean.getRemainPayTime())) {
                                            // The remaining time arrives as whole seconds, so "90"
                                            // becomes 90000 ms. A value that fails to parse leaves
                                            // 0, and then no timer starts.
                                            long sTime = 0;
                                            try {
                                                sTime = Long.parseLong(remainingTimeStr) * 1000;
                                            } catch (NumberFormatException e) {
                                            }

                                            // Stops this order's earlier timer before a rebind
                                            // starts another one. Otherwise two timers would tick
                                            // for the same order.
                                            if (countDownMap.get(bean.getOrderId()) != null) {
                                                CountDownTimer cm = countDownMap.get(bean.getOrderId());
                                                if (cm != null) {
                                                    cm.cancel();
                                                }
                                            }

                                            // A remaining time of zero or less starts no timer.
                                            if (sTime > 0) {
                                                // Ticks once a second down from the remaining time.
                                                // onFinish is empty, so the label keeps the text of
                                                // its last tick.
                                                CountDownTimer countDownTimer = new CountDownTimer(sTime, 1000) {
                                                    @Override
                                                    public void onTick(long millisUntilFinished) {
                                                        String countTime = TimeTools.getCountTimeByLong(millisUntilFinished);
                                                        String[] times = countTime.split(":");
                                                        // Drops the hours part when it is 0 or 00. For
                                                        // example, 01:05:09 shows 01小时05分09秒, while 00:05:09
                                                        // shows 05分09秒.
                                                        if (!"0".equals(times[0]) && !"00".equals(times[0])) {
                                                            countTime = times[0] + "小时" + times[1] + "分" + times[2] + "秒";
                                                        } else {
                                                            countTime = times[1] + "分" + times[2] + "秒";
                                                        }
                                                        // The timer holds this row's tvOrderPay. After the
                                                        // view is recycled for another order, ticks are
                                                        // skipped so they do not overwrite that row.
                                                        if (tvOrderPay.getTag(R.id.tvOrderPay) != bean) {
                                                            return;
                                                        }
                                                        tvOrderPay.setText(mContext.getString(R.string.to_pay_str) + "(还剩" + countTime + ")");
                                                    }

                                                    @Override
                                                    public void onFinish() {
                                                    }
                                                }.start();

                                                // Stored under the order id so that the next bind of
                                                // this order can cancel it.
                                                countDownMap.put(bean.getOrderId(), countDownTimer);
                                            }
                                        } else {
                                            // With no remaining time given, the button shows the
                                            // plain pay label with no countdown.
                                            tvOrderPay.setText("去支付");
                                        }
                                    } else {
                                        fgView1.setVisibility(View.GONE);
                                        tvOrderPay.setVisibility(View.GONE);
                                        tvOrderApprise.setVisibility(View.GONE);
                                    }
                                }

                                // Opens the payment screen for this order, passing the fixed
                                // orderType value as given.
                                tvOrderPay.setOnClickListener(v -> {
                                    //直接去支付
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orderId", bean.getOrderId());
                                    bundle.putString("orderType", "16");
                                    startActivity(WOrderPayAct.class, bundle);
                                });

                                /**
                                 * 去评价
                                 */
                                tvOrderApprise.setOnClickListener(v -> {
                                    // Passes the shop and order details to the evaluation screen.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("shopId", bean.getShopId());
                                    bundle.putString("orderId", bean.getOrderId());
                                    bundle.putString("shopName", bean.getShopName());
                                    bundle.putString("shopLogo", bean.getPicture());
                                    bundle.putInt("businessType", 3);
                                    startActivity(WWriteAppriceAct.class, bundle);
                                });

                                /**
                                 * 跳转至店铺页
                                 */
                                tvShopName.setOnClickListener(v -> {
                                    // The shop page needs a shop id. Without one, only a toast is
                                    // shown.
                                    if (EmptyUtils.isNotEmpty(bean.getShopId())) {
                                        // 携带一个shopId去新窗口
                                        Bundle bundle = new Bundle();
                                        bundle.putString("shopId", bean.getShopId());
                                        startActivity(WaterShopAct.class, bundle);
                                    } else {
                                        toast("店铺信息获取失败");
                                    }
                                });

                                /**
                                 * 查看订单
                                 */
                                itemView.setOnClickListener(v -> {
                                    // A tap anywhere else on the row opens the order detail
                                    // screen.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orderId", bean.getOrderId());
                                    startActivity(WaterOrderDetailAct.class, bundle);
                                });

                                /**
                                 * 取消订单
                                 */
                                tvCancelOrder.setOnClickListener(v -> showNoticeDialog("是否确认取消订单?", new NoticeDialog.DialogBtnClickListener() {
                                    // Only the confirm button posts the status change; dismissing
                                    // the dialog does nothing.
                                    @Override
                                    public void sureBtn() {
                                        //取消订单
                                        changeOrderStatus(bean.getOrderId(), 1);
                                    }

                                    @Override
                                    public void cancelBtn() {

                                    }
                                }));
                            }
                        };
                    }

                    @Override
                    public boolean isMatch(int position, Object data) {
                        // Accepts every item, which makes this template the only row type.
                        return true;
                    }
                });
        rvOrder.setAdapter(oneAdapter);
    }

    /**
     * 获取订单列表
     */
    private void getOrderList(boolean isRefresh) {
        // Refresh restarts paging and clears the no-more-data state that a fully loaded list left
        // behind, so load-more works again.
        if (isRefresh) {
            pageIndex = 1;
            refreshLayout.resetNoMoreData();
        }
        Map<String, String> parms = new HashMap<>();
        parms.put("type", String.valueOf(queryType));
        parms.put("page", String.valueOf(pageIndex));
        // Each page asks for 20 orders.
        parms.put("size", String.valueOf(20));

        HttpRequestUtils.getInstance().post("https://read.api.example/read_interface/cmd/", "readWater", "queryMyWater", parms, new HttpRequestUtils.HttpCallback<PageBean<WaterOrderBean>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onEnd() {
                hideLoading();
                // Both finish calls run at every end, so whichever gesture started the load stops
                // its indicator.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onSuccess(PageBean<WaterOrderBean> bean) {
                // pageIndex still equals the page just requested, so page 1 replaces the list
                // instead of appending to it.
                if (pageIndex == 1) {
                    datas.clear();
                }

                if (bean.getList() != null) {
                    datas.addAll(bean.getList());
                }

                // Once the loaded count equals the server total, load-more is closed as having no
                // more data; otherwise pageIndex moves on. For example, with a count of 45, pages
                // 1 and 2 leave 40 items and pageIndex at 3, and page 3 brings the total to 45 and
                // closes loading.
                if (datas.size() == bean.getCount()) {
                    refreshLayout.finishLoadmore(0, true, true);
                } else {
                    pageIndex += 1;
                }

                // The empty state appears only when no orders are loaded at all.
                if (datas.size() > 0) {
                    errorLayout.showSuccess();
                } else {
                    errorLayout.showEmpty();
                }

                // The adapter gets the whole list and redraws everything, not just the new page.
                oneAdapter.setData(datas);
                oneAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String code, String message) {
                // A failed load only shows a toast. datas and pageIndex stay unchanged, so the
                // next load-more asks for the same page again.
                toast(message);
            }

            @Override
            public void onError(String errorMsg) {
                toast(errorMsg);
            }
        });
    }

    /**
     * Posts a new status for one order. Only a result code of "0" reloads the list from page 1 so
     * the row shows the change; any other code leaves the list as it is.
     */
    final void changeOrderStatus(String orderId, int status) {
        Map<String, String> parms = new HashMap<>();
        parms.put("orderId", orderId);
        parms.put("status", String.valueOf(status));

        HttpRequestUtils.getInstance().post("https://write.api.example/write_interface/cmd/", "writeWater", "updateOrderStatus", parms, new HttpRequestUtils.HttpCallback<ResultBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onEnd() {
                hideLoading();
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                if (resultBean != null && "0".equals(resultBean.getResultcode())) {
                    getOrderList(true);
                }
            }

            @Override
            public void onFail(String code, String message) {
                toast(message);
            }

            @Override
            public void onError(String errorMsg) {
                toast(errorMsg);
            }
        });
    }
}
