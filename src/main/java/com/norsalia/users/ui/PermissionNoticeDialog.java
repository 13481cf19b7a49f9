/*
 * Top-aligned notice dialog with a title and body text. init inflates and binds the layout, sets
 * the window to 95% of the display width with wrapped height, and turns off cancelling by outside
 * touch. Callers then set both texts through setTitleContent, before or after showing it.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalia.users.R;

public class PermissionNoticeDialog extends Dialog {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private LayoutInflater mInflater;

    public PermissionNoticeDialog(Context context, int themeID) {
        super(context, themeID);
        init();
    }

    public PermissionNoticeDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        mInflater = LayoutInflater.from(getContext());
        View contextView = mInflater.inflate(R.layout.view_permission_dialog, null);
        ButterKnife.bind(this, contextView);
        setContentView(contextView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // On a 1080-pixel-wide display this yields 1026 pixels.
        lp.width = (int) (d.getWidth() * 0.95); // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        this.setCanceledOnTouchOutside(false);
    }

    public void setTitleContent(String title, String content) {
        // Any exception from either setText is printed and swallowed. If setting the body fails,
        // the new title stays applied.
        try {
            tvTitle.setText(title);
            tvContent.setText(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
