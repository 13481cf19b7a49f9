/*
 * Binds water-shop rows for a multi-type quick adapter in which only view type 0 is registered and
 * rendered. For each shop, setWaterShop picks a rounded-top, rounded-bottom or plain background
 * from the adapter position and rebuilds the tag chips. It then fills the logo, name, rating with
 * sales, minimum order and freight, and formats the distance in metres or kilometres. Row taps go
 * to the ClickInterface set through setClickInterface, which is read on each click and so can be
 * changed at any time.
 */
package com.norsalia.users.activitys.songshui;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norsalia.users.R;
import com.norsalia.users.activitys.songshui.bean.WaterShopListBean;
import com.norsalia.users.tools.EmptyUtils;
import com.norsalia.users.tools.Tools;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 商家适配器
 */

public class WaterHomeAdapter extends BaseMultiItemQuickAdapter<WaterShopListBean, BaseViewHolder> {

    /**
     * Receiver for row taps; while it is null, taps do nothing.
     */
    private ClickInterface clickInterface;
    private Activity mActivity;

    public WaterHomeAdapter(Activity activity, List<WaterShopListBean> data) {
        super(data);
        mActivity = activity;
        // Only type 0 is mapped to a layout; convert leaves every other type unbound.
        addItemType(0, R.layout.item_water_shop);

    }

