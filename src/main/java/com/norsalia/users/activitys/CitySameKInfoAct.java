/*
 * Shows a bargain-style goods detail screen and drives the user's bargain, help, share, poster and
 * order actions from it. onResume posts the detail query, the OkHttp callback parses the JSON off
 * the main thread and hands the result to mHandler, and the SUCCESS branch calls setData to fill
 * the views, timers, helper list, shop block and description. setData also stores goodsinfo,
 * specInfo, userView and bargainId, and the click handlers and the EventBus subscriber read them
 * afterwards, so they assume a loaded page. For goods with specs, the submit and single-buy
 * buttons open TCityChooseSkuDialog, and the chosen SKU comes back as a PinTuanSureOrderEvent that
 * doEvent finishes as a bargain, a help or an order. Successful bargains chain a user-info
 * request, and its reply opens KSuccessDialog, which leads to the share sheet.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.ReplacementSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.listener.AppBarStateChangeListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.warkiz.widget.IndicatorSeekBar;
import com.norsalia.users.R;
import com.norsalia.users.activitys.pintuan.PinTuanOrderSureAct;
import com.norsalia.users.activitys.pintuan.PinTuanShopDetailAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.BargainBean;
import com.norsalia.users.beans.GoodsPosterBean;
import com.norsalia.users.beans.PGoodsDetailResult;
import com.norsalia.users.beans.PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean;
import com.norsalia.users.beans.UserInfoResultBean;
import com.norsalia.users.beans.enumbeens.PinTuanBuyType;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.event.PinTuanSureOrderEvent;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Arith;
import com.norsalia.users.tools.MaxRecyclerView;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ActionSheetDialog;
import com.norsalia.users.ui.CountTimerTextView;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.KSuccessDialog;
import com.norsalia.users.ui.PosterDialog1;
import com.norsalia.users.ui.ShareTcPopupWindow;
import com.norsalia.users.ui.TCityChooseSkuDialog;
import com.norsalia.users.ui.ViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CitySameKInfoAct extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.right_iv)
    ImageView right_iv;
    @BindView(R.id.Error_layout)
    DefineErrorLayout Error_layout;
    @BindView(R.id.content_all)
    FrameLayout content_all;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.goodsname_tv)
    TextView goodsname_tv;
    @BindView(R.id.tv_pay_price)
    TextView tv_pay_price;
    @BindView(R.id.lin_now_price)
    LinearLayout lin_now_price;
    @BindView(R.id.tv_fq)
    TextView tv_fq;
    @BindView(R.id.now_price)
    TextView now_price;
    @BindView(R.id.tv_groupPrice)
    TextView tv_groupPrice;
    @BindView(R.id.tv_yj_price)
    TextView tv_yj_price;
    @BindView(R.id.tv_partakeNum)
    TextView tv_partakeNum;
    @BindView(R.id.tv_singlePrice)
    TextView tv_singlePrice;
    @BindView(R.id.tv_dj_price)
    TextView tv_dj_price;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.scale)
    IndicatorSeekBar scale;
    @BindView(R.id.tv_alreadyNumber)
    TextView tv_alreadyNumber;
    @BindView(R.id.tv_alreadyAmount)
    TextView tv_alreadyAmount;
    @BindView(R.id.lin_ShowHelp)
    LinearLayout lin_ShowHelp;
    @BindView(R.id.list_rv)
    MaxRecyclerView list_rv;
    @BindView(R.id.countdownLl)
    LinearLayout countdownLl;
    @BindView(R.id.countdownTimeTv)
    CountTimerTextView countdownTimeTv;
    @BindView(R.id.tv_remainingTime)
    TextView tv_remainingTime;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.lin_remainingTime)
    LinearLayout lin_remainingTime;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_info)
    TextView tv_shop_info;
    @BindView(R.id.shop_call_iv)
    ImageView shop_call_iv;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.lin_look)
    LinearLayout lin_look;
    @BindView(R.id.rv_itemlist)
    MaxRecyclerView rv_itemlist;
    @BindView(R.id.look_all)
    TextView look_all;
    @BindView(R.id.descLl)
    LinearLayout descLl;
    @BindView(R.id.lin_into_shop)
    LinearLayout lin_into_shop;
    @BindView(R.id.lin_into_sy)
    LinearLayout lin_into_sy;
    @BindView(R.id.lin_submit)
    LinearLayout lin_submit;
    @BindView(R.id.lin_xj)
    LinearLayout lin_xj;
    @BindView(R.id.user_head_iv)
    ImageView user_head_iv;
    @BindView(R.id.lin_title)
    LinearLayout lin_title;

    /**
     * Holds the SKU picked in the spec dialog; doEvent sets it, and startBargain and helpBargain
     * send it only for goods whose isSingle is 0.
     */
    private String skuId;
    private String shopId;
    private String shopLon;
    private String shopLat;
    private String serviceTel;
    /**
     * Set from the intent in initParms and reset to "" when empty, so the request maps never
     * receive a null goodsId.
     */
    private String goodsId = "";
    /**
     * Sent as the queryType parameter of every detail query; nothing in this class reassigns it.
     */
    private int queryType = 1;
    /**
     * Stays "" in this class and is forwarded unchanged to the order-confirm and payment screens.
     */
    private String groupId = "";
    /**
     * These three are replaced together by setData on each successful detail load and stay null
     * before the first load.
     */
    private PGoodsDetailResult.PGoodsDetailBean goodsDetailBean;
    private PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean goodsinfo;
    private PGoodsDetailResult.PGoodsDetailBean.SpecInfo specInfo;
    private String goodspic;
    /**
     * Scratch strings shared by both countdown timers' onTick; each tick overwrites them before
     * building the displayed text.
     */
    private String strhour;
    private String strminute;
    private String strsecond;
    /**
     * Amount returned by a successful start or help bargain, kept until the user-info reply
     * arrives and shown in KSuccessDialog.
     */
    private String amount = "";
    /**
     * Handler message codes; together with GET_USER_INFO_SUCCESS (10) and PK_SUCCESS (15) further
     * down they must stay distinct, because one switch dispatches on them all.
     */
    private static final int SUCCESS = 1;
    private static final int FAIL = 2;
    private static final int BARGAIN_SUCCESS = 3;
    private CommonAdapter<PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.HelpList> adapter;
    /**
     * Copied from goodsinfo in setData; the help-list screen and the order bundle receive it.
     */
    private String bargainId;
    /**
     * Each timer is cancelled before setData replaces it and again in onDestroy, so a refresh
     * never leaves two timers writing to the same views.
     */
    private CountDownTimer countdownTimer;
    private CountDownTimer remainingTimer;
    @Override
    public int getLayout() {
        return R.layout.act_city_same_k_info;
    }

    @Override
    public void initView(View view) {
        // EventBus throws when an object registers twice, so registration is guarded by
        // isRegistered; doEvent depends on this registration.
        setWhiteBar();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        right_iv.setVisibility(View.VISIBLE);
        right_iv.setImageResource(R.drawable.share);
        right_iv.setOnClickListener(this);
        Error_layout.bindView(content_all);
        back_iv.setOnClickListener(this);
        tv_address.setOnClickListener(this);
        shop_call_iv.setOnClickListener(this);
        look_all.setOnClickListener(this);
        lin_into_shop.setOnClickListener(this);
        lin_into_sy.setOnClickListener(this);
        lin_submit.setOnClickListener(this);
        lin_xj.setOnClickListener(this);
        title_tv.setText("商品详情页");
        // Both lists sit inside a scrolling parent, so nested scrolling is turned off and the
        // outer layout scrolls them.
        list_rv.setNestedScrollingEnabled(false);
        list_rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv_itemlist.setNestedScrollingEnabled(false);
        rv_itemlist.setLayoutManager(new LinearLayoutManager(mContext));
        //宽度和高度都与屏幕宽度一致
        banner.setLayoutParams(new FrameLayout.LayoutParams(Tools.getScreenWidth(mContext), Tools.getScreenWidth(mContext)));
        // Placeholder indicator text and a mid-range position shown before data arrives; setData
        // later writes the real current price and the real position.
        TextView rv = ((TextView) scale.getIndicator().getContentView().findViewById(R.id.rv));
        rv.setText("当前价：50.8元");
        // The max and min are set before the progress so that 50 falls inside the 0 to 100 range.
        scale.setMax(Float.parseFloat("" + 100));
        scale.setMin(Float.parseFloat("" + 0));
        scale.setProgress(Float.parseFloat("" + 50));
        // The app bar listener only logs the expanded, collapsed and intermediate states and
        // changes no view.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    Log.i("test2", "展开");
                } else if (state == State.COLLAPSED) {
                    Log.i("test2", "折叠");
                } else {
                    Log.i("test2", "中间");
                }
            }
        });
    }
    @Override
    protected void onResume() {
        // Reloads on every return to the foreground, which also covers the first load, because
        // initView sends no request; after login, ordering or sharing the page shows the server's
        // current state.
        super.onResume();
        queryUserBargainInfo();
    }

    /**
     * Posts the goodsId and queryType to the read endpoint under module "bargain", command
     * "queryUserBargainInfo". The callback runs on an OkHttp thread, so it only parses and posts a
     * Message, and mHandler touches the views.
     */
    public void queryUserBargainInfo(){
        showLoading();
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("goodsId", goodsId);
        paramsMap.put("queryType", queryType + "");
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "bargain", "queryUserBargainInfo", paramsMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        hideLoading();
                        // An OkHttp response body can be read once, so the string is captured here
                        // and then parsed.
                        String ret = response.body().string();
                        Log.i("test2",ret);
                        Message msg = mHandler.obtainMessage();
                        msg.what = SUCCESS;
                        PGoodsDetailResult obj = JSON.parseObject(ret, PGoodsDetailResult.class);
                        msg.obj = obj;
                        mHandler.sendMessage(msg);
                    } else {
                        // A non-2xx status goes through FAIL, which hides the loading indicator
                        // and shows the bad-network toast.
                        mHandler.sendEmptyMessage(FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a new adapter on every setData, so the helper list reflects the latest response. Each
     * row shows the helper's rounded avatar, name and amount.
     */
    public void setAdapter(ArrayList<PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.HelpList> helpList) {
        adapter = new CommonAdapter<GoodsInfoBean.HelpList>(mContext, R.layout.item_help, helpList) {
            @Override
            public void convert(ViewHolder holder, GoodsInfoBean.HelpList helpList) {
                Tools.loadRoundImg(mContext,helpList.getUserPic(),(RoundedImageView) holder.getView(R.id.uhead_iv));
                holder.setText(R.id.tv_name,helpList.getHelpUserName());
                holder.setText(R.id.tv_amount,helpList.getAmount());
            }
        };
        list_rv.setAdapter(adapter);
    }

    /**
     * Asks the write endpoint to start a bargain on this goods. The skuId is added only for goods
     * with specs (isSingle 0), so single goods send only goodsId. The reply goes through
     * BARGAIN_SUCCESS, the same path helpBargain uses.
     */
    public void startBargain() {
        showLoading();
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("goodsId", goodsId);
        // goodsinfo must already be loaded by setData; both callers are reached only from buttons
        // or dialog events that follow a loaded page.
        if (goodsinfo.getIsSingle()==0) {
            paramsMap.put("skuId", "" + skuId);
        }
        OkHttpUtils.getInstance().doPost("https://write.shop.example/write_interface/cmd/", "bargain", "startBargain", paramsMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        hideLoading();
                        String ret = response.body().string();
                        Log.i("test2",ret);
                        Message msg = mHandler.obtainMessage();
                        msg.what = BARGAIN_SUCCESS;
                        BargainBean obj = JSON.parseObject(ret, BargainBean.class);
                        msg.obj = obj;
                        mHandler.sendMessage(msg);
                    } else {
                        mHandler.sendEmptyMessage(FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same request shape as startBargain but with command "helpBargain"; the reply is handled by
     * the same BARGAIN_SUCCESS branch.
     */
    public void helpBargain() {
        showLoading();
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("goodsId", goodsId);
        if (goodsinfo.getIsSingle()==0) {
            paramsMap.put("skuId", "" + skuId);
        }
        OkHttpUtils.getInstance().doPost("https://write.shop.example/write_interface/cmd/", "bargain", "helpBargain", paramsMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        hideLoading();
                        String ret = response.body().string();
                        Message msg = mHandler.obtainMessage();
                        msg.what = BARGAIN_SUCCESS;
                        BargainBean obj = JSON.parseObject(ret, BargainBean.class);
                        msg.obj = obj;
                        mHandler.sendMessage(msg);
                    } else {
                        mHandler.sendEmptyMessage(FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Created on the main thread during construction, so handleMessage runs on the main thread.
     * Every network callback here funnels its parsed result through it before touching views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    PGoodsDetailResult obj = (PGoodsDetailResult) msg.obj;
                    // A resultcode of "0" counts as success; any other code shows resultdesc in
                    // the error layout's empty state instead of the content.
                    if ("0".equals(obj.getResultcode())) {
                        Error_layout.showSuccess();
                        setData(obj.getResult());
                    } else {
                        Error_layout.setEmptyTextView(obj.getResultdesc());
                        Error_layout.showEmpty();
                    }
                    break;
                case FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
                // On success, stores the cut amount, then runs two requests side by side:
                // getUserInfo, whose reply opens the success dialog, and a detail refresh, so
                // userView and the buttons move to the new state.
                case BARGAIN_SUCCESS:
                    BargainBean bargainBean = (BargainBean) msg.obj;
                    if ("0".equals(bargainBean.resultcode)) {
                        toast("发起成功");
                        amount = bargainBean.result.amount;
                        getUserInfo();
                        queryUserBargainInfo();
                    }else {
                        toast(bargainBean.resultdesc);
                    }
                    break;
                // The reply to getUserInfo. A null bean gives the network toast, a non-zero code
                // shows resultdesc, and success opens KSuccessDialog with the stored amount and
                // the user's avatar.
                case GET_USER_INFO_SUCCESS:
                    hideLoading();
                    UserInfoResultBean userInfoResultBean = (UserInfoResultBean) msg.obj;
                    if (userInfoResultBean != null) {
                        if ("0".equals(userInfoResultBean.getResultcode())) {
                            KSuccessDialog dialog = new KSuccessDialog(mContext, R.style.MyDialogStyle);
                            dialog.setdata(amount, userInfoResultBean.getResult().getHeadPortrait());
                            // The dialog's button opens the same share sheet as userView 2 on the
                            // submit button.
                            dialog.setOnButtonclick(new KSuccessDialog.OnButtonclick() {
                                @Override
                                public void click() {
                                    showshare();
                                }
                            });
                            dialog.show();
                        } else {
                            toast(userInfoResultBean.getResultdesc());
                        }
                    } else {
                        toast("网络异常");
                    }
                    break;
                // The reply to getPKGoodsPoster. The poster URL is stored on the activity before
                // ShowPoster reads it.
                case PK_SUCCESS:
                    GoodsPosterBean bean = (GoodsPosterBean) msg.obj;
                    if ("0".equals(bean.resultcode)){
                        posterUrl = bean.result.posterUrl;
                        ShowPoster();
                    }else {
                        toast("生成海报失败");
                    }
                    break;
            }
        }
    };

    @Override
    public void initParms(Bundle parms) {
        // Only goodsId is read from the launch bundle; the rest of the page state comes from the
        // network.
        goodsId = parms.getString("goodsId");
        if (TextUtils.isEmpty(goodsId)) {
            goodsId = "";
        }
    }

    /**
     * Packs everything PinTuanOrderSureAct reads for a bargain order: price, SKU text, flags,
     * quantity, the whole serialized detail bean, current price, bargainId, pickup data, a fixed
     * state of 1 and isKanjia 1. goodsinfo must be loaded, because nowPrice, isShopAddress and
     * pickAddress come from it.
     */
    private void createOrderInfo(String skuId, String choosedSkuStrs, String goodsPrice, boolean isGroupOpen, boolean isSingleBuy, int goodsNumber) {
        Bundle bundle;
        bundle = new Bundle();
        bundle.putString("goodsPrice", goodsPrice);
        bundle.putBoolean("isGroupOpen", isGroupOpen);
        bundle.putBoolean("isSingleBuy", isSingleBuy);
        bundle.putString("choosedSkuStrs", choosedSkuStrs);
        bundle.putString("groupId", groupId);
        bundle.putString("skuId", skuId);
        bundle.putInt("goodsNumber", goodsNumber);
        bundle.putSerializable("goodsDetailBean", goodsDetailBean);
        bundle.putInt("state",1);
        bundle.putString("nowPrice",goodsinfo.getNowPrice());
        bundle.putString("bargainId",bargainId);
        bundle.putInt("isShopAddress", goodsinfo.getIsShopAddress());
        bundle.putString("pickAddress", goodsinfo.getPickAddress());
        bundle.putInt("isKanjia", 1);
        startActivityIfLogined(PinTuanOrderSureAct.class, bundle);
    }

    /**
     * Kept so the most recently shown SKU dialog stays referenced; showSkuDialog replaces it each
     * time.
     */
    TCityChooseSkuDialog mPinTuanChooseSkuDialog;

    /**
     * Set to 1 only when lin_xj opens the SKU dialog in single-buy mode; doEvent checks it to send
     * the selection to an order instead of a bargain, then resets it to 0.
     */
    private int xj = 0;
    /**
     * Copied from goodsinfo in setData. The value picks the bottom label there, and the submit
     * action in widgetClick and doEvent; values outside 1 to 6 match no case and do nothing.
     */
    private int userView = 0;

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.shop_call_iv:
                if (!TextUtils.isEmpty(serviceTel)) {
                    // The shop number field may hold several numbers separated by commas; each
                    // becomes one action-sheet item that dials that number.
                    String[] serviceTels = serviceTel.split(",");
                    ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mContext);
                    for (String s : serviceTels) {
                        actionSheetDialog.addSheetItem(s, R.color.color_34AEFF, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Tools.callPhone(CitySameKInfoAct.this, s);
                            }
                        });
                    }
                    actionSheetDialog.show();
                } else {
                    toast(R.string.no_shop_tel);
                }
                break;
            case R.id.look_all:
                Bundle bundle = new Bundle();
                bundle.putString("bargainId",bargainId);
                startActivity(HelpKAct.class, bundle);
                break;
            case R.id.lin_into_shop:
                Bundle bundle1 = new Bundle();
                bundle1.putString("shopId", shopId);
                startActivity(PinTuanShopDetailAct.class, bundle1);
                break;
            case R.id.tv_address:
                // With no cached location the tap does nothing. Otherwise the origin and the
                // destination are each formatted as "lng,lat", and the destination is left as ""
                // when the shop has no coordinates.
                if (ContactUtils.baseLocation != null) {
                    String myLng = String.valueOf(ContactUtils.baseLocation.getLongitude());
                    String myLat = String.valueOf(ContactUtils.baseLocation.getLatitude());
                    if (!TextUtils.isEmpty(myLng) && !TextUtils.isEmpty(myLat)) {
                        myLng = String.format("%s,%s", myLng, myLat);
                    } else {
                        myLng = "";
                    }
                    String address = "";
                    if (!TextUtils.isEmpty(shopLon) && !TextUtils.isEmpty(shopLat)) {
                        address = String.format("%s,%s", shopLon, shopLat);
                    }
                    Tools.wapNavigation(this, myLng, "我的位置", address, tv_address.getText().toString());
                }
                break;
            case R.id.lin_into_sy:
                startActivityFinishThis(TCKJMainTabAct.class);
                break;
            case R.id.lin_submit:
                // An empty user key, or the value "0", counts as logged out and sends the user to
                // code login instead.
                if (TextUtils.isEmpty(ContactUtils.USERKEY) || TextUtils.equals("0", ContactUtils.USERKEY)) {
                    startActivity(LoginByCodeAct.class);
                    return;
                }
                // With an unpaid order on record the submit button only toasts; the lin_xj button
                // sends that order to payment instead.
                if (!TextUtils.isEmpty(goodsinfo.getOrderId())){
                    toast("你已提交过订单，请支付后再来吧");
                    return;
                }
                // Dispatches on userView: 1, 4 and 6 start a bargain, 5 helps a friend's bargain,
                // 2 opens sharing and 3 orders at the reached price. For goods with specs the SKU
                // dialog runs first, and doEvent finishes the action with the chosen skuId.
                switch (userView){
                    case 1:
                    case 4:
                    case 6:
                        if (goodsinfo.getIsSingle()==0) {
                            showSkuDialog(PinTuanBuyType.PINTUANGOU, true);
                        }else {
                            startBargain();
                        }
                        break;
                    case 2:
                        showshare();
                        break;
                    case 5:
                        if (goodsinfo.getIsSingle()==0) {
                            showSkuDialog(PinTuanBuyType.PINTUANGOU, true);
                        }else {
                            helpBargain();
                        }
                        break;
                    case 3:
                        if (goodsinfo.getIsSingle()==0) {
                            // Spec goods use the skuId already stored on goodsinfo and the group
                            // price from specInfo; single goods pass no skuId and use the first
                            // entry of the first spec list with nowPrice, so the spec list must be
                            // non-empty.
                            createOrderInfo(goodsinfo.getSkuId(), specInfo.getSpecs().toString(), specInfo.getGroupPrice(), false, false, 1);
                        }else {
                            createOrderInfo("", goodsinfo.getSpecList().get(0).getSpecs().get(0), goodsinfo.getNowPrice(), false, true, 1);
                        }
                        break;
                }
                break;
            case R.id.lin_xj:
                if (TextUtils.isEmpty(ContactUtils.USERKEY) || TextUtils.equals("0", ContactUtils.USERKEY)) {
                    startActivity(LoginByCodeAct.class);
                    return;
                }
                // An existing order goes straight to WOrderPayAct with orderType "5", and this
                // screen finishes. isSingleBuy is true when isSingle is 0 and false otherwise.
                if (!TextUtils.isEmpty(goodsinfo.getOrderId())){
                    String newOrderId = goodsinfo.getOrderId();
                    Bundle newBundle = new Bundle();
                    newBundle.putString("orderId", newOrderId);
                    newBundle.putString("groupId", groupId);
                    newBundle.putString("orderType", "5");
                    if (goodsinfo.getIsSingle()==0) {
                        newBundle.putBoolean("isSingleBuy", true);
                    }else {
                        newBundle.putBoolean("isSingleBuy", false);
                    }
                    startActivityFinishThis(WOrderPayAct.class, newBundle);
                    return;
                }
                // With no SKU yet on goodsinfo, spec goods open the dialog in DANDUGOU mode and
                // set xj so that doEvent creates an order. Single goods order at once using the
                // first spec string.
                if (TextUtils.isEmpty(goodsinfo.getSkuId())){
                    if (goodsinfo.getIsSingle() == 0) {
                        xj = 1;
                        showSkuDialog(PinTuanBuyType.DANDUGOU, false);
                    }else {
                        createOrderInfo("", goodsinfo.getSpecList().get(0).getSpecs().get(0), goodsinfo.getNowPrice(), false, true, 1);
                    }
                }else {
                    // A SKU already on goodsinfo skips the dialog; spec goods reuse that skuId
                    // with specInfo's spec text at nowPrice.
                    if (goodsinfo.getIsSingle() == 0) {
                        createOrderInfo(goodsinfo.getSkuId(), specInfo.getSpecs().toString(), goodsinfo.getNowPrice(), false, false, 1);
                    }else {
                        createOrderInfo("", goodsinfo.getSpecList().get(0).getSpecs().get(0), goodsinfo.getNowPrice(), false, true, 1);
                    }
                }
                break;
            // The toolbar share icon requests a poster image rather than opening the share sheet.
            case R.id.right_iv:
                getPKGoodsPoster();
                break;
        }
    }

    /**
     * Writes StartSaleNumber "1" and State "1" into the shared goodsinfo before serializing it
     * into the dialog. These values stay on the object until the next setData replaces it.
     */
    private void showSkuDialog(PinTuanBuyType buyType, boolean isOpne) {
        goodsinfo.setStartSaleNumber("1");
        goodsinfo.setState("1");
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodsInfoBean", goodsinfo);
        bundle.putSerializable("buyType", buyType);
        bundle.putBoolean("isOpne", isOpne);
        mPinTuanChooseSkuDialog = new TCityChooseSkuDialog(CitySameKInfoAct.this, R.style.dialog_fragment_style);
        mPinTuanChooseSkuDialog.setDatas(bundle);
        mPinTuanChooseSkuDialog.show();
    }

    /**
     * Fills the whole page from one detail result. The bean fields are stored first because the
     * later steps, the click handlers and doEvent all read goodsinfo and specInfo.
     */
    public void setData(PGoodsDetailResult.PGoodsDetailBean bean){
        goodsDetailBean = bean;
        goodsinfo = goodsDetailBean.getGoodsInfo();
        specInfo = goodsDetailBean.getSpecInfo();
        if (goodsinfo.getIsMoreHelp()==1){
            lin_look.setVisibility(View.VISIBLE);
        }else {
            lin_look.setVisibility(View.GONE);
        }
        if (goodsinfo.getIsShowHelp()==1){
            lin_ShowHelp.setVisibility(View.VISIBLE);
        }else {
            lin_ShowHelp.setVisibility(View.GONE);
        }
        // The banner is rebuilt only when the picture list is non-empty; otherwise it keeps
        // whatever it showed before.
        if ((goodsinfo.getPictureList() != null && goodsinfo.getPictureList().size() > 0)) {
            setGoodsImages(goodsinfo.getPictureList());
        }
        userView = goodsinfo.getUserView();
        // Sets the bottom label and the visibility of the current-price row for userView 1 to 6.
        // Cases 1 and 2 show the remaining amount that can be cut, case 3 shows the group price,
        // and the others show fixed text.
        switch (userView){
            case 1:
                tv_fq.setVisibility(View.VISIBLE);
                lin_now_price.setVisibility(View.VISIBLE);
                tv_pay_price.setText("可砍¥"+goodsinfo.getRemainingAmount());
                break;
            case 2:
                lin_now_price.setVisibility(View.VISIBLE);
                tv_fq.setVisibility(View.VISIBLE);
                tv_fq.setText("找人帮砍");
                tv_pay_price.setText("还可砍¥"+goodsinfo.getRemainingAmount());
                break;
            case 3:
                lin_now_price.setVisibility(View.GONE);
                tv_fq.setVisibility(View.GONE);
                tv_pay_price.setText("已砍至底价¥"+goodsinfo.getGroupPrice()+",去支付");
                break;
            case 4:
                lin_now_price.setVisibility(View.GONE);
                tv_fq.setVisibility(View.GONE);
                tv_pay_price.setText("去发起砍价");
                break;
            case 5:
                lin_now_price.setVisibility(View.GONE);
                tv_fq.setVisibility(View.GONE);
                tv_pay_price.setText("帮好友砍价");
                break;
            case 6:
                lin_now_price.setVisibility(View.GONE);
                tv_fq.setVisibility(View.GONE);
                tv_pay_price.setText("发起砍价");
                break;
        }
        now_price.setText("¥"+goodsinfo.getNowPrice());

        // Shop id, coordinates and phone numbers are cached here for the enter-shop, navigation
        // and call buttons.
        bargainId = goodsinfo.getBargainId();
        shopId = goodsDetailBean.getShopInfo().getShopId();
        shopLon = goodsDetailBean.getShopInfo().getShopLongitude();
        shopLat = goodsDetailBean.getShopInfo().getShopLatitude();
        serviceTel = goodsDetailBean.getShopInfo().getShopServiceTel();
        tv_groupPrice.setText(goodsinfo.getGroupPrice());
        tv_yj_price.setText("¥" + goodsinfo.getSinglePrice());
        // The original price is shown with strike-through to set it apart from the current price.
        tv_yj_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_partakeNum.setText(goodsinfo.getPartakeNum()+"人已参加，仅剩"+goodsinfo.getQty()+"份");
        tv_singlePrice.setText("原价：¥"+goodsinfo.getSinglePrice());
        tv_dj_price.setText("底价：¥"+goodsinfo.getGroupPrice());
        //最高价
        if (TextUtils.isEmpty(goodsinfo.getNowPrice())){
            goodsinfo.setNowPrice(goodsinfo.getSinglePrice());
        }
        // All three prices must be numeric strings, or parseDouble throws. Example: original 100,
        // floor 60, current 80 gives maxValue 40, value 20, v 0.5 and percent 50; with current 70
        // it gives 10/40 = 0.25 and percent 25.
        double maxValue = Arith.sub(Double.parseDouble(goodsinfo.getSinglePrice()), Double.parseDouble(goodsinfo.getGroupPrice()));
        double value = Arith.sub(Double.parseDouble(goodsinfo.getNowPrice()), Double.parseDouble(goodsinfo.getGroupPrice()));
        double v = Arith.div(value, maxValue);
        double v1 = v * 100;
        // intValue truncates toward zero, so 25.9 becomes 25.
        int percent = new Double(v1).intValue();
        // The progress bar shows the share still above the floor price, and the seek bar below
        // shows the complement: in the current-70 example, progress is 25 and the seek bar is 75.
        progress.setProgress(percent);

        TextView rv = ((TextView) scale.getIndicator().getContentView().findViewById(R.id.rv));
        rv.setText("当前价："+goodsinfo.getNowPrice()+"元");
        scale.setMax(Float.parseFloat("" + 100));
        scale.setMin(Float.parseFloat("" + 0));
        scale.setProgress(Float.parseFloat("" + (100 - percent)));

        // An empty helper count is stored as "0" so the label never shows a blank number.
        if (TextUtils.isEmpty(goodsinfo.getAlreadyNumber())){
            goodsinfo.setAlreadyNumber("0");
        }
        tv_alreadyNumber.setText("已有"+goodsinfo.getAlreadyNumber()+"人帮砍掉");
        tv_alreadyAmount.setText(goodsinfo.getAlreadyAmount());

        setAdapter(goodsinfo.getHelpList());

        //限时立减
        if (remainingTimer != null) {
            // The old timer is cancelled before the visibility check, so a refresh that hides the
            // block also stops its countdown.
            remainingTimer.cancel();
        }
        if (goodsinfo.getIsShowRTime() == 1) {
            lin_remainingTime.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(goodsinfo.getRemainingTime())){
                lin_remainingTime.setVisibility(View.VISIBLE);
                // getRemainingTime is in seconds and is converted to milliseconds, with one tick
                // per second.
                remainingTimer = new CountDownTimer(Integer.parseInt(goodsinfo.getRemainingTime()) * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining milliseconds into days, hours, minutes and seconds.
                        // Example: 90,061,000 ms gives 1 day, then 3,661,000 gives 1 hour, 61,000
                        // gives 1 minute and 1 second is left.
                        long days = millisUntilFinished / (1000 * 60 * 60 * 24);
                        long hours = (millisUntilFinished - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                        long minutes = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                        long second = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * 60 * 1000) / 1000;
                        if ((hours + "").length() == 1) {
                            strhour = "0" + hours;
                        }
                        if ((minutes + "").length() == 1) {
                            strminute = "0" + minutes;
                        }

                        if ((second + "").length() == 1) {
                            strsecond = "0" + second;
                        }
                        // These ternaries set all three strings on every tick and pad single
                        // digits with a zero, so 5 becomes "05" and 12 stays "12".
                        strhour = (hours + "").length() == 1 ? "0" + hours : hours + "";
                        strminute = (minutes + "").length() == 1 ? "0" + minutes : minutes + "";
                        strsecond = (second + "").length() == 1 ? "0" + second : second + "";
                        // With zero days only HH:mm:ss is shown; otherwise the day count and a day
                        // marker come first, as in 1 day then 01:01:01 for the example above.
                        if ("0".equals(days+"")){
                            tv_remainingTime.setText(strhour + ":" + strminute + ":" + strsecond);
                        }else {
                            tv_remainingTime.setText(days+"天"+strhour + ":" + strminute + ":" + strsecond);
                        }

                    }
                    @Override
                    public void onFinish() {
                        // At the end the text is pinned to 00:00:00; this timer does not reload
                        // the page, unlike the countdown below.
                        tv_remainingTime.setText("00:00:00");
                    }
                };
                remainingTimer.start();
            }else {
                lin_remainingTime.setVisibility(View.GONE);
            }

        }else {
            lin_remainingTime.setVisibility(View.GONE);
        }

        // When the goods allow pickup and deliveryType is 0, a pickup tag is appended after a
        // space. The last four characters, the tag without the space, are drawn at 0.8 size and
        // boxed by RoundBackGroundColorSpan.
        if ("1".equals(goodsinfo.getIsPickup() + "") && goodsinfo.getDeliveryType() == 0) {
            SpannableString spannableString = new SpannableString(goodsinfo.getGoodsName() + " 到店自取");
            spannableString.setSpan(new RelativeSizeSpan((float) 0.8), spannableString.length() - 4, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RoundBackGroundColorSpan(Color.parseColor("#ff314a"), Color.parseColor("#FFFFFF")), spannableString.length() - 4, spannableString.length(), Spannable.SPAN_COMPOSING);
            goodsname_tv.setText(spannableString);
        }else {
            String goodsname = goodsinfo.getGoodsName();
            goodsname_tv.setText(goodsname);
        }
        if (!TextUtils.isEmpty(goodsinfo.getCountdown())){
            // The countdown is in seconds and is parsed as a long, so the millisecond product
            // below is computed in long arithmetic.
            long timelong = Long.parseLong(goodsinfo.getCountdown());
            countdownLl.setVisibility(View.VISIBLE);
            //计时哦
            if (!TextUtils.isEmpty(goodsinfo.getCountdown())){
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
                // When this countdown ends, onFinish reloads the detail, so the server decides the
                // page's state after the deadline.
                countdownTimer = new CountDownTimer(timelong * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long days = millisUntilFinished / (1000 * 60 * 60 * 24);
                        long hours = (millisUntilFinished - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                        long minutes = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                        long second = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * 60 * 1000) / 1000;

                        if ((hours + "").length() == 1) {
                            strhour = "0" + hours;
                        }
                        if ((minutes + "").length() == 1) {
                            strminute = "0" + minutes;
                        }

                        if ((second + "").length() == 1) {
                            strsecond = "0" + second;
                        }
                        strhour = (hours + "").length() == 1 ? "0" + hours : hours + "";
                        strminute = (minutes + "").length() == 1 ? "0" + minutes : minutes + "";
                        strsecond = (second + "").length() == 1 ? "0" + second : second + "";
                        // Here the day count goes into the heading text, and countdownTimeTv shows
                        // only HH:mm:ss.
                        if ("0".equals(days+"")){
                            tv_day.setText("距离结束仅剩");
                        }else {
                            tv_day.setText("距离结束仅剩"+days+"天");
                        }
                        countdownTimeTv.setText(strhour + ":" + strminute + ":" + strsecond);
                    }
                    @Override
                    public void onFinish() {
                        queryUserBargainInfo();
                    }
                };
                countdownTimer.start();
            }
        }else{
            countdownLl.setVisibility(View.GONE);
        }

        // The shop header shows the logo, name, goods count, sold count and address; the address
        // view also serves as the navigation button.
        Tools.loadImg(mContext,goodsDetailBean.getShopInfo().getLogo(),user_head_iv);
        tv_shop_name.setText(goodsDetailBean.getShopInfo().getShopName());
        tv_shop_info.setText("商品数量："+goodsDetailBean.getShopInfo().getGoodsCount()+"  已砍："+goodsDetailBean.getShopInfo().getSaleNumber()+"件");
        tv_address.setText(goodsDetailBean.getShopInfo().getShopAddress());
        // The description is built last from the same goodsinfo.
        setGoodPicAndText(goodsinfo.getImgTxtContent());
    }

    /**
     * Clears the container first, so repeated loads on each onResume do not stack duplicate
     * description views. Type "1" entries become images, type "2" entries become padded text with
     * 1.3 line spacing, and other types are skipped.
     */
    public void setGoodPicAndText(List<GoodsInfoBean.ImageTxtBean> texts) {
        descLl.removeAllViews();
        for (GoodsInfoBean.ImageTxtBean text : texts) {
            if (text.getType().equals("1")) {//图片
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setAdjustViewBounds(true);
                Tools.loadImg(this, text.getContent(), imageView);
                descLl.addView(imageView);
            } else if (text.getType().equals("2")) {//文字
                TextView textView = new TextView(this);
                textView.setPadding(0, 10, 0, 10);
                textView.setText(text.getContent());
                textView.setLineSpacing(0, 1.3f);
                descLl.addView(textView);
            }
        }
    }

    /**
     * Configures and starts the banner with the picture URLs. A tap opens PhotoSlideAct with the
     * full list and the tapped index; the page-change callbacks do nothing.
     */
    private void setGoodsImages(final ArrayList<String> pictureList) {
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
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundleone = new Bundle();
                bundleone.putSerializable("urls", pictureList);
                bundleone.putInt("position", position);
                startActivity(PhotoSlideAct.class, bundleone);
            }
        });
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(pictureList);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * The banner calls displayImage for each page; path is cast to String because pictureList
     * holds URL strings.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setAdjustViewBounds( true );
            Tools.loadImg(context,(String) path,imageView);
        }
    }
    /*******
     * bus
     **********/
    @Subscribe
    public void doEvent(Object obj) {
        // The subscriber takes Object, so it receives every event posted to the default bus and
        // acts only on PinTuanSureOrderEvent from the SKU dialog.
        if (obj instanceof PinTuanSureOrderEvent) {
            PinTuanSureOrderEvent event = (PinTuanSureOrderEvent) obj;
            // Orders created here use goodsinfo's nowPrice rather than a price carried by the
            // event.
            String price  = goodsinfo.getNowPrice();
            String choosedSkuStrs = event.getChoosedSkuStrs();
            boolean isGroupOpen = event.isOpen();
            int goodsNumber = event.getGoodsNumber();
            boolean isSingleBuy = false;
            if (event.getBuyType() == PinTuanBuyType.DANDUGOU) {
                isSingleBuy = true;
            }
            // The selected skuId is stored before startBargain or helpBargain run, because they
            // read the field rather than take a parameter.
            skuId = event.getSkuId();
            // When the dialog was opened from lin_xj, the selection becomes an order directly, and
            // xj is cleared so later selections follow userView.
            if (xj == 1){
                //单独购买
                createOrderInfo(event.getSkuId(), choosedSkuStrs,price, isGroupOpen, isSingleBuy, goodsNumber);
                xj = 0;
            }else {
                // Mirrors the submit-button dispatch; userView 2 has no case here because the
                // share path never opens the dialog.
                switch (userView){
                    case 1:
                    case 4:
                    case 6:
                        startBargain();
                        break;
                    case 3:
                        //去支付
                        createOrderInfo(event.getSkuId(), choosedSkuStrs,price, isGroupOpen, isSingleBuy, goodsNumber);
                        break;
                    case 5:
                        helpBargain();
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both timers stops onTick from writing to a destroyed screen and stops the
        // countdown's onFinish from sending another query.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (remainingTimer != null) {
            remainingTimer.cancel();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Opens the share sheet; the chosen type builds a link from goodsId and the bargain id, a
     * title with the floor price and goods name, a second line with the app name, and the goods
     * picture.
     */
    public void showshare(){
        showTcShareActionSheetWithQQ(this, false, new ShareTcPopupWindow.OnShareClickListener() {
            @Override
            public void onClick(int type) {
                if (goodsId==null) {
                    return;
                }
                String url = ContactUtils.getTCUrl(goodsId,goodsinfo.getBargainId());
                String text = "太便宜了，快来帮我砍价！"+goodsinfo.getGroupPrice()+"元就能买"+goodsinfo.getGoodsName();
                String text2 = "我正在"+getString(R.string.app_name)+"上参加砍价活动就差你了，帮我砍下吧。";
                String picUrl = goodsinfo.getPicture();
                share(type,url,picUrl,text,text2,"");
            }
        });
    }

    /**
     * Type 1 (WeChat friends) shares a web link when no stored mini-program id exists; otherwise
     * it shares a mini-program page. Type 2 shares the link to WeChat Moments and type 5 requests
     * a poster; other types do nothing.
     */
    private void share(final int platForm, String nowUrl, String picUrl, String title, String content, String videoUrl) {
        switch (platForm) {
            case 1:
                String wxkPRimevalId = (String) SPreUtils.getParam(CitySameKInfoAct.this, "wxkPRimevalId", String.class);
                //微信好友
                if (TextUtils.isEmpty(wxkPRimevalId)){
                    ShareUtils.shareWeb1(CitySameKInfoAct.this, nowUrl, title, content, picUrl, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                }else {
                    String pageUrl;
                    // ContactUtils.isAlone "1" selects the standalone page path and any other
                    // value selects the group path; the goodsId and the user's key as shareCode
                    // are appended.
                    if ("1".equals(ContactUtils.isAlone)){
                        pageUrl = "pages/goodsDetail/goodsDetail?id=";
                    }else {
                        pageUrl = "/group/pages/bargain/goodsDetail/goodsDetail?goodsId=";
                    }
                    pageUrl = pageUrl+goodsId+"&shareCode="+ContactUtils.baseUserInfoBean.getUserKey();
                    ShareUtils.shareApplet(CitySameKInfoAct.this, picUrl, nowUrl, title, pageUrl, wxkPRimevalId, SHARE_MEDIA.WEIXIN);
                }
                break;
            case 2:
                //微信朋友圈
                ShareUtils.shareWeb1(CitySameKInfoAct.this, nowUrl, title, content, picUrl,R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case 5:
                //商家海报
                getPKGoodsPoster();
                break;
        }

    }

    /**
     * The dialog and its listener are created once and reused; each call only refreshes the poster
     * URL and shows it again.
     */
    private void ShowPoster(){
        if (posterDialog == null) {
            posterDialog = new PosterDialog1(mContext, R.style.dialog_fragment_style);
            posterDialog.setOnButtonClick(new PosterDialog1.OnButtonClick() {
                @Override
                public void click(int type, LinearLayout rootview) {
                    // Type 0 shares the rendered poster to WeChat friends, type 1 to Moments, and
                    // type 2 saves the drawing-cache bitmap to the gallery. The share types first
                    // check that the WeChat client is installed.
                    switch (type){
                        case 0:
                            if (Tools.isWeixinAvilible(CitySameKInfoAct.this)) {
                                Bitmap bitmap = view2Bitmap(rootview);
                                ShareUtils.getInstance(CitySameKInfoAct.this).WxBitmapShare(CitySameKInfoAct.this, bitmap, SHARE_MEDIA.WEIXIN);
                            }else {
                                toast("请安装微信客户端");
                            }
                            break;
                        case 1:
                            if (Tools.isWeixinAvilible(CitySameKInfoAct.this)) {
                                Bitmap bitmap1 = view2Bitmap(rootview);
                                ShareUtils.getInstance(CitySameKInfoAct.this).WxBitmapShare(CitySameKInfoAct.this, bitmap1, SHARE_MEDIA.WEIXIN_CIRCLE);
                            }else {
                                toast("请安装微信客户端");
                            }
                            break;
                        case 2:
                            toast("保存成功");
                            saveImageToGallery(setImageBitmap(rootview));
                            break;
                    }
                }
            });
        }
        posterDialog.setdata(posterUrl);
        posterDialog.show();
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size: first the background, or
     * white when it has none, then the content. The view must be laid out, because
     * Bitmap.createBitmap rejects a zero width or height.
     */
    public static Bitmap view2Bitmap(View view) {
        if (view == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }
    /**
     * Returns the view's drawing-cache bitmap, built with high quality set to true, for saving to
     * the gallery.
     */
    private Bitmap setImageBitmap(LinearLayout ll_pro) {
        ll_pro.setDrawingCacheEnabled(true);//启用DrawingCache并创建位图
        ll_pro.buildDrawingCache(true);
        return ll_pro.getDrawingCache();
    }
    /**
     * 保存图片到图库
     */
    public int saveImageToGallery(Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Files go into an "erweima16" folder at the external-storage root, which is created when
        // missing.
        File appDir = new File(storePath, "erweima16");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        long timeStamp = System.currentTimeMillis();
        // Names follow yyyy-MM-dd_HH-mm-ss.jpg, so two saves within the same second write to the
        // same file name and the second replaces the first.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        Date date = new Date(timeStamp);
        String format = simpleDateFormat.format(date);
        String fileName = format + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // JPEG at quality 100. After a successful write the media scanner is asked to index
            // the file, and the method returns 2; any I/O failure returns -1.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // 最后通知图库更新
            this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on both the success path and the failure path.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return -1;
    }
    // 圆角跨距
    public class RoundBackGroundColorSpan extends ReplacementSpan {
        /**
         * Colors are ARGB ints as returned by Color.parseColor.
         */
        private int bgColor;//背景色
        private int textColor;//字体颜色

        public RoundBackGroundColorSpan(int bgColor, int textColor) {
            super();
            this.bgColor = bgColor;
            this.textColor = textColor;
        }
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Reserves 60 px beyond the text width: the box is the text width plus 40, with the
            // text inset 20 px, which leaves 20 px of trailing gap. Example: a 50 px tag advances
            // 110 px, its box spans x to x+90 and the text spans x+20 to x+70.
            return (int) (paint.measureText(text, start, end)) + 60;
        }
        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            RectF rect;
            // The Paint is shared with the rest of the line, so its color is saved here and
            // restored after drawing.
            int oldColor = paint.getColor();
            paint.setColor(bgColor);
            // The box starts 12 px below the line top and ends 1 px above the bottom, so it hugs
            // the smaller tag text.
            rect = new RectF(x, top + 12, (int) (paint.measureText(text, start, end)) + 40 + x, bottom - 1);
            canvas.drawRoundRect(rect, 15, 15, paint);
            paint.setColor(textColor);
            canvas.drawText(text, start, end, x + 20, y, paint);
            //恢复画笔的原始颜色
            paint.setColor(oldColor);
        }
    }

    /**
     * Created lazily by ShowPoster and then reused; posterUrl is written by the PK_SUCCESS branch
     * just before ShowPoster reads it.
     */
    PosterDialog1 posterDialog = null;
    private String posterUrl;

    /**
     * Distinct from SUCCESS, FAIL, BARGAIN_SUCCESS and GET_USER_INFO_SUCCESS so the shared handler
     * switch can tell the replies apart.
     */
    private final int PK_SUCCESS = 15;

    /**
     * Asks the write endpoint, module "pgoods", for this goods' poster with goodsType "1". Any
     * exception while parsing the reply turns into FAIL, so the user gets the network toast
     * instead of a dialog.
     */
    public void getPKGoodsPoster(){
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("goodsId", goodsId);
        paramsMap.put("goodsType", "1");
        showLoading();
        OkHttpUtils.getInstance().doPost("https://write.shop.example/write_interface/cmd/", "pgoods", "getPKGoodsPoster", paramsMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideLoading();
                String json = response.body().string();
                try {
                    GoodsPosterBean bean = JSON.parseObject(json, GoodsPosterBean.class);
                    Message message = mHandler.obtainMessage();
                    message.what = PK_SUCCESS;
                    message.obj = bean;
                    message.sendToTarget();
                } catch (Exception e) {
                    Message message = mHandler.obtainMessage();
                    message.what = FAIL;
                    message.sendToTarget();
                }
            }
        });
    }

    private final int GET_USER_INFO_SUCCESS = 10;

    /**
     * Runs only for a logged-in user key; when logged out no request is sent, and the success
     * dialog after a bargain does not appear. A null parse result reaches the handler, which shows
     * the network toast.
     */
    private void getUserInfo() {
        if (!TextUtils.isEmpty(ContactUtils.USERKEY) && !"0".equals(ContactUtils.USERKEY)){
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("userKey", ContactUtils.USERKEY);
            showLoading();
            OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "useraccount", "queryUserInfo", paramsMap, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    mHandler.sendEmptyMessage(FAIL);
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String result = response.body().string();
                    UserInfoResultBean bean = JSON.parseObject(result, UserInfoResultBean.class);
                    Message message = mHandler.obtainMessage();
                    message.what = GET_USER_INFO_SUCCESS;
                    message.obj = bean;
                    message.sendToTarget();
                }
            });
        }
    }
}
