/*
 * Shows a centred notice whose title, body and two buttons are filled in after construction.
 * ButterKnife fills the view fields from the inflated layout in the constructor, and the setters
 * below rely on those fields. Each setter hides its view when given an empty value. Button taps
 * reach onViewClicked, which tells the listener which button was pressed and then dismisses.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;

/**
 * Notice with a title, a text and up to two buttons whose texts the caller sets; a button with no
 * text is hidden. Either button tells the listener and closes the notice.
 */
public class CustomNoticeDialog extends Dialog {
    TextView dialogTitleTv;
    TextView dialogContentTv;
    TextView cancelTv;
    TextView sureTv;
    ImageView dialogBtnFg;
    private NoticeDialog.DialogBtnClickListener dialogBtnClick;

    public CustomNoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom_notice, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is 80% of the display width, so a 1080 px display gives 864 px.
            lp.width = (int) (display.getWidth() * 0.8);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        // A tap outside does nothing; only the buttons or the back key close the notice.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Stored until a tap; null is allowed and makes the buttons plain close buttons.
     */
    public void setDialogBtnClick(NoticeDialog.DialogBtnClickListener dialogBtnClick) {
        this.dialogBtnClick = dialogBtnClick;
    }

    /**
     * An empty title hides the title row.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (TextUtils.isEmpty(title)) {
            dialogTitleTv.setVisibility(View.GONE);
        } else {
            dialogTitleTv.setVisibility(View.VISIBLE);
            dialogTitleTv.setText(title);
        }
    }

    /**
     * Uses the same rule as setTitle for the body: null or empty hides the body view.
     */
    public void setContent(CharSequence content) {
        if (TextUtils.isEmpty(content)) {
            dialogContentTv.setVisibility(View.GONE);
        } else {
            dialogContentTv.setVisibility(View.VISIBLE);
            dialogContentTv.setText(content);
        }
    }

    /**
     * Sets both buttons' texts; an empty one hides its button. The line between them shows only
     * while both do.
     */
    public void setBtnText(String cancelText, String sureText) {
        setButton(cancelTv, cancelText);
        setButton(sureTv, sureText);
        // Visibility is read back after both setButton calls, so the divider matches the final
        // state. For example, passing "" for cancel and "OK" for sure hides both the cancel button
        // and the divider.
        boolean both = cancelTv.getVisibility() == View.VISIBLE && sureTv.getVisibility() == View.VISIBLE;
        dialogBtnFg.setVisibility(both ? View.VISIBLE : View.GONE);
    }

    private void setButton(TextView button, String text) {
        if (TextUtils.isEmpty(text)) {
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
            button.setText(text);
        }
    }

    /**
     * Called by the binding for both buttons.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                // The listener runs before dismiss, while the notice is still showing; with no
                // listener, either button only closes it.
                if (dialogBtnClick != null) {
                    dialogBtnClick.cancelBtn();
                }
                dismiss();
                break;
            case R.id.sure_tv:
                if (dialogBtnClick != null) {
                    dialogBtnClick.sureBtn();
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
