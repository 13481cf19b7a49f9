/*
 * Lists companies with a round logo, name, phone and a distance converted into a short label.
 * Tapping a row opens BmhyDetailAct with the company's entId in the extras. setDatas replaces the
 * contents and loadMore appends; both change the list in place when one already exists, then
 * rebind every row.
 */
package com.norsalia.users.adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.activitys.BmhyDetailAct;
import com.norsalia.users.beans.CompanyResult;
import com.norsalia.users.tools.Tools;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.ViewHolder> {

    private Activity context;
    List<CompanyResult.ResultBean.CompanyResultBean> beans;

    public CompanyAdapter(Activity context, List<CompanyResult.ResultBean.CompanyResultBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CompanyAdapter.ViewHolder holder, int position) {

        final CompanyResult.ResultBean.CompanyResultBean bean = beans.get(position);

        Tools.loadCircelImage(context,bean.getLogo(),holder.company_img);

        holder.company_name_tv.setText(bean.getEntName());
        holder.company_phone_tv.setText(bean.getPhone());
        // The distance string must parse as a number, or binding throws; values above 1000 are
        // shown in kilometres.
        double distance = Double.parseDouble(bean.getDistance());
        if (distance > 1000) {
            DecimalFormat df = new DecimalFormat("0.0");
            distance = distance / (double) 1000;
            // Trace: "12000" becomes 12.0, which is above 9.9, so the label is "9.9+km".
            if (distance > 9.9) {
                holder.company_distance_tv.setText("9.9+km");
            } else {
                String d = df.format(distance);

                // The split accepts either "." or "," as the decimal separator, so a locale that
                // formats with a comma still yields two elements.
                String[] s = d.split("[.,]");
                // A zero decimal is dropped: "2000" formats as "2.0" and shows "2km", while "1500"
                // shows "1.5km".
                if ("0".equals(s[1])) {
                    d = s[0];
                }
                holder.company_distance_tv.setText(d + "km");
            }
        } else {
            // At 1000 or below the value is cut to a whole number, so "850.7" shows "850m".
            holder.company_distance_tv.setText((int) distance + "m");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets the company through the "entId" extra.
                Bundle bundle = new Bundle();
                bundle.putString("entId",bean.getEntId());
                Intent intent = new Intent(context,BmhyDetailAct.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        // beans must not be null when the list is drawn.
        return beans.size();
    }

    public void setDatas(List<CompanyResult.ResultBean.CompanyResultBean> list) {
        if (beans != null) {
            if (list != null) {
                // Copying first keeps the data when list is the same object as beans; otherwise
                // clear() would empty both before the add.
                List<CompanyResult.ResultBean.CompanyResultBean> list_ = new ArrayList<>();
                list_.addAll(list);
                beans.clear();
                beans.addAll(list_);
            } else {
                beans.clear();
            }
        } else {
            // With no current list the given one is kept as it is, so later loadMore calls add to
            // the caller's list.
            beans = list;
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView company_img;
        TextView company_name_tv;
        TextView company_phone_tv;
        TextView company_distance_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Appends in place, so beans and newsList must be non-null, then rebinds all rows.
     */
    public void loadMore(List<CompanyResult.ResultBean.CompanyResultBean> newsList) {
        for (CompanyResult.ResultBean.CompanyResultBean bean : newsList) {
            beans.add(bean);
        }
        notifyDataSetChanged();
    }
}
