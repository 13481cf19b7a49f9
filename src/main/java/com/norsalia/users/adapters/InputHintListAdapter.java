/*
 * Lists search hint entries, each showing a name and an icon chosen from its type, and hands the
 * tapped entry's bean to an optional TypeClickListener. Holders get their views through
 * ButterKnife in their constructor, and every position uses the same row layout.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.beans.GroupTipBean;

import java.util.List;

public class InputHintListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
	private Context mContext;
	private LayoutInflater mInfalter;
	private List<GroupTipBean> mMealGoodsBeen;
	/**
	 * Read at click time, not at bind time, so a listener set after rows are bound still receives
	 * taps.
	 */
	private TypeClickListener typeClickListener;


	public InputHintListAdapter(Context context, List<GroupTipBean> mealGoodsBeen) {
		this.mMealGoodsBeen = mealGoodsBeen;
		this.mContext = context;
		this.mInfalter = LayoutInflater.from(mContext);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInfalter.inflate(R.layout.item_input_hint, parent, false);
		return new MealGoodsListViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof MealGoodsListViewHolder) {
			MealGoodsListViewHolder mealGoodsListViewHolder = (MealGoodsListViewHolder) holder;
			 final GroupTipBean mealGoodsBean = mMealGoodsBeen.get(position);
			// Type "2" gets the ss_ej icon and every other value the search icon; getType() must
			// not be null, since equals is called on it.
			if (mealGoodsBean.getType().equals("2")){
				mealGoodsListViewHolder.typeIv.setImageResource(R.drawable.ss_ej);
			}else {
				mealGoodsListViewHolder.typeIv.setImageResource(R.drawable.ic_search);
			}
			mealGoodsListViewHolder.goodsnameTv.setText(mealGoodsBean.getName());
			// A new listener is attached on each bind, capturing this position's bean so a
			// recycled row reports its current item.
			mealGoodsListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (null != getTypeClickListener()) {
						getTypeClickListener().onClick(mealGoodsBean);
					}
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		// A null list is shown as empty instead of failing.
		return mMealGoodsBeen != null ? mMealGoodsBeen.size() : 0;
	}

	@Override
	public void onClick(View v) {

	}

	class MealGoodsListViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.goodsname_tv)
		TextView goodsnameTv;
		@BindView(R.id.type_iv)
		ImageView typeIv;


		MealGoodsListViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public interface TypeClickListener {
		void onClick(GroupTipBean bean);
	}

	public TypeClickListener getTypeClickListener() {
		return typeClickListener;
	}

	public void setTypeClickListener(TypeClickListener typeClickListener) {
		this.typeClickListener = typeClickListener;
	}
}
