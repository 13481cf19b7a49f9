/*
 * Shows home search results in one RecyclerView. A HomeSearchEvent from the EventBus stores
 * keyword, type and typeId and calls newSearch, and refreshConsumer turns the response into a flat
 * list of typed rows for HomeSearchResultMultiAdapter. Scrolling to the end calls loadMoreSearch,
 * and loadMoreConsumer appends further pages of group rows. Both paths share page, the search
 * terms and a CompositeDisposable that every request clears first, while refreshDisposable lets a
 * running refresh block a load-more. initView must run before any event arrives so that resultRv
 * exists and the bus registration is in place; onDestroyView removes the registration.
 */
package com.norsalia.users.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norsalia.users.R;
import com.norsalia.users.activitys.SeeAllWaimaiSearchAct;
import com.norsalia.users.activitys.TShopDetailAct;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.adapters.HomeSearchResultMultiAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.GeneralResultBean;
import com.norsalia.users.beans.GroupListBean;
import com.norsalia.users.beans.HomeSearchResult;
import com.norsalia.users.beans.RankType;
import com.norsalia.users.beans.ShopListBean;
import com.norsalia.users.beans.ShopTypeBean;
import com.norsalia.users.beans.ShopTypeListResult;
import com.norsalia.users.beans.multipleitem.HomeSearchMultiItem;
import com.norsalia.users.event.HomeSearchEvent;
import com.norsalia.users.net.GeneralOnSubscribe;
import com.norsalia.users.ui.ExpandLinearLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * a simple {@link Fragment} subclass
 */
public class HomeSearchResultFragment extends BaseFragment {
    /**
     * Message codes for mHandler: GET_FAIL shows a fixed failure toast, and GET_ALL_TYPE_SUCCESS
     * carries a ShopTypeListResult in msg.obj.
     */
    private static final int GET_FAIL = -1;
    private static final int GET_ALL_TYPE_SUCCESS = 6;

    RecyclerView resultRv;
    private List<TextView> childFiterViews = new ArrayList<>();
    private List<ShopTypeBean> mAllTypeBeen = new ArrayList<>();
    private List<ShopListBean> listW;
    private String keyword;
    private String type;
    private String typeId;
    private String typeName;
    private RankType rankType = RankType.SMART;
    /**
     * Next listT page to request. Example: a refresh with a 10-row listT sets it to 2, and a full
     * second page from loadMoreConsumer raises it to 3.
     */
    private int page = 1;
    /**
     * A listT shorter than this is taken as the last page, and paging ends.
     */
    private final int PAGE_SIZE = 10;
    private boolean isNewShop;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Subscription of the latest newSearch. loadMoreSearch skips its request while this is not yet
     * disposed, which lasts until the stream ends or disposables is cleared.
     */
    private Disposable refreshDisposable;

    private CommonAdapter<ShopTypeBean> typeAdapter;
    private HomeSearchResultMultiAdapter adapter;


    /**
     * Main-thread handler keyed by the codes above; a successful type list replaces mAllTypeBeen
     * and is shown through typeAdapter.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops messages once the host activity is finishing, so no toast or adapter update
            // reaches a closing screen.
            if (mActivity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case GET_FAIL:
                    toast("网络不给力");
                    break;

                case GET_ALL_TYPE_SUCCESS:
                    ShopTypeListResult result = (ShopTypeListResult) msg.obj;
                    // Only resultcode "0" counts as success; any other code shows the server's
                    // resultdesc instead.
                    if (result.getResultcode().equals("0")) {
                        mAllTypeBeen = result.getResult().getList();

                        typeAdapter.setDatas(mAllTypeBeen);
                        typeAdapter.notifyDataSetChanged();

                    } else {
                        toast(result.getResultdesc());
                    }
                    break;
            }
        }
    };

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        resultRv = (RecyclerView) view.findViewById(R.id.result_rv);
        // Registered here so it pairs with the unregister in onDestroyView across view recreation.
        EventBus.getDefault().register(this);

        resultRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a one-pixel horizontal divider between result rows.
        HorizontalDividerItemDecoration itemDecor = new HorizontalDividerItemDecoration.Builder(mContext)
                .size(1)
                .build();
        resultRv.addItemDecoration(itemDecor);


    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_search_result;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initData() {

    }



    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {

        }
    }


    /**
     * No threadMode is given, so EventBus delivers this on the posting thread; each event replaces
     * the search terms and restarts from page 1.
     */
    @Subscribe
    public void onHomeSearchEvent(HomeSearchEvent event) {
        keyword = event.getSearchWords();
        type = event.getType();
        typeId = event.getTypeId();
        newSearch();
    }

