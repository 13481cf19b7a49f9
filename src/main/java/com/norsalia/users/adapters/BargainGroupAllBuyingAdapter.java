/*
 * Shows the goods of a group buy in a RecyclerView, one row per GatheringGoodsList entry: picture,
 * group price, remaining number and a progress bar for the money raised so far. The caller passes
 * in the list and may register an OrderClick listener. Tapping a row reports that entry's goodId
 * to whichever listener is set at tap time. Rows are inflated once per holder and refilled in
 * onBindViewHolder as RecyclerView recycles them.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.beans.ShopDetailApp;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CustomProgressBar;

import java.util.List;

public class BargainGroupAllBuyingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;

    /**
     * The adapter stores the caller's list reference rather than a copy, so the caller's later
     * changes show after a notify. A null list is allowed and counts as zero rows.
     */
    private List<ShopDetailApp.Result.GatheringGoodsList> beans;

    Context context;

    public BargainGroupAllBuyingAdapter.OrderClick getOrderClick() {
        return orderClick;
    }

    public void setOrderClick(BargainGroupAllBuyingAdapter.OrderClick orderClick) {
        this.orderClick = orderClick;
    }

    /**
     * This is null until setOrderClick is called, and taps do nothing while it is null.
     */
    BargainGroupAllBuyingAdapter.OrderClick orderClick ;

    public interface OrderClick{
        void click(String goodId);
    }

    public BargainGroupAllBuyingAdapter(Context context,List<ShopDetailApp.Result.GatheringGoodsList> beans) {
        this.mInflater = LayoutInflater.from(context);
        this.beans = beans;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_bargain_group_buying, parent, false);
        BargainGroupAllBuyingAdapter.BargainGroupAllBuyingViewHolder viewHolder = new BargainGroupAllBuyingAdapter.BargainGroupAllBuyingViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof BargainGroupAllBuyingAdapter.BargainGroupAllBuyingViewHolder) {
            BargainGroupAllBuyingAdapter.BargainGroupAllBuyingViewHolder usrViewHolder = (BargainGroupAllBuyingAdapter.BargainGroupAllBuyingViewHolder) holder;
            // bean is final so the click listener below captures this row's entry. Each bind
            // replaces the listener, so a recycled view reports the row it currently shows.
            final ShopDetailApp.Result.GatheringGoodsList bean = beans.get(position);
            Tools.loadImg(context,bean.goodPicture,usrViewHolder.user_head_iv);
            usrViewHolder.tv_pay_price.setText(bean.groupPrice );
            usrViewHolder.tv_number.setText(bean.surplusNumber);
            // The label shows alreadyMoney with a ¥ prefix; for example, 30 becomes ¥30.
            usrViewHolder.progressbar.setState(102, "¥"+bean.alreadyMoney);
            // alreadyRate arrives as text like "45%"; the sign is stripped before parsing. An
            // empty rate is shown as no progress; a non-numeric rate still throws
            // NumberFormatException here.
            String rate = bean.alreadyRate.replace("%","");
            usrViewHolder.progressbar.setProgress(rate.isEmpty() ? 0 : Float.parseFloat(rate));
            usrViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, not at bind time, so setOrderClick can be
                    // called after the list is already shown.
                    if(getOrderClick()!=null){
                        getOrderClick().click(bean.goodId);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never calls beans.get on null.
        if (beans != null) {
            return beans.size();
        } else {
            return 0;
        }
    }

    class BargainGroupAllBuyingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_pay_price)
        TextView tv_pay_price;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.progressbar)
        CustomProgressBar progressbar;
        @BindView(R.id.user_head_iv)
        ImageView user_head_iv;

        BargainGroupAllBuyingViewHolder(View itemView) {
            super(itemView);
            // This fills the four annotated fields through the generated binding. The layout must
            // contain all four ids, or the bind throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
