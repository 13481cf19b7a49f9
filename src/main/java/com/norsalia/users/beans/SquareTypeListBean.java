/*
 * Maps a reply with resultcode, resultdesc and a nested result holding a count and two LabelBean
 * lists, tlist and mlist, all as public fields without accessors.
 */
package com.norsalia.users.beans;

import java.util.List;

public class SquareTypeListBean {

    /**
     * tlist : [{"id":"1","isSelect":"1","label":"车找人","type":"1"},{"id":"2","isSelect":"1","label":"人找车","type":"1"}]
     * count : 1
     */

    public Result result;
    public String resultcode;
    public String resultdesc;
    public static class Result {
        public int count;
        public List<LabelBean> tlist;
        public List<LabelBean> mlist;
    }
}
