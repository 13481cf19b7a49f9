/*
 * Fills a RecyclerView in which each row shows two entries from that row's column list, choosing
 * one of two layouts from the first entry's link type. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills titles,
 * images and, for the product layout, prices for entries 0 and 1. Taps on either entry's image go
 * to the ShopItemClickListener set on the adapter. That listener is read when the tap happens, so
 * it may be set after rows are bound.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.beans.HomeDataBean;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.RoundRectLayout;

import java.util.List;

public class TuiJianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * One element per row; every row's column list must hold at least two entries, since both
     * holders read indexes 0 and 1.
     */
    private List<HomeDataBean.ResultBean.ListBean.LinelistBean> listBeen;
    private ShopItemClickListener shopItemClickListener;
    /**
     * View type codes from getItemViewType; onCreateViewHolder gives every code other than
     * HEAD_VIEW the product layout.
     */
    private static final int NORMAL_SHOP = 2;
    private static final int HEAD_VIEW = 3;

    public TuiJianAdapter(Context context, List<HomeDataBean.ResultBean.ListBean.LinelistBean> beans) {
        this.mContext = context;
        this.listBeen = beans;
        mInflater = LayoutInflater.from(mContext);
    }

    public ShopItemClickListener getShopItemClickListener() {
        return shopItemClickListener;
    }

    public void setShopItemClickListener(ShopItemClickListener shopItemClickListener) {
        this.shopItemClickListener  = shopItemClickListener;
    }

    /**
     * Callback that receives the column entry whose image was tapped, so the receiver gets that
     * entry's data rather than a view or a position.
     */
    public interface ShopItemClickListener {
        /**
         * 当item的店铺被点击的时候
         * @param linkBean
         */
        void onClick(HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean linkBean);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == HEAD_VIEW) {
            View view = mInflater.inflate(R.layout.item_tuijian1, parent, false);
            viewHolder = new HeadView(view);
        } else {
            View view = mInflater.inflate(R.layout.item_tuijian2, parent, false);
            viewHolder = new HotSearchView(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        //首先拿到这个一行的第一个模块
        String type = listBeen.get(position).getColumnlist().get(0).getLinkType();
        // TextUtils.equals is null-safe, so a missing link type falls to HEAD_VIEW; only "11",
        // "14" and "16" select the product layout. For example, a row whose first entry has type
        // "14" becomes a HotSearchView row.
        if (TextUtils.equals("11",type)||TextUtils.equals("14",type)||TextUtils.equals("16",type)){
            return  NORMAL_SHOP;
        }else {
            return HEAD_VIEW;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Rows are told apart by holder class, which matches the view type because each type
        // creates exactly one holder class.
        if (holder instanceof HeadView) {
            HeadView headView = (HeadView) holder;
            //第一个数据
            final HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean columnlistBeanA =
                    listBeen.get(position).getColumnlist().get(0);
            //第一个标题
            headView.firstTitle.setText(columnlistBeanA.getTitle());
            //第二标题
            headView.secondTitle.setText(columnlistBeanA.getSecondTitle());
            //图片
            Tools.loadImg(mContext, columnlistBeanA.getPicture(), headView.linkIv);
            // Divider lines are hidden by position: position 0 keeps both lines, 1 loses the right
            // line, 2 the bottom line, and 3 both.
            if (position == 2 || position == 3) {
                headView.lineBottom.setVisibility(View.GONE);
            }
            if (position == 1 || position == 3) {
                headView.lineRight.setVisibility(View.GONE);
            }
            //第二个数据
            final HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean columnlistBeanB =
                    listBeen.get(position).getColumnlist().get(1);
            //第一个标题
            headView.firstTitle1.setText(columnlistBeanB.getTitle());
            //第二标题
            headView.secondTitle1.setText(columnlistBeanB.getSecondTitle());
            //图片
            Tools.loadImg(mContext, columnlistBeanB.getPicture(), headView.linkIv1);
            //第一个店铺活动点击
            headView.linkIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is fetched at tap time, and the entry captured at bind time is
                    // passed; rebinding the holder replaces this listener with one for the new
                    // row's entry. With no listener set, the tap is ignored.
                    if (getShopItemClickListener()!=null){
                        getShopItemClickListener().onClick(columnlistBeanA);
                    }
                }
            });
            //第二个店铺活动点击
            headView.linkIv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getShopItemClickListener()!=null){
                        getShopItemClickListener().onClick(columnlistBeanB);
                    }
                }
            });
            // Round mode and corner radius are reapplied with the same values on every bind, for
            // both containers of the row.
            headView.leftRoundLl.setRoundMode(1);
            headView.leftRoundLl.setCornerRadius(Tools.dip2px(mContext, 12));
            headView.rightRoundLl.setRoundMode(1);
            headView.rightRoundLl.setCornerRadius(Tools.dip2px(mContext, 12));
        } else if (holder instanceof HotSearchView) {
            HotSearchView searchViewA = (HotSearchView) holder;
            //第一个视图的数据
            final HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean columnlistBeanA = listBeen.get(position).getColumnlist().get(0);
            //第一个标题
            searchViewA.firstTitle.setText(columnlistBeanA.getTitle());
            //第二个标题
            searchViewA.secondTitle.setText(columnlistBeanA.getSecondTitle());
            //新的价格
            searchViewA.newPrice.setText("¥" + columnlistBeanA.getGroupPrice());
            //老的价格
            searchViewA.oldPrice.setText("¥" + columnlistBeanA.getSinglePrice());
            //中间的横线
            searchViewA.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // setFlags replaced all paint flags with the strike-through flag alone, so
            // anti-aliasing, which it cleared, is switched back on here.
            searchViewA.oldPrice.getPaint().setAntiAlias(true);
            //图片
            Tools.loadImg(mContext, columnlistBeanA.getPicture(), searchViewA.linkIv);
            searchViewA.leftRoundLl.setRoundMode(1);
            searchViewA.leftRoundLl.setCornerRadius(Tools.dip2px(mContext, 12));
            searchViewA.rightRoundLl.setRoundMode(1);
            searchViewA.rightRoundLl.setCornerRadius(Tools.dip2px(mContext, 12));
            //记录第二个view的数据
            final HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean columnlistBeanB = listBeen.get(position).getColumnlist().get(1);
            // The second entry shows only its prices and image; its titles are not read. For
            // example, group price 19.9 and single price 29.9 show as "¥19.9" and a struck-through
            // "¥29.9".
            searchViewA.newPrice1.setText("¥" + columnlistBeanB.getGroupPrice());
            searchViewA.oldPrice1.setText("¥" + columnlistBeanB.getSinglePrice());
            searchViewA.oldPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            searchViewA.oldPrice1.getPaint().setAntiAlias(true);
            Tools.loadImg(mContext, columnlistBeanB.getPicture(), searchViewA.linkIv1);
            //第一个商家点击
            searchViewA.linkIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getShopItemClickListener() != null) {
                        getShopItemClickListener().onClick(columnlistBeanA);
                    }
                }
            });
            //第二个商家点击
            searchViewA.linkIv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getShopItemClickListener() != null) {
                        getShopItemClickListener().onClick(columnlistBeanB);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list given to the constructor directly, so the count follows any change made
        // to that list.
        return listBeen.size();
    }

    /**
     * Holder for the product layout; the first entry has titles, image and prices, and the second
     * has only image and prices.
     */
    class HotSearchView extends RecyclerView.ViewHolder {
        //第一个视图
        TextView firstTitle;
        TextView secondTitle;
        ImageView linkIv;
        TextView newPrice;
        TextView oldPrice;
        //第二个视图
        ImageView linkIv1;
        TextView newPrice1;
        TextView oldPrice1;
        //左侧的圆角
        RoundRectLayout leftRoundLl;
        //右侧的圆角
        RoundRectLayout rightRoundLl;


        public HotSearchView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the other layout: titles and an image for each entry, plus the two divider lines
     * that are hidden by position.
     */
    class HeadView extends RecyclerView.ViewHolder {
        //第一个视图
        TextView firstTitle;
        TextView secondTitle;
        ImageView linkIv;
        View lineBottom;
        View lineRight;

        //第二个视图
        TextView firstTitle1;
        TextView secondTitle1;
        ImageView linkIv1;
        //左侧的圆角
        RoundRectLayout leftRoundLl;
        //右侧的圆角
        RoundRectLayout rightRoundLl;

        public HeadView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