    @Override
    protected void convert(BaseViewHolder helper, WaterShopListBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                setWaterShop(helper, item);
                break;
            default:
                break;
        }
    }

    private void setWaterShop(BaseViewHolder helper, WaterShopListBean item) {
        TextView tvTittle = helper.itemView.findViewById(R.id.tvTitle);
        View vUnderline = helper.itemView.findViewById(R.id.vTitleUnderline);
        LinearLayout llcTitle = helper.itemView.findViewById(R.id.llcTitle);
        View viewTitleFg = helper.itemView.findViewById(R.id.viewTitleFg);
        ImageView ivShopLogo = helper.itemView.findViewById(R.id.ivShopLogo);
        TextView tvShopName = helper.itemView.findViewById(R.id.tvShopName);
        TextView tvDistance = helper.itemView.findViewById(R.id.tvDistance);
        TextView tvRating = helper.itemView.findViewById(R.id.tvRating);
        TextView tvSaleNum = helper.itemView.findViewById(R.id.tvSaleNum);
        TextView tvServiceDesc = helper.itemView.findViewById(R.id.tvServiceDesc);
        TextView tvFreight = helper.itemView.findViewById(R.id.tvFreight);

        TextView tvBusinessStatus = helper.itemView.findViewById(R.id.tvBusinessStatus);
        LinearLayout llcFlagContainer = helper.itemView.findViewById(R.id.llcFlagContainer);

        LinearLayoutCompat root_ll = helper.itemView.findViewById(R.id.root_ll);

        // Position 1 is styled as the first shop, with top rounding and the section title, and a
        // position equal to the data size as the last, with bottom rounding. The checks run in
        // this order, so a single shop at position 1 gets only the top style.
        int position = helper.getAdapterPosition();
        if (position == 1) {
            root_ll.setBackgroundResource(R.drawable.shape_top_round10_ffffff_bg);
            llcTitle.setVisibility(View.VISIBLE);
            viewTitleFg.setVisibility(View.VISIBLE);
        } else if (position == this.getData().size()) {
            llcTitle.setVisibility(View.GONE);
            viewTitleFg.setVisibility(View.GONE);
            root_ll.setBackgroundResource(R.drawable.shape_bottom_round10_ffffff_bg);
        } else {
            llcTitle.setVisibility(View.GONE);
            viewTitleFg.setVisibility(View.GONE);
            root_ll.setBackgroundResource(R.drawable.shape_ffffff_bg1);
        }

        // Rows are recycled, so tags from a previous bind are removed before the three tags are
        // re-added in order: coupon, water ticket, platform delivery.
        llcFlagContainer.removeAllViews();
        addShopTag(llcFlagContainer, shouldShowCountTag(item.getCouponCount()), "券");
        addShopTag(llcFlagContainer, shouldShowCountTag(item.getTicketCount()), "电子水票");
        // The platform-delivery tag shows only when the dispatch mode is exactly the string 1.
        addShopTag(llcFlagContainer, "1".equals(EmptyUtils.filterNull(item.getDispatchMode())), "平台配送");
        // The container is hidden when none of the three tags applied.
        llcFlagContainer.setVisibility(llcFlagContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        Tools.loadImgWithRoundCorners(mActivity, EmptyUtils.filterNull(item.getShopLogo()), ivShopLogo, Tools.dip2px(mActivity, 5));
        tvShopName.setText(EmptyUtils.filterNull(item.getShopName()));
        tvSaleNum.setText(formatScoreText(item));
        tvServiceDesc.setText("起送¥" + formatMoney(item.getStartPrice()));
        tvFreight.setText("配送约¥" + formatMoney(item.getFreight()));

        // The distance is parsed as a decimal number of metres. Below 1000 it is rounded half-even
        // to whole metres, so 999.5 becomes 1000m. From 1000 up it is divided to one decimal of
        // km, so 1540 gives 1.5km, and anything above 9.9 shows 9.9+km; this includes 9950, which
        // rounds to 10.0. An empty distance makes the view INVISIBLE, so its space is kept.
        if (EmptyUtils.isNotEmpty(item.getDistance())) {
            tvDistance.setVisibility(View.VISIBLE);
            String distanceText;
            BigDecimal distance = new BigDecimal(item.getDistance());
            if (distance.compareTo(new BigDecimal(1000)) >= 0) {
                // 超过 1 公里
                BigDecimal kilometers = distance.divide(new BigDecimal(1000), 1, RoundingMode.HALF_EVEN);
                distanceText = kilometers.compareTo(new BigDecimal("9.9")) > 0 ?
                        "9.9+km" : kilometers.toPlainString() + "km";
            } else {
                distanceText = distance.setScale(0, RoundingMode.HALF_EVEN).toPlainString() + "m";
            }
            tvDistance.setText(distanceText);
        } else {
            tvDistance.setVisibility(View.INVISIBLE);
        }

        // The listener is read at click time, not at bind time.
        helper.itemView.setOnClickListener((v) -> {
            if (null != getClickInterface()) {
                getClickInterface().itemClick(item);
            }
        });
    }

    /**
     * Appends one chip, a 22dp-high single-line TextView with 5dp side padding, a 4dp right margin
     * and 13sp text; does nothing when shouldShow is false.
     */
    private void addShopTag(LinearLayout container, boolean shouldShow, String text) {
        if (!shouldShow) {
            return;
        }
        TextView tagView = new TextView(mActivity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Tools.dp2px(mActivity, 22));
        layoutParams.rightMargin = Tools.dp2px(mActivity, 4);
        tagView.setLayoutParams(layoutParams);
        tagView.setBackgroundResource(R.drawable.shape_water_tag_bg);
        tagView.setGravity(Gravity.CENTER);
        tagView.setIncludeFontPadding(false);
        tagView.setSingleLine(true);
        tagView.setPadding(Tools.dp2px(mActivity, 5), 0, Tools.dp2px(mActivity, 5), 0);
        tagView.setText(text);
        tagView.setTextColor(mActivity.getResources().getColor(R.color.color_70c3d5));
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        container.addView(tagView);
    }

    /**
     * True only for a positive number. Integer parsing is tried first, then decimal, so 3 and 0.5
     * show the tag while empty text, 0, -1 or non-numeric text do not.
     */
    private boolean shouldShowCountTag(String rawValue) {
        String value = EmptyUtils.filterNull(rawValue).trim();
        if (value.isEmpty()) {
            return false;
        }
        try {
            return Integer.parseInt(value) > 0;
        } catch (NumberFormatException ignored) {
            try {
                return Double.parseDouble(value) > 0;
            } catch (NumberFormatException ignoreAgain) {
                return false;
            }
        }
    }

    /**
     * Builds the score-plus-sales text, colouring the score part red and the rest grey; an empty
     * score or a lone - becomes 0.0. For example, a score of 4.8 and sales of 12 give 4.8分  已售12单,
     * with the first four characters red.
     */
    private SpannableString formatScoreText(WaterShopListBean item) {
        String scoreText = EmptyUtils.filterNull(item.getScore()).trim();
        if (scoreText.isEmpty() || "-".equals(scoreText)) {
            scoreText = "0.0";
        }
        String prefix = scoreText + "分";
        String suffix = "  已售" + EmptyUtils.filterNull(item.getSaleNumber()) + "单";
        SpannableString spannableString = new SpannableString(prefix + suffix);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FE4151")), 0, prefix.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.color_666666)),
                prefix.length(), spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Returns 0 for empty text, a lone - or the word null in any letter case; any other text is
     * returned trimmed and is not checked as a number.
     */
    private String formatMoney(String rawValue) {
        String value = EmptyUtils.filterNull(rawValue).trim();
        if (value.isEmpty() || "-".equals(value) || "null".equalsIgnoreCase(value)) {
            return "0";
        }
        return value;
    }

    public ClickInterface getClickInterface() {
        return clickInterface;
    }

    public void setClickInterface(ClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    /**
     * Callback that receives the shop bound to the tapped row.
     */
    public interface ClickInterface {
        void itemClick(WaterShopListBean item);
    }
}
