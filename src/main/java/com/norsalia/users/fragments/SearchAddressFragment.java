/*
 * Shows a list of nearby or keyword-matched places from the AMap POI search and passes the one the
 * user taps to a host listener. newInstance stores a starting address in the arguments, onCreate
 * reads it back, and initData turns it into a search centre, sets up the list and runs the first
 * search with an empty keyword. Each search runs asynchronously, and its callback replaces the
 * contents of the list it shares with the adapter. setSearchKey stores new text and searches
 * again, and that text is also highlighted in each row's name.
 */
package com.norsalia.users.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressFragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the starting address and onCreate reads it back.
     */
    private final static String KEY = "key1";
    RecyclerView addressRv;

    Unbinder unbinder;
    /**
     * Starting address taken from the arguments; when it is null, initData falls back to fixed
     * coordinates.
     */
    private AddressItemBean baseAddressItemBean = null;
    private List<PoiItem> poiItems;// poi数据
    private int currentPage = 0;// 当前页面，从0开始计数
    private PoiResult poiResult;
    private PoiSearch poiSearch;
    /**
     * Most recent query sent; the callback compares each result's query with it so that a reply to
     * an earlier search is dropped.
     */
    private PoiSearch.Query query;
    /**
     * Backing list shared with the adapter; the search callback clears it and refills it in place.
     */
    private ArrayList<AddressItemBean> addressModels = new ArrayList<>();
    private CommonAdapter<AddressItemBean> commonAdapter;
    private AddressItemClickListener addressItemClickListener;
    /**
     * Current search text; when it is empty a nearby search is run, and when it is not empty it is
     * highlighted in each row's name.
     */
    private String keyword = "";
    private LatLonPoint lp;


    /**
     * Build the fragment through this factory, because onCreate reads the argument without
     * checking whether any arguments exist.
     */
    public static SearchAddressFragment newInstance(AddressItemBean addressModel) {
        SearchAddressFragment searchAddressFragment = new SearchAddressFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY, addressModel);
        searchAddressFragment.setArguments(args);
        return searchAddressFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_address;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        addressRv = (RecyclerView) view.findViewById(R.id.address_rv);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseAddressItemBean = (AddressItemBean) getArguments().getSerializable(KEY);
    }

    @Override
    protected void initData() {
        // The search centre comes from the passed address, or from fixed fallback coordinates when
        // no address was given.
        if (baseAddressItemBean != null) {
            lp = new LatLonPoint(baseAddressItemBean.getLatitude(), baseAddressItemBean.getLongitude());
        } else {
            lp = new LatLonPoint(25.558163,103.256559);
        }

        addressRv.setLayoutManager(new LinearLayoutManager(mContext));
        addressRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 0));
        // Each row hides its choose and edit icons and shows the name and address; a tap is
        // ignored while no listener is set.
        commonAdapter = new CommonAdapter<AddressItemBean>(mContext, R.layout.item_search_address, addressModels) {
            @Override
            public void convert(ViewHolder holder, AddressItemBean addressModel) {
                holder.setVisible(R.id.choose_iv, false);
                holder.setVisible(R.id.edit_address_iv, false);
                TextView itemTV = holder.getView(R.id.name_tv);
                // An empty keyword skips highlighting and shows the plain name.
                if (!"".equals(keyword)) {
                    itemTV.setText(Tools.matcherSearchTitle(Color.parseColor("#ff2422"), addressModel.getName(), keyword));
                } else {
                    itemTV.setText(addressModel.getName());
                }

                holder.setText(R.id.address_tv, addressModel.getAddress());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getAddressItemClickListener() != null){
                            getAddressItemClickListener().itemClick(addressModel);
                        }
                    }
                });
            }
        };
        addressRv.setAdapter(commonAdapter);
        // The first search runs with the keyword still empty, so the list opens with places around
        // lp.
        doSearchQuery(keyword);
    }

    @Override
    public void widgetClick(View v) {

    }
    /**
     * 开始进行poi搜索
     */
    private void doSearchQuery(String keyword) {
        // Every call restarts at page 0 and nothing advances currentPage, so no more than the
        // first 100 results are ever shown.
        currentPage = 0;
        query = new PoiSearch.Query(keyword, "", "寻甸回族彝族自治县");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(100);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页

        try {
            poiSearch = new PoiSearch(mContext, query);
            poiSearch.setOnPoiSearchListener(poiSearchListener);
            // Only an empty keyword gets a 5000 m circle around lp, with the true flag asking for
            // results ordered by distance; a typed keyword searches the whole fixed region with no
            // bound.
            if (TextUtils.isEmpty(keyword)) {
                if (lp != null) {
                    poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));
                }
            }
            // Results arrive later in poiSearchListener; if the search cannot be built, the
            // exception is only printed and the list stays as it was.
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * POI搜索回调
     */
    private PoiSearch.OnPoiSearchListener poiSearchListener = new PoiSearch.OnPoiSearchListener() {

        @Override
        public void onPoiSearched(PoiResult result, int rCode) {
            // Failure codes, null results and replies to any query other than the latest are
            // ignored, and the previous list stays on screen.
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                if (result != null && result.getQuery() != null) {// 搜索poi的结果
                    if (result.getQuery().equals(query)) {// 是否是同一条
                        poiResult = result;
                        poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                        // The list is rebuilt from scratch: the POI title fills both name and
                        // lbsName, the snippet becomes the address, and the numeric distance is
                        // stored as text, so 350 becomes "350".
                        addressModels.clear();
                        for (int i = 0; i < poiItems.size(); i++) {
                            AddressItemBean itemModel = new AddressItemBean();
                            itemModel.setName(poiItems.get(i).getTitle());
                            itemModel.setProvinceName(poiItems.get(i).getProvinceName());
                            itemModel.setCity(poiItems.get(i).getCityName());
                            itemModel.setAreaName(poiItems.get(i).getAdName());//县
                            itemModel.setAddress(poiItems.get(i).getSnippet());
                            itemModel.setLbsName(poiItems.get(i).getTitle());
                            itemModel.setLatitude(poiItems.get(i).getLatLonPoint().getLatitude());
                            itemModel.setLongitude(poiItems.get(i).getLatLonPoint().getLongitude());
                            itemModel.setDistance("" + poiItems.get(i).getDistance());
                            addressModels.add(itemModel);

                        }
                        commonAdapter.setDatas(addressModels);
                        commonAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int rCode) {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife binding is created here and released in onDestroyView, while addressRv
        // itself is looked up by hand in initView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The text is stored before searching so that rows rebound after the reply show it
     * highlighted; the new query replaces the old one.
     */
    public void setSearchKey(String key) {
        keyword = key;
        doSearchQuery(keyword);
    }
    /**
     * Implemented by the host to receive the address the user tapped.
     */
    public interface AddressItemClickListener {
        void itemClick(AddressItemBean addressItemBean);
    }

    public AddressItemClickListener getAddressItemClickListener() {
        return addressItemClickListener;
    }

    public void setAddressItemClickListener(AddressItemClickListener addressItemClickListener) {
        this.addressItemClickListener = addressItemClickListener;
    }
}
