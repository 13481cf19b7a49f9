/*
 * Drives real screens under Robolectric to check the shared widgets they use: the
 * error/empty/loading layout, the coupon dialog's list rows, the errand time picker, the buy-count
 * dialog, the payment countdown, the action sheet and the input filters. Each test queues canned
 * server replies with answer() before the screen asks for them, then clicks views and reads their
 * text or visibility. settle() is called after each request or dialog step so that queued work has
 * run before the asserts. The private helpers at the end turn a list or a layout into plain
 * strings, so one assert can compare a whole screen's text.
 */
package com.norsalia.users.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.AppTest;
import com.norsalia.users.R;
import com.norsalia.users.activitys.HistoryCouponAct;
import com.norsalia.users.activitys.IssueHouseRentAct;
import com.norsalia.users.activitys.RunHomePageAct;
import com.norsalia.users.activitys.SettingAct;
import com.norsalia.users.activitys.WOrderPayAct;
import com.norsalia.users.activitys.youxuan.YouXuanCommitOrderAct;
import com.norsalia.users.activitys.youxuan.YouXuanGoodsDetailAct;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.MyCouponBean;
import com.norsalia.users.beans.MyCouponListResult;
import com.norsalia.users.beans.YxGoodsSaveBean;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.fragments.FetchFragment;
import com.norsalia.users.tools.MyLengthFilter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/** The shared dialogs and views, through the screens that use them. */
public class UiTest extends AppTest {

    /**
     * The coupon screen's error layout should move through loading, network error, empty and
     * hidden as the replies change.
     */
    @Test
    public void errorLayoutShowsLoadingThenErrorEmptyAndTheList() throws Exception {
        // Made without running the main looper, so the answer can't arrive yet.
        ActivityController<HistoryCouponAct> controller = Robolectric.buildActivity(HistoryCouponAct.class).create();
        // Only create() has run, so the first request is still unanswered and the layout must show
        // its loading child.
        HistoryCouponAct act = controller.get();
        DefineErrorLayout errorLayout = act.findViewById(R.id.error_layout);
        RecyclerView list = act.findViewById(R.id.coupon_rv);
        assertEquals("loading", state(errorLayout));
        assertEquals(View.GONE, list.getVisibility());

        // No answer: the network-error view with its reload button.
        controller.start().postCreate(null).resume().visible();
        settle();
        assertEquals("error", state(errorLayout));
        assertEquals(View.GONE, list.getVisibility());

        // The reply is queued before the reload click. A list with count 0 must give the empty
        // view, and the sent-request count of 2 is the first call plus the reload.
        answer("rCoupon", "queryMyCouponList", "{\"resultcode\":\"0\",\"result\":{\"count\":0,\"list\":[]}}");
        act.findViewById(R.id.reload_btn).performClick();
        settle();
        assertEquals("empty", state(errorLayout));
        assertEquals(2, sent("rCoupon", "queryMyCouponList").size());

        // Per the helper's arguments, the first coupon has threshold 1 with amount 50 and
        // userLimit 2, so the test expects "满50可用" and the phone from info.userPhone. The second
        // has threshold 0 and userLimit 0, so neither text should appear.
        answer("rCoupon", "queryMyCouponList", "{\"resultcode\":\"0\",\"result\":{\"count\":2,\"info\":{\"userPhone\":\"13800000000\"},\"list\":["
                + coupon("满减券", "5", "1", "50", "2", "1") + "," + coupon("无门槛券", "3", "0", "0", "0", "2") + "]}}");
        ((SmartRefreshLayout) act.findViewById(R.id.refresh_layout)).autoRefresh();
        settle();
        // An empty string means none of the three state children is visible, which leaves only the
        // list showing.
        assertEquals("", state(errorLayout));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        String first = rowTexts(list, 0);
        assertTrue(first, first.contains("满减券") && first.contains("满50可用") && first.contains("限收货手机号为：13800000000"));
        String second = rowTexts(list, 1);
        assertTrue(second, second.contains("无门槛券") && !second.contains("可用") && !second.contains("手机号") && !second.contains("新用户"));
    }

