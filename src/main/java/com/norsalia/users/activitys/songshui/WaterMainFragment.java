/*
 * Shows a home list for water delivery: an address bar, a search entry and a header of entry links
 * above a paged list of delivery shops near the user's point. The point starts from
 * ContactUtils.baseLocation or a fixed fallback. An address picked through ChooseAddressAct
 * replaces it and reloads the list from the first page. getShopList posts the point together with
 * the page number that shopPager gives, then hands the result or the failure back to the pager for
 * that same page. Pull-to-refresh, load-more and the error layout's retry button all call it.
 * HeaderWrapAdapter puts the inflated header in row 0, ahead of the shop adapter's rows, and the
 * "no shops" note lives inside that header.
 */
package com.norsalia.users.activitys.songshui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.ChooseAddressAct;
import com.norsalia.users.activitys.songshui.bean.WaterShopListBean;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.PageBean;
import com.norsalia.users.fragments.PageBeanPager;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.ui.DefineErrorLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:好水首页。顶部是地址和搜索，列表头是入口（我的水桶、水票、好水推荐、我的订单），
 * 下面是按距离分页的送水商家。
 */
public class WaterMainFragment extends BaseFragment {
    /**
     * Sent as "size" with every page request, so each page asks for up to 20 shops.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * onActivityResult acts only when this request code comes back together with RESULT_ADDRESS
     * and non-null data.
     */
    private static final int REQUEST_CHOOSE_ADDRESS = 71;
    /** ChooseAddressAct answers every choice with this result code. */
    private static final int RESULT_ADDRESS = 7;

    TextView tvBack;
    TextView tvAddress;
    SmartRefreshLayout refreshLayout;
    DefineErrorLayout errorLayout;
    RecyclerView rvWater;
    TextView tvSearch;

    /**
     * shopAdapter and shopPager are handed this same list instance, so rows the pager puts here
     * are the rows the adapter draws.
     */
    private final List<WaterShopListBean> shopDatas = new ArrayList<>();
    private WaterHomeAdapter shopAdapter;
    private HeaderWrapAdapter headerWrapAdapter;
    private TextView tvShopEmpty;
    private PageBeanPager<WaterShopListBean> shopPager;
    /** Same fallback point as the other water screens when no location is known. */
    private double longitude = 103.256559;
    private double latitude = 25.558163;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_water_main;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tvBack.setOnClickListener(this);
        tvAddress.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        errorLayout.bindView(refreshLayout);
        errorLayout.setOnButtonClick(v -> getShopList(true));

        // A known location replaces the fallback point and names the address bar. Otherwise the
        // bar prompts the user to choose an address, and the fallback point is used for requests
        // and search.
        if (ContactUtils.baseLocation != null) {
            longitude = ContactUtils.baseLocation.getLongitude();
            latitude = ContactUtils.baseLocation.getLatitude();
            tvAddress.setText(ContactUtils.baseLocation.getPoiName());
        } else {
            tvAddress.setText("选择收货地址");
        }

