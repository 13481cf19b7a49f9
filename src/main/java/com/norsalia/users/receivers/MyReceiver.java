/*
 * Receives JPush callbacks and turns tapped notifications into app screens. When a notification is
 * opened, its extras JSON is parsed with fastjson into a JpushValueBean, and jump switches on the
 * numeric type to start an activity, passing relId, or the URL and title, as extras. When a
 * notification arrives, only the new-message type is handled: its count is posted on EventBus for
 * any screen that listens. Custom messages and the registration, connection, command, tag, alias,
 * mobile-number and settings callbacks are only logged, several after calling the JPush base
 * method. No state is kept between callbacks.
 */
package com.norsalia.users.receivers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.activitys.BargainGroupOrderDetailAct;
import com.norsalia.users.activitys.CouponOrderDetailAct;
import com.norsalia.users.activitys.DispatchDetailAct;
import com.norsalia.users.activitys.MessageDetailAct;
import com.norsalia.users.activitys.MyAppriseAct;
import com.norsalia.users.activitys.MyCouponAct;
import com.norsalia.users.activitys.MyPublicAct;
import com.norsalia.users.activitys.PinTuanOrderDetailAct;
import com.norsalia.users.activitys.RunOrderInfoAct;
import com.norsalia.users.activitys.TOrderDetailAct;
import com.norsalia.users.activitys.WebViewAct;
import com.norsalia.users.activitys.ZhyeAct;
import com.norsalia.users.activitys.taobao.MyFansAct;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.JpushValueBean;
import com.norsalia.users.event.NewSayMsgCountEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义接收器
 * 如果不定义这个 Receiver，则：
 * 1) 默认用户会打开主界面
 * 2) 接收不到自定义消息
 */
public class MyReceiver extends JPushMessageReceiver {
    /**
     * TAG labels every log line here. The int constants below are compared with the parsed type
     * field of the notification extras, so each must equal the number carried in that field.
     */
    private static final String TAG = "MyReceiver";
    //其他类型消息
    private static final int JPUSH_OTHER = 0;
    //外卖订单状态提醒
    private static final int JPUSH_ORDER_WAIMAI = 1;
    //团购订单状态提醒
    private static final int JPUSH_ORDER_TUANGOU = 2;
    //外卖订单评论提醒
    private static final int JPUSH_APPRISE_WAIMAI = 3;
    //团购订单评论提醒
    private static final int JPUSH_APPRISE_TUANGOU = 4;
    //派单消息提醒
    private static final int JPUSH_DISPATCH = 5;
    //团购优惠券到账
    private static final int JPUSH_TUANGOU_COUPON = 7;

    //店铺优惠券到账 包括线下支付 团购 外卖等
    private static final int COUPON_FLAG = 30;
    //优惠券到账老类型
    private static final int JINGZHUN_YOUHUIQUAN_OLD = 32;

    //店铺优惠券到账（只包括普通 配送）
    private static final int JINGZHUN_YOUHUIQUAN = 67;
    //拼团订单即将失效 和 成功提醒
    private static final int PINTUAN_ORDER = 36;
    //砍价失败/成功通知
    private static final int KANJIA_ORDER = 38;
    //跑腿订单状态提醒
    private static final int JPUSH_ORDER_RUN = 19;

    //跳转系统的通知 url
    private static final int JPUSH_ACTIVITY_NOTIFY = 14;
    //跳转系统的通知 通知
    private static final int JPUSH_OTHER_NOTIFY = 15;

    //新消息提醒数
    private static final int JPUSH_SAY_COUNT = 18;
    //同城圈审核状态通知
    private static final int CITY_CIRCLE_ADUIT_STATE = 63;
    //我的粉丝
    private static final int MY_FANS_STATE = 64;
    //跳转 ZhyeAct（需已登录）
    private static final int MY_ZHYE = 66;

