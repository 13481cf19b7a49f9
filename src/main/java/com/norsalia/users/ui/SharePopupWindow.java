/*
 * Wraps a full-width action-sheet Dialog anchored to the bottom, with five share options. Each
 * option dismisses the sheet and passes a type code from 0 to 4 to the registered listener. The
 * constructor inflates share_view, attaches the option handlers, then creates the Dialog; the
 * handlers read the dialog field only when tapped, after it exists. Callers set the listener, may
 * hide options with the isShow methods, then call show; close dismisses the sheet.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.norsalia.users.R;

public class SharePopupWindow implements View.OnClickListener {
    private Context context;
    private LinearLayout sayShare;
    private LinearLayout weiFriend;
    private LinearLayout weiCircle;
    private LinearLayout qqFriend;
    private LinearLayout qqCircle;
    private boolean showTitle = false;
    private Display display;
    private Dialog dialog;
    private LayoutInflater mInflater;
    /**
     * Must be set before any option is tapped, because every handler calls it without a null
     * check.
     */
    private OnShareClickListener onShareClickListener = null;

    public SharePopupWindow(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.share_view, null);
        Log.i("test2", "share_view");
        // A minimum width equal to the display width stops the sheet from shrinking to its
        // content.
        view.setMinimumWidth(display.getWidth());

        sayShare = (LinearLayout) view.findViewById(R.id.say_ll);
        weiFriend = (LinearLayout) view.findViewById(R.id.wei_friend_ll);
        weiCircle = (LinearLayout) view.findViewById(R.id.wei_circle_ll);
        qqFriend = (LinearLayout) view.findViewById(R.id.qq_friend_ll);
        qqCircle = (LinearLayout) view.findViewById(R.id.qq_circle_ll);

        // Codes by view: say_ll 0, wei_friend_ll 1, wei_circle_ll 2, qq_friend_ll 3, qq_circle_ll
        // 4. The field and getOnShareClickListener return the same object.
        sayShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                onShareClickListener.onClick(0);
            }
        });
        weiFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                onShareClickListener.onClick(1);
            }
        });
        weiCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                getOnShareClickListener().onClick(2);
            }
        });
        qqFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                getOnShareClickListener().onClick(3);
            }
        });
        qqCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                getOnShareClickListener().onClick(4);
            }
        });
        // Created after the handlers are attached. They read dialog only at tap time, when it is
        // no longer null.
        dialog=new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        // Bottom gravity plus full width and WRAP_CONTENT height lays the sheet along the bottom
        // edge at its content's height.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 　获取Dialog的当前布局　
        WindowManager.LayoutParams lp;

        // 　获取屏幕尺寸
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        lp = dialogWindow.getAttributes();
        lp.width = d.getWidth();  //设置宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;  //设置高度
        dialogWindow.setAttributes(lp);


    }

    /**
     * Returns this so the call can be chained before show.
     */
    public SharePopupWindow setCanceledOnTouchOutside(boolean isCancel) {
        dialog.setCanceledOnTouchOutside(isCancel);
        return this;
    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Shows or hides both qq options together. GONE removes them from the layout instead of
     * leaving a gap.
     */
    public void isShowQq(boolean isShow) {
        if (isShow) {
            qqCircle.setVisibility(View.VISIBLE);
            qqFriend.setVisibility(View.VISIBLE);
        } else {
            qqCircle.setVisibility(View.GONE);
            qqFriend.setVisibility(View.GONE);
        }

    }

    public void isShowBbs(boolean isShow) {
        if (isShow) {
            sayShare.setVisibility(View.VISIBLE);
        } else {
            sayShare.setVisibility(View.GONE);
        }

    }
    /**
     * Unlike the toggles, this sets the full visibility state: only the options with codes 1 and 2
     * stay visible.
     */
    public void isShowXiaochengxu() {
        sayShare.setVisibility(View.GONE);
        qqCircle.setVisibility(View.GONE);
        qqFriend.setVisibility(View.GONE);
        weiFriend.setVisibility(View.VISIBLE);
        weiCircle.setVisibility(View.VISIBLE);

    }

    public void show() {
        dialog.show();
    }
    public void close(){
        dialog.dismiss();
    }

    public OnShareClickListener getOnShareClickListener() {
        return onShareClickListener;
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    public interface OnShareClickListener {
        public void onClick(int type);
    }

}
