/*
 * Shows one category's shops near a chosen address as a paged list that can be pulled to refresh
 * or scrolled to load more, with a sort choice, four toggle chips and a filter panel. newInstance
 * stores the category id and address as arguments, and initParms reads them back. initView wires
 * the clicks, the adapter and a ShopListPager over the shared shops list, and initData draws the
 * filter row and loads the first page. Each sort pick, chip toggle and panel confirmation goes
 * through reload, which closes the drop-down, redraws the filter row and fetches again from the
 * first page with the address, category id and current filter state.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.activitys.WShopListAct;
import com.norsalia.users.adapters.RecommendShopListAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.ShopListBean;
import com.norsalia.users.beans.WaimaiShopListResult;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * 外卖某一分类下的商家列表（WShopListAct 的一页）：按地址附近分页加载，可排序、快捷筛选和筛选面板。
 */
public class WListByTypeFragment extends BaseFragment {

    /**
     * Argument keys, written in newInstance and read in initParms; both must use the same
     * constants.
     */
    private static final String KEY_TYPE_ID = "typeId";
    private static final String KEY_ADDRESS = "chooseAddressBean";

    @BindView(R.id.shop_rv)
    RecyclerView shopRv;
    @BindView(R.id.refresh_srv)
    SmartRefreshLayout refreshSrv;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.title_zhpx_tv)
    TextView titleZhpxTv;
    @BindView(R.id.px_iv)
    ImageView pxIv;
    @BindView(R.id.title_zhpx_ll)
    LinearLayout titleZhpxLl;
    @BindView(R.id.xlzg_tv)
    TextView xlzgTv;
    @BindView(R.id.zlzj_tv)
    TextView zlzjTv;
    @BindView(R.id.sx_tv)
    TextView sxTv;
    @BindView(R.id.sx_ll)
    LinearLayout sxLl;
    @BindView(R.id.sx_iv)
    ImageView sxIv;
    @BindView(R.id.checked_num_tv)
    TextView checkedNumTv;
    @BindView(R.id.yhsj_tv)
    TextView yhsjTv;
    @BindView(R.id.jdlq_tv)
    TextView jdlqTv;
    @BindView(R.id.ddzq_tv)
    TextView ddzqTv;
    @BindView(R.id.mjyh_tv)
    TextView mjyhTv;
    @BindView(R.id.choosed_flag_ll)
    LinearLayout choosedFlagLl;
    @BindView(R.id.filter_ll)
    LinearLayout filterLl;
    @BindView(R.id.half_trans_view)
    LinearLayout halfTransView;
    @BindView(R.id.zhpx_tv)
    TextView zhpxTv;
    @BindView(R.id.pfzg_tv)
    TextView pfzgTv;
    @BindView(R.id.qsjzd_tv)
    TextView qsjzdTv;
    @BindView(R.id.psfzd_tv)
    TextView psfzdTv;
    @BindView(R.id.shopservice_rv)
    RecyclerView shopserviceRv;
    @BindView(R.id.activity_rv)
    RecyclerView activityRv;
    @BindView(R.id.clear_tv)
    TextView clearTv;
    @BindView(R.id.complete_tvs)
    TextView completeTvs;
    @BindView(R.id.filter_detail_ll)
    FrameLayout filterDetailLl;
    @BindView(R.id.content_fl)
    FrameLayout contentFl;

    private String typeId;
    /**
     * Stays null if the argument is missing or of another type; requests then go out without
     * coordinates, and the shop page gets a null address.
     */
    private AddressItemBean chooseAddressBean;
    private RecommendShopListAdapter adapter;
    /**
     * This same list instance is handed to both the adapter and the pager; being final, the field
     * never points at a different list from the one they were given.
     */
    private final List<ShopListBean> shops = new ArrayList<>();
    private ShopListPager<ShopListBean> pager;
    private final List<WaimaiShopListResult.ResultBean.HotSearchBean> hotSearches = new ArrayList<>();
    /**
     * Sort choice 0 to 5, set by the six sort views in widgetClick and passed to every list
     * request.
     */
    private int sortType = 0;
    /**
     * Each flag flips on a tap of its chip view; pickUpCheck belongs to ddzq_tv.
     */
    private boolean yhsjCheck, jdlqCheck, mjyhCheck, pickUpCheck;
    /**
     * Holds the applied activity and service choices that go into each request.
     */
    private final WShopFilters.Panel filterPanel = new WShopFilters.Panel();

    public static WListByTypeFragment newInstance(String typeId, AddressItemBean chooseAddressBean) {
        WListByTypeFragment fragment = new WListByTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TYPE_ID, typeId);
        bundle.putSerializable(KEY_ADDRESS, chooseAddressBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wlist_by_type;
    }

    @Override
    public void initParms(Bundle parms) {
        typeId = parms.getString(KEY_TYPE_ID);
        // The instanceof test also covers a missing argument, leaving the field null instead of
        // failing on the cast.
        if (parms.getSerializable(KEY_ADDRESS) instanceof AddressItemBean) {
            chooseAddressBean = (AddressItemBean) parms.getSerializable(KEY_ADDRESS);
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Each of these views gets the fragment as its click listener, and widgetClick switches on
        // these same ids.
        View[] clickable = {titleZhpxLl, xlzgTv, zlzjTv, sxLl, yhsjTv, jdlqTv, ddzqTv, mjyhTv, zhpxTv, pfzgTv,
                qsjzdTv, psfzdTv, clearTv, completeTvs, halfTransView};
        for (View v : clickable) {
            v.setOnClickListener(this);
        }
        errorLayout.bindView(contentFl);
        // The drop-down starts hidden; openPanel shows it and closePanel hides it again.
        filterLl.setVisibility(View.GONE);
        shopRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The panel is bound to its two lists here, before any tap can open it.
        filterPanel.bind(mContext, shopserviceRv, activityRv);
        refreshSrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull restarts from the first page, while the load-more gesture below continues
                // from the pager's next page.
                getShopList(true);
            }
        });
        refreshSrv.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getShopList(false);
            }
        });
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error view's button retries from the first page.
                getShopList(true);
            }
        });
        adapter = new RecommendShopListAdapter(mContext, shops, hotSearches);
        adapter.setShopItemClickListener(new RecommendShopListAdapter.ShopItemClickListener() {
            @Override
            public void onClick(ShopListBean shopListBean) {
                Bundle bundle = new Bundle();
                bundle.putString("shopId", shopListBean.getShopId());
                // The shop page gets this fragment's address, which may be null.
                bundle.putSerializable("choosedAddress", chooseAddressBean);
                startActivity(WShopAct.class, bundle);
            }
        });
        shopRv.setAdapter(adapter);
        // Built last because it takes the adapter; getShopList depends on this pager, so no
        // request may run before this line.
        pager = new ShopListPager<>(ShopListBean.class, shops, adapter, refreshSrv, errorLayout);
    }

    @Override
    protected void initData() {
        // Draws the default sort and chips before the first request so the row matches what is
        // asked for.
        showFilters();
        getShopList(true);
    }

    /**
     * Builds the request from the pager's paging values, the address coordinates, the category id
     * and the filter state; refresh selects the first page and decides whether the blocking
     * loading view is shown.
     */
    private void getShopList(final boolean refresh) {
        Map<String, String> map = new HashMap<>();
        pager.putPage(map, refresh);
        if (chooseAddressBean != null) {
            map.put("userLongitude", String.valueOf(chooseAddressBean.getLongitude()));
            map.put("userLatitude", String.valueOf(chooseAddressBean.getLatitude()));
        }
        map.put("typeId", typeId);
        // Argument order is sort, yhsj, pick-up, mjyh, jdlq, which differs from the field order,
        // so keep it matched to WShopFilters.putFilterParams.
        WShopFilters.putFilterParams(map, sortType, yhsjCheck, pickUpCheck, mjyhCheck, jdlqCheck, filterPanel.chosenActivities, filterPanel.chosenServices);
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "home", "queryWShopListApp", map, new OkHttpListener() {
            @Override
            public void start() {
                // Only first-page loads show the loading view; load-more uses the refresh layout's
                // footer instead.
                if (refresh) {
                    showLoading();
                }
            }

            @Override
            public void success(String result) {
                pager.showPage(result, refresh);
            }

            @Override
            public void fail(String code, String msg) {
                // A server-side failure only shows its message; the list is left as it was.
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(R.string.bad_network);
                // On a connection failure the pager decides what the list area shows.
                pager.showConnectFail();
            }

            @Override
            public void end() {
                // Hides the loading view and lets the pager end whichever refresh or load-more
                // state is running.
                hideLoading();
                pager.finishLoading();
            }

            @Override
            public void logout() {
            }
        });
    }

    /**
     * Redraws the sort labels, the four chips and the filter-panel badge from the current state.
     */
    private void showFilters() {
        WShopFilters.showSort(mContext, sortType, titleZhpxTv, zhpxTv, pfzgTv, qsjzdTv, psfzdTv, xlzgTv, zlzjTv);
        WShopFilters.chip(mContext, yhsjTv, yhsjCheck);
        WShopFilters.chip(mContext, jdlqTv, jdlqCheck);
        WShopFilters.chip(mContext, ddzqTv, pickUpCheck);
        WShopFilters.chip(mContext, mjyhTv, mjyhCheck);
        int checkedNum = filterPanel.checkedNum();
        // The count replaces the icon when any panel choice is applied: with 2 choices sxIv is
        // hidden, the badge reads "2" and sxTv is highlighted; with 0 the icon returns.
        sxIv.setVisibility(checkedNum > 0 ? View.GONE : View.VISIBLE);
        checkedNumTv.setVisibility(checkedNum > 0 ? View.VISIBLE : View.GONE);
        checkedNumTv.setText(String.valueOf(checkedNum));
        WShopFilters.highlight(mContext, sxTv, checkedNum > 0);
    }

    /**
     * The drop-down (sort list or filter panel) covers the list; the category header is folded
     * away while it is open.
     */
    private void openPanel(boolean sortPanel) {
        filterLl.setVisibility(View.VISIBLE);
        // Exactly one of the sort list and the filter detail area is visible while the drop-down
        // is open.
        choosedFlagLl.setVisibility(sortPanel ? View.VISIBLE : View.GONE);
        filterDetailLl.setVisibility(sortPanel ? View.GONE : View.VISIBLE);
        // The app bar is only collapsed when the host is WShopListAct; in any other host, only the
        // drop-down changes.
        if (mActivity instanceof WShopListAct) {
            ((WShopListAct) mActivity).setAppbarExpanded(false);
        }
    }

    private void closePanel() {
        filterLl.setVisibility(View.GONE);
        if (mActivity instanceof WShopListAct) {
            ((WShopListAct) mActivity).setAppbarVisible(true);
        }
    }

    /**
     * Order matters: close the drop-down, redraw the row from the new state, then fetch page one
     * so the results match the row.
     */
    private void reload() {
        closePanel();
        showFilters();
        getShopList(true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.title_zhpx_ll:
                // Opens the sort list; a second tap keeps it open rather than toggling it.
                openPanel(true);
                break;
            case R.id.zhpx_tv:
                // The six sort views map to sortType 0 to 5 in this order.
                sortType = 0;
                reload();
                break;
            case R.id.pfzg_tv:
                sortType = 1;
                reload();
                break;
            case R.id.qsjzd_tv:
                sortType = 2;
                reload();
                break;
            case R.id.psfzd_tv:
                sortType = 3;
                reload();
                break;
            case R.id.xlzg_tv:
                sortType = 4;
                reload();
                break;
            case R.id.zlzj_tv:
                sortType = 5;
                reload();
                break;
            case R.id.sx_ll:
                // The panel is prepared with open() before its area is shown.
                filterPanel.open();
                openPanel(false);
                break;
            case R.id.yhsj_tv:
                yhsjCheck = !yhsjCheck;
                reload();
                break;
            case R.id.jdlq_tv:
                jdlqCheck = !jdlqCheck;
                reload();
                break;
            case R.id.ddzq_tv:
                pickUpCheck = !pickUpCheck;
                reload();
                break;
            case R.id.mjyh_tv:
                mjyhCheck = !mjyhCheck;
                reload();
                break;
            case R.id.clear_tv:
                // Clears only the choices being edited; the panel stays open and nothing reloads.
                filterPanel.clearPending();
                break;
            case R.id.complete_tvs:
                // Commits the edited choices, then reloads with them.
                filterPanel.complete();
                reload();
                break;
            case R.id.half_trans_view:
                // Tapping the dimmed area closes the drop-down without changing filters or
                // reloading.
                closePanel();
                break;
        }
    }
}
