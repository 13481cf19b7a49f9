/*
 * Shows a list of group-buy goods in a three-column grid, and a tap on a cell opens that goods'
 * detail screen. The fragment keeps one list, goods, and the adapter is built on it. setData
 * refills that list in place and redraws through the adapter only once initView has created it.
 * Data that arrives earlier waits in goods and is shown when the adapter is built.
 */
package com.norsalia.users.fragments.pintuan;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.PGoodsDetailResult;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺力荐 / 热销排行：三列显示拼团商品，点一件打开拼团商品详情。
 * The host hands the goods over with setData, before or after the view exists.
 */
public class GoodsDetailRecommendGoodsFragment extends BaseFragment {

    /**
     * Found by hand in initView, not by annotation; null until the view is created.
     */
    RecyclerView goodsRv;

    /**
     * The single list behind the grid. The adapter is built on it, and setData clears and refills
     * it in place, so the reference never changes.
     */
    private List<PGoodsDetailResult.PGoodsDetailBean.ShopInfoBean.RecommendListBean> goods = new ArrayList<>();
    /**
     * Null until initView runs; setData checks it to know whether a redraw is possible yet.
     */
    private CommonAdapter<PGoodsDetailResult.PGoodsDetailBean.ShopInfoBean.RecommendListBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail_recommend_goods;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        goodsRv = (RecyclerView) view.findViewById(R.id.goods_rv);
        // Nested scrolling is turned off so the grid does not scroll on its own inside a scrolling
        // parent.
        goodsRv.setNestedScrollingEnabled(false);
        goodsRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new CommonAdapter<PGoodsDetailResult.PGoodsDetailBean.ShopInfoBean.RecommendListBean>(mContext, R.layout.item_goods_detail_recommend, goods) {
            @Override
            public void convert(ViewHolder holder, final PGoodsDetailResult.PGoodsDetailBean.ShopInfoBean.RecommendListBean bean) {
                ImageView goodsIv = holder.getView(R.id.goods_iv);
                // Corners are rounded by 5dp, converted to pixels for the device's density.
                Tools.loadImgWithRoundCorners(mContext, bean.getPicture(), goodsIv, Tools.dip2px(mContext, 5));
                holder.setText(R.id.goodsname_tv, bean.getName());
                holder.setText(R.id.price_tv, "￥" + bean.getGroupPrice());
                // Example: a sale number of 3 shows 已拼3件. Zero or a negative hides the view,
                // though its text is still set on the next line.
                holder.setVisible(R.id.sale_num_tv, bean.getSaleNumber() > 0);
                holder.setText(R.id.sale_num_tv, "已拼" + bean.getSaleNumber() + "件");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The detail screen receives the goods id under the key goodsId.
                        bundle.putString("goodsId", bean.getId());
                        startActivity(PintuanGoodsDetailAct.class, bundle);
                    }
                });
            }
        };
        goodsRv.setAdapter(adapter);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initData() {

    }

    /**
     * Replaces the goods shown.
     */
    public void setData(List<PGoodsDetailResult.PGoodsDetailBean.ShopInfoBean.RecommendListBean> list) {
        goods.clear();
        // A null list just leaves the grid empty. Entries are copied in, so later edits to the
        // caller's list do not show.
        if (list != null) {
            goods.addAll(list);
        }
        if (adapter != null) {
            // setDatas is handed the same list the adapter already holds, and then the whole grid
            // is redrawn.
            adapter.setDatas(goods);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void widgetClick(View view) {

    }
}