    /**
     * Custom messages are logged here and handed to processCustomMessage, which also only logs
     * them, so they never reach the UI.
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.d(TAG, "[onMessage] " + customMessage);
        processCustomMessage(context, customMessage);
    }

    /**
     * Runs when the user taps a notification; this is the only path that leads to jump and a
     * screen change.
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.d(TAG, "[onNotifyMessageOpened] " + message);
        String str = message.notificationExtras;
        // Null or empty extras are skipped, so tapping such a notification opens nothing from
        // here.
        if (!TextUtils.isEmpty(str)) {
            // fastjson fills the bean's fields from the extras JSON, and jump then reads the type,
            // relId, url and title from it.
            JpushValueBean mJpushValueBean = JSON.parseObject(str, JpushValueBean.class);
            jump(context, mJpushValueBean);
        }

    }

    /**
     * Only records that a notification button was pressed; the intent is not read.
     */
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.d(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");

    }


    /**
     * 通知到达回调
     *
     * @param context Context
     * @param message 通知内容
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        // Handles delivery, before any tap, so nothing here starts an activity; routing waits for
        // onNotifyMessageOpened.
        Log.d(TAG, "onNotifyMessageArrived: " + message);
        String str = message.notificationExtras;
        if (!TextUtils.isEmpty(str)) {
            JpushValueBean mJpushValueBean = JSON.parseObject(str, JpushValueBean.class);
            // A null bean or a blank type stops here, because the parseInt below needs a non-empty
            // string.
            if (!(mJpushValueBean == null || TextUtils.isEmpty(mJpushValueBean.getType()))) {
                int type = Integer.parseInt(mJpushValueBean.getType());
                // Only the new-message type, 18, is acted on at arrival. For example, a type of
                // "18" with a count of "5" posts NewSayMsgCountEvent(5). Every other type is
                // ignored until the notification is opened.
                if (type == JPUSH_SAY_COUNT) {
                    try {
                        // A missing or non-numeric count is caught and only printed. The event
                        // goes to the circle lists, which show the new-message count.
                        int sayMsgNum = Integer.valueOf(mJpushValueBean.getCount());
                        NewSayMsgCountEvent event = new NewSayMsgCountEvent(sayMsgNum);
                        EventBus.getDefault().post(event);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.d(TAG, "onNotifyMessageDismiss: " + message);
    }

    /**
     * The registration id is logged but not stored or sent anywhere by this class.
     */
    @Override
    public void onRegister(Context context, String registrationId) {
        Log.d(TAG, "onRegister: " + registrationId);
    }

    /**
     * The connection state is logged only; no retry or UI change depends on it.
     */
    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.d(TAG, "onConnected: " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.d(TAG, "onCommandResult: " + cmdMessage);
    }

    /**
     * 设置标签接口回调结果
     *
     * @param context context
     * @param jPushMessage 返回结果
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The JPush base handler runs first, and the result is then logged.
        super.onTagOperatorResult(context, jPushMessage);
        Log.d(TAG, "onCommandResult: " + jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        Log.d(TAG, "onCheckTagOperatorResult: " + jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        Log.d(TAG, "onAliasOperatorResult: " + jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
        Log.d(TAG, "onMobileNumberOperatorResult: " + jPushMessage);
    }

    /**
     * Receives every custom message from onMessage and only writes it to the log.
     */
    private void processCustomMessage(Context context, CustomMessage message) {
        Log.d(TAG, "processCustomMessage: " + message);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // The base handler runs first; isOn and the source code are then logged, not acted on.
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.d(TAG, "onNotificationSettingsCheck: " + "isOn:" + isOn + ",source:" + source);
    }


