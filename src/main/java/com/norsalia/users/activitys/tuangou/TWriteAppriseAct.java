/*
 * Lets the user write a review for a group-buy order: a star score, a text comment, an optional
 * average price and up to nine photos. initParms reads the order id and shop name from the
 * launching bundle. initView and doBusiness then set up the title bar, a four-column photo grid
 * and the rating listener, and widgetClick routes the back and send buttons. Picked photos are
 * uploaded one by one as they come back from the picker, and a photo enters selectList only after
 * its upload succeeds, so the posted comment carries cloud URLs. Network callbacks post to
 * mHandler, which updates the grid, hides the loading view, and either shows an error or opens the
 * success screen.
 */
package com.norsalia.users.activitys.tuangou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.norsalia.users.R;
import com.norsalia.users.adapters.GridImageAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.AppriseResult;
import com.norsalia.users.beans.LocalMedia;
import com.norsalia.users.net.AbstractPriorityRunnable;
import com.norsalia.users.net.MyThreadPoolExecutor;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.GridSpacingItemDecoration;
import com.norsalia.users.ui.NoticeDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 功能：    团购评论
 */
public class TWriteAppriseAct extends BaseActivity {
    /**
     * Message codes for mHandler; the network callbacks send one of these so that all view work
     * happens in handleMessage.
     */
    private static final int UPLOAD_IMG_SUCCESS = 1;
    private static final int UPLOAD_IMG_FAIL = 2;
    private static final int ADD_COMMENT_SUCCESS = 3;
    private static final int ADD_COMMENT_FAIL = 4;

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
    @BindView(R.id.status_img)
    ImageView statusImg;
    @BindView(R.id.rj_et)
    EditText rjEt;
    @BindView(R.id.apprise_content_et)
    EditText appriseContentEt;
    @BindView(R.id.apprise_img_rv)
    RecyclerView appriseImgRv;
    @BindView(R.id.image_ll)
    LinearLayout imageLl;
    @BindView(R.id.pf_rb)
    RatingBar pfRb;


    /**
     * Holds only photos whose upload succeeded, each with its cloud URL set. Entries are added in
     * mHandler and removed by the grid's delete button, and the list's size limits how many more
     * the picker may offer.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter gridImageAdapter;
    private String orderId;
    /**
     * Upper bound on photos for one review; the picker is asked only for the remainder, e.g. 9 - 3
     * uploaded = 6.
     */
    private int maxSelectNum = 9;
    private String shopName;
    private String shopLogo;

    @Override
    public void initParms(Bundle parms) {
        // All three keys come from the launching bundle; shopName becomes the title and orderId is
        // sent with the comment.
        orderId = parms.getString("orderId");
        shopName = parms.getString("shopName");
        shopLogo = parms.getString("shopLogo");
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        titleTv.setText(shopName);
        // The right slot of the shared title bar becomes a red text send button in place of its
        // icon; both it and back_iv route clicks to widgetClick.
        rightIv.setVisibility(View.GONE);
        rightTv.setText(R.string.send_str);
        rightTv.setTextColor(ContextCompat.getColor(this, R.color.color_ff2422));
        rightTv.setOnClickListener(this);
        rightTv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        // The rating face stays hidden until a whole-star score is chosen.
        statusImg.setVisibility(View.GONE);
        // Four photo columns, matching the span count given to the spacing decoration, with a 5 dp
        // gap converted to pixels.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        appriseImgRv.setLayoutManager(gridLayoutManager);
        appriseImgRv.addItemDecoration(new GridSpacingItemDecoration(4, Tools.dip2px(this, 5), true));
    }

