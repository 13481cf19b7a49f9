/*
 * Builds and submits a pickup order from cart entries passed in the launch bundle. initView starts
 * three server requests at once: the point-deduction config, the order reward-point rule and the
 * user balance. Only a successful balance reply starts the goods query, and only a successful
 * goods reply fills the list and computes totals. So useBalanceBean is always set before
 * setPayPrice reads it. The goods step gives the new-user price to at most one checked item, the
 * one with the largest saving, and splits that item into one discounted unit plus the rest at
 * normal price. Submitting posts the pickup point, contact, points, balance and goods list; on
 * success it clears those cart rows locally and opens the payment screen.
 */
package com.norsalia.users.activitys.youxuan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.MainTabAct;
import com.norsalia.users.activitys.SearchShopAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.KCommitResultBean;
import com.norsalia.users.beans.RecommentPointResultBean;
import com.norsalia.users.beans.RefreshYouxuanMainList;
import com.norsalia.users.beans.UseBalanceBean;
import com.norsalia.users.beans.YouXuanGoodResultBean;
import com.norsalia.users.beans.YxGoodsListBean;
import com.norsalia.users.beans.YxGoodsSaveBean;
import com.norsalia.users.beans.YxHomeResult;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.CalculateUtils;
import com.norsalia.users.tools.OriginalOrderSubmission;
import com.norsalia.users.tools.PropertyFeePointRule;
import com.norsalia.users.tools.PropertyOrderContext;
import com.norsalia.users.tools.PropertyPointParser;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CommitOrderDialog;
import com.norsalia.users.ui.EditPickDialog;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.OrderPointDeductionController;
import com.norsalia.users.ui.RemarkDialog;
import com.norsalia.users.ui.ViewHolder;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 优选确认订单
 */
