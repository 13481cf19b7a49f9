/*
 * Shows the outcome of a group-buy review from three strings passed in the start bundle. initParms
 * stores the strings before the views exist. initView then finds the views, sets the title and
 * shows a right-hand done button. doBusiness fills the views from the stored strings, so it
 * depends on both earlier steps having run. Back and done both close the screen.
 */
package com.norsalia.users.activitys.tuangou;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.tools.Tools;

/**
 * 团购评价成功：显示商家图片、所写的评价和这次得到的积分。
 * Extras: "shopLogo", "jifen" the points given for the review, "showContent" the review text.
 */
public class TAppriseSuccessAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    ImageView shopLogoIv;
    TextView jifenTv;
    TextView contentTv;

    private String shopLogo;
    private String jifen;
    private String showContent;

    @Override
    public int getLayout() {
        return R.layout.act_t_apprise_success;
    }

    @Override
    public void initParms(Bundle parms) {
        // getString returns null for a missing key. doBusiness tests the points and the review for
        // empty text, so a missing extra shows nothing in those views.
        shopLogo = parms.getString("shopLogo");
        jifen = parms.getString("jifen");
        showContent = parms.getString("showContent");
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        rightTv = (TextView) findViewById(R.id.right_tv);
        shopLogoIv = (ImageView) findViewById(R.id.shop_logo_iv);
        jifenTv = (TextView) findViewById(R.id.jifen_tv);
        contentTv = (TextView) findViewById(R.id.content_tv);
        titleTv.setText("评价成功");
        // The layout's right-hand text view is made visible here because only this screen uses it
        // as the done button.
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("完成");
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        Tools.loadRoundImg(mContext, shopLogo, shopLogoIv);
        // No points (missing or "0") hides the points line.
        if (TextUtils.isEmpty(jifen) || "0".equals(jifen)) {
            jifenTv.setVisibility(View.GONE);
        } else {
            jifenTv.setVisibility(View.VISIBLE);
            // With jifen "5", the text becomes "评价成功，获得5积分".
            jifenTv.setText("评价成功，获得" + jifen + "积分");
        }
        // Maps a null or empty review to an empty string, so the view is always given a String.
        contentTv.setText(TextUtils.isEmpty(showContent) ? "" : showContent);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Both buttons share one branch, so leaving by back or by done has the same effect.
            case R.id.back_iv:
            case R.id.right_tv:
                finish();
                break;
        }
    }
}
