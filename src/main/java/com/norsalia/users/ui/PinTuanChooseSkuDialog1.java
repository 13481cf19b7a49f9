/*
 * Shows a full-width dialog at the bottom of the screen where the user picks one value for each
 * spec dimension of a product, sets a quantity and confirms. setDatas reads the goods info, buy
 * type and marketing flag from a Bundle, and initData builds one row per spec name from the
 * distinct values found across all spec combinations. Each value click updates the checked
 * positions and then calls setSkuIsEnable, which narrows the combination list to grey out values
 * that can no longer be reached, and setCheckSkuInfo, which turns a full selection into one
 * SpecListBean with its price and stock. setPrice clamps the quantity to that stock and shows the
 * total, and the confirm button posts a PinTuanSureOrderEvent on EventBus. Only the two-argument
 * constructor runs initDialog, and setDatas must come before any click, because the handlers read
 * goodsInfoBean.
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
import android.view.ViewGroup;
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
 * Selection state lives in skuDatas (each row's checked index, -1 for none), chooseTypeStrs and
 * checkedMap (per-row chosen text and which rows are filled) and resultSpeclistBeen (combinations
 * still matching the choices); the click handler and setSkuIsEnable keep these four in step.
 */
public class PinTuanChooseSkuDialog1 extends Dialog {


    @BindView(R.id.goods_iv)
    ImageView goodsIv;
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
    @BindView(R.id.jian_tv)
    TextView jianTv;
    @BindView(R.id.number_tv)
    TextView numberTv;
    @BindView(R.id.jia_tv)
    TextView jiaTv;

    private View view;
    private Activity activity;
    private Context context;
    private LayoutInflater inflater;

    PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean goodsInfoBean;

    /**
     * One entry per spec dimension, in the order of getSpecNamesList; row index i also indexes
     * each combination's getSpecs list.
     */
    private List<SkuBean> skuDatas=new ArrayList<>();
    /**
     * The value "-1" marks that no complete spec has been resolved, and the confirm handler
     * refuses to post while it holds.
     */
    private String goodsPrice="-1";//商品规格最终价格
    private String choosedSkuStrs="";//已经选择sku集合
    private boolean isOpen=false;//商品是否开启营销模式
    private DisplayMetrics metrics = new DisplayMetrics();
    /**
     * Starts at 1 but is replaced by the start-sale number in setDatas; setPrice and the minus and
     * plus handlers then keep it within the minimum and the stock.
     */
    private int goodsNumber=1;
    private String specName="";//规格名称
    private CommonAdapter<SkuBean> skuAdapter;
    private PinTuanBuyType buyType;

    /**
     * baseSpecListBeen keeps every combination unchanged, while resultSpeclistBeen is rebuilt from
     * it on each selection change, so deselecting widens the choices again.
     */
    List<PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean> baseSpecListBeen=new ArrayList<>();
    List<PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean> resultSpeclistBeen=new ArrayList<>();


    /**
     * -1 means no stock is known yet, and the plus handler then adds without a cap; it is
     * refreshed only from a chosen spec, so it keeps the last stock after a deselection.
     */
    private int skuQty=-1;//根据已选规格限制购买数量

    /**
     * Stays null until every row has a choice and those values match one combination in
     * setCheckSkuInfo.
     */
    PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean choosedSpecBean=null;

    public PinTuanChooseSkuDialog1(@NonNull Context context) {
        super(context);
        this.context=context;
        // The context is cast to Activity, so passing any other kind of Context throws
        // ClassCastException.
        this.activity= (Activity) context;
    }

    public PinTuanChooseSkuDialog1(@NonNull Context context, int theme) {
        super(context, theme);
        this.context=context;
        this.activity= (Activity) context;
        initDialog();
    }

