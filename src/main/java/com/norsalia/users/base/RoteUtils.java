/*
 * Routes the user to app screens from two kinds of input: push payloads, whose numeric type is
 * handled in rotePage, and menu or banner entries, whose string typeId is handled in menuClick.
 * Each branch builds an Intent, fills its extras from the given ids, names or URLs, and starts the
 * target activity. Some branches first check login through the static ContactUtils.USERKEY and
 * open LoginByCodeAct instead. The class holds no state of its own; it only reads shared static
 * data from ContactUtils and CommonApplication. menuClickWithPropertyContext wraps menuClick and
 * sets an extra on the caller's own Intent only while that call runs.
 */
package com.norsalia.users.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norsalia.users.activitys.AreaModularMainAct;
import com.norsalia.users.activitys.BargainGroupInfoAct;
import com.norsalia.users.activitys.BargainGroupMainAct;
import com.norsalia.users.activitys.BargainGroupOrderDetailAct;
import com.norsalia.users.activitys.BargainGroupShopInfoAct;
import com.norsalia.users.activitys.BmhyAct;
import com.norsalia.users.activitys.CitySameKInfoAct;
import com.norsalia.users.activitys.CouponOrderDetailAct;
import com.norsalia.users.activitys.DispatchDetailAct;
import com.norsalia.users.activitys.DoorRecycleMainAct;
import com.norsalia.users.activitys.HouseAct;
import com.norsalia.users.activitys.JifenExchangeAct;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.activitys.MemberOpenAct;
import com.norsalia.users.activitys.MessageDetailAct;
import com.norsalia.users.activitys.MyAppriseAct;
import com.norsalia.users.activitys.MyCouponAct;
import com.norsalia.users.activitys.MyPublicAct;
import com.norsalia.users.activitys.PickYourselfAct;
import com.norsalia.users.activitys.PinTuanOrderDetailAct;
import com.norsalia.users.activitys.RunHomePageAct;
import com.norsalia.users.activitys.RunOrderInfoAct;
import com.norsalia.users.activitys.ShequYouXuanAct;
import com.norsalia.users.activitys.ShunFengCheAct;
import com.norsalia.users.activitys.SingleAreaModularMainAct;
import com.norsalia.users.activitys.TCKJMainTabAct;
import com.norsalia.users.activitys.TOrderDetailAct;
import com.norsalia.users.activitys.TShopDetailAct;
import com.norsalia.users.activitys.TShopListAct;
import com.norsalia.users.activitys.TaoBaoAct;
import com.norsalia.users.activitys.TaoBaoSecondAct;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.activitys.WShopListAct;
import com.norsalia.users.activitys.WaimaiMainTabAct;
import com.norsalia.users.activitys.WebViewAct;
import com.norsalia.users.activitys.WebViewPayAct;
import com.norsalia.users.activitys.YouXuanAct;
import com.norsalia.users.activitys.ZhyeAct;
import com.norsalia.users.activitys.coupon.CouponMainAct;
import com.norsalia.users.activitys.jiazheng.JiaZhengMainTabAct;
import com.norsalia.users.activitys.jiazheng.JiazhengGoodsDetailAct;
import com.norsalia.users.activitys.jiazheng.JiazhengGoodsListAct;
import com.norsalia.users.activitys.job.JobListAct;
import com.norsalia.users.activitys.job.JobMainAct;
import com.norsalia.users.activitys.job.TalentListAct;
import com.norsalia.users.activitys.pinhaofan.PinHaoFanMainTabAct;
import com.norsalia.users.activitys.pintuan.PinTuanMainAct;
import com.norsalia.users.activitys.pintuan.PinTuanShopDetailAct;
import com.norsalia.users.activitys.purses.EWalletAct;
import com.norsalia.users.activitys.purses.EWalletWebView;
import com.norsalia.users.activitys.purses.WalletAct;
import com.norsalia.users.activitys.songshui.ShopWaterTicketListAct;
import com.norsalia.users.activitys.songshui.WaterGoodsDetailAct;
import com.norsalia.users.activitys.songshui.WaterMainTabAct;
import com.norsalia.users.activitys.songshui.WaterShopAct;
import com.norsalia.users.activitys.taobao.MyFansAct;
import com.norsalia.users.activitys.tuangou.TMainAct;
import com.norsalia.users.activitys.wxapi.ErShouMainAct;
import com.norsalia.users.activitys.youxuan.WYouxuanAct;
import com.norsalia.users.beans.JpushValueBean;
import com.norsalia.users.fragments.pintuan.PintuanGoodsDetailAct;
import com.norsalia.users.tools.PropertyOrderContext;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;

