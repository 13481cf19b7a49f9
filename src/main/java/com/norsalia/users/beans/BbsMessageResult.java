/*
 * One page of messages, with a total count, an InfoBean of unread markers and an icon, and the
 * list of BbsMessageBean entries. Unlike the neighbouring response beans, it does not extend
 * ResultBean and has no result code.
 */
package com.norsalia.users.beans;

import java.util.List;

public class BbsMessageResult {

    /**
     * The total count is stored separately from the list and need not equal its size.
     */
    private int count;
    private InfoBean info;
    private List<BbsMessageBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<BbsMessageBean> getList() {
        return list;
    }

    public void setList(List<BbsMessageBean> list) {
        this.list = list;
    }

    public static class InfoBean {

        /**
         * messageCount is a string here, while count above is an int; the two are separate values.
         */
        private String messageCount;
        /**
         * Both unread times are kept as strings in the received format, so comparing them needs
         * parsing first.
         */
        private String oldUnreadTime;
        private String newUnreadTime;
        private String newsIcon;

        public String getOldUnreadTime() {
            return oldUnreadTime;
        }

        public void setOldUnreadTime(String oldUnreadTime) {
            this.oldUnreadTime = oldUnreadTime;
        }

        public String getNewUnreadTime() {
            return newUnreadTime;
        }

        public void setNewUnreadTime(String newUnreadTime) {
            this.newUnreadTime = newUnreadTime;
        }

        public String getMessageCount() {
            return messageCount;
        }

        public void setMessageCount(String messageCount) {
            this.messageCount = messageCount;
        }

        public String getNewsIcon() {
            return newsIcon;
        }

        public void setNewsIcon(String newsIcon) {
            this.newsIcon = newsIcon;
        }



    }
}
