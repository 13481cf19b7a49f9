/*
 * Adapter that lists GroupListBean shops, one item_group_shop_list row each, with the holder's
 * views bound by ButterKnife when it is created. Each bind fills the row's logo, name, sales
 * count, average price, ICBC markers, rebate rate, wallet discount, distance, trading area,
 * rating, and an expandable block of offer views. The wallet discount comes from the
 * PursesConfigBean given at construction, and every other value comes from the shop bean. loadMore
 * appends to the same list and refreshes all rows. A tap on the row or on its "more" area is
 * passed to the ShopItemClickListener with that row's shop bean.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.beans.GroupListBean;
import com.norsalia.users.beans.purses.PursesConfigBean;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ExpandLinearLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class GroupShopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<GroupListBean> mShopList;
    /**
     * Returned for every position, so only one row type exists and onCreateViewHolder does not
     * look at viewType.
     */
    private final static int NORMAL_SHOP = 2;
    private ShopItemClickListener shopItemClickListener;
    private PursesConfigBean finalPursesConfigBean;

    /**
     * The pursesConfigBean argument is kept in finalPursesConfigBean; while it is null the
     * wallet discount line stays hidden.
     */
    public GroupShopListAdapter(Context context, List<GroupListBean> list, PursesConfigBean pursesConfigBean) {
        this.mContext = context;
        this.mShopList = list;
        // This one inflater, built from the constructor's context, inflates both the shop rows and
        // the per-offer views.
        this.mInflater = LayoutInflater.from(context);
        this.finalPursesConfigBean = pursesConfigBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View v = mInflater.inflate(R.layout.item_group_shop_list, parent, false);
        return new ShopListViewHolder(v);

    }

    /**
     * The adapter keeps the caller's list object, so appending here also grows that list; a null
     * list or null argument throws, and notifyDataSetChanged rebinds every row.
     */
    public void loadMore(List<GroupListBean> list) {
        for (GroupListBean nearbyListbean : list) {
            mShopList.add(nearbyListbean);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only ShopListViewHolder instances are created, so this check passes for every bound
        // holder.
        if (holder instanceof ShopListViewHolder) {

            final ShopListViewHolder viewHolder = (ShopListViewHolder) holder;
            final GroupListBean shopListBean = mShopList.get(position);
            Tools.loadRoundImg(mContext, shopListBean.getShopLogo(), viewHolder.roundedImageView);
            viewHolder.waiIv.setVisibility(View.GONE);

            // A sale count that is empty or exactly "0" hides the label but keeps its space
            // (INVISIBLE); "12" becomes "已售12".
            if (!TextUtils.isEmpty(shopListBean.getSaleCount()) && !"0".equals(shopListBean.getSaleCount())) {

                viewHolder.saleTv.setVisibility(View.VISIBLE);
                viewHolder.saleTv.setText("已售" + shopListBean.getSaleCount());
            } else {
                viewHolder.saleTv.setVisibility(View.INVISIBLE);

            }

            viewHolder.nameTv.setText(shopListBean.getShopName());

            // "0.00" is rejected as text, and the numeric test then rejects "0" or negatives.
            // Non-numeric text makes Double.valueOf throw. For example, "35.50" shows as rmb_str +
            // "35.50/人".
            if (!TextUtils.isEmpty(shopListBean.getAvgPrice()) && !"0.00".equals(shopListBean.getAvgPrice())) {
                if (Double.valueOf(shopListBean.getAvgPrice()) > 0) {

                    viewHolder.avgTv.setVisibility(View.VISIBLE);
                    viewHolder.avgTv.setText(mContext.getString(R.string.rmb_str) + shopListBean.getAvgPrice() + "/人");
                } else
                    viewHolder.avgTv.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.avgTv.setVisibility(View.INVISIBLE);

            }

            // Both ICBC labels appear only when the flag is exactly "1", and any other value,
            // including null, removes them from layout.
            if ("1".equals(shopListBean.getIsOpenIcbc())) {
                viewHolder.icbcTv.setVisibility(View.VISIBLE);
                viewHolder.icbc1Tv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.icbcTv.setVisibility(View.GONE);
                viewHolder.icbc1Tv.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(shopListBean.getRebateRate())) {
                viewHolder.fanyongShopTv.setVisibility(View.GONE);
                viewHolder.fangyongIv.setVisibility(View.GONE);
            } else {
                // For example, a rate of "8" reads "最高返佣8%"; an empty or null rate hides both the
                // text and its icon.
                viewHolder.fanyongShopTv.setText("最高返佣" + shopListBean.getRebateRate() + "%");
                viewHolder.fanyongShopTv.setVisibility(View.VISIBLE);
                viewHolder.fangyongIv.setVisibility(View.VISIBLE);
            }
            // When the config bean is present, its getResult() must not be null or this line
            // throws.
            if (finalPursesConfigBean != null && !TextUtils.isEmpty(finalPursesConfigBean.getResult().getT_dis())) {
                viewHolder.discountTv.setText("钱包支付立享" + finalPursesConfigBean.getResult().getT_dis() + "折");
                viewHolder.discountTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.discountTv.setVisibility(View.GONE);
            }

            // The value is treated as meters. "850.7" shows "850m" (the cast truncates), "1500"
            // shows "1.5km", "2000" formats as "2.0" and is trimmed to "2km", and "120000" gives
            // 120 and shows "99+km". An empty value leaves distanceTv unchanged.
            if (shopListBean.getDistince() != null && !TextUtils.isEmpty(shopListBean.getDistince())) {
                double distanceDob = Double.parseDouble(shopListBean.getDistince());
                if (distanceDob > 1000) {
                    DecimalFormat decimalFormat = new DecimalFormat(
                            "0.0", DecimalFormatSymbols.getInstance(Locale.US));// 保留1位小数
                    double df = distanceDob / 1000;
                    if (df > 99) {
                        viewHolder.distanceTv.setText("99+km");
                    } else {
                        String distance = decimalFormat.format(df);
                        String[] distanceArray = distance.split("\\.");
                        // Split on a literal dot; the format uses US symbols, so it writes "." as
                        // the decimal separator whatever the device locale.
                        if ("0".equals(distanceArray[1])) {
                            distance = distanceArray[0];
                        }
                        viewHolder.distanceTv.setText(distance + "km");
                    }

                } else {
                    int distance = (int) distanceDob;
                    viewHolder.distanceTv.setText(distance + "m");
                }
            }
            // An empty trading area leaves the view's existing text in place.
            if (shopListBean.getTradingArea() != null && !TextUtils.isEmpty(shopListBean.getTradingArea())) {
                viewHolder.tradingAreaTv.setText(shopListBean.getTradingArea());
            }
            viewHolder.specialDescTv.setText(shopListBean.getSpecialDesc());
            // A present score must parse as a float, and a missing one shows 4.8.
            if (shopListBean.getAvgScore() != null && !TextUtils.isEmpty(shopListBean.getAvgScore())) {
                viewHolder.scoreRb.setRating(Float.parseFloat(shopListBean.getAvgScore()));
            } else {
                viewHolder.scoreRb.setRating(4.8f);
            }

            List<GroupListBean.GoodInfoBean> activityList = shopListBean.getGoodInfo();
            // This runs on every bind before any offer view is added, including when the shop has
            // no offers.
            viewHolder.activityContentLl.reset();
            if (activityList != null && activityList.size() > 0) {
                for (GroupListBean.GoodInfoBean noticeBean : activityList) {
                    // A new view is inflated per offer on each bind. With a null parent, no parent
                    // layout params are applied during inflation.
                    View view = mInflater.inflate(R.layout.item_shop_ticket, null);
                    RoundedImageView picIcon = (RoundedImageView) view.findViewById(R.id.meal_icon);
                    TextView price = (TextView) view.findViewById(R.id.price_tv);
                    TextView faceValue = (TextView) view.findViewById(R.id.old_price_tv);
                    TextView descTv = (TextView) view.findViewById(R.id.desc_tv);

                    Tools.loadRoundImg(mContext, noticeBean.getPicture(), picIcon);
                    price.setText(TextUtils.isEmpty(noticeBean.getPrice()) ? "" : noticeBean.getPrice());//售价
                    faceValue.setText(mContext.getString(R.string.rmb_str) + (TextUtils.isEmpty(noticeBean.getFaceValue()) ? "" : noticeBean.getFaceValue()));//原价
                    // setFlags replaces the paint's flags with strike-through plus anti-aliasing,
                    // so the face value is drawn crossed out.
                    faceValue.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    descTv.setText(TextUtils.isEmpty(noticeBean.getDesc()) ? "" : noticeBean.getDesc());
                    viewHolder.activityContentLl.addItem(view);
                }
            }
            // With more than two offers, the label counts the rest; for example, five offers show
            // "查看其它3个优惠项目". In every case moreFg is hidden.
            if (activityList != null && activityList.size() > 2) {
                int i = Integer.valueOf(activityList.size()) - 2;
                viewHolder.moreFg.setVisibility(View.GONE);
                viewHolder.moreLayout.setVisibility(View.VISIBLE);
                viewHolder.goodsNumTv.setText("查看其它" + i + "个优惠项目");
            } else {
                viewHolder.moreFg.setVisibility(View.GONE);
                viewHolder.moreLayout.setVisibility(View.GONE);
            }

            // The listeners are recreated on each bind and capture this position's bean. The
            // listener is fetched at click time, so one set after binding is still used, and a
            // null listener ignores the tap.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getShopItemClickListener() != null) {
                        getShopItemClickListener().onClick(shopListBean);
                    }
                }
            });
            viewHolder.moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getShopItemClickListener() != null) {
                        getShopItemClickListener().onClick(shopListBean);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mShopList != null ? mShopList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

        return NORMAL_SHOP;

    }

    @Override
    public void onClick(View v) {


    }

    class ShopListViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.icbc_tv)
        TextView icbcTv;
        @BindView(R.id.sale_tv)
        TextView saleTv;
        @BindView(R.id.wai_iv)
        ImageView waiIv;
        @BindView(R.id.fanyong_shop_tv)
        TextView fanyongShopTv;//返佣
        @BindView(R.id.discount_tv)
        TextView discountTv;
        @BindView(R.id.fanyong_iv)
        ImageView fangyongIv;
        @BindView(R.id.icbc1_tv)
        TextView icbc1Tv;

        ShopListViewHolder(View v) {
            super(v);

            // ButterKnife fills the @BindView fields from this row view through the matching
            // binding class.
            ButterKnife.bind(this, v);
        }
    }

    public ShopItemClickListener getShopItemClickListener() {
        return shopItemClickListener;
    }

    public void setShopItemClickListener(ShopItemClickListener shopItemClickListener) {
        this.shopItemClickListener = shopItemClickListener;
    }

    /**
     * Callback for row taps, receiving the tapped shop's bean.
     */
    public interface ShopItemClickListener {
        void onClick(GroupListBean shopListBean);
    }

}
