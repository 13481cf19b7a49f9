/*
 * Shows a group-buying home page: a banner carousel and a grid of featured items fetched once,
 * plus a paged, sortable list of goods with pull-to-refresh and load-more. initData sends the home
 * request (queryErrandsPriceApp) and the first page of goods (queryBargainGoodsList). Neither
 * OkHttp callback touches views; each posts a SUCCESS, GOODS_SUCCESS or FAIL message to mHandler,
 * which stops the spinners and builds the views. sort, page and bargainGroupListAdapter are shared
 * state: a reload resets page to 1 and drops the adapter, and each successful page advances page
 * and either creates a new adapter or appends to the existing one. Banner taps go through click,
 * which maps a link type to a screen.
 */
package com.norsalia.users.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.BargainGroupInfoAct;
import com.norsalia.users.activitys.BargainGroupShopInfoAct;
import com.norsalia.users.activitys.TShopDetailAct;
import com.norsalia.users.activitys.TShopListAct;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.activitys.WShopListAct;
import com.norsalia.users.activitys.WaimaiMainTabAct;
import com.norsalia.users.activitys.WebViewAct;
import com.norsalia.users.activitys.tuangou.TMainAct;
import com.norsalia.users.adapters.BargainGroupAdapter;
import com.norsalia.users.adapters.BargainGroupListAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.BargainGoodsListBean;
import com.norsalia.users.beans.BargainHomebBean;
import com.norsalia.users.beans.BargainShopTypeBean;
import com.norsalia.users.beans.ListInfoBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.JsonHelper;
import com.norsalia.users.tools.MaxRecyclerView;
import com.norsalia.users.tools.Tools;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 主页拼团
 */

public class HomePageBargainGroupFragment extends BaseFragment {

    /**
     * Holds the banner; addBanner clears it and adds one inflated banner view.
     */
    LinearLayout contentLl;
    /**
     * Two-column grid of featured items, filled from the home response's workspaceType "10" lines.
     */
    MaxRecyclerView list_rv;
    SmartRefreshLayout homeSpringView;
    /**
     * Vertical list of paged goods, fed by bargainGroupListAdapter.
     */
    RecyclerView recyclerview;
    /**
     * The three sort tabs; widgetClick sets sort to 0, 1 or 2 when one is tapped.
     */
    TextView tv_sort0;
    TextView tv_sort1;
    TextView tv_sort2;
    /**
     * Section around the featured grid, visible only when a featured line has columns.
     */
    LinearLayout lin_ll;

    /**
     * When null, the next goods response starts a new list; otherwise that response is appended
     * through loadMore. queryBargainGoodsList(true) sets it back to null.
     */
    private BargainGroupListAdapter bargainGroupListAdapter;

    private BargainShopTypeBean.Result.ListInfo labelBean;

    @Override
    public void initParms(Bundle params) {
        labelBean = (BargainShopTypeBean.Result.ListInfo) params.getSerializable("label");
    }

    @Override
    protected void initView(View parentView, Bundle savedInstanceState) {
        // Registers the fragment as listener so sort tab taps reach widgetClick.
        tv_sort0.setOnClickListener(this);
        tv_sort1.setOnClickListener(this);
        tv_sort2.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The home request goes out first, but its result reaches mHandler independently of the
        // goods request, so either may finish first.
        queryErrandsPriceApp();

        GridLayoutManager gmanager1 = new GridLayoutManager(mContext, 2);
        list_rv.setLayoutManager(gmanager1);
        // Nested scrolling is turned off on both lists, which leaves scrolling to the enclosing
        // layout.
        list_rv.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // 设置智能测量模式
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(layoutManager);

        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);

        // Auto load-more asks for the next page when the end of the list is reached, and refresh
        // reloads from page 1; mHandler stops both spinners.
        homeSpringView.setEnableAutoLoadmore(true);
        homeSpringView.setOnRefreshLoadmoreListener(
                new OnRefreshLoadmoreListener() {
                    @Override
                    public void onLoadmore(RefreshLayout refreshlayout) {
                        queryBargainGoodsList(false);
                    }

                    @Override
                    public void onRefresh(RefreshLayout refreshlayout) {
                        queryBargainGoodsList(true);
                    }
                }
        );

