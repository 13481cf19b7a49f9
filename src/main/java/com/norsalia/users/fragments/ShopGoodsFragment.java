/*
 * Shows a shop's goods as two linked lists: category names on the left, and goods grouped by
 * category under sticky headers on the right. The goods list arrives as an EventBus event and is
 * merged with this shop's counts from the ShopCar singleton before both adapters are filled. While
 * the user scrolls, header changes move the left selection, and a left click scrolls the right
 * list. Plus and minus clicks, from the list or from the cart, change the goods and category
 * counts locally and then call ShopCar; its finish events trigger a full recount and redraw. Goods
 * detail requests go through OkHttp and come back through a weakly held Handler, which picks the
 * spec dialog or the detail dialog.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.adapters.ShopLeftRecyclerAdapter;
import com.norsalia.users.adapters.ShopRightRecyclerAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ShopCar;
import com.norsalia.users.base.ShopCarUtils;
import com.norsalia.users.beans.GoodsBean;
import com.norsalia.users.beans.QueryGoodsDetailResult;
import com.norsalia.users.beans.QueryGoodsListResult;
import com.norsalia.users.beans.WaimaiShopInfoResult;
import com.norsalia.users.event.DetailDialogToSpecDialogEvent;
import com.norsalia.users.event.OnGetShopInfoEvent;
import com.norsalia.users.interfaces.OnGoodsClickListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.MoneyUtils;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.ui.MyStickyHeaderLayoutManager;
import com.norsalia.users.ui.SpecDialog;
import com.norsalia.users.ui.WGoodsDetailDialog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import butterknife.BindView;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.zakariya.stickyheaders.SectioningAdapter;

/**
 * 店铺商品列表fragment
 */
