/*
 * Draws each refund reason with a check icon chosen by whether the reason's id is in
 * checkedReasonBeanMap. A tap toggles that membership and then redraws only that row. The reasons
 * list given to the constructor is kept by reference, and getCheckedReasonBeanMap hands out the
 * adapter's own map, so a caller holding the map sees later taps.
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

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Multi-choice list of refund reasons: each tap toggles a reason. The checked reasons are kept by
 * reason id, in the order they were checked.
 */
public class MutiCheckRefundReasonAdapter extends RecyclerView.Adapter<MutiCheckRefundReasonAdapter.ReasonHolder> {

    private LayoutInflater mInflater;
    private List<RefundReasonResult.ResultBean.ReasonBean> mReasons;
    /**
     * LinkedHashMap keeps check order; unchecking a reason and checking it again moves it to the
     * end.
     */
    private Map<String, RefundReasonResult.ResultBean.ReasonBean> checkedReasonBeanMap = new LinkedHashMap<>();

    public MutiCheckRefundReasonAdapter(Context context, List<RefundReasonResult.ResultBean.ReasonBean> reasons) {
        this.mInflater = LayoutInflater.from(context);
        this.mReasons = reasons;
    }

    /** Checked reasons keyed by reason id; empty when none is checked. */
    public Map<String, RefundReasonResult.ResultBean.ReasonBean> getCheckedReasonBeanMap() {
        return checkedReasonBeanMap;
    }

    @Override
    public ReasonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReasonHolder(mInflater.inflate(R.layout.item_reason_info, parent, false));
    }

    @Override
    public void onBindViewHolder(final ReasonHolder holder, int position) {
        final RefundReasonResult.ResultBean.ReasonBean bean = mReasons.get(position);
        // Null or empty content is shown as blank text.
        holder.reasonTv.setText(TextUtils.isEmpty(bean.getContent()) ? "" : bean.getContent());
        // Keyed by String.valueOf(id), so id 7 becomes "7". Two reasons with the same id share one
        // entry and show the same state once redrawn.
        final String key = String.valueOf(bean.getId());
        holder.checkIv.setImageResource(checkedReasonBeanMap.containsKey(key) ? R.drawable.zfcg : R.drawable.wxzq);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedReasonBeanMap.containsKey(key)) {
                    checkedReasonBeanMap.remove(key);
                } else {
                    checkedReasonBeanMap.put(key, bean);
                }
                int pos = holder.getAdapterPosition();
                // Only the tapped row is refreshed. A row no longer in the adapter still toggles
                // the map but is not redrawn.
                if (pos != RecyclerView.NO_POSITION) {
                    notifyItemChanged(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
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
