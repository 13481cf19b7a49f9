/*
 * Loads one list of the user's orders for the query type given at creation, shows it through
 * AllOrderRecyclerListAdapter, and turns row actions into deletes, cancels, confirmations,
 * payments, reviews, shares or detail screens. Each network call runs in an OkHttp callback and
 * reports back by posting a Message whose what code picks a branch in mHandler, where the UI work
 * happens; a few calls use OkHttpListener callbacks instead. Fields such as mDelPos,
 * cancelPosition, state, orderid, delorderid, missingNumber and orderListBean are written by a
 * listener just before a request or dialog and read later when the reply arrives, so that write
 * must come first. Every successful list load builds a new adapter and registers all row listeners
 * again.
 */
package com.norsalia.users.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.activitys.AddCommentAct;
import com.norsalia.users.activitys.BargainGroupInfoAct;
import com.norsalia.users.activitys.BargainGroupOrderDetailAct;
import com.norsalia.users.activitys.CustomerServiceInfoAct;
import com.norsalia.users.activitys.DoorRecycleMainAct;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.activitys.PinTuanOrderDetailAct;
import com.norsalia.users.activitys.PinTuanRefundAct;
import com.norsalia.users.activitys.PinTuanWriteAppriseAct;
import com.norsalia.users.activitys.PublicSayAct;
import com.norsalia.users.activitys.RecycleOrderDetailAct;
import com.norsalia.users.activitys.RefundInfoAct;
import com.norsalia.users.activitys.RunOrderInfoAct;
import com.norsalia.users.activitys.WOrderPayAct;
import com.norsalia.users.activitys.pintuan.PinTuanShopDetailAct;
import com.norsalia.users.activitys.youxuan.YouWriteAppriseAct;
import com.norsalia.users.activitys.youxuan.YouxuanPayAct;
import com.norsalia.users.adapters.AllOrderRecyclerListAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AllOrderBean;
import com.norsalia.users.beans.AllOrderResultBean;
import com.norsalia.users.beans.CustomerServiceBean;
import com.norsalia.users.beans.DelOrderBean;
import com.norsalia.users.beans.EnlosureType;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.beans.RunOrderInfoBean;
import com.norsalia.users.beans.UserOrderPInfo;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.event.AllOrderCount;
import com.norsalia.users.fragments.youxuan.YouxuanOrderDetailAct;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.JsonHelper;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.SharePopupWindow;
import com.norsalia.users.ui.ShowQrcodeDialog;
import com.norsalia.users.ui.WheelViewDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 全部订单fragment
 */
public class AllOrdersFragment extends BaseFragment {
    /**
     * Argument key: newInstance stores the query type under it and onCreate reads it back.
     */
    private final static String KEY_ORDER_TYPE = "orderType";
    /**
     * Request code for the publish screen opened from the bargain share sheet; onActivityResult
     * matches it. The login screen is started with the literal 0x06, which the onActivityResult
     * switch sends to default.
     */
    private final int REQUEST_PUBLISH_MY_SAY = 0x05;
    /**
     * The constants from here down are the what codes posted to mHandler; its switch keys on them,
     * so they must stay distinct. ORDER_SUCCESS (4), K_CLOSE_SUCCESS (13) and PRE_ORDER_SUCCESS
     * (14) fill the gaps. CLOSE_FAIL, CANCEL_ORDER_FAIL and FAIL share one branch; DEL_ORDER_FAIL
     * has its own branch with the same result, a hidden loading dialog and a bad-network toast.
     */
    private final static int GET_WAIMAI_ORDERLIST_SUCCESS = 0;
    private final static int GET_WAIMAI_ORDERLIST_FAIL = 1;
    private final static int DEL_ORDER_SUCCESS = 2;
    private final static int DEL_ORDER_FAIL = 3;
    private final static int FAIL = 5;
    private final static int CLOSE_SUCCESS = 6;
    private final static int CLOSE_FAIL = 7;
    private final static int PIN_ORDER_SUCCESS = 8;
    private final static int Confirm_SUCCESS = 9;
    private final static int CANCEL_REFUND_SUCCESS = 10;
    private final static int CANCEL_ORDER_SUCCESS = 11;
    private final int ORDER_SUCCESS = 4;
    private static final int CANCEL_ORDER_FAIL = 12;
    private static final int PRE_ORDER_SUCCESS = 14;
    private static final int K_CLOSE_SUCCESS = 13;
    /**
     * The list view, the layout that switches between content, empty and error, and the
     * pull-to-refresh container; initView wires them together and mHandler drives their states.
     */
    RecyclerView orderList;
    DefineErrorLayout errorLayout;
    SmartRefreshLayout springView;

    /**
     * Null means no adapter has been built since the last full refresh. getOrderList(true, ...)
     * clears it, and the empty-reply branch shows the empty view only while it is still null, so a
     * load-more with no rows leaves the current rows on screen.
     */
    private AllOrderRecyclerListAdapter mWOrderRecyclerListAdapter;
    /**
     * Row index that DEL_ORDER_SUCCESS removes, because a delete reply carries no position. Each
     * delete path writes it before sending its request; for example, long-pressing row 3 and
     * confirming leads to delItem(3) when the reply code is "0".
     */
    private int mDelPos = 0;//删除指针
    private String orderType;//订单查询类型
    /**
     * Target picked when an ORDER_SUCCESS reply arrives: 0 opens RefundInfoAct, 1 opens
     * CustomerServiceInfoAct, 2 opens RunOrderInfoAct with orderid. Callers write it, and orderid
     * for 2, before calling appQueryOrderDetail.
     */
    private int state = 0;//查询详情后的跳转目标
    private String orderid = "";
    /**
     * delorderid is the order that the pin delete dialog removes when confirmed; payorderid holds
     * the id that goes into the payment bundle.
     */
    private String delorderid, payorderid;
    private int delposition;
    /**
     * Row index written by the pin button listener; Confirm_SUCCESS sets that row to status 5, and
     * CLOSE_SUCCESS sets it to 6 and then reloads.
     */
    private int cancelPosition = 0;
    /**
     * Filled again by each showDialog call. timeList holds the labels shown in the wheel and
     * timeStrList the dates sent to the server, index for index; dateList holds the two half-day
     * choices.
     */
    private List<String> timeList = new ArrayList<>();
    private List<String> dateList = new ArrayList<>();
    private List<String> timeStrList = new ArrayList<>();
    /**
     * Missing member count of the group being shared; copied from the row just before showshare
     * opens the group share sheet, which puts it into the title.
     */
    private String missingNumber = "0";
    /**
     * Read once in initView from ContactUtils flags; each is true only when the flag equals "1",
     * and each is passed on to a share sheet.
     */
    private boolean isShareP;
    private boolean isShareK;
    /**
     * Row last opened through the adapter's item click listener, which is the only place that sets
     * it; showOrderDetail and the publish result both read it.
     */
    private AllOrderBean orderListBean;
    /**
     * Created on first use in showPickupCodeDialog and reused for later codes.
     */
    ShowQrcodeDialog showQrcodeDialog;

