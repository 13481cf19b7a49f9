/*
 * Maps a reply with resultcode, resultdesc and a result holding a count and a list of ListInfo
 * entries, each with four Strings; the nested classes are non-static, so each level needs its
 * outer instance.
 */
package com.norsalia.users.beans;

import java.util.List;

public class UserBHelpListBean {
    public String resultcode;
    public String resultdesc;
    public Result result;
    public class Result {
        public int count;
        public List<ListInfo> list;
        public class ListInfo {
            public String helpUserName;
            public String userPic;
            public String amount;
            public String helpUserId;
        }
    }
}
