/*
 * Shows a paged, pull-to-refresh list of comments from the appMyComments call, with a short strip
 * of orders from appOrderList above it. initData wires the SpringView so that refresh and
 * load-more each start both requests. The OkHttp callbacks run off the main thread; they only post
 * a message code and the parsed bean to mHandler, which does all view and adapter work. The two
 * requests share no data, but they do share the empty-state decision. Whether an empty comment
 * reply blanks the whole content or only the comment area depends on whether the order adapter
 * exists when that reply is handled.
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
import com.alibaba.fastjson.JSONException;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.BbsUserDetailAct;
import com.norsalia.users.adapters.MyAppriseAdapter;
import com.norsalia.users.adapters.WAppriseOrderListAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.MyAppriseReturnBean;
import com.norsalia.users.beans.TOrderListResult;
import com.norsalia.users.beans.UserAppriseBean;
import com.norsalia.users.beans.WOrderListResult;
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

//我的评价
public class WAppriseListFragment extends BaseFragment {

    /**
     * Message codes that route replies to mHandler; the first two belong to getAppriseList, the
     * last two to getOrderList.
     */
    private static final int GET_ALL_APPRISELIST_SUCCESS = 0;
    private static final int GET_ALL_APPRISELIST_FAIL = 1;
    private static final int GET_GROUP_ORDERLIST_SUCCESS = 2;
    private static final int GET_GROUP_ORDERLIST_FAIL = 3;
    @BindView(R.id.content_all)
    LinearLayout contentAll;
    /**
     * Set in onCreateView and released in onDestroyView; unbinding clears the bound views, which
     * mHandler checks before touching them.
     */
    Unbinder unbinder;
    @BindView(R.id.error_layout_all)
    DefineErrorLayout errorLayoutAll;
    @BindView(R.id.refresh_sv)
    SpringView refreshSv;
    @BindView(R.id.apprise_rv)
    RecyclerView appriseRv;
    @BindView(R.id.content_child)
    LinearLayout contentChild;
    @BindView(R.id.apprise_error_layout)
    DefineErrorLayout appriseErrorLayout;
    @BindView(R.id.recommend_ll)
    LinearLayout recommendLl;
    @BindView(R.id.wait_apprise_rv)
    RecyclerView waitAppriseRv;

    /**
     * Next page for the order request; reset to 1 on refresh and advanced by one after each
     * non-empty order reply.
     */
    private int page = 1;
    /**
     * Next page for the comment request. A refresh sends page 1, a reply with items moves it to 2,
     * and load-more then asks for page 2. An empty reply leaves it unchanged, so the next
     * load-more repeats the same page.
     */
    private int pageIndex = 1;
    /**
     * Null means the next non-empty comment reply builds a fresh adapter; otherwise each reply is
     * appended with loadMore.
     */
    private MyAppriseAdapter mWRecyclerListAdapter;
    private WAppriseOrderListAdapter mWOrderRecyclerListAdapter;
    private int mDelPos = 0;
    /**
     * Holds only the most recent comment page, replaced by each successful reply.
     */
    private ArrayList<UserAppriseBean> appriseBeans = new ArrayList<>();
    private List<TOrderListResult.ResultBean.TOrderItemBean> tOrderListBeen = new ArrayList<>();
    /**
     * Handler() binds to the looper of the thread that constructs the fragment, so messages posted
     * from OkHttp's background callbacks are handled there, where views may be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies can arrive after onDestroyView has unbound the views; a null refreshSv means
            // the view is gone, so the message is dropped.
            if (refreshSv == null) {
                return;
            }
            switch (msg.what) {
                case GET_ALL_APPRISELIST_SUCCESS://获取所有
                    // Stops the pull/load animation before the reply is inspected, so it ends even
                    // when the result code reports an error.
                    refreshSv.onFinishFreshAndLoad();
                    hideLoading();
                    MyAppriseReturnBean shopListResult = (MyAppriseReturnBean) msg.obj;
                    // Only a result code of "0" counts as success; a null bean or any other code
                    // shows the error state in the comment area only.
                    if (shopListResult != null && "0".equals(shopListResult.getResultcode())) {
                        if (shopListResult.getResult() != null) {
                            appriseBeans = shopListResult.getResult().getList();
                            if (appriseBeans != null && appriseBeans.size() > 0) {
                                appriseErrorLayout.showSuccess();
                                pageIndex = pageIndex + 1;
                                // First non-empty page after a refresh: attach a new adapter and a
                                // click handler that opens BbsUserDetailAct with the clicked
                                // userId in the bundle.
                                if (mWRecyclerListAdapter == null) {
                                    mWRecyclerListAdapter = new MyAppriseAdapter(mContext, R.layout.item_w_user_apprise, appriseBeans);
                                    appriseRv.setAdapter(mWRecyclerListAdapter);
                                    mWRecyclerListAdapter.setOnInfoClickListener(new MyAppriseAdapter.OnInfoClickListener() {
                                        @Override
                                        public void OnInfoClick(String userId) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("userId",userId);
                                            startActivity(BbsUserDetailAct.class,bundle);
                                        }
                                    });
                                } else {
                                    mWRecyclerListAdapter.loadMore(appriseBeans);
                                }
                            } else {
                                // Empty page: once an adapter exists, the shown list stays as it
                                // is. With none, the outcome depends on reply order: if the order
                                // reply has not built its adapter yet, the whole content shows
                                // empty, otherwise only the comment area does.
                                if (mWRecyclerListAdapter == null) {
                                    if (mWOrderRecyclerListAdapter == null){
                                        errorLayoutAll.showEmpty();
                                    }else {
                                        appriseErrorLayout.showEmpty();
                                    }
                                }

                            }
                        } else {
                            appriseErrorLayout.showEmpty();
                        }
                    } else {
                        appriseErrorLayout.showError();
                    }
                    break;
                // A network, HTTP or parse failure of the comment request shows the error over the
                // whole content, not just the comment area.
                case GET_ALL_APPRISELIST_FAIL://获取所有失败
                    refreshSv.onFinishFreshAndLoad();
                    hideLoading();
                    errorLayoutAll.showError();
                    break;
                case GET_GROUP_ORDERLIST_SUCCESS://待评价
                    // This branch neither hides loading nor finishes the refresh view; those steps
                    // come from the comment-list messages.
                    WOrderListResult wOrderListResult = (WOrderListResult) msg.obj;
                    if (wOrderListResult != null && "0".equals(wOrderListResult.getResultcode())) {
                        if (wOrderListResult.getResult() != null) {
                            List<WOrderListResult.ResultBean.OrderListBean> orderListBeen = wOrderListResult.getResult().getList();
                            if (orderListBeen != null && orderListBeen.size() > 0) {
                                List<WOrderListResult.ResultBean.OrderListBean> chooseOrderListBeen = new ArrayList<>();
                                // The first order page shows at most two orders. With 5 orders,
                                // items 0 and 1 are kept; with 2 or fewer, the received list is
                                // used as is.
                                if (orderListBeen.size()>2){
                                    chooseOrderListBeen.add(orderListBeen.get(0));
                                    chooseOrderListBeen.add(orderListBeen.get(1));
                                }else {
                                    chooseOrderListBeen=orderListBeen;
                                }
                                recommendLl.setVisibility(View.VISIBLE);
                                page = page + 1;
                                if (mWOrderRecyclerListAdapter == null) {
                                    mWOrderRecyclerListAdapter = new WAppriseOrderListAdapter(mContext, chooseOrderListBeen);
                                    waitAppriseRv.setAdapter(mWOrderRecyclerListAdapter);
                                } else {
                                    mWOrderRecyclerListAdapter.loadMore(orderListBeen);
                                }
                            } else {
                                // An empty order page hides the strip only when no order adapter
                                // exists, so a load-more past the last page leaves the shown
                                // orders visible.
                                if (mWOrderRecyclerListAdapter == null) {
                                    recommendLl.setVisibility(View.GONE);
                                    waitAppriseRv.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            recommendLl.setVisibility(View.GONE);
                            waitAppriseRv.setVisibility(View.GONE);
                        }
                    } else {
                        recommendLl.setVisibility(View.GONE);
                        waitAppriseRv.setVisibility(View.GONE);
                    }
                    break;
                // Failure hides the order strip and, like the comment failure, ends loading and
                // the refresh animation.
                case GET_GROUP_ORDERLIST_FAIL://待评价失败
                    hideLoading();
                    refreshSv.onFinishFreshAndLoad();
                    recommendLl.setVisibility(View.GONE);
                    waitAppriseRv.setVisibility(View.GONE);
                    break;

            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.all_tungou_apprise_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

        errorLayoutAll.bindView(contentAll);
        appriseErrorLayout.bindView(contentChild);
        refreshSv.setType(SpringView.Type.FOLLOW);
        // Both gestures request the two lists together; only refresh resets paging and shows the
        // loading indicator.
        refreshSv.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getAppriseList(true, true);
                getOrderList(true);
            }

            @Override
            public void onLoadmore() {
                getAppriseList(false, false);
                getOrderList(false);
            }
        });

        refreshSv.setHeader(new DefaultHeader(mContext));
        refreshSv.setFooter(new DefaultFooter(mContext));

        appriseRv.setLayoutManager(new LinearLayoutManager(mContext));
        appriseRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL,
                ContextCompat.getColor(mContext,R.color.color_ededed),1));
        // Nested scrolling is turned off on this list and the one below, so neither one takes
        // scroll events through that mechanism.
        appriseRv.setNestedScrollingEnabled(false);

        waitAppriseRv.setLayoutManager(new LinearLayoutManager(mContext));
        waitAppriseRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL,
                ContextCompat.getColor(mContext,R.color.color_f2f2f2),40));
        waitAppriseRv.setNestedScrollingEnabled(false);

        // The first load behaves like a pull-to-refresh: page 1 of both lists, with the loading
        // indicator shown.
        getAppriseList(true, true);
        getOrderList(true);
    }

    /**
     * isRefersh resets page to 1 and nulls the adapter so the reply rebuilds the strip. The
     * request sends type, the user key from ContactUtils and the page number. Each outcome becomes
     * one message: the parsed bean as GET_GROUP_ORDERLIST_SUCCESS, or GET_GROUP_ORDERLIST_FAIL on
     * a network error, a non-2xx status, an empty body or JSON that fastjson rejects.
     */
    private void getOrderList(final boolean isRefersh) {
        if (isRefersh) {
            page = 1;
            mWOrderRecyclerListAdapter = null;
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("userId", ContactUtils.USERKEY);
        params.put("page", String.valueOf(page));
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "apporder", "appOrderList",
                params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(GET_GROUP_ORDERLIST_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            // An OkHttp body can be read only once, so the string is kept for both
                            // the emptiness check and parsing.
                            String s = response.body().string();
                            if (!TextUtils.isEmpty(s)) {
                                WOrderListResult wOrderListResult;
                                try {
                                    wOrderListResult = JSON.parseObject(s, WOrderListResult.class);
                                } catch (JSONException e) {
                                    mHandler.sendEmptyMessage(GET_GROUP_ORDERLIST_FAIL);
                                    return;
                                }
                                // obtainMessage takes a pooled Message already targeted at
                                // mHandler, so sendToTarget delivers it there.
                                Message msg = mHandler.obtainMessage();
                                msg.what = GET_GROUP_ORDERLIST_SUCCESS;
                                msg.obj = wOrderListResult;
                                msg.sendToTarget();
                            } else {
                                mHandler.sendEmptyMessage(GET_GROUP_ORDERLIST_FAIL);
                            }
                        } else {
                            mHandler.sendEmptyMessage(GET_GROUP_ORDERLIST_FAIL);
                        }
                    }
                });

    }

    /**
     * Same flow as getOrderList, for the comment request and with no user parameter. isShowLoading
     * shows the loading view before the call; both the success and fail messages hide it again.
     */
    private void getAppriseList(boolean isRefersh, final boolean isShowLoading) {
        if (isRefersh) {
            pageIndex = 1;
            mWRecyclerListAdapter = null;
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("page", String.valueOf(pageIndex));

        if (isShowLoading) {
            showLoading();
        }
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "commect", "appMyComments",
                params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(GET_ALL_APPRISELIST_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            String s = response.body().string();
                            if (!TextUtils.isEmpty(s)) {
                                MyAppriseReturnBean groupShopListResult;
                                try {
                                    groupShopListResult = JSON.parseObject(s, MyAppriseReturnBean.class);
                                } catch (JSONException e) {
                                    mHandler.sendEmptyMessage(GET_ALL_APPRISELIST_FAIL);
                                    return;
                                }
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

    /**
     * Binds the ButterKnife fields onto the root view built by BaseFragment and keeps the Unbinder
     * for onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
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
