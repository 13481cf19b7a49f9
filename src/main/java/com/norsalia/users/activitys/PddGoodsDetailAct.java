/*
 * Shows one goods item fetched by id: doBusiness posts a query with the goodsId taken from the
 * launch bundle, and the success callback passes the parsed bean to setGoodsDetail, which fills
 * the price, coupon, shop and rating views and sets up three image banners. The bean is kept in
 * goodsDetailBean, which later clicks read; until it arrives, gotoPdd and the share-earn action do
 * nothing. The coupon, buy, shop and title-bar share clicks call gotoPdd, whose okhttp3 callback
 * hands its parsed result to mHandler as a Message. mHandler then opens the returned link in
 * WebViewAct or opens the share sheet. onResume sends users without a usable USERKEY to the login
 * screen.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.EnlosureType;
import com.norsalia.users.beans.PddGoodsDetailResult;
import com.norsalia.users.beans.PddGoodsListBean;
import com.norsalia.users.beans.PddShareUrlBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.SharePopupWindow;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PddGoodsDetailAct extends BaseActivity {
    /**
     * msPerTv, wlPerTv and fwPerTv receive rating labels from setBackground, and shareMoneyTv and
     * buyMoneyTv both show the return price.
     */
    TextView msTv,wlTv,fwTv,fwPerTv,wlPerTv,msPerTv,shareMoneyTv,priceTv,buyMoneyTv,yjPriceTv,countTv,goodsNameTv,couponDiscountTv
            ,shopNameTv,couponTimeTv,titleTv,descTv;
    ImageView backIv,rightIv;
    RoundedImageView shopIv;
    Banner banner,banner1,banner2;
    DefineErrorLayout errorLayout;
    LinearLayout mainLl;
    LinearLayout quanLl,intoShopLl,buyLl,shareLl,quan_layout;
    /**
     * goodsId is filled once in initParms and is the only key sent in the detail request.
     */
    private String goodsId,shopImg;
    /**
     * Stays null until the first successful detail fetch; gotoPdd, the lin_share click, share and
     * mHandler all read it.
     */
    private PddGoodsDetailResult.PddGoodsDetailBean goodsDetailBean;
    @Override
    public void initParms(Bundle parms) {
        // If the key is absent, goodsId stays null and is sent as is in the detail request.
        goodsId = parms.getString("goodsId");
    }

    @Override
    public void initView(View view) {
        titleTv.setText("商品详情");
        // Width and height are both the screen width, so the gallery is square; a 1080 px wide
        // screen gives a 1080 x 1080 banner.
        banner.setLayoutParams(new FrameLayout.LayoutParams(Tools.getScreenWidth(mContext), Tools.getScreenWidth(mContext)));
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.drawable.share);
        // All six clicks are handled by view id in widgetClick.
        rightIv.setOnClickListener(this);
        backIv.setOnClickListener(this);
        quanLl.setOnClickListener(this);
        intoShopLl.setOnClickListener(this);
        buyLl.setOnClickListener(this);
        shareLl.setOnClickListener(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from other screens; a USERKEY of "0" counts as
        // logged out, the same as an empty one.
        if (TextUtils.isEmpty(ContactUtils.USERKEY)||ContactUtils.USERKEY.equals("0")){
            startActivityFinishThis(LoginByCodeAct.class);
        }
    }
    @Override
    public void doBusiness(Context mContext) {
        // errorLayout switches mainLl between content, empty and error states, and its button
        // reruns the same request as a retry.
        errorLayout.bindView(mainLl);
        errorLayout.setEmptyTextView("一股神秘的力量将商品带走了");
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGoodsDetailById();
            }
        });
        getGoodsDetailById();
    }
    private void getGoodsDetailById(){
        Map<String,String> map = new HashMap<>();
        map.put("goodsId",goodsId);
        // start and end bracket the request with the loading indicator; fail shows the empty state
        // with the text set above, while connectFail shows the error state whose button retries;
        // logout does nothing here.
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/","pdd","queryPddGoodsDetail", map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                errorLayout.showSuccess();
                // fastjson maps the response text onto PddGoodsDetailResult, and getResult gives
                // the bean that drives every view below.
                PddGoodsDetailResult detailResult = JSON.parseObject(result,PddGoodsDetailResult.class);
                setGoodsDetail(detailResult.getResult());
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                toast(errorMsg);
                errorLayout.showEmpty();
            }

            @Override
            public void connectFail(String error) {
                toast(error);
                errorLayout.showError();
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {

            }
        });
    }
    private void setGoodsDetail(final PddGoodsDetailResult.PddGoodsDetailBean goodsDetailBean){
        this.goodsDetailBean = goodsDetailBean;
        // The gallery string is comma separated, so "a,b" gives two URLs; an empty string gives a
        // single empty entry, so the length check still passes.
        String[] images = goodsDetailBean.getGoodsGalleryUrls().split(",");
        if (images.length>0){
            ArrayList<String> imgs = new ArrayList<>();
            for (String img : images){
                imgs.add(img);
            }
            setGoodsImages(imgs);
        }
        // Each text field below falls back to "0" (or an empty string for names and descriptions)
        // when the server value is empty.
        priceTv.setText(TextUtils.isEmpty(goodsDetailBean.getAfterPrice())?"0":goodsDetailBean.getAfterPrice());
        yjPriceTv.setText("¥"+(TextUtils.isEmpty(goodsDetailBean.getOriginalPrice())?"0":goodsDetailBean.getOriginalPrice()));
        // The strike-through flag marks the original price as replaced by the after-coupon price
        // shown in priceTv.
        yjPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The sales-count wrapper text is added only when a tip is present; an empty tip shows a
        // bare "0".
        countTv.setText(TextUtils.isEmpty(goodsDetailBean.getSalesTip())?"0":"已拼"+ goodsDetailBean.getSalesTip()+"件");
        goodsNameTv.setText(TextUtils.isEmpty(goodsDetailBean.getGoodsName())?"0":goodsDetailBean.getGoodsName());
        couponDiscountTv.setText(TextUtils.isEmpty(goodsDetailBean.getCouponDiscount())?"0":goodsDetailBean.getCouponDiscount());
        // The coupon block is hidden when the displayed discount is "0", which covers both an
        // empty value and a server value of "0".
        if (couponDiscountTv.getText().equals("0")){
            quan_layout.setVisibility(View.GONE);
        }else {
            quan_layout.setVisibility(View.VISIBLE);
        }
        // The coupon times are read as milliseconds since the epoch and formatted as
        // year-month-day in the device locale and time zone; a value of 0 gives 1970-01-01 in a
        // UTC zone.
        String startTime = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(goodsDetailBean.getCouponStartTime()));
        String endTime = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(goodsDetailBean.getCouponEndTime()));
        couponTimeTv.setText("使用期限："+startTime+"至"+endTime);
        shopNameTv.setText(TextUtils.isEmpty(goodsDetailBean.getMallName())?"":goodsDetailBean.getMallName());
        // Three shop ratings (description, logistics, service) each get a label and background
        // from setBackground.
        setBackground(goodsDetailBean.getDescTxt(),msPerTv);
        setBackground(goodsDetailBean.getLgstTxt(),wlPerTv);
        setBackground(goodsDetailBean.getServTxt(),fwPerTv);
        // Both money fields show the same return price with a ¥ prefix, falling back to ¥0.
        shareMoneyTv.setText("¥"+(TextUtils.isEmpty(goodsDetailBean.getReturnPrice())?"0":goodsDetailBean.getReturnPrice()));
        buyMoneyTv.setText("¥"+(!TextUtils.isEmpty(goodsDetailBean.getReturnPrice())?goodsDetailBean.getReturnPrice():"0"));
        descTv.setText(!TextUtils.isEmpty(goodsDetailBean.getGoodsDesc())?goodsDetailBean.getGoodsDesc():"");
        // banner1 lists the picture of each getBanner1 entry, does not auto-play, and on click
        // opens the entry's url in WebViewAct or asks for login.
        if (this.goodsDetailBean.getBanner1().size() > 0){
            List<String> list = new ArrayList<>();
            for (PddGoodsDetailResult.PddGoodsDetailBean.Banner bean:this.goodsDetailBean.getBanner1()){
                list.add(bean.getPicture());
            }
            //设置广告图片的高度
            banner1.setMinimumHeight(Tools.getScreenWidth(mContext));
            banner1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            banner1.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Same logged-in test as onResume: a USERKEY that is neither empty nor "0".
                    if (!TextUtils.isEmpty(ContactUtils.USERKEY)&& !ContactUtils.USERKEY.equals("0")){
                        String url = PddGoodsDetailAct.this.goodsDetailBean.getBanner1().get(position).getUrl();
                        // An entry without a url ignores the click.
                        if (TextUtils.isEmpty(url)){
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("title",PddGoodsDetailAct.this.goodsDetailBean.getBanner1().get(position).getTitle());
                        bundle.putString("sharePic",PddGoodsDetailAct.this.goodsDetailBean.getBanner1().get(position).getPicture());
                        bundle.putBoolean("isShowShare",false);
                        // For a url P and key K the page receives P?appType=1&userKey=K, so the
                        // web page gets the session key.
                        bundle.putString("url",url+"?appType=1&userKey="+ContactUtils.USERKEY);
                        Intent intent = new Intent(mContext, WebViewAct.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }else {
                        // Not logged in: opens LoginByCodeAct with request code 6.
                        startActivityForResult(LoginByCodeAct.class,6);
                    }

                }
            });
            //设置banner样式
            banner1.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);

            //设置自动轮播
            banner1.isAutoPlay(false);

            //设置轮播时间
            banner1.setDelayTime(3000);
            banner1.setImageLoader(new GlideImageLoader());
            //设置指示器位置（当`banner`模式中有指示器时）
            banner1.setIndicatorGravity(BannerConfig.CENTER);
            // The image list must be set before start, which builds the pages from it.
            banner1.setImages(list);
            //banner设置方法全部调用完毕时最后调用
            banner1.start();
            banner1.setVisibility(View.VISIBLE);
        }else {
            // With no entries the banner is hidden, so no empty slider takes up space.
            banner1.setVisibility(View.GONE);
        }

        // banner2 follows banner1's setup but auto-plays every 3000 ms and has an extra link type
        // on click.
        if (this.goodsDetailBean.getBanner2().size() > 0){
            List<String> list = new ArrayList<>();
            for (PddGoodsDetailResult.PddGoodsDetailBean.Banner bean:this.goodsDetailBean.getBanner2()){
                list.add(bean.getPicture());
            }
            //设置广告图片的高度
            banner2.setMinimumHeight(Tools.getScreenWidth(mContext));
            banner2.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            banner2.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // linkType "9" opens ContactServiceAct straight away, skipping both the login
                    // check and the url.
                    if(PddGoodsDetailAct.this.goodsDetailBean.getBanner2().get(position).getLinkType().equals("9")){
                        startActivity(ContactServiceAct.class);
                    }else {
                        if (!TextUtils.isEmpty(ContactUtils.USERKEY)&& !ContactUtils.USERKEY.equals("0")){
                            String url = PddGoodsDetailAct.this.goodsDetailBean.getBanner2().get(position).getUrl();
                            if (TextUtils.isEmpty(url)){
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("title",PddGoodsDetailAct.this.goodsDetailBean.getBanner2().get(position).getTitle());
                            bundle.putString("sharePic",PddGoodsDetailAct.this.goodsDetailBean.getBanner2().get(position).getPicture());
                            bundle.putBoolean("isShowShare",false);
                            bundle.putString("url",url+"?appType=1&userKey="+ContactUtils.USERKEY);
                            Intent intent = new Intent(mContext, WebViewAct.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }else {
                            startActivityForResult(LoginByCodeAct.class,6);
                        }
                    }
                }
            });
            //设置banner样式
            banner2.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);

            //设置自动轮播
            banner2.isAutoPlay(true);

            //设置轮播时间
            banner2.setDelayTime(3000);
            banner2.setImageLoader(new GlideImageLoader());
            //设置指示器位置（当`banner`模式中有指示器时）
            banner2.setIndicatorGravity(BannerConfig.CENTER);
            banner2.setImages(list);
            //banner设置方法全部调用完毕时最后调用
            banner2.start();
            banner2.setVisibility(View.VISIBLE);
        }else {
            banner2.setVisibility(View.GONE);
        }
    }
    /**
     * Treats num as hundredths, rounds to one decimal half-up, and re-parses to a double so the
     * text is in Double.toString form: 1234 gives "12.3" and 1000 gives "10.0".
     */
    public static String toDouble(long num ){
        return Double.valueOf(Double.parseDouble((new BigDecimal(num / 100.0)
                .setScale(1, BigDecimal.ROUND_HALF_UP).toString()))).toString();
    }
    /**
     * A null value leaves the view untouched; "低" gets one background, while "高" and any other
     * value share the second background, with other values labelled "平".
     */
    private void setBackground(String value,TextView tv){
        if (value==null){
            return;
        }
        if (value.equals("低")){
            tv.setText("低");
            tv.setBackgroundResource(R.drawable.shape_round1_6aa81f_bg);
        }else {
            if (value.equals("高")){
                tv.setText("高");
            }else {
                tv.setText("平");
            }
            tv.setBackgroundResource(R.drawable.shape_round1_ff314a_bg);
        }
    }
    //自定义的图片加载器
    public class GlideImageLoader extends ImageLoader {
        /**
         * path is cast to String, so every banner here must be given a list of String URLs;
         * adjustViewBounds lets the image keep its aspect ratio inside the page.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setAdjustViewBounds(true);
            Tools.loadImg(context,(String)path,imageView);
        }
    }
    //设置商品图片
    private void setGoodsImages(ArrayList<String> urls) {
        // The page-change listener is empty; only the click listener below adds behaviour.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A click opens PhotoSlideAct with the whole URL list and the clicked index, so the viewer
        // starts on the same picture.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
                // ArrayList is Serializable, so the full list fits in the bundle unchanged.
                bundle.putSerializable("urls",urls);
                bundle.putInt("position",position);
                startActivity(PhotoSlideAct.class,bundle);

            }
        });
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);

        //设置自动轮播
        banner.isAutoPlay(true);

        //设置轮播时间
        banner.setDelayTime(3000);
        banner.setImageLoader(new GlideImageLoader());
        //设置指示器位置（当`banner`模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        // The order matches the comma-separated gallery string from setGoodsDetail.
        banner.setImages(urls);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

    }
    /**
     * Opens the share sheet; option 0 posts inside the app through PublicSayAct (login needed),
     * options 1 and 2 use results.getWxUrl with WEIXIN and WEIXIN_CIRCLE, options 3 and 4 use url
     * with QQ and QZONE, and any other index does nothing.
     */
    private void share(final String url,final PddShareUrlBean.ResultBean results){
        showShareActionSheetWithQQ(this, new SharePopupWindow.OnShareClickListener() {
            @Override
            public void onClick(int shareTo) {
                String goodsName = goodsDetailBean.getGoodsName();
                // A missing main image becomes an empty thumbnail URL instead of null.
                String thumbUrl = goodsDetailBean.getGoodsImageUrl()!=null?goodsDetailBean.getGoodsImageUrl():"";
                // Concatenating with "" turns the id into text whatever type the getter returns.
                String goodsId = goodsDetailBean.getGoodsId()+"";
                switch (shareTo) {
                    case 0://发小圈子
                        if (!TextUtils.isEmpty(ContactUtils.USERKEY)&& !ContactUtils.USERKEY.equals("0")){
                            Bundle bundle = new Bundle();
                            bundle.putString("shopLogo",thumbUrl);
                            bundle.putString("shopName",goodsName);
                            bundle.putString("shopId",goodsId);
                            //标志是否来源于分享
                            bundle.putBoolean("isShare",true);
                            bundle.putString("shopDesc","拼多多精选商品");
                            // enlosureType tells PublicSayAct which kind of attachment the shared
                            // goods is.
                            bundle.putSerializable("enlosureType", EnlosureType.PINDUODUO);
                            startActivity(PublicSayAct.class,bundle);
                        }else {
                            startActivityForResult(LoginByCodeAct.class,6);
                        }
                        break;
                    case 1://分享微信好友
                        ShareUtils.shareWeb(PddGoodsDetailAct.this, results.getWxUrl(), goodsName, "拼多多精选商品",
                                thumbUrl, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                        break;
                    case 2://发朋友圈
                        ShareUtils.shareWeb(PddGoodsDetailAct.this, results.getWxUrl(), goodsName, "拼多多精选商品",
                                thumbUrl, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case 3://分享qq好友
                        ShareUtils.shareWeb(PddGoodsDetailAct.this, url, goodsName, "拼多多精选商品",
                                thumbUrl, R.drawable.share_app_logo, SHARE_MEDIA.QQ);
                        break;
                    case 4://分享QQ空间
                        ShareUtils.shareWeb(PddGoodsDetailAct.this, url, goodsName, "拼多多精选商品",
                                thumbUrl, R.drawable.share_app_logo, SHARE_MEDIA.QZONE);
                        break;
                }
            }
        });
    }
    /**
     * Created with the activity, so it runs its work on the main looper; gotoPdd's callbacks post
     * here so that loading and navigation happen on that thread.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // gotoPdd showed the loading indicator, so every reply, including failures, hides it
            // first.
            hideLoading();
            PddShareUrlBean result;
            switch (msg.what){
                // 10000 carries the parsed PddShareUrlBean in obj and the isShare flag in arg1.
                case 10000:
                    result = (PddShareUrlBean) msg.obj;
                    // Only result code "0" with a non-null result goes on; anything else just ends
                    // the loading.
                    if (("0").equals(result.getResultcode())&&result.getResult()!=null){
                        String url;
                        // When Tools.isPddAvilible reports true the mobile URL is used, otherwise
                        // the plain URL.
                        if (Tools.isPddAvilible(mContext)){
                            url = result.getResult().getMobileUrl();
                        }else {
                            url = result.getResult().getUrl();
                        }
                        int isShare = msg.arg1;
                        // arg1 0 opens the link in WebViewAct (skipped when the url is empty); any
                        // other value opens the share sheet with that url.
                        if (isShare==0){
                            if (!TextUtils.isEmpty(url)){
                                Bundle bundle = new Bundle();
                                bundle.putString("title","商品详情");
                                bundle.putString("sharePic",goodsDetailBean.getGoodsImageUrl());
                                bundle.putString("url",url);
                                bundle.putBoolean("isShowShare",false);
                                Intent intent = new Intent(mContext, WebViewAct.class);
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                        }else {//分享
                            share(url,result.getResult());
                        }

                    }
                    break;
                // 10001 marks a failed or non-successful request; the loading was already hidden
                // above.
                case 10001:
                    ResultBean resultBean = (ResultBean) msg.obj;
                    break;
            }
        }
    };
    /**
     * type "9" asks for a link for this single item and "10" for its shop; isShare is passed
     * through to mHandler to pick between opening and sharing.
     */
    private void gotoPdd(final String type,final int isShare){
        if (goodsDetailBean == null){
            return;
        }
        showLoading();
        Map<String, Object> params = new HashMap<>();
        //9.单品推广 10.商城推广
        if (type.equals("9")){
            List<String> list = new ArrayList<>();
            list.add(goodsDetailBean.getGoodsId());
            // The id is sent as a one-element list under goodsIdList.
            params.put("goodsIdList",list);
        }else {
            params.put("mallId",goodsDetailBean.getMallId());
        }

        params.put("type",type);

        OkHttpUtils.getInstance().doPostWithObject("https://read.example/read_interface/cmd/","pdd","queryPddExtensionUrl", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Network failure posts 10001 so the loading indicator is still hidden.
                mHandler.sendEmptyMessage(10001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx response also posts 10001; the body is read only on success.
                if (response.isSuccessful()){
                    String result = response.body().string();
                    PddShareUrlBean bean = JSON.parseObject(result, PddShareUrlBean.class);
                    Message message = mHandler.obtainMessage();
                    message.what = 10000;
                    message.obj = bean;
                    // arg1 carries isShare across to the handler, since the callback itself does
                    // not touch the UI.
                    message.arg1 = isShare;
                    mHandler.sendMessage(message);
                }else {
                    mHandler.sendEmptyMessage(10001);
                }
            }
        });
    }
    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_iv://分享
                // The title-bar share button requests the single-item link and shares it (isShare
                // 1).
                gotoPdd("9",1);
                break;
            case R.id.quan_ll://领券
            case R.id.lin_buy://购买
                // Coupon and buy fall through to the same request, opening the single-item link in
                // a web page.
                gotoPdd("9",0);
                break;
            case R.id.lin_into_shop://进入店铺
                // Shop entry asks for the shop link (type "10") and opens it the same way.
                gotoPdd("10",0);
                break;
            case R.id.lin_share://分享赚钱
                // Before the detail arrives there is nothing to copy, so the click is ignored.
                if (goodsDetailBean == null) {
                    break;
                }
                {
                    Bundle bundle = new Bundle();
                    // The detail fields are copied into the list-item bean that SharePddAct takes
                    // under shareBean.
                    PddGoodsListBean tempBean = new PddGoodsListBean();
                    tempBean.setOriginalPrice(goodsDetailBean.getOriginalPrice());
                    tempBean.setAfterPrice(goodsDetailBean.getAfterPrice());
                    tempBean.setGoodsImageUrl(goodsDetailBean.getGoodsImageUrl());
                    // The thumbnail is set to the main image URL, since the detail bean is only
                    // read for one image here.
                    tempBean.setGoodsThumbnailUrl(goodsDetailBean.getGoodsImageUrl());
                    tempBean.setReturnPrice(goodsDetailBean.getReturnPrice());
                    tempBean.setGoodsDesc(goodsDetailBean.getGoodsDesc());
                    tempBean.setGoodsName(goodsDetailBean.getGoodsName());
                    tempBean.setCouponDiscount(goodsDetailBean.getCouponDiscount());
                    tempBean.setGoodsId(goodsDetailBean.getGoodsId());
                    bundle.putSerializable("shareBean",tempBean);
                    startActivity(SharePddAct.class,bundle);
                }
                break;
        }
    }

    @Override
    public int getLayout() {
        // The layout must contain every view used above, including the three banners and
        // errorLayout.
        return R.layout.act_yx_goods_detail;
    }
}