/**
 * 页面跳转
 */
public class RoteUtils {

    //0-其它
    private static final int JPUSH_OTHER = 0;
    //1-外卖订单推送
    private static final int JPUSH_ORDER_WAIMAI = 1;

    //2-团购订单推送
    private static final int JPUSH_ORDER_TUANGOU = 2;
    //3-外卖评价推送
    private static final int JPUSH_APPRISE_WAIMAI = 3;
    //4-团购评价推送
    private static final int JPUSH_APPRISE_TUANGOU = 4;
    //5-配送推送
    private static final int JPUSH_DISPATCH = 5;
    //7-团购优惠卷推送
    private static final int JPUSH_TUANGOU_COUPON = 7;
    //14- 系统通知
    private static final int JPUSH_ACTIVITY_NOTIFY = 14;
    //15=消息中心
    private static final int JPUSH_OTHER_NOTIFY = 15;
    //18-客服
    private static final int JPUSH_SAY_COUNT = 18;
    //19- 跑腿
    private static final int JPUSH_ORDER_RUN = 19;
    //30-优惠券
    private static final int COUPON_FLAG = 30;

    /**
     * Push type 38 opens BargainGroupOrderDetailAct and passes the payload's relId as orderId.
     */
    private static final int KANJIA_ORDER=38;

    /**
     * Push type 36 opens PinTuanOrderDetailAct with relId as orderId. This value is a push type
     * read by rotePage and is separate from the menu typeId "36" handled in menuClick.
     */
    private static final int PINTUAN_ORDER=36;
    /**
     * Push types 32 and 67 share one branch in rotePage, and both open MyCouponAct without extras.
     */
    private static final int JINGZHUN_YOUHUIQUAN_OLD=32;
    /**
     * Push type 63 opens MyPublicAct with showPos set to 1.
     */
    private static final int CITY_CIRCLE_ADUIT_STATE=63;
    /**
     * Push type 64 opens MyFansAct with no extras.
     */
    private static final int MY_FANS_STATE=64;
    /**
     * Push type 66 opens ZhyeAct, but only for a logged-in user.
     */
    private static final int MY_ZHYE=66;
    /**
     * This value must stay different from every other constant used as a case label, because Java
     * does not compile duplicate case constants in one switch.
     */
    private static final int JINGZHUN_YOUHUIQUAN=67;



