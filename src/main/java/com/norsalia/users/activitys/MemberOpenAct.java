/*
 * Runs a membership purchase and renewal screen. Profile extras are read first, and every resume
 * posts a config query whose result picks the visible panel, builds plan cards from a price string
 * and fills two coupon grids. The chosen plan is kept as a check flag on the MemberBean items in
 * openBeans. Tapping a card calls notifyList, which rebuilds the card row, and that rebuild writes
 * monthLength and totalAmount. commitMemberOrder posts those two values with a point count from
 * OrderPointDeductionController, then opens MemberPayAct with the returned order code and id.
 * isMember picks the card container and button text, and isFrist decides whether first-purchase
 * prices are shown.
 */
package com.norsalia.users.activitys;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.jiazheng.JiazhengXieyiAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.CommitMemberResultBean;
import com.norsalia.users.beans.MemberBean;
import com.norsalia.users.beans.MemberConfigResultBean;
import com.norsalia.users.beans.purses.MemberPaySuccess;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.GridSpacingItemDecoration;
import com.norsalia.users.ui.OrderPointDeductionController;
import com.norsalia.users.ui.SharePopupWindow;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 会员开通
 */

public class MemberOpenAct extends BaseActivity {

	@BindView(R.id.back_iv)
	ImageView backIv;
	@BindView(R.id.share_iv)
	ImageView shareIv;
	@BindView(R.id.head_iv)
	RoundedImageView headIv;
	@BindView(R.id.nickname_tv)
	TextView nicknameTv;
	@BindView(R.id.is_member_tv)
	TextView isMemberTv;
	@BindView(R.id.banner_iv)
	RoundedImageView bannerIv;
	@BindView(R.id.waitOpen_ll)
	LinearLayout waitOpenLl;
	@BindView(R.id.to_use_tv)
	TextView dateTip;
	@BindView(R.id.to_use_tip)
	TextView tipTv;
	@BindView(R.id.innerRead_recyleView)
	RecyclerView cashRecycleView;
	@BindView(R.id.months_description_tv)
	TextView countTv;
	@BindView(R.id.open_btn)
	Button openBtn;
	@BindView(R.id.alreadyOpen_ll)
	LinearLayout alreadyOpenLl;
	@BindView(R.id.member_type_ll)
	LinearLayout memberTypeLl;
	@BindView(R.id.member_type_ll1)
	LinearLayout memberTypeLl1;
	@BindView(R.id.huiyuantitle_tv)
	TextView huiyuanTv;
	@BindView(R.id.innerRead_recyleView1)
	RecyclerView cashRecycleView1;

	/**
	 * Profile values come from the launching intent; headPic and nickName are also forwarded to
	 * the invite screen when the banner is tapped.
	 */
	private String headPic;
	private String nickName;
	private String memberEndTime;
	/**
	 * Type of the selected plan card (its month count as text), written by addView or addView1 and
	 * posted as "monthLength".
	 */
	private String monthLength;

	/**
	 * Starts from the intent extra and is overwritten by the server value in setMemberConfig, so
	 * the config result wins after the first query.
	 */
	private String isMember = "";//是否会员 0：否；1：是；
	private String orderCode;
	/**
	 * Price of the selected card as a string, either the plain value or the first-purchase
	 * discount; both the order request and the point controller read it.
	 */
	private String totalAmount;
	private String orderId;
	private OrderPointDeductionController pointDeductionController;
	/**
	 * Only replaced when the server sends a non-null value, so a missing field keeps the previous
	 * value, which starts as "0".
	 */
	private String isFrist = "0";//是否首次1,是，0,不是

	@Override
	public void initParms(Bundle parms) {
		headPic = parms.getString("headPortrait");
		nickName = parms.getString("name");
		memberEndTime = parms.getString("memberEndTime");
		isMember = parms.getString("isMember");
	}

