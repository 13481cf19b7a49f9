/*
 * Shows one message's title, time and content. initParms reads the extras, then doBusiness picks a
 * path. Extras with a title or content are shown at once. Otherwise a non-empty msgId triggers a
 * server fetch, and with neither the screen toasts and closes.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.MessageBean;
import com.norsalia.users.beans.MessageDetailResult;
import com.norsalia.users.interfaces.LoadingListener;
import com.norsalia.users.net.OkHttpUtils;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 消息详情。从消息列表进入时带着标题、内容和时间；从推送进入时只带 "msgId"，再向服务端取这条消息。
 */
public class MessageDetailAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    TextView messageTitleTv;
    TextView messageTimeTv;
    TextView messageContentTv;

    private String msgId;
    private String title;
    private String content;
    private String sendTime;

    @Override
    public int getLayout() {
        return R.layout.act_message_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        // The push receiver stores the id with putSerializable.
        Serializable id = parms.getSerializable("msgId");
        // String.valueOf accepts any serializable id, e.g. a Long 42 becomes "42"; an absent id
        // stays null rather than turning into "null".
        msgId = id == null ? null : String.valueOf(id);
        title = parms.getString("title");
        content = parms.getString("content");
        sendTime = parms.getString("sendTime");
    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        messageTitleTv = (TextView) findViewById(R.id.message_title_tv);
        messageTimeTv = (TextView) findViewById(R.id.message_time_tv);
        messageContentTv = (TextView) findViewById(R.id.message_content_tv);
        titleTv.setText("消息详情");
        backIv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Either field being non-empty is enough, so a message with only a title is shown without
        // any request.
        if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(content)) {
            show(title, content, sendTime);
        } else if (!TextUtils.isEmpty(msgId)) {
            // Only reached when both title and content are empty.
            queryDetail();
        } else {
            toast("消息不存在");
            finish();
        }
    }

    private void show(String title, String content, String time) {
        messageTitleTv.setText(title);
        messageTimeTv.setText(time);
        messageContentTv.setText(content);
    }

    private void queryDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("msgId", msgId);
        OkHttpUtils.getInstance().doPost("https://read.api.example/xtwl_read_interface/cmd/", "message", "queryAppMessageDetail", params, new LoadingListener(MessageDetailAct.this) {
            @Override
            public void success(String result) {
                // A body that parses to nothing, or has no result, toasts "消息不存在". Unlike the
                // no-extras case in doBusiness, the screen stays open.
                MessageDetailResult detail = JSON.parseObject(result, MessageDetailResult.class);
                MessageBean bean = detail == null ? null : detail.getResult();
                if (bean == null) {
                    toast("消息不存在");
                    return;
                }
                show(bean.getTitle(), bean.getContent(), bean.getSendTime());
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
