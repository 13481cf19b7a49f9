/*
 * Binds a list of ModelHomeEntrance records to RecyclerView category cards, each inflated from
 * item_jz_main_category. The constructor stores the given list in both homeEntrances and mDatas,
 * so the item count (read from mDatas) and the rows bound (read from homeEntrances) come from one
 * list object. onBindViewHolder fills each card's title, rounded image and price line. It also
 * installs a tap handler that passes the entrance and its position to the OnItemClickListener
 * given to setOnItemClickListener, when one is set.
 */
package com.norsalia.users.adapters.Jiazheng;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.beans.ModelHomeEntrance;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.RoundRectLayout;

import java.util.List;

public class JzMainCategoryAdapter extends RecyclerView.Adapter<JzMainCategoryAdapter.JzMainCategoryViewHolder> {
    /**
     * Optional; while it is null, taps on cards do nothing.
     */
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    private List<ModelHomeEntrance> homeEntrances;
    private List<ModelHomeEntrance> mDatas;
    private final LayoutInflater mLayoutInflater;
    /**
     * Receives the tapped entrance together with the adapter position it was bound at.
     */
    public interface OnItemClickListener{
        void onClick(ModelHomeEntrance entrance,int pos);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list is kept by reference, so changes to it appear only after the caller notifies the
     * adapter.
     */
    public JzMainCategoryAdapter(Context mContext, List<ModelHomeEntrance> homeEntrances) {
        this.mContext = mContext;
        this.homeEntrances = homeEntrances;
        this.mDatas = homeEntrances;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public JzMainCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_jz_main_category,parent,false);
        return new JzMainCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JzMainCategoryViewHolder holder, final int pos) {
        // The entrance at pos feeds every view in the card, and pos is also stored as the item
        // view's tag.
        final ModelHomeEntrance entrance = homeEntrances.get(pos);
        holder.itemView.setTag(pos);
        // The corner radius is set on every bind because holders are recycled between rows.
        holder.categoryRr.setCornerRadius(7);
        // A null flag hides the category_yongjin_image view and any non-null flag shows it; both
        // branches set visibility so a recycled holder never keeps the previous row's state.
        if (entrance.getFlag() == null){
            holder.categoryYongjinImageView.setVisibility(View.GONE);
        }else{
            holder.categoryYongjinImageView.setVisibility(View.VISIBLE);
        }
        holder.categoryNameTextView.setText(entrance.getSecondTitle());
        // The picture URL goes through Tools.getOrignalUrl and is loaded into the icon with a
        // corner radius of Tools.dip2px(mContext, 4f).
        Tools.loadImgWithRoundCorners(mContext, Tools.getOrignalUrl(entrance.getPicture()), holder.categoryIconImageView, Tools.dip2px(mContext,4f));
        // The price line uses three text views: entranceName in category_price, a fixed label in
        // category_pricename, and name in category_pricenameunit. The fixed label is hidden when
        // entranceName is null or empty.
        holder.categoryPriceTextView.setText(entrance.getEntranceName());
        if(TextUtils.isEmpty(entrance.getEntranceName())){
            holder.categoryPriceNameTextView.setVisibility(View.GONE);
        }else
            holder.categoryPriceNameTextView.setVisibility(View.VISIBLE);
        holder.categoryPriceNameTextView.setText("元/");
        holder.categoryPriceNameUnitTextView.setText(entrance.getName());
        // The handler reads the list again at the pos captured at bind time. The listener getter
        // is checked inside onClick, so a listener set after binding still receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModelHomeEntrance entrance = homeEntrances.get(pos);
                if (getOnItemClickListener() != null){
                    getOnItemClickListener().onClick(entrance,pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts mDatas, which is the same list object homeEntrances refers to.
        return mDatas.size();
    }

    /**
     * Item ids are simply the positions.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the card's child views, looked up once per inflated item rather than on every bind.
     */
    class JzMainCategoryViewHolder extends RecyclerView.ViewHolder{
        private ImageView categoryIconImageView;
        private ImageView categoryYongjinImageView;
        private TextView categoryNameTextView;
        private TextView categoryPriceTextView;
        private TextView categoryPriceNameTextView;
        private TextView categoryPriceNameUnitTextView;
        private RoundRectLayout categoryRr;

        public JzMainCategoryViewHolder(View view) {
            super(view);
            categoryRr = (RoundRectLayout) view.findViewById(R.id.content_rr);
            categoryIconImageView = (ImageView) view.findViewById(R.id.category_image);
            categoryYongjinImageView = (ImageView) view.findViewById(R.id.category_yongjin_image);
            categoryNameTextView = (TextView) view.findViewById(R.id.category_name);
            categoryPriceTextView = (TextView) view.findViewById(R.id.category_price);
            categoryPriceNameTextView = (TextView) view.findViewById(R.id.category_pricename);
            categoryPriceNameUnitTextView = (TextView) view.findViewById(R.id.category_pricenameunit);
            // Replaces the item root's layout params with wrap-content in both directions and
            // centred gravity.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            view.setLayoutParams(layoutParams);
        }
    }
}
