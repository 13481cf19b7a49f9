/*
 * Shows the pictures passed in through the launch bundle in a two-column grid, or an empty-state
 * text when there are none. initParms stores the picture list, initView sets up the title bar and
 * the grid, and doBusiness sizes the cells and attaches the adapter. Tapping a picture opens
 * PhotoSlideAct on it.
 */
package com.norsalia.users.activitys.pinhaofan;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.activitys.PhotoSlideAct;
import com.norsalia.users.adapters.PhotoGalleryAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.GridSpacingItemDecoration;

import java.util.ArrayList;

/**
 * 拼好饭营业资质展示页
 */
public class PinHaoFanQualificationAct extends BaseActivity implements PhotoGalleryAdapter.OnPhotoClickListener {

    /**
     * Bundle key under which callers pass the pictures as a string ArrayList.
     */
    public static final String KEY_PICTURES = "certificatePictures";

    ImageView backIv;
    TextView backTv;
    TextView titleTv;
    ImageView rightIv;
    RecyclerView rvQualification;
    TextView tvEmpty;

    /**
     * Starts empty and is replaced only when the bundle holds a non-null list, so later code never
     * sees null.
     */
    private ArrayList<String> pictures = new ArrayList<>();

    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            ArrayList<String> list = parms.getStringArrayList(KEY_PICTURES);
            if (list != null) {
                pictures = list;
            }
        }
    }

    @Override
    public int getLayout() {
        setTransBar();
        return R.layout.act_pinhaofan_qualification;
    }

    @Override
    public void initView(View view) {
        titleTv.setText("营业资质");
        backTv.setVisibility(View.GONE);
        rightIv.setVisibility(View.GONE);
        backIv.setOnClickListener(this);
        rvQualification.setLayoutManager(new GridLayoutManager(this, 2));
        rvQualification.addItemDecoration(new GridSpacingItemDecoration(2, Tools.dip2px(this, 12.0F), false));
    }

    @Override
    public void doBusiness(Context mContext) {
        tvEmpty.setVisibility(pictures.isEmpty() ? View.VISIBLE : View.GONE);
        rvQualification.setVisibility(pictures.isEmpty() ? View.GONE : View.VISIBLE);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Cell width is half of the screen width less 42dp; if 42dp converts to 126px, a 1080px
        // screen gives (1080 - 126) / 2 = 477px per cell.
        int size = (screenWidth - Tools.dip2px(this, 42.0F)) / 2;
        PhotoGalleryAdapter adapter = new PhotoGalleryAdapter(this, pictures, size);
        adapter.setListener(this);
        rvQualification.setAdapter(adapter);
    }



    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }

    @Override
    public void onPhotoClick(int position) {
        Bundle b = new Bundle();
        b.putInt("position", position);
        // The whole list goes along with the tapped position, under "urls" and "position".
        b.putStringArrayList("urls", pictures);
        startActivity(PhotoSlideAct.class, b);
    }
}
