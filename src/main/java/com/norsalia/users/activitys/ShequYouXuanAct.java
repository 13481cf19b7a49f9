/*
 * Community-selection shopping screen with three panes that showTab switches: a goods list, an
 * orders fragment and a cart with checkboxes and a total. queryGoodsList loads the goods, and for
 * each goods that has a local-cart record it takes that saved count and puts the goods into the
 * static shopCarGoods. The add and minus buttons call changeCount, which checks stock and the
 * daily limit, then calls putInCart to update shopCarGoods and write the local cart. showCart then
 * drops cart entries the local cart no longer holds, recomputes the checked total and redraws the
 * cart. EventBus events switch tabs or reload the list; the screen registers in initView and
 * unregisters in onDestroy.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;
import com.norsalia.users.activitys.youxuan.YouXuanCommitOrderAct;
import com.norsalia.users.activitys.youxuan.YouXuanGoodsDetailAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.RefreshYouxuanMainList;
import com.norsalia.users.beans.YxGoodsListBean;
import com.norsalia.users.beans.YxGoodsSaveBean;
import com.norsalia.users.db.DbTools;
import com.norsalia.users.event.ChangeYouXuanTabEvent;
import com.norsalia.users.fragments.PddOrdersFragment;
import com.norsalia.users.interfaces.LoadingListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.DecimalUtil;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 社区优选：三个页签，首页（优选商品，可直接加入购物车，另有预售入口）、订单、购物车
 * （勾选商品去结算）。ChangeYouXuanTabEvent 切换页签（0 首页，1 订单，2 购物车）。
 * The cart is shopCarGoods, kept for the whole process; every change is also saved in the local
 * cart (MainTabAct.dbTools, goods type 0), whose counts win when goods are loaded again.
 */
public class ShequYouXuanAct extends BaseActivity {

    /**
     * The goods in the cart, with their counts and whether each is checked for the order.
     */
    public static List<YxGoodsListBean> shopCarGoods = new ArrayList<>();

    /**
     * Bound in initView; the adapters built in doBusiness and every pane switch depend on them.
     */
    ImageView backIv;
    TextView titleTv;
    TextView presaleTv;
    LinearLayout homeLl;
    RecyclerView homeRv;
    FrameLayout orderFl;
    LinearLayout cartLl;
    RecyclerView cartRv;
    TextView cartEmptyTv;
    CheckBox allCheckCb;
    TextView totalPriceTv;
    TextView commitTv;
    RadioGroup rg;
    RadioButton radioHome;
    RadioButton radioOrder;
    RadioButton radioCart;

    /**
     * Rows of the home pane; after a reload these can be different objects from the cart entries
     * for the same goodsId, which is why counts are copied across by goodsId.
     */
    private List<YxGoodsListBean> homeGoods = new ArrayList<>();
    private CommonAdapter<YxGoodsListBean> homeAdapter;
    /**
     * Backed by the static shopCarGoods, so the cart outlives this screen within the process.
     */
    private CommonAdapter<YxGoodsListBean> cartAdapter;
    private PddOrdersFragment ordersFragment;