    /**
     * Builds the rows in a fixed order: shop section, group section, empty row, then listYX.
     * Example: 3 shops with isMoreWShop 1, plus 4 groups and no listYX, give rows 1, 2, 2, 2, 7,
     * 3, 4, 4, 4, 4. Four is under PAGE_SIZE, so loading more ends and page stays 1.
     */
    private Consumer<GeneralResultBean<HomeSearchResult>> refreshConsumer = new Consumer<GeneralResultBean<HomeSearchResult>>() {
        @Override
        public void accept(GeneralResultBean<HomeSearchResult> bean) throws Exception {
            // Resets paging so each new search starts from page 1, whatever earlier load-mores
            // advanced it to.
            page = 1;

            HomeSearchResult result = bean.getResult();
            List<ShopListBean> listW = result.getListW();

            List<HomeSearchMultiItem> homeSearchMultiItemList = new ArrayList<>();
            boolean isListW = false;
            // A null or empty listW adds no shop section at all, so no header or footer either.
            if (listW != null && listW.size() > 0) {
                // Header (1) and footer (7) rows appear only when isMoreWShop is 1; a click on
                // either opens the full shop search.
                if (result.getIsMoreWShop() == 1) {
                    HomeSearchMultiItem headHSMI = new HomeSearchMultiItem(1);
                    headHSMI.setKeyword(keyword);
                    homeSearchMultiItemList.add(headHSMI);
                }

                for (ShopListBean shopListBean : listW) {
                    HomeSearchMultiItem hsmi = new HomeSearchMultiItem(2);
                    hsmi.setShopListBean(shopListBean);
                    homeSearchMultiItemList.add(hsmi);
                }

                if (result.getIsMoreWShop() == 1) {
                    HomeSearchMultiItem footHSMI = new HomeSearchMultiItem(7);
                    footHSMI.setKeyword(keyword);
                    homeSearchMultiItemList.add(footHSMI);
                }

                isListW = true;
            }

            List<GroupListBean> listT = result.getListT();
            boolean noMoreData = false;
            boolean isListT = false;

            if (listT != null && listT.size() > 0) {

                isListT = true;

                // The separator title row (3) is added only when a shop section comes before the
                // group rows.
                if (isListW) {
                    HomeSearchMultiItem titleHSI = new HomeSearchMultiItem(3);
                    homeSearchMultiItemList.add(titleHSI);
                }
                for (GroupListBean bean1 : listT) {
                    HomeSearchMultiItem hsmi = new HomeSearchMultiItem(4);
                    hsmi.setGroupListBean(bean1);
                    homeSearchMultiItemList.add(hsmi);
                }

                // A full first page (10 or more rows) moves page to 2 and leaves load-more open; a
                // shorter or missing listT sets noMoreData.
                if (listT.size() >= PAGE_SIZE) {
                    if (listT.size() >= PAGE_SIZE) {
                        page++;
                    }
                } else {
                    noMoreData = true;
                }

            } else {
                noMoreData = true;
            }

            // When both sections are empty, a single empty-state row (6) is added; listYX rows can
            // still follow it because noMoreData is then true.
            if (!isListW && !isListT) {
                HomeSearchMultiItem emptyHSI = new HomeSearchMultiItem(6);
                homeSearchMultiItemList.add(emptyHSI);
            }

            // listYX is shown only once listT is exhausted, so those rows never interleave with
            // paged listT rows. A missing listYX adds nothing.
            List<GroupListBean> listYX = result.getListYX();
            if (noMoreData && listYX != null && listYX.size() > 0) {
                HomeSearchMultiItem titleHSI = new HomeSearchMultiItem(5);
                homeSearchMultiItemList.add(titleHSI);
                for (GroupListBean bean1 : listYX) {
                    HomeSearchMultiItem hsmi = new HomeSearchMultiItem(4);
                    hsmi.setGroupListBean(bean1);
                    homeSearchMultiItemList.add(hsmi);
                }
            }


            // The adapter and its listeners are created once, on the first response. Later
            // searches swap data in with setNewData, so load-more can't fire before a first result
            // exists.
            if (adapter == null) {
                adapter = new HomeSearchResultMultiAdapter(homeSearchMultiItemList);

                // Binding to resultRv lets the adapter call loadMoreSearch when the list is
                // scrolled to its end.
                adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        loadMoreSearch();
                    }
                }, resultRv);

                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        HomeSearchMultiItem item = (HomeSearchMultiItem) adapter.getData().get(position);

