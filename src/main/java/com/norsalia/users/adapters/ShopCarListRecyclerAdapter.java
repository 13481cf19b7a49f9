/*
 * Shows the entries of a ShopCar.ShopCarListWrapper as cart rows. An entry with no SKU key is a
 * packaging row that shows only a fixed name and its total price. Every other entry shows its
 * name, option text, total price and count, with plus and minus buttons. The buttons don't edit
 * the list themselves; they hand the item to the ShopCar singleton's addGoods or minusGoods.
 * refresh swaps in a new wrapper and rebinds every row.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.base.ShopCar;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 商家购物车列表
 */
public class ShopCarListRecyclerAdapter extends RecyclerView.Adapter<ShopCarListRecyclerAdapter.ShopCarItemHolder>{

    /**
     * Must be non-null and hold a non-null list, since getItemCount and onBindViewHolder read it
     * without checks.
     */
    ShopCar.ShopCarListWrapper shopCarListWrapper;

    Context mContext;

    String shopId;

    public ShopCarListRecyclerAdapter(Context context, String shopId, ShopCar.ShopCarListWrapper shopCarListWrapper){
        this.shopId = shopId;
        this.mContext = context;
        this.shopCarListWrapper = shopCarListWrapper;
        // Runs after mContext is assigned, because it reads the string resource through that
        // context.
        initResource();
    }

    /**
     * Format string loaded once and filled with one int, the number of units charged at the normal
     * price.
     */
    private String formatNormalCount;
    private void initResource() {
        formatNormalCount = mContext.getString(R.string.normal_count);
    }

    public void refresh(ShopCar.ShopCarListWrapper shopCarListWrapper){
        this.shopCarListWrapper = shopCarListWrapper;
        notifyDataSetChanged();
    }

    public ShopCar.ShopCarListWrapper getShopCarListWrapper(){
        return shopCarListWrapper;
    }

    @Override
    public ShopCarItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopCarItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopcar_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ShopCarItemHolder holder, int position) {
        ShopCar.ShopCarListItem shopCarItem = shopCarListWrapper.getList().get(position);
        ShopCar.SkuKey key = shopCarItem.skuKey;
        // A null key marks the packaging row. INVISIBLE hides the count controls but keeps their
        // space, so the price stays aligned with the other rows.
        if(key == null){
            holder.shopcarItemGoodsName.setText(R.string.food_pack);
            holder.shopcarItemPrice.setText(formatPrice(shopCarItem.totalPrice));
            holder.shopcarGoodsSkuTv.setVisibility(View.GONE);
            holder.shopcarItemNumberLayout.setVisibility(View.INVISIBLE);
        }else {
            // Holders are reused, so a row that was a packaging row before must get its count
            // controls shown again.
            holder.shopcarItemNumberLayout.setVisibility(View.VISIBLE);
            holder.shopcarItemGoodsName.setText(key.goodsName);
            String sku = shopCarItem.desc;
            // discounted goods also show how many are counted at the normal price
            if(!TextUtils.isEmpty(key.discountPrice) && shopCarItem.oldPriceCount > 0)
                sku = sku.concat(String.format(formatNormalCount, (shopCarItem.oldPriceCount)));
            // For example, desc "Large" with a discount price and oldPriceCount 2 gets the
            // normal-count text appended. An empty desc with no discount leaves the line hidden.
            if(sku.length() == 0){
                holder.shopcarGoodsSkuTv.setVisibility(View.GONE);
                holder.shopcarGoodsSkuTv.setText("");
            }else {
                holder.shopcarGoodsSkuTv.setVisibility(View.VISIBLE);
                holder.shopcarGoodsSkuTv.setText(sku);
            }
            holder.shopcarItemPrice.setText(formatPrice(shopCarItem.totalPrice));
            holder.shopcarItemNumber.setText(String.valueOf(shopCarItem.count));
        }
    }

    @Override
    public int getItemCount() {
        return shopCarListWrapper.getList().size();
    }

    class ShopCarItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shopcar_item_goods_name)
        TextView shopcarItemGoodsName;
        @BindView(R.id.shopcar_goods_sku_tv)
        TextView shopcarGoodsSkuTv;
        @BindView(R.id.shopcar_item_price)
        TextView shopcarItemPrice;

        @BindView(R.id.shopcar_item_minus)
        ImageView shopcarItemMinus;
        @BindView(R.id.shopcar_item_number)
        TextView shopcarItemNumber;
        @BindView(R.id.shopcar_item_add)
        ImageView shopcarItemAdd;
        @BindView(R.id.shopcar_item_number_layout)
        LinearLayout shopcarItemNumberLayout;

        ShopCarItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            init();
        }

        void init(){
            shopcarItemAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time; a row not laid out yet (NO_POSITION) is
                    // ignored.
                    int position = getAdapterPosition();
                    if(position == RecyclerView.NO_POSITION) return;
                    ShopCar.ShopCarListItem listItem = shopCarListWrapper.getList().get(position);
                    ShopCar.SkuItem skuItem = new ShopCar.SkuItem(listItem);
                    // The current count comes from the text on screen, not from the item. Text
                    // that can't be parsed counts as 0.
                    String num = shopcarItemNumber.getText().toString();
                    int number = 0;
                    try{
                        number = Integer.valueOf(num);
                    }catch (NumberFormatException e){

                    }

                    // 999 is the cap: when the row already shows "999", the add is skipped. When
                    // it shows "12", the add goes ahead.
                    if(number == 999) return;
                    ShopCar.getInstance().addGoods(skuItem, 2, true);
                }
            });

            shopcarItemMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if(position == RecyclerView.NO_POSITION) return;
                    ShopCar.ShopCarListItem listItem = shopCarListWrapper.getList().get(position);
                    // Unlike the add button, this builds an empty SkuItem and fills in only the
                    // key.
                    ShopCar.SkuItem skuItem = new ShopCar.SkuItem();
                    skuItem.key = listItem.skuKey;
                    ShopCar.getInstance().minusGoods(skuItem, 2, true);
                }
            });
        }

    }

    private String formatPrice(double price){
        // Prints at most two decimals with no trailing zeros and rounds half up. For example,
        // 3.456 becomes ￥3.46, 5.10 becomes ￥5.1 and 5.0 becomes ￥5.
        DecimalFormat format = new DecimalFormat("￥#.##");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(price);
    }

}
