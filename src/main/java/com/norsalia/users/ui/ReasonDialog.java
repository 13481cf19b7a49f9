/*
 * Shows a bottom-anchored, full-width dialog holding a five-row wheel of caller-supplied strings.
 * It reports the chosen string and its index to an OnSelectedListener when save is tapped. The
 * wheel's selection callback keeps the current value in fields that the save handler later reads.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;
import com.norsalia.users.R;

import java.util.ArrayList;

public class ReasonDialog extends Dialog {

    /**
     * Holds the last item reported by the wheel; it starts as "2" and keeps that value until a
     * selection event arrives.
     */
    private String startnumber = "2";
    private DisplayMetrics metrics = new DisplayMetrics();
    private int Position = 0;
    private ArrayList<String> list;
    private String sell;

    @BindView(R.id.start_number)
    WheelView<String> startNumberWheel;
    @BindView(R.id.rel_save)
    RelativeLayout rel_Save;
    @BindView(R.id.rel_quxiao)
    RelativeLayout rel_Quxiao;

    public ReasonDialog(Context context, ArrayList<String> list, String sell) {
        super(context, R.style.ActionSheetDialogStyle);
        ((WindowManager) context.
                getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(metrics);
        this.list = list;
        init();
    }

    private void init() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_reason, null, false);
        setContentView(inflate);
        // Binding runs after setContentView, since the views are looked up in the dialog's
        // content.
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = metrics.widthPixels;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Full display width, height that wraps the content, and gravity at the bottom.
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }

        startNumberWheel.setWheelSize(5);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#34aeff");
        style.textColor = Color.GRAY;
        style.textSize = 14;
        style.selectedTextSize = 15;
        startNumberWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String item) {
                startnumber = item;
                Position = position;
            }
        });


        //设置皮肤
        startNumberWheel.setSkin(WheelView.Skin.Holo);
        //设置WheelView的样式
        startNumberWheel.setStyle(style);
        ArrayList<String> items = list;
        startNumberWheel.setWheelData(items);
        final ArrayWheelAdapter adapter = new ArrayWheelAdapter(getContext());
        startNumberWheel.setWheelAdapter(adapter);
        startNumberWheel.setSelection(0);
        // Save does something only when a listener is set; without one the dialog stays open.
        rel_Save.setOnClickListener(v -> {
            if (getListener() != null) {
                getListener().onSelected(startnumber,Position);
                dismiss();
            }
        });

        // Cancel dismisses the dialog without notifying the listener.
        rel_Quxiao.setOnClickListener(v -> dismiss());
    }

    private int getSelection(String sell, ArrayList<String> priceParm) {
        int position = 0;
        if (priceParm != null && sell != null) {
            for (int i = 0; i < priceParm.size(); i++) {
                if (sell.equals(priceParm.get(i))) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    /**
     * Receives the selected string and its zero-based index in the list.
     */
    public interface OnSelectedListener {
        void onSelected(String startNumber,int position);
    }

    private OnSelectedListener listener;

    public OnSelectedListener getListener() {
        return listener;
    }

    public void setListener(OnSelectedListener listener) {
        this.listener = listener;
    }
}
