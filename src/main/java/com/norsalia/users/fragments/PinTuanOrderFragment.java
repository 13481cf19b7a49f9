/*
 * Shows a paged list of group-buy orders for one query type and lets the user act on each order.
 * The request methods send their calls through OkHttpUtils, and the callbacks post either the
 * parsed reply or a failure code to mHandler. The handler's handleMessage does the UI work: it
 * builds or extends the adapter, updates or removes a row, opens screens and shows toasts. The
 * fields cancelPosition, delposition, delorderid, payorderid and missingNumber carry the row a
 * button or dialog acted on from the click to the later reply. The list restarts from page 1 on
 * pull-to-refresh, on the error button, after a successful refund cancel and when the fragment
 * turns visible (at most once a second), while load-more asks for the next page.
 */
package com.norsalia.users.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.activitys.AddCommentAct;
import com.norsalia.users.activitys.PinTuanOrderDetailAct;
import com.norsalia.users.activitys.PinTuanRefundAct;
import com.norsalia.users.activitys.PinTuanWriteAppriseAct;
import com.norsalia.users.activitys.PublicSayAct;
import com.norsalia.users.activitys.WOrderPayAct;
import com.norsalia.users.activitys.pintuan.PinTuanShopDetailAct;
import com.norsalia.users.adapters.PinTuanOrderListAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.DelOrderBean;
import com.norsalia.users.beans.EnlosureType;
import com.norsalia.users.beans.PinTuanOrderType;
import com.norsalia.users.beans.UserOrderPInfo;
import com.norsalia.users.beans.UserPKGroupInfo;
import com.norsalia.users.beans.UserPKOrderList;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.event.PinTuanCount;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.JsonHelper;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.SharePopupWindow;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 拼团订单列表Fragment
 */
public class PinTuanOrderFragment extends BaseFragment {

    /**
     * Message codes for mHandler. Each request method posts its success code with the parsed bean
     * in obj, or an empty failure code; pConfirmOrder reuses DEL_FAIL for its failures.
     */
    private static final int GET_ORDERS_COUNT_SUCCESS = 0;
    private static final int DEL_SUCCESS = 1;//删除订单
    private static final int DEL_FAIL = 2;//删除订单
    private static final int GOODS_SUCCESS = 5;
    private static final int GOODS_FAIL = 6;
    private static final int CANCEL_ORDER_SUCCESS = 7;
    private static final int CANCEL_ORDER_FAIL = 8;
    private static final int CLOSE_SUCCESS = 9;
    private static final int CLOSE_FAIL = 10;
    private static final int SUCCESS = 11;
    private static final int FAIL = 12;
    private static final int Confirm_SUCCESS = 13;//确认收货
    private static final int Confirm_FAIL = 14;//确认收货
    private static final int ORDER_SUCCESS = 15;
    private static final int ORDER_FAIL = 16;
    /**
     * Read from the "info" argument in initParms. Its getQueryType() supplies the listType of
     * every list request, so it must be set before any refresh runs.
     */
    PinTuanOrderType pinTuanOrderType;
    /**
     * Null until the first page with rows arrives. queryUserPKOrderList(true, ...) sets it back to
     * null, which makes the next GOODS_SUCCESS build a fresh adapter and attach all click
     * listeners again instead of appending.
     */
    PinTuanOrderListAdapter pinTuanOrderListAdapter;

    /**
     * errorLayout switches the view between its success, empty and error states; springView runs
     * pull-to-refresh and load-more; orderList holds the order rows.
     */
    DefineErrorLayout errorLayout;
    SmartRefreshLayout springView;
    RecyclerView orderList;
    /**
     * Row index saved by the cancel and action buttons. CLOSE_SUCCESS and Confirm_SUCCESS read it
     * later to change that row's status, so a second tap before the reply arrives moves the update
     * to the other row.
     */
    private int cancelPosition = 0;

