/*
 * Renders the goods of the first category in the list it is given as rows showing a name, a styled
 * price, a count and add and minus buttons. Each bind stores the row's GoodsBean as the tag on the
 * row and on both buttons, so the adapter's single onClick can recover which item was tapped. Taps
 * go to the OnGoodsClickListener, and a plain add also posts an AddGoodsAnimEvent carrying the
 * button's window position. The shop info decides whether the cart controls are shown at all.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.beans.GoodsBean;
import com.norsalia.users.beans.QueryGoodsListResult;
import com.norsalia.users.beans.WaimaiShopInfoResult;
import com.norsalia.users.event.AddGoodsAnimEvent;
import com.norsalia.users.interfaces.OnGoodsClickListener;
import com.norsalia.users.tools.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopRightTopAdapter extends RecyclerView.Adapter<ShopRightTopAdapter.ViewHolder> implements View.OnClickListener{
    private Context mContext;
    private List<GoodsBean> mDatas;
    private OnGoodsClickListener mListener;
    /**
     * Kept as given, but only its first TypeBean supplies the rows.
     */
    private List<QueryGoodsListResult.TypeBean> typesAndGoods;
    private WaimaiShopInfoResult.WaimaiShopInfoBean shopInfo;
    private String formatPrice;
    private int discountPriceSizeSmall;
    private int discountPriceSizeBig;

    /**
     * The list must hold at least one TypeBean, because get(0) on an empty list throws before any
     * rows exist.
     */
    public ShopRightTopAdapter(Context mContext, List<QueryGoodsListResult.TypeBean> typesAndGoods,
                               WaimaiShopInfoResult.WaimaiShopInfoBean shopInfo) {
        this.typesAndGoods = typesAndGoods;
        this.mDatas = typesAndGoods.get(0).getGoodsList();
        this.mContext = mContext;
        this.shopInfo = shopInfo;

        // The format string and both pixel sizes are read once here so that getSpanPrice does no
        // resource lookups while binding.
        formatPrice = mContext.getString(R.string.format_price);
        discountPriceSizeSmall = this.mContext.getResources().getDimensionPixelSize(R.dimen.sp_9);
        discountPriceSizeBig = this.mContext.getResources().getDimensionPixelSize(R.dimen.sp_16);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_w_shop_goods_top,parent,false);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodsBean goodsBean = mDatas.get(position);
        holder.goods_name_tv.setText(goodsBean.getName());

        // A non-empty discount price wins over the regular price.
        String price = !TextUtils.isEmpty(goodsBean.getDiscountPrice()) ? goodsBean.getDiscountPrice() : goodsBean.getPrice();
        SpannableString spanPrice = getSpanPrice(price);
        // The span is also stored on the bean, so other code reading getSpanPrice sees the same
        // styled text as the row.
        goodsBean.setSpanPrice(spanPrice);
        holder.goods_price_tv.setText(goodsBean.getSpanPrice());
        int count = goodsBean.getCount();
        holder.goods_number_tv.setText(String.valueOf(count));
        // INVISIBLE rather than GONE keeps the minus button's and count's space, so the add button
        // does not shift when the count goes from 0 to 1.
        if (count <= 0) {
            holder.minus_iv.setVisibility(View.INVISIBLE);
            holder.goods_number_tv.setVisibility(View.INVISIBLE);
        } else {
            holder.minus_iv.setVisibility(View.VISIBLE);
            holder.goods_number_tv.setVisibility(View.VISIBLE);
        }

        // Pre-sale items get the grey add icon and have their whole count area removed.
        if (goodsBean.getIsPreSale() == 1) {
            holder.add_iv.setImageResource(R.drawable.ic_add_grey);
            holder.goods_number_layout.setVisibility(View.GONE);
        }else {
            holder.add_iv.setImageResource(R.drawable.ic_add);
            holder.goods_number_layout.setVisibility(View.VISIBLE);
        }

        // Cart controls are hidden when the shop is neither pre-delivering nor in business, or
        // when its business status is not "1"; with shopInfo null they stay visible.
        if (shopInfo != null && (!shopInfo.getIsPreDelivery().equals("1") && !shopInfo.getIsInBusiness().equals("1")
                || !shopInfo.getBusinessStatus().equals("1"))) {
            holder.shopcar_ll.setVisibility(View.GONE);
        } else {
            holder.shopcar_ll.setVisibility(View.VISIBLE);
        }

        // Listeners and tags are reset on every bind because holders are recycled and would
        // otherwise point at a previous item.
        holder.minus_iv.setOnClickListener(this);
        holder.add_iv.setOnClickListener(this);

        holder.add_iv.setTag(goodsBean);
        holder.minus_iv.setTag(goodsBean);
        holder.itemView.setTag(goodsBean);
    }

    /**
     * Formats the price into the resource template, then styles it. For a formatted string of
     * length 6, index 0 gets the small size and indices 1 to 5 get bold at the large size. An
     * empty formatted string would make the first setSpan fail.
     */
    private SpannableString getSpanPrice(String price) {
        String format = String.format(formatPrice, price);
        SpannableString spanPrice = new SpannableString(format);
        spanPrice.setSpan(new AbsoluteSizeSpan(discountPriceSizeSmall), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanPrice.setSpan(new StyleSpan(Typeface.BOLD), 1, format.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanPrice.setSpan(new AbsoluteSizeSpan(discountPriceSizeBig), 1, format.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanPrice;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onClick(View view) {
        // The tag was set in onBindViewHolder, so it is the bean of the row that was tapped.
        GoodsBean goods = (GoodsBean) view.getTag();
        switch (view.getId()) {
            case R.id.add_iv:
                // Pre-sale items are never added; a toast tells on which days and hours they can
                // be bought.
                if (goods.getIsPreSale() == 1) {//预售商品
                    StringBuffer stringBuffer = new StringBuffer();
                    String saleWeek = goods.getSaleWeek();
                    // Only this exact string skips the weekday list; the same days in another
                    // order still produce it.
                    if (!saleWeek.equals("2,3,4,5,6,7,1")) {//非每天
                        stringBuffer.append("每周");
                        stringBuffer.append(saleWeek.contains("2") ? "一、" : "");
                        stringBuffer.append(saleWeek.contains("3") ? "二、" : "");
                        stringBuffer.append(saleWeek.contains("4") ? "三、" : "");
                        stringBuffer.append(saleWeek.contains("5") ? "四、" : "");
                        stringBuffer.append(saleWeek.contains("6") ? "五、" : "");
                        stringBuffer.append(saleWeek.contains("7") ? "六、" : "");
                        stringBuffer.append(saleWeek.contains("1") ? "日、" : "");
                        // Drops the separator left after the last weekday, e.g. saleWeek "2,4"
                        // yields two day names with a separator between them and none at the end.
                        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                    }
                    stringBuffer.append(TextUtils.isEmpty(goods.getSaleHours()) ? "" : goods.getSaleHours());
                    // The suffix is appended only when there is text before it, so an empty
                    // message stays empty.
                    if (stringBuffer.length() > 0) {//不为空才加
                        stringBuffer.append("可买");
                    }
                    ToastUtils.getInstance(mContext).showMessage(stringBuffer.toString());
                } else {
                    // A count of exactly 999 ignores further adds.
                    if (goods.getCount() == 999) {
                        return;
                    }

                    // No add when stock is zero.
                    if (goods.getQty() == 0) {//库存没有商品了
                        return;
                    }

                    // When isShow is 1 the listener is asked to open spec selection instead of
                    // adding directly.
                    if (1 == goods.getIsShow()) {
                        if (mListener != null)
                            mListener.onChooseSpecClick(goods, false);
                    } else {
                        if (mListener != null) {
                            mListener.onAddClick(goods, false);
                            // The button's position in the window goes to EventBus subscribers so
                            // they can start the add animation from the tapped spot. It is posted
                            // only when a listener exists.
                            int[] startLocation = new int[2];
                            view.getLocationInWindow(startLocation);

                            AddGoodsAnimEvent addGoodsAnimEvent = new AddGoodsAnimEvent(startLocation);
                            EventBus.getDefault().post(addGoodsAnimEvent);
                        }
                    }
                }
                break;
            // Minus always goes to the listener; the minus button is only visible when the count
            // is above zero.
            case R.id.minus_iv:
                if (mListener != null)
                    mListener.onMinusClick(goods,false);
                break;
        }

    }

    public void setOnGoodsClickListener(OnGoodsClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Replaces the rows with the new first category's goods, with the same non-empty precondition
     * as the constructor. shopInfo is assigned after notifyDataSetChanged, so only binds that run
     * after this call see the new shop state.
     */
    public void notify(List<QueryGoodsListResult.TypeBean> typesAndGoods,
                       WaimaiShopInfoResult.WaimaiShopInfoBean shopInfo) {

        this.typesAndGoods = typesAndGoods;
        this.mDatas = typesAndGoods.get(0).getGoodsList();
        notifyDataSetChanged();
        this.shopInfo = shopInfo;
    }

    /**
     * Looks up the row's views once per inflated layout so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView goods_name_tv;
        TextView goods_price_tv;
        TextView goods_number_tv;
        ImageView minus_iv;
        ImageView add_iv;
        LinearLayout goods_number_layout;
        FrameLayout shopcar_ll;

        public ViewHolder(View itemView) {
            super(itemView);
            goods_name_tv = (TextView) itemView.findViewById(R.id.goods_name_tv);
            goods_price_tv = (TextView) itemView.findViewById(R.id.goods_price_tv);
            goods_number_tv = (TextView) itemView.findViewById(R.id.goods_number_tv);
            minus_iv = (ImageView) itemView.findViewById(R.id.minus_iv);
            add_iv = (ImageView) itemView.findViewById(R.id.add_iv);
            goods_number_layout = (LinearLayout) itemView.findViewById(R.id.goods_number_layout);
            shopcar_ll = (FrameLayout) itemView.findViewById(R.id.shopcar_ll);
        }
    }

}
