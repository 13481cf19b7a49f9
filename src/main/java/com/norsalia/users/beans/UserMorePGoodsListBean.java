/*
 * Wraps a count and a list whose entries are the ListInfo type from UserPKGroupInfo.Result, not a
 * type of its own.
 */
package com.norsalia.users.beans;

import java.util.List;

public class UserMorePGoodsListBean {

    public String resultcode;
    public String resultdesc;
    public Result result;
    public class Result {
        public int count;
        public List<UserPKGroupInfo.Result.ListInfo> list;
    }
}
