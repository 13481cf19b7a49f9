/*
 * Shows the user's own comments as a paged list with pull-to-refresh and load-more. Every resume
 * and every pull refresh restarts at page 1 and drops the adapter; load-more asks for the current
 * pageIndex. The OkHttp callback runs off the UI thread, so it parses the reply and posts it to
 * mHandler, which updates the views. mHandler builds a new adapter when none exists, otherwise
 * appends through loadMore, and advances pageIndex after each non-empty page. errorLayoutAll
 * covers the whole content and appriseErrorLayout covers only the list area.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.norsalia.users.R;
import com.norsalia.users.adapters.MyAppriseAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.MyAppriseReturnBean;
import com.norsalia.users.beans.TOrderListResult;
import com.norsalia.users.beans.UserAppriseBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

//我的评论
public class MyAppriseAct extends BaseActivity {

    /**
     * what codes for the messages posted from the network callback to mHandler.
     */
    private static final int GET_ALL_APPRISELIST_SUCCESS = 0;
    private static final int GET_ALL_APPRISELIST_FAIL = 1;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_all)
    LinearLayout contentAll;
    @BindView(R.id.error_layout_all)
    DefineErrorLayout errorLayoutAll;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.apprise_rv)
    RecyclerView appriseRv;
    @BindView(R.id.refresh_sv)
    SpringView refreshSv;
    @BindView(R.id.content_child)
    LinearLayout contentChild;
    @BindView(R.id.apprise_error_layout)
    DefineErrorLayout appriseErrorLayout;

    private MyAppriseAdapter mWRecyclerListAdapter;

    private int page = 1;
    /**
     * 1-based page sent as "page". It is reset by a refresh and grows only after a non-empty page.
     */
    private int pageIndex = 1;
    private int mDelPos = 0;
    private ArrayList<UserAppriseBean> appriseBeans = new ArrayList<>();
    private List<TOrderListResult.ResultBean.TOrderItemBean> tOrderListBeen = new ArrayList<>();

    /**
     * Created with the activity on the main thread, so handleMessage updates the views there.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MyAppriseReturnBean myAppriseReturnBean;
            switch (msg.what) {
                case GET_ALL_APPRISELIST_SUCCESS:
                    refreshSv.onFinishFreshAndLoad();
                    hideLoading();
                    myAppriseReturnBean = (MyAppriseReturnBean) msg.obj;
                    // A resultcode of "0" means success; any other result shows an error over the
                    // list area only.
                    if (myAppriseReturnBean != null && "0".equals(myAppriseReturnBean.getResultcode())) {
                        if (myAppriseReturnBean.getResult() != null) {
                            // Holds only this page's rows. Rows from earlier pages live in the
                            // adapter, which receives each later page through loadMore.
                            appriseBeans = myAppriseReturnBean.getResult().getList();
                            if (appriseBeans != null && appriseBeans.size() > 0) {
                                appriseErrorLayout.showSuccess();
                                // Example: a refresh loads page 1 with rows, so pageIndex becomes
                                // 2 and the next load-more asks for page 2.
                                pageIndex++;
                                // A null adapter means this is the first page since a refresh, so
                                // a new adapter replaces the old rows. Otherwise the page is
                                // appended.
                                if (mWRecyclerListAdapter == null) {
                                    mWRecyclerListAdapter = new MyAppriseAdapter(mContext, R.layout.item_user_apprise1, appriseBeans);
                                    appriseRv.setAdapter(mWRecyclerListAdapter);
                                    mWRecyclerListAdapter.setOnInfoClickListener(new MyAppriseAdapter.OnInfoClickListener() {
                                        @Override
                                        public void OnInfoClick(String userId) {
                                            //前往发贴人信息页面
                                            Bundle mBundle = new Bundle();
                                            mBundle.putString("userId", userId);
                                            startActivity(BbsUserDetailAct.class, mBundle);
                                        }
                                    });
                                } else {
                                    mWRecyclerListAdapter.loadMore(appriseBeans);
                                }

                            } else {
                                // An empty page shows an empty state only when it is the first
                                // page. An empty load-more leaves the rows already shown
                                // untouched.
                                if (mWRecyclerListAdapter == null) {
                                    // If tOrderListBeen is empty, the empty state covers the whole
                                    // content; otherwise it covers only the list area.
                                    if (tOrderListBeen.size() == 0) {
                                        errorLayoutAll.showEmpty();
                                    } else {
                                        appriseErrorLayout.showEmpty();
                                    }
                                }
                            }
                        } else {
                            appriseErrorLayout.showEmpty();
                        }
                    } else {
                        appriseErrorLayout.showError();
                    }
                    break;
                // Any failure, on any page, shows the error over the whole content through
                // errorLayoutAll.
                case GET_ALL_APPRISELIST_FAIL:
                    refreshSv.onFinishFreshAndLoad();
                    hideLoading();
                    errorLayoutAll.showError();
                    break;
            }
        }
    };
    @Override
    public int getLayout() {
        return  R.layout.act_my_apprise_list;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        setTransBar();
        errorLayoutAll.bindView(contentAll);
        appriseErrorLayout.bindView(contentChild);
        linTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ffffff));
        //配置全局刷新
        refreshSv.setType(SpringView.Type.FOLLOW);
        // A refresh passes true for both flags, which resets to page 1 and shows the loading
        // dialog. A load-more passes false for both, which keeps the page and shows no dialog.
        refreshSv.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getAppriseList(true,true);
            }

            @Override
            public void onLoadmore() {
                getAppriseList(false,false);
            }
        });
        refreshSv.setHeader(new DefaultHeader(mContext));
        refreshSv.setFooter(new DefaultFooter(mContext));
        appriseRv.setLayoutManager(new LinearLayoutManager(mContext));
        appriseRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        appriseRv.setNestedScrollingEnabled(false);
    }

    /**
     * Reloads page 1 every time the screen shows, including the first time, because doBusiness
     * starts no load.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAppriseList(true,true);
    }

    @Override
    public void doBusiness(Context mContext) {
        titleTv.setText(R.string.my_apprise);
        backIv.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    //获取我的评论列表
    private void getAppriseList(final boolean isShow, boolean isPull) {
        if (isShow) {
            pageIndex = 1;
            // Clearing the adapter makes the next reply build a fresh one instead of appending to
            // the old rows.
            mWRecyclerListAdapter = null;
        }
        Map<String, String> childMap = new HashMap<>();
        childMap.put("page", String.valueOf(pageIndex));
        if (isPull){
            showLoading();
        }
        OkHttpUtils.getInstance().doPost("https://read.service.example/read_interface/cmd/", "commect", "queryMyComments", childMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_ALL_APPRISELIST_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()){
                    // An empty body is reported as a failure rather than as an empty page.
                    String mString = response.body().string();
                    if (!TextUtils.isEmpty(mString)){
                        MyAppriseReturnBean myAppriseReturnBean = JSON.parseObject(mString, MyAppriseReturnBean.class);
                        Message message = mHandler.obtainMessage();
                        message.what = GET_ALL_APPRISELIST_SUCCESS;
                        message.obj = myAppriseReturnBean;
                        message.sendToTarget();
                    }else {
                        mHandler.sendEmptyMessage(GET_ALL_APPRISELIST_FAIL);
                    }
                }else {
                    mHandler.sendEmptyMessage(GET_ALL_APPRISELIST_FAIL);
                }
            }
        });

    }
}
