/*
 * Shows a list of pre-sale goods fetched in one request, and lets the user open a goods detail
 * page or buy one item on its own. doBusiness builds the RecyclerView adapter over the shared
 * newsUserGoodsList field and then calls queryPreSaleGoodsListInfo, whose success callback refills
 * that list in place and refreshes the adapter, so the adapter must exist before the request is
 * sent. While each row binds, its cart count is read from the local cart database through
 * MainTabAct.dbTools. That count, the stock quantity and the session status then decide whether
 * the buy button or the quantity stepper shows. Footer clicks hand off to ShequYouXuanAct and post
 * a ChangeYouXuanTabEvent carrying the tab index.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.activitys.youxuan.PresaleGoodsBuyAct;
import com.norsalia.users.activitys.youxuan.YouXuanCommitOrderAct;
import com.norsalia.users.activitys.youxuan.YouXuanGoodsDetailAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.NewUserGoodsListResult;
import com.norsalia.users.beans.YxGoodsListBean;
import com.norsalia.users.beans.YxGoodsSaveBean;
import com.norsalia.users.event.ChangeYouXuanTabEvent;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

public class PreSaleGoodsAct extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.rv)
    RecyclerView rv;

    private ArrayList<YxGoodsSaveBean> goodsSaveBeen = new ArrayList<YxGoodsSaveBean>();
    /**
     * Backing list shared by the adapter and the network callback; the callback clears and refills
     * this same instance rather than replacing it.
     */
    private List<YxGoodsListBean> newsUserGoodsList = new ArrayList<>();
    private CommonAdapter<YxGoodsListBean> newUserGoodsListCommonAdapter;

    @Override
    public int getLayout() {
        return R.layout.act_presale_goods_act;
    }

    @Override
    public void initView(View v) {
        setTransBar();
        backIv.setOnClickListener(this);
        titleTv.setText("预售");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(final Context mContext) {

        // Replaces the listener that initView set on the back arrow, so back clicks go here
        // instead of widgetClick; both paths just finish the screen.
        backIv.setOnClickListener(view -> finish());

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        newUserGoodsListCommonAdapter = new CommonAdapter<YxGoodsListBean>(mContext, R.layout.item_presale_good_list, newsUserGoodsList) {

            @Override
            public void convert(ViewHolder holder, final YxGoodsListBean ygb) {

                ImageView goods_iv = (ImageView) holder.getView(R.id.goods_iv);
                final TextView buy_btn = (TextView) holder.getView(R.id.buy_btn);
                ImageView minus_iv = (ImageView) holder.getView(R.id.minus_iv);
                TextView tvTime = (TextView) holder.getView(R.id.tvTime);
                TextView tvEndTime = (TextView) holder.getView(R.id.tvEndTime);
                tvEndTime.setText("结束时间:" + ygb.getEndTime());
                ImageView add_iv = (ImageView) holder.getView(R.id.add_iv);
                tvTime.setText(ygb.getPresaleDeliveryTime() + "可自提");
                final LinearLayout goods_number_layout = (LinearLayout) holder.getView(R.id.goods_number_layout);
                // The tag remembers the URL last loaded into this recycled ImageView, so rebinding
                // a row with the same image skips a reload; equals is called on the goods image
                // URL, so it is expected to be non-null.
                String tags = (String) goods_iv.getTag();
                if (!ygb.getGoodsImg().equals(tags)) {
                    Tools.loadImgWithRoundCorners(mContext, ygb.getGoodsImg(), goods_iv, Tools.dp2px(mContext, 5));
                    goods_iv.setTag(ygb.getGoodsImg());
                }
                holder.setText(R.id.goodsname_tv, ygb.getGoodsName() + " " + ygb.getGoodsSpec());
                final TextView goods_number_tv = (TextView) holder.getView(R.id.goods_number_tv);
                StringBuffer stringBuffer = new StringBuffer("");
                if (!TextUtils.isEmpty(ygb.getFirstLabel())) stringBuffer.append(ygb.getFirstLabel());
                if (!TextUtils.isEmpty(ygb.getSecondLabel())) stringBuffer.append(" " + ygb.getSecondLabel());
                if (!TextUtils.isEmpty(ygb.getThirdLabel()))  stringBuffer.append(" " + ygb.getThirdLabel());
                // Seckill goods always get the fixed flash-price label; other goods show the saved
                // amount for price strategy "1" or a discount rate for strategy "2", and in both
                // cases the label and its corner marker are made visible.
                if ("1".equals(ygb.getIsSeckill())) {//秒杀价格
                    holder.setVisible(R.id.discount_tv, true);
                    holder.setVisible(R.id.jiao, true);
                    holder.setText(R.id.discount_tv, "秒杀价");
                } else {
                    if ("1".equals(ygb.getPriceStrategy())) {//金额
                        holder.setText(R.id.discount_tv, "已省" + ygb.getDiscountAmount() + "元");
                    } else if ("2".equals(ygb.getPriceStrategy())) {//折扣
                        holder.setText(R.id.discount_tv, ygb.getDiscountRate() + "折");
                    }
                    holder.setVisible(R.id.discount_tv, true);
                    holder.setVisible(R.id.jiao, true);
                }
                // A limited number of "-1" means there is no purchase limit, so the limit label is
                // hidden; any other value is shown as-is inside the limit text.
                if ("-1".equals(ygb.getLimitedNumber())) {
                    holder.setVisible(R.id.limit_tv, false);
                } else {
                    holder.setVisible(R.id.limit_tv, true);
                    holder.setText(R.id.limit_tv, "限购" + ygb.getLimitedNumber() + "份");
                }
                String newuserPrice = "";
                Spannable WordtoSpan;
                // The displayed price is chosen the same way as the price that updateDb stores:
                // the seckill price for seckill goods, otherwise the regular price.
                if ("1".equals(ygb.getIsSeckill())) {
                    newuserPrice = ygb.getSeckillPrice();
                } else {
                    newuserPrice = ygb.getPrice();
                }
                WordtoSpan = new SpannableString("￥" + newuserPrice);
                // Only the span from 0 to 1, the currency sign, is set to 12dp; for "￥9.90" the
                // digits keep the size the layout gives them.
                WordtoSpan.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) holder.getView(R.id.price_tv)).setText(WordtoSpan);
                final TextView oldPriceTv = ((TextView) holder.getView(R.id.old_Price_tv));
                oldPriceTv.setText("￥" + ygb.getOriginalPrice());
                // setFlags replaces every paint flag, including anti-aliasing, with strike-through
                // alone, so anti-aliasing has to be switched back on after it.
                oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                oldPriceTv.getPaint().setAntiAlias(true);//抗锯齿

                // Type 0 matches the goods type that updateDb writes. When a cart record exists,
                // its stored count overwrites the bean's cartNum; parseInt means the stored num
                // must be a plain integer string.
                YxGoodsSaveBean yxGoodsByGoodsId1 = MainTabAct.dbTools.getYxGoodsByGoodsId(ygb.getGoodsId(), 0);
                if (yxGoodsByGoodsId1 != null) {
                    ygb.setCartNum(Integer.parseInt(yxGoodsByGoodsId1.getNum()));
                }
                // This first pass sets visibility from the cart count alone; the session and stock
                // checks below may override it, and the sold-out block at the end overrides both.
                if (ygb.getCartNum() == 0) {
                    buy_btn.setVisibility(View.VISIBLE);
                    goods_number_layout.setVisibility(View.GONE);
                } else {
                    goods_number_layout.setVisibility(View.VISIBLE);
                    buy_btn.setVisibility(View.GONE);
                }
                // Goods can be added when the session status is "2", or when it is "1" and the
                // goods are seckill goods; status "3" means the session has not started, and only
                // the button text and style change then.
                if ("2".equals(ygb.getSessionStatus()) || ("1".equals(ygb.getSessionStatus()) && "1".equals(ygb.getIsSeckill()))) {
                    if ("0".equals(ygb.getQty())) {
                        buy_btn.setText("已售罄");
                        buy_btn.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                        buy_btn.setBackgroundResource(R.drawable.shape_round100_ededed_bg);
                    } else {
                        if (ygb.getCartNum() == 0) {//数量为0
                            buy_btn.setVisibility(View.VISIBLE);
                            goods_number_layout.setVisibility(View.GONE);
                            buy_btn.setText("加入购物车");
                            buy_btn.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                            buy_btn.setBackgroundResource(R.drawable.shape_round100_ff314a_bg);

                        } else {//数量不为零
                            goods_number_layout.setVisibility(View.VISIBLE);
                            buy_btn.setVisibility(View.GONE);

                        }
                    }

                } else if ("3".equals(ygb.getSessionStatus())) {//场次未开始
                    buy_btn.setText("尚未开始");
                    buy_btn.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                    buy_btn.setBackgroundResource(R.drawable.shape_round100_ededed_bg);
                }

                // The count is written even when the stepper is hidden, so a recycled row never
                // shows another goods' number once the stepper appears.
                goods_number_tv.setText(ygb.getCartNum() + "");

                // Buys this pre-sale goods on its own; sold-out and not-started goods cannot be bought.
                buy_btn.setOnClickListener(v -> {
                    // The goods bean is passed as JSON under "goodsStr"; the same sold-out ("0")
                    // and not-started ("3") values that style the button also block the click.
                    if (!"0".equals(ygb.getQty()) && !"3".equals(ygb.getSessionStatus())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsStr", JSON.toJSONString(ygb));
                        startActivityIfLogined(PresaleGoodsBuyAct.class, bundle);
                    }
                });

                // Row clicks open the detail page unless the goods are sold out. An empty user
                // key, or one equal to "0", counts as logged out and starts the login screen with
                // request code 6.
                holder.itemView.setOnClickListener(view -> {
                    if (!"0".equals(ygb.getQty())) {
                        if (!TextUtils.isEmpty(ContactUtils.USERKEY) && !ContactUtils.USERKEY.equals("0")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("goodsId", ygb.getGoodsId());
                            startActivity(YouXuanGoodsDetailAct.class, bundle);
                        } else {
                            startActivityForResult(LoginByCodeAct.class, 6);
                        }
                    }
                });

                // This check runs last so it wins over the earlier branches: a sold-out row shows
                // the grey button and the sold-out overlays even when the cart already holds some
                // of the goods.
                if ("0".equals(ygb.getQty())) {
                    buy_btn.setVisibility(View.VISIBLE);
                    goods_number_layout.setVisibility(View.GONE);
                    buy_btn.setText("已售罄");
                    buy_btn.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                    buy_btn.setBackgroundResource(R.drawable.shape_round100_ededed_bg);

                    holder.setVisible(R.id.sellout_view, true);
                    holder.setVisible(R.id.sellout_iv, true);
                } else {
                    holder.setVisible(R.id.sellout_view, false);
                    holder.setVisible(R.id.sellout_iv, false);

                }

            }
        };
        rv.setAdapter(newUserGoodsListCommonAdapter);
        queryPreSaleGoodsListInfo();
    }

    /**
     * Requests page 1 with a page size of 1000, so the whole pre-sale list is expected in a single
     * response and no further pages are fetched.
     */
    private void queryPreSaleGoodsListInfo() {

        HashMap<String, String> values = new HashMap<String, String>();
        values.put("page", "1");
        values.put("pageSize", "1000");
        OkHttpUtils.getInstance().doPost("https://read.example/xtwl_read_interface/cmd/", "goods", "queryYxPreSaleGoodsList", values, new OkHttpListener() {
            @Override
            public void start() {
            }

            @Override
            public void success(String jsonvalue) {
                NewUserGoodsListResult newUserGoodsListResult = JSON.parseObject(jsonvalue, NewUserGoodsListResult.class);
                // The list is cleared before the result is checked, so a response with no result
                // or no list leaves the screen empty instead of showing stale rows.
                newsUserGoodsList.clear();
                if (newUserGoodsListResult != null && newUserGoodsListResult.getResult() != null && newUserGoodsListResult.getResult().getList() != null) {
                    newsUserGoodsList.addAll(newUserGoodsListResult.getResult().getList());
                }

                newUserGoodsListCommonAdapter.setDatas(newsUserGoodsList);
                newUserGoodsListCommonAdapter.notifyDataSetChanged();

            }

            @Override
            public void logout() {
            }

            @Override
            public void fail(String errorcode, String errormsg) {
                // Both server errors and connection failures only show the message they carry; the
                // list keeps whatever it held before.
                toast(errormsg);
            }

            @Override
            public void end() {
            }

            @Override
            public void connectFail(String connectMsg) {
                toast(connectMsg);
            }
        });


    }

    /**
     * Builds a cart record from a list item and inserts it as goods type 0, storing the seckill
     * price for seckill goods and the regular price otherwise, alongside the original price and
     * the current cart count.
     */
    private void updateDb(YxGoodsListBean ygb) {
        //将选中的商品信息保存到数据库中
        YxGoodsSaveBean mYxGoodsSaveBean = new YxGoodsSaveBean();
        mYxGoodsSaveBean.setGoodsId(ygb.getGoodsId());
        mYxGoodsSaveBean.setNum(String.valueOf(ygb.getCartNum()));
        if ("1".equals(ygb.getIsSeckill())) {
            mYxGoodsSaveBean.setGoodsPirce(ygb.getSeckillPrice());
        } else {
            mYxGoodsSaveBean.setGoodsPirce(ygb.getPrice());
        }

        mYxGoodsSaveBean.setGoodsOriginalPrice(ygb.getOriginalPrice());
        mYxGoodsSaveBean.setGoodsType(0);
        MainTabAct.dbTools.insertYouxuanCartData(mYxGoodsSaveBean);
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.commit_tv:
                commit();
                break;
            // Both the home and cart buttons close this screen, open ShequYouXuanAct and then post
            // the tab to show: 0 for home, 2 for the cart.
            case R.id.home_tv:
            {
                finish();
                this.startActivity(ShequYouXuanAct.class);
                EventBus.getDefault().post(new ChangeYouXuanTabEvent(0));
            }
                break;
            case R.id.shopcar_tv:
            {
                finish();
                this.startActivity(ShequYouXuanAct.class);
                EventBus.getDefault().post(new ChangeYouXuanTabEvent(2));
            }
                break;

            default:
                break;
        }
    }

    /**
     * Collects only the checked items from the static ShequYouXuanAct cart list, keeping just
     * goods ID and count, and opens order confirmation with them; nothing happens when the cart is
     * empty, and an empty list is sent if no item is checked.
     */
    private void commit() {
        if (ShequYouXuanAct.shopCarGoods.size() > 0) {
            ArrayList<YxGoodsSaveBean> yxGoodsBeen = new ArrayList<YxGoodsSaveBean>();
            for (YxGoodsListBean ygb : ShequYouXuanAct.shopCarGoods) {
                if (ygb.isChecked()) {
                    YxGoodsSaveBean c = new YxGoodsSaveBean();
                    c.setGoodsId(ygb.getGoodsId());
                    c.setNum(ygb.getCartNum() + "");
                    yxGoodsBeen.add(c);
                }
            }
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("yxGoodsBeen", yxGoodsBeen);
            startActivityIfLogined(YouXuanCommitOrderAct.class, mBundle);
        }
    }

}
