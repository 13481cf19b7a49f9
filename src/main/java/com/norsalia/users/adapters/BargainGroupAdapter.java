/*
 * Fills cells with group-buy bargain items. Each cell shows a picture, a struck-through single
 * price, the group price, a title, and either a bargain progress bar or a not-started caption.
 * onBindViewHolder chooses between bar and caption from the item's alreadyRate percentage string,
 * and writes "0%" back into the item when the rate is empty. A tap on a cell hands the item to the
 * OrderClick listener, which is looked up at tap time. All cells use one layout, with their views
 * bound by ButterKnife.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.beans.BargainHomebBean;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CustomProgressBar;

import java.util.List;

public class BargainGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;

    /**
     * Optional; while it is null, cell taps are ignored.
     */
    OrderClick orderClick;

    public OrderClick getOrderClick() {
        return orderClick;
    }

    public void setOrderClick(OrderClick orderClick) {
        this.orderClick = orderClick;
    }

    /**
     * The caller's list is kept, not copied; a null list shows no cells.
     */
    private List<BargainHomebBean.Result.ListInfo.Linelist.Columnlist> beans;

    private Context context;

    public BargainGroupAdapter(Context context, List<BargainHomebBean.Result.ListInfo.Linelist.Columnlist> datas) {
        this.mInflater = LayoutInflater.from(context);
        this.beans = datas;
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BargainGroupAdapter.BargainGroupViewHolder(mInflater.inflate(R.layout.item_bargain_group, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof BargainGroupAdapter.BargainGroupViewHolder) {
            BargainGroupViewHolder bargainGroupViewHolder = (BargainGroupViewHolder) viewHolder;
            BargainHomebBean.Result.ListInfo.Linelist.Columnlist columnlist = beans.get(i);
            Tools.loadImg(context, columnlist.picture, bargainGroupViewHolder.module_img);
            bargainGroupViewHolder.tv_total_price.setText("¥" + columnlist.singlePrice);
            // setFlags replaces the paint's flags with only the strike-through flag, so the single
            // price is shown crossed out.
            bargainGroupViewHolder.tv_total_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            bargainGroupViewHolder.tv_pay_price.setText(columnlist.groupPrice);
            bargainGroupViewHolder.tv_name.setText(columnlist.title);
            // A rate of "" or "%" leaves nothing once '%' is removed and becomes "0%". The value
            // is stored back on the item, so later binds see it too.
            if (TextUtils.isEmpty(columnlist.alreadyRate.replace("%", ""))) {
                columnlist.alreadyRate = "0%";
            }
            // A zero rate shows the caption instead of the bar. For example, groupNumber 3 with
            // quantity 5 gives "3人成团·已砍5件"; an empty or "0" quantity drops the bargained-count
            // part.
            if ("0".equals(columnlist.alreadyRate.replace("%", ""))) {
                bargainGroupViewHolder.progressbar.setVisibility(View.GONE);
                bargainGroupViewHolder.tv_no_start.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(columnlist.quantity) || "0".equals(columnlist.quantity)) {
                    bargainGroupViewHolder.tv_no_start.setText(columnlist.groupNumber + "人成团");
                } else {
                    bargainGroupViewHolder.tv_no_start.setText(columnlist.groupNumber + "人成团·已砍" + columnlist.quantity + "件");
                }
            } else {
                bargainGroupViewHolder.progressbar.setVisibility(View.VISIBLE);
                bargainGroupViewHolder.tv_no_start.setVisibility(View.GONE);

                bargainGroupViewHolder.progressbar.setState(102, "¥" + columnlist.alreadyMoney);
                // The rate without its percent sign becomes the bar's progress, so "45.5%" sets
                // 45.5; a non-numeric value throws NumberFormatException.
                bargainGroupViewHolder.progressbar.setProgress(Float.parseFloat(columnlist.alreadyRate.replace("%", "")));
            }
            bargainGroupViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read on each tap, so one set after binding still receives
                    // clicks.
                    if (getOrderClick() != null) {
                        getOrderClick().click(columnlist);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return beans != null ? beans.size() : 0;
    }

    class BargainGroupViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.module_img)
        ImageView module_img;

        @BindView(R.id.tv_total_price)
        TextView tv_total_price;

        @BindView(R.id.tv_pay_price)
        TextView tv_pay_price;

        @BindView(R.id.rel_kj)
        RelativeLayout rel_kj;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_no_start)
        TextView tv_no_start;

        @BindView(R.id.progressbar)
        CustomProgressBar progressbar;

        BargainGroupViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OrderClick {
        void click(BargainHomebBean.Result.ListInfo.Linelist.Columnlist type);
    }

}
