/*
 * Binds a mixed list of AllOrderBean orders to a RecyclerView. Each row gets one of nine holder
 * types, chosen from the bean's order type, and is filled according to the bean's orderStatus.
 * getItemViewType passes the type code to onCreateViewHolder, which inflates the matching layout
 * into a ButterKnife holder. onBindViewHolder then routes each holder by class to its own set…List
 * method, which writes labels, toggles buttons and attaches click handlers. Those handlers either
 * start an activity with extras from the bean or pass ids, statuses and positions to listener
 * interfaces that the host registers through the setters. The bean list is shared with the caller
 * by reference and changed in place by delItem, UpdateStatus and loadMore, each of which triggers
 * a redraw; WAI_TYPE and PAO_TYPE rows also run pay countdowns.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.BargainGroupOrderDetailAct;
import com.norsalia.users.activitys.BargainGroupShopInfoAct;
import com.norsalia.users.activitys.ChangeAddressAct;
import com.norsalia.users.activitys.CouponOrderDetailAct;
import com.norsalia.users.activitys.DispatchDetailAct;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.activitys.TCommitOrderAct;
import com.norsalia.users.activitys.TOrderDetailAct;
import com.norsalia.users.activitys.TShopDetailAct;
import com.norsalia.users.activitys.WOrderPayAct;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.activitys.WWriteAppriceAct;
import com.norsalia.users.activitys.tuangou.CouponListAct;
import com.norsalia.users.activitys.tuangou.TWriteAppriseAct;
import com.norsalia.users.beans.AllOrderBean;
import com.norsalia.users.tools.TimeTools;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CenterAlignImageSpan;
import com.norsalia.users.ui.CountTimerTextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 全部订单列表
 * Recycler
 */
