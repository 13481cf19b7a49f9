/*
 * Drives the property-service screens end to end under Robolectric. Each test queues JSON replies
 * through answer, keyed by a service and a method name, then starts or follows activities and taps
 * views. It then checks the parameters recorded by sent and what the screens show or toast. The
 * static helpers build reply bodies, search view trees for text, lay out RecyclerView rows so
 * their holders exist, and hand a picked photo back through an activity result. Shared static
 * state (ContactUtils.USERKEY, the current community in CommunityGlobal and the norsalia.location
 * system property) is reset around each test. Screen order matters: follow reads whatever the
 * previous screen started most recently.
 */
package com.norsalia.users.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.norsalia.users.AppTest;
import com.norsalia.users.R;
import com.norsalia.users.activitys.AddHouseAct;
import com.norsalia.users.activitys.AddOldManAct;
import com.norsalia.users.activitys.AreaModularMainAct;
import com.norsalia.users.activitys.BmhyAct;
import com.norsalia.users.activitys.ChooseCommunityAct;
import com.norsalia.users.activitys.CommunityCareAct;
import com.norsalia.users.activitys.CommunityVoteDetailAct;
import com.norsalia.users.activitys.CommunityVoteListAct;
import com.norsalia.users.activitys.HelpPickUpAct;
import com.norsalia.users.activitys.MessageDetailAct;
import com.norsalia.users.activitys.MessageListAct;
import com.norsalia.users.activitys.MyActivitySignListAct;
import com.norsalia.users.activitys.MyHouseDetailAct;
import com.norsalia.users.activitys.MyHouseListAct;
import com.norsalia.users.activitys.MyParkingApplyDetailAct;
import com.norsalia.users.activitys.MyParkingApplyListAct;
import com.norsalia.users.activitys.NeighborHelpAct;
import com.norsalia.users.activitys.NeighborHelpDetailAct;
import com.norsalia.users.activitys.NeighborHelpPublishAct;
import com.norsalia.users.activitys.OldManInfoAct;
import com.norsalia.users.activitys.ParkingRentalApplyAct;
import com.norsalia.users.activitys.ParkingRentalListAct;
import com.norsalia.users.activitys.PersonalInformationCollectionAct;
import com.norsalia.users.activitys.PersonalInformationDetailAct;
import com.norsalia.users.activitys.PickupOrderDetailAct;
import com.norsalia.users.activitys.PickupOrderEvaluateAct;
import com.norsalia.users.activitys.PickupOrderListAct;
import com.norsalia.users.activitys.PointExchangeDetailAct;
import com.norsalia.users.activitys.PointGoodsListAct;
import com.norsalia.users.activitys.PointIncomeDetailAct;
import com.norsalia.users.activitys.PolicyNoticeDetailAct;
import com.norsalia.users.activitys.PolicyNoticeListAct;
import com.norsalia.users.activitys.PropertyActivityDetailAct;
import com.norsalia.users.activitys.PropertyActivityListAct;
import com.norsalia.users.activitys.PropertyActivitySignAct;
import com.norsalia.users.activitys.PropertyCashierAct;
import com.norsalia.users.activitys.PropertyOfficeListAct;
import com.norsalia.users.activitys.PropertyOrderDetailAct;
import com.norsalia.users.activitys.PropertyOrderListAct;
import com.norsalia.users.activitys.PropertyPayAct;
import com.norsalia.users.activitys.PropertyPaySuccessAct;
import com.norsalia.users.activitys.PropertyTakeoutAct;
import com.norsalia.users.activitys.PropertyWaterAct;
import com.norsalia.users.activitys.RedWhiteDetailAct;
import com.norsalia.users.activitys.RedWhiteListAct;
import com.norsalia.users.activitys.RedWhitePublishAct;
import com.norsalia.users.activitys.RedWhiteTopApplyAct;
import com.norsalia.users.activitys.RepairDetailAct;
import com.norsalia.users.activitys.RepairReportListAct;
import com.norsalia.users.activitys.RepairSubmitAct;
import com.norsalia.users.activitys.SingleAreaModularMainAct;
import com.norsalia.users.activitys.SketchRouteAct;
import com.norsalia.users.activitys.SketchRouteRegistry;
import com.norsalia.users.activitys.SuggestionDetailAct;
import com.norsalia.users.activitys.SuggestionListAct;
import com.norsalia.users.activitys.SuggestionSubmitAct;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.activitys.songshui.WaterShopAct;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.base.RoteUtils;
import com.norsalia.users.beans.enumbeens.ActivityServiceType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

/** Property services: communities and houses, fees, repairs, parking, neighbourhood, care, points. */
public class PropertyTest extends AppTest {

    /**
     * Runs before every test. It gives the user key a value, drops any community an earlier test
     * chose, and clears the location property. Tests that need a community therefore call
     * inSkyGarden, and tests that need a location set the property themselves.
     */
    @Before
    public void loggedInWithoutCommunity() {
        ContactUtils.USERKEY = "key-p";
        CommunityGlobal.setCurrentCommunity(null);
        System.clearProperty("norsalia.location");
    }

    /**
     * The location is a JVM-wide system property. chooseACommunityAndAddAHouse sets it, and
     * without this second clear it would stay set for whatever runs next in the same process.
     */
    @After
    public void noLocation() {
        System.clearProperty("norsalia.location");
    }

    /** The current community is 天空花园 (c1), as after choosing it. */
    static void inSkyGarden() {
        // Uses the id c1, which many tests later expect as the communityConfigId of their
        // requests. Changing the id here means changing those assertions too.
        CommunityGlobal.setCurrentCommunity(new CommunityGlobal.Community("c1", "天空花园", "天空花园", "", "", 0, 0));
    }

    /**
     * The smallest reply the write calls get here: resultcode "0" and no result object. That is
     * enough for the screens checked below to take their success path with a toast and finish.
     */
    static final String OK = "{\"resultcode\":\"0\"}";

    /** A list answer holding this one item. */
    static String list(String item) {
        // Wraps the text as given, adding no brackets or separators. A caller may therefore pass
        // several comma-joined objects, as mySignUpsLoadTheSecondPageNext does with twenty rows.
        return "{\"resultcode\":\"0\",\"result\":{\"list\":[" + item + "]}}";
    }

