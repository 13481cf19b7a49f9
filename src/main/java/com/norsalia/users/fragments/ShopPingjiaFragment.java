/*
 * Loads a shop's reviews lazily and pages through them. The first request goes out only when the
 * view exists and the fragment is visible to the user. Each request is posted with OkHttp on the
 * io scheduler and parsed with fastjson, and the result is handled on the main thread, which
 * builds a new adapter for page one or appends to it on load-more. A MoveEvent from EventBus
 * changes the filter type and reloads from page one. An unfiltered first page also posts its total
 * as a ShopCommentCountEvent. pageIndex and type are shared by the event handler, each request and
 * onDestroyView.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.WShopAppriseAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.AppriseReturnBean;
import com.norsalia.users.event.MoveEvent;
import com.norsalia.users.event.ShopCommentCountEvent;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.WShopAppriseItemDecoration;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopPingjiaFragment extends BaseFragment {
    @BindView(R.id.apprise_list_rv)
    RecyclerView appriseListRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.reload_btn)
    Button reloadBtn;
    @BindView(R.id.error_layout)
    NestedScrollView errorLayout;
    @BindView(R.id.loading_layout)
    NestedScrollView loadingLayout;
    @BindView(R.id.content_layout)
    FrameLayout contentLayout;

    private String shopId;
    /**
     * These two flags gate the lazy first load, and onDestroyView resets both so that a recreated
     * view loads again.
     */
    private boolean isDataLoaded = false, isViewInitiated = false;
    /**
     * Sent with every request; a value of 3 also hides the score block (see shouldHideScoreBlock).
     */
    private int businessType = 1;
    private boolean outerScrollMode = false, hideScoreBlock = false;
    /**
     * pageIndex is the next page to ask for and advances only when a page returns items; a type of
     * -1 means no filter and is sent as an empty string.
     */
    private int pageIndex = 1, type = -1;
    /**
     * Collects each request's Disposable from onSubscribe.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public ShopPingjiaFragment() {
    }

    public static ShopPingjiaFragment newInstance(String shopId) {
        return newInstance(shopId, 1);
    }

    public static ShopPingjiaFragment newInstance(String shopId, int businessType) {
        return newInstance(shopId, businessType, false);
    }

    public static ShopPingjiaFragment newInstance(String shopId, int businessType, boolean outerScrollMode) {
        return newInstance(shopId, businessType, outerScrollMode, false);
    }

    /**
     * Every shorter overload ends here with defaults of businessType 1 and both flags false; the
     * values go into the fragment arguments and onCreate reads them back.
     */
    public static ShopPingjiaFragment newInstance(String shopId, int businessType, boolean outerScrollMode, boolean hideScoreBlock) {
        ShopPingjiaFragment shopPingjiaFragment = new ShopPingjiaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        bundle.putInt("businessType", businessType);
        bundle.putBoolean("outerScrollMode", outerScrollMode);
        bundle.putBoolean("hideScoreBlock", hideScoreBlock);
        shopPingjiaFragment.setArguments(bundle);
        return shopPingjiaFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Uses the same defaults as the overloads when a key is missing.
            shopId = bundle.getString("shopId", "");
            businessType = bundle.getInt("businessType", 1);
            outerScrollMode = bundle.getBoolean("outerScrollMode", false);
            hideScoreBlock = bundle.getBoolean("hideScoreBlock", false);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before prepareRequestData so the first load can start here if the fragment is
        // already visible; a setUserVisibleHint call that came earlier found this flag false and
        // did nothing.
        isViewInitiated = true;
        prepareRequestData();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // The check allows initView to run again for a new view, since the fragment stays
        // registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refreshLayout.setEnableNestedScroll(true);
        // Pull-to-refresh is off; only pulling past the bottom for more calls requestData(true).
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                requestData(true);
            }
        });
        appriseListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        appriseListRv.addItemDecoration(new WShopAppriseItemDecoration());
        // When an outer container scrolls, the list is laid out at full height instead of scrolling itself
        if (outerScrollMode) {
            // The list grows to full height here, so its own scrolling and load-more are turned
            // off; the error and loading panes keep MATCH_PARENT.
            refreshLayout.setEnableNestedScroll(false);
            refreshLayout.setEnableLoadmore(false);
            refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
            appriseListRv.setNestedScrollingEnabled(false);
            setViewHeight(contentLayout, ViewGroup.LayoutParams.WRAP_CONTENT);
            setViewHeight(refreshLayout, ViewGroup.LayoutParams.WRAP_CONTENT);
            setViewHeight(appriseListRv, ViewGroup.LayoutParams.WRAP_CONTENT);
            setViewHeight(errorLayout, ViewGroup.LayoutParams.MATCH_PARENT);
            setViewHeight(loadingLayout, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Edits the existing layout params in place and sets them back so the view is laid out again;
     * a view with no params is left unchanged.
     */
    private void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (null != layoutParams) {
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_pingjia;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before onActivityCreated; in that case prepareRequestData ignores it
        // until the view exists.
        prepareRequestData();
    }

    private boolean prepareRequestData() {
        return prepareRequestData(false);
    }

    private boolean prepareRequestData(boolean forceUpdate) {
        // For example, switching to this tab twice sends only one request. isDataLoaded is set as
        // soon as the request starts, not on success, so a failed load is not repeated by later
        // visibility changes.
        if (getUserVisibleHint() && isViewInitiated && (!isDataLoaded || forceUpdate)) {
            requestData(false);
            isDataLoaded = true;
            return true;
        }
        return false;
    }

    private void requestData(boolean isLoadMore) {
        // Load-more calls pass showLoading as true, but onSubscribe shows the loading pane only
        // for a first-page request.
        requestData(isLoadMore, true);
    }

    private void requestData(final boolean isLoadMore, final boolean showLoading) {
        Observable.create(new ObservableOnSubscribe<AppriseReturnBean>() {
            @Override
            public void subscribe(ObservableEmitter<AppriseReturnBean> emitter) throws Exception {
                // The page number is read from pageIndex when the request runs on the io thread,
                // not when requestData is called.
                HashMap<String, Object> params = new HashMap<>(15);
                params.put("shopId", shopId);
                params.put("page", pageIndex);
                params.put("type", type != -1 ? type : "");
                params.put("businessType", businessType);
                Response response = OkHttpUtils.getInstance().doPostExcute(
                        "https://read.shop-api.example/read_interface/cmd/", "commect", "queryShopCommectList", params);
                // A response that is not successful becomes an IOException, which reaches onError
                // and shows the error pane.
                if (!response.isSuccessful()) {
                    throw new IOException();
                }
                ResponseBody body = null;
                try {
                    body = response.body();
                    AppriseReturnBean bean = JSON.parseObject(body.string(), AppriseReturnBean.class);
                    emitter.onNext(bean);
                    emitter.onComplete();
                } finally {
                    if (null != body) {
                        body.close();
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppriseReturnBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // The loading pane is shown only for a first-page request with
                        // showLoading, so a filter change keeps the panes currently shown.
                        if (!isLoadMore && showLoading) {
                            showLoadingLayout();
                        }
                    }

                    @Override
                    public void onNext(AppriseReturnBean bean) {
                        // A result code of "0" means success; any other code is handled in the
                        // outer else below.
                        if ("0".equals(bean.getResultcode())) {
                            AppriseReturnBean.AppriseBean result = bean.getResult();
                            if (null != result) {
                                // The count is posted only for an unfiltered first page, so it
                                // covers all reviews rather than one filter.
                                if (!isLoadMore && -1 == type) {
                                    EventBus.getDefault().post(new ShopCommentCountEvent(shopId, businessType, result.getCount()));
                                }
                                if (!isLoadMore) {
                                    showSuccess();
                                    // A first page replaces the adapter. An empty page turns
                                    // load-more off; otherwise pageIndex goes from 1 to 2 and
                                    // load-more is turned back on, except in outer scroll mode.
                                    WShopAppriseAdapter adapter = new WShopAppriseAdapter(getContext(),
                                            result.getList(), result, type, shouldHideScoreBlock());
                                    appriseListRv.setAdapter(adapter);
                                    if (null == result.getList() || result.getList().size() == 0) {
                                        refreshLayout.setEnableLoadmore(false);
                                    } else {
                                        pageIndex++;
                                        if (!outerScrollMode) {
                                            refreshLayout.setEnableLoadmore(true);
                                        }
                                    }
                                } else {
                                    WShopAppriseAdapter adapter = (WShopAppriseAdapter) appriseListRv.getAdapter();
                                    // An empty page leaves pageIndex unchanged, so the next
                                    // load-more asks for the same page again.
                                    if (null != result.getList() && result.getList().size() > 0) {
                                        adapter.loadMore(result.getList());
                                        pageIndex++;
                                    }
                                }
                            } else {
                                // With no result body, a first page shows an empty adapter with
                                // load-more off, and both paths show a toast.
                                if (!isLoadMore) {
                                    showSuccess();
                                    WShopAppriseAdapter adapter = new WShopAppriseAdapter(getContext(),
                                            null, null, type, shouldHideScoreBlock());
                                    appriseListRv.setAdapter(adapter);
                                    refreshLayout.setEnableLoadmore(false);
                                }
                                toast(R.string.operate_fail);
                            }
                        } else {
                            // A failure code is handled the same way, and the toast shows the
                            // server's description.
                            if (!isLoadMore) {
                                showSuccess();
                                WShopAppriseAdapter adapter = new WShopAppriseAdapter(getContext(),
                                        null, null, type, shouldHideScoreBlock());
                                appriseListRv.setAdapter(adapter);
                                refreshLayout.setEnableLoadmore(false);
                            }
                            toast(bean.getResultdesc());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // finishLoadmore stops the footer animation, and the error pane replaces
                        // the list even when only a later page failed.
                        if (isLoadMore) {
                            refreshLayout.finishLoadmore();
                        }
                        showError();
                    }

                    @Override
                    public void onComplete() {
                        // onNext does not stop the footer, so a successful load-more ends it here.
                        if (isLoadMore) {
                            refreshLayout.finishLoadmore();
                        }
                    }
                });
    }

    /**
     * Each of the three show methods makes exactly one pane visible; INVISIBLE keeps the other
     * panes' space in the layout.
     */
    private void showError() {
        errorLayout.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.INVISIBLE);
    }

    private void showSuccess() {
        refreshLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.INVISIBLE);
    }

    private void showLoadingLayout() {
        loadingLayout.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.INVISIBLE);
        errorLayout.setVisibility(View.INVISIBLE);
    }

    private boolean isWaterShopComment() {
        return businessType == 3;
    }

    private boolean shouldHideScoreBlock() {
        // The score block is hidden when the caller asked for it or when businessType is 3.
        return hideScoreBlock || isWaterShopComment();
    }

    @Subscribe
    public void doEvent(Object o) {
        if (o instanceof MoveEvent) {
            type = ((MoveEvent) o).type;
            // A filter change restarts at page 1 and keeps the current panes visible instead of
            // the loading view. Loadmore is re-enabled once the first page of the new filter
            // returns items.
            pageIndex = 1;
            requestData(false, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that the next view starts again with a fresh first-page load.
        isViewInitiated = false;
        isDataLoaded = false;
        pageIndex = 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts until the fragment itself is destroyed, which matches the guarded
        // register in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