    /**
     * Fills metrics from the default display first, because the window width below is taken from
     * it.
     */
    private void initDialog() {
        ((WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.dialog_pintuan_choose_sku, null);
        setContentView(view);
        // Binding has to follow setContentView, since the bound views exist only once the layout
        // is inflated.
        ButterKnife.bind(this);
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            // Full screen width, height wrapped to content and bottom gravity make the dialog sit
            // as a sheet along the bottom edge.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = metrics.widthPixels;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
        }

        initClicks();

        // Each spec dimension is one row of this vertical outer list, with a thin divider between
        // rows.
        skuRv.setLayoutManager(new LinearLayoutManager(context));
        skuRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL,
                ContextCompat.getColor(context, R.color.color_ededed),1));

        // Binds one row: the dimension name and a three-column grid of its values, each value
        // wired to the selection logic.
        skuAdapter=new CommonAdapter<SkuBean>(context,R.layout.item_sku,skuDatas) {
            @Override
            public void convert(ViewHolder holder, final SkuBean skuBean) {
                final int fatherPos=holder.getAdapterPosition();
                holder.setText(R.id.sku_name_tv,skuBean.getFatherTypeName());
                RecyclerView childRv=holder.getView(R.id.child_sku_rv);
                final List<SkuBean.ChildSkuBean> childSkuBeen=skuBean.getChildSkuBeen();
                // Holders are recycled, so the grid manager and its spacing decoration are added
                // only on first bind; adding them every time would stack the spacing.
                if (childRv.getLayoutManager()==null){
                    childRv.setLayoutManager(new GridLayoutManager(context,3));
                    childRv.addItemDecoration(new GridSpacingItemDecoration(3,
                            Tools.dip2px(context,10),false));
                }

                // A fresh child adapter is made on every bind so its click handlers capture this
                // row's skuBean and fatherPos.
                CommonAdapter<SkuBean.ChildSkuBean> childAdapter=new CommonAdapter<SkuBean.ChildSkuBean>(context,R.layout.item_child_skuname,childSkuBeen) {
                    @Override
                    public void convert(final ViewHolder childholder, final SkuBean.ChildSkuBean childSkuBean) {
                        final int childPos=childholder.getAdapterPosition();
                        TextView nameTv=childholder.getView(R.id.child_skuname_tv);
                        nameTv.setText(childSkuBean.getTypeName());
                        // Enabled values show the selected style only when their position equals
                        // the row's checkedPos; values ruled out by setSkuIsEnable get the grey
                        // background and take no clicks.
                        if (childSkuBean.isCanCheck()){
                            childholder.itemView.setEnabled(true);
                            childholder.itemView.setClickable(true);
                            //sku如果是能选择的 判断当前能选择的位置然后显示选中样式
                            if (childholder.getAdapterPosition()==skuBean.getCheckedPos()){
                                nameTv.setBackgroundResource(R.drawable.shape_round3_stoke_ff314a_fef7f8_bg);
                            }else{
                                nameTv.setBackgroundResource(R.drawable.shape_round3_ededed_bg);
                            }

                        }else{
                            nameTv.setBackgroundResource(R.drawable.shape_round_dadada_bg);
                            childholder.itemView.setEnabled(false);
                            childholder.itemView.setClickable(false);

                        }

                        childholder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // First choice in a row: record it, then count filled rows.
                                // Example with two dimensions: the first pick gives count 1, not
                                // 2, so the others are refiltered; the pick that fills the last
                                // row gives count 2 and skips refiltering.
                                if (skuBean.getCheckedPos()==-1){//等于-1 说明此时还没有选择
                                    skuBean.setCheckedPos(childholder.getAdapterPosition());

                                    int count=0;//当前控制已选择sku的数量
                                    for (SkuBean skuBean1 : skuDatas) {
                                        if (skuBean1.getCheckedPos()!=-1){
                                            count++;
                                        }
                                    }

                                    if (count!=goodsInfoBean.getSpecNamesList().size()){
                                        setSkuIsEnable(fatherPos,childSkuBean.getTypeName());
                                    }

                                }else if (skuBean.getCheckedPos()!=childholder.getAdapterPosition()){
                                    // Switching to another value in an already filled row clears
                                    // every other row's checked index, text and checkedMap key, so
                                    // filtering restarts from this single choice.
                                    skuBean.setCheckedPos(childholder.getAdapterPosition());

                                    for (int i = 0; i < skuDatas.size(); i++) {
                                        if (skuDatas.get(i).getPos()==skuBean.getPos()){
                                        }else{//其余的已选项清除掉
                                            skuDatas.get(i).setCheckedPos(-1);
                                            chooseTypeStrs[i]="";
                                            checkedMap.remove(i);
                                        }
                                    }
                                    //先把当前选择按钮位置记录 ，并设置选中状态
                                    setSkuIsEnable(fatherPos,childSkuBean.getTypeName());
                                }else{//取消已选择状态
                                    // Tapping the chosen value again deselects it and resets the
                                    // price marker so confirm is blocked; unSelectSku then passes
                                    // empty text, which drops the row from checkedMap.
                                    skuBean.setCheckedPos(-1);
                                    choosedSkuStrs="";
                                    goodsPrice="-1";

                                    unSelectSku(fatherPos);
                                }

                                // Redraws this row's grid; setSkuIsEnable has already refreshed
                                // the outer list when it ran.
                                notifyDataSetChanged();

                                // Runs last so the price, stock and description text read the
                                // checked indices just set.
                                setCheckSkuInfo();

                            }


                        });
                    }
                };
                childRv.setAdapter(childAdapter);

            }
        };
        skuRv.setAdapter(skuAdapter);

    }


    /**
     * Expects the keys "goodsInfoBean", "buyType" and "isOpne" as spelled; a start-sale number
     * that is not an integer makes parseInt throw NumberFormatException.
     */
    public void setDatas(Bundle bundle){
        goodsInfoBean= (PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean) bundle.getSerializable("goodsInfoBean");
        buyType= (PinTuanBuyType) bundle.getSerializable("buyType");
        isOpen=bundle.getBoolean("isOpne");

        goodsNumber=Integer.parseInt(goodsInfoBean.getStartSaleNumber());
        initData();
    }

    /**
     * 获取已选择规格信息 并设置不可选规格显示灰色 并且设置价格信息
     */
    private void setCheckSkuInfo() {
        // Gathers the chosen text of each filled row in row order, two spaces apart, and clears
        // isSelectChild as soon as any row has no choice.
        StringBuffer choosedSkus=new StringBuffer();//记录已选择属性字符串 动态取出
        List<String> stringList=new ArrayList<>();
        boolean isSelectChild=true;
        for (SkuBean skuBean : skuDatas) {
            int checkedPos = skuBean.getCheckedPos();
            if (checkedPos!=-1){
                String childSkuStrs=skuBean.getChildSkuBeen().get(checkedPos).getTypeName();
                stringList.add(childSkuStrs);
                choosedSkus.append(childSkuStrs).append("  ");
            }else{
                isSelectChild=false;
            }
        }

        // With every row filled, picks the combination whose specs have the same count and contain
        // all chosen values, so order does not matter and the last match wins; example: chosen
        // [Red, L] matches specs [Red, L].
        if (isSelectChild){
            choosedSpecBean=null;
            choosedSkuStrs="";
            goodsPrice="-1";
            for (PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean specListBean : goodsInfoBean.getSpecList()) {
                if (stringList.size()==specListBean.getSpecs().size()){//长度相等
                    if (stringList.containsAll(specListBean.getSpecs())){
                        choosedSpecBean=specListBean;
                    }
                }
            }

            //重新设置价格
            if (choosedSpecBean!=null){

                // Stock must reach the start-sale minimum. Example: minimum 2 with qty 1 disables
                // confirm and shows the stock message, while qty 5 enables it; qty "0" is rejected
                // before parsing.
                int limitNum=Integer.parseInt(goodsInfoBean.getStartSaleNumber());
                skuDescTv.setText("已选择  "+choosedSkus.toString());
                choosedSkuStrs=choosedSkus.toString();

                // Only DANDUGOU and PINTUANGOU set a price; any other type leaves goodsPrice at
                // "-1", so confirm keeps refusing.
                switch (buyType){
                    case DANDUGOU:
                        goodsPrice=choosedSpecBean.getSinglePrice();
                        break;
                    case PINTUANGOU:
                        goodsPrice=choosedSpecBean.getGroupPrice();
                        break;
                    default:
                        break;
                }

                if (!choosedSpecBean.getQty().equals("0")){//不等于0
                    if (Integer.parseInt(choosedSpecBean.getQty())>=limitNum){
                        sureTv.setEnabled(true);
                        sureTv.setBackgroundResource(R.drawable.shape_btn_ff314a_bg);
                        sureTv.setText("确    定");
                    }else{
                        sureTv.setEnabled(false);
                        sureTv.setBackgroundResource(R.drawable.shape_round_dadada_bg);
                        sureTv.setText("库存不足");
                    }
                }else{
                    sureTv.setEnabled(false);
                    sureTv.setBackgroundResource(R.drawable.shape_round_dadada_bg);
                    sureTv.setText("库存不足");
                }

                //作为 已选规格数据 并计算最新的价格  是根据商品数量*规格单价
                setPrice();
            }

        }else{
            //1998-2998拼接闲值
            if (buyType== PinTuanBuyType.DANDUGOU){
                // With rows still unfilled, the price shows the min-to-max range for the buy type,
                // and the description lists the values chosen so far or else prompts with every
                // dimension name.
                priceTv.setText("￥"+goodsInfoBean.getSinglePrice()+"-¥"+goodsInfoBean.getMaxSinglePrice());
            }else{
                priceTv.setText("￥"+goodsInfoBean.getGroupPrice()+"-¥"+goodsInfoBean.getMaxGroupPrice());
            }


            if (!TextUtils.isEmpty(choosedSkus.toString())){
                skuDescTv.setText("已选择  "+choosedSkus.toString());
            }else{
                skuDescTv.setText("请选择  "+specName);
            }
        }


    }

    /**
     * In marketing mode the minus and plus buttons are disabled, so the quantity stays at the
     * start-sale number.
     */
    private void initData() {
        if (isOpen){//开启营销 不可修改数字
            jianTv.setEnabled(false);
            jiaTv.setEnabled(false);
        }else{
            jianTv.setEnabled(true);
            jiaTv.setEnabled(true);
        }


        numberTv.setText(String.valueOf(goodsNumber)) ;
        Tools.loadImg(context,goodsInfoBean.getPictureList().get(0),goodsIv);


        // choosedSpecBean is still null here, so this shows the default single price or price
        // range.
        setPrice();

        // Clearing first keeps rows from doubling if setDatas is called again.
        skuDatas.clear();
        StringBuilder nameStrs=new StringBuilder();
        // When there are no spec names, no rows are built and the description and adapter are left
        // as they were.
        if (goodsInfoBean.getSpecNamesList()!=null&&goodsInfoBean.getSpecNamesList().size()>0){
            for (int i = 0; i < goodsInfoBean.getSpecNamesList().size(); i++) {
                String fatherStr=goodsInfoBean.getSpecNamesList().get(i);

                List<SkuBean.ChildSkuBean> childSkus=new ArrayList<>();
                SkuBean skuBean=new SkuBean();
                skuBean.setFatherTypeName(fatherStr);
                nameStrs.append(fatherStr).append("    ");
                skuBean.setPos(i);
                //根据特定标签获取特定条目规格名称
                for (PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean specBean : goodsInfoBean.getSpecList()) {
                    boolean isHasCurSku=false;
                    for (SkuBean.ChildSkuBean childSkuBean : childSkus) {
                        if (childSkuBean.getTypeName().equals(specBean.getSpecs().get(i))){//规格名称已经添加过了
                            isHasCurSku=true;
                        }
                    }

                    if (!isHasCurSku){
                        SkuBean.ChildSkuBean childSkuBean=new SkuBean.ChildSkuBean();
                        childSkuBean.setTypeName(specBean.getSpecs().get(i));
                        childSkus.add(childSkuBean);
                    }

                }

                skuBean.setChildSkuBeen(childSkus);
                skuDatas.add(skuBean);

            }

            // One text slot per row, indexed like skuDatas and the specs lists.
            chooseTypeStrs=new String[skuDatas.size()];
            baseSpecListBeen.addAll(goodsInfoBean.getSpecList());
            resultSpeclistBeen.addAll(goodsInfoBean.getSpecList());

            specName=nameStrs.toString();

            skuDescTv.setText("请选择  "+ specName);
            skuAdapter.setDatas(skuDatas);
            skuAdapter.notifyDataSetChanged();
        }
    }


    /**
     * @param fatherPos
     * @param chooseStrs 已选择sku子按钮文本
     */
    private void setSkuIsEnable(int fatherPos,String chooseStrs) {
        //根据所有特定选择规则过滤重新设置状态
        if (!TextUtils.isEmpty(chooseStrs)){
            // Key and value are both the row index; only the key set is read, to know which rows
            // are filled.
            checkedMap.put(fatherPos,fatherPos);
        }else{
            checkedMap.remove(fatherPos);
        }

        // Records the chosen text for this row; empty text marks the row unfilled, and the loop
        // below skips it.
        chooseTypeStrs[fatherPos]=chooseStrs;//获取已选择的sku规格名称

        //获取过滤后的数据
        List<PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean> tempSpecElement=new ArrayList<>();

        // Each call starts from the full combination list, so removing a choice widens the results
        // again.
        resultSpeclistBeen.clear();
        resultSpeclistBeen.addAll(baseSpecListBeen);
        //第一次 带过来进行过滤
        for (int i = 0; i < chooseTypeStrs.length; i++) {
            if (!TextUtils.isEmpty(chooseTypeStrs[i])){
                tempSpecElement.clear();

                for (int j = 0; j < resultSpeclistBeen.size(); j++) {//过滤数据

                    PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean specListBean=resultSpeclistBeen.get(j);

                    if (specListBean.getSpecs().get(i).equals(chooseTypeStrs[i])){//获取数据设置 包含数据
                        tempSpecElement.add(specListBean);
                    }

                }

                resultSpeclistBeen.clear();
                resultSpeclistBeen.addAll(tempSpecElement);
            }
        }

        // tempSpecElement holds the last filter's output; when no row is filled it stays empty and
        // the full list remains.
        if (tempSpecElement.size()>0){
            resultSpeclistBeen.clear();
            resultSpeclistBeen.addAll(tempSpecElement);
        }

        // When exactly one row is filled, that row stays fully enabled so the user can switch
        // within it; with two or more filled, every row is filtered.
        int position=-1;
        if (checkedMap.size()==1){
            for (Integer value : checkedMap.keySet()) {
                position=value;
            }
        }



        // A value stays enabled only if some remaining combination has it at this row's index.
        // Example: with only Red chosen, row 1 enables S and L, and row 0 keeps Blue enabled.
        for (int i = 0; i < skuDatas.size(); i++) {
            SkuBean skuBean=skuDatas.get(i);
            List<SkuBean.ChildSkuBean> childSkuBeen=skuBean.getChildSkuBeen();
            for (int j = 0; j < childSkuBeen.size(); j++) {
                if (i!=position){
                    boolean canSelected=false;

                    for (int k = 0; k < resultSpeclistBeen.size(); k++) {
                        if (childSkuBeen.get(j).getTypeName().equals(resultSpeclistBeen.get(k).getSpecs().get(i))){//循环所有的可选SPEC
                            canSelected=true;
                        }
                    }
                    childSkuBeen.get(j).setCanCheck(canSelected);
                }else{
                    childSkuBeen.get(j).setCanCheck(true);
                }
            }
        }

        skuAdapter.notifyDataSetChanged();
    }

    /**
     * Allocated in initData with one slot per row; the click handler clears slots and
     * setSkuIsEnable fills them.
     */
    private String[] chooseTypeStrs;
    Map<Integer,Integer> checkedMap=new HashMap<>();
    /**
     * Passing empty text removes the row from checkedMap and from filtering, then recomputes which
     * values are enabled.
     */
    private void unSelectSku(int position) {
        setSkuIsEnable(position,"");
    }


    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.close_iv:
                    dismiss();
                    break;
                case R.id.sure_tv:
                    // Confirm needs a resolved spec text and price; the event carries buy type,
                    // spec id, chosen text, price, marketing flag and quantity, then the dialog
                    // closes.
                    if (!TextUtils.isEmpty(choosedSkuStrs)&&!goodsPrice.equals("-1")){
                        EventBus.getDefault().post(new PinTuanSureOrderEvent(buyType,choosedSpecBean.getSpecId(),choosedSkuStrs,goodsPrice,isOpen,goodsNumber));
                        dismiss();
                    }else{
                        ToastUtils.getInstance(context).showMessage("请先选择规格属性");
                    }

                    break;
                case R.id.jian_tv://-

                    // Minus never goes below the start-sale number; setPrice then shows the result
                    // either way.
                    if (goodsNumber>Integer.parseInt(goodsInfoBean.getStartSaleNumber())){//现在的购买数量大于初始化的最小数量
                        goodsNumber-=1;
                    }else{
                        ToastUtils.getInstance(context).showMessage("不能小于最低购买数");
                    }
                    setPrice();

                    break;
                case R.id.jia_tv://+

                    // A limited number of -1 means no purchase limit; otherwise the cap is the
                    // smaller of stock and limit.
                    int limitNum=Integer.parseInt(goodsInfoBean.getLimitedNumber());//获取限卖数量

                    // Example: stock 10 and limit 3 give a cap of 3, so at quantity 3 a press only
                    // shows the limit message.
                    if (choosedSpecBean!=null){
                        skuQty=Integer.parseInt(choosedSpecBean.getQty());
                    }

                    if (skuQty!=-1){
                        if (limitNum!=-1){//限购数量不等于不限购
                            if (skuQty>limitNum){//限制数量小于库存数量 设置初始库存数量为限制数量
                                skuQty=limitNum;
                            }
                        }

                        if (goodsNumber<skuQty){//相加之后商品数量小于当前库存
                            goodsNumber+=1;
                        }else{
                            ToastUtils.getInstance(context).showMessage("不能超过限购数");
                        }

                    }else{
                        // With no known stock the quantity grows without a cap; setPrice clamps it
                        // once a spec is chosen.
                        goodsNumber+=1;
                    }

                    setPrice();

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * All four buttons share one listener that dispatches on view id.
     */
    private void initClicks() {
        closeIv.setOnClickListener(onClickListener);
        sureTv.setOnClickListener(onClickListener);
        jianTv.setOnClickListener(onClickListener);
        jiaTv.setOnClickListener(onClickListener);
    }

    /**
     * Clamps the quantity to the chosen spec's stock. Example: stock 4 and quantity 6 give 4;
     * stock 0 sets the quantity to 1.
     */
    private void setPrice() {
        if (choosedSpecBean!=null){
            skuQty=Integer.parseInt(choosedSpecBean.getQty());//库存数量

            if (goodsNumber>skuQty){
                if (skuQty!=0){
                    goodsNumber=skuQty;
                }else{
                    goodsNumber=1;
                }
            }

        }
        numberTv.setText(String.valueOf(goodsNumber));//商品总数量



        //商品营销状态
        if (choosedSpecBean!=null){//根据已选的商品信息进行计算
            // State "1" shows the goods' current price without multiplying by quantity.
            if ("1".equals(goodsInfoBean.getState())){
                priceTv.setText("¥"+goodsInfoBean.getNowPrice());
            }else{//未开启营销状态
                String price;//商品总开销

                if (buyType== PinTuanBuyType.DANDUGOU){
                    // The total comes from DecimalUtil, passed the buy type's unit price as a
                    // string, the quantity and a scale of 2.
                    price= DecimalUtil.multiplyWithScale(choosedSpecBean.getSinglePrice(),String.valueOf(goodsNumber),2);//商品单品开销    单价*数量=总开销
                }else{
                    price= DecimalUtil.multiplyWithScale(choosedSpecBean.getGroupPrice(),String.valueOf(goodsNumber),2);//商品单品开销    单价*数量=总开销

                    priceTv.setText("¥"+price);
                }

                priceTv.setText("¥"+price);
            }
        }else{//根据商品详细规格未选择方式
            // With no spec chosen, isSamePrice 1 shows a single price, and any other value shows
            // the min-to-max range for the buy type.
            if (buyType== PinTuanBuyType.DANDUGOU){//当前是单独购买方式
                if (goodsInfoBean.getIsSamePrice()==1){//独立购买默认为同一价格方式
                    priceTv.setText("¥"+goodsInfoBean.getSinglePrice());
                }else{
                    priceTv.setText("¥"+goodsInfoBean.getSinglePrice()+"-¥"+goodsInfoBean.getMaxSinglePrice());
                }
            }else{//拼团购买
                if (goodsInfoBean.getIsSamePrice()==1){//拼团购买默认为同一价格方式，
                    priceTv.setText("¥"+goodsInfoBean.getGroupPrice());
                }else{
                    priceTv.setText("¥"+goodsInfoBean.getGroupPrice()+"-¥"+goodsInfoBean.getMaxGroupPrice());
                }
            }
        }

    }


}
