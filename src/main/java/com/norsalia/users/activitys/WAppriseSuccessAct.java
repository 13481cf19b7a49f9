/*
 * Shows the result of a takeout review: initParms reads the shop logo, points, review text and
 * star count from the extras, initView finds the views and fixes the labels, and doBusiness fills
 * them in. Two actions leave this screen for either the user's takeout reviews or the main tab
 * screen, and both close it.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.tools.Tools;

/**
 * 外卖评价成功：显示店铺、打的星、评价内容和获得的积分，可去看我的评价或回首页。
 * extras：shopLogo、jifen、showContent、starNum。
 */
public class WAppriseSuccessAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    ImageView shopLogoIv;
    RatingBar starRb;
    TextView contentTv;
    TextView jifenTv;
    TextView myAppriseTv;
    TextView backHomeTv;

    private String shopLogo;
    private String jifen;
    private String showContent;
    private int starNum;

    @Override
    public int getLayout() {
        return R.layout.act_wapprise_success;
    }

    @Override
    public void initParms(Bundle parms) {
        // Missing string extras come back null and a missing star count defaults to 0; doBusiness
        // handles the null strings.
        shopLogo = parms.getString("shopLogo");
        jifen = parms.getString("jifen");
        showContent = parms.getString("showContent");
        starNum = parms.getInt("starNum", 0);
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        shopLogoIv = (ImageView) findViewById(R.id.shop_logo_iv);
        starRb = (RatingBar) findViewById(R.id.star_rb);
        contentTv = (TextView) findViewById(R.id.content_tv);
        jifenTv = (TextView) findViewById(R.id.jifen_tv);
        myAppriseTv = (TextView) findViewById(R.id.my_apprise_tv);
        backHomeTv = (TextView) findViewById(R.id.back_home_tv);
        titleTv.setText("评价成功");
        myAppriseTv.setText("查看我的评价");
        backHomeTv.setText("返回首页");
        backIv.setOnClickListener(this);
        myAppriseTv.setOnClickListener(this);
        backHomeTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        Tools.loadRoundImg(this, shopLogo, shopLogoIv);
        // The int becomes the rating directly; for example starNum 4 shows four stars.
        starRb.setRating(starNum);
        // A null or empty review shows as an empty line.
        contentTv.setText(TextUtils.isEmpty(showContent) ? "" : showContent);
        // Points are shown only when the review earned some.
        boolean hasPoints = !TextUtils.isEmpty(jifen) && !"0".equals(jifen);
        jifenTv.setVisibility(hasPoints ? View.VISIBLE : View.GONE);
        // The text is set even when the view is hidden. For example, jifen "5" shows "评价成功，获得5积分",
        // while "0", an empty string or null hides the line.
        jifenTv.setText("评价成功，获得" + jifen + "积分");
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.my_apprise_tv:
                Bundle bundle = new Bundle();
                // 3: the takeout reviews.
                bundle.putInt("flag", 3);
                // Opens the review list and closes this screen, so Back does not return here.
                startActivityFinishThis(MyAppriseAct.class, bundle);
                break;
            case R.id.back_home_tv:
                // Goes to the main tab screen and closes this screen.
                startActivityFinishThis(MainTabAct.class);
                break;
        }
    }
}
