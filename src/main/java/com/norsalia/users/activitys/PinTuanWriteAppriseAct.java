/*
 * Lets the user rate an order's shop (and its delivery, when enabled), write a review of at least
 * 3 characters, attach up to 3 images, and post it. initParms reads the order id, delivery mode
 * and avatar URL from the launch bundle, and initView wires the rating bars, the character counter
 * and the image grid. Images picked in the picker return through onActivityResult; each is
 * uploaded on its own, and it joins selectList only once the server has returned its URL. Tapping
 * the title-bar button joins those URLs with commas and calls addPComment. The HTTP callbacks
 * never touch the screen list directly: they send messages to mHandler, which applies results and
 * closes the page on success.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.adapters.GridImageAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.DelOrderBean;
import com.norsalia.users.beans.LocalMedia;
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

/**
 * 拼团写评价
 */

public class PinTuanWriteAppriseAct extends BaseActivity{
    @BindView(R.id.back_iv)ImageView backIv;
    @BindView(R.id.title_tv)TextView titleTv;
    /**
     * Acts as the submit button; widgetClick tells it apart from the back icon by view id.
     */
    @BindView(R.id.right_tv)TextView rightTv;

    @BindView(R.id.pf_rb)RatingBar pfRb;//商家评分
    @BindView(R.id.tv_evaluate)TextView tv_evaluate;//商家评价
    @BindView(R.id.pf_rb1)RatingBar pfRb1;//配送评分
    @BindView(R.id.tv_evaluate1)TextView tv_evaluate1;//配送评价
    @BindView(R.id.et_count)EditText et_count;//评价内容
    @BindView(R.id.tv_number)TextView tv_number;//字数
    @BindView(R.id.lin_dispatch)LinearLayout lin_dispatch;
    @BindView(R.id.user_head_iv)RoundedImageView user_head_iv;
    @BindView(R.id.apprise_img_rv)MaxRecyclerView appriseImgRv;

    private GridImageAdapter gridImageAdapter;
    /**
     * Taken from the launch bundle in initParms; sent unchanged as the order key of the comment
     * request.
     */
    private String orderId;
    /**
     * Only the value "1" matters: it shows the delivery rating block and adds dispatchScore to the
     * request.
     */
    private String dispatchMode;
    private String picture;
    /**
     * Both scores start at 5, so a user who never touches a rating bar submits 5; only the rating
     * listeners change them.
     */
    private int shopScore = 5;
    private int dispatchScore = 5;

    private LocalMedia[] array = new LocalMedia[10];
    /**
     * Holds only images whose upload succeeded, each carrying its cloud URL; the add tile refuses
     * more once it holds 3.
     */
    private List<LocalMedia> selectList = new ArrayList<LocalMedia>();
    private List<LocalMedia> tempList = new ArrayList<LocalMedia>();
    /**
     * Rebuilt from scratch on every submit tap, so images removed since the last tap do not
     * linger.
     */
    private String goodsPic;

    private static final int UPLOAD_IMG_SUCCESS = 1;
    private static final int UPLOAD_IMG_FAIL = 2;
    private static final int COMMENT_SUCCESS = 3;
    private static final int COMMENT_FAIL = 4;

