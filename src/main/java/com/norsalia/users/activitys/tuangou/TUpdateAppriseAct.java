/*
 * Lets the user edit an existing group-buy review. The extras supply the review and order ids,
 * which are sent with both requests, plus the shop name and logo for the header. doBusiness loads
 * the logo and queries the stored review, which prefills the rating bar, the average-spend field
 * and the text. The send button validates the form and posts updateTComment, then closes the page
 * on success.
 */
package com.norsalia.users.activitys.tuangou;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
 * 修改团购评价：读出原来的评分、人均和内容，改后再提交。
 * Extras: "evaluateId", "orderId", "shopName", "shopLogo".
 */
public class TUpdateAppriseAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    ImageView shopLogoIv;
    RatingBar pfRb;
    EditText rjEt;
    EditText appriseContentEt;

    private String evaluateId;
    private String orderId;
    private String shopName;
    private String shopLogo;

    @Override
    public int getLayout() {
        return R.layout.act_t_update_apprise;
    }

    @Override
    public void initParms(Bundle parms) {
        evaluateId = parms.getString("evaluateId");
        orderId = parms.getString("orderId");
        shopName = parms.getString("shopName");
        shopLogo = parms.getString("shopLogo");
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        rightTv = (TextView) findViewById(R.id.right_tv);
        shopLogoIv = (ImageView) findViewById(R.id.shop_logo_iv);
        pfRb = (RatingBar) findViewById(R.id.pf_rb);
        rjEt = (EditText) findViewById(R.id.rj_et);
        appriseContentEt = (EditText) findViewById(R.id.apprise_content_et);
        // A null or empty shop name falls back to the fixed title.
        titleTv.setText(TextUtils.isEmpty(shopName) ? "修改评价" : shopName);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(R.string.send_str);
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        Tools.loadRoundImg(mContext, shopLogo, shopLogoIv);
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

    /**
     * 查询原评价
     */
    private void queryComment() {
        Map<String, String> params = new HashMap<>();
        params.put("evaluateId", evaluateId);
        params.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "commect", "queryCommentDetail", params, new LoadingListener(TUpdateAppriseAct.this) {
            @Override
            public void success(String body) {
                // With no result the form stays blank, and the user can still fill it in and
                // submit.
                JSONObject result = JSON.parseObject(body).getJSONObject("result");
                if (result == null) {
                    return;
                }
                String score = result.getString("shopScore");
                if (!TextUtils.isEmpty(score)) {
                    // The score string is parsed as a float, so "4.5" sets four and a half stars.
                    pfRb.setRating(Float.parseFloat(score));
                }
                String avgPrice = result.getString("avgPrice");
                // An average spend of "0" is treated as not entered and leaves the field empty.
                // This matches updateComment, which sends "0" for an empty field.
                if (!TextUtils.isEmpty(avgPrice) && !"0".equals(avgPrice)) {
                    rjEt.setText(avgPrice);
                }
                appriseContentEt.setText(result.getString("content"));
            }
        });
    }

    /**
     * 提交修改，规则与发表评价相同：内容不少于3个字，必须评分
     */
    private void updateComment() {
        String content = appriseContentEt.getText().toString();
        String rj = rjEt.getText().toString();
        // The checks run in order: empty text, then fewer than 3 characters, then no rating. For
        // example, "ok" with 5 stars stops at the second toast.
        if (TextUtils.isEmpty(content)) {
            toast(R.string.apprise_error_str1);
            return;
        } else if (content.length() < 3) {
            toast(R.string.apprise_error_str2);
            return;
        } else if (pfRb.getRating() == 0) {
            toast(R.string.choose_score);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("evaluateId", evaluateId);
        params.put("orderId", orderId);
        params.put("content", content);
        // The float rating is concatenated, so 4 stars is sent as "4.0".
        params.put("shopScore", pfRb.getRating() + "");
        // An empty field is sent as "0", which queryComment reads back as no value.
        params.put("avgPrice", TextUtils.isEmpty(rj) ? "0" : rj);
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "commect", "updateTComment", params, new LoadingListener(TUpdateAppriseAct.this) {
            @Override
            public void success(String body) {
                toast("修改成功");
                finish();
            }
        });
    }
}
