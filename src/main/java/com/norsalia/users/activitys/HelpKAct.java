/*
 * Shows a paged list of the help records for one bargainId and supports pull-to-refresh and
 * load-more. queryUserPKOrderList posts the current page number; the OkHttp callback runs off the
 * UI thread, so it hands the parsed bean, or a failure code, to a Handler on the main looper. The
 * handler finishes both spinners, advances the page counter and either creates the list adapter or
 * appends to it. page and adapter are state shared between the request method and the handler: a
 * refresh resets page to 1 and drops the adapter so that the next successful reply builds a fresh
 * list.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.UserBHelpListBean;
import com.norsalia.users.beans.UserPKOrderList;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.JsonHelper;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ViewHolder;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 帮砍
 */
public class HelpKAct extends BaseActivity {

    ImageView back_iv;
    TextView title_tv;
    RecyclerView recyclerView;
    SmartRefreshLayout springView;

    /**
     * A null adapter means the next successful page creates a new adapter and sets it on the
     * RecyclerView; a non-null one has further pages appended.
     */
    private CommonAdapter<UserBHelpListBean.Result.ListInfo> adapter;
    /**
     * The page number sent with the next request; it starts at 1 and goes up by one after each
     * reply whose result code is "0".
     */
    int page = 1;
    private String bargainId = "";

    private static final int GOODS_SUCCESS = 0;
    private static final int GOODS_FAIL = GOODS_SUCCESS + 1;
    /**
     * Bound to the main looper so the view work in handleMessage runs on the UI thread, whichever
     * thread sends the message.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GOODS_SUCCESS:
                    UserBHelpListBean bean = (UserBHelpListBean) msg.obj;
                    // The refresh and load-more spinners are finished for every result code.
                    springView.finishRefresh();
                    springView.finishLoadmore();
                    if ("0".equals(bean.resultcode)) {
                        // The counter moves on for any "0" reply, including one whose list is
                        // null.
                        page++;
                        if (bean.result.list != null) {
                            if (adapter == null) {
                                // First page after a refresh: the adapter is built around the
                                // received list and attached to the RecyclerView.
                                adapter = new CommonAdapter<UserBHelpListBean.Result.ListInfo>(mContext, R.layout.item_help, bean.result.list) {
                                    @Override
                                    public void convert(ViewHolder holder, UserBHelpListBean.Result.ListInfo o) {
                                        Tools.loadRoundImg(mContext, o.userPic, (RoundedImageView) holder.getView(R.id.uhead_iv));
                                        holder.setText(R.id.tv_name, o.helpUserName);
                                        holder.setText(R.id.tv_amount, o.amount);
                                    }
                                };
                                recyclerView.setAdapter(adapter);
                            } else {
                                // Later pages extend the existing adapter's data.
                                adapter.addDatas(bean.result.list);
                            }
                        }
                    } else {
                        // A non-"0" reply shows the server's description and leaves page and the
                        // list unchanged.
                        toast(bean.resultdesc);
                    }
                    break;

                case GOODS_FAIL:
                    // A failure hides the loader and finishes the refresh spinners.
                    hideLoading();
                    springView.finishRefresh();
                    springView.finishLoadmore();
                    break;
            }
        }
    };

    @Override
    public void initParms(Bundle parms) {
        bargainId = parms.getString("bargainId");
    }

    @Override
    public int getLayout() {
        return R.layout.act_help_k;
    }

    @Override
    public void initView(View view) {
        setTransBar();
        back_iv.setOnClickListener(this);
        title_tv.setText("帮砍记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        springView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {  //刷新
                queryUserPKOrderList(true);
            }
        });
        springView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {//加载更多
                queryUserPKOrderList(false);
            }
        });

        // The first page is loaded here, when the view is set up, since doBusiness does nothing.
        queryUserPKOrderList(true);

    }

    public void queryUserPKOrderList(boolean isRefresh) {
        // The loader is hidden either on a successful HTTP reply or in the GOODS_FAIL branch.
        showLoading();
        if (isRefresh) {
            // The old adapter stays attached to the RecyclerView until a successful reply replaces
            // it with a new one.
            page = 1;
            adapter = null;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("bargainId", bargainId);
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "bargain", "queryUserBHelpList", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GOODS_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        hideLoading();
                        String json = response.body().string();
                        JsonHelper.JSON(new UserPKOrderList(), json);
                        Message msg = mHandler.obtainMessage();
                        msg.what = GOODS_SUCCESS;
                        // The parsed bean goes to the handler in msg.obj; it is cast back to
                        // UserBHelpListBean in the GOODS_SUCCESS branch.
                        msg.obj = JSON.parseObject(json, UserBHelpListBean.class);
                        mHandler.sendMessage(msg);
                    } else {
                        mHandler.sendEmptyMessage(GOODS_FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        // Only the back button is handled; it closes the screen.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
