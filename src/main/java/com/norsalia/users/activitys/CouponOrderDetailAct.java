/*
 * Shows one group-buy coupon order: it loads the order detail, fills the goods, shop, price and
 * ticket views, and lets the user submit an unpaid order for payment or refund or inspect a paid
 * ticket. Three OkHttp requests (order detail, refund detail and order submission) run off the
 * main thread. Each passes its fastjson-parsed result to a main-looper Handler under a message
 * code, and the Handler updates the UI. baseMealBean is set only when a detail response succeeds,
 * and the click handlers, ticket callbacks and order submission all read it; commitOrderBean is
 * refilled from it on every successful load. The detail is fetched when the screen starts, when
 * the error layout's retry is pressed, and again on each onRestart.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.utils.ContextUtil;
import com.norsalia.users.R;
import com.norsalia.users.activitys.tuangou.CouponListAct;
import com.norsalia.users.activitys.tuangou.TuanGouRefundAct;
import com.norsalia.users.adapters.BuyNotesAdapter;
import com.norsalia.users.adapters.GoodsTuwenAdapter;
import com.norsalia.users.adapters.MealTicketAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.GroupRefundDetailResult;
import com.norsalia.users.beans.MealOrderDetailResult;
import com.norsalia.users.beans.TCommitOrderBean;
import com.norsalia.users.beans.TCommitResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.OrderPointDetailFormatter;
import com.norsalia.users.tools.PropertyOrderContext;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.RefundDetailDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CouponOrderDetailAct extends BaseActivity {

    /**
     * Handler message codes, one posted by each network callback; a failed order submission uses
     * the literal 10001 instead of a named constant.
     */
    private static final int GET_ORDER_DETAIL_SUCCESS = 0;
    private static final int GET_ORDER_DETAIL_FAIL = 1;
    private static final int GET_GROUP_REFUND_SUCCESS = 2;
    private static final int GET_GROUP_REFUND_FAIL = 3;
    private static final int COMMIT_ORDER = 8;
    /**
     * Result codes of the order-submission response that pick a dialog in the COMMIT_ORDER branch
     * instead of a plain toast; only "0" counts as a placed order.
     */
    public static final String SUCCESS_CODE_1006 = "1006";//团购价发生变化
    public static final String SUCCESS_CODE_1007 = "1007";
    public static final String SUCCESS_CODE_1009 = "1009";
    public static final String SUCCESS_CODE_1010 = "1010";

    /**
     * Order to show, taken from the launch bundle; it is "" when the bundle has no orderId, and
     * that empty value is still sent to the server.
     */
    private String mOrderId;
    /**
     * Submission payload, created on the first successful detail load and refilled on later ones;
     * a successful submission writes the new orderId and orderCode onto it.
     */
    private TCommitOrderBean commitOrderBean = null;

    TextView orderCodeTv;
    TextView totalPriceTv;
    LinearLayout orderDetailInfoLl;
    LinearLayout orderInfoLl;
    ImageView callPhone;
    /**
     * Latest order detail; it stays null until a response with resultcode "0" and a non-null
     * result reaches the Handler.
     */
    private MealOrderDetailResult.MealBean baseMealBean;
    RoundedImageView goodsIconIv;
    TextView goodsnameTv;
    TextView goodsdescTv;
    TextView goodsPriceTv;
    TextView shopnameTv;
    TextView shopaddressTv;
    TextView orderTimeTv;
    ImageView backIv;
    RecyclerView ticketRv;
    TextView buyNumTv;
    TextView titleTv;
    LinearLayout typeHeadLl;
    View twFg;
    LinearLayout seeTwxqLl;
    TextView couponNameTv;
    TextView couponOldpriceTv;
    TextView dicountPriceTv;
    RecyclerView goodsTuwenRv;
    RecyclerView buynoteRv;
    LinearLayout tuwenInfoLl;
    LinearLayout buynoteLl;
    NestedScrollView mainSv;
    DefineErrorLayout errorLayout;
    TextView couponDescTv;
    LinearLayout shopinfoLl;
    LinearLayout twxqLl;
    LinearLayout goodsinfoLl;
    LinearLayout goodsDetailLl;
    TextView toPayBtn;
    /**
     * Created on the first refund-detail result and reused for every later one.
     */
    private RefundDetailDialog refundDetailDialog;


    @Override
    public void initParms(Bundle parms) {
        mOrderId = parms.getString("orderId") != null ? parms.getString("orderId") : "";
    }

    @Override
    public int getLayout() {
        return R.layout.act_coupon_order_detail;
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        // Each of these listeners is the activity itself, so every click is routed to widgetClick
        // by view id.
        typeHeadLl.setOnClickListener(this);
        callPhone.setOnClickListener(this);
        backIv.setOnClickListener(this);
        seeTwxqLl.setOnClickListener(this);
        titleTv.setText(R.string.order_detail_str);
        // errorLayout switches mainSv between the loading, error and content states, and its
        // button repeats the detail request.
        errorLayout.bindView(mainSv);
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMealOrderDetail();
            }
        });
        ticketRv.setLayoutManager(new LinearLayoutManager(this));
        // Puts a 10dp gap between tickets; nested scrolling is off so the list scrolls with the
        // surrounding NestedScrollView instead of on its own.
        ticketRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(this, R.color.color_f2f2f2), Tools.dip2px(this, 10)));
        ticketRv.setNestedScrollingEnabled(false);
        // goodsTuwenRv gets its layout manager and adapter later, in setMealOrderDetail, and only
        // when a comma-separated picture list arrives.
        goodsTuwenRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(this, R.color.color_f2f2f2), Tools.dip2px(this, 10)));
        buynoteRv.setLayoutManager(new LinearLayoutManager(this));
        buynoteRv.setNestedScrollingEnabled(false);
        shopaddressTv.setOnClickListener(this);
        shopnameTv.setOnClickListener(this);


    }

    @Override
    public void doBusiness(Context mContext) {
        // First detail request; later ones come from the retry button and onRestart.
        getMealOrderDetail();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Every case except back and to_pay reads baseMealBean without a null check, so it
            // relies on a detail load having finished first.
            case R.id.type_head_ll: {
                Bundle bundle = new Bundle();
                bundle.putString("tgId", baseMealBean.getGoodsId());
                // Type "2" matches the type written onto commitOrderBean in setMealOrderDetail.
                bundle.putString("type", "2");
                bundle.putString("name", baseMealBean.getGoodsName());
                bundle.putString("shopId", baseMealBean.getShopId());
                startActivity(TCashDetailAct.class, bundle);
                break;
            }
            case R.id.call_phone: {
                if (!TextUtils.isEmpty(baseMealBean.getServiceTel())) {
                    Tools.callPhone(this, baseMealBean.getServiceTel());
                } else {
                    toast(R.string.call_phone_error);
                }
                break;
            }
            case R.id.back_iv: {
                finish();
                break;
            }
            // Reveals the picture-and-text section and the purchase notes and hides the divider
            // and this button; nothing in this class hides them again.
            case R.id.see_twxq_ll: {
                twFg.setVisibility(View.GONE);
                tuwenInfoLl.setVisibility(View.VISIBLE);
                seeTwxqLl.setVisibility(View.GONE);
                buynoteLl.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.shopaddress_tv: {
                // Navigation needs both a cached current location and a shop longitude. Both
                // points are passed as "longitude,latitude", so 120.15 and 30.28 give
                // "120.15,30.28".
                if (ContactUtils.baseLocation != null) {
                    if (!TextUtils.isEmpty(baseMealBean.getShopLongitude())) {
                        String startLon = String.valueOf(ContactUtils.baseLocation.getLongitude());
                        String startLat = String.valueOf(ContactUtils.baseLocation.getLatitude());

                        if (!TextUtils.isEmpty(startLon) && !TextUtils.isEmpty(startLat)) {
                            String startLoc = String.format("%s,%s", startLon, startLat);
                            String endLoc = String.format("%s,%s", baseMealBean.getShopLongitude(), baseMealBean.getShopLatitude());
                            Tools.wapNavigation(ContextUtil.getContext(), startLoc, "我的位置", endLoc, baseMealBean.getShopName());
                        }
                    }
                }
                break;
            }
            case R.id.shopname_tv: {
                Bundle bundle = new Bundle();
                bundle.putString("shopId",baseMealBean.getShopId());
                bundle.putString("shopName",baseMealBean.getShopName());
                startActivity(TShopDetailAct.class, bundle);
                break;
            }
            case R.id.to_pay_btn: {
                // The pay button's listener is attached only in setMealOrderDetail, after a detail
                // load has succeeded.
                if (baseMealBean != null) {
                    commitOrder();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Bound to the main looper because OkHttp callbacks run on background threads; posting
     * messages here keeps every view update on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_ORDER_DETAIL_SUCCESS: {
                    MealOrderDetailResult detailResult = (MealOrderDetailResult) msg.obj;
                    // Only resultcode "0" with a non-null result counts as loaded. Any other code,
                    // or a missing result, shows the error state with its retry button.
                    if ("0".equals(detailResult.getResultcode())) {
                        baseMealBean = detailResult.getResult();
                        if (baseMealBean != null) {
                            errorLayout.showSuccess();
                            setMealOrderDetail(baseMealBean);
                        } else {
                            errorLayout.showError();
                        }
                    } else {
                        errorLayout.showError();
                    }
                    break;
                }
                case GET_ORDER_DETAIL_FAIL: {
                    errorLayout.showError();
                    break;
                }
                case GET_GROUP_REFUND_SUCCESS: {
                    GroupRefundDetailResult groupRefundDetailResult = (GroupRefundDetailResult) msg.obj;
                    if ("0".equals(groupRefundDetailResult.getResultcode())) {
                        GroupRefundDetailResult.GroupRefundDetailBean groupRefundDetailBean =
                                groupRefundDetailResult.getResult();
                        // The reply can arrive after the activity is destroyed, and a dialog shown
                        // then would have no live window, so the state is checked again here.
                        if (!isDestroyed()) {
                            if (refundDetailDialog == null) {
                                refundDetailDialog = new RefundDetailDialog(CouponOrderDetailAct.this, R.style.ActionSheetDialogStyle);
                            }
                            // The listener is replaced on each show; it dials the fixed service
                            // number from ContactUtils, not the shop's own number.
                            refundDetailDialog.setCallPhoneListener(new RefundDetailDialog.CallPhoneListener() {
                                @Override
                                public void callPhone() {
                                    Tools.callPhone(CouponOrderDetailAct.this, ContactUtils.SERVICE_TEL);
                                }
                            });
                            refundDetailDialog.setGroupRefundDetail(groupRefundDetailBean);
                            refundDetailDialog.show();
                        }

                    } else {
                        toast(groupRefundDetailResult.getResultdesc());
                    }
                    // Pairs with showLoading in getRefundDetail and runs for both the "0" and the
                    // non-zero result.
                    hideLoading();
                    break;
                }
                case GET_GROUP_REFUND_FAIL: {
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
                }
                case COMMIT_ORDER: {
                    // Pairs with showLoading in commitOrder.
                    hideLoading();
                    TCommitResultBean commitResultBean = (TCommitResultBean) msg.obj;
                    if ("0".equals(commitResultBean.getResultcode())) {//下单成功
                        // The server's new order id and code are stored on commitOrderBean, and
                        // that id goes to the payment screen. This activity finishes, so pressing
                        // back does not return to the unpaid detail.
                        commitOrderBean.setOrderCode(commitResultBean.getResult().getOrderCode());
                        commitOrderBean.setOrderId(commitResultBean.getResult().getOrderId());
                        Bundle mBdl = new Bundle();
                        mBdl.putString("orderId", commitOrderBean.getOrderId());
                        mBdl.putString("goodsName", commitOrderBean.getGoodName());
                        mBdl.putString("shopName", commitOrderBean.getShopName());
                        mBdl.putString("totalPrice", baseMealBean.getTotalAmount());
                        startActivityFinishThis(TPayOrderAct.class, mBdl);
                    } else if (SUCCESS_CODE_1007.equals(commitResultBean.getResultcode())) {
                        // For 1007 the confirm button closes this screen. The 1006, 1010 and 1009
                        // dialogs keep it open and do nothing on either button; the 1010 and 1009
                        // dialogs show the server's own description.
                        showCommitDialog("一股神秘的力量将商品带走了", new NoticeDialog.DialogBtnClickListener() {
                            @Override
                            public void cancelBtn() {

                            }

                            @Override
                            public void sureBtn() {
                                finish();
                            }
                        });
                    } else if (SUCCESS_CODE_1006.equals(commitResultBean.getResultcode())) {
                        showCommitDialog("团购价已发生变化", new NoticeDialog.DialogBtnClickListener() {
                            @Override
                            public void cancelBtn() {

                            }

                            @Override
                            public void sureBtn() {

                            }
                        });
                    } else if (SUCCESS_CODE_1010.equals(commitResultBean.getResultcode())) {
                        showCommitDialog(commitResultBean.getResultdesc(), new NoticeDialog.DialogBtnClickListener() {
                            @Override
                            public void cancelBtn() {

                            }

                            @Override
                            public void sureBtn() {

                            }
                        });
                    } else if (SUCCESS_CODE_1009.equals(commitResultBean.getResultcode())) {
                        showCommitDialog(commitResultBean.getResultdesc(), new NoticeDialog.DialogBtnClickListener() {
                            @Override
                            public void cancelBtn() {

                            }

                            @Override
                            public void sureBtn() {

                            }
                        });
                    } else {
                        // Any other code is shown as the server's description in a toast.
                        toast(commitResultBean.getResultdesc());
                    }
                    break;
                }
                // Posted by commitOrder on a network failure, a non-success HTTP status or an
                // error reading the body.
                case 10001: {
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
                }
            }
        }
    };

    /**
     * The parameter hides the field of the same name: the views read the parameter, and the
     * commitOrderBean block reads this.baseMealBean. When called from the Handler, both are the
     * same object.
     */
    private void setMealOrderDetail(MealOrderDetailResult.MealBean baseMealBean) {
        Tools.loadRoundImg(this, baseMealBean.getGoodsPic(), goodsIconIv);
        // A missing text field is shown as "" and a missing price as "0"; the total becomes the
        // currency string followed by "0".
        goodsnameTv.setText(!TextUtils.isEmpty(baseMealBean.getGoodsName()) ? baseMealBean.getGoodsName() : "");
        goodsdescTv.setText(!TextUtils.isEmpty(baseMealBean.getSpecialDesc()) ? baseMealBean.getSpecialDesc() : "");
        goodsPriceTv.setText(!TextUtils.isEmpty(baseMealBean.getGoodsPrice()) ? baseMealBean.getGoodsPrice() : "0");
        shopnameTv.setText(!TextUtils.isEmpty(baseMealBean.getShopName()) ? baseMealBean.getShopName() : "");
        shopaddressTv.setText(!TextUtils.isEmpty(baseMealBean.getShopAddress()) ? baseMealBean.getShopAddress() : "");
        orderCodeTv.setText(!TextUtils.isEmpty(baseMealBean.getOrderCode()) ? baseMealBean.getOrderCode() : "");
        orderTimeTv.setText(!TextUtils.isEmpty(baseMealBean.getAddTime()) ? baseMealBean.getAddTime() : "");
        buyNumTv.setText(!TextUtils.isEmpty(baseMealBean.getQuantity()) ? baseMealBean.getQuantity() : "");
        totalPriceTv.setText(getString(R.string.rmb_str) + (!TextUtils.isEmpty(baseMealBean.getTotalAmount()) ? baseMealBean.getTotalAmount() : "0"));
        couponNameTv.setText(baseMealBean.getGoodsName());
        couponOldpriceTv.setText(getString(R.string.rmb_str) + Tools.getNoEmptyStr(baseMealBean.getGoodsOriginalPrice(), "0"));
        dicountPriceTv.setText(getString(R.string.rmb_str) + (!TextUtils.isEmpty(baseMealBean.getPurseDisAmount()) ? baseMealBean.getPurseDisAmount() : "0"));
        // Line breaks become <br> before the HTML conversion so they survive it; "Valid daily\nNo
        // refunds" shows as two lines.
        String guizetext = (!TextUtils.isEmpty(baseMealBean.getGoodsDesc()) ? baseMealBean.getGoodsDesc() : "").replaceAll("\n", "<br>");
        couponDescTv.setText(Tools.getHtmlStr(guizetext));

        // Attached here so the pay button only responds once a detail has loaded.
        toPayBtn.setOnClickListener(this);
        // isPay "0" means unpaid: the pay button is shown and the tickets are hidden. canPay "1"
        // makes the button clickable with the focus background, and any other value disables it
        // and greys it out.
        if ("0".equals(baseMealBean.getIsPay())) {//未支付
            toPayBtn.setVisibility(View.VISIBLE);
            ticketRv.setVisibility(View.GONE);
            if ("1".equals(baseMealBean.getCanPay())) {//能支付
                toPayBtn.setClickable(true);
                toPayBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_btn_focus_bg));
            } else {
                toPayBtn.setClickable(false);
                toPayBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_btn_noclick_bg));
            }
        } else {
            // Paid orders list their tickets instead; a new adapter is built on every load, so a
            // reload replaces the old list.
            toPayBtn.setVisibility(View.GONE);
            ticketRv.setVisibility(View.VISIBLE);
            MealTicketAdapter mealTicketAdapter = new MealTicketAdapter(this, baseMealBean.getTickets());
            mealTicketAdapter.setItemClickListener(new MealTicketAdapter.ItemClickListener() {
                // Checking codes opens the coupon list for this order, the refund detail is
                // fetched through getRefundDetail, and a refund opens the refund screen with the
                // ticket id and goods price.
                @Override
                public void checkCodeClick() {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", baseMealBean.getOrderId());
                    startActivity(CouponListAct.class, bundle);
                }

                @Override
                public void checkRefundDetailClick(String ticketId) {
                    getRefundDetail(ticketId);
                }

                @Override
                public void doRefundClick(String ticketId) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ticketId", ticketId);
                    bundle.putString("shopName", baseMealBean.getShopName());
                    bundle.putString("goodsName", baseMealBean.getGoodsName());
                    bundle.putString("totalPrice", baseMealBean.getGoodsPrice());
                    startActivity(TuanGouRefundAct.class, bundle);
                }
            });
            ticketRv.setAdapter(mealTicketAdapter);
        }

        String goodsPics = null;
        String[] pics = null;
        // The picture string is split only when it contains a comma: "a.jpg,b.jpg" gives two
        // items, while a lone "a.jpg" leaves pics null and sets no adapter.
        if (!TextUtils.isEmpty(baseMealBean.getGoodsPics())) {
            if (baseMealBean.getGoodsPics().contains(",")) {
                goodsPics = baseMealBean.getGoodsPics();
                pics = goodsPics.split(",");
            }
        }
        if (pics != null) {
            if (pics.length > 0) {
                GoodsTuwenAdapter goodsTuwenAdapter = new GoodsTuwenAdapter(this, pics);
                goodsTuwenRv.setLayoutManager(new LinearLayoutManager(this));
                goodsTuwenRv.setNestedScrollingEnabled(false);
                goodsTuwenRv.setAdapter(goodsTuwenAdapter);
            }
        }

        // The notes adapter is rebuilt from getBuyNotes on every load.
        BuyNotesAdapter buyNotesAdapter = new BuyNotesAdapter(this, baseMealBean.getBuyNotes());
        buynoteRv.setAdapter(buyNotesAdapter);

        // Both branches set the same fields. The bean object is kept across reloads, so an orderId
        // and orderCode written by an earlier submission stay on it.
        if (commitOrderBean == null) {//生成基本bean
            commitOrderBean = new TCommitOrderBean();
            // An empty or missing total amount is read as 0; any other value must be numeric,
            // because Double.valueOf throws NumberFormatException on a non-numeric value; for
            // example "25.50" becomes 25.5 here and stays "25.50" in setPrice.
            commitOrderBean.setOrderPrice(Double.valueOf(TextUtils.isEmpty(this.baseMealBean.getTotalAmount()) ? "0" : this.baseMealBean.getTotalAmount()));
            commitOrderBean.setPrice(this.baseMealBean.getTotalAmount());
            commitOrderBean.setShopName(this.baseMealBean.getShopName());
            commitOrderBean.setGoodName(this.baseMealBean.getGoodsName());
            commitOrderBean.setGoodDesc(this.baseMealBean.getSpecialDesc());
            commitOrderBean.setOldPrice(this.baseMealBean.getTotalAmountWithoutCoupon());
        } else {
            // Same conversion as in the first branch, applied on every reload after the first.
            commitOrderBean.setOrderPrice(Double.valueOf(TextUtils.isEmpty(this.baseMealBean.getTotalAmount()) ? "0" : this.baseMealBean.getTotalAmount()));
            commitOrderBean.setPrice(this.baseMealBean.getTotalAmount());
            commitOrderBean.setShopName(this.baseMealBean.getShopName());
            commitOrderBean.setGoodName(this.baseMealBean.getGoodsName());
            commitOrderBean.setGoodDesc(this.baseMealBean.getSpecialDesc());
            commitOrderBean.setOldPrice(this.baseMealBean.getTotalAmountWithoutCoupon());
        }
        commitOrderBean.setTgId(this.baseMealBean.getGoodsId());
        // This type is sent as goodsType by commitOrder.
        commitOrderBean.setType("2");
    }

    /**
     * 提交订单
     */
    private void commitOrder() {
        // The order id and amount come from the activity and the loaded detail, and the goods id,
        // type and price come from commitOrderBean, so setMealOrderDetail must have run before
        // this.
        HashMap<String, String> param = new HashMap<>();
        param.put("orderId", mOrderId);
        param.put("totalAmount", baseMealBean.getTotalAmount());
        param.put("orderPort", "5");
        param.put("goodsId", commitOrderBean.getTgId());
        param.put("goodsType", commitOrderBean.getType());
        param.put("price", commitOrderBean.getPrice());
        param.put("quantity", String.valueOf(baseMealBean.getQuantity()));
        PropertyOrderContext.append(param, this);
        // The loading indicator is dismissed by the Handler's COMMIT_ORDER or 10001 branch.
        showLoading();
        OkHttpUtils.getInstance().doPost("https://write.api.example/xtwl_write_interface/cmd/", "order", "groupNewOrder", param, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(10001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An error reading the body becomes the same 10001 message as a network failure; a
                // parsed result goes to the Handler, which checks resultcode on the UI thread.
                try {
                    if (response.isSuccessful()) {
                        String responseStr = response.body().string();
                        Message message = mHandler.obtainMessage();
                        message.what = COMMIT_ORDER;
                        message.obj = JSON.parseObject(responseStr, TCommitResultBean.class);
                        mHandler.sendMessage(message);

                    } else {
                        mHandler.sendEmptyMessage(10001);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(10001);
                }
            }
        });
    }

    private void getMealOrderDetail() {
        // Shows the loading state over mainSv until the Handler switches it to content or error.
        errorLayout.showLoading();
        Map<String, String> param = new HashMap<>();
        param.put("orderId", mOrderId);
        param.put("type", "1");
        OkHttpUtils.getInstance().doPost("https://read.api.example/xtwl_read_interface/cmd/", "grouporder", "groupOrderDetail", param, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_ORDER_DETAIL_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String res = response.body().string();
                    // The raw body is passed to OrderPointDetailFormatter.bindJson before the
                    // empty check and before it is parsed.
                    OrderPointDetailFormatter.bindJson(CouponOrderDetailAct.this, res);
                    // An empty body is treated like a failed request and shows the error state.
                    if (!TextUtils.isEmpty(res)) {
                        MealOrderDetailResult detailResult = JSON.parseObject(res, MealOrderDetailResult.class);
                        Message message = mHandler.obtainMessage();
                        message.what = GET_ORDER_DETAIL_SUCCESS;
                        message.obj = detailResult;
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(GET_ORDER_DETAIL_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(GET_ORDER_DETAIL_FAIL);
                }
            }
        });
    }

    private void getRefundDetail(String ticketId) {

        // Uses the activity-level loading indicator rather than errorLayout, so the order detail
        // stays visible while the refund detail loads.
        showLoading();
        Map<String, String> param = new HashMap<>();
        param.put("ticketId", ticketId);
        OkHttpUtils.getInstance().doPost("https://read.api.example/xtwl_read_interface/cmd/", "grouporder", "queryRefundDetail", param, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_GROUP_REFUND_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (response.isSuccessful()) {
                    String result = response.body().string();
                    if (!TextUtils.isEmpty(result)) {
                        // After the activity is destroyed, no message is posted for a successful
                        // reply.
                        if (!isDestroyed()) {
                            Message message = mHandler.obtainMessage();
                            message.what = GET_GROUP_REFUND_SUCCESS;
                            message.obj = JSON.parseObject(result, GroupRefundDetailResult.class);
                            message.sendToTarget();
                        }
                    } else {
                        mHandler.sendEmptyMessage(GET_GROUP_REFUND_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(GET_GROUP_REFUND_FAIL);
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the detail whenever the screen comes back to the foreground, so payments or
        // refunds made on other screens are shown.
        getMealOrderDetail();
    }

}
