/*
 * Shows one takeout order with its status, goods and costs, delivery or pickup details, the rider
 * on a map while delivering, and the actions the current status allows. doBusiness registers for
 * share events and calls getOrderDetail. On success showOrder caches the order JSON and its ids,
 * phones and status in fields, fills every block, then runs showActions and showMap. widgetClick
 * and the share methods read those cached fields, and it ignores every click except back until an
 * order has loaded. Cancel, urge and confirm go to the write endpoint and then reload the detail;
 * onRestart reloads as well. The map view's lifecycle is forwarded from the activity callbacks.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.adapters.WOrderDetaiLGoodsListAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.WOrderDetailResult;
import com.norsalia.users.event.ShareOrderEvent;
import com.norsalia.users.interfaces.LoadingListener;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.interfaces.SimpleListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.Tools;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.MapContainer;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.WOrderShareDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * 外卖订单详情：订单状态和按状态可做的事（支付、取消、催单、确认收货、联系商家/骑手、再来一单、
 * 申请售后、评价、打赏骑手），配送中的骑手位置，商品和费用、配送或自取信息。
 * extras：orderId；autoShare 为 true 时（刚支付完）弹出分享红包。
 */
public class DispatchDetailAct extends BaseActivity {

    /**
     * Detail and coordinate queries use the read endpoint; orderAction's state changes use the
     * write endpoint.
     */
    private static final String READ_URL = "https://read.example/read_interface/cmd/";
    private static final String WRITE_URL = "https://write.example/write_interface/cmd/";

