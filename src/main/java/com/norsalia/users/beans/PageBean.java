package com.norsalia.users.beans;

import java.util.List;

/**
 * One page of a list reply: the rows of this page and the total count of rows on the server.
 */
public class PageBean<T> {

    /**
     * This is the server-wide total, not list.size(). For example, count 45 in pages of 20 gives
     * three pages, the last holding 5.
     */
    private int count;
    private List<T> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
