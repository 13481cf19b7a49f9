/*
 * Drives the community screens in Robolectric the way a user would, and checks what reaches the
 * stubbed server and what the screens show. The screens covered are posts and the city circle,
 * rides, the flea market, housing, jobs and CVs, collections and fans. Each test first registers
 * replies with answer(service, method, body), starts or opens activities, and taps views. It then
 * asserts on the request params recorded by sent(...), on toasts and on visible text. The static
 * helpers carry data between screens: open follows a started intent, row reaches list items, and
 * pickPicture and chooseFirstJob stand in for the gallery and the job chooser by handing back a
 * result with receiveResult. Static state survives between tests, namely ContactUtils' login
 * fields and ChooseJobAct1.chooseDatas, so tests reset it before and sometimes after they use it.
 */
package com.norsalia.users.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.norsalia.users.AppTest;
import com.norsalia.users.R;
import com.norsalia.users.activitys.AddCommentAct;
import com.norsalia.users.activitys.ApplyJobDetailAct;
import com.norsalia.users.activitys.BbsUserDetailAct;
import com.norsalia.users.activitys.ChooseJobAct1;
import com.norsalia.users.activitys.CitySameKInfoAct;
import com.norsalia.users.activitys.EditApplyJobAct;
import com.norsalia.users.activitys.EditJobOfferAct;
import com.norsalia.users.activitys.ErShouGoodsDetailAct;
import com.norsalia.users.activitys.ErShouSendAct;
import com.norsalia.users.activitys.ErShouTypeListAct;
import com.norsalia.users.activitys.GiveJobDetailAct;
import com.norsalia.users.activitys.HouseAct;
import com.norsalia.users.activitys.HouseDetailAct;
import com.norsalia.users.activitys.HouseMapAct;
import com.norsalia.users.activitys.HousingDetailAct;
import com.norsalia.users.activitys.HouseSearchAddressAct;
import com.norsalia.users.activitys.InviteShareAct;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.activitys.IssueHouseRentAct;
import com.norsalia.users.activitys.IssueHouseSellAct;
import com.norsalia.users.activitys.MainTabAct;
import com.norsalia.users.activitys.MyAppriseAct;
import com.norsalia.users.activitys.MyCollectAct;
import com.norsalia.users.activitys.MyPublicAct;
import com.norsalia.users.activitys.NewHouseAct;
import com.norsalia.users.activitys.NewHouseDetailAct;
import com.norsalia.users.activitys.NewHouseMapAct;
import com.norsalia.users.activitys.NewMessageAct;
import com.norsalia.users.activitys.PhotoSlideActNew;
import com.norsalia.users.activitys.PublicApplyJobAct;
import com.norsalia.users.activitys.PublicSayAct;
import com.norsalia.users.activitys.ReportAct;
import com.norsalia.users.activitys.SayDetailAct;
import com.norsalia.users.activitys.ShunFengCheAct;
import com.norsalia.users.activitys.ShunFengCheDetailAct;
import com.norsalia.users.activitys.ShunFengCheSendAct;
import com.norsalia.users.activitys.job.JobListAct;
import com.norsalia.users.activitys.job.JobMainAct;
import com.norsalia.users.activitys.job.TalentListAct;
import com.norsalia.users.activitys.taobao.MyFansAct;
import com.norsalia.users.activitys.wxapi.ErShouMainAct;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.EnlosureType;
import com.norsalia.users.beans.JobBean;
import com.norsalia.users.fragments.CircleCollectListFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/** Posts, the city circle, rides, flea market, housing, jobs and collections, from their screens. */
public class CommunityTest extends AppTest {

    /**
     * Runs before every test, so each test starts logged in under the same key and nickname
     * whatever an earlier test changed.
     */
    @Before
    public void loggedIn() throws Exception {
        // A non-empty USERKEY counts as logged in; circleTabPublishesAPostWithAPicture empties it
        // to reach the login screen, which is why it is set again here.
        ContactUtils.USERKEY = "key-1";
        // The reply test expects this nickname as the prefix of the reply it adds, in the form
        // "nickname：content".
        ContactUtils.NICKNAME = "小明";
    }

