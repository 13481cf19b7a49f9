/*
 * A TextView that counts down days, hours, minutes and seconds by re-posting itself as a Runnable
 * every second. setTimes loads the remaining time, start begins the loop, and each run decrements
 * one second and notifies whichever listeners are set. stop, or reaching zero, ends the loop
 * through the isRun flag.
 */
package com.norsalia.users.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 倒计时控件
 * 这个控件由于tick的间隔是一秒钟，所以会出现时间误差
 */

public class CountTimerTextView extends AppCompatTextView implements Runnable {
    /**
     * This flag is read by run to decide whether to tick again or end the loop.
     */
    private boolean isRun = false;
    private int second;
    private int minute;
    private int hour;
    private int day;
    private CountDownListener countDownListener;
    private CountDownWithDayListener countDownWithDayListener;

    public CountTimerTextView(Context context) {
        super(context);
    }

    public CountTimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountTimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Splits a duration in milliseconds into its parts: 90061000 gives 1 day, 1 hour, 1 minute and
     * 1 second. Hours wrap at 24 because whole days go to day.
     */
    public void setTimes(long l) {
        second = (int) (l / 1000) % 60;
        minute = (int) (l / 1000 / 60 % 60);
        hour = (int) (l / 1000 / 60 / 60 % 24);
        day = (int) (l / 1000 / 60 / 60 / 24);
    }

    /**
     * Decrements by one second, borrowing from the next larger unit when a unit is at zero. From 1
     * minute 0 seconds, minute becomes 0 and second becomes 59. At all zeros it returns without a
     * tick.
     */
    private void countdown() {
        if (second <= 0) {
            if (minute <= 0) {
                if (hour <= 0) {
                    if (day <= 0) {
                        isRun = false;
                        //如果天、小时、分钟和秒都等于0了就不需要计时了
                        return;
                    }
                    day--;
                    hour = 23;
                } else {
                    hour--;
                }
                minute = 59;
            } else {
                minute--;
            }
            // This is set to 60 rather than 59 because the shared decrement below brings it to 59.
            second = 60;
        }
        second--;
        if (countDownListener != null) {
            // The plain listener only receives minutes and seconds, so hours and days are not
            // shown to it.
            countDownListener.tick(minute, second);
        }
        if (countDownWithDayListener != null) {
            countDownWithDayListener.tick(day,hour,minute,second);
        }
    }

    public boolean isRun() {
        return isRun;
    }

    public void start() {
        isRun = true;
        // The first tick happens at once, on the calling thread, before any one-second delay.
        run();
    }

    public void stop() {
        isRun = false;
        // Removing the pending callback stops the next tick right away, instead of waiting for run
        // to see the flag.
        removeCallbacks(this);
    }

    @Override
    public void run() {
        if (isRun) {
            countdown();
            postDelayed(this, 1000);
        } else {
            // Reaching zero only clears the flag, so one more posted run comes through here before the
            // loop ends.
            removeCallbacks(this);
        }
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    public CountDownWithDayListener getCountDownWithDayListener() {
        return countDownWithDayListener;
    }

    public void setCountDownWithDayListener(CountDownWithDayListener countDownWithDayListener) {
        this.countDownWithDayListener = countDownWithDayListener;
    }

    public interface CountDownListener {
        void tick(int minute, int second);

        void stopTick();
    }

    public interface CountDownWithDayListener {
        void tick(int day, int hour, int minute, int second);

        void stopTick();
    }

}
