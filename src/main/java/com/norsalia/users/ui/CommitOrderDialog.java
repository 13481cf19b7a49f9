/*
 * Builds a centred confirmation dialog for a pickup point from four strings the caller passes in,
 * then routes its two buttons to a listener that is set afterwards. The listener is read only when
 * a button is tapped, so setListener can come at any time before the tap. Without a listener, both
 * buttons just close the dialog.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norsalia.users.R;

/**
 * Asks the buyer to confirm the pickup point before an order is placed: its name, distance,
 * address and pickup time, with a button to change the point and one to place the order.
 */
public class CommitOrderDialog extends Dialog {
    private OnReturnMessageListener listener;

    public CommitOrderDialog(Context context, String placeName, String distance, String address, String pickTime) {
        super(context, R.style.SpecDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_commit_order, null);
        ((TextView) view.findViewById(R.id.place_name_tv)).setText(placeName);
        TextView distanceTv = (TextView) view.findViewById(R.id.distance_tv);
        // A missing distance or pickup time removes its whole row rather than showing an empty
        // label; otherwise the value is wrapped in a fixed label.
        if (TextUtils.isEmpty(distance)) {
            distanceTv.setVisibility(View.GONE);
        } else {
            distanceTv.setVisibility(View.VISIBLE);
            distanceTv.setText(String.format("距您%s", distance));
        }
        ((TextView) view.findViewById(R.id.address_tv)).setText(address);
        TextView pickTimeTv = (TextView) view.findViewById(R.id.pick_time_tv);
        if (TextUtils.isEmpty(pickTime)) {
            pickTimeTv.setVisibility(View.GONE);
        } else {
            pickTimeTv.setVisibility(View.VISIBLE);
            pickTimeTv.setText(String.format("提货时间：%s", pickTime));
        }
        view.findViewById(R.id.change_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button dismisses first and only then calls the listener, so by the time
                // onChange or onReturn runs, this dialog is already closing.
                dismiss();
                if (listener != null) {
                    listener.onChange();
                }
            }
        });
        view.findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onReturn();
                }
            }
        });
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is 85% of the screen width in pixels, so a 1080 px screen gives 918; the
            // height follows the content.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    /**
     * Replaces any earlier listener; null turns both buttons into plain close buttons.
     */
    public void setListener(OnReturnMessageListener listener) {
        this.listener = listener;
    }

    public interface OnReturnMessageListener {
        /** The buyer confirmed the point: place the order. */
        void onReturn();

        /** The buyer wants another pickup point. */
        void onChange();
    }
}
