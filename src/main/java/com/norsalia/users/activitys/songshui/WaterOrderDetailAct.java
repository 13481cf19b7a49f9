/*
 * Shows one water order, fetched by its orderId, and offers the actions its status allows.
 * getOrderDetail stores the response in the order field, and bindOrder fills the goods rows, fee
 * rows, status texts, button visibility, pay countdown and map from it. The detail is read again
 * on onRestart, after a status change the server accepts, and when the pay countdown ends.
 * widgetClick ignores every click except back until an order has loaded. After that it either
 * opens other screens with the order's ids or posts a cancel or confirm through changeOrderStatus.
 * The MapView receives the activity's lifecycle calls, and the timer is cancelled on destroy.
 */
package com.norsalia.users.activitys.songshui;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.norsalia.users.R;
import com.norsalia.users.activitys.ApplyRefundAct;
import com.norsalia.users.activitys.CommitOrderWaterAct;
import com.norsalia.users.activitys.WOrderPayAct;
import com.norsalia.users.activitys.WWriteAppriceAct;
import com.norsalia.users.activitys.songshui.bean.WaterGoodsDetailBean;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.tools.EmptyUtils;
import com.norsalia.users.tools.TimeTools;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.MapContainer;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.OneAdapter;
import com.norsalia.users.ui.OneTemplate;
import com.norsalia.users.ui.OneViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 送水订单详情。状态与列表一致：待支付=1, 已支付=2, 已接单=3, 已发货=4, 完成=5, 取消=6。
 * 配送中（3、4）时地图上标出店铺、收货地址和配送员。
 */
public class WaterOrderDetailAct extends BaseActivity {
    /** Action codes of writeWater/updateOrderStatus: 1 cancels (as in the order list), 2 confirms receipt. */
    private static final int ACTION_CANCEL = 1;
    private static final int ACTION_CONFIRM = 2;

    ImageView backIv;
    TextView titleTv;
    RecyclerView rvGoods;
    AppCompatTextView tvRefundBucketDeposit;
    AppCompatTextView tvWaterTicketPledge;
    AppCompatTextView tvFloorFee;
    AppCompatTextView tvShippingFee;
    AppCompatTextView tvCouponFee;
    AppCompatTextView tvWalletDiscount;
    AppCompatTextView tvPaymentAmount;
    AppCompatTextView tvBackBucketInfoTitle;
    AppCompatTextView tvBackBucketInfo;
    AppCompatTextView tvOrderCode;
    AppCompatTextView tvCreateTime;
    AppCompatTextView tvOrderStatus;
    AppCompatTextView tvAddress;
    AppCompatTextView tvRemark;
    LinearLayout llcWithOutComplete;
    LinearLayout llcComplete;
    TextView tvDispatchTips;
    LinearLayout wstausLl;
    ImageView ivSeekStatus;
    MapContainer mapContainer;
    NestedScrollView contentSv;
    MapView psyMv;
    TextView tvArriveTime;
    TextView tvArriveTimeTip;
    TextView tvArriveTimeTip1;
    TextView tvDispatchStatus;
    TextView toPayTv1;
    TextView lxpsyTv1;
    TextView cdTv1;
    TextView rebuyTv1;
    TextView sureOrderTv1;
    TextView tvLxsj1;
    LinearLayout llcCompleteBtns1;
    LinearLayoutCompat llcCompleteRewardRider;
    LinearLayoutCompat llcCompleteContractRider;
    LinearLayoutCompat llcCompleteContractShop;
    LinearLayoutCompat llcCompleteRebuy;
    LinearLayoutCompat llcPj;
    TextView tvCancelOrder;
    TextView tvApplyRefund;

