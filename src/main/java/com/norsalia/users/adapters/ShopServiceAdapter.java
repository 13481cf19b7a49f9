/*
 * Shows a list of shop services as rows of icon and name. The constructor keeps a reference to the
 * list, and both getItemCount and binding read from it. It must not be null, and changes to it
 * show only after an outside notify call.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.beans.ServiceBean;
import com.norsalia.users.tools.Tools;

import java.util.List;

public class ShopServiceAdapter extends RecyclerView.Adapter<ShopServiceAdapter.MyViewHolder> {

    /**
     * Replaced by the parent's context in onCreateViewHolder, so image loads use the
     * RecyclerView's context rather than the one passed in.
     */
    private Context context;
    private List<ServiceBean> serviceBeans;

    ImageView serviceIcon;
    TextView nameTv;

    public ShopServiceAdapter(Context context, List<ServiceBean> serviceBeans) {
        this.context = context;
        this.serviceBeans = serviceBeans;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_service, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.itemView.setTag(position);
        // The loader is called on every bind, including for recycled rows, so the icon request
        // always matches the current position.
        String serviceIconUrl = serviceBeans.get(position).getServiceIcon();
        Tools.loadImg(context, serviceIconUrl, holder.serviceIcon);
        holder.nameTv.setText(serviceBeans.get(position).getServiceName());
    }

    @Override
    public int getItemCount() {
        return serviceBeans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView serviceIcon;
        private TextView nameTv;

        /**
         * Only this adapter can create holders; the views are looked up once here rather than on
         * each bind.
         */
        private MyViewHolder(View itemView) {
            super(itemView);

            serviceIcon = (ImageView) itemView.findViewById(R.id.service_icon);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);
        }
    }
}
