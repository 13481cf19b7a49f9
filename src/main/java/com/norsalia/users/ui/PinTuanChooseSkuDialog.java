/*
 * Shows a bottom sheet where the buyer picks one value per spec dimension of a group-buy item,
 * sets a quantity and confirms. The themed constructor runs initDialog to bind views and build a
 * nested list, then setDatas loads the item and initData builds one SkuBean row per spec name
 * holding that dimension's distinct values. A value click updates the row's checkedPos, then
 * setSkuIsEnable or unSelectSku recompute which values in other rows stay enabled, and
 * setCheckSkuInfo matches the full selection to a SpecListBean to fix price, stock state and text.
 * Confirm posts a PinTuanSureOrderEvent on EventBus and dismisses.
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

/**
 * 类描述：选择规格
 */
public class PinTuanChooseSkuDialog extends Dialog {
    private Context context;
    private LayoutInflater inflater;
    private View view;
    private List<SkuBean> skuDatas = new ArrayList<>();

    private PinTuanBuyType buyType;
    /**
     * One chosen value name per row index, sized in initData; an empty or null entry means that
     * row has no choice.
     */
    private String[] chooseTypeStrs;
    /**
     * "-1" marks that no complete combination is chosen; the confirm button refuses to post while
     * it holds.
     */
    private String goodsPrice = "-1";
    private String choosedSkuStrs = "";
    /**
     * When true, initData disables both quantity buttons, so the start quantity cannot be changed.
     */
    private boolean isOpen = false;
    private DisplayMetrics metrics = new DisplayMetrics();
    private int goodsNumber = 1; //商品的数量
    private String specName = ""; //规格名称集合

