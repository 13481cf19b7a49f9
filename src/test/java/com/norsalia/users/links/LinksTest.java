/*
 * Robolectric tests that drive the home search, the Taobao and PDD shopping screens and the points
 * pages against canned server replies. Each test first registers JSON replies through answer,
 * under a pair of names such as "pdd" and "searchPddGoods". It then starts a screen, taps its
 * views and checks what it shows, its toasts, the activities it starts and the parameters of the
 * calls that sent records. The helpers find views by their visible text, turn the next started
 * intent into a live activity, and advance the main looper so delayed layout work runs.
 * ContactUtils.USERKEY is a static field that tests set before opening screens that need a user.
 */
package com.norsalia.users.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norsalia.users.AppTest;
import com.norsalia.users.R;
import com.norsalia.users.activitys.HomeSearchAct1;
import com.norsalia.users.activitys.HomeSearchResultAct;
import com.norsalia.users.activitys.JifenExchangeAct;
import com.norsalia.users.activitys.LevelAct;
import com.norsalia.users.activitys.MyJifenAct;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.activitys.PddGoodsDetailAct;
import com.norsalia.users.activitys.PddSearchAct;
import com.norsalia.users.activitys.PddSecondListAct;
import com.norsalia.users.activitys.SharePddAct;
import com.norsalia.users.activitys.TaoBaoAct;
import com.norsalia.users.activitys.TaoBaoSecondAct;
import com.norsalia.users.activitys.YouXuanAct;
import com.norsalia.users.activitys.taobao.TaobaoTypeListAct;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.base.RoteUtils;
import com.norsalia.users.fragments.HomeSearchResultFragment;
import com.norsalia.users.fragments.HomeShowHotSearchFragment;
import com.norsalia.users.fragments.TaoBaoFragment;
import com.norsalia.users.fragments.TaoBaoSecondFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import server.StandInServer;

/** Home search, the Taobao and PDD shopping links, and points. */
public class LinksTest extends AppTest {

