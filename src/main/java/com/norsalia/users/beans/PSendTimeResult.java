package com.norsalia.users.beans;

/**
 * The pickup times offered for a pin-tuan order; the time dialog shows TimeBean rows.
 */
public class PSendTimeResult {

    /**
     * The outer classes hold no fields. Only TimeBean carries data, one timePart per row.
     */
    public static class SendTimeBean {

        public static class TimeBean {

            private String timePart;

            public String getTimePart() {
                return timePart;
            }

            public void setTimePart(String timePart) {
                this.timePart = timePart;
            }
        }
    }
}