        rvWater.setLayoutManager(new LinearLayoutManager(mContext));
        shopAdapter = new WaterHomeAdapter(mActivity, shopDatas);
        // Tapping a shop opens its shop screen, keyed only by shopId.
        shopAdapter.setClickInterface(item -> {
            Bundle bundle = new Bundle();
            bundle.putString("shopId", item.getShopId());
            startActivity(WaterShopAct.class, bundle);
        });
        // initHeader runs before the pager is built, so tvShopEmpty is already set when showRows
        // first toggles it.
        headerWrapAdapter = new HeaderWrapAdapter(initHeader(), shopAdapter);
        rvWater.setAdapter(headerWrapAdapter);
        // The pager is given headerWrapAdapter rather than shopAdapter, so any change it announces
        // goes to the adapter that is actually attached to rvWater.
        shopPager = new PageBeanPager<WaterShopListBean>(shopDatas, headerWrapAdapter, refreshLayout, errorLayout) {
            @Override
            public void showRows(boolean empty) {
                // The empty note sits in the header, so the list stays shown.
                errorLayout.showSuccess();
                // For example, a first page with no shops keeps the list and its header visible
                // and shows only the note inside the header.
                tvShopEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
            }
        };
    }

    /**
     * The adapter takes the first shop to be at position 1, so the entries row sits before it.
     */
    private View initHeader() {
        View header = LayoutInflater.from(mContext).inflate(R.layout.layout_water_main_header, rvWater, false);
        TextView tvMyBucket = header.findViewById(R.id.tvMyBucket);
        TextView tvTicketZone = header.findViewById(R.id.tvTicketZone);
        TextView tvRecommendGoods = header.findViewById(R.id.tvRecommendGoods);
        TextView tvMyOrder = header.findViewById(R.id.tvMyOrder);
        // Kept in a field because showRows toggles it after every page result.
        tvShopEmpty = header.findViewById(R.id.tvShopEmpty);
        // Only the bucket entry goes through the login check. The ticket and recommendation
        // entries open directly.
        tvMyBucket.setOnClickListener(v -> startActivityIfLogined(WaterBucketAct.class));
        tvTicketZone.setOnClickListener(v -> startActivity(ShopWaterTicketListAct.class));
        tvRecommendGoods.setOnClickListener(v -> startActivity(WaterGoodsListAct.class));
        tvMyOrder.setOnClickListener(v -> {
            // The order entry switches tabs in the host. Hosted by any other activity, the tap
            // does nothing.
            if (mActivity instanceof WaterMainTabAct) {
                ((WaterMainTabAct) mActivity).showOrderTab();
            }
        });
        tvShopEmpty.setVisibility(View.GONE);
        return header;
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getShopList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getShopList(true);
            }
        });
        // The first load asks for the first page once the refresh and load-more listeners are in
        // place.
        getShopList(true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tvBack:
                mActivity.finish();
                break;
            case R.id.tvAddress:
                // The chosen address comes back through onActivityResult.
                startActivityForResult(ChooseAddressAct.class, REQUEST_CHOOSE_ADDRESS);
                break;
            case R.id.tvSearch:
                Bundle bundle = new Bundle();
                // Search receives the current point, so its results are measured from the same
                // place as this list.
                bundle.putDouble("userLongitude", longitude);
                bundle.putDouble("userLatitude", latitude);
                startActivity(WaterSearchAct.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHOOSE_ADDRESS && resultCode == RESULT_ADDRESS && data != null) {
            // The address travels as a serializable "addressModel" extra. A missing one leaves the
            // point and the list unchanged.
            AddressItemBean address = (AddressItemBean) data.getSerializableExtra("addressModel");
            if (address != null) {
                longitude = address.getLongitude();
                latitude = address.getLatitude();
                // The bar prefers the place name and falls back to the full address text when the
                // place name is empty.
                tvAddress.setText(TextUtils.isEmpty(address.getLbsName()) ? address.getAddress() : address.getLbsName());
                // A new point restarts the list from the first page.
                getShopList(true);
            }
        }
    }

    private void getShopList(boolean isRefresh) {
        // requestPage is captured once, so each callback reports the page this request asked for,
        // even if another request starts before it returns.
        final int requestPage = shopPager.startPage(isRefresh);
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(requestPage));
        map.put("size", String.valueOf(PAGE_SIZE));
        map.put("userLongitude", String.valueOf(longitude));
        map.put("userLatitude", String.valueOf(latitude));
        HttpRequestUtils.getInstance().post("https://read.api.example/xtwl_read_interface/cmd/", "readWater", "queryUserShopList", map,
                new HttpRequestUtils.HttpCallback<PageBean<WaterShopListBean>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onEnd() {
                        shopPager.finishLoading();
                    }

                    @Override
                    public void onSuccess(PageBean<WaterShopListBean> pageBean) {
                        shopPager.showPage(requestPage, pageBean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Both failure paths toast the message and tell the pager which page
                        // failed.
                        toast(msg);
                        shopPager.showFail(requestPage);
                    }

                    @Override
                    public void onError(String msg) {
                        toast(msg);
                        shopPager.showFail(requestPage);
                    }
                });
    }

    /**
     * Puts one header row before the shop rows and hands every other position, shifted by one, to
     * the shop adapter.
     */
    private static class HeaderWrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * View type of row 0. Every other type is whatever shopAdapter reports.
         */
        private static final int TYPE_HEADER = 0x7f00;
        private final View headerView;
        private final WaterHomeAdapter shopAdapter;

        HeaderWrapAdapter(View headerView, WaterHomeAdapter shopAdapter) {
            this.headerView = headerView;
            this.shopAdapter = shopAdapter;
        }

        @Override
        public int getItemViewType(int position) {
            // Positions are shifted by one: row 0 is the header, and row 3, for example, asks the
            // shop adapter about shop index 2.
            return position == 0 ? TYPE_HEADER : shopAdapter.getItemViewType(position - 1);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                // The holder wraps the single header view that was passed in.
                return new RecyclerView.ViewHolder(headerView) {
                };
            }
            return shopAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Row 0 is never bound, since the header's views are set up once in initHeader. The
            // cast holds because every non-header holder comes from
            // shopAdapter.onCreateViewHolder.
            if (position > 0) {
                shopAdapter.onBindViewHolder((BaseViewHolder) holder, position - 1);
            }
        }

        @Override
        public int getItemCount() {
            // The count is one more than the shop count, so with no shops it is 1 and the header
            // row still shows.
            return shopAdapter.getData().size() + 1;
        }
    }
}
