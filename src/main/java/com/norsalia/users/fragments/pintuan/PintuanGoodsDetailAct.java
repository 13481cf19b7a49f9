/*
 * Shows one group-buy product's detail page. getGoodsDetailById loads the product by goodsId, and
 * setGoodsDetail then fills the banner, prices, purchase tips, shop block, comments, open groups,
 * recommendations and the bottom buy bar, and starts a countdown that reloads the page when it
 * ends. Buy clicks either open the SKU dialog or, for single-spec goods, build the order at once;
 * doEvent turns a PinTuanSureOrderEvent into an order the same way, and both paths end in
 * createOrderInfo. The popup menu, share sheet and poster dialog handle sharing, and the collect
 * icon toggles a favourite through the write service. goodsDetailBean is the state most handlers
 * read, and it stays null until the first successful response.
 */
package com.norsalia.users.fragments.pintuan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;
import com.norsalia.users.R;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.activitys.PhotoSlideAct;
import com.norsalia.users.activitys.PinTuanDetailAct;
import com.norsalia.users.activitys.PublicSayAct;
import com.norsalia.users.activitys.TShopDetailAct;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.activitys.WebViewAct;
import com.norsalia.users.activitys.pintuan.PinTuanMainAct;
import com.norsalia.users.activitys.pintuan.PinTuanOrderSureAct;
import com.norsalia.users.activitys.pintuan.PinTuanShopDetailAct;
import com.norsalia.users.activitys.pintuan.PintuanAllCommentAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.adapters.FragmentViewPagerAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.CommentBean;
import com.norsalia.users.beans.EnlosureType;
import com.norsalia.users.beans.EventToMainTab;
import com.norsalia.users.beans.PGoodsBean;
import com.norsalia.users.beans.PGoodsBeanListResult;
import com.norsalia.users.beans.PGoodsDetailResult;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.beans.TabEntity;
import com.norsalia.users.beans.enumbeens.PinTuanBuyType;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.event.PinTuanSureOrderEvent;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.BitMapUtil;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.tools.ZXingUtils;
import com.norsalia.users.ui.CenterAlignImageSpan;
import com.norsalia.users.ui.CountTimerTextView;
import com.norsalia.users.ui.CouponListDialog;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.PinTuanChooseSkuDialog;
import com.norsalia.users.ui.PinTuanGoodsServiceDialog;
import com.norsalia.users.ui.PintuanZzpDialog;
import com.norsalia.users.ui.PosterDialog2;
import com.norsalia.users.ui.SharePopupWindow;
import com.norsalia.users.ui.ViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PintuanGoodsDetailAct extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.tv_title_base)
    TextView titleTv;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ind_tv_banner)
    TextView indTv;
    @BindView(R.id.tgl_tap)
    TextView groupBuyTipTv;
    @BindView(R.id.dd_zq_tv)
    TextView goodsTipTv;
    @BindView(R.id.tg_salenum_tv)
    TextView tgSalenumTv;
    TextView dispatchPriceTv;
    LinearLayout dispatchPriceLl;
    TextView gotoShopTv;
    @BindView(R.id.spjg_tv)
    TextView priceTv;
    @BindView(R.id.group_num_tv)
    TextView groupNumTv;
    @BindView(R.id.goodsname_tv)
    TextView goodsnameTv;
    @BindView(R.id.sale_number_tv)
    TextView saleNumTv;
    @BindView(R.id.support_owner_free)
    LinearLayout supportOwnerFree;
    @BindView(R.id.support_owner_free_fg)
    View supportOwnerFreeFg;
    @BindView(R.id.shop_ll)
    LinearLayout shopLl;
    @BindView(R.id.shop_id_iv)
    ImageView shopheadIv;
    @BindView(R.id.shopname_tv)
    TextView shopnameTv;
    @BindView(R.id.goodsnum_tv)
    TextView goodsnumTv;
    @BindView(R.id.shop_salenum_tv)
    TextView shopSaleNumTv;
    @BindView(R.id.shop_address_tv)
    TextView shopAddressTv;
    @BindView(R.id.open_group_tv)
    TextView openGroupTv;
    @BindView(R.id.jdgg_ll)
    LinearLayout jdggLl;
    @BindView(R.id.call_iv)
    ImageView callIv;
    @BindView(R.id.pingjia_rv)
    RecyclerView pingjiaRv;
    @BindView(R.id.recommend_vp)
    ViewPager recommendVp;
    @BindView(R.id.tabLl)
    CommonTabLayout tabLl;
    @BindView(R.id.shop_recommend_ll)
    LinearLayout shopRecommendLl;
    @BindView(R.id.single_old_price_tv)
    TextView singleOldPriceTv;
    @BindView(R.id.single_price_tv)
    TextView singlePriceTv;
    @BindView(R.id.single_buy_tip_tv)
    TextView singleBuyTipTv;
    @BindView(R.id.single_buy_ll)
    LinearLayout singleBuyLl;
    @BindView(R.id.groupbuy_price_tv)
    TextView groupbuyPriceTv;
    @BindView(R.id.pintuan_buy_tv)
    LinearLayout pintuanBuyTv;
    @BindView(R.id.desc_ll)
    LinearLayout descLl;
    @BindView(R.id.see_all_comment_tv)
    TextView seeAllCommentTv;
    @BindView(R.id.yqhypt_ll)
    LinearLayout yqhyptLl;
    @BindView(R.id.main_nsc)
    NestedScrollView nsc;
    @BindView(R.id.errorLayout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.qi_tv)
    TextView qiTv;
    @BindView(R.id.service_ll)
    LinearLayout serviceLl;
    @BindView(R.id.service_content_tv)
    TextView serviceContentTv;
    @BindView(R.id.mainLl)
    LinearLayout mainLl;
    @BindView(R.id.wm_ll)
    LinearLayout wmLl;
    @BindView(R.id.wm_salenum_tv)
    TextView wmSalenumTv;
    @BindView(R.id.tg_ll)
    LinearLayout tgLl;
    @BindView(R.id.wm_ll1)
    LinearLayout wmLl1;
    @BindView(R.id.tg_ll1)
    LinearLayout tgLl1;
    @BindView(R.id.yh_title_tv)
    TextView yhTitleTv;
    @BindView(R.id.entrance_ll)
    LinearLayout entranceLl;
    @BindView(R.id.entrance_fg)
    View entranceFg;
    @BindView(R.id.coupon_num_tv)
    TextView couponNumTv;
    @BindView(R.id.coupon_name_tv)
    TextView couponNameTv;
    @BindView(R.id.comment_ll)
    LinearLayout commentLl;
    @BindView(R.id.seeall_group_tv)
    TextView seeallGroupTv;
    @BindView(R.id.zzp_ll)
    LinearLayout zzpLl;
    @BindView(R.id.zzp_rv)
    RecyclerView zzpRv;
    @BindView(R.id.noComment_tv)
    TextView noCommentTv;
    @BindView(R.id.discount_ll)
    LinearLayout discountLl;
    @BindView(R.id.coupon_ll)
    RelativeLayout couponLl;
    @BindView(R.id.first_coupon_ll)
    LinearLayout firsrCouponLl;
    @BindView(R.id.reward_ll)
    LinearLayout rewardLl;
    @BindView(R.id.comment_num_tv)
    TextView commentNumTv;
    @BindView(R.id.rules_ll)
    LinearLayout rulesLl;
    @BindView(R.id.reward_amount_tv)
    TextView rewardAmountTv;

    @BindView(R.id.operate_iv)
    ImageView operateIv;

    @BindView(R.id.collect_iv)
    ImageView collectIv;
    @BindView(R.id.tg_act_iv_ll)
    LinearLayout tgActIvLl;
    @BindView(R.id.wm_act_iv_ll)
    LinearLayout wmActIvLl;
    @BindView(R.id.tg_act_iv)
    ImageView tgActIv;
    @BindView(R.id.wm_act_iv)
    ImageView wmActIv;

    @BindView(R.id.mostintegral_ll)
    LinearLayout mostIntegralLl;
    @BindView(R.id.mostintegral_tv)
    TextView mostIntegralTv;
    @BindView(R.id.countdown_ll)
    LinearLayout countdownLl;
    @BindView(R.id.countdown_time_tv)
    CountTimerTextView countdownTimeTv;
    @BindView(R.id.countdown_fg)
    View countDownFg;

    @BindView(R.id.hdsy_ll)
    LinearLayout hdsyLl;
    @BindView(R.id.ysq_ll)
    LinearLayout ysqLl;

    @BindView(R.id.share_close_iv)
    ImageView shareCloseIv;
    @BindView(R.id.share_ll)
    LinearLayout shareLl;
    @BindView(R.id.share_tv)
    TextView shareTv;
    /**
     * Tab titles in pager order: index 0 belongs to recommendGoodsFragment and index 1 to
     * hotSaleGoodsFragment, matching the order doBusiness adds them to fragments and the type
     * values used by setRecommendGoods.
     */
    private String[] mTabTitles = {"店铺力荐", "热销排行"};


    /**
     * Filled once in doBusiness from mTabTitles; both the selected and unselected icon of every
     * entry use the same launcher mipmap.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Backing list handed to commentAdapter; setCommentList clears and refills this same list
     * object so the adapter keeps pointing at it.
     */
    private List<CommentBean> commentDatas = new ArrayList<>();
    /**
     * Open groups shown in zzpRv; setZzpList clears and refills it before building a new adapter
     * over it.
     */
    private List<PGoodsDetailResult.PGoodsDetailBean.GroupListBean.GroupBean> zzpDatas = new ArrayList<>();
    private CommonAdapter<CommentBean> commentAdapter;

    private String goodsId;
    /**
     * Empty by default and overwritten from the launch extras; createOrderInfo forwards it
     * unchanged as the "groupId" order extra.
     */
    private String groupId = "";
    /**
     * Id of the user who shared the link, or an empty string; passed through to the order screen
     * as "shareUserId".
     */
    private String shareUserId;
    /**
     * Both fragments are the same class; which one is which is fixed only by their position in
     * fragments and by setRecommendGoods.
     */
    private GoodsDetailRecommendGoodsFragment hotSaleGoodsFragment;
    private GoodsDetailRecommendGoodsFragment recommendGoodsFragment;

    private CommonAdapter<PGoodsDetailResult.PGoodsDetailBean.GroupListBean.GroupBean> zzpAdapter;
    /**
     * Set by setGoodsDetail from each response. Click handlers that test it for null do nothing
     * before the first load finishes.
     */
    private PGoodsDetailResult.PGoodsDetailBean goodsDetailBean;
    private PinTuanChooseSkuDialog mPinTuanChooseSkuDialog;
    /**
     * Mirrors the server's collect flag after each load and after each successful add or delete
     * call; widgetClick reads it to decide which call to send.
     */
    private boolean isCollect = false;
    private CouponListDialog couponListDialog;
    private PinTuanGoodsServiceDialog pinTuanGoodsServiceDialog;
    /**
     * Created lazily by showPopWindow around customView, which initOperateView must have inflated
     * first.
     */
    private PopupWindow popupwindow;
    /**
     * Inflated once by initOperateView; later reloads keep the same menu view and its listeners.
     */
    private View customView;
    private String posterUrl;
    /**
     * The page countdown. Held here so setGoodsDetail can cancel the previous timer on reload and
     * onDestroy can cancel the last one.
     */
    private CountDownTimer countDownTimer;

    /**
     * Opens PosterDialog2 around drawable, which is the code image from getPKGoodsPoster, and acts
     * on the button type it reports: 0 and 1 render the dialog layout and share it through
     * ShareUtils to a friend or to moments, only when Tools.isWeixinAvilible reports the client
     * present; 2 saves the layout bitmap through BitMapUtil.
     */
    private void ShowPoster(final Drawable drawable) {
        PosterDialog2 posterDialog = new PosterDialog2(mContext, R.style.dialog_fragment_style, goodsDetailBean, drawable);
        posterDialog.setOnButtonClick(new PosterDialog2.OnButtonClick() {
            @Override
            public void click(int type, RelativeLayout layout) {
                switch (type) {
                    case 0:
                        if (Tools.isWeixinAvilible(PintuanGoodsDetailAct.this)) {
                            // createBitmapByView with scale 1.0f copies the layout at its current
                            // pixel size, so the dialog layout has to be measured and drawn by the
                            // time a button is pressed.
                            ShareUtils.getInstance(PintuanGoodsDetailAct.this).shareWechatFriend(createBitmapByView(layout, 1.0f));
                        } else {
                            toast("请安装微信客户端");
                        }
                        break;
                    case 1:
                        if (Tools.isWeixinAvilible(PintuanGoodsDetailAct.this)) {
                            ShareUtils.getInstance(PintuanGoodsDetailAct.this).shareWechatMoment(createBitmapByView(layout, 1.0f));
                        } else {
                            toast("请安装微信客户端");
                        }
                        break;
                    case 2:
                        // The save case captures the layout through its drawing cache
                        // (getLayoutBitmap) rather than createBitmapByView, which the two share
                        // cases use.
                        toast("保存成功");
                        String name = String.valueOf(System.currentTimeMillis());
                        Bitmap layoutBitmap = getLayoutBitmap(layout);
                        BitMapUtil.saveBitmap(PintuanGoodsDetailAct.this, layoutBitmap);
                        break;
                }

            }
        });
        posterDialog.show();
    }


    @Override
    public void initParms(Bundle parms) {
        // shareUserId and groupId fall back to an empty string when the extra is missing, while
        // goodsId has no default and is sent as the goodsId request parameter as is.
        shareUserId = parms.getString("shareUserId", "");
        goodsId = parms.getString("goodsId");
        groupId = parms.getString("groupId", "");

    }


    @Override
    public void initView(View view) {
        setWhiteBar();
        // EventBus rejects a second register call for the same subscriber, so every registration
        // in this class is guarded by isRegistered; onResume and onRestart repeat the same guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both inner lists sit inside the NestedScrollView, so their own nested scrolling is
        // switched off and they scroll with the page.
        pingjiaRv.setNestedScrollingEnabled(false);
        zzpRv.setNestedScrollingEnabled(false);
        titleTv.setText("商品详情");
        // Every view registered here uses this activity as its listener, and each id has a case in
        // widgetClick. collect_iv is registered later, in setGoodsDetail, so the favourite icon
        // responds only after a detail response has been shown.
        singleBuyLl.setOnClickListener(this);
        pintuanBuyTv.setOnClickListener(this);
        shopLl.setOnClickListener(this);
        openGroupTv.setOnClickListener(this);
        operateIv.setOnClickListener(this);
        jdggLl.setOnClickListener(this);
        callIv.setOnClickListener(this);
        shopAddressTv.setOnClickListener(this);
        yqhyptLl.setOnClickListener(this);
        backIv.setOnClickListener(this);
        seeAllCommentTv.setOnClickListener(this);
        serviceLl.setOnClickListener(this);
        couponLl.setOnClickListener(this);
        seeallGroupTv.setOnClickListener(this);
        rulesLl.setOnClickListener(this);
        hdsyLl.setOnClickListener(this);
        ysqLl.setOnClickListener(this);
        wmLl.setOnClickListener(this);
        wmLl1.setOnClickListener(this);
        tgLl1.setOnClickListener(this);
        tgLl.setOnClickListener(this);
        shareCloseIv.setOnClickListener(this);
        shareLl.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context context) {
        // errorLayout swaps mainLl for its empty or error state; its button re-runs
        // getGoodsDetailById, so a failed load can be retried without leaving the page.
        errorLayout.bindView(mainLl);
        errorLayout.setEmptyTextView("一股神秘的力量将商品带走了");
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGoodsDetailById();
            }
        });
        pingjiaRv.setLayoutManager(new LinearLayoutManager(this));
        pingjiaRv.setNestedScrollingEnabled(false);
        pingjiaRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(this, R.color.color_ededed),
                1));
        // Row binder for the preview comment list. Rows show avatar, nickname, time, the chosen
        // spec text and the content clipped to two lines with an ellipsis.
        commentAdapter = new CommonAdapter<CommentBean>(this, R.layout.item_pingtuan_comment, commentDatas) {
            @Override
            public void convert(ViewHolder holder, CommentBean entity) {
                LinearLayout zpLl = (LinearLayout) holder.getView(R.id.zp_ll);
                TextView replyTv = (TextView) holder.getView(R.id.shop_reply_tv);
                // The photo block and the shop reply line are hidden on every row, so this preview
                // never shows images or replies; PintuanAllCommentAct is reached through
                // see_all_comment_tv for the full list.
                zpLl.setVisibility(View.GONE);
                replyTv.setVisibility(View.GONE);
                RoundedImageView headIv = (RoundedImageView) holder.getView(R.id.uhead_iv);
                Tools.loadRoundImg(PintuanGoodsDetailAct.this, entity.getHeadPortrait(), headIv);
                TextView contentTv = (TextView) holder.getView(R.id.comment_content_tv);
                ImageView is_member = (ImageView) holder.getView(R.id.offical_tv);
                contentTv.setMaxLines(2);
                contentTv.setEllipsize(TextUtils.TruncateAt.END);
                contentTv.setText(entity.getContent());
                holder.setTextColor(R.id.uname_tv, ContextCompat.getColor(PintuanGoodsDetailAct.this, R.color.color_333333));
                holder.setText(R.id.uname_tv, entity.getNickname());
                holder.setText(R.id.time_tv, entity.getAddTime());
                holder.setText(R.id.comment_sku_tv, entity.getConcatSpecs());
                // The member badge gif is loaded only when getIsMember() equals the string "1";
                // for any other value the ImageView is left as it is.
                if (entity.getIsMember().equals("1")) {
                    Tools.loadGifDrawable(mContext, R.drawable.chaojihuiyuan, is_member);
                }
            }
        };
        pingjiaRv.setAdapter(commentAdapter);
        // Builds one tab entry per title; with two titles this gives two tabs whose positions line
        // up with the two fragments added below.
        for (int i = 0; i < mTabTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTabTitles[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        hotSaleGoodsFragment = new GoodsDetailRecommendGoodsFragment();
        recommendGoodsFragment = new GoodsDetailRecommendGoodsFragment();
        // Order matters: recommendGoodsFragment at position 0 and hotSaleGoodsFragment at position
        // 1, matching mTabTitles and setRecommendGoods, where type 0 targets the first.
        fragments.add(recommendGoodsFragment);
        fragments.add(hotSaleGoodsFragment);
        tabLl.setTabData(mTabEntities);
        FragmentViewPagerAdapter mAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager());
        mAdapter.setFragments(fragments);
        recommendVp.setAdapter(mAdapter);
        // The offscreen limit equals the page count, so both fragments stay alive and
        // setRecommendGoods can hand data to the tab that is not on screen.
        recommendVp.setOffscreenPageLimit(fragments.size());
        // The pager listener and the tab listener below keep the tab strip and the pager in step
        // in both directions: a swipe selects the tab, and a tab tap moves the pager.
        recommendVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLl.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                recommendVp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        zzpRv.setNestedScrollingEnabled(false);
        zzpRv.setLayoutManager(new LinearLayoutManager(this));
        zzpRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(this, R.color.transparent),
                Tools.dip2px(this, 5)));
        // Width and height both use the screen width, so the banner is a square as wide as the
        // screen.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Tools.getScreenWidth(context), Tools.getScreenWidth(context));
        banner.setLayoutParams(lp);
        // First load; later loads come from the error button, onRestart and the page countdown
        // finishing.
        getGoodsDetailById();
    }

    @Override
    public void widgetClick(View v) {
        // Purchase cases first require a login: ContactUtils.USERKEY empty or equal to "0" counts
        // as logged out and opens LoginByCodeAct instead. Goods with getIsSingle() == 0 then pick
        // a SKU in showSkuDialog; other goods skip the dialog and order the first spec of the
        // first spec group directly through createOrderInfo.
        switch (v.getId()) {
            // The shop block and the jdgg_ll row lead to the same screen, both passing only the
            // shop id.
            case R.id.jdgg_ll:
            case R.id.shop_ll:/*进店*/
                Bundle shopBundle = new Bundle();
                shopBundle.putString("shopId", goodsDetailBean.getShopInfo().getShopId());
                startActivity(PinTuanShopDetailAct.class, shopBundle);
                break;

            case R.id.shop_address_tv:/*导航*/
                // Navigation needs the app's last known location; without it only a toast is
                // shown. Points are written longitude first, so a location at longitude 120.5 and
                // latitude 30.2 becomes "120.5,30.2".
                if (ContactUtils.baseLocation != null) {
                    String longitude_t = String.valueOf(ContactUtils.baseLocation.getLongitude());
                    String latitude_t = String.valueOf(ContactUtils.baseLocation.getLatitude());
                    String myAdd = "";
                    String shopAdd = "";
                    if (!TextUtils.isEmpty(longitude_t) && !TextUtils.isEmpty(latitude_t)) {
                        myAdd = String.format("%s,%s", longitude_t, latitude_t);
                    }
                    // The shop point is filled only when both coordinates are non-empty; otherwise
                    // an empty shopAdd goes to Tools.wapNavigation along with the address text as
                    // the label.
                    if (!TextUtils.isEmpty(goodsDetailBean.getShopInfo().getLatitude()) && !TextUtils.isEmpty(goodsDetailBean.getShopInfo().getLongitude())) {
                        shopAdd = String.format("%s,%s", goodsDetailBean.getShopInfo().getLongitude(), goodsDetailBean.getShopInfo().getLatitude());
                    }
                    Tools.wapNavigation(ContextUtil.getContext(), myAdd, "我的位置", shopAdd, shopAddressTv.getText().toString());
                } else {
                    toast("位置信息获取错误");
                }
                break;

            case R.id.single_buy_ll:/*单独购买*/
                if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
                    toast("请先登录");
                    startActivity(LoginByCodeAct.class);
                    return;
                }
                if (goodsDetailBean != null) {
                    // With a SKU dialog, a one-person group (getGroupNumber() == 1) opens it with
                    // isSingleBuy false so the order uses the group price; larger groups open it
                    // with isSingleBuy true.
                    if (goodsDetailBean.getGoodsInfo().getIsSingle() == 0) {
                        if (goodsDetailBean.getGoodsInfo().getGroupNumber() == 1) {
                            showSkuDialog(PinTuanBuyType.DANDUGOU, false, false);
                        } else {
                            showSkuDialog(PinTuanBuyType.DANDUGOU, false, true);
                        }
                    } else {
                        int limit = Integer.parseInt(goodsDetailBean.getGoodsInfo().getLimitedNumber());
                        int startSaleNum = Integer.parseInt(goodsDetailBean.getGoodsInfo().getStartSaleNumber());
                        // Stock must exceed the minimum sale count: with a minimum of 5, a stock
                        // of 5 only shows the out-of-stock toast, while a stock of 6 orders 5
                        // items.
                        if (Integer.parseInt(goodsDetailBean.getGoodsInfo().getQty()) > startSaleNum) {
                            String specs = goodsDetailBean.getGoodsInfo().getSpecList().get(0).getSpecs().get(0);
                            // A one-person group orders at the group price with isSingleBuy false;
                            // any larger group orders at the single price with isSingleBuy true.
                            if (goodsDetailBean.getGoodsInfo().getGroupNumber() == 1) {
                                createOrderInfo("", specs, goodsDetailBean.getGoodsInfo().getGroupPrice(), false, false,
                                        Integer.parseInt(goodsDetailBean.getGoodsInfo().getStartSaleNumber()));
                            } else {
                                createOrderInfo("", specs, goodsDetailBean.getGoodsInfo().getSinglePrice(), false, true,
                                        Integer.parseInt(goodsDetailBean.getGoodsInfo().getStartSaleNumber()));
                            }
                        } else {
                            toast("库存不足");
                        }
                    }
                }
                break;
            case R.id.pintuan_buy_tv:/*原价拼团*/
                if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
                    toast("请先登录");
                    startActivity(LoginByCodeAct.class);
                    return;
                }
                if (goodsDetailBean != null) {

                    // Group buy never opens a new group here (isOpen false) and always uses the
                    // group price; the stock check is the same one as for single buy.
                    if (goodsDetailBean.getGoodsInfo().getIsSingle() == 0) {
                        showSkuDialog(PinTuanBuyType.PINTUANGOU, false, false);
                    } else {
                        int startSaleNum = Integer.parseInt(goodsDetailBean.getGoodsInfo().getStartSaleNumber());
                        if (Integer.parseInt(goodsDetailBean.getGoodsInfo().getQty()) > startSaleNum) {
                            String specs = goodsDetailBean.getGoodsInfo().getSpecList().get(0).getSpecs().get(0);
                            createOrderInfo("", specs, goodsDetailBean.getGoodsInfo().getGroupPrice(), false, false,
                                    Integer.parseInt(goodsDetailBean.getGoodsInfo().getStartSaleNumber()));
                        } else {
                            toast("库存不足");
                        }
                    }
                }
                break;
            case R.id.call_iv:
                String linkmanTel = goodsDetailBean.getShopInfo().getLinkmanTel();
                if (linkmanTel != null && linkmanTel.length() > 0) {
                    // Several numbers may be stored comma-separated: "111,222" becomes two entries
                    // in the call sheet, while a value with no comma becomes a one-entry array.
                    if (linkmanTel.contains(",")) {
                        String[] numArray = linkmanTel.split(",");
                        Tools.showCallActionSheet(this, numArray);
                    } else {
                        Tools.showCallActionSheet(this, new String[]{linkmanTel});
                    }
                } else {
                    toast("错误的商家联系电话");
                }
                break;

            case R.id.yqhypt_ll:
                // queryType "3" together with the current group id opens the detail of the group
                // this user leads, where friends can be invited.
                Bundle b = new Bundle();
                b.putString("queryType", "3");
                b.putString("groupId", goodsDetailBean.getGroupInfo().getGroupId());
                startActivity(PinTuanDetailAct.class, b);
                break;
            case R.id.open_group_tv:
                if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
                    toast("请先登录");
                    startActivity(LoginByCodeAct.class);
                    return;
                }
                if (goodsDetailBean != null) {

                    // Opening a group sets isOpen true in the SKU dialog. Without the dialog, a
                    // positive limit requires stock above that limit, while a limit of zero or
                    // below skips the stock check altogether.
                    if (goodsDetailBean.getGoodsInfo().getIsSingle() == 0) {
                        showSkuDialog(PinTuanBuyType.PINTUANGOU, true, false);
                    } else {
                        int limit = Integer.parseInt(goodsDetailBean.getGoodsInfo().getLimitedNumber());
                        if (limit > 0) {
                            if (Integer.parseInt(goodsDetailBean.getGoodsInfo().getQty()) > limit) {
                                // The isGroupOpen argument here receives getIsFree() == 1, and
                                // isSingleBuy is false, so the group price applies.
                                createOrderInfo("", goodsDetailBean.getGoodsInfo().getSpecList().get(0).getSpecs().get(0),
                                        goodsDetailBean.getGoodsInfo().getGroupPrice(), goodsDetailBean.getGoodsInfo().getIsFree() == 1 ? true : false, false,
                                        Integer.parseInt(goodsDetailBean.getGoodsInfo().getStartSaleNumber()));
                            } else {
                                toast("库存不足");
                            }
                        } else {
                            createOrderInfo("", goodsDetailBean.getGoodsInfo().getSpecList().get(0).getSpecs().get(0),
                                    goodsDetailBean.getGoodsInfo().getGroupPrice(), goodsDetailBean.getGoodsInfo().getIsFree() == 1 ? true : false, false,
                                    Integer.parseInt(goodsDetailBean.getGoodsInfo().getStartSaleNumber()));
                        }
                    }
                }
                break;
            case R.id.operate_iv:
                showPopWindow(operateIv);
                break;
            case R.id.rules_ll:
                // Opens the rules page in WebViewAct with its share button turned off.
                Bundle bundleStatus = new Bundle();
                bundleStatus.putBoolean("isShowShare", false);
                bundleStatus.putString("title", "拼团规则");
                bundleStatus.putString("url", ContactUtils.getPRulesUrl());
                startActivity(WebViewAct.class, bundleStatus);
                break;
            case R.id.see_all_comment_tv:/*查看全部评论*/
                Bundle b1 = new Bundle();
                b1.putString("goodsId", goodsId);
                startActivity(PintuanAllCommentAct.class, b1);
                break;
            case R.id.seeall_group_tv:/*查看全部拼团*/
                // Loads the shop's other open groups from the server and shows them in
                // PintuanZzpDialog, rather than expanding the inline list.
                getZzpList();
                break;
            case R.id.service_ll:/*服务说明*/
                // The service dialog opens only when the declare list has entries; the dialog is
                // created once and gets fresh data on each click.
                if (goodsDetailBean != null && goodsDetailBean.getGoodsInfo().getDeclareList() != null && goodsDetailBean.getGoodsInfo().getDeclareList().size() > 0) {
                    if (pinTuanGoodsServiceDialog == null) {
                        pinTuanGoodsServiceDialog = new PinTuanGoodsServiceDialog(this, R.style.my_dialog, 0);
                    }
                    pinTuanGoodsServiceDialog.setDatas(goodsDetailBean.getGoodsInfo().getDeclareList());
                    pinTuanGoodsServiceDialog.show();
                }
                break;
            case R.id.coupon_ll:
                showCouponList();
                break;
            // Both variants of the tg entrance open TShopDetailAct, and only when the shop id is
            // non-empty; the wm variants below do the same for WShopAct.
            case R.id.tg_ll:
            case R.id.tg_ll1:
                if (goodsDetailBean != null) {
                    if (!TextUtils.isEmpty(goodsDetailBean.getShopInfo().getShopId())) {
                        Bundle tbundle = new Bundle();
                        tbundle.putString("shopId", goodsDetailBean.getShopInfo().getShopId());
                        startActivity(TShopDetailAct.class, tbundle);
                    }
                }
                break;
            case R.id.wm_ll:
            case R.id.wm_ll1:
                if (goodsDetailBean != null) {
                    if (!TextUtils.isEmpty(goodsDetailBean.getShopInfo().getShopId())) {
                        Bundle tbundle = new Bundle();
                        tbundle.putString("shopId", goodsDetailBean.getShopInfo().getShopId());
                        startActivity(WShopAct.class, tbundle);
                    }
                }
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.ysq_ll:
                toast("商品已售罄");
                break;
            case R.id.hdsy_ll:
                // Clears every activity but the main one, then starts PinTuanMainAct and finishes
                // this page.
                removeALLActivityWithoutMain();
                startActivityFinishThis(PinTuanMainAct.class);
                break;

            case R.id.collect_iv:
                // Sends the opposite of the current state: 0 removes the favourite when it is set,
                // 1 adds it when it is not.
                addOrdelCollectShop(isCollect ? 0 : 1);
                break;
            case R.id.share_close_iv:
                shareLl.setVisibility(View.GONE);
                break;
            case R.id.share_ll:
                // Request code 6 for the login screen matches the one used by the menu's share and
                // poster items.
                if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
                    startActivityForResult(LoginByCodeAct.class, 6);
                    return;
                }
                shareGoods();
                break;
        }
    }

    /**
     * Packs the goods info, buy type and the two flags into a Bundle and shows a fresh
     * PinTuanChooseSkuDialog each time. The key "isOpne" is spelled as the dialog reads it, so it
     * must not be corrected here alone.
     */
    private void showSkuDialog(PinTuanBuyType buyType, boolean isOpen, boolean isSingleBuy) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodsInfoBean", goodsDetailBean.getGoodsInfo());
        bundle.putSerializable("buyType", buyType);
        bundle.putBoolean("isOpne", isOpen);
        bundle.putBoolean("isSingleBuy", isSingleBuy);
        mPinTuanChooseSkuDialog = new PinTuanChooseSkuDialog(this, R.style.dialog_fragment_style);
        mPinTuanChooseSkuDialog.setDatas(bundle);
        mPinTuanChooseSkuDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound after super.onCreate, so every @BindView field is filled from that point on.
        ButterKnife.bind(this);
    }

    private void setZzpList(PGoodsDetailResult.PGoodsDetailBean.GroupListBean groupListBean) {
        // An empty or missing list hides the whole block. "See all" appears only when the server
        // count exceeds 2: a count of 3 shows it, a count of 2 hides it.
        if (groupListBean != null && groupListBean.getList().size() > 0) {
            if (groupListBean.getCount() > 2) {
                seeallGroupTv.setVisibility(View.VISIBLE);
            } else {
                seeallGroupTv.setVisibility(View.GONE);
            }
            zzpDatas.clear();
            zzpLl.setVisibility(View.VISIBLE);
            zzpDatas.addAll(groupListBean.getList());
            // A new adapter is built on each call, so a reload replaces the row bindings instead
            // of notifying the old adapter.
            zzpAdapter = new CommonAdapter<PGoodsDetailResult.PGoodsDetailBean.GroupListBean.GroupBean>(this, R.layout.item_pingtuan_zzp, zzpDatas) {
                @Override
                public void convert(ViewHolder holder, PGoodsDetailResult.PGoodsDetailBean.GroupListBean.GroupBean object) {
                    ImageView headIv = (ImageView) holder.getView(R.id.uhead_iv);
                    Tools.loadCircelImage(PintuanGoodsDetailAct.this, object.getHeadPortrait(), headIv);
                    holder.setText(R.id.name_tv, object.getNickName());
                    holder.setText(R.id.less_num_tv, String.valueOf(object.getLackNumber()));
                    final TextView countTimerTextView = (TextView) holder.getView(R.id.zzp_countdown_timer_tv);
                    // A row timer starts only for a positive countdown and only when the TextView
                    // has no tag yet; the timer is stored as the tag, so later binds of the same
                    // view start no second timer.
                    if (object.getCountdown() > 0) {
                        if (countTimerTextView.getTag() == null) {
                            // getCountdown() is in seconds and the timer ticks each second: 3725
                            // seconds give hour 1, minute 2, second 5, shown as "01:02:05".
                            CountDownTimer timer = new CountDownTimer(object.getCountdown() * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    String hourStr;
                                    String minStr;
                                    String secStr;
                                    long hour = millisUntilFinished / (60 * 60 * 1000);
                                    long min = ((millisUntilFinished) - hour * (60 * 60 * 1000)) / (60 * 1000);
                                    long s = (millisUntilFinished - hour * (60 * 60 * 1000) - min * (60 * 1000)) / 1000;
                                    hourStr = String.valueOf(hour);
                                    minStr = String.valueOf(min);
                                    secStr = String.valueOf(s);
                                    // Single digits get a leading zero; two or more digits are
                                    // kept, so 100 hours prints as "100".
                                    if (("" + hour).length() == 1) {
                                        hourStr = "0" + hour;
                                    }
                                    if (("" + min).length() == 1) {
                                        minStr = "0" + min;
                                    }
                                    if (("" + s).length() == 1) {
                                        secStr = "0" + s;
                                    }
                                    countTimerTextView.setText(hourStr + ":" + minStr + ":" + secStr);
                                }

                                @Override
                                public void onFinish() {
                                    countTimerTextView.setText("00:00:00");
                                }
                            };
                            timer.start();
                            countTimerTextView.setTag(timer);
                        }
                    }

                    // Joining opens PinTuanDetailAct for that row's group, with the same queryType
                    // "3" the leader's invite row uses.
                    holder.setOnClickListener(R.id.join_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle b = new Bundle();
                            b.putString("queryType", "3");
                            b.putString("groupId", object.getGroupId());
                            startActivity(PinTuanDetailAct.class, b);
                        }
                    });

                }
            };
            zzpRv.setAdapter(zzpAdapter);
        } else {
            zzpLl.setVisibility(View.GONE);
        }

    }

    private void setCommentList(PGoodsDetailResult.PGoodsDetailBean.CommentListBean commentListBean) {
        if (commentListBean != null) {
            // The count label is set before the branch, so "(0)" is shown next to the no-comment
            // text when the count is zero.
            commentNumTv.setText("(" + commentListBean.getCount() + ")");
            if (commentListBean.getCount() > 0) {
                commentLl.setVisibility(View.VISIBLE);
                noCommentTv.setVisibility(View.GONE);
                commentDatas.clear();
                // The same list object is refilled and passed back to the adapter before
                // notifyDataSetChanged, so the adapter keeps holding commentDatas.
                commentDatas.addAll(commentListBean.getList());
                commentAdapter.setDatas(commentDatas);
                commentAdapter.notifyDataSetChanged();
            } else {
                commentLl.setVisibility(View.GONE);
                noCommentTv.setVisibility(View.VISIBLE);
            }
        } else {
            commentLl.setVisibility(View.GONE);
            noCommentTv.setVisibility(View.VISIBLE);

        }
    }

    private void setRecommendGoods(int type, List<PGoodsDetailResult.PGoodsDetailBean.ShopInfoBean.RecommendListBean> recommendList) {
        // Null or empty lists are ignored, so the fragment keeps whatever it showed before. Type 0
        // feeds the recommend tab and any other value the hot tab.
        if (recommendList != null && recommendList.size() > 0) {
            if (type == 0) {
                recommendGoodsFragment.setData(recommendList);
            } else {
                hotSaleGoodsFragment.setData(recommendList);
            }

        }
    }

    private void getGoodsDetailById() {
        // Queries the detail by goodsId. start and end wrap the call in the loading indicator; a
        // server error shows the empty state and a connection failure the error state, each after
        // a toast with the message.
        Map<String, String> parms = new HashMap<>();
        parms.put("goodsId", goodsId);
        OkHttpUtils.getInstance().doPost("https://read.mall.example/read_interface/cmd/", "rpgoods", "queryPTGoodsDetailForClient", parms, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String json) {
                // The success state is shown before parsing, and the parsed result goes straight
                // into setGoodsDetail, which reads its nested objects without null checks.
                errorLayout.showSuccess();
                PGoodsDetailResult pGoodsDetailResult = JSON.parseObject(json, PGoodsDetailResult.class);
                setGoodsDetail(pGoodsDetailResult.getResult());
            }

            @Override
            public void fail(String code, String desc) {
                toast(desc);
                errorLayout.showEmpty();
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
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

    private void setGoodsDetail(PGoodsDetailResult.PGoodsDetailBean goodsDetailBean) {
        // Must come first: the parameter hides the field, and initOperateView, setGoodsTitle and
        // the click handlers all read the field.
        this.goodsDetailBean = goodsDetailBean;
        initOperateView();
        // Without a share amount (empty or "0") the menu icon is the plain one; with a positive
        // amount it is the share-reward icon.
        if (TextUtils.isEmpty(goodsDetailBean.getGoodsInfo().getShareAmount()) || "0".equals(goodsDetailBean.getGoodsInfo().getShareAmount())) {
            operateIv.setImageResource(R.drawable.xq3);
        } else {
            operateIv.setImageResource(R.drawable.pin_more);
        }
        int startNum = Integer.parseInt(goodsDetailBean.getGoodsInfo().getStartSaleNumber());
        int limit = Integer.parseInt(goodsDetailBean.getGoodsInfo().getLimitedNumber());
        // The tip depends on the minimum sale count and the limit, where -1 means no limit:
        // minimum 3 with limit -1 shows only the minimum; minimum 1 with limit 5 shows only the
        // limit; minimum 3 with limit 5 shows both; minimum 1 with limit -1 hides the tip.
        if (startNum > 1 && limit == -1) {
            goodsTipTv.setVisibility(View.VISIBLE);
            goodsTipTv.setText("此商品正在促销,需【" + startNum + "件起售】");
        } else if (startNum == 1 && limit != -1) {
            goodsTipTv.setVisibility(View.VISIBLE);
            goodsTipTv.setText("此商品正在促销,【限购" + limit + "件】");
        } else if (startNum > 1 && limit != -1) {
            goodsTipTv.setVisibility(View.VISIBLE);
            goodsTipTv.setText("此商品正在促销,需【" + startNum + "件起售】,【限购" + limit + "件】");
        } else {
            goodsTipTv.setVisibility(View.GONE);
        }
        // This visibility is overwritten further down by the getIsSamePrice() check, which is the
        // one that takes effect.
        if (goodsDetailBean.getGoodsInfo().getIsSingle() == 1) {
            qiTv.setVisibility(View.GONE);
        } else {
            qiTv.setVisibility(View.VISIBLE);
        }
        setGoodsImages(goodsDetailBean.getGoodsInfo().getPictureList());
        priceTv.setText(goodsDetailBean.getGoodsInfo().getGroupPrice());
        groupNumTv.setText(goodsDetailBean.getGoodsInfo().getGroupNumber() + "人团");
        // A one-person group has no group rules to show, so the rules row is hidden for it.
        if (goodsDetailBean.getGoodsInfo().getGroupNumber() == 1) {
            rulesLl.setVisibility(View.GONE);
        } else {
            rulesLl.setVisibility(View.VISIBLE);
        }
        if (goodsDetailBean.getGoodsInfo().getSaleNumber() > 0) {
            saleNumTv.setVisibility(View.VISIBLE);
        } else {
            saleNumTv.setVisibility(View.GONE);
        }
        // The text is set whatever the count is; only the visibility above depends on the count
        // being positive.
        saleNumTv.setText(" · 已拼" + goodsDetailBean.getGoodsInfo().getSaleNumber() + "件");
        setGoodsTitle();//拼团显示,和正常商品显示区分开
        // The free-for-leader banner shows only to a user who does not lead a group on goods
        // flagged free; its separator view stays hidden in both branches.
        if (goodsDetailBean.getGroupInfo().getIsSelfLeadGroup() != 1 && goodsDetailBean.getGoodsInfo().getIsFree() == 1) {//非团长
            supportOwnerFree.setVisibility(View.VISIBLE);
            supportOwnerFreeFg.setVisibility(View.GONE);
        } else {
            supportOwnerFree.setVisibility(View.GONE);
            supportOwnerFreeFg.setVisibility(View.GONE);
        }

        // Any earlier page countdown is cancelled first, so a reload never leaves two timers
        // writing into countdownTimeTv.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (!TextUtils.isEmpty(goodsDetailBean.getGoodsInfo().getCountdown())) {
            long secend = Long.parseLong(goodsDetailBean.getGoodsInfo().getCountdown());
            // The countdown is given in seconds. Only spans under seven days are shown: 604799
            // seconds gives day 6 and shows the row, while 604800 gives day 7 and hides it.
            int day = (int) (secend / 86400);
            if (day < 7) {//只能显示7天内的时间
                countdownLl.setVisibility(View.VISIBLE);
                countDownFg.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(goodsDetailBean.getGoodsInfo().getCountdown())) {
                    // This timer is kept in a field, so each setGoodsDetail call, including
                    // each reload from onRestart or onFinish, cancels the previous one before
                    // starting another that writes to countdownTimeTv.
                    countDownTimer = new CountDownTimer(secend * 1000, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            long hour;
                            long min;
                            long s;
                            String hourStr;
                            String minStr;
                            String secStr;
                            // Within a day the text is hours, minutes and seconds; beyond that the
                            // day count comes first. For 93,784,000 ms left, day is 1, hour 2,
                            // minute 3 and second 4, giving "1天02:03:04".
                            int day = (int) (millisUntilFinished / (24 * 60 * 60 * 1000));
                            if (day == 0) {//一天内
                                hour = millisUntilFinished / (60 * 60 * 1000);
                                min = ((millisUntilFinished) - hour * (60 * 60 * 1000)) / (60 * 1000);
                                s = (millisUntilFinished - hour * (60 * 60 * 1000) - min * (60 * 1000)) / 1000;
                            } else {//一天外
                                // day * 24 * 60 * 60 * 1000 is computed in int; the seven-day gate
                                // above keeps it at most 6 × 86,400,000, within int range.
                                hour = (millisUntilFinished - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                                min = ((millisUntilFinished - day * 24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);
                                s = (millisUntilFinished - day * 24 * 60 * 60 * 1000 - hour * (60 * 60 * 1000) - min * (60 * 1000)) / 1000;

                            }
                            hourStr = String.valueOf(hour);
                            minStr = String.valueOf(min);
                            secStr = String.valueOf(s);
                            if (("" + hour).length() == 1) {
                                hourStr = "0" + hour;
                            }
                            if (("" + min).length() == 1) {
                                minStr = "0" + min;
                            }
                            if (("" + s).length() == 1) {
                                secStr = "0" + s;
                            }
                            if (day == 0) {
                                countdownTimeTv.setText(hourStr + ":" + minStr + ":" + secStr);
                            } else {
                                countdownTimeTv.setText(day + "天" + hourStr + ":" + minStr + ":" + secStr);
                            }
                        }

                        @Override
                        public void onFinish() {
                            // When the countdown ends the whole page reloads, which re-runs
                            // setGoodsDetail with the server's new state.
                            getGoodsDetailById();
                        }
                    }.start();
                }
            } else {
                countdownLl.setVisibility(View.GONE);
                countDownFg.setVisibility(View.GONE);
            }
        } else {
            countdownLl.setVisibility(View.GONE);
            countDownFg.setVisibility(View.GONE);
        }
        // Shop block: the logo gets rounded corners of radius 30, and the counts are shown as
        // plain numbers.
        Tools.loadImgWithRoundCorners(this, goodsDetailBean.getShopInfo().getLogo(), shopheadIv, 30);
        shopnameTv.setText(goodsDetailBean.getShopInfo().getShopName());
        goodsnumTv.setText(String.valueOf(goodsDetailBean.getShopInfo().getGoodsCount()));
        shopSaleNumTv.setText(String.valueOf(goodsDetailBean.getShopInfo().getSaleNumber()));
        shopAddressTv.setText(goodsDetailBean.getShopInfo().getAddress());
        singlePriceTv.setText(goodsDetailBean.getGoodsInfo().getSinglePrice());
        groupbuyPriceTv.setText(goodsDetailBean.getGoodsInfo().getGroupPrice());


        // The two shop flags pick the entrance layout: both set shows the paired wm and tg tiles;
        // only one set shows the wide single tile with its sold-orders line; neither set hides the
        // whole entrance row.
        if (goodsDetailBean.getShopInfo().getIsShowW() == 1 && goodsDetailBean.getShopInfo().getIsShowT() == 1) {
            entranceFg.setVisibility(View.VISIBLE);
            entranceLl.setVisibility(View.VISIBLE);
            wmLl.setVisibility(View.VISIBLE);
            tgLl.setVisibility(View.VISIBLE);
            wmLl1.setVisibility(View.GONE);
            tgLl1.setVisibility(View.GONE);
        } else if (goodsDetailBean.getShopInfo().getIsShowW() == 1 && goodsDetailBean.getShopInfo().getIsShowT() == 0) {
            entranceFg.setVisibility(View.VISIBLE);
            entranceLl.setVisibility(View.VISIBLE);
            wmLl.setVisibility(View.GONE);
            tgLl.setVisibility(View.GONE);
            wmLl1.setVisibility(View.VISIBLE);
            tgLl1.setVisibility(View.GONE);
            wmSalenumTv.setText("已售" + goodsDetailBean.getShopInfo().getwOrderCount() + "单");
        } else if (goodsDetailBean.getShopInfo().getIsShowW() == 0 && goodsDetailBean.getShopInfo().getIsShowT() == 1) {
            entranceFg.setVisibility(View.VISIBLE);
            entranceLl.setVisibility(View.VISIBLE);
            wmLl.setVisibility(View.GONE);
            tgLl.setVisibility(View.GONE);
            wmLl1.setVisibility(View.GONE);
            tgLl1.setVisibility(View.VISIBLE);
            tgSalenumTv.setText("已售" + goodsDetailBean.getShopInfo().gettOrderCount() + "单");
        } else {
            entranceFg.setVisibility(View.GONE);
            entranceLl.setVisibility(View.GONE);
            wmLl.setVisibility(View.GONE);
            tgLl.setVisibility(View.GONE);
        }


        // One 15 dp square LayoutParams object is shared by every activity icon added below; its
        // right margin of 5 dp is set only when wm icons exist.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Tools.dip2px(mContext, 15), Tools.dip2px(mContext, 15));
        //外卖
        wmActIvLl.removeAllViews();
        // removeAllViews above keeps a reload from stacking icons. The first wm icon also becomes
        // the main icon, and every wm icon, the first included, is added to the row.
        if (goodsDetailBean.getShopInfo().getwIcons() != null && goodsDetailBean.getShopInfo().getwIcons().size() > 0) {
            Tools.loadImgWithRoundCorners(this, goodsDetailBean.getShopInfo().getwIcons().get(0), wmActIv, 15);//主要图标
            params.setMargins(0, 0, Tools.dip2px(mContext, 5), 0);
            for (int i = 0; i < goodsDetailBean.getShopInfo().getwIcons().size(); i++) {
                ImageView actIv = new ImageView(mContext);
                actIv.setLayoutParams(params);
                Tools.loadImgWithRoundCorners(mContext, goodsDetailBean.getShopInfo().getwIcons().get(i), actIv, 15);
                wmActIvLl.addView(actIv);
            }
        }

        //堂购
        tgActIvLl.removeAllViews();
        // Only the first tg entry is read: "1" and "2" each pick a fixed drawable for both the
        // main icon and one row icon; any other value adds nothing.
        if (goodsDetailBean.getShopInfo().gettIcons() != null && goodsDetailBean.getShopInfo().gettIcons().size() > 0) {
            //直接取第一个，
            if (goodsDetailBean.getShopInfo().gettIcons().get(0).equals("1")) {
                tgActIv.setImageResource(R.drawable.w_quan);
                ImageView actIv = new ImageView(mContext);
                actIv.setLayoutParams(params);
                actIv.setImageResource(R.drawable.w_quan);
                tgActIvLl.addView(actIv);
            } else if (goodsDetailBean.getShopInfo().gettIcons().get(0).equals("2")) {
                tgActIv.setImageResource(R.drawable.yh2);
                ImageView actIv = new ImageView(mContext);
                actIv.setLayoutParams(params);
                actIv.setImageResource(R.drawable.yh2);
                tgActIvLl.addView(actIv);
            }
        }

        // An empty or "0" stock swaps the buy bar for the sold-out bar; no purchase button stays
        // visible in that state.
        if (TextUtils.isEmpty(goodsDetailBean.getGoodsInfo().getQty()) || goodsDetailBean.getGoodsInfo().getQty().equals("0")) {
            ysqLl.setVisibility(View.VISIBLE);
            yqhyptLl.setVisibility(View.GONE);
            singleBuyLl.setVisibility(View.GONE);
            pintuanBuyTv.setVisibility(View.GONE);
        } else {
            ysqLl.setVisibility(View.GONE);
            singleBuyLl.setVisibility(View.VISIBLE);
            // A user who leads a group sees the invite row instead of the group-buy button;
            // everyone else sees the buy buttons chosen below.
            if (goodsDetailBean.getGroupInfo().getIsSelfLeadGroup() == 1) {//团长
                yqhyptLl.setVisibility(View.VISIBLE);
                pintuanBuyTv.setVisibility(View.GONE);
            } else {//非团长
                yqhyptLl.setVisibility(View.GONE);
                pintuanBuyTv.setVisibility(View.VISIBLE);
                // A one-person group shows only the single-buy bar, priced at the group price.
                // With group price 9.9 and single price 12, it shows 9.9 and a struck-through
                // "￥12"; equal strings leave the old price hidden.
                if (goodsDetailBean.getGoodsInfo().getGroupNumber() == 1) {//为单独购买
                    pintuanBuyTv.setVisibility(View.GONE);
                    singleBuyLl.setVisibility(View.VISIBLE);
                    singlePriceTv.setText(goodsDetailBean.getGoodsInfo().getGroupPrice());
                    singleBuyLl.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ff314a));

                    if (!goodsDetailBean.getGoodsInfo().getGroupPrice().equals(goodsDetailBean.getGoodsInfo().getSinglePrice())) {
                        singleOldPriceTv.setVisibility(View.VISIBLE);
                        singleOldPriceTv.setText("￥" + goodsDetailBean.getGoodsInfo().getSinglePrice());
                        singleOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    }
                    singleBuyTipTv.setText("去购买");
                } else {//非单独购买
                    // A real group shows both buttons: the lighter single-buy bar next to the
                    // group-buy button.
                    pintuanBuyTv.setVisibility(View.VISIBLE);
                    singleBuyLl.setVisibility(View.VISIBLE);
                    singleBuyLl.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ff7e8d));
                    singleBuyTipTv.setText("单独买");
                }
            }
        }
        setCommentList(goodsDetailBean.getCommentInfo());


        // The recommend section needs both lists; if either is null or empty the whole section is
        // hidden and neither fragment receives data.
        if ((goodsDetailBean.getShopInfo().getRecommendList() == null || goodsDetailBean.getShopInfo().getRecommendList().size() == 0)
                || (goodsDetailBean.getShopInfo().getHotList() == null || goodsDetailBean.getShopInfo().getHotList().size() == 0)) {
            shopRecommendLl.setVisibility(View.GONE);
        } else {
            shopRecommendLl.setVisibility(View.VISIBLE);
            setRecommendGoods(0, goodsDetailBean.getShopInfo().getRecommendList());
            setRecommendGoods(1, goodsDetailBean.getShopInfo().getHotList());
        }
        setZzpList(goodsDetailBean.getGroupInfo());
        setImgTxtContext(goodsDetailBean.getGoodsInfo().getImgTxtContent());

        // The icon mirrors the server flag on every load, and the collect listener is attached
        // only from here on.
        isCollect = goodsDetailBean.getGoodsInfo().getIsCollect() == 1 ? true : false;
        if (isCollect) {
            collectIv.setImageResource(R.drawable.sc_yes);
        } else {
            collectIv.setImageResource(R.drawable.sc);
        }
        collectIv.setOnClickListener(this);
        if (goodsDetailBean.getGoodsInfo().getDeclareList() != null && goodsDetailBean.getGoodsInfo().getDeclareList().size() > 0) {
            serviceLl.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            // Titles are joined with " · " and no separator after the last, so A, B and C become
            // "A · B · C".
            for (int i = 0; i < goodsDetailBean.getGoodsInfo().getDeclareList().size(); i++) {
                PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.DeclareBean declareBean = goodsDetailBean.getGoodsInfo().getDeclareList().get(i);
                stringBuilder.append(declareBean.getTitle());
                if (i != goodsDetailBean.getGoodsInfo().getDeclareList().size() - 1) {
                    stringBuilder.append(" · ");
                }
            }
            serviceContentTv.setText(stringBuilder);
        } else {
            serviceLl.setVisibility(View.GONE);
        }
        // This is the check that decides qiTv: it is hidden when the goods have a single price and
        // shown otherwise.
        if (goodsDetailBean.getGoodsInfo().getIsSamePrice() == 1) {
            qiTv.setVisibility(View.GONE);
        } else {
            qiTv.setVisibility(View.VISIBLE);
        }

        //设置分享赚钱
        if (TextUtils.isEmpty(goodsDetailBean.getGoodsInfo().getShareAmount()) || "0".equals(goodsDetailBean.getGoodsInfo().getShareAmount())) {
            // rewardLl is hidden in both branches, so the coupon row check at the end depends only
            // on the coupon and points rows; the share bar appears only for a positive share
            // amount.
            rewardLl.setVisibility(View.GONE);
            shareLl.setVisibility(View.GONE);
        } else {
            rewardLl.setVisibility(View.GONE);
            shareLl.setVisibility(View.VISIBLE);
            String message = "分享商品，最高可赚" + goodsDetailBean.getGoodsInfo().getShareAmount() + "元佣金";
            shareTv.setText(message);

            rewardAmountTv.setText("分享最高赚" + goodsDetailBean.getGoodsInfo().getShareAmount() + "元");
        }

        // The count reads like "3张可用" and the first coupon's name is shown; with no coupons, the
        // row is hidden and the count text cleared.
        if (goodsDetailBean.getDiscountInfo().getList() != null && goodsDetailBean.getDiscountInfo().getList().size() > 0) {
            couponNumTv.setText(goodsDetailBean.getDiscountInfo().getList().size() + "张可用");
            firsrCouponLl.setVisibility(View.VISIBLE);
            couponNameTv.setText(goodsDetailBean.getDiscountInfo().getList().get(0).getCouponName());
        } else {
            firsrCouponLl.setVisibility(View.GONE);
            couponNumTv.setText("");
        }

        // The points row shows only for a non-empty value other than "0".
        if (TextUtils.isEmpty(goodsDetailBean.getDiscountInfo().getMostIntegral()) || "0".equals(goodsDetailBean.getDiscountInfo().getMostIntegral())) {
            mostIntegralLl.setVisibility(View.GONE);
        } else {
            mostIntegralLl.setVisibility(View.VISIBLE);
            String message = "最高可获得" + goodsDetailBean.getDiscountInfo().getMostIntegral() + "积分";
            mostIntegralTv.setText(message);
        }

        // The clickable coupon row is hidden only when all three of its sub-rows are hidden.
        if (firsrCouponLl.getVisibility() == View.GONE && mostIntegralLl.getVisibility() == View.GONE && rewardLl.getVisibility() == View.GONE) {
            couponLl.setVisibility(View.GONE);
        } else {
            couponLl.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Draws the name with a tag image at its end. A small badge layout is inflated, its share and
     * pickup tags are switched on as needed, and it is turned into a bitmap whose width is the sum
     * of the visible tags' widths.
     */
    private void setGoodsTitle() {
        View topV = mInflater.inflate(R.layout.pin_title_flag, null);
        TextView ddzqTv = topV.findViewById(R.id.ddzq_tv);
        TextView rewardTv = topV.findViewById(R.id.reward_tv);
        String str = goodsDetailBean.getGoodsInfo().getName();
        int distance = 0;
        if (TextUtils.isEmpty(goodsDetailBean.getGoodsInfo().getShareAmount()) || "0".equals(goodsDetailBean.getGoodsInfo().getShareAmount())) {
            rewardTv.setVisibility(View.GONE);
        } else {
            String reward = "分享赚" + goodsDetailBean.getGoodsInfo().getShareAmount() + "元";
            rewardTv.setVisibility(View.VISIBLE);
            rewardTv.setText(reward);
            // Each visible tag adds its width: 75 dp for the share tag and 65 dp for the pickup
            // tag, so both tags give a 140 dp bitmap and neither gives width 0.
            distance += Tools.dip2px(mContext, 75);
        }
        // getIsPickup() is compared through string concatenation, so the check works the same
        // whether it returns a number or a string: 1 labels the tag as pickup, 2 as in-store use,
        // and only when getDeliveryType() is 0.
        if ("1".equals(goodsDetailBean.getGoodsInfo().getIsPickup() + "") && goodsDetailBean.getGoodsInfo().getDeliveryType() == 0) {
            ddzqTv.setText("到店自取");
            distance += Tools.dip2px(mContext, 65);
            ddzqTv.setVisibility(View.VISIBLE);
        } else if ("2".equals(goodsDetailBean.getGoodsInfo().getIsPickup() + "") && goodsDetailBean.getGoodsInfo().getDeliveryType() == 0) {
            ddzqTv.setText("到店消费");
            distance += Tools.dip2px(mContext, 65);
            ddzqTv.setVisibility(View.VISIBLE);
        } else {
            ddzqTv.setVisibility(View.GONE);
        }

        // The badge bitmap is 18 dp tall, matching the line it sits on.
        Bitmap bitmap = convertViewToBitmap(topV, distance, Tools.dip2px(mContext, 18));

        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
        // Two spaces are appended and the image span covers only the last one. For the name "ABC"
        // the string is "ABC  " of length 5, so the span runs from index 4 to 5.
        SpannableString spannableString = new SpannableString(str + "  ");
        int index = spannableString.length();
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
        spannableString.setSpan(imageSpan, index - 1, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        goodsnameTv.setText(spannableString);
    }

    /**
     * Measures the view unconstrained, lays it out at the given size regardless of that measure,
     * and returns its drawing cache, so the bitmap belongs to the view's cache rather than being a
     * separate copy.
     */
    public static Bitmap convertViewToBitmap(View view, int bitmapWidth, int bitmapHeight) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, bitmapWidth, bitmapHeight);

        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Draws its text inside a rounded rectangle of bgColor, with the text in textColor.
     */
    public class RoundBackGroundColorSpan extends ReplacementSpan {


        private int bgColor;

        private int textColor;

        public RoundBackGroundColorSpan(int bgColor, int textColor) {
            super();
            this.bgColor = bgColor;
            this.textColor = textColor;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The span takes 60 px more than the text: for text 100 px wide it reserves 160 px, of
            // which the drawn rectangle uses 140.
            return (int) (paint.measureText(text, start, end) + 60);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            int color = paint.getColor();

            paint.setColor(bgColor);


            // The rectangle starts 12 px below the line top and ends 1 px above its bottom, with
            // corner radius 15; the text is drawn 20 px in, leaving 20 px of padding on each side
            // inside the rectangle.
            canvas.drawRoundRect(new RectF(x, top + 12, x + (int) (paint.measureText(text, start, end) + 40), bottom - 1), 15, 15, paint);

            paint.setColor(textColor);
            canvas.drawText(text, start, end, x + 20, y, paint);
            // The paint's original color is restored, since the same Paint is used for the rest of
            // the line.
            paint.setColor(color);
        }
    }


    /**
     * Banner image loader: each picture fits inside its view at its own aspect ratio and is loaded
     * through Tools.loadImg.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The banner passes the list items as path, so the pictures must be Strings;
            // setGoodsImages supplies an ArrayList of Strings.
            Tools.loadImg(context, (String) path, imageView);
        }

    }

    /**
     * Wires the banner to the picture list: the counter text follows the page, a tap opens the
     * full-screen viewer, and the banner plays by itself.
     */
    private void setGoodsImages(final ArrayList<String> pictureList) {
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages count from zero, so with three pictures the first page shows "1/3".
                indTv.setText((position + 1) + "/" + pictureList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The viewer gets the whole list plus the tapped position, so it opens on the picture that
        // was tapped.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle b = new Bundle();
                b.putSerializable("urls", pictureList);
                b.putInt("position", position);
                startActivity(PhotoSlideAct.class, b);
            }
        });
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new GlideImageLoader());

        banner.setImages(pictureList);
        banner.isAutoPlay(true);

        // Each picture stays 3000 ms before the banner moves on.
        banner.setDelayTime(3000);

        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();
    }

    private void setImgTxtContext(List<PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.ImageTxtBean> contentList) {
        // Cleared first so that a reload replaces the description rather than appending a second
        // copy; contentList must not be null, since it is iterated directly.
        descLl.removeAllViews();
        for (PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.ImageTxtBean item : contentList) {
            // Type "1" adds a cropped image sized to its bounds, type "2" a text line with 1.3×
            // line spacing and 10 px vertical padding; entries of any other type are skipped.
            if (item.getType().equals("1")) {//为图片
                ImageView iv = new ImageView(this);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setAdjustViewBounds(true);
                Tools.loadImg(this, item.getContent(), iv);
                descLl.addView(iv);
            } else if (item.getType().equals("2")) {//为文字
                TextView tv = new TextView(this);
                tv.setPadding(0, 10, 0, 10);
                tv.setText(item.getContent());
                tv.setLineSpacing(0.0f, 1.3f);
                descLl.addView(tv);
            }
        }
    }


    @Subscribe
    public void doEvent(Object event) {
        // Receives only while registered (from initView or onResume until onPause) and ignores
        // every event but PinTuanSureOrderEvent, whose price, specs, open flag and quantity go
        // straight to createOrderInfo.
        if (event instanceof PinTuanSureOrderEvent) {
            PinTuanSureOrderEvent ptsoe = (PinTuanSureOrderEvent) event;
            String skuPrice = ptsoe.getSkuPrice();
            String specsString = ptsoe.getChoosedSkuStrs();
            boolean isOpen = ptsoe.isOpen();
            int goodsNumber = ptsoe.getGoodsNumber();
            // A single-buy choice stays single only for groups larger than one; for a one-person
            // group the flag becomes false, so the order goes through as a group buy at the price
            // the dialog sent.
            boolean isSingleBuy = ptsoe.getBuyType() == PinTuanBuyType.DANDUGOU ? true : false;//是单独购买
            if (isSingleBuy) {//是单独购买
                if (goodsDetailBean.getGoodsInfo().getGroupNumber() != 1) {//多人团商品的单独购买
                    isSingleBuy = true;
                } else {//单人团商品按拼团价购买
                    isSingleBuy = false;
                }
            }
            createOrderInfo(ptsoe.getSkuId(), specsString, skuPrice, isOpen, isSingleBuy, goodsNumber);
        }
    }


    private void createOrderInfo(String skuId, String specs, String goodsPrice, boolean isGroupOpen, boolean isSingleBuy, int goodsNumber) {
        // Packs everything the confirmation screen reads: price, flags, spec text, group and SKU
        // ids, quantity, the sharer's id, the whole detail bean and the pickup settings.
        Bundle bundle = new Bundle();
        bundle.putString("goodsPrice", goodsPrice);
        bundle.putBoolean("isGroupOpen", isGroupOpen);
        bundle.putBoolean("isSingleBuy", isSingleBuy);
        bundle.putString("choosedSkuStrs", specs);
        bundle.putString("groupId", groupId);
        bundle.putString("skuId", skuId);
        bundle.putInt("goodsNumber", goodsNumber);

        bundle.putString("shareUserId", shareUserId);
        bundle.putSerializable("goodsDetailBean", goodsDetailBean);
        bundle.putInt("isShopAddress", goodsDetailBean.getGoodsInfo().getIsShopAddress());
        bundle.putString("pickAddress", goodsDetailBean.getGoodsInfo().getPickAddress());
        // Opened through startActivityIfLogined, so the confirmation screen also depends on the
        // base activity's login check.
        startActivityIfLogined(PinTuanOrderSureAct.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the page countdown so its onFinish cannot call getGoodsDetailById after the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * Toggles the drop-down menu below the given icon. The window is built once around customView,
     * is focusable and closes on outside touches; before any detail has loaded it only shows a
     * toast.
     */
    private void showPopWindow(ImageView iv) {
        if (goodsDetailBean != null) {
            if (popupwindow == null) {
                popupwindow = new PopupWindow(customView, ViewPager.LayoutParams.WRAP_CONTENT, ViewPager.LayoutParams.WRAP_CONTENT);
                popupwindow.setOutsideTouchable(true);
                popupwindow.setFocusable(true);
                popupwindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.transparent));
            }

            // A second tap on the icon while the menu is open closes it instead of showing it
            // again.
            if (!popupwindow.isShowing()) {
                popupwindow.showAsDropDown(iv, -Tools.dip2px(this, Tools.dip2px(this, 32)), -Tools.dip2px(this, 1));
            } else {
                popupwindow.dismiss();
            }
        } else {
            toast("商品都没有，操作什么？");
        }
    }

    private void initOperateView() {
        // Built only once: the first call after a load inflates the menu and picks its share icons
        // from that load's share amount, and later reloads keep those icons and listeners.
        if (customView == null) {

            if (popupwindow != null) {
                if (popupwindow.isShowing()) {
                    popupwindow.dismiss();
                }
            }
            customView = getLayoutInflater().inflate(R.layout.share_menu_with_poster, null, false);
            TextView contactIv = (TextView) customView.findViewById(R.id.share_good_tv);
            ImageView shareIv = (ImageView) customView.findViewById(R.id.share_iv);
            ImageView poster_iv = (ImageView) customView.findViewById(R.id.share_poster_iv);
            // Without a share amount the menu shows plain share icons; with one it shows the
            // animated share icon and the reward poster icon.
            if (TextUtils.isEmpty(goodsDetailBean.getGoodsInfo().getShareAmount()) || "0".equals(goodsDetailBean.getGoodsInfo().getShareAmount())) {
                shareIv.setImageResource(R.drawable.ic_share_white);
                poster_iv.setImageResource(R.drawable.share_arrow);
            } else {
                Tools.loadGifDrawable(mContext, R.drawable.pin_share_goods, shareIv);
                poster_iv.setImageResource(R.drawable.pin_share_hb);
            }
            TextView posterTv = (TextView) customView.findViewById(R.id.share_poster_tv);
            contactIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupwindow != null) {
                        if (popupwindow.isShowing()) {
                            popupwindow.dismiss();
                        }
                    }
                    // Each menu item closes the popup first; the share and poster items then
                    // require a login and send the user to LoginByCodeAct with request code 6 when
                    // logged out.
                    if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
                        startActivityForResult(LoginByCodeAct.class, 6);
                        return;
                    }
                    shareGoods();
                }
            });
            posterTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupwindow != null) {
                        if (popupwindow.isShowing()) {
                            popupwindow.dismiss();
                        }
                    }
                    if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
                        startActivityForResult(LoginByCodeAct.class, 6);
                        return;
                    }
                    getPKGoodsPoster();
                }
            });
            TextView mainTabTv = (TextView) customView.findViewById(R.id.main_tab_tv);
            mainTabTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupwindow != null) {
                        if (popupwindow.isShowing()) {
                            popupwindow.dismiss();
                        }
                    }
                    // Posts EventToMainTab for whoever listens, then clears every activity except
                    // the main one.
                    EventBus.getDefault().post(new EventToMainTab());
                    removeALLActivityWithoutMain();
                }
            });
            LinearLayout searchLl = customView.findViewById(R.id.lin_search);
            View searchV = customView.findViewById(R.id.v_search);
            // The search entry and its separator are hidden in this menu.
            searchLl.setVisibility(View.GONE);
            searchV.setVisibility(View.GONE);
            TextView contactKfTv = (TextView) customView.findViewById(R.id.contact_tv);
            contactKfTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupwindow != null) {
                        if (popupwindow.isShowing()) {
                            popupwindow.dismiss();
                        }
                    }
                    // Calling support runs only after the user accepts the notice; an empty
                    // ContactUtils.SERVICE_TEL ends in a toast instead of a call.
                    showNoticeDialog("联系客服需要获取您的拨打电话权限", new NoticeDialog.DialogBtnClickListener() {
                        @Override
                        public void sureBtn() {
                            if (!TextUtils.isEmpty(ContactUtils.SERVICE_TEL)) {
                                Tools.callPhone(PintuanGoodsDetailAct.this, ContactUtils.SERVICE_TEL);
                            } else {
                                toast("客服电话错误");
                            }
                        }

                        @Override
                        public void cancelBtn() {

                        }
                    });
                }
            });
        }
    }

    /**
     * Builds the share title, link, picture and description from goodsDetailBean when a target is
     * picked, then dispatches on the target's index from 0 to 4.
     */
    private void shareGoods() {
        showShareActionSheetWithQQ(this, new SharePopupWindow.OnShareClickListener() {
            @Override
            public void onClick(int shareIndex) {
                String shareTitle = "一起来拼吧，" + goodsDetailBean.getGoodsInfo().getGroupPrice() + "元就能买" + goodsDetailBean.getGoodsInfo().getName() + "的机会分享给你";
                String itemId = goodsDetailBean.getGoodsInfo().getId();
                String shareUrl = ContactUtils.getPinGoodsDetailUrl(itemId);
                String shareImgUrl = "";
                // The first banner picture is used as the share image when a picture list exists;
                // otherwise the image stays an empty string.
                if (goodsDetailBean.getGoodsInfo().getPictureList() != null) {
                    shareImgUrl = goodsDetailBean.getGoodsInfo().getPictureList().get(0);
                }
                // The description reads like "3人成团  ¥9.9": the group size, then the group price.
                String shareDesc = goodsDetailBean.getGoodsInfo().getGroupNumber() + "人成团  ¥" + goodsDetailBean.getGoodsInfo().getGroupPrice();
                switch (shareIndex) {
                    // Index 0 posts the goods inside the app through PublicSayAct, again only for
                    // a logged-in user.
                    case 0:
                        if (!TextUtils.isEmpty(ContactUtils.USERKEY) && !ContactUtils.USERKEY.equals("0")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("shopLogo", shareImgUrl);
                            bundle.putString("shopName", shareTitle);
                            bundle.putString("shopDesc", shareDesc);
                            bundle.putString("shopId", itemId);
                            bundle.putBoolean("isShare", true);
                            bundle.putSerializable("enlosureType", EnlosureType.PINGOOD);

                            startActivity(PublicSayAct.class, bundle);
                        } else {
                            startActivityForResult(LoginByCodeAct.class, 6);
                        }
                        break;
                    case 1:
                        // When a mini program id is stored, index 1 shares a mini program page
                        // with the user's key as shareCode; without it, it falls back to a plain
                        // web share on SHARE_MEDIA.WEIXIN.
                        String shareAppletCode = (String) SPreUtils.getParam(mContext, "wxPPRimevalId", String.class);//小程序原始id
                        if (!TextUtils.isEmpty(shareAppletCode)) {
                            // ContactUtils.isAlone "1" selects the root page path; any other value
                            // selects the path under group/.
                            String url = "1".equals(ContactUtils.isAlone) ? "pages/goodsDetail/goodsDetail?id=" : "group/pages/goodsDetail/goodsDetail?id=";
                            ShareUtils.shareApplet(PintuanGoodsDetailAct.this, shareImgUrl, shareUrl, shareTitle, url + itemId + "&shareCode=" + ContactUtils.baseUserInfoBean.getUserKey(),
                                    shareAppletCode, SHARE_MEDIA.WEIXIN);
                        } else {
                            ShareUtils.shareWeb(PintuanGoodsDetailAct.this, shareUrl, shareTitle, shareDesc, shareImgUrl, R.drawable.share_app_logo,
                                    SHARE_MEDIA.WEIXIN);
                        }

                        break;
                    case 2:
                        // Indices 2, 3 and 4 share the same web card on SHARE_MEDIA.WEIXIN_CIRCLE,
                        // QQ and QZONE in turn.
                        ShareUtils.shareWeb(PintuanGoodsDetailAct.this, shareUrl, shareTitle, shareDesc, shareImgUrl, R.drawable.share_app_logo,
                                SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case 3:
                        ShareUtils.shareWeb(PintuanGoodsDetailAct.this, shareUrl, shareTitle, shareDesc, shareImgUrl, R.drawable.share_app_logo,
                                SHARE_MEDIA.QQ);
                        break;
                    case 4:
                        ShareUtils.shareWeb(PintuanGoodsDetailAct.this, shareUrl, shareTitle, shareDesc, shareImgUrl, R.drawable.share_app_logo,
                                SHARE_MEDIA.QZONE);
                        break;
                }
            }
        });
    }

    /**
     * Fetches the poster code image for goodsId with a plain OkHttp Callback; the callbacks arrive
     * on a background thread, so every UI step is posted with runOnUiThread.
     */
    public void getPKGoodsPoster() {
        HashMap<String, String> parms = new HashMap<String, String>();
        parms.put("goodsId", goodsId);
        OkHttpUtils.getInstance().doPost("https://write.mall.example/write_interface/cmd/", "pgoods", "queryPGoodsMiniAppLogo",
                parms, new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                toast(e.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Status 200 carries the image bytes in the body, which are decoded into a
                        // Drawable before the dialog is shown.
                        if (response.code() == 200) {
                            InputStream inputStream = response.body().byteStream();
                            final Drawable drawable = Drawable.createFromStream(inputStream, null);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ShowPoster(drawable);
                                }
                            });

                        } else if (response.code() == 204) {
                            // Status 204 has no image, so a 200 × 200 QR code of the goods page
                            // link is drawn locally and used instead.
                            String url = ContactUtils.getPinGoodsDetailUrl(goodsId);
                            final Bitmap bitmap = ZXingUtils.createQRImage(url, 200, 200);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ShowPoster(new BitmapDrawable(mContext.getResources(), bitmap));
                                }
                            });

                        } else {
                            // Any other status shows the generic poster failure toast.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    toast("生成海报失败");
                                }
                            });
                        }

                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this page registers again and reloads the detail, so stock, group state
        // and the countdown reflect whatever happened on other screens.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getGoodsDetailById();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration in onResume and removal in onPause limit event delivery to the time the
        // page is in the foreground.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Layout resource inflated by the base activity for this page.
     */
    @Override
    public int getLayout() {
        return R.layout.act_pintuan_goods_detail;
    }

    /**
     * 增加或取消收藏店铺
     *
     * @param type 1为收藏，其他为取消收藏
     */
    private void addOrdelCollectShop(final int type) {
        // Sends the shop and goods ids with fixed type codes ("4" for shop and goods type, "2" for
        // type); type 1 calls addShopCollect and anything else delShopCollect.
        Map<String, String> parms = new HashMap<>();
        parms.put("shopId", goodsDetailBean.getShopInfo().getShopId());
        parms.put("shopType", "4");
        parms.put("goodsId", goodsDetailBean.getGoodsInfo().getId());
        parms.put("goodsType", "4");
        parms.put("type", "2");
        String apiName = type == 1 ? "addShopCollect" : "delShopCollect";
        OkHttpUtils.getInstance().doPost("https://write.mall.example/write_interface/cmd/", "collect", apiName, parms,
                new OkHttpListener() {
                    @Override
                    public void start() {
                        showLoading();
                    }

                    @Override
                    public void success(String json) {
                        ResultBean resultObject = JSON.parseObject(json, ResultBean.class);
                        // The icon and isCollect change only when the result code is "0"; any
                        // other code leaves the previous state and shows no message.
                        if ("0".equals(resultObject.getResultcode())) {
                            if (type == 1) {
                                isCollect = true;
                                collectIv.setImageResource(R.drawable.sc_yes);
                                toast("收藏成功");
                            } else {
                                isCollect = false;
                                collectIv.setImageResource(R.drawable.sc);
                                toast("取消收藏");
                            }
                        }
                    }

                    @Override
                    public void fail(String code, String desc) {
                        toast(desc);
                    }

                    @Override
                    public void connectFail(String msg) {
                        // Connection failures show the app's bad-network string rather than the
                        // raw message.
                        toast(R.string.bad_network);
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

    /**
     * 优惠列表
     */
    private void showCouponList() {
        // Opens only when the discount list has entries. The dialog is created once and refreshed
        // with the points value and the coupon list on each open.
        if (goodsDetailBean != null && goodsDetailBean.getDiscountInfo() != null &&
                goodsDetailBean.getDiscountInfo().getList() != null &&
                goodsDetailBean.getDiscountInfo().getList().size() > 0) {
            if (couponListDialog == null) {
                couponListDialog = new CouponListDialog(this, R.style.ActionSheetDialogStyle);
            }
            couponListDialog.setDatas(goodsDetailBean.getDiscountInfo().getMostIntegral(), goodsDetailBean.getDiscountInfo().getList());
            couponListDialog.show();
        }
    }


    /**
     * Created on the first successful getZzpList response and reused for later ones.
     */
    private PintuanZzpDialog pintuanZzpDialog;

    /**
     * Asks the read service for the shop's gathering goods; the shop id and the goods id are each
     * sent only when non-empty, the latter under the key "goodId".
     */
    private void getZzpList() {
        Map<String, String> parms = new HashMap<>();
        if (!TextUtils.isEmpty(goodsDetailBean.getShopInfo().getShopId())) {
            parms.put("shopId", goodsDetailBean.getShopInfo().getShopId());
        }
        if (!TextUtils.isEmpty(goodsId)) {
            parms.put("goodId", goodsId);
        }
        OkHttpUtils.getInstance().doPost("https://read.mall.example/read_interface/cmd/", "readShop", "queryPGatheringGoods", parms,
                new OkHttpListener() {
                    @Override
                    public void start() {
                        showLoading();
                    }

                    @Override
                    public void success(String json) {
                        PGoodsBeanListResult result = JSON.parseObject(json, PGoodsBeanListResult.class);
                        // A response missing its result or list is ignored, so no dialog appears;
                        // an empty list still opens it.
                        if (result == null || result.getResult() == null || result.getResult().getList() == null) {
                            return;
                        }
                        List<PGoodsBean> datas = result.getResult().getList();
                        if (pintuanZzpDialog == null) {
                            pintuanZzpDialog = new PintuanZzpDialog(mContext, R.style.ActionSheetDialogStyle);
                        }
                        pintuanZzpDialog.setDatas(datas);
                        pintuanZzpDialog.show();

                    }

                    @Override
                    public void fail(String code, String desc) {
                        toast(desc);
                    }

                    @Override
                    public void connectFail(String msg) {
                        toast(R.string.bad_network);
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


    //将View转换为一个Bitmap
    public static Bitmap createBitmapByView(View v, Float scale) {
        // Draws the view at its current size into a new bitmap, then returns a copy scaled by
        // scale in both directions; with 1.0f the copy has the same pixel size.
        int w = v.getWidth();
        int h = v.getHeight();
        // RGB_565 has no alpha channel, so transparent parts of the view come out opaque. The view
        // must already be laid out, since Bitmap.createBitmap rejects a width or height of zero.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmp);
        v.draw(c);
        Matrix matrix = new Matrix();
        // The scale goes through a Matrix in the second createBitmap call; with filter true,
        // scaled pixels are smoothed.
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
    }

    //将View转换为一个Bitmap,无背景时填充白色
    public static Bitmap view2Bitmap(View view) {
        // Returns null for a null view. Otherwise it creates an ARGB_8888 bitmap of the view's
        // size, paints the view's background, or white when there is none, and then draws the view
        // on top.
        if (view == null) return null;
        Bitmap screenShoot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenShoot);
        //防止保存的一片空白
        Drawable bgDrawable = view.getBackground();
        // Painting the background first keeps a view with no background from saving as
        // transparent.
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return screenShoot;
    }

    //将一个RelativeLayout里面的内容转换为一个Bitmap
    private Bitmap getLayoutBitmap(RelativeLayout relativeLayout) {
        // Enables and builds the layout's drawing cache and returns that cached bitmap, which
        // stays owned by the layout rather than being a separate copy.
        relativeLayout.setDrawingCacheEnabled(true);
        relativeLayout.buildDrawingCache(true);
        return relativeLayout.getDrawingCache();
    }


    /**
     * Writes bmp as a JPEG at quality 100 into the folder "erweima16" under external storage,
     * creating the folder when needed, and returns 2 on success or -1 after any file error.
     */
    public int saveImageToGallery(Bitmap bmp) {

        String name = "";
        Date d = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The file name is the current time in "yyyy-MM-dd HH:mm:ss" format followed by ".jpg", so
        // two saves within the same second use the same name.
        name = format.format(d) + ".jpg";
        String pathName = "";
        pathName = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
        File filePicture = new File(pathName, "erweima16");
        if (!filePicture.exists()) {
            filePicture.mkdirs();
        }
        File tf = new File(filePicture, name);
        FileOutputStream fos = null;
        try {
            if (!tf.exists()) {
                tf.createNewFile();
            }
            fos = new FileOutputStream(tf);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            //以下为了相册可显示到
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(tf.getPath()))));
            // The media scanner broadcast just above makes the new file appear in the gallery; the
            // stream is closed in finally on both the success and the error path.
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after one of the two caught exceptions.
        return -1;
    }
}
