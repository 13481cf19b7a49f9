/*
 * Builds one ImageView page per ShopInfoBean in doBusiness, hands the pages to a ViewPager, and
 * keeps the index, name and price texts in step with the selected page through showPhoto. photos
 * and position come from initParms and must be set before doBusiness runs; photos is never null,
 * since it keeps its empty list when the extra is missing or not a List.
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
import com.norsalia.users.adapters.CagegoryViewPagerAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.ShopInfoBean;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 店铺/商品图片全屏浏览，左右滑动切换，显示第几张和图片的名称、价格（有就显示）。
 * extras：urls（ShopInfoBean 列表），position（从第几张开始）。
 */
public class ShopPhotoSlideAct extends BaseActivity {

    ImageView backIv;
    ViewPager photoVp;
    TextView indexTv;
    TextView nameTv;
    TextView priceTv;

    private List<ShopInfoBean> photos = new ArrayList<>();
    private int position;

    @Override
    public int getLayout() {
        return R.layout.act_shop_photo_slide;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initParms(Bundle parms) {
        if (parms.getSerializable("urls") instanceof List) {
            photos = (List<ShopInfoBean>) parms.getSerializable("urls");
        }
        position = parms.getInt("position", 0);
    }

    @Override
    public void initView(View view) {
        setDarkBar();
        backIv = (ImageView) findViewById(R.id.back_iv);
        photoVp = (ViewPager) findViewById(R.id.photo_vp);
        indexTv = (TextView) findViewById(R.id.index_tv);
        nameTv = (TextView) findViewById(R.id.name_tv);
        priceTv = (TextView) findViewById(R.id.price_tv);
        backIv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        List<View> pages = new ArrayList<>();
        for (ShopInfoBean photo : photos) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(this);
            // Every page shares the id photo_iv and this click listener, so a tap on any page
            // reaches widgetClick.
            imageView.setId(R.id.photo_iv);
            Tools.loadImgBig(this, photo.getUrl(), imageView);
            pages.add(imageView);
        }
        photoVp.setAdapter(new CagegoryViewPagerAdapter(pages));
        photoVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPhoto(position);
            }
        });
        // An out-of-range start, such as position 5 with three photos or any position with no
        // photos, falls back to the first page.
        if (position < 0 || position >= photos.size()) {
            position = 0;
        }
        photoVp.setCurrentItem(position);
        // setCurrentItem raises onPageSelected only when the page actually changes, so the
        // starting page, for example 0, is shown here directly.
        showPhoto(position);
    }

    private void showPhoto(int index) {
        if (photos.isEmpty()) {
            indexTv.setText("");
            return;
        }
        // Counts from one for display: index 1 of three photos reads "2/3".
        indexTv.setText(String.format(Locale.CHINA, "%d/%d", index + 1, photos.size()));
        ShopInfoBean photo = photos.get(index);
        nameTv.setText(TextUtils.isEmpty(photo.getName()) ? "" : photo.getName());
        // An empty price leaves the text blank; otherwise the yuan sign is prefixed, so "25"
        // becomes "¥25".
        priceTv.setText(TextUtils.isEmpty(photo.getPrice()) ? "" : "¥" + photo.getPrice());
    }

    @Override
    public void widgetClick(View v) {
        // A tap on the picture closes the viewer, as the back button does.
        finish();
    }
}
