/*
 * Shows one level of the user's fans as a paged, pull-to-refresh list. newInstance stores the
 * level under "type", initParms reads that key back, and initData wires the error layout, list
 * adapter and refresh listener before loading page one. getFansList posts the page number and
 * level. On success it appends rows to datas, which the adapter shares, advances pageIndex,
 * updates both count labels and broadcasts this level's total over EventBus. getFansNumber returns
 * the last total received.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.YaoQingNewAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.ChangeFansCountEvent;
import com.norsalia.users.beans.FansListResult;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 粉丝一级二级
 */

public class FansOneFragment extends BaseFragment {
    /**
     * These view fields are filled by FansOneFragment_ViewBinding and set back to null by its
     * unbind, so they can only be used between those two calls.
     */
    TextView fansNumTv;
    TextView syTv;
    RecyclerView rv;
    DefineErrorLayout errorLayout;
    SmartRefreshLayout refreshView;
    Unbinder unbinder;
    LinearLayout tipLl;
    LinearLayout contentLl;

    /**
     * Next page to request: starts at 1, is reset to 1 on refresh, and goes up by one after each
     * response that carries a fan list.
     */
    private int pageIndex=1;
    /**
     * The adapter holds this same list instance, so clearing or appending here changes what the
     * list shows after the next notify.
     */
    private List<FansListResult.FansCountBean.FansBean> datas = new ArrayList<>();
    private CommonAdapter<FansListResult.FansCountBean.FansBean> commonAdapter;
    /**
     * Sent as fansLevel. It stays 0 until initParms sets it, and any value other than 1 reads the
     * second-level totals.
     */
    private int type=0;
    /**
     * Counts from the last successful response, and null before one arrives; getFansNumber and the
     * empty-state choice depend on it.
     */
    private FansListResult.FansCountBean fansCountBean;

    public static FansOneFragment newInstance(int index) {
        FansOneFragment fragment = new FansOneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void initData() {
        errorLayout.bindView(contentLl);
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(YaoQingNewAct.class);
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new ItemDecoration(LinearLayout.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed),1));

        commonAdapter = new CommonAdapter<FansListResult.FansCountBean.FansBean>(mContext, R.layout.item_fans, datas) {
            @Override
            public void convert(ViewHolder holder, FansListResult.FansCountBean.FansBean fansBean) {
                ImageView imageView=holder.getView(R.id.uhead_iv);
                Tools.loadCircelImage(mContext,fansBean.getHeadPortrait(),imageView);
                holder.setText(R.id.uname_tv,fansBean.getNickname());
                holder.setText(R.id.date_tv,fansBean.getRegisterTime());
                holder.setText(R.id.ordercount_tv,String.valueOf(fansBean.getOrderCount())+"单");
                holder.setText(R.id.money_tv,fansBean.getSettledIncome());
            }
        };
        rv.setAdapter(commonAdapter);

        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
               // Load-more asks for the current pageIndex without resetting paging or showing the
               // loading dialog.
               getFansList(false,false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getFansList(true,false);
            }
        });

        // The first load resets paging and is the only call that shows the loading dialog.
        getFansList(true,true);
    }

    /**
     * 1：一级
     * 其他：二级
     */
    @Override
    public void initParms(Bundle bundle) {
        type = bundle.getInt("type");
    }

    private void getFansList(boolean isRefresh,boolean isShowLoading) {

        // A refresh must also re-enable load-more, because an earlier page may have marked the
        // list as finished.
        if (isRefresh){
            pageIndex=1;
            refreshView.setLoadmoreFinished(false);
        }

        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageIndex));
        params.put("fansLevel", String.valueOf(type));

        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "useraccount", "queryMyFansList", params, new OkHttpListener() {
            @Override
            public void logout() {

            }

            @Override
            public void start() {
                if (isShowLoading){
                    showLoading();
                }
            }

            @Override
            public void success(String result) {

                FansListResult fansListResult = JSON.parseObject(result, FansListResult.class);

              // Page 1 means a refresh or the first load, so old rows are dropped before the new
              // page is added. This happens even when the parsed result turns out to be null.
              if (pageIndex == 1 ){
                  datas.clear();
              }
                if (fansListResult!=null && fansListResult.getResult()!=null){

                    fansCountBean=fansListResult.getResult();

                    // Level 1 broadcasts the first-level total with code 1; every other level
                    // broadcasts the second-level total with code 2.
                    if (type==1) {
                        EventBus.getDefault().post(new ChangeFansCountEvent(1, fansCountBean.getMyFansCount()));
                    }else {
                        EventBus.getDefault().post(new ChangeFansCountEvent(2, fansCountBean.getMySecondFansCount()));
                    }

                    // Both labels show both totals, whichever level this fragment lists.
                    fansNumTv.setText(String.valueOf(fansListResult.getResult().getMyFansCount()));
                    syTv.setText(String.valueOf(fansListResult.getResult().getMySecondFansCount()));

                    // pageIndex advances only when a list arrives, so a response without one makes
                    // the next load-more ask for the same page again.
                    if (fansListResult.getResult().getFansList()!=null ){
                        datas.addAll(fansListResult.getResult().getFansList());
                        pageIndex++;
                    }

                    // The end of the list is detected when the loaded rows equal the total for this
                    // fragment's level. For example, a total of 8 means load-more stops once
                    // 8 rows are shown.
                    int count=type==1 ? fansListResult.getResult().getMyFansCount() : fansListResult.getResult().getMySecondFansCount();
                    if (datas.size()==count){
                        refreshView.finishLoadmore(0,true,true);
                    }

                }

                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();

                // With no rows, the empty view is chosen only when the first-level total is above
                // zero. A null fansCountBean or a zero total shows the error view.
                if (datas.size()==0){
                    if (fansCountBean!=null && fansCountBean.getMyFansCount()>0){
                        errorLayout.showEmpty();
                    }else {
                        errorLayout.showError();
                    }

                }else {

                    errorLayout.showSuccess();
                }
            }

            @Override
            public void fail(String errorCode, String errorInfo) {
                toast(errorInfo);
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
            }

            @Override
            public void end() {
                // Closes the loading dialog and both the load-more and refresh indicators,
                // whichever gesture started the request.
                hideLoading();
                refreshView.finishLoadmore();
                refreshView.finishRefresh();
            }
        });
    }

    /**
     * For example, a level-2 fragment whose last response reported 5 second-level fans returns 5;
     * before any response it returns 0.
     */
    public int getFansNumber(){
        if (fansCountBean!=null){
            if (type==1){
                return fansCountBean.getMyFansCount();
            }else {
                return fansCountBean.getMySecondFansCount();
            }
        }
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fans_one;
    }

}
