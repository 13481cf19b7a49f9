/*
 * Each test starts from the signed-out state set in signedOut and queues replies by service and
 * method with answer. It then starts a screen and drives it by tapping views found by their text.
 * Checks cover what is shown, which activity was started and the parameters each request carried.
 * The home tests share the HOME, CONFIG and BANNER replies and the circle tests the SAY post.
 * startAgain and logIn simulate a restart and a password login around the static user key. The
 * helpers at the end idle the looper before each tap, climb to a clickable ancestor and search the
 * view tree depth-first.
 */
package com.norsalia.users.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.AppTest;
import com.norsalia.users.R;
import com.norsalia.users.activitys.LoginAct;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.activitys.MainTabAct;
import com.norsalia.users.activitys.MemberOpenAct;
import com.norsalia.users.activitys.MessageDetailAct;
import com.norsalia.users.activitys.PhotoGalleryAct;
import com.norsalia.users.activitys.PhotoSlideAct;
import com.norsalia.users.activitys.PolicyNoticeListAct;
import com.norsalia.users.activitys.SayDetailAct;
import com.norsalia.users.activitys.SettingAct;
import com.norsalia.users.activitys.SketchRouteAct;
import com.norsalia.users.activitys.SketchRouteRegistry;
import com.norsalia.users.activitys.WebViewAct;
import com.norsalia.users.activitys.WebViewPayAct;
import com.norsalia.users.activitys.WelcomeAct;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.base.RoteUtils;
import com.norsalia.users.beans.JpushValueBean;
import com.norsalia.users.beans.SketchRouteItem;
import com.norsalia.users.beans.UserInfoResultBean;
import com.norsalia.users.beans.purses.enumBean.PurseDetailType;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.receivers.MyReceiver;
import com.norsalia.users.tools.OrderPointDeduction;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.NotificationMessage;

/** The main tabs (home, city circle, mine), the route list, web pages, photos, settings, push. */
public class CoreTest extends AppTest {

    /**
     * One real message and one that is only a space; the first must follow the section heading
     * directly.
     */
    private static final String HOME = "{\"resultcode\":\"0\",\"result\":{\"currentCommunityId\":\"c1\",\"communityName\":\"阳光小区\","
            + "\"latestOrderMsgList\":[{\"message\":\"张**缴纳了物业费\"},{\"message\":\" \"}]}}";
    /**
     * Three workspaces: type 7 with three entries, the last of which has no linkType; type 4 with
     * one entry and a second title; and type 9. The home test expects the type 9 entry to be left
     * out along with the untyped one.
     */
    private static final String CONFIG = "{\"resultcode\":\"0\",\"result\":{\"displayMode\":\"1\",\"list\":["
            + "{\"info\":{\"workspaceType\":\"7\"},\"linelist\":[{\"columnlist\":["
            + "{\"linkType\":\"3\",\"linkId\":\"129\",\"title\":\"政策公告\"},"
            + "{\"linkType\":\"2\",\"linkId\":\"\",\"linkContent\":\"http://h5.example/fest\",\"title\":\"节日活动\"},"
            + "{\"linkId\":\"131\",\"title\":\"无类型\"}]}]},"
            + "{\"info\":{\"workspaceType\":\"4\"},\"linelist\":[{\"columnlist\":["
            + "{\"linkType\":\"3\",\"linkId\":\"120\",\"title\":\"物业缴费\",\"secondTitle\":\"在线缴纳\"}]}]},"
            + "{\"info\":{\"workspaceType\":\"9\"},\"linelist\":[{\"columnlist\":[{\"linkType\":\"3\",\"linkId\":\"7\",\"title\":\"不支持\"}]}]}]}}";
    /**
     * Two picture addresses joined by a comma in one field, plus the outside link a tap on the
     * banner opens.
     */
    private static final String BANNER = "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"bannerPicUrls\":\"http://img.example/a.png,http://img.example/b.png\","
            + "\"outLink\":\"http://h5.example/act\",\"bannerTitle\":\"夏日活动\",\"switchInterval\":\"5\"}]}}";

