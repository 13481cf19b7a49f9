/*
 * Lets the user rate a pickup order with one to five stars and a written comment, then posts the
 * rating to the server. The order id comes from the launch extras, and the star row is rebuilt
 * from the score field on every tap. submit checks the input and posts form fields asynchronously.
 * finishSubmit then moves the result back to the UI thread and closes the screen only when the
 * server reports success.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.OkHttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PickupOrderEvaluateAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    LinearLayout scoreLl;
    EditText contentEt;
    TextView submitTv;

    /**
     * Empty means no id arrived in the extras, and submit then refuses to send anything.
     */
    private String orderId = "";
    /**
     * Current rating from 1 to 5, starting at 5, so an untouched row shows all five stars
     * highlighted.
     */
    private int score = 5;

    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            // The "sketch_id" extra is preferred, and "orderId" is read only when that one is
            // missing or empty.
            orderId = value(parms.getString("sketch_id"));
            if (TextUtils.isEmpty(orderId)) {
                orderId = value(parms.getString("orderId"));
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.act_pickup_order_evaluate;
    }

    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        titleTv.setText("评论订单");
        backIv.setOnClickListener(this);
        submitTv.setOnClickListener(this);
        bindStars();
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    private void bindStars() {
        // Clearing first keeps the row at exactly five stars each time a tap re-runs this method.
        scoreLl.removeAllViews();
        for (int value = 1; value <= 5; value++) {
            TextView star = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.dp_24),
                    getResources().getDimensionPixelSize(R.dimen.dp_28));
            star.setLayoutParams(params);
            star.setGravity(Gravity.CENTER);
            star.setText("★");
            star.setTextSize(18);
            // Stars up to the current score get the highlight color; with score 3, stars 1 to 3
            // are highlighted and 4 and 5 are grey.
            star.setTextColor(getResources().getColor(
                    value <= score ? R.color.color_ff314a : R.color.color_e0e0e0));
            // A final copy is needed because the anonymous listener can only capture effectively
            // final locals.
            final int finalValue = value;
            star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    score = finalValue;
                    bindStars();
                }
            });
            scoreLl.addView(star);
        }
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.pickup_evaluate_submit_tv) {
            submit();
        }
    }

    private void submit() {
        if (TextUtils.isEmpty(orderId)) {
            toast("订单不存在");
            return;
        }
        // Trimming makes whitespace-only input count as empty, so it is rejected below.
        String content = contentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toast("请输入评价内容");
            return;
        }
        showLoading();
        Map<String, String> params = new HashMap<>();
        // The order id and the text are each sent under two key names: orderId and id, content and
        // evaluateContent.
        params.put("orderId", orderId);
        params.put("id", orderId);
        params.put("score", String.valueOf(score));
        params.put("content", content);
        params.put("evaluateContent", content);
        OkHttpUtils.getInstance().doPost("https://api.example/write_interface/cmd/", "writeProperty", "evaluateAppPropertyPickupOrder", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finishSubmit(false, "提交失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A null body becomes an empty string, which yields no bean and so the generic
                // failure message.
                String result = response.body() == null ? "" : response.body().string();
                ResultBean bean = null;
                try {
                    // Parse errors are swallowed, so a malformed reply leaves bean null and falls
                    // into the failure branch.
                    bean = JSON.parseObject(result, ResultBean.class);
                } catch (Exception ignore) {
                }
                // Only result code "0" counts as success; any other code shows the server's own
                // description.
                boolean success = bean != null && "0".equals(bean.getResultcode());
                finishSubmit(success, success ? "评价成功" : (bean == null ? "提交失败，请稍后重试" : bean.getResultdesc()));
            }
        });
    }

    private void finishSubmit(boolean success, String message) {
        // OkHttp calls back on a background thread, so the loading, toast and finish steps are
        // posted to the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                toast(message);
                if (success) {
                    finish();
                }
            }
        });
    }

    /**
     * Turns null into an empty string so the isEmpty checks in initParms also cover absent extras.
     */
    private String value(String text) {
        return text == null ? "" : text;
    }
}
