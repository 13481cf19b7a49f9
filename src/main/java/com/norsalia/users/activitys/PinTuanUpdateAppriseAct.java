/*
 * Lets the user edit an existing group-buy review. doBusiness shows the goods picture and loads
 * the current review, whose scores and text prefill the form, and the publish button sends the
 * edited values back. One dispatchMode test decides three things: whether the delivery rating row
 * shows, whether a delivery score is required, and whether it is sent. The order id and the review
 * id from the extras identify the review in both the read request and the update request.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.interfaces.LoadingListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改拼团评价：读出原来的商品评分、配送评分和内容，改后再提交。配送评分只在商家配送
 * ("dispatchMode" 为 "1") 时显示和提交。
 * Extras: "orderId", "evaluateId", "dispatchMode", "picture" the goods picture.
 */
public class PinTuanUpdateAppriseAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    ImageView goodsIv;
    RatingBar pfRb;
    RatingBar pfRb1;
    LinearLayout linDispatch;
    EditText etCount;

    private String orderId;
    private String evaluateId;
    private String dispatchMode;
    private String picture;

    @Override
    public int getLayout() {
        return R.layout.act_pintuan_update_apprise;
    }

    @Override
    public void initParms(Bundle parms) {
        orderId = parms.getString("orderId");
        evaluateId = parms.getString("evaluateId");
        dispatchMode = parms.getString("dispatchMode");
        picture = parms.getString("picture");
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        rightTv = (TextView) findViewById(R.id.right_tv);
        goodsIv = (ImageView) findViewById(R.id.user_head_iv);
        pfRb = (RatingBar) findViewById(R.id.pf_rb);
        pfRb1 = (RatingBar) findViewById(R.id.pf_rb1);
        linDispatch = (LinearLayout) findViewById(R.id.lin_dispatch);
        etCount = (EditText) findViewById(R.id.et_count);
        titleTv.setText("修改评价");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("发布");
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        // Without this row the user cannot set a delivery rating, which is why updateComment only
        // requires and sends dispatchScore when dispatchMode is "1".
        linDispatch.setVisibility("1".equals(dispatchMode) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The picture comes from the extras rather than from the review reply, so it shows before
        // the query returns.
        Tools.loadRoundImg(mContext, picture, goodsIv);
        queryComment();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                updateComment();
                break;
        }
    }

    private void queryComment() {
        Map<String, String> params = new HashMap<>();
        params.put("evaluateId", evaluateId);
        params.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "commect", "queryCommentDetail", params, new LoadingListener(PinTuanUpdateAppriseAct.this) {
            @Override
            public void success(String body) {
                // A reply without "result" leaves the form empty; each score is applied only when
                // present, since Float.parseFloat throws on an empty string.
                JSONObject result = JSON.parseObject(body).getJSONObject("result");
                if (result == null) {
                    return;
                }
                if (!TextUtils.isEmpty(result.getString("shopScore"))) {
                    pfRb.setRating(Float.parseFloat(result.getString("shopScore")));
                }
                if (!TextUtils.isEmpty(result.getString("dispatchScore"))) {
                    pfRb1.setRating(Float.parseFloat(result.getString("dispatchScore")));
                }
                etCount.setText(result.getString("content"));
            }
        });
    }

    /**
     * 规则与发表拼团评价相同：必须评分，文字不少于3个字
     */
    private void updateComment() {
        // Ratings are cut down to whole stars: 3.5 is sent as 3, and a lone half star becomes 0
        // and is refused.
        int shopScore = (int) pfRb.getRating();
        int dispatchScore = (int) pfRb1.getRating();
        String content = etCount.getText().toString();
        // The delivery score blocks publishing only when the delivery row is shown.
        if (shopScore == 0 || ("1".equals(dispatchMode) && dispatchScore == 0)) {
            toast("请评分");
            return;
        }
        // The length counts every character, spaces included, because the text is not trimmed.
        if (content.length() < 3) {
            toast("输入文字不少于3个字");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("evaluateId", evaluateId);
        params.put("orderId", orderId);
        params.put("content", content);
        params.put("shopScore", shopScore + "");
        // Without merchant delivery, the key is left out rather than sent as 0.
        if ("1".equals(dispatchMode)) {
            params.put("dispatchScore", dispatchScore + "");
        }
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "commect", "updatePComment", params, new LoadingListener(PinTuanUpdateAppriseAct.this) {
            @Override
            public void success(String body) {
                toast("修改成功");
                finish();
            }
        });
    }
}