    /**
     * Built without a Looper argument, so it runs on the thread that created the fragment. Network
     * callbacks only post messages here, and every view and adapter change happens in this switch.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DEL_SUCCESS: {//删除订单
                    DelOrderBean delOrderBean = (DelOrderBean) msg.obj;
                    // Only result code "0" removes the row, at the index saved in delposition when
                    // the dialog was opened; if a refresh has reset the adapter to null, nothing
                    // is removed.
                    if ("0".equals(delOrderBean.resultcode)) {
                        if (pinTuanOrderListAdapter != null) {
                            pinTuanOrderListAdapter.revome(delposition);
                        }
                    } else {
                        toast(delOrderBean.resultdesc);
                    }
                }
                break;
                // These failure codes share one branch that shows a network toast and hides the
                // loading indicator, because the callbacks that hide it do so only on a successful
                // HTTP reply.
                case DEL_FAIL:
                case CLOSE_FAIL:
                case CANCEL_ORDER_FAIL:
                case ORDER_FAIL:
                    toast(R.string.bad_network);
                    hideLoading();
                    break;
                // Handles one page of the order list. On result code "0" it posts the counters,
                // ends the refresh animation and advances page before looking at the rows, so the
                // next load-more asks for the following page.
                case GOODS_SUCCESS: {
                    UserPKOrderList userPKOrderList = (UserPKOrderList) msg.obj;
                    if ("0".equals(userPKOrderList.resultcode)) {

                        // The counters are posted with every successful page, in the order not
                        // evaluated, not paid, receive.
                        EventBus.getDefault().post(new PinTuanCount(userPKOrderList.result.info.notEvaluateNum, userPKOrderList.result.info.notPayNum, userPKOrderList.result.info.receiveNum));
                        springView.finishRefresh();
                        page++;
                        // A non-empty page either starts a new adapter (the first page after a
                        // reset) or is appended to the current one.
                        if (userPKOrderList.result.list != null && userPKOrderList.result.list.size() > 0) {
                            if (pinTuanOrderListAdapter == null) {
                                // Clears any earlier no-more-data mark before the new list is
                                // shown; finishLoadmore(0, true, false) then ends loading with
                                // more data still allowed.
                                springView.resetNoMoreData();
                                errorLayout.showSuccess();
                                springView.finishLoadmore(0, true, false);
                                pinTuanOrderListAdapter = new PinTuanOrderListAdapter(mContext, userPKOrderList.result.list);
                                // If the first page already holds every order, load-more is
                                // closed. Example: count 8 and a first page whose getSize() is 8
                                // set no-more-data; count 25 with 10 rows leaves it open, and page
                                // is now 2.
                                if (pinTuanOrderListAdapter.getSize() == userPKOrderList.result.count) {
                                    springView.finishLoadmore(0, true, true);
                                }
                                orderList.setAdapter(pinTuanOrderListAdapter);
                                // A long press saves the order id and row for the delete dialog;
                                // pDelOrder and DEL_SUCCESS read them later.
                                pinTuanOrderListAdapter.setLongClickListener(new PinTuanOrderListAdapter.OnLongClickListener() {
                                    @Override
                                    public void onLongClick(String id, int position) {
                                        delorderid = id;
                                        delposition = position;
                                        showdeletedialog();
                                    }
                                });
                                // Tapping a row opens its detail screen, passing orderId as a
                                // string.
                                pinTuanOrderListAdapter.setOrderClick(new PinTuanOrderListAdapter.OrderClick() {
                                    @Override
                                    public void click(UserPKOrderList.Result.ListInfo info) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orderId", info.orderId + "");
                                        startActivity(PinTuanOrderDetailAct.class, bundle);
                                    }
                                });

                                // Button taps arrive with a type code. Each branch below handles
                                // one code, and a code with no branch does nothing.
                                pinTuanOrderListAdapter.setButtonClickListener(new PinTuanOrderListAdapter.OnButtonClickListener() {
                                    @Override
                                    public void oncancel(int type, String orderId, int position) {
                                        // Saved so that a later CLOSE_SUCCESS updates this row.
                                        cancelPosition = position;
                                        showcancledialog(orderId);
                                    }

                                    @Override
                                    public void onClick(int type, String orderId, int position, UserPKOrderList.Result.ListInfo info) {
                                        // Saved for Confirm_SUCCESS, which marks this row with
                                        // status 5.
                                        cancelPosition = position;
                                        //支付订单
                                        if (type == 1) {
                                            // payorderid is also read by the SUCCESS branch that
                                            // opens the pay screen.
                                            payorderid = orderId;
                                            Bundle bundle = new Bundle();
                                            bundle.putString("orderType", "5");
                                            bundle.putString("orderId", payorderid);
                                            // Only "0" maps to false; any other value, null
                                            // included, sends isSingleBuy true.
                                            if ("0".equals(info.isSingleBuy)) {
                                                bundle.putBoolean("isSingleBuy", false);
                                            } else {
                                                bundle.putBoolean("isSingleBuy", true);
                                            }
                                            startActivity(WOrderPayAct.class, bundle);
                                        }
                                        //立即分享
                                        if (type == 2) {
                                            // Stored in a field because the share title is built
                                            // later, when a share target is picked, and reads
                                            // missingNumber at that time.
                                            missingNumber = info.missingNumber;
                                            showshare(info.groupId, info.goodsId, info.goodsName, info.groupNumber, info.goodsPrice, info.picture, info.orderId, info.minGroupPrice);
                                        }
                                        //申请退款
                                        if (type == 3) {
                                            // Fetches the refund details first; the refund screen
                                            // opens from ORDER_SUCCESS.
                                            queryUserOrderPInfo(info.orderId);
                                        }
                                        //确认收货
                                        if (type == 4) {
                                            // The request is sent only from the dialog's confirm
                                            // button; its cancel button does nothing.
                                            showNoticeDialog(R.string.cancel_text , R.color.color_333333  , R.string.sure_str  , R.color.color_34aeff  , ""  , 0  , "\n是否确认收货？\n"  , R.color.color_333333, Gravity.CENTER,new NoticeDialog.DialogBtnClickListener() {
                                                @Override
                                                public void sureBtn() {
                                                    pConfirmOrder(orderId);
                                                }

                                                @Override
                                                public void cancelBtn() {

                                                }
                                            });
                                        }
                                        //去评价
                                        if (type == 5) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("orderId", info.orderId);
                                            bundle.putString("dispatchMode", info.dispatchMode);
                                            bundle.putString("picture", info.picture);
                                            startActivity(PinTuanWriteAppriseAct.class, bundle);
                                        }
                                        //取消退款
                                        if (type == 7) {
                                            // Confirming runs cancelPOrder; a "0" reply reloads
                                            // the whole list from page 1 in CANCEL_ORDER_SUCCESS.
                                            showNoticeDialog(R.string.cancel_text , R.color.color_333333  , R.string.sure_str  , R.color.color_34aeff  , ""  , 0  , "\n取消后无法再次申请退款，是否确定取消退款？\n"  , R.color.color_333333, Gravity.CENTER,new NoticeDialog.DialogBtnClickListener() {
                                                @Override
                                                public void sureBtn() {
                                                    cancelPOrder(orderId);
                                                }

                                                @Override
                                                public void cancelBtn() {

                                                }
                                            });
                                        }
                                        //删除订单
                                        if (type == 8) {
                                            // The tapped row's id and position are saved for the
                                            // delete dialog, the same as a long press does.
                                            delorderid = orderId;
                                            delposition = position;
                                            showdeletedialog();
                                        }
                                    }

                                    @Override
                                    public void shopClick(String shopId) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("shopId", shopId);
                                        startActivity(PinTuanShopDetailAct.class, bundle);                                    }
                                    @Override
                                    public void addPEvalappend(UserPKOrderList.Result.ListInfo info) {
                                        // Opens AddCommentAct keyed by the existing evaluation id,
                                        // with the goods name and picture.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("evalId",info.evaluateId);
                                        bundle.putString("goodsName",info.goodsName);
                                        bundle.putString("picture",info.picture);
                                        startActivity(AddCommentAct.class,bundle);
                                    }
                                });
                            } else {
                                // Later pages are appended, and load-more ends with more data
                                // still allowed; only an empty page closes it.
                                pinTuanOrderListAdapter.loadMore(userPKOrderList.result.list);
                                springView.finishLoadmore(0, true, false);
                            }
                        } else {
                            // An empty page with no adapter means the query has no orders at all,
                            // so the empty state is shown; an empty later page marks no more data.
                            if (pinTuanOrderListAdapter == null) {
                                errorLayout.showEmpty();
                            } else {
                                if (page != 1) {
                                    springView.finishLoadmore(0, true, true);
                                }
                            }
                        }
                    } else {
                        // A result code other than "0" shows the error state, whose button reloads
                        // from page 1, and stops both animations.
                        errorLayout.showError();
                        springView.finishRefresh();
                        springView.finishLoadmore();
                    }
                }
                break;
                // Network or HTTP failure of a list request; springView is null-checked before its
                // animations are stopped.
                case GOODS_FAIL: {
                    toast(R.string.bad_network);
                    hideLoading();
                    if (springView != null) {
                        springView.finishRefresh();
                        springView.finishLoadmore();
                    }
                }
                break;
                case CANCEL_ORDER_SUCCESS: {
                    // On "0" the list is reloaded from page 1 rather than patched; the server's
                    // resultdesc is shown as a toast in both cases.
                    DelOrderBean delOrderBean = (DelOrderBean) msg.obj;
                    if ("0".equals(delOrderBean.resultcode)) {
                        queryUserPKOrderList(true, pinTuanOrderType.getQueryType());
                    }
                    toast(delOrderBean.resultdesc);
                }
                break;
                case CLOSE_SUCCESS: {
                    DelOrderBean delOrderBean = (DelOrderBean) msg.obj;
                    if ("0".equals(delOrderBean.resultcode)) {
                        // After a close succeeds, the row's local status is set to 6 without a
                        // reload. Close failures (CLOSE_FAIL) show the network toast and hide the
                        // loading indicator.
                        pinTuanOrderListAdapter.UpdateStatus(cancelPosition, 6);
                    } else {
                        toast(delOrderBean.resultdesc);
                    }
                }
                break;
                // Confirm receipt: on "0" the row at cancelPosition is set to status 5 locally,
                // without a reload.
                case Confirm_SUCCESS: {
                    DelOrderBean delOrderBean = (DelOrderBean) msg.obj;
                    if ("0".equals(delOrderBean.resultcode)) {
                        pinTuanOrderListAdapter.UpdateStatus(cancelPosition, 5);
                    } else {
                        toast(delOrderBean.resultdesc);
                    }
                }
                break;
                case SUCCESS: {
                    // Reply of queryUserPKGroupInfo. Status "2" only shows an information dialog
                    // whose buttons do nothing; any other status opens the pay screen for
                    // payorderid, the id saved by the last pay button.
                    UserPKGroupInfo userPKGroupInfo = (UserPKGroupInfo) msg.obj;
                    if ("0".equals(userPKGroupInfo.resultcode)) {
                        if ("2".equals(userPKGroupInfo.result.info.status)) {
                            //拼团已成团
                            showNoticeDialog(0, 0, R.string.got_it, R.color.color_34aeff, "温馨提示", R.color.color_333333, "\n哇哦，你来晚了一步!?\n你所参加的拼团已成团，试试重新参团把。\n", R.color.color_666666, Gravity.CENTER,new NoticeDialog.DialogBtnClickListener() {
                                @Override
                                public void sureBtn() {

                                }

                                @Override
                                public void cancelBtn() {

                                }
                            });

                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderType", "5");
                            bundle.putString("orderId", payorderid);
                            // Here isSingle "1" maps to true and every other value to false. The
                            // pay button does the reverse: it treats anything but "0" as true.
                            if ("1".equals(userPKGroupInfo.result.info.isSingle)) {
                                bundle.putBoolean("isSingleBuy", true);
                            } else {
                                bundle.putBoolean("isSingleBuy", false);
                            }
                            startActivity(WOrderPayAct.class, bundle);
                        }

                    } else {
                        toast(userPKGroupInfo.resultdesc);
                    }

                }
                break;
                case ORDER_SUCCESS: {
                    UserOrderPInfo userOrderPInfo = (UserOrderPInfo) msg.obj;
                    // The queryUserOrderPInfo callback never hides the loading indicator, so it is
                    // hidden here before the result is checked.
                    hideLoading();
                    // The refund screen opens only when the result code is "0". Otherwise nothing
                    // is shown, and ORDER_FAIL shows the network toast.
                    if ("0".equals(userOrderPInfo.resultcode)) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("info", userOrderPInfo.result);
                        startActivity(PinTuanRefundAct.class, bundle);
                    }
                }
            }
        }
    };
    /**
     * Next page to request. It is 1 after a reset and rises by one after each successful list
     * reply.
     */
    int page = 1;//页码