        // First load uses page 1 and sort 0.
        queryBargainGoodsList(true);
    }

    @Override
    public void widgetClick(View v) {
        // Each tab sets sort, highlights itself and reloads from page 1. For example, tapping
        // tv_sort2 sends page=1 and sort=2, and the response replaces the list.
        switch (v.getId()) {
            case R.id.tv_sort0:
                sort = 0;
                setcolor(tv_sort0);
                queryBargainGoodsList(true);
                break;

            case R.id.tv_sort1:
                sort = 1;
                setcolor(tv_sort1);
                queryBargainGoodsList(true);
                break;

            case R.id.tv_sort2:
                sort = 2;
                setcolor(tv_sort2);
                queryBargainGoodsList(true);
                break;
        }
    }

    /**
     * Resets all three tabs to the default color and then colors tv, so only the tapped tab stays
     * highlighted.
     */
    public void setcolor(TextView tv) {
        tv_sort0.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        tv_sort1.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        tv_sort2.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
    }

    /**
     * Message codes. SUCCESS carries a BargainHomebBean, GOODS_SUCCESS carries a
     * BargainGoodsListBean, and FAIL carries nothing.
     */
    private static final int SUCCESS = 1;
    private static final int FAIL = 2;
    private static final int GOODS_SUCCESS = 3;
    /**
     * A no-argument Handler uses the looper of the thread that creates it, so every view update
     * runs there and not in the network callbacks.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Without the refresh layout there is nothing to update, so the message is dropped.
            if (homeSpringView == null) {
                return;
            }
            // Both spinners stop for every message kind, before the result code or data is
            // checked, so a failed or empty response still ends a refresh or load-more.
            homeSpringView.finishLoadmore();
            homeSpringView.finishRefresh();
            switch (msg.what) {
                case FAIL:
                    hideLoading();
                    break;

                case SUCCESS://主页轮播图外加拼团
                    BargainHomebBean bargainHomebBean = (BargainHomebBean) msg.obj;
                    // Only resultcode "0" is handled; any other code leaves the views as they are.
                    if ("0".equals(bargainHomebBean.resultcode)) {
                        if (bargainHomebBean.result == null || bargainHomebBean.result.list == null) {
                            // This return leaves handleMessage entirely; the spinners were already
                            // stopped above.
                            return;
                        }
                        for (BargainHomebBean.Result.ListInfo item : bargainHomebBean.result.list) {
                            // Each workspaceType "1" line is passed to addBanner, which clears
                            // contentLl every time, so only the last line's columns stay on
                            // screen.
                            if ("1".equals(item.info.workspaceType)) {
                                for (BargainHomebBean.Result.ListInfo.Linelist linelistBean : item.linelist) {
                                    addBanner(linelistBean.columnlist);
                                }
                            }
                            // Each workspaceType "10" line with columns puts a new
                            // BargainGroupAdapter on list_rv, so with several lines the last one
                            // wins. lin_ll visibility likewise follows the last line checked.
                            if ("10".equals(item.info.workspaceType)) {
                                for (BargainHomebBean.Result.ListInfo.Linelist linelistBean : item.linelist) {
                                    if (linelistBean.columnlist.size()>0){
                                        lin_ll.setVisibility(View.VISIBLE);
                                        BargainGroupAdapter bannerGroupAdapter = new BargainGroupAdapter(mContext, linelistBean.columnlist);
                                        list_rv.setAdapter(bannerGroupAdapter);
                                        bannerGroupAdapter.setOrderClick(new BargainGroupAdapter.OrderClick() {
                                            @Override
                                            public void click(BargainHomebBean.Result.ListInfo.Linelist.Columnlist columnlist) {
                                                Bundle bundle = new Bundle();
                                                // The featured item's linkId is sent to the detail
                                                // screen as goodsId.
                                                bundle.putString("goodsId", columnlist.linkId);
                                                startActivity(BargainGroupInfoAct.class,bundle);
                                            }
                                        });
                                    }else {
                                        lin_ll.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }

                    break;
                case GOODS_SUCCESS://主页商品列表
                    BargainGoodsListBean goodsListBean = (BargainGoodsListBean) msg.obj;
                    if ("0".equals(goodsListBean.resultcode)) {
                        // page advances on any "0" response. After page 1 arrives, page is 2, and
                        // the next load-more asks for page 2.
                        page++;
                        if (goodsListBean.result == null || goodsListBean.result.list == null){
                            return;
                        }
                        // A null adapter means this is the first page after a reload, so a fresh
                        // adapter replaces what recyclerview showed; otherwise the page is
                        // appended.
                        if (bargainGroupListAdapter == null) {
                            bargainGroupListAdapter = new BargainGroupListAdapter(mContext,goodsListBean.result.list);
                            recyclerview.setAdapter(bargainGroupListAdapter);
                            bargainGroupListAdapter.setOrderClick(new BargainGroupListAdapter.OrderClick() {
                                @Override
                                public void click(ListInfoBean listInfoBean) {
                                    Bundle bundle = new Bundle();
                                    // A goods row opens the same detail screen as a featured item,
                                    // keyed by goodId.
                                    bundle.putString("goodsId", listInfoBean.goodId);
                                    startActivity(BargainGroupInfoAct.class,bundle);
                                }
                            });
                        } else {
                            bargainGroupListAdapter.loadMore(goodsListBean.result.list);
                        }
                    }

                    break;
            }
        }
    };

    /**
     * Index of the active sort tab, 0 to 2, sent with every goods request.
     */
    int sort = 0;
    /**
     * Next page to request; reset to 1 on reload and advanced in mHandler.
     */
    int page = 1;

    /**
     * Builds the goods request from page, sort and location. With loadNew true it restarts at page
     * 1 and clears the adapter reference, so the response rebuilds the list instead of appending
     * to it.
     */
    public void queryBargainGoodsList(boolean loadNew) {
        showLoading();
        if (loadNew) {
            page = 1;
            bargainGroupListAdapter = null;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("sort", sort + "");
        // Without a known location, fixed fallback coordinates are sent, so the request always
        // carries both coordinate fields.
        if (ContactUtils.baseLocation != null) {
            params.put("userLongitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
            params.put("userLatitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
        } else {
            params.put("userLongitude", "103.256559");
            params.put("userLatitude", "25.558163");
        }
        // The callback only parses and posts a message; all view work waits for mHandler.
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "home", "queryBargainGoodsList", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        hideLoading();
                        // A parse failure from JSON.parseObject is a RuntimeException, and the
                        // catch below turns it into FAIL.
                        BargainGoodsListBean da = JSON.parseObject(response.body().string(), BargainGoodsListBean.class);
                        Message msg = mHandler.obtainMessage();
                        msg.what = GOODS_SUCCESS;
                        msg.obj = da;
                        mHandler.sendMessage(msg);
                    } else {
                        // A non-2xx response counts as a failure and only hides the loading
                        // indicator.
                        mHandler.sendEmptyMessage(FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(FAIL);
                }
            }
        });
    }

    /**
     * Fetches the home layout (banner and featured lines) with no parameters and posts the result
     * as SUCCESS.
     */
    public void queryErrandsPriceApp() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "home", "queryBargainHomeApp", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        hideLoading();
                        String da = response.body().string();
                        BargainHomebBean bannerData = new BargainHomebBean();
                        // The body text and a new bean go to JsonHelper.JSON, and that same bean
                        // is what the handler receives.
                        JsonHelper.JSON(bannerData, da);
                        Message msg = mHandler.obtainMessage();
                        msg.what = SUCCESS;
                        msg.obj = bannerData;
                        mHandler.sendMessage(msg);
                    } else {
                        mHandler.sendEmptyMessage(FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_bargaingroup;
    }

    /**
     * 添加轮播图
     * @param columnlists
     */
    private void addBanner(final List<BargainHomebBean.Result.ListInfo.Linelist.Columnlist> columnlists){
        // Removing old children keeps a single banner when addBanner runs more than once.
        if (contentLl.getChildCount() > 0){
            contentLl.removeAllViews();
        }

        // images and names are built in columnlists order, so a click position maps straight back
        // to an index in columnlists.
        List<String> images = new ArrayList<>();
        final List<String> names = new ArrayList<>();
        for (BargainHomebBean.Result.ListInfo.Linelist.Columnlist columnlistBean : columnlists){
            images.add(columnlistBean.picture);
            names.add(columnlistBean.title);
        }

        View bannerView = mInflater.inflate(R.layout.include_banner_modular_layout,null);
        // The banner spans the full width, and Tools.dp2px turns 130 into its height.
        contentLl.addView(bannerView,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Tools.dp2px(mContext, (float) (130))));
        Banner banner = (Banner) bannerView.findViewById(R.id.home_banner);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes the image list, which matches columnlists one to one.
                BargainHomebBean.Result.ListInfo.Linelist.Columnlist columnlistBean = columnlists.get(position);
                click(columnlistBean.linkType,columnlistBean.linkId,columnlistBean.title,
                        columnlistBean.linkContent,columnlistBean.picture);
            }
        });
        //设置banner样式(显示圆形指示器)
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        // Each slide shows its column's title as a caption.
        banner.setBannerTitles(names);
        //设置是否自动轮播（默认自动）
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * 跳转/动作，按链接类型打开对应页面
     *
     * @param type 链接类型
     */
    private void click(String type,String mId,String title,String linkContent,String picture){
        // type must not be null, since a switch on a null String throws NullPointerException, and
        // unmatched types do nothing. Most cases check mId or linkContent and either skip or fall
        // back when it is empty.
        switch (type) {
            case "6":// 分类商户
                // With an id, opens the category shop list and passes linkContent as its name;
                // without one, opens TMainAct.
                if (!TextUtils.isEmpty(mId)) {
                    Intent intent = new Intent(mContext, TShopListAct.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("typeid", mId);
                    bundle.putString("typename", linkContent);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, TMainAct.class);
                    mContext.startActivity(intent);
                }
                break;
            case "5"://查看商家详情
                // Shop detail (type 5) and takeaway shop (type 3) open with mId as given, without
                // an empty check.
                Intent intent1 = new Intent(mContext, TShopDetailAct.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("shopId", mId);
                bundle1.putString("shopName", title);
                intent1.putExtras(bundle1);
                mContext.startActivity(intent1);
                break;
            case "3"://外卖商户
                Bundle bundle = new Bundle();
                bundle.putString("shopId", mId);
                Intent intent = new Intent(mContext, WShopAct.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case "4":// 附近外卖
                // With an id, opens the takeaway list using
                // WaimaiMainFragment.mChoosedAddressBean, but only when ContactUtils.baseLocation
                // is set; with an id and no location, nothing opens. Without an id, the takeaway
                // main tab opens.
                if (!TextUtils.isEmpty(mId)) {
                    if (ContactUtils.baseLocation != null) {
                        Bundle mbundle = new Bundle();
                        mbundle.putString("lat", String.valueOf(WaimaiMainFragment.mChoosedAddressBean.getLatitude()));
                        mbundle.putString("lng", String.valueOf(WaimaiMainFragment.mChoosedAddressBean.getLongitude()));
                        mbundle.putString("typeid", mId);
                        mbundle.putString("typename", title);
                        mbundle.putSerializable("chooseAddressBean", WaimaiMainFragment.mChoosedAddressBean);
                        Intent intent3 = new Intent(mContext, WShopListAct.class);
                        intent3.putExtras(mbundle);
                        mContext.startActivity(intent3);
                    }
                }else {
                    Intent intent2 = new Intent(mContext, WaimaiMainTabAct.class);
                    mContext.startActivity(intent2);
                }
                break;
            case "1"://网页链接
                // Type 1 runs linkContent through ContactUtils.getWebViewWapUrl, while type 2
                // passes it unchanged. Both skip an empty link.
                if (!TextUtils.isEmpty(linkContent)) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("title", title);
                    bundle2.putString("sharePic", picture);
                    bundle2.putString("url",ContactUtils.getWebViewWapUrl(linkContent));
                    Intent intent2 = new Intent(mContext, WebViewAct.class);
                    intent2.putExtras(bundle2);
                    mContext.startActivity(intent2);
                }
                break;
            case "2"://直接打开链接
                if (!TextUtils.isEmpty(linkContent)) {
                    Bundle b = new Bundle();
                    b.putString("title", title);
                    b.putString("sharePic", picture);
                    b.putString("url",linkContent);
                    Intent intent2 = new Intent(mContext, WebViewAct.class);
                    intent2.putExtras(b);
                    mContext.startActivity(intent2);
                }
                break;
            case "12"://拼团商户详情
                // Group-buy shop (type 12) and goods (type 14) open through the fragment's own
                // startActivity and need a non-empty mId.
                if (!TextUtils.isEmpty(mId)) {
                    Bundle shopBundle = new Bundle();
                    shopBundle.putString("shopId", mId);
                    startActivity(BargainGroupShopInfoAct.class, shopBundle);
                }
                break;
            case "14"://拼团商品详情
                if (!TextUtils.isEmpty(mId)) {
                    Bundle goodsBundle = new Bundle();
                    goodsBundle.putString("goodsId", mId);
                    startActivity(BargainGroupInfoAct.class, goodsBundle);
                }
                break;
        }
    }

    /**
     * Banner image loader. The cast of path to String holds because setImages receives only
     * picture strings, and FIT_XY stretches each image to fill the banner.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Tools.loadImg(context,(String)path,imageView);
        }
    }
}
