/*
 * Shows one water ticket fetched from the server and, when buying is allowed, lets the user pick a
 * quantity and go on to order submission. initParms reads the ticket id, shop id, buy flag, order
 * code and status from the launch bundle, and initView uses them to show or hide the buy bar and
 * the order line. doBusiness then requests the detail, and its success callback stores the reply
 * in ticket and may fill in shopId. Buying depends on that reply having arrived, and the shop link
 * depends on a shop id from the bundle or the reply; buyCount is shared by the plus and minus
 * buttons and the order bundle.
 */
package com.norsalia.users.activitys.songshui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.activitys.CommitOrderWaterAct;
import com.norsalia.users.activitys.songshui.bean.WaterGoodsDetailBean;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.tools.EmptyUtils;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 水票详情。从水票列表打开时可以购买（数量可选，下单走送水提交订单页）；
 * 从"我的水票"打开时 isBuyEnable 为 false，只显示该张水票的订单号和状态。
 */
public class WaterTicketDetailAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    ImageView ivTicketImg;
    TextView tvTicketName;
    TextView tvTicketPrice;
    TextView tvExchangeCount;
    TextView tvRelBucket;
    TextView tvShopName;
    LinearLayout llTicketOrder;
    TextView tvTicketOrderCode;
    TextView tvTicketStatus;
    LinearLayout llBuy;
    TextView tvMinus;
    TextView tvCount;
    TextView tvPlus;
    TextView tvBuyTicket;

    private String ticketId;
    /**
     * May arrive empty from the bundle, in which case the detail reply fills it in; the shop link
     * and the order bundle both read it.
     */
    private String shopId;
    private boolean isBuyEnable = true;
    private String ticketOrderCode;
    private String ticketStatus;
    /**
     * Null until a detail request succeeds with a non-null bean; buyTicket refuses to continue
     * while it is null.
     */
    private WaterGoodsDetailBean ticket;
    /**
     * Starts at 1, and the minus button never takes it below 1.
     */
    private int buyCount = 1;

    @Override
    public int getLayout() {
        return R.layout.act_water_ticket_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        // Missing keys default to empty strings, so later checks use TextUtils.isEmpty rather than
        // null tests.
        ticketId = parms.getString("ticketId", "");
        shopId = parms.getString("shopId", "");
        // Defaults to true, so a launch without the flag shows the buy bar.
        isBuyEnable = parms.getBoolean("isBuyEnable", true);
        ticketOrderCode = parms.getString("ticketOrderCode", "");
        ticketStatus = parms.getString("ticketStatus", "");
    }

    @Override
    public void initView(View view) {
        backIv = findViewById(R.id.back_iv);
        titleTv = findViewById(R.id.title_tv);
        ivTicketImg = findViewById(R.id.ivTicketImg);
        tvTicketName = findViewById(R.id.tvTicketName);
        tvTicketPrice = findViewById(R.id.tvTicketPrice);
        tvExchangeCount = findViewById(R.id.tvExchangeCount);
        tvRelBucket = findViewById(R.id.tvRelBucket);
        tvShopName = findViewById(R.id.tvShopName);
        llTicketOrder = findViewById(R.id.llTicketOrder);
        tvTicketOrderCode = findViewById(R.id.tvTicketOrderCode);
        tvTicketStatus = findViewById(R.id.tvTicketStatus);
        llBuy = findViewById(R.id.llBuy);
        tvMinus = findViewById(R.id.tvMinus);
        tvCount = findViewById(R.id.tvCount);
        tvPlus = findViewById(R.id.tvPlus);
        tvBuyTicket = findViewById(R.id.tvBuyTicket);

        setBarColor(R.color.color_ffffff, true);
        titleTv.setText("水票详情");
        backIv.setOnClickListener(this);
        tvShopName.setOnClickListener(this);
        tvMinus.setOnClickListener(this);
        tvPlus.setOnClickListener(this);
        tvBuyTicket.setOnClickListener(this);
        llBuy.setVisibility(isBuyEnable ? View.VISIBLE : View.GONE);
        // The order line is shown for a ticket the user already holds.
        llTicketOrder.setVisibility(TextUtils.isEmpty(ticketOrderCode) ? View.GONE : View.VISIBLE);
        // The text is set even when the order line is hidden, because an empty code only hides the
        // row.
        tvTicketOrderCode.setText("订单号:" + ticketOrderCode);
        // Status "1", "2" and "3" map to awaiting payment, in use and used up; any other value,
        // including empty, leaves the label blank.
        tvTicketStatus.setText("1".equals(ticketStatus) ? "待支付" : "2".equals(ticketStatus) ? "使用中" : "3".equals(ticketStatus) ? "已用完" : "");
        tvCount.setText(String.valueOf(buyCount));
    }

    @Override
    public void doBusiness(Context mContext) {
        getTicketDetail();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tvShopName:
                // The shop id can still be empty if it was not passed in and the detail reply has
                // not arrived or carried none.
                if (TextUtils.isEmpty(shopId)) {
                    toast("店铺信息获取失败");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("shopId", shopId);
                startActivity(WaterShopAct.class, bundle);
                break;
            case R.id.tvMinus:
                // Keeps the count at least 1; pressing minus at 1 changes nothing.
                if (buyCount > 1) {
                    buyCount--;
                    tvCount.setText(String.valueOf(buyCount));
                }
                break;
            case R.id.tvPlus:
                buyCount++;
                tvCount.setText(String.valueOf(buyCount));
                break;
            case R.id.tvBuyTicket:
                buyTicket();
                break;
            default:
                break;
        }
    }

    private void buyTicket() {
        if (ticket == null) {
            toast("水票信息为空");
            return;
        }
        // Only a literal "0" marks a ticket that is not on sale, as in the ticket list.
        if ("0".equals(ticket.getIsForSale())) {
            toast("该水票已下架");
            return;
        }
        // The order page receives a one-element list as JSON under "goodsJson", holding only
        // ticket id, shop id and count; buying 3 sends one item whose selected count is 3.
        WaterGoodsDetailBean item = new WaterGoodsDetailBean();
        item.setTicketId(ticketId);
        item.setShopId(shopId);
        item.setSelectedCount(buyCount);
        List<WaterGoodsDetailBean> goods = new ArrayList<>();
        goods.add(item);
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        bundle.putString("goodsJson", JSON.toJSONString(goods));
        startActivityIfLogined(CommitOrderWaterAct.class, bundle);
    }

    private void getTicketDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("ticketId", ticketId);
        params.put("goodsType", "1");
        HttpRequestUtils.getInstance().post("https://read.api.example/xtwl_read_interface/cmd/", "readWater", "queryGoodsDetail", params,
                new HttpRequestUtils.HttpCallback<WaterGoodsDetailBean>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(WaterGoodsDetailBean bean) {
                        // A null reply leaves ticket null, so buying stays blocked and the views
                        // keep their layout defaults.
                        if (bean == null) {
                            return;
                        }
                        ticket = bean;
                        // A shop id passed in the bundle wins; the reply's shop id is used only
                        // when none was given.
                        if (TextUtils.isEmpty(shopId)) {
                            shopId = EmptyUtils.filterNull(bean.getShopId());
                        }
                        Tools.loadImgWithRoundCorners(WaterTicketDetailAct.this, EmptyUtils.filterNull(bean.getPicture()),
                                ivTicketImg, Tools.dip2px(WaterTicketDetailAct.this, 8));
                        tvTicketName.setText(EmptyUtils.filterNull(bean.getName()));
                        // The price is shown exactly as returned, only prefixed with the yuan
                        // sign.
                        tvTicketPrice.setText("¥" + EmptyUtils.filterNull(bean.getPrice()));
                        tvExchangeCount.setText("可兑换次数: " + EmptyUtils.filterNull(bean.getExchangeCount()));
                        tvRelBucket.setText(EmptyUtils.filterNull(bean.getRelBucketName()));
                        tvShopName.setText(EmptyUtils.filterNull(bean.getShopName()));
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Failures only show the message, leaving ticket null so a later buy tap
                        // reports the ticket as missing.
                        toast(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        toast(msg);
                    }
                });
    }
}
