/*
 * Models a response with a code, a description and a Result. The Result holds a count and a list
 * of ResultList entries, each carrying ids, a reason and content, all exposed as public fields
 * with no methods.
 */
package com.norsalia.users.beans;

import java.io.Serializable;
import java.util.List;

public class CustomerServiceResultBean implements Serializable {

    /**
     * result : {"count":3,"list":[{"contentId":"1575537796453","content":"抢啊抢的不到","reasonId":"1575537110685","id":"1577423694774","reason":"没有签收"},{"contentId":"1575537796453","content":"抢啊抢的不到","reasonId":"1575537211729","id":"1577423704387","reason":"没有收到货"},{"contentId":"1575537796453","content":"抢啊抢的不到","reasonId":"1575537301792","id":"1577423706520","reason":"空包裹"}]}
     * resultcode : 0
     * resultdesc : 成功
     */

    public Result result;
    public String resultcode;
    public String resultdesc;


    public static class Result {
        /**
         * count : 3
         * list : [{"contentId":"1575537796453","content":"抢啊抢的不到","reasonId":"1575537110685","id":"1577423694774","reason":"没有签收"},{"contentId":"1575537796453","content":"抢啊抢的不到","reasonId":"1575537211729","id":"1577423704387","reason":"没有收到货"},{"contentId":"1575537796453","content":"抢啊抢的不到","reasonId":"1575537301792","id":"1577423706520","reason":"空包裹"}]
         */

        public int count;
        /**
         * count is an int held separately from list, so nothing keeps it equal to list.size().
         * list stays null when it is never set.
         */
        public List<ResultList> list;



        public static class ResultList {
            /**
             * contentId : 1575537796453
             * content : 抢啊抢的不到
             * reasonId : 1575537110685
             * id : 1577423694774
             * reason : 没有签收
             */

            public String contentId;
            public String content;
            public String reasonId;
            public String id;
            public String reason;
            /**
             * state and isCheck are not in the sample above. state starts at 0 and isCheck at
             * false, and the class does not tie either one to the other.
             */
            public int state=0;//是否选中
            public boolean isCheck;


        }
    }
}