    @Override
    public void doBusiness(Context mContext) {
        gridImageAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Offers the picker only the remaining slots, computed from the photos already
                // uploaded.
                Tools.chooseMutiPhotoWithTakeIconAndMaxNum(TWriteAppriseAct.this, maxSelectNum - selectList.size());

            }
        }, true);
        gridImageAdapter.setDelImgClickListener(new GridImageAdapter.delImgClickListener() {
            @Override
            public void delImgClick(LocalMedia localMedia, int position) {
                // Remove from the list first, then notify the adapter; the range refresh rebinds
                // the items that shifted up after position so their positions stay current.
                selectList.remove(position);
                gridImageAdapter.setList(selectList);
                gridImageAdapter.notifyItemRemoved(position);
                gridImageAdapter.notifyItemRangeChanged(position, selectList.size());
            }


        });
        appriseImgRv.setAdapter(gridImageAdapter);

        pfRb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Any score below one star is raised to one, with a notice.
                if (v < 1.0f) {
                    ratingBar.setRating(1.0f);
                    toast(R.string.min_score_str);
                }
                // Each whole-star score from 1 to 5 shows its own face image; any other value,
                // such as a half star or the sub-one value just corrected, hides it.
                if (v == 1.0f) {
                    statusImg.setVisibility(View.VISIBLE);
                    statusImg.setImageResource(R.drawable.yx);
                } else if (v == 2.0f) {
                    statusImg.setVisibility(View.VISIBLE);
                    statusImg.setImageResource(R.drawable.ex);
                } else if (v == 3.0f) {
                    statusImg.setVisibility(View.VISIBLE);
                    statusImg.setImageResource(R.drawable.sx);
                } else if (v == 4.0f) {
                    statusImg.setVisibility(View.VISIBLE);
                    statusImg.setImageResource(R.drawable.fx);
                } else if (v == 5.0f) {
                    statusImg.setVisibility(View.VISIBLE);
                    statusImg.setImageResource(R.drawable.wx);
                } else {
                    statusImg.setVisibility(View.GONE);
                }
            }


        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                checkEdit();
                break;
            case R.id.right_tv:
                sendApprise();
                break;
        }
    }

    /**
     * 检查是否编辑了内容，编辑了给出确认框
     */
    private void checkEdit() {
        // Nothing is entered only when there is no score, both text fields are empty and no photo
        // is uploaded; only then does back close at once.
        if (pfRb.getRating() == 0 && TextUtils.isEmpty(appriseContentEt.getText().toString()) && TextUtils.isEmpty(rjEt.getText().toString()) && selectList.size() == 0) {
            finish();
        } else {
            // Here cancelBtn leaves the screen and discards the draft, while sureBtn does nothing
            // further, leaving the draft in place.
            showEditNoticeDialog("您有正在编辑的评论，返回后编辑的\n内容将清空", new NoticeDialog.DialogBtnClickListener() {
                @Override
                public void cancelBtn() {
                    finish();
                }

                @Override
                public void sureBtn() {

                }
            });
        }
    }

    /**
     * 选择图片回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.REQUEST_CAMERA:
                case PictureConfig.CHOOSE_REQUEST:
                    for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                        // Round-trips the picker's item through JSON to turn it into the app's own
                        // LocalMedia type, which can carry the cloud URL.
                        String json = JSON.toJSONString(PictureSelector.obtainMultipleResult(data).get(i));
                        final LocalMedia localMedia = JSON.parseObject(json, LocalMedia.class);
                        // Each picked item gets its own one-thread pool whose task only posts back
                        // through runOnUiThread, so every upload is started from the main thread.
                        MyThreadPoolExecutor threadPoolExecutor = new MyThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
                        threadPoolExecutor.execute(new AbstractPriorityRunnable(android.R.attr.priority) {
                            @Override
                            public void doSth() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        uploadImg(localMedia);
                                    }
                                });
                            }
                        });
                    }
                    break;
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.act_write_apprise;
    }

    /**
     * 上传图片
     */
    private void uploadImg(final LocalMedia localMedia) {
        // Uploads the compressed file. On success the response body is stored as the cloud URL and
        // the media is handed to mHandler. An empty body, an unsuccessful status or an I/O failure
        // all become UPLOAD_IMG_FAIL, and both paths hide the loading view shown here.
        showLoading();
        OkHttpUtils.getInstance().doFile("https://comm.api.example/universal_interface/upload", localMedia.getCompressPath(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println(e.toString());
                mHandler.sendEmptyMessage(UPLOAD_IMG_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String str = response.body().string();
                    if (!TextUtils.isEmpty(str)) {
                        localMedia.setCloudUrl(str);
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

    /**
     * 发送评论
     */
    private void sendApprise() {
        // Checks run in order: missing text, text shorter than three characters, then no score;
        // only the first failing check is shown.
        String content = appriseContentEt.getText().toString();
        String rj = rjEt.getText().toString();
        float grade = pfRb.getRating();
        if (TextUtils.isEmpty(content)) {
            toast(R.string.apprise_error_str1);
        } else if (content.length() < 3) {
            toast(R.string.apprise_error_str2);
        } else if (grade == 0) {
            toast(R.string.choose_score);
        } else {
            showLoading();
            // Joins the cloud URLs, each followed by a comma, e.g. two photos give "u1,u2," and
            // none give an empty string.
            StringBuffer imgBuffer = new StringBuffer();
            for (LocalMedia localMedia : selectList) {
                imgBuffer.append(localMedia.getCloudUrl());
                imgBuffer.append(",");
            }
            Map<String, String> params = new HashMap<>();
            params.put("orderId", orderId);
            params.put("content", appriseContentEt.getText().toString());
            // The float score is sent as text, e.g. 4 stars becomes "4.0"; an empty price field is
            // sent as "0".
            params.put("shopScore", pfRb.getRating() + "");
            params.put("picture", imgBuffer.toString());
            params.put("avgPrice", TextUtils.isEmpty(rj) ? "0" : rj);
            // Failures and empty or unsuccessful responses all become ADD_COMMENT_FAIL; a
            // successful non-empty body is parsed into AppriseResult before it is handed to
            // mHandler.
            OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "commect", "addTComment", params, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    mHandler.sendEmptyMessage(ADD_COMMENT_FAIL);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        String str = response.body().string();
                        if (!TextUtils.isEmpty(str)) {
                            Message message = mHandler.obtainMessage();
                            message.what = ADD_COMMENT_SUCCESS;
                            message.obj = JSON.parseObject(str, AppriseResult.class);
                            message.sendToTarget();
                        } else {
                            mHandler.sendEmptyMessage(ADD_COMMENT_FAIL);
                        }
                    } else {
                        mHandler.sendEmptyMessage(ADD_COMMENT_FAIL);
                    }
                }
            });
        }
    }

    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that creates the activity, where views may be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPLOAD_IMG_SUCCESS:
                    hideLoading();
                    LocalMedia localMedia = (LocalMedia) msg.obj;
                    // Uploaded photos are appended in the order their uploads finish, and the
                    // whole grid is refreshed.
                    selectList.add(localMedia);
                    gridImageAdapter.setList(selectList);
                    gridImageAdapter.notifyDataSetChanged();
                    break;
                case UPLOAD_IMG_FAIL:
                    hideLoading();
                    toast(R.string.upload_img_fail_str);
                    break;
                case ADD_COMMENT_SUCCESS:
                    hideLoading();
                    AppriseResult appriseResult = (AppriseResult) msg.obj;
                    // A result code of "0" means the comment was accepted: the picture, reward
                    // points and posted text go to the success screen and this screen closes. Any
                    // other code shows the server's description.
                    if ("0".equals(appriseResult.getResultcode())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("shopLogo", appriseResult.getResult().getPic());
                        bundle.putString("jifen", String.valueOf(appriseResult.getResult().getIntegral()));
                        bundle.putString("showContent", appriseResult.getResult().getPing().getContent());
                        startActivity(TAppriseSuccessAct.class, bundle);
                        finish();
                    } else {
                        toast(appriseResult.getResultdesc());
                    }
                    break;
                case ADD_COMMENT_FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
            }
        }
    };


}
