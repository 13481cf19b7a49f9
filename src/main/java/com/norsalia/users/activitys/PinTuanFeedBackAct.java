/*
 * Lets a user send after-sales feedback on an order as text plus up to nine uploaded photos.
 * initParms takes the order from the launch bundle. initView sets up the title bar and a
 * four-column photo grid whose add button opens a picker. Picked photos come back through
 * onActivityResult and are uploaded one by one, and each joins selectList only once the server
 * returns its URL. The submit button joins those URLs, checks the text and posts both. Every
 * network callback hands its result to mHandler, which applies it on the main thread.
 */
package com.norsalia.users.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.norsalia.users.R;
import com.norsalia.users.adapters.GridImageAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.DelOrderBean;
import com.norsalia.users.beans.LocalMedia;
import com.norsalia.users.beans.UserOrderPInfo;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.JsonHelper;
import com.norsalia.users.tools.MaxRecyclerView;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.GridSpacingItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PinTuanFeedBackAct extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.et_count)
    TextView et_count;
    @BindView(R.id.apprise_img_rv)
    MaxRecyclerView appriseImgRv;
    /**
     * Order passed in under the "info" key. Its orderId and shopId are sent with the feedback, so
     * it must be set before submit is tapped.
     */
    private UserOrderPInfo.Result bean;
    /**
     * Photos whose upload has finished, in the order the uploads completed. Each entry holds the
     * cloud URL that submit joins, and the grid adapter is given this same list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter gridImageAdapter;
    /**
     * Message codes posted from OkHttp callback threads to mHandler. obj carries the uploaded
     * LocalMedia for UPLOAD_IMG_SUCCESS and the parsed reply for COMMENT_SUCCESS.
     */
    private static final int UPLOAD_IMG_SUCCESS = 1;
    private static final int UPLOAD_IMG_FAIL = 2;
    private static final int COMMENT_SUCCESS = 3;
    private static final int COMMENT_FAIL = 4;
    private List<LocalMedia> tempList = new ArrayList<>();
    /**
     * Comma-joined cloud URLs, rebuilt on each submit tap. It stays empty when no photo has been
     * uploaded.
     */
    private String goodsPic;
    /**
     * The handler is created while the activity is built on the main thread, so it uses the main
     * Looper and each case here runs where views and selectList may be touched. Each case hides
     * the loading indicator that was shown before its request started.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPLOAD_IMG_SUCCESS:
                    hideLoading();
                    LocalMedia localMedia = (LocalMedia) msg.obj;
                    // The image is shown only now, after its upload succeeded. Because it is added
                    // here and not when picked, every entry in selectList has a cloud URL.
                    selectList.add(localMedia);
                    gridImageAdapter.setList(selectList);
                    gridImageAdapter.notifyDataSetChanged();
                    break;
                case UPLOAD_IMG_FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
                case COMMENT_SUCCESS: {
                    hideLoading();
                    DelOrderBean delOrderBean = (DelOrderBean) msg.obj;
                    // The server's resultcode "0" counts as success and closes the screen. Any
                    // other code shows the server's resultdesc and keeps the screen open so the
                    // user can retry.
                    if ("0".equals(delOrderBean.resultcode)) {
                        finish();
                        toast("反馈已提交");
                    } else {
                        toast(delOrderBean.resultdesc);
                    }
                }
                break;
                case COMMENT_FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
            }
        }
    };

    @Override
    public void initParms(Bundle parms) {
        // The order must arrive under "info" as a UserOrderPInfo.Result, because addPComment reads
        // its fields.
        bean = (UserOrderPInfo.Result) parms.getSerializable("info");
    }

    @Override
    public void initView(View view) {
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        titleTv.setText("售后反馈");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("提交");
        rightTv.setTextColor(getResources().getColor(R.color.color_ff2422));
        // Four columns, with the decoration given the same count so the 5dp spacing lines up with
        // the columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        appriseImgRv.setLayoutManager(layoutManager);
        appriseImgRv.addItemDecoration(new GridSpacingItemDecoration(4, Tools.dip2px(this, 5.0F), true));
        gridImageAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Caps the grid at nine photos. With 6 already uploaded, the picker opens allowing
                // 9 - 6 = 3 more.
                if (selectList.size() >= 9) {
                    toast("最多只能上传9张图片");
                } else {
                    Tools.chooseMutiPhotoWithTakeIconAndMaxNum(PinTuanFeedBackAct.this, selectList != null ? (9 - selectList.size()) : 9);
                }
            }
        }, true);
        gridImageAdapter.setDelImgClickListener(new GridImageAdapter.delImgClickListener() {
            @Override
            public void delImgClick(LocalMedia localMedia, int position) {
                // Removes by adapter position, then notifies the range after it so later items are
                // rebound with their shifted positions.
                selectList.remove(position);
                gridImageAdapter.setList(selectList);
                gridImageAdapter.notifyItemRemoved(position);
                gridImageAdapter.notifyItemRangeChanged(position, selectList.size());
            }
        });
        appriseImgRv.setAdapter(gridImageAdapter);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv://提交反馈
                // Reset first, so URLs from an earlier tap never carry into this request.
                goodsPic = "";
                StringBuffer sb = new StringBuffer();
                if (selectList.size() > 9) {
                    toast("最多只能上传9张图片");
                    return;
                }
                if (selectList.size() > 0) {
                    // Each URL is followed by a comma and the last comma is then cut, so uploaded
                    // URLs a, b, c give "a,b,c".
                    for (int i = 0; i < selectList.size(); i++) {
                        sb.append(selectList.get(i).getCloudUrl());
                        sb.append(",");
                    }
                    if (sb.length() > 0) {
                        goodsPic = sb.deleteCharAt(sb.length() - 1).toString();
                    }
                }
                String s = et_count.getText().toString();
                // Empty text asks for input and fewer than 5 characters is refused, so "abcd"
                // fails and "abcde" is sent.
                if (s.length() == 0) {
                    toast("请输入要反馈的问题");
                } else if (s.length() < 5) {
                    toast("最少输入5个字");
                } else {
                    addPComment(s, goodsPic);
                }
                break;
        }
    }

    //提交拼团订单售后反馈
    private void addPComment(String title, String picture) {
        // Sends the order ids, the text, a fixed orderType of "4" and, only when non-empty, the
        // joined picture URLs. The loading indicator shown here is hidden by whichever COMMENT_
        // message the callback posts.
        showLoading();
        Map<String, String> infoMap = new HashMap<>();
        infoMap.put("orderId", bean.orderId);
        infoMap.put("shopId", bean.shopId);
        infoMap.put("cause", "" + title);
        infoMap.put("orderType", "4");
        if (!TextUtils.isEmpty(picture))
            infoMap.put("picture", picture);
        // OkHttp calls back off the main thread, so results go to mHandler and no view is touched
        // here.
        OkHttpUtils.getInstance().doPost("https://write.example/xtwl_write_interface/cmd/", "orderafter", "addPKOrderAfter", infoMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(COMMENT_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read once. An empty body is treated like a network failure.
                    String json = response.body().string();
                    if (!TextUtils.isEmpty(json)) {
                        DelOrderBean delOrderBean = new DelOrderBean();
                        // Fills the bean from the JSON reply. Its resultcode is judged later, on
                        // the main thread.
                        JsonHelper.JSON(delOrderBean, json);
                        Message message = mHandler.obtainMessage();
                        message.what = COMMENT_SUCCESS;
                        message.obj = delOrderBean;
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(COMMENT_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(COMMENT_FAIL);
                }
            }
        });
    }

    //上传图片
    private void uploadImg(final LocalMedia localMedia) {
        showLoading();
        // Uploads the compressed copy of the picture. On success the raw response body is taken as
        // the image's cloud URL and stored on this same LocalMedia before it is posted.
        String filePath = localMedia.getCompressPath();
        OkHttpUtils.getInstance().doFile("https://comm.example/xtwl_universal_interface/upload", filePath, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println(e.toString());
                mHandler.sendEmptyMessage(UPLOAD_IMG_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    if (!TextUtils.isEmpty(json)) {
                        localMedia.setCloudUrl(json);
                        Message message = mHandler.obtainMessage();
                        message.what = UPLOAD_IMG_SUCCESS;
                        message.obj = localMedia;
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(UPLOAD_IMG_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(UPLOAD_IMG_FAIL);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so cancelling the picker leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // picture selector request codes
                case PictureConfig.REQUEST_CAMERA:
                case PictureConfig.CHOOSE_REQUEST:
                    // Camera and gallery results share this path. Each item is converted into the
                    // app's own LocalMedia by a JSON round trip and uploaded separately, so
                    // several uploads can run at once and be added in whatever order they finish.
                    for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                        LocalMedia localMedia = JSON.parseObject(JSON.toJSONString(PictureSelector.obtainMultipleResult(data).get(i)), LocalMedia.class);
                        uploadImg(localMedia);
                    }
                    break;
            }
        }
    }

    @Override
    public void doBusiness(Context context) {

    }

    @Override
    public int getLayout() {
        return R.layout.act_pintuan_feedback;
    }
}
