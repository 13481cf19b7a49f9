/*
 * Shows a list of point records, each with description, time and value, and passes the tapped
 * record to an optional ShopItemClickListener. The adapter keeps the list reference given to its
 * constructor, and loadMore appends to that same list, so the caller's list grows as pages arrive.
 * Each row shows a divider except the last.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.beans.JifenBean;

import java.util.List;

public class JifenListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

	private final int TYPE_JIFEN = 0;
	private final int NO_MORE = 1;

	private Context mContext;
	private LayoutInflater mInflater;
	private List<JifenBean> mShopList;
	private boolean hasMore = true;
	private ShopItemClickListener shopItemClickListener;


	public JifenListAdapter(Context context, List<JifenBean> shopList) {
		this.mContext = context;
		this.mShopList = shopList;
		this.mInflater = LayoutInflater.from(mContext);
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.item_jifen, parent, false);
		return new ShopListViewHolder(view);
	}

	/**
	 * Needs a non-null list in the adapter, since it adds to it directly.
	 */
	public void loadMore(List<JifenBean> lists) {
		for (JifenBean list : lists) {
			mShopList.add(list);
		}
		// A full refresh is used because the old last row must rebind to show its divider again;
		// with 10 items, position 9 hides its line, and after 5 more it shows it while position 14
		// hides it.
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof ShopListViewHolder) {
			ShopListViewHolder shopListViewHolder = (ShopListViewHolder) holder;
			final JifenBean shopListBean = mShopList.get(position);
			shopListViewHolder.jifenDesc.setText(shopListBean.getDescr());
			shopListViewHolder.addTime.setText(shopListBean.getAddTime());
			shopListViewHolder.jifenNum.setText(shopListBean.getValu());
			// Hiding the divider on the last row keeps a line from showing below the final record.
			if (position == mShopList.size() - 1) {
				shopListViewHolder.line.setVisibility(View.GONE);
			} else {
				shopListViewHolder.line.setVisibility(View.VISIBLE);
			}
			shopListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is looked up when tapped, so a null listener simply ignores
					// taps.
					if(null != getShopItemClickListener()){
						getShopItemClickListener().onClick(shopListBean);
					}

				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return mShopList != null ? mShopList.size() : 0;
	}

	@Override
	public void onClick(View v) {

	}

	class ShopListViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.jifen_desc)
		TextView jifenDesc;
		@BindView(R.id.add_time)
		TextView addTime;
		@BindView(R.id.more_layout)
		LinearLayout moreLayout;
		@BindView(R.id.jifen_num)
		TextView jifenNum;
		@BindView(R.id.line)
		View line;


		ShopListViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public interface ShopItemClickListener {
		void onClick(JifenBean jifenBean);
	}

	public ShopItemClickListener getShopItemClickListener() {
		return shopItemClickListener;
	}

	public void setShopItemClickListener(ShopItemClickListener shopItemClickListener) {
		this.shopItemClickListener = shopItemClickListener;
	}
}