    /**
     * The user key, user info and community data live in static fields that outlast a test, so
     * each test begins signed out with no cached home; "0" is the key that counts as signed out
     * here.
     */
    @Before
    public void signedOut() {
        ContactUtils.USERKEY = "0";
        ContactUtils.baseUserInfoBean = null;
        CommunityGlobal.clearPropertyHomeData();
        CommunityGlobal.setCurrentCommunity(null);
    }

    @Test
    public void homeTabShowsTheCommunityHomeAndAnEntryOpensItsScreen() throws Exception {
        answer("readProperty", "queryAppPropertyHome", HOME);
        answer("readProperty", "queryAppPropertyHomeConfig", CONFIG);
        answer("readProperty", "queryAppPropertyBannerList", BANNER);
        // All three replies are queued first, since the home tab asks for them while the main
        // screen is set up.
        MainTabAct main = start(MainTabAct.class, null);
        View home = main.findViewById(R.id.content_ll);
        String shown = texts(home);
        assertTrue(shown, shown.contains("最新订单\n张**缴纳了物业费\n"));
        assertTrue(shown, shown.contains("政策公告\n节日活动\n"));
        assertTrue(shown, shown.contains("物业缴费\n在线缴纳\n"));
        assertFalse("no linkType, unsupported workspace: left out", shown.contains("无类型") || shown.contains("不支持"));
        // The configuration request takes the community id, c1, from the home reply, so the two
        // calls run in that order.
        assertEquals("c1", sent("readProperty", "queryAppPropertyHomeConfig").get(0).params.get("communityConfigId"));
        assertEquals("1", sent("readProperty", "queryAppPropertyBannerList").get(0).params.get("type"));

        tap(home, "政策公告");
        // The policy entry is linkType 3 with linkId 129 in CONFIG.
        assertEquals(PolicyNoticeListAct.class.getName(), started(main));
    }

    @Test
    public void homeTabEntriesBannerAndEmptyHome() throws Exception {
        answer("readProperty", "queryAppPropertyHome", HOME);
        answer("readProperty", "queryAppPropertyHomeConfig", CONFIG);
        answer("readProperty", "queryAppPropertyBannerList", BANNER);
        MainTabAct main = start(MainTabAct.class, null);
        View home = main.findViewById(R.id.content_ll);

        // A property service of the user's own opens the login first.
        tap(home, "物业缴费");
        // LoginByCodeAct is where a property service entry leads while the user is signed out.
        assertEquals(LoginByCodeAct.class.getName(), started(main));
        // Any other entry goes through RoteUtils: a full h5 address opens as a web page.
        tap(home, "节日活动");
        // The festival entry has linkType 2 and an empty linkId; its linkContent becomes the url
        // extra and its title the page title.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewAct.class.getName(), web.getComponent().getClassName());
        assertEquals("http://h5.example/fest", web.getStringExtra("url"));
        assertEquals("节日活动", web.getStringExtra("title"));
        // A banner with a link opens it.
        Banner banner = find(home, Banner.class);
        assertNotNull(banner);
        // The first ImageView inside the banner receives the tap.
        find(banner, ImageView.class).performClick();
        web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewAct.class.getName(), web.getComponent().getClassName());
        // Only the start of the address is compared, so whatever the app adds after the outside
        // link doesn't break the check.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").startsWith("http://h5.example/act"));

