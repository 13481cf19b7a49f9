/*
 * Runs the message centre: five rows, each showing a kind's latest message, its time and an unread
 * badge. initView puts every row in its empty state. Each onResume fires four queryAppMessageList
 * requests (types 1 to 4) and one city-circle request. Each reply fills only its own row, so they
 * can finish in any order. Tapping a row opens its kind's screen: MessageListAct with a type for
 * activities and notices, and separate screens for orders, assets and circle interactions.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.interfaces.SimpleListener;
import com.norsalia.users.net.OkHttpUtils;

import java.util.HashMap;

/**
 * The message centre: one row a kind of message (activities, order assistant, notices, assets,
 * city-circle interactions), each with its latest message, its time and the number unread; a
 * row opens the list of its kind.
 */
public class MyMessageAct extends BaseActivity {

    /**
     * Shared by the message and the circle requests.
     */
    private static final String MESSAGE_URL = "https://read.api.example/xtwl_read_interface/cmd/";
    /** Message types of queryAppMessageList. */
    private static final int TYPE_ACTIVITY = 1, TYPE_ORDER = 2, TYPE_NOTICE = 3, TYPE_ASSET = 4;

    ImageView backIv;
    TextView titleTv;
    TextView hdxxReddotIv;
    TextView hdxxTimeStr;
    TextView hdxxDescTv;
    LinearLayout hdxxLl;
    TextView ddzsReddotIv;
    TextView ddzsTimeStr;
    TextView ddzsDescTv;
    LinearLayout ddzsLl;
    TextView tzxxReddotIv;
    TextView tzxxTimeStr;
    TextView tzxxDescTv;
    LinearLayout tzxxLl;
    TextView zichanNewIv;
    TextView zichanTimeTv;
    TextView zichanDescTv;
    LinearLayout zichanLl;
    View zichanLine;
    TextView circleUnreadTv;
    TextView circleTimeTv;
    TextView circleDescTv;
    LinearLayout circleMessageLl;

    @Override
    public int getLayout() {
        return R.layout.act_my_message;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
        titleTv.setText("消息中心");
        backIv.setOnClickListener(this);
        hdxxLl.setOnClickListener(this);
        ddzsLl.setOnClickListener(this);
        tzxxLl.setOnClickListener(this);
        zichanLl.setOnClickListener(this);
        circleMessageLl.setOnClickListener(this);
        // A null list puts a row in the same state as an empty reply: "暂无新消息", blank time, hidden
        // badge. This is what the rows show until the requests return.
        showRow(hdxxReddotIv, hdxxTimeStr, hdxxDescTv, null);
        showRow(ddzsReddotIv, ddzsTimeStr, ddzsDescTv, null);
        showRow(tzxxReddotIv, tzxxTimeStr, tzxxDescTv, null);
        showRow(zichanNewIv, zichanTimeTv, zichanDescTv, null);
        circleUnreadTv.setVisibility(View.GONE);
        circleTimeTv.setText("");
        circleDescTv.setText("暂无新消息");
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    /** The latest messages are read each time the screen shows, so read ones drop off. */
    @Override
    protected void onResume() {
        super.onResume();
        // Requested in onResume rather than doBusiness, so coming back from a list screen
        // refreshes the badges.
        queryLatest(TYPE_ACTIVITY, hdxxReddotIv, hdxxTimeStr, hdxxDescTv);
        queryLatest(TYPE_ORDER, ddzsReddotIv, ddzsTimeStr, ddzsDescTv);
        queryLatest(TYPE_NOTICE, tzxxReddotIv, tzxxTimeStr, tzxxDescTv);
        queryLatest(TYPE_ASSET, zichanNewIv, zichanTimeTv, zichanDescTv);
        queryCircle();
    }

    @Override
    public void widgetClick(View v) {
        // Built for every click, but only the two MessageListAct cases fill it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.hdxx_ll:
                bundle.putInt("type", TYPE_ACTIVITY);
                startActivity(MessageListAct.class, bundle);
                break;
            case R.id.ddzs_ll:
                startActivity(PropertyOrderListAct.class);
                break;
            case R.id.tzxx_ll:
                bundle.putInt("type", TYPE_NOTICE);
                startActivity(MessageListAct.class, bundle);
                break;
            case R.id.zichan_ll:
                startActivity(MyCashAct.class);
                break;
            case R.id.circle_message_ll:
                startActivity(NewMessageAct.class);
                break;
            default:
                break;
        }
    }

