/*
 * Shows a titled, two-column grid of photos from the "title" and "urls" extras, which
 * WaterShopInfoFragment.openPhotoPage supplies. The URLs are filtered to trimmed http(s) entries
 * before the PhotoGalleryAdapter gets them. Tapping a photo opens PhotoSlideAct with the adapter's
 * own list and the tapped position, so the indexes line up. The back icon finishes the activity.
 */
package com.norsalia.users.activitys.songshui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.activitys.PhotoSlideAct;
import com.norsalia.users.adapters.PhotoGalleryAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.GridSpacingItemDecoration;

import java.util.ArrayList;

public class WaterShopPhotoGalleryAct extends BaseActivity implements PhotoGalleryAdapter.OnPhotoClickListener {
    ImageView backIv;
    TextView titleTv;
    SmartRefreshLayout springView;
    RecyclerView galleryRv;

    @Override
    public int getLayout() {
        // Called from inside getLayout, before the layout id is handed back to the base class.
        setTransBar();
        return R.layout.act_water_shop_photo_gallery;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        // The views are looked up directly in initView rather than through a generated binding, so
        // ids and casts must match the layout here.
        backIv = (ImageView) view.findViewById(R.id.back_iv);
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        springView = (SmartRefreshLayout) view.findViewById(R.id.spring_view);
        galleryRv = (RecyclerView) view.findViewById(R.id.gallery_rv);
        // Both pull gestures are turned off, so the refresh layout only wraps the list.
        springView.setEnableLoadmore(false);
        springView.setEnableRefresh(false);
        backIv.setOnClickListener(this);
        galleryRv.setLayoutManager(new GridLayoutManager(this, 2));
        // The first argument, 2, must equal the GridLayoutManager span. The 15dp spacing is
        // converted to pixels for this screen's density.
        galleryRv.addItemDecoration(new GridSpacingItemDecoration(2, Tools.dip2px(this, 15.0F), false));
    }

    @Override
    public void doBusiness(Context mContext) {
        Bundle bundle = getIntent().getExtras();
        // Without extras the screen stays empty, with no title and no adapter.
        if (bundle == null) {
            return;
        }
        titleTv.setText(bundle.getString("title"));
        // Filtered again here, so callers need not pre-clean the list.
        ArrayList<String> urls = filterImageUrls(bundle.getStringArrayList("urls"));
        // getDimensionPixelOffset passes the dp_120 size to the adapter in whole pixels.
        PhotoGalleryAdapter adapter = new PhotoGalleryAdapter(this, urls, getResources().getDimensionPixelOffset(R.dimen.dp_120));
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
        // Uses the adapter's list rather than re-reading the extras, so position indexes the same
        // list that was displayed.
        RecyclerView.Adapter adapter = galleryRv.getAdapter();
        if (adapter instanceof PhotoGalleryAdapter) {
            ArrayList<String> photoList = ((PhotoGalleryAdapter) adapter).getUrls();
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putStringArrayList("urls", photoList);
            startActivity(PhotoSlideAct.class, bundle);
        }
    }

    // Each entry may hold several comma-separated URLs; only http(s) ones are kept.
    private ArrayList<String> filterImageUrls(ArrayList<String> urls) {
        ArrayList<String> result = new ArrayList<>();
        if (urls == null) {
            return result;
        }
        for (String url : urls) {
            String trimmed = url == null ? "" : url.trim();
            if (TextUtils.isEmpty(trimmed) || "null".equalsIgnoreCase(trimmed)) {
                continue;
            }
            String[] items = trimmed.split(",");
            for (String item : items) {
                String trimmedItem = item == null ? "" : item.trim();
                if (trimmedItem.startsWith("http://") || trimmedItem.startsWith("https://")) {
                    result.add(trimmedItem);
                }
            }
        }
        return result;
    }
}
