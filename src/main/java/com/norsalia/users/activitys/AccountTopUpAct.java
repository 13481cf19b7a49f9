/*
 * Lets the user redeem a top-up code and browse a paged history of past top-ups. doBusiness wires
 * the list adapter and the pull-to-refresh and load-more listener to getRecordList, which posts
 * the current page number, appends the returned items to the shared datas list and then advances
 * pageIndex. widgetClick checks the code field before accountTopUp posts it. A parsed reply clears
 * the field and reloads the history from page one. Each request shows the loading indicator from
 * its start callback until its end callback.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.ChargeBean;
import com.norsalia.users.beans.ChargeRecordResultBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账户充值
 */
public class AccountTopUpAct extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_fg)
    View titleFg;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.money_et)
    EditText moneyEt;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.record_rv)
    RecyclerView recordRv;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;

    /**
     * Next page to request, starting at 1; a refresh resets it, and a successful load that leaves
     * datas non-empty increments it.
     */
    private int pageIndex=1;
    /**
     * The one list backing the adapter: a refresh clears it and each loaded page is appended, so
     * it holds every page fetched so far, in order.
     */
    private List<ChargeBean> datas=new ArrayList<>();
    private CommonAdapter<ChargeBean> commonAdapter;
    @Override
    public int getLayout() {
        return R.layout.act_account_top_up;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields above to views in this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initView(View view) {
        titleTv.setText("账户充值");

        backIv.setOnClickListener(this);
        commitTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(final Context mContext) {
        // errorLayout is tied to recordRv so it can switch the list area between the rows and the
        // empty message set below.
        errorLayout.bindView(recordRv);
        errorLayout.setEmptyTextView("暂无充值记录");
        recordRv.setLayoutManager(new LinearLayoutManager(mContext));
        recordRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        // Each row shows the charge time and the amount with a leading "+", e.g. an amount of 50
        // is shown as "+50".
        commonAdapter=new CommonAdapter<ChargeBean>(mContext, R.layout.item_top_up_list, datas) {
            @Override
            public void convert(ViewHolder holder, ChargeBean chargeBean) {
                holder.setText(R.id.date_tv,chargeBean.getChargeTime());
                holder.setText(R.id.price_tv,"+"+chargeBean.getAmount());

            }


        };
        recordRv.setAdapter(commonAdapter);
        // Pull-down restarts from page 1; pull-up fetches the page in pageIndex and adds it to the
        // rows already shown.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getRecordList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRecordList(true);
            }
        });
        getRecordList(true);

    }

    private void getRecordList(boolean isRefresh){
        // On refresh, old rows are cleared and redrawn at once so they vanish before the reply
        // arrives, and load-more is re-enabled in case an earlier last page switched it off.
        if (isRefresh){
            pageIndex=1;
            datas.clear();
            commonAdapter.notifyDataSetChanged();
            refreshView.setLoadmoreFinished(false);
        }
        Map<String,String> params=new HashMap<>();
        params.put("page",String.valueOf(pageIndex));
        OkHttpUtils.getInstance().doPost("https://read.api-host.example/xtwl_read_interface/cmd/", "readUser", "queryUserChargeRecord", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                // If the reply has no result object, nothing is appended, but the adapter is still
                // redrawn and the empty or success state is still chosen below.
                ChargeRecordResultBean bean= JSON.parseObject(result,ChargeRecordResultBean.class);
                if (bean.getResult()!=null){
                    datas.addAll(bean.getResult().getList());
                    // When the reported count equals the page just loaded, that page is treated as
                    // the last one: finishLoadmore with no-more-data set stops further load-more.
                    // For example, with a count of 3, load-more stops once page 3 has arrived.
                    if (bean.getResult().getCount()==pageIndex){
                        refreshView.finishLoadmore(0,true,true);
                    }
                }
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();
                // pageIndex only moves on while rows exist: after a first page of 10 rows it
                // becomes 2, while an empty first page leaves it at 1 and shows the empty message.
                if (datas.size()>0){
                    pageIndex++;
                    errorLayout.showSuccess();
                }else {
                    errorLayout.showEmpty();
                }

            }
            @Override
            public void logout() {

            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String errMsg) {
                toast(errMsg);
            }

            @Override
            public void end() {
                // Closes both the refresh and the load-more indicators, whichever one started this
                // request, on success and on failure alike.
                hideLoading();
                refreshView.finishLoadmore();
                refreshView.finishRefresh();
            }
        });

    }
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.commit_tv:
                // Only emptiness is checked; any other text, including spaces, is sent as it
                // stands.
                if (!TextUtils.isEmpty(moneyEt.getText().toString())){
                    accountTopUp();
                }else {
                    toast("请输入正确充值码");
                }
                break;
        }
    }

    private void accountTopUp() {
        HashMap<String, String> params = new HashMap<>();
        params.put("chargecode", moneyEt.getText().toString());
        OkHttpUtils.getInstance().doPost("https://write.api-host.example/xtwl_write_interface/cmd/", "writeUser", "addUserCharge", params, new OkHttpListener() {


            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                // Any reply that parses to a non-null bean counts as success: the field is cleared
                // and getRecordList(true) reloads the history from page 1 so the new charge
                // appears.
                ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
                if (resultBean!=null){
                    toast("充值成功");
                    moneyEt.setText("");
                    getRecordList(true);
                }

            }


            @Override
            public void logout() {

            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);

            }

            @Override
            public void connectFail(String errMsg) {
                // Connection failures show a fixed network-error string instead of the library's
                // message, unlike the record list request.
                toast(R.string.bad_network);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });


    }
}
