/*
 * Shows second-hand goods in two panes: a left list of categories and a right two-column grid of
 * goods for the selected one. doBusiness fetches the categories. On success it selects the entry
 * whose id matches the id read in initParms, or the first entry. When the list comes back empty or
 * the request fails, it falls back to two local entries, "1" and "2". Every selection goes through
 * selectCategory, which records the id and calls loadGoods with a refresh, while the refresh
 * layout calls loadGoods for pull-down and load-more. The success, failure and end callbacks of
 * loadGoods share the page, loading, noMore and request-sequence fields, and they return untouched
 * when a newer request has been started.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.ErShouGoodsResultBean;
import com.norsalia.users.beans.ErShouTypeListResult;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertySecondHandQuery;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.GridSpacingItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 小区二手物品分类列表页
 */
public class PropertySecondHandCategoryAct extends BaseActivity {

    /**
     * 二手物品分类查询命令
     */
    private static final String SECOND_HAND_CATEGORY_CMD = "selectSecondGoodsTypeList";
    /**
     * 二手物品列表查询命令
     */
    private static final String SECOND_HAND_SEARCH_CMD = "selectAllSquareList";
    /**
     * 最新排序标识
     */
    private static final String CATEGORY_LATEST_ID = "1";
    /**
     * 附近排序标识
     */
    private static final String CATEGORY_NEARBY_ID = "2";
    /**
     * 传入分类编号的参数键
     */
    static final String EXTRA_CATEGORY_ID = "categoryId";

    /**
     * 返回按钮
     */
    ImageView backIv;
    /**
     * 页面标题
     */
    TextView titleTv;
    /**
     * 左侧一级分类列表
     */
    RecyclerView categoryRv;
    /**
     * 搜索入口
     */
    EditText searchEt;
    /**
     * 当前分类名称
     */
    TextView categoryNameTv;
    /**
     * 当前分类商品数量
     */
    TextView countTv;
    /**
     * 右侧商品列表
     */
    RecyclerView goodsRv;
    /**
     * 分类页状态控件
     */
    DefineErrorLayout errorLayout;
    /**
     * 分类页刷新控件
     */
    SmartRefreshLayout refreshLayout;

    /**
     * 左侧二手物品一级分类数据源
     */
    private final List<ErShouTypeListResult.ListBean.ErShouTypeBean> categories = new ArrayList<>();
    /**
     * 右侧二手物品数据源
     */
    private final List<ErShouGoodsResultBean.ResultBean.ErShouGoodsBean> goods = new ArrayList<>();

    /**
     * 左侧二手物品分类列表适配器
     */
    private CommonAdapter<ErShouTypeListResult.ListBean.ErShouTypeBean> categoryAdapter;
    /**
     * 右侧二手物品商品列表适配器
     */
    private CommonAdapter<ErShouGoodsResultBean.ResultBean.ErShouGoodsBean> goodsAdapter;

    /**
     * 页面传入的初始分类编号
     */
    private String initialCategoryId = "";
    /**
     * 当前选中的一级分类编号
     */
    private String selectedPrimaryId = "";
    /**
     * 当前选中的详细分类编号
     */
    private String selectedCategoryId = "";
    /**
     * 当前默认分类的接口编号
     */
    private String selectedSortType = "";
    /**
     * 当前右侧商品列表页码
     */
    private int page = 1;
    /**
     * 右侧商品是否正在加载
     */
    private boolean loading;
    /**
     * 右侧商品是否已经加载完成
     */
    private boolean noMore;
    /**
     * 右侧商品列表请求序号，用于忽略过期的返回
     */
    private int goodsRequestSeq;

    /**
     * 初始化分类页参数
     *
     * @param savedInstanceState 页面参数
     */
    @Override
    public void initParms(Bundle savedInstanceState) {
        // The id comes from whatever bundle the base class passes in; a bundle without the key
        // gives an empty id.
        if (savedInstanceState != null) {
            initialCategoryId = savedInstanceState.getString(EXTRA_CATEGORY_ID, "");
        } else {
            // With no bundle the id is reset to empty rather than keeping an earlier value.
            initialCategoryId = "";
        }
    }

