/*
 * Binds a mixed list of search results: delivery shops, group-buy shops, a "see all delivery"
 * header, and fixed rows such as dividers, titles and an empty placeholder. The constructor maps
 * each item type number to a row layout, and convert picks the binder from the item's type:
 * setWShop for type 2, setTShop for type 4, and inline header text for type 1. Shop names are
 * passed, together with the keyword field set through setKeyword, to
 * KeywordUtil.matcherSearchTitle, so the keyword should be set before rows bind. Both shop binders
 * refill an ExpandLinearLayout with child rows on every bind and attach listeners that rotate an
 * arrow as it opens or closes.
 */
package com.norsalia.users.adapters;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.library.ExpandableLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.base.ShopCar;
import com.norsalia.users.beans.GroupListBean;
import com.norsalia.users.beans.ShopListBean;
import com.norsalia.users.beans.multipleitem.HomeSearchMultiItem;
import com.norsalia.users.tools.KeywordUtil;
import com.norsalia.users.tools.ShopTagUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ExpandLinearLayout;

import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Pattern;

public class HomeSearchResultMultiAdapter extends BaseMultiItemQuickAdapter<HomeSearchMultiItem, BaseViewHolder> {

    /**
     * Colour handed to KeywordUtil with each matched title. It is parsed once per adapter rather
     * than on every bind.
     */
    private int color_ff2422 = Color.parseColor("#ffff2422");
    /**
     * Search term used for name matching in setWShop and setTShop. It is null until setKeyword is
     * called.
     */
    private String keyword;

