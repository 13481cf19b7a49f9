/*
 * Shows one order list for a single order type, which comes from the fragment arguments and is
 * sent to the server as orderStatus. Views are bound in onCreateView, and initData sets up the
 * adapter and pull-to-refresh. Each time the fragment becomes visible, getOrderList reloads from
 * page one; load-more gestures fetch the next page. Each response appends to datas, advances
 * pageIndex and switches the error layout between the list and its empty state, so rows, adapter
 * and paging all share the one datas list.
 */
package com.norsalia.users.fragments.youxuan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.YouxuanOrderListResult;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YouXuanOrderListFragment extends BaseFragment {
    private static final String TAG = "ORDERTYPE";
    private int orderType = 0;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    Unbinder unbinder;
    /**
     * Next page to request, counting from 1; reset to 1 on refresh and incremented after each
     * response with a positive count.
     */
    private int pageIndex = 1;
    private List<YouxuanOrderListResult.ResultBean.YouXuanOrderBean> datas = new ArrayList<>();
    /**
     * Time of the last reload started by onSupportVisible, used to drop repeats that come within
     * one second.
     */
    private long lastClickTime = 0;
    private CommonAdapter<YouxuanOrderListResult.ResultBean.YouXuanOrderBean> commonAdapter;

    public static YouXuanOrderListFragment instance(int orderType) {
        YouXuanOrderListFragment orderListFragment = new YouXuanOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAG, orderType);
        orderListFragment.setArguments(bundle);
        return orderListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 when the key is missing, so a fragment built without the key lists type
        // 0.
        orderType = getArguments().getInt(TAG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_youxuan_order_list;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initData() {
        // errorLayout is given rv here; getOrderList later calls showSuccess or showEmpty on it,
        // depending on whether datas holds any rows.
        errorLayout.bindView(rv);
        errorLayout.setEmptyTextView("还没有订单呢，赶紧去逛吧~");

        rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        rv.addItemDecoration(new ItemDecoration(LinearLayout.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f2f2f2), Tools.dip2px(mContext, 8)));
        // The adapter is built over the same datas list that getOrderList fills, so new rows
        // appear once notifyDataSetChanged runs.
        commonAdapter = new CommonAdapter<YouxuanOrderListResult.ResultBean.YouXuanOrderBean>(mContext, R.layout.item_youxuan_order_list, datas) {
            @Override
            public void convert(ViewHolder holder, YouxuanOrderListResult.ResultBean.YouXuanOrderBean o) {
                holder.setText(R.id.order_code_tv, o.getOrderSn());

                String orderStatus = "";
                // Maps the server's status code string to its label; a code not listed, such as
                // "9", leaves the label empty.
                switch (o.getOrderStatus()) {
                    case "-1":
                        orderStatus = "未支付";
                        break;
                    case "0":
                        orderStatus = "已支付";
                        break;
                    case "1":
                        orderStatus = "已成团";
                        break;
                    case "2":
                        orderStatus = "确认收货";
                        break;
                    case "3":
                        orderStatus = "审核成功";
                        break;
                    case "4":
                        orderStatus = "审核失败";
                        break;
                    case "5":
                        orderStatus = "已经结算";
                        break;
                    case "6":
                        orderStatus = "退款中";
                        break;
                    case "7":
                        orderStatus = "已退款";
                        break;
                    case "8":
                        orderStatus = "无佣金商品订单";
                        break;
                    case "10":
                        orderStatus = "已处罚";
                        break;
                }

                holder.setText(R.id.order_status_tv, orderStatus);


                ImageView img = (ImageView) holder.getView(R.id.goods_iv);

                Tools.loadImgWithRoundCorners(mContext, o.getGoodsThumbnailUrl(), img, Tools.dip2px(mContext, 6));

                holder.setText(R.id.goodsname_tv, o.getGoodsName());

                holder.setText(R.id.price_tv, "￥" + o.getOrderAmount());


                holder.setText(R.id.createtime_tv, "创建时间:" + o.getOrderCreateTime());
                holder.setText(R.id.order_status_tv, orderStatus);


                // The yjkd_ll row is hidden for every order when orderType is 3; for other types
                // it shows only when userAmount is non-empty. Example: type 0, status "2",
                // userAmount "1.50" shows the row with 1.50, while the same order with status "8"
                // or with an empty userAmount hides it.
                if ( orderType != 3) {
                    // 审核失败、无佣金或已处罚的订单不显示此栏
                    if ("4".equals(o.getOrderStatus()) || "8".equals(o.getOrderStatus()) || "10".equals(o.getOrderStatus())) {
                        // Visibility is set on every branch because holders are reused and would
                        // otherwise keep the previous row's state.
                        holder.setVisible(R.id.yjkd_ll, false);
                    } else {
                        if (!TextUtils.isEmpty(o.getUserAmount())) {
                            holder.setVisible(R.id.yjkd_ll, true);
                            holder.setText(R.id.return_price_tv, o.getUserAmount());
                        } else {
                            holder.setVisible(R.id.yjkd_ll, false);
                        }
                    }

                } else {
                    holder.setVisible(R.id.yjkd_ll, false);
                }

            }
        };

        rv.setAdapter(commonAdapter);


        // Load-more keeps pageIndex and appends the next page, while refresh restarts from page
        // one; neither passes show, so gestures never open the loading dialog.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getOrderList(false,false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getOrderList(true,false);

            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class returns the inflated view, and the unbinder is kept
        // so onDestroyView can release the fields.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets rv, errorLayout and refreshView to null, which is why the network callbacks
        // check refreshView before touching any view.
        unbinder.unbind();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * refresh restarts from page one and empties datas; show decides whether start() opens the
     * loading dialog.
     */
    private void getOrderList(final boolean refresh,final boolean show) {
        if (refresh) {
            pageIndex = 1;
            datas.clear();
            // Turns load-more back on, since a previous last-page response may have switched it
            // off.
            refreshView.setLoadmoreFinished(false);
        }

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderStatus", orderType + "");
        paramsMap.put("page", pageIndex + "");

        OkHttpUtils.getInstance().doPost("https://api.example/xtwl_read_interface/cmd/", "pdd", "queryMyOrderList", paramsMap, new OkHttpListener() {
            @Override
            public void start() {
                if (show) {
                    showLoading();
                }
            }

            @Override
            public void success(String result) {
                // The response may arrive after onDestroyView has nulled the bound views; in that
                // case it is ignored.
                if (refreshView == null) {
                    return;
                }
                YouxuanOrderListResult youxuanOrderListResult = JSON.parseObject(result, YouxuanOrderListResult.class);
                // A null result or a zero count adds nothing, but the adapter and error layout are
                // still updated below, so an empty first page shows the empty state.
                if (youxuanOrderListResult.getResult() != null && youxuanOrderListResult.getResult().getCount() > 0) {
                    datas.addAll(youxuanOrderListResult.getResult().getList());
                    // When the reported count equals the page just loaded, load-more is closed
                    // with no more data. Example: count 2 and pageIndex 2 stops further load-more,
                    // and pageIndex still becomes 3.
                    if (youxuanOrderListResult.getResult().getCount() == pageIndex) {
                        refreshView.finishLoadmore(0, true, true);
                    }
                    pageIndex++;

                }

                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();

                if (datas.size() > 0) {
                    errorLayout.showSuccess();
                } else {
                    errorLayout.showEmpty();
                }

            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                toast(errorMsg);
            }

            @Override
            public void connectFail(String error) {
                toast(error);
            }

            @Override
            public void end() {
                // hideLoading runs before the null check, so the dialog is hidden even after the
                // views are gone.
                hideLoading();
                if (refreshView == null) {
                    return;
                }
                refreshView.finishLoadmore();
                refreshView.finishRefresh();
            }

            @Override
            public void logout() {

            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        long currentClickTime = System.currentTimeMillis();
        // Reloads with the loading dialog at most once per second of visibility events. Example:
        // visible at 0 ms loads, again at 600 ms is skipped, and at 1500 ms loads again.
        if (currentClickTime - lastClickTime > 1000) {
            lastClickTime = currentClickTime;
            getOrderList(true,true);
        }
    }
}
