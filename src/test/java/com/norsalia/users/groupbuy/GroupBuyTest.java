/*
 * Drives the app's group-buy, coupon, pintuan, bargain, pinhaofan, youxuan, presale and membership
 * screens through their user flows under Robolectric. Each test registers server replies with
 * answer, opens a screen either through a menu route or directly with start, taps through it, and
 * then checks three things: the calls recorded by sent, the latest toast, and the next started
 * activity. The static helpers chain screens together: route fires RoteUtils.menuClick from a bare
 * activity, next takes the intent that activity started and checks its class, and open builds and
 * shows that class from the intent. row and tapRow bind list rows through each list's own adapter.
 * forgetStatics clears static app state before and after every test, and the locale tests restore
 * the default locale in finally.
 */
package com.norsalia.users.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.norsalia.users.AppTest;
import com.norsalia.users.R;
import com.norsalia.users.activitys.BargainGroupAct;
import com.norsalia.users.activitys.BargainGroupInfoAct;
import com.norsalia.users.activitys.BargainGroupMainAct;
import com.norsalia.users.activitys.BargainGroupOrderSubmitAct;
import com.norsalia.users.activitys.BargainGroupShopInfoAct;
import com.norsalia.users.activitys.ConfirmAddressAct;
import com.norsalia.users.activitys.CouponOrderDetailAct;
import com.norsalia.users.activitys.GroupPayAct;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.activitys.MainTabAct;
import com.norsalia.users.activitys.MemberOpenAct;
import com.norsalia.users.activitys.MemberPayAct;
import com.norsalia.users.activitys.MyCouponAct;
import com.norsalia.users.activitys.PinTuanDetailAct;
import com.norsalia.users.activitys.PinTuanFeedBackAct;
import com.norsalia.users.activitys.PinTuanOrderDetailAct;
import com.norsalia.users.activitys.PinTuanRefundAct;
import com.norsalia.users.activitys.PreSaleGoodsAct;
import com.norsalia.users.activitys.PropertyCashierAct;
import com.norsalia.users.activitys.ShequYouXuanAct;
import com.norsalia.users.activitys.TCommitOrderAct;
import com.norsalia.users.activitys.TGoodDetailAct;
import com.norsalia.users.activitys.TOrderDetailAct;
import com.norsalia.users.activitys.TPayOrderAct;
import com.norsalia.users.activitys.TPaySuccessAct;
import com.norsalia.users.activitys.TShopDetailAct;
import com.norsalia.users.activitys.TShopListAct;
import com.norsalia.users.activitys.WOrderPayAct;
import com.norsalia.users.activitys.coupon.CouponDetailShopListAct;
import com.norsalia.users.activitys.coupon.CouponMainAct;
import com.norsalia.users.activitys.coupon.CouponPayOrderAct;
import com.norsalia.users.activitys.coupon.CouponShopListAct;
import com.norsalia.users.activitys.coupon.CouponUsePayAct;
import com.norsalia.users.activitys.pinhaofan.PinHaoFanCommitOrderAct;
import com.norsalia.users.activitys.pinhaofan.PinHaoFanGoodsDetailAct;
import com.norsalia.users.activitys.pinhaofan.PinHaoFanMainTabAct;
import com.norsalia.users.activitys.pinhaofan.PinHaoFanOrderDetailAct;
import com.norsalia.users.activitys.pintuan.PinTuanMainAct;
import com.norsalia.users.activitys.pintuan.PinTuanOrderSureAct;
import com.norsalia.users.activitys.pintuan.PinTuanShopDetailAct;
import com.norsalia.users.activitys.tuangou.TAppriseSuccessAct;
import com.norsalia.users.activitys.tuangou.TMainAct;
import com.norsalia.users.activitys.tuangou.TWriteAppriseAct;
import com.norsalia.users.activitys.tuangou.TuanGouRefundAct;
import com.norsalia.users.activitys.youxuan.ChangePlaceAct;
import com.norsalia.users.activitys.youxuan.PresaleGoodsBuyAct;
import com.norsalia.users.activitys.youxuan.YouXuanCommitOrderAct;
import com.norsalia.users.activitys.youxuan.YouxuanPayAct;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.base.RoteUtils;
import com.norsalia.users.beans.TCommitOrderBean;
import com.norsalia.users.beans.UserInfoResultBean;
import com.norsalia.users.beans.YxGoodsSaveBean;
import com.norsalia.users.fragments.pintuan.PintuanGoodsDetailAct;
import com.norsalia.users.fragments.youxuan.YouxuanOrderDetailAct;
import com.norsalia.users.tools.ToastUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import server.StandInServer;

/** Group-buying, coupons, pintuan, bargains, pinhaofan, youxuan and presale. */
public class GroupBuyTest extends AppTest {

    /**
     * State the app keeps in statics outlives a test's application: the toast made with an earlier
     * application, and the local cart's helper and contents.
     */
    @Before
    @After
    public void forgetStatics() throws Exception {
        // The field is private and static, so it is reached by reflection and set with a null
        // instance. It runs both before and after each test, so a toast helper made under one
        // test's application is never reused under the next.
        Field toasts = ToastUtils.class.getDeclaredField("mToastUtils");
        toasts.setAccessible(true);
        toasts.set(null, null);
        // The local cart helper is made, with its application, by the first screen that needs it.
        MainTabAct.dbTools = null;
        // The in-memory cart list is emptied so each youxuan test starts from no goods; the local
        // database helper above is dropped for the same reason.
        ShequYouXuanAct.shopCarGoods.clear();
    }

    /** Opens a module the way the app's menus do: RoteUtils.menuClick with the menu's link type. */
    static <T extends Activity> T route(String linkType, Class<T> expected) {
        // Menus that carry no related id or name go through the longer overload with both left
        // empty.
        return route(linkType, "", "", expected);
    }

    /**
     * The trailing three arguments of menuClick are always passed empty here; only linkType, relId
     * and name vary between the tests that use this.
     */
    static <T extends Activity> T route(String linkType, String relId, String name, Class<T> expected) {
        // A plain Activity driven through setup() is enough to be the context menuClick starts
        // from, and its shadow keeps the intents it starts.
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        // menuClick is expected to start exactly one screen; follow then takes that intent and
        // fails if the class differs.
        RoteUtils.menuClick(menu, linkType, relId, name, "", "", "");
        return follow(menu, expected);
    }

    /** The activity that {@code from} started last, built from its intent and shown. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // next asserts the class before open builds it, so a wrong route fails on the name
        // comparison rather than later on a missing view.
        return open(expected, next(from, expected));
    }

    /** The intent of the activity that {@code from} started last, which must be {@code expected}. */
    static Intent next(Activity from, Class<? extends Activity> expected) {
        // getNextStartedActivity removes the intent from the shadow's queue. Calling next twice on
        // the same activity therefore reads the following start, or null when there is none.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing class names with null standing in for "nothing started" makes a missing start
        // fail as an equality mismatch instead of a NullPointerException.
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // The intent goes into buildActivity so its extras reach the activity's getIntent; setup()
        // takes the activity through create, start and resume before it is returned.
        T act = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return act;
    }

    /** One row of a list, made and bound by the list's own adapter, as the list shows it. */
    @SuppressWarnings("unchecked")
    static View row(Activity act, int listId, int position) {
        // The list must be a RecyclerView with an adapter set by the time the screen has opened,
        // or the cast or getAdapter fails.
        RecyclerView list = act.findViewById(listId);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A new holder is created with the view type of that position, so adapters with several
        // layouts (such as a header at position 0) give the matching row. The holder is not
        // attached to the list, so this works even when the list was never laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        // Binding through the adapter attaches the same click listeners the real row gets, which
        // is why a click on the returned view reaches the screen.
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Taps a view in one row of a list (the row itself when viewId is 0). */
    static void tapRow(Activity act, int listId, int position, int viewId) {
        // The row is bound afresh for every tap, so state changed by an earlier tap shows in the
        // new binding.
        View row = row(act, listId, position);
        // The main looper's clock moves 600 ms and runs what falls due before every tap.
        // Consecutive tapRow calls on one row are therefore at least that far apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        // The click is followed by settle so that the request and screen change it triggers are in
        // place before the test checks them.
        settle();
    }

    /**
     * A success reply with an empty list, given to every request whose content a test does not
     * look at.
     */
    static final String EMPTY = "{\"resultcode\":\"0\",\"result\":{\"list\":[]}}";

    /** The server's answer to a new order. */
    static String order(String orderId, String orderCode) {
        // The ids are pasted into the JSON unescaped, so they must not contain quotes or
        // backslashes; the tests pass short plain ids such as "o1" and "C1".
        return "{\"resultcode\":\"0\",\"result\":{\"orderId\":\"" + orderId + "\",\"orderCode\":\"" + orderCode + "\"}}";
    }

    /** The order went on to the shared pay screen with its id and type. */
    static void paysAt(Activity from, String orderId, String orderType) {
        // The hand-off to the shared pay screen is taken with next, which consumes the started
        // intent; a later next on the same screen sees the start after this one.
        Intent toPay = next(from, WOrderPayAct.class);
        assertEquals(orderId, toPay.getStringExtra("orderId"));
        // orderType is compared as a string extra; the tests pass "5" for pintuan, "6" for
        // bargains and "13" for pinhaofan orders.
        assertEquals(orderType, toPay.getStringExtra("orderType"));
    }

    static String text(Activity act, int id) {
        // The view must be a TextView or subclass (a Button works too); any other view fails on
        // the cast.
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void pullingTheGroupBuyHomeDownShowsItsNewModules() throws Exception {
        // The home's module list reuses the takeout test's menu builder, labelled with one dish
        // name per reply.
        answer("home", "queryGroupHomeApp", com.norsalia.users.takeout.TakeoutTest.menu("火锅"));
        answer("purse", "queryPurseConfig", EMPTY);
        answer("rtShop", "queryTShopList", EMPTY);
        // Link type "6" with no related id opens the deal home; with a related id the same type
        // opens TShopListAct instead.
        TMainAct main = route("6", TMainAct.class);
        assertTrue(texts(main.findViewById(R.id.shop_rv)).contains("火锅"));
        // The reply is replaced before refreshing, so the refresh must load anew rather than reuse
        // the first answer.
        answer("home", "queryGroupHomeApp", com.norsalia.users.takeout.TakeoutTest.menu("烧烤"));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) main.findViewById(R.id.refresh_layout)).autoRefresh();
        settle();
        String shown = texts(main.findViewById(R.id.shop_rv));
        assertTrue(shown, shown.contains("烧烤"));
        // The old module must be gone, which shows that a refresh replaces the list instead of
        // appending to it.
        assertFalse(shown, shown.contains("火锅"));
    }

