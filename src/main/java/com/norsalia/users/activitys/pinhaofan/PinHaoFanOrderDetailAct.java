/*
 * Shows one pinhaofan order, fetched by its id from apporder/appOrderDetail, as a single-goods
 * order with no rider. initView hides the rider, map, share and invoice parts once and sends the
 * listed views' taps to widgetClick. getOrderDetail runs at start, on the error layout's retry and
 * on every onRestart; on success it hands the result to showOrder, which stores it in order and
 * status before showActions picks the buttons. widgetClick ignores every tap but back until order
 * is set. Cancel and confirm post to the write endpoint and then reload the detail.
 */
package com.norsalia.users.activitys.pinhaofan;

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
import com.amap.api.maps.MapView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.ApplyRefundAct;
import com.norsalia.users.activitys.WOrderPayAct;
import com.norsalia.users.activitys.WWriteAppriceAct;
import com.norsalia.users.adapters.WOrderDetaiLGoodsListAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.WOrderDetailResult;
import com.norsalia.users.interfaces.LoadingListener;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.MapContainer;
import com.norsalia.users.ui.NoticeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 特价外卖订单详情：订单状态和按状态可做的事（支付、取消、确认收货、联系商家、再来一单、申请
 * 售后、评价），商品和金额、配送或自取信息、订单信息。特价外卖订单只有一件商品，由商家配送或
 * 到店自取，没有骑手。
 * Extras: "orderId". Status codes are the takeout ones ("1" to pay ... "5" done, "6" cancelled).
 */
public class PinHaoFanOrderDetailAct extends BaseActivity {
    /**
     * Reads go to one endpoint and order changes (cancel, confirm) to the other; both are posted
     * through OkHttpUtils with a module and a method name.
     */
    private static final String READ_URL = "https://read.example/read_interface/cmd/";
    private static final String WRITE_URL = "https://write.example/write_interface/cmd/";

    /**
     * None of these view fields is assigned in this class, yet initView uses them at once, so they
     * must already be set from the layout when initView is called.
     */
    LinearLayout wstausLl;
    RoundedImageView shoplogoIv;
    TextView shopnameTv;
    LinearLayout shopinfoLl;
    RecyclerView wgoodsRv;
    TextView contactShopTv;
    TextView totalMoneyTv;
    TextView arriveTv;
    TextView addressTitleTv;
    TextView addressTv;
    TextView contactUserTv;
    TextView dispatchTypeTv;
    LinearLayout dispathchinfoLl;
    TextView orderCodeTv;
    TextView orderTimeTv;
    TextView tvArriveTime;
    TextView tvArriveTimeTip;
    TextView tvArriveTimeTip1;
    LinearLayoutCompat llcArriveInfo;
    TextView tvDispatchStatus;
    ImageView ivSeekStatus;
    NestedScrollView contentSv;
    DefineErrorLayout errorLayout;
    MapView psyMv;
    MapContainer mapContainer;
    TextView paywayTv;
    LinearLayout paywayLl;
    TextView contactDispatcherTv;
    TextView distributorTv;
    LinearLayout distributorLl;
    TextView orderRemarkTv;
    LinearLayout remarkLl;
    ImageView shareOrderIv;
    TextView zqTimeTv;
    TextView zqTitleTv;
    TextView zqAddressTv;
    TextView zqPhoneTv;
    LinearLayout ddzqLl;
    ImageView distributorIvGo;
    TextView rewardAmountTv;
    LinearLayout returnLl;
    TextView ddrsTv;
    LinearLayout fpLl;
    LinearLayout llcWithOutComplete;
    LinearLayout llcComplete;
    TextView tvDispatchTips;
    TextView fpTv;
    TextView changeAddressTv1;
    TextView cancelOrderTv1;
    TextView toPayTv1;
    TextView lxpsyTv1;
    TextView cdTv1;
    TextView rebuyTv1;
    TextView sureOrderTv1;
    TextView tvLxsj1;
    TextView tvCanJuNum;
    LinearLayoutCompat llcSqsh;
    LinearLayoutCompat llcPj;
    LinearLayoutCompat llcCompleteRewardRider;
    AppCompatTextView tvCompleteRewardRider;
    LinearLayoutCompat llcCompleteContractRider;
    AppCompatTextView tvCompleteContractRider;
    LinearLayoutCompat llcCompleteContractShop;
    AppCompatTextView tvCompleteContractShop;
    LinearLayoutCompat llcCompleteRebuy;
    AppCompatTextView tvCompleteRebuy;
    LinearLayoutCompat llcTopBack;
    LinearLayout llcDdrs;

