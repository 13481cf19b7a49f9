/*
 * Shows a list of coupons in a RecyclerView. Each row shows the goods, shop, ticket name, code,
 * validity range and a QR image of the ticket code. The adapter works on the list given to its
 * constructor, and loadMore appends to that same list. A row click hands that row's coupon bean to
 * an optional listener.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.norsalia.users.R;
import com.norsalia.users.beans.CouponListResult;
import com.norsalia.users.tools.Tools;

import java.util.List;

/**
 * 优惠券列表
 */
public class CouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder; onBindViewHolder needs it for the dp-to-pixel
     * conversion.
     */
    private Context mContext;
    /**
     * Caller-owned list; loadMore adds to it in place, so it must be non-null and mutable before
     * loadMore is called.
     */
    private List<CouponListResult.ResultBean.CouponBean> mCouponBeen;
    private CouponListItemClick couponListItemClick;

    public CouponListAdapter(List<CouponListResult.ResultBean.CouponBean> couponBeen) {
        mCouponBeen = couponBeen;
    }

    class CouponListViewHolder extends RecyclerView.ViewHolder {
        TextView goodsnameTv;
        TextView shopnameTv;
        TextView couponIndexTv;
        TextView couponCodeTv;
        TextView vailateTimeTv;
        ImageView couponEwmIv;

        CouponListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface CouponListItemClick{
        void couponListClick(CouponListResult.ResultBean.CouponBean couponBean);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView always creates a holder before binding it, so mContext is set before the
        // dip2px call in onBindViewHolder.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false);
        return new CouponListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CouponListViewHolder) {
            CouponListViewHolder couponListViewHolder = (CouponListViewHolder) holder;
            CouponListResult.ResultBean.CouponBean couponBean = mCouponBeen.get(position);
            couponListViewHolder.couponCodeTv.setText(couponBean.getTicketCode());
            couponListViewHolder.goodsnameTv.setText(couponBean.getGoodsName());
            couponListViewHolder.shopnameTv.setText(couponBean.getShopName());
            couponListViewHolder.vailateTimeTv.setText("有效期："+ couponBean.getStartTime()+"至"+couponBean.getValidityTime());
            couponListViewHolder.couponIndexTv.setText(couponBean.getTicketName());
            // The bean is stored on the row view so the click handler reads whichever coupon the
            // row shows at click time. A recycled row carries its current coupon, not the one it
            // held when the listener was first made.
            couponListViewHolder.itemView.setTag(couponBean);
            couponListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CouponListResult.ResultBean.CouponBean couponBean = (CouponListResult.ResultBean.CouponBean) v.getTag();
                    // The listener is looked up at click time, so one set after binding still
                    // receives clicks. If none is set, clicks do nothing.
                    if(getCouponListItemClick() != null){
                        getCouponListItemClick().couponListClick(couponBean);
                    }
                }
            });
            // The bitmap is encoded synchronously on every bind, at a size of 80 dp converted to
            // pixels. The same ticket code yields the same image each time the row is rebound.
            Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(couponBean.getTicketCode(), Tools.dip2px(mContext,80));
            couponListViewHolder.couponEwmIv.setImageBitmap(bitmap);
        }
    }

    public CouponListItemClick getCouponListItemClick() {
        return couponListItemClick;
    }

    public void setCouponListItemClick(CouponListItemClick couponListItemClick) {
        this.couponListItemClick = couponListItemClick;
    }

    @Override
    public int getItemCount() {
        return mCouponBeen != null ? mCouponBeen.size() :0;
    }

    /**
     * Appends the new beans in order, then redraws every row rather than only the inserted range.
     */
    public void loadMore(List<CouponListResult.ResultBean.CouponBean> couponBeanList) {
        for (CouponListResult.ResultBean.CouponBean couponBean : couponBeanList) {
            mCouponBeen.add(couponBean);
        }
        notifyDataSetChanged();
    }
}
