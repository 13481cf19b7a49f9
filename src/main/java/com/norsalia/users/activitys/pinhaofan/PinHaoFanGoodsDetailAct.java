/*
 * Shows one item's detail page and starts ordering from it. queryGoodsDetail fetches the item with
 * the same command as the commit screen. setGoodsDetail fills banner, prices, sale state, shop
 * block, comments, description and recommendations, and keeps the item both as raw JSON and as
 * PinHaoFanGoodsBean. The sale state from PinHaoFanSaleTimeUtils sets saleOpen, which buy checks
 * before opening PinHaoFanCommitOrderAct with a dispatch type. Tab clicks scroll the
 * NestedScrollView to a section, and a scroll listener shows a second copy of the tabs at the top.
 * Recommended and same-shop items open a new instance of this screen.
 */
package com.norsalia.users.activitys.pinhaofan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.activitys.PhotoSlideAct;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.activitys.pinhaofan.bean.PinHaoFanGoodsBean;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.interfaces.LoadingListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.tools.ZXingUtils;
import com.norsalia.users.ui.PinHaoFanShareDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 特价外卖商品详情：商品图、到店自取价和外卖配送价、售卖时间、商家、评价、详情和同店推荐。
 * 三个页签（商家、评价、详情）滚到对应的区块，页签滚出屏幕后顶部的吸顶页签出现。选自取或配送后
 * 去 PinHaoFanCommitOrderAct 下单。
 * Extras: "goodsId".
 */
public class PinHaoFanGoodsDetailAct extends BaseActivity {
    View includeTitlebar;
    ImageView backIv;
    TextView titleTv;
    ImageView rightIv;
    View titleDivider;
    ImageView ivGoodsBanner;
    TextView tvPrice;
    TextView tvPinduNum;
    TextView tvGoodsName;
    TextView tvSpecs;
    TextView tvDeliveryTime;
    TextView tvDistance;
    TextView tvDeliveryFee;
    TextView tvShopName;
    TextView tvShopScore;
    LinearLayout llShopInfo;
    RecyclerView rvRecommend;
    LinearLayout llSelfPickup;
    TextView tvSelfPickupPrice;
    LinearLayout llDelivery;
    TextView tvDeliveryPrice;
    TextView tvMoreTitle;
    TextView businessStateTv;
    AppBarLayout appBarLayout;
    NestedScrollView nsvContent;
    TextView tvTabShop;
    TextView tvTabComment;
    TextView tvTabDetail;
    LinearLayout llTabs;
    LinearLayout llStickyTabs;
    TextView tvStickyTabShop;
    TextView tvStickyTabComment;
    TextView tvStickyTabDetail;
    LinearLayout sectionShop;
    LinearLayout sectionComment;
    LinearLayout sectionDetail;
    ImageView ivShopLogo;
    TextView tvShopModuleName;
    TextView tvShopSale;
    TextView tvEnterShop;
    LinearLayout llShopGoods;
    TextView tvCommentTitle;
    TextView tvCommentMore;
    LinearLayout llCommentList;
    TextView tvGoodsDesc;

    private String goodsId;
    /**
     * Raw detail JSON, null until loaded; openShop, buy and the certificate click return early
     * while it is null.
     */
    private JSONObject goodsJson;
    /**
     * Typed form of the same response; share does nothing while it is null.
     */
    private PinHaoFanGoodsBean goodsBean;
    /**
     * Shared with recommendAdapter, so it is cleared and refilled in place and then
     * notifyDataSetChanged is called.
     */
    private final List<PinHaoFanGoodsBean> recommendList = new ArrayList<>();
    private PinHaoFanGoodsAdapter recommendAdapter;
    /**
     * Banner image URLs passed to PhotoSlideAct; the banner click does nothing while this list is
     * empty.
     */
    private ArrayList<String> pictures = new ArrayList<>();
    /**
     * Stays false until a loaded sale state reports open; buy refuses while it is false.
     */
    private boolean saleOpen = false;

