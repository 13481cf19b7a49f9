/*
 * Loads and lists the tracking records of one order. doBusiness and the retry button on
 * errorLayout both call getTrackList, which posts the order id to the read endpoint. The OkHttp
 * callback parses a TrackResult off the main thread and sends mHandler either a success message
 * carrying it or a failure message. The handler then sets a list adapter on the RecyclerView or
 * switches errorLayout, which initView bound to that list, to its empty or error state.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.adapters.TrackListAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.TrackResult;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class WOrderTrackAct extends BaseActivity {
    /**
     * Message codes for mHandler: 0 carries a parsed TrackResult, and 1 carries nothing and means
     * the list could not be loaded.
     */
    private static final int GET_TRACK_SUCCESS = 0x0;
    private static final int GET_TRACK_FAIL = 0x1;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.track_rv)
    RecyclerView trackRv;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    /**
     * Order id from the launch bundle, sent with every track request.
     */
    private String orderId;

    @Override
    public int getLayout() {
        return R.layout.act_order_track;
    }

    @Override
    public void initParms(Bundle params) {
        orderId = params.getString("orderId");
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        backIv.setOnClickListener(this);
        titleTv.setText(R.string.track_str);
        // Ties the error layout to the list so that its empty and error states are shown in place
        // of trackRv.
        errorLayout.bindView(trackRv);
        trackRv.setLayoutManager(new LinearLayoutManager(this));
        // Retry simply repeats the same request; a later success replaces the error state with a
        // new adapter.
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTrackList();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        getTrackList();
    }

    @Override
    public void widgetClick(View v) {
        if(v.getId()==R.id.back_iv){
            finish();
        }
    }

    private void getTrackList() {
        Map<String, String> parms = new HashMap<>();
        parms.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "apporder", "appOrderTrack", parms, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_TRACK_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx response, an empty body and a network failure all end as
                // GET_TRACK_FAIL, so the user sees the same error state for each.
                if (response.isSuccessful()){
                    String json = response.body().string();
                    if (!TextUtils.isEmpty(json)){
                        TrackResult trackResult = JSON.parseObject(json, TrackResult.class);
                        Message message = mHandler.obtainMessage();
                        message.what = GET_TRACK_SUCCESS;
                        message.obj = trackResult;
                        message.sendToTarget();
                    }else {
                        mHandler.sendEmptyMessage(GET_TRACK_FAIL);
                    }
                }else {
                    mHandler.sendEmptyMessage(GET_TRACK_FAIL);
                }
            }
        });
    }

    /**
     * Handler() takes the Looper of the thread that creates it; this field is set while the
     * activity is constructed on the main thread, so handleMessage can touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_TRACK_SUCCESS:
                    TrackResult trackResult = (TrackResult) msg.obj;
                    // Decision chain: resultcode "0" with a non-null result and a non-empty list
                    // sets an adapter; "0" with a null or empty list shows empty; another code or
                    // a null result shows error.
                    if ("0".equals(trackResult.getResultcode())) {
                        if (trackResult.getResult() != null) {
                           List<TrackResult.ResultBean.TrackBean> trackList = trackResult.getResult().getList();
                           if (trackList != null && trackList.size() > 0){
                               // A new adapter is built on each successful load, so a retry
                               // replaces the earlier list rather than appending to it.
                               TrackListAdapter trackListAdapter = new TrackListAdapter(WOrderTrackAct.this, trackList);
                               trackRv.setAdapter(trackListAdapter);
                           }else {
                               errorLayout.showEmpty();
                           }
                        } else {
                            errorLayout.showError();
                        }
                    } else {
                        errorLayout.showError();
                    }
                    break;
                case GET_TRACK_FAIL:
                    errorLayout.showError();
                    break;
            }
        }
    };
}