    /**
     * A bare success reply: result code "0" and no result object.
     */
    static final String OK = "{\"resultcode\":\"0\",\"resultdesc\":\"成功\"}";
    /**
     * One Taobao goods whose title 纯棉T恤 is the text the search and category tests look for; every
     * querySearchTbkMaterial answer in this class uses this reply.
     */
    static final String TB_GOODS = "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":[{\"title\":\"纯棉T恤\","
            + "\"user_type\":\"1\",\"zk_final_price\":\"29.9\",\"reserve_price\":\"59\",\"volume\":\"120\",\"coupon_info\":\"满30减10\"}]}}";

    /** Taps the nearest clickable view around the visible text. */
    static void tapText(View root, String text) {
        texts(root);
        // Depth-first search from root for a visible TextView whose whole text equals the given
        // text; the failure message lists the screen's texts, so a missing or misspelt label shows
        // up at once.
        View found = find(root, text);
        assertNotNull("no " + text + " in " + texts(root), found);
        // A label may sit inside a row whose click listener is set on a parent, so the loop climbs
        // until it reaches a view with a listener; it needs such an ancestor, since the cast fails
        // once the parents are no longer views.
        while (!found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        tap(found);
    }

    private static View find(View view, String text) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree, so labels
        // on a hidden page cannot match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only the full text matches: "T恤" does not match a view that reads "纯棉T恤".
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched in index order and the first hit is returned, so when a label
            // appears twice the earliest one in the tree wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached for a leaf that does not match, or for a group with no matching child.
        return null;
    }

    /** The home search's result screen for a keyword, on the tab of one kind of shop. */
    static HomeSearchResultAct searchResult(String keyWords, int type) {
        // The kind is passed twice, as the string shopType and the int type, so searchResult("毛巾",
        // 7) sends "7" and 7 next to keyWords 毛巾.
        Bundle extras = new Bundle();
        extras.putString("keyWords", keyWords);
        extras.putString("shopType", String.valueOf(type));
        extras.putInt("type", type);
        return start(HomeSearchResultAct.class, extras);
    }

    /** Lets the screens' delayed work (tab strips are laid out half a second after data) run. */
    static void later() {
        // Advances the main looper's clock by one second, which covers the half-second delay, so
        // delayed runnables posted by the screen run before settle is called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    static String screen(Activity activity) {
        // Reads the texts under the activity's decor view as one string, which the tests search
        // with contains and print when an assertion fails.
        return texts(activity.getWindow().getDecorView());
    }

    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started activity
        // can be followed only once; a second call sees the next intent or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        // Compares class names exactly, so a different activity, even a related one, fails here
        // with both names in the message.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The started intent is handed to the new activity, so it sees the same extras; setup
        // takes it through create, start and resume before the caller reads its views.
        T next = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return next;
    }

    static String param(List<StandInServer.Call> calls, String name) {
        // An empty list fails here with a clear message instead of an index error on the next
        // line.
        assertFalse("no call", calls.isEmpty());
        // Reads the newest call, so after several requests, for example after a sort tab, the
        // latest parameters are the ones checked.
        Object value = calls.get(calls.size() - 1).params.get(name);
        // Non-string values become text, so a numeric 2 compares equal to "2"; a missing parameter
        // gives null.
        return value == null ? null : String.valueOf(value);
    }

    /**
     * The hot-word reply fills the hint and the word chips; tapping the chip T恤 opens the result
     * screen with the word in its box, the Taobao tab lists TB_GOODS, and the goods search is sent
     * with keyWord T恤.
     */
    @Test
    public void homeSearchFromAHotWordShowsResultsByKind() throws Exception {
        answer("hotWords", "queryHotWordsList", "{\"resultcode\":\"0\",\"result\":{\"info\":{\"searchHotWords\":\"连衣裙\"},"
                + "\"list\":[{\"name\":\"T恤\"},{\"name\":\"耳机\"}]}}");
        answer("home", "queryHomeSearchTabs", "{\"resultcode\":\"0\",\"result\":{\"types\":\"6:1,7:1\"}}");
        answer("readTbk", "querySearchTbkMaterial", TB_GOODS);
        answer("pdd", "searchPddGoods", "{\"resultcode\":\"0\",\"result\":{\"count\":0,\"goodsList\":[]}}");
        HomeSearchAct1 search = start(HomeSearchAct1.class, null);
        // searchHotWords from the reply becomes the hint of the search box, not its text.
        assertEquals("连衣裙", ((EditText) search.findViewById(R.id.search_et)).getHint().toString());
        tapText(search.getWindow().getDecorView(), "T恤");
        HomeSearchResultAct result = follow(search, HomeSearchResultAct.class);
        assertEquals("T恤", ((EditText) result.findViewById(R.id.search_et)).getText().toString());
        String shown = screen(result);
        assertTrue(shown, shown.contains("纯棉T恤"));
        assertTrue(shown, shown.contains("淘宝"));
        assertEquals("T恤", param(sent("readTbk", "querySearchTbkMaterial"), "keyWord"));
    }

    /**
     * Covers the search pages' refusals and history, the community page's request, and the result
     * page when the server offers no kinds.
     */
    @Test
    public void homeSearchRules() throws Exception {
        answer("hotWords", "queryHotWordsList", "{\"resultcode\":\"0\",\"result\":{\"info\":{},\"list\":[]}}");
        // Nothing typed: a prompt, no result screen.
        Bundle taobao = new Bundle();
        taobao.putInt("type", 6);
        // The int extra type 6 picks the history the typed word is kept in, so a second start with
        // the same bundle shows that word.
        HomeSearchAct1 search = start(HomeSearchAct1.class, taobao);
        tap(search, R.id.search_tv);
        assertEquals(search.getString(R.string.input_search_key), toast());
        // started gives the class name of the next started activity; it is expected to be null
        // here, because an empty query opens nothing.
        assertEquals(null, started(search));
        // A typed word is searched and kept in the history of its kind, shown next time.
        ((EditText) search.findViewById(R.id.search_et)).setText("耳机");
        tap(search, R.id.search_tv);
        assertEquals(HomeSearchResultAct.class.getName(), started(search));
        // A new instance with the same bundle lists the word saved by the first one, so the
        // history outlives the activity that wrote it.
        HomeSearchAct1 again = start(HomeSearchAct1.class, taobao);
        assertTrue(screen(again), screen(again).contains("耳机"));
        // Clearing the history removes the word from the open screen at once, without a restart.
        tap(again, R.id.history_search_clear_img);
        assertFalse(screen(again).contains("耳机"));
        // The community search runs in its own page: a typed word is sent to the home search.
        answer("home", "mainHomeSearch", "{\"resultcode\":\"0\",\"result\":{}}");
        com.norsalia.users.activitys.HomeSearchAct community = start(com.norsalia.users.activitys.HomeSearchAct.class, null);
        ((EditText) community.findViewById(R.id.search_et)).setText("奶茶");
        tap(community, R.id.search_tv);
        assertEquals("奶茶", param(sent("home", "mainHomeSearch"), "searchValue"));
        // No kinds from the server: the empty page.
        answer("home", "queryHomeSearchTabs", "{\"resultcode\":\"0\",\"result\":{\"types\":\"\"}}");
        // Kind 0 with an empty types string leaves the page no kinds to show, so it falls back to
        // its no-results text.
        HomeSearchResultAct none = searchResult("耳机", 0);
        assertTrue(screen(none), screen(none).contains("暂无搜索结果"));
    }

    /**
     * The community search puts takeout shops from listW and group-buy shops from listT on one
     * page; tapping the group-buy shop opens its detail with shopId T1, which is taken from the
     * reply, not from the shop name.
     */
    @Test
    public void homeSearchInTheCommunityShowsShopsByKind() throws Exception {
        answer("home", "mainHomeSearch", "{\"resultcode\":\"0\",\"result\":{\"isMoreWShop\":0,"
                + "\"listW\":[{\"shopId\":\"W1\",\"shopName\":\"奶茶外卖店\",\"deliveryType\":\"1\",\"businessStatus\":\"1\","
                + "\"isInBusiness\":\"1\",\"isNew\":\"0\",\"isBrand\":\"0\",\"startPrice\":\"15\",\"sellCount\":\"88\",\"iconList\":[]}],"
                + "\"listT\":[{\"shopId\":\"T1\",\"shopName\":\"奶茶团购店\",\"avgPrice\":\"18\",\"goodInfo\":[]}],\"listYX\":[]}}");
        com.norsalia.users.activitys.HomeSearchAct search = start(com.norsalia.users.activitys.HomeSearchAct.class, null);
        ((EditText) search.findViewById(R.id.search_et)).setText("奶茶");
        tap(search, R.id.search_tv);
        String shown = screen(search);
        assertTrue(shown, shown.contains("奶茶外卖店"));
        assertTrue(shown, shown.contains("奶茶团购店"));
        tapText(search.getWindow().getDecorView(), "奶茶团购店");
        Intent shop = shadowOf(search).getNextStartedActivity();
        assertEquals(com.norsalia.users.activitys.TShopDetailAct.class.getName(), shop.getComponent().getClassName());
        assertEquals("T1", shop.getStringExtra("shopId"));
    }

    /**
     * Both fragments are found by tags equal to their class names; on opening, the results
     * fragment is hidden and its view not shown, while the hot-word view is shown.
     */
    @Test
    public void theCommunitySearchOpensOnItsHotWordsWithTheResultsHidden() throws Exception {
        com.norsalia.users.activitys.HomeSearchAct search = start(com.norsalia.users.activitys.HomeSearchAct.class, null);
        Fragment results = search.getSupportFragmentManager().findFragmentByTag(HomeSearchResultFragment.class.getName());
        Fragment hotWords = search.getSupportFragmentManager().findFragmentByTag(HomeShowHotSearchFragment.class.getName());
        assertTrue(results.isHidden());
        assertFalse(results.getView().isShown());
        assertTrue(hotWords.getView().isShown());
    }

    /**
     * Walks the Taobao screen: the category reply gives the home tab and 女装 next to the favorites
     * goods, the category button opens the full type list, its 女装 entry opens the goods screen
     * asking for cat C1, and the search button opens HomeSearchAct1.
     */
    @Test
    public void taobaoLinksFromCategoriesToGoods() throws Exception {
        // A user key is set before the screen starts; pddRefusals uses "0" for a logged-out user.
        ContactUtils.USERKEY = "U1";
        answer("home", "queryTBKTypeApp", "{\"resultcode\":\"0\",\"result\":{\"info\":\"搜好物\",\"isShowTbkNavbar\":\"1\","
                + "\"list\":[{\"typeId\":\"T1\",\"name\":\"女装\",\"code\":\"C1\"}]}}");
        answer("readTbk", "querySelectFavoritesGoods", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":[{\"title\":\"精选好物\","
                + "\"zk_final_price\":\"9.9\",\"reserve_price\":\"19\"}]}}");
        answer("readTbk", "querySearchTbkMaterial", TB_GOODS);
        TaoBaoAct main = start(TaoBaoAct.class, null);
        // The tab strip is laid out only after the data arrives, so later must run before the tab
        // texts can be read.
        later();
        String shown = screen(main);
        assertTrue(shown, shown.contains("首页"));
        assertTrue(shown, shown.contains("女装"));
        assertTrue(shown, shown.contains("精选好物"));
        tap(main, R.id.type_ll);
        TaobaoTypeListAct types = follow(main, TaobaoTypeListAct.class);
        // The search is limited to the right-hand list, which holds the category entries.
        tapText(types.findViewById(R.id.right_rv), "女装");
        TaoBaoSecondAct goods = follow(types, TaoBaoSecondAct.class);
        assertEquals("C1", param(sent("readTbk", "querySearchTbkMaterial"), "cat"));
        assertTrue(texts(goods.findViewById(R.id.rv)), texts(goods.findViewById(R.id.rv)).contains("纯棉T恤"));
        // The first screen is still alive after the two screens it led to, so its search button
        // can be tapped afterwards.
        tap(main, R.id.search_btn);
        assertEquals(HomeSearchAct1.class.getName(), started(main));
    }

    /**
     * The PDD second-level list for opt 2 (家居) shows 全部 and the sub-type 毛巾 in its bar. A goods
     * row opens the detail with goodsId G1, and the row's share button opens the share page, which
     * asks the server for the goods' order link.
     */
    @Test
    public void pddLinksFromAListToSharingAGoods() throws Exception {
        ContactUtils.USERKEY = "U1";
        answer("pdd", "pddGoodsOptGet", "{\"resultcode\":\"0\",\"result\":{\"goodsOptList\":[{\"opt_id\":\"21\",\"opt_name\":\"毛巾\"}]}}");
        answer("pdd", "searchPddGoods", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"goodsList\":[{\"goodsId\":\"G1\","
                + "\"goodsName\":\"纯棉毛巾\",\"afterPrice\":\"9.9\",\"originalPrice\":\"19.9\",\"couponDiscount\":\"3\",\"returnPrice\":\"0.5\"}]}}");
        answer("pdd", "queryPddExtensionUrl", "{\"resultcode\":\"0\",\"result\":{\"wxUrl\":\"https://pdd.example/g1\"}}");
        Bundle extras = new Bundle();
        extras.putString("opt_id", "2");
        extras.putString("opt_name", "家居");
        PddSecondListAct list = start(PddSecondListAct.class, extras);
        String shown = screen(list);
        assertTrue(shown, shown.contains("全部"));
        assertTrue(shown, shown.contains("毛巾"));
        tapText(list.findViewById(R.id.goods_rv), "纯棉毛巾");
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(PddGoodsDetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("G1", detail.getStringExtra("goodsId"));
        // Share from the list: the share page fetches the goods' own order link.
        texts(list.findViewById(R.id.goods_rv));
        // findViewById on the list returns the first share button in the view tree, which belongs
        // to the first and only goods row.
        tap(list.findViewById(R.id.share_ll));
        SharePddAct share = follow(list, SharePddAct.class);
        // goodsIdList is sent as a list, so its first element is compared directly; param would
        // turn the whole list into one string.
        assertEquals("G1", ((List<?>) sent("pdd", "queryPddExtensionUrl").get(0).params.get("goodsIdList")).get(0));
        // The share text puts the wxUrl from the reply after a fixed 【下单链接】 label.
        assertTrue(screen(share), screen(share).contains("【下单链接】https://pdd.example/g1"));
        assertTrue(screen(share), screen(share).contains("纯棉毛巾"));
    }

    /**
     * The same single PDD goods as in the list test; the menu test and the home-search test both
     * answer with it.
     */
    static final String PDD_GOODS = "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"goodsList\":[{\"goodsId\":\"G1\","
            + "\"goodsName\":\"纯棉毛巾\",\"afterPrice\":\"9.9\",\"originalPrice\":\"19.9\",\"couponDiscount\":\"3\",\"returnPrice\":\"0.5\"}]}}";

    /**
     * Menu code "18" passed to RoteUtils.menuClick is expected to open YouXuanAct, which loads its
     * types and the goods for opt_id 2; its search bar opens PddSearchAct with type 5.
     */
    @Test
    public void pddListsByTypeFromTheMenu() throws Exception {
        ContactUtils.USERKEY = "U1";
        answer("pdd", "pddGoodsOptGet", "{\"resultcode\":\"0\",\"result\":{\"goodsOptList\":[{\"opt_id\":\"2\",\"opt_name\":\"家居\"}]}}");
        answer("pdd", "searchPddGoods", PDD_GOODS);
        // A plain Activity is enough as the menu's context, since only the intent it starts is
        // followed.
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        RoteUtils.menuClick(menu, "18", "", "", "", "", "");
        YouXuanAct pdd = follow(menu, YouXuanAct.class);
        later();
        String shown = screen(pdd);
        assertTrue(shown, shown.contains("家居"));
        assertTrue(shown, shown.contains("全部"));
        assertTrue(shown, shown.contains("纯棉毛巾"));
        // The goods search sends the opt_id of the type that pddGoodsOptGet returned.
        assertEquals("2", param(sent("pdd", "searchPddGoods"), "opt_id"));
        tap(pdd, R.id.search_ll);
        Intent search = shadowOf(pdd).getNextStartedActivity();
        assertEquals(PddSearchAct.class.getName(), search.getComponent().getClassName());
        assertEquals(5, search.getIntExtra("type", 0));
    }

    /**
     * The PDD home is destroyed right after setup. The type request has still gone out, and later
     * lets its reply arrive at the destroyed screen, where the test only needs nothing to throw.
     */
    @Test
    public void leavingThePddHomeBeforeItsTypesArriveClosesItQuietly() throws Exception {
        answer("pdd", "pddGoodsOptGet", "{\"resultcode\":\"0\",\"result\":{\"goodsOptList\":[{\"opt_id\":\"2\",\"opt_name\":\"家居\"}]}}");
        org.robolectric.android.controller.ActivityController<YouXuanAct> pdd = Robolectric.buildActivity(YouXuanAct.class).setup();
        // Back at once, before the type list's reply is handled.
        pdd.pause().stop().destroy();
        later();
        assertFalse(sent("pdd", "pddGoodsOptGet").isEmpty());
    }

    /**
     * The PDD search page with type 5 searches through searchYxGoods, sends the typed word as
     * keyWords and lists the goods it finds.
     */
    @Test
    public void pddSearchFindsGoodsOfTheWord() throws Exception {
        answer("goods", "searchYxGoods", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":[{\"goodsId\":\"Y1\","
                + "\"goodsName\":\"竹纤维毛巾\",\"price\":\"12.8\",\"originalPrice\":\"20\",\"qty\":\"9\"}]}}");
        Bundle extras = new Bundle();
        extras.putInt("type", 5);
        PddSearchAct search = start(PddSearchAct.class, extras);
        ((EditText) search.findViewById(R.id.search_hint)).setText("毛巾");
        tap(search, R.id.search_tv);
        assertEquals("毛巾", param(sent("goods", "searchYxGoods"), "keyWords"));
        assertTrue(screen(search), screen(search).contains("竹纤维毛巾"));
    }

    /**
     * From the home search with tab kind 7, the PDD list is fetched with keyword 毛巾. Tapping a
     * goods opens its detail, loaded by goodsId, which shows the sales tip and the shop name; its
     * share button opens the share page.
     */
    @Test
    public void pddGoodsFromTheHomeSearchToItsDetail() throws Exception {
        ContactUtils.USERKEY = "U1";
        answer("home", "queryHomeSearchTabs", "{\"resultcode\":\"0\",\"result\":{\"types\":\"7:1\"}}");
        answer("pdd", "searchPddGoods", PDD_GOODS);
        answer("pdd", "queryPddGoodsDetail", "{\"resultcode\":\"0\",\"result\":{\"goodsId\":\"G1\",\"goodsName\":\"纯棉毛巾\","
                + "\"afterPrice\":\"9.9\",\"originalPrice\":\"19.9\",\"couponDiscount\":\"3\",\"returnPrice\":\"0.5\",\"salesTip\":\"1200\","
                + "\"mallName\":\"毛巾旗舰店\",\"goodsGalleryUrls\":\"https://img.example/g1.jpg\",\"banner1\":[],\"banner2\":[]}}");
        HomeSearchResultAct result = searchResult("毛巾", 7);
        later();
        assertEquals("毛巾", param(sent("pdd", "searchPddGoods"), "keyword"));
        tapText(result.getWindow().getDecorView(), "纯棉毛巾");
        PddGoodsDetailAct detail = follow(result, PddGoodsDetailAct.class);
        assertEquals("G1", param(sent("pdd", "queryPddGoodsDetail"), "goodsId"));
        String shown = screen(detail);
        // salesTip 1200 is shown between a fixed prefix and suffix, so the check looks for 已拼1200件
        // and not for the bare number.
        assertTrue(shown, shown.contains("已拼1200件"));
        assertTrue(shown, shown.contains("毛巾旗舰店"));
        tap(detail, R.id.lin_share);
        SharePddAct share = follow(detail, SharePddAct.class);
        assertTrue(screen(share), screen(share).contains("纯棉毛巾"));
    }

    /**
     * The group-buy tab sends stype 2 to allHomeSearch. With three deals in goodInfo, the shop row
     * shows its deals and a link 查看其它1个团购 that counts one more, and tapping the shop opens its
     * detail with shopId T1.
     */
    @Test
    public void groupBuyShopsFromTheHomeSearch() throws Exception {
        answer("home", "queryHomeSearchTabs", "{\"resultcode\":\"0\",\"result\":{\"types\":\"2:1\"}}");
        answer("home", "allHomeSearch", "{\"resultcode\":\"0\",\"result\":{\"oneList\":[{\"shopId\":\"T1\",\"shopName\":\"毛巾团购店\","
                + "\"avgPrice\":\"18\",\"goodInfo\":[{\"price\":\"9.9\",\"faceValue\":\"20\",\"desc\":\"双人套餐\"},"
                + "{\"price\":\"5\",\"faceValue\":\"10\",\"desc\":\"单人套餐\"},{\"price\":\"50\",\"faceValue\":\"100\",\"desc\":\"代金券\"}]}],"
                + "\"twoList\":[]}}");
        HomeSearchResultAct result = searchResult("毛巾", 2);
        later();
        assertEquals("2", param(sent("home", "allHomeSearch"), "stype"));
        String shown = screen(result);
        assertTrue(shown, shown.contains("毛巾团购店"));
        assertTrue(shown, shown.contains("双人套餐"));
        assertTrue(shown, shown.contains("查看其它1个团购"));
        tapText(result.getWindow().getDecorView(), "毛巾团购店");
        Intent shop = shadowOf(result).getNextStartedActivity();
        assertEquals(com.norsalia.users.activitys.TShopDetailAct.class.getName(), shop.getComponent().getClassName());
        assertEquals("T1", shop.getStringExtra("shopId"));
    }

    /**
     * A search refused with resultcode 3001 toasts its resultdesc, yet each sort tab still sends a
     * new allHomeSearch, and the second tab sends sort 5.
     */
    @Test
    public void aRefusedSearchSaysWhyAndTheSortTabsStillSearchAgain() throws Exception {
        answer("home", "queryHomeSearchTabs", "{\"resultcode\":\"0\",\"result\":{\"types\":\"3:1\"}}");
        answer("home", "allHomeSearch", "{\"resultcode\":\"3001\",\"resultdesc\":\"搜索维护中\"}");
        HomeSearchResultAct result = searchResult("毛巾", 3);
        later();
        assertEquals("搜索维护中", toast());
        tap(result, R.id.tv_sort1);
        tap(result, R.id.tv_sort2);
        // One call on opening plus one for each of the two sort tabs: 1 + 2 = 3.
        assertEquals(3, sent("home", "allHomeSearch").size());
        assertEquals("5", param(sent("home", "allHomeSearch"), "sort"));
    }

    /**
     * The takeout tab first searches with sort 5; picking composite sort from its drop-down sends
     * a second call with sort 0.
     */
    @Test
    public void theTakeoutTabSortsByDistanceFirstAndCompositeSortSearchesAgain() throws Exception {
        answer("home", "queryHomeSearchTabs", "{\"resultcode\":\"0\",\"result\":{\"types\":\"1:1\"}}");
        answer("home", "allHomeSearch", "{\"resultcode\":\"0\",\"result\":{\"oneList\":[{\"shopId\":\"W1\",\"shopName\":\"奶茶外卖店\","
                + "\"deliveryType\":\"1\",\"businessStatus\":\"1\",\"isInBusiness\":\"1\",\"isPickup\":\"0\",\"iconList\":[]}]}}");
        HomeSearchResultAct result = searchResult("奶茶", 1);
        later();
        assertEquals("5", param(sent("home", "allHomeSearch"), "sort"));
        // The first tap opens the filter list and the second picks its composite entry; the second
        // request is sent only after both.
        tap(result, R.id.filter_zhpx_tv);
        tap(result, R.id.filter_list_zhpx_tv);
        assertEquals(2, sent("home", "allHomeSearch").size());
        assertEquals("0", param(sent("home", "allHomeSearch"), "sort"));
    }

    /**
     * PDD refusals. An empty search toasts the input prompt and sends nothing, and a detail
     * refused with 3001 toasts its message and shows the empty-goods text. With user key "0", the
     * detail page starts LoginByCodeAct and finishes itself.
     */
    @Test
    public void pddRefusals() throws Exception {
        // Nothing typed: a prompt and no search.
        PddSearchAct search = start(PddSearchAct.class, null);
        tap(search, R.id.search_tv);
        assertEquals(search.getString(R.string.input_search_key), toast());
        assertTrue(sent("goods", "searchYxGoods").isEmpty());
        // A goods that the server no longer has: its message and the empty page.
        ContactUtils.USERKEY = "U1";
        answer("pdd", "queryPddGoodsDetail", "{\"resultcode\":\"3001\",\"resultdesc\":\"商品已下架\"}");
        Bundle goods = new Bundle();
        goods.putString("goodsId", "G9");
        PddGoodsDetailAct gone = start(PddGoodsDetailAct.class, goods);
        assertEquals("商品已下架", toast());
        assertTrue(screen(gone), screen(gone).contains("一股神秘的力量将商品带走了"));
        // Logged out: the detail page hands over to the login.
        ContactUtils.USERKEY = "0";
        PddGoodsDetailAct out = start(PddGoodsDetailAct.class, goods);
        assertEquals(LoginByCodeAct.class.getName(), started(out));
        assertTrue(out.isFinishing());
    }

    /**
     * With the detail refused, tapping the top-right button before any detail has loaded sends no
     * link request and leaves the page open.
     */
    @Test
    public void pddDetailShareBeforeAnyDetail() throws Exception {
        ContactUtils.USERKEY = "U1";
        answer("pdd", "queryPddGoodsDetail", "{\"resultcode\":\"3001\",\"resultdesc\":\"商品已下架\"}");
        Bundle goods = new Bundle();
        goods.putString("goodsId", "G9");
        PddGoodsDetailAct gone = start(PddGoodsDetailAct.class, goods);
        tap(gone, R.id.right_iv);
        assertTrue(sent("pdd", "queryPddExtensionUrl").isEmpty());
        assertFalse(gone.isFinishing());
    }

    /**
     * flag 1 makes the second-level screen ask querySelectFavoritesGoods, with the cat extra sent
     * as favoritesIds; a success reply without a result object must not close the screen.
     */
    @Test
    public void taobaoFavoritesReplyWithoutAResult() throws Exception {
        answer("readTbk", "querySelectFavoritesGoods", "{\"resultcode\":\"0\",\"resultdesc\":\"成功\"}");
        Bundle extras = new Bundle();
        extras.putString("cat", "F1");
        extras.putString("name", "精选");
        extras.putInt("flag", 1);
        TaoBaoSecondAct goods = start(TaoBaoSecondAct.class, extras);
        assertEquals("F1", param(sent("readTbk", "querySelectFavoritesGoods"), "favoritesIds"));
        assertFalse(goods.isFinishing());
    }

    /**
     * Goes through the points pages in turn: balance and sign-in, the level page, the points
     * record and the coupon exchange, each started fresh after its own answers.
     */
    @Test
    public void pointsSignInAndExchange() throws Exception {
        ContactUtils.USERKEY = "U1";
        answer("readProperty", "queryAppUserPointInfo", "{\"resultcode\":\"0\",\"result\":{\"pointBalance\":\"320\","
                + "\"todayGainPoint\":\"0\",\"totalGainPoint\":\"500\",\"exchangedPoint\":\"180\",\"todaySignStatus\":\"0\"}}");
        answer("writeProperty", "gainAppUserSignPoint", "{\"resultcode\":\"0\",\"resultdesc\":\"签到成功，积分+5\"}");
        MyJifenAct points = start(MyJifenAct.class, null);
        assertTrue(screen(points), screen(points).contains("320"));
        // Signing in asks for confirmation first; only the dialog's confirm button sends
        // gainAppUserSignPoint, and it is sent once.
        tap(points, R.id.point_sign_btn);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv));
        assertEquals(1, sent("writeProperty", "gainAppUserSignPoint").size());
        assertEquals("签到成功，积分+5", toast());
        tap(points, R.id.point_back_iv);
        assertTrue(points.isFinishing());

        // The level page.
        answer("useraccount", "queryUserFansGrade", "{\"resultcode\":\"0\",\"result\":{\"nowGrade\":2,\"nowGradeName\":\"银牌\","
                + "\"myFansCount\":30,\"gradeList\":[{\"grade\":1,\"name\":\"铜牌\",\"fansMinNum\":0},{\"grade\":2,\"name\":\"银牌\",\"fansMinNum\":10},"
                + "{\"grade\":3,\"name\":\"金牌\",\"fansMinNum\":50}]}}");
        LevelAct level = start(LevelAct.class, null);
        // The header joins the current grade number, its name and the fan count from the reply.
        assertTrue(screen(level), screen(level).contains("当前V2等级，银牌，30个粉丝"));
        // On the way from V2 (10 fans) to V3 (50): 20 of 50.
        assertEquals(40, ((android.widget.ProgressBar) level.findViewById(R.id.progress_bar2)).getProgress());

        // The points record, all of it, then only what was gained.
        answer("rIntegral", "queryIntegralDetail", "{\"resultcode\":\"0\",\"result\":{\"myintegral\":320,\"list\":["
                + "{\"typeSign\":\"0\",\"valu\":\"+5\",\"descr\":\"每日签到\",\"addTime\":\"2024-05-03\"}]}}");
        com.norsalia.users.activitys.JifenDetailAct detail = start(com.norsalia.users.activitys.JifenDetailAct.class, null);
        assertTrue(texts(detail.findViewById(R.id.recycler_view)).contains("每日签到"));
        // The title opens the filter, and its gained entry reads the record again with type 1.
        tap(detail, R.id.title_tv);
        tap(detail, R.id.get);
        assertEquals("1", param(sent("rIntegral", "queryIntegralDetail"), "type"));

        // Coupons for points: asked first, then exchanged and the list read again.
        answer("rCoupon", "queryIntegeralExchangeList", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"couponId\":\"C9\","
                + "\"giveoutId\":\"GV\",\"couponActRelId\":\"R1\",\"name\":\"5元券\",\"amount\":\"5\",\"integralValue\":\"100\",\"userLimit\":\"1\"}]}}");
        answer("wCoupon", "exchangeIntegeralCoupon", "{\"resultcode\":\"0\",\"resultdesc\":\"兑换成功\"}");
        JifenExchangeAct exchange = start(JifenExchangeAct.class, null);
        texts(exchange.findViewById(R.id.recycler_view));
        // The button is the first exchange button in the list, for the only coupon. After the
        // dialog is confirmed, the exchange sends that coupon's couponId C9, and on success the
        // list is read again, making two reads.
        tap(exchange, R.id.exchange_btn);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv));
        assertEquals("C9", param(sent("wCoupon", "exchangeIntegeralCoupon"), "couponId"));
        assertEquals("兑换成功", toast());
        assertEquals(2, sent("rCoupon", "queryIntegeralExchangeList").size());
    }

    /**
     * Points refusals. A failed balance read toasts its resultdesc, and a day already signed
     * (todaySignStatus 1) labels the button 已签到 and a click sends nothing. An empty coupon list
     * shows its empty text, and a refused exchange toasts 积分不足 without reading the list again.
     */
    @Test
    public void pointsRefusals() throws Exception {
        ContactUtils.USERKEY = "U1";
        // A failed read says so.
        answer("readProperty", "queryAppUserPointInfo", "{\"resultcode\":\"1\",\"resultdesc\":\"积分服务维护中\"}");
        start(MyJifenAct.class, null);
        assertEquals("积分服务维护中", toast());
        // Signed already: the button asks nothing and sends nothing.
        answer("readProperty", "queryAppUserPointInfo", "{\"resultcode\":\"0\",\"result\":{\"pointBalance\":\"320\",\"todaySignStatus\":\"1\"}}");
        MyJifenAct points = start(MyJifenAct.class, null);
        assertEquals("已签到", ((TextView) points.findViewById(R.id.point_sign_btn)).getText().toString());
        points.findViewById(R.id.point_sign_btn).performClick();
        settle();
        assertTrue(sent("writeProperty", "gainAppUserSignPoint").isEmpty());
        // No coupons to exchange: the empty page; a refused exchange shows why.
        answer("rCoupon", "queryIntegeralExchangeList", "{\"resultcode\":\"0\",\"result\":{\"list\":[]}}");
        JifenExchangeAct empty = start(JifenExchangeAct.class, null);
        assertTrue(screen(empty), screen(empty).contains("没有可兑换的优惠券"));
        answer("rCoupon", "queryIntegeralExchangeList", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"couponId\":\"C9\","
                + "\"name\":\"5元券\",\"amount\":\"5\",\"integralValue\":\"100\",\"userLimit\":\"1\"}]}}");
        answer("wCoupon", "exchangeIntegeralCoupon", "{\"resultcode\":\"5001\",\"resultdesc\":\"积分不足\"}");
        JifenExchangeAct exchange = start(JifenExchangeAct.class, null);
        // The count is taken after the screen has loaded its list, so the last check shows that
        // the failed exchange adds no read.
        int reads = sent("rCoupon", "queryIntegeralExchangeList").size();
        texts(exchange.findViewById(R.id.recycler_view));
        tap(exchange, R.id.exchange_btn);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv));
        assertEquals("积分不足", toast());
        assertEquals(reads, sent("rCoupon", "queryIntegeralExchangeList").size());
    }

    /**
     * One Taobao order, T900, with a pay price and the user's amount; both order tests answer with
     * it.
     */
    static final String TB_ORDERS = "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":[{\"tradeParentId\":\"T900\","
            + "\"itemTitle\":\"纯棉T恤\",\"itemImg\":\"//img.example/t.jpg\",\"payPrice\":\"29.9\",\"userAmount\":\"1.2\","
            + "\"createTime\":\"2024-05-03 10:00\",\"orderChannel\":\"天猫\",\"orderStatus\":12}]}}";

    /**
     * The orders tab loads only when chosen. It sends queryType 0 on opening and queryType 3 for
     * the 已失效 status tab, and going back to the main tab hides the order rows.
     */
    @Test
    public void taobaoOrdersTabListsOrdersByStatus() throws Exception {
        ContactUtils.USERKEY = "U1";
        answer("home", "queryTBKTypeApp", "{\"resultcode\":\"0\",\"result\":{\"list\":[]}}");
        answer("apporder", "queryUserTbkOrderList", TB_ORDERS);
        TaoBaoAct main = start(TaoBaoAct.class, null);
        assertTrue(sent("apporder", "queryUserTbkOrderList").isEmpty()); // not before its tab shows
        main.findViewById(R.id.radio_order).performClick();
        settle();
        String shown = screen(main);
        assertTrue(shown, shown.contains("纯棉T恤"));
        assertTrue(shown, shown.contains("T900"));
        assertTrue(shown, shown.contains("已付款"));
        assertTrue(shown, shown.contains("¥29.9"));
        assertTrue(shown, shown.contains("1.2"));
        assertEquals("0", param(sent("apporder", "queryUserTbkOrderList"), "queryType"));
        // Each status tab asks for its own kind.
        tapText(main.getWindow().getDecorView(), "已失效");
        assertEquals("3", param(sent("apporder", "queryUserTbkOrderList"), "queryType"));
        main.findViewById(R.id.radio_main).performClick();
        settle();
        assertFalse(screen(main).contains("T900"));
    }

    /**
     * Picks the 已付款 status and destroys the screen before the reply is handled; the request with
     * queryType 1 has still gone out, and settling after the destroy must not throw.
     */
    @Test
    public void leavingTheTaobaoOrdersBeforeTheyArrive() throws Exception {
        ContactUtils.USERKEY = "U1";
        answer("home", "queryTBKTypeApp", "{\"resultcode\":\"0\",\"result\":{\"list\":[]}}");
        answer("apporder", "queryUserTbkOrderList", TB_ORDERS);
        ActivityController<TaoBaoAct> controller = Robolectric.buildActivity(TaoBaoAct.class).setup();
        TaoBaoAct main = controller.get();
        later();
        main.findViewById(R.id.radio_order).performClick();
        settle();
        // The user picks another kind of orders and goes back before they arrive.
        View paid = find(main.getWindow().getDecorView(), "已付款");
        while (!paid.hasOnClickListeners()) {
            paid = (View) paid.getParent();
        }
        paid.performClick();
        controller.pause().stop().destroy();
        settle();
        assertEquals("1", param(sent("apporder", "queryUserTbkOrderList"), "queryType"));
    }

    /** The Taobao screen on its one category tab, 女装 (C1), whose goods are TB_GOODS. */
    private static TaoBaoAct womenswearTab() throws Exception {
        answer("home", "queryTBKTypeApp", "{\"resultcode\":\"0\",\"result\":{\"info\":\"搜好物\",\"isShowTbkNavbar\":\"1\","
                + "\"list\":[{\"typeId\":\"T1\",\"name\":\"女装\",\"code\":\"C1\"}]}}");
        answer("readTbk", "querySearchTbkMaterial", TB_GOODS);
        TaoBaoAct main = start(TaoBaoAct.class, null);
        // The tab strip is laid out after a delay, so later must run before the 女装 tab can be
        // found by its text.
        later();
        tapText(main.findViewById(R.id.tab_layout), "女装");
        return main;
    }

    /**
     * On the 女装 tab, the sub-category grid lists 女装 and the goods are asked for with cat "C1,"
     * (the code with a trailing comma), while the cell's icon opens the third level with the bare
     * C1 and flag 2.
     */
    @Test
    public void taobaoThirdLevelFromACategoryTab() throws Exception {
        TaoBaoAct main = womenswearTab();
        View types = main.findViewById(R.id.type_rv);
        assertTrue(texts(types), texts(types).contains("女装"));
        assertEquals("C1,", param(sent("readTbk", "querySearchTbkMaterial"), "cat"));
        tap(types.findViewById(R.id.type_iv));
        Intent third = shadowOf(main).getNextStartedActivity();
        assertEquals(TaoBaoSecondAct.class.getName(), third.getComponent().getClassName());
        assertEquals("C1", third.getStringExtra("cat"));
        assertEquals(2, third.getIntExtra("flag", 0));
    }

    /**
     * A category page's goods survive a change of layout: after radio_yongjin, the same recycler
     * view still lists 纯棉T恤.
     */
    @Test
    public void taobaoCategoryGoodsStayInTheGridLayout() throws Exception {
        TaoBaoAct main = womenswearTab();
        TaoBaoFragment home = (TaoBaoFragment) main.getSupportFragmentManager().findFragmentByTag(TaoBaoFragment.class.getName());
        View page = null;
        // Keeps the last TaoBaoSecondFragment among the home fragment's children; with a single
        // category tab that is the 女装 page.
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (fragment instanceof TaoBaoSecondFragment) {
                page = fragment.getView();
            }
        }
        assertTrue(texts(page.findViewById(R.id.recycler_view)).contains("纯棉T恤"));
        // The list's goods show in the grid too.
        tap(page.findViewById(R.id.radio_yongjin));
        String grid = texts(page.findViewById(R.id.recycler_view));
        assertTrue(grid, grid.contains("纯棉T恤"));
    }

    @Test
    public void taobaoRules() throws Exception {
        ContactUtils.USERKEY = "U1";
        // More than ten sub-categories: nine and a "more" cell that opens all categories at this tab.
        StringBuilder list = new StringBuilder();
        // Builds eleven sub-categories, 类1 to 类11, with codes C1 to C11, which is more than the
        // grid shows.
        for (int i = 1; i <= 11; i++) {
            list.append(i > 1 ? "," : "").append("{\"typeId\":\"T").append(i).append("\",\"name\":\"类").append(i)
                    .append("\",\"code\":\"C").append(i).append("\"}");
        }
        answer("home", "queryTBKTypeApp", "{\"resultcode\":\"0\",\"result\":{\"info\":\"搜好物\",\"isShowTbkNavbar\":\"1\","
                + "\"list\":[" + list + "]}}");
        answer("readTbk", "querySearchTbkMaterial", TB_GOODS);
        answer("apporder", "queryUserTbkOrderList", "{\"resultcode\":\"0\",\"result\":{\"count\":0,\"list\":[]}}");
        TaoBaoAct main = start(TaoBaoAct.class, null);
        later();
        tapText(main.findViewById(R.id.tab_layout), "类2");
        TaoBaoFragment home = (TaoBaoFragment) main.getSupportFragmentManager().findFragmentByTag(TaoBaoFragment.class.getName());
        View types = null;
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            // Keeps only the page whose index argument is 1; the more cell later reports that same
            // index.
            if (page instanceof TaoBaoSecondFragment && page.getArguments().getInt("index") == 1) {
                types = page.getView().findViewById(R.id.type_rv);
            }
        }
        String cells = texts(types);
        // With eleven entries the grid shows nine, then a tenth cell labelled 查看更多; texts
        // separates labels with a newline, so 类9 directly followed by it shows that the more cell
        // comes right after the ninth entry.
        assertTrue(cells, cells.contains("类9\n查看更多"));
        assertFalse(cells, cells.contains("类10"));
        // Child 9 is the tenth cell, the more cell; it opens the full type list at this page's
        // index 1.
        tap(((ViewGroup) types).getChildAt(9).findViewById(R.id.type_iv));
        Intent all = shadowOf(main).getNextStartedActivity();
        assertEquals(TaobaoTypeListAct.class.getName(), all.getComponent().getClassName());
        assertEquals(1, all.getIntExtra("index", -1));
        // No orders: the empty page says so; a refused list shows why.
        main.findViewById(R.id.radio_order).performClick();
        settle();
        assertTrue(screen(main), screen(main).contains("还没有订单呢，赶紧去逛吧~"));
        answer("apporder", "queryUserTbkOrderList", "{\"resultcode\":\"1\",\"resultdesc\":\"订单服务维护中\"}");
        // The refused answer is registered before the tap, so choosing the 已付款 status toasts its
        // resultdesc.
        tapText(main.getWindow().getDecorView(), "已付款");
        assertEquals("订单服务维护中", toast());
        // The server turns the category bar off: only the home page, no tabs.
        answer("home", "queryTBKTypeApp", "{\"resultcode\":\"0\",\"result\":{\"info\":\"搜好物\",\"isShowTbkNavbar\":\"0\","
                + "\"list\":[{\"typeId\":\"T1\",\"name\":\"女装\",\"code\":\"C1\"}]}}");
        TaoBaoAct plain = start(TaoBaoAct.class, null);
        later();
        // With isShowTbkNavbar "0", the category bar is gone and no 女装 tab appears, even though
        // the list still contains it.
        assertEquals(View.GONE, plain.findViewById(R.id.parent_type_ll).getVisibility());
        assertFalse(screen(plain), screen(plain).contains("女装"));
    }
}
