/*
 * Drives the takeout, errand and voucher screens under Robolectric against queued server answers.
 * Each test queues the JSON a screen will ask for, then starts or follows that screen, acts
 * through the helpers at the end, and checks both what is shown and the parameters the screen
 * sent. Login, chosen address and cart are static, so they are reset before and after every test.
 * follow builds the activity a screen just started, and rows lays a list out tall enough to bind
 * every row. withText finds a visible view by its exact text, and click taps it after a 500 ms
 * pause.
 */
package com.norsalia.users.takeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cncoderx.wheelview.Wheel3DView;
import com.norsalia.users.AppTest;
import com.norsalia.users.R;
import com.norsalia.users.activitys.AddAddressAct;
import com.norsalia.users.activitys.AddressListAct;
import com.norsalia.users.activitys.ApplyRefundAct;
import com.norsalia.users.activitys.CommitOrderAct;
import com.norsalia.users.activitys.ConfirmAddressAct;
import com.norsalia.users.activitys.DispatchDetailAct;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.activitys.MainTabAct;
import com.norsalia.users.activitys.MyCashAct;
import com.norsalia.users.activitys.MyCouponAct;
import com.norsalia.users.activitys.PickYourselfAct;
import com.norsalia.users.activitys.RunChooseAddressAct;
import com.norsalia.users.activitys.RunHomePageAct;
import com.norsalia.users.activitys.RunSearchAddressAct;
import com.norsalia.users.activitys.WOrderMainAct;
import com.norsalia.users.activitys.WOrderPayAct;
import com.norsalia.users.activitys.WOrderPaySuccessAct;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.activitys.WWriteAppriceAct;
import com.norsalia.users.activitys.WaimaiMainTabAct;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.base.ShopCar;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.CheckOrderResult;
import com.norsalia.users.beans.CommitGoodsBean;
import com.norsalia.users.beans.enumbeens.ActivityServiceType;
import com.norsalia.users.fragments.HelpBuyFragment;
import com.norsalia.users.fragments.WOrderFragment;
import com.norsalia.users.fragments.WaimaiMainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.StandInServer;

/**
 * Takeout, errands and delivery: one test a job (browse, cart to payment, orders,
 * errands, cash vouchers), then the rules and error paths those jobs rest on.
 */
public class TakeoutTest extends AppTest {

    /** The user, the cart and the chosen address are static: each test starts and ends without them. */
    @Before
    @After
    public void loggedOutWithAnEmptyCart() {
        // These four values are static and outlive a test instance. Clearing them both before and
        // after each test keeps a login, address or cart set by one test from reaching the next.
        // Tests that need a logged-in user set USERKEY to u1 themselves.
        ContactUtils.USERKEY = "";
        MainTabAct.mWaimaiChoosedAddress = null;
        WaimaiMainFragment.mChoosedAddressBean = null;
        ShopCar.getInstance().clearShopCar();
    }

    /**
     * Shop s1 as a list entry: in business, in range, with starting price 10 and freight 2. Other
     * fixtures derive from it by plain string replacement, so a replaced piece such as
     * "isInArea":"1" or "distince":"800" must stay exactly as written here, or the replacement
     * changes nothing.
     */
    static final String SHOP = "{\"shopId\":\"s1\",\"shopName\":\"老街米线\",\"logo\":\"\",\"startPrice\":\"10\",\"freight\":\"2\","
            + "\"sellCount\":\"30\",\"businessStatus\":\"1\",\"isInBusiness\":\"1\",\"isInArea\":\"1\",\"avgShopScore\":\"4.8\","
            + "\"deliveryType\":\"1\",\"isNew\":\"0\",\"isBrand\":\"0\",\"distince\":\"800\","
            + "\"iconList\":[],\"isPickup\":\"0\",\"isInvoicing\":\"0\"}";

    /**
     * Goods g1 of shop s1, at price 12 with a start quantity of 1. With the default starting price
     * of 10, one unit is enough to settle; a starting price of 20 needs two.
     */
    static final String GOODS = "{\"goodsId\":\"g1\",\"shopId\":\"s1\",\"name\":\"小锅米线\",\"picture\":\"\",\"price\":\"12\",\"boxPrice\":\"0\","
            + "\"discountStock\":\"-1\",\"qty\":99,\"startSale\":\"\",\"startSaleNumber\":1,\"saleNum\":\"5\"}";

    /** The shop s1 with one goods category, as the shop page reads it. */
    static void answerShop(String startPrice) throws Exception {
        // Only the starting price varies. The notice text is what the shop page shows after its
        // label.
        answer("readShop", "queryWShopDetailApp", "{\"resultcode\":\"0\",\"result\":{\"shopId\":\"s1\",\"shopName\":\"老街米线\","
                + "\"startPrice\":\"" + startPrice + "\",\"businessStatus\":\"1\",\"isInBusiness\":\"1\",\"notice\":\"欢迎\"}}");
        // A single category, typeId 7, holding just GOODS, so the menu has one goods row.
        answer("readShop", "queryWShopGoodsList", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"typeId\":\"7\",\"name\":\"米线\","
                + "\"goodsList\":[" + GOODS + "]}]}}");
    }

    static WShopAct openShop() throws Exception {
        // A starting price of 10 lets one unit of GOODS at 12 clear the minimum.
        return openShop("10");
    }

    static WShopAct openShop(String startPrice) throws Exception {
        // The answers are queued before start because the shop page asks for its detail and goods
        // as it is created.
        answerShop(startPrice);
        Bundle extras = new Bundle();
        extras.putString("shopId", "s1");
        return start(WShopAct.class, extras);
    }

    /** Browse: the takeout home lists the nearby shops; a tap opens the shop with its menu. */
    @Test
    public void browseFromTheTakeoutHomeToAShop() throws Exception {
        // The home asks for the purse config, its modules and the shop list as it starts. The
        // empty module list leaves only the shop rows to check.
        answer("purse", "queryPurseConfig", "{\"resultcode\":\"0\",\"result\":{}}");
        answer("home", "queryWaimaiHomeApp", "{\"resultcode\":\"0\",\"result\":{\"list\":[]}}");
        answer("home", "queryWShopListApp", "{\"resultcode\":\"0\",\"result\":{\"list\":[" + SHOP + "]}}");
        WaimaiMainTabAct home = start(WaimaiMainTabAct.class, null);
        // rows lays the list out tall first; without that, the shop row may not be bound and its
        // text would be absent.
        String shown = texts(rows(home, R.id.main_rv));
        assertTrue(shown, shown.contains("老街米线"));
        // The shop page's answers are queued before the tap, because follow builds that page and
        // the page requests them right away.
        answerShop("10");
        click(withText(rows(home, R.id.main_rv), "老街米线"));
        WShopAct shop = follow(home, WShopAct.class);
        // get(0) is the first goods-list request, which shows that the tapped row passed shopId s1
        // through its intent.
        assertEquals("s1", sent("readShop", "queryWShopGoodsList").get(0).params.get("shopId"));
        assertTrue(texts(shop.getWindow().getDecorView()).contains("公告：欢迎"));
        String menu = texts(rows(shop, R.id.right_rv));
        assertTrue(menu, menu.contains("小锅米线"));
    }

