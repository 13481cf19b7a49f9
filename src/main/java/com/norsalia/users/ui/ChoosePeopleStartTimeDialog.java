/*
 * Shows a bottom-anchored, full-width dialog for picking a date from a list of future days plus a
 * start hour and minute, and reports the choice through ChooseStartTimeListener. On construction,
 * init binds the views, sizes the window and wires the cancel and confirm buttons. It then calls
 * setDate, which fills the date list and the minute wheel and builds the hour wheel. Tapping a
 * date row stores its position in choosedPos and sets todayIsCheck. It then rebuilds the hour
 * wheel so that the first row offers only hours later than the current one. Confirming reads the
 * wheels' current labels and passes the chosen date bean with an "HH:MM" string.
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

public class ChoosePeopleStartTimeDialog extends Dialog {

    /**
     * These views start as null and are filled by ChoosePeopleStartTimeDialog_ViewBinding when
     * ButterKnife.bind runs in init.
     */
    TextView cancelTv;
    TextView sureTv;
    RecyclerView weekRv;
    Wheel3DView hourWheel;
    Wheel3DView minuteWheel;

    private LayoutInflater mInflater;

    private int choosedHourIndex = 0;
    private int choosedMinuteIndex = 0;
    private List<String> hours = new ArrayList<>();
    private List<String> minutes = new ArrayList<>();
    private List<FutureDateBean> dates = new ArrayList<>();
    /**
     * A value of -1 means no date row has been tapped yet; any other value is an index into dates
     * and into the adapter rows.
     */
    private int choosedPos = -1;

    /**
     * Starts true, so the first hour list built by setDate holds only today's remaining hours,
     * even though no row is selected yet.
     */
    private boolean todayIsCheck = true;

    private ChooseStartTimeListener chooseStartTimeListener;

    private Context context;

    public ChoosePeopleStartTimeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    public ChoosePeopleStartTimeDialog(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Both constructors call this after super, so the dialog's context is available to the
     * inflater.
     */
    private void init() {
        mInflater = LayoutInflater.from(this.getContext());
        View v = mInflater.inflate(R.layout.dialog_choose_people_start_time, null);
        // The binding must come before the click listeners are attached, because cancelTv and
        // sureTv are null until it runs.
        ButterKnife.bind(this, v);
        setContentView(v);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager windowManager = window.getWindowManager();
        windowManager.getDefaultDisplay();
        // Setting the width to MATCH_PARENT together with BOTTOM gravity makes the dialog span the
        // screen width and sit at the bottom edge.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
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
                // With no listener set, confirming simply closes the dialog and skips the check
                // for a chosen date.
                if (getChooseStartTimeListener() != null) {
                    List<FutureDateBean> res = new ArrayList<>();
                    // If no date row is chosen, a toast is shown and the dialog stays open.
                    if (choosedPos != -1) {
                        res.add(dates.get(choosedPos));
                        if (res.size() > 0) {
                            // Drops the last character of each wheel label: "08时" and "30分" give
                            // "08:30".
                            String timeStr = hourWheel.getCurrentItem().toString().substring(0, hourWheel.getCurrentItem().toString().length() - 1)
                                    + ":" + minuteWheel.getCurrentItem().toString().substring(0, minuteWheel.getCurrentItem().toString().length() - 1);
                            // The list holds exactly one bean, and isNow is always false on this
                            // path.
                            getChooseStartTimeListener().chooseStartTimeResult(false, res, timeStr);
                            dismiss();
                        } else {
                            ToastUtils.getInstance(context).showMessage("请选择日期");
                        }
                    } else {
                        ToastUtils.getInstance(context).showMessage("请选择日期");
                    }
                } else {
                    dismiss();
                }
            }
        });

        setDate();
    }

    private void setDate() {
        // The adapter is built over this same list, so row positions and choosedPos index the same
        // beans.
        dates = Tools.getFutureDates(7);
        weekRv.setLayoutManager(new LinearLayoutManager(context));
        weekRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(context, R.color.color_ededed), 1));
        weekRv.setAdapter(new CommonAdapter<FutureDateBean>(context, R.layout.item_week, dates) {
            @Override
            public void convert(ViewHolder holder, FutureDateBean futureDateBean) {
                TextView dateTv = holder.getView(R.id.date_tv);
                TextView weekTv = holder.getView(R.id.week_tv);
                LinearLayout rootLl = holder.getView(R.id.root_ll);
                holder.setText(R.id.date_tv, "（" + futureDateBean.getDateStr() + "）");
                // The weekday is worked out from a "year-month-day" string and written back into
                // the bean, so beans handed to the listener carry weekStr and weekDescStr once
                // their row has been bound.
                String week = Tools.getDayofWeek(futureDateBean.getYear() + "-" + futureDateBean.getMonth() + "-" + futureDateBean.getDay());
                futureDateBean.setWeekStr(week);
                // The first two rows show "今天" and "明天" with the date hidden; later rows show the
                // weekday and the bracketed date.
                if (holder.getAdapterPosition() == 0) {
                    holder.setVisible(R.id.date_tv, false);
                    holder.setText(R.id.week_tv, "今天");
                    futureDateBean.setWeekDescStr("今天");
                } else if (holder.getAdapterPosition() == 1) {
                    holder.setVisible(R.id.date_tv, false);
                    holder.setText(R.id.week_tv, "明天");
                    futureDateBean.setWeekDescStr("明天");
                } else {
                    holder.setVisible(R.id.date_tv, true);
                    holder.setText(R.id.week_tv, week);
                    futureDateBean.setWeekDescStr(week);
                }

                // The chosen row gets a grey background with blue text; every other row is reset
                // to white with grey text, because recycled holders keep their old colours.
                if (holder.getAdapterPosition() == choosedPos) {
                    rootLl.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ededed));
                    dateTv.setTextColor(ContextCompat.getColor(context, R.color.color_34AEFF));
                    weekTv.setTextColor(ContextCompat.getColor(context, R.color.color_34AEFF));
                } else {
                    rootLl.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffffff));
                    dateTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                    weekTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                }
                // Uses the same rule as the click handler below, so that todayIsCheck matches
                // choosedPos after a rebind.
                todayIsCheck = choosedPos == 0 ? true : false;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The hour wheel is rebuilt before notifyDataSetChanged, so it switches
                        // between today's remaining hours and the full day as soon as a row is
                        // tapped.
                        choosedPos = holder.getAdapterPosition();
                        todayIsCheck = choosedPos == 0;
                        setHourWheel();
                        notifyDataSetChanged();
                    }
                });
            }
        });

        // Only two minute choices exist, on the hour and at half past.
        minutes.add("00分");
        minutes.add("30分");
        minuteWheel.setEntries(minutes);
        minuteWheel.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldIndex, int newIndex) {
                choosedMinuteIndex = newIndex;
            }
        });
        // This first build runs while todayIsCheck is still true.
        setHourWheel();
    }

    /**
     * Rebuilds the hour labels in place in hours and hands them back to the wheel.
     */
    private void setHourWheel() {
        hours.clear();
        if (todayIsCheck) {
            //需要获取当前小时
            long millisecond = System.currentTimeMillis();
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTimeInMillis(millisecond);
            int currentHour = mCalendar.get(Calendar.HOUR_OF_DAY);
            // At 14:20 this yields "15时" through "23時", which is 9 entries. During the 23:00 hour
            // the loop adds nothing and the wheel is left empty.
            for (int i = currentHour + 1; i < 24; i++) {
                if (i < 10) {
                    hours.add("0" + i + "时");
                } else {
                    hours.add(i + "时");
                }
            }
        } else {
            for (int i = 0; i < 24; i++) {
                // Single-digit hours are zero-padded, so 7 becomes "07时". This keeps the
                // two-character prefix that the confirm handler slices off.
                if (i < 10) {
                    hours.add("0" + i + "时");
                } else {
                    hours.add(i + "时");
                }
            }
        }
        hourWheel.setEntries(hours);
        hourWheel.setActivated(false);
        // A new listener replaces the previous one on each rebuild.
        hourWheel.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldIndex, int newIndex) {
                choosedHourIndex = newIndex;
            }
        });
    }

    /**
     * Implemented by the caller. res holds the chosen day and timeStr holds the picked "HH:MM".
     */
    public interface ChooseStartTimeListener {
        void chooseStartTimeResult(boolean isNow, List<FutureDateBean> res, String timeStr);
    }

    public ChooseStartTimeListener getChooseStartTimeListener() {
        return chooseStartTimeListener;
    }

    public void setChooseStartTimeListener(ChooseStartTimeListener chooseStartTimeListener) {
        this.chooseStartTimeListener = chooseStartTimeListener;
    }
}
