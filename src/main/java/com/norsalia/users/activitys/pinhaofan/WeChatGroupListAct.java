/*
 * Lists WeChat group QR codes from readShare/queryWechatGroupList and saves a code to the gallery
 * when the adapter hands one back. initView finds the views itself, builds the adapter over the
 * groups list and routes the adapter's save callback to saveQrcode. doBusiness then loads one page
 * of up to 50 groups, refilling the list in place and showing the empty text when it stays empty.
 */
package com.norsalia.users.activitys.pinhaofan;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.activitys.pinhaofan.adapter.WeChatGroupListAdapter;
import com.norsalia.users.activitys.pinhaofan.bean.WeChatGroupBean;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.PageBean;
import com.norsalia.users.net.HttpRequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 特价外卖福利群：列出可加入的微信群二维码，长按二维码保存到相册。
 */
public class WeChatGroupListAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    RecyclerView groupRv;
    TextView emptyTv;

    /**
     * Shared with the adapter, which is why onSuccess clears and refills it in place instead of
     * replacing it.
     */
    private final List<WeChatGroupBean> groups = new ArrayList<>();
    private WeChatGroupListAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.act_wechat_group_list;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        groupRv = (RecyclerView) findViewById(R.id.wechat_group_rv);
        emptyTv = (TextView) findViewById(R.id.wechat_group_empty_tv);
        titleTv.setText("福利群");
        backIv.setOnClickListener(this);
        groupRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WeChatGroupListAdapter(this, groups);
        adapter.setOnSaveQrcodeListener(new WeChatGroupListAdapter.OnSaveQrcodeListener() {
            @Override
            public void onSaveQrcode(BitmapDrawable drawable) {
                saveQrcode(drawable);
            }
        });
        groupRv.setAdapter(adapter);
    }

    @Override
    public void doBusiness(Context mContext) {
        Map<String, String> params = new HashMap<>();
        // Only page 1 with size 50 is requested, so groups beyond the first 50 are not loaded.
        params.put("page", "1");
        params.put("size", "50");
        HttpRequestUtils.getInstance().post("https://read.example/read_interface/cmd/", "readShare", "queryWechatGroupList", params, new HttpRequestUtils.HttpCallback<PageBean<WeChatGroupBean>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(PageBean<WeChatGroupBean> data) {
                groups.clear();
                // A null page or a null list leaves the groups empty, and the empty text is then
                // shown.
                if (data != null && data.getList() != null) {
                    groups.addAll(data.getList());
                }
                adapter.notifyDataSetChanged();
                emptyTv.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(String code, String msg) {
                toast(msg);
                // On failure the list keeps what it had, so the empty text shows only if nothing
                // was loaded before.
                emptyTv.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String msg) {
                toast(R.string.bad_network);
                emptyTv.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onEnd() {
                hideLoading();
            }
        });
    }

    /**
     * insertImage returns null when it cannot store the bitmap, and any exception is mapped to
     * null as well, so one toast covers both outcomes. The title carries the current time in
     * milliseconds, so repeated saves get different names.
     */
    private void saveQrcode(BitmapDrawable drawable) {
        String uri = null;
        try {
            uri = MediaStore.Images.Media.insertImage(getContentResolver(), drawable.getBitmap(),
                    "wechat_group_" + System.currentTimeMillis(), "福利群二维码");
        } catch (Exception e) {
            uri = null;
        }
        toast(uri != null ? "二维码已保存到相册" : "保存失败，请检查存储权限");
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }
}
