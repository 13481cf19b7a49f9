/*
 * Shows one product from the goodsId extra and lets the user add it to the local cart or buy it
 * directly. The detail response is kept both as raw JSON in goodsJson, for fields read by key such
 * as qty, and as goodsInfoBean. stock(), limit() and the saved cart count together bound addCart.
 * Both action buttons start disabled, and setGoodsDetail enables them once details arrive with a
 * qty other than "0". Direct purchase sends a one-item list to YouXuanCommitOrderAct and leaves
 * the cart untouched.
 */
package com.norsalia.users.activitys.youxuan;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;
import com.norsalia.users.activitys.MainTabAct;
import com.norsalia.users.activitys.PhotoSlideAct;
import com.norsalia.users.activitys.ShequYouXuanAct;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.YGoodsDetailResult;
import com.norsalia.users.beans.YxGoodsListBean;
import com.norsalia.users.beans.YxGoodsSaveBean;
import com.norsalia.users.db.DbTools;
import com.norsalia.users.event.ChangeYouXuanTabEvent;
import com.norsalia.users.interfaces.LoadingListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.PinTuanGoodsServiceDialog;
import com.norsalia.users.ui.YouXuanChooseNumDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优选商品详情：图片、价格、库存与限购、服务说明和图文介绍。可加入购物车（本地购物车，类型 0），
 * 也可选数量后立即购买。售罄时两个按钮都不能用。
 * Extras: "goodsId".
 */
public class YouXuanGoodsDetailAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    ImageView goodsIv;
    TextView picNumTv;
    TextView goodsnameTv;
    TextView priceTv;
    TextView oldPriceTv;
    TextView saleNumTv;
    TextView limitTv;
    LinearLayout serviceLl;
    TextView serviceTv;
    TextView goodsDescTv;
    TextView shopcarTv;
    TextView cartNumTv;
    TextView addCartTv;
    TextView buyTv;

    private String goodsId;
    private JSONObject goodsJson;
    private YGoodsDetailResult.ResultBean.GoodsInfoBean goodsInfoBean;
    private List<YGoodsDetailResult.ResultBean.ServiceListBean> services = new ArrayList<>();
    private ArrayList<String> pictures = new ArrayList<>();
    private PinTuanGoodsServiceDialog serviceDialog;

    @Override
    public int getLayout() {
        return R.layout.act_youxuan_goods_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        goodsId = parms.getString("goodsId");
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        goodsIv = (ImageView) findViewById(R.id.goods_iv);
        picNumTv = (TextView) findViewById(R.id.pic_num_tv);
        goodsnameTv = (TextView) findViewById(R.id.goodsname_tv);
        priceTv = (TextView) findViewById(R.id.price_tv);
        oldPriceTv = (TextView) findViewById(R.id.old_price_tv);
        saleNumTv = (TextView) findViewById(R.id.sale_num_tv);
        limitTv = (TextView) findViewById(R.id.limit_tv);
        serviceLl = (LinearLayout) findViewById(R.id.service_ll);
        serviceTv = (TextView) findViewById(R.id.service_tv);
        goodsDescTv = (TextView) findViewById(R.id.goods_desc_tv);
        shopcarTv = (TextView) findViewById(R.id.shopcar_tv);
        cartNumTv = (TextView) findViewById(R.id.cart_num_tv);
        addCartTv = (TextView) findViewById(R.id.add_cart_tv);
        buyTv = (TextView) findViewById(R.id.buy_tv);
        titleTv.setText("商品详情");
        // Draws the original price struck through.
        oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The buttons stay off until setGoodsDetail runs, so addCart and the purchase dialog never
        // see goodsJson or goodsInfoBean unset.
        addCartTv.setEnabled(false);
        buyTv.setEnabled(false);
        backIv.setOnClickListener(this);
        goodsIv.setOnClickListener(this);
        serviceLl.setOnClickListener(this);
        shopcarTv.setOnClickListener(this);
        addCartTv.setOnClickListener(this);
        buyTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // cartNum() queries this shared static database helper, so it is created here from the
        // application context if nothing has set it yet.
        if (MainTabAct.dbTools == null) {
            MainTabAct.dbTools = new DbTools(getApplicationContext());
        }
        // The badge is filled from the cart before the network request.
        showCartNum();
        queryGoodsDetail();
    }

    private void queryGoodsDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        OkHttpUtils.getInstance().doPost("https://read.mall.example/read_interface/cmd/", "goods", "queryYxGoodsDetail", params, new LoadingListener(YouXuanGoodsDetailAct.this) {
            @Override
            public void success(String body) {
                JSONObject result = JSON.parseObject(body).getJSONObject("result");
                JSONObject goodsInfo = result == null ? null : result.getJSONObject("goodsInfo");
                // A missing result or goodsInfo only shows a toast; the views keep their layout
                // values and both buttons stay disabled.
                if (goodsInfo == null) {
                    toast("商品不存在");
                    return;
                }
                setGoodsDetail(goodsInfo, result.getJSONArray("serviceList"));
            }
        });
    }

    private void setGoodsDetail(JSONObject goodsInfo, JSONArray serviceList) {
        goodsJson = goodsInfo;
        goodsInfoBean = JSON.toJavaObject(goodsInfo, YGoodsDetailResult.ResultBean.GoodsInfoBean.class);
        pictures.clear();
        if (goodsInfoBean.getPictureList() != null) {
            pictures.addAll(goodsInfoBean.getPictureList());
        }
        if (pictures.size() > 0) {
            Tools.loadImg(this, pictures.get(0), goodsIv);
        }
        picNumTv.setText("1/" + pictures.size());
        goodsnameTv.setText(goodsInfo.getString("goodsName") + " " + Tools.getNoEmptyStr(goodsInfo.getString("goodsSpec"), ""));
        priceTv.setText("￥" + goodsInfoBean.getPrice());
        oldPriceTv.setText("￥" + Tools.getNoEmptyStr(goodsInfo.getString("originalPrice"), ""));
        saleNumTv.setText("已售" + Tools.getNoEmptyStr(goodsInfo.getString("saleNumber"), "0"));
        // An empty or "-1" limit means no limit and hides the label. limit() applies the same
        // rule.
        if (TextUtils.isEmpty(goodsInfoBean.getLimitedNumber()) || "-1".equals(goodsInfoBean.getLimitedNumber())) {
            limitTv.setVisibility(View.GONE);
        } else {
            limitTv.setVisibility(View.VISIBLE);
            limitTv.setText("限购" + goodsInfoBean.getLimitedNumber() + "份");
        }
        goodsDescTv.setText(Tools.getNoEmptyStr(goodsInfo.getString("goodsDesc"), ""));

        services.clear();
        if (serviceList != null) {
            // The JSON array is serialized again and parsed into beans.
            services.addAll(JSON.parseArray(serviceList.toJSONString(), YGoodsDetailResult.ResultBean.ServiceListBean.class));
        }
        serviceLl.setVisibility(services.size() > 0 ? View.VISIBLE : View.GONE);
        // The titles are joined with " · ", so A and B give "A · B".
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < services.size(); i++) {
            if (i > 0) {
                titles.append(" · ");
            }
            titles.append(services.get(i).getTitle());
        }
        serviceTv.setText(titles.toString());

        // Only an exact "0" counts as sold out. An empty qty leaves the buttons enabled, and
        // stock() then treats the stock as unlimited.
        boolean soldOut = "0".equals(goodsInfo.getString("qty"));
        addCartTv.setEnabled(!soldOut);
        buyTv.setEnabled(!soldOut);
        buyTv.setText(soldOut ? "已售罄" : "立即购买");
    }

    private int stock() {
        String qty = goodsJson == null ? null : goodsJson.getString("qty");
        if (TextUtils.isEmpty(qty)) {
            // With no qty the stock check can never fail.
            return Integer.MAX_VALUE;
        }
        return Integer.parseInt(qty);
    }

    private int limit() {
        if (goodsInfoBean == null || TextUtils.isEmpty(goodsInfoBean.getLimitedNumber()) || "-1".equals(goodsInfoBean.getLimitedNumber())) {
            return Integer.MAX_VALUE;
        }
        return Integer.parseInt(goodsInfoBean.getLimitedNumber());
    }

    private int cartNum() {
        // Reads the saved type-0 cart row for this goods id; with no row the count is 0.
        YxGoodsSaveBean saved = MainTabAct.dbTools.getYxGoodsByGoodsId(goodsId, 0);
        return saved == null ? 0 : Integer.parseInt(saved.getNum());
    }

    private void showCartNum() {
        int num = 0;
        // The badge adds up every item in the cart, not only this product: 2 of this and 3 of
        // another show 5.
        for (YxGoodsListBean bean : ShequYouXuanAct.shopCarGoods) {
            num += bean.getCartNum();
        }
        cartNumTv.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        cartNumTv.setText(String.valueOf(num));
    }

    /**
     * 加入购物车：本地购物车里该商品数量加一，不超过库存和限购
     */
    private void addCart() {
        // The new total is checked against stock first, then the limit. With 2 in the cart and a
        // stock of 2, num is 3 and 库存不足 is shown. With a limit of 3 and 3 in the cart, num is 4
        // and the limit toast appears.
        int num = cartNum() + 1;
        if (num > stock()) {
            toast("库存不足");
            return;
        }
        if (num > limit()) {
            toast("抱歉，该商品每日最多可购" + goodsInfoBean.getLimitedNumber() + "份，您今日购买数量已达上限");
            return;
        }
        // The cart item is built from the raw JSON, with the first picture as its image and the
        // new total as its count.
        YxGoodsListBean goods = JSON.toJavaObject(goodsJson, YxGoodsListBean.class);
        goods.setGoodsImg(pictures.size() > 0 ? pictures.get(0) : "");
        goods.setCartNum(num);
        ShequYouXuanAct.putInCart(goods);
        toast("已加入购物车");
        showCartNum();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.goods_iv:
                // Tapping the image opens the gallery only when there are pictures.
                if (pictures.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(PhotoSlideAct.KEY_URLS, pictures);
                    startActivity(PhotoSlideAct.class, bundle);
                }
                break;
            case R.id.service_ll:
                // The dialog is created once and reused, and the service list is handed to it
                // again on every open.
                if (serviceDialog == null) {
                    serviceDialog = new PinTuanGoodsServiceDialog(this, R.style.my_dialog, 1);
                }
                serviceDialog.setYouDatas(services);
                serviceDialog.show();
                break;
            case R.id.shopcar_tv:
                startActivity(ShequYouXuanAct.class);
                EventBus.getDefault().post(new ChangeYouXuanTabEvent(2));
                break;
            case R.id.add_cart_tv:
                addCart();
                break;
            case R.id.buy_tv:
                showChooseNumDialog();
                break;
        }
    }

    /**
     * 立即购买：选好数量后直接去确认订单，不经过购物车
     */
    private void showChooseNumDialog() {
        // Before details load there is nothing to buy, so the tap is ignored.
        if (goodsInfoBean == null) {
            return;
        }
        YouXuanChooseNumDialog dialog = new YouXuanChooseNumDialog(this, R.style.my_dialog, goodsInfoBean);
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodsInfoBean", goodsInfoBean);
        dialog.setDatas(bundle);
        dialog.setListener(new YouXuanChooseNumDialog.AddCartOrPayListener() {
            @Override
            public void addToast() {
                toast("抱歉，该商品每日最多可购" + goodsInfoBean.getLimitedNumber() + "份");
            }

            @Override
            public void toPay(String goodsPrice, int goodsNumber) {
                // Only stock is checked here. The limit message reaches the user through addToast.
                if (goodsNumber > stock()) {
                    toast("库存不足");
                    return;
                }
                // The list holds just this product, with the count and price the dialog returned.
                ArrayList<YxGoodsSaveBean> yxGoodsBeen = new ArrayList<>();
                YxGoodsSaveBean bean = new YxGoodsSaveBean();
                bean.setGoodsId(goodsId);
                bean.setNum(String.valueOf(goodsNumber));
                bean.setGoodsPirce(goodsPrice);
                yxGoodsBeen.add(bean);
                Bundle payBundle = new Bundle();
                payBundle.putSerializable("yxGoodsBeen", yxGoodsBeen);
                // Ordering requires login, through startActivityIfLogined.
                startActivityIfLogined(YouXuanCommitOrderAct.class, payBundle);
            }
        });
        dialog.show();
    }
}
