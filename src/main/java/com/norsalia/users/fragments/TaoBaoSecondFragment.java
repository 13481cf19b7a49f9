/*
 * Shows one product category: a 5-column grid of sub-categories fetched for the parent category, a
 * sort bar that exists in two copies, and a paged product list that can switch between a
 * single-column list and a 2-column grid. Control runs from newInstance through onCreate, which
 * restores the arguments, to initView, which wires scrolling, pull-to-refresh, the adapters and
 * the layout toggles. initData then requests the sub-categories. Their success handler builds the
 * code string and starts the first product query. After that, refresh, load-more and the sort
 * radios each call queryTbkGoodsList, which reads the shared code, sortType and currentPage and
 * writes pGoodsData, the list both product adapters display.
 */
package com.norsalia.users.fragments;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.TaoBaoSecondAct;
import com.norsalia.users.activitys.taobao.TaobaoTypeListAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.MainTypeResultBean;
import com.norsalia.users.beans.TaoBaoBean;
import com.norsalia.users.beans.TaoBaoResultBean;
import com.norsalia.users.beans.TaoBaoSecondTypeResultBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CenterAlignImageSpan;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.GridSpacingItemDecoration;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.MyScrollView;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaoBaoSecondFragment extends BaseFragment {

    /**
     * Parent category passed in through newInstance; its type id becomes parentId in onCreate.
     */
    private MainTypeResultBean.ResultBean.ListBean typeBean;
    /**
     * Full sub-category list from the last successful type query, before it is trimmed to ten
     * cells for display.
     */
    private List<TaoBaoSecondTypeResultBean.ResultBean.ListBean> typeBeans = new ArrayList<>();
    /**
     * Next page number to request; reset to 1 on every refresh and advanced only when a page comes
     * back non-empty.
     */
    private int currentPage = 1;
    /**
     * Position index received from newInstance; it is forwarded to TaobaoTypeListAct when the
     * "more" cell is tapped.
     */
    private int index;
    /**
     * Scroll offset in pixels at which the sort bar switches from the in-content copy to the
     * pinned copy; set from 150dp in initView.
     */
    private int topHeight;
    /**
     * First visible item read after a list/grid switch, then passed to scrollToPosition.
     */
    private int lastPosition;

    /**
     * Single-column product adapter, bound to item_taobao_goods_list and sharing pGoodsData with
     * gridCommonAdapter.
     */
    private CommonAdapter<TaoBaoBean> commonAdapter;
    /**
     * Adapter for the sub-category grid; replaced on each successful type query.
     */
    private CommonAdapter<TaoBaoSecondTypeResultBean.ResultBean.ListBean> typeCommonAdapter;
    /**
     * Two-column product adapter, bound to grid_item_taobao_goods_list; it is attached only while
     * mainRv uses a GridLayoutManager.
     */
    private CommonAdapter<TaoBaoBean> gridCommonAdapter;

    /**
     * Switches mainRv between its content, empty and success states; bound to mainRv in initView.
     */
    DefineErrorLayout errorLayout;
    SmartRefreshLayout refreshSrv;
    RecyclerView typeRv;
    LinearLayout filterLl;

    RadioButton radioDefault;
    RadioButton radioSale;
    RadioButton radioPrice;
    TextView radioYongjin;

    /**
     * insideFixedBar scrolls with the content and llOutsideFixed stays pinned; the scroll listener
     * shows exactly one of them at a time, and each holds its own set of sort radios.
     */
    LinearLayout insideFixedBar;
    LinearLayout llOutsideFixed;
    RadioButton radioDefault1;
    RadioButton radioSale1;
    RadioButton radioPrice1;

    TextView radioYongjin1;

    MyScrollView scrollView;

    RecyclerView mainRv;
    Unbinder unbinder;


    /**
     * Product rows shown by both goods adapters. A refresh replaces this reference, so the
     * adapters must receive it again through setDatas.
     */
    private List<TaoBaoBean> pGoodsData = new ArrayList<>();
    /**
     * Comma-joined category codes of the displayed sub-categories, sent as the cat parameter of
     * every product query.
     */
    private String code = "";

    /**
     * Sort order sent to the server: 0 for the default radios, 1 for sales, 2 for price.
     */
    private int sortType = 0;
    /**
     * Type id of typeBean, sent when querying sub-categories; it stays null when no typeBean was
     * supplied.
     */
    private String parentId;

    /**
     * Packs the category bean as a Serializable and the index as an int, so both survive fragment
     * re-creation and are read back in onCreate.
     */
    public static TaoBaoSecondFragment newInstance(int index, MainTypeResultBean.ResultBean.ListBean typeBean) {
        TaoBaoSecondFragment f = new TaoBaoSecondFragment();
        Bundle agrs = new Bundle();
        agrs.putSerializable("typeBean", typeBean);
        agrs.putInt("index", index);
        f.setArguments(agrs);
        return f;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the two arguments written by newInstance; a fragment created without
        // arguments would have a null bundle here.
        Bundle bundle = getArguments();
        index = bundle.getInt("index");
        typeBean = (MainTypeResultBean.ResultBean.ListBean) bundle.getSerializable("typeBean");
        // Without a typeBean, parentId is left null and the type request later sends a null
        // parentId.
        if(typeBean!=null){
            parentId = typeBean.getTypeId();
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_taobao_second;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // Converts 150dp to pixels once, so the scroll callback compares raw pixel offsets against
        // it.
        topHeight = Tools.dip2px(mContext, 150);

        scrollView.setScrollChangeListener(new MyScrollView.ScrollChangedListener() {
            @Override
            public void onScrollChangedListener(int l, int t, int oldl, int oldt) {

                // Past the threshold the pinned bar appears and mainRv gets nested scrolling; for
                // example, with topHeight at 450 px a scroll to t = 450 pins the bar and t = 449
                // restores the inline one.
                if (t >= topHeight) {
                    llOutsideFixed.setVisibility(View.VISIBLE);
                    insideFixedBar.setVisibility(View.GONE);
                    mainRv.setNestedScrollingEnabled(true);
                } else {
                    llOutsideFixed.setVisibility(View.GONE);
                    insideFixedBar.setVisibility(View.VISIBLE);
                    mainRv.setNestedScrollingEnabled(false);
                }

            }
        });
        // Lets errorLayout toggle mainRv when showSuccess or showEmpty is called after a product
        // query.
        errorLayout.bindView(mainRv);
        refreshSrv.setEnableLoadmore(true);
        // Pull-to-refresh reloads page 1 with the current code and sortType.
        refreshSrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryTbkGoodsList(true);
            }
        });
        refreshSrv.setEnableAutoLoadmore(true);//是否启用列表惯性滑动到底部时自动加载更多
        refreshSrv.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        // Load-more requests currentPage, which the previous successful response already advanced.
        refreshSrv.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                queryTbkGoodsList(false);
            }
        });

        // Starts with nested scrolling off so the outer scroll view handles scrolling until the
        // bar is pinned.
        mainRv.setNestedScrollingEnabled(false);

        mainRv.setLayoutManager(new LinearLayoutManager(mContext));


        // Two decorations are kept so the layout toggles can swap them: a 1-unit color_f2f2f2
        // divider for the list and a 12dp spacing decoration for the 2-column grid.
        final RecyclerView.ItemDecoration itemDecoration = new ItemDecoration(DividerItemDecoration.VERTICAL,
                ContextCompat.getColor(mContext, R.color.color_f2f2f2), 1);
        final RecyclerView.ItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(2,
                Tools.dip2px(mContext, 12), true);
        mainRv.addItemDecoration(itemDecoration);

        // Five columns fit the ten cells built in the type success handler as two rows.
        typeRv.setLayoutManager(new GridLayoutManager(mContext, 5));


        // Binds one product row: the title with platform badges, price, strike-through original
        // price, coupon and earnings fields, and monthly sales.
        commonAdapter = new CommonAdapter<TaoBaoBean>(mContext, R.layout.item_taobao_goods_list, pGoodsData) {
            @Override
            public void convert(ViewHolder holder, final TaoBaoBean bean) {
                ImageView img = (ImageView) holder.getView(R.id.goods_iv);
                Tools.loadImgWithRoundCorners(mContext, bean.getPict_url(), img, 6);
                TextView tv = (TextView) holder.getView(R.id.goodsname_tv);
                // The title gets three leading spaces here; index 0 is replaced by an icon and
                // indices 1–2 stay as a gap. For the title "Tea", the text is "   Tea" with the
                // icon at 0.
                String name = "  " + bean.getTitle();
                SpannableString spannableString = new SpannableString(" " + name);
                // A user_type of "1" selects the R.drawable.tianmao badge; any other value takes
                // the R.drawable.taobao badge in the else branch.
                if (bean.getUser_type().equals("1")) {
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.tianmao);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                    // With presale text the prefix grows to six spaces: index 0 holds the
                    // shuangshiyi icon and index 3 the platform icon, so both badges fit with gaps
                    // before the title.
                    if (!TextUtils.isEmpty(bean.getPresale_discount_fee_text())) {
                        spannableString = new SpannableString("    " + name);
                        Drawable drawable1 = ContextCompat.getDrawable(mContext, R.drawable.shuangshiyi);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        CenterAlignImageSpan imageSpan1 = new CenterAlignImageSpan(drawable1);
                        spannableString.setSpan(imageSpan1, 0, 1, 1);
                        spannableString.setSpan(imageSpan, 3, 4, 1);
                    } else {
                        spannableString.setSpan(imageSpan, 0, 1, 1);
                    }
                } else {
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.taobao);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                    if (!TextUtils.isEmpty(bean.getPresale_discount_fee_text())) {
                        spannableString = new SpannableString("    " + name);
                        Drawable drawable1 = ContextCompat.getDrawable(mContext, R.drawable.shuangshiyi);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        CenterAlignImageSpan imageSpan1 = new CenterAlignImageSpan(drawable1);
                        spannableString.setSpan(imageSpan1, 0, 1, 1);
                        spannableString.setSpan(imageSpan, 3, 4, 1);
                    } else {
                        spannableString.setSpan(imageSpan, 0, 1, 1);
                    }
                }

                tv.setText(spannableString);
                tv.setCompoundDrawablePadding(4);
                // The discount label is shown only when presale text is present, so recycled rows
                // do not keep a previous item's text.
                if(!TextUtils.isEmpty(bean.getPresale_discount_fee_text())){
                    holder.setVisible(R.id.discount_fee_tv,true);
                    holder.setText(R.id.discount_fee_tv,bean.getPresale_discount_fee_text());
                }else{
                    holder.setVisible(R.id.discount_fee_tv, false);
                }

                holder.setText(R.id.shop_name_tv, bean.getShop_title());
                // The earnings line is hidden when getReturnPrice is empty, so the text built with
                // that empty value never shows.
                holder.setText(R.id.youhui_tv, "预计收益" + bean.getReturnPrice() + "元");
                holder.setVisible(R.id.youhui_tv, TextUtils.isEmpty(bean.getReturnPrice()) ? false : true);

                // The coupon icon depends on coupon_info, while the coupon price text depends on
                // couponPrice; the two can show independently.
                holder.setVisible(R.id.quan_iv, TextUtils.isEmpty(bean.getCoupon_info()) ? false : true);

                holder.setVisible(R.id.quan_tv, TextUtils.isEmpty(bean.getCouponPrice()) ? false : true);
                holder.setText(R.id.quan_tv, bean.getCouponPrice());
                holder.setText(R.id.new_price_tv, bean.getZk_final_price());
                TextView oldTv = (TextView) holder.getView(R.id.old_price_tv);
                // The original price is prefixed with the yuan sign and drawn struck through, next
                // to the final discounted price.
                oldTv.setText("￥" + bean.getReserve_price());
                oldTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                oldTv.getPaint().setAntiAlias(true);//抗锯齿
                // An empty volume is shown as 0 sold.
                holder.setText(R.id.sale_num_tv, "月销" + (TextUtils.isEmpty(bean.getVolume()) ? "0" : bean.getVolume()) + "件");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        };
        // Same binding as the list row but for the grid cell layout. The presale label uses
        // fee_tv, and the earnings line is not hidden when empty.
        gridCommonAdapter = new CommonAdapter<TaoBaoBean>(mContext, R.layout.grid_item_taobao_goods_list, pGoodsData) {
            @Override
            public void convert(ViewHolder holder, final TaoBaoBean bean) {
                ImageView img = (ImageView) holder.getView(R.id.goods_iv);
                Tools.loadImgWithRoundCorners(mContext, bean.getPict_url(), img, 6);
                TextView tv = (TextView) holder.getView(R.id.goodsname_tv);
                String name = "  " + bean.getTitle();
                SpannableString spannableString = new SpannableString(" " + name);
                if (bean.getUser_type().equals("1")) {
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.tianmao);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                    if (!TextUtils.isEmpty(bean.getPresale_discount_fee_text())) {
                        spannableString = new SpannableString("    " + name);
                        Drawable drawable1 = ContextCompat.getDrawable(mContext, R.drawable.shuangshiyi);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        CenterAlignImageSpan imageSpan1 = new CenterAlignImageSpan(drawable1);
                        spannableString.setSpan(imageSpan1, 0, 1, 1);
                        spannableString.setSpan(imageSpan, 3, 4, 1);
                    } else {
                        spannableString.setSpan(imageSpan, 0, 1, 1);
                    }
                } else {
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.taobao);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                    if (!TextUtils.isEmpty(bean.getPresale_discount_fee_text())) {
                        spannableString = new SpannableString("    " + name);
                        Drawable drawable1 = ContextCompat.getDrawable(mContext, R.drawable.shuangshiyi);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        CenterAlignImageSpan imageSpan1 = new CenterAlignImageSpan(drawable1);
                        spannableString.setSpan(imageSpan1, 0, 1, 1);
                        spannableString.setSpan(imageSpan, 3, 4, 1);
                    } else {
                        spannableString.setSpan(imageSpan, 0, 1, 1);
                    }
                }

                tv.setText(spannableString);
                tv.setCompoundDrawablePadding(4);
                if(!TextUtils.isEmpty(bean.getPresale_discount_fee_text())){
                    holder.setVisible(R.id.fee_tv,true);
                    holder.setText(R.id.fee_tv,bean.getPresale_discount_fee_text());
                }else{
                    holder.setVisible(R.id.fee_tv, false);
                }
                holder.setText(R.id.shop_name_tv, bean.getShop_title());
                // Unlike the list row, the earnings text is set without a visibility check.
                holder.setText(R.id.youhui_tv, "预计收益" + bean.getReturnPrice() + "元");

                holder.setVisible(R.id.quan_iv, TextUtils.isEmpty(bean.getCoupon_info()) ? false : true);

                holder.setVisible(R.id.quan_tv, TextUtils.isEmpty(bean.getCouponPrice()) ? false : true);
                holder.setText(R.id.quan_tv, bean.getCouponPrice());
                holder.setText(R.id.new_price_tv, bean.getZk_final_price());
                TextView oldTv = (TextView) holder.getView(R.id.old_price_tv);
                oldTv.setText("￥" + bean.getReserve_price());
                oldTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                oldTv.getPaint().setAntiAlias(true);//抗锯齿
                holder.setText(R.id.sale_num_tv, "月销" + (TextUtils.isEmpty(bean.getVolume()) ? "0" : bean.getVolume()) + "件");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        };

        // The list layout with its divider is the starting mode; the toggles below move between
        // this and the grid.
        mainRv.setAdapter(commonAdapter);
        // grid_list is shown on the toggle while in list mode, and list_grid while in grid mode;
        // each drawable needs bounds set before setCompoundDrawables can draw it.
        final Drawable listIv = getResources().getDrawable(R.drawable.grid_list);
        final Drawable gridIv = getResources().getDrawable(R.drawable.list_grid);
        radioYongjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the toggle in grid mode returns to the list: it swaps decorations,
                // installs a new LinearLayoutManager and reattaches commonAdapter. Otherwise it
                // builds a 2-column grid with gridCommonAdapter.
                if (mainRv.getLayoutManager() instanceof GridLayoutManager) {
                    listIv.setBounds(0, 0, listIv.getMinimumWidth(), listIv.getMinimumHeight());
                    radioYongjin.setCompoundDrawables(null, null, listIv, null);
                    mainRv.removeItemDecoration(gridSpacingItemDecoration);
                    mainRv.addItemDecoration(itemDecoration);
                    mainRv.setLayoutManager(new LinearLayoutManager(mContext));
                    mainRv.setAdapter(commonAdapter);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mainRv.getLayoutManager();
                    // The position is read from the newly installed manager, then used by
                    // scrollToPosition below.
                    lastPosition = layoutManager.findFirstVisibleItemPosition();

                } else {
                    gridIv.setBounds(0, 0, gridIv.getMinimumWidth(), gridIv.getMinimumHeight());
                    radioYongjin.setCompoundDrawables(null, null, gridIv, null);
                    mainRv.removeItemDecoration(itemDecoration);
                    mainRv.addItemDecoration(gridSpacingItemDecoration);
                    mainRv.setLayoutManager(new GridLayoutManager(mContext, 2));
                    mainRv.setAdapter(gridCommonAdapter);
                    GridLayoutManager layoutManager = (GridLayoutManager) mainRv.getLayoutManager();
                    lastPosition = layoutManager.findFirstVisibleItemPosition();

                }
                // Scrolls the reattached list to the position recorded during the switch.
                mainRv.scrollToPosition(lastPosition);
            }
        });
        radioYongjin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pinned-bar copy of the toggle. It removes both decorations before adding one, so
                // repeated switching leaves exactly one decoration on mainRv.
                if (mainRv.getLayoutManager() instanceof GridLayoutManager) {
                    listIv.setBounds(0, 0, listIv.getMinimumWidth(), listIv.getMinimumHeight());
                    radioYongjin1.setCompoundDrawables(null, null, listIv, null);
                    mainRv.removeItemDecoration(gridSpacingItemDecoration);
                    mainRv.removeItemDecoration(itemDecoration);
                    mainRv.addItemDecoration(itemDecoration);
                    mainRv.setLayoutManager(new LinearLayoutManager(mContext));
                    mainRv.setAdapter(commonAdapter);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mainRv.getLayoutManager();
                    lastPosition = layoutManager.findFirstVisibleItemPosition();
                } else {
                    gridIv.setBounds(0, 0, gridIv.getMinimumWidth(), gridIv.getMinimumHeight());
                    radioYongjin1.setCompoundDrawables(null, null, gridIv, null);
                    mainRv.removeItemDecoration(gridSpacingItemDecoration);
                    mainRv.removeItemDecoration(itemDecoration);
                    mainRv.addItemDecoration(gridSpacingItemDecoration);
                    mainRv.setLayoutManager(new GridLayoutManager(mContext, 2));
                    mainRv.setAdapter(gridCommonAdapter);
                    GridLayoutManager layoutManager = (GridLayoutManager) mainRv.getLayoutManager();
                    lastPosition = layoutManager.findFirstVisibleItemPosition();
                }
                mainRv.scrollToPosition(lastPosition);
            }
        });

        // The six sort radios, three per bar copy, all register this fragment as their click
        // listener; their ids are mapped to sortType in widgetClick.
        radioDefault.setOnClickListener(this);
        radioPrice.setOnClickListener(this);
        radioSale.setOnClickListener(this);
        radioDefault1.setOnClickListener(this);
        radioPrice1.setOnClickListener(this);
        radioSale1.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Only the sub-category request starts here; the first product query waits until its
        // success handler has built code.
        queryPddGoodsTypeApp();

    }

    /**
     * 获取淘宝商品类型
     */
    private void queryPddGoodsTypeApp() {
        // The request carries parentId alone; the loading indicator is hidden in end().
        HashMap<String, String> map = new HashMap<>();
        map.put("parentId", parentId);
        showLoading();
        OkHttpUtils.getInstance().doPost("https://api.example/read_interface/cmd/", "home", "queryTBKTypeApp", map, new OkHttpListener() {

            @Override
            public void start() {
            }

            @Override
            public void success(String json) {
                // The filter bar is made visible before parsing, so it appears even when the
                // result turns out to be empty.
                filterLl.setVisibility(View.VISIBLE);
                TaoBaoSecondTypeResultBean typeResultBean = JSON.parseObject(json, TaoBaoSecondTypeResultBean.class);
                // A missing result or list stops here, before code is built, so no product query
                // is issued.
                if (typeResultBean.getResult() == null || typeResultBean.getResult().getList() == null) {
                    return;
                }
                typeBeans = typeResultBean.getResult().getList();
                List<TaoBaoSecondTypeResultBean.ResultBean.ListBean> typeBeans = new ArrayList<>();
                // Lists longer than ten are trimmed to nine real entries plus a "more" cell whose
                // typeId is "-1". For example, 14 categories display as 9 plus "more", while
                // exactly 10 display unchanged.
                if (TaoBaoSecondFragment.this.typeBeans.size() > 10) {
                    // subList returns a view, so adding the "more" entry also inserts it at index
                    // 9 of the field list.
                    typeBeans = TaoBaoSecondFragment.this.typeBeans.subList(0, 9);
                    TaoBaoSecondTypeResultBean.ResultBean.ListBean listBean = new TaoBaoSecondTypeResultBean.ResultBean.ListBean();
                    listBean.setTypeId("-1");
                    typeBeans.add(listBean);

                } else {
                    typeBeans = TaoBaoSecondFragment.this.typeBeans;
                }
                // Appends each displayed entry's code plus a comma onto the current value of code;
                // codes "a" and "b" on an empty code give "a,b,".
                for (int i = 0; i < typeBeans.size(); i++) {
                    code += (typeBeans.get(i).getCode() + ",");
                }
                // The product query must follow the loop, because it sends code as its cat
                // parameter.
                queryTbkGoodsList(true);
                // The first adapter is created only when none exists yet; the block after it
                // builds another adapter and sets that one on typeRv unconditionally.
                if (typeCommonAdapter == null) {
                    final List<TaoBaoSecondTypeResultBean.ResultBean.ListBean> finalTypeBeans = typeBeans;
                    typeCommonAdapter = new CommonAdapter<TaoBaoSecondTypeResultBean.ResultBean.ListBean>(mContext, R.layout.tao_bao_type, finalTypeBeans) {
                        @Override
                        public void convert(ViewHolder holder, final TaoBaoSecondTypeResultBean.ResultBean.ListBean data) {
                            ImageView imageView = (ImageView) holder.getView(R.id.type_iv);
                            TextView textView = (TextView) holder.getView(R.id.tv_name);
                            // The "-1" entry shows the view_more image and text, and opens the
                            // full category list with this fragment's index.
                            if (data.getTypeId().equals("-1")) {
                                imageView.setImageResource(R.drawable.view_more);
                                textView.setText("查看更多");
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("index", index);
                                        startActivity(TaobaoTypeListAct.class, bundle);
                                    }
                                });
                            } else {
                                textView.setText(data.getName());
                                Tools.loadImg(mContext, Tools.getOrignalUrl(data.getPicture()), imageView);
                                // A real category opens TaoBaoSecondAct with its code as cat, its
                                // name, and flag 2.
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("cat", data.getCode());
                                        bundle.putString("name", data.getName());
                                        bundle.putInt("flag", 2);
                                        startActivity(TaoBaoSecondAct.class, bundle);
                                    }
                                });
                            }

                        }
                    };
                    typeRv.setAdapter(typeCommonAdapter);
                }
                // Every successful type query ends with a freshly built adapter over the displayed
                // list attached to typeRv.
                final List<TaoBaoSecondTypeResultBean.ResultBean.ListBean> finalTypeBeans = typeBeans;
                typeCommonAdapter = new CommonAdapter<TaoBaoSecondTypeResultBean.ResultBean.ListBean>(mContext, R.layout.tao_bao_type, finalTypeBeans) {
                    @Override
                    public void convert(ViewHolder holder, final TaoBaoSecondTypeResultBean.ResultBean.ListBean data) {
                        ImageView imageView = (ImageView) holder.getView(R.id.type_iv);
                        TextView textView = (TextView) holder.getView(R.id.tv_name);
                        if (data.getTypeId().equals("-1")) {
                            imageView.setImageResource(R.drawable.view_more);
                            textView.setText("查看更多");
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("index", index);
                                    startActivity(TaobaoTypeListAct.class, bundle);
                                }
                            });
                        } else {
                            textView.setText(data.getName());
                            Tools.loadImg(mContext, Tools.getOrignalUrl(data.getPicture()), imageView);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("cat", data.getCode());
                                    bundle.putString("name", data.getName());
                                    bundle.putInt("flag", 2);
                                    startActivity(TaoBaoSecondAct.class, bundle);
                                }
                            });
                        }

                    }
                };
                typeRv.setAdapter(typeCommonAdapter);
            }

            @Override
            public void fail(String errno, String msg) {
                // Server-reported errors only show the message; the sort bar and the product list
                // are left unchanged.
                toast(msg);
            }

            @Override
            public void connectFail(String json) {
                // A connection failure shows the bad-network string and issues no product query.
                toast(R.string.bad_network);
            }

            @Override
            public void logout() {
            }

            @Override
            public void end() {
                // The loading indicator shown before the request is hidden here.
                hideLoading();
            }
        });
    }

    /**
     * 查询淘宝所有商品
     */
    private void queryTbkGoodsList(final boolean isRefresh) {
        // A refresh restarts at page 1 and empties the shared list before the request goes out, so
        // the adapters briefly hold an empty list.
        if (isRefresh) {
            currentPage = 1;
            pGoodsData.clear();
        }
        // Loading is shown here and again in start().
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        // cat carries the joined category codes, sort the current sortType, and hasCoupon is fixed
        // at 0.
        map.put("cat", code);
        map.put("sort", sortType);
        map.put("hasCoupon", 0);
        map.put("page", currentPage);
        OkHttpUtils.getInstance().doPostWithObject("https://api.example/read_interface/cmd/", "readTbk", "querySearchTbkMaterial", map, new OkHttpListener() {
            @Override
            public void start() {

                showLoading();
            }

            @Override
            public void success(final String json) {
                filterLl.setVisibility(View.VISIBLE);
                TaoBaoResultBean resultBean = JSON.parseObject(json, TaoBaoResultBean.class);
                // A response without a result leaves the list and page counter unchanged. The
                // load-more indicator is not finished on this path.
                if (resultBean.getResult() == null) {
                    refreshSrv.finishRefresh();
                    return;
                }
                // A refresh replaces the list with the response list, while load-more appends to
                // it; each path finishes its own indicator.
                if (isRefresh) {
                    refreshSrv.finishRefresh();
                    pGoodsData.clear();
                    // This clears the old list object, which the adapters still reference, then
                    // points the field at the response list.
                    pGoodsData = resultBean.getResult().getList();
                } else {
                    refreshSrv.finishLoadmore();
                    pGoodsData.addAll(resultBean.getResult().getList());
                }
                // Both adapters are given the list; only the one currently attached is
                // notified.
                if (mainRv.getLayoutManager() instanceof GridLayoutManager) {
                    // Giving both adapters the new reference keeps the detached one current, so a
                    // later layout toggle shows the same rows.
                    commonAdapter.setDatas(pGoodsData);
                    gridCommonAdapter.setDatas(pGoodsData);
                    gridCommonAdapter.notifyDataSetChanged();
                } else {
                    gridCommonAdapter.setDatas(pGoodsData);
                    commonAdapter.setDatas(pGoodsData);
                    commonAdapter.notifyDataSetChanged();
                }

                // The page advances only on a non-empty page. If page 3 returns nothing,
                // currentPage stays 3 and the next load-more asks for page 3 again.
                if (resultBean.getResult().getList().size() != 0) {
                    currentPage++;
                }
                // The empty state is decided by the accumulated list, not by this page; a
                // non-empty list with an empty load-more page still shows success.
                if (pGoodsData.size() != 0) {
                    errorLayout.showSuccess();
                } else {
                    errorLayout.showEmpty();
                }
            }

            @Override
            public void fail(String errno, String msg) {
                toast(msg);
                // Both the refresh and load-more indicators are finished on failure.
                refreshSrv.finishRefresh();
                refreshSrv.finishLoadmore();
            }

            @Override
            public void connectFail(String json) {
                toast(R.string.bad_network);
                // The refresh indicator is finished only while the view exists; the load-more
                // indicator is not finished on this path.
                if (getView() != null) {
                    refreshSrv.finishRefresh();
                }
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {
            }
        });
    }

    @Override
    public void widgetClick(View view) {
        // Both bar copies map the same way: default sets 0, sale 1 and price 2, and each click
        // reloads from page 1 with the new order.
        switch (view.getId()) {
            case R.id.radio_default:
                sortType = 0;
                queryTbkGoodsList(true);
                break;
            case R.id.radio_default1:
                sortType = 0;
                queryTbkGoodsList(true);
                break;
            case R.id.radio_price:
                sortType = 2;
                queryTbkGoodsList(true);
                break;
            case R.id.radio_price1:
                sortType = 2;
                queryTbkGoodsList(true);
                break;
            case R.id.radio_sale:
                sortType = 1;
                queryTbkGoodsList(true);
                break;
            case R.id.radio_sale1:
                sortType = 1;
                queryTbkGoodsList(true);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Binds the injected views to the view the base class inflates; the returned Unbinder is
        // released in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after super.onDestroyView so the view references do not outlive the fragment's
        // view.
        unbinder.unbind();
    }

}
