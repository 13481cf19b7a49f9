/*
 * Shows one product option, given by opt_id, as a banner, a five-column grid of sub-category
 * entries and a paged, sortable goods list. initData sends three independent POSTs. Their OkHttp
 * callbacks parse off the main thread and post results through mainHandler, checking rootView and
 * the target view before touching any view. sortType is both the state of the sort radios and the
 * sort parameter of each goods request. A sort change or pull-to-refresh asks for page 1, and
 * load-more asks for currentPage, which advances only after a page arrives and more remain.
 */
package com.norsalia.users.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.PddSecondListAct;
import com.norsalia.users.activitys.WebViewAct;
import com.norsalia.users.adapters.PddEntranceAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.PddGoodsListBean;
import com.norsalia.users.beans.PddGoodsListResultBean;
import com.norsalia.users.beans.PddTypeBean;
import com.norsalia.users.beans.PddTypeResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ItemDecoration;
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
 * 社区优选里拼多多“精选”页：轮播、子分类入口和可排序（综合/佣金/价格/销量）的商品列表。
 */
public class PddJingXuanFragment extends BaseFragment {

    /**
     * Must be set before initView, which configures each of these views directly.
     */
    Banner banner;
    RecyclerView configRv;
    RecyclerView recommendRv;
    RadioButton radioDefault;
    RadioButton radioYongJin;
    RadioButton radioPrice;
    RadioButton radioSale;
    RadioGroup rgPx;
    SmartRefreshLayout refreshView;
    FrameLayout bannerLl;

    /** Network callbacks hand their results to the main thread through this handler. */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read from the "opt_id" argument; when null, every request sends an empty string instead.
     */
    private String optId;
    /**
     * 0 default, 1/2 commission up/down, 3/4 price up/down, 5/6 sales up/down.
     */
    private int sortType = 0;
    /**
     * The page that the next load-more asks for; reset to 1 when a refresh reply arrives and
     * raised after each page that leaves more to load.
     */
    private int currentPage = 1;
    /**
     * The same list instance is handed to the adapter, and only postGoods changes it, on the main
     * thread.
     */
    private final List<PddGoodsListBean> goods = new ArrayList<>();
    private PddGoodsListAdapter goodsAdapter;
    /**
     * Parallel to the banner's image list: index i of the banner opens bannerUrls[i].
     */
    private final List<String> bannerUrls = new ArrayList<>();

