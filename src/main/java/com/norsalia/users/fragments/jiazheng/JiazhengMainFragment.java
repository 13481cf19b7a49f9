/*
 * Shows the grid of home-service entries for a service address, with a back button, an address
 * label that opens an address panel, and a search entry. The chosen address lives in the static
 * JiazhengClassifyFragment.mChoosedAddressBean shared with other home-service screens; showAddress
 * and queryEntrances read it, falling back to ContactUtils.baseLocation. The panel is a child
 * JzAddressListFragment whose picks arrive as EventBus events; onAddressEvent turns each into an
 * AddressItemBean, and chooseAddress stores it, closes the panel and reloads the grid. Bus
 * registration happens in initView and is undone in onDestroyView.
 */
package com.norsalia.users.fragments.jiazheng;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.jiazheng.JiazhengMainSearchAct;
import com.norsalia.users.adapters.Jiazheng.JzMainCategoryAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.base.RoteUtils;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.ChooseAddressAreaEvent;
import com.norsalia.users.beans.ChooseCurrentLocEvent;
import com.norsalia.users.beans.ChoosePoiEvent;
import com.norsalia.users.beans.ModelHomeEntrance;
import com.norsalia.users.beans.PageBean;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.ui.DefineErrorLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 家政首页：顶部是服务地址和搜索入口，下面是家政服务入口宫格（点击按入口的跳转类型走 RoteUtils）。
 * 点地址展开地址面板（JzAddressListFragment），选中的地址存进家政各页共用的
 * JiazhengClassifyFragment.mChoosedAddressBean。
 */
public class JiazhengMainFragment extends BaseFragment {

    ImageView ivBack;
    TextView tvAddress;
    LinearLayout llSearch;
    SmartRefreshLayout refreshLayout;
    DefineErrorLayout errorLayout;
    RecyclerView rvCategory;
    /**
     * Holds the child address list. It stays GONE until the address label is tapped, and its
     * visibility decides both what back does and whether bus events are taken.
     */
    FrameLayout flAddressPanel;

    /**
     * Owned here and handed to the adapter, so it is refilled in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private final List<ModelHomeEntrance> entrances = new ArrayList<>();
    private JzMainCategoryAdapter categoryAdapter;
    /**
     * Created on the first opening of the panel and reused on every later opening.
     */
    private JzAddressListFragment addressListFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jiazheng_main;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ivBack = view.findViewById(R.id.ivBack);
        tvAddress = view.findViewById(R.id.tvAddress);
        llSearch = view.findViewById(R.id.llSearch);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        errorLayout = view.findViewById(R.id.errorLayout);
        rvCategory = view.findViewById(R.id.rvCategory);
        flAddressPanel = view.findViewById(R.id.flAddressPanel);

        // Guarded because EventBus refuses to register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ivBack.setOnClickListener(this);
        tvAddress.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        flAddressPanel.setVisibility(View.GONE);
        errorLayout.bindView(rvCategory);
        errorLayout.setEmptyTextView("暂无家政服务");
        // The retry button on the error page runs the same query as a pull.
        errorLayout.setOnButtonClick(v -> queryEntrances());

