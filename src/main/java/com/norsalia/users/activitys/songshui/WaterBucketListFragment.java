/*
 * Loads and lists the user's water buckets in a pull-to-refresh list, filtered by the queryType
 * argument. initData reads the argument, wires refresh and load-more to getBucketList, builds the
 * adapter, then starts the first fetch. Each response goes through loadSuccess, which fills the
 * shared datas list and switches the error layout between the list and its empty state. The single
 * row template reads queryType on every bind to choose the status text, which count to show and
 * whether the refund section appears.
 */
package com.norsalia.users.activitys.songshui;

import android.os.Bundle;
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
import com.norsalia.users.activitys.songshui.bean.BucketBean;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.PageBean;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.tools.EmptyUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CommonItemDecoration;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.OneAdapter;
import com.norsalia.users.ui.OneTemplate;
import com.norsalia.users.ui.OneViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaterBucketListFragment extends BaseFragment {

    @BindView(R.id.rvBucket)
    RecyclerView rvBucket;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.errorLayout)
    DefineErrorLayout errorLayout;

    /**
     * Backing list handed to the adapter; page 1 replaces its contents, and any other page appends
     * to them.
     */
    private final List<BucketBean> datas = new ArrayList<>();
    private OneAdapter oneAdapter;

    /**
     * 1=使用中 2=已退还
     */
    private int queryType;
    /**
     * Page number sent with each request; a refresh resets it to 1, and loadSuccess treats page 1
     * as the signal to replace rather than append.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bucket_order_list;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Ties the error layout to the list so loadSuccess can switch between showSuccess and
        // showEmpty.
        errorLayout.bindView(rvBucket);
    }

    @Override
    protected void initData() {
        // Read once, before the first fetch. With no "queryType" argument getInt yields 0, so rows
        // get an empty status, the refunded count and no refund section.
        queryType = getArguments().getInt("queryType");
        // Pull-down reloads from page 1; pull-up calls the same fetch without resetting the page.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getBucketList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getBucketList(true);
            }
        });
        initOrderList();
        getBucketList(true);
    }

    private void initOrderList() {
        rvBucket.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvBucket.addItemDecoration(new CommonItemDecoration(dip2px(0), dip2px(8), dip2px(8), dip2px(8), dip2px(8), dip2px(8)));

        // isMatch returns true for every position, so every row uses item_water_bucket.
        oneAdapter = new OneAdapter().register(new OneTemplate() {
            @Override
            public boolean isMatch(int position, Object item) {
                return true;
            }

            @Override
            public OneViewHolder<BucketBean> getViewHolder(ViewGroup parent) {
                return new OneViewHolder<BucketBean>(parent, R.layout.item_water_bucket) {
                    @Override
                    protected void bindViewCasted(int position, BucketBean bean) {
                        AppCompatTextView tvShopName = itemView.findViewById(R.id.tvShopName);
                        AppCompatTextView tvStatus = itemView.findViewById(R.id.tvStatus);
                        AppCompatImageView ivGoodsLogo = itemView.findViewById(R.id.ivGoodsLogo);
                        AppCompatTextView tvBucketName = itemView.findViewById(R.id.tvBucketName);
                        AppCompatTextView tvOrderCode = itemView.findViewById(R.id.tvOrderCode);
                        AppCompatTextView tvDeposit = itemView.findViewById(R.id.tvDeposit);
                        AppCompatTextView tvNum = itemView.findViewById(R.id.tvNum);
                        View refundFgView = itemView.findViewById(R.id.refundFgView);
                        View clRefundInfo = itemView.findViewById(R.id.clRefundInfo);
                        AppCompatTextView tvDerateOrderCode = itemView.findViewById(R.id.tvDerateOrderCode);
                        AppCompatTextView tvRefundType = itemView.findViewById(R.id.tvRefundType);

                        tvShopName.setText(EmptyUtils.filterNull(bean.getShopName()));
                        // A queryType of 1 gives the in-use label, 2 gives the returned label, and
                        // any other value gives an empty string.
                        tvStatus.setText(queryType == 1 ? "使用中" : (queryType == 2 ? "已退还" : ""));
                        Tools.loadImgWithRoundCorners(_mActivity, EmptyUtils.filterNull(bean.getPicture()),
                                ivGoodsLogo, Tools.dip2px(_mActivity, 5));
                        tvBucketName.setText(EmptyUtils.filterNull(bean.getBucketName()));
                        tvOrderCode.setText("订单号:" + EmptyUtils.filterNull(bean.getOrderCode()));
                        tvDeposit.setText(EmptyUtils.filterNull(bean.getPrice()));
                        // In-use lists show the unreturned count; every other type shows the
                        // returned count. For example, noRefundCount 3 and refundCount 5 show x3
                        // for type 1 and x5 for type 2.
                        if (queryType == 1) {
                            tvNum.setText("x" + EmptyUtils.filterNull(bean.getNoRefundCount()));
                        } else {
                            tvNum.setText("x" + EmptyUtils.filterNull(bean.getRefundCount()));
                        }
                        bindRefundInfo(bean, refundFgView, clRefundInfo, tvDerateOrderCode, tvRefundType);
                        // The listener captures this bind's bean, so a recycled holder opens the
                        // shop of the row it now shows.
                        tvShopName.setOnClickListener(v -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("shopId", bean.getShopId());
                            startActivity(WaterShopAct.class, bundle);
                        });
                    }
                };
            }
        });
        rvBucket.setAdapter(oneAdapter);
    }

    /**
     * Shows the refund block only for returned buckets. Each branch sets the visibility of every
     * view it touches, since a recycled row would otherwise keep the previous row's state. A bean
     * of type "2" gets the offline-return label and no deduction order number. Any other type gets
     * the order-deduction label, plus the deduction order number only when it is non-empty.
     */
    private void bindRefundInfo(BucketBean bean, View refundFgView, View clRefundInfo,
                                AppCompatTextView tvDerateOrderCode, AppCompatTextView tvRefundType) {
        if (queryType != 2) {
            refundFgView.setVisibility(View.GONE);
            clRefundInfo.setVisibility(View.GONE);
            return;
        }

        refundFgView.setVisibility(View.VISIBLE);
        clRefundInfo.setVisibility(View.VISIBLE);
        if (TextUtils.equals("2", bean.getType())) {
            tvRefundType.setText("线下退还");
            tvDerateOrderCode.setVisibility(View.GONE);
        } else {
            tvRefundType.setText("订单减免");
            if (EmptyUtils.isNotEmpty(bean.getDerateOrderCode())) {
                tvDerateOrderCode.setVisibility(View.VISIBLE);
                tvDerateOrderCode.setText("减免订单号：" + bean.getDerateOrderCode());
            } else {
                tvDerateOrderCode.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void widgetClick(View v) {
    }

    /**
     * Posts the current queryType and pageIndex. The callback calls loadSuccess only on success;
     * on failure or error it just shows the message as a toast, leaving datas as it was.
     */
    private void getBucketList(boolean isRetresh) {
        if (isRetresh) {
            pageIndex = 1;
            // Clears a no-more-data state left by an earlier load so pull-up works again after a
            // refresh.
            refreshLayout.resetNoMoreData();
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(queryType));
        map.put("page", String.valueOf(pageIndex));
        map.put("size", String.valueOf(20000));

        HttpRequestUtils.getInstance().post("https://read.api.example/xtwl_read_interface/cmd/", "readWater", "queryMyBucket", map, new HttpRequestUtils.HttpCallback<PageBean<BucketBean>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            // Runs after either gesture, so both the refresh and load-more indicators are stopped
            // whichever one started the request.
            @Override
            public void onEnd() {
                hideLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onSuccess(PageBean<BucketBean> bean) {
                loadSuccess(bean);
            }

            @Override
            public void onFail(String code, String message) {
                toast(message);
            }

            @Override
            public void onError(String message) {
                toast(message);
            }
        });
    }

    /**
     * Merges a response into datas and redraws the whole list. When the held row count equals the
     * server's count, load-more finishes with no-more-data set; for example, a count of 7 with 7
     * rows held stops further pull-up. A null list adds nothing but still updates the empty state.
     */
    private void loadSuccess(PageBean<BucketBean> bean) {
        if (pageIndex == 1) {
            datas.clear();
        }
        if (bean.getList() != null) {
            datas.addAll(bean.getList());
        }
        if (datas.size() == bean.getCount()) {
            refreshLayout.finishLoadmore(0, true, true);
        }
        if (datas.size() > 0) {
            errorLayout.showSuccess();
        } else {
            errorLayout.showEmpty();
        }
        // A full notify is used because rows may have been cleared as well as appended.
        oneAdapter.setData(datas);
        oneAdapter.notifyDataSetChanged();
    }

    private BucketBean sampleData() {
        BucketBean bucketBean = new BucketBean();
        bucketBean.setOrderId("1232131321321");
        bucketBean.setOrderCode("12321321312123");
        bucketBean.setBucketName("5L通用桶");
        bucketBean.setPrice("20.00");
        bucketBean.setShopName("小陈水铺");
        bucketBean.setRefundCount("5");
        bucketBean.setNoRefundCount("3");
        bucketBean.setPicture("https://img14.360buyimg.com/pop/s500x500_jfs/t1/239748/10/6868/42428/66a34624Feb958438/6c5df7f48606988e.png");
        return bucketBean;
    }
}
