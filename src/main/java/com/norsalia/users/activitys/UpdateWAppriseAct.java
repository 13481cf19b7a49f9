/*
 * Loads an existing takeaway review, lets the user change its four ratings and its text, and sends
 * the edit back. The extras read in initParms identify the review and the order and supply the
 * shop name and logo for the header. doBusiness then queries the review detail and fills the
 * rating bars and the text box, reading each score through score. Tapping the publish text runs
 * updateComment, which checks the input, posts the new values with the same review and order ids
 * plus the shop id, and closes the screen on success.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.tools.Tools;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改外卖评价：读出原评价（店铺、口味、包装、配送评分和内容），改完后提交。规则与发表外卖评价相同：
 * 店铺、口味、包装必须评分，文字不少于3个字。
 */
public class UpdateWAppriseAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    ImageView shopLogoIv;
    TextView shopNameTv;
    RatingBar shopRb;
    RatingBar tasteRb;
    RatingBar packingRb;
    RatingBar dispatchRb;
    EditText contentEt;

    /**
     * These come only from the start extras. Any of them is null if the caller leaves it out, and
     * the ids are put into the requests as they are.
     */
    private String shopId;
    private String evaluateId;
    private String orderId;
    private String shopName;
    private String shopLogo;

    @Override
    public int getLayout() {
        return R.layout.act_update_w_apprise;
    }

    @Override
    public void initParms(Bundle parms) {
        shopId = parms.getString("shopId");
        evaluateId = parms.getString("evaluateId");
        orderId = parms.getString("orderId");
        shopName = parms.getString("shopName");
        shopLogo = parms.getString("shopLogo");
    }

    @Override
    public void initView(View view) {
        backIv = findViewById(R.id.back_iv);
        titleTv = findViewById(R.id.title_tv);
        rightTv = findViewById(R.id.right_tv);
        shopLogoIv = findViewById(R.id.shop_logo_iv);
        shopNameTv = findViewById(R.id.shop_name_tv);
        shopRb = findViewById(R.id.shop_rb);
        tasteRb = findViewById(R.id.taste_rb);
        packingRb = findViewById(R.id.packing_rb);
        dispatchRb = findViewById(R.id.dispatch_rb);
        contentEt = findViewById(R.id.content_et);
        setSheetStatusBar();
        titleTv.setText("修改评价");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("发布");
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        // shopName was filled by initParms, so that call must come before this one. A null name
        // leaves the text empty.
        shopNameTv.setText(shopName);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The logo comes from the extra, not from the detail response, so it shows even when the
        // detail request fails.
        Tools.loadRoundImg(mContext, shopLogo, shopLogoIv);
        Map<String, String> params = new HashMap<>();
        params.put("evaluateId", evaluateId);
        params.put("orderId", orderId);
        HttpRequestUtils.getInstance().post("https://read.api.example/read_interface/cmd/", "commect", "queryCommentDetail", params,
                new HttpRequestUtils.HttpCallback<JSONObject>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(JSONObject result) {
                        // A null body leaves the bars at their layout defaults and the text box
                        // empty, and no message is shown.
                        if (result == null) {
                            return;
                        }
                        // Each score goes through score, so a missing or non-numeric field shows
                        // as zero stars instead of throwing.
                        shopRb.setRating(score(result, "shopScore"));
                        tasteRb.setRating(score(result, "tasteScore"));
                        packingRb.setRating(score(result, "packingScore"));
                        dispatchRb.setRating(score(result, "dispatchScore"));
                        contentEt.setText(result.getString("content"));
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * Reads a score field as a float. An absent or empty value gives 0, "4.5" gives 4.5f, and a
     * non-number such as "abc" lands in the NumberFormatException branch and also gives 0.
     */
    private float score(JSONObject result, String key) {
        try {
            return TextUtils.isEmpty(result.getString(key)) ? 0 : Float.parseFloat(result.getString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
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
            default:
                break;
        }
    }

    private void updateComment() {
        // The cast to int drops any fraction. A bar at 4.5 is sent as 4, and a bar at 0.5 becomes
        // 0 and counts as unrated in the check below.
        int shopScore = (int) shopRb.getRating();
        int tasteScore = (int) tasteRb.getRating();
        int packingScore = (int) packingRb.getRating();
        int dispatchScore = (int) dispatchRb.getRating();
        String content = contentEt.getText().toString();
        // The text check runs before the score check, so when both are wrong only the length
        // message shows. The length counts characters exactly as typed, with no trimming.
        if (content.length() < 3) {
            toast(R.string.apprise_error_str3);
            return;
        }
        // The delivery score is not checked, so it may be 0 and is still sent.
        if (shopScore <= 0 || tasteScore <= 0 || packingScore <= 0) {
            toast(R.string.apprise_error_str5);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("evaluateId", evaluateId);
        params.put("orderId", orderId);
        params.put("shopId", shopId);
        params.put("content", content);
        params.put("shopScore", String.valueOf(shopScore));
        params.put("tasteScore", String.valueOf(tasteScore));
        params.put("packingScore", String.valueOf(packingScore));
        params.put("dispatchScore", String.valueOf(dispatchScore));
        // The edit goes to the write endpoint, while the detail was read from the read endpoint;
        // both use the "commect" module name.
        HttpRequestUtils.getInstance().post("https://write.api.example/write_interface/cmd/", "commect", "updateComment", params,
                new HttpRequestUtils.HttpCallback<ResultBean>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ResultBean data) {
                        // Closing on success returns to the previous screen; no result is passed
                        // back.
                        toast("修改成功");
                        finish();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        toast(msg);
                    }
                });
    }
}
