/*
 * Lists the members of a group in a RecyclerView, with an avatar, nickname, level and sex icon for
 * each Members entry. The caller's list is held by reference and may be null, which shows no rows.
 * Views are inflated once per holder and refilled in onBindViewHolder as RecyclerView recycles
 * them. Tapping a row builds an Intent for BbsUserDetailAct that carries that member's userId in a
 * Bundle, and starts it from the adapter's context.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.BbsUserDetailAct;
import com.norsalia.users.beans.KJGoodsDetailForClientBean;
import com.norsalia.users.tools.Tools;

import java.util.List;

public class BargainGroupAllMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;

    private List<KJGoodsDetailForClientBean.Result.GroupInfo.Members> beans;

    /**
     * context is used both to load the avatar and to start the detail activity when a row is
     * tapped.
     */
    Context context;

    public BargainGroupAllMemberAdapter.OrderClick getOrderClick() {
        return orderClick;
    }

    public void setOrderClick(BargainGroupAllMemberAdapter.OrderClick orderClick) {
        this.orderClick = orderClick;
    }

    BargainGroupAllMemberAdapter.OrderClick orderClick ;

    public interface OrderClick{
        void click();
    }

    public BargainGroupAllMemberAdapter(Context context, List<KJGoodsDetailForClientBean.Result.GroupInfo.Members> beans) {
        this.mInflater = LayoutInflater.from(context);
        this.beans = beans;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_bargain_group_all_member, parent, false);
        BargainGroupAllMemberAdapter.BargainGroupMemberViewHolder viewHolder = new BargainGroupAllMemberAdapter.BargainGroupMemberViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof BargainGroupAllMemberAdapter.BargainGroupMemberViewHolder) {
            BargainGroupAllMemberAdapter.BargainGroupMemberViewHolder usrViewHolder = (BargainGroupAllMemberAdapter.BargainGroupMemberViewHolder) holder;
            // members is final so the click listener captures this row's entry. Each bind replaces
            // the listener, so a recycled view opens the member it currently shows.
            final KJGoodsDetailForClientBean.Result.GroupInfo.Members members = beans.get(position);
            Tools.loadRoundImg(context,members.headPortrait,usrViewHolder.user_head_iv);
            usrViewHolder.tv_name.setText(members.nickName);
            // The level is shown with an LV. prefix; for example, level 3 becomes LV.3.
            usrViewHolder.tv_level.setText("LV."+members.level);
            // Only the exact string "1" picks the nan drawable. Any other value, including "0",
            // empty or null, picks nv. Both branches set an image, so a recycled row never keeps
            // the previous member's icon.
            if("1".equals(members.sex)){
                usrViewHolder.img_sex.setImageResource(R.drawable.nan);
            }else{
                usrViewHolder.img_sex.setImageResource(R.drawable.nv);
            }

            usrViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new Bundle and Intent are built on each tap. The userId goes in as a
                    // String extra under the key "userId".
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", members.userId);
                    Intent intent = new Intent(context, BbsUserDetailAct.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so beans.get is never reached on null.
        if (beans != null) {
            return beans.size();
        } else {
            return 0;
        }
    }

    class BargainGroupMemberViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_head_iv)
        RoundedImageView user_head_iv;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_level)
        TextView tv_level;
        @BindView(R.id.img_sex)
        ImageView img_sex;

        BargainGroupMemberViewHolder(View itemView) {
            super(itemView);
            // This fills the four annotated fields through the generated binding. The item layout
            // must hold all four ids with matching view types, or the bind throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
