/*
 * Shows a paged list of user reviews for one shop, optionally narrowed to one group-buy item, with
 * pull-down refresh and pull-up loading. The shop and item ids come from the start bundle, and
 * doBusiness wires the SpringView so that both gestures call getAppriseList, which posts the page
 * request and gets its reply on OkHttp's worker thread. Each reply or failure is turned into a
 * Message for mHandler, which is the only code that touches the views, the adapter and the page
 * counter. Clicking a reviewer inside a row opens that user's detail screen.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.norsalia.users.R;
import com.norsalia.users.adapters.AppriseRecyclerAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.AppriseReturnBean;
import com.norsalia.users.beans.UserAppriseBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class TAppriseListAct extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    ImageView rightIv;
    View titleFg;
    RecyclerView recyclerView;
    SpringView springView;
    DefineErrorLayout errorLayout;
    /**
     * Read from the start bundle and put into every request unchanged.
     */
    private String shopId;
    /**
     * Replaced in initParms by the bundle value, which may be null; getAppriseList sends it only
     * when non-empty, since TextUtils.isEmpty treats null and "" alike.
     */
    private String tgId = "";//团购标识

    /**
     * Message code for a parsed reply; failures use 10001 instead, and mHandler switches on these
     * two values.
     */
    private static final int APPRISE_LIST = 1;//评价列表

    /**
     * Null means the next non-empty page builds a new adapter and sets it on the list, replacing
     * the old rows; a refresh sets it back to null for that reason.
     */
    private AppriseRecyclerAdapter appriseRecyclerAdapter = null;
    @Override
    public void initParms(Bundle parms) {
        shopId = parms.getString("shopId");
        tgId = parms.getString("tgId");

    }

    @Override
    public void initView(View view) {
    }

    @Override
    public int getLayout() {
        return R.layout.act_all_group_apprise;
    }

    @Override
    public void doBusiness(Context mContext) {
        titleTv.setText(R.string.user_apprise);
        backIv.setOnClickListener(this);
        // The error layout is tied to the list and is switched between loading, success, empty and
        // error by the handler; its button handler is empty, so a retry has to come from pulling
        // to refresh.
        errorLayout.bindView(recyclerView);
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Looked up by id here; it must exist before the listener, header and footer are set on
        // it.
        springView = (SpringView) findViewById(R.id.spring_view);
        springView.setType(SpringView.Type.FOLLOW);
        //设置监听器
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down restarts at page 1 without the loading state, since the pull header is
                // already showing.
                getAppriseList(true,false);
            }

            @Override
            public void onLoadmore() {
                // Pull-up sends the current page value, which already points past the last page
                // that returned rows.
                getAppriseList(false,false);
            }
        });
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The first load starts at page 1 and shows the error layout's loading state.
        getAppriseList(true,true);

    }

    /**
     * Next page to request: starts at 1, is reset to 1 on refresh and advances only after a page
     * returns at least one row. Example: page 1 returns 10 rows, so it becomes 2 and the next
     * pull-up sends page=2; if that page is empty it stays 2 and later pulls ask for page 2 again.
     */
    private int page = 1;
    private void getAppriseList(boolean isRefresh, boolean needLoading) {
        // Resetting both before the request makes a refresh reply build a fresh adapter instead of
        // appending to the old rows.
        if (isRefresh) {
            page = 1;
            appriseRecyclerAdapter = null;
        }
        HashMap<String, String> queryAppCommectsListMap = new HashMap<String, String>();
        queryAppCommectsListMap.put("shopId", shopId);
        // listType is fixed at "2" for every request from this screen.
        queryAppCommectsListMap.put("listType", "2");
        if(!TextUtils.isEmpty(tgId)){
            queryAppCommectsListMap.put("tgId", tgId);
        }
        queryAppCommectsListMap.put("page", String.valueOf(page));
        if (needLoading) {
            errorLayout.showLoading();
        }
        // The callbacks run on OkHttp's worker thread, so neither touches views; each only sends a
        // message to mHandler.
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "commect", "queryAppCommectsList", queryAppCommectsListMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(10001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Replies outside the 2xx range are reported the same way as network failures.
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        // Parsing is done here, off the UI thread, and the bean reaches the
                        // handler in msg.obj.
                        AppriseReturnBean appriseReturnBean = JSON.parseObject(result, AppriseReturnBean.class);
                        Message msg = mHandler.obtainMessage();
                        msg.what = APPRISE_LIST;
                        msg.obj = appriseReturnBean;
                        mHandler.sendMessage(msg);
                    } else {
                        mHandler.sendEmptyMessage(10001);
                    }
                } catch (IOException e) {
                    // An IOException while reading the body is reported as a network failure.
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(10001);
                }
            }
        });
    }

    /**
     * Handler() takes the looper of the thread that constructs the activity, the UI thread, so
     * handleMessage may change views.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case APPRISE_LIST:
                    // Any parsed reply, even one with a failing result code, first ends the
                    // loading state and the pull animation.
                    hideLoading();
                    errorLayout.showSuccess();
                    springView.onFinishFreshAndLoad();
                    AppriseReturnBean appriseReturnBean = (AppriseReturnBean) msg.obj;
                    // Result code "0" is treated as success; any other code shows the server's
                    // resultdesc as a toast.
                    if ("0".equals(appriseReturnBean.getResultcode())) {
                        // The field is replaced with this page's rows only; appending to earlier
                        // pages is left to the adapter's loadMore.
                        userAppriseBean = appriseReturnBean.getResult().getList();
                        if (userAppriseBean.size() != 0) {
                            page++;
                            // Null on the first load or after a refresh, so this page becomes the
                            // adapter's initial data; otherwise the rows are appended.
                            if (appriseRecyclerAdapter == null) {
                                appriseRecyclerAdapter = new AppriseRecyclerAdapter(TAppriseListAct.this, R.layout.item_user_apprise, userAppriseBean);
                                recyclerView.setAdapter(appriseRecyclerAdapter);
                                // Row taps have an empty handler; only the reviewer click below
                                // navigates.
                                appriseRecyclerAdapter.setOnItemClickListener(new AppriseRecyclerAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {

                                    }
                                });
                                appriseRecyclerAdapter.setOnInfoClickListener(new AppriseRecyclerAdapter.OnInfoClickListener() {
                                    @Override
                                    public void OnInfoClick(String userId) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("userId", userId);
                                        startActivity(BbsUserDetailAct.class, bundle);
                                    }
                                });
                            } else {
                                appriseRecyclerAdapter.loadMore(userAppriseBean);
                            }
                        } else {
                            // An empty page counts as "no reviews" only on page 1; an empty later
                            // page leaves the screen as it is.
                            if (page == 1) {//没有数据
                                errorLayout.showEmpty();
                            }
                        }

                    } else {
                        toast(appriseReturnBean.getResultdesc());
                    }
                    break;
                // Failure path: toast, stop the pull animation and show the error state; page is
                // unchanged, so the next pull-up retries the same page.
                case 10001:
                    toast(R.string.bad_network);
                    springView.onFinishFreshAndLoad();
                    errorLayout.showError();
                    break;
            }

        }
    };
    @Override
    public void widgetClick(View v) {
        // Only back_iv is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    /**
     * Holds the rows of the latest successful page, not the whole list.
     */
    private ArrayList<UserAppriseBean> userAppriseBean = new ArrayList<>();//全部评论

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields are null until ButterKnife.bind runs here, after super.onCreate.
        ButterKnife.bind(this);
    }
}
