/*
 * Shows the combined shopping cart as one card per shop, each with its goods rows, a coloured
 * total and a settle button. convert rebuilds a card from a ShopCar.ShopCarListWrapper. ShopHolder
 * registers its click, long-click and expand listeners once, and each handler looks up the current
 * wrapper through getAdapterPosition when it fires, because holders are reused for other shops.
 * Deleting goods or a whole shop goes through a confirmation dialog, updates the ShopCar singleton
 * and then removes or replaces the card. expandShops is shared by convert and the expand listener,
 * so a shop's opened list stays open after its card is recycled.
 */
package com.norsalia.users.adapters;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.library.ExpandableLinearLayout;
import com.norsalia.users.R;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.base.ShopCar;
import com.norsalia.users.event.TotalShopCartSettleEvent;
import com.norsalia.users.tools.MoneyUtils;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ExpandLinearLayout;
import com.norsalia.users.ui.NoticeDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 合计购物车列表Adapter
 */

public class TotalShopCartAdapter extends BaseQuickAdapter<ShopCar.ShopCarListWrapper, TotalShopCartAdapter.ShopHolder> {
    /**
     * Grey is used for the label parts of the total and shortfall texts, and the red below marks
     * the amounts.
     */
    private int color_999999 = Color.parseColor("#ff999999");
    private int color_ff2422 = Color.parseColor("#ffff2422");
    //记录哪些商家的商品列表是展开的
    private HashSet<String> expandShops = new HashSet<>(20);

    public TotalShopCartAdapter(int layoutResId) {
        super(layoutResId);
    }

