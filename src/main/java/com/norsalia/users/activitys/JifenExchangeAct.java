/*
 * Lists the coupons that can be exchanged, fetched page by page through queryIntegeralExchangeList
 * inside a SmartRefreshLayout, and performs an exchange through exchangeIntegeralCoupon.
 * ExchangeListAdapter is given mHandler, and an EXCHANGE_CHECK_SUCCESS message carrying an
 * ExchangeBean opens a confirmation dialog whose confirm button calls doExchange. Network
 * callbacks only parse the response and post a message; mHandler, on the main looper, updates the
 * views. An exchange answered with resultcode "0" reloads the list from page 1.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.ExchangeListAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.ExchangeBean;
import com.norsalia.users.beans.ExchangeRuleResultBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.NoticeDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class JifenExchangeAct extends BaseActivity{
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.title_fg)
    View titleFg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.spring_view)
    SmartRefreshLayout springView;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;

    /**
     * Next page to request. It is reset to 1 on refresh and raised only after a non-empty page.
     */
    private int  page = 1;
    private List<ExchangeBean> exchangeBeens=new ArrayList<>();
    /**
     * The literal 10001 is used alongside these codes for list-request failures and for non-2xx
     * exchange responses.
     */
    private static final int EXCHANGE_RULE_SUCCESS = 0x01;
    private static final int EXCHANGE_SUCCESS = 0x02;
    private static final int EXCHANGE_FAIL = 0x03;
    /**
     * Public, unlike the other codes, so code outside this class holding mHandler can send it with
     * an ExchangeBean as obj.
     */
    public static final int EXCHANGE_CHECK_SUCCESS = 0x04;
    private ExchangeListAdapter exchangeListAdapter;

    /**
     * Bound to the main looper explicitly, so the OkHttp callbacks can post to it from any thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case EXCHANGE_RULE_SUCCESS:
                    hideLoading();
                    // Both finishes are called because the handler cannot tell whether a refresh
                    // or a load-more started the request.
                    springView.finishRefresh();
                    springView.finishLoadmore();
                    ExchangeRuleResultBean exchangeRuleResultBean = (ExchangeRuleResultBean) msg.obj;
                    if ("0".equals(exchangeRuleResultBean.getResultcode())) {
                        exchangeBeens = exchangeRuleResultBean.getResult().getList();
                        // An empty list shows the empty view only on page 1. Later empty pages
                        // return silently, keeping the rows on screen and leaving page unchanged.
                        // Example: after two non-empty pages, page is 3; an empty third page
                        // returns and the next load-more asks for 3 again.
                        if (exchangeBeens.size() == 0) {
                            if (page == 1) {
                                errorLayout.showEmpty();
                                return;
                            }
                            return;
                        }
                        errorLayout.showSuccess();
                        page += 1;
                        // A null adapter here means a refresh just happened, so a new adapter
                        // replaces the rows; otherwise the page is appended.
                        if (exchangeListAdapter == null) {
                            exchangeListAdapter = new ExchangeListAdapter(mContext, exchangeBeens,mHandler);
                            recyclerView.setAdapter(exchangeListAdapter);
                        } else {
                            exchangeListAdapter.loadMore(exchangeBeens);
                        }
                    } else {
                        // A non-"0" resultcode hides the list behind the empty view and toasts the
                        // server's resultdesc.
                        errorLayout.showEmpty();
                        toast(exchangeRuleResultBean.getResultdesc());
                    }
                    break;
                case EXCHANGE_SUCCESS:
                    // No hideLoading here, because doExchange never shows the loading dialog. The
                    // server's resultdesc is toasted whether or not the exchange succeeded.
                    ResultBean resultBean = (ResultBean) msg.obj;
                    if ("0".equals(resultBean.getResultcode())) {
                        // A successful exchange reloads from page 1 with the loading dialog, so
                        // the list reflects the server's state after the exchange.
                        getExchangeList(true,true);
                    }
                    toast(resultBean.getResultdesc());
                    break;
                case EXCHANGE_CHECK_SUCCESS:
                    // The prompt includes the bean's integral value; cancelling leaves everything
                    // unchanged.
                    final ExchangeBean exchangeBean = (ExchangeBean) msg.obj;
                    showNoticeDialog("兑换该优惠券需要消耗" + exchangeBean.getIntegralValue() + "积分，确定兑换吗？", new NoticeDialog.DialogBtnClickListener() {
                        @Override
                        public void sureBtn() {
                            doExchange(exchangeBean);
                        }

                        @Override
                        public void cancelBtn() {

                        }
                    });
                    break;
                // Only toasts, since an exchange request starts no spinner and no loading dialog.
                case EXCHANGE_FAIL:
                    toast(R.string.bad_network);
                    break;
                // Used for list-request failures and non-2xx exchange replies. It also clears the
                // loading dialog and both spinner states.
                case 10001:
                    hideLoading();
                    springView.finishRefresh();
                    springView.finishLoadmore();
                    toast(R.string.bad_network);
                    break;
            }
        }
    };

    //兑换请求
    private void doExchange(ExchangeBean bean) {
        // The three ids identify the coupon to exchange and are copied from the ExchangeBean
        // chosen in the list.
        Map<String, String> params = new HashMap<>();

        params.put("couponActRelId",bean.getCouponActRelId());
        params.put("giveoutId",bean.getGiveoutId());
        params.put("couponId",bean.getCouponId());

        OkHttpUtils.getInstance().doPost("https://write.shop.example/xtwl_write_interface/cmd/", "wCoupon", "exchangeIntegeralCoupon", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(EXCHANGE_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    if (!TextUtils.isEmpty(json)) {
                        ResultBean resultBean;
                        // A malformed body is reported as EXCHANGE_FAIL instead of throwing on the
                        // OkHttp thread.
                        try {
                            resultBean = JSON.parseObject(json, ResultBean.class);
                        } catch (Exception e) {
                            mHandler.sendEmptyMessage(EXCHANGE_FAIL);
                            return;
                        }
                        Message msg = mHandler.obtainMessage();
                        msg.what = EXCHANGE_SUCCESS;
                        msg.obj = resultBean;
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(EXCHANGE_FAIL);
                    }
                } else {
                    // A non-2xx exchange reply goes to 10001, which also ends any refresh or
                    // load-more still running.
                    mHandler.sendEmptyMessage(10001);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_exchange_center;
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
        titleTv.setText(R.string.exchange_center);
        backIv.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, getResources().getColor(R.color.color_f2f2f2), 20));

        errorLayout.bindView(contentLl);
        errorLayout.setEmptyTextView("没有可兑换的优惠券");
        springView.setEnableAutoLoadmore(false);//关闭自动加载
        springView.setEnableOverScrollBounce(false);//禁用越界回弹
        springView.setEnableOverScrollDrag(false); //禁止越界拖动
        springView.setEnableFooterFollowWhenLoadFinished(true);//加载完成footer跟随
        // A pull-to-refresh reloads from page 1 with the loading dialog; load-more keeps page and
        // the adapter and shows no dialog.
        springView.setOnRefreshListener(new OnRefreshListener(){
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getExchangeList(true,true);
            }
        });
        springView.setOnLoadmoreListener(new OnLoadmoreListener(){
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getExchangeList(false,false);
            }
        });
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {
        getExchangeList(true,true);
    }

    /**
     * The parameter order is showLoading, then isFresh, which is the reverse of the fetchers in
     * JifenDetailAct.
     */
    private void getExchangeList(boolean showLoading, final boolean isFresh) {
        // Resetting before the request makes it send page 1 and makes the handler rebuild the
        // adapter.
        if (isFresh) {
            page = 1;
            exchangeListAdapter = null;
        }

        Map<String, String> params = new HashMap<>();
        params.put("page",String.valueOf(page));
        if(showLoading){
            showLoading();
        }
        OkHttpUtils.getInstance().doPost("https://read.shop.example/xtwl_read_interface/cmd/", "rCoupon", "queryIntegeralExchangeList", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures, non-2xx status codes, empty bodies and parse errors all end up
                // as 10001.
                mHandler.sendEmptyMessage(10001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    if (!TextUtils.isEmpty(json)) {
                        ExchangeRuleResultBean exchangeRuleResultBean;
                        try {
                            exchangeRuleResultBean = JSON.parseObject(json, ExchangeRuleResultBean.class);
                        } catch (Exception e) {
                            mHandler.sendEmptyMessage(10001);
                            return;
                        }
                        Message msg = mHandler.obtainMessage();
                        msg.what = EXCHANGE_RULE_SUCCESS;
                        msg.obj = exchangeRuleResultBean;
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(10001);
                    }
                } else {
                    mHandler.sendEmptyMessage(10001);
                }
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.back_iv:
                finish();
                break;
        }
    }
}
