/*
 * Shows a paged list of goods for one favorites id inside a pull-to-refresh layout. initData
 * builds the list and adapter, sends pull-down and load-more to queryPddGoodsList, and starts the
 * first load. queryPddGoodsList posts the request, and its callback does not touch views; it hands
 * the parsed result or a failure code to mHandler as a Message. handleMessage changes
 * recommendDatas and currentPage, so those two fields hold the paging state shared by the request
 * and its result. The view fields are filled by ButterKnife in onCreateView and set to null in
 * onDestroyView, which is why the handler checks springView for null.
 */
package com.norsalia.users.fragments;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.TaoBaoBean;
import com.norsalia.users.beans.TaoBaoResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class TaoBaoMainFragment extends BaseFragment {

    /**
     * Read from the arguments in onCreate and sent as the "favorites_id" parameter with every page
     * request.
     */
    private String favorites_id;

    /**
     * Stores the id in the arguments Bundle under the same key that onCreate reads back. Arguments
     * are restored when the framework re-creates the fragment, so the id is not lost.
     */
    public static TaoBaoMainFragment newInstance(String id) {
        TaoBaoMainFragment fragment = new TaoBaoMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("favorites_id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null if the fragment was built without newInstance, and this line
        // would then throw.
        favorites_id = getArguments().getString("favorites_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bargain_order;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        orderList.setNestedScrollingEnabled(false);
        orderList.setLayoutManager(new LinearLayoutManager(mContext));
        orderList.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        // The adapter is built on recommendDatas, the same list instance that handleMessage clears
        // and appends to.
        recommendAdapter = new CommonAdapter<TaoBaoBean>(mContext, R.layout.item_taobao_good_list, recommendDatas) {

            @Override
            public void convert(ViewHolder holder, TaoBaoBean result) {
                ImageView goodsIv = (ImageView) holder.getView(R.id.goods_iv);
                Tools.loadImgWithRoundCorners(mContext, result.getPict_url(), goodsIv, 6);
                holder.setText(R.id.goodsname_tv, result.getTitle());
                holder.setText(R.id.youhui_tv, result.getCoupon_info());
                // The coupon text and the coupon icon are shown or hidden together;
                // TextUtils.isEmpty treats null the same as "".
                holder.setVisible(R.id.youhui_tv, !TextUtils.isEmpty(result.getCoupon_info()));
                holder.setVisible(R.id.quan_iv, !TextUtils.isEmpty(result.getCoupon_info()));
                holder.setText(R.id.new_price_tv, result.getZk_final_price());
                TextView oldPriceTv = (TextView) holder.getView(R.id.old_price_tv);
                oldPriceTv.setText("￥" + result.getReserve_price());
                // setFlags replaces every paint flag with strike-through, so anti-aliasing has to
                // be turned back on after it.
                oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                oldPriceTv.getPaint().setAntiAlias(true);// 抗锯齿
                // An empty or null volume is shown as "月销0件" rather than leaving a gap.
                holder.setText(R.id.sale_num_tv, "月销" + (TextUtils.isEmpty(result.getVolume()) ? "0" : result.getVolume()) + "件");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

        };
        orderList.setAdapter(recommendAdapter);
        springView.setEnableAutoLoadmore(true);
        // Both gestures use one request method: refresh passes true and restarts at page 1,
        // load-more passes false and asks for currentPage.
        springView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                queryPddGoodsList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryPddGoodsList(true);
            }
        });

        // While mIsRefreshing is true every touch on the refresh layout is consumed. It starts
        // true and is cleared once a page of results arrives.
        springView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
        // The first load is a refresh, so the page starts at 1 and the list is replaced.
        queryPddGoodsList(true);
    }

    /**
     * With isShuaxin true, the page is reset to 1 and the no-more-data state left by a finished
     * list is cleared. With false, the current value of currentPage is requested, which
     * handleMessage has already moved past the last page it received.
     */
    private void queryPddGoodsList(boolean isShuaxin) {
        if (isShuaxin) {
            currentPage = 1;
            springView.setLoadmoreFinished(false);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("favorites_id", favorites_id);
        params.put("page", String.valueOf(currentPage));
        OkHttpUtils.getInstance().doPost("https://api.example/read_interface/cmd/", "readTbk", "queryTbkGoods", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(ON_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        // The body is parsed by fastjson. Any parse or read error falls into the
                        // catch and is reported the same way as a network failure.
                        TaoBaoResultBean taoBaoResultBean = JSON.parseObject(response.body().string(), TaoBaoResultBean.class);
                        // obtainMessage takes a pooled Message already targeted at mHandler, so
                        // sendToTarget delivers it there.
                        Message msg = mHandler.obtainMessage();
                        msg.obj = taoBaoResultBean;
                        msg.what = GET_RECOMMEND_GOODS_SUCCESS;
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(ON_FAIL);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(ON_FAIL);
                }
            }
        });
    }

    /**
     * Values of Message.what that handleMessage switches on; any other value is ignored.
     */
    private static final int ON_FAIL = 0;
    private static final int GET_RECOMMEND_GOODS_SUCCESS = 2;

    /**
     * The 1-based page to request next. Reset by a refresh and advanced only after a successful
     * page that does not complete the list.
     */
    private int currentPage = 1;
    private boolean mIsRefreshing = true;
    /**
     * Both spinners are stopped before the switch, so each reply, success or failure, ends the
     * pending refresh or load-more.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (springView != null) {
                springView.finishRefresh();
                springView.finishLoadmore();
            }
            switch (msg.what) {
                case GET_RECOMMEND_GOODS_SUCCESS:
                    mIsRefreshing = false;
                    TaoBaoResultBean result = (TaoBaoResultBean) msg.obj;
                    if (result != null) {
                        // Only resultcode "0" is treated as data; any other code shows resultdesc
                        // as a toast and leaves the list as it is.
                        if (result.getResultcode().equals("0")) {
                            if (result.getResult() != null) {
                                // Page 1 replaces the list and later pages append. A refresh reset
                                // currentPage to 1, so its reply clears any old rows first.
                                if (currentPage == 1) {
                                    recommendDatas.clear();
                                }
                                recommendDatas.addAll(result.getResult().getList());
                                recommendAdapter.setDatas(recommendDatas);
                                recommendAdapter.notifyDataSetChanged();

                                // The server's total count is compared with the rows loaded so
                                // far. For example, with a count of 45 and pages of 20, the size
                                // becomes 20 and then 40, moving currentPage to 2 and then 3. At
                                // 45 load-more is closed and the page stays at 3.
                                if (result.getResult().getCount() == recommendAdapter.getDatas().size()) {
                                    if (springView != null) {
                                        // SmartRefreshLayout's finishLoadmore(delay, success,
                                        // noMoreData): no delay, success, and no more data to
                                        // load.
                                        springView.finishLoadmore(0, true, true);
                                    }
                                } else {
                                    currentPage += 1;
                                }
                            }
                        } else {
                            toast(result.getResultdesc());
                        }
                    }
                    break;
                case ON_FAIL:
                    toast(R.string.bad_network);
                    break;
                default:
                    break;
            }
        }
    };

    private CommonAdapter<TaoBaoBean> recommendAdapter;
    private List<TaoBaoBean> recommendDatas = new ArrayList<>();
    /**
     * These three fields are set by TaoBaoMainFragment_ViewBinding and are null after
     * onDestroyView.
     */
    RecyclerView orderList;
    SmartRefreshLayout springView;
    DefineErrorLayout errorLayout;

    Unbinder unbinder;

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // super.onCreateView must return the inflated root first, because binding looks up
        // order_list, spring_view and error_layout inside it.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the view fields to null. The binding throws if it is unbound a second time.
        unbinder.unbind();
    }

    @Override
    public void widgetClick(View v) {

    }
}