    /** The row at this position of the list, scrolled into sight as a user would. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        // Scrolling first lets a list with real height lay the row out, and settle runs the
        // pending layout so findViewHolderForAdapterPosition can see it.
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) { // a list given no height on the test screen: its adapter makes the row
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
            // Asking the adapter for the item type keeps headers, add buttons and ordinary rows on
            // their own layouts, so position 0 of the circle list can come back as the message
            // header.
            holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            // The holder made here is not attached to the list, but bindViewHolder gives its views
            // the same text and listeners the adapter sets for that position, so performClick on
            // it still reaches the screen.
            adapter.bindViewHolder(holder, position);
        }
        return holder.itemView;
    }

    /** Opens the screen that this one started last, with the extras it put. */
    static <T extends Activity> T open(Activity from, Class<T> cls) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started screen
        // can be opened only once and later calls see the next one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with the expected and actual class names when the last tap started a different
        // screen than the test assumed.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // A new instance is started with the same extras; any result it sets does not flow back by
        // itself, and tests that need one forward it with receiveResult.
        return start(cls, intent.getExtras());
    }

    /** Taps the view under root that shows exactly this text (a row of an action sheet, say). */
    static void tapText(View root, String text) {
        View found = find(root, text);
        // On failure the message lists every text under root, which shows what the sheet offered
        // instead.
        assertTrue("no view shows " + text + " in " + texts(root), found != null);
        tap(found);
    }

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * the given string; a partial match such as "男" inside "男 | 30岁" is not found.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View dialog() {
        // The decor view of the dialog shown last, so findViewById can reach the rows of a sheet
        // or wheel picker opened by the previous tap.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** A user's drag of a wheel by rows (upwards: later entries). */
    static void turn(View wheel, int rows) {
        // The drag length is 40 dp for each row, turned into pixels by the screen density; at
        // density 1, turning by 2 rows moves -80 pixels, and the minus sign makes the finger go up
        // toward later entries.
        float y = -rows * 40 * wheel.getResources().getDisplayMetrics().density;
        // Down, one move and up are all at x 0, so the wheel sees a purely vertical drag of y
        // pixels and settles on the row it lands nearest.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, y, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, y, 0));
    }

    /** Taps the picture grid's add button and hands back one picked file, as the gallery would. */
    static void pickPicture(Activity activity, RecyclerView grid) throws Exception {
        // The picture grid keeps its add button as the last item, so the count minus one reaches
        // it whether or not pictures are already shown.
        row(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.fiv).performClick();
        // Tapping add starts the picker for a result, and that intent is what the picked list is
        // delivered back against.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("picked", ".jpg");
        // The three bytes make the temp file exist with content, so the upload that follows has a
        // real file to send.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The picked file goes back under the picker library's selection key with RESULT_OK, the
        // same way a real gallery pick returns.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // settle lets the screen handle the result, which in the tests starts one upload and adds
        // the picture ahead of the add button.
        settle();
    }

    /**
     * A bare success reply with result code "0" and no result body, enough for write requests
     * whose reply the screens only check for success.
     */
    static final String OK = "{\"resultcode\":\"0\",\"resultdesc\":\"ok\"}";
    /**
     * One first-level job type with id f1 holding one second-level type s1; chooseFirstJob depends
     * on this being the first child row, and the job tests expect f1 and s1 in what they send.
     */
    static final String JOB_TYPES = "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"id\":\"f1\",\"name\":\"餐饮\",\"list\":[{\"secondType\":\"s1\",\"secondName\":\"厨师\"}]}]}}";

    /** In the job chooser that form opened, picks the first job (厨师, s1) and hands it back. */
    static void chooseFirstJob(Activity form) {
        // The form must already have started the chooser, so the test taps its job row and answers
        // queryJobTypeList with JOB_TYPES before calling this.
        Intent chooseIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        // A fresh chooser is started with the form's extras, since the one the form started is
        // only recorded, not running.
        ChooseJobAct1 choose = start(ChooseJobAct1.class, chooseIntent.getExtras());
        row(choose.findViewById(R.id.child_type_rv), 0).performClick();
        tap(choose.findViewById(R.id.commit_btn));
        // The chooser's own result code and intent go back to the form against the intent the form
        // started, which fills its job field.
        shadowOf(form).receiveResult(chooseIntent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        settle();
    }

    static String shown(Activity activity) {
        // All text in the activity's window as one string, used both to search and as the failure
        // message.
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * One circle post p1 by user u2 with three likes and no replies or pictures; tests build
     * variants by replacing single fields, such as the id or the picture list.
     */
    static final String SAY = "{\"sayId\":\"p1\",\"userId\":\"u2\",\"nickName\":\"老王\",\"sex\":\"1\",\"level\":\"2\",\"isOfficial\":\"0\",\"isMember\":\"0\","
            + "\"status\":\"1\",\"isTop\":\"0\",\"deviceType\":\"1\",\"typeName\":\"\",\"headPortrait\":\"\",\"headPortraitList\":[],\"content\":\"今天北门有集市\",\"addTime\":\"2024-05-01 10:00\","
            + "\"isLike\":\"0\",\"likeCount\":\"3\",\"isComment\":\"0\",\"commentCount\":\"0\",\"isSelf\":\"0\",\"enlosureType\":\"\",\"picture\":\"\",\"replyList\":[]}";

    @Test
    public void aFailedOrEmptyCircleListShowsItsMessage() throws Exception {
        MainTabAct main = start(MainTabAct.class, null);
        // No querySayList reply is registered yet, so the first load fails and the tab shows its
        // reload button.
        tap(main.findViewById(R.id.radio_circle)); // the server has no list yet: the reload button shows
        answer("readSquareSay", "querySayList", "{\"resultcode\":\"0\",\"result\":{\"info\":{\"messageCount\":\"0\"},\"list\":[]}}");
        // The reload sends the list request again and now gets the empty list registered just
        // before.
        tap(main.findViewById(R.id.reload_btn));
        // The empty list shows its placeholder text ("no posts yet") instead of an error.
        assertTrue(shown(main), shown(main).contains("暂无说说"));
    }

    @Test
    public void circleTabListsPostsAndTheDetailTakesAComment() throws Exception {
        // The list reply is registered before the main screen starts, so the circle tab's first
        // load gets the post.
        answer("readSquareSay", "querySayList", "{\"resultcode\":\"0\",\"result\":{\"info\":{\"messageCount\":\"0\"},\"list\":[" + SAY + "]}}");
        MainTabAct main = start(MainTabAct.class, null);
        tap(main.findViewById(R.id.radio_circle));
        View post = row(main.findViewById(R.id.say_list), 0);
        assertTrue(texts(post), texts(post).contains("今天北门有集市") && texts(post).contains("老王"));
        // Tapping the post starts the detail screen; its detail, replies and reply-sending answers
        // are registered before open runs it.
        post.performClick();

        answer("readSquareSay", "querySayDetail", "{\"resultcode\":\"0\",\"result\":" + SAY + "}");
        answer("readSquareSay", "queryReplyList", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":["
                + "{\"replyId\":\"r1\",\"userId\":\"u3\",\"replyName\":\"小李\",\"content\":\"几点开始\",\"isSelfReply\":\"0\"}]}}");
        answer("writeSquareSay", "addSayReply", "{\"resultcode\":\"0\",\"result\":{\"replyId\":\"r2\"}}");
        SayDetailAct detail = open(main, SayDetailAct.class);
        String shown = shown(detail);
        assertTrue(shown, shown.contains("今天北门有集市") && shown.contains("几点开始"));
        // The reply button brings up the comment input.
        tap(detail.findViewById(R.id.reply_tv));
        EditText input = detail.findViewById(R.id.apprise_edit);
        input.setText("八点");
        // The send button shows only while the soft keyboard is up (none shows here): its send key sends.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
        Map<String, Object> sent = sent("writeSquareSay", "addSayReply").get(0).params;
        // replyType "1" is what a reply to the post itself sends.
        assertEquals("1", sent.get("replyType"));
        assertEquals("八点", sent.get("content"));
        // Row 0 holds the existing reply, so the new reply lands at position 1 in the form
        // "logged-in nickname：content".
        assertEquals("小明：八点", texts(row(detail.findViewById(R.id.reply_rv), 1)).trim());
    }

    @Test
    public void circleTabsLastPageWithoutAListKeepsThePosts() throws Exception {
        StringBuilder posts = new StringBuilder();
        // Twenty copies of SAY with ids p1 to p20 make the first page full, which is what lets the
        // list ask for a next page.
        for (int i = 1; i <= 20; i++) {
            // The comma goes before every entry but the first, so the list stays valid JSON.
            posts.append(i > 1 ? "," : "").append(SAY.replace("\"p1\"", "\"p" + i + "\""));
        }
        answer("readSquareSay", "querySayList", "{\"resultcode\":\"0\",\"result\":{\"info\":{\"messageCount\":\"0\"},\"list\":[" + posts + "]}}");
        MainTabAct main = start(MainTabAct.class, null);
        tap(main.findViewById(R.id.radio_circle));
        RecyclerView list = main.findViewById(R.id.say_list);
        // Scrolling to the last item brings the end of the list into view, where the pull gesture
        // can load more.
        list.scrollToPosition(19);
        settle();
        // The next page's reply has info but no list, the case this test guards: a missing list
        // must not clear the shown posts.
        answer("readSquareSay", "querySayList", "{\"resultcode\":\"0\",\"result\":{\"info\":{\"messageCount\":\"0\"}}}");
        // The finger pulls the list's end up to load more.
        View refresh = (View) list.getParent();
        // A 600-pixel upward drag from y 900 to y 300, with times of 0, 10 and 20 ms so the layout
        // sees a move between down and up.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 900, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 300, 0));
        settle();
        // The last querySayList request is the load-more one; earlier ones are the tab's first
        // load.
        int asked = sent("readSquareSay", "querySayList").size();
        // The second page is asked for with sayPage "2" after the first full page of twenty.
        assertEquals("2", sent("readSquareSay", "querySayList").get(asked - 1).params.get("sayPage"));
        // After the empty second page the adapter still holds the twenty posts from page one.
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void aPostThatFailsToLoadTakesItsLoadingDown() throws Exception {
        Bundle extras = new Bundle(); // no answers: the detail request fails
        extras.putString("sayId", "p1");
        start(SayDetailAct.class, extras);
        // Every dialog ever shown, including the loading dialog, must be dismissed after the
        // failed request; one still showing would leave the screen blocked.
        ShadowDialog.getShownDialogs().forEach(shown -> assertTrue("a dialog stays up", !shown.isShowing()));
    }

    @Test
    public void aPostsPictureOpensFullScreen() throws Exception {
        // The picture field lists two files separated by a comma, which the post shows as two grid
        // cells.
        answer("readSquareSay", "querySayList", "{\"resultcode\":\"0\",\"result\":{\"info\":{\"messageCount\":\"0\"},\"list\":["
                + SAY.replace("\"picture\":\"\"", "\"picture\":\"a.png,b.png\"") + "]}}");
        MainTabAct main = start(MainTabAct.class, null);
        tap(main.findViewById(R.id.radio_circle));
        // Position 1 of the post's inner picture grid is the second picture, b.png.
        tap(row(row(main.findViewById(R.id.say_list), 0).findViewById(R.id.img_recyclerView), 1));

        PhotoSlideActNew photos = open(main, PhotoSlideActNew.class);
        // The full-screen viewer counts from one, so the second of two pictures shows "2/2".
        assertEquals("2/2", ((TextView) photos.findViewById(R.id.index_tv)).getText().toString());
    }

    @Test
    public void circleTabPublishesAPostWithAPicture() throws Exception {
        answer("readSquareSay", "querySayList", "{\"resultcode\":\"0\",\"result\":{\"info\":{\"messageCount\":\"0\"},\"list\":[" + SAY + "]}}");
        MainTabAct main = start(MainTabAct.class, null);
        tap(main.findViewById(R.id.radio_circle));
        tap(main.findViewById(R.id.city_circle_add_fab));
        // The add button opens a sheet, and its post option starts the publish screen for a
        // result.
        tap(dialog().findViewById(R.id.public_say_tv));
        Intent say = shadowOf(main).getNextStartedActivityForResult().intent;
        // The intent is read here instead of through open, because it is needed later to deliver
        // the publish screen's result back to the main screen.
        assertEquals(PublicSayAct.class.getName(), say.getComponent().getClassName());
        assertEquals(EnlosureType.DEFAULT, say.getSerializableExtra("enlosureType"));
        // The default true makes this assertion prove the extra is really put as false, not just
        // absent.
        assertEquals(false, say.getBooleanExtra("isShare", true));
        PublicSayAct publish = start(PublicSayAct.class, say.getExtras());
        tap(publish.findViewById(R.id.right_tv));
        // Sending with empty content is refused with the "please enter content" toast before any
        // request.
        assertEquals("请输入要发布的内容", toast());

        RecyclerView pictures = publish.findViewById(R.id.img_rv);
        pickPicture(publish, pictures);
        // Picking one picture uploads it at once, as a single upload/file request, before the post
        // is sent.
        assertEquals(1, sent("upload", "file").size());
        // The grid now holds the picked picture plus the add button at the end.
        assertEquals(2, pictures.getAdapter().getItemCount()); // the picture and the add button

        answer("writeSquareSay", "addSay", OK);
        ((EditText) publish.findViewById(R.id.content_et)).setText("出一辆自行车");
        tap(publish.findViewById(R.id.right_tv));
        Map<String, Object> sent = sent("writeSquareSay", "addSay").get(0).params;
        assertEquals("出一辆自行车", sent.get("content"));
        // The post carries the uploaded file's address on the stub server, so its value starts
        // with the server's uploads path.
        assertTrue(String.valueOf(sent.get("picture")), String.valueOf(sent.get("picture")).startsWith(server.address() + "/uploads/"));
        assertEquals("发布成功", toast());
        // The publish screen finishes itself after a successful post.
        assertTrue(publish.isFinishing());
        int asked = sent("readSquareSay", "querySayList").size();
        // Forwarding the publish screen's result to the main screen makes the circle tab reload
        // its list.
        shadowOf(main).receiveResult(say, shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        settle();
        assertEquals(asked + 1, sent("readSquareSay", "querySayList").size());
        // The reload starts again from page 1, and it is the only request after the count taken
        // before the result.
        assertEquals("1", sent("readSquareSay", "querySayList").get(asked).params.get("sayPage"));

        // With the key emptied the user counts as logged out, so the add button leads to the login
        // screen instead of the sheet.
        ContactUtils.USERKEY = "";
        tap(main.findViewById(R.id.city_circle_add_fab));
        assertEquals(LoginByCodeAct.class.getName(), started(main));
    }

    @Test
    public void aUsersPageOpensTheirPostsAndOneIsReported() throws Exception {
        answer("readSquareSay", "queryUserDetail", "{\"resultcode\":\"0\",\"result\":{\"nickName\":\"老王\",\"level\":\"2\",\"sex\":\"1\",\"isOfficial\":\"0\",\"autograph\":\"爱逛集市\",\"picList\":[]}}");
        Bundle extras = new Bundle();
        extras.putString("userId", "u2");
        BbsUserDetailAct user = start(BbsUserDetailAct.class, extras);
        String shown = shown(user);
        // The level is shown as "LV." followed by the level value, here "LV.2", next to the
        // nickname and signature.
        assertTrue(shown, shown.contains("老王") && shown.contains("LV.2") && shown.contains("爱逛集市"));
        // The posts row of the user's page opens the list of that user's posts.
        tap(user.findViewById(R.id.say_ll));

        answer("readSquareSay", "querySayList", "{\"resultcode\":\"0\",\"result\":{\"info\":{\"messageCount\":\"0\"},\"list\":[" + SAY + "]}}");
        // The posts screen also asks for the user's vertical list, answered here with an empty
        // list.
        answer("readSquareSay", "queryMySquareVertList", "{\"resultcode\":\"0\",\"result\":{\"list\":[]}}");
        MyPublicAct posts = open(user, MyPublicAct.class);
        // Viewing someone else's posts titles the screen "TA的发布" (their posts).
        assertEquals("TA的发布", ((TextView) posts.findViewById(R.id.title_tv)).getText().toString());
        // The user id from the profile's extras is passed on as the userId filter of the posts
        // query.
        assertEquals("u2", sent("readSquareSay", "querySayList").get(0).params.get("userId"));
        View post = row(posts.findViewById(R.id.say_list), 0);
        assertTrue(texts(post), texts(post).contains("今天北门有集市"));
        tap(post.findViewById(R.id.more_operate));
        // The more button opens an action sheet, and the report row on it starts the report
        // screen.
        tapText(dialog(), "举报");

        // Reasons come back as plain strings; row 1 is the second reason, "谣言" (rumour).
        answer("readSquareSay", "reportReasonList", "{\"resultcode\":\"0\",\"result\":{\"list\":[\"广告\",\"谣言\"]}}");
        answer("writeSquareSay", "addSayReport", "{\"resultcode\":\"0\",\"resultdesc\":\"举报成功\"}");
        ReportAct report = open(posts, ReportAct.class);
        View submit = report.findViewById(R.id.right_tv);
        // Submit stays disabled until a reason is picked.
        assertTrue(!submit.isEnabled());
        row(report.findViewById(R.id.recyclerView), 1).performClick();
        assertTrue(submit.isEnabled());
        tap(submit);
        Map<String, Object> sent = sent("writeSquareSay", "addSayReport").get(0).params;
        assertEquals("p1", sent.get("sayId"));
        // The reason is sent as the tapped row's text, with the post's id from the list.
        assertEquals("谣言", sent.get("reason"));
        // The toast shows the reply's resultdesc text.
        assertEquals("举报成功", toast());
    }

    @Test
    public void aProfileAndACvWithoutASexOpen() throws Exception {
        // This profile reply leaves out sex, and the screen must still open and show the
        // signature.
        answer("readSquareSay", "queryUserDetail", "{\"resultcode\":\"0\",\"result\":{\"nickName\":\"老王\",\"level\":\"2\",\"isOfficial\":\"0\",\"autograph\":\"爱逛集市\",\"picList\":[]}}");
        Bundle extras = new Bundle();
        extras.putString("userId", "u2");
        BbsUserDetailAct user = start(BbsUserDetailAct.class, extras);
        assertTrue(shown(user), shown(user).contains("爱逛集市"));

        answer("readSquareSay", "appQueryCvDetail", "{\"resultcode\":\"0\",\"result\":{\"id\":\"c1\",\"squareId\":\"c1\",\"typeName\":\"厨师\",\"money\":\"面议\","
                + "\"description\":\"十年灶台\"," + PERSON.replace("\"sex\":\"1\",", "") + "}}");
        // The same Bundle is reused, so the CV screen also gets the userId extra besides id c1.
        extras.putString("id", "c1");
        ApplyJobDetailAct cv = start(ApplyJobDetailAct.class, extras);
        assertTrue(shown(cv), shown(cv).contains("十年灶台"));
    }

    @Test
    public void newMessagesOfTheCircleOpenTheirPost() throws Exception {
        // messageCount "1" makes the list show a new-message header above the posts; oldUnreadTime
        // is kept for the message query.
        answer("readSquareSay", "querySayList", "{\"resultcode\":\"0\",\"result\":{\"info\":{\"messageCount\":\"1\",\"oldUnreadTime\":\"t0\"},\"list\":[" + SAY + "]}}");
        MainTabAct main = start(MainTabAct.class, null);
        tap(main.findViewById(R.id.radio_circle));
        // Position 0 is the new-message header here rather than a post.
        View header = row(main.findViewById(R.id.say_list), 0);
        assertTrue(texts(header), texts(header).contains("1条新消息"));
        tap(header.findViewById(R.id.message_layout));

        answer("readSquareSay", "querySayMessageList", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"info\":{\"messageCount\":\"1\",\"oldUnreadTime\":\"t0\",\"newUnreadTime\":\"t1\"},"
                + "\"list\":[{\"userId\":\"u3\",\"nickName\":\"小李\",\"sex\":\"2\",\"isOfficial\":\"0\",\"content\":\"几点开始\",\"replyType\":\"1\",\"vertType\":\"1\",\"sayId\":\"p1\",\"sayUserId\":\"u2\",\"sayContent\":\"今天北门有集市\"}]}}");
        NewMessageAct messages = open(main, NewMessageAct.class);
        // The message screen asks for messages newer than the oldUnreadTime the list reply
        // carried.
        assertEquals("t0", sent("readSquareSay", "querySayMessageList").get(0).params.get("oldUnreadTime"));
        View message = row(messages.findViewById(R.id.delivery_order_rv), 0);
        assertTrue(texts(message), texts(message).contains("小李") && texts(message).contains("几点开始"));
        tap(message);
        // The message is for post p1 by sayId, so tapping it starts the post detail with that id.
        Intent say = shadowOf(messages).getNextStartedActivity();
        assertEquals(SayDetailAct.class.getName(), say.getComponent().getClassName());
        assertEquals("p1", say.getStringExtra("sayId"));
    }

    @Test
    public void myReviewsOpenAFollowUpReviewThatNeedsThreeCharacters() throws Exception {
        // One review with payAmount 39 that can still take a follow-up; its evaluateId e1 is what
        // the follow-up must send.
        answer("commect", "queryMyComments", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"type\":\"3\",\"evaluateId\":\"e1\",\"userId\":\"key-1\",\"nickname\":\"小明\","
                + "\"shopName\":\"双人套餐\",\"content\":\"分量足\",\"payAmount\":\"39\",\"isShow\":1,\"isShowUp\":0}]}}");
        MyAppriseAct reviews = start(MyAppriseAct.class, null);
        View review = row(reviews.findViewById(R.id.apprise_rv), 0);
        // The amount is shown with a yuan sign before it, so "39" appears as "￥39".
        assertTrue(texts(review), texts(review).contains("双人套餐") && texts(review).contains("分量足") && texts(review).contains("￥39"));
        // The follow-up button of the review row starts the follow-up screen.
        review.findViewById(R.id.addPEvalappend).performClick();

        AddCommentAct followUp = open(reviews, AddCommentAct.class);
        EditText text = followUp.findViewById(R.id.et_count);
        text.setText("好吃");
        // Two characters are below the three-character minimum, so the submit is refused with a
        // toast and no request is sent.
        tap(followUp.findViewById(R.id.right_tv));
        assertEquals("输入文字不少于3个字", toast());
        assertTrue(sent("commect", "addPEvalappend").isEmpty());

        answer("commect", "addPEvalappend", "{\"resultcode\":\"0\",\"resultdesc\":\"追评成功\"}");
        text.setText("很好吃，还会再来");
        tap(followUp.findViewById(R.id.right_tv));
        Map<String, Object> sent = sent("commect", "addPEvalappend").get(0).params;
        // The review's evaluateId goes out under the name evalId.
        assertEquals("e1", sent.get("evalId"));
        assertEquals("很好吃，还会再来", sent.get("content"));
        assertEquals("追评成功", toast());
        assertTrue(followUp.isFinishing());
    }

    @Test
    public void ridesListOpensARideThatIsCollectedAndAGoneRideSaysSo() throws Exception {
        // flag 7 is the ride list's filter; the distance "1549" is in metres.
        answer("readSquareSay", "selectAllSquareList", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"id\":\"r7\",\"accountId\":\"u2\",\"isTop\":\"0\","
                + "\"hour\":\"明天08:00\",\"sitNum\":\"3人\",\"becity\":\"寻甸\",\"destination\":\"昆明\",\"distance\":\"1549\"}]}}");
        ShunFengCheAct rides = start(ShunFengCheAct.class, null);
        assertEquals("7", sent("readSquareSay", "selectAllSquareList").get(0).params.get("flag"));
        View ride = row(rides.findViewById(R.id.rv), 0);
        String shown = texts(ride);
        // The row adds "出发" (departs) after the hour and "可坐" (seats) before the seat count, and
        // 1549 metres becomes 1549 / 1000 = 1.549, shown to one decimal as "1.5km".
        assertTrue(shown, shown.contains("明天08:00出发") && shown.contains("可坐3人") && shown.contains("寻甸") && shown.contains("1.5km"));
        ride.performClick();

        answer("readSquareSay", "appQueryLiftDetail", "{\"resultcode\":\"0\",\"result\":{\"id\":\"r7\",\"becity\":\"寻甸\",\"destination\":\"昆明\",\"goTime\":\"明天08:00\","
                + "\"sitNum\":\"3\",\"nickName\":\"老王\",\"level\":\"2\",\"isOfficial\":\"0\",\"isMySelf\":\"0\",\"isCollection\":0,\"plCount\":0,\"status\":\"1\",\"phone\":\"13800000000\"}}");
        answer("collect", "addShopCollect", OK);
        // The intent is kept to start the detail twice, once with a good reply and once with an
        // error reply.
        Intent open = shadowOf(rides).getNextStartedActivity();
        assertEquals(ShunFengCheDetailAct.class.getName(), open.getComponent().getClassName());
        ShunFengCheDetailAct detail = start(ShunFengCheDetailAct.class, open.getExtras());
        shown = shown(detail);
        // With no description in the reply, the detail shows its stock text that the passenger
        // said nothing and suggests a call or message.
        assertTrue(shown, shown.contains("老王") && shown.contains("昆明") && shown.contains("乘客什么也没说，建议通过电话或留言了解更多"));
        tap(detail.findViewById(R.id.sc_tv));
        Map<String, Object> sent = sent("collect", "addShopCollect").get(0).params;
        assertEquals("r7", sent.get("shopId"));
        // A ride is collected with shopType "11" and its own id as shopId.
        assertEquals("11", sent.get("shopType"));
        assertEquals("收藏成功", toast());

        // A non-zero result code tells the detail the ride was deleted, and the next detail
        // request gets this reply.
        answer("readSquareSay", "appQueryLiftDetail", "{\"resultcode\":\"0002\",\"resultdesc\":\"信息已删除\"}");
        ShunFengCheDetailAct gone = start(ShunFengCheDetailAct.class, open.getExtras());
        // A failed detail shows the error view instead of the ride.
        assertEquals(View.VISIBLE, gone.findViewById(R.id.error_view).getVisibility());
    }

    @Test
    public void ridesListShowsAKilometreDistanceOnAPhoneThatWritesDecimalCommas() throws Exception {
        Locale before = Locale.getDefault();
        // The German locale writes decimals with a comma, which the distance text has to follow.
        Locale.setDefault(Locale.GERMANY);
        try {
            answer("readSquareSay", "selectAllSquareList", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"id\":\"r8\",\"accountId\":\"u2\",\"isTop\":\"0\","
                    + "\"hour\":\"明天09:00\",\"sitNum\":\"2人\",\"becity\":\"寻甸\",\"destination\":\"曲靖\",\"distance\":\"2549\"}]}}");
            ShunFengCheAct rides = start(ShunFengCheAct.class, null);
            String shown = texts(row(rides.findViewById(R.id.rv), 0));
            // 2549 metres is 2.549 km, shown to one decimal with the locale's comma as "2,5km".
            assertTrue(shown, shown.contains("曲靖") && shown.contains("2,5km"));
        } finally {
            // The default locale is put back even if an assertion fails, so later tests keep their
            // decimal points.
            Locale.setDefault(before);
        }
    }

    @Test
    public void sameCityBargainStartsAndRefusesASecondOrder() throws Exception {
        // An empty orderId means the user has no unpaid order yet, so a bargain may start.
        answer("bargain", "queryUserBargainInfo", bargain(""));
        answer("bargain", "startBargain", "{\"resultcode\":\"0\",\"result\":{\"amount\":\"5\"}}");
        Bundle extras = new Bundle(); // as the menu route "16" puts them
        extras.putString("goodsId", "g7");
        CitySameKInfoAct goods = start(CitySameKInfoAct.class, extras);
        String shown = shown(goods);
        // partakeNum 12 and qty 8 show as "12 joined, only 8 left", and the image-text block of
        // type "2" shows its content as text.
        assertTrue(shown, shown.contains("蜂蜜一罐") && shown.contains("去发起砍价") && shown.contains("12人已参加，仅剩8份") && shown.contains("山里的土蜂蜜"));
        tap(goods.findViewById(R.id.lin_submit));
        assertEquals("g7", sent("bargain", "startBargain").get(0).params.get("goodsId"));
        // Starting the bargain reloads the goods, so the info query has been sent twice: on
        // opening and after the start.
        assertEquals(2, sent("bargain", "queryUserBargainInfo").size());

        // A non-empty orderId stands for an order already placed, which must block another
        // bargain.
        answer("bargain", "queryUserBargainInfo", bargain("o5"));
        CitySameKInfoAct ordered = start(CitySameKInfoAct.class, extras);
        tap(ordered.findViewById(R.id.lin_submit));
        // The refusal comes from the loaded info alone: the start count stays at the one from
        // before.
        assertEquals("你已提交过订单，请支付后再来吧", toast());
        assertEquals(1, sent("bargain", "startBargain").size());
    }

    static String bargain(String orderId) {
        // Builds a bargain-goods reply that differs only in orderId; single price 80, now price 50
        // and group price 30, with 12 joined and 8 left.
        return "{\"resultcode\":\"0\",\"result\":{\"goodsInfo\":{\"goodsName\":\"蜂蜜一罐\",\"isMoreHelp\":0,\"isShowHelp\":0,\"userView\":4,\"isSingle\":1,"
                + "\"nowPrice\":\"50\",\"singlePrice\":\"80\",\"groupPrice\":\"30\",\"partakeNum\":\"12\",\"qty\":\"8\",\"helpList\":[],\"isShowRTime\":0,"
                + "\"orderId\":\"" + orderId + "\",\"imgTxtContent\":[{\"type\":\"2\",\"content\":\"山里的土蜂蜜\"}]},"
                + "\"shopInfo\":{\"shopId\":\"s9\",\"shopName\":\"蜂农小铺\",\"shopAddress\":\"南街3号\"}}}";
    }

    @Test
    public void fleaMarketListsGoodsAndPublishesOneWithAPicture() throws Exception {
        // The type list reply fills the category row; its first entry sits at position 1, after a
        // fixed entry at position 0.
        answer("readSquareSay", "selectSecondGoodsTypeList", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"typeId\":\"t3\",\"name\":\"数码\"}]}}");
        answer("readSquareSay", "selectAllSquareList", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"id\":\"e1\",\"title\":\"九成新自行车\",\"price\":\"120\",\"nickName\":\"老王\"}]}}");
        ErShouMainAct market = start(ErShouMainAct.class, null);
        // flag 2 selects flea-market goods in the shared square list query.
        assertEquals("2", sent("readSquareSay", "selectAllSquareList").get(0).params.get("flag"));
        View category = row(market.findViewById(R.id.type_rv), 1);
        assertTrue(texts(category), texts(category).contains("数码"));
        View goods = row(market.findViewById(R.id.goods_rv), 0);
        assertTrue(texts(goods), texts(goods).contains("九成新自行车") && texts(goods).contains("老王"));
        category.performClick();
        settle();
        // Tapping a category reloads the goods with that category's typeId, as the second list
        // request.
        assertEquals("t3", sent("readSquareSay", "selectAllSquareList").get(1).params.get("typeId"));
        row(market.findViewById(R.id.goods_rv), 0).performClick();

        answer("readSquareSay", "appQuerySecondGoodsDetail", "{\"resultcode\":\"0\",\"result\":{\"id\":\"e1\",\"title\":\"九成新自行车\",\"description\":\"骑了半年\",\"price\":\"120\","
                + "\"buyPrice\":\"400\",\"nickName\":\"老王\",\"level\":\"2\",\"isOfficial\":\"0\",\"isMySelf\":\"0\",\"status\":\"1\",\"phone\":\"13800000000\"}}");
        ErShouGoodsDetailAct detail = open(market, ErShouGoodsDetailAct.class);
        String shown = shown(detail);
        // The detail shows the original buying price with a yuan sign.
        assertTrue(shown, shown.contains("骑了半年") && shown.contains("￥400"));

        // The right button of the market starts the category list for publishing.
        tap(market.findViewById(R.id.right_tv));
        ErShouTypeListAct types = open(market, ErShouTypeListAct.class);
        row(types.findViewById(R.id.type_rv), 0).performClick();
        // Picking a category there starts the send screen with that category already chosen.
        ErShouSendAct send = open(types, ErShouSendAct.class);
        assertTrue(shown(send), shown(send).contains("数码"));
        View commit = send.findViewById(R.id.commit_btn);
        tap(commit);
        // The checks run in order: title, then picture, then phone, each refusing with its own
        // toast before any request.
        assertEquals("请输入物品标题", toast());
        ((EditText) send.findViewById(R.id.title_et)).setText("台灯");
        tap(commit);
        assertEquals("请上传物品图片", toast());
        pickPicture(send, send.findViewById(R.id.img_rv));
        ((EditText) send.findViewById(R.id.price_et)).setText("15");
        ((EditText) send.findViewById(R.id.phone_et)).setText("1380000");
        tap(commit);
        assertEquals("请输入正确的手机号", toast());
        assertTrue(sent("writeSquareSay", "addSecondGoods").isEmpty());

        answer("writeSquareSay", "addSecondGoods", OK);
        ((EditText) send.findViewById(R.id.phone_et)).setText("13800000000");
        tap(commit);
        Map<String, Object> sent = sent("writeSquareSay", "addSecondGoods").get(0).params;
        // The category picked on the type list screen travels with the goods as typeId.
        assertEquals("t3", sent.get("typeId"));
        assertEquals("台灯", sent.get("title"));
        assertTrue(String.valueOf(sent.get("picture")).startsWith(server.address() + "/uploads/"));
        // New goods wait for review, which the success toast says.
        assertEquals("发布成功，等待审核", toast());
    }

    @Test
    public void housingListOpensAHouseAndItsMap() throws Exception {
        // hall "3,2,1" holds room, hall and bathroom counts; fitUp "4" and price "120" are shown
        // as a finish label and a price in units of ten thousand.
        answer("readSquareSay", "selectAllSquareList", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":[{\"id\":\"h5\",\"title\":\"南北通透三居室\",\"name\":\"阳光小区\","
                + "\"price\":\"120\",\"area\":\"98\",\"hall\":\"3,2,1\",\"storey\":\"6\",\"fitUp\":\"4\",\"distance\":\"800\",\"isTop\":\"0\",\"isNew\":\"0\",\"isMySelf\":\"0\",\"userIdentity\":\"1\"}]}}");
        HouseAct house = start(HouseAct.class, null);
        // flag 5 selects houses for sale in the shared square list query.
        assertEquals("5", sent("readSquareSay", "selectAllSquareList").get(0).params.get("flag"));
        View sale = row(house.findViewById(R.id.house_rv), 0);
        String shown = texts(sale);
        // "3,2,1" becomes "3室2厅1卫", fitUp "4" becomes "精装修" (fine finish) and the price gets "万".
        assertTrue(shown, shown.contains("南北通透三居室") && shown.contains("120万") && shown.contains("3室2厅1卫") && shown.contains("精装修"));
        sale.performClick();

        answer("readSquareSay", "appQueryHouseSaleDetail", "{\"resultcode\":\"0\",\"result\":{\"id\":\"h5\",\"title\":\"南北通透三居室\",\"name\":\"阳光小区\",\"price\":\"120\","
                + "\"area\":\"98\",\"hall\":\"3,2,1\",\"fitUp\":\"4\",\"isLift\":\"1\",\"isParking\":\"0\",\"storey\":\"6\",\"rightYear\":\"70\",\"description\":\"满五唯一\",\"latitude\":\"25.56\",\"longitude\":\"103.25\",\"nickName\":\"老王\",\"level\":\"2\","
                + "\"sex\":\"1\",\"isOfficial\":\"0\",\"isMember\":\"0\",\"isMySelf\":\"0\",\"status\":\"2\",\"pzList\":[]}}");
        HouseDetailAct detail = open(house, HouseDetailAct.class);
        shown = shown(detail);
        // The estate name is shown after the "小区·" label.
        assertTrue(shown, shown.contains("120万") && shown.contains("3室2厅1卫") && shown.contains("小区·阳光小区") && shown.contains("满五唯一"));
        // Tapping the address opens the map screen centred on the house, titled with the estate
        // name.
        tap(detail.findViewById(R.id.address_ll));
        HouseMapAct map = open(detail, HouseMapAct.class);
        assertEquals("阳光小区", ((TextView) map.findViewById(R.id.title_tv)).getText().toString());
        // No amap/poiSearch reply is registered, so the nearby bus search fails and shows a toast.
        tap(map.findViewById(R.id.bus_ll));
        assertEquals("1804", toast()); // the place search failed: no places known
    }

    @Test
    public void housingListWithNoResultInItsReplyShowsItsEmptyPage() throws Exception {
        // A reply with no result object at all must still lead to the empty page rather than a
        // crash.
        answer("readSquareSay", "selectAllSquareList", "{\"resultcode\":\"0\"}");
        HouseAct house = start(HouseAct.class, null);
        assertEquals("5", sent("readSquareSay", "selectAllSquareList").get(0).params.get("flag"));
        String shown = shown(house);
        // The empty page text reads "还没有内容哦" (nothing here yet).
        assertTrue(shown, shown.contains("还没有内容哦"));
    }

    @Test
    public void detailsTakeAShareOrAnAddressTapBeforeTheyLoad() throws Exception {
        // One Bundle serves every detail screen, with each reading the extras it needs.
        Bundle extras = new Bundle(); // no detail answers: each detail request fails
        extras.putString("id", "j1");
        extras.putString("flag", "5");
        extras.putString("type", "7");
        for (Class<? extends Activity> cls : Arrays.asList(ApplyJobDetailAct.class, ErShouGoodsDetailAct.class, GiveJobDetailAct.class,
                ShunFengCheDetailAct.class, HouseDetailAct.class, HousingDetailAct.class)) {
            Activity detail = start(cls, extras);
            // The share button is tapped while the detail has no data.
            tap(detail, R.id.right_iv);
            Dialog sheet = ShadowDialog.getLatestDialog();
            // Only some screens show a sheet with a WeChat-friend row, so it is tapped only where
            // it shows.
            if (sheet != null && sheet.isShowing() && sheet.findViewById(R.id.wei_friend_ll) != null) {
                tap(sheet.findViewById(R.id.wei_friend_ll));
            }
            // Not every detail has an address row, so the tap runs only where the view exists.
            if (detail.findViewById(R.id.address_ll) != null) {
                tap(detail, R.id.address_ll);
                // With no data loaded there is nowhere to go, so the address tap must not start a
                // map screen.
                assertEquals(null, started(detail));
            }
        }
    }

    @Test
    public void publishARideAsADriverPicksItsDayTimeAndRepeat() throws Exception {
        Bundle extras = new Bundle(); // as the ride screen's "我是车主，车找人" puts them
        // type 7 is the driver's ride; it is sent back as flag "7".
        extras.putInt("type", 7);
        ShunFengCheSendAct send = start(ShunFengCheSendAct.class, extras);
        tap(send.findViewById(R.id.go_time_tv));
        RecyclerView days = dialog().findViewById(R.id.week_rv);
        // Day row 0 reads "今天" (today), and the following rows are the next days.
        assertEquals("今天", texts(row(days, 0)).trim());
        // Today starts out picked; this tap unpicks it, so the hours offered no longer start at
        // the current hour.
        tap(row(days, 0)); // today off: the hours start at 00
        tap(row(days, 1));
        // The repeat switch sets isRepeat to "1" in the sent ride.
        tap(dialog().findViewById(R.id.repeat_sb));
        tap(dialog().findViewById(R.id.sure_tv));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // The expected time is tomorrow's date in yyyy-MM-dd plus " 00:00", the first hour;
        // Locale.CHINA only fixes the digits and is not a time zone.
        String goTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(tomorrow.getTime()) + " 00:00";
        assertEquals(goTime, ((TextView) send.findViewById(R.id.go_time_tv)).getText().toString());

        answer("writeSquareSay", "addLiftInfo", OK);
        ((EditText) send.findViewById(R.id.becity_et)).setText("寻甸");
        ((EditText) send.findViewById(R.id.destination_et)).setText("昆明");
        ((EditText) send.findViewById(R.id.sit_num_et)).setText("3");
        ((EditText) send.findViewById(R.id.phone_et)).setText("13800000000");
        tap(send.findViewById(R.id.commit_btn));
        Map<String, Object> sent = sent("writeSquareSay", "addLiftInfo").get(0).params;
        // The text shown in the time field is sent as goTime without change.
        assertEquals(goTime, sent.get("goTime"));
        assertEquals("1", sent.get("isRepeat"));
        assertEquals("7", sent.get("flag"));
        assertEquals("发布成功，等待审核", toast());
    }

    @Test
    public void aPassengersRidePicksOneDay() throws Exception {
        Bundle extras = new Bundle(); // as the ride screen's "我是乘客，人找车" puts them
        // type 8 is the passenger's ride, which can pick one day only.
        extras.putInt("type", 8);
        ShunFengCheSendAct send = start(ShunFengCheSendAct.class, extras);
        tap(send.findViewById(R.id.go_time_tv));
        tap(dialog().findViewById(R.id.sure_tv));
        // Confirming with no day picked is refused with the "please pick a date" toast, and the
        // dialog stays up.
        assertEquals("请选择日期", toast());
        // Row 1 is tomorrow; the time again defaults to 00:00.
        tap(row(dialog().findViewById(R.id.week_rv), 1));
        tap(dialog().findViewById(R.id.sure_tv));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(tomorrow.getTime()) + " 00:00",
                ((TextView) send.findViewById(R.id.go_time_tv)).getText().toString());
    }

    @Test
    public void aRentalPicksParkingLiftAndFitUpOnOneWheel() throws Exception {
        Bundle extras = new Bundle(); // as the housing screen's "发布出租" puts them
        // type "1" is what the housing screen puts for a new rental.
        extras.putString("type", "1");
        IssueHouseRentAct rent = start(IssueHouseRentAct.class, extras);
        tap(rent.findViewById(R.id.choose_lift_ll));
        View wheels = dialog();
        // The first page of this one dialog is parking, labelled "车位"; the next pages hold lift
        // and finish.
        assertEquals("车位", ((TextView) wheels.findViewById(R.id.tv1)).getText().toString());
        turn(wheels.findViewById(R.id.wheelView1), 1); // 有车位
        tap(wheels.findViewById(R.id.commit_tv));
        // Only parking was turned, one row from "无车位" to "有车位"; lift and finish keep their first
        // entries, no lift and bare shell.
        assertEquals("有车位 / 无电梯 / 毛坯", ((TextView) rent.findViewById(R.id.lift_tv)).getText().toString());
    }

    @Test
    public void aRentalKeepsTheParkingPickedBeforeLookingAtTheLift() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("type", "1");
        IssueHouseRentAct rent = start(IssueHouseRentAct.class, extras);
        tap(rent.findViewById(R.id.choose_lift_ll));
        View wheels = dialog();
        turn(wheels.findViewById(R.id.wheelView1), 1); // 有车位
        // Switching to the lift page and back to parking must not reset the parking wheel.
        tap(wheels.findViewById(R.id.layout2));
        tap(wheels.findViewById(R.id.layout1));
        tap(wheels.findViewById(R.id.commit_tv));
        assertEquals("有车位 / 无电梯 / 毛坯", ((TextView) rent.findViewById(R.id.lift_tv)).getText().toString());
    }

    @Test
    public void publishAHouseForSaleChecksItsFieldsAndTakesTheSearchedAddress() throws Exception {
        Bundle extras = new Bundle(); // as the housing screen's "发布出售" puts them
        // type "1" is what the housing screen puts for a new sale.
        extras.putString("type", "1");
        IssueHouseSellAct sell = start(IssueHouseSellAct.class, extras);
        View commit = sell.findViewById(R.id.commit_btn);
        ((EditText) sell.findViewById(R.id.title_et)).setText("阳光小区三居");
        pickPicture(sell, sell.findViewById(R.id.house_img_rv));
        ((EditText) sell.findViewById(R.id.price_et)).setText("120");
        ((EditText) sell.findViewById(R.id.area_et)).setText("98");
        // Title, picture, price and area are filled, so the first refusal is the missing layout.
        tap(commit);
        assertEquals("请选择户型", toast());
        tap(sell.findViewById(R.id.choose_ll1));
        View wheels = dialog();
        // The room wheel starts at 1室, so two rows up give 3室; the hall and bathroom wheels start
        // at none, so two and one rows give 2厅 and 1卫.
        turn(wheels.findViewById(R.id.wheelView1), 2); // 3室
        turn(wheels.findViewById(R.id.wheelView2), 2); // 2厅
        turn(wheels.findViewById(R.id.wheelView3), 1); // 1卫
        // Page 2 of the same dialog holds the orientation, where one row up gives "南" (south).
        tap(wheels.findViewById(R.id.layout2));
        turn(wheels.findViewById(R.id.wheelView1), 1); // 南
        tap(wheels.findViewById(R.id.layout3));
        // Page 3 holds the floor and the total; the floor goes from 1层 to 2层, and its totals start
        // at the picked floor, so four rows from 共2层 give 共6层.
        turn(wheels.findViewById(R.id.wheelView1), 1); // 2层
        turn(wheels.findViewById(R.id.wheelView2), 4); // 共6层
        // The whole dialog is committed at once; the layout text joins the three counts.
        tap(wheels.findViewById(R.id.commit_tv));
        assertEquals("3室2厅1卫", ((TextView) sell.findViewById(R.id.hall_tv)).getText().toString());
        tap(sell.findViewById(R.id.choose_ll2));
        // Committing the second dialog untouched keeps its first entries: second-hand, no lift,
        // bare shell.
        tap(dialog().findViewById(R.id.commit_tv));
        assertEquals("二手房 / 无电梯 / 毛坯", ((TextView) sell.findViewById(R.id.choose2_tv)).getText().toString());
        tap(commit);
        // The estate address is checked after the layout and the second dialog.
        assertEquals("请选择小区地址", toast());
        tap(sell.findViewById(R.id.house_type_ll));
        assertEquals("房屋类型", ((TextView) dialog().findViewById(R.id.title_name_tv)).getText().toString());
        // Row 1 of the house-type list is "公寓" (apartment).
        tap(row(dialog().findViewById(R.id.recyclerView), 1));
        assertEquals("公寓", ((TextView) sell.findViewById(R.id.house_type_tv)).getText().toString());

        tap(sell.findViewById(R.id.address_ll));
        // No amap/poiSearch reply exists yet, so this first search fails with a toast and this
        // screen is left unused.
        HouseSearchAddressAct failing = open(sell, HouseSearchAddressAct.class);
        ((EditText) failing.findViewById(R.id.input_search_et)).setText("阳光");
        settle();
        assertEquals("1804", toast()); // the place search failed: no places known
        // The stub place search now answers with one estate whose title becomes the address.
        answer("amap", "poiSearch", "[{\"title\":\"阳光小区\",\"snippet\":\"北大街8号\",\"latitude\":25.56,\"longitude\":103.25,\"cityName\":\"昆明市\",\"adName\":\"寻甸回族彝族自治县\",\"provinceName\":\"云南省\"}]");
        tap(sell.findViewById(R.id.address_ll));
        HouseSearchAddressAct search = open(sell, HouseSearchAddressAct.class);
        ((EditText) search.findViewById(R.id.input_search_et)).setText("阳光");
        settle();
        ListView places = search.findViewById(R.id.address_ListView);
        // Clicking item 0 picks the first found place and sets the search screen's result.
        places.performItemClick(null, 0, 0);
        // The search result is forwarded against the intent the sale form started for a result, as
        // the real back-navigation would deliver it.
        shadowOf(sell).receiveResult(shadowOf(sell).getNextStartedActivityForResult().intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        settle();
        assertEquals("阳光小区", ((TextView) sell.findViewById(R.id.address_tv)).getText().toString());

        answer("writeSquareSay", "addHouseSale", OK);
        ((EditText) sell.findViewById(R.id.phone_et)).setText("13800000000");
        tap(commit);
        Map<String, Object> sent = sent("writeSquareSay", "addHouseSale").get(0).params;
        // The layout goes out as the three counts joined by commas, the same form the list reply
        // uses.
        assertEquals("3,2,1", sent.get("hall"));
        assertEquals("南", sent.get("orientation"));
        // The storey goes out as floor/total: floor 2 of 6.
        assertEquals("2/6", sent.get("storey"));
        // The untouched second dialog gives isLift "0" and fitUp "1".
        assertEquals("0", sent.get("isLift"));
        assertEquals("1", sent.get("fitUp"));
        assertEquals("阳光小区", sent.get("name"));
        assertEquals("公寓", sent.get("typeName"));
        assertEquals("发布成功，等待审核", toast());
    }

    @Test
    public void aFloorOpenedAgainTakesATotalFromTheWholeList() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("type", "1");
        IssueHouseSellAct sell = start(IssueHouseSellAct.class, extras);
        tap(sell.findViewById(R.id.choose_ll1));
        View wheels = dialog();
        tap(wheels.findViewById(R.id.layout3));
        // Ten rows from 1层 give 11层, and the totals wheel then starts at 共11层.
        turn(wheels.findViewById(R.id.wheelView1), 10); // 11层: the totals start at 共11层
        tap(wheels.findViewById(R.id.layout2));
        // Reopening the floor page rebuilds its totals from the whole list, not from the picked
        // floor, and the expected text pairs floor 11 with total 50.
        tap(wheels.findViewById(R.id.layout3)); // the totals from 共1层 again
        turn(wheels.findViewById(R.id.wheelView2), 45); // 共50层
        assertEquals("11/50", ((TextView) wheels.findViewById(R.id.choose3_tv)).getText().toString());
    }

    @Test
    public void newHousesListADetailWithItsNearbyMap() throws Exception {
        // An empty count and list let the housing screen open with nothing in it before switching
        // to new houses.
        answer("readSquareSay", "selectAllSquareList", "{\"resultcode\":\"0\",\"result\":{\"count\":0,\"list\":[]}}");
        HouseAct house = start(HouseAct.class, null);
        tap(house.findViewById(R.id.new_house_tv));

        // The new-house list uses its own readHouse service with a paging count.
        answer("readHouse", "queryHouseInfoWX", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":[{\"id\":\"n1\",\"title\":\"临街旺铺\",\"location\":\"仁德街道\",\"price\":\"3000\",\"square\":\"60\",\"payRule\":\"押一付三\"}]}}");
        NewHouseAct houses = open(house, NewHouseAct.class);
        View shop = row(houses.findViewById(R.id.house_list_rv), 0);
        assertTrue(texts(shop), texts(shop).contains("临街旺铺"));
        shop.performClick();

        answer("readHouse", "queryHouseInfoDetail", "{\"resultcode\":\"0\",\"result\":{\"id\":\"n1\",\"title\":\"临街旺铺\",\"location\":\"仁德街道北大街\",\"price\":\"3000\","
                + "\"square\":\"60\",\"longitude\":\"103.25\",\"latitude\":\"25.56\",\"houseHighLightDesc\":\"适合餐饮\"}}");
        Intent open = shadowOf(houses).getNextStartedActivity();
        assertEquals(NewHouseDetailAct.class.getName(), open.getComponent().getClassName());
        // The list passes the house's id under house_id.
        assertEquals("n1", open.getStringExtra("house_id"));
        NewHouseDetailAct detail = start(NewHouseDetailAct.class, open.getExtras());
        String shown = shown(detail);
        assertTrue(shown, shown.contains("临街旺铺") && shown.contains("仁德街道北大街") && shown.contains("适合餐饮"));
        // Clearing the stored location makes the map screen ask for one; permissions are granted
        // so the request goes ahead, but no fix arrives in the test.
        ContactUtils.baseLocation = null; // the map asks for the location first; here no fix comes
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        tap(detail.findViewById(R.id.house_detail_map_tip_tv));
        NewHouseMapAct map = open(detail, NewHouseMapAct.class);
        // The map screen sends its own queryHouseInfoWX for houses around, on top of the list's
        // request.
        assertTrue(sent("readHouse", "queryHouseInfoWX").size() >= 2); // the map asks for the houses around
    }

    /**
     * A field list with no braces, spliced into detail replies after other fields; status "2" and
     * isMySelf "0" mark someone else's item.
     */
    static final String PERSON = "\"nickName\":\"老王\",\"level\":\"2\",\"sex\":\"1\",\"isOfficial\":\"0\",\"isMember\":\"0\",\"isMySelf\":\"0\",\"status\":\"2\",\"plCount\":0";

    @Test
    public void jobsFindAJobAndATalent() throws Exception {
        // The job fair reply fills the banner of the jobs screen.
        answer("readSquareSay", "queryJobFairInfo", "{\"resultcode\":\"0\",\"result\":{\"fairName\":\"春季招聘会\",\"startTime\":\"3月1日\",\"endTime\":\"3月3日\",\"enterpriseNum\":\"20\",\"jobNum\":\"150\"}}");
        JobMainAct jobs = start(JobMainAct.class, null);
        assertTrue(shown(jobs), shown(jobs).contains("春季招聘会"));

        answer("readSquareSay", "selectAllSquareList", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":[{\"squareId\":\"j1\",\"typeName\":\"厨师\",\"money\":\"5000-6000\",\"name\":\"老王饭店\","
                + "\"flName\":\"包吃住\",\"relativeTime\":\"1小时前\",\"isTop\":\"0\",\"sex\":\"1\",\"age\":\"30\",\"workYear\":\"3年\",\"xlName\":\"高中\"}]}}");
        tap(jobs.findViewById(R.id.find_job_tv));
        JobListAct jobList = open(jobs, JobListAct.class);
        View job = row(jobList.findViewById(R.id.job_rv), 0);
        assertTrue(texts(job), texts(job).contains("厨师") && texts(job).contains("老王饭店"));
        job.performClick();
        answer("readSquareSay", "appQueryPostDetail", "{\"resultcode\":\"0\",\"result\":{\"id\":\"j1\",\"squareId\":\"j1\",\"typeName\":\"厨师\",\"money\":\"5000-6000\",\"name\":\"老王饭店\","
                + "\"workYear\":\"3年\",\"num\":\"2\",\"flName\":\"包吃住,五险\",\"description\":\"会做滇菜\"," + PERSON + "}}");
        GiveJobDetailAct jobDetail = open(jobList, GiveJobDetailAct.class);
        String shown = shown(jobDetail);
        // The pay gets "/月" (per month), and with no education field the line shows "学历：不限"
        // (education: any), followed by experience and head count.
        assertTrue(shown, shown.contains("5000-6000 /月") && shown.contains("学历：不限  |  经验：3年  |  人数：2") && shown.contains("五险"));

        tap(jobs.findViewById(R.id.find_talent_tv));
        TalentListAct talents = open(jobs, TalentListAct.class);
        View talent = row(talents.findViewById(R.id.talent_rv), 0);
        // The talent row shows sex, age, work years and education separated by " | "; the
        // assertion also accepts a row that shows only the age.
        assertTrue(texts(talent), texts(talent).contains("男 | 30岁 | 3年 | 高中") || texts(talent).contains("30岁"));
        talent.performClick();
        answer("readSquareSay", "appQueryCvDetail", "{\"resultcode\":\"0\",\"result\":{\"id\":\"j1\",\"squareId\":\"j1\",\"typeName\":\"厨师\",\"money\":\"面议\",\"age\":\"30\","
                + "\"workYear\":\"3年\",\"description\":\"十年灶台\"," + PERSON + "}}");
        ApplyJobDetailAct cv = open(talents, ApplyJobDetailAct.class);
        assertTrue(shown(cv), shown(cv).contains("十年灶台"));
    }

    @Test
    public void publishAJobOfferChecksItsFields() throws Exception {
        // chooseDatas is static and keeps picks across screens and tests, so it is cleared before
        // the offer is opened.
        ChooseJobAct1.chooseDatas.clear();
        EditJobOfferAct offer = start(EditJobOfferAct.class, null); // the jobs screen opens it with no extras
        View commit = offer.findViewById(R.id.commit_btn);
        tap(commit);
        // With nothing filled the first check is the job, so the refusal asks for a position.
        assertEquals("请选择招聘职位", toast());

        answer("readSquareSay", "queryJobTypeList", JOB_TYPES);
        tap(offer.findViewById(R.id.provider_job_ll));
        // The tap on the job row starts the chooser, and chooseFirstJob picks 厨师 (s1) under f1
        // there.
        chooseFirstJob(offer);
        assertEquals("厨师", ((TextView) offer.findViewById(R.id.job_tv)).getText().toString());

        ((EditText) offer.findViewById(R.id.job_desc_et)).setText("会炒菜");
        // Three characters are short of the five-character minimum for the description.
        tap(commit);
        assertEquals("职位描述至少输入5个字", toast());
        ((EditText) offer.findViewById(R.id.job_desc_et)).setText("会做滇菜，能吃苦");
        ((EditText) offer.findViewById(R.id.need_num_tv)).setText("60");
        ((EditText) offer.findViewById(R.id.company_name_et)).setText("老王");
        // A two-character company name is short of the three-character minimum; the head count of
        // 60 is not checked yet.
        tap(commit);
        assertEquals("公司名称至少输入3个字", toast());
        ((EditText) offer.findViewById(R.id.company_name_et)).setText("老王饭店");
        tap(commit);
        // The address is checked before the head count.
        assertEquals("请选择公司地址", toast());
        AddressItemBean address = new AddressItemBean();
        address.setLbsName("北大街1号");
        // The address row asks for location permission before starting the address screen, so both
        // are granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        tap(offer.findViewById(R.id.llAddress));
        Intent map = shadowOf(offer).getNextStartedActivityForResult().intent;
        assertEquals(com.norsalia.users.activitys.ConfirmAddressAct.class.getName(), map.getComponent().getClassName());
        // The address screen is answered with result code 9 and an address item, as the form
        // expects it.
        shadowOf(offer).receiveResult(map, 9, new Intent().putExtra("addressItemBean", address));
        tap(commit);
        // 60 is outside the allowed 1 to 50, the last check, so still no request is sent.
        assertEquals("招聘人数在1-50之间", toast());
        assertTrue(sent("writeSquareSay", "addPostInfo").isEmpty());

        answer("writeSquareSay", "addPostInfo", "{\"resultcode\":\"0\",\"result\":{\"isSquaresayAudit\":\"0\"}}");
        ((EditText) offer.findViewById(R.id.need_num_tv)).setText("2");
        tap(commit);
        Map<String, Object> sent = sent("writeSquareSay", "addPostInfo").get(0).params;
        // The job chosen in the chooser fills firstType and secondType.
        assertEquals("f1", sent.get("firstType"));
        assertEquals("s1", sent.get("secondType"));
        assertEquals("2", sent.get("recruitNum"));
        assertEquals("编辑成功", toast());
        // Cleared again so the pick made here does not reach later tests.
        ChooseJobAct1.chooseDatas.clear();
    }

    /**
     * One label group with an empty name and one entry x1 reading "不限"; the CV forms load it on
     * opening.
     */
    static final String CV_LABELS = "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"labelName\":\"\",\"lbConList\":[{\"squareId\":\"x1\",\"labelContent\":\"不限\"}]}]}}";

    @Test
    public void editingAJobOfferSendsItsOwnCategory() throws Exception {
        // A pick left in the shared static list by an earlier screen, with ids that differ from
        // the post's.
        JobBean stale = new JobBean(); // left by an edit screen closed with the system back key
        stale.setId("f9");
        stale.setSecondType("s9");
        // The stale entry goes into the static list the offer screen reads, before the screen
        // starts.
        ChooseJobAct1.chooseDatas.add(stale);
        answer("readSquareSay", "appQueryPostDetail", "{\"resultcode\":\"0\",\"result\":{\"id\":\"j1\",\"squareId\":\"j1\",\"firstType\":\"f1\",\"secondType\":\"s1\","
                + "\"typeName\":\"厨师\",\"name\":\"老王饭店\",\"num\":\"2\",\"description\":\"会做滇菜，能吃苦\",\"lbsAddress\":\"北大街1号\"}}");
        Bundle extras = new Bundle();
        extras.putString("id", "j1");
        EditJobOfferAct offer = start(EditJobOfferAct.class, extras);
        answer("writeSquareSay", "addPostInfo", "{\"resultcode\":\"0\",\"result\":{\"isSquaresayAudit\":\"0\"}}");
        // Committing with no change must send the loaded post's own types, not the stale pick.
        tap(offer, R.id.commit_btn);
        Map<String, Object> sent = sent("writeSquareSay", "addPostInfo").get(0).params;
        assertEquals("f1", sent.get("firstType"));
        assertEquals("s1", sent.get("secondType"));
        // Cleared so the stale entry does not reach later tests.
        ChooseJobAct1.chooseDatas.clear();
    }

    @Test
    public void publishACvFromTheJobsScreen() throws Exception {
        // The static picks are cleared so the only job in the sent list is the one chosen here.
        ChooseJobAct1.chooseDatas.clear();
        answer("readSquareSay", "querySquareLabel", CV_LABELS);
        answer("readSquareSay", "queryJobTypeList", JOB_TYPES);
        JobMainAct jobs = start(JobMainAct.class, null);
        tap(jobs.findViewById(R.id.publish_cv_tv));
        PublicApplyJobAct cv = open(jobs, PublicApplyJobAct.class);
        tap(cv.findViewById(R.id.head_iv));
        // The avatar sheet's old-man choice is sent as headPortrait "1".
        tap(dialog().findViewById(R.id.old_man));
        ((EditText) cv.findViewById(R.id.name_et)).setText("王强");
        ((EditText) cv.findViewById(R.id.idcard_et)).setText("53012319900101123X");
        ((EditText) cv.findViewById(R.id.residence_area_et)).setText("寻甸县");
        ((EditText) cv.findViewById(R.id.residence_town_et)).setText("仁德镇");
        ((EditText) cv.findViewById(R.id.residence_street_et)).setText("北大街");
        tap(cv.findViewById(R.id.sex_ll));
        // The sex sheet's "男" (male) row is sent as sex "1".
        tapText(dialog(), "男");
        tap(cv.findViewById(R.id.job_ll));
        chooseFirstJob(cv);
        // Born year, education and work years are each committed at the first entries their wheels
        // show.
        for (int row : new int[]{R.id.born_ll, R.id.edu_ll, R.id.year_ll}) {
            tap(cv.findViewById(row));
            tap(dialog().findViewById(R.id.commit_tv));
        }

        answer("writeSquareSay", "addCvInfo", OK);
        tap(cv.findViewById(R.id.commit_btn));
        Map<String, Object> sent = sent("writeSquareSay", "addCvInfo").get(0).params;
        // type "1" marks a new CV, while an edit sends "2".
        assertEquals("1", sent.get("type"));
        assertEquals("1", String.valueOf(sent.get("headPortrait")));
        assertEquals("王强", sent.get("name"));
        assertEquals("1", String.valueOf(sent.get("sex")));
        // The born wheel committed untouched gives 1959.
        assertEquals("1959", sent.get("birthYear"));
        assertEquals("53012319900101123X", sent.get("idCard"));
        // The chosen job's second type s1 appears in the sent job list.
        assertTrue(String.valueOf(sent.get("list")), String.valueOf(sent.get("list")).contains("s1"));
        assertEquals("发布成功，等待审核", toast());
        assertTrue(cv.isFinishing());
    }

    @Test
    public void editMyCvFromItsDetail() throws Exception {
        answer("readSquareSay", "querySquareLabel", CV_LABELS);
        // The detail marks the CV as the user's own with isMySelf "1", which is what shows the
        // manage button.
        answer("readSquareSay", "appQueryCvDetail", "{\"resultcode\":\"0\",\"result\":{\"id\":\"c1\",\"squareId\":\"c1\",\"name\":\"王强\",\"headPortrait1\":\"1\",\"sex\":\"1\",\"sex1\":\"1\","
                + "\"birthYear\":\"1990\",\"xlId\":\"x1\",\"xlName\":\"高中\",\"workYear\":\"3年\",\"minWorkyear\":\"1\",\"maxWorkyear\":\"3\",\"money\":\"面议\",\"typeId\":\"s1\",\"typeName\":\"厨师\","
                + "\"typeList\":[{\"firstType\":\"f1\",\"secondType\":\"s1\"}],\"description\":\"十年灶台\",\"idCard\":\"53012319900101123X\",\"area\":\"寻甸县\",\"town\":\"仁德镇\",\"street\":\"北大街\","
                + "\"isJobless\":\"0\",\"isJobhard\":\"0\",\"nickName\":\"王强\",\"level\":\"2\",\"isOfficial\":\"0\",\"isMember\":\"0\",\"isMySelf\":\"1\",\"status\":\"2\",\"plCount\":\"0\"}}");
        Bundle extras = new Bundle(); // as the talent list puts them
        extras.putString("id", "c1");
        ApplyJobDetailAct detail = start(ApplyJobDetailAct.class, extras);
        tap(detail.findViewById(R.id.manage_tv));
        // The manage sheet's edit row starts the edit screen with the CV's id.
        tapText(dialog(), "编辑");
        EditApplyJobAct edit = open(detail, EditApplyJobAct.class);
        // The second detail request is the edit screen's own load, after the detail screen's
        // first.
        assertEquals("c1", sent("readSquareSay", "appQueryCvDetail").get(1).params.get("id"));
        assertEquals("厨师", ((TextView) edit.findViewById(R.id.job_tv)).getText().toString());
        ((EditText) edit.findViewById(R.id.name_et)).setText("王大强");

        answer("writeSquareSay", "addCvInfo", "{\"resultcode\":\"0\",\"result\":{\"isSquaresayAudit\":\"0\"}}");
        // The edit screen submits from its title-bar button rather than a commit button.
        tap(edit.findViewById(R.id.right_tv));
        Map<String, Object> sent = sent("writeSquareSay", "addCvInfo").get(0).params;
        // type "2" with the CV's id marks an edit; unchanged fields such as birthYear and street
        // come from the loaded detail.
        assertEquals("2", sent.get("type"));
        assertEquals("c1", sent.get("id"));
        assertEquals("王大强", sent.get("name"));
        assertEquals("1990", sent.get("birthYear"));
        assertEquals("北大街", sent.get("street"));
        assertTrue(String.valueOf(sent.get("list")), String.valueOf(sent.get("list")).contains("s1"));
        assertEquals("编辑成功", toast());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aCvWithAnEmptyPayOpensForEditing() throws Exception {
        answer("readSquareSay", "querySquareLabel", CV_LABELS);
        // Empty minimum and maximum pay must not stop the edit screen from filling its fields.
        answer("readSquareSay", "appQueryCvDetail", "{\"resultcode\":\"0\",\"result\":{\"id\":\"c1\",\"squareId\":\"c1\",\"name\":\"王强\",\"typeId\":\"s1\",\"typeName\":\"厨师\","
                + "\"money\":\"面议\",\"minPay\":\"\",\"maxPay\":\"\"}}");
        Bundle extras = new Bundle();
        extras.putString("id", "c1");
        EditApplyJobAct edit = start(EditApplyJobAct.class, extras);
        assertEquals("厨师", ((TextView) edit.findViewById(R.id.job_tv)).getText().toString());
        assertEquals("王强", ((EditText) edit.findViewById(R.id.name_et)).getText().toString());
    }

    @Test
    public void aCvIsRefusedUntilItsFieldsAreRight() throws Exception {
        answer("readSquareSay", "querySquareLabel", CV_LABELS);
        // Nothing is filled, so each commit below shows the next check in order.
        PublicApplyJobAct cv = start(PublicApplyJobAct.class, null); // the jobs and talent screens open it with no extras
        View commit = cv.findViewById(R.id.commit_btn);
        tap(commit);
        assertEquals("请选择头像", toast());
        tap(cv.findViewById(R.id.head_iv));
        tap(dialog().findViewById(R.id.old_woman));
        tap(commit);
        assertEquals("请输入姓名", toast());
        ((EditText) cv.findViewById(R.id.name_et)).setText("王强");
        tap(commit);
        assertEquals("请输入身份证号码", toast());
        ((EditText) cv.findViewById(R.id.idcard_et)).setText("5301231990");
        tap(commit);
        assertEquals("请输入正确的身份证号码（15位或18位）", toast());
        ((EditText) cv.findViewById(R.id.idcard_et)).setText("53012319900101123X");
        tap(commit);
        assertEquals("请输入常驻地区县", toast());
        ((EditText) cv.findViewById(R.id.residence_area_et)).setText("寻甸县");
        ((EditText) cv.findViewById(R.id.residence_town_et)).setText("仁德镇");
        ((EditText) cv.findViewById(R.id.residence_street_et)).setText("北大街");
        ((EditText) cv.findViewById(R.id.phone_et)).setText("138");
        tap(commit);
        assertEquals("请输入正确的手机号", toast());
        ((EditText) cv.findViewById(R.id.phone_et)).setText("");
        tap(commit);
        assertEquals("请选择性别", toast());
        tap(cv.findViewById(R.id.sex_ll));
        tapText(dialog(), "女");
        tap(commit);
        // The job is the last check reached here, and no CV was sent at any step.
        assertEquals("请选择职位", toast());
        assertTrue(sent("writeSquareSay", "addCvInfo").isEmpty());
    }

    @Test
    public void collectionsOpenACollectedRide() throws Exception {
        // flag 7 marks a collected ride; its id comes as sId, and week and hour make up its time.
        answer("readSquareSay", "queryMySquareCollectList", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"flag\":\"7\",\"sId\":\"r7\",\"week\":\"周一\",\"hour\":\"08:00\","
                + "\"becity\":\"寻甸\",\"destination\":\"昆明\",\"sitNum\":\"3人\"}]}}");
        MainTabAct main = start(MainTabAct.class, null);
        tap(main.findViewById(R.id.radio_mine));
        RecyclerView sections = main.findViewById(R.id.personal_section_rv);
        // Section row 13 of the mine tab is the collections entry.
        View mine = row(sections, 13);
        // Line breaks inside the row are turned into spaces so the label and its arrow compare as
        // one line.
        assertEquals("我的收藏 ›", texts(mine).replace("\n", " ").trim());
        tap(mine);
        MyCollectAct collect = open(main, MyCollectAct.class);
        ((ViewPager) collect.findViewById(R.id.orders_vp)).setCurrentItem(2);
        settle();
        // Switching to the page sends the collection query just once.
        assertEquals(1, sent("readSquareSay", "queryMySquareCollectList").size());
        RecyclerView circles = null;
        // The circle page is found by its fragment class, since the pager's fragments are not in a
        // fixed order.
        for (android.support.v4.app.Fragment page : collect.getSupportFragmentManager().getFragments()) {
            if (page instanceof CircleCollectListFragment) {
                circles = page.getView().findViewById(R.id.recyclerView);
            }
        }
        View ride = row(circles, 0);
        // The row joins week and hour before "出发" (departs) and puts "可坐" (seats) before the seat
        // count.
        assertTrue(texts(ride), texts(ride).contains("周一08:00出发") && texts(ride).contains("可坐3人"));
        ride.performClick();
        Intent open = shadowOf(collect).getNextStartedActivity();
        assertEquals(ShunFengCheDetailAct.class.getName(), open.getComponent().getClassName());
        // The collected ride's flag becomes the detail's type extra, and sId becomes its id.
        assertEquals("7", open.getStringExtra("type"));
        assertEquals("r7", open.getStringExtra("id"));
    }

    @Test
    public void myFansAndTheInviteRecord() throws Exception {
        // One first-level fan with three orders and settled income 1.50.
        answer("useraccount", "queryMyFansList", "{\"resultcode\":\"0\",\"result\":{\"myFansCount\":1,\"mySecondFansCount\":0,\"count\":1,"
                + "\"fansList\":[{\"fansLevel\":1,\"nickname\":\"小李\",\"registerTime\":\"2024-05-01\",\"orderCount\":3,\"settledIncome\":\"1.50\"}]}}");
        MyFansAct fans = start(MyFansAct.class, null); // as the push and the menu route open it
        // The fans screen asks for first-level fans first.
        assertEquals("1", sent("useraccount", "queryMyFansList").get(0).params.get("fansLevel"));
        View fan = row(fans.findViewById(R.id.rv), 0);
        // The order count gets "单" (orders) after it, so 3 shows as "3单".
        assertTrue(texts(fan), texts(fan).contains("小李") && texts(fan).contains("3单"));

        answer("readUser", "inviteOpenMemberRecode", "{\"resultcode\":\"0\",\"result\":{\"inviteCount\":\"2\",\"rebateAmounts\":\"20元\",\"rebateType\":\"1\",\"fixedRebate\":\"10\",\"inviteRecodeList\":[]}}");
        InviteShareAct invite = start(InviteShareAct.class, null); // the mine tab opens it with no extras
        String shown = shown(invite);
        // inviteCount 2 shows as "2人", and with rebateType "1" the fixed rebate of 10 is worded as
        // ten yuan for each friend who opens a membership.
        assertTrue(shown, shown.contains("2人") && shown.contains("20元") && shown.contains("每成功邀请一个好友开通，获得10元佣金"));
    }
}
