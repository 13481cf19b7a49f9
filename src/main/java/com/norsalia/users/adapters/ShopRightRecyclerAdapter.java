/*
 * Binds a shop's goods, grouped by type, into a sectioned list with sticky headers: each type is
 * one section, each of its goods one row, every section has a header, and only the last section
 * has a footer spacer. setTypesAndGoods supplies the list and shop info, but the list is redrawn
 * only when the caller notifies the adapter afterwards. The section whose type id is "2" is drawn
 * in its header as a horizontal ShopRightTopAdapter list. Its rows are shrunk to 0x0 when it is
 * section 0. Row taps and the nested list's taps both reach one OnGoodsClickListener. The
 * shop-closed, in-business and pre-delivery flags are read on every bind, so callers set them
 * before refreshing.
 */
package com.norsalia.users.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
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
import org.zakariya.stickyheaders.SectioningAdapter;

/**
 * One adapter instance is the click listener for every row button, and it finds the tapped goods
 * in the view's tag. It also implements OnGoodsClickListener so that it can register itself on the
 * nested top adapter and pass those clicks on to mListener.
 */
public class ShopRightRecyclerAdapter extends SectioningAdapter implements View.OnClickListener, OnGoodsClickListener {

    public static final int LIVE_HEADER = 0;
    public static final int LIVE_CONTENT = 1;
    private Context mContext;
    private Fragment mFragment;
    private Activity mActivity;
    /**
     * One entry per section, in display order. It starts empty so the section count is zero before
     * data arrives, and setTypesAndGoods replaces the reference rather than copying into it.
     */
    List<QueryGoodsListResult.TypeBean> typesAndGoods = new ArrayList<>();
    private WaimaiShopInfoResult.WaimaiShopInfoBean shopInfo;

    /**
     * Format strings are read once in the constructor so that binding a row does no resource
     * lookups.
     */
    private String formatSaleNumber;
    private String formatRate;
    private String formatDiscountInfo;
    private String formatDiscountNoLimitedInfo;
    private String formatDiscountNoStartBuyNumInfo;
    private String formatLimitedStartInfo;
    private String formatPrice;

    /**
     * Pixel sizes used by getSpanPrice: small for the first character, big for the price digits,
     * medium for a trailing suffix character.
     */
    private int discountPriceSizeSmall;
    private int discountPriceSizeBig;
    private int discountPriceSizeMidium;
    private int roundRadius;
    private OnGoodsClickListener mListener;
    private ShopRightTopAdapter topAdapter;

    /**
     * Section index of the item bound most recently; it is only written here.
     */
    private int mPosition;

    /**
     * Section and item index of the goods drawn in the highlight colour, set by notify(true, ...).
     * The value -1 matches no row, so nothing is highlighted until notify is called.
     */
    private int leftPos = -1;
    private int rightPos = -1;

    private boolean isShopClosed=false;
    private boolean isInBusiness=true;
    private boolean isOpenPreDelivery=false;
    /**
     * Activity variant. Compared with the Fragment constructor it reads the comment-rate format
     * string and uses sp_11 for the medium size, and it leaves mFragment null.
     */
    public ShopRightRecyclerAdapter(Activity context) {
        mContext = context;
        mActivity = context;
        formatSaleNumber = mContext.getString(R.string.sale_number);
        formatRate = mActivity.getString(R.string.format_goods_comment_rate);
        formatDiscountInfo = mActivity.getString(R.string.format_goods_discount_info);
        formatDiscountNoLimitedInfo = mActivity.getString(R.string.format_goods_discount_nolimited_info);
        formatDiscountNoStartBuyNumInfo = mActivity.getString(R.string.format_goods_discount_nobuystart_info);
        formatLimitedStartInfo = mActivity.getString(R.string.format_goods_discount_nodistance_info);
        formatPrice = mActivity.getString(R.string.format_price);

        discountPriceSizeSmall = mActivity.getResources().getDimensionPixelSize(R.dimen.sp_9);
        discountPriceSizeBig = mActivity.getResources().getDimensionPixelSize(R.dimen.sp_16);
        discountPriceSizeMidium =mActivity.getResources().getDimensionPixelSize(R.dimen.sp_11);

        roundRadius = mActivity.getResources().getDimensionPixelSize(R.dimen.dp_4);


        // Stable ids must be switched on before the adapter is attached to a RecyclerView, because
        // RecyclerView throws once observers are registered.
        setHasStableIds(true);
    }

