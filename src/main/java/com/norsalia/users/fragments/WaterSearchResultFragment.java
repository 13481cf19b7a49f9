/*
 * Shows a paged list of water shops that match a search keyword, and falls back to a list of
 * recommended shops when the first page of the search comes back empty. initView wires
 * pull-to-refresh and load-more to queryShopList, which sends a paged POST request and, on
 * success, appends the results to shopDatas and pushes them to the adapter. pageIndex and
 * showingRecommend are the shared state: a refresh resets both, and the empty-first-page case
 * switches to recommend mode and sends the request again without the keyword. Each row is filled
 * by bindShopItem, which builds tag labels, a colored score and sales text, and a distance in m or
 * km.
 */
package com.norsalia.users.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.songshui.WaterShopAct;
import com.norsalia.users.activitys.songshui.bean.WaterShopListBean;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.PageBean;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.tools.EmptyUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.OneAdapter;
import com.norsalia.users.ui.OneTemplate;
import com.norsalia.users.ui.OneViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaterSearchResultFragment extends BaseFragment {
    /**
     * Sent as the page size in every request; when the end of the list is reached depends on the
     * server's total count, not on this value.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * These views are package-private so that the binding class in the same package can assign
     * them.
     */
    DefineErrorLayout errorLayout;
    RecyclerView searchRv;
    SmartRefreshLayout refreshSv;
    TextView noSearchTv;
    TextView recommendTv;

    private OneAdapter shopAdapter;
    private final List<WaterShopListBean> shopDatas = new ArrayList<>();
    private String keyWords = "";
    /**
     * The 1-based page that the next load-more will request. It is advanced only after a
     * successful response, so a failed request leaves it unchanged and the next load-more asks for
     * the same page again.
     */
    private int pageIndex = 1;
    // 首次查询为空时会先展示“无搜索结果”，再展示推荐列表。
    private boolean showingRecommend = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_module_search_result;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        errorLayout.bindView(refreshSv);
        errorLayout.setEmptyTextView("没有找到相关店铺");

        searchRv.setLayoutManager(new LinearLayoutManager(mContext));
        initShopList();

        // Makes the footer follow the list content after loading is marked finished with no more
        // data.
        refreshSv.setEnableFooterFollowWhenLoadFinished(true);
        refreshSv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryShopList(true);
            }
        });
        refreshSv.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                queryShopList(false);
            }
        });
    }

    @Override
    protected void initData() {
        queryShopList(true);
    }

    @Override
    public void widgetClick(View view) {
    }

    @Override
    public void initParms(Bundle parms) {
        // A missing "keyWords" argument gives an empty string, so the search is still sent with an
        // empty searchValue rather than no value.
        keyWords = parms.getString("keyWords", "");
    }

    private void initShopList() {
        // There is only one template, and its isMatch always returns true, so every item in the
        // list uses the item_water_shop layout.
        shopAdapter = new OneAdapter().register(new OneTemplate() {
            @Override
            public OneViewHolder<WaterShopListBean> getViewHolder(ViewGroup parent) {
                return new OneViewHolder<WaterShopListBean>(parent, R.layout.item_water_shop) {
                    @Override
                    protected void bindViewCasted(int position, WaterShopListBean shopData) {
                        bindShopItem(itemView, shopData);
                    }
                };
            }

            @Override
            public boolean isMatch(int position, Object o) {
                return true;
            }
        });
        searchRv.setAdapter(shopAdapter);
    }

    /**
     * Rows are recycled, so every visible property is set on each bind, either to a value or to
     * hidden, and nothing from an earlier shop can stay on screen.
     */
    private void bindShopItem(View itemView, WaterShopListBean shopData) {
        TextView titleTv = (TextView) itemView.findViewById(R.id.tvTitle);
        ImageView shopImgIv = (ImageView) itemView.findViewById(R.id.ivShopLogo);
        TextView tvShopName = (TextView) itemView.findViewById(R.id.tvShopName);
        TextView tvDistance = (TextView) itemView.findViewById(R.id.tvDistance);
        TextView tvRating = (TextView) itemView.findViewById(R.id.tvRating);
        TextView tvSaleNum = (TextView) itemView.findViewById(R.id.tvSaleNum);
        final LinearLayout llcFlagContainer = (LinearLayout) itemView.findViewById(R.id.llcFlagContainer);

        titleTv.setVisibility(View.GONE);
        tvRating.setVisibility(View.GONE);
        // Clears the tags from the last bind before adding new ones; without this a recycled row
        // would pile up duplicate labels.
        llcFlagContainer.removeAllViews();
        // Tags are added in this order, coupon, then ticket, then platform delivery, and they
        // appear in that order in the container. Platform delivery shows only when the dispatch
        // mode is exactly "1".
        addShopTag(llcFlagContainer, shouldShowCountTag(shopData.getCouponCount()), "券");
        addShopTag(llcFlagContainer, shouldShowCountTag(shopData.getTicketCount()), "票");
        addShopTag(llcFlagContainer, "1".equals(EmptyUtils.filterNull(shopData.getDispatchMode())), "平台配送");
        llcFlagContainer.setVisibility(llcFlagContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        Tools.loadImgWithRoundCorners(mContext,
                EmptyUtils.filterNull(shopData.getShopLogo()),
                shopImgIv,
                Tools.dip2px(mContext, 5.0F));

        tvShopName.setText(EmptyUtils.filterNull(shopData.getShopName()));
        tvSaleNum.setText(formatScoreText(shopData));

        // Distances of 1000 or more are shown in km with two decimals and half-even rounding. For
        // example, "1530" gives 1.53km, "1235" gives 1.24km, "1225" gives 1.22km, and "850" stays
        // "850m". INVISIBLE rather than GONE keeps the row layout the same when there is no
        // distance.
        if (EmptyUtils.isNotEmpty(shopData.getDistance())) {
            tvDistance.setVisibility(View.VISIBLE);
            BigDecimal bigDecimal = new BigDecimal(shopData.getDistance());
            BigDecimal maxLength = new BigDecimal(1000);
            int compareResult = bigDecimal.compareTo(maxLength);
            if (compareResult >= 0) {
                tvDistance.setText(bigDecimal
                        .divide(maxLength, 2, RoundingMode.HALF_EVEN)
                        .toPlainString() + "km");
            } else {
                tvDistance.setText(bigDecimal.toPlainString() + "m");
            }
        } else {
            tvDistance.setVisibility(View.INVISIBLE);
        }
        itemView.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("shopId", shopData.getShopId());
            startActivity(WaterShopAct.class, bundle);
        });
    }

    /**
     * With isRefresh true, it restarts from page 1 in keyword mode. With false, it requests the
     * current pageIndex in whichever mode is active, which is how both load-more and the recommend
     * fallback continue.
     */
    private void queryShopList(boolean isRefresh) {
        if (isRefresh) {
            // 刷新时，分页重新从第一页开始，并清掉上一次的推荐态。
            pageIndex = 1;
            showingRecommend = false;
            hideRecommendTitle();
            refreshSv.resetNoMoreData();
        }

        // The page number is captured in a final local, so the response handler uses the page that
        // was actually requested even if pageIndex changes before the reply arrives.
        final int requestPage = pageIndex;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(requestPage));
        map.put("size", String.valueOf(PAGE_SIZE));
        map.put("userLongitude", String.valueOf(getLongitude()));
        map.put("userLatitude", String.valueOf(getLatitude()));
        // In recommend mode the keyword is left out of the request, so the server returns the
        // unfiltered shop list.
        if (!showingRecommend) {
            map.put("searchValue", keyWords);
        }

        HttpRequestUtils.getInstance().post("https://api.shop.example/read_interface/cmd/", "readWater", "queryUserShopList", map,
                new HttpRequestUtils.HttpCallback<PageBean<WaterShopListBean>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onEnd() {
                        refreshSv.finishRefresh();
                        refreshSv.finishLoadmore();
                    }

                    @Override
                    public void onSuccess(PageBean<WaterShopListBean> pageBean) {
                        // A first-page response replaces the list instead of appending to it, and
                        // this applies in both modes.
                        if (requestPage == 1) {
                            shopDatas.clear();
                        }

                        // A null page body counts as zero total shops and no list; in keyword mode
                        // on page 1 this triggers the recommend fallback.
                        int dataCount = pageBean == null ? 0 : pageBean.getCount();
                        List<WaterShopListBean> shopList =
                                pageBean == null ? null : pageBean.getList();
                        // 首次搜索无结果时，自动退回到推荐列表，并用提示文案区分两种状态。
                        if (!showingRecommend && requestPage == 1 && (shopList == null || shopList.size() == 0)) {
                            // The early return keeps the empty keyword result from reaching the
                            // adapter. Because showingRecommend is now true, an empty recommend
                            // result does not fall back again; it ends in the empty state instead.
                            showRecommendTitle();
                            showingRecommend = true;
                            pageIndex = 1;
                            refreshSv.resetNoMoreData();
                            queryShopList(false);
                            return;
                        }

                        if (shopList != null && shopList.size() > 0) {
                            shopDatas.addAll(shopList);
                        }
                        shopAdapter.setData(shopDatas);
                        shopAdapter.notifyDataSetChanged();

                        if (shopDatas.isEmpty()) {
                            errorLayout.showEmpty();
                        } else {
                            errorLayout.showSuccess();
                        }

                        // Stops paging once the number of loaded items reaches the server's total
                        // count. For example, with a count of 45 and pages of 20, the list holds
                        // 20, then 40 (page 3 is next), then 45, and at 45 the footer is marked as
                        // having no more data.
                        if (shopDatas.size() >= dataCount) {
                            refreshSv.finishLoadmore(0, true, true);
                        } else {
                            pageIndex = requestPage + 1;
                            refreshSv.finishLoadmore();
                        }
                    }

                    // Failures only show the message. The current list, the page number and the
                    // mode all stay as they were.
                    @Override
                    public void onFail(String errCode, String message) {
                        toast(message);
                    }

                    @Override
                    public void onError(String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * Builds text such as "4.5分  已售12单", where the score part "4.5分" (4 characters) is red and the
     * rest is gray. A blank or "-" score is shown as "0.0".
     */
    private SpannableString formatScoreText(WaterShopListBean shopData) {
        String score = EmptyUtils.filterNull(shopData.getScore()).trim();
        if (score.length() <= 0 || "-".equals(score)) {
            score = "0.0";
        }
        String scoreText = score + "分";
        String saleNumText = "  已售" + EmptyUtils.filterNull(shopData.getSaleNumber()) + "单";
        SpannableString scoreSpanText =
                new SpannableString(scoreText + saleNumText);
        int scoreFirstLength = scoreText.length();
        scoreSpanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FE4151")), 0,
                scoreFirstLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        scoreSpanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_666666)),
                scoreFirstLength, scoreSpanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return scoreSpanText;
    }

    /**
     * When no location is available, fixed fallback coordinates are sent instead; the same applies
     * to getLatitude below.
     */
    private double getLongitude() {
        return ContactUtils.baseLocation == null ? 103.256559 : ContactUtils.baseLocation.getLongitude();
    }

    private double getLatitude() {
        return ContactUtils.baseLocation == null ? 25.558163 : ContactUtils.baseLocation.getLatitude();
    }

    /**
     * The "no results" notice and the recommend title are always shown and hidden together, and a
     * refresh hides them again.
     */
    private void showRecommendTitle() {
        noSearchTv.setVisibility(View.VISIBLE);
        recommendTv.setVisibility(View.VISIBLE);
    }

    private void hideRecommendTitle() {
        noSearchTv.setVisibility(View.GONE);
        recommendTv.setVisibility(View.GONE);
    }

    /**
     * Adds a small outlined label only when showTag is true, so callers can pass the condition
     * directly without an if.
     */
    private void addShopTag(LinearLayout container, boolean showTag, String text) {
        if (!showTag) {
            return;
        }
        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                Tools.dip2px(mContext, 18.0F));
        params.rightMargin = Tools.dip2px(mContext, 4.0F);
        textView.setLayoutParams(params);
        textView.setBackgroundResource(R.drawable.shape_round2_stoke_34aeff_bg);
        textView.setGravity(Gravity.CENTER);
        textView.setIncludeFontPadding(false);
        textView.setSingleLine(true);
        textView.setPadding(Tools.dip2px(mContext, 4.0F), 0, Tools.dip2px(mContext, 4.0F), 0);
        textView.setText(text);
        textView.setTextColor(getResources().getColor(R.color.color_34aeff));
        textView.setTextSize(10.0F);
        container.addView(textView);
    }

    /**
     * Accepts integer or decimal counts. For example, "3" and "2.5" are true, while "0", "", "abc"
     * and anything that fails to parse are false.
     */
    private boolean shouldShowCountTag(String countText) {
        String count = EmptyUtils.filterNull(countText).trim();
        if (count.length() == 0) {
            return false;
        }
        try {
            return Integer.parseInt(count) > 0;
        } catch (NumberFormatException e) {
            try {
                return Double.parseDouble(count) > 0;
            } catch (NumberFormatException ex) {
                return false;
            }
        }
    }
}