        rvCategory.setLayoutManager(new GridLayoutManager(mContext, 2));
        categoryAdapter = new JzMainCategoryAdapter(mContext, entrances);
        categoryAdapter.setOnItemClickListener(new JzMainCategoryAdapter.OnItemClickListener() {
            @Override
            public void onClick(ModelHomeEntrance item, int pos) {
                RoteUtils.menuClick(mActivity, item.getLinkType(), item.getLinkId(), item.getTitle(), item.getLinkContent(), item.getPicture(), item.getContentId());
            }
        });
        rvCategory.setAdapter(categoryAdapter);
        // The entries come as one list, so only pull-to-refresh is offered.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryEntrances();
            }
        });
        // The label is set from the shared address as soon as the views exist.
        showAddress();
    }

    @Override
    protected void initData() {
        queryEntrances();
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // Back closes an open address panel first; only with the panel shut does it finish
                // the activity.
                if (flAddressPanel.getVisibility() == View.VISIBLE) {
                    flAddressPanel.setVisibility(View.GONE);
                } else {
                    mActivity.finish();
                }
                break;
            case R.id.tvAddress:
                toggleAddressPanel();
                break;
            case R.id.llSearch:
                Bundle bundle = new Bundle();
                // The shared address is passed as it stands, which is null while none has been
                // chosen.
                bundle.putSerializable("chooseAddressBean", JiazhengClassifyFragment.mChoosedAddressBean);
                startActivity(JiazhengMainSearchAct.class, bundle);
                break;
            default:
                break;
        }
    }

    private void toggleAddressPanel() {
        if (flAddressPanel.getVisibility() == View.VISIBLE) {
            flAddressPanel.setVisibility(View.GONE);
            return;
        }
        // The panel fragment is added once; commitAllowingStateLoss lets the add go through even
        // after the state has been saved. Later openings call restartInit on the same instance
        // instead of adding another.
        if (addressListFragment == null) {
            addressListFragment = new JzAddressListFragment();
            getChildFragmentManager().beginTransaction().add(R.id.flAddressPanel, addressListFragment).commitAllowingStateLoss();
        } else {
            addressListFragment.restartInit();
        }
        flAddressPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Label priority: the chosen address's lbsName, then the located POI name, then a prompt. A
     * chosen address with an empty name falls through to the location name.
     */
    private void showAddress() {
        AddressItemBean address = JiazhengClassifyFragment.mChoosedAddressBean;
        if (address != null && !TextUtils.isEmpty(address.getLbsName())) {
            tvAddress.setText(address.getLbsName());
        } else if (ContactUtils.baseLocation != null && !TextUtils.isEmpty(ContactUtils.baseLocation.getPoiName())) {
            tvAddress.setText(ContactUtils.baseLocation.getPoiName());
        } else {
            tvAddress.setText("选择服务地址");
        }
    }

    /**
     * Stores the pick in the static read by the other home-service screens, then hides the panel,
     * relabels and reloads the grid for the new place.
     */
    private void chooseAddress(AddressItemBean address) {
        JiazhengClassifyFragment.mChoosedAddressBean = address;
        flAddressPanel.setVisibility(View.GONE);
        showAddress();
        queryEntrances();
    }

    /**
     * The address panel posts its choice on the bus; only a choice made while the panel is open
     * belongs to this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(Object event) {
        // With Object as the parameter type EventBus delivers every posted event here, so events
        // that arrive while the panel is closed or absent are ignored; address choices made
        // elsewhere then do not change this page.
        if (flAddressPanel == null || flAddressPanel.getVisibility() != View.VISIBLE) {
            return;
        }
        if (event instanceof ChooseAddressAreaEvent) {
            chooseAddress(((ChooseAddressAreaEvent) event).getAddressItemBean());
        } else if (event instanceof ChoosePoiEvent) {
            // A searched place supplies a snippet, a title and a point, which become the address
            // text, the name and the coordinates.
            PoiItem poiItem = ((ChoosePoiEvent) event).getPoiItem();
            AddressItemBean address = new AddressItemBean();
            address.setAddress(poiItem.getSnippet());
            address.setLbsName(poiItem.getTitle());
            address.setLatitude(poiItem.getLatLonPoint().getLatitude());
            address.setLongitude(poiItem.getLatLonPoint().getLongitude());
            chooseAddress(address);
        } else if (event instanceof ChooseCurrentLocEvent) {
            // The current location is copied from ContactUtils.baseLocation as it stands when the
            // event arrives.
            AddressItemBean address = new AddressItemBean();
            address.setAddress(ContactUtils.baseLocation.getAddress());
            address.setLbsName(ContactUtils.baseLocation.getPoiName());
            address.setLatitude(ContactUtils.baseLocation.getLatitude());
            address.setLongitude(ContactUtils.baseLocation.getLongitude());
            chooseAddress(address);
        }
    }

    /** The service entries near the chosen address (or the current location). */
    private void queryEntrances() {
        // With neither a chosen address nor a location, the request goes out with no coordinates.
        Map<String, String> params = new HashMap<>();
        AddressItemBean address = JiazhengClassifyFragment.mChoosedAddressBean;
        if (address != null) {
            params.put("latitude", String.valueOf(address.getLatitude()));
            params.put("longitude", String.valueOf(address.getLongitude()));
        } else if (ContactUtils.baseLocation != null) {
            params.put("latitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
            params.put("longitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
        }
        HttpRequestUtils.getInstance().post("https://api.example/reader/cmd/", "make", "queryUserHmEntranceList", params,
                new HttpRequestUtils.HttpCallback<PageBean<ModelHomeEntrance>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onEnd() {
                        // Stops the pull spinner once the request has ended.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(PageBean<ModelHomeEntrance> pageBean) {
                        // A null page or list leaves the grid empty, which then shows the empty
                        // page.
                        entrances.clear();
                        if (pageBean != null && pageBean.getList() != null) {
                            entrances.addAll(pageBean.getList());
                        }
                        categoryAdapter.notifyDataSetChanged();
                        if (entrances.isEmpty()) {
                            errorLayout.showEmpty();
                        } else {
                            errorLayout.showSuccess();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        toast(msg);
                        errorLayout.showError();
                    }

                    @Override
                    public void onError(String msg) {
                        toast(msg);
                        errorLayout.showError();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view keeps bus events from reaching a fragment whose views are
        // gone; the next initView registers again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
