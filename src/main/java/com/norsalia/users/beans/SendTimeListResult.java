/*
 * Nests time slots inside days: the outer list holds days, and each day holds its own list of
 * times, with a selected flag at each level. It does not extend the reply envelope. Nothing here
 * keeps the selection to one: marking one day or time selected leaves the others unchanged, so a
 * caller picking a new slot must clear the old one itself.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * The delivery times a shop offers, day by day. selected marks the day and time the user picked;
 * isfastest "1" marks the "as soon as possible" time.
 */
public class SendTimeListResult {

    private List<DayBean> list;

    public List<DayBean> getList() {
        return list;
    }

    public void setList(List<DayBean> list) {
        this.list = list;
    }

    public static class DayBean {

        /**
         * date, day and week are three separate display strings; none of them is derived from
         * another here.
         */
        private String date;
        private String day;
        private String week;
        /**
         * The class and DayBean both name their list getList, so getList() on a day returns times,
         * while on the outer object it returns days.
         */
        private List<TimeBean> list;
        /**
         * selected starts false on every new day until a caller sets it.
         */
        private boolean selected;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public List<TimeBean> getList() {
            return list;
        }

        public void setList(List<TimeBean> list) {
            this.list = list;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class TimeBean {

        private String time;
        /**
         * isfastest is a string flag, so test it with "1".equals(isfastest), which stays false
         * when it is null.
         */
        private String isfastest;
        private boolean selected;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getIsfastest() {
            return isfastest;
        }

        public void setIsfastest(String isfastest) {
            this.isfastest = isfastest;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