public class AllOrderRecyclerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Type codes returned by AllOrderBean.getOrderType() and used unchanged as RecyclerView view
     * types. onCreateViewHolder has one case per code, so a bean must carry a code from 1 to 9 to
     * get a holder.
     */
    private static final int WAI_TYPE = 1;//外卖
    private static final int TUAN_TYPE = 2;//团购
    private static final int PAO_TYPE = 3;//跑腿
    private static final int PIN_TYPE = 4;//拼团
    private static final int KAN_TYPE = 5;//砍价
    /**
     * PDD_TYPE and TBK_TYPE inflate the same layout but get separate holder classes. This lets
     * their bind methods read different status codes while sharing the same view ids.
     */
    private static final int PDD_TYPE = 6;//拼多多
    private static final int TBK_TYPE = 7;//淘宝客
    private static final int RECYCLE_TYPE = 8;//废品回收
    private static final int YOUXUAN_TYPE = 9;//社区优选
    /**
     * Created once from the constructor's context and reused by every onCreateViewHolder call.
     */
    private LayoutInflater mInflater;
    /**
     * Held by reference, not copied. delItem, UpdateStatus and loadMore change the caller's own
     * list, and every bind reads the bean at the current position from it.
     */
    private List<AllOrderBean> allOrderListBeens;
    /**
     * Keyed by the pay button's hashCode, so rebinding the same holder replaces its earlier entry
     * instead of adding a second one. It is filled only in setWaiOrderList.
     */
    private SparseArray<CountDownTimer> countDownMap;
    /**
     * Used to inflate layouts, to resolve strings, colors and drawables, to load images and to
     * start every activity launched from a row.
     */
    private Context mContext;
    //外卖取消售后
    private WOnCancelClickListener wOnCancelClickListener;
    //外卖关闭界面回调
    private WFinishActivityListener wFinishActivityListener;
    //外卖详情长按
    private WOnLongClickListener wOnLongClickListener;
    //团购填写评价完成回调
    private TFinishListner tFinishListner;
    //团购详情长按
    private TOnLongClickListener tOnLongClickListener;
    //跑腿详情回调
    private RunFinishListner runFinishListner;
    //跑腿详情长按
    private RunOnLongClickListener runOnLongClickListener;
    //客服回调
    private CustomerServiceClickListener customerServiceClickListener;
    //点击条目查看订单详情
    private RunOnItemOrderClickListener onItemOrderClickListener;
    //长按删除接口
    private PinOnLongClickListener pinOnLongClickListener;
    //拼团按钮监听
    private OnButtonClickListener buttonClickListener;
    //拼团订单点击监听
    private OrderClick orderClick;

    //长按删除监听
    private OnRecycleLongClickListener onRecycleLongClickListener;
    //回收条目点击监听
    private OnRecyclerTitleClickListener onRecyclerTitleClickListener;
    //回收按钮按钮点击监听
    private OnRecycleBtnClickListener onRecycleBtnClickListener;

    /**
     * Compared with String.valueOf(orderStatus) in the TUAN_TYPE row tap. A status of 6 opens the
     * review screen instead of an order detail screen.
     */
    private static final String STATUS_USED_NOAPPRISE = "6";
    /**
     * Statuses that let a KAN_TYPE row be deleted by long press, matched as strings against
     * String.valueOf(orderStatus). K_STATUS_REFUNDED shares the value 6 with STATUS_USED_NOAPPRISE
     * but applies to a different row type.
     */
    private static final String K_STATUS_USED = "4";
    private static final String K_STATUS_CANCEL = "5";
    private static final String K_STATUS_REFUNDED = "6";
    //团购服务预约
    private ServicePreListener servicePreListener;
    /**
     * Receives KAN_TYPE long presses on rows whose status is 4, 5 or 6, together with the bean and
     * the position captured at bind time.
     */
    private OnDeleteClickListener onDeleteClickListener;
    /**
     * Called by the KAN_TYPE grey button only while it shows the cancel-order text, which the bind
     * sets for status 1.
     */
    private OnCancelListener onCancelListener;
    /**
     * Called by the KAN_TYPE blue button while it shows the recommend text, which the bind sets
     * for status 2.
     */
    private OnShareListener onShareListener;
    /**
     * Receives every tap on a KAN_TYPE row, with that row's bean.
     */
    private OnClickListener onClickListener;
    //拼团长按监听
    PinTuanOrderListAdapter.OnLongClickListener longClickListener;

    /**
     * Receives every YOUXUAN_TYPE button and row tap. setYouxuanOrderList calls it without a null
     * check, so it has to be set before those rows can be tapped.
     */
    private OnYouxuanOrderClickListener onYouxuanOrderClickListener;


    /**
     * Keeps the caller's list as given and starts with an empty countdown map. A null list counts
     * as empty in getItemCount, while delItem, loadMore and UpdateStatus expect a real list.
     */
    public AllOrderRecyclerListAdapter(Context mContext, List<AllOrderBean> allOrderListBeens) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.allOrderListBeens = allOrderListBeens;
        countDownMap = new SparseArray<>();
    }

    /**
     * Several bind methods capture the bound position in their click handlers, so every row from
     * position onward is rebound after the removal to hand out its new index. The count passed is
     * the new list size, which always reaches the last shifted row. For example, with five orders
     * and position 1 removed, rows are rebound from index 1. position must be a valid index, or
     * remove throws.
     */
    public void delItem(int position) {
        this.allOrderListBeens.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, allOrderListBeens.size());
    }

    /**
     * 无刷新更新状态
     *
     * @param position
     * @param status
     */
    public void UpdateStatus(int position, int status) {
        // Changes only the bean's status and redraws the whole list, so the row's label, buttons
        // and handlers are rebuilt from the new value without reloading data. position must index
        // an existing bean.
        allOrderListBeens.get(position).setOrderStatus(status);
        notifyDataSetChanged();
    }

    /**
     * Appends the new page after the existing beans, in order and without filtering repeats, then
     * redraws everything. An empty page only triggers the redraw.
     */
    public void loadMore(List<AllOrderBean> data) {
        for (AllOrderBean allOrderBean : data) {
            allOrderListBeens.add(allOrderBean);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's order type is the view type, so RecyclerView only reuses a holder for rows of
        // the same type.
        return allOrderListBeens.get(position).getOrderType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null when viewType matches none of the cases below.
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case WAI_TYPE:
                view = mInflater.inflate(R.layout.wai_order_list, parent, false);
                holder = new WaiOrderHolder(view);
                break;
            case TUAN_TYPE:
                view = mInflater.inflate(R.layout.item_t_order_list, parent, false);
                holder = new TuanOrderHolder(view);
                break;
            case PAO_TYPE:
                view = mInflater.inflate(R.layout.pao_order_list, parent, false);
                holder = new PaoOrderHolder(view);
                break;
            case PIN_TYPE:
                view = mInflater.inflate(R.layout.item_pintuan_order, parent, false);
                holder = new PinOrderHolder(view);
                break;
            case KAN_TYPE:
                view = mInflater.inflate(R.layout.item_bargain_order_list, parent, false);
                holder = new KanOrderHolder(view);
                break;
            case PDD_TYPE:
                view = mInflater.inflate(R.layout.item_youxuan_order_list, parent, false);
                holder = new PddOrderHolder(view);
                break;
            case TBK_TYPE:
                view = mInflater.inflate(R.layout.item_youxuan_order_list, parent, false);
                holder = new TbkOrderHolder(view);
                break;
            case RECYCLE_TYPE:
                view = mInflater.inflate(R.layout.recycle_order_list, parent, false);
                holder = new RecycleOrderHolder(view);
                break;
            case YOUXUAN_TYPE:
                view = mInflater.inflate(R.layout.item_shequ_youxuan_order_list, parent, false);
                holder = new YouxuanOrderHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AllOrderBean allOrderItemBean = allOrderListBeens.get(position);
        // Routes by holder class. The holder classes are unrelated, so exactly one of these checks
        // matches. The PIN, PDD, TBK, RECYCLE and YOUXUAN binders take no position, because their
        // handlers either read getAdapterPosition at click time or use no position.
        if (holder instanceof WaiOrderHolder) {
            setWaiOrderList((WaiOrderHolder) holder, allOrderItemBean, position);
        }
        if (holder instanceof TuanOrderHolder) {
            setTuanOrderList((TuanOrderHolder) holder, allOrderItemBean, position);
        }
        if (holder instanceof PaoOrderHolder) {
            setPaoOrderList((PaoOrderHolder) holder, allOrderItemBean, position);
        }
        if (holder instanceof PinOrderHolder) {
            setPinOrderList((PinOrderHolder) holder, allOrderItemBean);
        }
        if (holder instanceof KanOrderHolder) {
            setKanOrderList((KanOrderHolder) holder, allOrderItemBean, position);
        }
        if (holder instanceof PddOrderHolder) {
            setPddOrderList((PddOrderHolder) holder, allOrderItemBean);
        }
        if (holder instanceof TbkOrderHolder) {
            setTbkOrderList((TbkOrderHolder) holder, allOrderItemBean);
        }
        if (holder instanceof RecycleOrderHolder) {
            setRecycleOrderList((RecycleOrderHolder) holder, allOrderItemBean);
        }
        if (holder instanceof YouxuanOrderHolder) {
            setYouxuanOrderList((YouxuanOrderHolder) holder, allOrderItemBean);
        }

    }

    /**
     * Fills a YOUXUAN_TYPE row: goods line, total, status label and which of the six action
     * buttons are visible. It then wires every button and the root layout to
     * OnYouxuanOrderClickListener, using ids read from this bean.
     */
    private void setYouxuanOrderList(YouxuanOrderHolder youxuanOrderHolder, AllOrderBean youXuanOrderBean) {
        youxuanOrderHolder.shopnameTv.setText(youXuanOrderBean.getShopName());
        // goodsCount is compared with the string "1"; any other value, null included, gets the
        // summary form. With a first goods name of Milk and a count of "3", the line reads
        // Milk...等3个商品.
        if ("1".equals(youXuanOrderBean.getGoodsCount())) {
            youxuanOrderHolder.goodsnameTv.setText(youXuanOrderBean.getFirstGoodsName());
        } else {
            youxuanOrderHolder.goodsnameTv.setText(youXuanOrderBean.getFirstGoodsName() + "...等" + youXuanOrderBean.getGoodsCount() + "个商品");
        }
        youxuanOrderHolder.priceTv.setText(youXuanOrderBean.getTotalAmount());

        // Each of statuses 1 to 7 sets the label and the visibility of all six buttons, so a
        // recycled row never keeps buttons from its previous order. Status 1 offers cancel and
        // pay.
        if (youXuanOrderBean.getOrderStatus() == 1) {
            youxuanOrderHolder.orderStatusTv.setText("待支付");
            youxuanOrderHolder.qxddTv.setVisibility(View.VISIBLE);
            youxuanOrderHolder.qzfTv.setVisibility(View.VISIBLE);
            youxuanOrderHolder.fxddTv.setVisibility(View.GONE);
            youxuanOrderHolder.ztmTv.setVisibility(View.GONE);
            youxuanOrderHolder.ztdzTv.setVisibility(View.GONE);
            youxuanOrderHolder.pjTv.setVisibility(View.GONE);
        } else if (youXuanOrderBean.getOrderStatus() == 2) {
            // A dispatchMode of "1" shows the delivery label and hides the ztm and ztdz buttons.
            // Any other mode, null included, shows the self-pickup label with both buttons.
            if ("1".equals(youXuanOrderBean.getDispatchMode())) {
                youxuanOrderHolder.orderStatusTv.setText("待送达");
                youxuanOrderHolder.ztmTv.setVisibility(View.GONE);
                youxuanOrderHolder.ztdzTv.setVisibility(View.GONE);
            } else {
                youxuanOrderHolder.orderStatusTv.setText("待自提");
                youxuanOrderHolder.ztmTv.setVisibility(View.VISIBLE);
                youxuanOrderHolder.ztdzTv.setVisibility(View.VISIBLE);
            }
            youxuanOrderHolder.qxddTv.setVisibility(View.GONE);
            youxuanOrderHolder.qzfTv.setVisibility(View.GONE);
            youxuanOrderHolder.fxddTv.setVisibility(View.GONE);
            youxuanOrderHolder.pjTv.setVisibility(View.GONE);
        } else if (youXuanOrderBean.getOrderStatus() == 3) {
            // Status 3 reuses the delivery label from status 2. Statuses 3, 4 and 5 are the only
            // ones that show fxddTv.
            youxuanOrderHolder.orderStatusTv.setText("待送达");
            youxuanOrderHolder.qxddTv.setVisibility(View.GONE);
            youxuanOrderHolder.qzfTv.setVisibility(View.GONE);
            youxuanOrderHolder.fxddTv.setVisibility(View.VISIBLE);
            youxuanOrderHolder.ztmTv.setVisibility(View.GONE);
            youxuanOrderHolder.ztdzTv.setVisibility(View.GONE);
            youxuanOrderHolder.pjTv.setVisibility(View.GONE);
        } else if (youXuanOrderBean.getOrderStatus() == 4) {
            youxuanOrderHolder.orderStatusTv.setText("已完成");
            youxuanOrderHolder.qxddTv.setVisibility(View.GONE);
            youxuanOrderHolder.qzfTv.setVisibility(View.GONE);
            youxuanOrderHolder.fxddTv.setVisibility(View.VISIBLE);
            youxuanOrderHolder.ztmTv.setVisibility(View.GONE);
            youxuanOrderHolder.ztdzTv.setVisibility(View.GONE);
            // For a finished order, pjTv shows only when isEvaluate is the string "1".
            if ("1".equals(youXuanOrderBean.getIsEvaluate())) {
                youxuanOrderHolder.pjTv.setVisibility(View.VISIBLE);
            } else {
                youxuanOrderHolder.pjTv.setVisibility(View.GONE);
            }
        } else if (youXuanOrderBean.getOrderStatus() == 5) {
            youxuanOrderHolder.orderStatusTv.setText("已取消");
            youxuanOrderHolder.qxddTv.setVisibility(View.GONE);
            youxuanOrderHolder.qzfTv.setVisibility(View.GONE);
            youxuanOrderHolder.fxddTv.setVisibility(View.VISIBLE);
            youxuanOrderHolder.ztmTv.setVisibility(View.GONE);
            youxuanOrderHolder.ztdzTv.setVisibility(View.GONE);
            youxuanOrderHolder.pjTv.setVisibility(View.GONE);
        } else if (youXuanOrderBean.getOrderStatus() == 6) {
            // Statuses 6 and 7 change only the label and hide every action button.
            youxuanOrderHolder.orderStatusTv.setText("退款中");
            youxuanOrderHolder.qxddTv.setVisibility(View.GONE);
            youxuanOrderHolder.qzfTv.setVisibility(View.GONE);
            youxuanOrderHolder.fxddTv.setVisibility(View.GONE);
            youxuanOrderHolder.ztmTv.setVisibility(View.GONE);
            youxuanOrderHolder.ztdzTv.setVisibility(View.GONE);
            youxuanOrderHolder.pjTv.setVisibility(View.GONE);
        } else if (youXuanOrderBean.getOrderStatus() == 7) {
            youxuanOrderHolder.orderStatusTv.setText("已退款");
            youxuanOrderHolder.qxddTv.setVisibility(View.GONE);
            youxuanOrderHolder.qzfTv.setVisibility(View.GONE);
            youxuanOrderHolder.fxddTv.setVisibility(View.GONE);
            youxuanOrderHolder.ztmTv.setVisibility(View.GONE);
            youxuanOrderHolder.ztdzTv.setVisibility(View.GONE);
            youxuanOrderHolder.pjTv.setVisibility(View.GONE);
        }

        // Handlers are rebuilt on each bind, so they close over the bean shown in this row now,
        // not the one the recycled view showed before.
        youxuanOrderHolder.qzfTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order code goes along with the id so the listener can start payment without
                // looking the order up.
                getOnYouxuanOrderClickListener().qzf(youXuanOrderBean.getOrderId(),youXuanOrderBean.getOrderCode());
            }
        });
        youxuanOrderHolder.qxddTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnYouxuanOrderClickListener().qxdd(youXuanOrderBean.getOrderId());
            }
        });
        youxuanOrderHolder.fxddTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnYouxuanOrderClickListener().fxdd(youXuanOrderBean.getOrderId(),youXuanOrderBean.getOrderCode());
            }
        });
        youxuanOrderHolder.ztmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes only the pickup code; the listener decides how to show it.
                getOnYouxuanOrderClickListener().showPickupCode(youXuanOrderBean.getPickupCode());
            }
        });
        youxuanOrderHolder.ztdzTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Longitude is passed before latitude, matching the lon, lat parameter order of
                // ztdz.
                getOnYouxuanOrderClickListener().ztdz(youXuanOrderBean.getOrderId(), youXuanOrderBean.getPickupName(), youXuanOrderBean.getPickupLongitude(), youXuanOrderBean.getPickupLatitude());
            }
        });
        youxuanOrderHolder.pjTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnYouxuanOrderClickListener().qpj(youXuanOrderBean.getOrderId(),youXuanOrderBean.getOrderCode());
            }
        });
        // Taps on rootLl outside the buttons open the order through itemClick, with only the order
        // id.
        youxuanOrderHolder.rootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnYouxuanOrderClickListener().itemClick(youXuanOrderBean.getOrderId());
            }
        });
    }

    /**
     * 设置外卖列表数据
     *
     * @param waiOrderHolder
     * @param waiOrderItemBean
     */
    private void setWaiOrderList(WaiOrderHolder waiOrderHolder, AllOrderBean waiOrderItemBean, int position) {
        // Final alias of the bean for the anonymous listeners below. The tagged handlers read the
        // same bean back from their view's tag.
        final AllOrderBean orderListBean = waiOrderItemBean;
        //商家图标
        Tools.loadRoundImg(mContext, waiOrderItemBean.getOrderIcon(), waiOrderHolder.shopLogoIv);
        //商家名称--
        waiOrderHolder.shopnameTv.setText(TextUtils.isEmpty(waiOrderItemBean.getShopName()) ? "" : (waiOrderItemBean.getShopName()) + " >");
        // The title gets three leading spaces. The first is covered by the icon span below, and
        // the other two leave a gap before the text. For a title of Rice the string is "   Rice",
        // with the icon on index 0.
        String goodsName = "  " + waiOrderItemBean.getOrderTitle();
        SpannableString goodNAme = new SpannableString(" " + goodsName);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.wai);
        // A freshly fetched drawable has empty bounds, so they are set to its minimum size before
        // it is wrapped in the span.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        CenterAlignImageSpan imgSpan = new CenterAlignImageSpan(drawable);
        // The span covers only index 0, the placeholder space.
        goodNAme.setSpan(imgSpan, 0, 1, 1);
        //订单标题
        waiOrderHolder.orderTitleTv.setText(goodNAme);
        waiOrderHolder.orderTitleTv.setCompoundDrawablePadding(4);
        waiOrderHolder.moneyTv.setText(waiOrderItemBean.getOrderDesc());

        //小费
        if (!TextUtils.isEmpty(waiOrderItemBean.getRewardAmount()) && Double.parseDouble(waiOrderItemBean.getRewardAmount()) > 0) {
            // Reached only when the amount is non-empty and parses above zero. For example, "2.5"
            // shows ￥2.5, while "0" or an empty value hide the row.
            waiOrderHolder.rewardLl.setVisibility(View.VISIBLE);
            waiOrderHolder.rewardAmountTv.setText("￥" + waiOrderItemBean.getRewardAmount());
        } else {
            waiOrderHolder.rewardLl.setVisibility(View.GONE);
        }
        int orderStatus = waiOrderItemBean.getOrderStatus();
        //订单状态--
        waiOrderHolder.xgdzTv.setVisibility(View.GONE);
        // Each status from 1 to 13 has its own label; any other value shows the unknown string.
        if (1 == orderStatus) {  //待付款
            waiOrderHolder.statusTv.setText("等待支付");
        } else if (2 == orderStatus) {
            waiOrderHolder.statusTv.setText("订单已支付");
        } else if (3 == orderStatus) {
            waiOrderHolder.statusTv.setText("商家已接单");
        } else if (4 == orderStatus) {
            waiOrderHolder.statusTv.setText("商家已发货");
        } else if (5 == orderStatus) {
            waiOrderHolder.statusTv.setText("订单已完成");
        } else if (6 == orderStatus) {
            waiOrderHolder.statusTv.setText("订单已取消");
        } else if (7 == orderStatus) {
            waiOrderHolder.statusTv.setText("退款中");
        } else if (8 == orderStatus) {
            waiOrderHolder.statusTv.setText("申请售后");
        } else if (9 == orderStatus) {
            waiOrderHolder.statusTv.setText("配送员已接单");
        } else if (10 == orderStatus) {
            waiOrderHolder.statusTv.setText("配送员已取货");
        } else if (11 == orderStatus) {
            waiOrderHolder.statusTv.setText("配送员已到店");
        } else if (12 == orderStatus) {
            waiOrderHolder.statusTv.setText("待售后");
        } else if (13 == orderStatus) {
            waiOrderHolder.statusTv.setText("已售后");
        } else {
            waiOrderHolder.statusTv.setText(R.string.unknow_str);
        }
        //订单按钮--
        waiOrderHolder.appriseTv.setVisibility(View.GONE);
        // Together with the line above, this starts the review and after-sale buttons hidden so a
        // recycled row does not keep them. The branches below only turn them on where they apply.
        waiOrderHolder.cancelShTv.setVisibility(View.GONE);
        // Status 1 shows the pay button and, when remainTime is set, runs a countdown on it.
        if (1 == orderStatus) {  //待付款
            waiOrderHolder.topayTv.setVisibility(View.VISIBLE);
            //付款时间
            String time = orderListBean.getRemainTime();
            // remainTime is read as whole seconds and turned into milliseconds, so "90" becomes
            // 90000. A value that fails to parse leaves time1 at 0: the old timer is cancelled but
            // no new one starts.
            if (!TextUtils.isEmpty(orderListBean.getRemainTime())) {
                long time1 = 0;
                try {
                    time1 = Long.parseLong(time) * 1000;
                } catch (NumberFormatException e) {

                }
                // The holder may still run a timer from the order it showed before. It is
                // cancelled first so two timers never write to the same button.
                if (waiOrderHolder.countDownTimer != null) {
                    waiOrderHolder.countDownTimer.cancel();
                }
                if (time1 > 0) {
                    // Ticks once a second until time1 runs out. onFinish does nothing, so the
                    // button keeps the text from its last tick.
                    waiOrderHolder.countDownTimer = new CountDownTimer(time1, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // The result of getCountTimeByLong is split on colons into hour,
                            // minute and second parts. An hour part of "0" or "00" drops the
                            // hours: 00:05:07 shows as 05分07秒, and 01:05:07 as 01小时05分07秒.
                            String[] times = TimeTools.getCountTimeByLong(millisUntilFinished).split(":");
                            String timeStr = "0".equals(times[0]) || "00".equals(times[0]) ? times[1] + "分" + times[2] + "秒" : times[0] + "小时" + times[1] + "分" + times[2] + "秒";
                            waiOrderHolder.topayTv.setText(mContext.getString(R.string.to_pay_str) + "（还剩" + timeStr + "）");
                        }

                        @Override
                        public void onFinish() {

                        }
                    }.start();
                    // Stores the timer under the pay button's hash; a later bind of the same
                    // button overwrites this entry.
                    countDownMap.put(waiOrderHolder.topayTv.hashCode(), waiOrderHolder.countDownTimer);
                }
            }

            //订单评价
            waiOrderHolder.appriseTv.setVisibility(View.GONE);
            //再次购买
            waiOrderHolder.rebuyTv.setVisibility(View.GONE);
            //待付款按钮点击事件
            waiOrderHolder.topayTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进入支付界面
                    Intent intent = new Intent(mContext, WOrderPayAct.class);
                    intent.putExtra("orderId", orderListBean.getOrderId());
                    mContext.startActivity(intent);
                }
            });
        } else if (2 == orderStatus || 3 == orderStatus || 4 == orderStatus || 5 == orderStatus || 6 == orderStatus || 7 == orderStatus || 8 == orderStatus || 9 == orderStatus || 10 == orderStatus || 11 == orderStatus) {
            //已支付 || 商家已接单 || 商家已发货 || 已完成 || 已取消 || 退款中 || 申请售后 || 配送员已接单 || 配送员已取货 || 配送员已到店
            waiOrderHolder.topayTv.setVisibility(View.GONE);//待付款按钮
            // Statuses 2 to 11 hide the pay button and offer rebuy.
            waiOrderHolder.rebuyTv.setVisibility(View.VISIBLE);//再次购买按钮
            if (5 == orderStatus) {  //订单已完成
                // Among those statuses, only a finished order (status 5) can show the review
                // button, and only when canEvaluate is 1.
                if (1 == orderListBean.getCanEvaluate()) {  //可以评价
                    waiOrderHolder.appriseTv.setVisibility(View.VISIBLE);
                } else {
                    waiOrderHolder.appriseTv.setVisibility(View.GONE);
                }
            }
        } else if (12 == orderStatus) {  //待售后
            // Status 12 hides pay, rebuy and review, and shows the cancel after-sale button
            // instead.
            waiOrderHolder.topayTv.setVisibility(View.GONE);
            waiOrderHolder.rebuyTv.setVisibility(View.GONE);
            waiOrderHolder.cancelShTv.setVisibility(View.VISIBLE);
            waiOrderHolder.appriseTv.setVisibility(View.GONE);
        } else if (13 == orderStatus) {  //已售后
            // Status 13 offers only rebuy.
            waiOrderHolder.topayTv.setVisibility(View.GONE);
            waiOrderHolder.rebuyTv.setVisibility(View.VISIBLE);
            waiOrderHolder.cancelShTv.setVisibility(View.GONE);
            waiOrderHolder.appriseTv.setVisibility(View.GONE);
        }
        //进入店家详情
        waiOrderHolder.shopnameTv.setTag(orderListBean);//店家名称
        // Each handler reads its bean back from the view tag, and the tag is set on every bind
        // just before the handler. A recycled view therefore always acts on the order it currently
        // shows.
        waiOrderHolder.shopnameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllOrderBean tag = (AllOrderBean) v.getTag();
                Intent intent = new Intent(mContext, WShopAct.class);
                intent.putExtra("shopId", tag.getShopId());
                mContext.startActivity(intent);
            }
        });
        //去付款
        waiOrderHolder.topayTv.setTag(orderListBean);
        // This handler replaces the one set in the status 1 branch. Both open the pay screen with
        // the same order id.
        waiOrderHolder.topayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllOrderBean tag = (AllOrderBean) v.getTag();
                //进入支付界面
                Intent intent = new Intent(mContext, WOrderPayAct.class);
                intent.putExtra("orderId", tag.getOrderId());
                mContext.startActivity(intent);
            }
        });
        //去评价
        waiOrderHolder.appriseTv.setTag(orderListBean);
        waiOrderHolder.appriseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllOrderBean tag = (AllOrderBean) v.getTag();
                //写评价
                Intent intent = new Intent(mContext, WWriteAppriceAct.class);
                intent.putExtra("shopId", tag.getShopId());
                intent.putExtra("orderId", tag.getOrderId());
                intent.putExtra("shopName", tag.getShopName());
                intent.putExtra("shopLogo", tag.getOrderIcon());
                // The host is asked to close only after the review screen has started, and only
                // when a finish listener is set.
                mContext.startActivity(intent);
                //关闭上一个界面
                if (getwFinishActivityListener() != null) {
                    getwFinishActivityListener().finishActivity();
                }
            }
        });
        //再次购买
        waiOrderHolder.rebuyTv.setTag(orderListBean);
        waiOrderHolder.rebuyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllOrderBean tag = (AllOrderBean) v.getTag();
                // Rebuy opens the shop page rather than copying the old order, then asks the host
                // to close, as the review button does.
                Intent intent = new Intent(mContext, WShopAct.class);
                intent.putExtra("shopId", tag.getShopId());
                mContext.startActivity(intent);
                if (getwFinishActivityListener() != null) {
                    getwFinishActivityListener().finishActivity();
                }
            }
        });
        //进入订单详情界面
        waiOrderHolder.itemView.setTag(orderListBean);
        waiOrderHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllOrderBean tag = (AllOrderBean) v.getTag();
                // A row tap opens DispatchDetailAct with only the order id.
                Intent intent = new Intent(mContext, DispatchDetailAct.class);
                intent.putExtra("orderId", tag.getOrderId());
                mContext.startActivity(intent);
            }
        });
        waiOrderHolder.cancelShTv.setTag(orderListBean);
        waiOrderHolder.cancelShTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllOrderBean tag = (AllOrderBean) v.getTag();
                if (getwOnCancelClickListener() != null) {
                    // position is the index captured when this row was bound. delItem rebinds
                    // later rows so their captured index stays current.
                    getwOnCancelClickListener().onCancelClick(tag, position);
                }
            }
        });
        waiOrderHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AllOrderBean tag = (AllOrderBean) v.getTag();
                if (getwOnLongClickListener() != null) {
                    getwOnLongClickListener().onLongClick(tag, position);
                }
                // Returning true consumes the press, so the row's click does not fire as well.
                return true;
            }
        });
        waiOrderHolder.xgdzTv.setTag(orderListBean);
        waiOrderHolder.xgdzTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllOrderBean tag = (AllOrderBean) v.getTag();
                // An isModifyAddress of "1" means the address was already changed once, so only a
                // toast shows. Otherwise the current location fields and the order id go to
                // ChangeAddressAct in one bundle.
                if ("1".equals(tag.getIsModifyAddress())) {
                    ToastUtils.getInstance(mContext).showMessage("仅可修改一次地址");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("latitude", tag.getLatitude());
                    bundle.putString("longitude", tag.getLongitude());
                    bundle.putString("lbsName", tag.getLbsName());
                    bundle.putString("houseNum", tag.getHouseNum());
                    bundle.putString("orderId", tag.getOrderId());
                    Intent intent = new Intent(mContext, ChangeAddressAct.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }

            }
        });

    }

    /**
     * 设置团购列表数据
     *
     * @param tuanOrderHolder
     * @param tOrderItemBean
     */
    private void setTuanOrderList(TuanOrderHolder tuanOrderHolder, AllOrderBean tOrderItemBean, int position) {
        //商品图标
        Tools.loadRoundImg(mContext, tOrderItemBean.getOrderIcon(), tuanOrderHolder.goodsImg);
        //商家名称
        tuanOrderHolder.shopnameTv.setText(TextUtils.isEmpty(tOrderItemBean.getShopName()) ? "" : tOrderItemBean.getShopName() + " >");
        // Builds the same icon-prefixed title as the other rows, using the t drawable.
        String goodsName = "  " + tOrderItemBean.getOrderTitle();
        SpannableString goodNAme = new SpannableString(" " + goodsName);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.t);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        CenterAlignImageSpan imgSpan = new CenterAlignImageSpan(drawable);
        goodNAme.setSpan(imgSpan, 0, 1, 1);
        //订单标题
        tuanOrderHolder.goodsnameTv.setText(goodNAme);
        tuanOrderHolder.goodsnameTv.setCompoundDrawablePadding(4);
        //团购商品数量
        tuanOrderHolder.goodsnumTv.setVisibility(View.GONE);
        //团购商品总价
        tuanOrderHolder.totalMoneyTv.setText(tOrderItemBean.getOrderDesc());
        //订单状态
        if (1 == tOrderItemBean.getOrderStatus()) { //待付款
            // Every status branch, the fallback included, sets the label and all four buttons, so
            // nothing carries over from a recycled row.
            tuanOrderHolder.statusTv.setText(R.string.dzf_str);
            tuanOrderHolder.topayTv.setVisibility(View.VISIBLE);
            tuanOrderHolder.checkcodeTv.setVisibility(View.GONE);
            tuanOrderHolder.appriseTv.setVisibility(View.GONE);
            tuanOrderHolder.servicePreTv.setVisibility(View.GONE);
        } else if (2 == tOrderItemBean.getOrderStatus()) {//待使用
            tuanOrderHolder.statusTv.setText(R.string.to_use_str);
            tuanOrderHolder.topayTv.setVisibility(View.GONE);
            tuanOrderHolder.checkcodeTv.setVisibility(View.VISIBLE);
            tuanOrderHolder.appriseTv.setVisibility(View.GONE);

            // Service booking shows only for unused orders whose canPreserve is 1.
            if (tOrderItemBean.getCanPreserve() == 1) {
                tuanOrderHolder.servicePreTv.setVisibility(View.VISIBLE);
            } else {
                tuanOrderHolder.servicePreTv.setVisibility(View.GONE);
            }
        } else if (3 == tOrderItemBean.getOrderStatus()) {//待退款
            tuanOrderHolder.statusTv.setText(R.string.wait_refund_str);
            tuanOrderHolder.topayTv.setVisibility(View.GONE);
            tuanOrderHolder.checkcodeTv.setVisibility(View.GONE);
            tuanOrderHolder.appriseTv.setVisibility(View.GONE);
            tuanOrderHolder.servicePreTv.setVisibility(View.GONE);
        } else if (4 == tOrderItemBean.getOrderStatus()) {//已退款
            tuanOrderHolder.statusTv.setText(R.string.refunded_str);
            tuanOrderHolder.topayTv.setVisibility(View.GONE);
            tuanOrderHolder.checkcodeTv.setVisibility(View.GONE);
            tuanOrderHolder.appriseTv.setVisibility(View.GONE);
            tuanOrderHolder.servicePreTv.setVisibility(View.GONE);
        } else if (5 == tOrderItemBean.getOrderStatus()) {//已使用
            tuanOrderHolder.statusTv.setText(R.string.used_str);
            tuanOrderHolder.topayTv.setVisibility(View.GONE);
            tuanOrderHolder.checkcodeTv.setVisibility(View.GONE);
            tuanOrderHolder.appriseTv.setVisibility(View.GONE);
            tuanOrderHolder.servicePreTv.setVisibility(View.GONE);
        } else if (6 == tOrderItemBean.getOrderStatus()) {//已使用未评价
            // Status 6 shows the same label as status 5 but adds the review button; the row tap
            // below also handles this status separately.
            tuanOrderHolder.statusTv.setText(R.string.used_str);
            tuanOrderHolder.topayTv.setVisibility(View.GONE);
            tuanOrderHolder.checkcodeTv.setVisibility(View.GONE);
            tuanOrderHolder.appriseTv.setVisibility(View.VISIBLE);
            tuanOrderHolder.servicePreTv.setVisibility(View.GONE);
        } else {
            tuanOrderHolder.statusTv.setText(R.string.unknow_str);
            tuanOrderHolder.topayTv.setVisibility(View.GONE);
            tuanOrderHolder.checkcodeTv.setVisibility(View.GONE);
            tuanOrderHolder.appriseTv.setVisibility(View.GONE);
            tuanOrderHolder.servicePreTv.setVisibility(View.GONE);
        }
        //去付款按钮点击事件
        tuanOrderHolder.topayTv.setTag(tOrderItemBean);
        tuanOrderHolder.topayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paying needs a login. Without one, the login screen opens and the order id is
                // not passed along.
                AllOrderBean tag = (AllOrderBean) v.getTag();
                //判断是否登录
                if (Tools.isUserLogined()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", tag.getOrderId());
                    Intent intent = new Intent(mContext, TCommitOrderAct.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, LoginByCodeAct.class);
                    mContext.startActivity(intent);
                }
            }
        });
        //查看券码按钮点击事件
        tuanOrderHolder.checkcodeTv.setTag(tOrderItemBean);
        tuanOrderHolder.checkcodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllOrderBean tag = (AllOrderBean) v.getTag();
                Bundle bundle = new Bundle();
                bundle.putString("orderId", tag.getOrderId());
                Intent intent = new Intent(mContext, CouponListAct.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        //去评价按钮点击事件
        tuanOrderHolder.appriseTv.setTag(tOrderItemBean);
        tuanOrderHolder.appriseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllOrderBean tag = (AllOrderBean) v.getTag();
                //进入写评价界面
                Bundle bundle = new Bundle();
                bundle.putString("orderId", tag.getOrderId());
                bundle.putString("shopName", tag.getShopName());
                bundle.putString("shopLogo", tag.getOrderIcon());
                Intent intent = new Intent(mContext, TWriteAppriseAct.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                if (gettFinishListner() != null) {
                    gettFinishListner().finishActivity();
                }
            }
        });
        //进入商家界面--
        tuanOrderHolder.shopnameTv.setTag(tOrderItemBean);
        tuanOrderHolder.shopnameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入商家界面
                Bundle bundle = new Bundle();
                // Reads the captured bean rather than the tag; both hold the bean bound here.
                bundle.putString("shopId", tOrderItemBean.getShopId());
                bundle.putString("shopName", tOrderItemBean.getShopName());
                Intent intent = new Intent(mContext, TShopDetailAct.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        //服务预约
        tuanOrderHolder.servicePreTv.setTag(tOrderItemBean);
        tuanOrderHolder.servicePreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllOrderBean tag = (AllOrderBean) v.getTag();
                // Booking is left to the host, which receives the whole bean.
                if (getServicePreListener() != null) {
                    getServicePreListener().servicePre(tag);
                }
            }
        });
        //进入订单详情界面--
        tuanOrderHolder.itemView.setTag(tOrderItemBean);
        tuanOrderHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllOrderBean tag = (AllOrderBean) v.getTag();
                // The status is turned into a string to compare with STATUS_USED_NOAPPRISE. For
                // any other status the detail screen depends on goodsType: "1" opens
                // TOrderDetailAct, "2" opens CouponOrderDetailAct, and any other value opens
                // nothing.
                if (!STATUS_USED_NOAPPRISE.equals(String.valueOf(tag.getOrderStatus()))) {
                    //进入团购详情
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", tag.getOrderId());
                    if ("1".equals(tag.getGoodsType())) {
                        Intent intent = new Intent(mContext, TOrderDetailAct.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else if ("2".equals(tag.getGoodsType())) {
                        Intent intent = new Intent(mContext, CouponOrderDetailAct.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }


                } else {
                    //直接进入评价界面
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", tag.getOrderId());
                    bundle.putString("shopName", tag.getShopName());
                    bundle.putString("shopLogo", tag.getOrderIcon());
                    Intent intent = new Intent(mContext, TWriteAppriseAct.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    // As with the review button, the host is asked to close after the review
                    // screen opens.
                    if (gettFinishListner() != null) {
                        gettFinishListner().finishActivity();
                    }
                }
            }
        });
        //团购详情长按
        tuanOrderHolder.itemView.setTag(tOrderItemBean);
        // Long press reuses the tag set just above, sharing it with the click handler.
        tuanOrderHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AllOrderBean tag = (AllOrderBean) v.getTag();
                if (gettOnLongClickListener() != null) {
                    // Passes the bean along with the position captured at bind time.
                    gettOnLongClickListener().onLongClick(tag, position);
                }
                return true;
            }
        });
    }

    /**
     * 设置跑腿数据
     *
     * @param paoOrderHolder
     * @param pOrderItemBean
     */
    private void setPaoOrderList(PaoOrderHolder paoOrderHolder, AllOrderBean pOrderItemBean, int position) {
        // space is hidden for every order of this row type.
        paoOrderHolder.space.setVisibility(View.GONE);
        // A reused row must not keep acting on the previous order's countdown.
        paoOrderHolder.tvPay.setCountDownListener(new CountTimerTextView.CountDownListener() {
            @Override
            public void tick(int minutes, int seconds) {
            }

            @Override
            public void stopTick() {
            }
        });
        //商家名称
        paoOrderHolder.shopName.setText((pOrderItemBean.getShopName()) + " >");
        //商品总价
        paoOrderHolder.totalMoneyTv.setText(pOrderItemBean.getOrderDesc());
        String goodsName = "  " + pOrderItemBean.getOrderTitle();
        SpannableString goodNAme = new SpannableString(" " + goodsName);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.pao);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        CenterAlignImageSpan imgSpan = new CenterAlignImageSpan(drawable);
        goodNAme.setSpan(imgSpan, 0, 1, 1);
        //订单标题
        paoOrderHolder.goodsnameTv.setText(goodNAme);
        paoOrderHolder.goodsnameTv.setCompoundDrawablePadding(4);
        // Status 1 shows the pay area. Price and distance are hidden with INVISIBLE, which keeps
        // their space in the layout.
        if (1 == pOrderItemBean.getOrderStatus()) { //待付款
            paoOrderHolder.tvState.setText("待付款");
            paoOrderHolder.relPay.setVisibility(View.VISIBLE);
            paoOrderHolder.tvPrice.setVisibility(View.INVISIBLE);
            paoOrderHolder.tvDistance.setVisibility(View.INVISIBLE);
            // The create time is the start of the 15-minute pay window. An empty result means no
            // countdown is started.
            String timeout = CountDown(pOrderItemBean.getCreateTime());
            if (!TextUtils.isEmpty(timeout)) {
                // CountDown returns the remaining milliseconds as a string, so the text view gets
                // the remaining time in milliseconds.
                paoOrderHolder.tvPay.setTimes(Long.parseLong(timeout));
                paoOrderHolder.tvPay.setCountDownListener(new CountTimerTextView.CountDownListener() {
                    @Override
                    public void tick(int minutes, int seconds) {
                        String min;
                        String se;
                        // Minutes and seconds are padded to two digits; 4 minutes 9 seconds shows
                        // as 去付款 04:09.
                        if (minutes < 10) {
                            min = "0" + minutes;
                        } else {
                            min = String.valueOf(minutes);
                        }
                        if (seconds < 10) {
                            se = "0" + seconds;
                        } else {
                            se = String.valueOf(seconds);
                        }
                        paoOrderHolder.tvPay.setText("去付款 " + min + ":" + se);
                    }

                    @Override
                    public void stopTick() {
                        // When the window runs out, the bean is marked status 10 and the list is
                        // redrawn. The next bind then takes the cancelled branch below and hides
                        // the pay area.
                        pOrderItemBean.setOrderStatus(10);
                        notifyDataSetChanged();
                    }
                });
                // Started only after the listener is in place, so the very first tick already
                // formats the text.
                paoOrderHolder.tvPay.start();
            }
        }
        // Statuses are checked by separate ifs rather than one chain, so a later check can
        // override what an earlier one set. Statuses 21 and 24 share the waiting label and hide
        // both pay areas.
        if (21 == pOrderItemBean.getOrderStatus() || 24 == pOrderItemBean.getOrderStatus()) {  //待接单
            paoOrderHolder.tvState.setText("待接单");
            paoOrderHolder.relPay.setVisibility(View.GONE);
            paoOrderHolder.payLl.setVisibility(View.GONE);
        }
        if (23 == pOrderItemBean.getOrderStatus()) {
            paoOrderHolder.tvState.setText("待送达");
            paoOrderHolder.relPay.setVisibility(View.GONE);
            paoOrderHolder.payLl.setVisibility(View.GONE);
        }
        if (22 == pOrderItemBean.getOrderStatus()) {
            paoOrderHolder.tvState.setText("待取货");
            paoOrderHolder.relPay.setVisibility(View.GONE);
            paoOrderHolder.payLl.setVisibility(View.GONE);
        }
        // Status 3 turns the label red and the button into a blue refund-details link. Every other
        // status resets the label color, because a recycled row may still be red.
        if (3 == pOrderItemBean.getOrderStatus()) {
            paoOrderHolder.tvState.setText("已申请退款");
            paoOrderHolder.payLl.setVisibility(View.VISIBLE);
            paoOrderHolder.tvState.setTextColor(mContext.getResources().getColor(R.color.color_ff2422));
            paoOrderHolder.tvPay.setText("退款详情");
            paoOrderHolder.tvPay.setTextColor(mContext.getResources().getColor(R.color.color_34aeff));
            paoOrderHolder.relPay.setVisibility(View.VISIBLE);
            paoOrderHolder.relPay.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_34aeff_white_bg));
        } else {
            paoOrderHolder.tvState.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
        // Statuses 7 and 8 show the finished label with a grey after-sale button.
        if (8 == pOrderItemBean.getOrderStatus() || 7 == pOrderItemBean.getOrderStatus()) {  //跑腿订单已完成
            paoOrderHolder.tvState.setText("已完成");
            paoOrderHolder.tvPay.setText("售后详情");
            paoOrderHolder.payLl.setVisibility(View.GONE);
            paoOrderHolder.tvPay.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            paoOrderHolder.relPay.setVisibility(View.VISIBLE);
            paoOrderHolder.relPay.setBackground(mContext.getResources().getDrawable(R.drawable.shape_round_e0e0e0));
        }
        // Status 6 also reads as finished, but shows no button.
        if (6 == pOrderItemBean.getOrderStatus()) {
            paoOrderHolder.tvState.setText("已完成");
            paoOrderHolder.relPay.setVisibility(View.GONE);
            paoOrderHolder.payLl.setVisibility(View.GONE);
        }
        if (10 == pOrderItemBean.getOrderStatus()) {
            paoOrderHolder.tvState.setText("已取消");
            paoOrderHolder.relPay.setVisibility(View.GONE);
            paoOrderHolder.payLl.setVisibility(View.GONE);
        }
        // The refund amount is placed into the label as text, so an amount of 12.5 reads 已退款12.5元.
        if (11 == pOrderItemBean.getOrderStatus()) {
            paoOrderHolder.tvState.setText("已退款" + pOrderItemBean.getRefundAmount() + "元");
            paoOrderHolder.relPay.setVisibility(View.GONE);
            paoOrderHolder.payLl.setVisibility(View.GONE);
        }
        // Status 4 shows the refunded amount only when refundStatus is "3"; any other refund
        // status shows the refunding label. Both cases hide the pay areas.
        if (4 == pOrderItemBean.getOrderStatus()) {
            paoOrderHolder.relPay.setVisibility(View.GONE);
            paoOrderHolder.payLl.setVisibility(View.GONE);
            if ("3".equals(pOrderItemBean.getRefundStatus())) {
                paoOrderHolder.tvState.setText("已退款" + pOrderItemBean.getRefundAmount() + "元");
            } else {
                paoOrderHolder.relPay.setVisibility(View.GONE);
                paoOrderHolder.tvState.setText("退款中");
            }

        }
        // The button's meaning changes with status, so the host gets the status, id and code and
        // decides what to open.
        paoOrderHolder.relPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCustomerServiceClickListener() != null) {
                    getCustomerServiceClickListener().onClick(pOrderItemBean.getOrderStatus(), pOrderItemBean.getOrderId(), pOrderItemBean.getOrderCode());
                }
            }
        });
        paoOrderHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap gives the host only the order id.
                if (getOnItemOrderClickListener() != null) {
                    getOnItemOrderClickListener().onClick(pOrderItemBean.getOrderId());
                }
            }
        });
        // The long press is wired through onlongclick, with values fixed at bind time.
        onlongclick(paoOrderHolder.itemView, position, pOrderItemBean.getOrderId(), pOrderItemBean.getOrderStatus(), pOrderItemBean.getRefundStatus());


    }

    /**
     * 跑腿长按
     *
     * @param holder
     * @param position
     */
    public void onlongclick(View holder, final int position, final String orderId, final int orderStatus, final String refundStatus) {

        //长按删除
        holder.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // position, orderId, orderStatus and refundStatus are the values passed in by the
                // bind that attached this handler, handed over unchanged.
                if (getRunOnLongClickListener() != null) {
                    getRunOnLongClickListener().onLongClick(position, orderId, orderStatus, refundStatus);
                }
                // The press is always consumed, whether or not a listener is set.
                return true;
            }
        });
    }

    /**
     * 设置拼团数据
     *
     * @param pinOrderHolder
     */
    private void setPinOrderList(PinOrderHolder pinOrderHolder, AllOrderBean pinTuanOrderBean) {
        // A shop name containing a fixed label gets no arrow. The shop tap below ignores the same
        // names, so the arrow and the link stay in step.
        if (pinTuanOrderBean.getShopName().contains("齐齐优选")) {
            pinOrderHolder.tvShopName.setText(pinTuanOrderBean.getShopName());
        } else {
            pinOrderHolder.tvShopName.setText(pinTuanOrderBean.getShopName() + " >");

        }
        //商品名称
        String goodsName = "  " + pinTuanOrderBean.getOrderTitle();
        SpannableString goodNAme = new SpannableString(" " + goodsName);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.pin);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        CenterAlignImageSpan imgSpan = new CenterAlignImageSpan(drawable);
        goodNAme.setSpan(imgSpan, 0, 1, 1);
        //订单标题
        pinOrderHolder.goodsName.setText(goodNAme);
        pinOrderHolder.goodsName.setCompoundDrawablePadding(4);
        //物流
        if (pinTuanOrderBean.getOrderStatus() == 2 || pinTuanOrderBean.getOrderStatus() == 3) {
            // The shipping promise shows for statuses 2 and 3 when sendHours is set; "48" gives
            // 成团后48小时内发货. Using INVISIBLE instead of GONE keeps the row height the same for every
            // status.
            pinOrderHolder.shipTimeDesc.setVisibility(!TextUtils.isEmpty(pinTuanOrderBean.getSendHours()) ? View.VISIBLE : View.INVISIBLE);
            if (!TextUtils.isEmpty(pinTuanOrderBean.getSendHours()))
                pinOrderHolder.shipTimeDesc.setText("成团后" + pinTuanOrderBean.getSendHours() + "小时内发货");
        } else pinOrderHolder.shipTimeDesc.setVisibility(View.INVISIBLE);
        // The reward line is hidden for refunded orders (status 8) and for an empty or "0" amount.
        // An amount of "5" shows ¥5.
        if (pinTuanOrderBean.getOrderStatus() != 8
                && !TextUtils.isEmpty(pinTuanOrderBean.getRewardAmount())
                && !"0".equals(pinTuanOrderBean.getRewardAmount())) {
            pinOrderHolder.returnLl.setVisibility(View.VISIBLE);
            pinOrderHolder.rewardAmountTv.setText("¥" + pinTuanOrderBean.getRewardAmount());
        } else {
            pinOrderHolder.returnLl.setVisibility(View.GONE);
        }

        //商品图片
        Tools.loadRoundImg(mContext, pinTuanOrderBean.getOrderIcon(), pinOrderHolder.userHeadIv);
        //商品描述
        pinOrderHolder.goodsPriceAndNumber.setText(pinTuanOrderBean.getOrderDesc());

        // The append-review button depends only on canAppendEvaluate, not on the status.
        if (pinTuanOrderBean.getCanAppendEvaluate() == 1) {
            pinOrderHolder.tvButton3.setVisibility(View.VISIBLE);
        } else {
            pinOrderHolder.tvButton3.setVisibility(View.GONE);
        }
        //设置不同状态的UI
        if (pinTuanOrderBean.getOrderStatus() == 1) {  //待付款
            // Status 1 is the only status that shows tvButton1, and it turns tvButton2 into a red
            // pay button.
            pinOrderHolder.tvStatus.setText("待支付");
            pinOrderHolder.tvButton1.setVisibility(View.VISIBLE);
            pinOrderHolder.tvButton2.setText("去支付");
            pinOrderHolder.tvButton2.setBackgroundResource(R.drawable.shape_btn_ff2422_white_bg);

        } else {
            pinOrderHolder.tvButton1.setVisibility(View.GONE);
        }
        // Sets the baseline for tvButton2: hidden for statuses 3, 6 and 8, shown for the rest. The
        // status checks that follow may restyle it or, for status 5, hide it again.
        if (pinTuanOrderBean.getOrderStatus() == 3 || pinTuanOrderBean.getOrderStatus() == 6 || pinTuanOrderBean.getOrderStatus() == 8) {
            pinOrderHolder.tvButton2.setVisibility(View.GONE);
        } else {
            pinOrderHolder.tvButton2.setVisibility(View.VISIBLE);
        }
        if (pinTuanOrderBean.getOrderStatus() == 2) {  //已经支付待成团
            // Status 2 turns tvButton2 into a blue invite button.
            pinOrderHolder.tvStatus.setText("已支付待成团");
            pinOrderHolder.tvButton2.setBackgroundResource(R.drawable.shape_btn_34aeff_white_bg);
            pinOrderHolder.tvButton2.setText("邀请好友");
            pinOrderHolder.tvButton2.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
            //类型为2时表示待发货
            if (pinTuanOrderBean.getOrderType() == 2) {
                pinOrderHolder.tvStatus.setText("待发货");
                pinOrderHolder.tvButton2.setVisibility(View.GONE);
            }
        }
        if (pinTuanOrderBean.getOrderStatus() == 3) {  //待发货
            pinOrderHolder.tvStatus.setText("待发货");
        }
        if (pinTuanOrderBean.getOrderStatus() == 4) {  //待收货
            // Status 4 offers confirm receipt; the pick-code button shows only when dispatchMode
            // is "3".
            pinOrderHolder.tvStatus.setText("待收货");
            pinOrderHolder.tvButton2.setBackgroundResource(R.drawable.shape_btn_34aeff_white_bg);
            pinOrderHolder.tvButton2.setText("确认收货");
            pinOrderHolder.tvButton2.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
            if (!TextUtils.isEmpty(pinTuanOrderBean.getDispatchMode())) {
                if (TextUtils.equals(pinTuanOrderBean.getDispatchMode(), "3")) {//自提
                    pinOrderHolder.pickCodeBtn.setVisibility(View.VISIBLE);
                } else {
                    pinOrderHolder.pickCodeBtn.setVisibility(View.GONE);
                }
            }
        }
        if (pinTuanOrderBean.getOrderStatus() == 5) {  //已完成
            pinOrderHolder.tvStatus.setText("已完成");
            // canEvaluate is compared as the string "1", and no review may exist yet, which an
            // empty evaluateId indicates.
            if ("1".equals(String.valueOf(pinTuanOrderBean.getCanEvaluate())) && TextUtils.isEmpty(pinTuanOrderBean.getEvaluateId())) {
                pinOrderHolder.tvButton2.setVisibility(View.VISIBLE);
                pinOrderHolder.tvButton2.setBackgroundResource(R.drawable.shape_btn_34aeff_white_bg);
                pinOrderHolder.tvButton2.setText("发表评价");
            } else {
                pinOrderHolder.tvButton2.setVisibility(View.GONE);
            }
        }
        if (pinTuanOrderBean.getOrderStatus() == 6) {  //已取消
            // Cancelled and refunded orders hide the divider as well as tvButton2.
            pinOrderHolder.tvStatus.setText("已取消");
            pinOrderHolder.line.setVisibility(View.GONE);
        }
        if (pinTuanOrderBean.getOrderStatus() == 7) {  //待退款
            pinOrderHolder.tvStatus.setText("待退款");
            // Status 7 restyles tvButton2 in grey as a cancel-refund button.
            pinOrderHolder.tvButton2.setBackgroundResource(R.drawable.shape_round_e0e0e0_bg);
            pinOrderHolder.tvButton2.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
            pinOrderHolder.tvButton2.setText("取消退款");
        }
        if (pinTuanOrderBean.getOrderStatus() == 8) {  //已退款
            pinOrderHolder.tvStatus.setText("已退款");
            pinOrderHolder.line.setVisibility(View.GONE);
        }

        //按钮一取消点击
        pinOrderHolder.tvButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getButtonClickListener() != null) {
                    // The position is read at click time with getAdapterPosition, so it stays
                    // correct after earlier rows are removed. It can be NO_POSITION (-1) if this
                    // row has just been removed.
                    getButtonClickListener().oncancel(pinTuanOrderBean.getOrderStatus(), pinTuanOrderBean.getOrderId(), pinOrderHolder.getAdapterPosition());
                }
            }
        });
        //按钮二点击事件
        pinOrderHolder.tvButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getButtonClickListener() != null) {
                    // The host receives the status, so one handler can serve pay, invite, confirm
                    // receipt, review and cancel-refund.
                    getButtonClickListener().onClick(pinTuanOrderBean.getOrderStatus(), pinTuanOrderBean.getOrderId(), pinOrderHolder.getAdapterPosition(), pinTuanOrderBean);
                }
            }
        });
        //跳转详情
        pinOrderHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOrderClick() != null) {
                    getOrderClick().click(pinTuanOrderBean);
                }
            }
        });
        //店铺
        pinOrderHolder.tvShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same label check as the shop name above: those shops get no link.
                if (!pinTuanOrderBean.getShopName().contains("齐齐优选")) {
                    if (getButtonClickListener() != null) {
                        getButtonClickListener().shopClick(pinTuanOrderBean.getShopId());
                    }
                }


            }
        });
        //自提
        pinOrderHolder.pickCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The pick-code button opens the same target as a row tap.
                if (getOrderClick() != null) {
                    getOrderClick().click(pinTuanOrderBean);
                }
            }
        });
        //添加评价
        pinOrderHolder.tvButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getButtonClickListener() != null) {
                    getButtonClickListener().addPEvalappend(pinTuanOrderBean);
                }
            }
        });
        //长按删除
        pinOrderHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (getPinOnLongClickListener() != null) {
                    // Only cancelled (6) and refunded (8) orders are passed on. Returning false
                    // leaves the press unconsumed, so the view may still deliver its normal click
                    // afterwards.
                    if (pinTuanOrderBean.getOrderStatus() == 6 || pinTuanOrderBean.getOrderStatus() == 8) {
                        getPinOnLongClickListener().onLongClick(pinTuanOrderBean.getOrderId(), pinOrderHolder.getAdapterPosition());
                    }
                }
                return false;
            }
        });
    }

    /**
     * 设置砍价列表数据
     *
     * @param kanOrderHolder
     * @param orderItemBean
     */
    private void setKanOrderList(KanOrderHolder kanOrderHolder, AllOrderBean orderItemBean, int position) {
        //商品图标
        Tools.loadRoundImg(mContext, orderItemBean.getOrderIcon(), kanOrderHolder.goodsImg);
        // Builds the same icon-prefixed title as the other rows, using the ka drawable.
        String goodsName = "  " + orderItemBean.getOrderTitle();
        SpannableString goodNAme = new SpannableString(" " + goodsName);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ka);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        CenterAlignImageSpan imgSpan = new CenterAlignImageSpan(drawable);
        goodNAme.setSpan(imgSpan, 0, 1, 1);
        //订单标题
        kanOrderHolder.goodsnameTv.setText(goodNAme);
        kanOrderHolder.goodsnameTv.setCompoundDrawablePadding(4);
        //店家名称
        kanOrderHolder.shopnameTv.setText(TextUtils.isEmpty(orderItemBean.getShopName()) ? "" : orderItemBean.getShopName() + " >");
        //商品总价
        kanOrderHolder.goodsmoneyTv.setText(orderItemBean.getOrderDesc());
        // The button strip and divider start visible on each bind; the cancelled and refunded
        // branches hide them again.
        kanOrderHolder.layoutBtn.setVisibility(View.VISIBLE);
        kanOrderHolder.btnLine.setVisibility(View.VISIBLE);
        // Status 1 shows grey cancel and blue pay buttons; the handlers below act on these texts.
        if (1 == orderItemBean.getOrderStatus()) {  //待付款
            kanOrderHolder.statusTv.setText(R.string.dzf_str);
            kanOrderHolder.greyBtn.setVisibility(View.VISIBLE);
            kanOrderHolder.greyBtn.setText(R.string.cancel_order_str);
            kanOrderHolder.blueBtn.setVisibility(View.VISIBLE);
            kanOrderHolder.blueBtn.setText(R.string.to_pay_str);
        } else if (2 == orderItemBean.getOrderStatus()) {  //已支付
            kanOrderHolder.statusTv.setText(R.string.yzf_str);
            kanOrderHolder.greyBtn.setVisibility(View.GONE);
            kanOrderHolder.blueBtn.setVisibility(View.VISIBLE);
            kanOrderHolder.blueBtn.setText(R.string.tuijian);
        } else if (3 == orderItemBean.getOrderStatus() || 4 == orderItemBean.getOrderStatus() || 7 == orderItemBean.getOrderStatus()) {              //已使用
            kanOrderHolder.statusTv.setText(R.string.used_str);
            kanOrderHolder.greyBtn.setVisibility(View.GONE);
            kanOrderHolder.blueBtn.setVisibility(View.VISIBLE);
            kanOrderHolder.blueBtn.setText(R.string.youhui_str);
        } else if (5 == orderItemBean.getOrderStatus()) {  //已取消
            kanOrderHolder.statusTv.setText(R.string.canceled_str);
            kanOrderHolder.greyBtn.setVisibility(View.VISIBLE);
            kanOrderHolder.greyBtn.setText(R.string.delete_order);
            kanOrderHolder.layoutBtn.setVisibility(View.GONE);
            kanOrderHolder.btnLine.setVisibility(View.GONE);
            kanOrderHolder.blueBtn.setVisibility(View.GONE);
        } else if (6 == orderItemBean.getOrderStatus()) {  //已退款
            kanOrderHolder.statusTv.setText(R.string.refunded_str);
            kanOrderHolder.greyBtn.setVisibility(View.VISIBLE);
            kanOrderHolder.greyBtn.setText(R.string.delete_order);
            kanOrderHolder.layoutBtn.setVisibility(View.GONE);
            kanOrderHolder.btnLine.setVisibility(View.GONE);
            kanOrderHolder.blueBtn.setVisibility(View.GONE);
        } else {
            // Unknown statuses blank both buttons, so the text checks in their handlers match
            // nothing.
            kanOrderHolder.statusTv.setText(R.string.unknow_str);
            kanOrderHolder.greyBtn.setVisibility(View.GONE);
            kanOrderHolder.greyBtn.setText("");
            kanOrderHolder.blueBtn.setVisibility(View.GONE);
            kanOrderHolder.blueBtn.setText("");
        }

        //取消订单
        kanOrderHolder.greyBtn.setTag(orderItemBean);
        kanOrderHolder.greyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts on the text shown, not on the status. Only the cancel-order text, set for
                // status 1, reaches OnCancelListener; any other text is ignored.
                String btn = kanOrderHolder.greyBtn.getText().toString().trim();

                if (mContext.getString(R.string.cancel_order_str).equals(btn)) {
                    //取消订单接口
                    if (getOnCancelListener() != null) {
                        getOnCancelListener().onCancel(orderItemBean.getOrderId());
                    }
                }
            }
        });
        //进入店家详情
        kanOrderHolder.layoutShop.setTag(orderItemBean);
        kanOrderHolder.layoutShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("shopId", orderItemBean.getShopId());
                Intent intent = new Intent(mContext, BargainGroupShopInfoAct.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        //蓝色按钮：去支付、推荐、砍价订单详情
        kanOrderHolder.blueBtn.setTag(orderItemBean);
        kanOrderHolder.blueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches on the button text. The pay text opens WOrderPayAct with orderType
                // "6", the recommend text passes the bean to OnShareListener, and the youhui text
                // opens BargainGroupOrderDetailAct with the status as a string.
                String btn = kanOrderHolder.blueBtn.getText().toString().trim();

                if (mContext.getString(R.string.to_pay_str).equals(btn)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderItemBean.getOrderId());
                    bundle.putString("orderType", "6");
                    Intent intent = new Intent(mContext, WOrderPayAct.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if (mContext.getString(R.string.tuijian).equals(btn)) {
                    if (getOnShareListener() != null) {
                        getOnShareListener().onShare(orderItemBean);
                    }
                } else if (mContext.getString(R.string.youhui_str).equals(btn)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderItemBean.getOrderId());
                    bundle.putString("state", String.valueOf(orderItemBean.getOrderStatus()));
                    Intent intent = new Intent(mContext, BargainGroupOrderDetailAct.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
        //条目点击
        kanOrderHolder.itemView.setTag(orderItemBean);
        kanOrderHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnClickListener() != null) {
                    getOnClickListener().onClick(orderItemBean);
                }
            }
        });
        //长按删除
        kanOrderHolder.itemView.setTag(orderItemBean);
        kanOrderHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AllOrderBean tag = (AllOrderBean) v.getTag();
                // Statuses 4, 5 and 6 allow deletion, and for them the bean and bind-time position
                // go to OnDeleteClickListener. The press is consumed for every status.
                if (K_STATUS_CANCEL.equals(String.valueOf(tag.getOrderStatus())) ||
                        K_STATUS_REFUNDED.equals(String.valueOf(tag.getOrderStatus()))
                        || K_STATUS_USED.equals(String.valueOf(tag.getOrderStatus()))
                ) {
                    if (getOnDeleteClickListener() != null) {
                        getOnDeleteClickListener().onDeleteClickListener(tag, position);
                    }
                }

                return true;
            }
        });

    }

    /**
     * 设置拼多多列表数据
     *
     * @param pinOrderHolder
     * @param bean
     */
    private void setPddOrderList(PddOrderHolder pinOrderHolder, AllOrderBean bean) {
        // Prefixes the order code with its label.
        pinOrderHolder.orderCodeTv.setText("订单编号：" + bean.getOrderCode());
        String goodsName = "  " + bean.getOrderTitle();
        SpannableString goodNAme = new SpannableString(" " + goodsName);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.pdd);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        CenterAlignImageSpan imgSpan = new CenterAlignImageSpan(drawable);
        goodNAme.setSpan(imgSpan, 0, 1, 1);
        //订单标题
        pinOrderHolder.goodsnameTv.setText(goodNAme);
        pinOrderHolder.goodsnameTv.setCompoundDrawablePadding(4);
        // The corner radius is 6 dp, converted to pixels for this screen.
        Tools.loadImgWithRoundCorners(mContext, bean.getOrderIcon(), pinOrderHolder.goodsIv, Tools.dip2px(mContext, 6));
        // orderDesc is shown as the price, after a yen sign.
        pinOrderHolder.priceTv.setText("¥" + bean.getOrderDesc());
        pinOrderHolder.createtimeTv.setText("创建时间:" + bean.getCreateTime());
        pinOrderHolder.returnPriceTv.setText(bean.getUserAmount());
        // This row type has its own status codes, from -1 to 8 plus 10, and they differ from the
        // codes used by the other row types.
        if (-1 == bean.getOrderStatus()) {
            pinOrderHolder.orderStatusTv.setText("未支付");
        } else if (0 == bean.getOrderStatus()) {
            pinOrderHolder.orderStatusTv.setText("已支付");
        } else if (1 == bean.getOrderStatus()) {
            pinOrderHolder.orderStatusTv.setText("已成团");
        } else if (2 == bean.getOrderStatus()) {
            pinOrderHolder.orderStatusTv.setText("确认收货");
        } else if (3 == bean.getOrderStatus()) {
            pinOrderHolder.orderStatusTv.setText("审核成功");
        } else if (4 == bean.getOrderStatus()) {
            pinOrderHolder.orderStatusTv.setText("审核失败");
        } else if (5 == bean.getOrderStatus()) {
            pinOrderHolder.orderStatusTv.setText("已经结算");
        } else if (6 == bean.getOrderStatus()) {
            pinOrderHolder.orderStatusTv.setText("退款中");
        } else if (7 == bean.getOrderStatus()) {
            pinOrderHolder.orderStatusTv.setText("已退款");
        } else if (8 == bean.getOrderStatus()) {
            pinOrderHolder.orderStatusTv.setText("无佣金商品订单");
        } else if (10 == bean.getOrderStatus()) {
            pinOrderHolder.orderStatusTv.setText("已处罚");
        }
        // Long press uses the listener type from PinTuanOrderListAdapter and fires only for
        // statuses 6 and 8, with the position read at press time.
        pinOrderHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (getLongClickListener() != null) {
                    if (bean.getOrderStatus() == 6 || bean.getOrderStatus() == 8) {
                        getLongClickListener().onLongClick(bean.getOrderId(), pinOrderHolder.getAdapterPosition());
                    }
                }
                return false;
            }
        });
    }

    /**
     * 设置淘宝客列表数据
     *
     * @param pinOrderHolder
     * @param bean
     */
    private void setTbkOrderList(TbkOrderHolder pinOrderHolder, AllOrderBean bean) {
        pinOrderHolder.orderCodeTv.setText("订单编号：" + bean.getOrderCode());
        String goodsName = "  " + bean.getOrderTitle();
        SpannableString goodNAme = new SpannableString(" " + goodsName);
        Drawable drawable;
        // The channel decides the icon: the first literal picks one drawable, and the second
        // literal or any other value gets the other.
        if (bean.getTbkOrderChannel().equals("天猫")) {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.tianmao);
        } else if (bean.getTbkOrderChannel().equals("淘宝")) {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.taobao);
        } else {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.taobao);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        CenterAlignImageSpan imgSpan = new CenterAlignImageSpan(drawable);
        goodNAme.setSpan(imgSpan, 0, 1, 1);
        //订单标题
        pinOrderHolder.goodsnameTv.setText(goodNAme);
        pinOrderHolder.goodsnameTv.setCompoundDrawablePadding(4);
        // The icon value is prefixed with "http:", so a scheme-relative value starting with //
        // becomes a full http address.
        Tools.loadImgWithRoundCorners(mContext, "http:" + bean.getOrderIcon(), pinOrderHolder.goodsIv, Tools.dip2px(mContext, 6));

        pinOrderHolder.priceTv.setText("¥" + bean.getOrderDesc());
        pinOrderHolder.createtimeTv.setText("创建时间:" + bean.getCreateTime());
        pinOrderHolder.returnPriceTv.setText(bean.getUserAmount());
        // This row type uses its own status codes 12, 14, 3, 13 and 15. Only 13, the expired case,
        // hides yjkdLl.
        if (12 == bean.getOrderStatus()) {
            pinOrderHolder.orderStatusTv.setText("已付款");
        } else if (14 == bean.getOrderStatus()) {
            pinOrderHolder.orderStatusTv.setText("已收货");
        } else if (3 == bean.getOrderStatus()) {
            pinOrderHolder.orderStatusTv.setText("审核成功");
        } else if (13 == bean.getOrderStatus()) {
            pinOrderHolder.orderStatusTv.setText("已失效");
            pinOrderHolder.yjkdLl.setVisibility(View.GONE);
        } else if (15 == bean.getOrderStatus()) {
            pinOrderHolder.orderStatusTv.setText("已结算");
        }
        pinOrderHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press reuses the listener and status check of the PDD_TYPE rows, with
                // the position read at press time.
                if (getLongClickListener() != null) {
                    if (bean.getOrderStatus() == 6 || bean.getOrderStatus() == 8) {
                        getLongClickListener().onLongClick(bean.getOrderId(), pinOrderHolder.getAdapterPosition());
                    }
                }
                return false;
            }
        });
    }

    /**
     * 废品回收订单详情数据
     */
    private void setRecycleOrderList(RecycleOrderHolder recycleOrderHolder, AllOrderBean recycleOrderBean) {
        // The state text starts empty and is filled by the status switch, so a status outside 1 to
        // 4 shows an empty state.
        String string = "";
        switch (recycleOrderBean.getOrderStatus()) {
            case 1:
                // Status 1 shows a grey cancel-appointment button.
                recycleOrderHolder.btnTv.setBackgroundResource(R.drawable.shape_round_e0e0e0_bg);
                recycleOrderHolder.btnTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                recycleOrderHolder.btnTv.setVisibility(View.VISIBLE);
                recycleOrderHolder.btnTv.setText("取消预约");
                string = "待上门";
                break;
            case 2:
                // For status 2 the net effect is a hidden button.
                recycleOrderHolder.btnTv.setVisibility(View.VISIBLE);
                recycleOrderHolder.btnTv.setVisibility(View.GONE);
                string = "上门中";
                break;
            case 3:
                recycleOrderHolder.btnTv.setVisibility(View.GONE);
                string = "已完成";
                break;
            case 4:
                // Status 4 shows a blue re-book button.
                recycleOrderHolder.btnTv.setBackgroundResource(R.drawable.shape_btn_34aeff_white_bg);
                recycleOrderHolder.btnTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
                recycleOrderHolder.btnTv.setVisibility(View.VISIBLE);
                recycleOrderHolder.btnTv.setText("重新预约");
                string = "已取消";
                break;
        }
        recycleOrderHolder.tvState.setText(string);
        String free = "";
        // An isFree of "1" adds the free-gift label; "2" or any other string leaves it empty.
        String isFree = recycleOrderBean.getIsFree();
        switch (isFree) {
            case "1":
                free = "免费赠送";
                break;
            case "2":
                free = "";
                break;
        }
        recycleOrderHolder.freeTv.setText(free);
        // Joins the type name and weight with two spaces after the icon placeholder. Type Paper
        // and weight 5kg give "   Paper  5kg", with the icon on index 0.
        String goodsName = "  " + recycleOrderBean.getTypeName() + "  " + recycleOrderBean.getWeight();
        SpannableString goodNAme = new SpannableString(" " + goodsName);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_huishou_red);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        CenterAlignImageSpan imgSpan = new CenterAlignImageSpan(drawable);
        goodNAme.setSpan(imgSpan, 0, 1, 1);
        recycleOrderHolder.goodNameTv.setText(goodNAme);
        recycleOrderHolder.goodNameTv.setCompoundDrawablePadding(4);
        recycleOrderHolder.itemLl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (getOnRecycleLongClickListener() != null) {
                    // Passes the status so the host can decide which orders may be removed, plus
                    // the position at press time. The press is consumed.
                    getOnRecycleLongClickListener().longClick(recycleOrderBean.getOrderStatus(), recycleOrderBean.getOrderId(), recycleOrderHolder.getAdapterPosition());
                }
                return true;
            }
        });
        recycleOrderHolder.itemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnRecyclerTitleClickListener() != null) {
                    getOnRecyclerTitleClickListener().itemClick(recycleOrderBean.getOrderId());
                }
            }
        });
        // Tapping the type label calls titleClick; other taps on the item call itemClick.
        recycleOrderHolder.recycleType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnRecyclerTitleClickListener() != null) {
                    getOnRecyclerTitleClickListener().titleClick(recycleOrderBean.getOrderId());
                }
            }
        });
        recycleOrderHolder.btnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnRecycleBtnClickListener() != null) {
                    // The status tells the host whether the button meant cancel (1) or re-book
                    // (4).
                    getOnRecycleBtnClickListener().btnClick(recycleOrderBean.getOrderStatus(), recycleOrderBean.getOrderId(), recycleOrderHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return allOrderListBeens != null ? allOrderListBeens.size() : 0;
    }

    /**
     * Views are bound by ButterKnife from the layout ids when the holder is constructed.
     */
    class WaiOrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_logo_iv)
        RoundedImageView shopLogoIv;
        @BindView(R.id.shopname_tv)
        TextView shopnameTv;
        @BindView(R.id.order_status_tv)
        TextView statusTv;
        @BindView(R.id.order_title_tv)
        TextView orderTitleTv;
        @BindView(R.id.goods_num_tv)
        TextView goodsnumTv;
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.order_top_pay_tv)
        TextView topayTv;
        @BindView(R.id.order_comment_tv)
        TextView appriseTv;
        @BindView(R.id.order_buyagin_tv)
        TextView rebuyTv;
        @BindView(R.id.cancel_sh_tv)
        TextView cancelShTv;
        @BindView(R.id.xgdz_tv)
        TextView xgdzTv;
        @BindView(R.id.reward_amount_tv)
        TextView rewardAmountTv;
        @BindView(R.id.reward_ll)
        LinearLayout rewardLl;
        /**
         * Kept on the holder, not the bean, so the next bind of this view can cancel it.
         */
        public CountDownTimer countDownTimer;

        WaiOrderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for TUAN_TYPE rows; goodsnumTv is hidden on every bind.
     */
    class TuanOrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_img)
        RoundedImageView goodsImg;
        @BindView(R.id.shopname_tv)
        TextView shopnameTv;
        @BindView(R.id.order_status_tv)
        TextView statusTv;
        @BindView(R.id.goods_name_tv)
        TextView goodsnameTv;
        @BindView(R.id.goods_num_tv)
        TextView goodsnumTv;
        @BindView(R.id.total_money_tv)
        TextView totalMoneyTv;
        @BindView(R.id.order_top_pay_tv)
        TextView topayTv;
        @BindView(R.id.order_check_code_tv)
        TextView checkcodeTv;
        @BindView(R.id.order_comment_tv)
        TextView appriseTv;
        @BindView(R.id.btns_ll)
        LinearLayout btnsLl;
        @BindView(R.id.service_pre_tv)
        TextView servicePreTv;

        TuanOrderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for PAO_TYPE rows. tvPay is a CountTimerTextView that runs the pay countdown itself
     * and reports through its listener.
     */
    class PaoOrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rel_top)
        LinearLayout linTop;
        @BindView(R.id.shop_name)
        TextView shopName;
        @BindView(R.id.order_status_tv)
        TextView tvState;
        @BindView(R.id.lin_item)
        LinearLayout linItem;
        @BindView(R.id.goods_img)
        RoundedImageView goodsImg;
        @BindView(R.id.goods_name_tv)
        TextView goodsnameTv;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.goods_num_tv)
        TextView goodsnumTv;
        @BindView(R.id.rel_pay)
        RelativeLayout relPay;
        @BindView(R.id.tv_pay)
        CountTimerTextView tvPay;
        @BindView(R.id.total_money_tv)
        TextView totalMoneyTv;
        @BindView(R.id.space)
        View space;
        @BindView(R.id.pay_ll)
        LinearLayout payLl;

        PaoOrderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for PIN_TYPE rows; pickCodeBtn is bound to the view with id more.
     */
    class PinOrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shopName)
        TextView tvShopName;
        @BindView(R.id.goods_name)
        TextView goodsName;
        @BindView(R.id.iv_userHead)
        RoundedImageView userHeadIv;
        @BindView(R.id.goods_price_and_number)
        TextView goodsPriceAndNumber;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_button1)
        TextView tvButton1;
        @BindView(R.id.tv_button2)
        TextView tvButton2;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tv_button3)
        TextView tvButton3;
        @BindView(R.id.more)
        TextView pickCodeBtn;
        @BindView(R.id.shipTime)
        TextView shipTimeDesc;
        @BindView(R.id.reward_amount_tv)
        TextView rewardAmountTv;
        @BindView(R.id.return_ll)
        LinearLayout returnLl;

        PinOrderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for KAN_TYPE rows; the text of greyBtn and blueBtn also selects what their handlers
     * do.
     */
    class KanOrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_shop)
        LinearLayout layoutShop;
        @BindView(R.id.goods_img)
        RoundedImageView goodsImg;
        @BindView(R.id.shopname_tv)
        TextView shopnameTv;
        @BindView(R.id.order_status_tv)
        TextView statusTv;
        @BindView(R.id.goods_name_tv)
        TextView goodsnameTv;
        @BindView(R.id.goods_money)
        TextView goodsmoneyTv;
        @BindView(R.id.btn_grey)
        TextView greyBtn;
        @BindView(R.id.btn_line)
        View btnLine;
        @BindView(R.id.btn_blue)
        TextView blueBtn;
        @BindView(R.id.layout_btn)
        LinearLayout layoutBtn;

        KanOrderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for PDD_TYPE rows, bound from the layout it shares with TbkOrderHolder.
     */
    class PddOrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_code_tv)
        TextView orderCodeTv;
        @BindView(R.id.goodsname_tv)
        TextView goodsnameTv;
        @BindView(R.id.goods_iv)
        ImageView goodsIv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.order_status_tv)
        TextView orderStatusTv;
        @BindView(R.id.return_price_tv)
        TextView returnPriceTv;
        @BindView(R.id.yjkd_ll)
        LinearLayout yjkdLl;
        @BindView(R.id.createtime_tv)
        TextView createtimeTv;

        PddOrderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same view ids as PddOrderHolder, bound from the same layout.
     */
    class TbkOrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_code_tv)
        TextView orderCodeTv;
        @BindView(R.id.goodsname_tv)
        TextView goodsnameTv;
        @BindView(R.id.goods_iv)
        ImageView goodsIv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.order_status_tv)
        TextView orderStatusTv;
        @BindView(R.id.return_price_tv)
        TextView returnPriceTv;
        @BindView(R.id.yjkd_ll)
        LinearLayout yjkdLl;
        @BindView(R.id.createtime_tv)
        TextView createtimeTv;

        TbkOrderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for RECYCLE_TYPE rows; itemLl takes the row tap and long press.
     */
    class RecycleOrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lin_item)
        LinearLayout linItem;
        @BindView(R.id.item_ll)
        LinearLayout itemLl;
        @BindView(R.id.good_name_tv)
        TextView goodNameTv;
        @BindView(R.id.good_img)
        RoundedImageView goodsImg;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.recycle_type)
        TextView recycleType;
        @BindView(R.id.free_tv)
        TextView freeTv;
        @BindView(R.id.btn_tv)
        TextView btnTv;

        RecycleOrderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Static, so it holds no reference to the adapter; its handlers reach the listener through
     * closures created in setYouxuanOrderList.
     */
    static class YouxuanOrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_iv)
        ImageView goodsIv;
        @BindView(R.id.shop_name_tv)
        TextView shopnameTv;
        @BindView(R.id.goods_name_tv)
        TextView goodsnameTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.order_status_tv)
        TextView orderStatusTv;
        @BindView(R.id.qzf_tv)
        TextView qzfTv;
        @BindView(R.id.qxdd_tv)
        TextView qxddTv;
        @BindView(R.id.fxdd_tv)
        TextView fxddTv;
        @BindView(R.id.ztm_tv)
        TextView ztmTv;
        @BindView(R.id.ztdz_tv)
        TextView ztdzTv;
        @BindView(R.id.pj_tv)
        TextView pjTv;
        @BindView(R.id.root_ll)
        LinearLayout rootLl;

        public YouxuanOrderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns the listener exactly as set, which is null until the setter is called.
     */
    public AllOrderRecyclerListAdapter.OnYouxuanOrderClickListener getOnYouxuanOrderClickListener() {
        return onYouxuanOrderClickListener;
    }

    public void setOnYouxuanOrderClickListener(AllOrderRecyclerListAdapter.OnYouxuanOrderClickListener onYouxuanOrderClickListener) {
        this.onYouxuanOrderClickListener = onYouxuanOrderClickListener;
    }

    /**
     * Called by the cancel after-sale button, which shows only for status 12, with the tagged bean
     * and the bind-time position.
     */
    public interface WOnCancelClickListener {
        void onCancelClick(AllOrderBean orderItemBean, int position);
    }

    public WOnCancelClickListener getwOnCancelClickListener() {
        return wOnCancelClickListener;
    }

    public void setwOnCancelClickListener(WOnCancelClickListener wOnCancelClickListener) {
        this.wOnCancelClickListener = wOnCancelClickListener;
    }

    /**
     * Called after the review or rebuy screen has been started from a WAI_TYPE row.
     */
    public interface WFinishActivityListener {
        void finishActivity();
    }

    public WFinishActivityListener getwFinishActivityListener() {
        return wFinishActivityListener;
    }

    public void setwFinishActivityListener(WFinishActivityListener wFinishActivityListener) {
        this.wFinishActivityListener = wFinishActivityListener;
    }

    /**
     * Receives long presses on any WAI_TYPE row, whatever its status.
     */
    public interface WOnLongClickListener {
        void onLongClick(AllOrderBean orderItemBean, int position);
    }

    public WOnLongClickListener getwOnLongClickListener() {
        return wOnLongClickListener;
    }

    public void setwOnLongClickListener(WOnLongClickListener wOnLongClickListener) {
        this.wOnLongClickListener = wOnLongClickListener;
    }

    /**
     * Called after TWriteAppriseAct has been started from a TUAN_TYPE row, either by the review
     * button or by tapping a status 6 row.
     */
    public interface TFinishListner {
        void finishActivity();
    }

    public TFinishListner gettFinishListner() {
        return tFinishListner;
    }

    public void settFinishListner(TFinishListner tFinishListner) {
        this.tFinishListner = tFinishListner;
    }

    /**
     * Receives long presses on any TUAN_TYPE row, with the bind-time position.
     */
    public interface TOnLongClickListener {
        void onLongClick(AllOrderBean orderItemBean, int position);
    }

    public TOnLongClickListener gettOnLongClickListener() {
        return tOnLongClickListener;
    }

    public void settOnLongClickListener(TOnLongClickListener tOnLongClickListener) {
        this.tOnLongClickListener = tOnLongClickListener;
    }

    public interface RunFinishListner {
        void finishActivity();
    }

    public RunFinishListner getRunFinishListner() {
        return runFinishListner;
    }

    public void setRunFinishListner(RunFinishListner runFinishListner) {
        this.runFinishListner = runFinishListner;
    }

    /**
     * layoutPosition is the index captured at bind time, not one read at press time.
     */
    public interface RunOnLongClickListener {
        void onLongClick(int layoutPosition, String orderId, int orderStatus, String refundStatus);
    }

    public RunOnLongClickListener getRunOnLongClickListener() {
        return runOnLongClickListener;
    }

    public void setRunOnLongClickListener(RunOnLongClickListener runOnLongClickListener) {
        this.runOnLongClickListener = runOnLongClickListener;
    }

    /**
     * Receives taps on the PAO_TYPE action button, whose meaning depends on orderStatus.
     */
    public interface CustomerServiceClickListener {
        void onClick(int orderStatus, String orderId, String orderCode);
    }

    public CustomerServiceClickListener getCustomerServiceClickListener() {
        return customerServiceClickListener;
    }

    public void setCustomerServiceClickListener(CustomerServiceClickListener customerServiceClickListener) {
        this.customerServiceClickListener = customerServiceClickListener;
    }

    /**
     * Receives taps on a PAO_TYPE row, with its order id.
     */
    public interface RunOnItemOrderClickListener {
        void onClick(String orderId);
    }

    public RunOnItemOrderClickListener getOnItemOrderClickListener() {
        return onItemOrderClickListener;
    }

    public void setOnItemOrderClickListener(RunOnItemOrderClickListener onItemOrderClickListener) {
        this.onItemOrderClickListener = onItemOrderClickListener;
    }

    /**
     * Receives long presses on PIN_TYPE rows, only for statuses 6 and 8.
     */
    public interface PinOnLongClickListener {
        void onLongClick(String orderId, int position);
    }

    public PinOnLongClickListener getPinOnLongClickListener() {
        return pinOnLongClickListener;
    }

    public void setPinOnLongClickListener(PinOnLongClickListener pinOnLongClickListener) {
        this.pinOnLongClickListener = pinOnLongClickListener;
    }

    /**
     * Handlers for the PIN_TYPE buttons; their positions come from getAdapterPosition at click
     * time.
     */
    public interface OnButtonClickListener {
        void oncancel(int orderStatus, String orderId, int position);

        void onClick(int orderStatus, String orderId, int position, AllOrderBean allOrderBean);

        //添加评价
        void addPEvalappend(AllOrderBean allOrderBean);

        void shopClick(String shopId);
    }

    public OnButtonClickListener getButtonClickListener() {
        return buttonClickListener;
    }

    public void setButtonClickListener(OnButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    /**
     * Receives a PIN_TYPE row tap or pick-code tap, with the whole bean.
     */
    public interface OrderClick {
        void click(AllOrderBean pinTuanOrderBean);
    }

    public OrderClick getOrderClick() {
        return orderClick;
    }

    public void setOrderClick(OrderClick orderClick) {
        this.orderClick = orderClick;
    }

    /**
     * Receives long presses on RECYCLE_TYPE rows for every status.
     */
    public interface OnRecycleLongClickListener {
        void longClick(int orderStatus, String orderId, int position);
    }

    public OnRecycleLongClickListener getOnRecycleLongClickListener() {
        return onRecycleLongClickListener;
    }

    public void setOnRecycleLongClickListener(OnRecycleLongClickListener onRecycleLongClickListener) {
        this.onRecycleLongClickListener = onRecycleLongClickListener;
    }

    /**
     * titleClick serves the type label and itemClick the rest of a RECYCLE_TYPE item; both get
     * only the order id.
     */
    public interface OnRecyclerTitleClickListener {
        void titleClick(String orderId);

        void itemClick(String orderId);
    }

    public OnRecyclerTitleClickListener getOnRecyclerTitleClickListener() {
        return onRecyclerTitleClickListener;
    }

    public void setOnRecyclerTitleClickListener(OnRecyclerTitleClickListener onRecyclerTitleClickListener) {
        this.onRecyclerTitleClickListener = onRecyclerTitleClickListener;
    }

    public interface OnRecycleBtnClickListener {
        //回收按钮点击
        void btnClick(int orderStatus, String orderId, int position);
    }

    public OnRecycleBtnClickListener getOnRecycleBtnClickListener() {
        return onRecycleBtnClickListener;
    }

    public void setOnRecycleBtnClickListener(OnRecycleBtnClickListener onRecycleBtnClickListener) {
        this.onRecycleBtnClickListener = onRecycleBtnClickListener;
    }

    /**
     * Receives the whole bean when a TUAN_TYPE row's booking button is tapped.
     */
    public interface ServicePreListener {
        //服务预约
        void servicePre(AllOrderBean allOrderBean);
    }

    public ServicePreListener getServicePreListener() {
        return servicePreListener;
    }

    public void setServicePreListener(ServicePreListener servicePreListener) {
        this.servicePreListener = servicePreListener;
    }

    /**
     * Receives KAN_TYPE rows whose status is 4, 5 or 6.
     */
    public interface OnDeleteClickListener {
        //订单删除
        void onDeleteClickListener(AllOrderBean allOrderBean, int position);
    }

    public OnDeleteClickListener getOnDeleteClickListener() {
        return onDeleteClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    /**
     * Reached only from the KAN_TYPE grey button while it shows the cancel text.
     */
    public interface OnCancelListener {
        //砍价取消订单
        void onCancel(String orderId);
    }

    public OnCancelListener getOnCancelListener() {
        return onCancelListener;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public OnShareListener getOnShareListener() {
        return onShareListener;
    }

    public void setOnShareListener(OnShareListener onShareListener) {

        this.onShareListener = onShareListener;
    }

    /**
     * Reached only from the KAN_TYPE blue button while it shows the recommend text.
     */
    public interface OnShareListener {
        //砍价分享订单
        void onShare(AllOrderBean allOrderBean);
    }

    /**
     * Receives every KAN_TYPE row tap.
     */
    public interface OnClickListener {
        void onClick(AllOrderBean allOrderBean);
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Listener typed by PinTuanOrderListAdapter and shared by PDD_TYPE and TBK_TYPE rows.
     */
    public PinTuanOrderListAdapter.OnLongClickListener getLongClickListener() {
        return longClickListener;
    }

    public void setLongClickListener(PinTuanOrderListAdapter.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }


    //倒计时
    public String CountDown(String countdowntime) {
        // The result stays empty unless a positive amount of time remains.
        String timeStr = "";
        // Now is formatted to whole seconds and parsed back below, so both sides of the difference
        // drop milliseconds.
        String nowtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis()));
        DateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // 15 minutes in milliseconds: 15 × 60 × 1000 = 900000.
            long i = 15*60*1000;
            // The deadline is the create time plus the window, round-tripped through longToDate to
            // drop milliseconds.
            Date date = longToDate(dfs.parse(countdowntime).getTime()+i, "yyyy-MM-dd HH:mm:ss");//转成时间对象
            Date date1 = dfs.parse(nowtime);
            // For an order created 10 minutes 30 seconds ago, the deadline is 4 minutes 30 seconds
            // away, so cha is 270000 and the method returns "270000".
            long cha = date.getTime() - date1.getTime();//截止时间与现在时间的差
            // At or past the deadline, cha is zero or negative and the empty string is kept.
            if (cha > 0) {
                timeStr = cha + "";
            }
        } catch (Exception e) {

        }
        // A create time that is null or does not match the pattern lands in the catch and also
        // yields the empty string.
        return timeStr;
    }

    /**
     * Formats the instant with the pattern and parses it back, which drops anything finer than the
     * pattern. With yyyy-MM-dd HH:mm:ss, a time 750 ms past a second comes back at that whole
     * second.
     */
    public Date longToDate(long mSeconds, String dateFormat) throws ParseException {
        String dateString = dateToString(new Date(mSeconds), dateFormat);
        return stringToDate(dateString, dateFormat);
    }

    /**
     * Builds a new SimpleDateFormat on each call, so no formatter instance is shared between
     * callers. Text that does not match the pattern throws ParseException.
     */
    public static Date stringToDate(String dateString, String pattern) throws ParseException {

        SimpleDateFormat formatter = new SimpleDateFormat(pattern);

        Date date = formatter.parse(dateString);

        return date;

    }

    /**
     * Formats in the default time zone, the same one stringToDate parses in, so a round trip keeps
     * the instant apart from the dropped precision.
     */
    public static String dateToString(Date data, String formatType) {

        return new SimpleDateFormat(formatType).format(data);

    }

    /**
     * One method per YOUXUAN_TYPE button, plus itemClick for the row; each is called by the button
     * whose name it shares.
     */
    public interface OnYouxuanOrderClickListener{
        void qzf(String orderId,String orderCode);
        void qxdd(String orderId);
        void fxdd(String orderId,String orderCode);
        void showPickupCode(String pickupCode);
        void ztdz(String orderId, String pickupName,String lon, String lat);
        void qpj(String orderId,String orderCode);
        void itemClick(String orderId);
    }

}
