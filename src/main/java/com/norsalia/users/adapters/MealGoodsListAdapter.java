/*
 * Renders the goods of one meal group, one row per item showing its name, price and quantity.
 * MealDetailAdapter creates one of these per group and passes that group's goods list, and every
 * row uses the same layout and holder.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.beans.MealOrderDetailResult;
import com.norsalia.users.tools.Tools;

import java.util.List;

public class MealGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context mContext;
	private LayoutInflater mInfalter;
	private List<MealOrderDetailResult.MealBean.MealDescsBean.MealGoodsBean> mMealGoodsBeen;

	public MealGoodsListAdapter(Context context, List<MealOrderDetailResult.MealBean.MealDescsBean.MealGoodsBean> mealGoodsBeen) {
		this.mMealGoodsBeen = mealGoodsBeen;
		this.mContext = context;
		this.mInfalter = LayoutInflater.from(mContext);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInfalter.inflate(R.layout.item_meal_goods_detail, parent, false);
		return new MealGoodsListViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof MealGoodsListViewHolder) {
			MealGoodsListViewHolder mealGoodsListViewHolder = (MealGoodsListViewHolder) holder;
			MealOrderDetailResult.MealBean.MealDescsBean.MealGoodsBean mealGoodsBean = mMealGoodsBeen.get(position);
			mealGoodsListViewHolder.goodsnameTv.setText(mealGoodsBean.getGoodName());
			// The price is passed to Tools.getNoEmptyStr with "0" as the second argument, and the
			// result follows the rmb_str resource text.
			mealGoodsListViewHolder.goodspriceTv.setText(mContext.getString(R.string.rmb_str) + Tools.getNoEmptyStr(mealGoodsBean.getGoodPrice(),"0"));
			// Number and unit are joined with no separator, so "2" and "kg" display as "2kg".
			mealGoodsListViewHolder.goodsnumTv.setText(mealGoodsBean.getGoodNumber() + mealGoodsBean.getGoodUnit());
		}
	}

	@Override
	public int getItemCount() {
		// A group with a null goods list shows no rows instead of failing.
		return mMealGoodsBeen != null ? mMealGoodsBeen.size() : 0;
	}

	class MealGoodsListViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.goodsname_tv)
		TextView goodsnameTv;
		@BindView(R.id.goodsprice_tv)
		TextView goodspriceTv;
		@BindView(R.id.goodsnum_tv)
		TextView goodsnumTv;


		MealGoodsListViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
