/*
 * Shows a paged list of account records in one of two modes picked by an integer type read from
 * the fragment arguments: type 1 renders signed amounts with a label per record code, any other
 * type renders a status label per record. getOrderList posts the type and current page to a remote
 * endpoint, parses the JSON reply and appends its entries to the datas list that the adapter
 * draws. Pull-to-refresh resets to page 1 and clears the list, while load-more asks for the page
 * held in pageIndex. initData must run before any fetch, because the fetch uses the adapter it
 * creates.
 */
package com.norsalia.users.fragments.youxuan;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.UserDetailListResult;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountDetailListFragment extends BaseFragment {

    /**
     * The list, the empty/error overlay and the refresh container are used from initData onward
     * and are never assigned in this class.
     */
    RecyclerView rv;
    DefineErrorLayout errorLayout;
    SmartRefreshLayout refreshView;
    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;

    private static final String TAG = "LIST_TYPE";
    /**
     * 1 selects the signed-amount mode; every other value selects the status mode and is also sent
     * unchanged as the request's type parameter.
     */
    private int type = 0;
    /**
     * Next page to request; starts at 1 and rises only after a reply leaves the list non-empty.
     */
    private int pageIndex = 1;

    /**
     * The single list the adapter renders; fetches append to it and a refresh clears it in place.
     */
    private List<UserDetailListResult.ResultBean.DetailListBean> datas = new ArrayList<>();

    private CommonAdapter<UserDetailListResult.ResultBean.DetailListBean> commonAdapter;

    /**
     * Stores type under the LIST_TYPE key, where onCreate reads it back.
     */
    public static AccountDetailListFragment instance(int type){
        AccountDetailListFragment accountDetailListFragment = new AccountDetailListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAG,type);
        accountDetailListFragment.setArguments(bundle);
        return accountDetailListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt yields 0 when the key is absent, which falls into the status mode.
        Bundle bundle =getArguments();
        type = bundle.getInt(TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =super.onCreateView(inflater,container,savedInstanceState);
        unbinder =ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_youxuan_order_list;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Binds the overlay to the list before any state is shown, so showEmpty and showSuccess
        // switch the right view.
        errorLayout.bindView(rv);
        if (type == 1){
            errorLayout.setEmptyTextView("暂无账户明细");
        }else {
            errorLayout.setEmptyTextView("暂无提现明细");
        }
        rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL,
                ContextCompat.getColor(mContext,R.color.color_ededed),1));
        // Created before the first getOrderList call, because a refresh calls notifyDataSetChanged
        // on it.
        commonAdapter = new CommonAdapter<UserDetailListResult.ResultBean.DetailListBean>
                (mContext, R.layout.item_user_account_detail_list, datas) {
            @Override
            public void convert(ViewHolder holder, UserDetailListResult.ResultBean.DetailListBean detailListBean) {
                holder.setText(R.id.title_tv,detailListBean.getTitle());
                String label = "";
                // In type 1, a code string with no matching branch leaves label empty, and the
                // time view shows nothing.
                if (AccountDetailListFragment.this.type == 1){
                    if (detailListBean.getType().equals("1")){
                        label="拼多多订单返利";
                    }else if (detailListBean.getType().equals("2")){
                        label="淘宝订单返利";
                    }else if (detailListBean.getType().equals("15")){
                        label="外卖订单返利";
                    }else if (detailListBean.getType().equals("16")){
                        label="拼团订单返利";
                    }else if (detailListBean.getType().equals("3")){
                        label="粉丝订单返利";
                    }else if (detailListBean.getType().equals("4")){
                        label="粉丝淘宝订单返利";
                    }else if (detailListBean.getType().equals("5")){
                        label="次属粉丝订单返利";
                    }else if (detailListBean.getType().equals("6")){
                        label="次属粉丝淘宝订单返利";
                    }else if (detailListBean.getType().equals("7")){
                        label="粉丝外卖订单返利，";
                    }else if (detailListBean.getType().equals("8")){
                        label="次属粉丝外卖订单返利";
                    }else if (detailListBean.getType().equals("17")){
                        label="粉丝拼团订单返利";
                    }else if (detailListBean.getType().equals("18")){
                        label="次属粉丝拼团订单返利";
                    }else if (detailListBean.getType().equals("20")){
                        label="账户充值";
                    }else if (detailListBean.getType().equals("10")||detailListBean.getType().equals("12")){
                        label="外卖支付";
                    }else if (detailListBean.getType().equals("11")||detailListBean.getType().equals("13")
                    ||detailListBean.getType().equals("14")){
                        label="外卖退款/订单取消";
                    }else if (detailListBean.getType().equals("0")){
                        label="提现到支付宝";
                    }else if (detailListBean.getType().equals("21")){
                        label="账户充值";
                    }
                    // In this mode the content view gets the add time and the time view gets the
                    // label.
                    holder.setText(R.id.desc_content_tv,detailListBean.getAddTime());
                    holder.setText(R.id.time_tv,label);
                    // An entryOrExit of "1" gives a red "+amount元"; any other value gives a blue
                    // "-amount元".
                    if (detailListBean.getEntryOrExit().equals("1")){
                        holder.setTextColor(R.id.desc_title_tv,ContextCompat.getColor(mContext,R.color.color_ff0000));
                        holder.setText(R.id.desc_title_tv,"+"+detailListBean.getAmount()+"元");
                    }else {
                        holder.setTextColor(R.id.desc_title_tv,ContextCompat.getColor(mContext,R.color.color_4d76c6));
                        holder.setText(R.id.desc_title_tv,"-"+detailListBean.getAmount()+"元");
                    }
                }else {
                    holder.setText(R.id.time_tv,detailListBean.getAddTime());
                    holder.setText(R.id.desc_content_tv,"");
                    // Only status "2" gets the red color; "1", "0" and unknown statuses use the
                    // grey one, and an unknown status leaves the label empty.
                    if (detailListBean.getStatus().equals("2")){
                        holder.setTextColor(R.id.desc_title_tv,ContextCompat.getColor(mContext,R.color.color_ff2422));
                    }else {
                        holder.setTextColor(R.id.desc_title_tv,ContextCompat.getColor(mContext,R.color.color_606060));
                    }
                    if (detailListBean.getStatus().equals("1")){
                        label="已到账";
                    }else if (detailListBean.getStatus().equals("2")){
                        label="提取中";
                    }else if (detailListBean.getStatus().equals("0")){
                        label="提现失败";
                    }
                    holder.setText(R.id.desc_title_tv,label);
                }
            }
        };
        rv.setAdapter(commonAdapter);
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getOrderList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getOrderList(true);
            }
        });
        // First load goes through the refresh path, so it starts from page 1.
        getOrderList(true);
    }

    private void getOrderList(final boolean isRefresh){
        // Resets paging and empties the shown rows before the request. setLoadmoreFinished(false)
        // turns load-more back on after an earlier reply marked the end.
        if (isRefresh){
            pageIndex =1;
            datas.clear();
            commonAdapter.notifyDataSetChanged();
            refreshView.setLoadmoreFinished(false);
        }
        Map<String,String> params = new HashMap<>();
        params.put("type",String.valueOf(type));
        params.put("page",String.valueOf(pageIndex));
        // The request always carries the current pageIndex; load-more sends the value left by the
        // last successful reply.
        OkHttpUtils.getInstance().doPost("https://read.example/xtwl_read_interface/cmd/","pdd", "queryUserDetailList", params, new OkHttpListener() {
            @Override
            public void success(String data) {
                UserDetailListResult result = JSON.parseObject(data,UserDetailListResult.class);
                // A null result or a count of 0 appends nothing. Count is compared with the page
                // just fetched: for example, count 3 with pageIndex 3 calls finishLoadmore with
                // noMoreData true, which stops further load-more.
                if (result.getResult()!=null && result.getResult().getCount()>0){
                    datas.addAll(result.getResult().getList());
                    if (result.getResult().getCount() == pageIndex){
                        refreshView.finishLoadmore(0,true,true);
                    }
                }
                // The same datas list is handed back to the adapter before the redraw.
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();

                // Advances the page only when rows exist. After the first refresh returns entries,
                // pageIndex goes from 1 to 2, so the next load-more asks for page 2. An empty list
                // shows the empty text set in initData.
                if (datas.size()>0){
                    pageIndex++;
                    errorLayout.showSuccess();
                }else {
                    errorLayout.showEmpty();
                }
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
            }

            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void end() {
                hideLoading();
                refreshView.finishLoadmore();
                refreshView.finishRefresh();
            }

            @Override
            public void logout() {

            }
        });
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View v) {

    }


}
