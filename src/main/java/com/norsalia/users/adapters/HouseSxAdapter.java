/*
 * Shows a two-column-type list in which even positions are header rows showing a bean's text, and
 * odd positions are rows of selectable chips built from that bean's comma-separated text.
 * getItemViewType fixes the type from position parity alone, and both onCreateViewHolder and
 * onBindViewHolder branch on that same value, so holder class and bound data always agree. Chip
 * selection lives only in the chip views inside the holder's FlexboxLayout. Rebinding a row
 * rebuilds its chips and resets the highlight to the first one.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.norsalia.users.R;
import com.norsalia.users.beans.HouseSxBean;
import com.norsalia.users.tools.Tools;

import java.util.List;

public class HouseSxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<HouseSxBean> datas;

    public HouseSxAdapter(List<HouseSxBean> datas, Context mContext) {
        this.datas = datas;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    public class FirstHolder extends RecyclerView.ViewHolder {

        TextView sx_type;

        public FirstHolder(View itemView) {
            super(itemView);
            sx_type = (TextView) itemView.findViewById(R.id.sx_type);
        }
    }

    public class SecondHolder extends RecyclerView.ViewHolder {

        FlexboxLayout flexboxLayout;

        public SecondHolder(View itemView) {
            super(itemView);
            flexboxLayout = (FlexboxLayout) itemView.findViewById(R.id.activity_fbl);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives 1 (header), 1 gives 2 (chips), 2 gives 1, and so on, so the data list
        // is expected to alternate header and option beans in that order.
        return (position % 2 == 0 ? 1 : 2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View mView = null;
        // Only types 1 and 2 ever come from getItemViewType, so the null holder is never returned
        // in practice.
        switch (viewType) {
            case 1:
                mView = mInflater.inflate(R.layout.item_house_sx1, parent, false);
                holder = new FirstHolder(mView);
                break;
            case 2:
                mView = mInflater.inflate(R.layout.item_house_sx2, parent, false);
                holder = new SecondHolder(mView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final HouseSxBean sxBean = datas.get(position);
        // The type is recomputed from position rather than read from the holder, which works
        // because it depends on position alone and matches what onCreateViewHolder built.
        if (getItemViewType(position) == 1) {
            ((FirstHolder) holder).sx_type.setText(sxBean.getText());
        } else {
            SecondHolder secondHolder = (SecondHolder) holder;
            // One LayoutParams object is set on every chip in the row; each iteration writes the
            // same margins and size into it, so all chips end up identical in size.
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int marginH15 = Tools.dip2px(mContext, 15);
            int marginV10 = Tools.dip2px(mContext, 10);
            // A recycled holder still holds the chips of the row it showed before, so they are
            // cleared first or the new chips would be appended after them.
            secondHolder.flexboxLayout.removeAllViews();
            // "A,B,C" yields three chips, an empty string yields one empty chip, and trailing
            // empty parts such as in "A,B," are dropped by split, giving two.
            String[] room = sxBean.getText().split(",");
            for (int i = 0; i < room.length; i++) {
                View v = mInflater.inflate(R.layout.item_sx, null);
                lp.setMargins(0, marginV10, marginH15, 0);
                // Each chip is a third of the screen width minus 60dp; on a 1080px screen at
                // density 3, (1080 - 180) / 3 = 300px, so three chips fit per row with their right
                // margins.
                lp.setWidth((Tools.getScreenWidth(mContext) - Tools.dip2px(mContext, 60)) / 3);
                lp.setHeight(Tools.dip2px(mContext, 30));
                v.setLayoutParams(lp);
                // The cast requires item_sx to have a TextView as its root view.
                final TextView actName = (TextView) v;
                actName.setText(room[i]);
                // The first chip starts highlighted so each row shows a default choice.
                if (i == 0) {
                    actName.setBackgroundResource(R.drawable.shape_round3_fef4f4_bg);
                    actName.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
                } else {
                    actName.setBackgroundResource(R.drawable.shape_round3_ededed_bg);
                    actName.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                }

                secondHolder.flexboxLayout.addView(actName);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSxColor();
                    }

                    // Every chip in this row is reset to the plain style, then the tapped chip is
                    // highlighted, so exactly one chip per row is selected; other rows are
                    // untouched because only this holder's children are visited.
                    private void setSxColor() {
                        int count = secondHolder.flexboxLayout.getChildCount();
                        for (int i = 0; i < count; i++) {
                            TextView text = (TextView) secondHolder.flexboxLayout.getChildAt(i);
                            text.setBackgroundResource(R.drawable.shape_round3_ededed_bg);
                            text.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                        }
                        actName.setBackgroundResource(R.drawable.shape_round3_fef4f4_bg);
                        actName.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));

                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

}
