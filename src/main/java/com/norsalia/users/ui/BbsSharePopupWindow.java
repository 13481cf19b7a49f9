/*
 * Shows a Dialog pinned to the bottom of the screen with five share targets, and reports which one
 * was tapped. The constructor inflates bbs_share_view and wires each target TextView. A tap
 * dismisses the dialog and then passes a fixed position from 0 to 4 to the OnShareClickListener.
 * show and close delegate to the dialog, and setCanceledOnTouchOutside returns this for chaining.
 * The listener has to be set before the user can tap, because every handler calls it directly.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norsalia.users.R;

public class BbsSharePopupWindow implements View.OnClickListener {
    private Context context;
    private TextView weiFriend, weiCircle, qqFriend, qqCircle, sayShare;

    private LayoutInflater mInflater;
    private Display display;
    private Dialog dialog;
    private boolean showTitle = false;

    private OnShareClickListener onShareClickListener = null;

    public BbsSharePopupWindow(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        mInflater = LayoutInflater.from(context);

        View view = mInflater.inflate(R.layout.bbs_share_view, null);
        // The minimum width is set to the full display width so the content spans the screen even
        // when the layout itself is narrower.
        view.setMinimumWidth(display.getWidth());

        sayShare = (TextView) view.findViewById(R.id.say_tv);//分享到聊天
        weiFriend = (TextView) view.findViewById(R.id.wei_friend_tv);//微信好友
        weiCircle = (TextView) view.findViewById(R.id.wei_circle_tv);//微信朋友圈
        qqFriend = (TextView) view.findViewById(R.id.qq_friend_tv);//邀请QQ好友
        qqCircle = (TextView) view.findViewById(R.id.qq_circle_tv);//qq空间

        sayShare.setVisibility(View.VISIBLE);
        qqFriend.setVisibility(View.VISIBLE);
        qqCircle.setVisibility(View.VISIBLE);
        // The handlers use the dialog field, which is assigned only further down. This works
        // because a tap can come only after construction has finished and show() has been called.
        sayShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // sayShare and weiFriend read the listener field directly, while the other three
                // go through getOnShareClickListener; both reach the same reference.
                onShareClickListener.onClick(0);
            }
        });
        weiFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onShareClickListener.onClick(1);
            }
        });
        weiCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getOnShareClickListener().onClick(2);
            }
        });
        qqFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getOnShareClickListener().onClick(3);
            }
        });
        qqCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getOnShareClickListener().onClick(4);
            }
        });
        //定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // The window is anchored to the bottom and centered horizontally, then widened to the
        // display width just below.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = d.getWidth();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);

    }

    /**
     * Returning this allows chaining, for example new
     * BbsSharePopupWindow(ctx).setCanceledOnTouchOutside(true).show().
     */
    public BbsSharePopupWindow setCanceledOnTouchOutside(boolean isCancel) {
        dialog.setCanceledOnTouchOutside(isCancel);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
    }

    /**
     * 分享之后的回调
     */
    public interface OnShareClickListener {
        /**
         * 点击动作之后的回调方法
         *
         * @param position 位置：哪个点击
         *                 0 到 4 依次为聊天、微信好友、微信朋友圈、QQ好友、QQ空间
         */
        void onClick(int position);
    }

    @Override
    public void onClick(View v) {

    }

    public OnShareClickListener getOnShareClickListener() {
        return onShareClickListener;
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }
}