    /**
     * Binding one holder to a tagged coupon and then to an untagged one must leave no stale tag
     * views behind.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void getCouponDialogRowReusedForACouponWithoutShopTypesDropsThePreviousTags() {
        GetCouponDialog dialog = new GetCouponDialog(Robolectric.buildActivity(Activity.class).setup().get(), R.style.alert_dialog);
        dialog.setCouponData(JSON.parseArray("[{\"name\":\"店铺券\",\"amount\":\"5\",\"thresholdAmount\":\"0\",\"couponType\":\"1\",\"shopTypeNames\":\"外卖,团购\"},"
                + "{\"name\":\"通用券\",\"amount\":\"3\",\"thresholdAmount\":\"0\",\"couponType\":\"1\",\"shopTypeNames\":\"\"}]", MyCouponBean.class),
                JSON.parseObject("{\"isOnlyShopCoupon\":\"1\"}", MyCouponListResult.ResultBean.ActInfo.class));
        RecyclerView list = dialog.findViewById(R.id.coupon_rv);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // The holder is made and bound by hand, the way RecyclerView does, so the same holder
        // object can be bound a second time below.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        ViewGroup flags = holder.itemView.findViewById(R.id.flag_ll);
        // The comma-separated shopTypeNames "外卖,团购" should become two child text views, one per
        // name.
        assertEquals("外卖\n团购\n", texts(flags));

        // the list reuses the tagged coupon's holder for the one without shop types, as it does when scrolling
        adapter.bindViewHolder(holder, 1);
        assertTrue(texts(holder.itemView), texts(holder.itemView).contains("通用券"));
        // The second coupon's shopTypeNames is empty, so the flag row must have been cleared on
        // rebind rather than appended to.
        assertEquals(0, flags.getChildCount());
    }

    @Test
    public void errandTimeDialogOffersPickupNowTodayOnlyAndShowsThePickedSlot() {
        // The time picker lives on the FetchFragment page of the errand screen.
        RunHomePageAct act = start(RunHomePageAct.class, null);
        View page = null;
        // If no FetchFragment is attached, page stays null and the lookup below fails with a
        // NullPointerException.
        for (Fragment fragment : act.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FetchFragment) {
                page = fragment.getView();
            }
        }
        TextView pickupTime = page.findViewById(R.id.tv_pickup_time);
        assertEquals("立即取货", pickupTime.getText().toString());
        page.findViewById(R.id.lin_pickup_time).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView days = dialog.findViewById(R.id.week_rv);
        RecyclerView slots = dialog.findViewById(R.id.time_rv);
        // Today's slot list starts with the pick-up-now row, and the other days must lack it.
        assertEquals("今天 明天 后天", rows(days));
        assertEquals("立即取货 08:00 08:30 11:00 11:30 12:30", rows(slots));

        tap(days, "明天");
        assertEquals("08:00 08:30 11:00 11:30 12:30", rows(slots));
        // Picking a slot closes the dialog and writes the chosen day and time back into the page's
        // pickup field.
        tap(slots, "08:30");
        assertFalse(dialog.isShowing());
        assertEquals("明天 08:30", pickupTime.getText().toString());
    }

    /**
     * The count must stay between 1 and limitedNumber ("2") even though qty is "5", and the chosen
     * count is passed on to the order screen.
     */
    @Test
    public void numberDialogKeepsTheCountWithinOneAndTheLimitAndBuysThatMany() throws Exception {
        ContactUtils.USERKEY = "key-1";
        answer("goods", "queryYxGoodsDetail", "{\"resultcode\":\"0\",\"result\":{\"goodsInfo\":{\"goodsId\":\"g1\",\"goodsName\":\"土鸡蛋\","
                + "\"price\":\"9.9\",\"limitedNumber\":\"2\",\"qty\":\"5\",\"pictureList\":[\"http://img.example/egg.png\"]},\"serviceList\":[]}}");
        Bundle extras = new Bundle();
        extras.putString("goodsId", "g1");
        YouXuanGoodsDetailAct act = start(YouXuanGoodsDetailAct.class, extras);
        act.findViewById(R.id.buy_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView number = dialog.findViewById(R.id.number_tv);
        assertEquals("1", number.getText().toString());
        assertEquals("¥9.9", ((TextView) dialog.findViewById(R.id.price_tv)).getText().toString());

        // Pressing minus at 1 leaves 1, and pressing plus at the limit leaves 2 and shows the
        // daily-limit toast.
        dialog.findViewById(R.id.jian_tv).performClick();
        assertEquals("1", number.getText().toString());
        dialog.findViewById(R.id.jia_tv).performClick();
        assertEquals("2", number.getText().toString());
        dialog.findViewById(R.id.jia_tv).performClick();
        assertEquals("2", number.getText().toString());
        assertEquals("抱歉，该商品每日最多可购2份", toast());

        // Confirming closes the dialog and starts the commit-order screen with a serialized list
        // of goods under the key "yxGoodsBeen".
        dialog.findViewById(R.id.sure_tv).performClick();
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(YouXuanCommitOrderAct.class.getName(), next.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ArrayList<YxGoodsSaveBean> goods = (ArrayList<YxGoodsSaveBean>) next.getSerializableExtra("yxGoodsBeen");
        assertEquals("g1", goods.get(0).getGoodsId());
        assertEquals("2", goods.get(0).getNum());
        assertEquals("9.9", goods.get(0).getGoodsPirce());
    }

    /**
     * The countdown starts at 60:00 once the reply arrives. One second gives 59:59, 3598 more give
     * 00:01, and one more ends the order.
     */
    @Test
    public void payCountDownTicksEverySecondAndEndsTheOrderAtZero() throws Exception {
        // One hour and one second left.
        answer("pay", "queryOrderPayInfo", "{\"resultcode\":\"0\",\"result\":{\"shopName\":\"老王面馆\",\"remainPayTime\":\"3601\",\"totalAmount\":\"18\"}}");
        Bundle extras = new Bundle();
        extras.putString("orderId", "o1");
        extras.putString("orderType", "1");
        extras.putString("orderCode", "C100");
        // setup() runs the full create/start/resume chain with the order ids the pay screen reads
        // from its extras.
        WOrderPayAct act = Robolectric.buildActivity(WOrderPayAct.class, new Intent().putExtras(extras)).setup().get();
        TextView left = act.findViewById(R.id.lesstime_tv);
        // Lets the answer arrive without moving the clock, so the ticks are counted from it.
        for (int i = 0; i < 250 && !left.getText().toString().startsWith("支付"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("支付剩余时间 60:00", left.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("支付剩余时间 59:59", left.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3598));
        assertEquals("支付剩余时间 00:01", left.getText().toString());
        // The pay button stays enabled while at least one second remains.
        assertTrue(act.findViewById(R.id.sure_btn).isEnabled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("订单已超时", left.getText().toString());
        assertFalse(act.findViewById(R.id.sure_btn).isEnabled());
        // Three more seconds must leave the text unchanged and the timer stopped, which shows it
        // does not keep ticking past zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("订单已超时", left.getText().toString());
        assertFalse(((CountTimerTextView) left).isRun());
    }

    /**
     * The push setting's sheet should set the switch and store it in preferences, while cancel
     * leaves both as they were.
     */
    @Test
    public void actionSheetReportsItsRowsFromOneAndItsCancelRowNothing() {
        SettingAct act = start(SettingAct.class, null);
        TextView push = act.findViewById(R.id.tuisong_status_tv);
        assertEquals("打开", push.getText().toString());
        act.findViewById(R.id.tuisong_ll).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // With no title given, the sheet hides its title view. Its rows are exactly the two
        // options, in order.
        assertEquals(View.GONE, sheet.findViewById(R.id.title_tv).getVisibility());
        assertEquals("打开\n关闭\n", texts(sheet.findViewById(R.id.sheet_ll)));
        row(sheet, "关闭").performClick();
        assertFalse(sheet.isShowing());
        assertEquals("关闭", push.getText().toString());
        // The default passed here is true, so reading false proves the sheet really wrote the
        // value.
        assertEquals(false, SPreUtils.getParam(act, "isOpenTuijian", true));

        // settle() lets the previous sheet finish closing before the next one is opened.
        settle();
        act.findViewById(R.id.tuisong_ll).performClick();
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.cancel_tv).performClick();
        assertFalse(sheet.isShowing());
        assertEquals("关闭", push.getText().toString());

        settle();
        act.findViewById(R.id.tuisong_ll).performClick();
        row(ShadowDialog.getLatestDialog(), "打开").performClick();
        assertEquals("打开", push.getText().toString());
        // This time the default is false, so reading true proves the "打开" choice was stored.
        assertEquals(true, SPreUtils.getParam(act, "isOpenTuijian", false));
    }

    /**
     * The price field keeps at most two decimals, and MyLengthFilter caps length without splitting
     * a surrogate pair.
     */
    @Test
    public void inputFiltersKeepTwoDecimalsAndTheMaximumLength() {
        Bundle extras = new Bundle();
        extras.putString("type", "1");
        IssueHouseRentAct act = start(IssueHouseRentAct.class, extras);
        EditText price = act.findViewById(R.id.price_et);
        // Typing one char at a time makes the filter judge each insert alone, so only the third
        // decimal '5' is refused and the result is "12.34".
        type(price, "12.345");
        assertEquals("12.34", price.getText().toString());
        // Digits before the point are not limited.
        price.getText().insert(0, "9");
        assertEquals("912.34", price.getText().toString());

        // MyLengthFilter: at most 5 chars, the listener told on each refused input, an emoji never cut in half.
        EditText field = new EditText(act);
        MyLengthFilter filter = new MyLengthFilter(5, act);
        final int[] full = {0};
        filter.setMaxLengthListener(new MyLengthFilter.MaxLengthListener() {
            @Override
            public void maxLength() {
                full[0]++;
            }
        });
        field.setFilters(new android.text.InputFilter[]{filter});
        field.getText().append("abcd");
        // The two-char surrogate pair would make the length 6, one over the cap of 5, so the
        // filter drops it whole rather than keeping half.
        field.getText().append("\uD83D\uDE00");
        assertEquals("abcd", field.getText().toString());
        // "efg" is cut to the one char that fits. The listener is not called, per the next assert,
        // so it fires only when nothing at all fits.
        field.getText().append("efg");
        assertEquals("abcde", field.getText().toString());
        assertEquals(0, full[0]);
        field.getText().append("h");
        assertEquals("abcde", field.getText().toString());
        assertEquals(1, full[0]);
        // Replacing a selection makes room for as many chars as it removes.
        field.getText().replace(1, 3, "XYZ");
        assertEquals("aXYde", field.getText().toString());
    }

    /** Which of the layout's own views shows: its children are the empty, loading and error views. */
    private static String state(DefineErrorLayout layout) {
        // Each visible child adds its name, in child order. Two visible children would join into
        // one string such as "emptyloading", which matches no single expected state.
        String[] names = {"empty", "loading", "error"};
        String shown = "";
        for (int i = 0; i < names.length; i++) {
            // getChildAt returns null past the last child, so this expects the layout to hold at
            // least three children.
            if (layout.getChildAt(i).getVisibility() == View.VISIBLE) {
                shown += names[i];
            }
        }
        return shown;
    }

    /**
     * Builds one coupon's JSON. threshold and userLimit choose which conditions the row shows, and
     * the dates and description stay fixed.
     */
    private static String coupon(String name, String amount, String threshold, String thresholdAmount, String userLimit, String isUsed) {
        return "{\"name\":\"" + name + "\",\"amount\":\"" + amount + "\",\"threshold\":\"" + threshold + "\",\"thresholdAmount\":\""
                + thresholdAmount + "\",\"userLimit\":\"" + userLimit + "\",\"isUsed\":\"" + isUsed
                + "\",\"beginTime2\":\"2026.01.01\",\"endTime2\":\"2026.12.31\",\"couponDescr\":\"全场通用\"}";
    }

    /** The row of an action sheet that shows this text. */
    private static View row(Dialog sheet, String text) {
        // Only direct TextView children of sheet_ll are matched, and only on their exact, whole
        // text.
        ViewGroup rows = sheet.findViewById(R.id.sheet_ll);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row instanceof TextView && text.equals(((TextView) row).getText().toString())) {
                return row;
            }
        }
        // The failure lists every row's text, so a renamed option shows up in the test output.
        throw new AssertionError("no row " + text + " in " + texts(rows));
    }

    /** The rows' texts, bound by the list's own adapter, one a row. */
    private static String rows(RecyclerView list) {
        // Each row's text is trimmed of its trailing newline and joined with single spaces, for
        // example "今天 明天 后天".
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.append(i == 0 ? "" : " ").append(rowTexts(list, i).trim());
        }
        return out.toString();
    }

    /** Taps the row of the list that shows this text, as its adapter binds it. */
    @SuppressWarnings("unchecked")
    private static void tap(RecyclerView list, String text) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is made and bound for each position, because the dialog's list is
            // never laid out in the test.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // A match needs the row's only text to equal the given text exactly, since texts()
            // ends each view's text with a newline.
            if (texts(holder.itemView).equals(text + "\n")) {
                holder.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + rows(list));
    }

    /** Types the text one char at a time, as a keyboard does. */
    private static void type(EditText field, String text) {
        // Each char goes in as its own append, so every InputFilter sees single-char inserts, as
        // it would from typing.
        Editable editable = field.getText();
        for (char c : text.toCharArray()) {
            editable.append(c);
        }
    }
}
