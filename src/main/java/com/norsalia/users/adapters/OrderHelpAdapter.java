/*
 * Shows order-help messages in a RecyclerView with one row layout for every message.
 * onCreateViewHolder inflates the row and wraps it in a TzxxViewHolder, whose views ButterKnife
 * fills. It also registers this adapter as the row's click listener. onBindViewHolder writes a
 * message's fields into the row, picks labels by shop type and stores the row's position as the
 * view tag. onClick reads that tag back and hands it to the registered MessageItemClickListener.
 * The message list is shared with the caller by reference, and loadMore appends to it in place.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.beans.OrderHelpBean;
import com.norsalia.users.tools.Tools;

import java.util.List;

/**
 * 订单助手消息列表
 */

public class OrderHelpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder exists;
     * onBindViewHolder uses it for image loading.
     */
    private Context context;
    /**
     * Stored as passed, not copied, so loadMore's additions also appear in the caller's list.
     */
    private List<OrderHelpBean> mMessageBeen;
    private int mMessageType;//消息类型
    private MessageItemClickListener messageItemClickListener;

    public OrderHelpAdapter(List<OrderHelpBean> mMessageBeen, int messageType) {
        this.mMessageBeen = mMessageBeen;
        this.mMessageType = messageType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are only bound after they are created, so the context is always set before
        // onBindViewHolder uses it.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.view_message_help, parent, false);
        RecyclerView.ViewHolder viewHolder = new TzxxViewHolder(view);
        // One listener serves every row, and rows are told apart only by the position tag set
        // during binding.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        OrderHelpBean mMessageBean = mMessageBeen.get(position);

        if (holder instanceof TzxxViewHolder) {
            TzxxViewHolder tzxxViewHolder = (TzxxViewHolder) holder;
            // Defaults are written first for every row, then the shopType branches below overwrite
            // some of them. Visibility is reset to visible here before the branches change it.
            tzxxViewHolder.amountTv.setVisibility(View.VISIBLE);
            tzxxViewHolder.priceLl.setVisibility(View.VISIBLE);
            tzxxViewHolder.messageIconIv.setVisibility(View.VISIBLE);
            // These texts are written again on every bind, because a recycled row may still hold
            // another message's values.
            tzxxViewHolder.amountTv.setText("数量：" + mMessageBean.getGoodCount());
            tzxxViewHolder.descTv.setText(mMessageBean.getTitle());
            tzxxViewHolder.timeTv.setText(mMessageBean.getSendTime());
            tzxxViewHolder.priceTv.setText("总价：¥" + mMessageBean.getTotalAmount());
            // Types 3 and 19 later load the shop logo into the same view, replacing this goods
            // picture.
            Tools.loadRoundImg(context, mMessageBean.getGoodPic(), tzxxViewHolder.messageIconIv);
            tzxxViewHolder.kindTv.setText("订单编号：" + mMessageBean.getOrderCode());

            // A null or empty shop type keeps the defaults above, with amount, price and goods
            // picture all shown.
            if (!TextUtils.isEmpty(mMessageBean.getShopType())) {
                String shopType = mMessageBean.getShopType();
                // The checks are separate ifs rather than else-ifs, but each compares against a
                // different value, so at most one branch runs. For "3" the shop name and logo are
                // shown, and both the amount and the price row are hidden.
                if (TextUtils.equals("3", shopType)) { //外卖
                    tzxxViewHolder.messageIv.setText("外");

                    tzxxViewHolder.nameTv.setText(mMessageBean.getShopName());
                    tzxxViewHolder.amountTv.setVisibility(View.GONE);
                    tzxxViewHolder.priceLl.setVisibility(View.GONE);
                    tzxxViewHolder.kindTv.setText("订单编号：" + mMessageBean.getOrderCode());

                    Tools.loadRoundImg(context, mMessageBean.getShopLogo(), tzxxViewHolder.messageIconIv);
                }
                // Types "4" and "6" run identical code. A goods type of "1" picks the first label
                // prefix, and any other value picks the second.
                if (TextUtils.equals("4", shopType)) {
                    tzxxViewHolder.messageIv.setText("团");

                    tzxxViewHolder.nameTv.setText(mMessageBean.getShopName());
                    tzxxViewHolder.amountTv.setVisibility(View.VISIBLE);
                    if (mMessageBean.getGoodsType().equals("1")){
                        tzxxViewHolder.kindTv.setText("套餐：" + mMessageBean.getGoodName());
                    }else {
                        tzxxViewHolder.kindTv.setText("代金券：" + mMessageBean.getGoodName());
                    }

                }
                if (TextUtils.equals("5", shopType)) {
                    tzxxViewHolder.messageIv.setText("外");

                    tzxxViewHolder.nameTv.setText(mMessageBean.getShopName());
                    tzxxViewHolder.amountTv.setVisibility(View.GONE);
                    // The amount is hidden, but the price row stays visible. For example, goodName
                    // "Rice" with goodCount 3 gives "Rice 等3件商品".
                    tzxxViewHolder.kindTv.setText(mMessageBean.getGoodName() + " 等" + mMessageBean.getGoodCount() + "件商品");

                }
                if (TextUtils.equals("6", shopType)) {
                    tzxxViewHolder.messageIv.setText("团");

                    tzxxViewHolder.nameTv.setText(mMessageBean.getShopName());
                    tzxxViewHolder.amountTv.setVisibility(View.VISIBLE);
                    if (mMessageBean.getGoodsType().equals("1")){
                        tzxxViewHolder.kindTv.setText("套餐：" + mMessageBean.getGoodName());
                    }else {
                        tzxxViewHolder.kindTv.setText("代金券：" + mMessageBean.getGoodName());
                    }

                }
                // The title is fixed instead of coming from the message, and the price line is
                // rebuilt with a different prefix.
                if (TextUtils.equals("7", shopType)) { //跑腿
                    tzxxViewHolder.messageIv.setText("跑");
                    // Hidden only for this type; the defaults above make it visible again for
                    // other rows.
                    tzxxViewHolder.messageIconIv.setVisibility(View.GONE);

                    tzxxViewHolder.nameTv.setText("跑腿订单");
                    tzxxViewHolder.priceTv.setText("金额：¥" + mMessageBean.getTotalAmount());

                }
                // Types 17, 18 and 19 show the goods name and order code and hide the price row;
                // only 19 also swaps in the shop logo.
                if (TextUtils.equals("17", shopType)) { //拼店
                    tzxxViewHolder.messageIv.setText("拼");

                    tzxxViewHolder.nameTv.setText(mMessageBean.getGoodName());
                    tzxxViewHolder.kindTv.setText("订单编号：" + mMessageBean.getOrderCode());
                    tzxxViewHolder.priceLl.setVisibility(View.GONE);

                }
                if (TextUtils.equals("18", shopType)) { //砍价
                    tzxxViewHolder.messageIv.setText("砍");

                    tzxxViewHolder.nameTv.setText(mMessageBean.getGoodName());
                    tzxxViewHolder.kindTv.setText("订单编号：" + mMessageBean.getOrderCode());
                    tzxxViewHolder.priceLl.setVisibility(View.GONE);

                }
                if (TextUtils.equals("19", shopType)) { //拼团
                    tzxxViewHolder.messageIv.setText("拼");

                    tzxxViewHolder.nameTv.setText(mMessageBean.getGoodName());
                    tzxxViewHolder.kindTv.setText("订单编号：" + mMessageBean.getOrderCode());
                    tzxxViewHolder.priceLl.setVisibility(View.GONE);
                    Tools.loadRoundImg(context, mMessageBean.getShopLogo(), tzxxViewHolder.messageIconIv);

                }
            }


            // onClick casts this tag to Integer, so it must stay a boxed int; loadMore's full
            // refresh rebinds rows and renews the tags.
            tzxxViewHolder.itemView.setTag(position);
        }

    }

    public MessageItemClickListener getMessageItemClickListener() {
        return messageItemClickListener;
    }

    public void setMessageItemClickListener(MessageItemClickListener messageItemClickListener) {
        this.messageItemClickListener = messageItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (mMessageBeen != null) {
            return mMessageBeen.size();
        }
        return 0;
    }


    /**
     * 加载更多
     */
    public void loadMore(List<OrderHelpBean> list) {
        // notifyDataSetChanged rebinds every visible row, not just the new ones, which also
        // refreshes their position tags.
        mMessageBeen.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Uses the same indexing as the click tag, so the position from MessageItemClickListener can
     * be passed straight in.
     */
    public OrderHelpBean getItem(int position) {
        return mMessageBeen.get(position);
    }


    @Override
    public void onClick(View view) {
        // Without a registered listener, taps on a row do nothing.
        if (messageItemClickListener != null) {
            messageItemClickListener.onClick(view, (Integer) view.getTag());
        }
    }

    /**
     * The fields stay null until the ButterKnife binding in the constructor assigns them by view
     * id.
     */
    class TzxxViewHolder extends RecyclerView.ViewHolder {

        TextView messageIv;
        TextView descTv;
        RoundedImageView messageIconIv;
        TextView nameTv;
        TextView kindTv;
        LinearLayout priceLl;
        TextView amountTv;
        TextView priceTv;
        TextView timeTv;

        TzxxViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }



    public interface MessageItemClickListener {

        /**
         * The position is the adapter index stored in the row's tag when it was last bound.
         */
        void onClick(View view, int position);

    }
}
