/*
 * Shows refund reasons as rows of text with a check image, keeping one checked position in
 * mCheckedPos. The constructor sets the starting value. onBindViewHolder compares each row's
 * position with it to pick the drawable. Each row's click handler moves it and asks RecyclerView
 * to rebind the previously checked row and the new one. The host reads the final choice through
 * getCurrentCheckedPos.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.beans.RefundReasonResult;

import java.util.List;

/**
 * Single-choice list of refund reasons. The row at checkedPos starts checked (-1: none); tapping
 * a row checks it and unchecks the previous one.
 */
public class RefundReasonAdapter extends RecyclerView.Adapter<RefundReasonAdapter.ReasonHolder> {

    private LayoutInflater mInflater;
    private List<RefundReasonResult.ResultBean.ReasonBean> mReasons;
    private int mCheckedPos;

    /**
     * A negative start other than -1 is kept as given. No row position equals it, so no row shows
     * checked.
     */
    public RefundReasonAdapter(Context context, List<RefundReasonResult.ResultBean.ReasonBean> reasons, int checkedPos) {
        this.mInflater = LayoutInflater.from(context);
        this.mReasons = reasons;
        // A position past the end of a shorter list counts as nothing checked.
        this.mCheckedPos = reasons != null && checkedPos < reasons.size() ? checkedPos : -1;
    }

    /** The checked row's position in the list the adapter was made with, or -1. */
    public int getCurrentCheckedPos() {
        return mCheckedPos;
    }

    @Override
    public ReasonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReasonHolder(mInflater.inflate(R.layout.item_reason_info, parent, false));
    }

    @Override
    public void onBindViewHolder(final ReasonHolder holder, int position) {
        // mReasons is non-null whenever a row is bound, because getItemCount reports 0 rows for a
        // null list.
        RefundReasonResult.ResultBean.ReasonBean bean = mReasons.get(position);
        holder.reasonTv.setText(TextUtils.isEmpty(bean.getContent()) ? "" : bean.getContent());
        // Rows are recycled, so both drawables must be set on every bind. Otherwise a reused row
        // could keep the previous row's check mark.
        holder.checkIv.setImageResource(position == mCheckedPos ? R.drawable.zfcg : R.drawable.wxzq);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at bind time, because
                // rows may have moved since. NO_POSITION means the holder is no longer laid out,
                // so the tap is dropped.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // The old position is saved before being overwritten so its row can be redrawn
                // unchecked. For example, with row 2 checked, tapping row 5 rebinds rows 2 and 5.
                // Tapping the already checked row rebinds it twice with no visible change.
                int old = mCheckedPos;
                mCheckedPos = pos;
                if (old != -1) {
                    notifyItemChanged(old);
                }
                notifyItemChanged(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mReasons != null ? mReasons.size() : 0;
    }

    static class ReasonHolder extends RecyclerView.ViewHolder {
        TextView reasonTv;
        ImageView checkIv;

        ReasonHolder(View itemView) {
            super(itemView);
            reasonTv = (TextView) itemView.findViewById(R.id.tv_reason);
            checkIv = (ImageView) itemView.findViewById(R.id.img);
        }
    }
}
