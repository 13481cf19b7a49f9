/*
 * Shows the detail of one preferential-selection order and lets the user act on it. The order id
 * read in initParms is posted to the read endpoint, and the JSON reply is parsed into a bean that
 * is cached and drawn by setOrderDetail. The dispatch mode picks either the delivery block or the
 * pickup block, and the order status then sets which rows, countdown and action buttons are
 * visible. Button taps reach widgetClick and read the cached bean. Cancelling posts to the write
 * endpoint and reloads the detail. An expired payment countdown also reloads it.
 */
package com.norsalia.users.fragments.youxuan;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.activitys.youxuan.YouWriteAppriseAct;
import com.norsalia.users.activitys.youxuan.YouXuanRefundAct;
import com.norsalia.users.activitys.youxuan.YouxuanPayAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.YouxuanOrderDetailResult;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.OrderPointDetailFormatter;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.tools.ZXingUtils;
import com.norsalia.users.ui.CountTimerTextView;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YouxuanOrderDetailAct extends BaseActivity {
    /**
     * Widget references for the title bar, amount rows, delivery and pickup blocks and action
     * buttons; setOrderDetail sets their text and visibility from the loaded order.
     */
    View titleFg;
    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    ImageView rightIv;
    LinearLayout linTitle;
    TextView backTv;
    RecyclerView goodsRv;
    TextView moreGoodsNumTv;
    CountTimerTextView sysjTv;
    TextView orderstatusTv;
    LinearLayout psLl;
    TextView cneePhoneTv;
    TextView cneeNameTv;
    LinearLayout psfLl;
    TextView psfTv;
    TextView cneeAddressTv;
    TextView goodsnumTv;
    LinearLayout moreLl;
    TextView spjeTv;
    LinearLayout spjeLl;
    TextView qbyhTv;
    TextView yhjeTv;
    LinearLayout yhjeLl;
    TextView sfjeTv;
    LinearLayout sfjeLl;
    TextView ddbhTv;
    LinearLayout ddbhLl;
    TextView xdsjTv;
    LinearLayout xdsjLl;
    TextView ddbzTv;
    LinearLayout ddbzLl;
    TextView zfssTv;
    LinearLayout zfssLl;
    TextView selectTimeTv;
    LinearLayout payLl;
    TextView ztdTv;
    TextView ztdzTv;
    LinearLayout ztLl;
    TextView qhdhTv;
    ImageView codeIv;
    TextView ztmTv;
    TextView ztsjTv;
    LinearLayout ztmLl;
    LinearLayout ztsjLl;
    LinearLayout qhdhLl;
    TextView tznameTv;
    LinearLayout tzLl;
    LinearLayout callLl;
    LinearLayout btnsLl;
    TextView qxddTv;
    TextView tkTv;
    TextView ljzfTv;
    TextView fxddTv;
    TextView pjTv;
    View moreFg;

    /**
     * Replaced on each successful detail load and read by the click handlers for sharing, paying,
     * evaluating, cancelling, refunding and calling.
     */
    private YouxuanOrderDetailResult.YxOrderDetailBean yxOrderDetailBean;
    /**
     * Taken from the launch bundle; sent with every detail request and passed on to the refund
     * screen.
     */
    private String orderId;

    @Override
    public int getLayout() {
        return R.layout.act_youxuanorder_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        // Bundle.getString gives null when the launcher did not supply "orderId", and that null
        // would then be sent as the request parameter.
        orderId = parms.getString("orderId");
    }

    @Override
    public void initView(View view) {
        setTransBar();
        titleTv.setText("订单详情");
        // Each listed view routes its tap through the activity to widgetClick, which dispatches on
        // the view id.
        backIv.setOnClickListener(this);
        callLl.setOnClickListener(this);
        fxddTv.setOnClickListener(this);
        pjTv.setOnClickListener(this);
        ljzfTv.setOnClickListener(this);
        qxddTv.setOnClickListener(this);
        tkTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Starts the first detail load; the screen shows its layout defaults until the reply
        // arrives.
        getOrderDetail();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.call_ll:
                // The dialog explains why phone permission is needed, and only the confirm button
                // dials; the pickup phone number is checked at that moment, so an order not yet
                // loaded or without a number only produces a toast.
                showNoticeDialog("联系客服需要获取您的拨打电话权限", new NoticeDialog.DialogBtnClickListener() {
                            @Override
                            public void sureBtn() {
                                if(yxOrderDetailBean == null || TextUtils.isEmpty(yxOrderDetailBean.getPinkupTel())){
                                    toast("联系电话为空");
                                    return;
                                }
                                Tools.callPhone(YouxuanOrderDetailAct.this, yxOrderDetailBean.getPinkupTel());
                            }

                            @Override
                            public void cancelBtn() {

                            }
                        }
                );
                break;
            case R.id.fxdd_tv://分享
                // The stored mini-program id is read from preferences and used as the target for a
                // WeChat mini-program share whose page path carries the order id as a query
                // parameter.
                String wxPPRimevalId = (String) SPreUtils.getParam(mContext,"wxPPRimevalId",String.class);
                ShareUtils.shareApplet(this,R.drawable.yx_shareorder_pic,"optimized/pages/share/share","我买了这些好东西，你也来看看吧！","optimized/pages/share/share?orderId="+yxOrderDetailBean.getOrderId(),wxPPRimevalId, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ljzf_tv://立即支付
                // The pay screen gets the server's orderId and orderCode from the cached bean
                // rather than the launch value.
                Bundle bundle = new Bundle();
                bundle.putString("orderId",yxOrderDetailBean.getOrderId());
                bundle.putString("orderCode",yxOrderDetailBean.getOrderCode());
                startActivity(YouxuanPayAct.class,bundle);
                break;
            case R.id.pj_tv://评价
                Bundle bundle1 = new Bundle();
                bundle1.putString("orderId",yxOrderDetailBean.getOrderId());
                startActivity(YouWriteAppriseAct.class,bundle1);
                break;
            case R.id.qxdd_tv://取消订单
                showNoticeDialog("是否确定取消该订单", new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
                        // Cancellation uses the bean's order id; delOrder reloads the detail
                        // afterwards, so the status area redraws as cancelled when the server
                        // agrees.
                        delOrder(yxOrderDetailBean.getOrderId());
                    }

                    @Override
                    public void cancelBtn() {

                    }
                });
                break;
            case R.id.tk_tv://退款
                Bundle bundle2 = new Bundle();
                // The refund screen gets the launch orderId together with the order's paid total
                // as the amount to refund.
                bundle2.putString("orderId",orderId);
                bundle2.putString("refundAmount",yxOrderDetailBean.getTotalAmount());
                startActivity(YouXuanRefundAct.class,bundle2);
                break;
        }
    }

    //取消订单
    private void delOrder(String orderId) {
        // Posts closeYxOrder to the write endpoint; a loading indicator covers the call from start
        // to end, and failures are shown as toasts.
        Map<String, String> parms = new HashMap<>();
        parms.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "yxOrder", "closeYxOrder", parms, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String data) {
                    // The response body is ignored, and a fresh detail load decides what the
                    // screen shows after cancelling.
                    getOrderDetail();
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                toast(errorMsg);
            }

            @Override
            public void connectFail(String msg) {
               toast(msg);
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


    //获取订单详情
    private void getOrderDetail() {
        Map<String, String> parms = new HashMap<>();
        parms.put("orderId", orderId);
        // The appYxOrderDetail command on the read endpoint returns the full order, including
        // goods, amounts, pickup data and status.
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "apporder", "appYxOrderDetail", parms, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String data) {
                // The raw JSON goes to the formatter first, and the same string is then parsed
                // into the result type; only a non-null result replaces the cache and redraws, so
                // a reply without a result leaves the previous screen in place.
                OrderPointDetailFormatter.bindJson(YouxuanOrderDetailAct.this, data);
                YouxuanOrderDetailResult result = JSON.parseObject(data, YouxuanOrderDetailResult.class);
                if (result != null && result.getResult() != null) {
                    yxOrderDetailBean = result.getResult();
                    setOrderDetail(yxOrderDetailBean);
                }
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                // Errors carry the command name as a prefix, so the toast shows which request
                // failed.
                toast("appYxOrderDetail:" + errorMsg);
            }

            @Override
            public void connectFail(String msg) {
                toast("appYxOrderDetail:" + msg);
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
     * Views are only changed where a branch names them, and any view a branch leaves out keeps its
     * layout default or the state from an earlier call. Because the status block runs after the
     * payment and dispatch blocks, its hides override them; status "1", for example, hides the
     * payment-method row shown just above.
     */
    private void setOrderDetail(YouxuanOrderDetailResult.YxOrderDetailBean yxOrderDetailBean) {
        // Example: with 5 goods the extra row shows "还有2件商品" and the total reads "共5件商品"; with 3
        // or fewer the extra row is not touched here.
        if(yxOrderDetailBean.getGoods().size() > 3){
            moreFg.setVisibility(View.VISIBLE);
            moreLl.setVisibility(View.VISIBLE);
            moreGoodsNumTv.setText("还有"+(yxOrderDetailBean.getGoods().size()-3)+"件商品");
        }
        goodsnumTv.setText("共"+yxOrderDetailBean.getGoods().size()+"件商品");
        // Amounts are shown as the server's strings with a currency prefix; the wallet discount
        // and the other discount get a minus sign, and no rounding or formatting is applied.
        spjeTv.setText("￥"+yxOrderDetailBean.getAllAmount());
        qbyhTv.setText("-￥"+yxOrderDetailBean.getPurseDisAmount());
        yhjeTv.setText("-￥"+yxOrderDetailBean.getDiscountTotalAmount());
        sfjeTv.setText("￥"+yxOrderDetailBean.getTotalAmount());
        ddbhTv.setText(yxOrderDetailBean.getOrderCode());
        xdsjTv.setText(yxOrderDetailBean.getAddTime());
        ddbzTv.setText(TextUtils.isEmpty(yxOrderDetailBean.getBuyerRemark())? "无" : yxOrderDetailBean.getBuyerRemark());
        // Pay-way codes 1, 2 and 10 map to labels; any other non-empty code makes the row visible
        // but leaves its text unchanged.
        if(!TextUtils.isEmpty(yxOrderDetailBean.getPayWay())){//1支付宝 2微信 10钱包支付
            zfssLl.setVisibility(View.VISIBLE);
            if(yxOrderDetailBean.getPayWay().equals("1")){
                zfssTv.setText("支付宝");
            }else if(yxOrderDetailBean.getPayWay().equals("2")){
                zfssTv.setText("微信");
            }else if(yxOrderDetailBean.getPayWay().equals("10")){
                zfssTv.setText("钱包支付");
            }
        }

        // Mode "1" (delivery) shows the consignee, address, chosen time and freight; mode "2"
        // (pickup) shows the pickup point; any other value shows neither block.
        if("1".equals(yxOrderDetailBean.getDispatchMode())){//收货信息 ps
            psLl.setVisibility(View.VISIBLE);
            cneePhoneTv.setText(yxOrderDetailBean.getCneeTel());
            cneeNameTv.setText(yxOrderDetailBean.getCneeName());
            cneeAddressTv.setText(yxOrderDetailBean.getCneeAddress());
            selectTimeTv.setText(yxOrderDetailBean.getSelectTime());
            psfLl.setVisibility(View.VISIBLE);
            psfTv.setText("￥"+yxOrderDetailBean.getFreight());
        }else if("2".equals(yxOrderDetailBean.getDispatchMode())){//自提
            ztLl.setVisibility(View.VISIBLE);
            // The pickup name and address are overwritten only when present, so empty values keep
            // the layout's text.
            if(!TextUtils.isEmpty(yxOrderDetailBean.getPickupName())){
                ztdTv.setText(yxOrderDetailBean.getPickupName());
            }
            if(!TextUtils.isEmpty(yxOrderDetailBean.getPickupAddress())){
                ztdzTv.setText(yxOrderDetailBean.getPickupAddress());
            }
            ztsjTv.setText(yxOrderDetailBean.getSelectTime());
            qhdhTv.setText(yxOrderDetailBean.getCneeName()+" ， "+yxOrderDetailBean.getCneeTel());
            tznameTv.setText(yxOrderDetailBean.getPinkupLeader());
            if(!TextUtils.isEmpty(yxOrderDetailBean.getPickupCode())){
                ztmLl.setVisibility(View.VISIBLE);
                ztmTv.setText(yxOrderDetailBean.getPickupCode());
                // The pickup code is encoded as a 500x500 QR bitmap, and the bitmap is set through
                // runOnUiThread so the ImageView is updated on the main thread.
                runOnUiThread(() -> codeIv.setImageBitmap(ZXingUtils.createQRImage(yxOrderDetailBean.getPickupCode(), 500, 500)));
            }
        }

        // Status "1" is awaiting payment: it shows the pay area, hides the action buttons and
        // hides the pickup, payment-method and leader rows until the order is paid.
        if("1".equals(yxOrderDetailBean.getOrderStatus())){//1待付款
            payLl.setVisibility(View.VISIBLE);
            btnsLl.setVisibility(View.GONE);
            orderstatusTv.setText("待支付");
            ztmLl.setVisibility(View.GONE);
            ztsjLl.setVisibility(View.GONE);
            qhdhLl.setVisibility(View.GONE);
            zfssLl.setVisibility(View.GONE);
            tzLl.setVisibility(View.GONE);
            // The remaining payment time arrives in seconds and is converted to milliseconds; for
            // example, "90" becomes 90000. The countdown starts only for a positive value.
            if(!TextUtils.isEmpty(yxOrderDetailBean.getPayRemainTime()) && Long.parseLong(yxOrderDetailBean.getPayRemainTime())>0){
                long time = Long.parseLong(yxOrderDetailBean.getPayRemainTime())*1000;
                sysjTv.setTimes(time);
                sysjTv.setCountDownListener(new CountTimerTextView.CountDownListener() {
                    @Override
                    public void tick(int min,int seconds) {
                        // Minutes and seconds are zero-padded to two digits after a fixed "00"
                        // hour field; for example, min 4 and seconds 7 display as "00:04:07".
                        String miao ="";
                        String fen = "";
                        if(seconds >= 10){
                            miao = String.valueOf(seconds);
                        }else{
                            miao = "0"+seconds;
                        }
                        if(min >= 10){
                            fen = String.valueOf(min);
                        }else{
                            fen = "0"+min;
                        }

                        sysjTv.setText("00"+":"+fen+":"+miao);
                    }

                    @Override
                    public void stopTick() {
                        // When the countdown runs out, the detail is reloaded so the screen takes
                        // the status the server now reports.
                        getOrderDetail();//刷新订单详情

                    }
                });
                // The listener is attached before start, so the first tick already updates the
                // text.
                sysjTv.start();
            }
        }else if("2".equals(yxOrderDetailBean.getOrderStatus())){//2待发货
            // Status "2" is awaiting shipment: refund is offered, and evaluate and share are
            // hidden. For pickup orders it reveals the code, time, contact and leader rows and
            // labels the order as awaiting pickup.
            payLl.setVisibility(View.GONE);
            btnsLl.setVisibility(View.VISIBLE);
            tkTv.setVisibility(View.VISIBLE);
            pjTv.setVisibility(View.GONE);
            fxddTv.setVisibility(View.GONE);
            if(yxOrderDetailBean.getDispatchMode().equals("2")){//自提
                orderstatusTv.setText("待取货");
                ztmLl.setVisibility(View.VISIBLE);
                ztsjLl.setVisibility(View.VISIBLE);
                qhdhLl.setVisibility(View.VISIBLE);
                tzLl.setVisibility(View.VISIBLE);
            }else{//配送
                orderstatusTv.setText("待送达");
            }
        }else if("3".equals(yxOrderDetailBean.getOrderStatus())){//3已发货
            // Status "3" (shipped) shows the buttons and refund but does not set the evaluate,
            // share or pickup rows.
            payLl.setVisibility(View.GONE);
            btnsLl.setVisibility(View.VISIBLE);
            tkTv.setVisibility(View.VISIBLE);
            orderstatusTv.setText("已发货");
        }else if("4".equals(yxOrderDetailBean.getOrderStatus())){//4已完成
            // Status "4" (completed) offers refund and share and keeps the leader row; evaluate
            // appears only when isEvaluate is "1", and otherwise it keeps its previous visibility.
            payLl.setVisibility(View.GONE);
            btnsLl.setVisibility(View.VISIBLE);
            tkTv.setVisibility(View.VISIBLE);
            orderstatusTv.setText("已完成");
            ztmLl.setVisibility(View.GONE);
            ztsjLl.setVisibility(View.GONE);
            qhdhLl.setVisibility(View.GONE);
            tzLl.setVisibility(View.VISIBLE);
            fxddTv.setVisibility(View.VISIBLE);
            if("1".equals(yxOrderDetailBean.getIsEvaluate())){
                pjTv.setVisibility(View.VISIBLE);
            }
        }else if("5".equals(yxOrderDetailBean.getOrderStatus())){//5已取消
            // Status "5" (cancelled) keeps only the share button among the actions.
            payLl.setVisibility(View.GONE);
            btnsLl.setVisibility(View.VISIBLE);
            tkTv.setVisibility(View.GONE);
            orderstatusTv.setText("已取消");
            ztmLl.setVisibility(View.GONE);
            ztsjLl.setVisibility(View.GONE);
            qhdhLl.setVisibility(View.GONE);
            tzLl.setVisibility(View.GONE);
            fxddTv.setVisibility(View.VISIBLE);
            pjTv.setVisibility(View.GONE);
        }else if("6".equals(yxOrderDetailBean.getOrderStatus())){//6退款中
            // Statuses "6" (refunding) and "7" (refunded) keep the button bar visible but hide
            // every action in it, along with the pickup and leader rows. An unlisted status
            // changes none of the status-dependent views.
            payLl.setVisibility(View.GONE);
            btnsLl.setVisibility(View.VISIBLE);
            tkTv.setVisibility(View.GONE);
            orderstatusTv.setText("退款中");
            ztmLl.setVisibility(View.GONE);
            ztsjLl.setVisibility(View.GONE);
            qhdhLl.setVisibility(View.GONE);
            tzLl.setVisibility(View.GONE);
            tkTv.setVisibility(View.GONE);
            pjTv.setVisibility(View.GONE);
            fxddTv.setVisibility(View.GONE);
        }else if("7".equals(yxOrderDetailBean.getOrderStatus())){//7已退款
            payLl.setVisibility(View.GONE);
            btnsLl.setVisibility(View.VISIBLE);
            tkTv.setVisibility(View.GONE);
            orderstatusTv.setText("已退款");
            ztmLl.setVisibility(View.GONE);
            ztsjLl.setVisibility(View.GONE);
            qhdhLl.setVisibility(View.GONE);
            tzLl.setVisibility(View.GONE);
            tkTv.setVisibility(View.GONE);
            pjTv.setVisibility(View.GONE);
            fxddTv.setVisibility(View.GONE);
        }
        //设置商品列表
        loadGoodsRv(yxOrderDetailBean.getGoods());
    }

    /**
     * Lays out every good of the order in a vertical list with a white 10dp decoration between
     * items. Each call installs a new adapter over the given list, and convert fills one row with
     * the picture, name, spec, unit price, paid amount and quantity.
     */
    private void loadGoodsRv(List<YouxuanOrderDetailResult.YxOrderDetailBean.GoodsBean> goods){
        goodsRv.setLayoutManager(new LinearLayoutManager(mContext));
        goodsRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ffffff), Tools.dip2px(mContext, 10f)));
        CommonAdapter orderfoodAdapter = new CommonAdapter<YouxuanOrderDetailResult.YxOrderDetailBean.GoodsBean>(mContext, R.layout.item_youxuan_order_goods, goods) {
            @Override
            public void convert(final ViewHolder viewHolder, YouxuanOrderDetailResult.YxOrderDetailBean.GoodsBean good) {
                ImageView pic = (ImageView) viewHolder.getView(R.id.goods_iv);
                Tools.loadImg(YouxuanOrderDetailAct.this, good.getGoodsPicture(), pic);
                viewHolder.setText(R.id.goodsname_tv,good.getGoodsName());
                viewHolder.setText(R.id.gg_tv,"规格："+good.getSpec());
                viewHolder.setText(R.id.price_tv,"单价：￥"+good.getPrice());
                viewHolder.setText(R.id.pay_price_tv,"实付：￥"+good.getGoodsAmount());
                viewHolder.setText(R.id.num_tv,"数量："+good.getQuantity());
            }
        };
        goodsRv.setAdapter(orderfoodAdapter);
    }
}
