/*
 * Fills shop list rows for a BaseQuickAdapter. For each ShopListBean, convert sets the cart badge
 * from the shared ShopCar count, then the shop tags, logo, name and delivery mode. It continues
 * with minimum order and freight text, 30-day sales, rating, distance, opening status and a
 * collapsible promotion list. ShopHolder's fields are filled through ButterKnife when the holder
 * is built. Because holders are reused, most checks set visibility in both branches, and the
 * promotion list is rebuilt on each bind.
 */
package com.norsalia.users.adapters;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.library.ExpandableLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.base.ShopCar;
import com.norsalia.users.beans.ShopListBean;
import com.norsalia.users.tools.ShopTagUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ExpandLinearLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * 描述：
 * 展示商店的数据的适配器
 */

public class SimpleWShopAdapter extends BaseQuickAdapter<ShopListBean,SimpleWShopAdapter.ShopHolder> {

    public SimpleWShopAdapter(List<ShopListBean> shopList){
       // Every row inflates item_recommend_shop_list_copy, and shopList is the adapter's starting
       // data.
       super(R.layout.item_recommend_shop_list_copy,shopList);
    }
    @Override
    protected void convert(ShopHolder shopHolder, final ShopListBean shopListBean) {
        // The badge count comes from the app-wide ShopCar for this shop id. It is invisible at
        // zero and capped above 99, so a count of 150 shows "99".
        int num = ShopCar.getInstance().getGoodsCountInShop(shopListBean.getShopId());
        shopHolder.shopcartNumTv.setVisibility(num > 0 ? View.VISIBLE : View.INVISIBLE);
        if (num > 99) {
            shopHolder.shopcartNumTv.setText("99");
        } else {
            shopHolder.shopcartNumTv.setText(String.valueOf(num));
        }

        // A new shop shows only the new tag, and the brand slogan's visibility is set only for
        // shops not flagged new.
        if (shopListBean.getIsNew().equals("1")) {
            shopHolder.newshopTv.setVisibility(View.VISIBLE);
        } else {
            shopHolder.newshopTv.setVisibility(View.GONE);
            if (shopListBean.getIsBrand().equals("1")) {
                shopHolder.sloganTv.setVisibility(View.VISIBLE);
            } else {
                shopHolder.sloganTv.setVisibility(View.GONE);
            }
        }
        Tools.loadRoundImg(mContext, shopListBean.getLogo(), shopHolder.roundedImageView);
        shopHolder.nameTv.setText(shopListBean.getShopName());
        ShopTagUtils.bindDineInTag(shopHolder.tvIsDineIn, shopListBean.getIsDineIn());
        if (shopListBean.getDeliveryType().equals("1")) {
            shopHolder.ptpsTv.setVisibility(View.VISIBLE);
        } else {
            shopHolder.ptpsTv.setVisibility(View.GONE);
        }
        String distributionCost = "";
        // Empty or "0" freight reads as free delivery. Otherwise the rmb string and the freight
        // follow "配送约"; freight "3" gives 配送约, the rmb string, then 3.
        if (TextUtils.isEmpty(shopListBean.getFreight()) || "0".equals(shopListBean.getFreight())) {
            distributionCost = "免配送费";
        } else {
            distributionCost = "配送约" + mContext.getString(R.string.rmb_str) + shopListBean.getFreight();
        }
        shopHolder.serviceDescTv.setText("起送" + mContext.getString(R.string.rmb_str) + shopListBean.getStartPrice() + " | " + distributionCost);
        shopHolder.saleNumTv.setText("30天售" + shopListBean.getSellCount() + "单");
        shopHolder.ratingTv.setText(shopListBean.getAvgShopScore());
        if (!TextUtils.isEmpty(shopListBean.getDistince())) {
            shopHolder.distanceTv.setVisibility(View.VISIBLE);
            // The value is treated as metres and must parse as a number. Up to 1000 it shows whole
            // metres, so 1000 gives "1000m" and 856.7 gives "856m". Above 1000 it shows kilometres
            // with one decimal: 1500 gives "1.5km", 2000 gives "2.0" then "2km", and 12000 gives
            // "9.9+km".
            double distance = Double.parseDouble(shopListBean.getDistince());
            if(distance > 1000) {
                // US symbols make the decimal separator a dot, which the split on "\\." below
                // depends on in every locale.
                DecimalFormat df =   new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                double kmDistance = distance / 1000;
                if(kmDistance > 9.9){
                    shopHolder.distanceTv.setText("9.9+km");
                }else{
                    String text = df.format(kmDistance);
                    String[] split = text.split("\\.");
                    if("0".equals(split[1])) {
                        text = split[0];
                    }
                    shopHolder.distanceTv.setText(text + "km");
                }

            }else {
                shopHolder.distanceTv.setText(((int)distance) + "m");
            }
        } else {
            shopHolder.distanceTv.setVisibility(View.INVISIBLE);
        }
        // An empty score leaves the rating bar as it was; otherwise the score text is parsed as a
        // float.
        if (!TextUtils.isEmpty(shopListBean.getAvgShopScore())) {
            shopHolder.scoreRb.setRating(Float.parseFloat(shopListBean.getAvgShopScore()));
        }

        // Status "0" takes priority: closed shops show noopen_str. Open shops not currently in
        // business show their startSend text, and the rest hide the label.
        if (shopListBean.getBusinessStatus().equals("0")) {
            shopHolder.businessStateTv.setVisibility(View.VISIBLE);
            shopHolder.businessStateTv.setText(R.string.noopen_str);
        } else if (!shopListBean.getIsInBusiness().equals("1")) {
            shopHolder.businessStateTv.setVisibility(View.VISIBLE);
            shopHolder.businessStateTv.setText(shopListBean.getStartSend());
        } else {
            shopHolder.businessStateTv.setVisibility(View.GONE);
        }
        List<ShopListBean.ActivityListBean> activityList = shopListBean.getIconList();
        // With more than two promotions, the more row shows the count (4 gives "4个活动") and tapping
        // it toggles the list. The arrow rotates 0→180 on expand and -180→0 on collapse.
        if (activityList != null && activityList.size() > 2) {
            shopHolder.moreLayout.setVisibility(View.VISIBLE);
            shopHolder.activityNumTv.setText(activityList.size() + "个活动");
            shopHolder.activityContentLl.setOnStateChangeListener(new ExpandableLinearLayout.OnStateChangeListener() {
                @Override
                public void onStateChanged(boolean expanded) {
                    if (expanded) {
                        ObjectAnimator.ofFloat(shopHolder.arrowImg, "rotation", 0, 180).start();
                    } else {
                        ObjectAnimator.ofFloat(shopHolder.arrowImg, "rotation", -180, 0).start();
                    }
                }
            });
            shopHolder.moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shopHolder.activityContentLl.toggle();
                }
            });
        } else {
            shopHolder.moreLayout.setVisibility(View.INVISIBLE);
        }
        // 添加并绑定活动
        if (activityList != null && activityList.size() > 0) {
            shopHolder.activityLl.setVisibility(View.VISIBLE);
            // reset runs before this shop's promotions are added, so the container is rebuilt from
            // the current list on each bind.
            shopHolder.activityContentLl.reset();
            for (int i = 0, size = activityList.size(); i < size; ++i) {
                ShopListBean.ActivityListBean activityInfo = activityList.get(i);
                // Each promotion row is inflated without a parent, filled with its text and icon,
                // then handed to the container.
                View view = mLayoutInflater.inflate(R.layout.include_activity_list_item, null);
                TextView activityDesc = (TextView) view.findViewById(R.id.activity_desc_tv);
                ImageView activityImg = (ImageView) view.findViewById(R.id.activity_img);
                activityDesc.setText(activityInfo.getContent());
                Tools.loadImg(mContext, activityInfo.getIcon(), activityImg);
                shopHolder.activityContentLl.addItem(view);
            }
        } else {
            shopHolder.activityLl.setVisibility(View.GONE);
        }
    }


    /**
     * The fields are package-private and non-final so the binding class can assign them and clear
     * them on unbind.
     */
    public class ShopHolder extends BaseViewHolder {
       //圆角imageview
        RoundedImageView roundedImageView;
        //店铺营业状态描述
        TextView businessStateTv;
        //显示购物车数量
        TextView shopcartNumTv;
        TextView sloganTv;
        TextView newshopTv;
        TextView nameTv;
        TextView tvIsDineIn;
        RatingBar scoreRb;
        TextView ratingTv;
        TextView saleNumTv;
        TextView serviceDescTv;
        TextView distanceTv;
        ExpandLinearLayout activityContentLl;
        TextView activityNumTv;
        ImageView arrowImg;
        LinearLayout moreLayout;
        LinearLayout activityLl;
        TextView ptpsTv;


        public ShopHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
