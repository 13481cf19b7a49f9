/*
 * Robolectric tests that drive the water-delivery, housekeeping and errand screens the way a user
 * would, through taps, typing and list rows, and then check what the screens show, which activity
 * they start and which request parameters they send. Each test first registers JSON replies with
 * answer for a module and method pair, then starts an activity with start, because a screen reads
 * its reply as it loads. A flow that spans screens takes the intent the previous screen started
 * and opens the next screen with that intent's extras. Static login and location fields are shared
 * by every test and are reset before each one.
 */
package com.norsalia.users.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norsalia.users.AppTest;
import com.norsalia.users.R;
import com.norsalia.users.activitys.AddressListAct;
import com.norsalia.users.activitys.CommitOrderWaterAct;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.activitys.PhotoSlideAct;
import com.norsalia.users.activitys.RunConfirmAddressAct;
import com.norsalia.users.activitys.RunOrderInfoAct;
import com.norsalia.users.activitys.RunShopPriceAct;
import com.norsalia.users.activitys.SelectWaterBucketAct;
import com.norsalia.users.activitys.SelectWaterTicketAct;
import com.norsalia.users.activitys.WOrderPayAct;
import com.norsalia.users.activitys.jiazheng.JiaZhengMainTabAct;
import com.norsalia.users.activitys.jiazheng.JiazhengGoodsDetailAct;
import com.norsalia.users.activitys.jiazheng.JiazhengGoodsListAct;
import com.norsalia.users.activitys.songshui.ShopWaterTicketListAct;
import com.norsalia.users.activitys.songshui.WaterBucketAct;
import com.norsalia.users.activitys.songshui.WaterGoodsDetailAct;
import com.norsalia.users.activitys.songshui.WaterGoodsListAct;
import com.norsalia.users.activitys.songshui.WaterMainTabAct;
import com.norsalia.users.activitys.songshui.WaterOrderDetailAct;
import com.norsalia.users.activitys.songshui.WaterSearchAct;
import com.norsalia.users.activitys.songshui.WaterShopAct;
import com.norsalia.users.activitys.songshui.WaterShopPhotoGalleryAct;
import com.norsalia.users.activitys.songshui.WaterTicketDetailAct;
import com.norsalia.users.activitys.songshui.bean.FloorBean;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.fragments.jiazheng.JiazhengClassifyFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


/** Water delivery and housekeeping, run from their screens against the server stand-in. */
public class WaterTest extends AppTest {

    /**
     * Runs before each test. The fields it sets are static, so without this reset a value left by
     * one test, such as a chosen housekeeping address or the "0" key set by the error test, would
     * carry into the next.
     */
    @Before
    public void loggedIn() throws Exception {
        // A key other than "0" counts as logged in. The error test sets "0" and then expects the
        // orders tab to open the login screen.
        ContactUtils.USERKEY = "key-1";
        // Clearing the cached location makes every screen start without a known position.
        ContactUtils.baseLocation = null;
        // Without this, an address picked in the housekeeping test would still be selected when
        // the next test opens that home screen.
        JiazhengClassifyFragment.mChoosedAddressBean = null;
    }

    /** The row at this position of the list, scrolled into sight as a user would. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        // Scrolling first lets a list with real height lay out the row, so the holder below is the
        // one the screen itself bound.
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // If the list has zero height, scrolling lays out nothing, so no holder is found for the
        // position and one must be built.
        if (holder == null) { // a list given no height on the test screen: its adapter makes the row
            // The raw adapter type is cast so that createViewHolder and bindViewHolder accept a
            // plain ViewHolder. That is why the unchecked warning is suppressed.
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
            // The holder is built with the view type the adapter reports for the position, so a
            // header or empty row gets its own layout. The holder is never attached to the list.
            holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
        }
        // Returns the row view, so callers can read its texts, click it, or look up its child
        // views.
        return holder.itemView;
    }

    /**
     * Loads one shop on the main tab, checks its name and distance in the row, and checks that
     * tapping it opens the shop screen.
     */
    @Test
    public void mainTabListsShopsAndOpensOne() throws Exception {
        // The single shop has distance 1549. The row is expected to show it as "1.5km", which is
        // 1549 divided by 1000 and cut to one decimal.
        answer("readWater", "queryUserShopList", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":["
                + "{\"shopId\":\"s1\",\"shopName\":\"清泉水站\",\"score\":\"4.8\",\"saleNumber\":\"12\",\"startPrice\":\"20\",\"freight\":\"3\",\"distance\":\"1549\",\"ticketCount\":\"2\"}]}}");
        WaterMainTabAct act = start(WaterMainTabAct.class, null);
        RecyclerView shops = act.findViewById(R.id.rvWater);
        // Position 0 holds the entries header, so the first shop sits at adapter position 1. The
        // check confirms the list really laid out that row.
        assertNotNull(shops.findViewHolderForAdapterPosition(1)); // the entries header leaves room for the first shop
        View shop = row(shops, 1);
        String shown = texts(shop);
        assertTrue(shown, shown.contains("清泉水站"));
        // The shown distance is checked against the raw value 1549 given above.
        assertTrue(shown, shown.contains("1.5km"));
        tap(shop);
        assertEquals(WaterShopAct.class.getName(), started(act));
    }

    /**
     * Shows the start-price rule on the shop page: checkout stays disabled until the cart total
     * reaches the shop's start price.
     */
    @Test
    public void shopCartChecksTheStartPriceAndChecksOut() throws Exception {
        // startPrice 20 is the value checkout is measured against. The empty businessHours string
        // keeps the page from filling opening hours.
        answer("readWater", "queryWaterShopInfo", "{\"resultcode\":\"0\",\"result\":{\"shopName\":\"清泉水站\",\"startPrice\":\"20\",\"freight\":\"5\",\"businessHours\":\"\"}}");
        answer("readWater", "queryGoodsList", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":[{\"goodsId\":\"g1\",\"name\":\"山泉水\",\"price\":\"18\",\"deposit\":\"30\"}]}}");
        Bundle extras = new Bundle();
        extras.putString("shopId", "s1");
        WaterShopAct shop = start(WaterShopAct.class, extras);
        // The shop screen finds goods from queryGoodsList, and row 0 is the only item, 山泉水 at 18.
        View goods = row(shop.findViewById(R.id.rvGoods), 0);
        assertTrue(texts(goods), texts(goods).contains("山泉水"));
        TextView checkout = shop.findViewById(R.id.btn_checkout);
        goods.findViewById(R.id.tvGoodsPlus).performClick();
        // One unit costs 1 × 18 = 18, which is below the start price of 20, so checkout is still
        // disabled.
        assertFalse(checkout.isEnabled()); // 18 is below the start price of 20
        // Lets the updates from the first tap finish before the second tap.
        settle();
        goods.findViewById(R.id.tvGoodsPlus).performClick();
        // Two units cost 2 × 18 = 36, which reaches the start price of 20, so checkout becomes
        // enabled.
        assertTrue(checkout.isEnabled());
        checkout.performClick();
        Intent commit = shadowOf(shop).getNextStartedActivity();
        assertEquals(CommitOrderWaterAct.class.getName(), commit.getComponent().getClassName());
        String goodsJson = commit.getStringExtra("goodsJson");
        // The commit screen gets the cart as a JSON string. It must carry the goods id and the
        // count of 2 from the two taps.
        assertTrue(goodsJson, goodsJson.contains("\"goodsId\":\"g1\"") && goodsJson.contains("\"selectedCount\":2"));
    }

