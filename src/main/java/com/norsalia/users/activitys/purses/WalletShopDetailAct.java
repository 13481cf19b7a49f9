/*
 * Shows one offline shop. initParms takes "shopId" and "isEWallet", and initView uses isEWallet
 * alone to decide whether the pay button is visible. doBusiness posts queryGrapCouponShopDetail
 * for the shop, adding the user's coordinates when a location is known. The result object fills
 * the name, address, phone, description and rounded logo, and keeps the phone for the call row.
 * Without a shopId the screen closes with a toast; a response without a result object only shows a
 * toast.
 */
package com.norsalia.users.activitys.purses;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.interfaces.LoadingListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;

import java.util.HashMap;

/**
 * 线下商家详情：店名、地址、电话、简介；isEWallet 为 "2" 时可用电子钱包付款码付款。
 */
public class WalletShopDetailAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    ImageView logoIv;
    TextView shopNameTv;
    TextView addressTv;
    LinearLayout phoneLl;
    TextView phoneTv;
    TextView descTv;
    TextView payTv;

    private String shopId;
    /**
     * Only "2" shows the pay button; null or any other value hides it.
     */
    private String isEWallet;
    /**
     * Null until the detail arrives, so a tap on the phone row before then does nothing.
     */
    private String phone;

    @Override
    public int getLayout() {
        return R.layout.act_wallet_shop_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        shopId = parms.getString("shopId");
        isEWallet = parms.getString("isEWallet");
    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        logoIv = (ImageView) findViewById(R.id.logo_iv);
        shopNameTv = (TextView) findViewById(R.id.shop_name_tv);
        addressTv = (TextView) findViewById(R.id.shop_address_tv);
        phoneLl = (LinearLayout) findViewById(R.id.phone_ll);
        phoneTv = (TextView) findViewById(R.id.shop_phone_tv);
        descTv = (TextView) findViewById(R.id.shop_desc_tv);
        payTv = (TextView) findViewById(R.id.pay_tv);
        titleTv.setText("商家详情");
        // Visibility comes only from the extra at setup; the detail response does not change it.
        payTv.setVisibility("2".equals(isEWallet) ? View.VISIBLE : View.GONE);
        backIv.setOnClickListener(this);
        phoneLl.setOnClickListener(this);
        payTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // A null or empty id stops before any request is sent.
        if (TextUtils.isEmpty(shopId)) {
            toast("商家信息错误");
            finish();
            return;
        }
        queryShopDetail();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.phone_ll:
                if (!TextUtils.isEmpty(phone)) {
                    Tools.callPhone(WalletShopDetailAct.this, phone);
                }
                break;
            case R.id.pay_tv:
                // Paying opens the same pay code screen that the electronic wallet uses.
                startActivity(EWalletPayCodeAct.class);
                break;
        }
    }

    private void queryShopDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        // Coordinates are sent only when a location fix exists, as text from String.valueOf;
        // otherwise the request carries only shopId.
        if (ContactUtils.baseLocation != null) {
            params.put("userLongitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
            params.put("userLatitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
        }
        OkHttpUtils.getInstance().doPost("https://read.api.example/xtwl_read_interface/cmd/", "rCoupon", "queryGrapCouponShopDetail", params, new LoadingListener(WalletShopDetailAct.this) {
            @Override
            public void success(String result) {
                JSONObject root = JSON.parseObject(result);
                JSONObject shop = root == null ? null : root.getJSONObject("result");
                if (shop == null) {
                    toast("商家信息错误");
                    return;
                }
                shopNameTv.setText(shop.getString("shopName"));
                // value turns null into "", so a missing address shows "地址：" rather than
                // "地址：null".
                addressTv.setText("地址：" + value(shop.getString("shopAddress")));
                phone = shop.getString("linkmanTel");
                phoneTv.setText("商家手机号：" + value(phone));
                descTv.setText(value(shop.getString("shopDesc")));
                // The logo's corner radius is 6dp converted to pixels.
                Tools.loadImgWithRoundCorners(mContext, shop.getString("shopLogo"), logoIv, Tools.dip2px(mContext, 6));
            }
        });
    }

    /**
     * Returns "" for null or empty input and otherwise returns the text unchanged; it is used
     * where text is joined to a label.
     */
    private String value(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }
}
