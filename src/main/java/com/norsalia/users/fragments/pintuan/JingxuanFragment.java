/*
 * Builds a group-buying home tab with three parts: a column of server-driven banner, topic,
 * hot-pick and bargain blocks in contentLl, a paged and sortable list of group deals with live
 * countdowns, and a rotating notice bar of group activity. Replies from
 * queryGroupPurchasingHomeApp and queryGroupPurchasingGoodsList arrive on OkHttp callbacks and are
 * turned into messages for mHandler. The handler ends the refresh animation, then either rebuilds
 * the blocks through setHomeData or appends a page to recommendDatas. pollTask sends a poll
 * message to the same handler every minute, and that message runs queryPkHomeLoopInfo, which
 * spaces out showInfoToast calls for the returned entries. Banner, topic, hot-pick and bargain
 * items pass their link fields to click, which picks the target screen from the link type.
 * onDestroyView stops the poll chain and the tracked row timers.
 */
package com.norsalia.users.fragments.pintuan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.BargainGroupInfoAct;
import com.norsalia.users.activitys.BargainGroupShopInfoAct;
import com.norsalia.users.activitys.CitySameKInfoAct;
import com.norsalia.users.activitys.PinTuanDetailAct;
import com.norsalia.users.activitys.TCKJMainTabAct;
import com.norsalia.users.activitys.TShopDetailAct;
import com.norsalia.users.activitys.TShopListAct;
import com.norsalia.users.activitys.WMainAct;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.activitys.WShopListAct;
import com.norsalia.users.activitys.WebViewAct;
import com.norsalia.users.activitys.pintuan.PinTuanShopDetailAct;
import com.norsalia.users.activitys.tuangou.TMainAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.HomeDataBean;
import com.norsalia.users.beans.PKHomeLoopResultInfo;
import com.norsalia.users.beans.PintuanGoodsBean;
import com.norsalia.users.beans.PintuanGoodsListResult;
import com.norsalia.users.beans.purses.PursesConfigBean;
import com.norsalia.users.fragments.WaimaiMainFragment;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.GridItemDecoration;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.RoundRectLayout;
import com.norsalia.users.ui.ViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class JingxuanFragment extends BaseFragment {
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.recommend_rv)
    RecyclerView recommendRv;
    @BindView(R.id.toast_head_iv)
    ImageView toastHeadIv;
    @BindView(R.id.toast_content_tv)
    TextView toastContentTv;
    @BindView(R.id.toast_ll)
    LinearLayout toastLl;
    @BindView(R.id.radio_zh)
    RadioButton radioZh;
    @BindView(R.id.radio_xl)
    RadioButton radioXl;
    @BindView(R.id.radio_jl)
    RadioButton radioJl;
    @BindView(R.id.rg_px)
    RadioGroup rgPx;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.rec)
    LinearLayout recommendLl;
    /**
     * Adapter and backing list for the hot-pick grid. addJrbq clears and refills jrbqDatas in
     * place and builds a new adapter each time the home blocks are rebuilt.
     */
    private CommonAdapter<HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean> jrbqCommonAdapter;
    private List<HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean> jrbqDatas = new ArrayList<>();

    /**
     * Rows of the paged deal list. They are cleared on refresh or sort change, each non-empty page
     * is appended, and this same list is what recommendAdapter displays.
     */
    private List<PintuanGoodsBean> recommendDatas = new ArrayList<>();
    private CommonAdapter<PintuanGoodsBean> recommendAdapter;
    /**
     * Each CountDownTimer started for a deal row is added here so onDestroyView can cancel it. A
     * row rebound to a different deal removes its old timer from this list before starting a new
     * one.
     */
    private List<CountDownTimer> countDownTimers = new ArrayList<>();
    /**
     * Block list from the last home reply with result code 0. Each successful home query replaces
     * it rather than merging into it.
     */
    private List<HomeDataBean.ResultBean.ListBean> mListBeen = new ArrayList<>();

    /**
     * Drives the notice bar polling on mHandler: it posts a poll, then itself again 60 s later,
     * until the view is destroyed.
     */
    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            // The poll goes through the message queue instead of calling queryPkHomeLoopInfo
            // directly. The handler therefore also runs its finishLoadmore and finishRefresh calls
            // for every poll.
            mHandler.sendEmptyMessage(GET_SUCCESS_PIN_DATA);
            // Re-posting from inside run keeps exactly one chain alive per startTimer call.
            // removeCallbacks in onDestroyView drops the pending post, which ends the chain.
            mHandler.postDelayed(this, 60000);
        }
    };
    /**
     * Notice entry most recently put on the bar. widgetClick reads its group id when the bar is
     * tapped, so a tap opens whatever entry was shown last.
     */
    private PKHomeLoopResultInfo.ResultBean.ListBean currentListBean;
    /**
     * Wallet settings supplied from outside through the setter. While it is null, every row hides
     * the wallet discount label.
     */
    private PursesConfigBean pursesConfigBean;
    /**
     * Next page to request, starting at 1. It advances only after a reply that holds at least one
     * item, so an empty page leaves it unchanged and the same page is asked for again on the next
     * load-more.
     */
    private int currentpage = 1;
    /**
     * Sort code sent with the list query: 0, 1 or 2, set by the radio buttons zh, xl and jl in
     * that order.
     */
    private int sortType = 0;

    /**
     * Spacing in ms between notices from one poll. With the 5000 ms display time below, the bar
     * stays hidden for 1000 ms between notices.
     */
    private static final int TOAST_CHANGE_TIME = 6000;
    private static final int TOAST_SHOW_TIME = 5000;

    /**
     * May be called before initData has built the adapter, in which case only the field is stored.
     * Rows read the field at bind time, so the notify redraws rows already on screen with the new
     * discount.
     */
    public void setPursesConfigBean(PursesConfigBean pursesConfigBean) {
        this.pursesConfigBean = pursesConfigBean;
        if (recommendAdapter != null) {
            recommendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pintuan_jingxuan;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        recommendRv.setNestedScrollingEnabled(false);
        toastLl.setOnClickListener(this);
        recommendRv.setLayoutManager(new LinearLayoutManager(mContext));
        recommendRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), Tools.dip2px(mContext, 10)));
        // Binds one deal row. It reads the fragment's pursesConfigBean and countDownTimers, so
        // changes to those fields show up on the next rebinding.
        recommendAdapter = new CommonAdapter<PintuanGoodsBean>(mContext, R.layout.item_pintuan_recommend, recommendDatas) {
            @Override
            public void convert(ViewHolder holder, PintuanGoodsBean pintuanGoodsBean) {
                ImageView fyIv = holder.getView(R.id.fy_iv);
                // The share-earnings label and its animated icon appear only when the share amount
                // is non-empty and not the literal "0", for example "5" gives "分享最高赚5元".
                if (!TextUtils.isEmpty(pintuanGoodsBean.getShareAmount()) && !"0".equals(pintuanGoodsBean.getShareAmount())) {
                    holder.setVisible(R.id.fy_tv, true);
                    holder.setText(R.id.fy_tv, "分享最高赚" + pintuanGoodsBean.getShareAmount() + "元");
                    Tools.loadGifDrawable(mContext, R.drawable.pintuan_fy, fyIv);
                } else {
                    holder.setVisible(R.id.fy_tv, false);
                }
                ImageView goodsIv = holder.getView(R.id.goods_iv);
                // The image spans the screen minus 30 dp, and the height keeps a 35:15 ratio with
                // integer division done first. For 990 px of width, 990 / 35 is 28, and 28 * 15
                // gives 420 px.
                int imageWidth = Tools.getScreenWidth(mContext) - Tools.dip2px(mContext, 30);
                int imageHeight = imageWidth / 35 * 15;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageWidth, imageHeight);
                goodsIv.setLayoutParams(params);
                int roundSize = Tools.dip2px(mContext, 10);
                Tools.loadImgWithRoundCorners(mContext, pintuanGoodsBean.getGoodPicture(), goodsIv, roundSize);
                // Tapping anywhere on the row opens the goods detail screen, with the goods id
                // passed under "goodsId".
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", pintuanGoodsBean.getGoodId());
                        startActivity(PintuanGoodsDetailAct.class, bundle);
                    }
                });
                holder.setText(R.id.goodsname_tv, pintuanGoodsBean.getGoodName());
                // The sold-count text shows only for a positive quantity. The quantity has to be a
                // numeric string for parseInt.
                holder.setVisible(R.id.sale_num_tv, Integer.parseInt(pintuanGoodsBean.getQuantity()) > 0);
                holder.setVisible(R.id.pintuan_num_tv, !pintuanGoodsBean.getGroupNumber().equals("1"));
                // A group size other than "1" marks a group deal. It shows the size label and
                // words the count as joined, so size 3 and quantity 12 give "3人拼" and " · 已拼12件".
                // Otherwise the count reads as plain sold units, "已售12件".
                if (!TextUtils.isEmpty(pintuanGoodsBean.getGroupNumber()) && !pintuanGoodsBean.getGroupNumber().equals("1")) {
                    holder.setText(R.id.pintuan_num_tv, pintuanGoodsBean.getGroupNumber() + "人拼");
                    holder.setText(R.id.sale_num_tv, " · 已拼" + pintuanGoodsBean.getQuantity() + "件");
                } else {
                    holder.setText(R.id.sale_num_tv, "已售" + pintuanGoodsBean.getQuantity() + "件");
                }
                TextView dicountTv = holder.getView(R.id.dicount_tv);
                // The discount label needs pursesConfigBean, its result and a non-empty p_dis, all
                // three. For p_dis "9.5" it reads "钱包支付立享9.5折".
                if (pursesConfigBean == null || pursesConfigBean.getResult() == null || TextUtils.isEmpty(pursesConfigBean.getResult().getP_dis())) {
                    dicountTv.setVisibility(View.GONE);
                } else {
                    dicountTv.setText("钱包支付立享" + pursesConfigBean.getResult().getP_dis() + "折");
                    dicountTv.setVisibility(View.VISIBLE);
                }
                TextView distanceTv = holder.getView(R.id.distance_tv);
                // Distance is parsed as a double and treated as metres. With no distance the label
                // is hidden.
                if (TextUtils.isEmpty(pintuanGoodsBean.getDistance())) {
                    distanceTv.setVisibility(View.GONE);
                } else {
                    distanceTv.setVisibility(View.VISIBLE);
                    distanceTv.setVisibility(View.VISIBLE);
                    double distance = Double.parseDouble(pintuanGoodsBean.getDistance());
                    String distanceStr;
                    // Values above 1000 are shown in km with one decimal and capped at 9.9: 1500
                    // becomes 1.5 and "1.5km", 12500 becomes 12.5 and "9.9+km". Values of 1000 and
                    // below print the double as is, so 523 shows "523.0m".
                    if (distance > 1000) {
                        // Locale.US symbols keep the decimal separator a dot whatever the device
                        // locale, which is what the split below relies on.
                        DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
                        distance = distance / 1000.0;
                        if (distance > 9.9) {
                            distanceStr = "9.9+km";
                        } else {
                            String distanceTemp = df.format(distance);
                            // Formatted with Locale.US symbols, so it always holds a '.' for the split.
                            String[] strings = distanceTemp.split("\\.");
                            // A zero decimal is dropped: 2000 formats to "2.0", splits into "2"
                            // and "0", and shows "2km". 2500 keeps "2.5km".
                            if ("0".equals(strings[1])) {
                                distanceStr = strings[0] + "km";
                            } else {
                                distanceStr = distanceTemp + "km";
                            }
                        }
                    } else {
                        distanceStr = distance + "m";
                    }
                    distanceTv.setText(distanceStr);
                }
                // The group price is shown as received. The single price is shown struck through
                // with a yuan sign in front.
                holder.setText(R.id.price_tv, pintuanGoodsBean.getGroupPrice());
                TextView oldPriceTv = holder.getView(R.id.old_Price_tv);
                oldPriceTv.setText("￥" + pintuanGoodsBean.getSinglePrice());
                // setFlags replaces every paint flag, including anti-aliasing, which is why the
                // next line turns anti-aliasing back on.
                oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                oldPriceTv.getPaint().setAntiAlias(true);
                // The points, selected and coupon badges each show only when their field is
                // exactly "1".
                holder.setVisible(R.id.jf_flag_tv, pintuanGoodsBean.getIsIntegral().equals("1"));
                holder.setVisible(R.id.jingxuan_tv, pintuanGoodsBean.getIsSelect().equals("1"));
                holder.setVisible(R.id.quan_flag_tv, pintuanGoodsBean.getIsCoupon().equals("1"));
                // The pickup chip needs delivery type "0". Pickup "1" labels it "到店自取" (pick up in
                // store), pickup "2" labels it "到店消费" (use in store), and any other pair hides the
                // chip.
                if ("1".equals(pintuanGoodsBean.getIsPickup()) && "0".equals(pintuanGoodsBean.getDeliveryType())) {
                    holder.setVisible(R.id.zq_tv, true);
                    holder.setText(R.id.zq_tv, "到店自取");
                } else if ("2".equals(pintuanGoodsBean.getIsPickup()) && "0".equals(pintuanGoodsBean.getDeliveryType())) {
                    holder.setVisible(R.id.zq_tv, true);
                    holder.setText(R.id.zq_tv, "到店消费");
                } else {
                    holder.setVisible(R.id.zq_tv, false);
                }
                // The countdown area needs a remaining time, given in whole seconds. Without one
                // it stays hidden and no timer is touched.
                holder.setVisible(R.id.countdown_ll, !TextUtils.isEmpty(pintuanGoodsBean.getRemainTime()));
                LinearLayout countDownLl = holder.getView(R.id.countdown_ll);
                TextView dayTv = holder.getView(R.id.day_tv);
                TextView hourTv = holder.getView(R.id.hour_tv);
                TextView minuteTv = holder.getView(R.id.minute_tv);
                TextView secondTv = holder.getView(R.id.second_tv);
                if (!TextUtils.isEmpty(pintuanGoodsBean.getRemainTime())) {
                    long totalSeconds = Long.parseLong(pintuanGoodsBean.getRemainTime());
                    // Days are whole days, rounded down. A deal with 7 or more days left hides the
                    // countdown and starts no timer: 700000 s is 8 days.
                    int day = (int) (totalSeconds / (3600 * 24));
                    if (day < 7) {
                        countDownLl.setVisibility(View.VISIBLE);
                        // The tag marks a row that already runs a timer, so rebinding does not
                        // start a second one. A row reused for another item cancels the old timer
                        // first.
                        Object oldTimer = countDownLl.getTag();
                        // Beans are compared by reference. Rebinding the same object keeps its
                        // running timer, while a different deal cancels the old timer, drops it
                        // from countDownTimers and clears the tag so a new one starts below.
                        if (oldTimer != null && countDownLl.getTag(R.id.countdown_ll) != pintuanGoodsBean) {
                            ((CountDownTimer) oldTimer).cancel();
                            countDownTimers.remove(oldTimer);
                            countDownLl.setTag(null);
                        }
                        if (countDownLl.getTag() == null) {
                            // Remaining seconds become milliseconds, and the timer ticks once a
                            // second until zero.
                            CountDownTimer timer = new CountDownTimer(Long.valueOf(pintuanGoodsBean.getRemainTime()) * 1000, 1000) {
                                @Override
                                public void onTick(long l) {
                                    // Each tick splits the milliseconds left into days, hours,
                                    // minutes and seconds. For example, 90061000 ms is 1 day,
                                    // leaving 3661000 ms, which is 1 h, 1 min and 1 s, shown as
                                    // "1天" and 01:01:01.
                                    int days = (int) (l / (1000 * 60 * 60 * 24));
                                    if (days == 0) {
                                        dayTv.setVisibility(View.GONE);
                                    } else {
                                        dayTv.setVisibility(View.VISIBLE);
                                    }
                                    // Whole days come off only when there are any. Timers start
                                    // only with fewer than 7 days left, so days times 86400000
                                    // stays far inside the int range.
                                    if (Long.signum(days) != 0) {
                                        l -= (1000 * 60 * 60 * 24) * days;
                                    }
                                    long hours = l / (1000 * 60 * 60);
                                    l -= hours * 60 * 60 * 1000;
                                    long minutes = l / (1000 * 60);
                                    l -= minutes * 60 * 1000;
                                    long seconds = l / 1000;
                                    String strHour = String.valueOf(hours);
                                    String strMinute = String.valueOf(minutes);
                                    String strSecond = String.valueOf(seconds);
                                    // Single-digit parts get a leading zero, so 5 minutes shows as
                                    // "05".
                                    if (("" + hours).length() == 1) {
                                        strHour = "0" + hours;
                                    }
                                    if (("" + minutes).length() == 1) {
                                        strMinute = "0" + minutes;
                                    }
                                    if (("" + seconds).length() == 1) {
                                        strSecond = "0" + seconds;
                                    }
                                    hourTv.setText(strHour);
                                    minuteTv.setText(strMinute);
                                    secondTv.setText(strSecond);
                                    // The day text is refreshed on every tick even when the day
                                    // view is hidden at zero days.
                                    dayTv.setText(days + "天");
                                }

                                @Override
                                public void onFinish() {
                                    // At the end the clock parts read 00. The day view keeps
                                    // whatever state the last tick left.
                                    hourTv.setText("00");
                                    minuteTv.setText("00");
                                    secondTv.setText("00");
                                }
                            };
                            timer.start();
                            // The timer goes in the plain tag and the bean in the keyed tag.
                            // Together they let a later bind tell a same-deal rebind from a reused
                            // row.
                            countDownLl.setTag(timer);
                            countDownLl.setTag(R.id.countdown_ll, pintuanGoodsBean);
                            countDownTimers.add(timer);
                        }
                    } else {
                        countDownLl.setVisibility(View.GONE);
                    }
                }
            }
        };
        recommendRv.setAdapter(recommendAdapter);
        // Auto load-more fetches the next page when the list is scrolled to its end.
        refreshView.setEnableAutoLoadmore(true);
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // false keeps the current rows and currentpage, so the reply is appended as the
                // next page.
                queryGroupPurchasingGoodsList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down reloads both the blocks and page 1 of the list. Whichever reply
                // arrives first ends the refresh animation.
                queryGroupPurchasingHomeApp();
                queryGroupPurchasingGoodsList(true);
            }
        });
        // The default sort is checked before the listener is attached, so it sends no request. The
        // first list load happens at the end of initData.
        radioZh.setChecked(true);
        rgPx.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Each button stores its sort code and reloads from page 1, which clears the
                // current rows first.
                switch (checkedId) {
                    case R.id.radio_zh:
                        sortType = 0;
                        queryGroupPurchasingGoodsList(true);
                        break;
                    case R.id.radio_xl:
                        sortType = 1;
                        queryGroupPurchasingGoodsList(true);
                        break;
                    case R.id.radio_jl:
                        sortType = 2;
                        queryGroupPurchasingGoodsList(true);
                        break;
                }
            }
        });

        // Starts the notice polling, then loads the blocks and the first page of deals with the
        // default sort.
        startTimer();
        queryGroupPurchasingHomeApp();
        queryGroupPurchasingGoodsList(true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.toast_ll:
                // A tap does nothing until a notice with a non-empty group id has been shown. It
                // then opens that group's detail with queryType "3".
                if (currentListBean != null && !TextUtils.isEmpty(currentListBean.getGroupId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("groupId", currentListBean.getGroupId());
                    bundle.putString("queryType", "3");
                    startActivity(PinTuanDetailAct.class, bundle);
                }
                break;
            // This is the bargain entry icon, whose click listener the fragment becomes in
            // addTckjLl.
            case R.id.tckj_enter_iv:
                startActivity(TCKJMainTabAct.class);
                break;
        }
    }


    /**
     * Message codes for mHandler. The first three come from network callbacks, and
     * GET_SUCCESS_PIN_DATA comes from pollTask.
     */
    private static final int ON_FAIL = 0;
    private static final int QUERY_HOME_DATA_SUCCESS = 1;
    private static final int GET_RECOMMEND_GOODS_SUCCESS = 2;
    private static final int GET_SUCCESS_PIN_DATA = 3;
    /**
     * A Handler built with no looper argument uses the looper of the thread that creates the
     * fragment. The OkHttp callbacks post here so that view changes run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message, including the poll, ends both the refresh and the load-more animation
            // before being handled.
            if (refreshView != null) {
                refreshView.finishLoadmore();
                refreshView.finishRefresh();
            }
            switch (msg.what) {
                case ON_FAIL:
                    toast(R.string.bad_network);
                    break;
                case QUERY_HOME_DATA_SUCCESS:
                    HomeDataBean dataBean = (HomeDataBean) msg.obj;
                    // Result code "0" means success, and the blocks are rebuilt from the new list.
                    // Any other code shows the server's description as a toast.
                    if (dataBean.getResultcode().equals("0")) {
                        mListBeen = dataBean.getResult().getList();
                        setHomeData(mListBeen);
                    } else {
                        toast(dataBean.getResultdesc());
                    }
                    break;
                case GET_RECOMMEND_GOODS_SUCCESS:
                    PintuanGoodsListResult listResult = (PintuanGoodsListResult) msg.obj;
                    if (listResult.getResultcode().equals("0")) {
                        // An empty or missing page appends nothing and leaves currentpage as it
                        // is.
                        if (listResult.getResult().getList() != null && listResult.getResult().getList().size() > 0) {
                            currentpage++;
                            recommendDatas.addAll(listResult.getResult().getList());
                            recommendAdapter.setDatas(recommendDatas);
                            recommendAdapter.notifyDataSetChanged();
                        }
                        // Load-more is closed with the no-more-data flag once the held rows match
                        // the server's total. With a total of 25, this happens when the 25th row
                        // arrives.
                        if (recommendAdapter.getDatas().size() == listResult.getResult().getCount()) {
                            refreshView.finishLoadmore(0, true, true);
                        }
                    } else {
                        toast(listResult.getResultdesc());
                    }
                    break;
                case GET_SUCCESS_PIN_DATA:
                    // The poll message only starts the notice query. Its reply is handled in the
                    // listener there, not through this handler.
                    queryPkHomeLoopInfo();
                    break;
            }
        }
    };


    /**
     * Rebuilds the block column in the server's order. Each workspace type picks a builder: "1"
     * banner, "4" topics, "10" hot picks, "12" bargains. Other types are skipped, and a null list
     * leaves the column empty.
     */
    public void setHomeData(List<HomeDataBean.ResultBean.ListBean> listBeens) {
        // Old blocks are removed first, so a refresh replaces the column instead of stacking a
        // second copy.
        contentLl.removeAllViews();
        if (listBeens != null) {
            for (HomeDataBean.ResultBean.ListBean listBean : listBeens) {
                if ("1".equals(listBean.getInfo().getWorkspaceType())) {
                    //首页轮播
                    addBanner(listBean.getLinelist().get(0).getColumnlist());
                } else if ("4".equals(listBean.getInfo().getWorkspaceType())) {
                    //模块专题
                    addModuleTopics(listBean.getLinelist());
                } else if ("10".equals(listBean.getInfo().getWorkspaceType())) {
                    //拼团今日爆款
                    if (listBean.getLinelist() != null && listBean.getLinelist().size() > 0 && listBean.getLinelist().get(0).getColumnlist().size() > 0) {
                        // Hot picks are built only when the first line exists and holds at least
                        // one item.
                        addJrbq(listBean.getLinelist().get(0).getColumnlist());
                    }
                } else if ("12".equals(listBean.getInfo().getWorkspaceType())) {
                    //砍价
                    if (listBean.getLinelist() != null && listBean.getLinelist().size() > 0) {
                        List<HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean> columnlist = listBean.getLinelist().get(0).getColumnlist();
                        if (columnlist != null && columnlist.size() > 0) {
                            // Bargains need a non-empty column list on the first line.
                            addTckjLl(columnlist);
                        }
                    }
                }

            }
        }
    }

    /**
     * Shows the column items as a three-column grid of square cells inside a rounded card. The
     * card is added to the block column with 12 dp side margins.
     */
    private void addJrbq(List<HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean> columnlists) {
        jrbqDatas.clear();
        jrbqDatas.addAll(columnlists);
        // The card is inflated without a parent, and its layout params are supplied when it is
        // added at the end.
        View topicsView = mInflater.inflate(R.layout.jrbq_ll, null);
        RoundRectLayout roundRectLayout = topicsView.findViewById(R.id.round_ll);
        roundRectLayout.setRoundMode(1);
        roundRectLayout.setCornerRadius(Tools.dip2px(mContext, 12));
        RecyclerView jrbpRv = topicsView.findViewById(R.id.jrbp_rv);
        // The cell side is the screen width minus 25 dp, divided by 3. On a 1080 px screen at
        // density 3, that is 1080 - 75 = 1005, and 1005 / 3 = 335 px.
        int goodsWidth = Tools.getScreenWidth(mContext) - Tools.dip2px(mContext, 10) - Tools.dip2px(mContext, 10) - Tools.dip2px(mContext, 5);
        int goodsHeight = goodsWidth / 3;
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(goodsHeight, goodsHeight);
        jrbpRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        jrbpRv.addItemDecoration(new GridItemDecoration(mContext, Tools.dp2px(mContext, 2)));
        jrbqCommonAdapter = new CommonAdapter<HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean>(mContext, R.layout.item_jrbq, jrbqDatas) {
            @Override
            public void convert(ViewHolder holder, HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean columnlistBean) {
                FrameLayout goodLl = holder.getView(R.id.goods_fl);
                // The same params object sizes every cell, so all cells are the same square.
                goodLl.setLayoutParams(itemParams);
                ImageView girdImg = holder.getView(R.id.goods_iv);
                Tools.loadImg(mContext, columnlistBean.getPicture(), girdImg);
                holder.setText(R.id.goods_name_tv, columnlistBean.getTitle());
                holder.setText(R.id.price_tv, columnlistBean.getGroupPrice());
                holder.setText(R.id.pintuan_num_tv, columnlistBean.getGroupNumber() + "人拼");
                holder.setVisible(R.id.sale_num_tv, Integer.parseInt(columnlistBean.getQuantity()) > 0);
                // Unlike the deal list, this text always uses the joined wording, and the group
                // size label is always set.
                holder.setText(R.id.sale_num_tv, " · 已拼" + columnlistBean.getQuantity() + "件");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap passes the item's link fields to click, which picks the
                        // destination from the link type.
                        click(columnlistBean.getLinkType(), columnlistBean.getLinkId(), columnlistBean.getTitle(), columnlistBean.getLinkContent(), columnlistBean.getPicture(), columnlistBean.getContentId());
                    }
                });
            }
        };
        jrbpRv.setAdapter(jrbqCommonAdapter);
        LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.setMargins(Tools.dp2px(mContext, 12), Tools.dp2px(mContext, 0), Tools.dp2px(mContext, 12), 0);
        contentLl.addView(topicsView, rlp);
    }

    /**
     * Fills the one or two bargain slots of the card, each with price, joined count and image. The
     * card is then added to the block column.
     */
    private void addTckjLl(List<HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean> columnlists) {
        View tckjView = mInflater.inflate(R.layout.include_tckj, null);
        RoundRectLayout roundRectLayout = tckjView.findViewById(R.id.round_ll);
        roundRectLayout.setRoundMode(1);
        roundRectLayout.setCornerRadius(Tools.dip2px(mContext, 12));
        ImageView tckjIv = tckjView.findViewById(R.id.tckj_enter_iv);
        // The fragment handles the entry icon's click, and widgetClick has the case for this id.
        tckjIv.setOnClickListener(this);
        LinearLayout kj1Ll = tckjView.findViewById(R.id.kj_ll1);
        TextView kjPrice1 = tckjView.findViewById(R.id.price_tv1);
        TextView priceNumber1 = tckjView.findViewById(R.id.price_number1);
        ImageView kjImg1 = tckjView.findViewById(R.id.kj_iv1);
        LinearLayout kj2Ll = tckjView.findViewById(R.id.kj_ll2);
        TextView kjPrice2 = tckjView.findViewById(R.id.price_tv2);
        TextView priceNumber2 = tckjView.findViewById(R.id.price_number2);
        ImageView kjImg2 = tckjView.findViewById(R.id.kj_iv2);
        // One item fills only the first slot, and two items fill both. With three or more, neither
        // slot is filled or made visible here, though the card is still added.
        if (columnlists.size() == 1) {
            HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean columnlistBeen1 = columnlists.get(0);
            kj1Ll.setVisibility(View.VISIBLE);
            kjPrice1.setText(columnlistBeen1.getGroupPrice());
            priceNumber1.setText(columnlistBeen1.getQuantity() + "人已参加");
            Tools.loadImg(mContext, columnlistBeen1.getPicture(), kjImg1);
            kj1Ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(columnlistBeen1.getLinkType(), columnlistBeen1.getLinkId()
                            , columnlistBeen1.getTitle(), columnlistBeen1.getLinkContent(), columnlistBeen1.getPicture(), columnlistBeen1.getContentId());
                }
            });
        } else if (columnlists.size() == 2) {
            HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean columnlistBeen1 = columnlists.get(0);
            kj1Ll.setVisibility(View.VISIBLE);
            kjPrice1.setText(columnlistBeen1.getGroupPrice());
            priceNumber1.setText(columnlistBeen1.getQuantity() + "人已参加");
            Tools.loadImg(mContext, columnlistBeen1.getPicture(), kjImg1);
            kj1Ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(columnlistBeen1.getLinkType(), columnlistBeen1.getLinkId()
                            , columnlistBeen1.getTitle(), columnlistBeen1.getLinkContent(), columnlistBeen1.getPicture(), columnlistBeen1.getContentId());
                }
            });
            HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean columnlistBeen2 = columnlists.get(1);
            kj2Ll.setVisibility(View.VISIBLE);
            kjPrice2.setText(columnlistBeen2.getGroupPrice());
            priceNumber2.setText(columnlistBeen2.getQuantity() + "人已参加");
            Tools.loadImg(mContext, columnlistBeen2.getPicture(), kjImg2);
            kj2Ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(columnlistBeen2.getLinkType(), columnlistBeen2.getLinkId()
                            , columnlistBeen2.getTitle(), columnlistBeen2.getLinkContent(), columnlistBeen2.getPicture(), columnlistBeen2.getContentId());
                }
            });
        }
        LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.setMargins(Tools.dp2px(mContext, 12), Tools.dp2px(mContext, 8), Tools.dp2px(mContext, 12), 0);
        contentLl.addView(tckjView, rlp);
    }

    /**
     * Lays out the topic lines in one vertical container. Lines of one, two or three items get
     * single, double or triple image rows, with white spacers inserted between some of them.
     */
    private void addModuleTopics(List<HomeDataBean.ResultBean.ListBean.LinelistBean> linelists) {
        LinearLayout contentlayout = new LinearLayout(mContext);
        contentlayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.setMargins(Tools.dp2px(mContext, 12), Tools.dp2px(mContext, 8), Tools.dp2px(mContext, 12), 0);
        // Every topic container starts with a spacer.
        View startView = mInflater.inflate(R.layout.include_white_moudle, null);
        contentlayout.addView(startView);
        contentlayout.setLayoutParams(rlp);
        // For line sizes 2, 1, 1, 3 the children are: start spacer, spacer and double, spacer and
        // single (the previous line had 2), single with no spacer, spacer and triple, then a
        // trailing spacer because the triple is last.
        for (int index = 0; index < linelists.size(); index++) {
            HomeDataBean.ResultBean.ListBean.LinelistBean linelistBean = linelists.get(index);
            // Lines with no column list add nothing and are skipped.
            if (linelistBean.getColumnlist() == null) {
                continue;
            }
            // Lines with any other item count, such as 0 or 4, add nothing.
            switch (linelistBean.getColumnlist().size()) {
                case 1:
                    if (index != 0) {
                        // A single after a multi-item line gets a spacer in front, while two
                        // singles in a row sit directly together.
                        if (linelists.get(index - 1).getColumnlist().size() > 1) {  //过去一个模块的商品数量大于一个时，添加一个间隔
                            View view = mInflater.inflate(R.layout.include_white_moudle, null);
                            contentlayout.addView(view);
                        }
                    }
                    HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean columnlistBean = linelistBean.getColumnlist().get(0);
                    View singleImageView = mInflater.inflate(R.layout.include_homesingle_image_moudle, null);
                    RoundRectLayout roundRectLayout1 = singleImageView.findViewById(R.id.round_ll);
                    roundRectLayout1.setRoundMode(1);
                    roundRectLayout1.setCornerRadius(Tools.dip2px(mContext, 12));
                    ImageView moduleImgv1 = singleImageView.findViewById(R.id.module_img1);
                    // Display goes through getPngUrl, but the click passes the raw picture value
                    // on to click.
                    Tools.loadImg(mContext, Tools.getPngUrl(columnlistBean.getPicture()), moduleImgv1);
                    singleImageView.setOnClickListener(new View.OnClickListener() {       //图片点击
                        @Override
                        public void onClick(View v) {
                            click(columnlistBean.getLinkType(), columnlistBean.getLinkId()
                                    , columnlistBean.getTitle(), columnlistBean.getLinkContent(), columnlistBean.getPicture(), columnlistBean.getContentId());
                        }
                    });
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    contentlayout.addView(singleImageView, lp);
                    break;
                case 2:
                    // Double and triple rows always get a spacer in front.
                    View endView = mInflater.inflate(R.layout.include_white_moudle, null);
                    contentlayout.addView(endView);
                    HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean columnlistBean1 = linelistBean.getColumnlist().get(0);
                    HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean columnlistBean2 = linelistBean.getColumnlist().get(1);
                    View doubleImageView = mInflater.inflate(R.layout.include_homedouble_image_moudle, null);
                    RoundRectLayout roundRectLayout2 = doubleImageView.findViewById(R.id.left_round_ll);
                    roundRectLayout2.setRoundMode(1);
                    roundRectLayout2.setCornerRadius(Tools.dip2px(mContext, 12));
                    RoundRectLayout roundRectLayout3 = doubleImageView.findViewById(R.id.right_round_ll);
                    roundRectLayout3.setRoundMode(1);
                    roundRectLayout3.setCornerRadius(Tools.dip2px(mContext, 12));
                    ImageView moduleImgv12 = doubleImageView.findViewById(R.id.double_left_img);
                    ImageView moduleImgv2 = doubleImageView.findViewById(R.id.double_right_img);
                    Tools.loadImg(mContext, Tools.getPngUrl(columnlistBean1.getPicture()), moduleImgv12);
                    Tools.loadImg(mContext, Tools.getPngUrl(columnlistBean2.getPicture()), moduleImgv2);
                    moduleImgv12.setOnClickListener(new View.OnClickListener() {       //图片点击
                        @Override
                        public void onClick(View v) {
                            click(columnlistBean1.getLinkType(), columnlistBean1.getLinkId()
                                    , columnlistBean1.getTitle(), columnlistBean1.getLinkContent(), columnlistBean1.getPicture(), columnlistBean1.getContentId());
                        }
                    });
                    moduleImgv2.setOnClickListener(new View.OnClickListener() {       //图片点击
                        @Override
                        public void onClick(View v) {
                            click(columnlistBean2.getLinkType(), columnlistBean2.getLinkId()
                                    , columnlistBean2.getTitle(), columnlistBean2.getLinkContent(), columnlistBean2.getPicture(), columnlistBean2.getContentId());
                        }
                    });
                    LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    contentlayout.addView(doubleImageView, lp1);
                    // Only the last line adds a closing spacer, so a container that ends with a
                    // single has none after it.
                    if (index == linelists.size() - 1) {      //如果为最后一个模块时，则添加间隔
                        View view = mInflater.inflate(R.layout.include_white_moudle, null);
                        contentlayout.addView(view);
                    }
                    break;
                case 3:
                    View endView1 = mInflater.inflate(R.layout.include_white_moudle, null);
                    contentlayout.addView(endView1);
                    HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean threeColumnlistBean1 = linelistBean.getColumnlist().get(0);
                    HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean threeColumnlistBean2 = linelistBean.getColumnlist().get(1);
                    HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean threeColumnlistBean3 = linelistBean.getColumnlist().get(2);
                    View threeImageView = null;
                    ImageView leftImg = null;
                    ImageView centerImg = null;
                    ImageView rightImg = null;
                    // The first item's content type decides the layout for all three. "6" picks
                    // the image-and-text layout with titles, and anything else picks the
                    // image-only layout.
                    if (threeColumnlistBean1.getContentType().equals("6")) {
                        //图文
                        threeImageView = mInflater.inflate(R.layout.include_homethree_imagetxt_moudle, null);
                        leftImg = (ImageView) threeImageView.findViewById(R.id.three_left_img);
                        centerImg = (ImageView) threeImageView.findViewById(R.id.three_center_img);
                        rightImg = (ImageView) threeImageView.findViewById(R.id.three_right_img);
                        TextView leftTxt = threeImageView.findViewById(R.id.three_left_txt);
                        TextView centerTxt = threeImageView.findViewById(R.id.three_center_txt);
                        TextView rightTxt = threeImageView.findViewById(R.id.three_right_txt);
                        leftTxt.setText(threeColumnlistBean1.getTitle());
                        centerTxt.setText(threeColumnlistBean2.getTitle());
                        rightTxt.setText(threeColumnlistBean3.getTitle());
                        RoundRectLayout roundRectLayout4 = threeImageView.findViewById(R.id.three_imagetext_left_round_ll);
                        RoundRectLayout roundRectLayout5 = threeImageView.findViewById(R.id.three_imagetext_center_round_ll);
                        RoundRectLayout roundRectLayout6 = threeImageView.findViewById(R.id.three_imagetext_right_round_ll);
                        RoundRectLayout roundRectLayout8 = threeImageView.findViewById(R.id.three_imagetext_left_img_round_ll);
                        RoundRectLayout roundRectLayout9 = threeImageView.findViewById(R.id.three_imagetext_center_img_round_ll);
                        RoundRectLayout roundRectLayout10 = threeImageView.findViewById(R.id.three_imagetext_right_img_round_ll);
                        roundRectLayout4.setRoundMode(1);
                        roundRectLayout4.setCornerRadius(Tools.dip2px(mContext, 12));
                        roundRectLayout5.setRoundMode(1);
                        roundRectLayout5.setCornerRadius(Tools.dip2px(mContext, 12));
                        roundRectLayout6.setRoundMode(1);
                        roundRectLayout6.setCornerRadius(Tools.dip2px(mContext, 12));
                        roundRectLayout8.setRoundMode(1);
                        roundRectLayout8.setCornerRadius(Tools.dip2px(mContext, 12));
                        roundRectLayout9.setRoundMode(1);
                        roundRectLayout9.setCornerRadius(Tools.dip2px(mContext, 12));
                        roundRectLayout10.setRoundMode(1);
                        roundRectLayout10.setCornerRadius(Tools.dip2px(mContext, 12));
                    } else {
                        //图片
                        threeImageView = mInflater.inflate(R.layout.include_homethree_image_moudle, null);
                        leftImg = (ImageView) threeImageView.findViewById(R.id.three_left_img);
                        centerImg = (ImageView) threeImageView.findViewById(R.id.three_center_img);
                        rightImg = (ImageView) threeImageView.findViewById(R.id.three_right_img);
                        RoundRectLayout roundRectLayout4 = threeImageView.findViewById(R.id.three_left_round_ll);
                        RoundRectLayout roundRectLayout5 = threeImageView.findViewById(R.id.three_centet_round_ll);
                        RoundRectLayout roundRectLayout6 = threeImageView.findViewById(R.id.three_right_round_ll);
                        roundRectLayout4.setRoundMode(1);
                        roundRectLayout4.setCornerRadius(Tools.dip2px(mContext, 12));
                        roundRectLayout5.setRoundMode(1);
                        roundRectLayout5.setCornerRadius(Tools.dip2px(mContext, 12));
                        roundRectLayout6.setRoundMode(1);
                        roundRectLayout6.setCornerRadius(Tools.dip2px(mContext, 12));
                    }
                    // Both layouts share the image view ids, so loading and clicks are handled the
                    // same way for either.
                    Tools.loadImg(mContext, Tools.getPngUrl(threeColumnlistBean1.getPicture()), leftImg);
                    Tools.loadImg(mContext, Tools.getPngUrl(threeColumnlistBean2.getPicture()), centerImg);
                    Tools.loadImg(mContext, Tools.getPngUrl(threeColumnlistBean3.getPicture()), rightImg);
                    leftImg.setOnClickListener(new View.OnClickListener() {       //图片点击
                        @Override
                        public void onClick(View v) {
                            click(threeColumnlistBean1.getLinkType(), threeColumnlistBean1.getLinkId()
                                    , threeColumnlistBean1.getTitle(), threeColumnlistBean1.getLinkContent(), threeColumnlistBean1.getPicture(), threeColumnlistBean1.getContentId());
                        }
                    });
                    centerImg.setOnClickListener(new View.OnClickListener() {       //图片点击
                        @Override
                        public void onClick(View v) {
                            click(threeColumnlistBean2.getLinkType(), threeColumnlistBean2.getLinkId()
                                    , threeColumnlistBean2.getTitle(), threeColumnlistBean2.getLinkContent(), threeColumnlistBean2.getPicture(), threeColumnlistBean2.getContentId());
                        }
                    });
                    rightImg.setOnClickListener(new View.OnClickListener() {       //图片点击
                        @Override
                        public void onClick(View v) {
                            click(threeColumnlistBean3.getLinkType(), threeColumnlistBean3.getLinkId()
                                    , threeColumnlistBean3.getTitle(), threeColumnlistBean3.getLinkContent(), threeColumnlistBean3.getPicture(), threeColumnlistBean3.getContentId());
                        }
                    });
                    contentlayout.addView(threeImageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    if (index == linelists.size() - 1) {      //如果为最后一个模块时，则添加间隔
                        View endView2 = mInflater.inflate(R.layout.include_white_moudle, null);
                        contentlayout.addView(endView2);
                    }
                    break;
            }
        }
        // The container is added once, after all its rows, with 12 dp side and 8 dp top margins.
        contentLl.addView(contentlayout, rlp);
    }


    /**
     * Adds a rounded banner 130 dp high that auto-plays the column images. A tap on a slide goes
     * through click.
     */
    private void addBanner(final List<HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean> columnlistBeens) {
        List<String> img_url = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Images and titles are collected in list order, so a banner position indexes the same
        // item in columnlistBeens.
        for (HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean columnlistBean : columnlistBeens) {
            img_url.add(columnlistBean.getPicture());
            titles.add(columnlistBean.getTitle());
        }
        View view = mInflater.inflate(R.layout.include_banner_round_modular_layout, null);
        LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tools.dp2px(mContext, 130));
        rlp.setMargins(Tools.dip2px(_mActivity, 12), Tools.dp2px(mContext, 10), Tools.dip2px(_mActivity, 12), 0);
        contentLl.addView(view, rlp);
        RoundRectLayout roundRectLayout = view.findViewById(R.id.round_ll);
        roundRectLayout.setRoundMode(1);
        roundRectLayout.setCornerRadius(Tools.dip2px(_mActivity, 12));
        Banner banner = (Banner) view.findViewById(R.id.home_banner);
        //点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {        //点击事件
                // The position picks the item from the list captured when the banner was built,
                // not from later home data.
                HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean columnlistBean = columnlistBeens.get(position);
                click(columnlistBean.getLinkType(), columnlistBean.getLinkId(), columnlistBean.getTitle(), columnlistBean.getLinkContent(), columnlistBean.getPicture(), columnlistBean.getContentId());
            }
        });
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);    //设置圆圈指示器
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(img_url);
        banner.setBannerTitles(titles);
        // Slides advance every 3000 ms, with a circle indicator centred below.
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        // start is called after all settings, so the banner is built with them in place.
        banner.start();
    }

    /**
     * Loads banner slides. The path is cast to String, which matches the URL list handed to
     * setImages.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Slides fill their frame with centre crop, and view bounds follow the image's aspect
            // ratio.
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Tools.loadImg(context, (String) path, imageView);
        }
    }

    /**
     * Routes a tapped item to a screen by its link type. Most types do nothing when their link id
     * or content is empty, and unlisted types are ignored.
     */
    private void click(String type, String linkId, String title, String linkContent, String pic, String id) {
        switch (type) {
            case "1":   //网页跳转
                if (!TextUtils.isEmpty(linkContent)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("sharePic", pic);
                    // Type "1" passes the link content through getWebViewWapUrl. Type "2" below
                    // sends the link content unchanged as the URL.
                    bundle.putString("url", ContactUtils.getWebViewWapUrl(linkContent));
                    Intent intent = new Intent(mContext, WebViewAct.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
                break;
            case "2":   //外卖网页跳转
                if (!TextUtils.isEmpty(linkContent)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("sharePic", pic);
                    bundle.putString("url", linkContent);
                    Intent intent = new Intent(mContext, WebViewAct.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
                break;
            case "3":   //外卖店铺
                if (!TextUtils.isEmpty(linkId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", linkId);
                    Intent intent = new Intent(mContext, WShopAct.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
                break;
            case "4":   //外卖商品分类
                if (!TextUtils.isEmpty(linkId)) {
                    // The category list opens only when baseLocation is known, but the coordinates
                    // it sends come from the takeaway screen's chosen address.
                    if (ContactUtils.baseLocation != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("lat", String.valueOf(WaimaiMainFragment.mChoosedAddressBean.getLatitude()));
                        bundle.putString("lng", String.valueOf(WaimaiMainFragment.mChoosedAddressBean.getLongitude()));
                        bundle.putString("typeid", linkId);
                        bundle.putString("typename", title);
                        //传外卖地址给到中间页
                        bundle.putSerializable("chooseAddressBean", WaimaiMainFragment.mChoosedAddressBean);
                        Intent intent = new Intent(mContext, WShopListAct.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                } else {
                    // With no category id, the takeaway main screen opens instead.
                    Intent intent = new Intent(mContext, WMainAct.class);
                    mContext.startActivity(intent);
                }
                break;
            case "5":   //团购店铺
                if (!TextUtils.isEmpty(linkId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", linkId);
                    bundle.putString("shopName", title);
                    Intent intent = new Intent(mContext, TShopDetailAct.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
                break;
            case "6":   //团购商品（店铺）列表
                if (!TextUtils.isEmpty(linkId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("typeid", linkId);
                    bundle.putString("typename", linkContent);
                    Intent intent = new Intent(mContext, TShopListAct.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    //进入团购主页
                    Intent intent = new Intent(mContext, TMainAct.class);
                    mContext.startActivity(intent);
                }
                break;
            case "9":   //拼团商家列表
                if (!TextUtils.isEmpty(linkId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", linkId);
                    startActivity(PinTuanShopDetailAct.class, bundle);
                }
                break;
            case "10":   //拼团商品列表
                // Types "10" and "13" are accepted but start nothing.
                break;
            case "11":   //拼团商品详情
                if (!TextUtils.isEmpty(linkId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", linkId);
                    startActivity(PintuanGoodsDetailAct.class, bundle);
                }
                break;
            case "12":   //拼团商户详情
                if (!TextUtils.isEmpty(linkId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", linkId);
                    startActivity(BargainGroupShopInfoAct.class, bundle);
                }
                break;
            case "13":   //拼团商户列表
                break;
            case "14":   //砍价商品详情
                if (!TextUtils.isEmpty(linkId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", linkId);
                    startActivity(BargainGroupInfoAct.class, bundle);
                }
                break;
            case "16":   //同城砍价
                // Type "16" starts the bargain screen even when the link id is empty.
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", linkId);
                startActivity(CitySameKInfoAct.class, bundle);
                break;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * 请求拼团首页
     */

    private void queryGroupPurchasingHomeApp() {
        // The home query sends no parameters.
        HashMap<String, String> params = new HashMap<String, String>();
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "home", "queryGroupPurchasingHomeApp", params, new Callback() {

            @Override
            public void onFailure(Call arg0, IOException arg1) {
                // Network failure shows the bad-network toast and still ends the refresh
                // animation.
                mHandler.sendEmptyMessage(ON_FAIL);
            }

            @Override
            public void onResponse(Call arg0, Response response)
                    throws IOException {
                try {
                    if (response.isSuccessful()) {
                        // Parsing runs on the callback thread, and only the parsed object is
                        // handed to mHandler.
                        HomeDataBean homeDataBean = JSON.parseObject(response.body().string(), HomeDataBean.class);
                        Message msg = mHandler.obtainMessage();
                        msg.obj = homeDataBean;
                        msg.what = QUERY_HOME_DATA_SUCCESS;
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(ON_FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void queryGroupPurchasingGoodsList(boolean isRefresh) {
        // A refresh empties the rows at once, restarts at page 1 and reopens load-more after an
        // earlier no-more-data close.
        if (isRefresh) {
            recommendDatas.clear();
            recommendAdapter.notifyDataSetChanged();
            currentpage = 1;
            refreshView.setLoadmoreFinished(false);
        }
        HashMap<String, String> params = new HashMap<String, String>();
        // User coordinates are sent only once a location is known. Without them the request
        // carries just page and sort.
        if (ContactUtils.baseLocation != null) {
            params.put("userLongitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
            params.put("userLatitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
        }
        params.put("page", String.valueOf(currentpage));
        params.put("sort", String.valueOf(sortType));
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "home", "queryGroupPurchasingGoodsList", params, new Callback() {

            @Override
            public void onFailure(Call arg0, IOException arg1) {
                mHandler.sendEmptyMessage(ON_FAIL);
            }

            @Override
            public void onResponse(Call arg0, Response response)
                    throws IOException {
                try {
                    if (response.isSuccessful()) {
                        PintuanGoodsListResult listResult = JSON.parseObject(response.body().string(), PintuanGoodsListResult.class);
                        Message msg = mHandler.obtainMessage();
                        msg.obj = listResult;
                        msg.what = GET_RECOMMEND_GOODS_SUCCESS;
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(ON_FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts a poll message every 60 s after a 2 s delay, on the handler's looper.
     */
    private void startTimer() {
        // Each call starts another self-repeating chain, which is why it is called once, from
        // initData.
        mHandler.postDelayed(pollTask, 2000);
    }

    @Override
    public void onDestroyView() {
        // The poll chain and every tracked row timer are stopped before the view goes away, so
        // none of them fires into removed views.
        mHandler.removeCallbacks(pollTask);
        for (CountDownTimer countDownTimer : countDownTimers) {
            countDownTimer.cancel();
        }
        countDownTimers.clear();
        super.onDestroyView();
    }

    /**
     * Asks for recent group activity and queues a notice for each entry returned. An empty or
     * missing list shows nothing.
     */
    private void queryPkHomeLoopInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "home", "queryPkHomeLoopInfo", params, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String data) {
                PKHomeLoopResultInfo loopResultInfo = JSON.parseObject(data, PKHomeLoopResultInfo.class);
                if (loopResultInfo != null && loopResultInfo.getResult() != null && loopResultInfo.getResult().getList() != null && loopResultInfo.getResult().getList().size() > 0) {
                    for (int index = 0; index < loopResultInfo.getResult().getList().size(); index++) {
                        PKHomeLoopResultInfo.ResultBean.ListBean listBean = loopResultInfo.getResult().getList().get(index);
                        // Entry i is shown i * 6000 ms after the reply. Three entries show at 0, 6
                        // and 12 s and hide at 5, 11 and 17 s. A list longer than ten entries runs
                        // past the next 60 s poll, so the two sequences interleave.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showInfoToast(listBean);
                            }
                        }, index * TOAST_CHANGE_TIME);
                    }
                }
            }

            @Override
            public void fail(String errno, String strMsg) {
                // A server-side failure shows the server message. A connection failure shows the
                // bad-network text instead.
                toast(strMsg);
            }

            @Override
            public void end() {

            }

            @Override
            public void logout() {

            }

            @Override
            public void connectFail(String data) {
                toast(R.string.bad_network);
            }
        });
    }

    /**
     * Puts one entry on the notice bar and hides the bar 5 s later. It also records the entry so a
     * tap on the bar opens its group.
     */
    private void showInfoToast(PKHomeLoopResultInfo.ResultBean.ListBean listBean) {
        if (toastLl != null) {
            this.currentListBean = listBean;
            // An empty avatar leaves the previous notice's avatar in place.
            if (!TextUtils.isEmpty(listBean.getHeadPortrait())) {
                Tools.loadCircelImage(mContext, listBean.getHeadPortrait(), toastHeadIv);
            }
            toastContentTv.setText(listBean.getWords());
            toastLl.setVisibility(View.VISIBLE);
            // Each notice starts its own hide timer, which is not added to countDownTimers. The
            // null check in onFinish covers a bar field that is null by then.
            new CountDownTimer(TOAST_SHOW_TIME, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    if (toastLl != null) {
                        toastLl.setVisibility(View.GONE);
                    }
                }
            }.start();
        }
    }
}