    public HomeSearchResultMultiAdapter(List<HomeSearchMultiItem> data) {
        super(data);

        // Types 6, 7, 3 and 5 get a layout here but no case in convert, so their rows show the
        // layout exactly as inflated.
        addItemType(6, R.layout.item_group_search_empty);
        addItemType(1, R.layout.item_see_all_waimai);
        addItemType(7, R.layout.item_see_all_waimai_bottom);
        addItemType(2, R.layout.item_recommend_shop_list_copy);
        addItemType(3, R.layout.item_block_divider);
        addItemType(4, R.layout.item_group_shop_list);
        addItemType(5, R.layout.item_youxuan_title);

    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeSearchMultiItem item) {
        // Any type without a case falls through with nothing bound.
        switch (item.getItemType()) {
            case 4:
                //处理团购
                setTShop(holder, item);
                break;

            case 2:
                //处理外卖
                setWShop(holder, item);
                break;

            case 1:
                //查看相关外卖商家
                String keyword = item.getKeyword();
                String tips = String.format("查看所有%s外卖", keyword);

                holder.setText(R.id.allWaimaiTips, KeywordUtil.matcherSearchTitle(color_ff2422, tips, keyword));
                break;
        }
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Binds a delivery shop row from the item's ShopListBean: cart badge, logo, matched name,
     * dine-in tag, delivery and service texts, distance, rating, business state, badges, and an
     * expandable list of activities.
     */
    private void setWShop(final BaseViewHolder helper, HomeSearchMultiItem item) {
        ShopListBean shopListBean = item.getShopListBean();
        // Number of goods already in the cart for this shop, read from the ShopCar singleton. The
        // badge hides at 0, and its text is capped at 99, e.g. 120 goods show "99".
        int goodsCountInShop = ShopCar.getInstance().getGoodsCountInShop(shopListBean.getShopId());
        helper.setVisible(R.id.shopcart_num_tv, goodsCountInShop > 0);
        if (goodsCountInShop > 99) {
            helper.setText(R.id.shopcart_num_tv, "99");
        } else {
            helper.setText(R.id.shopcart_num_tv, String.valueOf(goodsCountInShop));
        }
        Tools.loadRoundImg(mContext, shopListBean.getLogo(), (RoundedImageView) helper.getView(R.id.roundedImageView));
        helper.setText(R.id.name_tv, KeywordUtil.matcherSearchTitle(color_ff2422, shopListBean.getShopName(),keyword));
        TextView tvIsDineIn=helper.getView(R.id.tvIsDineIn);
        ShopTagUtils.bindDineInTag(tvIsDineIn,shopListBean.getIsDineIn());
        // getDeliveryType, getBusinessStatus, getIsInBusiness, getIsNew and getIsBrand are
        // compared by calling equals on the returned value, so each must be non-null.
        if (shopListBean.getDeliveryType().equals("1")) {
            helper.setVisible(R.id.ptps_tv, true);
        } else {
            helper.setVisible(R.id.ptps_tv, false);
        }
        // Dispatch time gets a minutes suffix and a separator so it reads ahead of the rest of the
        // service line. An empty value writes empty text, so a recycled row shows nothing.
        if (!TextUtils.isEmpty(shopListBean.getDispatchTime())) {
            helper.setText(R.id.dispatchTime, shopListBean.getDispatchTime() + "分钟"+" | ");
        } else {
            helper.setText(R.id.dispatchTime, "");
        }
        String freight = null;
        // A freight of "0" is treated like an empty one and shows the free-delivery text. Any
        // other value is shown after the approximate-delivery text and the rmb_str prefix, e.g.
        // "5" ends with the prefix and 5.
        if(!TextUtils.isEmpty(shopListBean.getFreight())&&!"0".equals(shopListBean.getFreight())){
            freight="配送约"+mContext.getString(R.string.rmb_str)+""+shopListBean.getFreight();
        }else{
            freight="免配送费";
        }

        helper.setText(R.id.service_desc_tv, "起送"+mContext.getString(R.string.rmb_str)+shopListBean.getStartPrice() + " | " + freight);

        helper.setText(R.id.sale_num_tv, "30天售" + shopListBean.getSellCount() + "单");
        helper.setText(R.id.rating_tv, shopListBean.getAvgShopScore());

        // The distance string is in metres. Above 1000 it is shown in km with one decimal, e.g.
        // 2500 gives "2.5km", and 3000 gives "3.0", which is trimmed to "3km". Above 9.9 km the
        // text is fixed at "9.9+km". 1000 or less is truncated to whole metres, e.g. 850.7 gives
        // "850m". Non-numeric text makes parseDouble throw.
        if (!TextUtils.isEmpty(shopListBean.getDistince())) {
            helper.setVisible(R.id.distance_tv, true);
            double distance = Double.parseDouble(shopListBean.getDistince());
            if (distance > 1000) {
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                double v = distance / 1000;
                if (v > 9.9) {
                    helper.setText(R.id.distance_tv, "9.9+km");
                } else {
                    String s = decimalFormat.format(v);
                    // Split on the decimal separator that DecimalFormat uses for the default
                    // locale, which may be a dot or a comma.
                    String []numArry=s.split(Pattern.quote(String.valueOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator())));
                    // numArry[1] is the single digit the "0.0" pattern puts after the separator. A
                    // zero digit is dropped so whole kilometres show without ".0".
                    if("0".equals(numArry[1])){
                        s=numArry[0];
                    }

                    helper.setText(R.id.distance_tv, s+"km");
                }

            } else {
                Double aDouble = Double.valueOf(distance);
                helper.setText(R.id.distance_tv, aDouble.intValue() + "m");
            }
        } else {
            helper.setVisible(R.id.distance_tv, false);
        }
        // The rating bar is set only for a non-empty score, while rating_tv above always gets the
        // raw string. parseFloat throws on non-numeric text.
        if (!TextUtils.isEmpty(shopListBean.getAvgShopScore())) {
            helper.setRating(R.id.score_rb, Float.parseFloat(shopListBean.getAvgShopScore()));
        }
        // Business status "0" shows the noopen_str text. Otherwise the label hides when
        // isInBusiness is "1" and shows the shop's startSend text for any other value.
        if (!shopListBean.getBusinessStatus().equals("0")) {
            if (shopListBean.getIsInBusiness().equals("1")) {
                helper.setVisible(R.id.business_state_tv, false);
            } else {
                helper.setVisible(R.id.business_state_tv, true);
                helper.setText(R.id.business_state_tv, shopListBean.getStartSend());
            }
        } else {
            helper.setVisible(R.id.business_state_tv, true);
            helper.setText(R.id.business_state_tv, R.string.noopen_str);
        }
        // A new shop shows the new badge. The brand slogan is only considered when the shop is not
        // new.
        if (shopListBean.getIsNew().equals("1")) {
            helper.setVisible(R.id.newshop_tv, true);
        } else {
            helper.setVisible(R.id.newshop_tv, false);
            if (shopListBean.getIsBrand().equals("1")) {
                helper.setVisible(R.id.slogan_tv, true);
            } else {
                helper.setVisible(R.id.slogan_tv, false);
            }
        }


        List<ShopListBean.ActivityListBean> iconList = shopListBean.getIconList();
        final ExpandLinearLayout activityContentLl = (ExpandLinearLayout) helper.getView(R.id.activity_content_ll);
        activityContentLl.reset();

        // The expand control appears only with more than two activities, e.g. 3 icons show "3个活动".
        // The arrow is set back to 0° because this holder's arrow may have been rotated by an
        // earlier bind.
        if (iconList != null && iconList.size() > 2) {
            helper.setVisible(R.id.more_layout, true);
            helper.getView(R.id.arrow_img).setRotation(0);
            helper.setText(R.id.activity_num_tv, iconList.size() + "个活动");
            // Opening animates the arrow from 0° to 180° and closing from −180° to 0°, so each
            // animation starts where the other one visually ends.
            activityContentLl.setOnStateChangeListener(new ExpandableLinearLayout.OnStateChangeListener() {
                @Override
                public void onStateChanged(boolean isOpen) {
                    if (isOpen) {
                        ObjectAnimator
                                .ofFloat(helper.getView(R.id.arrow_img), "rotation", 0, 180)
                                .start();
                    } else {
                        ObjectAnimator
                                .ofFloat(helper.getView(R.id.arrow_img), "rotation", -180, 0)
                                .start();
                    }
                }
            });
            // The listener captures helper and activityContentLl, so it acts on whichever shop
            // this holder was last bound to.
            helper.setOnClickListener(R.id.more_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activityContentLl.toggle();
                }
            });
        } else {
            helper.setVisible(R.id.more_layout, false);
        }

        // Each activity becomes an inflated include_activity_list_item row with its text and icon.
        // Inflating with a null parent gives the child no layout params from a container at
        // inflate time.
        if (iconList != null && iconList.size() > 0) {
            helper.setVisible(R.id.activity_ll, true);
            for (int i = 0; i < iconList.size(); i++) {
                ShopListBean.ActivityListBean activityListBean = iconList.get(i);
                View child = mLayoutInflater.inflate(R.layout.include_activity_list_item, null);
                TextView activity_desc_tv = (TextView) child.findViewById(R.id.activity_desc_tv);
                ImageView activity_img = (ImageView) child.findViewById(R.id.activity_img);
                activity_desc_tv.setText(activityListBean.getContent());
                Tools.loadImg(mContext, activityListBean.getIcon(), activity_img);
                activityContentLl.addItem(child);
            }
        } else {
            // setGone(false) removes activity_ll from layout entirely, unlike setVisible(false)
            // used elsewhere, which keeps the view's space.
            helper.setGone(R.id.activity_ll, false);
        }
    }

    /**
     * Binds a group-buy shop row from the item's GroupListBean: logo, matched name, average price,
     * distance, trading area, description, rating, new badge, and an expandable list of goods
     * tickets with a count of the extra ones.
     */
    private void setTShop(final BaseViewHolder helper, HomeSearchMultiItem item) {
        GroupListBean groupListBean = item.getGroupListBean();

        Tools.loadRoundImg(mContext, groupListBean.getShopLogo(), (RoundedImageView) helper.getView(R.id.roundedImageView));
        helper.setText(R.id.name_tv, KeywordUtil.matcherSearchTitle(color_ff2422, groupListBean.getShopName(), keyword));
        // A price of "0.00" counts as missing and hides the label. Otherwise, e.g., "35.00" shows
        // the rmb_str prefix, then 35.00, then the per-person suffix.
        if (TextUtils.isEmpty(groupListBean.getAvgPrice()) || "0.00".equals(groupListBean.getAvgPrice())) {
            helper.setVisible(R.id.avg_tv, false);
        } else {
            helper.setVisible(R.id.avg_tv, true);
            helper.setText(R.id.avg_tv, mContext.getString(R.string.rmb_str) + groupListBean.getAvgPrice() + "/人");
        }
        // Uses the same metre-to-km formatting as setWShop, but the cap is 99 km, e.g. 120000
        // gives "99+km" and 45300 gives "45.3km".
        if (groupListBean.getDistince() != null && !TextUtils.isEmpty(groupListBean.getDistince())) {
            double distance = Double.parseDouble(groupListBean.getDistince());
            if (distance > 1000) {
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                double v = distance / 1000;
                if (v > 99) {
                    helper.setText(R.id.distance_tv, "99+km");
                } else {
                    String  s = decimalFormat.format(v);
                    String []numArry=s.split(Pattern.quote(String.valueOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator())));
                    if("0".equals(numArry[1])){
                        s=numArry[0];
                    }

                    helper.setText(R.id.distance_tv, s+"km");
                }

            } else {
                Double aDouble = Double.valueOf(distance);
                helper.setText(R.id.distance_tv, aDouble.intValue() + "m");
            }
        }

        if (groupListBean.getTradingArea() != null && !TextUtils.isEmpty(groupListBean.getTradingArea())) {
            helper.setText(R.id.trading_area_tv, groupListBean.getTradingArea());
        }
        helper.setText(R.id.special_desc_tv, groupListBean.getSpecialDesc());

        // A null or empty score falls back to a 4.8 rating.
        if (!TextUtils.isEmpty(groupListBean.getAvgScore())) {
            helper.setRating(R.id.score_rb, Float.parseFloat(groupListBean.getAvgScore()));
        } else {
            helper.setRating(R.id.score_rb, Float.parseFloat(String.valueOf(4.8)));
        }
        // When the shop is not new, isnew_tv is collapsed rather than just hidden.
        if ("1".equals(groupListBean.getIsNew())) {
            helper.setGone(R.id.isnew_tv, true);
        } else {
            helper.setGone(R.id.isnew_tv, false);
        }

        final List<GroupListBean.GoodInfoBean> goodInfo = groupListBean.getGoodInfo();
        // With no goods, the layout is still reset so a recycled row drops the previous shop's
        // ticket children.
        if (goodInfo != null && goodInfo.size() > 0) {
            final ExpandLinearLayout activityContentLl = (ExpandLinearLayout) helper.getView(R.id.activity_content_ll);
            // Opening rotates the arrow and hides both more_fg and the more row, so the control
            // that opened the list disappears while the list is open. Closing brings them back.
            activityContentLl.setOnStateChangeListener(new ExpandableLinearLayout.OnStateChangeListener() {
                @Override
                public void onStateChanged(boolean isOpen) {
                    if (isOpen) {
                        ObjectAnimator
                                .ofFloat(helper.getView(R.id.arrow_img), "rotation", 0, 180)
                                .start();
                        helper.setGone(R.id.more_fg, false);
                        helper.setVisible(R.id.more_layout, false);
                    } else {
                        ObjectAnimator
                                .ofFloat(helper.getView(R.id.arrow_img), "rotation", -180, 0)
                                .start();
                        helper.setGone(R.id.more_fg, true);
                        helper.setVisible(R.id.more_layout, true);
                    }
                }
            });
            helper.setOnClickListener(R.id.more_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activityContentLl.toggle();
                }
            });
            // Besides the direct click listener, the id is registered as a child-click target, so
            // any item-child-click listener set on the adapter also hears of the click.
            helper.addOnClickListener(R.id.more_layout);
            // The reset comes before the loop, so the children added next are only this shop's
            // tickets.
            activityContentLl.reset();
            for (GroupListBean.GoodInfoBean goodInfoBean :
                    goodInfo) {
                View child = mLayoutInflater.inflate(R.layout.item_shop_ticket, null);
                RoundedImageView meal_icon = child.findViewById(R.id.meal_icon);
                TextView price_tv = child.findViewById(R.id.price_tv);
                TextView old_price_tv = child.findViewById(R.id.old_price_tv);
                TextView desc_tv = child.findViewById(R.id.desc_tv);
                Tools.loadRoundImg(mContext, goodInfoBean.getPicture(), meal_icon);
                // Type "3" goods show no prices. Every other type shows the price and the face
                // value, each with the rmb_str prefix, and a missing amount becomes empty text
                // after the prefix.
                if (goodInfoBean.getType().equals("3")) {
                    price_tv.setVisibility(View.GONE);
                    old_price_tv.setVisibility(View.GONE);
                } else {
                    price_tv.setVisibility(View.VISIBLE);
                    old_price_tv.setVisibility(View.VISIBLE);
                    price_tv.setText(mContext.getString(R.string.rmb_str) + (TextUtils.isEmpty(goodInfoBean.getPrice()) ? "" : goodInfoBean.getPrice()));
                    old_price_tv.setText(mContext.getString(R.string.rmb_str) + (TextUtils.isEmpty(goodInfoBean.getFaceValue()) ? "" : goodInfoBean.getFaceValue()));
                    // setFlags replaces all of the paint's flags, so anti-aliasing is set again
                    // alongside the strike-through.
                    old_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                }
                desc_tv.setText(TextUtils.isEmpty(goodInfoBean.getDesc()) ? "" : goodInfoBean.getDesc());
                activityContentLl.addItem(child);
            }
        } else {
            ((ExpandLinearLayout) helper.getView(R.id.activity_content_ll)).reset();
        }

        // The count shows how many goods there are beyond two, e.g. 5 goods give "查看其它3个团购". With
        // two or fewer goods, both more_fg and the more row collapse.
        if (goodInfo != null && goodInfo.size() > 2) {
            int def = goodInfo.size() - 2;
            helper.setGone(R.id.more_fg, true);
            helper.setGone(R.id.more_layout, true);
            // Resets the arrow that an earlier bind's listener may have left rotated.
            helper.getView(R.id.arrow_img).setRotation(0);
            helper.setText(R.id.goods_num_tv, "查看其它" + def + "个团购");
        } else {
            helper.setGone(R.id.more_fg, false);
            helper.setGone(R.id.more_layout, false);
        }


    }

    /**
     * ButterKnife.bind fills the annotated fields from the given view through the matching
     * ViewBinding class. The fields are package-private so that class can assign them.
     */
    public class TShopHolder extends BaseViewHolder {
        @BindView(R.id.roundedImageView)
        RoundedImageView roundedImageView;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.score_rb)
        RatingBar scoreRb;
        @BindView(R.id.avg_tv)
        TextView avgTv;
        @BindView(R.id.trading_area_tv)
        TextView tradingAreaTv;
        @BindView(R.id.special_desc_tv)
        TextView specialDescTv;
        @BindView(R.id.activity_content_ll)
        ExpandLinearLayout activityContentLl;
        @BindView(R.id.goods_num_tv)
        TextView goodsNumTv;
        @BindView(R.id.arrow_img)
        ImageView arrowImg;
        @BindView(R.id.more_layout)
        LinearLayout moreLayout;
        @BindView(R.id.more_fg)
        View moreFg;
        @BindView(R.id.distance_tv)
        TextView distanceTv;
        @BindView(R.id.isnew_tv)
        TextView isNewTv;
        @BindView(R.id.ptps_tv)
        TextView ptpsTv;

        public TShopHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
