/*
 * Wraps one list of PddTypeBean entries, which stays null until setList is called.
 */
package com.norsalia.users.beans;

import java.util.List;

public class PddAddTypeBean {

    private List<PddTypeBean> list;

    public List<PddTypeBean> getList() {
        return list;
    }

    public void setList(List<PddTypeBean> list) {
        this.list = list;
    }
}
