/*
 * Builds a cleaned list of picture addresses from the extras and shows it in a ViewPager with a
 * "current/total" counter. initParms fills urls and position. doBusiness resets a bad position,
 * attaches the adapter and a page listener, then jumps to the start page. position follows every
 * page change, so subclasses can read it to act on the picture now shown.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.adapters.PhotoSlideAdapter;
import com.norsalia.users.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages through pictures full screen. Extras: "urls" the picture addresses (a string list,
 * put as a string array list or as a serializable list), "position" the one shown first.
 */
public class PhotoSlideAct extends BaseActivity {

    public static final String KEY_URLS = "urls";
    public static final String KEY_POSITION = "position";

    ImageView backIv;
    TextView indexTv;
    ViewPager photoVp;

    /**
     * Filled only in initParms and only with trimmed, non-empty entries, so the counter's total
     * equals the page count.
     */
    protected final ArrayList<String> urls = new ArrayList<>();
    protected int position;
    protected PhotoSlideAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.act_photo_slide;
    }

    @Override
    public void initParms(Bundle parms) {
        Serializable value = parms.getSerializable(KEY_URLS);
        if (value instanceof List) {
            for (Object url : (List<?>) value) {
                // Null entries and entries blank after trimming are dropped: a list of "a ", " "
                // and null gives one page, "a".
                if (url != null && !TextUtils.isEmpty(String.valueOf(url).trim())) {
                    urls.add(String.valueOf(url).trim());
                }
            }
        }
        // Read before the list is checked; it is compared with the cleaned list only in
        // doBusiness.
        position = parms.getInt(KEY_POSITION, 0);
    }

    @Override
    public void initView(View view) {
        setDarkBar();
        backIv = (ImageView) findViewById(R.id.back_iv);
        indexTv = (TextView) findViewById(R.id.index_tv);
        photoVp = (ViewPager) findViewById(R.id.photo_vp);
        backIv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // With no pictures no adapter is set, so adapter stays null and the counter shows the
        // no-pictures text.
        if (urls.isEmpty()) {
            indexTv.setText("暂无图片");
            return;
        }
        // An out-of-range start falls back to the first picture: position 5 with 3 pictures shows
        // 1/3.
        if (position < 0 || position >= urls.size()) {
            position = 0;
        }
        adapter = new PhotoSlideAdapter(this, urls);
        photoVp.setAdapter(adapter);
        photoVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                position = index;
                showIndex();
            }
        });
        // false jumps without animation. Moving to page 0, already current, selects no new page,
        // so the listener does not fire; showIndex sets the counter for the start page directly.
        photoVp.setCurrentItem(position, false);
        showIndex();
    }

    /** "3/5": the shown picture of all. */
    private void showIndex() {
        // position is zero-based, hence the +1.
        indexTv.setText((position + 1) + "/" + urls.size());
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }
}
