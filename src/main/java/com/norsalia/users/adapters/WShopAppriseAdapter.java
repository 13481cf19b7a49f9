/*
 * Feeds a review list whose first row is a rating header and whose remaining rows are single
 * reviews, or one empty placeholder when there are none. Position 0 always maps to the header.
 * Review rows use list index position minus one, both when binding and for the tag that the item
 * click handler reads. The header shows the shop, taste and packing scores plus a count for each
 * filter, checks the button for the current filter, and posts a MoveEvent on the default EventBus
 * when the user picks another one. Tapping a reviewer's name or avatar opens their profile unless
 * the review is anonymous.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hedgehog.ratingbar.RatingBar;
import com.norsalia.users.R;
import com.norsalia.users.activitys.BbsUserDetailAct;
import com.norsalia.users.beans.AppriseReturnBean;
import com.norsalia.users.beans.UserAppriseBean;
import com.norsalia.users.event.MoveEvent;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.GridSpacingItemDecoration;

import java.util.ArrayList;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 店铺评价Adapter
 */
public class WShopAppriseAdapter extends RecyclerView.Adapter implements View.OnClickListener {

	private Context context;
	private ArrayList<UserAppriseBean> userAppriseBeans;
	/**
	 * These defaults are used when no appriseBean is given. Otherwise they are replaced by its
	 * values, which may be empty and are then skipped at bind time.
	 */
	private String score = "4.0";
	private String tasteScore = "4.0";
	private String bzScore = "4.0";
	private AppriseReturnBean.AppriseBean appriseBean;
	/**
	 * Code -1 checks qbRb, and 1 to 4 check hpRb, zpRb, cpRb and ytRb. The same codes go out in
	 * MoveEvent.
	 */
	private int filterType = -1;

	private boolean hideScoreBlock = false;

	public WShopAppriseAdapter(Context context, ArrayList<UserAppriseBean> userAppriseBeans, AppriseReturnBean.AppriseBean appriseBean,int filterType,boolean hideScoreBlock) {
		this.context = context;
		this.userAppriseBeans = userAppriseBeans;
		this.hideScoreBlock = hideScoreBlock;
		if (appriseBean != null) {
			this.appriseBean = appriseBean;
			score = appriseBean.getScore();
			tasteScore = appriseBean.getTasteScore();
			bzScore = appriseBean.getPackingScore();
		}

		this.filterType = filterType;
	}

	/**
	 * Same as the main constructor, with the score block shown.
	 */
	public WShopAppriseAdapter(Context context, ArrayList<UserAppriseBean> userAppriseBeans, AppriseReturnBean.AppriseBean appriseBean,int filterType) {
		this(context, userAppriseBeans, appriseBean, filterType, false);
	}


