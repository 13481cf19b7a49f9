/*
 * Shows the user's collected shops as a paged, pull-to-refresh list; tapping a shop opens WShopAct
 * with that shop's id. getCollectList posts the page request, and the OkHttp background callback
 * hands the parsed reply to mHandler, which updates the views on the fragment's thread. The paging
 * state is page, the accumulated tOrderListBeen and groupShopListAdapter. A refresh sets page to 1
 * and nulls the adapter, and a null adapter tells the handler to start a new accumulated list.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.adapters.RecommendShopListAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.QueryShopListResult;
import com.norsalia.users.beans.ShopListBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

//我的收藏
public class WCollectListFragment extends BaseFragment {

    /**
     * Message codes for the collect request's success and failure, both handled by mHandler.
     */
    private static final int GET_ALL_APPRISELIST_SUCCESS = 0;
    private static final int GET_ALL_APPRISELIST_FAIL = 1;
    @BindView(R.id.content_ll)
    LinearLayout contentAll;
    Unbinder unbinder;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayoutAll;
    @BindView(R.id.spring_view)
    SpringView refreshSv;
    @BindView(R.id.recyclerView)
    RecyclerView appriseRv;
    /**
     * Next page to request; reset to 1 on refresh.
     */
    private int page = 1;
    /**
     * Shops received since the last refresh; each new adapter is built over this whole list.
     */
    private List<ShopListBean> tOrderListBeen = new ArrayList<>();
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after onDestroyView has cleared the bound views are dropped.
            if (refreshSv == null || errorLayoutAll == null) {
                return;
            }
            switch (msg.what) {
                case GET_ALL_APPRISELIST_SUCCESS://获取所有
                    hideLoading();
                    refreshSv.onFinishFreshAndLoad();
                    QueryShopListResult shopListResult = (QueryShopListResult) msg.obj;
                    // Only a result code of "0" counts as success; a null bean or any other code
                    // shows the error state.
                    if (shopListResult != null && "0".equals(shopListResult.getResultcode())) {
                        if (shopListResult.getResult() != null) {
                            // The list field holds every shop received since the last refresh.
                            List<ShopListBean> pageList = shopListResult.getResult().getList();
                            // A null adapter marks the first reply after a refresh, so earlier
                            // shops are discarded. Example: page 1 brings 10 shops and page 2
                            // brings 5; the second reply finds the adapter set, keeps the 10 and
                            // ends with 15.
                            if (groupShopListAdapter == null) {
                                tOrderListBeen = new ArrayList<>();
                            }
                            if (pageList != null) {
                                tOrderListBeen.addAll(pageList);
                            }
                            if (pageList != null && pageList.size() > 0) {
                                errorLayoutAll.showSuccess();
                                // Advances only after a non-empty page; an empty one leaves page
                                // unchanged, so the next load-more asks for the same page again.
                                page = page + 1;

                                // A new adapter is built on every non-empty page over all shops
                                // received since the last refresh, so load-more adds to them.
                                groupShopListAdapter = new RecommendShopListAdapter(mContext, tOrderListBeen, null);
                                appriseRv.setAdapter(groupShopListAdapter);
                                groupShopListAdapter.setShopItemClickListener(new RecommendShopListAdapter.ShopItemClickListener() {
                                    @Override
                                    public void onClick(ShopListBean shopListBean) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("shopId",shopListBean.getShopId());
                                        startActivity(WShopAct.class,bundle);
                                    }
                                });
                            } else {
                                // An empty page changes nothing once shops are shown; the empty
                                // state appears only when nothing has been received since the
                                // refresh.
                                if (groupShopListAdapter == null && (tOrderListBeen == null || tOrderListBeen.size() == 0)) {
                                    errorLayoutAll.showEmpty();
                                }
                            }
                        } else {
                            errorLayoutAll.showEmpty();
                        }
                    } else {
                        errorLayoutAll.showError();
                    }
                    break;
                // A network error, a non-2xx status or an empty body ends loading and the refresh
                // animation and shows the error state.
                case GET_ALL_APPRISELIST_FAIL://获取所有失败
                    hideLoading();
                    refreshSv.onFinishFreshAndLoad();
                    errorLayoutAll.showError();
                    break;

            }
        }
    };
    /**
     * Null until the first non-empty reply and again after each refresh; the handler reads it to
     * decide whether to reset tOrderListBeen.
     */
    private RecommendShopListAdapter groupShopListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_all_my_collect;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

        errorLayoutAll.bindView(contentAll);
        refreshSv.setType(SpringView.Type.FOLLOW);
        // Refresh shows loading and starts over at page 1; load-more keeps the page and the
        // accumulated list.
        refreshSv.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getCollectList(true, true);
            }

            @Override
            public void onLoadmore() {
                getCollectList(false, false);
            }
        });

        refreshSv.setHeader(new DefaultHeader(mContext));
        refreshSv.setFooter(new DefaultFooter(mContext));

        appriseRv.setLayoutManager(new LinearLayoutManager(mContext));
        appriseRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL,
                ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        appriseRv.setNestedScrollingEnabled(false);
        // The first load behaves like a pull-to-refresh: page 1 with the loading indicator shown.
        getCollectList(true, true);
    }

    /**
     * Sends type, page and a fixed custId, then posts the parsed bean or a failure code to
     * mHandler. The refresh flag nulls the adapter, so the handler drops the previously
     * accumulated shops.
     */
    private void getCollectList(boolean isRefersh, final boolean isShowLoading) {
        if (isRefersh) {
            page = 1;
            groupShopListAdapter = null;
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("page", String.valueOf(page));
        params.put("custId", "EFAD2C1757EA418BABA8D58D49B9DDFB");

        // The user's coordinates are sent only when ContactUtils.baseLocation is set; otherwise
        // both keys are left out of the request.
        if (ContactUtils.baseLocation!=null){
            params.put("userLongitude",String.valueOf(ContactUtils.baseLocation.getLongitude()));
            params.put("userLatitude",String.valueOf(ContactUtils.baseLocation.getLatitude()));
        }
        if (isShowLoading) {
            showLoading();
        }
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "rtShop", "queryAppIsCollect",
                params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(GET_ALL_APPRISELIST_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            // An OkHttp body can be read only once, so the string is kept for both
                            // the emptiness check and parsing.
                            String s = response.body().string();
                            if (!TextUtils.isEmpty(s)) {
                                QueryShopListResult groupShopListResult = JSON.parseObject(s, QueryShopListResult.class);
                                Message msg = mHandler.obtainMessage();
                                msg.what = GET_ALL_APPRISELIST_SUCCESS;
                                msg.obj = groupShopListResult;
                                msg.sendToTarget();
                            } else {
                                mHandler.sendEmptyMessage(GET_ALL_APPRISELIST_FAIL);
                            }
                        } else {
                            mHandler.sendEmptyMessage(GET_ALL_APPRISELIST_FAIL);
                        }
                    }
                });
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the ButterKnife fields onto the root view built by BaseFragment and keeps the
        // Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, which makes mHandler ignore any late network reply.
        unbinder.unbind();
    }
}
