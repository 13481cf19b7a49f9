/*
 * Fills one row per activity entry with a rounded icon, its content text, an optional rule
 * explanation and a detail text. The detail's colour and wording depend on the entry's type
 * string. The list given to the constructor is read directly, and a null list shows no rows.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.beans.CheckOrderResult;
import com.norsalia.users.tools.MoneyUtils;
import com.norsalia.users.tools.Tools;

import java.util.List;

public class CommitOrderActivityListAdapter extends RecyclerView.Adapter<CommitOrderActivityListAdapter.ActivityHolder> {
    private Context context;
    private List<CheckOrderResult.ActivitiesBean> activityList;

    public CommitOrderActivityListAdapter(Context context, List<CheckOrderResult.ActivitiesBean> activityList) {
        this.context = context;
        this.activityList = activityList;
    }


    @Override
    public ActivityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_discount_activity, parent, false);
        return new ActivityHolder(view);
    }

    @Override
    public void onBindViewHolder(ActivityHolder holder, int position) {
        CheckOrderResult.ActivitiesBean bean = activityList.get(position);
        // The corner radius is 5dp converted to pixels for this device's density.
        Tools.loadImgWithRoundCorners(context, bean.getIcon(), holder.iconTv, Tools.dip2px(context, 5.0F));
        String activityDetail = bean.getContent();
        holder.activityInfoTv.setText(activityDetail);
        String ruleExplain = bean.getRuleExplain();
        // An empty or null rule explanation hides the view, so a recycled row does not keep the
        // previous entry's rule.
        if (TextUtils.isEmpty(ruleExplain)) {
            holder.rule_tv.setVisibility(View.GONE);
        } else {
            holder.rule_tv.setVisibility(View.VISIBLE);
            // A rule text "X" is shown as "（X）", using full-width parentheses.
            holder.rule_tv.setText("（" + ruleExplain + "）");
        }
        // Type "4" or "10" clears the detail text; "8" shows the detail string unchanged; every
        // other type is treated as an amount.
        if ("4".equals(bean.getType()) || "10".equals(bean.getType())) {
            holder.activityDetailTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            holder.activityDetailTv.setText("");
        } else if ("8".equals(bean.getType())) {
            holder.activityDetailTv.setTextColor(ContextCompat.getColor(context, R.color.color_ff2422));
            holder.activityDetailTv.setText(bean.getDiscountDetails());
        } else {
            holder.activityDetailTv.setTextColor(ContextCompat.getColor(context, R.color.color_ff2422));
            String discount = bean.getDiscountDetails();
            String moneyExpress = MoneyUtils.formatMoneyWithSymbol(discount);
            // The amount goes through MoneyUtils.formatMoneyWithSymbol and gets a leading minus,
            // so the result is "-" followed by whatever that method returns.
            holder.activityDetailTv.setText(String.format("-%s", moneyExpress));
        }
    }

    @Override
    public int getItemCount() {
        return activityList == null ? 0 : activityList.size();
    }

    static class ActivityHolder extends RecyclerView.ViewHolder {
        ImageView iconTv;
        TextView activityInfoTv;
        TextView activityDetailTv;
        TextView rule_tv;

        ActivityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