    /**
     * 根据推送类型跳转页面
     *
     * @param context
     * @param jpushValueBean
     */
    public static void rotePage(Context context, JpushValueBean jpushValueBean) {
        // A null or empty type skips routing altogether. The type arrives as a string and is
        // parsed to an int. A non-numeric string makes Integer.parseInt throw
        // NumberFormatException, and this method does not catch it.
        if (!TextUtils.isEmpty(jpushValueBean.getType())) {
            switch (Integer.parseInt(jpushValueBean.getType())) {
                case JPUSH_APPRISE_TUANGOU://团购评价
                    // Every branch in this switch adds FLAG_ACTIVITY_NEW_TASK. The context here is
                    // a plain Context that may not be an Activity, and Android needs that flag to
                    // start an activity from outside an Activity.
                    Bundle bundle = new Bundle();
                    // MyAppriseAct gets flag 4 here and flag 3 in the next case. The two review
                    // push types differ only in this value, and it equals their own push-type
                    // number.
                    bundle.putInt("flag",4);
                    Intent intent = new Intent(context, MyAppriseAct.class);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;

                case JPUSH_APPRISE_WAIMAI://外卖评价
                    // bundle and intent are declared in the first case. Java scopes such locals to
                    // the whole switch block, so later cases reuse the names but must assign them
                    // before use, and each case does.
                    bundle = new Bundle();
                    bundle.putInt("flag",3);
                    intent = new Intent(context, MyAppriseAct.class);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;

                case JPUSH_ORDER_TUANGOU://团购订单推送
                    bundle = new Bundle();
                    // For order pushes, relId carries the order id. Types 2, 1 and 7 all put it
                    // under orderId and differ only in the target screen.
                    bundle.putString("orderId", jpushValueBean.getRelId());
                    intent = new Intent(context, TOrderDetailAct.class);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;

                case JPUSH_ORDER_WAIMAI://外卖订单推送
                    bundle = new Bundle();
                    bundle.putString("orderId", jpushValueBean.getRelId());
                    intent = new Intent(context, DispatchDetailAct.class);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;

                case JPUSH_TUANGOU_COUPON:
                    bundle = new Bundle();
                    bundle.putString("orderId", jpushValueBean.getRelId());
                    intent = new Intent(context, CouponOrderDetailAct.class);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case JPUSH_ORDER_RUN:
                    // This case uses its own intent1 variable and puts the id under the lowercase
                    // key orderid, not the orderId used by the other order cases. Bundle keys are
                    // case-sensitive, so the receiver must read this exact key.
                    Intent intent1 = new Intent(context, RunOrderInfoAct.class);

                    intent1.putExtra("orderid", jpushValueBean.getRelId());
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                    break;
                // The current value 67 and the older value 32 fall through to the same coupon
                // list. The empty bundle adds no extras.
                case JINGZHUN_YOUHUIQUAN:
                case JINGZHUN_YOUHUIQUAN_OLD:
                    bundle = new Bundle();
                    intent = new Intent(context, MyCouponAct.class);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case JPUSH_ACTIVITY_NOTIFY://系统通知
                    bundle = new Bundle();
                    // The system notice opens in WebViewAct with the pushed url and title.
                    // sharePic is empty and isShowShare is false, so no share data is supplied.
                    bundle.putString("title", jpushValueBean.getTitle());
                    bundle.putString("sharePic", "");
                    bundle.putString("url", jpushValueBean.getUrl());
                    bundle.putBoolean("isShowShare", false);
                    intent = new Intent(context, WebViewAct.class);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case JPUSH_OTHER_NOTIFY://消息中心
                    bundle = new Bundle();
                    // relId is a String, which is Serializable, so putSerializable can store it.
                    // The receiver gets it back under msgId.
                    bundle.putSerializable("msgId",jpushValueBean.getRelId());
                    intent = new Intent(context, MessageDetailAct.class);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case CITY_CIRCLE_ADUIT_STATE:
                    bundle = new Bundle();
                    bundle.putInt("showPos", 1);
                    intent = new Intent(context, MyPublicAct.class);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case MY_FANS_STATE:
                    intent = new Intent(context, MyFansAct.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case MY_ZHYE:
                    // The account-balance page opens only when USERKEY is non-empty and not "0"
                    // (logged out); otherwise the push is ignored.
                    if (!TextUtils.isEmpty( ContactUtils.USERKEY) && !"0".equals(ContactUtils.USERKEY)) {
                        intent = new Intent(context, ZhyeAct.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    break;
                case  KANJIA_ORDER:
                    // relId goes straight onto the intent with putExtra. The result is the same as
                    // the bundle pattern used above.
                    intent = new Intent(context, BargainGroupOrderDetailAct.class);
                    intent.putExtra("orderId", jpushValueBean.getRelId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case  PINTUAN_ORDER:
                    intent = new Intent(context, PinTuanOrderDetailAct.class);

                    intent.putExtra("orderId", jpushValueBean.getRelId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                // Push types 0, 5, 18 and 30, and any other value without a case, land here and
                // open nothing.
                default://其它
                    break;
            }
        }
    }

    /**
     * 菜单点击
     *
     * @param typeId      类型
     * @param relId       关联ID
     * @param name        名称/标题
     * @param redirectUrl 跳转地址或附加参数
     * @param url         分享图片
     * @param contentId   内容ID
     */

    public  static void menuClick(Activity context,String typeId, String relId, String name, String redirectUrl, String url,String contentId) {
        // typeId selects the target through a switch on a String, so it must be non-null;
        // switching on a null String throws NullPointerException. Here context is an Activity, so
        // no FLAG_ACTIVITY_NEW_TASK is added, and two branches (37 and 36) can use
        // startActivityForResult.
        Intent intent;
        Bundle bundle;
        switch (typeId) {
            case "99":// 通过 微信原始ID 启动小程序

                String tmpUserName = "";  //跳转小程序的原始ID
                String tmpPath = "";  //跳转小程序指定的页面path

                // redirectUrl must be non-null because contains is called on it. It is split at
                // commas: "abc,pages/home" gives userName abc and path pages/home, and any parts
                // after a second comma are ignored. With no comma, the whole value becomes the
                // user name and the path stays empty.
                if (redirectUrl.contains(",")) {
                    String[] split = redirectUrl.split(",");
                    tmpUserName = split[0];
                    tmpPath = split[1];
                } else {
                    tmpUserName = redirectUrl;

                }

                // A new IWXAPI is created on each click from the Activity and the given app id
                // string, then the launch request is sent with sendReq.
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");

                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = tmpUserName;
                // The path is set only when it is non-empty, so a plain user name launches the
                // mini program without a page path.
                if (!TextUtils.isEmpty(tmpPath)) {
                    req.path = tmpPath;
                }
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//正式版:0，测试版:1，体验版:2
                api.sendReq(req);
                break;
            case "98":// 支付网页，redirectUrl 格式为 "地址,referer"
                // The comma split works as in case 99: "u,r" gives payUrl u and referer r. With no
                // comma, the whole value is the url and referer stays the empty string, which is
                // still put in the bundle.
                String payUrl = redirectUrl;
                String referer = "";
                if (redirectUrl.contains(",")) {
                    String[] payParts = redirectUrl.split(",");
                    payUrl = payParts[0];
                    referer = payParts[1];
                }
                bundle = new Bundle();
                bundle.putBoolean("isShowShare", false);
                bundle.putString("title", name);
                bundle.putString("url", payUrl);
                bundle.putString("referer", referer);
                intent = new Intent(context, WebViewPayAct.class);
                intent.putExtras(bundle);
                context.startActivity(intent);

                break;
            case "18":

                intent = new Intent(context, YouXuanAct.class);
                context.startActivity(intent);

                break;
            case "8":// 新人领取大礼包

                // The page URL is the result of ContactUtils.getWebViewWapUrl(redirectUrl), then
                // &deviceNumber= and the device id from Tools.getDeviceId. The title is fixed.
                // Unlike cases 1 and 2, an empty redirectUrl is not filtered out here.
                String urll = ContactUtils.getWebViewWapUrl(redirectUrl) + "&deviceNumber=" + Tools.getDeviceId(context);
                bundle = new Bundle();
                bundle.putString("url", urll);
                bundle.putString("title", "新人大礼包");
                bundle.putBoolean("isShowShare", false);
                intent = new Intent(context, WebViewAct.class);
                intent.putExtras(bundle);
                context.startActivity(intent);

                break;
            case "1"://h5页面（wap地址）
                //使用h5
                if(!TextUtils.isEmpty(redirectUrl)){
                    // Case 1 passes redirectUrl through ContactUtils.getWebViewWapUrl, while case
                    // 2 below uses it unchanged. Both open WebViewAct with the title, the share
                    // picture url and contentId, and both do nothing when redirectUrl is empty.
                    bundle = new Bundle();
                    bundle.putString("title", name);
                    bundle.putString("sharePic", url);
                    bundle.putString("url",ContactUtils.getWebViewWapUrl(redirectUrl));
                    bundle.putString("contentId",contentId);
                    intent = new Intent(context, WebViewAct.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                break;
            case "2"://h5页面（完整地址）
                //使用h5
                if(!TextUtils.isEmpty(redirectUrl)){
                    bundle = new Bundle();
                    bundle.putString("title", name);
                    bundle.putString("sharePic", url);
                    bundle.putString("url",redirectUrl);
                    bundle.putString("contentId",contentId);
                    intent = new Intent(context, WebViewAct.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                break;
            case "3"://外卖商家
                // The shop page needs relId as shopId. An empty relId opens nothing.
                if (!TextUtils.isEmpty(relId)) {
                    bundle = new Bundle();
                    bundle.putString("shopId", relId);
                    intent = new Intent(context, WShopAct.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                break;
            case "5"://团购商家详情
                if (!TextUtils.isEmpty(relId)) {
                    bundle = new Bundle();
                    bundle.putString("shopId", relId);
                    bundle.putString("shopName", name);
                    intent = new Intent(context, TShopDetailAct.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                break;
            case "7"://跑腿
                // Logged in means USERKEY is non-empty and not "0", the same test used in cases 37
                // and 36 and for push type 66. A logged-out user goes to LoginByCodeAct instead of
                // RunHomePageAct.
                if (!TextUtils.isEmpty(ContactUtils.USERKEY) && !TextUtils.equals("0", ContactUtils.USERKEY)) {
                    intent = new Intent(context, RunHomePageAct.class);
                } else {
                    intent = new Intent(context, LoginByCodeAct.class);
                }
                context.startActivity(intent);
                break;
            case "6"://团购商家
                // With a relId, TShopListAct opens with relId as typeid and name as typename.
                // Without one, TMainAct opens. Either way exactly one activity starts.
                if (!TextUtils.isEmpty(relId)) {
                    bundle = new Bundle();
                    bundle.putString("typeid", relId);
                    bundle.putString("typename", name);
                    intent = new Intent(context, TShopListAct.class);
                    intent.putExtras(bundle);
                } else {
                    intent = new Intent(context, TMainAct.class);
                }
                context.startActivity(intent);
                break;
            case "19"://淘宝模块
                intent = new Intent(context, TaoBaoAct.class);
                context.startActivity(intent);
                break;
            case "37"://社区优选，未登录先登录
                // A logged-in user goes to ShequYouXuanAct and the method returns. Otherwise
                // LoginByCodeAct starts for a result with request code 6, which the calling
                // Activity receives in onActivityResult.
                if (!TextUtils.isEmpty(ContactUtils.USERKEY) && !ContactUtils.USERKEY.equals("0")) {
                    intent = new Intent(context, ShequYouXuanAct.class);
                    context.startActivity(intent);
                    return;
                }

                intent=new Intent(context, LoginByCodeAct.class);
                context.startActivityForResult(intent, 6);
                break;
            case "4"://进入外卖跳转
                if (!TextUtils.isEmpty(relId)) {
                    intent = new Intent(context, WShopListAct.class);
                    bundle = new Bundle();
                    // Latitude and longitude are passed as strings. When ContactUtils.baseLocation
                    // is null, fixed fallback coordinates are used, so WShopListAct always
                    // receives both values.
                    if (ContactUtils.baseLocation != null) {
                        bundle.putString("lat", String.valueOf(ContactUtils.baseLocation.getLatitude()));
                        bundle.putString("lng", String.valueOf(ContactUtils.baseLocation.getLongitude()));
                    } else {
                        bundle.putString("lat", String.valueOf(25.558163));
                        bundle.putString("lng", String.valueOf(103.256559));
                    }
                    bundle.putString("typeid", relId);
                    bundle.putString("typename", name);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    // The return stops the WaimaiMainTabAct lines below from running after the
                    // category list has already been opened.
                    return;
                }
                intent = new Intent(context, WaimaiMainTabAct.class);
                context.startActivity(intent);
                break;
            case "10"://拼团首页
                intent = new Intent(context, PinTuanMainAct.class);
                context.startActivity(intent);
                break;
            case  "13"://砍价拼团首页：
                intent = new Intent(context, BargainGroupMainAct.class);
                context.startActivity(intent);
                break;
            case "11"://拼团商品详情
                // Detail cases 11, 9, 12 and 14 all need a non-empty relId and otherwise do
                // nothing. Goods pages take it as goodsId and shop pages take it as shopId.
                if (!TextUtils.isEmpty(relId)) {
                    bundle = new Bundle();
                    bundle.putString("goodsId", relId);
                    intent = new Intent(context, PintuanGoodsDetailAct.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                break;
            case  "9"://拼团商家详情
                if (!TextUtils.isEmpty(relId)) {
                    bundle = new Bundle();
                    bundle.putString("shopId", relId);
                    intent = new Intent(context, PinTuanShopDetailAct.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                break;
            case  "12"://砍价商家详情
                if (!TextUtils.isEmpty(relId)) {
                    bundle = new Bundle();
                    bundle.putString("shopId", relId);
                    intent = new Intent(context, BargainGroupShopInfoAct.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                break;
            case  "14"://砍价商品详情
                if (!TextUtils.isEmpty(relId)) {
                    bundle = new Bundle();
                    bundle.putString("goodsId", relId);
                    intent = new Intent(context, BargainGroupInfoAct.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                break;
            case  "15"://走进同城模块
                // With a relId, SingleAreaModularMainAct opens, and redirectUrl is reused as its
                // areaName. Without one, AreaModularMainAct opens.
                if(!TextUtils.isEmpty(relId)){
                    bundle=new Bundle();
                    bundle.putString("areaId",relId);
                    bundle.putString("areaName",redirectUrl);
                    intent=new Intent(context,SingleAreaModularMainAct.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    return;
                }

                intent=new Intent(context,AreaModularMainAct.class);
                context.startActivity(intent);
                break;
            case  "17"://同城科技
                intent=new Intent(context, TCKJMainTabAct.class);
                context.startActivity(intent);
                break;
            case  "16"://同城砍价
                bundle=new Bundle();
                // Unlike the other detail cases, relId is not checked here, so an empty or null
                // value is passed on as goodsId.
                bundle.putString("goodsId",relId);
                intent=new Intent(context,CitySameKInfoAct.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;

            case "21"://二手交易
                intent=new Intent(context,ErShouMainAct.class);
                context.startActivity(intent);
                break;
            case   "22"://房产专区
                intent=new Intent(context,HouseAct.class);
                context.startActivity(intent);
                break;
            case   "23"://顺风车
                intent=new Intent(context,ShunFengCheAct.class);
                context.startActivity(intent);
                break;
            case  "24":
                intent=new Intent(context,BmhyAct.class);
                context.startActivity(intent);
                break;
            case  "30"://淘宝二级页面
                bundle=new Bundle();
                bundle.putString("cat",relId);
                bundle.putString("name",name);
                // Cases 30 and 31 open the same TaoBaoSecondAct with the same cat and name. They
                // differ only in flag: 1 here and 0 below.
                bundle.putInt("flag",1);
                intent=new Intent(context,TaoBaoSecondAct.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            case   "31"://淘宝二级页面

                bundle=new Bundle();
                bundle.putString("cat",relId);
                bundle.putString("name",name);
                bundle.putInt("flag",0);
                intent=new Intent(context,TaoBaoSecondAct.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            case   "32"://上门回收
                // Login here is decided by Tools.isUserLogined rather than the USERKEY test used
                // elsewhere. A logged-out user sees a toast and goes to LoginByCodeAct through a
                // plain startActivity, not for a result.
                if(Tools.isUserLogined()){
                    intent=new Intent(context,DoorRecycleMainAct.class);
                    context.startActivity(intent);
                }else{
                    ToastUtils.getInstance(context).showMessage( "请先登录");
                    intent=new Intent(context,LoginByCodeAct.class);
                    context.startActivity(intent);
                }

                break;
            case   "33"://上门自提
                 // The bundle stays empty, so PickYourselfAct gets no extras.
                 bundle=new Bundle();
                intent=new Intent(context,PickYourselfAct.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            case   "36"://vip开通
                bundle = new Bundle();
                // Three outcomes. Logged in with baseUserInfoBean loaded: the avatar and name are
                // passed, plus isMember and memberEndTime only when isMember equals "1". Logged in
                // with no user bean: nothing opens and the method returns. Logged out:
                // LoginByCodeAct starts for a result with request code 6, as in case 37.
                if (!TextUtils.isEmpty(ContactUtils.USERKEY)&&!ContactUtils.USERKEY.equals("0")) {

                    if (ContactUtils.baseUserInfoBean != null) {
                        bundle.putString("headPortrait", ContactUtils.baseUserInfoBean.getHeadPortrait());
                        bundle.putString("name", ContactUtils.baseUserInfoBean.getName());
                        if (TextUtils.equals(ContactUtils.baseUserInfoBean.getIsMember(), "1")) {
                            bundle.putString("isMember", ContactUtils.baseUserInfoBean.getIsMember());
                            bundle.putString("memberEndTime", ContactUtils.baseUserInfoBean.getMemberEndTime());
                        }
                        // The Intent is created empty and given its target with setClass, which
                        // has the same effect as the constructor form used elsewhere.
                        intent = new Intent();
                        intent.putExtras(bundle);
                        intent.setClass(context, MemberOpenAct.class);
                        context.startActivity(intent);
                    }
                    return;
                }

                Intent intent2 = new Intent(context, LoginByCodeAct.class);
                context.startActivityForResult(intent2, 6);
                break;
            case   "38":
                intent = new Intent(context, WYouxuanAct.class);
                context.startActivity(intent);
                break;
            case   "79"://钱包
                intent = new Intent(context, WalletAct.class);
                context.startActivity(intent);
                break;
            case "81"://积分兑换

                intent = new Intent(context, JifenExchangeAct.class);
                context.startActivity(intent);
                break;

            case "96"://电子钱包，未开户时进入开户页面
                // EWalletAct opens only when the shared pursesUserBalanceBean, its result and a
                // non-empty icbcCard string are all present. The break inside the if skips the
                // account-opening web page, which is shown in every other case.
                if (CommonApplication.getInstance().pursesUserBalanceBean != null
                        && CommonApplication.getInstance().pursesUserBalanceBean.getResult() != null
                        && CommonApplication.getInstance().pursesUserBalanceBean.getResult().getIcbcCard().length() > 0) {
                    intent = new Intent(context, EWalletAct.class);
                    context.startActivity(intent);
                    break;
                }
                // The URL removes the cmd/ segment from the base string with replace, then appends
                // the icbcGet/openAcctH5 path and the current USERKEY as the userKey query value.
                String openAcctUrl = "https://api.example/read_interface/cmd/".replace("cmd/", "")
                        + "icbcGet/openAcctH5?userKey=" + ContactUtils.USERKEY;
                bundle = new Bundle();
                bundle.putString("url", openAcctUrl);
                intent = new Intent(context, EWalletWebView.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;

            case "82"://精选券

                intent = new Intent(context, CouponMainAct.class);
                context.startActivity(intent);
                break;

            case "50"://家政

                bundle = new Bundle();
                // radioCheck is passed to JiaZhengMainTabAct as the string "0", not as an int.
                bundle.putString("radioCheck", "0");

                intent = new Intent(context, JiaZhengMainTabAct.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;

            case "86"://拼好饭
                intent = new Intent(context, PinHaoFanMainTabAct.class);
                context.startActivity(intent);
                break;
            case "87"://送水
                intent = new Intent(context, WaterMainTabAct.class);
                context.startActivity(intent);
                break;
            case "94"://根据分类id跳转家政商品列表

                // A redirectUrl of "0" goes to "7003", which handles "0" in its own branch; any
                // other value goes to "7002", which passes it on as typeId. Both recursive
                // calls keep every other argument unchanged.
                if ("0".equals(redirectUrl)) {
                    menuClick(context,"7003", relId, name, redirectUrl, url,contentId);
                }else {
                    menuClick(context,"7002", relId, name, redirectUrl, url,contentId);
                }
                break;
            case "7002"://家政服务商品列表
                // Case 7002 maps redirectUrl to typeId and relId to detailTypeId. For example,
                // redirectUrl "5" with relId "12" gives typeId 5 and detailTypeId 12.
                bundle = new Bundle();
                bundle.putString("typeId",redirectUrl);
                bundle.putString("detailTypeId",relId);
                intent = new Intent(context, JiazhengGoodsListAct.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            case "7003"://家政服务商品列表
                bundle = new Bundle();
                // When redirectUrl is "0", relId becomes typeId and detailTypeId is fixed at "1",
                // so relId "12" gives typeId 12 and detailTypeId 1. Any other redirectUrl is
                // mapped as in case 7002.
                if ("0".equals(redirectUrl)) {//空分类id
                    bundle.putString("typeId",relId);
                    bundle.putString("detailTypeId","1");
                } else {
                    bundle.putString("typeId",redirectUrl);
                    bundle.putString("detailTypeId",relId);
                }
                intent = new Intent(context, JiazhengGoodsListAct.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            case "7001"://家政首页切换分类
                // The category switches only when the caller is itself a JiaZhengMainTabAct. From
                // any other Activity this case does nothing and no screen opens.
                if(context instanceof JiaZhengMainTabAct){
                    ((JiaZhengMainTabAct)context ).setTypeWithTypeId(redirectUrl);
                }
                break;
            case "7000"://家政服务商品详情
            // 7000 and 70 share one branch. relId becomes goodsId for JiazhengGoodsDetailAct, and
            // it is not checked for empty.
            case "70":
                bundle = new Bundle();
                bundle.putString("goodsId",relId);
                intent = new Intent(context, JiazhengGoodsDetailAct.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            case "83"://送水商家
                bundle = new Bundle();
                // Cases 83 and 84 pass relId without an empty check, unlike the shop and goods
                // cases above.
                bundle.putString("shopId",relId);
                intent = new Intent(context, WaterShopAct.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            case "84"://送水商品详情
                bundle = new Bundle();
                bundle.putString("goodsId",relId);
                intent = new Intent(context, WaterGoodsDetailAct.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            case "85"://水票列表
                intent = new Intent(context, ShopWaterTicketListAct.class);
                context.startActivity(intent);
                break;
            case "20"://兼职
            case "110":
                // 20 and 110 both open JobMainAct. 111 and 113 both open JobListAct, and 112 and
                // 114 both open TalentListAct; 113 and 114 also pass relId as jobId.
                intent = new Intent(context, JobMainAct.class);
                context.startActivity(intent);
                break;
            case "111":
                intent = new Intent(context, JobListAct.class);
                context.startActivity(intent);
                break;
            case "112":
                intent=new Intent(context,TalentListAct.class);
                context.startActivity(intent);
                break;
            case "113":
                bundle = new Bundle();
                bundle.putString("jobId",relId);
                intent=new Intent(context,JobListAct.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            case "114":
                bundle = new Bundle();
                bundle.putString("jobId",relId);
                intent=new Intent(context,TalentListAct.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;

            // An unknown typeId opens nothing.
            default:
                break;
        }
    }

    /**
     * 菜单点击（带物业小区上下文）：临时把小区配置id放入当前页面的Intent，跳转后恢复原值
     */
    public static void menuClickWithPropertyContext(Activity context, String typeId, String relId, String name, String redirectUrl, String url, String contentId, String communityConfigId) {
        // Without a context or a communityConfigId, this behaves exactly like menuClick. Otherwise
        // the caller's Intent holds communityConfigId only while menuClick runs.
        if (context != null && !TextUtils.isEmpty(communityConfigId)) {
            // The id travels on this Activity's own Intent, not on the Intent being started: the
            // start (PropertyOrderContext.inherit) puts it on the screen that menuClick opens.
            Intent intent = context.getIntent();
            // previousValue keeps any id the screen already carried, so it can be put back
            // afterwards.
            String previousValue = null;
            if (intent != null) {
                previousValue = intent.getStringExtra(PropertyOrderContext.EXTRA_NEXT_COMMUNITY_CONFIG_ID);
            }

            if (intent != null) {
                intent.putExtra(PropertyOrderContext.EXTRA_NEXT_COMMUNITY_CONFIG_ID, communityConfigId);
            }

            // The finally block restores the Intent even if menuClick throws. For example, with
            // previous value "A" and communityConfigId "B", menuClick runs while the extra is "B",
            // and afterwards it is "A" again.
            try {
                menuClick(context, typeId, relId, name, redirectUrl, url, contentId);
            } finally {
                if (intent != null) {
                    // A null or empty previous value removes the extra instead of writing an empty
                    // string back, so the Intent ends up without the key.
                    if (TextUtils.isEmpty(previousValue)) {
                        intent.removeExtra(PropertyOrderContext.EXTRA_NEXT_COMMUNITY_CONFIG_ID);
                    } else {
                        intent.putExtra(PropertyOrderContext.EXTRA_NEXT_COMMUNITY_CONFIG_ID, previousValue);
                    }
                }
            }
        } else {
            menuClick(context, typeId, relId, name, redirectUrl, url, contentId);
        }
    }
}
