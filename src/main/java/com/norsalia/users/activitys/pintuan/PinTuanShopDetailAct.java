/*
 * Runs the shop detail screen for group-buy goods. It reads shopId and shareUserId from the launch
 * bundle, then issues two read requests. One is the shop detail, which fills the header, the
 * entrance rows, the open-group list with per-row countdowns and the two recommendation tabs. The
 * other is a paged, sortable goods list shown in recommendRv. Shared state ties them together:
 * baseShopDetailBean is set by each successful detail response and read by the click handlers;
 * currentPage and sort drive every list request; pGoodsBeen accumulates pages; zzpTimers holds the
 * open-group countdowns so they can be cancelled on rebuild and on destroy. The collect icon
 * toggles through a separate write request.
 */
package com.norsalia.users.activitys.pintuan;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;
import com.norsalia.users.R;
import com.norsalia.users.activitys.CitySameKInfoAct;
import com.norsalia.users.activitys.LoginAct;
import com.norsalia.users.activitys.PinTuanDetailAct;
import com.norsalia.users.activitys.PublicSayAct;
import com.norsalia.users.activitys.TShopDetailAct;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.adapters.FragmentViewPagerAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.EnlosureType;
import com.norsalia.users.beans.EventToMainTab;
import com.norsalia.users.beans.PGoodsBean;
import com.norsalia.users.beans.PGoodsDetailResult;
import com.norsalia.users.beans.PShopDetailResult;
import com.norsalia.users.beans.PShopGoodsListResult;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.beans.TabEntity;
import com.norsalia.users.fragments.pintuan.GoodsDetailRecommendGoodsFragment;
import com.norsalia.users.fragments.pintuan.PintuanGoodsDetailAct;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ActionSheetDialog;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.SharePopupWindow;
import com.norsalia.users.ui.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PinTuanShopDetailAct extends BaseActivity {
    ImageView backIv;
    ImageView callIv;
    LinearLayout entranceLl;
    ImageView operateIv;
    TextView titleTv;
    RecyclerView recommendRv;
    TextView salerNumberTv;
    ImageView shopIv;
    TextView shopnameTv;
    TextView wmSalenumTv;
    ImageView wmActIv;
    TextView tgSalenumTv;
    ImageView tgActIv;

    LinearLayout wmActIvLl;
    LinearLayout tgActIvLl;
    LinearLayout wmLl;
    LinearLayout tgLl;

    View entranceFg;
    LinearLayout wmLl1;
    LinearLayout tgLl1;


    TextView focusNumberTv;
    TextView shopAddressTv;
    ImageView collectIv;

    LinearLayout zzpLl;
    RecyclerView zzpRv;
    TextView seeAllZzpTv;

    LinearLayout shopRecommendLl;

    private CommonAdapter<PGoodsBean> recommendAdapter;
    SmartRefreshLayout refreshView;
    private PopupWindow popupwindow;
    private View customView;
    /**
     * Starts empty and is replaced in initParms; sent as the shopId parameter of every request and
     * handed to the other screens this one opens.
     */
    private String shopId = "";

    /**
     * Backs the open-group adapter; cleared and refilled from each detail response before a new
     * adapter is set.
     */
    private List<PGoodsBean> zzpDatas = new ArrayList<>();
    /**
     * Every countdown started by an open-group row is added here, so cancelZzpTimers can stop all
     * of them at once; timers in recommendRv rows are not added.
     */
    private List<CountDownTimer> zzpTimers = new ArrayList<>();
    /**
     * Stays null until the first detail response succeeds; the address, phone, licence, menu and
     * share handlers all read it.
     */
    PShopDetailResult.PShopDetailBean baseShopDetailBean;
    private String shareUserId;
    CommonTabLayout tabLl;
    ViewPager recommendVp;
    /**
     * The two titles make two tabs whose index order matches the fragments list: index 0 is
     * recommendGoodsFragment and index 1 is hotSaleGoodsFragment.
     */
    private String[] mTabTitles = {"店铺力荐", "热销排行"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private GoodsDetailRecommendGoodsFragment recommendGoodsFragment;
    private GoodsDetailRecommendGoodsFragment hotSaleGoodsFragment;
    /**
     * Page number sent with each list request; reset to 1 on refresh and advanced only after a
     * page arrives while items remain.
     */
    private int currentPage = 1;
    /**
     * Sort code sent to the server: 1 and 2 are toggled by the price button (up icon for 1, down
     * icon for 2), 4 is set by tvSort1 and 3 by tvSort2.
     */
    private int sort = 1;
    LinearLayout linPrice;
    ImageView imgPrice;
    TextView tvSort0;
    TextView tvSort1;
    TextView tvSort2;
    /**
     * Accumulates goods across pages and is the same list the recommend adapter was built with, so
     * clearing it empties the adapter too.
     */
    private List<PGoodsBean> pGoodsBeen = new ArrayList<>();
    /**
     * Mirrors the server's collection flag; decides whether tapping the collect icon sends an add
     * or a delete.
     */
    private boolean isCollect = false;
    /**
     * Remembers the last price direction (1 or 2), so tapping price after choosing sort 3 or 4
     * restores that direction instead of flipping it.
     */
    private int lastsort = 1;

    /**
     * Requires a non-null launch bundle, since getString is called on it directly; a missing key
     * yields null for that field.
     */
    @Override
    public void initParms(Bundle parms) {
        shareUserId = parms.getString("shareUserId");
        shopId = parms.getString("shopId");
    }

    /**
     * Calls the base class bar setting and sets the fixed title; everything that depends on data
     * is filled later by setShopDetail.
     */
    @Override
    public void initView(View view) {
        setWhiteBar();

        titleTv.setText("店铺详情");
    }

    @Override
    public int getLayout() {
        return R.layout.act_pintuan_shop_detail;
    }

    /**
     * Wires all views, then starts the two initial requests. The order matters: recommendAdapter
     * must exist before getRecommendGoodsListByShopId runs, because a refresh calls
     * notifyDataSetChanged on it. initOperateView runs first so the menu view exists before
     * showPopWindow builds the popup from it.
     */
    @Override
    public void doBusiness(Context mContext) {
        initOperateView();

        // Nested scrolling is turned off so this list does not take part in nested scrolling with
        // its parent.
        zzpRv.setNestedScrollingEnabled(false);
        // A tap on the shop name is routed to widgetClick, which opens the licence pictures.
        shopnameTv.setOnClickListener(this);
        zzpRv.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 1px divider in the shared grey between rows.
        zzpRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(this, R.color.color_ededed), 1));

        // Each title becomes a TabEntity that uses the same icon for both its selected and
        // unselected states.
        for (String title : mTabTitles) {
            mTabEntities.add(new TabEntity(title, R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        // Both tabs use the same fragment class; they differ only in the list handed to each by
        // setRecommendGoods.
        recommendGoodsFragment = new GoodsDetailRecommendGoodsFragment();
        hotSaleGoodsFragment = new GoodsDetailRecommendGoodsFragment();
        fragments.add(recommendGoodsFragment);
        fragments.add(hotSaleGoodsFragment);
        tabLl.setTabData(mTabEntities);
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        recommendVp.setAdapter(adapter);
        // The limit equals the page count (2), so neither fragment page is destroyed when it goes
        // off screen.
        recommendVp.setOffscreenPageLimit(fragments.size());
        // The two listeners keep tab and page in step: a swipe selects the matching tab, and a tab
        // tap moves the pager.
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

        recommendRv.setNestedScrollingEnabled(false);
        recommendRv.setLayoutManager(new LinearLayoutManager(mContext));
        recommendRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        // Binds one shop goods row. A saleType of "1" gets the group-price layout; any other
        // saleType gets the participant-count layout. Rows are recycled, so every branch resets
        // the state the other branch may have left on the views.
        recommendAdapter = new CommonAdapter<PGoodsBean>(mContext, R.layout.item_pintuankanjia_recommend1, pGoodsBeen) {
            @Override
            public void convert(ViewHolder holder, final PGoodsBean pintuanGoodsBean) {
                ImageView fyIv = holder.getView(R.id.fy_iv);
                holder.setVisible(R.id.status_tv, false);
                ImageView goodsIv = holder.getView(R.id.goods_iv);

                // The image spans the screen minus 30dp at a 35:15 ratio, with integer division
                // first. For a width of 1050px, 1050/35 = 30, and 30*15 = 450px. For 1000px,
                // 1000/35 truncates to 28, giving 420px.
                int imageWidth = Tools.getScreenWidth(mContext) - Tools.dip2px(mContext, 30);
                int iviewHeight = imageWidth / 35 * 15;
                goodsIv.setLayoutParams(new FrameLayout.LayoutParams(imageWidth, iviewHeight));
                Tools.loadImgWithRoundCorners(mContext, pintuanGoodsBean.getGoodPicture(), goodsIv, Tools.dip2px(mContext, 10));

                holder.setVisible(R.id.countdown_ll, false);

                // Both targets get goodsId; saleType "1" opens PintuanGoodsDetailAct and every
                // other saleType opens CitySameKInfoAct.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", pintuanGoodsBean.getGoodId());
                        if ("1".equals(pintuanGoodsBean.getSaleType())) {
                            PinTuanShopDetailAct.this.startActivity(PintuanGoodsDetailAct.class, bundle);
                        } else {
                            PinTuanShopDetailAct.this.startActivity(CitySameKInfoAct.class, bundle);
                        }
                    }
                });

                holder.setText(R.id.goodsname_tv, pintuanGoodsBean.getGoodName());

                TextView distanceTv = (TextView) holder.getView(R.id.distance_tv);
                // The distance arrives as a string in metres; when it is empty the label is
                // hidden.
                if (TextUtils.isEmpty(pintuanGoodsBean.getDistance())) {
                    distanceTv.setVisibility(View.GONE);
                } else {
                    distanceTv.setVisibility(View.VISIBLE);

                    distanceTv.setVisibility(View.VISIBLE);
                    // parseDouble throws on non-numeric text, so a non-empty distance must be a
                    // number.
                    double metres = Double.parseDouble(pintuanGoodsBean.getDistance());
                    String distanceStr;
                    // Worked cases: 1500 becomes 1.5 and shows "1.5km"; 2000 formats as "2.0",
                    // which splits to "2" and shows "2km"; 10500 is 10.5, above 9.9, so it shows
                    // "9.9+km"; 800 is at most 1000, so it shows "800.0m" because a double is
                    // concatenated; exactly 1000 shows "1000.0m".
                    if (metres > 1000) {
                        DecimalFormat decimalFormat = new DecimalFormat("0.0");
                        final double kilometre = metres / 1000.0;
                        if (kilometre > 9.9) {
                            distanceStr = "9.9+km";
                        } else {
                            String dis = decimalFormat.format(kilometre);
                            // The split accepts either a dot or a comma, since DecimalFormat uses
                            // the locale's decimal separator.
                            String[] dises = dis.split("[.,]");
                            if ("0".equals(dises[1])) {
                                distanceStr = dises[0] + "km";
                            } else {
                                distanceStr = "" + dis + "km";
                            }
                        }
                    } else {
                        distanceStr = metres + "m";
                    }

                    distanceTv.setText(distanceStr);
                }

                TextView oldPriceTv = holder.getView(R.id.old_Price_tv);
                // equals is called on these getters directly, so the three flags must be non-null;
                // only the value "1" shows each tag.
                holder.setVisible(R.id.jf_flag_tv, pintuanGoodsBean.getIsIntegral().equals("1"));
                holder.setVisible(R.id.jingxuan_tv, pintuanGoodsBean.getIsSelect().equals("1"));
                holder.setVisible(R.id.quan_flag_tv, pintuanGoodsBean.getIsCoupon().equals("1"));
                TextView zqTv = holder.getView(R.id.zq_tv);
                String isPickup = pintuanGoodsBean.getIsPickup();

                // Prefixing "" turns a null pickup value into "null", so these checks never throw
                // on it. A pickup of "1" or "2", each with deliveryType "0", selects one of the
                // two labels; any other combination hides the label and clears its text.
                if ("1".equals("" + isPickup) && "0".equals(pintuanGoodsBean.getDeliveryType())) {
                    zqTv.setVisibility(View.VISIBLE);
                    zqTv.setText("到店自取");
                } else if ("2".equals("" + pintuanGoodsBean.getIsPickup()) && "0".equals(pintuanGoodsBean.getDeliveryType())) {
                    zqTv.setVisibility(View.VISIBLE);
                    zqTv.setText("到店消费");
                } else {
                    zqTv.setVisibility(View.GONE);
                    zqTv.setText("");
                }

                TextView fyTv = holder.getView(R.id.fy_tv);
                TextView pintuanNumTv = holder.getView(R.id.pintuan_num_tv);
                if ("1".equals(pintuanGoodsBean.getSaleType())) {
                    // parseInt needs a numeric quantity; the sold count is shown only when it is
                    // above zero.
                    holder.setVisible(R.id.sale_num_tv, Integer.parseInt(pintuanGoodsBean.getQuantity()) > 0);
                    holder.setVisible(R.id.pintuan_num_tv, !"1".equals(pintuanGoodsBean.getGroupNumber()));
                    // An empty group number or "1" shows only the sold text; any other value shows
                    // the group size label followed by the sold text.
                    if (TextUtils.isEmpty(pintuanGoodsBean.getGroupNumber()) || pintuanGoodsBean.getGroupNumber().equals("1")) {
                        holder.setText(R.id.sale_num_tv, "已售" + pintuanGoodsBean.getQuantity() + "件");
                    } else {
                        holder.setText(R.id.pintuan_num_tv, pintuanGoodsBean.getGroupNumber() + "人拼");
                        holder.setText(R.id.sale_num_tv, " · 已拼" + pintuanGoodsBean.getQuantity() + "件");
                    }

                    // setFlags(0) clears a strike-through left on this recycled view by the other
                    // branch.
                    pintuanNumTv.getPaint().setFlags(0);
                    holder.setText(R.id.price_tv, pintuanGoodsBean.getGroupPrice());
                    holder.setVisible(R.id.zdkkz_tv, false);
                    oldPriceTv.setVisibility(View.VISIBLE);
                    oldPriceTv.setText("￥" + pintuanGoodsBean.getSinglePrice());

                    // setFlags replaces the whole flag set, which is why anti-aliasing is switched
                    // back on in the next step.
                    oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    //清除锯齿
                    oldPriceTv.getPaint().setAntiAlias(true);
                    // An empty share amount or "0" hides both the share label and its icon.
                    if (TextUtils.isEmpty(pintuanGoodsBean.getShareAmount()) || "0".equals(pintuanGoodsBean.getShareAmount())) {
                        fyIv.setVisibility(View.GONE);
                        holder.setVisible(R.id.fy_tv, false);
                    } else {
                        holder.setVisible(R.id.fy_tv, true);
                        holder.setText(R.id.fy_tv, "分享赚" + pintuanGoodsBean.getShareAmount() + "元");
                        fyIv.setVisibility(View.GONE);
                        fyTv.setBackgroundResource(R.drawable.shape_round1_ffe0e4_bg);
                        fyTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
                        Tools.loadGifDrawable(mContext, R.drawable.pintuan_fy, fyIv);
                    }
                } else {
                    fyIv.setVisibility(View.GONE);
                    fyTv.setBackgroundResource(R.drawable.transparent);
                    fyTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    fyTv.setText(pintuanGoodsBean.getQuantity() + "人已参加");

                    holder.setVisible(R.id.sale_num_tv, false);
                    oldPriceTv.setVisibility(View.GONE);
                    holder.setVisible(R.id.zdkkz_tv, true);
                    holder.setInVisible(R.id.old_Price_tv, false);
                    holder.setText(R.id.pintuan_num_tv, "原价 ￥" + pintuanGoodsBean.getSinglePrice());
                    holder.setText(R.id.price_tv, pintuanGoodsBean.getGroupPrice());
                    // Anti-aliasing is included here because setFlags replaces every flag at once.
                    pintuanNumTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中间带一根横线
                }

                // The countdown area is shown when a remaining time is present; the checks below
                // may hide it again.
                holder.setVisible(R.id.countdown_ll, !TextUtils.isEmpty(pintuanGoodsBean.getRemainTime()));
                final LinearLayout countdownLl = holder.getView(R.id.countdown_ll);
                final TextView dayTv = holder.getView(R.id.day_tv);
                final TextView hourTv = holder.getView(R.id.hour_tv);
                final TextView minuteTv = holder.getView(R.id.minute_tv);
                final TextView secondTv = holder.getView(R.id.second_tv);
                if (countdownLl.getTag() != null) {
                    ((CountDownTimer) countdownLl.getTag()).cancel();
                    countdownLl.setTag(null);
                }
                if (!TextUtils.isEmpty(pintuanGoodsBean.getRemainTime())) {
                    // The remaining time is in seconds and is converted to whole days. For
                    // example, 700000 / 86400 = 8 days, which hides the countdown and returns;
                    // 500000 gives 5, which keeps it visible. The return leaves convert early, but
                    // everything above has already been bound.
                    int day = (int) (Long.parseLong(pintuanGoodsBean.getRemainTime()) / (24 * 60 * 60));
                    if (day < 7) {
                        countdownLl.setVisibility(View.VISIBLE);
                    } else {
                        countdownLl.setVisibility(View.GONE);
                        return;
                    }

                    // The running timer is kept in the tag, so a rebound row cancels it above before
                    // starting another one.
                    if (countdownLl.getTag() == null) {
                        // Seconds become milliseconds, with one tick per second; Long.valueOf
                        // throws if the remaining time is not numeric.
                        CountDownTimer timer = new CountDownTimer(Long.valueOf(pintuanGoodsBean.getRemainTime()) * 1000, 1000) {

                            @Override
                            public void onTick(long millisUntilFinished) {
                                long s = 1000;
                                long m = s * 60;
                                long h = m * 60;
                                long d = h * 24;
                                // Splits the milliseconds into days, hours, minutes and seconds.
                                // For example, 93784000 gives 1 day with 7384000 left, then 2
                                // hours with 184000 left, then 3 minutes with 4000 left, then 4
                                // seconds, which displays "1天", "02", "03", "04".
                                long day = millisUntilFinished / d;
                                // The day label is hidden once less than one full day remains.
                                if (day == 0) {
                                    dayTv.setVisibility(View.GONE);
                                } else {
                                    dayTv.setVisibility(View.VISIBLE);
                                }
                                millisUntilFinished = millisUntilFinished - (day * d);
                                long hour = millisUntilFinished / h;
                                millisUntilFinished = millisUntilFinished - (hour * h);
                                long minute = millisUntilFinished / m;
                                millisUntilFinished = millisUntilFinished - (minute * m);
                                long second = millisUntilFinished / s;

                                String hourStr = String.valueOf(hour);
                                String minuteStr = String.valueOf(minute);
                                String secondStr = String.valueOf(second);

                                // Each single-digit part is padded with a leading zero, so 7 shows
                                // as "07".
                                if (("" + hour).length() == 1) {
                                    hourStr = "0" + hour;
                                }
                                if (("" + minute).length() == 1) {
                                    minuteStr = "0" + minute;
                                }
                                if (("" + second).length() == 1) {
                                    secondStr = "0" + second;
                                }

                                hourTv.setText(hourStr);
                                minuteTv.setText(minuteStr);
                                secondTv.setText(secondStr);
                                dayTv.setText(day + "天");
                            }

                            @Override
                            public void onFinish() {
                                hourTv.setText("00");
                                minuteTv.setText("00");
                                secondTv.setText("00");
                            }
                        };
                        timer.start();
                        // This timer is tracked only through the row's tag, not through zzpTimers.
                        countdownLl.setTag(timer);
                    }
                } else {
                    countdownLl.setVisibility(View.GONE);
                }
            }
        };
        recommendRv.setAdapter(recommendAdapter);
        // Automatic loading is off, so the next page is fetched only when the user pulls up.
        refreshView.setEnableAutoLoadmore(false);
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getRecommendGoodsListByShopId(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down refresh reloads the shop detail and restarts the goods list at page
                // 1.
                getShopDetail();
                getRecommendGoodsListByShopId(true, false);
            }
        });

        operateIv.setOnClickListener(this);
        backIv.setOnClickListener(this);
        seeAllZzpTv.setOnClickListener(this);
        shopAddressTv.setOnClickListener(this);
        callIv.setOnClickListener(this);
        linPrice.setOnClickListener(this);
        tvSort1.setOnClickListener(this);
        tvSort2.setOnClickListener(this);
        wmLl.setOnClickListener(this);
        tgLl.setOnClickListener(this);
        wmLl1.setOnClickListener(this);
        tgLl1.setOnClickListener(this);

        // The initial load shows the spinner for both requests; the list starts at page 1 with
        // sort 1.
        getShopDetail();
        getRecommendGoodsListByShopId(true, true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.operate_iv:
                // Toggles the menu popup below the operate icon.
                showPopWindow(operateIv);
                break;
            case R.id.see_all_zzp_tv:
                Bundle bundle = new Bundle();
                bundle.putString("shopId", shopId);
                // Opens the full open-group list for this shop.
                startActivity(PintuanGoodsAllZzpListAct.class, bundle);
                break;
            case R.id.shop_address_tv:
                // Needs the device location kept in ContactUtils.baseLocation. It also assumes
                // baseShopDetailBean has already been set by a detail response. Both points are
                // written as "longitude,latitude".
                if (ContactUtils.baseLocation == null) {
                    toast("位置信息获取错误");
                } else {
                    String myLongitude = String.valueOf(ContactUtils.baseLocation.getLongitude());
                    String myLatitude = String.valueOf(ContactUtils.baseLocation.getLatitude());
                    String st = "";
                    if (!TextUtils.isEmpty(myLongitude) && !TextUtils.isEmpty(myLatitude)) {
                        st = String.format("%s,%s", myLongitude, myLatitude);
                    }

                    String ed = "";
                    // The shop end point is filled only when both of its coordinates are present;
                    // otherwise an empty end string is passed.
                    if (!TextUtils.isEmpty(baseShopDetailBean.getLatitude()) && !TextUtils.isEmpty(baseShopDetailBean.getLongitude())) {
                        ed = String.format("%s,%s", baseShopDetailBean.getLongitude(), baseShopDetailBean.getLatitude());
                    }

                    Tools.wapNavigation(ContextUtil.getContext(), st, "我的位置", ed, shopAddressTv.getText().toString());
                }

                break;
            case R.id.call_iv:
                // Only the confirm button continues. The shop's serviceTel is split on commas, and
                // each number becomes one sheet item that dials it; for example, two
                // comma-separated numbers give two items.
                showNoticeDialog("联系客服需要获取您的拨打电话权限", new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
                        if (baseShopDetailBean != null && !TextUtils.isEmpty(baseShopDetailBean.getServiceTel())) {
                            String[] phones = baseShopDetailBean.getServiceTel().split(",");
                            ActionSheetDialog callDialog = new ActionSheetDialog(mContext);
                            for (String s : phones) {
                                callDialog.addSheetItem(s, R.color.color_34AEFF, new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Tools.callPhone(PinTuanShopDetailAct.this, s);
                                    }
                                });

                            }
                            callDialog.show();
                        } else {
                            toast("错误的客服电话");
                        }
                    }

                    @Override
                    public void cancelBtn() {

                    }
                });
                break;
            case R.id.shopname_tv: {
                // Assumes the detail has loaded; a null or empty picture list shows a toast
                // instead of opening BusinessPicAct.
                ArrayList<String> bussPics = baseShopDetailBean.getBussPics();
                if (bussPics != null && bussPics.size() > 0) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("pics", bussPics);
                    startActivity(BusinessPicAct.class, bundle1);
                } else {
                    toast("该商家未上传营业执照");
                }
                break;
            }
            case R.id.collect_iv: {
                // A collected shop sends type 0 (delete), and an uncollected one sends type 1
                // (add).
                addOrdelCollectShop(isCollect ? 0 : 1);
                break;
            }
            case R.id.lin_price: {
                // Price sort trace: 1 becomes 2 and 2 becomes 1. If the current sort is 3 or 4, it
                // returns to lastsort unchanged. For example, with sort 2, tapping tvSort1 sets 4,
                // and tapping price then sets 2, not 1.
                if (this.sort == 3 || this.sort == 4) {
                    this.sort = lastsort;
                } else {
                    if (this.sort == 1) {
                        this.sort = 2;
                    } else {
                        this.sort = 1;
                    }
                }

                // lastsort is updated after every price tap; the icon shows up for 1 and down for
                // 2.
                lastsort = this.sort;
                if (lastsort == 1) {
                    imgPrice.setImageResource(R.drawable.up_bg);
                } else {
                    imgPrice.setImageResource(R.drawable.down_bg);
                }
                // The price choice highlights tvSort0 and reloads page 1 with the spinner.
                setcolor(tvSort0);
                getRecommendGoodsListByShopId(true, true);
                break;
            }
            case R.id.tg_ll:
            // The full and single taps open the same screen with shopId; the other pair below also
            // passes shareUserId.
            case R.id.tg_ll1: {
                removeActivity(TShopDetailAct.class);
                Bundle b = new Bundle();
                b.putString("shopId", shopId);
                startActivity(TShopDetailAct.class, b);
                break;
            }
            case R.id.wm_ll:
            case R.id.wm_ll1: {
                removeActivity(WShopAct.class);
                Bundle b = new Bundle();
                b.putString("shopId", shopId);
                b.putString("shareUserId", shareUserId);
                startActivity(WShopAct.class, b);
                break;
            }
            case R.id.tv_sort1: {
                // tvSort1 maps to sort code 4 and tvSort2 to sort code 3; each highlights itself
                // and reloads page 1.
                sort = 4;
                setcolor(tvSort1);
                getRecommendGoodsListByShopId(true, true);
                break;
            }
            case R.id.tv_sort2: {
                sort = 3;
                setcolor(tvSort2);
                getRecommendGoodsListByShopId(true, true);
                break;
            }

        }
    }

    /**
     * Resets all three sort labels to grey and then colours the chosen one red; the argument is
     * expected to be one of the three.
     */
    public void setcolor(TextView chosenTv) {
        tvSort0.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        tvSort1.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        tvSort2.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        chosenTv.setTextColor(ContextCompat.getColor(this, R.color.color_ff314a));

    }

    /**
     * Posts shopId to the readShop queryPShopDetailApp command, showing the spinner from start to
     * end. A successful response is parsed and handed to setShopDetail. Besides the initial load
     * and refresh, it is called whenever an open-group countdown finishes.
     */
    private void getShopDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        OkHttpUtils.getInstance().doPost("https://read.mall.example/read_interface/cmd/", "readShop", "queryPShopDetailApp", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                PShopDetailResult pShopDetailResult = JSON.parseObject(result, PShopDetailResult.class);
                // getResult is passed on without a null check, and setShopDetail dereferences it
                // right away.
                setShopDetail(pShopDetailResult.getResult());
            }

            @Override
            public void fail(String code, String message) {
                toast(message);
            }

            @Override
            public void connectFail(String errorMsg) {
                toast(errorMsg);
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
     * Stores the bean for the click handlers and then rebuilds every data-dependent section.
     * Because it runs again on refresh and on countdown expiry, each section resets what it set
     * last time: icon rows are emptied, timers are cancelled and the adapter is replaced.
     */
    private void setShopDetail(PShopDetailResult.PShopDetailBean baseShopDetailBean) {
        this.baseShopDetailBean = baseShopDetailBean;
        Tools.loadImgWithRoundCorners(this, baseShopDetailBean.getLogo(), shopIv, Tools.dip2px(mContext, 15));
        shopnameTv.setText(baseShopDetailBean.getShopName());

        // parseInt requires a numeric sale count; INVISIBLE keeps the label's space when the count
        // is zero or less.
        salerNumberTv.setVisibility(Integer.parseInt(baseShopDetailBean.getSaleCount()) > 0 ? View.VISIBLE : View.INVISIBLE);
        salerNumberTv.setText("已拼" + ":" + baseShopDetailBean.getSaleCount() + "件");

        focusNumberTv.setText(baseShopDetailBean.getCollectionCount() + " " + "人关注");

        shopAddressTv.setText(baseShopDetailBean.getShopAddress());

        // The flags choose the entrance layout. When both are 1, the pair wmLl and tgLl is shown.
        // When only W is 1, wmLl1 is shown with its order count. When only T is 1, tgLl1 is shown
        // with its order count. Any other combination hides the entrance area.
        if (baseShopDetailBean.getIsShowW() == 1 && baseShopDetailBean.getIsShowT() == 1) {
            entranceFg.setVisibility(View.VISIBLE);
            entranceLl.setVisibility(View.VISIBLE);

            wmLl.setVisibility(View.VISIBLE);
            tgLl.setVisibility(View.VISIBLE);

            wmLl1.setVisibility(View.GONE);
            tgLl1.setVisibility(View.GONE);

        } else if (baseShopDetailBean.getIsShowW() == 1 && baseShopDetailBean.getIsShowT() == 0) {
            entranceFg.setVisibility(View.VISIBLE);
            entranceLl.setVisibility(View.VISIBLE);

            wmLl.setVisibility(View.GONE);
            tgLl.setVisibility(View.GONE);

            wmLl1.setVisibility(View.VISIBLE);
            tgLl1.setVisibility(View.GONE);

            wmSalenumTv.setText("已售" + baseShopDetailBean.getwOrderCount() + "单");

        } else if (baseShopDetailBean.getIsShowW() == 0 && baseShopDetailBean.getIsShowT() == 1) {
            entranceFg.setVisibility(View.VISIBLE);
            entranceLl.setVisibility(View.VISIBLE);

            wmLl.setVisibility(View.GONE);
            tgLl.setVisibility(View.GONE);

            wmLl1.setVisibility(View.GONE);
            tgLl1.setVisibility(View.VISIBLE);

            tgSalenumTv.setText("已售" + baseShopDetailBean.gettOrderCount() + "单");

        } else {
            entranceFg.setVisibility(View.GONE);
            entranceLl.setVisibility(View.GONE);

            wmLl.setVisibility(View.GONE);
            tgLl.setVisibility(View.GONE);
        }

        // These 15dp-square params with a 5dp right margin are shared by every icon added to both
        // rows below.
        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(Tools.dip2px(mContext, 15), Tools.dip2px(mContext, 15));
        iconLayoutParams.setMargins(0, 0, Tools.dip2px(mContext, 5), 0);
        // The row is emptied first so repeated detail loads do not stack duplicate icons.
        wmActIvLl.removeAllViews();
        if (baseShopDetailBean.getwIcons() != null && baseShopDetailBean.getwIcons().size() > 0) {
            // The first icon goes into wmActIv, and every icon, including the first, is also added
            // to the row.
            Tools.loadImg(this, baseShopDetailBean.getwIcons().get(0), wmActIv);
            for (int i = 0; i < baseShopDetailBean.getwIcons().size(); i++) {
                ImageView imageView = new ImageView(mContext);
                imageView.setLayoutParams(iconLayoutParams);
                Tools.loadImgWithRoundCorners(mContext, baseShopDetailBean.getwIcons().get(i), imageView, 10);
                wmActIvLl.addView(imageView);
            }
        }

        tgActIvLl.removeAllViews();
        if (baseShopDetailBean.gettIcons() != null && baseShopDetailBean.gettIcons().size() > 0) {
            // tIcons is read by position: "1" at index 0 adds one drawable and "2" at index 1 adds
            // another. tgActIv ends up showing the last match, so ["1","2"] adds both icons and
            // leaves tgActIv on yh2.
            if (baseShopDetailBean.gettIcons().get(0).equals("1")) {
                tgActIv.setImageResource(R.drawable.w_quan);
                ImageView imageView = new ImageView(mContext);
                imageView.setLayoutParams(iconLayoutParams);
                imageView.setImageResource(R.drawable.w_quan);
                tgActIvLl.addView(imageView);
            }
            if (baseShopDetailBean.gettIcons().size() > 1) {
                if (baseShopDetailBean.gettIcons().get(1).equals("2")) {
                    tgActIv.setImageResource(R.drawable.yh2);
                    ImageView imageView = new ImageView(mContext);
                    imageView.setLayoutParams(iconLayoutParams);
                    imageView.setImageResource(R.drawable.yh2);
                    tgActIvLl.addView(imageView);
                }
            }
        }

        // Old countdowns are stopped before rows are rebuilt. Otherwise a stale timer would keep
        // ticking and, on finishing, trigger another getShopDetail.
        cancelZzpTimers();
        if (baseShopDetailBean.getGatheringGoodsList() == null || baseShopDetailBean.getGatheringGoodsList().size() <= 0) {
            zzpLl.setVisibility(View.GONE);
        } else {
            zzpLl.setVisibility(View.VISIBLE);
            zzpDatas.clear();
            zzpDatas.addAll(baseShopDetailBean.getGatheringGoodsList());
            // A fresh adapter is set on every detail load.
            zzpRv.setAdapter(new CommonAdapter<PGoodsBean>(PinTuanShopDetailAct.this, R.layout.item_shop_pingtuan_zzp, zzpDatas) {
                @Override
                public void convert(final ViewHolder holder, final PGoodsBean pGoodsBean) {
                    ImageView goodsIv = holder.getView(R.id.goods_iv);
                    Tools.loadImgWithRoundCorners(PinTuanShopDetailAct.this, pGoodsBean.getGoodPicture(), goodsIv, 6);
                    holder.setText(R.id.zzp_price_tv, pGoodsBean.getGroupPrice());
                    TextView lessUsernumTv = (TextView) holder.getView(R.id.less_usernum_tv);
                    // Builds coloured HTML so only the missing-member count is red.
                    lessUsernumTv.setText(Tools.getHtmlStr("<font color='#666666'>还差 </font>" +
                            "<font color='#ff2422'>" + pGoodsBean.getSurplusNumber() + "</font>" +
                            "<font color='#666666'> 人成团</font>"));

                    final TextView countTimerTextView = (TextView) holder.getView(R.id.zzp_lesstime_tv);
                    // Removing the old timer from zzpTimers as well keeps that list to live timers
                    // only.
                    if (countTimerTextView.getTag() != null) {
                        ((CountDownTimer) countTimerTextView.getTag()).cancel();
                        zzpTimers.remove(countTimerTextView.getTag());
                        countTimerTextView.setTag(null);
                    }
                    // The running timer is kept in the tag, so a rebound row cancels it above before
                    // starting another one.
                    if (countTimerTextView.getTag() == null) {
                        // The remaining time is in seconds and must be numeric for Long.valueOf.
                        // Hours are not capped at 24: 90061 seconds shows as "25时01分01秒".
                        CountDownTimer timer = new CountDownTimer(Long.valueOf(pGoodsBean.getRemainTime()) * 1000, 1000) {

                            @Override
                            public void onTick(long millisUntilFinished) {
                                long s = 1000;
                                long m = s * 60;
                                long h = m * 60;
                                long hour = millisUntilFinished / h;
                                millisUntilFinished = millisUntilFinished - (hour * h);
                                long minute = millisUntilFinished / m;
                                millisUntilFinished = millisUntilFinished - (minute * m);
                                long second = millisUntilFinished / s;

                                String hourStr = String.valueOf(hour);
                                String minuteStr = String.valueOf(minute);
                                String secondStr = String.valueOf(second);

                                if (("" + hour).length() == 1) {
                                    hourStr = "0" + hour;
                                }
                                if (("" + minute).length() == 1) {
                                    minuteStr = "0" + minute;
                                }
                                if (("" + second).length() == 1) {
                                    secondStr = "0" + second;
                                }

                                countTimerTextView.setText(hourStr + "时" + minuteStr + "分" + secondStr + "秒");
                            }

                            @Override
                            public void onFinish() {
                                // When any row's countdown ends, the whole detail is reloaded,
                                // which rebuilds this list and cancels every remaining open-group
                                // timer.
                                getShopDetail();
                            }
                        };
                        timer.start();
                        countTimerTextView.setTag(timer);
                        zzpTimers.add(timer);
                    }
                    // The join button opens PinTuanDetailAct with queryType "3" and this row's
                    // groupId.
                    holder.setOnClickListener(R.id.ljct_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("queryType", "3");
                            bundle.putString("groupId", pGoodsBean.getGroupId());
                            startActivity(PinTuanDetailAct.class, bundle);
                        }
                    });
                }
            });
        }

        // getIsCollection must be non-null; only "1" counts as collected.
        isCollect = baseShopDetailBean.getIsCollection().equals("1");
        if (isCollect) {
            collectIv.setImageResource(R.drawable.sc_yes);
        } else {
            collectIv.setImageResource(R.drawable.sc);
        }
        // The collect listener is attached only here, so the icon reacts only after a detail
        // response has arrived.
        collectIv.setOnClickListener(this);

        // The recommend section is hidden only when both the recommend list and the hot-sell list
        // are empty. setRecommendGoods skips a null list.
        if ((baseShopDetailBean.getRecommendGoodsList() == null || baseShopDetailBean.getRecommendGoodsList().size() == 0)
                && (baseShopDetailBean.getHotSellGoodsList() == null || baseShopDetailBean.getHotSellGoodsList().size() == 0)) {
            shopRecommendLl.setVisibility(View.GONE);
        } else {
            shopRecommendLl.setVisibility(View.VISIBLE);
            // Index 0 feeds the recommend tab and index 1 the hot-sale tab; a null list leaves its
            // fragment untouched.
            setRecommendGoods(0, baseShopDetailBean.getRecommendGoodsList());
            setRecommendGoods(1, baseShopDetailBean.getHotSellGoodsList());
        }
    }

    /**
     * Cancels and forgets every timer registered by the open-group rows.
     */
    private void cancelZzpTimers() {
        for (CountDownTimer t : zzpTimers) {
            t.cancel();
        }
        zzpTimers.clear();
    }

    @Override
    protected void onDestroy() {
        cancelZzpTimers();
        super.onDestroy();
    }

    /**
     * Converts each PGoodsBean into the fragment's RecommendListBean, copying id, group price,
     * picture, sale number and name. An empty quantity counts as 0, and non-numeric text throws.
     * An empty list leaves the fragment with whatever data it already had.
     */
    private void setRecommendGoods(int index, List<PGoodsBean> recommendGoodsList) {
        if (recommendGoodsList == null) {
            return;
        }
        List<PGoodsDetailResult.PGoodsDetailBean.ShopInfoBean.RecommendListBean> recommendBeans = new ArrayList<>();
        for (PGoodsBean bean : recommendGoodsList) {
            PGoodsDetailResult.PGoodsDetailBean.ShopInfoBean.RecommendListBean recommendBean = new PGoodsDetailResult.PGoodsDetailBean.ShopInfoBean.RecommendListBean();
            recommendBean.setId(bean.getGoodId());
            recommendBean.setGroupPrice(bean.getGroupPrice());
            recommendBean.setPicture(bean.getGoodPicture());
            recommendBean.setSaleNumber(Integer.valueOf(TextUtils.isEmpty(bean.getQuantity()) ? "0" : bean.getQuantity()));
            recommendBean.setName(bean.getGoodName());
            recommendBeans.add(recommendBean);
        }
        if (recommendBeans.size() > 0) {
            if (index == 0) {
                recommendGoodsFragment.setData(recommendBeans);
            } else {
                hotSaleGoodsFragment.setData(recommendBeans);
            }
        }
    }

    /**
     * isRefresh resets to page 1 and empties the list at once, before the response arrives.
     * isShowLoading only decides whether start shows the spinner. end always hides loading and
     * closes both the refresh and load-more states, whether the request succeeded or failed.
     */
    private void getRecommendGoodsListByShopId(boolean isRefresh, final boolean isShowLoading) {
        if (isRefresh) {
            currentPage = 1;
            pGoodsBeen.clear();
            recommendAdapter.notifyDataSetChanged();
        }

        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        // Without a device location, fixed fallback coordinates are sent so the request still
        // carries a position.
        if (ContactUtils.baseLocation != null) {
            params.put("userLongitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
            params.put("userLatitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
        } else {
            params.put("userLongitude", String.valueOf(103.256559));
            params.put("userLatitude", String.valueOf(25.558163));
        }
        params.put("page", String.valueOf(currentPage));
        params.put("sort", String.valueOf(sort));
        OkHttpUtils.getInstance().doPost("https://read.mall.example/read_interface/cmd/", "readShop", "queryPShopGoodsList", params, new OkHttpListener() {
            @Override
            public void start() {
                if (isShowLoading) {
                    showLoading();
                }
            }

            @Override
            public void success(String result) {
                PShopGoodsListResult shopGoodsListResult = JSON.parseObject(result, PShopGoodsListResult.class);
                // A response without a result or list changes nothing, and currentPage does not
                // advance.
                if (shopGoodsListResult.getResult() == null || shopGoodsListResult.getResult().getList() == null) {
                    return;
                }
                pGoodsBeen.addAll(shopGoodsListResult.getResult().getList());
                recommendAdapter.setDatas(pGoodsBeen);
                recommendAdapter.notifyDataSetChanged();

                // The adapter's item count is compared with the server's total count. On equality,
                // finishLoadmore marks that no more data remains; otherwise the page advances. For
                // example, with a total of 25 and pages of 10 items, the page goes 1, 2, 3, and
                // the third page reaching 25 ends loading.
                if (recommendAdapter.getDatas().size() == shopGoodsListResult.getResult().getCount()) {
                    refreshView.finishLoadmore(0, true, true);
                } else {
                    currentPage++;
                }
            }

            @Override
            public void fail(String code, String message) {
                toast(message);
            }

            @Override
            public void connectFail(String errorMsg) {
                // A connection failure shows the generic network message, while a server failure
                // shows the server's own message.
                toast(R.string.bad_network);
            }

            @Override
            public void end() {
                hideLoading();
                refreshView.finishLoadmore();
                refreshView.finishRefresh();
            }

            @Override
            public void logout() {

            }
        });
    }

    /**
     * Works only once the detail has loaded. The popup is created lazily, once, from the
     * customView inflated in initOperateView; later calls toggle it between shown and dismissed.
     */
    private void showPopWindow(ImageView operateIv) {
        if (baseShopDetailBean != null) {
            if (null == popupwindow) {
                popupwindow = new PopupWindow(customView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                popupwindow.setOutsideTouchable(true);
                popupwindow.setFocusable(true);
                // 需要添加这一个否则点击外部不能退出，需要设置 setFocusable为false，setBackgroundDrawable,后者没有先决条件
                popupwindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.transparent));
            }
            if (!popupwindow.isShowing()) {
                // The x offset converts 32 through dip2px twice. At density 2, 32 becomes 64 and
                // then 128, so the popup shifts 128px left; it also shifts 1dp up.
                popupwindow.showAsDropDown(operateIv, -Tools.dip2px(this, Tools.dip2px(this, 32)), -Tools.dip2px(this, 1));
            } else {
                popupwindow.dismiss();
            }
        } else {
            toast("商家都没获取到，操作什么？");
        }
    }

    /**
     * Inflates the menu once and wires its share, home and contact entries; the search entry and
     * its divider are hidden.
     */
    private void initOperateView() {
        if (customView == null) {
            LayoutInflater mLayoutInflater = getLayoutInflater();
            customView = mLayoutInflater.inflate(R.layout.shop_detail_menu, null, false);
            TextView shareTv = (TextView) customView.findViewById(R.id.share_tv);
            shareTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupwindow != null && popupwindow.isShowing()) {
                        popupwindow.dismiss();
                    }
                    // Position 0 posts to PublicSayAct when a user key is present and not "0";
                    // otherwise it starts LoginAct with request code 6. Positions 1 to 4 share the
                    // same web link through the four SHARE_MEDIA targets, in case order. Title and
                    // logo come from baseShopDetailBean, which is set because the menu opens only
                    // after the detail loads.
                    showShareActionSheetWithQQ(PinTuanShopDetailAct.this, new SharePopupWindow.OnShareClickListener() {
                        @Override
                        public void onClick(int position) {
                            String title = baseShopDetailBean.getShopName();
                            String targetUrl = ContactUtils.getPinShopDetailUrl(shopId);
                            String imgUrl = baseShopDetailBean.getLogo();
                            String desc = "刚在" + getString(R.string.app_name) + "看到一个不错的店铺，分享给你，快来看看";
                            switch (position) {
                                case 0:
                                    if (!TextUtils.isEmpty(ContactUtils.USERKEY) && !ContactUtils.USERKEY.equals("0")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("shopLogo", imgUrl);
                                        bundle.putString("shopName", title);
                                        bundle.putString("shopDesc", desc);
                                        bundle.putString("shopId", shopId);
                                        bundle.putBoolean("isShare", true);
                                        bundle.putSerializable("enlosureType", EnlosureType.PINSHOP);
                                        startActivity(PublicSayAct.class, bundle);
                                    } else {
                                        startActivityForResult(LoginAct.class, 6);
                                    }
                                    break;
                                case 1:
                                    ShareUtils.shareWeb(PinTuanShopDetailAct.this, targetUrl, title, desc, imgUrl, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                                    break;
                                case 2:
                                    ShareUtils.shareWeb(PinTuanShopDetailAct.this, targetUrl, title, desc, imgUrl, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                                    break;
                                case 3:
                                    ShareUtils.shareWeb(PinTuanShopDetailAct.this, targetUrl, title, desc, imgUrl, R.drawable.share_app_logo, SHARE_MEDIA.QQ);
                                    break;
                                case 4:
                                    ShareUtils.shareWeb(PinTuanShopDetailAct.this, targetUrl, title, desc, imgUrl, R.drawable.share_app_logo, SHARE_MEDIA.QZONE);
                                    break;

                            }
                        }
                    });
                }
            });
            TextView maintabTv = (TextView) customView.findViewById(R.id.main_tab_tv);
            //首页
            maintabTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupwindow != null && popupwindow.isShowing()) {
                        popupwindow.dismiss();
                    }
                    //事件总线跳转首页的底部，然后删除除首页外的所有页面
                    EventBus.getDefault().post(new EventToMainTab());
                    // Runs after the event is posted, so the main screen receives the tab switch
                    // before the other pages are removed.
                    PinTuanShopDetailAct.this.removeALLActivityWithoutMain();
                }
            });
            customView.findViewById(R.id.lin_search).setVisibility(View.GONE);
            customView.findViewById(R.id.v_search).setVisibility(View.GONE);
            TextView contactTv = (TextView) customView.findViewById(R.id.contact_tv);
            contactTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupwindow != null && popupwindow.isShowing()) {
                        popupwindow.dismiss();
                    }
                    showNoticeDialog("联系客服需要获取您的拨打电话权限", new NoticeDialog.DialogBtnClickListener() {
                        @Override
                        public void sureBtn() {
                            // This menu entry dials the app-wide ContactUtils.SERVICE_TEL, unlike
                            // the call icon, which uses the shop's own numbers.
                            if (!TextUtils.isEmpty(ContactUtils.SERVICE_TEL)) {
                                Tools.callPhone(PinTuanShopDetailAct.this, ContactUtils.SERVICE_TEL);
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
     * type 1 sends addShopCollect and any other value sends delShopCollect, each with the same
     * fixed parameters. Only a resultcode of "0" updates isCollect and the icon; any other code
     * leaves both unchanged without a message. Request failures show a toast.
     */
    private void addOrdelCollectShop(final int type) {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("shopType", "4");
        params.put("goodsId", "");
        params.put("goodsType", "4");
        params.put("type", "1");

        String action = type == 1 ? "addShopCollect" : "delShopCollect";
        OkHttpUtils.getInstance().doPost("https://write.mall.example/write_interface/cmd/", "collect", action, params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
                if ("0".equals(resultBean.getResultcode())) {
                    if (type == 1) {
                        isCollect = true;
                        collectIv.setImageResource(R.drawable.sc_yes);
                    } else {
                        isCollect = false;
                        collectIv.setImageResource(R.drawable.sc);
                    }
                }
            }

            @Override
            public void fail(String code, String message) {
                toast(message);
            }

            @Override
            public void connectFail(String errorMsg) {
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


}
