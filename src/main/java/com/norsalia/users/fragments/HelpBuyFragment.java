/*
 * Runs the buying errand form on top of RunErrandFragment. The user writes the goods, or taps
 * preset tags that append to them, sets an estimated price on a separate screen, and picks either
 * buying at a set place or buying nearby. Up to three pictures can be added, and each is uploaded
 * as soon as it is picked. The buy place lives in the inherited sendAddress, so the radio buttons,
 * the map picker result and the order parameters all read and write that same field. Results from
 * the price screen, the place picker and the picture picker all return through onActivityResult,
 * which updates state and recalculates the price.
 */
package com.norsalia.users.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.android.flexbox.FlexboxLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.norsalia.users.R;
import com.norsalia.users.activitys.RunConfirmAddressAct;
import com.norsalia.users.activitys.RunShopPriceAct;
import com.norsalia.users.adapters.GridImageAdapter;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.ErrandsPriceBean;
import com.norsalia.users.beans.LocalMedia;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 帮我买（代购）：写下要买的东西（可选常买标签、配图），预估商品价格，选指定地址购买或就近购买，
 * 收货地址、取货时间，下单前看跑腿费明细。
 */
public class HelpBuyFragment extends RunErrandFragment {

    /**
     * The request codes are distinct, so onActivityResult can tell the price screen from the place
     * picker. REQUEST_GOODS_PRICE is 0x01, the same value as the result code it expects.
     */
    private static final int REQUEST_GOODS_PRICE = 0x01;
    private static final int REQUEST_BUY_PLACE = 0x02;
    /**
     * This cap limits the picker (as the room left) and the adding loop, so no more than three
     * pictures are kept.
     */
    private static final int MAX_PICTURES = 3;
    /** Things often bought for users; a tap adds the tag to the list of goods. */
    private static final String[] TAGS = {"香烟", "药品", "水果", "早餐", "零食", "日用品"};

