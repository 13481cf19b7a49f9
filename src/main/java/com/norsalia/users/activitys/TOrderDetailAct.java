/*
 * Shows one group-buy meal order, loaded from the server by its order id, and lets the user pay it
 * if it is unpaid or manage its vouchers if it is paid. Each network call runs on an OkHttp
 * background thread and posts either its parsed result or a failure code as a Message to mHandler.
 * mHandler runs on the main thread, hides the loading state, and then updates the views or opens
 * the next screen. A successful detail load fills baseMealBean and commitOrderBean, which the
 * click handling, payment submission and refund screens then read. The detail is fetched when the
 * screen starts, from the error layout's retry button, and again in onRestart.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.norsalia.users.adapters.MealDetailAdapter;
import com.norsalia.users.adapters.MealTicketAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.GroupApplyResult;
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

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;

//订单详情
public class TOrderDetailAct extends BaseActivity {

    /**
     * 获取订单详情成功
     */
    private static final int GET_ORDER_DETAIL_SUCCESS = 0;
    /**
     * 获取订单详情失败
     */
    private static final int GET_ORDER_DETAIL_FAIL = 1;
    /**
     * 获取退款详情成功
     */
    private static final int GET_GROUP_REFUND_SUCCESS = 2;
    /**
     * 获取退款详情失败
     */
    private static final int GET_GROUP_REFUND_FAIL = 3;
    /**
     * 查询退款成功
     */
    private static final int GET_GROUP_APPLY_SUCCESS = 4;
    /**
     * 查询退款失败
     */
    private static final int GET_GROUP_APPLY_FAIL = 5;
    /**
     * 提交订单
     */
    private static final int COMMIT_ORDER = 8;


    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.call_phone)
    ImageView callPhone;
    @BindView(R.id.shopname_tv)
    TextView shopnameTv;
    @BindView(R.id.shopaddress_tv)
    TextView shopaddressTv;
    @BindView(R.id.errorLayout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.shopinfo_ll)
    LinearLayout shopinfoLl;
    @BindView(R.id.goods_icon_iv)
    RoundedImageView goodsIconIv;
    @BindView(R.id.goodsname_tv)
    TextView goodsnameTv;//商品名字
    @BindView(R.id.goodsdesc_tv)
    TextView goodsdescTv;//商品描述
    @BindView(R.id.goods_price_tv)
    TextView goodsPriceTv;//商品现价
    @BindView(R.id.goods_old_price_tv)
    TextView goodsOldPriceTv;//商品原价
    @BindView(R.id.goods_detail_rv)
    RecyclerView goodsDetailRv;//套餐详情
    @BindView(R.id.goodsinfo_ll)
    LinearLayout goodsinfoLl;
    LinearLayout goodsDetailLl;
    LinearLayout orderInfoLl;
    @BindView(R.id.buy_num_tv)
    TextView buyNumTv;
    @BindView(R.id.order_code_tv)
    TextView orderCodeTv;
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;
    @BindView(R.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.order_detail_info_ll)
    LinearLayout orderDetailInfoLl;
    @BindView(R.id.twxq_ll)
    LinearLayout twxqLl;
    @BindView(R.id.coupon_price_tv)
    TextView couponPriveTv;
    @BindView(R.id.coupon_ll)
    LinearLayout couponLl;
    @BindView(R.id.zj_tv)
    TextView zjTv;
    @BindView(R.id.zj_ll)
    LinearLayout zjLl;
    @BindView(R.id.dicount_price_tv)
    TextView dicountPriceTv;
    @BindView(R.id.pay_method_tv)
    TextView payMethodTv;
    @BindView(R.id.to_pay_btn)
    TextView toPayBtn;
    @BindView(R.id.see_twxq_ll)
    LinearLayout seeTwxqLl;

    @BindView(R.id.fg)
    View twFg;
    @BindView(R.id.buynote_ll)
    LinearLayout buynoteLl;

    @BindView(R.id.goods_tuwen_rv)
    RecyclerView goodsTuwenRv;
    @BindView(R.id.tuwen_info_ll)
    LinearLayout tuwenInfoLl;
    @BindView(R.id.pay_method_ll)
    LinearLayout payMethodLl;
    @BindView(R.id.mainSv)
    NestedScrollView mainSv;
    @BindView(R.id.ticket_rv)
    RecyclerView ticketRv;
    @BindView(R.id.type_head_ll)
    LinearLayout typeHeadLl;
    @BindView(R.id.buynote_rv)
    RecyclerView buynoteRv;

    /**
     * Set only when a detail response has resultcode "0" and a non-null result, and stays null
     * until then. The pay button checks it for null before submitting. setMealOrderDetail,
     * commitOrder and the refund flow read its totals and names.
     */
    private MealOrderDetailResult.MealBean baseMealBean;

    /**
     * Filled once in initParms and never null: a missing extra becomes an empty string. It is sent
     * as orderId both when loading the detail and when resubmitting the order.
     */
    private String mOrderId;//跳转界面携带本界面的id
    /**
     * Created on the first successful refund-detail response and reused afterwards, so later
     * lookups refill and reshow the same dialog instance.
     */
    private RefundDetailDialog refundDetailDialog;//退款详情

    /**
     * Result codes from the order submit call. The COMMIT_ORDER branch turns each of these into a
     * dialog; any other non-zero code only gets a toast.
     */
    public static final String SUCCESS_CODE_1006 = "1006";//团购价已变化
    public static final String SUCCESS_CODE_1007 = "1007";//商品已下架
    public static final String SUCCESS_CODE_1010 = "1010";//商家未营业
    public static final String SUCCESS_CODE_1009 = "1009";//商家已打烊

    /**
     * Created on the first detail load and overwritten on every later load in setMealOrderDetail.
     * commitOrder reads the goods id, type and price from it. The COMMIT_ORDER branch writes the
     * server's new order code and id into it before opening payment.
     */
    private TCommitOrderBean commitOrderBean = null;

    /**
     * Bound to the main looper so that views can be touched from the background OkHttp callbacks.
     * Every message, whatever its what-code, first hides the loading dialog.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            switch (msg.what) {
                case GET_ORDER_DETAIL_SUCCESS:
                    MealOrderDetailResult mealResult = (MealOrderDetailResult) msg.obj;
                    // Only resultcode "0" together with a non-null result counts as loaded. Any
                    // other code, or an empty result, switches to the error layout, whose retry
                    // button calls getMealOrderDetail again.
                    if ("0".equals(mealResult.getResultcode())) {
                        baseMealBean = mealResult.getResult();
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
                case GET_ORDER_DETAIL_FAIL:
                    errorLayout.showError();
                    break;
                case GET_GROUP_REFUND_SUCCESS://退款详情查询
                    GroupRefundDetailResult refundDetailResult = (GroupRefundDetailResult) msg.obj;
                    if ("0".equals(refundDetailResult.getResultcode())) {
                        GroupRefundDetailResult.GroupRefundDetailBean bean = refundDetailResult.getResult();
                        // A dialog cannot be shown on a destroyed activity, so a refund-detail
                        // response that arrives after the user has left is dropped.
                        if (isDestroyed()) {
                            return;
                        }
                        if (refundDetailDialog == null) {
                            refundDetailDialog = new RefundDetailDialog(TOrderDetailAct.this, R.style.ActionSheetDialogStyle);
                        }
                        // The listener is set again before every show. It dials
                        // ContactUtils.SERVICE_TEL, not the shop's own service number.
                        refundDetailDialog.setCallPhoneListener(() ->
                                Tools.callPhone(TOrderDetailAct.this, ContactUtils.SERVICE_TEL));
                        refundDetailDialog.setGroupRefundDetail(bean);
                        refundDetailDialog.show();
                    } else {
                        toast(refundDetailResult.getResultdesc());
                    }
                    break;
                case GET_GROUP_REFUND_FAIL://退款查询失败
                    toast(R.string.bad_network);
                    break;
                case GET_GROUP_APPLY_SUCCESS://退款申请检测
                    GroupApplyResult groupApplyResult = (GroupApplyResult) msg.obj;
                    // Resultcode "0" means the ticket can be refunded. The Bundle that
                    // queryGroupApply attached already holds the ticketId. It is extended with the
                    // shop and goods names from the loaded order and the server's refund amount,
                    // then passed to TuanGouRefundAct.
                    if (groupApplyResult.getResultcode().equals("0")) {
                        Bundle bundle = msg.getData();
                        bundle.putString("ticketId", bundle.getString("ticketId"));
                        bundle.putString("shopName",baseMealBean.getShopName());
                        bundle.putString("goodsName",baseMealBean.getGoodsName());
                        bundle.putString("totalPrice",groupApplyResult.getResult().getRefundAmount());
                        startActivity(TuanGouRefundAct.class, bundle);
                    } else if ("1001".equals(groupApplyResult.getResultcode())) {//退单价小于0.01元
                        showNoticeDialog("由于每张券的金额小于0.01元，目前不能退款，建议去使用", R.string.got_it, R.color.color_34AEFF, new NoticeDialog.DialogBtnClickListener() {
                            @Override
                            public void sureBtn() {
                            }

                            @Override
                            public void cancelBtn() {
                            }
                        });
                    } else {
                        toast(groupApplyResult.getResultdesc());
                    }
                    break;
                case GET_GROUP_APPLY_FAIL://退款申请检测
                    toast(R.string.bad_network);
                    break;
                case COMMIT_ORDER://提交订单完成
                    hideLoading();
                    final TCommitResultBean commitOrderResult = (TCommitResultBean) msg.obj;
                    // On success, the server's order code and order id are stored in
                    // commitOrderBean. TPayOrderAct then opens through startActivityFinishThis
                    // with the new order id, the names, and the total amount from the loaded
                    // detail, not the submitted price.
                    if ("0".equals(commitOrderResult.getResultcode())) {
                        commitOrderBean.setOrderCode(commitOrderResult.getResult().getOrderCode());
                        commitOrderBean.setOrderId(commitOrderResult.getResult().getOrderId());
                        Bundle payBundle = new Bundle();
                        payBundle.putString("orderId", commitOrderBean.getOrderId());
                        payBundle.putString("goodsName", commitOrderBean.getGoodName());
                        payBundle.putString("shopName", commitOrderBean.getShopName());
                        payBundle.putString("totalPrice",baseMealBean.getTotalAmount());
                        startActivityFinishThis(TPayOrderAct.class, payBundle);
                    } else if (SUCCESS_CODE_1007.equals(commitOrderResult.getResultcode())) {//下架
                        showCommitDialog("一股神秘的力量将商品带走了", new NoticeDialog.DialogBtnClickListener() {
                            @Override
                            public void sureBtn() {
                                TOrderDetailAct.this.finish();
                            }

                            @Override
                            public void cancelBtn() {
                            }
                        });
                    } else if (SUCCESS_CODE_1006.equals(commitOrderResult.getResultcode())) {//价格发生变化
                        showCommitDialog("团购价已发生变化", new NoticeDialog.DialogBtnClickListener() {
                            @Override
                            public void sureBtn() {
                            }

                            @Override
                            public void cancelBtn() {
                            }
                        });
                    } else if (SUCCESS_CODE_1010.equals(commitOrderResult.getResultcode())) {//商家暂停营业
                        showCommitDialog(commitOrderResult.getResultdesc(), new NoticeDialog.DialogBtnClickListener() {
                            @Override
                            public void sureBtn() {
                            }

                            @Override
                            public void cancelBtn() {

                            }
                        });
                    } else if (SUCCESS_CODE_1009.equals(commitOrderResult.getResultcode())) {//商家已打烊
                        showCommitDialog(commitOrderResult.getResultdesc(), new NoticeDialog.DialogBtnClickListener() {
                            @Override
                            public void sureBtn() {
                            }

                            @Override
                            public void cancelBtn() {

                            }
                        });
                    } else {//其它原因提交不了订单
                        toast(commitOrderResult.getResultdesc());
                    }
                    break;
            }
        }
    };

    @Override
    public void initParms(Bundle parms) {
        // Falls back to an empty string so the request maps below never carry a null orderId.
        mOrderId = parms.getString("orderId") != null ? parms.getString("orderId") : "";
    }

    @Override
    public int getLayout() {
        return R.layout.act_t_order_detail;
    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        typeHeadLl.setOnClickListener(this);
        callPhone.setOnClickListener(this);
        toPayBtn.setOnClickListener(this);
        backIv.setOnClickListener(this);
        seeTwxqLl.setOnClickListener(this);
        titleTv.setText(R.string.order_detail_str);
        // The error layout is tied to the main scroll view. Its loading, error and success states
        // switch what the user sees in place of the order content.
        errorLayout.bindView(mainSv);
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMealOrderDetail();
            }
        });
        // Every list sits inside the NestedScrollView, so each list has nested scrolling disabled
        // and the outer view scrolls the whole page as one.
        goodsDetailRv.setLayoutManager(new LinearLayoutManager(this));
        goodsDetailRv.setNestedScrollingEnabled(false);
        ticketRv.setLayoutManager(new LinearLayoutManager(this));
        // Ticket rows, and picture rows below, are separated by 10dp dividers in color_f2f2f2. The
        // meal detail list and the buying notes list get no divider.
        ticketRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(this, R.color.color_f2f2f2), Tools.dip2px(this, 10.0F)));
        ticketRv.setNestedScrollingEnabled(false);

        goodsTuwenRv.setLayoutManager(new LinearLayoutManager(this));
        goodsTuwenRv.setNestedScrollingEnabled(false);
        goodsTuwenRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(this, R.color.color_f2f2f2), Tools.dip2px(this, 10.0F)));

        buynoteRv.setLayoutManager(new LinearLayoutManager(this));
        buynoteRv.setNestedScrollingEnabled(false);

        shopaddressTv.setOnClickListener(this);
        shopnameTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // First detail load. Later loads come from the error layout's retry button and from
        // onRestart.
        getMealOrderDetail();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv://返回按钮
                TOrderDetailAct.this.finish();
                break;

            case R.id.type_head_ll://点击标题 进入商品详情
                Bundle typeMenuBundle = new Bundle();
                // Opens the goods page with type "1", the same goods type that setMealOrderDetail
                // stores in commitOrderBean for resubmission.
                typeMenuBundle.putString("tgId", baseMealBean.getGoodsId());
                typeMenuBundle.putString("type", "1");
                typeMenuBundle.putString("name", baseMealBean.getGoodsName());
                typeMenuBundle.putString("shopId", baseMealBean.getShopId());
                startActivity(TGoodDetailAct.class, typeMenuBundle);
                break;

            case R.id.call_phone://电话按钮
                // Uses the service number from the loaded order. An empty number shows the
                // call_phone_error toast instead of dialing.
                if (!TextUtils.isEmpty(baseMealBean.getServiceTel())) {
                    Tools.callPhone(this, baseMealBean.getServiceTel());
                } else {
                    toast(R.string.call_phone_error);
                }
                break;

            case R.id.see_twxq_ll:
                // Expanding the picture details hides the expander and its divider and shows both
                // the picture list and the buying notes. Nothing in this class collapses them
                // again.
                twFg.setVisibility(View.GONE);
                tuwenInfoLl.setVisibility(View.VISIBLE);
                seeTwxqLl.setVisibility(View.GONE);
                buynoteLl.setVisibility(View.VISIBLE);
                break;

            case R.id.to_pay_btn://立即支付
                // A submit happens only after a detail has loaded. setMealOrderDetail also makes
                // this button unclickable when canPay is not "1", so widgetClick is not reached in
                // that state.
                if (baseMealBean != null) {
                    commitOrder();
                }
                break;
            case R.id.shopaddress_tv:
                // 两点之间导航
                if (ContactUtils.baseLocation != null && !TextUtils.isEmpty(baseMealBean.getShopLongitude())) {
                    String startLongitude = String.valueOf(ContactUtils.baseLocation.getLongitude());
                    String startLatitude = String.valueOf(ContactUtils.baseLocation.getLatitude());

                    if (!TextUtils.isEmpty(startLongitude) && !TextUtils.isEmpty(startLatitude)) {
                        String startH = String.format("%s,%s", startLongitude, startLatitude);
                        String endH = String.format("%s,%s", baseMealBean.getShopLongitude(), baseMealBean.getShopLatitude());
                        Tools.wapNavigation(ContextUtil.getContext(), startH, "我的位置", endH, baseMealBean.getShopName());
                    }
                }
                break;

            case R.id.shopname_tv:
                Bundle bundle = new Bundle();
                bundle.putString("shopId", baseMealBean.getShopId());
                bundle.putString("shopName", baseMealBean.getShopName());
                startActivity(TShopDetailAct.class, bundle);
                break;
        }
    }

    private void commitOrder() {
        // Resubmits the existing order with orderPort "5". The order id, totalAmount and quantity
        // come from the loaded detail, and the goods id, type and price come from commitOrderBean.
        // Because commitOrderBean's price is also filled from getTotalAmount, price and
        // totalAmount carry the same value. PropertyOrderContext.append then adds its own entries
        // to this same map before the POST.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", mOrderId);
        map.put("totalAmount", baseMealBean.getTotalAmount());
        map.put("orderPort", "5");
        map.put("goodsId", commitOrderBean.getTgId());
        map.put("goodsType", commitOrderBean.getType());
        map.put("price", commitOrderBean.getPrice());//价格
        map.put("quantity", String.valueOf(baseMealBean.getQuantity()));
        PropertyOrderContext.append(map,this);

        showLoading();
        OkHttpUtils.getInstance().doPost("https://write.service.example/write_interface/cmd/", "order", "groupNewOrder", map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure, a non-2xx status and a read error all post code 10001. That
                // code matches no case in mHandler, so the only effect is that the loading dialog
                // is hidden.
                mHandler.sendEmptyMessage(10001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        // Reading the body can throw IOException. It is caught below and reported
                        // through the same 10001 message as a failed response.
                        TCommitResultBean bean = JSON.parseObject(response.body().string(), TCommitResultBean.class);
                        Message msg = mHandler.obtainMessage();
                        msg.what = COMMIT_ORDER;
                        msg.obj = bean;
                        mHandler.sendMessage(msg);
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
        // Shows the error layout's loading state. The callback answers with
        // GET_ORDER_DETAIL_SUCCESS carrying the parsed result, or with GET_ORDER_DETAIL_FAIL for a
        // network error, a non-2xx status or an empty body.
        errorLayout.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("orderId", mOrderId);
        map.put("type", "2");
        OkHttpUtils.getInstance().doPost("https://read.service.example/read_interface/cmd/", "grouporder", "groupOrderDetail", map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_ORDER_DETAIL_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String responseToString = response.body().string();
                    // OrderPointDetailFormatter receives every successful raw body, including an
                    // empty one, and receives it before the destroyed check below.
                    OrderPointDetailFormatter.bindJson(TOrderDetailAct.this, responseToString);
                    if (!TextUtils.isEmpty(responseToString)) {
                        // If the activity was destroyed while the request ran, nothing is posted,
                        // so the handler never updates released views.
                        if (isDestroyed()) {
                            return;
                        }
                        MealOrderDetailResult orderResult = JSON.parseObject(responseToString, MealOrderDetailResult.class);
                        Message message = mHandler.obtainMessage();
                        message.what = GET_ORDER_DETAIL_SUCCESS;
                        message.obj = orderResult;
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

    /**
     * Fills every section from the loaded order. Empty text fields show "" and empty amounts show
     * "0"; for example, an empty coupon amount shows "-" plus the currency sign plus "0". The
     * handler passes baseMealBean itself, so mealBean and the field read in the lower part are the
     * same object.
     */
    private void setMealOrderDetail(final MealOrderDetailResult.MealBean mealBean) {
        //图片
        Tools.loadRoundImg(this, mealBean.getGoodsPic(), goodsIconIv);
        goodsnameTv.setText(TextUtils.isEmpty(mealBean.getGoodsName()) ? "" : mealBean.getGoodsName());
        goodsdescTv.setText(TextUtils.isEmpty(mealBean.getSpecialDesc()) ? "" : mealBean.getSpecialDesc());
        goodsPriceTv.setText(TextUtils.isEmpty(mealBean.getGoodsPrice()) ? "0" : mealBean.getGoodsPrice());
        goodsOldPriceTv.setText(getString(R.string.rmb_str) + (TextUtils.isEmpty(mealBean.getGoodsOriginalPrice()) ? "0" : mealBean.getGoodsOriginalPrice()));
        // setFlags replaces all of the paint's flags with strike-through alone, rather than adding
        // strike-through to the flags already set.
        goodsOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线效果

        shopnameTv.setText(TextUtils.isEmpty(mealBean.getShopName()) ? "" : mealBean.getShopName());
        shopnameTv.setOnClickListener(this);
        shopaddressTv.setText(TextUtils.isEmpty(mealBean.getShopAddress()) ? "" : mealBean.getShopAddress());
        shopaddressTv.setOnClickListener(this);

        orderCodeTv.setText(TextUtils.isEmpty(mealBean.getOrderCode()) ? "" : mealBean.getOrderCode());
        orderTimeTv.setText(TextUtils.isEmpty(mealBean.getAddTime()) ? "" : mealBean.getAddTime());
        buyNumTv.setText(TextUtils.isEmpty(mealBean.getQuantity()) ? "" : mealBean.getQuantity());
        totalPriceTv.setText(getString(R.string.rmb_str) + (TextUtils.isEmpty(mealBean.getTotalAmountWithoutCoupon()) ? "0" : mealBean.getTotalAmountWithoutCoupon()));
        couponPriveTv.setText("-" + getString(R.string.rmb_str) + (TextUtils.isEmpty(mealBean.getCouponAmount()) ? "0" : mealBean.getCouponAmount()));
        zjTv.setText(getString(R.string.rmb_str) + (TextUtils.isEmpty(mealBean.getTotalAmount()) ? "0" : mealBean.getTotalAmount()));
        dicountPriceTv.setText(getString(R.string.rmb_str) + (TextUtils.isEmpty(mealBean.getPurseDisAmount()) ? "0" : mealBean.getPurseDisAmount()));

        toPayBtn.setOnClickListener(this);

        // An isPay of "0" (unpaid) shows the pay button and hides the ticket list. Any other value
        // hides the button and lists the vouchers with their refund actions. When unpaid, canPay
        // "1" makes the button clickable with the focus background; any other canPay value makes
        // it unclickable with the no-click background.
        if ("0".equals(mealBean.getIsPay())) {
            toPayBtn.setVisibility(View.VISIBLE);
            ticketRv.setVisibility(View.GONE);
            if ("1".equals(mealBean.getCanPay())) {//可支付
                toPayBtn.setClickable(true);
                toPayBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_btn_focus_bg));
            } else {//不可支付
                toPayBtn.setClickable(false);
                toPayBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_btn_noclick_bg));
            }
        } else {
            toPayBtn.setVisibility(View.GONE);
            ticketRv.setVisibility(View.VISIBLE);
            MealTicketAdapter ticketAdapter = new MealTicketAdapter(this, mealBean.getTickets());
            // The code button opens CouponListAct for this order. The refund-detail and refund
            // buttons pass the id the adapter gives them to getRefundDetail and queryGroupApply,
            // which send it as ticketId.
            ticketAdapter.setItemClickListener(new MealTicketAdapter.ItemClickListener() {
                @Override
                public void checkCodeClick() {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", mealBean.getOrderId());
                    startActivity(CouponListAct.class, bundle);
                }

                @Override
                public void checkRefundDetailClick(String orderId) {//查看退款详情
                    getRefundDetail(orderId);
                }

                @Override
                public void doRefundClick(String orderId) {
                    queryGroupApply(orderId);
                }
            });
            ticketRv.setAdapter(ticketAdapter);
        }
        //套餐详情
        MealDetailAdapter mealDetailAdapter = new MealDetailAdapter(this, mealBean.getMealDescs());
        goodsDetailRv.setAdapter(mealDetailAdapter);
        //美食图文数组
        String[] goodsTuwen = null;
        // The picture string is split on commas only when it contains one; for example,
        // "a.jpg,b.jpg" gives two rows. A value without a comma leaves goodsTuwen null, so no
        // adapter is set on this pass.
        if (!TextUtils.isEmpty(mealBean.getGoodsPics()) && mealBean.getGoodsPics().contains(",")) {
            goodsTuwen = mealBean.getGoodsPics().split(",");
        }
        if (goodsTuwen != null && goodsTuwen.length > 0) {
            GoodsTuwenAdapter goodsTuwenAdapter = new GoodsTuwenAdapter(this, goodsTuwen);
            goodsTuwenRv.setAdapter(goodsTuwenAdapter);
        }
        //购买须知
        BuyNotesAdapter buyNotesAdapter = new BuyNotesAdapter(this, mealBean.getBuyNotes());
        buynoteRv.setAdapter(buyNotesAdapter);

        if (commitOrderBean == null) {
            commitOrderBean = new TCommitOrderBean();
            // Double.valueOf turns the total into a number, for example "12.50" into 12.5, and an
            // empty total into 0.0. A non-empty total that is not a number throws
            // NumberFormatException on the main thread.
            commitOrderBean.setOrderPrice(Double.valueOf(TextUtils.isEmpty(baseMealBean.getTotalAmount()) ? "0" : baseMealBean.getTotalAmount()));//订单价格
            commitOrderBean.setPrice(baseMealBean.getTotalAmount());
            commitOrderBean.setShopName(baseMealBean.getShopName());
            commitOrderBean.setGoodName(baseMealBean.getGoodsName());
            commitOrderBean.setGoodDesc(baseMealBean.getSpecialDesc());
            commitOrderBean.setOldPrice(baseMealBean.getTotalAmountWithoutCoupon());
        } else {
            commitOrderBean.setOrderPrice(Double.valueOf(TextUtils.isEmpty(baseMealBean.getTotalAmount()) ? "0" : baseMealBean.getTotalAmount()));//订单价格
            commitOrderBean.setPrice(baseMealBean.getTotalAmount());
            commitOrderBean.setShopName(baseMealBean.getShopName());
            commitOrderBean.setGoodName(baseMealBean.getGoodsName());
            commitOrderBean.setGoodDesc(baseMealBean.getSpecialDesc());
            commitOrderBean.setOldPrice(baseMealBean.getTotalAmountWithoutCoupon());
        }
        // The goods id and type "1" are set on both paths, so commitOrder always sends the goods
        // of the latest load.
        commitOrderBean.setTgId(baseMealBean.getGoodsId());
        commitOrderBean.setType("1");
        //支付方式 payway： 1：支付宝，2：微信，6：账户余额，7：账户余额+支付宝，8：账户余额+微信，10：钱包支付，13：工惠电子钱包支付
        String payway = baseMealBean.getPayWay();
        // An empty payway hides the whole payment-method row. A non-empty code that is not listed
        // in the comment above keeps the row visible with empty text.
        if (TextUtils.isEmpty(payway)) {
            payMethodLl.setVisibility(View.GONE);
        } else {
            payMethodLl.setVisibility(View.VISIBLE);
            payMethodTv.setText("1".equals(payway) ? "支付宝" : "2".equals(payway) ? "微信" : "6".equals(payway) ? "账户余额" : "7".equals(payway) ? "账户余额+支付宝" : "8".equals(payway) ? "账户余额+微信" : "10".equals(payway) ? "钱包支付" : "13".equals(payway) ? "工惠电子钱包支付" : "");
        }
    }

    /**
     * 获取退款详情
     */
    private void getRefundDetail(String ticketId) {
        // The loading dialog stays up until the callback posts GET_GROUP_REFUND_SUCCESS with the
        // parsed body, or GET_GROUP_REFUND_FAIL for a network error, a non-2xx status or an empty
        // body. The handler then shows the refund dialog or a toast.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("ticketId", ticketId);
        Log.i("test2", ticketId);
        OkHttpUtils.getInstance().doPost("https://read.service.example/read_interface/cmd/", "grouporder", "queryRefundDetail", map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_GROUP_REFUND_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String responseResultToString = response.body().string();
                    // An empty body counts as a failure and produces the bad-network toast, not
                    // the server's description.
                    if (!TextUtils.isEmpty(responseResultToString)) {
                        if (isDestroyed()) {
                            return;
                        }
                        Message msg = mHandler.obtainMessage();
                        msg.what = GET_GROUP_REFUND_SUCCESS;
                        msg.obj = JSON.parseObject(responseResultToString, GroupRefundDetailResult.class);
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(GET_GROUP_REFUND_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(GET_GROUP_REFUND_FAIL);
                }
            }
        });
    }

    /**
     * 查询能否申请退款
     */
    private void queryGroupApply(final String ticketId) {
        // Checks with the server whether this ticket can be refunded before the refund screen is
        // opened. The loading dialog stays up until GET_GROUP_APPLY_SUCCESS or
        // GET_GROUP_APPLY_FAIL arrives.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("ticketId", ticketId);
        OkHttpUtils.getInstance().doPost("https://read.service.example/read_interface/cmd/", "grouporder", "queryGroupApply", map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_GROUP_APPLY_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String responseResultToString = response.body().string();
                    if (!TextUtils.isEmpty(responseResultToString)) {
                        if (isDestroyed()) {
                            return;
                        }
                        Message msg = mHandler.obtainMessage();
                        msg.what = GET_GROUP_APPLY_SUCCESS;
                        // The ticket id travels in the Message's data Bundle. The handler reuses
                        // that same Bundle as the extras for TuanGouRefundAct, so the id reaches
                        // the refund screen without being stored in a field.
                        Bundle b = new Bundle();
                        b.putString("ticketId", ticketId);
                        msg.setData(b);
                        msg.obj = JSON.parseObject(responseResultToString, GroupApplyResult.class);
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(GET_GROUP_APPLY_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(GET_GROUP_APPLY_FAIL);
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When this screen comes back to the foreground after being stopped, the order is
        // reloaded, so pay state, tickets and the values in commitOrderBean reflect the server's
        // current data.
        getMealOrderDetail();
    }
}
