/*
 * Shows one water product's details and lets the user pick a quantity and submit it as an order.
 * goodsId comes from the start bundle; doBusiness fetches the detail, and bindGoodsData fills the
 * views, records the shop, restores the saved quantity and prices it. The plus and minus buttons
 * change selectedCount, redraw the stepper and total, and store the count in a SharedPreferences
 * file per shop, keyed by goodsId. Submitting reloads that count and passes the product as JSON to
 * the order screen when it is for sale and chosen.
 */
package com.norsalia.users.activitys.songshui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.activitys.CommitOrderWaterAct;
import com.norsalia.users.activitys.songshui.bean.WaterGoodsDetailBean;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.tools.EmptyUtils;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaterGoodsDetailAct extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.ll_shop_entry)
    LinearLayout llShopEntry;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.ivGoodsImg)
    ImageView ivGoodsImg;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvRelBucket)
    TextView tvRelBucket;
    @BindView(R.id.tvGoodsPrice)
    TextView tvGoodsPrice;
    @BindView(R.id.tvGoodsQty)
    TextView tvGoodsQty;
    @BindView(R.id.tvPayPrice)
    TextView tvPayPrice;
    @BindView(R.id.tvSubmitOrder)
    TextView tvSubmitOrder;
    @BindView(R.id.tvGoodsMinus)
    TextView tvGoodsMinus;
    @BindView(R.id.tvGoodsCount)
    TextView tvGoodsCount;
    @BindView(R.id.tvGoodsPlus)
    TextView tvGoodsPlus;
    @BindView(R.id.llStepper)
    LinearLayout llStepper;

    /**
     * Empty when the bundle lacks it. Both goodsId and shopId must be non-empty before the cart
     * count is saved or loaded.
     */
    private String goodsId;
    private String shopId;
    /**
     * Product from the last successful fetch; submitOrder sends it as the only item of the order.
     */
    private WaterGoodsDetailBean mGoodsDetail;
    /**
     * Chosen quantity; it cannot drop below 0, because minus acts only when it is positive.
     */
    private int selectedCount = 0;


    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            goodsId = parms.getString("goodsId", "");
        }
    }

    @Override
    public void initView(View view) {
        setBarColor(R.color.color_ffffff, true);
        titleTv.setText("商品详情");
        backIv.setOnClickListener(this);
        tvSubmitOrder.setOnClickListener(this);
        llShopEntry.setOnClickListener(this);
        llStepper.setVisibility(View.VISIBLE);
        // Before the detail arrives shopId is empty, so saveCartCount stores nothing, and
        // bindGoodsData later replaces the count with the stored one.
        tvGoodsPlus.setOnClickListener(v -> {
            selectedCount++;
            refreshStepper();
            saveCartCount();
        });
        tvGoodsMinus.setOnClickListener(v -> {
            if (selectedCount > 0) {
                selectedCount--;
                refreshStepper();
                saveCartCount();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        getGoodsDetail();
    }

    private void getGoodsDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("goodsType", "2");
        HttpRequestUtils.getInstance().post("https://read.api.example/xtwl_read_interface/cmd/", "readWater", "queryGoodsDetail", map,
                new HttpRequestUtils.HttpCallback<WaterGoodsDetailBean>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(WaterGoodsDetailBean bean) {
                        // A null body leaves the screen unchanged, while onEnd still hides the
                        // loading view.
                        if (bean != null) {
                            bindGoodsData(bean);
                        }
                    }

                    @Override
                    public void onFail(String code, String message) {
                        toast(message);
                    }

                    @Override
                    public void onError(String message) {
                        toast(message);
                    }
                });
    }

    /**
     * Order matters here. mGoodsDetail and shopId are set first, so loadCartCount can open the
     * shop's preferences file and copy the count onto the bean. The price view is filled before
     * updatePayPrice reads it back.
     */
    private void bindGoodsData(WaterGoodsDetailBean bean) {
        mGoodsDetail = bean;
        shopId = bean.getShopId();
        bindShopEntry(bean);
        if (!TextUtils.isEmpty(bean.getPicture())) {
            Tools.loadImgWithRoundCorners(this, bean.getPicture(), ivGoodsImg, Tools.dip2px(this, 8));
        }
        tvGoodsName.setText(EmptyUtils.filterNull(bean.getName()));
        tvRelBucket.setText(EmptyUtils.filterNull(bean.getRelBucketName()));
        tvGoodsPrice.setText(EmptyUtils.filterNull(bean.getPrice()));
        tvGoodsQty.setText(EmptyUtils.filterNull(bean.getQty()));
        loadCartCount();
        refreshStepper();
        updatePayPrice();
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.ll_shop_entry) {
            openWaterShop();
        } else if (v.getId() == R.id.tvSubmitOrder) {
            submitOrder();
        }
    }

    /**
     * The local shopId shadows the field and replaces it only when non-empty. The entry is hidden
     * only when both the id and the name are empty. Otherwise the name falls back to a generic
     * shop-details label, and the logo tries getShopLogo, then getLogo, then the default drawable.
     */
    private void bindShopEntry(WaterGoodsDetailBean bean) {
        String shopId = EmptyUtils.filterNull(bean.getShopId());
        if (!TextUtils.isEmpty(shopId)) {
            this.shopId = shopId;
        }
        String shopName = EmptyUtils.filterNull(bean.getShopName());
        if (TextUtils.isEmpty(this.shopId) && TextUtils.isEmpty(shopName)) {
            llShopEntry.setVisibility(View.GONE);
            return;
        }
        llShopEntry.setVisibility(View.VISIBLE);
        tvShopName.setText(TextUtils.isEmpty(shopName) ? "店铺详情" : shopName);
        String logo = EmptyUtils.filterNull(bean.getShopLogo());
        if (TextUtils.isEmpty(logo)) {
            logo = EmptyUtils.filterNull(bean.getLogo());
        }
        if (TextUtils.isEmpty(logo)) {
            ivShopLogo.setImageResource(R.drawable.list_default_img);
        } else {
            Tools.loadImgWithRoundCorners(this, logo, ivShopLogo, Tools.dip2px(this, 2));
        }
    }

    private void openWaterShop() {
        if (TextUtils.isEmpty(shopId)) {
            toast("店铺信息为空");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("shopId", EmptyUtils.filterNull(shopId));
        startActivity(WaterShopAct.class, bundle);
    }

    /**
     * At 0 the minus button and the count are hidden, leaving only plus visible; the total is
     * recomputed on every call.
     */
    private void refreshStepper() {
        if (selectedCount > 0) {
            tvGoodsMinus.setVisibility(View.VISIBLE);
            tvGoodsCount.setVisibility(View.VISIBLE);
            tvGoodsCount.setText(String.valueOf(selectedCount));
        } else {
            tvGoodsMinus.setVisibility(View.GONE);
            tvGoodsCount.setVisibility(View.GONE);
        }
        updatePayPrice();
    }

    /**
     * Reads the price back from its view rather than from the bean, so it follows whatever
     * bindGoodsData displayed. A price of 20.00 with count 3 gives ¥60.00; an empty or non-numeric
     * price gives ¥0.00.
     */
    private void updatePayPrice() {
        String priceText = EmptyUtils.filterNull(tvGoodsPrice.getText().toString());
        try {
            double price = Double.parseDouble(priceText);
            double total = price * selectedCount;
            tvPayPrice.setText("¥" + String.format("%.2f", total));
        } catch (NumberFormatException e) {
            tvPayPrice.setText("¥0.00");
        }
    }

    private void saveCartCount() {
        if (TextUtils.isEmpty(goodsId) || TextUtils.isEmpty(shopId)) {
            return;
        }
        // One preferences file per shop, so counts for goods of the same shop sit together under
        // their goodsId keys; apply writes in the background.
        getSharedPreferences("water_shop_cart_" + EmptyUtils.filterNull(shopId), Context.MODE_PRIVATE)
                .edit()
                .putInt(goodsId, selectedCount)
                .apply();
    }

    private void loadCartCount() {
        if (!TextUtils.isEmpty(goodsId) && !TextUtils.isEmpty(shopId)) {
            selectedCount = getSharedPreferences("water_shop_cart_" + EmptyUtils.filterNull(shopId), Context.MODE_PRIVATE)
                    .getInt(goodsId, 0);
        }
        // mGoodsDetail stays null until bindGoodsData has run.
        if (mGoodsDetail != null) {
            mGoodsDetail.setSelectedCount(selectedCount);
        }
    }

    /**
     * The list is non-empty only when mGoodsDetail is set, so reading its shop id here never hits
     * a null bean.
     */
    private void submitOrder() {
        List<WaterGoodsDetailBean> goodsList = getDataInShopCar();
        if (goodsList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("shopId", mGoodsDetail.getShopId());
            bundle.putString("goodsJson", JSON.toJSONString(goodsList));
            startActivityIfLogined(CommitOrderWaterAct.class, bundle);
        } else {
            toast("请先选择商品");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_water_goods_detail;
    }

    /**
     * 获取购物车中选择的商品数据
     */
    private List<WaterGoodsDetailBean> getDataInShopCar() {
        // Reloads the stored count so the bean's selectedCount matches preferences. Only a product
        // with isForSale "1" and a count above 0 is returned, so an unsold or unselected product
        // yields an empty list and the select-goods toast.
        loadCartCount();
        List<WaterGoodsDetailBean> list = new ArrayList<>();
        if (mGoodsDetail != null && mGoodsDetail.getSelectedCount() > 0 && "1".equals(mGoodsDetail.getIsForSale())) {
            list.add(mGoodsDetail);
        }
        return list;
    }

}