	@Override
	public void initView(View view) {
		setTransBar();
		// The provider is read at call time, so the controller always sees the current
		// totalAmount, or "0" while no plan has been selected yet.
		pointDeductionController = new OrderPointDeductionController(this, view, new OrderPointDeductionController.OrderAmountProvider() {
			@Override
			public String getOrderAmount() {
				return TextUtils.isEmpty(totalAmount) ? "0" : totalAmount;
			}
		}, null);
		pointDeductionController.loadPointConfig();
		backIv.setOnClickListener(this);
		shareIv.setOnClickListener(this);
		openBtn.setOnClickListener(this);
		bannerIv.setOnClickListener(this);
		huiyuanTv.setOnClickListener(this);
		// Both coupon grids use three columns with 10dp spacing converted to pixels for the device
		// density.
		cashRecycleView1.setLayoutManager(new GridLayoutManager(mContext, 3));
		cashRecycleView1.addItemDecoration(new GridSpacingItemDecoration(3, Tools.dip2px(mContext, 10), false));
		cashRecycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
		cashRecycleView.addItemDecoration(new GridSpacingItemDecoration(3, Tools.dip2px(mContext, 10), false));

		// Picks the panel from the intent value so the screen looks right before the query
		// returns; setMemberConfig repeats the same switch with the server value.
		if (TextUtils.equals("1", isMember)) {
			waitOpenLl.setVisibility(View.GONE);
			alreadyOpenLl.setVisibility(View.VISIBLE);
			openBtn.setText(R.string.xu_fei);
		} else {
			waitOpenLl.setVisibility(View.VISIBLE);
			alreadyOpenLl.setVisibility(View.GONE);
			openBtn.setText(R.string.open_now);
		}
		if (!TextUtils.isEmpty(headPic)) {
			Tools.loadRoundImg(mContext, headPic, headIv);
		}
		if (!TextUtils.isEmpty(nickName)) {
			nicknameTv.setText(nickName);
		}
		if (!TextUtils.isEmpty(memberEndTime)) {
			isMemberTv.setText("会员将于"+memberEndTime+"日到期");
		}
		// The adapter starts bound to the empty memberBeans list and gets the server coupons later
		// through setDatas in setMemberConfig.
		commonAdapter = new CommonAdapter<MemberConfigResultBean.ResultBean.CouponsBean>(mContext, R.layout.item_cash_type, memberBeans) {
			@Override
			public void convert(ViewHolder holder, final MemberConfigResultBean.ResultBean.CouponsBean activityBean) {

				TextView typeTv = holder.getView(R.id.cash_type);
				LinearLayout layout = holder.getView(R.id.layout);
				TextView useTv = holder.getView(R.id.to_use_tv);

				typeTv.setText(activityBean.getAmount());

				// Status "1" and "2" use the valid background, while "3" and "4" both read as used
				// with the invalid background; any other non-empty status leaves text and
				// background as they are.
				if (!TextUtils.isEmpty(activityBean.getStatus())) {
					if (activityBean.getStatus().equals("1")) {
						useTv.setText("去使用");
						layout.setBackgroundResource(R.mipmap.member_youhuiquan_youxiao);
					} else if (activityBean.getStatus().equals("2")) {
						useTv.setText("被锁定");
						layout.setBackgroundResource(R.mipmap.member_youhuiquan_youxiao);
					} else if (activityBean.getStatus().equals("3")) {
						useTv.setText("已使用");
						layout.setBackgroundResource(R.mipmap.member_youhuiquan_wuxiao);
					} else if (activityBean.getStatus().equals("4")) {
						useTv.setText("已使用");
						layout.setBackgroundResource(R.mipmap.member_youhuiquan_wuxiao);
					}
				}

				// Only a coupon with status "1" opens the takeaway tab screen; taps on other
				// coupons do nothing.
				layout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if ("1".equals(activityBean.getStatus())) {
							startActivity(WaimaiMainTabAct.class);
						}
					}
				});
			}
		};
		cashRecycleView1.setAdapter(commonAdapter);

		// One cell per monthly coupon built in setMemberConfig, each showing only the coupon
		// value.
		monthCouponAdapter = new CommonAdapter<MemberBean>(mContext, R.layout.cash_list, monthCoupons) {
			@Override
			public void convert(ViewHolder holder, MemberBean activityBean) {

				TextView typeTv = holder.getView(R.id.cash_type);
				typeTv.setText(activityBean.getValue());
				LinearLayout layout = holder.getView(R.id.layout);
			}
		};
		cashRecycleView.setAdapter(monthCouponAdapter);
	}

	@Override
	public void doBusiness(Context mContext) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		queryMemberConfig();
	}

	@Subscribe
	public void doEvent(Object o) {
		if (o instanceof MemberPaySuccess) {
		}
	}

	/**
	 * 查询超级会员相关信息
	 */
	private void queryMemberConfig() {
		HashMap<String, String> params = new HashMap<>();
		OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "readUser", "queryMemberConfig", params, new OkHttpListener() {

			@Override
			public void start() {
			}

			@Override
			public void success(String object) {
				MemberConfigResultBean mbr = JSON.parseObject(object, MemberConfigResultBean.class);
				if (null == mbr.getResult()) {
					return;
				}

				setMemberConfig(mbr.getResult());
			}

			@Override
			public void fail(String reason, String description) {
				toast(description);
			}

			@Override
			public void connectFail(String msg) {
				toast(R.string.bad_network);
			}

			@Override
			public void logout() {
			}

			@Override
			public void end() {
			}
		});
	}

	/**
	 * Plan cards in server order; the list index is what notifyList receives, so cards and beans
	 * must stay in the same order.
	 */
	private List<MemberBean> openBeans = new ArrayList<>();

	/**
	 * Replaced wholesale by the server coupon list whenever that list is non-null.
	 */
	private List<MemberConfigResultBean.ResultBean.CouponsBean> memberBeans = new ArrayList<>();

	private CommonAdapter<MemberConfigResultBean.ResultBean.CouponsBean> commonAdapter = null;

	private List<MemberBean> monthCoupons = new ArrayList<>();

	private CommonAdapter<MemberBean> monthCouponAdapter = null;

	/**
	 * 设置超级会员数据
	 *
	 * @param result
	 */
	private void setMemberConfig(MemberConfigResultBean.ResultBean result) {
		if (result.getIsFisrt() != null) {
			isFrist = result.getIsFisrt();
		}
		//是否开通会员 0：否；1：是；
		isMember = result.getIsMember();

		if (TextUtils.equals("1", isMember)) {
			waitOpenLl.setVisibility(View.GONE);
			alreadyOpenLl.setVisibility(View.VISIBLE);
			openBtn.setText(R.string.xu_fei);
		} else {
			waitOpenLl.setVisibility(View.VISIBLE);
			alreadyOpenLl.setVisibility(View.GONE);
			openBtn.setText(R.string.open_now);
		}

		if (!TextUtils.isEmpty(result.getMemberEndTime())) {
			isMemberTv.setText("会员将于"+result.getMemberEndTime()+"日到期");
		}
		if (!TextUtils.isEmpty(result.getRebatePic())) {
			bannerIv.setVisibility(View.VISIBLE);
			Tools.loadRoundImg(mContext,result.getRebatePic(),bannerIv);
		} else {
			bannerIv.setVisibility(View.GONE);
		}
		dateTip.setText(result.getMemberCouponMsg());
		// The extra tip is shown only when the message contains "继续"; an empty message leaves its
		// visibility as it was.
		if(!TextUtils.isEmpty(result.getMemberCouponMsg())){
			if(result.getMemberCouponMsg().contains("继续")){
				tipTv.setVisibility(View.VISIBLE);
			}else{
				tipTv.setVisibility(View.GONE);
			}
		}

		String monthAmount = result.getMonthAmount();//月度价格列表
		List<String> list = new ArrayList<>();
		// A null firstAmount leaves the list empty, which the branches below read as no
		// first-purchase prices.
		if (result.getFirstAmount() != null){
			list=Arrays.asList(result.getFirstAmount().split(","));
		}
		// Clearing and rebuilding the beans drops every old check flag, so each refresh selects
		// the first card again.
		openBeans.clear();
		if (!TextUtils.isEmpty(monthAmount) && monthAmount.contains(",")) {
			List<String> priceList = Arrays.asList(monthAmount.split(","));
			for (int i = 0; i < priceList.size(); i++) {
				// Entries without ":" are skipped, but i still counts them, so firstAmount
				// positions stay aligned with the raw comma-separated entries.
				if (priceList.get(i).contains(":")) {
					List<String> listPrice = Arrays.asList(priceList.get(i).split(":"));
					MemberBean memberBean = new MemberBean();
					memberBean.setType(listPrice.get(0).trim());
					memberBean.setValue(listPrice.get(1));
					if (list.size()>0){
						memberBean.setDiscountPrice(list.get(i));
					}else{
						memberBean.setDiscountPrice("0");
					}
					openBeans.add(memberBean);
				}
			}
			if (TextUtils.equals("1", isMember)) {
				addView1();
			} else {
				addView();
			}
		} else if (!TextUtils.isEmpty(monthAmount) && monthAmount.contains(":") && !monthAmount.contains(",")) {
			List<String> listPrice = Arrays.asList(monthAmount.split(":"));
			MemberBean memberBean = new MemberBean();
			memberBean.setType(listPrice.get(0).trim());
			if (isFrist.equals("1") && list.size()>0){
				memberBean.setValue(list.get(0));
			}else{
				memberBean.setValue(listPrice.get(1));
			}
			openBeans.add(memberBean);
			if (TextUtils.equals("1", isMember)) {
				addView1();
			} else {
				addView();
			}
		}

		// memberBeans and the adapter are given the same server list, so the field and the grid
		// stay in step.
		if (result.getCoupons() != null) {
			memberBeans = result.getCoupons();
			commonAdapter.setDatas(result.getCoupons());
			commonAdapter.notifyDataSetChanged();
		}

		monthCoupons .clear();

		// Example: count "3" and amount "5" build three coupon cells that each show "5", and the
		// description reads 3 coupons per month.
		if (!TextUtils.isEmpty(result.getCouponCountPerXday())) {
			countTv.setText("开通后单月可获得"+ result.getCouponCountPerXday() + "张外卖无门槛优惠券");
			String couponAmountPerXday = result.getCouponAmountPerXday();
			int couponCountPerXday = Integer.parseInt(result.getCouponCountPerXday());
			for (int i = 0; i < couponCountPerXday; i++) {
				MemberBean memberBean = new MemberBean();
				memberBean.setValue(couponAmountPerXday);
				monthCoupons.add(memberBean);
			}
			monthCouponAdapter.setDatas(monthCoupons);
			monthCouponAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Rebuilds the non-member card row from openBeans on every call. When no bean is checked, the
	 * card being built is checked; after the first pass one is always checked, so only index 0 is
	 * ever auto-selected. For a first-time buyer with a discount other than "0", the card shows
	 * the discount and a struck-through original price.
	 */
	private void addView() {
		memberTypeLl.removeAllViews();
		if (openBeans.size() > 0) {
			for (int i = 0; i < openBeans.size(); i++) {
				final MemberBean item = openBeans.get(i);
				View view = mInflater.inflate(R.layout.add_cash_item, null);
				final LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
				final TextView typeTv = (TextView) view.findViewById(R.id.cash_type);
				final TextView valueTv = (TextView) view.findViewById(R.id.cash_value);
				final TextView rmbTv = (TextView) view.findViewById(R.id.rmb_tv);
				final TextView oldPriceTv = (TextView) view.findViewById(R.id.old_price_tv);//会员原价
				oldPriceTv.setPaintFlags(oldPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				if (isFrist.equals("0")){
					oldPriceTv.setVisibility(View.GONE);
					valueTv.setText(item.getValue());
				} else {
					if (item.getDiscountPrice() != null && !"0".equals(item.getDiscountPrice())){
						oldPriceTv.setText(getString(R.string.rmb_str) + item.getValue());
						valueTv.setText(item.getDiscountPrice());
						oldPriceTv.setVisibility(View.VISIBLE);
					}else{
						oldPriceTv.setVisibility(View.GONE);
						valueTv.setText(item.getValue());
					}
				}
				// Known month counts get fixed labels; any other type becomes the count plus
				// "个月卡", so "9" reads "9个月卡".
				if (TextUtils.equals("1", item.getType())) {
					typeTv.setText("月卡");
				}else if (TextUtils.equals("2", item.getType())) {
					typeTv.setText("双月卡");
				}else if (TextUtils.equals("3", item.getType())) {
					typeTv.setText("季卡");
				}else if (TextUtils.equals("6", item.getType())) {
					typeTv.setText("半年卡");
				}else if (TextUtils.equals("12", item.getType())) {
					typeTv.setText("年卡");
				}else if (TextUtils.equals("24", item.getType())) {
					typeTv.setText("双年卡");
				}else {
					typeTv.setText(item.getType() + "个月卡");
				}

				boolean isHasCheck = false;
				for (int j = 0; j < openBeans.size(); j++) {
					MemberBean item1 = openBeans.get(j);
					if (item1.isCheck()) {
						isHasCheck = true;
						break;
					}
				}
				if (!isHasCheck) {
					item.setCheck(true);
					monthLength = item.getType();
					if ("0".equals(isFrist)) {//不是新用户
						openBtn.setText("¥"+item.getValue()+"  立即开通");
						totalAmount = item.getValue();
					} else {//是新用户
						if (item.getDiscountPrice() != null && !"0".equals(item.getDiscountPrice())) {
							openBtn.setText("¥"+item.getDiscountPrice()+"  立即开通");
							totalAmount = item.getDiscountPrice();
						} else {
							openBtn.setText("¥"+item.getValue()+"  立即开通");
							totalAmount = item.getValue();
						}
					}
				}

				// The checked card is highlighted and sets monthLength and totalAmount.
				// totalAmount starts as the plain value and is replaced by the discount only for
				// first-time buyers with a usable discount.
				if (item.isCheck()) {
					monthLength = item.getType();
					totalAmount = item.getValue();
					layout.setBackgroundResource(R.drawable.shape_fa9236_1dp_bg);
					if (isFrist.equals("0")) {
						openBtn.setText("¥"+item.getValue()+"  立即开通");
					} else {
						if (item.getDiscountPrice() != null && !"0".equals(item.getDiscountPrice())) {
							openBtn.setText("¥"+item.getDiscountPrice()+"  立即开通");
							totalAmount = item.getDiscountPrice();
						} else {
							openBtn.setText("¥"+item.getValue()+"  立即开通");
						}
					}
				} else {
					layout.setBackgroundResource(R.drawable.shape_ffffff_12dp_bg);
				}

				// The index is copied into a final variable so the click listener can pass this
				// card's position to notifyList.
				final int finalI = i;
				layout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						notifyList(finalI);
					}
				});
				memberTypeLl.addView(view);
			}
		}
	}

	/**
	 * Builds the same cards as addView but into the existing-member container. Auto-selection
	 * always targets openBeans.get(0), and the checked-card pass below recomputes totalAmount from
	 * value and discount in the same way.
	 */
	private void addView1() {
		memberTypeLl1.removeAllViews();
		if (openBeans.size() > 0) {
			for (int i = 0; i < openBeans.size(); i++) {
				final MemberBean item = openBeans.get(i);
				View view = mInflater.inflate(R.layout.add_cash_item, null);
				final LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
				final TextView typeTv = (TextView) view.findViewById(R.id.cash_type);
				final TextView valueTv = (TextView) view.findViewById(R.id.cash_value);
				final TextView rmbTv = (TextView) view.findViewById(R.id.rmb_tv);
				final TextView oldPriceTv = (TextView) view.findViewById(R.id.old_price_tv);//会员原价
				oldPriceTv.setPaintFlags(oldPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				if (isFrist.equals("0")){
					oldPriceTv.setVisibility(View.GONE);
					valueTv.setText(item.getValue());
				} else {
					if (item.getDiscountPrice() != null && !item.getDiscountPrice().equals("0")){
						oldPriceTv.setText(getString(R.string.rmb_str) + item.getValue());
						valueTv.setText(item.getDiscountPrice());
						oldPriceTv.setVisibility(View.VISIBLE);
					}else{
						oldPriceTv.setVisibility(View.GONE);
						valueTv.setText(item.getValue());
					}
				}
				if (TextUtils.equals("1", item.getType())) {
					typeTv.setText("月卡");
				}else if (TextUtils.equals("2", item.getType())) {
					typeTv.setText("双月卡");
				}else if (TextUtils.equals("3", item.getType())) {
					typeTv.setText("季卡");
				}else if (TextUtils.equals("6", item.getType())) {
					typeTv.setText("半年卡");
				}else if (TextUtils.equals("12", item.getType())) {
					typeTv.setText("年卡");
				}else if (TextUtils.equals("24", item.getType())) {
					typeTv.setText("双年卡");
				}else {
					typeTv.setText(item.getType() + "个月卡");
				}

				boolean isHasCheck = false;
				for (int j = 0; j < openBeans.size(); j++) {
					MemberBean item1 = openBeans.get(j);
					if (item1.isCheck()) {
						isHasCheck = true;
						break;
					}
				}
				if (!isHasCheck) {
					openBeans.get(0).setCheck(true);
					monthLength = openBeans.get(0).getType();
					if (isFrist.equals("0")){//不是新用户
						totalAmount = openBeans.get(0).getValue();
					}else{
						totalAmount = openBeans.get(0).getDiscountPrice();
					}
					openBtn.setText("¥"+totalAmount+"  立即续费");
				}

				if (item.isCheck()) {
					monthLength = item.getType();
					totalAmount = item.getValue();
					if (!isFrist.equals("0") && item.getDiscountPrice() != null && !item.getDiscountPrice().equals("0")) {
						totalAmount = item.getDiscountPrice();
					}
					layout.setBackgroundResource(R.drawable.shape_fa9236_1dp_bg);
					openBtn.setText("¥"+totalAmount+"  立即开通");
				} else {
					layout.setBackgroundResource(R.drawable.shape_ffffff_12dp_bg);
				}

				final int finalI = i;
				layout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						notifyList(finalI);
					}
				});
				memberTypeLl1.addView(view);
			}
		}
	}

	private void notifyList(int currt) {
		// Leaves exactly one bean checked, at index currt, then rebuilds the container that
		// matches isMember; that rebuild sets the new monthLength, totalAmount and button text.
		for (int j = 0; j < openBeans.size(); j++) {
			if (j == currt) {
				openBeans.get(j).setCheck(true);
			} else {
				openBeans.get(j).setCheck(false);
			}
		}
		if (TextUtils.equals("1", isMember)) {
			addView1();
		} else {
			addView();
		}
	}


	@Override
	public void widgetClick(View v) {
		// Dispatches clicks from the views registered in initView by their ids.
		switch (v.getId()) {
			case R.id.back_iv:
				finish();
				break;
			case R.id.open_btn:
				//先提交订单，在跳选择支付页面
				commitMemberOrder();
				break;
			case R.id.share_iv:
				doShare();
				break;
			case R.id.banner_iv:
				// Forwards the profile picture and nickname from the intent to the invite screen.
				Bundle bundle = new Bundle();
				bundle.putString("headPic", headPic);
				bundle.putString("nickName", nickName);
				startActivity(InviteShareAct.class, bundle);
				break;
			case R.id.huiyuantitle_tv:
				// Opens the agreement screen with a fixed title and selectNum 1, reusing the same
				// bundle variable.
				bundle = new Bundle();
				bundle.putString("title", "会员服务协议");
				bundle.putInt("selectNum", 1);
				startActivity(JiazhengXieyiAct.class, bundle);
				break;
		}
	}

	private void doShare() {
		showShareXiaochegnxuWithBBS((Activity) mContext, new SharePopupWindow.OnShareClickListener() {
			@Override
			public void onClick(int channel) {
			}
		});
	}

	/**
	 * 提交购买超级会员的订单
	 */
	private void commitMemberOrder() {
		// Must run before getPointUseNum so the point count is worked out from the current
		// totalAmount through the provider.
		pointDeductionController.refreshOrderAmount();
		final HashMap<String, String> map = new HashMap<>();

		map.put("userKey", ContactUtils.USERKEY);
		map.put("pointUseNum", String.valueOf(pointDeductionController.getPointUseNum()));
		map.put("monthLength", monthLength);
		map.put("totalAmount", totalAmount);

		// Posts the selected plan and the point count. On success the returned order code and id
		// are stored and passed to MemberPayAct together with the month length and amount. A null
		// result returns without feedback, and a connection failure shows nothing.
		OkHttpUtils.getInstance().doPost("https://write.shop.example/write_interface/cmd/", "order", "newSuperMemberOrder", map, new OkHttpListener() {
			@Override
			public void start() {

			}

			@Override
			public void success(String object) {
				CommitMemberResultBean memberOrder = JSON.parseObject(object, CommitMemberResultBean.class);
				if (null == memberOrder.getResult()) {
					return;
				}

				orderCode = memberOrder.getResult().getOrderCode();
				orderId = memberOrder.getResult().getOrderId();
				Bundle bundle = new Bundle();
				bundle.putString("orderCode", orderCode);
				bundle.putString("orderId", orderId);
				bundle.putString("monthLength", monthLength);
				bundle.putString("totalAmount", totalAmount);
				startActivity(MemberPayAct.class, bundle);
			}

			@Override
			public void fail(String reason, String description) {
				toast(description);
			}

			@Override
			public void connectFail(String msg) {

			}

			@Override
			public void logout() {

			}

			@Override
			public void end() {

			}
		});
	}

	@Override
	public int getLayout() {
		return R.layout.act_member_open;
	}
}
