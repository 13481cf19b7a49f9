package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.adapters.DayListAdapter;
import com.norsalia.users.adapters.TimeListAdapter;
import com.norsalia.users.beans.SendTimeListResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet for choosing a delivery time: the days on the left, the chosen day's time slots on
 * the right. Tapping a slot reports it with its day and closes the sheet.
 */
public class SendTimeListDialog extends Dialog {
    RecyclerView dayList;
    RecyclerView timeList;
    LinearLayout lin_Cancel;
    TextView tv_Right;
    ImageView selected_iv;

    /**
     * Never null. It is empty when the result or its list is missing.
     */
    private final List<SendTimeListResult.DayBean> days;
    private DayListAdapter dayAdapter;
    private TimeListAdapter timeAdapter;
    private OnTimeSelectListener listener;

    /**
     * @param freight delivery fee shown beside each slot; "-1" shows none
     * @param flag    how the fastest slot is labelled: 1 delivery, 0 pickup (see TimeListAdapter)
     */
    public SendTimeListDialog(Context context, SendTimeListResult result, String freight, int flag) {
        super(context, R.style.ActionSheetDialogStyle);
        // From here on, days is the single source for both lists and for the day passed to the
        // listener.
        days = result != null && result.getList() != null ? result.getList() : new ArrayList<SendTimeListResult.DayBean>();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_send_time_list, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The sheet is half the screen height, e.g. 960 px on a 1920 px screen.
            lp.height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.5);
            window.setAttributes(lp);
        }
        setCanceledOnTouchOutside(true);
        selected_iv.setVisibility(View.GONE);

        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        // The cancel area and the right-hand text both only close the sheet; nothing is reported.
        lin_Cancel.setOnClickListener(close);
        tv_Right.setOnClickListener(close);

        dayList.setLayoutManager(new LinearLayoutManager(context));
        dayAdapter = new DayListAdapter(context, days);
        dayAdapter.setListener(new DayListAdapter.OnDayClickListener() {
            @Override
            public void onDayClick(int pos) {
                // timeAdapter is read when a day is tapped, by which time it has been assigned
                // further down. Out-of-range positions leave the time list as it was.
                if (pos >= 0 && pos < days.size()) {
                    timeAdapter.setData(days.get(pos).getList());
                }
            }
        });
        dayList.setAdapter(dayAdapter);

        timeList.setLayoutManager(new LinearLayoutManager(context));
        // The first day's slots are shown at the start. With no days the list starts with no data.
        timeAdapter = new TimeListAdapter(context, days.isEmpty() ? null : days.get(0).getList(), flag);
        timeAdapter.setFreight(freight);
        timeAdapter.setListener(new TimeListAdapter.OnTimeClickListener() {
            @Override
            public void onTimeClick(String time, boolean isFastest) {
                // The day comes from the day list's current selection, not from the slot itself.
                int dayPos = dayAdapter.getSelectDay();
                // With no valid selected day, nothing is reported and the sheet stays open.
                if (dayPos < 0 || dayPos >= days.size()) {
                    return;
                }
                SendTimeListResult.DayBean day = days.get(dayPos);
                // Reports before dismissing, so the listener runs while the sheet is still
                // showing.
                if (listener != null) {
                    listener.onTimeSelect(day.getDay(), day.getWeek(), time, day.getDate(), isFastest);
                }
                dismiss();
            }
        });
        timeList.setAdapter(timeAdapter);
    }

    public void setListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public interface OnTimeSelectListener {
        /**
         * @param day     the day's label, e.g. 今日
         * @param week    its weekday
         * @param time    the slot's time text
         * @param date    its date, yyyy-MM-dd
         * @param fastest whether the slot is the "as soon as possible" one
         */
        void onTimeSelect(String day, String week, String time, String date, boolean fastest);
    }
}
