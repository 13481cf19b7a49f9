package com.norsalia.users.beans;

/**
 * One wanted job type of a job-seeker post: the category and its sub-category.
 */
public class JobTypeBean {

    /**
     * firstType is the category and secondType its sub-category; both are text and null until set.
     */
    private String firstType;
    private String secondType;

    public String getFirstType() {
        return firstType;
    }

    public void setFirstType(String firstType) {
        this.firstType = firstType;
    }

    public String getSecondType() {
        return secondType;
    }

    public void setSecondType(String secondType) {
        this.secondType = secondType;
    }
}
