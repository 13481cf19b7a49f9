/*
 * Reads picture addresses from the "pics" extra into the pics list, shows each one in a vertical
 * RecyclerView, and opens PhotoSlideAct on a tap. initParms fills pics, initView looks up the
 * views, and doBusiness builds the adapter over that same list, so the adapter shows whatever
 * initParms collected. A tap passes the whole list and the tapped position to the viewer.
 */
package com.norsalia.users.activitys.pintuan;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.activitys.PhotoSlideAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商家营业执照：一张张列出商家上传的执照图片，点一张全屏查看。
 * Extras: "pics" the picture addresses (a serializable string list).
 */
public class BusinessPicAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    RecyclerView picRv;

    /**
     * Starts empty, so a missing or wrongly typed extra gives an empty list instead of null. An
     * ArrayList is Serializable, so it can be handed to the viewer as it is.
     */
    private ArrayList<String> pics = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.act_business_pic;
    }

    @Override
    public void initParms(Bundle parms) {
        Serializable value = parms.getSerializable("pics");
        // instanceof is false for null, so a missing extra is skipped. Any List is accepted: null
        // entries are dropped and other values become text through String.valueOf, e.g. ["a.jpg",
        // null] gives one picture.
        if (value instanceof List) {
            for (Object pic : (List<?>) value) {
                if (pic != null) {
                    pics.add(String.valueOf(pic));
                }
            }
        }
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        picRv = (RecyclerView) findViewById(R.id.pic_rv);
        titleTv.setText("营业执照");
        backIv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(final Context mContext) {
        picRv.setLayoutManager(new LinearLayoutManager(mContext));
        picRv.setAdapter(new CommonAdapter<String>(mContext, R.layout.item_business_pic, pics) {
            @Override
            public void convert(final ViewHolder holder, final String pic) {
                ImageView picIv = holder.getView(R.id.pic_iv);
                Tools.loadImg(mContext, pic, picIv);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(PhotoSlideAct.KEY_URLS, pics);
                        // The position is found by value with indexOf, which returns the first
                        // equal entry in pics.
                        bundle.putInt(PhotoSlideAct.KEY_POSITION, pics.indexOf(pic));
                        startActivity(PhotoSlideAct.class, bundle);
                    }
                });
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        // Only the back button is registered for clicks, so there is no other case.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }
}
