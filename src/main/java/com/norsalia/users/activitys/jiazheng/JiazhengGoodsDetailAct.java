/*
 * Shows one housekeeping service read by goodsId and decides whether the booking dialog may open.
 * initParms takes the id from the launching bundle, and doBusiness posts queryUserHmGoodsDetail.
 * onSuccess fills the views and keeps the bean in goods. The buy button then checks, in order,
 * that the user is logged in, that a detail has been loaded, and that the stock parsed as a number
 * is above zero, before opening JzAddCartDialog.
 */
package com.norsalia.users.activitys.jiazheng;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.YxGoodsListBean;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.jiazheng.JzAddCartDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 家政服务商品详情：图片、名称、价格、库存和每日限购；"立即预约"打开选择数量的底部弹窗。
 */
public class JiazhengGoodsDetailAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    ImageView ivGoodsImg;
    TextView tvGoodsName;
    TextView tvGoodsPrice;
    TextView tvOldPrice;
    TextView tvGoodsQty;
    TextView tvLimited;
    TextView tvBuy;

    private String goodsId = "";
    /**
     * Null until a detail reply arrives; the buy check treats null as not yet loaded and refuses.
     */
    private YxGoodsListBean goods;

    @Override
    public int getLayout() {
        return R.layout.act_jiazheng_goods_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        // A missing id falls back to an empty string, which is still sent as goodsId.
        goodsId = parms.getString("goodsId", "");
    }

    @Override
    public void initView(View view) {
        backIv = findViewById(R.id.back_iv);
        titleTv = findViewById(R.id.title_tv);
        ivGoodsImg = findViewById(R.id.ivGoodsImg);
        tvGoodsName = findViewById(R.id.tvGoodsName);
        tvGoodsPrice = findViewById(R.id.tvGoodsPrice);
        tvOldPrice = findViewById(R.id.tvOldPrice);
        tvGoodsQty = findViewById(R.id.tvGoodsQty);
        tvLimited = findViewById(R.id.tvLimited);
        tvBuy = findViewById(R.id.tvBuy);

        setBarColor(R.color.color_ffffff, true);
        titleTv.setText("服务详情");
        backIv.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        // setFlags replaces the paint's existing flags, so anti-aliasing is set again together
        // with the strike-through used for the original price.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void doBusiness(Context mContext) {
        getGoodsDetail();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tvBuy:
                if (!Tools.isUserLogined()) {
                    // When the user is not logged in, the code-login screen opens for a result and
                    // the dialog is not shown.
                    startActivityForResult(LoginByCodeAct.class, 6);
                    return;
                }
                if (goods == null) {
                    toast("服务信息为空");
                    return;
                }
                // Stock arrives as a string; parseInt turns null, blank or non-numeric values into
                // 0, so those count as out of stock.
                if (parseInt(goods.getQty()) <= 0) {
                    toast("库存不足");
                    return;
                }
                new JzAddCartDialog(this).show();
                break;
            default:
                break;
        }
    }

    /**
     * A lenient integer parse: it trims spaces and returns 0 for null, empty or non-numeric text.
     * For example, " 12 " gives 12 and "abc" gives 0.
     */
    private int parseInt(String value) {
        try {
            return Integer.parseInt(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void getGoodsDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        HttpRequestUtils.getInstance().post("https://api.example/reader/cmd/", "make", "queryUserHmGoodsDetail", params,
                new HttpRequestUtils.HttpCallback<YxGoodsListBean>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(YxGoodsListBean bean) {
                        if (bean == null) {
                            return;
                        }
                        goods = bean;
                        Tools.loadImgWithRoundCorners(JiazhengGoodsDetailAct.this, Tools.getOrignalUrl(bean.getGoodsImg()), ivGoodsImg, 0);
                        tvGoodsName.setText(bean.getGoodsName());
                        tvGoodsPrice.setText("¥" + bean.getPrice());
                        // The old price is hidden when empty, but its text is still set below as
                        // "¥" followed by the value.
                        tvOldPrice.setVisibility(TextUtils.isEmpty(bean.getOriginalPrice()) ? View.GONE : View.VISIBLE);
                        tvOldPrice.setText("¥" + bean.getOriginalPrice());
                        // Missing stock is shown as 库存0, which matches how the buy check treats
                        // it.
                        tvGoodsQty.setText("库存" + (TextUtils.isEmpty(bean.getQty()) ? "0" : bean.getQty()));
                        // "-1" means no daily cap.
                        boolean limited = !TextUtils.isEmpty(bean.getLimitedNumber()) && !"-1".equals(bean.getLimitedNumber());
                        // The cap line shows only when a value is present and not -1. For example,
                        // "2" shows 每日限购2份, while "-1" or an empty value hides the line, though
                        // its text is still set.
                        tvLimited.setVisibility(limited ? View.VISIBLE : View.GONE);
                        tvLimited.setText("每日限购" + bean.getLimitedNumber() + "份");
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        toast(msg);
                    }
                });
    }
}
