/*
 * Shows a paged list of messages fetched with type "4", with pull-to-refresh, load-more and a
 * retry button on the error view. getMessageList posts the current page number, and its network
 * callback passes either a parsed MessageListResult or a failure code to mHandler. mHandler runs
 * on the main looper and updates the list, the error or empty layout and the refresh view. The
 * page counter and the adapter are shared by the request and the handler: a reset request sets
 * page back to 1 and drops the adapter, and each non-empty page moves page forward by one.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.norsalia.users.R;
import com.norsalia.users.adapters.MyCashListAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.MessageBean;
import com.norsalia.users.beans.MessageListResult;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyCashAct extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.message_rv)
    RecyclerView messageRv;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.refresh_sv)
    SpringView refreshSv;
    private MyCashListAdapter myCashAdapter;

    /**
     * Message codes for mHandler; FAIL covers a network error, a non-2xx response, an empty body
     * and any exception thrown while reading or parsing the body.
     */
    private static final int GET_MESSAGE_LIST_SUCCESS = 1;
    private static final int GET_MESSAGE_LIST_FAIL = 2;
    /**
     * Next page to request, starting at 1; it only advances after a page with at least one item,
     * so a failed or empty page is asked for again on the next load-more.
     */
    private int page = 1;
    /**
     * Bound to the main looper so handleMessage can touch views whatever thread the network
     * callback posts from.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_MESSAGE_LIST_FAIL:
                    // Both branches end the loading dialog and the refresh animation first,
                    // whichever kind of request started them, so neither is left running.
                    hideLoading();
                    refreshSv.onFinishFreshAndLoad();
                    errorLayout.showError();
                    break;
                case GET_MESSAGE_LIST_SUCCESS:
                    hideLoading();
                    refreshSv.onFinishFreshAndLoad();
                    MessageListResult messageListResult = (MessageListResult) msg.obj;
                    // Only a result code of "0" goes on to read the list; any other code shows the
                    // server's resultdesc as a toast and then the error layout.
                    if (TextUtils.equals("0", messageListResult.getResultcode())) {
                        // A missing result object shows the error layout, while an empty list
                        // shows the empty layout only on page 1; on a later page it leaves the
                        // loaded items as they are and just ends the load-more.
                        if (messageListResult.getResult() != null) {
                            List<MessageBean> messageBeen = messageListResult.getResult().getList();
                            if (messageBeen != null && messageBeen.size() > 0) {
                                errorLayout.showSuccess();
                                // Example: once page 1 arrives with items, page becomes 2, so the
                                // next pull-up requests page 2.
                                page++;
                                // The first non-empty result creates the adapter; later ones
                                // append. A refresh resets page to 1 and drops the existing
                                // adapter so a new one is created.
                                if (myCashAdapter == null) {
                                    myCashAdapter = new MyCashListAdapter(messageBeen);
                                    messageRv.setAdapter(myCashAdapter);
                                    myCashAdapter.setMessageItemClickListener(new MyCashListAdapter.MessageItemClickListener() {
                                        @Override
                                        public void onClick(View v, int position) {
                                            // Message type "35" opens ZhyeAct with the user's
                                            // account when USERKEY is neither empty nor "0", and
                                            // otherwise opens login with request code 6; every
                                            // other type goes to the coupon screen.
                                            if (TextUtils.equals("35", messageBeen.get(position).getMessageType())) {
                                                if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
                                                    startActivityForResult(LoginByCodeAct.class, 6);
                                                } else {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("account", ContactUtils.baseUserInfoBean.getAccount());
                                                    startActivityIfLogined(ZhyeAct.class, bundle);
                                                }
                                            } else {
                                                //优惠券
                                                startActivityIfLogined(MyCouponAct.class, null);
                                            }
                                        }
                                    });
                                } else {
                                    myCashAdapter.loadMore(messageBeen);
                                }
                            } else {
                                if (page == 1) {
                                    errorLayout.showEmpty();
                                }
                            }
                        } else {
                            errorLayout.showError();
                        }
                    } else {
                        toast(messageListResult.getResultdesc());
                        errorLayout.showError();
                    }
                    break;
            }
        }
    };


    @Override
    public void initView(View view) {
        setTransBar(true);
        titleTv.setText(R.string.my_money);
        backIv.setOnClickListener(this);
        // Lets the error layout swap between the list and its error or empty states; its button
        // retries as a full reset from page 1.
        errorLayout.bindView(messageRv);
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMessageList(true,true);
            }
        });
        // Draws a 10dp divider in color_f2f2f2 between vertical items.
        messageRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f2f2f2), Tools.dip2px(mContext, 10)));
        messageRv.setLayoutManager(new LinearLayoutManager(this));
        refreshSv.setHeader(new DefaultHeader(this));
        refreshSv.setFooter(new DefaultFooter(this));
        refreshSv.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down restarts from page 1 without the loading dialog; pull-up keeps page
                // and adapter and shows the dialog.
                getMessageList(true,true);
            }

            @Override
            public void onLoadmore() {
                getMessageList(false,false);

            }
        });
    }

    @Override
    public void initParms(Bundle params) {

    }

    @Override
    public void doBusiness(Context mContext) {
        getMessageList(true,true);
    }

    /**
     * isResetLoad clears page and adapter so the next non-empty result builds a new adapter
     * instead of appending; flag set to true skips showLoading, which is how the first load,
     * refresh and retry run, while load-more passes false.
     */
    private void getMessageList(boolean isResetLoad, boolean flag) {
        if (isResetLoad) {
            page = 1;
            // The old items stay visible until a non-empty response replaces the adapter, because
            // only the field is cleared here, not the RecyclerView.
            myCashAdapter = null;
        }
        String url = "https://read.api.example/xtwl_read_interface/cmd/";
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "4");
        params.put("page", String.valueOf(page));
        if (!flag) {
            showLoading();
        }
        OkHttpUtils.getInstance().doPost(url, "message", "queryAppMessageList", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_MESSAGE_LIST_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        // The body can be read only once, so it is kept in resultStr for the empty
                        // check and the parse.
                        String resultStr = response.body().string();
                        if (!TextUtils.isEmpty(resultStr)) {
                            Message message = mHandler.obtainMessage();
                            message.what = GET_MESSAGE_LIST_SUCCESS;
                            // Parsing happens on the callback thread, and the handler receives the
                            // finished object.
                            message.obj = JSON.parseObject(resultStr, MessageListResult.class);
                            message.sendToTarget();
                        } else {
                            mHandler.sendEmptyMessage(GET_MESSAGE_LIST_FAIL);
                        }
                    } else {
                        mHandler.sendEmptyMessage(GET_MESSAGE_LIST_FAIL);
                    }
                } catch (Exception e) {
                    // A parse error lands here and is reported as a failure so the spinner and
                    // refresh view are finished.
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(GET_MESSAGE_LIST_FAIL);
                }
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        // Only the back icon is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through MyCashAct_ViewBinding, once super.onCreate has run.
        ButterKnife.bind(this);

    }

    @Override
    public int getLayout() {
        return R.layout.act_message_list;
    }
}
