/*
 * Binds a shop's recommended goods into RecyclerView rows with name, sales, rating, price, picture
 * and add/minus cart controls, and turns taps into OnGoodsClickListener callbacks. The list starts
 * empty and is filled by setTypesAndGoods, which also replaces the shop info that decides whether
 * cart controls appear. Each bind stores the GoodsBean as the tag of the add button, the minus
 * button and the row. The single onClick reads that tag back and dispatches by view id, so a row
 * must be bound before its clicks mean anything. A direct add also posts an AddGoodsAnimEvent on
 * EventBus carrying the button's window position.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.graphics.Paint;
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
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商店推荐商品的适配器
 */

public class ShopTuiJianAdapter extends RecyclerView.Adapter<ShopTuiJianAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Pixel size for the first character of a price, read from sp_9 in the constructor;
     * discountPriceSizeBig covers the remaining characters.
     */
    private int discountPriceSizeSmall;
    private int discountPriceSizeBig;
    QueryGoodsListResult.GoodsListResultBean resultBean;
    /**
     * Starts as an empty list so getItemCount returns 0 until setTypesAndGoods supplies data.
     */
    List<GoodsBean> recommendList=new ArrayList<>();
    /**
     * 价格格式
     */
    private String formatPrice;
    /**
     * Read on every bind, so it and its status strings must be non-null once rows are bound.
     */
    private WaimaiShopInfoResult.WaimaiShopInfoBean shopInfo;
    /**
     * Every branch of onClick that issues a callback checks this for null. Clicks do nothing until
     * it is set, apart from the presale toast.
     */
    private OnGoodsClickListener mListener;

    public ShopTuiJianAdapter(Context context, WaimaiShopInfoResult.WaimaiShopInfoBean shopInfo) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.shopInfo = shopInfo;
        formatPrice = mContext.getString(R.string.format_price);
        discountPriceSizeSmall = mContext.getResources().getDimensionPixelSize(R.dimen.sp_9);
        discountPriceSizeBig = mContext.getResources().getDimensionPixelSize(R.dimen.sp_16);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_shop_tuijian, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        // Strike-through does not depend on the item, so it is set once per holder. setPaintFlags
        // replaces all flags, so anti-aliasing is added back with it.
        viewHolder.oldprice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        viewHolder.addIv.setOnClickListener(this);
        viewHolder.minusIv.setOnClickListener(this);
        // All three views share this adapter as listener, and the GoodsBean tag written in
        // onBindViewHolder tells onClick which goods was tapped.
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodsBean goodsBean = recommendList.get(position);
        String Name = goodsBean.getName();
        //名称
        if(Name.length()>8){
            Name = Name.substring(0, 8)+"...";
        }
        holder.name.setText(Name);
        //原价格
        if (TextUtils.isEmpty(goodsBean.getDiscountPrice())) {
            holder.oldprice.setVisibility(View.GONE);
            goodsBean.setSpanPrice(getSpanPrice(goodsBean.getPrice()));
        } else {
            holder.oldprice.setVisibility(View.VISIBLE);
            holder.oldprice.setText(String.format(formatPrice, goodsBean.getPrice()));
            goodsBean.setSpanPrice(getSpanPrice(goodsBean.getDiscountPrice()));
        }
        holder.price.setText(goodsBean.getSpanPrice());
        holder.oldprice.setText(String.format(formatPrice, goodsBean.getPrice()));
        // 销量
        holder.sale.setText("销售" + goodsBean.getSaleNum() + "份");
        // 好评率
        holder.comment.setText("好评率" + goodsBean.getRate() + "%");
        //添加到购物车的数量
        int number = goodsBean.getCount();
        holder.goodsNumberTv.setText(String.valueOf(number));

        // At zero or below, the minus button and count are made invisible rather than gone, so
        // they keep their space in the row.
        if (number <= 0) {
            holder.minusIv.setVisibility(View.INVISIBLE);
            holder.goodsNumberTv.setVisibility(View.INVISIBLE);
        } else {
            holder.minusIv.setVisibility(View.VISIBLE);
            holder.goodsNumberTv.setVisibility(View.VISIBLE);
        }
        //商品是否预售，是的话加号置灰并隐藏数量，否则正常显示
        if(goodsBean.getIsPreSale()==1){
            holder.addIv.setImageResource(R.drawable.ic_add_grey);
            holder.goods_number_layout.setVisibility(View.GONE);
        }else{
            holder.addIv.setImageResource(R.mipmap.ic_add_new);
            holder.goods_number_layout.setVisibility(View.VISIBLE);
        }
        //店铺既不预订也不营业，或店铺状态关闭时隐藏购物车操作
        if(!(shopInfo.getIsPreDelivery().equals("1")||shopInfo.getIsInBusiness().equals("1"))||!shopInfo.getBusinessStatus().equals("1"))
            holder.shopcar_ll.setVisibility(View.GONE);
        else
            holder.shopcar_ll.setVisibility(View.VISIBLE);
        // The same bean goes on all three views so that onClick can cast view.getTag() whichever
        // of them was tapped.
        holder.addIv.setTag(goodsBean);
        holder.minusIv.setTag(goodsBean);
        holder.itemView.setTag(goodsBean);
        //商品图片
        Tools.loadImgWithRoundCorners(mContext,goodsBean.getPicture(),holder.pic, Tools.dip2px(mContext,12));
    }

    /**
     * Formats the price with formatPrice, then styles it. Character 0 gets the small size, and
     * characters 1 to the end get bold and the big size. If the format yields "￥12.5", the sign is
     * small and "12.5" is bold and large.
     */
    private SpannableString getSpanPrice(String price) {

        String priceStr = String.format(formatPrice, price);
        SpannableString spannableString = new SpannableString(priceStr);
        // 设置￥的文字大小
        spannableString.setSpan(new AbsoluteSizeSpan(discountPriceSizeSmall), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置价格文字加粗和大小
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new AbsoluteSizeSpan(discountPriceSizeBig), 1, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public int getItemCount() {
        return recommendList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView pic;
        TextView name;
        TextView sale;
        TextView comment;
        TextView oldprice;
        TextView price;
        ImageView addIv;
        ImageView minusIv;
        TextView goodsNumberTv;
        LinearLayout goods_number_layout;
        FrameLayout shopcar_ll;

        public ViewHolder(View v) {
            super(v);

            pic = (ImageView) v.findViewById(R.id.good_pic_iv);
            name = (TextView) v.findViewById(R.id.goods_name_tv);
            sale = (TextView) v.findViewById(R.id.goods_sales_tv);
            comment = (TextView) v.findViewById(R.id.goods_comment_tv);
            oldprice = (TextView) v.findViewById(R.id.goods_old_price_tv);
            price = (TextView) v.findViewById(R.id.goods_price_tv);
            addIv = (ImageView) v.findViewById(R.id.add_iv);
            minusIv = (ImageView) v.findViewById(R.id.minus_iv);
            goodsNumberTv = (TextView) v.findViewById(R.id.goods_number_tv);
            goods_number_layout = (LinearLayout)v.findViewById(R.id.goods_number_layout);
            shopcar_ll = (FrameLayout)v.findViewById(R.id.shopcar_ll);
        }
    }

    /**
     * Replaces both the goods list and the shop info, then redraws every row, since shopInfo
     * decides cart-control visibility for all of them.
     */
    public void setTypesAndGoods(List<GoodsBean> recommendList, WaimaiShopInfoResult.WaimaiShopInfoBean shopInfo) {
        this.recommendList = recommendList;
        this.shopInfo = shopInfo;
        notifyDataSetChanged();
    }

    public void setOnGoodsClickListener(OnGoodsClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View view) {

        // The tag is the GoodsBean stored during onBindViewHolder.
        GoodsBean goodsBean = (GoodsBean) view.getTag();

        switch (view.getId()) {
            case R.id.add_iv:
                //预售
                if (goodsBean.getIsPreSale() == 1) {
                    StringBuffer stringBuffer = new StringBuffer();
                    String saleWeek = goodsBean.getSaleWeek();
                    // Exactly "2,3,4,5,6,7,1" counts as every day and builds no weekday text; any
                    // other value lists the days it contains.
                    int isHas7 = saleWeek.equals("2,3,4,5,6,7,1") ? 7 : 0;
                                if(isHas7==7){}else{
                        stringBuffer.append("每周");
                        // "2" maps to 一 through "7" to 六, and "1" to 日. Each day ends with 、 and
                        // the final one is removed, so "2,4" becomes "每周一、三". The match is by
                        // substring, so a digit anywhere in saleWeek counts.
                        stringBuffer.append(saleWeek.contains("2") ? "一、" : "");
                        stringBuffer.append(saleWeek.contains("3") ? "二、" : "");
                        stringBuffer.append(saleWeek.contains("4") ? "三、" : "");
                        stringBuffer.append(saleWeek.contains("5") ? "四、" : "");
                        stringBuffer.append(saleWeek.contains("6") ? "五、" : "");
                        stringBuffer.append(saleWeek.contains("7") ? "六、" : "");
                        stringBuffer.append(saleWeek.contains("1") ? "日、" : "");
                        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                                }
                    // Sale hours follow the weekday text, and "可买" is appended whenever anything
                    // was built. With no hours, "2,4" yields "每周一、三可买".
                    stringBuffer.append(TextUtils.isEmpty(goodsBean.getSaleHours()) ? "" : goodsBean.getSaleHours());
                    if(stringBuffer.length() > 0){

                        stringBuffer.append( "可买");
                    }
                    ToastUtils.getInstance(mContext).showMessage(stringBuffer.toString());
                } else {

                    // A count of 999 blocks further adds, and a qty of 0 also returns; neither
                    // case fires a callback.
                    if (goodsBean.getCount() == 999) {
                        return;
                    }

                    if(goodsBean.getQty()==0){
                        return;
                    }

                    if (mListener != null) {
                        // isShow 1 routes the tap to spec selection instead of a direct add, and
                        // only a direct add starts the fly animation.
                        if (1 == goodsBean.getIsShow()) {
                            mListener.onChooseSpecClick(goodsBean, true);
                        } else {
                            mListener.onAddClick(goodsBean, true);

                            //商品飞跃动画
                            int[] startLocation = new int[2];
                            // The add button's window coordinates become the start point carried
                            // by the animation event.
                            view.getLocationInWindow(startLocation);
                            EventBus.getDefault().post(new AddGoodsAnimEvent(startLocation));
                        }
                    }
                }
                break;
            case R.id.minus_iv:
                if (mListener != null) {
                    // Minus follows the same isShow rule as add.
                    if (1 == goodsBean.getIsShow()) {
                        mListener.onChooseSpecClick(goodsBean, true);
                    } else {
                        mListener.onMinusClick(goodsBean, true);
                    }
                }
                break;
            case R.id.choose_spec_tv:
                if (mListener != null) {
                    mListener.onChooseSpecClick(goodsBean, true);
                }
                break;
            // The row itself reaches this branch only when its root view's id is goods_layout,
            // because the switch matches on the tapped view's id.
            case R.id.goods_layout:
                if (mListener != null) {

                    mListener.onGoodsClick(goodsBean, true);
                }
                break;
            default:
                break;
        }

    }
}
