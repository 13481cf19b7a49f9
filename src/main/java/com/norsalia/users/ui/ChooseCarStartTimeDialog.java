/*
 * Shows a sheet pinned to the bottom of the screen for choosing departure days, a departure time
 * and a repeat flag. init binds the views, wires cancel and confirm, and calls setDate. setDate
 * builds a checkable list of future dates with the first one checked, a minute wheel with two
 * entries, and the hour wheel. Toggling the first date rebuilds the hours: with it checked, only
 * hours after the current hour are offered, otherwise 00 to 23. Confirm gathers the checked dates
 * and an "HH:MM" string for the listener; with nothing checked it shows a toast and stays open.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cncoderx.wheelview.OnWheelChangedListener;
import com.cncoderx.wheelview.Wheel3DView;
import com.cncoderx.wheelview.WheelView;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.beans.FutureDateBean;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChooseCarStartTimeDialog extends Dialog {
    private LayoutInflater mInflater;
    private int choosedHourIndex = 0;
    private int choosedMinuteIndex = 0;
    TextView cancelTv;
    TextView sureTv;
    SwitchButton repeatSb;
    RecyclerView weekRv;
    Wheel3DView hourWheel;
    Wheel3DView minuteWheel;

    private List<String> hours = new ArrayList<>();
    private List<String> minutes = new ArrayList<>();
    /**
     * setDate replaces this list, and the adapter binds to the same list. Row taps therefore
     * change these beans directly, and the confirm handler sees those changes when it filters on
     * isChecked.
     */
    private List<FutureDateBean> dates = new ArrayList<>();
    /**
     * This mirrors the checked state of the first date and decides the hour range in setHourWheel.
     * It starts as true to match setDate checking dates.get(0).
     */
    private boolean todayIsCheck = true;
    private ChooseStartTimeListener chooseStartTimeListener;
    private Context context;

    public ChooseCarStartTimeDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        init();
    }

    public ChooseCarStartTimeDialog(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        mInflater = LayoutInflater.from(getContext());
        View v = mInflater.inflate(R.layout.dialog_choose_start_time, null);
        ButterKnife.bind(this, v);
        setContentView(v);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
        setCanceledOnTouchOutside(true);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getChooseStartTimeListener() != null) {
                    List<FutureDateBean> choosedDateList = new ArrayList<>();
                    for (FutureDateBean dateBean : dates) {
                        if (dateBean.isChecked()) {
                            choosedDateList.add(dateBean);
                        }
                    }
                    // With no date checked, the toast appears and the dialog stays open so the
                    // user can pick one.
                    if (choosedDateList.size() > 0) {
                        boolean isRepeat = repeatSb.isChecked();
                        // The last character, the unit suffix, is dropped from each wheel item.
                        // For example, "08时" and "30分" become "08:30".
                        String choosedTime = hourWheel.getCurrentItem().toString().substring(0, hourWheel.getCurrentItem().toString().length() - 1) + ":" + minuteWheel.getCurrentItem().toString().substring(0, minuteWheel.getCurrentItem().length() - 1);
                        getChooseStartTimeListener().chooseStartTimeResult(isRepeat, choosedDateList, choosedTime);
                        dismiss();
                    } else {
                        ToastUtils.getInstance(context).showMessage("请选择日期");
                    }
                } else {
                    // Without a listener, confirm simply closes the dialog.
                    dismiss();
                }
            }
        });
        // This runs last in init because it needs weekRv, minuteWheel and hourWheel, which were
        // assigned by the bind above.
        setDate();
    }


    private void setDate() {
        dates = Tools.getFutureDates(7);
        // This assumes Tools.getFutureDates returns at least one entry; the first one is checked
        // by default so today starts selected.
        dates.get(0).setChecked(true);
        weekRv.setLayoutManager(new LinearLayoutManager(context));
        weekRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(context, R.color.color_ededed), Tools.dip2px(context, 1)));
        weekRv.setAdapter(new CommonAdapter<FutureDateBean>(context, R.layout.item_week, dates) {
            @Override
            public void convert(final ViewHolder holder, final FutureDateBean futureDateBean) {
                TextView dateTv = holder.getView(R.id.date_tv);
                TextView weekTv = holder.getView(R.id.week_tv);
                LinearLayout rootLl = holder.getView(R.id.root_ll);
                holder.setText(R.id.date_tv, "（" + futureDateBean.getDateStr() + "）");
                // The weekday is derived from a "year-month-day" string and stored on the bean
                // together with the row label. The listener then receives both along with the
                // chosen dates.
                String week = Tools.getDayofWeek(futureDateBean.getYear() + "-" + futureDateBean.getMonth() + "-" + futureDateBean.getDay());
                futureDateBean.setWeekStr(week);
                // Position 0 is labelled 今天 and position 1 明天, and their date text is hidden;
                // later rows show the weekday and the date. Each rebind of row 0 also resyncs
                // todayIsCheck.
                if (holder.getAdapterPosition() == 0) {
                    holder.setVisible(R.id.date_tv, false);
                    holder.setText(R.id.week_tv, "今天");
                    futureDateBean.setWeekDescStr("今天");
                    todayIsCheck = futureDateBean.isChecked();
                } else if (holder.getAdapterPosition() == 1) {
                    holder.setVisible(R.id.date_tv, false);
                    holder.setText(R.id.week_tv, "明天");
                    futureDateBean.setWeekDescStr("明天");
                } else {
                    holder.setVisible(R.id.date_tv, true);
                    holder.setText(R.id.week_tv, week);
                    futureDateBean.setWeekDescStr(week);
                }
                // Checked rows get a grey background and blue text, and unchecked rows a white
                // background and grey text, so several days can be shown as selected at once.
                if (futureDateBean.isChecked()) {
                    rootLl.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ededed));
                    dateTv.setTextColor(ContextCompat.getColor(context, R.color.color_34AEFF));
                    weekTv.setTextColor(ContextCompat.getColor(context, R.color.color_34AEFF));
                } else {
                    rootLl.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffffff));
                    dateTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                    weekTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap flips only this row's check, so any combination of days can be
                        // selected. Only a tap on row 0 rebuilds the hour wheel, because only
                        // today limits the hours. notifyDataSetChanged then redraws the colours.
                        futureDateBean.setChecked(!futureDateBean.isChecked());
                        if (holder.getAdapterPosition() == 0) {
                            todayIsCheck = futureDateBean.isChecked();
                            setHourWheel();
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        });
        // The minute wheel offers only 00 and 30, and these are added once because setDate runs
        // once from init.
        minutes.add("00分");
        minutes.add("30分");
        minuteWheel.setEntries(minutes);
        minuteWheel.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldIndex, int newIndex) {
                choosedMinuteIndex = newIndex;
            }
        });
        setHourWheel();
    }

    private void setHourWheel() {
        // The list is cleared first because this method runs again each time the first date is
        // toggled.
        hours.clear();
        if (todayIsCheck) {
            long currentTime = System.currentTimeMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(currentTime);
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            // The range starts at the hour after the current one, and minutes are ignored. At
            // 14:59 the list is 15时 to 23时, which is 9 entries; during hour 23 the start is 24, so
            // the list is empty.
            for (int i = ++currentHour; i < 24; i++) {
                // Single-digit hours are padded to two digits, for example 8 becomes "08时", so the
                // confirm handler always gets two-digit hours.
                if (i < 10) {
                    hours.add("0" + i + "时");
                } else {
                    hours.add(i + "时");
                }
            }
        } else {
            for (int i = 0; i < 24; i++) {
                if (i < 10) {
                    hours.add("0" + i + "时");
                } else {
                    hours.add(i + "时");
                }
            }
        }
        // setEntries replaces the wheel's items with the rebuilt list, and the change listener is
        // attached again on every rebuild.
        hourWheel.setEntries(hours);
        hourWheel.setActivated(false);
        hourWheel.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldIndex, int newIndex) {
                choosedHourIndex = newIndex;
            }
        });
    }

    public ChooseStartTimeListener getChooseStartTimeListener() {
        return chooseStartTimeListener;
    }

    public void setChooseStartTimeListener(ChooseStartTimeListener chooseStartTimeListener) {
        this.chooseStartTimeListener = chooseStartTimeListener;
    }

    public interface ChooseStartTimeListener {
        /**
         * 选择出发日期和时间的结果
         *
         * @param isRepeat       是否循环
         * @param choosedDates   选择的日期集合
         * @param choosedMinutes 选择的出发时间，如08:00
         */
        void chooseStartTimeResult(boolean isRepeat, List<FutureDateBean> choosedDates, String choosedMinutes);
    }
}
