/*
 * Shows a meal order's tickets in a RecyclerView, one item_ticket row per TicketsBean, and reports
 * taps through an ItemClickListener. onBindViewHolder fills the text, stores the bean as a tag on
 * the refund buttons, and then sets visibility, clickability and colours from the ticket's status
 * string, with isShowGray applying the shared colour scheme. The listener is read when a tap
 * happens, so it may be set before or after rows are bound.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.beans.MealOrderDetailResult;

import java.util.List;

/*票券列表*/
public class MealTicketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInfalter;
    /**
     * Stored by reference, not copied; a null list gives zero rows, and later changes show only
     * after the adapter is notified.
     */
    private List<MealOrderDetailResult.MealBean.TicketsBean> mTicketBeen;
    /**
     * Optional; every click handler checks it for null and does nothing while it is unset.
     */
    private ItemClickListener itemClickListener ;

    public MealTicketAdapter(Context mContext, List<MealOrderDetailResult.MealBean.TicketsBean> mTicketBeen) {
        this.mContext = mContext;
        this.mTicketBeen = mTicketBeen;
        // Built once from the constructor's context and reused for every row.
        this.mInfalter = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        View inflate = mInfalter.inflate(R.layout.item_ticket, parent, false);
        return new MealTicketViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so this check only guards the cast.
        if (holder instanceof MealTicketViewHolder) {
            final MealTicketViewHolder ticketViewHolder = (MealTicketViewHolder) holder;
            final MealOrderDetailResult.MealBean.TicketsBean ticketsBean = mTicketBeen.get(position);
            ticketViewHolder.ticketNoTv.setText(ticketsBean.getTicketName());
            // With start A and end B the text reads "· 有效期 A 至 B".
            ticketViewHolder.yxqTv.setText("· 有效期 " + ticketsBean.getTicketStartTime() + " 至 " + ticketsBean.getTicketEndTime());
            // The bean is stored as the tag so the handler reads the ticket the row is currently
            // bound to, even after the holder is recycled for another position.
            ticketViewHolder.doRefundTv.setTag(ticketsBean);
            ticketViewHolder.doRefundTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealOrderDetailResult.MealBean.TicketsBean tag = (MealOrderDetailResult.MealBean.TicketsBean) v.getTag();
                    if (getItemClickListener() != null) {
                        // Only the id is passed on, so the listener must look up anything else it
                        // needs.
                        getItemClickListener().doRefundClick(tag.getTicketId());
                    }
                }
            });
            ticketViewHolder.checkRefundTv.setTag(ticketsBean);
            ticketViewHolder.checkRefundTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getItemClickListener()!=null){
                        MealOrderDetailResult.MealBean.TicketsBean tag = (MealOrderDetailResult.MealBean.TicketsBean) v.getTag();
                        getItemClickListener().checkRefundDetailClick(tag.getTicketId());
                    }
                }
            });
            // setOnClickListener makes itemView clickable; the setClickable calls in the status
            // branches run after it, so they decide whether a tap on the row reaches
            // checkCodeClick.
            ticketViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItemClickListener() != null) {
                        getItemClickListener().checkCodeClick();
                    }
                }
            });
            // It shares checkCodeClick with the row; every status branch below sets the image
            // unclickable again after this registration.
            ticketViewHolder.ticketEwmIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getItemClickListener()!=null){
                        getItemClickListener().checkCodeClick();
                    }
                }
            });
            ticketViewHolder.ticketCodeTv.setText(ticketsBean.getTicketCode());
            // '0' and '1' show the code image and the refund button, and only '1' uses normal
            // colours and a clickable row. '2' shows alreadyUseTv. '3' and '4' hide the image and
            // show refundStatusTv with "退款中" or "已退款", plus checkRefundTv.
            if ("0".equals(ticketsBean.getTicketStatus())) {
                ticketViewHolder.ticketEwmIv.setVisibility(View.VISIBLE);
                ticketViewHolder.refundStatusTv.setVisibility(View.GONE);
                // With the row unclickable, a tap on it does not reach checkCodeClick in this
                // status.
                ticketViewHolder.itemView.setClickable(false);
                isShowGray(ticketViewHolder, true);
                ticketViewHolder.alreadyUseTv.setVisibility(View.GONE);
                ticketViewHolder.checkRefundTv.setVisibility(View.GONE);
                ticketViewHolder.ticketEwmIv.setClickable(false);
                ticketViewHolder.doRefundTv.setVisibility(View.VISIBLE);
            } if ("1".equals(ticketsBean.getTicketStatus())) {
                ticketViewHolder.ticketEwmIv.setVisibility(View.VISIBLE);
                ticketViewHolder.refundStatusTv.setVisibility(View.GONE);
                // Only status '1' leaves the row clickable, so it is the one state in which
                // tapping the row calls checkCodeClick.
                ticketViewHolder.itemView.setClickable(true);
                isShowGray(ticketViewHolder, false);
                ticketViewHolder.alreadyUseTv.setVisibility(View.GONE);
                ticketViewHolder.checkRefundTv.setVisibility(View.GONE);
                ticketViewHolder.ticketEwmIv.setClickable(false);
                ticketViewHolder.doRefundTv.setVisibility(View.VISIBLE);
            }else if ("2".equals(ticketsBean.getTicketStatus())) {
                ticketViewHolder.ticketEwmIv.setVisibility(View.VISIBLE);
                ticketViewHolder.refundStatusTv.setVisibility(View.GONE);
                ticketViewHolder.itemView.setClickable(false);
                isShowGray(ticketViewHolder, true);
                ticketViewHolder.ticketEwmIv.setClickable(false);
                ticketViewHolder.alreadyUseTv.setVisibility(View.VISIBLE);
                ticketViewHolder.checkRefundTv.setVisibility(View.GONE);
                ticketViewHolder.doRefundTv.setVisibility(View.GONE);
            } else if ("3".equals(ticketsBean.getTicketStatus())) {
                // Refund states hide the code image entirely and show checkRefundTv in place of
                // doRefundTv.
                ticketViewHolder.itemView.setClickable(false);
                isShowGray(ticketViewHolder, true);
                ticketViewHolder.ticketEwmIv.setClickable(false);
                ticketViewHolder.ticketEwmIv.setVisibility(View.GONE);
                ticketViewHolder.alreadyUseTv.setVisibility(View.GONE);
                ticketViewHolder.refundStatusTv.setVisibility(View.VISIBLE);
                ticketViewHolder.refundStatusTv.setText("退款中");
                ticketViewHolder.checkRefundTv.setVisibility(View.VISIBLE);
                ticketViewHolder.doRefundTv.setVisibility(View.GONE);
            } else if ("4".equals(ticketsBean.getTicketStatus())) {
                ticketViewHolder.itemView.setClickable(false);
                isShowGray(ticketViewHolder, true);
                ticketViewHolder.ticketEwmIv.setClickable(false);
                ticketViewHolder.ticketEwmIv.setVisibility(View.GONE);
                ticketViewHolder.alreadyUseTv.setVisibility(View.GONE);
                ticketViewHolder.refundStatusTv.setVisibility(View.VISIBLE);
                ticketViewHolder.refundStatusTv.setText("已退款");
                ticketViewHolder.checkRefundTv.setVisibility(View.VISIBLE);
                ticketViewHolder.doRefundTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Switches the four text views and the code image between the grey look (color_999999,
     * ic_ewm_gray) and the normal look (color_333333, ic_ewm_black); refundStatusTv and the button
     * views are not recoloured here.
     */
    public void isShowGray(MealTicketViewHolder holder, boolean isGray) {
        if (isGray) {
            holder.ticketCodeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            holder.ticketNoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            holder.yxqTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            holder.sstTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            holder.ticketEwmIv.setImageResource(R.drawable.ic_ewm_gray);
        } else {
            holder.ticketCodeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            holder.ticketNoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            holder.yxqTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            holder.sstTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            holder.ticketEwmIv.setImageResource(R.drawable.ic_ewm_black);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        if (mTicketBeen != null) {
            return mTicketBeen.size();
        } else {
            return 0;
        }
    }

    /**
     * The fields are package-private, not private, because ButterKnife's binding class assigns
     * them directly.
     */
    class MealTicketViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.refund_status_tv)
        TextView refundStatusTv;
        @BindView(R.id.ticket_no_tv)
        TextView ticketNoTv;
        @BindView(R.id.ticket_code_tv)
        TextView ticketCodeTv;
        @BindView(R.id.ticket_ewm_iv)
        ImageView ticketEwmIv;
        @BindView(R.id.yxq_tv)
        TextView yxqTv;
        @BindView(R.id.sst_tv)
        TextView sstTv;
        @BindView(R.id.do_refund_tv)
        TextView doRefundTv;
        @BindView(R.id.already_use_tv)
        TextView alreadyUseTv;
        @BindView(R.id.check_refund_tv)
        TextView checkRefundTv;

        MealTicketViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from view; every id must exist in item_ticket.
            ButterKnife.bind(this, view);
        }
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * doRefundClick and checkRefundDetailClick receive the tapped row's ticket id, while
     * checkCodeClick takes no argument and so cannot tell which row was tapped.
     */
    public interface ItemClickListener{
        void doRefundClick(String ticketId) ;
        void checkRefundDetailClick(String ticketId) ;
        void checkCodeClick() ;
    }
}
