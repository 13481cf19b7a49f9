package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalia.users.R;

/**
 * Sheet of choices rising from the bottom of the screen, with an optional title above them and a
 * cancel row below. A tapped row closes the sheet and reports its place, counted from 1.
 */
public class ActionSheetDialog extends Dialog {
    private final TextView titleTv;
    private final LinearLayout sheetLl;
    private final TextView cancelTv;
    /**
     * Rows added so far, so it is also the place of the newest row.
     */
    private int itemCount = 0;

    public ActionSheetDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_action_sheet, null);
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        sheetLl = (LinearLayout) view.findViewById(R.id.sheet_ll);
        cancelTv = (TextView) view.findViewById(R.id.cancel_tv);
        // Hidden until setTitle is given non-empty text.
        titleTv.setVisibility(View.GONE);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Pinned to the bottom edge, full screen width and only as tall as its rows.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    /**
     * An empty title hides the title row.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Row in the default text colour.
     */
    public ActionSheetDialog addSheetItem(String name, OnSheetItemClickListener listener) {
        return addSheetItem(name, 0, listener);
    }

    /**
     * Adds a row under the ones before it.
     *
     * @param colorRes colour resource of the row's text, 0 for the default
     * @param listener told the row's place, 1 for the first row; may be null
     */
    public ActionSheetDialog addSheetItem(String name, int colorRes, final OnSheetItemClickListener listener) {
        itemCount++;
        // Held per row so each listener reports its own row's place, not the count when it is
        // tapped.
        final int which = itemCount;
        Context context = getContext();
        // A 1 px divider goes only between rows, never above the first.
        if (which > 1) {
            View line = new View(context);
            line.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ededed));
            sheetLl.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        TextView itemTv = new TextView(context);
        itemTv.setText(name);
        itemTv.setGravity(Gravity.CENTER);
        itemTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        itemTv.setTextColor(ContextCompat.getColor(context, colorRes != 0 ? colorRes : R.color.color_333333));
        // 48 dp in pixels for this screen, e.g. 144 px at density 3.0.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                context.getResources().getDisplayMetrics());
        itemTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes first, and closes also when there is no listener.
                dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        sheetLl.addView(itemTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return this;
    }

    public interface OnSheetItemClickListener {
        /**
         * @param which the tapped row's place, counted from 1
         */
        void onClick(int which);
    }
}