    /**
     * The first page of a kind of message: its first message is the latest; the unread ones
     * (isRead "0") are counted.
     */
    private void queryLatest(int type, final TextView dotTv, final TextView timeTv, final TextView descTv) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("page", "1");
        // The user key is read at call time, so each resume uses the current value.
        params.put("userKey", ContactUtils.USERKEY);
        OkHttpUtils.getInstance().doPost(MESSAGE_URL, "message", "queryAppMessageList", params, new SimpleListener() {
            @Override
            public void success(String body) {
                // A body without "result" or "list" falls through to the empty row in showRow.
                JSONObject root = JSON.parseObject(body);
                JSONObject result = root == null ? null : root.getJSONObject("result");
                showRow(dotTv, timeTv, descTv, result == null ? null : result.getJSONArray("list"));
            }
        });
    }

    private void showRow(TextView dotTv, TextView timeTv, TextView descTv, JSONArray list) {
        // The first item of the first page is treated as the latest; a missing or empty list ends
        // here with the empty row.
        JSONObject latest = list == null || list.isEmpty() ? null : list.getJSONObject(0);
        if (latest == null) {
            descTv.setText("暂无新消息");
            timeTv.setText("");
            dotTv.setVisibility(View.GONE);
            return;
        }
        // Falls back to the content when the title is empty; e.g. title "" with content "订单已发货"
        // shows the content.
        String desc = latest.getString("title");
        if (TextUtils.isEmpty(desc)) {
            desc = latest.getString("content");
        }
        descTv.setText(desc == null ? "" : desc);
        String time = latest.getString("sendTime");
        timeTv.setText(time == null ? "" : time);
        // Only the first page is counted, so the badge can never exceed that page's size. E.g. ten
        // items with three isRead "0" show "3".
        int unread = 0;
        for (int i = 0; i < list.size(); i++) {
            JSONObject item = list.getJSONObject(i);
            if (item != null && "0".equals(item.getString("isRead"))) {
                unread++;
            }
        }
        // Anything above 99 shows as "99+".
        dotTv.setText(unread > 99 ? "99+" : String.valueOf(unread));
        dotTv.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    /** The city circle's count of new interactions (comments, likes, replies to the user). */
    private void queryCircle() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userKey", ContactUtils.USERKEY);
        params.put("page", "1");
        // Size 1 keeps the reply small, since only result.info's count is read, not the list.
        params.put("size", "1");
        OkHttpUtils.getInstance().doPost(MESSAGE_URL, "readSquareSay", "querySayList", params, new SimpleListener() {
            @Override
            public void success(String body) {
                JSONObject root = JSON.parseObject(body);
                JSONObject result = root == null ? null : root.getJSONObject("result");
                JSONObject info = result == null ? null : result.getJSONObject("info");
                int count = 0;
                if (info != null) {
                    try {
                        // A missing messageCount becomes the text "null", which fails to parse and
                        // leaves count at 0, hiding the badge.
                        count = Integer.parseInt(String.valueOf(info.getString("messageCount")).trim());
                    } catch (NumberFormatException ignored) {
                    }
                }
                circleUnreadTv.setText(count > 99 ? "99+" : String.valueOf(count));
                circleUnreadTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                // E.g. a count of 5 reads "你有5条新的互动消息".
                circleDescTv.setText(count > 0 ? "你有" + count + "条新的互动消息" : "暂无新消息");
            }
        });
    }
}
