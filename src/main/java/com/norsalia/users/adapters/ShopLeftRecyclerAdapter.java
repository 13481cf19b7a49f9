/*
 * Shows the shop's goods types with the selected row highlighted. For each type it also shows the
 * sum of the cart counts of its goods, unless the shop is closed. The host supplies the list, the
 * closed flag and a listener. Selection changes in two ways. chooseType highlights a row silently.
 * onClick, which a row tap also reaches, highlights it and calls OnTypeClickListener. Both rebind
 * every row through notifyDataSetChanged so the colours update. setTypes and setIsShopClosed do
 * not notify, so the host must refresh after calling them.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.beans.GoodsBean;
import com.norsalia.users.beans.QueryGoodsListResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺商品页左侧的分类列表：显示分类名与该分类已加入购物车的件数，选中项高亮；点击通知宿主滚到该分类。
 */
public class ShopLeftRecyclerAdapter extends RecyclerView.Adapter<ShopLeftRecyclerAdapter.TypeViewHolder> {

    private final Context mContext;
    private List<QueryGoodsListResult.TypeBean> types = new ArrayList<>();
    private boolean isShopClosed;
    /**
     * Selection starts at the first row. setTypes does not reset it, so with a shorter new list it
     * can point past the end, and then no row is highlighted until another selection is made.
     */
    private int selectedPos = 0;
    private OnTypeClickListener onTypeClickListener;

    public ShopLeftRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    public void setTypes(List<QueryGoodsListResult.TypeBean> types) {
        // The list is kept as given, not copied, and no rebind is requested here.
        this.types = types == null ? new ArrayList<QueryGoodsListResult.TypeBean>() : types;
    }

    public void setIsShopClosed(boolean isShopClosed) {
        this.isShopClosed = isShopClosed;
    }

    public void setOnTypeClickListener(OnTypeClickListener onTypeClickListener) {
        this.onTypeClickListener = onTypeClickListener;
    }

    /**
     * Highlights a type without telling the listener; used while the goods list scrolls.
     */
    public void chooseType(int position) {
        // Out-of-range positions are ignored. An unchanged selection also returns early, which
        // avoids a full rebind.
        if (position < 0 || position >= types.size() || position == selectedPos) {
            return;
        }
        selectedPos = position;
        notifyDataSetChanged();
    }

    /**
     * Selects a type as a tap would: highlights it and tells the listener. A position outside the
     * list is ignored.
     */
    public void onClick(int position) {
        if (position < 0 || position >= types.size()) {
            return;
        }
        // Unlike chooseType, tapping the row that is already selected still rebinds and calls the
        // listener again.
        selectedPos = position;
        notifyDataSetChanged();
        if (onTypeClickListener != null) {
            onTypeClickListener.onTypeClick(position);
        }
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_left_type, parent, false);
        return new TypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TypeViewHolder holder, int position) {
        QueryGoodsListResult.TypeBean type = types.get(position);
        holder.nameTv.setText(type.getName());
        boolean selected = position == selectedPos;
        // Both colours are set on every bind because rows are recycled and may carry the previous
        // row's state.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, selected ? R.color.color_ffffff : R.color.color_f2f2f2));
        holder.nameTv.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.color_333333 : R.color.color_666666));
        // The badge is the sum of the getCount values of every goods item in this type. For
        // example, items with counts 2, 0 and 1 show 3, and a type with no goods list shows
        // nothing.
        int count = 0;
        if (type.getGoodsList() != null) {
            for (GoodsBean goods : type.getGoodsList()) {
                count += goods.getCount();
            }
        }
        // A closed shop takes no orders, so no cart count is shown.
        if (count > 0 && !isShopClosed) {
            holder.countTv.setVisibility(View.VISIBLE);
            holder.countTv.setText(String.valueOf(count));
        } else {
            holder.countTv.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Positions are read at tap time. A holder that is no longer laid out reports
                // NO_POSITION and the tap is dropped.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    ShopLeftRecyclerAdapter.this.onClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    public interface OnTypeClickListener {
        void onTypeClick(int position);
    }

    static class TypeViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView countTv;

        TypeViewHolder(View view) {
            super(view);
            nameTv = (TextView) view.findViewById(R.id.type_name_tv);
            countTv = (TextView) view.findViewById(R.id.type_count_tv);
        }
    }
}