    /** A takeout home menu of one entry, as the home's modules read it. */
    public static String menu(String title) {
        // The JSON is spliced by hand, so a title containing a quote or backslash would break it.
        // Callers pass plain words.
        return "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"info\":{\"workspaceType\":\"3\"},"
                + "\"linelist\":[{\"columnlist\":[{\"title\":\"" + title + "\",\"linkType\":\"3\",\"linkId\":\"1\"}]}]}]}}";
    }

    @Test
    public void pullingTheTakeoutHomeDownShowsItsNewModules() throws Exception {
        answer("purse", "queryPurseConfig", "{\"resultcode\":\"0\",\"result\":{}}");
        answer("home", "queryWaimaiHomeApp", menu("早餐"));
        answer("home", "queryWShopListApp", "{\"resultcode\":\"0\",\"result\":{\"list\":[" + SHOP + "]}}");
        WaimaiMainTabAct home = start(WaimaiMainTabAct.class, null);
        assertTrue(texts(rows(home, R.id.main_rv)).contains("早餐"));
        // This answer is queued after the first load, so only the refresh's request gets the
        // second menu. Checking that the first title is gone shows the modules are replaced rather
        // than appended.
        answer("home", "queryWaimaiHomeApp", menu("夜宵"));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) home.findViewById(R.id.refresh_srv)).autoRefresh();
        settle();
        String shown = texts(rows(home, R.id.main_rv));
        assertTrue(shown, shown.contains("夜宵"));
        assertFalse(shown, shown.contains("早餐"));
    }

    /** The takeout search lists matching shops nearest first, as highlighted; composite sort searches again. */
    @Test
    public void theTakeoutSearchSortsByDistanceFirstAndCompositeSortSearchesAgain() throws Exception {
        answer("hotWords", "queryHotWordsList", "{\"resultcode\":\"0\",\"result\":{\"list\":[]}}");
        answer("home", "allHomeSearch", "{\"resultcode\":\"0\",\"result\":{\"oneList\":[" + SHOP + "]}}");
        Bundle extras = new Bundle();
        extras.putString("keyword", "米线");
        com.norsalia.users.activitys.WSearchAct search = start(com.norsalia.users.activitys.WSearchAct.class, extras);
        // The first search goes out with sort 5 when the page opens. The filter header and its
        // list entry then send a second request with sort 0, so the count becomes 2 and get(1) is
        // the new request.
        assertEquals("5", sent("home", "allHomeSearch").get(0).params.get("sort"));
        assertTrue(texts(search.getWindow().getDecorView()).contains("老街米线"));
        tap(search, R.id.filter_zhpx_tv);
        tap(search, R.id.filter_list_zhpx_tv);
        assertEquals(2, sent("home", "allHomeSearch").size());
        assertEquals("0", sent("home", "allHomeSearch").get(1).params.get("sort"));
    }

    /** A phone set to a language that writes a decimal comma still lists shops: 1500 m shows as 1.5km. */
    @Test
    public void shopListsShowDistancesWithADecimalCommaLocale() throws Exception {
        // The default locale is process-wide. It is saved here and restored in finally, or every
        // later test would format numbers the German way.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            answer("purse", "queryPurseConfig", "{\"resultcode\":\"0\",\"result\":{}}");
            answer("home", "queryWaimaiHomeApp", "{\"resultcode\":\"0\",\"result\":{\"list\":[]}}");
            // The distance 800 becomes 1500. The lists must show it as 1.5km with a point, even
            // though the German default writes a comma.
            answer("home", "queryWShopListApp", "{\"resultcode\":\"0\",\"result\":{\"list\":["
                    + SHOP.replace("\"distince\":\"800\"", "\"distince\":\"1500\"") + "]}}");
            WaimaiMainTabAct home = start(WaimaiMainTabAct.class, null);
            String shown = texts(rows(home, R.id.main_rv));
            assertTrue(shown, shown.contains("1.5km"));
            // The pickup page's shop list is checked under the same locale.
            PickYourselfAct pickup = start(PickYourselfAct.class, null);
            shown = texts(rows(pickup, R.id.shop_rv));
            assertTrue(shown, shown.contains("1.5km"));
        } finally {
            Locale.setDefault(before);
        }
    }

    /** The shop s2, 优选超市, a preferred shop in range, which the home lists on a reduced card. */
    static final String PREFERRED_SHOP = SHOP.replace("\"s1\"", "\"s2\"").replace("老街米线", "优选超市")
            .replace("\"logo\"", "\"isYxShop\":\"1\",\"startSend\":\"30分钟送达\",\"logo\"");

    /** A preferred shop in range, bound into the row of a shop out of range, is white and shows no notice. */
    @Test
    public void aPreferredShopInARecycledOutOfRangeRowLooksOpen() throws Exception {
        // The first shop is made out of range by replacement and PREFERRED_SHOP comes second, so
        // adapter positions 2 and 3 hold them.
        RecyclerView list = takeoutHomeShops(SHOP.replace("\"isInArea\":\"1\"", "\"isInArea\":\"0\""), PREFERRED_SHOP);
        View row = list.findViewHolderForAdapterPosition(2).itemView; // shops follow the head and filter rows
        assertTrue(texts(row), texts(row).contains("不在配送范围内"));

        // the list reuses the out-of-range shop's holder for the preferred shop, as it does when scrolling
        list.getAdapter().bindViewHolder(list.getChildViewHolder(row), 3);
        assertTrue(texts(row), texts(row).contains("优选超市"));
        assertFalse(texts(row), texts(row).contains("不在配送范围内"));
        assertFalse(row.findViewById(R.id.root_ll).getBackground() instanceof ColorDrawable);
    }

    /** A shop bound into the row of a preferred shop shows its score again. */
    @Test
    public void aShopInARecycledPreferredShopRowShowsItsScore() throws Exception {
        RecyclerView list = takeoutHomeShops(PREFERRED_SHOP, SHOP);
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        // The preferred shop's reduced card hides score_ll. The normal shop bound next into the
        // same holder has to set it back to VISIBLE.
        assertEquals(View.GONE, row.findViewById(R.id.score_ll).getVisibility());

        list.getAdapter().bindViewHolder(list.getChildViewHolder(row), 3);
        assertTrue(texts(row), texts(row).contains("老街米线"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.score_ll).getVisibility());
    }

    /** The takeout home listing the two shops, its list laid out so every row is bound. */
    static RecyclerView takeoutHomeShops(String first, String second) throws Exception {
        // The two shops are joined with a comma into one list in the given order. The module list
        // is empty, so only the head and filter rows come before them.
        answer("purse", "queryPurseConfig", "{\"resultcode\":\"0\",\"result\":{}}");
        answer("home", "queryWaimaiHomeApp", "{\"resultcode\":\"0\",\"result\":{\"list\":[]}}");
        answer("home", "queryWShopListApp", "{\"resultcode\":\"0\",\"result\":{\"list\":[" + first + "," + second + "]}}");
        // The list is laid out by rows before it is returned, so findViewHolderForAdapterPosition
        // finds bound holders.
        return (RecyclerView) rows(start(WaimaiMainTabAct.class, null), R.id.main_rv);
    }

    /** Location: the map of a new address shows where the phone is; the takeout home then sends that place. */
    @Test
    public void theAddressMapLocatesAndTheTakeoutHomeSendsThePlace() throws Exception {
        // The property holds the latitude, the longitude, then the place names; the last name is
        // the line the map and the home title show. It is cleared in finally so later tests run
        // without a location.
        System.setProperty("norsalia.location", "25.558163,103.256559,云南省,昆明市,寻甸回族彝族自治县,仁德街道北大街1号");
        try {
            // Both location permissions are granted on the shadow application, so locating is not
            // held up by a permission request.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            AddAddressAct add = start(AddAddressAct.class, null);
            tap(add, R.id.address_layout);
            ConfirmAddressAct map = follow(add, ConfirmAddressAct.class);
            assertEquals("仁德街道北大街1号", ((TextView) map.findViewById(R.id.location_address_tv)).getText().toString());

            // Only the shop-list request is checked here. Its coordinates must be the same strings
            // as the first two fields of the property.
            answer("purse", "queryPurseConfig", "{\"resultcode\":\"0\",\"result\":{}}");
            answer("home", "queryWShopListApp", "{\"resultcode\":\"0\",\"result\":{\"list\":[]}}");
            start(WaimaiMainTabAct.class, null);
            Map<String, Object> list = sent("home", "queryWShopListApp").get(0).params;
            assertEquals("25.558163", list.get("userLatitude"));
            assertEquals("103.256559", list.get("userLongitude"));
        } finally {
            System.clearProperty("norsalia.location");
        }
    }

    /** Location: with no address chosen the takeout home locates, shows the place and sends it with the modules and shops. */
    @Test
    public void theTakeoutHomeLocatesAndSendsThePlace() throws Exception {
        System.setProperty("norsalia.location", "25.558163,103.256559,云南省,昆明市,寻甸回族彝族自治县,仁德街道北大街1号");
        try {
            answer("purse", "queryPurseConfig", "{\"resultcode\":\"0\",\"result\":{}}");
            answer("home", "queryWaimaiHomeApp", "{\"resultcode\":\"0\",\"result\":{\"list\":[]}}");
            answer("home", "queryWShopListApp", "{\"resultcode\":\"0\",\"result\":{\"list\":[]}}");
            WaimaiMainTabAct home = start(WaimaiMainTabAct.class, null);
            assertEquals("仁德街道北大街1号", ((TextView) home.findViewById(R.id.waimai_title_tv)).getText().toString());
            // The modules request and the shop-list request must each carry the located
            // coordinates.
            for (StandInServer.Call call : new StandInServer.Call[]{sent("home", "queryWaimaiHomeApp").get(0), sent("home", "queryWShopListApp").get(0)}) {
                assertEquals("25.558163", call.params.get("userLatitude"));
                assertEquals("103.256559", call.params.get("userLongitude"));
            }
        } finally {
            System.clearProperty("norsalia.location");
        }
    }

    /** Shop list: a quick filter is sent, an empty list offers to clear the filters, a server error shows its reason. */
    @Test
    public void shopListFilterEmptyListAndServerError() throws Exception {
        answer("purse", "queryPurseConfig", "{\"resultcode\":\"0\",\"result\":{}}");
        answer("home", "queryWShopListApp", "{\"resultcode\":\"0\",\"result\":{\"list\":[]}}");
        WaimaiMainTabAct home = start(WaimaiMainTabAct.class, null);
        // The quick filter adds a request. The last one, not the first from start, carries
        // activityTypes as the decimal id of the enum constant.
        click(home.findViewById(R.id.mjyh_tv));
        List<StandInServer.Call> lists = sent("home", "queryWShopListApp");
        assertEquals(String.valueOf(ActivityServiceType.MANJIANYOUHUI.getId()), lists.get(lists.size() - 1).params.get("activityTypes"));
        // No shop fits: the empty row offers to clear the filters, which asks again without them.
        View clear = rows(home, R.id.main_rv).findViewById(R.id.clear_tv);
        assertTrue(clear.isShown());
        click(clear);
        lists = sent("home", "queryWShopListApp");
        // The request made after clearing must leave the key out altogether, not send it empty.
        assertNull(lists.get(lists.size() - 1).params.get("activityTypes"));

        // An answer with resultcode 3 is queued next, so the request from the sort tap fails and
        // its resultdesc becomes the toast. The request still goes out with sortType 5.
        answer("home", "queryWShopListApp", "{\"resultcode\":\"3\",\"resultdesc\":\"当前位置暂无服务\"}");
        click(home.findViewById(R.id.zlzj_tv));
        lists = sent("home", "queryWShopListApp");
        assertEquals("5", lists.get(lists.size() - 1).params.get("sortType"));
        assertEquals("当前位置暂无服务", toast());
    }

    /** Cart and order: goods into the cart, settle, commit, pay with Alipay, whose stand-in answers unpaid. */
    @Test
    public void cartCommitAndPayWithAlipayEndsUnpaid() throws Exception {
        // A logged-in key and a chosen address are set statically before the shop opens. Settling
        // then does not divert to login, and the commit page has an address to send.
        ContactUtils.USERKEY = "u1";
        AddressItemBean home = new AddressItemBean();
        home.setAddressId("a1");
        MainTabAct.mWaimaiChoosedAddress = home;
        WShopAct shop = openShop();
        View row = withText(rows(shop, R.id.right_rv), "小锅米线");
        click(rowOf(row).findViewById(R.id.add_iv));
        // One unit at 12 makes the bar total 12.00.
        assertEquals("¥12.00", ((TextView) shop.findViewById(R.id.total_price_tv)).getText().toString());

        answer("apporder", "checkOrder", "{\"resultcode\":\"0\",\"resultdesc\":\"success\",\"result\":{\"isPickup\":\"0\",\"shopAddress\":\"北大街1号\"}}");
        // The settle answer adds 12 of goods and 2 of freight, giving the 14 that the commit page
        // shows.
        answer("apporder", "appOrderSettle", "{\"resultcode\":\"0\",\"result\":{\"shopName\":\"老街米线\",\"goodsAmount\":\"12\","
                + "\"freight\":\"2\",\"totalAmount\":\"14\",\"goodsList\":[{\"goodsName\":\"小锅米线\",\"count\":\"1\",\"price\":\"12\"}]}}");
        // Settle first checks the order with the server for shop s1, and only after that answer
        // opens the commit page.
        click(shop.findViewById(R.id.settle_tv));
        assertEquals("s1", sent("apporder", "checkOrder").get(0).params.get("shopId"));
        CommitOrderAct commit = follow(shop, CommitOrderAct.class);
        assertEquals("¥14.00", ((TextView) commit.findViewById(R.id.total_price_tv)).getText().toString());

        answer("order", "newOrder", "{\"resultcode\":\"0\",\"result\":{\"orderId\":\"o1\",\"orderCode\":\"C1\"}}");
        answer("pay", "queryOrderPayInfo", "{\"resultcode\":\"0\",\"result\":{\"shopName\":\"老街米线\",\"remainPayTime\":\"900\",\"order\":{\"orderAmount\":\"14\"}}}");
        answer("useraccount", "queryUseBalance", "{\"resultcode\":\"0\",\"result\":{\"purseAmount\":\"0\"}}");
        // Pay creates the order with the chosen address a1 and then opens the pay page. The pay
        // info and balance answers for that page are queued beforehand.
        click(commit.findViewById(R.id.pay_tv));
        assertEquals("a1", sent("order", "newOrder").get(0).params.get("addressId"));
        WOrderPayAct pay = follow(commit, WOrderPayAct.class);
        assertEquals("¥14.00", ((TextView) pay.findViewById(R.id.order_price)).getText().toString());

        answer("pay", "prePay", "{\"resultcode\":\"0\",\"result\":{\"payId\":\"p1\",\"sign\":\"signed\"}}");
        // With a balance of 0 the zfb_ll option is picked, and prePay goes out with payWay 1. The
        // payment step after it reports failure, and no other page is started.
        click(pay.findViewById(R.id.zfb_ll));
        click(pay.findViewById(R.id.sure_btn));
        assertEquals("1", sent("pay", "prePay").get(0).params.get("payWay"));
        assertEquals("支付失败", toast());
        assertNull(started(pay));
    }

    /** Settling needs the starting price, a login, and goods the server still sells. */
    @Test
    public void settleNeedsTheStartingPriceALoginAndUnchangedGoods() throws Exception {
        // A starting price of 20 against one unit at 12 leaves 8 to go, shown as 差¥8.00起送, and
        // settle stays disabled. A second unit brings the total to 24, which clears the minimum.
        WShopAct shop = openShop("20");
        View add = rowOf(withText(rows(shop, R.id.right_rv), "小锅米线")).findViewById(R.id.add_iv);
        click(add);
        TextView startPrice = shop.findViewById(R.id.start_price_tv);
        assertEquals("差¥8.00起送", startPrice.getText().toString());
        assertFalse(shop.findViewById(R.id.settle_tv).isEnabled());

        click(add);
        assertTrue(shop.findViewById(R.id.settle_tv).isEnabled());
        // While logged out, settle opens the login page and sends no checkOrder at all.
        click(shop.findViewById(R.id.settle_tv));
        assertEquals(LoginByCodeAct.class.getName(), started(shop));
        assertTrue(sent("apporder", "checkOrder").isEmpty());

        // The server finds the goods changed: they leave the cart once the notice is confirmed.
        ContactUtils.USERKEY = "u1";
        // resultdesc fail with a goodsChange list naming g1 marks the goods as changed. Settle
        // then opens no page and shows changeInfo in a dialog instead.
        answer("apporder", "checkOrder", "{\"resultcode\":\"0\",\"resultdesc\":\"fail\",\"result\":{\"changeInfo\":\"小锅米线已下架\","
                + "\"goodsChange\":[{\"goodsId\":\"g1\"}]}}");
        click(shop.findViewById(R.id.settle_tv));
        assertNull(started(shop));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(texts(notice.getWindow().getDecorView()).contains("小锅米线已下架"));
        // Confirming the dialog removes g1 from the cart. Shop s1 is left with no goods, and the
        // bar shows its empty label.
        click(notice.findViewById(R.id.sure_tv));
        assertEquals(0, ShopCar.getInstance().getGoodsCountInShop("s1"));
        assertEquals("未选购商品", ((TextView) shop.findViewById(R.id.total_price_tv)).getText().toString());
    }

    /**
     * One discount a shop (single discount): when the discounted goods leaves, by the minus button or
     * after a failed check (goods without a box fee), the total follows the goods that takes it over.
     */
    @Test
    public void cartTotalFollowsTheDiscountAsGoodsLeave() throws Exception {
        // actChance and zkActChance of 1 with isMultiDiscount 0 put the shop in single-discount
        // mode: one discounted goods per cart.
        answer("readShop", "queryWShopDetailApp", "{\"resultcode\":\"0\",\"result\":{\"shopId\":\"s1\",\"shopName\":\"老街米线\","
                + "\"startPrice\":\"5\",\"businessStatus\":\"1\",\"isInBusiness\":\"1\",\"actChance\":1,\"zkActChance\":1,\"isMultiDiscount\":0}}");
        // These fields are shared by both goods; they include limitedNumber 1 and an empty
        // boxPrice.
        String discounted = "\"shopId\":\"s1\",\"picture\":\"\",\"boxPrice\":\"\",\"discountStock\":\"-1\",\"limitedNumber\":1,\"qty\":99,"
                + "\"startSale\":\"\",\"startSaleNumber\":1,\"saleNum\":\"5\"";
        answer("readShop", "queryWShopGoodsList", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"typeId\":\"7\",\"name\":\"米线\",\"goodsList\":["
                + "{\"goodsId\":\"g1\",\"name\":\"小锅米线\",\"price\":\"10\",\"discountPrice\":\"8\",\"discountAmount\":\"8\"," + discounted + "},"
                + "{\"goodsId\":\"g2\",\"name\":\"过桥米线\",\"price\":\"20\",\"discountPrice\":\"10\",\"discountAmount\":\"5\"," + discounted + "}]}]}}");
        Bundle extras = new Bundle();
        extras.putString("shopId", "s1");
        WShopAct shop = start(WShopAct.class, extras);
        TextView total = shop.findViewById(R.id.total_price_tv);
        click(rowOf(withText(rows(shop, R.id.right_rv), "小锅米线")).findViewById(R.id.add_iv));
        click(rowOf(withText(rows(shop, R.id.right_rv), "过桥米线")).findViewById(R.id.add_iv));
        // 20.00 matches g2 at its discount price of 10 plus g1 at its full price of 10.
        // Discounting g1 instead, with g2 at full price, would give 28.
        assertEquals("¥20.00", total.getText().toString());
        click(rowOf(withText(rows(shop, R.id.right_rv), "过桥米线")).findViewById(R.id.minus_iv));
        // With g2 removed, g1 takes the discount alone, giving 8.00. Adding g2 back returns the
        // total to 20.00.
        assertEquals("¥8.00", total.getText().toString());
        click(rowOf(withText(rows(shop, R.id.right_rv), "过桥米线")).findViewById(R.id.add_iv));
        assertEquals("¥20.00", total.getText().toString());

        ContactUtils.USERKEY = "u1";
        // Here the failed check removes g2 through the dialog, not the minus button. The total
        // must still fall back to g1's discount price, 8.00, with one goods left.
        answer("apporder", "checkOrder", "{\"resultcode\":\"0\",\"resultdesc\":\"fail\",\"result\":{\"changeInfo\":\"过桥米线已下架\","
                + "\"goodsChange\":[{\"goodsId\":\"g2\"}]}}");
        click(shop.findViewById(R.id.settle_tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv));
        assertEquals(1, ShopCar.getInstance().getGoodsCountInShop("s1"));
        assertEquals("¥8.00", total.getText().toString());
    }

    /** Commit needs a delivery address; the pay page follows the server: time up, refused, paid from the wallet. */
    @Test
    public void commitNeedsAnAddressAndPayFollowsTheServer() throws Exception {
        ContactUtils.USERKEY = "u1";
        // No address is set, so pay stops at the address toast before any newOrder request is
        // sent.
        answer("apporder", "appOrderSettle", "{\"resultcode\":\"0\",\"result\":{\"shopName\":\"老街米线\",\"totalAmount\":\"14\"}}");
        CommitOrderAct commit = start(CommitOrderAct.class, commitExtras());
        click(commit.findViewById(R.id.pay_tv));
        assertEquals("请选择收货地址", toast());
        assertTrue(sent("order", "newOrder").isEmpty());

        // A pay page whose time is up cannot be paid.
        answer("pay", "queryOrderPayInfo", "{\"resultcode\":\"0\",\"result\":{\"shopName\":\"老街米线\",\"remainPayTime\":\"0\",\"totalAmount\":\"14\"}}");
        WOrderPayAct late = start(WOrderPayAct.class, payExtras());
        // remainPayTime 0 puts the timed-out text where the countdown would be and disables
        // sure_btn.
        assertEquals("订单已超时", ((TextView) late.findViewById(R.id.lesstime_tv)).getText().toString());
        assertFalse(late.findViewById(R.id.sure_btn).isEnabled());

        // The server refuses to sign: its reason shows and nothing is paid.
        answer("pay", "queryOrderPayInfo", "{\"resultcode\":\"0\",\"result\":{\"shopName\":\"老街米线\",\"remainPayTime\":\"900\",\"totalAmount\":\"14\"}}");
        // A balance of 50 covers the total of 14, so the page picks the wallet and prePay goes out
        // with payWay 10.
        answer("useraccount", "queryUseBalance", "{\"resultcode\":\"0\",\"result\":{\"purseAmount\":\"50\"}}");
        answer("pay", "prePay", "{\"resultcode\":\"2\",\"resultdesc\":\"订单已关闭\"}");
        WOrderPayAct pay = start(WOrderPayAct.class, payExtras());
        click(pay.findViewById(R.id.sure_btn));
        assertEquals("10", sent("pay", "prePay").get(0).params.get("payWay"));
        assertEquals("订单已关闭", toast());
        assertNull(started(pay));

        // The wallet covers the order: the server takes it and the success page opens.
        answer("pay", "prePay", "{\"resultcode\":\"0\",\"result\":{\"payId\":\"p2\"}}");
        answer("pay", "pursePay", "{\"resultcode\":\"0\"}");
        click(pay.findViewById(R.id.sure_btn));
        // pursePay is sent with payId p2 from prePay's answer, and only its success opens the
        // success page.
        assertEquals("p2", sent("pay", "pursePay").get(0).params.get("payId"));
        assertEquals(WOrderPaySuccessAct.class.getName(), started(pay));
    }

    /** The success page shows the order's coupon and then opens the order's detail once, not again when the coupon's wait ends. */
    @Test
    public void thePaySuccessPageShowsTheCouponAndOpensTheOrderDetailOnce() throws Exception {
        // The coupon answer supplies the threshold of 20 that is shown as the limit text.
        answer("rCoupon", "queryWOrderReturn", "{\"resultcode\":\"0\",\"result\":{\"name\":\"外卖返券\",\"amount\":\"5\",\"thresholdAmount\":\"20\",\"endTime\":\"2030-01-01\"}}");
        Bundle extras = new Bundle();
        extras.putString("orderId", "o7");
        WOrderPaySuccessAct success = start(WOrderPaySuccessAct.class, extras);
        assertEquals("满20元可用", ((TextView) success.findViewById(R.id.limit_tv)).getText().toString());
        // Three seconds of main-looper time let the page's delayed step run and open the detail. A
        // further three seconds must start nothing, so the detail opens exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(DispatchDetailAct.class.getName(), started(success));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(started(success));
    }

    /** The delivery page's address is picked from the address list; it shows on the commit page and goes with the order. */
    @Test
    public void theDeliveryAddressIsPickedAndSentWithTheOrder() throws Exception {
        ContactUtils.USERKEY = "u1";
        answer("apporder", "appOrderSettle", "{\"resultcode\":\"0\",\"result\":{\"shopName\":\"老街米线\",\"totalAmount\":\"14\"}}");
        CommitOrderAct commit = start(CommitOrderAct.class, commitExtras());
        // The list answer is queued before the tap because the list page requests it as it is
        // built.
        answer("address", "queryAddressList", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":[{\"addressId\":\"a5\",\"name\":\"王芳\","
                + "\"sex\":\"2\",\"phone\":\"13800000000\",\"lbsName\":\"北大街1号\",\"houseNum\":\"3栋\",\"isDefault\":\"1\",\"isOutScope\":\"1\"}]}}");
        // The address button starts the list for a result. The list is built from that intent and
        // its row is tapped. Its result code and intent are then handed to the commit page through
        // receiveResult.
        tap(commit, R.id.choose_address_bt);
        ShadowActivity.IntentForResult choosing = shadowOf(commit).getNextStartedActivityForResult();
        AddressListAct list = Robolectric.buildActivity(AddressListAct.class, choosing.intent).setup().get();
        settle();
        tap(list, R.id.parent_ll);
        shadowOf(commit).receiveResult(choosing.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        settle();
        TextView address = commit.findViewById(R.id.address_tv);
        // The shown address joins lbsName and houseNum with nothing between them.
        assertEquals("北大街1号3栋", address.getText().toString());
        // A non-zero height shows that the address view was laid out, not only set visible.
        assertTrue(address.isShown() && address.getHeight() > 0);

        answer("order", "newOrder", "{\"resultcode\":\"0\",\"result\":{\"orderId\":\"o1\",\"orderCode\":\"C1\"}}");
        tap(commit, R.id.pay_tv);
        // The order carries a5, the address just picked. No static address is set in this test.
        assertEquals("a5", sent("order", "newOrder").get(0).params.get("addressId"));
    }

    /** Tableware: the count is picked on the wheel dialog and goes with the order. */
    @Test
    public void tablewareIsPickedOnTheWheelAndSentWithTheOrder() throws Exception {
        ContactUtils.USERKEY = "u1";
        AddressItemBean home = new AddressItemBean();
        home.setAddressId("a1");
        MainTabAct.mWaimaiChoosedAddress = home;
        answer("apporder", "appOrderSettle", "{\"resultcode\":\"0\",\"result\":{\"shopName\":\"老街米线\",\"totalAmount\":\"14\"}}");
        CommitOrderAct commit = start(CommitOrderAct.class, commitExtras());
        // canju_fl opens the wheel dialog. Index 2 on number_lp, confirmed with sure_tv, shows as
        // 2人份 and is sent as tablewareCount 2.
        tap(commit, R.id.canju_fl);
        Dialog wheel = ShadowDialog.getLatestDialog();
        assertTrue(wheel.isShowing());
        ((Wheel3DView) wheel.findViewById(R.id.number_lp)).setCurrentIndex(2);
        tap(wheel.findViewById(R.id.sure_tv));
        assertEquals("2人份", ((TextView) commit.findViewById(R.id.canju_num_tv)).getText().toString());

        answer("order", "newOrder", "{\"resultcode\":\"0\",\"result\":{\"orderId\":\"o1\",\"orderCode\":\"C1\"}}");
        tap(commit, R.id.pay_tv);
        assertEquals("2", sent("order", "newOrder").get(0).params.get("tablewareCount"));
    }

    /** What the shop page hands the commit page for one goods of shop s1. */
    static Bundle commitExtras() {
        // One goods, g1 at 12.0 with count 1, goes in the goods list inside bundleParams. Next to
        // it sit an empty CheckOrderResult and isPickup 0, the value the checkOrder answers in
        // these tests give.
        CommitGoodsBean goods = new CommitGoodsBean();
        goods.setGoodId("g1");
        goods.setGoodsName("小锅米线");
        goods.setGoodPrice("12.0");
        goods.setGoodNumber("1");
        ArrayList<CommitGoodsBean> list = new ArrayList<>();
        list.add(goods);
        Bundle params = new Bundle();
        params.putString("shopId", "s1");
        params.putString("boxFee", "");
        params.putParcelableArrayList("goods", list);
        Bundle extras = new Bundle();
        extras.putParcelable("checkOrder", new CheckOrderResult());
        extras.putString("isPickup", "0");
        extras.putBundle("bundleParams", params);
        return extras;
    }

    /** What the commit page hands the pay page for order o1. */
    static Bundle payExtras() {
        // orderType 1 is used here for a takeout order; the errand flow hands the pay page 3.
        Bundle extras = new Bundle();
        extras.putString("orderId", "o1");
        extras.putString("orderCode", "C1");
        extras.putString("orderType", "1");
        extras.putString("shopId", "s1");
        return extras;
    }

    /** Orders: the order list, an order's detail, and its after-sale page, which wants a reason. */
    @Test
    public void ordersListDetailAndAfterSale() throws Exception {
        ContactUtils.USERKEY = "u1";
        answer("apporder", "appOrderList", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"orderId\":\"o7\",\"shopId\":\"s1\","
                + "\"shopName\":\"老街米线\",\"status\":\"5\",\"totalAmount\":\"28\",\"firstGoodsName\":\"小锅米线\",\"goodsCount\":\"2\"}]}}");
        WOrderMainAct orders = start(WOrderMainAct.class, null);
        // The list opens on type 0. The row is found by its status text, which status 5 shows as
        // 订单已完成.
        assertEquals("0", sent("apporder", "appOrderList").get(0).params.get("type"));
        View row = withText(rows(orders, R.id.order_list), "订单已完成");
        click(row);

        answer("apporder", "appOrderDetail", "{\"resultcode\":\"0\",\"result\":{\"orderId\":\"o7\",\"shopId\":\"s1\",\"shopName\":\"老街米线\","
                + "\"status\":\"5\",\"totalAmount\":\"28\",\"orderCode\":\"C7\"}}");
        // The detail request carries o7 from the tapped row. The page shows the status, the paid
        // total 28 and the order code.
        DispatchDetailAct detail = follow(orders, DispatchDetailAct.class);
        assertEquals("o7", sent("apporder", "appOrderDetail").get(0).params.get("orderId"));
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("订单已完成") && shown.contains("实付 ¥28") && shown.contains("C7"));

        answer("refund", "readyAfRefund", "{\"resultcode\":\"0\",\"result\":{\"info\":{\"totalAmount\":\"28\"},"
                + "\"list\":[{\"detailsId\":\"d1\",\"goodsName\":\"小锅米线\",\"goodsRefundPrice\":\"14\",\"quantity\":2}]}}");
        // The after-sale entry opens the refund page, whose total 28 comes from info.totalAmount.
        // Committing without a reason only shows a toast and sends no addAfRefund.
        tap(detail.findViewById(R.id.llcSqsh));
        ApplyRefundAct refund = follow(detail, ApplyRefundAct.class);
        assertEquals("¥28", ((TextView) refund.findViewById(R.id.total_price_tv)).getText().toString());
        click(refund.findViewById(R.id.commit_btn));
        assertEquals("请选择退款原因", toast());
        assertTrue(sent("refund", "addAfRefund").isEmpty());
    }

    /** A finished order offers 评价 in the list and its detail alike; the review wants its text, then the shop's scores. */
    @Test
    public void aFinishedOrderIsReviewedOnlyWithTextAndScores() throws Exception {
        ContactUtils.USERKEY = "u1";
        // The fixture stops right after the isEvaluate key, so each use appends the value and the
        // closing brace. 1 offers the review and 0 hides it.
        String order = "{\"orderId\":\"o8\",\"shopId\":\"s1\",\"shopName\":\"老街米线\",\"status\":\"5\",\"totalAmount\":\"28\",\"isEvaluate\":";
        answer("apporder", "appOrderList", "{\"resultcode\":\"0\",\"result\":{\"list\":[" + order + "\"1\"}]}}");
        WOrderMainAct orders = start(WOrderMainAct.class, null);
        View row = rowOf(withText(rows(orders, R.id.order_list), "订单已完成"));
        // The list row's apprise_tv and the detail's llcPj must agree for the same order.
        assertTrue(row.findViewById(R.id.apprise_tv).isShown());
        answer("apporder", "appOrderDetail", "{\"resultcode\":\"0\",\"result\":" + order + "\"1\"}}");
        click(row);
        DispatchDetailAct detail = follow(orders, DispatchDetailAct.class);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llcPj).getVisibility());

        tap(detail, R.id.llcPj);
        WWriteAppriceAct review = follow(detail, WWriteAppriceAct.class);
        // Submitting through right_tv checks the text first and then the scores. Neither failure
        // sends addComment on the commect service.
        tap(review, R.id.right_tv);
        assertEquals("请填写评价内容", toast());
        ((EditText) review.findViewById(R.id.apprise_content_et)).setText("很好吃");
        tap(review, R.id.right_tv);
        assertEquals("请为商家、包装和口味评分", toast());
        assertTrue(sent("commect", "addComment").isEmpty());

        answer("apporder", "appOrderDetail", "{\"resultcode\":\"0\",\"result\":" + order + "\"0\"}}");
        Bundle extras = new Bundle();
        extras.putString("orderId", "o8");
        assertEquals(View.GONE, start(DispatchDetailAct.class, extras).findViewById(R.id.llcPj).getVisibility());
    }

    /** The order tab needs a login; an empty and a failed order list show their states. */
    @Test
    public void orderTabNeedsALoginAndShowsEmptyAndFailedLists() throws Exception {
        answer("purse", "queryPurseConfig", "{\"resultcode\":\"0\",\"result\":{}}");
        WaimaiMainTabAct tabs = start(WaimaiMainTabAct.class, null);
        // While logged out, the order tab opens login and falls back to radio_main instead of
        // staying on the order page.
        tabs.findViewById(R.id.radio_order).performClick();
        settle();
        assertEquals(LoginByCodeAct.class.getName(), started(tabs));
        assertTrue(((RadioButton) tabs.findViewById(R.id.radio_main)).isChecked());

        ContactUtils.USERKEY = "u1";
        answer("apporder", "appOrderList", "{\"resultcode\":\"0\",\"result\":{\"list\":[]}}");
        tabs.findViewById(R.id.radio_order).performClick();
        settle();
        // page looks up the fragment's own view, because the empty view's id may also exist on
        // other tabs.
        View orders = page(tabs, WOrderFragment.class);
        assertTrue(orders.isShown());
        assertTrue(orders.findViewById(R.id.emptyTextView).isShown());

        // resultcode 9 is an error, so a fresh order page shows reload_btn instead of rows.
        answer("apporder", "appOrderList", "{\"resultcode\":\"9\",\"resultdesc\":\"系统繁忙\"}");
        WOrderMainAct failed = start(WOrderMainAct.class, null);
        assertTrue(failed.findViewById(R.id.reload_btn).isShown());
    }

    /** An order list answered with a gateway's error page, not JSON, ends its loading on the failed list. */
    @Test
    public void anOrderListThatIsNotJsonShowsTheFailedList() throws Exception {
        ContactUtils.USERKEY = "u1";
        // An HTML body cannot be parsed as JSON. The page must still finish loading and end on its
        // failed state with the reload button.
        answer("apporder", "appOrderList", "<html><body>502 Bad Gateway</body></html>");
        WOrderMainAct failed = start(WOrderMainAct.class, null);
        assertTrue(failed.findViewById(R.id.reload_btn).isShown());
    }

    /** Errands: help-buy with a chosen receiving address is priced and ordered, then goes to payment. */
    @Test
    public void errandHelpBuyToPayment() throws Exception {
        ContactUtils.USERKEY = "u1";
        RunHomePageAct run = start(RunHomePageAct.class, null);
        // The tab is found by its text, and 水果 is picked as the goods to buy before the receiving
        // address is chosen.
        click(withText(run.findViewById(R.id.run_tab), "帮我买"));
        View buy = page(run, HelpBuyFragment.class);
        click(withText(buy, "水果"));
        click(buy.findViewById(R.id.lin_receive));

        // This answer is queued after the tap but before the chooser is built, which is when the
        // chooser requests the address list.
        answer("address", "queryAddressListApp", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":[{\"addressId\":\"a9\","
                + "\"name\":\"王芳\",\"phone\":\"13800000000\",\"phoneAccount\":\"1\",\"lbsName\":\"北大街1号\",\"isOutScope\":\"1\"}]}}");
        ShadowActivity.IntentForResult choosing = shadowOf(run).getNextStartedActivityForResult();
        assertEquals(RunChooseAddressAct.class.getName(), choosing.intent.getComponent().getClassName());
        RunChooseAddressAct choose = Robolectric.buildActivity(RunChooseAddressAct.class, choosing.intent).setup().get();
        settle();
        // The freight answer is queued before the pick, because pricing is requested once the
        // returned address reaches the errand page.
        answer("runOrder", "calculateErrandsFreight", "{\"resultcode\":\"0\",\"result\":{\"distance\":\"1.2\",\"fee\":\"6\","
                + "\"basicAmount\":\"6\",\"totalAmount\":\"6\"}}");
        click(withText(choose.getWindow().getDecorView(), "北大街1号"));
        // Picking an address finishes the chooser. Its result is then passed to the errand page
        // with receiveResult.
        assertTrue(choose.isFinishing());
        shadowOf(run).receiveResult(choosing.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        settle();
        Map<String, Object> price = sent("runOrder", "calculateErrandsFreight").get(0).params;
        assertEquals("a9", price.get("receiveAddressId"));
        assertEquals("水果", price.get("goodsName"));
        // The price shows the answer's totalAmount of 6 as ¥6.00.
        assertEquals("¥6.00", ((TextView) buy.findViewById(R.id.tv_tprice)).getText().toString());

        answer("runOrder", "addErrandsOrder", "{\"resultcode\":\"0\",\"result\":{\"orderId\":\"r1\",\"orderCode\":\"R1\"}}");
        click(buy.findViewById(R.id.rel_submit));
        // Submitting opens the pay page directly, with the new order r1 and orderType 3.
        Intent pay = shadowOf(run).getNextStartedActivity();
        assertEquals(WOrderPayAct.class.getName(), pay.getComponent().getClassName());
        assertEquals("r1", pay.getStringExtra("orderId"));
        assertEquals("3", pay.getStringExtra("orderType"));
    }

    /** An errand needs its addresses; the place search shows hits and survives a failed search. */
    @Test
    public void errandOrderChecksAndThePlaceSearch() throws Exception {
        ContactUtils.USERKEY = "u1";
        RunHomePageAct run = start(RunHomePageAct.class, null);
        click(withText(run.findViewById(R.id.run_tab), "帮我买"));
        View buy = page(run, HelpBuyFragment.class);
        // With no addresses, submit stops at the receiving address. After zhiding_rb it stops at
        // the sending address instead, and neither case sends addErrandsOrder.
        click(buy.findViewById(R.id.rel_submit));
        assertEquals("请选择收货地址", toast());
        click(buy.findViewById(R.id.zhiding_rb));
        click(buy.findViewById(R.id.rel_submit));
        assertEquals("请选择发货地址", toast());
        assertTrue(sent("runOrder", "addErrandsOrder").isEmpty());

        // The place to buy at is searched by name; a search the map service cannot answer
        // leaves the list as it was.
        Bundle extras = new Bundle();
        // The search page is given an empty AddressItemBean to start from.
        extras.putSerializable("addressItemBean", new AddressItemBean());
        RunSearchAddressAct search = start(RunSearchAddressAct.class, extras);
        EditText input = search.findViewById(R.id.input_search_et);
        input.setText("菜市场");
        // No poiSearch answer is queued yet, so the first search fails. Only the asserted toast
        // appears, and the list is left as it was.
        settle();
        assertEquals("1804", toast());
        // The places answer is a bare JSON array of hits, not the resultcode wrapper used by the
        // app's own services.
        answer("amap", "poiSearch", "[{\"title\":\"北大街菜市场\",\"snippet\":\"北大街8号\",\"latitude\":25.56,\"longitude\":103.25}]");
        input.setText("北大街菜市场");
        settle();
        ListView places = search.findViewById(R.id.address_ListView);
        assertEquals(1, places.getAdapter().getCount());
        shadowOf(places).performItemClick(0);
        // Tapping the single hit closes the search with result code 16 and an AddressItemBean
        // named after the hit's title.
        assertEquals(16, shadowOf(search).getResultCode());
        AddressItemBean place = (AddressItemBean) shadowOf(search).getResultIntent().getSerializableExtra("addressItemBean");
        assertEquals("北大街菜市场", place.getName());
    }

    /** My cash vouchers: the list, whose coupon entries open the coupons. */
    @Test
    public void myCashVouchersListOpensTheCoupons() throws Exception {
        ContactUtils.USERKEY = "u1";
        answer("message", "queryAppMessageList", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"messageType\":\"5\","
                + "\"title\":\"满20减5代金券到账\",\"content\":\"老街米线\",\"sendTime\":\"2024-05-01\"}]}}");
        MyCashAct cash = start(MyCashAct.class, null);
        // The voucher list asks for messages of type 4. The row for messageType 5 opens the coupon
        // page.
        assertEquals("4", sent("message", "queryAppMessageList").get(0).params.get("type"));
        click(withText(rows(cash, R.id.message_rv), "满20减5代金券到账"));
        assertEquals(MyCouponAct.class.getName(), started(cash));
    }

    /** The view of the activity's fragment of this class (pages may share view ids). */
    static View page(FragmentActivity activity, Class<? extends Fragment> cls) {
        // Returns the view of the first fragment in the manager's list that is an instance of cls,
        // so a subclass also matches. A matching fragment with no view gives null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // A missing page fails the test here as an assertion, not later as a null.
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The activity that this one started last, made and shown from its intent. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started activity
        // can be followed only once. A null means the screen started nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume and makes it visible. settle
        // runs before it is returned, so the new screen's first requests have been made by then.
        T next = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return next;
    }

    /** The list row that holds this view. */
    static View rowOf(View view) {
        // Climbs until the parent is the RecyclerView itself, so the result is the row's item
        // view. The view must lie inside a RecyclerView.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * The placeholder layouts stack every view of a screen in one column, so a list may get
     * little room on the test screen; this lays it out tall enough to hold all its rows.
     */
    static View rows(Activity activity, int id) {
        // Exact specs of 1080 by 20000 pixels force that size whatever the layout params say. At
        // that height a RecyclerView binds every row of these short lists, so position lookups and
        // text searches see all of them.
        View list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /**
     * Depth-first search, in child order, for the first TextView (subclasses such as buttons and
     * edit texts included) whose text equals text exactly. contentEquals compares characters, so
     * styled text matches its plain string. An INVISIBLE or GONE view and its whole subtree are
     * skipped. null means no match, which click then rejects.
     */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the view or the nearest clickable parent, as a finger on it would, a moment after the
     * last tap (Tools.fastClick drops a tap within 500 ms of the one before).
     */
    static void click(View view) {
        assertNotNull(view);
        // Advancing the main looper by 500 ms before each tap keeps two quick taps in one test
        // from falling inside the fastClick window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // A text view inside a row often has no listener of its own, so the loop climbs to the
        // first ancestor that has one, as a touch on the row would. If no ancestor has one, the
        // loop stops at the top view and clicks that.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Settling after the click lets whatever the tap posted or requested finish before the
        // test checks the result.
        settle();
    }
}