    /**
     * Read from the launch bundle, with "" when absent. It goes into every request and is passed
     * to the pay, refund and evaluate screens.
     */
    private String orderId;
    /**
     * The last detail the server returned. It stays null until the first success, and widgetClick
     * relies on that to ignore action clicks.
     */
    private JSONObject order;
    private OneAdapter goodsAdapter;
    /**
     * Rows of the response's "item" array. They are rebuilt on each bind and are also the source
     * for rebuy.
     */
    private final List<JSONObject> goodsItems = new ArrayList<>();
    /**
     * At most one countdown is live: startPayCountDown cancels the old one before creating
     * another, and onDestroy cancels whatever remains.
     */
    private CountDownTimer payTimer;
    private AMap aMap;

    @Override
    public int getLayout() {
        return R.layout.act_water_order_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        // With no "orderId" in the bundle the requests go out with an empty id.
        orderId = parms.getString("orderId", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the base class relaunched the welcome screen instead of building this one.
        if (psyMv != null) {
            psyMv.onCreate(savedInstanceState);
        }
    }

    @Override
    public void initView(View view) {
        setBarColor(R.color.color_ffffff, true);
        titleTv.setText("订单详情");
        backIv.setOnClickListener(this);
        mapContainer.setScrollView(contentSv);
        // bindMap draws into this map. The container stays hidden until an order in delivery has
        // at least one parsable coordinate.
        aMap = psyMv.getMap();
        mapContainer.setVisibility(View.GONE);
        // No code in this class shows the reward-rider entry again, so it stays hidden.
        llcCompleteRewardRider.setVisibility(View.GONE);

        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setNestedScrollingEnabled(false);
        goodsAdapter = new OneAdapter().register(new OneTemplate() {
            @Override
            public boolean isMatch(int position, Object data) {
                // One template matches every position, so all goods rows share the same layout.
                return true;
            }

            @Override
            public OneViewHolder<JSONObject> getViewHolder(ViewGroup parent) {
                return new OneViewHolder<JSONObject>(parent, R.layout.item_water_order_detail_goods) {
                    @Override
                    protected void bindViewCasted(int position, JSONObject item) {
                        ImageView ivGoodsImg = itemView.findViewById(R.id.ivGoodsImg);
                        TextView tvGoodsName = itemView.findViewById(R.id.tvGoodsName);
                        TextView tvGoodsPrice = itemView.findViewById(R.id.tvGoodsPrice);
                        TextView tvGoodsCount = itemView.findViewById(R.id.tvGoodsCount);
                        // Goods images are loaded with corners rounded by 5dp converted to pixels.
                        Tools.loadImgWithRoundCorners(WaterOrderDetailAct.this, EmptyUtils.filterNull(item.getString("picture")),
                                ivGoodsImg, Tools.dip2px(WaterOrderDetailAct.this, 5));
                        tvGoodsName.setText(EmptyUtils.filterNull(item.getString("goodsName")));
                        tvGoodsPrice.setText("¥" + EmptyUtils.filterNull(item.getString("price")));
                        tvGoodsCount.setText("x" + EmptyUtils.filterNull(item.getString("count")));
                    }
                };
            }
        });
        rvGoods.setAdapter(goodsAdapter);

        toPayTv1.setOnClickListener(this);
        lxpsyTv1.setOnClickListener(this);
        cdTv1.setOnClickListener(this);
        rebuyTv1.setOnClickListener(this);
        sureOrderTv1.setOnClickListener(this);
        tvLxsj1.setOnClickListener(this);
        llcCompleteContractRider.setOnClickListener(this);
        llcCompleteContractShop.setOnClickListener(this);
        llcCompleteRebuy.setOnClickListener(this);
        llcPj.setOnClickListener(this);
        tvCancelOrder.setOnClickListener(this);
        tvApplyRefund.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // First load. Later loads come from onRestart, the countdown's end and a confirmed status
        // change.
        getOrderDetail();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Paying, evaluating or refunding happens on other screens; the state is read again.
        getOrderDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AMap's MapView needs the host's lifecycle calls forwarded to it in order to run and
        // release its map.
        psyMv.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        psyMv.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (psyMv != null) {
            psyMv.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops a running countdown from ticking or refetching for a screen that
        // is being destroyed.
        if (payTimer != null) {
            payTimer.cancel();
        }
        if (psyMv != null) {
            psyMv.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void widgetClick(View v) {
        // Every action reads the loaded order, so until one has arrived only the back button
        // responds.
        if (order == null && v.getId() != R.id.back_iv) {
            return;
        }
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.topay_tv1:
                Bundle payBundle = new Bundle();
                payBundle.putString("orderId", orderId);
                payBundle.putString("orderType", "16");
                startActivity(WOrderPayAct.class, payBundle);
                break;
            case R.id.lxpsy_tv1:
            // The in-progress and the finished rider buttons both dial riderTel.
            case R.id.llcCompleteContractRider:
                callPhone(order.getString("riderTel"), "暂无配送员电话");
                break;
            // All three shop-contact buttons dial shopTel and share the same empty-number message.
            case R.id.tvLxsj1:
            case R.id.cd_tv1:
            case R.id.llcCompleteContractShop:
                callPhone(order.getString("shopTel"), getString(R.string.no_shop_tel));
                break;
            case R.id.rebuy_tv1:
            // Both rebuy buttons build the same new order from goodsItems.
            case R.id.llcCompleteRebuy:
                rebuy();
                break;
            case R.id.sure_order_tv1:
                // Confirming receipt and cancelling each go to the server only after the dialog's
                // confirm button.
                showNoticeDialog("确认已收到商品?", true, true, new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
                        changeOrderStatus(ACTION_CONFIRM);
                    }

                    @Override
                    public void cancelBtn() {
                    }
                });
                break;
            case R.id.tvCancelOrder:
                showNoticeDialog("是否确认取消订单?", true, true, new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
                        changeOrderStatus(ACTION_CANCEL);
                    }

                    @Override
                    public void cancelBtn() {
                    }
                });
                break;
            case R.id.tvApplyRefund:
                Bundle refundBundle = new Bundle();
                refundBundle.putString("orderId", orderId);
                startActivity(ApplyRefundAct.class, refundBundle);
                break;
            case R.id.llcPj:
                // The evaluate screen gets the shop's id, name and logo from the loaded order,
                // plus a fixed business type of 3.
                Bundle bundle = new Bundle();
                bundle.putString("shopId", order.getString("shopId"));
                bundle.putString("orderId", orderId);
                bundle.putString("shopName", order.getString("shopName"));
                bundle.putString("shopLogo", order.getString("shopLogo"));
                bundle.putInt("businessType", 3);
                startActivity(WWriteAppriceAct.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * phones may hold several numbers separated by commas: "111,222" gives an action sheet with
     * two entries. An empty or null value only shows emptyTip.
     */
    private void callPhone(String phones, String emptyTip) {
        if (TextUtils.isEmpty(phones)) {
            toast(emptyTip);
            return;
        }
        Tools.showCallActionSheet(this, phones.split(","));
    }

    /** Puts the order's goods back in a new order of the same shop. */
    private void rebuy() {
        List<WaterGoodsDetailBean> goods = new ArrayList<>();
        for (JSONObject item : goodsItems) {
            // Rows without a goodsId are skipped and are not sent on to the new order.
            String goodsId = item.getString("goodsId");
            if (TextUtils.isEmpty(goodsId)) {
                continue;
            }
            WaterGoodsDetailBean bean = new WaterGoodsDetailBean();
            bean.setGoodsId(goodsId);
            bean.setShopId(order.getString("shopId"));
            Integer count = item.getInteger("count");
            // A missing or non-positive count becomes 1: a count of 0 gives 1, while a count of 3
            // stays 3.
            bean.setSelectedCount(count == null || count < 1 ? 1 : count);
            goods.add(bean);
        }
        // When no row has a goodsId, the user gets a toast and stays on this screen.
        if (goods.isEmpty()) {
            toast("订单中没有可再次购买的商品");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("shopId", order.getString("shopId"));
        // The goods list is passed as a JSON string together with the order's shopId, which every
        // bean also carries.
        bundle.putString("goodsJson", JSON.toJSONString(goods));
        startActivity(CommitOrderWaterAct.class, bundle);
    }

    private void getOrderDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        HttpRequestUtils.getInstance().post("https://read.api.example/read_interface/cmd/", "readWater", "queryWaterOrderInfo", map,
                new HttpRequestUtils.HttpCallback<JSONObject>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(JSONObject data) {
                        // Null data leaves the previous order and everything already on screen as
                        // it was.
                        if (data != null) {
                            order = data;
                            bindOrder(data);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * Returns "¥" plus the field's value, or "¥0" when it is empty. For example, freight "5" gives
     * "¥5", and a missing couponAmount shown with the "-" prefix gives "-¥0".
     */
    private String money(JSONObject data, String key) {
        String value = EmptyUtils.filterNull(data.getString(key));
        return "¥" + (TextUtils.isEmpty(value) ? "0" : value);
    }

    private void bindOrder(JSONObject data) {
        // Clearing first means a refetch replaces the goods rows instead of appending to them.
        goodsItems.clear();
        JSONArray items = data.getJSONArray("item");
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                goodsItems.add(items.getJSONObject(i));
            }
        }
        goodsAdapter.setData(goodsItems);
        goodsAdapter.notifyDataSetChanged();

        tvRefundBucketDeposit.setText("-" + money(data, "refundBucketDeposit"));
        tvWaterTicketPledge.setText("-" + money(data, "ticketDeductAmount"));
        tvFloorFee.setText(money(data, "floorFee"));
        tvShippingFee.setText(money(data, "freight"));
        tvCouponFee.setText("-" + money(data, "couponAmount"));
        tvWalletDiscount.setText("-" + money(data, "pointDeductAmount"));
        tvPaymentAmount.setText(money(data, "payAmount"));
        String backBucketInfo = EmptyUtils.filterNull(data.getString("backBucketInfo"));
        // The title and the value are hidden together when there is no bucket-return info.
        tvBackBucketInfoTitle.setVisibility(TextUtils.isEmpty(backBucketInfo) ? View.GONE : View.VISIBLE);
        tvBackBucketInfo.setVisibility(TextUtils.isEmpty(backBucketInfo) ? View.GONE : View.VISIBLE);
        tvBackBucketInfo.setText(backBucketInfo);
        tvOrderCode.setText(EmptyUtils.filterNull(data.getString("orderCode")));
        tvCreateTime.setText(EmptyUtils.filterNull(data.getString("createTime")));
        tvAddress.setText(EmptyUtils.filterNull(data.getString("address")) + "\n"
                + EmptyUtils.filterNull(data.getString("cneeName")) + " " + EmptyUtils.filterNull(data.getString("cneeTel")));
        String remark = EmptyUtils.filterNull(data.getString("remark"));
        // An empty remark shows the placeholder "无".
        tvRemark.setText(TextUtils.isEmpty(remark) ? "无" : remark);

        // fastjson's getIntValue yields 0 for a missing field, and 0 matches none of the statuses:
        // both status texts become empty and no per-status button is shown.
        int status = data.getIntValue("status");
        boolean canEvaluate = data.getIntValue("isEvaluate") == 1;
        // Example: status 4 gives "已发货" in the order row and "配送员正在送水" in the dispatch row.
        String statusText = status == 1 ? "待支付" : status == 2 ? "已支付" : status == 3 ? "已接单" : status == 4 ? "已发货"
                : status == 5 ? "交易成功" : status == 6 ? "交易失败" : "";
        tvOrderStatus.setText(statusText);
        tvDispatchStatus.setText(status == 1 ? "等待支付" : status == 2 ? "等待商家接单" : status == 3 ? "商家已接单"
                : status == 4 ? "配送员正在送水" : status == 5 ? "订单已完成" : status == 6 ? "订单已取消" : "");
        // Only dispatchMode "1" reads as platform delivery. Any other value, including a missing
        // one, reads as shop delivery.
        tvDispatchTips.setText("1".equals(data.getString("dispatchMode")) ? "由平台配送" : "由商家配送");
        String selectTime = EmptyUtils.filterNull(data.getString("selectTime"));
        // An empty selectTime means an immediate order, so both arrival labels switch to their
        // as-soon-as-possible wording.
        tvArriveTimeTip.setText(TextUtils.isEmpty(selectTime) ? "立即送出" : "预约送达");
        tvArriveTime.setText(TextUtils.isEmpty(selectTime) ? "尽快送达" : selectTime);
        tvArriveTimeTip1.setText(EmptyUtils.filterNull(data.getString("arriveTimeTip")));

        // Statuses 5 and 6 swap the in-progress bar and status area for the finished bar. The
        // seek-status image shows only while the order is accepted or shipped.
        boolean finished = status == 5 || status == 6;
        llcWithOutComplete.setVisibility(finished ? View.GONE : View.VISIBLE);
        llcComplete.setVisibility(finished ? View.VISIBLE : View.GONE);
        wstausLl.setVisibility(finished ? View.GONE : View.VISIBLE);
        ivSeekStatus.setVisibility(status == 3 || status == 4 ? View.VISIBLE : View.GONE);

        // In-progress buttons by status. Status 1 gives pay, cancel and contact shop. Statuses 2
        // and 3 give refund and contact shop. Status 4 gives contact shop and confirm receipt,
        // plus contact rider when riderTel is present.
        toPayTv1.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        tvCancelOrder.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        tvApplyRefund.setVisibility(status == 2 || status == 3 ? View.VISIBLE : View.GONE);
        cdTv1.setVisibility(status == 2 || status == 3 || status == 4 ? View.VISIBLE : View.GONE);
        boolean hasRider = !TextUtils.isEmpty(data.getString("riderTel"));
        lxpsyTv1.setVisibility(status == 4 && hasRider ? View.VISIBLE : View.GONE);
        sureOrderTv1.setVisibility(status == 4 ? View.VISIBLE : View.GONE);
        // The in-progress bar never offers rebuy, and its second shop-contact button is shown in
        // every status.
        rebuyTv1.setVisibility(View.GONE);
        tvLxsj1.setVisibility(View.VISIBLE);

        llcCompleteBtns1.setVisibility(finished ? View.VISIBLE : View.GONE);
        // In the finished bar, rebuy shows for both 5 and 6. Contact rider needs status 5 and a
        // riderTel. Evaluate needs status 5 and isEvaluate 1.
        llcCompleteContractRider.setVisibility(status == 5 && hasRider ? View.VISIBLE : View.GONE);
        llcCompleteRebuy.setVisibility(finished ? View.VISIBLE : View.GONE);
        llcPj.setVisibility(status == 5 && canEvaluate ? View.VISIBLE : View.GONE);

        // Only an unpaid order passes its remaining time. Every other status passes null, which
        // stops any running countdown and leaves the plain pay text.
        startPayCountDown(status == 1 ? data.getString("remainPayTime") : null);
        bindMap(data, status == 3 || status == 4);
    }

    /** remainPayTime is in seconds; without one the button is a plain "去支付". */
    private void startPayCountDown(String remainPayTime) {
        // Each bind starts from no timer, so repeated refetches never leave two countdowns writing
        // to the same button.
        if (payTimer != null) {
            payTimer.cancel();
            payTimer = null;
        }
        long remain = 0;
        try {
            // Seconds become milliseconds: "90" gives 90000. A value that fails to parse as a
            // whole number leaves remain at 0.
            remain = Long.parseLong(EmptyUtils.filterNull(remainPayTime).trim()) * 1000L;
        } catch (NumberFormatException ignored) {
        }
        toPayTv1.setText("去支付");
        // Zero or negative time starts no countdown, so the button keeps the plain "去支付" text.
        if (remain <= 0) {
            return;
        }
        // The countdown ticks every second, rewriting the button text from the time that remains.
        payTimer = new CountDownTimer(remain, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                String[] times = TimeTools.getCountTimeByLong(millisUntilFinished).split(":");
                // The tick text is split on ":". When the first part is "0" or "00" only minutes
                // and seconds are shown; otherwise hours come first.
                String countTime = "0".equals(times[0]) || "00".equals(times[0])
                        ? times[1] + "分" + times[2] + "秒" : times[0] + "小时" + times[1] + "分" + times[2] + "秒";
                toPayTv1.setText("去支付(还剩" + countTime + ")");
            }

            @Override
            public void onFinish() {
                // The server cancels an unpaid order when the time runs out.
                getOrderDetail();
            }
        }.start();
    }

    /** Coordinates come as "lng,lat". */
    private LatLng parsePoint(String value) {
        // A value without a comma cannot hold both parts and yields no point.
        if (TextUtils.isEmpty(value) || !value.contains(",")) {
            return null;
        }
        String[] parts = value.split(",");
        try {
            // LatLng takes latitude first, so the parts swap: "120.5,30.2" gives LatLng(30.2,
            // 120.5). "120.5," splits to a single part, and the index error is caught and yields
            // null.
            return new LatLng(Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim()));
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return null;
        }
    }

    private void bindMap(JSONObject data, boolean delivering) {
        // Markers from the previous bind are removed, so refetches do not pile markers on the map.
        aMap.clear();
        LatLng shop = parsePoint(data.getString("shopCoordinate"));
        LatLng user = parsePoint(data.getString("userCoordinate"));
        LatLng rider = parsePoint(data.getString("riderCoordinate"));
        // The map is hidden unless the order is in delivery and at least one of the three points
        // parsed.
        if (!delivering || (shop == null && user == null && rider == null)) {
            mapContainer.setVisibility(View.GONE);
            return;
        }
        mapContainer.setVisibility(View.VISIBLE);
        if (shop != null) {
            aMap.addMarker(new MarkerOptions().position(shop).draggable(false).icon(BitmapDescriptorFactory.fromResource(R.drawable.fj)));
        }
        if (user != null) {
            aMap.addMarker(new MarkerOptions().position(user).draggable(false).icon(BitmapDescriptorFactory.fromResource(R.drawable.mj)));
        }
        if (rider != null) {
            aMap.addMarker(new MarkerOptions().position(rider).draggable(false).icon(BitmapDescriptorFactory.fromResource(R.drawable.psy)));
        }
        // The camera centres on the rider, or else the receiving address, or else the shop, at
        // zoom 15. One of them is non-null because of the earlier check.
        LatLng center = rider != null ? rider : user != null ? user : shop;
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 15));
    }

    private void changeOrderStatus(int status) {
        Map<String, String> parms = new HashMap<>();
        parms.put("orderId", orderId);
        // "status" carries the action code, ACTION_CANCEL or ACTION_CONFIRM, not the order's
        // resulting status.
        parms.put("status", String.valueOf(status));
        HttpRequestUtils.getInstance().post("https://write.api.example/write_interface/cmd/", "writeWater", "updateOrderStatus", parms,
                new HttpRequestUtils.HttpCallback<ResultBean>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ResultBean resultBean) {
                        // Only result code "0" triggers a reload, which shows the status the
                        // server now reports after the change.
                        if (resultBean != null && "0".equals(resultBean.getResultcode())) {
                            getOrderDetail();
                        }
                    }

                    @Override
                    public void onFail(String code, String message) {
                        toast(message);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        toast(errorMsg);
                    }
                });
    }
}
