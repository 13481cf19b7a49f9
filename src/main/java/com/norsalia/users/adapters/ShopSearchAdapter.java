/*
 * Binds a list of searched goods into shop item rows and turns taps on those rows into callbacks.
 * Data comes in through setTypesAndGoods, which swaps the lists and refreshes. onBindViewHolder
 * then fills each recycled row from one GoodsBean: it builds and caches a styled price, and
 * chooses the discount text, a badge and which purchase control to show from the shop-state flags.
 * Each clickable view gets the adapter as listener and its GoodsBean as tag, so onClick reads the
 * bean back and forwards it to the OnGoodsClickListener, with extra checks before an add. The
 * shop-state setters do not refresh by themselves.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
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
import com.norsalia.users.event.AddGoodsAnimEvent;
import com.norsalia.users.interfaces.OnGoodsClickListener;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The adapter itself is the click listener for every row's controls, so all rows share one onClick
 * that tells controls apart by view id.
 */
public class ShopSearchAdapter extends RecyclerView.Adapter<ShopSearchAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;

    private List<QueryGoodsListResult.TypeBean> typesAndGoods = new ArrayList<>();

    /**
     * Drives getItemCount and binding; setTypesAndGoods replaces it by reference.
     */
    private List<GoodsBean> searchGoodsBeans = new ArrayList<>();

    /**
     * May stay null; onClick checks it before each callback.
     */
    private OnGoodsClickListener mListener;

    /**
     * Shop state read by onBindViewHolder to choose each row's purchase control; the defaults mean
     * open and in business, with no pre-delivery.
     */
    private boolean isShopClosed = false;
    private boolean isInBusiness = true;
    private boolean isOpenPreDelivery = false;

    /**
     * Format patterns and text sizes are read once from resources in the constructor, so binding
     * does not look them up per row.
     */
    private String formatSaleNumber;
    private String formatRate;
    private String formatDiscountInfo;
    private String formatDiscountNoLimitedInfo;
    private String formatDiscountNoStartBuyNumInfo;
    private String formatLimitedStartInfo;
    private String formatPrice;

    private int discountPriceSizeSmall;
    private int discountPriceSizeBig;
    private int discountPriceSizeMidium;

    public ShopSearchAdapter(Context context) {
        mContext = context;

        formatSaleNumber = context.getString(R.string.sale_number);
        formatRate = mContext.getString(R.string.format_goods_zan_rate);
        formatDiscountInfo = mContext.getString(R.string.format_goods_discount_info);
        formatDiscountNoLimitedInfo = mContext.getString(R.string.format_goods_discount_nolimited_info);
        formatDiscountNoStartBuyNumInfo = mContext.getString(R.string.format_goods_discount_nobuystart_info);
        formatLimitedStartInfo = mContext.getString(R.string.format_goods_discount_nodistance_info);
        formatPrice = mContext.getString(R.string.format_price);

        discountPriceSizeSmall = mContext.getResources().getDimensionPixelSize(R.dimen.sp_9);
        discountPriceSizeBig = mContext.getResources().getDimensionPixelSize(R.dimen.sp_16);
        discountPriceSizeMidium = mContext.getResources().getDimensionPixelSize(R.dimen.sp_11);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; viewType is ignored,
        // so every row uses one layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_w_shop_goods, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Rows are rebound when recycled, so each branch below has to set every view property it
        // touches, or values from the previous bean stay on screen.
        GoodsBean goodsBean = searchGoodsBeans.get(position);

        // The picture URL is kept in a keyed tag on the image view, so the image is reloaded only
        // when the URL differs from the one already there. On a fresh view the tag is null, so the
        // load always happens. getPicture must not be null.
        String oldUrl = (String) holder.goodsIconIv.getTag(R.id.waimai_shop_list_pic);
        if (!goodsBean.getPicture().equals(oldUrl)) {
            holder.goodsIconIv.setTag(R.id.waimai_shop_list_pic, goodsBean.getPicture());
            ViewGroup.LayoutParams layoutParams = holder.goodsIconIv.getLayoutParams();
            Tools.loadRoundImgWithDimen(goodsBean.getPicture(), layoutParams.width, layoutParams.height, holder.goodsIconIv);
        }

        holder.line.setVisibility(View.GONE);

        holder.goodsNameTv.setText(goodsBean.getName());
        if (TextUtils.isEmpty(goodsBean.getDescription())) {
            holder.goodsSkuTv.setVisibility(View.GONE);
        } else {
            holder.goodsSkuTv.setVisibility(View.VISIBLE);
            holder.goodsSkuTv.setText(goodsBean.getDescription());
        }
        holder.goodsSkuTv.setText(goodsBean.getDescription());
        holder.goodsSalesTv.setText(String.format(formatSaleNumber, goodsBean.getSaleNum()));
        // An empty like count shows a bare "0"; otherwise the count is prefixed with 赞, e.g. "12"
        // becomes "赞12".
        String likeCount = TextUtils.isEmpty(goodsBean.getLikeCount()) ? "0" : "赞" + goodsBean.getLikeCount();
        holder.goodsCommentTv.setText(likeCount);

        // A non-empty discount price means the row is discounted: the main price shows the
        // discount price and the old-price view shows the regular price.
        if (!TextUtils.isEmpty(goodsBean.getDiscountPrice())) {
            // The styled price is built once per bean and cached on it, so later binds reuse it. A
            // price change on the same bean shows only after the cached span is set back to null.
            // Multi-spec goods get the variant with a trailing 起.
            if (goodsBean.getSpanPrice() == null) {
                if (1 == goodsBean.getIsMultiSpec()) {
                    goodsBean.setSpanPrice(getSpanPrice(goodsBean.getDiscountPrice(), true));
                } else {
                    goodsBean.setSpanPrice(getSpanPrice(goodsBean.getDiscountPrice(), false));
                }
            }
            holder.goodsPriceTv.setText(goodsBean.getSpanPrice());
            holder.goodsOldPriceTv.setText(String.format(formatPrice, goodsBean.getPrice()));
            holder.goodsDiscountInfoTv.setVisibility(View.VISIBLE);
            String discountInfo = "";
            // A limit of 9999 or more counts as no purchase limit, and a start-sale of "1" as no
            // minimum; the four combinations pick four different texts. getStartSale must not be
            // null.
            if (goodsBean.getLimitedNumber() >= 9999) {
                if (!goodsBean.getStartSale().equals("1")) {
                    discountInfo = String.format(formatDiscountNoLimitedInfo, goodsBean.getDiscountAmount(), goodsBean.getStartSale());
                } else {
                    discountInfo = String.format("%s折", goodsBean.getDiscountAmount());
                }
                holder.goodsDiscountInfoTv.setText(discountInfo);
            } else {
                if (goodsBean.getStartSale().equals("1")) {
                    discountInfo = String.format(formatDiscountNoStartBuyNumInfo, goodsBean.getDiscountAmount(), goodsBean.getLimitedNumber());
                } else {
                    discountInfo = String.format(formatDiscountInfo, goodsBean.getDiscountAmount(), goodsBean.getLimitedNumber(), goodsBean.getStartSale());
                }
                holder.goodsDiscountInfoTv.setText(discountInfo);
            }
            // When a discount stock is given and is not negative, the label is prefixed with it;
            // e.g. stock "5" gives 前5份 followed by the discount text. A non-numeric stock throws
            // NumberFormatException here.
            if (!TextUtils.isEmpty(goodsBean.getDiscountStock()) && Integer.parseInt(goodsBean.getDiscountStock()) >= 0) {
                holder.goodsDiscountInfoTv.setText("前" + goodsBean.getDiscountStock() + "份" + discountInfo);
            }
        } else {
            if (goodsBean.getSpanPrice() == null) {
                if (1 == goodsBean.getIsMultiSpec()) {
                    goodsBean.setSpanPrice(getSpanPrice(goodsBean.getPrice(), true));
                } else {
                    goodsBean.setSpanPrice(getSpanPrice(goodsBean.getPrice(), false));
                }
            }
            holder.goodsPriceTv.setText(goodsBean.getSpanPrice());
            // Cleared rather than hidden, so a recycled row from a discounted bean does not keep
            // its old price.
            holder.goodsOldPriceTv.setText("");
            holder.goodsDiscountInfoTv.setVisibility(View.VISIBLE);
            if (goodsBean.getLimitedNumber() >= 9999) {
                // With no limit, the label shows the minimum only when it is not 1; otherwise its
                // text is set to null, which leaves the label visible but empty.
                String limitedStart = null;
                if (!goodsBean.getStartSale().equals("1")) {
                    limitedStart = String.format(formatLimitedStartInfo, goodsBean.getLimitedNumber(), goodsBean.getStartSale());
                }
                holder.goodsDiscountInfoTv.setText(limitedStart);
            } else {
                if (goodsBean.getStartSale().equals("1")) {
                    // This is the only branch that hides the discount label. Both price branches
                    // set it visible again when the view is recycled.
                    holder.goodsDiscountInfoTv.setVisibility(View.GONE);
                    holder.goodsDiscountInfoTv.setText("");
                } else {
                    holder.goodsDiscountInfoTv.setText(goodsBean.getStartSale() + "份起购");
                }
            }
        }

        // A closed shop, or one out of business hours without pre-delivery, hides both purchase
        // controls. Otherwise isShow picks the spec chooser (1) or the quantity stepper (0). Any
        // other isShow value leaves both controls as the recycled row had them. INVISIBLE keeps
        // the controls' layout space.
        if (!isShopClosed) {
            if (isInBusiness) {
                if (1 == goodsBean.getIsShow()) {
                    holder.goodsNumberLayout.setVisibility(View.INVISIBLE);
                    holder.chooseSpecLayout.setVisibility(View.VISIBLE);
                } else if (0 == goodsBean.getIsShow()) {
                    holder.goodsNumberLayout.setVisibility(View.VISIBLE);
                    holder.chooseSpecLayout.setVisibility(View.INVISIBLE);
                }
            } else {
                if (isOpenPreDelivery) {
                    if (1 == goodsBean.getIsShow()) {
                        holder.goodsNumberLayout.setVisibility(View.INVISIBLE);
                        holder.chooseSpecLayout.setVisibility(View.VISIBLE);
                    } else if (0 == goodsBean.getIsShow()) {
                        holder.goodsNumberLayout.setVisibility(View.VISIBLE);
                        holder.chooseSpecLayout.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.goodsNumberLayout.setVisibility(View.INVISIBLE);
                    holder.chooseSpecLayout.setVisibility(View.INVISIBLE);
                }
            }

        } else {
            holder.goodsNumberLayout.setVisibility(View.INVISIBLE);
            holder.chooseSpecLayout.setVisibility(View.INVISIBLE);
        }

        // The badge checks run in order and each overwrites the one before, so pre-sale wins over
        // 招牌, which wins over new. For example, a bean with isNew 1 and isPreSale 1 shows 预售.
        if (goodsBean.getIsNew() == 1) {
            holder.sellOutTv.setVisibility(View.VISIBLE);
            holder.sellOutTv.setText("新品");
            holder.sellOutTv.setBackgroundResource(R.drawable.ic_new_bg);
        }
        if (goodsBean.getIsFacia() == 1) {
            holder.sellOutTv.setVisibility(View.VISIBLE);
            holder.sellOutTv.setText("招牌");
            holder.sellOutTv.setBackgroundResource(R.drawable.ic_facia_bg);
        }
        // Pre-sale goods also get grey add and spec controls; every other bean resets them to the
        // normal style, which recycled rows need.
        if (goodsBean.getIsPreSale() == 1) {
            holder.sellOutTv.setVisibility(View.VISIBLE);
            holder.sellOutTv.setText("预售");
            holder.sellOutTv.setBackgroundResource(R.drawable.ic_presale_bg);
            holder.chooseSpecTv.setBackgroundResource(R.drawable.shape_unchoose_spec_bg);
            holder.chooseSpecTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            holder.addIv.setImageResource(R.drawable.ic_add_grey);
        } else {
            holder.chooseSpecTv.setBackgroundResource(R.drawable.shape_choose_spec_bg);
            holder.chooseSpecTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
            holder.addIv.setImageResource(R.mipmap.ic_add_new);
        }
        // Zero stock overrides everything above: the sold-out badge replaces any other, and both
        // purchase controls are hidden even in an open shop.
        if (goodsBean.getQty() == 0) {
            holder.sellOutTv.setVisibility(View.VISIBLE);
            holder.sellOutTv.setText("已售罄");
            holder.sellOutTv.setBackgroundResource(R.drawable.ic_qty);
            holder.chooseSpecLayout.setVisibility(View.INVISIBLE);
            holder.goodsNumberLayout.setVisibility(View.INVISIBLE);
        }

        // Only a bean with stock and none of the three flags hides the badge. The style reset
        // repeats the non-pre-sale branch above for this case.
        if (goodsBean.getQty() != 0 && goodsBean.getIsPreSale() != 1 && goodsBean.getIsNew() != 1 && goodsBean.getIsFacia() != 1) {
            holder.sellOutTv.setVisibility(View.INVISIBLE);
            holder.chooseSpecTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
            holder.chooseSpecTv.setBackgroundResource(R.drawable.shape_choose_spec_bg);
            holder.addIv.setImageResource(R.mipmap.ic_add_new);
        }

        // Example: unit "kg" shows /kg; an empty unit clears the text so a recycled row does not
        // keep the old unit.
        if (TextUtils.isEmpty(goodsBean.getUnit())) {
            holder.goodsUnitTv.setText("");
        } else {
            holder.goodsUnitTv.setText(String.format("/%s", goodsBean.getUnit()));
        }

        int count = goodsBean.getCount();
        holder.goodsNumberTv.setText(String.valueOf(count));

        // With nothing in the cart, the minus button and count are hidden, leaving only the add
        // button; a negative count is treated like zero.
        if (count <= 0) {
            holder.minusIv.setVisibility(View.INVISIBLE);
            holder.goodsNumberTv.setVisibility(View.INVISIBLE);
        } else {
            holder.minusIv.setVisibility(View.VISIBLE);
            holder.goodsNumberTv.setVisibility(View.VISIBLE);
        }

        // The spec button, like the other controls, routes its clicks to onClick.
        holder.addIv.setOnClickListener(this);
        holder.chooseSpecTv.setOnClickListener(this);
        holder.minusIv.setOnClickListener(this);
        holder.itemView.setOnClickListener(this);
        // onClick reads back the bean tag on each clickable view. It must be set on every bind, or
        // a recycled view would report the previous bean.
        holder.chooseSpecTv.setTag(goodsBean);
        holder.addIv.setTag(goodsBean);
        holder.minusIv.setTag(goodsBean);
        holder.itemView.setTag(goodsBean);

    }

    /**
     * Formats the price with formatPrice and styles it by position: character 0 gets the small
     * size and the rest gets bold at the big size. In multi mode, 起 is appended before formatting,
     * and the last character gets the medium size instead. For example, a formatted multi string
     * of length 6 gives index 0 small, 1 to 4 bold and big, and 5 medium. The ranges need a
     * formatted string of at least two characters.
     */
    private SpannableString getSpanPrice(String price, boolean multi) {

        SpannableString spannablePrice = null;
        if (multi) {
            String price_plus = price + "起";
            price_plus = String.format(formatPrice, price_plus);
            spannablePrice = new SpannableString(price_plus);
            spannablePrice.setSpan(new AbsoluteSizeSpan(discountPriceSizeSmall), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannablePrice.setSpan(new StyleSpan(Typeface.BOLD), 1, price_plus.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannablePrice.setSpan(new AbsoluteSizeSpan(discountPriceSizeBig), 1, price_plus.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannablePrice.setSpan(new AbsoluteSizeSpan(discountPriceSizeMidium), price_plus.length() - 1, price_plus.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            price = String.format(formatPrice, price);
            spannablePrice = new SpannableString(price);
            spannablePrice.setSpan(new AbsoluteSizeSpan(discountPriceSizeSmall), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannablePrice.setSpan(new StyleSpan(Typeface.BOLD), 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannablePrice.setSpan(new AbsoluteSizeSpan(discountPriceSizeBig), 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        return spannablePrice;

    }

    @Override
    public int getItemCount() {
        return searchGoodsBeans.size();
    }

    /**
     * Replaces both lists by reference and refreshes every row; rows and the count come from
     * searchGoodsBeans, so it must not be null.
     */
    public void setTypesAndGoods(List<QueryGoodsListResult.TypeBean> typesAndGoods, List<GoodsBean> searchGoodsBeans) {
        this.typesAndGoods = typesAndGoods;
        this.searchGoodsBeans = searchGoodsBeans;
        notifyDataSetChanged();
    }

    /**
     * Neither this setter nor the next two calls notify, so the new state shows only once rows are
     * rebound.
     */
    public void setIsShopClosed(boolean isShopClosed) {
        this.isShopClosed = isShopClosed;
    }

    public void setInBusiness(boolean inBusiness) {
        isInBusiness = inBusiness;
    }

    public void setOpenPreDelivery(boolean openPreDelivery) {
        isOpenPreDelivery = openPreDelivery;
    }

    public void setOnGoodsClickListener(OnGoodsClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {

        // The bean comes from the tag set in onBindViewHolder, so every view routed here must
        // carry a GoodsBean tag. The switch then dispatches on the view id, and an id matching no
        // case does nothing.
        GoodsBean goodsBean = (GoodsBean) v.getTag();

        switch (v.getId()) {
            case R.id.add_iv: {
                // Pre-sale goods cannot be added; a tap instead shows when they can be bought,
                // built from saleWeek, where digits 2 to 7 map to 一 to 六 and 1 maps to 日. Example:
                // week "2,4" with no hours gives 每周一、三可买 once the trailing 、 is removed. The
                // full-week string skips the weekday part. getSaleWeek must not be null.
                if (goodsBean.getIsPreSale() == 1) {
                    StringBuffer date = new StringBuffer();
                    String week = goodsBean.getSaleWeek();
                    if (!week.equals("2,3,4,5,6,7,1")) {
                        date.append("每周");
                        if (week.contains("2")) {
                            date.append("一、");
                        } else {
                            date.append("");
                        }
                        if (week.contains("3")) {
                            date.append("二、");
                        } else {
                            date.append("");
                        }
                        if (week.contains("4")) {
                            date.append("三、");
                        } else {
                            date.append("");
                        }
                        if (week.contains("5")) {
                            date.append("四、");
                        } else {
                            date.append("");
                        }
                        if (week.contains("6")) {
                            date.append("五、");
                        } else {
                            date.append("");
                        }
                        if (week.contains("7")) {
                            date.append("六、");
                        } else {
                            date.append("");
                        }
                        if (week.contains("1")) {
                            date.append("日、");
                        } else {
                            date.append("");
                        }
                        date.deleteCharAt(date.length() - 1);
                    }
                    date.append(TextUtils.isEmpty(goodsBean.getSaleHours()) ? "" : goodsBean.getSaleHours());
                    // 可买 is appended only when there is some text, so the full week with no hours
                    // gives an empty message.
                    if (date.length() != 0) {
                        date.append("可买");
                    }
                    ToastUtils.getInstance(mContext).showMessage(date.toString());
                    return;
                }
                // A count of 999 is the cap, and goods with qty 0 cannot be added. Both cases
                // return with no callback or animation.
                if (goodsBean.getCount() == 999) {
                    return;
                }

                if (goodsBean.getQty() == 0) {
                    return;
                }

                // The discount covers at most the smaller of discount stock and the per-order
                // limit. When the cart count has reached that number, a toast warns that further
                // units cost the regular price, but the add still goes ahead. Example: stock 3,
                // limit 2 and count 2 give 2 == 2, so the toast shows.
                if (!TextUtils.isEmpty(goodsBean.getDiscountStock()) && Integer.parseInt(goodsBean.getDiscountStock()) >= 0) {
                    int stock = Integer.parseInt(goodsBean.getDiscountStock());
                    int limited = goodsBean.getLimitedNumber();
                    stock = stock > limited ? limited : stock;
                    if (stock == goodsBean.getCount()) {
                        ToastUtils.getInstance(mContext).showMessage("超出" + stock + "份后，将以原价购买。");
                    }
                }

                if (mListener != null) {
                    mListener.onAddClick(goodsBean, true);
                }

                // The add button's window position is posted on the default EventBus for the add
                // animation, whether or not a listener is set.
                int[] position = new int[2];
                v.getLocationInWindow(position);

                EventBus.getDefault().post(new AddGoodsAnimEvent(position));
                break;
            }
            // The remaining cases only forward the bean, with true as the second argument, when a
            // listener is set.
            case R.id.minus_iv: {
                if (mListener != null) {
                    mListener.onMinusClick(goodsBean, true);
                }
                break;
            }
            case R.id.choose_spec_tv: {
                if (mListener != null) {
                    mListener.onChooseSpecClick(goodsBean, true);
                }
                break;
            }
            case R.id.goods_layout: {
                if (mListener != null) {
                    mListener.onGoodsClick(goodsBean, true);
                }
                break;
            }
        }

    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * ShopSearchAdapter$ViewHolder_ViewBinding, so every annotated id must exist in
     * item_w_shop_goods. The fields stay package-private so that class, in the same package, can
     * assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.goods_icon_iv)
        RoundedImageView goodsIconIv;
        @BindView(R.id.goods_name_tv)
        TextView goodsNameTv;
        @BindView(R.id.goods_sku_tv)
        TextView goodsSkuTv;
        @BindView(R.id.goods_sales_tv)
        TextView goodsSalesTv;
        @BindView(R.id.goods_comment_tv)
        TextView goodsCommentTv;
        @BindView(R.id.goods_old_price_tv)
        TextView goodsOldPriceTv;
        @BindView(R.id.goods_price_tv)
        TextView goodsPriceTv;
        @BindView(R.id.goods_discount_info_tv)
        TextView goodsDiscountInfoTv;
        @BindView(R.id.minus_iv)
        ImageView minusIv;
        @BindView(R.id.goods_number_tv)
        TextView goodsNumberTv;
        @BindView(R.id.add_iv)
        ImageView addIv;
        @BindView(R.id.choose_spec_tv)
        TextView chooseSpecTv;
        @BindView(R.id.goods_number_layout)
        LinearLayout goodsNumberLayout;
        @BindView(R.id.choose_spec_layout)
        FrameLayout chooseSpecLayout;
        @BindView(R.id.choose_spec_number_tv)
        TextView chooseSpecNumberTv;
        @BindView(R.id.goodsUnitTv)
        TextView goodsUnitTv;
        @BindView(R.id.sellOutTv)
        TextView sellOutTv;
        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;
        @BindView(R.id.line)
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
