/*
 * Builds a bottom action sheet from share_tc_view with six TextView options. Each option dismisses
 * the sheet and then passes its type code, 0 to 5, to the listener. The handlers are attached
 * before the Dialog is created and reach it only when tapped. isShowQq here toggles only the
 * poster option, and isShowBbs toggles say_tv.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norsalia.users.R;

public class ShareTcPopupWindow implements View.OnClickListener  {
    private Context context;
    private TextView sayShare;
    private TextView weiFriend;
    private TextView weiCircle;
    private TextView qqFriend;
    private TextView qqCircle;
    private TextView poster;
    private boolean showTitle = false;
    private Display display;
    private Dialog dialog;
    private LayoutInflater mInflater;
    /**
     * Must be set before any tap; every option handler calls it without a null check.
     */
    private OnShareClickListener onShareClickListener = null;

    public ShareTcPopupWindow(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.share_tc_view, null);
        // A minimum width equal to the display width keeps the sheet from shrinking to its
        // content.
        view.setMinimumWidth(display.getWidth());

        sayShare = (TextView) view.findViewById(R.id.say_tv);
        weiFriend = (TextView) view.findViewById(R.id.wei_friend_tv);
        weiCircle = (TextView) view.findViewById(R.id.wei_circle_tv);
        qqFriend = (TextView) view.findViewById(R.id.qq_friend_tv);
        qqCircle = (TextView) view.findViewById(R.id.qq_circle_tv);
        poster = (TextView) view.findViewById(R.id.poster_tv);

        // This is code 0. The rest follow as 1 to 5 in the order wei_friend_tv, wei_circle_tv,
        // qq_friend_tv, qq_circle_tv, poster_tv.
        sayShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each handler dismisses before calling the listener, so the sheet is already
                // closed even if the listener throws.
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
        poster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                getOnShareClickListener().onClick(5);
            }
        });

        // Created after the handlers are attached; they read dialog only when tapped, by which
        // point it is set.
        dialog=new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        // Anchors the sheet to the bottom edge, centred horizontally.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 　获取Dialog的当前布局　
        WindowManager.LayoutParams lp;

        // 　获取屏幕尺寸
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        lp = dialogWindow.getAttributes();
        // Full display width with WRAP_CONTENT height, so the sheet spans the screen at its
        // content's height.
        lp.width = d.getWidth();  //设置宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;  //设置高度
        dialogWindow.setAttributes(lp);


    }



    /**
     * Returns this so the call can be chained before show.
     */
    public ShareTcPopupWindow setCanceledOnTouchOutside(boolean isCancel) {
        dialog.setCanceledOnTouchOutside(isCancel);
        return this;
    }

    @Override
    public void onClick(View view) {

    }
    /**
     * Despite its name, this shows or hides only poster_tv (code 5). The qq options keep whatever
     * visibility the layout gives them.
     */
    public void isShowQq(boolean isShow) {
        if (isShow) {
            poster.setVisibility(View.VISIBLE);
        } else {
            poster.setVisibility(View.GONE);
        }

    }

    /**
     * GONE removes say_tv from the layout, so the remaining options close the gap.
     */
    public void isShowBbs(boolean isShow) {
        if (isShow) {
            sayShare.setVisibility(View.VISIBLE);
        } else {
            sayShare.setVisibility(View.GONE);
        }

    }


    /**
     * The sheet is built in the constructor, so show only displays it and can be called again
     * after close.
     */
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
