/*
 * Shows the shops where a coupon can be used, paged from a server into a RecyclerView inside a
 * pull-to-refresh layout. Coupon id, QR code, threshold and amount come in through the parameter
 * bundle. doBusiness and the refresh gesture call getOffLineShopList(true), and load-more calls it
 * with false. The success callback appends rows to the shared shopList and builds the adapter on
 * its first success. Tapping a row opens the shop's detail screen, its pay icon opens
 * CouponUsePayAct with the coupon data and the shop, and the QR row opens a dialog showing the
 * coupon code.
 */
package com.norsalia.users.activitys.coupon;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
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
import com.norsalia.users.ui.ShowQrcodeDialog;
import com.norsalia.users.ui.ViewHolder;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

/**
 * description: 优惠券商家列表
 */
public class CouponDetailShopListAct extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.shop_rv)
    RecyclerView shopRv;
    @BindView(R.id.rv_slr)
    SmartRefreshLayout rvSlr;
    @BindView(R.id.coupon_qr_ll)
    LinearLayout couponQrLl;
    @BindView(R.id.qrcode_tv)
    TextView qrcodeTv;
    ShowQrcodeDialog showQrcodeDialog;
    /**
     * Last requested page, starting at 1; refresh resets it and load-more advances it before the
     * request is sent, so the first load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Set on each successful response: false only when exactly 10 rows came back, true for fewer,
     * more, or no result at all.
     */
    private Boolean isAllData = false;
    /**
     * Single list owned by this activity and handed to the adapter; a successful refresh clears it
     * and every success appends to it.
     */
    private List<CouponShopListResultBean.Result.List> shopList = new ArrayList<>();
    private CommonAdapter<CouponShopListResultBean.Result.List> shopAdapter;
    /**
     * Copied from the start bundle in initParms and passed on unchanged to CouponUsePayAct;
     * couponQrcode also drives the QR row and the dialog.
     */
    private String couponId,couponQrcode,thresholdAmount,amount;

    @Override
    public int getLayout() {
        return R.layout.act_coupon_detail_shoplist;
    }

    @Override
    public void initParms(Bundle parms) {
        couponId = parms.getString("couponId");
        couponQrcode = parms.getString("couponQrcode");
        thresholdAmount = parms.getString("thresholdAmount");
        amount = parms.getString("amount");
    }

    @Override
    public void initView(View view) {
        titleTv.setText("优惠券商家列表");
        backIv.setOnClickListener(this);
        couponQrLl.setOnClickListener(this);
        // TextUtils.isEmpty covers both a missing and an empty code, so the QR row only shows when
        // there is a code to display.
        if(TextUtils.isEmpty(couponQrcode)){
            couponQrLl.setVisibility(View.GONE);
        }else{
            couponQrLl.setVisibility(View.VISIBLE);
        }

        // Both gestures go through the same loader; the flag decides whether paging restarts and
        // whether the list is cleared on success.
        rvSlr.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getOffLineShopList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getOffLineShopList(true);
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // The initial load counts as a refresh, so it starts from page 1.
        getOffLineShopList(true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;

            case R.id.coupon_qr_ll:
                showPickupCodeDialog(couponQrcode);
                break;
        }
    }

    private void showPickupCodeDialog(String couponQrcode) {
        // Created on first use and then reused, with the code set again before every show.
        if (showQrcodeDialog == null) {
            showQrcodeDialog = new ShowQrcodeDialog(mContext, R.style.ActionSheetDialogStyle);
        }
        showQrcodeDialog.setQrcode(couponQrcode);
        showQrcodeDialog.show();
    }

    /**
     * Called after the first successful load only, so one divider decoration and one adapter over
     * shopList are set up.
     */
    private void initShopView() {
        qrcodeTv.setText("券码：" + couponQrcode);
        shopRv.setLayoutManager(new LinearLayoutManager(mContext));
        shopRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext,
                R.color.color_ededed), 0));
        shopAdapter = new CommonAdapter<CouponShopListResultBean.Result.List>(mContext, R.layout.item_coupon_shop_list, shopList) {
            @Override
            public void convert(ViewHolder holder, CouponShopListResultBean.Result.List shop) {
                holder.setText(R.id.shop_name_tv, shop.getShopName());
                // Distance goes to DecimalUtil with divisor "1000", RoundingMode.UP and scale 2;
                // UP rounds away from zero, so a quotient of 1.231 shows as 1.24Km rather than
                // being rounded down.
                holder.setText(R.id.shop_distance_tv, DecimalUtil.divideWithRoundingModeAndScale(shop.getDistance(), "1000",
                        RoundingMode.UP, 2) + "Km");
                holder.setText(R.id.shop_phone_tv, "商家手机号：" + shop.getLinkmanTel());
                holder.setText(R.id.shop_address_tv, "地址：" + shop.getShopAddress());
                ImageView imageView = holder.getView(R.id.logo_iv);
                Tools.loadImgWithRoundCorners(mContext, shop.getShopLogo(), imageView, Tools.dip2px(mContext, 6.0F));

                ImageView useIv = holder.getView(R.id.use_pay_iv);
                // Listeners are set again on every bind because holders are recycled; each one
                // captures the shop currently shown, so a tap acts on the right row.
                useIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the four coupon values this screen received, plus the tapped
                        // shop's name and id.
                        Bundle bundle = new Bundle();
                        bundle.putString("couponId", couponId);
                        bundle.putString("couponQrcode", couponQrcode);
                        bundle.putString("thresholdAmount", thresholdAmount);
                        bundle.putString("amount", amount);
                        bundle.putString("shopName", shop.getShopName());
                        bundle.putString("shopId", shop.getShopId());
                        startActivity(CouponUsePayAct.class, bundle);
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row tap only needs the shop id for the shop detail screen.
                        Bundle bundle = new Bundle();
                        bundle.putString("shopId", shop.getShopId());
                        startActivity(WalletShopDetailAct.class, bundle);
                    }
                });
            }
        };
        shopRv.setAdapter(shopAdapter);
    }

    private void getOffLineShopList(Boolean isRefresh) {
        // 参数
        HashMap<String, String> params = new HashMap<>();

        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        params.put("page", String.valueOf(page));
        params.put("couponId", couponId);

        // 无定位时使用默认坐标
        if (ContactUtils.baseLocation != null) {
            params.put("userLongitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
            params.put("userLatitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
        } else {
            params.put("userLongitude", String.valueOf(103.256559));
            params.put("userLatitude", String.valueOf(25.558163));
        }

        // 请求后台服务器
        OkHttpUtils.getInstance().doPost("https://read.example/xtwl_read_interface/cmd/", "rCoupon",
                "queryGrapCouponShopList", params, new OkHttpListener() {

                    @Override
                    public void start() {

                    }

                    @Override
                    public void logout() {

                    }

                    @Override
                    public void success(String result) {
                        CouponShopListResultBean resultBean = JSON.parseObject(result,
                                CouponShopListResultBean.class);
                        // A page of exactly 10 rows is read as meaning more may follow; a null
                        // result or list, or any other size, marks the data as complete.
                        if(resultBean.getResult() != null && resultBean.getResult().getList()!= null && resultBean.getResult().getList().size() == 10){
                            isAllData = false;
                        }else{
                            isAllData = true;
                        }

                        // Clearing happens only here, on a successful refresh, so a refresh that
                        // fails leaves the previous rows on screen.
                        if (isRefresh) {
                            shopList.clear();
                        }
                        if(resultBean.getResult() != null && resultBean.getResult().getList()!= null && resultBean.getResult().getList().size() > 0){
                            shopList.addAll(resultBean.getResult().getList());
                        }
                        // The adapter is built lazily on the first success, even when that first
                        // response is empty, so later responses only update its data.
                        if (shopAdapter == null) {
                            initShopView();
                        }
                        shopAdapter.setDatas(shopList);
                        shopAdapter.notifyDataSetChanged();
                        // Both indicators are closed on every outcome, so neither the refresh nor
                        // the load-more spinner is left running.
                        rvSlr.finishLoadmore();
                        rvSlr.finishRefresh();
                    }

                    @Override
                    public void fail(String httpCode, String errorMessage) {
                        // Errors close the indicators and show the server or connection message,
                        // leaving shopList and the adapter unchanged.
                        rvSlr.finishLoadmore();
                        rvSlr.finishRefresh();
                        toast(errorMessage);
                    }

                    @Override
                    public void connectFail(String errorMessage) {
                        rvSlr.finishLoadmore();
                        rvSlr.finishRefresh();
                        toast(errorMessage);
                    }

                    @Override
                    public void end() {

                    }
                });
    }

}