    public static PddJingXuanFragment newInstance(String optId) {
        PddJingXuanFragment fragment = new PddJingXuanFragment();
        Bundle args = new Bundle();
        args.putString("opt_id", optId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pdd_jingxuan;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The banner stays hidden until a reply brings at least one picture.
        bannerLl.setVisibility(View.GONE);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new PddBannerLoader());
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.isAutoPlay(true);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A click opens the web page only for a position inside bannerUrls with a
                // non-empty link, so an item with a picture but no url does nothing.
                if (position >= 0 && position < bannerUrls.size() && !TextUtils.isEmpty(bannerUrls.get(position))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "");
                    bundle.putBoolean("isShowShare", false);
                    bundle.putString("url", bannerUrls.get(position));
                    startActivity(WebViewAct.class, bundle);
                }
            }
        });
        configRv.setLayoutManager(new GridLayoutManager(mContext, 5));
        configRv.setNestedScrollingEnabled(false);

        recommendRv.setNestedScrollingEnabled(false);
        recommendRv.setLayoutManager(new LinearLayoutManager(mContext));
        recommendRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        goodsAdapter = new PddGoodsListAdapter(this, goods);
        recommendRv.setAdapter(goodsAdapter);
        // Refresh reloads the banner and page 1 but not the sub-category grid; load-more asks for
        // the next page.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                queryGoods(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryBanner();
                queryGoods(true);
            }
        });
        // The four sort radios report clicks to this fragment, and widgetClick turns them into a
        // sortType.
        radioDefault.setOnClickListener(this);
        radioYongJin.setOnClickListener(this);
        radioPrice.setOnClickListener(this);
        radioSale.setOnClickListener(this);
    }

    @Override
    public void initParms(Bundle parms) {
        optId = parms.getString("opt_id");
    }

    @Override
    protected void initData() {
        // The default radio and neutral icons are set before the first goods request, matching
        // sortType 0.
        rgPx.check(R.id.radio_default);
        bindSortIcons();
        queryBanner();
        queryTypes();
        queryGoods(true);
    }

    @Override
    public void widgetClick(View view) {
        int id = view.getId();
        // Tapping the default radio resets to 0 and reloads, even when the order was already 0.
        if (id == R.id.radio_default) {
            sortType = 0;
        } else if (id == R.id.radio_yongjin) {
            // A second tap on the same order flips its direction; the first tap sorts descending.
            sortType = sortType == 2 ? 1 : 2;
        } else if (id == R.id.radio_price) {
            // Price goes to 3 on its first tap and flips between 3 and 4 afterwards. For example,
            // from commission order 2, a price tap gives 3 and the next gives 4.
            sortType = sortType == 3 ? 4 : 3;
        } else if (id == R.id.radio_sale) {
            // Sales start at 6 and then flip between 6 and 5.
            sortType = sortType == 6 ? 5 : 6;
        } else {
            // Other ids neither change the order nor reload.
            return;
        }
        // Icons follow the new sortType, then the list restarts from page 1.
        bindSortIcons();
        queryGoods(true);
    }

    private void bindSortIcons() {
        // Each button shows up, down or neutral for its own pair of values. For example, sortType
        // 4 gives price the down icon and the other two neutral icons.
        setSortIcon(radioYongJin, sortType == 1 ? R.drawable.sort_up : sortType == 2 ? R.drawable.sort_down : R.drawable.sort_default);
        setSortIcon(radioPrice, sortType == 3 ? R.drawable.sort_up : sortType == 4 ? R.drawable.sort_down : R.drawable.sort_default);
        setSortIcon(radioSale, sortType == 5 ? R.drawable.sort_up : sortType == 6 ? R.drawable.sort_down : R.drawable.sort_default);
    }

    private void setSortIcon(RadioButton button, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(mContext, drawableId);
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's own bounds, so they are set here to a fixed
            // 15 by 40 pixels.
            drawable.setBounds(0, 0, 15, 40);
        }
        button.setCompoundDrawables(null, null, drawable, null);
    }

    private void queryBanner() {
        HashMap<String, String> params = new HashMap<>();
        params.put("opt_id", optId == null ? "" : optId);
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "pdd", "queryPddBannerList", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A failed status or a missing body leaves body null, which yields empty lists
                // below.
                String body = response.isSuccessful() && response.body() != null ? response.body().string() : null;
                final List<String> images = new ArrayList<>();
                final List<String> urls = new ArrayList<>();
                try {
                    JSONObject root = body == null ? null : JSON.parseObject(body);
                    // The list is read only when resultcode is "0".
                    JSONObject result = root != null && "0".equals(root.getString("resultcode")) ? root.getJSONObject("result") : null;
                    JSONArray list = result == null ? null : result.getJSONArray("list");
                    for (int i = 0; list != null && i < list.size(); i++) {
                        JSONObject item = list.getJSONObject(i);
                        // Items without a picture are skipped together with their link, keeping
                        // images and urls aligned index by index.
                        if (item != null && !TextUtils.isEmpty(item.getString("picture"))) {
                            images.add(item.getString("picture"));
                            urls.add(item.getString("url"));
                        }
                    }
                } catch (Exception ignored) {
                }
                // Nothing is posted once the fragment's view is gone; the runnable checks bannerLl
                // again, since the view can go away before it runs.
                if (rootView == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bannerLl == null) {
                            return;
                        }
                        // bannerUrls is changed only here, on the main thread, where the click
                        // listener also reads it.
                        bannerUrls.clear();
                        bannerUrls.addAll(urls);
                        // An empty reply hides the banner area without clearing the images the
                        // Banner already holds.
                        bannerLl.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
                        if (!images.isEmpty()) {
                            banner.setImages(images);
                            banner.start();
                        }
                    }
                });
            }
        });
    }

    /**
     * Sub-categories of this option; the first entry, "全部", stands for this page itself.
     */
    private void queryTypes() {
        HashMap<String, String> params = new HashMap<>();
        params.put("opt_id", optId == null ? "" : optId);
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "pdd", "pddGoodsOptGet", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-success response or a parse error leaves bean null, and the grid is then
                // left unchanged.
                PddTypeResultBean bean = null;
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        bean = JSON.parseObject(response.body().string(), PddTypeResultBean.class);
                    } catch (Exception ignored) {
                        bean = null;
                    }
                }
                final List<PddTypeBean> types = bean != null && bean.getResult() != null && bean.getResult().getGoodsOptList() != null
                        ? bean.getResult().getGoodsOptList() : null;
                // Without any sub-categories, nothing is posted and the grid keeps whatever it
                // showed.
                if (rootView == null || types == null || types.isEmpty()) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (configRv == null) {
                            return;
                        }
                        // The "全部" entry is inserted into the parsed list itself, using this
                        // page's optId, so the adapter gets it at position 0.
                        PddTypeBean all = new PddTypeBean();
                        all.setOpt_name("全部");
                        all.setOpt_id(optId);
                        types.add(0, all);
                        PddEntranceAdapter entranceAdapter = new PddEntranceAdapter(mContext, types, 0, types.size());
                        entranceAdapter.setOnItemClickListener(new PddEntranceAdapter.OnItemClickListener() {
                            @Override
                            public void onClick(PddTypeBean item, int position) {
                                Bundle bundle = new Bundle();
                                bundle.putString("opt_id", item.getOpt_id());
                                bundle.putString("opt_name", item.getOpt_name());
                                startActivity(PddSecondListAct.class, bundle);
                            }
                        });
                        configRv.setAdapter(entranceAdapter);
                    }
                });
            }
        });
    }

    private void queryGoods(final boolean refresh) {
        // A refresh asks for page 1 and reopens load-more, which an earlier last page may have
        // marked finished.
        int requestPage = currentPage;
        if (refresh) {
            requestPage = 1;
            refreshView.setLoadmoreFinished(false);
        }
        // The order at send time is kept so postGoods can drop the reply if the user picks another
        // order first.
        final int requestSort = sortType;
        // Values are Objects because page and sort_type are ints and with_coupon is a boolean;
        // they go out through doPostWithObject.
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", "");
        params.put("opt_id", optId == null ? "" : optId);
        params.put("page", requestPage);
        params.put("sort_type", sortType);
        params.put("with_coupon", false);
        params.put("range_list", "");
        OkHttpUtils.getInstance().doPostWithObject("https://read.example/read_interface/cmd/", "pdd", "searchPddGoods", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed call still goes through postGoods with a null bean, so the spinners
                // stop and the bad-network toast shows.
                postGoods(refresh, requestSort, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                PddGoodsListResultBean bean = null;
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        bean = JSON.parseObject(response.body().string(), PddGoodsListResultBean.class);
                    } catch (Exception ignored) {
                        bean = null;
                    }
                }
                postGoods(refresh, requestSort, bean);
            }
        });
    }

    private void postGoods(final boolean refresh, final int requestSort, final PddGoodsListResultBean bean) {
        if (rootView == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (refreshView == null) {
                    return;
                }
                // Both spinners are stopped before any check, so they end even when the reply is
                // dropped or is an error.
                refreshView.finishRefresh();
                refreshView.finishLoadmore();
                // A reply for an order the user has since changed is dropped.
                if (requestSort != sortType) {
                    return;
                }
                if (bean == null) {
                    toast(R.string.bad_network);
                    return;
                }
                // A resultcode other than "0" shows the server's description and leaves the list
                // as it was.
                if (!"0".equals(bean.getResultcode())) {
                    toast(bean.getResultdesc());
                    return;
                }
                // The old list stays visible until the refresh reply arrives, and is then cleared
                // and replaced.
                if (refresh) {
                    goods.clear();
                    currentPage = 1;
                }
                if (bean.getResult() != null && bean.getResult().getGoodsList() != null) {
                    goods.addAll(bean.getResult().getGoodsList());
                }
                // The adapter gets the same list and redraws every row.
                goodsAdapter.setDatas(goods);
                goodsAdapter.notifyDataSetChanged();
                // Load-more ends once the loaded goods reach the server's count or the reply has
                // no result. For example, with count 45 and 40 loaded, currentPage goes up; once
                // 45 are loaded, no more pages are requested.
                if (bean.getResult() == null || goods.size() >= bean.getResult().getCount()) {
                    refreshView.finishLoadmore(0, true, true);
                } else {
                    currentPage++;
                }
            }
        });
    }

    /**
     * Crops each banner picture to fill its view and loads the path as a string through
     * Tools.loadImg.
     */
    private class PddBannerLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Tools.loadImg(context, String.valueOf(path), imageView);
        }
    }
}
