/*
 * Shows a group-buy refund form. Launch extras read in initParms fill the goods, shop and price
 * labels, a POST fetches the refund reasons into a multi-check list, and the commit button POSTs
 * the checked reason ids with the typed note. Both network callbacks pass their outcome to
 * mHandler as a message, so every view update after a request happens in handleMessage on the main
 * looper. mutiCheckRefundReasonAdapter stays null until the reasons load, and applyRefund treats
 * that the same as no reason checked.
 */
package com.norsalia.users.activitys.tuangou;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.adapters.MutiCheckRefundReasonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.RefundReasonResult;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.NoticeDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

/*团购退款*/
public class TuanGouRefundAct extends BaseActivity {

    /**
     * Launch values copied from the Bundle in initParms. mTotalPrice is shown in both price labels
     * and sent unchanged as refundAmount, so it stays a string and is never parsed as a number.
     */
    private String mTicketId;
    private String mGoodsName;
    private String mShopName;
    private String mTotalPrice;

    /**
     * Message codes for mHandler: the GET_REASON pair ends the reason request and the APPLY pair
     * ends the refund submit. Each success code carries its parsed bean in msg.obj, and the fail
     * codes carry nothing.
     */
    private static final int GET_REASON_SUCCESS = 0;
    private static final int GET_REASON_FAIL = 1;
    private static final int APPLY_SUCCESS = 2;
    private static final int APPLY_FAIL = 3;

