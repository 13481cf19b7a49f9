/*
 * Shows a single presale item, lets the user set how many to buy within its limit, and keeps the
 * total price and the total saving on screen. initParms parses the item from JSON into
 * goodsSaveBeen. doBusiness builds the list adapter and points it at that same list, so the plus
 * and minus buttons change the objects that calPrice and commit read. Each count change redraws
 * the row and reruns calPrice. The submit button turns checked items into YxGoodsSaveBean entries
 * for the order screen.
 */
package com.norsalia.users.activitys.youxuan;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.activitys.ShequYouXuanAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.YxGoodsListBean;
import com.norsalia.users.beans.YxGoodsSaveBean;
import com.norsalia.users.event.ChangeYouXuanTabEvent;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PresaleGoodsBuyAct extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.none_ll)
    LinearLayout noneLl;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.hj_price_tv)
    TextView hjPriceTv;
    @BindView(R.id.js_price_tv)
    TextView jsPriceTv;
    /**
     * Holds the item parsed from the intent. This is the list the adapter shows, calPrice sums and
     * commit reads.
     */
    private List<YxGoodsListBean> goodsSaveBeen = new ArrayList<>();
    /**
     * Serves only as the adapter's starting data; setDatas swaps in goodsSaveBeen right after the
     * adapter is set.
     */
    private List<YxGoodsListBean> newsUserGoodsList = new ArrayList<>();
    private CommonAdapter<YxGoodsListBean> newUserGoodsListCommonAdapter;

    @Override
    public int getLayout() {
        return R.layout.act_presale_goods_buy;
    }

    @Override
    public void initParms(Bundle parms) {
        // goodsStr carries the item as JSON. The item is marked checked so commit includes it, and
        // the list is cleared first so it holds just this one item.
        String stringValue = parms.getString("goodsStr");
        YxGoodsListBean dataInfo = JSON.parseObject(stringValue, YxGoodsListBean.class);
        dataInfo.setChecked(true);
        goodsSaveBeen.clear();
        goodsSaveBeen.add(dataInfo);
    }

    @Override
    public void initView(View view) {
        setTransBar();
        titleTv.setText("预售商品购买");
        backIv.setOnClickListener(this);
        commitTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(final Context mContext) {
        // Replaces the back listener set in initView; both close the screen.
        backIv.setOnClickListener(v -> finish());
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        //设置item的分割线
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext,R.color.color_ededed), 1));
        newUserGoodsListCommonAdapter = new CommonAdapter<YxGoodsListBean>(mContext, R.layout.item_presale_buy, newsUserGoodsList) {
            @Override
            public void convert(ViewHolder holder, final YxGoodsListBean dataInfo) {
                ImageView goodsIv = (ImageView) holder.getView(R.id.goods_iv);
                ImageView minusIv = (ImageView) holder.getView(R.id.minus_iv);
                ImageView addIv = (ImageView) holder.getView(R.id.add_iv);
                TextView goodsNumberTv = (TextView) holder.getView(R.id.goods_number_tv);
                TextView oldPriceTv = (TextView) holder.getView(R.id.old_Price_tv);
                TextView discountTv = (TextView) holder.getView(R.id.discount_tv);
                TextView priceTv = (TextView) holder.getView(R.id.price_tv);
                TextView tvTime = (TextView) holder.getView(R.id.tvTime);
                TextView tvEndTime = (TextView) holder.getView(R.id.tvEndTime);
                tvEndTime.setText("结束时间:" + dataInfo.getEndTime());
                holder.setText(R.id.goodsname_tv, dataInfo.getGoodsName());
                tvTime.setText(dataInfo.getPresaleDeliveryTime() + "可自提");
                discountTv.setText("已省" + dataInfo.getDiscountAmount() + "元");
                // A limit of -1 means no cap: the label is hidden and the add button accepts any
                // increase.
                if ("-1".equals(dataInfo.getLimitedNumber())) {
                    holder.setVisible(R.id.limit_tv, false);
                } else {
                    holder.setVisible(R.id.limit_tv, true);
                    holder.setText(R.id.limit_tv, "限购" + dataInfo.getLimitedNumber() + "份");
                }
                // The image URL is kept as the view's tag, so the redraw after each count change
                // does not reload an image already shown.
                String tag = (String) goodsIv.getTag();
                if (!dataInfo.getGoodsImg().equals(tag)) {
                    Tools.loadImgWithRoundCorners(mContext, dataInfo.getGoodsImg(), goodsIv, Tools.dp2px(mContext, 5));
                    goodsIv.setTag(dataInfo.getGoodsImg());
                }
                // Only the leading currency sign is sized to 12 dp; the price digits keep the
                // layout's size.
                SpannableString needPs = new SpannableString("￥" + dataInfo.getPrice());
                AbsoluteSizeSpan ss1 = new AbsoluteSizeSpan(12, true);
                needPs.setSpan(ss1, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceTv.setText(needPs);
                oldPriceTv.setText("￥" + dataInfo.getOriginalPrice());
                // A count of 0 is raised to 1 on the model itself, so the totals and the order
                // both count at least one.
                if (dataInfo.getCartNum() == 0) {
                    dataInfo.setCartNum(1);
                }
                goodsNumberTv.setText(String.valueOf(dataInfo.getCartNum()));
                //增加
                addIv.setOnClickListener(v -> {

                    // With a limit of 3 and a count of 3, the new count 4 exceeds it and only a
                    // toast is shown. At a count of 2 it becomes 3, the row is redrawn and the
                    // totals are recomputed.
                    int originGoodsNumber = dataInfo.getCartNum();
                    int newGoodsNumber = originGoodsNumber + 1;
                    if ("-1".equals(dataInfo.getLimitedNumber())) {
                        dataInfo.setCartNum(newGoodsNumber);
                        newUserGoodsListCommonAdapter.notifyDataSetChanged();
                        calPrice();
                    } else {
                        int limitNumber = Integer.parseInt(dataInfo.getLimitedNumber());
                        if (newGoodsNumber > limitNumber) {
                            toast("该商品限购" + limitNumber + "份");
                        } else {
                            dataInfo.setCartNum(newGoodsNumber);
                            newUserGoodsListCommonAdapter.notifyDataSetChanged();
                            calPrice();
                        }
                    }
                });
                //减少
                minusIv.setOnClickListener(v -> {
                    int originGoodsNumber = dataInfo.getCartNum();
                    // The count cannot go below 1 here; at 1 only a toast is shown.
                    if (originGoodsNumber > 1) {
                        int newGoodsNumber = originGoodsNumber - 1;
                        dataInfo.setCartNum(newGoodsNumber);
                        newUserGoodsListCommonAdapter.notifyDataSetChanged();
                        calPrice();
                    } else {
                        toast("购买数量不能小于1");
                    }
                });
            }
        };
        rv.setAdapter(newUserGoodsListCommonAdapter);
        // The adapter's data becomes goodsSaveBeen, so the rows edited are the very objects
        // calPrice and commit read.
        newUserGoodsListCommonAdapter.setDatas(goodsSaveBeen);
        newUserGoodsListCommonAdapter.notifyDataSetChanged();
        //刚打开时，计算购物车价格
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                calPrice();
            }
        }, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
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
            // Closes this screen, opens ShequYouXuanAct and posts a ChangeYouXuanTabEvent with
            // index 0; the next case does the same with index 2.
            case R.id.home_tv://首页
                finish();
                startActivity(ShequYouXuanAct.class);
                EventBus.getDefault().post(new ChangeYouXuanTabEvent(0));
                break;
            case R.id.shopcar_tv://购物车
                finish();
                startActivity(ShequYouXuanAct.class);
                EventBus.getDefault().post(new ChangeYouXuanTabEvent(2));
                break;
        }
    }

    /**
     * 提交勾选的商品
     */
    private void commit() {
        // Each checked item becomes a YxGoodsSaveBean holding its id and its count as a string, so
        // a count of 2 is sent as 2. The list goes to YouXuanCommitOrderAct under yxGoodsBeen
        // through startActivityIfLogined.
        ArrayList<YxGoodsSaveBean> yxGoodsBeen = new ArrayList<>();
        for (YxGoodsListBean goods : goodsSaveBeen) {
            if (goods.isChecked()) {
                YxGoodsSaveBean yxGoodsSaveBean = new YxGoodsSaveBean();
                yxGoodsSaveBean.setGoodsId(goods.getGoodsId());
                yxGoodsSaveBean.setNum("" + goods.getCartNum());
                yxGoodsBeen.add(yxGoodsSaveBean);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("yxGoodsBeen", yxGoodsBeen);
        startActivityIfLogined(YouXuanCommitOrderAct.class, bundle);
    }

    /**
     * 计算商品总价和优惠折扣
     */
    private void calPrice() {
        // Both sums use BigDecimal built from the price and discount strings, so no float rounding
        // enters. For example, price 9.90, discount 2.00 and count 3 give 29.70 in hjPriceTv and
        // 6.00 in jsPriceTv.
        BigDecimal totalPrice = new BigDecimal(0);
        BigDecimal totalDiscount = new BigDecimal(0);
        for (YxGoodsListBean goods : goodsSaveBeen) {
            //计算总价
            BigDecimal goodsPrice = new BigDecimal(goods.getPrice());
            BigDecimal goodsDiscount = new BigDecimal(goods.getDiscountAmount());
            BigDecimal goodsNumber = new BigDecimal(goods.getCartNum());
            BigDecimal multiplePrice = goodsPrice.multiply(goodsNumber);
            BigDecimal multipleDiscount = goodsDiscount.multiply(goodsNumber);
            totalPrice = totalPrice.add(multiplePrice);
            totalDiscount = totalDiscount.add(multipleDiscount);
        }
        // toPlainString keeps both figures out of exponent notation.
        hjPriceTv.setText(totalPrice.toPlainString());
        jsPriceTv.setText(totalDiscount.toPlainString());
    }
}