    /**
     * The query type goes into the argument Bundle rather than a constructor field because Android
     * keeps fragment arguments when it recreates the fragment, so onCreate can always read it
     * back.
     */
    public static AllOrdersFragment newInstance(String orderType) {
        AllOrdersFragment tuanGouOrderFragment = new AllOrdersFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDER_TYPE, orderType);
        tuanGouOrderFragment.setArguments(bundle);
        return tuanGouOrderFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built without newInstance has no arguments, and getArguments() then returns
        // null here.
        orderType = getArguments().getString(KEY_ORDER_TYPE);
    }


    @Override
    public void widgetClick(View view) {

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tuangou_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // TextUtils.equals accepts null, so an unset flag simply counts as false.
        isShareP = TextUtils.equals("1", ContactUtils.IsShareGroupP);
        isShareK = TextUtils.equals("1", ContactUtils.IsShareGroupK);
        errorLayout.bindView(springView);
        orderList.setLayoutManager(new LinearLayoutManager(mContext));
        // A pull refresh drops the adapter (fromRefresh true) but shows no loading dialog; the
        // pull header is closed by finishRefresh in mHandler.
        springView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getOrderList(true, false);
            }
        });
        // Load-more keeps the adapter field, but the request still carries only queryType, so a
        // non-empty reply replaces the adapter with the returned list and an empty reply leaves
        // the current rows.
        springView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getOrderList(false, false);
            }
        });
        // 10dp divider between rows in color_f2f2f2, converted to pixels with Tools.dip2px.
        orderList.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f2f2f2), Tools.dip2px(mContext, 10)));
        // The error view's button retries with a full refresh and a loading dialog.
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOrderList(true, true);
            }
        });
    }

    //取消售后
    private void cancelRefund(AllOrderBean bean) {
        // Cancels an after-sale refund. The reply is parsed into a ResultBean and posted as
        // CANCEL_REFUND_SUCCESS, which reloads the list on code "0" and otherwise shows the server
        // description. An empty body, a non-2xx status or an IOException posts FAIL.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("orderId", bean.getOrderId());
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "refund", "cancalAfRefund", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body can be read only once; parsing here, on the OkHttp thread, hands
                    // mHandler a finished object.
                    String resultJson = response.body().string();
                    if (!TextUtils.isEmpty(resultJson)) {
                        Message message = mHandler.obtainMessage();
                        message.what = CANCEL_REFUND_SUCCESS;
                        message.obj = JSON.parseObject(resultJson, ResultBean.class);
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(FAIL);
                }
            }
        });
    }

    /**
     * Confirms receipt of a pin order. The reply fills a DelOrderBean through JsonHelper and goes
     * out as Confirm_SUCCESS, which on code "0" marks row cancelPosition as status 5 locally
     * without reloading. An IOException while reading the body is caught and printed, and then no
     * message is posted.
     */
    public void pConfirmOrder(String orderId) {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "pkOrder", "pConfirmOrder", map, new Callback() {

            @Override
            public void onResponse(Call arg0, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        hideLoading();
                        String str = response.body().string();
                        DelOrderBean bean = new DelOrderBean();
                        JsonHelper.JSON(bean, str);
                        Message msg = mHandler.obtainMessage();
                        msg.what = Confirm_SUCCESS;
                        msg.obj = bean;
                        mHandler.sendMessage(msg);
                    } else {
                        mHandler.sendEmptyMessage(FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call arg0, IOException arg1) {
                mHandler.sendEmptyMessage(FAIL);
            }
        });
    }

    /**
     * Sends closePKOrder with type "2", the same command closePKOrder sends with type "1". The
     * reply is read into a CustomerServiceBean and posted as K_CLOSE_SUCCESS, whose branch always
     * shows the description and reloads with a loading dialog on code "0". Started from
     * showKcancledialog.
     */
    public void closeOrder(String orderId) {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("type", "2");
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "pkOrder", "closePKOrder", map, new Callback() {
            @Override
            public void onFailure(Call arg0, IOException arg1) {
                mHandler.sendEmptyMessage(FAIL);
            }

            @Override
            public void onResponse(Call arg0, Response response) throws IOException {
                if (response.isSuccessful()) {
                    hideLoading();
                    String str = response.body().string();
                    CustomerServiceBean bean = new CustomerServiceBean();
                    JsonHelper.JSON(bean, str);
                    Message msg = mHandler.obtainMessage();
                    msg.what = K_CLOSE_SUCCESS;
                    msg.obj = bean;
                    mHandler.sendMessage(msg);
                } else {
                    mHandler.sendEmptyMessage(FAIL);
                }
            }
        });
    }

    /**
     * Reads the refund data for a pin order from the read endpoint. PIN_ORDER_SUCCESS opens
     * PinTuanRefundAct with the serialized result only when the code is "0"; for any other code it
     * only hides the loading dialog.
     */
    private void queryUserOrderPInfo(String orderId) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "orderpk", "queryUserOrderPInfo", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String resultJson = response.body().string();
                    if (!TextUtils.isEmpty(resultJson)) {
                        UserOrderPInfo info = new UserOrderPInfo();
                        JsonHelper.JSON(info, resultJson);
                        Message message = mHandler.obtainMessage();
                        message.what = PIN_ORDER_SUCCESS;
                        message.obj = info;
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(FAIL);
                }
            }
        });
    }

    //删除砍价订单
    private void deleteKOrder(String orderId) {
        // Deletes a bargain order. A successful reply posts DEL_ORDER_SUCCESS, which removes row
        // mDelPos as set by the delete listener; failures post FAIL rather than DEL_ORDER_FAIL,
        // and both end in a bad-network toast.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        showLoading();
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "pkOrder", "kDelOrder", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String resultJson = response.body().string();
                    if (!TextUtils.isEmpty(resultJson)) {
                        Message message = mHandler.obtainMessage();
                        message.what = DEL_ORDER_SUCCESS;
                        message.obj = JSON.parseObject(resultJson, ResultBean.class);
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(FAIL);


                }
            }
        });
    }

    /**
     * 获取订单列表
     */
    private void getOrderList(final boolean fromRefresh, boolean showProgress) {
        // Clearing the field does not clear the screen: the RecyclerView keeps its own adapter
        // reference, so old rows stay until a reply installs a new one.
        if (fromRefresh) {
            mWOrderRecyclerListAdapter = null;
        }
        Map<String, String> map = new HashMap<>();
        // queryType is the only parameter; no page or offset is sent.
        map.put("queryType", orderType);
        // Only callers that pass true get a loading dialog: the error button, becoming visible,
        // and some post-action reloads. Pull gestures pass false.
        if (showProgress)
            showLoading();
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "apporder", "queryUnitedOrderList", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_WAIMAI_ORDERLIST_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String resultJson = response.body().string();
                    if (!TextUtils.isEmpty(resultJson)) {
                        // Parsed on the OkHttp thread; a reply that is null or has a non-"0" code
                        // reaches the handler's error path.
                        AllOrderResultBean bean = JSON.parseObject(resultJson, AllOrderResultBean.class);
                        Message message = mHandler.obtainMessage();
                        message.what = GET_WAIMAI_ORDERLIST_SUCCESS;
                        message.obj = bean;
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(GET_WAIMAI_ORDERLIST_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(GET_WAIMAI_ORDERLIST_FAIL);
                }
            }
        });
    }

    /**
     * 取消优选订单
     */
    private void cancelYxOrder(String orderId) {
        // Cancels a youxuan order using OkHttpListener callbacks: start and end show and hide the
        // loading dialog, success reloads the list with a dialog, fail shows the server message,
        // connectFail shows the error text and logout does nothing.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "yxOrder", "closeYxOrder", map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String data) {
                getOrderList(true, true);
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String error) {
                toast(error);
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

    /**
     * Sends closePKOrder with type "1"; started by the showPcancledialog confirm. CLOSE_SUCCESS
     * with code "0" sets row cancelPosition to status 6 and then reloads the whole list; another
     * code only shows the description.
     */
    public void closePKOrder(String orderId) {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("type", "1");
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "pkOrder", "closePKOrder", map, new Callback() {
            @Override
            public void onFailure(Call arg0, IOException arg1) {
                // A close failure posts CLOSE_FAIL, which the handler treats as a network failure.
                mHandler.sendEmptyMessage(CLOSE_FAIL);
            }

            @Override
            public void onResponse(Call arg0, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        hideLoading();
                        String str = response.body().string();
                        DelOrderBean bean = new DelOrderBean();
                        JsonHelper.JSON(bean, str);
                        Message msg = mHandler.obtainMessage();
                        msg.what = CLOSE_SUCCESS;
                        msg.obj = bean;
                        mHandler.sendMessage(msg);
                    } else {
                        mHandler.sendEmptyMessage(CLOSE_FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches a run order's detail with discardDel "1". The ORDER_SUCCESS branch reads state, and
     * orderid for state 2, so callers must set those first. Code "0004" reloads the list and shows
     * the description.
     */
    public void appQueryOrderDetail(String orderId) {

        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("discardDel", "1");
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "runOrder", "appQueryOrderDetail", map, new Callback() {
            @Override
            public void onFailure(Call arg0, IOException arg1) {
                mHandler.sendEmptyMessage(FAIL);
            }

            @Override
            public void onResponse(Call arg0, Response response) throws IOException {
                if (response.isSuccessful()) {
                    hideLoading();
                    String str = response.body().string();
                    RunOrderInfoBean bean = new RunOrderInfoBean();
                    JsonHelper.JSON(bean, str);
                    Message msg = mHandler.obtainMessage();
                    msg.what = ORDER_SUCCESS;
                    msg.obj = bean;
                    mHandler.sendMessage(msg);
                } else {
                    mHandler.sendEmptyMessage(FAIL);
                }
            }
        });
    }

    /**
     * Deletes a pin order; started from showPinDeleteDialog with delorderid. DEL_ORDER_SUCCESS
     * removes row mDelPos, and a read IOException is caught and printed without a message.
     */
    public void pDelOrder(String orderId) {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "pkOrder", "pDelOrder", map, new Callback() {
            @Override
            public void onFailure(Call arg0, IOException arg1) {
                mHandler.sendEmptyMessage(DEL_ORDER_FAIL);
            }

            @Override
            public void onResponse(Call arg0, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        hideLoading();
                        String str = response.body().string();
                        ResultBean bean = new ResultBean();
                        JsonHelper.JSON(bean, str);
                        Message msg = mHandler.obtainMessage();
                        msg.what = DEL_ORDER_SUCCESS;
                        msg.obj = bean;
                        mHandler.sendMessage(msg);
                    } else {
                        mHandler.sendEmptyMessage(DEL_ORDER_FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletes a run order; started from showRunDeleteDialog, which sets mDelPos first.
     */
    public void delPtOrder(String orderId) {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "order", "delPtOrder", map, new Callback() {
            @Override
            public void onFailure(Call arg0, IOException arg1) {
                mHandler.sendEmptyMessage(DEL_ORDER_FAIL);
            }

            @Override
            public void onResponse(Call arg0, Response response) throws IOException {
                if (response.isSuccessful()) {
                    hideLoading();
                    String str = response.body().string();
                    ResultBean bean = new ResultBean();
                    JsonHelper.JSON(bean, str);
                    Message msg = mHandler.obtainMessage();
                    msg.what = DEL_ORDER_SUCCESS;
                    msg.obj = bean;
                    mHandler.sendMessage(msg);
                } else {
                    mHandler.sendEmptyMessage(DEL_ORDER_FAIL);
                }
            }
        });
    }

    /**
     * Cancels a pin refund (status 7 button). CANCEL_ORDER_SUCCESS reloads on code "0" and shows
     * the description in either case; an empty body or failed call posts CANCEL_ORDER_FAIL.
     */
    private void cancelPOrder(String orderId) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "pkOrder", "cancelPOrder", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // CANCEL_ORDER_FAIL is handled as a network failure.
                mHandler.sendEmptyMessage(CANCEL_ORDER_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    hideLoading();
                    String resultJson = response.body().string();
                    if (!TextUtils.isEmpty(resultJson)) {
                        DelOrderBean bean = new DelOrderBean();
                        JsonHelper.JSON(bean, resultJson);
                        Message message = mHandler.obtainMessage();
                        message.what = CANCEL_ORDER_SUCCESS;
                        message.obj = bean;
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(CANCEL_ORDER_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(CANCEL_ORDER_FAIL);
                }
            }
        });
    }

    /**
     * Deletes an ordinary order with delOrder; reached by a long press on a row with status 1, 5
     * or 6.
     */
    private void deleteOrder(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        showLoading();
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "order", "delOrder", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(DEL_ORDER_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String resultJson = response.body().string();
                    if (!TextUtils.isEmpty(resultJson)) {
                        Message message = mHandler.obtainMessage();
                        message.what = DEL_ORDER_SUCCESS;
                        message.obj = JSON.parseObject(resultJson, ResultBean.class);
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(DEL_ORDER_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(DEL_ORDER_FAIL);
                }
            }
        });
    }

    /**
     * Sends delGroupOrder with the row status; the long press on the second row kind passes status
     * 4, so "4" is sent.
     */
    private void deleteOrder(String orderId, String status) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("status", status);
        showLoading();
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "order", "delGroupOrder", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(DEL_ORDER_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String resultJson = response.body().string();
                    if (!TextUtils.isEmpty(resultJson)) {
                        Message message = mHandler.obtainMessage();
                        message.what = DEL_ORDER_SUCCESS;
                        message.obj = JSON.parseObject(resultJson, ResultBean.class);
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(DEL_ORDER_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(DEL_ORDER_FAIL);
                }
            }
        });
    }

    /**
     * Does nothing when no row has been clicked. The status goes as a string, e.g. status 3
     * becomes "3".
     */
    private void showOrderDetail() {
        if (orderListBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderListBean.getOrderId());
            bundle.putString("state", String.valueOf(orderListBean.getOrderStatus()));
            Intent intent = new Intent(mContext, BargainGroupOrderDetailAct.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }

    /**
     * Builds the seven-day choice list and opens the wheel dialog; the selected day and half-day
     * go to servicePre for the given order. The lists are cleared first so repeated calls do not
     * stack entries.
     */
    private void showDialog(final String orderId) {
        dateList.clear();
        timeList.clear();
        timeStrList.clear();
        dateList.add("上午");
        dateList.add("下午");
        // Index 0 and 1 get fixed labels, and later indexes get the date from Tools.getOldDate(i)
        // plus its weekday; timeStrList always holds the bare date for the same index.
        for (int i = 0; i < 7; i++) {
            if (i == 0) {
                timeList.add("今天");
                timeStrList.add(Tools.getOldDate(0));
            } else if (i == 1) {
                timeList.add("明天");
                timeStrList.add(Tools.getOldDate(1));
            } else {
                timeList.add(Tools.getOldDate(i) + "  " + Tools.getDayofWeek(Tools.getOldDate(i)));
                timeStrList.add(Tools.getOldDate(i));
            }
        }
        WheelViewDialog wheelViewDialog = new WheelViewDialog(mContext, timeList, dateList);
        wheelViewDialog.setOnSelectedListener(new WheelViewDialog.OnSelectedListener() {
            @Override
            public void getData(int arg0, String day) {
                // "上午" maps to interval "1" and any other value to "2"; for example, picking index
                // 3 with "下午" calls servicePre(Tools.getOldDate(3), "2", orderId).
                String timeInterval;
                if ("上午".equals(day)) {
                    timeInterval = "1";
                } else {
                    timeInterval = "2";
                }
                // arg0 indexes timeStrList, which matches timeList index for index, so the sent
                // date belongs to the label the user picked.
                servicePre(timeStrList.get(arg0), timeInterval, orderId);
            }
        });
        wheelViewDialog.show();
    }

    /**
     * Books the service time with reserveSetMeal. PRE_ORDER_SUCCESS shows the server description
     * whatever the code; empty bodies and failed calls post DEL_ORDER_FAIL, giving the bad-network
     * toast.
     */
    private void servicePre(String reserveTime, String timeInterval, String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("reserveTime", reserveTime);
        map.put("timeInterval", timeInterval);
        showLoading();
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "order", "reserveSetMeal", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(DEL_ORDER_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String resultJson = response.body().string();
                    if (!TextUtils.isEmpty(resultJson)) {
                        Message message = mHandler.obtainMessage();
                        message.what = PRE_ORDER_SUCCESS;
                        message.obj = JSON.parseObject(resultJson, ResultBean.class);
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(DEL_ORDER_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(DEL_ORDER_FAIL);
                }
            }
        });
    }

    /**
     * Opens the bargain share sheet for a row. For example, missing number 2, price 9.9 and title
     * X give a title of "优惠购买机会跟你分享！还差2人，就可以9.9元购买“X”"; a null icon becomes "".
     */
    public void showshare(final AllOrderBean bean) {
        Tools.showActionSheet((Activity) mContext, true, isShareK, new SharePopupWindow.OnShareClickListener() {
            @Override
            public void onClick(int type) {
                String url = ContactUtils.getKdetailUrl(bean.getGoodsId());
                String title = "优惠购买机会跟你分享！还差" + bean.getMissingNumber() + "人，就可以" +
                        bean.getGoodsPrice() + "元购买“" + bean.getOrderTitle() + "”";
                String desc = bean.getGroupNumber() + "人团·￥" + bean.getGroupPrice();
                String imgUrl = bean.getOrderIcon() != null ? bean.getOrderIcon() : "";
                share(type, url, imgUrl, title, desc, bean);
            }
        });
    }

    public void showKcancledialog(final String orderid) {
        // On confirm, closes the order through closeOrder (type "2").
        showNoticeDialog(R.string.cancel_text, R.color.color_333333, R.string.sure_str, R.color.color_34aeff,
                "", 0, "\n确定取消订单?\n", R.color.color_333333, Gravity.CENTER, new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
                        closeOrder(orderid);
                    }

                    @Override
                    public void cancelBtn() {

                    }
                });
    }

    //分享弹窗
    public void showshare(final String groupId, final String goodsId, final String goodsName, final String groupNumber, final String goodsAmount, final String picture, final String orderid, final String minGoodsPrice) {
        // Opens the group share sheet. The title reads the missingNumber field, so the caller
        // copies it from the row first; the link comes from ContactUtils.getPUrl(groupId).
        showShareActionSheetWithBBS(getActivity(), isShareP, new SharePopupWindow.OnShareClickListener() {
            @Override
            public void onClick(int type) {
                String url = ContactUtils.getPUrl(groupId);
                // For example, missingNumber "1", amount "19.9" and name X give "还差1人，我19.9元在<app
                // name>购买了“X”".
                String title = "还差" + missingNumber + "人，我" + goodsAmount + "元在" + getString(R.string.app_name) + "购买了“" + goodsName + "”";
                String desc = groupNumber + "人团  ¥" + minGoodsPrice;
                String imgUrl = picture;
                share(type, url, imgUrl, title, desc, goodsId, groupId, orderid, goodsName);//分享
            }
        });
    }

    public void showPcancledialog(final String orderid) {

        // On confirm, closes the pin order through closePKOrder; the row to update was recorded in
        // cancelPosition by the button listener.
        showNoticeDialog(R.string.cancel_text, R.color.color_333333, R.string.sure_str, R.color.color_34aeff,
                "", 0, "\n确定取消订单?\n", R.color.color_333333, Gravity.CENTER, new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
                        closePKOrder(orderid);
                    }

                    @Override
                    public void cancelBtn() {

                    }
                });
    }

    //删除
    public void showRunDeleteDialog(final int pos, final String orderId) {
        // mDelPos is written only on confirm, so cancelling leaves the previous index untouched.
        showNoticeDialog("删除订单", getString(R.string.delete_order_str), true, true, new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void sureBtn() {
                mDelPos = pos;
                delPtOrder(orderId);
            }

            @Override
            public void cancelBtn() {

            }
        });
    }

    //删除预约上门
    private void deleteRecycleOrder(final String orderId, final int pos) {
        // Deletes a recycling order by sending delRecyclingOrder with type "2". Success removes
        // row pos directly without a reload, unlike cancelPreview, which sends type "1" and
        // reloads.
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "order", "delRecyclingOrder", map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String data) {
                mWOrderRecyclerListAdapter.delItem(pos);
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String error) {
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

    public void showPinDeleteDialog() {

        // Confirm deletes delorderid, so callers set it, and mDelPos, before opening the dialog.
        showNoticeDialog(R.string.cancel_text, R.color.color_333333, R.string.sure_str, R.color.color_34aeff,
                "", 0, "\n确定删除订单?\n", R.color.color_333333, Gravity.CENTER, new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
                        pDelOrder(delorderid);
                    }

                    @Override
                    public void cancelBtn() {

                    }
                });
    }

    public void showCancelRecycleDialog(final String orderId, final int pos) {
        // Confirm cancels the door pickup through cancelPreview.
        showNoticeDialog("取消后预约上门将失效，是否确定？", true, true, new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void sureBtn() {
                cancelPreview(orderId, pos);
            }

            @Override
            public void cancelBtn() {

            }
        });
    }

    private void cancelPreview(String orderId, final int pos) {
        // Sends delRecyclingOrder with type "1"; success reloads the whole list without a loading
        // dialog, since start and end already show and hide one.
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "order", "delRecyclingOrder", map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String data) {
                getOrderList(true, false);
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String error) {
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

    private void share(int type, String url, String img, String title, String desp, AllOrderBean bean) {
        // Acts on the type picked in the bargain share sheet: 0 posts to the community, 1 WEIXIN,
        // 2 WEIXIN_CIRCLE, 3 QQ, 4 QZONE; any other type does nothing.
        switch (type) {
            case 0://发布到社区
                // Posting needs a user key that is neither empty nor "0"; otherwise the login
                // screen opens instead.
                if (!TextUtils.isEmpty(ContactUtils.USERKEY) && !ContactUtils.USERKEY.equals("0")) {
                    String txt = "优惠购买机会跟你分享！还差" + bean.getMissingNumber() + "人，就可以" + bean.getGoodsPrice()
                            + "元购买“" + bean.getOrderTitle() + "”";
                    Bundle bundle = new Bundle();
                    bundle.putString("shopLogo", img);
                    // Order type 5 puts the bargain text in shopName, and other types put the
                    // desc.
                    if (5 == bean.getOrderType()) {
                        bundle.putString("shopName", txt);
                    } else {
                        bundle.putString("shopName", desp);
                    }
                    bundle.putString("shopId", bean.getGoodsId());
                    bundle.putBoolean("isShare", true);
                    // Order status 5 tags the post as SHAREKT, and any other status as KANGOOD.
                    if (5 == bean.getOrderStatus()) {
                        bundle.putSerializable("enlosureType", EnlosureType.SHAREKT);
                    } else {
                        bundle.putSerializable("enlosureType", EnlosureType.KANGOOD);
                    }
                    startActivityForResult(PublicSayAct.class, bundle, REQUEST_PUBLISH_MY_SAY);
                } else {
                    startActivityForResult(LoginByCodeAct.class, 0x06);
                }
                break;
            case 1://微信好友
                // With a stored wxkPRimevalId, the share goes out as an applet page; without one,
                // it falls back to a web link.
                String wxkPRimevalId = (String) SPreUtils.getParam(mContext, "wxkPRimevalId", String.class);
                if (Tools.isWeixinAvilible(mContext)) {
                    if (TextUtils.isEmpty(wxkPRimevalId)) {
                        ShareUtils.shareWeb((Activity) mContext, url, title, desp,
                                img, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                    } else {
                        // ContactUtils.isAlone "1" picks the root page path, and any other value
                        // the group path; the goods id is appended.
                        String path = "1".equals(ContactUtils.isAlone)
                                ? "pages/goodsDetail/goodsDetail?id="
                                : "group/pages/goodsDetail/goodsDetail?id=";
                        ShareUtils.shareApplet((Activity) mContext, img, url,
                                title, path + bean.getGoodsId(), wxkPRimevalId, SHARE_MEDIA.WEIXIN);
                    }
                } else {
                    toast("请安装微信客户端");
                }

                break;

            case 2://微信朋友圈
                if (Tools.isWeixinAvilible(mContext)) {
                    ShareUtils.shareWeb((Activity) mContext, url, title, desp,
                            img, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    toast("请安装微信客户端");
                }
                break;
            case 3://QQ好友
                // Unlike the WEIXIN cases, QQ and QZONE shares run without checking for an
                // installed client.
                ShareUtils.shareWeb((Activity) mContext, url, title, desp,
                        img, R.drawable.share_app_logo, SHARE_MEDIA.QQ);
                break;
            case 4://QQ空间
                ShareUtils.shareWeb((Activity) mContext, url, title, desp,
                        img, R.drawable.share_app_logo, SHARE_MEDIA.QZONE);
                break;
        }
    }

    private void share(int type, String url, String img, String title, String desp,
                       String goodsId, String groupId, String orderid, String goodsName) {
        // Acts on the type picked in the group share sheet, with the same type numbers as the
        // bargain overload; the community post uses startActivity, so no result comes back.
        switch (type) {
            case 0://发布到社区
                Bundle bundle = new Bundle();
                bundle.putString("shopLogo", img);
                bundle.putString("shopName", goodsName);
                bundle.putString("shopId", groupId);
                bundle.putBoolean("isShare", true);
                // A Bundle keeps one value per key, so this later put of title replaces the
                // goodsName stored above.
                bundle.putString("shopName", title);
                bundle.putString("shopDesc", title);
                bundle.putSerializable("enlosureType", EnlosureType.PINGROUP);
                startActivity(PublicSayAct.class, bundle);
                break;
            case 1://微信好友
                // With wxPPRimevalId stored, the share goes out as an applet order page for
                // groupId; without it, a web link.
                String wxPPRimevalId = (String) SPreUtils.getParam(mContext, "wxPPRimevalId", String.class);
                if (Tools.isWeixinAvilible(getActivity())) {
                    if (TextUtils.isEmpty(wxPPRimevalId)) {
                        ShareUtils.shareWeb(getActivity(), url, title, desp,
                                img, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                    } else {
                        String path = "1".equals(ContactUtils.isAlone)
                                ? "pages/orderDetail/orderDetail?app=true&groupId="
                                : "group/pages/orderDetail/orderDetail?app=true&groupId=";
                        ShareUtils.shareApplet((Activity) mContext, img, url, title, path + groupId,
                                wxPPRimevalId, SHARE_MEDIA.WEIXIN);
                    }
                } else {
                    toast("请安装微信客户端");
                }
                break;
            case 2://微信朋友圈
                if (Tools.isWeixinAvilible(getActivity())) {
                    ShareUtils.shareWeb(getActivity(), url, title, desp,
                            img, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    toast("请安装微信客户端");
                }
                break;
            case 3://QQ好友
                ShareUtils.shareWeb(getActivity(), url, title, desp,
                        img, R.drawable.share_app_logo, SHARE_MEDIA.QQ);
                break;
            case 4://QQ空间
                ShareUtils.shareWeb(getActivity(), url, title, desp,
                        img, R.drawable.share_app_logo, SHARE_MEDIA.QZONE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PUBLISH_MY_SAY://砍价发布
                    // When no row has been clicked, the missing break lets control fall into
                    // default, which does nothing.
                    if (orderListBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", orderListBean.getGoodsId());
                        Intent intent = new Intent(mContext, BargainGroupInfoAct.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        break;
                    }
                default:
                    break;
            }
        }
    }

    /**
     * Time of the last reload triggered by becoming visible.
     */
    private long lastClickTime = 0;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads at most once per second: after a reload at 5000 ms, a call at 5600 ms (600 ms
        // later) is skipped and one at 6001 ms (1001 ms later) reloads.
        long mCurrentClickTime = System.currentTimeMillis();
        if (mCurrentClickTime - lastClickTime > 1000) {
            lastClickTime = mCurrentClickTime;
            getOrderList(true, true);
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment; OkHttp
     * callbacks post here, so the switch below runs on that thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Code "0" reloads without a loading dialog; the description is shown either way.
                case CANCEL_ORDER_SUCCESS:
                    DelOrderBean cancelOrderBean = (DelOrderBean) msg.obj;
                    if ("0".equals(cancelOrderBean.resultcode)) {
                        getOrderList(true, false);
                    }
                    toast(cancelOrderBean.resultdesc);
                    break;
                // Both refresh and load-more headers are closed first, whatever the result. A "0"
                // reply with a non-empty list builds a new adapter, one with an empty list shows
                // empty only if no adapter remains, and one with no result shows empty; a null
                // reply or another code falls through to showError.
                case GET_WAIMAI_ORDERLIST_SUCCESS:
                    hideLoading();
                    springView.finishRefresh();
                    springView.finishLoadmore();
                    AllOrderResultBean orderResult = (AllOrderResultBean) msg.obj;
                    if (orderResult != null && "0".equals(orderResult.getResultcode())) {
                        // The four counts are posted only when a result object is present.
                        if (orderResult.getResult() != null)
                            EventBus.getDefault().post(new AllOrderCount(orderResult.getResult().getWaitPayCount(), orderResult.getResult().getInProgressCount(),
                                orderResult.getResult().getWaitCommentCount(), orderResult.getResult().getRefundingCount()));
                        // A fresh adapter is built from the returned list each time, and every
                        // listener below is attached to it before it is set on the view.
                        springView.finishRefresh();
                        if (orderResult.getResult() != null) {
                            List<AllOrderBean> orderListBeanList = orderResult.getResult().getList();
                            if (orderListBeanList != null && orderListBeanList.size() > 0) {
                                errorLayout.showSuccess();
                                springView.finishLoadmore(0, true, true);
                                mWOrderRecyclerListAdapter = new AllOrderRecyclerListAdapter(mContext, orderListBeanList);
                                mWOrderRecyclerListAdapter.setwOnLongClickListener(new AllOrderRecyclerListAdapter.WOnLongClickListener() {
                                    @Override
                                    public void onLongClick(final AllOrderBean orderBean, final int pos) {
                                        // mDelPos is written before the status check, but the
                                        // delete dialog opens only for status 1, 5 or 6.
                                        mDelPos = pos;
                                        if (1 == orderBean.getOrderStatus() || 5 == orderBean.getOrderStatus() || 6 == orderBean.getOrderStatus()) {
                                            showNoticeDialog("删除订单", getString(R.string.delete_order_str), true, true, new NoticeDialog.DialogBtnClickListener() {
                                                @Override
                                                public void sureBtn() {
                                                    deleteOrder(orderBean.getOrderId());
                                                }

                                                @Override
                                                public void cancelBtn() {

                                                }
                                            });
                                        }
                                    }
                                });
                                mWOrderRecyclerListAdapter.setwOnCancelClickListener(new AllOrderRecyclerListAdapter.WOnCancelClickListener() {
                                    @Override
                                    public void onCancelClick(final AllOrderBean orderBean, int pos) {
                                        // Confirm asks to cancel the after-sale refund; a "0"
                                        // reply reloads the list.
                                        showNoticeDialog("售后退款", getString(R.string.is_cancel_refund), true, true, new NoticeDialog.DialogBtnClickListener() {
                                            @Override
                                            public void sureBtn() {
                                                cancelRefund(orderBean);
                                            }

                                            @Override
                                            public void cancelBtn() {

                                            }
                                        });
                                    }
                                });
                                mWOrderRecyclerListAdapter.settOnLongClickListener(new AllOrderRecyclerListAdapter.TOnLongClickListener() {
                                    @Override
                                    public void onLongClick(final AllOrderBean tOrderItemBean, final int pos) {
                                        mDelPos = pos;
                                        // Only status 4 rows of this kind can be deleted; the
                                        // status goes along as "4".
                                        if (tOrderItemBean.getOrderStatus() == 4) {
                                            showNoticeDialog("删除订单", getString(R.string.delete_order_str), true, true, new NoticeDialog.DialogBtnClickListener() {
                                                @Override
                                                public void sureBtn() {
                                                    deleteOrder(tOrderItemBean.getOrderId(), String.valueOf(tOrderItemBean.getOrderStatus()));
                                                }

                                                @Override
                                                public void cancelBtn() {

                                                }
                                            });
                                        }
                                    }
                                });
                                mWOrderRecyclerListAdapter.setServicePreListener(new AllOrderRecyclerListAdapter.ServicePreListener() {
                                    @Override
                                    public void servicePre(AllOrderBean bean) {
                                        // Opens the seven-day booking wheel for this order.
                                        showDialog(bean.getOrderId());
                                    }
                                });
                                mWOrderRecyclerListAdapter.setRunOnLongClickListener(new AllOrderRecyclerListAdapter.RunOnLongClickListener() {
                                    @Override
                                    public void onLongClick(int position, String orderId, int orderState, String orderSubState) {
                                        // Run orders can be deleted at states 1, 6, 8 or 10, or at
                                        // state 4 when the sub-state is "3".
                                        if (1 == orderState || 8 == orderState
                                                || 6 == orderState || 10 == orderState) {
                                            showRunDeleteDialog(position, orderId);
                                        }
                                        if (4 == orderState && "3".equals(orderSubState)) {
                                            showRunDeleteDialog(position, orderId);
                                        }
                                    }
                                });
                                // Routes a run order's customer-service button: status 1 opens
                                // payment with orderType "3", status 3 fetches detail with state 0
                                // (refund info), and status 7 or 8 with state 1 (customer-service
                                // info).
                                mWOrderRecyclerListAdapter.setCustomerServiceClickListener(new AllOrderRecyclerListAdapter.CustomerServiceClickListener() {
                                    @Override
                                    public void onClick(int orderStatus, String id, String code) {
                                        //待付款去付款
                                        if (1 == orderStatus) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("orderId", id);
                                            bundle.putString("orderCode", code);
                                            bundle.putString("orderType", "3");
                                            startActivity(WOrderPayAct.class, bundle);
                                        }

                                        //待接单申请退款（只调appQueryOrderDetail接口）
                                        if (3 == orderStatus) {
                                            state = 0;
                                            appQueryOrderDetail(id);
                                        }
                                        //待配送/配送中申请退款
                                        if (8 == orderStatus || 7 == orderStatus) {
                                            state = 1;
                                            appQueryOrderDetail(id);
                                        }
                                    }
                                });
                                mWOrderRecyclerListAdapter.setOnItemOrderClickListener(new AllOrderRecyclerListAdapter.RunOnItemOrderClickListener() {
                                    @Override
                                    public void onClick(String orderId) {
                                        // state and orderid are written before the request because
                                        // the ORDER_SUCCESS branch reads them to open
                                        // RunOrderInfoAct.
                                        state = 2;
                                        orderid = orderId;
                                        appQueryOrderDetail(orderId);
                                    }
                                });
                                mWOrderRecyclerListAdapter.setPinOnLongClickListener(new AllOrderRecyclerListAdapter.PinOnLongClickListener() {
                                    @Override
                                    public void onLongClick(String orderId, int position) {
                                        // Records the order and row so that the pin delete
                                        // dialog's confirm can delete it and DEL_ORDER_SUCCESS can
                                        // remove the right row.
                                        delorderid = orderId;
                                        delposition = position;
                                        mDelPos = position;
                                        showPinDeleteDialog();
                                    }
                                });
                                mWOrderRecyclerListAdapter.setOrderClick(new AllOrderRecyclerListAdapter.OrderClick() {
                                    @Override
                                    public void click(AllOrderBean bean) {
                                        Bundle bundle = new Bundle();
                                        // The + "" turns a null id into "null" instead of leaving
                                        // it null.
                                        bundle.putString("orderId", bean.getOrderId() + "");
                                        startActivity(PinTuanOrderDetailAct.class, bundle);
                                    }
                                });
                                // Button row for pin orders; both callbacks record cancelPosition
                                // so that later confirm or close replies update the right row.
                                mWOrderRecyclerListAdapter.setButtonClickListener(new AllOrderRecyclerListAdapter.OnButtonClickListener() {
                                    @Override
                                    public void oncancel(int orderStatus, String id, int position) {
                                        cancelPosition = position;
                                        showPcancledialog(id);
                                    }

                                    @Override
                                    public void onClick(int orderStatus, final String id, int position, AllOrderBean bean) {
                                        cancelPosition = position;
                                        if (1 == orderStatus) {//去付款
                                            payorderid = id;
                                            Bundle bundle = new Bundle();
                                            bundle.putString("orderType", "5");
                                            bundle.putString("orderId", payorderid);
                                            // isSingleBuy is false only for "0"; any other value,
                                            // null included, counts as true.
                                            if ("0".equals(bean.getIsSingleBuy())) {
                                                bundle.putBoolean("isSingleBuy", false);
                                            } else {
                                                bundle.putBoolean("isSingleBuy", true);
                                            }
                                            startActivity(WOrderPayAct.class, bundle);
                                        }
                                        // missingNumber is copied first because the group share
                                        // overload builds its title from the field, not from the
                                        // row.
                                        if (2 == orderStatus) {//分享拼团
                                            missingNumber = bean.getMissingNumber();
                                            showshare(bean.getGroupId(), bean.getGoodsId(), bean.getOrderTitle(), bean.getGroupNumber(), bean.getGoodsPrice(), bean.getOrderIcon(), bean.getOrderId(), bean.getMinGroupPrice());//开始分享
                                        }
                                        // Fetches refund data first; PinTuanRefundAct opens only
                                        // after a "0" reply.
                                        if (3 == orderStatus) {//申请退款
                                            queryUserOrderPInfo(bean.getOrderId());
                                        }
                                        // Receipt is confirmed only after the dialog; the reply
                                        // updates row cancelPosition to status 5.
                                        if (4 == orderStatus) {//确认收货
                                            showNoticeDialog(R.string.cancel_text, R.color.color_333333, R.string.sure_str, R.color.color_34aeff,
                                                    "", 0, "\n是否确认收货？\n", R.color.color_333333, Gravity.CENTER, new NoticeDialog.DialogBtnClickListener() {
                                                        @Override
                                                        public void sureBtn() {
                                                            pConfirmOrder(id);
                                                        }

                                                        @Override
                                                        public void cancelBtn() {

                                                        }
                                                    });
                                        }
                                        // Status 5 opens the review screen with the order id,
                                        // dispatch mode and icon.
                                        if (5 == orderStatus) {
                                            Bundle pt = new Bundle();
                                            pt.putString("orderId", bean.getOrderId());
                                            pt.putString("dispatchMode", bean.getDispatchMode());
                                            pt.putString("picture", bean.getOrderIcon());
                                            startActivity(PinTuanWriteAppriseAct.class, pt);
                                        }
                                        // Cancelling the refund goes through cancelPOrder; the
                                        // dialog text says that a refund cannot be applied for
                                        // again afterwards.
                                        if (7 == orderStatus) {//取消退款
                                            showNoticeDialog(R.string.cancel_text, R.color.color_333333, R.string.sure_str, R.color.color_34aeff,
                                                    "", 0, "\n取消后无法再次申请退款，是否确定取消退款？\n", R.color.color_333333, Gravity.CENTER, new NoticeDialog.DialogBtnClickListener() {
                                                        @Override
                                                        public void sureBtn() {
                                                            cancelPOrder(id);
                                                        }

                                                        @Override
                                                        public void cancelBtn() {

                                                        }
                                                    });
                                        }
                                        if (8 == orderStatus) {
                                            // Status 8 reuses the pin delete dialog for this row.
                                            delorderid = id;
                                            mDelPos = position;
                                            showPinDeleteDialog();
                                        }
                                    }

                                    @Override
                                    public void shopClick(String id) {
                                        // Opens the shop page for the id given by the adapter.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("shopId", id);
                                        startActivity(PinTuanShopDetailAct.class, bundle);
                                    }

                                    @Override
                                    public void addPEvalappend(AllOrderBean orderListBean) {
                                        // Follow-up review: passes the existing evaluation id with
                                        // name and icon.
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putString("evalId", orderListBean.getEvaluateId());
                                        bundle1.putString("goodsName", orderListBean.getGoodsName());
                                        bundle1.putString("picture", orderListBean.getOrderIcon());
                                        startActivity(AddCommentAct.class, bundle1);
                                    }
                                });
                                mWOrderRecyclerListAdapter.setOnDeleteClickListener(new AllOrderRecyclerListAdapter.OnDeleteClickListener() {
                                    @Override
                                    public void onDeleteClickListener(final AllOrderBean tOrderItemBean, final int pos) {
                                        // Deletes a bargain order through deleteKOrder; mDelPos is
                                        // written before the dialog opens.
                                        mDelPos = pos;
                                        showNoticeDialog("删除订单", getString(R.string.delete_order_str), true, true, new NoticeDialog.DialogBtnClickListener() {
                                            @Override
                                            public void sureBtn() {
                                                deleteKOrder(tOrderItemBean.getOrderId());
                                            }

                                            @Override
                                            public void cancelBtn() {

                                            }
                                        });
                                    }
                                });
                                mWOrderRecyclerListAdapter.setOnCancelListener(new AllOrderRecyclerListAdapter.OnCancelListener() {
                                    @Override
                                    public void onCancel(String orderId) {
                                        // Confirm closes through closeOrder (type "2"), and the
                                        // K_CLOSE_SUCCESS reply reloads on "0".
                                        showKcancledialog(orderId);
                                    }
                                });
                                mWOrderRecyclerListAdapter.setOnShareListener(new AllOrderRecyclerListAdapter.OnShareListener() {
                                    @Override
                                    public void onShare(AllOrderBean bean) {
                                        showshare(bean);
                                    }
                                });
                                mWOrderRecyclerListAdapter.setOnClickListener(new AllOrderRecyclerListAdapter.OnClickListener() {
                                    @Override
                                    public void onClick(AllOrderBean bean) {
                                        // Stores the row first because showOrderDetail, and later
                                        // the publish result, read orderListBean.
                                        orderListBean = bean;
                                        showOrderDetail();
                                    }
                                });
                                mWOrderRecyclerListAdapter.setOnRecycleLongClickListener(new AllOrderRecyclerListAdapter.OnRecycleLongClickListener() {
                                    @Override
                                    public void longClick(int state, final String orderId, final int pos) {
                                        // Recycling orders can be deleted only at state 3 or 4;
                                        // the row is removed on success without a reload.
                                        if (3 == state || 4 == state) {
                                            showNoticeDialog("删除订单", getString(R.string.delete_order_str), true, true, new NoticeDialog.DialogBtnClickListener() {
                                                @Override
                                                public void sureBtn() {
                                                    deleteRecycleOrder(orderId, pos);
                                                }

                                                @Override
                                                public void cancelBtn() {

                                                }
                                            });
                                        }
                                    }
                                });
                                mWOrderRecyclerListAdapter.setOnRecycleBtnClickListener(new AllOrderRecyclerListAdapter.OnRecycleBtnClickListener() {
                                    @Override
                                    public void btnClick(int state, final String orderId, final int pos) {
                                        // State 1 offers to cancel the pickup, and state 4 opens
                                        // DoorRecycleMainAct; other states do nothing.
                                        if (1 == state) {
                                            showCancelRecycleDialog(orderId, pos);
                                        } else if (4 == state) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("orderId", orderId);
                                            startActivity(DoorRecycleMainAct.class, bundle);
                                        }
                                    }
                                });
                                mWOrderRecyclerListAdapter.setOnRecyclerTitleClickListener(new AllOrderRecyclerListAdapter.OnRecyclerTitleClickListener() {
                                    // The title opens DoorRecycleMainAct, while the rest of the
                                    // item opens RecycleOrderDetailAct.
                                    @Override
                                    public void titleClick(String orderId) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orderId", orderId);
                                        startActivity(DoorRecycleMainAct.class, bundle);
                                    }

                                    @Override
                                    public void itemClick(String orderId) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orderId", orderId);
                                        startActivity(RecycleOrderDetailAct.class, bundle);
                                    }
                                });
                                mWOrderRecyclerListAdapter.setOnYouxuanOrderClickListener(new AllOrderRecyclerListAdapter.OnYouxuanOrderClickListener() {
                                    @Override
                                    public void showPickupCode(String orderId) {
                                        showPickupCodeDialog(orderId);
                                    }

                                    @Override
                                    public void ztdz(String orderId, String info, String lng, String lat) {
                                        // Navigation needs a stored location; without one, a
                                        // failure toast is shown instead.
                                        if (ContactUtils.baseLocation != null) {
                                            String startLng = String.valueOf(ContactUtils.baseLocation.getLongitude());
                                            String startLat = String.valueOf(ContactUtils.baseLocation.getLatitude());
                                            if (!TextUtils.isEmpty(startLng) && !TextUtils.isEmpty(startLat)) {
                                                // Points are "lng,lat", longitude first; for example
                                                // 116.3 and 39.9 give "116.3,39.9" as the start and
                                                // the pickup point in the same order.
                                                String startPoint = String.format("%s,%s", startLng, startLat);
                                                String dPoint = String.format("%s,%s", lng, lat);
                                                Tools.wapNavigation(_mActivity, startPoint, "我的位置", dPoint, info);
                                            }
                                        } else {
                                            toast("当前位置信息获取失败");
                                        }
                                    }

                                    @Override
                                    public void qxdd(final String orderId) {
                                        // Confirm cancels through cancelYxOrder, which reloads the
                                        // list on success.
                                        showNoticeDialog("是否确定取消该订单", new NoticeDialog.DialogBtnClickListener() {
                                            @Override
                                            public void sureBtn() {
                                                cancelYxOrder(orderId);
                                            }

                                            @Override
                                            public void cancelBtn() {

                                            }
                                        });
                                    }

                                    @Override
                                    public void qzf(String orderId, String orderCode) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orderId", orderId);
                                        bundle.putString("orderCode", orderCode);
                                        startActivity(YouxuanPayAct.class, bundle);
                                    }

                                    @Override
                                    public void qpj(String orderId, String orderCode) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orderId", orderId);
                                        startActivity(YouWriteAppriseAct.class, bundle);
                                    }

                                    @Override
                                    public void fxdd(String orderId, String shopLogo) {
                                        // Reads the same wxPPRimevalId key as the group share and
                                        // shares the fixed share page with the order id; shopLogo
                                        // is not used.
                                        String wxPRimevalId = (String) SPreUtils.getParam(mContext, "wxPPRimevalId", String.class);
                                        ShareUtils.shareApplet(_mActivity, R.drawable.yx_shareorder_pic, "optimized/pages/share/share",
                                                "我买了这些好东西，你也来看看吧！", "optimized/pages/share/share?orderId=" + orderId, wxPRimevalId, SHARE_MEDIA.WEIXIN);
                                    }

                                    @Override
                                    public void itemClick(String orderId) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orderId", orderId);
                                        startActivity(YouxuanOrderDetailAct.class, bundle);
                                    }
                                });
                                // The break leaves the switch so that the showError below runs
                                // only on a null or non-"0" reply.
                                orderList.setAdapter(mWOrderRecyclerListAdapter);
                                break;
                            } else {
                                // An empty list after a load-more keeps the current rows; after a
                                // refresh the adapter is null, so the empty view appears.
                                if (mWOrderRecyclerListAdapter == null) {
                                    errorLayout.showEmpty();
                                }
                                break;
                            }
                        } else {
                            errorLayout.showEmpty();
                            break;
                        }
                    }
                    // Reached only when the reply was null or its code was not "0".
                    errorLayout.showError();
                    break;
                case GET_WAIMAI_ORDERLIST_FAIL:
                    // Network, status or empty-body failure: both headers are closed and the error
                    // view offers retry.
                    hideLoading();
                    springView.finishRefresh();
                    springView.finishLoadmore();
                    errorLayout.showError();
                    break;
                case DEL_ORDER_SUCCESS://删除
                    hideLoading();
                    // Removes row mDelPos on code "0", skipping the removal when no adapter
                    // exists, and always shows the server description.
                    ResultBean delInfoBean = (ResultBean) msg.obj;
                    if ("0".equals(delInfoBean.getResultcode())) {
                        if (mWOrderRecyclerListAdapter != null)
                            mWOrderRecyclerListAdapter.delItem(mDelPos);
                    }
                    toast(delInfoBean.getResultdesc());
                    break;
                case DEL_ORDER_FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
                case CANCEL_REFUND_SUCCESS:
                    // Code "0" reloads the list, whose reply hides the loading dialog; other codes
                    // show the description.
                    ResultBean resultBean = (ResultBean) msg.obj;
                    if ("0".equals(resultBean.getResultcode())) {
                        getOrderList(true, false);
                    } else {
                        toast(resultBean.getResultdesc());
                    }
                    break;
                case Confirm_SUCCESS:
                    // Code "0" changes only row cancelPosition to status 5, without a reload.
                    DelOrderBean conBean = (DelOrderBean) msg.obj;
                    if ("0".equals(conBean.resultcode)) {
                        mWOrderRecyclerListAdapter.UpdateStatus(cancelPosition, 5);
                    } else {
                        toast(conBean.resultdesc);
                    }
                    break;
                case PIN_ORDER_SUCCESS:
                    // Only code "0" opens the refund screen, with the result passed as a
                    // Serializable.
                    hideLoading();
                    UserOrderPInfo userPInfo = (UserOrderPInfo) msg.obj;
                    if ("0".equals(userPInfo.resultcode)) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("info", userPInfo.result);
                        startActivity(PinTuanRefundAct.class, bundle);
                    }
                    break;
                case CLOSE_SUCCESS:
                    // Code "0" sets row cancelPosition to status 6 and then reloads the whole
                    // list.
                    DelOrderBean clBean = (DelOrderBean) msg.obj;
                    if ("0".equals(clBean.resultcode)) {
                        mWOrderRecyclerListAdapter.UpdateStatus(cancelPosition, 6);
                        getOrderList(true, false);
                    } else {
                        toast(clBean.resultdesc);
                    }
                    break;
                case K_CLOSE_SUCCESS:
                    // The description is shown before the code check, so it appears on success and
                    // on failure.
                    CustomerServiceBean sub = (CustomerServiceBean) msg.obj;
                    toast(sub.resultdesc);
                    if ("0".equals(sub.resultcode)) {
                        getOrderList(true, true);
                    }
                    break;
                // These three codes share the network-failure handling: hide the dialog and show
                // the bad-network toast.
                case CLOSE_FAIL:
                case CANCEL_ORDER_FAIL:
                case FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
                case PRE_ORDER_SUCCESS:
                    hideLoading();
                    // Both branches show the server description.
                    ResultBean resultBeans = (ResultBean) msg.obj;
                    if ("0".equals(resultBeans.getResultcode())) {
                        toast(resultBeans.getResultdesc());
                    } else {
                        toast(resultBeans.getResultdesc());
                    }
                    break;
                case ORDER_SUCCESS:
                    // Code "0" opens the screen picked by state; "0004" reloads the list with a
                    // dialog and shows the description; any other code only shows the description.
                    RunOrderInfoBean runbean = (RunOrderInfoBean) msg.obj;
                    if ("0".equals(runbean.resultcode)) {
                        if (state == 0) {
                            Intent intent = new Intent(getActivity(), RefundInfoAct.class);
                            Bundle bundle = new Bundle();
                            // Both state 0 and state 1 pass the same flowInfo object; only the
                            // target screen differs.
                            bundle.putSerializable("flowInfo", runbean.result.flowInfo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        if (state == 1) {
                            Intent intent = new Intent(mContext, CustomerServiceInfoAct.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("flowInfo", runbean.result.flowInfo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        if (state == 2) {
                            Intent intent = new Intent(getActivity(), RunOrderInfoAct.class);
                            intent.putExtra("orderid", orderid);
                            intent.putExtra("state", "1");
                            startActivity(intent);
                            // This break leaves the switch early; states 0 and 1 reach the break
                            // further down, with the same outcome.
                            break;
                        }
                    } else if ("0004".equals(runbean.resultcode)) {
                        getOrderList(true, true);
                        toast(runbean.resultdesc);
                    } else {
                        toast(runbean.resultdesc);
                    }
                    break;
            }
        }
    };

    /**
     * 展示取件码
     */
    private void showPickupCodeDialog(String orderId) {
        // Built on first use and reused; each call sets the code for the current order before
        // showing.
        if (showQrcodeDialog == null)
            showQrcodeDialog = new ShowQrcodeDialog(_mActivity, R.style.ActionSheetDialogStyle);
        showQrcodeDialog.setQrcode(orderId);
        showQrcodeDialog.show();
    }
}
