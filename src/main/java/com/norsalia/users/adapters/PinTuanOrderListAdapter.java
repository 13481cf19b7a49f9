/*
 * A RecyclerView adapter that inflates one item_pintuan_order row for each ListInfo bean in a list
 * it shares with the caller, and fills the row from that bean's statusStr code. onBindViewHolder
 * runs a chain of separate if blocks keyed on statusStr values 1 to 8. These blocks set the status
 * label, the visibility, text and style of the action buttons, the shipping-time line and the
 * reward row. Clicks are not acted on here: the buttons, the shop name and the row pass the bean,
 * or its order id and position, to whichever OnButtonClickListener, OrderClick or
 * OnLongClickListener the caller set. UpdateStatus, loadMore, revome and clear change that shared
 * list in place.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.beans.UserPKOrderList;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CenterAlignImageSpan;

import java.util.List;

public class PinTuanOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * These listeners stay null until their setters run. Each click handler looks its listener up
     * at click time, so a listener set after rows are bound still receives clicks.
     */
    OnLongClickListener longClickListener;
    OnButtonClickListener buttonClickListener;
    OrderClick orderClick;

    public OrderClick getOrderClick()
    {
        return orderClick;
    }

    public void setOrderClick(OrderClick orderClick)
    {
        this.orderClick = orderClick;
    }

    Context context;

    /**
     * The list is kept by reference, so the mutating methods below change the caller's own list.
     * Only getItemCount and getSize allow a null list.
     */
    private List<UserPKOrderList.Result.ListInfo> beans;

    private LayoutInflater mInflater;

    public PinTuanOrderListAdapter(Context context, List<UserPKOrderList.Result.ListInfo> beans)
    {
        super();
        // One inflater, taken from the constructor's context, is reused for every row.
        this.mInflater = LayoutInflater.from(context);
        this.beans = beans;
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row its layout params.
        View v = mInflater.inflate(R.layout.item_pintuan_order, parent, false);
        return new OrderViewHolder(v);
    }

    /**
     * Overwrites one entry's status code and redraws every row, so that row runs the status chain
     * in onBindViewHolder again. position must lie inside the list.
     */
    public void UpdateStatus(int position, int statusStr)
    {
        beans.get(position).statusStr = statusStr;
        notifyDataSetChanged();
    }


    /**
     * Appends the new entries in order after the existing ones, then redraws all rows. The backing
     * list must accept add.
     */
    public void loadMore(List<UserPKOrderList.Result.ListInfo> list)
    {
        for(UserPKOrderList.Result.ListInfo bean:list)
        {
            beans.add(bean);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Removes one entry and animates only that row; later rows shift up by one. The click handlers
     * therefore read getAdapterPosition when clicked instead of using the position captured at
     * bind time.
     */
    public void revome(int position)
    {
        beans.remove(position);
        this.notifyItemRemoved(position);
    }

    /**
     * Empties the shared list, after which getItemCount returns 0.
     */
    public void clear()
    {
        beans.clear();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        // onCreateViewHolder only ever creates OrderViewHolder, so this check passes for every
        // holder it produced.
        if (holder instanceof OrderViewHolder)
        {
            final OrderViewHolder orderHolder = (OrderViewHolder) holder;
            // The listeners below capture this bean, so each click reports the entry that was
            // bound to the row at bind time.
            final UserPKOrderList.Result.ListInfo bean = beans.get(position);


            // Entries with isPreferred "1" show a fixed label, and the shop-name click handler
            // below ignores them. Other entries show the shop name followed by " >".
            if (TextUtils.equals(bean.getIsPreferred(), "1"))
            {
                orderHolder.tv_shop_name.setText("\u9f50\u9f50\u4f18\u9009");
            }
            else
            {
                orderHolder.tv_shop_name.setText(bean.shopName + " >");
            }

            // The text is one placeholder space, then two spaces, then the name. For example,
            // goodsName "Tea" gives a six-character string whose first character is drawn as the
            // icon.
            String goodName = ("  " + bean.goodsName);
            final SpannableString text = new SpannableString(" " + goodName);
            // 用imageSpan 替换第一个字符,这里的drawable记得设置 bounds
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.pin);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // The span covers index 0 to 1, which is only the placeholder character, so the name
            // itself is not replaced.
            text.setSpan(new CenterAlignImageSpan(drawable), 0, 1, 1);
            orderHolder.goods_name.setText(text);
            orderHolder.goods_name.setCompoundDrawablePadding(4);


            // The shipping-time line can show only for status 2 or 3 and only when its text is
            // non-empty. INVISIBLE is used instead of GONE, so the line keeps its space in the
            // row.
            if (bean.statusStr == 3 || bean.statusStr == 2)
            {
                orderHolder.shipTimeDesc.setVisibility(TextUtils.isEmpty(bean.getShipTimeDesc()) ? View.INVISIBLE : View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getShipTimeDesc()))
                {
                    orderHolder.shipTimeDesc.setText(bean.getShipTimeDesc());
                }
            }
            else
            {
                orderHolder.shipTimeDesc.setVisibility(View.INVISIBLE);
            }
            Tools.loadRoundImg(context, bean.picture, orderHolder.user_head_iv);

            // For example, goodsPrice 9.9 and quantity 2 give the currency sign, then "9.9   X 2".
            orderHolder.goods_price_and_number.setText("\u00a5" + bean.goodsPrice + "   X " + bean.quantity);


            // The third button's click passes the bean to addPEvalappend.
            if (bean.isShow == 1)
            {
                orderHolder.tv_button3.setVisibility(View.VISIBLE);
            }
            else
            {
                orderHolder.tv_button3.setVisibility(View.GONE);
            }

            // The reward row is hidden for status 8, or when the reward is empty or exactly the
            // string "0". For example, "5" shows the row with the currency sign in front.
            if (bean.statusStr == 8 || TextUtils.isEmpty(bean.getRewardAmount()) || "0".equals(bean.getRewardAmount()))
            {
                //不显示
                orderHolder.returnLl.setVisibility(View.GONE);
            }
            else
            {
                //显示
                orderHolder.returnLl.setVisibility(View.VISIBLE);
                orderHolder.rewardAmountTv.setText("\u00a5" + bean.getRewardAmount());
            }


            // The status blocks below are not else-ifs, and each one sets only part of the row, so
            // a later block can override an earlier one. Only status 1 shows tv_button1.
            if (bean.statusStr == 1)
            {
                orderHolder.tv_status.setText("\u5f85\u652f\u4ed8");
                orderHolder.tv_button1.setVisibility(View.VISIBLE);
                orderHolder.tv_button2.setText("\u53bb\u652f\u4ed8");
                orderHolder.tv_button2.setTextColor(ContextCompat.getColor(context, R.color.color_ff2422));
                orderHolder.tv_button2.setBackgroundResource(R.drawable.shape_btn_ff2422_white_bg);
            }
            else
            {
                orderHolder.tv_button1.setVisibility(View.GONE);
            }

            // This sets the default visibility of tv_button2: hidden for 3, 6 and 8, shown for the
            // rest. The blocks for 2, 3 and 5 can override it. For example, status 3 with an empty
            // refundId hides the button here, and the status 3 block shows it again.
            if (bean.statusStr == 3 || bean.statusStr == 6 || bean.statusStr == 8)
            {
                orderHolder.tv_button2.setVisibility(View.GONE);
            }
            else
            {
                orderHolder.tv_button2.setVisibility(View.VISIBLE);
            }

            if (bean.statusStr == 2)
            {
                orderHolder.tv_status.setText("\u5df2\u652f\u4ed8\u5f85\u6210\u56e2");
                orderHolder.tv_button2.setBackgroundResource(R.drawable.shape_btn_34aeff_white_bg);
                orderHolder.tv_button2.setTextColor(ContextCompat.getColor(context, R.color.color_34AEFF));
                orderHolder.tv_button2.setText("\u9080\u8bf7\u597d\u53cb");

                // For status 2, orderType 2 replaces the label with the same one used for status 3
                // and hides tv_button2, overriding the setup just above.
                if (bean.orderType == 2)
                {
                    orderHolder.tv_status.setText("\u5f85\u53d1\u8d27");
                    orderHolder.tv_button2.setVisibility(View.GONE);
                }
            }

            if (bean.statusStr == 3)
            {
                orderHolder.tv_status.setText("\u5f85\u53d1\u8d27");
                // The refund button appears only when there is no refundId yet; an order that
                // already has a refund id gets no button.
                if (TextUtils.isEmpty(bean.refundId))
                {
                    orderHolder.tv_button2.setBackgroundResource(R.drawable.shape_btn_34aeff_white_bg);
                    orderHolder.tv_button2.setText("\u7533\u8bf7\u9000\u6b3e");
                    orderHolder.tv_button2.setVisibility(View.VISIBLE);
                }
                else
                {
                    orderHolder.tv_button2.setVisibility(View.GONE);
                }

            }

            // The button is hidden first because holders are recycled; without this, a row last
            // bound with status 4 could keep showing it after being reused for another status.
            orderHolder.pickCodeBtn.setVisibility(View.GONE);
            if (bean.statusStr == 4)
            {
                orderHolder.tv_status.setText("\u5f85\u6536\u8d27");
                orderHolder.tv_button2.setBackgroundResource(R.drawable.shape_btn_34aeff_white_bg);
                orderHolder.tv_button2.setTextColor(ContextCompat.getColor(context, R.color.color_34AEFF));
                orderHolder.tv_button2.setText("\u786e\u8ba4\u6536\u8d27");
                // pickCodeBtn is shown only for statusStr 4 with dispatchMode "3". line keeps
                // whatever a recycled holder last set, since only statuses 6 and 8 hide it.
                if (!TextUtils.isEmpty(bean.dispatchMode))
                {
                    //取货码
                    if (TextUtils.equals(bean.dispatchMode, "3"))
                    {
                        orderHolder.pickCodeBtn.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        orderHolder.pickCodeBtn.setVisibility(View.GONE);
                    }
                }

            }

            if (bean.statusStr == 5)
            {
                orderHolder.tv_status.setText("\u5df2\u5b8c\u6210");
                // The button shows only when canEvaluate is "1" and evaluateId is empty; if either
                // fails, the button is hidden.
                if ("1".equals(bean.canEvaluate) && TextUtils.isEmpty(bean.evaluateId))
                {
                    orderHolder.tv_button2.setVisibility(View.VISIBLE);
                    orderHolder.tv_button2.setBackgroundResource(R.drawable.shape_btn_34aeff_white_bg);
                    orderHolder.tv_button2.setTextColor(ContextCompat.getColor(context, R.color.color_34AEFF));
                    orderHolder.tv_button2.setText("\u53d1\u8868\u8bc4\u4ef7");
                }
                else
                {
                    orderHolder.tv_button2.setVisibility(View.GONE);
                }
            }

            if (bean.statusStr == 6)
            {
                orderHolder.tv_status.setText("\u5df2\u53d6\u6d88");
                orderHolder.line.setVisibility(View.GONE);
            }


            if (bean.statusStr == 7)
            {
                orderHolder.tv_status.setText("\u5f85\u9000\u6b3e");
                orderHolder.tv_button2.setBackgroundResource(R.drawable.shape_round_e0e0e0_bg);
                orderHolder.tv_button2.setTextColor(ContextCompat.getColor(context, R.color.color_606060));
                orderHolder.tv_button2.setText("\u53d6\u6d88\u9000\u6b3e");
            }

            if (bean.statusStr == 8)
            {
                orderHolder.tv_status.setText("\u5df2\u9000\u6b3e");
                orderHolder.line.setVisibility(View.GONE);
            }

            // tv_button1 is visible only for status 1. Its click reports the status at bind time
            // and the row's position at click time to oncancel.
            orderHolder.tv_button1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (getButtonClickListener() != null)
                    {
                        getButtonClickListener().oncancel(bean.statusStr, bean.orderId, holder.getAdapterPosition());
                    }
                }
            });

            orderHolder.tv_button2.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (getButtonClickListener() != null)
                    {
                        // statusStr is passed as it was when the row was bound, so the listener
                        // can tell which action this button was showing.
                        getButtonClickListener().onClick(bean.statusStr, bean.orderId, holder.getAdapterPosition(), bean);
                    }
                }
            });

            // The pick-code button and the row itself both call OrderClick.click with the same
            // bean, so the listener receives identical calls from either.
            orderHolder.pickCodeBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (getOrderClick() != null)
                    {
                        getOrderClick().click(bean);
                    }
                }
            });


            orderHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (getOrderClick() != null)
                    {
                        getOrderClick().click(bean);
                    }
                }
            });

            orderHolder.tv_shop_name.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Clicks on the fixed label of a preferred entry are dropped and never reach
                    // shopClick.
                    if (!TextUtils.equals(bean.getIsPreferred(), "1"))
                    {
                        if (getButtonClickListener() != null)
                        {
                            getButtonClickListener().shopClick(bean.shopId);
                        }
                    }
                }
            });

            orderHolder.tv_button3.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (getButtonClickListener() != null)
                    {
                        getButtonClickListener().addPEvalappend(bean);
                    }
                }
            });

            orderHolder.itemView.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View view)
                {
                    // Long press reports only for cancelled (6) or refunded (8) orders. A reported
                    // long press is consumed; otherwise false lets the normal click handling continue.
                    if (getLongClickListener() != null && (bean.statusStr == 6 || bean.statusStr == 8))
                    {
                        getLongClickListener().onLongClick(bean.orderId, holder.getAdapterPosition());
                        return true;
                    }
                    return false;
                }
            });
        }
    }


    /**
     * A null list counts as empty.
     */
    @Override
    public int getItemCount()
    {
        if (beans != null)
        {
            return beans.size();
        }
        else
        {
            return 0;
        }
    }

    /**
     * Returns the same count as getItemCount.
     */
    public int getSize()
    {
        if (beans != null)
        {
            return beans.size();
        }
        else
        {
            return 0;
        }
    }

    /**
     * This is a non-static inner class. Its fields are package-private so the binding class can
     * assign them.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.tv_button1)
        TextView tv_button1;

        @BindView(R.id.tv_button2)
        TextView tv_button2;

        @BindView(R.id.tv_status)
        TextView tv_status;

        @BindView(R.id.tv_shop_name)
        TextView tv_shop_name;

        @BindView(R.id.goods_name)
        TextView goods_name;

        @BindView(R.id.user_head_iv)
        RoundedImageView user_head_iv;

        @BindView(R.id.goods_price_and_number)
        TextView goods_price_and_number;

        @BindView(R.id.tv_button3)
        TextView tv_button3;

        @BindView(R.id.line)
        View line;

        @BindView(R.id.ship_time_desc)
        TextView shipTimeDesc;

        @BindView(R.id.pick_code_btn)
        TextView pickCodeBtn;

        @BindView(R.id.reward_amount_tv)
        TextView rewardAmountTv;


        @BindView(R.id.return_ll)
        LinearLayout returnLl;


        OrderViewHolder(View view)
        {
            super(view);
            // bind fills every @BindView field from the row and fails if any of the listed ids is
            // missing from item_pintuan_order.
            ButterKnife.bind(this, view);
        }
    }

    public OnLongClickListener getLongClickListener()
    {
        return longClickListener;
    }

    public void setLongClickListener(OnLongClickListener longClickListener)
    {
        this.longClickListener = longClickListener;
    }

    public OnButtonClickListener getButtonClickListener()
    {
        return buttonClickListener;
    }

    public void setButtonClickListener(OnButtonClickListener buttonClickListener)
    {
        this.buttonClickListener = buttonClickListener;
    }


    /**
     * Receives the order id and current adapter position of a long-pressed row whose status is 6
     * or 8.
     */
    public interface OnLongClickListener
    {
        void onLongClick(String orderId, int position);
    }

    public interface OnButtonClickListener
    {
        /**
         * position comes from getAdapterPosition at click time and is RecyclerView.NO_POSITION
         * (-1) if the row is no longer in the adapter.
         */
        void onClick(int status, String orderId, int position, UserPKOrderList.Result.ListInfo bean);

        void oncancel(int status, String orderId, int position);

        void shopClick(String shopId);

        //追加评价
        void addPEvalappend(UserPKOrderList.Result.ListInfo bean);
    }

    /**
     * Called for clicks on the whole row and on the pick-code button, always with the bean bound
     * to that row.
     */
    public interface OrderClick
    {
        void click(UserPKOrderList.Result.ListInfo bean);
    }

}
