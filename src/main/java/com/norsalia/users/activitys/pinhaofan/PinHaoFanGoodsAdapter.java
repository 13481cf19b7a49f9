/*
 * Renders the group-meal goods cards of a list through a BaseMultiItemQuickAdapter. Each bind goes
 * through convert, which for view type 0 calls setPinHaoFanGoods to fill the image, name, score,
 * buy limit, shop, freight, distance, price, joined count and sale state. The private helpers turn
 * raw bean strings into display text: the buy-limit label, the freight label, and a price with
 * mixed text sizes. A tap on a card forwards the item to the ClickInterface set through
 * setClickInterface; the listener field is read at tap time, so it can be set before or after
 * binding.
 */
package com.norsalia.users.activitys.pinhaofan;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norsalia.users.R;
import com.norsalia.users.activitys.pinhaofan.bean.PinHaoFanGoodsBean;
import com.norsalia.users.tools.EmptyUtils;
import com.norsalia.users.tools.Tools;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 拼好饭商品列表适配器
 */
public class PinHaoFanGoodsAdapter extends BaseMultiItemQuickAdapter<PinHaoFanGoodsBean, BaseViewHolder> {

    /**
     * Used as the context for image loading and for dp-to-pixel conversion.
     */
    private Activity mActivity;
    /**
     * Null until setClickInterface is called; taps before then do nothing.
     */
    private ClickInterface clickInterface;

