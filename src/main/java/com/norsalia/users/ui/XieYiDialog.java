/*
 * Shows a centered confirm dialog with a title, body text and two buttons, built entirely in the
 * constructor so the setters work right after creation. ButterKnife binds the four TextViews and
 * routes cancel and sure clicks to onViewClicked. That method calls the matching
 * DialogBtnClickListener method and then dismisses.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;

public class XieYiDialog extends Dialog {

    TextView dialogTitleTv;
    TextView dialogContentTv;
    TextView cancelTv;
    TextView sureTv;
    private LayoutInflater mInflater;
    private DialogBtnClickListener dialogBtnClick;

    public XieYiDialog(Context context) {
        super(context);
        init();
    }

    public XieYiDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }


    private void init() {
        mInflater = LayoutInflater.from(getContext());
        View view = mInflater.inflate(R.layout.view_xieyi_dialog_view, null);
        // Binding must run before setContentView and any setter, because it fills the TextView
        // fields from the inflated view.
        ButterKnife.bind(this, view);
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        Display display = dialogWindow.getWindowManager().getDefaultDisplay();
        // The width is 80% of the display width, truncated to an int: a 1080-pixel display gives
        // 864.
        lp.width = (int) (display.getWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Taps outside the dialog don't close it. Closing it any way other than the two buttons
        // calls neither callback.
        setCanceledOnTouchOutside(false);
    }

    public void setDialogBtnClick(DialogBtnClickListener dialogBtnClick) {
        this.dialogBtnClick = dialogBtnClick;
    }
    
    /**
     * LinkMovementMethod lets clickable spans in the text respond to taps, and the transparent
     * highlight hides the color normally drawn behind a tapped span.
     */
    public void setShowText(SpannableString spanStr){
        dialogContentTv.setText(spanStr);
        dialogContentTv.setHighlightColor(Color.TRANSPARENT);
        dialogContentTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setShowText(String dialogContent){
        dialogContentTv.setText(dialogContent);
    }

    public void setBtnText(String sure,String cancel){
        sureTv.setText(sure);
        cancelTv.setText(cancel);
    }

    public interface DialogBtnClickListener {
        void sureBtn();

        void cancelBtn();
    }
    
    /**
     * Reached through the binding's click listeners. The callback runs before dismiss, the dialog
     * is dismissed even with no listener, and any other view id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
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
        }
    }
}