    @Test
    public void aDealIsFoundBoughtAndPaid() throws Exception {
        // Any key other than "0" is what these tests use as a logged-in user.
        ContactUtils.USERKEY = "key-t";
        answer("home", "queryGroupHomeApp", EMPTY);
        // t_dis is the wallet discount the pay screen reads; here it is 9.
        answer("purse", "queryPurseConfig", "{\"resultcode\":\"0\",\"result\":{\"t_dis\":\"9\"}}");
        answer("rtShop", "queryTShopList", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":["
                + "{\"shopId\":\"s1\",\"shopName\":\"老街火锅\",\"avgPrice\":\"58\",\"saleCount\":\"12\",\"avgScore\":\"4.5\"}]}}");
        TMainAct main = route("6", TMainAct.class);
        // Position 1 is the first shop row on this home list, with position 0 taken by the header.
        assertTrue(texts(row(main, R.id.shop_rv, 1)).contains("老街火锅"));

        answer("rtShop", "queryTShopDetails", "{\"resultcode\":\"0\",\"result\":{\"shopName\":\"老街火锅\",\"avgScore\":\"4.5\","
                + "\"mealList\":[{\"tgId\":\"t1\",\"goodsName\":\"双人套餐\",\"price\":\"88\",\"oldPrice\":\"120\"}]}}");
        // A viewId of 0 taps the whole row, which opens that shop's detail.
        tapRow(main, R.id.shop_rv, 1, 0);
        TShopDetailAct shop = follow(main, TShopDetailAct.class);
        // sent lists calls in order, so index 0 is the first detail request and must carry the
        // tapped shop's id.
        assertEquals("s1", sent("rtShop", "queryTShopDetails").get(0).params.get("shopId"));
        assertTrue(texts(shop.getWindow().getDecorView()).contains("双人套餐"));

        answer("rtShop", "queryTGoodsDetail", "{\"resultcode\":\"0\",\"result\":{\"goodsName\":\"双人套餐\",\"price\":\"88\","
                + "\"originalPrice\":\"120\",\"limitNum\":\"2\",\"shopInfo\":{\"shopId\":\"s1\",\"shopName\":\"老街火锅\"}}}");
        // Unlike the home list, the meal list has its first meal at position 0.
        tapRow(shop, R.id.meal_RecyclerView, 0, 0);
        TGoodDetailAct goods = follow(shop, TGoodDetailAct.class);
        assertEquals("t1", sent("rtShop", "queryTGoodsDetail").get(0).params.get("tgId"));

        answer("order", "queryGroupOrderInfo", "{\"resultcode\":\"0\",\"result\":{\"shopId\":\"s1\",\"shopName\":\"老街火锅\","
                + "\"goodsName\":\"双人套餐\",\"specialDesc\":\"2人\",\"price\":\"88\",\"originalPrice\":\"120\",\"limit\":\"2\","
                + "\"quantity\":1,\"totalAmount\":\"88\",\"userBalance\":\"0\"}}");
        answer("runOrder", "appQueryAvailableCouponCount", "{\"resultcode\":\"0\",\"result\":{\"count\":0}}");
        tap(goods, R.id.buy_btn);
        TCommitOrderAct commit = follow(goods, TCommitOrderAct.class);
        // Three taps from 1 would make 4, but the count stops at 2.
        tap(commit, R.id.add_tv);
        tap(commit, R.id.add_tv);
        tap(commit, R.id.add_tv);
        // The limit of 2 holds.
        assertEquals("2", text(commit, R.id.buy_num_tv));
        answer("order", "groupNewOrder", order("o1", "C1"));
        tap(commit, R.id.commit_btn);
        // The committed quantity is the capped 2, not the number of taps.
        StandInServer.Call order = sent("order", "groupNewOrder").get(0);
        assertEquals("2", order.params.get("quantity"));
        assertEquals("t1", order.params.get("goodsId"));

        answer("useraccount", "queryUseBalance", "{\"resultcode\":\"0\",\"result\":{\"purseAmount\":\"0\"}}");
        answer("pay", "prePay", "{\"resultcode\":\"0\",\"result\":{\"payId\":\"p1\",\"sign\":\"signed\"}}");
        // The commit screen hands off to the deal pay screen; the intent is kept so the same order
        // can be paid a second time below.
        Intent toPay = next(commit, TPayOrderAct.class);
        TPayOrderAct pay = open(TPayOrderAct.class, toPay);
        // Tapping zfb_ll selects the way the prePay request reports as payWay "1".
        tap(pay, R.id.zfb_ll);
        tap(pay, R.id.sure_btn);
        assertEquals("1", sent("pay", "prePay").get(0).params.get("payWay"));
        assertEquals("o1", sent("pay", "prePay").get(0).params.get("orderId"));
        // Alipay's stand-in answers unpaid: no success page.
        assertTrue(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());

        // The success page asks for the order's ticket codes, so the reply is set up before the
        // second payment.
        answer("grouporder", "checkCouponCode", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"goodsId\":\"t1\",\"goodsType\":\"1\","
                + "\"goodsName\":\"双人套餐\",\"shopName\":\"老街火锅\",\"ticketName\":\"双人套餐\",\"ticketCode\":\"8866 1234\"}]}}");
        // A new pay screen is built from the same intent, which carries order o1 again.
        TPayOrderAct again = open(TPayOrderAct.class, toPay);
        // PayTask is given a result status of "9000" for the next payment, which this flow treats
        // as paid, so the success page opens.
        PayTask.setNextResultForTest(Collections.singletonMap("resultStatus", "9000"));
        tap(again, R.id.zfb_ll);
        tap(again, R.id.sure_btn);
        TPaySuccessAct success = follow(again, TPaySuccessAct.class);
        // The ticket code from checkCouponCode is shown on the success page.
        assertTrue(texts(success.getWindow().getDecorView()).contains("8866 1234"));
    }

    @Test
    public void aDealPaidFromTheWalletWithADiscountOfZeroCostsItsFullPrice() throws Exception {
        ContactUtils.USERKEY = "key-t";
        // A wallet discount of "0" is no discount, and the balance is enough to choose the wallet.
        TPayOrderAct pay = dealPay("o1", "0", "100");
        // A wallet discount of "0" leaves 88 unchanged, shown with two decimals as ¥88.00.
        assertEquals("确认支付 ¥88.00", text(pay, R.id.sure_btn));
    }

    /** The pay screen of the deal order orderId, of 88, with this wallet discount and balance. */
    static TPayOrderAct dealPay(String orderId, String walletDiscount, String balance) throws Exception {
        // The wallet discount is inserted as a JSON string, so "" and "0" reach the screen as
        // strings and not as missing fields.
        answer("purse", "queryPurseConfig", "{\"resultcode\":\"0\",\"result\":{\"t_dis\":\"" + walletDiscount + "\"}}");
        answer("useraccount", "queryUseBalance", "{\"resultcode\":\"0\",\"result\":{\"purseAmount\":\"" + balance + "\"}}");
        Bundle toPay = new Bundle();
        toPay.putString("orderId", orderId);
        // The deal's price is always 88 here; only the discount and the balance vary between
        // callers.
        toPay.putString("totalPrice", "88");
        return start(TPayOrderAct.class, toPay);
    }

    @Test
    public void aPintuanGoodsIsOrderedForPickup() throws Exception {
        ContactUtils.USERKEY = "key-p";
        // This goods row is flagged for pickup, and p_dis gives the pintuan wallet discount.
        PinTuanMainAct main = pintuanHome("{\"p_dis\":\"9\"}", "{\"goodId\":\"g1\",\"goodName\":\"云南小粒咖啡\",\"groupNumber\":\"2\",\"groupPrice\":\"19.9\",\"singlePrice\":\"29.9\",\"quantity\":\"5\",\"isIntegral\":\"0\",\"isSelect\":\"1\",\"isCoupon\":\"0\",\"isPickup\":\"1\",\"deliveryType\":\"0\"}");
        assertTrue(texts(main.getWindow().getDecorView()).contains("云南小粒咖啡"));

        // isSingle 1 together with one spec that has no specId lets a single buy go straight to
        // the order screen without a spec dialog.
        pintuanGoods("咖啡小站", "{\"id\":\"g1\",\"goodsId\":\"g1\",\"shopId\":\"s2\",\"name\":\"云南小粒咖啡\",\"groupPrice\":\"19.9\",\"singlePrice\":\"29.9\","
                + "\"groupNumber\":2,\"isSingle\":1,\"startSaleNumber\":\"1\",\"limitedNumber\":\"3\",\"qty\":\"10\",\"isPickup\":1,\"deliveryType\":0,"
                + "\"isShopAddress\":1,\"specList\":[{\"specs\":[\"250g\"]}],"
                + "\"pictureList\":[],\"declareList\":[],\"imgTxtContent\":[{\"type\":\"2\",\"content\":\"香浓\"}]}");
        tapRow(main, R.id.recommend_rv, 0, 0);
        PintuanGoodsDetailAct goods = follow(main, PintuanGoodsDetailAct.class);
        // The detail is loaded by the tapped goods' id.
        assertEquals("g1", sent("rpgoods", "queryPTGoodsDetailForClient").get(0).params.get("goodsId"));

        answer("useraccount", "queryUseBalance", "{\"resultcode\":\"0\",\"result\":{\"amount\":\"0\",\"purseAmount\":\"0\"}}");
        answer("runOrder", "appQueryAvailableCouponList", EMPTY);
        tap(goods, R.id.single_buy_ll);
        PinTuanOrderSureAct sure = follow(goods, PinTuanOrderSureAct.class);
        // The single price 29.9 is shown with two decimals.
        assertTrue(texts(sure.getWindow().getDecorView()).contains("￥29.90"));
        // Pickup needs a time and the pickup agreement.
        tap(sure, R.id.topay_tv);
        // Submitting with no pickup time is stopped before any order call.
        assertEquals("请选择自取时间", toast());
        answer("orderpk", "queryPickTimeList", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"timePart\":\"明天 10:00-12:00\"}]}}");
        tap(sure, R.id.choose_time_ll);
        // The time choices come up in a dialog whose list holds the reply's single entry.
        Dialog times = ShadowDialog.getLatestDialog();
        RecyclerView timeList = times.findViewById(R.id.rv);
        // A dialog's RecyclerView is not laid out on its own here. It is measured at 720 px wide
        // and up to 2000 px tall, then laid out, so findViewHolderForAdapterPosition(0) has a
        // holder to return instead of null.
        timeList.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        timeList.layout(0, 0, 720, 2000);
        timeList.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((CheckBox) sure.findViewById(R.id.checkbox)).setChecked(true);
        // The order reply is registered only after the checks above, so no order could have
        // succeeded earlier.
        answer("pkOrder", "newOrderByP", order("po1", "P1"));
        tap(sure, R.id.topay_tv);
        StandInServer.Call order = sent("pkOrder", "newOrderByP").get(0);
        assertEquals("g1", order.params.get("goodsId"));
        // isSingleBuy "1" marks the single purchase chosen with single_buy_ll, as opposed to a
        // group one.
        assertEquals("1", order.params.get("isSingleBuy"));
        assertEquals("明天 10:00-12:00", order.params.get("pickTime"));
        // The amount sent is the single price formatted to two decimals, 29.90.
        assertEquals("29.90", order.params.get("totalAmount"));
        // Pintuan orders go to the shared pay screen with order type "5".
        paysAt(sure, "po1", "5");
    }

    @Test
    public void thePintuanHomeShowsAGoodsDistanceOnACommaLocale() throws Exception {
        // The default locale is saved so the finally block can restore it whatever the test's
        // outcome.
        Locale before = Locale.getDefault();
        // Germany's locale writes decimals with a comma, yet the distance must still read 1.5km
        // with a point.
        Locale.setDefault(Locale.GERMANY);
        try {
            PinTuanMainAct main = pintuanHome("{}", "{\"goodId\":\"g1\",\"goodName\":\"云南小粒咖啡\",\"groupNumber\":\"2\",\"groupPrice\":\"19.9\",\"singlePrice\":\"29.9\",\"quantity\":\"5\",\"isIntegral\":\"0\",\"isSelect\":\"1\",\"isCoupon\":\"0\",\"isPickup\":\"1\",\"deliveryType\":\"0\",\"distance\":\"1500\"}");
            String shown = texts(main.getWindow().getDecorView());
            // A distance of 1500 is shown as 1.5km.
            assertTrue(shown, shown.contains("云南小粒咖啡") && shown.contains("1.5km"));
        } finally {
            // Restoring the locale keeps the remaining tests from running under a comma locale.
            Locale.setDefault(before);
        }
    }

    @Test
    public void aPintuanSpecChosenAfterThePageWasPausedStillMakesTheOrder() throws Exception {
        ContactUtils.USERKEY = "key-p";
        // ONE_SPEC_COFFEE has isSingle 0 and one named spec k1, so a buy opens the spec dialog
        // first.
        pintuanGoods("咖啡小站", ONE_SPEC_COFFEE);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PintuanGoodsDetailAct.class).putExtra("goodsId", "g1");
        // The controller is kept, rather than only the activity, so the lifecycle can be driven
        // after setup.
        org.robolectric.android.controller.ActivityController<PintuanGoodsDetailAct> page = Robolectric.buildActivity(PintuanGoodsDetailAct.class, intent).setup();
        settle();
        // Another window comes over the page without hiding it, then goes.
        page.pause().resume();
        // The controller still holds the same activity instance after pausing and resuming.
        PintuanGoodsDetailAct goods = page.get();