    /**
     * Created without an explicit Looper, so it runs on the thread that constructed the activity;
     * network callbacks route every result through it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Images are appended in the order their uploads finish, which need not match the
                // order they were picked.
                case UPLOAD_IMG_SUCCESS:
                    hideLoading();
                    LocalMedia localMedia = (LocalMedia) msg.obj;
                    selectList.add(localMedia);
                    gridImageAdapter.setList(selectList);
                    gridImageAdapter.notifyDataSetChanged();
                    break;
                case UPLOAD_IMG_FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
                case COMMENT_SUCCESS:
                    DelOrderBean bean = (DelOrderBean) msg.obj;
                    // Result code "0" closes the page; resultdesc is shown as a toast whether or
                    // not the post was accepted.
                    if ("0".equals(bean.resultcode)){
                        finish();
                    }
                    toast(bean.resultdesc);
                    break;
                case COMMENT_FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.act_pintuan_wirte_apprise;
    }

    @Override
    public void initParms(Bundle parms) {
        // Assumes a non-null bundle; any key that is absent leaves its field null.
        orderId = parms.getString("orderId");
        dispatchMode = parms.getString("dispatchMode");
        picture = parms.getString("picture");
    }

    @Override
    public void initView(View view) {

        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);

        titleTv.setText("发表评价");
        rightTv.setText("发表");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setTextColor(getResources().getColor(R.color.color_ff314a));

        pfRb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // A rating below 1 is pushed back to 1, and that setRating call fires this
                // listener again with 1.0, which sets the label and the score. Only whole values
                // change the score, so a fractional rating such as 2.5 keeps the previous score
                // and label.
                if (rating<1.0){
                    ratingBar.setRating(1.0f);
                    toast(R.string.min_score_str);
                    shopScore = 1;
                }
                if (rating==1.0f){
                    tv_evaluate.setText("差评");
                    shopScore = 1;
                }else if (rating==2.0f){
                    tv_evaluate.setText("中评");
                    shopScore = 2;
                }else if (rating==3.0f){
                    tv_evaluate.setText("中评");
                    shopScore = 3;
                }else if (rating==4.0f){
                    tv_evaluate.setText("好评");
                    shopScore = 4;
                }else if (rating==5.0f){
                    tv_evaluate.setText("好评");
                    shopScore = 5;
                }
            }
        });
        // Same rules as the shop bar, but for dispatchScore and its own label; the value is sent
        // only when the delivery mode is "1".
        pfRb1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (rating<1.0){
                    ratingBar.setRating(1.0f);
                    toast(R.string.min_score_str);
                    dispatchScore = 1;
                }
                if (rating==1.0f){
                    tv_evaluate1.setText("差评");
                    dispatchScore = 1;
                }else if (rating==2.0f){
                    tv_evaluate1.setText("中评");
                    dispatchScore = 2;
                }else if (rating==3.0f){
                    tv_evaluate1.setText("中评");
                    dispatchScore = 3;
                }else if (rating==4.0f){
                    tv_evaluate1.setText("好评");
                    dispatchScore = 4;
                }else if (rating==5.0f){
                    tv_evaluate1.setText("好评");
                    dispatchScore = 5 ;
                }
            }
        });

        if ("1".equals(dispatchMode)){
            lin_dispatch.setVisibility(View.VISIBLE);
        }else{
            lin_dispatch.setVisibility(View.GONE);
        }

        et_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 140, e.g. "12/140", updated on each edit.
                tv_number.setText(s.length()+"/140");
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //图片
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        appriseImgRv.setLayoutManager(layoutManager);

        // Four columns with 5dp gaps; the final flag is handed through to the decoration
        // unchanged.
        appriseImgRv.addItemDecoration(new GridSpacingItemDecoration(4, Tools.dip2px(this, 5.0f), true));
        gridImageAdapter = new GridImageAdapter(PinTuanWriteAppriseAct.this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The picker is limited to the remaining slots: with 1 image uploaded, it allows 2
                // more.
                if(selectList.size() >= 3){
                    toast("最多上传3张图片");
                }else{
                    Tools.chooseMutiPhotoWithTakeIconAndMaxNum(PinTuanWriteAppriseAct.this,
                            selectList != null ? 3 - selectList.size() : 3);
                }
            }
        }, true);

        gridImageAdapter.setDelImgClickListener(new GridImageAdapter.delImgClickListener() {
            @Override
            public void delImgClick(LocalMedia localMedia, int position) {
                // After removing the item, later tiles are notified as changed so that they rebind
                // with their shifted positions.
                selectList.remove(position);
                gridImageAdapter.setList(selectList);
                gridImageAdapter.notifyItemRemoved(position);
                gridImageAdapter.notifyItemRangeChanged(position, selectList.size());
            }
        });
        appriseImgRv.setAdapter(gridImageAdapter);
    }

    @Override
    public void doBusiness(Context mContext) {
        // 页面头像
        Tools.loadRoundImg(mContext, picture, user_head_iv);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                goodsPic = "";
                StringBuffer pics = new StringBuffer();
                if (selectList.size() >0){
                    // Each URL gets a trailing comma, and the last comma is then dropped: "a" and
                    // "b" become "a,b," and then "a,b".
                    for (int i = 0; i < selectList.size(); i++) {
                        pics.append(selectList.get(i).getCloudUrl());
                        pics.append(",");
                    }
                    if (pics.length() > 0) {
                        goodsPic = pics.deleteCharAt(pics.length() - 1).toString();
                    }
                }
                String content = et_count.getText().toString();
                // Length is counted in chars; a short text stops here before any request is sent,
                // and the uploaded images are kept.
                if (content.length()<3){
                    toast("输入文字不少于3个字");
                    return;
                }else{
                    addPComment(content,shopScore,dispatchScore,goodsPic);
                }
                break;
        }
    }

    /**
     * 添加拼团评论
     *
     * @param content
     * @param shopScore
     * @param dispatchScore
     * @param picture
     */
    private void addPComment(String content, int shopScore, int dispatchScore, String picture) {
        // The loading indicator is hidden by onResponse on a successful status, or by the
        // COMMENT_FAIL message.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("content",content);
        map.put("shopScore",shopScore+"");
        if ("1".equals(dispatchMode)){
            map.put("dispatchScore",dispatchScore+"");
        }
        // With no images, the picture key is left out entirely rather than sent empty.
        if (!TextUtils.isEmpty(picture)){
            map.put("picture",picture);
        }
        // The two string arguments name the server module and command; the map becomes the request
        // parameters.
        OkHttpUtils.getInstance().doPost("https://write.shopapp.example/xtwl_write_interface/cmd/", "commect", "addPComment", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(COMMENT_FAIL);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-success status and an empty body both count as a network failure;
                // otherwise JsonHelper fills the bean from the response text.
                if (response.isSuccessful()) {
                    hideLoading();
                    String result = response.body().string();
                    if (!TextUtils.isEmpty(result)) {
                        DelOrderBean bean = new DelOrderBean();
                        JsonHelper.JSON(bean, result);
                        Message msg = mHandler.obtainMessage();
                        msg.what = COMMENT_SUCCESS;
                        msg.obj = bean;
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(COMMENT_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(COMMENT_FAIL);
                }
            }
        });
    }

