/*
 * Shows a dialog centred on the screen at 80% of the screen width, with a close icon, and taps
 * outside it also close it. setQrcode writes the code as text and renders it through
 * ZXingUtils.createQRImage into a square bitmap of the same width and height.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.tools.ZXingUtils;

/**
 * Shows a pickup or coupon code as a QR code with the code written under it, for the shop to
 * scan.
 */
public class ShowQrcodeDialog extends Dialog {
    private final ImageView qrcodeIv;
    private final TextView qrcodeTv;

    public ShowQrcodeDialog(Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_show_qrcode, null);
        qrcodeIv = (ImageView) view.findViewById(R.id.qrcode_iv);
        qrcodeTv = (TextView) view.findViewById(R.id.qrcode_tv);
        view.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width follows the screen: a 1080-pixel-wide screen gives 864 pixels.
            lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        setCanceledOnTouchOutside(true);
    }

    /**
     * Draws the code; an empty code clears the picture.
     */
    public void setQrcode(String code) {
        // The text is set before the empty check, so an empty code also clears the written code.
        qrcodeTv.setText(code);
        if (TextUtils.isEmpty(code)) {
            qrcodeIv.setImageBitmap(null);
            return;
        }
        // The same value is passed for width and height, which keeps the QR image square.
        int size = Tools.dip2px(getContext(), 200);
        Bitmap bitmap = ZXingUtils.createQRImage(code, size, size);
        qrcodeIv.setImageBitmap(bitmap);
    }
}
