/*
 * Shows a full-screen dialog filled from a ShareActInfo: its title and description texts, plus its
 * picture when one is given. The send button hands control to the optional listener without
 * dismissing, while the close area only dismisses. info must be assigned before initView, which
 * reads its fields, so a null info throws during construction. As in the constructor, the context
 * is cast to Activity.
 */
package com.norsalia.users.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.beans.RunOrderInfoBean;
import com.norsalia.users.tools.Tools;

/**
 * 分享红包的dialog
 */

public class ShareRedPacketDialog extends Dialog implements View.OnClickListener{
    /**
     * Assigned in the constructor; initView reads popupTitle, popupDesc and popupPic from it.
     */
    private RunOrderInfoBean.Result.ShareActInfo info;
    private View dialogView;
    private Context mContext;
    private LayoutInflater mInflater;
    private TextView tv_title;
    private TextView tv_desc;
    private ImageView img_picture;
    private RelativeLayout rel_close;
    private Button but_send;

    public interface NewUserCancelListener{
        void newUserDoClose();
    }
    private NewUserCancelListener newUserCancelListener;
    public ShareRedPacketDialog(Context context, int theme, RunOrderInfoBean.Result.ShareActInfo red){
        super(context,theme);
        mContext = context;
        // Must come before initView, which dereferences info.
        info = red;
        initView();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        Window win=this.getWindow();
        WindowManager.LayoutParams winparan=win.getAttributes();
        // Both dimensions fill the screen, whatever size the inflated layout asks for.
        winparan.height = WindowManager.LayoutParams.MATCH_PARENT;
        winparan.width =  WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(winparan);
    }

    private void initView(){
        mInflater = LayoutInflater.from(mContext);
        dialogView = mInflater.inflate(R.layout.dialog_share_red_packet, null);
        tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
        tv_title.setText(info.popupTitle);
        tv_desc = (TextView) dialogView.findViewById(R.id.tv_desc);
        tv_desc.setText(info.popupDesc);
        img_picture = (ImageView) dialogView.findViewById(R.id.img_picture);
        // A null or empty popupPic skips loading, leaving img_picture as the layout defines it.
        if (!TextUtils.isEmpty(info.popupPic)){
            Tools.loadImg(mContext, info.popupPic, img_picture);
        }
        rel_close = (RelativeLayout) dialogView.findViewById(R.id.rel_close);
        rel_close.setOnClickListener(this);
        but_send = (Button) dialogView.findViewById(R.id.but_send);
        but_send.setOnClickListener(this);
        // The content is set only after every view in dialogView has been found, filled and wired.
        setContentView(dialogView);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.but_send:
                // The send tap leaves the dialog open, so the listener must dismiss it if needed.
                // With no listener set, the tap does nothing.
                if(getNewUserCancelListener()!=null){
                    getNewUserCancelListener().newUserDoClose();
                }
                break;
            case R.id.rel_close:
                // The close area only dismisses; the listener is not told.
                dismiss();
                break;
        }
    }
    public NewUserCancelListener getNewUserCancelListener() {
        return newUserCancelListener;
    }
    public void setNewUserCancelListener(NewUserCancelListener newUserCancelListener) {
        this.newUserCancelListener = newUserCancelListener;
    }
}
