/*
 * Lists messages in a RecyclerView, choosing one row layout for the whole list from the message
 * type given at construction. onCreateViewHolder inflates an Hdxx or Tzxx holder and registers the
 * adapter itself as the row click handler. onBindViewHolder fills title, text, time and icon and
 * stores the position in the row's tag, which onClick reads back before calling the
 * MessageItemClickListener. loadMore appends to the same list used for binding.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.beans.MessageBean;
import com.norsalia.users.tools.Tools;

import java.util.List;

/*消息列表*/
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<MessageBean> mMessageBeen;    //消息列表数据
    private int mMessageType;  //消息类型(1:活动消息,2:业务消息,3:通知消息)
    /**
     * Taken from the parent in onCreateViewHolder and reused by onBindViewHolder for image
     * loading, so it stays null until the first row is created.
     */
    private Context context;

    private MessageItemClickListener messageItemClickListener;

    /**
     * The list is kept by reference; loadMore appends to it, so for paging it must be non-null and
     * modifiable.
     */
    public MessageListAdapter(List<MessageBean> messageBeen, int messageType) {
        this.mMessageBeen = messageBeen;
        this.mMessageType = messageType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        RecyclerView.ViewHolder holder = null;
        View itemView;
        // Every row gets the same layout because the switch reads mMessageType and ignores
        // viewType; type 1 uses view_message_hd, while 2, 3 and any other value use
        // view_message_tz.
        switch (mMessageType) {
            case 1: //活动消息
                itemView = LayoutInflater.from(context).inflate(R.layout.view_message_hd, parent, false);
                holder = new HdxxViewHolder(itemView);
                break;
            case 2: //业务消息
                itemView = LayoutInflater.from(context).inflate(R.layout.view_message_tz, parent, false);
                holder = new TzxxViewHolder(itemView);
                break;
            case 3: //通知消息 其他
            default:
                itemView = LayoutInflater.from(context).inflate(R.layout.view_message_tz, parent, false);
                holder = new TzxxViewHolder(itemView);
                break;
        }
        if (holder != null)
            holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MessageBean bean = mMessageBeen.get(position);
        if (holder instanceof TzxxViewHolder) {
            TzxxViewHolder viewHolder = (TzxxViewHolder) holder;
            viewHolder.messageTitleTv.setText(bean.getTitle());
            // The description is shown when it is non-empty, otherwise the full content; for
            // example, a null description with content "abc" shows "abc".
            if (!TextUtils.isEmpty(bean.getMessageDescription())) {
                viewHolder.messageContentTv.setText(bean.getMessageDescription());
            } else {
                viewHolder.messageContentTv.setText(bean.getContent());
            }
            viewHolder.messageTimeTv.setText(bean.getSendTime());
            // Message types "34", "35" and "36" use bundled icons, and anything else loads
            // bean.getPicture() through Tools.loadRoundImg; TextUtils.equals accepts a null type,
            // which falls through to the picture branch.
            if (TextUtils.equals("34", bean.getMessageType())) {
                viewHolder.messageIconIv.setImageResource(R.drawable.add_fans);
            } else if (TextUtils.equals("35", bean.getMessageType())) {
                viewHolder.messageIconIv.setImageResource(R.drawable.zichan);
            } else if (TextUtils.equals("36", bean.getMessageType())) {
                viewHolder.messageIconIv.setImageResource(R.drawable.fanli);
            } else {
                Tools.loadRoundImg(context,bean.getPicture(),viewHolder.messageIconIv);
            }
            // onClick reads this tag back as the position, so every bound row needs it set.
            viewHolder.itemView.setTag(position);
        } else if (holder instanceof HdxxViewHolder) {
            HdxxViewHolder viewHolder = (HdxxViewHolder) holder;
            viewHolder.messageTitleTv.setText(bean.getTitle());
            if (!TextUtils.isEmpty(bean.getMessageDescription())) {
                viewHolder.messageContentTv.setText(bean.getMessageDescription());
            } else {
                viewHolder.messageContentTv.setText(bean.getContent());
            }
            if (TextUtils.equals("34", bean.getMessageType())) {
                viewHolder.messageIconIv.setImageResource(R.drawable.add_fans);
            } else if (TextUtils.equals("35", bean.getMessageType())) {
                viewHolder.messageIconIv.setImageResource(R.drawable.zichan);
            } else if (TextUtils.equals("36", bean.getMessageType())) {
                viewHolder.messageIconIv.setImageResource(R.drawable.fanli);
            } else {
                // Hdxx rows load the picture with Tools.loadImg, where Tzxx rows use loadRoundImg.
                Tools.loadImg(context, bean.getPicture(), viewHolder.messageIconIv);
            }
            viewHolder.messageTimeTv.setText(bean.getSendTime());
            viewHolder.itemView.setTag(position);
        }
    }

    @Override
    public void onClick(View view) {
        if (messageItemClickListener != null) {
            // The tag holds the position from the row's last bind and is unboxed to int here.
            int position = (int) view.getTag();
            messageItemClickListener.onClick(view, position);
        }
    }

    @Override
    public int getItemCount() {
        if (mMessageBeen != null) {
            return mMessageBeen.size();
        } else {
            return 0;
        }
    }

    public void loadMore(List<MessageBean> messageBeen) {
        // Appends to the list passed to the constructor, so the caller's list grows too, then
        // redraws every row.
        this.mMessageBeen.addAll(messageBeen);
        notifyDataSetChanged();
    }

    public MessageBean getItem(int position) {
        // There is no bounds check, so position must lie in 0 to getItemCount() - 1.
        return mMessageBeen.get(position);
    }

    class HdxxViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_time_tv)
        TextView messageTimeTv;
        @BindView(R.id.message_title_tv)
        TextView messageTitleTv;
        @BindView(R.id.message_icon_iv)
        ImageView messageIconIv;
        @BindView(R.id.message_content_tv)
        TextView messageContentTv;

        HdxxViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class TzxxViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_title_tv)
        TextView messageTitleTv;
        @BindView(R.id.message_icon_iv)
        RoundedImageView messageIconIv;
        @BindView(R.id.message_content_tv)
        TextView messageContentTv;
        @BindView(R.id.message_time_tv)
        TextView messageTimeTv;

        TzxxViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped row view and its bound position; getItem(position) returns the matching
     * bean.
     */
    public interface MessageItemClickListener {
        void onClick(View view, int position);
    }

    public MessageItemClickListener getMessageItemClickListener() {
        return messageItemClickListener;
    }

    public void setMessageItemClickListener(MessageItemClickListener messageItemClickListener) {
        this.messageItemClickListener = messageItemClickListener;
    }
}
