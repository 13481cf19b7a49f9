/*
 * Shows a list of MessageBean items as rows of title, content and send time in a RecyclerView, and
 * passes row taps to an optional listener. Each bind stores the row's position as the item view's
 * tag. The adapter itself is the click listener for every row and reads that tag back to report
 * which row was tapped. The list passed in is kept by reference, so loadMore appends to the
 * caller's own list.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.beans.MessageBean;

import java.util.List;

public class MyCashListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    private Context context;
    private List<MessageBean> mMessageBeen;
    private MessageItemClickListener messageItemClickListener;

    public MyCashListAdapter(List<MessageBean> messageBeen) {
        mMessageBeen = messageBeen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The context is refreshed from the parent on each holder creation; only the inflation on
        // the next line reads it.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_cash, viewGroup, false);
        MyCashHolder holder = new MyCashHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MessageBean messageBean = mMessageBeen.get(i);
        if (viewHolder instanceof MyCashHolder) {
            ((MyCashHolder) viewHolder).messageTitleTv.setText(messageBean.getTitle());
            ((MyCashHolder) viewHolder).messageContentTv.setText(messageBean.getContent());
            ((MyCashHolder) viewHolder).messageTimeTv.setText(messageBean.getSendTime());

            // The position is boxed as an Integer here and unboxed by the (int) cast in onClick; a
            // recycled row has its tag replaced on every bind.
            viewHolder.itemView.setTag(i);
        }
    }

    public MessageItemClickListener getMessageItemClickListener() {
        return messageItemClickListener;
    }

    public void setMessageItemClickListener(MessageItemClickListener messageItemClickListener) {
        this.messageItemClickListener = messageItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped silently until setMessageItemClickListener has been called with a
        // listener.
        if (messageItemClickListener != null) {
            messageItemClickListener.onClick(v, (int) v.getTag());
        }
    }

    class MyCashHolder extends RecyclerView.ViewHolder {

        TextView messageTitleTv;
        RoundedImageView messageIconIv;
        TextView messageContentTv;
        TextView messageTimeTv;

        MyCashHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mMessageBeen != null ? mMessageBeen.size() : 0;
    }

    public void loadMore(List<MessageBean> messageBeen) {
        // Appends to the list given to the constructor and rebinds every row, since no range
        // notification is used.
        mMessageBeen.addAll(messageBeen);
        notifyDataSetChanged();
    }

    public interface MessageItemClickListener {
        void onClick(View view, int position);
    }
}
