/*
 * Fills each recycled row of a housekeeping-goods list from a YxGoodsListBean and makes the row
 * open that goods' detail page. Every view state is set on each bind, so nothing carries over from
 * the goods a reused row showed before.
 */
package com.norsalia.users.activitys.jiazheng;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.beans.YxGoodsListBean;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ViewHolder;

import java.util.List;

/**
 * The rows of housekeeping services (JiazhengGoodsListAct, JiazhengSearchResultFragment): picture,
 * name, price and struck-out original price; a tap opens the service's JiazhengGoodsDetailAct.
 */
public class JiazhengGoodsAdapter extends CommonAdapter<YxGoodsListBean> {

    public JiazhengGoodsAdapter(Context context, List<YxGoodsListBean> goodsList) {
        super(context, R.layout.item_jz_goods, goodsList);
    }

    @Override
    public void convert(ViewHolder holder, YxGoodsListBean goods) {
        ImageView goodsIv = holder.getView(R.id.ivGoodsImg);
        TextView oldPriceTv = holder.getView(R.id.tvOldPrice);
        // The corner radius is 5dp, converted to pixels for the current screen density.
        Tools.loadImgWithRoundCorners(mContext, Tools.getOrignalUrl(goods.getGoodsImg()), goodsIv, Tools.dip2px(mContext, 5));
        holder.setText(R.id.tvGoodsName, goods.getGoodsName());
        holder.setText(R.id.tvGoodsPrice, "¥" + goods.getPrice());
        // Visibility is set both ways because rows are reused; the text is set even when hidden.
        oldPriceTv.setVisibility(TextUtils.isEmpty(goods.getOriginalPrice()) ? View.GONE : View.VISIBLE);
        oldPriceTv.setText("¥" + goods.getOriginalPrice());
        // setFlags replaces all paint flags, so anti-aliasing is listed again beside the
        // strike-through.
        oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // A new listener on each bind captures this row's goods, so the tap sends that goods' id.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, JiazhengGoodsDetailAct.class);
            intent.putExtra("goodsId", goods.getGoodsId());
            mContext.startActivity(intent);
        });
    }
}
