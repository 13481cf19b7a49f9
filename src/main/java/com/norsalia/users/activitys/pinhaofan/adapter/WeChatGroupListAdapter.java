/*
 * Shows a list of named groups in a RecyclerView, each row with its name and QR code image always
 * visible, and hands a long-pressed QR image to a caller-supplied listener. onCreateViewHolder
 * inflates one item layout and GroupViewHolder looks its views up once; onBindViewHolder then
 * fills them from the bean at that position and attaches the long-press handler. The listener
 * field is read only when a press happens, so setOnSaveQrcodeListener works whether it is called
 * before or after binding.
 */
package com.norsalia.users.activitys.pinhaofan.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.activitys.pinhaofan.bean.WeChatGroupBean;
import com.norsalia.users.tools.EmptyUtils;
import com.norsalia.users.tools.Tools;

import java.util.List;

public class WeChatGroupListAdapter extends RecyclerView.Adapter<WeChatGroupListAdapter.GroupViewHolder> {

    private final Context context;
    /**
     * Held by reference, not copied, so the caller's later changes to this list appear once the
     * adapter is notified; getItemCount and onBindViewHolder both read it directly.
     */
    private final List<WeChatGroupBean> dataList;
    private OnSaveQrcodeListener onSaveQrcodeListener;

    public interface OnSaveQrcodeListener {
        void onSaveQrcode(BitmapDrawable drawable);
    }

    public WeChatGroupListAdapter(Context context, List<WeChatGroupBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnSaveQrcodeListener(OnSaveQrcodeListener listener) {
        this.onSaveQrcodeListener = listener;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wechat_group, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        WeChatGroupBean item = dataList.get(position);
        holder.tvGroupName.setText(EmptyUtils.filterNull(item.getName()));
        
        // Always expanded
        holder.llExpandContent.setVisibility(View.VISIBLE);
        holder.ivArrow.setVisibility(View.GONE); // Hide arrow since it's always expanded

        // Load QR Code image
        if (!TextUtils.isEmpty(item.getPicture())) {
            Tools.loadImg(context, item.getPicture(), holder.ivQrcode);
        } else {
            holder.ivQrcode.setImageResource(R.drawable.list_default_img);
        }

        // Disable item click since it's always expanded
        holder.itemView.setOnClickListener(null);

        // Save Qrcode logic
        View.OnLongClickListener longClickListener = v -> {
            // Reads the drawable at press time rather than bind time, so whatever image has loaded
            // by then is what gets passed on.
            Drawable drawable = holder.ivQrcode.getDrawable();
            if (drawable instanceof BitmapDrawable && onSaveQrcodeListener != null) {
                onSaveQrcodeListener.onSaveQrcode((BitmapDrawable) drawable);
            }
            // Returns true to consume the long press even when nothing was passed on, for example
            // with no listener set or a drawable that is not a BitmapDrawable.
            return true;
        };
        holder.ivQrcode.setOnLongClickListener(longClickListener);
        // The save label shares the same handler, so a long press on either view saves the QR code
        // of this row.
        holder.tvSaveQrcode.setOnLongClickListener(longClickListener);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGroupAvatar, ivArrow, ivQrcode;
        TextView tvGroupName, tvSaveQrcode;
        LinearLayout llExpandContent;

        GroupViewHolder(View itemView) {
            super(itemView);
            ivGroupAvatar = itemView.findViewById(R.id.ivGroupAvatar);
            tvGroupName = itemView.findViewById(R.id.tvGroupName);
            ivArrow = itemView.findViewById(R.id.ivArrow);
            llExpandContent = itemView.findViewById(R.id.llExpandContent);
            ivQrcode = itemView.findViewById(R.id.ivQrcode);
            tvSaveQrcode = itemView.findViewById(R.id.tvSaveQrcode);
        }
    }
}
