/*
 * Shows a two-column grid of picture addresses taken from the extras and opens the full-screen
 * pager at a tapped picture. initParms reads the extras, initView sets up the grid, and doBusiness
 * builds the adapter over the list. onPhotoClick hands the adapter's list and the tapped position
 * to PhotoSlideAct.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.adapters.PhotoGalleryAdapter;
import com.norsalia.users.base.BaseActivity;

import java.util.ArrayList;

/**
 * A two-column grid of a shop's pictures (licences, shop front). Extras: "title" the screen's
 * title, "urls" the picture addresses. A tapped picture opens PhotoSlideAct on it.
 */
public class PhotoGalleryAct extends BaseActivity implements PhotoGalleryAdapter.OnPhotoClickListener {

    ImageView backIv;
    TextView titleTv;
    RecyclerView galleryRv;

    private String title;
    /**
     * Starts empty, so a missing "urls" extra gives an empty grid instead of a null list.
     */
    private ArrayList<String> urls = new ArrayList<>();
    private PhotoGalleryAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.act_photo_gallery;
    }

    @Override
    public void initParms(Bundle parms) {
        title = parms.getString("title");
        ArrayList<String> list = parms.getStringArrayList("urls");
        if (list != null) {
            urls = list;
        }
    }

    @Override
    public void initView(View view) {
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        galleryRv = (RecyclerView) findViewById(R.id.gallery_rv);
        backIv.setOnClickListener(this);
        titleTv.setText(title);
        galleryRv.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    public void doBusiness(Context mContext) {
        // The adapter gets the list and the dp_120 dimension in pixels; it is built after initView
        // has set the grid layout manager.
        adapter = new PhotoGalleryAdapter(this, urls, getResources().getDimensionPixelOffset(R.dimen.dp_120));
        adapter.setListener(this);
        galleryRv.setAdapter(adapter);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }

    @Override
    public void onPhotoClick(int position) {
        // Negative positions open nothing.
        if (position < 0) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        // Put as a string array list under "urls", which PhotoSlideAct reads through
        // getSerializable and accepts as a List.
        bundle.putStringArrayList("urls", adapter.getUrls());
        startActivity(PhotoSlideAct.class, bundle);
    }
}
