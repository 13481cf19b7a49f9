/*
 * Response whose Result holds a count, an order flag with its id, and a list of ListInfo blocks.
 * Each block has an Info header, its own count and a linelist. Each line holds columnlist entries
 * carrying content, link, title, picture and price fields, all as strings.
 */
package com.norsalia.users.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, along with its nested types.
 */
public class BargainHomebBean implements Serializable{

    public String resultcode;
    public String resultdesc;
    public Result result;

    public static class Result implements Serializable {
        public int count;
        /**
         * hasOrder is a string flag stored next to orderId; nothing here requires orderId to be
         * set when the flag is.
         */
        public String hasOrder;

        public String orderId;
        public List<ListInfo> list;

        public static class ListInfo implements Serializable {
            public Info info;
            /**
             * A per-block count, separate from Result.count.
             */
            public int count;
            public List<Linelist> linelist;
            public  static class Info implements Serializable {
                public String custId;
                public String workspaceType;
            }

            public static class Linelist implements Serializable {
                public List<Columnlist> columnlist;

                /**
                 * Each column carries content identity and sort, a link type and target, and price
                 * and progress values such as alreadyMoney and alreadyRate, all as unparsed
                 * strings.
                 */
                public static class Columnlist implements Serializable {
                    public String alreadyMoney;
                    public String alreadyRate;
                    public String contentId;
                    public String contentSort;
                    public String contentType;
                    public String groupNumber;
                    public String groupPrice;
                    public String linkContent;
                    public String linkId;
                    public String linkType;
                    /**
                     * numberOfRows is stored on each column, not on the line that holds it.
                     */
                    public String numberOfRows;
                    public String picture;
                    public String quantity;
                    public String secondTitle;
                    public String singlePrice;
                    public String title;
                }
            }
        }
    }
}
