/*
 * Collects a pickup name and phone number in a centred dialog and hands them, trimmed, to a
 * listener. Tapping finish checks both fields. If either is blank after trimming, the listener's
 * giveTip runs and the dialog stays open; otherwise onReturn receives both values and the dialog
 * closes. Because the class extends CustomDialog, each dismiss call, including the one from the
 * close icon, also hides the soft keyboard.
 */
package com.norsalia.users.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.norsalia.users.R;

/**
 * Form for the person who collects the order: a name and a phone number, both required.
 */
public class EditPickDialog extends CustomDialog {
    private final EditText nameEt;
    private final EditText phoneEt;
    private OnReturnMessageListener listener;

    /**
     * The fields start with the name and phone given, which may be null.
     */
    public EditPickDialog(Context context, String name, String phone) {
        super(context, R.style.SpecDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_pick, null);
        nameEt = (EditText) view.findViewById(R.id.pick_name_et);
        phoneEt = (EditText) view.findViewById(R.id.pick_phone_et);
        // A null or empty prefill leaves the field untouched, so it keeps whatever the layout
        // gives it.
        if (!TextUtils.isEmpty(name)) {
            nameEt.setText(name);
        }
        if (!TextUtils.isEmpty(phone)) {
            phoneEt.setText(phone);
        }
        view.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.finish_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means a name made only of spaces counts as missing, and the returned
                // values have no leading or trailing spaces: " Bo " becomes "Bo".
                String nameText = nameEt.getText().toString().trim();
                String phoneText = phoneEt.getText().toString().trim();
                // Both are needed; with one missing the dialog stays open.
                if (TextUtils.isEmpty(nameText) || TextUtils.isEmpty(phoneText)) {
                    if (listener != null) {
                        listener.giveTip();
                    }
                    return;
                }
                // The listener runs before dismiss, while the fields still hold the entered text;
                // the phone is passed on as typed text.
                if (listener != null) {
                    listener.onReturn(nameText, phoneText);
                }
                dismiss();
            }
        });
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    public void setListener(OnReturnMessageListener listener) {
        this.listener = listener;
    }

    public interface OnReturnMessageListener {
        void onReturn(String name, String phone);

        /** Called instead when the name or the phone is missing. */
        void giveTip();
    }
}