    /**
     * 上传图片
     *
     * @param localMedia
     */
    private void uploadImg(LocalMedia localMedia) {
        // Called once per picked image, so several uploads can run at once; each outcome message
        // hides the indicator.
        showLoading();
        // Uploads the compressed file path, so the picker must have produced one.
        OkHttpUtils.getInstance().doFile("https://comm.shopapp.example/xtwl_universal_interface/upload", localMedia.getCompressPath(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println(e.toString());
                mHandler.sendEmptyMessage(UPLOAD_IMG_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    Log.i("test2", result);
                    if (!TextUtils.isEmpty(result)) {
                        // The raw response text is stored as the image URL, which widgetClick
                        // later joins into the picture parameter.
                        localMedia.setCloudUrl(result);
                        Message msg = mHandler.obtainMessage();
                        msg.what = UPLOAD_IMG_SUCCESS;
                        msg.obj = localMedia;
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(UPLOAD_IMG_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(UPLOAD_IMG_FAIL);
                }
            }
        });
    }

    /**
     * 图片附件的回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and is ignored.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case PictureConfig.REQUEST_CAMERA:
                    // Camera and gallery results are handled the same way. Each picked item is
                    // converted from the library type to the app's LocalMedia by a fastjson round
                    // trip, so only fields with matching names carry over; it is then uploaded.
                    for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                        //将图片上传到图床
                        LocalMedia localMedia = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON
                                .toJSONString(PictureSelector.obtainMultipleResult(data).get(i)), LocalMedia.class);
                        uploadImg(localMedia);
                    }

                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                        //将图片上传到图床
                        LocalMedia localMedia = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON
                                .toJSONString(PictureSelector.obtainMultipleResult(data).get(i)), LocalMedia.class);
                        uploadImg(localMedia);
                    }

                    break;

            }
        }
    }
}
