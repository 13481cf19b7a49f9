/*
 * Shows a full-screen dialog from dialog_run_order_share with a title, a text and a picture. The
 * close area only dismisses it. The send button dismisses it and then calls the registered
 * listener's newUserDoClose. setDialogDesc fills the views and can be called again on the same
 * dialog. The listener may be set at any time before the tap, because the send button checks it
 * for null only when it is pressed.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.tools.Tools;

/**
 * Full-screen invitation, after an errand order, to share a red packet: a title, a picture and a
 * text, a share button and a close button.
 */
public class RunOrderShareDialog extends Dialog {
    private final TextView titleTv;
    private final TextView descTv;
    private final ImageView pictureIv;
    private NewUserCancelListener newUserCancelListener;

    public RunOrderShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        // It is inflated with no parent, so the root's own layout params are dropped; the window
        // size set below decides the dialog's size instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_run_order_share, null);
        titleTv = (TextView) view.findViewById(R.id.tv_title);
        descTv = (TextView) view.findViewById(R.id.tv_desc);
        pictureIv = (ImageView) view.findViewById(R.id.img_picture);
        view.findViewById(R.id.rel_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.but_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, and the callback runs only when a listener was
                // set, so a missing listener still closes the dialog.
                dismiss();
                if (newUserCancelListener != null) {
                    newUserCancelListener.newUserDoClose();
                }
            }
        });
        setContentView(view);
        // getWindow may return null, which is why the check is there; MATCH_PARENT on both sides
        // stretches the window over the whole screen.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    /**
     * The picture loads only when a URL is given; otherwise the layout's own image stays.
     */
    public void setDialogDesc(String title, String picture, String desc) {
        titleTv.setText(title);
        descTv.setText(desc);
        // TextUtils.isEmpty treats null and "" alike, so a later call with no picture leaves the
        // previous picture in place on a reused dialog.
        if (!TextUtils.isEmpty(picture)) {
            Tools.loadImg(getContext(), picture, pictureIv);
        }
    }

    /**
     * Told when the share button is tapped.
     */
    public void setNewUserCancelListener(NewUserCancelListener newUserCancelListener) {
        this.newUserCancelListener = newUserCancelListener;
    }

    public interface NewUserCancelListener {
        void newUserDoClose();
    }
}