    @BindView(R.id.lin_shop_price)
    LinearLayout Lin_ShopPrice;
    @BindView(R.id.tv_price)
    TextView tv_Price;
    @BindView(R.id.add_pic_tv)
    TextView addPicTv;
    @BindView(R.id.picture_recyclerView)
    RecyclerView pictureRecyclerView;
    @BindView(R.id.fee_ll)
    LinearLayout feeLl;
    @BindView(R.id.good_name_tv)
    TextView goodNameTv;
    @BindView(R.id.good_ll)
    LinearLayout goodLl;
    @BindView(R.id.activity_fbl)
    FlexboxLayout activityFbl;
    @BindView(R.id.lin_info)
    FrameLayout linInfo;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.text_service_agreement)
    TextView Text_service_agreement;
    @BindView(R.id.img_price_info)
    ImageView img_Price_Info;
    @BindView(R.id.edt_shopname)
    EditText edt_Shopname;
    @BindView(R.id.tv_maxprice)
    TextView tv_Maxprice;
    @BindView(R.id.lin_distribution)
    LinearLayout lin_Distribution;
    @BindView(R.id.tv_freight)
    TextView Tv_freight;
    @BindView(R.id.zhiding_rb)
    RadioButton zhidingRb;
    @BindView(R.id.jiujin_rb)
    RadioButton jiujinRb;
    @BindView(R.id.zhiding_ll)
    LinearLayout zhidingLl;

    /**
     * Empty until the price screen returns one. An empty price is still sent with the order.
     */
    private String goodsPrice = "";
    /**
     * Null until the price rules arrive. While it is empty, the over-limit check is skipped.
     */
    private String maxPrice;
    /**
     * The adapter is handed this same list through setList. Each entry gets its cloud URL only
     * after its upload succeeds.
     */
    private final List<LocalMedia> pictures = new ArrayList<>();
    private GridImageAdapter gridImageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help_buy;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Lin_ShopPrice.setOnClickListener(this);
        addPicTv.setOnClickListener(this);
        feeLl.setOnClickListener(this);
        Text_service_agreement.setOnClickListener(this);
        img_Price_Info.setOnClickListener(this);
        zhidingRb.setOnClickListener(this);
        jiujinRb.setOnClickListener(this);
        // Ties the error layout to the info frame, so errors are shown in place of the form.
        errorLayout.bindView(linInfo);
        edt_Shopname.setHint("想买什么？如：一包口香糖");
        zhidingRb.setText("指定地址购买");
        jiujinRb.setText("就近购买");
        // The form starts in nearby mode, so the set-place row stays hidden until the user picks
        // it.
        jiujinRb.setChecked(true);
        zhidingLl.setVisibility(View.GONE);
        goodLl.setVisibility(View.GONE);
        for (final String tag : TAGS) {
            // The tag is inflated with attachToRoot false and added by hand, so the flexbox sizes
            // it with its own layout params.
            View tagView = LayoutInflater.from(mContext).inflate(R.layout.view_flag, activityFbl, false);
            ((TextView) tagView.findViewById(R.id.tv)).setText(tag);
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addGoodsTag(tag);
                }
            });
            activityFbl.addView(tagView);
        }
        pictureRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        gridImageAdapter = new GridImageAdapter(mContext, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Only the room left is offered. For example, with one picture kept, the picker
                // allows two more.
                Tools.chooseMutiPhotoWithTakeIconAndMaxNum(mActivity, MAX_PICTURES - pictures.size());
            }
        }, true);
        gridImageAdapter.setSelectMax(MAX_PICTURES);
        gridImageAdapter.setDelImgClickListener(new GridImageAdapter.delImgClickListener() {
            @Override
            public void delImgClick(LocalMedia localMedia, int position) {
                // Removal goes by adapter position, which has to match the index in pictures for
                // the right item to go.
                pictures.remove(position);
                gridImageAdapter.setList(pictures);
                gridImageAdapter.notifyDataSetChanged();
            }
        });
        gridImageAdapter.setList(pictures);
        pictureRecyclerView.setAdapter(gridImageAdapter);
        initCommonViews();
    }

    /**
     * Each tap shows the tag's row with that tag and appends it with "、". For example, "水果" and
     * then "零食" give "水果、零食". Because contains is a substring test, a tag already present anywhere
     * in the text is not added again.
     */
    private void addGoodsTag(String tag) {
        goodLl.setVisibility(View.VISIBLE);
        goodNameTv.setText(tag);
        String goods = edt_Shopname.getText().toString().trim();
        if (!goods.contains(tag)) {
            edt_Shopname.setText(TextUtils.isEmpty(goods) ? tag : goods + "、" + tag);
            // Moves the cursor to the end so further typing goes after the appended tag.
            edt_Shopname.setSelection(edt_Shopname.length());
        }
    }

    @Override
    String errandType() {
        return "0";
    }

    /** Buying nearby leaves the shop to the rider, so only the receiving address is needed. */
    @Override
    boolean needsSendAddress() {
        return zhidingRb.isChecked();
    }

    @Override
    String checkOrder() {
        // A goods text made only of spaces counts as empty because of trim.
        if (TextUtils.isEmpty(edt_Shopname.getText().toString().trim())) {
            return "请填写要买的商品";
        }
        // Any picture still without a URL blocks the order. A failed upload is removed in
        // uploaded, so it stops blocking.
        for (LocalMedia picture : pictures) {
            if (TextUtils.isEmpty(picture.getCloudUrl())) {
                return "图片上传中，请稍候";
            }
        }
        return null;
    }

    @Override
    void putOrderParams(Map<String, String> params) {
        params.put("goodsName", edt_Shopname.getText().toString().trim());
        params.put("goodsPrice", goodsPrice);
        // "1" means buy at the set place and "2" means buy nearby, matching which radio button is
        // checked.
        params.put("buyType", zhidingRb.isChecked() ? "1" : "2");
        // A place picked on the map has no address-book id, so its point is sent.
        if (zhidingRb.isChecked() && sendAddress != null) {
            params.put("buyLbsName", sendAddress.getLbsName() == null ? "" : sendAddress.getLbsName());
            params.put("buyAddress", sendAddress.getAddress() == null ? "" : sendAddress.getAddress());
            params.put("buyLongitude", String.valueOf(sendAddress.getLongitude()));
            params.put("buyLatitude", String.valueOf(sendAddress.getLatitude()));
        }
        // Only uploaded pictures are sent, joined with commas. For example, two uploaded pictures
        // give "u1,u2".
        StringBuilder urls = new StringBuilder();
        for (LocalMedia picture : pictures) {
            if (!TextUtils.isEmpty(picture.getCloudUrl())) {
                if (urls.length() > 0) {
                    urls.append(",");
                }
                urls.append(picture.getCloudUrl());
            }
        }
        params.put("goodsPics", urls.toString());
    }

    @Override
    void showPriceRules(ErrandsPriceBean bean) {
        Tools.loadImg(mContext, bean.result.pictureDG, img_Logo);
        // The cap comes from the rules reply. An empty cap hides the limit text and turns off the
        // later over-limit toast.
        maxPrice = bean.result.maxPriceDG;
        tv_Maxprice.setText(TextUtils.isEmpty(maxPrice) ? "" : "单品最高可代购¥" + maxPrice);
    }

    @Override
    void showTotal() {
        // The base total is drawn first. The freight row then shows the basic amount, or "¥0" when
        // that is empty, and hides when there is no price result.
        super.showTotal();
        if (priceResult != null && priceResult.getResult() != null) {
            lin_Distribution.setVisibility(View.VISIBLE);
            Tv_freight.setText("¥" + (TextUtils.isEmpty(priceResult.getResult().getBasicAmount()) ? "0" : priceResult.getResult().getBasicAmount()));
        } else {
            lin_Distribution.setVisibility(View.GONE);
        }
    }

    @Override
    public void widgetClick(View v) {
        // The place to buy at is a point on the map, not an address-book entry.
        if (v.getId() == R.id.lin_delivery) {
            Bundle place = new Bundle();
            // Type 2 is passed to the picker, and the current place is passed along so the picker
            // can start from it.
            place.putInt("type", 2);
            if (sendAddress != null) {
                place.putSerializable("addressItemBean", sendAddress);
            }
            startActivityForResult(RunConfirmAddressAct.class, place, REQUEST_BUY_PLACE);
            return;
        }
        if (commonClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.lin_shop_price:
                Bundle bundle = new Bundle();
                bundle.putString("price", goodsPrice);
                startActivityForResult(RunShopPriceAct.class, bundle, REQUEST_GOODS_PRICE);
                break;
            case R.id.add_pic_tv:
                Tools.chooseMutiPhotoWithTakeIconAndMaxNum(mActivity, MAX_PICTURES - pictures.size());
                break;
            case R.id.fee_ll:
            case R.id.img_price_info:
                showPriceRuleDialog();
                break;
            case R.id.text_service_agreement:
                showServiceClause();
                break;
            case R.id.zhiding_rb:
            case R.id.jiujin_rb:
                // Both buttons are set by hand on every click, so exactly one stays checked.
                zhidingRb.setChecked(v.getId() == R.id.zhiding_rb);
                jiujinRb.setChecked(v.getId() == R.id.jiujin_rb);
                zhidingLl.setVisibility(zhidingRb.isChecked() ? View.VISIBLE : View.GONE);
                // Switching to nearby drops the buy place so it is neither shown nor sent, and the
                // price is recalculated without it.
                if (!zhidingRb.isChecked()) {
                    sendAddress = null;
                    showAddresses();
                }
                calculatePrice();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A place is accepted only on result code 9 with extras. It replaces sendAddress, then the
        // addresses and the price are refreshed.
        if (requestCode == REQUEST_BUY_PLACE && resultCode == 9 && data != null && data.getExtras() != null) {
            sendAddress = (AddressItemBean) data.getExtras().getSerializable("addressItemBean");
            showAddresses();
            calculatePrice();
        } else if (requestCode == REQUEST_GOODS_PRICE && resultCode == 0x01 && data != null) {
            // A missing price extra becomes "" so the label and the order send nothing.
            goodsPrice = data.getStringExtra("price") == null ? "" : data.getStringExtra("price");
            tv_Price.setText(TextUtils.isEmpty(goodsPrice) ? "" : "¥" + goodsPrice);
            // Both values are parsed as doubles. For example, a price of "60" against a cap of
            // "50" shows the toast but keeps the price and still recalculates.
            if (!TextUtils.isEmpty(maxPrice) && !TextUtils.isEmpty(goodsPrice)
                    && Double.parseDouble(goodsPrice) > Double.parseDouble(maxPrice)) {
                toast("商品价格超过代购上限¥" + maxPrice);
            }
            calculatePrice();
        } else if ((requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) && resultCode == android.app.Activity.RESULT_OK) {
            // Picked or taken pictures are uploaded at once; the order sends their addresses.
            for (Object picked : PictureSelector.obtainMultipleResult(data)) {
                // Each picked item is converted to the app's own LocalMedia by a JSON round trip.
                LocalMedia localMedia = JSON.parseObject(JSON.toJSONString(picked), LocalMedia.class);
                // Items beyond the third are dropped without a message.
                if (pictures.size() < MAX_PICTURES) {
                    pictures.add(localMedia);
                    upload(localMedia);
                }
            }
            gridImageAdapter.setList(pictures);
            gridImageAdapter.notifyDataSetChanged();
        }
    }

    private void upload(final LocalMedia localMedia) {
        // The compressed file is sent when one exists, otherwise the original path is used.
        String path = TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath();
        OkHttpUtils.getInstance().doFile("https://comm.shop.example/universal_interface/upload", path, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                uploaded(localMedia, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The response body is taken as the picture URL. A failed or empty response passes
                // null, which is handled in uploaded.
                String url = response.isSuccessful() && response.body() != null ? response.body().string() : null;
                uploaded(localMedia, url);
            }
        });
    }

    private void uploaded(final LocalMedia localMedia, final String url) {
        // Once the fragment has no activity, the result is dropped and the list is left untouched.
        if (mActivity == null) {
            return;
        }
        // OkHttp callbacks arrive off the main thread, so the list and adapter changes are posted
        // to the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(url)) {
                    toast(R.string.upload_img_fail_str);
                    // The failed picture is removed by object, not by index, because earlier
                    // removals may have shifted positions.
                    pictures.remove(localMedia);
                    gridImageAdapter.setList(pictures);
                    gridImageAdapter.notifyDataSetChanged();
                } else {
                    localMedia.setCloudUrl(url);
                }
            }
        });
    }
}