        tap(goods, R.id.single_buy_ll);
        Dialog sku = ShadowDialog.getLatestDialog();
        // The spec is picked after the pause and resume, so any state the page rebuilt on resume
        // must still take the choice.
        tapSku(sku, "250g");
        sku.findViewById(R.id.sure_tv).performClick();
        settle();
        Intent sure = next(goods, PinTuanOrderSureAct.class);
        // The order screen gets the chosen spec's specId, k1, and its single price as the
        // unformatted 29.9 string.
        assertEquals("k1", sure.getStringExtra("skuId"));
        assertEquals("29.9", sure.getStringExtra("goodsPrice"));
    }

    @Test
    public void aPintuanChoiceThatMatchesNoSpecIsNotOrderedAsTheEarlierSpec() throws Exception {
        ContactUtils.USERKEY = "key-p";
        // Three specs over three dimensions: sp1 is red, S, box; sp2 is red, M, bag; sp3 is blue,
        // S, bag.
        pintuanGoods("衣铺", "{\"id\":\"g1\",\"goodsId\":\"g1\",\"shopId\":\"s2\",\"name\":\"T恤\",\"groupPrice\":\"19.9\",\"singlePrice\":\"29.9\","
                + "\"groupNumber\":2,\"isSingle\":0,\"startSaleNumber\":\"1\",\"limitedNumber\":\"3\",\"qty\":\"10\",\"isPickup\":1,\"deliveryType\":0,"
                + "\"specNamesList\":[\"颜色\",\"尺码\",\"包装\"],\"specList\":["
                + "{\"specId\":\"sp1\",\"specs\":[\"红\",\"S\",\"盒\"],\"singlePrice\":\"29.9\",\"groupPrice\":\"19.9\",\"qty\":\"5\"},"
                + "{\"specId\":\"sp2\",\"specs\":[\"红\",\"M\",\"袋\"],\"singlePrice\":\"31.9\",\"groupPrice\":\"21.9\",\"qty\":\"5\"},"
                + "{\"specId\":\"sp3\",\"specs\":[\"蓝\",\"S\",\"袋\"],\"singlePrice\":\"33.9\",\"groupPrice\":\"23.9\",\"qty\":\"5\"}],"
                + "\"pictureList\":[\"http://img.example/t.png\"],\"declareList\":[],\"imgTxtContent\":[]}");
        Bundle extras = new Bundle();
        extras.putString("goodsId", "g1");
        PintuanGoodsDetailAct goods = start(PintuanGoodsDetailAct.class, extras);
        tap(goods, R.id.single_buy_ll);
        Dialog skus = ShadowDialog.getLatestDialog();
        // Choosing red, S and box, one value at a time, makes exactly sp1.
        for (String value : new String[]{"红", "S", "盒"}) { // sp1
            tapSku(skus, value);
        }
        tapSku(skus, "袋"); // 红 S 袋: no such spec
        // Confirming a combination that matches no spec shows the spec prompt and starts nothing,
        // instead of ordering the sp1 chosen earlier.
        tap(skus.findViewById(R.id.sure_tv));
        assertEquals("请先选择规格属性", toast());
        assertNull(shadowOf(goods).getNextStartedActivity());
    }

    @Test
    public void aPintuanPosterTheServerCannotMakeSaysSo() throws Exception {
        ContactUtils.USERKEY = "key-p";
        pintuanGoods("咖啡小站", ONE_SPEC_COFFEE);
        Bundle extras = new Bundle();
        extras.putString("goodsId", "g1");
        PintuanGoodsDetailAct goods = start(PintuanGoodsDetailAct.class, extras);
        // operate_iv opens a popup window whose content holds the poster entry.
        tap(goods, R.id.operate_iv);
        // The popup is found through the application's shadow, which keeps the latest popup window
        // shown.
        tap(shadowOf(goods.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_poster_tv));
        // The poster request goes out exactly once; this test registers no reply for it, and the
        // failure toast below is expected.
        assertEquals(1, sent("pgoods", "queryPGoodsMiniAppLogo").size());
        assertEquals("生成海报失败", toast());
    }

    /** The pintuan home opened from its route, with this wallet config result and this one goods row. */
    static PinTuanMainAct pintuanHome(String purseConfig, String goods) throws Exception {
        // The config object is wrapped as the result of a success reply, so "{}" gives an empty
        // config.
        answer("purse", "queryPurseConfig", "{\"resultcode\":\"0\",\"result\":" + purseConfig + "}");
        answer("home", "queryGroupPurchasingHomeApp", EMPTY);
        answer("home", "queryGroupPurchasingGoodsList", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":[" + goods + "]}}");
        answer("home", "queryPkHomeLoopInfo", EMPTY);
        // Link type "10" opens the pintuan home.
        return route("10", PinTuanMainAct.class);
    }

    /** The pintuan goods g1, 云南小粒咖啡, delivered, with the one spec k1 of 250g at 29.9 alone or 19.9 in a group. */
    static final String ONE_SPEC_COFFEE = "{\"id\":\"g1\",\"goodsId\":\"g1\",\"shopId\":\"s2\",\"name\":\"云南小粒咖啡\",\"groupPrice\":\"19.9\",\"singlePrice\":\"29.9\","
            + "\"groupNumber\":2,\"isSingle\":0,\"startSaleNumber\":\"1\",\"limitedNumber\":\"3\",\"qty\":\"10\",\"deliveryType\":1,"
            + "\"specNamesList\":[\"规格\"],\"specList\":[{\"specId\":\"k1\",\"specs\":[\"250g\"],\"singlePrice\":\"29.9\",\"groupPrice\":\"19.9\",\"qty\":\"10\"}],"
            + "\"pictureList\":[\"http://img.example/p.jpg\"],\"declareList\":[],\"imgTxtContent\":[]}";

    /** Answers the pintuan goods detail with this goodsInfo, at shop s2 of this name with no groups, discounts or comments. */
    static void pintuanGoods(String shopName, String goodsInfo) throws Exception {
        // The shop is always s2 at a fixed address, and the shop name is pasted in unescaped.
        answer("rpgoods", "queryPTGoodsDetailForClient", "{\"resultcode\":\"0\",\"result\":{\"goodsInfo\":" + goodsInfo + ","
                + "\"groupInfo\":{\"count\":0,\"list\":[]},\"discountInfo\":{\"count\":0,\"mostIntegral\":\"0\",\"list\":[]},\"commentInfo\":{\"count\":0,\"list\":[]},"
                + "\"shopInfo\":{\"shopId\":\"s2\",\"shopName\":\"" + shopName + "\",\"address\":\"北大街1号\","
                + "\"recommendList\":[],\"hotList\":[],\"wIcons\":[],\"tIcons\":[]}}}");
    }

    /** Taps the value's chip in the spec dialog, as the dialog shows it now. */
    static void tapSku(Dialog dialog, String value) {
        // The chip is looked up anew on each call, so chips the dialog rebuilds after a choice are
        // found in their current state.
        View chip = chip(dialog.getWindow().getDecorView(), value);
        assertTrue("no chip " + value, chip != null);
        // The tap goes to the chip text's parent view rather than the text itself.
        tap((View) chip.getParent());
    }

    /**
     * Depth-first search in child order that returns the first view with id child_skuname_tv whose
     * text equals value exactly, or null when none matches.
     */
    private static View chip(View view, String value) {
        // The id is checked before the cast, so only views with that id are cast to TextView.
        if (view.getId() == R.id.child_skuname_tv && value.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = chip(((ViewGroup) view).getChildAt(i), value);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** My coupons, holding one coupon (c1, 满100减20) for this business (8 a shop's, 7 bargains). */
    static MyCouponAct myCoupons(int businessType) throws Exception {
        ContactUtils.USERKEY = "key-c";
        // businessType is inserted as a bare JSON number, while the other coupon fields are
        // strings.
        answer("rCoupon", "queryMyCouponList", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":[{\"couponId\":\"c1\","
                + "\"couponCode\":\"QR1\",\"name\":\"满100减20\",\"amount\":\"20\",\"threshold\":\"1\",\"thresholdAmount\":\"100\","
                + "\"userLimit\":\"0\",\"couponType\":\"1\",\"businessType\":" + businessType + ",\"beginTime2\":\"2026.01.01\",\"endTime2\":\"2026.12.31\"}]}}");
        // Null extras start the coupon list with no arguments.
        return start(MyCouponAct.class, null);
    }

    @Test
    public void aBargainCouponOpensTheBargainScreenWithTheServersSearchHint() throws Exception {
        MyCouponAct mine = myCoupons(7);
        answer("home", "queryPKShopTypeApp", "{\"resultcode\":\"0\",\"result\":{\"info\":{\"info\":\"搜电饭煲\"},\"list\":[]}}");
        // touse_tv is the row's use button; for a bargain coupon it opens the bargain screen.
        tapRow(mine, R.id.coupon_rv, 0, R.id.touse_tv);
        BargainGroupAct bargain = follow(mine, BargainGroupAct.class);
        // The bargain screen asks for its shop types with type "2".
        assertEquals("2", sent("home", "queryPKShopTypeApp").get(0).params.get("type"));
        // The search box hint is the info text from the reply, not a fixed string.
        assertEquals("搜电饭煲", ((TextView) bargain.findViewById(R.id.search_tv)).getHint().toString());
    }

    @Test
    public void aShopCouponIsUsedToPayAtTheShop() throws Exception {
        MyCouponAct mine = myCoupons(8);
        assertTrue(texts(row(mine, R.id.coupon_rv, 0)).contains("满100减20"));
        // The coupon list request carries type "1".
        assertEquals("1", sent("rCoupon", "queryMyCouponList").get(0).params.get("type"));

        answer("rCoupon", "queryGrapCouponShopList", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"shopId\":\"s3\","
                + "\"shopName\":\"便民超市\",\"shopAddress\":\"南街2号\",\"linkmanTel\":\"13800000000\",\"distance\":\"1234\"}]}}");
        // A shop coupon's use button first lists the shops that accept it, asked for by the
        // coupon's id.
        tapRow(mine, R.id.coupon_rv, 0, R.id.touse_tv);
        CouponDetailShopListAct shops = follow(mine, CouponDetailShopListAct.class);
        assertEquals("c1", sent("rCoupon", "queryGrapCouponShopList").get(0).params.get("couponId"));
        assertTrue(texts(row(shops, R.id.shop_rv, 0)).contains("便民超市"));

        // use_pay_iv in a shop row opens paying at that shop with this coupon.
        tapRow(shops, R.id.shop_rv, 0, R.id.use_pay_iv);
        CouponUsePayAct use = follow(shops, CouponUsePayAct.class);
        EditText amount = use.findViewById(R.id.amount_et);
        // Below the coupon's threshold nothing is ordered.
        amount.setText("90");
        // 90 is below the coupon's threshold of 100, so a toast is shown and no order is created.
        tap(use, R.id.pay_tv);
        assertEquals("未满足消费券优惠门槛", toast());
        assertTrue(sent("wCoupon", "addCouponOrder").isEmpty());

        // 120 passes the threshold of 100.
        amount.setText("120");
        // The reply's actual amount is 100, that is 120 less the coupon's 20.
        answer("wCoupon", "addCouponOrder", "{\"resultcode\":\"0\",\"result\":{\"orderId\":\"co1\",\"shopName\":\"便民超市\",\"actualAmount\":\"100\"}}");
        tap(use, R.id.pay_tv);
        StandInServer.Call order = sent("wCoupon", "addCouponOrder").get(0);
        // The order carries the entered 120, not the discounted amount, together with the coupon's
        // code QR1 and the chosen shop s3.
        assertEquals("120", order.params.get("orderAmount"));
        assertEquals("QR1", order.params.get("couponCode"));
        assertEquals("s3", order.params.get("shopId"));

        CouponPayOrderAct pay = follow(use, CouponPayOrderAct.class);
        // The prePay reply is set after the pay screen opens; it is only needed once sure_btn is
        // tapped.
        answer("pay", "prePay", "{\"resultcode\":\"0\",\"result\":{\"payId\":\"p2\",\"sign\":\"signed\"}}");
        tap(pay, R.id.zfb_ll);
        tap(pay, R.id.sure_btn);
        StandInServer.Call prePay = sent("pay", "prePay").get(0);
        assertEquals("co1", prePay.params.get("orderId"));
        // Coupon orders are paid with order type "14".
        assertEquals("14", prePay.params.get("orderType"));
        // Unpaid: no success page.
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    /**
     * Two youxuan goods: y1 at 12.5 (originally 15) with a daily limit of 2, and y2 at 3
     * (originally 4).
     */
    static final String YX_GOODS = "{\"resultcode\":\"0\",\"result\":{\"list\":["
            + "{\"goodsId\":\"y1\",\"goodsName\":\"土鸡蛋\",\"goodsSpec\":\"10枚\",\"price\":\"12.5\",\"originalPrice\":\"15\",\"qty\":\"9\",\"limitedNumber\":\"2\"},"
            + "{\"goodsId\":\"y2\",\"goodsName\":\"小白菜\",\"goodsSpec\":\"500g\",\"price\":\"3\",\"originalPrice\":\"4\",\"qty\":\"9\",\"limitedNumber\":\"-1\"}]}}";

    @Test
    public void youxuanGoodsGoThroughTheLocalCartToAnOrder() throws Exception {
        ContactUtils.USERKEY = "key-y";
        answer("goods", "queryYxGoodsList", YX_GOODS);
        // Link type "37" opens the youxuan shop.
        ShequYouXuanAct shop = route("37", ShequYouXuanAct.class);
        // A row shows the goods name and its spec, joined with a space.
        assertTrue(texts(row(shop, R.id.home_rv, 0)).contains("土鸡蛋 10枚"));
        tapRow(shop, R.id.home_rv, 0, R.id.add_iv);
        tapRow(shop, R.id.home_rv, 0, R.id.add_iv);
        // The daily limit of 2 holds.
        tapRow(shop, R.id.home_rv, 0, R.id.add_iv);
        // The third add, which would make 3 against the limit of 2, shows the limit toast and
        // keeps the count at 2.
        assertEquals("抱歉，该商品每日最多可购2份，您今日购买数量已达上限", toast());
        tapRow(shop, R.id.home_rv, 1, R.id.add_iv);
        ((RadioButton) shop.findViewById(R.id.radio_cart)).setChecked(true);
        settle();
        // 2 × 12.5 for the eggs plus 3 for the cabbage makes 28.00.
        assertEquals("合计：￥28.00", text(shop, R.id.total_price_tv));

        // The local cart keeps the count for the next visit.
        ShequYouXuanAct.shopCarGoods.clear();
        ShequYouXuanAct again = start(ShequYouXuanAct.class, null);
        // The egg row shows its kept count of 2.
        assertTrue(texts(row(again, R.id.home_rv, 0)).contains("2"));
        ((RadioButton) again.findViewById(R.id.radio_cart)).setChecked(true);
        assertEquals("合计：￥28.00", text(again, R.id.total_price_tv));

        answer("useraccount", "queryUseBalance", "{\"resultcode\":\"0\",\"result\":{\"toUpBalance\":\"0\",\"purseAmount\":\"0\"}}");
        // The cart check reply repeats the goods list, so the commit screen prices the same two
        // goods.
        answer("goods", "checkYXCartGoods", YX_GOODS);
        // The pickup point's poindId, pt1, is what the order later sends as addressId.
        answer("home", "queryYXHomeApp", "{\"resultcode\":\"0\",\"result\":{\"pickupInfo\":{\"poindId\":\"pt1\","
                + "\"shopName\":\"北门自提点\",\"shopAddress\":\"北大街3号\",\"canPickTime\":\"明天16:00\",\"distance\":\"300\"}}}");
        tap(again, R.id.commit_tv);
        YouXuanCommitOrderAct commit = follow(again, YouXuanCommitOrderAct.class);
        // The ids are joined in cart order, each followed by a comma, giving "y1,y2,".
        assertEquals("y1,y2,", sent("goods", "checkYXCartGoods").get(0).params.get("goodsIds"));
        assertEquals("¥28.00", text(commit, R.id.totalPriceTv));
        // Two eggs and a cabbage: the original prices of each line times its count.
        assertEquals("￥34", text(commit, R.id.good_total_price));
        // The discount is the original total less the paid total: 34 − 28 = 6.
        assertEquals("-￥6", text(commit, R.id.discount_price));
        tap(commit, R.id.pay_tv);
        // Paying without the pickup person's details is stopped with a toast.
        assertEquals("请填写提货人信息!", toast());
        tap(commit, R.id.edit_tv);
        Dialog pick = ShadowDialog.getLatestDialog();
        ((EditText) pick.findViewById(R.id.pick_name_et)).setText("王五");
        ((EditText) pick.findViewById(R.id.pick_phone_et)).setText("13900000000");
        pick.findViewById(R.id.finish_btn).performClick();
        // With the details filled in, paying first asks for confirmation in a dialog.
        tap(commit, R.id.pay_tv);
        // The order reply is registered before the confirm button is clicked, because the click
        // sends the order.
        answer("yxOrder", "newOrderByYx", order("yo1", "Y1"));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        settle();
        StandInServer.Call order = sent("yxOrder", "newOrderByYx").get(0);
        assertEquals("pt1", order.params.get("addressId"));
        assertEquals("王五", order.params.get("cneeName"));
        // The order's total is the cart total with two decimals.
        assertEquals("28.00", order.params.get("totalAmount"));
        // Youxuan orders go to their own pay screen, not the shared one.
        assertEquals("yo1", next(commit, YouxuanPayAct.class).getStringExtra("orderId"));
        // The ordered goods leave the local cart.
        assertNull(MainTabAct.dbTools.getYxGoodsByGoodsId("y1", 0));
    }

    @Test
    public void aPresaleGoodsIsBoughtOnItsOwn() throws Exception {
        ContactUtils.USERKEY = "key-s";
        // An empty goods list keeps the main youxuan list out of this test.
        answer("goods", "queryYxGoodsList", EMPTY);
        ShequYouXuanAct shop = start(ShequYouXuanAct.class, null);
        // The presale list holds one goods, ps1, with a limit of 2.
        answer("goods", "queryYxPreSaleGoodsList", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"goodsId\":\"ps1\","
                + "\"goodsName\":\"新米\",\"goodsSpec\":\"5kg\",\"goodsImg\":\"\",\"price\":\"39\",\"originalPrice\":\"45\","
                + "\"discountAmount\":\"6\",\"qty\":\"50\",\"limitedNumber\":\"2\",\"sessionStatus\":\"2\",\"endTime\":\"10-01\","
                + "\"presaleDeliveryTime\":\"10-05\"}]}}");
        tap(shop, R.id.presale_tv);
        PreSaleGoodsAct presale = follow(shop, PreSaleGoodsAct.class);
        assertTrue(texts(row(presale, R.id.rv, 0)).contains("新米 5kg"));
        // buy_btn on a presale row opens the buy screen for that goods alone.
        tapRow(presale, R.id.rv, 0, R.id.buy_btn);
        PresaleGoodsBuyAct buy = follow(presale, PresaleGoodsBuyAct.class);
        tapRow(buy, R.id.rv, 0, R.id.add_iv);
        tapRow(buy, R.id.rv, 0, R.id.add_iv);
        // Adding past the limit of 2 shows the presale limit toast.
        assertEquals("该商品限购2份", toast());
        tap(buy, R.id.commit_tv);
        Intent toCommit = next(buy, YouXuanCommitOrderAct.class);
        // The goods go to the commit screen as a serializable list under "yxGoodsBeen".
        List<?> goods = (List<?>) toCommit.getSerializableExtra("yxGoodsBeen");
        assertEquals(1, goods.size());
        assertEquals("ps1", ((YxGoodsSaveBean) goods.get(0)).getGoodsId());
        // The presale goods is the only line, with the capped count kept as the string "2".
        assertEquals("2", ((YxGoodsSaveBean) goods.get(0)).getNum());
    }

    @Test
    public void aBargainGroupIsJoinedAndOrdered() throws Exception {
        ContactUtils.USERKEY = "key-b";
        answer("home", "queryPKShopTypeApp", EMPTY);
        answer("home", "queryBargainHomeApp", EMPTY);
        // One bargain goods, k1, with a group price of 99 and a single price of 299.
        answer("home", "queryBargainGoodsList", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"goodId\":\"k1\","
                + "\"goodName\":\"电饭煲\",\"singlePrice\":\"299\",\"groupPrice\":\"99\",\"groupNumber\":\"3\",\"quantity\":\"8\","
                + "\"isCoupon\":\"0\",\"isIntegral\":\"0\",\"isSelect\":\"0\",\"isInBusiness\":\"1\",\"alreadyRate\":\"0.3\",\"alreadyMoney\":\"30\",\"distance\":\"800\"}]}}");
        // Link type "13" opens the bargain home.
        BargainGroupMainAct main = route("13", BargainGroupMainAct.class);
        assertTrue(texts(row(main, R.id.recyclerview, 0)).contains("电饭煲"));

        answer("rpgoods", "queryKJGoodsDetailForClient", "{\"resultcode\":\"0\",\"result\":{"
                + "\"goodsInfo\":{\"id\":\"k1\",\"shopId\":\"s5\",\"name\":\"电饭煲\",\"groupNumber\":\"3\",\"singlePrice\":\"299\","
                + "\"groupPrice\":\"99\",\"entryFee\":\"9.9\",\"qty\":8,\"pictureList\":[],\"imgTxtContent\":[]},"
                + "\"shopInfo\":{\"shopId\":\"s5\",\"shopName\":\"家电城\",\"address\":\"东街8号\",\"linkmanTel\":\"13700000000\"}}}");
        tapRow(main, R.id.recyclerview, 0, 0);
        BargainGroupInfoAct info = follow(main, BargainGroupInfoAct.class);
        // The detail is asked for by the goods id of the tapped row.
        assertEquals("k1", sent("rpgoods", "queryKJGoodsDetailForClient").get(0).params.get("goodsId"));
        // lin_submit on the detail opens the bargain order form.
        tap(info, R.id.lin_submit);
        BargainGroupOrderSubmitAct submit = follow(info, BargainGroupOrderSubmitAct.class);
        // The qualifying person's name and a full phone number are needed.
        tap(submit, R.id.rel_submit);
        // An empty name is the first thing refused.
        assertEquals("请输入优惠资格获取人姓名~", toast());
        ((EditText) submit.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) submit.findViewById(R.id.et_phone)).setText("1370000");
        // A 7-digit phone is refused once a name is given.
        tap(submit, R.id.rel_submit);
        assertEquals("请输入正确手机号码~", toast());
        ((EditText) submit.findViewById(R.id.et_phone)).setText("13700000000");
        answer("pkOrder", "newOrderByK", order("ko1", "K1"));
        // With a name and an 11-digit phone the order is sent.
        tap(submit, R.id.rel_submit);
        StandInServer.Call order = sent("pkOrder", "newOrderByK").get(0);
        assertEquals("k1", order.params.get("goodsId"));
        assertEquals("13700000000", order.params.get("cneeTel"));
        // The order amount is the entry fee of 9.9, not the group price of 99.
        assertEquals("9.9", order.params.get("totalAmount"));
        // Bargain orders go to the shared pay screen with order type "6".
        paysAt(submit, "ko1", "6");
    }

    @Test
    public void aPinhaofanMealIsOrderedForPickup() throws Exception {
        ContactUtils.USERKEY = "key-f";
        // One goods object serves both as the list row and, wrapped as the result, as the detail
        // reply.
        String goods = "{\"goodsId\":\"f1\",\"shopId\":\"s6\",\"name\":\"黄焖鸡米饭\",\"price\":\"16\",\"selfPrice\":\"13.5\",\"freight\":\"2\","
                + "\"shopName\":\"鸡米饭店\",\"saleNumber\":\"120\",\"distance\":\"650\",\"isFulltime\":\"1\"}";
        answer("readShare", "queryUserGoodsList", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":[" + goods + "]}}");
        // Link type "86" opens the pinhaofan main tab.
        PinHaoFanMainTabAct main = route("86", PinHaoFanMainTabAct.class);
        assertTrue(texts(row(main, R.id.rvMain, 0)).contains("黄焖鸡米饭"));

        answer("readShare", "queryUserGoodsDetail", "{\"resultcode\":\"0\",\"result\":" + goods + "}");
        tapRow(main, R.id.rvMain, 0, 0);
        PinHaoFanGoodsDetailAct detail = follow(main, PinHaoFanGoodsDetailAct.class);
        assertEquals("f1", sent("readShare", "queryUserGoodsDetail").get(0).params.get("goodsId"));
        // llSelfPickup goes to the commit screen set for self pickup.
        tap(detail, R.id.llSelfPickup);
        PinHaoFanCommitOrderAct commit = follow(detail, PinHaoFanCommitOrderAct.class);
        // Self pickup pays the selfPrice of 13.5, not the price of 16 and without the freight of
        // 2.
        assertEquals("¥13.50", text(commit, R.id.tvPayAmount));
        // Pickup needs an 11-digit phone and the pickup agreement.
        ((EditText) commit.findViewById(R.id.etReservePhone)).setText("1390000");
        tap(commit, R.id.tvBtnPay);
        // The 7-digit phone is refused first.
        assertEquals("请输入正确的预留电话", toast());
        ((EditText) commit.findViewById(R.id.etReservePhone)).setText("13900000000");
        tap(commit, R.id.tvBtnPay);
        // With a valid phone, the agreement checkbox is checked next.
        assertEquals("请阅读并同意自取服务协议", toast());
        ((CheckBox) commit.findViewById(R.id.cbAgree)).setChecked(true);
        answer("order", "newPinHaoFanOrder", order("fo1", "F1"));
        tap(commit, R.id.tvBtnPay);
        StandInServer.Call order = sent("order", "newPinHaoFanOrder").get(0);
        assertEquals("f1", order.params.get("goodsId"));
        // dispatchType "1" is what this self-pickup order sends.
        assertEquals("1", order.params.get("dispatchType"));
        assertEquals("13.50", order.params.get("totalAmount"));
        assertEquals("13900000000", order.params.get("reservePhone"));
        // Pinhaofan orders go to the shared pay screen with order type "13".
        paysAt(commit, "fo1", "13");
    }

    @Test
    public void aPaidDealIsRefundedAndReviewed() throws Exception {
        ContactUtils.USERKEY = "key-r";
        // A paid order holding one ticket, tk1, that can be refunded.
        answer("grouporder", "groupOrderDetail", "{\"resultcode\":\"0\",\"result\":{\"orderId\":\"o2\",\"orderCode\":\"C2\","
                + "\"isPay\":\"1\",\"payWay\":\"1\",\"quantity\":\"1\",\"totalAmount\":\"88\",\"goodsName\":\"双人套餐\",\"shopId\":\"s1\","
                + "\"shopName\":\"老街火锅\",\"tickets\":[{\"ticketId\":\"tk1\",\"ticketName\":\"券1\",\"ticketCode\":\"8866 1234\",\"ticketStatus\":\"1\"}],"
                + "\"mealDescs\":[],\"buyNotes\":[]}}");
        Bundle extras = new Bundle();
        extras.putString("orderId", "o2");
        TOrderDetailAct detail = start(TOrderDetailAct.class, extras);
        assertEquals("o2", sent("grouporder", "groupOrderDetail").get(0).params.get("orderId"));
        // The ticket list shows the ticket's code.
        assertTrue(texts(row(detail, R.id.ticket_rv, 0)).contains("8866 1234"));

        answer("grouporder", "queryGroupApply", "{\"resultcode\":\"0\",\"result\":{\"refundAmount\":\"88\"}}");
        answer("readRefundReason", "queryReasonList", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"id\":3,\"content\":\"计划有变\"}]}}");
        // The refund button on the ticket row first asks for the refundable amount for that
        // ticket, before the refund screen opens.
        tapRow(detail, R.id.ticket_rv, 0, R.id.do_refund_tv);
        assertEquals("tk1", sent("grouporder", "queryGroupApply").get(0).params.get("ticketId"));
        TuanGouRefundAct refund = follow(detail, TuanGouRefundAct.class);
        // A refund needs a reason.
        tap(refund, R.id.right_tv);
        // Submitting with no reason chosen shows refund_error1 and sends nothing.
        assertEquals(refund.getString(R.string.refund_error1), toast());
        assertTrue(sent("order", "applyGroupRefund").isEmpty());
        // Clicking a freshly bound row reaches the same listener as the laid-out row, choosing
        // reason 3.
        row(refund, R.id.refund_reason_rv, 0).performClick();
        answer("order", "applyGroupRefund", "{\"resultcode\":\"0\"}");
        tap(refund, R.id.right_tv);
        StandInServer.Call apply = sent("order", "applyGroupRefund").get(0);
        assertEquals("tk1", apply.params.get("ticketId"));
        assertEquals("88", apply.params.get("refundAmount"));
        // Reason ids are joined with a trailing comma, so a single reason 3 becomes "3,".
        assertEquals("3,", apply.params.get("refundReasonId"));

        Bundle review = new Bundle();
        review.putString("orderId", "o2");
        review.putString("shopName", "老街火锅");
        TWriteAppriseAct write = start(TWriteAppriseAct.class, review);
        EditText content = write.findViewById(R.id.apprise_content_et);
        tap(write, R.id.right_tv);
        // An empty review is refused first.
        assertEquals(write.getString(R.string.apprise_error_str1), toast());
        content.setText("好");
        tap(write, R.id.right_tv);
        // A one-character review is refused second.
        assertEquals(write.getString(R.string.apprise_error_str2), toast());
        content.setText("锅底很香，服务周到");
        tap(write, R.id.right_tv);
        // A long enough text with no rating is refused third, and no comment is sent.
        assertEquals(write.getString(R.string.choose_score), toast());
        assertTrue(sent("commect", "addTComment").isEmpty());
        ((RatingBar) write.findViewById(R.id.pf_rb)).setRating(4f);
        answer("commect", "addTComment", "{\"resultcode\":\"0\",\"result\":{\"integral\":5,\"pic\":\"\",\"ping\":{\"content\":\"锅底很香，服务周到\"}}}");
        tap(write, R.id.right_tv);
        StandInServer.Call comment = sent("commect", "addTComment").get(0);
        assertEquals("o2", comment.params.get("orderId"));
        // The rating of 4f is sent as the float's string, "4.0".
        assertEquals("4.0", comment.params.get("shopScore"));
        // The success screen gets the reply's integral of 5 as the string extra "jifen".
        assertEquals("5", next(write, TAppriseSuccessAct.class).getStringExtra("jifen"));
    }

    @Test
    public void anUnpaidDealOrCouponOrderIsOrderedWithItsGoodsIdAndType() throws Exception {
        ContactUtils.USERKEY = "key-u";
        // isPay "0" with canPay "1" leaves the order open to pay; the goods id is g7.
        answer("grouporder", "groupOrderDetail", "{\"resultcode\":\"0\",\"result\":{\"orderId\":\"o3\",\"isPay\":\"0\",\"canPay\":\"1\","
                + "\"quantity\":\"1\",\"totalAmount\":\"88\",\"goodsId\":\"g7\",\"goodsName\":\"双人套餐\",\"shopName\":\"老街火锅\","
                + "\"tickets\":[],\"mealDescs\":[],\"buyNotes\":[]}}");
        answer("order", "groupNewOrder", order("o3", "C3"));
        Bundle extras = new Bundle();
        extras.putString("orderId", "o3");
        // Paying from the order detail creates a new order for the same goods.
        tap(start(TOrderDetailAct.class, extras), R.id.to_pay_btn);
        StandInServer.Call deal = sent("order", "groupNewOrder").get(0);
        assertEquals("g7", deal.params.get("goodsId"));
        // A deal order sends goodsType "1".
        assertEquals("1", deal.params.get("goodsType"));
        // The coupon order detail is opened with the same extras and the same detail reply, so
        // only goodsType differs.
        tap(start(CouponOrderDetailAct.class, extras), R.id.to_pay_btn);
        StandInServer.Call coupon = sent("order", "groupNewOrder").get(1);
        assertEquals("g7", coupon.params.get("goodsId"));
        // A coupon order sends goodsType "2".
        assertEquals("2", coupon.params.get("goodsType"));
    }

    @Test
    public void pintuanOrdersAskForLoginThenOpenTheirDetail() throws Exception {
        // A key of "0" is what these tests use for being logged out.
        ContactUtils.USERKEY = "0";
        PinTuanMainAct main = start(PinTuanMainAct.class, null);
        ((RadioButton) main.findViewById(R.id.radio_order)).setChecked(true);
        settle();
        // Choosing the order tab while logged out starts the login page.
        assertEquals(LoginByCodeAct.class.getName(), started(main));
        // Back from the login page still logged out: the main tab again.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(((RadioButton) main.findViewById(R.id.radio_main)).isChecked());
        // No order list was asked for while logged out.
        assertTrue(sent("orderpk", "queryUserPKOrderList").isEmpty());

        ContactUtils.USERKEY = "key-o";
        answer("orderpk", "queryUserPKOrderList", "{\"resultcode\":\"0\",\"result\":{\"info\":{\"notPayNum\":0,\"receiveNum\":0,\"notEvaluateNum\":0},\"count\":1,\"list\":[{\"orderId\":\"po2\","
                + "\"orderCode\":\"P2\",\"goodsName\":\"云南小粒咖啡\",\"goodsPrice\":\"19.9\",\"quantity\":\"1\",\"shopName\":\"咖啡小站\","
                + "\"status\":\"1\",\"statusStr\":1,\"orderType\":4}]}}");
        ((RadioButton) main.findViewById(R.id.radio_order)).setChecked(true);
        // Choosing the order tab again while logged in loads the list.
        settle();
        assertTrue(texts(row(main, R.id.order_list, 0)).contains("云南小粒咖啡"));
        tapRow(main, R.id.order_list, 0, 0);
        Intent detail = next(main, PinTuanOrderDetailAct.class);
        // A row's tap opens the order detail with the row's order id.
        assertEquals("po2", detail.getStringExtra("orderId"));
    }

    @Test
    public void aPintuanOrdersRefundOpensWithItsLoadingTakenDown() throws Exception {
        ContactUtils.USERKEY = "key-r";
        answer("orderpk", "queryUserPKOrderList", "{\"resultcode\":\"0\",\"result\":{\"info\":{\"notPayNum\":0,\"receiveNum\":0,\"notEvaluateNum\":0},\"count\":1,\"list\":[{\"orderId\":\"po3\","
                + "\"orderCode\":\"P3\",\"goodsName\":\"云南小粒咖啡\",\"goodsPrice\":\"19.9\",\"quantity\":\"1\",\"shopName\":\"咖啡小站\","
                + "\"status\":\"3\",\"statusStr\":3,\"orderType\":4}]}}");
        // The refund path first loads the order's info.
        answer("orderpk", "queryUserOrderPInfo", "{\"resultcode\":\"0\",\"result\":{\"orderId\":\"po3\",\"shopId\":\"s9\","
                + "\"goodsName\":\"云南小粒咖啡\",\"goodsPrice\":\"19.9\",\"quantity\":\"1\",\"statusStr\":3,\"orderType\":4}}");
        PinTuanMainAct main = start(PinTuanMainAct.class, null);
        ((RadioButton) main.findViewById(R.id.radio_order)).setChecked(true);
        settle();
        // tv_button2 is the row's second action button.
        tapRow(main, R.id.order_list, 0, R.id.tv_button2);
        assertEquals("po3", sent("orderpk", "queryUserOrderPInfo").get(0).params.get("orderId"));
        next(main, PinTuanRefundAct.class);
        // Each dialog the shadow has seen must be closed by the time the refund screen opens.
        ShadowDialog.getShownDialogs().forEach(shown -> assertFalse("a dialog stays up", shown.isShowing()));
    }

    @Test
    public void aFinishedPintuanOrderGetsTypedAfterSaleFeedback() throws Exception {
        ContactUtils.USERKEY = "key-f";
        // A finished order, statusStr 5, with after-sale allowed.
        answer("orderpk", "queryUserOrderPInfo", "{\"resultcode\":\"0\",\"result\":{\"orderId\":\"pf1\",\"shopId\":\"s9\","
                + "\"goodsName\":\"云南小粒咖啡\",\"goodsPrice\":\"19.9\",\"quantity\":\"1\",\"statusStr\":5,\"orderType\":1,\"canAfterSale\":\"1\"}}");
        Bundle extras = new Bundle();
        extras.putString("orderId", "pf1");
        PinTuanOrderDetailAct detail = start(PinTuanOrderDetailAct.class, extras);
        // tv_feedback opens the feedback form.
        tap(detail, R.id.tv_feedback);
        Activity feedback = follow(detail, PinTuanFeedBackAct.class);
        answer("orderafter", "addPKOrderAfter", "{\"resultcode\":\"0\"}");
        EditText problem = feedback.findViewById(R.id.et_count);
        // The text box is tapped before typing, as a user would do.
        tap(problem);
        problem.setText("咖啡豆受潮结块了");
        tap(feedback, R.id.right_tv);
        // The typed text is sent as the cause.
        assertEquals("咖啡豆受潮结块了", sent("orderafter", "addPKOrderAfter").get(0).params.get("cause"));
        assertEquals("反馈已提交", toast());
    }

    @Test
    public void theDealCommitScreenFollowsTheServersCodes() throws Exception {
        ContactUtils.USERKEY = "key-e";
        // The commit screen gets its goods from this bean and goodsType; the server's order info
        // then fills in the rest.
        TCommitOrderBean bean = new TCommitOrderBean();
        bean.setTgId("t9");
        bean.setType("1");
        bean.setPrice("30");
        Bundle extras = new Bundle();
        extras.putString("goodsType", "1");
        extras.putSerializable("commitBean", bean);
        // The goods can't be had: the server's word is shown and nothing can be ordered.
        answer("order", "queryGroupOrderInfo", "{\"resultcode\":\"1007\",\"resultdesc\":\"商品已下架\"}");
        TCommitOrderAct gone = start(TCommitOrderAct.class, extras);
        assertEquals("商品已下架", toast());
        // With no order info loaded, committing shows the network toast and sends nothing.
        tap(gone, R.id.commit_btn);
        assertEquals("网络不给力，请返回重新获取商品信息！", toast());
        assertTrue(sent("order", "groupNewOrder").isEmpty());

        // limit "-1" is passed through as it stands.
        answer("order", "queryGroupOrderInfo", "{\"resultcode\":\"0\",\"result\":{\"shopId\":\"s1\",\"shopName\":\"老街火锅\","
                + "\"goodsName\":\"单人餐\",\"specialDesc\":\"1人\",\"price\":\"30\",\"limit\":\"-1\",\"quantity\":1,"
                + "\"totalAmount\":\"30\",\"userBalance\":\"0\"}}");
        answer("runOrder", "appQueryAvailableCouponCount", "{\"resultcode\":\"0\",\"result\":{\"count\":0}}");
        TCommitOrderAct commit = start(TCommitOrderAct.class, extras);
        // The price changed meanwhile: the dialog offers the new price.
        answer("order", "groupNewOrder", "{\"resultcode\":\"1006\",\"resultdesc\":\"价格变化\"}");
        // The "1006" reply to the new order brings up the price-change dialog instead of a pay
        // screen.
        tap(commit, R.id.commit_btn);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("团购价已发生变化"));
        assertNull(shadowOf(commit).getNextStartedActivity());
    }

    @Test
    public void couponsAreGrabbedOnceInTheCouponCentre() throws Exception {
        // The %s fills isReceived, so the same centre can be served as not yet received ("0") or
        // already received ("1").
        String centre = "{\"resultcode\":\"0\",\"result\":{\"remark\":\"每人限领一张\",\"picture\":\"\",\"grapActivityList\":[{"
                + "\"activityId\":\"a1\",\"activityName\":\"周末抢券\",\"beginTime\":\"10:00\",\"endTime\":\"12:00\",\"grapStatus\":\"1\","
                + "\"grapType\":\"1\",\"isOver\":\"0\",\"isReceived\":\"%s\",\"grapCouponList\":[{\"couponId\":\"c5\",\"giveOutId\":\"g5\","
                + "\"businessType\":\"8\",\"typeName\":\"商家券\",\"couponAmount\":\"5\",\"thresholdAmount\":\"30\"}]}]}}";
        answer("rCoupon", "queryUserGrapActivity", String.format(centre, "0"));
        ContactUtils.USERKEY = "0";
        // Link type "82" opens the coupon centre.
        CouponMainAct main = route("82", CouponMainAct.class);
        assertTrue(texts(main.getWindow().getDecorView()).contains("周末抢券"));
        // Logged out: grabbing asks for the login first.
        tap(main, R.id.confirm_iv);
        // Grabbing while logged out starts the login page.
        assertEquals(LoginByCodeAct.class.getName(), started(main));

        ContactUtils.USERKEY = "key-g";
        UserInfoResultBean.ResultInfoBean user = new UserInfoResultBean.ResultInfoBean();
        user.setAccount("13600000000");
        // The draw reads the phone from the user info held in ContactUtils.
        ContactUtils.baseUserInfoBean = user;
        answer("wCoupon", "couponDraw", "{\"resultcode\":\"0\"}");
        tap(main, R.id.confirm_iv);
        assertEquals("您已抢到一张优惠券，请进入我的-优惠券查看", toast());
        StandInServer.Call draw = sent("wCoupon", "couponDraw").get(0);
        assertEquals("a1", draw.params.get("grapId"));
        // The draw sends the activity id as grapId and the account as phone.
        assertEquals("13600000000", draw.params.get("phone"));

        // Once received, a second grab is refused without a call.
        answer("rCoupon", "queryUserGrapActivity", String.format(centre, "1"));
        // A new screen loads the centre reply where isReceived is "1".
        CouponMainAct again = start(CouponMainAct.class, null);
        tap(again, R.id.confirm_iv);
        assertEquals("请勿重复领取", toast());
        // The count stays at 1, so the second grab made no call.
        assertEquals(1, sent("wCoupon", "couponDraw").size());
        // A shop coupon lists the shops that take it.
        tapRow(again, R.id.coupon_rv, 0, 0);
        // Tapping the coupon row opens the shop list for coupon c5.
        assertEquals("c5", next(again, CouponShopListAct.class).getStringExtra("couponId"));
    }

    @Test
    public void aDealMenuWithAShopTypeListsThatTypesShops() throws Exception {
        answer("rtShop", "queryTShopSecondType", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"typeId\":\"t71\",\"name\":\"火锅\"}]}}");
        answer("rtShop", "queryTShopList", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":["
                + "{\"shopId\":\"s8\",\"shopName\":\"川味小馆\",\"avgPrice\":\"45\",\"saleCount\":\"3\",\"avgScore\":\"4.2\"}]}}");
        // Link type "6" with related id t7 opens the type's shop list rather than the deal home.
        TShopListAct list = route("6", "t7", "美食", TShopListAct.class);
        // The second-level types are asked for under the related id t7.
        assertEquals("t7", sent("rtShop", "queryTShopSecondType").get(0).params.get("typeId"));
        // The first page lists the whole type.
        assertEquals("t7", sent("rtShop", "queryTShopList").get(0).params.get("typeId"));
        // The type tabs include the all-types tab.
        assertTrue(texts(list.getWindow().getDecorView()).contains("全部"));
        assertTrue(texts(row(list, R.id.shop_rv, 0)).contains("川味小馆"));
        tapRow(list, R.id.shop_rv, 0, 0);
        // A shop row opens that shop's detail with its id.
        assertEquals("s8", next(list, TShopDetailAct.class).getStringExtra("shopId"));
    }

    /** A deal order of 88 a unit, at most 2, with no usable coupon; the server turns each order down, so the screen stays for the next one. */
    private TCommitOrderAct dealOrder() throws Exception {
        // A logged-in key, since ordering needs one.
        ContactUtils.USERKEY = "key-d";
        TCommitOrderBean bean = new TCommitOrderBean();
        bean.setTgId("t1");
        bean.setType("1");
        bean.setPrice("88");
        // The limit in the bean matches the limit of 2 in the order info reply.
        bean.setLimitNum("2");
        Bundle extras = new Bundle();
        extras.putString("goodsType", "1");
        extras.putSerializable("commitBean", bean);
        answer("order", "queryGroupOrderInfo", "{\"resultcode\":\"0\",\"result\":{\"shopId\":\"s1\",\"shopName\":\"老街火锅\","
                + "\"goodsName\":\"双人套餐\",\"specialDesc\":\"2人\",\"price\":\"88\",\"limit\":\"2\",\"quantity\":1,\"totalAmount\":\"88\",\"userBalance\":\"0\"}}");
        answer("runOrder", "appQueryAvailableCouponCount", "{\"resultcode\":\"0\",\"result\":{\"count\":0}}");
        // Every new order is refused with "1003", so the screen stays open and each commit is
        // still recorded by sent.
        answer("order", "groupNewOrder", "{\"resultcode\":\"1003\",\"resultdesc\":\"请稍后再试\"}");
        return start(TCommitOrderAct.class, extras);
    }

    private void chooseDealCoupon(TCommitOrderAct commit, String couponId, String amount) {
        // youhui_ll starts coupon choosing for a result; the result is fed back below.
        tap(commit, R.id.youhui_ll);
        // The chosen coupon comes back under "couponId" and "Amount", with a capital A.
        Intent chosen = new Intent().putExtra("couponId", couponId).putExtra("Amount", amount);
        // The request intent is taken from the shadow and answered with RESULT_OK, which is how
        // the screen receives the coupon.
        shadowOf(commit).receiveResult(shadowOf(commit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, chosen);
        settle();
    }

    @Test
    public void aDealOrderIsPricedForItsQuantityAndItsCoupon() throws Exception {
        TCommitOrderAct commit = dealOrder();
        // A tap past the limit of 2 keeps the price of 2.
        tap(commit, R.id.add_tv);
        tap(commit, R.id.add_tv);
        // Two taps from 1 make 2, and any further tap would stay at 2.
        tap(commit, R.id.commit_btn);
        StandInServer.Call order = sent("order", "groupNewOrder").get(0);
        assertEquals("2", order.params.get("quantity"));
        // 2 × 88 = 176.00.
        assertEquals("176.00", order.params.get("totalAmount"));

        // A coupon worth more than the order: the least amount is paid, never a negative one.
        chooseDealCoupon(commit, "c9", "200");
        // The coupon of 200 exceeds 176.
        tap(commit, R.id.commit_btn);
        order = sent("order", "groupNewOrder").get(1);
        // 176 − 200 would be −24, so the order is sent at the least amount, 0.01.
        assertEquals("0.01", order.params.get("totalAmount"));
        assertEquals("c9", order.params.get("selectedCouponId"));

        // A new quantity with no usable coupon leaves the coupon out of the order.
        tap(commit, R.id.reduce_tv);
        // The quantity drops to 1 and the order is committed again with no new coupon choice.
        tap(commit, R.id.commit_btn);
        order = sent("order", "groupNewOrder").get(2);
        // 1 × 88 = 88.00, with the earlier coupon no longer applied.
        assertEquals("88.00", order.params.get("totalAmount"));
        // No selectedCouponId is sent at all, rather than a stale c9.
        assertNull(order.params.get("selectedCouponId"));
    }

    @Test
    public void aDealOrderWithACouponIsPricedOnACommaLocale() throws Exception {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            TCommitOrderAct commit = dealOrder();
            // The coupon's amount arrives as "8.5" with a point, even under Germany's comma
            // locale.
            chooseDealCoupon(commit, "c8", "8.5");
            tap(commit, R.id.commit_btn);
            StandInServer.Call order = sent("order", "groupNewOrder").get(0);
            // 88 − 8.5 = 79.50, still written with a point.
            assertEquals("79.50", order.params.get("totalAmount"));
            assertEquals("c8", order.params.get("selectedCouponId"));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void dealAndCouponScreensTakeEmptyAmounts() throws Exception {
        ContactUtils.USERKEY = "key-z";
        // An empty wallet discount is no discount.
        TPayOrderAct pay = dealPay("o5", "", "0");
        // Only the ending of the label is checked, and the label itself is used as the failure
        // message.
        assertTrue(text(pay, R.id.sure_btn), text(pay, R.id.sure_btn).endsWith("88"));

        // An order without a total or a description still shows.
        answer("grouporder", "groupOrderDetail", "{\"resultcode\":\"0\",\"result\":{\"orderId\":\"o5\",\"isPay\":\"1\","
                + "\"quantity\":\"1\",\"totalAmount\":\"\",\"goodsName\":\"五十元代金券\",\"shopName\":\"老街火锅\","
                + "\"tickets\":[],\"mealDescs\":[],\"buyNotes\":[]}}");
        Bundle detail = new Bundle();
        detail.putString("orderId", "o5");
        // Both the coupon order detail and the deal order detail show the goods name from the same
        // reply.
        assertTrue(texts(start(CouponOrderDetailAct.class, detail).getWindow().getDecorView()).contains("五十元代金券"));
        assertTrue(texts(start(TOrderDetailAct.class, detail).getWindow().getDecorView()).contains("五十元代金券"));

        // An amount of only a point is no amount.
        Bundle coupon = new Bundle();
        coupon.putString("couponQrcode", "QR1");
        // The coupon screen takes its threshold and amount from the extras, with a threshold of
        // 100.
        coupon.putString("thresholdAmount", "100");
        coupon.putString("amount", "20");
        coupon.putString("shopId", "s3");
        CouponUsePayAct use = start(CouponUsePayAct.class, coupon);
        ((EditText) use.findViewById(R.id.amount_et)).setText(".");
        // An amount of only "." counts as below the threshold, so no order is created.
        tap(use, R.id.pay_tv);
        assertEquals("未满足消费券优惠门槛", toast());
        assertTrue(sent("wCoupon", "addCouponOrder").isEmpty());
    }

    @Test
    public void dealShopListsShowOnACommaLocaleWithoutAScore() throws Exception {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // The replace must match the exact avgScore text in SHOP_OF_THREE_TICKETS; if that
            // text changes, the score would stay set and this case would go untested.
            String shop = SHOP_OF_THREE_TICKETS.replace("\"avgScore\":\"4.5\"", "\"avgScore\":\"\"");
            answer("home", "queryGroupHomeApp", EMPTY);
            // An empty config gives no wallet discount.
            answer("purse", "queryPurseConfig", "{\"resultcode\":\"0\",\"result\":{}}");
            answer("rtShop", "queryTShopList", shop);
            TMainAct main = route("6", TMainAct.class);
            // The home reads the distance from the field "distince": 1500 is shown as 1.5km, with
            // a point, even under Germany's locale.
            assertTrue(texts(row(main, R.id.shop_rv, 1)).contains("1.5km"));
            answer("rtShop", "queryTShopSecondType", EMPTY);
            TShopListAct list = route("6", "t7", "美食", TShopListAct.class);
            // The type list shows the same distance in the same form.
            assertTrue(texts(row(list, R.id.shop_rv, 0)).contains("1.5km"));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void youxuanOrdersAreListedAndOpened() throws Exception {
        ContactUtils.USERKEY = "key-l";
        answer("goods", "queryYxGoodsList", EMPTY);
        // One order whose first goods is eggs, with three goods in all.
        answer("apporder", "appYxOrderList", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":[{\"orderId\":\"yo2\","
                + "\"orderCode\":\"Y2\",\"orderStatus\":\"2\",\"shopName\":\"北门自提点\",\"firstGoodsName\":\"土鸡蛋\",\"goodsCount\":\"3\","
                + "\"totalAmount\":\"37.5\",\"dispatchMode\":\"2\"}]}}");
        ShequYouXuanAct shop = route("37", ShequYouXuanAct.class);
        ((RadioButton) shop.findViewById(R.id.radio_order)).setChecked(true);
        settle();
        // The order tab puts its own title on the screen.
        assertEquals("我的订单", text(shop, R.id.title_tv));
        // The row joins the first goods name with the goods count into one summary text.
        assertTrue(texts(row(shop, R.id.rv, 0)).contains("土鸡蛋...等3个商品"));
        tapRow(shop, R.id.rv, 0, 0);
        // A tapped row opens the youxuan order detail by its id.
        assertEquals("yo2", next(shop, YouxuanOrderDetailAct.class).getStringExtra("orderId"));
    }

    @Test
    public void pinhaofanOrdersAskForLoginThenOpenTheirDetail() throws Exception {
        ContactUtils.USERKEY = "0";
        // An empty goods list is enough for the main tab to open.
        answer("readShare", "queryUserGoodsList", "{\"resultcode\":\"0\",\"result\":{\"count\":0,\"list\":[]}}");
        PinHaoFanMainTabAct main = route("86", PinHaoFanMainTabAct.class);
        ((RadioButton) main.findViewById(R.id.radio_order)).setChecked(true);
        settle();
        assertEquals(LoginByCodeAct.class.getName(), started(main));
        // Leaving for login puts the main tab back as the checked one.
        assertTrue(((RadioButton) main.findViewById(R.id.radio_main)).isChecked());

        ContactUtils.USERKEY = "key-h";
        answer("apporder", "appOrderList", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":[{\"orderId\":\"fo2\","
                + "\"orderCode\":\"F2\",\"shopName\":\"鸡米饭店\",\"orderStatus\":\"2\",\"totalAmount\":\"13.5\",\"goodsCount\":\"1\"}]}}");
        ((RadioButton) main.findViewById(R.id.radio_order)).setChecked(true);
        settle();
        StandInServer.Call orders = sent("apporder", "appOrderList").get(0);
        // The pinhaofan order list is asked for with businessType "2".
        assertEquals("2", orders.params.get("businessType"));
        assertTrue(texts(row(main, R.id.orders_rv, 0)).contains("鸡米饭店"));
        tapRow(main, R.id.orders_rv, 0, 0);
        // A tapped row opens the pinhaofan order detail by its id.
        assertEquals("fo2", next(main, PinHaoFanOrderDetailAct.class).getStringExtra("orderId"));
    }

    @Test
    public void aShopBillIsPaidWithTheShopsDiscount() throws Exception {
        ContactUtils.USERKEY = "key-q";
        // isGroupPay "1" lets the shop detail offer paying the bill.
        answer("rtShop", "queryTShopDetails", "{\"resultcode\":\"0\",\"result\":{\"shopName\":\"老街火锅\",\"logo\":\"\",\"isGroupPay\":\"1\"}}");
        Bundle extras = new Bundle();
        extras.putString("shopId", "s1");
        extras.putString("shopName", "老街火锅");
        TShopDetailAct shop = start(TShopDetailAct.class, extras);
        // The discount reply is registered before the pay screen is opened by the tap below.
        answer("readProperty", "queryAppPropertyGroupPayDiscount", "{\"resultcode\":\"0\",\"result\":{\"markDiscountRate\":\"90\",\"discountText\":\"买单9折\"}}");
        tap(shop, R.id.group_pay_tv);
        GroupPayAct pay = follow(shop, GroupPayAct.class);
        // The shop name comes from the extras given to the shop detail.
        assertEquals("来自商家：老街火锅的收款", text(pay, R.id.group_pay_shop_name_tv));
        EditText amount = pay.findViewById(R.id.group_pay_amount_et);
        amount.setText("0");
        tap(pay, R.id.group_pay_submit_tv);
        // An amount of 0 is refused.
        assertEquals("请输入正确的买单金额", toast());
        amount.setText("100");
        // The discounted amount follows the typed text without a tap: 100 at a rate of 90 gives
        // 90.
        assertEquals("优惠后金额：90", text(pay, R.id.group_pay_discount_tv));
        answer("writeProperty", "addAppPropertyGroupPayOrder", "{\"resultcode\":\"0\",\"result\":{\"payOrderId\":\"gp1\",\"orderCode\":\"G1\",\"actualAmount\":\"90\"}}");
        tap(pay, R.id.group_pay_submit_tv);
        StandInServer.Call order = sent("writeProperty", "addAppPropertyGroupPayOrder").get(0);
        assertEquals("s1", order.params.get("shopId"));
        // The order carries the amount as typed, 100, before the discount.
        assertEquals("100", order.params.get("inputAmount"));
        Intent toPay = next(pay, PropertyCashierAct.class);
        assertEquals("gp1", toPay.getStringExtra("orderId"));
        // The cashier gets the reply's actual amount, 90.
        assertEquals("90", toPay.getStringExtra("totalAmount"));
    }

    @Test
    public void aFirstMembershipIsOrderedAtTheFirstPriceShown() throws Exception {
        ContactUtils.USERKEY = "key-m";
        UserInfoResultBean.ResultInfoBean user = new UserInfoResultBean.ResultInfoBean();
        user.setName("王五");
        user.setIsMember("0");
        // isMember "0" marks the user as not yet a member.
        ContactUtils.baseUserInfoBean = user;
        // The plans are "months:price" pairs separated by commas, 1 month at 30 and 12 months at
        // 300; firstAmount gives the first-time prices in the same order, 9.9 and 199.
        answer("readUser", "queryMemberConfig", "{\"resultcode\":\"0\",\"result\":{\"isMember\":\"0\",\"isFisrt\":\"1\","
                + "\"monthAmount\":\"1:30,12:300\",\"firstAmount\":\"9.9,199\",\"coupons\":[]}}");
        // Link type "36" opens membership.
        MemberOpenAct open = route("36", MemberOpenAct.class);
        // The first plan is preselected, and its first-time price is shown as the button label.
        assertEquals("¥9.9  立即开通", text(open, R.id.open_btn));
        answer("order", "newSuperMemberOrder", order("mo1", "M1"));
        tap(open, R.id.open_btn);
        StandInServer.Call order = sent("order", "newSuperMemberOrder").get(0);
        // The first plan sends monthLength "1" at its first-time price of 9.9.
        assertEquals("1", order.params.get("monthLength"));
        assertEquals("9.9", order.params.get("totalAmount"));
        assertEquals("9.9", next(open, MemberPayAct.class).getStringExtra("totalAmount"));

        // The year card: its own first price.
        LinearLayout plans = open.findViewById(R.id.member_type_ll);
        // Clicking the layout in the second child of member_type_ll selects the 12-month plan.
        plans.getChildAt(1).findViewById(R.id.layout).performClick();
        assertEquals("¥199  立即开通", text(open, R.id.open_btn));
        tap(open, R.id.open_btn);
        // The earlier pay start was taken with next; this second order is checked only through
        // sent.
        order = sent("order", "newSuperMemberOrder").get(1);
        assertEquals("12", order.params.get("monthLength"));
        // The year plan also sends its first-time price, 199, rather than 300.
        assertEquals("199", order.params.get("totalAmount"));
    }

    /** A group-buy shop of three tickets, not new, without ICBC, rebate or wallet offers. */
    static final String SHOP_OF_THREE_TICKETS = "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":[{\"shopId\":\"s3\","
            + "\"shopName\":\"老街火锅\",\"avgPrice\":\"58\",\"saleCount\":\"12\",\"avgScore\":\"4.5\",\"distince\":\"1500\","
            + "\"tradingArea\":\"北大街\",\"specialDesc\":\"免费停车\",\"isNew\":\"0\",\"goodInfo\":["
            + "{\"type\":\"1\",\"price\":\"45\",\"faceValue\":\"50\",\"desc\":\"50元代金券\"},"
            + "{\"type\":\"2\",\"price\":\"88\",\"faceValue\":\"120\",\"desc\":\"双人套餐\"},"
            + "{\"type\":\"2\",\"price\":\"168\",\"faceValue\":\"220\",\"desc\":\"四人套餐\"}]}]}}";

    /**
     * A shop row as the list lays it out on the screen: the picture left of the name, the first two
     * tickets with the "more" bar (and no second, default bottom) under them, only the labels its data
     * has, shorter than the screen.
     */
    static void aShopRowOfThreeTickets(Activity act, int rowPosition, int picture, int name, int tickets) {
        RecyclerView list = act.findViewById(R.id.shop_rv);
        // Unlike row, this reads the holder the list laid out itself, so the positions measured
        // below are real; the call returns null for a row that was not laid out.
        View row = list.findViewHolderForAdapterPosition(rowPosition).itemView;
        View nameTv = row.findViewById(name);
        assertTrue(((TextView) nameTv).getText().toString().contains("老街火锅"));
        // The name's left edge must be at or right of the picture's right edge, so the two do not
        // overlap.
        assertTrue(left(nameTv) >= left(row.findViewById(picture)) + row.findViewById(picture).getWidth());
        // The "more" bar must start at or below the bottom of the ticket block.
        assertTrue(top(row.findViewById(R.id.more_layout)) >= top(row.findViewById(tickets)) + row.findViewById(tickets).getHeight());
        // The row has no view with id iv_arrow.
        assertNull(row.findViewById(R.id.iv_arrow));
        // The row must have a height and be shorter than the whole window.
        assertTrue("row " + row.getHeight() + " px", row.getHeight() > 0 && row.getHeight() < act.getWindow().getDecorView().getHeight());
        String shown = texts(row);
        // The first two tickets are shown, each followed by a newline in texts' output, and the
        // third is not.
        assertTrue(shown, shown.contains("50元代金券\n") && shown.contains("双人套餐\n") && !shown.contains("四人套餐"));
        // Three tickets with two shown leaves one, which the more bar counts.
        assertTrue(shown, shown.contains("查看其它1个优惠项目"));
        for (String label : new String[]{"新店", "平台配送", "堂食", "工银e支付", "查看更多"}) {
            // None of these labels may appear, since the shop's data has none of them.
            assertTrue(label + " in " + shown, !shown.contains(label));
        }
    }

    static int left(View view) {
        int[] at = new int[2];
        // getLocationInWindow puts every view in window coordinates, so views from different
        // parents can be compared.
        view.getLocationInWindow(at);
        return at[0];
    }

    static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void theDealHomeShowsAShopBesideItsPictureWithTwoTickets() throws Exception {
        answer("home", "queryGroupHomeApp", EMPTY);
        answer("purse", "queryPurseConfig", "{\"resultcode\":\"0\",\"result\":{}}");
        answer("rtShop", "queryTShopList", SHOP_OF_THREE_TICKETS);
        TMainAct main = route("6", TMainAct.class);
        // On the home the shop is row 1, and its picture, name and ticket block have these ids.
        aShopRowOfThreeTickets(main, 1, R.id.iv_icon, R.id.shop_name_tv, R.id.activity_info_content_ll);
    }

    @Test
    public void aDealTypeListShowsAShopBesideItsPictureWithTwoTickets() throws Exception {
        answer("rtShop", "queryTShopSecondType", EMPTY);
        answer("rtShop", "queryTShopList", SHOP_OF_THREE_TICKETS);
        TShopListAct list = route("6", "t7", "美食", TShopListAct.class);
        // On the type list the shop is row 0, and its layout uses different ids for the same
        // parts.
        aShopRowOfThreeTickets(list, 0, R.id.roundedImageView, R.id.name_tv, R.id.activity_content_ll);
    }

    @Test
    public void aBargainGoodsWithoutShopPicturesOrPointsShowsItsDetail() throws Exception {
        // The detail carries no shopInfo and no pictureList, and mostIntegral is empty.
        answer("rpgoods", "queryKJGoodsDetailForClient", "{\"resultcode\":\"0\",\"result\":{"
                + "\"goodsInfo\":{\"id\":\"k1\",\"name\":\"电饭煲\",\"groupNumber\":\"3\",\"singlePrice\":\"299\",\"groupPrice\":\"99\","
                + "\"entryFee\":\"9.9\",\"qty\":8,\"imgTxtContent\":[]},\"discountInfo\":{\"mostIntegral\":\"\",\"count\":0,\"list\":[]}}}");
        Bundle extras = new Bundle();
        extras.putString("goodsId", "k1");
        BargainGroupInfoAct info = start(BargainGroupInfoAct.class, extras);
        // The goods name is shown in shop_name_tv on this screen.
        assertEquals("电饭煲", text(info, R.id.shop_name_tv));
        // With no orders in the reply, the action label is the sign-up text.
        assertEquals("立即报名", text(info, R.id.tv_t1));
    }

    @Test
    public void aBargainShopWithOnlyHotGoodsShowsThem() throws Exception {
        // No recommended list, and a gathering goods whose rate is a bare percent sign.
        answer("readShop", "queryKShopGoodsList", EMPTY);
        // The gathering goods has a rate of only "%", and the reply holds no recommended list.
        answer("readShop", "queryKShopDetailApp", "{\"resultcode\":\"0\",\"result\":{\"shopName\":\"家电城\",\"businessStatus\":\"1\","
                + "\"gatheringGoodsList\":[{\"goodId\":\"k1\",\"groupPrice\":\"99\",\"surplusNumber\":\"2\",\"alreadyMoney\":\"0\",\"alreadyRate\":\"%\"}],"
                + "\"hotSellGoodsList\":[{\"goodId\":\"k1\",\"goodName\":\"电饭煲\"}]}}");
        Bundle extras = new Bundle();
        extras.putString("shopId", "s5");
        BargainGroupShopInfoAct shop = start(BargainGroupShopInfoAct.class, extras);
        assertEquals("家电城", text(shop, R.id.tv_shop_name));
        // The hot-selling section is still shown.
        assertTrue(texts(shop.getWindow().getDecorView()).contains("热销排行"));
    }

    /** A pintuan group, as the group detail screen reads it. */
    static String pintuanGroup(String groupId, String status) {
        // The status is set by the caller; remainingTime is 0 and isInGroup is "0", so the user is
        // never in the group.
        return "{\"resultcode\":\"0\",\"result\":{\"info\":{\"goodsId\":\"g1\",\"goodsName\":\"云南小粒咖啡\",\"groupNumber\":\"2\","
                + "\"missingNumber\":\"1\",\"groupId\":\"" + groupId + "\",\"groupPrice\":\"19.9\",\"minGroupPrice\":\"19.9\",\"minSinglePrice\":\"29.9\","
                + "\"status\":\"" + status + "\",\"isInGroup\":\"0\",\"isForSale\":\"1\",\"remainingTime\":0,\"orderList\":[]},\"list\":[]}}";
    }

    @Test
    public void aPintuanGroupIsJoinedByItsIdAndASucceededOneOpensAnOwnGroup() throws Exception {
        ContactUtils.USERKEY = "key-g";
        // A minimal goods detail with one spec that has no specId.
        answer("rpgoods", "queryPTGoodsDetailForClient", "{\"resultcode\":\"0\",\"result\":{\"goodsInfo\":{\"id\":\"g1\",\"name\":\"云南小粒咖啡\","
                + "\"groupPrice\":\"19.9\",\"singlePrice\":\"29.9\",\"groupNumber\":2,\"isSingle\":1,\"specList\":[{\"specs\":[\"250g\"]}]}}}");
        // Opened from an order: joining the running group sends the group's id.
        answer("orderpk", "queryUserPKGroupInfo", pintuanGroup("gr1", "1"));
        Bundle byOrder = new Bundle();
        byOrder.putString("orderId", "po9");
        PinTuanDetailAct running = start(PinTuanDetailAct.class, byOrder);
        tap(running, R.id.tv_button);
        // Joining a running group passes that group's id, gr1, on to the order screen.
        assertEquals("gr1", next(running, PinTuanOrderSureAct.class).getStringExtra("groupId"));

        // A succeeded group the user is not in: "我也去开个团" opens a new group buy, joining none.
        answer("orderpk", "queryUserPKGroupInfo", pintuanGroup("gr2", "2"));
        Bundle byGroup = new Bundle();
        byGroup.putString("queryType", "3");
        byGroup.putString("groupId", "gr2");
        PinTuanDetailAct succeeded = start(PinTuanDetailAct.class, byGroup);
        // A succeeded group that the user is not in offers the open-your-own button.
        assertEquals("我也去开个团", text(succeeded, R.id.tv_button));
        tap(succeeded, R.id.tv_button);
        Intent own = next(succeeded, PinTuanOrderSureAct.class);
        // No groupId is passed, so the order is not attached to gr2.
        assertNull(own.getStringExtra("groupId"));
        // getBooleanExtra defaults to true here, so these false results show the extras were set
        // to false and are not just missing.
        assertFalse(own.getBooleanExtra("isSingleBuy", true));
        assertFalse(own.getBooleanExtra("isGroupOpen", true));
    }

    @Test
    public void aPintuanShopWithoutRecommendationsListsAGoodsWithoutAGroupSize() throws Exception {
        // No recommended list, and a group-buy goods without its group size.
        answer("readShop", "queryPShopGoodsList", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":[{\"goodId\":\"g1\","
                + "\"goodName\":\"云南小粒咖啡\",\"saleType\":\"1\",\"quantity\":\"5\",\"groupPrice\":\"19.9\",\"singlePrice\":\"29.9\","
                + "\"isIntegral\":\"0\",\"isSelect\":\"0\",\"isCoupon\":\"0\"}]}}");
        // The shop detail carries no recommended list, and the goods row lacks groupNumber.
        answer("readShop", "queryPShopDetailApp", "{\"resultcode\":\"0\",\"result\":{\"shopName\":\"咖啡小站\",\"saleCount\":\"3\","
                + "\"isCollection\":\"0\",\"hotSellGoodsList\":[{\"goodId\":\"g1\",\"goodName\":\"云南小粒咖啡\",\"quantity\":\"5\"}]}}");
        Bundle extras = new Bundle();
        extras.putString("shopId", "s2");
        PinTuanShopDetailAct shop = start(PinTuanShopDetailAct.class, extras);
        assertEquals("咖啡小站", text(shop, R.id.shopname_tv));
        // The recommend list still shows the goods from the shop's goods list.
        assertTrue(texts(row(shop, R.id.recommend_rv, 0)).contains("云南小粒咖啡"));
    }

    @Test
    public void theYouxuanPickPointMapOpensWithoutALocationFix() throws Exception {
        // No location fix yet: the map opens all the same, to search for the address.
        ContactUtils.USERKEY = "key-y";
        // The pickup info gives a point and an address but no distance or pick-up time.
        answer("home", "queryYXHomeApp", "{\"resultcode\":\"0\",\"result\":{\"pickupInfo\":{\"poindId\":\"pt1\","
                + "\"shopName\":\"北门自提点\",\"shopAddress\":\"北大街3号\"}}}");
        answer("address", "queryRecommPoint", EMPTY);
        // The screen is started with no extras and no location fix.
        ChangePlaceAct place = start(ChangePlaceAct.class, null);
        tap(place, R.id.change_place);
        // change_place opens ConfirmAddressAct all the same.
        next(place, ConfirmAddressAct.class);
    }
}
