/*
 * Lists the group-buy teams still open for a shop or product, each with a live countdown and a
 * join button. doBusiness turns off refresh and load-more, sets up the adapter over zzpDatas and
 * calls getZzpList once; the response replaces the whole list. Each row keeps its CountDownTimer
 * in the countdown TextView's tag, so a rebind can cancel it. Joining opens PinTuanDetailAct for
 * the team's groupId.
 */
package com.norsalia.users.activitys.pintuan;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.activitys.PinTuanDetailAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.PGoodsBean;
import com.norsalia.users.beans.PGoodsBeanListResult;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部正在拼
 */

public class PintuanGoodsAllZzpListAct extends BaseActivity {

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
    @BindView(R.id.rv)
    RecyclerView zzpRv;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;

    /**
     * Binds each PGoodsBean in zzpDatas to an item_pingtuan_zzp row.
     */
    private CommonAdapter<PGoodsBean> commonAdapter;
    private List<PGoodsBean> zzpDatas = new ArrayList<>();

    /**
     * Optional filters from the launch bundle; each is sent only when non-empty.
     */
    private String shopId;
    private String goodsId;


    @Override
    public void initParms(Bundle parms) {
        shopId = parms.getString("shopId");
        goodsId = parms.getString("goodsId");
    }

    @Override
    public void initView(View view) {
        titleTv.setText("大家正在拼");
        backIv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The whole list comes from one request, so neither pull gesture is enabled.
        refreshView.setEnableRefresh(false);
        refreshView.setEnableLoadmore(false);
        zzpRv.setNestedScrollingEnabled(false);
        zzpRv.setLayoutManager(new LinearLayoutManager(this));
        // One-pixel gray divider between rows.
        zzpRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL,
                ContextCompat.getColor(this, R.color.color_ededed),
                1));
        commonAdapter = new CommonAdapter<PGoodsBean>(this, R.layout.item_pingtuan_zzp, zzpDatas) {
            @Override
            public void convert(ViewHolder holder, final PGoodsBean pGoodsBean) {
                RoundedImageView uhead_iv = holder.getView(R.id.uhead_iv);
                Tools.loadRoundImg(PintuanGoodsAllZzpListAct.this, pGoodsBean.getGoodPicture(), uhead_iv);

                holder.setText(R.id.name_tv, pGoodsBean.getNickName());
                holder.setText(R.id.less_num_tv, String.valueOf(pGoodsBean.getSurplusNumber()));

                final TextView countTimerTextView = holder.getView(R.id.zzp_countdown_timer_tv);
                // Cancelling first stops a timer started for an earlier item from writing its
                // countdown into this reused view.
                if (countTimerTextView.getTag() instanceof CountDownTimer) {
                    ((CountDownTimer) countTimerTextView.getTag()).cancel();
                    countTimerTextView.setTag(null);
                }
                if (!TextUtils.isEmpty(pGoodsBean.getRemainTime())) {
                    // The tag holds the row's timer, so only one timer runs per view. A recycled
                    // view has its old timer cancelled before the new item's countdown starts.
                    if (countTimerTextView.getTag() == null) {
                        // getRemainTime must hold whole seconds as a decimal string, since
                        // Integer.parseInt throws on anything else. The product with 1000 is
                        // computed in int, so it fits only up to 2147483 seconds; the timer then
                        // ticks once per second.
                        CountDownTimer timer = new CountDownTimer(Integer.parseInt(pGoodsBean.getRemainTime()) * 1000, 1000) {
                            @Override
                            public void onTick(long remainTime) {
                                // Splits the remaining milliseconds into hours, minutes and
                                // seconds. For 3725000 ms, hour is 1 and leaves 125000, minute is
                                // 2 and leaves 5000, and second is 5; the row shows "距结束
                                // 01:02:05".
                                long hour = remainTime / 60 / 60 / 1000;
                                remainTime -= hour * 60 * 60 * 1000;
                                long minute = remainTime / 60 / 1000;
                                remainTime -= minute * 60 * 1000;
                                long second = remainTime / 1000;
                                String hourStr = String.valueOf(hour);
                                String minuteStr = String.valueOf(minute);
                                String secondStr = String.valueOf(second);
                                // Single-digit parts get a leading zero; hours of 100 or more keep
                                // all their digits.
                                if (String.valueOf(hour).length() == 1) {
                                    hourStr = "0" + hour;
                                }
                                if (String.valueOf(minute).length() == 1) {
                                    minuteStr = "0" + minute;
                                }
                                if (String.valueOf(second).length() == 1) {
                                    secondStr = "0" + second;
                                }
                                countTimerTextView.setText("距结束  " + hourStr + ":" + minuteStr + ":" + secondStr);
                            }

                            @Override
                            public void onFinish() {
                                // Zero is written here because CountDownTimer skips the tick for
                                // the final partial interval, so the last onTick can leave up to a
                                // second showing.
                                countTimerTextView.setText("距结束  00:00:00");
                            }
                        };
                        timer.start();
                        // Stored on the view so that the next bind of this view can find the timer
                        // and cancel it.
                        countTimerTextView.setTag(timer);
                    }
                }


                // Each bind replaces the listener, so the join button opens the team of the item
                // currently shown in the row.
                holder.setOnClickListener(R.id.join_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("queryType", "3");
                        bundle.putString("groupId", pGoodsBean.getGroupId());
                        startActivity(PinTuanDetailAct.class, bundle);
                    }
                });
            }
        };
        zzpRv.setAdapter(commonAdapter);

        getZzpList();
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.act_djzzp_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Loads all open teams in one request and replaces zzpDatas with them. The product id is sent
     * under the key "goodId", not "goodsId". The loading dialog opens in start and closes in end;
     * errors are only toasted, and the previous list stays.
     */
    private void getZzpList() {

        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(shopId)) {
            params.put("shopId", shopId);
        }
        if (!TextUtils.isEmpty(goodsId)) {
            params.put("goodId", goodsId);
        }
        OkHttpUtils.getInstance().doPost("https://api.example/xtwl_read_interface/cmd/", "readShop", "queryPGatheringGoods",
                params, new OkHttpListener() {
                    @Override
                    public void start() {
                        PintuanGoodsAllZzpListAct.this.showLoading();
                    }

                    @Override
                    public void success(String data) {
                        PGoodsBeanListResult tuanListResult = JSON.parseObject(data, PGoodsBeanListResult.class);
                        if (null != tuanListResult && null != tuanListResult.getResult()) {
                            if (tuanListResult.getResult().getList() != null) {
                                List<PGoodsBean> cmsTuanDetailBeans = tuanListResult.getResult().getList();
                                // Cleared before adding, so a repeat call shows only the latest
                                // result instead of a doubled list.
                                zzpDatas.clear();
                                zzpDatas.addAll(cmsTuanDetailBeans);
                                commonAdapter.setDatas(zzpDatas);
                                commonAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void fail(String errorCode, String msg) {
                        PintuanGoodsAllZzpListAct.this.toast(msg);
                    }

                    @Override
                    public void connectFail(String error) {
                        PintuanGoodsAllZzpListAct.this.toast(R.string.bad_network);
                    }

                    @Override
                    public void end() {
                        PintuanGoodsAllZzpListAct.this.hideLoading();
                    }

                    @Override
                    public void logout() {

                    }
                });
    }
}
