/*
 * Shows a full-width sheet anchored to the bottom of the screen, where the user picks a goods
 * type, a value bracket and a weight in whole kilograms, then passes the choice back through
 * OnItemCheckListener. The constructor does all the work: it inflates and binds the layout, seeds
 * the three selections from chooseData (index 0 is the type name, 1 the value label, 2 the weight
 * text such as "3公斤", 3 the surcharge tip), then wires two three-column grids, the weight stepper
 * and the buttons. The grids and click handlers share the goodInfoBeans and priceBeans lists and
 * the currentWeight counter, so the checked flags and the weight label stay in step until the
 * confirm button reads them. The listener must be set before the user confirms.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.beans.ActivityBean;
import com.norsalia.users.beans.ChooseGoodsBean;
import com.norsalia.users.beans.RunGoodInfoBean;
import com.norsalia.users.beans.RunHomeResultBean;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class ChooseGoodInfoDialog extends Dialog {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.type_recyclerView)
    RecyclerView typeRecyclerView;
    @BindView(R.id.special_tip)
    TextView specialTip;
    @BindView(R.id.reduce_iv)
    ImageView reduceIv;
    @BindView(R.id.wight_tv)
    TextView wightTv;
    @BindView(R.id.add_iv)
    ImageView addIv;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    @BindView(R.id.close_tv)
    ImageView closeTv;
    @BindView(R.id.max_volume)
    TextView maxVolume;


    /**
     * Root view inflated from dialog_choose_good; ButterKnife binds the annotated fields from it
     * and it becomes the content view.
     */
    private View dialogView;
    private Context mContext;

    private OnItemCheckListener onItemCheckListener;
    private RunGoodInfoBean runGoodInfoBean;
    /**
     * Weight in whole kilograms shown by the stepper; it starts at 1 and is replaced by the number
     * parsed from chooseData[2] when that is non-empty.
     */
    private int currentWeight = 1;
    /**
     * Upper bound for the add button, parsed from the info's weight string; it is 0 when that
     * string is null or empty.
     */
    private int maxWeight;
    /**
     * The stepper writes bare digits here, but confirm overwrites it with the full label text
     * before handing it to the listener.
     */
    private String weightStr = "";
    /**
     * Summary in the form "type/value/weight", built on confirm.
     */
    private String content ;

    /**
     * chooseData must hold at least four entries, because indexes 0 to 3 are read directly, and an
     * empty entry means no earlier choice. runGoodInfoBean's result, info, goods list and weight
     * price list are dereferenced without null checks.
     */
    public ChooseGoodInfoDialog(Context context, int themeResId, RunGoodInfoBean runGoodInfoBean, RunHomeResultBean.ResultBean goodInfoBean, String[] chooseData) {
        super(context, themeResId);
        LayoutInflater from = LayoutInflater.from(context);
        mContext = context;
        this.runGoodInfoBean = runGoodInfoBean;
        dialogView = from.inflate(R.layout.dialog_choose_good, null);
        // Binding must happen before any @BindView field is touched, and every step below uses
        // bound views.
        ButterKnife.bind(this, dialogView);

        setContentView(dialogView);
        // The window takes the display width and wraps its content height, and with bottom gravity
        // it sits as a bottom sheet; SOFT_INPUT_ADJUST_NOTHING keeps it from resizing when a
        // keyboard opens.
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        lp.width = d.getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        setCanceledOnTouchOutside(true);
        maxVolume.setText("体积超过"+runGoodInfoBean.getResult().getInfo().getVolume()+"m³的货物不提供配送");
        // Integer.valueOf accepts only a plain integer, so "30" gives 30 but "30.5" throws
        // NumberFormatException.
        maxWeight = (runGoodInfoBean.getResult().getInfo().getWeight()!=null&&!TextUtils.isEmpty(runGoodInfoBean.getResult().getInfo().getWeight()))
                ? Integer.valueOf(runGoodInfoBean.getResult().getInfo().getWeight()) : 0;
        // Checks every goods entry whose name equals chooseData[0], which restores the earlier
        // type selection.
        List<ChooseGoodsBean> goodInfoBeans = runGoodInfoBean.getResult().getrGoodsList();
        for (int i = 0; i < goodInfoBeans.size(); i++) {
            if (TextUtils.equals(chooseData[0], goodInfoBeans.get(i).getName())){
                goodInfoBeans.get(i).setCheck(true);
            }
        }
        // Value brackets arrive as plain strings, so each one is wrapped in an ActivityBean that
        // can carry a checked flag; a null priceCfg leaves the value grid empty, and then confirm
        // always stops at the value prompt.
        List<ActivityBean> priceBeans = new ArrayList<>();
        List<String> priceCfg = runGoodInfoBean.getResult().getPriceCfg();
        if (priceCfg != null) {
            for (int i = 0; i<priceCfg.size(); i++) {
                ActivityBean priceBean = new ActivityBean();
                priceBean.setActivityName(priceCfg.get(i));
                if (TextUtils.equals(chooseData[1], priceCfg.get(i))) priceBean.setCheck(true);
                priceBeans.add(priceBean);
            }
        }
        // Without an earlier weight the label starts at "1公斤", which matches the default
        // currentWeight.
        if (!TextUtils.isEmpty(chooseData[2])) {
            wightTv.setText(chooseData[2]);
        } else {
            wightTv.setText("1公斤");
        }
        // Button states follow the earlier weight only when it equals the lower bound or maxWeight
        // plus the unit exactly. For example, with maxWeight 30 and chooseData[2] "30公斤" the add
        // button is disabled; any weight in between keeps the layout's default states.
        if (TextUtils.equals("1公斤", chooseData[2])) {
            reduceIv.setImageResource(R.drawable.jq);
            addIv.setImageResource(R.drawable.tj);
            reduceIv.setEnabled(false);
            addIv.setEnabled(true);
        }
        if (TextUtils.equals(maxWeight+"公斤",chooseData[2])) {
            addIv.setImageResource(R.drawable.ic_add_grey);
            reduceIv.setImageResource(R.drawable.red_jh);
            addIv.setEnabled(false);
            reduceIv.setEnabled(true);
        }

        // Runs while currentWeight is still 1, because the earlier weight is parsed only below.
        saveWeightData();
        if (!TextUtils.isEmpty(chooseData[2])) {
            wightTv.setText(chooseData[2]);
            // Strips the two-character unit suffix and parses the rest, so "12公斤" gives 12; any
            // other shape throws NumberFormatException.
            currentWeight = Integer.valueOf(chooseData[2].substring(0,(chooseData[2]).length()-2));
        }
        // The surcharge tip is shown only when chooseData[3] carries text.
        if (!TextUtils.isEmpty(chooseData[3])) {
            specialTip.setText(chooseData[3]);
            specialTip.setVisibility(View.VISIBLE);
        } else {
            specialTip.setVisibility(View.GONE);
        }
        // Three columns with 10dp spacing converted to pixels; the value grid below uses the same
        // layout.
        typeRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        typeRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Tools.dip2px(mContext,10), false));
        typeRecyclerView.setAdapter(new CommonAdapter<ChooseGoodsBean>(mContext, R.layout.item_filter, goodInfoBeans) {
            @Override
            public void convert(ViewHolder holder, ChooseGoodsBean activityServiceBean) {
                TextView filterNameTv = holder.getView(R.id.filter_name_tv);
                if (activityServiceBean.isCheck()) {
                    filterNameTv.setBackgroundResource(R.drawable.shape_round3_fef4f4_bg);
                    filterNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
                } else {
                    filterNameTv.setBackgroundResource(R.drawable.shape_round3_ededed_bg);
                    filterNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                }
                filterNameTv.setText(activityServiceBean.getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single-choice toggle: tapping an unchecked item clears every item and
                        // then checks it, while tapping the checked item only unchecks it and
                        // leaves nothing selected.
                        boolean check = !activityServiceBean.isCheck();
                        for (ChooseGoodsBean priceBean : goodInfoBeans) {
                            if (check)   priceBean.setCheck(false);
                        }
                        //判断是否有附加费
                        if (!TextUtils.isEmpty(activityServiceBean.getPrice()) && !TextUtils.equals("0",activityServiceBean.getPrice())) {
                            // An empty price or "0" counts as no surcharge, and the tip is hidden
                            // in that case.
                            specialTip.setVisibility(View.VISIBLE);
                            specialTip.setText("“"+activityServiceBean.getName()+"”需支付特殊商品附加费"+activityServiceBean.getPrice()+"元");
                        } else {
                            specialTip.setVisibility(View.GONE);
                        }
                        activityServiceBean.setCheck(check);
                        // Redraws every cell, because several flags may have changed at once.
                        notifyDataSetChanged();
                    }
                });
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Tools.dip2px(mContext,10), false));
        recyclerView.setAdapter(new CommonAdapter<ActivityBean>(mContext, R.layout.item_filter, priceBeans) {
            @Override
            public void convert(ViewHolder holder, ActivityBean activityServiceBean) {
                TextView filterNameTv = holder.getView(R.id.filter_name_tv);
                if (activityServiceBean.isCheck()) {
                    filterNameTv.setBackgroundResource(R.drawable.shape_round3_fef4f4_bg);
                    filterNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
                } else {
                    filterNameTv.setBackgroundResource(R.drawable.shape_round3_ededed_bg);
                    filterNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                }
                filterNameTv.setText(activityServiceBean.getActivityName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same toggle rule as the type grid: at most one value stays checked.
                        boolean check = !activityServiceBean.isCheck();
                        for (ActivityBean priceBean : priceBeans) {
                            if (check)   priceBean.setCheck(false);
                        }
                        activityServiceBean.setCheck(check);
                        notifyDataSetChanged();
                    }
                });
            }
        });

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no type is checked, the empty default bean stays, but the prompt below
                // returns before it is used; if several are checked, the last one in list order
                // wins.
                ChooseGoodsBean chooseGoodsBean = new ChooseGoodsBean();
                String goodName = null;
                for (ChooseGoodsBean goodInfoBean : goodInfoBeans) {
                    if (goodInfoBean.isCheck()) {
                        goodName = goodInfoBean.getName();
                        chooseGoodsBean = goodInfoBean;
                    }
                }
                String priceStr= null;
                for (ActivityBean priceBean : priceBeans) {
                    if (priceBean.isCheck()) {
                        priceStr = priceBean.getActivityName();
                    }
                }
                saveWeightData();

                // The type is checked before the value, so a single tap shows at most one prompt.
                if (TextUtils.isEmpty(goodName)) {
                    Toast.makeText(mContext, "请选择物品类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(priceStr)) {
                    Toast.makeText(mContext, "请选择物品价值", Toast.LENGTH_SHORT).show();
                    return;
                }

                weightStr = wightTv.getText().toString();
                // For example, type "A", value "B" and label "3公斤" give "A/B/3公斤".
                content = goodName+"/"+priceStr+"/"+wightTv.getText().toString();

                // Without a listener the dialog only closes and the choice is not passed on.
                if (getOnItemCheckListener() != null)
                    getOnItemCheckListener().onCheck(content,priceStr,weightStr,chooseGoodsBean);
                dismiss();
            }
        });
        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        reduceIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 1 the tap is ignored; reaching 1 disables reduce and gives add its normal
                // image again.
                if (currentWeight != 1) {
                    currentWeight -= 1;
                    wightTv.setText(currentWeight + "公斤");
                    weightStr = String.valueOf(currentWeight);
                    if (currentWeight == 1) {
                        reduceIv.setImageResource(R.drawable.jq);
                        addIv.setImageResource(R.drawable.tj);
                        reduceIv.setEnabled(false);
                        addIv.setEnabled(true);
                    }
                    // Any weight below maxWeight re-enables add, so one reduce tap after stopping
                    // at the maximum opens it again.
                    if (currentWeight != maxWeight){
                        addIv.setEnabled(true);
                        addIv.setImageResource(R.drawable.tj);
                    }
                }
            }
        });
        addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add has no bound check of its own and relies on being disabled once
                // currentWeight equals maxWeight, which also greys its image.
                currentWeight += 1;
                wightTv.setText(currentWeight + "公斤");
                weightStr = String.valueOf(currentWeight);
                if (currentWeight == maxWeight) {
                    addIv.setImageResource(R.drawable.ic_add_grey);
                    reduceIv.setImageResource(R.drawable.red_jh);
                    addIv.setEnabled(false);
                    reduceIv.setEnabled(true);
                }
                // Any weight above 1 re-enables reduce.
                if (currentWeight != 1){
                    reduceIv.setEnabled(true);
                    reduceIv.setImageResource(R.drawable.red_jh);
                }
            }
        });
    }

    /**
     * Scans the weight price bands and stores currentWeight in weightStr when it lies strictly
     * inside a band (minWeight < weight < maxWeight). For example, a band from 1 to 5 matches 3
     * but not 1 or 5. A null list throws, and an empty list or no match leaves weightStr
     * unchanged.
     */
    private void saveWeightData() {
        //计价模式
        List<RunGoodInfoBean.ResultBean.WeightPriceListBean> weightPriceListBeans  = runGoodInfoBean.getResult().getWeightPriceList();
        if (weightPriceListBeans.size() != 0) {//重量计价
            for (RunGoodInfoBean.ResultBean.WeightPriceListBean weightPriceListBean : weightPriceListBeans) {
                if (weightPriceListBean.getMinWeight() < currentWeight && currentWeight < weightPriceListBean.getMaxWeight()) {
                    weightStr = String.valueOf(currentWeight);
                }

            }
        }

    }


    public OnItemCheckListener getOnItemCheckListener() {
        return onItemCheckListener;
    }

    /**
     * Must be called before confirm, or the choice is dropped when the dialog closes.
     */
    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    /**
     * onCheck receives the "type/value/weight" summary, the value label, the weight label text and
     * the checked goods bean.
     */
    public interface OnItemCheckListener{
        void onCheck(String content,String sPrice,String weight,ChooseGoodsBean goodInfoBean);
    }
}