    /**
     * Loads the refund details for one order from the read endpoint. An HTTP failure and an empty
     * body both post ORDER_FAIL; a non-empty body is parsed into UserOrderPInfo and sent as
     * ORDER_SUCCESS.
     */
    private void queryUserOrderPInfo(String orderId) {
        showLoading();
        final Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "orderpk", "queryUserOrderPInfo", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(ORDER_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String str = response.body().string();
                    if (!TextUtils.isEmpty(str)) {
                        UserOrderPInfo userOrderPInfo = new UserOrderPInfo();
                        JsonHelper.JSON(userOrderPInfo, str);
                        Message msg = mHandler.obtainMessage();
                        msg.what = ORDER_SUCCESS;
                        msg.obj = userOrderPInfo;
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(ORDER_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(ORDER_FAIL);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pintuan_order;
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        errorLayout.bindView(springView);
        orderList.setLayoutManager(new LinearLayoutManager(mContext));
        // The decoration gets vertical orientation, color_f2f2f2 and a size of 10 dp converted to
        // pixels by Tools.dip2px.
        orderList.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f2f2f2), Tools.dip2px(mContext, 10)));
    }


    /**
     * 初始化 监听 加载数据
     */
    @Override
    protected void initData() {
        // Pull-to-refresh and the error button restart from page 1; load-more keeps the current
        // page and adapter so that its reply is appended.
        springView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryUserPKOrderList(true, pinTuanOrderType.getQueryType());
            }
        });
        springView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                queryUserPKOrderList(false, pinTuanOrderType.getQueryType());
            }
        });
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                queryUserPKOrderList(true, pinTuanOrderType.getQueryType());
            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initParms(Bundle parms) {
        // The fragment must be created with a PinTuanOrderType under "info"; with no arguments,
        // getArguments() returns null and this line throws.
        pinTuanOrderType = (PinTuanOrderType) getArguments().getSerializable("info");
    }

    /**
     * 查询用户订单列表
     *
     * @param listtype
     */
    public void queryUserPKOrderList(boolean newrequest, String listtype) {
        // Page and adapter are reset before the request is sent, so the GOODS_SUCCESS for this
        // reply starts a new list. The request carries the page, the listType and a fixed
        // orderType of "4".
        showLoading();
        if (newrequest) {
            page = 1;
            pinTuanOrderListAdapter = null;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("listType", listtype);
        map.put("orderType", "4");
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "orderpk", "queryUserPKOrderList", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GOODS_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        // The loading indicator is hidden as soon as the HTTP reply succeeds, and
                        // failures hide it in GOODS_FAIL. The body is parsed with no empty check,
                        // unlike the refund and group-info calls.
                        hideLoading();
                        String result = response.body().string();
                        Log.i("test2", result);
                        UserPKOrderList userPKOrderList = new UserPKOrderList();
                        JsonHelper.JSON(userPKOrderList, result);
                        Message message = mHandler.obtainMessage();
                        message.what = GOODS_SUCCESS;
                        message.obj = userPKOrderList;
                        mHandler.sendMessage(message);

                    } else {
                        mHandler.sendEmptyMessage(GOODS_FAIL);

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks before closing an order. Confirm sends closePKOrder with the id passed in, and
     * CLOSE_SUCCESS then updates the row at cancelPosition.
     */
    public void showcancledialog(String id){
        showNoticeDialog(R.string.cancel_text , R.color.color_333333  , R.string.sure_str  , R.color.color_34aeff  , ""  , 0  , "\n确定取消订单?\n"  , R.color.color_333333, Gravity.CENTER,new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void sureBtn() {
                closePKOrder(id);
            }

            @Override
            public void cancelBtn() {

            }
        });
    }
    /**
     * Set by a long press or by the delete button. pDelOrder reads delorderid when the dialog is
     * confirmed, and DEL_SUCCESS removes the row at delposition.
     */
    private String delorderid;
    private int delposition;
    /**
     * Confirm deletes the order saved in delorderid; cancel leaves it in place.
     */
    public void showdeletedialog(){
        showNoticeDialog(R.string.cancel_text , R.color.color_333333  , R.string.sure_str  , R.color.color_34aeff  , ""  , 0  , "\n确定删除订单?\n"  , R.color.color_333333, Gravity.CENTER,new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void sureBtn() {
                pDelOrder(delorderid);
            }

            @Override
            public void cancelBtn() {

            }
        });
    }

    /**
     * 删除订单
     *
     * @param orderId 订单号
     */
    public void pDelOrder(String orderId) {
        // Sends pkOrder/pDelOrder to the write endpoint. A parsed reply goes out as DEL_SUCCESS
        // and any failure as DEL_FAIL.
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost("https://write.shop.example/write_interface/cmd/", "pkOrder", "pDelOrder", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(DEL_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        hideLoading();
                        String result = response.body().string();
                        DelOrderBean delOrderBean = new DelOrderBean();
                        JsonHelper.JSON(delOrderBean, result);
                        Message message = mHandler.obtainMessage();
                        message.what = DEL_SUCCESS;
                        message.obj = delOrderBean;
                        mHandler.sendMessage(message);

                    } else {
                        mHandler.sendEmptyMessage(DEL_FAIL);

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 关闭订单
     *
     * @param orderId 订单号
     */
    public void closePKOrder(String orderId) {
        // Closes the order with type "1" on the write endpoint; the reply comes back as
        // CLOSE_SUCCESS or CLOSE_FAIL.
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("type", "1");
        OkHttpUtils.getInstance().doPost("https://write.shop.example/write_interface/cmd/", "pkOrder", "closePKOrder", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(CLOSE_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        hideLoading();
                        String result = response.body().string();
                        DelOrderBean delOrderBean = new DelOrderBean();
                        JsonHelper.JSON(delOrderBean, result);
                        Message message = mHandler.obtainMessage();
                        message.what = CLOSE_SUCCESS;
                        message.obj = delOrderBean;
                        mHandler.sendMessage(message);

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
     * 取消退款
     *
     * @param orderId 订单号
     */
    private void cancelPOrder(String orderId) {
        // Cancels a refund request. An empty body counts as a failure, and a parsed reply reaches
        // CANCEL_ORDER_SUCCESS, which reloads the list on "0".
        showLoading();
        final Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost("https://write.shop.example/write_interface/cmd/", "pkOrder", "cancelPOrder", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(CANCEL_ORDER_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    hideLoading();
                    String str = response.body().string();
                    if (!TextUtils.isEmpty(str)) {
                        DelOrderBean addBuyShopBean = new DelOrderBean();
                        JsonHelper.JSON(addBuyShopBean, str);
                        Message msg = mHandler.obtainMessage();
                        msg.what = CANCEL_ORDER_SUCCESS;
                        msg.obj = addBuyShopBean;
                        msg.sendToTarget();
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
     * 拼团组队信息
     *
     * @param orderId
     */
    private void queryUserPKGroupInfo(String orderId) {
        // Looks up the group state of an order with orderType "4" and queryType "2". The SUCCESS
        // branch then chooses between an information dialog and the pay screen.
        showLoading();
        final Map<String, String> map = new HashMap<>();
        map.put("orderType", "4");
        map.put("orderId", orderId);
        map.put("queryType", "2");
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "orderpk", "queryUserPKGroupInfo", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    hideLoading();
                    String str = response.body().string();
                    if (!TextUtils.isEmpty(str)) {
                        UserPKGroupInfo userPKGroupInfo = new UserPKGroupInfo();
                        JsonHelper.JSON(userPKGroupInfo, str);
                        Message msg = mHandler.obtainMessage();
                        msg.what = SUCCESS;
                        msg.obj = userPKGroupInfo;
                        msg.sendToTarget();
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
     * 确认收货
     *
     * @param orderId 订单号
     */
    public void pConfirmOrder(String orderId) {
        // Confirms receipt. Success goes to Confirm_SUCCESS; failures post DEL_FAIL, which shows
        // the same network toast.
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost("https://write.shop.example/write_interface/cmd/", "pkOrder", "pConfirmOrder", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(DEL_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        hideLoading();
                        String result = response.body().string();
                        DelOrderBean delOrderBean = new DelOrderBean();
                        JsonHelper.JSON(delOrderBean, result);
                        Message message = mHandler.obtainMessage();
                        message.what = Confirm_SUCCESS;
                        message.obj = delOrderBean;
                        mHandler.sendMessage(message);

                    } else {
                        mHandler.sendEmptyMessage(DEL_FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * payorderid holds the order id of the last pay-button tap. missingNumber holds the count from
     * the last share tap and stays "0" until one happens.
     */
    private String payorderid;
    private String missingNumber = "0";
    /**
     * Opens the share sheet. The share text is built only when a target is picked, from the
     * arguments captured here and the missingNumber current at that time.
     */
    public void showshare(final String groupId, final String goodsId, final String goodsName, final String groupNumber, final String goodsAmount, final String picture, final String orderId, final String minGroupPrice) {

        showShareActionSheetWithBBS(getActivity(), ContactUtils.IsShareGroupP.equals("1"), new SharePopupWindow.OnShareClickListener() {
            @Override
            public void onClick(int i) {
                // Example: missingNumber "2", goodsAmount "19.9", goodsName "Tea" and app name
                // "Shop" give the title 还差2人，我19.9元在Shop购买了“Tea”. groupNumber "3" and
                // minGroupPrice "15" give the content 3人团 ¥15.
                String url = ContactUtils.getPUrl(groupId);
                String title = "还差" + missingNumber + "人，我" + goodsAmount + "元在" + getString(R.string.app_name) + "购买了“" + goodsName + "”";
                String content = groupNumber + "人团  \u00a5" + minGroupPrice;
                String litimg = picture;
                share(i, url, litimg, title, content, goodsId, groupId, orderId, goodsName);
            }
        });
    }

    /**
     * i is the picked share target. 0 posts inside the app; 1 and 2 go to WEIXIN and WEIXIN_CIRCLE
     * after an install check; 3 and 4 go to QQ and QZONE without that check. Other values do
     * nothing.
     */
    private void share(int i, String url, String litimg, String title, String content, String goodsId, String groupId, String orderId, String goodsName) {
        switch (i) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putString("shopLogo", litimg);
                bundle.putString("shopName", goodsName);
                bundle.putString("shopId", groupId);
                bundle.putBoolean("isShare", true);
                // This second shopName put replaces goodsName, so PublicSayAct receives the title
                // under that key and under shopDesc as well.
                bundle.putString("shopName", title);
                bundle.putString("shopDesc", title);
                bundle.putSerializable("enlosureType", EnlosureType.PINGROUP);
                startActivity(PublicSayAct.class, bundle);
                break;
            case 1:
                // A stored wxPPRimevalId switches the WEIXIN share from a web page to an applet.
                String WXRimevalId = (String) SPreUtils.getParam(mContext, "wxPPRimevalId", String.class);
                if (Tools.isWeixinAvilible(getActivity())) {
                    if (TextUtils.isEmpty(WXRimevalId)) {
                        // 分享普通网页
                        ShareUtils.shareWeb(getActivity(), url, title, content,litimg,  R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);

                    } else {
                        String pageurl ;
                        // ContactUtils.isAlone "1" picks the shorter page path. Example: groupId
                        // "88" gives pages/orderDetail/orderDetail?app=true&groupId=88; any other
                        // isAlone value gives the same path with a group/ prefix.
                        if ("1".equals(ContactUtils.isAlone)){
                            pageurl="pages/orderDetail/orderDetail?app=true&groupId=";
                        }else {
                            pageurl="group/pages/orderDetail/orderDetail?app=true&groupId=";
                        }
                        ShareUtils.shareApplet((Activity) mContext, litimg, url, title, pageurl + groupId, WXRimevalId, SHARE_MEDIA.WEIXIN);
                        // 分享小程序
                    }
                } else {
                    // Without an installed client only a toast is shown, and nothing is shared.
                    toast("请安装微信客户端");
                }
                break;
            case 2:
                if (Tools.isWeixinAvilible(getActivity())) {
                    ShareUtils.shareWeb(getActivity(), url, title, content,litimg,  R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    toast("请安装微信客户端");
                }
                break;
            case 3:
                ShareUtils.shareWeb(getActivity(), url, title, content,litimg,  R.drawable.share_app_logo, SHARE_MEDIA.QQ);
                break;
            case 4:
                ShareUtils.shareWeb(getActivity(), url, title, content,litimg,  R.drawable.share_app_logo, SHARE_MEDIA.QZONE);
                break;
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    private long lastClickTime=0;
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Limits reloads on visibility: a call within 1000 ms of the last reload returns early.
        // Example: after a reload at 5000 ms, becoming visible at 5600 (600 <= 1000) is skipped,
        // and at 6200 (1200) it reloads and stores 6200. The first call always reloads because
        // lastClickTime starts at 0.
        long time=System.currentTimeMillis();
        if ((time - lastClickTime) <= 1000){
            return;
        }
        lastClickTime=time;
        queryUserPKOrderList(true, pinTuanOrderType.getQueryType());

    }
}
