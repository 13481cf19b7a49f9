/*
 * Shows a home screen whose only loaded content is a list of recent order messages for the current
 * community. initView wires the clicks and pull-to-refresh and hides the sections that have no
 * data source here. initData and each pull call refresh, which posts one request and hands the
 * parsed message list to showOrderMessages. That method builds both the scrolling marquee line and
 * the flipper of single messages from the same list, or hides the row when the list is null or
 * empty. widgetClick sends taps on search, messages, service and see-more to their screens.
 */
package com.norsalia.users.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.CommonTabLayout;
import com.norsalia.users.R;
import com.norsalia.users.activitys.ContactServiceAct;
import com.norsalia.users.activitys.HomeSearchAct1;
import com.norsalia.users.activitys.MyMessageAct;
import com.norsalia.users.activitys.SketchRouteAct;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertyHomeOrderMessageParser;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.RoundRectLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

/**
 * The shopping home page that the shopping tab (TaoBaoFragment) can put first: search,
 * messages, customer service, and the latest orders of the community scrolling by. The top tabs,
 * the recommendations and the dispatch status card have no data of their own here and stay
 * hidden.
 */
public class MainFragment extends BaseFragment {

    LinearLayout contentLl;
    SmartRefreshLayout refreshView;
    LinearLayout recommendLl;
    TextView seemoreTv;
    CommonTabLayout orderTab;
    LinearLayout recommentLl;
    View homeTopTabHsv;
    LinearLayout homeTopTabLl;
    NestedScrollView mainContentSv;
    ImageView msgIv;
    TextView msgNumTv;
    LinearLayout searchLl;
    ImageView linkIv;
    ViewFlipper homeMessageFlipper;
    LinearLayout homeMessageRow;
    TextView homeLatestOrderMarquee;
    View homeLatestOrderGap;
    FrameLayout homeDispatchStatusHost;
    RoundRectLayout dispatchRoundLl;
    AppCompatImageView ivDispatchStatusLogo;
    AppCompatTextView tvDispatchStatusDesc;
    AppCompatTextView tvDispatchStatusTime;
    AppCompatTextView tvDispatchStatusTimeStart;
    AppCompatTextView tvDispatchStatusTimeEnd;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Only pull-down refresh is used, so load-more is turned off; the request sends no page
        // number and the list comes back in a single response.
        refreshView.setEnableLoadmore(false);
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        searchLl.setOnClickListener(this);
        msgIv.setOnClickListener(this);
        linkIv.setOnClickListener(this);
        seemoreTv.setOnClickListener(this);
        msgNumTv.setVisibility(View.GONE);
        // Nothing in this class gives these sections any data, so they are hidden from the start
        // instead of being shown empty.
        homeTopTabHsv.setVisibility(View.GONE);
        orderTab.setVisibility(View.GONE);
        recommendLl.setVisibility(View.GONE);
        recommentLl.setVisibility(View.GONE);
        homeDispatchStatusHost.setVisibility(View.GONE);
        // Passing null takes the empty path, which hides the message row, the marquee and the gap
        // until the first response fills them.
        showOrderMessages(null);
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initData() {
        refresh();
    }

    /** Reads the community's latest orders again. */
    public void refresh() {
        // Both parameters are optional: the community id is sent only when one is set, and the
        // user key only for a logged-in user, so a guest with no community posts an empty map.
        HashMap<String, String> params = new HashMap<>();
        String communityId = CommunityGlobal.getCurrentCommunityId();
        if (!TextUtils.isEmpty(communityId)) {
            params.put("communityConfigId", communityId);
        }
        if (Tools.isUserLogined()) {
            params.put("userKey", ContactUtils.USERKEY);
        }
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "readProperty", "queryAppPropertyHome", params, new OkHttpListener() {
            @Override
            public void start() {
            }

            @Override
            public void success(String body) {
                JSONObject root = JSON.parseObject(body);
                // A body that parses to null sends null, which hides the message row; otherwise
                // the parser's list for the result object decides what is shown.
                showOrderMessages(root == null ? null : PropertyHomeOrderMessageParser.parse(root.getJSONObject("result")));
            }

            @Override
            public void fail(String code, String msg) {
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
            }

            @Override
            public void logout() {
            }

            @Override
            public void end() {
                // Stops the pull-to-refresh spinner; the null check guards the case where the view
                // field is not set when the callback arrives.
                if (refreshView != null) {
                    refreshView.finishRefresh();
                }
            }
        });
    }

    private void showOrderMessages(List<String> messages) {
        // With no flipper there is nothing to fill, so a call made before the views exist does
        // nothing.
        if (homeMessageFlipper == null) {
            return;
        }
        // Stopping and clearing first lets each refresh replace the old messages instead of adding
        // to them.
        homeMessageFlipper.stopFlipping();
        homeMessageFlipper.removeAllViews();
        boolean empty = messages == null || messages.isEmpty();
        homeMessageRow.setVisibility(empty ? View.GONE : View.VISIBLE);
        homeLatestOrderMarquee.setVisibility(empty ? View.GONE : View.VISIBLE);
        homeLatestOrderGap.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) {
            return;
        }
        // The marquee shows every message on one line, separated by four spaces, so ["A", "B"]
        // gives "A    B"; a TextView set to marquee only scrolls while selected, hence
        // setSelected(true).
        homeLatestOrderMarquee.setText(TextUtils.join("    ", messages));
        homeLatestOrderMarquee.setSelected(true);
        // Each message becomes one single-line, end-ellipsized 13sp view in the flipper, in list
        // order.
        for (String message : messages) {
            TextView messageTv = new TextView(mContext);
            messageTv.setText(message);
            messageTv.setSingleLine(true);
            messageTv.setEllipsize(TextUtils.TruncateAt.END);
            messageTv.setTextColor(Color.parseColor("#333333"));
            messageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            homeMessageFlipper.addView(messageTv);
        }
        // A single message has nothing to rotate, so flipping starts only for two or more, with
        // each shown for 3000 ms.
        if (messages.size() > 1) {
            homeMessageFlipper.setFlipInterval(3000);
            homeMessageFlipper.startFlipping();
        }
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.search_ll:
                startActivity(HomeSearchAct1.class);
                break;
            case R.id.msg_iv:
                // Only the messages screen goes through the logged-in variant; search, service and
                // see-more open for any user.
                startActivityIfLogined(MyMessageAct.class);
                break;
            case R.id.link_iv:
                startActivity(ContactServiceAct.class);
                break;
            case R.id.seemore_tv:
                startActivity(SketchRouteAct.class);
                break;
            default:
                break;
        }
    }
}