public class ShopGoodsFragment extends BaseFragment implements ShopLeftRecyclerAdapter.OnTypeClickListener,
        OnGoodsClickListener {

    /**
     * Null until the first goods list arrives, so ultimateSetGoods and notifyDataSetChanged must
     * not run before setTypesAndGoods has stored a list here.
     */
    List<QueryGoodsListResult.TypeBean> typesAndGoods;
    @BindView(R.id.left_rv)
    RecyclerView leftRv;
    @BindView(R.id.right_rv)
    RecyclerView rightRv;
    private static final int ARG_GOODS_DETAIL = 241;
    /**
     * Passed as Message.arg1 by onChooseSpecClick; the handler opens the spec dialog only when
     * this is set and the goods has isShow 1.
     */
    private static final int ARG_GOODS_SPEC = 242;
    private static final int GET_GOODS_LIST = 1;
    /**
     * Message.what for a parsed goods detail response; transport and HTTP failures use 10001
     * instead.
     */
    private static final int GET_GOODS_INFO = 2;
    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    private static final String KEY_SHOP_ID = "shopId";
    /**
     * getGoodsInfo writes the literal "goodsId" into the message bundle, so this value must stay
     * equal to it for the handler to read the id back.
     */
    private static final String KEY_GOODS_ID = "goodsId";
    private static final String KEY_INDEX_WRAPPER = "indexWrapper";
    private int typePos;
    /**
     * Adapter position the right list jumps to at the end of setTypesAndGoods; 0 unless
     * setPosition was called.
     */
    private int goodPos;
    private String shopId;
    /**
     * Handed unchanged to both dialog builders; null until setShopCartPosition is called.
     */
    private int[] shopCartPosition;
    /**
     * True only while the right list is being dragged or is settling; the header callback moves
     * the left selection only then.
     */
    private boolean isScrolling = false;
    /**
     * Section and item index of goodId, found by setTypesAndGoods; when the list carries no goodId
     * they keep their previous values, 0 at first.
     */
    int leftPos, rightPos;
    private WaimaiShopInfoResult.WaimaiShopInfoBean shopInfo;
    private MyStickyHeaderLayoutManager.HeaderPositionChangedCallback headerCallback;
    /**
     * Shop state from the latest OnGetShopInfoEvent, applied to the adapters built by the next
     * goods list and to new detail dialogs.
     */
    private boolean isShopClosed = false;
    private boolean isInBusiness = false;
    private boolean isOpenPreDelivery = false;
    /**
     * Cleared by the first onTypeClick that runs while goodId is set, so the jump to the requested
     * goods happens only once.
     */
    private boolean isFirst = true;
    private CompositeDisposable disposables = new CompositeDisposable();
    private GoodsFragmentHandler mHandler = new GoodsFragmentHandler(this);
    String typeId;
    //商品的id
    String goodId;
    //热销分类
    QueryGoodsListResult.TypeBean hotSale;
    //限时折扣分类
    QueryGoodsListResult.TypeBean discount;
    //已买分类
    QueryGoodsListResult.TypeBean bought;

    /**
     * Holds the fragment through a WeakReference, so a pending message does not keep the fragment
     * in memory; messages are dropped once it has been collected or while it is being removed.
     */
    private static class GoodsFragmentHandler extends Handler{
        private WeakReference<ShopGoodsFragment> mFragment;

        public GoodsFragmentHandler(ShopGoodsFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if(mFragment.get() != null) {
                if(mFragment.get().isRemoving()) {
                    return;
                }
                // Runs before the branch, so the loading indicator started by getGoodsInfo is
                // cleared on success, on a server error and on a network failure alike.
                mFragment.get().hideLoading();

                if (msg.what == GET_GOODS_INFO) {
                    QueryGoodsDetailResult mGoodsResult = (QueryGoodsDetailResult) msg.obj;

                    // A resultcode of "0" is the success case; any other code shows the server's
                    // resultdesc text as a toast.
                    if ("0".equals(mGoodsResult.getResultcode())) {
                        GoodsBean detail = mGoodsResult.getResult();
                        // The id from the request bundle is set on the detail before either dialog
                        // sees it.
                        detail.setGoodsId(msg.getData().getString(KEY_GOODS_ID));
                        // A zero arg2 keeps the count parsed from the response; for example, a
                        // list count of 3 overrides it with 3.
                        if (msg.arg2 != 0) {
                            detail.setCount(msg.arg2);
                        }
                        // Both conditions are needed for the spec dialog; for example, isShow 0
                        // with ARG_GOODS_SPEC still opens the detail dialog.
                        if (1 == detail.getIsShow() && msg.arg1 == ARG_GOODS_SPEC) {
                            mFragment.get().showSpecDialog(detail);
                        } else {
                            mFragment.get().showDetailDialog(detail);
                        }
                    } else {//其他
                        mFragment.get().toast(mGoodsResult.getResultdesc());
                    }
                } else if (msg.what == 10001) {
                    mFragment.get().toast(R.string.bad_network);
                }
            }
        }
    }

    /**
     * The shop id goes into the arguments Bundle, so it is still there when the fragment is
     * re-created, and onCreate reads it back.
     */
    public static ShopGoodsFragment newInstance(String shopId) {
        ShopGoodsFragment fragment = new ShopGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SHOP_ID, shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_goods;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // An absent key gives an empty string rather than null.
            shopId = bundle.getString(KEY_SHOP_ID, "");
        }
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        //解除注册EventBus
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The right list uses the sticky-header layout manager so that section headers pin at the
        // top and report their position changes to headerCallback.
        MyStickyHeaderLayoutManager layoutManager = new MyStickyHeaderLayoutManager();
        headerCallback = new MyStickyHeaderLayoutManager.HeaderPositionChangedCallback() {
            @Override
            public void onHeaderPositionChanged(int sectionIndex, View header,
                                                MyStickyHeaderLayoutManager.HeaderPosition oldPosition,
                                                MyStickyHeaderLayoutManager.HeaderPosition newPosition) {
                Log.i("ShopGoodsFragment", "onHeaderPositionChanged: section: " + sectionIndex + " -> old: " +
                        oldPosition.name() + " new: " + newPosition.name());
                // Null until setTypesAndGoods installs the left adapter.
                ShopLeftRecyclerAdapter leftRecyclerAdapter = (ShopLeftRecyclerAdapter) leftRv.getAdapter();
                //首次进入且指定了商品时，选中该商品所在的分类
                if(isFirst && !TextUtils.isEmpty(goodId)){
                    // Reselects the requested goods' category on each header change until
                    // onTypeClick clears isFirst.
                    leftRecyclerAdapter.onClick(leftPos);
                }
                // Only user-driven scrolls move the left selection; jumps made with
                // scrollToPosition do not set isScrolling.
                if (isScrolling) {
                    // moving sticky header
                    if (newPosition == MyStickyHeaderLayoutManager.HeaderPosition.STICKY) {
                        if (leftRecyclerAdapter != null) {
                            // The header's section index is used as the left position, so both
                            // lists must hold the categories in the same order.
                            leftRecyclerAdapter.chooseType(sectionIndex);
                            leftRv.smoothScrollToPosition(sectionIndex);
                        }
                    }
                }
            }
        };
        layoutManager.setHeaderPositionChangedCallback(headerCallback);
        rightRv.setLayoutManager(layoutManager);
        rightRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any other state, i.e. SCROLL_STATE_IDLE, turns syncing off.
                isScrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING || newState
                        == RecyclerView.SCROLL_STATE_SETTLING;
            }
        });
        rightRv.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getContext())
                        .color(getResources().getColor(R.color.color_ededed))
                        .size(1)
                        .build());

        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        leftRv.setLayoutManager(lm);
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * 设置店铺信息
     */
    public void setShopInfo(WaimaiShopInfoResult.WaimaiShopInfoBean shopInfo) {
        // Read by the next right adapter built in setTypesAndGoods and by dialogs and sku items
        // created afterwards, so set it before the goods list arrives for the first adapter to get
        // it.
        this.shopInfo = shopInfo;
    }

    /**
     * 设置商品位置
     */
    public void setPosition(int typePos, int goodPos) {
        // goodPos becomes the final scroll position of the right list in setTypesAndGoods.
        this.goodPos = goodPos;
        this.typePos = goodPos;
    }

    /**
     * 设置分类及商品数据
     */
    private void setTypesAndGoods(QueryGoodsListResult.GoodsListResultBean response) {
        // A host activity that implements onTypesAndGoods gets the raw response before the lists
        // are filled.
        if (getActivity() instanceof onTypesAndGoods) {
            ((onTypesAndGoods) getActivity()).setTypesAndGoods(response);
        }
        typesAndGoods = response.getList();
        goodId = response.getGoodId();
        // The loop stops once hotSale and discount are both found, so a bought type (typeId "2")
        // placed after both stays unset; none of the three fields is reset between calls.
        for (int i = 0; i < typesAndGoods.size(); i++) {
            QueryGoodsListResult.TypeBean tb = typesAndGoods.get(i);
            if ("0".equals(tb.getTypeId())) {
                hotSale = tb;
            }
            if ("-1".equals(tb.getTypeId())) {
                discount = tb;
            }
            if ("2".equals(tb.getTypeId())) {
                bought = tb;
            }
            if (hotSale != null && discount != null) {
                break;
            }
        }
        // Counts are merged from the cart before the adapters get the list, so the first draw
        // already shows cart quantities.
        ultimateSetGoods();

        ShopLeftRecyclerAdapter leftRecyclerAdapter = (ShopLeftRecyclerAdapter) leftRv.getAdapter();
        // The left adapter is created only once. Later calls give it the new list and closed
        // state. The right adapter is rebuilt on every call so it
        // picks up the current shop state.
        if (leftRecyclerAdapter == null) {
            leftRecyclerAdapter = new ShopLeftRecyclerAdapter(this.mContext);
            leftRecyclerAdapter.setTypes(typesAndGoods);
            leftRecyclerAdapter.setIsShopClosed(isShopClosed);
            leftRecyclerAdapter.setOnTypeClickListener(this);
            leftRv.setAdapter(leftRecyclerAdapter);
        } else {
            leftRecyclerAdapter.setTypes(typesAndGoods);
            leftRecyclerAdapter.setIsShopClosed(isShopClosed);
            leftRecyclerAdapter.notifyDataSetChanged();
        }

        ShopRightRecyclerAdapter rightRecyclerAdapter = new ShopRightRecyclerAdapter(this);
        // The adapter gets shopInfo as it is now; a later setShopInfo reaches only adapters built
        // after it.
        rightRecyclerAdapter.setTypesAndGoods(typesAndGoods, this.shopInfo);
        rightRecyclerAdapter.setIsShopClosed(isShopClosed);
        rightRecyclerAdapter.setInBusiness(isInBusiness);
        rightRecyclerAdapter.setOpenPreDelivery(isOpenPreDelivery);
        rightRecyclerAdapter.setOnGoodsClickListener(this);
        rightRv.setAdapter(rightRecyclerAdapter);

        //设置初始位置
        if (!TextUtils.isEmpty(goodId)) {
            // The break ends only the inner loop, so the outer loop keeps scanning and the last
            // category holding goodId sets typeId, leftPos and rightPos; for example, goods found
            // in category 0 and again in category 3 end with leftPos 3.
            for (int i = 0; i < typesAndGoods.size(); i++) {
                QueryGoodsListResult.TypeBean typeBean = typesAndGoods.get(i);
                for (int j = 0; j < typeBean.getGoodsList().size(); j++) {
                    GoodsBean goodsBean = typeBean.getGoodsList().get(j);
                    // Every goods must have a non-null id here, or this call throws
                    // NullPointerException.
                    if (goodsBean.getGoodsId().equals(goodId)) {
                        typeId = typeBean.getTypeId();
                        leftPos = i;
                        rightPos = j;
                        break;
                    }
                }
            }
        }

        //以处理上下拉分类联动事件
        leftRecyclerAdapter.onClick(leftPos);
        // Runs after the left click, so this scroll to goodPos is the one that takes effect last.
        rightRv.scrollToPosition(goodPos);
    }

    /**
     * 根据购物车数据初始化商品数量
     */
    private void ultimateSetGoods() {
        // Rebuilds every goods and category count from ShopCar instead of adjusting it, so running
        // it again gives the same totals; for example, a category with A (3 in the cart) and B
        // (not in the cart) ends with A=3, B=0 and a category count of 3.
        List<QueryGoodsListResult.TypeBean> typesAndGoods = this.typesAndGoods;
        Map<String, ShopCar.ShopStat> shops = ShopCar.getInstance().shops;
        ShopCar.ShopStat shopStat = shops.get(shopId);//查找本店铺
        // A shop with no cart entry gives null here, which sets every count below to 0.
        Map<String, ShopCar.GoodsStat> goodsStatMap = shopStat != null ? shopStat.goods : null;
        for (int i = 0; i < typesAndGoods.size(); i++) {
            QueryGoodsListResult.TypeBean typeBean = typesAndGoods.get(i);
            List<GoodsBean> items = typeBean.getGoodsList();
            int typeMount = 0;
            // A category whose goods list is null gets a count of 0.
            if (items != null) {
                for (int j = 0; j < items.size(); j++) {
                    GoodsBean item = items.get(j);
                    // Links each goods to its category once; onAdd and onMinus follow this link to
                    // change the category count.
                    if (item.getParentType() == null) {
                        item.setParentType(typeBean);
                    }
                    ShopCar.GoodsStat goodsStat = goodsStatMap != null ? goodsStatMap.get(item.getGoodsId()) : null;
                    int mount = goodsStat == null ? 0 : goodsStat.count;
                    item.setCount(mount);
                    typeMount += mount;
                }
            }
            typeBean.setCount(typeMount);
        }
    }

    /**
     * 获取商品详情
     */
    public void getGoodsInfo(final int goodsCount, final String goodsId, final int arg) {
        // Shows loading, posts shopId and goodsId, and turns the reply into a handler message,
        // with the dialog choice in arg1 and goodsCount in arg2.
        showLoading();
        Map<String, String> parameters = new HashMap<>();
        parameters.put("shopId", shopId);
        parameters.put("goodsId", goodsId);
        OkHttpUtils
                .getInstance()
                .doPost("https://read.example/interface/cmd/", "goods", "queryGoodsDetail", parameters, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(10001);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            Message msg = mHandler.obtainMessage();
                            // The body is read and parsed inside the callback; only the parsed
                            // object is passed on to the handler.
                            QueryGoodsDetailResult mGoodsResult = JSON.parseObject(response.body().string(),
                                    QueryGoodsDetailResult.class);
                            msg.what = GET_GOODS_INFO;
                            msg.obj = mGoodsResult;
                            msg.arg1 = arg;
                            msg.arg2 = goodsCount;
                            Bundle bundle = new Bundle();
                            bundle.putString("goodsId", goodsId);
                            msg.setData(bundle);
                            // Queues the message on mHandler, whose handleMessage hides loading
                            // and opens a dialog.
                            msg.sendToTarget();
                        } else {
                            mHandler.sendEmptyMessage(10001);
                        }
                    }
                });
    }

    /**
     * 设置显示详情的提示框中的居中的位置（根据点击的在屏幕的坐标）
     */
    public void setShopCartPosition(int[] shopCartPosition) {
        this.shopCartPosition = shopCartPosition;
    }

    /**
     * 显示规格选择弹窗
     */
    private void showSpecDialog(GoodsBean detail) {
        // Uses mActivity as the dialog context; shopCartPosition is still null here if it was
        // never set.
        new SpecDialog.Builder(mActivity)
                .setGoods(detail)
                .setShopCartPosition(shopCartPosition)
                .setShopInfo(shopInfo)
                .build().show();
    }

    @Subscribe
    public void onDetailDialogToSpecDialogEvent(DetailDialogToSpecDialogEvent event) {
        showSpecDialog(event.getDetail());
    }

    /**
     * 显示商品详情弹窗
     */
    private void showDetailDialog(GoodsBean detail) {
        // Unlike the spec dialog, this one also gets isShopClosed.
        new WGoodsDetailDialog.Builder(mActivity)
                .setIsShopClosed(isShopClosed)
                .setGoods(detail)
                .setShopCartPosition(shopCartPosition)
                .setShopInfo(shopInfo)
                .build().show();
    }

    @Override
    public void onTypeClick(int position) {
        // The click is ignored until setTypesAndGoods has installed the right adapter.
        if (rightRv.getAdapter() != null) {
            SectioningAdapter adapter = (SectioningAdapter) rightRv.getAdapter();
            // Maps the category index to the adapter position of its section header, which counts
            // the rows of all earlier sections.
            int pos = adapter.getAdapterPositionForSectionHeader(position);
            //处理第一次进入并点击了商品事件
            if(isFirst && !TextUtils.isEmpty(goodId)) {
                isFirst = false;
                // On the first click after a list that carries goodId, the target becomes that
                // goods instead of its header, and isFirst is cleared so this happens only once.
                pos = adapter.getAdapterPositionForSectionItem(leftPos,rightPos);
                // Steps back one row; for example, goods at adapter position 7 scrolls to 6, and
                // position 0 stays 0 so the index never goes negative.
                pos = pos == 0? 0: pos-1;
                ShopRightRecyclerAdapter rightAdapter = (ShopRightRecyclerAdapter) rightRv.getAdapter();
                if(rightAdapter != null) {
                    // Hands the located section and item to the right adapter with refresh on.
                    rightAdapter.notify(true,leftPos,rightPos);
                }
            }
            rightRv.scrollToPosition(pos);
        }
    }


    /**
     * Forwards to the host; the activity must be a WShopAct or the cast throws ClassCastException.
     */
    @Override
    public void onGoodsClick(GoodsBean detailBean, boolean fromList) {
        ((WShopAct) getActivity()).onGoodsClick(detailBean, fromList);
    }

    @Override
    public void onChooseSpecClick(GoodsBean detailBean, boolean fromList) {
        // Sends the list's current count as arg2, so the spec dialog starts from it when it is
        // non-zero.
        getGoodsInfo(detailBean.getCount(),detailBean.getGoodsId(), ARG_GOODS_SPEC);
    }

    //加入购物车的点击商品主页面的逻辑，不涉及购物车列表的逻辑
    @Override
    public void onAddClick(GoodsBean clickGoodsBean, boolean isRefresh) {
        // A null skuItem makes onAdd build one from the goods' own fields.
        onAdd(clickGoodsBean, null, isRefresh);
    }

    //从购物车那边过来的
    @Subscribe
    public void onAddWithIndex(ShopCar.AddGoodsEventWithIndex event) {
        // The cart supplies its own SkuItem, which onAdd uses instead of building one.
        onAdd(event.clickGoodsBean, event.skuItem, event.isRefresh);
    }

    /**
     * 加号(加入)逻辑
     *
     * @param clickGoodsBean 点击的商品
     * @param skuItem        ShopCar中对应的SKUItem
     * @param isRefresh      是否刷新
     */
    public void onAdd(GoodsBean clickGoodsBean, ShopCar.SkuItem skuItem, boolean isRefresh) {
        // Local goods and category counts change first so the list can show them at once; when
        // ShopCar's AddFinishEvent arrives, onAddFinish recounts everything from the cart.
        clickGoodsBean.setCount(clickGoodsBean.getCount() + 1);
        QueryGoodsListResult.TypeBean parent = clickGoodsBean.getParentType();
        // Goods not yet linked by ultimateSetGoods have no parent, so only their own count
        // changes.
        if (parent != null) {
            parent.setCount(parent.getCount() + 1);
        }

        if (skuItem == null) {
            skuItem = this.generateDefaultSkuItem(clickGoodsBean);
        }
        ShopCar.getInstance().addGoods(skuItem, 1, isRefresh);
    }

    @Override
    public void onMinusClick(GoodsBean clickGoodsBean, boolean isRefresh) {
        onMinus(clickGoodsBean, null, isRefresh);
    }

    @Subscribe
    public void onMinusWithIndex(ShopCar.MinusGoodsEventWithIndex event) {
        onMinus(event.clickGoodsBean, event.skuItem, event.isRefresh);
    }

    /**
     * 减号（删除）的逻辑
     *
     * @param clickGoodsBean 点击的商品
     * @param skuItem        ShopCar中对应的SKUItem
     * @param isRefresh      是否刷新
     */
    public void onMinus(GoodsBean clickGoodsBean, ShopCar.SkuItem skuItem, boolean isRefresh) {
        // Mirrors onAdd: both counts pass through ShopCarUtils.minusOne before ShopCar.minusGoods
        // records the removal.
        clickGoodsBean.setCount(ShopCarUtils.minusOne(clickGoodsBean.getCount()));
        QueryGoodsListResult.TypeBean parent = clickGoodsBean.getParentType();
        if (parent != null) {
            parent.setCount(ShopCarUtils.minusOne(parent.getCount()));
        }

        if (skuItem == null) {
            skuItem = this.generateDefaultSkuItem(clickGoodsBean);
        }
        ShopCar.getInstance().minusGoods(skuItem, 1, isRefresh);
    }

    /**
     * 显示预售时间
     */
    private void showPreSale(GoodsBean result) {
        StringBuffer sb = new StringBuffer();
        String saleWeek = result.getSaleWeek();
        if (!saleWeek.equals("2,3,4,5,6,7,1")) {
            sb.append("每周");
            sb.append(saleWeek.contains("2") ? "一、" : "");
            sb.append(saleWeek.contains("3") ? "二、" : "");
            sb.append(saleWeek.contains("4") ? "三、" : "");
            sb.append(saleWeek.contains("5") ? "四、" : "");
            sb.append(saleWeek.contains("6") ? "五、" : "");
            sb.append(saleWeek.contains("7") ? "六、" : "");
            sb.append(saleWeek.contains("1") ? "日、" : "");
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append(TextUtils.isEmpty(result.getSaleHours()) ? "" : result.getSaleHours());
        if (sb.length() > 0)
            sb.append("可买");
        ToastUtils.getInstance(mContext).showMessage(sb.toString());
    }

    /**
     * 利用外面的sku数据生成一个生成默认类型的SKUItem
     */
    private ShopCar.SkuItem generateDefaultSkuItem(GoodsBean clickGoodsBean) {
        // Builds the cart key from the goods' fields plus shop-level data; without shopInfo, the
        // start price, shop name, logo and the new-user and discount fields keep their defaults.
        ShopCar.SkuItem skuItem = new ShopCar.SkuItem();
        skuItem.key = new ShopCar.SkuKey();
        skuItem.key.shopId = clickGoodsBean.getShopId();
        skuItem.key.goodsId = clickGoodsBean.getGoodsId();
        skuItem.key.goodsName = clickGoodsBean.getName();
        skuItem.key.price = clickGoodsBean.getPrice();
        skuItem.key.discountPrice = clickGoodsBean.getDiscountPrice();
        skuItem.key.discountLimit = clickGoodsBean.getLimitedNumber();
        // getDiscountStock must hold a whole-number string; anything else makes parseInt throw
        // NumberFormatException.
        skuItem.key.stockLimit = Integer.parseInt(clickGoodsBean.getDiscountStock());
        skuItem.key.boxPrice = clickGoodsBean.getBoxPrice();
        if (shopInfo != null) {
            String startPrice = shopInfo.getStartPrice();
            skuItem.startPrice = MoneyUtils.getBigDecimal(startPrice).doubleValue();
            skuItem.shopPic = shopInfo.getLogo();
            skuItem.shopName = shopInfo.getShopName();
        }
        skuItem.goodsPic = clickGoodsBean.getPicture();
        // A null or empty startSale falls back to startSaleNumber; either value goes through
        // MoneyUtils.getBigDecimal and intValue.
        if (null == clickGoodsBean.getStartSale() || "".equals(clickGoodsBean.getStartSale())) {
            skuItem.minCount = MoneyUtils.getBigDecimal(String.valueOf(clickGoodsBean.getStartSaleNumber())).intValue();
        } else {
            skuItem.minCount = MoneyUtils.getBigDecimal(clickGoodsBean.getStartSale()).intValue();
        }
        if (shopInfo != null) {
            skuItem.key.isNewUser = shopInfo.getIsNewUser();
            skuItem.key.newUserActivityRule = shopInfo.getNewUserActivityRule();
            skuItem.key.hasActivityForNewUser = shopInfo.getHasActivityForNewUser();
            skuItem.key.actChance = shopInfo.getActChance();
            skuItem.key.isMultiDiscount = shopInfo.getIsMultiDiscount();
            skuItem.key.zkActChance = shopInfo.getZkActChance();
        }
        return skuItem;
    }

    @Subscribe
    public void onAddFinish(ShopCar.AddFinishEvent event) {
        // The event's isRefresh flag is passed on to the right adapter.
        this.notifyDataSetChanged(event.isRefresh);
    }

    @Subscribe
    public void onMinusFinish(ShopCar.MinusFinishEvent event) {
        this.notifyDataSetChanged(event.isRefresh);
    }

    @Subscribe
    public void onClearFinish(ShopCar.OneShopClearFinishEvent event) {
        // Clearing one shop's cart always redraws with refresh on.
        this.notifyDataSetChanged(true);
    }

    @Subscribe
    public void onGetShopInfo(OnGetShopInfoEvent event) {
        // The flags are stored before the host is asked for a fresh goods list, so the adapters
        // rebuilt in setTypesAndGoods see them; mContext must be a WShopAct.
        isShopClosed = event.isShopClosed();
        isInBusiness = event.isInBusiness();
        isOpenPreDelivery = event.isOpenPreDelivery();
        ((WShopAct) mContext).getGoodsListData();
    }

    @Subscribe
    public void onRemoveInvalidGoodsEvent(ShopCar.RemoveInvalidGoodsEvent event) {
        String shopId = event.getShopId();
        // Events for other shops, or with a null shop id, are ignored.
        if (shopId != null && shopId.equals(this.shopId)) {
            ((WShopAct) mContext).getGoodsListData();
        }
    }


    //首页获取到店铺的商品数据后分类得到的信息，通过当前事件传入
    @Subscribe
    public void onGetGoodsListData(QueryGoodsListResult.GoodsListResultBean result) {
        // Each posted GoodsListResultBean rebuilds both lists; its list must be non-null, since
        // setTypesAndGoods iterates it.
        setTypesAndGoods(result);
    }

    /**
     * 刷新数据
     *
     * @param isRefresh 是否刷新
     */
    public void notifyDataSetChanged(boolean isRefresh) {
        // Recounts from ShopCar before the adapters redraw; the right adapter gets -1 for both
        // positions, unlike the first-visit call in onTypeClick.
        this.ultimateSetGoods();
        ShopLeftRecyclerAdapter leftRecyclerAdapter = (ShopLeftRecyclerAdapter) leftRv.getAdapter();
        if (leftRecyclerAdapter != null) {
            leftRecyclerAdapter.setTypes(typesAndGoods);
            leftRecyclerAdapter.notifyDataSetChanged();
        }
        ShopRightRecyclerAdapter rightAdapter = (ShopRightRecyclerAdapter) rightRv.getAdapter();
        if (rightAdapter != null) {
            rightAdapter.notify(isRefresh, -1, -1);
        }
    }

    /**
     * Implemented by a host activity that wants the raw goods list response; setTypesAndGoods
     * calls it before filling the lists.
     */
    public interface onTypesAndGoods {
        void setTypesAndGoods(QueryGoodsListResult.GoodsListResultBean response);
    }

}