    @BindView(R.id.wstaus_ll)
    LinearLayout wstausLl;
    @BindView(R.id.shoplogo_iv)
    RoundedImageView shoplogoIv;
    @BindView(R.id.shopname_tv)
    TextView shopnameTv;
    @BindView(R.id.shopinfo_ll)
    LinearLayout shopinfoLl;
    @BindView(R.id.wgoods_rv)
    RecyclerView wgoodsRv;
    @BindView(R.id.contact_shop_tv)
    TextView contactShopTv;
    @BindView(R.id.total_money_tv)
    TextView totalMoneyTv;
    @BindView(R.id.arrive_tv)
    TextView arriveTv;
    @BindView(R.id.address_title_tv)
    TextView addressTitleTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.contact_user_tv)
    TextView contactUserTv;
    @BindView(R.id.dispatch_type_tv)
    TextView dispatchTypeTv;
    @BindView(R.id.dispathchinfo_ll)
    LinearLayout dispathchinfoLl;
    @BindView(R.id.order_code_tv)
    TextView orderCodeTv;
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;
    @BindView(R.id.tvArriveTime)
    TextView tvArriveTime;
    @BindView(R.id.tvArriveTimeTip)
    TextView tvArriveTimeTip;
    @BindView(R.id.tvArriveTimeTip1)
    TextView tvArriveTimeTip1;
    @BindView(R.id.llcArriveInfo)
    LinearLayoutCompat llcArriveInfo;
    @BindView(R.id.tvDispatchStatus)
    TextView tvDispatchStatus;
    @BindView(R.id.ivSeekStatus)
    ImageView ivSeekStatus;
    @BindView(R.id.content_sv)
    NestedScrollView contentSv;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.psy_mv)
    MapView psyMv;
    @BindView(R.id.map_container)
    MapContainer mapContainer;
    @BindView(R.id.payway_tv)
    TextView paywayTv;
    @BindView(R.id.payway_ll)
    LinearLayout paywayLl;
    @BindView(R.id.contact_dispatcher_tv)
    TextView contactDispatcherTv;
    @BindView(R.id.distributor_tv)
    TextView distributorTv;
    @BindView(R.id.distributor_ll)
    LinearLayout distributorLl;
    @BindView(R.id.order_remark_tv)
    TextView orderRemarkTv;
    @BindView(R.id.remark_ll)
    LinearLayout remarkLl;
    @BindView(R.id.share_order_iv)
    ImageView shareOrderIv;
    @BindView(R.id.zq_time_tv)
    TextView zqTimeTv;
    @BindView(R.id.zq_title_tv)
    TextView zqTitleTv;
    @BindView(R.id.zq_address_tv)
    TextView zqAddressTv;
    @BindView(R.id.zq_phone_tv)
    TextView zqPhoneTv;
    @BindView(R.id.ddzq_ll)
    LinearLayout ddzqLl;
    @BindView(R.id.distributor_iv_go)
    ImageView distributorIvGo;
    @BindView(R.id.reward_amount_tv)
    TextView rewardAmountTv;
    @BindView(R.id.return_ll)
    LinearLayout returnLl;
    @BindView(R.id.ddrs_tv)
    TextView ddrsTv;
    @BindView(R.id.fp_ll)
    LinearLayout fpLl;
    @BindView(R.id.llcWithOutComplete)
    LinearLayout llcWithOutComplete;
    @BindView(R.id.llcComplete)
    LinearLayout llcComplete;
    @BindView(R.id.tvDispatchTips)
    TextView tvDispatchTips;
    @BindView(R.id.fp_tv)
    TextView fpTv;
    @BindView(R.id.change_address_tv1)
    TextView changeAddressTv1;
    @BindView(R.id.cancel_order_tv1)
    TextView cancelOrderTv1;
    @BindView(R.id.topay_tv1)
    TextView toPayTv1;
    @BindView(R.id.lxpsy_tv1)
    TextView lxpsyTv1;
    @BindView(R.id.cd_tv1)
    TextView cdTv1;
    @BindView(R.id.rebuy_tv1)
    TextView rebuyTv1;
    @BindView(R.id.sure_order_tv1)
    TextView sureOrderTv1;
    @BindView(R.id.tvLxsj1)
    TextView tvLxsj1;
    @BindView(R.id.tvCanJuNum)
    TextView tvCanJuNum;
    @BindView(R.id.llcSqsh)
    LinearLayoutCompat llcSqsh;
    @BindView(R.id.llcPj)
    LinearLayoutCompat llcPj;
    @BindView(R.id.llcCompleteRewardRider)
    LinearLayoutCompat llcCompleteRewardRider;
    @BindView(R.id.tvCompleteRewardRider)
    AppCompatTextView tvCompleteRewardRider;
    @BindView(R.id.llcCompleteContractRider)
    LinearLayoutCompat llcCompleteContractRider;
    @BindView(R.id.tvCompleteContractRider)
    AppCompatTextView tvCompleteContractRider;
    @BindView(R.id.llcCompleteContractShop)
    LinearLayoutCompat llcCompleteContractShop;
    @BindView(R.id.tvCompleteContractShop)
    AppCompatTextView tvCompleteContractShop;
    @BindView(R.id.llcCompleteRebuy)
    LinearLayoutCompat llcCompleteRebuy;
    @BindView(R.id.tvCompleteRebuy)
    AppCompatTextView tvCompleteRebuy;
    @BindView(R.id.llcTopBack)
    LinearLayoutCompat llcTopBack;
    @BindView(R.id.llcDdrs)
    LinearLayout llcDdrs;

    /**
     * Taken from the extras and sent as-is in every request and passed to every screen opened from
     * here.
     */
    private String orderId;
    /**
     * Consumed once: showOrder clears it after opening the share dialog.
     */
    private boolean autoShare;
    /**
     * Latest order object from the detail reply; null until the first successful load, which
     * widgetClick and showShareDialog check.
     */
    private JSONObject order;
    /**
     * Current status code. It starts empty and showOrder reads it through text(), so it is never
     * null for the string comparisons.
     */
    private String status = "";
    /**
     * This field and the ones below are copied from the order so that click handlers can use them
     * without the JSON.
     */
    private String shopId;
    private String shopTel;
    private String riderTel;
    private String riderId;
    private String shopLogo;

    @Override
    public int getLayout() {
        return R.layout.act_dispatch_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        orderId = parms.getString("orderId");
        // Defaults to false when the extra is absent.
        autoShare = parms.getBoolean("autoShare", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view gets onCreate with the saved state only if the field is already set when
        // super.onCreate returns.
        if (psyMv != null) {
            psyMv.onCreate(savedInstanceState);
        }
    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        errorLayout.bindView(contentSv);
        mapContainer.setScrollView(contentSv);
        wgoodsRv.setLayoutManager(new LinearLayoutManager(this));
        // The goods list sits inside the NestedScrollView, so its own nested scrolling is turned
        // off and the outer view scrolls everything.
        wgoodsRv.setNestedScrollingEnabled(false);
        // Each of these uses the activity as its click listener; their ids are handled in
        // widgetClick.
        View[] clickable = {llcTopBack, shopinfoLl, contactShopTv, shareOrderIv, distributorLl, wstausLl,
                changeAddressTv1, cancelOrderTv1, toPayTv1, lxpsyTv1, cdTv1, rebuyTv1, sureOrderTv1, tvLxsj1,
                llcSqsh, llcPj, llcCompleteRewardRider, llcCompleteContractRider, llcCompleteContractShop,
                llcCompleteRebuy, contactDispatcherTv};
        for (View v : clickable) {
            v.setOnClickListener(this);
        }
        // Tapping the small map opens the full rider-location screen.
        psyMv.getMap().setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                openRiderLocation();
            }
        });
        // The retry button on the error state reloads the order.
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOrderDetail();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // Registered here and unregistered in onDestroy, so onShareOrder receives share events for
        // the life of the screen.
        EventBus.getDefault().register(this);
        getOrderDetail();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from paying, refunding or reviewing: the state may have moved on.
        getOrderDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view must follow the activity's resume and pause.
        psyMv.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        psyMv.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no share event arrives after the map is destroyed.
        EventBus.getDefault().unregister(this);
        psyMv.onDestroy();
        super.onDestroy();
    }

    /**
     * Fetches the order. The reply's result object is the order: a reply without it shows the
     * empty state, and a server error or network failure shows the error state with a toast. The
     * loading indicator opens in start and closes in end.
     */
    private void getOrderDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost(READ_URL, "apporder", "appOrderDetail", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                // Only the result object of the reply is used.
                JSONObject data = JSON.parseObject(result).getJSONObject("result");
                if (data == null) {
                    errorLayout.showEmpty();
                    return;
                }
                errorLayout.showSuccess();
                showOrder(data);
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
                errorLayout.showError();
            }

            @Override
            public void connectFail(String msg) {
                toast(R.string.bad_network);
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

    /** Status codes of a takeout order, as the order list shows them. */
    public static String statusText(String status) {
        // Null is mapped to the empty string because a switch on a null String throws; unknown
        // codes give an empty label.
        switch (status == null ? "" : status) {
            case "1":
                return "等待支付";
            case "2":
                return "订单已支付";
            case "3":
                return "商家已接单";
            case "4":
                return "商家已发货";
            case "5":
                return "订单已完成";
            case "6":
                return "订单已取消";
            case "7":
                return "退款中";
            case "8":
                return "申请售后";
            case "9":
                return "配送员已接单";
            case "10":
                return "配送员已取货";
            case "11":
                return "配送员已到店";
            case "12":
                return "待售后";
            case "13":
                return "已售后";
            default:
                return "";
        }
    }

    /**
     * Missing keys come back as an empty string, so absent fields show blank.
     */
    private static String text(JSONObject data, String key) {
        String value = data.getString(key);
        return value == null ? "" : value;
    }

    private void showOrder(JSONObject data) {
        // Cached first because showActions, the share methods and widgetClick read these fields.
        order = data;
        status = text(data, "status");
        shopId = data.getString("shopId");
        shopTel = data.getString("shopTel");
        riderTel = data.getString("riderTel");
        riderId = data.getString("riderId");
        shopLogo = data.getString("shopLogo");
        // dispatchMode "2" is store pickup, matching the 到店自取 block; any other value, including a
        // missing one, is delivery.
        boolean pickup = "2".equals(data.getString("dispatchMode"));
        // Delivering means shipped by the merchant, or the rider accepted, picked up or reached
        // the store (codes 4, 9, 10, 11). It selects the status icon and, for delivery orders,
        // whether the rider map shows.
        boolean delivering = "4".equals(status) || "9".equals(status) || "10".equals(status) || "11".equals(status);

        tvDispatchStatus.setText(statusText(status));
        String tips = data.getString("statusDesc");
        tvDispatchTips.setText(TextUtils.isEmpty(tips) ? "" : tips);
        tvArriveTime.setText(text(data, "arriveTime"));
        tvArriveTimeTip.setText(pickup ? "建议取餐时间" : "预计送达");
        tvArriveTimeTip1.setText(TextUtils.isEmpty(data.getString("selectTime")) ? "" : "预约时间 " + data.getString("selectTime"));
        // The arrival row is hidden for unpaid, completed and cancelled orders (codes 1, 5, 6).
        llcArriveInfo.setVisibility("1".equals(status) || "5".equals(status) || "6".equals(status) ? View.GONE : View.VISIBLE);
        ivSeekStatus.setImageResource(delivering ? R.drawable.ic_dispatch_riding : R.drawable.ic_dispatch_waiting);

        Tools.loadRoundImg(this, shopLogo, shoplogoIv);
        shopnameTv.setText(text(data, "shopName"));
        JSONArray goodsArray = data.getJSONArray("goods");
        JSONArray activityArray = data.getJSONArray("activities");
        // Goods and activity arrays are turned into beans through a JSON round trip; a missing
        // array becomes an empty list so the adapter always gets a list.
        List<WOrderDetailResult.WOrderDetailBean.WOrderGoodsBean> goods = goodsArray == null
                ? new ArrayList<WOrderDetailResult.WOrderDetailBean.WOrderGoodsBean>()
                : JSON.parseArray(goodsArray.toJSONString(), WOrderDetailResult.WOrderDetailBean.WOrderGoodsBean.class);
        List<WOrderDetailResult.WOrderDetailBean.WOrderActivityBean> activities = activityArray == null
                ? new ArrayList<WOrderDetailResult.WOrderDetailBean.WOrderActivityBean>()
                : JSON.parseArray(activityArray.toJSONString(), WOrderDetailResult.WOrderDetailBean.WOrderActivityBean.class);
        wgoodsRv.setAdapter(new WOrderDetaiLGoodsListAdapter(this, goods, activities));
        // An empty total shows as ¥0.
        totalMoneyTv.setText("实付 ¥" + (TextUtils.isEmpty(data.getString("totalAmount")) ? "0" : data.getString("totalAmount")));
        String tableware = data.getString("tablewareCount");
        // An empty or zero tableware count shows 无需餐具; otherwise, for example, "2" shows 2人份.
        tvCanJuNum.setText(TextUtils.isEmpty(tableware) || "0".equals(tableware) ? "无需餐具" : tableware + "人份");

        // Delivery and pickup orders show different receiving blocks.
        dispathchinfoLl.setVisibility(pickup ? View.GONE : View.VISIBLE);
        ddzqLl.setVisibility(pickup ? View.VISIBLE : View.GONE);
        if (pickup) {
            zqTitleTv.setText("到店自取");
            zqTimeTv.setText(text(data, "selectTime"));
            zqAddressTv.setText(text(data, "shopAddress"));
            zqPhoneTv.setText(text(data, "reservedPhone"));
        } else {
            arriveTv.setText(text(data, "arriveTime"));
            addressTitleTv.setText("收货地址");
            // Place name and house number are joined with no separator.
            addressTv.setText(text(data, "lbsName") + text(data, "houseNum"));
            contactUserTv.setText(text(data, "cneeName") + "  " + text(data, "cneeTel"));
            // deliveryType "1" shows platform delivery; any other value, including a missing one,
            // shows merchant delivery.
            dispatchTypeTv.setText("1".equals(data.getString("deliveryType")) ? "平台配送" : "商家配送");
        }
        // A rider counts as present when a name is given. The arrow and the contact button depend
        // separately on riderId and riderTel.
        boolean hasRider = !TextUtils.isEmpty(data.getString("riderName"));
        distributorLl.setVisibility(hasRider ? View.VISIBLE : View.GONE);
        distributorTv.setText(text(data, "riderName"));
        distributorIvGo.setVisibility(TextUtils.isEmpty(riderId) ? View.GONE : View.VISIBLE);
        contactDispatcherTv.setVisibility(TextUtils.isEmpty(riderTel) ? View.GONE : View.VISIBLE);

        orderCodeTv.setText(text(data, "orderCode"));
        orderTimeTv.setText(text(data, "createTime"));
        String payWay = data.getString("payWay");
        paywayLl.setVisibility(TextUtils.isEmpty(payWay) ? View.GONE : View.VISIBLE);
        paywayTv.setText(TextUtils.isEmpty(payWay) ? "" : payWay);
        String remark = data.getString("buyerRemark");
        remarkLl.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
        orderRemarkTv.setText(TextUtils.isEmpty(remark) ? "" : remark);
        String invoice = data.getString("invoice");
        fpLl.setVisibility(TextUtils.isEmpty(invoice) ? View.GONE : View.VISIBLE);
        fpTv.setText(TextUtils.isEmpty(invoice) ? "" : invoice);
        String reward = data.getString("rewardAmount");
        // The reward line is left blank, not hidden, when no reward was given.
        rewardAmountTv.setText(TextUtils.isEmpty(reward) ? "" : "已打赏¥" + reward);
        String returnAmount = data.getString("returnAmount");
        returnLl.setVisibility(TextUtils.isEmpty(returnAmount) ? View.GONE : View.VISIBLE);
        ddrsTv.setText(TextUtils.isEmpty(returnAmount) ? "" : "下单返¥" + returnAmount);
        // The return row and the llcDdrs row both follow the same returnAmount check.
        llcDdrs.setVisibility(TextUtils.isEmpty(returnAmount) ? View.GONE : View.VISIBLE);

        // Runs after status, order and the phone fields are set, since the button rules read them.
        showActions(pickup, hasRider);
        showMap(delivering && !pickup);
        // Cleared before the dialog opens, so reloads from onRestart or after an action do not
        // open it again.
        if (autoShare) {
            autoShare = false;
            showShareDialog();
        }
    }

    /**
     * Buttons by status: unpaid orders can be paid or cancelled; running orders can be urged,
     * changed once, confirmed; finished ones reviewed, re-bought or taken to after-sale.
     */
    private void showActions(boolean pickup, boolean hasRider) {
        // Finished covers completed, cancelled and both after-sale codes (5, 6, 12, 13) and
        // switches to the finished bar. Refund codes 7 and 8 are neither finished nor running, so
        // they get the in-progress bar with only rebuy and contact-shop.
        boolean finished = "5".equals(status) || "6".equals(status) || "12".equals(status) || "13".equals(status);
        llcWithOutComplete.setVisibility(finished ? View.GONE : View.VISIBLE);
        llcComplete.setVisibility(finished ? View.VISIBLE : View.GONE);
        toPayTv1.setVisibility("1".equals(status) ? View.VISIBLE : View.GONE);
        // Cancel is offered only for unpaid or paid orders (codes 1 and 2).
        cancelOrderTv1.setVisibility("1".equals(status) || "2".equals(status) ? View.VISIBLE : View.GONE);
        // Running spans paid through rider-at-store: codes 2, 3, 4, 9, 10 and 11.
        boolean running = "2".equals(status) || "3".equals(status) || "4".equals(status)
                || "9".equals(status) || "10".equals(status) || "11".equals(status);
        // Address change needs a running delivery order; isModifyAddress equal to "1" hides it.
        changeAddressTv1.setVisibility(running && !pickup && !"1".equals(order.getString("isModifyAddress")) ? View.VISIBLE : View.GONE);
        cdTv1.setVisibility(running ? View.VISIBLE : View.GONE);
        // Confirm receipt shows only for codes 4 and 10.
        sureOrderTv1.setVisibility("4".equals(status) || "10".equals(status) ? View.VISIBLE : View.GONE);
        // Contacting the rider from the running bar needs both a rider name and a rider phone.
        lxpsyTv1.setVisibility(running && hasRider && !TextUtils.isEmpty(riderTel) ? View.VISIBLE : View.GONE);
        rebuyTv1.setVisibility("7".equals(status) || "8".equals(status) ? View.VISIBLE : View.GONE);
        // Contact-shop stays visible in every status; call() handles a missing number.
        tvLxsj1.setVisibility(View.VISIBLE);

        boolean done = "5".equals(status);
        // Rewarding the rider needs a completed order (code 5) and a rider.
        llcCompleteRewardRider.setVisibility(done && hasRider ? View.VISIBLE : View.GONE);
        tvCompleteRewardRider.setText("打赏骑手");
        llcCompleteContractRider.setVisibility(hasRider && !TextUtils.isEmpty(riderTel) ? View.VISIBLE : View.GONE);
        tvCompleteContractRider.setText("联系骑手");
        tvCompleteContractShop.setText("联系商家");
        tvCompleteRebuy.setText("再来一单");
        // After-sale shows on completed orders unless afterSaleAvailable is "0", so a missing flag
        // counts as available; review needs isEvaluate to equal "1".
        llcSqsh.setVisibility(done && !"0".equals(order.getString("afterSaleAvailable")) ? View.VISIBLE : View.GONE);
        llcPj.setVisibility(done && "1".equals(order.getString("isEvaluate")) ? View.VISIBLE : View.GONE);
    }

    /**
     * Called with delivering and not pickup. Otherwise it hides the map and skips the coordinate
     * request.
     */
    private void showMap(boolean delivering) {
        mapContainer.setVisibility(delivering ? View.VISIBLE : View.GONE);
        if (!delivering) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost(READ_URL, "apporder", "getOrderDetailCoordinate", params, new SimpleListener() {
            @Override
            public void success(String result) {
                JSONObject data = JSON.parseObject(result).getJSONObject("result");
                // Without both coordinates the map keeps whatever it showed before.
                if (data == null || data.get("riderLatitude") == null || data.get("riderLongitude") == null) {
                    return;
                }
                LatLng rider = new LatLng(data.getDoubleValue("riderLatitude"), data.getDoubleValue("riderLongitude"));
                AMap map = psyMv.getMap();
                // Clearing first leaves a single rider marker after repeated reloads.
                map.clear();
                map.addMarker(new MarkerOptions().position(rider).title("骑手")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_rider_marker)));
                // Centres on the rider at zoom level 16.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(rider, 16));
            }
        });
    }

    /**
     * The location screen receives the order id, shop logo, current status and the shop phone as
     * its service number.
     */
    private void openRiderLocation() {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("shopLogo", shopLogo);
        bundle.putString("orderStatus", status);
        bundle.putString("serviceTel", shopTel);
        startActivity(DispatchLocationActivity.class, bundle);
    }

    private void showShareDialog() {
        // Needs a loaded order with a share title, otherwise nothing opens. It is reached both
        // from autoShare and from the share icon.
        if (order == null || TextUtils.isEmpty(order.getString("shareTitle"))) {
            return;
        }
        WOrderShareDialog dialog = new WOrderShareDialog(this, R.style.CommonDialogStyle);
        dialog.setDialogDesc(order.getString("shareTitle"), order.getString("sharePic"), order.getString("shareDesc"));
        dialog.show();
    }

    /** The share dialog's send button: the order's red packet goes out through the share sheet. */
    @Subscribe
    public void onShareOrder(ShareOrderEvent event) {
        // Shares the cached order's share link, title, description and picture to WeChat, with the
        // launcher icon also passed in.
        ShareUtils.shareWeb(this, order.getString("shareUrl"), order.getString("shareTitle"),
                order.getString("shareDesc"), order.getString("sharePic"), R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN);
    }

    /**
     * An empty number shows the no-shop-phone toast, also for rider numbers. Otherwise a notice
     * about call permission comes first, and the number is dialled only on confirm.
     */
    private void call(final String phone) {
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.no_shop_tel);
            return;
        }
        showNoticeDialog("联系需要获取您的拨打电话权限", new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void sureBtn() {
                Tools.callPhone(mContext, phone);
            }

            @Override
            public void cancelBtn() {
            }
        });
    }

    /**
     * 取消、催单、确认收货：改订单状态后重新加载
     */
    private void orderAction(final String method, String confirm) {
        // method names the write-interface command. Nothing is sent until the user confirms, and
        // on success the detail is reloaded so that status and buttons update.
        showNoticeDialog(confirm, new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void sureBtn() {
                Map<String, String> params = new HashMap<>();
                params.put("orderId", orderId);
                OkHttpUtils.getInstance().doPost(WRITE_URL, "order", method, params, new LoadingListener(DispatchDetailAct.this) {
                    @Override
                    public void success(String result) {
                        toast("操作成功");
                        getOrderDetail();
                    }
                });
            }

            @Override
            public void cancelBtn() {
            }
        });
    }

    /**
     * Opens the shop by its id; reached from the shop header and from both rebuy buttons.
     */
    private void rebuy() {
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        startActivity(WShopAct.class, bundle);
    }

    @Override
    public void widgetClick(View v) {
        // Before the first successful load, order and the cached ids are empty, so every click
        // except back is ignored.
        if (order == null && v.getId() != R.id.llcTopBack) {
            return;
        }
        // One bundle, filled by whichever case starts a screen.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.llcTopBack:
                finish();
                break;
            case R.id.shopinfo_ll:
            case R.id.rebuy_tv1:
            case R.id.llcCompleteRebuy:
                rebuy();
                break;
            case R.id.contact_shop_tv:
            case R.id.tvLxsj1:
            case R.id.llcCompleteContractShop:
                call(shopTel);
                break;
            case R.id.lxpsy_tv1:
            case R.id.contact_dispatcher_tv:
            case R.id.llcCompleteContractRider:
                call(riderTel);
                break;
            case R.id.share_order_iv:
                showShareDialog();
                break;
            case R.id.distributor_ll:
                // The rider row opens the rider page only when riderId is set.
                if (!TextUtils.isEmpty(riderId)) {
                    bundle.putString("riderId", riderId);
                    bundle.putString("orderId", orderId);
                    startActivity(RiderInfoAct.class, bundle);
                }
                break;
            case R.id.llcCompleteRewardRider:
                // The reward button opens the same rider page. It only shows for completed orders
                // with a rider name, and riderId is not checked here.
                bundle.putString("riderId", riderId);
                bundle.putString("orderId", orderId);
                startActivity(RiderInfoAct.class, bundle);
                break;
            case R.id.wstaus_ll:
                // Refunds have their own progress page; other orders show the order track.
                bundle.putString("orderId", orderId);
                if ("7".equals(status) || "8".equals(status) || "12".equals(status) || "13".equals(status)) {
                    startActivity(WRefundDetailAct.class, bundle);
                } else {
                    startActivity(WOrderTrackAct.class, bundle);
                }
                break;
            case R.id.topay_tv1:
                bundle.putString("orderId", orderId);
                // The pay screen gets orderType "1" along with the order id and code.
                bundle.putString("orderType", "1");
                bundle.putString("orderCode", order.getString("orderCode"));
                startActivity(WOrderPayAct.class, bundle);
                break;
            case R.id.cancel_order_tv1:
                orderAction("cancelOrder", "确认取消该订单？");
                break;
            case R.id.cd_tv1:
                orderAction("urgeOrder", "确认提醒商家尽快出餐配送？");
                break;
            case R.id.sure_order_tv1:
                orderAction("confirmOrder", "确认已收到商品？");
                break;
            case R.id.change_address_tv1:
                // The order's current coordinates and address are passed to the address-change
                // screen.
                bundle.putString("latitude", order.getString("latitude"));
                bundle.putString("longitude", order.getString("longitude"));
                bundle.putString("lbsName", order.getString("lbsName"));
                bundle.putString("houseNum", order.getString("houseNum"));
                bundle.putString("orderId", orderId);
                startActivity(ChangeAddressAct.class, bundle);
                break;
            case R.id.llcSqsh:
                bundle.putString("orderId", orderId);
                startActivity(ApplyRefundAct.class, bundle);
                break;
            case R.id.llcPj:
                Intent intent = new Intent(this, WWriteAppriceAct.class);
                intent.putExtra("shopId", shopId);
                intent.putExtra("orderId", orderId);
                intent.putExtra("shopName", order.getString("shopName"));
                intent.putExtra("shopLogo", shopLogo);
                // The review screen gets businessType 1 along with the shop and order details.
                intent.putExtra("businessType", 1);
                startActivity(intent);
                break;
        }
    }
}