    /**
     * Fragment variant. The fragment must be attached, because its strings and resources are read
     * here; it uses the like-rate format and sp_12 for the medium size, and it leaves mActivity
     * null.
     */
    public ShopRightRecyclerAdapter(Fragment context) {
        mContext = context.getContext();
        mFragment = context;
        formatSaleNumber = context.getString(R.string.sale_number);
        formatRate = context.getString(R.string.format_goods_zan_rate);
        formatDiscountInfo = context.getString(R.string.format_goods_discount_info);
        formatDiscountNoLimitedInfo = context.getString(R.string.format_goods_discount_nolimited_info);
        formatDiscountNoStartBuyNumInfo = context.getString(R.string.format_goods_discount_nobuystart_info);
        formatLimitedStartInfo = context.getString(R.string.format_goods_discount_nodistance_info);
        formatPrice = context.getString(R.string.format_price);

        discountPriceSizeSmall = context.getResources().getDimensionPixelSize(R.dimen.sp_9);
        discountPriceSizeBig = context.getResources().getDimensionPixelSize(R.dimen.sp_16);
        discountPriceSizeMidium =context.getResources().getDimensionPixelSize(R.dimen.sp_12);

        roundRadius = context.getResources().getDimensionPixelSize(R.dimen.dp_4);
        setHasStableIds(true);
    }

    /**
     * Only stores the references. No notify call is made, so the caller has to refresh the list.
     * shopInfo is later handed to the top adapter when the type "2" header is bound.
     */
    public void setTypesAndGoods(List<QueryGoodsListResult.TypeBean> typeList, WaimaiShopInfoResult.WaimaiShopInfoBean shopInfo) {
        this.typesAndGoods = typeList;
        this.shopInfo = shopInfo;
    }

