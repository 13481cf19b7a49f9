package com.norsalia.users.beans;

/**
 * One choice of a label group (a benefit, an education level, a house filter...). squareId is its
 * id and labelContent its text; minValue and maxValue hold a chosen range (0 for none); check
 * marks a picked choice.
 */
public class SelectBean {

    private String squareId;
    private String labelContent;
    /**
     * Whole numbers; both stay 0 unless set.
     */
    private int minValue;
    private int maxValue;
    /**
     * False on every new instance until set. Nothing here clears the other choices of the group
     * when one is picked.
     */
    private boolean check;

    public String getSquareId() {
        return squareId;
    }

    public void setSquareId(String squareId) {
        this.squareId = squareId;
    }

    public String getLabelContent() {
        return labelContent;
    }

    public void setLabelContent(String labelContent) {
        this.labelContent = labelContent;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
