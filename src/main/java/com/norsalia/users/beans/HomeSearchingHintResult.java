package com.norsalia.users.beans;

import java.util.List;

/**
 * The suggestions for the words typed so far.
 */
public class HomeSearchingHintResult {

    /**
     * Null until set, so a missing list is not the same as an empty one.
     */
    private List<HomeSearchingHint> list;

    public List<HomeSearchingHint> getList() {
        return list;
    }

    public void setList(List<HomeSearchingHint> list) {
        this.list = list;
    }
}
