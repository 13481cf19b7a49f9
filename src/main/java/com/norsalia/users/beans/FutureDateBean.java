/*
 * Holds one selectable day as separate text parts, plus display labels and a selection flag. The
 * fields are independent, and nothing here keeps dateStr or the week labels in step with year,
 * month and day.
 */
package com.norsalia.users.beans;

/**
 * One day offered for a car-pool start: the date parts, its label, and whether it is picked.
 */
public class FutureDateBean {

    private String year;
    private String month;
    private String day;
    private String dateStr;
    private String weekStr;
    private String weekDescStr;
    /**
     * Starts false. setChecked changes only this one bean, and nothing here clears the flag on
     * other days in a list.
     */
    private boolean checked;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getWeekStr() {
        return weekStr;
    }

    public void setWeekStr(String weekStr) {
        this.weekStr = weekStr;
    }

    public String getWeekDescStr() {
        return weekDescStr;
    }

    public void setWeekDescStr(String weekDescStr) {
        this.weekDescStr = weekDescStr;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