	/**
	 * 追加加载数据
	 * @param dataList 加载的数据
	 */
	public void loadMore(ArrayList<UserAppriseBean> dataList){
		// Appends into the same list object the adapter holds, so the caller's list grows too.
		// Does nothing if the adapter was built with a null list.
		if (null != userAppriseBeans) {
			userAppriseBeans.addAll(dataList);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Example: with 3 reviews, positions 1 to 3 are type 1. With none, position 1 is type 2,
		// the placeholder.
		switch (position) {
			case 0:
				return 0;
			case 1:
				if (userAppriseBeans == null || userAppriseBeans.size() == 0) {
					return 2;
				} else {
					return 1;
				}
			default:
				return 1;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

		// Only review rows get the adapter as their click listener, so onClick only sees views
		// whose tag was set in onBindViewHolder.
		if (i == 0) {
			View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_shop_big_rating_star, viewGroup, false);
			return new ScoreHolder(view);
		} else if (i == 1) {
			View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user_apprise, viewGroup, false);
			v.setOnClickListener(this);
			return new MyViewHolder(v);
		} else {
			View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wshop_apprise_empty, viewGroup, false);
			return new EmptyHolder(view);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		if (viewHolder instanceof MyViewHolder) {
			// Shifted by one because the header takes position 0, so position 1 binds review 0.
			UserAppriseBean userAppriseBean = userAppriseBeans.get(i - 1);
			MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
			/**评论里的文字*/
			myViewHolder.content.setText(userAppriseBean.getContent());
			/**评论时间*/
			myViewHolder.date.setText(userAppriseBean.getAddTime());
			myViewHolder.ratingBar.setStar(userAppriseBean.getShopCcore());
			/** 是否匿名，1=是*/
			if (TextUtils.equals("1", userAppriseBean.getIsAnonymous())) {
				myViewHolder.icon.setImageResource(R.drawable.default_icon);//会员图像
				myViewHolder.nickname.setText("匿名用户");//会员昵称
			} else {
				Tools.loadImg(context, Tools.getPngUrl(userAppriseBean.getHeadPortrait()), myViewHolder.icon);//会员图像
				myViewHolder.nickname.setText(userAppriseBean.getNickname());//会员昵称
			}
			/**1=超级会员，0不是超级会员*/
			if (userAppriseBean.getIsMember().equals("1")) {
				myViewHolder.offical_tv.setVisibility(View.VISIBLE);
				Tools.loadGifDrawable(context, R.drawable.chaojihuiyuan, myViewHolder.offical_tv);
			} else {
				myViewHolder.offical_tv.setVisibility(View.INVISIBLE);
			}
			// Status 2 shows the reply block with the prefixed reply text. Any other status hides
			// it, which also resets a recycled row.
			if (userAppriseBean.getShopStatus() == 2) {
				/**
				 * 有商家回复*/
				myViewHolder.shop_reply_11.setVisibility(View.VISIBLE);
				myViewHolder.shop_reply_tv.setText("商家回复："+userAppriseBean.getReplyContent());
			}else{
				myViewHolder.shop_reply_11.setVisibility(View.GONE);
			}
			// A new picture adapter is built on every bind from this review's picture list. The
			// grid's layout manager is set only once, in the holder.
			myViewHolder.apprisePicAdapter = new ApprisePicNewAdapter(context, R.layout.item_picture, userAppriseBean.getPictureList());
			myViewHolder.recyclerView.setAdapter(myViewHolder.apprisePicAdapter);
			// The tag holds the list index, which onClick reads back.
			myViewHolder.itemView.setTag(i - 1);
		} else if (viewHolder instanceof ScoreHolder) {

			ScoreHolder scoreHolder = (ScoreHolder) viewHolder;

			// Hiding the score block also removes the 10dp top margin above the filter group.
			scoreHolder.scoreLayout.setVisibility(hideScoreBlock ? View.GONE : View.VISIBLE);

			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) scoreHolder.filterRg.getLayoutParams();
			layoutParams.topMargin = hideScoreBlock ? 0 : Tools.dip2px(context, 10);
			scoreHolder.filterRg.setLayoutParams(layoutParams);


			if (!TextUtils.isEmpty(score)) {
				Float.valueOf(score);
				scoreHolder.shopScoreTv.setText(score);
			}
			// Each score is skipped when empty. A non-numeric taste or packing value makes
			// Float.valueOf throw NumberFormatException.
			if (!TextUtils.isEmpty(tasteScore)) {

				float kwParseFloat = Float.valueOf(tasteScore);
				scoreHolder.kwRatingbar.setStar(kwParseFloat);
				scoreHolder.kwScoreTv.setText(tasteScore + "分");

			}
			if (!TextUtils.isEmpty(bzScore)) {

				float bzParseFloat = Float.valueOf(bzScore);
				scoreHolder.bzRatingbar.setStar(bzParseFloat);
				scoreHolder.bzScoreTv.setText(bzScore + "分");
			}

			// The counts are shown only when an appriseBean was passed in.
			if (appriseBean != null) {
				scoreHolder.qbRb.setText("全部(" + appriseBean.getAllCount() + ")");
				scoreHolder.hpRb.setText("好评(" + appriseBean.getGoodCount() + ")");
				scoreHolder.zpRb.setText("中评(" + appriseBean.getComCount() + ")");
				scoreHolder.cpRb.setText("差评(" + appriseBean.getBadCount() + ")");
				scoreHolder.ytRb.setText("有图(" + appriseBean.getPicCount() + ")");
			}



			// Checks the button that matches filterType; an unknown code leaves the group
			// unchanged. On the first bind no change listener is attached yet, so this check posts
			// nothing.
			switch (filterType) {
				case -1:
					scoreHolder.qbRb.setChecked(true);
					break;
				case 1:
					scoreHolder.hpRb.setChecked(true);
					break;
				case 2:
					scoreHolder.zpRb.setChecked(true);
					break;
				case 3:
					scoreHolder.cpRb.setChecked(true);
					break;
				case 4:
					scoreHolder.ytRb.setChecked(true);
					break;
				default:
					break;
			}

			// Every checked change posts the chosen button's filter code on the default EventBus.
			// The adapter neither reloads its data nor updates filterType here.
			scoreHolder.filterRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					switch (checkedId) {
						case R.id.hp_rb:
							EventBus.getDefault().post(new MoveEvent(1));
							break;
						case R.id.zp_rb:
							EventBus.getDefault().post(new MoveEvent(2));
							break;
						case R.id.cp_rb:
							EventBus.getDefault().post(new MoveEvent(3));
							break;
						case R.id.yt_rb:
							EventBus.getDefault().post(new MoveEvent(4));
							break;
						case R.id.qb_rb:
							EventBus.getDefault().post(new MoveEvent(-1));
							break;
						default:
							break;
					}
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		if (mOnItemClickListener != null) {
			// The tag is the review's list index set during binding, not its adapter position.
			mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
		}
	}

	private OnItemClickListener mOnItemClickListener = null;


