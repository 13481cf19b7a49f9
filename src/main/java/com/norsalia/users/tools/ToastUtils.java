/*
 * Shows short messages through one process-wide Toast with a custom layout, reused by every call.
 * The first getInstance call builds everything from its context, and later calls return the same
 * instance and ignore their context. toastCancel clears both the toast and the instance, so the
 * next getInstance builds them again.
 */
package com.norsalia.users.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.norsalia.users.R;

public class ToastUtils {
    private static Toast toast;
    private static volatile ToastUtils mToastUtils;
    private TextView textView;

    private ToastUtils(Context context) {
        toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_toast_layout, null);
        textView = (TextView) inflate.findViewById(R.id.toast_tv);

        // The view-based toast made here with the passed context replaces the one assigned above,
        // and it is the one that is shown.
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(inflate);

    }

    public static ToastUtils getInstance(Context context) {
        if (mToastUtils == null) {
            synchronized (ToastUtils.class) {
                if (mToastUtils == null)
                    mToastUtils = new ToastUtils(context);
            }

        }
        return mToastUtils;

    }

    public void showMessage(int msgId) {
        textView.setText(msgId);
        // Reuses the one toast and label, so a quick second call changes the text of the same
        // toast rather than queueing another.
        toast.show();
    }

    public void showMessage(String msg) {
        textView.setText(msg);
        toast.show();
    }

    /**
     * After this, an instance still held by a caller has no toast, so callers must fetch a fresh
     * one through getInstance before showing again.
     */
    public void toastCancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        mToastUtils = null;
    }
}