    /**
     * 初始化小区二手物品分类页视图
     *
     * @param view 当前页面根视图
     */
    @Override
    public void initView(View view) {
        // 请求状态栏透明
        setTransBar(true);
        // 绑定标题与基础点击事件
        titleTv.setText("商品分类");
        // widgetClick below closes the page for the back_iv id.
        backIv.setOnClickListener(this);
        // 点击搜索框进入二手物品搜索页
        searchEt.setOnClickListener(v -> openSearch());

        // 初始化左侧分类列表
        configureCategories();
        // 初始化右侧商品列表
        configureGoods();
        // 绑定商品列表刷新和加载事件
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            /**
             * 下拉刷新商品列表
             *
             * @param refreshLayout 刷新控件
             */
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always restarts from page 1 for the current selection, even while a
                // load-more is in flight; the newer sequence number makes the older reply be
                // ignored.
                loadGoods(true);
            }

            /**
             * 上拉加载商品列表
             *
             * @param refreshLayout 刷新控件
             */
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more continues from the stored page; loadGoods ends it at once when a load
                // is running or the last page was reached.
                loadGoods(false);
            }
        });
    }

    /**
     * 执行小区二手物品分类页业务
     *
     * @param context 页面上下文
     */
    @Override
    public void doBusiness(Context context) {
        // 加载二手物品一级分类列表
        queryCategories();
    }

    /**
     * 配置左侧二手物品一级分类列表
     */
    private void configureCategories() {
        // 设置左侧列表为线性纵向排列
        categoryRv.setLayoutManager(new LinearLayoutManager(this));
        // 创建一级分类列表适配器
        categoryAdapter = new CommonAdapter<ErShouTypeListResult.ListBean.ErShouTypeBean>(
                this, R.layout.item_property_second_hand_category_tab, categories) {
            /**
             * 绘制左侧分类项
             *
             * @param holder 列表项容器
             * @param item 当前分类数据
             */
            @Override
            public void convert(ViewHolder holder, ErShouTypeListResult.ListBean.ErShouTypeBean item) {
                // 读取左侧分类文本和选中状态视图
                TextView nameTv = holder.getView(R.id.property_second_hand_category_tab_tv);
                View selectedView = holder.getView(R.id.property_second_hand_category_selected_view);
                // Selection is decided by comparing with selectedPrimaryId, so after a change the
                // whole list must be redrawn for the old row to lose its highlight; selectCategory
                // does that.
                boolean selected = TextUtils.equals(selectedPrimaryId, item.getTypeId());
                // 写入分类名称并按选中状态控制文本和背景
                nameTv.setText(item.getName());
                // The selected row gets dark bold text on white with the indicator visible; other
                // rows get grey text on a light grey background with the indicator gone. Every
                // branch sets both states because rows are reused for other items.
                nameTv.setTextColor(Color.parseColor(selected ? "#222222" : "#555555"));
                nameTv.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
                nameTv.setBackgroundColor(Color.parseColor(selected ? "#FFFFFF" : "#EEF0F2"));
                selectedView.setVisibility(selected ? View.VISIBLE : View.GONE);
                // 点击一级分类后切换右侧商品列表
                holder.itemView.setOnClickListener(v -> selectCategory(item));
            }
        };
        categoryRv.setAdapter(categoryAdapter);
    }

    /**
     * 配置右侧二手物品商品列表
     */
    private void configureGoods() {
        // 设置右侧商品列表为双列网格
        goodsRv.setLayoutManager(new GridLayoutManager(this, 2));
        // 添加商品卡片间距
        goodsRv.addItemDecoration(new GridSpacingItemDecoration(2, Tools.dp2px(this, 8), false));
        // 创建商品列表适配器
        goodsAdapter = new CommonAdapter<ErShouGoodsResultBean.ResultBean.ErShouGoodsBean>(
                this, R.layout.item_property_second_hand_goods_compact, goods) {
            /**
             * 绘制二手物品卡片信息
             *
             * @param holder 列表项容器
             * @param item 当前二手物品数据
             */
            @Override
            public void convert(ViewHolder holder, ErShouGoodsResultBean.ResultBean.ErShouGoodsBean item) {
                // 读取商品列表项视图
                ImageView imageIv = holder.getView(R.id.property_second_hand_goods_iv);
                ImageView userIv = holder.getView(R.id.property_second_hand_user_iv);
                TextView userTv = holder.getView(R.id.property_second_hand_user_tv);
                TextView communityNameTv = holder.getView(R.id.property_second_hand_community_name_tv);
                // 加载二手物品主图
                if (TextUtils.isEmpty(item.getPicture())) {
                    // Setting the placeholder explicitly also replaces a picture left over from a
                    // reused row.
                    imageIv.setImageResource(R.drawable.list_default_img);
                } else {
                    Tools.loadImg(PropertySecondHandCategoryAct.this, item.getPicture(), imageIv);
                }
                // 加载卖家头像
                if (TextUtils.isEmpty(item.getHeadPortrait())) {
                    // Same placeholder rule for the seller avatar, which is loaded in a circular
                    // form when present.
                    userIv.setImageResource(R.drawable.list_default_img);
                } else {
                    Tools.loadCircelImage(PropertySecondHandCategoryAct.this, item.getHeadPortrait(), userIv);
                }
                // 写入标题和价格
                holder.setText(R.id.property_second_hand_goods_title_tv, item.getTitle());
                // The price is shown as a yuan sign followed by whatever Tools.formatPice returns.
                holder.setText(R.id.property_second_hand_goods_price_tv, "¥" + Tools.formatPice(item.getPrice()));
                // 绑定昵称与小区名称文本
                bindOptionalText(userTv, item.getNickName());
                // The community line prefers communityName and falls back to the item's name when
                // that is empty; when both are empty the line is hidden.
                bindOptionalText(communityNameTv, first(item.getCommunityName(), item.getName()));
                // 点击商品卡片后进入商品详情页
                holder.itemView.setOnClickListener(v -> {
                    // The detail page receives only the item id, under the key "id".
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getId());
                    startActivity(ErShouGoodsDetailAct.class, bundle);
                });
            }
        };
        goodsRv.setAdapter(goodsAdapter);
        // 绑定状态视图并配置空列表文案
        errorLayout.bindView(goodsRv);
        // This text belongs to the empty state that the goods success callback shows when no goods
        // end up loaded.
        errorLayout.setEmptyTextView("该分类下暂无二手物品");
    }

    /**
     * 加载二手物品一级分类列表
     */
    private void queryCategories() {
        // 请求二手物品一级分类接口
        OkHttpUtils.getInstance().doPost("https://service.example/xtwl_read_interface/cmd/", "readSquareSay",
                SECOND_HAND_CATEGORY_CMD, null, new OkHttpListener() {
            /**
             * 分类请求开始时显示加载状态
             */
            @Override
            public void start() {
                // The same errorLayout covers the goods grid, so category loading appears as the
                // grid's loading state.
                errorLayout.showLoading();
            }

            /**
             * 解析二手物品一级分类列表数据
             *
             * @param message 服务器返回的JSON数据
             */
            @Override
            public void success(String message) {
                // 解析分类列表接口返回结果
                ErShouTypeListResult result = JSON.parseObject(message, ErShouTypeListResult.class);
                // 刷新左侧分类列表数据源
                categories.clear();
                // Each level of the parsed reply is checked, so a reply missing its result or list
                // leaves categories empty and leads to the local fallback below.
                if (result != null && result.getResult() != null && result.getResult().getList() != null) {
                    categories.addAll(result.getResult().getList());
                }
                categoryAdapter.notifyDataSetChanged();
                // 分类列表为空时显示默认分类
                if (categories.isEmpty()) {
                    // An empty server list is handled like a failure: the two local entries
                    // replace it and the first one is selected.
                    showPrimaryCategories();
                    return;
                }
                // 定位传入的初始分类并加载对应商品列表
                int index = 0;
                // The first match wins, and with no match index stays 0. Example: ids
                // ["5","8","9"] with initial "8" select index 1 and scroll the left list to it;
                // with initial "3" they select "5".
                for (int i = 0; i < categories.size(); i++) {
                    if (TextUtils.equals(initialCategoryId, categories.get(i).getTypeId())) {
                        index = i;
                        break;
                    }
                }
                // selectCategory returns without loading anything if the chosen entry has an empty
                // id.
                selectCategory(categories.get(index));
                categoryRv.scrollToPosition(index);
            }

            /**
             * 分类接口业务失败时显示默认分类
             *
             * @param code 业务错误码
             * @param message 业务错误信息
             */
            @Override
            public void fail(String code, String message) {
                // Business and network failures both end in the same local fallback, so a failed
                // request never leaves the left list empty.
                showPrimaryCategories();
            }

            /**
             * 分类接口网络失败时显示默认分类
             *
             * @param message 网络错误信息
             */
            @Override
            public void connectFail(String message) {
                showPrimaryCategories();
            }

            /**
             * 分类请求结束时不需要额外处理
             */
            @Override
            public void end() {
            }

            /**
             * 分类请求触发登出时不需要额外处理
             */
            @Override
            public void logout() {
            }
        });
    }

    /**
     * 选择左侧二手物品一级分类
     *
     * @param category 当前一级分类数据
     */
    private void selectCategory(ErShouTypeListResult.ListBean.ErShouTypeBean category) {
        // 分类编号为空时跳过请求
        if (category == null || TextUtils.isEmpty(category.getTypeId())) {
            // Invalid input changes nothing: the previous selection, title and goods stay as they
            // were.
            return;
        }
        // 最新和附近按接口类型查询，其他分类按详细分类查询
        selectedSortType = isDefaultCategory(category.getTypeId()) ? category.getTypeId() : "";
        // A local id "2" gives sort type "2" and an empty category id; a server id "15" gives an
        // empty sort type and category id "15". Exactly one of the two is non-empty, and either
        // way the request's typeId equals the chosen id.
        selectedPrimaryId = category.getTypeId();
        selectedCategoryId = TextUtils.isEmpty(selectedSortType) ? category.getTypeId() : "";
        // 刷新右侧标题和左侧选中状态
        categoryNameTv.setText(category.getName());
        // Redraws every row so the highlight moves from the old id to the new one.
        categoryAdapter.notifyDataSetChanged();
        // 重新加载当前分类下的商品列表
        loadGoods(true);
    }

    /**
     * 加载右侧二手物品商品列表
     *
     * @param refresh 是否重新刷新列表
     */
    private void loadGoods(boolean refresh) {
        // 没有选中详细分类或接口分类时不请求商品列表
        if (TextUtils.isEmpty(selectedCategoryId) && TextUtils.isEmpty(selectedSortType)) {
            // Both ids are empty only before any valid selection, so gestures arriving before the
            // categories load send no request.
            return;
        }
        // 正在加载或已经到底时阻止重复加载
        if (!refresh && (loading || noMore)) {
            // Ending the load-more indicator here stops it spinning when the request is skipped.
            refreshLayout.finishLoadmore();
            return;
        }
        // 下拉刷新时重置分页和加载完成状态
        int requestPage = page;
        if (refresh) {
            requestPage = 1;
            noMore = false;
            // Turns load-more back on after a previous last page had switched it off.
            refreshLayout.setLoadmoreFinished(false);
        }
        // 更新正在加载状态
        loading = true;
        // Each request takes the next number, and the callbacks compare it with goodsRequestSeq so
        // only the newest request's replies are applied. Example: select A (seq 3), then quickly B
        // (seq 4); A's reply carries 3, which is not 4, and is dropped.
        final int requestSeq = ++goodsRequestSeq;
        // 取当前定位作为商品查询坐标，无定位时使用默认坐标
        String longitude = ContactUtils.baseLocation == null ? String.valueOf(103.256559) : String.valueOf(ContactUtils.baseLocation.getLongitude());
        String latitude = ContactUtils.baseLocation == null ? String.valueOf(25.558163) : String.valueOf(ContactUtils.baseLocation.getLatitude());
        // 构建二手物品商品列表查询参数
        Map<String, String> params = new HashMap<>();
        params.put("flag", "2");
        params.put("page", String.valueOf(requestPage));
        // typeId carries whichever of the sort type or the category id is set.
        params.put("typeId", TextUtils.isEmpty(selectedSortType) ? selectedCategoryId : selectedSortType);
        params.put("userLongitude", longitude);
        params.put("userLatitude", latitude);
        OkHttpUtils.getInstance().doPost("https://service.example/xtwl_read_interface/cmd/", "readSquareSay",
                SECOND_HAND_SEARCH_CMD, params, new OkHttpListener() {
            /**
             * 商品列表请求开始时显示加载状态
             */
            @Override
            public void start() {
                // 首次刷新且当前列表为空时显示加载状态
                if (refresh && goods.isEmpty()) {
                    // The loading state appears only for a refresh over an empty grid; with goods
                    // on screen the refresh indicator is the only feedback. This callback does not
                    // check the sequence number.
                    errorLayout.showLoading();
                }
            }

            /**
             * 解析二手物品商品列表数据
             *
             * @param message 服务器返回的JSON数据
             */
            @Override
            public void success(String message) {
                // A stale reply belongs to an older selection or page, and applying it would mix
                // its goods into the current list.
                if (requestSeq != goodsRequestSeq) {
                    return;
                }
                // 解析商品列表数据
                ErShouGoodsResultBean result = JSON.parseObject(message, ErShouGoodsResultBean.class);
                // A null reply or result yields a null list, which counts as 0 items below.
                List<ErShouGoodsResultBean.ResultBean.ErShouGoodsBean> list = result == null || result.getResult() == null
                        ? null : result.getResult().getList();
                // 刷新时清空旧商品列表
                if (refresh) {
                    // Old goods are cleared only once the reply arrives, so the grid keeps showing
                    // them while a refresh runs.
                    goods.clear();
                    page = 1;
                }
                // 将本页商品追加到列表底部
                int requestedCount = list == null ? 0 : list.size();
                // page advances only for a non-empty page. Example: a refresh returning 10 items
                // sets page to 1 and then 2, so the next load-more asks for page 2. A reply with 0
                // items leaves page unchanged.
                if (requestedCount > 0) {
                    goods.addAll(list);
                    page++;
                }
                // 判断商品列表是否加载完成
                noMore = PropertySecondHandQuery.isLastPage(requestedCount);
                // isLastPage decides from this page's item count alone. noMore then blocks further
                // load-more both in loadGoods and in the refresh layout.
                refreshLayout.setLoadmoreFinished(noMore);
                // 刷新商品列表并更新数量
                goodsAdapter.notifyDataSetChanged();
                // The count is the number of goods loaded so far, not a total reported by the
                // server.
                countTv.setText(goods.size() + " 件");
                // 根据数据量切换空列表或成功状态
                if (goods.isEmpty()) {
                    // Reached after a refresh with no items, or when no goods were ever loaded.
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
            }

            /**
             * 商品列表业务失败时按当前数据状态展示错误
             *
             * @param code 业务错误码
             * @param message 业务错误信息
             */
            @Override
            public void fail(String code, String message) {
                // Failures keep goods already on screen; only an empty grid switches to the error
                // state.
                if (requestSeq != goodsRequestSeq) {
                    return;
                }
                if (goods.isEmpty()) {
                    errorLayout.showError();
                }
            }

            /**
             * 商品列表网络失败时按当前数据状态展示错误
             *
             * @param message 网络错误信息
             */
            @Override
            public void connectFail(String message) {
                // Network failures follow the same rule as business failures.
                if (requestSeq != goodsRequestSeq) {
                    return;
                }
                if (goods.isEmpty()) {
                    errorLayout.showError();
                }
            }

            /**
             * 商品列表请求结束后释放加载状态
             */
            @Override
            public void end() {
                // Only the latest request clears loading and stops both indicators; a stale end
                // leaves them for the newer request's own end.
                if (requestSeq != goodsRequestSeq) {
                    return;
                }
                loading = false;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }

            /**
             * 商品列表请求触发登出时不需要额外处理
             */
            @Override
            public void logout() {
            }
        });
    }

    /**
     * 创建二手物品一级分类数据
     *
     * @param typeId 页面使用的分类编号
     * @param name 分类名称
     * @return 分类数据
     */
    private ErShouTypeListResult.ListBean.ErShouTypeBean createPrimaryCategory(String typeId, String name) {
        // Builds a local entry with only typeId and name set.
        ErShouTypeListResult.ListBean.ErShouTypeBean category = new ErShouTypeListResult.ListBean.ErShouTypeBean();
        category.setTypeId(typeId);
        category.setName(name);
        return category;
    }

    /**
     * 打开二手物品搜索页
     */
    private void openSearch() {
        startActivity(PropertySecondHandSearchAct.class);
    }

    /**
     * 显示本地兜底的二手物品默认分类
     */
    private void showPrimaryCategories() {
        // 清空旧分类后加载兜底分类
        categories.clear();
        // These two ids are exactly the ones isDefaultCategory recognises, so selecting them takes
        // the sort-type path.
        categories.add(createPrimaryCategory(CATEGORY_LATEST_ID, "最新"));
        categories.add(createPrimaryCategory(CATEGORY_NEARBY_ID, "附近"));
        // 刷新分类列表并加载首个分类商品
        categoryAdapter.notifyDataSetChanged();
        // Selecting index 0 loads goods for "最新" right away.
        selectCategory(categories.get(0));
    }

    /**
     * 判断是否为二手物品默认分类
     *
     * @param typeId 二手物品分类编号
     * @return 是否使用默认分类查询
     */
    private boolean isDefaultCategory(String typeId) {
        // Only "1" and "2" qualify. Because equals is called on the constants, a null id simply
        // yields false.
        return CATEGORY_LATEST_ID.equals(typeId) || CATEGORY_NEARBY_ID.equals(typeId);
    }

    /**
     * 绑定商品卡片文本信息
     *
     * @param textView 要绑定的文本控件
     * @param value 要绑定的文本内容
     */
    private void bindOptionalText(TextView textView, String value) {
        // The view is hidden when the value is null or empty. The text is still set, so a reused
        // row never keeps an old value.
        textView.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        textView.setText(value);
    }

    /**
     * 返回非空文本
     *
     * @param first 优先文本
     * @param second 备用文本
     * @return 第一个非空文本
     */
    private String first(String first, String second) {
        // An empty string counts as missing too: ("", "A") gives "A", and when both are empty the
        // second is returned.
        return TextUtils.isEmpty(first) ? second : first;
    }

    /**
     * 处理分类页控件点击
     *
     * @param v 被点击的控件
     */
    @Override
    public void widgetClick(View v) {
        // Only back_iv is handled here; any other view id does nothing.
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }

    /**
     * 获取小区二手物品分类页布局
     *
     * @return 页面布局资源编号
     */
    @Override
    public int getLayout() {
        return R.layout.act_property_second_hand_category;
    }
}
