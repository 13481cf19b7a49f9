/*
 * A menu screen that opens the red/white event screens. Each of the five entries shows a toast
 * with the class name it is about to open and then starts that screen without extras. The back
 * icon closes the menu. No data is loaded, so doBusiness is empty.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;

public class RedWhiteRouteAct extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.route_red_white_home_tv)
    TextView homeTv;
    @BindView(R.id.route_red_white_publish_tv)
    TextView publishTv;
    @BindView(R.id.route_red_white_mine_tv)
    TextView mineTv;
    @BindView(R.id.route_red_white_detail_tv)
    TextView detailTv;
    @BindView(R.id.route_red_white_top_tv)
    TextView topTv;

    @Override
    public int getLayout() {
        return R.layout.act_red_white_route;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        titleTv.setText("红白事路由");
        backIv.setOnClickListener(this);
        homeTv.setOnClickListener(this);
        publishTv.setOnClickListener(this);
        mineTv.setOnClickListener(this);
        detailTv.setOnClickListener(this);
        topTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    /**
     * An if-chain on the view id is used; ids that are not listed are ignored.
     */
    @Override
    public void widgetClick(View v) {
        int id = v.getId();
        if (id == R.id.back_iv) {
            finish();
        } else if (id == R.id.route_red_white_home_tv) {
            toast("RedWhiteListAct");
            // Only the class is passed. Each target screen must therefore work without incoming
            // parameters.
            startActivity(RedWhiteListAct.class);
        } else if (id == R.id.route_red_white_publish_tv) {
            toast("RedWhitePublishAct");
            startActivity(RedWhitePublishAct.class);
        } else if (id == R.id.route_red_white_mine_tv) {
            toast("RedWhiteMineAct");
            startActivity(RedWhiteMineAct.class);
        } else if (id == R.id.route_red_white_detail_tv) {
            toast("RedWhiteDetailAct");
            startActivity(RedWhiteDetailAct.class);
        } else if (id == R.id.route_red_white_top_tv) {
            toast("RedWhiteTopApplyAct");
            startActivity(RedWhiteTopApplyAct.class);
        }
    }
}
