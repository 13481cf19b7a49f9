/*
 * Shows a paged, pull-to-refresh product list for one category passed in the arguments, plus a
 * grid of that category's sub-category tiles. onCreate reads the category's typeId and code, and
 * initData then fires both requests: sub-categories by parentId and the first product page by
 * code. Product rows are drawn by two adapters over the same list, one linear and one two-column
 * grid, and a toggle swaps the layout manager, decoration and adapter. Refresh, load-more and the
 * three sort buttons all go through queryTbkGoodsList, which shares currentPage, sortType and
 * pGoodsData.
 */
package com.norsalia.users.fragments;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.BargainShopTypeBean;
import com.norsalia.users.beans.TaoBaoBean;
import com.norsalia.users.beans.TaoBaoResultBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CenterAlignImageSpan;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.GridSpacingItemDecoration;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaoBaoThirdFragment extends BaseFragment {

    /**
     * The view fields are package-private so TaoBaoThirdFragment_ViewBinding can assign them in
     * onCreateView; they are null again after onDestroyView, which is why the late network
     * callback checks getView() first.
     */
    RadioButton radioDefault;
    RadioButton radioSale;
    RadioButton radioPrice;
    TextView radioChange;
    RecyclerView mainRv;
    RecyclerView typeRv;
    SmartRefreshLayout refreshSrv;
    LinearLayout filterLl;
    DefineErrorLayout errorLayout;

    private CommonAdapter<TaoBaoBean> commonAdapter, gridCommonAdapter;
    private CommonAdapter<BargainShopTypeBean.Result.ListInfo> typeCommonAdapter;

    /**
     * Adapter position that mainRv scrolls to after each list/grid toggle.
     */
    private int lastPosition;

    private String parentId;
    private String code;
    private BargainShopTypeBean.Result.ListInfo typeBean;
    /**
     * Sent as the "sort" parameter; widgetClick sets 0 for the default button, 1 for the sale
     * button and 2 for the price button.
     */
    private int sortType = 0;

    private List<BargainShopTypeBean.Result.ListInfo> typeBeans = new ArrayList<>();
    /**
     * Cleared on refresh, replaced by the server's list when a refresh succeeds, and appended to
     * when a load-more succeeds.
     */
    private List<TaoBaoBean> pGoodsData = new ArrayList<>();
    /**
     * 1-based page number sent as "page"; a refresh resets it to 1, and only a non-empty response
     * advances it.
     */
    private int currentPage = 1;

    /**
     * onCreate calls getArguments() without a null check, so the fragment must be created through
     * this factory, which stores the category under the "typeBean" key that onCreate reads back.
     */
    public static TaoBaoThirdFragment newInstance(BargainShopTypeBean.Result.ListInfo typeBean) {
        TaoBaoThirdFragment fragment = new TaoBaoThirdFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("typeBean", typeBean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.typeBean = (BargainShopTypeBean.Result.ListInfo) getArguments().getSerializable("typeBean");
        // When no category was passed, parentId and code stay null and are sent as null in both
        // requests.
        if (typeBean != null) {
            parentId = typeBean.typeId;
            code = typeBean.code;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ceshi;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        errorLayout.bindView(mainRv);

        refreshSrv.setEnableLoadmore(true);
        refreshSrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads from page 1 and replaces the list.
                queryTbkGoodsList(true);

            }
        });
        refreshSrv.setEnableAutoLoadmore(true);
        refreshSrv.setEnableScrollContentWhenLoaded(true);
        refreshSrv.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more requests currentPage and appends the result.
                queryTbkGoodsList(false);

            }
        });


        mainRv.setNestedScrollingEnabled(false);
        mainRv.setLayoutManager(new LinearLayoutManager(mContext));

        // Both decorations are final locals so the toggle listener can remove and re-add the same
        // instances: a 1-unit divider for list mode and 12dp spacing for the two-column grid.
        final ItemDecoration itemDecoration = new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f2f2f2), 1);
        final GridSpacingItemDecoration gridDecoration = new GridSpacingItemDecoration(2, Tools.dip2px(mContext, 12), true);
        mainRv.addItemDecoration(itemDecoration);

        // Five columns, so the at most ten tiles built in queryPddGoodsTypeApp fill two rows.
        typeRv.setLayoutManager(new GridLayoutManager(mContext, 5));

        // Both adapters are built over the same pGoodsData list; the success callback pushes the
        // current list into both and notifies the attached one.
        commonAdapter = new CommonAdapter<TaoBaoBean>(mContext, R.layout.item_taobao_goods_list, pGoodsData) {
            @Override
            public void convert(ViewHolder holder, TaoBaoBean item) {
                ImageView ivGoods = holder.getView(R.id.goods_iv);
                Tools.loadImgWithRoundCorners(mContext, item.getPict_url(), ivGoods,6);

                TextView tvTitle = holder.getView(R.id.goodsname_tv);
                // The title gets three leading spaces. The span then covers index 0 only, swapping
                // that first space for the drawable and leaving two spaces as a gap before the
                // text.
                String name = "  " + item.getTitle();
                SpannableString ss = new SpannableString(" " + name);
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.taobao);
                // An image span draws with the drawable's bounds, so they are set here from its
                // minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
                ss.setSpan(span, 0, 1, 1);
                tvTitle.setText(ss);
                tvTitle.setCompoundDrawablePadding(4);

                holder.setText(R.id.youhui_tv, "预计收益" + item.getReturnPrice() + "元");
                // The text is set even when the value is empty; the view is then hidden, so the
                // template never shows with a blank amount.
                holder.setVisible(R.id.youhui_tv, !TextUtils.isEmpty(item.getReturnPrice()));

                holder.setText(R.id.quan_iv, "￥" + item.getCoupon_info() + "券");
                holder.setVisible(R.id.quan_iv, !TextUtils.isEmpty(item.getCoupon_info()));

                holder.setText(R.id.new_price_tv, item.getZk_final_price());

                TextView oldPriceTv = holder.getView(R.id.old_price_tv);
                oldPriceTv.setText("￥" + item.getReserve_price());

                // setFlags replaces every paint flag with strike-through, which drops
                // anti-aliasing, so the next line turns it back on.
                oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                oldPriceTv.getPaint().setAntiAlias(true);

                // An empty volume is shown as 0.
                holder.setText(R.id.sale_num_tv, "月销" + (!TextUtils.isEmpty(item.getVolume()) ? item.getVolume() : "0") + "件");
                holder.setText(R.id.shop_name_tv, item.getShop_title());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toast("商品详情页");
                    }
                });

            }
        };

        // Binds the same fields as the list adapter into the grid item layout; only the layout and
        // the order of two setText calls differ.
        gridCommonAdapter = new CommonAdapter<TaoBaoBean>(mContext, R.layout.grid_item_taobao_goods_list, pGoodsData) {
            @Override
            public void convert(ViewHolder holder, TaoBaoBean item) {
                ImageView ivGoods = holder.getView(R.id.goods_iv);
                Tools.loadImgWithRoundCorners(mContext, item.getPict_url(), ivGoods,6);

                TextView tvTitle = holder.getView(R.id.goodsname_tv);
                String name = "  " + item.getTitle();
                SpannableString ss = new SpannableString(" " + name);
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.taobao);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
                ss.setSpan(span, 0, 1, 1);
                tvTitle.setText(ss);
                tvTitle.setCompoundDrawablePadding(4);

                holder.setText(R.id.youhui_tv, "预计收益" + item.getReturnPrice() + "元");
                holder.setVisible(R.id.youhui_tv, !TextUtils.isEmpty(item.getReturnPrice()));

                holder.setText(R.id.quan_iv, "￥" + item.getCoupon_info() + "券");
                holder.setVisible(R.id.quan_iv, !TextUtils.isEmpty(item.getCoupon_info()));

                holder.setText(R.id.new_price_tv, item.getZk_final_price());

                TextView oldPriceTv = holder.getView(R.id.old_price_tv);
                holder.setText(R.id.shop_name_tv, item.getShop_title());
                oldPriceTv.setText("￥" + item.getReserve_price());

                oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                oldPriceTv.getPaint().setAntiAlias(true);

                holder.setText(R.id.sale_num_tv, "月销" + (!TextUtils.isEmpty(item.getVolume()) ? item.getVolume() : "0") + "件");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toast("商品详情页");
                    }
                });

            }
        };


        // The screen starts in list mode.
        mainRv.setAdapter(commonAdapter);

        radioChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current layout manager's class is the only record of the mode. The success
                // callback in queryTbkGoodsList reads it the same way to choose which adapter to
                // notify.
                if (mainRv.getLayoutManager() instanceof GridLayoutManager) {
                    mainRv.removeItemDecoration(gridDecoration);
                    mainRv.addItemDecoration(itemDecoration);
                    mainRv.setLayoutManager(new LinearLayoutManager(mContext));
                    mainRv.setAdapter(commonAdapter);
                    lastPosition = ((LinearLayoutManager) mainRv.getLayoutManager()).findFirstVisibleItemPosition();
                } else {
                    // Removing before adding keeps at most one grid decoration attached across
                    // repeated toggles.
                    mainRv.removeItemDecoration(gridDecoration);
                    mainRv.addItemDecoration(gridDecoration);
                    mainRv.setLayoutManager(new GridLayoutManager(mContext, 2));
                    mainRv.setAdapter(gridCommonAdapter);
                    lastPosition = ((GridLayoutManager) mainRv.getLayoutManager()).findFirstVisibleItemPosition();
                }
                mainRv.scrollToPosition(lastPosition);
            }
        });

        // The fragment itself is the listener; widgetClick below matches these three ids.
        radioDefault.setOnClickListener(this);
        radioPrice.setOnClickListener(this);
        radioSale.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        // The two requests run independently; neither waits for the other.
        queryPddGoodsTypeApp();
        queryTbkGoodsList(true);
    }

    /**
     * 淘宝客商品查询(搜索)
     */
    private void queryTbkGoodsList(final boolean isRefresh) {
        // A refresh empties the list before the request goes out, so the adapters show nothing
        // while it loads.
        if (isRefresh) {
            currentPage = 1;
            pGoodsData.clear();
        }
        showLoading();
        HashMap<String, Object> parms = new HashMap<>();
        // The category code filters the search, and hasCoupon is always sent as 0.
        parms.put("cat", code);
        parms.put("sort", sortType);
        parms.put("hasCoupon", 0);
        parms.put("page", currentPage);

        OkHttpUtils.getInstance().doPostWithObject("https://read.example/read_interface/cmd/", "readTbk", "querySearchTbkMaterial", parms, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                // The response can arrive after the view is destroyed, when the bound fields are
                // null.
                if (getView() == null) {
                    return;
                }
                filterLl.setVisibility(View.VISIBLE);
                TaoBaoResultBean bean = JSON.parseObject(result, TaoBaoResultBean.class);
                if (bean.getResult() != null) {
                    if (isRefresh) {
                        refreshSrv.finishRefresh();
                        pGoodsData.clear();
                        // The field now points to the server's list object, so both adapters get
                        // it through setDatas below rather than relying on the list they were
                        // built with.
                        pGoodsData = bean.getResult().getList();
                    } else {
                        refreshSrv.finishLoadmore();
                        pGoodsData.addAll(bean.getResult().getList());
                    }
                    gridCommonAdapter.setDatas(pGoodsData);
                    commonAdapter.setDatas(pGoodsData);
                    // Only the adapter attached to mainRv is notified; the other one picks up the
                    // data when the toggle attaches it with setAdapter.
                    if (mainRv.getLayoutManager() instanceof GridLayoutManager) {
                        gridCommonAdapter.notifyDataSetChanged();
                    } else {
                        commonAdapter.notifyDataSetChanged();
                    }

                    // For example, a refresh sets page 1; 20 items come back, so the page becomes
                    // 2. A later load-more that returns 0 items leaves it at 2.
                    if(bean.getResult().getList().size() != 0){
                        currentPage += 1;
                    }

                    // The empty or success state is chosen from the whole accumulated list, not
                    // from this response alone.
                    if(pGoodsData.size() == 0){
                        errorLayout.showEmpty();
                    }else {
                        errorLayout.showSuccess();
                    }

                }
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);

                // Both refresh and load-more are stopped here.
                refreshSrv.finishRefresh();
                refreshSrv.finishLoadmore();
            }

            @Override
            public void connectFail(String message) {
                toast(R.string.bad_network);
                // A guarded call, because refreshSrv is null once the view is destroyed.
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

    /**
     * Fetches the sub-categories of parentId, caps them at ten tiles, and builds the tile adapter
     * on the first successful response only.
     */
    private void queryPddGoodsTypeApp() {

        HashMap<String, String> parms = new HashMap<>();
        parms.put("parentId", parentId);

        showLoading();
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "home", "queryTBKTypeApp", parms, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String result) {
                filterLl.setVisibility(View.VISIBLE);
                BargainShopTypeBean bean = JSON.parseObject(result, BargainShopTypeBean.class);
                if (bean.result != null && bean.result.list != null) {
                    typeBeans = bean.result.list;

                    List<BargainShopTypeBean.Result.ListInfo> typeList = new ArrayList<>();
                    // With 15 types, the first 9 are kept and a "more" entry is appended, giving
                    // 10 tiles. With 10 or fewer, all are shown as is.
                    if (typeBeans.size() > 10) {
                        typeList = typeBeans.subList(0, 9);//取前9个,第10个显示查看更多

                        BargainShopTypeBean.Result.ListInfo info = new BargainShopTypeBean.Result.ListInfo();
                        // The "-1" typeId is the marker that convert checks to draw the "more"
                        // tile instead of a category.
                        info.typeId = "-1";

                        typeList.add(info);
                    }else {
                        typeList = typeBeans;
                    }

                    // Later successes replace typeBeans but do not rebuild or rebind this adapter.
                    if (typeCommonAdapter == null) {
                        typeCommonAdapter = new CommonAdapter<BargainShopTypeBean.Result.ListInfo>(
                                mContext,
                                R.layout.tao_bao_type,
                                typeList) {
                            @Override
                            public void convert(ViewHolder holder, final BargainShopTypeBean.Result.ListInfo item) {
                                ImageView ivPic = holder.getView(R.id.type_iv);
                                TextView tvName = holder.getView(R.id.tv_name);

                                // typeId is dereferenced here, so every server item needs a
                                // non-null typeId.
                                if (item.typeId.equals("-1")) {
                                    ivPic.setImageResource(R.drawable.view_more);
                                    tvName.setText("查看更多");
                                    ivPic.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            toast("商品分类页面");
                                        }
                                    });
                                } else {
                                    tvName.setText(item.name);
                                    Tools.loadImg(mContext, Tools.getOrignalUrl(item.picture), ivPic);
                                    ivPic.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            toast("二级分类页面");

                                        }
                                    });
                                }
                            }
                        };
                        typeRv.setAdapter(typeCommonAdapter);
                    }
                }
            }

            @Override
            public void fail(String code, String msg) {

            }

            @Override
            public void connectFail(String message) {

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
    public void widgetClick(View v) {
        // Each sort button stores its sort code and reloads from page 1.
        switch (v.getId()) {
            case R.id.radio_default:
                sortType = 0;
                queryTbkGoodsList(true);
                break;
            case R.id.radio_price:
                sortType = 2;
                queryTbkGoodsList(true);
                break;
            case R.id.radio_sale:
                sortType = 1;
                queryTbkGoodsList(true);
                break;
        }
    }


    /**
     * Returned by ButterKnife.bind and needed in onDestroyView to clear the view fields.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, which supplies the inflated view the binder
        // searches.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; calling it twice throws, since the binder clears its
        // target.
        unbinder.unbind();
    }
}
