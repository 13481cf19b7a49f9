/*
 * Builds one styled line for each comment and passes row taps, with the row's current position and
 * its comment, to a listener that the host sets.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.beans.ReplyListBean;
import com.norsalia.users.ui.ViewHolder;

import java.util.List;

/**
 * 说说详情的评论列表：每行是 "评论人：内容"，回复别人时是 "评论人 回复 被回复人：内容"，
 * 名字加粗着色。点一行交给宿主（删除自己的评论或回复别人）。
 */
public class BbsReplyListAdapter extends CommonAdapter<ReplyListBean> {

    private ReplyClickListener replyClickListener;

    public BbsReplyListAdapter(Context context, int layoutId, List<ReplyListBean> datas) {
        super(context, layoutId, datas);
    }

    public void setReplyClickListener(ReplyClickListener replyClickListener) {
        this.replyClickListener = replyClickListener;
    }

    @Override
    public void convert(final ViewHolder holder, final ReplyListBean reply) {
        TextView replyTv = holder.getView(R.id.reply_tv);
        // Null names and content become empty strings, so the text never shows "null" and the span
        // ends below stay within the text.
        String replyName = reply.getReplyName() == null ? "" : reply.getReplyName();
        String content = reply.getContent() == null ? "" : reply.getContent();
        int nameColor = ContextCompat.getColor(mContext, R.color.color_5cc0bd);
        SpannableString text;
        if (!TextUtils.isEmpty(reply.getBeReplyName())) {
            String beReplyName = reply.getBeReplyName();
            text = new SpannableString(replyName + " 回复 " + beReplyName + "：" + content);
            // The offset skips the name plus the four characters of " 回复 " (a space, two
            // characters, a space). For a name "ab" and a target "xyz" the text is "ab 回复
            // xyz：...", and the target name spans 6 to 9.
            int beReplyStart = replyName.length() + 4;
            text.setSpan(new ForegroundColorSpan(nameColor), beReplyStart, beReplyStart + beReplyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new StyleSpan(Typeface.BOLD), beReplyStart, beReplyStart + beReplyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            text = new SpannableString(replyName + "：" + content);
        }
        // The commenter's name starts the line at index 0 in both forms, so it is styled here for
        // both.
        text.setSpan(new ForegroundColorSpan(nameColor), 0, replyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, replyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        replyTv.setText(text);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is tapped; NO_POSITION is -1, so the check
                // below drops taps on a row that is being removed.
                int position = holder.getAdapterPosition();
                if (replyClickListener != null && position >= 0) {
                    // The comment passed is the one captured when the row was bound, while the
                    // position is the current one.
                    replyClickListener.onClick(position, reply);
                }
            }
        });
    }

    public interface ReplyClickListener {
        void onClick(int position, ReplyListBean replyListBean);
    }
}
