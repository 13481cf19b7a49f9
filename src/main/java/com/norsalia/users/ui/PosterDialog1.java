/*
 * Shows a full-screen poster dialog that inflates its own layout, optionally loads an image from a
 * URL, and forwards its three action buttons to a caller-supplied callback together with the
 * LinearLayout that holds the poster. The constructor binds all views first and then sizes the
 * window to the display's pixel width and height. setdata can be called any time after
 * construction to fill the image. The callback is read only at tap time, so it can be set any time
 * before the user taps; the close button only dismisses.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.tools.Tools;

public class PosterDialog1 extends Dialog implements View.OnClickListener{
    private Context mContext;
    private View dialogView;
    private LayoutInflater mInflater;
    private ImageView close;
    private LinearLayout lin;
    private TextView wei_friend_tv;
    private TextView wei_circle_tv;
    private TextView save_tv;
    private OnButtonClick onButtonClick;
    private ImageView img;

    /**
     * The context is cast to Activity to reach its WindowManager, so it must be an Activity. The
     * window's layout params are then overwritten with the display's full pixel size, so the
     * dialog covers the screen whatever size its theme gives.
     */
    public PosterDialog1(Context context, int theme_dialog) {
        super(context, theme_dialog);
        this.mContext = context;
        initView();
        WindowManager manager = ((Activity) mContext).getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.height = outMetrics.heightPixels;
        lp.width = outMetrics.widthPixels; // 宽度
        dialogWindow.setAttributes(lp);
    }

    /**
     * Inflating with a null parent means the root's XML layout params are not applied. The close
     * button and all three action texts share this dialog as their click listener.
     */
    private void initView() {
        mInflater =  LayoutInflater.from(mContext);
        dialogView = mInflater.inflate(R.layout.dialog_poster1, null);

        img=dialogView.findViewById(R.id.img);

        close=dialogView.findViewById(R.id.close);
        lin=dialogView.findViewById(R.id.lin);
        close.setOnClickListener(this);
        wei_friend_tv=dialogView.findViewById(R.id.wei_friend_tv);
        wei_circle_tv=dialogView.findViewById(R.id.wei_circle_tv);
        save_tv=dialogView.findViewById(R.id.save_tv);

        wei_friend_tv.setOnClickListener(this);
        wei_circle_tv.setOnClickListener(this);
        save_tv.setOnClickListener(this);

        setContentView(dialogView);
    }

    /**
     * A null or empty URL leaves the image view as the layout defines it; otherwise loading is
     * delegated to Tools.loadImg.
     */
    public void setdata(String url){
        if(!TextUtils.isEmpty(url)){
            Tools.loadImg(mContext,url,img);
        }
    }

    /**
     * Maps the clicked view id to an index (0 for wei_friend_tv, 1 for wei_circle_tv, 2 for
     * save_tv) and hands it to the callback along with the poster container lin.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.close:
                dismiss();
                break;
            case R.id.wei_friend_tv:
                if(getOnButtonClick()!=null){
                    getOnButtonClick().click(0,lin);
                }
                break;
            case R.id.wei_circle_tv:
                getOnButtonClick().click(1,lin);
                break;
            case R.id.save_tv:
                getOnButtonClick().click(2,lin);
                break;
        }
    }

    public OnButtonClick getOnButtonClick() {
        return onButtonClick;
    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    /**
     * index is 0, 1 or 2 as chosen in onClick; linearLayout is the poster container from the
     * inflated layout.
     */
    public interface OnButtonClick{
        void click(int index,LinearLayout linearLayout);
    }
}
