/*
 * Lets the user pick one value per specification row and a quantity in a bottom dialog, then posts
 * the chosen spec, price and quantity as a PinTuanSureOrderEvent on the EventBus. setDatas reads
 * goods info from a Bundle and initData builds the rows. Tapping a value chip updates that row's
 * checked position. setSkuIsEnable narrows the spec list to the combinations that still match and
 * marks which chips stay selectable, and setCheckSkuInfo resolves a full selection to a spec with
 * its price and stock. The chip, quantity and confirm handlers read goodsInfoBean, so setDatas
 * must run before the dialog takes taps.
 */
package com.norsalia.users.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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
 * 描述：商品规格选择弹框
 */

public class TcChooseSkuDialog extends Dialog {
    private Context context;
    private Activity activity;
    private View view;
    private LayoutInflater inflater;

    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.goods_iv)
    ImageView goodsIv;
    @BindView(R.id.price_tv)
    TextView priceTv;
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

    /**
     * Row i holds the distinct values found at index i of every spec's getSpecs() list; a row's
     * getCheckedPos is -1 while none of its values is chosen.
     */
    private List<SkuBean> skuDatas = new ArrayList<>();// sku规格选择数据源
    /**
     * Stays the string "-1" until a full selection resolves to a spec, and the confirm tap refuses
     * to proceed while it holds that value.
     */
    private String goodsPrice = "-1";// 商品单价
    private String choosedSkuStrs = "";// 已选择的规格属性
    private boolean isOpen = false;// 是否开团
    PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean goodsInfoBean;// 商品基本信息
    private CommonAdapter<SkuBean> skuAdapter;
    private DisplayMetrics metrics = new DisplayMetrics();// 屏幕宽高
    private PinTuanBuyType buyType;
    /**
     * Overwritten by setDatas with the goods' start sale number, which is also the lower bound for
     * the minus button.
     */
    private int goodsNumber = 1;// 默认选择数量
    private String specName = "";// 商品规格名字 有可能二三级级

    /**
     * The full spec list is kept unchanged so each availability pass can restart from it, while
     * resultSpeclistBeen is the filtered copy.
     */
    List<PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean> baseSpecListBeen = new ArrayList<>();
    List<PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean> resultSpeclistBeen
            = new ArrayList<PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean>();// 规格面板数据源 跟随规格的选择而变化
    /**
     * Indexed by row position; holds the value chosen in that row, or an empty or null entry for
     * rows with no choice.
     */
    private String[] chooseTypeStrs;// 规格数据
    /**
     * While it is -1 and no spec is chosen, the plus button has no upper bound.
     */
    private int skuQty = -1;// 商品规格数量 -1 表示尚未获取库存

    // 当前选中的规格
    PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean choosedSpecBean = null;

    public TcChooseSkuDialog(Context context) {
        super(context);
        this.context = context;
        // The cast requires an Activity as context; any other Context throws ClassCastException
        // here.
        this.activity = (Activity) context;
    }

    public TcChooseSkuDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        this.activity = (Activity) context;
        initDialog();
    }


    /**
     * 初始化dialog
     */
    private void initDialog() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The screen metrics give the dialog window the full display width below.
        wm.getDefaultDisplay().getMetrics(metrics);
        inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.dialog_tc_choose_sku, null);
        setContentView(view);
        // Binding must follow setContentView so the @BindView fields resolve against the dialog's
        // content view; initClicks below relies on them being set.
        ButterKnife.bind(this);
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = metrics.widthPixels;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Full-width, content-height window anchored to the bottom of the screen.
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }

        initClicks();

        skuRv.setLayoutManager(new LinearLayoutManager(context));
        skuRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(context, R.color.color_ededed), 1));

        skuAdapter = new CommonAdapter<SkuBean>(context, R.layout.item_sku, skuDatas) {
            @Override
            public void convert(final ViewHolder fatherHolder, final SkuBean fatherSkuBean) {
                // Captured at bind time and used as the row index into chooseTypeStrs and
                // skuDatas; it equals the SkuBean's pos because initData adds rows in order.
                final int fatherPos = fatherHolder.getAdapterPosition();

                fatherHolder.setText(R.id.sku_name_tv, fatherSkuBean.getFatherTypeName());

                final RecyclerView childRv = (RecyclerView) fatherHolder.getView(R.id.child_sku_rv);
                final List<SkuBean.ChildSkuBean> childBeanList = fatherSkuBean.getChildSkuBeen();

                // The layout manager and spacing decoration are set only the first time a row view
                // is bound, so a recycled row does not stack extra decorations.
                if (childRv.getLayoutManager() == null) {
                    childRv.setLayoutManager(new GridLayoutManager(context, 3));
                    childRv.addItemDecoration(new GridSpacingItemDecoration(3, Tools.dip2px(context, 20), false));
                }

                // A fresh child adapter is built on every bind, so chip state always comes from
                // the current SkuBean data.
                CommonAdapter<SkuBean.ChildSkuBean> childsKuAdapter = new CommonAdapter<SkuBean.ChildSkuBean>(context,
                        R.layout.item_child_skuname, childBeanList) {
                    @Override
                    public void convert(final ViewHolder holder, final SkuBean.ChildSkuBean childSkuBean) {
                        final int pos = holder.getAdapterPosition();
                        final TextView skuNameTv = (TextView) holder.getView(R.id.child_skuname_tv);
                        skuNameTv.setText(childSkuBean.getTypeName());

                        // Chips that no remaining spec allows are greyed and disabled; selectable
                        // ones get the highlighted background when they sit at the row's checked
                        // position.
                        if (childSkuBean.isCanCheck()) {
                            holder.itemView.setEnabled(true);
                            holder.itemView.setClickable(true);
                            //后续判断是否选中
                            if (holder.getAdapterPosition() == fatherSkuBean.getCheckedPos()) {
                                skuNameTv.setBackgroundResource(R.drawable.shape_round3_stoke_ff314a_fef7f8_bg);
                            } else {
                                skuNameTv.setBackgroundResource(R.drawable.shape_round3_ededed_bg);
                            }
                        } else {
                            skuNameTv.setBackgroundResource(R.drawable.shape_round_dadada_bg);
                            holder.itemView.setEnabled(false);
                            holder.itemView.setClickable(false);
                        }

                        // 点击选择
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 如果本身点击的就是选中属性则需要取消选中之后其他项才可以选择
                                if (fatherSkuBean.getCheckedPos() == -1) {
                                    fatherSkuBean.setCheckedPos(holder.getAdapterPosition());
                                    int i = 0;
                                    for (SkuBean bean : skuDatas) {
                                        if (bean.getCheckedPos() != -1) {
                                            i++;
                                        }
                                    }

                                    // 如果全部规格都选择了则不再刷新可选状态
                                    if (i != goodsInfoBean.getSpecNamesList().size()) {
                                        setSkuIsEnable(fatherPos, childSkuBean.getTypeName());
                                    }
                                } else {
                                    // 如果前面点击的不是后面的，再点击另一个规格属性，否则取消选择
                                    if (fatherSkuBean.getCheckedPos() != holder.getAdapterPosition()) {
                                        fatherSkuBean.setCheckedPos(holder.getAdapterPosition());
                                        // 先找到本次以外的所有选中项取消；然后再 setSkuIsEnable
                                        for (int i = 0; i < skuDatas.size(); i++) {
                                            if (skuDatas.get(i).getPos() != fatherSkuBean.getPos()) {
                                                skuDatas.get(i).setCheckedPos(-1);
                                            }
                                        }
                                        setSkuIsEnable(fatherPos, childSkuBean.getTypeName());
                                    } else {
                                        // Tapping the chosen chip again deselects it and drops the
                                        // resolved text and price, and unSelectSku clears this row
                                        // from the availability filter.
                                        fatherSkuBean.setCheckedPos(-1);
                                        choosedSkuStrs = "";
                                        goodsPrice = "-1";
                                        unSelectSku(fatherPos);
                                    }
                                }

                                // This redraws only this row's chips; setSkuIsEnable notifies the
                                // outer adapter itself when it runs.
                                notifyDataSetChanged();

                                // 有选中项就改变选择文字框为已选择
                                setCheckSkuInfo();
                            }
                        });

                    }
                };
                childRv.setAdapter(childsKuAdapter);
            }
        };
        skuRv.setAdapter(skuAdapter);
    }

    /**
     * 传递过来的数据
     *
     * @param bundle
     */
    public void setDatas(Bundle bundle) {
        // Reads the keys "goodsInfoBean", "buyType" and "isOpne"; a missing goods bean or a
        // non-numeric start sale number throws before initData runs.
        goodsInfoBean = (PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean) bundle.getSerializable("goodsInfoBean");
        buyType = (PinTuanBuyType) bundle.getSerializable("buyType");
        isOpen = bundle.getBoolean("isOpne");
        goodsNumber = Integer.parseInt(goodsInfoBean.getStartSaleNumber());
        initData();
    }

    /**
     * 设置已选中的规格属性信息
     */
    private void setCheckSkuInfo() {
        // Collects the chosen value of every row in row order, both as a list for matching and as
        // display text separated by two spaces.
        StringBuffer chooseStr = new StringBuffer();
        List<String> checkStrs = new ArrayList<>();
        // 标记是否全部选中
        boolean isAllCheck = true;
        for (SkuBean skuBean : skuDatas) {
            if (skuBean.getCheckedPos() == -1) {
                isAllCheck = false;
            } else {
                String choosedTypeName = skuBean.getChildSkuBeen().get(skuBean.getCheckedPos()).getTypeName();
                checkStrs.add(choosedTypeName);
                chooseStr.append(choosedTypeName);
                chooseStr.append("  ");
            }
        }

        // With every row chosen, the code takes the spec whose getSpecs has the same size and
        // contains all chosen names, ignoring order; e.g. chosen [Red, M] matches a spec [M, Red].
        // When several match, the last one wins. When none matches, choosedSpecBean stays null and
        // the text and price stay reset, so confirm is refused.
        if (isAllCheck) {
            choosedSpecBean = null;
            choosedSkuStrs = "";
            goodsPrice = "-1";
            for (PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean bean :
                    goodsInfoBean.getSpecList()) {
                if (checkStrs.size() == bean.getSpecs().size() && checkStrs.containsAll(bean.getSpecs())) {
                    choosedSpecBean = bean;
                }
            }

            if (choosedSpecBean != null) {
                skuDescTv.setText("已选择  " + chooseStr.toString());
                choosedSkuStrs = chooseStr.toString();
                // 判断是否单独购买
                switch (buyType) {
                    case DANDUGOU:
                        goodsPrice = choosedSpecBean.getSinglePrice();
                        break;
                    case PINTUANGOU:
                        goodsPrice = choosedSpecBean.getGroupPrice();
                        break;
                }
                // 库存为0则不可购买
                if (choosedSpecBean.getQty().equals("0")) {
                    sureTv.setEnabled(false);
                    sureTv.setBackgroundResource(R.drawable.shape_round_dadada_bg);
                    sureTv.setText("库存不足");
                } else {
                    sureTv.setEnabled(true);
                    sureTv.setBackgroundResource(R.drawable.shape_btn_ff314a_bg);
                    sureTv.setText("确    定");
                }

                setPrice();
            }

        } else {
            // A partial selection shows the price range for the current buy type and lists the
            // values chosen so far, or the spec names when none is chosen.
            if (buyType == PinTuanBuyType.DANDUGOU) {
                priceTv.setText("￥" + goodsInfoBean.getSinglePrice() + "-¥" + goodsInfoBean.getMaxSinglePrice());
            } else {
                priceTv.setText("￥" + goodsInfoBean.getGroupPrice() + "-¥" + goodsInfoBean.getMaxGroupPrice());
            }

            if (TextUtils.isEmpty(chooseStr.toString())) {
                skuDescTv.setText("请选择  " + this.specName);
            } else {
                skuDescTv.setText("已选择  " + chooseStr.toString());
            }
        }
    }

    // 初始化数据
    private void initData() {
        // With isOpen set, both quantity buttons are disabled, which leaves the start sale number
        // unless setPrice clamps it to stock.
        if (isOpen) {
            jianTv.setEnabled(false);
            jiaTv.setEnabled(false);
        } else {
            jianTv.setEnabled(true);
            jiaTv.setEnabled(true);
        }

        numberTv.setText(String.valueOf(goodsNumber));
        // 商品图片
        Tools.loadImg(context, goodsInfoBean.getPictureList().get(0), goodsIv);
        // 单独购买和拼团购买的金额
        setPrice();
        // 规格集合
        skuDatas.clear();

        // Builds one row per spec name; row i lists each distinct value at index i of the specs,
        // in first-seen order. Specs [[Red,S],[Red,M],[Blue,S]] give rows {Red, Blue} and {S, M}.
        // Every spec's getSpecs must have an entry for each spec name.
        StringBuilder specNameS = new StringBuilder();
        // With no spec names, no rows are built and chooseTypeStrs stays null.
        if (goodsInfoBean.getSpecNamesList() != null && goodsInfoBean.getSpecNamesList().size() > 0) {
            for (int i = 0; i < goodsInfoBean.getSpecNamesList().size(); i++) {
                String fatherName = goodsInfoBean.getSpecNamesList().get(i);
                List<SkuBean.ChildSkuBean> childBeen = new ArrayList<>();

                SkuBean skuBean = new SkuBean();
                skuBean.setFatherTypeName(fatherName);
                specNameS.append(fatherName).append("    ");
                skuBean.setPos(i);

                // 遍历规格值集合
                for (PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean
                        specListBean : goodsInfoBean.getSpecList()) {
                    //遍历List中的child，如果名字已存在，说明child已出现过了，不再出现
                    boolean isHaveSame = false;
                    for (SkuBean.ChildSkuBean testBean : childBeen) {
                        if (testBean.getTypeName().equals(specListBean.getSpecs().get(i))) {
                            isHaveSame = true;
                        }
                    }
                    //说明child不存在，需要添加
                    if (!isHaveSame) {
                        SkuBean.ChildSkuBean childSkuBean = new SkuBean.ChildSkuBean();
                        childSkuBean.setTypeName(specListBean.getSpecs().get(i));
                        childBeen.add(childSkuBean);
                    }
                }
                skuBean.setChildSkuBeen(childBeen);
                skuDatas.add(skuBean);
            }
            chooseTypeStrs = new String[skuDatas.size()];
            // Both lists start as the full spec list; setSkuIsEnable later rebuilds
            // resultSpeclistBeen from baseSpecListBeen.
            baseSpecListBeen.addAll(goodsInfoBean.getSpecList());
            resultSpeclistBeen.addAll(goodsInfoBean.getSpecList());
            specName = specNameS.toString();
            skuDescTv.setText("请选择  " + specName);
            skuAdapter.setDatas(skuDatas);
            skuAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Keys are the rows that currently have a chosen value; only the key set is read, to find
     * whether exactly one row is chosen.
     */
    Map<Integer, Integer> checkedMap = new HashMap<>();

    /**
     * 改变商品可选择状态
     *
     * @param fatherPosition
     * @param typeName
     */
    private void setSkuIsEnable(int fatherPosition, String typeName) {
        // Records or clears the value for this row. It then restarts from the full spec list and
        // narrows it once per chosen row, keeping the specs whose entry at that row equals the
        // chosen value; choosing Red in the first row of the initData example leaves [Red,S] and
        // [Red,M].
        if (!TextUtils.isEmpty(typeName)) {
            checkedMap.put(fatherPosition, fatherPosition);// 存储选中项的位置
        } else {
            checkedMap.remove(fatherPosition);
        }
        chooseTypeStrs[fatherPosition] = typeName;
        List<PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean> list = new ArrayList<>();
        resultSpeclistBeen.clear();
        resultSpeclistBeen.addAll(baseSpecListBeen);

        for (int i = 0; i < chooseTypeStrs.length; i++) {
            // 该类型规格有选取值，再循环获取与之想匹配的其他规格项
            if (!TextUtils.isEmpty(chooseTypeStrs[i])) {
                list.clear();
                // 循环规格集合，获取与选择值匹配的其他项
                for (int j = 0; j < resultSpeclistBeen.size(); j++) {
                    PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean bean = resultSpeclistBeen.get(j);
                    if (bean.getSpecs().get(i).equals(chooseTypeStrs[i])) {
                        list.add(bean);
                    }
                }
                resultSpeclistBeen.clear();
                resultSpeclistBeen.addAll(list);

            }
        }

        // When no row has a value, list stays empty and resultSpeclistBeen keeps the full copy, so
        // every chip ends up selectable.
        if (list.size() > 0) {
            resultSpeclistBeen.clear();
            resultSpeclistBeen.addAll(list);
        }

        // 获取已选择项的位置
        int alreadyChecked = -1;
        // Only a single chosen row is exempt from the filter, so its chips all stay selectable and
        // the user can switch between them; with two or more chosen rows, every row is filtered.
        if (checkedMap.size() == 1) {
            for (int alreadyPostion : checkedMap.keySet()) {
                alreadyChecked = alreadyPostion;
            }
        }

        //判断可选择项
        for (int fatherPos = 0; fatherPos < skuDatas.size(); fatherPos++) {
            List<SkuBean.ChildSkuBean> childS = skuDatas.get(fatherPos).getChildSkuBeen();
            for (int childPos = 0; childPos < childS.size(); childPos++) {
                // 如果与选择项不是同一个属性 则判断可选中性
                if (fatherPos != alreadyChecked) {
                    boolean canCheck = false;
                    for (int poss = 0; poss < resultSpeclistBeen.size(); poss++) {
                        //判断同一列是否符合 规格集合中list
                        if (childS.get(childPos).getTypeName().equals(resultSpeclistBeen.get(poss).getSpecs().get(fatherPos))) {
                            canCheck = true;
                        }
                    }
                    //如果同一规格的同一值在集合中存在，则可选
                    childS.get(childPos).setCanCheck(canCheck);
                } else {
                    // 如果是同一个规格集合 就全显示
                    childS.get(childPos).setCanCheck(true);
                }
            }
        }

        skuAdapter.notifyDataSetChanged();
    }

    /**
     * 改变可选择状态 重置
     *
     * @param fatherPosition
     */
    private void unSelectSku(int fatherPosition) {
        // The empty name removes the row from checkedMap and clears its value before availability
        // is recomputed.
        setSkuIsEnable(fatherPosition, "");
    }

    /**
     * 初始化点击事件
     */
    private void initClicks() {
        // All four views share one listener that dispatches on view id.
        closeIv.setOnClickListener(onClickListener);
        sureTv.setOnClickListener(onClickListener);
        jianTv.setOnClickListener(onClickListener);
        jiaTv.setOnClickListener(onClickListener);
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.close_iv: //关闭
                    dismiss();
                    break;
                case R.id.sure_tv: //确定
                    // Confirm needs both the selection text and a resolved price; the text is only
                    // non-empty after setCheckSkuInfo matched a spec, so choosedSpecBean is set
                    // here.
                    if (TextUtils.isEmpty(choosedSkuStrs) || goodsPrice.equals("-1")) {
                        ToastUtils.getInstance(context).showMessage("请先选择规格属性");
                    } else {
                        EventBus.getDefault().post(new PinTuanSureOrderEvent(buyType,
                                choosedSpecBean.getSpecId(), choosedSkuStrs, goodsPrice, isOpen, goodsNumber));
                        dismiss();
                    }
                    break;
                case R.id.jian_tv: //减 不能小于最低购买数
                    // The start sale number is the floor; at the floor a toast is shown and
                    // setPrice still re-renders.
                    if (goodsNumber > Integer.parseInt(goodsInfoBean.getStartSaleNumber())) {
                        goodsNumber -= 1;
                    } else {
                        ToastUtils.getInstance(context).showMessage("不能小于最低购买数");
                    }
                    setPrice();
                    break;
                case R.id.jia_tv: //加

                    // 判断本商品是否有限购信息 有限购的话最多能购买多少
                    int limitedNumber = Integer.parseInt(goodsInfoBean.getLimitedNumber());
                    // 先获取库存与限购进行比较   库存可能为0，从后台拿回来即qty
                    if (choosedSpecBean != null)
                        skuQty = Integer.parseInt(choosedSpecBean.getQty());

                    if (skuQty != -1) {

                        // 首先判断限购是否存在 不存在则直接按照库存来
                        if (limitedNumber != -1) {
                            if (skuQty > limitedNumber) {
                                skuQty = limitedNumber;
                            }
                        }

                        if (goodsNumber < skuQty) {
                            goodsNumber += 1;
                        } else {
                            ToastUtils.getInstance(context).showMessage("不能超过限购数");
                        }
                    } else {
                        // With no spec chosen and no stock known yet, the count rises without
                        // bound, and setPrice does not clamp it either while no spec is chosen.
                        goodsNumber += 1;
                    }

                    setPrice();
                    break;
            }
        }
    };

    /**
     * 设置价格
     */
    private void setPrice() {
        // 1、重置商品的最大购买数
        if (choosedSpecBean != null) {
            // Clamps the quantity to the chosen spec's stock, e.g. 5 with stock 3 becomes 3; with
            // stock 0 it drops to 1 instead.
            skuQty = Integer.parseInt(choosedSpecBean.getQty());
            if (goodsNumber > skuQty) {
                if (skuQty != 0) {
                    goodsNumber = skuQty;
                } else {
                    goodsNumber = 1;
                }
            }
        }

        //2、设置数量
        numberTv.setText(String.valueOf(goodsNumber));

        //3、设置价格
        if (choosedSpecBean != null) {

            // When the goods state is "1", the fixed now-price is shown regardless of quantity;
            // otherwise the spec's unit price for the buy type is multiplied by the quantity with
            // scale 2.
            if ("1".equals(goodsInfoBean.getState())) {
                priceTv.setText("¥" + goodsInfoBean.getNowPrice());
            } else {
                String price = "";
                if (buyType == PinTuanBuyType.DANDUGOU) {
                    price = DecimalUtil.multiplyWithScale(choosedSpecBean.getSinglePrice(), String.valueOf(goodsNumber), 2);
                } else {
                    price = DecimalUtil.multiplyWithScale(choosedSpecBean.getGroupPrice(), String.valueOf(goodsNumber), 2);
                    priceTv.setText("¥" + price);
                }
                priceTv.setText("¥" + price);
            }

        } else {
            // Without a chosen spec, a single price is shown when getIsSamePrice is 1, else the
            // min-to-max range for the buy type.
            if (buyType == PinTuanBuyType.DANDUGOU) {
                if (goodsInfoBean.getIsSamePrice() == 1) {
                    priceTv.setText("¥" + goodsInfoBean.getSinglePrice());
                } else {
                    priceTv.setText("¥" + goodsInfoBean.getSinglePrice() + "-¥" + goodsInfoBean.getMaxSinglePrice());
                }
            } else {
                if (goodsInfoBean.getIsSamePrice() == 1) {
                    priceTv.setText("¥" + goodsInfoBean.getGroupPrice());
                } else {
                    priceTv.setText("¥" + goodsInfoBean.getGroupPrice() + "-¥" + goodsInfoBean.getMaxGroupPrice());
                }
            }
        }
    }

}