        // A server error on the configuration and an unknown display mode leave an empty home.
        answer("readProperty", "queryAppPropertyHomeConfig", "{\"resultcode\":\"1\",\"resultdesc\":\"错误\"}");
        answer("readProperty", "queryAppPropertyBannerList", "{\"resultcode\":\"0\",\"result\":{\"list\":[]}}");
        answer("readProperty", "queryAppPropertyHome", "{\"resultcode\":\"0\",\"result\":{}}");
        // Each variant needs a new MainTabAct, since the replies are read when the screen is set
        // up.
        main = start(MainTabAct.class, null);
        assertEquals("当前小区暂未开通首页服务\n", texts(main.findViewById(R.id.content_ll)));
        // Only displayMode changes, from 1 to 3; the rest of CONFIG stays valid, so the empty home
        // comes from the mode alone.
        answer("readProperty", "queryAppPropertyHomeConfig", CONFIG.replace("\"displayMode\":\"1\"", "\"displayMode\":\"3\""));
        main = start(MainTabAct.class, null);
        assertEquals("当前小区暂未开通首页服务\n", texts(main.findViewById(R.id.content_ll)));
    }

    @Test
    public void mineTabShowsTheUserAndOpensTheSettings() throws Exception {
        // Signed in with k1, which the user-info request must carry as userKey.
        ContactUtils.USERKEY = "k1";
        // The identity list arrives as a JSON array encoded inside a string, hence the double
        // escaping.
        answer("readProperty", "queryAppPropertyHome", "{\"resultcode\":\"0\",\"result\":{\"currentCommunityId\":\"c1\",\"communityName\":\"阳光小区\","
                + "\"authIdentityNameList\":\"[\\\"租客\\\",\\\"家属\\\"]\"}}");
        answer("useraccount", "queryUserInfo", "{\"resultcode\":\"0\",\"result\":{\"name\":\"李雷\",\"isMember\":\"1\",\"memberEndTime\":\"2030-01-01\"}}");
        answer("useraccount", "queryUserFansGrade", "{\"resultcode\":\"0\",\"result\":{\"nowGrade\":2,\"nowGradeName\":\"银牌\"}}");
        answer("readProperty", "queryAppPropertyElderArchive", "{\"resultcode\":\"0\",\"result\":{\"name\":\"张奶奶\"}}");
        answer("readProperty", "queryMyPropertyHouseList", "{\"resultcode\":\"0\",\"result\":{\"count\":2,\"list\":[{\"propertyId\":\"p1\"}]}}");
        // The entry's type is the first PurseDetailType's id; the row below expects that
        // constant's own name, not the reply's typeName.
        answer("purse", "queryPurseDetailList", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"type\":\""
                + PurseDetailType.values()[0].getId() + "\",\"typeName\":\"后台名\"}]}}");
        MainTabAct main = start(MainTabAct.class, null);
        main.findViewById(R.id.radio_mine).performClick();
        settle();
        String shown = texts(main.findViewById(R.id.personal_name_tv).getRootView());
        // The grade line is "V" followed by nowGrade and nowGradeName, here 2 and the grade name
        // from the reply.
        assertTrue(shown, shown.contains("李雷\n家属·老人账号\nV2 银牌\n会员有效期至2030-01-01\n"));
        assertEquals("k1", sent("useraccount", "queryUserInfo").get(0).params.get("userKey"));
        RecyclerView sections = main.findViewById(R.id.personal_section_rv);
        // The row reads 2 from count even though the list holds only one entry.
        assertEquals("我的房产\n2套 ›\n", rowTexts(sections, 1));
        assertEquals("老人账号\n已登记 ›\n", rowTexts(sections, 2));
        assertEquals("我的钱包\n最近：" + PurseDetailType.values()[0].getName() + " ›\n", rowTexts(sections, 7));

        main.findViewById(R.id.personal_setting_iv).performClick();
        Intent setting = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingAct.class.getName(), setting.getComponent().getClassName());
        // The settings screen gets the user info read for this tab.
        assertNotNull(setting.getSerializableExtra("userInfoBean"));
    }

    @Test
    public void mineTabSignedOutSendsToLogin() {
        MainTabAct main = start(MainTabAct.class, null);
        main.findViewById(R.id.radio_mine).performClick();
        settle();
        assertEquals("登录/注册", ((TextView) main.findViewById(R.id.personal_name_tv)).getText().toString());
        // Signed out, the tab shows the login prompt and sends no user-info request.
        assertTrue(sent("useraccount", "queryUserInfo").isEmpty());
        main.findViewById(R.id.personal_name_tv).performClick();
        assertEquals(LoginByCodeAct.class.getName(), started(main));
    }

    /** The next start of the app: the key went with the process; WelcomeAct leads to the main tabs. */
    private static MainTabAct startAgain() {
        // The stored glide_flag sends WelcomeAct straight to the main tabs, as StartTest also
        // checks.
        ContactUtils.USERKEY = "0";
        SPreUtils.setParam(RuntimeEnvironment.getApplication(), "glide_flag", 4);
        WelcomeAct welcome = start(WelcomeAct.class, null);
        // One second of looper time for WelcomeAct's timer, then a settle for the login it sends
        // with the saved account.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainTabAct.class.getName(), next.getComponent().getClassName());
        MainTabAct main = Robolectric.buildActivity(MainTabAct.class, next).setup().get();
        main.findViewById(R.id.radio_mine).performClick();
        settle();
        return main;
    }

    /** Logs in with the account and password on the login screen, which saves them. */
    private static void logIn() throws Exception {
        answer("login", "userAppLogin", "{\"resultcode\":\"0\",\"result\":{\"userKey\":\"K1\"}}");
        answer("useraccount", "queryUserInfo", "{\"resultcode\":\"0\",\"result\":{\"name\":\"李雷\"}}");
        LoginAct login = start(LoginAct.class, null);
        ((TextView) login.findViewById(R.id.account_et)).setText("13800000000");
        ((TextView) login.findViewById(R.id.password_et)).setText("secret1");
        // The login reply's userKey K1 and the user-info reply are both queued before the tap, so
        // they answer the requests it sets off.
        tap(login, R.id.login_btn);
    }

    @Test
    public void aStartLogsTheSavedUserInUntilTheyLogOut() throws Exception {
        logIn();
        MainTabAct main = startAgain();
        // Index 1 is the second login: the first came from the login screen, the second from the
        // restart using the saved account.
        assertEquals("13800000000", sent("login", "userAppLogin").get(1).params.get("account"));
        assertEquals("李雷", ((TextView) main.findViewById(R.id.personal_name_tv)).getText().toString());

        Bundle extras = new Bundle();
        extras.putSerializable("userInfoBean", ContactUtils.baseUserInfoBean);
        SettingAct setting = start(SettingAct.class, extras);
        setting.findViewById(R.id.logout_tv).performClick();
        tapInDialog("退出登录");
        main = startAgain();
        // Still two logins after logging out: the restart no longer finds a saved account to use.
        assertEquals(2, sent("login", "userAppLogin").size());
        assertEquals("登录/注册", ((TextView) main.findViewById(R.id.personal_name_tv)).getText().toString());
    }

    @Test
    public void aLoginReadsTheUserInfoThatTheHomeMemberEntryOpensWith() throws Exception {
        answer("readProperty", "queryAppPropertyHome", HOME);
        // One home entry with linkType 36 and no linkId.
        answer("readProperty", "queryAppPropertyHomeConfig", "{\"resultcode\":\"0\",\"result\":{\"displayMode\":\"1\",\"list\":["
                + "{\"info\":{\"workspaceType\":\"7\"},\"linelist\":[{\"columnlist\":[{\"linkType\":\"36\",\"linkId\":\"\",\"title\":\"开通会员\"}]}]}]}}");
        MainTabAct main = start(MainTabAct.class, null);
        // The login happens after the main screen is up, so the name can only come from user info
        // read by the login itself.
        logIn();
        tap(main.findViewById(R.id.content_ll), "开通会员");
        Intent member = shadowOf(main).getNextStartedActivity();
        assertEquals(MemberOpenAct.class.getName(), member.getComponent().getClassName());
        assertEquals("李雷", member.getStringExtra("name"));
    }

    @Test
    public void theCirclesNewMessagesShowAsTheHomesRedDot() throws Exception {
        answer("readSquareSay", "querySayList", "{\"resultcode\":\"0\",\"result\":{\"info\":{\"messageCount\":\"3\"},\"list\":[" + SAY + "]}}");
        MainTabAct main = start(MainTabAct.class, null);
        // The home tab alone asks once for the post list; its messageCount of 3 turns the red dot
        // on.
        assertEquals(1, sent("readSquareSay", "querySayList").size());
        assertEquals(View.VISIBLE, main.findViewById(R.id.reddot_iv).getVisibility());
    }

    /**
     * One post with no picture, no enclosure and no replies, shared by the circle tests.
     */
    private static final String SAY = "{\"sayId\":\"s1\",\"userId\":\"u1\",\"nickName\":\"小王\",\"sex\":\"1\",\"level\":\"1\","
            + "\"isOfficial\":\"0\",\"isMember\":\"0\",\"content\":\"今天小区停水\",\"picture\":\"\",\"addTime\":\"2024-05-01 10:00:00\","
            + "\"isTop\":\"0\",\"isSelf\":\"0\",\"isLike\":\"0\",\"likeCount\":\"2\",\"isComment\":\"0\",\"commentCount\":\"0\","
            + "\"enlosureType\":\"\",\"replyList\":[]}";

    @Test
    public void circleTabShowsThePostsAndAPostOpensItsDetail() throws Exception {
        answer("readSquareSay", "querySayList", "{\"resultcode\":\"0\",\"result\":{\"info\":{\"messageCount\":\"0\"},\"list\":[" + SAY + "]}}");
        MainTabAct main = start(MainTabAct.class, null);
        main.findViewById(R.id.radio_circle).performClick();
        settle();
        assertEquals(1, sent("readSquareSay", "querySayList").size());
        // The first page is asked for as "1".
        assertEquals("1", sent("readSquareSay", "querySayList").get(0).params.get("sayPage"));
        RecyclerView posts = main.findViewById(R.id.say_list);
        assertTrue(posts.isShown());
        String row = rowTexts(posts, 0);
        assertTrue(row, row.contains("小王") && row.contains("今天小区停水"));
        texts(posts); // lays the list out
        // Holders exist only for laid-out rows, which is why the list was laid out first.
        posts.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(SayDetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("s1", detail.getStringExtra("sayId"));
    }

    @Test
    public void circleTabNewMessagesAndEmptyList() throws Exception {
        // New messages head the list; the posts follow.
        answer("readSquareSay", "querySayList", "{\"resultcode\":\"0\",\"result\":{\"info\":{\"messageCount\":\"120\",\"oldUnreadTime\":\"t\"},\"list\":[" + SAY + "]}}");
        MainTabAct main = start(MainTabAct.class, null);
        main.findViewById(R.id.radio_circle).performClick();
        settle();
        RecyclerView posts = main.findViewById(R.id.say_list);
        // 120 new messages show as "99+", and the header row takes position 0, making two rows for
        // one post.
        assertEquals(2, posts.getAdapter().getItemCount());
        assertTrue(rowTexts(posts, 0).contains("99+条新消息"));
        assertTrue(rowTexts(posts, 1).contains("今天小区停水"));

        // An empty page says so.
        answer("readSquareSay", "querySayList", "{\"resultcode\":\"0\",\"result\":{\"info\":{\"messageCount\":\"0\"},\"list\":[]}}");
        main = start(MainTabAct.class, null);
        main.findViewById(R.id.radio_circle).performClick();
        settle();
        // The empty state is shown in error_layout rather than in the list.
        assertTrue(texts(main.findViewById(R.id.error_layout)).contains("暂无说说"));
    }

    @Test
    public void settingsLogOutClearCachePushSwitchAndRevoke() throws Exception {
        ContactUtils.USERKEY = "k1";
        Bundle extras = new Bundle();
        // An empty user info bean is enough for the screen to open.
        extras.putSerializable("userInfoBean", new UserInfoResultBean.ResultInfoBean());
        SettingAct setting = start(SettingAct.class, extras);
        View logout = setting.findViewById(R.id.logout_tv);
        assertEquals(View.VISIBLE, logout.getVisibility());

        logout.performClick();
        tapInDialog("退出登录");
        // Logging out puts the key back to "0" and hides the logout button.
        assertEquals("0", ContactUtils.USERKEY);
        assertEquals(View.GONE, logout.getVisibility());

        // A file under the cache directory, which clearing the cache must delete.
        File cached = new File(setting.getCacheDir(), "img/a.png");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        setting.findViewById(R.id.cache_tv).performClick();
        tapInDialog("清除缓存");
        assertFalse(cached.exists());

        setting.findViewById(R.id.tuisong_ll).performClick();
        tapInDialog("关闭");
        // The default true passed to getParam would come back if nothing were stored, so FALSE
        // proves the switch was saved.
        assertEquals(Boolean.FALSE, SPreUtils.getParam(setting, "isOpenTuijian", true));
        assertTrue(texts(setting.findViewById(R.id.tuisong_ll).getRootView()).contains("关闭"));

        setting.findViewById(R.id.authorization_revoke_tv).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The revoke dialog's button text is read from the string resource, so the tap follows
        // whatever that string says.
        tap(dialog.getWindow().getDecorView(), dialog.getContext().getString(R.string.agree_cancel));
        assertEquals(WelcomeAct.class.getName(), started(setting));
        // Revoking restarts at WelcomeAct and finishes the settings screen.
        assertTrue(setting.isFinishing());
    }

    @Test
    public void routeListOpensEachEntry() {
        SketchRouteAct act = start(SketchRouteAct.class, null);
        RecyclerView list = act.findViewById(R.id.sketch_route_rv);
        // The registry is built again to compare against the adapter's rows one by one.
        List<SketchRouteItem> items = SketchRouteRegistry.create();
        assertEquals(items.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < items.size(); i++) {
            // Group rows are skipped; only the others are checked for a target.
            if (items.get(i).group) {
                continue;
            }
            // Creating and binding a holder for each position directly reaches rows the list never
            // lays out on screen.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(row, i);
            row.itemView.performClick();
            Intent intent = shadowOf(act).getNextStartedActivity();
            assertEquals(items.get(i).title, items.get(i).target.getName(), intent.getComponent().getClassName());
            // resolveActivity is null unless the target is declared in the manifest.
            assertNotNull("registered: " + items.get(i).target.getName(),
                    act.getPackageManager().resolveActivity(intent, 0));
        }
        // Its title shows on the row.
        assertTrue(rowTexts(list, 1).startsWith(items.get(1).title + "\n"));
    }

    @Test
    public void webPagesShowTheirPage() {
        Bundle extras = new Bundle();
        extras.putString("title", "用户协议");
        extras.putString("sharePic", "");
        extras.putString("url", "http://h5.example/agreement");
        // With sharing off, the right-hand icon stays gone.
        extras.putBoolean("isShowShare", false);
        WebViewAct web = start(WebViewAct.class, extras);
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("http://h5.example/agreement", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(View.GONE, web.findViewById(R.id.right_iv).getVisibility());
        web.findViewById(R.id.back_iv).performClick();
        assertTrue(web.isFinishing());

        // A pay page comes from the menu with "address,referer"; every load carries the referer.
        RoteUtils.menuClick(web, "98", "", "支付", "http://pay.example/p?o=1,http://shop.example", "", "");
        Intent pay = shadowOf(web).getNextStartedActivity();
        assertEquals(WebViewPayAct.class.getName(), pay.getComponent().getClassName());
        WebViewPayAct payAct = start(WebViewPayAct.class, pay.getExtras());
        WebView payView = payAct.findViewById(R.id.web_view);
        // Menu type 98 splits its content at the comma into the page address and the referer, as
        // this and the next assertion show.
        assertEquals("http://pay.example/p?o=1", shadowOf(payView).getLastLoadedUrl());
        assertEquals("http://shop.example", shadowOf(payView).getLastAdditionalHttpHeaders().get("Referer"));

        // No address: nothing is loaded and the user is told (read as the screen is made: the app's
        // one toast view shows whatever text came last).
        WebViewAct empty = Robolectric.buildActivity(WebViewAct.class).create().get();
        // The activity was built with no extras and only created; the toast is read right away,
        // before anything else can replace it.
        assertEquals("页面地址为空", toast());
        assertNull(shadowOf((WebView) empty.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void photosPageThroughTheirPictures() {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("http://img.example/1.png", "http://img.example/2.png", "http://img.example/3.png"));
        Bundle extras = new Bundle();
        extras.putString("title", "店铺门面照");
        extras.putStringArrayList("urls", urls);
        PhotoGalleryAct gallery = start(PhotoGalleryAct.class, extras);
        RecyclerView grid = gallery.findViewById(R.id.gallery_rv);
        assertEquals(3, grid.getAdapter().getItemCount());
        // Tapping the second picture opens the slide screen, whose one-based index shows "2/3".
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent slide = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PhotoSlideAct.class.getName(), slide.getComponent().getClassName());

        PhotoSlideAct photos = start(PhotoSlideAct.class, slide.getExtras());
        TextView index = photos.findViewById(R.id.index_tv);
        assertEquals("2/3", index.getText().toString());
        ((ViewPager) photos.findViewById(R.id.photo_vp)).setCurrentItem(2);
        settle();
        // Paging to index 2 updates the counter to "3/3" once the looper settles.
        assertEquals("3/3", index.getText().toString());

        // A serializable list and a position out of range; and no pictures at all.
        Bundle other = new Bundle();
        // Urls are passed as a Serializable instead of a string list, with a blank entry and a
        // position past the end. The blank entry isn't counted and the only picture is shown,
        // "1/1".
        other.putSerializable("urls", new ArrayList<>(Arrays.asList("http://img.example/1.png", " ")));
        other.putInt("position", 5);
        assertEquals("1/1", ((TextView) start(PhotoSlideAct.class, other).findViewById(R.id.index_tv)).getText().toString());
        // With no urls at all the counter shows the empty text instead of a count.
        assertEquals("暂无图片", ((TextView) start(PhotoSlideAct.class, new Bundle()).findViewById(R.id.index_tv)).getText().toString());
    }

    @Test
    public void pushOpensThePageOfItsType() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationMessage message = new NotificationMessage();
        // Type 14 carries its own url, passed on as the web page's url extra.
        message.notificationExtras = "{\"type\":\"14\",\"title\":\"通知\",\"url\":\"http://h5.example/notice\"}";
        new MyReceiver().onNotifyMessageOpened(app, message);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewAct.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://h5.example/notice", intent.getStringExtra("url"));
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));

        // The balance page only for a signed-in user; unknown types and empty extras open nothing.
        for (String extras : new String[]{"{\"type\":\"66\"}", "{\"type\":\"0\"}", ""}) {
            message.notificationExtras = extras;
            new MyReceiver().onNotifyMessageOpened(app, message);
            // Each case is checked by the absence of any activity started on the application.
            assertNull(extras, shadowOf(app).getNextStartedActivity());
        }

        JpushValueBean bean = new JpushValueBean();
        bean.setType("15");
        bean.setRelId("m9");
        // rotePage is called directly with the bean a push would carry; type 15 opens the message
        // detail with relId as msgId.
        RoteUtils.rotePage(app, bean);
        intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageDetailAct.class.getName(), intent.getComponent().getClassName());
        assertEquals("m9", intent.getSerializableExtra("msgId"));
    }

    @Test
    public void orderPointDeductionRules() {
        // 50.00 due, 100 points a yuan, at most 20% of the amount: 1000 points, 10.00 off.
        OrderPointDeduction full = OrderPointDeduction.calculate("50", "5000", "100", "20", 1000);
        assertEquals(1000, full.getMaxUsablePoints());
        assertEquals("10.00", full.getDeductAmount());
        assertEquals("40.00", full.getPayableAmount());
        // The balance caps the points; a request above the cap uses none.
        OrderPointDeduction over = OrderPointDeduction.calculate("50", "300", "100", "20", 301);
        // 20% of 50.00 is 10.00, worth 1000 points, but the balance of 300 caps it at 300; asking
        // for 301 exceeds the cap, so none are used and 50.00 stays due.
        assertEquals(300, over.getMaxUsablePoints());
        assertEquals(0, over.getSelectedPoints());
        assertEquals("50.00", over.getPayableAmount());
        // Negative requests and empty fields use none.
        assertEquals(0, OrderPointDeduction.calculate("50", "300", "100", "20", -5).getSelectedPoints());
        // An empty amount leaves nothing to deduct from, and an empty rate gives a zero deduction.
        assertEquals(0, OrderPointDeduction.calculate("", "300", "100", "20", 10).getMaxUsablePoints());
        assertEquals("0.00", OrderPointDeduction.calculate("50", "300", "", "20", 10).getDeductAmount());
    }

    /* ------------------------------------------------------------------ helpers */

    /** Clicks the view showing the text, or the nearest clickable group around it. */
    static void tap(View root, String text) {
        // Tools.fastClick drops a click within 500 ms of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View view = findText(root, text);
        assertNotNull("no view shows " + text, view);
        // Climbs from a label to the first ancestor with a click listener, such as the row around
        // an entry title; it stops at the decor view.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Settling after the click lets any work it posted finish before the test reads the
        // result.
        settle();
    }

    static void tapInDialog(String text) {
        // Settles first so a dialog that was just requested is showing and is the latest one.
        settle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /**
     * Depth-first; a hidden view hides its subtree, and the text must match exactly as a String.
     */
    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Unlike findText it ignores visibility, returning the first view of the type in depth-first
     * order, or null.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