    /**
     * Lists one order on the orders tab, opens its detail, and cancels it through the confirm
     * dialog.
     */
    @Test
    public void ordersTabListsOrdersAndTheDetailCancelsOne() throws Exception {
        // The status of 1 is expected to show as 待支付. The goodsCount of 2 with name 山泉水 is
        // expected to show as 山泉水等2个商品.
        answer("readWater", "queryMyWater", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":["
                + "{\"orderId\":\"o1\",\"shopId\":\"s1\",\"shopName\":\"清泉水站\",\"name\":\"山泉水\",\"goodsCount\":\"2\",\"totalAmount\":\"41\",\"status\":1}]}}");
        WaterMainTabAct act = start(WaterMainTabAct.class, null);
        tap(act, R.id.radio_order);
        // Switching to the orders tab sends queryMyWater with type "0" as the first query.
        assertEquals("0", sent("readWater", "queryMyWater").get(0).params.get("type"));
        View order = row(act.findViewById(R.id.rvOrder), 0);
        String shown = texts(order);
        assertTrue(shown, shown.contains("清泉水站") && shown.contains("待支付") && shown.contains("山泉水等2个商品"));
        order.performClick();
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(WaterOrderDetailAct.class.getName(), detail.getComponent().getClassName());

        // The detail reply carries the same order with an orderCode and one line item. The code
        // and status text are asserted below.
        answer("readWater", "queryWaterOrderInfo", "{\"resultcode\":\"0\",\"result\":{\"orderId\":\"o1\",\"orderCode\":\"W2024001\",\"status\":1,"
                + "\"payAmount\":\"41\",\"address\":\"北大街1号\",\"item\":[{\"goodsId\":\"g1\",\"goodsName\":\"山泉水\",\"price\":\"18\",\"count\":\"2\"}]}}");
        // The cancel reply only needs resultcode "0" for the screen to treat the cancel as done.
        answer("writeWater", "updateOrderStatus", "{\"resultcode\":\"0\",\"resultdesc\":\"ok\"}");
        // The detail screen is started with the extras from the list's intent, so it asks for the
        // order the user tapped.
        WaterOrderDetailAct detailAct = start(WaterOrderDetailAct.class, detail.getExtras());
        shown = texts(detailAct.getWindow().getDecorView());
        assertTrue(shown, shown.contains("W2024001") && shown.contains("待支付") && shown.contains("山泉水"));
        detailAct.findViewById(R.id.tvCancelOrder).performClick();
        // The cancel button opens a confirm dialog, and the cancel goes out only after its sure
        // button is clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.sure_tv).performClick();
        settle();
        // Cancelling sends status "1" to updateOrderStatus.
        assertEquals("1", sent("writeWater", "updateOrderStatus").get(0).params.get("status"));
        // Two detail queries are expected: one when the screen opened and one more after the
        // cancel succeeded, which reloads the order.
        assertEquals(2, sent("readWater", "queryWaterOrderInfo").size());
    }

    /** Opens the screen that this one started for a result, and hands its result back. */
    static <T extends android.app.Activity> T open(android.app.Activity from, Class<T> cls) {
        // getNextStartedActivity takes the intent off the shadow's queue of started intents, so a
        // second call would return the next one or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Only the started intent's extras carry over to the new screen.
        return start(cls, intent.getExtras());
    }