public class YouXuanCommitOrderAct extends BaseActivity {
    /**
     * Command sent by queryRewardPointRule to fetch the point task list.
     */
    private static final String QUERY_POINT_INFO = "queryAppUserPointInfo";
    /**
     * A task with this type, or whose name contains one of the listed keywords, supplies the
     * reward rule.
     */
    private static final String YOUXUAN_POINT_TASK_TYPE = "9";
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.pick_name_tv)
    TextView pickNameTv;
    @BindView(R.id.change_tv)
    TextView changeTv;
    @BindView(R.id.edit_tv)
    TextView editTv;
    @BindView(R.id.pick_place_tv)
    TextView pickPlaceTv;
    @BindView(R.id.pick_time_tv)
    TextView pickTimeTv;
    @BindView(R.id.goods_list_rv)
    RecyclerView goodsListRv;
    @BindView(R.id.good_total_price)
    TextView goodTotalPrice;
    @BindView(R.id.remarks_layout)
    LinearLayout remarksLayout;
    @BindView(R.id.remarks_tv)
    TextView remarksTv;
    @BindView(R.id.good_num_tv)
    TextView goodNumTv;
    @BindView(R.id.discount_price)
    TextView discountPrice;
    @BindView(R.id.pickAddressTv)
    TextView pickAddressTv;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.totalPriceTv)
    TextView totalPriceTv;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.balanceLayout)
    RelativeLayout balanceLayout;
    @BindView(R.id.balanceTv)
    TextView balanceTv;
    @BindView(R.id.balanceSwitch)
    Switch balanceSwitch;
    @BindView(R.id.expectedPointTv)
    TextView expectedPointTv;
    /**
     * Goods total after per-item pricing, as a two-decimal plain string written by setPayPrice. It
     * stays empty until the first total is computed, and it is sent as totalAmount.
     */
    private String orderAmount;
    /**
     * Cart entries from the bundle, each a goods id plus a count string. After a successful order
     * each id is deleted from the local cart.
     */
    private ArrayList<YxGoodsSaveBean> shopCarGoodsBeen;
    private String serviceRemark;
    private String addressId;
    private String distance;
    private String picktime;
    /**
     * Comma-joined ids with a trailing comma, e.g. entries A and B give "A,B,".
     */
    private String goodsIds = "";
    /**
     * Rows shown by the adapter and sent as goodsList. queryGoodsByIds replaces this list with a
     * new one, so the adapter is handed it again through setDatas.
     */
    private List<YxGoodsListBean> commitBeans = new ArrayList<>();
    private CommonAdapter<YxGoodsListBean> commonAdapter;
    /**
     * Goods id to cart count. If the cart repeats an id, the later count overwrites the earlier
     * one. filterList drops any server item whose id is missing here.
     */
    private Map<String, String> goodsIdNumMap = new HashMap<>();
    private String pickName = "";
    private String pickPhone = "";
    private String cneeName;
    private String cneeTel;
    /**
     * Index, in the server's unsorted list, of the item currently holding the new-user price. It
     * is -1 until one is found and is used to clear an earlier winner.
     */
    private int currentYxGoodsPos = -1;
    /**
     * Null until the balance query succeeds. setPayPrice dereferences it without a check.
     */
    private UseBalanceBean useBalanceBean;
    /**
     * Null when the balance switch is off. When non-null, submitOrder adds the balance fields.
     */
    private BigDecimal usedBalance;
    private OrderPointDeductionController pointDeductionController;
    /**
     * The three reward-rule values stay empty until a matching task arrives from
     * queryRewardPointRule.
     */
    private String rewardPointPerYuan = "";
    private String fixedRewardPoint = "";
    private String minRewardAmount = "";

    /**
     * Example: entries A×2 and B×1 give the map {A:"2", B:"1"} and goodsIds "A,B,".
     */
    @Override
    public void initParms(Bundle parms) {
        shopCarGoodsBeen = (ArrayList<YxGoodsSaveBean>) parms.getSerializable("yxGoodsBeen");

        // With a null or empty list, goodsIds stays "" and the map stays empty, so filterList
        // later keeps no rows.
        if (shopCarGoodsBeen != null && shopCarGoodsBeen.size() != 0) {
            for (int i = 0; i < shopCarGoodsBeen.size(); i++) {
                goodsIdNumMap.put(shopCarGoodsBeen.get(i).getGoodsId(), shopCarGoodsBeen.get(i).getNum());
                goodsIds += shopCarGoodsBeen.get(i).getGoodsId() + ",";
            }
        }

    }

    @Override
    public int getLayout() {
        return R.layout.act_youxuan_commit_order;
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
        titleTv.setText("确认订单");
        // The controller reads the eligible amount through a method reference, so it always sees
        // the current orderAmount and switch state. When the deduction changes, the callback
        // recomputes the payable amount from the existing orderAmount.
        pointDeductionController = new OrderPointDeductionController(this, view,
                this::getPointEligibleAmount, deduction -> {
            // Skips early changes that fire before the balance and the goods total exist, because
            // setPayPrice needs both.
            if (useBalanceBean == null || TextUtils.isEmpty(orderAmount)) {
                return;
            }
            setPayPrice(balanceSwitch.isChecked(), Double.parseDouble(orderAmount));
        });
        pointDeductionController.loadPointConfig();
        queryRewardPointRule();
        backIv.setOnClickListener(this);
        remarksTv.setOnClickListener(this);
        payTv.setOnClickListener(this);
        editTv.setOnClickListener(this);
        changeTv.setOnClickListener(this);

        goodsListRv.setLayoutManager(new LinearLayoutManager(this));
        goodsListRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        // Price shown per row: new-user price if flagged, else the flash-sale price when
        // getIsSeckill is "1", else the regular price. The original price is struck through.
        commonAdapter = new CommonAdapter<YxGoodsListBean>(mContext, R.layout.item_youxuan_good, commitBeans) {
            @Override
            public void convert(ViewHolder holder, YxGoodsListBean bean) {
                RoundedImageView img = holder.getView(R.id.goods_img);
                TextView oldPriceTv = holder.getView(R.id.old_price_tv);
                TextView tvTagNew = holder.getView(R.id.tvTagNew);
                holder.setText(R.id.name_tv, bean.getGoodsName());
                if (bean.isEnableNewUser()) {
                    tvTagNew.setVisibility(View.VISIBLE);
                    holder.setText(R.id.price_tv, bean.getPriceNewUser());
                } else {
                    tvTagNew.setVisibility(View.GONE);
                    //如果是秒杀商品
                    if ("1".equals(bean.getIsSeckill())) {
                        holder.setText(R.id.price_tv, bean.getSeckillPrice());
                    } else {
                        holder.setText(R.id.price_tv, bean.getPrice());
                    }
                }
                oldPriceTv.setText("\u00a5" + bean.getOriginalPrice());
                oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                Tools.loadRoundImg(mContext, bean.getGoodsImg(), img);
                // Copies the split count into the quantity field, which is carried in goodsList on
                // submit.
                bean.setQuantity(String.valueOf(bean.getCartNum()));
                holder.setText(R.id.num_tv, "共" + bean.getQuantity() + "件");
            }

        };
        goodsListRv.setAdapter(commonAdapter);
        // Restores the pickup contact saved by editPickDialog. If the saved name is empty, the
        // label stays blank and cneeName stays null, so paying is refused.
        pickName = (String) SPreUtils.getParam(getApplicationContext(), "pickname", "");
        pickPhone = (String) SPreUtils.getParam(getApplicationContext(), "pickphone", "");
        if (!TextUtils.isEmpty(pickName)) {
            pickNameTv.setText(pickName + "," + pickPhone);
            cneeName = pickName;
            cneeTel = pickPhone;
        }

        // Must run before any amount is computed. Its success handler is the only place that
        // starts the goods query.
        getUserBalance();

        // Each toggle recomputes the totals, which refreshes the balance text, the payable amount
        // and the expected points.
        balanceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                goodsNumAndAmount();
            }
        });
    }

    /**
     * Posts the comma-joined ids. On a non-null result it rebuilds the rows through
     * filterYouXuanGoods, refreshes the adapter, then computes per-row and overall amounts.
     */
    private void queryGoodsByIds(String goodsIds) {
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsIds", goodsIds);
        OkHttpUtils.getInstance().doPost("https://read.mall.example/read_interface/cmd/", "goods", "checkYXCartGoods", map, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String json) {
                YouXuanGoodResultBean resultBean = JSON.parseObject(json, YouXuanGoodResultBean.class);
                if (resultBean.getResult() != null) {
                    // Clearing empties the old list object that the adapter was also holding
                    // before the new list is assigned. A null result leaves the previous rows
                    // untouched.
                    commitBeans.clear();
                    commitBeans = filterYouXuanGoods(resultBean.getResult().getList());
                    commonAdapter.setDatas(commitBeans);
                    commonAdapter.notifyDataSetChanged();
                    YouXuanCommitOrderAct.this.setGoodsAmount();
                    YouXuanCommitOrderAct.this.goodsNumAndAmount();
                }

            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
            }

            @Override
            public void end() {

            }

            @Override
            public void logout() {

            }

        });
    }

    /**
     * Resets every item's flag, then among checked items that have a new-user id keeps the one
     * whose saving (regular price minus new-user price) is largest. An equal saving moves the flag
     * to the later item, since only a strictly smaller saving is skipped. Example: A priced 10,
     * new-user 6, saves 4; B priced 8, new-user 3, saves 5; B wins and A's flag is cleared. Prices
     * must parse as BigDecimal once a second candidate appears.
     */
    private List<YxGoodsListBean> filterYouXuanGoods(List<YxGoodsListBean> list) {
        YxGoodsListBean rightBean = null;
        for (int i = 0; i < list.size(); i++) {
            YxGoodsListBean bean = list.get(i);
            bean.setEnableNewUser(false);
            // 适用新用户
            if (bean.isChecked() && !TextUtils.isEmpty(bean.getGoodsYNewUserId())) {
                // 第一次
                if (rightBean == null) {
                    bean.setEnableNewUser(true);
                    currentYxGoodsPos = i;
                } else {
                    //俩个相同商品原价对比的时候不处理
                    if (rightBean.getGoodsId().equals(bean.getGoodsId())) {
                        continue;
                    }
                    BigDecimal rightPrice = new BigDecimal(rightBean.getPrice());
                    BigDecimal rightNewUserPrice = new BigDecimal(rightBean.getPriceNewUser());
                    BigDecimal rightSaving = rightPrice.subtract(rightNewUserPrice);
                    BigDecimal price = new BigDecimal(bean.getPrice());
                    BigDecimal newUserPrice = new BigDecimal(bean.getPriceNewUser());
                    BigDecimal saving = price.subtract(newUserPrice);
                    if (saving.compareTo(rightSaving) < 0) {
                        continue;
                    } else {
                        // Clears the previous winner by its stored index before flagging this
                        // item.
                        list.get(currentYxGoodsPos).setEnableNewUser(false);
                        bean.setEnableNewUser(true);
                        currentYxGoodsPos = i;
                        rightBean = bean;
                    }
                }
                rightBean = bean;
            }
        }
        return filterList(list);
    }

    //筛选购物车选中的商品，按购物车数量拆分新用户价商品
    private List<YxGoodsListBean> filterList(List<YxGoodsListBean> list) {
        //按价格从高到低
        Collections.sort(list, (o1, o2) -> o2.getPrice().compareTo(o1.getPrice()));
        // Sorts by the price strings in descending character order. It then keeps only items
        // present in the cart map, takes their counts from the map, and emits at most one flagged
        // row. Items not flagged lose any new-user id. tempBean is set only when a split happens.
        List<YxGoodsListBean> tempList = new ArrayList<>();
        YxGoodsListBean tempBean = null;
        for (int i = 0; i < list.size(); i++) {
            YxGoodsListBean bean = list.get(i);
            //只加购物车选中的商品
            String s1 = goodsIdNumMap.get(bean.getGoodsId());
            if (s1 == null) {
                continue;
            }
            // The cart count must be a numeric string; otherwise parseInt throws and no rows load.
            int num = Integer.parseInt(s1);
            if (bean.isEnableNewUser() && tempBean == null) {
                // Example: a flagged item with count 3 becomes a row of 1 at the new-user price
                // and a row of 2 at normal price. A count of 1 or less keeps the item as a single
                // flagged row, so a flagged row never carries more than one unit.
                if (num > 1) {
                    // The JSON round trip gives two independent copies, so editing one row does
                    // not change the other or the original bean.
                    String beanStr = JSON.toJSONString(bean);
                    tempBean = JSON.parseObject(beanStr, YxGoodsListBean.class);
                    YxGoodsListBean restBean = JSON.parseObject(beanStr, YxGoodsListBean.class);
                    tempBean.setCartNum(1);
                    tempBean.setEnableNewUser(true);
                    tempBean.setPriceNewUser(bean.getPriceNewUser());
                    restBean.setCartNum(num-1);
                    // The remainder row drops the new-user id and price so the server prices it
                    // normally.
                    restBean.setGoodsYNewUserId(null);
                    restBean.setEnableNewUser(false);
                    restBean.setPriceNewUser(null);
                    tempList.add(tempBean);
                    tempList.add(restBean);
                } else {
                    bean.setPriceNewUser(bean.getPriceNewUser());
                    bean.setCartNum(num);
                    bean.setEnableNewUser(true);
                    bean.setGoodsYNewUserId(bean.getGoodsYNewUserId());
                    tempList.add(bean);
                }
            } else {
                bean.setCartNum(num);
                bean.setEnableNewUser(false);
                bean.setGoodsYNewUserId(null);
                tempList.add(bean);
            }
        }
        return tempList;
    }

    /**
     * Stores each row's amount as price times count in float, formatted "#.##" with HALF_UP.
     * Examples: 12.5×3 gives "37.5", and 1.111×3 gives "3.33". A flagged row multiplies its
     * new-user price by its count, which filterList leaves at one or less.
     */
    private void setGoodsAmount() {
        for (int i = 0; i < commitBeans.size(); i++) {
            YxGoodsListBean bean = commitBeans.get(i);
            String gnum = String.valueOf(bean.getCartNum());
            int amount = 0;
            if (!TextUtils.isEmpty(gnum)) {
                amount = Integer.valueOf(gnum);
            }
            float goodsAmount;
            // 使用新用户价
            if (bean.isEnableNewUser()) {
                goodsAmount = Float.valueOf(bean.getPriceNewUser()) * amount;
            } else {//不使用新用户价
                if ("1".equals(bean.getIsSeckill())) {
                    goodsAmount = Float.valueOf(bean.getSeckillPrice()) * amount;
                } else {
                    goodsAmount = Float.valueOf(bean.getPrice()) * amount;
                }

            }

            DecimalFormat df = new DecimalFormat("#.##");
            df.setRoundingMode(RoundingMode.HALF_UP);// 避免出现浮点数的误差被丑化
            bean.setGoodsAmount(df.format(goodsAmount));
        }
    }

    /**
     * Sums three values over the rows: the paid amount, the unit count and the original-price
     * total (held in totalDiscount), using CalculateUtils. Example: a flagged row with new-user
     * price 3, original 12, count 1, plus a row priced 8, original 10, count 2, gives paid 19,
     * original 32, discount 13 and 3 units.
     */
    private void goodsNumAndAmount() {
        double totalDiscount = 0;
        double goodstotalAmount = 0;
        int goodNum = 0;
        for (int i = 0; i < commitBeans.size(); i++) {
            YxGoodsListBean bean = commitBeans.get(i);
            String gnum = String.valueOf(bean.getCartNum());
            if (bean.isEnableNewUser()) {
                //计算出第一个数量
                goodstotalAmount = CalculateUtils.add(goodstotalAmount, CalculateUtils.mul(bean.getPriceNewUser(), "1"));
                if (Integer.parseInt(gnum) > 1) {
                    int result = Integer.parseInt(gnum) - 1;
                    if (bean.getIsSeckill() != null && bean.getIsSeckill().equals("1")) {
                        goodstotalAmount = CalculateUtils.add(goodstotalAmount, CalculateUtils.mul(bean.getSeckillPrice(), String.valueOf(result)));
                    } else {
                        goodstotalAmount = CalculateUtils.add(goodstotalAmount, CalculateUtils.mul(bean.getPrice(), String.valueOf(result)));
                    }
                }
            } else {
                //如果是秒杀商品
                if (bean.getIsSeckill() != null && bean.getIsSeckill().equals("1")) {
                    goodstotalAmount = CalculateUtils.add(goodstotalAmount, CalculateUtils.mul(bean.getSeckillPrice(), gnum));
                } else {
                    goodstotalAmount = CalculateUtils.add(goodstotalAmount, CalculateUtils.mul(bean.getPrice(), gnum));
                }

            }

            if (!TextUtils.isEmpty(gnum)) {
                goodNum += Integer.parseInt(gnum);
            }
            totalDiscount = CalculateUtils.add(totalDiscount, CalculateUtils.mul(bean.getOriginalPrice(), gnum));
        }

        DecimalFormat df = new DecimalFormat("#.##");
        df.setRoundingMode(RoundingMode.HALF_UP);// 避免出现浮点数的误差被丑化
        // The labelled total shows the original-price sum, and the discount line shows that sum
        // minus the paid amount.
        goodTotalPrice.setText("\uffe5" + df.format(totalDiscount));
        goodNumTv.setText("共" + goodNum + "件");
        discountPrice.setText("-\uffe5" + df.format(totalDiscount - goodstotalAmount));
        setPayPrice(balanceSwitch.isChecked(), goodstotalAmount);
    }

    /**
     * Requires useBalanceBean and its result to be set. The total is rounded to two decimals
     * HALF_UP into orderAmount, e.g. 19.005 gives "19.01". The shown payable amount and the
     * expected points both come from the controller's getPayableAmount. The balance figure
     * computed here only changes the balance label and usedBalance.
     */
    private void setPayPrice(boolean isCheck, Double goodstotalAmount) {
        BigDecimal toUpBalance = new BigDecimal(useBalanceBean.getResult().getToUpBalance());
        orderAmount = new BigDecimal(goodstotalAmount).setScale(2, RoundingMode.HALF_UP).toPlainString();
        // orderAmount has to be written first, because getPointEligibleAmount reads it when the
        // controller is updated.
        pointDeductionController.updateOrderAmount(getPointEligibleAmount());
        BigDecimal payAmount = new BigDecimal(pointDeductionController.getPayableAmount());
        if (isCheck) {
            // 选择使用余额
            // 下单余额抵扣金额
            String deduction = OriginalOrderSubmission.balanceDeduction(orderAmount, toUpBalance.toPlainString());
            // Switch on: usedBalance holds the deduction that OriginalOrderSubmission computes
            // from the order amount and the available balance. Switch off: usedBalance is set to
            // null, which tells submitOrder to leave out the balance fields.
            usedBalance = new BigDecimal(deduction);
            balanceTv.setText("使用余额\uffe5" + usedBalance.toPlainString());
        } else {
            // 不使用余额，则余额抵扣金额为0，显示当前用户余额
            usedBalance = null;
            balanceTv.setText("可用余额\uffe5" + toUpBalance.toPlainString());
        }
        totalPriceTv.setText("\u00a5" + payAmount.toPlainString());
        updateExpectedRewardPoint(payAmount.toPlainString());
    }

    /**
     * Returns "0" before any total exists and the raw total before balance data arrives. Otherwise
     * OriginalOrderSubmission derives the amount from the total, the available balance and the
     * live switch state.
     */
    private String getPointEligibleAmount() {
        String totalAmount = TextUtils.isEmpty(orderAmount) ? "0" : orderAmount;
        if (useBalanceBean == null || useBalanceBean.getResult() == null) {
            return totalAmount;
        }
        return OriginalOrderSubmission.pointEligibleAmount(totalAmount,
                useBalanceBean.getResult().getToUpBalance(), balanceSwitch.isChecked());
    }

    /**
     * Uses a plain OkHttp Callback, so onResponse runs off the main thread. The three rule fields
     * and the label are therefore updated inside runOnUiThread. A failed request or a
     * non-successful reply leaves the rule fields empty. Only the first matching task is used,
     * because the loop returns after it.
     */
    private void queryRewardPointRule() {
        OkHttpUtils.getInstance().doPost("https://read.mall.example/read_interface/cmd/",
                "readProperty", QUERY_POINT_INFO, new HashMap<>(), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (!response.isSuccessful() || response.body() == null) {
                            return;
                        }
                        PropertyPointParser.HomeResult result = PropertyPointParser.parseHome(response.body().string());
                        if (!result.success || result.info == null) {
                            return;
                        }
                        for (PropertyPointParser.PointTask task : result.info.tasks) {
                            if (!YOUXUAN_POINT_TASK_TYPE.equals(task.taskType)
                                    && !task.taskName.contains("幸福优选")
                                    && !task.taskName.contains("优选")
                                    && !task.taskName.contains("社区团购")) {
                                continue;
                            }
                            String ratePerYuan = task.pointPerYuanGiveNum;
                            // The fixed reward comes from givePointNum, or from pointNum when
                            // givePointNum is empty.
                            String fixedPoint = TextUtils.isEmpty(task.givePointNum)
                                    ? task.pointNum : task.givePointNum;
                            String minAmount = task.minPointAmount;
                            runOnUiThread(() -> {
                                rewardPointPerYuan = ratePerYuan;
                                fixedRewardPoint = fixedPoint;
                                minRewardAmount = minAmount;
                                // The controller may not be ready yet, in which case "0" is used
                                // as the amount.
                                updateExpectedRewardPoint(pointDeductionController == null
                                        ? "0" : pointDeductionController.getPayableAmount());
                            });
                            return;
                        }
                    }
                });
    }

    /**
     * Hides the label for an empty amount. Otherwise PropertyFeePointRule computes the points from
     * the amount and the three rule values, and an empty result is shown as 0. It runs on every
     * price change and again once the rule arrives.
     */
    private void updateExpectedRewardPoint(String amount) {
        if (TextUtils.isEmpty(amount)) {
            expectedPointTv.setVisibility(View.GONE);
            return;
        }
        String point = PropertyFeePointRule.expectedOrderRewardPoints(
                amount, fixedRewardPoint, rewardPointPerYuan, minRewardAmount);
        if (TextUtils.isEmpty(point)) {
            point = "0";
        }
        expectedPointTv.setVisibility(View.VISIBLE);
        expectedPointTv.setText("预计可获得积分：" + point);
    }

    /**
     * Loads the default pickup point. The goods and balance requests were already started in
     * initView.
     */
    @Override
    public void doBusiness(Context mContext) {
        queryPickPoint();

    }

    /**
     * 查询地址
     */
    private void queryPickPoint() {
        // Coordinates are sent only when a location is known; without them the request carries no
        // parameters.
        HashMap<String, String> map = new HashMap<>();
        if (ContactUtils.baseLocation != null) {
            map.put("userLongitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
            map.put("userLatitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
        }

        OkHttpUtils.getInstance().doPost("https://read.mall.example/read_interface/cmd/", "home", "queryYXHomeApp", map, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String json) {
                YxHomeResult resultBean = JSON.parseObject(json, YxHomeResult.class);
                pickAddressTv.setText(resultBean.getResult().getPickupInfo().getShopAddress());
                pickPlaceTv.setText(resultBean.getResult().getPickupInfo().getShopName());
                pickTimeTv.setText(resultBean.getResult().getPickupInfo().getCanPickTime());
                // addressId must be set before paying is allowed, and distance and picktime feed
                // the confirmation dialog.
                addressId = resultBean.getResult().getPickupInfo().getPoindId();
                distance = resultBean.getResult().getPickupInfo().getDistance();
                picktime = resultBean.getResult().getPickupInfo().getCanPickTime();
            }


            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
            }

            @Override
            public void end() {

            }

            @Override
            public void logout() {

            }

        });
    }

    /**
     * Paying needs a non-empty contact label and an addressId before the confirmation dialog
     * opens. The place picker opens with request code 9, and onActivityResult matches on result
     * code 9.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.change_tv:
                startActivityForResult( ChangePlaceAct.class, 9);

                break;
            case R.id.edit_tv:
                editPickDialog();
                break;
            case R.id.remarks_tv:
                showRemarkDialog();
                break;
            case R.id.pay_tv:
                if (TextUtils.isEmpty(pickNameTv.getText().toString())) {
                    toast("请填写提货人信息!");
                } else if (TextUtils.isEmpty(addressId)) {
                    toast("请选择提货地址!");
                } else {
                    showCommitDialog();
                }
                break;
        }

    }

    /**
     * The dialog shows the place name, distance, address and pickup time. Confirming submits the
     * order, and choosing to change reopens the place picker.
     */
    private void showCommitDialog() {
        CommitOrderDialog commitOrderDialog = new CommitOrderDialog(this, pickPlaceTv.getText().toString(), distance, pickAddressTv.getText().toString(), picktime);
        commitOrderDialog.setListener(new CommitOrderDialog.OnReturnMessageListener() {
            @Override
            public void onReturn() {
                submitOrder();
            }

            @Override
            public void onChange() {
                startActivityForResult(ChangePlaceAct.class, 9);
            }
        });
        commitOrderDialog.show();
    }

    /**
     * Refreshes the controller first, so pointUseNum matches the current order amount. Balance
     * fields are added only when usedBalance is set, meaning the switch was on at the last price
     * update. isUseBalance reads the switch as it is at submit time. Result "0" deletes each
     * passed cart id from the local database, posts a list refresh event and replaces this screen
     * with the payment screen, passing the order id and code. Result "1002" shows a notice that
     * the delivery fee changed, and confirming it closes the screen. Any other result code is
     * toasted.
     */
    private void submitOrder() {
        pointDeductionController.refreshOrderAmount();
        Map<String, Object> params = new HashMap<>();
        params.put("addressId", addressId);
        params.put("pointUseNum", String.valueOf(pointDeductionController.getPointUseNum()));
        params.put("cneeName", cneeName);
        params.put("cneeTel", cneeTel);
        params.put("totalAmount", orderAmount);
        params.put("freight", "0");//配送费
        params.put("dispatchMode", "2");//配送方式
        params.put("orderPort", "5");
        params.put("phoneImei", Tools.getDeviceId(this));
        params.put("serviceRemark", serviceRemark);
        params.put("goodsList", commitBeans);
        // 如果使用过余额，则拼装余额数据
        if (usedBalance != null) {
            params.put("isUseBalance", balanceSwitch.isChecked() ? "1" : "0");
            // The deduction is recomputed from the current orderAmount and balance, the same way
            // as in setPayPrice.
            params.put("balanceDeduction", OriginalOrderSubmission.balanceDeduction(orderAmount, useBalanceBean.getResult().getToUpBalance()));
        }
        // Runs after every entry above has been put, handing the params and this activity to
        // PropertyOrderContext.
        PropertyOrderContext.append(params, this);
        OkHttpUtils.getInstance().doPostWithObject("https://write.mall.example/write_interface/cmd/", "yxOrder", "newOrderByYx", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String json) {
                KCommitResultBean resultBean = JSON.parseObject(json, KCommitResultBean.class);
                if (resultBean != null) {
                    if ("0".equals(resultBean.resultcode)) {
                        for (YxGoodsSaveBean saveBean : shopCarGoodsBeen) {
                            MainTabAct.dbTools.delYouCartGoods(saveBean.getGoodsId(), 0);
                        }
                        EventBus.getDefault().post(new RefreshYouxuanMainList());
                        String orderId = resultBean.result.orderId;
                        String orderCode = resultBean.result.orderCode;
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        bundle.putString("orderCode", orderCode);
                        startActivityFinishThis(YouxuanPayAct.class, bundle);
                    } else if ("1002".equals(resultBean.resultcode)) {
                        showCommitDialog("优选配送费价格发生变化", new NoticeDialog.DialogBtnClickListener() {
                            @Override
                            public void sureBtn() {
                                finish();
                            }

                            @Override
                            public void cancelBtn() {

                            }
                        });
                    } else {
                        toast(resultBean.resultcode);
                    }
                }
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {
            }

        });
    }

    /**
     * Opens prefilled with the current contact. Returning updates the label and fields and saves
     * them under the same keys initView reads, so the contact is restored next time.
     */
    private void editPickDialog() {
        EditPickDialog editPickDialog = new EditPickDialog(this, cneeName, cneeTel);
        editPickDialog.setListener(new EditPickDialog.OnReturnMessageListener() {
            @Override
            public void onReturn(String name, String phone) {
                pickNameTv.setText(name + "," + phone);
                cneeName = name;
                cneeTel = phone;
                SPreUtils.setParam(getApplicationContext(), "pickname", name);
                SPreUtils.setParam(getApplicationContext(), "pickphone", phone);
            }

            @Override
            public void giveTip() {
                toast("请填写提货人和手机号");
            }
        });
        editPickDialog.show();

    }

    /**
     * The dialog is prefilled with the current remark text. serviceRemark stays null, and is sent
     * as null, until a remark is entered.
     */
    private void showRemarkDialog() {
        RemarkDialog remarkDialog = new RemarkDialog(this, remarksTv.getText().toString());
        remarkDialog.setListener(new RemarkDialog.OnReturnMessageListener() {
            @Override
            public void onReturn(String message) {
                remarksTv.setText(message);
                serviceRemark = message;
            }
        });
        remarkDialog.show();
    }

    /**
     * Matches on result code 9 whatever the request code, and reads the chosen point from the
     * "addressItemBean" extra. Distance and pickup time are left unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 9 && data != null) {
            RecommentPointResultBean.ResultBean.ListBean pointBena = (RecommentPointResultBean.ResultBean.ListBean) data.getExtras().getSerializable("addressItemBean");
            pickAddressTv.setText(pointBena.getAddress());
            pickPlaceTv.setText(pointBena.getName());
            addressId = pointBena.getPickupPointId();
        }
    }

    /**
     * Android calls onResume after onActivityResult. So when SearchShopAct's shared selection has
     * a pickup point id, it overrides a point just returned by the picker, and it is reapplied on
     * every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //判断有没有选择取货地点
        if (SearchShopAct.choosePointAddressBean != null && !TextUtils.isEmpty(SearchShopAct.choosePointAddressBean.getPickupPointId())) {
            pickAddressTv.setText(SearchShopAct.choosePointAddressBean.getAddress());
            pickPlaceTv.setText(SearchShopAct.choosePointAddressBean.getName());
            addressId = SearchShopAct.choosePointAddressBean.getPickupPointId();
        }

    }

    /**
     * 查询用户可用余额
     */
    private void getUserBalance() {
        // The layout is shown unless the balance string is exactly "0" or "0.01", so "0.00" still
        // shows it. Success always starts the goods query. On failure the goods list never loads.
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        OkHttpUtils.getInstance().doPost("https://read.mall.example/read_interface/cmd/", "useraccount", "queryUseBalance", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String json) {
                useBalanceBean = JSON.parseObject(json, UseBalanceBean.class);
                // 可用余额不等于0或者0.01
                if (!useBalanceBean.getResult().getToUpBalance().equals("0")
                        && !useBalanceBean.getResult().getToUpBalance().equals("0.01")) {
                    balanceLayout.setVisibility(View.VISIBLE);
                    // Leaves the label alone while the switch is on, so the "used balance" text is
                    // not overwritten.
                    if (!balanceSwitch.isChecked()) {
                        balanceTv.setText("可用余额\uffe5" + useBalanceBean.getResult().getToUpBalance());
                    }
                } else {
                    balanceLayout.setVisibility(View.GONE);
                }
                queryGoodsByIds(goodsIds);
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {
            }

        });
    }

}
