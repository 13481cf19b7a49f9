/*
 * Holds one search result page as public fields: code, description, two int counters, an isOpenRun
 * int starting at 0, and two lists of AllHomeSearchResultBean.Result.ListP.
 */
package com.norsalia.users.beans;

import java.util.List;

public class HomeSearchPResultBean {
    public String resultcode;

    public String resultdesc;

    public Result result;

    public static class Result{
        public int count;

        public int outCount;

        public int isOpenRun = 0;

        public List<AllHomeSearchResultBean.Result.ListP> oneList;

        public List<AllHomeSearchResultBean.Result.ListP> twoList;
    }
}
