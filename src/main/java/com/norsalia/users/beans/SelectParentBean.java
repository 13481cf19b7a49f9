/*
 * Pairs a group name with its list of choices; getLbConList returns the stored list itself, so
 * ticking a choice through it changes this group's own entries.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * A label group and its choices.
 */
public class SelectParentBean {

    private String labelName;
    private List<SelectBean> lbConList;

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public List<SelectBean> getLbConList() {
        return lbConList;
    }

    public void setLbConList(List<SelectBean> lbConList) {
        this.lbConList = lbConList;
    }
}
