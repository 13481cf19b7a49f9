/*
 * Bottom-sheet dialog where the user picks one value per spec group of a product and a quantity,
 * then posts the chosen spec, price and count on EventBus. setDatas reads the product and buy mode
 * from a Bundle, initData builds one SkuBean group per spec name from the distinct values in the
 * spec list, and nested adapters render the groups. Each tap on a value updates that group's
 * checked position, recomputes which values in other groups still form an existing combination
 * (setSkuIsEnable, unSelectSku), then setCheckSkuInfo and setPrice refresh the description, price,
 * stock state and quantity. The views must be bound by initDialog before setDatas runs.
 */
package com.norsalia.users.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.beans.PGoodsDetailResult;
import com.norsalia.users.beans.SkuBean;
import com.norsalia.users.beans.enumbeens.PinTuanBuyType;
import com.norsalia.users.event.PinTuanSureOrderEvent;
import com.norsalia.users.tools.DecimalUtil;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TCityChooseSkuDialog extends Dialog{
	private View view;
	private Context context;
	private Activity activity;
	private LayoutInflater inflater;
	@BindView(R.id.price_tv)
	TextView priceTv;
	@BindView(R.id.close_iv)
	ImageView closeIv;
	@BindView(R.id.sku_desc_tv)
	TextView skuDescTv;
	@BindView(R.id.sku_rv)
	RecyclerView skuRv;
	@BindView(R.id.sure_tv)
	TextView sureTv;
	@BindView(R.id.goods_iv)
	ImageView goodsIv;

	@BindView(R.id.jian_tv)
	TextView jianTv;
	@BindView(R.id.number_tv)
	TextView numberTv;
	@BindView(R.id.jia_tv)
	TextView jiaTv;

	private List<SkuBean> skuDatas = new ArrayList<>();
	private CommonAdapter<SkuBean> skuAdapter;
	/**
	 * Unit price of the matched spec for the current buy mode; "-1" means no full selection has
	 * been priced, and the confirm button refuses to proceed while it holds "-1".
	 */
	private String goodsPrice = "-1";
	/**
	 * Chosen value names, space separated, once every group matches a spec; empty otherwise, which
	 * also blocks confirmation.
	 */
	private String choosedSkuStrs = "";
	private boolean isOpen = false;
	private DisplayMetrics metrics = new DisplayMetrics();

	private int goodsNumber = 1;	//商品的数量
    private String specName = "";
	PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean goodsInfoBean;
	List<PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean> baseSpecListBeen = new ArrayList<>();
	List<PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean> resultSpeclistBeen = new ArrayList<>();
	/**
	 * Chosen value per group index, indexed like skuDatas; an empty or null entry means that group
	 * has no selection.
	 */
	private String[] chooseTypeStrs;
	/**
	 * Stock of the last matched spec; stays -1 until a spec has been matched, and while it is -1
	 * the plus button has no upper bound.
	 */
	private int skuQty =-1;
	PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean choosedSpecBean = null;
	private PinTuanBuyType buyType;
	/**
	 * Maps each group index that currently has a selection to itself.
	 */
	Map<Integer,Integer> checkedMap = new HashMap<>();
	public TCityChooseSkuDialog(@NonNull Context context) {
		super(context);
		this.context = context;
		activity = (Activity) context;
	}
	public TCityChooseSkuDialog(@NonNull Context context, int themeResId) {
		super(context, themeResId);
		this.context = context;
		activity = (Activity) context;
		// Only this constructor builds the layout and binds the views, which setDatas and every UI
		// method rely on.
		initDialog();
	}
	private void initDialog(){
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(metrics);
		inflater = LayoutInflater.from(context);
		view = inflater.inflate(R.layout.dialog_tcity_choose_sku, null);
		setContentView(view);
		ButterKnife.bind(this);
		Window dialogWindow = this.getWindow();
		if (null != dialogWindow) {
			WindowManager.LayoutParams params = dialogWindow.getAttributes();
			// Stretches the dialog to the full screen width and pins it to the bottom, sized to
			// its content.
			params.width = metrics.widthPixels;
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
			params.gravity = Gravity.BOTTOM;
			dialogWindow.setAttributes(params);
		}
		initClicks();
		skuRv.setLayoutManager(new LinearLayoutManager(context));
		skuRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(context,R.color.color_ededed),1));
		skuAdapter = new CommonAdapter<SkuBean>(context,R.layout.item_tc_sku,skuDatas) {
			@Override
			public void convert(ViewHolder holder, SkuBean skuBean) {
				// Group index captured at bind time; the child click handlers use it to address
				// chooseTypeStrs and the other groups.
				int fatherPos = holder.getAdapterPosition();
				holder.setText(R.id.sku_name_tv,skuBean.getFatherTypeName());
				final RecyclerView childSkuRv = holder.getView(R.id.child_sku_rv);
				final List<SkuBean.ChildSkuBean> childSkuBeen = skuBean.getChildSkuBeen();
				// Rows are recycled, so the grid layout manager and spacing decoration are added
				// only on the first bind; adding them on every bind would stack decorations.
				if(childSkuRv.getLayoutManager() == null){
					childSkuRv.setLayoutManager(new GridLayoutManager(context,3));
					childSkuRv.addItemDecoration(new GridSpacingItemDecoration(3, Tools.dip2px(context,10.0F),false));
				}

				CommonAdapter<SkuBean.ChildSkuBean> childSkuAdapter
						= new CommonAdapter<SkuBean.ChildSkuBean>(context,R.layout.item_child_skuname,childSkuBeen) {
					@Override
					public void convert(final ViewHolder childholder, final SkuBean.ChildSkuBean childSkuBean) {
						childholder.getAdapterPosition();
						final TextView tv = childholder.getView(R.id.child_skuname_tv);
						tv.setText(childSkuBean.getTypeName());
						// Values that form no existing combination with the current choice are
						// drawn grey and made unclickable; enabled ones get the highlighted style
						// only at the group's checked position.
						if(childSkuBean.isCanCheck()){
							childholder.itemView.setEnabled(true);
							childholder.itemView.setClickable(true);
							if(childholder.getAdapterPosition() == skuBean.getCheckedPos()){
								tv.setBackgroundResource(R.drawable.shape_round3_stoke_ffd9d9_fef4f4_bg);
								tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff314a));
							}else{
								tv.setBackgroundResource(R.drawable.shape_round3_ededed_bg);
								tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_606060));
							}
						}else{
							tv.setBackgroundResource(R.drawable.shape_round_dadada_bg);
							tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_606060));
							childholder.itemView.setEnabled(false);
							childholder.itemView.setClickable(false);
						}
						childholder.itemView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Three cases: first pick in this group, switching to another
								// value, or tapping the checked value again, which deselects it
								// and clears the chosen string and price so confirmation is
								// blocked.
								if(skuBean.getCheckedPos() == -1){//之前没有选择过
									skuBean.setCheckedPos(childholder.getAdapterPosition());
									for(SkuBean bean:skuDatas){
										bean.getCheckedPos();
									}
									setSkuIsEnable(fatherPos,childSkuBean.getTypeName());
								}else{
									if(skuBean.getCheckedPos() != childholder.getAdapterPosition()){
										skuBean.setCheckedPos(childholder.getAdapterPosition());
										setSkuIsEnable(fatherPos,childSkuBean.getTypeName());
									}else{
										choosedSkuStrs = "";
										skuBean.setCheckedPos(-1);
										goodsPrice = "-1";
										unSelectSku(fatherPos);
									}
								}
								// Redraws this group's values, then recomputes the description,
								// price and confirm button state.
								notifyDataSetChanged();
								setCheckSkuInfo();
							}
						});
					}
				};
				childSkuRv.setAdapter(childSkuAdapter);
			}
		};
		skuRv.setAdapter(skuAdapter);
	}

	public void setDatas(Bundle bundle){
		goodsInfoBean = (PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean) bundle.getSerializable("goodsInfoBean");
		buyType = (PinTuanBuyType) bundle.getSerializable("buyType");
		isOpen = bundle.getBoolean("isOpne");

		// The quantity starts at the minimum sale number; a non-numeric value makes parseInt
		// throw.
		goodsNumber = Integer.parseInt(goodsInfoBean.getStartSaleNumber());
		initData();
	}

	/**
	 * 判断sku是否全选的情况
	 */
	private void setCheckSkuInfo(){
		StringBuffer sb = new StringBuffer();

		List<String> checkSpecs = new ArrayList<>();//记录选中的生成的子类
		boolean checkAll = true;
		for (SkuBean skuBean:skuDatas){
			int pos = skuBean.getCheckedPos();
			if(pos == -1){
				checkAll = false;
			}else{
				String specChildTag = skuBean.getChildSkuBeen().get(pos).getTypeName();
				checkSpecs.add(specChildTag);
				sb.append(specChildTag).append("  ");
			}
		}

		// With every group selected, searches the spec list for the entry whose value list has the
		// same size and contains all chosen names, ignoring order; if several match, the last one
		// wins. E.g. chosen [Red, M] matches specs [M, Red].
		if(checkAll){
			choosedSpecBean = null;
			choosedSkuStrs = "";
			goodsPrice = "-1";
			for(PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean bean:goodsInfoBean.getSpecList()){
				if(checkSpecs.size() == bean.getSpecs().size() && checkSpecs.containsAll(bean.getSpecs())){
					choosedSpecBean = bean;
				}
			}
			// If no spec matches, choosedSpecBean stays null and confirming asks for a spec.
			if(choosedSpecBean != null){
				int startSaleNum = Integer.parseInt(goodsInfoBean.getStartSaleNumber());
				skuDescTv.setText("已选择  "+sb.toString());
				choosedSkuStrs = sb.toString();
				switch (buyType) {
					case DANDUGOU:
					goodsPrice = choosedSpecBean.getSinglePrice();
					break;
					case PINTUANGOU:
					goodsPrice = choosedSpecBean.getGroupPrice();
					break;
				}
				// Confirmation is disabled when stock is zero or below the minimum sale number:
				// qty 3 with start sale number 5 shows the out-of-stock label.
				if(choosedSpecBean.getQty().equals("0") || Integer.parseInt(choosedSpecBean.getQty()) < startSaleNum){
					//不能购买 按钮变灰
					sureTv.setEnabled(false);
					sureTv.setBackgroundResource(R.drawable.shape_round_dadada_bg);
					sureTv.setText("库存不足");
				}else{
					sureTv.setEnabled(true);
					sureTv.setBackgroundResource(R.drawable.shape_btn_ff314a_bg);
					sureTv.setText("确    定");
				}
				setPrice();
			}
		}else{//没有全选时显示价格区间
			// Until every group is chosen, the price shows the min-max range for the buy mode, and
			// the description lists either the partial picks or the group names still to choose.
			if(buyType == PinTuanBuyType.DANDUGOU){
				priceTv.setText("￥"+goodsInfoBean.getSinglePrice()+"-¥"+goodsInfoBean.getMaxSinglePrice());
			}else{
				priceTv.setText("￥"+goodsInfoBean.getGroupPrice()+"-¥"+goodsInfoBean.getMaxGroupPrice());
			}
			if(!TextUtils.isEmpty(sb.toString())){
				skuDescTv.setText("已选择  "+sb.toString());
			}else{
				skuDescTv.setText("请选择  "+specName);
			}
		}

	}
	private void initData(){
		if (isOpen) {
			jianTv.setEnabled(false);
			jiaTv.setEnabled(false);
		} else {
			jianTv.setEnabled(true);
			jiaTv.setEnabled(true);
		}
		numberTv.setText(String.valueOf(goodsNumber));

		// Expects at least one picture; an empty list makes get(0) throw.
		Tools.loadImg(context,goodsInfoBean.getPictureList().get(0),goodsIv);
		setPrice();
		skuDatas.clear();
		StringBuilder nameSb = new StringBuilder();
		// For each spec name index i, collects the distinct values at position i of every spec
		// entry, in first-seen order. E.g. specs [Red,S], [Red,M], [Blue,S] give group 0 values
		// Red, Blue and group 1 values S, M. Every entry's value list must be at least as long as
		// the name list.
		if(goodsInfoBean.getSpecNamesList() != null && goodsInfoBean.getSpecNamesList().size() > 0){
			//先获取所有的sku大类名称
			for(int i=0;i<goodsInfoBean.getSpecNamesList().size();i++){
				String fatherTypeName = goodsInfoBean.getSpecNamesList().get(i);
				nameSb.append(fatherTypeName).append("    ");
				final List<SkuBean.ChildSkuBean> childTypes = new ArrayList<>();
				final SkuBean skuBean = new SkuBean();
				skuBean.setFatherTypeName(fatherTypeName);
				skuBean.setPos(i);

				for(PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean bean:goodsInfoBean.getSpecList()){
					boolean isRepeat = false;
					for(SkuBean.ChildSkuBean skuBean1:childTypes){
						if(skuBean1.getTypeName().equals(bean.getSpecs().get(i))){
							isRepeat = true;
							break;
						}
					}
					if(!isRepeat){
						SkuBean.ChildSkuBean childSkuName = new SkuBean.ChildSkuBean();
						childSkuName.setTypeName(bean.getSpecs().get(i));
						childTypes.add(childSkuName);
					}
				}
				skuBean.setChildSkuBeen(childTypes);
				skuDatas.add(skuBean);
			}
			// Sized to the group count so each group index has a slot for its chosen value.
			chooseTypeStrs = new String[skuDatas.size()];
			baseSpecListBeen.addAll(goodsInfoBean.getSpecList());
			resultSpeclistBeen.addAll(goodsInfoBean.getSpecList());
            specName = nameSb.toString();
			skuDescTv.setText("请选择  "+nameSb.toString());
			skuAdapter.setDatas(skuDatas);
			skuAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Records str as the choice for group pos, narrows resultSpeclistBeen to the spec entries
	 * matching every non-empty choice, then re-evaluates which values in the other groups can
	 * still be checked.
	 */
	private void setSkuIsEnable(int pos,String str){
		if(!TextUtils.isEmpty(str)){
			checkedMap.put(pos,pos);
		}else{
			checkedMap.remove(pos);
		}

		chooseTypeStrs[pos] = str;
		List<PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean> result = new ArrayList<>();
		resultSpeclistBeen.clear();
		resultSpeclistBeen.addAll(baseSpecListBeen);
		// Successive filtering: each chosen group keeps only the entries whose value at that index
		// equals the choice.
		for(int i=0;i<chooseTypeStrs.length;i++){
			if(!TextUtils.isEmpty(chooseTypeStrs[i])){
				result.clear();
				for(int n=0;n<resultSpeclistBeen.size();n++){
					PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean bean = resultSpeclistBeen.get(n);
					if(bean.getSpecs().get(i).equals(chooseTypeStrs[i])){
						result.add(bean);
					}
				}
				resultSpeclistBeen.clear();
				resultSpeclistBeen.addAll(result);
			}
		}
		if(result.size() > 0){
			resultSpeclistBeen.clear();
			resultSpeclistBeen.addAll(result);
		}
		// For every other group, a value stays checkable only if some spec entry pairs it with str
		// at pos. E.g. with specs [Red,S], [Red,M], [Blue,S], picking Blue in group 0 leaves S
		// checkable and disables M. The check uses only the choice at pos.
		for(int i=0;i<skuDatas.size();i++){
			if(i != pos){
				List<SkuBean.ChildSkuBean> childSkuBeen = skuDatas.get(i).getChildSkuBeen();
				for(int n=0;n<childSkuBeen.size();n++){
					SkuBean.ChildSkuBean skuBean = childSkuBeen.get(n);
					boolean flag = false;
					for(int l=0;l<baseSpecListBeen.size();l++){
						PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean bean = baseSpecListBeen.get(l);
						String typeName = bean.getSpecs().get(pos);
						if(typeName.equals(str)){
							String temp = bean.getSpecs().get(i);
							if(skuBean.getTypeName().equals(temp)){
								flag = true;
							}
						}
					}
					skuBean.setCanCheck(flag);
				}
			}
		}
		skuAdapter.notifyDataSetChanged();
	}

	/**
	 * Clears the choice for group pos and replays setSkuIsEnable for each remaining choice in
	 * index order, so later passes override earlier ones in the groups they touch; with nothing
	 * left, every group is reset to unchecked and fully enabled.
	 */
	private void unSelectSku(int pos){
		chooseTypeStrs[pos] = "";
		boolean isClearAction = true;
		for(int i=0;i<chooseTypeStrs.length;i++){
			if(!TextUtils.isEmpty(chooseTypeStrs[i])){
				setSkuIsEnable(i,chooseTypeStrs[i]);
				isClearAction = false;
			}
		}
		if(isClearAction){
			for(SkuBean bean:skuDatas){
				bean.setCheckedPos(-1);
				List<SkuBean.ChildSkuBean> childSkuBeen = bean.getChildSkuBeen();
				for(SkuBean.ChildSkuBean skuBean :childSkuBeen){
					skuBean.setCanCheck(true);
				}
				skuAdapter.notifyDataSetChanged();
			}
		}
	}

	private void initClicks(){
		closeIv.setOnClickListener(onClickListener);
		sureTv.setOnClickListener(onClickListener);
		jianTv.setOnClickListener(onClickListener);
		jiaTv.setOnClickListener(onClickListener);
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()){
				case R.id.close_iv:
					dismiss();
					break;
				case R.id.sure_tv:
					// Needs both a complete selection string and a price; goodsPrice returns to
					// "-1" whenever a value is deselected or no spec matches.
					if(!TextUtils.isEmpty(choosedSkuStrs) && !goodsPrice.equals("-1")){
						EventBus.getDefault().post(new PinTuanSureOrderEvent(buyType,choosedSpecBean.getSpecId(),choosedSkuStrs,goodsPrice,isOpen,goodsNumber));
						dismiss();
					}else{
						ToastUtils.getInstance(context).showMessage("请先选择规格属性");
					}
					break;
				case R.id.jian_tv:
					// Minus stops at the minimum sale number; e.g. with start sale number 2 the
					// count cannot drop from 2 to 1.
					int smallestBuyNumber = Integer.parseInt(goodsInfoBean.getStartSaleNumber());
					if (goodsNumber > smallestBuyNumber) {
						goodsNumber--;
					}else {
						ToastUtils.getInstance(context).showMessage("不能小于最低购买数");
					}
					setPrice();
					break;
				case R.id.jia_tv:
					// Plus is capped by the matched spec's stock, lowered to the purchase limit
					// unless that limit is -1. E.g. stock 10 and limit 3 let the count rise to 3,
					// after which the limit message shows.
					int limitNumber = Integer.parseInt(goodsInfoBean.getLimitedNumber());//限购的数量
					if(choosedSpecBean != null){
						skuQty = Integer.parseInt(choosedSpecBean.getQty());//库存
					}
					if(skuQty != -1){
						if(limitNumber !=-1 && skuQty > limitNumber){//库存大于限购数量
							skuQty = limitNumber;
						}
						if (goodsNumber < skuQty) {
							goodsNumber++;
						}else {
							ToastUtils.getInstance(context).showMessage("不能超过限购数");
						}
					}else{
						goodsNumber ++;
					}
					setPrice();
					break;
			}
		}
	};

	private void setPrice(){
		// Clamps the count to the matched spec's stock, falling back to 1 when stock is 0.
		if(choosedSpecBean != null){
			skuQty = Integer.parseInt(choosedSpecBean.getQty());
			if(goodsNumber > skuQty){
				goodsNumber = skuQty != 0 ? skuQty:1;
			}
		}
		numberTv.setText(String.valueOf(goodsNumber));
		if(choosedSpecBean != null){
			String price ;
			// State "1" shows the product's current price unchanged, without multiplying by
			// quantity; otherwise the buy mode's unit price is multiplied by the count at scale 2,
			// e.g. 12.50 × 3 = 37.50.
			if("1".equals(goodsInfoBean.getState())){
				price = goodsInfoBean.getNowPrice();
				priceTv.setText("¥"+price);
			}else{
				if(buyType == PinTuanBuyType.DANDUGOU){
					price = DecimalUtil.multiplyWithScale(choosedSpecBean.getSinglePrice(),String.valueOf(goodsNumber),2);
				}else{
					price = DecimalUtil.multiplyWithScale(choosedSpecBean.getGroupPrice(),String.valueOf(goodsNumber),2);
					priceTv.setText("¥"+price);

				}
				priceTv.setText("¥"+price);
			}
		}else{
			// With no matched spec, a single price shows when isSamePrice is 1, otherwise the
			// min-max range for the buy mode.
			if (buyType == PinTuanBuyType.DANDUGOU) {
				if(goodsInfoBean.getIsSamePrice() == 1){
					priceTv.setText("¥"+ goodsInfoBean.getSinglePrice());
				}else{
					priceTv.setText("¥"+goodsInfoBean.getSinglePrice()+"-¥"+goodsInfoBean.getMaxSinglePrice());
				}
			} else {
				if(goodsInfoBean.getIsSamePrice() == 1){
					priceTv.setText("¥"+ goodsInfoBean.getGroupPrice());
				}else{
					priceTv.setText("¥"+goodsInfoBean.getGroupPrice()+"-¥"+goodsInfoBean.getMaxGroupPrice());
				}
			}
		}
	}
}
