/*
 * Holds one search result page as public fields: code, description, two int counters, an isOpenRun
 * int starting at 0, and three lists of AllHomeSearchResultBean.Result.ListW.
 */
package com.norsalia.users.beans;

import java.util.List;

public class HomeSearchWResultBean {
    public String resultcode;

    public String resultdesc;

    public Result result;

    public static class Result{

        public int count;

        public int outCount;

        public int isOpenRun = 0;

        public List<AllHomeSearchResultBean.Result.ListW> oneList;

        public List<AllHomeSearchResultBean.Result.ListW> twoList;

        /**
         * This third list is unique to this variant; the other search result beans carry only two.
         */
        public List<AllHomeSearchResultBean.Result.ListW> threeList;
    }
}
