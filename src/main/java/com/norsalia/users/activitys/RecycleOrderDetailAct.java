/*
 * Shows the details of one recycling pickup order and lets the user cancel or rebook it. initParms
 * takes the order id from the start bundle, and doBusiness posts a detail query. A result with a
 * non-null payload is written into the views by setOrderDetail, which also stores the status. On
 * click, the action button reads that status: status 1 confirms and posts a cancel whose success
 * re-queries the detail, and status 4 opens DoorRecycleMainAct with the same id.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.RecycleOrderDetailResultBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.NoticeDialog;

import java.util.HashMap;
import java.util.Map;

public class RecycleOrderDetailAct extends BaseActivity {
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
    @BindView(R.id.goods_img)
    RoundedImageView goodsImg;
    @BindView(R.id.goodName_tv)
    TextView goodNameTv;
    @BindView(R.id.door_time_tv)
    TextView doorTimeTv;
    @BindView(R.id.door_address_tv)
    TextView doorAddressTv;
    @BindView(R.id.orderCode_tv)
    TextView orderCodeTv;
    @BindView(R.id.commitTime_tv)
    TextView commitTimeTv;
    @BindView(R.id.orderStatus_tv)
    TextView orderStatusTv;
    @BindView(R.id.free_tv)
    TextView freeTv;
    @BindView(R.id.send_tv)
    TextView sendTv;
    @BindView(R.id.btn)
    TextView btn;
    /**
     * Read from the start bundle and sent with both the detail and cancel requests.
     */
    private String orderId;
    /**
     * Null until a detail response arrives. TextUtils.equals returns false on null, so the action
     * button does nothing before that.
     */
    private String orderStatus;
    @Override
    public void initParms(Bundle parms) {
        orderId = parms.getString("orderId");
    }

    @Override
    public void initView(View mainView) {
       titleTv.setText(R.string.order_detail_str);
        backIv.setOnClickListener(this);
        btn.setOnClickListener(this);
    }

    @Override
    public void doBusiness(final Context mContext) {
        getOrderDetail();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                this.finish();
                break;
            case R.id.btn:
                // Status 1 is the case where setOrderDetail shows the button with its cancel
                // label. The cancel request goes out only if the user confirms the dialog.
                if (TextUtils.equals("1", orderStatus)) {
                    showNoticeDialog("取消后预约上门将失效，是否确定？", true, true, new NoticeDialog.DialogBtnClickListener() {
                        @Override
                        public void sureBtn() {
                            cancelPreview();
                        }

                        @Override
                        public void cancelBtn() {
                        }
                    });
                } else if (TextUtils.equals("4", orderStatus)){
                    // Status 4 is the cancelled state, and it reopens the booking screen with this
                    // order id.
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    startActivity(DoorRecycleMainAct.class, bundle);
                }
                break;
        }
    }

    private void getOrderDetail(){
        Map<String, String> params=new HashMap<>();
        params.put("orderId", orderId);

        // The module and command arguments select the query. start and end bracket the request
        // with the loading indicator, whichever outcome fires between them.
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "order", "appQueryRecyclingOrderDetail", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String callbackInfo) {
                // fastjson maps the raw response onto the bean. A response without a result
                // payload leaves the screen and orderStatus unchanged.
                final RecycleOrderDetailResultBean recycleOrderBean = JSON.parseObject(callbackInfo, RecycleOrderDetailResultBean.class);
                if (recycleOrderBean.getResult() != null){
                    setOrderDetail(recycleOrderBean);
                }
            }

            @Override
            public void fail(String code, String info) {
                toast(info);
            }

            @Override
            public void connectFail(String flag) {
                toast(R.string.bad_network);
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {

            }
        });
    }

    private void cancelPreview(){
        Map<String, String> params=new HashMap<>();
        // On success the detail is fetched again, so the label, button and orderStatus reflect the
        // server's new state instead of being patched locally.
        params.put("type", "1");
        params.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "order", "delRecyclingOrder",params,new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String callbackInfo) {
                getOrderDetail();
            }

            @Override
            public void fail(String code, String info) {
                toast(info);
            }

            @Override
            public void connectFail(String flag) {
                toast(R.string.bad_network);
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {

            }
        });
    }

    private void setOrderDetail(RecycleOrderDetailResultBean bean){
        // Type name and weight are joined with two spaces, e.g. "Paper" and "5" give "Paper  5".
        goodNameTv.setText(bean.getResult().getTypeName()+"  "+bean.getResult().getWeight());
        doorTimeTv.setText(bean.getResult().getSelectTime());
        doorAddressTv.setText(bean.getResult().getSendAddress());
        orderCodeTv.setText(bean.getResult().getOrderCode());
        commitTimeTv.setText(bean.getResult().getAddTime());
        String orderStatusStr = "";
        // The status code sets both the label and the action button. An unlisted code leaves the
        // label empty and keeps the button's current visibility and text.
        switch (bean.getResult().getStatus()){
            case "1":
                btn.setVisibility(View.VISIBLE);
                btn.setText("取消预约");
                orderStatusStr = "待上门";
                break;
            case "2":
                btn.setVisibility(View.VISIBLE);
                btn.setVisibility(View.GONE);
                orderStatusStr = "上门中";
                break;
            case "3":
                btn.setVisibility(View.GONE);
                orderStatusStr = "已完成";
                break;
            case "4":
                btn.setVisibility(View.VISIBLE);
                // For a cancelled order, cancleOperator "2" adds the platform note to the label;
                // any other value, including null, gives the plain label.
                if(TextUtils.equals("2", bean.getResult().getCancleOperator())){//2: 平台取消
                    orderStatusStr = "已取消 (平台取消)";
                } else {
                    orderStatusStr = "已取消";
                }
                btn.setText("重新预约");
                break;
        }
        // Stored after the views are set, so the next button click acts on the status just shown.
        orderStatus = bean.getResult().getStatus();
        orderStatusTv.setText(orderStatusStr);
        // INVISIBLE rather than GONE keeps freeTv's space in the layout when it is hidden.
        if(TextUtils.equals("1", bean.getResult().getIsFree())){

            freeTv.setVisibility(View.VISIBLE);
        } else {
            freeTv.setVisibility(View.INVISIBLE);
        }
        // Contact name and phone are joined with three spaces.
        sendTv.setText(bean.getResult().getSendName()+"   "+bean.getResult().getSendPhone());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; they stay null until this call.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.recycle_order_detail;
    }

}