    /**
     * 点击通知跳转
     *
     * @param context
     * @param jpushValueBean
     */
    private void jump(Context context, JpushValueBean jpushValueBean) {
        // Nothing happens when the type is empty. Otherwise the type string is parsed to an int
        // and matched against the constants. Most cases pass relId as the id the target screen
        // loads, and the key name differs by screen, so each key must match what that activity
        // reads. Any unlisted type falls to default and opens nothing.
        if (!TextUtils.isEmpty(jpushValueBean.getType())) {
            int type = Integer.parseInt(jpushValueBean.getType());
            Intent intent;
            Bundle bundle;
            // Example: a type of "2" with relId "123" opens TOrderDetailAct with orderId "123",
            // and a type of "14" opens WebViewAct on the bean's url.
            switch (type) {
                case JPUSH_ORDER_WAIMAI:
                    bundle = new Bundle();
                    bundle.putString("orderId", jpushValueBean.getRelId());
                    intent = new Intent(context, DispatchDetailAct.class);
                    intent.putExtras(bundle);
                    // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context
                    // that is not an activity, such as the one a receiver is given; every case
                    // below sets it for that reason.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case JPUSH_ORDER_TUANGOU:
                    bundle = new Bundle();
                    bundle.putString("orderId", jpushValueBean.getRelId());
                    intent = new Intent(context, TOrderDetailAct.class);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case JPUSH_APPRISE_WAIMAI:
                    bundle = new Bundle();
                    // The flag equals this case's type (3; the next case passes 4), so
                    // MyAppriseAct learns which comment reminder was tapped.
                    bundle.putInt("flag", 3);
                    intent = new Intent(context, MyAppriseAct.class);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case JPUSH_APPRISE_TUANGOU:
                    bundle = new Bundle();
                    bundle.putInt("flag", 4);
                    intent = new Intent(context, MyAppriseAct.class);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case JPUSH_DISPATCH:
                    break;
                case JPUSH_TUANGOU_COUPON:
                    bundle = new Bundle();
                    bundle.putString("orderId", jpushValueBean.getRelId());
                    intent = new Intent(context, CouponOrderDetailAct.class);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                    break;
                case COUPON_FLAG:

                    break;
                case PINTUAN_ORDER:
                    // The id is put on the intent directly, without a Bundle; for one string this
                    // gives the same extras as the Bundle cases.
                    intent = new Intent(context, PinTuanOrderDetailAct.class);
                    intent.putExtra("orderId", jpushValueBean.getRelId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case KANJIA_ORDER:
                    intent = new Intent(context, BargainGroupOrderDetailAct.class);
                    intent.putExtra("orderId", jpushValueBean.getRelId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                // The new and old coupon types share this branch. The Bundle is empty, so
                // MyCouponAct starts with no id.
                case JINGZHUN_YOUHUIQUAN:
                case JINGZHUN_YOUHUIQUAN_OLD:
                    bundle = new Bundle();
                    intent = new Intent(context, MyCouponAct.class);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case MY_ZHYE:
                    // Opens ZhyeAct only when a user key is present, meaning logged in ("0" is the
                    // key of a logged-out user); otherwise the tap does nothing.
                    if (!TextUtils.isEmpty(ContactUtils.USERKEY) && !"0".equals(ContactUtils.USERKEY)) {
                        intent = new Intent(context, ZhyeAct.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    break;
                case JPUSH_ORDER_RUN:
                    //通知跳转到 跑单详情
                    intent = new Intent(context, RunOrderInfoAct.class);
                    // The key here is "orderid" in lower case, unlike the "orderId" used by the
                    // other order screens; RunOrderInfoAct must read this exact spelling.
                    intent.putExtra("orderid", jpushValueBean.getRelId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case JPUSH_ACTIVITY_NOTIFY:
                    bundle = new Bundle();
                    // The title and url come from the bean; the share picture is empty and
                    // isShowShare is false, so the page opens without sharing.
                    bundle.putString("title", jpushValueBean.getTitle());
                    bundle.putString("sharePic", "");
                    bundle.putString("url", jpushValueBean.getUrl());
                    bundle.putBoolean("isShowShare", false);
                    intent = new Intent(context, WebViewAct.class);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case JPUSH_OTHER_NOTIFY:
                    bundle = new Bundle();
                    // The relId string is stored with putSerializable under "msgId", and
                    // MessageDetailAct reads it back by that key.
                    bundle.putSerializable("msgId", jpushValueBean.getRelId());
                    intent = new Intent(context, MessageDetailAct.class);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case CITY_CIRCLE_ADUIT_STATE:
                    //跳转我的发布
                    bundle = new Bundle();
                    // MyPublicAct gets a fixed showPos of 1 and no id from the notification.
                    bundle.putInt("showPos", 1);
                    intent = new Intent(context, MyPublicAct.class);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                    break;
                case MY_FANS_STATE:
                    //跳转我的粉丝
                    intent = new Intent(context, MyFansAct.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                // Types 0, any unlisted number, and any type that matches no case end here without
                // starting an activity.
                default:
                    break;
            }
        }
    }
}