                        // The row type picks the target: shop rows (2) open WShopAct, group rows
                        // (4) open TShopDetailAct, and header or footer rows (1, 7) open
                        // SeeAllWaimaiSearchAct with the current keyword and typeId. Other types
                        // do nothing.
                        switch (item.getItemType()) {
                            case 2:

                                ShopListBean shopListBean = item.getShopListBean();
                                if(shopListBean != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("shopId", shopListBean.getShopId());
                                    startActivity(WShopAct.class, bundle);
                                }

                                break;
                            case 4:
                                GroupListBean groupListBean = item.getGroupListBean();
                                if(groupListBean != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("shopId", groupListBean.getShopId());
                                    bundle.putString("shopName", groupListBean.getShopName());
                                    startActivity(TShopDetailAct.class, bundle);
                                }
                                break;
                            case 1:
                            case 7:
                                Bundle parms = new Bundle();
                                parms.putString("keyword", keyword);
                                parms.putString("typeId", typeId);
                                startActivity(SeeAllWaimaiSearchAct.class, parms);
                                break;
                        }
                    }
                });

                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.more_layout:
                                // Toggles the expandable block inside the clicked row; the null
                                // check skips rows whose view can't be found.
                                ExpandLinearLayout expandLinearLayout = (ExpandLinearLayout) adapter.getViewByPosition(position, R.id.activity_content_ll);
                                if (expandLinearLayout != null) {
                                    expandLinearLayout.toggle();
                                }

                                break;

                        }
                    }
                });

                // The adapter gets the keyword too, and it is updated on each refresh along with
                // the data.
                adapter.setKeyword(keyword);
                resultRv.setAdapter(adapter);
            } else {
                adapter.setKeyword(keyword);
                adapter.setNewData(homeSearchMultiItemList);
            }

            // Stops further load-more calls for this result set. After a full page nothing is
            // called here, and loading stays open.
            if (noMoreData) {
                adapter.loadMoreEnd();
            }
        }
    };

    /**
     * Appends one further page of listT as group rows (4). A page shorter than PAGE_SIZE ends
     * paging; a full page advances page for the next request. A null listT adds nothing and ends
     * paging.
     */
    private Consumer<GeneralResultBean<HomeSearchResult>> loadMoreConsumer = new Consumer<GeneralResultBean<HomeSearchResult>>() {
        @Override
        public void accept(GeneralResultBean<HomeSearchResult> bean) throws Exception {
            HomeSearchResult result = bean.getResult();
            List<GroupListBean> listT = result.getListT();

            List<HomeSearchMultiItem> homeSearchMultiItemList = new ArrayList<>();
            if (listT != null) {

                for (GroupListBean bean1 : listT) {
                    HomeSearchMultiItem hsmi = new HomeSearchMultiItem(4);
                    hsmi.setGroupListBean(bean1);
                    homeSearchMultiItemList.add(hsmi);
                }

                // adapter already exists here, because load-more is only wired up after the first
                // refresh response.
                adapter.addData(homeSearchMultiItemList);

                if (listT.size() < PAGE_SIZE) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                    page++;
                }

            } else {
                adapter.loadMoreEnd();
            }
        }
    };

    /**
     * Cancels running requests and fetches page 1 on an IO thread, then delivers to
     * refreshConsumer on the main thread. searchType is sent unless type is null or "-1", typeId
     * only for types "2" and "3", and coordinates only when ContactUtils.baseLocation is set.
     * Example: type "2" sends searchType, typeId, page 1 and searchValue.
     */
    private void newSearch() {
        // Disposing earlier requests keeps a stale refresh or load-more response from overwriting
        // the new result.
        disposables.clear();
        HashMap<String, Object> params = new HashMap<>();

        if (type != null) {
            if (!"-1".equals(type)) {
                params.put("searchType", type);

                if ("2".equals(type) || "3".equals(type)) {
                    params.put("typeId", typeId);
                }
            }
        }

        if(ContactUtils.baseLocation != null) {
            params.put("userLongitude", ContactUtils.baseLocation.getLongitude());
            params.put("userLatitude", ContactUtils.baseLocation.getLatitude());
        }
        params.put("page", 1);
        params.put("searchValue", keyword);
        Observable.create(new GeneralOnSubscribe<HomeSearchResult>("https://read.takeout.example/read_interface/cmd/", "home", "mainHomeSearch", params, HomeSearchResult.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshConsumer, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // The error path hides loading itself because the completion action
                        // doesn't run after an error. An IOException gets the bad_network text;
                        // other errors show their own message.
                        hideLoading();
                        if (e instanceof IOException) {
                            toast(R.string.bad_network);
                        } else {
                            toast(e.getMessage());
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        hideLoading();
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs on subscribe, before the request. Storing the subscription lets
                        // loadMoreSearch detect a refresh in flight.
                        showLoading();
                        refreshDisposable = disposable;
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * A load-more is skipped while a refresh is pending; otherwise it clears disposables. A refresh
     * cancels a pending load-more. page is sent as the counter left by the previous consumer.
     */
    private void loadMoreSearch() {
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            return;
        }
        // Disposes any earlier load-more before the next page is requested.
        disposables.clear();
        HashMap<String, Object> params = new HashMap<>();

        if (type != null) {
            if (!"-1".equals(type)) {
                params.put("searchType", type);

                if ("2".equals(type) || "3".equals(type)) {
                    params.put("typeId", typeId);
                }
            }
        }

        if(ContactUtils.baseLocation != null) {
            params.put("userLongitude", ContactUtils.baseLocation.getLongitude());
            params.put("userLatitude", ContactUtils.baseLocation.getLatitude());
        }
        // Sends the counter left by the last consumer, not 1.
        params.put("page", page);
        params.put("searchValue", keyword);
        Observable.create(new GeneralOnSubscribe<HomeSearchResult>("https://read.takeout.example/read_interface/cmd/", "home", "mainHomeSearch", params, HomeSearchResult.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loadMoreConsumer, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        hideLoading();
                        // Marks the load-more as failed. page is unchanged, so a retry asks for
                        // the same page.
                        adapter.loadMoreFail();
                        if (e instanceof IOException) {
                            toast(R.string.bad_network);
                        } else {
                            toast(e.getMessage());
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        hideLoading();
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                        // Unlike newSearch, refreshDisposable is not set here, so a pending
                        // load-more never blocks a refresh.
                        disposables.add(disposable);
                    }
                });
    }

}
