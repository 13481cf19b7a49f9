/*
 * Shows a list of message beans in a RecyclerView, with an optional extra "older messages" row
 * appended after them. The extra row appears only while the list size equals newCount. initList,
 * setNewCount and loadMore all recompute that flag through setShowButton, and getItemCount and
 * getItemViewType read it. Each message row sends taps on the nickname or avatar to
 * OnNameClickListener with the user id, and taps on the whole row to OnMessageItemClickListener
 * with the bean. A tap on the extra row calls OlderMessageClickListener.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.beans.BbsMessageBean;
import com.norsalia.users.tools.Tools;

import java.util.List;

public class NewMessageListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private final int TYPE_NEW_MESSAGE = 1;
    private final int TYPE_BUTTON = 2;
    /**
     * Marker stored in newCount once an empty page comes back; no list size can equal -1, so the
     * extra row stays hidden from then on.
     */
    private final int NEW_MSG_DEAL = -1;
    private List<BbsMessageBean> messageList;
    private OlderMessageClickListener olderMessageClickListener;
    private OnNameClickListener onNameClickListener;
    private OnMessageItemClickListener mOnItemClickListener;

    public OnNameClickListener getOnNameClickListener() {
        return onNameClickListener;
    }

    public void setOnNameClickListener(OnNameClickListener onNameClickListener) {
        this.onNameClickListener = onNameClickListener;
    }

    /**
     * Number of messages shown before the extra row. The row sits at exactly this position, which
     * is the last index when it is shown.
     */
    private int newCount;
    private boolean isShowButton = false;
    private Context context;

    public NewMessageListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object itself, so a later loadMore appends into that same list.
     */
    public void initList(List<BbsMessageBean> messageList) {
        this.messageList = messageList;
        setShowButton();
    }

    public void setNewCount(int newCount) {
        this.newCount = newCount;
        setShowButton();
    }

    /**
     * Recomputes the flag before the refresh, so getItemCount and getItemViewType see the new list
     * size.
     */
    public void notifyChanged() {
        setShowButton();
        notifyDataSetChanged();
    }

    public void setShowButton() {
        // With newCount 5 and five messages the flag is true, so the adapter reports 6 items and
        // position 5 is the extra row. After a load that adds more, the size becomes 7 or more and
        // the row disappears. A null list always gives false.
        isShowButton = messageList != null && messageList.size() == newCount;
    }

    public boolean getShowButton() {
        return isShowButton;
    }

    /**
     * A null argument is ignored. An empty page sets the end marker only when a list already
     * exists; when there is no list yet, the empty page simply becomes the list.
     */
    public void loadMore(List<BbsMessageBean> beans) {
        if (beans == null) {
            return;
        }
        if (messageList == null) {
            messageList = beans;
        } else {
            messageList.addAll(beans);
            if (beans.size() == 0) {
//                显示已经加载完毕
                newCount = NEW_MSG_DEAL;
            }
        }
        notifyChanged();

    }

    @Override
    public int getItemViewType(int position) {
        // The size check in setShowButton guarantees that position newCount is one past the last
        // message.
        if (isShowButton && position == newCount) {
            return TYPE_BUTTON;
        }
        return TYPE_NEW_MESSAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the RecyclerView's, which is then used for image
        // loading in onBindViewHolder.
        context = parent.getContext();
        if (viewType == TYPE_NEW_MESSAGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_message, parent, false);
            // onBindViewHolder later sets its own listener on this same itemView, replacing this
            // one.
            view.setOnClickListener(this);
            return new MessageHolder(view);

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_more, parent, false);
            return new MoreViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MessageHolder) {
            MessageHolder messageHolder = (MessageHolder) holder;
            // Safe to index directly because only message rows reach here, and message rows occupy
            // positions 0 to size - 1.
            final BbsMessageBean bbsMessageBean = messageList.get(position);
            Tools.loadImg(context, Tools.getPngUrl(bbsMessageBean.getHeadPortrait()), messageHolder.headIv);
            messageHolder.nickname.setText(bbsMessageBean.getNickName());
            messageHolder.appriseTv.setText(bbsMessageBean.getContent());
            messageHolder.dateTv.setText(bbsMessageBean.getAddTime());
            // A null replyType leaves both views as the recycled holder last had them. Type "3"
            // swaps the content text for the zan icon.
            if (bbsMessageBean.getReplyType() != null) {
                if (bbsMessageBean.getReplyType().equals("3")) {
                    //显示赞
                    messageHolder.zanIv.setVisibility(View.VISIBLE);
                    messageHolder.appriseTv.setVisibility(View.GONE);
                } else {
                    messageHolder.zanIv.setVisibility(View.GONE);
                    messageHolder.appriseTv.setVisibility(View.VISIBLE);
                }
            }
            Tools.loadGifDrawable(context, R.drawable.v1, messageHolder.vIv);

            // Every vertType other than "1" shows sayContent as text. Under "1", an empty
            // enclosureType leaves imgIv and sayContentTv in their previous state. Type "1" loads
            // the picture. Types "2", "3" and "4" show shareInfo. Any other type shows sayContent.
            if (TextUtils.equals("1", bbsMessageBean.getVertType())) {
                if (!TextUtils.isEmpty(bbsMessageBean.getEnclosureType())) {
                    if (bbsMessageBean.getEnclosureType().equals("1")) {
                        messageHolder.imgIv.setVisibility(View.VISIBLE);
                        messageHolder.sayContentTv.setVisibility(View.GONE);
                        Tools.loadImg(context, Tools.getPngUrl(bbsMessageBean.getPicture()), messageHolder.imgIv);
                    } else if (bbsMessageBean.getEnclosureType().equals("0")) {
                        messageHolder.imgIv.setVisibility(View.GONE);
                        messageHolder.sayContentTv.setVisibility(View.VISIBLE);
                        messageHolder.sayContentTv.setText(bbsMessageBean.getSayContent());
                    } else if (bbsMessageBean.getEnclosureType().equals("2") || bbsMessageBean.getEnclosureType().equals("3")) {
                        messageHolder.imgIv.setVisibility(View.GONE);
                        messageHolder.sayContentTv.setVisibility(View.VISIBLE);
                        messageHolder.sayContentTv.setText(bbsMessageBean.getShareInfo());
                    } else if (bbsMessageBean.getEnclosureType().equals("4")) {
                        messageHolder.imgIv.setVisibility(View.GONE);
                        messageHolder.sayContentTv.setVisibility(View.VISIBLE);
                        messageHolder.sayContentTv.setText(bbsMessageBean.getShareInfo());
                    } else {
                        messageHolder.imgIv.setVisibility(View.GONE);
                        messageHolder.sayContentTv.setVisibility(View.VISIBLE);
                        messageHolder.sayContentTv.setText(bbsMessageBean.getSayContent());
                    }
                }
            } else {
                messageHolder.imgIv.setVisibility(View.GONE);
                messageHolder.sayContentTv.setVisibility(View.VISIBLE);
                messageHolder.sayContentTv.setText(bbsMessageBean.getSayContent());
            }
            // Official accounts hide the sex icon and show both the official badge and the v icon.
            // Other accounts pick the nan or nv drawable for sex "1" or "2" and hide both badges.
            if (bbsMessageBean.getIsOfficial().equals("1")) {
                messageHolder.sexIv.setVisibility(View.GONE);
                messageHolder.officalTv.setVisibility(View.VISIBLE);
                messageHolder.vIv.setVisibility(View.VISIBLE);
            } else {
                if (bbsMessageBean.getSex().equals("1")) {
                    messageHolder.sexIv.setVisibility(View.VISIBLE);
                    messageHolder.sexIv.setImageResource(R.drawable.nan);
                    messageHolder.officalTv.setVisibility(View.GONE);
                    messageHolder.vIv.setVisibility(View.GONE);
                } else if (bbsMessageBean.getSex().equals("2")) {
                    messageHolder.sexIv.setVisibility(View.VISIBLE);
                    messageHolder.sexIv.setImageResource(R.drawable.nv);
                    messageHolder.officalTv.setVisibility(View.GONE);
                    messageHolder.vIv.setVisibility(View.GONE);
                } else {
                    // officalTv is hidden here too, so nothing is kept from a recycled official
                    // row.
                    messageHolder.sexIv.setVisibility(View.GONE);
                    messageHolder.officalTv.setVisibility(View.GONE);
                    messageHolder.vIv.setVisibility(View.GONE);
                }
            }

            // The listeners are rebuilt on every bind so that they capture this position's bean
            // rather than one from an earlier binding of the recycled holder.
            messageHolder.nickname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getOnNameClickListener() != null) {
                        getOnNameClickListener().onNameClick(bbsMessageBean.getUserId());
                    }
                }
            });
            messageHolder.headIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getOnNameClickListener() != null) {
                        getOnNameClickListener().onNameClick(bbsMessageBean.getUserId());
                    }
                }
            });
            messageHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getmOnItemClickListener() != null) {
                        getmOnItemClickListener().onItemClick(bbsMessageBean);
                    }
                }
            });

            messageHolder.itemView.setTag(position);
        }
    }

    public OnMessageItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setmOnItemClickListener(OnMessageItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public OlderMessageClickListener getOlderMessageClickListener() {
        return olderMessageClickListener;
    }

    public void setOlderMessageClickListener(OlderMessageClickListener olderMessageClickListener) {
        this.olderMessageClickListener = olderMessageClickListener;
    }

    @Override
    public int getItemCount() {
        // isShowButton is always false while the list is null, so this branch yields 0.
        if (messageList == null) {
            return isShowButton ? 1 : 0;
        }
        // Message count plus one while the extra row is shown.
        return isShowButton ? messageList.size() + 1 : messageList.size();
    }

    @Override
    public void onClick(View view) {

    }

    public class MessageHolder extends RecyclerView.ViewHolder {

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        private TextView nickname, appriseTv, dateTv;
        private RoundedImageView headIv, imgIv;
        private ImageView sexIv, officalTv, zanIv, vIv;
        private TextView sayContentTv;

        private MessageHolder(View view) {
            super(view);
            nickname = (TextView) view.findViewById(R.id.nickname_tv);
            appriseTv = (TextView) view.findViewById(R.id.apprise_tv);
            dateTv = (TextView) view.findViewById(R.id.date_tv);
            headIv = (RoundedImageView) view.findViewById(R.id.icon_iv);
            sexIv = (ImageView) view.findViewById(R.id.sex_iv);
            zanIv = (ImageView) view.findViewById(R.id.zan_btn);
            imgIv = (RoundedImageView) view.findViewById(R.id.say_img);
            vIv = (ImageView) view.findViewById(R.id.v_iv);
            officalTv = (ImageView) view.findViewById(R.id.offical_tv);
            sayContentTv = (TextView) view.findViewById(R.id.say_content_tv);
        }
    }

    /**
     * Holder for the extra row. Its click listener is attached once, at creation, and reads the
     * adapter's current listener each time it fires.
     */
    public class MoreViewHolder extends RecyclerView.ViewHolder {

        TextView moreText;

        public MoreViewHolder(View view) {
            super(view);
            moreText = (TextView) view.findViewById(R.id.older_message_tv);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (olderMessageClickListener != null) {
                        olderMessageClickListener.olderClick();
                    }
                }
            });
        }
    }

    public interface OlderMessageClickListener {
        void olderClick();
    }

    public interface OnNameClickListener {
        void onNameClick(String userId);
    }

    public interface OnMessageItemClickListener {
        void onItemClick(BbsMessageBean bbsMessageBean);
    }
}