    public void setIsShopClosed(boolean isclose) {
        isShopClosed=isclose;
    }
    /**
     * Builds the styled price text. Character 0 of the formatted string is always made small. For
     * multi-spec goods a suffix character is appended before formatting; it gets the medium size,
     * and the characters between get bold and big. Example: a 6-character result gets small on
     * [0,1), bold and big on [1,5), and medium on [5,6). Otherwise bold and big run from 1 to the
     * end.
     */
    private SpannableString getSpanPrice(String price, boolean isMultiSpec) {
        SpannableString spanGoodsPrice = null;
        if (isMultiSpec) {
            String prefixStr = price + "起";
            String goodsPrice = String.format(formatPrice, prefixStr);
            spanGoodsPrice = new SpannableString(goodsPrice);
            // These offsets assume the formatted string has at least two characters; a shorter one
            // would make the span ranges invalid.
            spanGoodsPrice.setSpan(new AbsoluteSizeSpan(discountPriceSizeSmall), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanGoodsPrice.setSpan(new StyleSpan(Typeface.BOLD), 1, goodsPrice.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanGoodsPrice.setSpan(new AbsoluteSizeSpan(discountPriceSizeBig), 1, goodsPrice.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanGoodsPrice.setSpan(new AbsoluteSizeSpan(discountPriceSizeMidium), goodsPrice.length() - 1, goodsPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            String goodsPrice = String.format(formatPrice, price);
            spanGoodsPrice = new SpannableString(goodsPrice);
            spanGoodsPrice.setSpan(new AbsoluteSizeSpan(discountPriceSizeSmall), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanGoodsPrice.setSpan(new StyleSpan(Typeface.BOLD), 1, goodsPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanGoodsPrice.setSpan(new AbsoluteSizeSpan(discountPriceSizeBig), 1, goodsPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanGoodsPrice;
    }

    @Override
    public int getNumberOfSections() {
        return typesAndGoods.size();
    }

    /**
     * Each type's goods list must be non-null, or counting the section throws.
     */
    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        return typesAndGoods.get(sectionIndex).getGoodsList().size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    /**
     * Only the last section gets a footer. With an empty list size() - 1 is -1, so no section gets
     * one.
     */
    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return sectionIndex == typesAndGoods.size() - 1 ? true : false;
    }

    /**
     * The strike-through flag and the click listeners are set once, here, because they persist on
     * the recycled views. The goods each listener acts on comes from the tags written at the end
     * of onBindItemViewHolder.
     */
    @Override
    public SectioningAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_w_shop_goods, parent, false);
        ItemHolder holder = new ItemHolder(view);
        holder.goodsOldPriceTv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.chooseSpecTv.setOnClickListener(this);
        holder.addIv.setOnClickListener(this);
        holder.minusIv.setOnClickListener(this);
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public SectioningAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_right_recycler_type, parent, false);
        return new TypeHolder(view);
    }

    /**
     * Fills one goods row. Every visibility and text is set again on each bind, because the holder
     * may still show values from other goods. The order of the badge checks decides which badge
     * wins.
     */
    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder holder, int sectionIndex, int itemIndex, int itemType) {
        mPosition = sectionIndex;
        Log.i("外卖店铺", "sectionIndex:" + sectionIndex + "    itemIndex:" + itemIndex);
        QueryGoodsListResult.TypeBean typeBean = typesAndGoods.get(sectionIndex);
        GoodsBean goods = typeBean.getGoodsList().get(itemIndex);
        ItemHolder itemHolder = (ItemHolder) holder;
        // Rows in the type "2" section are not drawn here; that section's goods appear in the
        // header's horizontal list instead.
        if (!TextUtils.equals(typeBean.getTypeId(), "2")) {
            // Restores full-width params, since a recycled view may have been collapsed to 0x0 by
            // the branch below.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            itemHolder.itemView.setLayoutParams(params);

            //#region 图片
            String goodsImg = (String) itemHolder.goodsIconIv.getTag(R.id.waimai_shop_list_pic);
            // The picture URL last loaded is kept in a view tag so that rebinding the same goods
            // does not reload the image. On the first bind the tag is null, so the image loads.
            // getPicture() must be non-null because equals is called on it.
            if (!goods.getPicture().equals(goodsImg)) {
                itemHolder.goodsIconIv.setTag(R.id.waimai_shop_list_pic, goods.getPicture());
                ViewGroup.LayoutParams lp = itemHolder.goodsIconIv.getLayoutParams();
                Tools.loadRoundImgWithDimen(goods.getPicture(), lp.width, lp.height, itemHolder.goodsIconIv);
            }
            //#endregion

            itemHolder.goodsNameTv.setText(goods.getName());

            // Only the goods at (leftPos, rightPos) gets the highlight colour; every other row is
            // reset to the normal colour.
            if (leftPos == sectionIndex && rightPos == itemIndex) {
                itemHolder.goodsNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
            } else {
                itemHolder.goodsNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }

            // Labels take the place of the description. The container is cleared first so that
            // labels from an earlier bind don't pile up. Without labels, an empty description
            // makes the text INVISIBLE, which keeps its space in the layout.
            if (goods.getLabelList() != null && goods.getLabelList().size() > 0) {
                itemHolder.lable_ll.setVisibility(View.VISIBLE);
                itemHolder.lable_ll.removeAllViews();
                itemHolder.goodsSkuTv.setVisibility(View.GONE);
                for (GoodsBean.LableBean lable : goods.getLabelList()) {
                    View lableView = LayoutInflater.from(mContext).inflate(R.layout.item_lable, null);
                    TextView textView = lableView.findViewById(R.id.lable_name_tv);
                    textView.setText(lable.getLabelName());
                    lableView.setTag(textView.getText().toString());
                    itemHolder.lable_ll.addView(lableView);
                }
            } else {
                itemHolder.lable_ll.setVisibility(View.GONE);
                if (TextUtils.isEmpty(goods.getDescription())) {
                    itemHolder.goodsSkuTv.setVisibility(View.INVISIBLE);
                }else {
                    itemHolder.goodsSkuTv.setVisibility(View.VISIBLE);
                    itemHolder.goodsSkuTv.setText(goods.getDescription());
                }
            }

            itemHolder.goodsSalesTv.setText(String.format(formatSaleNumber, goods.getSaleNum()));

            // The like count is shown only when the rate is non-empty and the like count is not
            // "0". The comment view is hidden in both cases.
            if (TextUtils.isEmpty(goods.getRate()) || "0".equals(goods.getLikeCount())) {
                itemHolder.goodsZanTv.setVisibility(View.GONE);
                itemHolder.goodsCommentTv.setVisibility(View.GONE);
            } else {
                String zanNum = "赞 " + goods.getLikeCount();
                itemHolder.goodsZanTv.setVisibility(View.VISIBLE);
                itemHolder.goodsZanTv.setText(zanNum);
                itemHolder.goodsCommentTv.setVisibility(View.GONE);
            }


            // Discounted goods: the discount price is shown styled, and the original price is
            // shown struck through. The span is built once and cached on the goods, so a later
            // change to the price won't show until the cached span is cleared.
            if (!TextUtils.isEmpty(goods.getDiscountPrice())) {
                if (goods.getSpanPrice()==null){
                    if(1 == goods.getIsMultiSpec()){
                        goods.setSpanPrice(getSpanPrice(goods.getDiscountPrice(), true));
                    }else {
                        goods.setSpanPrice(getSpanPrice(goods.getDiscountPrice(), false));
                    }
                }
                itemHolder.goodsPriceTv.setText(goods.getSpanPrice());
                itemHolder.goodsOldPriceTv.setText(String.format(formatPrice, goods.getPrice()));
                itemHolder.goodsDiscountInfoTv.setVisibility(View.VISIBLE);
                String discountInfo = null;
                // A limit of 9999 or more is treated as no purchase limit, and a start-sale value
                // of "1" means no minimum. Example: limit 9999 with start sale "1" gives only the
                // amount plus the suffix, so an amount of "8" gives "8折". Limit 2 with start sale
                // "3" uses formatDiscountInfo(amount, 2, "3").
                if (goods.getLimitedNumber() >= 9999) {
                    if (!goods.getStartSale().equals("1")) {
                        discountInfo = String.format(formatDiscountNoLimitedInfo, goods.getDiscountAmount(), goods.getStartSale());
                    } else {
                        discountInfo = String.format("%s折", goods.getDiscountAmount());
                    }
                } else {
                    if (goods.getStartSale().equals("1")) {
                        discountInfo = String.format(formatDiscountNoStartBuyNumInfo, goods.getDiscountAmount(), goods.getLimitedNumber());
                    } else {
                        discountInfo = String.format(formatDiscountInfo, goods.getDiscountAmount(), goods.getLimitedNumber(), goods.getStartSale());
                    }
                }
                itemHolder.goodsDiscountInfoTv.setText(discountInfo);
                // When a discount stock is present and non-negative, its count is put in front of
                // the discount text, so "5" gives "前5份" plus the text. parseInt throws on a
                // non-numeric stock.
                if (!TextUtils.isEmpty(goods.getDiscountStock()) && Integer.parseInt(goods.getDiscountStock()) >= 0) {
                    itemHolder.goodsDiscountInfoTv.setText("前" + goods.getDiscountStock() + "份" + discountInfo);
                }
            } else {
                // No discount: the regular price is styled and cached in the same way. The old
                // price is cleared so that a recycled row doesn't keep a struck-through price.
                if (goods.getSpanPrice()==null){
                    if(1 == goods.getIsMultiSpec()){
                        goods.setSpanPrice(getSpanPrice(goods.getPrice(), true));
                    }else {
                        goods.setSpanPrice(getSpanPrice(goods.getPrice(), false));
                    }
                }
                itemHolder.goodsPriceTv.setText(goods.getSpanPrice());
                itemHolder.goodsOldPriceTv.setText("");
                String discountInfo;
                // In this branch the discount view is shown only when there is text for it, and
                // hidden otherwise.
                if (goods.getLimitedNumber() >= 9999) {
                    if (!goods.getStartSale().equals("1")) {
                        // With no limit, only a minimum purchase above "1" produces text. Start
                        // sale "1" yields null, which hides the view.
                        discountInfo = String.format(formatLimitedStartInfo, goods.getLimitedNumber(), goods.getStartSale());
                    } else {
                        discountInfo = null;
                    }
                    itemHolder.goodsDiscountInfoTv.setText(discountInfo);
                    itemHolder.goodsDiscountInfoTv.setVisibility(discountInfo == null ? View.GONE : View.VISIBLE);
                } else {
                    if (goods.getStartSale().equals("1")) {
                        itemHolder.goodsDiscountInfoTv.setVisibility(View.GONE);
                        itemHolder.goodsDiscountInfoTv.setText("");
                    } else {
                        // A limit under 9999 with a minimum, for example start sale "3", shows "3"
                        // followed by the minimum-purchase suffix.
                        discountInfo = goods.getStartSale() + "份起购";
                        itemHolder.goodsDiscountInfoTv.setText(discountInfo);
                        itemHolder.goodsDiscountInfoTv.setVisibility(View.VISIBLE);
                    }
                }
            }


            // Choosing the purchase controls: a closed shop hides both controls. An open shop that
            // is in business, or that offers pre-delivery, shows the spec chooser with a count
            // badge when isShow is 1, or the +/- stepper when isShow is 0. Any other isShow value
            // leaves whatever visibility the recycled view had.
            if (isShopClosed){
                itemHolder.goodsNumberLayout.setVisibility(View.INVISIBLE);
                itemHolder.chooseSpecLayout.setVisibility(View.INVISIBLE);
            }else {
                if (isInBusiness){//营业中
                    if(isInBusiness){
                        if (1==goods.getIsShow()){//显示规格的
                            itemHolder.goodsNumberLayout.setVisibility(View.INVISIBLE);
                            itemHolder.chooseSpecLayout.setVisibility(View.VISIBLE);
                        }else if(goods.getIsShow()==0){//显示数量增减操作的
                            itemHolder.goodsNumberLayout.setVisibility(View.VISIBLE);
                            itemHolder.chooseSpecLayout.setVisibility(View.INVISIBLE);
                        }
                    }

                    if (1==goods.getIsShow()){//显示规格的
                        itemHolder.goodsNumberLayout.setVisibility(View.INVISIBLE);
                        itemHolder.chooseSpecLayout.setVisibility(View.VISIBLE);
                        int goodsCount = goods.getCount();
                        itemHolder.chooseSpecNumberTv.setText(String.valueOf(goodsCount));
                        // The badge is hidden at a count of zero or below, so only goods already
                        // in the cart show a number.
                        if (goodsCount <= 0) {
                            itemHolder.chooseSpecNumberTv.setVisibility(View.INVISIBLE);
                        } else {
                            itemHolder.chooseSpecNumberTv.setVisibility(View.VISIBLE);
                        }
                    }else if(goods.getIsShow()==0){//显示数量增减操作的
                        itemHolder.goodsNumberLayout.setVisibility(View.VISIBLE);
                        itemHolder.chooseSpecLayout.setVisibility(View.INVISIBLE);
                        int goodsCount = goods.getCount();
                        itemHolder.goodsNumberTv.setText(String.valueOf(goodsCount));
                        // With nothing in the cart, the minus button and the count are hidden,
                        // leaving only the add button.
                        if (goodsCount <= 0) {
                            itemHolder.minusIv.setVisibility(View.INVISIBLE);
                            itemHolder.goodsNumberTv.setVisibility(View.INVISIBLE);
                        } else {
                            itemHolder.minusIv.setVisibility(View.VISIBLE);
                            itemHolder.goodsNumberTv.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    if (isOpenPreDelivery){
                        if (1==goods.getIsShow()){//显示规格的
                            itemHolder.goodsNumberLayout.setVisibility(View.INVISIBLE);
                            itemHolder.chooseSpecLayout.setVisibility(View.VISIBLE);
                        }else if(goods.getIsShow()==0){//显示数量增减操作的
                            itemHolder.goodsNumberLayout.setVisibility(View.VISIBLE);
                            itemHolder.chooseSpecLayout.setVisibility(View.INVISIBLE);
                        }

                        if (1==goods.getIsShow()){//显示规格的
                            itemHolder.goodsNumberLayout.setVisibility(View.INVISIBLE);
                            itemHolder.chooseSpecLayout.setVisibility(View.VISIBLE);
                            int goodsCount = goods.getCount();
                            itemHolder.chooseSpecNumberTv.setText(String.valueOf(goodsCount));
                            if (goodsCount <= 0) {
                                itemHolder.chooseSpecNumberTv.setVisibility(View.INVISIBLE);
                            } else {
                                itemHolder.chooseSpecNumberTv.setVisibility(View.VISIBLE);
                            }
                        }else if(goods.getIsShow()==0){//显示数量增减操作的
                            itemHolder.goodsNumberLayout.setVisibility(View.VISIBLE);
                            itemHolder.chooseSpecLayout.setVisibility(View.INVISIBLE);
                            int goodsCount = goods.getCount();
                            itemHolder.goodsNumberTv.setText(String.valueOf(goodsCount));
                            if (goodsCount <= 0) {
                                itemHolder.minusIv.setVisibility(View.INVISIBLE);
                                itemHolder.goodsNumberTv.setVisibility(View.INVISIBLE);
                            } else {
                                itemHolder.minusIv.setVisibility(View.VISIBLE);
                                itemHolder.goodsNumberTv.setVisibility(View.VISIBLE);
                            }
                        }
                    }else {
                        // Outside business hours with no pre-delivery, neither control is shown.
                        itemHolder.goodsNumberLayout.setVisibility(View.INVISIBLE);
                        itemHolder.chooseSpecLayout.setVisibility(View.INVISIBLE);
                    }
                }
            }

            // The badge checks run in this order, and each one that matches overwrites the last:
            // new, then signature, then pre-sale, then sold out. Example: goods with isNew 1 and
            // qty 0 end up with the sold-out badge.
            if (goods.getIsNew()==1){
                itemHolder.sellOutTv.setVisibility(View.VISIBLE);
                itemHolder.sellOutTv.setText("新品");
                itemHolder.sellOutTv.setBackgroundResource(R.drawable.ic_new_bg);
            }

            if (goods.getIsFacia()==1){
                itemHolder.sellOutTv.setVisibility(View.VISIBLE);
                itemHolder.sellOutTv.setText("招牌");
                itemHolder.sellOutTv.setBackgroundResource(R.drawable.ic_facia_bg);
            }

            // Pre-sale goods get greyed buttons. The buttons still take taps, which onClick
            // answers with a toast instead of adding.
            if (goods.getIsPreSale()==1){
                itemHolder.sellOutTv.setVisibility(View.VISIBLE);
                itemHolder.sellOutTv.setText("预售");
                itemHolder.sellOutTv.setBackgroundResource(R.drawable.ic_presale_bg);

                itemHolder.chooseSpecTv.setBackgroundResource(R.drawable.shape_unchoose_spec_bg);
                itemHolder.chooseSpecTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
                itemHolder.addIv.setImageResource(R.drawable.ic_add_grey);
            }else {
                itemHolder.chooseSpecTv.setBackgroundResource(R.drawable.shape_choose_spec_bg);
                itemHolder.chooseSpecTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_ffffff));
                itemHolder.addIv.setImageResource(R.drawable.ic_add);
            }

            // Sold out also hides both purchase controls, overriding the choice made above.
            if (goods.getQty()==0){
                itemHolder.sellOutTv.setVisibility(View.VISIBLE);
                itemHolder.sellOutTv.setText("已售罄");
                itemHolder.sellOutTv.setBackgroundResource(R.drawable.ic_qty);

                itemHolder.chooseSpecLayout.setVisibility(View.INVISIBLE);
                itemHolder.goodsNumberLayout.setVisibility(View.INVISIBLE);
            }

            // When no badge applies, the badge is hidden and the normal button styling is
            // restored. This undoes any styling left on a recycled row.
            if (goods.getQty()!=0&&goods.getIsPreSale()!=1&&goods.getIsNew()!=1&&goods.getIsFacia()!=1){
                itemHolder.sellOutTv.setVisibility(View.INVISIBLE);
                itemHolder.chooseSpecTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_ffffff));
                itemHolder.chooseSpecTv.setBackgroundResource(R.drawable.shape_choose_spec_bg);
                itemHolder.addIv.setImageResource(R.drawable.ic_add);
            }

            if (TextUtils.isEmpty(goods.getUnit())){
                itemHolder.goodsUnitTv.setText("");
            }else {
                itemHolder.goodsUnitTv.setText(String.format("/%s",goods.getUnit()));
            }
        } else if (sectionIndex == 0) {//特价优惠
            //隐藏子视图
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
            itemHolder.itemView.setLayoutParams(params);
        }

        // Tags are set on every path, so onClick can always read the goods from the tapped view.
        itemHolder.chooseSpecTv.setTag(goods);
        itemHolder.addIv.setTag(goods);
        itemHolder.minusIv.setTag(goods);
        itemHolder.itemView.setTag(goods);
    }

    /**
     * For the type "2" section, the header holds a new horizontal ShopRightTopAdapter over the
     * whole list each time it is bound. The topAdapter field then points to the most recent one,
     * which notify(false, ...) refreshes. This adapter registers itself as that adapter's
     * listener, so the relay methods below pass its clicks on.
     */
    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder holder, int sectionIndex, int headerType) {
        QueryGoodsListResult.TypeBean type = typesAndGoods.get(sectionIndex);
        TypeHolder typeHolder = (TypeHolder) holder;

        if (TextUtils.equals(type.getTypeId(), "2")) {//特价优惠
            topAdapter = new ShopRightTopAdapter(mContext, typesAndGoods, shopInfo);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            typeHolder.recyclerView.setLayoutManager(layoutManager);
            typeHolder.recyclerView.setHasFixedSize(false);
            typeHolder.recyclerView.setAdapter(topAdapter);
            typeHolder.recyclerView.setVisibility(View.VISIBLE);
            topAdapter.setOnGoodsClickListener(this);
            typeHolder.goodsTypeTv.setVisibility(View.GONE);
        } else {
            typeHolder.recyclerView.setVisibility(View.GONE);
            typeHolder.goodsTypeTv.setText(type.getName());
            typeHolder.goodsTypeTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The footer is a blank view whose height is the sum of two dimensions. Example: 48dp and 30dp
     * at density 2 give 96 + 60 = 156 px. getDimensionPixelOffset drops any fraction.
     */
    @Override
    public SectioningAdapter.FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerType) {
        View view = new View(parent.getContext());
        int goods_layout_search_height = parent.getResources().getDimensionPixelOffset(R.dimen.dp_48);
        int goods_layout_margin_top = parent.getResources().getDimensionPixelOffset(R.dimen.dp_30);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                goods_layout_search_height + goods_layout_margin_top);
        view.setLayoutParams(layoutParams);
        return new FooterHolder(view);
    }

