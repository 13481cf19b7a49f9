/*
 * Lets the user post a follow-up comment on an earlier evaluation, with up to three attached
 * pictures. initParms reads the evaluation id, goods name and picture from the launching bundle,
 * and doBusiness sets up a four-column image grid and a character counter. Images picked or taken
 * come back in onActivityResult and are uploaded one by one through uploadImg. The network
 * callbacks post messages to mHandler, which adds each uploaded image to selectList. widgetClick
 * joins the uploaded URLs and sends them with the text through addPEvalappend, whose reply also
 * goes through mHandler.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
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

import okhttp3.Call;
import okhttp3.Response;

/**
 * 发表追评
 */
public class AddCommentAct extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.tv_goodsname)
    TextView tv_goodsname;
    @BindView(R.id.et_count)
    EditText et_count;

    RoundedImageView user_head_iv;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.apprise_img_rv)
    MaxRecyclerView appriseImgRv;

    /**
     * Message codes sent by the network callbacks to mHandler, which reads msg.what to choose the
     * UI update.
     */
    private final static int UPLOAD_IMG_SUCCESS=1,UPLOAD_IMG_FAIL=2,COMMENT_SUCCESS=3,COMMENT_FAIL=4;
    private String evalId;
    private String goodsName;
    private GridImageAdapter gridImageAdapter;
    private LocalMedia[] array=new LocalMedia[10];
    //已上传的图片
    private List<LocalMedia> selectList = new ArrayList<>();

    private String picture;

    @Override
    public int getLayout() {
        return R.layout.act_add_comment;
    }

    @Override
    public void initParms(Bundle parms) {
        // The launching bundle must carry these keys; evalId is sent back with the comment, and
        // picture and goodsName fill the header.
        evalId = parms.getString("evalId");
        goodsName = parms.getString("goodsName");
        picture = parms.getString("picture");
    }

    @Override
    public void initView(View view) {
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        titleTv.setText("发表追评");
        rightTv.setText("发表");
        rightTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff314a));
        rightTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void doBusiness(Context mContext) {
        Tools.loadRoundImg(mContext, picture, user_head_iv);
        tv_goodsname.setText(goodsName);
        final int SPAN_COUNT = 4;
        GridLayoutManager manager = new GridLayoutManager(this, SPAN_COUNT, GridLayoutManager.VERTICAL, false);
        appriseImgRv.setLayoutManager(manager);
        // Item spacing is 5dp converted to pixels for this screen's density.
        int spacing= Tools.dip2px(this,5f);
        appriseImgRv.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT,spacing,true));
        gridImageAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The picker is only asked for the remaining slots, e.g. with 1 image uploaded it
                // may return at most 2 more. Only images whose upload finished are counted in
                // selectList.
                int chooseMax=3;
                if (selectList.size()>=3){
                    toast("最多上传3张图片");
                }else{
                    Tools.chooseMutiPhotoWithTakeIconAndMaxNum(AddCommentAct.this,selectList != null ? 3 - selectList.size() : chooseMax);
                }

            }
        },true);
        gridImageAdapter.setDelImgClickListener(new GridImageAdapter.delImgClickListener() {
            @Override
            public void delImgClick(LocalMedia localMedia, int position) {
                // The item is removed by adapter position; the range-changed call rebinds the
                // later items so their positions stay correct for further deletes.
                selectList.remove(position);
                gridImageAdapter.setList(selectList);
                gridImageAdapter.notifyItemRemoved(position);
                gridImageAdapter.notifyItemRangeChanged(position, selectList.size());
            }
        });
        appriseImgRv.setAdapter(gridImageAdapter);
        et_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 140, e.g. "12/140"; this counter does not
                // itself cap the input.
                tv_number.setText(s.length()+"/140");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void widgetClick(View v) {
       switch (v.getId()){
           case R.id.back_iv:
               finish();
               break;

           case R.id.right_tv:
               // Each uploaded URL is followed by a comma, so two images give "u1,u2," and no
               // images give an empty string.
               StringBuffer buffer=new StringBuffer();
               for (LocalMedia localMedia:selectList){
                   buffer.append(localMedia.getCloudUrl()).append(",");
               }
               String content=et_count.getText().toString();
               // Text shorter than 3 characters is rejected with a toast and nothing is sent.
               if (content.length()<3){
                   toast("输入文字不少于3个字");
               }else {
                   addPEvalappend(content,evalId, buffer.toString());
               }

               break;
       }

    }

    private void addPEvalappend(String con,String evalId,String pictureList) {
        /**
         *
         *@content 追评内容
         *@evalId 评论Id
         *@picture 图片地址，逗号隔开
         */
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("content", con);
        params.put("evalId", evalId);
        params.put("picture", ""+pictureList);

        // The reply is handled with a raw okhttp3.Callback, and its outcome reaches the UI as
        // mHandler messages instead of view calls here.
        OkHttpUtils.getInstance().doPost("https://write.api-host.example/xtwl_write_interface/cmd/", "commect", "addPEvalappend", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(COMMENT_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a successful HTTP status with a non-empty body is parsed into a
                // DelOrderBean and sent as COMMENT_SUCCESS. Any other outcome, including an I/O
                // failure, becomes COMMENT_FAIL.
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
     * Built without an explicit Looper, so it runs messages on the thread that creates the
     * activity, the main thread, where views and selectList may be changed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPLOAD_IMG_SUCCESS:
                    hideLoading();
                    LocalMedia media=(LocalMedia)msg.obj;
                    // The image joins selectList only after its upload succeeded, so the grid and
                    // the picker limit count only uploaded images.
                    selectList.add(media);
                    gridImageAdapter.setList(selectList);
                    gridImageAdapter.notifyDataSetChanged();
                    break;
                case UPLOAD_IMG_FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;

                case COMMENT_SUCCESS:
                    DelOrderBean bean=(DelOrderBean)msg.obj;
                    // The screen closes only when resultcode is "0"; resultdesc is shown as a
                    // toast in every case.
                    if ("0".equals(bean.resultcode)) {
                        finish();
                    }
                    toast(bean.resultdesc);
                    break;

                case COMMENT_FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
            }

        }
    };
    /**
     * Uploads the compressed file. The response body is stored as the image's cloud URL, and the
     * same object is passed to mHandler to be added to the grid. Every call shows the loading
     * indicator and every outcome hides it again.
     */
    private void uploadImg(final LocalMedia media){
        showLoading();
        OkHttpUtils.getInstance().doFile("https://comm.api-host.example/xtwl_universal_interface/upload", media.getCompressPath(), new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println(e.toString());
                mHandler.sendEmptyMessage(UPLOAD_IMG_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()){
                    String result=response.body().string();
                    Log.i("test2",result);
                    if (!TextUtils.isEmpty(result)){
                        media.setCloudUrl(result);
                        Message message=mHandler.obtainMessage();
                        message.what=UPLOAD_IMG_SUCCESS;
                        message.obj=media;
                        message.sendToTarget();
                    }else{
                        mHandler.sendEmptyMessage(UPLOAD_IMG_FAIL);
                    }
                }else{
                    mHandler.sendEmptyMessage(UPLOAD_IMG_FAIL);
                }

            }
        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored; gallery and camera results are handled the same
        // way.
        if (resultCode == RESULT_OK ) {
            switch (requestCode){
                case PictureConfig.CHOOSE_REQUEST:
                case PictureConfig.REQUEST_CAMERA:
                    // Each selected item is turned into this app's LocalMedia by a JSON round trip
                    // and uploaded on its own, so images join selectList in the order their
                    // uploads finish.
                    for (int i=0;i<PictureSelector.obtainMultipleResult(data).size();i++){
                        String media=JSON.toJSONString(PictureSelector.obtainMultipleResult(data).get(i));
                        LocalMedia localMedia=JSON.parseObject(media,LocalMedia.class);
                        uploadImg(localMedia);
                    }
                    break;

            }

        }
    }
}