    @Override
    public int getLayout() {
        return R.layout.act_shequ_youxuan;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        presaleTv = (TextView) findViewById(R.id.presale_tv);
        homeLl = (LinearLayout) findViewById(R.id.home_ll);
        homeRv = (RecyclerView) findViewById(R.id.home_rv);
        orderFl = (FrameLayout) findViewById(R.id.order_fl);
        cartLl = (LinearLayout) findViewById(R.id.cart_ll);
        cartRv = (RecyclerView) findViewById(R.id.cart_rv);
        cartEmptyTv = (TextView) findViewById(R.id.cart_empty_tv);
        allCheckCb = (CheckBox) findViewById(R.id.all_check_cb);
        totalPriceTv = (TextView) findViewById(R.id.total_price_tv);
        commitTv = (TextView) findViewById(R.id.commit_tv);
        rg = (RadioGroup) findViewById(R.id.rg);
        radioHome = (RadioButton) findViewById(R.id.radio_home);
        radioOrder = (RadioButton) findViewById(R.id.radio_order);
        radioCart = (RadioButton) findViewById(R.id.radio_cart);
        titleTv.setText("社区优选");
        backIv.setOnClickListener(this);
        presaleTv.setOnClickListener(this);
        commitTv.setOnClickListener(this);
        allCheckCb.setOnClickListener(this);
        homeRv.setLayoutManager(new LinearLayoutManager(this));
        homeRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(this, R.color.color_ededed), 1));
        cartRv.setLayoutManager(new LinearLayoutManager(this));
        cartRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(this, R.color.color_ededed), 1));
        // The check stops a second register call for the same subscriber when initView runs again,
        // which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void doBusiness(final Context mContext) {
        // putInCart, showCart and queryGoodsList all read the local cart through this static, so
        // it is created here if this screen is reached before it exists.
        if (MainTabAct.dbTools == null) {
            MainTabAct.dbTools = new DbTools(getApplicationContext());
        }
        homeAdapter = new CommonAdapter<YxGoodsListBean>(mContext, R.layout.item_shequ_youxuan_goods, homeGoods) {
            @Override
            public void convert(ViewHolder holder, final YxGoodsListBean goods) {
                bindGoods(holder, goods);
                // Home rows hide the checkbox; minus and the count appear only once at least one
                // is in the cart.
                holder.setVisible(R.id.check_cb, false);
                holder.setVisible(R.id.minus_iv, goods.getCartNum() > 0);
                holder.setVisible(R.id.goods_number_tv, goods.getCartNum() > 0);
                holder.setText(R.id.goods_number_tv, String.valueOf(goods.getCartNum()));
                // Only a stock of exactly "0" counts as sold out: it shows the sold-out mark and
                // hides add; an empty stock leaves add shown.
                boolean soldOut = "0".equals(goods.getQty());
                holder.setVisible(R.id.sellout_iv, soldOut);
                holder.setVisible(R.id.add_iv, !soldOut);
                holder.setOnClickListener(R.id.add_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeCount(goods, 1);
                    }
                });
                holder.setOnClickListener(R.id.minus_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeCount(goods, -1);
                    }
                });
            }
        };
        homeRv.setAdapter(homeAdapter);
        // Cart rows always show the checkbox, count and both buttons, and never the sold-out mark.
        cartAdapter = new CommonAdapter<YxGoodsListBean>(mContext, R.layout.item_shequ_youxuan_goods, shopCarGoods) {
            @Override
            public void convert(ViewHolder holder, final YxGoodsListBean goods) {
                bindGoods(holder, goods);
                holder.setVisible(R.id.sellout_iv, false);
                holder.setVisible(R.id.check_cb, true);
                holder.setVisible(R.id.minus_iv, true);
                holder.setVisible(R.id.add_iv, true);
                holder.setVisible(R.id.goods_number_tv, true);
                holder.setText(R.id.goods_number_tv, String.valueOf(goods.getCartNum()));
                CheckBox checkCb = holder.getView(R.id.check_cb);
                checkCb.setChecked(goods.isChecked());
                checkCb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the goods' own flag, then showCart recomputes the total and the
                        // all-check state from every entry.
                        goods.setChecked(!goods.isChecked());
                        showCart();
                    }
                });
                holder.setOnClickListener(R.id.add_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeCount(goods, 1);
                    }
                });
                holder.setOnClickListener(R.id.minus_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeCount(goods, -1);
                    }
                });
            }
        };
        cartRv.setAdapter(cartAdapter);
        // The orders fragment is loaded once into its container; showTab only shows or hides that
        // container.
        ordersFragment = new PddOrdersFragment();
        loadRootFragment(R.id.order_fl, ordersFragment);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_home) {
                    showTab(0);
                } else if (checkedId == R.id.radio_order) {
                    showTab(1);
                } else if (checkedId == R.id.radio_cart) {
                    showTab(2);
                }
            }
        });
        radioHome.setChecked(true);
        // Called directly as well, because setChecked fires the listener only when the checked
        // button actually changes.
        showTab(0);
        queryGoodsList();
    }

    private void bindGoods(ViewHolder holder, final YxGoodsListBean goods) {
        ImageView goodsIv = holder.getView(R.id.goods_iv);
        // Shared by both adapters: image with 5 dp corners, name plus spec, the sale price from
        // unitPrice and a struck-through original price.
        Tools.loadImgWithRoundCorners(this, goods.getGoodsImg(), goodsIv, Tools.dp2px(this, 5));
        holder.setText(R.id.goodsname_tv, goods.getGoodsName() + " " + Tools.getNoEmptyStr(goods.getGoodsSpec(), ""));
        holder.setText(R.id.price_tv, "￥" + unitPrice(goods));
        TextView oldPriceTv = holder.getView(R.id.old_Price_tv);
        oldPriceTv.setText("￥" + Tools.getNoEmptyStr(goods.getOriginalPrice(), ""));
        // setFlags replaces the paint flags with these two, so a recycled row ends up with the
        // same look each time.
        oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", goods.getGoodsId());
                // Opens the detail screen for this goodsId through startActivityIfLogined.
                startActivityIfLogined(YouXuanGoodsDetailAct.class, bundle);
            }
        });
    }

    /**
     * A seckill goods sells at its seckill price.
     */
    private static String unitPrice(YxGoodsListBean goods) {
        // Example: isSeckill "1" with seckill price "9.9" gives "9.9"; any other value uses price;
        // a null or empty result becomes "0" so the totals and the saved price still parse.
        String price = "1".equals(goods.getIsSeckill()) ? goods.getSeckillPrice() : goods.getPrice();
        return TextUtils.isEmpty(price) ? "0" : price;
    }

    private void showTab(int position) {
        // Each pane's own views are switched too, so the tabs work however the panes are laid out.
        for (View v : new View[]{homeLl, homeRv}) {
            v.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        }
        orderFl.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        for (View v : new View[]{cartLl, cartRv, allCheckCb, totalPriceTv, commitTv}) {
            v.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        }
        // Outside the cart the empty message is always hidden; inside it, showCart decides.
        if (position != 2) {
            cartEmptyTv.setVisibility(View.GONE);
        }
        titleTv.setText(position == 0 ? "社区优选" : position == 1 ? "我的订单" : "购物车");
        presaleTv.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Entering the cart rebuilds it, so counts changed on the home pane are shown.
        if (position == 2) {
            showCart();
        }
    }

    /**
     * Adds or takes one: adding stops at the stock and at the daily limit ("-1" no limit).
     */
    private void changeCount(YxGoodsListBean goods, int delta) {
        // Example: a count of 0 minus one gives -1 and nothing changes; a count of 2 with stock
        // "2" plus one gives 3 and "库存不足"; with limit "3" a count of 3 plus one is refused; minus
        // skips both checks.
        int num = goods.getCartNum() + delta;
        if (num < 0) {
            return;
        }
        if (delta > 0) {
            if (!TextUtils.isEmpty(goods.getQty()) && num > Integer.parseInt(goods.getQty())) {
                toast("库存不足");
                return;
            }
            if (!TextUtils.isEmpty(goods.getLimitedNumber()) && !"-1".equals(goods.getLimitedNumber())
                    && num > Integer.parseInt(goods.getLimitedNumber())) {
                toast("抱歉，该商品每日最多可购" + goods.getLimitedNumber() + "份，您今日购买数量已达上限");
                return;
            }
        }
        goods.setCartNum(num);
        // Cart and local cart are updated before the copies below.
        putInCart(goods);
        // The same goods may be shown as another object in the other list.
        for (YxGoodsListBean bean : homeGoods) {
            if (bean != goods && TextUtils.equals(bean.getGoodsId(), goods.getGoodsId())) {
                bean.setCartNum(num);
            }
        }
        // Redraws the home rows; showCart then redraws the cart and total.
        homeAdapter.notifyDataSetChanged();
        showCart();
    }

    /**
     * Puts the goods with its count (getCartNum) into the cart and the local cart; a count of 0
     * takes it out. A goods already in the cart keeps its checked state.
     */
    public static void putInCart(YxGoodsListBean goods) {
        // Finds the cart entry by goodsId; the first match wins.
        YxGoodsListBean inCart = null;
        for (YxGoodsListBean bean : shopCarGoods) {
            if (TextUtils.equals(bean.getGoodsId(), goods.getGoodsId())) {
                inCart = bean;
                break;
            }
        }
        // A count of 0 or less removes the entry if there is one. A goods new to the cart goes in
        // checked, and this same object is added, so its home row and cart row share it. An
        // existing entry only takes the new count, so its checked state stays.
        if (goods.getCartNum() <= 0) {
            if (inCart != null) {
                shopCarGoods.remove(inCart);
            }
        } else if (inCart == null) {
            goods.setChecked(true);
            shopCarGoods.add(goods);
        } else {
            inCart.setCartNum(goods.getCartNum());
        }
        // The local cart is written on every call, including removals; a negative count is saved
        // as "0", and goods type 0 matches the type this screen uses for every lookup.
        YxGoodsSaveBean saveBean = new YxGoodsSaveBean();
        saveBean.setGoodsId(goods.getGoodsId());
        saveBean.setNum(String.valueOf(Math.max(goods.getCartNum(), 0)));
        saveBean.setGoodsPirce(unitPrice(goods));
        saveBean.setGoodsOriginalPrice(goods.getOriginalPrice());
        saveBean.setGoodsType(0);
        MainTabAct.dbTools.insertYouxuanCartData(saveBean);
    }

    /**
     * Shows the cart with the total of the checked goods.
     */
    private void showCart() {
        // Goods ordered (or removed) elsewhere are no longer in the local cart.
        Iterator<YxGoodsListBean> iterator = shopCarGoods.iterator();
        while (iterator.hasNext()) {
            YxGoodsListBean goods = iterator.next();
            if (MainTabAct.dbTools.getYxGoodsByGoodsId(goods.getGoodsId(), 0) == null) {
                goods.setCartNum(0);
                for (YxGoodsListBean bean : homeGoods) {
                    if (TextUtils.equals(bean.getGoodsId(), goods.getGoodsId())) {
                        bean.setCartNum(0);
                    }
                }
                iterator.remove();
            }
        }
        // Example: checked goods at "12.5" × 3 and "0.99" × 2 give 37.50 + 1.98 = 39.48, shown as
        // "合计：￥39.48"; unchecked goods add nothing.
        BigDecimal total = BigDecimal.ZERO;
        // Starts false for an empty cart, so the all-check box is cleared when nothing is in it.
        boolean allChecked = shopCarGoods.size() > 0;
        for (YxGoodsListBean goods : shopCarGoods) {
            if (goods.isChecked()) {
                total = total.add(new BigDecimal(DecimalUtil.multiplyWithScale(unitPrice(goods), String.valueOf(goods.getCartNum()), 2)));
            } else {
                allChecked = false;
            }
        }
        allCheckCb.setChecked(allChecked);
        totalPriceTv.setText("合计：￥" + total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        // The empty message appears only while the cart pane is visible.
        cartEmptyTv.setVisibility(shopCarGoods.size() == 0 && cartLl.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        // Rebinds to the static list in case shopCarGoods now refers to another list.
        cartAdapter.setDatas(shopCarGoods);
        cartAdapter.notifyDataSetChanged();
    }

    /**
     * 优选商品列表；本地购物车里的数量覆盖列表里的数量
     */
    private void queryGoodsList() {
        HashMap<String, String> params = new HashMap<>();
        // One request for page 1 with page size 1000, so the whole list loads in one page.
        params.put("page", "1");
        params.put("pageSize", "1000");
        OkHttpUtils.getInstance().doPost("https://read.mall.example/read_interface/cmd/", "goods", "queryYxGoodsList", params, new LoadingListener(ShequYouXuanAct.this) {
            @Override
            public void success(String body) {
                JSONObject result = JSON.parseObject(body).getJSONObject("result");
                // A reply without result or list leaves homeGoods empty, after the clear below.
                JSONArray list = result == null ? null : result.getJSONArray("list");
                homeGoods.clear();
                if (list != null) {
                    homeGoods.addAll(JSON.parseArray(list.toJSONString(), YxGoodsListBean.class));
                }
                // A saved record's count replaces the server's count, and putInCart brings the
                // goods into shopCarGoods with it.
                for (YxGoodsListBean goods : homeGoods) {
                    YxGoodsSaveBean saved = MainTabAct.dbTools.getYxGoodsByGoodsId(goods.getGoodsId(), 0);
                    if (saved != null) {
                        goods.setCartNum(Integer.parseInt(saved.getNum()));
                        putInCart(goods);
                    }
                }
                // showCart runs after loading so cart entries the local cart no longer holds are
                // dropped and the total reflects the new objects.
                homeAdapter.setDatas(homeGoods);
                homeAdapter.notifyDataSetChanged();
                showCart();
            }
        });
    }

    /**
     * 去结算：只带勾选的商品
     */
    private void commit() {
        // Only the goodsId and count of checked entries are passed on; prices are not sent.
        ArrayList<YxGoodsSaveBean> yxGoodsBeen = new ArrayList<>();
        for (YxGoodsListBean goods : shopCarGoods) {
            if (goods.isChecked()) {
                YxGoodsSaveBean bean = new YxGoodsSaveBean();
                bean.setGoodsId(goods.getGoodsId());
                bean.setNum(String.valueOf(goods.getCartNum()));
                yxGoodsBeen.add(bean);
            }
        }
        // With nothing checked, no screen opens and the user is asked to choose goods.
        if (yxGoodsBeen.size() == 0) {
            toast("请选择要结算的商品");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("yxGoodsBeen", yxGoodsBeen);
        startActivityIfLogined(YouXuanCommitOrderAct.class, bundle);
    }

    @Subscribe
    public void doEvent(Object event) {
        if (event instanceof ChangeYouXuanTabEvent) {
            int position = ((ChangeYouXuanTabEvent) event).position;
            RadioButton[] radios = {radioHome, radioOrder, radioCart};
            // A position outside 0–2 is ignored; a valid one checks its radio button and shows its
            // pane.
            if (position >= 0 && position < radios.length) {
                radios[position].setChecked(true);
                showTab(position);
            }
        } else if (event instanceof RefreshYouxuanMainList) {
            queryGoodsList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // cartAdapter is null until doBusiness has built both adapters; afterwards, returning here
        // drops goods that left the local cart while away and redraws the home counts.
        if (cartAdapter != null) {
            showCart();
            homeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.presale_tv:
                startActivity(PreSaleGoodsAct.class);
                break;
            case R.id.all_check_cb: {
                // The checkbox has already toggled itself when the click arrives, so isChecked is
                // the new state, applied to every cart entry.
                boolean check = allCheckCb.isChecked();
                for (YxGoodsListBean goods : shopCarGoods) {
                    goods.setChecked(check);
                }
                showCart();
                break;
            }
            case R.id.commit_tv:
                commit();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so no events reach this screen after it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
