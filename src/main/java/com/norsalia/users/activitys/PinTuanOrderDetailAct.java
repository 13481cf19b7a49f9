/*
 * Shows one group-buy order and lets the user act on it according to its status. onResume fetches
 * the order using the orderId taken from the launch bundle. Every network callback, read or write,
 * turns its result into a Message for mHandler, which hides the loading indicator and updates the
 * screen on the thread that created the handler. setData copies the order into the views and
 * caches the status, shop coordinates and phones; it also starts the payment countdown, and
 * widgetClick reads that cached state to decide what the shared action button does. Write requests
 * refetch the order or finish the activity when the server answers resultcode "0".
 */
package com.norsalia.users.activitys;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.activitys.pintuan.PinTuanShopDetailAct;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.DelOrderBean;
import com.norsalia.users.beans.EnlosureType;
import com.norsalia.users.beans.PKRefundHandleBean;
import com.norsalia.users.beans.UserOrderPInfo;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.fragments.pintuan.PintuanGoodsDetailAct;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.JsonHelper;
import com.norsalia.users.tools.OrderPointDetailFormatter;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.tools.ZXingUtils;
import com.norsalia.users.ui.ActionSheetDialog;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.PKRefundDetailDialog;
import com.norsalia.users.ui.SharePopupWindow;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 拼团订单详情页
 */
public class PinTuanOrderDetailAct extends BaseActivity {


    /**
     * Switches between the success, empty and error displays for lin_info, which initView binds to
     * it.
     */
    @BindView(R.id.error_layout)
    DefineErrorLayout error_layout;
    @BindView(R.id.lin_info)
    LinearLayout lin_info;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;

    @BindView(R.id.tv_copy)
    TextView tv_copy;

    @BindView(R.id.tv_order_time)
    TextView tv_order_time;

    @BindView(R.id.tv_pay_mode)
    TextView tv_pay_mode;

    @BindView(R.id.tv_send_mode)
    TextView tv_send_mode;

    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;

    @BindView(R.id.tv_discount_price)
    TextView tv_discount_price;

    @BindView(R.id.tv_purse_discount_price)
    TextView tv_purse_discount_price;

    @BindView(R.id.tv_send_price)
    TextView tv_send_price;

    @BindView(R.id.tv_pay_price)
    TextView tv_pay_price;

    /**
     * Order key read from the launch bundle in initParms; every request here sends it, and
     * handleMessage reuses it to refetch after a successful write.
     */
    String orderId;

    /****快递方式***/
    @BindView(R.id.tv_express_mode)
    TextView tv_express_mode;
    /*****
     * 快递号
     ****/
    @BindView(R.id.tv_express_number)
    TextView tv_express_number;

    @BindView(R.id.lin_logistics)
    LinearLayout lin_logistics;

    @BindView(R.id.lin_send_info)
    LinearLayout lin_send_info;

    @BindView(R.id.tv_sned_address)
    TextView tv_sned_address;

    @BindView(R.id.shop_name)
    TextView shop_name;