    /**
     * These view fields are package-private and unannotated because TuanGouRefundAct_ViewBinding
     * assigns them directly; they are null until ButterKnife.bind runs.
     */
    ImageView backIv;
    TextView backTv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    View titleFg;
    TextView goodsnameTv;
    TextView shopnameTv;
    TextView goodspriceTv;
    TextView refundMoneryTv;
    LinearLayout refundInfoLl;
    RecyclerView refundReasonRv;
    EditText moreReasonEt;
    TextView currentLengthTv;
    NestedScrollView mainSv;
    DefineErrorLayout errorLayout;
    TextView textNum;
    /**
     * Created only after a reason response with resultcode "0"; it is null before that or after a
     * failed load.
     */
    private MutiCheckRefundReasonAdapter mutiCheckRefundReasonAdapter;
    private RefundReasonResult.ResultBean.ReasonBean mReasonBean;

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whatever thread the OkHttp
     * callbacks arrive on.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_REASON_SUCCESS:
                    RefundReasonResult refundReasonResult = (RefundReasonResult) msg.obj;
                    // A parsed reply counts as success only when resultcode is the string "0". Any
                    // other code toasts the server's resultdesc and shows the error state.
                    if ("0".equals(refundReasonResult.getResultcode())) {
                        errorLayout.showSuccess();
                        List<RefundReasonResult.ResultBean.ReasonBean> list = refundReasonResult.getResult().getList();
                        // A new adapter wraps the returned list and replaces any previous one, so
                        // checked state from an earlier load would not carry over.
                        mutiCheckRefundReasonAdapter = new MutiCheckRefundReasonAdapter(TuanGouRefundAct.this, list);
                        refundReasonRv.setAdapter(mutiCheckRefundReasonAdapter);
                    } else {
                        toast(refundReasonResult.getResultdesc());
                        errorLayout.showError();
                    }
                    break;
                case GET_REASON_FAIL:
                    toast(R.string.bad_network);
                    errorLayout.showError();
                    break;
                case APPLY_SUCCESS:
                    // hideLoading comes first in both APPLY cases, so the indicator started in
                    // applyRefund is cleared whatever the reply.
                    hideLoading();
                    ResultBean resultBean = (ResultBean) msg.obj;
                    if ("0".equals(resultBean.getResultcode())) {
                        // Only the dialog's confirm button closes the screen; cancel leaves the
                        // form open.
                        showNoticeDialog(R.string.apply_success_str, R.string.apply_refund_success_str, R.string.know_str, new NoticeDialog.DialogBtnClickListener() {
                            @Override
                            public void sureBtn() {
                                finish();
                            }

                            @Override
                            public void cancelBtn() {

                            }
                        });
                    } else {
                        toast(resultBean.getResultdesc());
                    }
                    break;
                case APPLY_FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
            }
        }
    };

    @Override
    public void initParms(Bundle parms) {
        // getString gives null for a missing key, and string concatenation in doBusiness would
        // then show the currency prefix followed by "null".
        mTicketId = parms.getString("ticketId");
        mGoodsName = parms.getString("goodsName");
        mShopName = parms.getString("shopName");
        mTotalPrice = parms.getString("totalPrice");
    }

    @Override
    public int getLayout() {
        return R.layout.act_tuangou_refund;
    }

    @Override
    public void initView(View view) {
        setTransBar();
        titleTv.setText(R.string.w_refund_str4);
        rightTv.setText(R.string.commit);
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setTextColor(ContextCompat.getColor(this, R.color.color_ff2422));

        refundReasonRv.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the list moves with the enclosing NestedScrollView instead of
        // scrolling on its own.
        refundReasonRv.setNestedScrollingEnabled(false);
        refundReasonRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(this, R.color.color_e0e0e0), 1));

        errorLayout.bindView(mainSv);
    }

    @Override
    public void doBusiness(Context mContext) {
        goodsnameTv.setText(mGoodsName);
        shopnameTv.setText(mShopName);
        // Both labels show the same amount because the refund is always the full total. For
        // example, a total of "58.00" displays as the rmb_str prefix followed by 58.00.
        goodspriceTv.setText(getString(R.string.rmb_str) + mTotalPrice);
        refundMoneryTv.setText(getString(R.string.rmb_str) + mTotalPrice);

        getRefundReasonStrs();

        // Only onTextChanged does any work: the counter label shows the current character count,
        // so typing 12 characters shows 12. No limit is enforced here.
        moreReasonEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                currentLengthTv.setText(String.valueOf(length));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void widgetClick(View v) {
        // Only the back icon and the commit text register this activity as their listener in
        // initView; any other id falls through unhandled.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                applyRefund();
                break;
        }
    }

    /*获取退款原因*/
    private void getRefundReasonStrs() {
        errorLayout.showLoading();
        Map<String, String> map = new HashMap<>();
        // Fixed request fields. custId is a constant here rather than a value taken from the
        // launch Bundle.
        map.put("orderType", "2");
        map.put("custId", "EFAD2C1757EA418BABA8D58D49B9DDFB");
        map.put("cType", "2");
        OkHttpUtils.getInstance()
                .doPost("https://read.api.example/read_interface/cmd/", "readRefundReason", "queryReasonList", map, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(GET_REASON_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A non-2xx status, an empty body and onFailure all end as
                        // GET_REASON_FAIL. Only a non-empty body is parsed and posted as a
                        // success.
                        if (response.isSuccessful()) {
                            // The body text is read and parsed on the callback thread, so only the
                            // finished bean crosses over to mHandler.
                            String res = response.body().string();
                            if (!TextUtils.isEmpty(res)) {
                                RefundReasonResult refundReasonResult = JSON.parseObject(res, RefundReasonResult.class);
                                Message message = mHandler.obtainMessage();
                                message.what = GET_REASON_SUCCESS;
                                message.obj = refundReasonResult;
                                message.sendToTarget();
                            } else {
                                mHandler.sendEmptyMessage(GET_REASON_FAIL);
                            }
                        } else {
                            mHandler.sendEmptyMessage(GET_REASON_FAIL);
                        }
                    }
                });
    }

    /*提交退款申请*/
    private void applyRefund() {
        // showLoading runs before validation, so the no-reason branch below must hide it again.
        showLoading();
        Map<String, RefundReasonResult.ResultBean.ReasonBean> checkedReasonBeanMap = null;
        if (mutiCheckRefundReasonAdapter != null) {
            checkedReasonBeanMap = mutiCheckRefundReasonAdapter.getCheckedReasonBeanMap();
        }
        // Guards both a reason list that never loaded and one with nothing checked. In either case
        // no request is sent and refund_error1 is toasted.
        if (checkedReasonBeanMap != null && checkedReasonBeanMap.size() > 0) {
            StringBuffer reasonId = new StringBuffer();
            Set<String> strings = checkedReasonBeanMap.keySet();
            // The keys of the checked map are the reason ids, and each one is followed by a comma.
            // Ids 3 and 7 give "3,7," in the map's iteration order.
            for (String s : strings) {
                reasonId.append(s).append(",");
            }
            Map<String, String> map = new HashMap<>();
            map.put("ticketId", mTicketId);
            // The full total is requested back, since the form has no input for a partial amount.
            map.put("refundAmount", mTotalPrice);
            map.put("refundReasonId", reasonId.toString());
            // The optional note is sent as typed; an empty field sends an empty string.
            map.put("description", moreReasonEt.getText().toString());
            OkHttpUtils.getInstance()
                    .doPost("https://write.api.example/write_interface/cmd/", "order", "applyGroupRefund", map, new okhttp3.Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            mHandler.sendEmptyMessage(APPLY_FAIL);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // Same three-way outcome as the reason request: only a non-empty 2xx
                            // body becomes APPLY_SUCCESS.
                            if (response.isSuccessful()) {
                                String result = response.body().string();
                                if (!TextUtils.isEmpty(result)) {
                                    Message message = mHandler.obtainMessage();
                                    message.what = APPLY_SUCCESS;
                                    message.obj = JSON.parseObject(result, ResultBean.class);
                                    message.sendToTarget();
                                } else {
                                    mHandler.sendEmptyMessage(APPLY_FAIL);
                                }
                            } else {
                                mHandler.sendEmptyMessage(APPLY_FAIL);
                            }
                        }
                    });
        } else {
            hideLoading();
            toast(getString(R.string.refund_error1));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) looks up the views in the activity's window through
        // TuanGouRefundAct_ViewBinding, so the layout must already be set when it runs.
        ButterKnife.bind(this);
    }
}