    @Override
    public int getLayout() {
        return R.layout.act_pinhaofan_goods_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        goodsId = parms.getString("goodsId");
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
        titleTv.setText("商品详情");
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.drawable.share_app_logo);
        llStickyTabs.setVisibility(View.GONE);
        rvRecommend.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list scrolls as part of the NestedScrollView instead of
        // on its own.
        rvRecommend.setNestedScrollingEnabled(false);
        recommendAdapter = new PinHaoFanGoodsAdapter(this, recommendList);
        // A recommended item opens another detail screen on top of this one.
        recommendAdapter.setClickInterface(bean -> {
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", bean.getGoodsId());
            startActivity(PinHaoFanGoodsDetailAct.class, bundle);
        });
        rvRecommend.setAdapter(recommendAdapter);
        // The sticky tabs show once the tabs have scrolled out of sight.
        nsvContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Compares the scroll offset with the tabs' top within their parent: with a top of
                // 600, scrollY 599 hides the sticky tabs and 600 shows them.
                llStickyTabs.setVisibility(scrollY >= llTabs.getTop() ? View.VISIBLE : View.GONE);
            }
        });
        for (View v : new View[]{backIv, rightIv, ivGoodsBanner, llShopInfo, tvEnterShop, tvShopModuleName, llSelfPickup, llDelivery,
                tvTabShop, tvTabComment, tvTabDetail, tvStickyTabShop, tvStickyTabComment, tvStickyTabDetail, tvCommentMore}) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        queryGoodsDetail();
    }

    private void queryGoodsDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        // Without a known location, fixed fallback coordinates are sent instead.
        params.put("userLongitude", String.valueOf(ContactUtils.baseLocation != null ? ContactUtils.baseLocation.getLongitude() : 103.256559));
        params.put("userLatitude", String.valueOf(ContactUtils.baseLocation != null ? ContactUtils.baseLocation.getLatitude() : 25.558163));
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "readShare", "queryUserGoodsDetail", params, new LoadingListener(PinHaoFanGoodsDetailAct.this) {
            @Override
            public void success(String body) {
                JSONObject result = JSON.parseObject(body).getJSONObject("result");
                // A missing "result" shows a toast, and every field stays null, so later clicks
                // are ignored.
                if (result == null) {
                    toast("商品不存在");
                    return;
                }
                setGoodsDetail(result);
            }
        });
    }

    private void setGoodsDetail(JSONObject result) {
        goodsJson = result;
        goodsBean = JSON.toJavaObject(result, PinHaoFanGoodsBean.class);
        // Pictures are rebuilt from "pictureList"; only when that yields nothing is the single
        // main picture used.
        pictures.clear();
        JSONArray pics = result.getJSONArray("pictureList");
        if (pics != null) {
            for (int i = 0; i < pics.size(); i++) {
                pictures.add(pics.getString(i));
            }
        }
        if (pictures.isEmpty() && !TextUtils.isEmpty(goodsBean.getPicture())) {
            pictures.add(goodsBean.getPicture());
        }
        // The banner image is the main picture, not the first entry of pictureList.
        Tools.loadImg(this, goodsBean.getPicture(), ivGoodsBanner);
        tvGoodsName.setText(Tools.getNoEmptyStr(goodsBean.getName(), ""));
        // The headline price prefers selfPrice, then price, then an empty string, so "¥" alone can
        // appear.
        tvPrice.setText("¥" + Tools.getNoEmptyStr(goodsBean.getSelfPrice(), Tools.getNoEmptyStr(goodsBean.getPrice(), "")));
        tvPinduNum.setText("已拼" + Tools.getNoEmptyStr(goodsBean.getSaleNumber(), "0") + "份");
        tvSpecs.setText(Tools.getNoEmptyStr(result.getString("specs"), ""));
        tvDeliveryTime.setText(Tools.getNoEmptyStr(result.getString("deliveryTime"), ""));
        tvDistance.setText(formatDistance(goodsBean.getDistance()));
        tvDeliveryFee.setText("配送费¥" + Tools.getNoEmptyStr(goodsBean.getFreight(), "0"));
        tvShopName.setText(Tools.getNoEmptyStr(goodsBean.getShopName(), ""));
        // The score gets a "分" suffix; a missing score leaves the text empty.
        tvShopScore.setText(TextUtils.isEmpty(goodsBean.getScore()) ? "" : goodsBean.getScore() + "分");
        tvSelfPickupPrice.setText("¥" + Tools.getNoEmptyStr(goodsBean.getSelfPrice(), ""));
        tvDeliveryPrice.setText("¥" + Tools.getNoEmptyStr(goodsBean.getPrice(), ""));
        // Each buying option is hidden when its own price is missing.
        llSelfPickup.setVisibility(TextUtils.isEmpty(goodsBean.getSelfPrice()) ? View.GONE : View.VISIBLE);
        llDelivery.setVisibility(TextUtils.isEmpty(goodsBean.getPrice()) ? View.GONE : View.VISIBLE);

        // Outside the sale hours the goods can be seen but not bought.
        PinHaoFanSaleTimeUtils.SaleState saleState = PinHaoFanSaleTimeUtils.getSaleState(goodsBean);
        // shouldShow controls the label only; isOpen decides whether the buying options are
        // enabled and whether buy proceeds.
        businessStateTv.setVisibility(saleState.shouldShow() ? View.VISIBLE : View.GONE);
        businessStateTv.setText(saleState.getText());
        saleOpen = saleState.isOpen();
        llSelfPickup.setEnabled(saleOpen);
        llDelivery.setEnabled(saleOpen);

        Tools.loadRoundImg(this, result.getString("shopLogo"), ivShopLogo);
        tvShopModuleName.setText(Tools.getNoEmptyStr(goodsBean.getShopName(), ""));
        tvShopSale.setText("月售" + Tools.getNoEmptyStr(result.getString("shopSaleNumber"), "0"));
        setShopGoods(result.getJSONArray("shopGoodsList"));
        // fastjson getIntValue gives 0 when "commentCount" is absent, which hides the "more" link.
        setComments(result.getIntValue("commentCount"), result.getJSONArray("commentList"));
        tvGoodsDesc.setText(Tools.getNoEmptyStr(result.getString("goodsDesc"), "暂无详情"));

        recommendList.clear();
        JSONArray recommends = result.getJSONArray("recommendList");
        if (recommends != null) {
            // Recommendations are re-serialised and parsed into beans before being added to the
            // shared list.
            recommendList.addAll(JSON.parseArray(recommends.toJSONString(), PinHaoFanGoodsBean.class));
        }
        // The recommendation title is hidden when the list is empty.
        tvMoreTitle.setVisibility(recommendList.isEmpty() ? View.GONE : View.VISIBLE);
        recommendAdapter.notifyDataSetChanged();
    }

    /**
     * Metres as "850m", from 1000 up as km with one decimal.
     */
    private static String formatDistance(String distance) {
        if (TextUtils.isEmpty(distance)) {
            return "";
        }
        // parseDouble throws on a non-numeric distance.
        double metres = Double.parseDouble(distance);
        if (metres >= 1000) {
            // Example: 1234 metres gives "1.2km".
            return String.format("%.1fkm", metres / 1000);
        }
        // Below 1000 the cast truncates, so 850.7 gives "850m".
        return (int) metres + "m";
    }

    /**
     * The shop's other goods, each a name and a price, opening its own detail.
     */
    private void setShopGoods(JSONArray shopGoods) {
        // Old rows are removed first, so a null list leaves the section empty.
        llShopGoods.removeAllViews();
        if (shopGoods == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < shopGoods.size(); i++) {
            // The row's JSON is final so its click listener opens this row's item.
            final JSONObject goods = shopGoods.getJSONObject(i);
            View item = inflater.inflate(R.layout.item_pinhaofan_shop_goods, llShopGoods, false);
            ImageView goodsIv = (ImageView) item.findViewById(R.id.ivShopGoodsImg);
            TextView nameTv = (TextView) item.findViewById(R.id.tvShopGoodsName);
            TextView priceTv = (TextView) item.findViewById(R.id.tvShopGoodsPrice);
            Tools.loadImgWithRoundCorners(this, goods.getString("picture"), goodsIv, Tools.dip2px(this, 5));
            nameTv.setText(goods.getString("name"));
            priceTv.setText("¥" + Tools.getNoEmptyStr(goods.getString("price"), ""));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", goods.getString("goodsId"));
                    startActivity(PinHaoFanGoodsDetailAct.class, bundle);
                }
            });
            llShopGoods.addView(item);
        }
    }

    private void setComments(int count, JSONArray comments) {
        // The title count comes from the server and can differ from the number of comments in the
        // list.
        tvCommentTitle.setText("用户评价(" + count + ")");
        llCommentList.removeAllViews();
        tvCommentMore.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // An empty or missing list shows a grey "暂无评价" placeholder instead of rows.
        if (comments == null || comments.size() == 0) {
            TextView empty = new TextView(this);
            empty.setText("暂无评价");
            empty.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            llCommentList.addView(empty);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < comments.size(); i++) {
            JSONObject comment = comments.getJSONObject(i);
            View item = inflater.inflate(R.layout.item_pinhaofan_comment, llCommentList, false);
            Tools.loadCircelImage(this, comment.getString("headPic"), (ImageView) item.findViewById(R.id.ivCommentHead));
            ((TextView) item.findViewById(R.id.tvCommentName)).setText(comment.getString("nickName"));
            ((TextView) item.findViewById(R.id.tvCommentContent)).setText(comment.getString("content"));
            llCommentList.addView(item);
        }
    }

    private void scrollTo(View section) {
        // Scrolls to the section's top within its parent.
        nsvContent.smoothScrollTo(0, section.getTop());
    }

    private void openShop() {
        if (goodsJson == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Opens the shop screen with the item's shop id.
        bundle.putString("shopId", goodsJson.getString("shopId"));
        startActivity(WShopAct.class, bundle);
    }

    /**
     * 下单："1" 到店自取，"2" 外卖配送
     */
    private void buy(String dispatchType) {
        if (goodsJson == null) {
            return;
        }
        // Outside sale hours a toast explains why nothing opens.
        if (!saleOpen) {
            toast("商品不在售卖时间内");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        bundle.putString("dispatchType", dispatchType);
        // Opens the commit screen through startActivityIfLogined with the item id and the chosen
        // dispatch type.
        startActivityIfLogined(PinHaoFanCommitOrderAct.class, bundle);
    }

    private void share() {
        if (goodsBean == null) {
            return;
        }
        // The QR image encodes the share page URL for this item at 120 dp square; if none is
        // produced, the dialog gets a null drawable.
        final String shareUrl = ContactUtils.getWebViewWapUrl("pinhaofan/goods?goodsId=" + goodsId);
        int size = Tools.dip2px(this, 120);
        Bitmap qr = ZXingUtils.createQRImage(shareUrl, size, size);
        PinHaoFanShareDialog dialog = new PinHaoFanShareDialog(this, R.style.my_dialog, goodsBean,
                qr == null ? null : new BitmapDrawable(getResources(), qr));
        dialog.setOnButtonClick(new PinHaoFanShareDialog.OnButtonClick() {
            @Override
            public void click(int type, RelativeLayout view) {
                // The poster is drawn from the dialog view. Type 2 saves it as a PNG in the
                // external cache directory. Type 0 shares to WeChat chat, and any other type
                // shares to WeChat Moments.
                Bitmap poster = Tools.convertViewToBitmap(view);
                if (type == 2) {
                    String path = getExternalCacheDir() + "/pinhaofan_" + goodsId + ".png";
                    toast(Tools.savaBitmap(poster, path) ? "已保存" : "保存失败");
                } else {
                    ShareUtils.shareBitmap(PinHaoFanGoodsDetailAct.this, shareUrl, goodsBean.getName(), "",
                            poster, type == 0 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_iv:
                share();
                break;
            case R.id.ivGoodsBanner:
                // The photo viewer opens only when there is at least one picture.
                if (!pictures.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(PhotoSlideAct.KEY_URLS, pictures);
                    startActivity(PhotoSlideAct.class, bundle);
                }
                break;
            // The shop block, the enter-shop link and the "more comments" link all open the shop
            // screen.
            case R.id.llShopInfo:
            case R.id.tvEnterShop:
            case R.id.tvCommentMore:
                openShop();
                break;
            case R.id.tvShopModuleName:
                // The shop name opens the qualification screen with the certificate pictures,
                // which may be an empty list.
                if (goodsJson != null) {
                    ArrayList<String> certificates = new ArrayList<>();
                    JSONArray list = goodsJson.getJSONArray("certificatePictures");
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            certificates.add(list.getString(i));
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList(PinHaoFanQualificationAct.KEY_PICTURES, certificates);
                    startActivity(PinHaoFanQualificationAct.class, bundle);
                }
                break;
            case R.id.llSelfPickup:
                // "1" is pickup and "2" is delivery, matching the commit screen's constants.
                buy("1");
                break;
            case R.id.llDelivery:
                buy("2");
                break;
            case R.id.tvTabShop:
            // Each tab and its sticky copy scroll to the same section.
            case R.id.tvStickyTabShop:
                scrollTo(sectionShop);
                break;
            case R.id.tvTabComment:
            case R.id.tvStickyTabComment:
                scrollTo(sectionComment);
                break;
            case R.id.tvTabDetail:
            case R.id.tvStickyTabDetail:
                scrollTo(sectionDetail);
                break;
        }
    }
}