    @BindView(R.id.shop_call_iv)
    ImageView shop_call_iv;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.goods_name)
    TextView goods_name;

    @BindView(R.id.goods_price_and_number)
    TextView goods_price_and_number;

    @BindView(R.id.rel_cancle)
    RelativeLayout rel_cancle;

    @BindView(R.id.rel_pay)
    RelativeLayout rel_pay;


    /**
     * setData loads the order's goods picture into this rounded view.
     */
    @BindView(R.id.user_head_iv)
    RoundedImageView user_head_iv;
    @BindView(R.id.pintuan_detail)
    TextView pintuan_detail;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.back_iv)
    ImageView backIv;

    @BindView(R.id.img_pay_weixin)
    ImageView img_pay_weixin;

    @BindView(R.id.img_pay_zfb)
    ImageView img_pay_zfb;

    @BindView(R.id.tv_refund_price)
    TextView tv_refund_price;

    @BindView(R.id.tv_refund_time)
    TextView tv_refund_time;

    @BindView(R.id.tv_refund_reason)
    TextView tv_refund_reason;

    /**
     * One button whose label and click action both follow the order status: setData relabels it
     * per status and widgetClick picks the action from state, so the two must stay in step.
     */
    @BindView(R.id.delete_order)
    TextView delete_order;

    /**
     * setData shows this after-sale entry for a completed order only when orderType is 1 and
     * canAfterSale is "1"; statuses 2, 3, 4, 6, 7 and 8 hide it.
     */
    @BindView(R.id.tv_feedback)
    TextView tv_feedback;


    /**
     * Tapping it loads the refund progress dialog; status 8 makes it visible and status 7 hides
     * it.
     */
    @BindView(R.id.lin_progress)
    LinearLayout lin_progress;

    @BindView(R.id.lin_pay_weixin)
    LinearLayout lin_pay_weixin;

    @BindView(R.id.lin_pay_zfb)
    LinearLayout lin_pay_zfb;


    @BindView(R.id.lin_refund_info)
    LinearLayout lin_refund_info;

    @BindView(R.id.lin_bottom)
    LinearLayout lin_bottom;

    @BindView(R.id.lin_pintuan_info)
    LinearLayout lin_pintuan_info;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.lin_order_info)
    LinearLayout lin_order_info;
    @BindView(R.id.tv_ts)
    TextView tv_ts;

    @BindView(R.id.lin_order_bottom)
    LinearLayout lin_order_bottom;

    @BindView(R.id.lin_name_phone)
    LinearLayout lin_name_phone;
    @BindView(R.id.lin_pay_way)
    LinearLayout lin_pay_way;
    @BindView(R.id.addPEvalappend)
    TextView addPEvalappend;
    @BindView(R.id.lin_buyRemark)
    LinearLayout lin_buyRemark;
    @BindView(R.id.lin_goods_detail)
    LinearLayout lin_goods_detail;
    @BindView(R.id.tv_buyRemark)
    TextView tv_buyRemark;

    /**
     * Holds a 200 by 200 QR image of the pickup code, drawn by setData only when that code is
     * non-empty.
     */
    @BindView(R.id.erWeiIv)
    ImageView erWeiIv;
    @BindView(R.id.pickUpCode)
    TextView pickUpCode;
    @BindView(R.id.lin_pay)
    LinearLayout lin_pay;
    @BindView(R.id.timeTitleTv)
    TextView timeTitleTv;
    @BindView(R.id.addressTitleTv)
    TextView addressTitleTv;
    @BindView(R.id.pickupAddress)
    TextView pickupAddress;
    @BindView(R.id.returnLl)
    LinearLayout returnLl;
    @BindView(R.id.rewardAmountTv)
    TextView rewardAmountTv;
    @BindView(R.id.tv_count_down)
    TextView tv_count_down;

    /**
     * Payment countdown for unpaid orders; setData cancels the previous timer before each rebind,
     * so the refetch on every onResume does not leave several timers writing to tv_count_down.
     */
    CountDownTimer countDownTimer;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.codeLine)
    View codeLine;
    @BindView(R.id.pickLl)
    LinearLayout pickLl;
    @BindView(R.id.pickupTimeTv)
    TextView pickupTimeTv;
    @BindView(R.id.shipTimeDesc)
    TextView shipTimeDesc;


    /**
     * Copy of statusStr from the latest setData; it stays 0 until the first successful load, and 0
     * matches none of the delete_order branches, so that button does nothing before data arrives.
     */
    int state = 0;
    /**
     * Message codes: each request posts one of these to mHandler, a SUCCESS code carrying the
     * parsed bean in msg.obj and a FAIL code with no payload.
     */
    private static final int ORDER_SUCCESS = 1;
    private static final int ORDER_FAIL = 2;
    private static final int GET_GROUP_REFUND_SUCCESS = 3;
    private static final int GET_GROUP_REFUND_FAIL = 4;
    private static final int CANCEL_ORDER_SUCCESS = 5;
    private static final int CANCEL_ORDER_FAIL = 6;
    private static final int DEL_SUCCESS = 7;
    private static final int DEL_FAIL = 8;
    private static final int CLOSE_SUCCESS = 9;
    private static final int CLOSE_FAIL = 10;

    private static final int Confirm_SUCCESS = 11;

    private static final int Confirm_FAIL = 12;

    /**
     * Shop coordinates and service phone list cached by setData for the navigation and call
     * handlers in widgetClick; they are null until the first load, and those handlers test them
     * with TextUtils.isEmpty.
     */
    private String shopLon;
    private String shopLat;
    private String serviceTel;

    @Override
    public void doBusiness(Context mContext) {
    }


    /**
     * Built with the no-argument constructor, so messages are handled on the thread that creates
     * the activity; OkHttp callbacks reach the views only by posting here.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message marks the end of a request, so the loading indicator is hidden before
            // dispatch whatever the outcome.
            hideLoading();
            switch (msg.what) {


                case ORDER_SUCCESS:
                    UserOrderPInfo orderPInfo = (UserOrderPInfo) msg.obj;
                    // The HTTP call succeeded, but only resultcode "0" carries an order; any other
                    // code shows the empty state, not the error state.
                    if ("0".equals(orderPInfo.resultcode)) {
                        error_layout.showSuccess();
                        setData(orderPInfo.result);
                    } else {
                        error_layout.showEmpty();
                    }
                    break;
                case ORDER_FAIL:
                    error_layout.showError();
                    break;

                case GET_GROUP_REFUND_SUCCESS:
                    PKRefundHandleBean handleBean = (PKRefundHandleBean) msg.obj;
                    if ("0".equals(handleBean.resultcode)) {
                        // The reply can arrive after the user has left; showing the dialog is
                        // skipped once the activity is destroyed.
                        if (!isDestroyed()) {
                            // The dialog is built once and reused, with the fresh list, refund
                            // amount and pay way set on each open.
                            if (pkRefundDetailDialog == null) {
                                pkRefundDetailDialog = new PKRefundDetailDialog(PinTuanOrderDetailAct.this, R.style.ActionSheetDialogStyle);
                            }
                            pkRefundDetailDialog.setAdapterData(handleBean.result.list, handleBean.result.info.refundMoney, handleBean.result.info.payWay);
                            pkRefundDetailDialog.show();
                        }
                    } else {
                        toast(handleBean.resultdesc);
                    }
                    break;
                case GET_GROUP_REFUND_FAIL:
                    toast(R.string.bad_network);
                    break;
                // Sent by cancelPOrder. Unlike the close and confirm cases, the server's message
                // is toasted on success as well, and a refetch follows so the page leaves the
                // refunding status.
                case CANCEL_ORDER_SUCCESS:
                    DelOrderBean orderSuccess = (DelOrderBean) msg.obj;
                    if ("0".equals(orderSuccess.resultcode)) {
                        queryUserOrderPInfo(orderId);
                    }
                    toast(orderSuccess.resultdesc);
                    break;

                // A successful close refetches the order so setData redraws the new status; a
                // rejected one shows the server's resultdesc.
                case CLOSE_SUCCESS:
                    DelOrderBean closeSuccess = (DelOrderBean) msg.obj;
                    if ("0".equals(closeSuccess.resultcode)) {
                        queryUserOrderPInfo(orderId);
                    } else {
                        toast(closeSuccess.resultdesc);
                    }
                    break;


                case Confirm_SUCCESS:
                    DelOrderBean confirmSuccess = (DelOrderBean) msg.obj;
                    if ("0".equals(confirmSuccess.resultcode)) {
                        queryUserOrderPInfo(orderId);
                    } else {
                        toast(confirmSuccess.resultdesc);
                    }
                    break;


                case CANCEL_ORDER_FAIL:
                    toast(R.string.bad_network);
                    break;
                // CLOSE_FAIL and Confirm_FAIL end with the loading indicator hidden and nothing
                // else shown to the user.
                case CLOSE_FAIL:
                    break;
                case Confirm_FAIL:
                    break;

                // A deleted order has nothing left to show, so the activity closes instead of
                // refetching.
                case DEL_SUCCESS:
                    DelOrderBean delOrderBean = (DelOrderBean) msg.obj;
                    if ("0".equals(delOrderBean.resultcode)) {
                        finish();
                    } else {
                        toast(delOrderBean.resultdesc);
                    }
                    break;
                // Also reached from pConfirmOrder, whose failures post DEL_FAIL, so confirm errors
                // show the same bad-network toast.
                case DEL_FAIL:
                    toast(R.string.bad_network);
                    hideLoading();
                    break;


            }

        }
    };

    /**
     * Starts as an empty Result so click handlers that read its fields or pass it on do not
     * dereference null before the first load; setData replaces it with the server's result.
     */
    private UserOrderPInfo.Result bean = new UserOrderPInfo.Result();

    @Override
    public void initParms(Bundle parms) {
        // Expects a non-null bundle; a missing key leaves orderId null for every later request.
        orderId = parms.getString("orderId");
    }

    @Override
    public int getLayout() {
        return R.layout.act_pintuan_order_detail;
    }

    @Override
    public void initView(View view) {

        setSheetStatusBar();

        // Ties lin_info to the error layout so later showSuccess, showEmpty and showError calls
        // toggle the order content.
        error_layout.bindView(lin_info);
        // Registers this activity as the click listener for each view that widgetClick handles by
        // id.
        backIv.setOnClickListener(this);
        tv_copy.setOnClickListener(this);

        shop_call_iv.setOnClickListener(this);
        pintuan_detail.setOnClickListener(this);
        delete_order.setOnClickListener(this);
        rel_cancle.setOnClickListener(this);
        rel_pay.setOnClickListener(this);
        tv_feedback.setOnClickListener(this);
        lin_progress.setOnClickListener(this);
        lin_pay_weixin.setOnClickListener(this);
        lin_pay_zfb.setOnClickListener(this);

        shop_name.setOnClickListener(this);
        lin_goods_detail.setOnClickListener(this);
        tv_address.setOnClickListener(this);
        addPEvalappend.setOnClickListener(this);
        titleTv.setText("订单详情");

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than once at creation redraws the order after returning from
        // the payment, refund, review or feedback screens this page opens.
        queryUserOrderPInfo(orderId);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tv_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the tracking number shown in tv_express_number, which setData fills from
                // logisticsCode.
                cmb.setText(tv_express_number.getText());
                toast("复制成功");
                break;
            case R.id.shop_call_iv:
                if (!TextUtils.isEmpty(serviceTel)) {
                    // serviceTel may list several numbers separated by commas; "111,222" yields
                    // two sheet items, each dialling its own number.
                    String[] tels = serviceTel.split(",");
                    ActionSheetDialog dialog = new ActionSheetDialog(mContext);
                    for (final String tel : tels) {
                        dialog.addSheetItem(tel, R.color.color_34AEFF, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Tools.callPhone(PinTuanOrderDetailAct.this, tel);
                            }
                        });
                    }
                    dialog.show();
                } else {
                    toast(R.string.no_shop_tel);
                }

                break;
            case R.id.pintuan_detail:
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                // The group detail screen receives the order key together with queryType "2".
                bundle.putString("queryType", "2");
                startActivity(PinTuanDetailAct.class, bundle);
                break;
            case R.id.rel_cancle:
                //取消订单
                showcancledialog();
                break;
            case R.id.rel_pay:
                bundle = new Bundle();
                // Pays for this order through the shared payment screen, marked as order type "5"
                // and not a single purchase.
                bundle.putString("orderType", "5");
                bundle.putString("orderId", orderId);
                bundle.putBoolean("isSingleBuy", false);
                startActivity(WOrderPayAct.class, bundle);
                break;
            case R.id.delete_order:
                // Each status gets its own action, matching the label setData gave the button: 2
                // shares an invite, 3 opens the refund request, 4 confirms receipt, 5 opens the
                // review form, 6 and 8 delete, 7 cancels the refund. Status 1 has no branch.
                if (state == 2) {
                    showshare();
                }
                if (state == 3) {
                    Bundle aBundle = new Bundle();
                    // The whole order bean goes to the refund screen as a Serializable extra named
                    // "info".
                    aBundle.putSerializable("info", bean);
                    startActivity(PinTuanRefundAct.class, aBundle);
                }
                if (state == 4) {
                    showsuredialog();
                }
                if (state == 5) {
                    Bundle apprabundle = new Bundle();
                    apprabundle.putString("orderId", bean.orderId);
                    apprabundle.putString("dispatchMode", bean.dispatchMode);
                    apprabundle.putString("picture", bean.picture);
                    startActivity(PinTuanWriteAppriseAct.class, apprabundle);
                }
                if (state == 6) {
                    showdeletedialog();
                }
                if (state == 7) {
                    showcanclerefunddialog();
                }
                if (state == 8) {
                    //已退款删除订单
                    showdeletedialog();
                }
                break;
            case R.id.tv_feedback:
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("info", bean);
                startActivity(PinTuanFeedBackAct.class, bundle1);
                break;
            case R.id.lin_progress:
                getRefundDetail();
                break;
            case R.id.lin_pay_weixin:
                // These two handlers only swap the radio icons; the choice is not stored in any
                // field of this class.
                img_pay_weixin.setImageResource(R.drawable.ic_address_yes);
                img_pay_zfb.setImageResource(R.drawable.ic_address_no);

                break;
            case R.id.lin_pay_zfb:
                img_pay_weixin.setImageResource(R.drawable.ic_address_no);
                img_pay_zfb.setImageResource(R.drawable.ic_address_yes);
                break;
            case R.id.shop_name:
                Bundle bundle2 = new Bundle();
                bundle2.putString("shopId", bean.shopId);
                startActivity(PinTuanShopDetailAct.class, bundle2);
                break;

            case R.id.lin_goods_detail:
                Bundle bundle3 = new Bundle();
                bundle3.putString("goodsId", bean.goodsId);
                // orderType 1 opens the group-buy goods page; any other value opens
                // CitySameKInfoAct with the same goodsId.
                if (bean.orderType == 1) {
                    startActivity(PintuanGoodsDetailAct.class, bundle3);
                } else {
                    startActivity(CitySameKInfoAct.class, bundle3);
                }
                break;
            case R.id.tv_address:

                // Navigation runs only when a current location is known; without one the tap does
                // nothing.
                if (ContactUtils.baseLocation != null) {
                    String longitude = String.valueOf(ContactUtils.baseLocation.getLongitude());
                    String latitude = String.valueOf(ContactUtils.baseLocation.getLatitude());
                    String myPointStr = "";
                    // Points are formatted as "longitude,latitude", so 120.1 and 30.2 give
                    // "120.1,30.2"; a missing shop coordinate leaves shopPointStr empty.
                    if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                        myPointStr = String.format("%s,%s", longitude, latitude);
                    }
                    String shopPointStr = "";
                    if (!TextUtils.isEmpty(shopLon) && !TextUtils.isEmpty(shopLat)) {
                        shopPointStr = String.format("%s,%s", shopLon, shopLat);
                    }

                    Log.i("test2", "shopPoint=" + shopPointStr);
                    // The shop address text doubles as the destination label.
                    Tools.wapNavigation(PinTuanOrderDetailAct.this, myPointStr, "我的位置", shopPointStr, tv_address.getText().toString());

                }


                break;
            case R.id.addPEvalappend:
                //追加评论
                Bundle a = new Bundle();
                // Adds a follow-up comment to the evaluation named by evaluateId; setData shows
                // this entry only when isShow is 1.
                a.putString("evalId", bean.evaluateId);
                a.putString("goodsName", bean.goodsName);
                a.putString("picture", bean.picture);
                startActivity(AddCommentAct.class, a);
                break;
            default:
                break;
        }
    }

    /**
     * Asks before closing the unpaid order; only the confirm button calls closePKOrder.
     */
    public void showcancledialog() {
        showNoticeDialog(R.string.cancel_text, R.color.color_333333, R.string.sure_str, R.color.color_34aeff, "", 0, "\n确定取消订单?\n", R.color.color_333333, Gravity.CENTER, new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void cancelBtn() {

            }

            @Override
            public void sureBtn() {
                closePKOrder(orderId);
            }
        });
    }

    /**
     * Used for cancelled and refunded orders; confirmation sends pDelOrder, whose success finishes
     * the activity.
     */
    public void showdeletedialog() {
        showNoticeDialog(R.string.cancel_text, R.color.color_333333, R.string.sure_str, R.color.color_34aeff, "", 0, "\n确定删除订单?\n", R.color.color_333333, Gravity.CENTER, new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void cancelBtn() {

            }

            @Override
            public void sureBtn() {
                pDelOrder(orderId);
            }
        });
    }

    /**
     * Confirms receipt through pConfirmOrder; success refetches the order so it moves on to its
     * next status.
     */
    public void showsuredialog() {
        showNoticeDialog(R.string.cancel_text, R.color.color_333333, R.string.sure_str, R.color.color_34aeff, "", 0, "\n是否确认收货？\n", R.color.color_333333, Gravity.CENTER, new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void cancelBtn() {

            }

            @Override
            public void sureBtn() {
                pConfirmOrder(orderId);
            }
        });
    }

    /**
     * Warns that a refund cannot be requested again once cancelled, then calls cancelPOrder on
     * confirmation.
     */
    public void showcanclerefunddialog() {
        showNoticeDialog(R.string.cancel_text, R.color.color_333333, R.string.sure_str, R.color.color_34aeff, "", 0, "\n取消后无法再次申请退款，是否确定取消退款？\n", R.color.color_333333, Gravity.CENTER, new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void cancelBtn() {

            }

            @Override
            public void sureBtn() {
                cancelPOrder();
            }
        });
    }

    /**
     * Informational notice with a single got-it button (zero resources drop the cancel button) and
     * no action on either callback.
     */
    public void showReminderdialog() {
        showNoticeDialog(0, 0, R.string.got_it, R.color.color_34aeff, "温馨提示", R.color.color_333333, "\n哇哦，你来晚了一步!?\n你所参加的拼团已成团，试试重新参团把。\n", R.color.color_666666, Gravity.CENTER, new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void cancelBtn() {

            }

            @Override
            public void sureBtn() {

            }
        });
    }


    /**
     * Zero-padded countdown parts, rebuilt on every tick.
     */
    String strhour;
    String strminute;
    String strsecond;


    /**
     * Touches views, so it must run on the handler's thread; handleMessage calls it only after
     * resultcode "0". Order of blocks matters: the logistics block at the end overrides the
     * lin_logistics visibility set per status, and in status 5 the evaluation check overrides
     * delete_order's visibility chosen by orderType.
     */
    public void setData(UserOrderPInfo.Result bean) {

        this.bean = bean;
        state = bean.statusStr;//1待付款 2待成团 3待配送 4待收货 5已完成 6已取消 7退款中 8已退款
        shopLon = bean.shopLongitude;
        shopLat = bean.shopLatitude;
        serviceTel = bean.shopServiceTel;

        name.setText(bean.cneeName + "   " + bean.cneeTel);
        tv_sned_address.setText(bean.cneeAddress);

        shop_name.setText(bean.shopName);
        tv_address.setText(bean.shopAddress);

        goods_name.setText(bean.goodsName);
        // Shows unit price and quantity, so goodsPrice 9.9 and quantity 2 give "¥9.9   X 2".
        goods_price_and_number.setText("¥" + bean.goodsPrice + "   X " + bean.quantity);
        Tools.loadRoundImg(mContext, bean.picture, user_head_iv);
        pickupAddress.setText(bean.pickupAddress);

        // Only isShow equal to 1 shows the append-comment entry; any other value hides it.
        if (bean.isShow == 1) {
            addPEvalappend.setVisibility(View.VISIBLE);
        } else {
            addPEvalappend.setVisibility(View.GONE);
        }

        // payWay "1" and the default branch also set the payment icons; "10" changes only the
        // label and leaves the icons as they were.
        if ("1".equals(bean.payWay)) {
            tv_pay_mode.setText("支付宝");
            img_pay_weixin.setImageResource(R.drawable.ic_address_no);
            img_pay_zfb.setImageResource(R.drawable.ic_address_yes);
        } else if ("10".equals(bean.payWay)) {
            tv_pay_mode.setText("钱包支付");
        } else {
            tv_pay_mode.setText("微信");
            img_pay_weixin.setImageResource(R.drawable.ic_address_yes);
            img_pay_zfb.setImageResource(R.drawable.ic_address_no);
        }


        // INVISIBLE rather than GONE keeps the row's space reserved when there is no ship-time
        // text.
        shipTimeDesc.setVisibility(!TextUtils.isEmpty(bean.getShipTimeDesc()) ? View.VISIBLE : View.INVISIBLE);
        if (!TextUtils.isEmpty(bean.getShipTimeDesc())) {
            shipTimeDesc.setText(bean.getShipTimeDesc());
        }
        // With no pickup code, the code text and QR image keep whatever they showed before.
        if (!TextUtils.isEmpty(bean.getPickupCode())) {
            pickUpCode.setText(bean.getPickupCode());
            erWeiIv.setImageBitmap(ZXingUtils.createQRImage(bean.getPickupCode(), 200, 200));
        }

        // The reward row appears only for a non-empty amount other than the literal "0".
        if (!TextUtils.isEmpty(bean.getRewardAmount()) && !"0".equals(bean.getRewardAmount()))
        {
            returnLl.setVisibility(View.VISIBLE);
            rewardAmountTv.setText("¥" + bean.getRewardAmount());
        } else {
            returnLl.setVisibility(View.GONE);
        }
        // Amounts are shown as the server sends them, with a yen sign; the two discount lines
        // carry a leading minus.
        tv_goods_price.setText("¥" + bean.goodsAmount);
        tv_discount_price.setText("-¥" + bean.discountAmount);
        tv_purse_discount_price.setText("-¥" + bean.purseDisAmount);
        tv_send_price.setText("¥" + bean.freight);
        tv_pay_price.setText("¥" + bean.totalAmount);
        tv_order_number.setText(bean.orderCode);
        tv_order_time.setText(bean.addTime);
        // Stops the timer from an earlier bind so only one countdown writes to tv_count_down.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (!TextUtils.isEmpty("" + bean.payValidityPeriod) && bean.statusStr == 1) {
            // payValidityPeriod is in seconds; multiplying by 1000L gives milliseconds in long
            // arithmetic, and onTick fires once a second.
            countDownTimer = new CountDownTimer(bean.payValidityPeriod * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    /**换算为小时**/
                    long oneDayLength = 24 * 60 * 60 * 1000;//一天的毫秒数
                    long diffTime = 0;

                    //去掉整天后剩余的毫秒数
                    diffTime = millisUntilFinished - millisUntilFinished / oneDayLength * oneDayLength;
                    // Whole days are dropped first, so only the remainder is shown: 90,061,000 ms
                    // (1 day, 1 h, 1 min, 1 s) leaves 3,661,000 ms, giving hours 1, minutes 1 and
                    // seconds 1.
                    long hours = diffTime / (1000 * 60 * 60);
                    long minutes = (diffTime - hours * (1000 * 60 * 60)) / (1000 * 60);
                    long second = (diffTime - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / (1000);


                    if (("" + hours).length() == 1) {
                        strhour = "0" + hours;
                    }
                    if (("" + minutes).length() == 1) {
                        strminute = "0" + minutes;
                    }

                    if (("" + second).length() == 1) {
                        strsecond = "0" + second;
                    }

                    // Single digits get a leading zero; 3,725,000 ms gives 1, 2 and 5, displayed
                    // as 01:02:05.
                    strhour = ("" + hours).length() == 1 ? "0" + hours : hours + "";
                    strminute = ("" + minutes).length() == 1 ? "0" + minutes : minutes + "";
                    strsecond = ("" + second).length() == 1 ? "0" + second : second + "";

                    tv_count_down.setText(strhour + ":" + strminute + ":" + strsecond);
                }

                /**计时完毕的方法**/
                @Override
                public void onFinish() {
                    // Shows zeros when time runs out; it does not refetch or change the status.
                    tv_count_down.setText("00:00:00");
                }
            };
            countDownTimer.start();
        }

        // The payment choice row is hidden for every status. Each status branch below sets only
        // the views it names, so a view it skips keeps the visibility the layout or an earlier
        // bind left.
        lin_pay_way.setVisibility(View.GONE);
        //待支付
        if (bean.statusStr == 1) {
            lin_pintuan_info.setVisibility(View.GONE);
            tv_status.setText("待支付");
            lin_logistics.setVisibility(View.GONE);
            lin_bottom.setVisibility(View.VISIBLE);
            lin_order_bottom.setVisibility(View.GONE);
            lin_pay.setVisibility(View.GONE);

        }
        //待成团
        if (bean.statusStr == 2) {
            lin_pintuan_info.setVisibility(View.VISIBLE);
            tv_status.setText("已支付待成团");
            lin_logistics.setVisibility(View.GONE);
            lin_bottom.setVisibility(View.GONE);
            tv_feedback.setVisibility(View.GONE);
            delete_order.setText("邀请好友");
        }
        if (bean.statusStr == 3) {
//待发货
            lin_pintuan_info.setVisibility(View.GONE);
            tv_status.setText("待发货");
            lin_logistics.setVisibility(View.GONE);
            lin_bottom.setVisibility(View.GONE);
            tv_feedback.setVisibility(View.GONE);
            delete_order.setText("申请退款");
            // isFree "1" hides the refund button; a recorded refundId hides it in every case,
            // since that check runs last.
            if ("1".equals(bean.isFree)) {
                delete_order.setVisibility(View.GONE);
            } else {
                delete_order.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(bean.refundId)) {
                //申请过退款
                delete_order.setVisibility(View.GONE);
            }
        }
        if (bean.statusStr == 4) {
//待收货
            lin_pintuan_info.setVisibility(View.GONE);
            tv_status.setText("待收货");
            lin_logistics.setVisibility(View.GONE);
            lin_bottom.setVisibility(View.GONE);
            tv_feedback.setVisibility(View.GONE);
            delete_order.setText("确认收货");
        }
        if (bean.statusStr == 5) {
//已完成
            lin_pintuan_info.setVisibility(View.GONE);
            tv_status.setText("已完成");
            delete_order.setText("发表评价");
            lin_bottom.setVisibility(View.GONE);
            if (this.bean.orderType == 1) {//orderType 为 1 时才显示“退款/售后”按钮
                if ("1".equals(this.bean.canAfterSale)) {
                    tv_feedback.setVisibility(View.VISIBLE);
                } else {
                    tv_feedback.setVisibility(View.GONE);
                }
                delete_order.setVisibility(View.VISIBLE);
            } else {//其他情况两个按钮都不显示
                tv_feedback.setVisibility(View.GONE);
                delete_order.setVisibility(View.GONE);
            }
            // Runs after the orderType block and decides delete_order's final visibility for
            // completed orders: shown only when evaluation is allowed and no evaluation exists
            // yet.
            if ("1".equals(bean.canEvaluate) && TextUtils.isEmpty(bean.evaluateId)) {
                delete_order.setVisibility(View.VISIBLE);
            } else {
                delete_order.setVisibility(View.GONE);
            }
        }

        if (bean.statusStr == 6) {
//已取消
            lin_pintuan_info.setVisibility(View.GONE);
            tv_status.setText("已取消");
            lin_logistics.setVisibility(View.GONE);
            lin_bottom.setVisibility(View.GONE);
            tv_feedback.setVisibility(View.GONE);
            delete_order.setText("删除订单");
        }
        if (bean.statusStr == 7) {
//待退款
            lin_pintuan_info.setVisibility(View.GONE);
            tv_status.setText("待退款");
            lin_bottom.setVisibility(View.GONE);
            // Refund statuses swap the order-info block for the refund block with amount, time and
            // reason.
            lin_order_info.setVisibility(View.GONE);
            lin_refund_info.setVisibility(View.VISIBLE);
            tv_refund_price.setText("¥" + bean.refundAmount);
            tv_refund_time.setText(bean.refundAddTime);
            tv_refund_reason.setText(bean.refundCause);
            lin_progress.setVisibility(View.GONE);
            tv_feedback.setVisibility(View.GONE);
            delete_order.setText("取消退款");
        }
        if (bean.statusStr == 8) {
//已退款 lin-progress可点击
            lin_pintuan_info.setVisibility(View.GONE);
            tv_status.setText("已退款");
            lin_bottom.setVisibility(View.GONE);
            lin_order_info.setVisibility(View.GONE);
            lin_refund_info.setVisibility(View.VISIBLE);
            tv_refund_price.setText("¥" + bean.refundAmount);
            tv_refund_time.setText(bean.refundAddTime);
            tv_refund_reason.setText(bean.refundCause);
            lin_progress.setVisibility(View.VISIBLE);
            tv_feedback.setVisibility(View.GONE);
            delete_order.setText("删除订单");
        }

        // The buyer's remark row appears only when a remark was entered.
        if (!TextUtils.isEmpty(bean.buyRemark)) {
            lin_buyRemark.setVisibility(View.VISIBLE);
            tv_buyRemark.setText(bean.buyRemark);
        } else {
            lin_buyRemark.setVisibility(View.GONE);
        }
        // The delivery address is the default; pickup-style modes below replace it with the name
        // and phone row.
        lin_send_info.setVisibility(View.VISIBLE);
        lin_name_phone.setVisibility(View.GONE);
        // dispatchMode "3" and "4" are both pickup-style, "4" labelled as in-store consumption and
        // "3" as self-pickup. tv_ts is shown only at status 4, and pickLl is made visible there.
        if ("3".equals(bean.dispatchMode) || "4".equals(bean.dispatchMode)) {
            if (bean.statusStr == 4) {
                tv_ts.setVisibility(View.VISIBLE);
                pickLl.setVisibility(View.VISIBLE);
            } else {
                tv_ts.setVisibility(View.GONE);
            }

            if ("4".equals(bean.dispatchMode)) {
                tv_send_mode.setText("到店消费");
                addressTitleTv.setText("到店地址:");
                timeTitleTv.setText("到店时间段:");
            } else {
                tv_send_mode.setText("到店自取");
                addressTitleTv.setText("自取地址:");
                timeTitleTv.setText("自取时间段:");
            }

            lin_send_info.setVisibility(View.GONE);
            lin_name_phone.setVisibility(View.VISIBLE);
            pickupTimeTv.setText(bean.getSelectPickupTime());

        } else {
            tv_send_mode.setText("商家配送");
            tv_ts.setVisibility(View.GONE);
            pickLl.setVisibility(View.GONE);
        }

        // Either a carrier or a tracking number is enough to show the logistics row, overriding
        // the hiding done in the status branches.
        if (!TextUtils.isEmpty(bean.logisticsCompany) || !TextUtils.isEmpty(bean.logisticsCode)) {
            lin_logistics.setVisibility(View.VISIBLE);
            tv_express_mode.setText(bean.logisticsCompany);
            tv_express_number.setText(bean.logisticsCode);
        } else {
            lin_logistics.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field to the inflated views of this activity.
        ButterKnife.bind(this);

    }


    /**
     * Closes an unpaid order through the write endpoint with type "1". Network failure posts
     * CLOSE_FAIL; a parsed reply posts CLOSE_SUCCESS, whose handler refetches on resultcode "0".
     */
    public void closePKOrder(String orderId) {
        showLoading();
        HashMap<String, String> dispatcherUserParam = new HashMap<>();
        dispatcherUserParam.put("orderId", orderId);
        dispatcherUserParam.put("type", "1");
        OkHttpUtils.getInstance().doPost("https://write.example/xtwl_write_interface/cmd/", "pkOrder", "closePKOrder", dispatcherUserParam, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(CLOSE_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // An IOException while reading the body is printed and no message is posted.
                    if (response.isSuccessful()) {
                        hideLoading();
                        String json = response.body().string();
                        DelOrderBean entity = new DelOrderBean();
                        JsonHelper.JSON(entity, json);
                        Message message = mHandler.obtainMessage();
                        message.what = CLOSE_SUCCESS;
                        message.obj = entity;
                        mHandler.sendMessage(message);
                    } else {
                        mHandler.sendEmptyMessage(CLOSE_FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletes the order; DEL_SUCCESS with resultcode "0" finishes the activity, any other code
     * toasts the server's message.
     */
    public void pDelOrder(String orderId) {
        showLoading();
        HashMap<String, String> dispatcherUserParam = new HashMap<>();
        dispatcherUserParam.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost("https://write.example/xtwl_write_interface/cmd/", "pkOrder", "pDelOrder", dispatcherUserParam, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(DEL_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        hideLoading();
                        String json = response.body().string();
                        DelOrderBean entity = new DelOrderBean();
                        JsonHelper.JSON(entity, json);
                        Message message = mHandler.obtainMessage();
                        message.what = DEL_SUCCESS;
                        message.obj = entity;
                        mHandler.sendMessage(message);
                    } else {
                        mHandler.sendEmptyMessage(DEL_FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Confirms receipt; a parsed reply posts Confirm_SUCCESS, while network and HTTP failures post
     * DEL_FAIL.
     */
    public void pConfirmOrder(String orderId) {
        showLoading();
        HashMap<String, String> dispatcherUserParam = new HashMap<>();
        dispatcherUserParam.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost("https://write.example/xtwl_write_interface/cmd/", "pkOrder", "pConfirmOrder", dispatcherUserParam, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(DEL_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        hideLoading();
                        String json = response.body().string();
                        DelOrderBean entity = new DelOrderBean();
                        JsonHelper.JSON(entity, json);
                        Message message = mHandler.obtainMessage();
                        message.what = Confirm_SUCCESS;
                        message.obj = entity;
                        mHandler.sendMessage(message);
                    } else {
                        mHandler.sendEmptyMessage(DEL_FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Loads the order from the read endpoint. An empty body posts ORDER_FAIL, which shows the
     * error layout; a non-2xx status posts GET_GROUP_REFUND_FAIL, which shows a bad-network toast
     * and leaves the layout as it was.
     */
    private void queryUserOrderPInfo(String orderId) {
        showLoading();
        Map<String, String> dispatcherUserParam = new HashMap();
        dispatcherUserParam.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost("https://read.example/xtwl_read_interface/cmd/", "orderpk", "queryUserOrderPInfo", dispatcherUserParam, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(ORDER_FAIL);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    OrderPointDetailFormatter.bindJson(PinTuanOrderDetailAct.this, json);
                    Log.i("test2", json);
                    if (!"".equals(json)) {
                        UserOrderPInfo entity = new UserOrderPInfo();
                        // JsonHelper fills the new bean in place; handleMessage then checks its
                        // resultcode before binding.
                        JsonHelper.JSON(entity, json);
                        Message message = mHandler.obtainMessage();
                        message.what = ORDER_SUCCESS;
                        message.obj = entity;
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(ORDER_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(GET_GROUP_REFUND_FAIL);
                }
            }
        });
    }


    /**
     * Cancels the pending refund request for orderId. An empty body or network failure posts
     * CANCEL_ORDER_FAIL and a non-2xx status posts GET_GROUP_REFUND_FAIL; both end in a
     * bad-network toast.
     */
    private void cancelPOrder() {
        showLoading();
        Map<String, String> dispatcherUserParam = new HashMap();
        dispatcherUserParam.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost("https://write.example/xtwl_write_interface/cmd/", "pkOrder", "cancelPOrder", dispatcherUserParam, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(CANCEL_ORDER_FAIL);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    if (!"".equals(json)) {
                        DelOrderBean entity = new DelOrderBean();
                        JsonHelper.JSON(entity, json);
                        Message message = mHandler.obtainMessage();
                        message.what = CANCEL_ORDER_SUCCESS;
                        message.obj = entity;
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(CANCEL_ORDER_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(GET_GROUP_REFUND_FAIL);
                }
            }
        });
    }

    /**
     * Fetches refund progress with orderType "4" and parses it with fastjson rather than
     * JsonHelper. When the activity is already destroyed the parsed reply is dropped and no
     * message is posted.
     */
    private void getRefundDetail() {
        showLoading();
        Map<String, String> dispatcherUserParam = new HashMap();
        dispatcherUserParam.put("orderType", "4");
        dispatcherUserParam.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost("https://read.example/xtwl_read_interface/cmd/", "orderpk", "queryUserPKRefundHandle", dispatcherUserParam, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_GROUP_REFUND_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    if (!"".equals(json)) {
                        if (!isDestroyed()) {
                            PKRefundHandleBean entity = JSON.parseObject(json, PKRefundHandleBean.class);
                            Message message = mHandler.obtainMessage();
                            message.what = GET_GROUP_REFUND_SUCCESS;
                            message.obj = entity;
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


    /**
     * Refund progress dialog, created on first use in handleMessage and reused afterwards.
     */
    private PKRefundDetailDialog pkRefundDetailDialog;

    /**
     * Builds the group invite from the loaded bean; whether IsShareGroupP equals "1" is passed to
     * the share sheet as a flag.
     */
    public void showshare() {
        showShareActionSheetWithQQ(this, ContactUtils.IsShareGroupP.equals("1"), new SharePopupWindow.OnShareClickListener() {
            @Override
            public void onClick(int type) {
                if (bean != null) {
                    // The title joins the missing member count, the goods price, the app name and
                    // the goods name, so missingNumber 2, goodsPrice 9.9 and goodsName Tea say two
                    // more people are needed and the buyer paid 9.9 with free shipping for Tea.
                    String pUrl = ContactUtils.getPUrl(bean.groupId);
                    //拼装分享标题
                    String stringBuilder = "还差" + bean.missingNumber +
                            "人，我" +
                            bean.goodsPrice +
                            "元包邮在" +
                            getString(R.string.app_name) +
                            "购买了“" +
                            bean.goodsName +
                            "”";
                    // Subtitle is the group size and lowest group price, so groupNumber 3 and
                    // minGroupPrice 8.8 give "3人团  ¥8.8".
                    String moreStr = bean.groupNumber + "人团  ¥" + bean.minGroupPrice;
                    String pictureStr = bean.picture;
                    share(type, pUrl, pictureStr, stringBuilder, moreStr, bean.groupId);

                }

            }
        });
    }


    /**
     * type comes from the share popup: 3 is QQ, 4 Qzone, 1 a WeChat chat, 2 WeChat moments and 0
     * an in-app post; other values do nothing.
     */
    private void share(int type, String pUrl, String pictureStr, String stringBuilder, String moreStr, String groupId) {
        switch (type) {
            case 3:
                ShareUtils.shareWeb(PinTuanOrderDetailAct.this, pUrl, stringBuilder, moreStr, pictureStr, R.drawable.share_app_logo, SHARE_MEDIA.QQ);
                break;
            case 4://空间
                ShareUtils.shareWeb(PinTuanOrderDetailAct.this, pUrl, stringBuilder, moreStr, pictureStr, R.drawable.share_app_logo, SHARE_MEDIA.QZONE);

                break;

            case 1:
                // A stored mini-program id turns the WeChat chat share into a mini-program card;
                // without one a plain web page is shared.
                String wxPihId = (String) SPreUtils.getParam(mContext, "wxPPRimevalId", String.class);
                if (Tools.isWeixinAvilible(this)) {
                    if (TextUtils.isEmpty(wxPihId)) {
                        ShareUtils.shareWeb(PinTuanOrderDetailAct.this, pUrl, stringBuilder, moreStr, pictureStr, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                    } else {
                        // isAlone "1" picks the page path without the group/ prefix; the groupId
                        // is appended to either path.
                        String appletPath = "1".equals(ContactUtils.isAlone) ?
                                "pages/orderDetail/orderDetail?app=true&groupId=" :
                                "group/pages/orderDetail/orderDetail?app=true&groupId=";
                        ShareUtils.shareApplet((Activity) mContext, pictureStr, pUrl, stringBuilder, appletPath + bean.groupId, wxPihId, SHARE_MEDIA.WEIXIN);
                    }
                } else {
                    toast("请安装微信客户端");
                }
                break;
            case 2:
                if (Tools.isWeixinAvilible(this)) {
                    ShareUtils.shareWeb(PinTuanOrderDetailAct.this, pUrl, stringBuilder, moreStr, pictureStr, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    toast("请安装微信客户端");
                }
                break;
            case 0:
                // Bundle keeps the last value for a key, so shopName ends up holding the share
                // title, not the goods name; shopId carries the groupId.
                Bundle bundle = new Bundle();
                bundle.putString("shopLogo", bean.picture);
                bundle.putString("shopName", bean.goodsName);
                bundle.putString("shopId", bean.groupId);
                bundle.putBoolean("isShare", true);
                bundle.putString("shopName", stringBuilder);
                bundle.putString("shopDesc", stringBuilder);
                bundle.putSerializable("enlosureType", EnlosureType.PINGROUP);
                startActivity(PublicSayAct.class, bundle);
                break;
        }

    }


}