    /**
     * Set from the extras and sent with the detail request and with every order action.
     */
    private String orderId;
    /**
     * The last loaded detail; it is null until the first successful load, and widgetClick relies
     * on that to block every action but back.
     */
    private JSONObject order;
    /**
     * Status code of the last loaded order as a string such as "1" or "5"; it is empty before a
     * load.
     */
    private String status = "";

    @Override
    public int getLayout() {
        return R.layout.act_pinhaofan_order_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        orderId = parms.getString("orderId");
    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        // The MapView gets its create call even though its container is hidden below, so the
        // onResume, onPause and onDestroy forwards at the end of the class act on a created view.
        psyMv.onCreate(null);
        // Lets the error layout switch the scroll content between its empty, error and success
        // states.
        errorLayout.bindView(contentSv);
        wgoodsRv.setLayoutManager(new LinearLayoutManager(this));
        wgoodsRv.setNestedScrollingEnabled(false);
        // Pinhaofan orders have no rider and no map, share or invoice block.
        mapContainer.setVisibility(View.GONE);
        distributorLl.setVisibility(View.GONE);
        contactDispatcherTv.setVisibility(View.GONE);
        lxpsyTv1.setVisibility(View.GONE);
        llcCompleteRewardRider.setVisibility(View.GONE);
        llcCompleteContractRider.setVisibility(View.GONE);
        shareOrderIv.setVisibility(View.GONE);
        changeAddressTv1.setVisibility(View.GONE);
        cdTv1.setVisibility(View.GONE);
        tvCanJuNum.setVisibility(View.GONE);
        ivSeekStatus.setVisibility(View.GONE);
        // The completed-state buttons get their labels in code; here the same widgets serve 联系商家
        // and 再来一单.
        tvCompleteContractShop.setText("联系商家");
        tvCompleteRebuy.setText("再来一单");
        // Each listed view reports to widgetClick through this activity; views not in the list,
        // such as the hidden rider buttons, get no listener from here.
        View[] clickable = {llcTopBack, shopinfoLl, contactShopTv, toPayTv1, cancelOrderTv1, sureOrderTv1,
                rebuyTv1, tvLxsj1, llcSqsh, llcPj, llcCompleteContractShop, llcCompleteRebuy};
        for (View v : clickable) {
            v.setOnClickListener(this);
        }
        // Retry after an error reloads the detail the same way as the first load.
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOrderDetail();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // First load; showLoading and hideLoading bracket the request through start and end.
        getOrderDetail();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from paying, refunding or reviewing: the state may have moved on.
        getOrderDetail();
    }

