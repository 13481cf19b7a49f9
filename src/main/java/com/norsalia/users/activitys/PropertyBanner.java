/*
 * Drives one youth Banner for a community service screen: the constructor styles it and routes
 * taps to open, query fetches the pictures, and open reads the stored reply. The reply is parsed
 * on the network callback thread and applied on the UI thread. There bannerResult is replaced as a
 * whole, so open reads the links of the pictures currently shown. query can be called again, as
 * PropertyTakeoutAct does on pull-to-refresh and after a community change, and each reply replaces
 * the previous one.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertyBannerParser;
import com.norsalia.users.tools.Tools;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The banner at the top of a community service screen (CommunityTravelAct, PropertyTakeoutAct):
 * its pictures come from readProperty/queryAppPropertyBannerList for the screen's banner type and
 * the current community; a tap opens the picture's link in WebViewAct. No pictures hide it.
 */
class PropertyBanner {

    private final BaseActivity act;
    private final Banner banner;
    private final String type;
    /**
     * Not null from the start, so open can be called on a tap before any reply has arrived.
     */
    private PropertyBannerParser.BannerResult bannerResult = new PropertyBannerParser.BannerResult();

    PropertyBanner(BaseActivity act, Banner banner, String type) {
        this.act = act;
        this.banner = banner;
        this.type = type;
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new PropertyBannerLoader());
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.isAutoPlay(true);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                open(position);
            }
        });
    }

    void query() {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        // The community key is sent only when a community is chosen; otherwise the banner type
        // alone selects the list.
        if (!TextUtils.isEmpty(CommunityGlobal.getCurrentCommunityId())) {
            map.put("communityConfigId", CommunityGlobal.getCurrentCommunityId());
        }
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "readProperty",
                "queryAppPropertyBannerList", map, new Callback() {
                    // A network failure changes nothing: the banner keeps whatever it last showed.
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // An unsuccessful status likewise leaves the banner as it was, whether
                        // hidden or showing.
                        if (!response.isSuccessful() || response.body() == null) {
                            return;
                        }
                        final PropertyBannerParser.BannerResult result = PropertyBannerParser.parse(response.body().string());
                        act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (act.isFinishing()) {
                                    return;
                                }
                                bannerResult = result;
                                // An empty list hides the banner; start() is called only when
                                // there is something to play, with the server's delay between
                                // slides.
                                banner.setVisibility(result.imageUrls.isEmpty() ? View.GONE : View.VISIBLE);
                                if (!result.imageUrls.isEmpty()) {
                                    banner.setDelayTime(result.delayMillis);
                                    banner.setImages(result.imageUrls);
                                    banner.start();
                                }
                            }
                        });
                    }
                });
    }

    private void open(int position) {
        // A position outside the click list, or an empty link, opens nothing, so a picture without
        // a link does nothing when tapped.
        if (position < 0 || position >= bannerResult.clickUrls.size()) {
            return;
        }
        String url = bannerResult.clickUrls.get(position);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Bundle bundle = new Bundle();
        // The title is optional: with no entry at that position, the title is empty rather than an
        // error.
        bundle.putString("title", position < bannerResult.titles.size() ? bannerResult.titles.get(position) : "");
        bundle.putBoolean("isShowShare", false);
        // The link goes through getWebViewWapUrl before it reaches WebViewAct, and sharing is
        // turned off.
        bundle.putString("url", ContactUtils.getWebViewWapUrl(url));
        act.startActivity(WebViewAct.class, bundle);
    }

    private static class PropertyBannerLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Pictures fill the slide by cropping, and the path is turned into a string whatever
            // type the banner holds it as.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Tools.loadImg(context, String.valueOf(path), imageView);
        }
    }
}
