/*
 * Each test queues JSON replies with answer, keyed by service and method, before the step that
 * sends that request. It then starts the screen and checks both the parameters recorded by sent
 * and the text that ends up shown. withText finds the first visible view showing a text, and click
 * taps it or the nearest ancestor with a click listener. Tabs, rows and address entries are
 * reached this way without their ids.
 */
package com.norsalia.users.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import com.norsalia.users.AppTest;
import com.norsalia.users.R;
import com.norsalia.users.activitys.InviteShareAct;
import com.norsalia.users.activitys.PropertyTakeoutAct;
import com.norsalia.users.activitys.RunChooseAddressAct;
import com.norsalia.users.activitys.RunHomePageAct;
import com.norsalia.users.activitys.TCommitOrderAct;
import com.norsalia.users.activitys.YaoQingNewAct;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.fragments.HelpBuyFragment;

/**
 * Jobs whose answers are read through the first commit's beans: the usable-coupon count
 * (AvailableCouponCount), the invite code (MyInfoBean) and the takeout shop types
 * (PropertyBusinessTypeItem).
 */
public class BeansTest extends AppTest {

    @Test
    public void groupBuyOrderShowsItsUsableCoupons() throws Exception {
        ContactUtils.USERKEY = "u1";
        TCommitOrderBean bean = new TCommitOrderBean();
        bean.setTgId("t9");
        bean.setType("1");
        bean.setPrice("30");
        Bundle extras = new Bundle();
        extras.putString("goodsType", "1");
        extras.putSerializable("commitBean", bean);
        // Both replies are queued before start, since the assertion right after start shows the
        // coupon count is asked for while the screen comes up.
        answer("order", "queryGroupOrderInfo", "{\"resultcode\":\"0\",\"result\":{\"shopId\":\"s1\",\"shopName\":\"老街火锅\","
                + "\"goodsName\":\"单人餐\",\"specialDesc\":\"1人\",\"price\":\"30\",\"limit\":\"-1\",\"quantity\":1,"
                + "\"totalAmount\":\"30\",\"userBalance\":\"0\"}}");
        answer("runOrder", "appQueryAvailableCouponCount", "{\"resultcode\":\"0\",\"result\":{\"count\":2,\"isMember\":\"0\"}}");
        TCommitOrderAct commit = start(TCommitOrderAct.class, extras);
        assertFalse(sent("runOrder", "appQueryAvailableCouponCount").isEmpty());
        // The count of 2 in the reply becomes the number at the head of the coupon label.
        assertEquals("2张可用优惠券", ((TextView) commit.findViewById(R.id.youhui_tv)).getText().toString());
    }

    @Test
    public void errandShowsItsUsableCoupons() throws Exception {
        ContactUtils.USERKEY = "u1";
        RunHomePageAct run = start(RunHomePageAct.class, null);
        click(withText(run.findViewById(R.id.run_tab), "帮我买"));
        View buy = null;
        // The help-buy page is found among the hosted fragments, not by id, and its root view is
        // kept for the later lookups.
        for (Fragment fragment : run.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HelpBuyFragment) {
                buy = fragment.getView();
            }
        }
        assertNotNull(buy);
        click(buy.findViewById(R.id.lin_receive));
        // Queued after the tap but before the chooser is built, so the reply is ready once the
        // chooser comes up.
        answer("address", "queryAddressListApp", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":[{\"addressId\":\"a9\","
                + "\"name\":\"王芳\",\"phone\":\"13800000000\",\"phoneAccount\":\"1\",\"lbsName\":\"北大街1号\",\"isOutScope\":\"1\"}]}}");
        ShadowActivity.IntentForResult choosing = shadowOf(run).getNextStartedActivityForResult();
        // Built from the popped intent so the chooser gets the extras the page sent with it.
        RunChooseAddressAct choose = Robolectric.buildActivity(RunChooseAddressAct.class, choosing.intent).setup().get();
        settle();
        // Choosing an address leads to a freight request and then a coupon-count request, so both
        // replies wait in place. The freight total of 6 comes back as the price the coupon query
        // carries, checked below.
        answer("runOrder", "calculateErrandsFreight", "{\"resultcode\":\"0\",\"result\":{\"distance\":\"1.2\",\"fee\":\"6\","
                + "\"basicAmount\":\"6\",\"totalAmount\":\"6\"}}");
        answer("runOrder", "appQueryAvailableCouponCount", "{\"resultcode\":\"0\",\"result\":{\"count\":3}}");
        click(withText(choose.getWindow().getDecorView(), "北大街1号"));
        // Robolectric does not hand a finished activity's result back on its own; this passes the
        // chooser's code and intent to the host so the page sees the chosen address.
        shadowOf(run).receiveResult(choosing.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        settle();
        // The coupon query on this page carries the freight total as its price rather than an
        // amount of its own.
        assertEquals("6", sent("runOrder", "appQueryAvailableCouponCount").get(0).params.get("price"));
        assertEquals("3张可用", ((TextView) buy.findViewById(R.id.tv_coupon_des)).getText().toString());
    }