    @Override
    public void onBindFooterViewHolder(FooterViewHolder holder, int sectionIndex, int footerType) {
        super.onBindFooterViewHolder(holder, sectionIndex, footerType);
    }

    /**
     * With stable ids switched on, an item's id is simply its adapter position, so the id moves
     * with the position when rows are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Dispatches on the id of the tapped view and reads the goods from its tag. A view whose id
     * matches no case does nothing.
     */
    @Override
    public void onClick(View v) {
        GoodsBean goods = (GoodsBean) v.getTag();
        switch (v.getId()) {
            case R.id.goods_layout:
                if (mListener != null) {
                    mListener.onGoodsClick(goods, true);
                }
                break;
            case R.id.choose_spec_tv:
                // A pre-sale goods shows a toast with its sale days instead of opening the spec
                // chooser. Unless saleWeek is the full list, the message gets a prefix and then
                // one day label for each digit it contains, in the order 2 to 7 and then 1; the
                // trailing separator is removed. Example: "2,4" yields the labels for 2 and 4.
                // Sale hours follow, and a suffix is added only when something was written.
                // saleWeek must be non-null.
                if(goods.getIsPreSale()==1){
                    StringBuffer sbPreSale=new StringBuffer();

                    String saleWeekStr=goods.getSaleWeek();
                    if(!saleWeekStr.equals("2,3,4,5,6,7,1")){
                        sbPreSale.append("每周");
                        sbPreSale.append(saleWeekStr.contains("2")?"一、":"");
                        sbPreSale.append(saleWeekStr.contains("3")?"二、":"");
                        sbPreSale.append(saleWeekStr.contains("4")?"三、":"");
                        sbPreSale.append(saleWeekStr.contains("5")?"四、":"");
                        sbPreSale.append(saleWeekStr.contains("6")?"五、":"");
                        sbPreSale.append(saleWeekStr.contains("7")?"六、":"");
                        sbPreSale.append(saleWeekStr.contains("1")?"日、":"");
                        sbPreSale.deleteCharAt(sbPreSale.length()-1);
                    }
                    sbPreSale.append(TextUtils.isEmpty(goods.getSaleHours())?"":goods.getSaleHours());
                    if(sbPreSale.length() > 0){
                        sbPreSale.append("可买");
                    }
                    ToastUtils.getInstance(mContext).showMessage(sbPreSale.toString());
                }else {
                    if (mListener != null) {
                        mListener.onChooseSpecClick(goods, true);
                    }
                }
                break;
            // Pre-sale goods get the same sale-day toast. Otherwise adding stops silently when the
            // count is 999 or the stock is 0.
            case R.id.add_iv:
                if(goods.getIsPreSale()==1){
                    StringBuffer sbPreSale=new StringBuffer();

                    String saleWeekStr=goods.getSaleWeek();
                    if(!saleWeekStr.equals("2,3,4,5,6,7,1")){
                        sbPreSale.append("每周");
                        sbPreSale.append(saleWeekStr.contains("2")?"一、":"");
                        sbPreSale.append(saleWeekStr.contains("3")?"二、":"");
                        sbPreSale.append(saleWeekStr.contains("4")?"三、":"");
                        sbPreSale.append(saleWeekStr.contains("5")?"四、":"");
                        sbPreSale.append(saleWeekStr.contains("6")?"五、":"");
                        sbPreSale.append(saleWeekStr.contains("7")?"六、":"");
                        sbPreSale.append(saleWeekStr.contains("1")?"日、":"");
                        sbPreSale.deleteCharAt(sbPreSale.length()-1);
                    }
                    sbPreSale.append(TextUtils.isEmpty(goods.getSaleHours())?"":goods.getSaleHours());
                    if(sbPreSale.length() > 0){
                        sbPreSale.append("可买");
                    }
                    ToastUtils.getInstance(mContext).showMessage(sbPreSale.toString());
                }else {
                    if (goods.getCount() == 999) {
                        return;
                    }

                    if (goods.getQty()==0){
                        return;
                    }

                    // The discount applies up to the smaller of the discount stock and the
                    // purchase limit. When the cart count reaches that number, a toast warns that
                    // further units are charged at full price, and the add still goes ahead.
                    // Example: stock 5, limit 3, count 3: the cap is 3, so the warning shows.
                    if (!TextUtils.isEmpty(goods.getDiscountStock()) && Integer.parseInt(goods.getDiscountStock()) >= 0) {
                        int discountStock = Integer.parseInt(goods.getDiscountStock());

                        int limitedNumber = goods.getLimitedNumber();

                        if (discountStock > limitedNumber) {
                            discountStock = limitedNumber;
                        }
                        if (discountStock == goods.getCount()) {
                            ToastUtils.getInstance(mContext).showMessage("超出" + discountStock + "份后，将以原价购买。");
                        }
                    }

                    if (mListener != null) {
                        mListener.onAddClick(goods, true);
                    }
                    // The add icon's position in the window is posted on the default EventBus,
                    // after the listener call, for the add animation.
                    int[] location = new int[2];
                    v.getLocationInWindow(location);
                    EventBus.getDefault().post(new AddGoodsAnimEvent(location));
                }
                break;
            case R.id.minus_iv:
                if (mListener != null) {
                    mListener.onMinusClick(goods, true);
                }
                break;
        }
    }

