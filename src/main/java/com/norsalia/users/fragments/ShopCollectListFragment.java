/*
 * Lists the user's collected shops; a tap opens a shop and a long press removes it. initData ties
 * the error layout to the content, sets up a SpringView whose refresh and load-more both reload
 * the whole list, and starts the first load. getCollectList posts a shop-collection query, with
 * the user's location when known. On success it builds the adapter once, with tap and long-press
 * handlers, or refreshes the adapter it already has. A confirmed long press leads to
 * deleteCollect, which posts the removal and reloads the list on success. A tap goes to openShop,
 * which picks the detail screen by shop type.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.BargainGroupShopInfoAct;
import com.norsalia.users.activitys.TShopDetailAct;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.activitys.pintuan.PinTuanShopDetailAct;
import com.norsalia.users.adapters.CollectListAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.CircleCollectBean;
import com.norsalia.users.beans.MyCollectBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的收藏--商家收藏：点开对应业务的店铺（外卖、团购、拼团、砍价），长按取消收藏。
 */
public class ShopCollectListFragment extends BaseFragment {

    RecyclerView appriseRv;
    SpringView refreshSv;
    DefineErrorLayout errorLayoutAll;
    LinearLayout contentAll;

    private CollectListAdapter mAdapter;
    /**
     * Starts empty and is replaced wholesale by each successful load.
     */
    private List<MyCollectBean.ResultBean.ListBean> shops = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collectlist;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        appriseRv = (RecyclerView) view.findViewById(R.id.recyclerView);
        refreshSv = (SpringView) view.findViewById(R.id.spring_view);
        errorLayoutAll = (DefineErrorLayout) view.findViewById(R.id.error_layout);
        contentAll = (LinearLayout) view.findViewById(R.id.content_ll);
    }

    @Override
    protected void initData() {
        errorLayoutAll.bindView(contentAll);
        refreshSv.setType(SpringView.Type.FOLLOW);
        refreshSv.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getCollectList(true);
            }

            @Override
            public void onLoadmore() {
                // Load-more reloads the same full list; false only skips the loading dialog.
                getCollectList(false);
            }
        });
        refreshSv.setHeader(new DefaultHeader(mContext));
        refreshSv.setFooter(new DefaultFooter(mContext));
        appriseRv.setLayoutManager(new LinearLayoutManager(mContext));
        appriseRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f2f2f2), 1));
        appriseRv.setNestedScrollingEnabled(false);
        getCollectList(true);
    }

    /**
     * showLoading only decides whether a loading dialog opens; each call asks again for the full
     * list, with no page parameter.
     */
    private void getCollectList(final boolean showLoading) {
        Map<String, String> param = new HashMap<>();
        param.put("type", "1");//type 1代表获取店铺2代表获取商品
        // Location is sent only when one is known; otherwise the query goes out without it.
        if (ContactUtils.baseLocation != null) {
            param.put("userLongitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
            param.put("userLatitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
        }
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "rtShop", "queryAppCollect", param, new OkHttpListener() {
            @Override
            public void start() {
                if (showLoading) {
                    showLoading();
                }
            }

            @Override
            public void success(String result) {
                MyCollectBean bean = JSON.parseObject(result, MyCollectBean.class);
                // A missing result or list becomes an empty list, so the isEmpty check below
                // covers both no data and no collections.
                shops = bean.getResult() == null || bean.getResult().getList1() == null
                        ? new ArrayList<MyCollectBean.ResultBean.ListBean>() : bean.getResult().getList1();
                // Returns before touching the adapter, so an existing adapter keeps its old rows
                // behind the empty state.
                if (shops.isEmpty()) {
                    errorLayoutAll.showEmpty();
                    return;
                }
                errorLayoutAll.showSuccess();
                // The adapter and its handlers are created on the first non-empty load only; later
                // loads hand the new list to refresh.
                if (mAdapter == null) {
                    mAdapter = new CollectListAdapter(mContext, shops, null, 1);
                    mAdapter.setShopItemClickListener(new CollectListAdapter.ShopItemClickListener() {
                        @Override
                        public void onClick(MyCollectBean.ResultBean.ListBean shop) {
                            openShop(shop);
                        }

                        @Override
                        public void onClickCircle(CircleCollectBean.ResultBean.CircleBean shop) {
                        }
                    });
                    mAdapter.setmOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public boolean onItemLongClick(ViewGroup parent, View view, final Object data, int position) {
                            showNoticeDialog("取消收藏后将不再显示该商家，是否确认？", new NoticeDialog.DialogBtnClickListener() {
                                @Override
                                public void sureBtn() {
                                    deleteCollect(data);
                                }

                                @Override
                                public void cancelBtn() {
                                }
                            });
                            return true;
                        }

                        @Override
                        public void onItemClick(ViewGroup parent, View view, Object data, int position) {
                        }
                    });
                    appriseRv.setAdapter(mAdapter);
                } else {
                    mAdapter.refresh(shops);
                }
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
                errorLayoutAll.showError();
            }

            @Override
            public void connectFail(String msg) {
                errorLayoutAll.showError();
            }

            @Override
            public void end() {
                // Stops the loading dialog and the SpringView's refresh or load-more motion.
                hideLoading();
                refreshSv.onFinishFreshAndLoad();
            }

            @Override
            public void logout() {
            }
        });
    }

    /** Shop type "1" takeout, "2" group buying, "4" pin-group, "5" bargain. */
    private void openShop(MyCollectBean.ResultBean.ListBean shop) {
        // Status "2" marks a frozen shop: a toast is shown and no screen opens.
        if ("2".equals(shop.getStatus())) {
            toast("该商家已冻结");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shop.getShopId());
        // A null type becomes "", because a switch on a null String throws a NullPointerException;
        // "" falls to the takeout default.
        String shopType = shop.getShopType() == null ? "" : shop.getShopType();
        switch (shopType) {
            case "2":
                // Only the group-buying screen also gets the shop name.
                bundle.putString("shopName", shop.getShopName());
                startActivity(TShopDetailAct.class, bundle);
                break;
            case "4":
                startActivity(PinTuanShopDetailAct.class, bundle);
                break;
            case "5":
                startActivity(BargainGroupShopInfoAct.class, bundle);
                break;
            default:
                startActivity(WShopAct.class, bundle);
                break;
        }
    }

    private void deleteCollect(Object data) {
        // The listener passes an Object; anything that is not a collected-shop bean is ignored.
        if (!(data instanceof MyCollectBean.ResultBean.ListBean)) {
            return;
        }
        MyCollectBean.ResultBean.ListBean shop = (MyCollectBean.ResultBean.ListBean) data;
        HashMap<String, String> param = new HashMap<>();
        // goodsId is sent empty, and the shop type goes out both as shopType and as goodsType.
        param.put("goodsId", "");
        param.put("shopId", shop.getShopId());
        param.put("shopType", shop.getShopType());
        param.put("type", "1"); //type1是店铺，2是商品，3是圈子
        param.put("goodsType", shop.getShopType());
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "collect", "delShopCollect", param, new OkHttpListener() {
            @Override
            public void start() {
            }

            @Override
            public void success(String result) {
                // On success the whole list reloads with a loading dialog, so the removed shop
                // drops out of the server's answer rather than being removed locally.
                getCollectList(true);
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(R.string.bad_network);
            }

            @Override
            public void end() {
            }

            @Override
            public void logout() {
            }
        });
    }

    @Override
    public void widgetClick(View v) {
    }
}