    /**
     * Posts the orderId to apporder/appOrderDetail. A non-null result fills the page through
     * showOrder, a null result shows the empty state, and both kinds of failure toast the message
     * and show the error state.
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
            public void success(String body) {
                // Only a missing result is treated as empty; the rest of the body is not examined.
                JSONObject data = JSON.parseObject(body).getJSONObject("result");
                if (data == null) {
                    errorLayout.showEmpty();
                    return;
                }
                // The success state is set before the views are filled, so the content is shown
                // whatever showOrder finds.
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
                toast(msg);
                errorLayout.showError();
            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

    /**
     * Maps the status codes "1" to "8" to their labels. A null status is switched as "" because
     * switching on a null String throws, and any unknown code, "" included, gives an empty label.
     * For example, "4" gives 商家已发货.
     */
    static String statusText(String status) {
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
            default:
                return "";
        }
    }

    /**
     * Returns the string stored under key, or "" when it is missing, so the TextViews never get
     * null; for example, a detail without houseNum shows lbsName followed by nothing.
     */
    private static String text(JSONObject data, String key) {
        String value = data.getString(key);
        return value == null ? "" : value;
    }

    private void showOrder(JSONObject data) {
        // order and status are stored first because showActions and widgetClick read them.
        order = data;
        status = text(data, "status");
        // dispatchMode "2" means pickup; any other value, a missing one included, is shown as
        // delivery by the merchant.
        boolean pickup = "2".equals(data.getString("dispatchMode"));
        tvDispatchStatus.setText(statusText(status));
        tvDispatchTips.setText(text(data, "statusDesc"));
        tvArriveTime.setText(text(data, "arriveTime"));
        tvArriveTimeTip.setText(pickup ? "建议取餐时间" : "预计送达");
        // selectTime is read twice; when it is empty the second line is blanked rather than
        // hidden.
        tvArriveTimeTip1.setText(TextUtils.isEmpty(data.getString("selectTime")) ? "" : "预约时间 " + data.getString("selectTime"));
        // Arrival info is hidden for unpaid, done and cancelled orders and shown for every other
        // code, unknown ones included.
        llcArriveInfo.setVisibility("1".equals(status) || "5".equals(status) || "6".equals(status) ? View.GONE : View.VISIBLE);

        Tools.loadRoundImg(this, data.getString("shopLogo"), shoplogoIv);
        shopnameTv.setText(text(data, "shopName"));
        // The goods array is parsed again into the takeout goods bean so that
        // WOrderDetaiLGoodsListAdapter can show it. A missing array gives an empty list, and the
        // activity list passed along is always empty.
        JSONArray goodsArray = data.getJSONArray("goods");
        List<WOrderDetailResult.WOrderDetailBean.WOrderGoodsBean> goods = goodsArray == null
                ? new ArrayList<WOrderDetailResult.WOrderDetailBean.WOrderGoodsBean>()
                : JSON.parseArray(goodsArray.toJSONString(), WOrderDetailResult.WOrderDetailBean.WOrderGoodsBean.class);
        wgoodsRv.setAdapter(new WOrderDetaiLGoodsListAdapter(this, goods,
                new ArrayList<WOrderDetailResult.WOrderDetailBean.WOrderActivityBean>()));
        // A missing totalAmount shows as 实付 ¥0.
        totalMoneyTv.setText("实付 ¥" + Tools.getNoEmptyStr(data.getString("totalAmount"), "0"));

        // Exactly one of the delivery block and the pickup block is visible.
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
            // Address and house number are joined with no separator, so "A路1号" and "3栋" show as
            // "A路1号3栋".
            addressTv.setText(text(data, "lbsName") + text(data, "houseNum"));
            contactUserTv.setText(text(data, "cneeName") + "  " + text(data, "cneeTel"));
            dispatchTypeTv.setText("商家配送");
        }
        orderCodeTv.setText(text(data, "orderCode"));
        orderTimeTv.setText(text(data, "createTime"));
        String payWay = data.getString("payWay");
        // Pay way, remark and return rows are hidden when their value is null or empty.
        paywayLl.setVisibility(TextUtils.isEmpty(payWay) ? View.GONE : View.VISIBLE);
        paywayTv.setText(Tools.getNoEmptyStr(payWay, ""));
        String remark = data.getString("buyerRemark");
        remarkLl.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
        orderRemarkTv.setText(Tools.getNoEmptyStr(remark, ""));
        // Invoice, reward and distributor values are cleared on every load, so none of them shows
        // for these orders.
        fpLl.setVisibility(View.GONE);
        fpTv.setText("");
        rewardAmountTv.setText("");
        String returnAmount = data.getString("returnAmount");
        // returnAmount drives two rows that hide together when it is empty; otherwise the text
        // reads 下单返¥2.5 for "2.5".
        returnLl.setVisibility(TextUtils.isEmpty(returnAmount) ? View.GONE : View.VISIBLE);
        llcDdrs.setVisibility(TextUtils.isEmpty(returnAmount) ? View.GONE : View.VISIBLE);
        ddrsTv.setText(TextUtils.isEmpty(returnAmount) ? "" : "下单返¥" + returnAmount);
        distributorTv.setText("");
        distributorIvGo.setVisibility(View.GONE);
        showActions();
    }

    /**
     * Unpaid orders can be paid or cancelled, paid ones cancelled, shipped ones confirmed; done
     * ones reviewed (once) or taken to after-sale; refunds can be bought again.
     */
    private void showActions() {
        // Codes 5 and 6 swap the in-progress action bar for the completed one; codes 7 and 8 count
        // as in progress.
        boolean finished = "5".equals(status) || "6".equals(status);
        llcWithOutComplete.setVisibility(finished ? View.GONE : View.VISIBLE);
        llcComplete.setVisibility(finished ? View.VISIBLE : View.GONE);
        toPayTv1.setVisibility("1".equals(status) ? View.VISIBLE : View.GONE);
        cancelOrderTv1.setVisibility("1".equals(status) || "2".equals(status) ? View.VISIBLE : View.GONE);
        sureOrderTv1.setVisibility("4".equals(status) ? View.VISIBLE : View.GONE);
        rebuyTv1.setVisibility("7".equals(status) || "8".equals(status) ? View.VISIBLE : View.GONE);
        // Contact merchant is shown in every state.
        tvLxsj1.setVisibility(View.VISIBLE);
        boolean done = "5".equals(status);
        // After-sale shows for done orders unless afterSaleAvailable is exactly "0", so a missing
        // flag still shows it; review shows unless isEvaluate is exactly "1".
        llcSqsh.setVisibility(done && !"0".equals(order.getString("afterSaleAvailable")) ? View.VISIBLE : View.GONE);
        llcPj.setVisibility(done && !"1".equals(order.getString("isEvaluate")) ? View.VISIBLE : View.GONE);
    }

    /**
     * An empty number toasts no_shop_tel. Otherwise a notice dialog explains the phone permission,
     * and only its confirm button places the call.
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
     * 取消、确认收货：改订单状态后重新加载
     */
    private void orderAction(final String method, String confirm) {
        // method is the write-side order command, cancelOrder or confirmOrder, as widgetClick
        // passes it. Nothing is posted until the user confirms, and success reloads the detail so
        // the status and buttons follow the server.
        showNoticeDialog(confirm, new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void sureBtn() {
                Map<String, String> params = new HashMap<>();
                params.put("orderId", orderId);
                OkHttpUtils.getInstance().doPost(WRITE_URL, "order", method, params, new LoadingListener(PinHaoFanOrderDetailAct.this) {
                    @Override
                    public void success(String body) {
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
     * The order's one goods, to buy again.
     */
    private void rebuy() {
        // Opens the goods detail with the order's goodsId, the same extra the goods list passes,
        // so the new order is placed from there.
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", order.getString("goodsId"));
        startActivity(PinHaoFanGoodsDetailAct.class, bundle);
    }

    @Override
    public void widgetClick(View v) {
        // Until a detail has loaded, every view but back is ignored, which keeps the order reads
        // below from hitting null.
        if (order == null && v.getId() != R.id.llcTopBack) {
            return;
        }
        // One bundle is made for the cases that need extras; the cases that don't fill it leave it
        // unused.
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
                // Three views share this call path, all using shopTel from the loaded order.
                call(order.getString("shopTel"));
                break;
            case R.id.topay_tv1:
                bundle.putString("orderId", orderId);
                // The pay page gets orderType "13" for these orders, where the pintuan confirm
                // page passes "5".
                bundle.putString("orderType", "13");
                bundle.putString("orderCode", order.getString("orderCode"));
                startActivity(WOrderPayAct.class, bundle);
                break;
            case R.id.cancel_order_tv1:
                orderAction("cancelOrder", "确认取消该订单？");
                break;
            case R.id.sure_order_tv1:
                orderAction("confirmOrder", "确认已收到商品？");
                break;
            case R.id.llcSqsh:
                bundle.putString("orderId", orderId);
                startActivity(ApplyRefundAct.class, bundle);
                break;
            // The review page takes its extras on an Intent, with businessType 2, rather than on a
            // Bundle through startActivity.
            case R.id.llcPj: {
                Intent intent = new Intent(this, WWriteAppriceAct.class);
                intent.putExtra("shopId", order.getString("shopId"));
                intent.putExtra("orderId", orderId);
                intent.putExtra("shopName", order.getString("shopName"));
                intent.putExtra("shopLogo", order.getString("shopLogo"));
                intent.putExtra("businessType", 2);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView's lifecycle is forwarded from the activity even while the map stays hidden.
        psyMv.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        psyMv.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        psyMv.onDestroy();
    }
}