    /**
     * The target for every row click and for clicks passed on from the top adapter.
     */
    public void setOnGoodsClickListener(OnGoodsClickListener listener) {
        mListener = listener;
    }

    public void setShopStatus(boolean shopStatus) {

    }

    /**
     * Read on the next bind only; the caller must refresh the list to see the change.
     */
    public void setInBusiness(boolean inBusiness) {
        isInBusiness = inBusiness;
    }

    /**
     * Used only when the shop is not in business; it decides whether the controls are still shown.
     */
    public void setOpenPreDelivery(boolean openPreDelivery) {
        isOpenPreDelivery = openPreDelivery;
    }

    /**
     * Called by the nested top adapter. Unlike onClick there is no null check here, so a listener
     * must be set before the top list can be tapped; the same holds for the three methods below.
     */
    @Override
    public void onGoodsClick(GoodsBean goods, boolean isRight) {
        mListener.onGoodsClick(goods, isRight);
    }

    @Override
    public void onChooseSpecClick(GoodsBean goods, boolean isRight) {
        mListener.onChooseSpecClick(goods, isRight);
    }

    @Override
    public void onAddClick(GoodsBean goods, boolean isRight) {
        mListener.onAddClick(goods, isRight);
    }

    @Override
    public void onMinusClick(GoodsBean goods, boolean isRight) {
        mListener.onMinusClick(goods, isRight);
    }

