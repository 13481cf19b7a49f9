/*
 * Shows search results for a keyword in a RecyclerView, with pull-to-refresh and load-more.
 * initParms reads the query type and keyword. initData wires the sort controls and pull listeners
 * and starts the first request, and allHomeSearch posts location, page, type, keyword and sort to
 * the server. The OkHttp callback parses the reply into the bean class for the query type and
 * hands it to mHandler, which flattens it into AllListBean rows (section headers, footers,
 * no-result and recommendation markers) and either builds a new SearchResultAdapter or appends to
 * the existing one. The page counter, the adapter reference and the sort fields are state shared
 * by these steps.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.BargainGroupInfoAct;
import com.norsalia.users.activitys.BargainGroupShopInfoAct;
import com.norsalia.users.activitys.MainTabAct;
import com.norsalia.users.activitys.TShopDetailAct;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.activitys.pintuan.PinTuanShopDetailAct;
import com.norsalia.users.adapters.SearchResultAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AllHomeSearchResultBean;
import com.norsalia.users.beans.HomeSearchKResultBean;
import com.norsalia.users.beans.HomeSearchPResultBean;
import com.norsalia.users.beans.HomeSearchSResultBean;
import com.norsalia.users.beans.HomeSearchTResultBean;
import com.norsalia.users.beans.HomeSearchType;
import com.norsalia.users.beans.HomeSearchWResultBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.beans.SetTabBean;
import com.norsalia.users.event.SortEvent;
import com.norsalia.users.fragments.pintuan.PintuanGoodsDetailAct;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.JsonHelper;
import com.norsalia.users.ui.DefineErrorLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchResultFragment1 extends BaseFragment {
    @BindView(R.id.filter_zhpx_tv)
    TextView filterZhpxTv;
    @BindView(R.id.filter_xlzg_tv)
    TextView filterXlzgTv;
    @BindView(R.id.filter_list_zhpx_tv)
    TextView filterListZhpxTv;
    @BindView(R.id.filter_list_pfzg_tv)
    TextView filterListPfzgTv;
    @BindView(R.id.filter_list_qsjzd_tv)
    TextView filterListQsjzdTv;
    @BindView(R.id.filter_list_psfzd_tv)
    TextView filterListPsfzdTv;
    @BindView(R.id.search_rv)
    RecyclerView searchRv;
    @BindView(R.id.filter_zlzj_tv)
    TextView filterZlzjTv;
    @BindView(R.id.menu_layout)
    LinearLayout menuLayout;
    @BindView(R.id.filter_list_ll)
    LinearLayout filterListLl;
    @BindView(R.id.errorLayout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.refresh_sv)
    SmartRefreshLayout refreshSv;
    @BindView(R.id.filter_ll)
    LinearLayout filterLl;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.tv_sort0)
    TextView tv_sort0;
    @BindView(R.id.tv_sort1)
    TextView tv_sort1;
    @BindView(R.id.tv_sort2)
    TextView tv_sort2;
    @BindView(R.id.filter_px)
    LinearLayout filter_px;

    /**
     * Query type from the arguments. Its value, "0" to "5", decides which controls initData shows,
     * which sort field is sent, which bean class the reply is parsed into and how the rows are
     * built.
     */
    private HomeSearchType searchType;
    private static final int SORT_ZONGHE = 0;//综合排序
    private static final int SORT_PFZG = 1;//评分最高
    private static final int SORT_QSZD = 2;//起送金最低
    private static final int SORT_PSZD = 3;//配送费最低
    private static final int SORT_XLZG = 4;//销量最高
    private static final int SORT_JLZJ = 5;//距离最近
    /**
     * Sort code sent for query type "1", one of the six SORT_ constants. The filter-bar clicks set
     * it, and initData starts it at SORT_JLZJ for that type.
     */
    private int currentSort = SORT_ZONGHE;

    /**
     * Values of Message.what that mHandler switches on; a SEARCH_FAIL message may carry the
     * server's message text as obj.
     */
    private static final int SEARCH_SUCCESS = 1;
    private static final int SEARCH_FAIL = 2;

    /**
     * Search keyword. initParms turns a missing or empty value into "", and each row bean gets a
     * copy of it.
     */
    private String keyWords;

    //搜索结果列表
    List<AllHomeSearchResultBean.Result.AllListBean> listBean = null;

    /**
     * When null, the next successful reply starts a fresh list: allHomeSearch clears it on
     * refresh, and the handler then builds a new adapter instead of appending.
     */
    private SearchResultAdapter searchResultAdapter;

    /**
     * Sort code sent for query types "3" and "4"; the three tabs set it to 0, 4 or 5.
     */
    private int sort = 0;//排序
    /**
     * Passed as the "more" flag to the Add methods for query types "1" to "5"; type "0" uses the
     * isMore fields from the reply instead.
     */
    int isMore = 0;
    /**
     * The EventBus registration here is paired with the unregister in onDestroyView; OnEvent gets
     * SortEvent posts only while registered.
     */
    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        errorLayout.bindView(refreshSv);
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        searchRv.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initData() {
        // The sort filter bar is shown only for query type "1", and the three-tab sort row only
        // for types "3" and "4". Nearest distance is the first sort, highlighted and sent, as the
        // filter_zlzj_tv click sets it.
        if ("1".equals(searchType.getQueryType())) {
            filterLl.setVisibility(View.VISIBLE);
            v1.setVisibility(View.VISIBLE);
            filterZhpxTv.setOnClickListener(this);
            filterListLl.setOnClickListener(this);
            filterXlzgTv.setOnClickListener(this);
            filterZlzjTv.setOnClickListener(this);
            filterListZhpxTv.setOnClickListener(this);
            filterListPfzgTv.setOnClickListener(this);
            filterListQsjzdTv.setOnClickListener(this);
            filterListPsfzdTv.setOnClickListener(this);
            currentSort = SORT_JLZJ;
            setCheckedColor(filterZlzjTv);//默认选中距离最近
        } else if ("3".equals(searchType.getQueryType())
                || "4".equals(searchType.getQueryType())) {
            filter_px.setVisibility(View.VISIBLE);
            v1.setVisibility(View.VISIBLE);
            tv_sort0.setOnClickListener(this);
            tv_sort1.setOnClickListener(this);
            tv_sort2.setOnClickListener(this);
        }
        refreshSv.setEnableFooterFollowWhenLoadFinished(true); //全部加载结束之后Footer跟随内容
        // Pull-down reloads page 1 with the current keyword. Pull-up asks for the next page, whose
        // number the handler raised after the last successful reply.
        refreshSv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                allHomeSearch(true, keyWords);
            }
        });
        refreshSv.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshLayout) {
                allHomeSearch(false, keyWords);
            }

        });

        // Type "0" results come as fixed sections with their own "more" flags, so paging is
        // switched off and only pull-to-refresh is left.
        if ("0".equals(searchType.getQueryType())) {
            refreshSv.setEnableRefresh(true);
            refreshSv.setEnableLoadmore(false);
        }
        // First request on entry; passing true resets page to 1 and clears the adapter.
        allHomeSearch(true, keyWords);
    }

    /**
     * A SortEvent from the bus only stops the refresh header; it does not start a new search.
     */
    @Subscribe
    public void OnEvent(SortEvent event) {
        refreshSv.finishRefresh();
    }

    /**
     * The arguments must carry "searchType", because initData and every request call getQueryType
     * on it.
     */
    @Override
    public void initParms(Bundle parms) {

        searchType = (HomeSearchType) parms.getSerializable("searchType");
        keyWords = parms.getString("keyWords");
        if (TextUtils.isEmpty(keyWords)) {
            keyWords = "";
        }

    }

    /**
     * Handles clicks for the views registered in initData. Filter-bar choices close the dropdown
     * first and refresh only when the choice differs from currentSort. The three sort tabs refresh
     * on every tap, even on the tab already chosen.
     */
    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.filter_zhpx_tv://综合排序
                // The composite-sort label toggles the dropdown. showFilterList and hideFilterList
                // check visibility themselves, so a repeated call does nothing.
                if (filterListLl.getVisibility() == View.VISIBLE) {
                    hideFilterList();
                } else {
                    showFilterList();
                }
                break;
            case R.id.filter_xlzg_tv://销量最高
                hideFilterList();
                // currentSort changes before refreshList, so the request that the refresh sets off
                // sends the new code.
                if (currentSort != SORT_XLZG) {
                    currentSort = SORT_XLZG;
                    refreshList();
                    setCheckedColor(filterXlzgTv);
                }
                break;
            case R.id.filter_list_zhpx_tv://综合排序
                hideFilterList();
                if (currentSort != SORT_ZONGHE) {
                    currentSort = SORT_ZONGHE;
                    refreshList();
                    // The dropdown choices also rename the filter_zhpx_tv label to the chosen
                    // sort; the sales and distance buttons leave the label as it is.
                    filterZhpxTv.setText(R.string.zhpx_str);
                    setCheckedColor(filterListZhpxTv);
                }
                break;
            case R.id.filter_list_pfzg_tv://评分最高
                hideFilterList();
                if (currentSort != SORT_PFZG) {
                    currentSort = SORT_PFZG;
                    refreshList();
                    filterZhpxTv.setText(R.string.pfzg_str);
                    setCheckedColor(filterListPfzgTv);
                }
                break;
            case R.id.filter_list_qsjzd_tv://起送金最低
                hideFilterList();
                if (currentSort != SORT_QSZD) {
                    currentSort = SORT_QSZD;
                    refreshList();
                    filterZhpxTv.setText(R.string.qsjzd_str);
                    setCheckedColor(filterListQsjzdTv);
                }
                break;
            case R.id.filter_list_psfzd_tv://配送费最低
                hideFilterList();
                if (currentSort != SORT_PSZD) {
                    currentSort = SORT_PSZD;
                    refreshList();
                    filterZhpxTv.setText(R.string.psfzd_str);
                    setCheckedColor(filterListPsfzdTv);
                }
                break;
            // Tapping the dropdown's backdrop closes it without changing the sort.
            case R.id.filter_list_ll:
                hideFilterList();
                break;
            case R.id.filter_zlzj_tv://距离最近
                hideFilterList();
                if (currentSort != SORT_JLZJ) {
                    currentSort = SORT_JLZJ;
                    refreshList();
                    setCheckedColor(filterZlzjTv);
                }
                break;
            // Tab codes: tv_sort0 sends 0, tv_sort1 sends 4 and tv_sort2 sends 5 as the sort
            // parameter for types "3" and "4".
            case R.id.tv_sort0:
                sort = 0;
                setcolor(tv_sort0);
                refreshList();
                break;
            case R.id.tv_sort1:
                sort = 4;
                setcolor(tv_sort1);
                refreshList();
                break;
            case R.id.tv_sort2:
                sort = 5;
                setcolor(tv_sort2);
                refreshList();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The Handler is created with the fragment on the main thread, so handleMessage runs there.
     * The OkHttp callbacks post into it instead of touching views from their own thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SEARCH_SUCCESS://数据显示不同界面

                    // Each reply builds a new list holding only this page's rows. On page 1 a new
                    // adapter gets the list; on later pages the rows are appended.
                    listBean = new ArrayList<>();
                    // page is raised before the rows are built, so after a first-page reply it is
                    // 2, the value that addnosearch and addtuijian test. For example, a refresh
                    // sends page=1 and the reply moves page to 2, so the markers are added. A
                    // load-more then sends page=2 and moves page to 3, so the markers are not
                    // repeated.
                    page++;

                    // For type "0", each nonempty section is added in the order W, T, K, P, S, and
                    // the Add methods wrap each one in a header and a footer. When all five are
                    // empty, the recommended sections are used instead.
                    if ("0".equals(searchType.getQueryType())) {
                        AllHomeSearchResultBean resultBean = (AllHomeSearchResultBean) msg.obj;
                        if ("0".equals(resultBean.resultcode)) {
                            if (resultBean.result.listW.size() > 0 || resultBean.result.listT.size() > 0 ||
                                    resultBean.result.listK.size() > 0 || resultBean.result.listP.size() > 0 ||
                                    resultBean.result.listS.size() > 0) {

                                if (resultBean.result.listW.size() > 0) {
                                    AddListW(resultBean.result.listW, resultBean.result.isMoreWShop);
                                }
                                if (resultBean.result.listT.size() > 0) {
                                    AddListT(resultBean.result.listT, resultBean.result.isMoreTShop, false);
                                }
                                if (resultBean.result.listK.size() > 0) {
                                    AddListK(resultBean.result.listK, resultBean.result.isMoreKShop);
                                }
                                if (resultBean.result.listP.size() > 0) {
                                    AddListP(resultBean.result.listP, resultBean.result.isMorePShop);
                                }
                                if (resultBean.result.listS.size() > 0) {
                                    AddListS(resultBean.result.listS, resultBean.result.isMoreSShop);
                                }
                            } else {
                                // The no-result row goes in first. If any recommended list is
                                // nonempty, the reply then reads: heading, then RW, RT, RK and RP,
                                // each with its own header and footer.
                                addnosearch();
                                if (resultBean.result.listRW.size() > 0 || resultBean.result.listRT.size() > 0 ||
                                        resultBean.result.listRK.size() > 0 || resultBean.result.listRP.size() > 0) {
                                    addtuijian();
                                    if (resultBean.result.listRW.size() > 0) {
                                        AddListW(resultBean.result.listRW, resultBean.result.isMoreRWShop);
                                    }
                                    if (resultBean.result.listRT.size() > 0) {
                                        AddListT(resultBean.result.listRT, resultBean.result.isMoreRTShop, false);
                                    }
                                    if (resultBean.result.listRK.size() > 0) {
                                        AddListK(resultBean.result.listRK, resultBean.result.isMoreRKShop);
                                    }
                                    if (resultBean.result.listRP.size() > 0) {
                                        AddListP(resultBean.result.listRP, resultBean.result.isMoreRPShop);
                                    }
                                }
                            }
                        }

                    } else if ("1".equals(searchType.getQueryType())) {
                        HomeSearchWResultBean resultBeanW = (HomeSearchWResultBean) msg.obj;

                        // oneList and twoList both hold matches, and the no-result row appears
                        // only when both are empty. threeList holds recommendations, added after
                        // the heading.
                        if ("0".equals(resultBeanW.resultcode)) {
                            if (resultBeanW.result.oneList.size() > 0) {
                                AddListW(resultBeanW.result.oneList, isMore);
                            }
                            if (resultBeanW.result.twoList.size() > 0) {
                                AddListW(resultBeanW.result.twoList, isMore);
                            }
                            if (resultBeanW.result.oneList.size() == 0 && resultBeanW.result.twoList.size() == 0) {
                                addnosearch();
                            }
                            if (resultBeanW.result.threeList.size() > 0) {
                                addtuijian();
                                AddListW(resultBeanW.result.threeList, isMore);
                            }
                        }
                    } else if ("2".equals(searchType.getQueryType())) {
                        HomeSearchTResultBean resultBeanT = (HomeSearchTResultBean) msg.obj;

                        if ("0".equals(resultBeanT.resultcode)) {
                            // For types "2" to "4", oneList holds the matches and an empty oneList
                            // gives the no-result row, while twoList holds recommendations shown
                            // after the heading. Type "5" has no recommendation list.
                            if (resultBeanT.result.oneList.size() > 0) {
                                AddListT(resultBeanT.result.oneList, isMore, false);
                            } else {
                                addnosearch();
                            }
                            if (resultBeanT.result.twoList.size() > 0) {
                                addtuijian();
                                // Recommended group-buy shops are passed isshowview true, while
                                // the matches above get false, so each row records which part it
                                // belongs to.
                                AddListT(resultBeanT.result.twoList, isMore, true);
                            }
                        }
                    } else if ("3".equals(searchType.getQueryType())) {
                        HomeSearchPResultBean resultBeanP = (HomeSearchPResultBean) msg.obj;

                        if ("0".equals(resultBeanP.resultcode)) {
                            if (resultBeanP.result.oneList.size() > 0) {
                                AddListP(resultBeanP.result.oneList, isMore);
                            } else {
                                addnosearch();
                            }
                            if (resultBeanP.result.twoList.size() > 0) {
                                addtuijian();
                                AddListP(resultBeanP.result.twoList, isMore);
                            }
                        }
                    } else if ("4".equals(searchType.getQueryType())) {
                        HomeSearchKResultBean resultBeanK = (HomeSearchKResultBean) msg.obj;
                        if ("0".equals(resultBeanK.resultcode)) {
                            if (resultBeanK.result.oneList.size() > 0) {
                                AddListK(resultBeanK.result.oneList, isMore);
                            } else {
                                addnosearch();
                            }
                            if (resultBeanK.result.twoList.size() > 0) {
                                addtuijian();
                                AddListK(resultBeanK.result.twoList, isMore);
                            }
                        }
                    } else if ("5".equals(searchType.getQueryType())) {
                        HomeSearchSResultBean resultBeanS = (HomeSearchSResultBean) msg.obj;
                        if ("0".equals(resultBeanS.resultcode)) {
                            if (resultBeanS.result.oneList.size() > 0) {
                                AddListS(resultBeanS.result.oneList, isMore);
                            } else {
                                addnosearch();
                            }

                        }
                    }
                    // A null adapter means this reply is page 1 after a refresh. The refresh
                    // header is closed, a new adapter is made from the rows and the latest
                    // isOpenRun value, and the click listeners are wired. Otherwise the load-more
                    // footer is closed and the rows are appended.
                    if (searchResultAdapter == null) {
                        refreshSv.finishRefresh();

                        searchResultAdapter = new SearchResultAdapter(mContext, listBean, true, isOpenRun);
                        searchResultAdapter.setOnGoodsClick(new SearchResultAdapter.OnGoodsClick() {
                            @Override
                            public void OnClick(AllHomeSearchResultBean.Result.AllListBean goodsBean) {
                                // The row type picks the screen. Type 1 opens WShopAct by shopId,
                                // and type 2 opens TShopDetailAct with shopId and shopName. Types
                                // 3 and 4 open the group-buy and bargain goods pages by goodId.
                                // Type 5 picks a shop page by businessType "1" to "4". Other type
                                // values open nothing here.
                                if (goodsBean.type == 1) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("shopId", goodsBean.shopId);
                                    startActivity(WShopAct.class, bundle);
                                } else if (goodsBean.type == 2) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("shopId", goodsBean.shopId);
                                    bundle.putString("shopName", goodsBean.shopName);
                                    startActivity(TShopDetailAct.class, bundle);
                                } else if (goodsBean.type == 3) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("goodsId", goodsBean.goodId);
                                    startActivity(PintuanGoodsDetailAct.class, bundle);
                                } else if (goodsBean.type == 4) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("goodsId", goodsBean.goodId);
                                    startActivity(BargainGroupInfoAct.class, bundle);
                                } else if (goodsBean.type == 5) {
                                    if("1".equals(goodsBean.businessType)){
                                        Bundle bundle = new Bundle();
                                        bundle.putString("shopId", goodsBean.shopId);
                                        startActivity(WShopAct.class, bundle);
                                    }else if("2".equals(goodsBean.businessType)){
                                        Bundle bundle = new Bundle();
                                        bundle.putString("shopId", goodsBean.shopId);
                                        bundle.putString("shopName", goodsBean.shopName);
                                        startActivity(TShopDetailAct.class, bundle);
                                    }else if("3".equals(goodsBean.businessType)){
                                        Bundle bundle = new Bundle();
                                        bundle.putString("shopId", goodsBean.shopId);
                                        startActivity(PinTuanShopDetailAct.class, bundle);
                                    }else if("4".equals(goodsBean.businessType)){
                                        Bundle bundle = new Bundle();
                                        bundle.putString("shopId", goodsBean.shopId);
                                        startActivity(BargainGroupShopInfoAct.class, bundle);
                                    }
                                }
                            }
                        });
                        // A "see more" tap reporting type 1 posts a SetTabBean with the given
                        // position; other types do nothing here.
                        searchResultAdapter.setOnMoreClick(new SearchResultAdapter.OnMoreClick() {
                            @Override
                            public void click(int pos, int type) {
                                if (type == 1) {
                                    EventBus.getDefault().post(new SetTabBean(pos));
                                }
                            }
                        });
                        searchRv.setAdapter(searchResultAdapter);
                    } else {
                        refreshSv.finishLoadmore();
                        searchResultAdapter.LoadMore(listBean);
                    }

                    break;

                // Used for transport failures and non-2xx responses, and for a server-reported
                // error code, whose message comes in msg.obj. Either way the refresh or load-more
                // under way ends, so the next pull or sort tab can search again.
                case SEARCH_FAIL:
                    hideLoading();
                    refreshSv.finishRefresh();
                    refreshSv.finishLoadmore();
                    if (msg.obj != null) {
                        toast((String) msg.obj);
                    } else {
                        toast(R.string.bad_network);
                    }
                    break;
            }
        }
    };
    /**
     * Page to request next. A refresh resets it to 1, and each successful reply raises it by one.
     */
    int page = 1;

    /**
     * 综合搜索
     **/
    //跑腿是否营业
    private int isOpenRun = 0;
    /**
     * Sends one search request. With isrefresh true, page goes back to 1 and the adapter is
     * dropped, so the reply rebuilds the list; with false, both are kept and the reply is
     * appended. The loading indicator shown here is hidden in the response callback or by the
     * SEARCH_FAIL case.
     */
    private void allHomeSearch(boolean isrefresh, String searchValue) {
        showLoading();
        if (isrefresh) {
            searchResultAdapter=null;
            page = 1;
        }
        Map<String, String> map = new HashMap<String, String>();

        Log.i("test3", "allHomeSearch");
        // Coordinates come from several sources, and each later source overwrites the earlier one:
        // the device location or else fixed defaults, then the address chosen in MainTabAct, then
        // the one chosen in WaimaiMainFragment.
        if (ContactUtils.baseLocation != null) {
            map.put("userLongitude", "" + ContactUtils.baseLocation.getLongitude());
            map.put("userLatitude", "" + ContactUtils.baseLocation.getLatitude());
        } else {
            map.put("userLongitude", "103.256559");
            map.put("userLatitude", "25.558163");
        }
        if (MainTabAct.mWaimaiChoosedAddress != null && !TextUtils.isEmpty("" + MainTabAct.mWaimaiChoosedAddress.longitude)) {
            map.put("userLongitude", "" + MainTabAct.mWaimaiChoosedAddress.longitude);
            map.put("userLatitude", "" + MainTabAct.mWaimaiChoosedAddress.latitude);
        }
        if (WaimaiMainFragment.mChoosedAddressBean != null && !TextUtils.isEmpty("" + WaimaiMainFragment.mChoosedAddressBean.longitude)) {
            map.put("userLongitude", "" + WaimaiMainFragment.mChoosedAddressBean.longitude);
            map.put("userLatitude", "" + WaimaiMainFragment.mChoosedAddressBean.latitude);
        }

        // The page sent here is the counter as it stands: 1 after a refresh, or the value the last
        // successful reply left for a load-more.
        map.put("page", "" + page);
        map.put("stype", searchType.getQueryType());
        map.put("searchValue", "" + searchValue);

        // A sort is sent for query type "1" (currentSort) and for types "3" and "4" (sort); other
        // types send none.
        if ("1".equals(searchType.getQueryType())) {
            map.put("sort", "" + currentSort);
        }
        if ("3".equals(searchType.getQueryType())
                || "4".equals(searchType.getQueryType())) {
            map.put("sort", "" + sort);
        }

        // OkHttp runs these callbacks off the main thread, so the failure and response paths hand
        // their results to mHandler for all list and refresh-layout work.
        OkHttpUtils.getInstance().doPost
                ("https://read.example/read_interface/cmd/", "home", "allHomeSearch", map, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(SEARCH_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        hideLoading();
                        if (response.isSuccessful()) {
                            String str = response.body().string();
                            Log.i("test2", "str=" + str);
                            Message msg = mHandler.obtainMessage();
                            msg.what = SEARCH_SUCCESS;
                            // The reply is parsed twice: first into ResultBean to read resultcode,
                            // then, when that is "0", into the bean class for the query type. Any
                            // other code sends SEARCH_FAIL with the server's resultdesc as the
                            // toast text.
                            ResultBean temp = JSON.parseObject(str, ResultBean.class);
                            if (temp.getResultcode().equals("0")) {

                                if ("0".equals(searchType.getQueryType())) {
                                    AllHomeSearchResultBean result = new AllHomeSearchResultBean();
                                    JsonHelper.JSON(result, str);
                                    msg.obj = result;

                                    // The reply's isOpenRun is stored before the message is sent,
                                    // so a new adapter built by the handler gets this reply's
                                    // value.
                                    isOpenRun=result.result.isOpenRun;
                                    Log.i("test2", "isOpenRun=" + isOpenRun);
                                }
                                if ("1".equals(searchType.getQueryType())) {
                                    HomeSearchWResultBean result = new HomeSearchWResultBean();
                                    JsonHelper.JSON(result, str);
                                    msg.obj = result;
                                    isOpenRun=result.result.isOpenRun;
                                }
                                if ("2".equals(searchType.getQueryType())) {
                                    HomeSearchTResultBean result = new HomeSearchTResultBean();
                                    JsonHelper.JSON(result, str);
                                    msg.obj = result;
                                    isOpenRun=result.result.isOpenRun;
                                }
                                if ("3".equals(searchType.getQueryType())) {
                                    HomeSearchPResultBean result = new HomeSearchPResultBean();
                                    JsonHelper.JSON(result, str);
                                    msg.obj = result;
                                    isOpenRun=result.result.isOpenRun;
                                }
                                if ("4".equals(searchType.getQueryType())) {
                                    HomeSearchKResultBean result = new HomeSearchKResultBean();
                                    JsonHelper.JSON(result, str);
                                    msg.obj = result;
                                    isOpenRun=result.result.isOpenRun;
                                }
                                if ("5".equals(searchType.getQueryType())) {
                                    HomeSearchSResultBean result = new HomeSearchSResultBean();
                                    JsonHelper.JSON(result, str);
                                    msg.obj = result;
                                    isOpenRun=result.result.isOpenRun;
                                }
                                // msg.obj holds the parsed bean, which the handler casts back
                                // using the same query-type test. For a type outside "0" to "5",
                                // obj stays null and the handler builds no rows.
                                msg.sendToTarget();
                            } else {
                                //提示服务端返回的错误信息
                                mHandler.obtainMessage(SEARCH_FAIL, temp.getResultdesc()).sendToTarget();
                            }
                        } else {
                            //加载失败
                            mHandler.sendEmptyMessage(SEARCH_FAIL);
                        }
                    }
                });
    }


    /**
     * Turns delivery shops into type-1 rows, copying the fields one by one. For type "0" the rows
     * are framed by a section header (addlookmore with section code 1) and a footer row; other
     * types add the rows bare.
     */
    public void AddListW(List<AllHomeSearchResultBean.Result.ListW> listW, int isMore) {
        int i = 0;
        if ("0".equals(searchType.getQueryType())) {
            addlookmore(0, 1, "外卖", isMore);
        }

        for (AllHomeSearchResultBean.Result.ListW shop : listW) {
            i++;
            AllHomeSearchResultBean.Result.AllListBean bean = new AllHomeSearchResultBean.Result.AllListBean();
            // i counts the rows, so only the last shop in the list gets isshowdview false; with
            // three shops, the third one is flagged.
            if (i == listW.size()) bean.isshowdview = false;
            bean.type = 1;
            bean.dispatchTime = shop.dispatchTime;
            bean.keyWords = keyWords;
            bean.shopId = shop.shopId;
            bean.longitude = shop.longitude;
            bean.latitude = shop.latitude;
            bean.isNew = shop.isNew;
            bean.dispatchScope = shop.dispatchScope;
            bean.isBrand = shop.isBrand;
            bean.shopName = shop.shopName;
            bean.logo = shop.logo;
            bean.isPickup = shop.isPickup;
            bean.businessHours = shop.businessHours;
            bean.businessWeek = shop.businessWeek;
            bean.deliveryType = shop.deliveryType;
            bean.startPrice = shop.startPrice;
            bean.startPrice = shop.startPrice;
            bean.freight = shop.freight;
            bean.distince = shop.distince;
            bean.iconList = shop.iconList;
            bean.businessStatus = shop.businessStatus;
            bean.isInBusiness = shop.isInBusiness;
            bean.startSend = shop.startSend;
            bean.avgShopScore = shop.avgShopScore;
            bean.sellCount = shop.sellCount;
            bean.avgPrice = shop.avgPrice;
            bean.specialDesc = shop.specialDesc;
            bean.tradingArea = shop.tradingArea;
            bean.businessHourDesc = shop.businessHourDesc;
            bean.platformStatus = shop.platformStatus;
            bean.isInArea = shop.isInArea;
            bean.totalRecord = shop.totalRecord;
            bean.isInScope = shop.isInScope;
            bean.isInPtScope = shop.isInPtScope;
            bean.isInShopScope = shop.isInShopScope;
            bean.shopTypeName = shop.shopTypeName;
            listBean.add(bean);
        }
        if ("0".equals(searchType.getQueryType())) {
            addbottom();
        }
    }

    /**
     * Same pattern for group-buy shops, using row type 2 and section code 2; isshowview is stored
     * on every row.
     */
    public void AddListT(List<AllHomeSearchResultBean.Result.ListT> listT, int isMore, boolean isshowview) {
        if ("0".equals(searchType.getQueryType())) {
            addlookmore(0, 2, "团购", isMore);
        }
        for (AllHomeSearchResultBean.Result.ListT shop : listT) {
            AllHomeSearchResultBean.Result.AllListBean bean = new AllHomeSearchResultBean.Result.AllListBean();
            bean.type = 2;
            bean.keyWords = keyWords;
            bean.isshowview = isshowview;
            bean.shopId = shop.shopId;
            bean.shopName = shop.shopName;
            bean.shopLogo = shop.shopLogo;
            bean.avgPrice = shop.avgPrice;
            bean.saleCount = shop.saleCount;
            bean.specialDesc = shop.specialDesc;
            bean.tradingArea = shop.tradingArea;
            bean.platformStatus = shop.platformStatus;
            bean.account = shop.account;
            bean.distince = shop.distince;
            bean.typeName = shop.typeName;
            bean.isTakeAway = shop.isTakeAway;
            bean.avgScore = shop.avgScore;
            bean.totalWeight = shop.totalWeight;
            bean.weight = shop.weight;
            bean.goodInfo = shop.goodInfo;
            bean.totalRecord = shop.totalRecord;
            listBean.add(bean);
        }
        if ("0".equals(searchType.getQueryType())) {
            addbottom();
        }
    }

    /**
     * Bargain goods become type-4 rows under section code 4, carrying the goodId that the click
     * handler opens.
     */
    public void AddListK(List<AllHomeSearchResultBean.Result.ListK> listK, int isMore) {
        if ("0".equals(searchType.getQueryType())) {
            addlookmore(0, 4, "砍价团", isMore);
        }
        for (AllHomeSearchResultBean.Result.ListK shop : listK) {
            AllHomeSearchResultBean.Result.AllListBean bean = new AllHomeSearchResultBean.Result.AllListBean();
            bean.type = 4;
            bean.keyWords = keyWords;
            bean.shopId = shop.shopId;
            bean.goodId = shop.goodId;
            bean.isPickup = shop.isPickup;
            bean.singlePrice = shop.singlePrice;
            bean.groupPrice = shop.groupPrice;
            bean.groupNumber = shop.groupNumber;
            bean.quantity = shop.quantity;
            bean.goodName = shop.goodName;
            bean.goodPicture = shop.goodPicture;
            bean.distance = shop.distance;
            bean.isIntegral = shop.isIntegral;
            bean.isCoupon = shop.isCoupon;
            bean.isSelect = shop.isSelect;//1。参加区域活动2.参加平台活动3.参加商家活动
            bean.isInBusiness = shop.isInBusiness;//1.营业中，0.已打烊
            bean.totalRecord = shop.totalRecord;
            bean.firstType = shop.firstType;// 一级行业
            bean.secondType = shop.secondType;// 二级行业
            bean.thirdType = shop.thirdType;// 商品一级分类id
            bean.shopType = shop.shopType;//商品二级分类id
            bean.saleType = shop.saleType;//返现属性0.无返现1.平台返现2.商家返现
            bean.ratePrice = shop.ratePrice;//返现金额
            bean.rebateRate = shop.rebateRate;//返现比
            listBean.add(bean);
        }
        if ("0".equals(searchType.getQueryType())) {
            addbottom();
        }
    }

    /**
     * Group-buy goods become type-3 rows under section code 3, with remainTime and shareAmount
     * added to the fields AddListK copies.
     */
    public void AddListP(List<AllHomeSearchResultBean.Result.ListP> listP, int isMore) {
        if ("0".equals(searchType.getQueryType())) {
            addlookmore(0, 3, "拼团", isMore);
        }
        for (AllHomeSearchResultBean.Result.ListP shop : listP) {
            AllHomeSearchResultBean.Result.AllListBean bean = new AllHomeSearchResultBean.Result.AllListBean();
            bean.type = 3;
            bean.keyWords = keyWords;
            bean.shopId = shop.shopId;
            bean.goodId = shop.goodId;
            bean.isPickup = shop.isPickup;
            bean.singlePrice = shop.singlePrice;
            bean.groupPrice = shop.groupPrice;
            bean.groupNumber = shop.groupNumber;
            bean.quantity = shop.quantity;
            bean.goodName = shop.goodName;
            bean.goodPicture = shop.goodPicture;
            bean.distance = shop.distance;
            bean.isIntegral = shop.isIntegral;
            bean.isCoupon = shop.isCoupon;
            bean.isSelect = shop.isSelect;//1。参加区域活动2.参加平台活动3.参加商家活动
            bean.isInBusiness = shop.isInBusiness;//1.营业中，0.已打烊
            bean.totalRecord = shop.totalRecord;
            bean.firstType = shop.firstType;// 一级行业
            bean.secondType = shop.secondType;// 二级行业
            bean.thirdType = shop.thirdType;// 商品一级分类id
            bean.shopType = shop.shopType;//商品二级分类id
            bean.saleType = shop.saleType;//返现属性0.无返现1.平台返现2.商家返现
            bean.rebateRate = shop.rebateRate;//返现比
            bean.ratePrice = shop.ratePrice;//返现金额
            bean.remainTime = shop.remainTime;
            bean.shareAmount = shop.shareAmount;
            listBean.add(bean);
        }
        if ("0".equals(searchType.getQueryType())) {
            addbottom();
        }
    }

    /**
     * Shops become type-5 rows. businessType is kept because the click handler uses it to choose
     * the shop page.
     */
    public void AddListS(List<AllHomeSearchResultBean.Result.ListS> listS, int isMore) {
        if ("0".equals(searchType.getQueryType())) {
            addlookmore(0, 5, "商家", isMore);
        }
        for (AllHomeSearchResultBean.Result.ListS shop : listS) {
            AllHomeSearchResultBean.Result.AllListBean bean = new AllHomeSearchResultBean.Result.AllListBean();
            bean.type = 5;
            bean.keyWords = keyWords;

            bean.logo = shop.logo;
            bean.shopName = shop.shopName;
            bean.saleCount = shop.saleCount;
            bean.shopId = shop.shopId;
            bean.businessType = shop.businessType;
            bean.distance = shop.distance;
            bean.goodsCount = shop.goodsCount;
            bean.isInBusiness = shop.isInBusiness;
            bean.totalRecord = shop.totalRecord;
            bean.isInScope = shop.isInScope;
            listBean.add(bean);
        }
        if ("0".equals(searchType.getQueryType())) {
            addbottom();
        }
    }

    /**
     * Adds the no-result row (type -2) only on the first page. The test is page == 2 because the
     * handler has already raised page.
     */
    public void addnosearch() {
        if (page == 2) {
            AllHomeSearchResultBean.Result.AllListBean bean1 = new AllHomeSearchResultBean.Result.AllListBean();
            bean1.type = -2;
            listBean.add(bean1);
        }
    }

    /**
     * Adds the recommendation heading row (type -3), with the same first-page test.
     */
    public void addtuijian() {
        if (page == 2) {
            AllHomeSearchResultBean.Result.AllListBean bean1 = new AllHomeSearchResultBean.Result.AllListBean();
            bean1.type = -3;
            listBean.add(bean1);
        }
    }

    /**
     * Footer row (type -1) closing a type "0" section; it is added on every page that has the
     * section.
     */
    public void addbottom() {
        AllHomeSearchResultBean.Result.AllListBean bean = new AllHomeSearchResultBean.Result.AllListBean();
        bean.type = -1;
        listBean.add(bean);
    }

    /**
     * Section header row. Callers pass type 0, type1 as the section code matching the item type
     * that follows, a display name, and ismore as the "more results" flag for the section.
     */
    public void addlookmore(int type, int type1, String typename, int ismore) {
        AllHomeSearchResultBean.Result.AllListBean bean = new AllHomeSearchResultBean.Result.AllListBean();
        bean.type = type;
        bean.type1 = type1;
        bean.typename = typename;
        bean.keyWords = keyWords;
        bean.ismore = ismore;
        listBean.add(bean);
    }

    //设置排序功能点击选项（单选）-设置对应颜色
    private void setCheckedColor(TextView checkView) {
        // Single-choice highlight for the filter bar: each of the seven options is reset to the
        // grey colour, then the chosen view gets the highlight colour. The tv_sort tabs use
        // setcolor instead.
        filterXlzgTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
        filterZlzjTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
        filterListZhpxTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
        filterZhpxTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
        filterListPfzgTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
        filterListQsjzdTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
        filterListPsfzdTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
        checkView.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
    }

    /**
     * Acts only when the dropdown is GONE: it slides the menu in, fades the backdrop in, then
     * makes both visible.
     */
    private void showFilterList() {
        if (filterListLl.getVisibility() == View.GONE) {
            menuLayout.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.filter_menu_in));
            menuLayout.setVisibility(View.VISIBLE);
            filterListLl.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.alaph_in));
            filterListLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverse of showFilterList, and it acts only while the dropdown is visible.
     */
    private void hideFilterList() {
        if (filterListLl.getVisibility() == View.VISIBLE) {
            menuLayout.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.filter_menu_out));
            menuLayout.setVisibility(View.GONE);
            filterListLl.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.alaph_out));
            filterListLl.setVisibility(View.GONE);
        }
    }
    /**
     * Single-choice highlight for the three sort tabs used by types "3" and "4".
     */
    public void setcolor(TextView tv) {
        tv_sort0.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        tv_sort1.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        tv_sort2.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
    }

    //刷新列表
    public void refreshList() {
        // autoRefresh shows the header and fires the OnRefreshListener from initData, so a sort
        // change runs allHomeSearch(true, keyWords) with page 1 and a new adapter.
        refreshSv.autoRefresh();
    }

    /**
     * Public entry point for a new keyword. It replaces keyWords, so later pulls and sort changes
     * use it, and it restarts from page 1.
     */
    public void refresh(String keyWords) {
        this.keyWords = keyWords;
        this.searchType = searchType;
        allHomeSearch(true, keyWords);
    }
}