    public TotalShopCartAdapter(int layoutResId, List<ShopCar.ShopCarListWrapper> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ShopHolder helper, ShopCar.ShopCarListWrapper item) {
        helper.shopNameTv.setText(item.shopName);
        // Restores the recorded open or closed state before rows are added. The second reset
        // argument is true only for shop IDs held in expandShops.
        if (expandShops.contains(item.shopId)) {
            helper.goodsListExpandLayout.reset(false, true);
        } else {
            helper.goodsListExpandLayout.reset(false, false);
        }

        List<ShopCar.ShopCarListItem> goodsList = item.getList();
        if (goodsList != null) {
            View goodsV;
            GoodsHolder goodsHolder;
            for (ShopCar.ShopCarListItem item2 : goodsList) {
                // expandOperateLayout serves only as the parent for layout parameters.
                // attachToRoot is false, and the row is added to goodsListExpandLayout instead.
                goodsV = mLayoutInflater.inflate(R.layout.item_total_shop_cart_shops_goods, helper.expandOperateLayout, false);
                goodsHolder = new GoodsHolder(goodsV);
                // An entry without skuKey is shown as a packaging-fee row (餐盒费) with only name and
                // price set. Its picture, option and count views stay as inflated, and the
                // long-press handler offers no delete for such entries.
                if (item2.skuKey == null) {
                    goodsHolder.goodsNameTv.setText("餐盒费");
                    goodsHolder.priceTv.setText(MoneyUtils.formatMoneyWithSymbol(item2.totalPrice));
                    helper.goodsListExpandLayout.addItem(goodsV);
                    continue;
                }
                ShopCar.SkuKey key = item2.skuKey;
                goodsHolder.goodsNameTv.setText(key.goodsName);
                // The option text joins choices with '+'. The character class makes '+' literal,
                // so 'large+spicy' shows as 'large,spicy'.
                String desc = item2.desc.replaceAll("[+]", ",");
                goodsHolder.skuNameTv.setText(desc);
                goodsHolder.priceTv.setText(MoneyUtils.formatMoneyWithSymbol(item2.totalPrice));
                // A fixed locale keeps the quantity formatted the same on every device; a count of
                // 3 shows as x3.
                goodsHolder.countTv.setText(String.format(Locale.CHINA, "x%d", item2.count));
                Tools.loadImg(mContext, item2.goodsPic, goodsHolder.goodsPicIv);
                helper.goodsListExpandLayout.addItem(goodsV);
            }

        }
        helper.shopNameTv.setText(item.shopName);
        String money = MoneyUtils.formatMoneyWithSymbol(item.totalPrice);
        // The prefix 合计： (total:) is exactly three characters, and the span offsets below rely on
        // that; changing the label means changing the 3s too.
        SpannableString totalStr = new SpannableString(String.format("合计：%s", money));
        // The spans give a grey label, a red amount and a grey tail. Example: for a 5-character
        // money string the red span is 3–8, and the string ends there, so the last span covers 8–8
        // and colours nothing.
        totalStr.setSpan(new ForegroundColorSpan(color_999999), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalStr.setSpan(new ForegroundColorSpan(color_ff2422), 3, money.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalStr.setSpan(new ForegroundColorSpan(color_999999), money.length() + 3, totalStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.totalPriceTv.setText(totalStr);
        // Below the shop's minimum order amount, the card shows the shortfall and a 去凑单 (add more
        // items) button. Otherwise the shortfall text is cleared and the button reads 去结算
        // (settle).
        if (item.totalPrice < item.startPrice) {
            String needMoney = MoneyUtils.formatMoney(item.startPrice - item.totalPrice);
            // Offsets assume the two-character prefix 还差. Example: startPrice 20 and totalPrice 15
            // give a difference of 5; if that formats as "5", the text is 还差5元起送, coloured grey
            // 0–2, red 2–3 and grey 3–6.
            SpannableString needMoneySS = new SpannableString(String.format("还差%s元起送", needMoney));
            needMoneySS.setSpan(new ForegroundColorSpan(color_999999), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            needMoneySS.setSpan(new ForegroundColorSpan(color_ff2422), 2, needMoney.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            needMoneySS.setSpan(new ForegroundColorSpan(color_999999), needMoney.length() + 2, needMoneySS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.needMoneyTv.setText(needMoneySS);
            helper.settlementTv.setText("去凑单");
            // Stored on the holder so the settle click can pass it in the event; this flag does
            // not block the click.
            helper.couldBeSettled = false;
        } else {
            helper.needMoneyTv.setText("");
            helper.settlementTv.setText("去结算");
            helper.couldBeSettled = true;
        }
    }

    static class ViewHolder {

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Plain holder for one inflated goods row, not a RecyclerView holder; convert creates a new
     * one for each row every time it runs.
     */
    class GoodsHolder {
        ImageView goodsPicIv;
        TextView goodsNameTv;
        TextView skuNameTv;
        TextView countTv;
        TextView priceTv;

        GoodsHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    class ShopHolder extends BaseViewHolder {
        TextView shopNameTv;
        ImageView clearIv;
        ExpandLinearLayout goodsListExpandLayout;
        TextView expandTipTv;
        FrameLayout expandOperateLayout;
        TextView needMoneyTv;
        TextView totalPriceTv;
        TextView settlementTv;
        /**
         * Set by convert for the item currently shown and read by the settle click.
         */
        boolean couldBeSettled = false;

        ShopHolder(View itemView) {
            super(itemView);
            // Must run before the listener setup below, which dereferences the bound views.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    ShopCar.ShopCarListWrapper shopCarListWrapper = getItem(position);
                    if (shopCarListWrapper != null) {
                        Intent intent = new Intent(mContext, WShopAct.class);
                        // Needed for startActivity to work when mContext is not an Activity
                        // context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putString("shopId", shopCarListWrapper.shopId);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                }
            });
            clearIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NoticeDialog noticeDialog = new NoticeDialog(mContext, R.style.SpecDialog);
                    noticeDialog.setTitleContent("删除商家", 0, "确认删除该商家所有商品?", 0);
                    noticeDialog.setBtnTv(R.string.cancel_str, 0, R.string.delete, R.color.color_ff2422);
                    noticeDialog.setDialogBtnClick(new NoticeDialog.DialogBtnClickListener() {

                        @Override
                        public void sureBtn() {
                            // The position is read again at confirm time because the list may
                            // change while the dialog is open. A negative value, meaning no
                            // position, skips the delete.
                            int adapterPosition = getAdapterPosition();
                            if (adapterPosition >= 0) {
                                //更新数据
                                ShopCar.ShopCarListWrapper wrapper = getItem(adapterPosition);
                                if (wrapper != null) {
                                    // The cart singleton is updated before the card leaves the
                                    // adapter, and the card is removed even when the wrapper
                                    // lookup gives null.
                                    ShopCar.getInstance().clearShop(wrapper.shopId, false);
                                }
                                remove(adapterPosition);
                            }
                        }

                        @Override
                        public void cancelBtn() {

                        }
                    });
                    noticeDialog.show();
                }
            });
            goodsListExpandLayout.setBottomChangeListener(new ExpandLinearLayout.OnBottomChangeListener() {
                @Override
                public void onBottomShow(boolean maiDan, boolean goodsListExpand) {
                    int position = getAdapterPosition();
                    ShopCar.ShopCarListWrapper wrapper = getItem(position);
                    if (wrapper != null) {
                        List<ShopCar.ShopCarListItem> goodsList = wrapper.getList();
                        // Only maiDan true shows the expand bar. goodsListExpand then chooses
                        // between the 收起 (collapse) label with an up arrow and a hidden-item count
                        // with a down arrow.
                        if (maiDan) {
                            if (goodsListExpand) {
                                //商品列表展开
                                expandOperateLayout.setVisibility(View.VISIBLE);
                                expandTipTv.setText("收起");
                                expandTipTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up_arrow, 0);
                            } else {
                                //商品列表未展开
                                expandOperateLayout.setVisibility(View.VISIBLE);
                                // The count is the number of goods beyond the default visible
                                // count: 5 goods with a default of 3 give 还有2个商品 (2 more items).
                                expandTipTv.setText(String.format(Locale.CHINA, "还有%d个商品", goodsList.size() - goodsListExpandLayout.getDefaultItemCount()));
                                expandTipTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);

                            }
                        } else {
                            expandOperateLayout.setVisibility(View.GONE);
                        }
                    }
                }
            });
            goodsListExpandLayout.setOnItemClickListener(new ExpandLinearLayout.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    //商家详情
                    int position2 = getAdapterPosition();
                    ShopCar.ShopCarListWrapper shopCarListWrapper = getItem(position2);
                    if (shopCarListWrapper != null) {
                        Intent intent = new Intent(mContext, WShopAct.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putString("shopId", shopCarListWrapper.shopId);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                }
            });
            goodsListExpandLayout.setOnItemLLongClickListener(new ExpandLinearLayout.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(View view, int position) {
                    //购物车删除商品
                    final ShopCar.ShopCarListWrapper wrapper = getItem(getAdapterPosition());
                    if (wrapper != null) {
                        List<ShopCar.ShopCarListItem> goodsList = wrapper.getList();
                        // position is used directly as a list index because convert adds one row
                        // per list entry in list order, packaging-fee entries included.
                        if (goodsList != null && position >= 0 && position < goodsList.size()) {
                            final ShopCar.ShopCarListItem shopCarListItem = goodsList.get(position);
                            // Packaging-fee entries have no skuKey and get no delete dialog.
                            if (shopCarListItem.skuKey != null) {
                                NoticeDialog noticeDialog = new NoticeDialog(mContext, R.style.SpecDialog);
                                noticeDialog.setTitleContent("删除商品", 0, "确认删除该商品?", 0);
                                noticeDialog.setBtnTv(R.string.cancel_str, 0, R.string.delete, R.color.color_ff2422);
                                noticeDialog.setDialogBtnClick(new NoticeDialog.DialogBtnClickListener() {
                                    @Override
                                    public void sureBtn() {
                                        ShopCar shpCarInstance = ShopCar.getInstance();
                                        ShopCar.SkuItem skuItem = new ShopCar.SkuItem();
                                        skuItem.key = shopCarListItem.skuKey;
                                        // minusGoods is called once per unit, so a count of 3
                                        // makes three calls to take the whole line out of the
                                        // cart.
                                        for (int i = 0; i < shopCarListItem.count; i++) {
                                            shpCarInstance.minusGoods(skuItem, 2, true);
                                        }
                                        // Re-reads the shop's contents from the cart after the
                                        // removals. An empty list drops the card; otherwise the
                                        // card is replaced with the fresh wrapper.
                                        ShopCar.ShopCarListWrapper w = shpCarInstance.getShopCarListWrapperForTotalShopCart(wrapper.shopId);
                                        if (w.getList() == null || w.getList().size() == 0) {
                                            remove(getAdapterPosition());
                                        } else {
                                            setData(getAdapterPosition(), w);
                                        }
                                    }

                                    @Override
                                    public void cancelBtn() {

                                    }
                                });
                                noticeDialog.show();
                            }
                        }
                    }
                }
            });
            goodsListExpandLayout.setOnStateChangeListener(new ExpandableLinearLayout.OnStateChangeListener() {
                @Override
                public void onStateChanged(boolean isOpen) {
                    int position = getAdapterPosition();
                    ShopCar.ShopCarListWrapper wrapper = getItem(position);
                    //记录展开状态
                    if (wrapper != null) {
                        // Recording the shop ID lets convert restore the open or closed list when
                        // this card is rebound.
                        if (isOpen) {
                            expandShops.add(wrapper.shopId);
                            expandTipTv.setText("收起");
                            expandTipTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up_arrow, 0);
                        } else {
                            expandShops.remove(wrapper.shopId);
                            List<ShopCar.ShopCarListItem> goodsList = wrapper.getList();
                            if (goodsList != null) {
                                // The tip is only rewritten when goods exceed the default visible
                                // count; for example, 4 goods with a default of 3 show 还有1个商品.
                                if (goodsList.size() > goodsListExpandLayout.getDefaultItemCount()) {
                                    expandTipTv.setText(String.format(Locale.CHINA, "还有%d个商品", goodsList.size() - goodsListExpandLayout.getDefaultItemCount()));
                                    expandTipTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);
                                }
                            }
                        }
                    }
                }
            });
            expandOperateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodsListExpandLayout.toggle();
                }
            });

            //结算
            settlementTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A zero total is detected by comparing the rendered text, so this blocks only
                    // when the total reads exactly 合计：￥0. The toast says the order price cannot be
                    // 0.
                    if (totalPriceTv.getText().toString().equals("合计：￥0")) {
                        ToastUtils.getInstance(mContext).showMessage("订单价格不能为0");
                        return;
                    }
                        ShopCar.ShopCarListWrapper item = getItem(getAdapterPosition());
                        if (item != null) {
                            // The event is posted whether or not the minimum is met.
                            // couldBeSettled travels with the wrapper so the EventBus subscriber
                            // can tell the two cases apart.
                            EventBus.getDefault().post(new TotalShopCartSettleEvent(item, couldBeSettled));
                        }
                }
            });

        }
    }

}
