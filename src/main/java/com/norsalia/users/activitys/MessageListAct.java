/*
 * Shows a paged list of messages of one type, with pull-to-refresh and load-more. type is fixed in
 * initParms, and page holds the next page to ask for. getMessageList(true) asks for page 1 and
 * replaces the rows on success; getMessageList(false) asks for the current page and appends.
 * Tapping a row hands its title, content and time to MessageDetailAct, so the detail screen shows
 * them without a request.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.norsalia.users.R;
import com.norsalia.users.adapters.MessageListAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.MessageBean;
import com.norsalia.users.beans.MessageListResult;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消息中心：按类型分页列出消息（1 活动消息，3 通知消息，默认通知），点一条看详情。
 */
public class MessageListAct extends BaseActivity {

    ImageView backIv;
    TextView backTv;
    TextView titleTv;
    RecyclerView messageRv;
    DefineErrorLayout errorLayout;
    SpringView refreshSv;

    /**
     * 1 lists activity messages; anything else lists notices (3).
     */
    private int type = 3;
    /**
     * The page a load-more will ask for: after a refresh that returns rows it is 2.
     */
    private int page = 1;
    private final List<MessageBean> messages = new ArrayList<>();
    private MessageListAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.act_message_list;
    }

    @Override
    public void initParms(Bundle parms) {
        // The adapter has rows for activity (1) and notice (3) messages only.
        type = parms.getInt("type", 3) == 1 ? 1 : 3;
    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        backIv = (ImageView) findViewById(R.id.back_iv);
        backTv = (TextView) findViewById(R.id.back_tv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        messageRv = (RecyclerView) findViewById(R.id.message_rv);
        errorLayout = (DefineErrorLayout) findViewById(R.id.error_layout);
        refreshSv = (SpringView) findViewById(R.id.refresh_sv);
        // Type 1 gets the activity title; type 3 keeps the general message-centre title.
        titleTv.setText(type == 1 ? "活动消息" : "消息中心");
        backTv.setVisibility(View.GONE);
        backIv.setOnClickListener(this);
        errorLayout.bindView(messageRv);
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button reloads from page 1.
                getMessageList(true);
            }
        });
        messageRv.setLayoutManager(new LinearLayoutManager(this));
        messageRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(this, R.color.color_f2f2f2), Tools.dip2px(this, 10)));
        adapter = new MessageListAdapter(messages, type);
        adapter.setMessageItemClickListener(new MessageListAdapter.MessageItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                MessageBean bean = adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("title", bean.getTitle());
                bundle.putString("content", bean.getContent());
                bundle.putString("sendTime", bean.getSendTime());
                startActivity(MessageDetailAct.class, bundle);
            }
        });
        messageRv.setAdapter(adapter);
        refreshSv.setHeader(new DefaultHeader(this));
        refreshSv.setFooter(new DefaultFooter(this));
        refreshSv.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getMessageList(true);
            }

            @Override
            public void onLoadmore() {
                getMessageList(false);
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        getMessageList(true);
    }

    private void getMessageList(final boolean refresh) {
        // Trace: after a refresh with rows, page is 2, so load-more asks for 2; if that returns
        // rows, page becomes 3.
        int requestPage = page;
        if (refresh) {
            requestPage = 1;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(requestPage));
        OkHttpUtils.getInstance().doPost("https://read.api.example/xtwl_read_interface/cmd/", "message", "queryAppMessageList", params, new OkHttpListener() {
            @Override
            public void start() {
                // The loading dialog is only shown on refresh; load-more relies on the spring
                // footer's own indicator.
                if (refresh) {
                    showLoading();
                }
            }

            @Override
            public void success(String result) {
                MessageListResult listResult = JSON.parseObject(result, MessageListResult.class);
                List<MessageBean> pageList = listResult == null || listResult.getResult() == null
                        ? null : listResult.getResult().getList();
                // Clearing happens only here, on success, so a failed refresh leaves the old rows
                // on screen. page is reset to 1 before the increment below, ending at 2 with rows
                // or 1 with none.
                if (refresh) {
                    messages.clear();
                    page = 1;
                }
                if (pageList != null && pageList.size() > 0) {
                    messages.addAll(pageList);
                    // Advances only on a non-empty page, so an empty load-more asks again.
                    page++;
                }
                adapter.notifyDataSetChanged();
                // The empty state depends on the whole list, not on this page, so an empty
                // load-more keeps earlier rows visible.
                if (messages.isEmpty()) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
                // The error layout replaces the list only when nothing is shown; otherwise the
                // toast alone reports the failure and the rows stay.
                if (messages.isEmpty()) {
                    errorLayout.showError();
                }
            }

            @Override
            public void connectFail(String msg) {
                if (messages.isEmpty()) {
                    errorLayout.showError();
                }
                toast(R.string.bad_network);
            }

            @Override
            public void end() {
                // Runs after every outcome, so both the header and footer animations always stop.
                hideLoading();
                refreshSv.onFinishFreshAndLoad();
            }

            @Override
            public void logout() {

            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }
}