    List<PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean> baseSpecListBeen = new ArrayList<>(); //全部规格组合
    List<PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean> resultSpeclistBeen = new ArrayList<>(); //按已选规格过滤后的组合
    /**
     * -1 means stock is not known yet; the plus button then applies no upper bound.
     */
    private int skuQty = -1;
    /**
     * Stays null until every row has a choice and some SpecListBean has exactly those values;
     * setPrice and the confirm event read it.
     */
    PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean choosedSpecBean = null;
    PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean goodsInfoBean;
    private CommonAdapter<SkuBean> skuAdapter;
    private Activity activity;
    private boolean isSingleBuy;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.goods_iv)
    ImageView goodsIv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.sku_desc_tv)
    TextView skuDescTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.jian_tv)
    TextView jianTv;
    @BindView(R.id.sku_rv)
    RecyclerView skuRv;
    @BindView(R.id.jia_tv)
    TextView jiaTv;
    @BindView(R.id.number_tv)
    TextView numberTv;

    /*用来记录行或者列被选中的位置*/
    Map<Integer,Integer> checkedMap = new HashMap<>();

    /**
     * The cast needs an Activity context and throws ClassCastException for any other Context.
     */
    public PinTuanChooseSkuDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        activity = (Activity) context;
    }

    public PinTuanChooseSkuDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        activity = (Activity) context;
        // Views must be inflated and bound here before setDatas, because initData writes to the
        // bound TextViews and the adapter.
        initDialog();
    }

    private void initDialog() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.dialog_pintuan_choose_sku, null);
        setContentView(view);
        // Binding must follow setContentView so the @BindView fields find their views in the
        // inflated layout.
        ButterKnife.bind(this);
        Window dialogWindow = PinTuanChooseSkuDialog.this.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Full screen width with bottom gravity makes the dialog sit as a sheet along the
            // screen's lower edge.
            lp.width = metrics.widthPixels;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
        }
        // Runs after binding because it attaches listeners to the bound views.
        initClicks();
        skuRv.setLayoutManager(new LinearLayoutManager(context));

        ItemDecoration decoration = new ItemDecoration(LinearLayoutManager.VERTICAL,
                ContextCompat.getColor(context, R.color.color_ededed), 1);
        skuRv.addItemDecoration(decoration);

        skuAdapter = new CommonAdapter<SkuBean>(context,R.layout.item_sku,skuDatas) {
            @Override
            public void convert(ViewHolder holder, final SkuBean skuBean) {
                // Captured when the row binds and used as the row index into skuDatas and
                // chooseTypeStrs by the value click handler.
                int fatherPos = holder.getAdapterPosition(); //父布局位置，作为skuBean列表中的pos
                holder.setText(R.id.sku_name_tv,skuBean.getFatherTypeName());
                RecyclerView childRv = holder.getView(R.id.child_sku_rv);
                final List<SkuBean.ChildSkuBean> childSkuBeen = skuBean.getChildSkuBeen();
                // Rows are recycled, so the grid layout and spacing decoration are added only
                // once; adding the decoration on every bind would stack the spacing.
                if(childRv.getLayoutManager() == null){
                    childRv.setLayoutManager(new GridLayoutManager(context,3));
                    childRv.addItemDecoration(new GridSpacingItemDecoration(3,
                            Tools.dip2px(context,10), false));
                }
                // A fresh value adapter is built on each bind from the row's current child list,
                // so rebinding shows the latest canCheck and checkedPos.
                childRv.setAdapter(new CommonAdapter<SkuBean.ChildSkuBean>(context,R.layout.item_child_skuname,childSkuBeen) {
                    @Override
                    public void convert(ViewHolder holder, final SkuBean.ChildSkuBean childSkuBean) {
                        int childPos = holder.getAdapterPosition();
                        final TextView
                                skuTv = holder.getView(R.id.child_skuname_tv);
                        skuTv.setText(childSkuBean.getTypeName());
                        /*判断是否可点*/
                        if(childSkuBean.isCanCheck()){
                            holder.itemView.setEnabled(true);
                            holder.itemView.setClickable(true);
                            if(holder.getAdapterPosition() == skuBean.getCheckedPos()){//当前项为选中项
                                skuTv.setBackgroundResource(R.drawable.shape_round3_stoke_ffd9d9_fef4f4_bg);
                                skuTv.setTextColor(ContextCompat.getColor(context,R.color.color_ff314a));
                            }else{
                                skuTv.setBackgroundResource(R.drawable.shape_round3_ededed_bg);
                                skuTv.setTextColor(ContextCompat.getColor(context,R.color.color_606060));
                            }
                        }else{
                            skuTv.setBackgroundResource(R.drawable.shape_round_dadada_bg);
                            skuTv.setTextColor(ContextCompat.getColor(context,R.color.color_606060));
                            holder.itemView.setEnabled(false);
                            holder.itemView.setClickable(false);
                        }


                        // Three cases: the row has no choice, so select this value; another value
                        // is chosen, so switch to this one; this value is chosen, so clear the
                        // row.
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(skuBean.getCheckedPos() == -1){ //没有选中其他孩子节点
                                    skuBean.setCheckedPos(holder.getAdapterPosition());

                                    for(SkuBean skuBean : skuDatas){
                                        skuBean.getCheckedPos();
                                    }

                                    /*除了点击父节点外都要刷新其他父节点的互斥变化*/
                                    setSkuIsEnable(fatherPos,childSkuBean.getTypeName());

                                }else if(skuBean.getCheckedPos() != holder.getAdapterPosition()){
                                    skuBean.setCheckedPos(holder.getAdapterPosition());
                                    /*除了点击父节点外都要刷新其他父节点的互斥变化*/
                                    setSkuIsEnable(fatherPos,childSkuBean.getTypeName());

                                }else{
                                    // Clearing the row also drops the chosen text and price, so
                                    // confirm refuses until the row is chosen again.
                                    skuBean.setCheckedPos(-1);
                                    choosedSkuStrs = "";
                                    goodsPrice = "-1";
                                    /*除了点击父节点外都要刷新其他父节点的互斥变化*/
                                    unSelectSku(fatherPos);
                                }
                                // Resolves to the enclosing value adapter and redraws this row's
                                // grid; setSkuIsEnable or unSelectSku has already refreshed the
                                // outer list.
                                notifyDataSetChanged();
                                setCheckSkuInfo();
                            }
                        });
                    }
                });
            }
        };
        skuRv.setAdapter(skuAdapter);
    }

    /**
     * The quantity starts at the item's minimum sale number; a non-numeric value makes parseInt
     * throw NumberFormatException.
     */
    public void setDatas(Bundle bundle){
        goodsInfoBean = (PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean) bundle.getSerializable("goodsInfoBean");
        buyType = (PinTuanBuyType) bundle.getSerializable("buyType");
        isOpen = bundle.getBoolean("isOpne");
        isSingleBuy = bundle.getBoolean("isSingleBuy");
        goodsNumber = Integer.parseInt(goodsInfoBean.getStartSaleNumber());
        initData();
    }

    /**
     * Gathers the chosen value of each row in row order and, only when every row has one, looks up
     * the matching combination to set price, description and stock state.
     */
    private void setCheckSkuInfo() {
        StringBuffer desc = new StringBuffer();
        List<String> menuString = new ArrayList<>();
        boolean allChecked = true;
        for(SkuBean skuBean : skuDatas){
            int checkedPos = skuBean.getCheckedPos();
            if(checkedPos != -1){
                SkuBean.ChildSkuBean childSkuBean = skuBean.getChildSkuBeen().get(checkedPos);
                String childSku = childSkuBean.getTypeName();
                menuString.add(childSku);
                desc.append(childSku);
                desc.append("  ");
            }else{
                allChecked = false;
            }
        }
        if(allChecked) {
            choosedSpecBean = null;
            choosedSkuStrs = "";
            goodsPrice = "-1";
            for (PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean bean : goodsInfoBean.getSpecList()) {
                // Size equality plus containsAll treats the values as an unordered set; with rows
                // Color and Size and choices Red and L, specs [Red, L] match and [Red, M] do not.
                // If several match, the last one wins.
                if (menuString.size() == bean.getSpecs().size() && menuString.containsAll(bean.getSpecs())) {
                   /*满足进入*/
                   choosedSpecBean = bean;
                }
            }
            if (choosedSpecBean != null) {
                int startNumber = Integer.parseInt((goodsInfoBean.getStartSaleNumber()));
                skuDescTv.setText("已选择  " + desc.toString());
                choosedSkuStrs = desc.toString();
                switch (buyType) {
                    case DANDUGOU://点击单独购买
                        // For a solo purchase, an item whose group size is 1 is charged the group
                        // price instead of the single price.
                        if (goodsInfoBean.getGroupNumber() == 1) {
                            goodsPrice = choosedSpecBean.getGroupPrice();
                        } else {
                            goodsPrice = choosedSpecBean.getSinglePrice();
                        }
                        break;

                    case PINTUANGOU://点击拼团购买
                        goodsPrice = choosedSpecBean.getGroupPrice();
                        break;
                }

                // The confirm button is enabled only when stock is non-zero and at least the
                // minimum sale number; stock 3 against a minimum of 5 shows the out-of-stock text.
                if ((!choosedSpecBean.getQty().equals("0")) && Integer.parseInt(choosedSpecBean.getQty()) >= startNumber) {
                    sureTv.setEnabled(true);
                    sureTv.setBackgroundResource(R.drawable.shape_btn_ff314a_bg);
                    sureTv.setText("确    定");
                } else {
                    sureTv.setEnabled(false);
                    sureTv.setBackgroundResource(R.drawable.shape_round_dadada_bg);
                    sureTv.setText("库存不足");
                }
                setPrice();
            }
        }else{
            // With a partial selection no combination applies, so the price shows the item's min
            // to max range for the current buy type.
            if (buyType == PinTuanBuyType.DANDUGOU) {
                if (goodsInfoBean.getGroupNumber() == 1) {
                    priceTv.setText("￥" + goodsInfoBean.getGroupPrice() + "-¥" + goodsInfoBean.getMaxGroupPrice());
                } else {
                    priceTv.setText("￥" + goodsInfoBean.getSinglePrice() + "-¥" + goodsInfoBean.getMaxSinglePrice());
                }
            } else {
                priceTv.setText("￥" + goodsInfoBean.getGroupPrice()  + "-¥" + goodsInfoBean.getMaxGroupPrice());
            }
            if(!TextUtils.isEmpty(desc.toString())){
                skuDescTv.setText("已选择  " + desc.toString());
            }else{
                skuDescTv.setText("请选择  " + specName);
            }

        }

    }

    /**
     * Builds one row per spec name; row i gathers the i-th value of every combination, dropping
     * repeats. Combinations [Red, L], [Red, M], [Blue, L] give row 0 Red, Blue and row 1 L, M.
     */
    private void initData() {
        if (isOpen) {
            jianTv.setEnabled(false);
            jiaTv.setEnabled(false);
        } else {
            jianTv.setEnabled(true);
            jiaTv.setEnabled(true);
        }

        numberTv.setText(String.valueOf(goodsNumber));

        // The item must carry at least one picture, because the first entry is read without a size
        // check.
        Tools.loadImg(context, goodsInfoBean.getPictureList().get(0), goodsIv);

        setPrice();
        skuDatas.clear();
        StringBuilder specNames = new StringBuilder();
        // With no spec names, no rows are built and chooseTypeStrs stays null, so the dialog shows
        // no values to click.
        if(goodsInfoBean.getSpecNamesList() != null && goodsInfoBean.getSpecNamesList().size() > 0) {
            for (int i = 0; i < goodsInfoBean.getSpecNamesList().size(); i++) {
                String skuName = goodsInfoBean.getSpecNamesList().get(i);
                List<SkuBean.ChildSkuBean> childSkuBeen = new ArrayList<>();
                SkuBean skuBean = new SkuBean();
                skuBean.setFatherTypeName(skuName);

                specNames.append(skuName);
                specNames.append("    ");
                skuBean.setPos(i);
                for(PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean bean : goodsInfoBean.getSpecList()){
                    boolean isHaveSame = false;
                    for(SkuBean.ChildSkuBean childSkuBean : childSkuBeen){
                        // Each combination's specs list is indexed by row, so it needs at least as
                        // many entries as there are spec names.
                        if(childSkuBean.getTypeName().equals(bean.getSpecs().get(i))){
                            isHaveSame = true;
                        }
                    }
                    if(!isHaveSame) {
                        SkuBean.ChildSkuBean skuTemp = new SkuBean.ChildSkuBean();
                        skuTemp.setTypeName(bean.getSpecs().get(i));
                        childSkuBeen.add(skuTemp);
                    }
                }

                skuBean.setChildSkuBeen(childSkuBeen);
                skuDatas.add(skuBean);
            }
            chooseTypeStrs = new String[skuDatas.size()];

            // Both lists are appended, not replaced, so each further initData call adds another
            // copy of the combinations.
            baseSpecListBeen.addAll(goodsInfoBean.getSpecList());
            resultSpeclistBeen.addAll(goodsInfoBean.getSpecList());
            this.specName = specNames.toString();
            skuDescTv.setText("请选择  " + specName);
            skuAdapter.setDatas(skuDatas);
            skuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * pos is the clicked value's name, not an index. The method rebuilds resultSpeclistBeen by
     * filtering the full list row by row against each chosen value. It then enables a value in
     * every other row only if some combination pairs it with pos at firstPos.
     */
    private void setSkuIsEnable(int firstPos,String pos) {
        /*记录被点击行或者列*/
        if(TextUtils.isEmpty(pos)){
            checkedMap.remove(firstPos);
        }else {
            checkedMap.put(firstPos,firstPos);
        }
        
        chooseTypeStrs[firstPos] = pos;
        List<PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean> tempList = new ArrayList<>();
        resultSpeclistBeen.clear();
        resultSpeclistBeen.addAll(baseSpecListBeen);
        /*根据各行已选的规格依次过滤出匹配的组合*/
        for(int i = 0; i<chooseTypeStrs.length; i++){
            // Each pass narrows the previous result, so after all rows resultSpeclistBeen keeps
            // only the combinations that agree with every chosen value.
            if(!TextUtils.isEmpty(chooseTypeStrs[i])) {
                tempList.clear();
                for (int j = 0; j < resultSpeclistBeen.size(); j++) {
                    PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean bean = resultSpeclistBeen.get(j);
                    String temp = bean.getSpecs().get(i);
                    if (temp.equals(chooseTypeStrs[i])) {
                        tempList.add(bean);
                    }
                }
                resultSpeclistBeen.clear();
                resultSpeclistBeen.addAll(tempList);
            }
        }

        if(tempList.size() > 0){
            resultSpeclistBeen.clear();
            resultSpeclistBeen.addAll(tempList);
        }


        /*除被点击的行外，其余各行的规格只有与点击的规格同时出现在某个组合中才可点击*/
        for(int i = 0; i < skuDatas.size(); i++){
            if(i != firstPos){
                List<SkuBean.ChildSkuBean> skuChilds = skuDatas.get(i).getChildSkuBeen();
                for(int j = 0; j < skuChilds.size(); j++){
                    SkuBean.ChildSkuBean childSkuBean = skuChilds.get(j);
                    boolean isCaCheck = false;
                    /*判断当前规格参数是否能被点击，需要基于全量数据遍历，不能基于过滤数据*/
                    for(int k = 0; k < baseSpecListBeen.size(); k++){
                        PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean bean = baseSpecListBeen.get(k);
                        String firstSpec = bean.getSpecs().get(firstPos);
                        if(firstSpec.equals(pos)){
                            String secondSpecs = bean.getSpecs().get(i);
                            if(childSkuBean.getTypeName().equals(secondSpecs)){
                                isCaCheck = true;
                            }
                        }
                    }
                    // Rows other than firstPos are overwritten on every call, so the clicked row's
                    // own values keep whatever state an earlier call gave them.
                    childSkuBean.setCanCheck(isCaCheck);
                }
            }
        }
        skuAdapter.notifyDataSetChanged();

    }

    /*取消选择*/
    private void unSelectSku(int i) {
        // Replays setSkuIsEnable for each remaining chosen row in index order, so the enable
        // pattern left behind comes from the highest-indexed remaining choice.
        chooseTypeStrs[i] = "";
        boolean allNull = true;
        for(int j = 0; j < chooseTypeStrs.length; j++){
            if(!TextUtils.isEmpty(chooseTypeStrs[j])){
                allNull = false;
                setSkuIsEnable(j,chooseTypeStrs[j]);
            }
        }
        // When no row has a choice, every row is unchecked and all values are enabled again, which
        // restores the state right after initData.
        if(allNull){
            for(SkuBean skuBean : skuDatas){
                skuBean.setCheckedPos(-1);
                for(SkuBean.ChildSkuBean childSkuBean : skuBean.getChildSkuBeen()){
                    childSkuBean.setCanCheck(true);
                }
                skuAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initClicks() {
        closeIv.setOnClickListener(onClickListener);
        sureTv.setOnClickListener(onClickListener);
        jianTv.setOnClickListener(onClickListener);
        jiaTv.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.close_iv:
                    PinTuanChooseSkuDialog.this.dismiss();
                    break;
                case R.id.jia_tv:
                    // A limit of -1 means no purchase limit. When the limit is smaller than stock,
                    // it becomes the cap: with stock 10 and limit 3, plus stops at 3.
                    int count = Integer.parseInt(goodsInfoBean.getLimitedNumber());
                    //如果存在选中的参数
                    if(choosedSpecBean != null)
                        skuQty = Integer.parseInt(choosedSpecBean.getQty());
                    // In a solo-buy activity, or while stock is unknown, plus has no cap here, but
                    // setPrice still lowers the quantity to stock once a combination is chosen.
                    if (!isSingleBuy && skuQty != -1) {// 不是单独购买活动且库存已知
                        if(count != -1 && skuQty > count)//这种情况下skuQty作为可购买最大值
                            skuQty = count;
                        if (goodsNumber < skuQty) {
                            goodsNumber += 1;
                        } else {
                            ToastUtils.getInstance(context).showMessage("不能超过限购数");
                        }
                    } else {// 单独购买活动或库存未知时不做限制
                        goodsNumber += 1;
                    }
                    setPrice();
                    break;

                case R.id.jian_tv:
                    // The quantity cannot drop below the item's minimum sale number.
                    int start = Integer.parseInt(goodsInfoBean.getStartSaleNumber());
                    if (goodsNumber > start) {
                        goodsNumber -= 1;
                    } else {
                        ToastUtils.getInstance(context).showMessage("不能小于最低购买数");
                    }
                    setPrice();
                    break;

                case R.id.sure_tv:
                    // Both values are set only when setCheckSkuInfo matches a full combination, so
                    // choosedSpecBean is not null when the event is built.
                    if(TextUtils.isEmpty(choosedSkuStrs) || goodsPrice.equals("-1"))
                    {
                        ToastUtils.getInstance(context).showMessage("请先选择规格属性");
                        return;
                    }else{
                        EventBus.getDefault().post(new PinTuanSureOrderEvent(buyType,choosedSpecBean.getSpecId(),choosedSkuStrs,goodsPrice,
                                isOpen,goodsNumber));
                        PinTuanChooseSkuDialog.this.dismiss();
                    }
                    break;
            }

        }
    };

    /*设置商品数量与价格*/
    private void setPrice() {
        if(choosedSpecBean != null) {
            skuQty = Integer.parseInt(choosedSpecBean.getQty());
            // Stock 4 with quantity 6 lowers the quantity to 4; stock 0 sets it to 1, so the
            // display never shows zero.
            if (goodsNumber > skuQty)
                goodsNumber = skuQty == 0 ? 1 : skuQty;
        }
        numberTv.setText(String.valueOf(goodsNumber));
        if(choosedSpecBean != null){
            // For item state "1", the current price is shown as is, not multiplied by the
            // quantity.
            if("1".equals(goodsInfoBean.getState())){
                priceTv.setText("¥" + goodsInfoBean.getNowPrice());
            }else{
                String price;
                if (buyType == PinTuanBuyType.DANDUGOU) {
                    if(goodsInfoBean.getGroupNumber() == 1){
                        // Uses the same unit-price choice as setCheckSkuInfo and passes it with
                        // the quantity and scale 2 to DecimalUtil.multiplyWithScale for the shown
                        // total.
                        price = DecimalUtil.multiplyWithScale(choosedSpecBean.getGroupPrice(), String.valueOf(goodsNumber), 2);
                    }else {
                        price = DecimalUtil.multiplyWithScale(choosedSpecBean.getSinglePrice(), String.valueOf(goodsNumber), 2);

                    }
                } else {
                    price = DecimalUtil.multiplyWithScale(choosedSpecBean.getGroupPrice(), String.valueOf(goodsNumber), 2);
                    priceTv.setText("¥" + price);

                }
                priceTv.setText("¥" + price);
            }

        }else{
            // With no combination chosen, isSamePrice 1 shows a single unit price; any other value
            // shows the item's min to max range for the buy type.
            if (buyType == PinTuanBuyType.DANDUGOU) {
                if(goodsInfoBean.getIsSamePrice() == 1){
                    priceTv.setText("¥" + goodsInfoBean.getSinglePrice());

                }else{
                    priceTv.setText("¥" + goodsInfoBean.getSinglePrice() + "-¥" + goodsInfoBean.getMaxSinglePrice());

                }

            } else {
                if(goodsInfoBean.getIsSamePrice() == 1){
                    priceTv.setText("¥" + goodsInfoBean.getGroupPrice());

                }else{
                    priceTv.setText("¥" + goodsInfoBean.getGroupPrice() + "-¥" + goodsInfoBean.getMaxGroupPrice());

                }

            }
        }

    }
}
