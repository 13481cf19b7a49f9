/*
 * Posts a review for the order named in the extras: a rating and a text of at least 3 characters,
 * sent as addYxComment. A text watcher keeps a character counter out of 200 in step with the
 * field. The back button closes at once only when nothing has been rated or typed; otherwise a
 * notice dialog asks first.
 */
package com.norsalia.users.activitys.youxuan;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.interfaces.LoadingListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.NoticeDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 优选订单评价：给商品评分并写评价，评分必选，文字不少于3个字。
 * Extras: "orderId".
 */
public class YouWriteAppriseAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    RatingBar pfRb;
    EditText appriseContentEt;
    TextView textNumTv;

    private String orderId;

    @Override
    public int getLayout() {
        return R.layout.act_you_write_apprise;
    }

    @Override
    public void initParms(Bundle parms) {
        orderId = parms.getString("orderId");
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        rightTv = (TextView) findViewById(R.id.right_tv);
        pfRb = (RatingBar) findViewById(R.id.pf_rb);
        appriseContentEt = (EditText) findViewById(R.id.apprise_content_et);
        textNumTv = (TextView) findViewById(R.id.text_num_tv);
        titleTv.setText("发表评价");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("发布");
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        appriseContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, 12 characters show "12/200". The counter only displays the length
                // and does not cap it.
                textNumTv.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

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
                addComment();
                break;
        }
    }

    /**
     * Leaving with something written asks first.
     */
    private void checkEdit() {
        // A page with both nothing rated and nothing typed closes directly. A rating of 3 with no
        // text still opens the dialog.
        if (pfRb.getRating() == 0 && appriseContentEt.getText().length() == 0) {
            finish();
            return;
        }
        showEditNoticeDialog("您有正在编辑的评论，返回后编辑的\n内容将清空", new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void cancelBtn() {
                // The cancel button discards the draft and closes the page.
                finish();
            }

            // The confirm button does nothing, which keeps the user on the page with the draft.
            @Override
            public void sureBtn() {

            }
        });
    }

    private void addComment() {
        String content = appriseContentEt.getText().toString();
        // The cast truncates, so 3.5 stars is sent as 3, and 0.5 becomes 0 and is rejected as
        // unrated.
        int score = (int) pfRb.getRating();
        if (score == 0) {
            toast(R.string.choose_score);
            return;
        }
        // The rating is checked before the text. An empty text fails here too, because its length
        // is 0.
        if (content.length() < 3) {
            toast("输入文字不少于3个字");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("content", content);
        // The score is sent as an integer string such as "3".
        params.put("goodsScore", String.valueOf(score));
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "commect", "addYxComment", params, new LoadingListener(YouWriteAppriseAct.this) {
            @Override
            public void success(String body) {
                toast("评价成功");
                finish();
            }
        });
    }
}
