/*
 * Shows a meal's groups, each as a title over a nested vertical list of its goods rendered by
 * MealGoodsListAdapter. The outer adapter builds a fresh inner adapter for each bind from the
 * group's goods list, so a recycled row always shows the goods of its current group.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.beans.MealOrderDetailResult;
import com.norsalia.users.ui.ItemDecoration;

import java.util.List;

public class MealDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context mContext;
	private LayoutInflater mInfalter;
	private List<MealOrderDetailResult.MealBean.MealDescsBean> mMealDescBean;

	public MealDetailAdapter(Context context,  List<MealOrderDetailResult.MealBean.MealDescsBean> mMealDescBean) {
		this.mContext = context;
		this.mMealDescBean = mMealDescBean;
		this.mInfalter = LayoutInflater.from(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInfalter.inflate(R.layout.item_meal_goods, parent, false);
		return new MealDetailViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof MealDetailViewHolder) {
			MealOrderDetailResult.MealBean.MealDescsBean bean = mMealDescBean.get(position);
			MealDetailViewHolder mealDetailViewHolder = (MealDetailViewHolder) holder;
			// TextUtils.isEmpty treats null and "" alike, so a missing group name shows as blank
			// text.
			mealDetailViewHolder.mealGroupTv.setText(!TextUtils.isEmpty(bean.getListName()) ? bean.getListName() : "");
			// A new layout manager and inner adapter are attached on every bind, replacing those
			// left on a recycled holder by its previous group.
			mealDetailViewHolder.goodsRv.setLayoutManager(new LinearLayoutManager(mContext));
			// The inner list does not scroll on its own, so scrolling stays with the outer list.
			mealDetailViewHolder.goodsRv.setNestedScrollingEnabled(false);
			MealGoodsListAdapter mealGoodsListAdapter = new MealGoodsListAdapter(mContext, bean.getMealGoods());
			mealDetailViewHolder.goodsRv.setAdapter(mealGoodsListAdapter);
		}
	}

	@Override
	public int getItemCount() {
		return mMealDescBean != null ? mMealDescBean.size() : 0;
	}

	/**
	 * Declared as an inner class so its constructor can use the adapter's mContext for the divider
	 * color.
	 */
	class MealDetailViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.meal_group_tv)
		TextView mealGroupTv;
		@BindView(R.id.goods_rv)
		RecyclerView goodsRv;

		MealDetailViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// The divider is added once per holder, so rebinding a recycled holder keeps a single one.
			goodsRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL,
					ContextCompat.getColor(mContext, R.color.color_e0e0e0), 1));
		}
	}
}
