/*
 * Lists, page by page, the shops where a given coupon can be used, with pull-to-refresh and
 * load-more. getOffLineShopList posts the page number, couponId and the user's coordinates. Its
 * success callback replaces or extends shopList and builds the adapter on the first response.
 * Refresh and load-more share the page counter, so each request depends on the one before it.
 * Tapping a row opens WalletShopDetailAct for that shop.
 */
package com.norsalia.users.activitys.coupon;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.purses.EWalletPayCodeAct;
import com.norsalia.users.activitys.purses.WalletShopDetailAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.coupon.CouponShopListResultBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.DecimalUtil;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

/**
 * 已团代金券商家列表展示页面
 */
public class CouponShopListAct extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.rv_slr)
    SmartRefreshLayout rvSlr;
    @BindView(R.id.shop_rv)
    RecyclerView shopRv;

    private CommonAdapter<CouponShopListResultBean.Result.List> shopAdapter;

    /**
     * Refresh resets it to 1, and load-more increments it before sending, so the second page is
     * requested as 2.
     */
    private int page = 1;
    /**
     * Set after every successful response: false only when exactly 10 entries came back.
     */
    private Boolean isAllData = false;
    /**
     * The adapter's backing list, cleared on refresh and appended to on load-more.
     */
    private List<CouponShopListResultBean.Result.List> shopList = new ArrayList<>();

    /**
     * Read from the launch Bundle and sent with every page request.
     */
    private String couponId;

    @Override
    public int getLayout() {
        return R.layout.act_coupon_shoplist;
    }

    @Override
    public void initParms(Bundle parms) {
        couponId = parms.getString("couponId");
    }

    @Override
    public void initView(View view) {
        titleTv.setText("优惠券商家列表");

        backIv.setOnClickListener(this);
        // Load-more requests the next page (false), and pull-to-refresh restarts from page 1
        // (true).
        rvSlr.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getOffLineShopList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getOffLineShopList(true);
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // The first load goes through the refresh path, which also sets page to 1.
        getOffLineShopList(true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.qrcode_tv:
                // Opens the payment-code screen with request code 0.
                startActivityForResult(EWalletPayCodeAct.class, 0);
                break;
        }
    }

    /**
     * Called only from the first successful response, which keeps the item decoration from being
     * added twice.
     */
    private void initShopView() {
        shopRv.setLayoutManager(new LinearLayoutManager(mContext));
        shopRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 0));
        shopAdapter = new CommonAdapter<CouponShopListResultBean.Result.List>(mContext, R.layout.item_coupon_shop_list, shopList) {
            @Override
            public void convert(ViewHolder holder, CouponShopListResultBean.Result.List shop) {
                holder.setText(R.id.shop_name_tv, shop.getShopName());
                // Divides the distance by 1000, rounds up and keeps 2 decimals, so 1234 becomes
                // 1.24Km.
                holder.setText(R.id.shop_distance_tv, DecimalUtil.divideWithRoundingModeAndScale(shop.getDistance(), "1000", RoundingMode.UP, 2) + "Km");
                holder.setText(R.id.shop_phone_tv, "商家手机号：" + shop.getLinkmanTel());
                holder.setText(R.id.shop_address_tv, "地址：" + shop.getShopAddress());

                ImageView siv = holder.getView(R.id.logo_iv);
                Tools.loadImgWithRoundCorners(mContext, shop.getShopLogo(), siv, Tools.dip2px(mContext, 6));

                ImageView usePayIv = holder.getView(R.id.use_pay_iv);
                // The pay icon is hidden on every row of this list.
                usePayIv.setVisibility(View.GONE);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle pb = new Bundle();
                        pb.putString("shopId", shop.getShopId());
                        // Passes isEWallet "2" with the shop id to the detail screen.
                        pb.putString("isEWallet", "2");
                        startActivity(WalletShopDetailAct.class, pb);
                    }
                });
            }
        };

        shopRv.setAdapter(shopAdapter);
    }

    private void getOffLineShopList(Boolean isFresh) {
        HashMap params = new HashMap();
        if (isFresh) {
            page = 1;
        } else {
            page += 1;
        }

        params.put("page", String.valueOf(page));
        params.put("couponId",couponId);

        // Sends the last known location when one exists, and otherwise fixed fallback coordinates.
        if (ContactUtils.baseLocation != null) {
            params.put("userLongitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
            params.put("userLatitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
        } else {
            params.put("userLongitude", String.valueOf(103.256559));
            params.put("userLatitude", String.valueOf(25.558163));
        }

        OkHttpUtils.getInstance().doPost("https://read.api.example/xtwl_read_interface/cmd/", "rCoupon", "queryGrapCouponShopList", params, new OkHttpListener() {
            @Override
            public void success(String result) {
                CouponShopListResultBean gscb = JSON.parseObject(result, CouponShopListResultBean.class);
                // Exactly 10 entries clears isAllData. Any other count, including a missing result
                // or list, sets it.
                if (gscb.getResult() != null && gscb.getResult().getList() != null && gscb.getResult().getList().size() == 10) {
                    isAllData = false;
                } else {
                    isAllData = true;
                }

                // 刷新时先清空旧数据
                if (isFresh) {
                    shopList.clear();
                }

                // An empty or missing list adds nothing, but a refresh has already emptied
                // shopList, so the list is shown empty.
                if (gscb.getResult() != null && gscb.getResult().getList() != null && gscb.getResult().getList().size() > 0) {
                    shopList.addAll(gscb.getResult().getList());
                }

                // The adapter and item decoration are created once, on the first response.
                if (shopAdapter == null) {
                    initShopView();
                }
                // shopList is passed again even though it is the same list the adapter was built
                // with, and the full list is redrawn.
                shopAdapter.setDatas(shopList);
                shopAdapter.notifyDataSetChanged();

                // Both are ended, whichever one started this request, so neither spinner is left
                // running.
                rvSlr.finishLoadmore();
                rvSlr.finishRefresh();
            }

            @Override
            public void fail(String errorCode, String desc) {
                // On failure the list is left as it was, and the server's description is toasted.
                rvSlr.finishLoadmore();
                rvSlr.finishRefresh();
                toast(desc);
            }

            @Override
            public void connectFail(String error) {
                rvSlr.finishLoadmore();
                rvSlr.finishRefresh();
                toast(error);
            }

            @Override
            public void start() {

            }

            @Override
            public void end() {

            }

            @Override
            public void logout() {

            }
        });
    }
}