	public static interface OnItemClickListener {
		void onItemClick(View view, int position);
	}


	public void setOnItemClickListener(OnItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}

	@Override
	public int getItemCount() {
		// An empty or null list still yields two rows, the header and the placeholder; otherwise
		// the header is added to the review count.
		if (userAppriseBeans == null || userAppriseBeans.size() == 0) {
			return 2;
		} else {
			return userAppriseBeans.size() + 1;
		}
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		/**
		 * 会员昵称
		 */
		private TextView nickname;
		/**
		 * 超级会员金牌标识，金牌ICon显示
		 */
		private ImageView offical_tv;
		/**
		 * 评论内容
		 */
		private ExpandableTextView content;
		private ImageView icon;
		private RecyclerView recyclerView;
		private ApprisePicNewAdapter apprisePicAdapter = null;
		private RatingBar ratingBar;
		/**
		 * 时间
		 */
		private TextView date;
		/**
		 * 口味
		 */
		private TextView kwScoreTv;
		/**
		 * 包装
		 */
		private TextView bzScoreTv;
		/**
		 * 商家回复内容
		 */
		private TextView shop_reply_tv;
		/**
		 * 商家回复布局
		 */
		private LinearLayout shop_reply_11;

		/**
		 * Fields are filled by findViewById after ButterKnife.bind, which for this holder only
		 * attaches the name and avatar click handlers.
		 */
		private MyViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
			nickname = (TextView) view.findViewById(R.id.nickname_tv);
			offical_tv = (ImageView) view.findViewById(R.id.offical_tv);
			content = (ExpandableTextView) view.findViewById(R.id.content_tv);
			icon = (ImageView) view.findViewById(R.id.icon_iv);
			recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
			ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
			kwScoreTv = (TextView) view.findViewById(R.id.kw_score_tv);
			bzScoreTv = (TextView) view.findViewById(R.id.bz_score_tv);
			date = (TextView) view.findViewById(R.id.date_tv);
			shop_reply_tv = (TextView) view.findViewById(R.id.shop_reply_tv);//商家回复
			shop_reply_11 = (LinearLayout) view.findViewById(R.id.shop_reply_11);//商家回复
			// Pictures are laid out three per row with 5dp gaps. Nested scrolling is off so the
			// grid moves with the outer list instead of scrolling on its own.
			recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
			recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Tools.dip2px(context, 5), false));
			recyclerView.setNestedScrollingEnabled(false);
			nickname.setTextColor(Color.parseColor("#5cc0bd"));
		}


		@OnClick({R.id.nickname_tv, R.id.icon_iv})
		public void onUserClick(View view) {
			// The header takes position 0, so one is subtracted, and a result below zero is
			// clamped to index 0. For example, position 3 reads review 2.
			int adapterPosition = getAdapterPosition();
			adapterPosition = Math.max(adapterPosition - 1, 0);

			UserAppriseBean user = userAppriseBeans.get(adapterPosition);
			// Anonymous reviewers open nothing. For others, the user id is passed to
			// BbsUserDetailAct under the key userId.
			if(!TextUtils.equals("1", user.getIsAnonymous())) {
                Bundle bundle =new Bundle();
                bundle.putString("userId",user.getUserId());
                Intent intent = new Intent(context, BbsUserDetailAct.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
			}
		}
	}

	/**
	 * Its fields are bound by ButterKnife through its binding class.
	 */
	class ScoreHolder extends RecyclerView.ViewHolder {
		/**
		 * 商家评分文字
		 */
		@BindView(R.id.shop_score_tv)
		TextView shopScoreTv;
		/**
		 * 口味评分
		 */
		@BindView(R.id.kw_ratingbar)
		RatingBar kwRatingbar;
		/**
		 * 口味得分文字
		 */
		@BindView(R.id.kw_score_tv)
		TextView kwScoreTv;
		/**
		 * 包装评分
		 */
		@BindView(R.id.bz_ratingbar)
		RatingBar bzRatingbar;
		/**
		 * 包装得分文字
		 */
		@BindView(R.id.bz_score_tv)
		TextView bzScoreTv;

		@BindView(R.id.qb_rb)
		RadioButton qbRb;

		@BindView(R.id.hp_rb)
		RadioButton hpRb;
		@BindView(R.id.zp_rb)
		RadioButton zpRb;
		@BindView(R.id.cp_rb)
		RadioButton cpRb;
		@BindView(R.id.yt_rb)
		RadioButton ytRb;

		@BindView(R.id.filter_rg)
		RadioGroup filterRg;

		@BindView(R.id.score_layout)
		LinearLayout scoreLayout;

		ScoreHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Holds the placeholder row shown when there are no reviews; nothing is bound to it.
	 */
	class EmptyHolder extends RecyclerView.ViewHolder {
		public EmptyHolder(View itemView) {
			super(itemView);
		}
	}

}
