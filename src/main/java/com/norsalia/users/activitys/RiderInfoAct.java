/*
 * Shows a delivery rider's profile for one order and lets the user tip that rider. The rider and
 * order ids come from the launch bundle. A read request fills the rating, on-time rate, order date
 * and reward status into the views. The reward status decides whether the tip buttons are active.
 * A tip, either a preset amount or one typed into a dialog, is posted as a reward order, and the
 * user is sent to the payment screen with the new order id. The rider data is fetched again
 * whenever the activity restarts.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.OrderSubmitBean;
import com.norsalia.users.beans.RiderInfo;
import com.norsalia.users.beans.RiderInfoResult;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.RewardMoneryDialog;

import java.util.HashMap;
import java.util.Map;

public class RiderInfoAct extends BaseActivity {

    // Views are bound by RiderInfoAct_ViewBinding
    ImageView backIv;
    TextView backTv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    View titleFg;
    TextView ridernameTv;
    TextView heathPicTv;
    TextView riderDsStatusTv;
    TextView psDescTv;
    ImageView callIv;
    TextView zslTv;
    TextView qspfTv;
    TextView avgCountTv;
    LinearLayout ds1Ll;
    LinearLayout ds2Ll;
    LinearLayout ds3Ll;
    LinearLayout ds4Ll;
    TextView dsCountTv;
    LinearLayout ll11;
    LinearLayout ll22;
    LinearLayout ll66;
    LinearLayout qtjeLl;
    TextView dayTv;
    TextView monthTv;
    LinearLayout orderLl;
    /**
     * Ids taken from the launch bundle; both are sent with the info request and the reward
     * request, where orderId goes out under the key orderWId.
     */
    private String riderId;
    private String orderId;
    /**
     * Filled only once rider info has loaded; until then the call button shows an error toast
     * instead of dialing.
     */
    private String riderPhone;
    /**
     * Created on the first custom-amount click and reused afterwards, so its listener is attached
     * only once.
     */
    private RewardMoneryDialog rewardMoneryDialog;

    @Override
    public void initParms(Bundle parms) {
        // A missing key leaves the field null, and null is then sent as-is in both request maps.
        riderId = parms.getString("riderId");
        orderId = parms.getString("orderId");
    }

    @Override
    public void initView(View view) {
        setTransBar();
        backTv.setVisibility(View.GONE);
    }

    @Override
    public void doBusiness(Context mContext) {
        titleTv.setText("骑手信息");
        // Registering a click listener also makes each view clickable. That is why
        // setRewardStatus, which runs later from the network callback, can still switch the tip
        // buttons off.
        backIv.setOnClickListener(this);
        ds4Ll.setOnClickListener(this);
        ds1Ll.setOnClickListener(this);
        ds2Ll.setOnClickListener(this);
        ds3Ll.setOnClickListener(this);
        callIv.setOnClickListener(this);

        getRiderInfo();
    }

    @Override
    public void widgetClick(View v) {
        // Receives clicks from the views registered in doBusiness. The three preset buttons post
        // fixed amounts, and ds4 opens the custom-amount dialog.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.ds1_ll:
                reward("1.1");
                break;
            case R.id.ds2_ll:
                reward("2.2");
                break;
            case R.id.ds3_ll:
                reward("6.6");
                break;
            case R.id.ds4_ll:
                if (this.rewardMoneryDialog == null) {
                    this.rewardMoneryDialog = new RewardMoneryDialog(RiderInfoAct.this, R.style.ActionSheetDialogStyle);
                    this.rewardMoneryDialog.setInputRewardMoneryListener(new RewardMoneryDialog.InputRewardMoneryListener() {
                        @Override
                        public void inputRewardMoneryResult(String jine) {
                            // The amount text is passed to the server exactly as the dialog
                            // returns it.
                            reward(jine);
                        }
                    });
                }
                this.rewardMoneryDialog.show();
                break;
            case R.id.call_iv:
                if (!TextUtils.isEmpty(riderPhone)) {
                    Tools.callPhone(this, riderPhone);
                } else {
                    toast("错误的电话号码");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.act_riderinfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Loading is shown from start() to end(). Only a response whose result object is non-null
     * updates the views, so an empty or unparsable result leaves the previous values on screen.
     */
    private void getRiderInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("riderId", riderId);
        map.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "apporder", "queryRiderInfoFromWOrderPage", map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                RiderInfoResult riderInfoResult = JSON.parseObject(result, RiderInfoResult.class);
                if (riderInfoResult != null && riderInfoResult.getResult() != null) {
                    setRiderInfo(riderInfoResult.getResult());
                }
            }

            @Override
            public void fail(String code, String desc) {
                toast(desc);
            }

            @Override
            public void connectFail(String errorMsg) {
                toast(errorMsg);
            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

    private void setRiderInfo(RiderInfo riderInfo) {
        String orderTime = riderInfo.getOrderTime();
        boolean canReward = true;
        // The order date arrives as "month,day". For example, "3,15" puts "15" in dayTv and "3"
        // followed by the month suffix in monthTv. Without a comma, the date row is hidden.
        if (!TextUtils.isEmpty(orderTime) && orderTime.contains(",")) {//订单时间格式：月,日
            orderLl.setVisibility(View.VISIBLE);
            String yueShiJian = orderTime.split(",")[0];
            String shiShiJian = orderTime.split(",")[1];
            dayTv.setText(shiShiJian);
            monthTv.setText(yueShiJian + "月");

        } else {
            orderLl.setVisibility(View.GONE);
        }
        riderPhone = riderInfo.getRiderTel();
        ridernameTv.setText(riderInfo.getRiderName());
        //0:否 1：是
        if (riderInfo.getIsHealthy().equals("1")) {
            heathPicTv.setVisibility(View.VISIBLE);
        } else {
            heathPicTv.setVisibility(View.INVISIBLE);
        }
        zslTv.setText(riderInfo.getInTimeRate());
        qspfTv.setText(riderInfo.getScore());
        avgCountTv.setText(riderInfo.getAvgOrderCount());
        dsCountTv.setText("他收到过" + riderInfo.getRewardCount() + "次鼓励");

        //0:不能被打赏 1：订单提前多少分钟送达，可打赏 2：已经打赏过
        if ("0".equals(riderInfo.getRewardType())) {
            canReward = false;
            psDescTv.setText("该骑手暂时不能被打赏");
        } else if ("1".equals(riderInfo.getRewardType())) {
            psDescTv.setText("为您配送\"" + riderInfo.getShopName() + "\"的订单" + "\n" + "提前了" + riderInfo.getPreMinute() + "分钟送达");
        } else if ("2".equals(riderInfo.getRewardType())) {
            canReward = false;
            riderDsStatusTv.setText("已经打赏过了，谢谢你！");
            psDescTv.setText("为您配送\"" + riderInfo.getShopName() + "\"的订单" + "\n" + "提前了" + riderInfo.getPreMinute() + "分钟送达");
        }
        setRewardStatus(canReward);

    }


    /**
     * Switches the four tip buttons together. Their inner layouts get the brighter or the dimmer
     * rounded background, and the outer layouts become clickable or not, so a disabled state
     * ignores taps.
     */
    private void setRewardStatus(boolean canReward) {
        if (canReward) {
            ll11.setBackgroundResource(R.drawable.shape_round5_e6ffffff_bg);
            ll22.setBackgroundResource(R.drawable.shape_round5_e6ffffff_bg);
            ll66.setBackgroundResource(R.drawable.shape_round5_e6ffffff_bg);
            qtjeLl.setBackgroundResource(R.drawable.shape_round5_e6ffffff_bg);
        } else {
            ll11.setBackgroundResource(R.drawable.shape_round5_66ffffff_bg);
            ll22.setBackgroundResource(R.drawable.shape_round5_66ffffff_bg);
            ll66.setBackgroundResource(R.drawable.shape_round5_66ffffff_bg);
            qtjeLl.setBackgroundResource(R.drawable.shape_round5_66ffffff_bg);
        }
        ds1Ll.setClickable(canReward);
        ds2Ll.setClickable(canReward);
        ds3Ll.setClickable(canReward);
        ds4Ll.setClickable(canReward);

    }

    /**
     * Posts the tip to the write endpoint. The server answers with a new order, which is then paid
     * like any other, using order type "7", in WOrderPayAct.
     */
    private void reward(String jine) {
        Map<String, String> map = new HashMap<>();
        map.put("riderId", riderId);
        map.put("orderWId", orderId);
        map.put("amount", jine);
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "reward", "reward", map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                // Reads result.orderId straight from the parsed response. The payment screen
                // therefore depends on the server returning that nested object.
                OrderSubmitBean orderSubmitBean = JSON.parseObject(result, OrderSubmitBean.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderSubmitBean.result.orderId);
                bundle.putString("orderType", "7");
                startActivity(WOrderPayAct.class, bundle);
            }

            @Override
            public void fail(String code, String desc) {
                toast(desc);
            }

            @Override
            public void connectFail(String errorMsg) {
                toast(errorMsg);
            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {
                hideLoading();
            }
        });

    }


    @Override
    protected void onRestart() {
        super.onRestart();
        getRiderInfo();
    }
}