    /**
     * Checks the bucket list, then walks the ticket zone to a ticket's detail and on to order
     * commit with two tickets.
     */
    @Test
    public void myBucketsAndTheTicketZoneBuysATicket() throws Exception {
        // noRefundCount of 2 is expected to show as x2 with the state 使用中.
        answer("readWater", "queryMyBucket", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":[{\"bucketId\":\"b1\",\"shopName\":\"清泉水站\",\"bucketName\":\"蓝桶\",\"orderCode\":\"W1\",\"price\":\"30\",\"noRefundCount\":\"2\",\"refundCount\":\"0\"}]}}");
        WaterBucketAct buckets = start(WaterBucketAct.class, null);
        String shown = texts(row(buckets.findViewById(R.id.rvBucket), 0));
        assertTrue(shown, shown.contains("蓝桶") && shown.contains("使用中") && shown.contains("x2"));

        // Three tickets arrive. t2 has isForSale "0" and t1 and t2 share shop s1, which is what
        // the grouping and filter checks below rely on.
        answer("readWater", "queryGoodsList", "{\"resultcode\":\"0\",\"result\":{\"count\":3,\"list\":["
                + "{\"ticketId\":\"t1\",\"shopId\":\"s1\",\"shopName\":\"清泉水站\",\"name\":\"十送一\",\"price\":\"180\",\"exchangeCount\":\"11\",\"isForSale\":\"1\"},"
                + "{\"ticketId\":\"t2\",\"shopId\":\"s1\",\"shopName\":\"清泉水站\",\"name\":\"已下架票\",\"isForSale\":\"0\"},"
                + "{\"ticketId\":\"t3\",\"shopId\":\"s2\",\"shopName\":\"山泉水站\",\"name\":\"五送一\",\"price\":\"90\"}]}}");
        ShopWaterTicketListAct zone = start(ShopWaterTicketListAct.class, new Bundle());
        RecyclerView groups = zone.findViewById(R.id.rvTickets);
        // Tickets are grouped by shop, so t1 under s1 and t3 under s2 give 2 groups. t2 makes no
        // group of its own because it is not for sale.
        assertEquals(2, groups.getAdapter().getItemCount());
        View group = row(groups, 0);
        shown = texts(group);
        // The s1 group shows 十送一 but not the not-for-sale 已下架票.
        assertTrue(shown, shown.contains("清泉水站") && shown.contains("十送一") && !shown.contains("已下架票"));
        // The buy button inside the group row opens the ticket detail for t1.
        tap(group.findViewById(R.id.tvBuyTicket));

        answer("readWater", "queryGoodsDetail", "{\"resultcode\":\"0\",\"result\":{\"ticketId\":\"t1\",\"shopId\":\"s1\",\"name\":\"十送一\",\"price\":\"180\",\"isForSale\":\"1\"}}");
        WaterTicketDetailAct detail = open(zone, WaterTicketDetailAct.class);
        // The detail screen asks for the ticket id it got in its extras.
        assertEquals("t1", sent("readWater", "queryGoodsDetail").get(0).params.get("ticketId"));
        // One tap on plus from the starting count of 1 gives a count of 2, which is checked in
        // goodsJson below.
        tap(detail.findViewById(R.id.tvPlus));
        tap(detail.findViewById(R.id.tvBuyTicket));
        Intent commit = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommitOrderWaterAct.class.getName(), commit.getComponent().getClassName());
        String goods = commit.getStringExtra("goodsJson");
        assertTrue(goods, goods.contains("\"ticketId\":\"t1\"") && goods.contains("\"selectedCount\":2"));
    }

    /**
     * Covers the recommended goods list, ordering from goods detail, and searching for a shop by
     * name.
     */
    @Test
    public void recommendedGoodsDetailAndShopSearch() throws Exception {
        answer("readWater", "queryRecomendGoodsList", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":[{\"goodsId\":\"g1\",\"name\":\"山泉水\",\"price\":\"12.5\"}]}}");
        WaterGoodsListAct goodsList = start(WaterGoodsListAct.class, new Bundle());
        View goods = row(goodsList.findViewById(R.id.rvGoods), 0);
        // The recommended item has no deposit field, and the row is expected to show the bucket
        // deposit as 0元.
        assertTrue(texts(goods), texts(goods).contains("山泉水") && texts(goods).contains("桶押金0元"));
        goods.performClick();

        answer("readWater", "queryGoodsDetail", "{\"resultcode\":\"0\",\"result\":{\"goodsId\":\"g1\",\"shopId\":\"s1\",\"shopName\":\"清泉水站\",\"name\":\"山泉水\",\"price\":\"12.5\",\"isForSale\":\"1\"}}");
        WaterGoodsDetailAct detail = open(goodsList, WaterGoodsDetailAct.class);
        tap(detail.findViewById(R.id.tvSubmitOrder));
        // Submitting with nothing chosen is refused with a toast, and no commit screen is started.
        assertEquals("请先选择商品", toast());
        for (int i = 0; i < 3; i++) {
            detail.findViewById(R.id.tvGoodsPlus).performClick();
        }
        // Three taps on plus at 12.5 each give 3 × 12.5 = 37.5, shown with two decimals as ¥37.50.
        assertEquals("¥37.50", ((TextView) detail.findViewById(R.id.tvPayPrice)).getText().toString());
        tap(detail.findViewById(R.id.tvSubmitOrder));
        Intent commit = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommitOrderWaterAct.class.getName(), commit.getComponent().getClassName());
        assertTrue(commit.getStringExtra("goodsJson").contains("\"selectedCount\":3"));

        answer("readWater", "queryUserShopList", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":[{\"shopId\":\"s1\",\"shopName\":\"清泉水站\"}]}}");
        // The search screen gets an empty Bundle, so it starts with no preset query.
        WaterSearchAct search = start(WaterSearchAct.class, new Bundle());
        ((EditText) search.findViewById(R.id.etSearch)).setText("清泉");
        // Typing alone triggers the search, with no button tap, once pending work runs.
        settle();
        // The typed text is sent as searchValue to the same shop-list query the main tab uses.
        assertEquals("清泉", sent("readWater", "queryUserShopList").get(0).params.get("searchValue"));
        View shop = row(search.findViewById(R.id.rvShop), 0);
        assertTrue(texts(shop), texts(shop).contains("清泉水站"));
        shop.performClick();
        assertEquals(WaterShopAct.class.getName(), started(search));
    }

    /**
     * Opens the shop info tab, checks its address, hours and delivery mode, then opens the photo
     * gallery from it.
     */
    @Test
    public void shopInfoTabAndItsPhotoGallery() throws Exception {
        // environments holds one URL and the literal string "null". The gallery count below
        // depends on that second entry.
        answer("readWater", "queryWaterShopInfo", "{\"resultcode\":\"0\",\"result\":{\"shopName\":\"清泉水站\",\"shopAddress\":\"北大街2号\","
                + "\"businessWeek\":\"2,3\",\"businessHours\":\"08:00-20:00\",\"dispatchMode\":\"1\",\"environments\":[\"http://img.example/a.jpg\",\"null\"]}}");
        Bundle extras = new Bundle();
        extras.putString("shopId", "s1");
        WaterShopAct shop = start(WaterShopAct.class, extras);
        // Tapping the shop tab shows the info container in place of the goods list.
        tap(shop.findViewById(R.id.tvTabShop));
        View info = shop.findViewById(R.id.flShopContainer);
        assertEquals(View.VISIBLE, info.getVisibility());
        String shown = texts(info);
        // As asserted, businessWeek "2,3" is shown as 周一、周二 followed by the hours on a new line,
        // and dispatchMode "1" is shown as 平台配送.
        assertTrue(shown, shown.contains("北大街2号") && shown.contains("周一、周二\n08:00-20:00") && shown.contains("平台配送"));
        tap(info.findViewById(R.id.shop_photo_layout));

        // The info tab starts the gallery screen with extras from the shop page.
        WaterShopPhotoGalleryAct gallery = open(shop, WaterShopPhotoGalleryAct.class);
        RecyclerView photos = gallery.findViewById(R.id.gallery_rv);
        // Only one photo is listed, so the "null" string entry from environments is not shown.
        assertEquals(1, photos.getAdapter().getItemCount());
        // Tapping a photo opens the full-screen slide screen.
        row(photos, 0).performClick();
        assertEquals(PhotoSlideAct.class.getName(), started(gallery));
    }

    /**
     * Shows three cases on the main tab: a server error, a retry that returns an empty list, and a
     * logged-out user opening the orders tab.
     */
    @Test
    public void shopListShowsServerErrorsRetriesAndSaysWhenEmptyAndOrdersNeedALogin() throws Exception {
        // A key of "0" means logged out, which the last part of this test relies on.
        ContactUtils.USERKEY = "0";
        // A non-zero resultcode is an error, and its resultdesc is what the user sees as a toast.
        answer("readWater", "queryUserShopList", "{\"resultcode\":\"1001\",\"resultdesc\":\"服务繁忙\"}");
        WaterMainTabAct act = start(WaterMainTabAct.class, null);
        assertEquals("服务繁忙", toast());
        View refresh = act.findViewById(R.id.refreshLayout);
        // After the error, the refresh layout with the list is hidden so the error page and its
        // reload button can show.
        assertEquals(View.GONE, refresh.getVisibility());
        answer("readWater", "queryUserShopList", "{\"resultcode\":\"0\",\"result\":{\"count\":0,\"list\":[]}}");
        // The reload button repeats the shop query, and this time gets an empty list.
        tap(act.findViewById(R.id.reload_btn));
        assertEquals(View.VISIBLE, refresh.getVisibility());
        // With no shops, row 0 is an empty-notice row whose tvShopEmpty view is visible.
        assertEquals(View.VISIBLE, row(act.findViewById(R.id.rvWater), 0).findViewById(R.id.tvShopEmpty).getVisibility());

        act.findViewById(R.id.radio_order).performClick();
        // Logged out, the orders tab starts the login screen instead of loading orders.
        assertEquals(LoginByCodeAct.class.getName(), started(act));
        // The tab selection stays on the main tab, so the orders radio does not stay checked while
        // the user is sent to log in.
        assertTrue(((RadioButton) act.findViewById(R.id.radio_main)).isChecked());
    }

    /**
     * Shows the housekeeping home screen: one entrance is listed, an address is picked from the
     * in-screen list, and tapping the entrance opens a goods list.
     */
    @Test
    public void housekeepingHomeTakesAnAddressAndOpensAnEntrance() throws Exception {
        // The row shows secondTitle and name. linkContent and linkId become the typeId and
        // detailTypeId extras checked at the end.
        answer("make", "queryUserHmEntranceList", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":["
                + "{\"secondTitle\":\"日常保洁\",\"entranceName\":\"50\",\"name\":\"小时\",\"linkType\":\"7002\",\"linkContent\":\"t1\",\"linkId\":\"d1\"}]}}");
        // The address's latitude 25.5 is sent with the entrance query once this address is picked.
        answer("address", "queryAddressList", "{\"resultcode\":\"0\",\"result\":{\"list\":["
                + "{\"addressId\":\"a1\",\"lbsName\":\"北大街1号\",\"name\":\"张三\",\"sex\":\"1\",\"phone\":\"13800000000\",\"latitude\":25.5,\"longitude\":103.2}]}}");
        JiaZhengMainTabAct act = start(JiaZhengMainTabAct.class, new Bundle());
        RecyclerView entries = act.findViewById(R.id.rvCategory);
        View entry = row(entries, 0);
        assertTrue(texts(entry), texts(entry).contains("日常保洁") && texts(entry).contains("小时"));

        // Tapping the address opens a list of saved addresses inside the same activity,
        // my_addresslist_rv.
        tap(act.findViewById(R.id.tvAddress));
        View mine = row(act.findViewById(R.id.my_addresslist_rv), 0);
        // As asserted, sex "1" is shown after the name as (先生).
        assertTrue(texts(mine), texts(mine).contains("张三(先生)"));
        mine.performClick();
        settle();
        assertEquals("北大街1号", ((TextView) act.findViewById(R.id.tvAddress)).getText().toString());
        // The second entrance query, at index 1 after the one made at start, carries the picked
        // address's latitude as the string "25.5".
        assertEquals("25.5", sent("make", "queryUserHmEntranceList").get(1).params.get("latitude"));

        // The row is fetched again, because picking an address reloaded the entrances and may have
        // rebound the list.
        row(entries, 0).performClick();
        Intent list = shadowOf(act).getNextStartedActivity();
        assertEquals(JiazhengGoodsListAct.class.getName(), list.getComponent().getClassName());
        assertEquals("t1", list.getStringExtra("typeId"));
        assertEquals("d1", list.getStringExtra("detailTypeId"));
    }

    /**
     * Shows holder reuse in the housekeeping order list: one holder is bound to a 待售后 order, then
     * rebound to a 退款中 order, and the buttons must follow the new order.
     */
    @Test
    public void housekeepingOrdersRowShowsOnlyItsOwnOrdersButtons() throws Exception {
        // Both orders have orderType 1. As asserted, status 12 shows the cancel_sh button and
        // status 7 shows 退款中 with no buttons.
        answer("apporder", "queryUnitedOrderList", "{\"resultcode\":\"0\",\"result\":{\"list\":["
                + "{\"orderId\":\"w1\",\"orderType\":1,\"orderStatus\":12,\"shopName\":\"小吃店\",\"orderTitle\":\"米线\"},"
                + "{\"orderId\":\"w2\",\"orderType\":1,\"orderStatus\":7,\"shopName\":\"面馆\",\"orderTitle\":\"炒面\"}]}}");
        JiaZhengMainTabAct act = start(JiaZhengMainTabAct.class, new Bundle());
        tap(act, R.id.radio_order);
        RecyclerView orders = act.findViewById(R.id.order_list);
        View row = row(orders, 0);
        // The first order's row shows the cancel_sh button.
        assertEquals(View.VISIBLE, row.findViewById(R.id.cancel_sh_tv).getVisibility());

        // the list reuses the 待售后 row's holder for the 退款中 order, as it does when scrolling
        RecyclerView.ViewHolder holder = orders.getChildViewHolder(row);
        // The holder that showed order 0 is rebound to order 1. A binding that only turns buttons
        // on would leave cancel_sh visible.
        orders.getAdapter().bindViewHolder(holder, 1);
        assertTrue(texts(row), texts(row).contains("退款中"));
        // Binding must hide cancel_sh and apprise for the 退款中 order, not just leave them as they
        // were.
        assertEquals(View.GONE, row.findViewById(R.id.cancel_sh_tv).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.apprise_tv).getVisibility());
    }

    /**
     * Shows that an unpaid errand order's pay button counts down from the order's createTime, not
     * from the moment the list loaded.
     */
    @Test
    public void housekeepingOrdersUnpaidErrandRowCountsDownFromItsCreateTime() throws Exception {
        // createTime is set five minutes in the past, in the same yyyy-MM-dd HH:mm:ss form the row
        // parses.
        String created = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(System.currentTimeMillis() - 5 * 60 * 1000));
        answer("apporder", "queryUnitedOrderList", "{\"resultcode\":\"0\",\"result\":{\"list\":["
                + "{\"orderId\":\"r1\",\"orderType\":3,\"orderStatus\":1,\"shopName\":\"跑腿\",\"orderTitle\":\"代买\","
                + "\"orderDesc\":\"¥12.00\",\"createTime\":\"" + created + "\"}]}}");
        JiaZhengMainTabAct act = start(JiaZhengMainTabAct.class, new Bundle());
        tap(act, R.id.radio_order);
        String pay = ((TextView) row(act.findViewById(R.id.order_list), 0).findViewById(R.id.tv_pay)).getText().toString();
        // Either prefix is accepted, because the time left depends on how many seconds pass
        // between formatting createTime and binding the row.
        assertTrue(pay, pay.startsWith("去付款 09:") || pay.startsWith("去付款 1"));
    }

    /**
     * A reply with resultcode "0" but no result field must still show the empty page and not fail.
     */
    @Test
    public void housekeepingOrdersWithNoResultShowTheEmptyPage() throws Exception {
        answer("apporder", "queryUnitedOrderList", "{\"resultcode\":\"0\"}");
        JiaZhengMainTabAct act = start(JiaZhengMainTabAct.class, new Bundle());
        tap(act, R.id.radio_order);
        // The empty text view sits beside the list under its grandparent, so it is looked up from
        // there.
        View page = (View) act.findViewById(R.id.order_list).getParent().getParent();
        // isShown needs the view and all of its parents to be visible.
        assertTrue(page.findViewById(R.id.emptyTextView).isShown());
    }

    /**
     * Shows that a long press on the second of two pin orders deletes that order and no other.
     */
    @Test
    public void housekeepingOrdersLongPressDeletesThatPinOrder() throws Exception {
        answer("apporder", "queryUnitedOrderList", "{\"resultcode\":\"0\",\"result\":{\"list\":["
                + "{\"orderId\":\"p1\",\"orderType\":4,\"orderStatus\":6,\"shopName\":\"果园\",\"orderTitle\":\"苹果\"},"
                + "{\"orderId\":\"p2\",\"orderType\":4,\"orderStatus\":6,\"shopName\":\"菜场\",\"orderTitle\":\"白菜\"}]}}");
        // The delete reply's resultcode "0" makes the screen remove the row locally.
        answer("pkOrder", "pDelOrder", "{\"resultcode\":\"0\",\"resultdesc\":\"删除成功\"}");
        JiaZhengMainTabAct act = start(JiaZhengMainTabAct.class, new Bundle());
        tap(act, R.id.radio_order);
        RecyclerView orders = act.findViewById(R.id.order_list);
        // The long press is on position 1, so the orderId sent must be p2, not the first order's
        // p1.
        row(orders, 1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv).performClick();
        settle();
        assertEquals("p2", sent("pkOrder", "pDelOrder").get(0).params.get("orderId"));
        // After the delete, one row is left, and it is the 苹果 order that was not pressed.
        assertEquals(1, orders.getAdapter().getItemCount());
        assertTrue(texts(row(orders, 0)), texts(row(orders, 0)).contains("苹果"));
    }

    /**
     * Walks the housekeeping categories tab to a goods list, then to goods detail with a sold-out
     * reply and then an in-stock reply, and opens the booking sheet.
     */
    @Test
    public void housekeepingCategoriesGoodsAndBooking() throws Exception {
        answer("make", "queryUserHmTypeList", "{\"resultcode\":\"0\",\"result\":{\"list\":["
                + "{\"typeId\":\"t1\",\"typeName\":\"保洁\",\"picture\":\"http://img.example/c.png\"},{\"typeId\":\"t2\",\"typeName\":\"维修\"}]}}");
        Bundle extras = new Bundle();
        // radioCheck "1" opens the home screen on its categories tab.
        extras.putString("radioCheck", "1");
        JiaZhengMainTabAct act = start(JiaZhengMainTabAct.class, extras);
        // Each of the two types gets a row in the left list.
        assertEquals(2, ((RecyclerView) act.findViewById(R.id.left_rv)).getAdapter().getItemCount());
        // The right list's top row shows the first type, 保洁. The bottom grid lists 维修, which is
        // tapped next.
        assertTrue(texts(row(act.findViewById(R.id.right_rv), 0)).contains("保洁"));
        View repair = row(act.findViewById(R.id.right_bottom_rv), 0);
        assertTrue(texts(repair), texts(repair).contains("维修"));
        repair.performClick();

        answer("make", "queryUserHmGoodsList", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":[{\"goodsId\":\"h1\",\"goodsName\":\"空调清洗\",\"price\":\"80\"}]}}");
        JiazhengGoodsListAct goodsList = open(act, JiazhengGoodsListAct.class);
        java.util.Map<String, Object> asked = sent("make", "queryUserHmGoodsList").get(0).params;
        assertEquals("t1", asked.get("typeId"));
        // As sent, the grid item's own id goes out as detailTypeId, t2, under the selected top
        // type t1.
        assertEquals("t2", asked.get("detailTypeId"));
        View goods = row(goodsList.findViewById(R.id.rvGoods), 0);
        assertTrue(texts(goods), texts(goods).contains("空调清洗") && texts(goods).contains("¥80"));
        goods.performClick();

        // qty "0" is a sold-out reply, so buying must be refused.
        answer("make", "queryUserHmGoodsDetail", "{\"resultcode\":\"0\",\"result\":{\"goodsId\":\"h1\",\"goodsName\":\"空调清洗\",\"price\":\"80\",\"qty\":\"0\"}}");
        Intent detailIntent = shadowOf(goodsList).getNextStartedActivity();
        assertEquals(JiazhengGoodsDetailAct.class.getName(), detailIntent.getComponent().getClassName());
        JiazhengGoodsDetailAct soldOut = start(JiazhengGoodsDetailAct.class, detailIntent.getExtras());
        tap(soldOut.findViewById(R.id.tvBuy));
        // A stock of 0 gives the 库存不足 toast and no booking sheet.
        assertEquals("库存不足", toast());

        // The same intent is started again with qty 3 and a daily limit of 2, which the screen
        // shows as 库存3 and 每日限购2份.
        answer("make", "queryUserHmGoodsDetail", "{\"resultcode\":\"0\",\"result\":{\"goodsId\":\"h1\",\"goodsName\":\"空调清洗\",\"price\":\"80\",\"qty\":\"3\",\"limitedNumber\":\"2\"}}");
        JiazhengGoodsDetailAct detail = start(JiazhengGoodsDetailAct.class, detailIntent.getExtras());
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("库存3") && shown.contains("每日限购2份"));
        tap(detail.findViewById(R.id.tvBuy));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.jia_img).performClick();
        // The count in the sheet starts at 1, so one tap on plus gives 2, which is the daily
        // limit.
        assertEquals("2", ((TextView) sheet.findViewById(R.id.number_tv)).getText().toString());
    }

    /**
     * Shows that picking a category that returns no sub-types clears the grid and leaves the 全部
     * button with nothing to open.
     */
    @Test
    public void housekeepingAnEmptyCategoryShowsAndOpensNoneOfTheLastOnesItems() throws Exception {
        answer("make", "queryUserHmTypeList", "{\"resultcode\":\"0\",\"result\":{\"list\":["
                + "{\"typeId\":\"t1\",\"typeName\":\"保洁\",\"picture\":\"http://img.example/c.png\"},{\"typeId\":\"t2\",\"typeName\":\"维修\"}]}}");
        Bundle extras = new Bundle();
        extras.putString("radioCheck", "1");
        JiaZhengMainTabAct act = start(JiaZhengMainTabAct.class, extras);
        RecyclerView grid = act.findViewById(R.id.right_bottom_rv);
        assertTrue(texts(grid), texts(grid).contains("维修"));

        // The next type query returns an empty list, so the category tapped below has no items.
        answer("make", "queryUserHmTypeList", "{\"resultcode\":\"0\",\"result\":{\"list\":[]}}");
        RecyclerView types = act.findViewById(R.id.left_rv);
        texts(types);
        // Tapping the second type sends the query registered just above.
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        // The grid must drop 维修 from the first category and not keep the old items.
        assertFalse(texts(grid), texts(grid).contains("维修"));
        act.findViewById(R.id.classify_all_tv).performClick();
        // With no items, the 全部 button starts no activity.
        assertEquals(null, started(act));
    }

    /**
     * Shows that a failed pull-to-refresh on the categories tab does not block a later refresh.
     */
    @Test
    public void housekeepingCategoriesCanBePulledAgainAfterAFailedRefresh() throws Exception {
        String types = "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"typeId\":\"t2\",\"typeName\":\"维修\"}]}}";
        answer("make", "queryUserHmTypeList", types);
        Bundle extras = new Bundle();
        extras.putString("radioCheck", "1");
        JiaZhengMainTabAct act = start(JiaZhengMainTabAct.class, extras);
        // The smartrefresh layout's autoRefresh starts a refresh as if the user had pulled the
        // list down.
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = act.findViewById(R.id.refresh_layout);

        answer("make", "queryUserHmTypeList", "{\"resultcode\":\"1001\",\"resultdesc\":\"服务繁忙\"}");
        refresh.autoRefresh();
        settle();
        // The failed refresh shows the server's resultdesc as a toast.
        assertEquals("服务繁忙", toast());

        answer("make", "queryUserHmTypeList", types);
        refresh.autoRefresh();
        settle();
        // The count covers every type query since the screen opened, including the failed one, so
        // a refresh skipped after the failure would lower it.
        assertEquals(4, sent("make", "queryUserHmTypeList").size());
        // The successful retry fills the grid again.
        assertTrue(texts(act.findViewById(R.id.right_bottom_rv)).contains("维修"));
    }

    /**
     * Shows how returned buckets and a water ticket lower the commit order's total, using two
     * units at 18.
     */
    @Test
    public void bucketsAndTicketsLowerTheOrder() throws Exception {
        answer("readWater", "queryGoodsDetail", "{\"resultcode\":\"0\",\"result\":{\"goodsId\":\"g1\",\"name\":\"山泉水\",\"price\":\"18\"}}");
        // One bucket type at price 5, with 2 that can still be refunded.
        answer("readWater", "queryMyBucket", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":[{\"bucketId\":\"b1\",\"bucketName\":\"蓝桶\",\"price\":\"5\",\"noRefundCount\":\"2\"}]}}");
        // Ticket t1 applies to goods g1, which is in the order. Ticket t2 applies only to g9,
        // which is not.
        answer("readWater", "queryMyTicket", "{\"resultcode\":\"0\",\"result\":{\"count\":2,\"list\":["
                + "{\"ticketId\":\"t1\",\"ticketName\":\"十送一\",\"waterGoodsIds\":\"g1\",\"readyUseQty\":\"1\"},"
                + "{\"ticketId\":\"t2\",\"ticketName\":\"别家水票\",\"waterGoodsIds\":\"g9\",\"readyUseQty\":\"5\"}]}}");
        Bundle extras = new Bundle();
        extras.putString("shopId", "s1");
        extras.putString("goodsJson", "[{\"goodsId\":\"g1\",\"selectedCount\":2}]");
        CommitOrderWaterAct order = start(CommitOrderWaterAct.class, extras);
        // Before any discount the total is 2 × 18 = 36.
        assertEquals("¥36.00", ((TextView) order.findViewById(R.id.tv_total_price)).getText().toString());

        order.findViewById(R.id.llc_bucket).performClick();
        SelectWaterBucketAct buckets = open(order, SelectWaterBucketAct.class);
        View bucket = row(buckets.findViewById(R.id.rv_buckets), 0);
        for (int i = 0; i < 3; i++) { // only the 2 buckets not yet refunded can go back
            // The third tap is refused because it would exceed noRefundCount of 2.
            bucket.findViewById(R.id.tv_plus).performClick();
        }
        // Two buckets at 5 give 2 × 5 = 10.
        assertEquals("¥10.00", ((TextView) buckets.findViewById(R.id.tv_total_amount)).getText().toString());
        buckets.findViewById(R.id.btn_confirm).performClick();
        // Hands the bucket screen's result code and intent back to the order screen for the intent
        // it started for result, as the system would on return.
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent, shadowOf(buckets).getResultCode(), shadowOf(buckets).getResultIntent());
        settle();
        // The bucket refund is shown as a deduction without decimals, -¥10.
        assertEquals("-¥10", ((TextView) order.findViewById(R.id.tv_return_bucket_fee)).getText().toString());

        order.findViewById(R.id.llc_water_ticket).performClick();
        SelectWaterTicketAct tickets = open(order, SelectWaterTicketAct.class);
        RecyclerView list = tickets.findViewById(R.id.rv_tickets);
        // Row 1 is the g9 ticket, which does not fit this order, so picking it gives a toast.
        row(list, 1).performClick();
        assertEquals("该水票不适用于当前订单商品", toast());
        row(list, 0).performClick();
        tickets.findViewById(R.id.btn_confirm).performClick();
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent, shadowOf(tickets).getResultCode(), shadowOf(tickets).getResultIntent());
        settle();
        // The ticket covers the price of one unit, 18, shown as -¥18.00.
        assertEquals("-¥18.00", ((TextView) order.findViewById(R.id.tv_ticket_fee)).getText().toString());
        // The total is 36 minus the bucket refund of 10 minus the ticket's 18, which gives 8.
        assertEquals("¥8.00", ((TextView) order.findViewById(R.id.tv_total_price)).getText().toString());
    }

    /** The address list's answer: address a1 at the given place, its first floor with no freight. */
    private static Intent firstFloorPicked(String lbsName) {
        // The extra keys addressModel and floorModel match what the commit screen reads after the
        // address list returns.
        AddressItemBean address = new AddressItemBean();
        address.setAddressId("a1");
        address.setLbsName(lbsName);
        FloorBean floor = new FloorBean();
        floor.setFloorId("f1");
        floor.setName("1楼");
        // A floor freight of "0" means the floor adds nothing to the order's freight.
        floor.setFreight("0");
        return new Intent().putExtra("addressModel", address).putExtra("floorModel", floor);
    }

    /**
     * Shows that an address whose freight query returns an empty feright is refused, and that a
     * 运费已变化 reply on submit queries freight again and resubmits once the user confirms.
     */
    @Test
    public void commitOrderRefusesAnAddressOutOfRangeAndResubmitsAfterAFreightChange() throws Exception {
        answer("readWater", "queryGoodsDetail", "{\"resultcode\":\"0\",\"result\":{\"goodsId\":\"g1\",\"name\":\"山泉水\",\"price\":\"18\"}}");
        // An empty feright is what makes the address count as out of range here.
        answer("writeWater", "queryFreight", "{\"resultcode\":\"0\",\"result\":{\"feright\":\"\"}}");
        Bundle extras = new Bundle();
        extras.putString("shopId", "s1");
        extras.putString("goodsJson", "[{\"goodsId\":\"g1\",\"selectedCount\":1}]");
        CommitOrderWaterAct order = start(CommitOrderWaterAct.class, extras);
        Intent picked = firstFloorPicked("城外村");
        order.findViewById(R.id.llc_choose_address).performClick();
        Intent choose = shadowOf(order).getNextStartedActivity();
        // The result code 7 and the picked address are delivered for the intent the address screen
        // was started with.
        shadowOf(order).receiveResult(choose, 7, picked);
        settle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该地址超出配送范围"));
        tap(order.findViewById(R.id.btn_submit_order));
        // The refused address is not kept, so submit still asks for an address.
        assertEquals("请选择收货地址", toast());
        // Nothing may be submitted while no address is accepted.
        assertTrue(sent("writeWater", "newWaterOrder").isEmpty());

        answer("writeWater", "queryFreight", "{\"resultcode\":\"0\",\"result\":{\"feright\":\"5\"}}");
        // resultcode 1002 with 运费已变化 makes the screen show a notice in place of the pay screen.
        answer("writeWater", "newWaterOrder", "{\"resultcode\":\"1002\",\"resultdesc\":\"运费已变化\"}");
        // Picking the same address again now gets freight 5, so this time it is accepted.
        shadowOf(order).receiveResult(choose, 7, picked);
        settle();
        tap(order.findViewById(R.id.btn_submit_order));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(texts(notice.getWindow().getDecorView()).contains("运费已变化"));
        // The freight query count is taken before confirming, so the next assertion sees exactly
        // one new query.
        int freightQueries = sent("writeWater", "queryFreight").size();
        tap(notice.findViewById(R.id.sure_tv));
        // Confirming the notice queries freight once more.
        assertEquals(freightQueries + 1, sent("writeWater", "queryFreight").size());
        // The order is then submitted again, which makes two newWaterOrder requests in all.
        assertEquals(2, sent("writeWater", "newWaterOrder").size());
    }

    /**
     * Shows the normal order flow: submit is refused without an address, then an address with a
     * floor is picked, and the order is submitted to the pay screen.
     */
    @Test
    public void commitOrderTakesAnAddressAndSubmits() throws Exception {
        Bundle extras = new Bundle(); // as the shop's checkout puts them
        extras.putString("shopId", "s1");
        extras.putString("goodsJson", "[{\"goodsId\":\"g1\",\"selectedCount\":2}]");
        answer("readWater", "queryGoodsDetail", "{\"resultcode\":\"0\",\"result\":{\"goodsId\":\"g1\",\"name\":\"山泉水\",\"price\":\"18\"}}");
        answer("writeWater", "queryFreight", "{\"resultcode\":\"0\",\"result\":{\"feright\":\"5\"}}");
        answer("writeWater", "newWaterOrder", "{\"resultcode\":\"0\",\"result\":{\"orderId\":\"o1\"}}");
        CommitOrderWaterAct order = start(CommitOrderWaterAct.class, extras);
        View submit = order.findViewById(R.id.btn_submit_order);
        submit.performClick();
        // Submitting before an address is picked is refused with a toast.
        assertEquals("请选择收货地址", toast());

        order.findViewById(R.id.llc_choose_address).performClick();
        Intent choose = shadowOf(order).getNextStartedActivity();
        // Choosing an address opens the address list screen. Its result is delivered by hand
        // below.
        assertEquals(AddressListAct.class.getName(), choose.getComponent().getClassName());
        AddressItemBean address = new AddressItemBean();
        address.setAddressId("a1");
        address.setName("张三");
        address.setLbsName("北大街1号");
        FloorBean floor = new FloorBean();
        floor.setFloorId("f3");
        floor.setName("3楼");
        // Floor freight of 2 is added on top of the shop freight of 5.
        floor.setFreight("2");
        Intent picked = new Intent();
        picked.putExtra("addressModel", address);
        picked.putExtra("floorModel", floor);
        shadowOf(order).receiveResult(choose, 7, picked);
        settle();
        String shown = texts(order.getWindow().getDecorView());
        // The address line joins lbsName and the floor name with no space between them.
        assertTrue(shown, shown.contains("北大街1号3楼"));
        // The total is 2 × 18 goods + 5 shop freight + 2 floor freight = 43.
        assertEquals("¥43.00", ((TextView) order.findViewById(R.id.tv_total_price)).getText().toString());

        settle();
        submit.performClick();
        settle();
        assertEquals(WOrderPayAct.class.getName(), started(order));
        java.util.Map<String, Object> params = sent("writeWater", "newWaterOrder").get(0).params;
        // totalAmount is sent as "43", with no decimals, unlike the ¥43.00 shown on screen.
        assertEquals("43", params.get("totalAmount"));
        assertTrue(String.valueOf(params.get("goodsList")).contains("g1"));
    }

    /**
     * Shows that the delivery-time picker's chosen day and slot reach both the screen text and the
     * submitted order.
     */
    @Test
    public void commitOrderTakesADeliveryTimeFromThePicker() throws Exception {
        answer("readWater", "queryGoodsDetail", "{\"resultcode\":\"0\",\"result\":{\"goodsId\":\"g1\",\"name\":\"山泉水\",\"price\":\"18\"}}");
        answer("writeWater", "queryFreight", "{\"resultcode\":\"0\",\"result\":{\"feright\":\"5\"}}");
        // Two days with two slots each. The first slot of the first day is the fastest option.
        answer("sendtime", "queryWaterSendTimeList", "{\"resultcode\":\"0\",\"result\":{\"list\":["
                + "{\"date\":\"2026-12-15\",\"day\":\"今日\",\"week\":\"周二\",\"list\":[{\"time\":\"尽快\",\"isfastest\":\"1\"},{\"time\":\"16:00\",\"isfastest\":\"0\"}]},"
                + "{\"date\":\"2026-12-16\",\"day\":\"明日\",\"week\":\"周三\",\"list\":[{\"time\":\"09:00\",\"isfastest\":\"0\"},{\"time\":\"10:00\",\"isfastest\":\"0\"}]}]}}");
        answer("writeWater", "newWaterOrder", "{\"resultcode\":\"0\",\"result\":{\"orderId\":\"o1\"}}");
        Bundle extras = new Bundle();
        extras.putString("shopId", "s1");
        extras.putString("goodsJson", "[{\"goodsId\":\"g1\",\"selectedCount\":1}]");
        CommitOrderWaterAct order = start(CommitOrderWaterAct.class, extras);
        Intent picked = firstFloorPicked("北大街1号");
        order.findViewById(R.id.llc_choose_address).performClick();
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivity(), 7, picked);
        settle();

        tap(order, R.id.llc_appointment);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Row 1 of the day list is the second day, 明日. Picking it fills the time list with that
        // day's slots.
        tap(row(picker.findViewById(R.id.day_list), 1));
        // Slot 1 of the second day is 10:00.
        View slot = row(picker.findViewById(R.id.time_list), 1);
        assertTrue(texts(slot), texts(slot).contains("10:00"));
        tap(slot);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv)); // confirms the appointment
        // The shown text is built from the day, the week and the slot time of the pick.
        assertEquals("预计明日（周三）10:00送达", ((TextView) order.findViewById(R.id.tv_appointment_time)).getText().toString());
        tap(order, R.id.btn_submit_order);
        java.util.Map<String, Object> params = sent("writeWater", "newWaterOrder").get(0).params;
        // selectTime joins the day's date and the slot time with a space.
        assertEquals("2026-12-16 10:00", params.get("selectTime"));
        // A regular slot sends isFastest "0".
        assertEquals("0", params.get("isFastest"));
    }

    /**
     * Shows that the goods detail can still order when started with only a goodsId and no shopId
     * extra.
     */
    @Test
    public void goodsDetailWithoutAShopIdCanBeOrdered() throws Exception {
        answer("readWater", "queryGoodsDetail", "{\"resultcode\":\"0\",\"result\":{\"goodsId\":\"g1\",\"name\":\"山泉水\",\"price\":\"12.5\",\"isForSale\":\"1\"}}");
        Bundle extras = new Bundle();
        extras.putString("goodsId", "g1");
        WaterGoodsDetailAct detail = start(WaterGoodsDetailAct.class, extras);
        tap(detail.findViewById(R.id.tvGoodsPlus));
        tap(detail.findViewById(R.id.tvSubmitOrder));
        assertEquals(CommitOrderWaterAct.class.getName(), started(detail));
    }

    @Test
    public void errandsMapLocatesWithoutAFix() throws Exception {
        // Starts the errand map with empty extras and no known location.
        RunConfirmAddressAct map = start(RunConfirmAddressAct.class, new Bundle());
        tap(map, R.id.my_location);
        // Asking for the current location with none available must leave the screen open.
        assertFalse(map.isFinishing());
    }

    @Test
    public void errandsGoodsPriceUnderOne() throws Exception {
        // An empty starting price means the field starts blank.
        Bundle price = new Bundle();
        price.putString("price", "");
        RunShopPriceAct shopPrice = start(RunShopPriceAct.class, price);
        EditText field = shopPrice.findViewById(R.id.et_price);
        // Each key is appended on its own, as typing would, so any filter on the field sees the
        // text grow one character at a time.
        for (String key : new String[] {"0", ".", "5"}) {
            field.getText().append(key);
        }
        tap(shopPrice, R.id.right_tv);
        // Confirming returns the typed value as the string "0.5" in the result intent's price
        // extra.
        assertEquals("0.5", shadowOf(shopPrice).getResultIntent().getStringExtra("price"));
    }

    /**
     * Shows that an errand order waiting for dispatch offers a refund and asks for refund reasons
     * for errand orders.
     */
    @Test
    public void errandsOrderAwaitingDispatchCanAskForARefund() throws Exception {
        // As asserted, orderStatus "24" puts the cancel button's label at 申请退款.
        answer("runOrder", "appQueryOrderDetail", "{\"resultcode\":\"0\",\"result\":{"
                + "\"orderInfo\":{\"orderStatus\":\"24\",\"type\":\"1\",\"orderNo\":\"R1\",\"userAccount\":\"13800000001\",\"payMethod\":\"10\"},"
                + "\"dispatchInfo\":{\"sendPhone\":\"13800000002\",\"rcvPhone\":\"13800000003\",\"rcvName\":\"李四\",\"rcvAddress\":\"北大街1号\",\"payAmount\":\"12\"},"
                + "\"flowInfo\":{\"payTime\":\"2026-12-15 08:00:00\"},\"logisticsInfo\":{}}}");
        answer("readRefundReason", "queryReasonList", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"id\":\"r1\",\"content\":\"不想要了\"}]}}");
        Bundle extras = new Bundle();
        extras.putString("orderid", "o1");
        RunOrderInfoAct order = start(RunOrderInfoAct.class, extras);
        assertEquals("申请退款", ((TextView) order.findViewById(R.id.tv_cancel)).getText().toString());
        tap(order, R.id.rel_cancel);
        // The reason query is sent with orderType "3".
        assertEquals("3", sent("readRefundReason", "queryReasonList").get(0).params.get("orderType"));
    }
}
