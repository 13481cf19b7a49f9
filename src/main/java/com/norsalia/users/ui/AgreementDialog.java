/*
 * Shows a centered agreement dialog sized to 85% of the display width, with a text_read view that
 * closes it. The constructor inflates the layout through initView before measuring the display. A
 * click on text_read dismisses the dialog first and then calls newUserDoClose on the listener, if
 * one has been set.
 */
package com.norsalia.users.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norsalia.users.R;

public class AgreementDialog extends Dialog implements View.OnClickListener {
    private LayoutInflater mInflater;
    private View dialogView;

    private TextView text_read;
    private NewUserCancelListener newUserCancelListener;
    private Context mContext;

    public AgreementDialog(Context context, int theme) {
        super(context, theme);
        // mContext has to be assigned before initView, because the inflater is created from it.
        mContext = context;
        initView();
        // The cast means the dialog must be built with an Activity; any other Context throws
        // ClassCastException here.
        WindowManager wm = ((Activity) mContext).getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = window.getAttributes();
        // A display 1080 px wide gives 1080 × 0.85 = 918 px of dialog width.
        p.width = (int) (metrics.widthPixels * (0.85));
        window.setAttributes(p);
    }

    private void initView() {
        mInflater = LayoutInflater.from(mContext);
        dialogView = mInflater.inflate(R.layout.dialog_agreement, null);
        setContentView(dialogView);
        text_read = (TextView) dialogView.findViewById(R.id.text_read);
        text_read.setClickable(true);
        text_read.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only text_read is handled; clicks from any other view reach this method and do nothing.
        switch (v.getId()) {
            case R.id.text_read:
                dismiss();
                if (newUserCancelListener != null) {
                    newUserCancelListener.newUserDoClose();
                }
                break;
        }
    }


    public interface NewUserCancelListener {
        void newUserDoClose();
    }

    public NewUserCancelListener getNewUserCancelListener() {
        return newUserCancelListener;
    }

    public void setNewUserCancelListener(NewUserCancelListener newUserCancelListener) {
        this.newUserCancelListener = newUserCancelListener;
    }

}
