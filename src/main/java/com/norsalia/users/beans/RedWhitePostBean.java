/*
 * Holds one post about a red or white event, with its publishing, pricing, pinning and favorite
 * details as strings and its comments in commentList. Both this class and the nested CommentBean
 * implement Serializable.
 */
package com.norsalia.users.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RedWhitePostBean implements Serializable {
    public String id;
    public String title;
    public String content;
    public String publisher;
    public String publishUserId;
    public String publishTime;
    public String coverPicUrl;
    /**
     * A new post defaults to event type "1" with the matching red-event name; other string fields
     * start as null.
     */
    public String eventType = "1";
    public String eventTypeName = "红事";
    public String activityDate;
    public String activityAddress;
    public String spendAmount;
    public String viewCount;
    public String favoriteCount;
    public String commentCount;
    public String status;
    public String statusName;
    public String isTop;
    public String topExpireTime;
    public String topMonthPrice;
    public String redEventPrice;
    public String whiteEventPrice;
    public String isTopName;
    public String isFavorite;
    public String favoriteTime;

    /**
     * Starts as an empty mutable list; the field is not final, so callers may also replace it.
     */
    public List<CommentBean> commentList = new ArrayList<>();

    public static class CommentBean implements Serializable {
        public String id;
        public String parentCommentId;
        public String commentUserId;
        public String commentUserName;
        public String replyUserName;
        public String commentTime;
        public String commentContent;

        /**
         * Sets only the commenter name, time and content; ids and reply fields stay null. It is
         * the only constructor, so CommentBean has no no-argument constructor.
         */
        public CommentBean(String commentUserName, String commentTime, String commentContent) {
            this.commentUserName = commentUserName;
            this.commentTime = commentTime;
            this.commentContent = commentContent;
        }
    }
}
