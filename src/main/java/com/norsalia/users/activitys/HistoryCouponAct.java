/*
 * Shows the user's past coupons as a paged list with pull-to-refresh and pull-up load-more.
 * initView sets up the header and the error layout, and doBusiness builds the adapter over the
 * shared mCouponBeen list and starts the first fetch. getMyCouponList posts a page request, and
 * its callback turns every outcome into a Message for mHandler. The handler then updates page,
 * userPhone, the list and the refresh and error views. The page counter and the list are shared
 * between the fetch and the handler, so a refresh resets both before its request goes out.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.MyCouponBean;
import com.norsalia.users.beans.MyCouponListResult;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/*
    历史抵用券
 */
public class HistoryCouponAct extends BaseActivity{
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
    @BindView(R.id.coupon_rv)
    RecyclerView  couponRv;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private CommonAdapter<MyCouponBean> commonAdapter;
    /**
     * Backing list for the adapter; a refresh empties it before requesting, and each successful
     * page is appended to it.
     */
    private List<MyCouponBean> mCouponBeen = new ArrayList<>();
    private static final int GET_COUPON_SUCCESS = 0;
    /**
     * Next page to request, starting at 1: after a refresh page 1 is sent, success makes it 2, and
     * the next load-more sends page 2.
     */
    private int page = 1;
    private static final int DO_FAIL = -1;
    /**
     * Phone shown in rows whose user limit is "2" or "3"; it is set from the response before the
     * adapter is notified, so rows bind with the latest value.
     */
    private String userPhone="";
    @Override
    public int getLayout() {
        return R.layout.act_history_coupon;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        backIv.setOnClickListener(this);
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.drawable.sm);
        rightIv.setOnClickListener(this);
        titleTv.setText("历史抵用券");
        errorLayout.bindView(couponRv);
        backIv.setOnClickListener(this);
        rightIv.setOnClickListener(this);
        couponRv.setLayoutManager(new LinearLayoutManager(this));
        couponRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL,ContextCompat.getColor(this,R.color.color_f2f2f2), Tools.dip2px(this,10)));
        // Retry from the error view reloads from page 1 and also shows the loading dialog.
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMyCouponList(true,true);
            }
        });
        errorLayout.showLoading();
    }

    @Override
    public void doBusiness(Context mContext) {
        // Binds one coupon to a row; labels are hidden or filled by matching string codes, and a
        // code that matches none leaves that view unchanged.
        commonAdapter = new CommonAdapter<MyCouponBean>(this,R.layout.item_my_his_coupon,mCouponBeen) {
            @Override
            public void convert(ViewHolder holder, MyCouponBean myCoupon) {
                holder.setText(R.id.money_tv,myCoupon.getAmount());

                // A threshold of "0" hides the minimum-spend label; any other value shows it with
                // the threshold amount.
                if (myCoupon.getThreshold().equals("0")){
                    holder.setVisible(R.id.up_use_tv,false);
                }else {
                    holder.setVisible(R.id.up_use_tv,true);
                    holder.setText(R.id.up_use_tv,"满"+myCoupon.getThresholdAmount()+"可用");
                }
                holder.setText(R.id.coupon_name_tv,myCoupon.getName());
                holder.setText(R.id.coupon_date_tv,"限"+myCoupon.getBeginTime2()+"至"+myCoupon.getEndTime2()+"期间使用");
                // User limit "0" hides the label, "1" shows the new-user text, and "2" and "3"
                // both show userPhone.
                if (myCoupon.getUserLimit().equals("0")){
                    holder.setVisible(R.id.use_user_tv,false);
                }else {
                    holder.setVisible(R.id.use_user_tv,true);
                    if (myCoupon.getUserLimit().equals("1")) {
                        holder.setText(R.id.use_user_tv,"限新用户使用");
                    }else if (myCoupon.getUserLimit().equals("2")){
                        holder.setText(R.id.use_user_tv,"限收货手机号为："+userPhone);
                    }else  if (myCoupon.getUserLimit().equals("3")){
                        holder.setText(R.id.use_user_tv,"限收货手机号为："+userPhone);
                    }
                }
                holder.setText(R.id.reason_tv,myCoupon.getCouponDescr());
                // Status codes "1", "2" and "3" each pick one of three status drawables; any other
                // code sets no image.
                if (myCoupon.getIsUsed().equals("1")){
                    holder.setImageResource(R.id.status_iv,R.drawable.ysy);
                }else if (myCoupon.getIsUsed().equals("2")){
                    holder.setImageResource(R.id.status_iv,R.drawable.ygq);
                }else if (myCoupon.getIsUsed().equals("3")){
                    holder.setImageResource(R.id.status_iv,R.drawable.ysx);
                }
                final TextView reasonTv = holder.getView(R.id.reason_tv);


                // A one-element array lets the listener change the count, and it is made anew on
                // each bind, so counting restarts at 0. Odd counts expand the description to 5
                // lines with the up arrow, and even counts collapse it to 1 line. The first tap
                // gives 1 and expands, and the second gives 2 and collapses.
                final int[] click = {0};
                holder.setOnClickListener(R.id.arrow_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        click[0] += 1;
                        if (click[0] % 2 == 1){
                            holder.setImageResource(R.id.arrow_iv,R.drawable.arrow_w_up);
                            reasonTv.setMaxLines(5);
                        }else {
                            holder.setImageResource(R.id.arrow_iv,R.drawable.arrow_w_down);
                            reasonTv.setMaxLines(1);
                        }
                    }
                });
            }
        };
        couponRv.setAdapter(commonAdapter);
        // Load-more runs only when the user pulls up; refresh reloads page 1, and load-more
        // appends the current page.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getMyCouponList(true,false);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                getMyCouponList(false,false);
            }
        });
        getMyCouponList(true,false);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.back_iv://返回
                finish();
                break;
            case R.id.right_iv://说明
                startActivity(CouponDescAct.class);
                break;
        }
    }

    /**
     * Takes every fetch outcome from the network callback, so list and view changes run on the
     * thread that created this handler.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The loading dialog and both refresh indicators are stopped first, whatever the
            // message, so none keeps spinning after success or failure.
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            switch (msg.what){
                case GET_COUPON_SUCCESS:
                    MyCouponListResult myCouponListResult = (MyCouponListResult)msg.obj;
                    refreshLayout.finishRefresh();
                    // Only result code "0" counts as success, and only it advances page, so a
                    // failed page is requested again on the next load-more.
                    if ("0".equals(myCouponListResult.getResultcode())){
                        page ++;
                        mCouponBeen.addAll(myCouponListResult.getResult().getList());
                        if(myCouponListResult.getResult().getInfo() !=null){
                            userPhone = myCouponListResult.getResult().getInfo().getUserPhone();
                        }

                        // An empty list after a success shows the empty state rather than the
                        // error state.
                        commonAdapter.setDatas(mCouponBeen);
                        commonAdapter.notifyDataSetChanged();
                        if (mCouponBeen.size() == 0){
                            errorLayout.showEmpty();
                        }else {
                            errorLayout.showSuccess();
                        }
                        // Paging ends with no more data only when the row count equals the server
                        // count exactly; for example, a count of 25 reached by pages of 10, 10 and
                        // 5 ends it.
                        if (commonAdapter.getItemCount() == myCouponListResult.getResult().getCount()){
                            refreshLayout.finishLoadmore(0,true,true);
                        }
                    }else {
                        // Rows already shown stay; the error view appears only when nothing is
                        // loaded.
                        refreshLayout.finishLoadmore();
                        if (mCouponBeen.size() == 0){
                            errorLayout.showError();
                        }
                    }
                    break;
                // A network failure, an unsuccessful HTTP status, an empty body or unparsable JSON
                // all land here and show the error view, even over loaded rows.
                case DO_FAIL:
                    toast(R.string.bad_network);
                    errorLayout.showError();
                    break;
            }
        }
    };

    /*
        获取我的抵用券列表
     */
    private void getMyCouponList(boolean isRefresh,boolean isShowLoading) {
        // isRefresh resets page to 1 and empties the list at once, but the adapter hears of it
        // only when the reply is handled; isShowLoading adds the loading dialog.
        if (isRefresh){
            page = 1;
            mCouponBeen.clear();
        }
        if (isShowLoading){
            showLoading();
        }
        Map<String,String> parms = new HashMap<>();
        parms.put("type","2");
        parms.put("page",page+"");
        OkHttpUtils.getInstance().doPost("https://api.example/interface/cmd/", "rCoupon", "queryMyCouponList", parms, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(DO_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()){
                    String json = response.body().string();
                    if (!TextUtils.isEmpty(json)){
                        Message msg = mHandler.obtainMessage();
                        msg.what = GET_COUPON_SUCCESS;
                        try {
                            msg.obj = JSON.parseObject(json,MyCouponListResult.class);
                        } catch (JSONException e) {
                            mHandler.sendEmptyMessage(DO_FAIL);
                            return;
                        }
                        msg.sendToTarget();
                    }else {
                        mHandler.sendEmptyMessage(DO_FAIL);
                    }
                }else {
                    mHandler.sendEmptyMessage(DO_FAIL);
                }
            }
        });
    }
}
