/*
 * Runs a home search for the keywords passed in the arguments and shows shops, tickets,
 * recommendations or an empty row in one multi-type list that pages in more tickets as the user
 * scrolls. initParms must run before initData, because newSearch reads searchType and keyWords.
 * newSearch fetches page 1 and refreshConsumer rebuilds the whole list. Load-more requests go
 * through loadMoreSearch, and loadMoreConsumer appends their tickets. The two paths share the page
 * counter, the adapter and one CompositeDisposable, so starting any request cancels the one still
 * in flight.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.norsalia.users.beans.HomeSearchType;
import com.norsalia.users.beans.RankType;
import com.norsalia.users.beans.ShopListBean;
import com.norsalia.users.beans.ShopTypeBean;
import com.norsalia.users.beans.multipleitem.HomeSearchMultiItem;
import com.norsalia.users.net.GeneralOnSubscribe;
import com.norsalia.users.ui.ExpandLinearLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import butterknife.BindView;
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
import java.util.Map;

public class HomeSearch_W_ResultFragment extends BaseFragment {
    @BindView(R.id.result_rv)
    RecyclerView resultRv;
    private HomeSearchResultMultiAdapter adapter;
    private boolean isNewShop;
    private String typeName;
    private String type;
    private List<TextView> childFiterViews = new ArrayList<>();
    private List<ShopTypeBean> mAllTypeBeen = new ArrayList<>();
    private String typeId;
    private RankType rankType = RankType.SMART;
    private CommonAdapter<ShopTypeBean> typeAdapter;
    /**
     * Page number that the next load-more request sends. refreshConsumer resets it to 1 and bumps
     * it to 2 after a full first page; loadMoreConsumer bumps it after each further full page.
     */
    private int page = 1;//首次查询后，更新
    /**
     * A ticket list shorter than this marks the last page; loadMoreConsumer compares against the
     * literal 10 instead.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Raw search term from the arguments, never null after initParms; the load-more listener
     * searches with it.
     */
    String keyWords;
    private List<ShopListBean> listW;
    private HomeSearchType searchType;
    /**
     * Term of the most recent newSearch call, used for the see-all rows, the adapter's keyword and
     * the see-all screen.
     */
    private String keyword;

    private static final int GET_FAIL = -1;
    private static final int GET_ALL_TYPE_SUCCESS = 6;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_search_result;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // The divider is added here, and initData must not run twice, since each call adds another
        // decoration.
        resultRv.setLayoutManager(new LinearLayoutManager(mContext));
        HorizontalDividerItemDecoration dividerDecoration = new HorizontalDividerItemDecoration.Builder(mContext)
                .size(1)
                .build();
        resultRv.addItemDecoration(dividerDecoration);
        // An empty sort string means no sort parameter is sent.
        newSearch(keyWords, "");
    }

    @Override
    public void initParms(Bundle params) {
        searchType = (HomeSearchType) params.getSerializable("searchType");
        keyWords = params.getString("keyWords");
        // A missing or empty argument becomes "", so the request sends an empty searchValue rather
        // than "null".
        if (TextUtils.isEmpty(keyWords)) {
            keyWords = "";
        }
    }


    @Override
    public void widgetClick(View v) {

    }

    private CompositeDisposable disposables = new CompositeDisposable();

    private void newSearch(String keyword, String sort) {
        // Disposes any request still running, so a late response from an older search cannot
        // overwrite this one.
        disposables.clear();
        this.keyword = keyword;

        Map<String, String> params = new HashMap<>();
        params.put("userLongitude", "" + ContactUtils.baseLocation.getLongitude());
        params.put("userLatitude", "" + ContactUtils.baseLocation.getLatitude());
        // A fresh search always asks for page 1, whatever the page field holds.
        params.put("page", "1");
        params.put("stype", searchType.getQueryType());
        params.put("searchValue", "" + keyword);
        if (!TextUtils.isEmpty(sort)) {
            params.put("sort", sort);
        }
        Log.i("test2", params.toString());

        Observable.create(new GeneralOnSubscribe<HomeSearchResult>("https://api.example/xtwl_read_interface/cmd/", "home", "allHomeSearch", params, HomeSearchResult.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshConsumer, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        if (throwable instanceof IOException) {
                            toast(R.string.bad_network);
                        } else {
                            toast(throwable.getMessage());
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        hideLoading();
                    }
                }, new Consumer<Disposable>() {
                    // Runs on subscription, before the request starts: it shows the spinner and
                    // registers the disposable so a later clear() or onDestroy can cancel it.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                        disposables.add(disposable);
                    }
                });

    }

    private void loadMoreSearch(String keyword, String sort) {
        // Also cancels a pending newSearch, so a refresh and a load-more never finish into the
        // same adapter together.
        disposables.clear();

        Map<String, Object> params = new HashMap<>();
        params.put("userLongitude", "" + ContactUtils.baseLocation.getLongitude());
        params.put("userLatitude", "" + ContactUtils.baseLocation.getLatitude());
        // Sent as the Integer page field, unlike newSearch, which sends the string "1".
        params.put("page", page);
        params.put("stype", searchType.getQueryType());
        params.put("searchValue", "" + keyword);
        if (!TextUtils.isEmpty(sort)) {
            params.put("sort", sort);
        }

        Observable.create(new GeneralOnSubscribe<HomeSearchResult>("https://api.example/xtwl_read_interface/cmd/", "home", "mainHomeSearch", params, HomeSearchResult.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loadMoreConsumer, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // Puts the adapter's load-more footer into its failed state so the user
                        // can trigger the same page again; page is left unchanged.
                        adapter.loadMoreFail();
                        if (throwable instanceof IOException) {
                            toast(R.string.bad_network);
                        } else {
                            toast(throwable.getMessage());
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
                        disposables.add(disposable);
                    }
                });

    }


    private Consumer<GeneralResultBean<HomeSearchResult>> refreshConsumer = new Consumer<GeneralResultBean<HomeSearchResult>>() {
        @Override
        public void accept(GeneralResultBean<HomeSearchResult> searchResultGeneralResultBean) throws Exception {
            // Page goes back to 1 before counting this response, so a new search restarts paging.
            page = 1;
            HomeSearchResult result = searchResultGeneralResultBean.getResult();
            List<ShopListBean> listW = result.getListW();

            List<HomeSearchMultiItem> multiItemList = new ArrayList<>();
            boolean hasW = false;
            if (listW != null && listW.size() > 0) {
                hasW = true;
                if (result.getIsMoreWShop() == 1) {
                    // "see all" entry above the shop list
                    HomeSearchMultiItem w_see_all = new HomeSearchMultiItem(1);
                    // This reads the field keyword, which newSearch sets to the keywords the
                    // request itself used.
                    w_see_all.setKeyword(keyword);
                    multiItemList.add(w_see_all);
                }
                for (ShopListBean w : listW) {
                    HomeSearchMultiItem item_w = new HomeSearchMultiItem(2);
                    item_w.setShopListBean(w);
                    multiItemList.add(item_w);
                }
                if (result.getIsMoreWShop() == 1) {
                    // "see all" entry below the shop list
                    HomeSearchMultiItem w_see_all = new HomeSearchMultiItem(7);
                    w_see_all.setKeyword(keyword);
                    multiItemList.add(w_see_all);
                }
            }
            boolean hasT = false;
            boolean isLast = false;
            List<GroupListBean> listT = result.getListT();
            if (listT != null && listT.size() > 0) {
                hasT = true;
                if (hasW) {
                    // A type 3 row separates the shop block from the ticket block and appears only
                    // when both blocks are present.
                    multiItemList.add(new HomeSearchMultiItem(3));
                }
                for (GroupListBean t : listT) {
                    HomeSearchMultiItem item_t = new HomeSearchMultiItem(4);
                    item_t.setGroupListBean(t);
                    multiItemList.add(item_t);
                }
                // Decides whether paging stops. For example, 10 tickets move page from 1 to 2 and
                // keep load-more on; 7 tickets, or none, set isLast, and the footer ends at once.
                if (listT.size() < PAGE_SIZE) {
                    isLast = true;
                } else if (listT.size() >= PAGE_SIZE) {
                    page++;
                }
            } else {
                isLast = true;
            }

            if (!hasW && !hasT) {
                // A type 6 row stands alone when neither shops nor tickets came back;
                // recommendations may still follow it.
                multiItemList.add(new HomeSearchMultiItem(6));
            }

            List<GroupListBean> listYX = result.getListYX();
            // Recommendations (type 5 header, then type 4 rows) are added only once paging has
            // ended, so they sit after the last ticket; a missing listYX adds nothing.
            if (isLast && listYX != null && listYX.size() > 0) {
                multiItemList.add(new HomeSearchMultiItem(5));
                for (GroupListBean t : listYX) {
                    HomeSearchMultiItem item_t = new HomeSearchMultiItem(4);
                    item_t.setGroupListBean(t);
                    multiItemList.add(item_t);
                }
            }

            // The adapter and its listeners are built only on the first response; later searches
            // just swap in new data, so the listeners stay attached.
            if (adapter == null) {
                adapter = new HomeSearchResultMultiAdapter(multiItemList);
                adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        loadMoreSearch(keyWords, "");
                    }
                }, resultRv);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only rows of types 1, 2, 4 and 7 respond to taps; headers and the empty
                        // row (3, 5, 6) do nothing.
                        HomeSearchMultiItem item = (HomeSearchMultiItem) adapter.getData().get(position);
                        int itemType = item.getItemType();
                        switch (itemType) {
                            case 1:
                            case 7:
                                Bundle bundle = new Bundle();
                                bundle.putString("keyword", keyword);
                                // typeId is sent as it stands; nothing in this fragment assigns
                                // it.
                                bundle.putString("typeId", typeId);
                                startActivity(SeeAllWaimaiSearchAct.class, bundle);
                                break;
                            case 2:
                                ShopListBean shopListBean = item.getShopListBean();
                                if (shopListBean != null) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("shopId", shopListBean.getShopId());
                                    startActivity(WShopAct.class, bundle1);
                                }
                                break;
                            case 4:
                                GroupListBean groupBean = item.getGroupListBean();
                                if (groupBean != null) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("shopId", groupBean.getShopId());
                                    bundle1.putString("shopName", groupBean.getShopName());
                                    startActivity(TShopDetailAct.class, bundle1);
                                }
                                break;
                        }
                    }
                });
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.more_layout:
                                // Looks up the expandable block inside the tapped row; it returns
                                // null when the row is not currently laid out, so the toggle is
                                // skipped.
                                ExpandLinearLayout viewByPosition = (ExpandLinearLayout) adapter.getViewByPosition(position, R.id.activity_content_ll);
                                if (viewByPosition != null) {
                                    viewByPosition.toggle();
                                }
                                break;
                        }
                    }
                });
                adapter.setKeyword(keyword);
                resultRv.setAdapter(adapter);
            } else {
                adapter.setKeyword(keyword);
                adapter.setNewData(multiItemList);
            }

            if (isLast) {
                // With no more pages, the footer shows its end state and stops asking for more.
                adapter.loadMoreEnd();
            }
        }
    };

    @Override
    public void onDestroy() {
        // Cancels any request in flight so its consumers do not touch views after the fragment is
        // gone.
        disposables.clear();
        super.onDestroy();
    }

    private Consumer<GeneralResultBean<HomeSearchResult>> loadMoreConsumer = new Consumer<GeneralResultBean<HomeSearchResult>>() {
        @Override
        public void accept(GeneralResultBean<HomeSearchResult> searchResultGeneralResultBean) throws Exception {
            // Appends tickets only; listYX is not read on this path, so recommendations come only
            // from a refresh that ended paging.
            HomeSearchResult result = searchResultGeneralResultBean.getResult();
            List<GroupListBean> listT = result.getListT();

            List<HomeSearchMultiItem> multiItemList = new ArrayList<>();
            // A null ticket list adds nothing and leaves both the footer state and page unchanged.
            if (listT != null) {
                for (GroupListBean t : listT) {
                    HomeSearchMultiItem item_t = new HomeSearchMultiItem(4);
                    item_t.setGroupListBean(t);
                    multiItemList.add(item_t);
                }

                adapter.addData(multiItemList);

                // A short page ends paging; a full page of 10 completes this load and advances
                // page for the next request.
                if (listT.size() < 10) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                    page++;
                }
            }

        }

    };
}
