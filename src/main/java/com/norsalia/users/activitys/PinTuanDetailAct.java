/*
 * Shows one group-buy order's group: the product, prices, members, a countdown and one action
 * button whose text and behaviour follow the group's state. doBusiness asks the server for the
 * group info, and the reply is posted from the network thread to mHandler. Its SUCCESS branch
 * calls setData, which fills the views, builds the member row, creates the recommended-goods
 * adapter and then fetches the goods detail. Button clicks read the status and type fields that
 * setData leaves behind, and they need goodsDetailBean from that second request before they can
 * order. An order either goes straight to the confirmation screen or opens a SKU dialog, whose
 * PinTuanSureOrderEvent, received over EventBus, finishes it through createOrderInfo; pulling up
 * at the bottom appends more goods pages.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.activitys.pintuan.PinTuanOrderSureAct;
import com.norsalia.users.adapters.PinTuanGoodsAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.EnlosureType;
import com.norsalia.users.beans.PGoodsDetailResult;
import com.norsalia.users.beans.UserMorePGoodsListBean;
import com.norsalia.users.beans.UserPKGroupInfo;
import com.norsalia.users.beans.enumbeens.PinTuanBuyType;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.event.PinTuanSureOrderEvent;
import com.norsalia.users.fragments.pintuan.PintuanGoodsDetailAct;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.JsonHelper;
import com.norsalia.users.tools.MaxRecyclerView;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.PinTuanChooseSkuDialog;
import com.norsalia.users.ui.SharePopupWindow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PinTuanDetailAct extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.img_goods)
    RoundedImageView img_goods;
    @BindView(R.id.error_layout)
    DefineErrorLayout error_layout;
    @BindView(R.id.home_spring_view)
    SpringView homeSpringView;
    /**
     * Counts down the time left to fill the group; setData cancels any earlier timer before it may
     * build a new one.
     */
    CountDownTimer countDownTimer;
    @BindView(R.id.main_content_sv)
    NestedScrollView main_content_sv;
    @BindView(R.id.tv_goods)
    TextView tv_goods;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_person)
    TextView tv_person;
    @BindView(R.id.tv_group_price)
    TextView tv_group_price;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_button)
    TextView tv_button;
    @BindView(R.id.tv_count_down)
    TextView tv_count_down;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_missing_number)
    TextView tv_missing_number;
    @BindView(R.id.list_rv)
    MaxRecyclerView list_rv;
    @BindView(R.id.lin_suc)
    LinearLayout lin_suc;
    @BindView(R.id.lin_goods_name)
    LinearLayout lin_goods_name;
    @BindView(R.id.lin_countdown)
    LinearLayout lin_countdown;
    @BindView(R.id.lin_member)
    LinearLayout lin_member;
    @BindView(R.id.lin_top)
    LinearLayout lin_top;
    private PinTuanGoodsAdapter goodsAdapter = null;
    /**
     * Extras read in initParms; which of them go into the group query depends on queryType.
     */
    private String orderId;
    private String payId;
    private String groupId;
    /**
     * Two-digit hour, minute and second parts, rebuilt on each countdown tick.
     */
    String strhour, strminute, strsecond;
    /**
     * Message codes for mHandler: the first pair answers the group query, the second pair the
     * goods-list page query.
     */
    private final static int SUCCESS = 1;
    private final static int FAIL = 2;
    private final static int GOODS_SUCCESS = 3;
    private final static int GOODS_FAIL = 4;
    private PGoodsDetailResult.PGoodsDetailBean goodsDetailBean;
    /**
     * Built on the main thread with no Looper argument, so it runs on the main looper; the OkHttp
     * callbacks run on background threads and post their parsed results here, so the view changes
     * happen on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    UserPKGroupInfo result = (UserPKGroupInfo) msg.obj;
                    // A resultcode of "0" means the group was found; any other code shows the
                    // empty view with the server's description text.
                    if ("0".equals(result.resultcode)) {
                        error_layout.showSuccess();
                        setData(result.result);
                    } else {
                        error_layout.setEmptyTextView(result.resultdesc);
                        error_layout.showEmpty();
                    }
                    break;
                case FAIL:
                    // Clears the loading view shown by queryUserPKGroupInfo before switching to
                    // the error view.
                    hideLoading();
                    error_layout.showError();
                    toast(R.string.bad_network);
                    break;
                case GOODS_SUCCESS:
                    // Stops the footer's loading animation, whatever the reply holds.
                    homeSpringView.onFinishFreshAndLoad();
                    UserMorePGoodsListBean leGoodsKindListResult = (UserMorePGoodsListBean) msg.obj;
                    if ("0".equals(leGoodsKindListResult.resultcode)) {
                        if (goodsAdapter != null) {
                            // page advances only after a non-empty page arrives: page 2 bringing
                            // items makes the next pull ask for page 3, while an empty page leaves
                            // it at 2, so the same page is asked for again.
                            if (leGoodsKindListResult.result.list != null && leGoodsKindListResult.result.list.size() > 0) {
                                goodsAdapter.addmore(leGoodsKindListResult.result.list);
                                page++;
                            }
                        }
                    }
                    break;
                case GOODS_FAIL:
                    homeSpringView.onFinishFreshAndLoad();
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
            }
        }
    };
    /**
     * Starts as an empty Result, so its info is null until setData replaces it with the server's
     * reply; the share, goods-link and paging code read info from here.
     */
    UserPKGroupInfo.Result bean = new UserPKGroupInfo.Result();
    /**
     * Holds the group state from the reply ("1" in progress, "2" succeeded, "3" failed), while
     * type picks the button's action within that state; both keep their invite defaults until
     * setData runs.
     */
    private String status = "1";
    private int type = 1;
    private PinTuanChooseSkuDialog mPinTuanChooseSkuDialog;
    /**
     * Default query mode when the queryType extra is empty: look the group up by orderId alone.
     */
    private int queryType = 2;
    String Type;
    /**
     * Passed as isSingleBuy when the SKU dialog's confirm event reaches doEvent.
     */
    boolean isSingle = false;
    /**
     * The first goods page comes inside the group reply, so paging for more goods starts at 2.
     */
    private int page = 2;

    @Override
    public int getLayout() {
        return R.layout.act_pintuan_detail;
    }

    @Override
    public void initParms(Bundle bundle) {
        // Any of these may be absent; queryUserPKGroupInfo reads only the ones its queryType
        // needs.
        orderId = bundle.getString("orderId");
        payId = bundle.getString("payId");
        groupId = bundle.getString("groupId");
        Type = bundle.getString("queryType");
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        // Guarded because onResume registers again, and EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        error_layout.bindView(homeSpringView);
        backIv.setOnClickListener(this);
        titleTv.setText("拼团详情");
        tv_button.setOnClickListener(this);
        // Two-column grid; nested scrolling is turned off so the list scrolls with the enclosing
        // NestedScrollView rather than on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        list_rv.setLayoutManager(layoutManager);
        list_rv.setNestedScrollingEnabled(false);
        lin_goods_name.setOnClickListener(this);
        homeSpringView.setFooter(new DefaultFooter(mContext));
        // Only the bottom edge gives, so the spring view offers load-more only and onRefresh stays
        // empty.
        homeSpringView.setGive(SpringView.Give.BOTTOM);
        homeSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadmore() {
                // Appends the next page rather than refreshing, so page and the adapter are kept.
                queryUserMorePGoodsList(false);
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // Only the group query starts here; the goods detail request waits for setData because it
        // needs the goodsId from the reply.
        queryUserPKGroupInfo(orderId);
    }

    /**
     * Adds one avatar view per entry to lin_member, with a placeholder avatar (state 1) for empty
     * or skipped slots and the creator badge only on the first entry.
     */
    public void setMember(List<UserPKGroupInfo.Result.Info.OrderList> list, String missingNumber) {
        List<UserPKGroupInfo.Result.Info.OrderList> shortList = new ArrayList<>();
        // With more than six members the row shows the first three, one placeholder, then the last
        // three: eight members become members 0, 1, 2, a placeholder, then 5, 6, 7, seven avatars
        // in all.
        if (list.size() > 6) {
            // 成员过多时只显示前三个和后三个，中间用占位头像隔开
            List<UserPKGroupInfo.Result.Info.OrderList> firstThree = list.subList(0, 3);
            // The subLists are views of list, so they are copied into shortList before list is
            // replaced.
            List<UserPKGroupInfo.Result.Info.OrderList> lastThree = list.subList(list.size() - 3, list.size());
            for (UserPKGroupInfo.Result.Info.OrderList first : firstThree) {
                shortList.add(first);
            }
            UserPKGroupInfo.Result.Info.OrderList placeholder = new UserPKGroupInfo.Result.Info.OrderList();
            placeholder.state = 1;
            shortList.add(placeholder);
            for (UserPKGroupInfo.Result.Info.OrderList last : lastThree) {
                shortList.add(last);
            }
            list = shortList;
        } else {
            // With six or fewer members, one placeholder is added per missing member: four members
            // with missingNumber "2" show six avatars. The placeholders go into the passed list
            // itself.
            if (!TextUtils.isEmpty(missingNumber)) {
                int msp = 0;
                try {
                    // A non-numeric count leaves msp at 0, so no placeholders are added.
                    msp = Integer.parseInt(missingNumber);
                } catch (Exception e) {

                }
                for (int i = 0; i < msp; i++) {
                    UserPKGroupInfo.Result.Info.OrderList emp = new UserPKGroupInfo.Result.Info.OrderList();
                    emp.state = 1;
                    list.add(emp);
                }
            }
        }
        // Each pass inflates a fresh item and appends it; nothing is removed from lin_member
        // first.
        for (int i = 0; i < list.size(); i++) {
            LinearLayout.LayoutParams lpParent = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View viewitem = mInflater.inflate(R.layout.item_bargain_group_member1, null);
            RelativeLayout rel_creator = viewitem.findViewById(R.id.rel_creator);
            RoundedImageView user_head_iv = viewitem.findViewById(R.id.user_head_iv);
            rel_creator.setBackgroundResource(R.drawable.shape_round_ff2422_corners100_bg);
            // Placeholders carry state 1 and get the fixed placeholder drawable; real members load
            // their userPic.
            if (list.get(i).state == 1) {
                user_head_iv.setImageResource(R.drawable.member_xu);
            } else {
                Tools.loadRoundImg(mContext, list.get(i).userPic, user_head_iv);
            }
            // The first entry is the group's creator, so only it keeps the badge layout visible.
            if (i == 0) {
                rel_creator.setVisibility(View.VISIBLE);
            } else {
                rel_creator.setVisibility(View.GONE);
            }
            lin_member.addView(viewitem);
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            // The action depends on the status and type set by setData. Every ordering branch
            // first sends users without a USERKEY (empty or "0") to the login screen, and it does
            // nothing until goodsDetailBean has arrived.
            case R.id.tv_button:
                if ("1".equals(status)) {//参团进行中
                    // Type 1 means the user is already in the group, so the button invites others
                    // by sharing.
                    if (type == 1) {
                        showshare();
                    } else {
                        isSingle = false;
                        if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
                            toast("请先登录");
                            startActivity(LoginByCodeAct.class);
                        } else {
                            if (goodsDetailBean != null) {
                                // getIsSingle() of 0 opens the SKU dialog for a group buy;
                                // otherwise the order is made at once with the first value of the
                                // first spec list and the group price.
                                if (goodsDetailBean.getGoodsInfo().getIsSingle() == 0) {
                                    isSingle = false;
                                    showSkuDialog(PinTuanBuyType.PINTUANGOU, true);
                                } else {
                                    // Passes an empty skuId, one item and isGroupOpen false, so
                                    // the group price reaches the order screen unchanged.
                                    createOrderInfo("", goodsDetailBean.getGoodsInfo().
                                            getSpecList().get(0).getSpecs().get(0), goodsDetailBean.getGoodsInfo().getGroupPrice(), false, false, 1);
                                }
                            }
                        }
                    }
                } else if ("2".equals(status)) {//参团成功
                    // Type 3 is a member of the finished group viewing their order; type 4 is an
                    // outsider starting a group of their own.
                    if (type == 3) {//查看订单
                        Bundle b = new Bundle();
                        b.putString("orderId", "" + orderId);
                        startActivity(PinTuanOrderDetailAct.class, b);
                    } else if (type == 4) {
                        // Set here, but reset to false again when the dialog path is taken below.
                        isSingle = true;
                        if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
                            toast("请先登录");
                            startActivity(LoginByCodeAct.class);
                        } else {
                            if (goodsDetailBean != null) {
                                if (goodsDetailBean.getGoodsInfo().getIsSingle() == 0) {
                                    isSingle = false;
                                    showSkuDialog(PinTuanBuyType.PINTUANGOU, true);
                                } else {
                                    createOrderInfo("", goodsDetailBean.getGoodsInfo().
                                            getSpecList().get(0).getSpecs().get(0), goodsDetailBean.getGoodsInfo().getGroupPrice(), false, false, 1);
                                }
                            }
                        }
                    }
                } else if ("3".equals(status)) {//参团失败
                    // A failed group reopens through the same login check and ordering steps.
                    isSingle = true;
                    if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
                        toast("请先登录");
                        startActivity(LoginByCodeAct.class);
                    } else {
                        if (goodsDetailBean != null) {
                            if (goodsDetailBean.getGoodsInfo().getIsSingle() == 0) {
                                isSingle = false;
                                showSkuDialog(PinTuanBuyType.PINTUANGOU, true);
                            } else {
                                createOrderInfo("", goodsDetailBean.getGoodsInfo().
                                        getSpecList().get(0).getSpecs().get(0), goodsDetailBean.getGoodsInfo().getGroupPrice(), false, false, 1);
                            }
                        }
                    }
                }
                break;

            case R.id.lin_goods_name:
                Bundle b = new Bundle();
                // Opens the goods page; this row is visible only in the succeeded state, after
                // bean has been filled.
                b.putString("goodsId", bean.info.goodsId);
                startActivity(PintuanGoodsDetailAct.class, b);
                break;
        }
    }

    /**
     * Applies the group reply. It sets status and type, the button text and the section visibility
     * for each state, fills the goods texts, restarts the countdown, builds the member row and the
     * goods adapter, then fetches the goods detail the button needs.
     */
    public void setData(UserPKGroupInfo.Result result) {
        // Copied before the off-sale check below changes result.info.status, so this field keeps
        // the server's value.
        status = result.info.status;
        this.bean = result;
        if ("1".equals(result.info.status)) {
            if ("1".equals(result.info.isInGroup)) {//参加过 可以邀请好友参团
                tv_button.setText("邀请好友参团");
                type = 1;
            } else {
                tv_button.setText("立即参团");
                type = 2;
            }
            // While the group is open the goods name row is hidden; it shows only for a succeeded
            // group.
            lin_goods_name.setVisibility(View.GONE);
        } else if ("2".equals(result.info.status)) {//参团成功   查看订单
            lin_top.setVisibility(View.GONE);
            lin_suc.setVisibility(View.VISIBLE);
            lin_countdown.setVisibility(View.GONE);
            tv_button.setText("查看订单");
            lin_goods_name.setVisibility(View.VISIBLE);
            type = 3;
        } else if ("3".equals(result.info.status)) {//参团失败 重新开团
            tv1.setText("人，拼团失败");
            tv2.setText("历时");
            tv_button.setText("重新开团");
        }
        // A succeeded group the user is not in switches to type 4 and offers to start a new group,
        // overriding the text set above.
        if ("2".equals(result.info.status) && !"1".equals(result.info.isInGroup)) {
            tv_button.setText("我也去开个团");
            tv0.setText("拼团成功啦");
            type = 4;
        }
        // Off-sale goods override the button text in any state and mark the reply's status as "4".
        if ("0".equals(result.info.isForSale)) {
            tv_button.setText("商品已下架");
            result.info.status = "4";
        }
        Tools.loadRoundImg(mContext, result.info.picture, img_goods);
        tv_person.setText(result.info.groupNumber + "人团");
        tv_group_price.setText(result.info.minGroupPrice);
        tv_price.setText("¥" + result.info.minSinglePrice);
        tv_goods.setText(result.info.goodsName);
        tv_goods_name.setText(result.info.goodsName);
        // The single price is struck through to set it against the group price.
        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_missing_number.setText(result.info.missingNumber);
        // Stops the timer left from an earlier reply before a new one may replace it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (!TextUtils.isEmpty("" + result.info.remainingTime)) {
            if (result.info.remainingTime > 0) {
                // remainingTime is in seconds; the timer runs that many thousand milliseconds and
                // ticks once a second.
                countDownTimer = new CountDownTimer(result.info.remainingTime * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the milliseconds left into hours, minutes and seconds: 3,725,000
                        // ms gives 1 h, 2 min and 5 s, shown as 01 : 02 : 05. Hours of 100 or more
                        // print with three digits.
                        long hour = millisUntilFinished / (1 * 60 * 60 * 1000);
                        long minute = (millisUntilFinished - hour * (1 * 60 * 60 * 1000)) / (1 * 60 * 1000);
                        long second = (millisUntilFinished - hour * (1 * 60 * 60 * 1000) - minute * (1 * 60 * 1000)) / 1000;
                        if (("" + hour).length() == 1) {
                            strhour = "0" + hour;
                        }
                        if (("" + minute).length() == 1) {
                            strminute = "0" + minute;
                        }
                        if (("" + second).length() == 1) {
                            strsecond = "0" + second;
                        }
                        strhour = ("" + hour).length() == 1 ? "0" + hour : "" + hour;
                        strminute = ("" + minute).length() == 1 ? "0" + minute : "" + minute;
                        strsecond = ("" + second).length() == 1 ? "0" + second : "" + second;
                        tv_count_down.setText(strhour + " : " + strminute + " : " + strsecond);
                    }

                    @Override
                    public void onFinish() {
                        tv_count_down.setText("00 : 00 : 00");
                    }
                };
            }
        }
        // If no timer has been built, start throws and the catch shows a zero countdown instead.
        try {
            countDownTimer.start();
        } catch (Exception e) {
            tv_count_down.setText("00 : 00 : 00");
        }

        // A failed group shows groupValidity as the hour part, padded to two digits, in place of a
        // countdown: "5" becomes 05:00:00.
        if ("3".equals(result.info.status)) {
            if (result.info.groupValidity.length() == 1) {
                result.info.groupValidity = "0" + result.info.groupValidity;
            }
            tv_count_down.setText(result.info.groupValidity + ":00:00");
        }

        setMember(result.info.orderList, result.info.missingNumber);
        // The new adapter starts with the first goods page from the reply; the handler appends
        // later pages to it.
        goodsAdapter = new PinTuanGoodsAdapter(mContext, result.list, 0);
        goodsAdapter.setOrderClick(new PinTuanGoodsAdapter.OrderClick() {
            @Override
            public void click(String goodsId) {
                Bundle b = new Bundle();
                b.putString("goodsId", goodsId);
                startActivity(PintuanGoodsDetailAct.class, b);
            }
        });
        list_rv.setAdapter(goodsAdapter);
        // Needs bean, which was just set above, for its goodsId.
        getGoodsDetailById();
    }

    /**
     * queryType comes from the queryType extra when present: 1 sends orderId and payId, 2 sends
     * orderId only, 3 sends groupId; any other value sends just orderType and queryType.
     */
    private void queryUserPKGroupInfo(String orderId) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(Type)) {
            queryType = Integer.parseInt(Type);
        }
        map.put("orderType", "4");
        if (queryType == 1) {
            map.put("orderId", orderId);
            map.put("payId", payId);
        } else if (queryType == 2) {
            map.put("orderId", orderId);
        } else if (queryType == 3) {
            map.put("groupId", groupId);
        }
        map.put("queryType", "" + queryType);
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "orderpk",
                "queryUserPKGroupInfo", map
                , new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Only a successful HTTP status with a non-empty body reaches the handler
                        // as SUCCESS; every other outcome posts FAIL, which shows the error view.
                        if (response.isSuccessful()) {
                            hideLoading();
                            String jsonresult = response.body().string();
                            if (!TextUtils.isEmpty(jsonresult)) {
                                UserPKGroupInfo result = new UserPKGroupInfo();
                                // Fills the empty result object from the JSON text.
                                JsonHelper.JSON(result, jsonresult);
                                //将查询结果交给handler
                                Message msg = mHandler.obtainMessage();
                                msg.what = SUCCESS;
                                msg.obj = result;
                                msg.sendToTarget();
                            } else {
                                mHandler.sendEmptyMessage(FAIL);
                            }
                        } else {
                            mHandler.sendEmptyMessage(FAIL);
                        }
                    }
                });
    }

    /**
     * Fetches the group-buy goods detail; start and end show and hide the loading view around the
     * request, and a server or connection failure only toasts the message.
     */
    private void getGoodsDetailById() {
        Map<String, String> params = new HashMap<>();

        params.put("goodsId", bean.info.goodsId);

        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "rpgoods",
                "queryPTGoodsDetailForClient", params, new OkHttpListener() {
                    @Override
                    public void start() {
                        showLoading();
                    }

                    @Override
                    public void success(String result) {
                        PGoodsDetailResult goodsDetailResult = JSON.parseObject(result, PGoodsDetailResult.class);
                        // Saved so that button clicks can show the SKU dialog or order directly.
                        setGoodsDetail(goodsDetailResult.getResult());
                    }

                    @Override
                    public void fail(String resultcode, String resultdesc) {
                        toast(resultdesc);
                    }

                    @Override
                    public void connectFail(String message) {
                        toast(message);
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
        this.goodsDetailBean = goodsDetailBean;
    }

    /**
     * The dialog is built and given its bundle only the first time; later calls show the same
     * dialog with the data it was first given.
     */
    private void showSkuDialog(PinTuanBuyType buyType, boolean isOpenGroup) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodsInfoBean", goodsDetailBean.getGoodsInfo());
        bundle.putSerializable("buyType", buyType);
        bundle.putBoolean("isOpenGroup", isOpenGroup);

        if (mPinTuanChooseSkuDialog == null) {
            mPinTuanChooseSkuDialog = new PinTuanChooseSkuDialog(this, R.style.dialog_fragment_style);
            mPinTuanChooseSkuDialog.setDatas(bundle);
        }

        mPinTuanChooseSkuDialog.show();
    }

    /**
     * Packs the chosen SKU and the goods detail into a bundle for the order confirmation screen;
     * an opened group sends goodsPrice as 0.00 instead of the SKU price.
     */
    private void createOrderInfo(String skusId, String choosedSkuStrs, String skuPrice, boolean isGroupOpen, boolean isSingleBuy, int goodsNum) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsPrice", isGroupOpen ? "0.00" : skuPrice);
        bundle.putBoolean("isGroupOpen", isGroupOpen);
        bundle.putBoolean("isSingleBuy", isSingleBuy);
        bundle.putString("choosedSkuStrs", choosedSkuStrs);
        // Only a group buy carries groupId, so the order joins this group instead of starting a
        // new one; opening an own group (type 4) joins none.
        if (!isSingleBuy && type != 4)
            bundle.putString("groupId", bean.info != null ? bean.info.groupId : groupId);
        bundle.putString("skuId", skusId);
        bundle.putInt("goodsNumber", goodsNum);
        bundle.putSerializable("goodsDetailBean", goodsDetailBean);

        // Opens the confirmation screen through the base class's logged-in check.
        startActivityIfLogined(PinTuanOrderSureAct.class, bundle);
        application.addOneOrderActivity(this);
    }

    public void showshare() {

        // An IsShareGroupP value of "1" is passed on to the share sheet. Each pick builds the
        // share link, title and text from bean.info and hands them to share; nothing happens while
        // info is still null.
        showShareActionSheetWithQQ(PinTuanDetailAct.this, ContactUtils.IsShareGroupP.equals("1"), new SharePopupWindow.OnShareClickListener() {
            @Override
            public void onClick(int sharetype) {
                if (bean.info != null) {
                    String url = ContactUtils.getPUrl(bean.info.groupId);
                    // missingNumber 2, groupPrice 9.90 and goods name X give 还差2人，我9.90元在<app
                    // name>购买了“X”.
                    String titleStr = "还差" + bean.info.missingNumber + "人，我" + bean.info.groupPrice + "元在" + getString(R.string.app_name) + "购买了“" + bean.info.goodsName + "”";
                    String content = bean.info.groupNumber + "成团" + "  ¥" + bean.info.minGroupPrice;
                    //图片
                    String image = bean.info.picture;
                    share(sharetype, url, image, titleStr, content, bean.info.groupId);
                }
            }
        });
    }

    /**
     * sharetype selects the target: 0 posts inside the app, 1 WeChat chat, 2 WEIXIN_CIRCLE, 3 QQ,
     * 4 QZONE. The WeChat targets first check that the client is installed; the QQ ones do not.
     */
    private void share(int sharetype, String url, String image, String titleStr, String content, String groupId) {
        switch (sharetype) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putString("shopLogo", bean.info.picture);
                bundle.putString("shopName", bean.info.goodsName);
                bundle.putString("shopId", bean.info.groupId);
                bundle.putBoolean("isShare", true);
                // Replaces the goodsName put under shopName above, so PublicSayAct receives the
                // share title under that key.
                bundle.putString("shopName", titleStr);
                bundle.putString("shopDesc", titleStr);
                bundle.putSerializable("enlosureType", EnlosureType.PINGROUP);

                startActivity(PublicSayAct.class, bundle);
                break;

            case 2:
                if (Tools.isWeixinAvilible(this)) {
                    ShareUtils.shareWeb(this, url, titleStr, content, image, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    toast("请安装微信客户端");
                }
                break;

            case 3:
                // 分享到QQ
                ShareUtils.shareWeb(this, url, titleStr, content, image, R.drawable.share_app_logo, SHARE_MEDIA.QQ);
                break;
            case 4:
                ShareUtils.shareWeb(this, url, titleStr, content, image, R.drawable.share_app_logo, SHARE_MEDIA.QZONE);
                // 分享到QQ空间
                break;
            case 1:
                // A stored mini-program id switches the WeChat share from a web link to a
                // mini-program card whose path ends in this groupId; a ContactUtils.isAlone value
                // of "1" picks the shorter page path.
                String wxPPRimevalId = (String) SPreUtils.getParam(this, "wxPPRimevalId", String.class);
                // 分享到微信
                if (Tools.isWeixinAvilible(this)) {
                    if (TextUtils.isEmpty(wxPPRimevalId)){
                        ShareUtils.shareWeb(this, url, titleStr, content, image, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                    } else {
                        // 分享微信小程序
                        ShareUtils.shareApplet(this,titleStr,url,content,
                                ("1".equals(ContactUtils.isAlone)?"pages/orderDetail/orderDetail?app=true&groupId=":"group/pages/orderDetail/orderDetail?app=true&groupId=") + "" + bean.info.groupId,
                                wxPPRimevalId,
                                SHARE_MEDIA.WEIXIN);
                    }
                } else {
                    toast("请安装微信客户端");
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Registration follows visibility: onRestart and onResume register and onPause
        // unregisters, so order events arrive only while this screen is in front.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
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
     * Subscribes to Object, so it receives every event posted on the default bus. It acts only on
     * PinTuanSureOrderEvent, turning the dialog's choice into an order with the current isSingle.
     */
    @Subscribe
    public void doEvent(Object ev) {
        if (ev instanceof PinTuanSureOrderEvent) {
            PinTuanSureOrderEvent pinTuanSureOrderEvent = (PinTuanSureOrderEvent) ev;
            String skuPrice = pinTuanSureOrderEvent.getSkuPrice();
            String choosedSkuStrs = pinTuanSureOrderEvent.getChoosedSkuStrs();
            int goodsNumber = pinTuanSureOrderEvent.getGoodsNumber();
            boolean open = pinTuanSureOrderEvent.isOpen();
            String skuID = pinTuanSureOrderEvent.getSkuId();
            createOrderInfo(skuID, choosedSkuStrs, skuPrice, open, isSingle, goodsNumber);
        }
    }
    /**
     * Posts the request for the next goods page; the results reach mHandler as GOODS_SUCCESS or
     * GOODS_FAIL.
     */
    public void queryUserMorePGoodsList(boolean isRefresh) {
        showLoading();
        // A refresh restarts at page 2 and drops the adapter; GOODS_SUCCESS appends only while an
        // adapter exists.
        if (isRefresh) {
            page = 2;
            goodsAdapter = null;
        }

        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("orderType", "4");
        params.put("goodsId", bean.info.goodsId);
        // Needs bean.info from an earlier setData for goodsId and firstGoodsType.
        params.put("firstGoodsType", bean.info.firstGoodsType);

        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "orderpk"
                , "queryUserMorePGoodsList",
                params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(GOODS_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // An IOException while reading the body is only printed, and no message
                        // goes to the handler.
                        try {
                            if (response.isSuccessful()) {
                                hideLoading();
                                String result = response.body().string();
                                UserMorePGoodsListBean leGoodsKindListResult = JSON.parseObject(result, UserMorePGoodsListBean.class);
                                Message msg = mHandler.obtainMessage();
                                msg.what = GOODS_SUCCESS;
                                msg.obj = leGoodsKindListResult;
                                mHandler.sendMessage(msg);
                            } else {
                                mHandler.sendEmptyMessage(GOODS_FAIL);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