    /**
     * Only view type 0 is registered, mapped to the goods card layout.
     */
    public PinHaoFanGoodsAdapter(Activity mActivity, List<PinHaoFanGoodsBean> data) {
        super(data);
        this.mActivity = mActivity;
        // 添加布局
        addItemType(0, R.layout.item_pinhaofan_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, PinHaoFanGoodsBean item) {
        // Only type 0 is handled; an item of any other type passes through this switch unfilled.
        switch (helper.getItemViewType()) {
            case 0:
                setPinHaoFanGoods(helper, item);
                break;
        }
    }

    private void setPinHaoFanGoods(BaseViewHolder helper, PinHaoFanGoodsBean item) {
        // 拿到对应布局里面的控件
        ImageView ivGoodsImg = helper.itemView.findViewById(R.id.ivGoodsImg);
        // Views are found with findViewById on every bind rather than cached in the holder.
        TextView tvGoodsName = helper.itemView.findViewById(R.id.tvGoodsName);
        LinearLayout llScoreTags = helper.itemView.findViewById(R.id.llScoreTags);
        TextView tvScore = helper.itemView.findViewById(R.id.tvScore);
        TextView tvBuyLimit = helper.itemView.findViewById(R.id.tvBuyLimit);
        TextView tvShopName = helper.itemView.findViewById(R.id.tvShopName);
        TextView tvDispatchFee = helper.itemView.findViewById(R.id.tvDispatchFee);
        TextView tvDeliveryInfo = helper.itemView.findViewById(R.id.tvDeliveryInfo);
        TextView tvPrice = helper.itemView.findViewById(R.id.tvPrice);
        TextView tvPinduNum = helper.itemView.findViewById(R.id.tvPinduNum);
        TextView tvBusinessState = helper.itemView.findViewById(R.id.business_state_tv);

        // 1. 商品图片 - 5dp圆角
        Tools.loadImgWithRoundCorners(mActivity, item.getPicture(), ivGoodsImg, Tools.dip2px(mActivity, 5));

        // 2. 商品名称
        tvGoodsName.setText(EmptyUtils.filterNull(item.getName()));

        if (!TextUtils.isEmpty(item.getScore())) {
            tvScore.setText(item.getScore() + "分");
            tvScore.setVisibility(View.VISIBLE);
        } else {
            tvScore.setVisibility(View.GONE);
        }

        String buyLimitText = buildBuyLimitText(item.getBuyLimit());
        if (!TextUtils.isEmpty(buyLimitText)) {
            tvBuyLimit.setText(buyLimitText);
            tvBuyLimit.setVisibility(View.VISIBLE);
        } else {
            tvBuyLimit.setVisibility(View.GONE);
        }

        // Must run after both visibilities above are set: the tag row is hidden only when the
        // score and the buy limit are both hidden.
        llScoreTags.setVisibility(tvScore.getVisibility() == View.VISIBLE || tvBuyLimit.getVisibility() == View.VISIBLE
                ? View.VISIBLE : View.GONE);

        // 3. 店铺名称
        tvShopName.setText(EmptyUtils.filterNull(item.getShopName()));

        // 4. 配送费
        tvDispatchFee.setText(formatFreightText(item.getFreight()));

        // 5. 配送信息 - 后端返回的是米，需要转换为千米保留两位小数
        if (!TextUtils.isEmpty(item.getDistance())) {
            // distance must be a numeric string of meters; a non-numeric value makes the
            // BigDecimal constructor throw NumberFormatException, which is not caught in this
            // method.
            BigDecimal meters = new BigDecimal(item.getDistance());
            // 如果距离大于等于1000米，转换为千米，保留两位小数
            if (meters.compareTo(new BigDecimal(1000)) >= 0) {
                // Divides to two decimals with half-even rounding. For example "1234" gives 1.234,
                // shown as "1.23km"; "2505" gives 2.505, which rounds to the even digit, shown as
                // "2.50km".
                BigDecimal kilometers = meters.divide(new BigDecimal(1000), 2, RoundingMode.HALF_EVEN);
                tvDeliveryInfo.setText(kilometers.toPlainString() + "km");
            } else {
                // Below 1000 the value is shown as received, with no rounding: "850" gives "850m"
                // and "850.5" gives "850.5m".
                tvDeliveryInfo.setText(meters.toPlainString() + "m");
            }
            tvDeliveryInfo.setVisibility(View.VISIBLE);
        } else {
            tvDeliveryInfo.setVisibility(View.GONE);
        }

        // 6. 价格 - 需要特殊样式（￥小字体，金额大字体，.和小数小字体）
        String price = EmptyUtils.filterNull(item.getPrice());
        tvPrice.setText(formatPriceText(price));

        // 7. 已拼数量
        if (!TextUtils.isEmpty(item.getSaleNumber())) {
            tvPinduNum.setText("已拼" + item.getSaleNumber());
            tvPinduNum.setVisibility(View.VISIBLE);
        } else {
            tvPinduNum.setVisibility(View.GONE);
        }

        // Whether the sale-state label appears, and its text, come from PinHaoFanSaleTimeUtils for
        // this item.
        PinHaoFanSaleTimeUtils.SaleState saleState = PinHaoFanSaleTimeUtils.getSaleState(item);
        if (saleState.shouldShow()) {
            tvBusinessState.setText(saleState.getText());
            tvBusinessState.setVisibility(View.VISIBLE);
        } else {
            tvBusinessState.setVisibility(View.GONE);
        }

        // 整个item点击回调
        helper.itemView.setOnClickListener(v -> {
            if (clickInterface != null) {
                clickInterface.itemClick(item);
            }
        });
    }

    /**
     * Builds the buy-limit label or returns "" to hide it. For example "3" gives "限购3份"; "2.0"
     * strips to "2" and gives "限购2份"; "-1" gives ""; "限购5份" is returned unchanged; "限购份" leaves no
     * count and gives ""; a non-numeric "abc" skips the number step and gives "限购abc份".
     */
    private String buildBuyLimitText(String buyLimit) {
        String limit = EmptyUtils.filterNull(buyLimit).trim();
        if (isEmptyBuyLimit(limit)) {
            return "";
        }
        // A value already holding the 限购 wording is used as it is, provided some count remains
        // once 限购 and 份 are removed.
        if (limit.contains("限购")) {
            String countText = limit.replace("限购", "").replace("份", "").trim();
            if (isEmptyBuyLimit(countText)) {
                return "";
            }
            return limit;
        }
        try {
            BigDecimal value = new BigDecimal(limit);
            if (value.compareTo(BigDecimal.ZERO) <= 0) {
                return "";
            }
            // stripTrailingZeros with toPlainString turns "2.50" into "2.5" and "10" back into
            // "10", not exponent form.
            limit = value.stripTrailingZeros().toPlainString();
        } catch (Exception ignored) {

        }
        return "限购" + limit + "份";
    }

    /**
     * Treats empty, "-", "0", "0.0" and any text containing 不限 as no limit; other zero forms such
     * as "0.00" are not matched here but are rejected by the numeric check in buildBuyLimitText.
     */
    private boolean isEmptyBuyLimit(String limit) {
        return TextUtils.isEmpty(limit)
                || "-".equals(limit)
                || "0".equals(limit)
                || "0.0".equals(limit)
                || limit.contains("不限");
    }

    /**
     * Empty, whitespace-only or "-" freight shows as "配送费约¥0"; any other value is appended as
     * received after trimming, for example "3.5" gives "配送费约¥3.5".
     */
    private String formatFreightText(String freight) {
        String formattedFreight = EmptyUtils.filterNull(freight).trim();
        if (TextUtils.isEmpty(formattedFreight) || "-".equals(formattedFreight)) {
            formattedFreight = "0";
        }
        return "配送费约¥" + formattedFreight;
    }

    /**
     * 格式化价格文本：￥18.50
     * - ￥: 小尺寸 (13sp)
     * - 18: 大尺寸 (16sp)
     * - .50: 小尺寸 (13sp)，和 ￥ 一样大
     */
    private SpannableString formatPriceText(String price) {
        // A null or empty price shows as "￥0", so the text always has at least one character after
        // the currency sign.
        String text = "￥" + (TextUtils.isEmpty(price) ? "0" : price);
        SpannableString spannableString = new SpannableString(text);

        // ￥ 符号：小尺寸 (13sp)
        spannableString.setSpan(
                new AbsoluteSizeSpan(13, true),
                0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // 整数部分：大尺寸 (16sp)
        int dotIndex = text.indexOf(".");
        // Index 0 always holds the currency sign, so a dot at index 1 or later marks the end of
        // the integer part. For example "￥18.50" has its dot at 3, so 16sp covers "18" at 1 to 3;
        // "￥18" has no dot, so 16sp runs to the end.
        int numEndIndex = dotIndex > 1 ? dotIndex : text.length();

        spannableString.setSpan(
                new AbsoluteSizeSpan(16, true),
                1, numEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // .00 部分：小尺寸 (13sp) - 和 ￥ 一样大
        if (dotIndex >= 0) {
            // Applies only when a dot exists, covering the dot and all decimals: in "￥18.50" that
            // is ".50" at 3 to 6.
            spannableString.setSpan(
                    new AbsoluteSizeSpan(13, true),
                    dotIndex, text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        return spannableString;
    }


    // 点击事件接口
    public interface ClickInterface {
        /**
         * Called with the bean of the tapped card.
         */
        void itemClick(PinHaoFanGoodsBean itemBean);
    }

    public ClickInterface getClickInterface() {
        return clickInterface;
    }

    /**
     * Replaces any earlier listener; passing null stops tap forwarding.
     */
    public void setClickInterface(ClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }
}
