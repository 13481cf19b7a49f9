/*
 * Holds one review tab as three strings, set at construction and changeable through the setters.
 */
package com.norsalia.users.beans;

/**
 * One review filter tab: the query id sent to the server, the count and the label.
 */
public class CommentTitleBean {

    private String commentId;
    private String commentNum;
    private String commentName;

    /**
     * This is the only constructor and it takes all three values, so there is no no-argument
     * constructor and tools that need one cannot create this class. None of the values is checked,
     * so any of them may be null.
     */
    public CommentTitleBean(String commentId, String commentNum, String commentName) {
        this.commentId = commentId;
        this.commentNum = commentNum;
        this.commentName = commentName;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getCommentName() {
        return commentName;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }
}