    /**
     * With isLeft set, the given section and item are highlighted and every row is redrawn.
     * Example: notify(true, 3, 1) colours item 1 of section 3. Otherwise only the nested top list
     * is refreshed with the current data, and only if a type "2" header has been bound.
     */
    public void notify(boolean isLeft, int leftSectionIndex, int itemIndex) {
        if (isLeft) {
            leftPos = leftSectionIndex;
            rightPos = itemIndex;
            this.notifyDataSetChanged();
        } else {
            if (topAdapter != null)
                topAdapter.notify(typesAndGoods,shopInfo);
        }
    }

    /**
     * Header views, bound by ButterKnife: the nested list is used for the type "2" section and the
     * title text for all others.
     */
    static class TypeHolder extends SectioningAdapter.HeaderViewHolder {
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.goods_type_tv)
        TextView goodsTypeTv;

        TypeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of one goods row, bound by ButterKnife when the holder is created.
     * onCreateItemViewHolder attaches the click listeners once, and each bind rewrites these
     * views' text, visibility and tags.
     */
    static class ItemHolder extends SectioningAdapter.ItemViewHolder {
        @BindView(R.id.goods_icon_iv)
        RoundedImageView goodsIconIv;
        @BindView(R.id.goods_name_tv)
        TextView goodsNameTv;
        @BindView(R.id.sell_out_tv)
        TextView sellOutTv;
        @BindView(R.id.goods_sku_tv)
        TextView goodsSkuTv;
        @BindView(R.id.goods_sales_tv)
        TextView goodsSalesTv;
        @BindView(R.id.goods_zan_tv)
        TextView goodsZanTv;
        @BindView(R.id.goods_comment_tv)
        TextView goodsCommentTv;
        @BindView(R.id.goods_discount_info_tv)
        TextView goodsDiscountInfoTv;
        @BindView(R.id.goods_price_tv)
        TextView goodsPriceTv;
        @BindView(R.id.goods_old_price_tv)
        TextView goodsOldPriceTv;
        @BindView(R.id.choose_spec_tv)
        TextView chooseSpecTv;
        @BindView(R.id.choose_spec_number_tv)
        TextView chooseSpecNumberTv;
        @BindView(R.id.choose_spec_layout)
        FrameLayout chooseSpecLayout;
        @BindView(R.id.add_iv)
        ImageView addIv;
        @BindView(R.id.goods_number_tv)
        TextView goodsNumberTv;
        @BindView(R.id.minus_iv)
        ImageView minusIv;
        @BindView(R.id.goods_number_layout)
        LinearLayout goodsNumberLayout;
        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;
        @BindView(R.id.goods_unit_tv)
        TextView goodsUnitTv;
        @BindView(R.id.lable_ll)
        LinearLayout lable_ll;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the blank spacer view built in onCreateFooterViewHolder; it needs no binding.
     */
    static class FooterHolder extends SectioningAdapter.FooterViewHolder {

        FooterHolder(View view) {
            super(view);
        }
    }
}
