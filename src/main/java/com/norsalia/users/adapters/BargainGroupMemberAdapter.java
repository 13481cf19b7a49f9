/*
 * Shows the avatars of a bargain group's members in a RecyclerView, one row per entry of the list
 * given to the constructor. Each row inflates item_bargain_group_member and builds a holder whose
 * fields ButterKnife fills. onBindViewHolder then picks the member at the row's position and shows
 * either a fixed placeholder drawable or the member's avatar, and it always hides the creator
 * marker. The caller's list is kept as given, so later changes to it appear only after a notify
 * call.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.beans.KJGoodsDetailForClientBean;
import com.norsalia.users.tools.Tools;

import java.util.List;

public class BargainGroupMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private List<KJGoodsDetailForClientBean.Result.GroupInfo.Members> beans;
    Context context;
    OrderClick orderClick;

    public OrderClick getOrderClick() {
        return orderClick;
    }

    public void setOrderClick(OrderClick orderClick) {
        this.orderClick = orderClick;
    }

    public interface OrderClick {
        void click();
    }

    public BargainGroupMemberAdapter(Context context, List<KJGoodsDetailForClientBean.Result.GroupInfo.Members> beans) {
        mInflater = LayoutInflater.from(context);
        this.beans = beans;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_bargain_group_member, parent, false);
        return new BargainGroupMemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof BargainGroupMemberViewHolder) {
            BargainGroupMemberViewHolder memberViewHolder = (BargainGroupMemberViewHolder) holder;
            KJGoodsDetailForClientBean.Result.GroupInfo.Members members = beans.get(position);
            // Any state other than 1 takes the avatar branch, and headPortrait goes to
            // Tools.loadRoundImg as it is, even when null or empty.
            if (members.state == 1) {//空位
                memberViewHolder.user_head_iv.setImageResource(R.drawable.member_xu);
            } else {
                Tools.loadRoundImg(context, members.headPortrait, memberViewHolder.user_head_iv);
            }
            // This runs on every bind, so the creator marker is never shown in this list,
            // whichever member the row holds.
            memberViewHolder.rel_creator.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before any data arrives.
        return beans != null ? beans.size() : 0;
    }


    class BargainGroupMemberViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_head_iv)
        RoundedImageView user_head_iv;

        @BindView(R.id.rel_creator)
        RelativeLayout rel_creator;

        BargainGroupMemberViewHolder(View view) {
            super(view);
            // This fills the @BindView fields through the matching ViewBinding class, and it must
            // run before onBindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }
}
