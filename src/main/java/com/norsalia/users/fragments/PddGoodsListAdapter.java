/*
 * Binds each goods row of a list: rounded thumbnail, name, price after the coupon, struck-out
 * original price, sold count, coupon badge, and the earnings shown twice. Each row gets two tap
 * handlers that first check the login key in ContactUtils; without a login they open the code
 * login screen, otherwise they pass the row's bean, or its id and picture, to the next screen in a
 * Bundle.
 */
package com.norsalia.users.fragments;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.activitys.PddGoodsDetailAct;
import com.norsalia.users.activitys.SharePddAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.PddGoodsListBean;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ViewHolder;

import java.util.List;

/**
 * The goods rows of the Pinduoduo lists (PddJingXuanFragment, PddSecondShopListFragment): picture,
 * name, price after the coupon, the struck-out original price, sold count, coupon and what sharing
 * earns. A tap opens the goods' detail, "分享赚" the share screen; both want a login first, asked
 * for through the fragment (the detail's login answers it with request code 6).
 */
class PddGoodsListAdapter extends CommonAdapter<PddGoodsListBean> {
    /**
     * Serves as the context source for the adapter and as the starter of screens, so activity
     * results come back to this fragment.
     */
    private final BaseFragment fragment;

    PddGoodsListAdapter(BaseFragment fragment, List<PddGoodsListBean> goods) {
        super(fragment.mContext, R.layout.item_pdd_good_list, goods);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, final PddGoodsListBean bean) {
        ImageView icon = holder.getView(R.id.goods_iv);
        Tools.loadImgWithRoundCorners(mContext, bean.getGoodsThumbnailUrl(), icon, 6);
        holder.setText(R.id.goodsname_tv, bean.getGoodsName());
        holder.setText(R.id.price_tv, bean.getAfterPrice() + "");
        TextView oldPriceTv = holder.getView(R.id.old_Price_tv);
        oldPriceTv.setText("￥" + bean.getOriginalPrice());
        // setFlags replaces the paint's flags, so anti-aliasing is set together with the
        // strike-through.
        oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // An empty or null sold quantity shows as 0.
        holder.setText(R.id.pintuan_num_tv, "已拼" + (TextUtils.isEmpty(bean.getSoldQuantity()) ? "0" : bean.getSoldQuantity()) + "件");
        holder.setText(R.id.youhui_tv, bean.getCouponDiscount() + "元");
        // Only the exact text "0" hides the badge; any other value, null included, leaves it
        // visible.
        holder.setVisible(R.id.youhui_tv, !TextUtils.equals("0", bean.getCouponDiscount()));
        holder.setText(R.id.share_price_tv, "分享赚￥" + bean.getReturnPrice());
        holder.setText(R.id.return_tv, "预计收益" + bean.getReturnPrice() + "元");
        holder.setOnClickListener(R.id.share_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLogined()) {
                    // Started without a request code, so nothing comes back on this path; the user
                    // taps share again after logging in.
                    fragment.startActivity(LoginByCodeAct.class);
                } else {
                    Bundle bundle = new Bundle();
                    // The whole bean goes along as a Serializable extra.
                    bundle.putSerializable("shareBean", bean);
                    fragment.startActivity(SharePddAct.class, bundle);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLogined()) {
                    // Request code 6 lets the fragment react when the login screen returns.
                    fragment.startActivityForResult(LoginByCodeAct.class, 6);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", String.valueOf(bean.getGoodsId()));
                    // PddGoodsDetailAct reads the picture under this key, trailing space included.
                    bundle.putString("shopImg ", bean.getGoodsThumbnailUrl());
                    fragment.startActivity(PddGoodsDetailAct.class, bundle);
                }
            }
        });
    }

    /**
     * USERKEY counts as logged out when it is empty or the text "0"; any other value counts as
     * logged in.
     */
    private static boolean isLogined() {
        return !TextUtils.isEmpty(ContactUtils.USERKEY) && !"0".equals(ContactUtils.USERKEY);
    }
}
