/*
 * Holds new-message data as four strings: a show flag, an old unread time, an icon value and a
 * message count. None of them is parsed or checked.
 */
package com.norsalia.users.beans;

public class IsNewMessageBean {

    private String isShow;
    private String oldUnreadTime;
    private String newsIcon;
    /**
     * Kept as text, so a caller that compares or sums counts must handle null and parse the value
     * first.
     */
    private String messageCount;

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getOldUnreadTime() {
        return oldUnreadTime;
    }

    public void setOldUnreadTime(String oldUnreadTime) {
        this.oldUnreadTime = oldUnreadTime;
    }

    public String getNewsIcon() {
        return newsIcon;
    }

    public void setNewsIcon(String newsIcon) {
        this.newsIcon = newsIcon;
    }

    public String getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(String messageCount) {
        this.messageCount = messageCount;
    }
}