    /** A paged list answer (count 1) holding this one item. */
    static String countedList(String item) {
        // Differs from list only by the fixed count of 1 next to the list. The paged screens in
        // this file (repairs, suggestions, parking applies, neighbour help) are given this shape.
        return "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":[" + item + "]}}";
    }

    /** A detail answer of this item. */
    static String one(String item) {
        // For an item {"id":"x"} this yields {"resultcode":"0","result":{"id":"x"}}. Tests often
        // pass the same item string to both list and one, so a row and its detail agree.
        return "{\"resultcode\":\"0\",\"result\":" + item + "}";
    }

    /** Opens the activity that `from` started last, with the intent it was started with. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns. A second follow for the same start
        // gets null and fails on getComponent, so each started screen can be followed once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing class names first gives a readable failure when the source opened a different
        // screen, instead of building the wrong activity from a mismatched intent.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The activity is built from the captured intent so its extras arrive as the source put
        // them. setup runs create, start and resume before settle is called, as after every other
        // screen change in these tests.
        T next = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return next;
    }

    /**
     * Depth-first search for the first TextView, buttons included since they extend it, whose
     * whole text equals the string. Partial matches don't count. When nothing matches it returns
     * null, which a following tap would then receive.
     */
    static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the newest element. On an empty list it throws IndexOutOfBoundsException, which in
     * these tests means the expected request was never recorded.
     */
    static <T> T last(java.util.List<T> list) {
        return list.get(list.size() - 1);
    }

    /**
     * Gathers the text under the activity's decor view so assertions can look for a substring
     * anywhere on the screen. Dialogs live in windows of their own and are not part of this view.
     */
    static String shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The list's row at the position, laid out as on a 1080x1920 screen scrolled to it. */
    static View row(RecyclerView list, int position) {
        // Scrolls first, then forces an exact 1080x1920 measure and layout so the list binds the
        // rows around that position. A position that still has no bound holder makes
        // findViewHolderForAdapterPosition return null, and the last line then throws.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap on the list's row at the position. */
    static void clickRow(RecyclerView list, int position) {
        // Half a second of main-looper time runs before the tap, so work the screen posted with a
        // delay of up to 500 ms has run. The tap is a performClick on the laid-out row, followed
        // by settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        row(list, position).performClick();
        settle();
    }

    /** Hands one picked photo file back to the picker's caller, as the gallery would. */
    static void handBackPhoto(Activity activity) throws Exception {
        // Reads the intent the screen started for a result, which is the picker's. It must
        // therefore run right after the tap that opens the gallery, and the same intent is handed
        // back so receiveResult can match the request.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A real temporary file with three bytes is written, so a path that is read for upload
        // points at an existing, non-empty file. Tests later check that the uploaded URL contains
        // /uploads/.
        java.io.File photo = java.io.File.createTempFile("photo", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(photo.getAbsolutePath());
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(media);
        // The selection goes back as an ArrayList of LocalMedia under
        // PictureConfig.EXTRA_RESULT_SELECTION, with RESULT_OK. The activity receives it as if the
        // picker had returned.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(com.luck.picture.lib.config.PictureConfig.EXTRA_RESULT_SELECTION, picked));
    }

    /**
     * Covers the whole house flow: the house list, the add form, a community chooser started for a
     * result, then building and room dialogs, the submit, and finally a detail screen opened by
     * index.
     */
    @Test
    public void chooseACommunityAndAddAHouse() throws Exception {
        // The single house has authStatus 2 and authIdentity 1, and the list is expected to render
        // it with 天空花园 and 业主. The remaining answers feed the chooser, the two dialogs and the
        // write.
        answer("readProperty", "queryMyPropertyHouseList", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":["
                + "{\"roomId\":\"r1\",\"communityConfigId\":\"c1\",\"communityName\":\"天空花园\",\"buildingName\":\"5栋\",\"roomNo\":\"1101\",\"authStatus\":\"2\",\"authIdentity\":\"1\"}]}}");
        answer("readProperty", "queryNearbyPropertyCommunityList", "{\"resultcode\":\"0\",\"result\":{\"list\":["
                + "{\"communityConfigId\":\"c7\",\"communityName\":\"南湖雅院\",\"distance\":\"350\",\"latitude\":\"25.56\",\"longitude\":\"103.25\"}]}}");
        answer("readProperty", "queryAppPropertyBuildingList", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"id\":\"b3\",\"buildingUnitName\":\"8栋3单元\"}]}}");
        answer("readProperty", "queryAppPropertyRoomList", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"roomIdList\":\"r21,r22\",\"roomNoList\":\"2204,2205\"}]}}");
        answer("writeProperty", "addMyPropertyHouse", OK);
        // The location value is comma-separated: latitude, longitude, then region and street
        // fields. With the fine-location permission granted, the chooser sends the first field as
        // its latitude parameter, which is checked below.
        System.setProperty("norsalia.location", "25.558163,103.256559,云南省,昆明市,寻甸回族彝族自治县,仁德街道北大街1号");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        MyHouseListAct list = start(MyHouseListAct.class, null);
        // The shown text is passed as the assertion message so a failure prints what was actually
        // on screen. The same pattern repeats throughout the file.
        assertTrue(shown(list), shown(list).contains("天空花园") && shown(list).contains("业主"));
        tap(list, R.id.my_house_add_tv);
        AddHouseAct add = follow(list, AddHouseAct.class);

        tap(add, R.id.add_house_community_row);
        // The chooser is started for a result, so its intent is read from the for-result queue and
        // the activity is built by hand. Keeping this intent lets receiveResult below match the
        // request.
        Intent choose = shadowOf(add).getNextStartedActivityForResult().intent;
        ChooseCommunityAct chooser = Robolectric.buildActivity(ChooseCommunityAct.class, choose).setup().get();
        settle();
        Map<String, Object> query = sent("readProperty", "queryNearbyPropertyCommunityList").get(0).params;
        assertEquals("25.558163", query.get("latitude"));
        ViewGroup communities = chooser.findViewById(R.id.community_list_layout);
        // Communities are added as children of a plain layout rather than a RecyclerView. Child 0
        // is therefore the only nearby community in the reply, c7.
        assertEquals("南湖雅院", ((TextView) communities.getChildAt(0).findViewById(R.id.community_name_tv)).getText().toString());
        // Tapping the row finishes the chooser and already makes c7 the current community. That
        // happens before the result reaches AddHouseAct, and the building request below depends on
        // it.
        tap(communities.getChildAt(0));
        assertTrue(chooser.isFinishing());
        assertEquals("c7", CommunityGlobal.getCurrentCommunityId());
        // The chooser's result code and data are passed back by hand because the two activities
        // were built separately, and nothing else would deliver the result.
        shadowOf(add).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        tap(add, R.id.add_house_unit_row);
        // Opening the unit row loads buildings for the community just chosen, so the request must
        // carry c7.
        assertEquals("c7", sent("readProperty", "queryAppPropertyBuildingList").get(0).params.get("communityConfigId"));
        // Row 0 of the option dialog is the only building in the reply, b3, which is checked in
        // the submit parameters below.
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.add_house_option_rv), 0);
        // The room reply has one element whose roomIdList and roomNoList are comma-joined pairs.
        // Picking row 1 in the dialog must send roomId r22, the second id, so the dialog splits
        // them into rows.
        tap(add, R.id.add_house_room_row);
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.add_house_option_rv), 1);
        ((TextView) ((ViewGroup) add.findViewById(R.id.add_house_name_row)).getChildAt(1)).setText("李四");
        ((TextView) ((ViewGroup) add.findViewById(R.id.add_house_phone_row)).getChildAt(1)).setText("13800000000");
        // The tenant option is what makes the submitted applyIdentity 2. The name and phone were
        // typed straight into child 1 of their rows, since those rows carry no ids of their own
        // for the inputs.
        tap(add, R.id.add_house_tenant_tv);
        tap(add, R.id.add_house_submit_tv);

        // Each asserted value traces to a step above: c7 from the chooser, b3 and r22 from the two
        // dialogs, 2 from the tenant tap, and the name from the typed row.
        Map<String, Object> params = sent("writeProperty", "addMyPropertyHouse").get(0).params;
        assertEquals("c7", params.get("communityConfigId"));
        assertEquals("b3", params.get("buildingId"));
        assertEquals("r22", params.get("roomId"));
        assertEquals("2", params.get("applyIdentity"));
        assertEquals("李四", params.get("applyName"));
        assertEquals("提交成功", toast());
        assertTrue(add.isFinishing());

        // EXTRA_HOUSE_INDEX selects which house to show. Index 1 is expected to show the newly
        // chosen community, 南湖雅院, with the 已认证 status rather than the reply's first house.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), MyHouseDetailAct.class).putExtra(MyHouseDetailAct.EXTRA_HOUSE_INDEX, 1);
        MyHouseDetailAct house = Robolectric.buildActivity(MyHouseDetailAct.class, detail).setup().get();
        assertTrue(shown(house), shown(house).contains("已认证") && shown(house).contains("南湖雅院"));
    }

    /**
     * With no index extra, the detail screen still fills its fields from a house. The test pins
     * the community text and checks that the phone number lands in the phone view, not in another
     * label.
     */
    @Test
    public void aHouseOpenedWithoutAnIndexShowsThePhoneUnderThePhoneLabel() {
        MyHouseDetailAct house = start(MyHouseDetailAct.class, null);
        assertEquals("天空花园", ((TextView) house.findViewById(R.id.my_house_detail_community_tv)).getText().toString());
        assertEquals("13700000000", ((TextView) house.findViewById(R.id.my_house_detail_phone_tv)).getText().toString());
    }

    @Test
    public void payAPropertyFeeOrder() throws Exception {
        // One order string serves both the list and the detail. orderStatus 1 is shown as 待缴费 with
        // a 去支付 button, and the 120.00 amount reaches the pay screen's total.
        String order = "{\"id\":\"f1\",\"orderNo\":\"NO-1\",\"orderStatus\":\"1\",\"communityName\":\"天空花园\",\"roomName\":\"5栋1101\",\"roomId\":\"r1\","
                + "\"amount\":\"120.00\",\"detailList\":[{\"feeName\":\"物业费\",\"period\":\"2026年6月\",\"amount\":\"120.00\"}]}";
        answer("readProperty", "queryAppPropertyFeeOrderList", list(order));
        answer("readProperty", "queryAppPropertyFeeOrderDetail", one(order));
        answer("writeProperty", "createAppPropertyFeePayOrder", "{\"resultcode\":\"0\",\"result\":{\"payOrderId\":\"p9\",\"payNo\":\"PAY-9\",\"actualAmount\":\"120.00\"}}");
        answer("pay", "prePay", "{\"resultcode\":\"0\",\"result\":{\"sign\":\"signed-order\"}}");

        PropertyOrderListAct orders = start(PropertyOrderListAct.class, null);
        // The list sits inside a view pager, so the inner rv is looked up under the pager.
        // findViewById returns the first match in tree order, which here is the first page's list.
        RecyclerView all = orders.findViewById(R.id.property_fee_view_pager).findViewById(R.id.rv);
        View first = row(all, 0);
        assertTrue(texts(first), texts(first).contains("天空花园 · 5栋1101") && texts(first).contains("待缴费"));
        // The pay button inside the row is found by its text, 去支付, and tapped directly. This opens
        // the pay screen for order f1.
        tap(viewWithText(first, "去支付"));

        PropertyPayAct pay = follow(orders, PropertyPayAct.class);
        assertEquals("f1", sent("readProperty", "queryAppPropertyFeeOrderDetail").get(0).params.get("id"));
        assertEquals("合计：￥120.00", ((TextView) pay.findViewById(R.id.property_pay_total_tv)).getText().toString());
        tap(pay, R.id.property_pay_confirm_tv);
        // The pay order is created with the bill ids as a list, not a string. With one bill, the
        // list holds just f1.
        assertEquals(java.util.Collections.singletonList("f1"), sent("writeProperty", "createAppPropertyFeePayOrder").get(0).params.get("billIds"));

        PropertyCashierAct cashier = follow(pay, PropertyCashierAct.class);
        // The cashier shows the payNo from the create reply, PAY-9. The prePay and detail requests
        // later use payOrderId p9 instead.
        assertTrue(shown(cashier), shown(cashier).contains("订单编号：PAY-9"));
        // The alipay row is selected before paying. prePay then carries orderId p9, orderType 22
        // and payWay 1, the values this flow is expected to send.
        tap(cashier, R.id.cashier_alipay_ll);
        tap(cashier, R.id.cashier_pay_tv);
        Map<String, Object> prePay = sent("pay", "prePay").get(0).params;
        assertEquals("p9", prePay.get("orderId"));
        assertEquals("22", prePay.get("orderType"));
        assertEquals("1", prePay.get("payWay"));
        // The billing stand-in answers unpaid: no success page.
        assertEquals("支付失败", toast());
        // After an unpaid result, the cashier starts nothing, so the started-activity queue is
        // empty.
        assertNull(shadowOf(cashier).getNextStartedActivity());

        java.util.Map<String, String> paid = new java.util.HashMap<>();
        paid.put("resultStatus", "9000");
        // setNextResultForTest queues this map as the next pay result. With resultStatus 9000, the
        // second tap on the same cashier goes on to the success page.
        PayTask.setNextResultForTest(paid);
        tap(cashier, R.id.cashier_pay_tv);
        PropertyPaySuccessAct success = follow(cashier, PropertyPaySuccessAct.class);
        assertTrue(shown(success), shown(success).contains("物业费缴纳成功，请查看订单"));
        tap(success, R.id.checkorder_tv);
        PropertyOrderDetailAct detail = follow(success, PropertyOrderDetailAct.class);
        // The order detail opened from the success page asks for p9, the pay order id. That makes
        // it the last detail request, after the earlier one for bill f1.
        assertEquals("p9", last(sent("readProperty", "queryAppPropertyFeeOrderDetail")).params.get("id"));
        assertTrue(shown(detail), shown(detail).contains("物业费"));
    }

    @Test
    public void reportARepairAndMakeASuggestion() throws Exception {
        // Repairs are scoped to the current community, so c1 must be set before the list starts.
        // Without it the list sends no request, as serverErrorsAndEmptyAnswersReachTheScreens
        // checks.
        inSkyGarden();
        String repair = "{\"id\":\"rp1\",\"shopId\":\"s1\",\"repairUserName\":\"张三\",\"content\":\"电梯停了\",\"address\":\"5栋\",\"status\":\"1\"}";
        answer("readProperty", "queryAppPropertyRepairList", countedList(repair));
        answer("readProperty", "queryPropertyRepairDetail", one(repair));
        answer("writeProperty", "addAppPropertyRepair", OK);

        RepairReportListAct repairs = start(RepairReportListAct.class, null);
        RecyclerView repairList = repairs.findViewById(R.id.repair_report_vp).findViewById(R.id.repair_report_rv);
        // The list request carries the current community as communityConfigId.
        assertEquals("c1", sent("readProperty", "queryAppPropertyRepairList").get(0).params.get("communityConfigId"));
        clickRow(repairList, 0);
        RepairDetailAct repairDetail = follow(repairs, RepairDetailAct.class);
        // Tapping row 0 opens the detail, whose request carries that row's id, rp1.
        assertEquals("rp1", sent("readProperty", "queryPropertyRepairDetail").get(0).params.get("id"));
        assertTrue(shown(repairDetail), shown(repairDetail).contains("电梯停了"));

        // The add button belongs to the list screen, which stayed underneath the detail. The
        // submit screen is therefore followed from the list, not from the detail.
        tap(repairs, R.id.repair_report_add_fab);
        RepairSubmitAct report = follow(repairs, RepairSubmitAct.class);
        ((TextView) report.findViewById(R.id.property_submit_content_et)).setText("楼道灯坏了");
        ((TextView) report.findViewById(R.id.repair_submit_location_et)).setText("5栋2单元");
        ((android.widget.Switch) report.findViewById(R.id.repair_submit_urgent_switch_tv)).setChecked(true);
        // A photo of the fault from the gallery is uploaded first, then sent with the report.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Position 0 of the image grid is the cell that adds a photo; tapping its fiv child opens
        // a dialog. The storage permission granted just before lets the 从相册选择 choice go on to the
        // picker.
        tap(row(report.findViewById(R.id.property_submit_image_rv), 0).findViewById(R.id.fiv));
        tap(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        // This must come right after the gallery choice, because it reads the picker intent that
        // choice started.
        handBackPhoto(report);
        tap(report, R.id.property_submit_btn);
        Map<String, Object> reported = sent("writeProperty", "addAppPropertyRepair").get(0).params;
        // picUrls containing /uploads/ shows the photo was uploaded before the repair was sent,
        // and that its URL went with the report rather than the local path.
        assertTrue(String.valueOf(reported.get("picUrls")), String.valueOf(reported.get("picUrls")).contains("/uploads/"));
        assertEquals("楼道灯坏了", reported.get("content"));
        assertEquals("5栋2单元", reported.get("address"));
        // The urgent switch turned on above is sent as the string 1.
        assertEquals("1", reported.get("isUrgent"));
        assertEquals("c1", reported.get("communityConfigId"));
        assertEquals("提交成功", toast());
        assertTrue(report.isFinishing());

        // The row is expected to show complaintShopName prefixed with @, which is checked below as
        // @物业中心A.
        String suggestion = "{\"id\":\"sg1\",\"addUserName\":\"李四\",\"suggestType\":\"2\",\"content\":\"垃圾清运太慢\",\"complaintShopName\":\"物业中心A\"}";
        answer("readProperty", "queryAppPropertySuggestList", countedList(suggestion));
        answer("readProperty", "queryAppPropertySuggestDetail", one(suggestion));
        // The property-center reply feeds the first dialog of the submit form; its only row is
        // pc1.
        answer("readProperty", "queryAppPropertyCenterList", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"id\":\"pc1\",\"communityName\":\"物业中心A\"}]}}");
        answer("writeProperty", "addAppPropertySuggest", OK);

        SuggestionListAct suggestions = start(SuggestionListAct.class, null);
        RecyclerView suggestionList = suggestions.findViewById(R.id.suggestion_rv);
        assertTrue(texts(row(suggestionList, 0)), texts(row(suggestionList, 0)).contains("@物业中心A"));
        clickRow(suggestionList, 0);
        SuggestionDetailAct suggestionDetail = follow(suggestions, SuggestionDetailAct.class);
        assertEquals("sg1", sent("readProperty", "queryAppPropertySuggestDetail").get(0).params.get("id"));
        assertTrue(shown(suggestionDetail), shown(suggestionDetail).contains("垃圾清运太慢"));

        tap(suggestions, R.id.suggestion_add_fab);
        SuggestionSubmitAct suggest = follow(suggestions, SuggestionSubmitAct.class);
        tap(suggest, R.id.property_submit_center_ll);
        // Row 0 of the center dialog gives complaintShopId pc1.
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.suggestion_select_rv), 0);
        tap(suggest, R.id.property_submit_type_ll);
        // Row 2 of the type dialog is sent as suggestType 3, as the assertion below fixes.
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.suggestion_select_rv), 2);
        ((TextView) suggest.findViewById(R.id.property_submit_content_et)).setText("希望增加夜间保安");
        tap(suggest, R.id.property_submit_btn);
        Map<String, Object> suggested = sent("writeProperty", "addAppPropertySuggest").get(0).params;
        assertEquals("pc1", suggested.get("complaintShopId"));
        assertEquals("3", suggested.get("suggestType"));
        assertEquals("希望增加夜间保安", suggested.get("content"));
        // No toast is checked here; the form finishing is the only sign of success this step
        // asserts.
        assertTrue(suggest.isFinishing());
    }

    @Test
    public void applyForAParkingSpace() throws Exception {
        inSkyGarden();
        // The row shows parkingTitle and statusName, here B区12号 and 待受理. rentType 1 here is
        // separate from the rentType sent by the rental list below.
        String apply = "{\"id\":\"pa1\",\"parkingTitle\":\"B区12号\",\"status\":\"1\",\"statusName\":\"待受理\",\"rentType\":\"1\",\"applyName\":\"王五\",\"startRentDate\":\"2026-07-01\"}";
        answer("readProperty", "queryMyPropertyParkingApplyList", countedList(apply));
        answer("readProperty", "queryMyPropertyParkingApplyDetail", one(apply));
        // remainNum 3 is rendered on the spot's row as 剩余3个. The spot's id pk7 is what the
        // application form sends as parkingId.
        answer("readProperty", "queryAppPropertyParkingList", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":["
                + "{\"id\":\"pk7\",\"parkingTitle\":\"地库月租车位\",\"priceText\":\"260\",\"remainNum\":\"3\",\"communityConfigId\":\"c1\"}]}}");
        answer("writeProperty", "addAppPropertyParkingApply", OK);

        MyParkingApplyListAct mine = start(MyParkingApplyListAct.class, null);
        RecyclerView applies = mine.findViewById(R.id.parking_apply_view_pager).findViewById(R.id.parking_apply_rv);
        assertTrue(texts(row(applies, 0)), texts(row(applies, 0)).contains("B区12号") && texts(row(applies, 0)).contains("待受理"));
        clickRow(applies, 0);
        MyParkingApplyDetailAct detail = follow(mine, MyParkingApplyDetailAct.class);
        assertEquals("pa1", sent("readProperty", "queryMyPropertyParkingApplyDetail").get(0).params.get("id"));
        assertTrue(shown(detail), shown(detail).contains("王五"));

        tap(mine, R.id.parking_apply_add_fab);
        ParkingRentalListAct rentals = follow(mine, ParkingRentalListAct.class);
        // The rental list asks for spots in the current community with rentType 1.
        Map<String, Object> query = sent("readProperty", "queryAppPropertyParkingList").get(0).params;
        assertEquals("c1", query.get("communityConfigId"));
        assertEquals("1", query.get("rentType"));
        View spot = row(rentals.findViewById(R.id.parking_rental_rv), 0);
        assertTrue(texts(spot), texts(spot).contains("剩余3个"));
        // The apply button inside the spot row opens the form for that spot, which carries pk7
        // into the submit.
        tap(spot.findViewById(R.id.parking_rental_apply_tv));

        ParkingRentalApplyAct form = follow(rentals, ParkingRentalApplyAct.class);
        ((TextView) form.findViewById(R.id.parking_apply_name_et)).setText("王五");
        ((TextView) form.findViewById(R.id.parking_apply_phone_et)).setText("13900000000");
        ((TextView) form.findViewById(R.id.parking_apply_room_et)).setText("8栋2205");
        ((TextView) form.findViewById(R.id.parking_apply_duration_et)).setText("6");
        // The family option is what the submit sends as applyIdentity 3. The tenant option in the
        // house form gives 2.
        tap(form, R.id.parking_apply_family_tv);
        tap(form, R.id.parking_apply_start_date_et);
        // The date dialog is confirmed without picking a day, so it keeps whatever date it opened
        // with. That is why the start date is checked only for its yyyy-MM-dd shape.
        tap(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        tap(form, R.id.parking_apply_submit_tv);
        Map<String, Object> applied = sent("writeProperty", "addAppPropertyParkingApply").get(0).params;
        assertEquals("pk7", applied.get("parkingId"));
        assertEquals("c1", applied.get("communityConfigId"));
        assertEquals("3", applied.get("applyIdentity"));
        // The typed duration goes through unchanged as the string 6.
        assertEquals("6", applied.get("rentDuration"));
        assertTrue(String.valueOf(applied.get("startRentDate")).matches("\\d{4}-\\d{2}-\\d{2}"));
        assertEquals("提交成功", toast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void neighbourHelpListDetailAndPublish() throws Exception {
        inSkyGarden();
        String post = "{\"id\":\"nh1\",\"publishUserName\":\"赵六\",\"content\":\"谁家有梯子借用一下\",\"publishTime\":\"2026-06-01 10:00\"}";
        answer("readProperty", "queryAppPropertyNeighborHelpList", countedList(post));
        answer("readProperty", "queryAppPropertyNeighborHelpDetail", one(post));
        // The comment list is empty with a count of 0, so the detail screen has only the post
        // itself to show.
        answer("readProperty", "queryAppPropertyNeighborHelpCommentList", "{\"resultcode\":\"0\",\"result\":{\"count\":0,\"list\":[]}}");
        answer("writeProperty", "addAppPropertyNeighborHelp", OK);

        NeighborHelpAct help = start(NeighborHelpAct.class, null);
        Map<String, Object> query = sent("readProperty", "queryAppPropertyNeighborHelpList").get(0).params;
        // The help list is scoped to c1, the community set at the start of the test.
        assertEquals("c1", query.get("communityConfigId"));
        View first = row(help.findViewById(R.id.neighbor_rv), 0);
        assertTrue(texts(first), texts(first).contains("谁家有梯子借用一下"));
        clickRow(help.findViewById(R.id.neighbor_rv), 0);
        NeighborHelpDetailAct detail = follow(help, NeighborHelpDetailAct.class);
        assertEquals("nh1", sent("readProperty", "queryAppPropertyNeighborHelpDetail").get(0).params.get("id"));
        assertTrue(shown(detail), shown(detail).contains("赵六"));

        tap(help, R.id.neighbor_publish_fab);
        // Publishing is started for a result, so the intent comes from the for-result queue and
        // the screen is built by hand. RESULT_OK is checked on it at the end.
        Intent publishIntent = shadowOf(help).getNextStartedActivityForResult().intent;
        NeighborHelpPublishAct publish = Robolectric.buildActivity(NeighborHelpPublishAct.class, publishIntent).setup().get();
        settle();
        // A photo from the picker is uploaded first, then sent with the post.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Tapping the fiv child of image cell 0 starts the picker directly here, without the
        // choice dialog the repair form showed.
        tap(row(publish.findViewById(R.id.apprise_img_rv), 0).findViewById(R.id.fiv));
        handBackPhoto(publish);
        ((TextView) publish.findViewById(R.id.say_content_et)).setText("周六楼下义卖");
        tap(publish, R.id.right_tv);
        // Exactly one upload/file request shows the single photo was uploaded once before the post
        // was written.
        assertEquals(1, sent("upload", "file").size());
        Map<String, Object> published = sent("writeProperty", "addAppPropertyNeighborHelp").get(0).params;
        assertEquals("周六楼下义卖", published.get("content"));
        assertTrue(String.valueOf(published.get("picUrls")), String.valueOf(published.get("picUrls")).contains("/uploads/"));
        assertEquals("c1", published.get("communityConfigId"));
        assertEquals("发布成功", toast());
        // On success the publisher sets RESULT_OK as its result for the list that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());
    }

    @Test
    public void readANoticeVoteAndSignUpForAnActivity() throws Exception {
        inSkyGarden();
        String notice = "{\"noticeId\":\"n1\",\"noticeTitle\":\"停水通知\",\"noticeContent\":\"周三停水\",\"noticeTypeName\":\"物业通知\",\"canGainPoint\":\"1\"}";
        answer("readProperty", "queryAppPropertyPolicyNoticeList", list(notice));
        answer("readProperty", "queryAppPropertyPolicyNoticeDetail", one(notice));
        answer("writeProperty", "gainAppUserViewNoticePoint", OK);

        PolicyNoticeListAct notices = start(PolicyNoticeListAct.class, null);
        // The row is expected to show noticeTypeName in 【】, then a space, then the title.
        assertTrue(texts(row(notices.findViewById(R.id.policy_rv), 0)), texts(row(notices.findViewById(R.id.policy_rv), 0)).contains("【物业通知】 停水通知"));
        clickRow(notices.findViewById(R.id.policy_rv), 0);
        PolicyNoticeDetailAct reading = follow(notices, PolicyNoticeDetailAct.class);
        assertEquals("n1", sent("readProperty", "queryAppPropertyPolicyNoticeDetail").get(0).params.get("id"));
        // Opening the notice sends no point request right away; the reward waits for reading time.
        assertTrue(sent("writeProperty", "gainAppUserViewNoticePoint").isEmpty());
        // Reading for ten seconds earns the notice's points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        settle();
        // The point request names the notice with the key noticeId, while the detail request used
        // the key id.
        assertEquals("n1", sent("writeProperty", "gainAppUserViewNoticePoint").get(0).params.get("noticeId"));
        assertEquals("已获得奖励", toast());

        String vote = "{\"voteId\":\"v1\",\"title\":\"是否加装电梯\",\"status\":\"1\",\"voteType\":\"1\",\"optionList\":[{\"optionId\":\"o1\",\"optionTitle\":\"同意\"},{\"optionId\":\"o2\",\"optionTitle\":\"反对\"}]}";
        answer("readProperty", "queryAppPropertyVoteList", list(vote));
        answer("readProperty", "queryAppPropertyVoteDetail", one(vote));
        answer("writeProperty", "submitAppPropertyVoteRecord", OK);
        CommunityVoteListAct votes = start(CommunityVoteListAct.class, null);
        clickRow(votes.findViewById(R.id.vote_rv), 0);
        CommunityVoteDetailAct voting = follow(votes, CommunityVoteDetailAct.class);
        // The options are added to a container, one child per optionList entry. Child 1 is 反对, so
        // the vote cast is o2.
        ViewGroup options = voting.findViewById(R.id.vote_option_container);
        tap(options.getChildAt(1).findViewById(R.id.vote_option_root_ll));
        tap(voting, R.id.vote_submit_tv);
        Map<String, Object> cast = sent("writeProperty", "submitAppPropertyVoteRecord").get(0).params;
        assertEquals("v1", cast.get("voteId"));
        // With a single choice, optionIds is just the option id as one string.
        assertEquals("o2", cast.get("optionIds"));
        assertEquals("投票成功", toast());

        String activity = "{\"activityId\":\"a1\",\"activityName\":\"端午包粽子\",\"statusName\":\"未开始\",\"remainQuota\":\"5\"}";
        answer("readProperty", "queryAppPropertyActivityList", list(activity));
        answer("readProperty", "queryAppPropertyActivityDetail", one(activity));
        // Two fields arrive. 姓名 is shown as a text box and 人数 as a radio group built from its
        // optionList, as the lookups below rely on.
        answer("readProperty", "queryAppPropertyActivityFormList", "{\"resultcode\":\"0\",\"result\":{\"list\":["
                + "{\"fieldCode\":\"name\",\"controlName\":\"姓名\",\"controlType\":\"1\",\"required\":\"1\"},"
                + "{\"fieldCode\":\"size\",\"controlName\":\"人数\",\"controlType\":\"2\",\"required\":\"1\",\"optionList\":[\"1人\",\"2人\"]}]}}");
        answer("writeProperty", "addAppPropertyActivitySign", OK);
        answer("readProperty", "queryAppMyPropertyActivitySignList", "{\"resultcode\":\"0\",\"result\":{\"list\":["
                + "{\"id\":\"sg9\",\"activityId\":\"a1\",\"statusName\":\"待进行\",\"activityInfo\":{\"activityName\":\"端午包粽子\"}}]}}");
        PropertyActivityListAct activities = start(PropertyActivityListAct.class, null);
        clickRow(activities.findViewById(R.id.activity_rv), 0);
        PropertyActivityDetailAct about = follow(activities, PropertyActivityDetailAct.class);
        tap(about, R.id.activity_sign_tv);
        PropertyActivitySignAct sign = follow(about, PropertyActivitySignAct.class);
        assertEquals("a1", sent("readProperty", "queryAppPropertyActivityFormList").get(0).params.get("activityId"));
        // The two fields are read from children 1 and 2 of the form layout, in the order the reply
        // listed them.
        ViewGroup form = sign.findViewById(R.id.activity_sign_form_ll);
        ((TextView) form.getChildAt(1).findViewById(R.id.form_value_et)).setText("王五");
        ViewGroup choices = form.getChildAt(2).findViewById(R.id.form_radio_group);
        // Child 1 of the radio group is the second option, 2人.
        tap(choices.getChildAt(1));
        tap(sign, R.id.activity_sign_submit_tv);
        Map<String, Object> signed = sent("writeProperty", "addAppPropertyActivitySign").get(0).params;
        assertEquals("a1", signed.get("activityId"));
        // formContent is a JSON object string keyed by controlName, not fieldCode, with the fields
        // in form order. The exact string comparison also fixes that key order.
        assertEquals("{\"姓名\":\"王五\",\"人数\":\"2人\"}", signed.get("formContent"));
        assertEquals("报名成功", toast());

        MyActivitySignListAct mine = start(MyActivitySignListAct.class, null);
        // The sign-up row shows the name nested under activityInfo, not a top-level field.
        assertTrue(texts(row(mine.findViewById(R.id.my_activity_rv), 0)), texts(row(mine.findViewById(R.id.my_activity_rv), 0)).contains("端午包粽子"));
    }

    @Test
    public void registerAnElderAndSeeTheArchive() throws Exception {
        inSkyGarden();
        // An empty result object is shown as no archive, with 暂无老人档案 and the 去登记 entry.
        answer("readProperty", "queryAppPropertyElderArchive", "{\"resultcode\":\"0\",\"result\":{}}");
        // The first save gets an HTML page instead of JSON. That checks that a body which is not
        // JSON counts as a failed save.
        answer("writeProperty", "saveAppPropertyElderArchive", "<html><body>502 Bad Gateway</body></html>");

        CommunityCareAct care = start(CommunityCareAct.class, null);
        assertTrue(shown(care), shown(care).contains("暂无老人档案") && shown(care).contains("去登记"));
        tap(care, R.id.community_care_archive_card);
        AddOldManAct add = follow(care, AddOldManAct.class);
        ((TextView) add.findViewById(R.id.old_man_name_et)).setText("张奶奶");
        // The female option is sent as gender 2, as the saved params below show.
        tap(add, R.id.old_man_female_tv);
        tap(add, R.id.old_man_birth_ll);
        Dialog birth = ShadowDialog.getLatestDialog();
        ((android.widget.DatePicker) birth.findViewById(R.id.old_man_date_picker)).updateDate(1950, 2, 8);
        // DatePicker months count from zero, so the month index 2 passed above is saved as 03 in
        // birthDate. The sure button copies the picked date back into the form.
        tap(birth.findViewById(R.id.old_man_date_sure_tv));
        ((TextView) add.findViewById(R.id.old_man_phone_et)).setText("13700000000");
        ((TextView) add.findViewById(R.id.old_man_id_card_et)).setText("530129195003080021");
        tap(add, R.id.old_man_living_alone_tv);
        tap(add, R.id.old_man_submit_tv);
        // A gateway's page is a failed save, and the form stays to be sent again.
        assertEquals("保存失败，请稍后重试", toast());
        // The new answer replaces the failed one, and tapping submit again resends the same form.
        // That is why the saved params are taken with last.
        answer("writeProperty", "saveAppPropertyElderArchive", OK);
        tap(add, R.id.old_man_submit_tv);

        Map<String, Object> saved = last(sent("writeProperty", "saveAppPropertyElderArchive")).params;
        assertEquals("张奶奶", saved.get("name"));
        assertEquals("2", saved.get("gender"));
        assertEquals("1950-03-08", saved.get("birthDate"));
        // The living-alone option is sent as isLivingAlone 1.
        assertEquals("1", saved.get("isLivingAlone"));
        assertEquals("c1", saved.get("communityConfigId"));
        assertEquals("保存成功", toast());
        // Only after a successful save does the form open the archive, which shows the saved name
        // and birth date.
        OldManInfoAct archive = follow(add, OldManInfoAct.class);
        assertTrue(shown(archive), shown(archive).contains("张奶奶") && shown(archive).contains("1950-03-08"));
    }

    @Test
    public void orderAParcelPickupAndReviewIt() throws Exception {
        inSkyGarden();
        // With a deliveryFee of 2 and the two codes typed below, the screen shows ¥4.00, twice the
        // fee. The one address has isDefault 1 and is used without being picked.
        answer("readProperty", "queryAppPropertyPickupInfo", "{\"resultcode\":\"0\",\"result\":{\"deliveryFee\":\"2\",\"authStatus\":\"1\","
                + "\"stationList\":[{\"id\":\"st1\",\"stationName\":\"菜鸟驿站\"}],"
                + "\"addressList\":[{\"id\":\"ad1\",\"consignee\":\"王五\",\"phone\":\"13900000000\",\"fullAddress\":\"5栋1101\",\"isDefault\":\"1\"}],"
                + "\"reserveDateList\":[{\"date\":\"2026-06-20\",\"dateText\":\"明天\"}],\"reservePeriodList\":[\"18:00-20:00\"]}}");
        answer("writeProperty", "addAppPropertyPickupOrder", "{\"resultcode\":\"0\",\"result\":{\"orderId\":\"po1\",\"orderNo\":\"PK-1\",\"actualAmount\":\"4.00\"}}");

        HelpPickUpAct pickup = start(HelpPickUpAct.class, null);
        // Adding a station opens a dialog of stationList names. Picking one adds a code row to
        // help_pick_code_container, and child 0 of that container is the row for that station.
        tap(pickup, R.id.help_pick_add_station_tv);
        tap(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "菜鸟驿站"));
        ViewGroup stations = pickup.findViewById(R.id.help_pick_code_container);
        ((TextView) stations.getChildAt(0).findViewById(R.id.help_pick_station_code_et)).setText("3-2-1101 3-2-1102");
        // Two space-separated codes at a fee of 2 each give the ¥4.00 total.
        assertEquals("¥4.00", ((TextView) pickup.findViewById(R.id.help_pick_total_fee_tv)).getText().toString());
        tap(pickup, R.id.help_pick_time_ll);
        // The time dialog offers dateText labels and period strings. Choosing 明天 selects the date
        // value that is later sent as reserveDate.
        tap(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "明天"));
        tap(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "18:00-20:00"));
        tap(pickup, R.id.help_pick_submit_tv);
        Map<String, Object> ordered = sent("writeProperty", "addAppPropertyPickupOrder").get(0).params;
        // Both sides are parsed JSON, so key order and spacing don't matter. The space-separated
        // input must become a two-element pickupCodes array under station st1.
        assertEquals(com.alibaba.fastjson.JSON.parseArray("[{\"stationId\":\"st1\",\"pickupCodes\":[\"3-2-1101\",\"3-2-1102\"]}]"),
                com.alibaba.fastjson.JSON.parseArray(String.valueOf(ordered.get("stationList"))));
        // ad1 was never chosen by hand; it is the only address in the reply and the one marked as
        // default.
        assertEquals("ad1", ordered.get("addressId"));
        assertEquals("2026-06-20", ordered.get("reserveDate"));
        // Creating the order goes straight to the cashier, which shows orderNo and actualAmount
        // from the create reply.
        PropertyCashierAct cashier = follow(pickup, PropertyCashierAct.class);
        assertTrue(shown(cashier), shown(cashier).contains("订单编号：PK-1") && shown(cashier).contains("¥4.00"));

        // orderStatus 4 is shown as 待评价 in the list. The detail screen's action button then leads
        // to the review screen.
        String order = "{\"id\":\"po1\",\"orderNo\":\"PK-1\",\"orderStatus\":\"4\",\"communityName\":\"天空花园\",\"roomName\":\"1101\",\"stationName\":\"菜鸟驿站\",\"pickupCode\":\"3-2-1101\"}";
        answer("readProperty", "queryAppPropertyPickupOrderList", list(order));
        answer("readProperty", "queryAppPropertyPickupOrderDetail", one(order));
        answer("writeProperty", "evaluateAppPropertyPickupOrder", OK);
        PickupOrderListAct orders = start(PickupOrderListAct.class, null);
        RecyclerView list = orders.findViewById(R.id.pickup_order_view_pager).findViewById(R.id.rv);
        assertTrue(texts(row(list, 0)), texts(row(list, 0)).contains("待评价"));
        clickRow(list, 0);
        PickupOrderDetailAct detail = follow(orders, PickupOrderDetailAct.class);
        tap(detail, R.id.pickup_detail_action_tv);
        PickupOrderEvaluateAct review = follow(detail, PickupOrderEvaluateAct.class);
        ((TextView) review.findViewById(R.id.pickup_evaluate_content_et)).setText("送得很快");
        tap(review, R.id.pickup_evaluate_submit_tv);
        Map<String, Object> reviewed = sent("writeProperty", "evaluateAppPropertyPickupOrder").get(0).params;
        // The review is sent with the key orderId, carrying the order's id po1.
        assertEquals("po1", reviewed.get("orderId"));
        assertEquals("送得很快", reviewed.get("content"));
        assertTrue(review.isFinishing());
    }

    @Test
    public void exchangePointsAndSeeTheIncome() throws Exception {
        // The info block drives the exchange screen: a balance of 1500, 100 points per yuan, and
        // levels of 10 and 20 yuan.
        answer("readProperty", "queryAppUserPointExchangeData", "{\"resultcode\":\"0\",\"result\":{\"info\":{\"pointBalance\":\"1500\",\"pointPerYuan\":\"100\",\"exchangeLevel\":\"10,20\"},"
                + "\"count\":1,\"list\":[{\"exchangeNo\":\"E1\",\"exchangePointNum\":\"500\",\"exchangeAmount\":\"5\",\"exchangeTime\":\"2026-06-01\"}]}}");
        answer("writeProperty", "exchangeAppUserPoint", "{\"resultcode\":\"0\",\"resultdesc\":\"兑换成功\"}");
        answer("readProperty", "queryAppUserPointDetail", "{\"resultcode\":\"0\",\"result\":{\"info\":{\"pointBalance\":\"1500\",\"totalGainPoint\":\"2000\"},"
                + "\"count\":1,\"list\":[{\"id\":\"i1\",\"recordName\":\"物业缴费\",\"recordTime\":\"2026-06-02\",\"pointNum\":\"120\"}]}}");

        PointExchangeDetailAct exchange = start(PointExchangeDetailAct.class, null);
        TextView hint = exchange.findViewById(R.id.point_exchange_hint_tv);
        // The hint is built from the first level and pointPerYuan: 10 × 100 gives 1000 points for
        // 10 yuan.
        assertEquals("1000积分可兑换10元，兑换后金额转入账户余额", hint.getText().toString());
        // 20 yuan needs 2000 points, more than the balance: no exchange.
        clickRow(exchange.findViewById(R.id.point_exchange_level_rv), 1);
        // Choosing a level the balance can't cover disables the submit button rather than showing
        // an error.
        assertTrue(!exchange.findViewById(R.id.point_exchange_submit_btn).isEnabled());
        clickRow(exchange.findViewById(R.id.point_exchange_level_rv), 0);
        tap(exchange, R.id.point_exchange_submit_btn);
        // Level 0, worth 1000 points, fits the balance. Submitting first asks for confirmation,
        // and sure_tv in that dialog sends the exchange.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv));
        assertEquals("10", sent("writeProperty", "exchangeAppUserPoint").get(0).params.get("exchangeAmount"));
        assertEquals("兑换成功", toast());
        // Two exchange-data requests, one on start and one after the exchange, show the screen
        // reloads after success.
        assertEquals(2, sent("readProperty", "queryAppUserPointExchangeData").size());

        PointIncomeDetailAct income = start(PointIncomeDetailAct.class, null);
        // The income screen shows the same pointBalance, 1500, from its own request.
        assertTrue(shown(income), shown(income).contains("1500"));
        assertTrue(texts(row(income.findViewById(R.id.point_income_rv), 0)), texts(row(income.findViewById(R.id.point_income_rv), 0)).contains("物业缴费"));
    }

    @Test
    public void publishARedOrWhiteEvent() throws Exception {
        inSkyGarden();
        String event = "{\"id\":\"rw1\",\"eventType\":\"1\",\"title\":\"张伟 & 李婷 新婚大喜\",\"content\":\"诚邀亲友\",\"publisher\":\"张伟家\",\"activityDate\":\"2026-07-18\"}";
        answer("readProperty", "queryAppPropertyRedWhiteHome", list(event));
        answer("readProperty", "queryAppPropertyRedWhiteDetail", one(event));
        // The setting gives one price for each event kind. After the white option is chosen below,
        // the submit button reads ¥18, the whiteEventPrice.
        answer("readProperty", "queryAppPropertyRedWhiteSetting", "{\"resultcode\":\"0\",\"result\":{\"redEventPrice\":\"28\",\"whiteEventPrice\":\"18\"}}");
        answer("writeProperty", "publishAppPropertyRedWhite", "{\"resultcode\":\"0\",\"result\":{\"orderId\":\"rp1\",\"orderNo\":\"RW-1\",\"eventId\":\"rw2\",\"actualAmount\":\"18.00\"}}");

        RedWhiteListAct events = start(RedWhiteListAct.class, null);
        clickRow(events.findViewById(R.id.red_white_rv), 0);
        RedWhiteDetailAct detail = follow(events, RedWhiteDetailAct.class);
        assertEquals("rw1", sent("readProperty", "queryAppPropertyRedWhiteDetail").get(0).params.get("id"));
        assertTrue(shown(detail), shown(detail).contains("张伟 & 李婷 新婚大喜"));

        tap(events, R.id.red_white_publish_entry_tv);
        RedWhitePublishAct publish = follow(events, RedWhitePublishAct.class);
        // The white option sends eventType 2 and switches the price on the button to 18.
        tap(publish, R.id.red_white_publish_white_tv);
        ((TextView) publish.findViewById(R.id.red_white_publish_title_et)).setText("讣告");
        ((TextView) publish.findViewById(R.id.red_white_publish_content_et)).setText("家父仙逝");
        // The address and date rows are only tapped here, without entering anything in a dialog,
        // and the publish still goes through.
        tap(publish, R.id.red_white_publish_address_tv);
        tap(publish, R.id.red_white_publish_date_tv);
        assertEquals("确认支付 ¥18 · 立即发布", ((TextView) publish.findViewById(R.id.red_white_publish_submit_tv)).getText().toString());
        tap(publish, R.id.red_white_publish_submit_tv);
        Map<String, Object> published = sent("writeProperty", "publishAppPropertyRedWhite").get(0).params;
        assertEquals("2", published.get("eventType"));
        assertEquals("讣告", published.get("title"));
        assertEquals("c1", published.get("communityConfigId"));
        // Publishing goes on to the cashier with orderNo and actualAmount from the publish reply.
        PropertyCashierAct cashier = follow(publish, PropertyCashierAct.class);
        assertTrue(shown(cashier), shown(cashier).contains("订单编号：RW-1") && shown(cashier).contains("¥18.00"));
    }

    @Test
    public void theTopApplyScreenLeftBeforeItsSettingArrivesOpensNoPayDialog() throws Exception {
        RedWhiteTopApplyAct apply = start(RedWhiteTopApplyAct.class, null);
        // The setting failed up front, so submit asks for it again, and the user leaves before it arrives.
        answer("readProperty", "queryAppPropertyRedWhiteSetting", "{\"resultcode\":\"0\",\"result\":{\"topDays\":\"7\",\"topPrice\":\"10\"}}");
        // Running 600 ms of looper time first lets work posted at startup finish before the click,
        // including the failed first setting request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        apply.findViewById(R.id.red_white_top_submit_tv).performClick();
        // Finishing right after the click, before settle delivers the reply, is the case under
        // test: the reply then reaches a finishing screen.
        apply.finish();
        settle();
        // Two setting requests show the click did send the retry, even though the screen finished
        // before it returned.
        assertEquals(2, sent("readProperty", "queryAppPropertyRedWhiteSetting").size());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void personalInformationYellowPagesAndMessages() throws Exception {
        PersonalInformationCollectionAct collection = start(PersonalInformationCollectionAct.class, null);
        // Child 0 of the category container opens the basic-information page. No reply is queued
        // before it.
        tap(((ViewGroup) collection.findViewById(R.id.category_container)).getChildAt(0));
        PersonalInformationDetailAct basic = follow(collection, PersonalInformationDetailAct.class);
        assertTrue(shown(basic), shown(basic).contains("用户基本信息") && shown(basic).contains("• 个人资料编辑：维护您的头像、昵称、性别和生日。"));

        answer("home", "queryYellowPagesType", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"typeId\":\"t1\",\"typeName\":\"开锁换锁\"}]}}");
        answer("home", "queryYellowPagesEnt", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"entId\":\"e1\",\"entName\":\"便民开锁\",\"phone\":\"0871-1234567\",\"distance\":\"1500\"}]}}");
        BmhyAct pages = start(BmhyAct.class, null);
        // The company request names the first type, t1, so the first tab loads without a tap.
        assertEquals("t1", sent("home", "queryYellowPagesEnt").get(0).params.get("typeId"));
        View company = row(pages.findViewById(R.id.view_pager).findViewById(R.id.bmhy_rv), 0);
        // distance 1500 is shown as 1.5km, while the water shop's 349 below stays 349m.
        assertTrue(texts(company), texts(company).contains("便民开锁") && texts(company).contains("1.5km"));

        answer("message", "queryAppMessageList", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"title\":\"缴费提醒\",\"content\":\"本月物业费已出账\",\"sendTime\":\"2026-06-01 09:00\"}]}}");
        MessageListAct messages = start(MessageListAct.class, null);
        clickRow(messages.findViewById(R.id.message_rv), 0);
        // The message detail shows the content carried over from the list row. No detail reply is
        // queued for it.
        MessageDetailAct message = follow(messages, MessageDetailAct.class);
        assertTrue(shown(message), shown(message).contains("本月物业费已出账"));
    }

    @Test
    public void officesWaterAndTakeoutEntries() throws Exception {
        inSkyGarden();
        // The office reply has two groups, community offices and public offices, and both are
        // expected on the same screen.
        answer("readProperty", "queryAppPropertyOfficeList", "{\"resultcode\":\"0\",\"result\":{\"communityOfficeList\":[{\"officeName\":\"天空花园物业服务中心\",\"phone\":\"0871-7654321\",\"address\":\"5栋一楼\"}],"
                + "\"publicOfficeList\":[{\"officeName\":\"仁德街道便民服务中心\",\"address\":\"北大街1号\"}]}}");
        PropertyOfficeListAct offices = start(PropertyOfficeListAct.class, null);
        assertEquals("c1", sent("readProperty", "queryAppPropertyOfficeList").get(0).params.get("communityConfigId"));
        assertTrue(shown(offices), shown(offices).contains("天空花园物业服务中心") && shown(offices).contains("仁德街道便民服务中心"));

        answer("readWater", "queryUserShopList", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":[{\"shopId\":\"ws1\",\"shopName\":\"山泉水站\",\"startPrice\":\"20\",\"freight\":\"2\",\"distance\":\"349\"}]}}");
        PropertyWaterAct water = start(PropertyWaterAct.class, null);
        RecyclerView waterShops = water.findViewById(R.id.property_water_list);
        // startPrice and freight fill one text with two spaces between the parts.
        assertTrue(texts(row(waterShops, 0)), texts(row(waterShops, 0)).contains("起送¥20  配送约¥2") && texts(row(waterShops, 0)).contains("349m"));
        clickRow(waterShops, 0);
        // started gives the class name of the activity the screen started; tapping a water shop
        // opens WaterShopAct.
        assertEquals(WaterShopAct.class.getName(), started(water));

        answer("home", "queryWShopListApp", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"shopId\":\"ts1\",\"shopName\":\"过桥米线\",\"startPrice\":\"15\",\"freight\":\"3\"}]}}");
        PropertyTakeoutAct takeout = start(PropertyTakeoutAct.class, null);
        RecyclerView takeoutShops = takeout.findViewById(R.id.property_takeout_shop_rv);
        assertTrue(texts(row(takeoutShops, 0)), texts(row(takeoutShops, 0)).contains("过桥米线"));
        clickRow(takeoutShops, 0);
        assertEquals(WShopAct.class.getName(), started(takeout));
        // The quick chips: 满减优惠 goes as its ActivityServiceType id, pickup as the shop attribute isPickUp.
        tap(takeout, R.id.mjyh_tv);
        tap(takeout, R.id.ddzq_tv);
        // Each chip tap reloads the shop list, so the last request carries both filters together.
        Map<String, Object> filtered = last(sent("home", "queryWShopListApp")).params;
        assertEquals(String.valueOf(ActivityServiceType.MANJIANYOUHUI.getId()), filtered.get("activityTypes"));
        assertEquals("1", filtered.get("isPickUp"));
    }

    @Test
    public void formsStopAtTheirMissingFields() throws Exception {
        // A rejected house opens the form again with its values; the building is found by name.
        answer("readProperty", "queryMyPropertyHouseList", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"roomId\":\"r5\",\"communityConfigId\":\"c1\","
                + "\"communityName\":\"天空花园\",\"buildingName\":\"8栋3单元\",\"roomNo\":\"2205\",\"authStatus\":\"3\",\"authIdentity\":\"2\",\"applyName\":\"李四\",\"applyPhone\":\"13800000000\"}]}}");
        // The house names its building 8栋3单元 and the list names it 8栋 3单元, yet the resubmit sends
        // b3. The form matches the names despite that space.
        answer("readProperty", "queryAppPropertyBuildingList", "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"id\":\"b3\",\"buildingUnitName\":\"8栋 3单元\"}]}}");
        // resultcode 1003 makes the add fail, and its resultdesc is shown as the toast.
        answer("writeProperty", "addMyPropertyHouse", "{\"resultcode\":\"1003\",\"resultdesc\":\"该房产正在审核\"}");
        MyHouseListAct houses = start(MyHouseListAct.class, null);
        // authStatus 3 is shown as 已驳回, and tapping that row reopens the form.
        assertTrue(shown(houses), shown(houses).contains("已驳回"));
        clickRow(houses.findViewById(R.id.my_house_rv), 0);
        AddHouseAct again = follow(houses, AddHouseAct.class);
        // In edit mode the form is titled 编辑房产, and the building label ends with 〉.
        assertTrue(shown(again), shown(again).contains("编辑房产") && shown(again).contains("8栋3单元 〉"));
        tap(again, R.id.add_house_submit_tv);
        Map<String, Object> resubmitted = sent("writeProperty", "addMyPropertyHouse").get(0).params;
        assertEquals("b3", resubmitted.get("buildingId"));
        assertEquals("r5", resubmitted.get("roomId"));
        // An unchanged resubmit keeps the stored room r5 and identity 2 from the rejected house.
        assertEquals("2", resubmitted.get("applyIdentity"));
        assertEquals("该房产正在审核", toast());
        // The failing resultcode keeps the form open with the server's message, so the user can
        // change it and try again.
        assertTrue(!again.isFinishing());

        AddHouseAct fresh = start(AddHouseAct.class, null);
        // Without a community the unit row doesn't open and the form asks for a community first.
        // The submit then stops at the missing building and room.
        tap(fresh, R.id.add_house_unit_row);
        assertEquals("请先选择小区", toast());
        tap(fresh, R.id.add_house_submit_tv);
        assertEquals("请选择楼栋和房号", toast());

        inSkyGarden();
        RepairSubmitAct repair = start(RepairSubmitAct.class, null);
        tap(repair, R.id.property_submit_btn);
        // The repair form checks content first, then the location. Filling in only the content
        // therefore moves on to the location message.
        assertEquals("请填写完整信息", toast());
        ((TextView) repair.findViewById(R.id.property_submit_content_et)).setText("水管漏水");
        tap(repair, R.id.property_submit_btn);
        assertEquals("请输入维修地点", toast());

        AddOldManAct elder = start(AddOldManAct.class, null);
        ((TextView) elder.findViewById(R.id.old_man_name_et)).setText("李爷爷");
        tap(elder, R.id.old_man_birth_ll);
        Dialog birth = ShadowDialog.getLatestDialog();
        ((android.widget.DatePicker) birth.findViewById(R.id.old_man_date_picker)).updateDate(1990, 0, 1);
        tap(birth.findViewById(R.id.old_man_date_sure_tv));
        tap(elder, R.id.old_man_submit_tv);
        // The birth year chosen here makes the person younger than sixty, and the save is refused
        // before any request.
        assertEquals("老人年龄需满60周岁", toast());

        HelpPickUpAct pickup = start(HelpPickUpAct.class, null);
        tap(pickup, R.id.help_pick_submit_tv);
        // Submitting before the pickup info has loaded gives the loading message instead of
        // sending an order.
        assertEquals("数据加载中，请稍后", toast());

        // Only the rejected house's resubmit reached the server; every other form in this test
        // stopped before writing.
        assertTrue(sent("writeProperty", "addAppPropertyRepair").isEmpty());
        assertTrue(sent("writeProperty", "saveAppPropertyElderArchive").isEmpty());
        assertEquals(1, sent("writeProperty", "addMyPropertyHouse").size());
    }

    @Test
    public void serverErrorsAndEmptyAnswersReachTheScreens() throws Exception {
        // No location: the chooser says so and asks near the default place; a failed answer lists nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        answer("readProperty", "queryNearbyPropertyCommunityList", "{\"resultcode\":\"1001\",\"resultdesc\":\"系统繁忙\"}");
        ChooseCommunityAct chooser = start(ChooseCommunityAct.class, null);
        assertEquals("定位失败，请稍后重试", toast());
        // Without a location the chooser still queries, using a fallback position whose latitude
        // is 25.558163.
        assertEquals("25.558163", sent("readProperty", "queryNearbyPropertyCommunityList").get(0).params.get("latitude"));
        assertEquals("暂无数据", ((TextView) chooser.findViewById(R.id.community_empty_tv)).getText().toString());

        answer("readProperty", "queryMyPropertyHouseList", "{\"resultcode\":\"1002\",\"resultdesc\":\"房产服务维护中\"}");
        start(MyHouseListAct.class, null);
        // A non-zero resultcode on the house list shows its resultdesc as the toast.
        assertEquals("房产服务维护中", toast());

        // Without a community the repair lists ask for one and send nothing.
        RepairReportListAct repairs = start(RepairReportListAct.class, null);
        // With no community, not even the first repair request is sent.
        assertTrue(sent("readProperty", "queryAppPropertyRepairList").isEmpty());
        assertTrue(shown(repairs), shown(repairs).contains("请先选择所在小区"));

        answer("readProperty", "queryAppPropertyPendingFeeBillList", "{\"resultcode\":\"0\",\"result\":{\"list\":[]}}");
        PropertyPayAct pay = start(PropertyPayAct.class, null);
        assertEquals("暂无待缴费数据", ((TextView) pay.findViewById(R.id.property_pay_empty_tv)).getText().toString());
        // An empty pending-bill list shows the empty text and hides the bottom bar, so there is
        // nothing to confirm.
        assertEquals(View.GONE, pay.findViewById(R.id.property_pay_bottom_ll).getVisibility());

        answer("pay", "prePay", "{\"resultcode\":\"2001\",\"resultdesc\":\"订单已关闭\"}");
        android.os.Bundle order = new android.os.Bundle();
        order.putString("orderId", "p9");
        order.putString("propertyCashierBusinessType", "property_fee");
        // The cashier can start from a bundle holding an orderId and a business type, without
        // coming from the pay screen.
        PropertyCashierAct cashier = start(PropertyCashierAct.class, order);
        tap(cashier, R.id.cashier_alipay_ll);
        tap(cashier, R.id.cashier_pay_tv);
        assertEquals("订单已关闭", toast());
        // A prePay error shows its resultdesc and opens no success page.
        assertNull(shadowOf(cashier).getNextStartedActivity());

        answer("readProperty", "queryAppPropertyVoteDetail", "{\"resultcode\":\"0002\",\"resultdesc\":\"暂无投票资格\"}");
        android.os.Bundle vote = new android.os.Bundle();
        vote.putString(CommunityVoteDetailAct.EXTRA_VOTE_ID, "v1");
        CommunityVoteDetailAct voting = start(CommunityVoteDetailAct.class, vote);
        assertEquals(View.VISIBLE, voting.findViewById(R.id.vote_no_qualification_tv).getVisibility());
        // resultcode 0002 on the vote detail shows the no-qualification text and hides the submit
        // button.
        assertEquals(View.GONE, voting.findViewById(R.id.vote_submit_tv).getVisibility());
    }

    @Test
    public void sketchRoutesAndMenusOpenThePropertyScreens() throws Exception {
        SketchRouteAct routes = start(SketchRouteAct.class, null);
        // Route positions come from SketchRouteRegistry.create(), so the index of 我的房产 is found by
        // title rather than written in. If the title is missing, the loop runs past the end and
        // get throws.
        java.util.List<com.norsalia.users.beans.SketchRouteItem> items = SketchRouteRegistry.create();
        int myHouses = 0;
        while (!"我的房产".equals(items.get(myHouses).title)) {
            myHouses++;
        }
        clickRow(routes.findViewById(R.id.sketch_route_rv), myHouses);
        // Tapping that route opens the house list.
        assertEquals(MyHouseListAct.class.getName(), started(routes));

        // Menu type 15 opens one area's shops when it names the area, else all areas.
        RoteUtils.menuClick(routes, "15", "ar1", "", "同城美食", "", "");
        Intent single = shadowOf(routes).getNextStartedActivity();
        assertEquals(SingleAreaModularMainAct.class.getName(), single.getComponent().getClassName());
        SingleAreaModularMainAct area = Robolectric.buildActivity(SingleAreaModularMainAct.class, single).setup().get();
        settle();
        assertTrue(shown(area), shown(area).contains("同城美食"));
        // With an area id, menu type 15 opens the single-area screen, which shows the passed name
        // and asks for shops in ar1.
        assertEquals("ar1", sent("home", "queryAreaShopList").get(0).params.get("areaId"));
        RoteUtils.menuClick(routes, "15", "", "", "", "", "");
        // With an empty area id, the same menu type opens the all-areas screen instead.
        assertEquals(AreaModularMainAct.class.getName(), started(routes));

        PointGoodsListAct goods = start(PointGoodsListAct.class, null);
        // The goods list shows this item and its 1200积分 price, with no reply queued in this test.
        assertTrue(shown(goods), shown(goods).contains("生活用纸组合装") && shown(goods).contains("1200积分"));
    }

    @Test
    public void mySignUpsLoadTheSecondPageNext() throws Exception {
        StringBuilder rows = new StringBuilder();
        // Twenty rows are joined with commas into one list reply. They fill the first page here,
        // so the pull at the end asks for page 2 instead of stopping.
        for (int i = 1; i <= 20; i++) {
            rows.append(i > 1 ? "," : "").append("{\"id\":\"sg").append(i).append("\",\"activityId\":\"a").append(i)
                    .append("\",\"activityInfo\":{\"activityName\":\"活动").append(i).append("\"}}");
        }
        answer("readProperty", "queryAppMyPropertyActivitySignList", list(rows.toString()));
        MyActivitySignListAct mine = start(MyActivitySignListAct.class, null);
        RecyclerView list = mine.findViewById(R.id.my_activity_rv);
        // Scrolling to row 19, the last one, puts the list at its end so the pull below counts as
        // loading more.
        list.scrollToPosition(19);
        settle();
        // The finger pulls the list's end up to load more.
        View refresh = mine.findViewById(R.id.my_activity_refresh);
        // A down at y 900, a move to y 300 and an up drag the content 600 pixels upward. Event
        // times of 0, 10 and 20 ms keep the three events one gesture.
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 100, 900, 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 100, 300, 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_UP, 100, 300, 0));
        settle();
        // The next page is sent as the string 2.
        assertEquals("2", last(sent("readProperty", "queryAppMyPropertyActivitySignList")).params.get("page"));
    }

    @Test
    public void anAddressAddedFromParcelPickupCanBeChosen() throws Exception {
        inSkyGarden();
        answer("readProperty", "queryAppPropertyPickupInfo", "{\"resultcode\":\"0\",\"result\":{\"addressList\":[]}}");
        // The controller is kept so the lifecycle can later be driven through leaving the screen
        // and coming back.
        org.robolectric.android.controller.ActivityController<HelpPickUpAct> controller = Robolectric.buildActivity(HelpPickUpAct.class).setup();
        settle();
        HelpPickUpAct pickup = controller.get();
        tap(pickup, R.id.help_pick_address_ll);
        // An empty address list turns the address tap into this toast. The screen then opens the
        // add-address screen, named by string here.
        assertEquals("请先添加收货地址", toast());
        assertEquals("com.norsalia.users.activitys.AddAddressAct", started(pickup));
        // The address is added on the next screen; back here it is offered.
        answer("readProperty", "queryAppPropertyPickupInfo", "{\"resultcode\":\"0\",\"result\":{\"addressList\":"
                + "[{\"id\":\"ad1\",\"consignee\":\"王五\",\"phone\":\"13900000000\",\"fullAddress\":\"5栋1101\"}]}}");
        // Pausing, stopping, restarting and resuming replays a return from the add-address screen.
        // The reload this causes gets the new answer, and its address appears.
        controller.pause().stop().restart().start().resume();
        settle();
        assertTrue(shown(pickup), shown(pickup).contains("5栋1101"));
    }

    @Test
    public void aCompanyThatIsGoneKeepsItsScreen() throws Exception {
        answer("home", "queryEntDetail", "{\"resultcode\":\"0002\",\"resultdesc\":\"该信息不存在\"}");
        android.os.Bundle company = new android.os.Bundle();
        company.putString("entId", "e1");
        com.norsalia.users.activitys.BmhyDetailAct detail = start(com.norsalia.users.activitys.BmhyDetailAct.class, company);
        // resultcode 0002 on the company detail shows the not-found text in place of the company.
        assertTrue(shown(detail), shown(detail).contains("该信息不存在或已下架"));
        tap(detail, R.id.phone_ll);
        tap(detail, R.id.address_ll);
        // Tapping phone and address on the empty detail leaves the screen open.
        assertTrue(!detail.isFinishing());
    }

    @Test
    public void aGatewayPageOnReportingARepairIsAFailedSubmit() throws Exception {
        inSkyGarden();
        // An HTML page in place of JSON on the repair write must count as a failed submit.
        answer("writeProperty", "addAppPropertyRepair", "<html><body>502 Bad Gateway</body></html>");
        RepairSubmitAct report = start(RepairSubmitAct.class, null);
        ((TextView) report.findViewById(R.id.property_submit_content_et)).setText("楼道灯坏了");
        ((TextView) report.findViewById(R.id.repair_submit_location_et)).setText("5栋2单元");
        tap(report, R.id.property_submit_btn);
        assertEquals(1, sent("writeProperty", "addAppPropertyRepair").size());
        assertEquals("提交失败，请稍后重试", toast());
        // After the failure the submit button is enabled and the form stays open, so the same
        // report can be sent again.
        assertTrue(report.findViewById(R.id.property_submit_btn).isEnabled());
        assertTrue(!report.isFinishing());
    }
}
