package com.norsalia.users.base;

import android.os.Environment;

import com.amap.api.location.AMapLocation;
import com.norsalia.users.beans.UserInfoResultBean;

/**
 * The app-wide state that screens and calls share: the signed-in user, the user's location and
 * area, the settings the server hands out, and the addresses of the app's web pages.
 */
public class ContactUtils {

    /** The signed-in user's key; "0" (or empty) when no user is signed in. */
    public static String USERKEY = "0";
    /** The signed-in user's profile, or null. */
    public static UserInfoResultBean.ResultInfoBean baseUserInfoBean;
    /** The signed-in user's nickname, shown on the user's own replies. */
    public static String NICKNAME = "";

    /** The last location fix, or null before the first one. */
    public static AMapLocation baseLocation;
    /** Code of the area the user is in or has chosen. */
    public static String AREA_CODE = "";
    /** Name of the area the user is in or has chosen. */
    public static String AREA_NAME = "";

    /** The customer-service phone number. */
    public static String SERVICE_TEL = "";
    /** "1" when the group-buy applet pages are the stand-alone applet (root paths), else "group/" paths. */
    public static String isAlone = "0";
    /** "1" when group-buy ("P") shares may go to QQ. */
    public static String IsShareGroupP = "0";
    /** "1" when bargain ("K") shares may go to QQ. */
    public static String IsShareGroupK = "0";
    /** "0" when the Android Taobao-rebate features are out of store review. */
    public static String isAndroidTbkAudit = "";
    /** 1 when the bank e-wallet payment is open, 0 when not. */
    public static int icbcIsOpen = 0;
    /** The OPPO push registration id sent with a login. */
    public static String OPPO_REGISTERID = "";

    /** Folder on the SD card where the bottom-tab images are kept; ends with "/". */
    public static final String TAB_IMG_DIR = Environment.getExternalStorageDirectory().getPath()
            + "/" + CommonApplication.APP_NAME + "/tabImg/";

    /** Host of the app's web pages. */
    private static final String WAP_HOST = "https://wap.shop.example";

    /**
     * Every member is static; the private constructor stops anyone making an instance.
     */
    private ContactUtils() {
    }

    /**
     * Keeps a location fix as the user's location, with its area.
     */
    public static void setUserLocInfo(AMapLocation location) {
        // A null fix still clears baseLocation, but AREA_CODE and AREA_NAME keep their old values.
        baseLocation = location;
        if (location != null) {
            // Every non-null fix overwrites the area, including one the user chose by hand.
            AREA_CODE = location.getAdCode();
            AREA_NAME = location.getDistrict();
        }
    }

    /**
     * A web page of the app with the user's key: a path is taken on the app's web host, a full
     * address as it is. The result always has a query string.
     */
    public static String getWebViewWapUrl(String url) {
        // Null counts as empty. So while signed out, getWebViewWapUrl(null) gives WAP_HOST +
        // "/?userKey=0&appType=1".
        String address = url == null ? "" : url.trim();
        if (!address.startsWith("http://") && !address.startsWith("https://")) {
            // The slash is added only when it is missing, so "a/b" and "/a/b" both become WAP_HOST
            // + "/a/b".
            address = WAP_HOST + (address.startsWith("/") ? "" : "/") + address;
        }
        // USERKEY is read at each call, so a link built before sign-in keeps "0". For example,
        // ".../x?id=5" becomes ".../x?id=5&userKey=0&appType=1", while ".../x" gets "?" instead of
        // "&".
        return address + (address.contains("?") ? "&" : "?") + "userKey=" + USERKEY + "&appType=1";
    }

    /** 用户协议 */
    public static String getProtocolWapUrl() {
        return WAP_HOST + "/agreement/user";
    }

    /** 注销账户重要提醒 */
    public static String getProtocolContentWapUrl() {
        return WAP_HOST + "/agreement/cancelAccount";
    }

    /** 隐私政策 */
    public static String getYszcUrl() {
        return WAP_HOST + "/agreement/privacy";
    }

    /** 结算规则 */
    public static String getJsgzUrl() {
        return WAP_HOST + "/agreement/settlement";
    }

    /** 收不到验证码 */
    public static String getSmsHelpUrl() {
        return WAP_HOST + "/help/sms";
    }

    /** 等级说明 */
    public static String getLevelUrl() {
        return WAP_HOST + "/circle/level";
    }

    /** 拼团规则 */
    public static String getPRulesUrl() {
        return WAP_HOST + "/group/rules";
    }

    /** A circle post, as shared. */
    public static String getSayListUrl(String sayId, String userId) {
        // Share links take their ids as given and carry no user key. A null id becomes the text
        // "null".
        return WAP_HOST + "/circle/say?sayId=" + sayId + "&userId=" + userId;
    }

    /** A red-packet post. */
    public static String getRedMoneyWapUrl(String id) {
        // This passes a full address, so getWebViewWapUrl adds no host. Unlike the other share
        // links, this one carries the user key.
        return getWebViewWapUrl(WAP_HOST + "/circle/redMoney?id=" + id);
    }

    /** A group-buy group, as shared. */
    public static String getPUrl(String groupId) {
        return WAP_HOST + "/group/detail?groupId=" + groupId;
    }

    /** A group-buy goods item, as shared. */
    public static String getPinGoodsDetailUrl(String goodsId) {
        return WAP_HOST + "/group/goods?goodsId=" + goodsId;
    }

    /** A group-buy shop, as shared. */
    public static String getPinShopDetailUrl(String shopId) {
        return WAP_HOST + "/group/shop?shopId=" + shopId;
    }

    /** A bargain goods item, as shared. */
    public static String getKdetailUrl(String goodsId) {
        return WAP_HOST + "/haggle/goods?goodsId=" + goodsId;
    }

    /** A bargain shop, as shared. */
    public static String getKshopUrl(String shopId) {
        return WAP_HOST + "/haggle/shop?shopId=" + shopId;
    }

    /** A same-city bargain the user has started, as shared. */
    public static String getTCUrl(String goodsId, String bargainId) {
        return WAP_HOST + "/haggle/help?goodsId=" + goodsId + "&bargainId=" + bargainId;
    }

    /** An errand order, as shared. */
    public static String getShareOrderUrl(String orderId) {
        return WAP_HOST + "/errand/order?orderId=" + orderId;
    }

    /** A yellow-pages entry, as shared. */
    public static String getHandyDetailUrl(String entId) {
        return WAP_HOST + "/handy/detail?entId=" + entId;
    }

    /** A job seeker's post, as shared. */
    public static String getApplyJobUrl(String squareId) {
        return WAP_HOST + "/job/apply?id=" + squareId;
    }

    /** A job offer, as shared. */
    public static String getJobOfferUrl(String squareId) {
        return WAP_HOST + "/job/offer?id=" + squareId;
    }

    /** A second-hand goods post, as shared. */
    public static String getErShouDetailUrl(String id) {
        return WAP_HOST + "/secondHand/detail?id=" + id;
    }

    /** A house to rent, as shared. */
    public static String getRentHouseDetailUrl(String id) {
        return WAP_HOST + "/house/rent?id=" + id;
    }

    /** A house for sale, as shared. */
    public static String getSellHouseDetailUrl(String id) {
        return WAP_HOST + "/house/sell?id=" + id;
    }

    /** A ride-share post, as shared. */
    public static String getShunfengcheDetailUrl(String id) {
        return WAP_HOST + "/ride/detail?id=" + id;
    }
}
