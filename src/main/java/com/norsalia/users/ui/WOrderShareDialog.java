/*
 * Asks the user to share an order. The themed constructor inflates dialog_ordershare, binds the
 * views, sizes the window to 80 percent of the screen width and wires the close and send buttons;
 * send dismisses and then posts a ShareOrderEvent. setDialogDesc fills in the title, image and
 * text.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.event.ShareOrderEvent;
import com.norsalia.users.tools.Tools;

import org.greenrobot.eventbus.EventBus;

public class WOrderShareDialog extends Dialog {

    private LayoutInflater mInflater;

    @BindView(R.id.dialog_iv)
    ImageView dialogIv;
    @BindView(R.id.dialog_title_tv)
    TextView dialogTitleTv;
    @BindView(R.id.dialog_content_tv)
    TextView dialogContentTv;
    @BindView(R.id.send_tv)
    TextView sendTv;
    @BindView(R.id.close_iv)
    ImageView closeIv;


    /**
     * Only this constructor calls init, so only it binds the views and sets the window size.
     */
    public WOrderShareDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    public WOrderShareDialog(Context context) {
        super(context);
    }

    private void init() {
        mInflater = LayoutInflater.from(getContext());
        View contentView = mInflater.inflate(R.layout.dialog_ordershare, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        Window dialogWindow = getWindow();
        // The window is centred and measured against the default display of its own window
        // manager.
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        // Example: a 1080-pixel-wide display gives a 864-pixel-wide dialog.
        p.width = (int)(d.getWidth() * 0.8);    //设置dialog宽度为屏幕的0.8
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;  //高度自适应内容
        dialogWindow.setAttributes(p);
        // Touches outside do not close it; only the close icon or send do.
        setCanceledOnTouchOutside(false);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before posting, so the share event is handled after this dialog has
                // closed.
                dismiss();
                EventBus.getDefault().post(new ShareOrderEvent());
            }
        });

    }

    /** 设置Dialog内容 */
    public void setDialogDesc(String title, String imgUrl, String desc){
        // Needs the views bound by init, and the image is loaded through Tools from the given URL.
        dialogTitleTv.setText(title);
        Tools.loadImg(getContext(),imgUrl,dialogIv);
        dialogContentTv.setText(desc);
    }

}
