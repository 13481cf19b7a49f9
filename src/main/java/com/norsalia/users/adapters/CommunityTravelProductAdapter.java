/*
 * Shows product cards, each with a picture, a round shop logo, a title, a shop name, a price and
 * an optional struck-through original price. The whole card and its join view share one click
 * handler, which passes the item to an OnProductClickListener set from outside. The holder looks
 * its views up once when it is created, and binding only fills them in.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.beans.TravelGroupProductItem;
import com.norsalia.users.tools.Tools;

import java.util.List;

public class CommunityTravelProductAdapter extends RecyclerView.Adapter<CommunityTravelProductAdapter.Holder> {
    private final Context context;
    private final List<TravelGroupProductItem> items;
    private OnProductClickListener listener;

    public CommunityTravelProductAdapter(Context context, List<TravelGroupProductItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's, attaching to the
        // parent only for layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.item_community_travel_product, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final TravelGroupProductItem item = items.get(position);
        Tools.loadImg(context, item.getPicture(), holder.picture);
        Tools.loadRoundImg(context, item.getShopLogo(), holder.shopLogo);
        holder.title.setText(item.getTitle());
        holder.shopName.setText(item.getShopName());
        holder.price.setText(item.getPrice());
        // An empty or null original price hides the view; otherwise "99" is shown as "¥99".
        if (TextUtils.isEmpty(item.getOriginalPrice())) {
            holder.originalPrice.setVisibility(View.GONE);
        } else {
            holder.originalPrice.setVisibility(View.VISIBLE);
            holder.originalPrice.setText("¥" + item.getOriginalPrice());
            // setFlags replaces all paint flags, so only strike-through and anti-aliasing stay
            // set.
            holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(item);
                }
            }
        };
        holder.itemView.setOnClickListener(clickListener);
        // Tapping the join view reports the same item as tapping the card.
        holder.join.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        // items must not be null; the constructor stores it without a check.
        return items.size();
    }

    public void setOnProductClickListener(OnProductClickListener listener) {
        this.listener = listener;
    }

    public interface OnProductClickListener {
        void onClick(TravelGroupProductItem item);
    }

    /**
     * Caches the view lookups once per inflated row, so binding does not search the view tree
     * again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView picture;
        final RoundedImageView shopLogo;
        final TextView title;
        final TextView shopName;
        final TextView price;
        final TextView originalPrice;
        final TextView join;

        Holder(View itemView) {
            super(itemView);
            picture = (ImageView) itemView.findViewById(R.id.community_travel_product_picture);
            shopLogo = (RoundedImageView) itemView.findViewById(R.id.community_travel_product_shop_logo);
            title = (TextView) itemView.findViewById(R.id.community_travel_product_title);
            shopName = (TextView) itemView.findViewById(R.id.community_travel_product_shop_name);
            price = (TextView) itemView.findViewById(R.id.community_travel_product_price);
            originalPrice = (TextView) itemView.findViewById(R.id.community_travel_product_original_price);
            join = (TextView) itemView.findViewById(R.id.community_travel_product_join);
        }
    }
}
