/*
 * Screen for filing an after-sales request on an order. doBusiness sets up the title bar and asks
 * the read endpoint for reason options. The network callbacks parse each reply into a bean and
 * post it to mHandler as a Message, whose what code (SUCCESS, ADD_SUCCESS or ADD_FAIL) picks the
 * branch in handleMessage. The SUCCESS branch builds the reason list, and tapping a reason stores
 * its id in reasonId. The submit text then sends the order id, the reason and the free text
 * through addPtOrderAfter, whose reply comes back through mHandler too.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.adapters.ReasonListAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.CustomerServiceBean;
import com.norsalia.users.beans.CustomerServiceResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.JsonHelper;

import java.io.IOException;
import java.util.HashMap;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;

public class ApplyCustomerServiceAct extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView right_Iv;
    @BindView(R.id.right_tv)
    TextView right_Tv;
    @BindView(R.id.reason_list)
    RecyclerView reasonlist;
    @BindView(R.id.feed_et)
    EditText feedEt;
    @BindView(R.id.num_tv)
    TextView numTv;

    /**
     * orderid and type come from the launching intent. reasonId stays null until a reason is
     * tapped.
     */
    private String orderid;
    private String reasonId;
    private String type;

    /**
     * Message codes that tell the three results apart in handleMessage. They must stay distinct.
     */
    private static final int ADD_FAIL = 2;
    private final int SUCCESS = 16;
    private final int ADD_SUCCESS = 256;

    @Override
    public void initParms(Bundle parms) {
        // Reads from getIntent() rather than from the parms bundle.
        orderid = getIntent().getStringExtra("orderid");
        type = getIntent().getStringExtra("type");
    }

    @Override
    public int getLayout() {
        return R.layout.act_apply_customer_service;
    }

    @Override
    public void initView(View view) {
        feedEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length over 100: 37 characters gives "37/100".
                numTv.setText(charSequence.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        backTv.setText("");
        titleTv.setText("申请售后");
        // The later GONE call leaves the icon hidden, so only the red submit text shows.
        right_Iv.setVisibility(View.VISIBLE);
        right_Tv.setVisibility(View.VISIBLE);
        right_Tv.setTextColor(getResources().getColor(R.color.color_ff2422));
        right_Tv.setText("提交");
        right_Iv.setVisibility(View.GONE);
        backIv.setOnClickListener(this);
        right_Tv.setOnClickListener(this);
        // Only a type of "2" queries with "6". Anything else, including a null type, queries with
        // "4".
        if ("2".equals(type)){
            queryReasonList("6", "EFAD2C1757EA418BABA8D58D49B9DDFB","2");
        }else {
            queryReasonList("4", "EFAD2C1757EA418BABA8D58D49B9DDFB","2");
        }
    }
    /**
     * Created as an activity field, so it is bound to the thread that builds the activity. The
     * callbacks hand results here so that views are touched only inside handleMessage.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // resultcode "0" with a non-null list builds the adapter. "0" with a null list
                // changes nothing. Any other code toasts resultdesc.
                case SUCCESS://查询售后原因成功
                    CustomerServiceResultBean bean = (CustomerServiceResultBean) msg.obj;
                    //resultcode 返回码
                    if ("0".equals(bean.resultcode)) {
                        if (bean.result.list!=null){
                            ReasonListAdapter adapter = new ReasonListAdapter(
                                    ApplyCustomerServiceAct.this, bean.result.list);
                            adapter.setOnItemOrderClickListener(new ReasonListAdapter.OnItemOrderClickListener() {
                                @Override
                                public void onClick(String reasonId) {
                                    // The last tapped reason wins. widgetClick refuses to submit
                                    // while this is still empty.
                                    ApplyCustomerServiceAct.this.reasonId = reasonId;
                                }
                            });
                            reasonlist.setLayoutManager(new LinearLayoutManager(mContext));
                            reasonlist.setAdapter(adapter);
                        }
                    } else {
                        //resultdesc，结果描述
                        toast(bean.resultdesc);
                    }
                    break;
                case ADD_SUCCESS://申请售后成功
                    // resultdesc is toasted whatever the code, but only "0" closes the screen.
                    CustomerServiceBean bean1 = (CustomerServiceBean) msg.obj;
                    toast(bean1.resultdesc);
                    if ("0".equals(bean1.resultcode)) {
                        finish();
                    }
                    break;
                // Both transport failures and non-success HTTP replies land here. This is the only
                // branch that hides the loading indicator, because the success paths hide it in
                // the callback.
                case ADD_FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
            }
        }
    };

    /**
     * 查询售后原因
     *
     * @param oType  订单类型
     * @param oResourceId  消费者id
     * @param cType 消费者类型
     */
    public void queryReasonList(String oType, String oResourceId,String cType) {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("orderType", oType);
        // The custId parameter is fed from oResourceId.
        params.put("custId",oResourceId);
        params.put("cType",cType);
        OkHttpUtils.getInstance().doPost("https://read.app.example/xtwl_read_interface/cmd/","readRefundReason","queryReasonList" ,
                params, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(ADD_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A non-success status posts ADD_FAIL without reading the body.
                        if (response.isSuccessful()){
                            hideLoading();
                            String json=response.body().string();
                            Log.i("test2",json);
                            CustomerServiceResultBean bean = new CustomerServiceResultBean();
                            JsonHelper.JSON(bean,json);
                            // obtainMessage takes a pooled Message. what selects the branch and
                            // obj carries the parsed bean.
                            Message msg = mHandler.obtainMessage();
                            msg.what = SUCCESS;
                            msg.obj = bean;
                            mHandler.sendMessage(msg);
                        }else{
                            mHandler.sendEmptyMessage(ADD_FAIL);
                        }
                    }
                });
    }

    /**
     * 申请售后
     * @param orderId 订单id
     * @param reasonId  原因id
     * @param cause 描述
     */
    public void addPtOrderAfter(String orderId, String reasonId, String cause) {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId",orderId);
        params.put("reasonId",reasonId);
        params.put("cause",cause);
        OkHttpUtils.getInstance().doPost("https://write.app.example/xtwl_write_interface/cmd/","orderafter","addPtOrderAfter"
                , params, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(ADD_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Same flow as queryReasonList, but the reply is tagged ADD_SUCCESS and
                        // carries a CustomerServiceBean.
                        if (response.isSuccessful()){
                            hideLoading();
                            String json=response.body().string();
                            CustomerServiceBean bean = new CustomerServiceBean();
                            JsonHelper.JSON(bean,json);
                            Message msg = mHandler.obtainMessage();
                            msg.what = ADD_SUCCESS;
                            msg.obj = bean;
                            mHandler.sendMessage(msg);
                        }else{
                            mHandler.sendEmptyMessage(ADD_FAIL);
                        }
                    }
                });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                // Only a reason is required. The description may be empty.
                if (TextUtils.isEmpty(reasonId)) {
                    toast("请选择售后理由");
                } else {
                    addPtOrderAfter(orderid, reasonId, feedEt.getText().toString());
                }
                break;
        }
    }
}