    @Test
    public void inviteScreenShowsTheUsersInviteCode() throws Exception {
        ContactUtils.USERKEY = "u1";
        answer("useraccount", "queryUserInfo", "{\"resultcode\":\"0\",\"result\":{\"inviteCode\":\"K2196\",\"name\":\"王芳\","
                + "\"headPortrait\":\"http://img.example/h.png\",\"collectCount\":2}}");
        YaoQingNewAct invite = start(YaoQingNewAct.class, null);
        // The code shown is the inviteCode field of the user-info reply.
        assertEquals("K2196", ((TextView) invite.findViewById(R.id.invite_code_tv)).getText().toString());
        tap(invite, R.id.record_tv);
        // The record link opens InviteShareAct with the user's name from the same reply as its
        // nickName extra.
        Intent record = shadowOf(invite).getNextStartedActivity();
        assertEquals(InviteShareAct.class.getName(), record.getComponent().getClassName());
        assertEquals("王芳", record.getStringExtra("nickName"));

        // A user with no invite code has nothing to copy.
        answer("useraccount", "queryUserInfo", "{\"resultcode\":\"0\",\"result\":{\"name\":\"李四\"}}");
        // A second screen is started so it reads the reply queued just before, which has no code.
        YaoQingNewAct none = start(YaoQingNewAct.class, null);
        assertEquals("", ((TextView) none.findViewById(R.id.invite_code_tv)).getText().toString());
        tap(none, R.id.copy_tv);
        // Tapping copy with an empty code only shows a toast.
        assertEquals("暂无邀请码", toast());
    }

    @Test
    public void takeoutShowsTheTopShopTypes() throws Exception {
        // The second type has parentId 1, a child of the first, so only the two types with
        // parentId 0 and the added "全部" tab may appear.
        answer("home", "queryWShopTypeApp", "{\"resultcode\":\"0\",\"result\":{\"list\":["
                + "{\"typeId\":\"1\",\"typeName\":\"快餐简餐\",\"parentId\":\"0\"},"
                + "{\"typeId\":\"11\",\"typeName\":\"米线\",\"parentId\":\"1\"},"
                + "{\"typeId\":\"2\",\"typeName\":\"甜品饮品\",\"parentId\":\"0\"}],\"hotSearch\":[\"烧烤\"]}}");
        answer("home", "queryWShopListApp", "{\"resultcode\":\"0\",\"result\":{\"list\":[]}}");
        PropertyTakeoutAct takeout = start(PropertyTakeoutAct.class, null);
        String types = texts(takeout.findViewById(R.id.property_takeout_primary_vp));
        assertTrue(types, types.contains("全部") && types.contains("快餐简餐") && types.contains("甜品饮品"));
        assertFalse(types, types.contains("米线"));
        click(withText(takeout.findViewById(R.id.property_takeout_primary_vp), "甜品饮品"));
        // The last recorded list request is read because starting the screen already sent one;
        // tapping the tab with typeId 2 must send that id.
        assertEquals("2", sent("home", "queryWShopListApp").get(sent("home", "queryWShopListApp").size() - 1).params.get("typeId"));
    }

    /**
     * Depth-first, returning the first visible TextView whose text matches; contentEquals compares
     * the CharSequence as shown, and null means none was found.
     */
    private static View withText(View root, String text) {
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

    /** A user's tap on the view, or on the nearest parent that takes taps. */
    private static void click(View view) {
        assertNotNull(view);
        // The decor view's parent is not a View, so the climb stops there when no ancestor
        // listens.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }
}
